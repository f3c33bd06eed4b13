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

/**
* Class which defines view bean for usage page which is used to add/modify usage metrics for Aggregate Service creation/modification.
*/
public class AggSvcCreateUsageViewBean
{
  //Variables required for viewBean logic.
  private AggSvcModelBean m_modelBean = null;
  private HttpServletRequest m_request = null;
  private ServletContext m_context = null;
  private String m_fileName;
  private ResourceBundle m_aggSvcMsg = null;
  private ResourceBundle m_sdkMsg = null;
  private ResourceBundle m_mntrBundle = null;
  private GenDataObjectList m_usageList = null;
  private GenDataObjectList m_columnFormatsData = null;
  private GenDataObjectList m_compOperatorData = null;
  private GenDataObjectList m_nonPromotedUsageMetrics = null;
  private String m_promoInstText = null;
  private String m_dataExchangeDest = null;
  private String m_monitoringSettingsDest = null;
  private Map m_map = null;
  private String m_sortValue = null;
  private String m_sortState = null;
  private String m_gotoValue = null;

  //Comparison operator values.
  protected static String GT = "0";
  protected static String LT = "2";
  protected static String EQ = "1";
  protected static String GE = "4";
  protected static String LE = "3";
  protected static String NE = "6";
  protected static String CONTAINS = "5";
  protected static String MATCH = "7";

  /**
  * Constructor
  * @param pageInfo PageInfo object
  */
  public AggSvcCreateUsageViewBean(PageInfo pageInfo)
  {
    m_request = pageInfo.getServletRequest();
    m_context = pageInfo.getServletContext();
    m_fileName = pageInfo.getFileName();
    m_aggSvcMsg = NLSUtil.getBundle(AggSvcMsg.class.getName(), m_request);
    m_sdkMsg = NLSUtil.getBundle(SDKUIMsg.class.getName(), m_request);
    m_mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
    m_map = pageInfo.getProperties();
    m_modelBean = AggSvcUtil.getCachedModelBean(pageInfo);

    String event = m_request.getParameter("event");
    if(event != null && event.equals("sort"))
    {
      m_sortValue = m_request.getParameter("value");
      m_sortState = m_request.getParameter("state");
    }

    m_gotoValue = m_request.getParameter("value");
  }

