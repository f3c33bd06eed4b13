/*
 * Builds a transaction performance detail report made of six tables: all metrics and cumulative
 * times, each for the whole transaction, its step groups and its steps. prepareData works out the
 * target and transaction, either from request parameters (report-by-URL mode) or from the element
 * params and targets, and decides between HTTP and DHTML metrics. It then fills the one shared
 * params map, table by table, with a PL/SQL statement, headers, decimal-format flags and a table
 * ID, and calls that table's prepareData. processTableData reshapes raw rows according to the
 * table ID currently in params, using mergeMetrics or mergeGrpAndStepData. The six table beans
 * must exist before prepareData or getDataToStore is called, and getDataToStore and
 * setDataFromStore use the same keys to save and restore the header and each table's data.
 */
package oracle.sysman.eml.ip.render.elem.webapps.tp;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.TreeMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.gensvc.test.util.MetadataUtil;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.RenderBean;
import oracle.sysman.eml.ip.render.elem.services.tp.TestPerformanceRenderBean;
import oracle.sysman.eml.ip.render.elem.webapps.GenericTableRenderBean;
import oracle.sysman.eml.ip.render.elem.webapps.TableDataProcessor;
import oracle.sysman.eml.ip.render.elem.webapps.WebappsElemUtil;
import oracle.sysman.eml.ip.render.reg.IPReport;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.resources.eml.ip.IPMsg;
import oracle.sysman.resources.eml.ip.emr.webapps.IPWebappsResource;

public class TransPerfDetailsRenderBean extends RenderBean implements TableDataProcessor
{

  /**
   * Transaction-level tables; these and the four below stay null until createTableBeans runs with
   * no page event.
   */
  private GenericTableRenderBean allMetrics = null;
  private GenericTableRenderBean cummulativeTimes = null;

  /**
   * Step-level tables, filled last in prepareData by the get_step_data queries.
   */
  private GenericTableRenderBean stepAllMetrics = null;
  private GenericTableRenderBean stepCummulativeTimes = null;

  /**
   * Step-group tables, filled by the get_stepgroup_data queries before the step tables.
   */
  private GenericTableRenderBean groupAllMetrics = null;
  private GenericTableRenderBean groupCummulativeTimes = null;

  /**
   * Params key whose value, "1" to "6", tells processTableData which of the six tables it is
   * formatting; prepareData sets it just before each table's prepareData call.
   */
  public static final String TXN_PERF_TABLE_ID = "ip/render/elem/webapps/tp/txnPerfTabId";

  /**
   * Names passed to each GenericTableRenderBean constructor, one per table.
   */
  public static final String ALL_METRICS_TABLE = "All Metrics";
  public static final String CUMULATIVE_TIMES = "Cummulative Time";
  public static final String STEP_ALL_METRICS = "Step All Metrics";
  public static final String STEP_CUMULATIVE_TIMES = "Step Cummulative Time";
  public static final String GROUP_ALL_METRICS = "Group All Metrics";
  public static final String GROUP_CUMULATIVE_TIMES = "Group Cummulative Time";

  /**
   * Set and cleared by each prepareData call; true only when the resolved transaction type is
   * "DHTML".
   */
  private boolean txnTypeDhtml = false;
  private String dhtmlHeader = "";

  /**
   * Empty unless the last prepareData resolved a DHTML transaction, in which case it holds the
   * localized DHTML test type label.
   */
  public String getDhtmlHeader() {
    return dhtmlHeader;
  }
  
  /**
   * Saves the header under "header" and each table's data under "1" to "6", the same keys
   * setDataFromStore reads back; every table bean must already exist, since each one's
   * getDataToStore is called.
   */
  public Serializable getDataToStore()
  {
    HashMap hm = new HashMap();
    hm.put("header", header);
    hm.put("1", allMetrics.getDataToStore());
    hm.put("2", cummulativeTimes.getDataToStore());
    hm.put("3", stepAllMetrics.getDataToStore());
    hm.put("4", stepCummulativeTimes.getDataToStore());
    hm.put("5", groupAllMetrics.getDataToStore());
    hm.put("6", groupCummulativeTimes.getDataToStore());

    return hm;
  }

  /**
   * Restores what getDataToStore saved, key for key; any object that is not a HashMap is ignored
   * and leaves the current state unchanged.
   */
  public void setDataFromStore(Object obj, String savingOMSTimezone)
  {
    if (obj instanceof HashMap)
    {
      HashMap hm = (HashMap)obj;
      header = (String)hm.get("header");
      allMetrics.setDataFromStore(hm.get("1"), savingOMSTimezone);
      cummulativeTimes.setDataFromStore(hm.get("2"), savingOMSTimezone);

      stepAllMetrics.setDataFromStore(hm.get("3"), savingOMSTimezone);
      stepCummulativeTimes.setDataFromStore(hm.get("4"), savingOMSTimezone);

      groupAllMetrics.setDataFromStore(hm.get("5"), savingOMSTimezone);
      groupCummulativeTimes.setDataFromStore(hm.get("6"), savingOMSTimezone);

    }
  }

  /**
   * Leaves all six tables null; createTableBeans must still run before data can be prepared or
   * stored.
   */
  public TransPerfDetailsRenderBean()
  {

  }


