package oracle.sysman.eml.ecm.compliance;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.compliance.util.ComplianceJspUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorDate;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorInteger;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This bean is used to supply data for the Compliance Library.
 */
public class ComplianceLibraryJspBean extends UIXDataSource {
  /**
   * Log4j category shared by all instances; populateTable logs SQL and other failures through it
   * before turning them into an error table.
   */
  private static Category logger = Category.getInstance(ComplianceLibraryJspBean.class.getName());

  // Define constants for all the column indices
  public static final int S_COLIDX_STANDARDNAME  = 0;
  public static final int S_COLIDX_VERSION       = 1;
  public static final int S_COLIDX_KEYWORDS      = 2;
  public static final int S_COLIDX_AUTHOR        = 3;
  public static final int S_COLIDX_DTYPE         = 4;
  public static final int S_COLIDX_DESCRIPTION   = 5;
  public static final int S_COLIDX_SCHEDICON     = 6;
  public static final int S_COLIDX_JOBCOUNT      = 7;
  public static final int S_COLIDX_STANDARDDEST  = 8;
  public static final int S_COLIDX_STANDARDGUID  = 9;
  public static final int S_COLIDX_TYPE          = 10;
  public static final int S_COLIDX_HELPDESC      = 11;
  public static final int S_COLIDX_SCHEDDEST     = 12;

  // Define column count
  private static final int S_NUM_COLS = 13;

  // Column types: 0 = string, 1 = integer, 2 = date, 101 = special
  private static int[] m_colTypes = new int[]{
    0,
    1,
    0,
    0,
    0,
    0,
    101,
    1,
    0,
    0,
    0,
    0,
    0
  };

  /**
   * The SQL statement that will be executed.
   */
  private String m_sqlStatement = "";


  /**
   * The type of the search performed.
   */
  private String m_searchType = "simple";

  /**
   * The page information object required to make some core management
   * framework calls.
   */
  private PageInfo m_pageInfo = null;

  /**
   * Has this table bean been populated with data?
   */
  private boolean m_populated = false;

  private ResourceBundle m_rb = null;

  private SearchBean m_sb = null;

  private String m_libraryDest = null;
  private String m_resultsDest = null;
  private String m_errorsDest = null;

  /**
   * Per instance. The constructor sets it to the locale of the request being handled.
   */
  private Locale m_locale = Locale.getDefault();
  
  /**
   * Constructor.  Sets up the column count, block size, resource bundle,
   * column comparators and the tab destinations.
   */
  public ComplianceLibraryJspBean(HttpServletRequest request)
  {
    // Reserves S_NUM_COLS columns. Every S_COLIDX_ constant must be below 13.
    super(S_NUM_COLS);

    // Show 25 rows per block
    setBlockSize(25);
    
    m_locale = ComplianceJspUtil.getLocale(request);
    m_rb = ResourceBundle.getBundle(ComplianceMsg.class.getName(),
                                    m_locale);
    
    // Gives every column an initial sorting status of 1 and a comparator chosen from m_colTypes.
    for (int i = 0; i < S_NUM_COLS; i++) 
    {
      setColumnSortingStatus(i, 1);
    
      switch (m_colTypes[i]) 
      {
        case 1:
          setComparator(i, new UIXDataSourceComparatorInteger(i));
          break;
        case 2:
          setComparator(i, 
            new UIXDataSourceComparatorDate(i, 
                NLSUtil.getClientLocale(request, 2)));
          break;
        default:
          setComparator(i, new UIXDataSourceComparatorString(i));
          break;
      }
    }
    
    // Tab destinations are computed once here, from the constructing request, and returned
    // unchanged afterwards.
    setTabDests(request);
  }

