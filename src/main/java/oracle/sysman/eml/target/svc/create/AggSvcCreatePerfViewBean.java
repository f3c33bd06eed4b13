/*
 * Produces the data for a page that shows and edits an aggregate service's performance metrics as
 * a threshold table, and reports which metric is charted on the home page. The constructor
 * captures the request, resource bundles and the cached AggSvcModelBean. getTableData converts the
 * model's ServiceMetricBean list into rows, assigns missing IDs, applies sort and paging, and
 * caches the table under "tableDataKey". getShowHomeChartList reads that cached table back, so it
 * reflects the last getTableData run for this page. getNonPromotedPerfMetrics must run before the
 * promo text and link getters, since only it sets them.
 */
package oracle.sysman.eml.target.svc.create;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.target.svc.AggSvcMsg;
import oracle.sysman.eml.target.svc.AggSvcUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.eml.bam.BamMsg;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;

import org.apache.log4j.Category;

public class AggSvcCreatePerfViewBean
{
  private static final Category m_log = Category.getInstance(AggSvcCreatePerfViewBean.class);

  private AggSvcModelBean m_modelBean = null;

  private HttpServletRequest m_request = null;

  private ServletContext m_context = null;

  private String m_fileName = null;

  private ResourceBundle m_aggSvcMsg = null;

  private ResourceBundle m_sdkMsg = null;

  private ResourceBundle m_mntrBundle = null;

  /**
   * Holds the table from getTableData, or the cached table loaded by getShowHomeChartList; it is
   * null until one of them runs.
   */
  private GenDataObjectList m_perfList = null;

  private GenDataObjectList m_columnFormatsData = null;

  private GenDataObjectList m_compOperatorData = null;

  private GenDataObjectList m_nonPromotedPerfMetrics = null;
  
  /**
   * These three are set only by getNonPromotedPerfMetrics, and only when it finds non-promoted
   * metrics; otherwise they stay null.
   */
  private String m_promoInstText = null;

  private String m_dataExchangeDest = null;
  private String m_monitoringSettingsDest = null;
  
  private Map m_map = null;

  /**
   * Holds the sort value from a "sort" event, and getTableData sets it to "0" when no sort was
   * requested.
   */
  private String m_sortValue = null;

  private String m_sortState = null;

  /**
   * Taken from the "value" parameter on every request, including sort events, and used as the goto
   * value for table navigation.
   */
  private String m_gotoValue = null;

  /**
   * These operator codes are kept in each row's "operator" field and offered by
   * getCompOperatorData; a missing operator becomes GT.
   */
  protected static String GT = "0";

  protected static String LT = "2";

  protected static String EQ = "1";

  protected static String GE = "4";

  protected static String LE = "3";

  protected static String NE = "6";
  
  public AggSvcCreatePerfViewBean(PageInfo pageInfo)
  {
    m_request = pageInfo.getServletRequest();
    m_context = pageInfo.getServletContext();
    m_fileName = pageInfo.getFileName();
    m_aggSvcMsg = NLSUtil.getBundle(AggSvcMsg.class.getName(), m_request);
    m_sdkMsg = NLSUtil.getBundle(SDKUIMsg.class.getName(), m_request);
    m_mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
    m_map = pageInfo.getProperties();
    m_modelBean = AggSvcUtil.getCachedModelBean(pageInfo);

    // sort parameters are only taken from a sort event
    String event = m_request.getParameter("event");
    // Only an "event" parameter equal to "sort" sets the sort fields; otherwise they stay null.
    if (event != null && event.equals("sort"))
    {
      m_sortValue = m_request.getParameter("value");
      m_sortState = m_request.getParameter("state");
    }
    
    m_gotoValue = m_request.getParameter("value");
   
  }