  /**
   * Records the time zone and period the element starts with, so the revaluate methods can tell
   * when params carry a newer value, then creates the tables.
   */
  public TransPerfDetailsRenderBean(HttpServletRequest request, String timePeriod, String timeZone, String name)
  {

    currTimezoneInElemParams = timeZone;
    currTimePeriodInElemParams = timePeriod;

    createTableBeans(request);
  }

  public GenericTableRenderBean getAllMetrics()
  {
    return allMetrics;
  }

  public GenericTableRenderBean getCummulativeTimes()
  {
    return cummulativeTimes;
  }

  public GenericTableRenderBean getStepAllMetrics()
  {
    return stepAllMetrics;
  }

  public GenericTableRenderBean getStepCummulativeTimes()
  {
    return stepCummulativeTimes;
  }

  /**
   * When the request attribute "pageEvent" is "true", no new tables are made, so tables built
   * earlier and their data are kept; otherwise all six are replaced with empty ones.
   */
  private void createTableBeans(HttpServletRequest request)
  {
    if (!"true".equals(request.getAttribute("pageEvent")))
    {
      allMetrics = new GenericTableRenderBean(ALL_METRICS_TABLE);
      cummulativeTimes = new GenericTableRenderBean(CUMULATIVE_TIMES);
      stepAllMetrics = new GenericTableRenderBean(STEP_ALL_METRICS);
      stepCummulativeTimes = new GenericTableRenderBean(STEP_CUMULATIVE_TIMES);
      groupAllMetrics = new GenericTableRenderBean(GROUP_ALL_METRICS); 
      groupCummulativeTimes = new GenericTableRenderBean(GROUP_CUMULATIVE_TIMES);
    }
  }

  /**
   * Report title built in prepareData from the transaction name, or restored by setDataFromStore.
   */
  private String header = null;
  private String currTimezoneInElemParams = null;
  private String currTimePeriodInElemParams = null;

  /**
   * Prefers the period in params when it differs from the last one seen, remembers it, and writes
   * the chosen value back to params. Example: last seen "1:0", params "2:0", argument "0:0"
   * returns "2:0"; if params had held "1:0", "0:0" would be returned and stored instead. The
   * params entry must be present, as equals is called on it.
   */
  public String revaluateTimePeriod(String timePeriod, HashMap params)
  {

    String timePeriodInParams = (String)params.get("oracle.sysman.eml.ip.render.elem.TimePeriodParam");

    if (!timePeriodInParams.equals(currTimePeriodInElemParams))
    {
      currTimePeriodInElemParams = timePeriodInParams;

      timePeriod = timePeriodInParams;
    }

    params.put("oracle.sysman.eml.ip.render.elem.TimePeriodParam", timePeriod);

    return timePeriod;

  }

  /**
   * Same rule as revaluateTimePeriod, applied to the time zone region entry in params, which must
   * likewise be present.
   */
  public String revaluateTimeZone(String timeZone, HashMap params)
  {
    String timeZoneInParams = (String)params.get("oracle.sysman.eml.ip.render.elem.TimezoneRegion");

    if (!timeZoneInParams.equals(currTimezoneInElemParams))
    {
      currTimezoneInElemParams = timeZoneInParams;

      timeZone = timeZoneInParams;
    }

    params.put("oracle.sysman.eml.ip.render.elem.TimezoneRegion", timeZone);

    return timeZone;
  }

  /**
   * Reflects only the most recent prepareData call.
   */
  public boolean isDhtmlType() {
    return this.txnTypeDhtml;
  }

  /**
  * Quotes a value as a SQL string literal, doubling any embedded single quotes.
  */
  private static String quoteLiteral(String value)
  {
    // String.valueOf turns null into the text null, so a null value yields 'null'; a value such as
    // it's becomes 'it''s'.
    return "'" + String.valueOf(value).replace("'", "''") + "'";
  }
  
