/*
 * Builds the summary page for a job that compares one host against several others, keeping paging
 * and sort state between requests. prepareData reads the job execution GUID from the page, calls
 * the database procedure host_config_comparison.get_multi_hosts_comp_summary, and turns each
 * returned row into a table entry. Each entry holds localized result strings and, when the row has
 * a comparison GUID, links to detail pages. handleEvent changes paging or sort on the table kept
 * from the last request, and prepareData reapplies that state after it rebuilds the table. JSPs
 * read the results through the getters, finding the bean under the request attribute set in
 * prepareData.
 */
package oracle.sysman.eml.ecm.track.compare;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UIConstants;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.IncludedPageHandler;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.resources.emSDK.job.JobSDKMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
  * Supports CompareMultiHostsComparisonSummary.
*/
public class MultiHostsComparisonSummaryBean extends IncludedPageHandler
{
  static private final Category m_log =
    Category.getInstance(MultiHostsComparisonSummaryBean.class);

  /**
   * Request attribute name under which prepareData publishes this bean, so the JSP can reach the
   * getters.
   */
  static private final String BEAN_NAME =
    "multiHostsComparisonSummaryBean";

  /**
   * Taken from the LHS_TARGET_NAME column of the first result row only; later rows do not change
   * it.
   */
  private String m_comparedHostName;

  /**
   * Taken from the LHS_FILE_GUID column of the first result row; it is then passed as the "fguid"
   * page property in every detail link.
   */
  private String m_comparedFileGUID;

  /**
   * Localized label text, reloaded from TrackResourceBundle each time the table is rebuilt.
   */
  private String m_comparedHostNameLabel;

  /**
   * Localized page header text, set together with the label when the table is rebuilt.
   */
  private String       m_pageHeader;

  /**
   * Kept on the bean across requests, so its sort column, sort order and start position survive
   * until prepareData replaces it. It stays null if the first load fails.
   */
  private SimpleDataObjectList m_multiHostsComparisonSummaryTable;

  /**
   * Its being null is how prepareData tells a first load (apply the default sort) from a reload
   * (restore the previous sort and start).
   */
  private SimpleDataObjectList m_multiHostsComparisonSummaryTableColumnHeaders;