  /**
  * Getter which returns all of the usage metric data for the table which is rendered on page
  * which uses this bean.
  * @return DataObjectList containing data for rendered table
  */
  public DataObjectList getTableData()
  {
    //Populate the table data.
    DictionaryData pageCache = (DictionaryData)AggSvcUtil.getCachedPageObject(m_request, m_context, m_fileName);

    //Check if we're sorting and set instance vars accordingly
    String event = m_request.getParameter("event");
    if(event != null && event.equals("sort"))
    {
      m_sortValue = m_request.getParameter("value");
      m_sortState = m_request.getParameter("state");
    }

    m_gotoValue = m_request.getParameter("value");

    // This value is overwritten below before it is used. The table is always rebuilt from the
    // model's usage metrics.
    m_usageList = (GenDataObjectList)pageCache.selectValue(null,
                   "tableDataKey");
    
    ArrayList list = m_modelBean.getUsageMetrics();
    // getMaxUsageIndex must be non-null whenever any metric lacks an ID, because it is unboxed
    // below.
    Integer maxIndex = m_modelBean.getMaxUsageIndex();

    if (list == null)
        list = new ArrayList();

    m_usageList = new GenDataObjectList(true);

    DictionaryData data = null;

    for(int i = 0; i < list.size(); i++)
    {
      ServiceMetricBean sBean = (ServiceMetricBean)list.get(i);
      String metricName = sBean.getServiceMetricName();
      String warnThreshold = sBean.getWarningThreshold();
      String critThreshold = sBean.getCriticalThreshold();
      String operator = sBean.getOperator();
      String edit = sBean.getEdit();
      Integer id = sBean.getID();
      // Metrics without an ID get the next number after the current maximum, and the model maximum
      // is advanced with it. For example, with a maximum of 5, two new metrics get IDs 6 and 7 and
      // the maximum becomes 7.
      if (id == null)
      {
        id = new Integer(maxIndex.intValue() +1);
        maxIndex = id;
        sBean.setID(id);
        m_modelBean.setMaxUsageIndex(maxIndex);
      }
      // A metric with no operator is shown with GT, the "0" code.
      operator = operator != null ? operator : GT+"";
      data = new DictionaryData();
      data.put("metricColumn", metricName);
      data.put("operator", operator);
      data.put("warningThreshold", warnThreshold);
      data.put("criticalThreshold", critThreshold);
      // The metric's edit flag is passed through as the disabled state of the metric name field.
      data.put("sMetricNameDisabled", edit);
      data.put("ID",id.toString());

      m_usageList.addItem(data);
    }

    ColumnInfo[] columnInfoArray = null;
      columnInfoArray = new ColumnInfo[4];
      columnInfoArray[0] = new ColumnInfo(m_mntrBundle.getString("METRIC_NAME"),
                     new NamedStringComparator("metricColumn"), false);
      columnInfoArray[1] = new ColumnInfo(m_mntrBundle.getString("COMPARISON_OPERATOR"), null, false);
      columnInfoArray[2] = new ColumnInfo(m_mntrBundle.getString("WARNING_THRESHOLD"), null, false);
      columnInfoArray[3] = new ColumnInfo(m_mntrBundle.getString("CRITICAL_THRESHOLD"), null, false);

    m_usageList.setColumnInfo(columnInfoArray);

    // Only the sort column defaults to "0" here. The sort state may stay null, unlike the sub
    // services page, which defaults it to ascending.
    if(m_sortValue == null)
      m_sortValue = new String("0");

    AggSvcUtil.setTableNavigation(m_usageList, m_gotoValue, m_sortValue, m_sortState);

    // The list is written back so that any newly assigned IDs, and an empty list in place of null,
    // persist in the model.
    m_modelBean.setUsageMetrics(list);

    pageCache.put("tableDataKey", m_usageList);

    // The page cache is stored again explicitly after it is updated.
    AggSvcUtil.setCachedPageObject(m_request, m_context, m_fileName, pageCache);

    return m_usageList;
  }

  /**
  * Returns the selected row index for pages which handle single selection.
  * Always the first row.
  * @return int row index
  */
  public int getSelection()
  {
    DictionaryData pageCache =
      (DictionaryData)AggSvcUtil.getCachedPageObject(m_request, m_context, m_fileName);

    // The cached list is read but not used, and row 0 is always returned.
    GenDataObjectList usageList = (GenDataObjectList)pageCache.selectValue(null,
                   "tableDataKey");

    return 0;
  }

  /**
  * Returns the min value for the navigation column
  * @return long
  */
  public long getMinValue()
  {
    return 1;
  }

  /**
  * Returns the max value for the navigation column
  * @return long
  */
  public long getMaxValue()
  {
    if(m_usageList == null)
      return 1;
    else
      return m_usageList.getMax();
  }

  /**
  * Returns the current displayed value for the navigation column
  * @return long
  */
  public long getValue()
  {
    if(m_usageList == null)
      return 0;
    else
      return m_usageList.getStart() + 1;
  }

  /**
  * Getter which returns the column data elements in DataObjectList object.
  * @return DataObjectList
  */
  public DataObjectList getColumnHeaderData()
  {
    if(m_usageList == null)
      getTableData();

    return m_usageList.getColumnData();
  }

