package oracle.sysman.eml.ip.ui.nav;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ip.IPUtils;
import oracle.sysman.resources.eml.ip.IPMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class PublishedReportsBean
{

  /**
   * Creates a new instance of PublishedReportsBean.
   *
   * @param pageInfo the page invocation information
   */
  public PublishedReportsBean(PageInfo pageInfo) {

    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpServletResponse response = pageInfo.getServletResponse();
    HttpSession session = request.getSession();

    m_contextPath = request.getContextPath();
    m_servletPath = EMServletUtil.getServletPath(context,request)+"/";
    m_isPublic = EMServletUtil.isPublicServlet(request);

    // Public servlet requests are always treated as lightweight application mode; this must happen
    // before applicationMode is read below.
    if (m_isPublic) request.getSession().setAttribute("applicationMode", "true");
    
    m_ipMsg = NLSUtil.getBundle(IPMsg.class.getName(), request);

    // check whether app is in lightweight mode. 
    // The report rendering we link to will determine actual lightweight mode or not by itself.
    String appMode = (String)session.getAttribute("applicationMode");
    // Only the exact string "true" counts. A missing attribute means full console mode.
    m_reportApplicationMode = (appMode != null) && appMode.equals("true");

    // For public mode use a GET call for the View report link, 
    // thus making the link bookmarkable vs POST in non-public mode ...
    
    if (m_isPublic)
    {
      m_viewURLRoot = m_servletPath+"reports/render";
    }
    else 
    {
      m_viewURLRoot = m_servletPath+"reports/renderRequest";
    }
    
    m_locale = NLSUtil.getClientLocale(request, 1);

    // don't get value from query params, since we get form submissions from the same values
    m_reportID = (String)request.getAttribute("reportID");
    m_tableName = "publishedReportsTable";
    // Must run before the header is built, because the header uses m_title and m_bundle, which are
    // both set here.
    refreshData(pageInfo);
    // A blank or missing title falls back to the generic header without a name.
    if ( m_title != null && m_title.trim().length()>0 )
      m_header = MessageFormat.format(m_bundle.getString("PREVIOUS_COPIES_WITH_NAME"), new String[] { m_title });
      else m_header = m_bundle.getString("PREVIOUS_COPIES");    
   
    String currentUser = LoginUtil.getUserName(session);
    if (currentUser != null)
    {
      // Owner is only a match if the details query found an owner; with a null m_owner this is
      // false.
      m_isUserOwner = currentUser.equals(m_owner);
      m_isUserPrivileged = LoginUtil.isUserPrivileged(request);
    }
    
    // override the permissions in public mode ...
    if (m_isPublic) { 
      m_isUserOwner = false;
      m_isUserPrivileged = false;
    }
    
    // initialize global navigation and branding elements
    initGlobalButtons(context, request, response);
    initGlobalTabs(context, request);
    initProductBranding(context, request);
    initReturnNavigation();
    
    // setup the about page link - either not used or available
    Link aboutLink = LinkUtil.getAboutApplication(context, request);
    // The about link is hidden on public pages and shown otherwise.
    aboutLink.setRendered(!m_isPublic);    
  }


  /**
   * Reloads the resource bundle, the first row to show, the table of
   * stored copies and the report details.
   *
   * @param pageInfo the page invocation information
   */
  public void refreshData(PageInfo pageInfo) {

    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpServletResponse response = pageInfo.getServletResponse();    

    // Fetch the label resource bundles for the appropriate Locale
    m_bundle = NLSUtil.getBundle(IPMsg.class.getName(),request);

    // Resets to the first row before each refresh, so a missing or empty "value" parameter shows
    // page one.
    m_value = 1;
    String nextPageStartRow = (String)pageInfo.getQueryParams().get("value");
    if ( ( nextPageStartRow!=null) && (nextPageStartRow.length() > 0) )
    {
        // A non-numeric value keeps the first row, so page one is shown.
        try
        {
          setStartValue(nextPageStartRow);
        }
        catch (NumberFormatException e)
        {
          m_value = 1;
        }
    }
    Connection conn = null;
    try
    {
      // Fetch the content information
      // connect to the repository
      ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
      conn = connSrv.getConnection(request);
     
      setTableData(conn);
      
      setReportDetails(request, conn); 
    }
    catch (Throwable e)
    {
      /* exception in renewing data */
      m_log.error("Error initializing ReportDefinitionBean" + e.getMessage(), e);
    }
    finally
    {
      // Runs whatever happened above, so the connection goes back to the connection service even
      // after a failed query.
      JDBCUtil.close(conn);
    }

  } // refreshData


  private void initGlobalButtons(ServletContext context, HttpServletRequest request, HttpServletResponse response)
  {
    HttpSession session = request.getSession();
    m_globalButtons = LinkUtil.getGlobalButtons(context, request, response);
    // In lightweight mode only help and logout stay visible. After logout, the session redirects
    // to the console reports page.
    if (m_reportApplicationMode)
    {
      for (int i = 0; i < m_globalButtons.length; i++)
      {
        if (!m_globalButtons[i].getName().equals("help") && !m_globalButtons[i].getName().equals("logout"))
        {
          m_globalButtons[i].setRendered(false);
        }
      }
      
      LoginUtil.setSessionRedirectURL(session,(new StringBuilder().append(EMServletUtil.getConsoleServletPath(context)).append("/").append("reports").toString()));
    }
  }
  
  private void initGlobalTabs(ServletContext context, HttpServletRequest request)
  {
    // Lightweight mode gets no global tabs, so getGlobalTabs returns null there.
    if (!m_reportApplicationMode)
    {
      m_globalTabs = LinkUtil.getGlobalTabs(context, request);
    }
  }
  
  private void initProductBranding(ServletContext context, HttpServletRequest request)
  {
    m_productBranding = LinkUtil.getProductBranding(context, request);
    if (m_reportApplicationMode)
    {
      m_productBranding.setImage("/em/images/reportsBranding.gif");
    }
  }
  
  /**
   * The return link goes back to the simple reports page in lightweight mode and to reports/admin
   * otherwise.
   */
  private void initReturnNavigation()
  {
    m_returnNavigation = new Link();
    
    if ( m_reportApplicationMode )
    {
      m_returnNavigation.setText(MessageFormat.format(m_ipMsg.getString("RETURN_TO"), new String[] { m_ipMsg.getString("SIMPLE_REPORTS_PAGE_TITLE") }));
      m_returnNavigation.setDestination(URLUtil.getURL(m_servletPath + "reports", null, null));
    }
    else
    {
      m_returnNavigation.setText(MessageFormat.format(m_ipMsg.getString("RETURN_TO"), new String[] { m_ipMsg.getString("REPORTS_PAGE_TITLE") }));
      m_returnNavigation.setDestination(URLUtil.getURL(m_servletPath + "reports/admin", null, null));
    }
    

  }

  private void initBreadCrumbs() {

    HashMap urlParmMap = new HashMap();

    if (m_reportApplicationMode)
    {
      m_breadCrumbs = new Link[2];
      m_breadCrumbs[0] = new Link();
      m_breadCrumbs[0].setText(m_ipMsg.getString("SIMPLE_REPORTS_PAGE_TITLE"));
      m_breadCrumbs[0].setDestination(URLUtil.getURL(m_servletPath + "reports", null, null));
      
      m_breadCrumbs[1] = new Link();
      m_breadCrumbs[1].setText(m_header);    
    }

  }

  public String getHeader()
  {
    return m_header;
  }
 
  public String getReportTitle(){
    return m_title; 
  }

  public String getReportID(){
    return m_reportID;
  }
  
  public int getBlockSize()
  {
    return m_blockSize;
  }
  
  public String  getTableName()
  {
    return m_tableName;
  }

  public String getTitle(){
    return m_title;
  }

  public String getOwner(){
    return m_owner;
  }

  public String getDescription(){
    return m_description;
  }
  public String getFormSubmitted()
  {
    return m_formSubmitted;
  }

  public ArrayList getColumnHeaderData()
  {
    ArrayList list = new ArrayList();

    HashMap column = new HashMap();

    // description
    column = new HashMap();
    column.put("text", m_bundle.getString("REPORTS_HGRID_HEADER_DESCRIPTION"));
    list.add(column);

    // owner
    column = new HashMap();
    column.put("text", m_bundle.getString("REPORTS_HGRID_HEADER_OWNER"));
    list.add(column);

    // date generated
    column = new HashMap();
    column.put("text", m_bundle.getString("REPORTS_HGRID_HEADER_DATE_GEN"));
    list.add(column);
    
    // prior copies
    column = new HashMap();
    column.put("text", m_bundle.getString("REPORTS_HGRID_HEADER_PRIOR_COPIES"));
    list.add(column);
    
    return list;
  }
  
  public Object getSourceImage()
  {
    return m_contextPath+"/"+"images/view_report.gif";
  }
  
  public ArrayList getTableData()
  {
    return m_tableData;
  }
  
  public String getRefreshIcon() {
    return (m_contextPath+"/"+"images/refresh.gif");
  }
  
  public String getErrorMessage() {
    return m_errMsg;
  }  
  
  public Object selectValue(RenderingContext context, Object select)
  {
      Object retVal = null;

      // "sourceImage" gives the view icon path. Any other key gives "100". A null select throws
      // NullPointerException.
      if (select.equals("sourceImage"))
          return getSourceImage();
      else
          return "100";
  }
  
  public Link[] getBreadCrumbs()
  {
    return m_breadCrumbs;
  }
  
  public Link[] getGlobalButtons()
  {
    return m_globalButtons;
  }
  
  public Link[] getGlobalTabs()
  {
    return m_globalTabs;
  }

  public Link getProductBranding()
  {
    return m_productBranding;
  }
  
  /**
  * Flag on whether we should show the privacy notice in this context or not
  *
  * @return whether we should show the privacy notice in this context
  */
  public boolean getShowPrivacyNotice()
  {
    return m_reportApplicationMode;
  }
  
  /**
   * The delete column shows for the report owner or a privileged user, and never on public pages.
   */
  public boolean getShowDeleteColumn()
  {
    return (m_isUserPrivileged || m_isUserOwner);
  }

  public Link getReturnNavigation()
  {
    return m_returnNavigation;
  }
  
  public boolean getShowPackInfo() {
    return !m_isPublic;
  }

  public boolean getShowAboutLink() {
	  return !m_isPublic;
  }  

  private void setTableData(Connection conn) {
    
    m_tableData = new ArrayList();

    PreparedStatement stmt = null;
    ResultSet rs = null;
    String sql = null;

    // select the versions from the database.
    sql = "select distinct version_guid, " +
          " generated_date_utc " +
          " from MGMT_IP_STORED_REPORT " +
          " where report_guid = hextoraw(?) " +
          " order by generated_date_utc desc";

    try 
    {
      // prepare and run the statement
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, m_reportID);
      rs = stmt.executeQuery();

      HashMap row = null;
      String version_guid = null;
      String version_date = null;

      // skip all rows up the first one to show (value - 1)
      int readValue = 0;
      // Skips rows until the cursor sits just before row m_value; for m_value 26 it reads 25 rows.
      // Stops early once the result set runs out, leaving readValue below m_value-1.
      for ( ; readValue < (m_value-1) && rs != null && rs.next(); readValue++) {  } 

      // if there are less rows than the one to be shown first, 
      // prepare the statement once more, read from 0
      if ( readValue < (m_value-1) )
        {
          JDBCUtil.close(rs);
          // Running the query again is how the cursor goes back to the start; the first result set
          // has already been read past its end.
          rs = stmt.executeQuery();
          readValue = 0;
          m_value = 1;
        }
      
      // start reading the data
      for ( ; readValue < (m_value + m_blockSize - 1) && rs != null && rs.next(); ) 
      {
        readValue++;
        
        // create new row to and add it to the table model
        row = new HashMap();
        version_guid = rs.getString(1);
        Timestamp verTS = rs.getTimestamp(2);
        // "?" is what the row shows when generated_date_utc is null.
        version_date = "?";

        if ( verTS != null )
        {
          // FIXME remove hack: assuming DB is in UTC
          // get the current server TZ
          String omsTZ = TimeZone.getDefault().getID();
          // The stored value is taken as UTC and moved to the server's default zone before it is
          // formatted for the client locale.
          verTS = IPUtils.adjustTimestampToTimezone(verTS, "UTC", omsTZ);
          
          // now we can format the Timestamp
          Date verDate = new Date(verTS.getTime());
          version_date = NLSUtil.getFormattedDate(m_locale, verDate);
        }

        // Keeps the formatted time for each version so getCopyTime can look it up later. Entries
        // are never removed, so one instance holds every page it has read.
        m_versionTimes.put(version_guid, version_date);
        
        row.put("versionID", version_guid);
        row.put("versionDate", version_date);
        row.put("reportID", m_reportID);
        
        // compose the client-side command to delete this copy
        String deleteCmd = "submitForm('Reports',1,{'event':'delete:" + version_guid + "'});return false";

        row.put("deleteCommand", deleteCmd);

        Hashtable pageParam = new Hashtable();
        pageParam.put("reportID", m_reportID);
        pageParam.put("versionID", version_guid);
        // The view link opens the stored copy by report and version with the "restore" action.
        // m_viewURLRoot decides whether this is a GET or a POST target.
        pageParam.put("action", "restore");
        
        String viewLinkDest = URLUtil.getURL(m_viewURLRoot, pageParam, null);
        
        row.put("viewDestination", viewLinkDest);
        
        // adding the row
        m_tableData.add(row);
      }

      // count the remaining rows, to calculate the max value we can support
      for ( ; rs != null && rs.next(); readValue++) {  } 
      
      // On failure this line is not reached, so m_maxValue keeps its earlier value, which is 0 for
      // a new instance.
      m_maxValue = readValue;
      
    } // end of try
    catch (Throwable e) 
    {
      // just log the problem
      m_log.error("Error executing query to select Prior Copies for Report :" + sql + ": for report ID :" + m_reportID + ": " +e);
    } 
    finally
    {
      JDBCUtil.close(stmt, rs);
    }      
  }
    
  private void setReportDetails(HttpServletRequest request, Connection conn) {

    PreparedStatement stmt = null;
    ResultSet rs = null;

    // retrieve locale parameters needed to look up the translated title and description
    Locale dlfLocale = NLSUtil.getClientLocale(request, 1);
    String languageCode = dlfLocale.getLanguage();
    String countryCode = dlfLocale.getCountry();
    String msgClass = "REPORTS";
    
    // Title and description fall back to their nlsid when no translation exists, because the last
    // argument of get_message is the nlsid itself.
    String sql = "select distinct " +
                 "MGMT_MESSAGE.get_message(rd.title_nlsid, ?, ?, ?, rd.title_nlsid) title, " +
                 "owner, " +
                 "MGMT_MESSAGE.get_message(rd.description_nlsid, ?, ?, ?, rd.description_nlsid) description " +
                 "from MGMT_IP_REPORT_DEF rd " +
                 "where report_guid = hextoraw(?)";

    try {

      // prepare the statement
      stmt = conn.prepareStatement(sql);
      // bind the parameters
      stmt.setString(1, msgClass);
      stmt.setString(2, languageCode);
      stmt.setString(3, countryCode);
      // Parameters 4 to 6 repeat 1 to 3 because the title and description lookups each need their
      // own message class, language and country.
      stmt.setString(4, msgClass);
      stmt.setString(5, languageCode);
      stmt.setString(6, countryCode);
      stmt.setString(7, m_reportID);
      rs = stmt.executeQuery();
      
      // When more than one row matches, the last row wins. When no row matches, title, owner and
      // description stay as they were.
      while (rs.next()) {

        // retrieve the report details
        m_title = rs.getString(1);
        m_owner = rs.getString(2);
        m_description = rs.getString(3);
      }
    } // end of try
    catch (Throwable e) {
      // log the problem, the details stay unset
      m_log.error("Error executing query to select details for Report ID :" + m_reportID + ": " + e, e);
    } // end of catch
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    
    //set details link information
    setReportDetailInfo();
  }
  
  public ArrayList getDescriptionInfo()
  {
      ArrayList nvElement = new ArrayList();

      nvElement.add(m_descInfo);
      return nvElement;
  }
  
  public ArrayList getOwnerInfo()
  {
      ArrayList nvElement = new ArrayList();

      nvElement.add(m_ownerInfo);
      return nvElement;
  }

  
  public int  getMaxValue()
  {
    return m_maxValue;
  }

  
  public void setRowIndex(int rowIndex) {
    m_rowIndex = rowIndex;
    m_showAll = false;
  }
  
  // for value field [ Next ] [ Previous ], 
  // set the first row for the current table page 
  public void setIndexValue(String value) {
    
    // Null or empty leaves the current index alone; "all" shows every row starting at 1. Any other
    // non-numeric text throws NumberFormatException.
    if (value == null || value.length() == 0) 
    {
       if (m_log.isEnabledFor(Priority.WARN ))
         m_log.warn("value in table setValue is null or empty, not adjusting index");
    }
    else if ("all".equals(value))
    {
      m_rowIndex = 1;
      m_showAll = true;
    }
    else
    {
      m_rowIndex = Integer.parseInt(value);
      m_showAll = false;
    }

  }  

  public int getStartValue() {
    return m_value;
  }

  
  public void setStartValue(String value) {
    
    // Null or empty keeps the current start row. The value is not checked against range; values
    // past the end are fixed in setTableData.
    if (value == null)
      return;
    if (value.length() == 0)
      return;
    m_value = Integer.parseInt(value);
  }

  
  private  void setReportDetailInfo()
  {
      String nlsOwner = m_bundle.getString("REPORTS_HGRID_HEADER_OWNER");
      m_ownerInfo = getDetailsData(nlsOwner,m_owner, null);
      String nlsDesc = m_bundle.getString("REPORTS_HGRID_HEADER_DESCRIPTION");
      m_descInfo =  getDetailsData(nlsDesc, m_description, null);
  }
  
  private static HashMap getDetailsData(String label, String value, String dest)
  {
      HashMap data = new HashMap();
      data.put("label", label);
      data.put("text", value);

      // Rows without a destination are shown as plain data text using the OraDataText style.
      if (dest != null)
          data.put("dest", dest);
      else
          data.put("style", "OraDataText");

      return data;
  }

  public String getCopyTime(String versionID) {
    return (String)m_versionTimes.get(versionID);
  }
  
  // PRIVATE VARIABLES ------------------------------------------------------
   
  private ResourceBundle m_bundle = null;
  private ResourceBundle m_ipMsg = null;
  
  private static Category m_log = Category.getInstance(PublishedReportsBean.class);

  private String m_destination = null;
  private String m_errMsg = null; 
  private String m_contextPath = null;
  private String m_servletPath = null;
  private String m_viewURLRoot = null;
  private String m_publishedReportsURL = null;
  private boolean m_isPublic = false;
  private boolean m_isUserPrivileged = false;  // are we in privileged mode?
  private boolean m_isUserOwner = false;       // is the current user the actual owner
  private boolean m_reportApplicationMode = false;
  private Locale m_locale = null;
  
  private String m_header = null;            // the header to show for this page
  private String m_reportID = null;
  private String m_title = null;
  private String m_owner = null;
  private String m_description = null;

  private Link[] m_breadCrumbs = null;
  private Link[] m_globalButtons = null;
  private Link[] m_globalTabs = null;
  private Link m_productBranding = null;
  private Link m_returnNavigation = null;
  
  
  //  object for summary details
  private HashMap m_ownerInfo = null;
  private HashMap m_descInfo = null;

  //  array list for table.
  private ArrayList m_tableData = null;
  private int m_rowIndex = 1;
  private boolean m_showAll = false;
  private int m_blockSize  =25;
  private int m_value = 1;
  private int m_maxValue = 0;
  private String m_tableName = null;
  private String m_formSubmitted = null;
  
  private HashMap m_versionTimes = new HashMap();
}
