/*
 * Produces the data for a page that shows and edits an aggregate service's business metrics as a
 * table of thresholds. The constructor captures the request, its resource bundles and the cached
 * AggSvcModelBean. getTableData turns the model's ServiceMetricBean list into table rows, gives an
 * ID to each metric that lacks one, applies sort and paging from the request, and stores the table
 * in the page cache under "tableDataKey". The paging getters read that table and return fixed
 * values until it exists. getNonPromotedBusinessMetrics must run before the promo text and link
 * getters, because only it fills them.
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

public class AggSvcCreateBusinessViewBean
{
  private AggSvcModelBean m_modelBean = null;

  private HttpServletRequest m_request = null;

  private ServletContext m_context = null;

  private String m_fileName = null;

  private ResourceBundle m_aggSvcMsg = null;

  private ResourceBundle m_sdkMsg = null;

  private ResourceBundle m_mntrBundle = null;

  /**
   * Holds the table built by the latest getTableData call, and stays null until then, which the
   * paging getters check for.
   */
  private GenDataObjectList m_businessList = null;

  private GenDataObjectList m_columnFormatsData = null;

  private GenDataObjectList m_compOperatorData = null;

  private GenDataObjectList m_nonPromotedBusinessMetrics = null;

  /**
   * These three are set only by getNonPromotedBusinessMetrics, and only when it finds non-promoted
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
   * Taken from the "value" parameter on every request, including sort events, and passed to table
   * navigation as the goto value.
   */
  private String m_gotoValue = null;

  /**
   * These operator codes are stored in each row's "operator" field and used as option values by
   * getCompOperatorData; a metric with no operator gets GT.
   */
  protected static String GT = "0";

  protected static String LT = "2";

  protected static String EQ = "1";

  protected static String GE = "4";

  protected static String LE = "3";

  protected static String NE = "6";

  protected static String CONTAINS = "5";

  protected static String MATCH = "7";

  public AggSvcCreateBusinessViewBean(PageInfo pageInfo)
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
    // Only a request whose "event" is exactly "sort" sets the sort fields; on any other request
    // they stay null.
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
    // Uses the same rule as the constructor, so on a non-sort request the fields keep whatever
    // they held before.
    if (event != null && event.equals("sort"))
    {
      m_sortValue = m_request.getParameter("value");
      m_sortState = m_request.getParameter("state");
    }
    
    m_gotoValue = m_request.getParameter("value");

    m_businessList = (GenDataObjectList) pageCache.selectValue(null, "tableDataKey");
    ArrayList list = m_modelBean.getBusinessMetrics();
    // Holds the highest metric ID handed out so far, and it is raised below as new IDs are
    // assigned.
    Integer maxIndex = m_modelBean.getMaxBusinessIndex();

    if (list == null)
      list = new ArrayList();

    m_businessList = new GenDataObjectList(true);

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
      // Metrics without an ID get consecutive numbers. If maxIndex is 5 and two such beans follow,
      // they get 6 and 7, and the model's maximum becomes 7, so IDs stay unique across calls.
      if (id == null)
      {
        id = new Integer(maxIndex.intValue() + 1);
        maxIndex = id;
        sBean.setID(id);
        m_modelBean.setMaxBusinessIndex(maxIndex);
      }

      // A missing operator defaults to GT, which the operator list shows as ">".
      operator = (operator != null) ? operator : GT + "";
      data = new DictionaryData();

      data.put("metricColumn", metricName);
      data.put("operator", operator);
      data.put("warningThreshold", warnThreshold);
      data.put("criticalThreshold", critThreshold);
      // The bean's edit flag is stored under "sMetricNameDisabled" for the metric name cell.
      data.put("sMetricNameDisabled", edit);
        // The ID is stored as text, for example "7".
        data.put("ID", id.toString());

      m_businessList.addItem(data);
    }

    // create column info
    ColumnInfo[] columnInfoArray = null;
    // These four headers line up with the four entries of getColumnFormats. Only the metric name
    // column is given a comparator.
    columnInfoArray = new ColumnInfo[4];
    columnInfoArray[0] = new ColumnInfo(m_mntrBundle.getString("METRIC_NAME"),
        new NamedStringComparator("metricColumn"), false);
    columnInfoArray[1] = new ColumnInfo(m_mntrBundle.getString("COMPARISON_OPERATOR"), null,
        false);
    columnInfoArray[2] = new ColumnInfo(m_mntrBundle.getString("WARNING_THRESHOLD"), null, false);
    columnInfoArray[3] = new ColumnInfo(m_mntrBundle.getString("CRITICAL_THRESHOLD"), null, false);
    m_businessList.setColumnInfo(columnInfoArray);

    // When no sort was requested, "0" is passed as the sort value.
    if (m_sortValue == null)
      m_sortValue = "0";

    AggSvcUtil.setTableNavigation(m_businessList, 
                                  m_gotoValue, 
                                  m_sortValue, 
                                  m_sortState);

    // Writing the list back means the model holds the list even when it started as null and an
    // empty one was created here.
    m_modelBean.setBusinessMetrics(list);
        
    // The table is put into the page cache and the cache is written back, so later code reading
    // "tableDataKey" sees this table.
    pageCache.put("tableDataKey", m_businessList);
    AggSvcUtil.setCachedPageObject(m_request, m_context, m_fileName, pageCache);

    return m_businessList;
  }

  public int getSelection()
  {
    // Always reports selection 0.
    return 0;
  }

  public long getMinValue()
  {
    return 1;
  }

  public long getMaxValue()
  {
    // Before getTableData has run, the maximum is reported as 1.
    if (m_businessList == null)
      return 1;
    return m_businessList.getMax();
  }

  public long getValue()
  {
    if (m_businessList == null)
      return 0;
    // Converts the zero-based start into a one-based position; a start of 10 is shown as 11.
    return m_businessList.getStart() + 1;
  }

  public DataObjectList getColumnHeaderData()
  {
    // Builds the table on demand so that headers exist even when this getter runs first.
    if (m_businessList == null)
      getTableData();
    return m_businessList.getColumnData();
  }

  public DataObjectList getColumnFormats()
  {

    // Built once per bean. The four entries, with widths of 20%, 15%, 20% and 20%, match the four
    // column headers in order.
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

  public DataObjectList getCompOperatorData()
  {
    // Offers six operators in the order >, <, >=, <=, = and !=, each with its code as the value.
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
  
  public boolean getHasNonPromotedBusinessMetrics()
  {
    // Calling this also runs the lookup, which fills the promo text and link fields when there are
    // results.
    return (getNonPromotedBusinessMetrics().getLength() > 0);
  }
  
  public DataObjectList getNonPromotedBusinessMetrics()
  {
    // The result is cached for this bean, so the target and type parameters are read only on the
    // first call.
    if (m_nonPromotedBusinessMetrics != null)
      return m_nonPromotedBusinessMetrics;
    
    String target = m_request.getParameter("target");
    String type = m_request.getParameter("type");
    
    ServletContext context = m_request.getSession().getServletContext();
    
    // The lookup is limited to metrics of the "Business" category.
    m_nonPromotedBusinessMetrics = AggSvcUtil.getNonPromotedMetrics(m_request, m_context, target, type, "Business");
    
    if (m_nonPromotedBusinessMetrics.getLength() > 0)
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
      // Passes the data exchange label as argument 0 and the monitoring settings label as argument
      // 1 to the instruction message.
      m_promoInstText = MessageFormat.format(m_promoInstText, (Object[]) new String[] {dataExchangeMsg, monitoringSettingsMsg});
            
      // link to data exchange
      m_dataExchangeDest = basedest + "bam/dataHub";
      // The thresholds link is built under the console servlet path with the prepared properties.
      m_monitoringSettingsDest = GenSvcUtil.getURL(m_request, basedest + "metrics/target/metricThresholds", props, null);
    }
  
    return m_nonPromotedBusinessMetrics;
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