  public void prepareData(ServletContext context, HttpServletRequest request, ElemRenderContext renderCtx,
                          IPTarget[] targets, HashMap params, boolean printablePage)
  {
    String target = null;
    String txnGuid = null;
    String txnName = null;
    String testKey = null;
    // URL mode takes the target and transaction from request parameters rather than from the
    // targets array.
    boolean reportByURL = "true".equals(request.getParameter("reportByURL"));
    
    ResourceBundle rb = NLSUtil.getBundle(IPWebappsResource.class.getName(), request);
    
    // Without targets the report can only run in URL mode; otherwise an error is set and nothing
    // is prepared.
    boolean targetNotSupplied = (targets == null) || (targets.length == 0);
    
    if (targetNotSupplied && (!reportByURL))
    {
      setErrorWithString(request, (String)rb.getString("IP_PARAMETERS_ERROR"), "error");
      return;
    }
    
    if (!targetNotSupplied) {
      // Only the first target's type is checked against the three accepted types.
      String targetType = targets[0].getType();
      
      // valid targets are "website", "generic_service", "formsapp"
      if (!("website".equals(targetType) || "generic_service".equals(targetType) || "formsapp".equals(targetType))) {
        ResourceBundle ipRb = NLSUtil.getBundle(IPMsg.class.getName(), request);
        
        // Builds one quoted, comma-separated list of the three localized type labels for the error
        // message.
        String allowedTargetTypesString = "'" + TargetMetricUtil.getLocalizedTargetTypeLabel(request, "website");
        allowedTargetTypesString += (", " + TargetMetricUtil.getLocalizedTargetTypeLabel(request, "generic_service"));
        allowedTargetTypesString += (", " + TargetMetricUtil.getLocalizedTargetTypeLabel(request, "formsapp") + "'");
       
        String error = MessageFormat.format(ipRb.getString("ERR_INVALID_TARGET_TYPE_FOR_ELEM"), allowedTargetTypesString);
        setErrorWithString(request, error, "error");
        return;
      }  
    }
    
    if (reportByURL)
    {
      // The chosen period and time zone are copied into the report's own parameters as well as
      // into params.
      IPReport report = renderCtx.getReport();

      HashMap repParams = report.getParameters();

      reportByURL = true;

      testKey = request.getParameter("urlTarget");

      request.setAttribute("urlTarget", testKey);

      // The urlTarget value is split on "^" and its first token is the target; the transaction key
      // then comes from the separate txnName parameter.
      String tokens[] = WebappsElemUtil.getTokens(testKey, "^");
      target = tokens[0];
      testKey = request.getParameter("txnName");

      request.setAttribute("txnName", testKey);

      request.setAttribute("reportByURL", "true");
      String freq = request.getParameter("frequency");
      // Without a frequency parameter, "0:0" is the starting period before revaluateTimePeriod
      // compares it with params.
      if (freq == null)
      {
        freq = "0:0";
      }
      String timeZone = request.getParameter("timeZone");

      freq = revaluateTimePeriod(freq, params);
      timeZone = revaluateTimeZone(timeZone, params);

      repParams.put("oracle.sysman.eml.ip.render.elem.TimePeriodParam", freq);
      repParams.put("oracle.sysman.eml.ip.render.elem.TimezoneRegion", timeZone);

      // Tables are rebuilt in URL mode unless this is a page event.
      createTableBeans(request);
    }

    if (!reportByURL)
    {
      IPReport report = renderCtx.getReport();
      // Outside URL mode the first target's ID is the target.
      target = targets[0].getID();

      testKey = (String)params.get("oracle.sysman.eml.ip.render.elem.tp.testKey");

      // A JIT target or a missing test key falls back to the default transaction; the
      // "beansCreated" flag in params limits table creation to once per params map.
      if (report.isJITTarget() || (testKey == null))
      {
        testKey = TransPerfParamBean.getDefaultTransaction(request, targets);

        if (!"true".equals(params.get("beansCreated")))
        {
          createTableBeans(request);
          params.put("beansCreated", "true");
        }
      }

    }

    // Reset first so a DHTML result from an earlier call does not carry over.
    this.txnTypeDhtml = false;
    this.dhtmlHeader = "";
    if (testKey != null)
    {
      // The test key has the form guid;name or guid;name;type. With two tokens the type is looked
      // up by GUID and target; with three the third is used, so "G1;Login;DHTML" selects the DHTML
      // tables. A key with fewer than two tokens leaves the GUID and name null.
      String[] tokens = WebappsElemUtil.getTokens(testKey, ";");

      if ((tokens != null) && (tokens.length > 1))
      {
        txnGuid = tokens[0];
        txnName = tokens[1];

        String txnType = "";

        if (tokens.length == 2)
        {
          txnType = TransPerfParamBean.getTxnType(txnGuid, request, target);
        }
        else
        {
          txnType = tokens[2];
        }
        
        if ("DHTML".equals(txnType)) {
          this.txnTypeDhtml = true;
          this.dhtmlHeader = MetadataUtil.getNLSTestType(request, "website", "DHTML");
        }
      }
    }

    if (txnName != null)
    {
      String titleRB = rb.getString("TRANS_PERF_DET_TITLE");
      Object[] args = { txnName };
      header = MessageFormat.format(titleRB, args);
    }
    else
    {
      header = rb.getString("public static final String ");
    }
    // Every setting put into params from here on is shared by all six table prepareData calls
    // below, so each table's later puts overwrite the previous table's values; the order of puts
    // before each call matters.
    params.put("reports.elem.webapps.tableCallback", this.getClass().getName());
    params.put(
      "oracle.sysman.eml.ip.render.elem.TableRender.resourceBundle",
        (String)IPWebappsResource.class.getName());
    params.put(
      "oracle.sysman.eml.ip.render.elem.TableRender.nullDataStringSubstitue",
        "-");

    String bcnHeader = rb.getString("BEACONS");

    String stepsHeader = rb.getString("STEP_NAME");
    String groupsHeader = rb.getString("GROUP_NAME");
    // Ascending sort on column 0 applies to the two transaction tables; the step and group tables
    // later clear it.
    params.put(
      "oracle.sysman.eml.ip.render.elem.TableRender.initialSortOrder",
      "ascending");
    params.put(
      "oracle.sysman.eml.ip.render.elem.TableRender.initialSortColumn", String.valueOf(0));

    boolean[] decimalFormatCols = null;

    rb.getString("TRANS_PERF_DET_TITLE");

    //
    // Load data of transaction for All Metrics tab

   
    TestPerformanceRenderBean.Metrics txn_allMetricsMetaData = new TestPerformanceRenderBean.Metrics();
    TestPerformanceRenderBean.Metrics stepgrp_allMetricsMetaData = new TestPerformanceRenderBean.Metrics();
    TestPerformanceRenderBean.Metrics step_allMetricsMetaData = new TestPerformanceRenderBean.Metrics();

    // Three empty Metrics objects are handed to getMetrics under the metric names for the chosen
    // type; their columns and display names are read after the call to set headers and "metric
    // columns".
    HashMap metricMap = new HashMap();
    if(this.txnTypeDhtml) {
      metricMap.put("dhtml_response", txn_allMetricsMetaData);
      metricMap.put("dhtml_uagroup", stepgrp_allMetricsMetaData);
      metricMap.put("dhtml_page", step_allMetricsMetaData);
    } else {
      metricMap.put("http_response", txn_allMetricsMetaData);
      metricMap.put("http_uagroup", stepgrp_allMetricsMetaData);
      metricMap.put("http_page", step_allMetricsMetaData);
    }
    request.setAttribute("target_type", "website");
    request.setAttribute("target_guid", target);

    
    
    // Metric names placed into the PL/SQL array of the all-metrics queries; the cumulative queries
    // use CUMULATIVE_METRICS instead.
    String myMetric[] = new String[0];
    if(this.txnTypeDhtml)
    {
      TestPerformanceRenderBean.getMetrics(context, request,  targets, new String[] {"DHTML"}
        , new String[] {"dhtml_response", "dhtml_uagroup", "dhtml_page"}, DHTML_METRICS, metricMap, this);
      myMetric = DHTML_METRICS;
    }
    else
    {  
      TestPerformanceRenderBean.getMetrics(context, request,  targets, new String[] {"HTTP"}
       , new String[] {"http_response", "http_uagroup", "http_page"},ALL_METRICS, metricMap ,this);
      myMetric = ALL_METRICS;
    }
    // "metric columns" is what mergeMetrics and mergeGrpAndStepData use to place each value in its
    // column.
    params.put("metric columns", txn_allMetricsMetaData.columns);
    TestPerformanceRenderBean.setTableHeaders(null, bcnHeader, txn_allMetricsMetaData.columnDisplayNames, params, false, false);

    // The array built by getPLSQLArray is declared in the same anonymous block, and the eight
    // placeholders {0} to {7} are filled by MessageFormat from args.
    String sqlStmt = "declare myarray SMP_EMD_STRING_ARRAY := SMP_EMD_STRING_ARRAY(); begin " +
                     WebappsElemUtil.getPLSQLArray("myarray", myMetric) +
                     "ip_svctest.get_test_data({0},{1},{2},{3},{4},{5},{6},0,0,{7},myarray); end;";

    Object[] args = new Object[8];

    // These tokens are left as literal text in the statement; only the target and GUID are
    // inserted as quoted literals.
    args[0] = "??EMIP_BIND_RESULTS_CURSOR??";
    args[1] = quoteLiteral(target);
    args[2] = quoteLiteral(txnGuid);
    args[3] = "??EMIP_BIND_START_DATE??";
    args[4] = "??EMIP_BIND_END_DATE??";
    String dateRangeText = (String)params.get("oracle.sysman.eml.ip.render.elem.TimePeriodParam");

    // The flag is "1" only when the period text starts with "3:"; for the default "0:0" it is "0".
    if (dateRangeText.startsWith("3:"))
    {
      args[5] = "1";
    }
    else
    {
      args[5] = "0";
    }

    // Test type and metric name passed to the query follow the HTTP or DHTML choice.
    if (this.txnTypeDhtml) {
      args[6] = "'DHTML'";
      args[7] = "'dhtml_response'";
    } else {
      args[6] = "'HTTP'";
      args[7] = "'http_response'";
    }
    sqlStmt = MessageFormat.format(sqlStmt, args);

    params.put("oracle.sysman.eml.ip.render.elem.sqlStatementIsPlSql", "true");

    // Cleared so the two transaction tables can sort; it is set again before the step and group
    // tables.
    params.remove("No Sorting");

    String allMetricsQuery = sqlStmt;

    params.put("oracle.sysman.eml.ip.render.elem.sqlStatement", allMetricsQuery);
    params.put("reports.elem.webapps.tableAlternateTextRBName",
                "NO_TRANSACTION_DATA_FOUND");
    // Table ID "1" makes processTableData merge these rows with mergeMetrics into four columns.
    params.put(TXN_PERF_TABLE_ID, "1");

    // Flags mark, by column index, which columns get decimal formatting: index 1 for DHTML,
    // indexes 1 to 3 for HTTP; index 0 is the key column.
    if(txnTypeDhtml) {
      decimalFormatCols = new boolean[3];
      decimalFormatCols[1] = true;
    } else {
      decimalFormatCols = new boolean[4];
      decimalFormatCols[1] = true;
      decimalFormatCols[2] = true;
      decimalFormatCols[3] = true;
    }
    params.put("DECIMAL_FORMAT_COLUMNS", decimalFormatCols);
    
    allMetrics.setSummaryString(
      rb.getString("TXN_PERF_DET_TXN_AM_SUMMARY"));
    allMetrics.prepareData(context, request, targets, params, printablePage);

    //
    // Load cumulative metric data for transaction
    TestPerformanceRenderBean.Metrics cummMetrics = new TestPerformanceRenderBean.Metrics();
    // Cumulative metric metadata is always requested for HTTP and http_response, whatever the
    // transaction type.
    HashMap cummMetricMap = new HashMap();
    cummMetricMap.put("http_response", cummMetrics);
    TestPerformanceRenderBean.getMetrics(context, request,  targets, new String[] {"HTTP"}
      ,new String[] {"http_response"},CUMULATIVE_METRICS, cummMetricMap, this);
    
    // Columns are reordered before headers and "metric columns" are set, so both follow the new
    // order.
    reorderCumulativeMetrics(cummMetrics);
    TestPerformanceRenderBean.setTableHeaders(null, bcnHeader, cummMetrics.columnDisplayNames, params, false, false);
    params.put("metric columns", cummMetrics.columns);

    decimalFormatCols = new boolean[3];
    decimalFormatCols[1] = true;
    params.put("DECIMAL_FORMAT_COLUMNS", decimalFormatCols);

    sqlStmt = "declare myarray SMP_EMD_STRING_ARRAY := SMP_EMD_STRING_ARRAY(); begin " +
                WebappsElemUtil.getPLSQLArray("myarray", CUMULATIVE_METRICS) +
                "ip_svctest.get_test_data({0},{1},{2},{3},{4},{5},{6},0,0,{7},myarray); end;";
    // The args built for the first table are reused unchanged, including its test type and metric
    // name.
    sqlStmt = MessageFormat.format(sqlStmt, args);

    String cummulativeTimesQuery = sqlStmt;
    params.put("oracle.sysman.eml.ip.render.elem.sqlStatement", cummulativeTimesQuery);
    params.put("reports.elem.webapps.tableAlternateTextRBName",
                "NO_TRANSACTION_DATA_FOUND");
    // Table ID "2" makes processTableData merge into seven columns: the key plus six cumulative
    // values.
    params.put(TXN_PERF_TABLE_ID, "2");

    cummulativeTimes.setSummaryString(
      rb.getString("TXN_PERF_DET_TXN_CU_SUMMARY"));
    cummulativeTimes.prepareData(context, request, targets, params, printablePage);

    //
    // Load data of steps and step groups
    params.put("No Sorting", "true");
    params.put(
      "oracle.sysman.eml.ip.render.elem.TableRender.initialSortOrder", null);
    params.put(
      "oracle.sysman.eml.ip.render.elem.TableRender.initialSortColumn", null);

    // Load data of step Groups for group metric tab first
    sqlStmt = "declare myarray SMP_EMD_STRING_ARRAY := SMP_EMD_STRING_ARRAY(); begin " +
                WebappsElemUtil.getPLSQLArray("myarray", myMetric) +
                "ip_webapp.get_stepgroup_data({0},{1},{2},{3},{4},{5},{6},{7},myarray); end;";

    // Fresh args for the group queries; they differ from the transaction args only in the metric
    // name.
    args = new Object[8];

    args[0] = "??EMIP_BIND_RESULTS_CURSOR??";
    args[1] = quoteLiteral(target);
    args[2] = quoteLiteral(txnGuid);
    args[3] = "??EMIP_BIND_START_DATE??";
    args[4] = "??EMIP_BIND_END_DATE??";
    dateRangeText = (String)params.get("oracle.sysman.eml.ip.render.elem.TimePeriodParam");

    if (dateRangeText.startsWith("3:"))
    {
      args[5] = "1";
    }
    else
    {
      args[5] = "0";
    }

    if (this.txnTypeDhtml) {
      args[6] = "'DHTML'";
      args[7] = "'dhtml_uagroup'";
    } else {
      args[6] = "'HTTP'";
      args[7] = "'http_uagroup'";
    }
    sqlStmt = MessageFormat.format(sqlStmt, args);
    
    // Group rows begin with two label columns, so decimal formatting starts at index 2.
    if(txnTypeDhtml) 
      decimalFormatCols = new boolean[4];
    else
      decimalFormatCols = new boolean[5];
    decimalFormatCols[2] = true;
    if(!txnTypeDhtml) {
      decimalFormatCols[3] = true;
      decimalFormatCols[4] = true;
    }
    params.put("DECIMAL_FORMAT_COLUMNS", decimalFormatCols);

    String grpAllMetricsQuery = sqlStmt;

    params.put("oracle.sysman.eml.ip.render.elem.sqlStatement", grpAllMetricsQuery);
    params.put("reports.elem.webapps.tableAlternateTextRBName",
                "NO_GROUP_DATA_FOUND");
    params.put(TXN_PERF_TABLE_ID, "3");
    params.put("metric columns", stepgrp_allMetricsMetaData.columns);
     TestPerformanceRenderBean.setTableHeaders(groupsHeader, bcnHeader, stepgrp_allMetricsMetaData.columnDisplayNames, params, false, false);

    groupAllMetrics.setSummaryString(
      rb.getString("TXN_PERF_DET_STEP_GRP_AM_SUMMARY"));
    groupAllMetrics.prepareData(context, request, targets, params, printablePage);

    // Then load data of cumulative metrics for step group
    sqlStmt = "declare myarray SMP_EMD_STRING_ARRAY := SMP_EMD_STRING_ARRAY(); begin " +
                WebappsElemUtil.getPLSQLArray("myarray", CUMULATIVE_METRICS) +
                "ip_webapp.get_stepgroup_data({0},{1},{2},{3},{4},{5},{6},{7},myarray); end;";
    // Reuses the group args, so both group tables query the same target, GUID, dates and metric
    // name.
    sqlStmt = MessageFormat.format(sqlStmt, args);

    decimalFormatCols = new boolean[4];
    decimalFormatCols[2] = true;
    params.put("DECIMAL_FORMAT_COLUMNS", decimalFormatCols);

    String groupCummulativeTimesQuery = sqlStmt;

    params.put("oracle.sysman.eml.ip.render.elem.sqlStatement", groupCummulativeTimesQuery);
    params.put("reports.elem.webapps.tableAlternateTextRBName",
                "NO_GROUP_DATA_FOUND");
    params.put(TXN_PERF_TABLE_ID, "4");

    // Cumulative headers and columns come from the same reordered metadata used for the
    // transaction cumulative table.
    TestPerformanceRenderBean.setTableHeaders(groupsHeader, bcnHeader, cummMetrics.columnDisplayNames, params, false, false);
    params.put("metric columns", cummMetrics.columns);

    groupCummulativeTimes.setSummaryString(
      rb.getString(
        "TXN_PERF_DET_STEP_GRP_CU_SUMMARY"));
    groupCummulativeTimes.prepareData(context, request, targets, params, printablePage);

    // Finally get data of steps 
    sqlStmt = "declare myarray SMP_EMD_STRING_ARRAY := SMP_EMD_STRING_ARRAY(); begin " +
                WebappsElemUtil.getPLSQLArray("myarray", myMetric) +
                "ip_webapp.get_step_data({0},{1},{2},{3},{4},{5},{6},{7},myarray); end;";

    // Fresh args for the step queries, with the page metric name.
    args = new Object[8];

    args[0] = "??EMIP_BIND_RESULTS_CURSOR??";
    args[1] = quoteLiteral(target);
    args[2] = quoteLiteral(txnGuid);
    args[3] = "??EMIP_BIND_START_DATE??";
    args[4] = "??EMIP_BIND_END_DATE??";
    dateRangeText = (String)params.get("oracle.sysman.eml.ip.render.elem.TimePeriodParam");

    if (dateRangeText.startsWith("3:"))
    {
      args[5] = "1";
    }
    else
    {
      args[5] = "0";
    }

    if (this.txnTypeDhtml) {
      args[6] = "'DHTML'";
      args[7] = "'dhtml_page'";
    } else {
      args[6] = "'HTTP'";
      args[7] = "'http_page'";
    }
    sqlStmt = MessageFormat.format(sqlStmt, args);
    
    if(txnTypeDhtml) 
      decimalFormatCols = new boolean[4];
    else
      decimalFormatCols = new boolean[5];
    decimalFormatCols[2] = true;
    if(!txnTypeDhtml) {
      decimalFormatCols[3] = true;
      decimalFormatCols[4] = true;
    }
    params.put("DECIMAL_FORMAT_COLUMNS", decimalFormatCols);
  
    params.put("No Sorting", "true");
    String stepAllMetricsQuery = sqlStmt;

    params.put("oracle.sysman.eml.ip.render.elem.sqlStatement", stepAllMetricsQuery);
    params.put("reports.elem.webapps.tableAlternateTextRBName",
                "NO_STEP_DATA_FOUND");
    params.put(TXN_PERF_TABLE_ID, "5");
    params.put("metric columns", step_allMetricsMetaData.columns);
    TestPerformanceRenderBean.setTableHeaders(stepsHeader, bcnHeader, step_allMetricsMetaData.columnDisplayNames, params,false, false);

    stepAllMetrics.setSummaryString(
      rb.getString("TXN_PERF_DET_STEP_AM_SUMMARY"));
    stepAllMetrics.prepareData(context, request, targets, params, printablePage);

    // Only index 3 is decimal-formatted in the step cumulative table.
    decimalFormatCols = new boolean[5];
    decimalFormatCols[3] = true;
    params.put("DECIMAL_FORMAT_COLUMNS", decimalFormatCols);

    sqlStmt = "declare myarray SMP_EMD_STRING_ARRAY := SMP_EMD_STRING_ARRAY(); begin " +
                WebappsElemUtil.getPLSQLArray("myarray", CUMULATIVE_METRICS) +
                "ip_webapp.get_step_data({0},{1},{2},{3},{4},{5},{6},{7},myarray); end;";
    // Reuses the step args from the step all-metrics query.
    sqlStmt = MessageFormat.format(sqlStmt, args);

    String stepCummulativeTimesQuery = sqlStmt;

    
    params.put("oracle.sysman.eml.ip.render.elem.sqlStatement", stepCummulativeTimesQuery);
    params.put("reports.elem.webapps.tableAlternateTextRBName",
                "NO_STEP_DATA_FOUND");
    params.put(TXN_PERF_TABLE_ID, "6");

    TestPerformanceRenderBean.setTableHeaders(stepsHeader, bcnHeader, cummMetrics.columnDisplayNames, params, false, false);
    params.put("metric columns", cummMetrics.columns);

    stepCummulativeTimes.setSummaryString(
      rb.getString("TXN_PERF_DET_STEP_CU_SUMMARY"));
    stepCummulativeTimes.prepareData(context, request, targets, params, printablePage);

  }