  /**
   * This method is used to load the internal table with the data it
   * will provide.  It is passed the result set.
   *
   * @param pageInfo info for the JSP page this method is being called from.
   * @param rset      the <code>rset</code> to read the rows from.
   */
  public void setDisplayResultSet(
    PageInfo pageInfo,
    ResultSet rset) throws SQLException {
    //  Save attributes from request for later use
    HttpServletRequest request = pageInfo.getServletRequest();


    // Local variables used to hold values from columns in the result set
    String standard = null;
    String standardGuid = null;
    String description = null;
    String detailLink = null;
    String author = null;
    String owner = null;
    String standardIName = null;
    String keywords = null;
    String targetType = null;
    String standardName = null;


    // Mark this data bean as being populated
    m_populated = true;

    // Count of number of rows retrieved from database
    int numRowsRetrieved = -1;

    // Clear all rows from table data source object so we can start fresh
    removeAllRows();

    if (rset != null) {
      while (rset.next()) {
        numRowsRetrieved++;
        // Checked before addRows, so once the limit is reached the loop stops without adding a
        // partial row. For example, if the limit is hit at index 500, rows 0 to 499 are kept.
        if (PolicyJspUtil.checkExceededMaxRows(pageInfo, numRowsRetrieved)) {
          break;
        }
        addRows(1);

        // Columns are read by position, so the select list of m_sqlStatement must return, in this
        // order: guid, version, keywords, description, detail link, job count, owner, internal
        // name, display name, target type and author. A NULL job count or version is read as 0.
        standardGuid  = rset.getString(1);
        int version   = rset.getInt(2);
        keywords      = rset.getString(3);
        description   = rset.getString(4);
        detailLink    = rset.getString(5);
        int jobCount  = rset.getInt(6);
        owner         = rset.getString(7);
        standardIName = rset.getString(8);
        standardName  = rset.getString(9);
        targetType    = rset.getString(10);
        author        = rset.getString(11);

        // A null guid is stored as an empty string, while the other text columns may be stored as
        // null.
        setDataAt(numRowsRetrieved, S_COLIDX_STANDARDGUID, standardGuid != null ? standardGuid : "");
        setDataAt(numRowsRetrieved, S_COLIDX_VERSION, new Integer(version));
        setDataAt(numRowsRetrieved, S_COLIDX_KEYWORDS, keywords);
        setDataAt(numRowsRetrieved, S_COLIDX_DESCRIPTION, description);
        setDataAt(numRowsRetrieved, S_COLIDX_STANDARDNAME, standardName);
        
        String localized_type_display_name = TargetMetricUtil.getLocalizedTargetTypeLabel(pageInfo.getServletRequest(), targetType);
        // Falls back to the raw target type when no localized label is found. The raw value is
        // still kept separately in S_COLIDX_TYPE.
        setDataAt(numRowsRetrieved, S_COLIDX_DTYPE, localized_type_display_name != null ? localized_type_display_name :targetType );

        setDataAt(numRowsRetrieved, S_COLIDX_TYPE, targetType);
        setDataAt(numRowsRetrieved, S_COLIDX_AUTHOR, author);

        // Calculate the link to view the standard
        String complianceViewStandardURL = ComplianceJspUtil.getViewDetails(
                request,
                standardGuid);

        setDataAt(numRowsRetrieved, S_COLIDX_STANDARDDEST, complianceViewStandardURL);

        // Calculate the link to view the associated jobs
        String schedEvalURL = ComplianceJspUtil.getJobsTableDest(request, standardGuid);
        setDataAt(numRowsRetrieved, S_COLIDX_SCHEDDEST, schedEvalURL);

        setDataAt(numRowsRetrieved, S_COLIDX_JOBCOUNT,
                  new Integer(jobCount));

        // Build the help description for the standard
        String helpDesc = null;
        helpDesc = OnlineHelp.getCSSpecificHelpDesc(pageInfo, author, standardIName,
                           version, 0, null, owner, detailLink);

        // May be null. RENDER_HELPICON reports "false" for such rows.
        setDataAt(numRowsRetrieved, S_COLIDX_HELPDESC, helpDesc);
      }
      // Sorting happens only when a result set was given. A null rset leaves the table empty and
      // unsorted.
      initSortBy(request);
    }
  }

  /**
   * Populate table using sql
   */
  public Hashtable populateTable(
    ConnectionService connSrv,
    PageInfo pageInfo) {
    ResultSet rset = null;
    PreparedStatement stmt = null;
    
    // An empty table means success. On failure it holds "titleText" and "mainText", and the caller
    // must check it, because no exception is thrown.
    Hashtable errors = new Hashtable();
    HttpServletRequest request = pageInfo.getServletRequest();


    // Mark this table bean as being populated
    m_populated = true;

    Connection conn = null;
    String country = ComplianceJspUtil.getCountry(request);
    try { 
      conn = connSrv.getConnection(pageInfo.getServletRequest());

      // Count of number of rows retrieved from database
      int numRowsRetrieved = -1;

      // m_sqlStatement must already be set through setSqlStatement. The default empty string
      // cannot be prepared and ends in the SQL error path.
      stmt = conn.prepareStatement(m_sqlStatement);

      stmt.setFetchSize(200);
      // The statement must have exactly six placeholders, taken as three language/country pairs in
      // the order they appear. The inner query in ComplianceLibrarySearch uses them for keyword,
      // name and description messages, in that order.
      stmt.setString(1, m_locale.getLanguage());
      stmt.setString(2, country);
      stmt.setString(3, m_locale.getLanguage());
      stmt.setString(4, country);
      stmt.setString(5, m_locale.getLanguage());
      stmt.setString(6, country);
      
      rset = stmt.executeQuery();
      setDisplayResultSet(pageInfo, rset);
    }
    catch (SQLException e) {
      // Both catch blocks build the same error table, so callers cannot tell an SQL failure from
      // any other failure.
      ComplianceJspUtil.logException(e, logger);
      errors.put("titleText", m_rb.getString("SQL_ERROR"));
      errors.put("mainText", e.getMessage());

      return errors;
    }
    catch (Exception e) {
      ComplianceJspUtil.logException(e, logger);
      errors.put("titleText", m_rb.getString("SQL_ERROR"));
      errors.put("mainText", e.getMessage() != null ? e.getMessage() : e.toString());

      return errors;
    }
    finally {
      // Runs on the success path and on both error paths, so the connection, statement and result
      // set are released even after an early return.
      JDBCUtil.close(conn, stmt, rset);
    }
    return errors;
  }

