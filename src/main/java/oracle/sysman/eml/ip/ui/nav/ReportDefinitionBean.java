/*
 * Builds the report definition tree for the reports page from a search bean's SQL, along with the
 * page header, refresh timestamp and related links. The constructor stores request details,
 * derives URLs and the locale, finds the search bean through the "SCPNIN" request attribute, and
 * then builds the tree right away with getHGridData. getNodeValue rebuilds the tree on every call.
 * getHGridData runs the search SQL with a fixed ORDER BY and walks the sorted rows, opening a
 * category, subcategory or report node whenever that value differs from the previous row, so the
 * grouping depends on that sort order. Query failures are not thrown: they are reported through
 * the "errNode" status and an error message.
 */
package oracle.sysman.eml.ip.ui.nav;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ip.IPUtils;
import oracle.sysman.eml.ip.render.util.TimestampBean;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.eml.ip.IPMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 *  This bean renders the report definition tree in the Reports Page. The tree has
 *  a node for each Report Definition, grouped by category and sub category. The tree also contains various 
 *  icons for the user to interact with the Report Definition. 
 * 
 */
public class ReportDefinitionBean
{
  /**
   * Shared logger; getHGridData logs query failures at error level, and init logs its failures
   * only when debug is enabled.
   */
  private static Category m_log = Category.getInstance(ReportDefinitionBean.class);

  /*
    Constructor 
  */
  public ReportDefinitionBean(PageInfo pageInfo)
  {
    m_context = pageInfo.getServletContext();
    m_request = pageInfo.getServletRequest();
    m_contextPath = m_request.getContextPath();
    // The trailing slash lets the report sub-paths below be appended directly.
    m_servletPath = EMServletUtil.getServletPath(m_context, m_request) + "/";
    m_prop = pageInfo.getProperties();
    m_map = ContextUtil.getContext(m_prop);
    // Form post URL, built with the page's context properties so they travel with the post.
    m_destination = URLUtil.getURL(m_servletPath + "reports/admin", m_prop);
    m_viewURLRoot = m_servletPath + "reports/renderRequest";
    m_publishedReportsURL = m_servletPath + "reports/previousCopies";
    // Link target for the public reports page, used as the single related link.
    m_publicReportURL = EMServletUtil.getPublicServletPath(m_context) + "/" + "reports";
    m_locale = NLSUtil.getClientLocale(m_request);

    // If the request has no "SCPNIN" attribute, m_searchBean stays null and getHGridData returns a
    // root with an "errNode" status instead of querying.
    String searchBeanId =  (String)pageInfo.getServletRequest().getAttribute("SCPNIN");
    if(searchBeanId != null)
    {
      m_searchBean = (SearchBean)SearchBean.getInstance(pageInfo, true, searchBeanId);
    }
    
    // The bundle must be loaded before getHGridData runs, because the tree build reads node titles
    // and error messages from it.
    m_bundle = NLSUtil.getBundle(IPMsg.class.getName(), m_request);
    // The tree is built eagerly, so constructing the bean already runs the search query once.
    m_rootNode = getHGridData();

  }

  public String getSearchBeanID()
  {
    // Returns null when the request named no search bean.
    return (m_searchBean == null? null: m_searchBean.getId());
  }
  
  // initializes table settings, header, timestamp and related links
  public void init(ServletContext context, HttpServletRequest request)
  {
    // Table settings are fixed here; getBlockSize returns 25 only after init, and 1 before it.
    m_tableName = "ReportDefTable";
    m_blockSize = 25;
    m_value = 1;

    // These replace the context and request captured by the constructor, so later tree rebuilds
    // through getNodeValue use the ones passed to init.
    m_context = context;
    m_request = request;

    Connection conn = null;
    try
    {
      // Any failure in this block, including a missing bundle key in setHeader, is swallowed and
      // logged only at debug level, which leaves m_header null.
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
      conn = connSrv.getConnection(request);

      setHeader(m_bundle);
   }  
    catch (Throwable e)
    {
      if (m_log.isDebugEnabled())
        m_log.debug("Error initializing ReportDefinitionBean" + e.getMessage());
    }
    finally
    {
      JDBCUtil.close(conn);
    }
    // These run outside the try, so the timestamp and related links are set up even if the header
    // lookup failed.
    initTimestamp(request);
    initRelatedLinks();
   }

