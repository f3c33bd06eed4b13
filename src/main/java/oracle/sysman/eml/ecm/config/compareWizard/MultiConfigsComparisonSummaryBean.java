package oracle.sysman.eml.ecm.config.compareWizard;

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
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.IncludedPageHandler;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.config.compare.CompareWizSecondConfigCtrl;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonUtil;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIConstants;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.resources.emSDK.job.JobSDKMsg;
import oracle.sysman.resources.eml.ecm.track.CompareConfigWizMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
   The bean class used for the multi configs comparison summary page.
 */
public class MultiConfigsComparisonSummaryBean extends IncludedPageHandler
{
  ////////////////////////////////////////////////////////////////////////////
  /// Constants
  ////////////////////////////////////////////////////////////////////////////

  private static final Category m_log = Category.getInstance(MultiConfigsComparisonSummaryBean.class);

  /**
   * The name of this bean
   */
  private static final String BEAN_NAME = "multiConfigsComparisonSummaryBean";

  ////////////////////////////////////////////////////////////////////////////
  /// Instance data
  ////////////////////////////////////////////////////////////////////////////

  /**
     The user-friendly name of the selected configuration; i.e. name of the entry target for the compared configuration(s).
   */
  private String m_comparedConfigName;

  /**
     The target type of the selected configuration.
   */
  private String m_comparedConfigTargetType;

  /**
     The user-friendly display string for the target type.
   */
  private String m_comparedConfigDisplayTargetType;

  /**
     The GUID of the selected configuration.
   */
  private String m_comparedConfigGUID;

  /**
     The label for the target_name in the page insructions, as it depends upon the entry config type.
   */
  private String m_comparedConfigTargetNameLabel;

  /**
     The label for the target_type in the page insructions, as it depends upon the entry config type.
   */
  private String m_comparedConfigTargetTypeLabel;

  /**
     The header for the comparison summary page, as it depends upon the entry config type.
   */
  private String m_pageHeader;

  /**
     whether the saved job result is available.
   */
  private boolean m_gotJobResultSummary = false;

  /**
     The multi configs comparison summary table data whose column headers can be sorted and rows can be selected.
   */
  private SimpleDataObjectList m_multiConfigsComparisonSummaryTable;

  /**
     The column details, both string and state, for sorting, for multi-configs comparison summary table.
   */
  private SimpleDataObjectList m_multiConfigsComparisonSummaryTableColumnHeaders;

  /**
     Whether a configuration view URL could not be resolved.
   */
  private boolean m_viewConfigUrlError;

  /**
     Whether a comparison result URL could not be resolved.
   */
  private boolean m_viewCompareUrlError;

  /**
     Integration page name for the configuration view
   */
  private String m_viewUrl = null;

  /**
     Integration page name for the configuration comparison view
   */
  private String m_comparisonUrl = null;

  /**
     The PageInfo object of this page
   */
  private PageInfo m_pageInfo = null;

  private static final String[][] s_comparisonResultResourceBundleInfo =
  {
    // key                                   // resource bundle class name
    {"STATUS_SCHEDULED",                        JobSDKMsg.class.getName()},
    {"STATUS_ABORTED",                          JobSDKMsg.class.getName()},
    {"STATUS_FAILED",                           JobSDKMsg.class.getName()},
    {"BEING_COMPUTED_RESULT",                   TrackResourceBundle.class.getName()},
    {"ERROR_IN_COMPARISON",                     TrackResourceBundle.class.getName()},
    {"SAME_INSTALLED_VERSIONS_RESULT",          TrackResourceBundle.class.getName()},
    {"DIFFERENT_INSTALLED_VERSIONS_RESULT",     TrackResourceBundle.class.getName()},
    {"COW_RESULT_SAME",                         TrackResourceBundle.class.getName()},
    {"COW_RESULT_DIFFERENT",                    TrackResourceBundle.class.getName()},
  };

  // static private Map containing the key to resource bundle class name mappings
  private static HashMap s_comparisonResultResourceBundleInfoHashMap = new HashMap();
  

  // static initializer method to add entries to the HashMap
  static
  {
    // The last argument is passed as false; the table maps each result key to the bundle class
    // that localizes it.
    SnapshotComparisonUtil.putEntriesIntoHashMap(s_comparisonResultResourceBundleInfoHashMap,
                                             s_comparisonResultResourceBundleInfo,
                                             false);
  }

