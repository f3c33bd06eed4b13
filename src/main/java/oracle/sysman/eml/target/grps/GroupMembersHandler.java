/*
 * Builds a group's member-targets table for a page segment. One stored-procedure call loads the
 * members with their status, alert, policy, property and metric data, and the result is cached per
 * group in the session as a GroupMembersBean. Search, refresh, paging and sort events only change
 * fields on that cached bean and set its refresh flag when data must be reloaded. prepareData then
 * reloads if flagged, writes the bean back, and builds the table bean and the search list as
 * request attributes for the JSP. The bean attributes COLUMNS, TARGETS, TARGET_DETAILS and
 * TARGET_TYPES carry the state between loading and rendering.
 */
package oracle.sysman.eml.target.grps;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.DataScopeBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.SwitcherBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.jsp.LicenseCheckBean;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.AlertComparator;
import oracle.sysman.eml.mntr.util.AvailabilityComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueAndSevComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.mntr.util.PolicyViolationComparator;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.eml.mntr.util.TargetTypeComparator;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;
import oracle.sysman.resources.MntrResourceBundle;

/**
 * Page segment handler that keeps its state for each group in a GroupMembersBean cached in the
 * session. The cache key is built from the request's target and type parameters, so both
 * prepareData and anything that reads the bean need those two parameters on every request.
 */