  private void initRelatedLinks()
  {
    m_relatedLinks = new ArrayList();
    HashMap map = new HashMap();
    // Each related link is a map with "text" and "destination" keys.
    map.put("text", m_bundle.getString("IP_PUBLIC_REPORT_PAGE_TEXT"));
    map.put("destination", m_publicReportURL);
    m_relatedLinks.add(map);
  }

  private void initTimestamp(HttpServletRequest request)
  {
    m_timestampBean = new TimestampBean(request);
    m_timestampBean.setRenderRefreshIcon(true);
    m_timestampBean.setRefreshDestination("#");
    // The click submits the Reports form with a refresh event and returns false, so the "#"
    // destination is never followed.
    m_timestampBean.setRefreshOnClick("submitForm('Reports', 1, {'event':'refresh'}); return false");

    m_timestampBean.setTime(m_timestampBean.getTime());
   }

  public TimestampBean getTimestampBean()
  {
    return m_timestampBean;
  }
  
  public String getHeader()
  {
    return m_header;
  }
  
  private void setHeader(ResourceBundle bundle)
  {
    // With a null bundle, the header stays null.
    if (bundle == null)
    {
      return;
    }
    m_header = bundle.getString("REPORTS_PAGE_TITLE");
  }

  public int getBlockSize()
  {
    return m_blockSize;
  }
  
  /*
    getTableName
    
     The getter for Master Table Name 
  */
  public String getTableName()
  {
    return m_tableName;
  }

  public String getFormSubmitted()
  {
    return m_formSubmitted;
  }

  /*
    getDestination 
    
     The getter for the form post URL 
  */
  public String getDestination()
  {
    return m_destination;
  }
  
  /*
    getSourceImage
    
     The getter for URL to the View icon 
  */
  public Object getSourceImage()
  {
    // Combines the context path with the view icon's relative path.
    return m_contextPath + '/' + "images/view_report.gif";
  }

  public DataObject getTreeData()
  {
    return m_rootNode;
  }

  public String getNodeValue()
  {
     // This getter has a side effect: it rebuilds the whole tree and reruns the query before
     // returning the status from that build.
     m_rootNode = getHGridData();
     return m_nodeValue;
  }

  /**
   * Passed as prior_copies for root, category, subcategory and no-data nodes, so createNode gives
   * them no copies count or version link.
   */
  private static final int ROOT_NODE = 0;