  /**
   * Retrieves information that populates the elements displayed on the page.
   *
   * @param pageInfo      An object providing other servlets and beans
   *                      information about the current page.
   *
   * @return A boolean value indicating success.
   */
  public boolean prepareData(PageInfo pageInfo)
  {
    // Defaults for a first load: first row, no sort column, ascending. They are overwritten below
    // when a table from an earlier request exists.
    int start = 1;
    String sortColumnIndex = null;
    boolean isAscending = true;

    HttpServletRequest request = pageInfo.getServletRequest();
    // Published before any database work, so the page can still reach the bean and its null fields
    // when the query fails.
    request.setAttribute(BEAN_NAME, this);

    // The old table is read before it is rebuilt because the rebuild below discards its paging and
    // sort state.
    if (m_multiHostsComparisonSummaryTable != null)
    {
      sortColumnIndex = m_multiHostsComparisonSummaryTable.getSortedColumnIndex();
      isAscending = m_multiHostsComparisonSummaryTable.getSortState();
      // The stored start is treated as one-based: it is lowered by one later before setStart, in
      // the same way handleEvent treats the "goto" value.
      Integer startValue = (Integer) m_multiHostsComparisonSummaryTable.selectValue(null, "start");
      start = startValue.intValue();
      // Computed from the old table, so this is non-null on a reload, which selects the restore
      // branch after the query.
      m_multiHostsComparisonSummaryTableColumnHeaders = m_multiHostsComparisonSummaryTable.getColumnInfo().getColumnDetails(request);
    }

    ServletContext context = pageInfo.getServletContext();

    /**
     * Get the job execution GUID from the page properties.
     */
    JobUtil.getProperty(pageInfo, "jobId");

    // The execution GUID is the only input to the summary procedure. A missing property is passed
    // through as it is.
    String jobExecGUID = JobUtil.getProperty(pageInfo, "execId");

    ResultSet     rset = null;
    OracleCallableStatement stmt = null;

     try
    {
      ConnectionService connectionService =
        (ConnectionService) ServiceUtil.getService
        (context, ConnectionService.class.getName());

      OracleConnection connection =
        (OracleConnection) connectionService.getConnection(request);

      // Runs the anonymous PL/SQL block with jobExecGUID bound to the first placeholder; the
      // summary comes back through the second placeholder.
      Object[] result =
        SnapshotComparisonUtil.getResultSetAndStatementFromCallableStatement
        (connection,
         "begin host_config_comparison.get_multi_hosts_comp_summary( ?, ? ); end;",
         new Object[] {jobExecGUID},
         new int[] {1},
         new int[] {1},
         new int[] {2});

      // The helper returns a pair: element 0 holds the output values (the first being the summary
      // ResultSet) and element 1 holds the statement, which the finally block must close.
      Object[] results = (Object[]) result[0];

      rset = (ResultSet)results[0];
      stmt = (OracleCallableStatement) result[1];

      // Replaces the table kept from the previous request; if an exception occurs first, the old
      // table stays in place.
      m_multiHostsComparisonSummaryTable = _setMultiHostsComparisonSummaryPageData(request,
                                                                                   rset);
      }
    catch (Exception e)
      {
      // Some exceptions carry no message, so toString is used to keep the error text non-null
      // before the stack trace is appended.
      String errorMsg = e.getMessage();
      if (errorMsg == null)
        errorMsg = e.toString();
      StringBuffer errorMsgStringBuffer = new StringBuffer(errorMsg);
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      e.printStackTrace(pw);
      errorMsgStringBuffer.append("\n" + sw.toString());
      // The message and stack trace go into the request's "errors" table, where the page can show
      // them, and into the log. The method still returns true afterward.
      Hashtable current = JobUtil.getHashtable(request, "errors");
      current.put("exception encountered: ",
            errorMsgStringBuffer.toString());
      m_log.error(errorMsgStringBuffer.toString());
      }
    finally
    {
      // close the result set and the callable statement
      JDBCUtil.close(stmt, rset);
    }

    // Reached on both success and failure; after a failed query this may still be the table from
    // the previous request.
    if (m_multiHostsComparisonSummaryTable != null) 
    {
      // First load: sort by column "0" ascending, then build the headers from the sorted table so
      // they reflect that sort.
      if (m_multiHostsComparisonSummaryTableColumnHeaders == null)
      {
        m_multiHostsComparisonSummaryTable.sort("0", true);
        m_multiHostsComparisonSummaryTableColumnHeaders = m_multiHostsComparisonSummaryTable.getColumnInfo().getColumnDetails(request);
      }
      else
      {
        // Reload: restores the sort captured from the old table. Example: a stored start of 11
        // becomes setStart(10).
        m_multiHostsComparisonSummaryTable.sort(sortColumnIndex, isAscending);
        m_multiHostsComparisonSummaryTable.setStart(start - 1);
      }
    }

    return true;
  }

  /**
   * Handles an event.
   *
   * @param pageInfo    An object providing other servlets and beans with
   *                    information about the current page.
   * @param parentPageForward    A PageForward object that redirects control to
   *                             another page.
   *
   * @return a PageFoward that redirects control to another page.
   */
  public PageForward handleEvent(PageInfo pageInfo, PageForward parentPageForward)
  {
    // Only the "goto" and "sort" events change the table. Any other event, or none, leaves it as
    // it is.
    String eventName = JobUtil.getProperty(pageInfo, "event");

    if (eventName != null && eventName.equals("goto"))
    {
      // The target row comes from the value attribute and is one-based, so "21" moves the table
      // start to 20. Nothing happens before a table exists.
      String start = JobUtil.getProperty(pageInfo, UIConstants.VALUE_ATTR.getAttributeName());
      if (m_multiHostsComparisonSummaryTable != null)
        m_multiHostsComparisonSummaryTable.setStart(Integer.parseInt(start) - 1);
    }
    else if (eventName != null && eventName.equals("sort"))
    {
      String value = (String) pageInfo.getQueryParams().get("value");
      String state = (String) pageInfo.getQueryParams().get("state");
      // The state sent is the column's current order, so the new order is its opposite:
      // "ascending" sorts descending, and any other state sorts ascending.
      boolean isAscending = !state.equals("ascending");
      if (m_multiHostsComparisonSummaryTable != null)
        m_multiHostsComparisonSummaryTable.sort(value, isAscending);
    }
    // Event handling never redirects; the forward given by the parent is returned unchanged.
    return parentPageForward;
  }