public class GroupMembersHandler
     extends PageSegmentHandler
{

  /**
   * ID given to the rendered table bean. It is used together with the partial render mode "self"
   * set in generateMembersTable.
   */
  private static final String TABLE_ID = "memberTargetsTable";
  private static final org.apache.log4j.Category m_log = org.apache.log4j.Category.getInstance(GroupMembersHandler.class);
  public static final String TABLE_HEADER_DATA = "tableHeaderData";
  /**
   * Internal names for the fixed columns. The same strings are ColumnInfo names in
   * generateColumnHeaders, return values of getHeaderName, and the selectors in the column loop of
   * generateMembersTable, so they must stay identical in all three places or sorting and rendering
   * lose track of the column.
   */
  private static final String AVAIL_COLUMN = "||ST||";
  private static final String ALERTS_COLUMN = "||AL||";
  private static final String POLICY_VIOL_COLUMN = "||PV||";
  private static final String POLICY_COMP_COLUMN = "||PC||";
  /**
   * Property columns are named PROP_COLUMN followed by the member target type and the property
   * name. That is why the column loop matches them with startsWith rather than equals.
   */
  private static final String PROP_COLUMN = "||PR||";
  private static final String METRIC_COLUMN = "||MT||";
  private static final String SEARCH_TYPE = "search_type";
  private static final String SEARCH_NAME = "search_name";
  private static final String MEMBER_BEAN = "member_bean";
  /**
   * Key prefix in TargetDetails.propsAndMetrics for a metric's severity code, stored as an
   * Integer. It keeps the severity apart from the plain metric guid key, which holds the metric
   * value as a String.
   */
  private static final String SEV_PREFIX = "||MS||";

  /**
   * Renders the segment. It validates the target and type parameters, builds the customize-columns
   * link, and reloads member data only when the cached bean's refresh flag is set. It then stores
   * the bean back in the session cache and builds the table and search data as request attributes.
   * Finally it names the JSP and lets the superclass finish.
   */
  protected PageForward prepareData(PageSegmentContext psc)
  {
    HttpServletRequest request = psc.getHttpServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = session.getServletContext();

    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");

    // Both parameters identify the group and also form the session cache key; getCacheKey performs
    // the same check and throws the same exception.
    if (targetName == null || targetType == null)
    {
      // this is an internal error
      throw new IllegalArgumentException("group members segment: targetname and targettype parameters must be present in request.");
    }

    // The trailing slash lets page paths such as the customize-columns page be appended directly.
    final String consoleServletPath = EMServletUtil.getConsoleServletPath(context)+"/";

    // return url for customize metrics and members columns segments
    String returnUrl = null;

    // A returnUrl supplied through the segment bean takes priority. Without one, the group's own
    // target destination is used, so the customize pages always get somewhere to return to.
    Map segBean = (Map) psc.getPageSegmentBean();
    if (segBean != null)
    {
      returnUrl = (String) segBean.get("returnUrl");
    }
    if (returnUrl == null)
    {
      returnUrl = TargetUtil.getTargetDest(context, request, null, targetName, targetType, null);
    }

    final String customizeColumnsPage
            = "target/groups/admin/columns/columnsList";

    // The customize-columns URL carries the group's name and type plus the return URL. ctxType is
    // copied only when the request has it.
    Map propMap = new HashMap();
    propMap.put("target", targetName);
    propMap.put("type", targetType);
    propMap.put("returnUrl", returnUrl);
    String ctxType = request.getParameter("ctxType");

    if (ctxType != null)
    {
      propMap.put("ctxType", ctxType);
    }
    psc.setAttribute("customizeColumnsDestination", URLUtil.getURL(consoleServletPath + customizeColumnsPage, propMap));

    // Data is reloaded only when the bean's refresh flag is set, for example by a search or
    // Refresh event. Otherwise the cached rows are reused, so paging and sorting do not call the
    // database. The bean is written back in every case, so a bean newly created by
    // getGroupMembersBean becomes cached and later events find it.
    GroupMembersBean grpMembersBean = getGroupMembersBean(request);
    if (grpMembersBean.getRefreshData())
    {
      getGroupMembersData(request, grpMembersBean);
      // The flag is cleared after loading, so the next render reuses this data until an event sets
      // it again.
      grpMembersBean.setRefreshData(false);
    }
    setGroupMembersBean(request, grpMembersBean);

    // The view is built after any reload, so the table and search list always reflect the bean as
    // just stored.
    prepareView(request, grpMembersBean);

    psc.setFileName("/target/groups/membersSegment.jsp");

    return super.prepareData(psc);
  }

  /**
   * Builds the table first, then the search bar data. Both only read the bean and write request
   * attributes, so their order does not change the result.
   */
  private void prepareView(HttpServletRequest request, GroupMembersBean grpMembersBean)
  {
    generateMembersTable(request, grpMembersBean);
    generateSearchViewData(request, grpMembersBean);
  }

  /**
   * Turns the cached member data into a TableBean stored as request attribute GROUP_MEMBERS_TABLE.
   * It resolves the header list, falling back to five default columns, then builds sort rows for
   * all members and sorts them. Display data is filled only for the rows to be shown. Last, it
   * adds one renderer child and one format entry per header, in header order, so the table can
   * pair them by position.
   */
  private void generateMembersTable(final HttpServletRequest request,
                              final GroupMembersBean grpMembersBean)
  {

    ResourceBundle sdkRB = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);
    ServletContext context = request.getSession().getServletContext();
    // Check if the maximum number of rows was exceeded
    if (grpMembersBean.isMaxRowsExceeded())
    {
      request.setAttribute("membersTableMessage", SearchUtil.getMaxRowsExceededMsg(context, request, null, false));
      request.setAttribute("membersTableMessageType", "warning");
      request.setAttribute("renderMessage", Boolean.TRUE);
    }
    else
    {
      request.setAttribute("renderMessage", Boolean.FALSE);
    }

    // navValue is the 1-based first row to show, or -1 for Show All, which also starts at row 1.
    // For example, navValue 26 with the block size of 25 set below shows rows 26 to 50.
    boolean showAll = false;
    int navValue = grpMembersBean.getNavValue();
    int start;

    if (navValue == -1)
    {
      showAll = true;
      start = 1;
    }
    else
    {
      start = navValue;
    }

    int sortColumnIndex = grpMembersBean.getSortColumnIndex();
    boolean sortAscending = grpMembersBean.isSortAscending();

    ArrayList memberColumnInfo = generateColumnHeaders(request, grpMembersBean);

    int numColumns = memberColumnInfo.size();
    // The header list is empty when COLUMNS is missing or when the search type filtered out every
    // configured column. The fallback builds the default headers and also replaces COLUMNS with
    // matching type-3 entries, so the sort and display code, which both read COLUMNS, sees the
    // same five columns.
    if (numColumns == 0)
    {
      // no columns available, so fall back to the default columns
      ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
      memberColumnInfo = generateDefaultColumnHeaders(request, grpMembersBean);
      numColumns = memberColumnInfo.size();
      ArrayList cols = new ArrayList();
      // Each default entry is a type-3 column identified by its property name, the same form the
      // columns cursor gives for built-in columns. Display orders run from 0 to 4, and the labels
      // are localized from the monitoring bundle.
      GroupColumnInfo groupColumn = new GroupColumnInfo();
      groupColumn.setDisplayOrder(0);
      groupColumn.setAbbreviation(mntrRB.getString("NAME"));
      groupColumn.setColumnType(3);
      groupColumn.setPropertyName("targetName");
      cols.add(groupColumn);
      groupColumn = new GroupColumnInfo();
      groupColumn.setColumnType(3);
      groupColumn.setPropertyName("typeName");
      groupColumn.setDisplayOrder(1);
      groupColumn.setAbbreviation(mntrRB.getString("TYPE"));
      cols.add(groupColumn);
      groupColumn = new GroupColumnInfo();
      groupColumn.setColumnType(3);
      groupColumn.setPropertyName("status");
      groupColumn.setDisplayOrder(2);
      groupColumn.setAbbreviation(mntrRB.getString("STATUS"));
      cols.add(groupColumn);
      groupColumn = new GroupColumnInfo();
      groupColumn.setColumnType(3);
      groupColumn.setPropertyName("alerts");
      groupColumn.setDisplayOrder(3);
      groupColumn.setAbbreviation(mntrRB.getString("ALERTS"));
      cols.add(groupColumn);
      groupColumn = new GroupColumnInfo();
      groupColumn.setColumnType(3);
      groupColumn.setPropertyName("policyviolation");
      groupColumn.setDisplayOrder(4);
      groupColumn.setAbbreviation(mntrRB.getString("POLICY_VIOLATIONS"));
      cols.add(groupColumn);
      grpMembersBean.setAttribute("COLUMNS", cols);
    }

    // Sort rows are built for the COLUMNS entry that matches the chosen header. Header positions
    // and COLUMNS positions differ whenever a column is hidden, and getSortDataIndex maps one to
    // the other.
    GenDataObjectList membersList = generateTableSortData(request,
                                        grpMembersBean, getSortDataIndex(memberColumnInfo,
                                        (ArrayList) grpMembersBean.getAttribute("COLUMNS"), sortColumnIndex));
    // The header array becomes the list's column info, so sort(sortColumnIndex) uses the
    // comparator of the header at that position.
    ColumnInfo[] columnInfoArray = new ColumnInfo[numColumns];
    memberColumnInfo.toArray(columnInfoArray);

    membersList.setColumnInfo(columnInfoArray);
    membersList.sort(sortColumnIndex, sortAscending);

    // Show All fills display data for getMax rows. Otherwise the list gets blocks of 25 starting
    // at the zero-based offset start - 1, and only getLength rows from there get display data. For
    // start 26 the offset is 25.
    if (showAll)
    {
      generateTableDisplayData(request, grpMembersBean,
                               membersList, membersList.getMax());
      membersList.setShowAll(true);
    } else
    {
      membersList.setShowAll(false);
      membersList.setBlockSize(25);
      membersList.setStart(start - 1);
      generateTableDisplayData(request, grpMembersBean,
            membersList, membersList.getLength());
    }

    // Built after the rows are sorted and completed, so the table reads the list in its final
    // order.
    TableBean table = new oracle.cabo.ui.beans.table.TableBean("groupMembersTable", membersList);
    table.setTableFormat(oracle.cabo.ui.beans.table.TableStyle.getRowBandingFormat());

    table.setSummary(grb.getString("MEMBER_TABLE_SUMMARY"));
    String altText = grb.getString("NO_MEMBERS");
    table.setAlternateText(altText);

    // Header texts and sortable flags come from the list's column data. The SortableHeaderBean
    // binds to them through the TEXT and SORTABLE attribute names.
    table.setColumnHeaderData(membersList.getColumnData());

    SortableHeaderBean header = new SortableHeaderBean();
    header.setTextBinding(oracle.cabo.ui.UIConstants.TEXT_ATTR.getAttributeName());
    header.setSortableBinding(oracle.cabo.ui.UIConstants.SORTABLE_ATTR.getAttributeName());
    table.setColumnHeaderStamp(header);
    // Columns that get a width share 80 percent by integer division: 5 columns give 16% each and 3
    // columns give 26%. numColumns is never zero here, because an empty header list was replaced
    // by the five defaults. The name and type columns get no explicit width.
    int colWidthNum = (80/numColumns);
    String colWidth = colWidthNum+"%";

    // columnFormats gets exactly one entry per header, added in the same order as the indexed
    // children of the table, because the table pairs a column's renderer and its format by
    // position.
    GenDataObjectList columnFormats = new GenDataObjectList(false);

    for (int i=0; i<numColumns; i++)
    {
      ColumnInfo colInfo = columnInfoArray[i];

      // The name is a link bound to targetNamedestination. getDisplayData sets that key only when
      // a target homepage URL was found.
      if ("targetName".equals(colInfo.name))
      {
        LinkBean styledText = new LinkBean();
        styledText.setTextBinding("targetName");
        styledText.setDestinationBinding("targetNamedestination");
        table.addIndexedChild(styledText);
        DictionaryData column = new DictionaryData();
        // Put a flag indicating that this column's data should be formatted
        column.put("columnDataFormat","textFormat");
        columnFormats.addItem(column);

      }
      else if ("typeName".equals(colInfo.name))
      {
         StyledTextBean styledText = new StyledTextBean();
         styledText.setTextBinding("typeName");
         table.addIndexedChild(styledText);
         DictionaryData column = new DictionaryData();
         column.put("columnDataFormat","textFormat");
         columnFormats.addItem(column);
      }
      else if (AVAIL_COLUMN.equals(colInfo.name))
      {
        ImageBean image = null;
        SwitcherBean availSwitchBean = new SwitcherBean();
        availSwitchBean.setChildNameBinding(new oracle.cabo.ui.data.DataBoundValue("hasAvailability"));

        oracle.cabo.ui.beans.layout.StackLayoutBean stackLayout =
              new oracle.cabo.ui.beans.layout.StackLayoutBean();
        image = new ImageBean();
        image.setSourceBinding("currentStatusSrc");
        image.setAttributeValue(oracle.cabo.ui.UIConstants.DESTINATION_ATTR,
                     new oracle.cabo.ui.data.DataBoundValue("availDest"));
        image.setAttributeValue(oracle.cabo.ui.UIConstants.SHORT_DESC_ATTR,
                     new oracle.cabo.ui.data.DataBoundValue("availShortDesc"));
        stackLayout.addIndexedChild(image);
        availSwitchBean.setNamedChild("true", stackLayout);

        StyledTextBean availText = new StyledTextBean();
        availText.setText(sdkRB.getString("NOT_APPLICABLE_SHORT"));
        availText.setStyleClass("OraPromptText");
        availSwitchBean.setNamedChild("false", availText);
        table.addIndexedChild(availSwitchBean);
        DictionaryData column = new DictionaryData();
        column.put("columnDataFormat","iconButtonFormat");
        column.put("width", colWidth);
        column.put("cellNoWrapFormat", Boolean.TRUE);
        columnFormats.addItem(column);
      }
      else if (ALERTS_COLUMN.equals(colInfo.name))
      {
        oracle.cabo.ui.beans.DataScopeBean dataScope =
             new oracle.cabo.ui.beans.DataScopeBean();

        LinkBean link =
           new LinkBean();
        link.setTextBinding("criticalCountName");
        link.setAttributeValue(oracle.cabo.ui.UIConstants.SHORT_DESC_ATTR,
               new oracle.cabo.ui.data.DataBoundValue("criticalShortDesc"));
        link.setDestinationBinding("statusCriticalDest");
        link.setInlineStyle(getCriticalStyle());
        dataScope.addIndexedChild(link);

        SpacerBean spacer = new SpacerBean();
        spacer.setWidth(10);
        dataScope.addIndexedChild(spacer);

        link =
           new LinkBean();
        link.setTextBinding("warningCountName");
        link.setAttributeValue(oracle.cabo.ui.UIConstants.SHORT_DESC_ATTR,
               new oracle.cabo.ui.data.DataBoundValue("warningShortDesc"));
        link.setDestinationBinding("statusWarningDest");
        link.setInlineStyle(getWarningStyle());
        dataScope.addIndexedChild(link);

         table.addIndexedChild(dataScope);
         DictionaryData column = new DictionaryData();
         column.put("columnDataFormat","numberFormat");
         column.put("width", colWidth);
         columnFormats.addItem(column);
       }
       else if (POLICY_VIOL_COLUMN.equals(colInfo.name))
       {

         // When isEm2goApp is true, the three policy counts are plain text without links or
         // colors. Otherwise they are colored links to the policy violation pages. Both branches
         // bind the same count keys, so the row data is the same.
         if (EMServletUtil.isEm2goApp(request))
         {
             DataScopeBean dataScope = new DataScopeBean();
             StyledTextBean styledText = new StyledTextBean();
             styledText.setTextBinding("policyCriticalCountName");

             dataScope.addIndexedChild(styledText);

             SpacerBean spacer = new SpacerBean();
             spacer.setWidth(10);
             dataScope.addIndexedChild(spacer);

             styledText = new StyledTextBean();
             styledText.setTextBinding("policyWarningCountName");
             dataScope.addIndexedChild(styledText);

             spacer = new SpacerBean();
             spacer.setWidth(10);
             dataScope.addIndexedChild(spacer);

             styledText = new StyledTextBean();
             styledText.setTextBinding("policyInformationCountName");
             dataScope.addIndexedChild(styledText);
             table.addIndexedChild(dataScope);

         }
         else
         {
             oracle.cabo.ui.beans.DataScopeBean dataScope =
                new oracle.cabo.ui.beans.DataScopeBean();

             LinkBean link =
                   new LinkBean();
             link.setTextBinding("policyCriticalCountName");
             link.setAttributeValue(oracle.cabo.ui.UIConstants.SHORT_DESC_ATTR,
                  new oracle.cabo.ui.data.DataBoundValue("policyCriticalShortDesc"));
             link.setDestinationBinding("policyCriticalDest");
             link.setInlineStyle(getCriticalStyle());
             dataScope.addIndexedChild(link);

             SpacerBean spacer = new SpacerBean();
             spacer.setWidth(10);
             dataScope.addIndexedChild(spacer);

             link = new LinkBean();

             link.setTextBinding("policyWarningCountName");
             link.setAttributeValue(oracle.cabo.ui.UIConstants.SHORT_DESC_ATTR,
                 new oracle.cabo.ui.data.DataBoundValue("policyWarningShortDesc"));

             link.setDestinationBinding("policyWarningDest");
             link.setInlineStyle(getWarningStyle());
             dataScope.addIndexedChild(link);

             spacer = new SpacerBean();
             spacer.setWidth(10);
             dataScope.addIndexedChild(spacer);

             link =
       new LinkBean();
             link.setTextBinding("policyInformationCountName");
             link.setAttributeValue(oracle.cabo.ui.UIConstants.SHORT_DESC_ATTR,
             new oracle.cabo.ui.data.DataBoundValue("policyInformationShortDesc"));
             link.setDestinationBinding("policyInformationDest");
             link.setInlineStyle(getInformationStyle());
             dataScope.addIndexedChild(link);

             table.addIndexedChild(dataScope);
         }

         DictionaryData column = new DictionaryData();
         column.put("columnDataFormat","numberFormat");
         column.put("width", colWidth);
         columnFormats.addItem(column);
       }
       else if (POLICY_COMP_COLUMN.equals(colInfo.name))
       {
         // The score is bound as text. getDisplayData puts an empty string there when the score is
         // not above zero.
         StyledTextBean styledText = new StyledTextBean();
         styledText.setTextBinding("policyComplianceScore");
         table.addIndexedChild(styledText);
         DictionaryData column = new DictionaryData();
         column.put("columnDataFormat","numberFormat");
         column.put("width", colWidth);
         columnFormats.addItem(column);
       }
       else if (colInfo.name.startsWith(PROP_COLUMN))
       {
         // add the column header to the table
         StyledTextBean styledText = new StyledTextBean();
         // Row data for property columns is stored under the full column name, so the binding uses
         // colInfo.name directly instead of a suffix.
         styledText.setTextBinding(colInfo.name);
         table.addIndexedChild(styledText);

         DictionaryData column = new DictionaryData();
         column.put("columnDataFormat","textFormat");
         column.put("width", colWidth);
         columnFormats.addItem(column);
       }
       else
       {
         // Any remaining header is a metric column whose name is the metric guid. The value, URL,
         // short description, severity icon and severity text are bound to guid plus a suffix,
         // matching the keys TargetDetails puts in the row. The value link sits inside a
         // LicenseCheckBean.
         oracle.cabo.ui.beans.DataScopeBean dataScope =
            new oracle.cabo.ui.beans.DataScopeBean();

         LicenseCheckBean lc=new LicenseCheckBean();

         LinkBean link = new LinkBean();
         link.setTextBinding(colInfo.name+"currentValue");

         link.setDestinationBinding(colInfo.name+"currentUrl");
         link.setAttributeValue(oracle.cabo.ui.UIConstants.SHORT_DESC_ATTR,
            new oracle.cabo.ui.data.DataBoundValue(colInfo.name+ UIConstants.SHORT_DESC_ATTR));
         lc.addIndexedChild(link);
         dataScope.addIndexedChild(lc);

          SpacerBean spacer = new SpacerBean(5, 5);
          dataScope.addIndexedChild(spacer);

          ImageBean image = new ImageBean();
          image.setSourceBinding(colInfo.name+"severity");
          image.setAttributeValue(oracle.cabo.ui.UIConstants.SHORT_DESC_ATTR,
             new oracle.cabo.ui.data.DataBoundValue(colInfo.name+ "severityDesc"));
          dataScope.addIndexedChild(image);

         table.addIndexedChild(dataScope);
         DictionaryData column = new DictionaryData();
         column.put("columnDataFormat","numberFormat");
         column.put("width", colWidth);
         columnFormats.addItem(column);
       }
    }

    table.setColumnFormats(columnFormats);
    // Paging controls are set only when the member count is larger than the list's block size;
    // targetsMap size is the number of loaded members. For example, 30 members with blocks of 25
    // give a range of 1 to 30 and the current start as the selected value.
    HashMap targetsMap = (HashMap) grpMembersBean.getAttribute("TARGET_DETAILS");
    int listMaxSize = targetsMap == null ? 0 : targetsMap.size();

    if (listMaxSize > membersList.getBlockSize())
    {
      table.setBlockSize(membersList.getBlockSize());
      table.setMinValue(1);
      table.setMaxValue(listMaxSize);
      table.setValue(start);
      table.setShowAll("yes");
    }

    table.setID(TABLE_ID);
    // With partial render mode "self" and the fixed ID, the table can be re-rendered on its own.
    table.setPartialRenderMode("self");
    table.setWidth("100%");
    table.setFormSubmitted(true);

    // The JSP picks the finished table up from this request attribute.
    request.setAttribute("GROUP_MEMBERS_TABLE", table);

  }

