package oracle.sysman.eml.mntr.metrics;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

public class MetricThresholdsDataObject

  implements Constants
{

  // indexes into the thresholds data object
  // of the key part values
  public static final 
  int[] METRIC_THR_DATA_OBJ_KEY_PART_IDX = {17,
					    18,
					    19,
					    20,
					    21};
   
  // get logger reference
  private static final Category m_log = Category.getInstance(MetricThresholdsDataObject.class);


  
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

}
