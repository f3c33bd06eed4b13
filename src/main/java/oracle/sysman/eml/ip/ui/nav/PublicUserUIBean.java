/*
 * Builds the data behind a page that lists report definitions. The constructor reads the request
 * context, then queries the repository for the reports and fills a master list of row maps. Each
 * row holds a title, a description, a combined category and a link that either restores the latest
 * stored copy or generates the report. updateTableData derives the displayed rows from the master
 * list by filtering on title, sorting by the current key and order, and cutting out one block of
 * rows, so the sort, filter and paging setters must be called before it. Load failures empty both
 * lists through setLoadError but keep the column headers, so the page still renders.
 */
package oracle.sysman.eml.ip.ui.nav;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ip.render.util.MapStringComparator;
import oracle.sysman.eml.ip.render.util.TimestampBean;
import oracle.sysman.resources.eml.ip.IPMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Backing bean for the public user report pages.
 *
 */
public class PublicUserUIBean
{
  /**
   * Shared by all instances; connection, query and unexpected load errors are logged here before
   * being turned into the page's error message.
   */
  private static Category m_log = Category.getInstance(PublicUserUIBean.class);
  /**
   * The order matters: m_bundle, m_viewURLRoot and m_request must be set before refreshTableData,
   * because initTableData builds row links from m_viewURLRoot and initColumnHeaderData reads
   * header text from m_bundle.
   */
  public PublicUserUIBean(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
     HttpServletRequest request = pageInfo.getServletRequest();
     HttpServletResponse response = pageInfo.getServletResponse();
    
    m_context = pageInfo.getServletContext();
    m_request = pageInfo.getServletRequest();
    m_contextPath = request.getContextPath();
    m_locale = NLSUtil.getClientLocale(request);
    // The trailing "/" lets relative paths such as "reports/render" be appended directly.
    m_servletPath = EMServletUtil.getServletPath(context, request)+"/";
    m_prop = pageInfo.getProperties();
    m_map = ContextUtil.getContext(m_prop);

    m_tableName = "publicUserTable";
    // The same flag later chooses the link root and hides the pack info and about link; in public
    // mode the session is also marked with applicationMode "true".
    m_isPublicServlet = EMServletUtil.isPublicServlet(request);
    if(m_isPublicServlet) {
      request.getSession().setAttribute("applicationMode", "true");
    }

    m_viewURLRoot = m_isPublicServlet ? m_servletPath+"reports/render" : m_servletPath+"reports/renderRequest";

    // The start value is 1-based: trimTableData treats 1 as the first row.
    m_value = 1;
    
    m_bundle = NLSUtil.getBundle(IPMsg.class.getName(), request);
    
    m_header = (String)m_bundle.getString("SIMPLE_REPORTS_PAGE_TITLE");

    refreshTableData(pageInfo);
    initGlobalButtons(context,request,response);
    initGlobalTabs(context,request);
    initProductBranding(context,request);

    initTimestamp(request);
  }

  private void initTimestamp(HttpServletRequest request) {
    m_timestampBean = new TimestampBean(request);
    m_timestampBean.setRenderRefreshIcon(true);
    m_timestampBean.setRefreshDestination("#");
    // The click handler submits the PublicUserReports form with a refresh event and returns false,
    // so the "#" destination is not followed.
    m_timestampBean.setRefreshOnClick(
      "submitForm('PublicUserReports', 1, {'event':'refresh'}); return false");
    // Reset the time to its current value
    m_timestampBean.setTime(m_timestampBean.getTime());
  }
    
