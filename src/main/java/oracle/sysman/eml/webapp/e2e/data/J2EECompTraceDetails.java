package oracle.sysman.eml.webapp.e2e.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.cabo.ui.data.tree.SimpleTreeData;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.e2e.E2ELinkFactory;

import org.apache.log4j.Category;

public class J2EECompTraceDetails extends TraceResultDetails
{
  //added for DEBUG logging
  private static final Category m_log =
    Category.getInstance("console.csm.target");

  private String header = ""; 
  GenDataObjectList callNumList;
  private ArrayList j2eeParentCompList = null;
  private HashMap params = null;
   //index of the parent j2ee component in the given component list
  private int rowIdx = 0;
  // index of a component call in the given component list based on drilldown src type
  private int j2eeCompIdx = 0;
  private String compTableDest = null;
  private String sqlAnalysisLink = "";
  private boolean supportType;

  private String detailPageUrl = null;
  private SimpleTreeData j2eeCompStackData = null;
  private ArrayList urlList = null;
  private URLDataItem urlData = null;
  private String connDataSource = null;
  private String schema = null;
  private HGridDataProxy proxy;
  private ArrayList jdbcStatements;
  private String anchor="";
  private Boolean hideShow = Boolean.FALSE;
  private boolean longCompName = false;
  private static final int LEN_THRESHOLD = 70;
  protected static final String DB_CONNECT_STRING = "ConnStr";
  private String detailsIcon = null;
  private String url = null;
  private PageInfo pageInfo = null;
  private int urlIdx = 0;
  private String txnId = null;

  public J2EECompTraceDetails(
    PageInfo pageInfo,
    HttpServletRequest request,
    String basePath,
    TraceResults inTraceResults,
    int detailType,
    int drillFrom,
    int rowIdx,
    int j2eeCompIdx,
    ArrayList inJ2eeTableEntryList,
    int urlIdx)
    {
        // The other constructor runs first, so pageInfo, detailsIcon and url are still null while
        // it runs. They only take effect once init() builds the grid, where setCompStackTableData
        // needs a non-null pageInfo to add SQL details links.
        this(request, basePath, inTraceResults, detailType, drillFrom,rowIdx,
                j2eeCompIdx, inJ2eeTableEntryList, urlIdx);
        // Get the context path from pageInfo
        String contextPath = EMServletUtil.getContextPath(pageInfo.getServletContext()) + "/";

        // The icon path is built from the servlet context path plus "/", e.g. "/em" becomes
        // "/em/images/eyeglasses.gif".
        detailsIcon = contextPath + "images/eyeglasses.gif";
        url = (String) pageInfo.getQueryParams().get("url");
        txnId = pageInfo.getServletRequest().getParameter("txnId");
        this.pageInfo = pageInfo;
    }

  public J2EECompTraceDetails(
    HttpServletRequest request,
    String basePath,
    TraceResults inTraceResults,
    int detailType,
    int drillFrom,
    int rowIdx,
    int j2eeCompIdx,
    ArrayList inJ2eeTableEntryList,
    int urlIdx)
  {
    super(
      request,
      inTraceResults,
      detailType,
      drillFrom,
      basePath,
      rowIdx,
      inJ2eeTableEntryList,
      urlIdx);
    this.rowIdx = rowIdx;
    this.urlIdx = urlIdx;
    this.j2eeCompIdx = j2eeCompIdx;
    jdbcStatements = new ArrayList();
    // The entry list must hold a row at rowIdx. A null list or one with size <= rowIdx is rejected
    // here, so getJ2EEComponent() can always index j2eeParentCompList after construction.
    if (inJ2eeTableEntryList != null
      && inJ2eeTableEntryList.size() > rowIdx)
    {
      this.j2eeParentCompList =
        (ArrayList) inJ2eeTableEntryList.get(rowIdx);
      if (inTraceResults != null)
      {
        // urlIdx must be a valid index into the trace's URL list, or get() throws here.
        this.urlList = traceResults.getURLList();
        this.urlData =
          (URLDataItem) traceResults.getURLList().get(urlIdx);
      }
      String j2eeCompName = getJ2EEComponentName();
      // Names longer than 70 characters are flagged so getJ2EETruncComponentName can shorten them.
      // For JDBC components the name is the SQL text when one is known.
      if (j2eeCompName != null
        && j2eeCompName.length() > LEN_THRESHOLD)
      {
        this.longCompName = true;
      }
    }
    else
    {
      throw new IllegalArgumentException(
        "Invalid argument : inJ2eeTableEntryList ");
    }
  }