  //  *** Bean getter methods used by JavaServer Pages ***
  
  /**
   * This bean retrieves the information displayed in the list of comparison results.
   * @return A <code>SimpleDataObjectList</code>
   *
   * @see oracle.sysman.eml.ecm.ui.SimpleDataObjectList
   */
  public SimpleDataObjectList getMultiHostsComparisonSummaryInfo()
  {
    return m_multiHostsComparisonSummaryTable;
  }

  /**
   * This bean retrieves the Column Headers for display in the table
   * of comparison results.
   * @return A <code>SimpleDataObjectList</code>
   *
   * @see oracle.sysman.eml.ecm.ui.SimpleDataObjectList
   */
  public SimpleDataObjectList getMultiHostsComparisonSummaryColumnHeaders()
  {
    return m_multiHostsComparisonSummaryTableColumnHeaders;
  }

  /**
   * This bean retrieves the Compared Host Name
   * @return A <code>String</code>
   *
   */
  public String getComparedHostName()
  {
    return m_comparedHostName;
  }

  /**
   * This bean retrieves the Compared Host Name Label
   * @return A <code>String</code>
   *
   */
  public String getComparedHostNameLabel()
  {
    return m_comparedHostNameLabel;
  }

  /**
   * This bean retrieves the Page Header text
   * @return A <code>String</code>
   *
   */
  public String getPageHeader()
  {
    return m_pageHeader;
  }

  /**
   * String[][] denoting the resource bundle information for comparison results.
   *
   *  Each entry in the array is a pair: the first element is the result key,
   *  the second the name of the resource bundle holding its display string.
   */
  private static final String[][] s_comparisonResultResourceBundleInfo =
  {
    {"STATUS_SCHEDULED", JobSDKMsg.class.getName()},
    {"STATUS_ABORTED", JobSDKMsg.class.getName()},
    {"STATUS_FAILED", JobSDKMsg.class.getName()},
    {"BEING_COMPUTED_RESULT", TrackResourceBundle.class.getName()},
    {"ERROR_IN_COMPARISON", TrackResourceBundle.class.getName()},
    {"SAME_INSTALLED_VERSIONS_RESULT", TrackResourceBundle.class.getName()},
    {"DIFFERENT_INSTALLED_VERSIONS_RESULT", TrackResourceBundle.class.getName()},
    {"COW_RESULT_SAME", TrackResourceBundle.class.getName()},
    {"COW_RESULT_DIFFERENT", TrackResourceBundle.class.getName()},
    {"HW_COMPARISON_ERROR", TrackResourceBundle.class.getName()},
    {"OS_COMPARISON_ERROR", TrackResourceBundle.class.getName()},
    {"ORACLE_COMPARISON_ERROR", TrackResourceBundle.class.getName()},
    {"OS_REGISTERED_SW_COMPARISON_ERROR", TrackResourceBundle.class.getName()},
  };

  /**
   * HashMap mapping each comparison result key to the name of the resource bundle
   * holding its display string.
   */
  private static HashMap s_comparisonResultResourceBundleInfoHashMap =
    new HashMap();