  private static String _getComparisonResultDisplayString(HttpServletRequest request,
                                                              String resourceBundleString)
  {
    // Keys with no registered bundle are shown as returned by the database, without localization.
    String result = resourceBundleString;

    String resourceBundleClassName = (String) s_comparisonResultResourceBundleInfoHashMap.get(resourceBundleString);
    if (resourceBundleClassName != null)
    {
      result = EcmUIUtil.getResourceString(request, resourceBundleClassName, resourceBundleString, null);
    }

    return result;
  }

  private static final String[][] s_multiConfigsComparisonSummaryUITableColumns =
  {
    // Comparison Result column
    {
      "compResult",                                // column index
      CompareConfigWizMsg.class.getName(),         // resource bundle class
      "COMPARISON_RESULT_COLUMN_HDR",              // resource bundle key
      "yes",                                       // sortable
    },

    // Configuration for Target: column
    {
      "configurationForTarget",                    // column index
      CompareConfigWizMsg.class.getName(),         // resource bundle class
      "CONFIGURATION_FOR_COLUMN_HDR",              // resource bundle key
      "yes",                                       // sortable
    },

    // Collected at column
    {
      "collectionTime",                            // column index
      CompareConfigWizMsg.class.getName(),         // resource bundle class
      "LBL_COLLECTED_TIME",                        // resource bundle key
      "yes",                                       // sortable
    },
  };

  /**
   * Set the Url Destinations - compResultURL: Comparison Result Column, configurationURL: Configuration Column, configurationForTargetURL: Target Column
   */
  private void _setUrlDestinations(HttpServletRequest request, ServletContext context,
                                       Hashtable row, String m_comparedConfigGUID,
                                       String rhsConfigGuid, String lhsHostName,
                                       String rhsHostName, String lhsTargetType,
                                       String comparisonGUID, String comparisonUrl,
                                       String viewUrl)
  
  {
    // Only the side effect of this call is used; the returned instance is discarded.
    IntegrationManager.getInstance(context);

    String pageName = null;
    String pageProperties[][] =
    {
      {"compGUID",   comparisonGUID},
      {"fguid",      m_comparedConfigGUID},
      {"firstCompareTarget", lhsHostName},
      {"secondCompareTarget", rhsHostName},
    };
    String eventProperty[][] = null;
    String errorEventProperty[][] =
    {
      {"event", "displayError"},
    };

    // Comparison Result column
    if (TrackUtilities.isHostTargetType(lhsTargetType))  // host delta system
    {
      // get the host config delta page url
      String compSummaryPageUrl =
        CompareWizSecondConfigCtrl.getHostConfigComparisonSummaryPageURL(request,
                                                                         context,
                                                                         m_comparedConfigGUID,
                                                                         null,
                                                                         comparisonGUID);
      if (compSummaryPageUrl != null)
      {
        row.put("compResultURL", compSummaryPageUrl);
      }
      else
      {
        // Setting this flag makes prepareData add a single "compare URL missing" message
        // once the whole table has been built, rather than one message per row.
        m_viewCompareUrlError = true;
      }

      // Configuration column
      HashMap props = new HashMap();
      props.put("snapshotguid", rhsConfigGuid);
      HashMap eventParams = new HashMap();
      eventParams.put("event", EcmUIConstants.DOLOAD_EVENT);

      // get the host config view page url
      String destination =
        EcmUIUtil.constructURLWithPageProperties(request,
                                                   "ecm/track/view/hostConfigSummary",
                                                   props,
                                                   eventParams);
      if (destination != null)
      {
        row.put("configurationURL", destination);
      }
      else
      {
        m_viewConfigUrlError = true;
      }
    }
    else // GenericViewer delta system
    {
      // Comparison Result column
      HashMap props = new HashMap();
      props.put("compGuid",    comparisonGUID);
      props.put("fConfigGuid", m_comparedConfigGUID);
      props.put("sConfigGuid", rhsConfigGuid);
      props.put("target",      lhsHostName);
      props.put("type",        lhsTargetType);
      
      props.put("target1",      rhsHostName);
      // Both sides use the entry target type, as every row compares configurations of the entry
      // target type.
      props.put("type1",        lhsTargetType);
      
      // The URL names passed in come from the stored procedure; when it returns none, the generic
      // viewer page names are used only if that viewer is installed, otherwise the null name is
      // passed on and the lookup below is expected to yield no URL.
      if (comparisonUrl == null)
      {
        if (EcmUtil.isGenericViewerInstalled())
        {
          comparisonUrl = "CONFIG_VIEW_COMPARE";
        }
      }
      if (viewUrl == null)
      {
        if (EcmUtil.isGenericViewerInstalled())
        {
          viewUrl = "CONFIG_VIEW";
        }
      }

      String compSummaryPageUrl = IntegrationManager.getPageURL(context, request, comparisonUrl, props);
      if (compSummaryPageUrl != null)
      {
        row.put("compResultURL", compSummaryPageUrl);
      }
      else
      {
        m_viewCompareUrlError = true;
      }

      // Configuration column
      props = new HashMap();
      props.put("configGuid", rhsConfigGuid);
      props.put("target",     rhsHostName);
      props.put("type",       lhsTargetType);
      String destination = IntegrationManager.getPageURL(context, request, viewUrl, props);
      if (destination != null)
      {
        row.put("configurationURL", destination);
      }
      else
      {
        m_viewConfigUrlError = true;
      }
    }

    // Configuration for Target column
    String targetDestinationURL =
      TargetUtil.getTargetDest(context, request, null,
                               rhsHostName, lhsTargetType, null);
    // A row without a target URL keeps its target name as plain text and raises no error flag.
    if (targetDestinationURL != null)
    {
      row.put("configurationForTargetURL", targetDestinationURL);
    }
  }

