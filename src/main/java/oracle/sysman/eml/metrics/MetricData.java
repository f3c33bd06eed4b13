/*
 * Builds the data for a page that shows one target's metric values as reported right now by the
 * EMD that serves the target, laid out as a sortable, paged table. The constructor only reads
 * target, type and metric from the page properties. The first getHeader call runs the single load,
 * getMetricData, after which the other getters return the table, the refresh time, or an error or
 * info message. The finished rows, column formats, column names and refresh time are kept in the
 * HTTP session under the key target|metric, so that later paging, goto and sort events reuse them
 * and skip the EMD. When the EMD reports no host Response metric, constructHostResponseData builds
 * a one-row "Up" table on the same cache key instead.
 */
package oracle.sysman.eml.metrics;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.metrics.MetricColumnMetadata;
import oracle.sysman.eml.mntr.metrics.MetricDetailUtil;
import oracle.sysman.eml.mntr.metrics.MetricMetadata;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedNumericComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.MntrResourceBundle;

import org.apache.log4j.Category;

/**
 * Helper class for MetricData page presentation
 * Retrieve realtime metric data from EMD and return information required by the page presentation.
 * Repository metrics are reported as not available in realtime.
 */
public class MetricData   {
  /**
   * Used to look up the EMD, the metadata, the integration manager and the cache service.
   */
  private ServletContext m_context = null;

  /**
   * The request supplies the event and value parameters, the locale for bundles and dates, and the
   * session that holds the cache.
   */
  private HttpServletRequest m_request = null;

  private String m_servletPath = null;

  /**
   * Console servlet path with a trailing slash, so "metrics/metricData" can be appended to form
   * m_destination.
   */
  private String m_consoleServletPath = null;

  /**
   * Context path with a trailing slash, so relative image paths can be appended in getRefreshIcon.
   */
  private String m_contextPath = null;

  /**
   * Page properties. They give target, type and metric, and they are also the query parameters of
   * m_destination.
   */
  private Map m_prop = null;

  /**
   * Navigation context taken from the page properties. It is copied into each drill-down property
   * map, so links to the details page carry the same context.
   */
  private Map m_map = null;

  /**
   * This page's own URL with the same properties. The table posts its paging and sorting events
   * back to it.
   */
  private String m_destination = null;

  /**
   * Localized message set when the load stops early. It stays null when a table is built.
   */
  private String  m_errMsg = null;

  /**
   * Null until a load has run. Every normal exit of the load sets it to "errNode" or "okNode", and
   * getHeader uses null to decide whether to load.
   */
  private String  m_nodeValue = null;

  /**
   * "error" or "info", set together with m_errMsg. getText picks its heading from this value.
   */
  private String  m_messageType = null;

  private static final Category m_log = Category.getInstance(MetricData.class);

  /**
   * Built only on the "okNode" paths. It stays null when the load ends with a message.
   */
  private TableBean m_metricTable = null;

  /**
   * Localized metric label, kept only when it is not blank. It is used for the header and as the
   * name in several messages.
   */
  private String m_metricDisplayName = null;

  private String m_metricDisplayNameNLSId = null;

  /**
   * Formatted time of the data. On reused requests it is read back from the cache.
   */
  private String m_strRefreshTime = null;

  private String m_targetName = null;

  private String m_targetType = null;

  private String m_metricName = null;

  /**
   * Target timezone from the metadata, used only to format the refresh time.
   */
  private String m_targetTimezone = null;

  /**
   * Suffix added to a column name to form the key that holds that cell's drill-down URL, for
   * example "value" becomes "value_destination". The LinkBeans bind to this key.
   */
  private static String DESTINATION_KEY = "_destination";

  /**
   * The metric with this exact name is refused for realtime display.
   */
  private static String UDM_METRIC_NAME = "UDM";

  /**
   * One bold style shared by all instances, built on first use.
   */
  private static volatile CSSStyle BOLD_STYLE = null;

  /**
   * Rows per page for both the data list and the table.
   */
  private int m_blockSize = 25; 
  /**
   * 1-based index of the first row shown. A goto event sets it, and it goes back to 1 when a new
   * cache map is made or the data is sorted.
   */
  private int m_currentDisplayRow = 1;

  /**
   * Only copies request and page state here. Nothing is fetched until getHeader runs.
   */
  public MetricData(PageInfo pageInfo) {
    m_context = pageInfo.getServletContext();
    m_request = pageInfo.getServletRequest();
    m_servletPath = m_request.getServletPath();
    m_contextPath = EMServletUtil.getContextPath(m_context) + "/";
    m_prop = pageInfo.getProperties();
    m_map = ContextUtil.getContext(m_prop);

    m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";

    m_targetName = (String)m_prop.get("target");
    m_targetType = (String)m_prop.get("type");
    m_metricName = (String)m_prop.get("metric");

    // The destination carries the same properties, so each posted event comes back for the same
    // target and metric.
    m_destination = URLUtil.getURL(m_consoleServletPath + "metrics/metricData", m_prop);
  }