  private DataObject getHGridData()
  {
    // The root is created first and returned on every path, including the error paths.
    DictionaryData rootNode = createNode(null, false, m_bundle.getString("SIMPLE_REPORTS_PAGE_TITLE"), null, null, null, ROOT_NODE, null, "expanded", false, "ROOT_NODE_TYPE");

    // Without a search bean, the result is an empty root marked "errNode".
    if(m_searchBean == null)
    {
      m_nodeValue = "errNode";
      m_errMsg = MessageFormat.format(m_bundle.getString("ERR_GET_DATA_FROM_REPOS"), "No search data available!");
    
      return rootNode;
    }

    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(m_context, ConnectionService.class.getName());
    OracleConnection conn = null;
    PreparedStatement stmt = null;
    ResultSet rset = null;
    boolean noData = true;

    Locale dlfLocale = NLSUtil.getClientLocale(m_request, 1);
    String lang = dlfLocale.getLanguage();
    String country = dlfLocale.getCountry();
    String msgClass = "REPORTS";

    try
    {
 
      // Sorting by category and then sub_category keeps each group's rows contiguous; the change
      // detection in the loop relies on that. The appended clause also requires the search SQL to
      // expose these columns and to end where an ORDER BY can follow.
      String query =  m_searchBean.getSqlStatement()
                    + " ORDER BY category, sub_category, "
                    + "REPORTS_FILTER_TITLE"
                    + ", system_report DESC, "
                    + "REPORTS_FILTER_OWNER"
                    + ", report_guid" ;
      conn = (OracleConnection) connSrv.getConnection(m_request);
      stmt = conn.prepareStatement(query);
      rset = stmt.executeQuery();

      // findColumn throws if a column is missing; the catch below turns that into an "errNode"
      // status.
      int reportGuidIdx      = rset.findColumn("report_guid");
      int systemRepIdx       = rset.findColumn("system_report");
      int categoryIdx        = rset.findColumn("category");
      int subCategoryIdx     = rset.findColumn("sub_category");
      int titleIdx           = rset.findColumn("REPORTS_FILTER_TITLE"); 
      int descriptionIdx     = rset.findColumn("description");
      int ownerIdx           = rset.findColumn("REPORTS_FILTER_OWNER"); 
      int dateGenIdx         = rset.findColumn("last_published_utc"); 
      int numCopiesIdx       = rset.findColumn("prior_copies"); 
      int verGuidIdx         = rset.findColumn("ver_guid");

      DictionaryData categoryNode = null;
      DictionaryData subCategoryNode = null;
      DictionaryData titleLeafNode = null;

      DateFormat dfmt = DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.MEDIUM, m_locale);

      String prevCategory    = null;
      boolean  newCategory   = true;
      String prevSubCategory = null;
      boolean  newSubCategory = true;
      String prevReport      = null;
      boolean  newReport      = true;

      m_titleMap = new HashMap();

      // Each row is compared with the previous row's category, subcategory and report_guid to
      // decide which nodes to open.
      while (rset != null && rset.next())
      {
        noData = false;

        String  report_guid   = rset.getString(reportGuidIdx);
        // Only a value of exactly 1 marks a system report; any other value means false.
        boolean system_report = (rset.getInt(systemRepIdx) == 1);
        String  category      = rset.getString(categoryIdx);
        String  subCategory   = rset.getString(subCategoryIdx);
        String  title         = rset.getString(titleIdx);
        String  description   = rset.getString(descriptionIdx);
        String  owner         = rset.getString(ownerIdx);
        int     num_copies    = rset.getInt(numCopiesIdx);
         
        String  max_ver_id     = rset.getString(verGuidIdx);

        String dateGenStr = null;

        // The stored time is treated as UTC, shifted to the server's default time zone, and then
        // formatted with the client locale. A null time leaves dateGenStr null, so the node gets
        // no "date_generated" key.
        java.sql.Timestamp dateGenTSUTC = rset.getTimestamp(dateGenIdx);
        String omsTZ = TimeZone.getDefault().getID();
        if (dateGenTSUTC != null)
        {
          java.sql.Timestamp dateGenTS = IPUtils.adjustTimestampToTimezone(dateGenTSUTC, "UTC", omsTZ);
          java.util.Date dateGenDate = new java.util.Date(dateGenTS.getTime());
          dateGenStr = NLSUtil.getFormattedDate(m_locale, dateGenDate);
        }
        // Keyed by guid for getReportTitle; a guid seen on several rows keeps the last title read.
        m_titleMap.put(report_guid, title);

        // A null category throws here, and the catch turns the build into an "errNode" result.
        // Example rows (A,X,r1),(A,X,r2),(A,Y,r3),(B,Y,r4): A opens a category with subcategory X
        // holding r1 and r2, Y then opens under A with r3, and B opens a category with its own Y
        // node for r4.
        newCategory   = !(category.equals(prevCategory));
        // A subcategory is forced open whenever the category changes, so the same subcategory name
        // under a new category gets its own node.
        newSubCategory= !(subCategory.equals(prevSubCategory)) || newCategory;
        // Rows repeating a guid back to back produce one leaf. Repeats separated by other rows
        // produce separate leaves.
        newReport = !(report_guid.equals(prevReport));

        if(newCategory)
        {
          categoryNode = createNode(null, false, category, null, null, null, ROOT_NODE, null, "expanded", false, "CATEGORY_NODE_TYPE");
          addChildToParent(rootNode, categoryNode);
        }
        if(newSubCategory)
        {
          subCategoryNode = createNode(null, false, subCategory, null, null, null, ROOT_NODE, null, "expanded", false, "SUBCATEGORY_NODE_TYPE");
          addChildToParent(categoryNode, subCategoryNode);
        }

        if(newReport)
        {
          // Report leaves are not expandable and show the view icon. The title click restores the
          // latest copy when num_copies > 0.
          titleLeafNode = createNode(report_guid, system_report, title, description, owner, dateGenStr, num_copies, max_ver_id,
                                     "no", true, "REPORT_NODE_TYPE");
          addChildToParent(subCategoryNode, titleLeafNode);
        }

        prevCategory = category;
        prevSubCategory= subCategory;
        prevReport = report_guid;
      }

      // Set only after the whole loop finishes. If an exception is thrown midway, the catch
      // returns the root holding whatever children were already attached.
      m_nodeValue = "okNode";

      // An empty result set gives the root a single non-clickable "NO_DATA" child.
      if (noData)
      {
        DictionaryData  noDataNode = createNode(null, false, m_bundle.getString("NO_DATA"), null, null, null, ROOT_NODE,
                                     null, "no", false, "ROOT_NODE_TYPE");
        addChildToParent(rootNode, noDataNode);
      }
    }
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
      m_nodeValue = "errNode";
      m_errMsg = MessageFormat.format(m_bundle.getString("ERR_GET_DATA_FROM_REPOS"), e.toString());
      if (m_log.isDebugEnabled())
      {
        m_log.debug("e.toString() = " + e.toString());
        m_log.debug("m_errMsg     = " + m_errMsg);
      }
      return rootNode;
    }
    finally
    {
      // The statement and result set are closed whether the build succeeded or failed.
      JDBCUtil.close(stmt, rset);
      JDBCUtil.close(conn, stmt);
    }
    return rootNode;
  }

  private DictionaryData createNode(String report_guid, boolean system_report, String title, String description,
                                    String owner, String date_generated, int prior_copies, String maxVersionGuid,
                                    String expandKey, boolean allowView, String node_type)
  {
    // Every node carries "text", "node_type", "system_report", "expandable", "showViewImage" and
    // an empty "nodes" child list. The other keys appear only when their inputs are present.
    DictionaryData data = new DictionaryData();

    data.put("text", title);
    data.put("node_type", node_type);

    data.put("system_report", system_report ? Boolean.TRUE: Boolean.FALSE);

    // Only nodes with a non-empty guid get a clickable title. Group nodes get "disabled" instead.
    if(report_guid != null && report_guid.length() > 0)
    {
      // by default generate new report
      String action = "generate";
      StringBuffer titleOnClick = new StringBuffer();
      titleOnClick.append("submitForm('Reports',1,{");
      titleOnClick.append("'event':'showReport',");
      // The guid is embedded inside a single-quoted JavaScript literal in the onClick script.
      titleOnClick.append("'reportID':'"+report_guid+"',");
      // if prior copies exist, restore the latest copy
      if(prior_copies > 0)
      {
        // For example, prior_copies = 2 produces actionToDo 'restore' with versionID set to
        // maxVersionGuid; prior_copies = 0 produces actionToDo 'generate' with no versionID.
        action = "restore";
        titleOnClick.append("'versionID':'"+maxVersionGuid+"',"); // use the latest version
      }
      titleOnClick.append("'actionToDo':'"+action+"'"); // let servlet know what to do
      titleOnClick.append("});return false");
      
      // dummy url; the click is handled by titleOnClick
      data.put("titleLinkDest", "#");
      data.put("titleOnClick", titleOnClick.toString());
      data.put("reportID",report_guid);
    }  
    else // for groupby nodes
    {
      data.put("disabled", "true");
    }


    if(description != null && description.length() > 0)
    {
      data.put("description", description);
    }

    if(owner != null && owner.length() > 0)
    {
      data.put("owner", owner);
    }

    if(date_generated != null && date_generated.length() > 0)
    {
      data.put("date_generated", date_generated);
    }

    // Group nodes pass 0, so only reports with prior copies get a count and a link to the
    // previous-copies page, with reportID as its parameter.
    if (prior_copies > 0) 
    {
      Integer copies = new Integer(prior_copies);  
      data.put("prior_copies", copies.toString());
      Hashtable pageParam = new Hashtable();
      pageParam.put("reportID", report_guid);
      String versionLinkDest = URLUtil.getURL(m_publishedReportsURL, pageParam, null);
      data.put("versionLinkDest",versionLinkDest);
    }

    if(expandKey != null)
    {
      data.put("expandable", expandKey);
    }

    // Only report leaves pass allowView true.
    if(allowView)
      data.put("showViewImage", Boolean.TRUE);
    else
      data.put("showViewImage", Boolean.FALSE);
      

    // add a placeholder for storing children under this node
    data.put("nodes", new GenDataObjectList(false));

    // Children are attached afterwards through addChildToParent, using the "nodes" list created
    // here.
    return data;
  }

  private void addChildToParent(DictionaryData parentNode, DictionaryData childNode)
  {
     // The child is appended to the list that createNode stored under "nodes", so children keep
     // the row order of the sorted query.
     GenDataObjectList childList = (GenDataObjectList)parentNode.selectValue(null, "nodes");
     if(childList == null)
       childList = new GenDataObjectList(false);
     
     childList.addItem(childNode);
  }


  /**
   * Reads titles from the most recent tree build. Returns null before any rows are read or for an
   * unknown guid.
   */
  public String getReportTitle(String report_guid)
  {
    String reportTitle = null;
    if(m_titleMap != null)
      reportTitle = (String)m_titleMap.get(report_guid);
    return reportTitle;
  }

  /*
    getOracleProvidedIcon
    
    Retrieves the Image which should be rendered in the Oracle provided column of the Master Table  
  */
  public String getOracleProvidedIcon()
  {
    return m_contextPath + "/images/locked_status.gif";
  }

  public ArrayList getRelatedLinks()
  {
    return m_relatedLinks;
  }
  
  /*
    getRefreshIcon 
    
     The getter for icon url 
  */
  public String getRefreshIcon()
  {
    return m_contextPath + "/images/refresh.gif";
  }

  /*
    getTimestamp
    
     The getter for timestamp
  */ 
  public String getTimestamp()
  {
    // Formats the current time on each call, rather than a value stored by the bean.
    return NLSUtil.getFormattedDate(m_context, m_request, new java.util.Date());
  }

  /*
    getErrorMessage
    
    The getter for error message
   */
  public String getErrorMessage()
  {
    return m_errMsg;
  }

  public void setTargetGuidFilter(String guid)
  {
    m_targetGuid = guid;
  }
  
  /**
   * Any key other than "sourceImage" returns the string "100". A null select throws.
   */
  public Object selectValue( RenderingContext context, Object select)
  {
    Object retVal = null;
    if(select.equals("sourceImage"))
      return getSourceImage();
    else return "100";
  }

  /**
   * The proxy is only stored and returned here; nothing in this class reads it.
   */
  public void setProxy(HGridDataProxy proxy)
  {
    m_HGridProxy = proxy;
  }

  public HGridDataProxy getProxy()
  {
    return m_HGridProxy;
  }

  // instance variables 
  private int    m_hGridIndex = 0;
  /**
   * Must be set before the first tree build, because getHGridData reads labels from it.
   */
  private ResourceBundle m_bundle      = null;
  private ServletContext m_context     = null;
  private HttpServletRequest m_request = null;
  private String m_destination         = null;
  private Map m_prop                   = null;
  private Map m_map                    = null;
  private String m_errMsg              = null;
  private String m_contextPath         = null;
  private String m_servletPath         = null;
  private String m_viewURLRoot         = null;
  private String m_publishedReportsURL = null;
  /**
   * Replaced on every call to getNodeValue.
   */
  private DataObject m_rootNode        = null;
  /**
   * "okNode" after a complete build, "errNode" when there is no search bean or the query failed.
   */
  private String m_nodeValue           = null;
  /**
   * Recreated on each successful query, mapping report guid to title.
   */
  private Map m_titleMap               = null;
  private String m_targetGuid          = null;
  private Locale m_locale              = null;

  private String m_header              = null;
  private int    m_blockSize           = 1;

  private int    m_value               = 1;
  private String m_tableName           = null;
  private String m_formSubmitted       = null;
  private DataObjectList m_columnHeaderFormats = null;

  private ArrayList m_relatedLinks     = null;
  private String    m_publicReportURL  = null;

  private SearchBean     m_searchBean  = null;
  private HGridDataProxy m_HGridProxy  = null;
  private TimestampBean  m_timestampBean = null;
}
