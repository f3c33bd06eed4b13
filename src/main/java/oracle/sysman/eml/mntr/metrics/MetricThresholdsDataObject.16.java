package oracle.sysman.eml.mntr.metrics;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;

import org.apache.log4j.Category;

public class MetricThresholdsDataObject implements Constants
{

  private static final Category m_log = Category.getInstance(MetricThresholdsDataObject.class);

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

}