  /*
   * Sets the analysis link for the selected component,
   * if it is a supported SQL statement.
   */
  public void setSqlAnalysisLink(PageInfo pageInfo)
  {
    J2EEComponent comp = getJ2EEComponent();
    // Only JDBC statements get an analysis link. For other components supportType keeps its
    // previous value.
    if(!(comp instanceof JDBCStatement)){
      return;
    }
    String sqlStmt = getJ2EEComponentName();
    supportType = isSupportedType(sqlStmt);
    if (supportType)
    {
      // Holds the default query parameters plus row, URL and call indexes, so the drill-down can
      // reselect the same statement.
      HashMap params = getParamsForSqlLink();
      params.put("event", "sqlDrilldown");
      sqlAnalysisLink = HomeUtil.getPageLink("webapp/e2e/trace/traceNodeStack", pageInfo, params);
    }
  }

  //If analysis link has to be shown or not
  public Boolean getShowAnalaysis()
  {
    if (supportType)
    {
      return Boolean.TRUE;
    }
    else
    {
      return Boolean.FALSE;
    }
  }

  /**
   * Returns whether the analysis is supported for the input SQL statement.
   * Only SELECT, INSERT, UPDATE and DELETE are supported.
   * @param sqlText
   * @return true/false depends on if it is of supported type of not.
   */
  private boolean isSupportedType(String sqlText)
  {
    if (sqlText == null)
    {
      return false;
    }
    else
    {
      String sql = sqlText.trim();
      int length = sql.length();
      // Anything shorter than six characters cannot start with one of the four six-letter
      // keywords, so it is rejected before parsing.
      if ( length < 6)
      {
        return false;
      }
      else
      {
        // Skip leading comment blocks, e.g. /* ... */ select t1 from f1
        while (length > 2 && sql.charAt(0) == '/' && sql.charAt(1) == '*') //quick check to see if begin with a comment 
        {
          int index = sql.indexOf("*/", 2);
          if (index == -1)
          {
            return false;
          }
          else
          {
            sql = sql.substring(index + 2);
            sql = sql.trim();
            length = sql.length();
          }
        }
      }
      StringBuffer strbuf = new StringBuffer();
      // Collects the first token up to the first whitespace. "SELECT\n* from t" yields "select",
      // but "select*from t" yields "select*from", which does not match.
      for (int i = 0; i < length; i++)
      {
        char c = sql.charAt(i);
        if (Character.isWhitespace(c))
        {
          break;
        }
        strbuf = strbuf.append(c);
      }
      // Lowercased so the keyword check ignores case.
      String lstr = strbuf.toString().toLowerCase();
      if (
             !"select".equals(lstr)
          && !"insert".equals(lstr)
          && !"update".equals(lstr)
          && !"delete".equals(lstr))
      {
        // We do not support this type currently
        return false;
      }
      else
      {
        return true;
      }
    }
  }
  public String getSqlAnalysisLink()
  {
    return sqlAnalysisLink;
  }
  private HashMap getParamsForSqlLink()
  {
    final HashMap params = getQueryParamWithDefaultValues();
    params.put("rowIndex", Integer.toString(rowIdx));
    params.put("urlIndex", Integer.toString(urlIndex));
    params.put(
      "callChoiceNum",
      Integer.toString(j2eeCompIdx));
    return params;
  }

  /* Returns the link for the jdbc SQL statement that leads
   * to the SQL details page with its cancel button.
   * This function uses the messageManager class to get the message object.
   * @param pgInfo 
   * @param jdbcStmt is the jdbc statement component that the link is generated for
   * @param sqlDrillSrc is the source of the call which helps to decide the
   *           destination for cancel button.
   */
  public String getSqlLink(PageInfo pgInfo, JDBCStatement jdbcStmt, String sqlDrillSrc)
  {
    // The SQL details page receives its data through an inter-page message appended to the URL,
    // not as plain query parameters.
    final String detailsLink = HomeUtil.getPageLink("webapp/webappSqlDtls", pgInfo);
    final MessageManager mm = MessageManager.getInstance(request.getSession());
    final InterPageMessage messageIPM = new InterPageMessage();
    final HashMap map = new HashMap();
    if (jdbcStmt != null)
    {
      map.put("connString", jdbcStmt.getConnDataSource());
      map.put("schema", jdbcStmt.getConnSchema());
      String sqlStmt = traceResults.getSQLStmt(jdbcStmt.getName());
      map.put("stmt", sqlStmt);
    }
    Vector breadcrumbs = getBreadcrumbs(pgInfo);
    map.put("e2e_breadcrumbs", breadcrumbs);
    // By default the cancel button returns to the last breadcrumb. With three breadcrumbs that is
    // index 2, or index 1 when the source is "all". Fewer than two breadcrumbs in the "all" case
    // would give a negative index.
    int linkIndex = breadcrumbs.size() - 1;
    
    if ("all".equals(sqlDrillSrc))
    {
      //If it is call all then we need to take second last link
      linkIndex = breadcrumbs.size() - 2;
    }

    Link cancelLink = (Link) breadcrumbs.get(linkIndex);
    map.put("cancelUrl", cancelLink.getDestination());
    messageIPM.setBody(map);
    return mm.appendToURL(detailsLink, messageIPM);
  }

