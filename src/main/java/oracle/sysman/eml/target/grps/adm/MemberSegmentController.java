/*
 * Prepares and updates the membership section of the group create and edit pages, working on the
 * GroupAdminObject and GroupViewBean that GroupAdminUtil finds for the request. prepareData sorts
 * that object's member list in place, cuts one page of rows out of it and fills the attributes
 * that membershipSegment.jsp reads. handleEvent sends each request "event" to one handler; the
 * sort and goto handlers only store strings in the view bean, which the next prepareData parses.
 * Adding members asks the em_groups_ui package for default charts and columns. Removing members
 * prunes charts, asks the database which member types are gone and renumbers display order. Both
 * refresh the time zone choices cached in the view bean.
 */
package oracle.sysman.eml.target.grps.adm;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.table.MultipleSelectionBean;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.i18n.util.OraDisplayLocaleInfo;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.tgt.Target;
import oracle.sysman.emSDK.tgt.sel.SearchParamBean;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.TimeZoneDisplay;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;
import oracle.sysman.eml.target.grps.GroupChartInfo;
import oracle.sysman.eml.target.grps.GroupColumnInfo;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class MemberSegmentController extends PageSegmentHandler
{
  private static final Category m_log           = Category.getInstance(MemberSegmentController.class);
  /**
   * Table name used to read the row selection when members are deleted; handleEvent compares the
   * same value as a literal when checking the "source" parameter.
   */
  private static final String   m_tableName     = "memberTable";
  /**
   * Keys of each row map given to the JSP: index 0 holds the member display name and index 1 its
   * localized type label.
   */
  private static final String[] columns         = { "DisplayName", "TypeDisplayName" };
  /**
   * View bean attribute holding the cached TimeZoneDisplay array. updateTimeZoneSet writes it and
   * getTimeZoneSet reads it.
   */
  private static final String   TimeZoneSetKey  = "TimeZoneSetKey";

  /**
   * Fills the segment context with the group name, mode flags, one page of member rows, the time
   * zone field, labels and customization flags, then passes control to the base handler.
   */
  @Override
  protected PageForward prepareData(PageSegmentContext pageSegmentContext)
  {
    m_log.info("Entering membership segment handler");
    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();

    pageSegmentContext.setFileName("target/groups/admin/membershipSegment.jsp");

    GroupViewBean viewBean = GroupAdminUtil.getViewBean(request);
    GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);

    ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);

    List members = grpAdmObj.getMembers();
    String grpName = grpAdmObj.getName();
    // A new group has no name yet, so an empty string is published and the JSP still gets a
    // non-null value.
    if(grpName == null)
    {  
      grpName = "";
      m_log.info("New group");
    }
    pageSegmentContext.setAttribute("grpName", grpName);
    // The "creating" and "editing" flags are set as a pair and always hold opposite values.
    if (grpAdmObj.isCreating())
    {
      pageSegmentContext.setAttribute("creating", Boolean.TRUE);
      pageSegmentContext.setAttribute("editing", Boolean.FALSE);
    }
    else
    {
      pageSegmentContext.setAttribute("creating", Boolean.FALSE);
      pageSegmentContext.setAttribute("editing", Boolean.TRUE);
    }
    
    // Both values are strings that handleSort writes. A null column means no sort has been
    // requested, so the name column is sorted ascending by default.
    String sortingColumn = (String) viewBean.getAttribute("sortColumnIndex");
    String sortingDirection = (String) viewBean.getAttribute("descending");
    if(sortingColumn == null)
    {
      // The column currently sorted gets its direction; the other column gets "yes", which marks
      // it as sortable but not sorted.
      pageSegmentContext.setAttribute("nameSortable","ascending");
      pageSegmentContext.setAttribute("typeSortable","yes");
      sortingColumn = "0";
      sortingDirection = "ascending";
    }
    else if("0".equals(sortingColumn))
    {
      pageSegmentContext.setAttribute("nameSortable",sortingDirection);
      pageSegmentContext.setAttribute("typeSortable","yes");
    }
    else
    {
      // When sorting by type, each member's type display name is first set to the localized label
      // for this request, so the members carry current labels when the comparator runs.
      pageSegmentContext.setAttribute("nameSortable","yes");
      pageSegmentContext.setAttribute("typeSortable",sortingDirection);
      
    	Iterator iter = members.iterator();
    	while(iter.hasNext())
    	{
           	Target tgtMember = (Target)iter.next();
           	tgtMember.setTypeDisplayName(TargetMetricUtil.getLocalizedTargetTypeLabel(request,tgtMember.getType()));
        }
    }

    // The sort works on the group's own member list, so the paging below and the index math in
    // handleMembershipDelete both see the order that was displayed.
    doSort(grpAdmObj, Integer.parseInt(sortingColumn), "descending".equals(sortingDirection), request.getLocale());
    
    // startValue is kept 1-based in the view bean. If either value is missing or not numeric, the
    // start becomes -1, which below means "show everything". Example: startValue "26" and
    // blockSize "25" give indices 25 through 49, which are members 26 to 50.
    String startValue = (String) viewBean.getAttribute("startValue");
    String blockSize = (String) viewBean.getAttribute("blockSize");
    int intStartValue = 0;
    int intBlockSize = 25;
    try
    {
      intStartValue = Integer.parseInt(startValue) - 1;
      intBlockSize = Integer.parseInt(blockSize);
    }
    catch (NumberFormatException e)
    {
      intStartValue = -1;
    }
    // With no members, none of the row or paging attributes are set.
    if (members.size() > 0)
    {
      ArrayList listMembers = new ArrayList();
      // The stored start may now lie past the end, for example start 26 after deletions leave 20
      // members (index 25 >= 20). It is then reset to the first page of 25, and the reset is
      // written back to the view bean.
      if (intStartValue >= members.size())
      {
        intStartValue = 0;
        intBlockSize = 25;
        viewBean.setAttribute("startValue", "1");
        viewBean.setAttribute("blockSize", "25");
      }
      // When the paging values could not be parsed, every member is shown in a single block
      // starting at index 0.
      if (intStartValue < 0)
      {
        intStartValue = 0;
        intBlockSize = members.size();
      }
      // Stops at the end of the block or the end of the list, whichever comes first. With 30
      // members, start 25 and block 25, only indices 25 to 29 are used.
      for (int i = intStartValue; (i < (intBlockSize + intStartValue)) && (i < members.size()); i++)
      {
        HashMap dataMap = new HashMap();
        Target tgtMember = (Target) members.get(i);
        dataMap.put(columns[0], tgtMember.getDisplayName());
        String typeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request,tgtMember.getType());
        // If there is no localized label for the type, the raw type name is shown instead.
        if(typeDisplayName == null)
          typeDisplayName = tgtMember.getType();
        dataMap.put(columns[1], typeDisplayName);
        listMembers.add(dataMap);
      }
      pageSegmentContext.setAttribute("members", listMembers);
      pageSegmentContext.setAttribute("maxValue", new Integer(members.size()));
      // The start is turned back into a 1-based value. The block size given to the page is fixed
      // at 25, whatever size was used to cut the rows.
      pageSegmentContext.setAttribute("startValue", new Integer(intStartValue + 1));
      pageSegmentContext.setAttribute("blockSize", new Integer(25));
    }

    OraDisplayLocaleInfo localeInfo = OraDisplayLocaleInfo.getInstance(request.getLocale());
    // While the group is being created, the time zone is a choice list. Each option is a map with
    // "text", "value" and an optional "selected" key.
    if (grpAdmObj.isCreating())
    {
      TimeZoneDisplay[] timeZones = getTimeZoneSet(request, members);
      ArrayList listOptions = new ArrayList();
      // If the group has no time zone yet, a blank first option is added and marked selected.
      if (grpAdmObj.getTimezone() == null)
      {
        HashMap option = new HashMap();
        option.put("text", "");
        option.put("value", "");
        option.put("selected", Boolean.TRUE);
        listOptions.add(option);
      }
      for (int i = 0; i < timeZones.length; i++)
      {
        HashMap option = new HashMap();
        option.put("text", (timeZones[i].getDisplayName()));
        option.put("value", timeZones[i].getTZRegion());
        // The match ignores case. With a null group time zone, equalsIgnoreCase returns false, so
        // only the blank option is marked.
        if ((timeZones[i].getTZRegion()).equalsIgnoreCase(grpAdmObj.getTimezone()))
          option.put("selected", Boolean.TRUE);
        listOptions.add(option);
      }
      pageSegmentContext.setAttribute("timezone", listOptions);
    }
    else
    {
      // While editing, the time zone is shown as plain text: the localized display name, or a "not
      // set" message from the bundle.
      if (grpAdmObj.getTimezone() == null)
        pageSegmentContext.setAttribute("timezone", grb.getString("TIMEZONE_NOT_SET"));
      else
        pageSegmentContext.setAttribute("timezone", localeInfo.getDisplayTimeZone(grpAdmObj.getTimezone()));
    }

  
    // The member type row is filled only when creating a redundancy group whose member type is
    // already fixed.
    if (grpAdmObj.isCreating() && grpAdmObj.isRedundancyGroup())
    {
      String mbrType = GroupAdminUtil.getGrpAdmObj(request).getMemberTargetType();
      if (mbrType != null) {
        String mbrTypeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request, mbrType);
        mbrTypeDisplayName = mbrTypeDisplayName == null ? mbrType : mbrTypeDisplayName;
        pageSegmentContext.setAttribute("memberType", mbrTypeDisplayName);
        pageSegmentContext.setAttribute("renderMemberType", Boolean.TRUE);        
      }
    }
    else
    {
      pageSegmentContext.setAttribute("renderMemberType", Boolean.FALSE);
    }
    
    // System groups label their children as components; other groups label them as members.
    if (grpAdmObj.isSystem())
    {
    	pageSegmentContext.setAttribute("childrenType", grb.getString("GROUP_ADMIN_COMPONENT"));
    }
    else
    {
    	pageSegmentContext.setAttribute("childrenType", grb.getString("GROUP_ADMIN_MEMBERSHIP"));
    }
      
    // customization preferences: each entry is an attribute name and a boolean flag
    ArrayList customznData = (ArrayList) grpAdmObj.getCustomizationPrefs().get("GROUPS_SYSTEM_HOME_PAGE.EDIT_MEMBERS");
    if (customznData != null)
    {
  	  for (int i = 0; i < customznData.size(); i++)
      {
  		  Object[] arr = (Object[]) customznData.get(i);
  		  // new Boolean(String) is true only for "true" in any letter case; any other text, or
  		  // null, gives false.
  		  pageSegmentContext.setAttribute((String) arr[0], new Boolean((String) arr[1]));
      }
    }
    m_log.info("Leaving membership segment handler");
    return super.prepareData(pageSegmentContext);
  }

  /**
   * Each event name is checked on its own. Sort and goto apply only when the source is the member
   * table. Handlers that return null, and unknown events, fall through to the base class.
   */
  @Override
  protected PageForward handleEvent(PageSegmentContext pageSegmentContext)
  {
    PageForward pageForward = null;
    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
    String eventName = request.getParameter("event");
    if ("initializeTargetSelection".equals(eventName))
      pageForward = handleInitializeTargetSelection(request);
    if ("processSelectedTargets".equals(eventName))
      pageForward = handleProcessSelectedTargets(request);
    if ("webtesterTargetSelection".equals(eventName))
      pageForward = handleWebtesterTargetSelection(request);
    if ("delete".equals(eventName))
      pageForward = handleMembershipDelete(request);
    if("sort".equals(eventName) && "memberTable".equals(request.getParameter("source")))
    {
      m_log.info("The event handling for Sort :  In");
      pageForward = handleSort(pageSegmentContext);
    }
    if("goto".equals(eventName) && "memberTable".equals(request.getParameter("source")))
    {
      m_log.info("The event handling for Goto :  In");
      pageForward = handleGoto(pageSegmentContext);
    }
    if (pageForward == null)
      return super.handleEvent(pageSegmentContext);
    else
      return pageForward;
  }

  /**
   * Builds a multi-select target selector that searches as soon as it loads. Its return URL points
   * back to this membership page and carries the "type" and "target" parameters. The forward goes
   * to the selector's URL.
   */
  private PageForward handleInitializeTargetSelection(HttpServletRequest request)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("CallingPageHandler: InitializeTargetSelection: In");
    ServletContext context = (ServletContext) request.getSession().getServletContext();
    TargetSelectionUIBean targetSelectionUIData = new TargetSelectionUIBean();
    targetSelectionUIData.setAllowOnlySingleSelection(false);
    targetSelectionUIData.setSearchOnLoad(true);
    String mbrType = GroupAdminUtil.getGrpAdmObj(request).getMemberTargetType();
    // When the group has a fixed member type, the selector offers only that type and hides the
    // "all types" choice.
    if (mbrType != null)
    {
      String[] types = new String[1];
      types[0] = mbrType;
      SearchParamBean searchParamBean = new SearchParamBean();
      searchParamBean.setTargetType(mbrType);
      targetSelectionUIData.setTargetTypes(types);
      targetSelectionUIData.setShowAllTargetType(false);
      targetSelectionUIData.setSearchParamBean(searchParamBean);
    }
    HashMap params = new HashMap();
    String type = request.getParameter("type");
    // A missing "type" parameter is logged, but the URL is still built without it.
    if (type != null)
      params.put("type", type);
    else
      m_log.error("Type paramater lost in target selector");
    String target = request.getParameter("target");
    if (target != null)
      params.put("target", target);
    targetSelectionUIData.setReturnURL(URLUtil.getURL(EMServletUtil.getConsoleServletPath(context) + "/" + "target/groups/admin/membership", params));
    String strTargetSelectionURL = TargetSelectionUtil.getTargetSelectionURL(request, targetSelectionUIData);
    // The selector URL is also stored as a request attribute, besides being the forward target.
    request.setAttribute("targetselectionURL", strTargetSelectionURL);
    if (m_log.isDebugEnabled())
      m_log.debug("CallingPageHandler: InitializeTargetSelection: Out");
    return new PageForward(strTargetSelectionURL, true);
  }

  /**
   * Lets TargetSelectionUtil turn the webtester request into a selector bean, then builds the
   * calling-page URL from it and this membership page's URL.
   */
  private PageForward handleWebtesterTargetSelection(HttpServletRequest request)
  {
    TargetSelectionUIBean targetSelectionUiBean = TargetSelectionUtil.processWebtesterRequest(request);
    HashMap params = new HashMap();
    String type = request.getParameter("type");
    if (type != null)
      params.put("type", type);
    else
      m_log.error("Type paramater lost in target selector");
    String target = request.getParameter("target");
    if (target != null)
      params.put("target", target);
    String url = URLUtil.getURL(EMServletUtil.getConsoleServletPath(request.getSession().getServletContext()) + "/" + "target/groups/admin/membership", params);
    String newURL = TargetSelectionUtil.getCallingPageURL(targetSelectionUiBean, request, url);
    return new PageForward(newURL, true);
  }

  /**
   * Merges the targets picked in the selector into the group's members, sets up default charts and
   * columns for new types, and refreshes the time zone cache. It returns null, so the base handler
   * completes the request.
   */
  private PageForward handleProcessSelectedTargets(HttpServletRequest request)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("CallingPageHandler: SelectedTarget: In");
    TargetSelectionUIBean targetSelectionUIData = TargetSelectionUtil.getTargetSelectionUIBean(request);
    GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);
    // If there is no selector bean, the group is left unchanged.
    if (targetSelectionUIData != null)
    {
      ArrayList selectedTargets = targetSelectionUIData.getSelectedTargets();
      List members = grpAdmObj.getMembers();
      // The type map is taken before any target is added. A type counts as new only if no member
      // had it before this selection, so two picked targets of the same new type both go into
      // newTargets.
      HashMap currentTypes = getCurrentTypeList(grpAdmObj);
      ArrayList newTargets = new ArrayList();
      int selSize = selectedTargets.size();
      // A group with no time zone takes the time zone of the first selected target.
      if (grpAdmObj.getTimezone() == null && selSize > 0)
         grpAdmObj.setTimezone(((SelectedTarget) (selectedTargets.get(0))).getTimeZone());
      for (int i = 0; i < selSize; i++)
      {
        SelectedTarget selectedTarget = (SelectedTarget) selectedTargets.get(i);
        Target newTarget = new Target();
        newTarget.setName(selectedTarget.getTargetName());
        newTarget.setType(selectedTarget.getTargetType());
        newTarget.setGuid(selectedTarget.getTargetGUID());
        newTarget.setTimezone(selectedTarget.getTimeZone());
        newTarget.setDisplayName(selectedTarget.getTargetName());
        newTarget.setTypeDisplayName(selectedTarget.getTypeDisplayName());
        // Targets already present, as judged by Target.equals through indexOf, are skipped
        // completely.
        if (members.indexOf(newTarget) < 0)
        {
          // Every new target joins the members. Only targets whose type is new to the group, or
          // that are groups themselves, are sent to the default chart query.
          if (currentTypes.get(newTarget.getType()) == null || TargetUtil.isGroup(request, newTarget.getType()))
          {
            newTargets.add(newTarget);
          }
          members.add(newTarget);
        }
      }
      if (newTargets.size() > 0)
      {
        // getDefaultCharts also appends any missing default columns to the group as a side effect.
        ArrayList chartsList = getDefaultCharts(request, grpAdmObj.getTargetType(), newTargets);
        for (int i=0; i< chartsList.size(); i++)
        {
          GroupChartInfo newChart = (GroupChartInfo) chartsList.get(i);
          // Charts that already exist are not added again; each new chart gets the next display
          // order.
          if (!chartExists(newChart, grpAdmObj.getCharts()))
            appendToChartsList(grpAdmObj, newChart);
        }          
      }
      // The member set changed, so the cached time zone choices are rebuilt.
      updateTimeZoneSet(request, members);
    }
    if (m_log.isDebugEnabled())
      m_log.debug("CallingPageHandler: SelectedTarget: Out");
    return null;
  }

  /**
   * Removes the rows selected on the current page, cleans up the charts that refer to them, drops
   * charts and columns of types that no longer have members, then renumbers and refreshes the time
   * zones.
   */
  private PageForward handleMembershipDelete(HttpServletRequest request)
  {
    GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);
    GroupViewBean viewBean = GroupAdminUtil.getViewBean(request);


    List members = grpAdmObj.getMembers();
    ServletRequestDataSet serReqData = new ServletRequestDataSet(request, m_tableName);
    // Selected indices are 0-based within the displayed page. Adding the 1-based page start and
    // then subtracting 1 gives the absolute index. Example: on the page starting at 26, row 0 maps
    // to 26, which is members.get(25).
    int[] selIndex = MultipleSelectionBean.getSelectedIndices(serReqData);

    // One name/type row per selection. Rows for indices that fail the range check stay null.
    Object[][] removedTargets = new String[selIndex.length][2];
    
    // Sorting ascending and then walking from the end removes higher indices first, so earlier
    // removals never shift rows still waiting. Example: for rows 3 and 5, row 5 goes first.
    Arrays.sort(selIndex);
    String startValue = (String) viewBean.getAttribute("startValue");
    int intStartValue = 0;
    try
    {
      intStartValue = Integer.parseInt(startValue);
    }
    catch (NumberFormatException e)
    {
      // A missing or non-numeric start falls back to 1, the first page.
      intStartValue = 1;
    }
    for (int i = selIndex.length - 1, count = 0; i >= 0; i--, count++)
    {
      selIndex[i] = selIndex[i] + intStartValue;
      if (selIndex[i] >= 0 && selIndex[i] <= members.size())
      {
      	Target tgt = (Target)members.get(selIndex[i] - 1);
      	String tgtType = tgt.getType();
      	String tgtName = tgt.getName();
        removedTargets[count][0] = tgtName;
        removedTargets[count][1] = tgtType;
        // drop the deleted member from the charts
        updateChartsListForMemberTargetDeletion(grpAdmObj, tgtName, tgtType);
        members.remove(selIndex[i] - 1);
      }
      else
        m_log.debug("Delete member index out of bound " + selIndex[i]);
    }
    //call PLSQL to get removed types
    List removedTypes = getRemovedType(request,removedTargets,members); 
    for(int i=0;i<removedTypes.size();i++){
      //for each removed type drop its charts and columns
    	removeChartsForType(grpAdmObj,(String)removedTypes.get(i));
      removeColumnsForType(grpAdmObj,(String)removedTypes.get(i));
    }    
    // Removals leave gaps, so charts and columns are renumbered from 0.
    regenerateDisplayOrder(grpAdmObj);
    updateTimeZoneSet(request, members);
    return null;
  }

  //This method returns the removed type list
  private List getRemovedType(HttpServletRequest request,Object[][] RemovedTargets,List NewMemberList)
  {
    // Sends both name/type arrays as SMP_EMD_NVPAIR_ARRAY values to em_groups_ui.get_removed_type
    // and reads "member_type" from the cursor it returns. On SQLException the error is logged and
    // the types collected so far, maybe none, are returned, so no charts or columns are removed
    // for the missing ones.
    ServletContext context = request.getSession().getServletContext();
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    OracleResultSet typeResult = null;
    ArrayList resultList = new ArrayList();
    // Rows are laid out like the removed-target rows: name first, then type.
    Object[][] MemberList = new Object[NewMemberList.size()][2];
    //build that into a two-d array
    for(int i=0;i<NewMemberList.size();i++){
      MemberList[i][0] = ((Target)(NewMemberList.get(i))).getName(); 
      MemberList[i][1] = ((Target)(NewMemberList.get(i))).getType(); 
    }
    try
    {
      ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName()); 
      conn = (OracleConnection)connSrv.getConnection(request);

      ArrayDescriptor nvpairDesc = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY",conn);
      stmt = (OracleCallableStatement)conn.prepareCall("begin em_groups_ui.get_removed_type(?,?,?); end;");
      stmt.clearParameters();
      stmt.setARRAY(1,new ARRAY(nvpairDesc, conn,RemovedTargets));
      stmt.setARRAY(2,new ARRAY(nvpairDesc, conn,MemberList));
      // The third parameter returns a REF CURSOR, which is read through getCursor after execute.
      stmt.registerOutParameter(3,OracleTypes.CURSOR);
      stmt.execute();
      typeResult = (OracleResultSet)stmt.getCursor(3);
      while(typeResult.next()){
        resultList.add((String)typeResult.getString("member_type"));
      }
    }
    catch (SQLException e)
    {
      m_log.error("groups: getRemovedType: " + e.getMessage(), e);
    }
    finally
    {
      // The connection, statement and cursor are closed on both the success and the error path.
      JDBCUtil.close(conn, stmt, typeResult);
    }
    return resultList;
  }

  /**
   * Stores the clicked column index and flips the direction: a current state of "descending" is
   * stored as "ascending", and any other state is stored as "descending". Without a "value"
   * parameter nothing changes.
   */
  private PageForward handleSort(PageSegmentContext pageSegmentContext)
  {
    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
    GroupViewBean viewBean = GroupAdminUtil.getViewBean(request);
    String value = request.getParameter("value");
    String state = request.getParameter("state");
    if(value != null)
    {
      viewBean.setAttribute("sortColumnIndex",value);
      viewBean.setAttribute("descending","descending".equals(state)? "ascending":"descending");
    }
    return null;
  }
  
  /**
   * Sorts ascending with the comparator, then reverses for descending order. Both steps change the
   * group's list in place.
   */
  private void doSort(GroupAdminObject grpAdmObj, int sortColumnIndex, boolean descending, Locale locale)
  {
    List members = grpAdmObj.getMembers();
    Collections.sort(members,new TargetComparator(sortColumnIndex, locale));
    if(descending)
    {
       Collections.reverse(members);
    }
  }
  /**
   * Stores the requested start and block size as strings, defaulting to "1" and "10". prepareData
   * parses them on the next render.
   */
  private PageForward handleGoto(PageSegmentContext pageSegmentContext)
  {
    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
    GroupViewBean viewBean = GroupAdminUtil.getViewBean(request);
    String startValue = request.getParameter("value");
    String blockSize = request.getParameter("size");
    if(startValue == null)
      startValue = "1";
    if(blockSize == null)
      blockSize = "10";
    viewBean.setAttribute("startValue",startValue);
    viewBean.setAttribute("blockSize",blockSize);
    return null;
  }

  /**
   * Builds a set of the distinct member types, using a map whose key and value are both the type.
   */
  private HashMap getCurrentTypeList(GroupAdminObject grpAdmObj)
  {
    HashMap typeList = new HashMap();
    List members = grpAdmObj.getMembers();
    Iterator iter = members.iterator();
    while (iter.hasNext())
    {
      Target tgt = (Target) iter.next();
      String tgtType = tgt.getType();
      if (typeList.get(tgtType) == null)
        typeList.put(tgtType, tgtType);
    }
    return typeList;
  }

  /**
   * True only when exactly one member has the given type; zero or several give false. The type
   * must not be null.
   */
  private boolean hasOnlyOneMemberOfType(GroupAdminObject grpAdmObj, String type)
  {
    List members = grpAdmObj.getMembers();
    int typeCount = 0;
    Iterator iter = members.iterator();
    while (iter.hasNext())
    {
      Target tgt = (Target) iter.next();
      String tgtType = tgt.getType();
      if (type.equals(tgtType))
        typeCount++;
    }
    if (typeCount == 1)
      return true;
    return false;
  }

  /**
   * Calls em_groups_ui.get_default_charts_list with the group type and the new targets. Each
   * cursor row becomes a chart that is returned, and a column that is added to the group directly
   * if it is missing.
   */
  private ArrayList getDefaultCharts(HttpServletRequest request, String compType, ArrayList targets)
  {

    ServletContext servletContext = request.getSession().getServletContext();
    ArrayList groupCharts = new ArrayList();

    GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);
    List groupColumns = grpAdmObj.getColumns();
    // New columns are numbered after the existing ones. With 4 columns present, the first added
    // column gets display order 4, the next one 5.
    int columnDisplayOrder = groupColumns.size();

    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(servletContext, ConnectionService.class.getName());
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    OracleResultSet result = null;

    long timeNow = 0;
    long timeAfterQuery = 0;
    // The timestamps are taken and logged only at debug level; otherwise they stay 0.
    if (m_log.isDebugEnabled())
    {
      timeNow = (new java.util.Date()).getTime();
      timeAfterQuery = (new java.util.Date()).getTime();
      m_log.debug("groups get charts: -before query: " + timeNow);
    }
    try
    {
      String sql = "begin em_groups_ui.get_default_charts_list(?,?,?); end;";
      conn = (OracleConnection)connSrv.getConnection(request);
      stmt = (OracleCallableStatement)conn.prepareCall(sql);

      int size = targets.size();
      String[][] memTargets = new String[size][2];
      for (int i =0; i<size; i++)
      {
        Target tgt = (Target)targets.get(i);
        memTargets[i][0] = tgt.getName();
        memTargets[i][1] = tgt.getType();
      }
      // Each target goes into the array as a name/type pair, matching the SMP_EMD_NVPAIR_ARRAY
      // layout used by getRemovedType.
      ArrayDescriptor ad = new ArrayDescriptor("SMP_EMD_NVPAIR_ARRAY", conn);
      ARRAY tgtArray = new ARRAY(ad, conn, memTargets);
      stmt.setString(1, compType);
      stmt.setARRAY(2, tgtArray);
      stmt.registerOutParameter(3, OracleTypes.CURSOR);
      stmt.execute();

      result = (OracleResultSet)stmt.getCursor(3);

      if (m_log.isDebugEnabled())
      {
        timeAfterQuery = (new java.util.Date()).getTime();
        m_log.debug("groups-charts list: -after query: " + timeAfterQuery + "-- difference=" + (timeAfterQuery - timeNow));
      }
      while (result.next())
      {
        GroupChartInfo groupChart = new GroupChartInfo();
        GroupColumnInfo groupColumn = new GroupColumnInfo();

        groupChart.setChartGuid(result.getString(1));      //chart_id
        groupChart.setChartType(result.getInt(2));         //type
        groupChart.setDisplayOrder(result.getInt(3));      //display_order
        groupChart.setNumTargets(result.getInt(4));        //num_targets
        groupChart.setMemberTgtType(result.getString(5));  //target_type

        groupColumn.setMemberTgtType(result.getString(5));  //target_type

        groupColumn.setMetricGuid(result.getString(6));    //metric_guid
        groupChart.setMetricName(result.getString(7));     //metric_name
        groupColumn.setMetricName(result.getString(7));     //metric_name
        groupChart.setMetricColumn(result.getString(8));   //metric_column
        groupColumn.setMetricColumn(result.getString(8));   //metric_column
        groupChart.setMetricColumnNlsId(result.getString(9));   //metric_column_nlsid
        groupColumn.setMetricColumnNlsId(result.getString(9));   //metric_column_nlsid
        // Only charts of type 5 read summary flags, from cursor columns 10 to 14; a value of 1
        // marks that summary as selected.
        if (groupChart.getChartType() == 5)
        {
          boolean[] summaryDefs = new boolean[5];
          for(int sumCount = 0; sumCount < 5; sumCount++)
          {
            int summarySelected = result.getInt(10+sumCount);
            summaryDefs[sumCount] = (summarySelected == 1);
          }
          groupChart.setSummaryTypes(summaryDefs);
        }
        groupChart.setMetricColumnLabel(result.getString(15));

        groupCharts.add(groupChart);

        // The column type is set before the existence check, so the comparison sees a fully filled
        // column.
        groupColumn.setColumnType(0);
        if (!columnExists(groupColumn, groupColumns))
        {
          groupColumn.setDisplayOrder(columnDisplayOrder++);
          groupColumn.setAbbreviation(GroupAdminUtil.getDefaultColumnAbbr(groupColumn,request));
          grpAdmObj.addColumn(groupColumn);
        }
      }
    }
    catch (SQLException e)
    {
      m_log.error("groups: getChartsList: " + e.getMessage());
    }
    catch (Exception e)
    {
      m_log.error("groups: getChartsList: " + e.getMessage());
    }
    finally
    {
      JDBCUtil.close(conn, stmt, result);
    }
    
    if (m_log.isDebugEnabled())
    {
      long timeAtEnd = (new java.util.Date()).getTime();
      m_log.debug("-to chart: " + timeAtEnd + "-- difference from beginning=" + (timeAtEnd - timeNow));
      m_log.debug("-to chart: " + timeAtEnd + "-- difference just to chart=" + (timeAtEnd - timeAfterQuery));
    }
    return groupCharts;
  }

  /**
   * Linear scan that uses GroupChartInfo.equals to decide whether a chart is a duplicate.
   */
  private boolean chartExists(GroupChartInfo groupChartInfo, List groupChartsList)
  {
    for (int i=0; i<groupChartsList.size(); i++)
    {
      if (groupChartInfo.equals((GroupChartInfo)groupChartsList.get(i)))
        return true;
    }
    return false;
  }

  /**
   * Linear scan that uses GroupColumnInfo.equals to decide whether a column is a duplicate.
   */
  private boolean columnExists(GroupColumnInfo groupColumnInfo, List groupColumnsList)
  {
    for (int i=0; i<groupColumnsList.size(); i++)
    {
      if (groupColumnInfo.equals((GroupColumnInfo)groupColumnsList.get(i)))
        return true;
    }
    return false;
  }

  /**
   * The display order of the new chart equals its position in the list. A null list is replaced
   * with a new one, and the list is stored back through an ArrayList cast.
   */
  private void appendToChartsList(GroupAdminObject grpAdmObj, GroupChartInfo newChart)
  {
    List curChartsList = grpAdmObj.getCharts();
    if (curChartsList == null)
      curChartsList = new ArrayList();
    newChart.setDisplayOrder(curChartsList.size());
    curChartsList.add(newChart);
    grpAdmObj.setCharts((ArrayList)curChartsList);
  }

  /**
   * Uses Iterator.remove, so charts can be deleted during the loop without a
   * ConcurrentModificationException.
   */
  private void removeChartsForType(GroupAdminObject grpAdmObj, String targetType)
  {
    List groupChartsList = grpAdmObj.getCharts();
    if (groupChartsList != null)
    {
      int listSize = groupChartsList.size();
      Iterator iter = groupChartsList.iterator();
      while (iter.hasNext())
      {
        GroupChartInfo groupChart = (GroupChartInfo) iter.next();
        if (targetType.equals(groupChart.getMemberTgtType()))
          iter.remove();
      }
    }
  }

  /**
   * Removes every column whose member type matches, using Iterator.remove for the same reason as
   * removeChartsForType.
   */
  private void removeColumnsForType(GroupAdminObject grpAdmObj, String targetType)
  {
    List groupColumnsList = grpAdmObj.getColumns();
    if (groupColumnsList != null)
    {
      int listSize = groupColumnsList.size();
      Iterator iter = groupColumnsList.iterator();
      while (iter.hasNext())
      {
        GroupColumnInfo groupColumn = (GroupColumnInfo) iter.next();
        if (targetType.equals(groupColumn.getMemberTgtType()))
          iter.remove();
      }
    }
  }

  /**
   * Only charts of type 1 keep lists of selected targets. The entry matching both name and type is
   * removed, a chart whose list becomes empty or is null is dropped, and display order is
   * renumbered.
   */
  private void updateChartsListForMemberTargetDeletion(GroupAdminObject grpAdmObj, String targetName, String targetType)
  {
    List groupChartsList = grpAdmObj.getCharts();
    if (groupChartsList != null)
    {
      Iterator iter1 = groupChartsList.iterator();
      while (iter1.hasNext())
      {
        GroupChartInfo groupChart = (GroupChartInfo) iter1.next();
        if (1 == groupChart.getChartType())
        {
          // selected targets
          List selectedTargets = groupChart.getSelectedTargetsList();
          if (selectedTargets != null && selectedTargets.size() > 0)
          {
            Iterator iter = selectedTargets.iterator();
            while(iter.hasNext())
            {
              String[] targetInfo = (String[])iter.next();
              String name = targetInfo[0];
              String type = targetInfo[1];
              if (targetType.equals(type) && targetName.equals(name))
                iter.remove();
            }
          }
          if (selectedTargets == null || selectedTargets.size() == 0)
            iter1.remove();
        }
      }
      regenerateDisplayOrder(grpAdmObj);
    }
  }

  /**
   * Sets each chart and column display order to its list position. Both lists must be non-null.
   */
  private void regenerateDisplayOrder(GroupAdminObject grpAdmObj)
  {
    List groupChartsList = grpAdmObj.getCharts();
    List groupColumnsList = grpAdmObj.getColumns();

    for (int i=0; i<groupChartsList.size(); i++)
    {
      GroupChartInfo groupChart = (GroupChartInfo)groupChartsList.get(i);
      groupChart.setDisplayOrder(i);
    }

    for (int i=0; i<groupColumnsList.size(); i++)
    {
      GroupColumnInfo groupColumn = (GroupColumnInfo) groupColumnsList.get(i);
      groupColumn.setDisplayOrder(i);
    }
  }

  /**
   * Copies the group name and time zone from the submitted form. A blank time zone field leaves
   * the stored value as it is.
   */
  @Override
  protected void updateForm(PageSegmentContext pageSegmentContext)
  {
    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
    GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);
    String tgtName = request.getParameter("tgtName");
    if (tgtName != null)
      grpAdmObj.setName(tgtName);

    String timeZone = request.getParameter("timeZone");
    if ((timeZone != null) && timeZone.trim().length() > 0)
    {
      grpAdmObj.setTimezone(timeZone);
    }
  }

  /**
   * Returns the cached time zone choices, building them first if the view bean has none yet.
   */
  private TimeZoneDisplay[] getTimeZoneSet(HttpServletRequest request, List members)
  {
    GroupViewBean viewBean = GroupAdminUtil.getViewBean(request);
    TimeZoneDisplay[] timeZones = (TimeZoneDisplay[]) viewBean.getAttribute(TimeZoneSetKey);
    if (timeZones == null)
    {
      updateTimeZoneSet(request, members);
      timeZones = (TimeZoneDisplay[]) viewBean.getAttribute(TimeZoneSetKey);
    }
    return timeZones;
  }
  /**
   * Collects the distinct time zones of the members together with the group's own time zone. If
   * there are any, only those are offered; otherwise the NLSUtil variant without IDs supplies the
   * list. The result is cached in the view bean.
   */
  private void updateTimeZoneSet(HttpServletRequest request, List members)
  {
    Iterator memberIter = members.iterator();
    HashSet timezoneSet = new HashSet();
    GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);
    GroupViewBean viewBean = GroupAdminUtil.getViewBean(request);
    
    while (memberIter.hasNext())
    {
      timezoneSet.add(((Target) memberIter.next()).getTimezone());
    }
    if ((grpAdmObj).getTimezone() != null)
    {
      timezoneSet.add((grpAdmObj).getTimezone());
    }
    
    TimeZoneDisplay[] timeZones = null;
    if (timezoneSet.size() > 0)
    {
      Object tempTimezones[] = timezoneSet.toArray();
      String timezoneIDs[] = new String[tempTimezones.length];
      for (int i = 0; i < tempTimezones.length; i++)
      {
        timezoneIDs[i] = (String) tempTimezones[i];
      }
      timeZones = NLSUtil.getTimeZonesForDisplay(request, timezoneIDs);
    }
    else
    {
      timeZones = NLSUtil.getTimeZonesForDisplay(request);
    }
    viewBean.setAttribute(TimeZoneSetKey, timeZones);
  }
}
