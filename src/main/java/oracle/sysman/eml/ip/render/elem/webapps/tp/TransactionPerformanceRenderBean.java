/*
 * Builds two performance tables for one target, one from HTTP test data and one from DHTML test
 * data, grouped by transaction or by beacon. prepareData checks the view and target type, loads
 * the metric columns, and formats a PL/SQL call for each test type. It fills the shared params map
 * with headers, SQL and table settings, then prepares the HTTP table and after it the DHTML table
 * against that same map. While each table prepares, processTableData is the registered callback.
 * It groups the raw rows, blanks repeated group names, and through setUrlParams records per-row
 * link parameters in params.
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

import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.gensvc.test.util.MetadataUtil;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.RenderBean;
import oracle.sysman.eml.ip.render.elem.services.tp.TestPerformanceRenderBean;
import oracle.sysman.eml.ip.render.elem.webapps.GenericTableRenderBean;
import oracle.sysman.eml.ip.render.elem.webapps.TableDataProcessor;
import oracle.sysman.eml.ip.render.elem.webapps.WebappsElemUtil;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.resources.eml.ip.IPMsg;
import oracle.sysman.resources.eml.ip.emr.webapps.IPWebappsResource;

import org.apache.log4j.Category;

/**
 * Renders the HTTP and DHTML transaction performance tables of a target,
 * grouped either by transaction or by beacon. Each group name is shown
 * only once, and every row links to the transaction details report.
 * @see GenericTableRenderBean
 */