  /* This is a function that adds the page information to the breadcrumbs object
   * thus obtained which helps us to go various pages from the breadcrumb.
   */
  private Vector getBreadcrumbs(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    
    final Map properties = pageInfo.getProperties();
    
    // Expected "name" of a link is used for updating the breadcrumbs appropriately.
    final Link link = new Link();
    String linkName = pageInfo.getPath();
    link.setName(linkName);
    
    // Copy the string properties onto the link
    if (properties != null)
    {
      final Iterator iter = properties.keySet().iterator();
      while (iter.hasNext())
      {
        final String name = (String) iter.next();
        final Object value = properties.get(name);
        // Only String-valued page properties are copied onto the link; other values are skipped.
        if (value instanceof String)
        {
          link.setProperty(name, ((String)value));
        }
      }
    }
    
    Vector vect =
        E2ELinkFactory.getE2EInteractiveBreadcrumbs(
                context,
                request,
                link);      
    return vect;
    
  }  
  /**
   * Callback which allows the Object to initialize itself.
   */
  @Override
  public void init()
  {
    super.init();
    params = new HashMap();
    params.put(
      "j2eecomp",
      TraceResultDetails.getTxnPlayBackDetailType(detailType));
    params.put("rowIndex", Integer.toString(rowIdx));
    params.put("drillDownSrc", getDrillDownSrcStr());

    GenSvcUtil.prepareDefaultProperties( request, params );
    
    // The destination carries the detail type, row and drill-down source so the page can rebuild
    // this view.
    detailPageUrl = URLUtil.getURL(basePath + "webapp/e2e/trace/traceNodeStack", params);
    
    initCallNumbersList();
    populateHGridData();
    // Type 6 is the JDBC detail type, the only one with connection details.
    if (detailType == 6)
    {
      populateConnDetails();
    }
  }
  /**
   * Initialize the call list corresponding to given component list.
   *   This method is called from init().
   */
  private void initCallNumbersList()
  {
    callNumList = new GenDataObjectList(false);
    if (j2eeParentCompList == null)
    {
      return;
    }
    DictionaryData oneRow = null;
    // Formed by adding 1 to line number in Drilldown component list table
    for (int i = 0; i < j2eeParentCompList.size(); i++)
    {
      oneRow = new DictionaryData();
      // The shown text is 1-based while the submitted value is 0-based. Row i=0 shows "1" and
      // posts "0".
      oneRow.put("text", Integer.toString((i + 1)));
      oneRow.put("value", Integer.toString(i));
      callNumList.addItem(oneRow);
    }
  }
  
  @Override
  public PageInfo getPageInfo() {
    return this.pageInfo;
  }
  
  /**
   * The datamodel needed  to update the call choice list.
   */
  public DataObjectList getCallsList()
  {
    return callNumList;
  }
  /**
   * Returns the URL corresponding to the urlIndex,
   * if the drill down type is from URL component list.
   * In all other cases, it returns "All URLs"
   */
  @Override
  public String getUrlName()
  {
    // Drill-down source 10 is the URL component list. Only then is a single URL shown; otherwise
    // the "all URLs" text is returned.
    if(drillDownSrc == 10 )
    {
      return 
        ((URLDataItem) traceResults.getURLList().get(urlIndex)).getURL();
    }
    else
    {
        return WebappStr.getMessage(request, "ALL_URLS");
    }
  }
  /*
   * Returns the string that causes hide/show of URL row to happen
   */
  @Override
  public String getShowUrlName()
  {
    // Matches getUrlName: the URL row is shown only for drill-down source 10.
    if(drillDownSrc == 10 )
    {
      return "show";
    }
    else
    {
        return "hide";
    }  
  }
  
  
  /*
   * Return the text corresponding to the Text View region of the page
   */
  public String getInvocPathInstrText()
  {
    String baseInvoc = WebappStr.getMessage(request,"INVOC_PATH_BASE");
    switch( detailType )
    {
      case 6:
        return baseInvoc + 
               WebappStr.getMessage(request,"INVOC_PATH_APP_JDBC");
      case 7:
        return baseInvoc + 
               WebappStr.getMessage(request,"INVOC_PATH_APP_EJB");
      case 8:
        return baseInvoc + 
               WebappStr.getMessage(request,"INVOC_PATH_APP_SVLTJSP");
      default:
        return baseInvoc;
    }
  }

  /**
  * Sets the page header of the coressponding detailed page
  */
  @Override
  public void setPageHeader( String inHeader )
  {
    header = inHeader;
  }

  private void populateConnDetails()
  {
    if(detailType != 6)
    {
      return;
    }
    if (
      (j2eeParentCompList == null)
        || (j2eeParentCompList.size() == 0))
    {
      return;
    }
    
    JDBCStatement jdbcStmt = null;
    try
    {
      // If the selected component is not a JDBCStatement, the error is logged and both connection
      // fields stay null. The getters then return the unavailable message.
      jdbcStmt = (JDBCStatement)getJ2EEComponent();
      if(jdbcStmt == null )
      {
        return ;
      }
    }
    catch(ClassCastException e)
    {
      m_log.error("JDBCStatement object is expected!!");
      return ;
    }
    connDataSource = jdbcStmt.getConnDataSource();
    schema = jdbcStmt.getConnSchema();
  }