 /**
    Prepare the multi configs comparison summary table.
    @param request the HTTP request.
    @param context the servlet context.
    @param rset the result set.
    @return the multi configs comparison summary table.
  */
  private SimpleDataObjectList _setMultiConfigsComparisonSummaryPageData(HttpServletRequest request,
                                                                         ServletContext context,
                                                                         ResultSet rset)
    throws SQLException
  {
    /////////////////////////////////////////////////
    // Set up various page element data to be used
    // on the view.
    ////////////////////////////////////////////////

    m_pageHeader =
      EcmUIUtil.getResourceString(request,
                                    CompareConfigWizMsg.class.getName(),
                                    "MULTI_CONFIGS_COMPARISON_RESULTS_SUMMARY_PAGE_HDR",
                                    null);

    m_comparedConfigTargetNameLabel =
      EcmUIUtil.getResourceString(request,
                                    CompareConfigWizMsg.class.getName(),
                                    "CTX_FIRST_CONFIG_TARGET_LBL",
                                    null);

    m_comparedConfigTargetTypeLabel =
      EcmUIUtil.getResourceString(request,
                                    CompareConfigWizMsg.class.getName(),
                                    "CTX_FIRST_CONFIG_TARGET_TYPE_LBL",
                                    null);

    Vector list = new Vector();
    ColumnInfo columnInfo =
      ColumnInfo.createColumnInfo(s_multiConfigsComparisonSummaryUITableColumns);
    // The table shows ten rows per page.
    SimpleDataObjectList uiTable =
      new SimpleDataObjectList(list, columnInfo, 10);

    final String COMPARISON_GUID_COLUMN_NAME      = "DELTA_COMP_GUID";
    final String LHS_CONFIG_GUID_COLUMN_NAME      = "LHS_CONFIG_GUID";
    final String RHS_CONFIG_GUID_COLUMN_NAME      = "RHS_CONFIG_GUID";
    final String LHS_TARGET_NAME_COLUMN_NAME      = "LHS_TARGET_NAME";
    final String LHS_TARGET_TYPE_COLUMN_NAME      = "LHS_TARGET_TYPE";
    final String RHS_TARGET_NAME_COLUMN_NAME      = "RHS_TARGET_NAME";
    final String RHS_HOST_NAME_COLUMN_NAME        = "RHS_HOST_NAME";
    final String LHS_COLLECTION_TIME_COLUMN_NAME  = "LHS_COLLECTION_TIME";
    final String RHS_COLLECTION_TIME_COLUMN_NAME  = "RHS_COLLECTION_TIME";
    final String COMPARISON_RESULT_COLUMN_NAME    = "RESULT";
    try
    {
      int i = 0;
      while (rset.next())
      {
        byte    comparisonGUIDBytes[]     = rset.getBytes(COMPARISON_GUID_COLUMN_NAME);
        RAW     comparisonGUID = null;
        if (comparisonGUIDBytes != null)
        {
          comparisonGUID = new RAW(comparisonGUIDBytes);
        }

        // Entry config details are taken from the first row only; every row is assumed to share
        // the same left-hand configuration. With no rows these fields keep their previous values
        // and the job result is reported as unavailable.
        if (i == 0)
        {
          m_comparedConfigName      = rset.getString(LHS_TARGET_NAME_COLUMN_NAME);
          m_comparedConfigTargetType   = rset.getString(LHS_TARGET_TYPE_COLUMN_NAME);
          m_comparedConfigGUID      = rset.getString(LHS_CONFIG_GUID_COLUMN_NAME);

          m_comparedConfigDisplayTargetType =
            TargetMetricUtil.getLocalizedTargetTypeLabel(request, m_comparedConfigTargetType);

          i++;
        }

        String rhsTargetName      = rset.getString(RHS_TARGET_NAME_COLUMN_NAME);
        String rhsConfigGuid      = rset.getString(RHS_CONFIG_GUID_COLUMN_NAME);
        // The host name and LHS collection time are read but not used.
        rset.getString(RHS_HOST_NAME_COLUMN_NAME);
        String result        = rset.getString(COMPARISON_RESULT_COLUMN_NAME);
        rset.getString(LHS_COLLECTION_TIME_COLUMN_NAME);
        String rhsCollectionTime  = rset.getString(RHS_COLLECTION_TIME_COLUMN_NAME);

        String resultDisplayString = _getComparisonResultDisplayString(request, result);
        String comparisonUrl = m_comparisonUrl;
        String viewUrl = m_viewUrl;

        Hashtable row = new Hashtable();
        row.put("compResult",        resultDisplayString);
        row.put("configurationForTarget",     rhsTargetName);
        row.put("collectionTime", rhsCollectionTime);

        // Rows without a comparison GUID get no links, since every link needs the comparison to
        // open.
        if (comparisonGUID != null)
        {
          // The entry config's name is passed as the left host name, while the right side uses the
          // row's target name.
          _setUrlDestinations(request, context, row, m_comparedConfigGUID, rhsConfigGuid, m_comparedConfigName, rhsTargetName, m_comparedConfigTargetType, comparisonGUID.stringValue(), comparisonUrl, viewUrl);
        }

        KeyedDisplayItem displayItem = new KeyedDisplayItem(row);
        list.add(displayItem);
      }
    }
    finally
    {
      // The result set is closed even on failure; prepareData closes it again in its own finally
      // block.
      JDBCUtil.close(rset);
    }

    return uiTable;
  }
  /**
   * Loads the comparison summary of the job execution and prepares the table data.
   *
   * @param pageInfo the page info
   * @return always true
   */
  @Override
  public boolean prepareData(PageInfo pageInfo)
  {
    int start = 1;
    String sortColumnIndex = null;
    boolean isAscending = true;
    HttpServletRequest request = pageInfo.getServletRequest();

    // store a reference to this bean into the request
    request.setAttribute(BEAN_NAME, this);
    // These flags are reset here so errors from an earlier page load are not reported again.
    m_viewConfigUrlError = false;
    m_viewCompareUrlError = false;

    m_pageInfo = pageInfo;

    // check the client event
    String eventName = JobUtil.getProperty(pageInfo, "event");

    // Any event other than paging or sorting discards the cached table and headers, so the page is
    // rebuilt with the default sort; paging and sorting keep the current sort column, direction
    // and start.
    if (
      (!"goto".equals(eventName)) &&
        (!"sort".equals(eventName))
      )
    {
      // this is a new request (not paging/sort)
      m_multiConfigsComparisonSummaryTable = null;
      m_multiConfigsComparisonSummaryTableColumnHeaders = null;
    }

    if (m_multiConfigsComparisonSummaryTable != null)
    {
      // save the state of existing info
      sortColumnIndex =
        m_multiConfigsComparisonSummaryTable.getSortedColumnIndex();
      isAscending    = m_multiConfigsComparisonSummaryTable.getSortState();

      Integer startValue =
        (Integer)
                  m_multiConfigsComparisonSummaryTable.selectValue(null,
                                                                   "start");
      // The start is read before the table is rebuilt, because the rebuild below replaces the
      // table and would lose the paging position.
      start = startValue.intValue();
      m_multiConfigsComparisonSummaryTableColumnHeaders =
        m_multiConfigsComparisonSummaryTable.getColumnInfo().getColumnDetails(request);
    }

    ServletContext context = pageInfo.getServletContext();
    // get the job id
    JobUtil.getProperty(pageInfo, "jobId");
    String jobExecGUID = JobUtil.getProperty(pageInfo, "execId");
    ResultSet rset         = null;
    m_gotJobResultSummary  = false;

    OracleCallableStatement stmt = null;
    try
    {
      // get the connection
      ConnectionService connectionService =
        (ConnectionService)
                ServiceUtil.getService(context,
                                       ConnectionService.class.getName());
      OracleConnection connection =
        (OracleConnection) connectionService.getConnection(request);

      // execute the callable statement that gets the comparison data.
      Object result[] = new Object[2];
      // Parameter 1 is the job execution GUID passed in; parameters 2 to 4 are read back as the
      // result cursor, the configuration view page name and the comparison page name, in that
      // order, which is how objects[0..2] are unpacked below.
      Object stmtResult[] =
        TrackUtilities.executeCallableStatementWithoutClose(connection,
          "begin MGMT_ECM_SNAPSHOT_PKG.GET_MULTI_CONFIGS_COMP_SUMMARY(?,?,?,?); end;",
          new int[] { 1},
          new Object[] { jobExecGUID},
          new int[] { 1},
          new int[] { 6,
                      1,
                      1},
          new int[] { 2, 3, 4},
          null);

      Object objects[]  = (Object[]) stmtResult[0];
      // The statement stays open so the returned cursor can still be read; it is closed in the
      // finally block.
      stmt              = (OracleCallableStatement) stmtResult[1];

      // get the result set and the url's from the stmt
      rset              = (ResultSet)objects[0];
      m_viewUrl         = (String) objects[1];
      m_comparisonUrl   = (String) objects[2];

      // set master comparison page data
      m_multiConfigsComparisonSummaryTable =
        _setMultiConfigsComparisonSummaryPageData(request, context, rset);
    }
    catch (Exception e)
    {
      String errorMsg = e.getMessage();
      if (errorMsg == null)
      {
        errorMsg = e.toString();
      }

      // The message and stack trace are put into the page's error table and the log, so the page
      // still renders with an error instead of failing.
      StringBuffer errorMsgStringBuffer = new StringBuffer(errorMsg);
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      e.printStackTrace(pw);
      errorMsgStringBuffer.append("\n" + sw.toString());

      Hashtable current = JobUtil.getHashtable(request, "errors");
      current.put("exception encountered: ", errorMsgStringBuffer.toString());

      m_log.error(errorMsgStringBuffer.toString());
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }

    if (m_multiConfigsComparisonSummaryTable != null)
    {
      // If this is the first time we are coming to this page,
      //  then apply the default sort and get the column details.
      if (m_multiConfigsComparisonSummaryTableColumnHeaders == null)
      {
        // The first visit sorts ascending by the comparison result column, index "0".
        m_multiConfigsComparisonSummaryTable.sortAlways("0", true);
        m_multiConfigsComparisonSummaryTableColumnHeaders =
          m_multiConfigsComparisonSummaryTable.getColumnInfo().getColumnDetails(request);
      }
      // This is a paging/sorting request (so it is not the first time to the page).
      else
      {
        m_multiConfigsComparisonSummaryTable.sortAlways(sortColumnIndex, isAscending);
        // The saved start was read back as 1-based, so one is taken off again; a saved start of 11
        // resumes at row index 10.
        m_multiConfigsComparisonSummaryTable.setStart(start - 1);
      }

      // the table has rows, so the job result is available.
      if (m_multiConfigsComparisonSummaryTable.getSize() > 0)
      {
        m_gotJobResultSummary = true;
      }
    }

    if (m_viewConfigUrlError || m_viewCompareUrlError)
    {
      Hashtable current = JobUtil.getHashtable(request, "errors");
      if (m_viewConfigUrlError)
      {
        // The missing-URL messages name the entry target type, since every row shares it.
        current.put(EcmUIUtil.getResourceString(request, CompareConfigWizMsg.class.getName(),
                                                  "TITLE_VIEW_URL_MISSING",
                                                  null),
                    EcmUIUtil.getResourceString(request, CompareConfigWizMsg.class.getName(),
                                                  "MSG_VIEW_URL_MISSING",
                                                  new String[] {m_comparedConfigDisplayTargetType}));
      }
      if (m_viewCompareUrlError)
      {
        current.put(EcmUIUtil.getResourceString(request, CompareConfigWizMsg.class.getName(),
                                                  "TITLE_COMPARE_URL_MISSING",
                                                  null),
                    EcmUIUtil.getResourceString(request, CompareConfigWizMsg.class.getName(),
                                                  "MSG_COMPARE_URL_MISSING",
                                                  new String[] {m_comparedConfigDisplayTargetType}));
      }
    }

    // Always true, whether or not loading succeeded; failures are reported through the "errors"
    // table.
    return true;
  }