public class TransactionPerformanceRenderBean extends RenderBean
    implements TableDataProcessor
{
  /**
   * httpBean also carries every error this class reports; dhtmlBean is left untouched on errors.
   */
  GenericTableRenderBean httpBean;
  GenericTableRenderBean dhtmlBean;
  /**
   * Set only by the three-argument constructor. The localized table headers use this field, not
   * the type of the first target that prepareData checks.
   */
  String targetType = null;
  /**
   * When this is null, prepareData limits each table to 25 rows.
   */
  String metricName = null;
  String httpHeader = null;
  String dhtmlHeader = null;

  public String getHttpHeader()
  {
    return httpHeader;
  }

  public String getDhtmlHeader()
  {
    return dhtmlHeader;
  }

  public TransactionPerformanceRenderBean()
  {
  }

  public TransactionPerformanceRenderBean(String instanceName,
                       String targetType, String metricName)
  {
    this.targetType = targetType;
    this.metricName = metricName;
    httpBean = new GenericTableRenderBean(instanceName);
    // The "dhtml" prefix gives the second table an instance name distinct from the first.
    dhtmlBean = new GenericTableRenderBean("dhtml"+instanceName);
  }

  public GenericTableRenderBean getHttpBean()
  {
    return httpBean;
  }

  public GenericTableRenderBean getDhtmlBean()
  {
    return dhtmlBean;
  }

  /**
   * Stores both tables' data in one map under "http" and "dhtml". setDataFromStore must read the
   * same keys.
   */
  public Serializable getDataToStore()
  {
    HashMap hm = new HashMap();
    hm.put("http" , httpBean.getDataToStore());
    hm.put("dhtml" , dhtmlBean.getDataToStore());
    return hm;
  }

  /**
   * stored must be the map produced by getDataToStore; any other object fails the cast.
   */
  public void setDataFromStore(Object stored, String savingOMSTimezone)
  {
    HashMap hm = (HashMap) stored;
    httpBean.setDataFromStore(hm.get("http"), savingOMSTimezone);
    dhtmlBean.setDataFromStore(hm.get("dhtml"), savingOMSTimezone);
  }

  public void prepareData(ServletContext context,
                          HttpServletRequest request,
                          ElemRenderContext renderCtx,
                          IPTarget[] targets,
                          HashMap params,
                          boolean printablePage)
  {
    ResourceBundle rb = NLSUtil.getBundle(IPWebappsResource.class.getName(),request);
    Object viewBy = params.get(TransactionPerformanceParamBean.VIEW_BY);
    // If the view is missing or there are no targets, the error is set on the HTTP bean and a
    // spacer is placed under its refID, and no query runs.
    if (viewBy == null || targets == null || targets.length == 0)
    {
      httpBean.setErrorWithString(request, rb.getString(
              "IP_PARAMETERS_ERROR"), "error");
      request.setAttribute(httpBean.getRefID(), new SpacerBean());
      return;
    }
    String targetType = targets[0].getType();
    // Only the first target's type is checked. It must be website, generic_service or formsapp.
    if (!("website".equals(targetType) || "generic_service".equals(targetType)
        ||"formsapp".equals(targetType)))
    {
      ResourceBundle ipRb = NLSUtil.getBundle(IPMsg.class.getName(),request);
      // Joins the three localized type labels into one quoted, comma-separated string that fills
      // the message's argument.
      String allowedTargetTypesString = "'"+TargetMetricUtil.getLocalizedTargetTypeLabel(request, "website")+
        ", "+ TargetMetricUtil.getLocalizedTargetTypeLabel(request, "generic_service")+
      ", "+TargetMetricUtil.getLocalizedTargetTypeLabel(request, "formsapp")+"'";
      String error = MessageFormat.format(ipRb.getString("ERR_INVALID_TARGET_TYPE_FOR_ELEM"),allowedTargetTypesString);
      httpBean.setErrorWithString(request,error, "error");
      request.setAttribute(httpBean.getRefID(), new SpacerBean());
      return;
    }
    TestPerformanceRenderBean.Metrics metrics =
      new TestPerformanceRenderBean.Metrics();
    TestPerformanceRenderBean.Metrics dhtmlMetrics =
      new TestPerformanceRenderBean.Metrics();
    // Both Metrics objects are registered by metric name. Their columns and columnDisplayNames are
    // read afterward for the SQL arrays and the table headers.
    HashMap metricMap = new HashMap();
    metricMap.put("http_response", metrics);
    metricMap.put("dhtml_response", dhtmlMetrics);
    //Load the metric columns and their display labels for HTTP and DHTML tests.
    TestPerformanceRenderBean.getMetrics(context, request, targets,
        new String[]{"HTTP"}, new String[]
        {
        "http_response"}, METRICS, metricMap, this);
    TestPerformanceRenderBean.getMetrics(context, request, targets,
        new String[]{"DHTML"}, new String[]
        {
        "dhtml_response"}, DHTML_METRICS, metricMap, this);

      httpHeader= MetadataUtil.getNLSTestType(request,this.targetType,
              "HTTP");
      dhtmlHeader=MetadataUtil.getNLSTestType(request,this.targetType,
              "DHTML");

    String orderBy = "";
    int order = 0;
    boolean byTrans = true;
    String groupBy = null;
    // Each template first loads its test type's metric column names into myarray, then calls
    // get_test_data with nine placeholders, {0} to {8}. MessageFormat substitutes these later.
    // Argument strings such as "'HTTP'" are inserted as given, quotes included, because arguments
    // are not parsed as pattern text.
    String sqlStmt = "declare myarray SMP_EMD_STRING_ARRAY := SMP_EMD_STRING_ARRAY(); begin "+
            WebappsElemUtil.getPLSQLArray("myarray",(String[])metrics.columns.toArray(new String[]{""}))+"ip_svctest.get_test_data({0},{1},null,{2},{3},{4},{5},{6},{7},{8},myarray); end;";
    String dSqlStmt = "declare myarray SMP_EMD_STRING_ARRAY := SMP_EMD_STRING_ARRAY(); begin "+
            WebappsElemUtil.getPLSQLArray("myarray",(String[])dhtmlMetrics.columns.toArray(new String[]{""}))+"ip_svctest.get_test_data({0},{1},null,{2},{3},{4},{5},{6},{7},{8},myarray); end;";
    params.put("reports.elem.webapps.tableAlternateTextRBName",
             "NO_TRANSACTION_SUMMARY_FOUND");
    params.remove("reports.elem.webapps.tableAlternateTextRBNameformattted");
    Object[] args = new Object[9];
    Object[] dArgs = new Object[9];
    // The cursor, target and date markers are inserted verbatim and are identical in both
    // statements.
    args[0] = "??EMIP_BIND_RESULTS_CURSOR??";
    args[1] = "??EMIP_BIND_TARGET_GUID??";
    dArgs[0] = args[0];
    dArgs[1] = args[1];
    args[2] = "??EMIP_BIND_START_DATE??";
    args[3] = "??EMIP_BIND_END_DATE??";
    dArgs[2] = args[2];
    dArgs[3] = args[3];
    String dateRangeText = (String)params.get(
           "oracle.sysman.eml.ip.render.elem.TimePeriodParam");
    // The time period parameter must be present, or startsWith fails. A value beginning with "3:"
    // passes "1" as argument {4}; any other value passes "0".
    if (dateRangeText.startsWith("3:"))
      args[4] = "1";
    else
      args[4] = "0";
    dArgs[4] = args[4];
    args[5] = "'HTTP'";
    dArgs[5] = "'DHTML'";
    // A view code other than "1" or "2" sets no summary and writes no type. The type read below
    // then comes from whatever the map already holds, and with none, the beacon layout is used.
    if (TransactionPerformanceParamBean.TRANSACTION.equals(viewBy))
    {
      httpBean.setSummaryString(rb.getString("TRANSACTION_PERF_SUMMARY"));
      dhtmlBean.setSummaryString(rb.getString("TRANSACTION_PERF_SUMMARY"));
      params.put(TRANSACTION_PERFORMANCE_TYPE, TransactionPerformanceParamBean.TRANSACTION);
      byTrans = true;
    }
    else
    if (TransactionPerformanceParamBean.BEACON.equals(viewBy))
    {
      httpBean.setSummaryString(rb.getString("BEACON_PERF_SUMMARY"));
      dhtmlBean.setSummaryString(rb.getString("BEACON_PERF_SUMMARY"));
      params.put(TRANSACTION_PERFORMANCE_TYPE, TransactionPerformanceParamBean.BEACON);
      byTrans = false;
    }
    // Each key flag becomes "1" only when the controller saved "Y" for it.
    if ("Y".equals(params.get(TransactionPerformanceParamBean.KEY_TEST_TYPE)))
      args[6] = "1";
    else
      args[6] = "0";
    dArgs[6] = args[6];
    if ("Y".equals(params.get(TransactionPerformanceParamBean.KEY_BEACON_TYPE)))
      args[7] = "1";
    else
      args[7] = "0";
    dArgs[7] = args[7];
    args[8] = "'http_response'";
    dArgs[8] = "'dhtml_response'";
    // After formatting, the HTTP statement reads, for example,
    // ...get_test_data(??EMIP_BIND_RESULTS_CURSOR??,...,'HTTP','1','0','http_response',myarray)...
    // for a key-test-only request.
    sqlStmt = MessageFormat.format(sqlStmt, args);
    dSqlStmt = MessageFormat.format(dSqlStmt, dArgs);
    // The width list is written into params just before each table prepares, because both tables
    // read it from the shared map.
    String[] pcts = new String[]{"20%","20%","10%","20%","15%","15%"};
    WebappsElemUtil.setTableHeaderFormatPcts(params,pcts);
    Object type = params.get(TRANSACTION_PERFORMANCE_TYPE);
    String testHeader = rb.getString("TRANSACTIONS");
    String bcnHeader = rb.getString("BEACONS");
    // The grouping column comes first: the transaction view puts the transactions header first,
    // and the beacon view puts the beacons header first.
    if (TransactionPerformanceParamBean.TRANSACTION.equals(type))
      TestPerformanceRenderBean.setTableHeaders(testHeader, bcnHeader,
              metrics.columnDisplayNames, params, true, true);
    else
      TestPerformanceRenderBean.setTableHeaders(bcnHeader, testHeader,
              metrics.columnDisplayNames, params, true, true);
    // processTableData reads this list to place each metric value. It is replaced with the DHTML
    // columns before the second table prepares.
    params.put("metric columns",metrics.columns);
    //Set tableCallback to the call to process table data.
    params.put("reports.elem.webapps.tableCallback",getClass().getName());
    //Limit the rows shown only when no specific metric was requested.
    if (metricName == null)
      params.put("oracle.sysman.eml.ip.render.elem.TableRender.numRowsToShow","25");
    params.put("oracle.sysman.eml.ip.render.elem.TableRender.resourceBundle",
           IPWebappsResource.class.getName());
    params.put("oracle.sysman.eml.ip.render.elem.sqlStatementIsPlSql",
               "true");
    params.put("oracle.sysman.eml.ip.render.elem.sqlStatement",
                sqlStmt);
    params.put("oracle.sysman.eml.ip.render.elem.adjustTimes",
               "true");
    params.put("No Sorting","true");
    params.put("targetType",this.targetType);

    //processTableData is invoked as the table callback while the table beans prepare their data.
    httpBean.prepareData(request.getSession().getServletContext(), request, targets,
                          params,renderCtx.isPrintablePage());
    // The DHTML pass reuses params. Only widths, headers, SQL and metric columns are replaced, so
    // the row limit, callback and other settings carry over from the HTTP pass.
    String[] dPcts = new String[] {"25%", "25%", "20%", "30%"};
    WebappsElemUtil.setTableHeaderFormatPcts(params, dPcts);
    if (TransactionPerformanceParamBean.TRANSACTION.equals(type))
      TestPerformanceRenderBean.setTableHeaders(testHeader, bcnHeader,
              dhtmlMetrics.columnDisplayNames, params, true, true);
    else
      TestPerformanceRenderBean.setTableHeaders(bcnHeader, testHeader,
              dhtmlMetrics.columnDisplayNames, params, true, true);
    params.put("oracle.sysman.eml.ip.render.elem.sqlStatement",
                dSqlStmt);
    params.put("metric columns",dhtmlMetrics.columns);
    dhtmlBean.prepareData(request.getSession().getServletContext(), request, targets,
                          params,renderCtx.isPrintablePage());
  }

  /**
   * Runs in two passes. The first nests rows as group, then sub-group, then a TxnObject collecting
   * (column, value) metrics. The second emits one row per sub-group, sized to the metric count
   * plus two. For example, with columns [timing, avg_response_time, max_response_time] and rows
   * (T1,B1,timing,5), (T1,B2,timing,7), (T1,B1,avg_response_time,3) in the transaction view, the
   * output is [T1,B1,5,3,null] and ["",B2,7,null,null].
   */
  public ArrayList processTableData(HttpServletRequest request,
                                    HashMap params,
                                    ArrayList data, IPTarget[] targets,
                                    Object[] colNameTypes)
  {
    //Merge the rows so that repeated group names are shown only once.
    ArrayList mergedResults = new ArrayList();

    ArrayList columns = (ArrayList)params.get("metric columns");

    // Returns the headers and formats to the caller through colNameTypes, slot 0 and slot 1.
    colNameTypes[0] = (String[]) params.get("display headers");
    colNameTypes[1] = (String[]) params.get("header formats");
    NLSUtil.getBundle(IPWebappsResource.class.getName(), request);
    boolean isTransactionType = TransactionPerformanceParamBean.TRANSACTION.equals(
        params.get(TRANSACTION_PERFORMANCE_TYPE));
    // Both TreeMap levels sort keys by natural order. Names must therefore be non-null and
    // mutually comparable, and the row order in data does not affect the output order.
    TreeMap mainTypes = new TreeMap();
    int rowCnt = 0;
    for (int i = 0; i < data.size(); i++)
    {
      Object[] rowdata = (Object[]) data.get(i);
      //Columns 0 and 1 hold the transaction and beacon names, 2 and 3 the
      //metric column and value, 4 the transaction guid.
      Object mainType = isTransactionType ? rowdata[0] : rowdata[1];
      TreeMap subTypes = (TreeMap) mainTypes.get(mainType);
      ArrayList subTypeCols = null;
      if (subTypes == null)
      {
        subTypes = new TreeMap();
        mainTypes.put(mainType, subTypes);
      }
      Object subType = isTransactionType? rowdata[1] : rowdata[0];
      TxnObject txnObject = (TxnObject) subTypes.get(subType);
      if (txnObject == null)
      {
        // The transaction name and guid come from the first row seen for this pair. Column 0 is
        // the transaction name in both views.
        txnObject = new TxnObject();
        txnObject.testName = rowdata[0];
        txnObject.txnGuid  = rowdata[4];
        subTypes.put(subType, txnObject);
      }
      subTypeCols = txnObject.subTypeCols;
      subTypeCols.add(new TestPerformanceRenderBean.Metric(
        rowdata[2],rowdata[3]));
    }

    Iterator mainTypeKeys = mainTypes.keySet().iterator();
    int noOfmetrics = columns.size();
    while (mainTypeKeys.hasNext())
    {
      boolean mainOnceOnly = true;
      Object mainTypeKey = mainTypeKeys.next();
      TreeMap subTypes = (TreeMap) mainTypes.get(mainTypeKey);
      Iterator subTypeKeys = subTypes.keySet().iterator();
      while (subTypeKeys.hasNext())
      {
        Object[] cols = new Object[noOfmetrics+2];
        boolean subOnceOnly = true;
        Object subTypeKey = subTypeKeys.next();
        TxnObject txnObject = (TxnObject) subTypes.get(subTypeKey);
        ArrayList subTypeCols = txnObject.subTypeCols;
        if(mainOnceOnly)
        {
          // The group name appears only on the group's first output row; later rows get an empty
          // string.
          mainOnceOnly = false;
          //Display this only once.
          cols[0] = mainTypeKey;
        }
        else
          cols[0] = "";
        if (subOnceOnly)
        {
          subOnceOnly = false;
          cols[1] = subTypeKey;
          // rowCnt counts the emitted rows, so the link keys written here match this row's index
          // in mergedResults.
          setUrlParams(txnObject,targets, params, rowCnt, isTransactionType);
          //Display this only once.
        }
        else
        {
          cols[1] = "";
        }
        int size = subTypeCols.size();
        // Only the first noOfmetrics collected metrics are considered. A metric whose column is
        // absent from columns is dropped, and a column with no metric stays null.
        for (int i = 0; i < noOfmetrics;i++)
        {
          if (i < size)
          {
            TestPerformanceRenderBean.Metric metric = (TestPerformanceRenderBean.Metric)subTypeCols.get(i);
            Object val = metric.value;
            int metInd = columns.indexOf(metric.column);
            if (metInd != -1 )
                cols[metInd+2] = val;
          }
        }
        rowCnt++;
        mergedResults.add(cols);


      }
    }
    return mergedResults;
  }

  /**
   * Builds a comma-separated name=value list for the transaction details report and stores it
   * under keys suffixed with the row number and the column that holds the transaction name. That
   * column is 0 in the transaction view and 1 in the beacon view, so row 2 in the beacon view uses
   * the suffix "2*1".
   */
  public static void setUrlParams(TxnObject txnObject, IPTarget[] targets,
                                  HashMap params, int rowCnt,
                                  boolean isTransactionType)
  {
    StringBuffer queryParams = new StringBuffer();
    queryParams.append("reportByURL").append('=').append(
        "true").append(',');
    Object testName = "";
    Object target = targets[0].getName();
    testName = txnObject.testName;
    // txnName carries the guid and the transaction name joined by ";".
    queryParams.append("txnName").append('=').append(
        txnObject.txnGuid+";"+testName).append(',');
    queryParams.append("urlTarget").append('=').append(
        targets[0].getID() + "^" + target).append(',');
    queryParams.append("frequency").append('=').append(
        params.get("oracle.sysman.eml.ip.render.elem.TimePeriodParam")).append(
        ',');
    Object tz = params.get(
        "oracle.sysman.eml.ip.render.elem.TimezoneRegion");
    // A missing or empty timezone is written as a single space.
    queryParams.append("timeZone").append('=').append(
        (tz == null || tz.equals("")) ? " " : tz);

    params.put("oracle.sysman.eml.ip.render.elem.TableRender.columnDestReportTitle" +
               rowCnt + "*" + (isTransactionType ? 0 : 1),
               "IPMSG_WEBAPP_TRANSPERF_DTLS_REPORT");
    params.put(
        "oracle.sysman.eml.ip.render.elem.TableRender.columnDestParamColumnIndexes" +
        rowCnt + "*" + (isTransactionType ? 0 : 1),
        queryParams.toString());
  }

  /**
   * Holds the data for one group and sub-group pair: the guid and transaction name from its first
   * row, and its Metric entries in row order.
   */
  static class TxnObject
  {
    public Object txnGuid;
    public Object testName;
    public ArrayList subTypeCols = new ArrayList();
  }

  /**
   * The HTTP table requests three metric columns; the DHTML table requests only timing.
   */
  private static String[] METRICS = new String[]
      {
      "timing", "avg_response_time", "max_response_time"};

  private static String[] DHTML_METRICS = new String[]
      {
      "timing"};
  private static Category s_log
      = Category.getInstance(TransactionPerformanceRenderBean.class);
  private static final String TRANSACTION_PERFORMANCE_TYPE
      = "elem/webapps/tp/tpType";
}