    /**
     * The connection data source of the selected JDBC statement.
     */
    public String getConnectionDataSource()
    {
      if (connDataSource == null)
      {
        return  WebappStr.getMessage(request,"UNAVAILABLE_MSG");
      }
      else
      {
        return connDataSource;
      }
    }
    /**
     * The connection schema of the selected JDBC statement.
     */
    public String getConnectionSchema()
    {
      // The schema is reported unavailable whenever no data source was found, even if a schema
      // value exists.
      if (connDataSource == null)
      {
        return  WebappStr.getMessage(request,"UNAVAILABLE_MSG");
      }
      else
      {
        return schema;
      }
    }
  /**
   * Returns back the component table destination url.
   * This is called when event is not happened on Calls (choice list)
   */
  @Override
  public String getComponentsTableDest()
  {
    // Built once and cached. Later changes to rowIdx or j2eeCompIdx are not reflected.
    if (compTableDest == null)
    {
      HashMap urlparams = getTraceDetailPageParams();
      String traceDetailPage =
        basePath + "webapp/e2e/trace/traceNodeStack";
      urlparams.put("rowIndex", Integer.toString(rowIdx));
      urlparams.put(
        "j2eeCompIdx",
        Integer.toString(j2eeCompIdx));

      GenSvcUtil.prepareDefaultProperties( request, urlparams );

      compTableDest = URLUtil.getURL(traceDetailPage, urlparams);
    }
    return compTableDest;
  }
  /*
   * Method to return the corresponding detail page for
   * drilldown into the component table on this page
   */
  @Override
  public String getComponentsPageDest()
  {
    // Built once and cached, like the component table destination.
    if (compPageDest == null)
    {
      HashMap urlparams = getTraceDetailPageParams();
      String traceDetailPage =
        basePath + "webapp/e2e/trace/tracedetails";
      String j2eeCompPageType = null;
      // If the pageTyp = All URL
      if (this.drillDownSrc == 10)
      {
        urlparams.put(
          "urlIndex",
          Integer.toString(urlIndex));
        // From a URL drill-down, detail types 6, 7 and 8 map to playback types 3, 4 and 5.
        // Otherwise they map to 0, 1 and 2. Any other detail type leaves j2eecomp null.
        if (detailType == 6)
        {
          j2eeCompPageType =
            TraceResultDetails.getTxnPlayBackDetailType(3);
        }
        else if (detailType == 7)
        {
          j2eeCompPageType =
            TraceResultDetails.getTxnPlayBackDetailType(4);
        }
        else if (detailType == 8)
        {
          j2eeCompPageType =
            TraceResultDetails.getTxnPlayBackDetailType(5);
        }
      }
      // For top 10 components/SQL statements from TXN playback pages
      else
      {
        if (detailType == 6)
        {
          j2eeCompPageType =
            TraceResultDetails.getTxnPlayBackDetailType(0);
        }
        else if (detailType == 7)
        {
          j2eeCompPageType =
            TraceResultDetails.getTxnPlayBackDetailType(1);
        }
        else if (detailType == 8)
        {
          j2eeCompPageType =
            TraceResultDetails.getTxnPlayBackDetailType(2);
        }
      }

      GenSvcUtil.prepareDefaultProperties( request, urlparams );
      // Put after prepareDefaultProperties so this value is the one in the URL.
      urlparams.put("j2eecomp", j2eeCompPageType);
      compPageDest = URLUtil.getURL(traceDetailPage, urlparams);
    }
    return compPageDest;
  }

  private void populateHGridData()
  {
    if (
      (j2eeParentCompList == null)
        || (j2eeParentCompList.size() == 0))
    {
      return;
    }
    J2EEComponent j2eeComp = getJ2EEComponent();
    SimpleTreeData j2eeCompGridData = getHGridData(j2eeComp);
    j2eeCompStackData = j2eeCompGridData;
  }