  /**
  * Moves the column at index 5 to the front, followed by all but the last of the original columns.
  */
  private void reorderCumulativeMetrics(TestPerformanceRenderBean.Metrics metrics)
  {
    // Requires at least six entries, since index 5 is read. For columns [a, b, c, d, e, f], size
    // is 5, so the result is [f, a, b, c, d, e]; the loop copies all but the last original entry.
    int size = (metrics.columns.size()) - 1;
    String firstDisplayColumn = (String)metrics.columnDisplayNames.get(5);
    String firstColumn        = (String)metrics.columns.get(5);
    ArrayList columnLabels = new ArrayList();
    ArrayList columns      = new ArrayList();
    columnLabels.add(firstDisplayColumn);
    columns.add(firstColumn);
    for(int i = 0; i < size; i++) {
      columnLabels.add(metrics.columnDisplayNames.get(i));
      columns.add(metrics.columns.get(i));
    }
    metrics.columnDisplayNames = columnLabels;
    metrics.columns            = columns;
    
  }
  public GenericTableRenderBean getGroupAllMetrics()
  {
    return groupAllMetrics;
  }

  public GenericTableRenderBean getGroupCummulativeTimes()
  {
    return groupCummulativeTimes;
  }
  /**
   * Metric names sent in the PL/SQL array for HTTP all-metrics queries.
   */
  private static String[] ALL_METRICS = {"timing", "avg_response_time", "max_response_time"};
  /**
   * Metric names sent for DHTML all-metrics queries.
   */
  private static String[] DHTML_METRICS = {"timing", "status_description"};
  /**
   * Metric names sent for every cumulative query, for both HTTP and DHTML.
   */
  private static String[] CUMULATIVE_METRICS = {"total_response_time", "connect_time", "redirect_time", "first_byte_time", "html_time", "content_time"};

