package oracle.sysman.eml.mntr.metrics;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

/**
 * Static helpers that rebuild the editKeyColumnTable rows from a submitted page event and store
 * them in a page cache. Each row is a DictionaryData keyed by the table's short column names
 * ("mn", "kv", "eo", ...).
 */
public class MetricThresholdsDataObject implements Constants
{
  private static final Category m_log = Category.getInstance(MetricThresholdsDataObject.class);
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
} // End class MetricThresholdsDataObject