  /**
   * This method builds the HGrid hierarchy using SimpleTreeData.
   */
  private SimpleTreeData getHGridData(J2EEComponent j2eeComp)
  {
    if (j2eeComp == null)
    {
      return null;
    }
    SimpleTreeData j2eeCompNode = null;
    ArrayList childList = j2eeComp.getChildNodeList();
    if (childList != null && childList.size() > 0)
    {
      // A node is marked expanded only when it has children to show.
      j2eeCompNode = createTreeNode(j2eeComp, "expanded");
    }
    else // No child
    {
      j2eeCompNode = createTreeNode(j2eeComp, "no");
    }
    // Add a flag for identifying the selected node
    putData(j2eeCompNode,"selectedCompMsg" ,WebappStr.getMessage(request,"SELECTED_COMP_MSG") );

    // Now add all children for the selected component
    addChildNodes(j2eeCompNode, j2eeComp);
    // The same node is linked to its parent node
    SimpleTreeData root = addParentNodes(j2eeCompNode, j2eeComp);
    return root;
  }
  /**
   * This method adds the direct child nodes of the component.
   */
  private void addChildNodes(SimpleTreeData j2eeCompNode, J2EEComponent j2eeComp)
  {
    if (j2eeCompNode == null || j2eeComp == null)
    {
      return ;
    }
    ArrayList childList = j2eeComp.getChildNodeList();
    if (childList == null || childList.size() == 0)
    {
      return;
    }
    for (int i = 0; i < childList.size(); i++)
    {
      J2EEComponent childComp = (J2EEComponent) childList.get(i);
      //Create a node for the child component
      SimpleTreeData treeNode = createTreeNode(childComp, "no");
      j2eeCompNode.addChild(treeNode);
    }

  }

  private SimpleTreeData createTreeNode(J2EEComponent j2eeComp,String expand)
  {
    if (j2eeComp == null)
    {
      return null;
    }
    SimpleTreeData treeNode = new SimpleTreeData();
    // Add the display text for the tree node.
    String text = "";
    if (j2eeComp.getTypeString().equals("RequestBegin"))
    {
      text = WebappStr.getMessage(request,"URL_HDR");
    }
    else
    {
      String typeStr = j2eeComp.getTypeString();
      if (typeStr == null)
      {
        text = "";
      }
      else
      {
        String newTypeStr = typeStr.toUpperCase();
        // Matching is by prefix on the upper-cased type. Types not listed here are shown as their
        // raw type string.
        if (newTypeStr.startsWith("OC4J_SERVLET"))
        {
          text = WebappStr.getMessage(request,"SERVLET_COMP_TYPE");
        }
        else if (newTypeStr.startsWith("OC4J_JSP"))
        {
          text = WebappStr.getMessage(request,"JSP_COMP_TYPE");
        }
        else if (newTypeStr.startsWith("OC4J_EJB"))
        {
          text =
            WebappStr.getMessage(request,"EJB_METHOD_COMP_TYPE");
        }
        else if (newTypeStr.startsWith("JDBC_STATEMENT"))
        {
          text = WebappStr.getMessage(request,"SQL_COMP_TYPE");
        }
        else if (newTypeStr.startsWith("JDBC_DRIVER"))
        {
          text = WebappStr.getMessage(request,"JDBC_DRIVER_COMP_TYPE");
        }
        else if (newTypeStr.startsWith("JDBC_CONNECTIONSOURCE")
          || newTypeStr.startsWith("JDBC_DATASOURCE"))
        {
          text =  WebappStr.getMessage(request,"JDBC_DATASOURCE_COMP_TYPE");
        }
        else if (newTypeStr.startsWith("JDBC_CONNECTION"))
        {
          text =  WebappStr.getMessage(request,"JDBC_CONN_COMP_TYPE");
        }
        else
        {
          text = typeStr;
        }
      }
    }
    treeNode.setText(text);
    treeNode.setExpandable( expand );
    // Set All the data that corresponds to this node
    setCompStackTableData(treeNode,j2eeComp);
    return treeNode;
  }
  /**
   * Iteratively adds the parent nodes up to the root.
   * Each parent node gets the previous node as child, plus an entry
   * summarizing its other children.
   */

  private SimpleTreeData addParentNodes(SimpleTreeData j2eeCompNode, J2EEComponent j2eeComp)
  {
    if (j2eeCompNode == null || j2eeComp == null )
    {
      return null;
    }

    // A "RequestBegin" component is treated as the root, so no parents are added above it.
    if(j2eeComp.getTypeString().equals("RequestBegin"))
    {
      return j2eeCompNode;
    }
    // build hirerachy of parent to root
    J2EEComponent parentComp = (J2EEComponent)j2eeComp.getParent();

    SimpleTreeData childNode = j2eeCompNode;
    J2EEComponent tempComp = j2eeComp;
    while(parentComp != null)
    {
      SimpleTreeData  newNode = createTreeNode(parentComp,"expanded");
      //Add the last child node so that it can be the
      // the last node for transaction tree
      newNode.addChild(childNode);
      addChildrenRepNode(newNode,parentComp,tempComp,true);
      // Walks upward one level per pass. Each new parent node first gets the node built in the
      // previous pass, then a summary row for its remaining children. The returned node is the
      // topmost ancestor.
      tempComp = parentComp;
      parentComp = (J2EEComponent)parentComp.getParent();
      childNode =  newNode;
    }

    return childNode;
  }