  /**
   * Handles the paging and sorting events of the summary table.
   *
   * @param pageInfo the page info
   * @param parentPageForward the page forward of the parent page
   * @return the page forward of the parent page
   */
  @Override
  public PageForward handleEvent(PageInfo pageInfo, PageForward parentPageForward)
  {
    // get the event
    String eventName = JobUtil.getProperty(pageInfo, "event");

    m_pageInfo = pageInfo;

    if (eventName != null && eventName.equals("goto"))
    {
      String start = JobUtil.getProperty(pageInfo, UIConstants.VALUE_ATTR.getAttributeName());
      if (m_multiConfigsComparisonSummaryTable != null)
      {
        // The posted page value is 1-based while the table start is 0-based, so a value of 11
        // becomes start 10. A missing or non-numeric value throws NumberFormatException.
        m_multiConfigsComparisonSummaryTable.setStart(Integer.parseInt(start) - 1);
      }
    }
    else if (eventName != null && eventName.equals("sort"))
    {
      final String value = (String) pageInfo.getQueryParams().get("value");
      final String state = (String) pageInfo.getQueryParams().get("state");
      // The header sends the state the column is currently shown in, so the new order is the
      // opposite: "ascending" yields a descending sort and anything else an ascending one. A
      // missing state parameter throws here.
      final boolean isAscending = (!state.equals("ascending"));
      if (m_multiConfigsComparisonSummaryTable != null)
      {
        m_multiConfigsComparisonSummaryTable.sortAlways(value, isAscending);
      }
    }
    return(parentPageForward);
  }

