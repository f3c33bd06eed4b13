/*
 * Builds the data for a page that edits notification settings for one or more selected metric
 * columns, working from the session cache "notifRuleCache" and its "editMetricsPageUI" sub-map.
 * getMetricsToUpdate, getCallerPageTitle and getRulePageData all lead into getUpdateMetricsData,
 * which runs once per instance because it returns as soon as m_nodeValue is set. That load
 * restores seven severity and corrective-action flags after a failed validation, and applies a
 * key-value popup's result to the user input map. It then builds one table row per selection with
 * key column labels and a popup launch script, and sets the page header and caller title. Missing
 * sub-maps are created and stored back into the cache.
 */
package oracle.sysman.eml.pref;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;

import org.apache.log4j.Category;

public class NotifRuleUpdateMetrics extends NotifRule

{
   /**
    * Table rows, one map per selected metric column; null until loaded and still null after a lost
    * cache.
    */
   private ArrayList m_metricsToUpdate    = null;
   private boolean m_critical             = false;
   private boolean m_warning              = false;
   private boolean m_clear                = false;
   private boolean m_succeedOnCritical    = false;
   private boolean m_problemOnCritical    = false;
   private boolean m_succeedOnWarning     = false;
   private boolean m_problemOnWarning     = false;

   /**
    * Set as a complementary pair once data is loaded; an empty selection counts as multiple.
    */
   private boolean m_singleMetric = true;
   private boolean m_multipleMetrics = false;
   private String m_callerPageTitle = null;

   private static final Category m_log
                = Category.getInstance(NotifRuleUpdateMetrics.class);

   public NotifRuleUpdateMetrics(PageInfo pageInfo)
   {
      super(pageInfo);
   }

   public boolean getSingleMetric()
   {
      return m_singleMetric;
   }

   public boolean getMultipleMetrics()
   {
      return m_multipleMetrics;
   }

   public boolean getCritical()
   {
      return m_critical;
   }

   public boolean getWarning()
   {
      return m_warning;
   }

   public boolean getClear()
   {
      return m_clear;
   }

   public boolean getSucceedOnCritical()
   {
      return m_succeedOnCritical;
   }

   public boolean getProblemOnCritical()
   {
      return m_problemOnCritical;
   }

   public boolean getSucceedOnWarning()
   {
      return m_succeedOnWarning;
   }

   public boolean getProblemOnWarning()
   {
      return m_problemOnWarning;
   }

   public ArrayList getMetricsToUpdate()
   {
      if ( m_metricsToUpdate == null )
         getUpdateMetricsData();
            
      return m_metricsToUpdate;
   }

   public String getCallerPageTitle()
   {
      if ( m_callerPageTitle == null )
         getRulePageData();

      return m_callerPageTitle;
   }

   protected int getPageIndex()
   {
      final int PAGE_INDEX = -1;
      return PAGE_INDEX;
   }


   /**
    * When the cache was lost, m_metricsToUpdate stays null so this calls again, but
    * getUpdateMetricsData then returns at once because m_nodeValue is already "errNode".
    */
   protected void getRulePageData()
   {
      if ( m_metricsToUpdate == null )
         getUpdateMetricsData();
   }