  private void addChildrenRepNode(SimpleTreeData parentTreeNode,J2EEComponent parentComp,J2EEComponent j2eeComp,boolean isSiblingNode)
  {

    if(parentTreeNode == null || parentComp == null )
    {
      return;
    }
    ArrayList childList = parentComp.getChildNodeList();
    // At this point of time totalTime for parent comp is known.
    long totalTime = parentComp.getTotalTime();
    // Time spent in children is the parent's total minus its own pure time. For example, total 100
    // and pure 20 give 80.
    long totalChildNodesTime = totalTime - parentComp.getPureNodeTime();
    int childCount = 0;
    if (childList != null && childList.size() > 0)
    {
      childCount = childList.size();
    }
    String nodeText = null;
    boolean isAllOtherChildNode = false;
    if(isSiblingNode)
    {
      if(j2eeComp == null)
      {
        return ;
      }
      // For the sibling summary, the time and count of the child already shown on the path are
      // removed. Continuing the example, a shown child of 30 leaves 50, and 4 children leave a
      // count of 3.
      totalChildNodesTime = totalChildNodesTime -j2eeComp.getTotalTime();
      nodeText = WebappStr.getMessage(request,"OTHER_CHILD_NODES_STR");
      isAllOtherChildNode = true;
      if(childCount > 0)
        childCount--;
    }
    else
    {
      nodeText = WebappStr.getMessage(request,"CHILD_NODES_STR");
    }

    // No summary row is added when the parent has no other children.
    if(childCount > 0)
    {

      SimpleTreeData childTreeNode = null;
      if(isAllOtherChildNode)
      {
        // The "other children" row shows not-applicable for pure time and count, because it stands
        // for several components.
        childTreeNode = createTreeNode(nodeText,"no");
        putData(childTreeNode,"pureNodeTime" ,WebappStr.getMessage(request,"NOT_APPLICABLE_STR") );
        putData(childTreeNode,"count" ,WebappStr.getMessage(request,"NOT_APPLICABLE_STR") );
      }
      else
      {
        childTreeNode = createTreeNode(nodeText,"no");
        putData(childTreeNode,"pureNodeTime" ," " );
        putData(childTreeNode,"count" ,Integer.toString(childCount) );
      }
      putData(childTreeNode,"j2eeCompName" ," ");
      putData(childTreeNode,"totalTime" ,Long.toString(totalChildNodesTime) );

      parentTreeNode.addChild(childTreeNode);
    }

  }

  private SimpleTreeData createTreeNode(String nodeText,String expand)
  {
    if(nodeText == null || expand == null)
    {
      return null;
    }
    SimpleTreeData treeNode = new SimpleTreeData();
    // Add the display text for the tree node.
    treeNode.setText(nodeText);
    treeNode.setExpandable( expand );
    return treeNode;
  }

  /**
   * It sets corresponding HGrid data for given component and its SQL statement.
   */
  private void setCompStackTableData(SimpleTreeData j2eeCompNode, J2EEComponent j2eeComp )
  {
    if(j2eeCompNode == null || j2eeComp == null)
    {
      return;
    }
    String compName = j2eeComp.getName().trim();
    if ( J2EEComponent.getType( j2eeComp.getTypeString()) == 5) // JDBC_STATEMENT
    {
      // The SQL text replaces the raw statement name when the trace holds it.
      String sqlText=traceResults.getSQLStmt(j2eeComp.getName()); 
      if(sqlText != null)
      {
        compName = sqlText;
      }
      if (isSupportedType(compName) && pageInfo != null)
      {
        putData(j2eeCompNode, "detailsDesc", detailsIcon);
        HashMap params = getParamsForSqlLink();
        params.put("url", url);
        // Use the number of jdbcStatements found so far as the jdbcStmt index.
        int numStatements = jdbcStatements.size();
        Integer componentPos = new Integer(numStatements);
        params.put("jdbcStmt", componentPos.toString());
        jdbcStatements.add(j2eeComp);
        params.put("event", "sqlDrilldown");
        String detailsLink = HomeUtil.getPageLink("webapp/e2e/trace/traceNodeStack", pageInfo, params);
        putData(j2eeCompNode, "detailsDest", detailsLink);
      }
    }

    // Set the method name
    putData(j2eeCompNode,"j2eeCompName" ,compName);
    //Set the data here
    putData(j2eeCompNode,"count" ,Integer.toString(j2eeComp.getCount()) );
    putData(j2eeCompNode,"pureNodeTime" ,Long.toString(j2eeComp.getPureNodeTime()) );
    putData(j2eeCompNode,"totalTime" ,Long.toString(j2eeComp.getTotalTime()) );

    // This is an identity comparison. Only the selected component's own node gets the strong
    // style, not another node that is merely equal.
    if(j2eeComp == getJ2EEComponent())
    {
      // Set the style class to dark black
      putData(j2eeCompNode,"styleClass" ,  "OraInstructionTextStrong");
    }
    return;
  }
        
  public JDBCStatement getJDBCStatement(int i)
  {
    if (jdbcStatements.get(i) instanceof JDBCStatement)
    {
      return (JDBCStatement)jdbcStatements.get(i);
    }
    return null;
  }
  