  public DataObjectList getTableData()
  {
    DictionaryData pageCache = (DictionaryData) 
                                 AggSvcUtil.getCachedPageObject(m_request, 
                                                                m_context, 
                                                                m_fileName);
    
    // sort parameters are only taken from a sort event
    String event = m_request.getParameter("event");
    // Uses the same rule as the constructor, so a non-sort request keeps the earlier sort fields.
    if (event != null && event.equals("sort"))
    {
      m_sortValue = m_request.getParameter("value");
      m_sortState = m_request.getParameter("state");
    }
    
    m_gotoValue = m_request.getParameter("value");

    ArrayList list = m_modelBean.getPerfMetrics();
    Integer maxIndex = m_modelBean.getMaxPerfIndex();

    if (list == null)
      list = new ArrayList();

    m_perfList = new GenDataObjectList(true);

    // fill list with data
    DictionaryData data = null;
    for (int i = 0; i < list.size(); i++)
    {
      ServiceMetricBean sBean = (ServiceMetricBean) list.get(i);
      String metricName = sBean.getServiceMetricName();
      String warnThreshold = sBean.getWarningThreshold();
      String critThreshold = sBean.getCriticalThreshold();
      String operator = sBean.getOperator();
      String edit = sBean.getEdit();
      Integer id = sBean.getID();
      // Each metric without an ID gets the next number. If the maximum is 3 and one such bean
      // appears, it gets 4 and the model's maximum becomes 4.
      if (id == null)
      {
        id = new Integer(maxIndex.intValue() + 1);
        maxIndex = id;
        sBean.setID(id);
        m_modelBean.setMaxPerfIndex(maxIndex);
      }

      // A missing operator defaults to GT, which the operator list shows as ">".
      operator = (operator != null) ? operator : GT + "";
      data = new DictionaryData();

      data.put("metricColumn", metricName);
      data.put("operator", operator);
      data.put("warningThreshold", warnThreshold);
      data.put("criticalThreshold", critThreshold);
      data.put("sMetricNameDisabled", edit);
      // The ID is stored as text in the row.
      data.put("ID", id.toString());

      m_perfList.addItem(data);
    }

    // create column info
    ColumnInfo[] columnInfoArray = null;
    // These four headers match the four format entries of getColumnFormats, and only the metric
    // name column has a comparator.
    columnInfoArray = new ColumnInfo[4];
    columnInfoArray[0] = new ColumnInfo(m_mntrBundle.getString("METRIC_NAME"),
        new NamedStringComparator("metricColumn"), false);
    columnInfoArray[1] = new ColumnInfo(m_mntrBundle.getString("COMPARISON_OPERATOR"), null,
        false);
    columnInfoArray[2] = new ColumnInfo(m_mntrBundle.getString("WARNING_THRESHOLD"), null, false);
    columnInfoArray[3] = new ColumnInfo(m_mntrBundle.getString("CRITICAL_THRESHOLD"), null, false);
    m_perfList.setColumnInfo(columnInfoArray);

    // When no sort was requested, "0" is passed as the sort value.
    if (m_sortValue == null)
      m_sortValue = "0";

    AggSvcUtil.setTableNavigation(m_perfList, m_gotoValue, m_sortValue, m_sortState);

    // Writes the list back so the model holds it even when it was null and an empty one was made
    // here.
    m_modelBean.setPerfMetrics(list);

    // Caching the table under "tableDataKey" lets getShowHomeChartList see it on a later request
    // for the same page.
    pageCache.put("tableDataKey", m_perfList);
    AggSvcUtil.setCachedPageObject(m_request, m_context, m_fileName, pageCache);

    return m_perfList;
  }

  public int getSelection()
  {
    DictionaryData pageCache = (DictionaryData) 
                                 AggSvcUtil.getCachedPageObject(m_request, 
                                                                m_context, 
                                                                m_fileName);
    GenDataObjectList perfList = (GenDataObjectList) pageCache.selectValue(null, "tableDataKey");

    // Always reports selection 0.
    return (0);
    
  }

  public long getMinValue()
  {
    return 1;
  }

  public long getMaxValue()
  {
    // Before any table is built or loaded, the maximum is reported as 1.
    if (m_perfList == null)
      return 1;
    return m_perfList.getMax();
  }

  public long getValue()
  {
    if (m_perfList == null)
      return 0;
    // Converts the zero-based start to a one-based position, so a start of 0 is shown as 1.
    return m_perfList.getStart() + 1;
  }

  public DataObjectList getColumnHeaderData()
  {
    // Builds the table on demand so the headers exist even if this getter runs first.
    if (m_perfList == null)
      getTableData();

    return m_perfList.getColumnData();
  }

  public DataObjectList getColumnFormats()
  {
    // Built once per bean. The widths of 20%, 15%, 20% and 20% follow the column header order.
    if (m_columnFormatsData == null)
    {
      m_columnFormatsData = new GenDataObjectList(false);

      DictionaryData column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("cellNoWrapFormat", Boolean.TRUE);
      column.put("width", "20%");
      m_columnFormatsData.addItem(column);
      column = new DictionaryData();
      column.put("columnDataFormat", "iconButtonFormat");
      column.put("cellNoWrapFormat", Boolean.TRUE);
      column.put("width", "15%");
      m_columnFormatsData.addItem(column);
      column = new DictionaryData();
      column.put("columnDataFormat", "numberFormat");
      column.put("cellNoWrapFormat", Boolean.TRUE);
      column.put("width", "20%");
      m_columnFormatsData.addItem(column);
      column = new DictionaryData();
      column.put("columnDataFormat", "numberFormat");
      column.put("cellNoWrapFormat", Boolean.TRUE);
      column.put("width", "20%");
      m_columnFormatsData.addItem(column);
    }
    return m_columnFormatsData;
  }