  /**
   * This method returns the data from the internal table based on the
   * passed in value.  As each of the table rows and columns are place
   * specific, we can use these <b>select</b> Strings as keys to
   * extract the correct data.
   *
   * @param context       the current <code>RenderingContext</code>.
   * @param select        the attribute to be retrieved.
   * @return Object       the actual data value.
   */
  public Object selectValue(RenderingContext context, Object select) {
    Object retVal = null;

    // m_pageInfo is dereferenced for every select, so setPageInfo must be called before rendering
    // or this method fails.
    String contextPath = m_pageInfo.getServletRequest().getContextPath();

    Locale locale = NLSUtil.getClientLocale(m_pageInfo.getServletRequest());

    if (select.equals("SQL_STATEMENT"))
      retVal = getSqlStatement();

    else if (select.equals("LBL_STANDARDNAME"))
      retVal = getDataAt(m_rowIndex, S_COLIDX_STANDARDNAME);

    else if (select.equals("HIDDEN_STANDARDGUID"))
      retVal = getDataAt(m_rowIndex, S_COLIDX_STANDARDGUID);

    else if (select.equals("LBL_VERSION"))
      retVal = getDataAt(m_rowIndex, S_COLIDX_VERSION);

    else if (select.equals("LBL_KEYWORDS"))
      retVal = getDataAt(m_rowIndex, S_COLIDX_KEYWORDS);

    else if (select.equals("LBL_AUTHOR"))
      retVal = getDataAt(m_rowIndex, S_COLIDX_AUTHOR);

    else if (select.equals("LBL_DESCRIPTION"))
      retVal= getDataAt(m_rowIndex, S_COLIDX_DESCRIPTION);

    else if (select.equals("LBL_TARGETTYPE"))
      retVal= getDataAt(m_rowIndex, S_COLIDX_DTYPE);

    else if (select.equals("DEST_STANDARDNAME"))
      retVal = getDataAt(m_rowIndex, S_COLIDX_STANDARDDEST);

    else if(select.equals("SORT_STANDARDNAME"))
      retVal = getColumnSortingStatusString(S_COLIDX_STANDARDNAME);

    else if(select.equals("SORT_VERSION"))
      retVal = getColumnSortingStatusString(S_COLIDX_VERSION);

    else if(select.equals("SORT_KEYWORDS"))
      retVal = getColumnSortingStatusString(S_COLIDX_KEYWORDS);

    else if(select.equals("SORT_AUTHOR"))
      retVal = getColumnSortingStatusString(S_COLIDX_AUTHOR);

    else if(select.equals("SORT_DESCRIPTION"))
      retVal = getColumnSortingStatusString(S_COLIDX_DESCRIPTION);

    else if (select.equals("CONTEXTHELP_DESCRIPTION"))
      retVal = getDataAt(m_rowIndex, S_COLIDX_HELPDESC);

    else if (select.equals("IMG_INFORMATION")) {
      String infoImg = contextPath + "/images/infoicon_active.gif";
      retVal = infoImg;
    }
    else if (select.equals("LBL_JOBCOUNT")) {
      // Wraps the count in parentheses for display. For example, a stored 3 is shown as "(3)".
      String msgCount = "(" + getDataAt(m_rowIndex, S_COLIDX_JOBCOUNT) + ")";
      retVal = msgCount;
    }

    else if (select.equals("scheduledImg")) {
      String infoImg = contextPath + "/ecm/images/schedule_enabled.gif";
      retVal = infoImg;
    }

    else if (select.equals("RENDER_HELPICON")) {

      // The rendering layer expects the string "true" or "false" here, not a Boolean.
      retVal = getDataAt(m_rowIndex, S_COLIDX_HELPDESC) != null ? "true" :
               "false";
    }

    else if (select.equals("SORT_TARGETTYPE"))
      retVal = getColumnSortingStatusString(S_COLIDX_DTYPE);

    else if (select.equals("TAB_LIBRARY"))
      retVal = getLibraryDest();

    else if (select.equals("TAB_RESULTS"))
      retVal = getResultsDest();

    else if (select.equals("TAB_ERRORS"))
      retVal = getErrorsDest();

    else if (select.equals("scheduledDest")) {
      retVal = getDataAt(m_rowIndex, S_COLIDX_SCHEDDEST);
    }
    else if (select.equals("destDownloadGroups"))
    {
      String consoleServletPath = EMServletUtil.getConsoleServletPath(m_pageInfo.getServletContext()) + "/";
      retVal = PageUtil.getDestination(consoleServletPath + "pa/ARUDownloadCS", 
                                       null, 
                                       null);                                      
    }
    else {
      // Any key not handled above is passed to UIXDataSource.
      retVal = super.selectValue(context, select);
    }
    return retVal;
  }