  /**
   * Gets the bean for the timestamp with refresh icon on the page.
   *
   * @return - the timestamp bean
   */
  public TimestampBean getTimestampBean() {
        return m_timestampBean;
    }  
  /**
   * Can be called again to reload: it clears the previous error message and fetches a fresh
   * connection. Any Throwable from the service lookup or the load is caught, and the connection is
   * closed in finally whether loading succeeded or not.
   */
  public void refreshTableData(PageInfo pageInfo ) {
    
    ServletContext context = pageInfo.getServletContext();
     HttpServletRequest request = pageInfo.getServletRequest();

    
     Connection conn = null;
     m_errMsg = null;
     
     try{
  
     ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
                              context, ConnectionService.class.getName());
     
       conn = connSrv.getConnection(request);

       initTableData(conn,request);
       
     }
     catch(Throwable e)
     {
       // Errors from getting a connection or loading data are logged and reported through the
       // error message, so the page still renders, with an empty table.
       m_log.error ("Error initializing PublicUserUIBean"+e.getMessage());
       setLoadError(e);
     }
     finally
     {
       JDBCUtil.close(conn);
     }
  }

    /**
     * The three title keys line up by index with COLUMN_KEYS (title, description, category).
     * Rebuilding the headers also resets sorting to category ascending.
     */
    protected void initColumnData() {
        m_columnTitles = new String[] {
            "REPORTS_HGRID_HEADER_TITLE",
            "REPORTS_HGRID_HEADER_DESCRIPTION",
            "CATEGORY",
        };
        m_columnCount = m_columnTitles.length;
        initColumnHeaderData();
    }
    
    protected void initColumnHeaderData() {
        m_columnHeaderData = new ArrayList();
        for (int i=0; i<m_columnCount; i++){
            HashMap column = new HashMap(); 
            column.put("text", m_bundle.getString(m_columnTitles[i]));   
            // Only the last column, category, starts as "ascending" to match the default sort.
            // "yes" marks a column as sortable with no current direction.
            column.put("sortable",(i+1) == m_columnCount ? "ascending":"yes");                 
            column.put("value", COLUMN_KEYS[i]);
            m_columnHeaderData.add(column);
        }
        // m_sortKeyOld is not set here, so on the first update it is still null.
        // convertColumnKeyToIndex(null) returns -1, sortTableData skips sorting, and rows keep the
        // query's ORDER BY CATEGORY, SUB_CATEGORY, TITLE order.
        m_sortKey = (String)COLUMN_KEY_CATEGORY;
        m_sortOrder = true;
    }      

    /**
     * @param key that is used to sort the data
     */
    public void setSortKey(String key) {
      // Keeping the previous key lets sortTableData reset that column's header back to "yes" when
      // the sort column changes.
      m_sortKeyOld = m_sortKey;
      m_sortKey = key;
    }  
      
      /**
       * @return the key used for sorting
       */
      public String getSortKey() {
        return m_sortKey;
      }  
      
      /**
       * @param order true=ascending, false=descending
       */
      public void setSortOrder(boolean order) {
        m_sortOrder = order;
      }  
      
      /**
       * @return the sort order, true=ascending, false=descending
       */
      public boolean getSortOrder() {
        return m_sortOrder;
      }  

      /**
       * A linear scan that returns -1 for a null or unknown key. The keys are distinct, so at most
       * one index matches.
       */
      public int convertColumnKeyToIndex(String key) {
        int index = -1;
        for (int i=0; i<COLUMN_KEYS.length; i++) {
          if (COLUMN_KEYS[i].equals(key)) {
            index = i;
          }
        }
      return index;
      }
    
    /*---------------------Initialization ----------------------------*/
    
    private void initGlobalButtons(ServletContext context, HttpServletRequest request, HttpServletResponse response) {
      //setup buttons
      HttpSession session = request.getSession();
      // All global buttons except help and logout are hidden.
      m_globalButtons = LinkUtil.getGlobalButtons(context, request, response);
      for (int i=0; i<m_globalButtons.length; i++) {
        if (!(m_globalButtons[i].getName().equals("help") || 
              m_globalButtons[i].getName().equals("logout"))) {
          m_globalButtons[i].setRendered(false);
        }
      }
  
      // After login, the session is sent back to the console servlet's reports path.
      LoginUtil.setSessionRedirectURL(session, EMServletUtil.getConsoleServletPath(context)+"/"+"reports");
    }    
  
    private void initGlobalTabs(ServletContext context, HttpServletRequest request)
    {
      // No tabs are shown on this page.
      m_globalTabs = new Link[0];
    }
    
    private void initProductBranding(ServletContext context, HttpServletRequest request) {
      m_productBranding = LinkUtil.getProductBranding(context, request);
    }
  
  //----------------------------Get Methods -------------------------//
  
  public String getHeader(){ return m_header;}
  public String getTableName(){ return m_tableName;}
  public String getDescription(){ return m_description;}
  public String getFormSubmitted(){ return m_formSubmitted;}
  public ArrayList getTableData(){ return m_tableData;}

  /**
   * Works on a shallow clone, so the master list keeps every loaded row while the row maps
   * themselves are shared. The order is needed: filtering comes before counting, so the pager's
   * maximum is the filtered total, and sorting comes before trimming, so the block is cut from
   * sorted rows. For example, with 60 rows, 30 title matches, start 26 and block 25, the maximum
   * is 30 and rows 26 to 30 are shown.
   */
  public void updateTableData() {
    m_tableData = (ArrayList)m_masterTableData.clone();
    filterTableData();
    m_maxValue = m_tableData.size();
    sortTableData();
    if(!m_showAll) {
      trimTableData();
    }
  }

  private void filterTableData() {
    // A null or blank filter keeps every row. Otherwise matching is a case-insensitive substring
    // test on the title with the filter trimmed, so " disk " matches "Disk Usage".
    if(m_titleFilter != null && m_titleFilter.trim().length() > 0) {
      ArrayList filteredTableData = new ArrayList();
      for(int i=0; i < m_tableData.size(); i++) {
        HashMap row = (HashMap)m_tableData.get(i);
        String title = (String)row.get("title");
        if(title.toUpperCase().indexOf(m_titleFilter.trim().toUpperCase()) >= 0) {
          filteredTableData.add(row);
        }
      }
      m_tableData = filteredTableData;
    }
  }

  /**
   * Sorts only when both the previous and the current key are known column keys. The old header is
   * reset to "yes" before the new one gets its direction, so re-sorting the same column ends with
   * the direction shown.
   */
  private void sortTableData() {
    int oldColumnIndex = convertColumnKeyToIndex(m_sortKeyOld);
    int newColumnIndex = convertColumnKeyToIndex(m_sortKey);
    if(oldColumnIndex >=0 && newColumnIndex >= 0 ) {
      HashMap oldColumn = (HashMap)m_columnHeaderData.get(oldColumnIndex);
      HashMap newColumn = (HashMap)m_columnHeaderData.get(newColumnIndex);

      oldColumn.put("sortable",  "yes");                 
      newColumn.put("sortable",  m_sortOrder ? "ascending":"descending");                 
      // The comparator is built from the client locale, the current sort key (a row map key) and
      // the ascending flag.
      Comparator comp = new MapStringComparator(m_locale, m_sortKey, m_sortOrder);
      Collections.sort(m_tableData,comp);
    }
  }  
  /**
   * Keeps indices from m_value-1 up to, but not including, m_value-1+m_blockSize, bounded by the
   * list size. With start 26 and block 25 that is indices 25 to 49, or rows 26 to 50. A start past
   * the end gives an empty list.
   */
  public void trimTableData() {
    ArrayList trimmedTableData = new ArrayList();
    for(int i=m_value - 1; i < m_tableData.size() && i < m_value + m_blockSize - 1; i++) {
      HashMap row = (HashMap)m_tableData.get(i);
      trimmedTableData.add(row);
    }
    m_tableData = trimmedTableData;
  }

  public String getRefreshIcon(){ return m_contextPath + "/images/refresh.gif"; }
  /**
   * Formatted on each call, so it reflects the time of rendering, not of loading.
   */
  public String getTimestamp(){ return NLSUtil.getFormattedDate(m_context,m_request,new Date()); }
  public Link[] getGlobalButtons(){ return m_globalButtons; }
  public Link[] getGlobalTabs(){ return m_globalTabs; }
  public Link getProductBranding() {return m_productBranding;}
  /**
   * Pack info and the about link appear only outside the public servlet.
   */
  public boolean getShowPackInfo(){ return !m_isPublicServlet; }
  public boolean getShowAboutLink(){ return !m_isPublicServlet; }
  public String getErrorMessage(){ return m_errMsg; }
  
  /**
   * Queries data from the database to populate the list of reports.
   * @param conn the Connection to the database
   */
  private void initTableData(Connection conn, HttpServletRequest request)
  {
     m_masterTableData = new ArrayList();
    Locale dlfLocale = NLSUtil.getClientLocale(m_request, 1);
    String languageCode = dlfLocale.getLanguage();
    // Language and country come from the client locale and become the second and third bind value
    // of each message lookup.
    String countryCode = dlfLocale.getCountry();
    String msgClass="REPORTS";
    LoginUtil.getUserName(request);

    PreparedStatement stmt = null;
    ResultSet rs = null;
    
     // construct sql query to get report data from repository
      String title_nls = "MGMT_MESSAGE.get_message(rd.title_nlsid, ?, ?, ?, rd.title_nlsid) ";
      StringBuffer sql = new StringBuffer("SELECT rd.report_guid, MGMT_MESSAGE.get_message(rd.category_nlsid, ?, ?, ?, rd.category_nlsid) CATEGORY, "+
                                            "MGMT_MESSAGE.get_message(rd.sub_category_nlsid, ?, ?, ?, rd.sub_category_nlsid) SUB_CATEGORY, "+
                                            title_nls + " TITLE, " +
                                            "MGMT_MESSAGE.get_message(rd.description_nlsid, ?, ?, ?, rd.description_nlsid) description, "+
                                            "rd.owner, "+
                              "(select count (distinct version_guid) from mgmt_ip_stored_report where report_guid = rd.report_guid) prior_copies, "+
                                            "nvl( (select distinct version_guid from MGMT_IP_STORED_REPORT sr "+
                                                  "where rd.report_guid = sr.report_guid "+
                                                  "  and generated_date_utc = (select max(generated_date_utc) "+
                                                                              "from MGMT_IP_STORED_REPORT "+
                                                                              "where report_guid = rd.report_guid) "+
                                                 "), '0')  ver_guid "+
                                        "FROM MGMT_IP_REPORT_DEF rd ");
      // Reports marked INTERNAL_ONLY are always excluded; the public servlet further limits the
      // list to reports published to public.
      StringBuffer whereClause = new StringBuffer("WHERE INTERNAL_ONLY = 0 ");

      if(EMServletUtil.isPublicServlet(request)) {
         // show only public reports
         whereClause.append("AND PUBLISH_TO_PUBLIC = 1 ");
      }
      sql.append(whereClause);
      sql.append("ORDER BY CATEGORY, SUB_CATEGORY, TITLE");

    try
    {
      stmt = conn.prepareStatement(sql.toString());
      // There are twelve parameters in four groups of three, one group per get_message call in
      // select-list order: category, sub-category, title, description.
      stmt.setString(1, msgClass);
      stmt.setString(2, languageCode);
      stmt.setString(3, countryCode);
      stmt.setString(4, msgClass);
      stmt.setString(5, languageCode);
      stmt.setString(6, countryCode);
      stmt.setString(7, msgClass);
      stmt.setString(8, languageCode);
      stmt.setString(9, countryCode);         
      stmt.setString(10, msgClass);
      stmt.setString(11, languageCode);
      stmt.setString(12, countryCode); 
      
      rs = stmt.executeQuery();
      HashMap row = null;
      String reportID = null;
      String category = null;
      String subCategory = null;
      String title = null;
      String description = null;
      String owner = null;
      int priorCopies = 0;
      String mostRecentVersionID = null;

        int readValue = 0;
        while(rs!=null && rs.next() )
        {
            readValue++;
            
            // Allocate a row for this report and set all the values
            row = new HashMap();
            reportID = rs.getString(1);
            
            category = rs.getString(2);
            subCategory = rs.getString(3);
            title = rs.getString(4);
            description = rs.getString(5);
            owner = rs.getString(6);
            priorCopies = rs.getInt(7);
            mostRecentVersionID = rs.getString(8);
            
            // The displayed category joins category and sub-category with ".", so sorting by
            // category also orders by sub-category.
            String catAndSubCat = category + "." + subCategory;
            row.put("reportID",  reportID);
            row.put("title",  title);
            row.put("description",  description);
            row.put("category",  catAndSubCat);
            Hashtable pageParam = new Hashtable();
            // Allow restore only if 1 or more prior copies exist and there is a 'most recent' vid (> 2 chars long)
            String titleLinkDest = null;
            // The nvl default '0' has length 1, so a report with no stored version fails the
            // length test and gets a generate link. A report with stored copies and a real version
            // id gets a restore link that carries that versionID.
            if (priorCopies > 0 && mostRecentVersionID.length() > 2) {
              pageParam.put("versionID", mostRecentVersionID);
              pageParam.put("action", "restore");
            } else {
              pageParam.put("action", "generate");
            }
            pageParam.put("reportID", reportID);
            // The link goes to the render root chosen in the constructor, with reportID, action
            // and, for restore, versionID as parameters.
            titleLinkDest = URLUtil.getURL(m_viewURLRoot, pageParam, null);
            row.put("titleLinkDest",  titleLinkDest);

            m_masterTableData.add(row);
        }
        // Column headers and the first page are built only after a successful query. If the query
        // fails the table is left empty and the failure is logged and reported.
        initColumnData();
        // Applies the current filter, sort and paging to the freshly loaded master list.
        updateTableData();
    }
    catch(SQLException e)
    {
      // The full SQL text is logged with the exception, so the failing statement is visible in the
      // log.
      m_log.error("Error executing PUBLIC USER query :" + sql +" ::: "+e);
      setLoadError(e);
    }
    catch (Throwable e) {
      m_log.error("Unexpected Error in PublicUserUIBean.setTableData() : "+e);
      setLoadError(e);
    }finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * Keeps e.toString() as the page message, empties both lists and sets the row count to 0. The
   * headers are built only if they are missing, so a failure before the query still leaves a
   * renderable table without discarding the current sort state.
   */
  private void setLoadError(Throwable e) {
    m_errMsg = e.toString();
    m_masterTableData = new ArrayList();
    m_tableData = new ArrayList();
    m_maxValue = 0;
    if (m_columnHeaderData == null) {
      initColumnData();
    }
  }

  
  /**
   * Wraps the description info map in a one-element list for the details component.
   */
  public ArrayList getDescriptionInfo(){ 
    ArrayList nvElement = new ArrayList();
    nvElement.add(m_descInfo);
    
    return nvElement; 
  }

  /**
   * Returns a HashMap with fields formatted for use in OutputText components within
   * the Details section of a page.
   * 
   * @param label the label
   * @param value the value text
   * @param dest the link destination
   * @return the map of display fields
   */
  private static HashMap getDetailsData(String label, String value, String dest) {
    // Linked values get a destination; plain values instead get the OraDataText style.
    HashMap data = new HashMap();
    data.put("label", label);
    data.put("text", value);
    if (dest != null) {
      data.put("dest", dest);
    } else {
      data.put("style", "OraDataText");
    }
    return data;
  }

    /**
     * Set the starting value
     * @param val
     */
    public void setStartValue(int val) {
        // Takes effect at the next updateTableData; 1 is the first row.
        m_value = val;
    }

    /**
     * Returns the block size
     * @return the block size
     */
    public int getBlockSize() {
      return m_blockSize;
    }

    /**
     * Gets the starting value for the table
     * @return value - the starting value of the table
     */
    public int getStartValue() {
        return m_value;
    }
    
    /**
     * Gets the maximum value for the table
     * @return value - the max value for the table
     */
    public int getMaxValue() {
        return m_maxValue;
    }

    /**
     * Set the maximum value for the table
     * @param val
     */
    public void setMaxValue(int val) {
        // updateTableData overwrites this with the filtered row count.
        m_maxValue = val;
    }

  /**
   * Sets if the "Show All" has been selected for the table
   * @param showAll
   */
  public void setShowAll(boolean showAll) {
      // When true, the next updateTableData skips trimming and shows every filtered row.
      m_showAll = showAll;
  }
  
  /**
   * Retrieves if the "Show All" has been selected for the table
   * @return showAll
   */
  public boolean getShowAll() {
      return m_showAll;
  }

  public ArrayList getColumnHeaderData() {
      return m_columnHeaderData;
  }

  public void setTitleFilter(String filter) {
      // Read by the next updateTableData; null or blank disables filtering.
      m_titleFilter = filter;
  }

  public String getTitleFilter() {
      return m_titleFilter;
  }

    /*--------------------------Member data ---------------------------*/
  
  private ResourceBundle    m_bundle = null;
     private ServletContext    m_context = null;
     private HttpServletRequest m_request = null;
     private String            m_destination = null;
     private Map               m_prop = null;
      private Map               m_map = null;
      private String            m_errMsg = null;
     private Locale            m_locale = null;
     private String            m_contextPath = null;
     private String            m_servletPath = null;
     private String            m_viewURLRoot = null;
    private String            m_publishedReportsURL= null;
    private String            m_header = null;
     private String            m_description = null;
     private Link[]            m_globalButtons = null;
     private Link[]            m_globalTabs = null;
    private Link             m_productBranding = null;
     private HashMap           m_descInfo = null;
     /**
      * Number of rows per page in trimTableData.
      */
     private int               m_blockSize = 25;
     private boolean           m_showAll = false;
     private int               m_value = 1;
     /**
      * Row count after filtering and before trimming, used by the pager.
      */
     private int               m_maxValue = 0;
     private String            m_tableName = null;
     private String            m_formSubmitted = null;
     private DataObjectList    m_columnHeaderFormats = null;
     private int               m_columnCount = -1;
     private String[]          m_columnTitles = null;
    private ArrayList         m_columnHeaderData = null;
    /**
     * Current and previous sort keys are row-map keys from COLUMN_KEYS; m_sortOrder is true for
     * ascending.
     */
    private String              m_sortKey = null;
    private String              m_sortKeyOld = null;
    private boolean           m_sortOrder = false;
    
    public static final String COLUMN_KEY_TITLE = "title";
    public static final String COLUMN_KEY_CATEGORY = "category";
    public static final String COLUMN_KEY_DESCRIPTION = "description";
    /**
     * Index order must match m_columnTitles, because the headers are built by index and
     * sortTableData maps keys back to header positions.
     */
    public static final String[] COLUMN_KEYS = {
      COLUMN_KEY_TITLE,
      COLUMN_KEY_DESCRIPTION,
      COLUMN_KEY_CATEGORY
    };

    private String            m_titleFilter = null;
    /**
     * Rows currently shown, derived from m_masterTableData by updateTableData.
     */
    private ArrayList          m_tableData = null;
    /**
     * Every loaded row, in query order; replaced on each load and emptied on failure.
     */
    private ArrayList          m_masterTableData = null;
    private TimestampBean    m_timestampBean = null;

    /**
     * Set once in the constructor from the request.
     */
    private boolean           m_isPublicServlet = false;
}