  public Boolean getShowHomeChartList()
  {
    DictionaryData pageCache = (DictionaryData) AggSvcUtil.getCachedPageObject(m_request, 
                                                                               m_context, 
                                                                               m_fileName);
    // Replaces m_perfList with the cached table, so the paging getters then report on that table.
    m_perfList = (GenDataObjectList) pageCache.selectValue(null, "tableDataKey");

    // Returns TRUE only when the cached table exists and has at least one row.
    if (m_perfList != null && m_perfList.getLength() > 0)
      return Boolean.TRUE;
    return Boolean.FALSE;
  }

  public String getHomeChartValue()
  {
    ArrayList perfList = m_modelBean.getPerfMetrics();
    // The null check in the loop condition means a model without performance metrics falls through
    // to the empty string.
    for (int i = 0; ((perfList != null) && (i < perfList.size())); i++)
    {
      ServiceMetricBean sBean = (ServiceMetricBean) perfList.get(i);
      String showOnHomePage = sBean.getShowChartOnHomePage();
      // Returns the first metric whose flag is exactly "true", and a null flag does not match.
      if ("true".equals(showOnHomePage))
        return sBean.getServiceMetricName();
    }
    return "";
  }

  public DataObjectList getCompOperatorData()
  {
    // Built once per bean, with six operators in the order >, <, >=, <=, = and !=, each using its
    // code as the value.
    if (m_compOperatorData == null)
    {
      m_compOperatorData = new GenDataObjectList(false);
      DictionaryData op = new DictionaryData();
      op.put("text", ">");
      op.put("value", GT);
      m_compOperatorData.addItem(op);
      op = new DictionaryData();
      op.put("text", "<");
      op.put("value", LT);
      m_compOperatorData.addItem(op);
      op = new DictionaryData();
      op.put("text", ">=");
      op.put("value", GE);
      m_compOperatorData.addItem(op);
      op = new DictionaryData();
      op.put("text", "<=");
      op.put("value", LE);
      m_compOperatorData.addItem(op);
      op = new DictionaryData();
      op.put("text", "=");
      op.put("value", EQ);
      m_compOperatorData.addItem(op);
      op = new DictionaryData();
      op.put("text", "!=");
      op.put("value", NE);
      m_compOperatorData.addItem(op);
    }
    return m_compOperatorData;
  }
  
  public boolean getHasNonPromotedPerfMetrics()
  {
    // Calling this runs the lookup, which fills the promo fields when there are results.
    return (getNonPromotedPerfMetrics().getLength() > 0);
  }
  
  public DataObjectList getNonPromotedPerfMetrics()
  {
    // The result is cached for this bean, so target and type are read only on the first call.
    if (m_nonPromotedPerfMetrics != null)
      return m_nonPromotedPerfMetrics;
    
    String target = m_request.getParameter("target");
    String type = m_request.getParameter("type");
    
    ServletContext context = m_request.getSession().getServletContext();
    
    // The lookup is limited to metrics of the "Performance" category.
    m_nonPromotedPerfMetrics = AggSvcUtil.getNonPromotedMetrics(m_request, m_context, target, type, "Performance");
    
    if (m_nonPromotedPerfMetrics.getLength() > 0)
    {
      String basedest = EMServletUtil.getConsoleServletPath(context) + "/";
      ResourceBundle gensvcBundle = NLSUtil.getBundle(GensvcResourceBundle.class.getName(), m_request);
      ResourceBundle bamBundle = NLSUtil.getBundle(BamMsg.class.getName(), m_request);
      ResourceBundle sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), m_request);
      Map props = new HashMap(3);
      // Fills props with the request's default properties, and these become the parameters of the
      // thresholds link.
      GenSvcUtil.prepareDefaultProperties(m_request, props);
  
      String dataExchangeMsg = bamBundle.getString("DATA_EXCHANGE");
      String monitoringSettingsMsg = sdkBundle.getString("MONITORING_SETTINGS");
          
      // this gives the instruction text linking to the data exchange pages
      m_promoInstText = gensvcBundle.getString("PROMO_PAGE_INST");
      // The data exchange label is passed as argument 0 and the monitoring settings label as
      // argument 1 to the instruction message.
      m_promoInstText = MessageFormat.format(m_promoInstText, (Object[]) new String[] {dataExchangeMsg, monitoringSettingsMsg});
            
      // link to data exchange
      m_dataExchangeDest = basedest + "bam/dataHub";
      // The thresholds link is built under the console servlet path with the prepared properties.
      m_monitoringSettingsDest = GenSvcUtil.getURL(m_request, basedest + "metrics/target/metricThresholds", props, null);
    }
  
    return m_nonPromotedPerfMetrics;
  }
  
  public String getPromoInstText()
  {
    return m_promoInstText;
  }
  
  public String getDataExchangeDest()
  {
    return m_dataExchangeDest;
  }
  
  public String getMonitoringSettingsDest()
  {
    return m_monitoringSettingsDest;
  }
}