  /**
   * The load runs on the first call, so getHeader must come before getNodeValue, getMetricTable,
   * getRefreshTime and the message getters, which only return what the load stored.
   */
  public String  getHeader() {

    if (m_nodeValue == null) {
      getMetricData();
    }

    if (m_metricDisplayName != null && m_metricDisplayName.length() > 0) {
      return m_metricDisplayName;
    }
    else {
      // Falls back to the raw metric name when no non-blank localized label was kept.
      return m_metricName;
    }
  }

  public String  getNodeValue() {
    return m_nodeValue;
  }

  public String getErrorMessage() {
    return m_errMsg;
  }

  public String getMessageType() {
    return m_messageType;
  }

  /**
   * An "error" type maps to the ERR_OCCUR heading, and any other type maps to
   * OPERATION_NOT_SUPPORTED. It reads m_messageType, so it belongs after a load that ended with a
   * message.
   */
  public String getText() {

    ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);

    if (m_messageType.equals("error")) {
      return mntrBundle.getString("ERR_OCCUR");
    }
    else {
      return mntrBundle.getString("OPERATION_NOT_SUPPORTED");
    }
  }

  public String getRefreshTime() {
    return m_strRefreshTime;
  }

  public TableBean getMetricTable() {
    return m_metricTable;
  }

  /**
   * Runs in this order: metadata and label, refusal checks, locating the EMD, cache reuse or a
   * fresh fetch, mapping exceptions to messages, building rows and formats on a fresh fetch,
   * storing them in the cache, applying the paging or sort event, and building the table. Each
   * early exit sets the message, its type and "errNode".
   */
  private void getMetricData() {
    
    if (m_log.isDebugEnabled()) {
      m_log.debug( "MetricData:getMetricData: IN");
    }
    ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
    
    Exception ex = null;

    /*
     * Get metric metadata and use it to identify real-time metric data.
     */
    MetricMetadata metadata = MetricDetailUtil.getMetricMetadata(m_context, m_request,
                                                                 m_targetName, m_targetType, m_metricName);
    // The raw label is replaced by its localized form using the label NLS id.
    String displayLabel = metadata.getMetricLabel();
    m_targetTimezone    = metadata.getTargetTimezone();

    /*
     * Localize the metric display label.
     */
    String metriclabelNLSId = metadata.getMetricLabelNLSId();
    displayLabel = TargetMetricUtil.getLocalizedLabel(m_request,
                                                 m_targetType, displayLabel,
                                                 metriclabelNLSId);

    // A blank localized label is ignored, so the header falls back to the metric name.
    if (displayLabel != null && displayLabel.trim().length() > 0) {
      m_metricDisplayName = displayLabel;
    }

    /*
     * We need to talk to the EMD only for real-time non-remote metrics.
     * If a metric is repository-held, an info message is shown instead.
     */
    if ((metadata.getMetricType() == 5) ||
        (metadata.getIsRepository() != 0)) {
      m_errMsg = mntrBundle.getString("NO_REALTIME_REP_METRIC_DATA");
      m_log.error(m_errMsg);
      // Refusals are "info" rather than "error", so the page shows the not-supported heading
      // instead of the error heading.
      m_messageType = "info";
      m_nodeValue = "errNode";
      return;
    }

    /*
     * Remote metrics and UDMs (User Defined Metrics) cannot be displayed
     * in realtime. UDM result rows can be of arbitrary format and can vary
     * from execution to execution, so they cannot be shown in a generic
     * tabular view.
     */
    if (metadata.getRemote() != 0) {
      m_errMsg = mntrBundle.getString("NO_REALTIME_REMOTE_METRIC_DATA");
      m_log.error(m_errMsg);
      m_messageType = "info";
      m_nodeValue = "errNode";
      return;
    }
    // The constant is compared first, so a missing metric property does not throw here.
    if (UDM_METRIC_NAME.equals(m_metricName)) {
      m_errMsg = mntrBundle.getString("NO_REALTIME_UDM_DATA");
      m_log.error(m_errMsg);
      m_messageType = "info";
      m_nodeValue = "errNode";
      return;
    }

    /*
     * Identify EMD URL for the associated target.
     */
    if (m_log.isDebugEnabled()) {
      m_log.debug( "MetricData:getMetricData - Begin EMD Access..");
    }

    // A null result means no EMD URL is known for the target, which is reported as an error.
    String emd = EMDLocator.locateEMD(m_context, m_request, m_targetName, m_targetType);

    if (emd == null) {
      // MessageFormat puts the target name into placeholder {0} of the bundle text.
      m_errMsg = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_EMD_URL"), m_targetName);
      m_log.error(m_errMsg);
      m_messageType = "error";
      m_nodeValue = "errNode";
      return;
    }

    if (m_log.isDebugEnabled()) {
      m_log.debug( "MetricData:getMetricData - Using EMD: " + emd);
    }

    /*
     * Get metric data from EMD.
     */
    EMDClient rc  = EMDClient.createRemoteEMDClient(emd);
    // These locals come either from the cache or from a fresh fetch. refresh records which of the
    // two happened.
    Vector metricRows    = null;
    MetricResult rs = null;
    GenDataObjectList dataList = null;
    boolean refresh = false;
    GenDataObjectList tableColFormat = null;
    String[] tableColNames = null;
    // The key joins target and metric with "|", for example "host1|Load".
    // constructHostResponseData uses the same key.
    HashMap cacheData = (HashMap)getCachedObject(m_targetName+"|"+m_metricName);
    // Cached data is reused only when an event parameter is present and is not "refresh". A first
    // visit with no event, or an explicit refresh, always fetches again.
    if(cacheData != null && !"refresh".equals(m_request.getParameter("event")) && null != m_request.getParameter("event")){
        //reuse cached data for paging and sorting events
        dataList = (GenDataObjectList)cacheData.get("DATA");
        tableColFormat = (GenDataObjectList)cacheData.get("COL_FORMAT");
        m_strRefreshTime = (String)cacheData.get("REFRESH_TIME");
        // Column names are cached as an ArrayList and turned back into a String[] here.
        ArrayList tempArray = (ArrayList)cacheData.get("COL_NAMES");
        if(tempArray!=null){
          Object[] tempObjectArray = tempArray.toArray();
          tableColNames = new String[tempObjectArray.length];
          for(int b = 0; b < tempObjectArray.length; b++){
            tableColNames[b] = (String)tempObjectArray[b];
          }
        }
    }
    
    // Data is fetched if any of the four cached pieces is missing, even for a paging event. An
    // example is a cache map that was created but never filled.
    if(dataList == null || tableColFormat == null || tableColNames == null || m_strRefreshTime == null){
       refresh = true;
       try {
         // Each exception type below maps to its own localized message. The caught exception is
         // kept in ex so that one place can log and exit.
         rs =  rc.getMetric(new MetricQuery(m_targetType, m_targetName, m_metricName), false);
         // The cache map is created only after a successful fetch and starts empty. It is filled
         // once the rows are built.
         if(cacheData == null){
           HashMap newCache = new HashMap();
           setCachedObject(m_targetName+"|"+m_metricName, newCache);
           m_currentDisplayRow = 1;  
         }
       }
       catch (NoSuchTargetException e) {
         ex = e;
         m_errMsg = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_EMD_DATA"), m_targetName);
         m_messageType = "error";
       }
       catch (NoSuchMetricException e) {
         /*
          * Special case handling for host response metric
          */
         if (m_targetType.equals("host") && m_metricName.equals("Response")) {
           HashMap columns = metadata.getColumnMetadata();
           MetricColumnMetadata col = (MetricColumnMetadata)columns.get("Status");
           constructHostResponseData(col);
           return;
         }
         else {
           ex = e;
           m_errMsg = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_METRIC_DATA"), m_metricName);
           m_messageType = "error";
         }
       }
       catch (MetricGetException e) {
         ex = e;
         int errCode = e.getErrCode();
         if (m_log.isDebugEnabled()) {
           m_log.debug("errCode=" + errCode);
         }
         if (errCode == 2)  // missing input value
         {
           // Messages use the localized label when one was kept, or the raw metric name otherwise.
           m_errMsg = MessageFormat.format(mntrBundle.getString("NO_REALTIME_METRIC_DATA_MISSING_INPUT"), (m_metricDisplayName != null) ? m_metricDisplayName : m_metricName);
           m_messageType = "info";
         }
         else if (errCode == 9) // no data
         {
           m_errMsg = MessageFormat.format(mntrBundle.getString("NO_REALTIME_METRIC_DATA"), (m_metricDisplayName != null) ? m_metricDisplayName : m_metricName);
           m_messageType = "info";
         }
         else {
           m_errMsg = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_METRIC_DATA"), (m_metricDisplayName != null) ? m_metricDisplayName : m_metricName);
           m_messageType = "error";
         }
       }
       catch (CommException e) 
       {
         ex = e;
         // ERR_GET_DATA gets the target name as {0} and the exception text as {1}.
         m_errMsg = MessageFormat.format(mntrBundle.getString("ERR_GET_DATA"), m_targetName, e.getMessage());
         m_messageType = "error";
       }
     }
    // Any caught exception ends the load here. Both the stack trace and the localized message are
    // logged, and the table stays null.
    if (ex != null) {
      m_log.error(ex.getMessage(), ex);
      m_log.error(m_errMsg);
      m_nodeValue = "errNode";
      return;
    }

    // Rows are built only when the data was fetched in this call. Reused data goes straight to the
    // paging step.
    if(refresh){
       TypeHeader typeHeader = rs.getTypeHdr();

       Vector colTypes = typeHeader.getColTypes();
       String[] emdColNames = new String[colTypes.size()];
       // Names are stored at the column's position in the result, not in header order. If the
       // header lists [B, A] and findColPos("A") is 0, emdColNames becomes [A, B].
       for (int i = 0; i < colTypes.size(); i++) {
          ColType colType = (ColType)(colTypes.elementAt(i));
          String colName = colType.getName();
          emdColNames[rs.findColPos(colName)] = colName;
       }

       Vector rowList = new Vector();
       DictionaryData colFormat, oneRow;
       String[] tableColLabels = null;
       tableColFormat = new GenDataObjectList();

       // The result may have no rows. metricRowSize then stays 0 and the table is empty.
       metricRows = rs.getValueRows();
       int metricRowSize = 0;
       if (metricRows != null) {
          metricRowSize = metricRows.size();
       }
       if (m_log.isDebugEnabled()) {
         m_log.debug("total returned metricRows=" + metricRowSize);
       }
       /*
        * Column metadata is used to label the column headings.
        */
       HashMap columns = metadata.getColumnMetadata();
       /*
        * Properties for the drill-down URLs to the metric details page.
        */
       HashMap prop = new HashMap();
       // Base properties for the drill-down URLs. metricColumn and keyValue are overwritten for
       // each cell and read right away, so one map serves all cells.
       ContextUtil.setContext(prop, m_map);
       prop.put("target", m_targetName);
       prop.put("type", m_targetType);
       prop.put("metric", m_metricName);
       prop.put("pageType", "byDay");
       
       IntegrationManager im = IntegrationManager.getInstance(m_context);
       URLGenerator mdURLG;
       String dest;
       // The key count picks the layout. With zero keys each result column becomes a table row.
       // Otherwise each result row becomes a table row.
       int keyColSize = metadata.getNumKeys();

       /*
        * 当且仅当 metric 没有 keys 列时 ，显示第一列显示为 name, 第二列value.
        */
       if (keyColSize == 0) {
         // Fixed names "name" and "value" are the row keys, and the bundle labels are the
         // headings.
         tableColNames = new String[2];
         tableColNames[0]= "name";
         tableColNames[1]= "value";
         tableColLabels = new String[2];
         tableColLabels[0] = mntrBundle.getString("NAME");
         tableColLabels[1] = mntrBundle.getString("METRIC_VALUE");

         //取第0行的值
         ValueRow row = null;
         // Only the first result row is read. With no rows, row stays null, so each line shows its
         // label with no value and no link.
         if (metricRows != null && metricRows.size() > 0) {
           row = (ValueRow)metricRows.elementAt(0);
         }

         /*
          * The value column is formatted as a number only if all columns are numbers.
          */
         boolean allNumberTypes = true;
         for (int i = 0; i < emdColNames.length; i++) {

           // Result columns that have no metadata are left out of the table.
           if (columns.containsKey(emdColNames[i])) {
             MetricColumnMetadata col  = (MetricColumnMetadata)columns.get(emdColNames[i]);

             /*
              * Localize the column label.
              */
             String colLabel      = col.getLabel();
             String colLabelNLSId = col.getLabelNLSId();
             colLabel = TargetMetricUtil.getLocalizedLabel(m_request,
                                                      m_targetType, colLabel,
                                                      colLabelNLSId);

             oneRow = new DictionaryData();

             /*
              * If row exists, store data returned in column values.
              */
             oneRow.put(tableColNames[0], colLabel);

             if (row != null) {
               // A missing value becomes an empty string before trimming, so every shown cell
               // holds a string.
               String value = row.getValue(col.getName());
               if (value == null) {
                 value = "";
               }
               value = value.trim();
               oneRow.put(tableColNames[1], value);

               /*
                * Creat drill-down URL for each cell
                */
               prop.put("metricColumn", col.getName());
               // The generator is looked up again for each cell because prop now names a different
               // column.
               mdURLG = im.getPageURLGenerator( m_context, m_request, "METRIC_DETAILS",prop);
               dest = mdURLG.getURL( m_context, m_request, prop);

               if (dest != null) {
                 // When no URL is produced, the cell has no destination key and its link has no
                 // target.
                 oneRow.put(tableColNames[1] + DESTINATION_KEY, dest);
               }
             }
             rowList.addElement(oneRow);

             /*
              * Column Format information.
              */
             if (col.getType() != 0)
               allNumberTypes = false;

           }
         }
         // The name column is always text. Type 0 counts as numeric here, and one shown column of
         // another type makes the value column text.
         colFormat = new DictionaryData();
         colFormat.put("columnDataFormat", "textFormat");
         tableColFormat.addItem(colFormat);

         // If allNumberTypes is false, the same text-format object is added again, so both columns
         // are text. Types [0, 0] give text and number, and types [0, 1] give text and text.
         if (allNumberTypes) {
           colFormat = new DictionaryData();
           colFormat.put("columnDataFormat", "numberFormat");
         }
         tableColFormat.addItem(colFormat);
       }
       else {

         // Key columns come first, in key order, and then the other columns in result order.
         // Names, labels and formats grow together, so index i means the same column in all three.
         ArrayList tableColNamesList = new ArrayList();
         ArrayList tableColLabelsList = new ArrayList();
         int tableColIdx = 0;

         for (int j = 0; j < keyColSize; j++) {
           // Key column metadata is looked up with a 1-based index, hence j+1.
           MetricColumnMetadata keyCol  = metadata.getKeyColumnMetadata(j+1);

           /*
            * Localize the key column label.
            */
           String colLabel = keyCol.getLabel();
           String colLabelNLSId = keyCol.getLabelNLSId();
           colLabel = TargetMetricUtil.getLocalizedLabel(m_request,
               m_targetType, colLabel,colLabelNLSId);

           tableColNamesList.add(keyCol.getName());
           tableColLabelsList.add(colLabel);
           tableColIdx++;

           colFormat = new DictionaryData();
           // As in the zero-key branch, type 0 makes the column numeric and any other type makes
           // it text.
           if (keyCol.getType() == 0) {
             colFormat.put("columnDataFormat", "numberFormat");
           }
           else {
             colFormat.put("columnDataFormat", "textFormat");
           }
           tableColFormat.addItem(colFormat);
         }

         columns = metadata.getColumnMetadata();
         for (int i = 0; i < emdColNames.length; i++) {

           // A column is skipped when it has no metadata or is already listed as a key, so no
           // column appears twice.
           if (columns.containsKey(emdColNames[i]) && !tableColNamesList.contains(emdColNames[i])) {
             MetricColumnMetadata col  = (MetricColumnMetadata)columns.get(emdColNames[i]);

             /*
              * Localize the column label.
              */
             String colLabel = col.getLabel();
             String colLabelNLSId = col.getLabelNLSId();
             colLabel = TargetMetricUtil.getLocalizedLabel(m_request,
                 m_targetType, colLabel,colLabelNLSId);

             tableColNamesList.add(col.getName());
             tableColLabelsList.add(colLabel);
             tableColIdx++;

             colFormat = new DictionaryData();
             if (col.getType() == 0) {
               colFormat.put("columnDataFormat", "numberFormat");
             }
             else {
               colFormat.put("columnDataFormat", "textFormat");
             }
             tableColFormat.addItem(colFormat);
           }
         }

         /*
          * Convert the lists to arrays
          */
         int totalColSize = tableColNamesList.size();
         // The arrays keep list order, so tableColNames[j] for j < keyColSize is the j-th key
         // column. The composite key below depends on this.
         tableColNames = new String[totalColSize];
         tableColLabels = new String[totalColSize];
         for (int i=0; i<totalColSize; i++) {
           tableColNames[i] = (String)tableColNamesList.get(i);
           tableColLabels[i] = (String)tableColLabelsList.get(i);
         }

         /*
          * Form rowList and columnList to display in UI
          */
         for (int i = 0; i < metricRowSize; i++) {
           // Null entries in the result are skipped, so the table can hold fewer rows than
           // metricRowSize.
           ValueRow row = (ValueRow)metricRows.elementAt(i);

           if (row != null) {
             oneRow = new DictionaryData();

             /*
              * key value
              */
             String keyValue = "";
             // A single key uses that key column's value. Several keys are read from the first
             // keyColSize table columns in key order and combined by getCompositeKeyGuid.
             if (keyColSize == 1) {
               keyValue = row.getValue(metadata.getKeyColumn());
             }
             else {
               String[] keyPartValues = new String[keyColSize];
               for (int j=0; j<keyColSize; j++) {
                 keyPartValues[j] = row.getValue(tableColNames[j]);
               }
               keyValue = MetricUtil.getCompositeKeyGuid(keyPartValues);
             }
             /*
              * If row exists, store data returned in column values.
              */
             for (int j = 0; j < totalColSize; j++) {
               // Every column is stored, keys included. A missing value becomes "" after trimming.
               String value = row.getValue(tableColNames[j]);
               if (value == null) {
                 value = "";
               }
               value = value.trim();
               oneRow.put(tableColNames[j], value);

               /*
                * Creat drill-down URL for each cell
                */
               if (j >= keyColSize) {
                 // Only non-key cells get a link. keyValue tells the details page which result row
                 // the cell came from.
                 prop.put("metricColumn", tableColNames[j]);
                 prop.put("keyValue", keyValue);
                 mdURLG = im.getPageURLGenerator( m_context, m_request, "METRIC_DETAILS",prop);
                 dest = mdURLG.getURL( m_context, m_request, prop);
                 if (dest != null) {
                   oneRow.put(tableColNames[j] + DESTINATION_KEY, dest);
                 }
               }
             }
             rowList.addElement(oneRow);
           }
         }
       }

       /*
        * 取得 refresh 时间
        */
       Locale locale = NLSUtil.getClientLocale(m_request);
       // The refresh time is the result's compute time in epoch milliseconds, shown in the client
       // locale and the target timezone.
       m_strRefreshTime = MetricDetailUtil.getFormattedTimestampWithTZ(locale,
           new Date(rs.getComputeTime()), m_targetTimezone, 0);

       // Rows move from the Vector into the list that backs the table and is cached.
       dataList = new GenDataObjectList();
       int count = rowList.size();
       for (int i = 0; i < count; i++) {
          dataList.addItem((DictionaryData)rowList.elementAt(i));
       }

       //set the column info
       Object[] colHeaders = new Object[tableColLabels.length];
       // Each column gets a comparator by its format: text compares strings, number compares
       // numerically. Both read the cell stored under that column's name, so sorting orders whole
       // rows by one column.
       ColumnInfo[] columnInfoArray = new ColumnInfo[tableColLabels.length];
       for(int i=0;i<columnInfoArray.length;i++){
          DictionaryData dd = (DictionaryData) tableColFormat.getItem(i);
          if("textFormat".equals(dd.selectValue(null, "columnDataFormat"))){
             columnInfoArray[i] = new ColumnInfo(tableColLabels[i],new NamedStringComparator(tableColNames[i]),true);
          } else if("numberFormat".equals(dd.selectValue(null, "columnDataFormat"))) {
             columnInfoArray[i] = new ColumnInfo(tableColLabels[i],new NamedNumericComparator(tableColNames[i]),true);
          }
       }
       dataList.setColumnInfo(columnInfoArray);

      ((HashMap)getCachedObject(m_targetName+"|"+m_metricName)).put("DATA", dataList);
      ((HashMap)getCachedObject(m_targetName+"|"+m_metricName)).put("COL_FORMAT", tableColFormat);
      // The cache map for this key gets the four entries that the reuse check tests, with the
      // column names stored as an ArrayList.
      ArrayList cachedList = new ArrayList();
      for(int b = 0; b<tableColNames.length; b++){
        cachedList.add(tableColNames[b]);
      }
      ((HashMap)getCachedObject(m_targetName+"|"+m_metricName)).put("COL_NAMES", cachedList);
      ((HashMap)getCachedObject(m_targetName+"|"+m_metricName)).put("REFRESH_TIME", m_strRefreshTime);

    }
    
    
    // TableBean
    SortableHeaderBean sortableHeader = new SortableHeaderBean();
    // Header cells bind their text and sortable flag to the attributes the data list provides for
    // each column.
    sortableHeader.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());
    sortableHeader.setSortableBinding(UIConstants.SORTABLE_ATTR.getAttributeName());

    //确定是否显示所有 row
    boolean showAll = false;
    // A goto event carries a 1-based row number in value. A non-number equal to "all" turns on
    // showAll, and any other non-number leaves the current row as it was.
    if("goto".equals(m_request.getParameter("event"))){
        try{
            m_currentDisplayRow = Integer.parseInt(m_request.getParameter("value"));
        }catch(NumberFormatException nfe){
            if("all".equals(m_request.getParameter("value"))){
                showAll = true;
            }
        }
    } else if("sort".equals(m_request.getParameter("event"))){
        //re-sort the data list
        int eventVal = Integer.parseInt(m_request.getParameter("value"));
        // The sort event value is a column index. Sorting the same column again flips direction,
        // and another column sorts ascending. If column 2 is sorted ascending, sorting 2 gives
        // descending and sorting 3 gives ascending.
        if(dataList.isSorted() && dataList.getSortedColumnIndex() == eventVal){
            dataList.sort(eventVal, !dataList.isSortedColumnAscending());
        } else {
            dataList.sort(eventVal, true);
        }
        // After a sort the view goes back to the first row, since the old position no longer
        // points at the same data.
        m_currentDisplayRow = 1;
    }

    //build the new TableBean
    m_metricTable = new TableBean("metricTable", dataList);
    m_metricTable.setColumnHeaderStamp(sortableHeader);
    m_metricTable.setColumnHeaderData(dataList.getColumnData());

    // The range runs from row 1 to the list's total row count, which drives the table's
    // navigation.
    m_metricTable.setMinValue(1);
    m_metricTable.setMaxValue(dataList.getMax());
    if (showAll) {
      // For show-all, the list's block covers every row, so all rows render while the table keeps
      // its 25-row block setting.
      dataList.setBlockSize(dataList.getMax());

      m_metricTable.setBlockSize(m_blockSize);
      m_metricTable.setValue(m_currentDisplayRow);
      dataList.setStart(m_currentDisplayRow - 1);
    }
    else {
      // The list window starts at the zero-based offset of the current row. Row 26 gives start 25
      // and shows rows 26 to 50.
      dataList.setStart(m_currentDisplayRow - 1);
      dataList.setBlockSize(m_blockSize);
      m_metricTable.setBlockSize(m_blockSize);
      m_metricTable.setValue(m_currentDisplayRow);
    }
    m_metricTable.setShowAll("yes");
    // One format per column, in the same order as tableColNames.
    m_metricTable.setColumnFormats(tableColFormat);
    m_metricTable.setTableFormat(TableStyle.getRowBandingFormat());
    // Paging and sort events post to this page's own URL, which runs the reuse path.
    m_metricTable.setDestination(m_destination);
    m_metricTable.setSummary(m_metricName); // for accessibility

    // Each column becomes a link whose text is the cell value and whose destination is the cell's
    // "_destination" entry. Name and key cells have no such entry.
    for (int i = 0; i < tableColNames.length; i++) {
      LinkBean linkCol = new LinkBean();
      linkCol.setTextBinding(tableColNames[i]);
      linkCol.setDestinationBinding(tableColNames[i] + DESTINATION_KEY);

      m_metricTable.addIndexedChild(linkCol);
    }

    m_metricTable.setWidth("100%");
    // "okNode" tells the page to show the table rather than the message.
    m_nodeValue = "okNode";
    
    if (m_log.isDebugEnabled()) {
      m_log.debug("MetricData:getMetricData: OUT");
    }
  }

  /**
   * Utility method to manufacture an "Up" result
   * for the host Response metric when the agent does not
   * provide that metric.
   */
  private void constructHostResponseData(MetricColumnMetadata col) {
      
    // Mirrors getMetricData's cache, paging and table steps, but the single row is made up instead
    // of fetched.
    if (m_log.isDebugEnabled()) {
      m_log.debug("MetricData:constructHostResponseData: IN");
    }
    // This is the same session key and layout as getMetricData. Later paging or sorting events
    // take getMetricData's reuse branch and never reach this method.
    HashMap cacheData = (HashMap)getCachedObject(m_targetName+"|"+m_metricName);
    GenDataObjectList dataList = null;
    GenDataObjectList tableColFormat = null;
    String[] tableColNames = null;
    // Reuse follows the same rule: the event must be present and must not be "refresh".
    if(cacheData != null && !"refresh".equals(m_request.getParameter("event")) && null != m_request.getParameter("event")){
        //reuse cached data for paging and sorting events
        dataList = (GenDataObjectList)cacheData.get("DATA");
        tableColFormat = (GenDataObjectList)cacheData.get("COL_FORMAT");
        m_strRefreshTime = (String)cacheData.get("REFRESH_TIME");
        ArrayList tempArray = (ArrayList)cacheData.get("COL_NAMES");
        if(tempArray!=null){
          Object[] tempObjectArray = tempArray.toArray();
          tableColNames = new String[tempObjectArray.length];
          for(int b = 0; b < tempObjectArray.length; b++){
            tableColNames[b] = (String)tempObjectArray[b];
          }
        }
    }
    
    if(dataList == null || tableColFormat == null || tableColNames == null || m_strRefreshTime == null){
        // A new empty cache map starts at row 1. It is filled after the row is built.
        if(cacheData == null){
           HashMap newCache = new HashMap();
           setCachedObject(m_targetName+"|"+m_metricName, newCache);
           m_currentDisplayRow = 1;           
        }
        ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
        Vector rowList = new Vector();
        DictionaryData colFormat, oneRow;
        tableColNames = null;
        String[] tableColLabels = null;
        tableColFormat = new GenDataObjectList();
    
        /*
         * Name/value layout with a single row.
         */
        tableColNames = new String[2];
        tableColNames[0]= "name";
        tableColNames[1]= "value";
        tableColLabels = new String[2];
        tableColLabels[0] = mntrBundle.getString("NAME");
        tableColLabels[1] = mntrBundle.getString("METRIC_VALUE");
    
        // build one row
        // use label from metric column metadata
        String colLabel = col.getLabel();
    
        /*
         * Localize the column label.
         */
        String colLabelNLSId = col.getLabelNLSId();
        // The row label is the localized label of the column metadata passed in by the caller.
        colLabel = TargetMetricUtil.getLocalizedLabel(m_request,
                                         m_targetType, colLabel, colLabelNLSId);
    
        oneRow = new DictionaryData();
        oneRow.put(tableColNames[0], colLabel);
    
        /*
         * Creat drill-down URL for each cell
         */
        HashMap prop = new HashMap();
        ContextUtil.setContext(prop, m_map);
        prop.put("target", m_targetName);
        prop.put("type", m_targetType);
        prop.put("metric", m_metricName);
        prop.put("metricColumn", col.getName());
        prop.put("pageType", "byDay");
    
        // The drill-down URL is built in one call, with the same base properties as getMetricData
        // and this column's name.
        String dest = IntegrationManager.getPageURL( m_context, m_request, "METRIC_DETAILS",prop);
    
        /*
         * Store value of up
         */
        oneRow.put(tableColNames[1], "1");
    
        // The value cell holds the fixed string "1" as the Up result. The link is added only when
        // a URL was produced.
        if (dest != null) {
          oneRow.put(tableColNames[1] + DESTINATION_KEY, dest);
        }
        rowList.addElement(oneRow);
    
        /*
         * Column Format information.
         */
        colFormat = new DictionaryData();
        // Formats are fixed as text for the name column and number for the value column, not
        // derived from column types.
        colFormat.put("columnDataFormat", "textFormat");
        tableColFormat.addItem(colFormat);
    
        colFormat = new DictionaryData();
        colFormat.put("columnDataFormat", "numberFormat");
        tableColFormat.addItem(colFormat);
    
        Locale locale = NLSUtil.getClientLocale(m_request);
        // No fetched result exists, so the refresh time is the current time in the target
        // timezone.
        m_strRefreshTime = NLSUtil.getFormattedDateWithTZ(locale,
            new Date(System.currentTimeMillis()), m_targetTimezone, 0);
        dataList = new GenDataObjectList();
        int count = rowList.size();
        for (int i = 0; i < count; i++) {
           dataList.addItem((DictionaryData) rowList.elementAt(i));
        }

        //set the column info
        Object[] colHeaders = new Object[tableColLabels.length];
        // The comparators are chosen the same way as in getMetricData, so sort events work the
        // same on this one-row list.
        ColumnInfo[] columnInfoArray = new ColumnInfo[tableColLabels.length];
        for(int i=0;i<columnInfoArray.length;i++){
           DictionaryData dd = (DictionaryData) tableColFormat.getItem(i);
           if("textFormat".equals(dd.selectValue(null, "columnDataFormat"))){
              columnInfoArray[i] = new ColumnInfo(tableColLabels[i],new NamedStringComparator(tableColNames[i]),true);
           } else if("numberFormat".equals(dd.selectValue(null, "columnDataFormat"))) {
              columnInfoArray[i] = new ColumnInfo(tableColLabels[i],new NamedNumericComparator(tableColNames[i]),true);
           }
        }
        dataList.setColumnInfo(columnInfoArray);
        ((HashMap)getCachedObject(m_targetName+"|"+m_metricName)).put("DATA", dataList);
        ((HashMap)getCachedObject(m_targetName+"|"+m_metricName)).put("COL_FORMAT", tableColFormat);
        // The cache gets the same four entries that the reuse check requires.
        ArrayList cachedList = new ArrayList();
        for(int b = 0; b<tableColNames.length; b++){
            cachedList.add(tableColNames[b]);
        }
        ((HashMap)getCachedObject(m_targetName+"|"+m_metricName)).put("COL_NAMES", cachedList);
        ((HashMap)getCachedObject(m_targetName+"|"+m_metricName)).put("REFRESH_TIME", m_strRefreshTime);
        
    }
    
    
    // TableBean
    SortableHeaderBean sortableHeader = new SortableHeaderBean();
    sortableHeader.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());
    sortableHeader.setSortableBinding(UIConstants.SORTABLE_ATTR.getAttributeName());

    //determine wheather to show all the rows
    boolean showAll = false;
    // Goto and sort events are handled the same way as in getMetricData.
    if("goto".equals(m_request.getParameter("event"))){
        try{
            m_currentDisplayRow = Integer.parseInt(m_request.getParameter("value"));
        }catch(NumberFormatException nfe){
            if("all".equals(m_request.getParameter("value"))){
                showAll = true;
            }
        }
    } else if("sort".equals(m_request.getParameter("event"))){
        //re-sort the data list
        int eventVal = Integer.parseInt(m_request.getParameter("value"));
        if(dataList.isSorted() && dataList.getSortedColumnIndex() == eventVal){
            dataList.sort(eventVal, !dataList.isSortedColumnAscending());
        } else {
            dataList.sort(eventVal, true);
        }
        m_currentDisplayRow = 1;
    }

    //build the new TableBean
    m_metricTable = new TableBean("metricTable", dataList);
    m_metricTable.setColumnHeaderStamp(sortableHeader);
    m_metricTable.setColumnHeaderData(dataList.getColumnData());

    m_metricTable.setMinValue(1);
    m_metricTable.setMaxValue(dataList.getMax());
    if (showAll) {
      dataList.setBlockSize(dataList.getMax());

      m_metricTable.setBlockSize(m_blockSize);
      m_metricTable.setValue(m_currentDisplayRow);
      dataList.setStart(m_currentDisplayRow - 1);
    }
    else {
      dataList.setStart(m_currentDisplayRow - 1);
      dataList.setBlockSize(m_blockSize);
      m_metricTable.setBlockSize(m_blockSize);
      m_metricTable.setValue(m_currentDisplayRow);
    }
    m_metricTable.setShowAll("yes");
    m_metricTable.setColumnFormats(tableColFormat);
    m_metricTable.setTableFormat(TableStyle.getRowBandingFormat());
    m_metricTable.setDestination(m_destination);
    
    for (int i = 0; i < tableColNames.length; i++) {
      LinkBean linkCol = new LinkBean();
      linkCol.setTextBinding(tableColNames[i]);
      linkCol.setDestinationBinding(tableColNames[i] + DESTINATION_KEY);

      m_metricTable.addIndexedChild(linkCol);
    }

    m_metricTable.setWidth("100%");
    // Reaching this point means the synthetic table is ready, so the page shows it.
    m_nodeValue = "okNode";
    if (m_log.isDebugEnabled()) {
      m_log.debug("MetricData:constructHostResponseData: OUT");
    }
  }

  /**
   * The style is built once and kept in a static field. Two threads calling at the same time may
   * each build one, and both hold only bold font weight.
   */
  public CSSStyle getBoldStyle() {
    if (BOLD_STYLE == null) {
      CSSStyle style = new CSSStyle();
      style.setProperty("font-weight", "bold");
      BOLD_STYLE = style;
    }

    return BOLD_STYLE;
  }

  public String getRefreshIcon() {
    // Built from the context path, so it resolves under this web application.
    return m_contextPath + "images/refresh.gif";
  }

  public String getDestination() {
    return m_destination;
  }

  /**
   * Looks up the cache service for each call. Entries are scoped to the request's HTTP session,
   * and getSession() creates a session when none exists.
   */
  protected Object getCachedObject(String cacheName) {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(m_context,
                                                                    CacheManager.class.getName());
    return cacheMgr.getCachedObject(m_request.getSession(), cacheName);
  }

  /**
   * Stores under the same session scope that getCachedObject reads from.
   */
  protected void setCachedObject(String cacheName, Object obj) {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(m_context,
                                                                    CacheManager.class.getName());
    cacheMgr.setCachedObject(m_request.getSession(), cacheName, obj);
  }
}
