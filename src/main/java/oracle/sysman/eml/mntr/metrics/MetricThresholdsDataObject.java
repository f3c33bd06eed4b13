package oracle.sysman.eml.mntr.metrics;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sql.RAW;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

/**
 * Event handlers for the metric thresholds pages, plus the layout of the per-row thresholds array.
 * Slots 0 to 16 hold fixed fields and slots 17 to 21 hold up to five key parts, which gives
 * METRIC_THR_DATA_OBJ_LENGTH of 22.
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



}