  /**
  * Getter which returns the column formats elements in DataObjectList object.
  * @return DataObjectList
  */
  public DataObjectList getColumnFormats()
  {
    // The formats are built once per bean and kept. There is one entry per column, in the same
    // order as the four columns set in getTableData.
    if(m_columnFormatsData == null)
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

  /**
  * Returns Boolean value which can be used as a conditional render of table.
  * @return Boolean boolean to determine if chart options should be displayed
  */
  public Boolean getShowHomeChartList()
  {
    DictionaryData pageCache =
      (DictionaryData)AggSvcUtil.getCachedPageObject(m_request,
                     m_context, m_fileName);

    // This also replaces m_usageList with the cached list, so the navigation getters reflect the
    // last stored table.
    m_usageList = (GenDataObjectList)pageCache.selectValue(null,
                   "tableDataKey");

    if(m_usageList != null && m_usageList.getLength() > 0)
      return Boolean.TRUE;
    else
      return Boolean.FALSE;
  }

  /**
   * 
   * @return the usage metric name that is set to display on the home chart page.
   */
  public String getHomeChartValue()
  {
    ArrayList usageList = m_modelBean.getUsageMetrics();
    for(int i = 0; (usageList != null) && (i < usageList.size()); i++)
    {
      ServiceMetricBean sBean = (ServiceMetricBean)usageList.get(i);
      // The first metric flagged "true" wins. If none is flagged, the empty string is returned.
      if("true".equals(sBean.getShowChartOnHomePage()))
      {
        return sBean.getServiceMetricName();
      }
    }

    return "";
  }

  /**
  * Getter for select list component which contains the comparison operator options to display on form.
  * @return DataObjectList of comparison operators to display
  */
  public DataObjectList getCompOperatorData()
  {
    // This list offers six operators. Only the text shown is in display order, and each value is
    // the stored code from the constants above.
    if(m_compOperatorData == null)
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

  /**
   * Returns whether there are non-promoted usage metrics to display
   * on the page 
   * @return boolean indicating there are or are not non-promoted usage metrics 
   */
  public boolean getHasNonPromotedUsageMetrics()
  {
    return (getNonPromotedUsageMetrics().getLength() > 0);
  }
  
  /**
   * Returns a list of non-promoted usage metrics (each of which is represented by a dictionary object)
   * to display in a dropdown menu on the page.  Also generates a notification for user to promote 
   * the usage metrics.
   * @return DataObjectList of non-promoted usage metrics
   */
  public DataObjectList getNonPromotedUsageMetrics()
  {
    // return early
    if (m_nonPromotedUsageMetrics != null)
      return m_nonPromotedUsageMetrics;
    
    // get the target and type
    String target = m_request.getParameter("target");
    String type = m_request.getParameter("type");

    ServletContext context = m_request.getSession().getServletContext();
    
    // retrieve the usage metrics from the target for the target, type combination if possible
    m_nonPromotedUsageMetrics = AggSvcUtil.getNonPromotedMetrics(m_request,
        m_context, target, type, "Usage");

    // Generate the notifications regarding used metric promotion
    // if at least one usage metric is non-promoted
    if (m_nonPromotedUsageMetrics.getLength() > 0)
    {
      String basedest = EMServletUtil.getConsoleServletPath(context) + "/";

      ResourceBundle gensvcBundle = NLSUtil.getBundle(GensvcResourceBundle.class.getName(),m_request);
      ResourceBundle bamBundle = NLSUtil.getBundle(BamMsg.class.getName(),m_request);
      ResourceBundle sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(),m_request);

      Map props = new HashMap(3);
      GenSvcUtil.prepareDefaultProperties(m_request, props);
      
      String dataExchangeMsg = bamBundle.getString("DATA_EXCHANGE");
      String monitoringSettingsMsg = sdkBundle.getString("MONITORING_SETTINGS");

      // instruction for the user on how to promote the usage metric
      m_promoInstText = gensvcBundle.getString("PROMO_PAGE_INST");
      // Placeholder {0} receives the data exchange label and {1} the monitoring settings label.
      m_promoInstText = MessageFormat.format(m_promoInstText, (Object[])new String[]
                  { dataExchangeMsg, monitoringSettingsMsg });

      // destination for the data exchange menu item
      m_dataExchangeDest = basedest + "bam/dataHub";

      // destination for the monitoring settings menu item
      m_monitoringSettingsDest = GenSvcUtil.getURL(m_request, 
          basedest + "metrics/target/metricThresholds", props, null);
    }
    return m_nonPromotedUsageMetrics;
  }

  /**
   * Returns the instruction text telling the user how to promote the usage metrics
   * so they are usable as monitorable usage metrics for the Aggregate Service.  
   * @return String instruction text
   */
  public String getPromoInstText()
  {
    return m_promoInstText;
  }
  
  /**
   * Returns the destination URI path for the Data Exchange menu item
   * @return String Data Exchange destination
   */  
  public String getDataExchangeDest()
  {
    return m_dataExchangeDest;
  }
  
  /**
   * Returns the destination URI path for the monitoring settings menu item
   * @return String Monitoring Settings destination
   */
  public String getMonitoringSettingsDest()
  {
    return m_monitoringSettingsDest;
  }
}
