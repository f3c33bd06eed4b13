package oracle.sysman.eml.mntr.metrics;

import java.sql.ResultSet;
import java.util.HashMap;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;

import org.apache.log4j.Category;

/**
 * Builds the rows of the metric thresholds table as DictionaryData nodes from threshold result set
 * rows, keyed by short property names.
 */
public class MetricThresholdsDataObject implements Constants {

  private static final Category m_log = Category.getInstance(MetricThresholdsDataObject.class);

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

}

// end addRowData