  /**
   * Each data row is read as [?, key, column name, value]. Values are grouped by key in the
   * TreeMap, so output rows come out in key order, one per key. Each value goes to its index in
   * "metric columns" plus one, because column 0 holds the key; unknown column names are dropped.
   * Example with columns [timing, avg_response_time, max_response_time] and size 4: row [x, B1,
   * avg_response_time, 12] gives [B1, null, 12, null].
   */
  public static void mergeMetrics(TreeMap keyValues, ArrayList mergedResults, ArrayList data, HashMap params, int size)
  {
    String locTargetType = "website";
    ArrayList columns = (ArrayList)params.get("metric columns");
    
    for(int i = 0; i < data.size(); i++)
    {
      Object[] rowdata = (Object[])data.get(i);
      Object key = rowdata[1];
      ArrayList colMetrics = (ArrayList)keyValues.get(key);
      if(colMetrics == null) {
        colMetrics = new ArrayList();
        keyValues.put(key, colMetrics);
      }
      colMetrics.add(new TestPerformanceRenderBean.Metric(rowdata[2], rowdata[3]));
    }
    Iterator keys = keyValues.keySet().iterator();
    boolean colHeaderSet = false;
    while(keys.hasNext()){
      Object key = keys.next();
      Object[] cols = new Object[size];
      cols[0] = key;
      ArrayList colMetrics = (ArrayList)keyValues.get(key);
      for(int i = 0; i < colMetrics.size(); i++) {
        TestPerformanceRenderBean.Metric colDet = (TestPerformanceRenderBean.Metric)colMetrics.get(i);
        int ind = columns.indexOf(colDet.column) + 1;
        if(ind > 0) cols[ind] = colDet.value;
      }
      colHeaderSet = true;
      mergedResults.add(cols);
    }
  }