  public J2EEComponent getComponentFromGridPos(String gridPos)
  {
    J2EEComponent j2eeComp = getJ2EEComponent();
    // Climbs to the topmost ancestor first; the position string is resolved from there.
    while (j2eeComp.getParent() != null)
    {
      j2eeComp = (J2EEComponent)j2eeComp.getParent();
    }
    // Overall stack string is eg "0,2,1,2" indicating
    // that parentLen=4.  First element "0" corresponds to, eg, web server.
    // Second element 2 indicates third child of web server.  etc.
    StringTokenizer strtok = new StringTokenizer(gridPos,",");
    // The first token denotes the root, which is already selected above.
    if (strtok.hasMoreTokens())
    {
      strtok.nextToken();
    }
    // Each further comma-separated token is a child index at the next level down. A non-numeric
    // token returns null. An index past the end of a child list throws from ArrayList.get.
    while( strtok.hasMoreTokens()) {
      String childNumStr = strtok.nextToken();
      try
      {
        int childNum = Integer.parseInt(childNumStr);
        j2eeComp = (J2EEComponent) j2eeComp.getChildNodeList().get(childNum);
      }
      catch (NumberFormatException e)
      {
        return null;
      }
    }
    return j2eeComp;
  }


  /**
   * Checks the value for not null before putting it into HGrid Data.
   * And faulting value is not allowed.
   */
  private void putData(SimpleTreeData data, String key, Object value)
  {
    if(data == null || key == null)
      return ;
    // Null values are stored as a single space so the grid cell is never null.
    if(value == null)
    {
      data.put(key," ");
    }
    else
    {
      data.put(key,value);
    }
    if(m_log.isDebugEnabled())
    {
      m_log.debug(key + " = " + value);
    }
    return ;
  }

  /**
   * The five format entries must stay in the same order as the header entries in
   * getCompStackColumnHeaderData: name, count, total time, component time, details.
   */
  public DataObjectList getCompStackColumnFormats()
  {
    GenDataObjectList list = new GenDataObjectList(false);
    DictionaryData column = null;
    
    // Name Column
    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    column.put("cellNoWrapFormat","false");
    list.addItem(column);

    // Call Count
    column = new DictionaryData();
    column.put("columnDataFormat", "numberFormat");
    list.addItem(column);

    // Total Time
    column = new DictionaryData();
    column.put("columnDataFormat", "numberFormat");
    list.addItem(column);

    // Component Time
    column = new DictionaryData();
    column.put("columnDataFormat", "numberFormat");
    list.addItem(column);
    
    // Details column 
    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    
    list.addItem(column);
    return list;
  }

  public DataObjectList getCompStackColumnHeaderData()
  {
  
    GenDataObjectList list = new GenDataObjectList(false);
    DictionaryData column = null;
  
    // NAme Column
    column = new DictionaryData();
    String hdr = WebappStr.getMessage(request,"COMP_NAME_HDR");
    column.put("cellNoWrapFormat" , "false");
    column.put("text",hdr );
    list.addItem(column);

    // Call Count
    column = new DictionaryData();
    hdr = WebappStr.getMessage(request,"COUNT_HDR");
    column.put("text",hdr );
    list.addItem(column);

    // Total Time
    column = new DictionaryData();
    hdr = WebappStr.getMessage(request,"TOTAL_TIME_HDR");
    column.put("text",hdr );
    list.addItem(column);

    // Component Time
    column = new DictionaryData();
    hdr = WebappStr.getMessage(request,"COMPONENT_TIME_HDR");
    column.put("text",hdr );
    list.addItem(column);
    
    // Details Time
    column = new DictionaryData();
    hdr = WebappStr.getMessage(request,"DETAILS_HDR");
    column.put("text",hdr );
    list.addItem(column);
    
    return list;
  }

  /**
  * Returns the page header of the coressponding detailed page
  */
  @Override
  public String getTxnPlayBackResultsHeader()
  {
    if(header == null)
    {
      return "";
    }
    return header;
  }
  public DataObject getJ2EECompStackData()
  {
    return j2eeCompStackData;
  }

  public String getDestination()
  {
    return detailPageUrl;
  }

  public String getECID()
  {
    if ( traceResults != null )
    {
      return traceResults.getECID();
    }
    else
    {
      return "";
    }
  }
  
  public String getFormDest()
  {
    HashMap params = new HashMap();  

    GenSvcUtil.prepareDefaultProperties( request, params );

    String mainPage = basePath + "webapp/e2e/trace/traceNodeStack";  
    String formDest = URLUtil.getURL( mainPage, params );
    return formDest;
  }

  public String getAnchor()
  {
    return anchor;
  }
  
  /* The following set of methods are provided so that the jspx can access the 
     private variables*/
  