/*----------------------------------------------------------------------------*/
  /**
   * This is the entry point for handling events. It is called from the
   * superclass and overidden here.
   * @param psc the page segment context
   * @return the forward object for the next page to display
   */
  protected PageForward handleEvent(PageSegmentContext psc)
  {
    // Event names this handler reacts to. The search event and the empty event change the filter,
    // Refresh reloads with the current filter, and goto and sort come from the members table
    // itself.
    final String EVENT_SORT      = "sort";
    final String EVENT_GOTO      = "goto";
    final String EVENT_SEARCH    = "searchTargets";
    final String EVENT_NAV       = "Refresh";

    HttpServletRequest request = psc.getHttpServletRequest();

    HttpSession session = request.getSession();
    ServletContext context = session.getServletContext();
    String event = request.getParameter("event");

    // A request without an event parameter is not handled here, and null is returned.
    if (event == null) return null;
    if (m_log.isDebugEnabled())
    {
            m_log.debug("groups:members: received event: "+event);
    }

    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");

    GroupMembersBean grpMembersBean = getGroupMembersBean(request);
    // A search counts as new when the type or the name differs from the stored value, with null
    // compared as a value of its own. A new search later resets paging to row 1 in
    // getGroupMembersData. Every search sets the refresh flag, even an unchanged one, so the data
    // is always reloaded.
    if (EVENT_SEARCH.equals(event) || "".equals(event))
    {
      String searchType = request.getParameter("searchType");
      String searchName = request.getParameter("searchName");
      String oldSearchType = grpMembersBean.getSearchType();
      String oldSearchName = grpMembersBean.getSearchName();
      if ((searchType == null && oldSearchType != null) ||
          (searchType != null && !searchType.equals(oldSearchType)) ||
          (searchName == null && oldSearchName  != null) ||
          (searchName != null && !searchName.equals(oldSearchName)))
      {
          grpMembersBean.setNewSearch(true);
      }
      else
      {
          grpMembersBean.setNewSearch(false);
      }
      grpMembersBean.setSearchType(searchType);
      grpMembersBean.setSearchName(searchName);
      grpMembersBean.setRefreshData(true);

    }
    else if (EVENT_NAV.equals(event))
    {
       // Refresh reloads the data with the stored search values and leaves paging and sort
       // settings as they are until the reload resets them.
       grpMembersBean.setRefreshData(true);

    }
    else
    {
      // Navigation and sort events are honored only when their source parameter names the members
      // table.
      String eventSource = request.getParameter("source");
      if (eventSource != null && eventSource.equals("groupMembersTable"))
      {
        String value = request.getParameter("value");
        if (grpMembersBean != null)
        {
          if (EVENT_GOTO.equals(event))
          {
            // Drops any table bean already set on this request; prepareView sets a new one when
            // the segment renders.
            request.removeAttribute("GROUP_MEMBERS_TABLE");
            // The value "all" maps to -1, the Show All marker. A non-numeric value is logged and
            // falls back to row 1.
            if ("all".equals(value))
              grpMembersBean.setNavValue(-1);
            else
            {
              try
              {
                grpMembersBean.setNavValue((Integer.parseInt(value)));
              }
              catch (NumberFormatException e)
              {
                m_log.error("groups: membersTable: exception in tableStartValue navigation");
                grpMembersBean.setNavValue(1);
              }
            }
          }
          // The sort value is a header index, not a COLUMNS index, and a non-numeric value falls
          // back to the first header. The stored direction is false when state is "ascending" and
          // true for any other state, including a missing one.
          if (EVENT_SORT.equals(event))
          {
            try
            {
              grpMembersBean.setSortColumnIndex(Integer.parseInt(value));
            }
            catch (NumberFormatException e)
            {
              grpMembersBean.setSortColumnIndex(0);
              m_log.error("groups: members: sortvalue not a number");
            }
            String state = request.getParameter("state");
            if ("ascending".equals(state))
            {
              grpMembersBean.setSortAscending(false);
            }
            else
            {
              grpMembersBean.setSortAscending(true);
            }
          }
        }
      }
    }

    return super.handleEvent(psc);
  }

  /**
   * Runs em_groups_ui.get_group_members_info once and copies its nine result cursors into the
   * bean. First it reads the target types, the column definitions, and the ordered member list and
   * map. Then it merges status, alert, policy, property and metric rows into each member's
   * TargetDetails by target guid. On an SQL failure it stores a localized error message in the
   * bean. All cursors, the statement and the connection are closed in every case.
   */
  private void getGroupMembersData(HttpServletRequest request, final GroupMembersBean grpMembersBean)
  {

    HttpSession       session      = request.getSession();
    ServletContext context = session.getServletContext();

    String targetName         = request.getParameter("target");
    String targetType         = request.getParameter("type");

    String searchType         = grpMembersBean.getSearchType();
    String searchName         = grpMembersBean.getSearchName();

    int i;

    oracle.jdbc.OracleConnection        conn                  = null;

    oracle.jdbc.OracleCallableStatement stmt                  = null;

    java.sql.ResultSet                  targetTypesCur        = null;
    java.sql.ResultSet                  memberTargetsCur      = null;
    java.sql.ResultSet                  columnsInfoCur        = null;
    java.sql.ResultSet                  statusInfoCur         = null;
    java.sql.ResultSet                  alertsInfoCur         = null;
    java.sql.ResultSet                  policyInfoCur         = null;
    java.sql.ResultSet                  propInfoCur           = null;
    java.sql.ResultSet                  metricValuesCur       = null;
    java.sql.ResultSet                  metricSevCur          = null;

    ArrayList columnList = new ArrayList();

    HashMap targetsMap = new HashMap();
    ArrayList targetsList = new ArrayList();

    // Maximum number of members kept; the loop below stops one row past it.
    int maxRows = SearchUtil.getMaxNumRows(context);

    try
    {

      ConnectionService connSrv = (ConnectionService)
            ServiceUtil.getService(context, ConnectionService.class.getName());

      conn = (OracleConnection) connSrv.getConnection(request);

      // The call has thirteen placeholders: four inputs (group name, group type, search type,
      // search name) followed by nine output cursors at positions 5 to 13.
      stmt =
          (OracleCallableStatement) conn.prepareCall(
                                    "begin em_groups_ui.get_group_members_info(?,?,?,?,?,?,?,?,?,?,?,?,?); end;");
      stmt.clearParameters();

      i = 1;
      stmt.setString(i++, targetName);
      stmt.setString(i++, targetType);
      // An empty or null search filter is sent as SQL NULL. The "All" choice, whose value is
      // empty, and a missing parameter therefore produce the same call.
      if (searchType != null && searchType.length() > 0)
      {
        stmt.setString(i++, searchType);
      }
      else
      {
        stmt.setNull(i++, java.sql.Types.VARCHAR);
      }

      if (searchName != null && searchName.length() > 0)
      {
        stmt.setString(i++, searchName);
      }
      else
      {
        stmt.setNull(i++, java.sql.Types.VARCHAR);
      }


      stmt.registerOutParameter(i++, OracleTypes.CURSOR); // targetTypes
      stmt.registerOutParameter(i++, OracleTypes.CURSOR); // memberTargets
      stmt.registerOutParameter(i++, OracleTypes.CURSOR); // columns info
      stmt.registerOutParameter(i++, OracleTypes.CURSOR); // status info
      stmt.registerOutParameter(i++, OracleTypes.CURSOR); // alert info
      stmt.registerOutParameter(i++, OracleTypes.CURSOR); // policy info
      stmt.registerOutParameter(i++, OracleTypes.CURSOR); // properties info
      stmt.registerOutParameter(i++, OracleTypes.CURSOR); // metric values info
      stmt.registerOutParameter(i++, OracleTypes.CURSOR); // metric severity info

      stmt.execute();

      // Output cursors start right after the four inputs, so the index restarts at 5. The read
      // order must match the registration order above.
      i=5;
      targetTypesCur = stmt.getCursor(i++);
      memberTargetsCur = stmt.getCursor(i++);
      columnsInfoCur = stmt.getCursor(i++);
      statusInfoCur = stmt.getCursor(i++);
      alertsInfoCur = stmt.getCursor(i++);
      policyInfoCur = stmt.getCursor(i++);
      propInfoCur = stmt.getCursor(i++);
      metricValuesCur = stmt.getCursor(i++);
      metricSevCur = stmt.getCursor(i++);

      // Maps each member target type to its display name from the database. generateTypesList
      // reads this map to fill the search drop-down.
      if (targetTypesCur != null)
      {
        HashMap targetTypes = new HashMap();
        while (targetTypesCur.next())
        {
          String tType = targetTypesCur.getString("target_type");
          String typeDisplayName = targetTypesCur.getString("type_display_name");
          targetTypes.put(tType, typeDisplayName);
        }
        grpMembersBean.setAttribute("TARGET_TYPES", targetTypes);
      }

      if (columnsInfoCur != null)
      {
        // Each row becomes a GroupColumnInfo. The rest of this handler reads column_type 3 as a
        // built-in column picked by property name, 1 and 2 as property columns, and 0 as a metric
        // column.
        while (columnsInfoCur.next())
        {
          int displayOrder = columnsInfoCur.getInt("display_order");
          int columnType = columnsInfoCur.getInt("column_type");
          String tType = columnsInfoCur.getString("target_type");
          String metricGuid = columnsInfoCur.getString("metric_guid");
          String metricName = columnsInfoCur.getString("metric_name");
          String metricColumn = columnsInfoCur.getString("metric_column");
          String columnLabel = columnsInfoCur.getString("column_label");
          String columnLabelNLSID = columnsInfoCur.getString("column_label_nlsid");
          String propertyName = columnsInfoCur.getString("property_name");
          String propertyDisplayName = columnsInfoCur.getString("property_display_name");
          String propertyNlsId = columnsInfoCur.getString("property_display_nlsid");
          String abbreviation = columnsInfoCur.getString("abbreviation");
          getColumnKey(columnType, tType, metricGuid, propertyName);

          GroupColumnInfo colInfo = new GroupColumnInfo();
          colInfo.setDisplayOrder(displayOrder);
          colInfo.setColumnType(columnType);
          colInfo.setMemberTgtType(tType);
          colInfo.setMetricGuid(metricGuid);
          colInfo.setMetricName(metricName);
          colInfo.setMetricColumn(metricColumn);
          colInfo.setMetricColumnLabel(columnLabel);
          colInfo.setMetricColumnNlsId(columnLabelNLSID);
          colInfo.setPropertyName(propertyName);
          colInfo.setPropertyDisplayName(propertyDisplayName);
          colInfo.setPropertyDisplayNlsId(propertyNlsId);
          colInfo.setAbbreviation(abbreviation);
          columnList.add(colInfo);
        }
        // COLUMNS is replaced only when the cursor came back, so a missing cursor leaves the
        // previous column list in place.
        grpMembersBean.setAttribute("COLUMNS", columnList);
      }

      // Without a member cursor, TARGETS and TARGET_DETAILS keep their previous values and the
      // remaining cursors are not read. The finally block still closes everything, but the sort
      // and paging reset after it is skipped, because the method returns here.
      if (memberTargetsCur == null) return;

      int membersCount = 0;
      while (memberTargetsCur.next())
      {
        // The limit is checked after next() returned a row, so one row past maxRows is fetched to
        // detect the overflow. With maxRows 500, rows 1 to 500 are kept, and the 501st sets the
        // flag and stops the loop.
        if (membersCount == maxRows)
        {
          // this means the members list exceeded the maximum rows permitted
          grpMembersBean.setMaxRowsExceeded(true);
          break;
        }
        String tType = memberTargetsCur.getString("target_type");
        String tDName = memberTargetsCur.getString("type_display_name");
        String tName = memberTargetsCur.getString("target_name");
        String targetGuid = memberTargetsCur.getString("target_guid");
        targetsList.add(targetGuid); // this list is used to preserve ordering
        membersCount++;
        // targetsMap lets the later cursors find a member by guid. A duplicate guid would replace
        // that member's details in the map but appear twice in targetsList.
        TargetDetails td = new TargetDetails(tName, tType);
        td.typeDisplayName = tDName;
        targetsMap.put(targetGuid, td);
      }

      grpMembersBean.setAttribute("TARGETS", targetsList);
      grpMembersBean.setAttribute("TARGET_DETAILS", targetsMap);

      if (statusInfoCur != null)
      {
        // Rows whose guid is not in targetsMap, such as members cut off by the row limit, are
        // ignored. Members missing from this cursor keep currentStatus -1.
        while (statusInfoCur.next())
        {
          String targetGuid = statusInfoCur.getString("target_guid");
          int currentStatus = statusInfoCur.getInt("current_status");
          TargetDetails td = (TargetDetails) targetsMap.get(targetGuid);
          if (td != null)
          {
            td.currentStatus = currentStatus;
          }
        }
      }

      if (alertsInfoCur != null)
      {
        // Members without an alert row keep warning and critical counts of 0.
        while (alertsInfoCur.next())
        {
          String targetGuid = alertsInfoCur.getString("target_guid");
          int warning = alertsInfoCur.getInt("warning_count");
          int critical = alertsInfoCur.getInt("critical_count");
          TargetDetails td = (TargetDetails) targetsMap.get(targetGuid);
          if (td != null)
          {
            td.warning = warning;
            td.critical = critical;
          }
        }
      }

      if (policyInfoCur != null)
      {
       // Policy counts and the compliance score are copied only for known members; others keep 0,
       // which the display shows as a zero count and a blank score.
       while (policyInfoCur.next()) {
        String targetGuid = policyInfoCur.getString("target_guid");
        int policyInformation = policyInfoCur.getInt("information_count");
        int policyWarning = policyInfoCur.getInt("warning_count");
        int policyCritical = policyInfoCur.getInt("critical_count");
        int complianceScore = policyInfoCur.getInt("compliance_score");
        TargetDetails td = (TargetDetails) targetsMap.get(targetGuid);
        if (td != null) {
          td.policyInformation = policyInformation;
          td.policyWarning = policyWarning;
          td.policyCritical = policyCritical;
          td.complianceScore = complianceScore;
       }
      }
    }

      if (propInfoCur != null)
      {
        // Property values are keyed by property name, the same key getDisplayData and getSortData
        // look up for type-1 and type-2 columns.
        while (propInfoCur.next())
        {
          String targetGuid = propInfoCur.getString("target_guid");
          String propName = propInfoCur.getString("property_name");
          String propValue = propInfoCur.getString("property_value");
          TargetDetails td = (TargetDetails) targetsMap.get(targetGuid);
          if (td != null)
          {
            td.propsAndMetrics.put(propName, propValue);
          }
        }
      }

      if (metricValuesCur != null)
      {
        // Metric values are keyed by metric guid. Null values are skipped, so such a metric shows
        // no value and no value link.
        while (metricValuesCur.next())
        {
          String targetGuid = metricValuesCur.getString("target_guid");
          String metricGuid = metricValuesCur.getString("metric_guid");
          String metricValue = metricValuesCur.getString("value");
          TargetDetails td = (TargetDetails) targetsMap.get(targetGuid);
          if (td != null && metricValue != null)
          {
            td.propsAndMetrics.put(metricGuid, metricValue);
          }
        }
      }

      if (metricSevCur != null)
      {
        // Severity codes are stored as Integer under SEV_PREFIX plus the guid. The display shows
        // an icon only for a non-zero code.
        while (metricSevCur.next())
        {
          String targetGuid = metricSevCur.getString("target_guid");
          String metricGuid = metricSevCur.getString("metric_guid");
          int severityCode = metricSevCur.getInt("severity_code");
          TargetDetails td = (TargetDetails) targetsMap.get(targetGuid);
          if (td != null)
          {
            td.propsAndMetrics.put(SEV_PREFIX+metricGuid,
                                   new Integer(severityCode));
          }
        }
      }
    }
    catch (java.sql.SQLException e)
    {
      // The exception text is formatted into the ERROR_RETRIEVING message and kept on the bean.
      // Anything stored in the bean before the failure, such as COLUMNS or TARGETS, stays in
      // place.
      m_log.error("groups: sqlexception: "+e.getMessage(),e);
      ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);
      String errMsg = MessageFormat.format(grb.getString("ERROR_RETRIEVING"),
                             new Object[] {e.getMessage()});
      grpMembersBean.setErrMsg(errMsg);
    }
    finally
    {
      // Each cursor is closed on its own before the statement and connection, including cursors
      // that were never assigned.
      oracle.sysman.util.jdbc.JDBCUtil.close(targetTypesCur);
      oracle.sysman.util.jdbc.JDBCUtil.close(memberTargetsCur);
      oracle.sysman.util.jdbc.JDBCUtil.close(columnsInfoCur);
      oracle.sysman.util.jdbc.JDBCUtil.close(statusInfoCur);
      oracle.sysman.util.jdbc.JDBCUtil.close(alertsInfoCur);
      oracle.sysman.util.jdbc.JDBCUtil.close(policyInfoCur);
      oracle.sysman.util.jdbc.JDBCUtil.close(propInfoCur);
      oracle.sysman.util.jdbc.JDBCUtil.close(metricValuesCur);
      oracle.sysman.util.jdbc.JDBCUtil.close(metricSevCur);
      oracle.sysman.util.jdbc.JDBCUtil.close(conn, stmt);
    }

    // After a completed load, successful or failed, the sort goes back to the first header. Paging
    // goes back to row 1 when Show All was active or the search changed, so a filtered list does
    // not open on a block past its end.
    grpMembersBean.setSortColumnIndex(0);
    if (grpMembersBean.getNavValue() == -1 || grpMembersBean.getNewSearch())
    {
      grpMembersBean.setNavValue(1);
    }
  } // getGroupMembersData

  /**
   * Puts a dictionary into request attribute searchData with the type list and the current search
   * values. searchType and searchName are added only when they are non-null, so the JSP sees no
   * key rather than a null.
   */
  private void generateSearchViewData(final HttpServletRequest request,
                                      final GroupMembersBean grpMembersBean)
  {
    String searchType = grpMembersBean.getSearchType();
    String searchName = grpMembersBean.getSearchName();
    GenDataObjectList targetTypes = generateTypesList(request, grpMembersBean);
    DictionaryData searchData = new DictionaryData();
    searchData.put("targetTypes", targetTypes);
    if (searchType != null)
    {
      searchData.put("searchType", searchType);
    }
    if (searchName != null)
    {
      searchData.put("searchName", searchName);
    }
    request.setAttribute("searchData",searchData);

  }

  /**
   * Converts the bean's COLUMNS entries into ColumnInfo headers in list order, choosing each
   * header's internal name, label and comparator. A label comes from the abbreviation when one is
   * set, otherwise from a localized default. With an active search type, the type column is
   * dropped, and type-1 and type-0 columns of other member types are skipped, while type-2 columns
   * are always kept. An absent COLUMNS gives an empty list.
   */
  private ArrayList generateColumnHeaders(final HttpServletRequest request,
                                          final GroupMembersBean grpMembersBean)
  {
    ArrayList columnInfo = new ArrayList();
    ArrayList colList = (ArrayList) grpMembersBean.getAttribute("COLUMNS");
    if (colList == null)
    {
      m_log.error("Column headers list is empty..");
      return columnInfo;
    }
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    String searchType = grpMembersBean.getSearchType();
    int columnList = colList.size();
    for (int i=0; i<columnList; i++)
    {
      GroupColumnInfo colInfo = (GroupColumnInfo) colList.get(i);
      String colHeader = null;
      // Type-3 columns are identified only by property name; an unknown property name falls
      // through every branch and produces no header.
      if (colInfo.getColumnType() == 3 &&
          "targetName".equals(colInfo.getPropertyName()))
      {
        // this is the TargetName column
        colHeader = colInfo.getAbbreviation();
        if (colHeader == null)
        {
          colHeader = mntrRB.getString("NAME");
        }
        columnInfo.add(new ColumnInfo("targetName", colHeader,
                                       new TargetNameComparator(),true));
      }
      else if (colInfo.getColumnType() == 3 &&
          "typeName".equals(colInfo.getPropertyName()))
      {
        //  this is the Target Type column
        colHeader = colInfo.getAbbreviation();
        if (colHeader == null)
        {
          colHeader = mntrRB.getString("TYPE");
        }
        // if there is no search type specified, then add this column
        if (searchType == null || searchType.length() == 0)
        {
          columnInfo.add(new ColumnInfo("typeName", colHeader,
                                         new TargetTypeComparator(),true));
        }
      }

      else if (colInfo.getColumnType() == 3 &&
          "status".equals(colInfo.getPropertyName()))
      {
        //  this is the Target Status column
        colHeader = colInfo.getAbbreviation();
        if (colHeader == null)
        {
          colHeader = mntrRB.getString("STATUS");
        }
        columnInfo.add(new ColumnInfo(AVAIL_COLUMN, colHeader,
                                      new AvailabilityComparator(),false));
      }
      else if (colInfo.getColumnType() == 3 &&
          "alerts".equals(colInfo.getPropertyName()))
      {
        //  this is the Alerts column
        colHeader = colInfo.getAbbreviation();
        if (colHeader == null)
        {
          colHeader = mntrRB.getString("ALERTS");
        }
        columnInfo.add(new ColumnInfo(ALERTS_COLUMN, colHeader,
                                      new AlertComparator(),true));
      }
      else if (colInfo.getColumnType() == 3 &&
          "policyviolation".equals(colInfo.getPropertyName()))
      {
        //  this is the Policy Violations column
        colHeader = colInfo.getAbbreviation();
        if (colHeader == null)
        {
          colHeader = mntrRB.getString("POLICY_VIOLATIONS");
        }
        columnInfo.add(new ColumnInfo(POLICY_VIOL_COLUMN, colHeader,
                                      new PolicyViolationComparator(),false));
      }
      else if (colInfo.getColumnType() == 3 &&
          "policycompliance".equals(colInfo.getPropertyName()))
      {
        //  this is the Policy Compliance column
        colHeader = colInfo.getAbbreviation();
        if (colHeader == null)
        {
          colHeader = mntrRB.getString("POLICY_COMPLIANCE_SCORE");
        }
        columnInfo.add(new ColumnInfo(POLICY_COMP_COLUMN, colHeader,
                       new NamedValueComparator("policyComplianceScore"),false));
      }
      else if (colInfo.getColumnType() == 1 || colInfo.getColumnType() == 2)
      {
        // Type-2 columns never set ignore, so they stay visible for every search type.
        boolean ignore = false;
        // for fixed properties and configs, we add a column only if the search
        // type is the same as the member target type
        if (searchType != null && searchType.length() > 0 &&
            colInfo.getColumnType() == 1 &&
            !searchType.equals(colInfo.getMemberTgtType()))
        {
          ignore = true;
        }
        if (!ignore)
        {
          // this is a custom property or custom configuration column
          String propDispName = colInfo.getPropertyDisplayName();
          propDispName = propDispName == null ? colInfo.getPropertyName() : propDispName;
          colHeader = colInfo.getAbbreviation();
          if (colHeader == null)
          {
            colHeader = propDispName;
          }
          // The name joins PROP_COLUMN, the member type and the property name. Member type "host"
          // with property "owner" gives "||PR||hostowner", which must equal the row key used by
          // TargetDetails. The comparator reads the same key.
          columnInfo.add(new ColumnInfo(PROP_COLUMN+colInfo.getMemberTgtType()+ colInfo.getPropertyName(), colHeader,
                                        new NamedStringComparator(PROP_COLUMN+colInfo.getMemberTgtType()+ colInfo.getPropertyName()),false));
        }
      }
      else if (colInfo.getColumnType() == 0)
      {
        // for a metric column, we add only if the targettype matches that
        // of the target type of the search.
        // for other object types, we do not know the mapping between their
        // columns and the search target type directly, unless we do a back
        // look-up. For now, I am ignoring that.
        boolean ignore = false;
        if (searchType != null && searchType.length() > 0 &&
            colInfo.getColumnType() == 0 &&
            !searchType.equals(colInfo.getMemberTgtType()))
        {
          ignore = true;
        }
        if (!ignore)
        {
          colHeader = colInfo.getAbbreviation();
          // Without an abbreviation, the label is looked up through TargetMetricUtil. The short
          // name tried is the property display name, then the metric column label, then the raw
          // metric column.
          if (colHeader == null)
          {
            String shortName = colInfo.getPropertyDisplayName();
            if (shortName == null) shortName = colInfo.getMetricColumnLabel();
            if (shortName == null) shortName = colInfo.getMetricColumn();
            colHeader = oracle.sysman.emSDK.util.mtrx.TargetMetricUtil.getLocalizedLabel(request,
                           colInfo.getMemberTgtType(),
                           shortName,
                           colInfo.getPropertyDisplayNlsId());
          }
          // Metric headers are named by metric guid, which is also the row key prefix for their
          // values.
          columnInfo.add(new ColumnInfo( colInfo.getMetricGuid(),
                                        colHeader, new NamedValueAndSevComparator(colInfo.getMetricGuid()),false));
        }
      }
    }
    return columnInfo;
  }

  /**
   * Builds the option list for the search drop-down, with one entry per member target type. An
   * entry's label is the localized type label when one exists, else the stored display name, else
   * the type code itself. The entries are sorted by label, and an "All" entry with an empty value
   * is inserted afterwards at position 0, so it stays first whatever the labels are.
   */
  private GenDataObjectList generateTypesList(final HttpServletRequest request,
                                              final GroupMembersBean grpMembersBean)
  {
    GenDataObjectList targetTypeList = new GenDataObjectList(false);
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    DictionaryData oneType = new DictionaryData();
    HashMap targetTypes = (HashMap) grpMembersBean.getAttribute("TARGET_TYPES");
    if (targetTypes != null)
    {
      Iterator iter = targetTypes.keySet().iterator();
      while(iter.hasNext())
      {
        String tType = (String) iter.next();
        String typeDisplayName = (String) targetTypes.get(tType);
        if (typeDisplayName == null) typeDisplayName = tType;
        String localizedDisplayType = oracle.sysman.emSDK.util.mtrx.TargetMetricUtil.getLocalizedTargetTypeLabel(request, tType);
        if (localizedDisplayType == null) localizedDisplayType = typeDisplayName;
        typeDisplayName = localizedDisplayType;

        oneType = new DictionaryData();
        oneType.put("text", typeDisplayName);
        oneType.put("value", tType);
        targetTypeList.addItem(oneType);
      }
    }
    ColumnInfo[] colArray = new ColumnInfo[1];
    // A single ColumnInfo on "text" lets sort(0) order the options by their visible label.
    colArray[0] = new ColumnInfo("Type", new NamedStringComparator("text"),true);
    targetTypeList.setColumnInfo(colArray);
    // sort by type
    targetTypeList.sort(0);
    // insert the always blank value
    oneType = new DictionaryData();
    oneType.put("text", mntrRB.getString("ALL_LABEL"));
    oneType.put("value", "");
    targetTypeList.insertActualItem(oneType,0);
    return targetTypeList;
  }

  /**
   * Creates one row per member, in TARGETS order, holding targetName, GUID and only the data of
   * the sort column that the comparators need. Members stay in database order until the caller
   * sorts the list. An empty list is returned when TARGETS or TARGET_DETAILS is missing.
   * sortColumnIndex here is an index into COLUMNS, not into the headers.
   */
  private GenDataObjectList generateTableSortData(final HttpServletRequest request,
                                                  final GroupMembersBean grpMembersBean,
                                                  final int sortColumnIndex)
  {
          GenDataObjectList targetList = new GenDataObjectList();
          HashMap tdMap = (HashMap) grpMembersBean.getAttribute("TARGET_DETAILS");
          if (tdMap == null) return targetList;
          ArrayList tgList = (ArrayList) grpMembersBean.getAttribute("TARGETS");
          if (tgList == null) return targetList;
          ArrayList columnList = (ArrayList) grpMembersBean.getAttribute("COLUMNS");
          if (columnList == null)
          {
            columnList = new ArrayList();
          }
          Iterator iter = tgList.iterator();
          while (iter.hasNext())
          {
            String targetGuid = (String) iter.next();
            TargetDetails td = (TargetDetails) tdMap.get(targetGuid);
            DictionaryData row = td.getSortData(request, columnList, sortColumnIndex);
            // GUID lets generateTableDisplayData find the member's details again after the list
            // has been sorted.
            row.put("GUID", targetGuid);
            targetList.addItem(row);
          }
          return targetList;
  }

  /**
   * Maps a header index to the index of the matching entry in the COLUMNS list.
   */
  private int getSortDataIndex(ArrayList headers, ArrayList columns, int headerIndex)
  {
    // Without COLUMNS, or with a header index out of range, the index is returned unchanged; the
    // same happens when no COLUMNS entry yields the header's name. Example: with a search type
    // set, the type column is hidden, so header 1 is status while COLUMNS holds name, type and
    // status; "||ST||" matches entry 2, which is returned.
    if (columns == null || headerIndex < 0 || headerIndex >= headers.size())
      return headerIndex;
    String name = ((ColumnInfo) headers.get(headerIndex)).name;
    for (int i=0; i<columns.size(); i++)
    {
      if (name != null && name.equals(getHeaderName((GroupColumnInfo) columns.get(i))))
        return i;
    }
    return headerIndex;
  }

  /**
   * Reproduces the header name generateColumnHeaders gives to a COLUMNS entry. Type 0 gives the
   * metric guid, types 1 and 2 give the property-column name, and the status, alerts and policy
   * entries give their constants. Other type-3 entries, such as targetName and typeName, give the
   * property name itself. Any other type gives null, which never matches a header.
   */
  private static String getHeaderName(GroupColumnInfo c)
  {
    int type = c.getColumnType();
    String prop = c.getPropertyName();
    if (type == 0) return c.getMetricGuid();
    if (type == 1 || type == 2) return PROP_COLUMN+c.getMemberTgtType()+ prop;
    if (type != 3) return null;
    if ("status".equals(prop)) return AVAIL_COLUMN;
    if ("alerts".equals(prop)) return ALERTS_COLUMN;
    if ("policyviolation".equals(prop)) return POLICY_VIOL_COLUMN;
    if ("policycompliance".equals(prop)) return POLICY_COMP_COLUMN;
    return prop;
  }

  /**
   * Completes the rows that will be rendered. Starting at the list's start offset, it takes
   * tableSize items, finds each member through the GUID stored in the row, and lets TargetDetails
   * add links, labels and formatted values to that same row.
   */
  private void generateTableDisplayData(final HttpServletRequest request,
                                        final GroupMembersBean grpMembersBean,
                                                  final GenDataObjectList table,
                                                  final int tableSize)
  {
          HashMap tdMap = (HashMap) grpMembersBean.getAttribute("TARGET_DETAILS");
          if (tdMap == null) return;
          ArrayList tgList = (ArrayList) grpMembersBean.getAttribute("TARGETS");
          if (tgList == null) return;
          ArrayList columnList = (ArrayList) grpMembersBean.getAttribute("COLUMNS");
          if (columnList == null)
          {
            columnList = new ArrayList();
          }
          int i = table.getStart();
          for (int count=0; count<tableSize; count++)
          {
            DictionaryData row = (DictionaryData) table.getActualItem(i);
            String targetGuid = (String) row.selectValue(null,"GUID");
            TargetDetails td = (TargetDetails) tdMap.get(targetGuid);
            td.getDisplayData(request, columnList, row);
            i++;
          }
  }

  /**
   * Returns the bean cached in the session under this group's key, or a new one when none is
   * cached. A new bean takes the request's searchType parameter as its initial filter. The new
   * bean is not cached here; setGroupMembersBean does that.
   */
  private GroupMembersBean getGroupMembersBean(HttpServletRequest request)
  {
    HttpSession session = request.getSession();
    ServletContext context = session.getServletContext();
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
                   "oracle.sysman.emSDK.svc.cache.CacheManager");
    GroupMembersBean grpMembersBean = (GroupMembersBean)
               cacheMgr.getCachedObject(session,getCacheKey(request));

    if (grpMembersBean == null)
    {
      grpMembersBean = new GroupMembersBean();
      String searchType = request.getParameter("searchType");
      if (searchType != null)
          grpMembersBean.setSearchType(searchType);
    }
    return grpMembersBean;
  } // getGroupMembersBean

  /**
   * Stores the bean under the same key getGroupMembersBean reads, replacing any earlier bean for
   * this group. A null bean is ignored.
   */
  private void setGroupMembersBean(HttpServletRequest request, GroupMembersBean bean)
  {
    if (bean == null) return;
    HttpSession session = request.getSession();
    ServletContext context = session.getServletContext();
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
                   "oracle.sysman.emSDK.svc.cache.CacheManager");
    cacheMgr.setCachedObject(session,getCacheKey(request),bean);
  } // setGroupMembersBean

  /**
   * Reads the group identity from the request and fails with IllegalArgumentException when either
   * parameter is missing.
   */
  private String getCacheKey(HttpServletRequest request)
  {
    String targetName         = request.getParameter("target");
    String targetType         = request.getParameter("type");

    if (targetName == null || targetType == null)
    {
      // this is an internal error
      throw new IllegalArgumentException("group members segment: targetname and targettype parameters must be present in request.");
    }
    return getCacheKey(targetType, targetName);

  }

  /**
   * One cache entry per group: type composite and name grp1 give
   * groups_members_table_composite_grp1.
   */
  private static String getCacheKey(String targetType, String targetName)
  {
    return "groups_members_table_"+targetType+"_"+targetName;
  }

  /**
   * Inline text color for warning counts, applied to the alert and policy warning links.
   */
  private static CSSStyle getWarningStyle()
  {
    CSSStyle style = new CSSStyle();
    style.setProperty("color", "#ff9900");
    return style;
  }

  /**
   * Inline text color for critical counts, applied to the alert and policy critical links.
   */
  private static CSSStyle getCriticalStyle()
  {
    CSSStyle style = new CSSStyle();
    style.setProperty("color", "#ff0000");
    return style;
  }

  /**
   * Inline text color for the policy information link.
   */
  public static CSSStyle getInformationStyle()
  {
    CSSStyle style = new CSSStyle();
    style.setProperty("color", "#6699cc");
    return style;
  }

  /**
   * Builds the ALERT_DETAILS page URL for one member, with the current time period. Composite,
   * system and redundancy-group types also get curStatus 1, and group types get memberStatus true.
   */
  private static String getAlertDestination(HttpServletRequest request,
      String destPage, String targetName, String targetType, String alertType)
  {
    ServletContext context = request.getSession().getServletContext();
    IntegrationManager im = IntegrationManager.getInstance(context);
    HashMap propMap = new HashMap();
    propMap.put("target", targetName);
    propMap.put("type",   targetType);

    propMap.put("timePeriod", "current");

    if (oracle.sysman.emSDK.util.tgt.TargetUtil.isComposite(request, targetType)
       || oracle.sysman.emSDK.util.tgt.TargetUtil.isSystem(request, targetType)
       || oracle.sysman.emSDK.util.tgt.TargetUtil.isRedundancyGroup(request, targetType))
    {
      propMap.put("curStatus", new Integer(1).toString());
    }
    if (oracle.sysman.emSDK.util.tgt.TargetUtil.isGroup(request, targetType))
      propMap.put("memberStatus", "true");

      // alertType is added for every target type whenever it is non-null; it does not depend on
      // the group check above.
      if (alertType != null)
        propMap.put("alertType", alertType);

    return IntegrationManager.getPageURL(context, request,
                                        "ALERT_DETAILS",
                                        propMap);
  }

  /** Get a key that relates to a column.
      returns a String of the form:-

       columnType||TargetType||MetricGuid||PropertyName

      @param columnType The column type (metric, property or configuration)
      @param targetType The target type of the column
      @param metricGuid The guid of the metric (null if not a metric)
      @param propertyName The property name (or null if property type is not property)
  */
  public static String getColumnKey(int columnType, String targetType, String metricGuid, String propertyName)
  {
    // Null parts become empty segments, so the key always has four segments joined by three
    // separators; a metric column of type 0 for "host" with guid G1 gives "0||host||G1||".
    return "" + columnType + "||" + (targetType != null ? targetType : "") +
          "||" + (metricGuid != null ? metricGuid : "") +
          "||" + (propertyName != null ? propertyName : "");
  }

  /** Get the columns from a key (as generated by getColumnKey).
      returns a String[] where:-
       String[0]=> column type
       String[1]=> column target type
       String[2]=> metric guid
       String[3]=> property name
  */
  public static String[] decodeColumnKey(String columnKey)
  {
    final String SEP = "||";

    // A null key gives null rather than an empty array.
    if (columnKey == null)
      return null;

    ArrayList list = new ArrayList();
    boolean done = false;

    // Splits at each separator from the left. "0||host||G1||" yields "0", "host" and "G1", then
    // the empty remainder is added as the last item, giving four entries. A part that itself
    // contained the separator would split into more items.
    while (!done)
    {
        int sepIndex = columnKey.indexOf(SEP);
        if (sepIndex < 0)
        {
            // No sep found
            list.add(columnKey);
            done = true;
        }
        else
        {
            String col = columnKey.substring(0, sepIndex);
            list.add(col);
            columnKey = columnKey.substring(sepIndex+SEP.length());
        }
    }
    String[] items = new String[list.size()];
    list.toArray(items);
    return items;
  }

  /**
   * Holds one member's data, merged from the result cursors. currentStatus stays -1 when no status
   * row arrived, and all counts default to 0. propsAndMetrics holds property values under the
   * property name, metric value strings under the metric guid, and Integer severity codes under
   * SEV_PREFIX plus the guid.
   */
  class TargetDetails
  {
    public String targetName;
    public String targetType;
    public String typeDisplayName;
    public int currentStatus;
    public int warning = 0;
    public int critical = 0;
    // policy information, warning and critical counts
    public int policyInformation = 0;
    public int policyWarning = 0;
    public int policyCritical = 0;
    public int complianceScore = 0;
    public HashMap propsAndMetrics;

    public TargetDetails(String name, String type)
    {
      currentStatus  = -1;
      propsAndMetrics = new HashMap();
      targetName = name;
      targetType = type;
    }

    /**
     * Adds display values for every COLUMNS entry to the given row, using keys that match the
     * bindings built in generateMembersTable. Name, type, status, property and policy data are
     * always filled; alert and metric data only when currentStatus is 1 or -1. Links are added
     * only when a URL could be generated or a count is above zero.
     */
    public void getDisplayData(HttpServletRequest request,
                               ArrayList columnList,
                               DictionaryData row
                                )
    {
      ServletContext context = request.getSession().getServletContext();
      int colsSize = columnList.size();
      ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);
      ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
      ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
      IntegrationManager im = IntegrationManager.getInstance(context);
      for (int i=0; i<colsSize; i++)
      {
        GroupColumnInfo colInfo = (GroupColumnInfo) columnList.get(i);
        if (colInfo.getColumnType() == 3 &&
            "targetName".equals(colInfo.getPropertyName()))
        {
          // this is the TargetName column
          Map urlMap = new HashMap();
          urlMap.put("target", targetName);
          urlMap.put("type",   targetType);
          // When no homepage URL is found, the key is left out and the name link has no
          // destination.
          String dest = oracle.sysman.emSDK.intg.IntegrationManager.getTargetHomepageURL(context, request,
                                          targetType, urlMap);
          if (dest != null)
            row.put("targetNamedestination", dest);
        }
        else if (colInfo.getColumnType() == 3 &&
            "typeName".equals(colInfo.getPropertyName()))
        {
          //  this is the Target Type column
          String localizedDisplayType = oracle.sysman.emSDK.util.mtrx.TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
          if (localizedDisplayType == null) localizedDisplayType = typeDisplayName;
          // The localized label overwrites typeDisplayName, so the metric short description built
          // later for this member uses the localized name too.
          typeDisplayName = localizedDisplayType;
          row.put("typeName", typeDisplayName);
        }
        else if (colInfo.getColumnType() == 3 &&
                 "status".equals(colInfo.getPropertyName()))
        {
          //  this is the Target Status column

          row.put("currentStatusCode", currentStatus+"");
          // Status -1 means no status row was loaded. The row then carries "n/a" and
          // hasAvailability "false", so the switcher shows the not-applicable text instead of an
          // icon.
          if (currentStatus == -1)
          {
            row.put("currentStatusSrc", "n/a");
            row.put("hasAvailability", "false");
          }
          else
          {
            row.put("currentStatusSrc", oracle.sysman.emSDK.util.mtrx.MetricUtil.getAvailClickableShortIconDest(request, currentStatus));
            // the status icon links to the availability page
            Map urlMap = new HashMap();
            // The availability link uses the byDay time period and is stored only when the page
            // URL generator returns a URL.
            urlMap.put("target", targetName);
            urlMap.put("type", targetType);
            urlMap.put("timePeriod", "byDay");
            URLGenerator availPageURLG = im.getPageURLGenerator(context, request,
                                          "AVAILABILITY", urlMap);
            String availDest = availPageURLG.getURL(context, request, urlMap);
            if (availDest != null)
            {
              row.put("availDest", availPageURLG.getURL(context, request, urlMap));
            }
            row.put("hasAvailability", "true");
            row.put("availShortDesc", oracle.sysman.emSDK.util.mtrx.MetricUtil.getAvailabilityLabel(request,currentStatus));
          }
        }
        else if (colInfo.getColumnType() == 1 || colInfo.getColumnType() == 2)
        {
          // this is a custom property or custom configuration column
          String propName = colInfo.getPropertyName();
          // A missing property value becomes an empty string, so the cell and the string
          // comparator always find a value.
          String value = (String) propsAndMetrics.get(propName);
          if (value == null) value = "";
          row.put(PROP_COLUMN+colInfo.getMemberTgtType()+ propName, value);
        }
        else if (colInfo.getColumnType() == 3 &&
                 "policyviolation".equals(colInfo.getPropertyName()))
        {

          //  this is the Policy Violations column
          row.put("policyInformationCountName",String.valueOf(policyInformation));
          String shortDesc = MessageFormat.format(srb.getString("POLICY_INFORMATION_SHORT_DESC"),
                               new Object[] {String.valueOf(policyInformation)});
          row.put("policyInformationShortDesc",shortDesc);
          row.put("policyWarningCountName",String.valueOf(policyWarning));
          shortDesc = MessageFormat.format(srb.getString("POLICY_WARNING_SHORT_DESC"),
                               new Object[] {String.valueOf(policyWarning)});

          row.put("policyWarningShortDesc",shortDesc);
          row.put("policyCriticalCountName",String.valueOf(policyCritical));
          shortDesc = MessageFormat.format(srb.getString("POLICY_CRITICAL_SHORT_DESC"),
                               new Object[] {String.valueOf(policyCritical)});
          row.put("policyCriticalShortDesc",shortDesc);
          // A destination is set only for a count above zero, so a zero count renders as a link
          // without a target.
          if (policyInformation > 0)
          {
            row.put("policyInformationDest", PolicyJspUtil.getPolicyViolUrl(request,context,
                                                        targetName, targetType, "information"));
          }

          if (policyWarning > 0)
          {
            row.put("policyWarningDest", PolicyJspUtil.getPolicyViolUrl(request,context,
                                                        targetName, targetType, "warning"));
          }

          if (policyCritical > 0)
          {
            row.put("policyCriticalDest", PolicyJspUtil.getPolicyViolUrl(request,context,
                                                        targetName, targetType, "critical"));
          }

        }
        else if (colInfo.getColumnType() == 3 &&
                 "policycompliance".equals(colInfo.getPropertyName()))
        {
          // A score of zero or less is shown blank.
          row.put("policyComplianceScore",complianceScore > 0 ? String.valueOf(complianceScore) : "");
        }

        // alert and metric data are shown only for these target statuses
        if (currentStatus == 1
             || currentStatus == -1)
        {
          // The alert counts are always written as text; a destination is added only for a
          // non-zero count, using the alert page filtered by that severity.
          if (colInfo.getColumnType() == 3 &&
              "alerts".equals(colInfo.getPropertyName()))
          {
            //  this is the Alerts column
            row.put("warningCountName",warning+"");
            String shortDesc = MessageFormat.format(srb.getString("WARNING_ALERTS_SHORT_DESC"),
                               new Object[] {warning+""});
            row.put("warningShortDesc", shortDesc);
            row.put("criticalCountName",critical+"");
            shortDesc = MessageFormat.format(srb.getString("CRITICAL_ALERTS_SHORT_DESC"),
                                 new Object[] {critical+""});
            row.put("criticalShortDesc", shortDesc);
            String consoleServletPath = EMServletUtil.getConsoleServletPath(context)+"/";
            if (warning > 0)
            {
              // warning destination should go to alerts page with warning status selected
              String warningDest = getAlertDestination(request,
                                         consoleServletPath+"monitoring/statusCurrent",targetName, targetType, "warning");
              row.put("statusWarningDest", warningDest);
            }

            if (critical > 0)
            {
              // critical destination should go to alerts page with critical status selected
              String criticalDest = getAlertDestination(request,
                                             consoleServletPath+"monitoring/statusCurrent",targetName, targetType, "critical");
              row.put("statusCriticalDest", criticalDest);
            }

          }
          else
          if (colInfo.getColumnType() == 0 &&
              targetType.equals(colInfo.getMemberTgtType()))
          {
            String metricGuid = colInfo.getMetricGuid();
            String value = (String) propsAndMetrics.get(metricGuid);
            if (value != null)
            {
              row.put(metricGuid+"currentValue", value);

              // The metric link opens the metric details page for this metric and column with the
              // byDay period, and it is stored only when a URL is returned.
              Map urlMap = new HashMap();
              urlMap.put("target", targetName);
              urlMap.put("type",   targetType);
              urlMap.put("metric", colInfo.getMetricName());
              urlMap.put("metricColumn", colInfo.getMetricColumn());
              urlMap.put("timePeriod", "byDay");

              URLGenerator metricPageURLG = im.getPageURLGenerator(context, request,
                                            "METRIC_DETAILS", urlMap);
              String metricDest = metricPageURLG.getURL(context, request, urlMap);
              if (metricDest != null)
              {
                row.put(metricGuid+"currentUrl",
                  metricPageURLG.getURL(context, request, urlMap));
              }

              // The short description formats CHART_TITLE with the member's type label, the
              // localized column label and the value; the label lookup here uses the metric column
              // NLS id.
              String shortName = colInfo.getPropertyDisplayName();
              if (shortName == null) shortName = colInfo.getMetricColumnLabel();
              if (shortName == null) shortName = colInfo.getMetricColumn();
              String colHeader = oracle.sysman.emSDK.util.mtrx.TargetMetricUtil.getLocalizedLabel(request,
                           colInfo.getMemberTgtType(),
                           shortName,
                           colInfo.getMetricColumnNlsId());

              row.put(metricGuid+UIConstants.SHORT_DESC_ATTR,
                         MessageFormat.format(grb.getString("CHART_TITLE"),
                                       new Object[] {typeDisplayName, colHeader, value}));
            }
            Integer severity = (Integer) propsAndMetrics.get(SEV_PREFIX+metricGuid);
            // A missing or zero severity code adds no icon and no severity text.
            if (severity != null && severity.intValue() != 0)
            {
                row.put(metricGuid + "severity", oracle.sysman.emSDK.util.mtrx.MetricUtil.getSeverityIconDest(request,severity));
             row.put(metricGuid + "severityDesc", oracle.sysman.emSDK.util.mtrx.MetricUtil.getSeverityLabel(request, severity.intValue()));
            }
          }
        }
      } // for colsSize
    } // getDisplayData

    /**
     * Builds the minimal row used for sorting: targetName always, plus the fields of the single
     * COLUMNS entry at sortColumnIndex. For alert, policy and metric columns those fields are
     * added only when currentStatus is 1 or -1, so other members sort with them absent. Unlike
     * getDisplayData, it adds no URLs.
     */
    public DictionaryData getSortData(final HttpServletRequest request,
                                      ArrayList columnList,
                                      final int sortColumnIndex)
    {
      ServletContext context = request.getSession().getServletContext();
      ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);
      ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
      ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

      DictionaryData row = new DictionaryData();
      row.put("targetName", targetName);

      // sortColumnIndex is a COLUMNS position, as produced by getSortDataIndex, so it must lie
      // within columnList.
      GroupColumnInfo colInfo = (GroupColumnInfo) columnList.get(sortColumnIndex);

      if (colInfo.getColumnType() == 3 &&
                 "status".equals(colInfo.getPropertyName()))
        {
          row.put("currentStatusCode", currentStatus+"");
          //  this is the Target Status column
          if (currentStatus == -1)
          {
            row.put("currentStatusSrc", "n/a");
            row.put("hasAvailability", "false");
          }
          else
          {
            row.put("currentStatusSrc", oracle.sysman.emSDK.util.mtrx.MetricUtil.getAvailClickableShortIconDest(request,currentStatus));
            row.put("hasAvailability", "true");
            row.put("availShortDesc", oracle.sysman.emSDK.util.mtrx.MetricUtil.getAvailabilityLabel(request,currentStatus));
          }
        }
        else
        if (colInfo.getColumnType() == 3 &&
            "typeName".equals(colInfo.getPropertyName()))
        {
          //  this is the Target Type column
          String localizedDisplayType = oracle.sysman.emSDK.util.mtrx.TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
          if (localizedDisplayType == null) localizedDisplayType = typeDisplayName;
          // As in getDisplayData, the localized label replaces typeDisplayName for this member.
          typeDisplayName = localizedDisplayType;
          row.put("typeName", typeDisplayName);

        }
        else
        if (colInfo.getColumnType() == 1 || colInfo.getColumnType() == 2)
        {
          // this is a custom property or custom configuration column
          String propName = colInfo.getPropertyName();
          String value = (String) propsAndMetrics.get(propName);
          if (value == null) value = "";
          row.put(PROP_COLUMN+colInfo.getMemberTgtType()+ propName, value);
        }
      if (currentStatus == 1
             || currentStatus == -1)
      {
        if (colInfo.getColumnType() == 3 &&
              "alerts".equals(colInfo.getPropertyName()))
        {
            //  this is the Alerts column
            row.put("warningCountName",warning+"");
            String shortDesc = MessageFormat.format(srb.getString("WARNING_ALERTS_SHORT_DESC"),
                               new Object[] {warning+""});
            row.put("warningShortDesc", shortDesc);
            row.put("criticalCountName",critical+"");
            shortDesc = MessageFormat.format(srb.getString("CRITICAL_ALERTS_SHORT_DESC"),
                                 new Object[] {critical+""});
            row.put("criticalShortDesc", shortDesc);


            String consoleServletPath = EMServletUtil.getConsoleServletPath(context)+"/";

          }
          else if (colInfo.getColumnType() == 3 &&
                 "policyviolation".equals(colInfo.getPropertyName()))
        {

          //  this is the Policy Violations column
          row.put("policyInformationCountName",String.valueOf(policyInformation));
          String shortDesc = MessageFormat.format(srb.getString("POLICY_INFORMATION_SHORT_DESC"),
                               new Object[] {String.valueOf(policyInformation)});
          row.put("policyInformationShortDesc",shortDesc);
          row.put("policyWarningCountName",String.valueOf(policyWarning));
          shortDesc = MessageFormat.format(srb.getString("POLICY_WARNING_SHORT_DESC"),
                               new Object[] {String.valueOf(policyWarning)});

          row.put("policyWarningShortDesc",shortDesc);
          row.put("policyCriticalCountName",String.valueOf(policyCritical));
          shortDesc = MessageFormat.format(srb.getString("POLICY_CRITICAL_SHORT_DESC"),
                               new Object[] {String.valueOf(policyCritical)});
          row.put("policyCriticalShortDesc",shortDesc);
        }
        else if (colInfo.getColumnType() == 3 &&
                 "policycompliance".equals(colInfo.getPropertyName()))
        {
          row.put("policyComplianceScore",complianceScore > 0 ? String.valueOf(complianceScore) : "");
        }
        else
        if (colInfo.getColumnType() == 0 &&
              targetType.equals(colInfo.getMemberTgtType()))
        {
          // The value is added only when present, while the severity is checked separately, so a
          // member can sort with a severity but no value.
          String metricGuid = colInfo.getMetricGuid();
          String value = (String) propsAndMetrics.get(metricGuid);
          if (value != null)
          {
              row.put(metricGuid+"currentValue", value);
           }

          Integer severity = (Integer) propsAndMetrics.get(SEV_PREFIX+metricGuid);
          if (severity != null && severity.intValue() != 0)
          {
            row.put(metricGuid + "severity", oracle.sysman.emSDK.util.mtrx.MetricUtil.getSeverityIconDest(request,severity));
            row.put(metricGuid + "severityDesc", oracle.sysman.emSDK.util.mtrx.MetricUtil.getSeverityLabel(request, severity.intValue()));
          }
      }
      }
      return row;
    }
  }

  /**
   * Returns five fixed headers with localized labels: name, type, status, alerts and policy
   * violations. They use the same names and order as the default COLUMNS entries built in
   * generateMembersTable, so getSortDataIndex maps each header to the entry at the same position.
   */
  private ArrayList generateDefaultColumnHeaders(final HttpServletRequest request,
                                                 final GroupMembersBean grpMembersBean)
  {
    ArrayList columnInfo = new ArrayList();

    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    columnInfo.add(new ColumnInfo("targetName",
                                  mntrRB.getString("NAME"),
                                  new TargetNameComparator(),true));
    // add the type column
    columnInfo.add(new ColumnInfo("typeName",
                                  mntrRB.getString("TYPE"),
                                  new TargetTypeComparator(),true));
    // add status column
    columnInfo.add(new ColumnInfo(AVAIL_COLUMN,
                                  mntrRB.getString("STATUS"),
                                  new AvailabilityComparator(),false));
    // add the alert column
    columnInfo.add(new ColumnInfo(ALERTS_COLUMN,
                                  mntrRB.getString("ALERTS"),
                                  new AlertComparator(),true));

    columnInfo.add(new ColumnInfo(POLICY_VIOL_COLUMN,
                                  mntrRB.getString("POLICY_VIOLATIONS"),
                                  new PolicyViolationComparator(),false));

    return columnInfo;
  }

  } // EOF GroupMembersHandler
