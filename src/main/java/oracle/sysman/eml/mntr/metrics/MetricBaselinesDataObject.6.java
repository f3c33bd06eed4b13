package oracle.sysman.eml.mntr.metrics;

import java.sql.ResultSet;
import java.util.HashMap;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;

import org.apache.log4j.Category;

public class MetricBaselinesDataObject implements Constants
{
  private static final Category m_log = Category.getInstance(MetricBaselinesDataObject.class);

   /**
    * Fills the node chosen by node type and operation type from the current
    * result row and adds it to the list where needed.
    * @throws Exception
    */
   private static void addRowData(int nodeType,
           boolean realNode,
           int opType,
           String mode,
           int queryMode,
           BajaContext bajaContext,
           ResultSet result,
           GenDataObjectList list,
           DictionaryData parentNode,
           DictionaryData childNode,
           DictionaryData savedDefaultKeyValueChildNode,
           boolean modifySavedDefaultKeyValueChildNode,
           int baselineWarnPctIntVal,
           int baselineCritPctIntVal,
           boolean printValues,
           boolean selectBaselineMetCacheAvailable,
                                  HashMap selectBaselineMetMap) throws Exception
   {
      // This returns before the request is used, so a null result set leaves the list unchanged
      // even when bajaContext is null.
      if(result == null)
      {
         m_log.debug("result is null for addRowData ..."); 
         return;
      }

      // bajaContext must be non-null, because the request and resource bundle are read from it for
      // every row.
      HttpServletRequest request = bajaContext.getServletRequest();
      ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
      String notAvialMsg = rb.getString("NOT_AVAILABLE_MSG");
      String val = "";
      
      String metricName, metricColumn, metricNameLabel, metricColumnLabel, keyColumn, keyValue, warningThreshold, criticalThreshold, metricGuid, targetGuid;
      String[] keyValues;
      int avgMetricValue, minMetricValue, maxMetricValue, warningOperator, numKeys, metricType;

      String metricLabel = "";

      metricName = result.getString(result.findColumn("metric_name"));
      metricColumn = result.getString(result.findColumn("metric_column"));
      metricNameLabel = result.getString(result.findColumn("metric_label"));
      metricColumnLabel = result.getString(result.findColumn("column_label"));
      metricType = result.getInt(result.findColumn("metric_type"));
      keyColumn = result.getString(result.findColumn("key_column"));
      keyValue = result.getString(result.findColumn("key_value"));
      avgMetricValue = result.getInt(result.findColumn("value_average"));
      minMetricValue = result.getInt(result.findColumn("value_minimum"));
      maxMetricValue = result.getInt(result.findColumn("value_maximum"));      

      warningThreshold = result.getString(result.findColumn("warning_threshold"));
      criticalThreshold = result.getString(result.findColumn("critical_threshold"));
      
      warningOperator = result.getInt(result.findColumn("warning_operator"));
      result.getInt(result.findColumn("critical_operator"));
      metricGuid = result.getString(result.findColumn("metric_guid"));
      targetGuid = result.getString(result.findColumn("target_guid"));
      numKeys = result.getInt(result.findColumn("num_keys"));

      keyValues = new String[5];
      for(int i = 0; i < 5; i++)
      {
         // The row must provide the key_part1_value to key_part5_value columns. A null key part
         // becomes "" so that the child label can be built without null checks.
         keyValues[i] = result.getString(result.findColumn("key_part"+(i+1)+"_value"));
         if(keyValues[i] == null)
            keyValues[i] = "";
      }
      
      
      String metricNameLabelNLSId = result.getString(result.findColumn("metric_label_nlsid"));
      String metricColumnLabelNLSId = result.getString(result.findColumn("column_label_nlsid"));
      String tType = result.getString(result.findColumn("target_type"));

      // Labels are localized first. If a label is still null afterwards, it falls back to the raw
      // metric or column name below.
      metricNameLabel = TargetMetricUtil.getLocalizedLabel(request, tType, metricNameLabel, metricNameLabelNLSId);
               
      metricColumnLabel = TargetMetricUtil.getLocalizedLabel(request, tType, metricColumnLabel, metricColumnLabelNLSId);

      if(metricName == null)
         metricName = "";
      if(metricColumn == null)
         metricColumn = "";
      // The null checks for the names run first, so the label fallback is never null.
      if(metricNameLabel == null)
         metricNameLabel = metricName;
      if(metricColumnLabel == null)
         metricColumnLabel = metricColumn;
      if(keyColumn == null)
         keyColumn = "";
      if(keyValue == null)
         keyValue = "";
      if(warningThreshold == null)
         warningThreshold = "";
      if(criticalThreshold == null)
         criticalThreshold = "";
      if(metricGuid == null)
         metricGuid = "";
      if(targetGuid == null)
         targetGuid = "";


      // The operator is never null after this point, because an unknown operator gives an empty
      // display string.
      String opString = MetricThresholdsDataObject.getOperatorUIString(warningOperator, request);

      if(opString == null)
         opString = "";

      int warnThrIntVal = -1;
      int critThrIntVal = -1;
      
      // Stored thresholds are parsed only in view mode or in edit mode with query mode 1. In
      // create mode, and in edit mode with query mode 0, the thresholds start at -1 and can only
      // be set by the baseline derivation below. Values that are not numbers, including the empty
      // string used for null, become -1.
      if((mode.equals("view")) ||
         ((mode.equals("edit")) && (queryMode == 1)))
      {
        try
        {
          warnThrIntVal = Integer.parseInt(warningThreshold);
        }
        catch(NumberFormatException e)
        {
          warnThrIntVal = -1;
        }

        try
        {
          critThrIntVal = Integer.parseInt(criticalThreshold);
        }
        catch(NumberFormatException e)
        {
          critThrIntVal = -1;
        }
      }

      // Derive thresholds from the baseline percentages: above the maximum
      // for operator 0, below the minimum for operator 2
      if(mode.equals("create") || 
         ((mode.equals("edit") && (queryMode == 0))))
      {
        // Thresholds are derived only when the percentage is positive, the metric type is 0 and
        // the operator is 0 or 2. In every other case the threshold keeps -1, which shows as an
        // empty field.
        if(baselineWarnPctIntVal > 0)
        {
          if(metricType == 0)
          {
            if(warningOperator == 0)
            {
              if(maxMetricValue != -1)
              {
                // Operator 0 puts the threshold above the baseline maximum, scaled up by the
                // percentage and truncated by the int cast. For example, a maximum of 200 with 10
                // percent gives 200 * 1.10 = 220, and a maximum of 7 with 10 percent gives 7.7,
                // which becomes 7. A maximum of -1 means no baseline, and the threshold then stays
                // at -1.
                warnThrIntVal = (int)(maxMetricValue * (1 + (baselineWarnPctIntVal/100.0)));
              }
            }
            else if(warningOperator == 2)
            {
              if(minMetricValue != -1)
              {
                // Operator 2 puts the threshold below the baseline minimum, scaled down by the
                // percentage. For example, a minimum of 50 with 20 percent gives 50 * 0.80 = 40.
                // Any percentage above 100 gives a negative result, such as 50 with 150 percent
                // giving -25, so the result is clamped to 0 below.
                warnThrIntVal = (int)(minMetricValue * (1 - (baselineWarnPctIntVal/100.0)));

                if(warnThrIntVal < 0)
                  warnThrIntVal = 0;
              }
            }
          }
        }

        if(baselineCritPctIntVal > 0)
        {
          if(metricType == 0)
          {
            if(warningOperator == 0)
            {
              if(maxMetricValue != -1)
              {
                // This uses the same rule as the warning threshold but with the critical
                // percentage. For example, a maximum of 200 with 25 percent gives 250. Both
                // thresholds are computed from warningOperator, so the critical threshold follows
                // the warning direction.
                critThrIntVal = (int)(maxMetricValue * (1 + (baselineCritPctIntVal/100.0)));
              }
            }
            else if(warningOperator == 2)
            {
              if(minMetricValue != -1)
              {
                // The lower bound is scaled by the critical percentage and clamped at 0 below. For
                // example, a minimum of 50 with 40 percent gives 30.
                critThrIntVal = (int)(minMetricValue * (1 - (baselineCritPctIntVal/100.0)));

                if(critThrIntVal < 0)
                  critThrIntVal = 0;
              }
            }
          }
        }

      }

      boolean hasColumn = false;

      if(keyColumn != null)
      {
         if(keyColumn.trim().length() > 0)
            hasColumn = true;
      }

      if(printValues)
      {
         String nodeTypeVal = "PARENT NODE";
  
         // Only nodeType 0 is logged as a parent. Types 1 and 2 are both logged as children.
         if(nodeType != 0)
            nodeTypeVal = "CHILD NODE";

         m_log.debug(nodeTypeVal + " - " +         
                   metricName + " - " + 
                   metricColumn + " - " + 
                   metricNameLabel + " - " + 
                   metricColumnLabel + " - " +
                   metricType + " - " +
                   keyColumn + " - " +
                   keyValue + " - " +
                   avgMetricValue + " - " +
                   minMetricValue + " - " +         
                   maxMetricValue + " - " +
                   warningThreshold + " - " +
                   criticalThreshold + " - " +
                   metricGuid + " - " +
                   targetGuid + " - " +
                   numKeys);
      }

      m_log.debug("No.of rows already added: " + list.getLength());

      // A dummy parent carries -1 statistics, empty thresholds and dr=true. Its dr value stops a
      // default key value child from being created under it later.
      if((nodeType == 0) && (realNode == false) &&
          (opType == 0))
      {        
         // Dummy parent node
         metricLabel = metricColumnLabel;

         parentNode.put("ml", metricLabel);
         parentNode.put("minMetricValueForUi", notAvialMsg);
         parentNode.put("maxMetricValueForUi", notAvialMsg);
         parentNode.put("avgMetricValue", "-1");
         parentNode.put("minMetricValue", "-1");
         parentNode.put("maxMetricValue", "-1");
         parentNode.put("mg", metricGuid);         
         parentNode.put("co", opString);
         parentNode.put("ov", warningOperator+"");
         parentNode.put("wt", "");
         parentNode.put("ct", "");
         parentNode.put("ic", "false");
         parentNode.put("sv", "false");
         parentNode.put("dkc", "false");
         parentNode.put("dr", "true");
         parentNode.put("ds", "false");
         parentNode.put("kv", "");         
         parentNode.put("nk", numKeys+"");

         // When there is no selection cache, or the cache map is null or empty, every node is
         // shown as selected, and the map is neither read nor written.
         if(!selectBaselineMetCacheAvailable)
         {
           m_log.debug("setting is selected of dummy parent node to true");
           parentNode.put("isSelected", "true");
         }
         else if(selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
         {
           m_log.debug("setting is selected of dummy parent node to true");
           parentNode.put("isSelected", "true");
         }
         else
         {
           // parent node key value will be empty
           String parentKey = metricGuid + ":" + "";
           String parentValue = (String) selectBaselineMetMap.get(parentKey);
           m_log.debug("isSelected: " + parentValue);

           // A missing entry defaults to selected. The default is written back into the map so
           // that the children of this metric that are processed later take the same value.
           if(parentValue == null)
           {
             parentValue = "true";
             selectBaselineMetMap.put(parentKey, parentValue);
           }

           m_log.debug("setting is selected of dummy parent node to: " + parentValue);
           parentNode.put("isSelected", parentValue);
         }

         m_log.debug("Adding dummy parent node first ... ");
         list.addItem(parentNode);
      }
      else if((nodeType == 0) && (realNode == true) && 
              (opType == 0))
      {
         // Real parent node
         
        metricLabel = metricColumnLabel;

        String minValue = minMetricValue+"";
        String maxValue = maxMetricValue+"";
        String metricValue = minMetricValue + " - " + maxMetricValue;

        // The range is replaced by the "not available" text only when both the minimum and the
        // maximum are -1. If only one is -1, it is shown as the number -1.
        if((minMetricValue == -1))
        {
          if((maxMetricValue == -1))
          {
            minValue = notAvialMsg;
            maxValue = notAvialMsg;
            metricValue = notAvialMsg;            
          }
        }

        String warnValue = warnThrIntVal+"";

        // -1 is the marker for "no threshold" and is shown as an empty field. A threshold that is
        // really -1 cannot be displayed.
        if(warnThrIntVal == -1)
          warnValue = "";

        String critValue = critThrIntVal+"";

        if(critThrIntVal == -1)
          critValue = "";

        parentNode.put("ml", metricLabel);
        parentNode.put("metricValue", metricValue);
        parentNode.put("minMetricValueForUi", minValue);
        parentNode.put("maxMetricValueForUi", maxValue);
        parentNode.put("avgMetricValue", avgMetricValue+"");
        parentNode.put("minMetricValue", minMetricValue+"");
        parentNode.put("maxMetricValue", maxMetricValue+"");
        parentNode.put("mg", metricGuid);        
        parentNode.put("co", opString);
        parentNode.put("ov", warningOperator+"");
        parentNode.put("wt", warnValue);
        parentNode.put("ct", critValue);
        parentNode.put("ic", "false");
        parentNode.put("sv", "true");
        parentNode.put("dkc", "false");
        parentNode.put("dr", "false");
        parentNode.put("ds", "false");
        parentNode.put("kv", "");
        parentNode.put("nk", numKeys+"");


        if(!selectBaselineMetCacheAvailable)
        {
          m_log.debug("setting is selected of real parent node to true");
          parentNode.put("isSelected", "true");
        }
        else if(selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
        {
          m_log.debug("setting is selected of real parent node to true");
          parentNode.put("isSelected", "true");
        }
        else
        {
          // parent node key value will be empty
          String parentKey = metricGuid + ":" + "";
          String parentValue = (String) selectBaselineMetMap.get(parentKey);
          m_log.debug("isSelected: " + parentValue);

          if(parentValue == null)
          {
            parentValue = "true";
            selectBaselineMetMap.put(parentKey, parentValue);
          }

          m_log.debug("setting is selected of real parent node to: " + parentValue);
          parentNode.put("isSelected", parentValue);
        }

         m_log.debug("Adding real parent node ... ");
         list.addItem(parentNode);        
      }
      else if((nodeType == 0) && (realNode == false) &&
              (opType == 1))
      {
         // Update of an already added parent node
         metricLabel = metricColumnLabel;

         String minValue = minMetricValue+"";
         String maxValue = maxMetricValue+"";
         String metricValue = minMetricValue + " - " + maxMetricValue;

         if((minMetricValue == -1))
         {
           if((maxMetricValue == -1))
           {
             minValue = notAvialMsg;
             maxValue = notAvialMsg;
             metricValue = notAvialMsg;
           }
         }

         String warnValue = warnThrIntVal+"";

         if(warnThrIntVal == -1)
           warnValue = "";

         String critValue = critThrIntVal+"";

         if(critThrIntVal == -1)
           critValue = "";


         parentNode.put("ml", metricLabel);
         parentNode.put("metricValue", metricValue);
         parentNode.put("minMetricValueForUi", minValue);
         parentNode.put("maxMetricValueForUi", maxValue);
         parentNode.put("avgMetricValue", avgMetricValue+"");
         parentNode.put("minMetricValue", minMetricValue+"");
         parentNode.put("maxMetricValue", maxMetricValue+"");
         parentNode.put("mg", metricGuid);        
         parentNode.put("co", opString);
         parentNode.put("ov", warningOperator+"");
         parentNode.put("wt", warnValue);
         parentNode.put("ct", critValue);
         parentNode.put("ic", "false");
         // An updated parent gets sv=false, while a parent created in the real parent branch gets
         // sv=true.
         parentNode.put("sv", "false");
         
         // This flag is set only after a default key value child has been added for this parent.
         // When it is absent, dkc is reset to false. When it is present, the existing dkc value is
         // kept.
         val = (String)parentNode.selectValue(null, "defaultKeyValueAdded");
         
         if(val == null) // Indicates that default key value has not been added ...
         {
           parentNode.put("dkc", "false");
         }
         
         parentNode.put("dr", "false");
         parentNode.put("kv", "");         
         parentNode.put("nk", numKeys+"");

         if(!selectBaselineMetCacheAvailable)
         {
           m_log.debug("setting is selected of real parent node to true");
           parentNode.put("isSelected", "true");
         }
         else if(selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
         {
           m_log.debug("setting is selected of real parent node to true");
           parentNode.put("isSelected", "true");
         }
         else
         {
           // parent node key value will be empty
           String parentKey = metricGuid + ":" + "";
           String parentValue = (String) selectBaselineMetMap.get(parentKey);
           m_log.debug("isSelected: " + parentValue);

           if(parentValue == null)
           {
             parentValue = "true";
             selectBaselineMetMap.put(parentKey, parentValue);
           }

           m_log.debug("setting is selected of real parent node to: " + parentValue);
           parentNode.put("isSelected", parentValue);
         }
      }
      else if((nodeType == 1) && (realNode == true) &&
              (opType == 0))
      {
         // Real child node
         
            String minValue = minMetricValue+"";
            String maxValue = maxMetricValue+"";
            String metricValue = minMetricValue + " - " + maxMetricValue;

            if((minMetricValue == -1))
            {
              if((maxMetricValue == -1))
              {
                minValue = notAvialMsg;
                maxValue = notAvialMsg;
                metricValue = notAvialMsg;
              }
            }

            String warnValue = warnThrIntVal+"";
            
            if(warnThrIntVal == -1)
              warnValue = "";

            String critValue = critThrIntVal+"";
            
            if(critThrIntVal == -1)
              critValue = "";

            // The child label is built from the key value and up to numKeys of the key part values
            // read above.
            childNode.put("ml", MetricThresholdsDataObject.getLabelForKeyValue(numKeys, keyValue, keyValues));
            childNode.put("metricValue", metricValue);
            childNode.put("minMetricValueForUi", minValue);
            childNode.put("maxMetricValueForUi", maxValue);
            childNode.put("avgMetricValue", avgMetricValue+"");
            childNode.put("minMetricValue", minMetricValue+"");
            childNode.put("maxMetricValue", maxMetricValue+"");
            childNode.put("mg", metricGuid);        
            childNode.put("co", opString);
            childNode.put("ov", warningOperator+"");
            childNode.put("wt", warnValue);
            childNode.put("ct", critValue);
            childNode.put("ic", "true");
            childNode.put("sv", "true");                  
            childNode.put("dkc", "false");                  
            childNode.put("dr", "false");
            childNode.put("ds", "true");
            // A real child stores its own key value, unlike parent nodes and the default child,
            // which store "".
            childNode.put("kv", keyValue);
            childNode.put("nk", numKeys+"");
            

            if(!selectBaselineMetCacheAvailable)
            {
              m_log.debug("setting is selected of real child node to true");
              childNode.put("isSelected", "true");
            }
            else if(selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
            {
              m_log.debug("setting is selected of real child node to true");
              childNode.put("isSelected", "true");
            }
            else
            {
              // the child node takes over the selection of its parent
              String parentKey = metricGuid + ":" + "";
              String childKey = metricGuid + ":" + keyValue;                                            
              String parentValue = (String) selectBaselineMetMap.get(parentKey);
              m_log.debug("isSelected(parentValue): " + parentValue);

              if(parentValue == null)
              {
                parentValue = "true";
                selectBaselineMetMap.put(parentKey, parentValue);
              }

              // A child's stored selection is always overwritten with its parent's value, so a
              // child never keeps a selection that differs from its parent.
              selectBaselineMetMap.put(childKey, parentValue);
              m_log.debug("setting is selected of real child node to: " + parentValue);
              childNode.put("isSelected", parentValue);
            }
            
            m_log.debug("adding real child node to parent node at index: " + list.getLength() + " ... " +
                        "parentNode==null: " + ((parentNode == null)?"true":"false"));
            list.addItem(childNode);
         }
         else if((nodeType == 2) && (realNode == true) &&
               (opType == 0))
         {
           // Add a default key value child node built from the parent node's data,
           // unless the parent node is a dummy one
           val = (String)parentNode.selectValue(null, "dr");
            
            // A parent without a dr entry is treated as a real parent.
            if(val == null)
              val = "false";
            
            if(val.equals("true"))
            {
              m_log.debug("parent node is a dummy parent node and so not creating a default key value child node ...");                                                          
            }
            else
            {
              m_log.debug("parent node is a not a dummy parent node and so creating a default key value child node ...");
              String metVal = (String) parentNode.selectValue(null, "metricValue");
              String avgMetVal = (String) parentNode.selectValue(null, "avgMetricValue");
              String minMetVal = (String) parentNode.selectValue(null, "minMetricValue");
              String maxMetVal = (String) parentNode.selectValue(null, "maxMetricValue");
              String metGuidVal = (String) parentNode.selectValue(null, "mg");
              String opStr = (String) parentNode.selectValue(null,"co");
              String opIntValKey = (String) parentNode.selectValue(null, "ov");
              String warnThr = (String) parentNode.selectValue(null, "wt");
              String critThr = (String) parentNode.selectValue(null, "ct");
              
              if(metVal == null)
                metVal = "";

              if(avgMetVal == null)
                avgMetVal = "";

              if(minMetVal == null)
                minMetVal = "";

              if(maxMetVal == null)
                maxMetVal = "";

              if(metGuidVal == null)
                metGuidVal = "";

              if(opStr == null)
                opStr = "";

              if(opIntValKey == null)
                opIntValKey = "";

              if(warnThr == null)
                warnThr = "";

              if(critThr == null)
                critThr = "";
              
              // Child node for the default key value, labelled as all others
              childNode = new DictionaryData();
              metricLabel = rb.getString("ALL_OTHERS_LABEL");
         
              String minValue = minMetVal;
              String maxValue = maxMetVal;
              String metricValue = metVal;              
              
              // The parent stores its statistics as strings, so "not available" is detected by
              // comparing them with "-1". Both the minimum and the maximum must be -1. If only one
              // is -1, the raw numbers are shown.
              if((minMetVal.equals("-1")) && (maxMetVal.equals("-1")) )
              {
                          minValue = notAvialMsg;
                          maxValue = notAvialMsg;
                          metricValue = notAvialMsg;
              }

              childNode.put("ml", metricLabel);
              childNode.put("metricValue", metricValue);
              childNode.put("minMetricValueForUi", minValue);
              childNode.put("maxMetricValueForUi", maxValue);              
              childNode.put("avgMetricValue", avgMetVal);
              childNode.put("minMetricValue", minMetVal);
              childNode.put("maxMetricValue", maxMetVal);
              childNode.put("mg", metricGuid);        
              childNode.put("co", opStr);
              childNode.put("ov", opIntValKey);
              childNode.put("wt", warnThr);
              childNode.put("ct", critThr);
              childNode.put("ic", "true");       
              childNode.put("sv", "true");                     
              childNode.put("dkc", "true");      
              childNode.put("dr", "false");
              childNode.put("ds", "true");
              childNode.put("kv", "");               
              childNode.put("nk", numKeys+"");
 
              if(!selectBaselineMetCacheAvailable)
              {
                m_log.debug("setting is selected of default key value child node to true");
                childNode.put("isSelected", "true");
              }
              else if(selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
              {
                m_log.debug("setting is selected of default key value child node to true");
                childNode.put("isSelected", "true");
              }
              else
              {
                // parent node key value will be empty
                String parentKey = metricGuid + ":" + "";
                // The default key value child has an empty key value, so its key is the same as
                // the parent key. Its selection and the parent's selection therefore share one map
                // entry.
                String childKey = metricGuid + ":" + "";
                String parentValue = (String) selectBaselineMetMap.get(parentKey);
                m_log.debug("isSelected(parentValue): " + parentValue);

                if(parentValue == null)
                {
                  parentValue = "true";
                  selectBaselineMetMap.put(parentKey, parentValue);
                }

                selectBaselineMetMap.put(childKey, parentValue);                
                m_log.debug("setting is selected of default key value child node to: " + parentValue);
                childNode.put("isSelected", parentValue);
              }

              m_log.debug("adding default key value child node to parent node at index: " + list.getLength() + " ... ");              
              list.addItem(childNode); 
              // Marking the parent with dr=true after the default child is added makes any later
              // nodeType 2, opType 0 call for this parent take the dummy branch. Without it, a
              // second "All others" child would be added.
              parentNode.put("dr", "true");
              // An update of the parent (nodeType 0, opType 1) checks this flag so that it leaves
              // dkc as it is once the default child exists.
              parentNode.put("defaultKeyValueAdded", "true");
            }
         }
         else if((nodeType == 2) && (realNode == true) &&
               (opType == 2))
         {
             // When this flag is false, none of the saved node's fields or its selection state are
             // touched.
             if(modifySavedDefaultKeyValueChildNode)
             {
               m_log.debug("need to modify saved default key value child node ...");
               String metVal = (String) parentNode.selectValue(null, "metricValue");
               String avgMetVal = (String) parentNode.selectValue(null, "avgMetricValue");
               String minMetVal = (String) parentNode.selectValue(null, "minMetricValue");
               String maxMetVal = (String) parentNode.selectValue(null, "maxMetricValue");
               String metGuidVal = (String) parentNode.selectValue(null, "mg");
               String opStr = (String) parentNode.selectValue(null, "co");
               String opIntValKey = (String) parentNode.selectValue(null, "ov");
               String warnThr = (String) parentNode.selectValue(null, "wt");
               String critThr = (String) parentNode.selectValue(null, "ct");

               if(metVal == null)
                 metVal = "";

               if(avgMetVal == null)
                 avgMetVal = "";

               if(minMetVal == null)
                 minMetVal = "";

               if(maxMetVal == null)
                 maxMetVal = "";

               if(metGuidVal == null)
                 metGuidVal = "";

               if(opStr == null)
                 opStr = "";

               if(opIntValKey == null)
                 opIntValKey = "";

               if(warnThr == null)
                 warnThr = "";

               if(critThr == null)
                 critThr = "";

               metricLabel = rb.getString("ALL_OTHERS_LABEL");
         
               String minValue = minMetVal;
               String maxValue = maxMetVal;
               String metricValue = metVal;              
              
               if((minMetVal.equals("-1")) && (maxMetVal.equals("-1")) )
               {
                  minValue = notAvialMsg;
                  maxValue = notAvialMsg;
                  metricValue = notAvialMsg;
               }

               savedDefaultKeyValueChildNode.put("ml", metricLabel);
               savedDefaultKeyValueChildNode.put("metricValue", metricValue);
               savedDefaultKeyValueChildNode.put("minMetricValueForUi", minValue);
               savedDefaultKeyValueChildNode.put("maxMetricValueForUi", maxValue);
               savedDefaultKeyValueChildNode.put("avgMetricValue", avgMetVal);
               savedDefaultKeyValueChildNode.put("minMetricValue", minMetVal);
               savedDefaultKeyValueChildNode.put("maxMetricValue", maxMetVal);
               savedDefaultKeyValueChildNode.put("mg", metricGuid);
               savedDefaultKeyValueChildNode.put("co", opStr);
               savedDefaultKeyValueChildNode.put("ov", opIntValKey);
               savedDefaultKeyValueChildNode.put("wt", warnThr);
               savedDefaultKeyValueChildNode.put("ct", critThr);
               savedDefaultKeyValueChildNode.put("ic", "true");
               savedDefaultKeyValueChildNode.put("sv", "true");                     
               savedDefaultKeyValueChildNode.put("dkc", "true");
               savedDefaultKeyValueChildNode.put("dr", "false");
               savedDefaultKeyValueChildNode.put("ds", "true");
               savedDefaultKeyValueChildNode.put("kv", "");
               savedDefaultKeyValueChildNode.put("nk", numKeys+"");
 
               if(!selectBaselineMetCacheAvailable)
               {
                 m_log.debug("setting is selected of default key value child node to true");
                 savedDefaultKeyValueChildNode.put("isSelected", "true");
               }
              else if(selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
              {
                m_log.debug("setting is selected of default key value child node to true");
                savedDefaultKeyValueChildNode.put("isSelected", "true");
              }
              else
              {
                String parentKey = metricGuid + ":" + "";
                String childKey = metricGuid + ":" + "";
                String parentValue = (String) selectBaselineMetMap.get(parentKey);
                m_log.debug("isSelected(parentValue): " + parentValue);

                if(parentValue == null)
                {
                  parentValue = "true";
                  selectBaselineMetMap.put(parentKey, parentValue);
                }

                selectBaselineMetMap.put(childKey, parentValue);                
                m_log.debug("setting is selected of default key value child node to: " + parentValue);
                savedDefaultKeyValueChildNode.put("isSelected", parentValue);
              }
             }
             else             
               m_log.debug("no need to modify saved default key value child node ...");

         m_log.debug("adding saved default key value child node to parent node at index: " + list.getLength() + " ... " +
                        "parentNode==null: " + ((parentNode == null)?"true":"false"));
         // The saved default child is added to the list whether or not it was modified above. When
         // it was not modified, the node is added exactly as the caller passed it.
         list.addItem(savedDefaultKeyValueChildNode);                     
      } 
   }
}