  public String getDrillDownSrc()
  {
    return getDrillDownSrcStr();
  }
  public String getRowIndex()
  {
    return Integer.toString( rowIdx );
  }
  @Override
  public  String getJ2eeCompIdx()
  {
    return Integer.toString( j2eeCompIdx );
  }
  public String getDetailType()
  {
    return TraceResultDetails.getTxnPlayBackDetailType( detailType );
  }
  public String getJ2eeCompDetailHeader()
  {
    String[] args= new String[1];
    // The header shows the call number 1-based, matching the call choice list.
    args[0]=Integer.toString(j2eeCompIdx + 1);
    return WebappStr.getMessage(request, "J2EECOMP_CALL_DETAIL_HEADER", args);
  }
  public J2EEComponent getJ2EEComponent()
  {
    return (J2EEComponent) j2eeParentCompList.get( j2eeCompIdx );
  }
  public String getJ2EEComponentName()
  {
    J2EEComponent j2eeComp = getJ2EEComponent();
    String compName = j2eeComp.getName();
    // For JDBC components the SQL text is preferred when present and non-empty. Otherwise the raw
    // component name is used.
    if (detailType == 6 ) // JDBC component
    {
      String sqlText = traceResults.getSQLStmt(compName);
      if (sqlText != null && sqlText.length() > 0)
      {
        return sqlText;
      }
    }
    return compName;
  }
  public String getJ2EETruncComponentName()
  {
    if (longCompName)
    {
      StringBuffer strbuf = new StringBuffer(getJ2EEComponentName());
      // Keeps the first 70 characters and adds "...". A 100-character name becomes 73 characters.
      strbuf.delete(LEN_THRESHOLD, strbuf.length());
      strbuf.append("...");
      return strbuf.toString();
    }
    else
    {
      return getJ2EEComponentName();
    }
  }

  public HGridDataProxy getProxy()
  {
    return proxy;
  }
  public void setProxy(HGridDataProxy newProxy)
  {
    this.proxy = newProxy;
  }
  public int getLenThreshold()
  {
    return LEN_THRESHOLD;
  }
  public boolean getLongCompName()
  {
    return longCompName;
  }

  public void setAnchor(String anchor)
  {
    this.anchor = anchor;
  }
  public void setHideShow(Boolean hideShow)
  {
    this.hideShow = hideShow;
  }
  public Boolean getHideShow()
  {
    return hideShow;
  }
  
  public String getHideShowString()
  {
    return hideShow.toString();
  }
  
  /**
   * Get the name of the component indicated by detailType.
   */
  public String getDetailComponentName()
  {
    switch( detailType )
    {
      case 6:
        return WebappStr.getMessage(request,"DETAIL_COMP_NAME_JDBC");
      case 7:
        return WebappStr.getMessage(request,"DETAIL_COMP_NAME_EJB");
      case 8:
        return WebappStr.getMessage(request,"DETAIL_COMP_NAME_SVLTJSP");
      default:
        // Unknown detail types fall back to the JDBC text.
        return WebappStr.getMessage(request,"DETAIL_COMP_NAME_JDBC");
    }
  }
  
  /**
   * Get the hide or show header name of the component indicated 
   * by detailType.
   */
  public String getHideShowHeaderName()
  {
    // Picks the hide label while the section is shown and the show label while it is hidden.
    // Unknown detail types fall back to the JDBC labels.
    if( hideShow.equals(Boolean.TRUE) )
    {
      switch( detailType )
      {
        case 6:
          return WebappStr.getMessage(request,"HIDE_COMP_NAME_JDBC");
        case 7:
          return WebappStr.getMessage(request,"HIDE_COMP_NAME_EJB");
        case 8:
          return WebappStr.getMessage(request,"HIDE_COMP_NAME_SVLTJSP");
        default:
          return WebappStr.getMessage(request,"HIDE_COMP_NAME_JDBC");
      }
    }
    else
    {
      switch( detailType )
      {
        case 6:
          return WebappStr.getMessage(request,"SHOW_COMP_NAME_JDBC");
        case 7:
          return WebappStr.getMessage(request,"SHOW_COMP_NAME_EJB");
        case 8:
          return WebappStr.getMessage(request,"SHOW_COMP_NAME_SVLTJSP");
        default:
          return WebappStr.getMessage(request,"SHOW_COMP_NAME_JDBC");
      }
    }
  }
  
  /**
   * Get the bolded explanation for the type of component indicated by
   * detailType.
   */
  public String getInvocPathBoldExpl()
  {
    switch( detailType )
    {
      case 6:
        return WebappStr.getMessage(request,"INVOC_PATH_BOLD_JDBC");
      case 7:
        return WebappStr.getMessage(request,"INVOC_PATH_BOLD_EJB");
      case 8:
        return WebappStr.getMessage(request,"INVOC_PATH_BOLD_SVLTJSP");
      default:
        return WebappStr.getMessage(request,"INVOC_PATH_BOLD_JDBC");
    }
  }
}