  /**
   * Each data row is read as [group, sub key, column name, value], grouped in two sorted levels.
   * Values go into a size-2 array at the column's own index in "metric columns", so a matched
   * column at index size-2 or beyond would fall outside it. Each output row has the group in
   * column 0 only on the group's first row and "" after that, the sub key in column 1, and the
   * values from column 2 on.
   */
  public static void mergeGrpAndStepData(ArrayList mergedResults, ArrayList data, HashMap params, int size)
  {
    TreeMap mainTypes = new TreeMap();
    ArrayList columns = (ArrayList)params.get("metric columns");
    for(int i = 0; i < data.size(); i++)
    {
      Object[] rowdata = (Object[])data.get(i);
      Object mainType = rowdata[0];
      TreeMap subTypes = (TreeMap)mainTypes.get(mainType);
      if(subTypes == null){
        subTypes = new TreeMap();
        mainTypes.put(mainType, subTypes);
      }
      Object subType = rowdata[1];
      Object[] cols = (Object[])subTypes.get(subType);
      if(cols == null) {
        cols = new Object[size - 2];
        subTypes.put(subType, cols);
      }

      int ind = columns.indexOf(rowdata[2]);
      if(ind != -1)
        cols[ind] = rowdata[3];
    }

    Iterator mainTypeKeys = mainTypes.keySet().iterator();
    while(mainTypeKeys.hasNext()) {
      boolean mainOnceOnly = true;
      Object mainTypeKey = mainTypeKeys.next();
      TreeMap subTypes = (TreeMap)mainTypes.get(mainTypeKey);
      Iterator subTypeKeys = subTypes.keySet().iterator();
      while(subTypeKeys.hasNext()) {
        Object[] cols = new Object[size];
        // Reset for every sub key, so column 1 always carries that row's sub key.
        boolean subOnceOnly = true;
        Object subTypeKey = subTypeKeys.next();
        Object[] colValues = (Object[])subTypes.get(subTypeKey);
        if(mainOnceOnly) {
          mainOnceOnly = false;
          cols[0] = mainTypeKey;
        } else cols[0] = "";

        if(subOnceOnly) {
          subOnceOnly = false;
          cols[1] = subTypeKey;
        } else cols[1] = "";
       
        for(int i = 0; i < colValues.length; i++)
          cols[2 + i] = colValues[i];
        mergedResults.add(cols);
      }

    }

  }