  /**
     Get the paged configurations table data.
     @return the paged configurations table data.
   */
  public SimpleDataObjectList getMultiConfigsComparisonSummaryInfo()
  {
    return m_multiConfigsComparisonSummaryTable;
  }

  /**
     Get the paged configurations table column(s) header info.
     @return the paged configuration table column(s) header info.
   */
  public SimpleDataObjectList getMultiConfigsComparisonSummaryColumnHeaders()
  {
    return m_multiConfigsComparisonSummaryTableColumnHeaders;
  }

  /**
     Get the user-friendly name of the selected configuration; i.e. name of the entry target for the compared configuration(s).
     @return the user-friendly name of the selected configuration.
   */
  public String getComparedConfigName()
  {
    return m_comparedConfigName;
  }

  /**
     Get the user-friendly text for the selected configuration; i.e. name of the entry target and the localized target type.
     That is, of course, if we even have a valid job result.
     @return the user-friendly text for the selected configuration.
   */
  public String getComparedConfigText()
  {
    // When no job result is available the name fields may be stale or null, so a localized message
    // is shown instead.
    if (m_gotJobResultSummary)
    {
      return m_comparedConfigName + " (" + m_comparedConfigDisplayTargetType + ")";
    }
    else
    {
      return EcmUIUtil.getResourceString(m_pageInfo.getServletRequest(), CompareConfigWizMsg.class.getName(), "MSG_NO_JOB_RESULT", null);
    }
  }

  /**
     Get whether the saved job result is available.
     @return  whether the saved job result is available.
   */
  public boolean getDisplayTargetInfo()
  {
    return m_gotJobResultSummary;
  }


  /**
     Get the target type of the selected configuration.
     @return the target type of the selected configuration.
   */
  public String getComparedConfigTargetType()
  {
    return m_comparedConfigTargetType;
  }
  /**
     Get the label for the target_name in the page insructions, as it depends upon the entry config type.
     @return the label for the target_name in the page insructions.
   */
  public String getComparedConfigTargetNameLabel()
  {
    return m_comparedConfigTargetNameLabel;
  }

  /**
     Get the label for the target_type in the page insructions, as it depends upon the entry config type.
     @return the label for the target_type in the page insructions.
   */
  public String getComparedConfigTargetTypeLabel()
  {
    return m_comparedConfigTargetTypeLabel;
  }

  /**
     Get the header for the comparison summary page, as it depends upon the entry config type.
     @return the header for the comparison summary page.
   */
  public String getPageHeader()
  {
    return m_pageHeader;
  }
}