  /**
   * Get the SQL Statement. This is for debugging purposes.
   *
   * @return String sql statement.
   */
  public String getSqlStatement() {
    // The returned text includes a prefix, so it cannot be executed as-is. Only the SQL_STATEMENT
    // select key uses it.
    return "The sql statement is this:\n" + m_sqlStatement;
  }

  /**
   * Set the SQL Statement.
   *
   * @param sql is the SQL Statement
   */
  public void setSqlStatement(String sql) {
    m_sqlStatement = sql;
  }

  /**
   * Set the populated state.
   */
  public void setPopulated(boolean val) {
    m_populated = val;
  }

  /**
   * Sets the type of the search that is performed.
   *
   * @param type  the type of the search performed.
   */
  public void setSearchType(String type) {
    m_searchType = type;
  }

  /**
   * Gets the type of the search that is performed.
   *
   * @return String  the type of the search performed.
   */
  public String getSearchType() {
    return m_searchType;
  }

  /**
   * Sets our <code>PageInfo</code> object on this bean.
   *
   * @param pageInfo the <code>PageInfo</code> object
   * for the current request.
   */
  public void setPageInfo(PageInfo pageInfo) {
    m_pageInfo = pageInfo;
  }

  /**
   * Gets our <code>PageInfo</code> object on this bean.
   *
   * @return PageInfo the <code>PageInfo</code> object for the current
   * request.
   */
  public PageInfo getPageInfo() {
    return m_pageInfo;
  }

  /**
   * Method to support global page header technology.
   *
   * @return String   the title of the page.
   */
  public String getPageTitle() {
    return m_rb.getString("PAGE_TITLE_COMPLIANCELIBRARY");
  }

  /**
   * Method to support global page header technology.
   *
   * @return String   the Header of the page.
   */
  public String getPageHeader() {
    return getPageTitle();
  }

  /**
   * Sets the SearchBean object on this bean.
   *
   * @param sb the <code>SearchBean</code> object.
   */
  public void setSearchBean(SearchBean sb) {
    m_sb = sb;
  }

  /**
   * Gets the SearchBean object on this bean.
   *
   * @return <code>SearchBean</code>   the <code>SearchBean</code> object.
   */
  public SearchBean getSearchBean() {
    return m_sb;
  }

  /**
   * Gets the destination for the library tab.
   */
  public String getLibraryDest() {
    return m_libraryDest;
  }


  /**
   * Gets the destination for the errors tab.
   */
  public String getErrorsDest() {
    return m_errorsDest;
  }


  /**
   * Gets the destination for the Results tab.
   */
  public String getResultsDest() {
    return m_resultsDest;
  }

  /**
   * Initialize the sort arrows at the column header on loading the table.
   */
  public void initSortBy(HttpServletRequest request) {
    // sort by the standard name column in ascending order
    int colIdx = ComplianceLibraryJspBean.S_COLIDX_STANDARDNAME;
    boolean isAsc = true;

    // An empty table keeps the sorting status set in the constructor.
    if (getLength() < 1) {
      return;
    }

    // 2 = ascending sort state, 3 = descending sort state
    int sortState = 2;

    // isAsc is fixed to true, so this branch is never taken and the state is always 2.
    if (!isAsc) {
      sortState = 3;
    }

    sort(colIdx, isAsc);
    // Set after sort so the header arrow matches the order the rows are actually in.
    setColumnSortingStatus(colIdx, sortState);
  }
  
  private void setTabDests(HttpServletRequest request)
  {
    m_libraryDest = ComplianceJspUtil.getTabLibraryDest(request);
    
    m_resultsDest = ComplianceJspUtil.getTabResultsDest(request);
    
    m_errorsDest = ComplianceJspUtil.getTabErrorsDest(request);
    
    return;
  }
  
  

}