   private void getUpdateMetricsData()
   {
      // Both outcomes set m_nodeValue, so the load body runs at most once per instance.
      if ( m_nodeValue != null )
         return;

      HashMap cacheData = (HashMap)NotifRule.getCachedObject(m_context, m_request.getSession(), "notifRuleCache");

      m_log.debug("cacheData=" + cacheData);

      if ( cacheData == null )
      {
         m_cacheLost = true;
         m_nodeValue = "errNode";
         return;
      }

      String[] checkBoxValues = null;
      Boolean failed = (Boolean)m_request.getAttribute("validationFailed");
      // After a failed validation the submitted array, read at indexes 0 to 6, restores all seven
      // flags, and its being non-null also skips the single-metric preload further down. Up to
      // three errors may be added, each a label, a message and an empty third field.
      if ( failed != null && failed.booleanValue() )
      {
         m_valErrMsg = new ArrayList();
    
         checkBoxValues = (String[]) m_request.getAttribute("checkBoxValues");

         m_critical = (checkBoxValues[0] != null && checkBoxValues[0].equals("true"));
         m_warning = (checkBoxValues[1] != null && checkBoxValues[1].equals("true"));
         m_clear = (checkBoxValues[2] != null && checkBoxValues[2].equals("true"));
         m_succeedOnCritical = (checkBoxValues[3] != null && checkBoxValues[3].equals("true"));
         m_problemOnCritical = (checkBoxValues[4] != null && checkBoxValues[4].equals("true"));
         m_succeedOnWarning = (checkBoxValues[5] != null && checkBoxValues[5].equals("true"));
         m_problemOnWarning = (checkBoxValues[6] != null && checkBoxValues[6].equals("true"));

         Boolean noCheckBoxChecked = (Boolean) m_request.getAttribute("noCheckBoxChecked");
         if ( noCheckBoxChecked != null && noCheckBoxChecked.booleanValue() == true )
         {
            m_msgType = "error";
            String[] error = new String[3];
            error[0] = m_notifRB.getString("SEVERITY_STATES") + ", " + m_notifRB.getString("CORRECTIVE_ACTION");
            error[1] = m_notifRB.getString("NO_SEVERITY_OR_CA");
            error[2] = "";
            m_valErrMsg.add(error);
         }

         // Any non-empty string signals this condition; its content is not used.
         String noObjectSelected = (String) m_request.getAttribute("noObjectSelected");
         if ( noObjectSelected != null && noObjectSelected.length() > 0 )
         {
            m_msgType = "error";
            String[] error = new String[3];
            error[0] = m_notifRB.getString("METRICS");
            error[1] = m_notifRB.getString("INDEXES_EMPTY_ERR");
            error[2] = "";
            m_valErrMsg.add(error);
         }

         ArrayList invalidInput = (ArrayList) m_request.getAttribute("invalidInput");
         // Invalid entries are used directly as keys into METRIC_LABEL_MAP, which must exist here,
         // and their labels are joined with ", ": entries labelled "X" and "Y" give "X, Y" for the
         // INDEXES_INVALID_INPUT message. A missing label shows as "null".
         if ( invalidInput != null && invalidInput.size() > 0 )
         {
            HashMap metricLabelMap = (HashMap) cacheData.get("METRIC_LABEL_MAP");

            String metricLabels = (String) metricLabelMap.get((String)invalidInput.get(0));
            for(int i=1; i<invalidInput.size(); i++)
               metricLabels += ", " + (String)metricLabelMap.get((String)invalidInput.get(i));

            m_msgType = "error";
            String[] error = new String[3];
            error[0] = m_notifRB.getString("METRICS");
            error[1] = MessageFormat.format(m_notifRB.getString("INDEXES_INVALID_INPUT"), metricLabels);
            error[2] = "";
            m_valErrMsg.add(error);
         }
      }

      // metricsToEdit

      HashMap editMetricsPageUI = (HashMap) cacheData.get("editMetricsPageUI");
      // Created and stored in the cache if absent, so later requests see the same map; the user
      // input map inside it is not created here and may be null.
      if ( editMetricsPageUI == null )
      {
         editMetricsPageUI = new HashMap();
         cacheData.put("editMetricsPageUI", editMetricsPageUI);
      }
      
      ArrayList selection = (ArrayList) editMetricsPageUI.get("metricsToEdit");
      if ( selection == null )
         selection = new ArrayList();

      String targetType = (String) cacheData.get("GENERAL_TYPE");
      HashMap userInputMap = (HashMap) editMetricsPageUI.get("userInputMap");
      m_log.debug("userInputMap=" + userInputMap);

      // A message from the key-value popup is consumed once; its values are joined with commas,
      // for example ["a","b"] becomes "a,b", and stored as a "select" choice against the selected
      // metric the popup names, or the first selected metric when none matches. This relies on a
      // non-empty selection and an existing userInputMap.
      InterPageMessage ipm = MessageManager.consumeMessage(m_request);
      if ( ipm != null )
      {
         Object body = ipm.getBody();
         // A message whose body is not a HashMap is still consumed, but nothing else is done with
         // it.
         if (body instanceof HashMap)
         {
            HashMap dataFromPopup = (HashMap) body;

            String metricNameColumn = (String) dataFromPopup.get("metricNameColumn");
            ArrayList keyValuesWithSelection = (ArrayList) dataFromPopup.get("keyValuesWithSelection");
            m_log.debug("metricNameColumn=" + metricNameColumn);
            m_log.debug("keyValuesWithSelection=" + keyValuesWithSelection);

            // The popup's metricNameColumn matches a selection entry that equals it or continues
            // with '|': "m|c" matches "m|c" and "m|c|k1" but not "m|cx". Without a match the first
            // entry is used.
            String metricNameColumnKeyVal = (String)selection.get(0);
            for (int i=0; i<selection.size(); i++)
            {
               String entry = (String)selection.get(i);
               if (entry.equals(metricNameColumn) || entry.startsWith(metricNameColumn + "|"))
               {
                  metricNameColumnKeyVal = entry;
                  break;
               }
            }
            // A missing per-metric entry is created and stored, so the popup's choice reaches the
            // row loop below, which reads userInputMap with the same targetType|entry key.
            HashMap userInput = (HashMap) userInputMap.get(targetType + "|" + metricNameColumnKeyVal);
            if (userInput == null)
            {
               userInput = new HashMap();
               userInputMap.put(targetType + "|" + metricNameColumnKeyVal, userInput);
            }
               
            String selectedKeyValues = null;
            // An empty list leaves selectedKeyValues null, and that null is what gets stored as
            // the field value.
            for (int i=0; i<keyValuesWithSelection.size(); i++)
            {
               String keyValue = (String)keyValuesWithSelection.get(i);
               if (selectedKeyValues == null)
                  selectedKeyValues = keyValue;
               else
                  selectedKeyValues += ("," + keyValue);
            }
            userInput.put("METRIC_KEY_VALUES_CHOICE", "select");
            userInput.put("METRIC_KEY_VALUES_FIELD", selectedKeyValues);
         }
      }
            
      if ( selection.size() == 1 )
      {
         m_singleMetric = true;
         m_multipleMetrics = false;
      }
      else
      {
         m_singleMetric = false;
         m_multipleMetrics = true;
      }

      m_log.debug("selection.size()=" + selection.size());

      m_mode = (String) cacheData.get("MODE");

      // These three maps are created and put back into the cache when absent, so the lookups in
      // the loop below never run against null maps.
      HashMap metricLabelMap = (HashMap) cacheData.get("METRIC_LABEL_MAP");
      HashMap metricKeyColMap = (HashMap) cacheData.get("METRIC_KEY_COLUMN_MAP");
      HashMap renderableKeyColMap = (HashMap) cacheData.get("RENDERABLE_KEY_COLUMN_MAP");

      if (metricLabelMap == null)
      {
         metricLabelMap = new HashMap();
         cacheData.put("METRIC_LABEL_MAP", metricLabelMap);
      }

      if (metricKeyColMap == null)
      {
         metricKeyColMap = new HashMap();
         cacheData.put("METRIC_KEY_COLUMN_MAP", metricKeyColMap);
      }

      if (renderableKeyColMap == null)
      {
         renderableKeyColMap = new HashMap();
         cacheData.put("RENDERABLE_KEY_COLUMN_MAP", renderableKeyColMap);
      }

      HashMap metricSelectedObjectsMap = (HashMap) cacheData.get("METRIC_SELECTED_OBJECTS_MAP");
      if ( metricSelectedObjectsMap == null )
      {
         metricSelectedObjectsMap = new HashMap();
         cacheData.put("METRIC_SELECTED_OBJECTS_MAP", metricSelectedObjectsMap);
      }

      m_metricsToUpdate = new ArrayList();

      for(int i=0; i<selection.size(); i++)
      {
         // metric and metricColumn
         
         String metricNameColumnKeyVal = (String) selection.get(i);
         // Entries are metric|column with an optional |keyValue, split at the first '|':
         // "m1|c1|k1" gives metric "m1", column "c1" and origKeyVal "k1", while "m1|c1" gives an
         // empty origKeyVal. A key value may itself contain '|'. Each entry needs at least one
         // separator.
         int sep = metricNameColumnKeyVal.indexOf("|");
         String metricName = metricNameColumnKeyVal.substring(0, sep);
         String metricColumnKeyVal = metricNameColumnKeyVal.substring(sep + "|".length());
         String metricColumn = metricColumnKeyVal;
         String origKeyVal = "";

         sep = metricColumnKeyVal.indexOf("|");
         if ( sep != -1 )
         {
            metricColumn = metricColumnKeyVal.substring(0, sep);
            origKeyVal = metricColumnKeyVal.substring(sep + "|".length());
         }

         String metricNameColumn = metricName + "|" + metricColumn;// metricNameColumn is in metric|column format
         
         HashMap oneRow = new HashMap(); // represents a row in the Metric table
         // Labels are looked up by targetType|metric|column without the key value, so rows for
         // different key values of one column share the same label and "value".
         oneRow.put("label", metricLabelMap.get(targetType + "|" + metricNameColumn));
         oneRow.put("value", metricNameColumn);
         oneRow.put("origKeyVal", origKeyVal);
         m_metricsToUpdate.add(oneRow);
         
         // label for key column

         String keyCol = (String) metricKeyColMap.get(targetType + "|" + metricNameColumn);

         m_log.debug("key col for " + metricNameColumn + " = " + keyCol);

         // Without a key column the row shows n/a and gets no key label, choice flags or popup
         // script, since the loop continues here.
         if ( keyCol == null || keyCol.trim().length() == 0 )
         {
            oneRow.put("hasKeyColumn", Boolean.FALSE);
            oneRow.put("noKeyColumn", Boolean.TRUE);
            oneRow.put("textNA", "n/a");

            continue;
         }
                  
         oneRow.put("hasKeyColumn", Boolean.TRUE);
         oneRow.put("noKeyColumn", Boolean.FALSE);
                  
         // Configuration is keyed by the full selection entry including any key value, and a
         // non-null userInputMap replaces the saved configuration even when it lacks this entry.
         HashMap metricConfig = (HashMap) metricSelectedObjectsMap.get(targetType + "|" + metricNameColumnKeyVal);

         m_log.debug("metricConfig=" + metricConfig);
         m_log.debug("userInputMap=" + userInputMap);

         if ( userInputMap != null )
               metricConfig = (HashMap) userInputMap.get(targetType + "|" + metricNameColumnKeyVal);

         if ( metricConfig == null )
            metricConfig = new HashMap();
               
         String choiceValue = (String) metricConfig.get("METRIC_KEY_VALUES_CHOICE");

         String[] keyColLabels = NotifRuleMetrics.getKeyColumnLabels(metricLabelMap,
                                                                     metricKeyColMap,
                                                                     renderableKeyColMap,
                                                                     targetType,
                                                                     metricName,
                                                                     metricColumn);
                  
         String label;

         // Key column labels are joined with ';' and wrapped in ALL_METRIC_INDEXES, so labels "A"
         // and "B" give that message with "A;B"; with no labels the generic ALL_OBJECTS text is
         // used.
         if ( keyColLabels == null || keyColLabels[0] == null )
            label = m_notifRB.getString("ALL_OBJECTS");
         else
         {
            label = keyColLabels[0];
            for (int j=1; j<keyColLabels.length; j++)
               label += (";" + keyColLabels[j]);

            Object[] args = { label };
            label = MessageFormat.format(m_notifRB.getString("ALL_METRIC_INDEXES"), args);
         }

         oneRow.put("keyColLabel", label);

         m_log.debug("choiceValue=" + choiceValue);

         // Only the value "select" picks specific key values; null or any other choice shows the
         // all-values option.
         if ( choiceValue != null && choiceValue.equals("select") )
         {
            oneRow.put("allSelected", Boolean.FALSE);
            oneRow.put("selectSelected", Boolean.TRUE);
                     
            String keyValuesField = (String) metricConfig.get("METRIC_KEY_VALUES_FIELD");
            if ( keyValuesField == null )
               keyValuesField = "";
            oneRow.put("keyValuesField", keyValuesField);
                     
         }
         else
         {
            oneRow.put("allSelected", Boolean.TRUE);
            oneRow.put("selectSelected", Boolean.FALSE);
         }

         // The popup URL carries the target type, metric and column plus a return URL to
         // notif/updateMetrics, and the script sets it before opening a 500 by 430 dialog window.
         HashMap propMap = new HashMap(3);
         propMap.put("type", targetType);
         propMap.put("metric", metricName);
         propMap.put("metricColumn", metricColumn);

         String returnUrl = URLUtil.getURL("notif/updateMetrics", null);
         propMap.put("returnUrl", returnUrl);
                  
         String url = URLUtil.getURL(m_consoleServletPath + "notif/selectKeyValues", propMap, null);
         String onClickScript;
         onClickScript = "setLovUrl('" + url + "'); openWindow(window, '../pref/postBackWithEvent', 'lovWindow', {width:500, height:430}, true, 'dialog', null); ";
         oneRow.put("onClickScript", onClickScript);
         // metricID repeats the metric|column value also stored under "value".
         oneRow.put("metricID", metricNameColumn);

      }

      m_log.debug("m_singleMetric=" + m_singleMetric);
      m_log.debug("checkBoxValues=" + checkBoxValues);

      // For one metric, and only when no validation result exists, the checkboxes are preloaded
      // from saved configuration; as in the row loop, a missing configuration here is
      // replaced by an empty map.
      if ( m_singleMetric && checkBoxValues == null )
      {
         String metricNameColumnKeyVal = (String) selection.get(0);
         
         HashMap metricConfig = (HashMap) metricSelectedObjectsMap.get(targetType + "|" + metricNameColumnKeyVal);

         m_log.debug("metricConfig=" + metricConfig);
         m_log.debug("userInputMap=" + userInputMap);

         if ( userInputMap != null )
               metricConfig = (HashMap) userInputMap.get(targetType + "|" + metricNameColumnKeyVal);
               
         if ( metricConfig == null )
            metricConfig = new HashMap();

         // Indexes 0 to 6 are read, so s_metricCheckBoxCacheID must have at least seven entries; a
         // key absent from the config leaves its flag false.
         checkBoxValues = new String[NotifRule.s_metricCheckBoxCacheID.length];
         for (int i=0; i<checkBoxValues.length; i++ )
            checkBoxValues[i] = (String) metricConfig.get(NotifRule.s_metricCheckBoxCacheID[i]);

         m_critical = (checkBoxValues[0] != null && checkBoxValues[0].equals("true"));
         m_warning = (checkBoxValues[1] != null && checkBoxValues[1].equals("true"));
         m_clear = (checkBoxValues[2] != null && checkBoxValues[2].equals("true"));
         m_succeedOnCritical = (checkBoxValues[3] != null && checkBoxValues[3].equals("true"));
         m_problemOnCritical = (checkBoxValues[4] != null && checkBoxValues[4].equals("true"));
         m_succeedOnWarning = (checkBoxValues[5] != null && checkBoxValues[5].equals("true"));
         m_problemOnWarning = (checkBoxValues[6] != null && checkBoxValues[6].equals("true"));
      }

      m_mode = (String) cacheData.get("MODE");
      String ruleName = (String) cacheData.get("GENERAL_NAME");

      m_pageHeader = m_notifRB.getString("EDIT_METRIC");
      
      // MODE must be present in the cache; in edit mode the rule name fills the EDIT_NOTIF_RULE2
      // message.
      if ( m_mode.equals("MODE_CREATE") )
         m_callerPageTitle = m_notifRB.getString("CREATE_NOTIF_RULE");
      else
      {
         Object[] args = { ruleName };
         String editMsg = m_notifRB.getString("EDIT_NOTIF_RULE2");
         m_callerPageTitle = MessageFormat.format(editMsg, args);
      }
      
      m_nodeValue = "okNode";

      m_log.debug("m_metricsToUpdate=" + m_metricsToUpdate);

   }

}