  /**
   * Fills the lookup map once, when the class loads, from the key/bundle pairs above, before any
   * display string is requested.
   */
  static
  {
    SnapshotComparisonUtil.putEntriesIntoHashMap(s_comparisonResultResourceBundleInfoHashMap,
                                                 s_comparisonResultResourceBundleInfo,
                                                 false);
  }

  /**
   * Maps a result code from the database to its localized text. A code not in the map, such as an
   * unexpected status, is returned unchanged as the display string.
   */
  private static String _getComparisonResultDisplayString(HttpServletRequest request,
                                                          String resourceBundleString)
  {
    String result = resourceBundleString;
    String resourceBundleClassName = (String) s_comparisonResultResourceBundleInfoHashMap.get(resourceBundleString);

    if (resourceBundleClassName != null)
      result = EcmUIUtil.getResourceString(request, resourceBundleClassName, resourceBundleString, null);

    return result;
  }
  
  /**
   * Adds five link entries to row: hwResultURL, osResultURL, resultURL, oracleResultURL and
   * osRegisteredSwResultURL. It is called only for rows with a comparison GUID. In that case the
   * caller has already built error page properties for any hardware or OS error code, so the error
   * branches always get non-null properties.
   */
  private static void _setUrlDestinations(HttpServletRequest request,
                                          Hashtable row,
                                          String      m_comparedFileGUID,
                                          String      lhsHostName,
                                          String      rhsHostName,
                                          String      comparisonGUID,
                                          String      hwResult,
                                          String[][]  hwResultErrorPageProperties,
                                          String      osResult,
                                          String[][]  osResultErrorPageProperties,
                                          String      oracleResult,
                                          String      osRegisteredSwResult)
  {
    String pageName = null;

    // Identifies the comparison and both hosts for the detail pages. The parameter
    // m_comparedFileGUID here is the argument, not the field of the same name.
    String[][] pageProperties = {{"compGUID", comparisonGUID}, {"fguid", m_comparedFileGUID}, {"firstCompareTarget", lhsHostName}, {"secondCompareTarget", rhsHostName}};
                              
    String[][] eventProperty = null;
    String[][] errorEventProperty = {{"event", "displayError"}};
    
    String hwResultURL = null;

    // A hardware error links to the snapshot summary page with the displayError event and error
    // properties; any other code links to the hardware detail page.
    if (hwResult.equals("HW_COMPARISON_ERROR"))
    {
      hwResultURL = SnapshotComparisonUtil.getUrlDestination(request,
                                                             "ecm/track/compare/snapshotComparisonSummaryPage",
                                                             hwResultErrorPageProperties,
                                                             errorEventProperty);
    }
    else
    {
      hwResultURL = SnapshotComparisonUtil.getUrlDestination(request,
                                                             "ecm/track/hc/compare/hardware",
                                                             pageProperties,
                                                             new String[][] {{"event", "showHardwareComparisonDetails"}});
    }
      
    row.put("hwResultURL", hwResultURL);

    String osResultURL = null;

    // Same choice as for hardware: an OS error goes to the error display, and any other code goes
    // to the OS general detail page.
    if (osResult.equals("OS_COMPARISON_ERROR"))
    {
      osResultURL = SnapshotComparisonUtil.getUrlDestination(request,
                                                             "ecm/track/compare/snapshotComparisonSummaryPage",
                                                             osResultErrorPageProperties,
                                                             errorEventProperty);
    }
    else
    {
      osResultURL = SnapshotComparisonUtil.getUrlDestination(request,
                                                             "ecm/track/hc/compare/osGeneral",
                                                             pageProperties,
                                                             new String[][] {{"event", "showOSComparisonStaticTabDetails"}});
    }
      
    row.put("osResultURL", osResultURL);

    // The overall, Oracle software and OS-registered software results all share this one snapshot
    // comparison link.
    String comparisonSummaryResultURL =
      SnapshotComparisonUtil.getUrlDestination(request,
                                               "ecm/track/compare/snapshotComparisonSummaryPage",
                                               pageProperties,
                                               new String[][] {{"event", "compareSnapshots"}});

    row.put("resultURL", comparisonSummaryResultURL);
    row.put("oracleResultURL", comparisonSummaryResultURL);
    row.put("osRegisteredSwResultURL", comparisonSummaryResultURL);
  }

