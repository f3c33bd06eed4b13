package oracle.sysman.eml.mntr.metrics;

import java.util.HashMap;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sql.RAW;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

/**
 * Builds the row arrays for saving metric baselines and thresholds from the "editBaselineTable"
 * page event. It also keeps a per-page cache of which baseline metrics are selected.
 */
public class MetricBaselinesDataObject
  implements Constants
{
  /**
   * Column positions of the five composite key parts in each 15-column baseline row. Columns 0 to
   * 9 hold the scalar fields.
   */
  private static final int[]    BASELINE_DATA_OBJ_KEY_PART_IDX = {10, 11, 12, 13, 14};

  private static final Category m_log             = Category.getInstance(MetricBaselinesDataObject.class);

  /**
   * Returns one 15-column row per row that is selected and not a dummy row, or null when there is
   * nothing to save. The array is sized as dataLength minus getNumRowsToIgnore, so that count must
   * equal the number of rows the loop skips. Otherwise the array has unfilled trailing rows or is
   * too short.
   */
  private static Object[][]     getBaselineDataObj(BajaContext context, Page page, PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.getBaselineDataObj(): IN");
    
    PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(event, "editBaselineTable");
    if (dataSet == null)
    {
      m_log.debug("dataSet is null");
      return null;
    }
    int                       dataLength       = dataSet.getLength();
    m_log.debug("dataLength: " + dataLength);
    if (dataLength == 0)
    {
      m_log.debug("no data to update ...");
      return null;
    }
    
    Object[][]                baselineDataObject;
    int                       i;
    
    /* determine how many rows do we need to ignore */
    /* these are the rows we need not save to database */
    int                       numRowsToIgnore  = getNumRowsToIgnore(context, page, event, dataLength);
    m_log.debug("numRowsToIgnore: " + numRowsToIgnore);
    
    /* number of rows to be saved to database */
    int                       result           = dataLength - numRowsToIgnore;
    // A non-positive count means every row is ignored, so null is returned rather than an empty
    // array.
    if (result <= 0)
    {
      return null;
    }
    m_log.debug("result: " + result);
    
    /* allocate memory for the rows to be saved */
    baselineDataObject = new Object[result][15];
    
    /* read the cached select baseline metrics data object, if any */
    boolean selectBaselineMetCacheAvailable = true;
    HashMap selectBaselineMetMap             = null;
    String cacheName = getSelectBaselineMetricsCacheName(page);
    m_log.debug("cacheName: " + cacheName);
    selectBaselineMetMap = (HashMap) MetricThresholdsDataObject.getCachedObject(context, cacheName);
    // An empty cached map counts as no cache. Every row is then treated as selected.
    if (selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
    {
      selectBaselineMetCacheAvailable = false;
    }
    m_log.debug("selectBaselineMetCacheAvailable: " + selectBaselineMetCacheAvailable);
    
    /* variable declarations */
    String  metricGuidValue;
    String  metricLabelValue;
    String  avgMetricValueValue;
    String  minMetricValueValue;
    String  maxMetricValueValue;
    String  operatorValue;
    String  warningThrValue;
    String  criticalThrValue;
    String  isChildValue;
    String  defaultKeyValueChildNodeValue;
    
    /* node keys related parameters */
    String  keyValue;
    String  numKeys;
    
    /* values we derive */
    RAW     metricGuidRawValue   = null;
    int     avgMetricValueIntValue     = 0;
    int     minMetricValueIntValue     = 0;
    int     maxMetricValueIntValue     = 0;
    int     opIntVal             = 0;
    int     numKeysIntVal        = 0;
    int     currentCount         = 0;
    
    /* process rows one by one */
    for (i=0;i<dataLength;++i)
    {
      /* read the parameters from the event */
      metricGuidValue                   = event.getParameter("editBaselineTable:mg:" + i);
      metricLabelValue                  = event.getParameter("editBaselineTable:ml:" + i);
      avgMetricValueValue               = event.getParameter("editBaselineTable:avgMetricValue:" + i);
      minMetricValueValue               = event.getParameter("editBaselineTable:minMetricValue:" + i);
      maxMetricValueValue               = event.getParameter("editBaselineTable:maxMetricValue:" + i);
      operatorValue                     = event.getParameter("editBaselineTable:ov:" + i);
      warningThrValue                   = event.getParameter("editBaselineTable:wt:" + i);
      criticalThrValue                  = event.getParameter("editBaselineTable:ct:" + i);
      isChildValue                      = event.getParameter("editBaselineTable:ic:" + i);
      defaultKeyValueChildNodeValue     = event.getParameter("editBaselineTable:dkc:" + i);
      keyValue                          = event.getParameter("editBaselineTable:kv:" + i);
      numKeys                           = event.getParameter("editBaselineTable:nk:" + i);
      
      /* massage the parameters if needed */
      if (metricGuidValue == null)
      {
        metricGuidValue = "";
      }
      if (metricLabelValue == null)
      {
        metricLabelValue = "";
      }
      
      /* derived values */
      /* ================== */
      try
      {
        // Missing or non-numeric values become 0, since parseInt throws NumberFormatException on
        // null as well as on bad text.
        avgMetricValueIntValue = Integer.parseInt(avgMetricValueValue);
      }
      catch (NumberFormatException e)
      {
        avgMetricValueIntValue = 0;
      }
      try
      {
        minMetricValueIntValue = Integer.parseInt(minMetricValueValue);
      }
      catch (NumberFormatException e)
      {
        minMetricValueIntValue = 0;
      }
      try
      {
        maxMetricValueIntValue = Integer.parseInt(maxMetricValueValue);
      }
      catch (NumberFormatException e)
      {
        maxMetricValueIntValue = 0;
      }
      try
      {
        opIntVal = Integer.parseInt(operatorValue);
      }
      catch (NumberFormatException e)
      {
        opIntVal = 0;
      }
      
      /* massage further if needed */
      if (warningThrValue == null)
      {
        warningThrValue = "";
      }
      if (criticalThrValue == null)
      {
        criticalThrValue = "";
      }
      if (isChildValue == null)
      {
        isChildValue = "false";
      }
      if (defaultKeyValueChildNodeValue == null)
      {
        defaultKeyValueChildNodeValue = "false";
      }
      // The GUID text is turned into bytes character by character. A missing GUID has already
      // become "", which gives an empty RAW.
      metricGuidRawValue = new RAW(StringUtil.asciiStringToByteArray(metricGuidValue));
      
      /* 
       * key stuff 
       */
      if (keyValue == null || keyValue.trim().length() == 0)
      {
        keyValue = " ";
      }
      try
      {
        numKeysIntVal = Integer.parseInt(numKeys);
      }
      catch (Exception e)
      {
        numKeysIntVal = 0;
      }
      // These key rules must match the ones in updateSelectBaselineMetricsCache. The selection
      // lookup below builds its key the same way. A parent row and a default-key child row get key
      // "". A child with fewer than two keys uses its label. A child with two or more keys keeps
      // the submitted "kv" value, or " " if that was blank.
      if (isChildValue.equals("true"))
      {
        if (defaultKeyValueChildNodeValue.equals("true"))
        {
          keyValue = "";
        }
        else
        {
          if (numKeysIntVal < 2)
          {
            /* metric label is the key here even if it is blank */
            keyValue = metricLabelValue; 
          }
        }
      }
      else
      {
        keyValue = "";
      }
      String[]    keyValues = new String[5];
      for (int j=0;j<5;++j)
      {
        keyValues[j] = "";
      }
      // Composite keys are split from the label on ";" using one-based part numbers. For example,
      // label "a;b" with nk 2 gives parts "a", "b", "", "", "". Unused parts stay "".
      if (isChildValue.equals("true") && defaultKeyValueChildNodeValue.equals("false") && numKeysIntVal > 1)
      {
        for (int j=0;j<numKeysIntVal;++j)
        {
          keyValues[j] = MetricThresholdsDataObject.getCompositeKeyPartValue(metricLabelValue,j+1,";");
        }
      }
      
      /* get the selected status of this metric from cache */
      String isSelectedKey   = metricGuidValue + ":" + keyValue;
      String isSelectedValue = "true";
      if (selectBaselineMetCacheAvailable)
      {
        // A row with no cache entry defaults to selected, so rows never seen by the cache are
        // saved.
        isSelectedValue = (String) selectBaselineMetMap.get(isSelectedKey);
        if (isSelectedValue == null)
        {
          isSelectedValue = "true";
        }
      }
      
      /* ignore metrics that were not selected */
      if (isSelectedValue.equals("false"))
      {
        m_log.debug("skipping a not selected metric in the construction of baseline data object");
        continue;
      }
      
      /* ignore the dummy row which is injected to show blank rows */
      String val = event.getParameter("editBaselineTable:dr:" + i);
      // A missing "dr" parameter is treated as a dummy row here. getCachedThrDataObj skips a row
      // only when "dr" is explicitly "true".
      if (val == null || val.equals("true"))
      {
        m_log.debug("skipping a dummy row in the construction of baseline data object");
        continue;
      }
      
      /* construct the next row */
      /* ======================== */
      baselineDataObject[currentCount][0] = metricGuidRawValue;
      baselineDataObject[currentCount][1] = keyValue;
      baselineDataObject[currentCount][2] = new Integer(avgMetricValueIntValue);
      baselineDataObject[currentCount][3] = new Integer(minMetricValueIntValue);
      baselineDataObject[currentCount][4] = new Integer(maxMetricValueIntValue);
      // The single operator value fills both the warning operator (column 5) and the critical
      // operator (column 7).
      baselineDataObject[currentCount][5] = new Integer(opIntVal);
      baselineDataObject[currentCount][6] = warningThrValue;
      baselineDataObject[currentCount][7] = new Integer(opIntVal);
      baselineDataObject[currentCount][8] = criticalThrValue;
      baselineDataObject[currentCount][9] = new Integer(numKeysIntVal);
      for (int j=0;j<5;++j)
      {
        baselineDataObject[currentCount][BASELINE_DATA_OBJ_KEY_PART_IDX[j]] = keyValues[j];
      }
      ++currentCount;
    }

    m_log.debug("MetricBaselinesDataObject.getBaselineDataObj(): OUT");
    return baselineDataObject;
  }
  
  /**
   * Converts the cached threshold list into 22-column rows. Dummy rows and null items are skipped.
   * Returns null when the list is null or has no real rows.
   */
  private static Object[][] getCachedThrDataObj(GenDataObjectList thrList)
  {
    m_log.debug("MetricBaselinesDataObject.getCachedThrDataObj(): IN");
    
    if (thrList == null)
    {
      return null;
    }
    
    Object[][]      thrDataObject;
    int             i;
    
    /* find the number of dummy rows in the list */
    int             numDummyRows   = getNumDummyRows(thrList);
    m_log.debug("numDummyRows: " + numDummyRows);
    
    /* list length; does include the dummy rows */
    int             listLength     = thrList.getLength();
    
    /* number of real rows in the thrList */
    /* ie. rows that need to be updated to the data base */
    int             result         = listLength - numDummyRows;
    m_log.debug("result: " + result);
    if (result <= 0)
    {
      return null;
    }
    
    /* allocate memory based on the number of rows we found */
    thrDataObject = new Object[result][22];
    
    /* declare variables */
    String          metricName;
    String          metricColumn;
    String          metricType;
    String          keyColumn;
    String          metricLabel;
    String          collName;
    String          keyValue;
    String          evalOrder;
    String          numOccurences;
    
    String          warningThreshold;
    String          criticalThreshold;
    
    String          warningOperator;
    String          criticalOperator;
    
    String          metricGuid;
    String          targetGuid;
    String          isChild;
    String          defaultKeyValueChildNodeValue;
    String          numKeys;
    
    String          dummyRowValue;
    
    int             currentCount = 0;
    
    /* process the rows in the thr list one by one */
    for (i=0;i<listLength;++i)
    {
      /* read the DictionaryData at this row index */
      DictionaryData rowData = (DictionaryData) thrList.getActualItem(i);
      if (rowData == null)
      {
        continue;
      }
      
      /* ignore the dummy row which is injected to show blank rows */
      dummyRowValue = (String) rowData.selectValue(null, "dr");
      if (dummyRowValue != null && dummyRowValue.equals("true"))
      {
        m_log.debug("dummy row found at index: " + i + ", so continuing ...");
        continue;
      }
      
      /* read the fields from DictionaryData */
      metricName                    = (String) rowData.selectValue(null, "metricName");
      metricColumn                  = (String) rowData.selectValue(null, "metricColumn");
      metricType                    = (String) rowData.selectValue(null, "metricType");
      keyColumn                     = (String) rowData.selectValue(null, "kc");
      metricLabel                   = (String) rowData.selectValue(null, "ml");
      collName                      = (String) rowData.selectValue(null, "cn");
      keyValue                      = (String) rowData.selectValue(null, "kv");
      evalOrder                     = (String) rowData.selectValue(null, "eo");
      numOccurences                 = (String) rowData.selectValue(null, "no");
      warningThreshold              = (String) rowData.selectValue(null, "wt");
      criticalThreshold             = (String) rowData.selectValue(null, "ct");
      warningOperator               = (String) rowData.selectValue(null, "ov");
      // Warning and critical operators are both read from the same "ov" field.
      criticalOperator              = (String) rowData.selectValue(null, "ov");
      metricGuid                    = (String) rowData.selectValue(null, "mg");
      targetGuid                    = (String) rowData.selectValue(null, "targetGuid");
      isChild                       = (String) rowData.selectValue(null, "ic");
      defaultKeyValueChildNodeValue = (String) rowData.selectValue(null, "dkc");
      numKeys                       = (String) rowData.selectValue(null, "nk");
      
      /* massage the fields if needed */
      if (metricName == null)
      {
        metricName = "";
      }
      if (metricColumn == null)
      {
        metricColumn = "";
      }
      if (metricType == null)
      {
        metricType = "0";
      }
      if (keyColumn == null)
      {
        keyColumn = "";
      }
      // A blank collection name falls back to the metric name.
      if (collName == null || collName.trim().length() == 0)
      {
        collName = metricName;
      }
      if (keyValue == null)
      {
        keyValue = "";
      }
      if (evalOrder == null)
      {
        evalOrder = "";
      }
      // The occurrence count defaults to 1, both when it is missing and when it fails to parse.
      if (numOccurences == null)
      {
        numOccurences = "1";
      }
      if (warningThreshold == null)
      {
        warningThreshold = "";
      }
      if (criticalThreshold == null)
      {
        criticalThreshold = "";
      }
      if (warningOperator == null)
      {
        warningOperator = "";
      }
      if (criticalOperator == null)
      {
        criticalOperator = "";
      }
      if (metricGuid == null)
      {
        metricGuid = "";
      }
      if (targetGuid == null)
      {
        targetGuid = "";
      }
      if (isChild == null)
      {
        isChild = "false";
      }
      if (defaultKeyValueChildNodeValue == null)
      {
        defaultKeyValueChildNodeValue = "false";
      }
      if (metricLabel == null)
      {
        metricLabel = "";
      }
      if (numKeys == null)
      {
        numKeys = "0";
      }
      
      /* derive some values and see we massage them to make them more meaningful */
      int     metricTypeIntVal;
      int     evalOrderIntVal;
      int     warningOperatorIntVal;
      int     criticalOperatorIntVal;
      int     numOccIntVal;
      int     numKeysIntVal;
      
      metricTypeIntVal = 0;
      evalOrderIntVal = 0;
      warningOperatorIntVal = 0;
      criticalOperatorIntVal = 0;
      numOccIntVal = 1;
      numKeysIntVal = 0;
      
      /* derived values */
      /* ================== */
      try
      {
        metricTypeIntVal = Integer.parseInt(metricType);
      }
      catch (NumberFormatException e)
      {
        metricTypeIntVal = 0;
      }
      try
      {
        evalOrderIntVal = Integer.parseInt(evalOrder);
      }
      catch (NumberFormatException e)
      {
        evalOrderIntVal = 0;
      }
      try
      {
        warningOperatorIntVal = Integer.parseInt(warningOperator);
      }
      catch (NumberFormatException e)
      {
        warningOperatorIntVal = 0;
      }
      try
      {
        criticalOperatorIntVal = Integer.parseInt(criticalOperator);
      }
      catch (NumberFormatException e)
      {
        criticalOperatorIntVal = 0;
      }
      try
      {
        numOccIntVal = Integer.parseInt(numOccurences);
      }
      catch (NumberFormatException e)
      {
        numOccIntVal = 1;
      }
      try
      {
        numKeysIntVal = Integer.parseInt(numKeys);
      }
      catch (Exception e)
      {
        numKeysIntVal = 0;
      }
      /* 
       * key stuff 
       */
      if (isChild.equals("true"))
      {
        if (defaultKeyValueChildNodeValue.equals("true"))
        {
          keyValue = " ";
        }
        else
        {
          if (numKeysIntVal < 2)
          {
            /* metric label is the key here; a blank label becomes " " */
            keyValue = metricLabel; 
            if (keyValue.trim().length() == 0)
            {
              keyValue = " ";
            }
          }
        }
      }
      else
      {
        keyValue = " ";
      }
      String[]    keyValues = new String[5];
      for (int j=0;j<5;++j)
      {
        keyValues[j] = "";
      }
      if (isChild.equals("true") && defaultKeyValueChildNodeValue.equals("false") && numKeysIntVal > 1)
      {
        for (int j=0;j<numKeysIntVal;++j)
        {
          keyValues[j] = MetricThresholdsDataObject.getCompositeKeyPartValue(metricLabel,j+1,";");
        }
      }
      
      m_log.debug(
        "***** " +
        evalOrder + " - " +
        collName + " - " +
        metricName + " - " + 
        keyValue + " - " +
        metricLabel + " - " +
        metricColumn + " - " +
        metricTypeIntVal + " - " +
        keyColumn + " - " + 
        evalOrderIntVal + " - " +
        numOccIntVal + " - " +
        warningThreshold + " - " + 
        criticalThreshold + " - " + 
        warningOperator + " - " +
        criticalOperator + " - " +
        isChild + " - " +
        defaultKeyValueChildNodeValue + " - " +
        metricGuid + " - " +
        targetGuid + " - " +
        numKeys
      );
      
      /* more derived / temporary values */
      RAW     metricGuidRawValue     = new RAW(StringUtil.asciiStringToByteArray(metricGuid));
      RAW     targetGuidRawValue     = new RAW(StringUtil.asciiStringToByteArray(targetGuid));
      
      /* construct the next row */
      /* ======================== */
      thrDataObject[currentCount][0] = metricName;
      thrDataObject[currentCount][1] = metricColumn;
      thrDataObject[currentCount][2] = new Integer(metricTypeIntVal);
      thrDataObject[currentCount][3] = keyColumn;
      thrDataObject[currentCount][4] = collName;
      thrDataObject[currentCount][5] = keyValue;
      thrDataObject[currentCount][6] = new Integer(evalOrderIntVal);
      thrDataObject[currentCount][7] = new Integer(numOccIntVal);
      // Columns 8 and 13 always carry the fixed values " " and 0. The key parts go to the column
      // positions taken from MetricThresholdsDataObject.
      thrDataObject[currentCount][8] = " ";
      thrDataObject[currentCount][9] = warningThreshold;
      thrDataObject[currentCount][10] = criticalThreshold;
      thrDataObject[currentCount][11] = new Integer(warningOperatorIntVal);
      thrDataObject[currentCount][12] = new Integer(criticalOperatorIntVal);
      thrDataObject[currentCount][13] = new Integer(0);
      thrDataObject[currentCount][14] = metricGuidRawValue;
      thrDataObject[currentCount][15] = targetGuidRawValue;
      thrDataObject[currentCount][16] = new Integer(numKeysIntVal);
      for (int j=0;j<5;++j)
      {
        thrDataObject[currentCount][MetricThresholdsDataObject.METRIC_THR_DATA_OBJ_KEY_PART_IDX[j]] = keyValues[j];
      }
      ++currentCount;
    }
    
    m_log.debug("MetricBaselinesDataObject.getCachedThrDataObj(): OUT");
    return thrDataObject;
  }
  
  /**
   * Records the selected state of every table row in the page's cache, keyed "guid:key". Existing
   * entries for other keys are kept. A row whose "selected" parameter is present counts as
   * selected, whatever its value.
   */
  private static void updateSelectBaselineMetricsCache(BajaContext bajaContext, Page page, PageEvent event)
  {
    PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(event, "editBaselineTable");
    if (dataSet == null || dataSet.getLength() == 0)
    {
      m_log.debug("no baseline metrics data available ...");
      return;
    }
    
    String  cacheName;
    HashMap selectBaselineMetMap;
    
    /* read the cached select baseline metrics data object, if any */
    cacheName = getSelectBaselineMetricsCacheName(page);
    m_log.debug("cacheName: " + cacheName);
    selectBaselineMetMap = (HashMap) MetricThresholdsDataObject.getCachedObject(bajaContext, cacheName);
    if (selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
    {
      m_log.debug("no baseline metrics cached, creating a new one ...");
      selectBaselineMetMap = new HashMap();
    }
    
    /* read the values from page event parameters and set them to the selectBaselineMetMap */
    m_log.debug("updating the select baseline metrics cache based on the values from the event parameters");
    
    String  metricGuidValue;
    String  metricLabelValue;
    String  isChildValue;
    String  defaultKeyValueChildNodeValue;
    String  isSelectedValue;
    String  keyValue;
    String  numKeys;
    String  key;
    
    int numKeysIntVal;
    // getParameter is called on isChildValue and defaultKeyValueChildNodeValue without a null
    // default. Unlike the other methods, this loop relies on "ic" and "dkc" being present for
    // child rows and on "ic" being present for every row.
    for (int i=0;i<dataSet.getLength();++i)
    {
      metricGuidValue                  = event.getParameter("editBaselineTable:mg:" + i);
      metricLabelValue                 = event.getParameter("editBaselineTable:ml:" + i);
      isChildValue                     = event.getParameter("editBaselineTable:ic:" + i);
      defaultKeyValueChildNodeValue    = event.getParameter("editBaselineTable:dkc:" + i);
      isSelectedValue                  = event.getParameter("editBaselineTable:selected:" + i);
      keyValue                         = event.getParameter("editBaselineTable:kv:" + i);
      numKeys                          = event.getParameter("editBaselineTable:nk:" + i);
      
      numKeysIntVal = 0;
      try
      {
        numKeysIntVal = Integer.parseInt(numKeys);
      }
      catch (Exception e)
      {
        numKeysIntVal = 0;
      }
      
      if (isSelectedValue == null)
      {
        isSelectedValue     =      "false";
      }
      else
      {
        isSelectedValue     =      "true";
      }
      
      /* 
       * key stuff 
       */
      if (isChildValue.equals("true"))
      {
        if (defaultKeyValueChildNodeValue.equals("true"))
        {
          keyValue = "";
        }
        else
        {
          if (numKeysIntVal < 2)
          {
            /* metric label is the key here even if it is blank */
            keyValue = metricLabelValue; 
          }
        }
      }
      else
      {
        keyValue = "";
      }
      key                    = metricGuidValue + ":" + keyValue;
      
      /* child nodes take the selected state of their parent */
      if (isChildValue.equals("true"))
      {
        String parentKey   = metricGuidValue + ":" + "";
        String parentValue = (String) selectBaselineMetMap.get(parentKey);
        if (parentValue == null)
        {
          parentValue = "true";
        }
        isSelectedValue    = parentValue;
      }
      
      m_log.debug(key + " -> selected property is: " + isSelectedValue);
      selectBaselineMetMap.put(key, isSelectedValue);
    }
    
    /* set this updated data object to the cache */
    m_log.debug("set the updated select baseline metrics cache data back to cache");
    // Long.MAX_VALUE is passed as the cache lifetime, so the entry is kept for the whole time the
    // cache holds it.
    MetricThresholdsDataObject.setCachedObject(bajaContext, cacheName, selectBaselineMetMap, Long.MAX_VALUE);
  }
  
  /**
   * Returns true when no parent row has its "selected" parameter present. Child rows never count,
   * since they follow their parent.
   */
  private static boolean noMetricsSelected(PageEvent event)
  {
    PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(event, "editBaselineTable");
    if (dataSet == null || dataSet.getLength() == 0)
    {
      m_log.debug("no baseline metrics data available ...");
      m_log.debug("no metrics selected: true");
      return true;
    }
    
    String  isSelectedKey   = "editBaselineTable:selected";
    String  isChildKey      = "editBaselineTable:ic";
    String  isSelectedValue;
    String  isChildValue;
    
    /* process the rows one by one */
    for (int i=0;i<dataSet.getLength();++i)
    {
      /* read the parameters from event */
      isSelectedValue = event.getParameter(isSelectedKey + ":" + i);
      isChildValue    = event.getParameter(isChildKey + ":" + i);
      
      /* ignore the child nodes */
      if (isChildValue != null && isChildValue.equals("true"))
      {
        continue;
      }
      
      if (isSelectedValue == null)
      {
        isSelectedValue        = "false";
      }
      else
      {
        isSelectedValue     = "true";
      }
      
      if (isSelectedValue.equals("true"))
      {
        m_log.debug("no metrics selected: false");
        return false;
      }
    }
    
    m_log.debug("no metrics selected: true");
    return true;
  }
  
  /* returns 1 for "view" mode, for a first visit in "edit" mode, and for a revisit */
  /* in "edit" mode with an unchanged baseline date and no positive percentages */
  /* otherwise returns 0 */
  private static int getQueryMode(
    String  mode, 
    boolean isRevisit, 
    String baselineDate,
    String baselineOrigDate,
    int baselineWarnPctIntVal,
    int baselineCritPctIntVal
  )
  {
    if (mode == null)
    {
      return 0;
    }
    
    if (mode.equals("create"))
    {
      return 0;
    }
    if (mode.equals("view"))
    {
      return 1;
    }
    if (mode.equals("edit") && !isRevisit)
    {
      return 1;
    }
    
    // Reached only for a revisit in "edit" mode or for an unknown mode. With no baseline date,
    // re-querying is required.
    if (baselineDate == null)
    {
      /* no baseline date set */
      return 0;
    }
    
    // A missing original date becomes "". It can then never equal a real baseline date, so the
    // method returns 0.
    if (baselineOrigDate == null)
    {
      baselineOrigDate = "";
    }
    /* check to see if the metric selection percentages are 0 also */
    if (mode.equals("edit") && 
        isRevisit && 
        baselineDate.equals(baselineOrigDate) &&
        baselineWarnPctIntVal <= 0 &&
        baselineCritPctIntVal <= 0
    )
    {
      return 1;
    }
    
    return 0;
  }
}
