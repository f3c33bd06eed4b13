/*
 * Builds the summary page for a clone-home job. It reads the job's source host and its destination
 * results over a database connection, turns each destination into a table row, then sorts the rows
 * and cuts out one page of them, and exposes all of this through getters. prepareData runs init,
 * which clears earlier source rows, loads resource bundles, calls initCloneSummaryData and then
 * publishes the bean on the request under "cloneSummaryBean". handleEvent only records the sort
 * and goto request parameters in fields. They take effect when init next runs on the same
 * instance, because doSort and the paging step read them. Errors while loading are logged and
 * become a "failure" status with a localized message and header, not a thrown exception.
 */
package oracle.sysman.eml.ecm.cloneHome.summary;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.IncludedPageHandler;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.cloneHome.util.CloneHomeResourceBundle;
import oracle.sysman.eml.ecm.patch.PatchStageResults;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.jobs.JobUtil;

import org.apache.log4j.Category;

/**
 * Page handler backing the clone home summary page.
 */
public class CloneSummaryBean extends IncludedPageHandler
{

  // Variables
  private ServletContext m_context              = null;
  private HttpServletRequest m_request          = null;
  private String m_consoleServletPath           = null;
  private String m_contextPath                  = null;

  private String m_targetType                   = null;

  /**
   * Label/text rows for the source host and its location, filled by getCloneSource; init clears it
   * so rows from an earlier pass are not repeated.
   */
  private Vector m_sourceHostInfo               = new Vector();
  private String m_sourceHostName               = null;
  private String m_sourceHostLoc                = null;

  private String m_sortValue                    = null;
  private String m_sortState                    = null;
  /**
   * 1-based start row of the visible page, kept as the raw request string; parsed in
   * initCloneSummaryData, where a non-numeric value falls back to row 1.
   */
  private String m_value                        = "1";
  private String m_statusValue                  = null;
  private String m_errMsg                       = null;
  private String m_errHdr                       = null;

  /**
   * Holds only the current page of rows, not the full result set, once initCloneSummaryData has
   * sliced it.
   */
  private Vector m_tableResultsData             = new Vector();
  private SimpleDataObjectList m_columnHeaders;
  private SimpleDataObjectList m_stageResultsTable;
  private Boolean m_renderDBTargets             = Boolean.TRUE;
  private Boolean m_renderListenerTargets       = Boolean.TRUE;

  private ColumnInfo m_columnInfo               = null;

  private static final Category m_log           = Category.getInstance(CloneSummaryBean.class);

  public static final String GOTO               = "goto";
  public static final String SORT               = "sort";
  public static final String CLONE_SUMMARY_BEAN = "cloneSummaryBean";

  private ResourceBundle m_patchRB              = null;
  private ResourceBundle m_cloneRB              = null;

  /**
   * Initialization.
   *
   * @param pageInfo PageInfo
   */
  private void init(PageInfo pageInfo)
  {

    m_context = pageInfo.getServletContext();
    m_request = pageInfo.getServletRequest();
    // Both paths get a trailing slash so relative resource paths, such as the image paths in
    // getTableResults, can be appended directly.
    m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";
    m_contextPath = EMServletUtil.getContextPath(m_context) + "/";

    // Clear any previously collected source host info
    m_sourceHostInfo.clear();

    m_patchRB = NLSUtil.getBundle(PatchResourceBundle.class.getName(), m_request);
    m_cloneRB = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(), m_request);

    // Builds the page slice and m_columnInfo. If it fails before the column info is created, the
    // check below still supplies column definitions so the table can be built.
    initCloneSummaryData(pageInfo);
    if (m_columnInfo == null)
    {
      m_columnInfo = ColumnInfo.createColumnInfo(m_cloneResultsTableColumns);
    }
    // Wraps only the sliced page (up to 10 rows) with block size 10; the full-count and start-row
    // navigation values are set separately as request attributes.
    m_stageResultsTable = new SimpleDataObjectList(m_tableResultsData, m_columnInfo, 10);

