package oracle.sysman.eml.mntr.metrics;
import java.sql.PreparedStatement;
import java.sql.Connection;
import java.sql.Types;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Iterator;
import java.util.HashSet;
import java.util.MissingResourceException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import javax.servlet.ServletContext;
import java.util.Vector;
import java.util.Set;
import java.util.StringTokenizer;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.FixitJob;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.Property;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.emd.dtd.KeyColumn;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.target.TargetSelectionData;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/**
 * Event handlers for the metric thresholds pages, plus the layout of the per-row thresholds array.
 * Slots 0 to 16 hold fixed fields and slots 17 to 21 hold up to five key parts, which gives
 * METRIC_THR_DATA_OBJ_LENGTH of 22.
 *
 * Static event handlers for the Edit Metric Thresholds, Edit Key Column and Rearrange Key Columns
 * pages. The class holds no state of its own. Work in progress lives in named cache entries
 * between requests, and each handler ends by building the next Page and loading it through doLoad,
 * except the successful save, which redirects.
 *
 * Static event handlers for the copy metric thresholds flow. In "copyTo" mode the current target's
 * thresholds go to the targets selected in a table. In "copyFrom" mode they are pulled from one
 * named source target. State between pages is kept in session caches keyed by target name and
 * type.
 *
 * Data and event handlers for the metric thresholds pages: adding and removing
 * targets in the copy-thresholds flow, the header data for the manage metrics
 * page, and the saving of the response action.
 *
 * Builds the DataObjects for the metric thresholds pages; every public method takes the rendering
 * context and reads the target name and type from the page properties.
 *
 * Title:        MetricThresholdsDataObject
 * Description:  This class provides data required by UI pages for
 * viewing and edition of metric threshold definitions.
 *
 * Supplies the data objects for the pages that edit and rearrange key column filters of metric
 * thresholds. Page state is kept in named caches keyed by target name and type.
 *
 * Static helpers for the metric thresholds pages: session-scoped cache access through
 * CacheManager, metric filters, and building the threshold row list from the repository.
 *
 * Builds the rows of the metric thresholds table as DictionaryData nodes from threshold result set
 * rows, keyed by short property names.
 *
 * Static helpers that rebuild the editKeyColumnTable rows from a submitted page event and store
 * them in a page cache. Each row is a DictionaryData keyed by the table's short column names
 * ("mn", "kv", "eo", ...).
 *
 * Static helpers that move metric threshold rows between the page cache, the flattened table shown
 * on the page and the positional array built from a page event. Rows are DictionaryData keyed by
 * short field names such as "mg", "kv", "wt", "ct" and "fj".
 */
public class MetricThresholdsDataObject implements Constants
{
/**
 * Fixed length of the thresholdsDataObject array
 */
public final static int METRIC_THR_DATA_OBJ_LENGTH = 22;

//indices to the tresholdsDataObject array (2nd level)

//0
public final static int METRIC_THR_DATA_OBJ_METRIC_NAME_IDX  = 0;

//1
public final static int METRIC_THR_DATA_OBJ_METRIC_COLUMN_IDX = 1;

//2
public final static int METRIC_THR_DATA_OBJ_METRIC_TYPE_IDX = 2;

//3
public final static int METRIC_THR_DATA_OBJ_KEY_COLUMN_IDX = 3;

//4
public final static int METRIC_THR_DATA_OBJ_COLL_NAME_IDX = 4;

//5
public final static int METRIC_THR_DATA_OBJ_KEY_VALUE_IDX = 5;

//6
public final static int METRIC_THR_DATA_OBJ_EVAL_ORDER_IDX = 6;

//7
public final static int METRIC_THR_DATA_OBJ_NUM_OCC_IDX = 7;

//8
public final static int METRIC_THR_DATA_OBJ_FIXIT_JOB_IDX = 8;

//9
public final static int METRIC_THR_DATA_OBJ_WARN_THR_IDX = 9;

//10
public final static int METRIC_THR_DATA_OBJ_CRIT_THR_IDX = 10;

//11
public final static int METRIC_THR_DATA_OBJ_WARN_OP_IDX = 11;

//12
public final static int METRIC_THR_DATA_OBJ_CRIT_OP_IDX = 12;

//13
public final static int METRIC_THR_DATA_OBJ_HAS_KEY_COL_IDX = 13;

//14
public final static int METRIC_THR_DATA_OBJ_METRIC_GUID_IDX = 14;

//15
public final static int METRIC_THR_DATA_OBJ_TARGET_GUID_IDX = 15;

//16
public final static int METRIC_THR_DATA_OBJ_NUM_KEYS_IDX = 16;

//17 to 21
/**
 * Positions of the five key part values inside the 22-slot threshold row, right after the
 * sixteen fixed fields at 0..16.
 *
 * columns of the thresholds data object that hold the composite key parts
 */
public final static int[] METRIC_THR_DATA_OBJ_KEY_PART_IDX = {17, 18, 19, 20, 21};

/**
 * Cache key of the map containing all metric thresholds definitions
 */
private static final String METRIC_THR_DEFS_KEY  = "METRIC_THR_DEFS_KEY";

/**
 * Log4j Category 
 */
private static final Category m_log = Category.getInstance(MetricThresholdsDataObject.class);

/**
 * This method checks the required parameters of the metric threshold pages and loads
 * the page, or an error page when parameters are missing.
 */
public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
{
   // Each page name maps to the parameters it requires. Unknown pages require target and type, the
   // same as editMetricThresholds.
   HttpServletRequest request = context.getServletRequest();
   EventResult result = null;
   String [] params = null;
   final String curPageName = page.getName();

   //check the required parameters according to the page name                                                        
   if(curPageName.equals("monitoring/editMetricThresholds"))
   {
      //editMetricThresholds page
      params = new String[]{"target", "type"};
   }
   else if (curPageName.equals("monitoring/editKeyColumn") || curPageName.equals("monitoring/rearrangeKeyColumns"))
   {
      //editKeyColumn.jpd or rearrangeKeyColumns.jpd
      params = new String[]{"target","type","metricName", "metricColumn"};
   }   
   else if (curPageName.equals("monitoring/copyMetricThresholds"))
   {
      params = new String[]{"target", "type", "copyMode"};
   }
   else if(curPageName.equals("monitoring/selectTarget"))
   {
      // selectTarget leaves params null. A non-blank targetEntered is kept as a page property.
      String targetEntered = event.getParameter("targetEntered");
      if(targetEntered != null && targetEntered.trim().length() > 0)
      {
         page.setProperty("targetEntered", targetEntered);
      }
   }
   else if (curPageName.equals("monitoring/copyMetricThresholdsSummary")) 
   {
      params = new String[]{"target", "type", "copyMode"};
   }      
   else if (curPageName.equals("monitoring/copyMetricThresholdsConf")) 
   {
      params = new String[]{"target", "type", "selectedTarget", "copyMode"};
   }      
   else if (curPageName.equals("monitoring/editAvailResponseAction"))  
   {
      params = new String[]{"target", "type"};  

      final String returnUrl = event.getParameter("returnUrl");
      if(returnUrl != null && returnUrl.trim().length() > 0)
      {
         // returnUrl is kept as a request attribute, not as a page property, and only when it is
         // non-blank.
         request.setAttribute("returnUrl", returnUrl);
      }
   }         
   else
   {
      //default case
      params = new String[]{"target", "type"};
   }
   
   MessageData msgData = new MessageData();
   // A true result means a required parameter is missing. The messages collected in msgData become
   // the error page's data.
   boolean error = PageUtil.checkParams(page, params, msgData);     
         
   if(error)
   {
      Page errorPage = new Page("error");
      UIEventResult errResult = new UIEventResult(errorPage);
      errResult.setDataProvider(msgData.toDataProvider());
      result = errResult;
   }
   else
   {
      //setup help page for current page
      setupHelp(context, page);

      //decode the parameters received from client
      PageUtil.decodePageProperties(page);
      // Help setup and property decoding happen only when the parameter check passed.
      result = new EventResult(page);
   }

   return result;
}


//cabo call back for the add filters button
public static EventResult addFilters(BajaContext context, Page page, PageEvent event)
{
   if(m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.addFilters(): IN");  

   EventResult result = null;
   HttpServletRequest request = context.getServletRequest();
   ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

   String cacheName = getEditMetricThresholdsPageCacheName(page);

   Page newPage = page;
   String selectedIndex = "";

   String targetName = page.getProperty("target");
   String targetType = page.getProperty("type");
   selectedIndex = event.getParameter("emt:selected");

   // The cache, its definitions map and the selected row's definition must all exist. Each missing
   // one ends the handler with null instead of an EventResult.
   DictionaryData oldCacheData = (DictionaryData)getCachedObject(context, cacheName);
   if(oldCacheData == null)
   {
      m_log.error("No Metric Thresholds Definition Cache");
      m_log.error("Catastrophic internal error - not saving thresholds data to cache");      
      return null;
   }   
   HashMap metricThrDefs = (HashMap)(oldCacheData.selectValue(null, METRIC_THR_DEFS_KEY));
   if(metricThrDefs == null)
   {
      m_log.error("No Metric Thresholds Definition Hashtable");
      m_log.error("Catastrophic internal error - not saving thresholds data to cache");      
      return null;
   }
   // "emt:selected" is the row index whose guid and label are read from the event.
   String metricGuid = event.getParameter("emt:mg:"+selectedIndex);
   MetricThrDefObj mThrDef = (MetricThrDefObj)(metricThrDefs.get(metricGuid));
   if(mThrDef == null)
   {
      m_log.error("No Metric Thresholds Definition for: " + metricGuid);
      m_log.error("Catastrophic internal error - not saving thresholds data to cache");      
      return null;
   } 

   String metricName = mThrDef.metricName;
   String metricColumn = mThrDef.metricColumn;
   // The metric type, hasColumn and the occurrence count are turned into strings. hasColumn is
   // then compared with "true", and the occurrence count is passed on as the "no" page property.
   String metricType = mThrDef.metricType + "";
   String keyColumn = mThrDef.keyColumn;
   String hasColumn = mThrDef.hasColumn + "";
   String numOccurences = mThrDef.numOccurences + "";
   String metricLabel = event.getParameter("emt:ml:"+selectedIndex);
   if(metricLabel == null) metricLabel = null;

   if(metricName == null) metricName = "";
   if(metricColumn == null) metricColumn = "";
   if (keyColumn == null) keyColumn = "";

   // A metric flagged as having key columns but with a blank key column name cannot take filters.
   // The edit page is reloaded with the failure message, and the cache is left unchanged.
   if(hasColumn.equals("true") && (keyColumn.trim().length() == 0)) 
   {
      //filters cannot be added to a metric with key columns but no key column name
              
      newPage =  new Page("monitoring/editMetricThresholds");  
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);
      request.setAttribute("updateSucceeded","false");
      request.setAttribute
            ("updateMessage", 
            MessageFormat.format(rb.getString("ADD_FILTERS_ERR_MSG"), metricLabel));
      request.setAttribute
            ("updateFailedMessage", 
            MessageFormat.format(rb.getString("CANNOT_ADD_FILTER_ERR_MSG"), metricLabel));
      return doLoad(context, newPage, event);
   }
   
   // The cache is written only on the success path. The error path above returns before this
   // point.
   saveThresholdsDataToCache(context, page, event, cacheName);
   
   newPage =  new Page("monitoring/editKeyColumn");                    
   newPage.setProperty("target", targetName);
   newPage.setProperty("type", targetType);                                                                 
   newPage.setProperty("metricName", metricName);
   newPage.setProperty("metricColumn", metricColumn);
   newPage.setProperty("no", numOccurences);
   
   if(m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.addFilters(): OUT");  
   
   return doLoad(context, newPage, event);

}


//cabo callback for the edit thresholds and copy thresholds
//from dropdowns on the metrics list page
public static EventResult manageMetricsVia(BajaContext context, Page page, PageEvent event)
{
   if(m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.manageMetricsVia(): IN");
     
   EventResult result = null;
   HttpServletRequest request = context.getServletRequest();
   ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
   ResourceBundle cb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
   
   Page newPage = page;   
   String targetName = page.getProperty("target");
   String targetType = page.getProperty("type");
   
   String eventName = event.getName();
   int hasPrivileges = -1;
   
   if(eventName.equals("copyTo"))
   {
      // isValidTarget returns 0 when the target may be edited and 1 for insufficient privileges.
      // Any other value leaves newPage as the current page.
      hasPrivileges = MetricThresholdsDataObject.isValidTarget(targetName, targetType, context);

      if(hasPrivileges == 1)
      {
         //has insufficient privileges for the passed in target
         newPage = new Page("monitoring/manageMetrics");  
         request.setAttribute("updateSucceeded","true");
         request.setAttribute("updateMessage", cb.getString("INFORMATION"));
         request.setAttribute
            ("updateSucceededMessage", rb.getString("EDIT_THRESHOLDS_INSUFFICIENT_PRIV_ERROR_MSG"));
      }
      else if(hasPrivileges == 0)
      {
         newPage = new Page("monitoring/copyMetricThresholds"); 
         newPage.setProperty("copyMode", "copyTo");

         //load the repository thresholds data so it can be used to collect
         //information for the copy to operation
         MetricThresholdsDataObject.getRepThrData(context, page, new DictionaryData(), new GenDataObjectList(false));
         
         //reset the copy to target page 
         final String cacheName = MetricThresholdsDataObject.getEditThresholdsObjArrayCacheName(page);
         // The reset comes before the new array is stored, so the copy page never sees an array
         // left from an earlier copy.
         resetCachedObject(context, cacheName);

         //cache this copy of thresholds data so that it can be looked up
         //in the next page
         Object[][] thresholdsDataObj =
            getThresholdsFromCache(context, page, event);
              
         DictionaryData cachedThrData = new DictionaryData();
         cachedThrData.put("editThresholdsObjArray", thresholdsDataObj);
            
         // The stored array may be null when getThresholdsFromCache fails or finds only dummy
         // rows.
         setCachedObject(context, cacheName, cachedThrData, Long.MAX_VALUE);
         }
   }
   else if (eventName.equals("editThresholds"))
   {
      hasPrivileges = isValidTarget(targetName, targetType, context);
      if(hasPrivileges == 0)
      {
         String cacheName = getEditMetricThresholdsPageCacheName(page);
         // Pending edits for this page are discarded when editing starts from the metrics list.
         // The copyTo branch does not reset this cache.
         resetCachedObject(context, cacheName);
         newPage =  new Page("monitoring/editMetricThresholds");   
      }
      else if(hasPrivileges == 1)
      {
         /*insufficient privileges so display a warning in the metric list*/
         newPage = new Page("monitoring/manageMetrics");  
         request.setAttribute("updateSucceeded","true");
         request.setAttribute("updateMessage", cb.getString("INFORMATION"));
         request.setAttribute
            ("updateSucceededMessage", rb.getString("EDIT_THRESHOLDS_INSUFFICIENT_PRIV_ERROR_MSG"));
      } 
   }

   // These properties are set on every path, including when newPage is still the incoming page.
   newPage.setProperty("target", targetName);
   newPage.setProperty("type", targetType);
   
   if(m_log.isDebugEnabled()) 
   {
      m_log.debug("MetricThresholdsDataObject.manageMetricsVia(): OUT");
   }
   
   return doLoad(context, newPage, event);
   
}  //manageMetricsVia end


//cabo callback for the copy from and use baseline actions
public static EventResult editThresholdsVia(BajaContext context, Page page, PageEvent event)
{
   if(m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.editThresholdsVia(): IN");

   EventResult result = null;
   HttpServletRequest request = context.getServletRequest();
   ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
   ResourceBundle cb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
   
   Page newPage = page;   
   String targetName = page.getProperty("target");
   String targetType = page.getProperty("type");
   PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(event, "emt");
   String eventName = event.getName();
   String cacheName;
   int hasPrivileges = -1;

   
   //copy from was requested but the submitted data set holds no rows
   if((dataSet == null || dataSet.getLength() == 0) && eventName.equals("copyFrom"))
   {
      //redirect back to the edit metric thresholds page in the same context
      newPage =  new Page("monitoring/editMetricThresholds");  
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);  
      
      if(m_log.isDebugEnabled()) 
      {
         m_log.debug("MetricThresholdsDataObject.editThresholdsVia(): OUT");
      }
      
      return doLoad(context, newPage, event);
   }
   else  // this is the usual case, to be executed most of the times
   {
      cacheName = MetricThresholdsDataObject.getEditMetricThresholdsPageCacheName(page);
      // This save must come before getThresholdsFromCache below, which reads this same cache, so
      // the copy picks up the rows just submitted.
      saveThresholdsDataToCache(context, page, event, cacheName);

      // Events other than copyFrom and useBaseline keep the current page after saving.
      if(eventName.equals("copyFrom"))
      {
         newPage = new Page("monitoring/copyMetricThresholds"); 
         newPage.setProperty("copyMode", "copyFrom");
         
         //cache this copy of thresholds data so that it can be looked up
         //in the next page
         cacheName = getEditThresholdsObjArrayCacheName(page);
         resetCachedObject(context, cacheName);
         
         Object[][] thresholdsDataObj =
            getThresholdsFromCache(context, page, event);
            
         DictionaryData cachedThrData = new DictionaryData();
         cachedThrData.put("editThresholdsObjArray", thresholdsDataObj);
          
         setCachedObject(context, cacheName, cachedThrData, Long.MAX_VALUE);
      }
      else if(eventName.equals("useBaseline"))
      {
         newPage =  new Page("monitoring/copyMetricThresholdsFromBaseline"); 
       }

      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);
      
      if(m_log.isDebugEnabled()) 
      {
         m_log.debug("MetricThresholdsDatamObject.editThresholdsVia(): OUT");
      }
     
      return doLoad(context, newPage, event);
   }

}



/**
 * Builds a compact Object[][] of thresholds from the edit metric thresholds page cache. That cache
 * must hold METRIC_THR_DEFS_KEY, the definitions keyed by metric guid, and "row", the submitted
 * rows. Returns null when either is missing.
 */
private static Object[][] getThresholdsFromCache(BajaContext context, Page page, PageEvent event)
{
   if(m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getThresholdsFromCache(): IN");
   
   HttpServletRequest request = context.getServletRequest();
   ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);   
      
   String cacheName = getEditMetricThresholdsPageCacheName(page);
   DictionaryData cacheData = (DictionaryData)getCachedObject(context, cacheName);

   
   if(cacheData == null)
   {
      m_log.error("No Metric Thresholds Cache");
      m_log.error("Catastrophic internal error - failing copy to");      
      return (Object[][])null;
   }

   HashMap metricThrDefs = (HashMap)(cacheData.selectValue(null, METRIC_THR_DEFS_KEY));
   if(metricThrDefs == null)
   {
      m_log.error("No Metric Thresholds Definition Hashtable");
      m_log.error("Catastrophic internal error - failing copy to");      
      return (Object[][])null;
   }
   
   GenDataObjectList list = (GenDataObjectList)(cacheData.selectValue(null, "row"));
   if(list == null)
   {
      m_log.error("No Metric Thresholds List");
      m_log.error("Catastrophic internal error - failing copy to");      
      return (Object[][])null;
   }
   
   int dataLength = list.getMax();

   long startTime = 0l;
   long endTime = 0l;
   
   startTime = System.currentTimeMillis();

   //remember to take care of dummy rows
   int numDummyRows = 0;
   String  val = null;

   // This first pass only counts dummy rows, so the result array can be sized exactly. A row
   // counts as dummy when "dr" is missing or "true", the same test the second pass uses to skip
   // it.
   for(int i = 0; i < dataLength; i++)
   {
      DictionaryData dataRow = (DictionaryData)list.getItem(i);    
      val = (String)(dataRow.selectValue(null, "dr"));

      if((val == null) || val.equals("true"))
      {
         numDummyRows++;
      }
   }

   if(m_log.isDebugEnabled()) m_log.debug("numDummyRows: " + numDummyRows);
 
   int result = dataLength - numDummyRows;
   // An empty list, or one holding only dummy rows, yields null rather than an empty array.
   // Callers cache whatever comes back.
   if(result <= 0) return (Object[][])null;
   
   if(m_log.isDebugEnabled()) m_log.debug("no.of rows: " + result);  
   
   // There is one row per non-dummy list item, each with METRIC_THR_DATA_OBJ_LENGTH slots. For
   // example, 10 list items of which 3 are dummy give a 7 x 22 array.
   Object[][] thresholdsDataObject = new Object[result][METRIC_THR_DATA_OBJ_LENGTH];
   
   RAW metricGuidRawValue = null;
   RAW targetGuidRawValue = null;
   
   String  metricName = "";
   String  metricColumn = "";
   String  keyColumn = "";
   String  collName = "";
   String  keyValue = "";
   String  val1 = "", val2 = "";
   String  evalOrder = "";
   String  fixitJob = "";
   String  warningThr = "";
   String  criticalThr = "";
   int     metricTypeIntVal = 0;
   int     evalOrderIntVal = 0;
   int     warningOpIntVal = 0;
   int     criticalOpIntVal = 0;
   String  isChild = "";       
   String  defaultKeyValueChildNode = ""; 
   int     numOccIntVal = 1; 
   int     hasColumnIntVal = 0; 
   int     numKeysIntVal = 0;    
   String  metricLabel = "";

   // currentCount indexes the compacted array and advances only for non-dummy rows. It lags behind
   // i once a dummy row has been seen.
   int currentCount = 0;      
   MetricThrDefObj mThrDef  = null;

   for (int i = 0; i < dataLength; i++)
   {
      DictionaryData dataRow = (DictionaryData)list.getItem(i);     
      
      final String metricGuid = (String)(dataRow.selectValue(null, "mg"));
      // The definition lookup runs before the dummy check. Every row, dummy or not, needs a
      // definition under its "mg" guid, or the whole result is null.
      mThrDef = (MetricThrDefObj)(metricThrDefs.get(metricGuid));
      
      if(mThrDef == null)
      {
         m_log.error("No Metric Thresholds Definition for: " + metricGuid);
         m_log.error("Catastrophic internal error - failing copy to");      
         return (Object[][])null;
      } 

      metricName = mThrDef.metricName;
      metricColumn = mThrDef.metricColumn;
      keyColumn = mThrDef.keyColumn;
      collName = mThrDef.collName;
      String targetGuid = mThrDef.targetGuid;
      metricTypeIntVal = mThrDef.metricType;
      hasColumnIntVal = (mThrDef.hasColumn)?1 : 0;
      warningOpIntVal = mThrDef.warningOperator;
      criticalOpIntVal = mThrDef.criticalOperator;
      numOccIntVal = mThrDef.numOccurences;
      numKeysIntVal = mThrDef.numKeys;
      
      keyValue = (String)(dataRow.selectValue(null, "kv"));
      evalOrder = (String)(dataRow.selectValue(null, "eo"));
      fixitJob = (String)(dataRow.selectValue(null, "fj"));
      warningThr = (String)(dataRow.selectValue(null,  "wt"));
      criticalThr = (String)(dataRow.selectValue(null, "ct"));
      isChild = (String)(dataRow.selectValue(null, "ic"));       
      defaultKeyValueChildNode = (String)(dataRow.selectValue(null, "dkc"));    
      metricLabel = (String)(dataRow.selectValue(null, "ml"));    
                                                      
      if(metricName == null) metricName = "";
      if(metricColumn == null) metricColumn = "";
      if (keyColumn == null) keyColumn = "";
      // A missing collection name falls back to the metric name.
      if(collName == null) collName = metricName;
      // An empty or blank key value is stored as a single space, never as an empty string.
      if(keyValue == null || keyValue.trim().length() == 0) keyValue = " ";
      if(evalOrder == null) evalOrder = "";
      if(fixitJob == null) fixitJob = "";
      if(warningThr == null) warningThr = "";
      if (criticalThr == null) criticalThr = "";
      if(isChild == null) isChild = "";
      if(defaultKeyValueChildNode == null) defaultKeyValueChildNode = "";
      if(metricLabel == null) metricLabel = "";                               

      val1 = (String)(dataRow.selectValue(null, "dr"));
      if((val1 != null) && !val1.equals("true"))
      {
         try
         {
            // A missing or non-numeric eval order is stored as 0 instead of failing the copy.
            evalOrderIntVal = Integer.parseInt(evalOrder);
         }
         catch (Exception e)
         {
            evalOrderIntVal = 0;
         }
         
         // GUIDs arrive as strings and are stored as RAW values built from their ASCII bytes.
         metricGuidRawValue = new RAW(StringUtil.asciiStringToByteArray(metricGuid));
         targetGuidRawValue = new RAW(StringUtil.asciiStringToByteArray(targetGuid));
         
         // The five slots match METRIC_THR_DATA_OBJ_KEY_PART_IDX. Unused parts stay "", and the
         // count stored at METRIC_THR_DATA_OBJ_NUM_KEYS_IDX tells how many are valid.
         String [] keyValues = new String [5];
         for(int j=0; j<5; j++)
         {
            keyValues[j] = "";
         }
         
         // Key parts are split out of the metric label only for non-default child rows with
         // composite keys. numKeysIntVal must not exceed 5, the size of keyValues. Parts are
         // requested by 1-based position with ";" as the separator.
         if (isChild.equals("true") && defaultKeyValueChildNode.equals("false") && numKeysIntVal > 1)
         {
            for(int j = 0; j < numKeysIntVal; j++)
            {
               keyValues[j] = getCompositeKeyPartValue(metricLabel, j+1, ";");
            }
         }

         //store all key value parts and also the number of key parts
         //so it can be told how many parts are actually valid
         if(m_log.isDebugEnabled()) m_log.debug("creating thresholdsDataObj for index: " + currentCount);

         thresholdsDataObject[currentCount][METRIC_THR_DATA_OBJ_METRIC_NAME_IDX] = metricName;
         thresholdsDataObject[currentCount][METRIC_THR_DATA_OBJ_METRIC_COLUMN_IDX] = metricColumn;
         thresholdsDataObject[currentCount][METRIC_THR_DATA_OBJ_METRIC_TYPE_IDX] = new Integer(metricTypeIntVal);
         thresholdsDataObject[currentCount][METRIC_THR_DATA_OBJ_KEY_COLUMN_IDX] = keyColumn;
         thresholdsDataObject[currentCount][METRIC_THR_DATA_OBJ_COLL_NAME_IDX] = collName;
         thresholdsDataObject[currentCount][METRIC_THR_DATA_OBJ_KEY_VALUE_IDX] = keyValue;
         thresholdsDataObject[currentCount][METRIC_THR_DATA_OBJ_EVAL_ORDER_IDX] = new Integer(evalOrderIntVal);
         thresholdsDataObject[currentCount][METRIC_THR_DATA_OBJ_NUM_OCC_IDX] = new Integer(numOccIntVal);
         thresholdsDataObject[currentCount][METRIC_THR_DATA_OBJ_FIXIT_JOB_IDX] = fixitJob;
         thresholdsDataObject[currentCount][METRIC_THR_DATA_OBJ_WARN_THR_IDX] = warningThr;
         thresholdsDataObject[currentCount][METRIC_THR_DATA_OBJ_CRIT_THR_IDX] = criticalThr;
         thresholdsDataObject[currentCount][METRIC_THR_DATA_OBJ_WARN_OP_IDX] = new Integer(warningOpIntVal);
         thresholdsDataObject[currentCount][METRIC_THR_DATA_OBJ_CRIT_OP_IDX] = new Integer(criticalOpIntVal);
         thresholdsDataObject[currentCount][METRIC_THR_DATA_OBJ_HAS_KEY_COL_IDX] = new Integer(hasColumnIntVal);
         thresholdsDataObject[currentCount][METRIC_THR_DATA_OBJ_METRIC_GUID_IDX] = metricGuidRawValue;
         thresholdsDataObject[currentCount][METRIC_THR_DATA_OBJ_TARGET_GUID_IDX] = targetGuidRawValue; 
         thresholdsDataObject[currentCount][METRIC_THR_DATA_OBJ_NUM_KEYS_IDX] = new Integer(numKeysIntVal);

         for(int j=0; j<5; j++)
         {
            thresholdsDataObject[currentCount][METRIC_THR_DATA_OBJ_KEY_PART_IDX[j]] = keyValues[j];
         }

         currentCount++;
      }
      else
      {
         if(m_log.isDebugEnabled()) m_log.debug("dummy row found at index: " + i + 
            ", skipping this row in the construction of thresholds data object");
      }
   }  /* for - creating  thresholdsDataObject ends */

   if(m_log.isDebugEnabled()) 
   {
      m_log.debug("MetricThresholdsDataObject.getThresholdsFromCache(): OUT");
   }
   
   return thresholdsDataObject;
}  //getThresholdsFromCache ends


public static EventResult addFilter(BajaContext context, Page page, PageEvent event)
{
   if(m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.addFilter(): IN");  

   EventResult result = null;
   HttpServletRequest request = context.getServletRequest();
   ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
   
   
   Page newPage = page;
   
   String targetName = page.getProperty("target");
   String targetType = page.getProperty("type");
   String metricName = page.getProperty("metricName");
   String metricColumn = page.getProperty("metricColumn");
   String numOccurences = page.getProperty("no");
   
   if(targetName == null) targetName = "";
   if(targetType == null) targetType = "";
   if(metricName == null) metricName = "";
   if(metricColumn == null) metricColumn = "";
   // The occurrence count defaults to "1" when absent.
   if(numOccurences == null) numOccurences = "1";                                                  
  
   //reset existing pending changes to the editKeyColumn cache
   final String cacheName = getEditKeyColumnPageCacheName(page);
   // The reset comes before the save, so the editKeyColumn cache holds only this submission's
   // data.
   resetCachedObject(context, cacheName);
   saveEditKeyColumnDataToCacheForAddFilter(context, page, event, cacheName);

   //forward to editKeyColumn.jpd with metric name and column as properties
   newPage =  new Page("monitoring/editKeyColumn");                    
   newPage.setProperty("target", targetName);
   newPage.setProperty("type", targetType);                                                                
   newPage.setProperty("metricName", metricName);
   newPage.setProperty("metricColumn", metricColumn);
   newPage.setProperty("no", numOccurences); 

   if(m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.addFilter(): OUT");
    
   return doLoad(context, newPage, event);

}

  //=============================================================================================
  /**
   * Removes a filter from a filters list and returns to the Edit Key Column page.
   * @param context the BAJA context
   * @param page the page object associated with the event
   * @param event the PageEvent object
   * @see doLoad
   */
  public static EventResult removeFilter(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.removeFilter(): IN");
    }

    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    
    Page newPage = page;
    
    //Get the input params
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String metricName = page.getProperty("metricName");
    String metricColumn = page.getProperty("metricColumn");
    String numOccurences = page.getProperty("no");

    //Set input params to empty string if they are null
    if (targetName == null)
    {
      targetName = "";
    }
    if (targetType == null)
    {
      targetType = "";
    }
    if (metricName == null)
    {
      metricName = "";
    }
    if (metricColumn == null)
    {
      metricColumn = "";
    }
    if (numOccurences == null)
    {
      // A missing "no" defaults to "1", while the other parameters default to empty strings.
      // rearrangeFilters and doRearrangeFilters use the same default.
      numOccurences = "1";
    }

    //Reset the Edit Key Column page cache
    String cacheName = getEditKeyColumnPageCacheName(page);
    // The Edit Key Column cache is cleared first and then rebuilt by the save call below, without
    // the removed filter. Swapping the two calls would wipe out the rebuilt data.
    resetCachedObject(context, cacheName);

    /**
     * Remove the filter from the cache
     */
    saveEditKeyColumnDataToCacheForRemoveFilter(context, page, event, cacheName);

    //Get ready for display of the Edit Key Column page
    newPage = new Page("monitoring/editKeyColumn");

    //Set the target and type as properties on the page
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);

    //Set the input params from the page
    newPage.setProperty("metricName", metricName);
    newPage.setProperty("metricColumn", metricColumn);
    // The parameters are copied onto the new page so the reloaded Edit Key Column page shows the
    // same metric column and occurrence.
    newPage.setProperty("no", numOccurences);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.removeFilter(): OUT");
    }

    result = doLoad(context, newPage, event);

    return (result);
  }

  //=============================================================================================
  /**
   * Cancels the add/edit of a filter for key column and returns to the
   * Edit Metric Thresholds page.
   * @param context the BAJA context
   * @param page the page object associated with the event
   * @param event the PageEvent object
   * @see doLoad
   */
  public static EventResult doCancel(BajaContext context, Page page, PageEvent event)
  {
    EventResult result = null;

    HttpServletRequest request = context.getServletRequest();

    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    Page newPage = page;
    
    //Get the input params from the page
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    //Set the input params to empty string if they are null
    if (targetName == null)
    {
      targetName = "";
    }
    if (targetType == null)
    {
      targetType = "";
    }

    // Reset the cache of the Edit Key Column page
    String cacheName = getEditKeyColumnPageCacheName(page); 
    // This discards only the pending filter edits for the key column. The thresholds cache is not
    // reset, so other threshold edits made before opening the filter page remain.
    resetCachedObject(context, cacheName);
    
    //Get ready for display of the Edit Metric Thresholds page
    newPage = new Page("monitoring/editMetricThresholds");

    //Set the input params on the page
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);

    result = doLoad(context, newPage, event);

    return (result);
  }

//=============================================================================================
  /**
   * Saves the added/modified filter for a key column into the cache and returns to the
   * Edit Metric Thresholds page.
   * @param context the BAJA context
   * @param page the page object associated with the event
   * @param event the PageEvent object
   * @see doLoad
   */
  public static EventResult saveFilters(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.saveFilters(): IN");
    }

    // The servlet context is obtained as a Baja service and is used only for the column metadata
    // lookup.
    ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    ResourceBundle cb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    
    Page newPage = page;

    //Get the input params from the page
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String metricName = page.getProperty("metricName");
    String metricColumn = page.getProperty("metricColumn");

    //Set the input params to empty strings if they are null
    if (targetName == null)
    {
      targetName = "";
    }
    if (targetType == null)
    {
      targetType = "";
    }
    if (metricName == null)
    {
      metricName = "";
    }
    if (metricColumn == null)
    {
      metricColumn = "";
    }

    //Get the metric column label for the page
    MetricColumnMetadata metadata = MetricDetailUtil.getMetricColumnMetadata(servletContext, request, targetName, targetType,
                                                                             metricName, metricColumn);
    String temp = "";
    String metricColumnLabel = "";
    if (metadata != null)
    {
      temp = metadata.getLabel();
    }
    // The label falls back to the raw column name when there is no metadata or the label is null
    // or blank. For example, a label of "  " shows metricColumn instead.
    if ((temp == null) || ((temp.trim()).length() == 0))
    {
      metricColumnLabel = metricColumn;
    }
    else
    {
      metricColumnLabel = temp;
    }

    //Read thresholds data from the cache
    String cacheName = getEditMetricThresholdsPageCacheName(page);
    // Both the cached dictionary and its "row" list are required. If either is missing, the
    // filters cannot be merged into the thresholds data. The Edit Key Column cache is then left as
    // it is, and the edit page shows the cache-loss message.
    DictionaryData cachedThrData = (DictionaryData) getCachedObject(context, cacheName);
    GenDataObjectList cachedList = null;
    // Get the list of metric columns
    if (cachedThrData != null)
    {
      cachedList = (GenDataObjectList) cachedThrData.selectValue(null, "row");
    }

    // If the value of cachedThrData is null and/or cachedList is null, then no update can be done
    // Go to Edit Metric Thresholds page
    if ((cachedThrData == null) || (cachedList == null))
    {
      //Get ready for navigation to the Edit Metric Thresholds page
      newPage = new Page("monitoring/editMetricThresholds");

      //Set the target and type as properties on the page
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);

      //Set other detail page params that are used
      request.setAttribute("updateSucceeded", "false");
      // The column label is passed as argument {0} to both message patterns, so the user sees
      // which column failed.
      request.setAttribute("updateMessage",
                           MessageFormat.format(rb.getString("SAVE_FILTERS_ERR_MSG"), metricColumnLabel));
      request.setAttribute("updateFailedMessage",
                           MessageFormat.format(rb.getString("SAVE_FILTERS_CACHE_LOSS_ERR_MSG"), metricColumnLabel));

      //Proceed with navigation to the Edit Metric Thresholds page
      if (m_log.isDebugEnabled())
      {
        m_log.debug("MetricThresholdsDataObject.saveFilters(): OUT");
      }
      result = doLoad(context, newPage, event);

      return (result);
    }

    /**
     * Reset cache to clear the Add Filters page data
     */
    cacheName = getEditKeyColumnPageCacheName(page);
    // The Edit Key Column cache is cleared only once the thresholds cache is known to be present.
    resetCachedObject(context, cacheName);

    /**
     * Save the filters data into the cached thresholds data
     */
    saveFiltersDataToCachedThresholdsData(context, page, event);

    //Get ready for navigation to the Edit Metric Thresholds page
    newPage = new Page("monitoring/editMetricThresholds");

    //Set the target and type as properties on the page
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);

    //Set other detail page params that are used
    request.setAttribute("updateSucceeded", "true");
    // On success the request carries the generic information heading plus a prompt message about
    // the added filters.
    request.setAttribute("updateMessage", cb.getString("INFORMATION"));
    request.setAttribute("updateSucceededMessage", rb.getString("ADD_FILTERS_FOR_EDIT_THR_PROMPT_MSG"));

    //Proceed with navigation to the Edit Metric Thresholds page
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.saveFilters(): OUT");
    }
    result = doLoad(context, newPage, event);

    return (result);
  }

  //=============================================================================================
  /**
   * Rearranges the order of filters in the filter list.
   * @param context the BAJA context
   * @param page the page object associated with the event
   * @param event the PageEvent object
   * @see doLoad
   */
  public static EventResult rearrangeFilters(BajaContext context, Page page, PageEvent event)
  {
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    Page newPage = page;
    
    //Get the input params from the page
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String metricName = page.getProperty("metricName");
    String metricColumn = page.getProperty("metricColumn");
    String numOccurences = page.getProperty("no");

    //Set the input params to empty strings if they are null
    if (targetName == null)
    {
      targetName = "";
    }
    if (targetType == null)
    {
      targetType = "";
    }
    if (metricName == null)
    {
      metricName = "";
    }
    if (metricColumn == null)
    {
      metricColumn = "";
    }
    if (numOccurences == null)
    {
      numOccurences = "1";
    }

    /**
     * Reset the Edit Key Column page cache and then re-save it
     */
    String cacheName = getEditKeyColumnPageCacheName(page);
    // Same reset-then-save order as removeFilter: the entry is emptied and then refilled from the
    // current view before the Rearrange Key Columns page is loaded.
    resetCachedObject(context, cacheName);

    /**
     * Re-save the filter lists from the view
     */
    saveEditKeyColumnDataToCacheForRearrangeFilters(context, page, event);

    //Get ready for display of the Rearrange Key Columns page
    newPage = new Page("monitoring/rearrangeKeyColumns");

    //Set the input params as properties on the page for the next page
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
    newPage.setProperty("metricName", metricName);
    newPage.setProperty("metricColumn", metricColumn);
    newPage.setProperty("no", numOccurences);

    //Proceed with navigation to the Rearrange Key Columns page
    result = doLoad(context, newPage, event);

    return (result);
  }

  //=============================================================================================
  /**
   * Handles the case when the "Done" button is clicked on the Rearrange Key Columns page.
   * @param context the BAJA context
   * @param page the page object associated with the event
   * @param event the PageEvent object
   * @see doLoad
   */
  public static EventResult doRearrangeFilters(BajaContext context, Page page, PageEvent event)
  {
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    
    Page newPage = page;

    //Get the input params from the page
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String metricName = page.getProperty("metricName");
    String metricColumn = page.getProperty("metricColumn");
    String numOccurences = page.getProperty("no");

    //Set input params to empty string if they are null
    if (targetName == null)
    {
      targetName = "";
    }
    if (targetType == null)
    {
      targetType = "";
    }
    if (metricName == null)
    {
      metricName = "";
    }
    if (metricColumn == null)
    {
      metricColumn = "";
    }
    if (numOccurences == null)
    {
      numOccurences = "1";
    }

    //Read filter data from the cache
    String cacheName = getEditKeyColumnPageCacheName(page);
    // If the key column cache or its "row" list is missing, there is nothing to rearrange into.
    // The user is sent back to Edit Metric Thresholds with the cache-loss message instead of to
    // Edit Key Column.
    DictionaryData cachedKeyColData = (DictionaryData) getCachedObject(context, cacheName);
    GenDataObjectList cachedKeyColList = null;
    // Get the list of key columns
    if (cachedKeyColData != null)
    {
      cachedKeyColList = (GenDataObjectList) cachedKeyColData.selectValue(null, "row");
    }

    // If the value of cachedKeyColList is null, then no update can be done
    // Go to Edit Metric Thresholds Page
    if (cachedKeyColData == null || cachedKeyColList == null)
    {
      //Get ready for navigation to the Edit Metric Thresholds page
      newPage = new Page("monitoring/editMetricThresholds");

      //Set the target and type as properties on the page
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);

      //Set other detail page params that are used
      request.setAttribute("updateSucceeded", "false");
      request.setAttribute("updateMessage", rb.getString("SAVE_FILTERS_ERR_MSG"));
      request.setAttribute("updateFailedMessage", rb.getString("SAVE_FILTERS_CACHE_LOSS_ERR_MSG"));

      return (doLoad(context, newPage, event));
    }

    /**
     * Save the filter list from the rearrange view into the cache
     */
    saveRearrangeKeyColumnsDataToCache(context, page, event);

    //Get ready for navigation to the Edit Key Column page
    newPage = new Page("monitoring/editKeyColumn");

    //Set the input params as properties on the page
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
    newPage.setProperty("metricName", metricName);
    newPage.setProperty("metricColumn", metricColumn);
    newPage.setProperty("no", numOccurences);

    // On success the same target, type, metric, column and occurrence values carry back to the
    // Edit Key Column page.
    return (doLoad(context, newPage, event));
  }

  //=============================================================================================
  /**
   * Saves the threshold values in edit metric thresholds page.
   * On an error, navigates to the Edit Metric Thresholds Error page for the "Submit" event
   * and to the Edit Metric Thresholds page otherwise.
   * @param context the BAJA context
   * @param page the page object associated with the event
   * @param event the PageEvent object
   * @see doLoad
   */
  public static EventResult saveThresholds(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.saveThresholds(): IN");
    }

    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    // getSession() creates the HTTP session if the request has none. Its return value is not kept.
    request.getSession();
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    ResourceBundle cb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    
    Page newPage = page;
    String redirectUrl = "";
    Exception ex = null;

    //Get the input params from the page
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    //Get the event which was clicked
    String eventName = event.getName();

    // The same cache name is used for the save above and, on success only, for the reset.
    String cacheName = getEditMetricThresholdsPageCacheName(page);

    /**
     * Save the Edit Thresholds data to the cache
     */
    saveThresholdsDataToCache(context, page, event, cacheName);

    /**
     * Save data to the back end
     */
    //This returns null if it succeeds and the exception if it fails
    ex = saveThresholdsDataToBackEnd(context, page, event);

    // If the data can be saved to the back end without exception,
    // then an informational message should be displayed to the end user.
    if (ex == null)
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("no exception occurred in save thresholds data ...");
      }

      /**
       * Reset cache to clear the Edit Thresholds page data
       */
      resetCachedObject(context, cacheName);

      // Get the return URL
      redirectUrl = getManageMetricsDest(context, page);

      //Redirect to the right place
      newPage = RedirectUtils.getRedirectPage(redirectUrl);
      // The success path ends in a redirect, which starts a new request, so request attributes set
      // here would be lost. The status messages go into the "pageErrorCache" entry instead. An
      // existing entry is reused and only these three keys are overwritten.
      DictionaryData cacheData = (DictionaryData) getCachedObject(context, "pageErrorCache");
      if (cacheData == null)
      {
        cacheData = new DictionaryData();
      }
      cacheData.put("updateSucceeded", "true");
      cacheData.put("updateMessage", cb.getString("INFORMATION"));
      cacheData.put("updateSucceededMessage", rb.getString("UPDATE_SUCCEEDED_MESSAGE"));
      setCachedObject(context, "pageErrorCache", cacheData, Long.MAX_VALUE);

      if (m_log.isDebugEnabled())
      {
        m_log.debug("MetricThresholdsDataObject.saveThresholds(): OUT");
      }
      // Returned as a redirect page directly, not through doLoad like the other outcomes.
      return (new EventResult(newPage));
    }
    else
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("an exception occurred in save thresholds data ...");
      }

      /**
       * If the data cannot be saved to the back end, then a detailed error message is appropriate
       */

      String updateMsgValue = rb.getString("EDIT_THRESHOLDS_ERR_MSG");
      String updateFailedMsg = "";

      int sqlCode = 0;
      if (ex instanceof SQLException)
      {
        // Get the sql code from the SQLException object
        sqlCode = ((SQLException) ex).getErrorCode();

        if (m_log.isDebugEnabled())
        {
          m_log.debug("sqlCode: " + sqlCode);
        }

        // The SQL error codes map to messages as follows: 20206 gives the target-not-found message
        // with the target name appended, 20303 gives the privileges message, and any other code
        // gives the internal message followed by the driver text on a new line.
        if (sqlCode == 20206)
        {
          updateFailedMsg = rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG") + ": " + targetName;
        }
        else if (sqlCode == 20303)
        {
          updateFailedMsg = rb.getString("INSUFFICIENT_PRIVILEGES_ERR_MSG");
        }
        else
        {
          updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ((SQLException) ex).getMessage();
        }
      }
      else if (ex instanceof SetCollectionException)
      {
        // The SetCollectionException text is shown as is, followed by its item name, rather than a
        // bundle message. A null item name appears as the text "null" in the message.
        String scExErrMsg = ((SetCollectionException) ex).getMessage();
        String scExItemNames = ((SetCollectionException) ex).getItemName();
        updateFailedMsg = scExErrMsg + " " + scExItemNames;
      }
      else if (ex instanceof CommException)
      {
        updateFailedMsg = rb.getString("EDIT_THRESHOLDS_EMD_COMM_EX_ERR_MSG");
      }
      else if (ex instanceof NoSuchTargetException)
      {
        updateFailedMsg = rb.getString("EDIT_THRESHOLDS_EMD_NST_EX_ERR_MSG");
      }
      else if (ex instanceof SAXException)
      {
        updateFailedMsg = rb.getString("EDIT_THRESHOLDS_EMD_SAX_EX_ERR_MSG");
      }
      else
      {
        updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
      }

      //Error handling depends on whether the data submit was through submit or apply button
      if (eventName.equals("Submit"))
      {
        //Get ready for navigation to the edit metric thresholds error page
        newPage = new Page("monitoring/editMetricThresholdsError");

        //Set the target and type as properties on the page
        newPage.setProperty("target", targetName);
        newPage.setProperty("type", targetType);

        // Get the return URL
        redirectUrl = getEditMetThrSubmitButtonDest(context, page);
        
        //Set other detail page params that are used
        request.setAttribute("returnUrl", redirectUrl);
        // Only the Submit event goes to the separate error page and carries a returnUrl for it.
        // Any other event name returns to the Edit Metric Thresholds page itself.
        request.setAttribute("updateSucceeded", "false");
        request.setAttribute("updateMessage", updateMsgValue);
        request.setAttribute("updateFailedMessage", updateFailedMsg);

        if (m_log.isDebugEnabled())
        {
          m_log.debug("MetricThresholdsDataObject.saveThresholds(): OUT");
        }
        return (doLoad(context, newPage, event));
      }
      else
      {
        //Get ready for navigation to the original edit thresholds page from
        //where the set of edits originated
        newPage = new Page("monitoring/editMetricThresholds");

        //Set the target and type as properties on the page
        newPage.setProperty("target", targetName);
        newPage.setProperty("type", targetType);

        //Set other detail page params that are used
        request.setAttribute("updateSucceeded", "false");
        request.setAttribute("updateMessage", updateMsgValue);
        request.setAttribute("updateFailedMessage", updateFailedMsg);

        if (m_log.isDebugEnabled())
        {
          m_log.debug("MetricThresholdsDataObject.saveThresholds(): OUT");
        }
        return (doLoad(context, newPage, event));
      }
    }
  }

  //=============================================================================================
  /**
   * Navigates to the Manage Metrics page without saving anything.
   * @param context the BAJA context
   * @param page the page object associated with the event
   * @param event the PageEvent object
   * @see doLoad
   */
  public static EventResult cancelSaveThresholds(BajaContext context, Page page, PageEvent event)
  {
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    Page newPage = page;

    //Get the input params from the page
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    //Get ready for navigation to the Manage Metrics page
    newPage = new Page("monitoring/manageMetrics");

    //Set the target and type as properties on the page
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);

    //Reset cache to clear the Edit Thresholds page data
    String cacheName = getEditMetricThresholdsPageCacheName(page);
    // This discards all cached threshold edits, and nothing is written to the back end. The Edit
    // Key Column cache is not reset here.
    resetCachedObject(context, cacheName);

    result = doLoad(context, newPage, event);

    return (result);
  }

  //=============================================================================================
  /**
   * Compares the metrics of the source target with those of the selected target and
   * navigates to the copy confirmation page.
   * @param context the BAJA context
   * @param page the page object associated with the event
   * @param event the PageEvent object
   * @see doLoad
   */
  public static EventResult copyThresholds(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.copyThresholds(): IN");
    }

    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    
    Page newPage = page;
    String redirectUrl = "";

    Exception ex = null;

    //Get the input params from the page
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String copyMode = page.getProperty("copyMode");

    //Get the field values 
    String selectedTargetName = event.getParameter("tgtChoice");
    // The destination is taken to be of the source's type; only its name comes from the form.
    String selectedTargetType = targetType;
    String selectCopyOption = "";
    String copyRadioButton = "";
    //A missing radio button value defaults to "copyCommon"
    copyRadioButton = event.getParameter("copyRadioButton");
    // A missing copyRadioButton counts as "0". A value of "0" selects copyCommon, and any other
    // value, including an unexpected one, selects copyAll.
    if (copyRadioButton == null)
    {
      copyRadioButton = "0";
    }
    if (copyRadioButton.equals("0"))
    {
      selectCopyOption = "copyCommon";
    }
    else
    {
      selectCopyOption = "copyAll";
    }

    /**
     * Read Edit Thresholds data from the cache to check if the data is present
     */
    String cacheName = getEditMetricThresholdsPageCacheName(page);
    // Two cache entries must both be present: the "row" list under the Edit Metric Thresholds
    // cache name, and the object array under a separate cache name. Losing either gives the same
    // cache-loss message and a return to the edit page.
    DictionaryData cachedThrData = (DictionaryData) getCachedObject(context, cacheName);
    GenDataObjectList cachedList = null;
    // Get the list of metric columns
    if (cachedThrData != null)
    {
      cachedList = (GenDataObjectList) cachedThrData.selectValue(null, "row");
    }

    // If the value of cachedThrData is null, then no copy can be done
    // Go to Edit Metric Thresholds Page
    if ((cachedThrData == null) || (cachedList == null))
    {
      //Get ready for navigation to the Edit Metric Thresholds page
      newPage = new Page("monitoring/editMetricThresholds");

      //Set the target and type as properties on the page
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);

      //Set other detail page params that are used
      request.setAttribute("updateSucceeded", "false");
      request.setAttribute("updateMessage", rb.getString("COPY_THRESHOLDS_ERR_MSG"));
      request.setAttribute("updateFailedMessage", rb.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));

      //Proceed with navigation to the Edit Metric Thresholds page
      if (m_log.isDebugEnabled())
      {
        m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
      }
      return (doLoad(context, newPage, event));
    }

    /**
     * Read the Edit Thresholds object array from the cache
     */
    cacheName = getEditThresholdsObjArrayCacheName(page);
    cachedThrData = (DictionaryData) getCachedObject(context, cacheName);
    Object[][] thresholdsDataObj = null;
    if (cachedThrData != null)
    {
      // This is a two-dimensional array read from its own cache entry, not from the "row" list
      // checked above. Both are needed before the diff can run.
      thresholdsDataObj = (Object[][]) cachedThrData.selectValue(null, "editThresholdsObjArray");
    }

    // if the value of threshold data object is null, error ...
    if ((cachedThrData == null) || (thresholdsDataObj == null))
    {
      //Get ready for navigation to the Edit Metric Thresholds page
      newPage = new Page("monitoring/editMetricThresholds");

      //Set the target and type as properties on the page
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);

      //Set other detail page params that are used
      request.setAttribute("updateSucceeded", "false");
      request.setAttribute("updateMessage", rb.getString("COPY_THRESHOLDS_ERR_MSG"));
      request.setAttribute("updateFailedMessage", rb.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));

      //Proceed with navigation to the Edit Metric Thresholds page
      if (m_log.isDebugEnabled())
      {
        m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
      }
      return (doLoad(context, newPage, event));
    }

    /**
     * Obtain the metrics differences between source and dest targets
     */
    DictionaryData diffData = new DictionaryData();
    ex = null;
    ex = getSourceDestTgtDiffMetrics(context, page, event, thresholdsDataObj, diffData);

    if (ex != null)
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("an exception occurred in copy thresholds data ...");
      }

      String updateMsgValue = rb.getString("COPY_THRESHOLDS_ERR_MSG");
      String updateFailedMsg = "";

      int sqlCode = 0;
      if (ex instanceof SQLException)
      {
        // Get the sql code from the SQLException object
        sqlCode = ((SQLException) ex).getErrorCode();

        if (m_log.isDebugEnabled())
        {
          m_log.debug("sqlCode: " + sqlCode);
        }

        // Only 20206 is special-cased here. Code 20303 and every other code get the internal
        // message with the driver text.
        if (sqlCode == 20206)
        {
          updateFailedMsg = rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG") + ": " + targetName;
        }
        else
        {
          updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ((SQLException) ex).getMessage();
        }
      }
      else
      {
        updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
      }

      //Get ready for navigation to the Edit Metric Thresholds page
      newPage = new Page("monitoring/editMetricThresholds");

      //Set the target and type as properties on the page
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);

      //Set other detail page params that are used
      request.setAttribute("updateSucceeded", "false");
      request.setAttribute("updateMessage", updateMsgValue);
      request.setAttribute("updateFailedMessage", updateFailedMsg);

      //Proceed with navigation to the Edit Metric Thresholds page
      if (m_log.isDebugEnabled())
      {
        m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
      }
      return (doLoad(context, newPage, event));
    }

    GenDataObjectList sourceMetricList = (GenDataObjectList) diffData.selectValue(null, "sourceMetricList");
    GenDataObjectList destMetricList = (GenDataObjectList) diffData.selectValue(null, "destMetricList");
    GenDataObjectList commonMetricList = (GenDataObjectList) diffData.selectValue(null, "commonMetricList");
    // Any list the diff did not put into diffData is replaced by an empty one. The confirmation
    // page therefore always receives three non-null lists.
    if (sourceMetricList == null)
    {
      sourceMetricList = new GenDataObjectList(false);
    }
    if (destMetricList == null)
    {
      destMetricList = new GenDataObjectList(false);
    }
    if (commonMetricList == null)
    {
      commonMetricList = new GenDataObjectList(false);
    }

    //Get ready for navigation to the copy metric thresholds confirmation page
    newPage = new Page("monitoring/copyMetricThresholdsConf");

    //Set the input params as properties on the page for the next page
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
    newPage.setProperty("copyMode", copyMode);
    newPage.setProperty("selectedTarget", selectedTargetName);
    newPage.setProperty("selectCopyOption", selectCopyOption);

    //Set the list of metrics as params
    request.setAttribute("sourceMetricList", sourceMetricList);
    request.setAttribute("destMetricList", destMetricList);
    request.setAttribute("commonMetricList", commonMetricList);

    //Proceed with navigation to the copy metric thresholds confirmation page
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
    }
    return (doLoad(context, newPage, event));
  }

    /**
     * Rebuilds the copyMetricThresholds page and reloads it through doLoad. Only target, type,
     * copyMode, selectedTarget and selectCopyOption carry over. A blank selected target becomes ""
     * and a blank copy option becomes "copyCommon".
     */
    public static EventResult redefineCopyThresholds (BajaContext context, Page page, PageEvent event) {

        EventResult result = null;
        HttpServletRequest request = context.getServletRequest();

        // initialize resource bundle
        ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        Page newPage = page;

        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");
        String copyMode = page.getProperty("copyMode");
        String selectedTarget = page.getProperty("selectedTarget");
        String selectCopyOption = page.getProperty("selectCopyOption");

        if (selectedTarget == null || selectedTarget.trim().length() == 0) {
            selectedTarget = "";
        }

        if (selectCopyOption == null || selectCopyOption.trim().length() == 0) {
            selectCopyOption = "copyCommon";
        }

        newPage = new Page("monitoring/copyMetricThresholds");
        newPage.setProperty("target", targetName);
        newPage.setProperty("type", targetType);
        newPage.setProperty("copyMode", copyMode);
        newPage.setProperty("selectedTarget", selectedTarget);
        newPage.setProperty("selectCopyOption", selectCopyOption);

        result = doLoad(context, newPage, event);

        return result;
    }

    /**
     * Runs the copy and forwards to a result page. Three session caches must all be present: the
     * edit page "row" list, the edit thresholds object array and the copy page cache. If any is
     * missing, the user gets the cache loss error and no copy is attempted. Every outcome returns
     * a PageForward, except the one branch that returns null.
     */
    public static PageForward copyAllOrCommonOnly (PageInfo pageInfo) {

        if (m_log.isDebugEnabled())
            m_log.debug("MetricThresholdsDataObject.copyAllOrCommonOnly(): IN");

        // get arguments
        HttpServletRequest  request      = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = pageInfo.getServletContext();
        String path = pageInfo.getPath();
        pageInfo.getProperties();
        pageInfo.getQueryParams();
        Exception ex = null;

        String targetName = "";
        String returnPageURL = "";
        String editMetricThresholdsPageURL = "";
        HashMap pageProperties = null;
        HashMap queryParameters = new HashMap(1);
        queryParameters.put("event","doLoad");
        String consoleServletPath = EMServletUtil.getConsoleServletPath(context) + "/";
        // initialize target name
        String currentTargetName = request.getParameter("target");

        // initialize target type
        String currentTargetType = request.getParameter("type");

        // get the copyMode
        String copyMode = request.getParameter("copyMode");

        String selectCopyOption = "";
        // selectCopyOption is read from the request only in "copyFrom" mode. In "copyTo" mode it
        // stays "".
        if (copyMode.equals("copyFrom")) {
            selectCopyOption = request.getParameter("selectCopyOption");
        }

        EventResult result = null;
        ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        ResourceBundle cb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
        String redirectUrl = "";

        // read the cached thresholds data
        String cacheName = getEditMetricThresholdsPageCacheName(currentTargetName, currentTargetType);
        // This "row" list is what copyThresholdsFrom later receives as the list to copy against.
        DictionaryData cachedThrData = ((DictionaryData)getCachedObject(context, session, cacheName));
        GenDataObjectList cachedList = null;
        if (cachedThrData != null) {
            cachedList = ((GenDataObjectList)cachedThrData.selectValue(null, "row"));
        }

        if (cachedThrData == null || cachedList == null) {

            return forwardToPage(pageInfo, "false", rb.getString("COPY_THRESHOLDS_ERR_MSG"), rb.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));
        }

        cacheName = getEditThresholdsObjArrayCacheName(currentTargetName, currentTargetType);
        cachedThrData = ((DictionaryData)getCachedObject(context, session, cacheName));
        Object[][] thresholdsDataObj = (Object[][])null;
        if (cachedThrData != null) {
            thresholdsDataObj = (Object[][])cachedThrData.selectValue(null, "editThresholdsObjArray");
        }

        if (cachedThrData == null || thresholdsDataObj == null) {
            if (m_log.isDebugEnabled())
                m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
            return forwardToPage(pageInfo, "false", rb.getString("COPY_THRESHOLDS_ERR_MSG"), rb.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));
        }

        // remove the cached metricDiffCounts
        cacheName = MetricDiffCountsData.getCacheName(currentTargetName, currentTargetType);
        // Cleared before either copy runs and regardless of its outcome, so the diff counts page
        // recomputes rather than showing counts taken before this copy.
        resetCachedObject(context, session, cacheName);

        // get the list of target names
        cacheName = getCopyThresholdsPageCacheName(currentTargetName, currentTargetType);
        HashMap cacheData = (HashMap)getCachedObject(context, session, cacheName);
        if (cacheData == null) {
            if (m_log.isDebugEnabled())
                m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
            return forwardToPage(pageInfo, "false", rb.getString("COPY_THRESHOLDS_ERR_MSG"), rb.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));
        }

        DictionaryData copyResultData = new DictionaryData();
        // logic for if this was called due to copy to
        if (copyMode.equals("copyTo")) {
            GenDataObjectList selectedTargetsForCopyTo = null;
            // get the list of target names where we should copy thresholds
            if (cacheData != null) {
                selectedTargetsForCopyTo = (GenDataObjectList)cacheData.get("tableDataKey");
                int length = selectedTargetsForCopyTo.getMax();
            }

            // Failures come back as a returned exception rather than a thrown one, and null means
            // success. copyResultData may receive a "metricList" copy summary.
            ex = copyThresholdsTo(pageInfo, selectedTargetsForCopyTo, copyResultData);

            // The copy page cache and the edit thresholds array are both cleared whether the copy
            // succeeded or failed. Going back to the edit page therefore loads fresh data.
            resetCachedObject(context, session, cacheName);

            cacheName = getEditThresholdsObjArrayCacheName(currentTargetName, currentTargetType);
            resetCachedObject(context, session, cacheName);

            if(ex == null) {
                // check if there is copy summary
                GenDataObjectList metricList = (GenDataObjectList)copyResultData.selectValue(null, "metricList");
                // The summary page is shown only for exactly one destination target with a
                // non-empty metricList. For example, three selected targets give the plain success
                // message even when a summary exists.
                if (metricList == null || metricList.getLength() == 0 || selectedTargetsForCopyTo.getMax() > 1) {
                    if (m_log.isDebugEnabled())
                        m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
                    return forwardToPage(pageInfo, "true", cb.getString("INFORMATION"), rb.getString("UPDATE_SUCCEEDED_MESSAGE"));
                }
                else if(selectedTargetsForCopyTo.getMax()==1){
                    // get the target name
                    pageProperties = new HashMap(3);
                    pageProperties.put("target",currentTargetName);
                    pageProperties.put("type",currentTargetType);
                    pageProperties.put("copyMode",copyMode);
                    DictionaryData row = (DictionaryData)selectedTargetsForCopyTo.getActualItem(0);
                    String destTargetName = (String)row.selectValue(null,"targetName");
                    // store the copy stats

                    DictionaryData pageErrorCacheData = (DictionaryData)getCachedObject(context,session,"pageErrorCache");
                    if(pageErrorCacheData == null){ pageErrorCacheData = new DictionaryData();}
                    pageErrorCacheData.put("destTargetName",destTargetName);
                    pageErrorCacheData.put("metricList",metricList);
                    setCachedObject(context,session,"pageErrorCache",pageErrorCacheData, Long.MAX_VALUE);
                    // The summary page is reached by redirect with event=doLoad plus target, type
                    // and copyMode. The copy stats travel through the cache above, not through the
                    // URL.
                    String copyMetricThresholdsSummaryPageURL = consoleServletPath + URLUtil.getUixURL(request,pageInfo.getServletResponse(),context,"monitoring/copyMetricThresholdsSummary",pageProperties,queryParameters);

                    if (m_log.isDebugEnabled())
                        m_log.debug("MetricThresholdsDataObject.copyAllOrCommonOnly(): OUT");
                    return new PageForward(copyMetricThresholdsSummaryPageURL,true);
                }
                return null;
            }
            else {
                String updateMsgValue = rb.getString("COPY_THRESHOLDS_ERR_MSG");
                String updateFailedMsg = "";
                int sqlCode = 0;

                // Two SQL error codes get their own messages. Any other code shows the internal
                // error text followed by the driver's message.
                if (ex instanceof SQLException) {
                    sqlCode = ((SQLException)ex).getErrorCode();
                    if (m_log.isDebugEnabled())
                        m_log.debug("sqlCode: " + sqlCode);
                    if (sqlCode == 20206) {
                        updateFailedMsg = rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG") + ": " + targetName;
                    }
                    else if (sqlCode == 20303) {
                        updateFailedMsg = rb.getString("INSUFFICIENT_PRIVILEGES_ERR_MSG");
                    }
                    else {
                        updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ((SQLException)ex).getMessage();
                    }
                }
                else if (ex instanceof SetCollectionException) {
                    String scExErrMsg = ((SetCollectionException)ex).getMessage();
                    String scExItemNames = ((SetCollectionException)ex).getItemName();
                    updateFailedMsg = scExErrMsg + " " + scExItemNames;
                }
                else if (ex instanceof CommException) {
                    updateFailedMsg = rb.getString("COPY_THRESHOLDS_EMD_COMM_EX_ERR_MSG");
                }
                else if (ex instanceof NoSuchTargetException) {
                    updateFailedMsg = rb.getString("COPY_THRESHOLDS_EMD_NST_EX_ERR_MSG");
                }
                else if (ex instanceof SAXException) {
                    updateFailedMsg = rb.getString("COPY_THRESHOLDS_EMD_SAX_EX_ERR_MSG");
                }
                else {
                    updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
                }

                if (m_log.isDebugEnabled())
                    m_log.debug("MetricThresholdsDataObject.copyAllOrCommonOnly(): OUT");

                return forwardToPage(pageInfo, "false", updateMsgValue, updateFailedMsg);
            }
        }
        else {
            // The source target comes from the copy page cache under "selectedTarget". A null
            // value is handled the same way as a lost cache.
            String sourceTargetName= (String)cacheData.get("selectedTarget");

            if (sourceTargetName == null) {
                if (m_log.isDebugEnabled())
                    m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
                return forwardToPage(pageInfo, "false", rb.getString("COPY_THRESHOLDS_ERR_MSG"), rb.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));
            }

            // Any option other than "copyAll", including the "" left by a missing request
            // parameter, copies common thresholds only.
            boolean copyCommonOnly = true;
            if (selectCopyOption.equals("copyAll")) {
                copyCommonOnly = false;
            }

            // remove the cached source target name
            resetCachedObject(context, session, cacheName);

            ex = copyThresholdsFrom(pageInfo, currentTargetName, currentTargetType, sourceTargetName, copyCommonOnly, cachedList);

            resetCachedObject(context, session, cacheName);

            if(ex == null) {
                if (m_log.isDebugEnabled())
                    m_log.debug("MetricThresholdsDataObject.copyAllOrCommonOnly(): OUT");
                return forwardToPage(pageInfo, "true", cb.getString("INFORMATION"), rb.getString("COPY_THRESHOLDS_FROM_PROMPT_MSG"));
            }
            else {
                String updateMsgValue = rb.getString("COPY_THRESHOLDS_ERR_MSG");
                String updateFailedMsg = "";
                int sqlCode = 0;

                // Unlike the "copyTo" path, SQL failures here are not mapped by error code. Every
                // failure shows the internal error text with the exception message.
                if (ex instanceof SQLException) {
                    updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ((SQLException)ex).getMessage();
                }
                else {
                    updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
                }

                if (m_log.isDebugEnabled())
                    m_log.debug("MetricThresholdsDataObject.copyAllOrCommonOnly(): OUT");

                return forwardToPage(pageInfo, "false", updateMsgValue, updateFailedMsg);
            }
        }
    }

    /**
     * Cancels copying thresholds and returns to the page the copy was started from.
     */
    public static EventResult cancelCopyThresholds (BajaContext context, Page page, PageEvent event) {

        EventResult result = null;

        Page newPage = page;

        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");
        String copyMode = page.getProperty("copyMode");

        // For a copyMode other than "copyTo" or "copyFrom", newPage remains the incoming page. The
        // property updates below are then made on that page itself.
        if(copyMode.equals("copyTo")) {
            newPage = new Page("monitoring/manageMetrics");
        }
        else if (copyMode.equals("copyFrom")) {
            newPage = new Page("monitoring/editMetricThresholds");
        }

        newPage.setProperty("target", targetName);
        newPage.setProperty("type", targetType);

        // need to delete the objectdata that is stored in cache so that fresh page is loaded
        String editCacheName = getEditThresholdsObjArrayCacheName(page);
        // Uses the overload without a session argument, as does the reset of the copy cache below.
        resetCachedObject(context, editCacheName);

        // need to delete the cache data for the copy also so that copy won't happen
        String copyCacheName = getCopyThresholdsPageCacheName(targetName, targetType);
        resetCachedObject(context, copyCacheName);

        result = doLoad(context, newPage, event);

        return result;
    }

    // for the metric difference count stuff
    public static EventResult getMetricDiffCounts(BajaContext context, Page page, PageEvent event) {

        if (m_log.isDebugEnabled())
            m_log.debug("MetricThresholdsDataObject.getMetricDiffCounts(): IN");
        HttpServletRequest  request      = context.getServletRequest();

        ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        Page newPage = null;
        // get the target name
        String targetName = page.getProperty("target");

        // get the type
        String targetType = page.getProperty("type");

        String copyMode = page.getProperty("copyMode");

        String updateFailedMsg = "";

        if (copyMode.equals("copyTo")) {
            // Only the table's length parameter is checked here. A missing or blank value is
            // treated as no target selected.
            String tableLengthString = event.getParameter("selectedTargetsTable:length");
            if (tableLengthString == null || tableLengthString.trim().length() <= 0) {
                newPage = new Page("monitoring/copyMetricThresholds");
                newPage.setProperty("target", targetName);
                newPage.setProperty("type", targetType);
                newPage.setProperty("copyMode", copyMode);

                updateFailedMsg = rb.getString("COPY_THRESHOLDS_SELECT_AT_LEAST_ONE_TARGET");
                request.setAttribute("updateSucceeded", "false");
                request.setAttribute("updateFailedMessage", updateFailedMsg);

                if (m_log.isDebugEnabled())
                    m_log.debug("MetricThresholdsDataObject.getMetricDiffCounts(): OUT");

                return doLoad(context, newPage, event);
            }
            else {
                HashMap pageProperties = new HashMap(3);
                pageProperties.put("target",targetName);
                pageProperties.put("type",targetType);
                pageProperties.put("copyMode",copyMode);

                HashMap queryParameters = new HashMap(1);
                queryParameters.put("event","doLoad");

                String metricDiffCountsPageName = BajaUtil.getServletContextPath(context, "monitoring/copyMetricThresholdsDiffCounts");
                String metricDiffCountsPageURL = URLUtil.getURL(metricDiffCountsPageName, pageProperties, queryParameters);
                HttpSession session = request.getSession();
                // A redirect starts a new request, so the original event is kept in the session
                // for the diff counts page to read. Each call overwrites the previous event.
                session.setAttribute("MetricDiffsPageEvent", event);
                newPage = RedirectUtils.getRedirectPage(metricDiffCountsPageURL);

                if (m_log.isDebugEnabled())
                    m_log.debug("MetricThresholdsDataObject.getMetricDiffCounts(): OUT");

                return (new UIEventResult(newPage));
            }
        }
        else if (copyMode.equals("copyFrom")) {
            String selectCopyOption = "";
            String copyRadioButton = event.getParameter("copyRadioButton");
            // A missing radio value counts as "0". "0" means copy common thresholds, and any other
            // value means copy all.
            if (copyRadioButton == null) {
                copyRadioButton = "0";
            }
            if (copyRadioButton.equals("0")) {
                selectCopyOption = "copyCommon";
            }
            else {
                selectCopyOption = "copyAll";
            }

            String selectedTargetName = event.getParameter("selectedTargetName");
            if (selectedTargetName == null || selectedTargetName.trim().length() <= 0) {
                newPage = new Page("monitoring/copyMetricThresholds");
                newPage.setProperty("target", targetName);
                newPage.setProperty("type", targetType);
                newPage.setProperty("copyMode", copyMode);
                newPage.setProperty("selectCopyOption", selectCopyOption);

                updateFailedMsg = rb.getString("COPY_THRESHOLDS_SELECT_ONE_TARGET");
                request.setAttribute("updateSucceeded", "false");
                request.setAttribute("updateFailedMessage", updateFailedMsg);

                String cacheName = getCopyThresholdsPageCacheName(targetName, targetType);
                // Dropping the copy page cache here means a "selectedTarget" stored by an earlier
                // attempt cannot be picked up by a later copy.
                resetCachedObject(context, cacheName);

                if (m_log.isDebugEnabled())
                    m_log.debug("MetricThresholdsDataObject.getMetricDiffCounts(): OUT");

                return doLoad(context, newPage, event);
            }
            else {
                // validate that selectedTargetName is a valid one or not
                int result = isValidTarget(selectedTargetName, targetType, context);
                if (result == 0) {
                    HashMap pageProperties = new HashMap(3);
                    pageProperties.put("target",targetName);
                    pageProperties.put("type",targetType);
                    pageProperties.put("copyMode",copyMode);

                    HashMap queryParameters = new HashMap(2);
                    queryParameters.put("event","doLoad");
                    // The copy option goes into the redirect URL so the diff counts page and later
                    // steps keep the user's choice. "copyTo" mode has no such option.
                    queryParameters.put("selectCopyOption", selectCopyOption);

                    String metricDiffCountsPageName = BajaUtil.getServletContextPath(context, "monitoring/copyMetricThresholdsDiffCounts");
                    String metricDiffCountsPageURL = URLUtil.getURL(metricDiffCountsPageName, pageProperties, queryParameters);
                    HttpSession session = request.getSession();
                    session.setAttribute("MetricDiffsPageEvent", event);
                    newPage = RedirectUtils.getRedirectPage(metricDiffCountsPageURL);

                    if (m_log.isDebugEnabled())
                        m_log.debug("MetricThresholdsDataObject.getMetricDiffCounts(): OUT");

                    return (new UIEventResult(newPage));
                }
                else {
                    String copyThresholdsCacheName = getCopyThresholdsPageCacheName(targetName, targetType);
                    HashMap copyThresholdsCacheData = (HashMap)getCachedObject(context, copyThresholdsCacheName);
                    if (copyThresholdsCacheData == null) {
                        copyThresholdsCacheData = new HashMap();
                    }
                    // store the selectedTargetName so that it can be used to copy the thresholds
                    copyThresholdsCacheData.put("selectedTarget", selectedTargetName);
                    // The copy page cache is created here if it is missing. This lets the reloaded
                    // page start from the name the user entered.
                    setCachedObject(context, copyThresholdsCacheName, copyThresholdsCacheData, Long.MAX_VALUE);

                    newPage = new Page("monitoring/copyMetricThresholds");
                    newPage.setProperty("target", targetName);
                    newPage.setProperty("type", targetType);
                    newPage.setProperty("copyMode", copyMode);
                    newPage.setProperty("selectCopyOption", selectCopyOption);

                    switch (result) {
                        case 1:
                            // The rejected target name is substituted into the message pattern.
                            updateFailedMsg = MessageFormat.format(rb.getString("TARGET_INSUFFICIENT_PRIVILEGES"), selectedTargetName);
                            break;

                        case 2:
                            updateFailedMsg = rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG");
                            break;

                        case 3:
                            updateFailedMsg = rb.getString("ERR_EXECUTING_QUERY");
                            break;

                        default:
                            if (m_log.isDebugEnabled())
                                m_log.debug("Invalid result code");
                    }

                    request.setAttribute("updateSucceeded", "false");
                    request.setAttribute("updateFailedMessage", updateFailedMsg);
                    // The copy option is also set as a request attribute so the reloaded page
                    // keeps the user's radio choice.
                    request.setAttribute("selectCopyOption", selectCopyOption);

                    if (m_log.isDebugEnabled())
                            m_log.debug("MetricThresholdsDataObject.getMetricDiffCounts(): OUT");

                    return doLoad(context, newPage, event);
                }
            }
        }

        return null;

    }

  /**
   * This method is called to go to the add target page.
   * 
   * @param    context    The BAJA context.
   * @param    page    Page associated with the event.
   * @param    event   Handle event.
   */
  public static EventResult addTargets(BajaContext context, Page page, PageEvent event){
    HttpServletRequest request = context.getServletRequest();

    GenDataObjectList tableData = null;
    HashMap pageProperties = null;

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String copyMode = page.getProperty("copyMode");

    //Get the data for this page from cache.
    if (copyMode.equals("copyTo")){
      String copyThresholdsCacheName = getCopyThresholdsPageCacheName(targetName, targetType);
      //update tableData with selected data
      HashMap copyThresholdsCacheData = (HashMap)getCachedObject(context, copyThresholdsCacheName);
      if (copyThresholdsCacheData == null){
        copyThresholdsCacheData = new HashMap();
      }
      else{
        tableData = (GenDataObjectList)copyThresholdsCacheData.get("tableDataKey");
      }

      //updating selected data from table
      if (tableData != null){
        String tableLengthString = event.getParameter("selectedTargetsTable:length");

        if (tableLengthString != null && tableLengthString.trim().length() > 0){
          int tableLength = Integer.parseInt(tableLengthString);
          int selectedInt = -1;
          String selected = "";
          String radioButtonSelection = "";
          for (int i = 0;i < tableLength;i++){
            selected = request.getParameter("selectedTargetsTable:selected:" + i);
            radioButtonSelection = event.getParameter("selectedTargetsTable:copyOptionRadioButton:" + i);
            DictionaryData rowData = (DictionaryData)tableData.getItem(i);
            if (selected != null && selected.trim().length() > 0){
              selectedInt = Integer.parseInt(selected);
            }
            if (selectedInt == i){
              rowData.updateValue(null, "selected", "true");
            }
            if (radioButtonSelection.equals("0")){
              rowData.updateValue(null, "selectCopyCommon",(new Boolean("true")));
              rowData.updateValue(null, "selectCopyAll", (new Boolean("false")));
            }
            else if (radioButtonSelection.equals("1")){
              rowData.updateValue(null, "selectCopyCommon",(new Boolean("false")));
              rowData.updateValue(null, "selectCopyAll", (new Boolean("true")));
            }
          }
        }
        copyThresholdsCacheData.put("tableDataKey", tableData);
        setCachedObject(context, copyThresholdsCacheName, copyThresholdsCacheData, Long.MAX_VALUE);
      }

      pageProperties = new HashMap(3);
      pageProperties.put("target", targetName);
      pageProperties.put("type", targetType);
      pageProperties.put("copyMode", copyMode);
    }
    else if (copyMode.equals("copyFrom")){
      String selectCopyOption = "";

      String copyRadioButton = event.getParameter("copyRadioButton");

      if (copyRadioButton == null){
        copyRadioButton = "0";
      }
      if (copyRadioButton.equals("0")){
        selectCopyOption = "singleTargetCopy";
      }else{
        selectCopyOption = "copyAll";
      }

      String searchString = event.getParameter("searchStringCopyFrom");

      pageProperties = new HashMap(5);
      pageProperties.put("target", targetName);
      pageProperties.put("type", targetType);
      pageProperties.put("copyMode", copyMode);
      pageProperties.put("selectCopyOption", selectCopyOption);
      pageProperties.put("searchStringCopyFrom", searchString);
    }

    HashMap eventParams = new HashMap(1);
    eventParams.put("event", "doLoad");

    String targetSelectionPageName = BajaUtil.getServletContextPath(context, "monitoring/targetSelection");
    String targetSelectionPageURL = URLUtil.getURL(targetSelectionPageName, pageProperties, eventParams);

    HttpSession session = request.getSession();
    session.setAttribute("pageEvent", event);
    Page newPage = RedirectUtils.getRedirectPage(targetSelectionPageURL);

    return new UIEventResult(newPage);
  }

  /**
   * This method is called to remove target from selected targets table in 
   * copy thresholds page.
   * 
   * @param    bajaContext    The BAJA context.
   * @param    page    Page associated with the event.
   * @param    event   Handle event.
   */
  public static EventResult removeTargets(BajaContext bajaContext, Page page,
          PageEvent event) {
    GenDataObjectList tableData = null;

    ArrayList targetsInCache = null;
    int numberOfTargetsInCache = -1;

    int tableLength = -1;
    String currentTargetName = page.getProperty("target");
    String currentTargetType = page.getProperty("type");

    String cacheName = getCopyThresholdsPageCacheName(currentTargetName, currentTargetType);
    //Get data from cache.
    HashMap cacheData = (HashMap)getCachedObject(bajaContext, cacheName);
    if (cacheData != null){
      tableData = (GenDataObjectList)cacheData.get("tableDataKey");
    }

    //update tableData with selected data
    String tableLengthString = event.getParameter("selectedTargetsTable:length");
    if (tableLengthString != null && tableLengthString.trim().length() > 0){
      String selectedString = "";
      String radioButtonSelection = "";
      int selected = -1;
      int counter = 0;
      tableLength = Integer.parseInt(tableLengthString);
      for (int i = 0;i < tableLength;i++){
        selectedString = event.getParameter("selectedTargetsTable:selected:" + i);
        radioButtonSelection = event.getParameter("selectedTargetsTable:copyOptionRadioButton:" + i);
        //reset selected block
        DictionaryData rowData = (DictionaryData)tableData.getItem(i);
        rowData.updateValue(null, "selected", "false");

        if (selectedString != null && selectedString.trim().length() > 0){
          selected = Integer.parseInt(selectedString);
          if (selected == i){
            rowData.updateValue(null, "selected", "true");
          }
          else{
            rowData.updateValue(null, "selected", "false");
          }
        }
        else{
          rowData.updateValue(null, "selected", "false");
        }

        if (radioButtonSelection.equals("0")){
          rowData.updateValue(null, "selectCopyCommon",(new Boolean("true")));
          rowData.updateValue(null, "selectCopyAll", (new Boolean("false")));
        }
        else if (radioButtonSelection.equals("1")){
          rowData.updateValue(null, "selectCopyCommon",(new Boolean("false")));
          rowData.updateValue(null, "selectCopyAll", (new Boolean("true")));
        }

      }
    }

    //remove the selected data and put back into cache
    GenDataObjectList newList = new GenDataObjectList(true, 3);
    for (int j = 0;j < tableData.getMax();j++){
      DictionaryData finalRowData = (DictionaryData)tableData.getActualItem(j);
      String selection = (String)finalRowData.selectValue(null, "selected");
      if (selection.equals("false")){
        newList.addItem(finalRowData);
      }
    }
    tableData = newList;
    cacheData.put("tableDataKey", tableData);
    setCachedObject(bajaContext, cacheName, cacheData, Long.MAX_VALUE);
    return doLoad(bajaContext, page, event);
  }

  /**
   * This method provides the selected targets table data for the copy thresholds page.
   */
  public static DataObject getSelectedTargetsData(RenderingContext context, String namespaceURI, String name) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("MetricThresholdsDataObject.getSelectedTargetsData(): IN");
    }
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    HttpServletRequest request = bajaContext.getServletRequest();

    DictionaryData data = new DictionaryData();
    GenDataObjectList list = new GenDataObjectList(false);

    ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    String targetName = URLUtil.decode(page.getProperty("target"));
    String targetType = URLUtil.decode(page.getProperty("type"));

    String cacheName = getCopyThresholdsPageCacheName(targetName, targetType);
    //Get data from cache.
    HashMap cacheData = (HashMap)getCachedObject(bajaContext, cacheName);

    // Create Column info to be set to the GenDataObjectList.
    ColumnInfo[] columnInfoArray = new ColumnInfo[2];
    columnInfoArray[0] = new ColumnInfo(mntrBundle.getString("NAME_COLHDR_LABEL"),
            new NamedStringComparator("targetName"), true);
    columnInfoArray[1] = new ColumnInfo(mntrBundle.getString("COPY_OPTIONS"), null, false);

    if (cacheData == null){
      cacheData = new HashMap();
      //Set data to GenDataObjectList.
      list = new GenDataObjectList();
      list.setBlockSize(10);
      list.setColumnInfo(columnInfoArray);

      data.put("column", list.getColumnData());
      data.put("node", "okNode");
      data.put("row", list);
      cacheData.put("tableDataKey", list);
      setCachedObject(bajaContext, cacheName, cacheData, Long.MAX_VALUE);
    }

    if (cacheData != null){
      list = (GenDataObjectList)cacheData.get("tableDataKey");
      if (list != null){
        list.setBlockSize(10);
        list.setColumnInfo(columnInfoArray);

        // Sort LIst.
        String sortValue = page.getProperty("value");
        String sortState = page.getProperty("state");
        if (sortValue != null){
          int columnIndex = getSortColumn(sortValue);
          boolean ascending = !(getSortState(sortState));
          if (sortState != null && !("".equals(sortState.trim()))){
            list.sort(columnIndex, ascending);
          }
          else{
            list.sort(columnIndex);
          }
        }
        else{
          list.setSortState(0, true);
        }

        //Setting the data such that only one block is shown on the UI. 
        if (list.getMax() > list.getBlockSize()){
          data.put("blockSize", ("" + list.getBlockSize()));
          data.put("minValue", "1");
          data.put("maxValue", "" + list.getMax());
          data.put("value", "" + (list.getStart() + 1));
        }

        data.put("column", list.getColumnData());
        data.put("node", "okNode");
        data.put("row", list);
      }
      else{
        list = new GenDataObjectList();
        list.setBlockSize(10);
        list.setColumnInfo(columnInfoArray);

        data.put("column", list.getColumnData());
        data.put("node", "okNode");
        data.put("row", list);
      }
    }
    //reset cache for target selections
    String targetSelectionCacheName = TargetSelectionData.getCacheName(targetName, targetType);
    resetCachedObject(bajaContext, targetSelectionCacheName);

    return data;
  }

  /**
   * This method provides header data for manage metrics page.
   * @param   context     The rendering context.
   * @param   namespaceURI   NamespaceURI containing the adapter.
   * @param   name    Name of the adapter.
   * @return  DataObject containing the page title and subtab destinations for the current page.
   */
  public static DataObject getManageMetricsHeaderData(RenderingContext context, String namespaceURI, String name) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("MetricThresholdsDataObject.getManageMetricsHeaderData(): IN");
    }

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);

    DictionaryData data = new DictionaryData();

    NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    // Set page title - for headers.
    String temp = rb.getString("MANAGE_METRICS_HEADER");
    data.put("header", temp);
    data.put("title", MntrUtil.getFormattedPageTitle(request, temp));

    ArrayMap eventParameters = new ArrayMap(1);
    eventParameters.put("event", "doLoad");

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    // Get the subtab Edit Metric Thresholds page destination and apply the
    // necessary properties to it.
    ArrayMap properties = new ArrayMap(2);
    properties.put("type", targetType);
    properties.put("target", targetName);
    String editMetricThresholdsPageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/editMetricThresholds");
    PageUtil.getDestination(editMetricThresholdsPageName, properties, eventParameters);

    data.put("thresholdsSubtab", rb.getString("THRESHOLDS"));
    String manageMetricsPageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/manageMetrics");
    String thresholdsSubtabDest = PageUtil.getDestination(manageMetricsPageName, properties, eventParameters);
    data.put("thresholdsSubtabDest", thresholdsSubtabDest);

    // Get the subtab baselines page destination and apply the necessary
    // properties to it.
    data.put("baselinesSubtab", rb.getString("METRIC_BASELINES"));
    String baselinesPageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/targetBaselines");
    String baselinesSubtabDest = PageUtil.getDestination(baselinesPageName, properties, null);
    data.put("baselinesSubtabDest", baselinesSubtabDest);

    HashMap pageProperties = new HashMap(2);
    pageProperties.put("target", targetName);
    pageProperties.put("type", targetType);

    HashMap queryParams = new HashMap(1);
    queryParams.put("event", "doLoad");

    String metricThresholdsPendingChangesPageName = BajaUtil.getServletContextPath(bajaContext,
            "monitoring/metricThresholdsPendingChanges");
    String metricThresholdsPendingChangesPageURL = URLUtil.getURL(metricThresholdsPendingChangesPageName,
            pageProperties, queryParams);
    data.put("viewPendingChangesDest", metricThresholdsPendingChangesPageURL);

    String metricThresholdsPastChangesPageName = BajaUtil.getServletContextPath(bajaContext,
            "monitoring/metricThresholdsPastChanges");
    String metricThresholdsPastChangesPageURL = URLUtil.getURL(metricThresholdsPastChangesPageName, pageProperties,
            queryParams);
    data.put("viewPastChangesDest", metricThresholdsPastChangesPageURL);

    if (m_log.isDebugEnabled()) {
      m_log.debug("MetricThresholdsDataObject.getManageMetricsHeaderData(): OUT");
    }

    return data;
  }

  /**
   * <pre>
   * Method   : updateAvailResponseAction
   * Function : updates the Target's Response action in MGMT repository as well as 
   *            call the EMD client and update this in the EMD. 
   * </pre>
   * @param   context        The BAJA context, used for getting the servlet context.
   * @param   page           Context from the page.
   * @param   event          Handle the event.
   * @return  Reference to the next page.
   */
  public static EventResult updateAvailResponseAction(BajaContext context, Page page, PageEvent event) {

    ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);
    HttpServletRequest request = context.getServletRequest();
    Map map = ContextUtil.getContext(page);

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    Page newPage = null;

    boolean success = false;

    String eventName = event.getName();
    String responseAction = event.getParameter("responseAction");
    String collName = event.getParameter("cn");
    String returnUrl = event.getParameter("returnUrl");

    if (responseAction != null) {
      responseAction = responseAction.trim();
    }

    if (returnUrl == null) {
      newPage = new Page("monitoring/editMetricThresholds");
      ContextUtil.setContext(newPage, map);
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);
    }
    else {
      // Redirect to the return URL rooted at the context path.
      newPage = RedirectUtils.getRedirectPage(BajaUtil.getServletContextPath(context, returnUrl));
    }

    if (eventName.equals("OK")) {
      success = updateAvailResponseAction(servletContext,
              request,
              targetName,
              targetType,
              collName,
              responseAction);

      if (!success) {
        newPage = page;

        // Need the returnUrl to be passed into the page if the update did not succeed
        if (returnUrl != null && returnUrl.trim().length() > 0) {
          request.setAttribute("returnUrl", returnUrl);
        }
      }
    }

    return new EventResult(newPage);
  }

  /**
   * <pre>
   * Method   : updateAvailResponseAction
   * Function : updates the Target's Response action in MGMT repository as well as 
   *            call the EMD client and update this in the EMD. 
   * </pre>
   * @param   servletContext   The servlet context.
   * @param   request          represents HttpServletRequest.
   * @param   targetName       Target name for which Response action has to be modified.
   * @param   targetType       Target type.
   * @param   collName         Collection name.
   * @param   responseAction   updates the specified targets Response action.
   * @return  return indication of success. On failure the error message is set on the request.
   */
  private static boolean updateAvailResponseAction(ServletContext servletContext,
          HttpServletRequest request,
          String targetName,
          String targetType,
          String collName,
          String responseAction) {
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    boolean commit = false;

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext,
            ConnectionService.class.getName());
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;

    String errMsg = "";
    try {
      // Obtain database connection
      conn = (OracleConnection)connSrv.getConnection(request);
      // Update the MGMT repository

      /*
       * updating the fixit job of the Response Status metric of the specified target
       * any changes in the schema of mgmt_metric_thresholds,mgmt_targets,
       * mgmt_metrics need to be chnaged in this statement
       */
      stmt = (OracleCallableStatement)conn.prepareCall(" UPDATE mgmt_metric_thresholds "
              + "   SET fixit_job = ? "
              + " WHERE target_guid = (SELECT target_guid "
              + "                        FROM mgmt_targets "
              + "                       WHERE target_name = ? "
              + "                         AND target_type = ?) "
              + "   AND metric_guid = (SELECT DISTINCT metric_guid "
              + "                        FROM mgmt_metrics "
              + "                       WHERE target_type = ? "
              + "                         AND metric_name = 'Response' "
              + "                         AND metric_column = 'Status') "
              + "   AND coll_name = ?");
      stmt.clearParameters();
      stmt.setString(1, responseAction);
      stmt.setString(2, targetName);
      stmt.setString(3, targetType);
      stmt.setString(4, targetType);
      stmt.setString(5, collName);
      stmt.execute();

      // Update the EMD through EMDClient
      SetCollectionException[] scException = null;
      Exception ex = null;
      try {
        scException = saveAvailResponseActionToEMD(servletContext,
                request,
                targetName,
                targetType,
                collName,
                responseAction);
        if (scException != null && scException.length > 0) {
          String itemNames = "";

          int count = scException.length;
          for (int i = 0; i < count; i++) {
            itemNames = itemNames
                    + (scException[i]).getItemName();
            if (i < count - 1) {
              itemNames = itemNames + " ";
            }
          }

          errMsg = mntrRB.getString("EDIT_THRESHOLDS_EMD_SC_EX_ERR_MSG")
                  + itemNames;

          m_log.error(errMsg);
        }
      }
      catch (CommException e) {
        ex = e;
        m_log.error(e.getMessage(), e);
        errMsg = mntrRB.getString("EDIT_THRESHOLDS_EMD_COMM_EX_ERR_MSG");
      }
      catch (NoSuchTargetException e) {
        ex = e;
        m_log.error(e.getMessage(), e);
        errMsg = mntrRB.getString("EDIT_THRESHOLDS_EMD_NST_EX_ERR_MSG");
      }
      catch (NoSuchMetricException e) {
        ex = e;
        m_log.error(e.getMessage(), e);
        errMsg = e.getErrMsg();
      }
      catch (SAXException e) {
        ex = e;
        m_log.error(e.getMessage(), e);
        errMsg = mntrRB.getString("EDIT_THRESHOLDS_EMD_SAX_EX_ERR_MSG");
      }
      catch (SQLException e) {
        ex = e;
        m_log.error(e.getMessage(), e);
        errMsg = MessageFormat.format(mntrRB
                .getString("ERR_RETRIEVING"), new Object[]{e.getMessage()});
      }

      if ((scException != null && scException.length != 0) || ex != null) {
        commit = false;
        request.setAttribute("updateFailedMessage", errMsg);
      }
      else {
        commit = true;
        conn.commit();
      }
    }
    catch (SQLException e) {
      m_log.error(e.getMessage(), e);
      // failure
      errMsg = MessageFormat.format(mntrRB.getString("ERR_RETRIEVING"), new Object[]{e.getMessage()});
      request.setAttribute("updateFailedMessage", errMsg);
      return (commit);
    }
    finally {
      // Rollback the transaction incase of failure
      if (!commit) {
        JDBCUtil.forceTransactionRollback(conn);
      }

      JDBCUtil.close(conn, stmt);
    }

    // success
    return (commit);
  }

  /**
   * <pre>
   * Method   : saveAvailResponseActionToEMD
   * Function : Open the connection and set the Response action in EMD repository. 
   * </pre>
   * @param   servletContext   The servlet context.
   * @param   request          represents HttpServletRequest.
   * @param   targetName       Target name for which Response action has to be modified.
   * @param   targetType       Target type.
   * @param   collName         Collection name.
   * @param   responseAction   updates the specified targets Response action.
   * @return  the collection exceptions reported by the EMD, if any.
   */
  private static SetCollectionException[] saveAvailResponseActionToEMD(ServletContext servletContext,
          HttpServletRequest request,
          String targetName,
          String targetType,
          String collName,
          String responseAction) throws CommException,
          NoSuchTargetException,
          NoSuchMetricException,
          SAXException,
          SQLException {
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    String emdLocStr = EMDLocator.locateEMD(servletContext, request, targetName, targetType);
    EMDClient emdClient = EMDClient.createRemoteEMDClient(emdLocStr);

    TargetCollection targetCollection = emdClient.getActiveTargetCollection(targetType, targetName);
    if (targetCollection == null) {
      throw new NoSuchMetricException(mntrRB.getString("NO_TARGET_COLLECTION_ERR"));
    }
    CollectionItem collectionItem = targetCollection.getCollectionItem(collName);
    if (collectionItem == null) {
      throw new NoSuchMetricException(mntrRB.getString("NO_COLLECTION_ITEM_ERR"));
    }
    // get Metric collections for availability status of the specified
    // target
    MetricColl metricCollection = collectionItem.getMetricColl("Response");
    if (metricCollection == null) {
      throw new NoSuchMetricException(mntrRB.getString("NO_METRIC_COLLECTION_ERR"));
    }

    // update the fixit job on the condition
    Vector conditions = metricCollection.getConditions();
    Condition condition = null;
    if (conditions != null) {
      for (int i = 0; i < conditions.size(); i++) {
        Condition cond = (Condition)conditions.elementAt(i);
        if (cond.getColumnName().equals("Status")) {
          condition = cond;
          break;
        }
      }
    }
    if (condition == null) {
      throw new NoSuchMetricException(mntrRB.getString("NO_CONDITION_ERR"));
    }
    FixitJob fixitJob = new FixitJob("OSCommand");

    // update the FixJob property for the condition object here
    Property property = new Property("COMMAND", 0);
    property.setContents(responseAction);
    fixitJob.addProperty(property);

    // setting the save the above set FixitJob values to condition object
    condition.setFixitJob(fixitJob);

    return emdClient.saveTargetCollection(targetCollection);
  }

  /**
   * Return the DataObject for the availability response action page
   * @param cntx the RenderingContext
   * @param namespaceURI the namespace URI
   * @param name the name
   * @return the DataObject
   */
  public static DataObject getAvailResponseAction(RenderingContext cntx,
                                                  String namespaceURI,
                                                  String name)
  {
    BajaContext bc = BajaRenderingContext.getBajaContext(cntx);
    ServletContext sctx = (ServletContext)bc.getService(ServletContext.class,
        null);
    HttpServletRequest req = bc.getServletRequest();
    Page page = BajaRenderingContext.getPage(cntx);
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                                              req);

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    DictionaryData data = new DictionaryData();
    data.put("title",
             MntrUtil.getFormattedPageTitle(req,
                                            mntrRB.getString(
                                                "RESPONSE_TARGET_DOWN")));

    /* set flag to show proper text based on type of target */
    if (targetType.equals("host") || targetType.equals("oracle_emd"))
    {
      data.put("showNormal", "false");
      data.put("node", "okNode");
      data.put("hasPriv", "false");

      if (targetType.equals("host"))
      {
        data.put("responseActionInfo",
                 mntrRB.getString("AVAIL_RESPONSE_ACTION_HOST_INFO"));
        data.put("responseActionDesc1",
                 mntrRB.getString("AVAIL_RESPONSE_ACTION_HOST1"));
        data.put("responseActionDesc2",
                 mntrRB.getString("AVAIL_RESPONSE_ACTION_HOST2"));
      }
      else
      {
        data.put("responseActionInfo",
                 mntrRB.getString("AVAIL_RESPONSE_ACTION_AGENT_INFO"));
        data.put("responseActionDesc1",
                 mntrRB.getString("AVAIL_RESPONSE_ACTION_AGENT1"));
        data.put("responseActionDesc2",
                 mntrRB.getString("AVAIL_RESPONSE_ACTION_AGENT2"));
      }
    }
    else
    {
      data.put("showNormal", "true");

      // A non-null request attribute marks a failed update, and its text is shown on the page.
      String errorMsg = (String)req.getAttribute("updateFailedMessage");

      if (errorMsg != null)
      {
        //ERROR. display the update error message
        data.put("updateFailed", "true");
        data.put("updateFailedMessage", errorMsg);
      }
      else
      {
        //no error reported
        data.put("updateFailed", "false");
      }

      ConnectionService cs = (oracle.sysman.emSDK.svc.conn.
          ConnectionService)ServiceUtil.getService(sctx,
          oracle.sysman.emSDK.svc.conn.ConnectionService.class.getName());

      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      Exception ex = null;
      int hasPriv = 0;
      ResultSet metricThrCur = null;

      try
      {
        conn = (OracleConnection)cs.getConnection(req);
        stmt = (OracleCallableStatement)conn.prepareCall(
            "begin " +
            " emd_mntr_baseline.get_metric_threshold_data" +
            "(?,?,?,?,?,?,?,?); end;");

        stmt.clearParameters();

        // bind the 1st parameter to the target name
        stmt.setString(1, targetName);
        // bind the 2nd parameter to the target type
        stmt.setString(2, targetType);
        // bind the 3rd parameter to the metric group
        stmt.setString(3, "Response");
        // bind the 4th parameter to the metric name
        stmt.setString(4, "Status");
        // register the output parameters
        stmt.registerOutParameter(5, Types.VARCHAR);
        // 6th parameter holds the privilege flag
        stmt.registerOutParameter(6, Types.NUMERIC);
        // Every OUT placeholder must be registered before execute, even those whose values are not
        // read afterwards.
        stmt.registerOutParameter(7, Types.VARCHAR);
        // 8th parameter holds the thresholds cursor
        stmt.registerOutParameter(8, OracleTypes.CURSOR);

        stmt.execute();

        // Any nonzero value from the 6th parameter counts as having the privilege.
        hasPriv = stmt.getInt(6);
        if (hasPriv == 0)
        {
          data.put("hasPriv", "false");
        }
        else
        {
          data.put("hasPriv", "true");
        }

        //create our response action text

        String responseActionText = null;

        if (LoginUtil.isUserPrivileged(cntx))
        {
          //Response action can be edited by super users.
          data.put("hasSuperUserPriv", "true");
          responseActionText = MessageFormat.format(mntrRB.getString("AVAIL_RESPONSE_ACTION_SUPER_USER_TEXT"),
              targetName);
        }
        else
        {
          //User cannot edit the response action.
          data.put("hasSuperUserPriv", "false");
          responseActionText = MessageFormat.format(mntrRB.getString("AVAIL_RESPONSE_ACTION_NON_SUPER_USER_TEXT"),
              targetName);
        }

        metricThrCur = stmt.getCursor(8);
        //get the column indices
        int collNameIdx = metricThrCur.findColumn("coll_name");
        int respActIdx = metricThrCur.findColumn("fixit_job");

        if (metricThrCur != null)
        {
          // Each row writes to the same keys, so with several rows the last one is what the page
          // shows; with no rows, cn, responseAction and availResponseAction are never set.
          while (metricThrCur.next())
          {
            String collName = metricThrCur.getString(collNameIdx);
            String responseAction = metricThrCur.getString(respActIdx);

            // A null collection name is turned into an empty string, so the page always receives a
            // string.
            if (collName == null)
            {
              collName = "";
            }

            if (responseAction == null)
            {
              //fixit job is not set. Set it to default text.
              responseAction = mntrRB.getString("FIXIT_JOB_NOT_SET_TEXT");
            }

            data.put("cn", collName);
            data.put("responseAction", responseAction);
            data.put("availResponseAction", responseActionText);

          }
        }

      }
      catch (SQLException e)
      {
        // Remembering the failure stops okNode from overwriting errNode below; exceptions other
        // than SQLException leave this method, after the finally block closes the cursor,
        // statement and connection.
        ex = e;
        m_log.error(e.getMessage(), e);

        //	handle exception
        data.put("node", "errNode");
        String errMsg = MessageFormat.format(
            mntrRB.getString("ERR_RETRIEVING"), e.getMessage());
        data.put("errMsg", errMsg);
      }
      finally
      {
        //close the result set
        JDBCUtil.close(metricThrCur);
        // close the statement, connection
        JDBCUtil.close(conn, stmt);

      }

      // handle OK case
      if (ex == null)
      {
        // Set only when the database call raised no SQLException.
        data.put("node", "okNode");
      }

      // A blank or whitespace-only return URL is treated like a missing one and is not passed to
      // the page.
      String returnUrl = (String)req.getAttribute("returnUrl");

      if ((returnUrl != null) && (returnUrl.trim().length() > 0))
      {
        data.put("returnUrl", returnUrl);
      }

      Vector prop = null;

      // The agent metadata lookup has its own try, so a failure there is only logged and leaves
      // prop null while the threshold data above is kept.
      try
      {
        String emdLocStr = EMDLocator.locateEMD(sctx, req, targetName,
                                                targetType);
        EMDClient emdClient = EMDClient.createRemoteEMDClient(emdLocStr);

        TargetMetadata tm = emdClient.getTargetMetadata(targetType, targetName);

        if (tm != null)
        {
          prop = tm.getInstanceProperties();
        }
      }
      catch (Exception e)
      {
        m_log.error(e.getMessage(), e);
      }

      // prop is null when the agent lookup failed or returned no metadata.
      UserDefinedMetricLauncherDataObject.getAvailableProperties(data, prop,
          mntrRB);
    }

    return data;

  }

  /**
   * Return the page header and title
   * @param cntx the RenderingContext
   * @param namespaceURI the namespace URI
   * @param name the name
   * @return the DataObject holding the header and title
   */
  public static DataObject getEditMetricThresholdsHeaderData(RenderingContext
      cntx, String namespaceURI, String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.getEditMetricThresholdsHeaderData(): IN");
    }

    BajaContext bc = BajaRenderingContext.getBajaContext(cntx);
    HttpServletRequest req = bc.getServletRequest();
    BajaRenderingContext.getPage(cntx);
    DictionaryData data = new DictionaryData();

    // get resource bundle
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
        req);
    // One localized string serves as both the page header and the title.
    String temp = rb.getString("EDIT_METRIC_THRESHOLDS_HEADER");

    data.put("header", temp);

    data.put("title", MntrUtil.getFormattedPageTitle(req, temp));

    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.getEditMetricThresholdsHeaderData(): OUT");
    }

    return data;
  }

  /**
   * Return DataObject for editing the thresholds of the target
   * @param cntx the RenderingContext
   * @param namespaceURI the namespace URI
   * @param name the name
   * @return the DataObject
   */
  public static DataObject getEditMetricThresholdsData(RenderingContext cntx,
      String namespaceURI, String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.getEditMetricThresholdsData(): IN");
    }

    BajaContext bc = BajaRenderingContext.getBajaContext(cntx);
    ServletContext sctx = (ServletContext)bc.getService(ServletContext.class,
        null);
    HttpServletRequest req = bc.getServletRequest();
    Page page = BajaRenderingContext.getPage(cntx);
    Map map = ContextUtil.getContext(page);

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                                              req);
    DictionaryData data = new DictionaryData();
    GenDataObjectList list = new GenDataObjectList(false /* Not Lazy */);
    int singleSelectionIndex = -1;
    boolean useCache = true; //indicates whether the data thresholds data should be retrieved from the cache or the repository.
    boolean bIsEmbeddedDB = false;

    bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(sctx);
    data.put("isEmbeddedDB", bIsEmbeddedDB ? "false" : "true");

    {

      //check for error in updating thesholds.(if some error occurred while updating the thresholds in the repository).
      boolean useErrorValuesFromCache = false;
      DictionaryData cachedErrorValueData = null;
      // The request attribute takes precedence; only when it is absent is the outcome read from
      // the "pageErrorCache" entry, along with the messages that go with it.
      String updateSucceedVal = (String)req.getAttribute("updateSucceeded");

      if (updateSucceedVal == null)
      {
        //get the values from the cache
        useErrorValuesFromCache = true;
      }

      if (useErrorValuesFromCache)
      {
        if (m_log.isDebugEnabled())
        {
          m_log.debug("using cache to get the error values ...");
        }

        cachedErrorValueData = (DictionaryData)getCachedObject(bc,
            "pageErrorCache");

        if (cachedErrorValueData != null)
        {
          updateSucceedVal = (String)cachedErrorValueData.selectValue(null,
              "updateSucceeded");
        }
      }

      // Only "true" or "false" (after trimming) count as an outcome; any other value or null adds
      // no update keys and leaves the cache entry in place.
      if ((updateSucceedVal != null) &&
          (updateSucceedVal.trim().equals("false")))
      {
        //updation of thresholds failed

        String updateMsgVal = "", updateFailedVal = "";

        // The messages are read from the same source as the outcome, request or cache, so the two
        // always match.
        if (!useErrorValuesFromCache)
        {
          updateMsgVal = (String)req.getAttribute("updateMessage");
          updateFailedVal = (String)req.getAttribute("updateFailedMessage");
        }
        else
        {
          if (cachedErrorValueData != null)
          {
            updateMsgVal = (String)cachedErrorValueData.selectValue(null,
                "updateMessage");
            updateFailedVal = (String)cachedErrorValueData.selectValue(null,
                "updateFailedMessage");
          }
        }

        // Null messages become empty strings, so the page always receives both keys.
        if (updateMsgVal == null)
        {
          updateMsgVal = "";
        }

        if (updateFailedVal == null)
        {
          updateFailedVal = "";
        }

        // After these keys are set, the page error cache is cleared, so a cached outcome is shown
        // only once.
        data.put("updateSucceeded", "false");
        data.put("updateMessage", updateMsgVal);
        data.put("updateFailedMessage", updateFailedVal);
        //reset the cache value for page errors
        resetCachedObject(bc, "pageErrorCache");
      }
      else if ((updateSucceedVal != null) &&
               (updateSucceedVal.trim().equals("true")))
      {
        String updateMsgVal = "", updateSucceededVal = "";

        if (!useErrorValuesFromCache)
        {
          updateMsgVal = (String)req.getAttribute("updateMessage");
          updateSucceededVal = (String)req.getAttribute(
              "updateSucceededMessage");
        }
        else
        {
          if (cachedErrorValueData != null)
          {
            updateMsgVal = (String)cachedErrorValueData.selectValue(null,
                "updateMessage");
            updateSucceededVal = (String)cachedErrorValueData.selectValue(null,
                "updateSucceededMessage");
          }
        }

        if (updateMsgVal == null)
        {
          updateMsgVal = "";
        }

        if (updateSucceededVal == null)
        {
          updateSucceededVal = "";
        }

        data.put("updateSucceeded", "true");
        data.put("updateMessage", updateMsgVal);
        data.put("updateSucceededMessage", updateSucceededVal);
        //reset the cache value for page errors
        resetCachedObject(bc, "pageErrorCache");
      }

      //if there have been no changes by the user to the thresholds table, then use the cached data for the thresholds.

      //reset the cache for the edit page objects
      String cacheName = getEditThresholdsObjArrayCacheName(page);
      // The edit-page object cache is cleared on every load of this page.
      resetCachedObject(bc, cacheName);

      //check if the baseline data for this page are available in the cache
      String baselineCacheName = MetricBaselinesDataObject.getBaselineCacheName(
          page);
      boolean useCachedBaselineData = false;
      HashMap baselineDataMap = (HashMap)getCachedObject(bc, baselineCacheName);

      if (baselineDataMap != null)
      {
        //cached baseline data for this page are available in the cache
        if (m_log.isDebugEnabled())
        {
          m_log.debug("baseline data cache is available ...");
        }

        useCachedBaselineData = true;
      }
      else if (m_log.isDebugEnabled())
      {
        m_log.debug("baseline data cache not available ...");
      }

      String consoleServletPath = EMServletUtil.getConsoleServletPath(sctx) +
                                  "/";
      HashMap prop = new HashMap();

      ContextUtil.setContext(prop, map);
      prop.put("target", targetName);
      prop.put("type", targetType);

      HashMap queryParam = new HashMap();

      // The response action page receives a return URL pointing back to this edit page.
      queryParam.put("returnUrl",
                     URLUtil.getUixURL(bc, "monitoring/editMetricThresholds",
                                       prop, null));
      data.put("availRespActDest",
               URLUtil.getUixURL(bc,
                                 consoleServletPath +
                                 "monitoring/editAvailResponseAction", prop,
                                 queryParam));

      boolean cachedThrDataAvailable = false;

      cacheName = getEditMetricThresholdsPageCacheName(page);

      DictionaryData cData = (DictionaryData)getCachedObject(bc, cacheName);
      GenDataObjectList cList = null;
      if (cData != null)
      {
        cList = (GenDataObjectList)cData.selectValue(null, "row");
      }

      // The cached page data is used only when it holds a "row" list; otherwise the data comes
      // from the repository.
      if ((cData != null) && (cList != null))
      {
        cachedThrDataAvailable = true;
      }

      if (cachedThrDataAvailable)
      {
        //use cached data
        if (m_log.isDebugEnabled())
        {
          m_log.debug("cached thresholds data available ...");
        }

        // Cached baseline values are merged into the cached rows, and the baseline cache is
        // cleared only after that merge.
        if (useCachedBaselineData)
        {
          //modifying the cached threshold rows with the corresponding data from the baseline cache
          addCachedSourceDataToCachedThrData(baselineDataMap, cList, false);

          //reset the baseline data cache. This cache will be reset only if the baseline data had
          //been added to the cached rows data.
          if (m_log.isDebugEnabled())
          {
            m_log.debug("resetting baseline cache: " + baselineCacheName);
          }

          resetCachedObject(bc, baselineCacheName);
        }

        data.put("node", "okNode");
        data.put("row", cList);

        // Privilege flags missing from the cache default to "false".
        String hasPriv = (String)cData.selectValue(null, "hasPriv");
        if (hasPriv == null)
        {
          hasPriv = "false";
        }
        data.put("hasPriv", hasPriv);

        String hasSuperUserPriv = (String)cData.selectValue(null,
            "hasSuperUserPriv");
        if (hasSuperUserPriv == null)
        {
          hasSuperUserPriv = "false";
        }
        data.put("hasSuperUserPriv", hasSuperUserPriv);

        // -1 means no row is selected, in which case the page gets no singleSelectionIndex key.
        singleSelectionIndex = getSingleSelectionIndex(cList);

        if (singleSelectionIndex != -1)
        {
          data.put("singleSelectionIndex", singleSelectionIndex + "");
        }

        if (m_log.isDebugEnabled())
        {
          m_log.debug("MetricThresholdsDataObject.getEditMetricThresholdsData(): OUT");
        }

        // Returning here skips the repository query entirely.
        return data;
      }

      if (m_log.isDebugEnabled())
      {
        m_log.debug("cached thresholds data not available and so getting the data from the repository ...");
      }

      //needs to get the data from the repository
      getRepThrData(bc, page, data, list, useCachedBaselineData,
                    baselineDataMap, baselineCacheName);

      if (m_log.isDebugEnabled())
      {
        m_log.debug("MetricThresholdsDataObject.getEditMetricThresholdsData(): OUT");
      }

    }

    return data;
  }
  
  /**
   * Return the DataObject for the manage metrics page, including the related links
   * @param cntx the RenderingContext
   * @param namespaceURI the namespace URI
   * @param name the name
   * @return the DataObject
   */
  public static DataObject getManageMetricsData(RenderingContext cntx,
                                                String namespaceURI, String name)
  {
if (m_log.isDebugEnabled())
{
m_log.debug("MetricThresholdsDataObject.getManageMetricsData(): IN");
}

BajaContext bc = BajaRenderingContext.getBajaContext(cntx);
ServletContext sctx = (ServletContext)bc.getService(ServletContext.class,
                                                      null);
HttpServletRequest req = bc.getServletRequest();
Page page = BajaRenderingContext.getPage(cntx);
Map map = ContextUtil.getContext(page);

String targetName = page.getProperty("target");
String targetType = page.getProperty("type");
ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                                          req);
DictionaryData data = new DictionaryData();
GenDataObjectList list = new GenDataObjectList(false /* Not Lazy */);
int singleSelectionIndex = -1;
boolean useCache = true; //indicates whether the data thresholds data should be retrieved from the cache or the repository.
boolean bIsEmbeddedDB = false;

bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(sctx);
data.put("isEmbeddedDB", bIsEmbeddedDB ? "false" : "true");

{

//check for error in updating thesholds.(if some error occurred while updating the thresholds in the repository).
boolean useErrorValuesFromCache = false;
DictionaryData cachedErrorValueData = null;
String updateSucceedVal = (String)req.getAttribute("updateSucceeded");

if (updateSucceedVal == null)
{
  //get the values from the cache
  useErrorValuesFromCache = true;
}

if (useErrorValuesFromCache)
{
  if (m_log.isDebugEnabled())
  {
    m_log.debug("using cache to get the error values ...");
  }

  cachedErrorValueData = (DictionaryData)getCachedObject(bc,
      "pageErrorCache");

  if (cachedErrorValueData != null)
  {
    updateSucceedVal = (String)cachedErrorValueData.selectValue(null,
        "updateSucceeded");
  }
}

if (m_log.isDebugEnabled())
{
  m_log.debug("updateSucceedVal: " + updateSucceedVal);
}

// Same outcome handling as the edit page: only "true" or "false" count, and the messages come from
// the same source as the outcome.
if ((updateSucceedVal != null) &&
    (updateSucceedVal.trim().equals("false")))
{
  //updation of thresholds failed

  String updateMsgVal = "", updateFailedVal = "";

  if (!useErrorValuesFromCache)
  {
    updateMsgVal = (String)req.getAttribute("updateMessage");
    updateFailedVal = (String)req.getAttribute("updateFailedMessage");
  }
  else
  {
    if (cachedErrorValueData != null)
    {
      updateMsgVal = (String)cachedErrorValueData.selectValue(null,
          "updateMessage");
      updateFailedVal = (String)cachedErrorValueData.selectValue(null,
          "updateFailedMessage");
    }
  }

  if (updateMsgVal == null)
  {
    updateMsgVal = "";
  }

  if (updateFailedVal == null)
  {
    updateFailedVal = "";
  }

  data.put("updateSucceeded", "false");
  data.put("updateMessage", updateMsgVal);
  data.put("updateFailedMessage", updateFailedVal);
  //reset the cache value for page errors
  resetCachedObject(bc, "pageErrorCache");
}
else if ((updateSucceedVal != null) &&
         (updateSucceedVal.trim().equals("true")))
{
  String updateMsgVal = "", updateSucceededVal = "";

  if (!useErrorValuesFromCache)
  {
    updateMsgVal = (String)req.getAttribute("updateMessage");
    updateSucceededVal = (String)req.getAttribute(
        "updateSucceededMessage");
  }
  else
  {
    if (cachedErrorValueData != null)
    {
      updateMsgVal = (String)cachedErrorValueData.selectValue(null,
          "updateMessage");
      updateSucceededVal = (String)cachedErrorValueData.selectValue(null,
          "updateSucceededMessage");
    }
  }

  if (updateMsgVal == null)
  {
    updateMsgVal = "";
  }

  if (updateSucceededVal == null)
  {
    updateSucceededVal = "";
  }

  data.put("updateSucceeded", "true");
  data.put("updateMessage", updateMsgVal);
  data.put("updateSucceededMessage", updateSucceededVal);
  //reset the cache value for page errors
  resetCachedObject(bc, "pageErrorCache");
}

// The page cache is cleared before loading, so this page always reads thresholds from the
// repository.
String cacheName = getEditMetricThresholdsPageCacheName(page);
resetCachedObject(bc, cacheName);
// This call fills data, including "isNotBaselineable", so it must run before that value is read
// for the related links.
getRepThrData(bc, page, data, list);     

// Get the prelim values that we've already got
    Boolean   isNotBaselineable = new Boolean((String)data.selectValue(cntx, "isNotBaselineable"));
    // Setup the data for related links
    try
    {
      // isNotBaselineable is parsed from a string with Boolean's constructor, so a missing value
      // or anything other than "true" (ignoring case) counts as false.
      HashMap prop = new HashMap(3 + map.size());
      ContextUtil.setContext(prop, map);
      prop.put("target", targetName);
      prop.put("type", targetType);

      Link[]   dynamicLinks = IntegrationManager.getRelatedLinks(sctx, req, "MANAGE_THRESHOLDS", prop);
      int      dynLinkC = (dynamicLinks == null ? 0 : dynamicLinks.length);
      // The array holds the dynamic links, the two change links, and one more slot only when
      // isNotBaselineable is true; for example, 4 dynamic links and true give 7 slots, and 4 with
      // false give 6.
      Link[]   relatedLinks = new Link[dynLinkC + (isNotBaselineable.booleanValue() ? 3 : 2)];
      int      linkI;

      // Dynamic links fill the first slots; linkI then continues as the insert position for the
      // fixed links.
      for (linkI = 0; linkI < dynLinkC; linkI++)
        relatedLinks[linkI] = dynamicLinks[linkI];

      // Now add the past and pending changes links to the list
      // Set a couple of parameters common to both links
      HashMap pageProperties = new HashMap(2);
      pageProperties.put("target", targetName);
      pageProperties.put("type", targetType);

      HashMap queryParams = new HashMap(1);
      queryParams.put("event", "doLoad");

      Link    link = new Link();
      
      link.setName("PAST_THRESHOLD_CHANGES");
      link.setText(NLSUtil.getBundle(MntrResourceBundle.class.getName(), req).getString("PAST_CHANGES_LINK"));
      link.setDestination(URLUtil.getURL(BajaUtil.getServletContextPath(bc, "monitoring/metricThresholdsPastChanges"),
                                         pageProperties, queryParams));
      relatedLinks[linkI++] = link;

      link = new Link();

      link.setName("PENDING_THRESHOLD_CHANGES");
      link.setText(NLSUtil.getBundle(MntrResourceBundle.class.getName(), req).getString("PENDING_CHANGES_LINK"));
      link.setDestination(URLUtil.getURL(BajaUtil.getServletContextPath(bc, "monitoring/metricThresholdsPendingChanges"),
                                         pageProperties, queryParams));
      relatedLinks[linkI++] = link;

      // This test must match the extra slot reserved in the array size, so that every slot is
      // filled before the links are sorted.
      if (isNotBaselineable)
      {
        link = new Link();

        link.setName("TARGET_BASELINES");
        link.setText(NLSUtil.getBundle(MntrResourceBundle.class.getName(), req).getString("METRIC_BASELINES"));
        link.setDestination(EMServletUtil.getConsoleServletPath(sctx) + "/" +
                            URLUtil.getUixURL(bc, "monitoring/targetBaselines", pageProperties, queryParams));
        relatedLinks[linkI++] = link;
      }

      IntegrationManager.sortRelatedLinks(sctx, req, relatedLinks);

      GenDataObjectList linksList = new GenDataObjectList(false);
      DictionaryData    oneRow = null;

      // lay the links out three to a row
      for (int i = 0; i < relatedLinks.length; i++)
      {
        // Links are laid out three to a row: for example, 7 links give rows of 3, 3 and 1, keyed
        // text0 to text2 and destination0 to destination2.
        int j = i % 3;

        // A row is added to the list as soon as it is created, and the next two iterations fill it
        // in place.
        if (j == 0)
          oneRow = new DictionaryData();

        oneRow.put("text" + j, relatedLinks[i].getText());

        String destination = relatedLinks[i].getDestination();
        // A link without a destination gets no destinationN key, so that cell has text only.
        if (destination != null)
          oneRow.put("destination" + j, destination);

        if (j == 0)
          linksList.addItem(oneRow);
      }

      data.put("relatedLinks", linksList);
      data.put("showRelatedLinks", Boolean.TRUE.toString());
    }
    catch (Throwable t)
    {
      // Any failure while building the links only hides the related links section; the threshold
      // data already in data is still returned.
      m_log.error(t.getMessage(), t);
      data.put("showRelatedLinks", Boolean.FALSE.toString());
    }
}

if (m_log.isDebugEnabled())
{
m_log.debug("MetricThresholdsDataObject.getManageMetricsData(): OUT");
}

return data;


}

    ////////////////////////////////////////////////////////////////////////////
    // Methods
    ////////////////////////////////////////////////////////////////////////////

/**
 * Method:      getEditMetricThresholdsErrorData
 * @param context  RenderingContext object.
 * @param namespaceURI of namespace.
 * @param name    of the element.
 * @return        result DataObject containing the update result message
 */
public static DataObject getEditMetricThresholdsErrorData(RenderingContext context, String namespaceURI, String name) 
{
    if (m_log.isDebugEnabled()) 
        m_log.debug("MetricThresholdsDataObject.getEditMetricThresholdsErrorData(): IN");

    BajaContext     bajaContext    = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request    = bajaContext.getServletRequest();
    Page            page;
    ResourceBundle  rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    
    page = BajaRenderingContext.getPage(context);

    DictionaryData  data            = new DictionaryData();
    String          updateSucceedVal;
    String          returnUrl;    

    updateSucceedVal    = (String)request.getAttribute("updateSucceeded");
    returnUrl           = (String)request.getAttribute("returnUrl");
    if (updateSucceedVal == null) 
        updateSucceedVal = "";
    if (returnUrl == null)
        returnUrl  = "";

    // Only the exact string "false" selects the error branch. A missing attribute, an empty value,
    // "true" or any other text shows the success message.
    if (updateSucceedVal.equals("false")) 
    {
        String msg1;
        String msg2;

        msg1 = (String)request.getAttribute("updateFailedMessage");
        if (msg1 == null) 
            msg1 = "";
        msg2 = (String)request.getAttribute("updateMessage");
        // A blank or whitespace-only updateMessage is replaced by the localized default failure
        // text. An empty updateFailedMessage is kept as the empty string.
        if (msg2 == null || msg2.trim().length() == 0) 
            msg2 = rb.getString("UPDATE_FAILED_MESSAGE");

        data.put("messageType", "error");
        // The title is derived from the same text as the header, so both always show one message.
        data.put("title", MntrUtil.getFormattedPageTitle(request, msg2));
        data.put("header", msg2);
        // Both branches fill the same keys, so the page can read header, title and errMsg without
        // checking the message type.
        data.put("errMsg", msg1);
    } 
    else 
    {
       String msg1;
       String msg2;

       data.put("messageType", "info");

       msg1 = (String) request.getAttribute("updateSucceededMessage");
       if (msg1 == null)
           msg1 = "";

       msg2 = (String) request.getAttribute("updateMessage");
       // A blank or whitespace-only updateMessage is replaced by the localized default success
       // text.
       if (msg2 == null || msg2.trim().length() == 0)
           msg2 = rb.getString("UPDATE_SUCCEEDED_MESSAGE");

       data.put("messageType","info");
       data.put("title", MntrUtil.getFormattedPageTitle(request, msg2));
       data.put("header", msg2);
       data.put("errMsg", msg1);
    }

    // returnUrl is always present, as an empty string when the request carries none.
    data.put("returnUrl", returnUrl);

    if (m_log.isDebugEnabled()) 
        m_log.debug("MetricThresholdsDataObject.getEditMetricThresholdsErrorData(): OUT");

    return data;
}

/**
 * Method:      getCopyMetricThresholdsHeaderData
 * @param context  RenderingContext object.
 * @param namespaceURI of namespace.
 * @param name    of the element.
 * @return        result DataObject containing the header of the copy thresholds page
 */
public static DataObject getCopyMetricThresholdsHeaderData(RenderingContext context, String namespaceURI, String name) 
{
    if (m_log.isDebugEnabled()) 
        m_log.debug("MetricThresholdsDataObject.getCopyMetricThresholdsHeaderData(): IN");

    BajaContext     bajaContext    = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest  request    = bajaContext.getServletRequest();
    Page            page;
    DictionaryData  data            = new DictionaryData();
    String          temp            = "";
    ResourceBundle rb               = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    page = BajaRenderingContext.getPage(context);
    String copyMode = (String)page.getProperty("copyMode");

    // copyMode must be set on the page. A value other than copyTo or copyFrom leaves the header
    // empty, and the title is then formatted from an empty string.
    if (copyMode.equals("copyTo")) 
    {
        temp = rb.getString("COPY_METRIC_THRESHOLDS_FROM_CURRENT_TARGET_FIRST_STEP");
    } 
    else if (copyMode.equals("copyFrom"))
    {
        temp = rb.getString("COPY_METRIC_THRESHOLDS_TO_CURRENT_TARGET_FIRST_STEP");
    }

    data.put("header", temp);
    data.put("title", MntrUtil.getFormattedPageTitle(request, temp));

    if (m_log.isDebugEnabled()) 
        m_log.debug("MetricThresholdsDataObject.getCopyMetricThresholdsHeaderData(): OUT");

    return  data;
}

/**
 * Method:      getCopyMetricThresholdsData
 * @param context  RenderingContext object.
 * @param namespaceURI of namespace.
 * @param name    of the element.
 * @return        result DataObject containing information for the copy thresholds page
 */
public static DataObject getCopyMetricThresholdsData(RenderingContext context, String namespaceURI, String name) 
{
    if (m_log.isDebugEnabled()) 
        m_log.debug("MetricThresholdsDataObject.getCopyMetricThresholdsData(): IN");

    BajaContext     bajaContext         = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request         = bajaContext.getServletRequest();
    HttpSession     session             = request.getSession();
    Page            page;
    ResourceBundle rb                  =  NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    
    page = BajaRenderingContext.getPage(context);

    DictionaryData  data                = new DictionaryData();
    GenDataObjectList    tabList        = new GenDataObjectList(false);
    String          targetName          = null;
    String          targetType          = null;
    boolean         useCache            = true;
    String          selectedTarget      = "";
    String          copyMode            = null;
    String          selectCopyOption    = null;
        
    targetName = (String)page.getProperty("target");
    targetType = (String)page.getProperty("type");
    copyMode   = (String)page.getProperty("copyMode");
    
    selectCopyOption = (String)page.getProperty("selectCopyOption");

    String updateSucceedVal;

    updateSucceedVal    = (String)request.getAttribute("updateSucceeded");
    // The exceptionOccurred key is set only when updateSucceeded is present and not blank.
    // Otherwise the key is left out, not set to "false". updateFailedMessage may be stored as
    // null.
    if (updateSucceedVal != null && updateSucceedVal.trim().length() > 0) 
    {
        if (updateSucceedVal.equals("false")) 
        {
            String updateFailedVal;

            updateFailedVal = (String)request.getAttribute("updateFailedMessage");
            data.put("exceptionOccurred","true");
            data.put("updateFailedMessage", updateFailedVal);
       } 
       else
       {
           data.put("exceptionOccurred","false");
       }
    }

    // A missing or blank option defaults to copyCommon. Any value other than copyCommon, not only
    // copyAll, selects the copy-all flags.
    if (selectCopyOption == null || selectCopyOption.trim().length() == 0)  
        selectCopyOption = "copyCommon";

    data.put("copyMode", copyMode);
    // The two flags are always opposite strings, "true" and "false", never booleans.
    if (selectCopyOption.equals("copyCommon")) 
    {
        data.put("selectCopyCommon",     "true");
        data.put("selectCopyAll",        "false");
    }
    else 
    {
        data.put("selectCopyCommon", "false");
        data.put("selectCopyAll",    "true");
    }

    String headerMessage = "";

    // Only copyFrom reads selectedTarget, from the page cache keyed by this target's name and
    // type, and stores target and type in the session. copyTo never puts selectedTarget into the
    // data.
    if (copyMode.equals("copyFrom")) 
    {
        String      cacheName;
        HashMap     cacheData;

        cacheName  = getCopyThresholdsPageCacheName(targetName, targetType);
        cacheData = (HashMap)getCachedObject(bajaContext, cacheName);

        if (cacheData != null) 
        {
            selectedTarget = (String)cacheData.get("selectedTarget");
        }
        // A missing cache entry, a missing key and a whitespace-only value all end up as the empty
        // string.
        if (selectedTarget == null || selectedTarget.trim().length() == 0) 
            selectedTarget = "";

        session.setAttribute("target", targetName);
        session.setAttribute("type",   targetType);

        data.put("selectedTarget",selectedTarget);
        data.put("showCopyOptionsHeader","true");
        data.put("showCopyOptionsDescription", "false");

        headerMessage = rb.getString("COPY_FROM_TARGET_HEADER_TXT");
    } 
    else 
    {
        data.put("showCopyOptionsHeader","false");
        data.put("showCopyOptionsDescription", "true");
        
        headerMessage = rb.getString("COPY_TO_TARGET_HEADER_TXT");
    }

    data.put("headerMessage", headerMessage);
    data.put("thisTargetName", targetName);
    // The node value is always the constant "okNode", whatever the mode or update result.
    data.put("node", "okNode");

    if (m_log.isDebugEnabled()) 
        m_log.debug("MetricThresholdsDataObject.getCopyMetricThresholdsData(): OUT");

    return  data;
}

/**
 * Method:      getCopyThresholdsSummaryHeaderData
 * @param context  RenderingContext object.
 * @param namespaceURI of namespace.
 * @param name    of the element.
 * @return        result DataObject containing the header of the copy thresholds summary page
 */
public static DataObject getCopyThresholdsSummaryHeaderData(RenderingContext context, String namespaceURI, String name) 
{
    if (m_log.isDebugEnabled()) 
        m_log.debug("MetricThresholdsDataObject.getCopyThresholdsSummaryHeaderData(): IN");

    BajaContext     bajaContext    = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest  request    = bajaContext.getServletRequest();
    Page            page;
    DictionaryData  data            = new DictionaryData();
    String          temp            = "";
    String          targetName      = "";
    String          targetType      = "";
    ResourceBundle  rb              = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    page = BajaRenderingContext.getPage(context);

    targetName  = (String)page.getProperty("target");
    targetType  = (String)page.getProperty("type");

    // The header is the target name, a colon and a space, then the localized summary text. For
    // target "db1" this gives "db1: " followed by that text.
    temp = targetName+": "+rb.getString("COPY_METRIC_THRESHOLDS_SUMMARY_HEADER");

    data.put("header", temp);
    data.put("title", MntrUtil.getFormattedPageTitle(request, temp));

    if (m_log.isDebugEnabled()) 
        m_log.debug("MetricThresholdsDataObject.getCopyThresholdsSummaryHeaderData(): OUT");

    return  data;
}

/**
 * Method:      getCopyThresholdsSummaryData
 * @param context  RenderingContext object.
 * @param namespaceURI of namespace.
 * @param name    of the element.
 * @return        result DataObject containing information for the copy thresholds summary page
 */
public static DataObject getCopyThresholdsSummaryData(RenderingContext context, String namespaceURI, String name) 
{
    if (m_log.isDebugEnabled()) 
        m_log.debug("MetricThresholdsDataObject.getCopyThresholdsSummaryData(): IN");

    BajaContext     bajaContext    = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest  request    = bajaContext.getServletRequest();
    HttpSession     session        = request.getSession();
    Page            page;

    page = BajaRenderingContext.getPage(context);

    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    DictionaryData  data                = new DictionaryData();
    GenDataObjectList    tabList        = new GenDataObjectList(false);
    String          targetName          = null;
    String          targetType          = null;
    String          destTargetName      = "";
    String          copyMode            = null;
    boolean         useCache            = true;

    // A missing page error cache is replaced by an empty dictionary, so the lookups below run
    // against an object rather than a null reference.
    DictionaryData pageErrorCacheData = (DictionaryData)getCachedObject(bajaContext, "pageErrorCache");
    if (pageErrorCacheData == null) 
        pageErrorCacheData = new DictionaryData();

    destTargetName = (String)pageErrorCacheData.selectValue(context, "destTargetName");

    targetName = (String)page.getProperty("target");
    targetType = (String)page.getProperty("type");
    copyMode   = (String)page.getProperty("copyMode");
    
    // The header message is always put as an empty string on the summary page.
    data.put("headerMessage", "");
    data.put("targetName", targetName);
    data.put("targetType", targetType);
    data.put("destTargetName", destTargetName);
    data.put("copyMode", copyMode);

    // metricList is always put. When the cache has no list, an empty one is stored.
    GenDataObjectList    metricList = (GenDataObjectList)pageErrorCacheData.selectValue(context, "metricList");
    if (metricList != null) 
        data.put("metricList",metricList);
    else 
        data.put("metricList", new GenDataObjectList(false));

    if (m_log.isDebugEnabled()) 
        m_log.debug("MetricThresholdsDataObject.getCopyThresholdsSummaryData(): OUT");

    return  data;
}

/**
 * Method:      getCopyThresholdsConfHeaderData
 * @param context  RenderingContext object.
 * @param namespaceURI of namespace.
 * @param name    of the element.
 * @return        result DataObject containing the header of the copy thresholds confirmation page
 */
public static DataObject getCopyThresholdsConfHeaderData(RenderingContext context, String namespaceURI, String name) 
{
    if (m_log.isDebugEnabled()) 
        m_log.debug("MetricThresholdsDataObject.getCopyThresholdsConfHeaderData(): IN");

    BajaContext         bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest  request     = bajaContext.getServletRequest();
    Page                page;

    page = BajaRenderingContext.getPage(context);
    DictionaryData      data        = new DictionaryData();
    String              temp        = "";
    String              targetName   = "";
    String              targetType   =  "";
    ResourceBundle rb               = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);        

    targetName  = (String)page.getProperty("target");
    targetType  = (String)page.getProperty("type");

    // The header is the target name, a colon and a space, then the localized confirmation text.
    // For target "db1" this gives "db1: " followed by that text.
    temp = targetName+": "+rb.getString("COPY_METRIC_THRESHOLDS_CONF_HEADER");

    data.put("header", temp);
    data.put("title", MntrUtil.getFormattedPageTitle(request, temp));

    if (m_log.isDebugEnabled()) 
        m_log.debug("MetricThresholdsDataObject.getCopyThresholdsConfHeaderData(): OUT");

    return  data;
}

/**
 * Method:      getCopyThresholdsConfData
 * @param context  RenderingContext object.
 * @param namespaceURI of namespace.
 * @param name    of the element.
 * @return        result DataObject containing information for the copy thresholds confirmation page
 */
public static DataObject getCopyThresholdsConfData(RenderingContext context, String namespaceURI, String name) 
{
    if (m_log.isDebugEnabled()) 
        m_log.debug("MetricThresholdsDataObject.getCopyThresholdsConfData(): IN");

    BajaContext         bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest  request     = bajaContext.getServletRequest();
    Page                page;
    
    page = BajaRenderingContext.getPage(context);
    ResourceBundle rb   =  NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    DictionaryData      data        = new DictionaryData();
    GenDataObjectList        tabList = new GenDataObjectList(false);
    String              targetName  = null;
    String              targetType  = null;
    boolean             useCache    = true;
    String              copyMode    = null;
    String              selectedTargetName    = null;
    String              selectCopyOption    = null;
    
    targetName          = (String)page.getProperty("target");
    targetType          = (String)page.getProperty("type");
    copyMode            = (String)page.getProperty("copyMode");
    selectedTargetName  = (String)page.getProperty("selectedTarget");
    selectCopyOption    = (String)page.getProperty("selectCopyOption");

    // A blank selected target is stored as the empty string, so the name arguments passed to
    // MessageFormat are never null from this source.
    if (selectedTargetName == null || selectedTargetName.trim().length() == 0) 
        selectedTargetName = "";

    // This uses the same default as the copy page: a missing or blank option means copyCommon.
    if (selectCopyOption == null || selectCopyOption.trim().length() == 0)  
        selectCopyOption = "copyCommon";

    // The header message is always put as an empty string on the confirmation page.
    data.put("headerMessage", "");
    data.put("targetName", targetName);
    data.put("targetType", targetType);
    data.put("copyMode", copyMode);
    data.put("selectedTargetName", selectedTargetName);
    data.put("selectCopyOption", selectCopyOption);

    String srcTgtName       = "";
    String destTgtName      = "";

    // In copyTo mode the current target is the source and the chosen target is the destination.
    // Every other mode reverses this. For example, copyTo on target A with B selected gives source
    // A and destination B, while copyFrom on A with B selected gives source B and destination A.
    if (copyMode.equals("copyTo")) 
    {
        srcTgtName = targetName;
        destTgtName = selectedTargetName;
    } 
    else 
    {
        srcTgtName = selectedTargetName;
        destTgtName = targetName;
    }

    data.put("sourceTargetName", srcTgtName);
    data.put("destTargetName", destTgtName);

    // The arguments are positional. The source-only and common messages take {0} as the source and
    // {1} as the destination. The destination-only message takes only the destination, as {0}.
    data.put("srcTgtOnlyMetList", MessageFormat.format( rb.getString("SOURCE_TARGET_ONLY_METRIC_LIST_MSG"), srcTgtName, destTgtName));
    data.put("destTgtOnlyMetList", MessageFormat.format(rb.getString("DEST_TARGET_ONLY_METRIC_LIST_MSG"), destTgtName));
    data.put("commonTgtOnlyMetList", MessageFormat.format(rb.getString("COMMON_METRIC_LIST_MSG"), srcTgtName, destTgtName));

    GenDataObjectList sourceMetricList   = (GenDataObjectList)request.getAttribute("sourceMetricList");
    GenDataObjectList destMetricList     = (GenDataObjectList)request.getAttribute("destMetricList");
    GenDataObjectList commonMetricList   = (GenDataObjectList)request.getAttribute("commonMetricList");

    // Lists missing from the request become empty lists, so the getLength checks below always have
    // an object and resolve to the "false" show flags.
    if (sourceMetricList == null) 
        sourceMetricList = new GenDataObjectList(false);
    if (destMetricList == null) 
        destMetricList = new GenDataObjectList(false);
    if (commonMetricList == null) 
        commonMetricList = new GenDataObjectList(false);

    // The source-only and destination-only lists are shown only for copyAll. The common list below
    // is shown for either option whenever it is non-empty. A list key is put only when its show
    // flag is "true".
    if (selectCopyOption.equals("copyAll")) 
    {
        if (sourceMetricList.getLength() > 0)
        {
            data.put("showSourceTgtMetList", "true");
            data.put("sourceMetricList", sourceMetricList);
        }
        else 
        {
            data.put("showSourceTgtMetList", "false");
        }

        if (destMetricList.getLength() > 0)
        {
            data.put("showDestTgtMetList", "true");
            data.put("destMetricList", destMetricList);
        }
        else 
        {
            data.put("showDestTgtMetList", "false");
        }
    }
    else 
    {
        data.put("showSourceTgtMetList", "false");
        data.put("showDestTgtMetList", "false");
    }

    if (commonMetricList.getLength() > 0) 
    {
        data.put("showCommonTgtMetList", "true");
        data.put("commonMetricList", commonMetricList);
    }
    else 
    {
        data.put("showCommonTgtMetList", "false");
    }

    if (m_log.isDebugEnabled()) 
        m_log.debug("MetricThresholdsDataObject.getCopyThresholdsConfData(): OUT");

    return  data;
}
	
	/**
	 * This method implements the populating of data for the edit key column
	 * page (i.e. the page where the user can add, edit and delete filters for a
	 * set of key columns) columns.
	 * 
	 * @param context
	 * @param namespaceURI
	 * @param name
	 * 
	 * @return DataObject containing index information like "beginIndex",
	 *         "EndIndex" and the node "okNode" data
	 */
	public static DataObject getEditKeyColumnData(RenderingContext context,
			String namespaceURI, String name) {
		if (m_log.isDebugEnabled())
			m_log
					.debug("MetricThresholdsDataObject.getEditKeyColumnData(): IN");

		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();
		ServletContext servletContext = (ServletContext) bajaContext
				.getService(ServletContext.class, null);

		Page page = BajaRenderingContext.getPage(context);
		DictionaryData data = new DictionaryData();
		DictionaryData cachedParentNodeData = null;
		DictionaryData rowData = null;
		int parentNodeIndex = -1;
		DictionaryData emptyRowData = null;
		GenDataObjectList list = new GenDataObjectList(false);
		int beginIndex = -1;
		int endIndex = -1;

		// put whether user is super user or not.
		boolean isUserSuperUser = LoginUtil.isUserPrivileged(context);
		if (isUserSuperUser == true) {
			data.put("hasSuperUserPriv", "true");
		} else {
			data.put("hasSuperUserPriv", "false");
		}
		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class
				.getName(), request);

		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");
		String metricName = page.getProperty("metricName");
		String metricColumn = page.getProperty("metricColumn");
		// Missing page properties become empty strings so the equals comparisons and message
		// arguments below never see null.
		if (targetName == null)
			targetName = "";
		if (targetType == null)
			targetType = "";
		if (metricName == null)
			metricName = "";
		if (metricColumn == null)
			metricColumn = "";

		// Display error messages from the cache if this is an error page
		boolean useErrorValuesFromCache = false;
		DictionaryData cachedErrorValueData = null;
		// A missing updateSucceeded attribute means this request carried no update result, so the
		// outcome is read from pageErrorCache instead. When the attribute is present, the request
		// values are used and the cache is not read.
		String updateSucceedVal = (String) request
				.getAttribute("updateSucceeded");
		if (updateSucceedVal == null)
			useErrorValuesFromCache = true;
		if (useErrorValuesFromCache == true) {
			if (m_log.isDebugEnabled())
				m_log.debug("using cache to get the error values ...");
			cachedErrorValueData = (DictionaryData) getCachedObject(
					bajaContext, "pageErrorCache");
			if (cachedErrorValueData != null)
				updateSucceedVal = (String) cachedErrorValueData
						.selectValue(null, "updateSucceeded");
		}
		// Only the value "false", after trimming, shows the error messages; any other value, or
		// null, leaves them out.
		if (updateSucceedVal != null && updateSucceedVal.trim().equals("false")) {
			String updateMsgVal = "";
			String updateFailedVal = "";
			if (useErrorValuesFromCache == false) {
				updateMsgVal = (String) request.getAttribute("updateMessage");
				updateFailedVal = (String) request
						.getAttribute("updateFailedMessage");
			} else {
				if (cachedErrorValueData != null) {
					updateMsgVal = (String) cachedErrorValueData.selectValue(
							null, "updateMessage");
					updateFailedVal = (String) cachedErrorValueData
							.selectValue(null, "updateFailedMessage");
				}
			}

			if (updateMsgVal == null)
				updateMsgVal = "";
			if (updateFailedVal == null)
				updateFailedVal = "";
			data.put("exceptionOccurred", "true");
			data.put("updateMessage", updateMsgVal);
			data.put("updateFailedMessage", updateFailedVal);

			// the message has been displayed, reset the error cache
			resetCachedObject(bajaContext, "pageErrorCache");
		}

		MetricColumnMetadata metricMetadata = MetricDetailUtil
				.getMetricColumnMetadata(servletContext, request, targetName,
						targetType, metricName, metricColumn);		
		String keyColumn = metricMetadata.getKeyColumn();
		String keyColumnLabel = keyColumn;
		int numOfKeys = metricMetadata.getNumKeys();
		StringBuffer keyLabelsBuffer = new StringBuffer(); // key column labels
															// separated by ;
		StringBuffer keyExprBuffer = new StringBuffer(); // key column labels
															// joined by " + "
		StringBuffer keyLowerBuffer = new StringBuffer(); // key column labels
															// in lowercase,
															// separated by ;

		for (int i = 1; i <= numOfKeys; i++) {
			MetricColumnMetadata keyColMetadata = metricMetadata
					.getKeyColumnMetadata(i);
			if (keyColMetadata != null) {
				if (i > 1) {
					keyLabelsBuffer.append(";");
					keyExprBuffer.append(" + ");
					keyLowerBuffer.append(";");
				}
				keyLabelsBuffer.append(keyColMetadata.getLabel());
				keyExprBuffer.append(keyColMetadata.getLabel());
				keyLowerBuffer.append(keyColMetadata.getLabel().toLowerCase());
			}
		}

		keyColumnLabel = keyLabelsBuffer.toString();

		// With no key labels, e.g. numOfKeys 0, the raw key column name is shown.
		if (keyColumnLabel == null || keyColumnLabel.trim().length() == 0)
			keyColumnLabel = keyColumn;

		data.put("keyColumnLabel", keyColumnLabel);
		data.put("headerText", MessageFormat.format(rb
				.getString("EDIT_KEY_COLUMN_HEADER_TEXT"), keyColumnLabel,
				targetName));

		// The tip is shown only for composite keys. Its arguments are the " + " expression, the
		// ";" separator and the lowercase label list.
		if (numOfKeys > 1) {
			data.put("showCompKeyTip", "true");
			data.put("compKeyTipMsg", MessageFormat.format(rb
					.getString("MANAGE_METRIC_INDEX_COMP_KEY_MSG"),
					keyExprBuffer.toString(), ";", keyLowerBuffer.toString()));
		} else {
			data.put("showCompKeyTip", "false");
		}

		rb.getString("ALL_OTHERS_LABEL");

		// The cache contains the updated/add values of the key columns
		String cacheName = getEditKeyColumnPageCacheName(page);
		DictionaryData cachedEditKeyColData = (DictionaryData) getCachedObject(
				bajaContext, cacheName);
		if (cachedEditKeyColData != null) {
			GenDataObjectList cachedEditKeyColList = (GenDataObjectList) cachedEditKeyColData
					.selectValue(null, "row");
			if (cachedEditKeyColList == null)
				cachedEditKeyColList = new GenDataObjectList();

			String beginIndexStrVal = (String) cachedEditKeyColData
					.selectValue(null, "beginIndex");
			String endIndexStrVal = (String) cachedEditKeyColData.selectValue(
					null, "endIndex");
			if (m_log.isDebugEnabled()) {
				m_log.debug("beginIndexStrVal: " + beginIndexStrVal);
				m_log.debug("endIndexStrVal: " + endIndexStrVal);
			}

			// The indexes are passed through as the stored strings and are left out when absent.
			if (beginIndexStrVal != null)
				data.put("beginIndex", beginIndexStrVal);
			if (endIndexStrVal != null)
				data.put("endIndex", endIndexStrVal);
			// put an empty row in the cached key column list for the UI to
			// display it as normal row

			if (cachedEditKeyColList.getLength() > 0) {
				if (hasEmptyRow(cachedEditKeyColList) == false) {
					emptyRowData = new DictionaryData();
					// The blank row takes its metric, collection and operator fields from the
					// first cached row.
					DictionaryData firstRowData = (DictionaryData) cachedEditKeyColList
							.getItem(0);
					String mName = (String) firstRowData.selectValue(null, "mn");
					String mCol = (String) firstRowData.selectValue(null, "mc");
					String mType = (String) firstRowData.selectValue(null, "mt");
					String kCol = (String) firstRowData.selectValue(null, "kc");
					String collName = (String) firstRowData.selectValue(null,
							"cn");
					String mGuid = (String) firstRowData.selectValue(null, "mg");
					String tGuid = (String) firstRowData.selectValue(null, "tg");
					String compOp = (String) firstRowData.selectValue(null,
							"co");
					String opIntVal = (String) firstRowData.selectValue(null,
							"ov");
					String numOccurences = (String) firstRowData.selectValue(
							null, "no");
					String numKeys = (String) firstRowData.selectValue(null,
							"nk");

					if (mName == null)
						mName = "";
					if (mCol == null)
						mCol = "";
					// These defaults ("0" for mt, "1" for no, "0" for nk) match those used when
					// the rows come from the thresholds cache.
					if (mType == null)
						mType = "0";
					if (kCol == null)
						kCol = "";
					if (collName == null)
						collName = "";
					if (mGuid == null)
						mGuid = "";
					if (tGuid == null)
						tGuid = "";
					if (compOp == null)
						compOp = "";
					if (opIntVal == null)
						opIntVal = "";
					if (numOccurences == null)
						numOccurences = "1";
					if (numKeys == null)
						numKeys = "0";

					emptyRowData.put("mn", mName);
					emptyRowData.put("mc", mCol);
					emptyRowData.put("mt", mType);
					emptyRowData.put("ml", "");
					emptyRowData.put("metricLabelVal", "");
					emptyRowData.put("kc", kCol);
					emptyRowData.put("kv", "");
					emptyRowData.put("cn", collName);
					// eo is the list length before the blank row is added, so it equals the new
					// row's zero-based index: with 3 cached rows it is "3".
					emptyRowData
							.put("eo", cachedEditKeyColList.getLength() + "");
					emptyRowData.put("mg", mGuid);
					emptyRowData.put("tg", tGuid);
					emptyRowData.put("co", compOp);
					emptyRowData.put("ov", opIntVal);
					emptyRowData.put("wt", "");
					emptyRowData.put("ct", "");
					emptyRowData.put("no", numOccurences);
					emptyRowData.put("fj", "");
					emptyRowData.put("sv", "true");
					emptyRowData.put("ic", "true");
					emptyRowData.put("hc", "true");
					emptyRowData.put("ds", "true");
					emptyRowData.put("dkc", "false");
					emptyRowData.put("dr", "false");
					emptyRowData.put("isTextInput", "true");
					emptyRowData.put("nk", numKeys);

					cachedEditKeyColList.addItem(emptyRowData);
				}
			}

			data.put("node", "okNode");
			data.put("row", cachedEditKeyColList);

			if (m_log.isDebugEnabled())
				m_log.debug("MetricThresholdsDataObject.getEditKeyColumnData(): OUT");

			return data;
		}

		// No key column cache: build the rows from the thresholds page cache.
		cacheName = getEditMetricThresholdsPageCacheName(page);
		DictionaryData cachedThrData = (DictionaryData) getCachedObject(
				bajaContext, cacheName);
		GenDataObjectList cachedList = null;
		if (cachedThrData != null) {
			cachedList = (GenDataObjectList) cachedThrData.selectValue(null,
					"row");
		}
		if (cachedThrData != null && cachedList != null) {

			// collect the key value rows of this metric column; the parent
			// node and the default key value child nodes are left out

			for (int i = 0; i < cachedList.getLength(); i++) {
				DictionaryData cachedRowData = (DictionaryData) cachedList
						.getActualItem(i);
				String mName = (String) cachedRowData.selectValue(null, "mn");
				String mCol = (String) cachedRowData.selectValue(null, "mc");
				String kCol = (String) cachedRowData.selectValue(null, "kc");
				String kVal = (String) cachedRowData.selectValue(null, "kv");
				String isChild = (String) cachedRowData.selectValue(null, "ic");
				String defaultKeyValueChildNode = (String) cachedRowData
						.selectValue(null, "dkc");
				if (mName == null)
					mName = "";
				if (mCol == null)
					mCol = "";
				if (kCol == null)
					kCol = "";
				if (kVal == null)
					kVal = "";
				if (isChild == null)
					isChild = "";
				if (defaultKeyValueChildNode == null)
					defaultKeyValueChildNode = "";
				// The parent node is the row for this metric, column and key column that has a
				// blank key value and ic equal to "false". If several rows match, the last one
				// found wins.
				if (metricName.equals(mName) && metricColumn.equals(mCol)
						&& keyColumn.equals(kCol)
						&& kVal.trim().length() == 0
						&& isChild.equals("false")) {
					// this is the parent node
					if (m_log.isDebugEnabled())
						m_log.debug("parent node key for this metric found, at index: "
								+ i + ", saving it ...");
					cachedParentNodeData = new DictionaryData();
					copyNodeToNode(cachedRowData, cachedParentNodeData);
					parentNodeIndex = i;
				}
				// Key value rows match the same metric, column and key column, have a non-blank
				// key value and are not default key value child nodes.
				if (metricName.equals(mName) && metricColumn.equals(mCol)
						&& keyColumn.equals(kCol)
						&& kVal.trim().length() > 0
						&& !defaultKeyValueChildNode.equals("true")) {
					rowData = new DictionaryData();
					// The new DictionaryData is dropped at once, so rowData is the cached row
					// itself. Setting isTextInput to "false" changes the entry held in the
					// thresholds cache, and that change is kept when the cache is stored again
					// below.
					rowData = cachedRowData;

					rowData.put("isTextInput", "false");
					list.addItem(rowData);

					// beginIndex and endIndex are positions in the thresholds cache list, not in
					// the list built here. They mark the first and last matching rows, e.g.
					// matches at 5, 6 and 9 give 5 and 9.
					if (beginIndex == -1) {
						beginIndex = i;
					}

					endIndex = i;

				}

			}

			// With no key value rows the range starts just after the parent node and endIndex -1
			// marks it as empty. For example, a parent at 4 gives begin 5 and end -1; with no
			// parent, begin is 0.
			if (list.getLength() == 0) {
				if (beginIndex == -1) {
					beginIndex = parentNodeIndex + 1;
				}
				endIndex = -1;
			}

			// Need to add an extra row for the UI to render as an empty row,
			// based on the parent node
			emptyRowData = new DictionaryData();
			// A parent node must have been found in the loop above; when none matched,
			// cachedParentNodeData is still null here.
			String mName = (String) cachedParentNodeData.selectValue(null, "mn");
			String mCol = (String) cachedParentNodeData.selectValue(null, "mc");
			String mType = (String) cachedParentNodeData.selectValue(null, "mt");
			String kCol = (String) cachedParentNodeData.selectValue(null, "kc");
			String collName = (String) cachedParentNodeData.selectValue(null,
					"cn");
			String mGuid = (String) cachedParentNodeData.selectValue(null, "mg");
			String tGuid = (String) cachedParentNodeData.selectValue(null, "tg");
			String compOp = (String) cachedParentNodeData.selectValue(null, "co");
			String opIntVal = (String) cachedParentNodeData.selectValue(null,
					"ov");
			String numOccurences = (String) cachedParentNodeData.selectValue(
					null, "no");
			String numKeys = (String) cachedParentNodeData.selectValue(null,
					"nk");

			if (mName == null)
				mName = "";
			if (mCol == null)
				mCol = "";
			if (mType == null)
				mType = "0";
			if (kCol == null)
				kCol = "";
			if (collName == null)
				collName = "";
			if (mGuid == null)
				mGuid = "";
			if (tGuid == null)
				tGuid = "";
			if (compOp == null)
				compOp = "";
			if (opIntVal == null)
				opIntVal = "";
			if (numOccurences == null)
				numOccurences = "1";
			if (numKeys == null)
				numKeys = "0";

			emptyRowData.put("mn", mName);
			emptyRowData.put("mc", mCol);
			emptyRowData.put("mt", mType);
			emptyRowData.put("ml", "");
			emptyRowData.put("metricLabelVal", "");
			emptyRowData.put("kc", kCol);
			emptyRowData.put("kv", "");
			emptyRowData.put("cn", collName);
			// eo is set to the number of key value rows, which is the blank row's own index once
			// it is appended.
			emptyRowData.put("eo", list.getLength() + "");
			emptyRowData.put("mg", mGuid);
			emptyRowData.put("tg", tGuid);
			emptyRowData.put("co", compOp);
			emptyRowData.put("ov", opIntVal);
			emptyRowData.put("wt", "");
			emptyRowData.put("ct", "");
			emptyRowData.put("no", numOccurences);
			emptyRowData.put("fj", "");
			emptyRowData.put("sv", "true");
			emptyRowData.put("ic", "true");
			emptyRowData.put("hc", "true");
			emptyRowData.put("ds", "true");
			emptyRowData.put("dkc", "false");
			emptyRowData.put("dr", "false");
			emptyRowData.put("isTextInput", "true");
			emptyRowData.put("nk", numKeys);

			list.addItem(emptyRowData);
			if (m_log.isDebugEnabled()) {
				m_log.debug("begin index: " + beginIndex);
				m_log.debug("end index: " + endIndex);
			}
			data.put("beginIndex", beginIndex + "");
			data.put("endIndex", endIndex + "");

			data.put("node", "okNode");
			data.put("row", list);

			// store the thresholds data again with no expiry
			setCachedObject(bajaContext, cacheName, cachedThrData, Long.MAX_VALUE);
			if (m_log.isDebugEnabled())
				m_log.debug("MetricThresholdsDataObject.getEditKeyColumnData(): OUT");

			return data;
		}

		// Neither the key column cache nor the thresholds cache is available.
		handleCachedDataLoss(bajaContext, page, data);
		if (m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsDataObject.getEditKeyColumnData(): OUT");
		return data;
	}
	
	/**
	 * Returns the column label of the first threshold definition matching the page's metric name
	 * and column that has a column, falling back to the metricColumn property. If the thresholds
	 * cache or its definition map is missing, the key column cache is also reset, so callers of
	 * the header methods clear it as a side effect.
	 */
	private static String getMetricLabel (BajaContext bajaContext, Page page) {
		page.getProperty("target");
		page.getProperty("type");
		String metricName = page.getProperty("metricName");
		String metricColumn = page.getProperty("metricColumn");

				
		String metricLabel = null;
		String cacheName = getEditMetricThresholdsPageCacheName(page);
		DictionaryData cachedThrData = (DictionaryData)getCachedObject(bajaContext, cacheName);
		HashMap metThrDefs = null;
		
		if(cachedThrData != null) {
			metThrDefs =  (HashMap)cachedThrData.selectValue(null, METRIC_THR_DEFS_KEY);
		}
		if (cachedThrData != null && metThrDefs != null) {
			MetricThrDefObj mThrDef = null;
			for (Iterator thrDefIterator = metThrDefs.values().iterator(); thrDefIterator.hasNext();) {
				mThrDef = (MetricThrDefObj)thrDefIterator.next();
				if (mThrDef == null)
                    continue;
				String mName = mThrDef.metricName;
				String mCol = mThrDef.metricColumn;
				boolean hasCol = mThrDef.hasColumn;
				
				// metricName is not defaulted here, so the page must supply it whenever the
				// definition map is present.
				if (metricName.equals(mName) && metricColumn.equals(mCol)
						&& (hasCol == true)) {
					metricLabel = mThrDef.metricColumnLabel;					
					break;
					}
				}	
		} else {
			// the thresholds data is gone, so drop the key column cache too
			resetCachedObject(bajaContext, getEditKeyColumnPageCacheName(page));
		}
		
		if (metricLabel == null || metricLabel.equals("")) {
            metricLabel = metricColumn;
        }
		
		return metricLabel;
    }
	
	public static DataObject getEditKeyColumnHeaderData(
			RenderingContext context, String namespaceURI, String name) {

		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();
		Page page = BajaRenderingContext.getPage(context);

		DictionaryData data = new DictionaryData();
		String title = "";
		String metricLabel = null;
		String temp = "";
		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class
				.getName(), request);

		metricLabel = getMetricLabel(bajaContext, page);
		temp = rb.getString("ADD_FILTERS_HEADER") + ": " + metricLabel;
		data.put("header", temp);
		title = MntrUtil.getFormattedPageTitle(request, temp);
		data.put("title", title);
		return data;
	}
	
	public static DataObject getRearrangeKeyColumnsHeaderData(
			RenderingContext context, String namespaceURI, String name) {

		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();
		Page page = BajaRenderingContext.getPage(context);

		DictionaryData data = new DictionaryData();
		String title = "";
		String metricLabel = null;
		String temp = "";
		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class
				.getName(), request);

		metricLabel = getMetricLabel(bajaContext, page);		
		temp = rb.getString("REARRANGE_FILTERS_HEADER") + ": " + metricLabel;
		data.put("header", temp);
		title = MntrUtil.getFormattedPageTitle(request, temp);
		data.put("title", title);
		return data;
	}

	
	public static DataObject getRearrangeKeyColumnsData(
			RenderingContext context, String namespaceURI, String name) {
		if (m_log.isDebugEnabled())
			m_log
					.debug("MetricThresholdsDataObject.getRearrangeKeyColumnsData(): IN");

		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();

		Page page = BajaRenderingContext.getPage(context);
		DictionaryData data = new DictionaryData();
		GenDataObjectList list = new GenDataObjectList(false);
		NLSUtil.getBundle(MntrResourceBundle.class
				.getName(), request);

		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");
		String metricName = page.getProperty("metricName");
		String metricColumn = page.getProperty("metricColumn");
		if (targetName == null)
			targetName = "";
		if (targetType == null)
			targetType = "";
		if (metricName == null)
			metricName = "";
		if (metricColumn == null)
			metricColumn = "";

		// The cancel URL is set before the cache check, so it is present even when the cache has
		// been lost.
		String cancelButtonUrl = getEditKeyColumnDest(bajaContext, page);
		data.put("cancelButtonUrl", cancelButtonUrl);		
		String cacheName = getEditKeyColumnPageCacheName(page);
		DictionaryData cachedEditKeyColData = (DictionaryData) getCachedObject(
				bajaContext, cacheName);
		if (cachedEditKeyColData != null) {
			GenDataObjectList cachedEditKeyColList = (GenDataObjectList) cachedEditKeyColData
					.selectValue(null, "row");
			if (cachedEditKeyColList == null)
				cachedEditKeyColList = new GenDataObjectList();
			for (int i = 0; i < cachedEditKeyColList.getLength(); i++) {
				DictionaryData tData = (DictionaryData) cachedEditKeyColList
						.getActualItem(i);
				String filterName = (String) tData.selectValue(null, "ml");
				String keyValue = (String) tData.selectValue(null, "kv");
				String numKeys = (String) tData.selectValue(null, "nk");
				// A missing or unparseable nk value counts as a single key.
				int numKeysIntVal = 1;
				try {
					numKeysIntVal = Integer.parseInt(numKeys);
				} catch (Exception e) {
					numKeysIntVal = 1;
				}

				// Rows with a blank ml are skipped, which includes the blank row added for display
				// on the edit page.
				if (filterName != null && filterName.trim().length() != 0) {
					DictionaryData fData = new DictionaryData();

					// For composite keys the key value identifies the filter; for a single key the
					// filter name is used as both label and id.
					if (numKeysIntVal > 1) {
						fData.put("available", filterName);
						fData.put("availID", keyValue);
						list.addItem(fData);
					} else {
						fData.put("available", filterName);
						fData.put("availID", filterName);
						list.addItem(fData);
					}
				}
			}

			data.put("rowitem", list);

			return data;
		}

		// the cache has expired or is lost
		handleCachedDataLossForRearrangeFilters(bajaContext, page, data);
		return data;
	}

	/**
	 * Returns the display string of a comparison operator code.
	 */
	public static String getOperatorUIString(int comparisionOperator, HttpServletRequest request) {
		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
				request);
		String uiString = "";
		// Codes 0 to 7 map to operators, with 5 and 7 taken from the resource bundle. Any other
		// code gives an empty string.
		switch (comparisionOperator) {
		case 0:
			uiString = ">";
			break;
		case 1:
			uiString = "=";
			break;
		case 2:
			uiString = "<";
			break;
		case 3:
			uiString = "<=";
			break;
		case 4:
			uiString = ">=";
			break;
		case 5:
			uiString = rb.getString("METRIC_CONTAINS_COMPARISION_OP");
			break;
		case 6:
			uiString = "!=";
			break;
		case 7:
			uiString = rb.getString("METRIC_MATCHES_COMPARISION_OP");
			break;
		default:
			uiString = "";
			break;
		}
		return uiString;

	}

	/**
	 *  Get the cache name used to caching the Edit Metric Thresholds page
	 */
	public static String getEditMetricThresholdsPageCacheName(Page page) {
		page.getName();
		// The name depends only on target and type, so all metrics of one target share a single
		// thresholds cache entry.
		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");
		return getEditMetricThresholdsPageCacheName(targetName, targetType);
	}

	/**
	 *  Get the cache name used to caching the Edit Metric Thresholds page
	 */
	public static String getEditMetricThresholdsPageCacheName(String targetName,
			String targetType) {
		// For example, target "db1" and type "host" give
		// "monitoring/editMetricThresholds|db1|host". A null part appears as the text "null".
		return 	"monitoring/editMetricThresholds|" + 
			targetName + "|" + targetType;		
	}

  /**
   * Both overloads must build the same key, "editThresholdsObjArray|<target>|<type>". A missing
   * property becomes the text "null" in the key.
   */
  public static String getEditThresholdsObjArrayCacheName(Page page)
  {
    String name = "editThresholdsObjArray";
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    return name + "|" + targetName + "|" + targetType;
  }

  public static String getEditThresholdsObjArrayCacheName(String targetName, String targetType)
  {
    String name = "editThresholdsObjArray";
    return name + "|" + targetName + "|" + targetType;
  }

  /**
   * Example: target db1 of type host gives "monitoring/copyMetricThresholds|db1|host".
   */
  protected static String getCopyThresholdsPageCacheName(String targetName, String targetType)
  {
    return "monitoring/copyMetricThresholds|" + targetName + "|" + targetType;
  }

  protected static boolean isResponseStatusMetric(String metricName, String metricColumn)
  {
    if (metricName != null && metricColumn != null)
    {
      if (metricName.equals("Response") && metricColumn.equals("Status"))
      {
        return true;
      }
      return false;
    }
    return false;
  }

  /**
   * The column is ignored; only the metric name decides.
   */
  protected static boolean isUDMMetric(String metricName, String metricColumn)
  {
    return isUDMMetric(metricName);
  }

  protected static boolean isUDMMetric(String metricName)
  {
    if (metricName == null)
    {
      return false;
    }
    if (!metricName.equals("UDM") && !metricName.equals("SQLUDM") && !metricName.equals("SQLUDMSTR")
        && !metricName.equals("SQLUDMNUM"))
    {
      return false;
    }
    return true;
  }

  /**
   * Any null argument yields false, even when the metric name is a UDM name.
   */
  protected static boolean ignoreMetric(String collName, String metricName, String metricColumn)
  {
    if (collName != null && metricName != null && metricColumn != null)
    {
      if (collName.equals("Response") && metricName.equals("Response") && metricColumn.equals("Status"))
      {
        return true;
      }
      if (isUDMMetric(metricName))
      {
        return true;
      }
      return false;
    }
    return false;
  }

  protected static boolean ignoreMetric(String metricName, String metricColumn)
  {
    if (metricName != null && metricColumn != null)
    {
      if (metricName.equals("Response") && metricColumn.equals("Status"))
      {
        return true;
      }
      if (isUDMMetric(metricName))
      {
        return true;
      }
      return false;
    }
    return false;
  }

  /**
   * getSession() creates a session when none exists, so each of these helpers binds the entry to
   * the current request's session.
   */
  protected static Object getCachedObject(BajaContext bajaContext, String cacheName)
  {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bajaContext,
                                                                  "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = bajaContext.getServletRequest().getSession();
    return cacheMgr.getCachedObject(session, cacheName);
  }

  protected static void setCachedObject(BajaContext bajaContext, String cacheName, Object cacheData)
  {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bajaContext,
                                                                  "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = bajaContext.getServletRequest().getSession();
    cacheMgr.setCachedObject(session, cacheName, cacheData);
  }

  protected static void setCachedObject(BajaContext bajaContext, String cacheName, Object cacheData,
                                        long maxInactiveTime)
  {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bajaContext,
                                                                  "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = bajaContext.getServletRequest().getSession();
    cacheMgr.setCachedObject(session, cacheName, cacheData, maxInactiveTime);
  }

  protected static void resetCachedObject(BajaContext bajaContext, String cacheName)
  {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bajaContext,
                                                                  "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = bajaContext.getServletRequest().getSession();
    cacheMgr.resetCachedObject(session, cacheName);
  }

  protected static void resetCachedObject(ServletContext servletContext, HttpSession session, String cacheName)
  {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext,
                                                                  "oracle.sysman.emSDK.svc.cache.CacheManager");
    cacheMgr.resetCachedObject(session, cacheName);
  }

  protected static Object getCachedObject(ServletContext servletContext, HttpSession session, String cacheName)
  {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext,
                                                                  "oracle.sysman.emSDK.svc.cache.CacheManager");
    return cacheMgr.getCachedObject(session, cacheName);
  }

  protected static void setCachedObject(ServletContext servletContext, HttpSession session, String cacheName,
                                        Object cacheData, long maxInactiveTime)
  {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext,
                                                                  "oracle.sysman.emSDK.svc.cache.CacheManager");
    cacheMgr.setCachedObject(session, cacheName, cacheData, maxInactiveTime);
  }

  /* Returns the keyPartNumber-th token of label (1-based), or "" if absent */
  protected static String getCompositeKeyPartValue(String label, int keyPartNumber, String compKeySeperator)
  {
    // A keyPartNumber of 0 or less returns "". Each character of compKeySeperator is a delimiter,
    // and empty tokens are skipped. With ";" the label "a;;b" gives "b" for part 2, and part 3
    // runs out of tokens and returns "".
    if (label != null && label.trim().length() != 0)
    {
      StringTokenizer tokens = new StringTokenizer(label, compKeySeperator);
      String keyPartVal = "";
      try
      {
        for (int i = 0; i < keyPartNumber; i++)
        {
          keyPartVal = (String) tokens.nextElement();
        }
        return keyPartVal;
      }
      catch (Exception e)
      {
        return "";
      }
    }
    return "";
  }

  /* Joins the key values with ';'; returns "" if all of them are empty */
  protected static String getLabelForKeyValue(int numKeys, String keyValue, String[] keyValues)
  {
    // keyValues must have at least five entries. Blank ones are replaced by "" in the caller's
    // array itself.
    if (keyValue == null || keyValue.trim().length() == 0)
    {
      keyValue = "";
    }
    for (int i = 0; i < 5; i++)
    {
      if (keyValues[i] == null || keyValues[i].trim().length() == 0)
      {
        keyValues[i] = "";
      }
    }
    // With one key the single keyValue is returned and keyValues is not joined.
    if (numKeys == 1)
    {
      return keyValue;
    }
    int count = 0;
    String label = keyValues[0];
    // Example: numKeys 3 with "a", "", "c" gives "a;;c". numKeys 0 gives "", since count then
    // equals numKeys.
    for (int i = 0; i < numKeys; i++)
    {
      if (keyValues[i].trim().length() == 0)
      {
        count++;
      }
      if (i != 0)
      {
        label = label + ";" + keyValues[i];
      }
    }
    if (count == numKeys)
    {
      return "";
    }
    return label;
  }

  private static void getRepThrData(BajaContext bajaContext, Page page,
                                    DictionaryData data,
                                    GenDataObjectList list)
  {
    // Without cached baseline data, no baseline map or cache name is needed.
    getRepThrData(bajaContext, page, data, list, false, null, "");
  }
  
  /**
   * Builds the threshold rows for the page's target into list and sets the page flags in data. On
   * a database error, data gets the error node and message instead.
   */
  private static void getRepThrData(BajaContext bajaContext, Page page,
                                    DictionaryData data,
                                    GenDataObjectList list, boolean useCachedBaselineData, HashMap baselineDataMap, String baselineCacheName)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.getRepThrData(): IN");
    }

    /* Database related variables */
    OracleConnection      conn   = null;
    OracleCallableStatement stmt   = null;
    ConnectionService     connSrv = (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

    Exception ex = null;
    String errMsg = "";
    int hasPriv = 0;
    ResultSet result = null;

    HttpServletRequest request = bajaContext.getServletRequest() ;
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request) ;

    DictionaryData parentNode = null;
    DictionaryData childNode = null;
    DictionaryData savedDefaultKeyValueChildNode = null;

    String val = "";
    String savedMetricGuid = "";
    int defaultKeyValueChildNodeIndex = 0;
    
    int singleSelectionIndex = -1;

    /* Number of threshold rows processed */
    int count = 0;

    boolean isBaselineable = false;

    long startTime = 0;
    long endTime = 0;
    int keyColumnCounter = 0;

    String targetGuid = null;
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    HashMap metricThrDefs = new HashMap();

    String cacheName = MetricThresholdsDataObject.getEditMetricThresholdsPageCacheName(page);
    DictionaryData cacheData = (DictionaryData) getCachedObject(bajaContext, cacheName);
    if (cacheData == null)
    {
      cacheData = new DictionaryData();
    }
    
    try
    {
      Set keyOnlyMetrics = Collections.EMPTY_SET;
      // Only oracle_database targets look up key-only metrics. For every other type the set stays
      // empty, so no metric is treated as key-only.
      if ("oracle_database".equals(targetType))
      {
        keyOnlyMetrics = (Set) cacheData.selectValue(null, "keyOnlyMetricsList");
        
        // EMPTY_SET is compared by identity. A failed lookup leaves that marker in the cache, so
        // the next call queries again. A query with no rows stores its own empty HashSet and is
        // not repeated.
        if ((keyOnlyMetrics == null) || (keyOnlyMetrics == Collections.EMPTY_SET))
        {
          Connection cxn = null;
          PreparedStatement smt = null;
          ResultSet rst = null;
          try
          {
            HashSet metricGuids = new HashSet();
            cxn = connSrv.getConnection(request);
            
            String keyOnlyQuery =
              "  SELECT DISTINCT met.metric_guid              FROM mgmt_metrics_ext met,                   mgmt_targets tgt             WHERE met.keyonly_thresholds = 'Y'               AND tgt.target_name= ? and tgt.target_type= ?               AND met.meta_ver = tgt.type_meta_ver              AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')              AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')              AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')              AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')              AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')";
            
            smt = cxn.prepareStatement(keyOnlyQuery);
            smt.clearParameters();
            smt.setString(1, targetName);
            smt.setString(2, targetType);
            rst = smt.executeQuery();
            
            while (rst.next()) 
            {
              metricGuids.add(rst.getString(1));
            }
            keyOnlyMetrics = metricGuids;
          }
          catch (Exception t) 
          { 
            m_log.error(t.getMessage());
          }
          finally
          {
            JDBCUtil.close(rst);
            JDBCUtil.close(cxn, smt);
          }
        }
        if (keyOnlyMetrics == null)
        { 
          keyOnlyMetrics = Collections.EMPTY_SET;
        }
        cacheData.put("keyOnlyMetricsList", keyOnlyMetrics);
      }
        
      startTime = System.currentTimeMillis();
      String query = "begin emd_mntr_baseline.get_metric_threshold_data(?,?,?,?,?,?,?,?); end;";

        conn = (OracleConnection) connSrv.getConnection(request);
        stmt = (OracleCallableStatement)conn.prepareCall (query);
        stmt.clearParameters();

        // Parameters 3 and 4 are passed as null.
        stmt.setString (1, targetName);
        stmt.setString (2, targetType);
        stmt.setString (3, null);
        stmt.setString (4, null);

        // Out parameters: 5 is the target GUID, 6 the privilege flag where 0 means none, 7 the
        // baselineable flag as text, and 8 the cursor of threshold rows.
        stmt.registerOutParameter (5, Types.VARCHAR);
        stmt.registerOutParameter (6, Types.NUMERIC);
        stmt.registerOutParameter (7, Types.VARCHAR);
        stmt.registerOutParameter (8, OracleTypes.CURSOR);

        stmt.execute();

        targetGuid = stmt.getString(5);
        hasPriv = stmt.getInt(6);

        // Each flag goes into both the page data and the session cache entry, so readers of the
        // cache entry see the same values.
        if (hasPriv == 0)
        {
          data.put("hasPriv", "false");
          cacheData.put("hasPriv", "false");
        }
        else
        {
          data.put("hasPriv", "true");
          cacheData.put("hasPriv", "true");
        }

        // Boolean(String) is true only for "true" in any letter case. Null or any other text makes
        // the target non-baselineable.
        isBaselineable = new Boolean(stmt.getString(7)).booleanValue();
        data.put("isNotBaselineable", new Boolean(!isBaselineable).toString());
        
        if (LoginUtil.isUserPrivileged(bajaContext))
        {
          data.put("hasSuperUserPriv", "true");
          cacheData.put("hasSuperUserPriv", "true");
        }
        else
        {
          data.put("hasSuperUserPriv", "false");
          cacheData.put("hasSuperUserPriv", "false");
        }
        
        result = stmt.getCursor(8);

        // The generated bundle is tried first, and the extension bundle only if it is missing. If
        // neither loads, the labels from the database are kept unlocalized.
        String bundleName = TargetMetricUtil.getGenResourceBundleName(request, targetType);
        ResourceBundle bundle = null;
        try
        {
          bundle = NLSUtil.getBundle(bundleName, request);
        }
        catch(MissingResourceException e)
        { 
          if (m_log.isDebugEnabled())
          {
            m_log.debug(e.toString());
          }
        }
        if (bundle == null)
        {
          bundleName = TargetMetricUtil.getExtResourceBundleName(request, targetType);
          try
          {
            bundle = NLSUtil.getBundle(bundleName, request);
          }
          catch(MissingResourceException e)
          { 
            if (m_log.isDebugEnabled())
            {
              m_log.debug(e.toString());
            }
          }
        }
        MetricThrDefObj mThrDef = null;
        while ((result != null) && result.next())
        {
          String metricGuid = result.getString(result.findColumn("metric_guid"));

          mThrDef = (MetricThrDefObj)metricThrDefs.get(metricGuid);

          /* The following fields need to be populated for each metric: metricName, metricColumnLabel, metricType, collName, warningOperator,
           * criticalOperator.
           * If any of the above fields are already populated, we need to use the already available MetricThrDefObj object.
           * Hence all the above fields are populated here only if the MetricThrDefObj is not available and a new MetricThrDefObj is created.
           */
          if (mThrDef == null)
          {
            // Only the first row of a metric reads its definition columns. Later rows with the
            // same metric_guid reuse this object from metricThrDefs.
            mThrDef = new MetricThrDefObj();
            
            String metricName = result.getString(result.findColumn("metric_name"));
            // UDM rows are dropped before their definition is stored, so each of their rows comes
            // through this branch again.
            if (isUDMMetric(metricName))
            {
              continue;
            }
            
            String metricColumn = result.getString(result.findColumn("metric_column"));

            String keyColumn = result.getString(result.findColumn("key_column"));
            String metricColumnLabel = result.getString(result.findColumn("column_label"));
            int metricType = result.getInt(result.findColumn("metric_type"));
            String collName = result.getString(result.findColumn("coll_name"));
            int warningOperator = result.getInt(result.findColumn("warning_operator"));
            int criticalOperator = result.getInt(result.findColumn("critical_operator"));
            int numOccurences = result.getInt(result.findColumn("num_occurences"));
            int numKeys = result.getInt(result.findColumn("num_keys"));
            boolean keyOnly = false;
            
            if (null != keyOnlyMetrics)
            {
              keyOnly = keyOnlyMetrics.contains(metricGuid);
            }

            String metricLabel = "";

            String metricColumnLabelNLSId = result.getString(result.findColumn("column_label_nlsid"));
            String localizedMetricColumnLabel = null;

            if (bundle != null)
            {
              if (metricColumnLabelNLSId != null)
              {
                try
                {
                  localizedMetricColumnLabel = bundle.getString(metricColumnLabelNLSId);
                }
                catch(MissingResourceException e) 
                {
                  if (m_log.isDebugEnabled())
                  {
                    m_log.debug(e.toString());
                  }
                }
              }
              if (localizedMetricColumnLabel != null)
              {
                metricColumnLabel = localizedMetricColumnLabel;
              }
            }

            if (keyColumn == null)
              keyColumn = "";
            String opString=getOperatorUIString(warningOperator, request);
            if (opString == null)
            {
              opString = "";
            }
            boolean hasColumn = false;
            if (keyColumn != null && keyColumn.trim().length() > 0)
              hasColumn = true;

            mThrDef.metricGuid = metricGuid;
            mThrDef.targetGuid = targetGuid;
            mThrDef.metricName = metricName;
            mThrDef.metricColumn = metricColumn;
            mThrDef.metricColumnLabel = metricColumnLabel;
            mThrDef.metricType = metricType;
            mThrDef.keyColumn = keyColumn;
            mThrDef.hasColumn = hasColumn;
            mThrDef.collName = collName;
            mThrDef.warningOperator = warningOperator;
            mThrDef.criticalOperator = criticalOperator;
            mThrDef.opString = opString;
            mThrDef.numOccurences = numOccurences;
            mThrDef.numKeys = numKeys;
            mThrDef.keyOnly = keyOnly;

            metricThrDefs.put(metricGuid, mThrDef);
          }

          String metricName = mThrDef.metricName;
          String metricColumn = mThrDef.metricColumn;
          String keyColumn = mThrDef.keyColumn;
          
          if (isUDMMetric(metricName, metricColumn))
          {
            if (m_log.isDebugEnabled())
            {
              m_log.debug("udm metric found, so continuing ...");
            }
            continue;
          }
          
          // Response/Status rows are cached separately. They do not count toward count, the list
          // or the single-selection index.
          if (isResponseStatusMetric(metricName, metricColumn))
          {
            if (m_log.isDebugEnabled())
            {
              m_log.debug("response status metric found, so caching this metric and continuing ...");
            }
            cacheResponseStatusMetric(bajaContext, null, null, targetName, targetType, targetGuid, result);
            continue;
          }

          String keyValue = result.getString(result.findColumn("key_value"));
          if (keyValue == null)
          {
            keyValue = "";
          }

          // After this increment count is 1-based. singleSelectionIndex below stores count - 1,
          // the zero-based position of the first counted row whose metric has a key column.
          count++;

          // Rows are grouped by metric only by comparing with the previous row's GUID, so the
          // cursor must return all rows of one metric together. A metric whose rows are split gets
          // a second parent node.
          if (!metricGuid.equals(savedMetricGuid))
          {
            savedMetricGuid = metricGuid;

            boolean hasColumn = false;
            if (keyColumn != null && keyColumn.trim().length() > 0)
            {
              hasColumn = true;
              keyColumnCounter++;
              if (singleSelectionIndex == -1)
              {
                singleSelectionIndex = count - 1;
              }
            }

            /* Both default added flag is passed false here as well as defaultkeyvalue added flag is passed false here. So it is assumed that
               no default key value suffix would have been added for the row */
            if (keyValue != null && keyValue.trim().length() > 0)
            {
              if (hasColumn == true)
              {
                parentNode = new DictionaryData();

                // A metric's first row with a key value produces two entries: a parent node, then
                // a child node for that key. If the metric has no key column, such a row adds
                // nothing.
                addRowData(0, false, 0, bajaContext, result, list, parentNode, childNode, savedDefaultKeyValueChildNode, useCachedBaselineData, baselineDataMap, false, true, mThrDef);

                childNode = new DictionaryData();
                addRowData(1, true, 0, bajaContext, result, list, parentNode, childNode, savedDefaultKeyValueChildNode, useCachedBaselineData, baselineDataMap, false, false, mThrDef);
              }
            } 
            else 
            {
              // A first row with a blank key value becomes only the parent node.
              parentNode = new DictionaryData();

              addRowData(0, true, 0, bajaContext, result, list, parentNode, childNode, savedDefaultKeyValueChildNode, useCachedBaselineData, baselineDataMap, false, true, mThrDef);
            }
          }
          else
          {
            if (parentNode == null)
            {
              parentNode = new DictionaryData();
            }

            // When the parent already has a default key-value child, that child is taken out of
            // the list here and appended again after the current row. This keeps it the last entry
            // under its parent.
            val = (String)parentNode.selectValue(null, "defaultKeyValueAdded");

            if (val != null && val.equals("true"))
            {
              savedDefaultKeyValueChildNode = (DictionaryData) list.getActualItem(defaultKeyValueChildNodeIndex);
              
              list.removeActualItem(defaultKeyValueChildNodeIndex);
            }
            
            boolean modifySavedDefaultKeyValueChildNode = false;

            // A blank key value on a later row is the metric-level row itself. It is added to the
            // parent and marks the saved default child for update when that child is re-added
            // below.
            if (keyValue.trim().length() == 0)
            {
              if (m_log.isDebugEnabled())
              {
                m_log.debug("real parent node found at index: " + list.getLength());
              }

              modifySavedDefaultKeyValueChildNode = true;

              addRowData(0, false, 1, bajaContext, result, list, parentNode, childNode, savedDefaultKeyValueChildNode, useCachedBaselineData, baselineDataMap, false, true, mThrDef);
            }
            else
            {
              childNode = new DictionaryData();
              addRowData(1, true, 0, bajaContext, result, list, parentNode, childNode, savedDefaultKeyValueChildNode, useCachedBaselineData, baselineDataMap, false, true, mThrDef);
              
            }
            
            if (m_log.isDebugEnabled())
            {
              m_log.debug("setting showValKey for parent node to false");
            }

            // Once a metric has more than one row, its parent node gets "sv" set to "false".
            parentNode.put("sv", "false");

            if (savedDefaultKeyValueChildNode != null)
            {
              addRowData(2, true, 2, bajaContext, result, list, parentNode, childNode, savedDefaultKeyValueChildNode, useCachedBaselineData, baselineDataMap, modifySavedDefaultKeyValueChildNode, false, mThrDef);
              
              // The index is kept so the next row of the same metric can remove this default child
              // before adding its own row.
              defaultKeyValueChildNodeIndex = list.getLength() - 1;

              savedDefaultKeyValueChildNode = null;
            }
            else
            {
              val = (String)parentNode.selectValue(null, "dr");

              if (val == null)
              {
                val = "false";
              }

              // A parent whose "dr" value is "true" gets no default key-value child. A missing
              // value counts as "false".
              if (val.equals("true"))
              {
                if (m_log.isDebugEnabled())
                {
                  m_log.debug("parent node is a dummy parent node and so not creating a default key value child node ...");
                }
              }
              else
              {
                // Key-only metrics never get a default key-value child node.
                if (mThrDef.keyOnly == false)
                {
                  if (m_log.isDebugEnabled())
                  {
                    m_log.debug("parent node is not a dummy parent node and so creating a default key value child node ...");
                  }
                  addRowData(2, true, 0, bajaContext, result, list, parentNode, childNode, savedDefaultKeyValueChildNode, useCachedBaselineData, baselineDataMap, false, false, mThrDef);
                  
                  defaultKeyValueChildNodeIndex = list.getLength() - 1;
                }
              }
            }
          }
        } /* end of while (result != null) */

    }
    catch (Exception e)
    {
      ex = e;
      m_log.error("Error retrieving thresholds: " + e.getMessage() , e);

      data.put("node", "errNode");
      errMsg = rb.getString("EDIT_METRIC_THRESHOLDS_DB_ERR") + e.getMessage();
      data.put("errMsg", errMsg);
    }
    finally
    {
      JDBCUtil.close(result);

      // The cursor is read to the end inside the try block, because closing the statement here
      // also closes its result sets.
      JDBCUtil.close(conn, stmt);

    }


    // After an error the page data carries only the error node and message. Neither the row list
    // nor the session cache entry is updated, and the baseline cache entry is kept.
    if (ex != null)
    {
      return;
    }
    
    

    if (m_log.isDebugEnabled())
    {
      m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));
    }

    if (keyColumnCounter > 0)
    {
      data.put("showSingleSelection", "true");
    }
    else
    {
      data.put("showSingleSelection", "false");
    }

    data.put("node", "okNode");

    data.put("row", list);

    cacheData.put("row", list);
    cacheData.put(METRIC_THR_DEFS_KEY, metricThrDefs);
    MetricThresholdsDataObject.setCachedObject(bajaContext, cacheName, cacheData, Long.MAX_VALUE);

    if (singleSelectionIndex != -1)
    {
      data.put("singleSelectionIndex", singleSelectionIndex + "");
    }
    
    // Cached baseline data is dropped after one successful build, so it is used for that build
    // only.
    if (useCachedBaselineData)
    {
      resetCachedObject(bajaContext, baselineCacheName);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.getRepThrData(): OUT");
    }
  }

  /**
   * Fills the threshold properties of a parent, child or default key value ("All others")
   * child node from the current result set row and, depending on node and operation type,
   * adds the node to the list.
   *
   * @param nodeType 0 for a parent node, 1 for a child node, 2 for a default key value child node
   * @param realNode false for a dummy parent node
   * @param opType operation to perform for the node
   * @param bajaContext
   * @param result
   * @param list
   * @param parentNode
   * @param childNode
   * @param savedDefaultKeyValueChildNode
   * @param useCachedBaselineData
   * @param baselineDataMap
   * @param modifySavedDefaultKeyValueChildNode
   * @param printValues
   * @param mThrDef
   * @throws Exception
   */
  private static void addRowData(int nodeType, boolean realNode, int opType, BajaContext bajaContext, ResultSet result,
                                GenDataObjectList list, DictionaryData parentNode,
                                DictionaryData childNode, DictionaryData savedDefaultKeyValueChildNode,
                                boolean useCachedBaselineData, HashMap baselineDataMap,
                                boolean modifySavedDefaultKeyValueChildNode, boolean printValues,
                                MetricThrDefObj mThrDef) throws Exception {

    HttpServletRequest request = bajaContext.getServletRequest();
    // The bundle is used only for the "All others" label, in the request's locale.
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    String val = "";

    // unpack 
    String targetGuid = mThrDef.targetGuid;
    String metricName = mThrDef.metricName;
    String metricColumn = mThrDef.metricColumn;
    String metricColumnLabel = mThrDef.metricColumnLabel;
    int metricType = mThrDef.metricType;
    String keyColumn = mThrDef.keyColumn;
    boolean hasColumn = mThrDef.hasColumn;
    String collName = mThrDef.collName;
    int warningOperator = mThrDef.warningOperator;
    int criticalOperator = mThrDef.criticalOperator;
    String metricGuid = mThrDef.metricGuid;
    int numKeys = mThrDef.numKeys;
    int numOccurences = mThrDef.numOccurences;
    boolean keyOnly = mThrDef.keyOnly;
    String opString = mThrDef.opString;


    // Each findColumn call throws if the column is missing, so every result set passed in must
    // carry all of these columns and be positioned on a row.
    String keyValue = result.getString(result.findColumn("key_value"));
    int evalOrder = result.getInt(result.findColumn("eval_order"));
    String warningThreshold = result.getString(result.findColumn("warning_threshold"));
    String criticalThreshold = result.getString(result.findColumn("critical_threshold"));

    String fixitJob = result.getString(result.findColumn("fixit_job"));

    String[] keyValues = new String[5];

    // Exactly five key part columns are read, "key_part1_value" to "key_part5_value"; a null part
    // becomes "" so label building never sees null.
    for(int i = 0; i < 5; i++) {
      keyValues[i] = result.getString(result.findColumn("key_part" + (i + 1) + "_value"));
      if(keyValues[i] == null)
        keyValues[i] = "";
    }

    // Set on the parent node on every call, including calls that only add a child.
    parentNode.put("keyOnly", keyOnly + "");

    String metricLabel = "";

    // A blank collection name falls back to the metric name.
    if(collName == null || collName.trim().length() == 0)
      collName = metricName;

    if(keyValue == null)
      keyValue = "";

    if(warningThreshold == null)
      warningThreshold = "";
    else
      warningThreshold = warningThreshold.trim();

    if(criticalThreshold == null)
      criticalThreshold = "";
    else
      criticalThreshold = criticalThreshold.trim();

    if(fixitJob == null)
      fixitJob = "";
    else
      fixitJob = fixitJob.trim();

    // The stored marker "NotDefined" is shown as an empty threshold, the same as a null.
    if(warningThreshold.equals("NotDefined"))
      warningThreshold = "";

    if(criticalThreshold.equals("NotDefined"))
      criticalThreshold = "";

    // A combination of nodeType, realNode and opType that matches none of the branches below
    // changes only "keyOnly" on the parent node and adds nothing to the list.
    if((nodeType == 0) && (!realNode) && (opType == 0)) { // add a dummy parent node
      metricLabel = metricColumnLabel;
      parentNode.put("ml", metricLabel);
      parentNode.put("mn", metricName);
      parentNode.put("mc", metricColumn);
      parentNode.put("mt", metricType + "");
      parentNode.put("kc", keyColumn);
      parentNode.put("kv", "");
      parentNode.put("cn", collName);
      parentNode.put("eo", "");
      parentNode.put("mg", metricGuid);
      parentNode.put("tg", targetGuid);

      parentNode.put("co", opString);
      parentNode.put("ov", warningOperator + "");
      parentNode.put("nk", numKeys + "");
      parentNode.put("wt", "");
      parentNode.put("ct", "");

      // A dummy parent always reports one occurrence and empty thresholds and eval order whatever
      // the current row holds, and "dr" marks it as dummy.
      parentNode.put("no", "1");
      parentNode.put("fj", "");
      parentNode.put("sv", "false");
      parentNode.put("ic", "false");
      parentNode.put("hc", "true");
      parentNode.put("ds", "false");
      parentNode.put("dkc", "false");
      parentNode.put("dr", "true");

      if(m_log.isDebugEnabled())
        m_log.debug("Adding dummy parent node first ... ");          
      // The dummy parent is added and the method returns, so no other node is built from this
      // call.
      list.addItem(parentNode);
      return;
    } else if((nodeType == 0) && (realNode) && (opType == 0)) { // add the first parent node for the selected row
      metricLabel = metricColumnLabel;

      String key = "";
      DictionaryData valueData = null;

      if(useCachedBaselineData) {
        // The parent key has an empty key value, the same key the "All others" child uses, so both
        // rows show the same cached thresholds.
        key = metricGuid + ":" + "";
        if(m_log.isDebugEnabled())
          m_log.debug("key: " + key);
        valueData = (DictionaryData) baselineDataMap.get(key);
        if(valueData != null) {
          if(m_log.isDebugEnabled())
            m_log.debug("USING CACHED BASELINE DATA FOR THE THRESHOLD VALUES FOR PARENT NODES ...");        
          // Cached baseline values take precedence over the row's thresholds; a null cached value
          // becomes empty.
          warningThreshold = (String) valueData.selectValue(null, "wt");
          criticalThreshold = (String) valueData.selectValue(null, "ct");

          if(warningThreshold == null)
            warningThreshold = "";

          if(criticalThreshold == null)
            criticalThreshold = "";
        }
      }

      parentNode.put("ml", metricLabel);
      parentNode.put("mn", metricName);
      parentNode.put("mc", metricColumn);
      parentNode.put("mt", metricType + "");
      parentNode.put("kc", keyColumn);
      parentNode.put("kv", "");
      parentNode.put("cn", collName);
      parentNode.put("eo", evalOrder + "");
      parentNode.put("mg", metricGuid);
      parentNode.put("tg", targetGuid);

      parentNode.put("co", opString);
      parentNode.put("ov", warningOperator + "");
      parentNode.put("wt", warningThreshold);
      parentNode.put("ct", criticalThreshold);

      parentNode.put("no", numOccurences + "");
      parentNode.put("fj", fixitJob);
      parentNode.put("sv", "true");
      parentNode.put("ic", "false");
      if(hasColumn) {
        parentNode.put("hc", "true");
        parentNode.put("ds", "false");
      } else {
        parentNode.put("hc", "false");
        parentNode.put("ds", "true");
      }
      parentNode.put("dkc", "false");
      parentNode.put("dr", "false");
      parentNode.put("nk", numKeys + "");

      if(m_log.isDebugEnabled())
        m_log.debug("adding real parent node at index: " + list.getLength() + " ... ");        
      list.addItem(parentNode);
      return;
    } else if((nodeType == 0) && (!realNode) && (opType == 1)) { // update the parent node's properties without adding it
      metricLabel = metricColumnLabel;

      String key = "";
      DictionaryData valueData = null;

      if(useCachedBaselineData) {
        key = metricGuid + ":" + "";
        if(m_log.isDebugEnabled())
          m_log.debug("key: " + key);
        valueData = (DictionaryData) baselineDataMap.get(key);
        if(valueData != null) {
          if(m_log.isDebugEnabled())
            m_log.debug("USING CACHED BASELINE DATA FOR THE THRESHOLD VALUES FOR PARENT NODES ...");        
          warningThreshold = (String) valueData.selectValue(null, "wt");
          criticalThreshold = (String) valueData.selectValue(null, "ct");

          if(warningThreshold == null)
            warningThreshold = "";

          if(criticalThreshold == null)
            criticalThreshold = "";
        }
      }

      parentNode.put("ml", metricLabel);
      parentNode.put("mn", metricName);
      parentNode.put("mc", metricColumn);
      parentNode.put("mt", metricType + "");
      parentNode.put("kc", keyColumn);
      parentNode.put("kv", "");
      parentNode.put("cn", collName);
      parentNode.put("eo", evalOrder + "");
      parentNode.put("mg", metricGuid);
      parentNode.put("tg", targetGuid);

      parentNode.put("co", opString);
      parentNode.put("ov", warningOperator + "");
      parentNode.put("wt", warningThreshold);
      parentNode.put("ct", criticalThreshold);

      parentNode.put("no", numOccurences + "");
      parentNode.put("fj", fixitJob);
      // "sv" is "false" here, while the real parent added in the branch above has "true".
      parentNode.put("sv", "false");
      parentNode.put("ic", "false");

      // "dkc" is reset to "false" only when no default key value child has been added for this
      // parent, so the flag set alongside that child survives the update.
      val = (String) parentNode.selectValue(null, "defaultKeyValueAdded");
        
      if(val == null) {
        parentNode.put("dkc", "false");
      }
        
      parentNode.put("dr", "false");
      parentNode.put("nk", numKeys + "");

      return;
    } else if((nodeType == 1) && (realNode) && (opType == 0)) { // add a real child node
      String key = "";
      DictionaryData valueData = null;
      if(useCachedBaselineData) {
        // Real children look up cached thresholds under their own key value, e.g. metric guid "G"
        // and key value "disk1" give "G:disk1".
        key = metricGuid + ":" + keyValue;
        if(m_log.isDebugEnabled())
          m_log.debug("key: " + key);
        valueData = (DictionaryData) baselineDataMap.get(key);
        if(valueData != null) {
          if(m_log.isDebugEnabled())
            m_log.debug("USING CACHED BASELINE DATA FOR THE THRESHOLD VALUES OF CHILD NODE ...");
          warningThreshold = (String) valueData.selectValue(null, "wt");
          criticalThreshold = (String) valueData.selectValue(null, "ct");

          if(warningThreshold == null)
            warningThreshold = "";

          if(criticalThreshold == null)
            criticalThreshold = "";
        }
      }

      // The child label is built from the key count, the combined key value and the five key
      // parts.
      childNode.put("ml", getLabelForKeyValue(numKeys, keyValue, keyValues));
      childNode.put("mn", metricName);
      childNode.put("mc", metricColumn);
      childNode.put("mt", metricType + "");
      childNode.put("kc", keyColumn);
      childNode.put("kv", keyValue);
      childNode.put("cn", collName);
      childNode.put("eo", evalOrder + "");
      childNode.put("mg", metricGuid);
      childNode.put("tg", targetGuid);
      childNode.put("co", opString);

      childNode.put("ov", warningOperator + "");
      childNode.put("wt", warningThreshold);
      childNode.put("ct", criticalThreshold);

      childNode.put("no", numOccurences + "");
      childNode.put("fj", fixitJob);
      childNode.put("sv", "true");
      childNode.put("ic", "true");
      childNode.put("hc", "false");
      childNode.put("ds", "true");

      childNode.put("dkc", "false");
      childNode.put("dr", "false");
      childNode.put("nk", numKeys + "");

      if(m_log.isDebugEnabled())
        m_log.debug("adding real child node to parent node at index: " + list.getLength() + " ... " + "parentNode==null: " + (parentNode == null ? "true" : "false"));

      list.addItem(childNode);
      return;
    } else if((nodeType == 2) && (realNode) && (opType == 0)) { // add default key value child node
      // "dr" is "true" on a dummy parent and on a parent that already got its default key value
      // child (set below), so this check allows at most one "All others" row per parent node.
      val = (String) parentNode.selectValue(null, "dr");
      if(val == null)
        val = "false";
      if(val.equals("true")) {
        // the parent node is a dummy parent node, so no default key value child node is created
        if(m_log.isDebugEnabled())
          m_log.debug("parent node is a dummy parent node and so not creating a default key value child node ...");
      } else {
        // The "All others" row takes its operator, eval order, thresholds, occurrences, fixit job
        // and key count from the parent node, not from the current row, so the parent must already
        // be filled.
        String opStr = (String) parentNode.selectValue(null, "co");
        String opIntValKey = (String) parentNode.selectValue(null, "ov");

        String cnValue = (String) parentNode.selectValue(null, "cn");
        String eoValue = (String) parentNode.selectValue(null, "eo");
        String warnThr = (String) parentNode.selectValue(null, "wt");
        String critThr = (String) parentNode.selectValue(null, "ct");
        String numOcc = (String) parentNode.selectValue(null, "no");

        String fixitJb = (String) parentNode.selectValue(null, "fj");
        String numKeysVal = (String) parentNode.selectValue(null, "nk");

        if(opStr == null)
          opStr = "";
        if(opIntValKey == null)
          opIntValKey = "";

        // cnValue and the other defaults below only matter when the parent node lacks the
        // property, for example one that has not been filled yet.
        if(cnValue == null)
          cnValue = metricName;

        // A dummy parent stores an empty eval order, so an empty or missing value becomes "0"
        // here.
        if(eoValue == null || eoValue.trim().length() == 0)
          eoValue = "0";

        if(warnThr == null)
          warnThr = "";
        if(critThr == null)
          critThr = "";
        if(numOcc == null)
          numOcc = "1";

        if(fixitJb == null)
          fixitJb = "";

        if(numKeysVal == null)
          numKeysVal = "0";

        // A fresh node is made for each "All others" row; the reassignment does not change the
        // caller's childNode reference.
        childNode = new DictionaryData(); // create new child node for this "ALL OTHERS" key value row
        metricLabel = rb.getString("ALL_OTHERS_LABEL");

        String key = "";
        DictionaryData valueData = null;
        if(useCachedBaselineData) {
          key = metricGuid + ":" + "";
          if(m_log.isDebugEnabled())
            m_log.debug("key: " + key);
          valueData = (DictionaryData) baselineDataMap.get(key);
          if(valueData != null) {
            if(m_log.isDebugEnabled())
              m_log.debug("USING CACHED BASELINE DATA FOR THE THRESHOLD VALUES FOR CHILD NODE " + "\"" + "ALL OTHERS" + "\"" + " ...");

            // Cached baseline thresholds, when present, replace the ones copied from the parent; a
            // missing cached value becomes empty rather than keeping the parent's value.
            warnThr = (String) valueData.selectValue(null, "wt");
            critThr = (String) valueData.selectValue(null, "ct");

            if(warnThr == null)
              warnThr = "";

            if(critThr == null)
              critThr = "";
          }
        }

        childNode.put("ml", metricLabel);
        childNode.put("mn", metricName);
        childNode.put("mc", metricColumn);
        childNode.put("mt", metricType + "");
        childNode.put("kc", keyColumn);
        // The "All others" row has an empty key value, which sets it apart from real children.
        childNode.put("kv", "");
        childNode.put("cn", collName);
        childNode.put("eo", eoValue);
        childNode.put("mg", metricGuid);
        childNode.put("tg", targetGuid);
        childNode.put("co", opStr);

        childNode.put("ov", opIntValKey);
        childNode.put("wt", warnThr);
        childNode.put("ct", critThr);

        childNode.put("no", numOcc);
        childNode.put("fj", fixitJb);
        childNode.put("sv", "true");
        childNode.put("ic", "true");
        childNode.put("hc", "false");
        childNode.put("ds", "true");
        // "dkc" is "true" only on default key value child nodes.
        childNode.put("dkc", "true");
        childNode.put("dr", "false");
        childNode.put("nk", numKeysVal);

        if(m_log.isDebugEnabled())
          m_log.debug("adding default key value child node to parent node at index: " + list.getLength() + " ... ");
        list.addItem(childNode);
        // Marking the parent this way blocks a second default key value child for it, and
        // "defaultKeyValueAdded" stops a later update of this parent from clearing its "dkc" flag.
        parentNode.put("dr", "true");
        parentNode.put("defaultKeyValueAdded", "true");
      }
      return;
    } else if((nodeType == 2) && (realNode) && (opType == 2)) { // add the saved default key value child node

      // add saved default key value node to the list, updating its information first if requested
      if(modifySavedDefaultKeyValueChildNode) {
        if(m_log.isDebugEnabled())
          m_log.debug("need to modify saved default key value child node ...");        
        String opStr = (String) parentNode.selectValue(null, "co");
        String opIntValKey = (String) parentNode.selectValue(null, "ov");

        String cnValue = (String) parentNode.selectValue(null, "cn");
        String eoValue = (String) parentNode.selectValue(null, "eo");
        String warnThr = (String) parentNode.selectValue(null, "wt");
        String critThr = (String) parentNode.selectValue(null, "ct");
        String numOcc = (String) parentNode.selectValue(null, "no");

        String fixitJb = (String) parentNode.selectValue(null, "fj");
        String numKeysVal = (String) parentNode.selectValue(null, "nk");

        // The same defaults apply here as when the "All others" node is first created, so a
        // refreshed node matches a new one.
        if(opStr == null)
          opStr = "";
        if(opIntValKey == null)
          opIntValKey = "";

        if(cnValue == null)
          cnValue = metricName;

        if(eoValue == null || eoValue.trim().length() == 0)
          eoValue = "0";

        if(warnThr == null)
          warnThr = "";
        if(critThr == null)
          critThr = "";
        if(numOcc == null)
          numOcc = "1";

        if(fixitJb == null)
          fixitJb = "";

        if(numKeysVal == null)
          numKeysVal = "0";

        metricLabel = rb.getString("ALL_OTHERS_LABEL");

        String key = "";
        DictionaryData valueData = null;

        if(useCachedBaselineData) {
          key = metricGuid + ":" + "";
          if(m_log.isDebugEnabled())
            m_log.debug("key: " + key);
          valueData = (DictionaryData) baselineDataMap.get(key);
          if(valueData != null) {
            if(m_log.isDebugEnabled())
              m_log.debug("USING CACHED BASELINE DATA FOR THE THRESHOLD VALUES FOR CHILD NODE " + "\"" + "ALL OTHERS" + "\"" + " ...");

            warnThr = (String) valueData.selectValue(null, "wt");
            critThr = (String) valueData.selectValue(null, "ct");

            if(warnThr == null)
              warnThr = "";

            if(critThr == null)
              critThr = "";
          }
        }

        savedDefaultKeyValueChildNode.put("ml", metricLabel);
        savedDefaultKeyValueChildNode.put("mn", metricName);
        savedDefaultKeyValueChildNode.put("mc", metricColumn);
        savedDefaultKeyValueChildNode.put("mt", metricType + "");
        savedDefaultKeyValueChildNode.put("kc", keyColumn);
        savedDefaultKeyValueChildNode.put("kv", "");
        savedDefaultKeyValueChildNode.put("cn", collName);
        savedDefaultKeyValueChildNode.put("eo", eoValue);
        savedDefaultKeyValueChildNode.put("mg", metricGuid);
        savedDefaultKeyValueChildNode.put("tg", targetGuid);
        savedDefaultKeyValueChildNode.put("co", opStr);

        savedDefaultKeyValueChildNode.put("ov", opIntValKey);
        savedDefaultKeyValueChildNode.put("wt", warnThr);
        savedDefaultKeyValueChildNode.put("ct", critThr);

        savedDefaultKeyValueChildNode.put("no", numOcc);
        savedDefaultKeyValueChildNode.put("fj", fixitJb);
        savedDefaultKeyValueChildNode.put("sv", "true");
        savedDefaultKeyValueChildNode.put("ic", "true");
        savedDefaultKeyValueChildNode.put("hc", "false");
        savedDefaultKeyValueChildNode.put("ds", "true");
        savedDefaultKeyValueChildNode.put("dkc", "true");
        savedDefaultKeyValueChildNode.put("dr", "false");
        savedDefaultKeyValueChildNode.put("nk", numKeysVal);

      } else {
        if(m_log.isDebugEnabled())
          m_log.debug("no need to modify saved default key value child node ...");
      }
      if(m_log.isDebugEnabled())
        m_log.debug("adding saved default key value child node to parent node at index: " + list.getLength() + " ... " + "parentNode==null: " + (parentNode == null ? "true" : "false"));
      list.addItem(savedDefaultKeyValueChildNode);
      return;
    }
  }

    /**
     * Builds one threshold row from the current ResultSet row and caches it under
     * "ResponseStatusData". A null result caches nothing.
     */
    private static void cacheResponseStatusMetric(BajaContext bajaContext, ServletContext context, HttpSession session, String targetName, String targetType, String targetGuid, ResultSet result) throws SQLException
    {
        if(m_log.isDebugEnabled())
            m_log.debug("MetricThresholdsDataObject.cacheResponseStatusMetric(): IN");
        if(result == null)
        {
            if(m_log.isDebugEnabled())
                m_log.debug("result == null, not caching response status metric");
            return;
        }

        // Slots 0..16 hold the fixed fields and slots 17..21 hold the key parts, so the length
        // must stay 22 while METRIC_THR_DATA_OBJ_KEY_PART_IDX ends at 21.
        Object[] metricData = new Object[22];
        String metricName = result.getString(result.findColumn("metric_name"));
        String metricColumn = result.getString(result.findColumn("metric_column"));
        int metricType = result.getInt(result.findColumn("metric_type"));
        String keyColumn = result.getString(result.findColumn("key_column"));
        String collName = result.getString(result.findColumn("coll_name"));
        String keyValue = result.getString(result.findColumn("key_value"));
        int evalOrder = result.getInt(result.findColumn("eval_order"));
        String warningThreshold = result.getString(result.findColumn("warning_threshold"));
        String criticalThreshold = result.getString(result.findColumn("critical_threshold"));
        int warningOperator = result.getInt(result.findColumn("warning_operator"));
        int criticalOperator = result.getInt(result.findColumn("critical_operator"));
        int numOccurences = result.getInt(result.findColumn("num_occurences"));
        String fixitJob = result.getString(result.findColumn("fixit_job"));
        String metricGuid = result.getString(result.findColumn("metric_guid"));
        int numKeys = result.getInt(result.findColumn("num_keys"));
        String keyValues[] = new String[5];
        // Exactly five key part columns are read, and a null value becomes "".
        for(int i = 0; i < 5; i++)
        {
            keyValues[i] = result.getString(result.findColumn("key_part" + (i + 1) + "_value"));
            if(keyValues[i] == null)
                keyValues[i] = "";
        }

        if(metricName == null)
            metricName = "";
        if(metricColumn == null)
            metricColumn = "";
        if(keyColumn == null)
            keyColumn = "";
        // A blank collection name falls back to the metric name.
        if(collName == null || collName.trim().length() == 0)
            collName = metricName;
        if(keyValue == null)
            keyValue = "";
        if(warningThreshold == null)
            warningThreshold = "";
        else
            warningThreshold = warningThreshold.trim();
        if(criticalThreshold == null)
            criticalThreshold = "";
        else
            criticalThreshold = criticalThreshold.trim();
        if(fixitJob == null)
            fixitJob = "";
        else
            fixitJob = fixitJob.trim();
        if(metricGuid == null)
            metricGuid = "";
        if(targetGuid == null)
            targetGuid = "";
        // The "NotDefined" marker is compared after trimming, so a padded marker also becomes an
        // empty threshold.
        if(warningThreshold.equals("NotDefined"))
            warningThreshold = "";
        if(criticalThreshold.equals("NotDefined"))
            criticalThreshold = "";
        int hasColumnIntVal = 0;
        if(keyColumn != null && keyColumn.trim().length() > 0)
            hasColumnIntVal = 1;
        int evalOrderIntVal = 0;
        metricData[0] = metricName;
        metricData[1] = metricColumn;
        metricData[2] = new Integer(metricType);
        metricData[3] = keyColumn;
        metricData[4] = collName;
        metricData[5] = keyValue;
        metricData[6] = new Integer(evalOrder);
        metricData[7] = new Integer(numOccurences);
        metricData[8] = fixitJob;
        metricData[9] = warningThreshold;
        metricData[10] = criticalThreshold;
        metricData[11] = new Integer(warningOperator);
        metricData[12] = new Integer(criticalOperator);
        metricData[13] = new Integer(hasColumnIntVal);
        // A null GUID was turned into "" above, so the RAW is built from an empty byte array,
        // never from null.
        metricData[14] = new RAW(StringUtil.asciiStringToByteArray(metricGuid));
        metricData[15] = new RAW(StringUtil.asciiStringToByteArray(targetGuid));
        metricData[16] = new Integer(numKeys);
        for(int i = 0; i < 5; i++)
            metricData[METRIC_THR_DATA_OBJ_KEY_PART_IDX[i]] = keyValues[i];

        // Key format is "ResponseStatusCache|<name>|<type>". For example, target "db1" of type
        // "oracle_database" gives "ResponseStatusCache|db1|oracle_database".
        String cacheName = "ResponseStatusCache|" + targetName + "|" + targetType;
        if(m_log.isDebugEnabled())
            m_log.debug("caching response status metric ...");

        HashMap metricMap = new HashMap();
        metricMap.put("ResponseStatusData", metricData);
        // With no BajaContext the servlet context and session overload is used. Both use a
        // Long.MAX_VALUE lifetime.
        if(bajaContext == null)
            setCachedObject(context, session, cacheName, metricMap, Long.MAX_VALUE);
        else
            setCachedObject(bajaContext, cacheName, metricMap, Long.MAX_VALUE);
        if(m_log.isDebugEnabled())
            m_log.debug("MetricThresholdsDataObject.cacheResponseStatusMetric(): OUT");
    }

    /**
     * Rebuilds the "row" list of the cached DictionaryData from the posted "emt" rows. Parameters
     * for row i are named "emt:<code>:<i>".
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void saveThresholdsDataToCache(BajaContext context, Page page, PageEvent event, String cacheName)
    {
        if(m_log.isDebugEnabled())
            m_log.debug("MetricThresholdsDataObject.saveThresholdsDataToCache(): IN");
        GenDataObjectList list = new GenDataObjectList(false);
        PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(event, "emt");
        if(dataSet == null || dataSet.getLength() == 0)
            return;
        int dataLength = dataSet.getLength();
        // A new dictionary defaults "hasPriv" to "false", but it still needs METRIC_THR_DEFS_KEY
        // below, or the save is abandoned.
        DictionaryData saveToCacheData = (DictionaryData)getCachedObject(context, cacheName);
        if(saveToCacheData == null)
        {
            saveToCacheData = new DictionaryData();
            saveToCacheData.put("hasPriv", "false");
        }
        HashMap metricThrDefs = (HashMap)saveToCacheData.selectValue(null, METRIC_THR_DEFS_KEY);
        if(metricThrDefs == null)
        {
            m_log.error("No Metric Thresholds Definition Hashtable");
            m_log.error("Catastrophic internal error - not saving thresholds data to cache");
            return;
        }
        MetricThrDefObj mThrDef = null;
        // One missing definition aborts the whole save. The list is attached only after the loop,
        // so the cache keeps its previous rows.
        for(int i = 0; i < dataLength; i++)
        {
            String metricGuid = event.getParameter("emt:mg:" + i);
            mThrDef = (MetricThrDefObj)metricThrDefs.get(metricGuid);
            if(mThrDef == null)
            {
                m_log.error("No Metric Thresholds Definition for: " + metricGuid);
                m_log.error("Catastrophic internal error - not saving thresholds data to cache");
                return;
            }
            String targetGuid = "";
            // Target GUID, names, type, operator, occurrences, hasColumn and key count come from
            // the cached definition. Label, key value, order, thresholds and flags come from the
            // request.
            targetGuid = mThrDef.targetGuid;

            String metricName = mThrDef.metricName;
            String metricColumn = mThrDef.metricColumn;
            String metricType = mThrDef.metricType + "";
            String keyColumn = mThrDef.keyColumn;
            String collName = mThrDef.collName;
            String comparisionOp = mThrDef.opString;
            // Only the critical operator is stored, under "ov".
            String operatorIntValue = mThrDef.criticalOperator + "";
            String numOccurences = mThrDef.numOccurences + "";
            String hasColumn = mThrDef.hasColumn + "";
            String numKeys = mThrDef.numKeys + "";

            String metricLabel = event.getParameter("emt:ml:" + i);
            String keyValue = event.getParameter("emt:kv:" + i);
            String evalOrder = event.getParameter("emt:eo:" + i);
            String warningThr = event.getParameter("emt:wt:" + i);
            String criticalThr = event.getParameter("emt:ct:" + i);
            String fixitJob = event.getParameter("emt:fj:" + i);
            String showValues = event.getParameter("emt:sv:" + i);
            String isChild = event.getParameter("emt:ic:" + i);
            String disabled = event.getParameter("emt:ds:" + i);
            String defaultKeyValueChildNode = event.getParameter("emt:dkc:" + i);
            String dummyRow = event.getParameter("emt:dr:" + i);

            if(metricName == null)
                metricName = "";
            if(metricColumn == null)
                metricColumn = "";
            if(metricLabel == null)
                metricLabel = "";
            if(metricType == null)
                metricType = "0";
            if(keyColumn == null)
                keyColumn = "";
            if(keyValue == null)
                keyValue = "";
            if(collName == null)
                collName = "";
            if(evalOrder == null)
                evalOrder = "";
            if(metricGuid == null)
                metricGuid = "";
            if(targetGuid == null)
                targetGuid = "";
            if(comparisionOp == null)
                comparisionOp = "";
            if(operatorIntValue == null)
                operatorIntValue = "";
            if(warningThr == null)
                warningThr = "";
            if(criticalThr == null)
                criticalThr = "";
            if(numOccurences == null)
                numOccurences = "1";
            if(fixitJob == null)
                fixitJob = "";
            if(showValues == null)
                showValues = "";
            if(isChild == null)
                isChild = "";
            if(hasColumn == null)
                hasColumn = "";
            if(disabled == null)
                disabled = "";
            if(defaultKeyValueChildNode == null)
                defaultKeyValueChildNode = "";
            if(dummyRow == null)
                dummyRow = "";
            if(numKeys == null)
                numKeys = "0";

            DictionaryData rowData = new DictionaryData();
            rowData.put("mn", metricName);
            rowData.put("mc", metricColumn);
            rowData.put("ml", metricLabel);
            rowData.put("mt", metricType);
            rowData.put("kc", keyColumn);
            rowData.put("kv", keyValue);
            rowData.put("cn", collName);
            rowData.put("eo", evalOrder);
            rowData.put("mg", metricGuid);
            rowData.put("tg", targetGuid);
            rowData.put("co", comparisionOp);
            rowData.put("ov", operatorIntValue);
            rowData.put("wt", warningThr);
            rowData.put("ct", criticalThr);
            rowData.put("no", numOccurences);
            rowData.put("fj", fixitJob);
            rowData.put("sv", showValues);
            rowData.put("ic", isChild);
            rowData.put("hc", hasColumn);
            rowData.put("ds", disabled);
            rowData.put("dkc", defaultKeyValueChildNode);
            rowData.put("dr", dummyRow);
            rowData.put("nk", numKeys);
            list.addItem(rowData);
        }

        // The "row" list is replaced as a whole, not merged with earlier rows.
        saveToCacheData.put("row", list);
        setCachedObject(context, cacheName, saveToCacheData, Long.MAX_VALUE);
        if(m_log.isDebugEnabled())
            m_log.debug("MetricThresholdsDataObject.saveThresholdsDataToCache(): OUT");
    }

    /**
     * Returns the failure instead of throwing it. A null return means success or that nothing was
     * cached. A missing "target" or "type" page property is thrown outside the try.
     */
    private static Exception saveThresholdsDataToBackEnd(BajaContext context, Page page, PageEvent event)
    {
        if(m_log.isDebugEnabled())
            m_log.debug("MetricThresholdsDataObject.saveThresholdsDataToBackEnd(): IN");
        HttpServletRequest request = context.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext servletContext = (ServletContext)context.getService(javax.servlet.ServletContext.class, null);
        ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        // With nothing cached, no database work is done.
        Object thresholdsDataObj[][] = getThresholdsFromCache(context, page, event);
        if(thresholdsDataObj == null)
            return null;
        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");
        if(targetName == null || targetType == null)
            throw new RuntimeException("insufficient data for save baseline ...");
        Exception ex = null;
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
        String errMsg = "";
        boolean transactionDone = false;
        String emdUrl = null;
        try
        {
            String query = "";
            conn = (OracleConnection)connSrv.getConnection(context.getServletRequest());
            // Parameter 3 is the threshold row array. Out parameter 4 is the agent URL and out
            // parameter 5 is the multi-agent flag.
            query = "begin emd_mntr_baseline.save_thresholds(?,?,?,?,?); end; ";
            stmt = (OracleCallableStatement)conn.prepareCall(query);
            stmt.clearParameters();
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            ArrayDescriptor desc = ArrayDescriptor.createDescriptor("MGMT_METRIC_THR_OBJ_ARRAY", conn);
            ARRAY newArray = new ARRAY(desc, conn, thresholdsDataObj);
            stmt.setARRAY(3, newArray);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.NUMERIC);
            boolean ignore = stmt.execute();
            emdUrl = stmt.getString(4);
            int isMultiAgentTarget = stmt.getInt(5);
            // For a flag of 1, the same array is also applied through update_metric_thresholds,
            // naming a source target.
            if(isMultiAgentTarget == 1)
            {
                query = "begin mgmt_target_update.update_metric_thresholds(?,?,?,?,?); end; ";
                stmt = (OracleCallableStatement)conn.prepareCall(query);
                String realSourceTargeName = targetName;
                String realSourceTargetType = targetType;
                String tempTargetName = null;
                String copyThresholdsCacheName = getCopyThresholdsPageCacheName(targetName, targetType);
                HashMap copyThresholdsCacheData = (HashMap)getCachedObject(context, copyThresholdsCacheName);
                // A non-blank "selectedTarget" from the copy-thresholds page cache replaces the
                // source name. That cache entry is reset either way, so it is used by only one
                // save.
                if(copyThresholdsCacheData != null)
                {
                    tempTargetName = (String)copyThresholdsCacheData.get("selectedTarget");
                    if(tempTargetName != null && tempTargetName.trim().length() > 0)
                        realSourceTargeName = tempTargetName;
                }
                resetCachedObject(context, copyThresholdsCacheName);
                stmt.clearParameters();
                stmt.setString(1, targetName);
                stmt.setString(2, targetType);
                stmt.setString(3, realSourceTargeName);
                stmt.setString(4, realSourceTargetType);
                stmt.setARRAY(5, newArray);
                ignore = stmt.execute();
            }
            SetCollectionException scException[] = null;
            CommException commEx = null;
            NoSuchTargetException nstEx = null;
            SAXException saxEx = null;
            SQLException sqlEx = null;
            // Thresholds are pushed to the agent only when a non-empty URL came back. The four
            // failure kinds are held so one decision can be made after the call.
            if(emdUrl != null && emdUrl.length() > 0)
                try
                {
                    scException = saveThresholdsDataToEmd(servletContext, request, session, targetName, targetType, thresholdsDataObj);
                }
                catch(CommException e)
                {
                    commEx = e;
                }
                catch(NoSuchTargetException e)
                {
                    nstEx = e;
                }
                catch(SAXException e)
                {
                    saxEx = e;
                }
                catch(SQLException e)
                {
                    sqlEx = e;
                }
            // Any agent failure leaves transactionDone false, so the finally block rolls back the
            // database calls above. A commit happens only when the push succeeded or was skipped.
            if(scException != null && scException.length != 0 || commEx != null || nstEx != null || saxEx != null || sqlEx != null)
            {
                transactionDone = false;
                // Set collection failures take precedence over the other kinds. Their item names
                // are joined with single spaces into one SetCollectionException with the localized
                // message. For example, failures on "a", "b" and "c" give "a b c".
                if(scException != null && scException.length > 0)
                {
                    String itemNames = "";
                    int count = scException.length;
                    if(m_log.isDebugEnabled())
                        m_log.debug("scException.length: " + scException.length);
                    for(int i = 0; i < count; i++)
                    {
                        itemNames += scException[i].getItemName();
                        if(i < count - 1)
                            itemNames += " ";
                        if(m_log.isDebugEnabled())
                            m_log.debug(i + ": errMsg: " + scException[i].getMessage() + ", item name: " + scException[i].getItemName());
                    }

                    errMsg = rb.getString("EDIT_THRESHOLDS_EMD_SC_EX_ERR_MSG");
                    if(m_log.isDebugEnabled())
                        m_log.debug("set collection occurred: errMsg: " + errMsg + ", item names: " + itemNames);
                    SetCollectionException retScException = new SetCollectionException(itemNames, errMsg);
                    throw retScException;
                }
                // The held failures are rethrown in this order only so the catch below records the
                // first one present.
                if(commEx != null)
                    throw commEx;
                if(nstEx != null)
                    throw nstEx;
                if(saxEx != null)
                    throw saxEx;
                if(sqlEx != null)
                    throw sqlEx;
            } else
            {
                conn.commit();
                transactionDone = true;
            }
        }
        catch(Exception e)
        {
            ex = e;
            m_log.error(e.getMessage(), e);
        }
        finally
        {
            // Reached without a commit on every error path, so partial database changes are rolled
            // back.
            if(!transactionDone)
            {
                if(m_log.isDebugEnabled())
                    m_log.debug("exception occurred while saving the thresholds data and so not committing ...");
                JDBCUtil.forceTransactionRollback(conn);
            }
            JDBCUtil.close(conn, stmt);
        }
        if(m_log.isDebugEnabled())
            m_log.debug("MetricThresholdsDataObject.saveThresholdsDataToBackEnd(): OUT");
        return ex;
    }

  // get source, destination and common collected metrics
  private static Exception getSourceDestTgtDiffMetrics(BajaContext p_context,
      Page p_page, PageEvent p_event, Object[][] p_thresholdsDataObj,
      DictionaryData p_diffData)
  {
    if (m_log.isDebugEnabled())
    {
      m_log
          .debug("MetricThresholdsDataObject.getSourceDestTgtDiffMetrics(): IN");
    }
    HttpServletRequest request = p_context.getServletRequest();
    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    String targetName = p_page.getProperty("target");
    String targetType = p_page.getProperty("type");
    String copyMode = p_page.getProperty("copyMode");
    String selectedTargetName = p_event.getParameter("tgtChoice");
    // The selected target is assumed to be of the same type as the source target.
    String selectedTargetType = targetType;

    // verify all params
    if ((targetName == null) || (targetType == null)
        || (selectedTargetName == null))
    {
      // Thrown, not returned, so callers checking only the return value never see this case.
      // copyMode is not checked and may be bound as null.
      throw new RuntimeException("insufficient data for copy thresholds ...");
    }

    Exception rtn_ex = null;
    OracleConnection oc = null;
    OracleCallableStatement s = null;
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
        p_context, ConnectionService.class.getName());
    String query = null;
    // Binds 1-5 are strings, 6 is the thresholds array, and 7-9 are the source, destination and
    // common cursors, in that order.
    final String GET_SRC_DEST_TGT_DIFF_MET_PRIV_PROC = 
      "begin emd_mntr_baseline.get_src_dest_tgt_diff_met" +
      "(?,?,?,?,?,?,?,?,?); end; ";
    String errMsg = "";

    ARRAY threshData = null;
    ResultSet srcResultSet = null;
    ResultSet destResultSet = null;
    ResultSet commonResultSet = null;
    GenDataObjectList sourceMetricList = new GenDataObjectList(false);
    GenDataObjectList destMetricList = new GenDataObjectList(false);
    GenDataObjectList commonMetricList = new GenDataObjectList(false);

    try
    {
      query = GET_SRC_DEST_TGT_DIFF_MET_PRIV_PROC;
      oc = (OracleConnection) connSrv.getConnection(p_context
          .getServletRequest());
      s = (OracleCallableStatement) oc.prepareCall(query);


      // clear out
      s.clearParameters();

      // set input params
      s.setString(1, targetName);
      s.setString(2, targetType);
      s.setString(3, selectedTargetName);
      s.setString(4, selectedTargetType);
      s.setString(5, copyMode);
      // The name must match a collection type in the database, and each row of p_thresholdsDataObj
      // must match that type's element attributes, or the ARRAY cannot be built.
      ArrayDescriptor desc = ArrayDescriptor.createDescriptor(
          "MGMT_METRIC_THR_OBJ_ARRAY", oc);
      threshData = new ARRAY(desc, oc, p_thresholdsDataObj);
      s.setARRAY(6, threshData);

      // register output params
      s.registerOutParameter(7, OracleTypes.CURSOR);
      s.registerOutParameter(8, OracleTypes.CURSOR);
      s.registerOutParameter(9, OracleTypes.CURSOR);

      // execute
      s.execute();

      // get out params
      srcResultSet = (ResultSet) s.getCursor(7);
      // A null cursor is treated as an empty result; the empty list is still stored under its key.
      while (srcResultSet != null && srcResultSet.next())
      {
        DictionaryData rs = new DictionaryData();
        // Columns are looked up by name, so cursor column order does not matter. A missing column
        // raises an SQLException, which is caught and returned.
        String metricName = srcResultSet.getString(srcResultSet
            .findColumn("metric_name"));
        String metricColumn = srcResultSet.getString(srcResultSet
            .findColumn("metric_column"));
        // Rows for which isUDMMetric is true are left out of the list entirely.
        if (isUDMMetric(metricName, metricColumn))
        {
          if (m_log.isDebugEnabled())
          {
            m_log.debug("udm metric found, so continuing ...");
          }
          continue;
        }
        String metricLabel = srcResultSet.getString(srcResultSet
            .findColumn("metric_label"));
        String columnLabel = srcResultSet.getString(srcResultSet
            .findColumn("column_label"));
        String keyValue = srcResultSet.getString(srcResultSet
            .findColumn("key_value"));
        int numKeys = srcResultSet.getInt(srcResultSet
            .findColumn("num_keys"));
        // Exactly five key parts are read, key_part1_value to key_part5_value. Nulls become "" so
        // getLabelForKeyValue never receives null parts.
        String[] keyValues = new String[5];
        for (int i = 0; i < 5; i++)
        {
          keyValues[i] = srcResultSet.getString(srcResultSet
              .findColumn("key_part" + (i + 1) + "_value"));
          if (keyValues[i] == null)
          {
            keyValues[i] = "";
          }
        }
        String metricGuid = srcResultSet.getString(srcResultSet
            .findColumn("metric_guid"));
        String metricLabelNLSId = srcResultSet.getString(srcResultSet
            .findColumn("metric_label_nlsid"));
        String columnLabelNLSId = srcResultSet.getString(srcResultSet
            .findColumn("column_label_nlsid"));
        // localize the labels
        metricLabel = TargetMetricUtil.getLocalizedLabel(request,
            targetType, metricLabel, metricLabelNLSId);
        columnLabel = TargetMetricUtil.getLocalizedLabel(request,
            targetType, columnLabel, columnLabelNLSId);
        if (metricLabel == null)
        {
          metricLabel = "";
        }
        if (columnLabel == null)
        {
          columnLabel = "";
        }
        if (keyValue == null)
        {
          keyValue = "";
        }
        if (metricGuid == null)
        {
          metricGuid = "";
        }
        String labelForKeyValue = getLabelForKeyValue(numKeys, keyValue,
            keyValues);
        // populate data object
        rs.put("metricLabel", columnLabel + " " + labelForKeyValue);
        // add to our list
        sourceMetricList.addItem(rs);
      }
      p_diffData.put("sourceMetricList", sourceMetricList);

      // The same row handling as the source cursor, applied to the destination cursor.
      destResultSet = (ResultSet) s.getCursor(8);
      
      while (destResultSet != null && destResultSet.next())
      {
        DictionaryData rs = new DictionaryData();
        String metricName = destResultSet.getString(destResultSet
            .findColumn("metric_name"));
        String metricColumn = destResultSet.getString(destResultSet
            .findColumn("metric_column"));
        if (isUDMMetric(metricName, metricColumn))
        {
          if (m_log.isDebugEnabled())
          {
            m_log.debug("udm metric found, so continuing ...");
          }
          continue;
        }
        String metricLabel = destResultSet.getString(destResultSet
            .findColumn("metric_label"));
        String columnLabel = destResultSet.getString(destResultSet
            .findColumn("column_label"));
        String keyValue = destResultSet.getString(destResultSet
            .findColumn("key_value"));
        int numKeys = destResultSet.getInt(destResultSet
            .findColumn("num_keys"));
        String[] keyValues = new String[5];
        for (int i = 0; i < 5; i++)
        {
          keyValues[i] = destResultSet.getString(destResultSet
              .findColumn("key_part" + (i + 1) + "_value"));
          if (keyValues[i] == null)
          {
            keyValues[i] = "";
          }
        }
        String metricGuid = destResultSet.getString(destResultSet
            .findColumn("metric_guid"));
        String metricLabelNLSId = destResultSet.getString(destResultSet
            .findColumn("metric_label_nlsid"));
        String columnLabelNLSId = destResultSet.getString(destResultSet
            .findColumn("column_label_nlsid"));
        // localize the labels
        metricLabel = TargetMetricUtil.getLocalizedLabel(request,
            targetType, metricLabel, metricLabelNLSId);
        columnLabel = TargetMetricUtil.getLocalizedLabel(request,
            targetType, columnLabel, columnLabelNLSId);
        if (metricLabel == null)
        {
          metricLabel = "";
        }
        if (columnLabel == null)
        {
          columnLabel = "";
        }
        if (keyValue == null)
        {
          keyValue = "";
        }
        if (metricGuid == null)
        {
          metricGuid = "";
        }
        String labelForKeyValue = getLabelForKeyValue(numKeys, keyValue,
            keyValues);
        // populate data object
        rs.put("metricLabel", columnLabel + " " + labelForKeyValue);
        // add to our list
        destMetricList.addItem(rs);
      }
      p_diffData.put("destMetricList", destMetricList);
      
      // The same row handling again, applied to the metrics both targets share.
      commonResultSet = (ResultSet) s.getCursor(9); 
      while (commonResultSet != null && commonResultSet.next())
      {
        DictionaryData rs = new DictionaryData();
        String metricName = commonResultSet.getString(commonResultSet
            .findColumn("metric_name"));
        String metricColumn = commonResultSet.getString(commonResultSet
            .findColumn("metric_column"));
        if (isUDMMetric(metricName, metricColumn))
        {
          if (m_log.isDebugEnabled())
          {
            m_log.debug("udm metric found, so continuing ...");
          }
          continue;
        }
        String metricLabel = commonResultSet.getString(commonResultSet
            .findColumn("metric_label"));
        String columnLabel = commonResultSet.getString(commonResultSet
            .findColumn("column_label"));
        String keyValue = commonResultSet.getString(commonResultSet
            .findColumn("key_value"));
        int numKeys = commonResultSet.getInt(commonResultSet
            .findColumn("num_keys"));
        String[] keyValues = new String[5];
        for (int i = 0; i < 5; i++)
        {
          keyValues[i] = commonResultSet.getString(commonResultSet
              .findColumn("key_part" + (i + 1) + "_value"));
          if (keyValues[i] == null)
          {
            keyValues[i] = "";
          }
        }
        String metricGuid = commonResultSet.getString(commonResultSet
            .findColumn("metric_guid"));
        String metricLabelNLSId = commonResultSet.getString(commonResultSet
            .findColumn("metric_label_nlsid"));
        String columnLabelNLSId = commonResultSet.getString(commonResultSet
            .findColumn("column_label_nlsid"));
        // localize the labels
        metricLabel = TargetMetricUtil.getLocalizedLabel(request,
            targetType, metricLabel, metricLabelNLSId);
        columnLabel = TargetMetricUtil.getLocalizedLabel(request,
            targetType, columnLabel, columnLabelNLSId);
        if (metricLabel == null)
        {
          metricLabel = "";
        }
        if (columnLabel == null)
        {
          columnLabel = "";
        }
        if (keyValue == null)
        {
          keyValue = "";
        }
        if (metricGuid == null)
        {
          metricGuid = "";
        }
        String labelForKeyValue = getLabelForKeyValue(numKeys, keyValue,
            keyValues);
        // populate data object
        rs.put("metricLabel", columnLabel + " " + labelForKeyValue);
        // add to our list
        commonMetricList.addItem(rs);
      }
      p_diffData.put("commonMetricList", commonMetricList);

    }
    catch (Exception e)
    {
      // Lists stored before the failure stay in p_diffData, so a caller may see partial results
      // next to a non-null return.
      rtn_ex = e;
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      // Runs on success and on failure, so the connection, the statement and all three cursors are
      // handed back on every path.
      JDBCUtil.close(oc, s);
      JDBCUtil.close(srcResultSet);
      JDBCUtil.close(destResultSet);
      JDBCUtil.close(commonResultSet);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject"
          + ".getSourceDestTgtDiffMetrics(): OUT");
    }
    // Null on success, otherwise the first exception raised after the input check.
    return rtn_ex;
  }

  /**
   * Copies the cached edit thresholds of the current target to the selected targets. Failures are
   * logged and returned rather than thrown. Null is returned on success, and also when the cache
   * holds no thresholds array.
   */
  private static Exception copyThresholdsTo(PageInfo pageInfo, GenDataObjectList selectedTargetsForCopyTo,
                                            DictionaryData copyResultData)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.copyThresholdsTo(): IN");
    }

    ConnectionService connSrv = null;
    OracleConnection  conn    = null;
    ServletContext    context = null;

    Vector               aVector        = null;
    ARRAY                array          = null;
    ARRAY                newArray       = null;
    ArrayDescriptor      desc           = null;
    ARRAY                jobTargetsArray = null;
    ArrayDescriptor      jobTargetsListDesc = null;
    ARRAY                integerArray   = null;
    ArrayDescriptor      integerArrayDesc   = null;

    boolean              ignore     = false;

    String               query      = "";

    /*
     * Get the current target name
    */
    HttpServletRequest   request     = pageInfo.getServletRequest();
    HttpSession          session     = request.getSession();
    context = pageInfo.getServletContext();
    String               currentTargetName= request.getParameter("target");
    String               currentTargetType= request.getParameter("type");

    /*
     * Get the metric thresholds obj array cache containing the thresh values
     */
    ResourceBundle resBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    // The cache is keyed by both the current target name and type.
    String cacheName         = getEditThresholdsObjArrayCacheName(currentTargetName, currentTargetType);
    DictionaryData cachedThrData  = (DictionaryData) getCachedObject(context, session, cacheName);
    if (null == cachedThrData)
    {
      // the thresholds data to copy is no longer in the cache
      return new Exception(
        resBundle.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));
    }
    Object[][] thresholdsDataObj =
      (Object[][]) cachedThrData.selectValue(null,  "editThresholdsObjArray");
    // Nothing is copied and null is returned, the same result as a successful copy.
    if (null == thresholdsDataObj)
    {
      return null;
    }

    /*
     * Get the selected targets and their copy_common (0 or 1) settings
     *
     */
    int             arrayLength                  = selectedTargetsForCopyTo.getMax();
    String[]        destinationList              = new String[arrayLength];
    int[]           copyOptions                  = new int[arrayLength];
    String[][]      jobTargetsList               = new String[arrayLength][2];
    String          sourceTargetType             = "";
    DictionaryData  row                          = null;
    String          destinationTargetName        = "";
    String          destinationTargetType        = "";
    String          sourceTargetName             = "";
    String          selectedTargetName           = "";
    int             copyCommonOnlyIntVal         = -1;
    Boolean         isCopyCommon                 = null;
    Boolean         isCopyAll                    = null;


    for(int i = 0; i < arrayLength; i++)
    {
      row = (DictionaryData) selectedTargetsForCopyTo.getActualItem( i );
      selectedTargetName = (String)row.selectValue(null, "targetName");
      isCopyCommon       = (Boolean)row.selectValue(null, "selectCopyCommon");
      isCopyAll          = (Boolean)row.selectValue(null, "selectCopyAll");
      
      // Copy all alone gives option 0 and copy common alone gives 1; when both or neither are
      // selected, the previous row's value is kept, which is -1 for the first row. Both Boolean
      // values must be non-null here.
      if (isCopyAll.equals(Boolean.TRUE) &&
          isCopyCommon.equals(Boolean.FALSE))
      {
        copyCommonOnlyIntVal = 0;
      }
      else if (isCopyAll.equals(Boolean.FALSE) &&
               isCopyCommon.equals(Boolean.TRUE))
      {
        copyCommonOnlyIntVal = 1;
      }
      
      destinationList[i] = selectedTargetName;
      copyOptions[i] = copyCommonOnlyIntVal;
      //targetName, targetType of job_target_list array
      jobTargetsList[i][0] = selectedTargetName;
      // Every destination is given the current target type, so thresholds are only copied between
      // targets of one type.
      jobTargetsList[i][1] = currentTargetType;
    }

    Exception ex = null;
    OracleCallableStatement stmt  = null;
    String                  errMsg      = "";

    ResultSet                 result      = null;

    boolean transactionDone = false;

    // A single destination is copied through emd_mntr_baseline.copy_thresholds, its thresholds are
    // sent to the EMD, and the DB changes are committed only if that succeeds. Several
    // destinations are handed to copy_metric_thresholds with a last argument of 1 and committed at
    // once.
    if (1 == arrayLength) // only one destination
    {
      sourceTargetName = currentTargetName;
      sourceTargetType = currentTargetType;
      destinationTargetName = destinationList[0];
      destinationTargetType = currentTargetType;
      if (null == sourceTargetName || null == sourceTargetType ||
          null == destinationTargetName)
      {
        // This is thrown before the try block, so it reaches the caller instead of being returned
        // like the other failures.
        throw new RuntimeException("insufficient data for copy thresholds ...");
      }

      GenDataObjectList metricList = new GenDataObjectList(false);


      try
      {
        connSrv  = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
        conn    = (OracleConnection)connSrv.getConnection(request);
        
        desc          = ArrayDescriptor.createDescriptor("MGMT_METRIC_THR_OBJ_ARRAY", conn);
        // create an Oracle ARRAY object based on the java array
        newArray = new ARRAY(desc, conn, thresholdsDataObj);
        
        jobTargetsListDesc = ArrayDescriptor.createDescriptor("MGMT_JOB_TARGET_LIST", conn);
        jobTargetsArray = new ARRAY(jobTargetsListDesc, conn, jobTargetsList);

        integerArrayDesc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", conn);
        integerArray = new ARRAY(integerArrayDesc, conn, copyOptions);


        query = "begin emd_mntr_baseline.copy_thresholds(?,?,?,?,?,?,?,?,?,?); end; ";
        stmt = (OracleCallableStatement) conn.prepareCall(query);

        // set input parameters
        stmt.clearParameters();
        stmt.setString(1,  sourceTargetName);
        stmt.setString(2,  sourceTargetType);
        stmt.setString(3,  destinationTargetName);
        stmt.setString(4,  destinationTargetType);
        stmt.setARRAY( 5,  newArray );
        // With one destination, its copy option is the only one passed.
        stmt.setInt(6,     copyOptions[0]);

        // register output parameter type
        stmt.registerOutParameter(7, OracleTypes.CURSOR);
        stmt.registerOutParameter(8, OracleTypes.ARRAY,
                                        "SMP_EMD_STRING_ARRAY");
        stmt.registerOutParameter(9, OracleTypes.ARRAY,
                                        "SMP_EMD_STRING_ARRAY");
        stmt.registerOutParameter(10, OracleTypes.NUMBER);        
        ignore = stmt.execute();

        result = (ResultSet) stmt.getCursor(7);

        aVector = new Vector();

        while ((null != result) && (result.next() == true))
        {
          // 22 slots per row: 0 to 16 hold the metric fields, 17 to 21 the five key part values at
          // METRIC_THR_DATA_OBJ_KEY_PART_IDX.
          Object[] ob = new Object[22];

          String   metricName        = result.getString(result.findColumn("metric_name"));
          String   metricColumn      = result.getString(result.findColumn("metric_column"));
          int      metricType        = result.getInt(result.findColumn("metric_type"));
          String   keyColumn         = result.getString(result.findColumn("key_column"));
          String   collName          = result.getString(result.findColumn("coll_name"));
          String   keyValue          = result.getString(result.findColumn("key_value"));
          int      evalOrder         = result.getInt(result.findColumn("eval_order"));

          String   warningThreshold   = result.getString(result.findColumn("warning_threshold"));
          String   criticalThreshold  = result.getString(result.findColumn("critical_threshold"));
          int      warningOperator    = result.getInt(result.findColumn("warning_operator"));
          int      criticalOperator   = result.getInt(result.findColumn("critical_operator"));
          int      numOccurences      = result.getInt(result.findColumn("num_occurences"));
          String   fixitJob           =
                         result.getString(result.findColumn("fixit_job"));

          int      numKeys           = result.getInt(result.findColumn("num_keys"));
          String[] keyValues         = new String[5];
          for (int i = 0; i < 5; i++)
          {
            keyValues[i] = result.getString(
              result.findColumn("key_part" + (i+1) + "_value"));
            if (null == keyValues[i])
            {
              // use an empty value for a missing key part
              keyValues[i] = "";
            }
          }
          String   metricGuid       =
                       result.getString(result.findColumn("metric_guid"));
          String   targetGuid       =
                       result.getString(result.findColumn("target_guid"));

          // UDM and response status rows are left out of destThresholdsDataObj, so they are never
          // sent to the EMD. Response status rows are cached instead, while the cursor is still on
          // that row.
          if (isUDMMetric(metricName, metricColumn))
          {
            m_log.debug("udm metric found, so continuing ...");
            continue;
          }

          if (isResponseStatusMetric(metricName, metricColumn))
          {
            if (m_log.isDebugEnabled())
            {
              m_log.debug("response status metric found so continuing ...");
            }

            /*
             * Cache status metric thresh info
             */
            cacheResponseStatusMetric(null, context, session, currentTargetName, currentTargetType, targetGuid, result);
            continue;
          }

          // we need non-null values for data model columns
          if (null == metricName)
          {
            metricName = "";
          }
          if (null == metricColumn)
          {
            metricColumn = "";
          }
          if (null == keyColumn)
          {
            keyColumn = "";
          }
          // A blank collection name falls back to the metric name.
          if ((null == collName) || (collName.trim().length() == 0))
          {
            collName = metricName;
          }
          if (null == keyValue)
          {
            keyValue = "";
          }
          if (null == warningThreshold)
          {
            warningThreshold = "";
          }
          if (null == criticalThreshold)
          {
            criticalThreshold = "";
          }
          if (null == fixitJob)
          {
            fixitJob = "";
          }
          if (null == metricGuid)
          {
            metricGuid = "";
          }
          if (null == targetGuid)
          {
            targetGuid = "";
          }

          // The procedure reports an unset threshold as "NotDefined", which is shown as an empty
          // value.
          if (warningThreshold.equals("NotDefined"))
          {
            warningThreshold = "";
          }
          if (criticalThreshold.equals("NotDefined"))
          {
            criticalThreshold = "";
          }

          int hasColumnIntVal = 0;
          // 1 when the metric has a non-blank key column, otherwise 0.
          if (null != keyColumn && keyColumn.trim().length() > 0)
          {
            hasColumnIntVal = 1;
          }

          RAW   metricGuidRawValue =  null;
          RAW   targetGuidRawValue =  null;

          // The GUID strings are turned into RAW values byte by byte as ASCII.
          metricGuidRawValue =  new RAW(StringUtil.asciiStringToByteArray(metricGuid));
          targetGuidRawValue =  new RAW(StringUtil.asciiStringToByteArray(targetGuid));

          // get the object array
          ob[0] = metricName;
          ob[1] = metricColumn;
          ob[2] = new Integer(metricType);
          ob[3] = keyColumn;
          ob[4] = collName;
          ob[5] = keyValue;

          ob[6] = new Integer(evalOrder);
          ob[7] = new Integer(numOccurences);
          ob[8] = fixitJob;
          ob[9] = warningThreshold;
          ob[10] = criticalThreshold;

          ob[11] = new Integer(warningOperator);
          ob[12] = new Integer(criticalOperator);
          ob[13] = new Integer(hasColumnIntVal);
          ob[14] = metricGuidRawValue;
          ob[15] = targetGuidRawValue;

          ob[16] = new Integer(numKeys);
          for(int i = 0; i < 5; i++)
          {
            ob[METRIC_THR_DATA_OBJ_KEY_PART_IDX[i]] = keyValues[i];
          }
          aVector.addElement(ob);
        }

        // Rows are copied from the Vector into the two-dimensional array that
        // saveThresholdsDataToEmd takes.
        Object[][] destThresholdsDataObj = new Object[aVector.size()][22];

        for (int i = 0; i < aVector.size(); i++)
        {
          destThresholdsDataObj[i] = (Object[]) aVector.elementAt(i);
        }

        // extract out parameters
        array = stmt.getARRAY( 8 );
        String[] nonApplicableMetrics = (String[]) array.getArray();

        array = stmt.getARRAY( 9 );
        String[] nonApplicableKeyValues = (String[]) array.getArray();
        // The two out arrays are paired by index, so the key value array must be at least as long
        // as the metric array. A blank part becomes "", giving entries such as "cpu " when the key
        // value is blank.
        for (int i = 0; i < nonApplicableMetrics.length; i++)
        {
          DictionaryData ctxData = new DictionaryData();

          String keyPart1 = nonApplicableMetrics[i];
          String keyPart2 = nonApplicableKeyValues[i];
          if ((null == keyPart1) || (keyPart1.trim().length() == 0))
          {
            keyPart1 = "";
          }
          if ((null == keyPart2) || (keyPart2.trim().length() == 0))
          {
            keyPart2 = "";
          }
          ctxData.put("nonApplicableMetric", keyPart1 + " " + keyPart2);
          metricList.addItem(ctxData);
        }
        copyResultData.put("metricList", metricList);

        // Out parameter 10 equal to 1 marks a multi-agent target; the copy is then also passed to
        // mgmt_target_update.copy_metric_thresholds with the whole job target and option arrays
        // and a last argument of 0, before the thresholds are saved to the EMD.
        int isMultiAgentTarget = stmt.getInt(10);

        if(isMultiAgentTarget == 1)
        {
            query = "begin mgmt_target_update.copy_metric_thresholds(?,?,?,?,?,?); end; ";
        
            stmt = (OracleCallableStatement) conn.prepareCall(query);

            // set input parameters
            stmt.clearParameters();
            stmt.setString(1,  currentTargetName);
            stmt.setString(2,  currentTargetType);
            stmt.setARRAY( 3,  newArray );
            stmt.setARRAY( 4,  jobTargetsArray);
            stmt.setARRAY( 5,  integerArray);
            stmt.setInt(6, 0);
            ignore = stmt.execute();
        }
        /*
          Save the thresholds to the EMD; the DB changes are committed
          only if that succeeds.
        */


        SetCollectionException[] scException = null;
        CommException           commEx       = null;
        NoSuchTargetException   nstEx        = null;
        SAXException            saxEx        = null;
        SQLException            sqlEx        = null;

        // Each failure type is held separately so that only one is rethrown, in this order: set
        // collection, comm, no such target, SAX, SQL. The outer catch turns it into the returned
        // exception.
        try
        {
          scException = saveThresholdsDataToEmd(context, request, session,
                                                destinationTargetName,
                                                destinationTargetType,
                                                destThresholdsDataObj);
        }
        catch(CommException aCommException)
        {
          commEx = aCommException;
        }
        catch(NoSuchTargetException aNoSuchTargetException)
        {
          nstEx = aNoSuchTargetException;
        }
        catch(SAXException aSAXException)
        {
          saxEx = aSAXException;
        }
        catch(SQLException aSQLException)
        {
          sqlEx = aSQLException;
        }

        if ((null != scException && scException.length != 0) ||
            (null != commEx) || (null != nstEx) || (null != saxEx) ||
            (null != sqlEx))
        {
          // saving the thresholds failed, so the finally block rolls back instead of committing
          transactionDone = false;

          // merge the item names of all failed set collections, separated by spaces,
          // into a single SetCollectionException
          if((null != scException) && (scException.length > 0))
          {
            // All failed item names are joined with single spaces, for example "a b c", into one
            // SetCollectionException.
            String  itemNames = "";
            int     count  = scException.length;

            if (m_log.isDebugEnabled())
            {
              m_log.debug("scException.length: " + scException.length);
            }

            for (int i = 0; i < count; i++)
            {
              itemNames += scException[i].getItemName();
              if (i < count - 1) // not the last item
              {
                itemNames += " ";
              }
              if (m_log.isDebugEnabled())
              {
                m_log.debug(i + ": errMsg: " + scException[i].getMessage() + ", item name: " + scException[i].getItemName());
              }
            }
            errMsg = resBundle.getString("EDIT_THRESHOLDS_EMD_SC_EX_ERR_MSG");

            if (m_log.isDebugEnabled())
            {
              m_log.debug("set collection occurred: errMsg: " + errMsg + ", item names: " + itemNames);
            }

            SetCollectionException retScException = new SetCollectionException(itemNames, errMsg);
            throw retScException;
          }
          else if (null != commEx)
          {
            throw commEx;
          }
          else if (null != nstEx)
          {
            throw nstEx;
          }
          else if (null != saxEx)
          {
            throw saxEx;
          }
          else if ((null != sqlEx))
          {
            throw sqlEx;
          }
        }
        else
        {
          // commit the changes in the DB only if the EMD has saved them
          conn.commit();
          // The flag is set only after commit returns, so a failing commit is still rolled back in
          // the finally block.
          transactionDone = true;
        }
      }
      catch (Exception e)
      {
        // Every failure, including the rethrown EMD save errors, ends here and is returned after
        // the finally block.
        ex = e;
        m_log.error(e.getMessage(), e);
      }
      finally
      {
        if (!transactionDone)
        {
          m_log.debug("exception occurred while saving the thresholds data and so not committing ...");
          JDBCUtil.forceTransactionRollback(conn);
        }
        // The statement and the cursor are closed separately; result stays null if execution
        // failed before the cursor was read.
        JDBCUtil.close(conn, stmt);
        JDBCUtil.close(result);
      }
    }
    else
    {
      try
      {
        connSrv  = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
        conn    = (OracleConnection)connSrv.getConnection(request);
        
        desc          = ArrayDescriptor.createDescriptor("MGMT_METRIC_THR_OBJ_ARRAY", conn);
        // create an Oracle ARRAY object based on the java array
        newArray = new ARRAY(desc, conn, thresholdsDataObj);
        
        jobTargetsListDesc = ArrayDescriptor.createDescriptor("MGMT_JOB_TARGET_LIST", conn);
        jobTargetsArray = new ARRAY(jobTargetsListDesc, conn, jobTargetsList);

        integerArrayDesc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", conn);
        integerArray = new ARRAY(integerArrayDesc, conn, copyOptions);


        query = "begin mgmt_target_update.copy_metric_thresholds(?,?,?,?,?,?); end; ";

        stmt = (OracleCallableStatement) conn.prepareCall(query);

        // set input parameters
        stmt.clearParameters();
        stmt.setString(1, currentTargetName);
        stmt.setString(2, currentTargetType);
        stmt.setARRAY( 3, newArray );
        stmt.setARRAY( 4, jobTargetsArray);
        stmt.setARRAY( 5, integerArray);
        stmt.setInt(6, 1);
        ignore = stmt.execute();
        // In this branch no EMD save follows, so the copy is committed as soon as the procedure
        // returns.
        transactionDone = true;
        conn.commit();
      }
      catch(Exception e)
      {
        ex = e;
        m_log.error(e.getMessage(), e);
      }
      finally
      {
        if(!transactionDone)
        {
          if (m_log.isDebugEnabled())
          {
            m_log.debug("Exception occurred while submitting job, rolling back transaction");
          }
          JDBCUtil.forceTransactionRollback(conn);
        }
        JDBCUtil.close(conn, stmt);
      }
    }

   if (m_log.isDebugEnabled())
   {
     m_log.debug("MetricThresholdsDataObject.copyThresholdsTo(): OUT");
   }

   // Null means the copy was committed.
   return ex;
  }

  // Handler that copies current target's thresholds from another target.
  private static Exception copyThresholdsFrom(PageInfo pageInfo, String currentTargetName, String currentTargetType, 
                                      String sourceTargetName, boolean copyCommonOnly, GenDataObjectList cachedList)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.copyThresholdsFrom(): IN");
    }

    HttpServletRequest request    = pageInfo.getServletRequest();
    HttpSession        session    = request.getSession();
    ServletContext     context    = pageInfo.getServletContext();

    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    // These checks run before any connection is taken, so invalid arguments never reach the pool.
    if ((currentTargetName == null) || (currentTargetType == null) ||
      (sourceTargetName == null))
    {
      throw new RuntimeException("insufficient data for copy thresholds ...");
    }

    OracleConnection         conn = null;
    OracleCallableStatement  stmt = null;
    ConnectionService        connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());

    Exception                ex = null;
    String                   errMsg = "";

    // Holds copy - all case selected target metrcs' threshold data
    // Holds copy - selected metrics case selected target metrcs' threshold data
    ResultSet thrResult = null;
    HashMap selectedTgtMetThrData = new HashMap();
    HashMap selectedTgtMetThrDataForCopyAll = new HashMap();
    String key = "";
    DictionaryData value = null;
    DictionaryData parentNode = null, childNode = null;
    String savedMetricGuid = "";

    try
    {
      // Retrieves the source target's thresholds data
      String query = "begin emd_mntr_baseline.get_metric_threshold_data(?,?,?,?,?,?,?,?); end;";

      // Get a connection from pool.
      conn = (OracleConnection)connSrv.getConnection(request);
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();

      // The source target is looked up under the current target's type, so both targets are taken
      // to share one type.
      stmt.setString(1, sourceTargetName);
      stmt.setString(2, currentTargetType);
      stmt.setString(3, null);
      stmt.setString(4, null);
      stmt.registerOutParameter(5, 12);   // VARCHAR
      stmt.registerOutParameter(6, 2);    // NUMBER
      stmt.registerOutParameter(7, 12);   // VARCHAR
      stmt.registerOutParameter(8, -10);  // cursor (resultset bind)

      stmt.execute();

      thrResult = ((OracleCallableStatement)stmt).getCursor(8);
      // A null cursor is handled as an empty result, and the cached data is then merged with
      // nothing read.
      while ((thrResult != null) && thrResult.next()) 
      {
        // retrieves threshold columns
        String keyValue           = thrResult.getString(thrResult.findColumn("key_value")); 
        String keyColumn          = thrResult.getString(thrResult.findColumn("key_column")); 
        String warningThreshold   = thrResult.getString(thrResult.findColumn("warning_threshold")); 
        String criticalThreshold  = thrResult.getString(thrResult.findColumn("critical_threshold")); 
        String fixitJob           = thrResult.getString(thrResult.findColumn("fixit_job")); 
        String metricGuid         = thrResult.getString(thrResult.findColumn("metric_guid")); 
        int    numKeys            = thrResult.getInt(thrResult.findColumn("num_keys"));  // number of keys for current metric
        // values of the composite key parts
        String[] keyValues   = new String[5];  // up to 5 key parts

        // All five key part columns are read whatever numKeys says, and nulls become "" so the
        // label code never sees null.
        for (int i = 0; i < 5; i++)
        {
          keyValues[i] = thrResult.getString(thrResult.findColumn("key_part" + (i+1) + "_value"));
          if (keyValues[i] == null)
            keyValues[i] = "";
        }

        // A whitespace-only key value counts as no key, so it gives the same map key and parent
        // test as null.
        if ((keyValue == null) || (keyValue.trim().length() == 0))
          keyValue = "";
        if (keyColumn == null)
          keyColumn = "";
        if (warningThreshold == null)
          warningThreshold = ""; // NULL value
        if (criticalThreshold == null)
          criticalThreshold = ""; // NULL value
        if (fixitJob == null)
          fixitJob = ""; // NULL value
        if (metricGuid == null)
          metricGuid = ""; // NULL value

        // "NotDefined" is stored as an empty threshold, the same as a database NULL.
        if (warningThreshold.equals("NotDefined"))
          warningThreshold = "";
        if (criticalThreshold.equals("NotDefined"))
          criticalThreshold = "";

        if (copyCommonOnly)
        {
          // Copy common specific
          key = metricGuid + ":" + keyValue;
          value = new DictionaryData();
          value.put("wt", warningThreshold);
          value.put("ct", criticalThreshold);
          value.put("fj", fixitJob);
          value.put("mg", metricGuid);
          value.put("kv", keyValue);
          selectedTgtMetThrData.put(key, value);
        }
        else
        {
          // Copy all
          // each row has a unique metric_guid and a unique key value, the metric_guid could have multiple rows
          if (!metricGuid.equals(savedMetricGuid))
          {
            // it is a parent node
            if (m_log.isDebugEnabled())
              m_log.debug("this is a parent node");

            savedMetricGuid = metricGuid;
            boolean hasColumn = false;

            if ((keyColumn != null) && (keyColumn.trim().length() > 0))
              hasColumn = true;

            // When the first row of a metric has no key, it carries the metric's own thresholds,
            // and children are added later.
            if ((keyValue == null) || (keyValue.trim().length() == 0))
            {
              if (m_log.isDebugEnabled())
                m_log.debug("creating a real parent node ...");

              parentNode = new DictionaryData();
              parentNode.put("wt", warningThreshold);
              parentNode.put("ct", criticalThreshold);
              parentNode.put("fj", fixitJob);
              parentNode.put("mg", metricGuid);
              parentNode.put("kv", "");
              parentNode.put("childNodes", new Vector());     // real parent node
            }
            else if (hasColumn)
            {
              // create a dummy parent node and add a child, need to add child here because may not have any other child
              if (m_log.isDebugEnabled())
                m_log.debug("creating a dummy parent node ...");
              parentNode = new DictionaryData();
              parentNode.put("wt", "");
              parentNode.put("ct", "");
              parentNode.put("fj", "");
              parentNode.put("mg", metricGuid);
              parentNode.put("kv","");

              if (m_log.isDebugEnabled())
                m_log.debug("creating a child node ...");
              childNode = new DictionaryData();
              childNode.put("wt", warningThreshold);
              childNode.put("ct", criticalThreshold);
              childNode.put("fj", fixitJob);
              childNode.put("mg", metricGuid);
              childNode.put("kv", keyValue);
              childNode.put("ml", getLabelForKeyValue(numKeys, keyValue, keyValues));
              if (m_log.isDebugEnabled())
                m_log.debug("adding a child node to dummy parent node ...");

              Vector childNodesVector = new Vector();
              childNodesVector.addElement(childNode);
              parentNode.put("childNodes", childNodesVector);
            }
            
            // add the parent node to hashmap
            if (m_log.isDebugEnabled())
              m_log.debug("add the parent node to selectedTgtMetThrDataForCopyAll hashmap ...");

            selectedTgtMetThrDataForCopyAll.put(metricGuid, parentNode);
          }
          else
          {
            // it is a child node
            if (m_log.isDebugEnabled())
              m_log.debug("this is a child node");

            // An unkeyed row that comes after a keyed first row writes the parent's thresholds
            // over the dummy's blanks.
            if (keyValue.trim().length() == 0)
            {
              // row without a key value holds the parent's own thresholds
              if (parentNode == null)
              {
                parentNode = new DictionaryData();
                selectedTgtMetThrDataForCopyAll.put(metricGuid, parentNode);
              }
              parentNode.put("wt", warningThreshold);
              parentNode.put("ct", criticalThreshold);
              parentNode.put("fj", fixitJob);
              parentNode.put("mg", metricGuid);
              parentNode.put("kv", "");
            }
            else
            {
              if (m_log.isDebugEnabled())
                m_log.debug("creating a child node ...");

              childNode = new DictionaryData();
              childNode.put("wt", warningThreshold);
              childNode.put("ct", criticalThreshold);
              childNode.put("fj", fixitJob);
              childNode.put("mg", metricGuid);
              childNode.put("kv", keyValue);
              childNode.put("ml", getLabelForKeyValue(numKeys, keyValue, keyValues));
              // A parent made at the null check above has no childNodes yet, so the vector is
              // created and stored before the child is added.
              Vector childNodesVector = (Vector) parentNode.selectValue(null, "childNodes");
              if (childNodesVector == null)
                 childNodesVector = new Vector();

              parentNode.put("childNodes", childNodesVector);
              childNodesVector.addElement(childNode);
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      ex = e;
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      // The cursor is closed on its own before the statement and connection that produced it.
      JDBCUtil.close(thrResult);
      JDBCUtil.close(conn, stmt);
    }

    // This runs even when the query failed, so it merges whatever rows were read before the error;
    // the maps may be empty or partly filled.
    if (copyCommonOnly)
    {
      // merge the source data into the cached thresholds data
      addCachedSourceDataToCachedThrData(selectedTgtMetThrData, cachedList, true);
    }
    else
    {
      processCachedThrDataForCopyAll(context, request, session, selectedTgtMetThrDataForCopyAll, cachedList,
                                        currentTargetName, currentTargetType, sourceTargetName);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.copyThresholdsFrom(): OUT");
    }

    // Query and cursor errors come back as the return value rather than being thrown, and null
    // means success; only missing arguments throw.
    return ex;
  }

  /**
   * Groups the thresholds rows by collection and metric name, adding the
   * Response (availability) metric's data where it applies.
   */  
  private static Object[][] processThresholdsDataObj(ServletContext context, HttpServletRequest request, HttpSession session,
    String targetName, String targetType, Object[][] thresholdsDataObjUnsorted) throws SQLException
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.processThresholdsDataObj(): IN");
    }

    String metricName = null, collectionName = null, key = null;
    Hashtable temporaryTable = new Hashtable();
    Vector vector = null;
    // Rows are 7 * 2 + 8 = 22 wide. The array is as long as the input plus one if a Response
    // status row is added.
    Object[][] thresholdsDataObjSorted = new Object[thresholdsDataObjUnsorted.length][(7 * 2) + 8];
    boolean responseStatusMetricAdded = false;
    String cacheName = "ResponseStatusCache" + "|" + targetName + "|" +
                       targetType;

    for (int i = 0; i < thresholdsDataObjUnsorted.length; i++)
    {
      metricName = (String)thresholdsDataObjUnsorted[i][0];
      collectionName = (String)thresholdsDataObjUnsorted[i][4];
      // Rows are grouped by collection and metric name taken from columns 4 and 0, for example
      // "c1:Response".
      key = collectionName + ":" + metricName;

      vector = (Vector)temporaryTable.get(key);
      if (vector == null)
      {
        vector = new Vector();
      }

      if (metricName.equals("Response"))
      {
        if (m_log.isDebugEnabled())
        {
          m_log.debug("this is a response metric, responseStatusMetricAdded: " +
                      responseStatusMetricAdded);
        }

        // The Response (availability) metric is added once, for targets other than host
        if (!responseStatusMetricAdded && (!targetType.equals("host")))
        {
          HashMap metricMap = null;
          Object[] metricData = null;

          metricMap = (HashMap)getCachedObject(context, session, cacheName);

          if (metricMap != null)
          {
            metricData = (Object[])metricMap.get("ResponseStatusData"); //get the metric data from cache
          }

          if ((metricMap == null) || (metricData == null))
          {
            if (m_log.isDebugEnabled())
            {
              m_log.debug("cached response status metric is not available, so getting data from backend");
            }

            metricData = getResponseStatusMetricThrData(context, request,
                                                        targetName, targetType);
          }

          // The status row goes into the Response group ahead of the Response row itself.
          if (metricData != null)
          {
            vector.addElement(metricData);
            // Reallocating here is harmless because the result array is not filled until after
            // this loop.
            thresholdsDataObjSorted = new Object[thresholdsDataObjUnsorted.length +
                                                 1][(7 * 2) + 8];

            if (m_log.isDebugEnabled())
            {
              m_log.debug("resetting the response status metric cache ...");
            }

            // The cached entry is used once; the next call reads from cache again or goes to the
            // backend.
            resetCachedObject(context, session, cacheName);
          } //if metric data is not null

          // The flag is set even when no status data was found, so later Response rows do not try
          // again.
          responseStatusMetricAdded = true;
        } //end of adding Response (Availability metric)
      }

      vector.addElement(thresholdsDataObjUnsorted[i]);
      temporaryTable.put(key, vector);
    }

    // Hashtable order is unspecified, so groups come out in no fixed order. Rows inside a group
    // keep their input order.
    Enumeration keys = temporaryTable.keys();
    String str = null;
    int count = 0;
    Vector vec = null;

    while (keys.hasMoreElements())
    {
      str = (String)keys.nextElement();
      vec = (Vector)temporaryTable.get(str);

      if (vec == null)
      {
        continue;
      }

      for (int j = 0; j < vec.size(); j++)
      {
        thresholdsDataObjSorted[count] = (Object[])vec.elementAt(j);
        count++;
      }
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.processThresholdsDataObj(): OUT");
    }

    return thresholdsDataObjSorted;
  }
	
	private static SetCollectionException [] saveThresholdsDataToEmd (ServletContext context , HttpServletRequest request
		, HttpSession session, String targetName, String targetType, Object[][] thresholdsDataObjUnsorted) 
			throws CommException, NoSuchTargetException, SAXException, SQLException
	{
		if (m_log.isDebugEnabled())
		{
			m_log.debug("MetricThresholdsDataObject.saveThresholdsDataToEmd(): IN");
		}
		SetCollectionException []  scException = null;
		String emdLocStr = "";
		EMDClient emdClient = null;
		TargetCollection targetCollection = null;
		CollectionItem collectionItem = null;
		MetricColl metricCollection = null;
		Condition condition = null;
		KeyColumn keyColumnObject = null;
		String 
		savedCollName = "",
			savedMetricName = "";
		HashMap messageMap = new HashMap();		
		HashMap pushMap = new HashMap();
		HashMap messageNLSIDMap = new HashMap();;
		HashMap generateInitClearMap = new HashMap();
		HashMap noClearOnNullMap = new HashMap();
		Object[][] thresholdsDataObj = null;
		
		if (thresholdsDataObjUnsorted == null)
		{
			return null;
		}
		
		if (targetName != null && targetType != null)
		{
			//locate the emd for the target
			emdLocStr = EMDLocator.locateEMD(context, request, targetName, targetType);
			//create the client
			emdClient = EMDClient.createRemoteEMDClient(emdLocStr);
			
			//retrieve the collection
			targetCollection = emdClient.getActiveTargetCollection(targetType, targetName);
			
			if (m_log.isDebugEnabled())
			{
				m_log.debug("processing thresholdsDataObj ...");
			}
			thresholdsDataObj = processThresholdsDataObj(context, request, session, targetName, targetType, thresholdsDataObjUnsorted);
			
			// go through the threshold object and add the conditions
			for (int i = 0 ; i < thresholdsDataObj.length ; ++i)
			{
				String metricName = (String ) thresholdsDataObj[i][0];
				String metricColumn = (String ) thresholdsDataObj[i][1];
                int metricType = ((Integer )thresholdsDataObj[i][2]).intValue();
                String keyColumn = (String ) thresholdsDataObj[i][3];
                String collName = (String ) thresholdsDataObj[i][4];
                String keyValue = (String ) thresholdsDataObj[i][5];
                int evalOrder = ((Integer ) thresholdsDataObj[i][6]).intValue();
                int numOccIntVal = ((Integer ) thresholdsDataObj[i][7]).intValue();
				String fixitJob = (String ) thresholdsDataObj[i][8];
				String warningThr = (String ) thresholdsDataObj[i][9];
				String criticalThr = (String ) thresholdsDataObj[i][10];
                int opIntVal = ((Integer ) thresholdsDataObj[i][11]).intValue();
				int numMessages = ((Integer ) thresholdsDataObj[i][13]).intValue();
				String metricGuid = ((RAW ) thresholdsDataObj[i][14]).stringValue();
				String targetGuid = ((RAW ) thresholdsDataObj[i][15]).stringValue();
				
				int numKeys = ((Integer ) thresholdsDataObj[i][16]).intValue();
				String [] keyValues = new String[5]; // Should have 5 keys ...
				
				for(int j = 0; j < 5; j++)
				{
					keyValues[j] = (String ) thresholdsDataObj[i][METRIC_THR_DATA_OBJ_KEY_PART_IDX[j]];
					// For the default values and for simplicity sake
					// just convert this into a string ...
					if(keyValues[j] == null)
					{
						keyValues[j] = "";
					}
				}
				
				
				// metrics of type 5 are skipped
				if (metricType == 5)
				{
					if (m_log.isDebugEnabled())
					{
						m_log.debug("found metric of type 5, so skipping this metric ... ");
					}
					continue;
				}
				
				if (metricName == null)
				{
					metricName = "";
				}
				if (metricColumn == null)
				{
					metricColumn = "";
				}
				if (keyColumn == null)
				{
					keyColumn = "";
				}
				if (collName == null)
				{
					collName = metricName;
				}
				if (keyValue == null)
				{
					keyValue = "";
				}
				if (fixitJob == null)
				{
					fixitJob = "";
				}
				if (warningThr == null)
				{
					warningThr = "";
				}
				if (criticalThr == null)
				{
					criticalThr = "";
				}
				
	
				if (metricGuid == null)
				{
					metricGuid = "";
				}
				if (targetGuid == null)
				{
					targetGuid = "";
				}
				
				
				// if the warning threshold or critical threshold is blank, then set it to not defined.
				if (warningThr.trim().length() == 0)
				{
					warningThr = "NotDefined";
				}
				if (criticalThr.trim().length() == 0)
				{
					criticalThr = "NotDefined";
				}
				
				boolean collNameChanged = false;
				boolean metricNameChanged = false;
				
				// check whether either the collection or the metric name has changed
				if (!collName.equals(savedCollName))
				{
					collNameChanged = true;
					savedCollName = collName;
				}
				
				if (!metricName.equals(savedMetricName))
				{
					metricNameChanged = true;
					savedMetricName = metricName;
				}
				
				//if collection name is changed then get the collection item object
				if (collNameChanged)
				{
					if (m_log.isDebugEnabled())
					{
						m_log.debug("new collection name so getting the collection item object for: " + collName);			
					}
					collectionItem = null;
					collectionItem = targetCollection.getCollectionItem(collName);
					
					if (m_log.isDebugEnabled())
					{
						m_log.debug("collectionItem==null: " + ((collectionItem==null)?"true":"false"));
					}
					//find out whether this is a UDM Metric or not.
					if(isUDMMetric(metricName, metricColumn))
					{
						if (m_log.isDebugEnabled())
						{
							m_log.debug("udm metric found, so ignoring this metric ..."); 
						}
						continue;
					}
				}
				
				//if the case that metric name is changed as well, then get the metric collection object for that metric
				if (metricNameChanged)
				{
					if (m_log.isDebugEnabled())
					{
						m_log.debug("new metric name so getting the metric collection object for: " + metricName + " and collName: " + collName);
					}
					metricCollection = null;
					if (collectionItem != null)
					{
						metricCollection = collectionItem.getMetricColl(metricName);
						if (m_log.isDebugEnabled())
						{
							m_log.debug("metricCollection==null: " + ((metricCollection==null)?"true":"false") + " for collectionItem.getCollName(): " + collectionItem.getCollName());
						}
	
						// get the custom messages for the conditions
						if (m_log.isDebugEnabled())
						{
							m_log.debug("saving the message value for all conditions for metricCollection: " + metricCollection.getMetricName());
						}
						Vector cVector = metricCollection.getConditions();
						if (cVector == null)
						{
							cVector = new Vector();
						}
						for (int j = 0 ; j < cVector.size() ; ++j)
						{
							Condition con = (Condition ) cVector.elementAt(j);
							String messageToBeSaved = con.getMessage();
							String messageNLSIDToBeSaved = con.getMessageNLSID();
							String columnNameToBeUsed = con.getColumnName();
							Boolean pushToBeSaved = new Boolean(con.isPushCondition());
							Boolean generateInitClearToBeSaved = new Boolean(con.shouldGenerateInitClear());
							Boolean noClearOnNullToBeSaved = new Boolean(con.getNoClearOnNull());
							
							if (messageToBeSaved == null || messageToBeSaved.trim().length() == 0)
							{
								messageToBeSaved = "";
							}
							if (columnNameToBeUsed == null || columnNameToBeUsed.trim().length() == 0)
							{
								columnNameToBeUsed = "";
							}
							
							
							// create a hash key to store the message
							String messageKey = collName + ":" + metricName + ":" + columnNameToBeUsed;
							if(m_log.isDebugEnabled())
							{
								m_log.debug("storing the message value: " + messageToBeSaved + " for key: " + messageKey);
							}
							if (!messageMap.containsKey(messageKey))
							{
								messageMap.put(messageKey, messageToBeSaved);
							}							
							
							if (!pushMap.containsKey(messageKey))
							{								
								pushMap.put(messageKey, pushToBeSaved);
							}
							if (!messageNLSIDMap.containsKey(messageKey))
							{
								messageNLSIDMap.put(messageKey, messageNLSIDToBeSaved);
							}
							if (!generateInitClearMap.containsKey(messageKey))
							{
								generateInitClearMap.put(messageKey, generateInitClearToBeSaved);
							}
							if (!noClearOnNullMap.containsKey(messageKey))
							{
								noClearOnNullMap.put(messageKey, noClearOnNullToBeSaved);
							}
						}
						
						if (m_log.isDebugEnabled())
						{
							m_log.debug("deleting the conditions ... ");
						}
						//delete all the conditions for this metric collection
						metricCollection.removeAllConditions();
					}
					else
					{
						if (m_log.isDebugEnabled())
						{
						m_log.debug("collectionItem==null: true for collName: " + collName);
						}
					}
				}
	
				if (collectionItem != null && metricCollection != null)
				{
					if(m_log.isDebugEnabled())
					{
						m_log.debug("adding a condition object for collection item: " + collectionItem.getCollName() 
							+ ", metricCollection: " + metricCollection.getMetricName()
							+ ", condition: " + metricColumn);
					}
				}
	
 				// Get the message Value that was stored earlier
				String msgKey = collName + ":" + metricName + ":" + metricColumn;
				String messageFromTable = (String ) messageMap.get(msgKey);
				String messageNLSIDFromTable = (String ) messageNLSIDMap.get(msgKey);
				if (messageNLSIDFromTable == null)
				{
					messageNLSIDFromTable = "";
				}
				Boolean pushFromTable = (Boolean ) pushMap.get(msgKey);
				if (pushFromTable == null)
				{
					pushFromTable = new Boolean(false);
				}
				Boolean generateInitClearFromTable = (Boolean ) generateInitClearMap.get(msgKey);
				if (generateInitClearFromTable == null)
				{
					generateInitClearFromTable = new Boolean(false);
				}
				Boolean noClearOnNullFromTable = (Boolean ) noClearOnNullMap.get(msgKey);
				if (noClearOnNullFromTable == null)
				{
					noClearOnNullFromTable = new Boolean(false);
				}
				FixitJob fJob = null;
				if (fixitJob != null && fixitJob.trim().length() > 0)
				{
					fJob = new FixitJob("OSCommand");
					Property property = new Property("COMMAND", 0);
					property.setContents(fixitJob);
					fJob.addProperty(property);
				}
 				// create the condition
 				Condition newCondition = new Condition();
 				newCondition.setColumnName(metricColumn);
 				newCondition.setWarning(warningThr);
 				newCondition.setCritical(criticalThr);
                newCondition.setOperator(opIntVal);                
				newCondition.setOccurrence(numOccIntVal);
				if (fJob != null)
				{
					newCondition.setFixitJob(fJob);
				}
				newCondition.setMessage(messageFromTable);
				newCondition.setMessageNLSID(messageNLSIDFromTable);
				newCondition.setIsPushCondition(pushFromTable);				
				newCondition.setGenerateInitClear(generateInitClearFromTable);				
				newCondition.setNoClearOnNull(noClearOnNullFromTable);
				// now set the key column if a key value is provided
				if (keyValue.trim().length() > 0)
				{
					// for a composite key add one key column per key part
					if(numKeys > 1)
					{
						for(int j = 0; j < numKeys ; j++)
						{
							KeyColumn kColObj = new KeyColumn();
							String keyColumnPartVal = getCompositeKeyPartValue(keyColumn, j + 1, ";");
							kColObj.setName(keyColumnPartVal);
							kColObj.setValue(keyValues[j]);							
							newCondition.addKeyColumn(kColObj);
						}
					}
					else
					{
						KeyColumn kColObj = new KeyColumn();
						kColObj.setName(keyColumn);
						kColObj.setValue(keyValue);						 
						newCondition.addKeyColumn(kColObj);
					}
				}
				
				if (metricCollection != null)
				{
					metricCollection.addCondition(newCondition);
				}
			}
			
			// call the save method to save all the changes to the emd
			scException = emdClient.saveTargetCollection(targetCollection);
			if (m_log.isDebugEnabled())
			{
				m_log.debug("scException==null: " + ((scException==null)?"true":"false"));
				m_log.debug("MetricThresholdsDataObject.saveThresholdsDataToEmd(): OUT");
			}
			return scException;						
		}
		else
		{
			throw new RuntimeException("insufficient data for save baseline ...");
		}
	}
	
	private static void saveEditKeyColumnDataToCacheForAddFilter(BajaContext context, Page page, PageEvent event, 
			String cacheName)
	{
		if(m_log.isDebugEnabled())
		{
			m_log.debug("MetricThresholdsDataObject.saveEditKeyColumnDataToCacheForAddFilter(): IN");
		}
		
		GenDataObjectList list = new GenDataObjectList(false);
		DictionaryData saveToCacheData = new DictionaryData();
		PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(event, 
				"editKeyColumnTable");
		DictionaryData rowData = null;
		
		if(dataSet == null || dataSet.getLength() == 0)
		{
			// nothing to cache
			return;
		}
		
		int dataLength = dataSet.getLength();
		String numOccurencesPgProp = page.getProperty("no");
		if(numOccurencesPgProp == null)
		{
			numOccurencesPgProp = "1";
		}
		
		if(cacheName == null)
		{
			cacheName = getEditKeyColumnPageCacheName(page);
		}
		
		
		
		for(int i = 0; i < dataLength ; ++i)
		{
			String metricName = event.getParameter("editKeyColumnTable:mn:" + i);
			String metricColumn = event.getParameter("editKeyColumnTable:mc:" + i);
			String metricType = event.getParameter("editKeyColumnTable:mt:" + i);
			
			String metricLabel = event.getParameter("editKeyColumnTable:ml:" + i);
			String metricLabelVal = event.getParameter("editKeyColumnTable:metricLabelVal:" + i);
			
			
			String keyColumn = event.getParameter("editKeyColumnTable:kc:" + i);
			String keyValue = event.getParameter("editKeyColumnTable:kv:" + i);
			
			String collName = event.getParameter("editKeyColumnTable:cn:" + i);
			String evalOrder = event.getParameter("editKeyColumnTable:eo:" + i);
			String metricGuid = event.getParameter("editKeyColumnTable:mg:" + i);
			String targetGuid = event.getParameter("editKeyColumnTable:tg:" + i);
			String comparisionOp = event.getParameter("editKeyColumnTable:co:" + i);
			String operatorIntValue = event.getParameter("editKeyColumnTable:ov:" + i);
			
			String warningThr = event.getParameter("editKeyColumnTable:wt:" + i);
			String criticalThr = event.getParameter("editKeyColumnTable:ct:" + i);
			
			String numOccurences = event.getParameter("editKeyColumnTable:no:" + i);
			
			
			String fixitJob = event.getParameter("editKeyColumnTable:fj:" + i);
			String showValues = event.getParameter("editKeyColumnTable:sv:" + i);
			String isChild = event.getParameter("editKeyColumnTable:ic:" + i);
			String hasColumn = event.getParameter("editKeyColumnTable:hc:" + i);
			String disabled = event.getParameter("editKeyColumnTable:ds:" + i);
			String defaultKeyValueChildNode = event.getParameter("editKeyColumnTable:dkc:" + i);
			String dummyRow = event.getParameter("editKeyColumnTable:dr:" + i);
			
			String numKeys = event.getParameter("editKeyColumnTable:nk:" + i);
			if(metricName == null)
			{
				metricName = "";
			}
			if(metricColumn == null)
			{
				metricColumn = "";
			}
			if(metricType == null)
			{
				metricType = "0";
			}
			
			if(metricLabel == null)
			{
				metricLabel = "";
			}
			if(metricLabelVal == null)
			{
				metricLabelVal = "";
			}
			
			if(keyColumn == null)
			{
				keyColumn = "";
			}
			if(keyValue == null)
			{
				keyValue = "";
			}
			if(collName == null)
			{
				collName = "";
			}
			if(evalOrder == null)
			{
				evalOrder = "";
			}
			
			
			if(metricGuid == null)
			{
				metricGuid = "";
			}
			
			if(targetGuid == null)
			{
				targetGuid = "";
			}
			
			if(comparisionOp == null)
			{
				comparisionOp = "";
			}
			if(operatorIntValue == null)
			{
				operatorIntValue = "";
			}
			
			if(warningThr == null)
			{
				warningThr = "";
			}
			if(criticalThr == null)
			{
				criticalThr = "";
			}
			
			if(numOccurences == null)
			{
				numOccurences = "1";
			}
			
			if(fixitJob == null)
			{
				fixitJob = "";
			}
			if(showValues == null)
			{
				showValues = "";
			}
			if(isChild == null)
			{
				isChild = "";
			}
			if(hasColumn == null)
			{
				hasColumn = "";
			}
			if(disabled == null)
			{
				disabled = "";
			}
			if(defaultKeyValueChildNode == null)
			{
				defaultKeyValueChildNode = "";
			}
			if(dummyRow == null)
			{
				dummyRow = "";
			}
			if(numKeys == null)
			{
				numKeys = "";
			}
			
			int numKeysIntVal = 1;
			
			try
			{
				numKeysIntVal = Integer.parseInt(numKeys);
			}
			catch(Exception e)
			{
				numKeysIntVal = 1;
			}
			
			rowData = new DictionaryData();
			rowData.put("mn", metricName);
			rowData.put("mc", metricColumn);
			rowData.put("ml", metricLabel);
			rowData.put("metricLabelVal", metricLabelVal);
			
			rowData.put("mt", metricType);
			rowData.put("kc", keyColumn);
			rowData.put("kv", keyValue);
			rowData.put("cn", collName);
			rowData.put("eo", evalOrder);
			
			rowData.put("mg", metricGuid);
			rowData.put("tg", targetGuid);			
			rowData.put("co", comparisionOp);
			rowData.put("ov", operatorIntValue);
			rowData.put("wt", warningThr);
			
			rowData.put("ct", criticalThr);			
			rowData.put("no", numOccurences);
			rowData.put("fj", fixitJob);
			rowData.put("sv", showValues);
			rowData.put("ic", isChild);
			
			rowData.put("hc", hasColumn);
			rowData.put("ds", disabled);
			rowData.put("dkc", defaultKeyValueChildNode);			
			rowData.put("dr", dummyRow);
			rowData.put("nk", numKeys);
			
			if(keyValue.trim().length() == 0 && metricLabelVal.trim().length() == 0)				
			{
				//its a text input and so put the value ...
				rowData.put("isTextInput", "true");
			}
			else
			{
				rowData.put("isTextInput", "false");
				
				if(numKeysIntVal > 1)
				{
					if(keyValue.trim().length() == 0)
					{
						keyValue = getCompKeyGuid(metricLabelVal, numKeysIntVal, ";");
						// If the key value is blank - set the key value and key text to be the selected 
						// menu value						
						rowData.put("ml", metricLabelVal);
						rowData.put("kv", keyValue);
					}
				}
				else
				{
					if(keyValue.trim().length() == 0)
					{
						// If the key value is blank - set the key value and key text to be the selected 
						// menu value						
						rowData.put("ml", metricLabelVal);
						rowData.put("kv", metricLabelVal);
					}
				}
			}
			
			list.addItem(rowData);
			
			// Add a dummy row for the last edit key column row value ...
			if(i == (dataLength - 1))
			{				
				// Add a dummy row 
				rowData = new DictionaryData();
				rowData.put("mn", metricName);
				rowData.put("mc", metricColumn);
				rowData.put("ml", "");
				
				rowData.put("mt", metricType);
				rowData.put("kc", keyColumn);
				rowData.put("kv", "");
				rowData.put("cn", collName);
				
				rowData.put("ov", ((dataLength) + ""));
				
				rowData.put("mg", metricGuid);
				rowData.put("tg", targetGuid);
				rowData.put("co", comparisionOp);
				rowData.put("ov", operatorIntValue);
				rowData.put("wt", "");
				
				rowData.put("ct", "");
				rowData.put("no", numOccurencesPgProp);
				rowData.put("fj", "");
				rowData.put("sv", "true");
				rowData.put("ic", "true");
				
				rowData.put("hc", "true");
				rowData.put("ds", "true");
				rowData.put("dkc", "false");				
				rowData.put("dr", "false");
				rowData.put("isTextInput", "true");
				rowData.put("nk", numKeys);
				
				list.addItem(rowData);
			}
			
		}
		
		saveToCacheData.put("row", list);
		
		String beginIndexStrVal = event.getParameter("beginIndex");
		String endIndexStrVal = event.getParameter("endIndex");
		
		if(m_log.isDebugEnabled())
		{
			m_log.debug("beginIndexStrVal: " + beginIndexStrVal);
			m_log.debug("endIndexStrVal: " + endIndexStrVal);
		}
		if(beginIndexStrVal != null)
		{
			saveToCacheData.put("beginIndex", beginIndexStrVal);
		}
		
		if(endIndexStrVal != null)
		{
			saveToCacheData.put("endIndex", endIndexStrVal);
		}
		
		setCachedObject(context, cacheName, saveToCacheData, Long.MAX_VALUE);
		
		if(m_log.isDebugEnabled())
		{
			m_log.debug("MetricThresholdsDataObject.saveEditKeyColumnDataToCacheForAddFilter(): OUT");
		}
	}
  /**
   * Saves the data from the editKeyColumnTable into the cache.
   * This function saves the data that gets invoked from the removeFilter function
   * @param context BajaContext
   * @param page The current Page
   * @param event Page Event
   * @param cacheName The name of the cache that will be used to hold the data from the
   * editKeyColumnTable.
   */
  private static void saveEditKeyColumnDataToCacheForRemoveFilter(BajaContext context, Page page,
      PageEvent event, String cacheName)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("MetricThresholdsDataObject.saveEditKeyColumnDataToCacheForRemoveFilter(): IN");
    GenDataObjectList list = new GenDataObjectList(false); //row v_list
    DictionaryData saveToCacheData = new DictionaryData();
    PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(event, "editKeyColumnTable");
    // if user has removed all entries, return
    if (dataSet != null && dataSet.getLength() == 0)
      return;
    int dataLength = dataSet.getLength();
    if (cacheName == null)
       cacheName = getEditKeyColumnPageCacheName(page);
    // find out which row was selected for removal
    String selectedIndex = event.getParameter("editKeyColumnTable:selected");
    // A missing or non-numeric selected index becomes -1. That matches no row, so in the multi-row
    // branch every row is kept.
    int selectedIndexIntValue = -1;
    try
    {
      selectedIndexIntValue = Integer.parseInt(selectedIndex);
    }
    catch (Exception ex)
    {
      selectedIndexIntValue = -1;
    }
    
    
    String metricName,metricColumn,metricLabel,metricLabelVal,metricType;
    String keyColumn,keyValue,collName,metricGuid,targetGuid;
    String comparisionOp,operatorIntValue,warningThr,criticalThr,numOccurences;
    String fixitJob,showValues,isChild,hasColumn,disabled,defaultKeyValueChildNode,dummyRow;
    String numKeys;
    // if the table has only one row, replace it with an empty row
    if (dataLength == 1)
    {
      metricName = event.getParameter("editKeyColumnTable:mn:"+0);
      metricColumn = event.getParameter("editKeyColumnTable:mc:"+0);
      metricLabel = event.getParameter("editKeyColumnTable:ml:"+0);
      metricLabelVal = event.getParameter("editKeyColumnTable:metricLabelVal:"+0);
      metricType = event.getParameter("editKeyColumnTable:mt:"+0);
      keyColumn = event.getParameter("editKeyColumnTable:kc:"+0);
      collName = event.getParameter("editKeyColumnTable:cn:"+0);
      metricGuid = event.getParameter("editKeyColumnTable:mg:"+0);
      targetGuid = event.getParameter("editKeyColumnTable:tg:"+0);
      numOccurences = event.getParameter("editKeyColumnTable:no:"+0);
      comparisionOp = event.getParameter("editKeyColumnTable:co:"+0);
      operatorIntValue = event.getParameter("editKeyColumnTable:ov:"+0);
      numKeys = event.getParameter("editKeyColumnTable:nk:"+0);
      
      // If any of these parameters are null, set them to their default values
      if (metricName == null)
        metricName = "";
      if (metricColumn == null)
       metricColumn = "";
    if (metricLabel == null)
       metricLabel = "";
    if (metricLabelVal == null)
       metricLabelVal = "";
    if (metricType == null)
        metricType = "0";
    if(keyColumn==null)
        keyColumn = "";
    if (collName == null)
        collName = "";
    if (metricGuid == null)
        metricGuid = "";
    if (targetGuid == null)
        targetGuid = "";
    if (numOccurences == null)
         numOccurences = "1";
    if (comparisionOp == null)
        comparisionOp = "";
    if (operatorIntValue == null)
        operatorIntValue = "";
    if (numKeys == null)
         numKeys = "1";
      DictionaryData rowData = new DictionaryData();
      rowData.put("mn",metricName);
      rowData.put("mc",metricColumn);
      rowData.put("ml",metricLabel);
      rowData.put("metricLabelVal",metricLabelVal);
      rowData.put("mt",metricType);
      rowData.put("kc",keyColumn);
      // The key value, thresholds and fixit job are cleared, and the display flags are reset to
      // those of a fresh text-input row.
      rowData.put("kv","");
      rowData.put("cn",collName);
      // The blank row is the only row, so its evaluation order restarts at 0.
      rowData.put("eo","0");
      rowData.put("mg",metricGuid);
      rowData.put("tg",targetGuid);
      rowData.put("co",comparisionOp);
      rowData.put("ov",operatorIntValue);
      rowData.put("wt","");
      rowData.put("ct","");
      rowData.put("no",numOccurences);
      rowData.put("fj","");
      rowData.put("sv","true");
      rowData.put("ic","true");
      rowData.put("hc","true");
      rowData.put("ds","true");
      rowData.put("dkc","false");
      rowData.put("dr","false");
      rowData.put("isTextInput","true");
      rowData.put("nk",numKeys);

      list.addItem(rowData);
    }
    else
    {
      // Surviving rows are renumbered without gaps. For example, with rows 0, 1 and 2 and row 1
      // removed, the kept rows get "eo" 0 and 1, whatever they carried before.
      int i,newEvalOrder;
      newEvalOrder = 0;
      i = 0;
      while(i < dataLength)
      {
        // we don't want to process the row whose delete icon was
        // clicked
        if (i != selectedIndexIntValue)
        {
          metricName = event.getParameter("editKeyColumnTable:mn:"+i);
          metricColumn = event.getParameter("editKeyColumnTable:mc:"+i);
          metricLabel = event.getParameter("editKeyColumnTable:ml:"+i);
          metricLabelVal = event.getParameter("editKeyColumnTable:metricLabelVal:"+i);
          metricType = event.getParameter("editKeyColumnTable:mt:"+i);
          keyColumn = event.getParameter("editKeyColumnTable:kc:"+i);
          keyValue = event.getParameter("editKeyColumnTable:kv:"+i);
          collName = event.getParameter("editKeyColumnTable:cn:"+i);
          metricGuid = event.getParameter("editKeyColumnTable:mg:"+i);
          targetGuid = event.getParameter("editKeyColumnTable:tg:"+i);
          comparisionOp = event.getParameter("editKeyColumnTable:co:"+i);
          operatorIntValue = event.getParameter("editKeyColumnTable:ov:"+i);
          warningThr = event.getParameter("editKeyColumnTable:wt:"+i);
          criticalThr = event.getParameter("editKeyColumnTable:ct:"+i);
          numOccurences = event.getParameter("editKeyColumnTable:no:"+i);
          fixitJob = event.getParameter("editKeyColumnTable:fj:"+i);
          showValues=event.getParameter("editKeyColumnTable:sv:"+i);
          isChild=event.getParameter("editKeyColumnTable:ic:"+i);
          hasColumn= event.getParameter("editKeyColumnTable:hc:"+i);
          disabled=event.getParameter("editKeyColumnTable:ds:"+i);
          defaultKeyValueChildNode=event.getParameter("editKeyColumnTable:dkc:"+i);
          dummyRow=event.getParameter("editKeyColumnTable:dr:"+i);
          numKeys=event.getParameter("editKeyColumnTable:nk:"+i);
          int numKeysIntVal = 1;
          if (metricName== null)
              metricName = "";
          if (metricColumn == null)
            metricColumn = "";
          if (metricLabel == null)
           metricLabel = "";
          if (metricLabelVal == null)
           metricLabelVal = "";
          if (metricType == null)
            metricType = "0";
          if(keyColumn==null)
            keyColumn = "";
          if(keyValue==null)
            keyValue = "";
          if (collName == null)
            collName = "";
        
          if (metricGuid == null)
            metricGuid = "";
        
          if (targetGuid == null)
            targetGuid = "";
        
          if (comparisionOp == null)
             comparisionOp = "";
        
          if (operatorIntValue == null)
            operatorIntValue = "";
        
          if (warningThr == null)
            warningThr = "";
        
          if (criticalThr == null)
            criticalThr = "";
        
          if (numOccurences == null)
           numOccurences = "1";
        
          if (fixitJob == null)
            fixitJob = "";
        
          if (showValues == null)
            showValues = "";
        
          if (isChild == null)
            isChild = "";
        
          if (hasColumn == null)
            hasColumn = "";
        
          if (disabled == null)
            disabled = "";
        
          if (defaultKeyValueChildNode == null)
             defaultKeyValueChildNode = "";
        
          if (dummyRow == null)
            dummyRow = "";
           if (numKeys == null)
             numKeys = "1";

           // A key count that does not parse is treated as 1 and takes the single-key path, but
           // "nk" still stores the raw string.
           try
           {
            numKeysIntVal = Integer.parseInt(numKeys);
         }  
         catch (Exception ex)
         {
            numKeysIntVal = 1;
         }
      
        
          DictionaryData rowData = new DictionaryData();
          rowData.put("mn",metricName);
          rowData.put("mc",metricColumn);
          rowData.put("ml",metricLabel);
          rowData.put("metricLabelVal",metricLabelVal);
          rowData.put("mt",metricType);
          rowData.put("kc",keyColumn);
          rowData.put("kv",keyValue);
          rowData.put("cn",collName);
          rowData.put("eo",newEvalOrder+"");
          rowData.put("mg",metricGuid);
          rowData.put("tg",targetGuid);
          rowData.put("co",comparisionOp);
          rowData.put("ov",operatorIntValue);
          rowData.put("wt",warningThr);
          rowData.put("ct",criticalThr);
          rowData.put("no",numOccurences);
          rowData.put("fj",fixitJob);
          rowData.put("sv",showValues);
          rowData.put("ic",isChild);
          rowData.put("hc",hasColumn);
          rowData.put("ds",disabled);
          rowData.put("dkc",defaultKeyValueChildNode);
          rowData.put("dr",dummyRow);
          rowData.put("nk",numKeys);

        // A row with neither a key value nor a label value is kept as a text-input row. The
        // rearrange method drops such rows instead.
        if (keyValue.trim().length() == 0 && metricLabelVal.trim().length() == 0)
        {
            rowData.put("isTextInput","true");
        }
        else
        {
           // In this part of the code , we know that at least one of the key value and
           // label val is set to a value
           rowData.put("isTextInput","false");
           // These steps only fill an empty key value. A key value already entered is kept, and
           // "ml" keeps its submitted label.
           if (numKeysIntVal > 1)
           {
             if (keyValue.trim().length() == 0)
             {
                // For a composite key the key value is derived from the label value by
                // getCompKeyGuid, using the key count and ";".
                keyValue = getCompKeyGuid(metricLabelVal,numKeysIntVal, ";");
                rowData.put("ml",metricLabelVal);
                rowData.put("kv", keyValue);
            }
          }
          else // 1 Key
          {
            // For a single key the label value is used as both label and key value.
            if(keyValue.trim().length() == 0)
            {
               rowData.put("ml",metricLabelVal);
               rowData.put("kv", metricLabelVal);
            }

         } // End keys == 1
        } // End key value or label val set


          list.addItem(rowData);
          // Only kept rows advance the counter, so the removed row leaves no gap.
          newEvalOrder ++;
        }
        i++;
      }
    }
    // The page reads the rows back from the "row" entry, in submission order minus the removed
    // row.
    saveToCacheData.put("row", list);
    // Save the Page Indexes
    String beginIndexStrVal=event.getParameter("beginIndex");
    String endIndexStrVal=event.getParameter("endIndex");
    if (m_log.isDebugEnabled())
    {
      m_log.debug("beginIndexStrVal: "+beginIndexStrVal);
      m_log.debug("endIndexStrVal: "+endIndexStrVal);
    }
    // The paging indexes are stored only when submitted. An absent index is left out of the cache
    // rather than stored as null.
    if (beginIndexStrVal != null)
      saveToCacheData.put("beginIndex",beginIndexStrVal);
    if (endIndexStrVal != null)
      saveToCacheData.put("endIndex",endIndexStrVal);
    setCachedObject(context,cacheName,saveToCacheData, Long.MAX_VALUE);
    if (m_log.isDebugEnabled())
      m_log.debug("MetricThresholdsDataObject.saveEditKeyColumnDataToCacheForRemoveFilter(): OUT");
  }
  

  /**
   * Saves the data from the editKeyColumnTable into the cache.
   * This function saves the data that gets invoked from the rearrangeFilter functions
   * @param context BajaContext
   * @param page The current Page
   * @param event Page Event
   */
  private static void saveEditKeyColumnDataToCacheForRearrangeFilters(BajaContext context, Page page, PageEvent event)
  {
    GenDataObjectList list = new GenDataObjectList(false); //row v_list
    DictionaryData saveToCacheData = new DictionaryData();
    // Template for a blank row. It is filled once, from the first submitted row, and used only if
    // every row is dropped.
    DictionaryData emptyRowData = null;
    PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(event, "editKeyColumnTable");
    // if user has removed all entries, return
    if (dataSet != null && dataSet.getLength() == 0)
      return;
    int dataLength = dataSet.getLength();
    String cacheName = getEditKeyColumnPageCacheName(page);
   
    String metricName,metricColumn,metricLabel,metricLabelVal,metricType;
    String keyColumn,keyValue,collName,evalOrder,metricGuid,targetGuid;
    String comparisionOp,operatorIntValue,warningThr,criticalThr,numOccurences;
    String fixitJob,showValues,isChild,hasColumn,disabled,defaultKeyValueChildNode,dummyRow;
    String numKeys;
 
   
    int i = 0;
    while(i < dataLength)
    {
      metricName = event.getParameter("editKeyColumnTable:mn:"+i);
      metricColumn = event.getParameter("editKeyColumnTable:mc:"+i);
      metricLabel = event.getParameter("editKeyColumnTable:ml:"+i);
      metricLabelVal = event.getParameter("editKeyColumnTable:metricLabelVal:"+i);
      metricType = event.getParameter("editKeyColumnTable:mt:"+i);
      keyColumn = event.getParameter("editKeyColumnTable:kc:"+i);
      keyValue = event.getParameter("editKeyColumnTable:kv:"+i);
      collName = event.getParameter("editKeyColumnTable:cn:"+i);
      evalOrder = event.getParameter("editKeyColumnTable:eo:"+i);
      metricGuid = event.getParameter("editKeyColumnTable:mg:"+i);
      targetGuid = event.getParameter("editKeyColumnTable:tg:"+i);
      comparisionOp = event.getParameter("editKeyColumnTable:co:"+i);
      operatorIntValue = event.getParameter("editKeyColumnTable:ov:"+i);
      warningThr = event.getParameter("editKeyColumnTable:wt:"+i);
      criticalThr = event.getParameter("editKeyColumnTable:ct:"+i);
      numOccurences = event.getParameter("editKeyColumnTable:no:"+i);
      fixitJob = event.getParameter("editKeyColumnTable:fj:"+i);
      showValues=event.getParameter("editKeyColumnTable:sv:"+i);
      isChild=event.getParameter("editKeyColumnTable:ic:"+i);
      hasColumn= event.getParameter("editKeyColumnTable:hc:"+i);
      disabled=event.getParameter("editKeyColumnTable:ds:"+i);
      defaultKeyValueChildNode=event.getParameter("editKeyColumnTable:dkc:"+i);
      dummyRow=event.getParameter("editKeyColumnTable:dr:"+i);
      numKeys=event.getParameter("editKeyColumnTable:nk:"+i);
      int numKeysIntVal = 1;

      if (metricName== null)
           metricName = "";
        
      if (metricColumn == null)
         metricColumn = "";
        
      if (metricLabel == null)
         metricLabel = "";
        
      if (metricLabelVal == null)
         metricLabelVal = "";
        
      if (metricType == null)
         metricType = "0";
        
      if(keyColumn==null)
         keyColumn = "";
        
      if(keyValue==null)
         keyValue = "";
        
      if (collName == null)
         collName = "";
        
      // A missing evaluation order is stored as "", not renumbered.
      if (evalOrder == null)
         evalOrder = "";
        
      if (metricGuid == null)
         metricGuid = "";
        
      if (targetGuid == null)
         targetGuid = "";
        
      if (comparisionOp == null)
         comparisionOp = "";
        
      if (operatorIntValue == null)
         operatorIntValue = "";
        
      if (warningThr == null)
         warningThr = "";
        
      if (criticalThr == null)
         criticalThr = "";
        
      if (numOccurences == null)
        numOccurences = "1";
        
      if (fixitJob == null)
         fixitJob = "";
        
      if (showValues == null)
         showValues = "";
        
      if (isChild == null)
         isChild = "";
        
      if (hasColumn == null)
         hasColumn = "";
        
      if (disabled == null)
         disabled = "";
        
      if (defaultKeyValueChildNode == null)
        defaultKeyValueChildNode = "";
        
      if (dummyRow == null)
         dummyRow = "";
        
       if (numKeys == null)
         numKeys = "1";

      // A key count that does not parse falls back to the single-key path, while "nk" keeps the
      // submitted string.
      try
      {
        numKeysIntVal = Integer.parseInt(numKeys);
      }  
      catch (Exception ex)
      {
         numKeysIntVal = 1;
      }

     
      // Only the first row reaches this block. The template copies that row's metric identity,
      // evaluation order, operator and key count, and blanks the key, label, thresholds and fixit
      // job.
      if (emptyRowData == null)
      {
         emptyRowData = new DictionaryData();
         emptyRowData.put("mn",metricName);
         emptyRowData.put("mc",metricColumn);
         emptyRowData.put("ml","");
         emptyRowData.put("metricLabelVal","");
         emptyRowData.put("mt",metricType);
         emptyRowData.put("kc",keyColumn);
         emptyRowData.put("kv","");
         emptyRowData.put("cn",collName);
         emptyRowData.put("eo",evalOrder);
         emptyRowData.put("mg",metricGuid);
         emptyRowData.put("tg",targetGuid);
         emptyRowData.put("co",comparisionOp);
         emptyRowData.put("ov",operatorIntValue);
         emptyRowData.put("wt","");
         emptyRowData.put("ct","");
         emptyRowData.put("no",numOccurences);
         emptyRowData.put("fj","");
         emptyRowData.put("sv","true");
         emptyRowData.put("ic","true");
         emptyRowData.put("hc","true");
         emptyRowData.put("ds","true");
         emptyRowData.put("dkc","false");
         emptyRowData.put("dr","false");
         emptyRowData.put("isTextInput","true");
         emptyRowData.put("nk",numKeys);

      }
        // Check for the empty row.
      // If Label Val and Key Value == "" then leave the row out
      // otherwise we save it
      if (keyValue.trim().length() == 0 && metricLabelVal.trim().length() == 0)
      {
         // Skip this row
      }
      else
      {
         // In this part of the code , we know that at least one of the key value and
         // label val is set to a value
          if (keyValue.trim().length() == 0 && metricLabelVal.trim().length() > 0)
          {
            if (numKeysIntVal > 1)
            {
              // For a composite key the key value comes from getCompKeyGuid with the label value,
              // key count and ";". The label takes the label value.
              if (keyValue.trim().length() == 0)
                 keyValue = getCompKeyGuid(metricLabelVal,numKeysIntVal, ";");
              metricLabel = metricLabelVal;
            }
            else // 1 Key
            {
               // For a single key the label value becomes both the label and the key value.
               metricLabel = metricLabelVal;
               keyValue = metricLabelVal;
            } // End keys == 1
         }

        DictionaryData rowData = new DictionaryData();
        rowData.put("mn",metricName);
        rowData.put("mc",metricColumn);
        rowData.put("ml",metricLabel);
        rowData.put("metricLabelVal",metricLabelVal);
        rowData.put("mt",metricType);
        rowData.put("kc",keyColumn);
        rowData.put("kv",keyValue);
        rowData.put("cn",collName);
        // The submitted evaluation order is kept as is, so gaps or duplicates in "eo" carry
        // through.
        rowData.put("eo",evalOrder);
        rowData.put("mg",metricGuid);
        rowData.put("tg",targetGuid);
        rowData.put("co",comparisionOp);
        rowData.put("ov",operatorIntValue);
        rowData.put("wt",warningThr);
        rowData.put("ct",criticalThr);
        rowData.put("no",numOccurences);
        rowData.put("fj",fixitJob);
        rowData.put("sv",showValues);
        rowData.put("ic",isChild);
        rowData.put("hc",hasColumn);
        rowData.put("ds",disabled);
        rowData.put("dkc",defaultKeyValueChildNode);
        rowData.put("dr",dummyRow);
        // Every kept row has a key value or a label value, so none is shown as a text input.
        rowData.put("isTextInput","false");
        rowData.put("nk",numKeys);

        list.addItem(rowData);
      }
      i++;
    }
    // When every row was blank, one blank row from the template keeps the table from being empty.
    // The template is non-null here, since the loop ran at least once.
    if (list.getLength() == 0)
    {
      list.addItem(emptyRowData);
    }
    saveToCacheData.put("row", list);
    // Save the Begin and End Indexes
    String beginIndexStrVal=event.getParameter("beginIndex");
    String endIndexStrVal=event.getParameter("endIndex");
    // The paging indexes are copied only when present, as in the remove path.
    if (beginIndexStrVal != null)
      saveToCacheData.put("beginIndex",beginIndexStrVal);
    if (endIndexStrVal != null)
      saveToCacheData.put("endIndex",endIndexStrVal);
    setCachedObject(context,cacheName,saveToCacheData, Long.MAX_VALUE);
  }

  private static void saveFiltersDataToCachedThresholdsData(BajaContext context,
                                                           Page page,
                                                           PageEvent event)
  {
    if(m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.saveFiltersDataToCachedThresholdsData(): IN");
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    GenDataObjectList newList = new GenDataObjectList(false);
    DictionaryData newRowData = null;
    String allOthersLabel = rb.getString("ALL_OTHERS_LABEL");
    PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(event, "editKeyColumnTable");
    if (dataSet == null || dataSet.getLength() == 0)
    {
      return;
    }
    int dataLength = dataSet.getLength();
    String editMetricThresholdsCacheName = getEditMetricThresholdsPageCacheName(page);
    // Without a cached thresholds list there is nothing to merge into, so the posted filters are
    // discarded.
    DictionaryData cachedThrData = (DictionaryData)getCachedObject(context, editMetricThresholdsCacheName);
    GenDataObjectList cachedThrList = null;
    if (cachedThrData == null)
    {
      return;
    }
    else
    {
      cachedThrList = (GenDataObjectList)cachedThrData.selectValue(null,
                                                                   "row");
      if (cachedThrList == null)
      {
        return;
      }
    }
    String beginIndexStrVal = event.getParameter("beginIndex");
    String endIndexStrVal = event.getParameter("endIndex");
    if (m_log.isDebugEnabled()) m_log.debug("beginIndexStrVal: " + beginIndexStrVal);
    if (m_log.isDebugEnabled()) m_log.debug("endIndexStrVal: " + endIndexStrVal);
    int beginIndexIntVal = -1;
    int endIndexIntVal = -1;
    try
    {
      beginIndexIntVal = Integer.parseInt(beginIndexStrVal);
    }
    catch(Exception e)
    {
      beginIndexIntVal = -1;
    }
    try
    {
      endIndexIntVal = Integer.parseInt(endIndexStrVal);
    }
    catch(Exception e)
    {
      endIndexIntVal = -1;
    }
    // Nothing is saved only when both indexes fail to parse. If only one parses, processing
    // continues with -1 for the other.
    if (beginIndexIntVal == -1 && endIndexIntVal == -1)
    {
      m_log.debug("both beginIndex and endIndex = -1, so returning ...");
      m_log.debug("MetricThresholdsDataObject.addFiltersDataToCachedThresholdsData(): OUT");
      return;
    }
    int cachedThrDataNumRows = cachedThrList.getLength();
    if (m_log.isDebugEnabled()) m_log.debug("cachedThrDataNumRows: " + cachedThrDataNumRows);
    int numOrigFilters = getNumKeys(beginIndexIntVal, endIndexIntVal);
    if (m_log.isDebugEnabled()) m_log.debug("numOrigFilters: " + numOrigFilters);
    if (m_log.isDebugEnabled()) m_log.debug("copying data from cached thresholds data from index: 0 to: " + beginIndexIntVal);
    // Rows before beginIndex are copied one to one. This keeps the parent at index beginIndex - 1
    // in newList, which the parent lookups and removal below rely on.
    for (int i = 0; i < beginIndexIntVal; i++)
    {
      newRowData = (DictionaryData)cachedThrList.getActualItem(i);
      newList.addItem(newRowData);
    }
    //Find if the child rows of the parent node include a default key value child node
    boolean hasDefaultChildNode = hasDefaultKeyValueChildNode(cachedThrList, beginIndexIntVal,
                                                              numOrigFilters);
    if (m_log.isDebugEnabled()) m_log.debug("hasDefaultKeyValueChildNode: " + hasDefaultChildNode);
    int filtersAddedCount = 0;
    for (int i = 0; i < dataLength; i++)
    {
      String metricName = event.getParameter("editKeyColumnTable:mn:" + i);
      String metricColumn = event.getParameter("editKeyColumnTable:mc:" + i);
      String metricLabel = event.getParameter("editKeyColumnTable:ml:" + i);
      String metricLabelVal = event.getParameter("editKeyColumnTable:metricLabelVal:" + i);
      String metricType = event.getParameter("editKeyColumnTable:mt:" + i);
      String keyColumn = event.getParameter("editKeyColumnTable:kc:" + i);
      String keyValue = event.getParameter("editKeyColumnTable:kv:" + i);
      String collName = event.getParameter("editKeyColumnTable:cn:" + i);
      String evalOrder = event.getParameter("editKeyColumnTable:eo:" + i);
      String metricGuid = event.getParameter("editKeyColumnTable:mg:" + i);
      String targetGuid = event.getParameter("editKeyColumnTable:tg:" + i);
      String comparisionOp = event.getParameter("editKeyColumnTable:co:" + i);
      String operatorIntValue = event.getParameter("editKeyColumnTable:ov:" + i);
      String warningThr = event.getParameter("editKeyColumnTable:wt:" + i);
      String criticalThr = event.getParameter("editKeyColumnTable:ct:" + i);
      String numOccurences = event.getParameter("editKeyColumnTable:no:" + i);
      String fixitJob = event.getParameter("editKeyColumnTable:fj:" + i);
      String showValues = event.getParameter("editKeyColumnTable:sv:" + i);
      String isChild = event.getParameter("editKeyColumnTable:ic:" + i);
      String hasColumn = event.getParameter("editKeyColumnTable:hc:" + i);
      String disabled = event.getParameter("editKeyColumnTable:ds:" + i);
      String defaultKeyValueChildNode = event.getParameter("editKeyColumnTable:dkc:" + i);
      String dummyRow = event.getParameter("editKeyColumnTable:dr:" + i);
      String numKeys = event.getParameter("editKeyColumnTable:nk:" + i);
      if (metricName == null) metricName = "";
      if (metricColumn == null) metricColumn = "";
      if (metricLabel == null) metricLabel = "";
      if (metricLabelVal == null) metricLabelVal = "";
      // metricType defaults to "0" while numOccurences and numKeys default to "1". Other missing
      // fields become empty strings.
      if (metricType == null) metricType = "0";
      if (keyColumn == null) keyColumn = "";
      if (keyValue == null) keyValue = "";
      if (collName == null) collName = "";
      if (evalOrder == null) evalOrder = "";
      if (metricGuid == null) metricGuid = "";
      if (targetGuid == null) targetGuid = "";
      if (comparisionOp == null) comparisionOp = "";
      if (operatorIntValue == null) operatorIntValue = "";
      if (warningThr == null) warningThr = "";
      if (criticalThr == null) criticalThr = "";
      if (numOccurences == null) numOccurences = "1";
      if (fixitJob == null) fixitJob = "";
      if (showValues == null) showValues = "";
      if (isChild == null) isChild = "";
      if (hasColumn == null) hasColumn = "";
      if (disabled == null) disabled = "";
      if (defaultKeyValueChildNode == null) defaultKeyValueChildNode = "";
      if (dummyRow == null) dummyRow = "";
      if (numKeys == null) numKeys = "1";
      int numKeysIntVal = 1;
      try
      {
        // A non-numeric numKeys is treated as 1, meaning a single-column key.
        numKeysIntVal = Integer.parseInt(numKeys);
      }
      catch(Exception e)
      {
        numKeysIntVal = 1;
      }
      // A row with neither a key guid nor an entered label value is dropped. It does not count
      // toward filtersAddedCount.
      if (keyValue.trim().length() == 0 && metricLabelVal.trim().length() == 0)
      {
        //invalid row, neither composite key guid is available and nor default key value
        if (m_log.isDebugEnabled()) m_log.debug("empty row found at index: " + i + ", so ignoring this row ...");
        continue;
      }
      // A row without a key guid but with an entered label is a new filter. With numKeys > 1, a
      // composite guid is built from the ";"-separated label. Otherwise the label serves as both
      // key value and label.
      if (keyValue.trim().length() == 0 && metricLabelVal.trim().length() > 0)
      {
        //this might be composite key rows, check numKeys, if it is more than 1 than construct
        //composite key guid's
        if (numKeysIntVal > 1)
        {
          if (m_log.isDebugEnabled()) m_log.debug("this is a composite key ...");
          if (keyValue.trim().length() == 0)
          {
            //create a guid out of metricLabelVal and numkeys columns.
            if (m_log.isDebugEnabled()) m_log.debug("composite key guid not available, creating one ...");
            keyValue = getCompKeyGuid(metricLabelVal, numKeysIntVal,
                                      ";");
          }
          else
          {
            if (m_log.isDebugEnabled()) m_log.debug("composite key guid already available -> " + keyValue);
          }
          //the entered key column values are used as the label
          metricLabel = metricLabelVal;
        }
        else
        {
          if (m_log.isDebugEnabled()) m_log.debug("this is not a composite key ...");
          //the entered key column value is used as both label and key value
          metricLabel = metricLabelVal;
          keyValue = metricLabelVal;
        }
      }
      if (m_log.isDebugEnabled()) m_log.debug("adding filters data at index: " + newList.getLength());
      newRowData = new DictionaryData();
      newRowData.put("mn", metricName);
      newRowData.put("mc", metricColumn);
      newRowData.put("ml", metricLabel);
      newRowData.put("metricLabelVal", metricLabelVal);
      newRowData.put("mt", metricType);
      newRowData.put("kc", keyColumn);
      newRowData.put("kv", keyValue);
      newRowData.put("cn", collName);
      // The posted eo is ignored. Evaluation order is the row's position among accepted rows, so
      // skipped empty rows leave no gaps. For example, posted rows 0, 1 and 2 with row 1 empty
      // give eo 0 and 1.
      newRowData.put("eo", filtersAddedCount + "");
      newRowData.put("mg", metricGuid);
      newRowData.put("tg", targetGuid);
      newRowData.put("co", comparisionOp);
      newRowData.put("ov", operatorIntValue);
      newRowData.put("wt", warningThr);
      newRowData.put("ct", criticalThr);
      newRowData.put("no", numOccurences);
      newRowData.put("fj", fixitJob);
      newRowData.put("sv", showValues);
      newRowData.put("ic", isChild);
      newRowData.put("hc", hasColumn);
      newRowData.put("ds", disabled);
      newRowData.put("dkc", defaultKeyValueChildNode);
      newRowData.put("dr", dummyRow);
      newRowData.put("nk", numKeys);
      newList.addItem(newRowData);
      filtersAddedCount++;
    }
    if (m_log.isDebugEnabled()) m_log.debug("no.of filters added: " + filtersAddedCount);
    if (filtersAddedCount == 0)
    {
      // The parent had filters but no default child, and none remain, so the parent row itself is
      // dropped. Its old child rows are also gone, because the tail copy starts after them.
      if (numOrigFilters > 0 && !hasDefaultChildNode)
      {
        if (m_log.isDebugEnabled()) m_log.debug("new filters added were 0 for a parent node with numOrigFilters > 0 && no default key value child node, so deleting the parent node at index: " + (beginIndexIntVal - 1) + "...");
        newList.removeActualItem(beginIndexIntVal - 1);
      }
      else
      {
        // The parent becomes a plain row again: its values are shown beside it (sv true) and it is
        // no longer a dummy header.
        if (m_log.isDebugEnabled()) m_log.debug("new filters added were 0, so modifying parent node at index: " + (beginIndexIntVal - 1) + " so that values are shown next to it ...");
        DictionaryData parentNode = (DictionaryData)newList.getActualItem(beginIndexIntVal - 1);
        parentNode.put("eo", "0");
        parentNode.put("sv", "true");
        parentNode.put("ic", "false");
        parentNode.put("hc", "true");
        parentNode.put("ds", "false");
        parentNode.put("dkc", "false");
        parentNode.put("dr", "false");
      }
    }
    else
    {
      if (numOrigFilters > 0 && !hasDefaultChildNode)
      {
        //cached data has numOrigFilters with no default child node so the parent node is left unchanged
      }
      else
      {
        // The parent turns into a dummy header (dr true, sv false) over its filter rows. Its eo
        // holds the number of filters added.
        DictionaryData parentNode = (DictionaryData)newList.getActualItem(beginIndexIntVal - 1);
        parentNode.put("eo", filtersAddedCount + "");
        parentNode.put("sv", "false");
        parentNode.put("ic", "false");
        parentNode.put("hc", "true");
        parentNode.put("ds", "false");
        parentNode.put("dkc", "false");
        parentNode.put("dr", "true");
        // This is the first time filters were added to this parent. An "all others" child is
        // cloned from the parent and appended after the new filter rows. It gets eo =
        // filtersAddedCount, so it is evaluated last. For example, three filters get eo 0, 1 and
        // 2, and this child gets 3.
        if (numOrigFilters == 0)
        {
          if (m_log.isDebugEnabled()) m_log.debug("creating default key value child node and adding it at index: " + newList.getLength());
          DictionaryData childNode = new DictionaryData();
          copyNodeToNode(parentNode, childNode);
          childNode.put("ml", allOthersLabel);
          childNode.put("eo", filtersAddedCount + "");
          childNode.put("sv", "true");
          childNode.put("ic", "true");
          childNode.put("hc", "true");
          childNode.put("ds", "true");
          childNode.put("dkc", "true");
          childNode.put("dr", "false");
          newList.addItem(childNode);
        }
        else
        {
          // The default child is expected right after the old filter rows, at beginIndex +
          // numOrigFilters. It is renumbered only if its tg, mg and kc match the parent, its label
          // is the "all others" label and dkc is "true". The tail copy below starts at this same
          // index, so this node is carried into the new list.
          int index = beginIndexIntVal + numOrigFilters;
          if (m_log.isDebugEnabled()) m_log.debug("default key value child node already added at index: " + index);
          DictionaryData dNode1 = new DictionaryData();
          dNode1 = (DictionaryData)cachedThrList.getActualItem(index);
          if (((String)dNode1.selectValue(null, "tg")).equals(((String)parentNode.selectValue(null, "tg"))) && ((String)dNode1.selectValue(null, "mg")).equals(((String)parentNode.selectValue(null, "mg"))) && ((String)dNode1.selectValue(null, "kc")).equals(((String)parentNode.selectValue(null, "kc"))) && ((String)dNode1.selectValue(null, "ml")).equals(allOthersLabel) && ((String)dNode1.selectValue(null, "dkc")).equals("true"))
          {
            if (m_log.isDebugEnabled()) m_log.debug("node at index: " + index + " is default key value child node, changing its eval order ... ");
            dNode1.put("eo", filtersAddedCount + "");
          }
          else
          {
            if (m_log.isDebugEnabled()) m_log.debug("node at index: " + index + " is not a default key value child node and so not changing its eval order ... ");
          }
        }
      }
    }
    // Rows from beginIndex to beginIndex + numOrigFilters - 1 are the old filter rows. They are
    // replaced by the posted rows, and copying resumes after them.
    int start = beginIndexIntVal + numOrigFilters;
    int end = cachedThrDataNumRows;
    // All filters were removed and the parent had a default child. That child is skipped so no
    // orphan "all others" row follows the parent, which now shows its own values.
    if (numOrigFilters > 0 && hasDefaultChildNode && filtersAddedCount == 0)
    {
      if (m_log.isDebugEnabled()) m_log.debug("skipping the default key value child node ...");
      start++;
    }
    if (m_log.isDebugEnabled()) m_log.debug("finally copying data from cached thresholds data from index: " + start + " to: " + end);
    for (int i = start; i < end; i++)
    {
      newRowData = new DictionaryData();
      newRowData = (DictionaryData)cachedThrList.getActualItem(i);
      newList.addItem(newRowData);
    }
    // Only the "row" entry of the cached dictionary is replaced. Its other entries stay as they
    // were.
    cachedThrData.put("row", newList);
    setCachedObject(context, editMetricThresholdsCacheName, cachedThrData,
                    Long.MAX_VALUE);
    if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.saveFiltersDataToCachedThresholdsData(): OUT");
  }

  /**
   * Saves values from Rearrange Key columns dialog.
   **/
  private static void saveRearrangeKeyColumnsDataToCache(BajaContext context,
                                                         Page page,
                                                         PageEvent event)
  {
    HttpServletRequest request = context.getServletRequest();
    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    DictionaryData newCacheData = new DictionaryData();
    GenDataObjectList newList = new GenDataObjectList(false);
    DictionaryData newRowData = null;
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String metricName = page.getProperty("metricName");
    String metricColumn = page.getProperty("metricColumn");
    if (targetName == null) targetName = "";
    if (targetType == null) targetType = "";
    if (metricName == null) metricName = "";
    if (metricColumn == null) metricColumn = "";
    //get the orders of filters
    String availableFilters = event.getParameter("isTextInput:leading:items");
    if (availableFilters == null || availableFilters.trim().length() == 0)
    {
      return;
    }
    String cacheName = getEditKeyColumnPageCacheName(page);
    DictionaryData cachedKeyColData = (DictionaryData)getCachedObject(context, cacheName);
    GenDataObjectList cachedKeyColList = null;
    if (cachedKeyColData == null)
    {
      return;
    }
    else
    {
      cachedKeyColList = (GenDataObjectList)cachedKeyColData.selectValue(null,
                                                                         "row");
    }
    if (cachedKeyColList == null)
    {
      return;
    }
    //keyVal will have the guids of key columns. Use them to find
    //the dictionarydata object and add them one by one to the new
    //list.
    StringTokenizer tokens = new StringTokenizer(availableFilters, ";");
    String keyVal = null;
    while (tokens != null && tokens.hasMoreElements())
    {
      keyVal = tokens.nextToken();
      int rowIndex = getRowDataIndex(cachedKeyColList, metricName, metricColumn,
                                     keyVal);
      // A token with no matching row is skipped, not treated as an error.
      if (rowIndex == -1)
      {
        continue;
      }
      //stick only the row to newList based on rowIndex, the actual token
      //index no longer matters since already keys are rearranged.
      newRowData = new DictionaryData();
      newRowData = (DictionaryData)cachedKeyColList.getActualItem(rowIndex);
      newList.addItem(newRowData);
      //remove the item and again do a get to get the next row data
      cachedKeyColList.removeActualItem(rowIndex);
    }
    newCacheData.put("row", newList);
    // beginIndex and endIndex are carried into the new cache entry. This keeps the position of the
    // parent's rows in the thresholds list available for the later merge.
    String beginIndexStrVal = (String)cachedKeyColData.selectValue(null,
                                                                   "beginIndex");
    String endIndexStrVal = (String)cachedKeyColData.selectValue(null,
                                                                 "endIndex");
    if (beginIndexStrVal != null) newCacheData.put("beginIndex",
                                                   beginIndexStrVal);
    if (endIndexStrVal != null) newCacheData.put("endIndex", endIndexStrVal);
    //overwrite the cache
    resetCachedObject(context, cacheName);
    setCachedObject(context, cacheName, newCacheData, Long.MAX_VALUE);
  }

	/*
	 * For copy to all, apply the thresholds of the selected target to the
	 * metrics of this target. The cached list is turned into a hierarchical
	 * list of metric rows and their child key rows, the selected target's
	 * thresholds and child key rows are applied to it, and the result is
	 * flattened again and put back into the page cache.
	 * 
	 * @param context servlet context
	 * 
	 * @param request HTTP servlet request
	 * 
	 * @param session HTTP session
	 * 
	 * @param selectedTgtMetThrDataForCopyAll thresholds data of the selected
	 *        target, keyed by metric guid
	 * 
	 * @param cachedList current cached threshold data
	 * 
	 * @param targetName target name
	 * 
	 * @param targetType target type
	 * 
	 * @param selectedTargetName selected target 
	 */
	private static void processCachedThrDataForCopyAll(ServletContext context,
			HttpServletRequest request, HttpSession session,
			HashMap selectedTgtMetThrDataForCopyAll, 
			GenDataObjectList cachedList,
			String targetName, String targetType, String selectedTargetName)
	{
		if(m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsDataObject.processCachedThrDataForCopyAll(): IN");

		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
		String allOthersLabel = rb.getString("ALL_OTHERS_LABEL");
		
		// Missing input stops the method before the cache is read or written.
		if(selectedTgtMetThrDataForCopyAll == null || 
				cachedList == null || 
				targetName == null ||
				selectedTargetName == null ||
				selectedTargetName == null)
		{
			throw new RuntimeException("insufficient data for processing cached thresholds data ...");
		}
		
		DictionaryData parentNode = null;
		DictionaryData childNode = null;

		/*
		 * convert cached list to hierarchical list
		 */
		GenDataObjectList hierarchicalList = new GenDataObjectList(false);

		String savedMetricGuid = "", metricGuid, defaultKeyValueChildNode;

		for(int i = 0; i < cachedList.getLength(); i++)
		{
			DictionaryData rowData = (DictionaryData) cachedList.getActualItem(i);
			metricGuid = (String) rowData.selectValue(null, "mg");

			// Grouping assumes all rows of one metric are adjacent in the cached list, with the
			// metric row first. If rows of a metric are split up, a second parent is created for
			// the same metric. Every row must carry "mg".
			if(!metricGuid.equals(savedMetricGuid))
			{
				savedMetricGuid = metricGuid;
			
				/*
				 * this is a parent
				 */
				parentNode = new DictionaryData();
				copyNodeToNode(rowData, parentNode);
				parentNode.put("childNodes", new Vector());
				hierarchicalList.addItem(parentNode);
			}
			else
			{
				/*
				 * this is a child
				 */
				defaultKeyValueChildNode = (String) rowData.selectValue(null, "dkc");
				
				// The existing default ("all others") row is dropped here because flattening
				// builds a new one after the children.
				if(defaultKeyValueChildNode == null || !defaultKeyValueChildNode.equals("true"))
				{
					childNode = new DictionaryData();
					copyNodeToNode(rowData, childNode);

					Vector childNodesVector = (Vector) parentNode.selectValue(null, "childNodes");
					
					if(childNodesVector == null)
						childNodesVector = new Vector();

					parentNode.put("childNodes", childNodesVector);
					
					childNodesVector.addElement(childNode);
				}
			}
		}

		/*
		 * The hierarchical list now has all the metrics and children of the 
		 * current target. Apply all the data for the selected target to the
		 * hierarchical list now.
		 * 
		 * parent: warning, critical thresholds and fixit job
		 * child: child rows of the selected target
		 */
		DictionaryData selectedTgtData;
		String warnThr, critThr, fixitJob;
		Vector selectedTargetMetChildNodes;
		for(int i = 0; i < hierarchicalList.getLength(); i++)
		{
			DictionaryData rowData = (DictionaryData) hierarchicalList.getActualItem(i);
			
			// metrics match using metric guid only
			metricGuid = (String) rowData.selectValue(null, "mg");
			// The selected target's data is matched by metric guid only. Metrics without an entry
			// keep their own thresholds and their own child rows.
			selectedTgtData = (DictionaryData) selectedTgtMetThrDataForCopyAll.get(metricGuid);
			
			if(selectedTgtData != null)
			{
				// ** copy the data for the parent now ... 

				// get the thresholds
				warnThr = (String) selectedTgtData.selectValue(null, "wt");
				critThr = (String) selectedTgtData.selectValue(null, "ct");
				fixitJob = (String) selectedTgtData.selectValue(null, "fj");

				// apply to the metric of this target:
				rowData.put("wt", warnThr);
				rowData.put("ct", critThr);
				rowData.put("fj", fixitJob);
				
				selectedTargetMetChildNodes = (Vector) selectedTgtData.selectValue(null, "childNodes");
				
				if(selectedTargetMetChildNodes == null)
					selectedTargetMetChildNodes = new Vector();

				// A matched metric's children are replaced entirely by the selected target's key
				// rows. None of this target's key rows are kept.
				Vector thisTargetMetChildNodes = new Vector();
				
				// ** copy the data for the children now ...
				for(int j = 0; j < selectedTargetMetChildNodes.size(); j++)
				{
					// apply the child node data for this parent from the selected metric / target
					DictionaryData oneRowChildData = new DictionaryData();
					
					// copy parent data to child node ...
					copyNodeToNode(rowData, oneRowChildData);

					DictionaryData selectedTgtMetChildNodeData = 
						(DictionaryData) selectedTargetMetChildNodes.elementAt(j);

					String mLbl = (String) selectedTgtMetChildNodeData.selectValue(null, "ml");
					String kVal = (String) selectedTgtMetChildNodeData.selectValue(null, "kv");
					String wThr = (String) selectedTgtMetChildNodeData.selectValue(null, "wt");
					String cThr = (String) selectedTgtMetChildNodeData.selectValue(null, "ct");
					String fJob = (String) selectedTgtMetChildNodeData.selectValue(null, "fj");

					// A blank label falls back to the key value, so the row still shows something.
					if(mLbl == null || mLbl.trim().length() == 0)
						mLbl = kVal;

					// add this row of thresholds to the metric child row 
					oneRowChildData.put("ml", mLbl); // metric label
					oneRowChildData.put("kv", kVal); // key value
					// Children get evaluation orders 0 to n-1. With 3 children, the orders are 0,
					// 1 and 2, and the default row added during flattening gets 3.
					oneRowChildData.put("eo", j + "");
					oneRowChildData.put("wt", wThr); // warning threshold
					oneRowChildData.put("ct", cThr); // critical threshold
					oneRowChildData.put("fj", fJob); // fixit job
					oneRowChildData.put("sv", "true");
					oneRowChildData.put("ic", "true"); // is a child
					oneRowChildData.put("hc", "false"); // does not have children
					oneRowChildData.put("ds", "true");
					oneRowChildData.put("dkc", "false"); // is not default child
					oneRowChildData.put("dr", "false"); // is not dummy
					
					thisTargetMetChildNodes.addElement(oneRowChildData);
				}
				
				// add the selected key values child nodes to the metric row
				rowData.put("childNodes", thisTargetMetChildNodes);
			}
		}

		/*
		 * Convert the hierarchical list to a normal list.
		 */
		cachedList = new GenDataObjectList(false);
		
		// flatten the hierarchical list of parent key/child key rows
		for(int i = 0; i < hierarchicalList.getLength(); i++)
		{
			DictionaryData sourceData = (DictionaryData) hierarchicalList.getActualItem(i);
			DictionaryData rowData = new DictionaryData();
			
			copyNodeToNode(sourceData, rowData);

			Vector childNodes = (Vector) sourceData.selectValue(null, "childNodes");
			
			if(childNodes == null)
				childNodes = new Vector();

			// A metric without key rows becomes one selectable row. A metric with key rows becomes
			// a dummy, non-selectable header whose "eo" is the child count, followed by its
			// children and then the default row.
			if(childNodes.size() == 0)
			{
				rowData.put("eo", "0");
				rowData.put("sv", "true");
				rowData.put("ic", "false");
				rowData.put("dkc", "false");
				rowData.put("dr", "false");
				cachedList.addItem(rowData);
			}
			else
			{
				rowData.put("eo", childNodes.size() + "");
				rowData.put("sv", "false");
				rowData.put("ic", "false");
				rowData.put("dkc", "false");
				rowData.put("dr", "true");
				cachedList.addItem(rowData);

				for(int j = 0; j < childNodes.size(); j++)
				{
					DictionaryData childNodeData = new DictionaryData();
					childNodeData = (DictionaryData) childNodes.elementAt(j);

					cachedList.addItem(childNodeData);
				}
				
				// add a row to represent the default threshold
				DictionaryData defaultKeyValueNodeData = new DictionaryData();
				// The default row copies the header, so it inherits the metric-level thresholds
				// and fixit job. Its "dr" is set back to "false" below.
				copyNodeToNode(rowData, defaultKeyValueNodeData);

				defaultKeyValueNodeData.put("ml", allOthersLabel); //metric label name
				defaultKeyValueNodeData.put("eo", childNodes.size() + ""); //evaluation order
				defaultKeyValueNodeData.put("sv", "true");
				defaultKeyValueNodeData.put("ic", "true"); //is a child
				defaultKeyValueNodeData.put("hc", "true"); // has children
				defaultKeyValueNodeData.put("ds", "true");
				defaultKeyValueNodeData.put("dkc", "true"); //is default row
				defaultKeyValueNodeData.put("dr", "false"); //is not a dummy row
				cachedList.addItem(defaultKeyValueNodeData);
			}
		}

		// put back the cache data
		String cacheName = getEditMetricThresholdsPageCacheName(targetName, targetType);
		// The cache entry for this target must already exist. Only its "row" entry is replaced.
		DictionaryData cacheData = 
			(DictionaryData) getCachedObject(context, session, cacheName);
		
		// The rebuilt list reaches callers only through the cache, because the cachedList
		// parameter was reassigned locally.
		cacheData.put("row", 
				cachedList);

		setCachedObject(context, session, cacheName, cacheData, Long.MAX_VALUE);
		
		if(m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsDataObject.processCachedThrDataForCopyAll(): OUT");
	}

	/**
	 * Copy the warning and critical thresholds (and optionally the fixit job)
	 * from the source data, keyed by "metric guid:key value", to the cached
	 * threshold data list.
	 * 
	 * @param sourceDataMap source data keyed by metric guid and key value
	 * @param thrList cached threshold data
	 * @param copyFixitJob whether the fixit job is copied too
	 */
	private static void addCachedSourceDataToCachedThrData(HashMap sourceDataMap,
			GenDataObjectList thrList, boolean copyFixitJob)
	{
		if(m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsDataObject.addCachedSourceDataToCachedThrData(): IN");

		// Null input makes this method a no-op.
		if(thrList == null || sourceDataMap == null)
		{
			return;
		}

		DictionaryData valueData = null;
		String cachedWarningThresholdVal, cachedCriticalThresholdVal, cachedFixitJobVal;
		String metricGuid, keyValue, key;

		if(m_log.isDebugEnabled())
			m_log.debug("adding baseline data to cached threshold data ...");
		
		for(int i = 0; i < thrList.getLength(); i++)
		{
			DictionaryData rowData = 
				(DictionaryData) thrList.getActualItem(i);
			
			if(rowData != null)
			{
				metricGuid = (String) rowData.selectValue(null, "mg");
				keyValue = (String) rowData.selectValue(null, "kv");

				if(metricGuid != null)
				{
					// A blank key value is normalised to "", so metric-level rows are looked up as
					// "guid:". For example, guid "ABC" with key value "  " looks up "ABC:".
					if(keyValue == null || keyValue.trim().length() == 0)
						keyValue = "";

					key = metricGuid + ":" + keyValue;

					valueData = (DictionaryData) sourceDataMap.get(key);

					// Rows without a guid or without a matching entry are left unchanged.
					if(valueData != null)
					{
						cachedWarningThresholdVal = 
								(String) valueData.selectValue(null, "wt");
						
						cachedCriticalThresholdVal =
								(String) valueData.selectValue(null, "ct");

						cachedFixitJobVal = 
							(String) valueData.selectValue(null, "fj");

						// Missing source thresholds become "", so a matched row has its thresholds
						// cleared rather than kept.
						if(cachedWarningThresholdVal == null)
							cachedWarningThresholdVal = "";
						
						if(cachedCriticalThresholdVal == null)
							cachedCriticalThresholdVal = "";
						
						if(cachedFixitJobVal == null)
							cachedFixitJobVal = "";

						rowData.put("wt", cachedWarningThresholdVal);
						rowData.put("ct", cachedCriticalThresholdVal);
						// Without copyFixitJob, the row keeps its own fixit job.
						if(copyFixitJob)
							rowData.put("fj", cachedFixitJobVal);
					}
				}
			}
		}

		if(m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsDataObject.addCachedSourceDataToCachedThrData(): OUT");
	}

	/**
	 * Construct Metric Thresholds data object.
	 * 
	 * @param context Request information
	 * @param page page object
	 * @param event page event holding the thresholds table data
	 * @return one row per non-dummy table row, or null if there is none
	 */
	private static Object [][] getThresholdsDataObj(BajaContext context,
			Page page, PageEvent event)
	{
		if(m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsDataObject.getThresholdsDataObj(): IN");

		// load the message bundle
		HttpServletRequest request = context.getServletRequest();
		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

		PageEventFlattenedDataSet dataSet = 
			new PageEventFlattenedDataSet(event, "emt");

		rb.getString("ALL_OTHERS_LABEL");
		
		Object [][] thresholdsDataObject = null;

		if(dataSet == null || dataSet.getLength() == 0)
			return (Object[][]) null;

		int dataLength = dataSet.getLength();
		// The size computed here must match the rows kept by the "dr" test below. More kept rows
		// would overflow the array at currentCount. Fewer would leave trailing rows full of nulls.
		int numDummyRows = getNumDummyRows(event, dataLength);

		/*
		 * dummy rows cannot be used to compute thresholds data object. construct the
		 * object to hold only the non-dummy rows.
		 */
		int result = dataLength - numDummyRows;

		if(result <= 0)
			return (Object[][]) null;

		// Each row has 22 columns. Columns 0 to 16 are filled field by field, and columns 17 to 21
		// hold the key parts.
		thresholdsDataObject = new Object[result][22];

		// raw metric / target guids
		RAW metricGuidRawValue = null, targetGuidRawValue = null;
		String metricName, metricColumn, keyColumn, collName, keyValue,
			fixitJob, warningThr, criticalThr, metricGuid, targetGuid, isChild, 
			defaultKeyValueChildNode, numKeys, metricLabel;

		// read the data into a two-dimensional array
		String metricType, evalOrder, warningOp, criticalOp, numOccurences, val1, val2;
		int metricTypeIntVal = 0, evalOrderIntVal = 0, warningOpIntVal = 0, 
			criticalOpIntVal = 0, numOccIntVal = 1, hasColumnIntVal = 0,
			numKeysIntVal = 0, currentCount = 0;

		val1 = val2 = "";

		for(int i = 0; i < dataLength; i++)
		{
			// set values to the 2D metric thresholds data object
			metricName = event.getParameter("emt:mn:" + i);
			
			metricColumn = event.getParameter("emt:mc:" + i);

			metricType = event.getParameter("emt:mt:" + i);

			keyColumn = event.getParameter("emt:kc:" + i);

			collName = event.getParameter("emt:cn:" + i);

			keyValue = event.getParameter("emt:kv:" + i);

			evalOrder = event.getParameter("emt:eo:" + i);

			numOccurences = event.getParameter("emt:no:" + i);

			fixitJob = event.getParameter("emt:fj:" + i);

			warningThr = event.getParameter("emt:wt:" + i);

			criticalThr = event.getParameter("emt:ct:" + i);

			// The warning and critical operators are both read from the same "ov" parameter, so
			// they always get the same value.
			warningOp = event.getParameter("emt:ov:" + i);

			criticalOp = event.getParameter("emt:ov:" + i);

			metricGuid = event.getParameter("emt:mg:" + i);
			
			targetGuid = event.getParameter("emt:tg:" + i);

			isChild = event.getParameter("emt:ic:" + i);

			defaultKeyValueChildNode = event.getParameter("emt:dkc:" + i);

			numKeys = event.getParameter("emt:nk:" + i);
			
			metricLabel = event.getParameter("emt:ml:" + i);

			// check for null values
			if(metricName == null)
				metricName = "";
			
			if(metricColumn == null)
				metricColumn = "";
			
			if(metricType == null)
				metricType = "0";
			
			if(keyColumn == null)
				keyColumn = "";
			
			// The collection name defaults to the metric name.
			if(collName == null)
				collName = metricName;
			
			// A blank key value is stored as a single space, never as an empty string.
			if(keyValue == null || keyValue.trim().length() == 0)
				keyValue = " ";

			if(evalOrder == null)
				evalOrder = "";
			
			if(numOccurences == null)
				numOccurences = "1";
				
			if(fixitJob == null)
				fixitJob = "";
							
			if(warningThr == null)
				warningThr = "";

			if(criticalThr == null)
				criticalThr = "";

			if(warningOp == null)
				warningOp = "";

			if(criticalOp == null)
				criticalOp = "";
			
			if(metricGuid == null)
				metricGuid = "";
			
			if(targetGuid == null)
				targetGuid = "";

			if(isChild == null)
				isChild = "";
				
			if(defaultKeyValueChildNode == null)
				defaultKeyValueChildNode = "";

			if(numKeys == null)
				numKeys = "0";
				
			if(metricLabel == null)
				metricLabel = "";
				
			// The dummy-row test comes after the defaults. A row without a "dr" parameter is
			// skipped, just like one marked "true".
			val1 = event.getParameter("emt:dr:" + i);

			// only rows explicitly marked as not dummy are used
			if(val1 == null || val1.equals("true"))
				continue;

			// A missing or non-numeric value falls back to 0, except the occurrence count, which
			// falls back to 1 both when missing and when unparsable.
			try
			{
				metricTypeIntVal = Integer.parseInt(metricType);
			}
			catch(Exception e)
			{
				metricTypeIntVal = 0;
			}

			try
			{
				evalOrderIntVal = Integer.parseInt(evalOrder);
			}
			catch(Exception e)
			{
				evalOrderIntVal = 0;
			}

			try
			{
				warningOpIntVal = Integer.parseInt(warningOp);
			}
			catch(Exception e)
			{
				warningOpIntVal = 0;
			}

			try
			{
				criticalOpIntVal = Integer.parseInt(criticalOp);
			}
			catch(Exception e)
			{
				criticalOpIntVal = 0;
			}

			try
			{
				numOccIntVal = Integer.parseInt(numOccurences);
			}
			catch(Exception e)
			{
				numOccIntVal = 1;
			}

			// Column 13 is 1 only when a non-blank key column is present.
			if(keyColumn != null && keyColumn.trim().length() > 0)
			{
				hasColumnIntVal = 1;
			}
			else
			{
				hasColumnIntVal = 0;
			}

			metricGuidRawValue = 
				new RAW(StringUtil.asciiStringToByteArray(metricGuid));
			
			targetGuidRawValue = 
				new RAW(StringUtil.asciiStringToByteArray(targetGuid));

			try
			{
				numKeysIntVal = Integer.parseInt(numKeys);
			}
			catch(Exception e)
			{
				numKeysIntVal = 0;
			}

			/*
			 * Store the key values into an array
			 */
			String [] keyValues = new String[5];

			for(int j = 0; j < 5; j++)
			{
				keyValues[j] = "";
			}

			// Key parts are filled only for non-default child rows with more than one key. Parts 1
			// to numKeys of the metric label are taken, using ";" as the separator. numKeys must
			// not exceed 5, the size of keyValues. Single-key rows leave all five parts as "" and
			// rely on column 5.
			if(isChild.equals("true") == true && defaultKeyValueChildNode.equals("false") && numKeysIntVal > 1)
			{
				// populate the child key values if any
				for(int j = 0; j < numKeysIntVal; j++)
				{
					keyValues[j] = getCompositeKeyPartValue(metricLabel, (j + 1), ";");
				}
			}

			thresholdsDataObject[currentCount][0] = metricName;
			thresholdsDataObject[currentCount][1] = metricColumn;
			thresholdsDataObject[currentCount][2] = new Integer(metricTypeIntVal);
			thresholdsDataObject[currentCount][3] = keyColumn;
			thresholdsDataObject[currentCount][4] = collName;
			thresholdsDataObject[currentCount][5] = keyValue;
			thresholdsDataObject[currentCount][6] = new Integer(evalOrderIntVal);
			thresholdsDataObject[currentCount][7] = new Integer(numOccIntVal);
			thresholdsDataObject[currentCount][8] = fixitJob;
			thresholdsDataObject[currentCount][9] = warningThr;
			thresholdsDataObject[currentCount][10] = criticalThr;
			thresholdsDataObject[currentCount][11] = new Integer(warningOpIntVal);
			thresholdsDataObject[currentCount][12] = new Integer(criticalOpIntVal);
			thresholdsDataObject[currentCount][13] = new Integer(hasColumnIntVal);
			thresholdsDataObject[currentCount][14] = metricGuidRawValue;
			thresholdsDataObject[currentCount][15] = targetGuidRawValue;
			thresholdsDataObject[currentCount][16] = new Integer(numKeysIntVal);

			// add the key values
			for(int j = 0; j < 5; j++)
			{
				thresholdsDataObject[currentCount][METRIC_THR_DATA_OBJ_KEY_PART_IDX[j]] = keyValues[j];
			}

			// Only kept rows advance the counter, so output rows are contiguous and follow table
			// order.
			currentCount ++;
		}

		if(m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsDataObject.getThresholdsDataObj(): OUT");

		return thresholdsDataObject;
	}


  
  /**
   * This method is helper method that gets response status metric threshold data.
   *
   * @param servletContext
   * @param req
   * @param targetName
   * @param targetType
   * @returns: metric threshold data object (single row)
   */
  private static Object[] getResponseStatusMetricThrData(ServletContext servletContext, 
							 HttpServletRequest req,
							 String targetName,
							 String targetType)
    throws SQLException
  {
    if (m_log.isDebugEnabled())
      m_log.debug("MetricThresholdsDataObject.getResponseStatusMetricThrData(): IN");
    
    Object[] metricData = null;
    ConnectionService connSrv = 
      (ConnectionService) ServiceUtil.getService(servletContext, 
						 ConnectionService.class.getName());
    PreparedStatement stmt    = null;
    ResultSet         result =  null;
    Connection        conn = null;

    try
    {
      // A metric row applies to the target when each category property equals the target's or is a
      // single space, which acts as a wildcard. Only the Response/Status metric is selected.
      String sqlString =
	" select /*+ INDEX(met) INDEX(thr) */ " +
	"        met.metric_name, " +
	"        met.metric_column, " +
	"        met.metric_label, " +
	"        met.column_label, " +
	"        met.key_column, " +
	"        met.metric_type,  " +
	"        thr.coll_name, " +
	"        thr.key_value, " +
	"        thr.eval_order, " +
	"        thr.warning_threshold, " +
	"        thr.critical_threshold, " +
	"        thr.warning_operator, " +
	"        thr.critical_operator, " +
	"        thr.num_occurences, " +
	"        thr.fixit_job, " +
	"        met.num_keys, " +
	"        met.metric_guid, " +
	"        tgt.target_guid " +
	"   from mgmt_targets tgt, " +
	"        mgmt_metrics met, " +
	"        mgmt_metric_thresholds thr " +
	"  where tgt.target_name=? " +
	"    and tgt.target_type=? " +
	"    and met.metric_name = 'Response'   " +
	"    and met.metric_column = 'Status'   " +
	"    and met.type_meta_ver = tgt.type_meta_ver   " +
	"    and (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')   " +
	"    and (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')   " +
	"    and (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')   " +
	"    and (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')   " +
	"    and (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')   " +
	"    and tgt.target_guid=thr.target_guid " + 
	"    and tgt.target_type=met.target_type " + 
	"    and met.metric_guid=thr.metric_guid " ;

      // Get a connection from the ConnectionService object
      conn   = (OracleConnection) connSrv.getConnection(req);      
      stmt   = conn.prepareStatement(sqlString);

      // bind the parameters
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      

      result = stmt.executeQuery();

      int count = 0;
      // Only the first matching row is used; any further rows are ignored, and if the query
      // returns no rows the method returns null.
      while ( result.next() && count < 1)
      {
	count++;
	// Row layout: 0-13 metric and threshold fields, 14-15 the metric and target GUIDs as RAW, 16
	// the key count, 17-21 the key part values at METRIC_THR_DATA_OBJ_KEY_PART_IDX. The length of
	// 22 must match that table and the 22 columns printThresholdsDataObj reads.
	metricData = new Object[22];

	// parse out column data
	String metricName        = result.getString(result.findColumn("metric_name"));
	String metricColumn      = result.getString(result.findColumn("metric_column"));
	int    metricType        = result.getInt(result.findColumn("metric_type"));
	String keyColumn         = result.getString(result.findColumn("key_column"));
	String collName          = result.getString(result.findColumn("coll_name")); 
	String keyValue          = result.getString(result.findColumn("key_value"));
	int    evalOrder         = result.getInt(result.findColumn("eval_order"));
	String warningThreshold  = result.getString(result.findColumn("warning_threshold"));
	String criticalThreshold = result.getString(result.findColumn("critical_threshold"));
	int    warningOperator   = result.getInt(result.findColumn("warning_operator"));
	int    criticalOperator  = result.getInt(result.findColumn("critical_operator"));
	int    numOccurences     = result.getInt(result.findColumn("num_occurences"));
	String fixitJob          = result.getString(result.findColumn("fixit_job"));
	String metricGuid        = result.getString(result.findColumn("metric_guid"));
	String targetGuid        = result.getString(result.findColumn("target_guid"));	
	int    numKeys           = result.getInt(result.findColumn("num_keys")); 	

	// process parsed out params
	if (metricName == null)
	  metricName = "";

	if (metricColumn == null)
	  metricColumn = "";

	if (keyColumn == null)
	  keyColumn = "";

	// A blank collection name falls back to the metric name, so the row always carries a
	// collection name.
	if (collName == null || collName.trim().length() == 0)
	    collName = metricName;

	if (keyValue == null)
	  keyValue = "";

	if (warningThreshold == null)
	  warningThreshold = "";
	else
	  warningThreshold = warningThreshold.trim();

	if (criticalThreshold == null)
	  criticalThreshold = "";
	else
	  criticalThreshold = criticalThreshold.trim();

	if (fixitJob == null)
	  fixitJob = "";
	else
	  fixitJob = fixitJob.trim();

	if (metricGuid == null)
	  metricGuid = "";

	if (targetGuid == null)
	  targetGuid = "";

	// "NotDefined" is treated as no threshold. The comparison runs after trimming, so padded
	// values match too.
	if (warningThreshold.equals("NotDefined"))
	    warningThreshold = "";
	if (criticalThreshold.equals("NotDefined"))
	    criticalThreshold = "";


	int hasColumnIntVal = 0;
	// Mark the row as keyed when the metric has a non-blank key column; indexes 17-21 hold the key
	// part values.
	if (keyColumn != null && keyColumn.trim().length() > 0)
	  hasColumnIntVal = 1;

	int evalOrderIntVal = 0;
       
	// populate the metric data obj
	metricData[0]  = metricName;
	metricData[1]  = metricColumn;
	metricData[2]  = new Integer(metricType);
	metricData[3]  = keyColumn;
	metricData[4]  = collName;
	metricData[5]  = keyValue;
	metricData[6]  = new Integer(evalOrder);
	metricData[7]  = new Integer(numOccurences);
	metricData[8]  = fixitJob;
	metricData[9]  = warningThreshold;
	metricData[10] = criticalThreshold;
	metricData[11] = new Integer(warningOperator);
	metricData[12] = new Integer(criticalOperator);
	metricData[13] = new Integer(hasColumnIntVal);
	
	// put metric guid in the data object as a raw
	metricData[14] = new RAW(StringUtil.asciiStringToByteArray(metricGuid));

	// put target guid in the data object as a raw
	metricData[15] = new RAW(StringUtil.asciiStringToByteArray(targetGuid));

	// put the num keys in the data object
	metricData[16] = new Integer(numKeys);

	// default values for key part values columns
	for (int i = 0; i < METRIC_THR_DATA_OBJ_KEY_PART_IDX.length; i++)
	  metricData[METRIC_THR_DATA_OBJ_KEY_PART_IDX[i]] = "";
      }
    }
    catch(SQLException e)
    {
      // The error is logged and rethrown; the finally block closes the connection, statement and
      // result set on every path.
      m_log.error(e.getMessage(), e);
      throw e;
    }
    finally
    {
      // close resources
      JDBCUtil.close(conn, stmt, result);
    }


    if (m_log.isDebugEnabled())
      m_log.debug("MetricThresholdsDataObject.getResponseStatusMetricThrData(): OUT");

    // null here means no threshold row matched the target.
    return metricData;
  }






  /*************************************************************************
   *
   * private static methods ...
   *
   * These methods are used to assist in organizing data.
   *
   *************************************************************************/
  /**
   *
   * This method is a helper method that assists in copying a bajacabo node
   * from one bajacabo node to another.
   *
   */  
  private static void copyNodeToNode(DictionaryData fromNode, DictionaryData toNode)
  {
    // do some error testing
    if (fromNode == null || toNode == null)
      return;

    // keys may return null, which the loop condition handles by copying nothing.
    Enumeration fromNodeKeys = fromNode.keys(null);

    // copy all keys/values from one node to the other
    while (fromNodeKeys != null && fromNodeKeys.hasMoreElements())
    {
      Object key   = fromNodeKeys.nextElement();
      Object value = fromNode.selectValue(null, key);

      // check for null (hashtables cannot handle nulls, so 
      // it is better to test and handle this up here)
      if (value == null)
	value = "";

      toNode.put(key, value);
    }
  }





  /**
   *
   * This method is a helper method that assists in finding a function
   * node in the func filters list.  It is a linear search.  The
   * metricName, metricColumn, and keyValue together identify the node.
   *
   * @param funcFiltersDim
   * @param metricName
   * @param metricColumn
   * @param keyValue
   * @return: an int. if -1 is returned, the function node was not found,
   *   otherwise, the index into the filters list is returned.  That index
   *   is the index of the node found.
   *
   */
  private static int getRowDataIndex(GenDataObjectList funcFiltersDim,
				     String metricName, String metricColumn, String keyValue)
  {
    // Any null argument gives -1, the same as not found.
    if (funcFiltersDim == null || metricName == null || metricColumn == null || keyValue == null)
      return -1;
    
    // perform a search through the func filters
    for (int i = 0; i < funcFiltersDim.getLength(); i++)
      {
	DictionaryData rowData = (DictionaryData) funcFiltersDim.getActualItem(i);
	String mName    = (String) rowData.selectValue(null, "mn");
	String mCol     = (String) rowData.selectValue(null, "mc");
	String kVal     = (String) rowData.selectValue(null, "kv");
	
	// Missing fields compare as "", so an empty keyValue matches a row with no key value.
	if (mName == null)
	  mName = "";
	
	if (mCol == null)
	  mCol = "";
	
	if (kVal == null)
	  kVal = "";
	
	// The first match wins; later rows with the same three values are never returned.
	if (metricName.equals(mName) && metricColumn.equals(mCol) && keyValue.equals(kVal))
	  return i;
      }
    
    return -1;
  }




  
  /**
   *
   * This method is a helper method that assists in finding the number 
   * of dummy rows on the page.
   * 
   * @param event
   * @param dataLength
   * @return: int, the number of dummy rows on the page,
   *   0 if there are no dummy rows on the page
   */
  private static int getNumDummyRows(PageEvent event, int dataLength)
  {
    int count = 0;

    // do the parsing
    for (int i = 0; i < dataLength; i++)
      {
	String key   = "emt:dr:" + i;
	String value = event.getParameter(key);

	// A missing "emt:dr:" parameter counts as a dummy row, just like "true"; any other value does
	// not.
	if (value == null || value.equals("true"))
	  count++;
      }

    return count;
  }



  /**
   *
   * This method is a helper method that assists in processing
   * the dummy rows.
   * 
   * @param event
   * @param dataLength
   * @param dummyRowsHashMap
   * @return: int, the number of dummy rows on the page,
   *   0 if there are no dummy rows on the page
   */
  private static int processDummyRows(PageEvent event, int dataLength, HashMap dummyRowsHashMap) 
   {
    int count = 0;

    if (dummyRowsHashMap == null)
      dummyRowsHashMap = new HashMap();

    // do the parsing
    for (int i = 0; i < dataLength; i++)
      {
	String metricName                   = event.getParameter("emt:mn:" + i);
	String metricColumn                 = event.getParameter("emt:mc:" + i);
	String dummyRow                     = event.getParameter("emt:dr:" + i);
	String defaultKeyValueChildNode     = event.getParameter("emt:dkc:" + i);

	// Counted the same way as in getNumDummyRows, so both methods agree for the same request.
	if (dummyRow == null || dummyRow.equals("true"))
	  count++;

	// Rows are grouped by "metricName:metricColumn"; a missing parameter joins as the text "null",
	// so all such rows share one entry.
	String key   = metricName + ":" + metricColumn;
	String value = (String) dummyRowsHashMap.get(key);
	      
	// Any row marked "true" for a metric name and column wins. "false" is stored only when no
	// value exists yet, so a later "false" never overwrites an earlier "true", whatever the row
	// order.
	if (defaultKeyValueChildNode.equals("false"))
	  {
	    if (value == null || value.trim().length() == 0)
	      dummyRowsHashMap.put(key, "false");
	  }
	else
	  dummyRowsHashMap.put(key, "true");
      }

    return count;
  }







  /**
   *
   * This method is a helper method that assists in returning the number
   * of keys.  There is an implicit assumption that the keyStart and 
   * keyEnd values have been validated.
   *
   * @param keyStart
   * @param keyEnd
   * @returns: an int, the number of keys between keyStart and keyEnd
   *   (inclusive), 0 if there are none.
   *
   */
  private static int getNumKeys(int keyStart, int keyEnd)
  {
    // For example, keyStart 2 and keyEnd 5 give 4 and equal ends give 1. An end of -1, a start
    // after the end, or both at -1 give 0.
    if (keyEnd == -1 && keyStart > 0)
      return 0;

    if (keyStart == keyEnd && keyStart != -1 && keyEnd != -1)
      return 1;

    if (keyStart < keyEnd && keyStart != -1 && keyEnd != -1)
      return ((keyEnd - keyStart) + 1);

    return 0;
  }




  /**
   *
   * This method is a helper method that assists in determining if the
   * specified GenDataObjectList that represents the bajacabo node list
   * for the tree is empty or holds an empty text input row.
   *
   */
  private static boolean hasEmptyRow(GenDataObjectList cachedChildren)
  {
    // A null or empty list counts as holding an empty row.
    if (cachedChildren == null || cachedChildren.getLength() == 0)
      return true;

    // loop through the children and do the parsing
    for (int i = 0; i < cachedChildren.getLength(); i++)
      {
	DictionaryData rowData = (DictionaryData) cachedChildren.getActualItem(i);
	String metricLabel    = (String) rowData.selectValue(null, "ml");
	String keyValue       = (String) rowData.selectValue(null, "kv");
	String warnThr        = (String) rowData.selectValue(null, "wt");
	String critThr        = (String) rowData.selectValue(null, "ct");
	String fixitJob       = (String) rowData.selectValue(null, "fj");
	String isTextInput    = (String) rowData.selectValue(null, "isTextInput");
	
      	// check data, must be strings at this point, not objects
	if (metricLabel == null)
	  metricLabel = "";
	if (keyValue == null)
	  keyValue = "";
	if (warnThr == null)
	  warnThr = "";
	if (critThr == null)
	  critThr = "";
	if (fixitJob == null)
	  fixitJob = "";

	// A row counts only when every shown field is blank and isTextInput is exactly "true"; the
	// first such row ends the search.
	if (metricLabel.trim().length() == 0   && 
	    keyValue.trim().length() == 0      &&
	    warnThr.trim().length() == 0       &&
	    critThr.trim().length() == 0       &&
	    fixitJob.trim().length() == 0      &&      
	    "true".equals(isTextInput))
	  return true;
      }

    return false;
  }




  /**
   *
   * This method is a helper method that loops through the funcFiltersDim
   * and finds the single select keys node whose hasColumn field is true
   * and it is not a child node.
   *
   */
  private static int getSingleSelectionIndex(GenDataObjectList funcFiltersDim)
  {
    int singleSelectionIndex = -1;

    // The list must not be null. Returns the first top-level row with a key column, or -1 when
    // there is none.
    for (int i = 0; i < funcFiltersDim.getLength(); i++)
      {
	DictionaryData rowData = (DictionaryData) funcFiltersDim.getActualItem(i);
	String isChild     = (String) rowData.selectValue(null, "ic");
	String hasColumn   = (String) rowData.selectValue(null, "hc");

	if (isChild == null)
	  isChild = "";
	if (hasColumn == null)
	  hasColumn = "";

	// ic must be exactly "false", so a row missing that field is never selected.
	if (isChild.equals("false") && hasColumn.equals("true"))
	  {
	    singleSelectionIndex = i;
	    break;
	  }
      }
    
    return singleSelectionIndex;
  }




  /**
   *
   * This method is helper method that handles the case where cached 
   * data is lost; the restart destination is the edit metric
   * thresholds page.
   *
   * @param bajaContext
   * @param page
   * @param varSpace
   *
   */
  private static void handleCachedDataLoss(BajaContext bajaContext, Page page, DictionaryData varSpace)
  {
    // Does nothing when varSpace is null.
    if (varSpace == null)
      return;

    // get the servlet request to load the page resource bundle
    HttpServletRequest request = bajaContext.getServletRequest();
    
    // load the messages for i18n
    ResourceBundle rb  = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    
    varSpace.put(" + ", "true");
    // Hides the page body so that only the cache loss message and a link to continue are shown.
    varSpace.put("showContents", "false");
    varSpace.put(" + ", rb.getString("CACHE_LOSS_ERROR_HEADER_MSG"));
    varSpace.put("errMsg", rb.getString("CACHE_LOSS_ERROR_MSG"));
    varSpace.put("continueMsg", rb.getString("CACHE_LOSS_ERROR_CONTINUE_MSG"));
    
    // restart destination gets a bit trickier, so call another helper method here
    String continueDest = getEditMetricThresholdsDest(bajaContext, page);
    // Restarts at the edit metric thresholds page for the same target, with a doLoad event.
    varSpace.put("restartDest", continueDest);    
  }




  /**
   *
   * This method is helper method that handles the case where cached
   * data is lost from the rearrange keys page (the restart destination
   * is the edit key column page).
   *
   * @param bajaContext
   * @param page
   * @param varSpace
   *
   */
  private static void handleCachedDataLossForRearrangeFilters(BajaContext bajaContext, 
							      Page page,
							      DictionaryData varSpace)
  {
    // Does nothing when varSpace is null.
    if (varSpace == null)
      return;

    // get the servlet request to load the page resource bundle
    HttpServletRequest request = bajaContext.getServletRequest();
    
    // load the messages for i18n
    ResourceBundle rb  = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    
    varSpace.put(" + ", "true");
    varSpace.put("showContents", "false");
    varSpace.put(" + ", rb.getString("CACHE_LOSS_ERROR_HEADER_MSG"));
    varSpace.put("errMsg", rb.getString("CACHE_LOSS_ERROR_MSG"));
    varSpace.put("continueMsg", rb.getString("CACHE_LOSS_ERROR_CONTINUE_MSG"));
    
    // restart destination gets a bit trickier, so call another helper method here
    String continueDest = getEditKeyColumnDest(bajaContext, page);
    // Restarts at the edit key column page for the same target, metric and column.
    varSpace.put("restartDest", continueDest);    
  }








  /**
   *
   * This method is a helper method that returns the cache manager
   * name for the edit key column page.  The cache manager name is
   * built from the target name, target type, metric name and
   * metric column.
   *
   * @param page
   * @returns: String
   *
   */
  private static String getEditKeyColumnPageCacheName(Page page)
  {

    page.getName();
    String targetName  = page.getProperty("target");
    String targetType  = page.getProperty("type");
    String metricName = page.getProperty("metricName");
    String metricColumn = page.getProperty("metricColumn");
    
    // For example, target "t1", type "host", metric "M" and column "C" give
    // "monitoring/editKeyColumn|t1|host|M|C", one cache name per combination.
    return "monitoring/editKeyColumn|" + targetName + "|" + targetType + "|" + metricName + "|" + metricColumn;
  }





  /**
   *
   * This method is a helper method that returns the destination for the
   * edit metric thresholds page.
   *
   * @param bajaContext
   * @param page
   * @returns: String
   *
   */
  private static String getEditMetricThresholdsDest(BajaContext bajaContext, Page page)
  {
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    ArrayMap eventParams = new ArrayMap(1);
    // The doLoad event makes the destination page load its data on arrival.
    eventParams.put("event", "doLoad");

    ArrayMap bMap = new ArrayMap(2);
    bMap.put("type", targetType);
    bMap.put("target", targetName);
    
    String pageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/editMetricThresholds");
    String pageDest = PageUtil.getDestination(pageName, bMap, eventParams);

    return pageDest;
  }



  /**
   *
   * This method is a helper method that returns the destination for the
   * Manage Metrics page.
   *
   * @param bajaContext
   * @param page
   * @returns: String
   *
   */
  private static String getManageMetricsDest(BajaContext bajaContext, Page page)
  {
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    ArrayMap eventParams = new ArrayMap(1);
    // The doLoad event makes the destination page load its data on arrival.
    eventParams.put("event", "doLoad");

    ArrayMap bMap = new ArrayMap(2);
    bMap.put("type", targetType);
    bMap.put("target", targetName);
    
    String pageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/manageMetrics");
    String pageDest = PageUtil.getDestination(pageName, bMap, eventParams);

    return pageDest;
  }





  /**
   *
   * This method is a helper method that returns the destination for the
   * edit key column page.
   *
   * @param bajaContext
   * @param page
   * @returns: String
   *
   */
  private static String getEditKeyColumnDest(BajaContext bajaContext, Page page)
  {
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String metricName = page.getProperty("metricName");
    String metricColumn = page.getProperty("metricColumn");

    ArrayMap eventParams = new ArrayMap(1);
    // The doLoad event makes the destination page load its data on arrival.
    eventParams.put("event", "doLoad");

    ArrayMap bMap = new ArrayMap(5);
    bMap.put("type", targetType);
    bMap.put("target", targetName);
    bMap.put("metricName", metricName);
    bMap.put("metricColumn", metricColumn);
    
    String pageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/editKeyColumn");
    String pageDest = PageUtil.getDestination(pageName, bMap, eventParams);

    return pageDest;
  }




  /**
   *
   * This method is a helper method that returns the destination for the
   * edit metric thresholds submit button.  It is the target's
   * destination, not the edit metric thresholds destination.
   *
   * @param bajaContext
   * @param page
   * @returns: String
   *
   */
  private static String getEditMetThrSubmitButtonDest(BajaContext bajaContext, Page page)
  {
    HttpServletRequest request = bajaContext.getServletRequest();

    ServletContext servletContext = 
      (ServletContext)bajaContext.getService(ServletContext.class, null);
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    // Sends the user to the target's own page rather than back to the thresholds page.
    String pageDest = TargetUtil.getTargetDest(servletContext, request, page, targetName, targetType, null);
    
    return pageDest;
  }



  /**
   *
   * This method is a helper method that is used to generate a compositekey
   * guid.  The label passed in is splitted with the seperator passed in 
   * before the compositekey guid is calculated.
   *
   * @param label - a String value
   * @param numKeys - the number of key parts
   * @param compKeySeperator - a String value
   *
   * @returns the key guid for the composite key of the label passed in
   *
   */
  private static String getCompKeyGuid(String label, int numKeys, String compKeySeperator)
  {
    // chop up the label
    StringTokenizer tokens = new StringTokenizer(label, compKeySeperator);
    // The array always has exactly numKeys entries. Tokens past numKeys are ignored and missing
    // ones become "", so label "a,b" with separator "," and numKeys 3 gives {"a", "b", ""}.
    // StringTokenizer treats every character of the separator as a delimiter and skips empty
    // tokens, so "a,,b" also yields "a" then "b".
    String[] keyPartValues = new String[numKeys];
    
    // populate the array
    for (int i = 0; i < numKeys; i++)
      {
	String val = "";

	// missing key parts become empty values
	try
	  {
	    // nextElement throws once the tokens run out, which is how missing key parts are detected.
	    val = (String) tokens.nextElement();
	  }
	catch(Exception e)
	  {
	    val = "";
	  }

	if (val == null)
	  val = "";	    
	
	keyPartValues[i] = val; 
      }

    String compKeyGuid = MetricUtil.getCompositeKeyGuid(keyPartValues);

    return compKeyGuid;
  }





  /**
   *
   * This method is a helper method that is used to return a boolean
   * indicator.  It checks for a parent/child default key value pair:
   * a parent node at the index position beginIndexIntVal - 1 with
   *
   *  "metricGuid", (some value based upon the current metric)
   *  "keyValue",   "" (empty)
   *  "isChild",    "false",
   *  "defaultKeyValueChildNode", "false"
   *
   * and a child node at the index position beginIndexIntVal + numOrigFilters with
   *
   *  "metricGuid", (same metricGuid found as on the parent)
   *  "keyValue",   "" (empty)
   *  "isChild",    "true"
   *  "defaultKeyValueChildNode", "true"
   *
   * @param cachedThrList, the cached thresholds list.
   * @param beginIndexIntVal, the index position right after the parent node.
   * @param numOrigFilters, the number of filters between the parent and the child.
   *
   * @returns: a boolean value, true if the nodes form such a parent/child pair,
   *   false otherwise.
   */
  private static boolean hasDefaultKeyValueChildNode(GenDataObjectList cachedThrList, 
						     int beginIndexIntVal,
						     int numOrigFilters)
  {
    // quick check, if there are no filters, return 'false'
    if (numOrigFilters == 0)
      return false;

    DictionaryData pNode = null;
    DictionaryData cNode = null;

    // get the potential parent and child nodes
    pNode = (DictionaryData) cachedThrList.getActualItem(beginIndexIntVal - 1);
    
    // the child node may not exist, in that case there is no pair
    try
      {
	// For example, beginIndexIntVal 3 and numOrigFilters 2 check the parent at 2 and the child at
	// 5. Only this lookup is guarded; the parent lookup above needs beginIndexIntVal of at least
	// 1.
	cNode = (DictionaryData) cachedThrList.getActualItem(beginIndexIntVal + numOrigFilters);
      }
    catch(Exception e)
      {
	return false;
      }

    // do some validation of the data, if this is all ok, then continue on else return false
    if (pNode == null || cNode == null)
      return false;

    // variables needed for the conditional test
    String pNodeMetricGuid         = (String) pNode.selectValue(null, 
							       "mg");
    String pNodeKeyValue          = (String) pNode.selectValue(null, 
							       "kv");
    String pNodeIsChild           = (String) pNode.selectValue(null, 
							       "ic");
    String pNodeDefaultKeyValueChildNode = (String) pNode.selectValue(null, 
							       "dkc");

    String cNodeMetricGuid         = (String) cNode.selectValue(null, 
							       "mg");
    String cNodeKeyValue          = (String) cNode.selectValue(null, 
							       "kv");
    String cNodeIsChild           = (String) cNode.selectValue(null, 
							       "ic");
    String cNodeDefaultKeyValueChildNode = (String) cNode.selectValue(null, 
							       "dkc");

    // null testing
    if (pNodeMetricGuid == null)
      pNodeMetricGuid = "";

    if (pNodeKeyValue == null)
      pNodeKeyValue = "";

    if (pNodeIsChild == null)
      pNodeIsChild = "";

    if (pNodeDefaultKeyValueChildNode == null)
      pNodeDefaultKeyValueChildNode = "";

    if (cNodeMetricGuid == null)
      cNodeMetricGuid = "";

    if (cNodeKeyValue == null)
      cNodeKeyValue = "";

    if (cNodeIsChild == null)
      cNodeIsChild = "";

    if (cNodeDefaultKeyValueChildNode == null)
      cNodeDefaultKeyValueChildNode = "";

    // The pair must share a metric GUID, both key values must be blank, and only the parent may be
    // a non-child with dkc "false" while the child has ic and dkc "true". Missing fields count as
    // "" and so fail these checks.
    if (pNodeMetricGuid.equals(cNodeMetricGuid) &&
	pNodeKeyValue.trim().length() == 0      &&
	cNodeKeyValue.trim().length() == 0      &&
	pNodeIsChild.equals("false")            &&
	cNodeIsChild.equals("true")             &&
	pNodeDefaultKeyValueChildNode.equals("false") &&
	cNodeDefaultKeyValueChildNode.equals("true"))
      return true;

    return false;
  }






  /*************************************************************************
   *
   * debugging methods ...
   *
   *************************************************************************/
  /**
   *
   * This method is a helper method that is used to print out contents
   * of the hierarchical list Data.
   *
   * @param hierarchicalList
   *
   */
  private static void printHierarchicalListContents(GenDataObjectList hierarchicalList)
  {
    if (hierarchicalList == null)
      return;


    // print out contents
    for (int i = 0; i < hierarchicalList.getLength(); i++)
      {
	// get the parent node data
	DictionaryData thisRowData = (DictionaryData) hierarchicalList.getActualItem(i);

	printNodeContents("PARENT NODE: ", thisRowData);

	// attempt to loop through the child nodes of this row
	Vector childNodesForThisRow = (Vector) thisRowData.selectValue(null, "childNodes");
				
	// if there are child nodes, print each child node
	if (childNodesForThisRow != null)
	  {
	    for (int j = 0; j < childNodesForThisRow.size(); j++)
	      {
		DictionaryData thisRowsChildData = (DictionaryData) childNodesForThisRow.elementAt(j);
		printNodeContents("CHILD NODE: ", thisRowsChildData);
	      }
	  }
      }
  }



  /**
   *
   * This method is a helper method that assists in printing the contents
   * of a node on one line.
   *
   * @param nodeType
   * @param nodeData
   *
   */
  private static void printNodeContents(String nodeType, DictionaryData nodeData)
  {
    if (nodeData == null)
      return;

    m_log.debug(nodeType + 
    nodeData.selectValue(null, "mn")  + " - " +
    nodeData.selectValue(null, "mc")  + " - " +
    nodeData.selectValue(null, "ml")  + " - " +
    nodeData.selectValue(null, "kc")  + " - " +
    nodeData.selectValue(null, "kv")  + " - " +
    nodeData.selectValue(null, "eo")  + " - " +
    nodeData.selectValue(null, "wt")  + " - " +
    nodeData.selectValue(null, "ct")  + " - " + 
    nodeData.selectValue(null, "fj")  + " - " + 
    nodeData.selectValue(null, "sv")  + " - " +
    nodeData.selectValue(null, "ic")  + " - " + 
    nodeData.selectValue(null, "hc")  + " - " + 
    nodeData.selectValue(null, "dkc") + " - " +
    nodeData.selectValue(null, "dr")  + " - " +
    nodeData.selectValue(null, "nk"));
  }



  /**
   *
   * This method is a helper method used for debugging that assists
   * in printing the contents of the specific data fields in 
   * specified GenDataObjectList.
   *
   */
  private static void printListContents(GenDataObjectList list)
  {
    DictionaryData rowData = null;

    if (list == null)
      return;

    m_log.debug("printing list contents ...");
    m_log.debug("list.getLength(): " + list.getLength());

    for (int i = 0; i < list.getLength(); i++)
      {
	rowData = (DictionaryData) list.getActualItem(i);

	String mLabel = (String) rowData.selectValue(null, "ml");
	String sValues = (String) rowData.selectValue(null, "sv");
	String isChild = (String) rowData.selectValue(null, "ic");

	m_log.debug(mLabel + " - " + sValues + " - " + isChild);
      }
  }



  
  /**
   *
   * This method prints the contents of the thresholds data object out
   * when debug logging is enabled.
   *
   * @param thresholdsDataObj
   *
   */
  public static void printThresholdsDataObj(Object[][] thresholdsDataObj)
  {
    if (thresholdsDataObj == null)
      return;

    // The whole loop is skipped unless debug logging is on, so a large object costs nothing in
    // normal runs.
    if (m_log.isDebugEnabled())
      {
	// loop through the data
	for (int i = 0; i < thresholdsDataObj.length; i++)
	  {
	    StringBuffer buffer = new StringBuffer();
      
	    // Columns 14 and 15 are cast to RAW, so every row must follow the layout built in
	    // getResponseStatusMetricThrData.
	    for (int j = 0; j < 22; j++)
	      {
		// the metric guid and target guid columns hold RAW values
		if (j != 14 &&
		    j != 15)
		  buffer.append(thresholdsDataObj[i][j]);
		else
		  buffer.append(((RAW) thresholdsDataObj[i][j]).stringValue());
		
		// The separator goes between columns only, not after the last one.
		if (j < 21)
		  buffer.append(" - ");
	      }
	    
	    m_log.debug(buffer.toString());
	  }
      }
  }

	/**
	 * Logs every collection, metric, condition and key column at debug level and changes nothing.
	 * A null collection ends at once, and a metric with no conditions is skipped.
	 */
	public static void printTargetCollectionContents(TargetCollection targetCollection) {

		if (targetCollection == null) {
			if (m_log.isDebugEnabled())
				m_log.debug("targetCollection == null, so returning ...");
			return;
		}

		Enumeration collections = targetCollection.getCollections();

		while (collections != null && collections.hasMoreElements()) {
			CollectionItem collectionItem = (CollectionItem) collections
					.nextElement();
			String collName = collectionItem.getCollName();
			if (m_log.isDebugEnabled())
				m_log.debug("found collection item: " + collName);
			Enumeration metricColls = collectionItem.getMetricCollsEn();

			while (metricColls != null && metricColls.hasMoreElements()) {
				MetricColl metricColl = (MetricColl) metricColls.nextElement();
				String metricName = metricColl.getMetricName();
				if (m_log.isDebugEnabled())
					m_log.debug("found metric collection: " + metricName);
				Vector conditions = metricColl.getConditions();

				if (conditions == null) {
					if (m_log.isDebugEnabled())
						m_log.debug("no conditions found for: " + collName
								+ " - " + metricName + ", so continuing ...");
					continue;
				}

				for (int i = 0; i < conditions.size(); i++) {
					Condition condition = (Condition) conditions.elementAt(i);
					String fixitJob = "";
					FixitJob fJob = condition.getFixitJob();
					if (fJob != null) {
						Enumeration properties = fJob.getProperties();
						while (properties != null
								&& properties.hasMoreElements()) {
							Property property = (Property) properties
									.nextElement();
							// Only the last property's contents are kept, so a fixit job with
							// several properties is logged with its final one.
							fixitJob = property.getContents();
						}
					}
					if (m_log.isDebugEnabled())
						m_log.debug("found condition: "
								+ condition.getColumnName() + " - "
								+ condition.getWarning() + " - "
								+ condition.getCritical() + " - "
								+ condition.getOperator() + " - "
								+ condition.getOccurrence() + " - "
								+ condition.getMessage() + " - " + fixitJob);
					Vector keyColumns = condition.getKeyColumns();

					if (keyColumns == null) {
						if (m_log.isDebugEnabled())
							m_log.debug("no key column objects for this condition ...");
					} else {
						for (int j = 0; j < keyColumns.size(); j++) {
							KeyColumn keyColumn = (KeyColumn) keyColumns
									.elementAt(j);
							if (m_log.isDebugEnabled())
								m_log.debug("found key column: "
										+ keyColumn.getName() + " - "
										+ keyColumn.getValue());
						}
					}
				}
			}
		}
	}

	/**
	 * Maps the page name to a help topic. A page not listed here passes a null topic.
	 */
	private static void setupHelp(BajaContext context, Page page) {
		String helpID = null;
		String curPageName = page.getName();
		if (curPageName.equals("monitoring/manageMetrics")) {
			helpID = "alert_cs_manage_metrics_page";
		} else if (curPageName.equals("monitoring/editMetricThresholds")) {
			helpID = "alert_cs_edit_metric_thresholds_page";
		} else if (curPageName
				.equals("monitoring/editKeyColumn")) {
			helpID = "alert_cs_manage_metric_indexes_page";
		} else if (curPageName
				.equals("monitoring/rearrangeKeyColumns")) {
			helpID = "alert_cs_reorder_metric_indexes_page";
		} else if (curPageName
				.equals("monitoring/copyMetricThresholds")) {
			helpID = "alert_cs_copy_metric_thresholds_page";
		} else if (curPageName
				.equals("monitoring/copyMetricThresholdsConf")) {
			helpID = "alert_cs_copy_metric_thresholds_confirmation_page";
		} else if (curPageName.equals("monitoring/targetBaselines")) {
			helpID = "alert_cs_use_baseline_page";
		} else if (curPageName
				.equals("monitoring/editAvailResponseAction")) {
			helpID = "alert_cs_response_to_target_down_page";
		} else if (curPageName.equals("monitoring/selectTarget")) {
			helpID = "alert_cs_select_target_page";
		}
		Help.setHelpTopic(context, helpID);
	}
	
	/**
	 * Populate the data dictionary for table data
	 */
	public static DataObject getTargetListData(RenderingContext context, String namespaceURI, String name){
		// Builds one row per target of the session's target type, keyed "targetName". The cached
		// copy is keyed by page name.
		ArrayMap oneRow = null;
		BajaContext bajaContext = oracle.cabo.servlet.ui.BajaRenderingContext.getBajaContext(context);
		DictionaryData rowData = null;
		DictionaryData data = new DictionaryData();
		Exception ex = null;
		
		GenDataObjectList list = new GenDataObjectList(true);

		HttpServletRequest request = bajaContext.getServletRequest();
		HttpSession session = bajaContext.getServletRequest().getSession();
		Page page = BajaRenderingContext.getPage(context);

		oracle.sysman.emSDK.svc.cache.CacheManager cacheMgr = (oracle.sysman.emSDK.svc.cache.CacheManager) oracle.sysman.emSDK.svc.ServiceUtil
		  .getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
		  
		DictionaryData cachedData = (DictionaryData) cacheMgr.getCachedObject(session, page.getName());
		String searchClause = "";
		
		String targetName = (String)session.getAttribute("target");
		String targetType = (String)session.getAttribute("type");
		
		//Check to see: If searchString has been entered or not.
		String targetEntered = page.getProperty("targetEntered");
		if (targetEntered != null && targetEntered.trim().length() > 0) {
	
		        //Create a search phrase if property was updated.
			searchClause =  " and target_name like ?";
			data.put("targetEntered",targetEntered);
		}
		
		// A cached table is returned only when no search text is set. With search text the query
		// always runs again, and the cache is not consulted.
		if (cachedData != null && searchClause.equals(""))
			return cachedData;
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet result = null;
		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
				bajaContext, ConnectionService.class.getName());
		
		try {
			
			String query = "select target_name from mgmt_targets where target_type=?";
			query = query + searchClause;
			
			conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
			stmt = (OracleCallableStatement) conn.prepareCall(query);
			
			stmt.clearParameters();
			stmt.setString(1, targetType);
			if (searchClause.length() > 0)
				stmt.setString(2, "%" + targetEntered + "%");
		
			result = stmt.executeQuery();
			while (result.next()) {
				String availableTargetName = result.getString(result
						.findColumn("target_name"));				
				oneRow = new ArrayMap(1, 1);
				// The session's own target is left out of the list. The comparison is exact and
				// case-sensitive.
				if(!availableTargetName.equals(targetName)){
					oneRow.put("targetName", availableTargetName);
					rowData = new DictionaryData(oneRow);
					list.addItem(rowData);
				}
			}
				
				
		} catch (SQLException e) {
			// The error is kept so that a table is still returned, with node set to "errNode" and
			// no "row" entry.
			ex = e;
			m_log.error("SQLException: Unable to get list of targets from repository");
			m_log.error(e.getMessage(), e);
		} finally {
			JDBCUtil.close(stmt, result);
		}
		
		data.put("node", "okNode");
		ColumnInfo[] columnInfoArray = new ColumnInfo[1];
		// The comparator reads the same "targetName" key that each row was given above.
		NamedStringComparator m_targetComparator = new NamedStringComparator("targetName");
		    
	    ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request); 
	    columnInfoArray[0] = new ColumnInfo(mntrBundle.getString("NAME"),
			m_targetComparator, true);
		  
		list.setColumnInfo(columnInfoArray);
		  
		String sortValue = page.getProperty("value");
		String sortState = page.getProperty("state");
		String tableName = page.getProperty("source");
			  
		if (sortValue != null && tableName.equals("targetSearchTable")) {
			int columnIndex = getSortColumn(sortValue);
			// The state parameter names the current order, so "ascending" gives a descending sort
			// and any other non-empty value gives an ascending one. An empty or missing state
			// leaves the direction to sort(column).
			boolean ascending = !getSortState(sortState);
			if ((sortState != null) && (!"".equals(sortState.trim())) ){
				list.sort(columnIndex, ascending);
			}
			else list.sort(columnIndex);
		} else {
			// Without a sort request from this table, rows are ordered by name, ascending.
			list.sort(0, true);
		}		  
		data.put("column", list.getColumnData());
			
		if(ex != null)
					data.put("node", "errNode");
		else {
			data.put("row", list);
		       
		      if(list.getMax() > list.getBlockSize()) {
			        data.put("blockSize", "" + list.getBlockSize());
			        data.put("minValue", "1");
			        data.put("maxValue", "" + list.getMax());
			        data.put("value",      "" + (list.getStart() + 1));
			        // The table is cached only when it spans more than one block. doGoto and
			        // doSort therefore find cached data only for paged tables, and a single-block
			        // result is queried again on every render.
			        cacheMgr.setCachedObject(session, page.getName(), data);
			    }
		}
			  
		return data;
	}
	
	private static int getSortColumn(String sortValue)
	{
		int columnIndex = 0;
		try
		  {
		    // A non-numeric or missing sort value falls back to column 0; e.g. "1" gives 1, and
		    // "x" or null gives 0.
		    columnIndex = Integer.parseInt(sortValue);
		  }
		catch (NumberFormatException e)
		  {
		    columnIndex = 0;
		  }
		return columnIndex;
	}
	
	private static boolean getSortState(String sortState)
	{
		// Only the exact string "ascending" yields true. Null, "descending" or any other text
		// yields false.
		boolean ascending = false;
		
		if (sortState == null)
		    return (false);
		  if ("ascending".equals(sortState))
		    ascending = true;
		
		return ascending;
	}
	
	public static EventResult selectTarget(BajaContext context, Page page,
			PageEvent event){
		context.getServletRequest();
		String targetName = event.getParameter("targetName");
		if(targetName == null) targetName = "";
		// A missing name is stored as empty text, which getTargetListData treats as no search.
		page.setProperty("targetEntered", targetName);
		return new EventResult(page);
	}

	public static EventResult doGoto(BajaContext context, Page page,
			PageEvent event) throws Throwable {

		EventResult result = null;
		//get the new page number from the browser
		int start = Integer.parseInt(event.getParameter("value"));
		// The page number is parsed before this try, so a missing or non-numeric value escapes as
		// NumberFormatException instead of being logged here.
		try {
			CacheManager cacheMgr = (CacheManager) oracle.sysman.emSDK.svc.ServiceUtil
					.getService(context,
							"oracle.sysman.emSDK.svc.cache.CacheManager");

			String cacheName = page.getName();
			HttpSession session = context.getServletRequest().getSession();
			DictionaryData cachedData = (DictionaryData) cacheMgr
					.getCachedObject(session, cacheName);
			if (cachedData != null) {
				 //get the list
			    GenDataObjectList list = (GenDataObjectList) cachedData.selectValue(null, "row");
			    if(list != null && start > 0) {
			    	// Browser page numbers are 1-based and the list start is 0-based. For example,
			    	// value 3 is stored as start 2 and reported back as getStart() + 1. A value of
			    	// 0 or less leaves the position unchanged.
			    	list.setStart(start - 1);
			       cachedData.put("blockSize", "" + list.getBlockSize());
			       cachedData.put("minValue", "1");
			       cachedData.put("maxValue", "" + list.getMax());
			       cachedData.put("value",    "" + (list.getStart() + 1));
			    }
			}
		} catch (Throwable t) {
			m_log.error(t.getMessage(), t);
		}

		//return the same page
		result = new EventResult(page);
		return result;
	}
	
	/**
	 * Event handler to go to different page numbers for table pagination
	 */
	public static EventResult doGoto1(BajaContext context, Page page,
			PageEvent event) throws Throwable {

		   HttpServletRequest request = context.getServletRequest();
		   
		   int start = 0;
		   String value = event.getParameter("value");
		   boolean showAll = false;
		   
		   // "all" turns piecemeal paging off and returns to the first row. A non-numeric value
		   // becomes 0, which leaves the current position alone.
		   if((value != null) && value.equals("all")) showAll = true;
		   else {
		     //get the new page number from the browser
		     try { start = Integer.parseInt(value); }
		     catch(NumberFormatException e) { start = 0; }
		
		   }

		   CacheManager cacheMgr = (CacheManager) oracle.sysman.emSDK.svc.ServiceUtil
		       .getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		     
		   context.getServletRequest().getSession();
		   String currentTargetName = page.getProperty("target");
		   String currentTargetType = page.getProperty("type");
		   // The cache entry is looked up by the page's target name and type, not by page name as
		   // in doGoto.
		   String cacheName = getCopyThresholdsPageCacheName(currentTargetName,currentTargetType);
		   HashMap cacheData = (HashMap) getCachedObject(context,cacheName);
	
		   String selected = "";
		   String radioButtonSelection = "";
		   String selectedTargetsTableLengthString = null;
		   if(cacheData != null) {
		    	GenDataObjectList list = 
		    	   (GenDataObjectList) cacheData.get("tableDataKey");
		    	if(list != null) {		    		
				        // Get the states of selected checkboxes
				        // and preserve checkbox states upon return from a pagination event
		    		selectedTargetsTableLengthString = request.getParameter("selectedTargetsTable:length");
				        int selectedInt = -1;
				        // The selected parameter carries the index of the one chosen row. Each row
				        // is reset to "false", and only the row whose index equals the last parsed
				        // index is set to "true".
				        if(selectedTargetsTableLengthString != null && selectedTargetsTableLengthString.trim().length() > 0){
				          int selectedTargetsTableLengthInt = Integer.parseInt(selectedTargetsTableLengthString);
				          for(int i=0; i<selectedTargetsTableLengthInt; i++){
				            selected=request.getParameter("selectedTargetsTable:selected:"+i);
				            radioButtonSelection = event.getParameter("selectedTargetsTable:copyOptionRadioButton:"+i);
				            DictionaryData rowData = (DictionaryData) list.getItem(i);
				            rowData.updateValue(null, "selected", "false");
				            // Preserve current selected states of radio buttons
				            if(selected != null && selected.trim().length() > 0) {
				            	selectedInt = Integer.parseInt(selected);
				            }
				            if(selectedInt == i){
				            	rowData.updateValue(null, "selected", "true");
				            }

				            // Radio value "0" sets selectCopyCommon and clears selectCopyAll, and
				            // "1" does the reverse. Any other value leaves both flags as they
				            // were.
				            if(radioButtonSelection.equals("0")){
				              rowData.updateValue(null, "selectCopyCommon", new Boolean("true"));
				              rowData.updateValue(null, "selectCopyAll", new Boolean("false"));
				            } else
				              if(radioButtonSelection.equals("1")){
				                rowData.updateValue(null, "selectCopyCommon", new Boolean("false"));
				                rowData.updateValue(null, "selectCopyAll", new Boolean("true"));
				              }
					        
				            list.setItem(rowData,i+list.getStart());
				          }

				        }
				        cacheData.put("tableDataKey",list);
				      
				        // Block metadata is refreshed only for a real page number. showAll only
				        // resets the start and paging mode.
				        if(start > 0) {
				                    list.setStart(start-1);
				            list.setPieceMeal(true);
				            cacheData.put("blockSize", list.getBlockSize() + "");
				            cacheData.put("minValue",  "1");
				            cacheData.put("maxValue",  list.getMax() + "");
				            cacheData.put("value",     list.getStart()+1 + "");
				        } else if(showAll) {
				                  list.setStart(0);
				          list.setPieceMeal(false);
				        }
				      }
		    	}
		    //return the same page
		    return new EventResult(page);
		  }
		
	public static EventResult doSort(BajaContext context, Page page,
			PageEvent event) throws Throwable {

		DictionaryData cacheData = null;
		oracle.sysman.emSDK.svc.cache.CacheManager cacheMgr = 
				(oracle.sysman.emSDK.svc.cache.CacheManager) 
				oracle.sysman.emSDK.svc.ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		HttpSession session = context.getServletRequest().getSession();
		String sortValue = event.getParameter("value");
		String sortState = event.getParameter("state");
		String tableName = event.getParameter("source");
		boolean sortIt = false;
		
		DictionaryData cachedData = (DictionaryData) cacheMgr.getCachedObject(session, page.getName());
		
		if(cachedData != null) {
			
			int columnIndex = getSortColumn(sortValue);
			boolean ascending = !getSortState(sortState);
			GenDataObjectList list = (GenDataObjectList) cachedData.selectValue(null, "row");
			
			if( (sortState != null) && (!"".equals(sortState.trim())) ){
				list.sort(columnIndex, ascending);
			}
			else list.sort(columnIndex);		
			// After a sort the list goes back to its first block, and "value" is reset to 1 to
			// match.
			list.setStart(0);
			cachedData.put("value",    "" + (list.getStart()+1));
			cachedData.put("column", list.getColumnData());
		}
		
		else{
			// Without a cached table, the sort request is kept as page properties.
			// getTargetListData reads value, state and source on the next render, and it sorts by
			// them only when source is "targetSearchTable".
			page.setProperty("value", sortValue);
			page.setProperty("state", sortState);
			page.setProperty("source", tableName);
		}
		
		EventResult result = new EventResult(page);

		return result;
	}

	/**
	 * Event to sort the list of available targets by target name
	 */
	public static EventResult doSort1(BajaContext context, Page page,
			PageEvent event) throws Throwable {

		  String currentTargetName = page.getProperty("target");
		  String currentTargetType = page.getProperty("type");
		  String sortValue = event.getParameter("value");
		  String sortState = event.getParameter("state");
		  String cacheName = getCopyThresholdsPageCacheName(currentTargetName,currentTargetType);
		  HashMap cacheData = (HashMap) getCachedObject(context,cacheName);
		  
		  if(cacheData != null) {
		    GenDataObjectList list =
		      (GenDataObjectList) cacheData.get("tableDataKey");
		    			// Get the states of selected checkboxes
			    	// and preserve checkbox states upon return from a pagination event
			    	String selectedString = "";
			        String radioButtonSelection = "";
			        String tableLengthString = event.getParameter("selectedTargetsTable:length");
			        if(tableLengthString != null && tableLengthString.trim().length()>0){
			        	int counter = 0;
			        	int selected= -1;
			        	int tableLength = Integer.parseInt(tableLengthString);
			          // Checkbox and radio states are written into the row objects before sorting,
			          // so they move with their rows when the list is reordered.
			          for(int i=0; i<tableLength; i++){
			            selectedString = event.getParameter("selectedTargetsTable:selected:"+i);
			            radioButtonSelection = event.getParameter("selectedTargetsTable:copyOptionRadioButton:"+i);
			            //Get the current row
			            DictionaryData rowData = (DictionaryData) list.getItem(i);
			            rowData.updateValue(null, "selected", "false");
			            // Preserve current selected states of radio buttons
			            if(selectedString != null && selectedString.trim().length() > 0){
			            	selected = Integer.parseInt(selectedString);
			            	if(selected == i){
			                	rowData.updateValue(null, "selected", "true");
			            	}else{
			                	rowData.updateValue(null, "selected", "false");
			            	}
			            } else{
			            	rowData.updateValue(null, "selected", "false");
			            }
		              
			            if(radioButtonSelection.equals("0")){
			              rowData.updateValue(null, "selectCopyCommon", new Boolean("true"));
			              rowData.updateValue(null, "selectCopyAll", new Boolean("false"));
			            } else
			              if(radioButtonSelection.equals("1")){
			                rowData.updateValue(null, "selectCopyCommon", new Boolean("false"));
			                rowData.updateValue(null, "selectCopyAll", new Boolean("true"));
			              }
			          }
			          
			        }		    
		    int columnIndex = getSortColumn(sortValue);
		    boolean ascending = !getSortState(sortState);
		    if((sortState != null) && (!"".equals(sortState.trim()))){
		      list.sort(columnIndex, ascending);
		    } else list.sort(columnIndex);
		
		    // After a sort the list goes back to its first block. Paging metadata is written only
		    // when there is more than one block.
		    list.setStart(0);
		    if(list.getMax() > list.getBlockSize()) {
		      cacheData.put("blockSize", list.getBlockSize() + "");
		      cacheData.put("minValue",  "1");
		      cacheData.put("maxValue",  list.getMax() + "");
		      cacheData.put("value",     list.getStart()+1 + "");
		    }
		    cacheData.put("column", list.getColumnData());
		    cacheData.put("tableDataKey",list);
		  } //endif cacheData != null
		  else {
		    // Without a cached table, the sort request is kept as page properties for the next
		    // load. No source property is set here.
		    page.setProperty("value", sortValue);
		    page.setProperty("state", sortState);
		  }
		  
		  return doLoad(context, page, event);
	}
	
	
	/**
	 * Fill the DataDictionary for the pending changes list
	 */
	public static DataObject getPendingChangesData(RenderingContext context, String namespaceURI, String name){
		if (m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsDataObject.getPendingChangesData(): IN");
		BajaContext bajaContext = oracle.cabo.servlet.ui.BajaRenderingContext.getBajaContext(context);
		ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
		HttpServletRequest request = bajaContext.getServletRequest();
		Page page = BajaRenderingContext.getPage(context);
		ContextUtil.getContext(page);
		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");
	
		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
		DictionaryData data = new DictionaryData();
		new GenDataObjectList(true);
		int numberOfPendingChanges = 0;

		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		Exception ex = null;
		ResultSet result = null;
		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
				bajaContext, ConnectionService.class.getName());
		try {
			String query = "begin emd_mntr_baseline.get_number_of_pending_changes(?,?,?); end; ";
			conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
			stmt = (OracleCallableStatement) conn.prepareCall(query);
			stmt.clearParameters();
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);

			// The procedure's third argument is an OUT number, read back as an int.
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.execute();
			numberOfPendingChanges = stmt.getInt(3);

		} catch (SQLException e) {
			ex = e;
			m_log.error("Error while getting number of pending changes");
			m_log.error(e.getMessage(), e);
		} finally {
			JDBCUtil.close(stmt, result);
		}
		
		// On success the data carries the count, its label and a link. On failure it carries
		// "errNode" and the SQL message, and the count is not shown.
		if(ex == null) {
		
			data.put("node", "okNode");
			data.put("numberOfPendingChanges", new Integer(numberOfPendingChanges).toString());
			
			data.put("numberOfPendingChangesText", rb.getString("NUMBER_OF_PENDING_CHANGES"));
			HashMap pageProperties = new HashMap(2);
			pageProperties.put("target", targetName);
			pageProperties.put("type", targetType);
			
			HashMap queryParams = new HashMap(1);
			queryParams.put("event", "doLoad");
			// The link targets the pending changes page with target and type as page properties
			// and event=doLoad as a query parameter.
			String metricThresholdsPendingChangesPageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/metricThresholdsPendingChanges");
			String metricThresholdsPendingChangesPageURL  = URLUtil.getURL(metricThresholdsPendingChangesPageName, pageProperties, queryParams);
			
			data.put("numberOfPendingChangesDestination", metricThresholdsPendingChangesPageURL);
		}
		else{
			data.put("node", "errNode");
			data.put("errMsg", ex.getMessage());
		}
		
		if (m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsDataObject.getPendingChangesData(): OUT");	
		return data;
	}

  /**
   * Builds the page data for viewing the threshold changes of an update operation:
   * header, header message for the current mode, the OK button destination and,
   * when the threshold update data could be read from the repository, the
   * threshold rows; otherwise the error message.
   */
  public static DataObject getThresholdData(RenderingContext context, String namespaceURI, String name)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("MetricThresholdsDataObject.getThresholdData(): IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    ContextUtil.getContext(page);
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    DictionaryData data = new DictionaryData();
    GenDataObjectList list = new GenDataObjectList(false);
    String returnPageName = "";
    String returnPagePath = "";
    String returnPageDestination = "";

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String operationGuid = page.getProperty("operationGuid");
    String agent = page.getProperty("agent");
    String mode = page.getProperty("mode");

    // Set the header of the page
    String header = rb.getString("VIEW_DETAILS_HEADER");
    data.put("header",header);
    data.put("title", MntrUtil.getFormattedPageTitle(request,header));

   // Set the headerMessage appropriately depending on the mode
    String text = "";
   String updateTargetName = "";
    // mode must be non-null. Any value other than the three handled here leaves the header message
    // empty.
    if(mode.equals("pendingChangesFrom"))
    {
      updateTargetName = page.getProperty("destinationTargetName");
      // In pendingChangesFrom mode the second format argument is the destination target; the other
      // two modes pass the current target.
      text = MessageFormat.format(rb.getString("THRESHOLD_DATA_PENDING_FROM_TEXT"),agent,updateTargetName);
    }
    else if(mode.equals("pendingChangesTo"))
    {
      updateTargetName = page.getProperty("sourceTargetName");
      text = MessageFormat.format(rb.getString("THRESHOLD_DATA_PENDING_TO_TEXT"),agent,targetName);
    }
    else if(mode.equals("pastChanges"))
    {
      updateTargetName = page.getProperty("sourceTargetName");
      text = MessageFormat.format(rb.getString("THRESHOLD_DATA_PAST_TEXT"),agent,targetName);
    }

    data.put("headerMessage",text);

    // Build url parameters for the links
    HashMap pageProperties = new HashMap(2);
    pageProperties.put("target",targetName);
    pageProperties.put("type",targetType);

    HashMap queryParams = new HashMap(1);
    queryParams.put("event","doLoad");

    // For an unknown mode returnPageName stays empty and the OK button points at the bare context
    // path.
    if(mode.equals("pendingChangesFrom") || mode.equals("pendingChangesTo"))
      returnPageName = "monitoring/metricThresholdsPendingChanges";
    else
      if(mode.equals("pastChanges"))
        returnPageName = "monitoring/metricThresholdsPastChanges";

    returnPagePath = BajaUtil.getServletContextPath(bajaContext, returnPageName);
    returnPageDestination = URLUtil.getURL(returnPagePath,pageProperties,queryParams);
    data.put("okButtonDestination", returnPageDestination);

    OracleConnection conn  = null;
    OracleCallableStatement stmt = null;
    Exception ex = null;
    ResultSet thresholdData = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

     try
     {
       final String query = "begin emd_mntr_baseline.get_threshold_update_data(?,?,?); end; ";
      conn =(OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();
      stmt.setString(1,operationGuid);
      stmt.setString(2,targetType);
      // Out parameter 3 is registered as a cursor so that getCursor(3) below can return it as a
      // ResultSet.
      stmt.registerOutParameter(3,OracleTypes.CURSOR);
      stmt.execute();

      thresholdData = (ResultSet)stmt.getCursor(3);
     }
     catch(SQLException e)
     {
       ex = e;
       m_log.error("Error while getting threshold data");
       m_log.error(e.getMessage(), e);
     }
     finally
     {
       // Runs on success and failure alike, so the connection, statement and cursor are released
       // before the page data is built; the cursor is never read here.
       JDBCUtil.close(conn,stmt);
       JDBCUtil.close(thresholdData);
     }

    // Success is judged only by the absence of a SQLException, so a cursor with no rows still
    // shows okNode.
    if(ex == null)
    {
      data.put("node","okNode");
      getRepThrData(bajaContext,page,data,list);
    }
    else
    {
      data.put("node","errNode");
      data.put("errMsg",ex.getMessage());
    }

    if(m_log.isDebugEnabled())
      m_log.debug("MetricThresholdsDataObject.getThresholdData(): OUT");

    return data;
  }

  /**
   * Forwards to the page matching the copy mode of the request. Without a message
   * a copyTo goes straight back to the manage metrics page; otherwise the update
   * result and messages are stored in the session's page error cache first.
   */
  private static PageForward forwardToPage(PageInfo pageInfo, String updateSucceeded, String messageBoxHeader, String messageBoxText)
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session = request.getSession();
      ServletContext context = pageInfo.getServletContext();
      DictionaryData cacheData = null;
      String returnPageURL = "";
      HashMap pageProperties = new HashMap(2);
      HashMap queryParameters = new HashMap(1);
      queryParameters.put("event", "doLoad");
      // The slash separates the console servlet path from the page URL that is appended to it
      // below.
      String consoleServletPath = EMServletUtil.getConsoleServletPath(context) + '/';
      String currentTargetName = request.getParameter("target");
      String currentTargetType = request.getParameter("type");

      // copyMode must be non-null; copyTo returns to manageMetrics and copyFrom returns to
      // editMetricThresholds.
      String copyMode = request.getParameter("copyMode");
      pageProperties.put("target",currentTargetName);
       pageProperties.put("type",currentTargetType);

      // Only this case skips the session cache; any message, even with copyTo, is cached before
      // the redirect.
      if (messageBoxHeader == null && messageBoxText==null && copyMode.equals("copyTo"))
      {
       // Nothing to show: go back to the manage metrics page
      returnPageURL = consoleServletPath + URLUtil.getUixURL(request,pageInfo.getServletResponse(), context, "monitoring/manageMetrics", pageProperties, queryParameters);
      return new PageForward(returnPageURL,true);
      }
      else
      {
     cacheData = (DictionaryData)(MetricThresholdsDataObject.getCachedObject(context, session, "pageErrorCache"));
      if(cacheData == null)
        cacheData = new DictionaryData();

      cacheData.put("updateSucceeded",updateSucceeded);
      // updateSucceeded must be non-null here. A value other than "true" or "false" stores only
      // the flag and no messages.
      if(updateSucceeded.equals("true"))
      {
        cacheData.put("updateMessage",messageBoxHeader);
        cacheData.put("updateSucceededMessage",messageBoxText);
      }
      else
        if(updateSucceeded.equals("false"))
        {
          cacheData.put("updateMessage",messageBoxHeader);
          cacheData.put("updateFailedMessage",messageBoxText);
        }
      // The cache is written back even when it was newly created, so the target page can read the
      // messages after the redirect.
      MetricThresholdsDataObject.setCachedObject(context, session, "pageErrorCache", cacheData, Long.MAX_VALUE);
     
     // Any other copyMode leaves returnPageURL empty, and the forward uses that empty URL.
     if(copyMode.equals("copyTo"))
     {
      returnPageURL = consoleServletPath + URLUtil.getUixURL(request,pageInfo.getServletResponse(), context, "monitoring/manageMetrics", pageProperties, queryParameters);
    }
      else
      if(copyMode.equals("copyFrom"))
     {
      returnPageURL = consoleServletPath + URLUtil.getUixURL(request,pageInfo.getServletResponse(), context, "monitoring/editMetricThresholds", pageProperties, queryParameters);
    }

      return new PageForward(returnPageURL,true);
      }
  }

  /**
   * Checks the target and the privileges on it in the repository and returns the
   * result code of emd_mntr_baseline.is_valid_target; returns 3 on a database error.
   */
  public static int isValidTarget(String targetName, String targetType, BajaContext bajaContext)
  {
      if(m_log.isDebugEnabled())
          m_log.debug("MetricThresholdsDataObject.isValidTarget(): IN");

     // Always overwritten, either by the out parameter or by 3 when a SQLException is caught.
     int isValidTarget = -1;
     OracleConnection conn  = null;
     OracleCallableStatement stmt = null;
     Exception ex = null;
     ResultSet result = null;
     ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

     try
     {
      final String query = "begin emd_mntr_baseline.is_valid_target(?,?,?); end; ";
      conn =(OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();
      stmt.setString(1,targetName);
      stmt.setString(2,targetType);
      stmt.registerOutParameter(3,Types.NUMERIC);
      stmt.execute();

      isValidTarget = stmt.getInt(3);
     }
     catch(SQLException e)
     {
       ex = e;
       m_log.error("Error while checking for target/privileges validity");
       m_log.error(e.getMessage(), e);
       // Every database error maps to result code 3, so callers cannot tell it apart from a
       // procedure result of 3.
       isValidTarget = 3;
     }
     finally
     {
       JDBCUtil.close(stmt,result);
     }

      if(m_log.isDebugEnabled())
          m_log.debug("MetricThresholdsDataObject.isValidTarget(): OUT");

      return isValidTarget;
  }



}