  /*
  * Formats metric data for the table selected by TXN_PERF_TABLE_ID.
  * Transaction tables are merged per key; step and group tables are merged per group and step.
  */
  public ArrayList processTableData(HttpServletRequest request, HashMap params,
                                                             ArrayList data, IPTarget[] targets,
                                                             Object[] colNameTypes)
  {
    // A fresh TreeMap per call keeps keys from one table out of the next.
    ArrayList mergedResults = new ArrayList();
    String[]  pcts          = null;
    TreeMap   keyValues     = new TreeMap();
    String[]  colNames      = null;
    ResourceBundle rb = NLSUtil.getBundle(IPWebappsResource.class.getName(), request);

    // The table ID chosen in prepareData selects the merge routine, the row width and the column
    // width percentages; an ID outside "1" to "6" leaves pcts null and returns no rows.
    if("1".equals(params.get(TXN_PERF_TABLE_ID)))
    {
      WebappsElemUtil.setCigarChartInfoString(params, null);
      mergeMetrics(keyValues, mergedResults, data, params, 4);
      pcts = new String[]{"25%", "25%", "25%", "25%"};
    }
    else if ("2".equals(params.get(TXN_PERF_TABLE_ID))) {
      pcts = new String[]{"25%", "25%", "50%"};
      // Cumulative tables get the cigar chart settings with the given range and a localized
      // details label; the other tables clear them.
      WebappsElemUtil.setCigarChartInfo(params, 3, 7, rb.getString("DETAILS"));
      mergeMetrics(keyValues, mergedResults, data, params, 7);
    }
    else if ("3".equals(params.get(TXN_PERF_TABLE_ID))) {
      pcts = new String[]{"30%", "20%", "20%", "15%", "15%"};
      WebappsElemUtil.setCigarChartInfoString(params, null);
      mergeGrpAndStepData(mergedResults, data, params, 5);
    }
    else if ("4".equals(params.get(TXN_PERF_TABLE_ID))) {
      pcts = new String[]{"30%", "20%", "20%", "30%"};
        WebappsElemUtil.setCigarChartInfo(params, 4, 8, rb.getString("DETAILS"));
      mergeGrpAndStepData(mergedResults, data, params, 8);
    }
    else if ("5".equals(params.get(TXN_PERF_TABLE_ID))) {
      pcts = new String[]{"20%", "20%", "20%", "20%", "20%"};
      WebappsElemUtil.setCigarChartInfoString(params, null);
      mergeGrpAndStepData(mergedResults, data, params, 5);
    }
    else if ("6".equals(params.get(TXN_PERF_TABLE_ID))) {
      pcts = new String[]{"25%", "20%", "25%", "30%"};
        WebappsElemUtil.setCigarChartInfo(params, 4, 8, rb.getString("DETAILS"));
      mergeGrpAndStepData(mergedResults, data, params, 8);
    }
    
    // Fills the caller's array with the header names and formats currently in params, which were
    // put there during the setup of the table being prepared.
    colNameTypes[0] = (String[])params.get("display headers");
    colNameTypes[1] = (String[])params.get("header formats");
    WebappsElemUtil.setTableHeaderFormatPcts(params, pcts);
    
    return mergedResults;
  }
  
  public String getHeader() {
    return header;
  }

  /**
   * Uses the same rule as the start of prepareData: targets or URL mode are required; otherwise
   * the error is recorded as an IllegalArgumentException and false is returned.
   */
  protected boolean validateParameters(ServletContext context, HttpServletRequest request, HashMap params, IPTarget[] targets)
  {
    ResourceBundle rb = NLSUtil.getBundle(IPWebappsResource.class.getName(), request);
    if ((targets != null && targets.length != 0) || "true".equals(request.getParameter("reportByURL")))
      return true;
    setErrorWithException(request, 
        new IllegalArgumentException(rb.getString(
        "IP_PARAMETERS_ERROR")), 
        "error");
    return false;
  }
}