    if (m_stageResultsTable != null)
    {
      // Column headers are resolved against the request so their labels come from the bundle for
      // the request's locale.
      m_columnHeaders = m_stageResultsTable.getColumnInfo().getColumnDetails(m_request);
    }
  }

  /**
   * PrepareData
   *
   * @param pageInfo PageInfo
   * @return boolean
   */
  @Override
  public boolean prepareData(PageInfo pageInfo)
  {

    init(pageInfo);

    // Published on the request so the page rendering can reach the getters through this attribute
    // name.
    m_request.setAttribute(CLONE_SUMMARY_BEAN, this);
    return true;
  }

  /**
   * HandleEvent
   *
   * @param pageInfo PageInfo
   * @param parentPageForward PageForward
   * @return PageForward
   */
  @Override
  public PageForward handleEvent(PageInfo pageInfo, PageForward parentPageForward)
  {

    m_context = pageInfo.getServletContext();
    m_request = pageInfo.getServletRequest();

    // Any event other than "sort" or "goto", or no event, leaves the state unchanged; the parent
    // forward is always returned as is.
    String event = m_request.getParameter("event");

    if (event != null)
    {

      if (event.equals(SORT))
      {
        handleSort();
      }
      else if (event.equals(GOTO))
      {
        handleGoto();
      }

    }

    return parentPageForward;
  }

  /**
   * GetColumnHeaders
   *
   * @return SimpleDataObjectList
   */
  public SimpleDataObjectList getColumnHeaders()
  {
    return m_columnHeaders;
  }

  /**
   * GetRowData
   *
   * @param label String
   * @param value String
   * @return DictionaryData
   */
  private DictionaryData getRowData(String label, String value)
  {
    DictionaryData rowData = new DictionaryData();
    rowData.put("label", label);
    rowData.put("text", value);
    return rowData;
  }

  /**
   * GetSourceHostInfo
   *
   * @return Vector
   */
  public Vector getSourceHostInfo()
  {
    return m_sourceHostInfo;
  }

  /**
   * GetStatus
   *
   * @return String
   */
  public String getStatus()
  {
    return m_statusValue;
  }

  /**
   * GetErrMsg
   *
   * @return String
   */
  public String getErrMsg()
  {
    return m_errMsg;
  }

  /**
   * GetErrHdr
   *
   * @return String
   */
  public String getErrHdr()
  {
    return m_errHdr;
  }

  /**
   * GetTableResultsData
   *
   * @return SimpleDataObjectList
   */
  public SimpleDataObjectList getTableResultsData()
  {
    return m_stageResultsTable;
  }

  /**
   * GetRenderDBTargets
   *
   * @return Boolean
   */
  public Boolean getRenderDBTargets()
  {
    return m_renderDBTargets;
  }

  /**
   * GetRenderListenerTargets
   *
   * @return Boolean
   */
  public Boolean getRenderListenerTargets()
  {
    return m_renderListenerTargets;
  }

  /**
   * DoSort
   *
   * @param uiTable SimpleDataObjectList
   */
  private void doSort(SimpleDataObjectList uiTable)
  {

    // Sorting needs a column key, a non-blank state and a table; otherwise the rows keep the order
    // returned by the query.
    if (m_sortValue != null && m_sortState != null && m_sortState.trim().equals("") == false && uiTable != null)
    {
      // Allow sorting
      boolean isAscending = !(m_sortState.equals("ascending"));
      uiTable.sort(m_sortValue, isAscending);
    }
  }

  /**
   * HandleGoto
   */
  private void handleGoto()
  {
    // A missing "value" parameter stores null, and Integer.parseInt(null) then throws
    // NumberFormatException, so the page falls back to start row 1.
    m_value = m_request.getParameter("value");
  }

  /**
   * HandleSort
   */
  private void handleSort()
  {

    m_sortValue = m_request.getParameter("value");
    m_sortState = m_request.getParameter("state");

    // A new sort order restarts paging at row 1, so the user does not stay on a later page of rows
    // that have moved.
    if (m_sortValue != null && m_sortValue.trim().length() > 0)
    {
      m_value = "1";
    }
  }

  /**
   * Retrieves the clone source values for the clone summary.
   *
   * @param conn OracleConnection
   * @param jobId String
   * @param executionId String
   * @throws Throwable
   */
  private void getCloneSource(OracleConnection conn, String jobId, String executionId) throws Throwable
  {

    // A non-empty result is read with element 0 as the source host name and element 1 as its
    // location.
    ArrayList resultData = PatchStageResults.getCloneSummarySource(conn, jobId, executionId);

    if (resultData == null || resultData.size() <= 0)
    {
    }
    else
    {
      for (int i = 0; i < resultData.size(); i++)
      {
        m_sourceHostName = (String)resultData.get(0);
        m_sourceHostLoc = (String)resultData.get(1);
      }

      // Both rows are added only when host and location are both present; a null or empty result
      // adds nothing and the source section stays empty.
      if (m_sourceHostName != null && m_sourceHostLoc != null)
      {
        m_sourceHostInfo.add(getRowData(m_cloneRB.getString("LBL_SRCHOST"), m_sourceHostName));
        m_sourceHostInfo.add(getRowData(m_cloneRB.getString("LBL_SRCLOC"), m_sourceHostLoc));
      }
    }
  }

  /**
   * GetTableResults
   *
   * @param conn OracleConnection
   * @param jobId String
   * @param executionId String
   * @return Vector
   * @throws Throwable
   */
  private Vector getTableResults(OracleConnection conn, String jobId, String executionId) throws Throwable
  {

    // The first four keys match the column keys in m_cloneResultsTableColumns; severityImage and
    // telnetDest give extra values for the status and telnet columns.
    final String S_HOSTNAME     = "hostName";
    final String S_STAGELOC     = "stageLoc";
    final String S_SEVERITYIMG  = "severityImage";
    final String S_SEVSTATUS    = "sevStatus";
    final String S_TELNETIMG    = "telnetImage";
    final String S_TELNETDEST   = "telnetDest";

    ArrayList resultData = new ArrayList();
    Vector tableResults = new Vector();

    resultData = null;
    resultData = PatchStageResults.getCloneSummaryDest(m_patchRB, m_request, conn, jobId, executionId);

    boolean isTargets = false;
    boolean isListeners = false;
    String targetType = null;

    if (resultData == null || resultData.size() <= 0)
    {
    }
    else
    {
      int i = 0;
      for (i = 0; i < resultData.size(); i++)
      {
        // Each item is a list of destination host, destination home location, status image path
        // and status text, in that order.
        ArrayList s_item = (ArrayList)resultData.get(i);
        String destHost = (String)s_item.get(0);
        String destHomeLoc = (String)s_item.get(1);
        String statusImg = (String)s_item.get(2);
        String status = (String)s_item.get(3);
        String destHostName = "";

        Hashtable row = new Hashtable();
        // Hashtable rejects null values, so a null host or location throws NullPointerException
        // here, and initCloneSummaryData turns that into a failure status.
        row.put(S_HOSTNAME, destHost);
        row.put(S_STAGELOC, destHomeLoc);

        // Image and status are added only when present, because Hashtable cannot hold nulls; a row
        // without them simply lacks those keys.
        if (statusImg != null && statusImg.length() > 0)
        {
          row.put(S_SEVERITYIMG, m_contextPath + statusImg);
        }

        if (status != null)
        {
          row.put(S_SEVSTATUS, status);
        }

        String telnetDest = "telnet://" + destHost;
        row.put(S_TELNETIMG, m_contextPath + "ecm/images/telnet.gif");
        row.put(S_TELNETDEST, telnetDest);

        KeyedDisplayItem displayItem = new KeyedDisplayItem(row);
        tableResults.addElement(displayItem);
      }
    }

    return tableResults;

  }

  /**
   * InitCloneSummaryData
   *
   * @param pageInfo PageInfo
   */
  private void initCloneSummaryData(PageInfo pageInfo)
  {

    // With the servlet API, getSession() creates a session when none exists yet.
    m_request.getSession();
    final String S_JOBNAME             = "jobName";
    final String S_JOBID               = "jobId";
    final String S_EXECID              = "execId";
    final String S_TABLEHDR            = "tableHdr";
    final String S_TABLERESULTSDATA    = "tableResultsData";

    final String S_STATUS              = "status";

    try
    {
      // Get access to the ada embedded JDBC connection service
      ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(m_context, ConnectionService.class.getName());

      // Use this to get the connection to be used by all the statement objects
      OracleConnection conn = null;

      // Get the javax.sql.connection object
      conn = (OracleConnection)connSrv.getConnection(m_request);

      // Retrieve the jobs Id and name from the pageInfo instance
      String executionId = JobUtil.getProperty(pageInfo, S_EXECID);
      String jobName = JobUtil.getProperty(pageInfo, S_JOBNAME);
      String jobType = JobUtil.getProperty(pageInfo, "jobType");
      String jobId = JobUtil.getProperty(pageInfo, S_JOBID);

      // The job type is looked up in the database only when the job id is known and the request
      // did not supply the type.
      if (jobId != null && jobType == null)
      {
        jobType = PatchStageResults.getJobType(conn, jobId);
      }

      getCloneSource(conn, jobId, executionId);
      int startIdx = 0;
      int blockSize = 10; // How much data per page
      int startRow = 1; // Where to start position

      // The full destination list is loaded and sorted before paging, so the sort order covers all
      // rows and not just the visible page.
      Vector tableResults = getTableResults(conn, jobId, executionId);

      // Common column info
      m_columnInfo = ColumnInfo.createColumnInfo(m_cloneResultsTableColumns);
      SimpleDataObjectList uiTable = new SimpleDataObjectList(tableResults, m_columnInfo, 10);

      // Call the doSort method
      doSort(uiTable);

      // Filter to get the data to be displayed on the page
      if (tableResults != null && tableResults.size() > 0)
      {
        // m_value comes from the last goto event, or is "1" by default or after a sort.
        try
        {
          // Need to filter out based on the VALUE_ATTR
          startRow = Integer.parseInt(m_value);
        }
        catch (NumberFormatException nfe)
        {
          // do nothing, continue on with default.
        }

        // Filtered page; start row is 1-based
        startIdx = startRow - 1;
      }

      // At this point startIdx and blockSize is known
      Vector jobsTable = new Vector();

      // Example: with 25 rows and start row "11", startIdx is 10 and end is min(20, 25) = 20, so
      // items 10 to 19 are shown; start row "21" gives items 20 to 24. With no rows, startIdx
      // stays 0 and end is 0, so the page is empty.
      int end = Math.min(startIdx + blockSize, tableResults.size());
      for (int i=startIdx; i<end; i++)
      {
        Object job = uiTable.getItem(i);
        jobsTable.addElement(job);
      }

      m_tableResultsData = jobsTable;

      // Add to request
      m_request.setAttribute(UIConstants.VALUE_ATTR.getAttributeName(), new Integer(startRow));
      m_request.setAttribute(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(), new Integer(blockSize));
      // The start row, block size and total row count let the table render its navigation over all
      // rows, while m_tableResultsData holds just one page.
      m_request.setAttribute(UIConstants.MAX_VALUE_ATTR.getAttributeName(), new Integer(tableResults.size()));

      m_statusValue = "success";
    }
    catch (Throwable t)
    {
      // Any error in the loading steps, including a failed connection or query, lands here. The
      // bundle messages get the exception text appended, so a null message appears as "null".
      m_log.error(t.getMessage(), t);
      m_statusValue = "failure";
      m_errMsg = m_cloneRB.getString("ERRMSG_POPULATESUMMARYRESULTS") + " " + t.getMessage();
      m_errHdr = m_cloneRB.getString("ERRHDR_POPULATESUMMARYRESULTS") + " " + t.getMessage();
    }
  }

  /*
   * Summary result table
   */
  private static final String m_cloneResultsTableColumns[][]    =
  {
    {"hostName", CloneHomeResourceBundle.class.getName(), "HDR_HOST", "no"},
    {"stageLoc", CloneHomeResourceBundle.class.getName(), "HDR_LOCHOME", "no"},
    {"sevStatus", CloneHomeResourceBundle.class.getName(), "LBL_STATUS", "no"},
    {"telnetImage", CloneHomeResourceBundle.class.getName(), "LBL_TELNET", "no"}
  };
}