  /**
   * Reads every row of the summary result set into a new table and sets the page header, label,
   * compared host name and compared file GUID as it goes. The result set is closed before
   * returning, even if reading fails.
   */
  private SimpleDataObjectList _setMultiHostsComparisonSummaryPageData(HttpServletRequest request,
                                                                       ResultSet       rset)
    throws SQLException
  {
    m_pageHeader =EcmUIUtil.getResourceString(request,
                                              TrackResourceBundle.class.getName(),
                                              "MULTI_HOSTS_COMPARISON_RESULTS_SUMMARY_PAGE_HEADER",
                                              null);
    m_comparedHostNameLabel = EcmUIUtil.getResourceString(request,
                                                          TrackResourceBundle.class.getName(),
                                                          "COMPARED_HOST_LABEL",
                                                          null);
    // Rows are appended to list after the table is built around it, and the table is returned
    // without further change.
    Vector list = new Vector();

    ColumnInfo columnInfo = ColumnInfo.createColumnInfo(s_multiHostsComparisonSummaryUITableColumns);
    SimpleDataObjectList uiTable = new SimpleDataObjectList(list, columnInfo, 10);

    final String COMPARISON_GUID_COLUMN_NAME   = "DELTA_COMP_GUID";

    final String LHS_FILE_GUID_COLUMN_NAME   = "LHS_FILE_GUID";

    final String LHS_TARGET_NAME_COLUMN_NAME = "LHS_TARGET_NAME";

    final String RHS_HOST_NAME_COLUMN_NAME   = "RHS_HOST_NAME";

    final String COMPARISON_RESULT_COLUMN_NAME =  "RESULT";

    final String HW_COMPARISON_RESULT_COLUMN_NAME = "HW_RESULT";

    final String OS_COMPARISON_RESULT_COLUMN_NAME = "OS_RESULT";

    final String ORACLE_COMPARISON_RESULT_COLUMN_NAME = "ORACLE_RESULT";

    final String OS_REGISTERED_SW_COMPARISON_RESULT_COLUMN_NAME = "OS_REGISTERED_SW_RESULT";

    // Extract the data from the result set and populate the multiHostsComparisonSummary
    try
    {
    int i  = 0;
    // Each row describes the comparison of one other host (RHS_HOST_NAME) against the compared
    // host.
    while (rset.next())
    {
      // Get the comparison GUID for this host
      byte[] comparisonGUIDBytes = rset.getBytes(COMPARISON_GUID_COLUMN_NAME);

      RAW comparisonGUID = null;

      // A row with no comparison GUID still gets a table entry with result strings, but no link
      // entries.
      if (comparisonGUIDBytes != null)
        comparisonGUID = new RAW(comparisonGUIDBytes);

    // Access the actual first/compared host information
      if (i == 0)
      {
          // The counter i only marks the first row; it is raised once so the compared host fields
          // are set a single time. With no rows these fields keep their previous values.
          m_comparedHostName = rset.getString(LHS_TARGET_NAME_COLUMN_NAME);
          m_comparedFileGUID = rset.getString(LHS_FILE_GUID_COLUMN_NAME);
          i++;
      }

      String[][] hwResultErrorPagePropertiesIfAny = null;

      String[][] osResultErrorPagePropertiesIfAny = null;

      // Access information for this row.
      String rhsHostName = rset.getString(RHS_HOST_NAME_COLUMN_NAME);

      String result = rset.getString(COMPARISON_RESULT_COLUMN_NAME);
      String resultDisplayString = _getComparisonResultDisplayString(request, result);

      String hwResult = rset.getString(HW_COMPARISON_RESULT_COLUMN_NAME);
      String hwResultDisplayString = _getComparisonResultDisplayString(request, hwResult);

      String osResult = rset.getString(OS_COMPARISON_RESULT_COLUMN_NAME);
      String osResultDisplayString = _getComparisonResultDisplayString(request, osResult);

      String oracleResult = rset.getString(ORACLE_COMPARISON_RESULT_COLUMN_NAME);
      String oracleResultDisplayString = _getComparisonResultDisplayString(request, oracleResult);

      String osRegisteredSwResult = rset.getString(OS_REGISTERED_SW_COMPARISON_RESULT_COLUMN_NAME);
      String osRegisteredSwResultDisplayString = _getComparisonResultDisplayString(request, osRegisteredSwResult);
         
      // The error page needs the GUID, the localized header and a component code; "0" is used for
      // hardware and "1" for OS.
      if (hwResult.equals("HW_COMPARISON_ERROR") && comparisonGUID != null)
      {
        hwResultErrorPagePropertiesIfAny = 
          new String[][] {{"compGUID", comparisonGUID.stringValue()},
                          {"errorMessageHeader", hwResultDisplayString},
                          {"comparisonErrorComponent", "0"}};
      }

      if (osResult.equals("OS_COMPARISON_ERROR") && comparisonGUID != null)
      {
        osResultErrorPagePropertiesIfAny = 
          new String[][] {{"compGUID", comparisonGUID.stringValue()},
                          {"errorMessageHeader", osResultDisplayString},
                          {"comparisonErrorComponent", "1"}};
      }

      // These keys must match the first column of s_multiHostsComparisonSummaryUITableColumns for
      // the table to find each cell.
      Hashtable row = new Hashtable();
      row.put("result", resultDisplayString);
      row.put("hostName", rhsHostName);
      row.put("hwResult", hwResultDisplayString);
      row.put("osResult", osResultDisplayString);
      row.put("oracleResult", oracleResultDisplayString);
      row.put("osRegisteredSwResult", osRegisteredSwResultDisplayString);

      // The compared host is passed as the left target and this row's host as the right target of
      // every link.
      if (comparisonGUID != null)
        _setUrlDestinations(request,
                            row,
                            m_comparedFileGUID,
                            m_comparedHostName,
                            rhsHostName,
                            comparisonGUID.stringValue(),
                            hwResult,
                            hwResultErrorPagePropertiesIfAny,
                            osResult,
                            osResultErrorPagePropertiesIfAny,
                            oracleResult,
                            osRegisteredSwResult);

      // Wraps the row map into the display item type held by the list.
      KeyedDisplayItem displayItem = new KeyedDisplayItem(row);
      list.add(displayItem);
    }
    }
    finally
    {
      // Closes the result set here; prepareData also passes it to JDBCUtil.close along with the
      // statement.
      JDBCUtil.close(rset);
    }

    return uiTable;
  }

  /**
   * One entry per table column: row key, bundle holding the header, header resource key, and
   * whether the column can be sorted. Every column is marked sortable, which matches the sort
   * events handled above.
   */
  private static final String[][] s_multiHostsComparisonSummaryUITableColumns =
  {
    // Key                       header bundle             header key                                 sorting
    {"result",                   HCResourceBundle.class.getName(),     "TABLE_COMPARE_RESULT",      "yes"},
    {"hostName",                 TrackResourceBundle.class.getName(),     "COW_COMPARE_HOSTS_HEADER",  "yes"},
    {"hwResult",                 TrackResourceBundle.class.getName(),     "ENTERPRISE_HARDWARE",       "yes"},
    {"osResult",                 HCResourceBundle.class.getName(),     "FIRST_OS",                  "yes"},
    {"oracleResult",             TrackResourceBundle.class.getName(),     "ORACLE_INSTALLED_SOFTWARE", "yes"},
    {"osRegisteredSwResult",     HCResourceBundle.class.getName(),      "VENDOR_SNAPSHOT_COMPONENT_NAME",  "yes"},
  };
}
