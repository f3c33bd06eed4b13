/*
 * Pushes one target-update operation from the repository database to a monitoring agent and
 * records how it went. executeCommand reads the operationGuid, targetName and targetType
 * parameters into instance fields. propagateTargetData then resolves the target and agent guids,
 * marks the execution as running and walks every data set of the operation, sending each by its
 * type to a handler for thresholds, properties, credentials, templates, monitoring settings,
 * collection credentials or PDP settings. The handlers read staged rows over JDBC and rewrite the
 * agent's target instance or metric collections through EMDClient. Each outcome is written back to
 * mgmt_update_operations_details as a status code, and executeCommand maps exceptions to a
 * two-element result array.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.io.StringReader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.creds.CredRecord;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.emd.comm.UnsupportedAPIException;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.FixitJob;
import oracle.sysman.emSDK.emd.dtd.ItemProperty;
import oracle.sysman.emSDK.emd.dtd.KeyColumn;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.Property;
import oracle.sysman.emSDK.emd.dtd.Schedule;
import oracle.sysman.emSDK.emd.dtd.ScheduleHandler;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.eml.creds.pdp.PdpUtil;
import oracle.sysman.eml.metrics.target.CollectionConfig;
import oracle.sysman.eml.metrics.target.EvalOrderComparator;
import oracle.sysman.eml.metrics.target.MonitoringSettings;
import oracle.sysman.eml.metrics.target.Policy;
import oracle.sysman.eml.metrics.target.PolicyAgentSideMetric;
import oracle.sysman.eml.metrics.target.PolicyConfig;
import oracle.sysman.eml.metrics.target.PolicyConfigParam;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Implements CommandExecutor through executeCommand. The instance fields hold the parameters of
 * the current call, so one instance carries state from validateRuntimeParameters to the
 * propagateTargetData call that follows it.
 */
public class PropagateTargetData
  implements CommandExecutor, LongRunningCommand
{
  private static final Category s_log = Category.getInstance("em.jobs");
  /**
   * The same value, 15, is the second element executeCommand returns when propagateTargetData
   * reports an error text or the agent raises NoSuchTargetException.
   */
  public static final int TARGET_NOT_EXIST = 15;
  /**
   * These values match the literal codes passed to updateExecutionIdStatus: 2 when work starts, 5
   * on success, 4 on failure, and 1 after a lock conflict or a CommException. executeCommand uses
   * 3, 4 and 5 as the first element of its result.
   */
  public static final int STATUS_SCHEDULED = 1;
  public static final int STATUS_EXECUTING = 2;
  public static final int STATUS_ABORTED = 3;
  public static final int STATUS_FAILED = 4;
  public static final int STATUS_COMPLETED = 5;
  private static final int NO_DATA_FOUND = 1403;
  /**
   * propagateTargetData compares the agent guid with this value. A match marks a repository-only
   * target, and no EMDClient is created for it.
   */
  private static final String NULL_GUID = "0000000000000000";
  /**
   * Names of the three command parameters that validateRuntimeParameters requires. A missing one
   * aborts the command.
   */
  private static final String OPERATIONGUID_PARAM = "operationGuid";

  private static final String TARGETNAME_PARAM = "targetName";

  private static final String TARGETTYPE_PARAM = "targetType";

  /**
   * Values of data_set_type in mgmt_update_operations_data. The switch in propagateTargetData
   * sends 1 to thresholds, 2 to properties, 3 to credentials, 4 to templates, 5 to monitoring
   * settings, 6 to collection credentials and 7 to PDP. Any other value is skipped.
   */
  private static final int THRESHOLDS = 1;
  private static final int PROPERTIES = 2;
  private static final int CREDENTIALS = 3;
  private static final int TEMPLATES = 4;
  private static final int MNTR_SETTINGS = 5;
  private static final int COLL_CREDENTIALS = 6;
  private static final int APPLY_PDP = 7;
  /**
   * Separator between the column names of a composite key_column label. getCompositeKeyPartValue
   * splits on it.
   */
  private static final String COMP_KEY_SEPARATOR = ";";
  /**
   * A condition's warning or critical threshold is set to this text when the source value is null
   * or blank.
   */
  private static final String NOT_DEFINED_EMD_MSG = "NotDefined";
  /**
   * isUDMMetric returns true for these four metric names. Conditions and collections of such
   * metrics are keyed by collection name plus metric name, so the same UDM metric in two
   * collections gets two separate keys.
   */
  private static final String UDM_METRIC_NAME = "UDM";
  private static final String SQL_UDM = "SQLUDM";
  private static final String SQL_UDM_NUM = "SQLUDMNUM";
  private static final String SQL_UDM_STR = "SQLUDMSTR";
  /**
   * A fixit job is built as an OSCommand job with one COMMAND property that holds the fixit_job
   * text.
   */
  private static final String FIXIT_JOB_OS_COMMAND_KEY = "OSCommand";
  private static final String PROPERTY_NAME_COMMAND_KEY = "COMMAND";
  /**
   * updateProperties applies only property rows with this property_type.
   */
  private static final String INSTANCE_PROPERTY = "INSTANCE";
  private String m_operationGuid = null;
  private String m_targetName = null;

  private String m_targetType = null;

  private static final String getTargetGuid = "SELECT target_guid FROM mgmt_targets WHERE target_name = ? AND target_type = ?";
  /**
   * Finds the agent that an execution of the operation was assigned to for the destination target.
   * HEXTORAW turns the hex guid strings into raw values for the comparison.
   */
  private static final String getAgentGuidForExecution = "SELECT agent_guid FROM mgmt_update_operations_details WHERE operation_guid = HEXTORAW(?) AND destination_target_guid = HEXTORAW(?) AND execution_id = HEXTORAW(?)";
  private static final String getEmdUrl = "SELECT emd_url FROM mgmt_targets WHERE target_guid = HEXTORAW(?)";

  private static final String getDataSetGuids = "SELECT data_set_guid, data_set_type FROM mgmt_update_operations_data WHERE operation_guid = HEXTORAW(?)";
  private static final String getProperties = "SELECT property_name, property_type, property_value FROM mgmt_update_properties_data WHERE data_set_guid = HEXTORAW(?)";
  /**
   * Joins staged thresholds with the metric metadata that fits the named target. The metadata must
   * have the same target type and type_meta_ver, and each category property must equal the
   * target's or be a single space, which matches any target. Rows are ordered by collection and
   * metric so saveThresholdsDataToEmd can handle them in groups.
   */
  private static final String getThresholds = "SELECT m.metric_name, m.metric_column, m.metric_type, m.key_column, t.coll_name, t.key_value, t.eval_order, t.num_occurences, t.fixit_job, t.warning_threshold, t.critical_threshold, t.warning_operator, t.critical_operator, t.metric_guid, m.num_keys, t.key_part1_value, t.key_part2_value, t.key_part3_value, t.key_part4_value, t.key_part5_value FROM mgmt_update_thresholds_data t, mgmt_metrics m, mgmt_targets ta WHERE t.data_set_guid = HEXTORAW(?) AND t.metric_guid = m.metric_guid AND ta.target_name = ? and ta.target_type = ? AND m.target_type = ta.target_type AND m.type_meta_ver = ta.type_meta_ver AND (m.category_prop_1 = ta.category_prop_1 OR m.category_prop_1 = ' ') AND (m.category_prop_2 = ta.category_prop_2 OR m.category_prop_2 = ' ') AND (m.category_prop_3 = ta.category_prop_3 OR m.category_prop_3 = ' ') AND (m.category_prop_4 = ta.category_prop_4 OR m.category_prop_4 = ' ') AND (m.category_prop_5 = ta.category_prop_5 OR m.category_prop_5 = ' ') ORDER BY t.coll_name, m.metric_name";

  /**
   * Rows are matched on operation, destination target and agent. execution_id is written here, not
   * matched.
   */
  private static final String updateExecutionIdStatus = "UPDATE mgmt_update_operations_details SET execution_id = ?, execution_status = ?,  last_updated_timestamp = SYSDATE,  error_message = ?  WHERE operation_guid = HEXTORAW(?) AND destination_target_guid = HEXTORAW(?) AND agent_guid = HEXTORAW(?)";

  /**
   * Values come back through the database's decrypt(), and updateCredentials passes them on with
   * ENCRYPTED set to FALSE.
   */
  private static final String getCredData = "SELECT credential_column,        decrypt(credential_value) FROM   MGMT_UPDATE_CREDENTIALS_DATA WHERE  data_set_guid=HEXTORAW(?)";

  /**
   * The join turns the metric guid into a metric name, which updateCollCredentials uses to find
   * the metric collection on the agent.
   */
  private static final String getCollCredData = "SELECT ccd.credential_column, decrypt(ccd.credential_value), mm.metric_name, mm.metric_column, ccd.collection_name FROM   MGMT_UPDATE_COLL_CREDS_DATA ccd, MGMT_METRICS mm WHERE  ccd.data_set_guid=HEXTORAW(?) AND ccd.metric_guid = mm.metric_guid";

  private static final String getTemplateCopyGuid = "SELECT m.template_copy_guid FROM MGMT_UPDATE_TEMPLATE_DATA_MAP m WHERE m.data_set_guid = HEXTORAW(?)";

  /**
   * These PL/SQL blocks run through CallableStatement. In createTemplateCopyFromClone the first
   * bind is the function's return value.
   */
  public static final String saveTemplateCopyToTarget =
    "begin " + "mgmt_template.save_template_copy_to_target(?,?); " + "end; ";
  public static final String createTemplateCopyFromClone =
    "begin ? := mgmt_template.create_template_copy_clone(?,?,?,?); " + "end; ";
  public static final String saveRepoMntrSettings =
    "begin mgmt_target_update.save_repo_mntr_settings(?, ?, ?); end; ";

  /**
   * Each row is a name/value pair. SETTING_STATUS and SETTING_TYPE rows are control rows, and
   * every other row is a setting.
   */
  private static final String getApplyPdpData =
    "SELECT SETTING_NAME, SETTING_VALUE  FROM MGMT_UPDATE_PDP_DATA WHERE data_set_guid = HEXTORAW(?)";
  /**
   * During a template apply, updateCollectionSettings treats item properties with these names as
   * UDM credentials and compares them ignoring case.
   */
  public static final String UDM_USERNAME_PROP = "username";

  public static final String UDM_PASSWORD_PROP = "password";

  public static final String UDM_ROLE_PROP = "role";
  /**
   * Oracle error codes that get separate handling from other SQL errors. The execution is set back
   * to status 1, and executeCommand returns 4 instead of 5 as the first element.
   */
  public static final int RESOURCE_BUSY = 54;

  public static final int DEADLOCK_DETECTED = 60;

  public static final int METRIC_SETTINGS_LOCK_BUSY = 20751;

  /**
   * Reads every credential column of the data set and sets each as a non-dynamic property on the
   * agent's target instance, then saves the whole instance once. If the data set has no rows, the
   * unchanged instance is still saved. Properties are built through init with SAX attributes, so
   * name, value and the ENCRYPTED flag are supplied in one call.
   */
  private void updateCredentials(Connection conn, EMDClient emd, String dataSetGuid, String targetName, String targetType)
    throws SQLException, CommException, OperationException, NoSuchTargetException
  {
    if (s_log.isInfoEnabled())
      s_log.info("IN updateCredentials");
    // The instance is fetched before the query so that every property is applied to one object and
    // sent in a single saveTarget.
    TargetInstance inst = emd.getTarget(targetType, targetName, true);
    TargetProperties props = inst.getProperties();

    PreparedStatement stmt = null;
    ResultSet rs = null;

    try
    {
      stmt = conn.prepareCall("SELECT credential_column,        decrypt(credential_value) FROM   MGMT_UPDATE_CREDENTIALS_DATA WHERE  data_set_guid=HEXTORAW(?)");

      stmt.setString(1, dataSetGuid);

      rs = stmt.executeQuery();
      while (rs.next())
      {
        String credColumnName = rs.getString(1);
        String credValue = rs.getString(2);

        s_log.info("Cred column " + credColumnName + " value ********");

        TargetProperty tp = new TargetProperty();
        AttributesImpl atts = new AttributesImpl();
        atts.addAttribute(null, null, "NAME", null, credColumnName);
        atts.addAttribute(null, null, "VALUE", null, credValue);
        atts.addAttribute(null, null, "ENCRYPTED", null, "FALSE");

        // If init fails, the warning is logged and the property is still marked non-dynamic and
        // set, with whatever fields init managed to fill.
        try
        {
          tp.init(atts);
        }
        catch (SAXException e) {
          s_log.warn("updateCredentials():", e);
        }
        tp.setDynamic(false);

        props.setProperty(tp);
      }
    }
    finally {
      JDBCUtil.close(stmt, rs);
    }
    if (s_log.isInfoEnabled()) {
      s_log.info("PropagateTargetData.updateCredentials(): Saving target instance to emd");
    }
    emd.saveTarget(inst, true);
    if (s_log.isInfoEnabled())
      s_log.info("OUT updateCredentials");
  }

  /**
   * Replaces the credential item properties of one metric collection on the agent. All staged rows
   * go into credMap by column name, but metric and collectionName keep the values of the last row
   * read, so a data set is taken to describe one collection and one metric. The matching
   * MetricColl is rebuilt with the staged values swapped in, and its collection item is replaced
   * by one that holds only that metric.
   */
  private void updateCollCredentials(Connection conn, EMDClient emd, String dataSetGuid, String targetName, String targetType)
    throws SQLException, CommException, OperationException, NoSuchTargetException, SAXException, SetCollectionException
  {
    if (s_log.isInfoEnabled())
      s_log.info("IN updateCollCredentials");
    TargetCollection atc = emd.getActiveTargetCollection(targetType, targetName);

    PreparedStatement stmt = null;
    ResultSet rs = null;

    HashMap credMap = new HashMap();

    String metric = "";
    String collectionName = "";
    try {
      stmt = conn.prepareCall("SELECT ccd.credential_column, decrypt(ccd.credential_value), mm.metric_name, mm.metric_column, ccd.collection_name FROM   MGMT_UPDATE_COLL_CREDS_DATA ccd, MGMT_METRICS mm WHERE  ccd.data_set_guid=HEXTORAW(?) AND ccd.metric_guid = mm.metric_guid");

      stmt.setString(1, dataSetGuid);

      rs = stmt.executeQuery();

      while (rs.next())
      {
        String credColumnName = rs.getString(1);
        String credValue = rs.getString(2);
        metric = rs.getString(3);
        collectionName = rs.getString(5);

        // If a column name repeats, the later row's value is kept.
        credMap.put(credColumnName, credValue);
      }

      // This lookup runs after the loop, so it uses the collection name from the last row.
      CollectionItem coll_item = atc.getCollectionItem(collectionName);

      // The first metric collection whose metric name equals the staged metric is used. If none
      // matches, nothing is sent to the agent.
      MetricColl oldMC = null;
      Enumeration mcEnum = coll_item.getMetricCollsEn();
      while (mcEnum.hasMoreElements()) {
        MetricColl mc = (MetricColl)mcEnum.nextElement();
        if (metric.equals(mc.getMetricName())) {
          oldMC = mc;
          break;
        }
      }

      if (oldMC != null) {
        MetricColl newMC = new MetricColl(targetType, oldMC.getCollName(), oldMC.getMetricName());

        // Conditions are copied by reference from the old metric collection, not cloned.
        Vector condVec = oldMC.getConditions();
        int i = 0; for (int vecSize = condVec.size(); i < vecSize; i++) {
          newMC.addCondition((Condition)condVec.get(i));
        }

        Vector ipVec = oldMC.getItemProperties();
        for (i = 0; i < ipVec.size(); i++) {
          ItemProperty prop = (ItemProperty)ipVec.get(i);
          String name = prop.getName();
          String credValue = (String)credMap.get(name);
          // A staged value replaces the property's value. Either way, the new property keeps the
          // encrypted flag of the existing one.
          if (credValue != null) {
            ItemProperty credProp = new ItemProperty();
            credProp.setEncrypted(prop.isEncrypted());
            credProp.setName(prop.getName());
            credProp.setValue(credValue);

            newMC.addItemProperty(credProp);
          } else {
            ItemProperty propClone = new ItemProperty();
            propClone.setEncrypted(prop.isEncrypted());
            propClone.setName(prop.getName());
            propClone.setValue(prop.getValue());

            newMC.addItemProperty(propClone);
          }

        }

        // The new item copies only the schedule and the rebuilt metric collection. Other metric
        // collections of the old item are not carried over.
        CollectionItem newCI = new CollectionItem(targetType, coll_item.getCollName());

        newCI.setSchedule(coll_item.getSchedule());
        newCI.addMetricColl(newMC);

        // The old item is removed and the collection saved first, and the new item is then set by
        // a separate call. If that second call throws, the agent keeps the collection without this
        // item.
        atc.removeCollectionItem(coll_item.getCollName());

        emd.saveTargetCollection(atc);

        emd.setCollectionItem(targetType, targetName, newCI);
      }
    }
    catch (SAXException se)
    {
      // Both exceptions are logged here and rethrown unchanged to propagateTargetData, which
      // records them as status 4.
      s_log.error(se);
      throw se;
    } catch (SetCollectionException sce) {
      s_log.error(sce);
      throw sce;
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    if (s_log.isInfoEnabled()) {
      s_log.info("PropagateTargetData.updateCollCredentials(): Saving target instance to emd");
    }
    if (s_log.isInfoEnabled())
      s_log.info("OUT updateCollCredentials");
  }

  /**
   * Turns any per-item rejections from saveThresholdsDataToEmd into one SetCollectionException.
   * Its item name and message are the rejected item names joined by spaces; rejections for items A
   * and B give "A B". A null or empty array means every item was accepted.
   */
  private void updateThresholds(Connection conn, EMDClient emd, String dataSetGuid, String targetName, String targetType)
    throws SQLException, CommException, NoSuchTargetException, SAXException, SetCollectionException
  {
    if (s_log.isInfoEnabled())
      s_log.info("PropagateTargetData: IN updateThresholds");
    SetCollectionException[] scException = null;

    scException = saveThresholdsDataToEmd(conn, emd, dataSetGuid, targetName, targetType);

    if ((scException != null) && (scException.length > 0))
    {
      String itemNames = "";
      int count = scException.length;
      for (int i = 0; i < count; i++) {
        itemNames = itemNames + scException[i].getItemName();
        if (i < count - 1) {
          itemNames = itemNames + " ";
        }
      }
      throw new SetCollectionException(itemNames, itemNames);
    }
    if (s_log.isInfoEnabled()) {
      s_log.info("PropagateTargetData: OUT updateThresholds");
    }
  }

  /**
   * Merges staged threshold rows into the agent's active target collection, saves it and returns
   * the agent's per-item rejections. It first indexes every existing condition by key. It then
   * walks the rows grouped by collection and metric, clearing each metric's conditions on its
   * first row and adding one rebuilt condition per row. Existing conditions are reused where a key
   * matches, so attributes not set here survive.
   */
  private SetCollectionException[] saveThresholdsDataToEmd(Connection conn, EMDClient emd, String dataSetGuid, String targetName, String targetType)
    throws SQLException, CommException, NoSuchTargetException, SAXException
  {
    if (s_log.isInfoEnabled()) {
      s_log.info("PropagateTargetData: IN saveThresholdsDataToEmd");
    }
    SetCollectionException[] scException = null;
    TargetCollection targetCollection = null;
    CollectionItem collectionItem = null;
    MetricColl metricCollection = null;
    HashMap conditionsMap = new HashMap();

    String savedCollName = "";
    String savedMetricName = "";

    if (s_log.isInfoEnabled()) {
      s_log.info("PropagateTargetData: Getting target collection with name " + targetName + ":" + targetType + " on emd " + emd.getEMDUrl());
    }

    targetCollection = emd.getActiveTargetCollection(targetType, targetName);

    // Index pass: each condition is stored under metricKey + column + its key values, so metric
    // Load, column cpu and key value host1 give "Loadcpuhost1". A keyed condition also seeds the
    // plain key "Loadcpu" with a clone if that key is still empty, so a new key value of the same
    // column can start from an existing condition.
    Enumeration collItems = targetCollection.getCollections();
    while (collItems.hasMoreElements()) {
      collectionItem = (CollectionItem)collItems.nextElement();
      String collName = collectionItem.getCollName();
      Enumeration metricColls = collectionItem.getMetricCollsEn();
      while (metricColls.hasMoreElements()) {
        metricCollection = (MetricColl)metricColls.nextElement();
        String metricName = metricCollection.getMetricName();
        String metricKey = isUDMMetric(metricName, "") ? collName + metricName : metricName;
        Vector conditions = metricCollection.getConditions();
        if (conditions != null) {
          int numConditions = conditions.size();
          for (int i = 0; i < numConditions; i++) {
            Condition cond = (Condition)conditions.elementAt(i);
            String columnKey = metricKey + cond.getColumnName();
            String keyValueKey = columnKey;

            Vector keyColumns = cond.getKeyColumns();
            if (keyColumns != null) {
              int numKeyColumns = keyColumns.size();
              for (int j = 0; j < numKeyColumns; j++) {
                KeyColumn keyColumn = (KeyColumn)keyColumns.elementAt(j);
                keyValueKey = keyValueKey + keyColumn.getValue();
              }
            }
            conditionsMap.put(keyValueKey, cond);

            // A key-less condition met later overwrites a seeded clone, because the put above runs
            // for every condition.
            if (!(columnKey.equals(keyValueKey))) {
              Condition defaultCondition = (Condition)conditionsMap.get(columnKey);
              if (defaultCondition == null) {
                try {
                  // If cloning fails, the plain key stays empty and the later lookup falls back to
                  // a new Condition.
                  conditionsMap.put(columnKey, (Condition)cond.clone());
                }
                catch (CloneNotSupportedException e)
                {
                }
              }
            }
          }
        }
      }
    }

    PreparedStatement stmt = null;
    ResultSet rs = null;

    try
    {
      stmt = conn.prepareStatement("SELECT m.metric_name, m.metric_column, m.metric_type, m.key_column, t.coll_name, t.key_value, t.eval_order, t.num_occurences, t.fixit_job, t.warning_threshold, t.critical_threshold, t.warning_operator, t.critical_operator, t.metric_guid, m.num_keys, t.key_part1_value, t.key_part2_value, t.key_part3_value, t.key_part4_value, t.key_part5_value FROM mgmt_update_thresholds_data t, mgmt_metrics m, mgmt_targets ta WHERE t.data_set_guid = HEXTORAW(?) AND t.metric_guid = m.metric_guid AND ta.target_name = ? and ta.target_type = ? AND m.target_type = ta.target_type AND m.type_meta_ver = ta.type_meta_ver AND (m.category_prop_1 = ta.category_prop_1 OR m.category_prop_1 = ' ') AND (m.category_prop_2 = ta.category_prop_2 OR m.category_prop_2 = ' ') AND (m.category_prop_3 = ta.category_prop_3 OR m.category_prop_3 = ' ') AND (m.category_prop_4 = ta.category_prop_4 OR m.category_prop_4 = ' ') AND (m.category_prop_5 = ta.category_prop_5 OR m.category_prop_5 = ' ') ORDER BY t.coll_name, m.metric_name");

      stmt.setString(1, dataSetGuid);
      stmt.setString(2, targetName);
      stmt.setString(3, targetType);

      rs = stmt.executeQuery();

      // Columns are read by name through findColumn, so this code does not depend on the order of
      // the select list.
      while (rs.next()) {
        String metricName = rs.getString(rs.findColumn("metric_name"));
        String metricColumn = rs.getString(rs.findColumn("metric_column"));
        int metricType = rs.getInt(rs.findColumn("metric_type"));
        String keyColumn = rs.getString(rs.findColumn("key_column"));
        String collName = rs.getString(rs.findColumn("coll_name"));
        String keyValue = rs.getString(rs.findColumn("key_value"));
        rs.getInt(rs.findColumn("eval_order"));
        int numOccIntVal = rs.getInt(rs.findColumn("num_occurences"));
        String fixitJob = rs.getString(rs.findColumn("fixit_job"));
        String warningThr = rs.getString(rs.findColumn("warning_threshold"));
        String criticalThr = rs.getString(rs.findColumn("critical_threshold"));
        int opIntVal = rs.getInt(rs.findColumn("warning_operator"));
        String metricGuid = rs.getString(rs.findColumn("metric_guid"));
        int numKeys = rs.getInt(rs.findColumn("num_keys"));
        // Up to five key parts are read. Nulls become empty strings so the composite-key loops can
        // call trim() on them.
        String[] keyValues = new String[5];
        keyValues[0] = rs.getString(rs.findColumn("key_part1_value"));
        keyValues[1] = rs.getString(rs.findColumn("key_part2_value"));
        keyValues[2] = rs.getString(rs.findColumn("key_part3_value"));
        keyValues[3] = rs.getString(rs.findColumn("key_part4_value"));
        keyValues[4] = rs.getString(rs.findColumn("key_part5_value"));
        int i = 0; for (int valuesSize = keyValues.length; i < valuesSize; i++) {
          if (keyValues[i] == null) {
            keyValues[i] = "";
          }
        }

        // Rows of metric type 5 are skipped; saveMonitoringSettingsToEmd logs the same type as a
        // repository-only metric.
        if (metricType == 5)
        {
          continue;
        }
        if (metricName == null) {
          metricName = "";
        }

        if (metricColumn == null) {
          metricColumn = "";
        }

        if (keyColumn == null) {
          keyColumn = "";
        }

        // A missing collection name defaults to the metric name, in line with how collections of
        // non-UDM metrics are keyed.
        if (collName == null) {
          collName = metricName;
        }

        if (keyValue == null) {
          keyValue = "";
        }

        if (fixitJob == null) {
          fixitJob = "";
        }

        if (warningThr == null) {
          warningThr = "";
        }

        if (criticalThr == null) {
          criticalThr = "";
        }

        if (metricGuid == null) {
          metricGuid = "";
        }

        // A blank threshold becomes NotDefined rather than an empty string.
        if (warningThr.trim().length() == 0) {
          warningThr = "NotDefined";
        }

        if (criticalThr.trim().length() == 0) {
          criticalThr = "NotDefined";
        }

        // Rows arrive sorted by coll_name and then metric_name, so a change in either name against
        // the saved one starts a new group.
        boolean collNameChanged = false;
        boolean metricNameChanged = false;

        if (!(collName.equals(savedCollName))) {
          collNameChanged = true;
          savedCollName = collName;
        }
        if (!(metricName.equals(savedMetricName))) {
          metricNameChanged = true;
          savedMetricName = metricName;
        }
        if (collNameChanged) {
          collectionItem = null;
          collectionItem = targetCollection.getCollectionItem(collName);
          // A UDM row that starts a new collection is skipped. metricCollection is cleared so the
          // later rows of that metric are dropped too, not added to the previous metric.
          if (isUDMMetric(metricName, metricColumn)) {
            metricCollection = null;
            continue;
          }
        }
        // On a metric's first row, the agent's MetricColl is fetched and all its conditions are
        // dropped, so the staged rows fully replace the old thresholds. The dropped conditions are
        // still held in conditionsMap and can be reused below.
        if (metricNameChanged) {
          metricCollection = null;
          if (collectionItem != null) {
            metricCollection = collectionItem.getMetricColl(metricName);
            if (metricCollection != null)
            {
              metricCollection.removeAllConditions();
            }
          }
        }
        // Rows are dropped for a metric the agent does not collect, or for a collection item the
        // agent lacks.
        if (metricCollection == null)
        {
          continue;
        }
        // The key is built the same way as in the index pass. With numKeys 2 and parts x and y it
        // becomes "Loadcpuxy". A single key value is appended only when key_column is set, and an
        // empty key_value leaves just "Loadcpu".
        String columnKey = isUDMMetric(metricName, "") ? collName + metricName : metricName;
        columnKey = columnKey + metricColumn;
        String keyValueKey = columnKey;
        if (keyValue.trim().length() > 0) {
          if (numKeys > 1) {
            for (int k = 0; k < numKeys; k++) {
              if ((keyValues[k] != null) && (!(keyValues[k].trim().equals(""))))
              {
                keyValueKey = keyValueKey + keyValues[k];
              }
            }
          } else if (keyColumn.trim().length() > 0) {
            keyValueKey = keyValueKey + keyValue;
          }
        }

        if (s_log.isInfoEnabled()) {
          s_log.info("PropagateTargetData: Adding a condition for collection item: " + metricCollection.getCollName() + ", metricCollection: " + metricCollection.getMetricName() + ", condition: " + metricColumn);
        }

        // Lookup order is the exact keyed condition, then a clone of the column's default
        // condition, then a new Condition. Cloning keeps the shared default from being changed
        // through another key.
        Condition newCondition = (Condition)conditionsMap.get(keyValueKey);
        if (newCondition == null) {
          newCondition = (Condition)conditionsMap.get(columnKey);
          if (newCondition != null)
            try {
              newCondition = (Condition)newCondition.clone();
            } catch (CloneNotSupportedException e) {
            }
          if (newCondition == null)
            newCondition = new Condition();
        }
        // Key columns are rebuilt from the row, so the reused condition's old key columns are
        // cleared first.
        Vector keyColumns = newCondition.getKeyColumns();
        if (keyColumns != null) {
          keyColumns.clear();
        }
        // When fixit_job is blank, fJob stays null, and setting it clears any fixit job left on a
        // reused condition.
        FixitJob fJob = null;
        if ((fixitJob != null) && (fixitJob.trim().length() > 0)) {
          if (s_log.isInfoEnabled()) {
            s_log.info("PropagateTargetData: Adding fixit job to condition = " + fixitJob);
          }
          fJob = new FixitJob("OSCommand");
          Property property = new Property("COMMAND", 0);
          property.setContents(fixitJob);
          fJob.addProperty(property);
        }
        newCondition.setColumnName(metricColumn);
        newCondition.setColumnName(metricColumn);
        newCondition.setWarning(warningThr);
        newCondition.setCritical(criticalThr);
        // Only warning_operator is read, and it becomes the condition's operator.
        newCondition.setOperator(opIntVal);
        newCondition.setOccurrence(numOccIntVal);

        newCondition.setFixitJob(fJob);
        // For composite keys, each non-empty part j is named after token j+1 of key_column split
        // on the separator. So key_column "a;b" with parts x and y adds a=x and b=y.
        if (keyValue.trim().length() > 0) {
          if (numKeys > 1) {
            int j = 0; for (int k = numKeys; j < k; j++) {
              if ((keyValues[j] != null) && (!(keyValues[j].trim().equals(""))))
              {
                KeyColumn kColObj = new KeyColumn();
                String keyColumnPartVal = getCompositeKeyPartValue(keyColumn, j + 1, ";");
                kColObj.setName(keyColumnPartVal);
                kColObj.setValue(keyValues[j]);
                newCondition.addKeyColumn(kColObj);
              }
            }
          } else if (keyColumn.trim().length() > 0) {
            KeyColumn kColObj = new KeyColumn();
            kColObj.setName(keyColumn);
            kColObj.setValue(keyValue);
            newCondition.addKeyColumn(kColObj);
          }
        }
        metricCollection.addCondition(newCondition);
      }
    }
    finally {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }
    if (s_log.isInfoEnabled()) {
      s_log.info("PropagateTargetData: Saving target collection to emd");
    }

    // The whole collection is sent once, after all rows are processed. The returned array lists
    // the items the agent rejected and may be null.
    scException = emd.saveTargetCollection(targetCollection);
    if (s_log.isInfoEnabled()) {
      s_log.info("PropagateTargetData: OUT saveThresholdsDataToEmd");
    }
    return scException;
  }

  /**
   * Returns true only for the four UDM metric names. metricColumn is checked only for null;
   * callers pass an empty column when none applies.
   */
  private static boolean isUDMMetric(String metricName, String metricColumn) {
    if ((metricName == null) || (metricColumn == null)) {
      return false;
    }
    return (metricName.equals("UDM")) || (metricName.equals("SQLUDM")) || (metricName.equals("SQLUDMNUM")) || (metricName.equals("SQLUDMSTR"));
  }

  /**
   * Returns token number keyPartNumber (counting from 1) of label split on the separator, so
   * "a;b;c" with 2 gives "b". Too few tokens, or a null or blank label, give an empty result.
   * StringTokenizer skips empty tokens, so "a;;c" with 2 gives "c".
   */
  private static String getCompositeKeyPartValue(String label, int keyPartNumber, String compKeySeparator) {
    String keyPartVal = "";
    if ((label == null) || (label.trim().length() == 0)) {
      return keyPartVal;
    }
    StringTokenizer tokens = new StringTokenizer(label, compKeySeparator);
    try {
      for (int i = 0; i < keyPartNumber; i++)
        keyPartVal = (String)tokens.nextElement();
    }
    catch (Exception e) {
      keyPartVal = "";
    }
    return keyPartVal;
  }

  /**
   * Copies the data set's INSTANCE-type property rows onto the agent's target instance as
   * non-dynamic properties and saves the instance. Rows of any other type are ignored. The save
   * runs inside the try even when no row matched, so the instance is written back whenever the
   * query succeeds.
   */
  private void updateProperties(Connection conn, EMDClient emd, String dataSetGuid, String targetName, String targetType)
    throws SQLException, CommException, OperationException, NoSuchTargetException
  {
    if (s_log.isInfoEnabled()) {
      s_log.info("PropagateTargetData: IN updateProperties");
    }
    if (s_log.isInfoEnabled()) {
      s_log.info("PropagateTargetData: Getting target instance with name " + targetName + ":" + targetType + " on emd " + emd.getEMDUrl());
    }

    TargetInstance inst = emd.getTarget(targetType, targetName, true);
    TargetProperties props = inst.getProperties();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement("SELECT property_name, property_type, property_value FROM mgmt_update_properties_data WHERE data_set_guid = HEXTORAW(?)");

      stmt.setString(1, dataSetGuid);

      rs = stmt.executeQuery();
      while (rs.next()) {
        String propName = rs.getString(1);
        String propType = rs.getString(2);
        String propVal = rs.getString(3);
        if ("INSTANCE".equals(propType))
        {
          if (s_log.isInfoEnabled()) {
            s_log.info("PropagateTargetData: adding property (" + propName + ", " + "********" + ")");
          }
          TargetProperty tp = new TargetProperty(propName, propVal, "INSTANCE");
          tp.setDynamic(false);

          props.setProperty(tp);
        }

      }

      if (s_log.isInfoEnabled()) {
        s_log.info("PropagateTargetData: Saving target instance to emd");
      }
      emd.saveTarget(inst, true);
    }
    finally {
      if (rs != null) {
        JDBCUtil.close(rs);
      }
      if (stmt != null) {
        JDBCUtil.close(stmt);
      }
    }
    if (s_log.isInfoEnabled())
      s_log.info("PropagateTargetData: OUT updateProperties");
  }

  /**
   * Returns the template copy guid mapped to the data set, read as a string from the first row
   * only. Returns null when the data set has no mapping.
   */
  private String getTemplateCopyGuid(Connection conn, String dataSetGuid)
    throws SQLException
  {
    String templateCopyGuid = null;

    PreparedStatement stmt = null;
    ResultSet rs = null;

    try {
      stmt = conn.prepareStatement("SELECT m.template_copy_guid FROM MGMT_UPDATE_TEMPLATE_DATA_MAP m WHERE m.data_set_guid = HEXTORAW(?)");

      stmt.setString(1, dataSetGuid);

      rs = stmt.executeQuery();

      if (rs.next())
        templateCopyGuid = rs.getString(rs.findColumn("template_copy_guid"));
    }
    finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }

    return templateCopyGuid;
  }

  /**
   * Runs the same lookup as getTemplateCopyGuid but returns the column's raw bytes, for the
   * byte-array overload of saveTemplateCopyToTarget.
   */
  private byte[] getTemplateCopyGuidAsBytes(Connection conn, String dataSetGuid) throws SQLException
  {
    byte[] templateCopyGuid = null;

    PreparedStatement stmt = null;
    ResultSet rs = null;

    try {
      stmt = conn.prepareStatement("SELECT m.template_copy_guid FROM MGMT_UPDATE_TEMPLATE_DATA_MAP m WHERE m.data_set_guid = HEXTORAW(?)");

      stmt.setString(1, dataSetGuid);

      rs = stmt.executeQuery();

      if (rs.next())
        templateCopyGuid = rs.getBytes(rs.findColumn("template_copy_guid"));
    }
    finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }

    return templateCopyGuid;
  }

  /**
   * Binds the template copy guid as raw bytes.
   */
  private void saveTemplateCopyToTarget(Connection conn, byte[] templateCopyGuid, String targetGuid)
    throws SQLException
  {
    CallableStatement stmt = null;

    try {
      stmt = conn.prepareCall("begin mgmt_template.save_template_copy_to_target(?,?); end; ");
      stmt.clearParameters();
      stmt.setBytes(1, templateCopyGuid);
      stmt.setString(2, targetGuid);
      stmt.execute();
    }
    finally {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Binds the guid as a string. The template flows here call this overload with the guid returned
   * by createTemplateCopyFromClone.
   */
  private void saveTemplateCopyToTarget(Connection conn, String templateCopyGuid, String targetGuid) throws SQLException
  {
    CallableStatement stmt = null;

    try {
      stmt = conn.prepareCall("begin mgmt_template.save_template_copy_to_target(?,?); end; ");
      stmt.clearParameters();
      stmt.setString(1, templateCopyGuid);
      stmt.setString(2, targetGuid);
      stmt.execute();
    }
    finally {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Calls mgmt_template.create_template_copy_clone and returns its result. The return slot is bind
   * 1, registered as JDBC type -2 (Types.BINARY) and read back with getString. Binds 2 to 5 are
   * the target type, clone guid, target name and copy request guid.
   */
  private String createTemplateCopyFromClone(Connection conn, String targetType, String templateCloneGuid, String targetName, String copyReqGuid)
    throws SQLException
  {
    OracleCallableStatement stmt = null;
    String templateCopyGuid = null;

    try
    {
      stmt = (OracleCallableStatement)conn.prepareCall("begin ? := mgmt_template.create_template_copy_clone(?,?,?,?); end; ");

      stmt.clearParameters();
      stmt.registerOutParameter(1, -2);
      stmt.setString(2, targetType);
      stmt.setString(3, templateCloneGuid);
      stmt.setString(4, targetName);
      stmt.setString(5, copyReqGuid);
      stmt.execute();
      templateCopyGuid = stmt.getString(1);
    }
    finally
    {
      JDBCUtil.close(stmt);
    }

    return templateCopyGuid;
  }

  /**
   * Applies a template to a repository-only target. The mapped template is cloned into a copy for
   * this target, saved to it and committed, with no agent involved. This method does not roll back
   * on error; propagateTargetData records the failure.
   */
  private void applyTemplateRepOnly(Connection conn, String dataSetGuid, String targetName, String targetType, String targetGuid)
    throws SQLException
  {
    if (s_log.isInfoEnabled()) {
      s_log.info("PropagateTargetData: IN applyTemplateRepOnly");
    }
    // The data set's mapped guid is the clone source, and the data set guid itself is passed as
    // the copy request guid.
    String templateCloneGuid = getTemplateCopyGuid(conn, dataSetGuid);
    String templateCopyGuid = createTemplateCopyFromClone(conn, targetType, templateCloneGuid, targetName, dataSetGuid);

    saveTemplateCopyToTarget(conn, templateCopyGuid, targetGuid);

    conn.commit();

    if (s_log.isInfoEnabled())
      s_log.info("PropagateTargetData: OUT applyTemplateRepOnly");
  }

  /**
   * Applies a template to an agent-monitored target. After saving the copy to the target in the
   * repository, it loads the target's resulting monitoring settings and pushes them to the agent.
   * It commits only if the agent accepted every item and rolls back on any exception. The copy is
   * created before the try, so the rollback handlers cover only the steps from the save onward.
   */
  private void applyTemplate(Connection conn, EMDClient emd, String dataSetGuid, String targetName, String targetType, String targetGuid)
    throws SQLException, CommException, NoSuchTargetException, SAXException, SetCollectionException, Throwable
  {
    if (s_log.isInfoEnabled())
      s_log.info("PropagateTargetData: IN applyTemplate");
    String templateCloneGuid = getTemplateCopyGuid(conn, dataSetGuid);
    String templateCopyGuid = createTemplateCopyFromClone(conn, targetType, templateCloneGuid, targetName, dataSetGuid);

    try
    {
      saveTemplateCopyToTarget(conn, templateCopyGuid, targetGuid);
      SetCollectionException[] scException = null;

      // The same MonitoringSettings object is passed as both the new and the target settings.
      // saveMonitoringSettingsToEmd therefore runs in template-apply mode and takes
      // prevent-override flags from the target's own settings, with agentUpload false.
      MonitoringSettings targetSettings = new MonitoringSettings();
      targetSettings.init(conn, targetName, targetType, 0, "en", "us");
      scException = saveMonitoringSettingsToEmd(emd, targetSettings, targetName, targetType, targetSettings, false);

      // Any rejected item aborts the apply. The names are joined as in updateThresholds, and the
      // thrown exception lands in the SetCollectionException handler below, which rolls back.
      if ((scException != null) && (scException.length > 0))
      {
        String itemNames = "";
        int count = scException.length;
        for (int i = 0; i < count; i++) {
          itemNames = itemNames + scException[i].getItemName();
          if (i < count - 1) {
            itemNames = itemNames + " ";
          }
        }
        throw new SetCollectionException(itemNames, itemNames);
      }

      conn.commit();
    }
    catch (SQLException e)
    {
      // Each handler rolls back the uncommitted repository changes and rethrows the same
      // exception. The final Throwable handler covers anything the typed handlers miss.
      conn.rollback();
      throw e;
    } catch (CommException e) {
      conn.rollback();
      throw e;
    } catch (NoSuchTargetException e) {
      conn.rollback();
      throw e;
    } catch (SAXException e) {
      conn.rollback();
      throw e;
    } catch (SetCollectionException e) {
      conn.rollback();
      throw e;
    } catch (UnsupportedAPIException e) {
      conn.rollback();
      throw e;
    } catch (Throwable t) {
      conn.rollback();
      throw t;
    }
    if (s_log.isInfoEnabled())
      s_log.info("PropagateTargetData: OUT applyTemplate");
  }

  /**
   * Pushes the monitoring settings stored in the data set's template copy to the agent with
   * agentUpload true. targetSettings is null, so no prevent-override map is built and no key-only
   * threshold check runs. The method writes nothing to the repository and does not commit.
   * Rejected items are joined into one SetCollectionException.
   */
  private void applySettings(Connection conn, EMDClient emd, String dataSetGuid, String targetName, String targetType, String targetGuid)
    throws SQLException, CommException, NoSuchTargetException, SAXException, SetCollectionException, UnsupportedAPIException
  {
    if (s_log.isInfoEnabled()) {
      s_log.info("PropagateTargetData: IN applySettings " + targetName + "/" + targetType + "/" + dataSetGuid);
    }

    SetCollectionException[] scException = null;

    String templateCopyGuid = getTemplateCopyGuid(conn, dataSetGuid);
    MonitoringSettings newSettings = new MonitoringSettings();
    newSettings.init(conn, templateCopyGuid, targetType, 3, "en", "us");
    scException = saveMonitoringSettingsToEmd(emd, newSettings, targetName, targetType, null, true);

    if ((scException != null) && (scException.length > 0))
    {
      String itemNames = "";
      int count = scException.length;
      for (int i = 0; i < count; i++) {
        itemNames = itemNames + scException[i].getItemName();
        if (i < count - 1) {
          itemNames = itemNames + " ";
        }
      }
      throw new SetCollectionException(itemNames, itemNames);
    }

    if (s_log.isInfoEnabled())
      s_log.info("PropagateTargetData: OUT applySettings");
  }

  /**
   * Public entry that sends settings with agentUpload false and no target settings, so no
   * condition is protected from override.
   */
  public static SetCollectionException[] saveMonitoringSettingsToEmd(EMDClient emd, MonitoringSettings newSettings, String targetName, String targetType)
    throws CommException, NoSuchTargetException, SAXException, UnsupportedAPIException
  {
    return saveMonitoringSettingsToEmd(emd, newSettings, targetName, targetType, false);
  }

  /**
   * Public entry with an explicit agentUpload flag. It also passes null target settings, so
   * template-apply mode stays off.
   */
  public static SetCollectionException[] saveMonitoringSettingsToEmd(EMDClient emd, MonitoringSettings newSettings, String targetName, String targetType, boolean agentUpload)
    throws CommException, NoSuchTargetException, SAXException, UnsupportedAPIException
  {
    return saveMonitoringSettingsToEmd(emd, newSettings, targetName, targetType, null, agentUpload);
  }

  /**
   * Builds the set of condition keys whose thresholds must not be overridden, taken from the
   * target's current settings. The map values are null, and callers only use containsKey. Only
   * policies of type 1 with a metric type other than 5 count, and within them only configs whose
   * preventOverride is 1. A null targetSettings gives an empty map, which protects nothing.
   */
  private static HashMap getPreventOverrideMap(MonitoringSettings targetSettings) {
    if (s_log.isInfoEnabled()) {
      s_log.info("PropagateTargetData: IN getPreventOverrideMap");
    }
    HashMap preventOverrideMap = new HashMap();

    if (targetSettings == null) {
      if (s_log.isInfoEnabled()) {
        s_log.info("PropagateTargetData: OUT getPreventOverrideMap. Map is empty");
      }
      return preventOverrideMap;
    }

    Map policyMap = targetSettings.getPolicyMap();
    Policy[] policies = new Policy[policyMap.size()];

    policyMap.values().toArray(policies);
    for (int i = 0; i < policies.length; i++)
    {
      int policyType = policies[i].getPolicyType();

      if (policyType != 1)
      {
        continue;
      }
      int metricType = policies[i].getMetricType();
      if (metricType == 5)
      {
        continue;
      }
      String metricName = policies[i].getMetricName();
      String metricColumn = policies[i].getPolicyName();
      int numKeys = policies[i].getNumKeyColumns();
      String collName = policies[i].getCollName();
      Map policyConfigMap = policies[i].getPolicyConfigMap();
      PolicyConfig[] policyConfigs = new PolicyConfig[policyConfigMap.size()];
      policyConfigMap.values().toArray(policyConfigs);
      Arrays.sort(policyConfigs, new EvalOrderComparator());
      int j = 0; for (int policyConfigsSize = policyConfigs.length; j < policyConfigsSize; j++) {
        int preventOverride = policyConfigs[j].getPreventOverride();
        if (preventOverride == 1) {
          String keyValue = policyConfigs[j].getKeyValue();
          String[] keyValuePart = policyConfigs[j].getKeyValuePart();

          // Null parts are normalised as in saveMonitoringSettingsToEmd, so both sides build equal
          // keys.
          if (metricName == null) {
            metricName = "";
          }

          if (metricColumn == null) {
            metricColumn = "";
          }

          if (collName == null) {
            collName = metricName;
          }

          if (keyValue == null) {
            keyValue = "";
          }

          // The key is metricKey + policy name + either the non-empty key parts or the key value,
          // in the same form removeOverridableConditions builds. Here a single key value is
          // appended without checking for a key column.
          String preventOverrideKey = isUDMMetric(metricName, "") ? collName + metricName : metricName;

          preventOverrideKey = preventOverrideKey + metricColumn;
          if (keyValue.trim().length() > 0) {
            if (numKeys > 1) {
              int k = 0; for (int size = numKeys; k < size; k++) {
                if ((keyValuePart[k] != null) && (!(keyValuePart[k].trim().equals(""))))
                {
                  preventOverrideKey = preventOverrideKey + keyValuePart[k];
                }
              }
            } else {
              preventOverrideKey = preventOverrideKey + keyValue;
            }
          }
          preventOverrideMap.put(preventOverrideKey, null);
        }
      }
    }
    if (s_log.isInfoEnabled()) {
      s_log.info("PropagateTargetData: OUT getPreventOverrideMap");
    }
    return preventOverrideMap;
  }

  /**
   * Drops every condition of the metric collection whose key is not in preventOverrideMap, so only
   * protected conditions remain and the incoming policies supply the rest. Keys use the
   * condition's column name and key-column values, in the same form getPreventOverrideMap builds.
   * With an empty map, every condition is removed.
   */
  private static void removeOverridableConditions(MetricColl metricCollection, HashMap preventOverrideMap)
    throws SAXException
  {
    if (s_log.isInfoEnabled()) {
      s_log.info("PropagateTargetData: IN removeOverridableConditions");
    }

    if ((metricCollection == null) || (metricCollection.getConditions() == null)) {
      if (s_log.isInfoEnabled())
        s_log.info("PropagateTargetData: OUT removeOverridableConditions");
      return;
    }

    String collName = metricCollection.getCollName();
    String metricName = metricCollection.getMetricName();
    Vector conditions = metricCollection.getConditions();
    // Conditions are first copied into a local vector, so the loop reads a list that
    // removeAllConditions and addCondition never touch.
    Vector savedConditions = new Vector();
    for (int i = 0; i < conditions.size(); i++) {
      Condition c = (Condition)conditions.elementAt(i);
      savedConditions.addElement(c);
    }
    metricCollection.removeAllConditions();

    for (int i = 0; i < savedConditions.size(); i++) {
      Condition cond = (Condition)savedConditions.elementAt(i);
      String preventOverrideKey = isUDMMetric(metricName, "") ? collName + metricName : metricName;

      preventOverrideKey = preventOverrideKey + cond.getColumnName();

      Vector keyColumns = cond.getKeyColumns();
      if (keyColumns != null) {
        int j = 0; for (int keyColumnsSize = keyColumns.size(); j < keyColumnsSize; j++) {
          KeyColumn keyColumn = (KeyColumn)keyColumns.elementAt(j);
          preventOverrideKey = preventOverrideKey + keyColumn.getValue();
        }
      }
      if (preventOverrideMap.containsKey(preventOverrideKey))
      {
        if (s_log.isDebugEnabled()) {
          s_log.debug("PropagateTargetData: removeOverridableConditions Retaining non-overridable condition for key " + preventOverrideKey);
        }

        metricCollection.addCondition(cond);
      }
    }

    savedConditions.clear();

    savedConditions = null;

    conditions = null;

    if (s_log.isInfoEnabled())
      s_log.info("PropagateTargetData: OUT removeOverridableConditions");
  }

  /**
   * Applies one CollectionConfig to a collection item (enabled state, upload frequency, schedule)
   * and to its metric collection (item properties and credentials). Either object may be null and
   * is then skipped; a null config leaves both unchanged. During a template apply on a UDM metric,
   * the username, password and role properties are set aside. They come back only if the config
   * neither changes nor removes UDM credentials.
   */
  private static void updateCollectionSettings(CollectionItem collectionItem, MetricColl metricCollection, CollectionConfig collConfig, boolean isTemplateApply)
    throws SAXException
  {
    if (s_log.isInfoEnabled()) {
      s_log.info("PropagateTargetData: IN updateCollectionSettings");
    }

    if (collConfig == null) {
      if (s_log.isInfoEnabled())
        s_log.info("PropagateTargetData: OUT updateCollectionSettings");
      return;
    }

    if (collectionItem != null) {
      if (s_log.isDebugEnabled()) {
        s_log.debug("PropagateTargetData: Colname: " + collectionItem.getCollName() + "; isRequired=" + collectionItem.isRequired() + "; isEnabled=" + collConfig.getIsEnabled() + "; uploadFrequency=" + collConfig.getUploadFrequency() + "; scheduleEx=" + collConfig.getScheduleEx());
      }

      // Required collection items are never disabled. Other items are enabled only when
      // getIsEnabled returns 1.
      if (!(collectionItem.isRequired())) {
        collectionItem.setDisabled(collConfig.getIsEnabled() == 1 ? false : true);
      }

      collectionItem.setUploadFreq(collConfig.getUploadFrequency());

      Schedule sch = null;
      String scheduleEx = collConfig.getScheduleEx();

      // The schedule is parsed from the XML in scheduleEx. On a parse error or a null result, the
      // item keeps its current schedule.
      if (scheduleEx != null) {
        try {
          sch = ScheduleHandler.parseSchedule(new InputSource(new StringReader(scheduleEx.trim())));
        }
        catch (SAXException se)
        {
        }

        if (sch != null)
          collectionItem.setSchedule(sch);
      }
    }
    if (metricCollection != null) {
      Vector itemProperties = metricCollection.getItemProperties();
      Vector credItemProperties = new Vector();

      boolean isUDMCollAndTemplApply = isTemplateApply ? isUDMMetric(metricCollection.getMetricName(), "") : false;

      // The item property vector is emptied and refilled without the three UDM credential names,
      // which are held in credItemProperties until the end of the method.
      if ((itemProperties != null) && (isUDMCollAndTemplApply))
      {
        Vector newItemProperties = new Vector();
        int i = 0; for (int oldPropSize = itemProperties.size(); i < oldPropSize; i++) {
          ItemProperty ip = (ItemProperty)itemProperties.elementAt(i);

          if (s_log.isDebugEnabled()) {
            s_log.debug("itemProperties name: " + ip.getName());
          }
          if ((ip.getName().equalsIgnoreCase("username")) || (ip.getName().equalsIgnoreCase("password")) || (ip.getName().equalsIgnoreCase("role")))
          {
            credItemProperties.addElement(ip);
          }
          else {
            newItemProperties.addElement(ip);
          }
        }
        itemProperties.clear();
        i = 0; for (int newPropSize = newItemProperties.size(); i < newPropSize; i++) {
          ItemProperty ip = (ItemProperty)newItemProperties.elementAt(i);

          if (s_log.isDebugEnabled()) {
            s_log.debug("Adding back Property : " + ip.getName());
          }
          metricCollection.addItemProperty(ip);
        }
      }

      Map propertyMap = collConfig.getPropertyMap();
      String[] propNames = new String[propertyMap.size()];
      String[] propValues = new String[propertyMap.size()];
      propertyMap.keySet().toArray(propNames);
      propertyMap.values().toArray(propValues);

      // Entries with an empty name or value are skipped, with a debug message when debug logging
      // is on.
      int k = 0; for (int propNamesSize = propNames.length; k < propNamesSize; k++) {
        if ((propNames[k] == null) || (propNames[k].equals(""))) {
          if (!(s_log.isDebugEnabled()))
            continue;
          s_log.debug("Item property name is null or empty. Ignore it.");
        }
        else
        {
          if ((propValues[k] == null) || (propValues[k].equals(""))) {
            if (!(s_log.isDebugEnabled())) {
              continue;
            }
            s_log.debug("Item property value for " + propNames[k] + " is null or empty. Ignore it.");
          }
          else
          {
            ItemProperty itemProp;
            // During a UDM template apply, credential names in the plain property map are ignored.
            // They are taken only from the credential records below.
            if ((isUDMCollAndTemplApply) && ((propNames[k].equalsIgnoreCase("username")) || (propNames[k].equalsIgnoreCase("password")) || (propNames[k].equalsIgnoreCase("role"))))
            {
              if (!(s_log.isDebugEnabled()))
                continue;
              s_log.debug("Template apply: Ignoring UDM item property " + propNames[k] + ". It should be set as credentials");
            }
            else
            {
              itemProp = metricCollection.getItemProperty(propNames[k]);
              if (itemProp == null) {
                itemProp = new ItemProperty();

                itemProp.setName(propNames[k]);
                metricCollection.addItemProperty(itemProp);
                itemProp.setValue(propValues[k]);
              } else {
                // An existing encrypted property keeps its value; a plain one is overwritten with
                // the config value.
                boolean isEncr = itemProp.isEncrypted();
                if (!(isEncr))
                  itemProp.setValue(propValues[k]);
              }
            }
          }
        }
      }
      boolean removeUDMCreds = false;
      boolean changeUDMCreds = false;

      // Each credential row with a non-empty name and value becomes an encrypted item property,
      // created if it is missing.
      Map credRecordMap = collConfig.getCredRecordMap();

      Iterator iter = credRecordMap.entrySet().iterator();
      while (iter.hasNext()) {
        Map.Entry entry = (Map.Entry)iter.next();
        CredRecord credRecord = (CredRecord)entry.getValue();
        CredRowRecord[] values = credRecord.getValues();

        k = 0; for (int valuesSize = values.length; k < valuesSize; k++) {
          ItemProperty itemProp;
          String credName = values[k].getCredentialSetColumn();
          String credValue = values[k].getCredentialValue();

          if (s_log.isDebugEnabled()) {
            s_log.debug("Credential name :" + credName);
          }

          if ((credName == null) || (credName.equals(""))) {
            if (!(s_log.isDebugEnabled()))
              continue;
            s_log.debug("Credential name is null or empty. Ignore it.");
          }
          else
          {
            if ((credValue == null) || (credValue.equals(""))) {
              if (!(s_log.isDebugEnabled())) {
                continue;
              }
              s_log.debug("Credential value for " + credName + " is null or empty. Ignore it.");

            }
            else if (!(isUDMCollAndTemplApply))
            {
              itemProp = metricCollection.getItemProperty(credName);
              if (itemProp == null) {
                itemProp = new ItemProperty();
                itemProp.setName(credName);
                metricCollection.addItemProperty(itemProp);
              }
              itemProp.setValue(credValue);
              itemProp.setEncrypted(true);
            }
            else {
              // During a UDM template apply, a username or password equal to the fixed remove
              // marker string sets removeUDMCreds. From then on every username and password row is
              // skipped. Any other username or password sets changeUDMCreds and is written. Role
              // rows are written without touching either flag.
              if ((credName.equalsIgnoreCase("username")) || (credName.equalsIgnoreCase("password")))
              {
                if ((removeUDMCreds) || ("<Remove ##*#@@##$@@$#***$$##@##@#@#@##$#$##****#@#@@#@#@#@@***** Creds>".equals(credValue)))
                {
                  removeUDMCreds = true;
                  continue;
                }
                changeUDMCreds = true;
              }
              itemProp = metricCollection.getItemProperty(credName);
              if (itemProp == null) {
                itemProp = new ItemProperty();
                itemProp.setName(credName);
                metricCollection.addItemProperty(itemProp);
              }
              itemProp.setValue(credValue);
              itemProp.setEncrypted(true);
            }
          }
        }
      }

      // When credentials were neither removed nor changed, the set-aside UDM credential properties
      // are added back as they were.
      if ((isUDMCollAndTemplApply) && (!(removeUDMCreds)) && (!(changeUDMCreds))) {
        k = 0; for (int credPropSize = credItemProperties.size(); k < credPropSize; k++) {
          ItemProperty ip = (ItemProperty)credItemProperties.elementAt(k);

          if (s_log.isDebugEnabled()) {
            s_log.debug("Adding back Cred Property : " + ip.getName());
          }
          metricCollection.addItemProperty(ip);
        }
      }
    }
    if (s_log.isInfoEnabled())
      s_log.info("PropagateTargetData: OUT updateCollectionSettings");
  }

  /**
   * Merges the policies of newSettings into the agent's active target collection and sends the
   * result. Existing metric collections, collection items and conditions are indexed by key first.
   * Each policy then updates collection settings and rebuilds conditions, reusing existing ones.
   * UDM collections are created when missing and removed when deleted or no longer backed by a
   * transposed policy. Any such removal sends the whole collection through saveTargetCollection;
   * otherwise setCollectionItems sends the items.
   */
  private static SetCollectionException[] saveMonitoringSettingsToEmd(EMDClient emd, MonitoringSettings newSettings, String targetName, String targetType, MonitoringSettings targetSettings, boolean agentUpload)
    throws CommException, NoSuchTargetException, SAXException, UnsupportedAPIException
  {
    if (s_log.isInfoEnabled()) {
      s_log.info("PropagateTargetData: IN saveMntrSettingsToEmd");
    }
    SetCollectionException[] scException = null;
    TargetCollection targetCollection = null;
    CollectionItem collectionItem = null;
    MetricColl metricCollection = null;
    // metricCollsMap and collItemsMap map metricKey to the agent's objects.
    // processedMetricCollsMap marks keys whose conditions were already reset and whose config was
    // already applied, so that happens once per metric even when it has many configs.
    HashMap metricCollsMap = new HashMap();
    HashMap processedMetricCollsMap = new HashMap();
    HashMap collItemsMap = new HashMap();
    HashMap conditionsMap = new HashMap();
    HashMap preventOverrideMap = getPreventOverrideMap(targetSettings);
    // collInXML lists the UDM collection names found on the agent, and collInDB lists those named
    // by transposed UDM policies. Names found only in the first list are removed at the end.
    ArrayList collInXML = new ArrayList();
    ArrayList collInDB = new ArrayList();

    // Template-apply mode is on whenever target settings are supplied. It enables
    // prevent-override, the key-only threshold check and the UDM credential handling.
    boolean isTemplateApply = targetSettings != null;

    if (s_log.isInfoEnabled()) {
      s_log.info("PropagateTargetData: Getting target collection with name " + targetName + ":" + targetType + " on emd " + emd.getEMDUrl());
    }

    targetCollection = emd.getActiveTargetCollection(targetType, targetName);
    // If the agent has no active collection for the target, the merge starts from an empty one.
    if (targetCollection == null) {
      targetCollection = new TargetCollection(targetType, targetName);
    }

    Enumeration collItems = targetCollection.getCollections();
    while (collItems.hasMoreElements()) {
      collectionItem = (CollectionItem)collItems.nextElement();
      String collName = collectionItem.getCollName();
      Enumeration metricColls = collectionItem.getMetricCollsEn();

      while (metricColls.hasMoreElements()) {
        metricCollection = (MetricColl)metricColls.nextElement();
        String metricName = metricCollection.getMetricName();
        String metricKey = isUDMMetric(metricName, "") ? collName + metricName : metricName;
        metricCollsMap.put(metricKey, metricCollection);
        collItemsMap.put(metricKey, collectionItem);

        if (isUDMMetric(metricName, ""))
          collInXML.add(collName);

        Vector conditions = metricCollection.getConditions();
        if (conditions != null) {
          int numConditions = conditions.size();
          for (int i = 0; i < numConditions; i++) {
            Condition cond = (Condition)conditions.elementAt(i);
            String columnKey = metricKey + cond.getColumnName();
            String keyValueKey = columnKey;

            Vector keyColumns = cond.getKeyColumns();
            if (keyColumns != null) {
              int j = 0; for (int numKeyColumns = keyColumns.size(); j < numKeyColumns; j++) {
                KeyColumn keyColumn = (KeyColumn)keyColumns.elementAt(j);
                keyValueKey = keyValueKey + keyColumn.getValue();
              }
            }
            conditionsMap.put(keyValueKey, cond);

            if (!(columnKey.equals(keyValueKey))) {
              Condition defaultCondition = (Condition)conditionsMap.get(columnKey);
              if (defaultCondition == null) {
                try {
                  conditionsMap.put(columnKey, (Condition)cond.clone());
                }
                catch (CloneNotSupportedException e)
                {
                }
              }
            }
          }
        }
      }
    }
    // Both variables are reset so nothing left over from the index pass is used by the policy
    // loop.
    collectionItem = null;
    metricCollection = null;

    Map policyMap = newSettings.getPolicyMap();
    Policy[] policies = new Policy[policyMap.size()];
    policyMap.values().toArray(policies);
    boolean hasDeleteUDM = false;

    for (int i = 0; i < policies.length; i++) {
      String policyGuid = policies[i].getPolicyGuid();
      int policyType = policies[i].getPolicyType();
      String metricName = policies[i].getMetricName();
      String collName = policies[i].getCollName();
      int isTransposed = policies[i].getIsTransposed();
      int toDelete = policies[i].getToDelete();

      // A transposed UDM policy marked for deletion removes its collection from the agent and
      // contributes nothing else.
      if ((isTransposed == 1) && (toDelete == 1) && (isUDMMetric(metricName, "")))
      {
        targetCollection.removeCollectionItem(collName);
        hasDeleteUDM = true; continue;
      }

      if ((isTransposed == 1) && (isUDMMetric(metricName, ""))) {
        collInDB.add(collName);
      }

      String metricColumn = policies[i].getPolicyName();
      String metricGuid = policies[i].getMetricGuid();
      int conditionOperator = policies[i].getConditionOperator();
      int numKeys = policies[i].getNumKeyColumns();
      String keyColumn = policies[i].getKeyColumn();

      // Policy type 2 only updates the collection settings of each agent-side metric it names and
      // adds no conditions. For non-transposed policies, the config is looked up with an empty
      // collection name.
      if (policyType == 2) {
        Map policyAgentSideMetricMap = policies[i].getPolicyAgentSideMetricMap();
        PolicyAgentSideMetric[] policyAgentSideMetrics = new PolicyAgentSideMetric[policyAgentSideMetricMap.size()];

        policyAgentSideMetricMap.values().toArray(policyAgentSideMetrics);
        for (int j = 0; j < policyAgentSideMetrics.length; j++) {
          metricName = policyAgentSideMetrics[j].getAgentSideMetricName();
          metricGuid = policyAgentSideMetrics[j].getAgentSideMetricGuid();

          if (s_log.isInfoEnabled()) {
            s_log.info("PropagateTargetData: Policy with agent side collections for metric: " + metricName);
          }
          String metricKey = isUDMMetric(metricName, "") ? collName + metricName : metricName;
          collectionItem = (CollectionItem)collItemsMap.get(metricKey);
          metricCollection = (MetricColl)metricCollsMap.get(metricKey);

          String collectionName = isTransposed == 1 ? collName : "";
          CollectionConfig collConfig = newSettings.getCollectionConfig(metricGuid, collectionName);

          updateCollectionSettings(collectionItem, metricCollection, collConfig, isTemplateApply);
        }
      } else {
        int metricType = policies[i].getMetricType();
        if (metricType == 5) {
          if (s_log.isInfoEnabled()) {
            s_log.info("PropagateTargetData: Skipping repository only metric: " + metricName);
          }
        }
        else
        {
          if (s_log.isInfoEnabled()) {
            s_log.info("PropagateTargetData: Threshold metric: " + metricName);
          }
          Map policyConfigMap = policies[i].getPolicyConfigMap();
          PolicyConfig[] policyConfigs = new PolicyConfig[policyConfigMap.size()];

          policyConfigMap.values().toArray(policyConfigs);
          // Configs are sorted by eval order, so their conditions are added to the metric
          // collection in that order.
          Arrays.sort(policyConfigs, new EvalOrderComparator());

          for (int j = 0; j < policyConfigs.length; j++) {
            String keyValue = policyConfigs[j].getKeyValue();
            String[] keyValuePart = policyConfigs[j].getKeyValuePart();
            // For a transposed policy with composite keys and no key value, the collection name
            // serves as the whole key value and as the first key part.
            if ((isTransposed == 1) && (numKeys > 1) && ((keyValue == null) || ("".equals(keyValue.trim()))))
            {
              keyValue = collName;
              keyValuePart[0] = collName;
            }

            int keyOperator = policyConfigs[j].getKeyOperator();
            int[] keyOperatorPart = policyConfigs[j].getKeyOperatorPart();
            policyConfigs[j].getEvalOrder();
            policyConfigs[j].getIsPush();
            String fixitJob = policyConfigs[j].getFixitJob();
            int numOccurrences = policyConfigs[j].getNumOccurrences();
            policyConfigs[j].getPreventOverride();
            String message = policyConfigs[j].getMessage();

            // The thresholds come from the config parameter stored under a single-space name.
            String paramName = " ";
            PolicyConfigParam policyConfigParam = policyConfigs[j].getPolicyConfigParam(paramName);

            String critThreshold = policyConfigParam.getCritThreshold();
            String warnThreshold = policyConfigParam.getWarnThreshold();
            policyConfigParam.getInfoThreshold();
            if (metricName == null) {
              metricName = "";
            }

            if (metricColumn == null) {
              metricColumn = "";
            }

            if (keyColumn == null) {
              keyColumn = "";
            }

            if (collName == null) {
              collName = metricName;
            }

            if (keyValue == null) {
              keyValue = "";
            }

            if (fixitJob == null) {
              fixitJob = "";
            }

            if (warnThreshold == null) {
              warnThreshold = "";
            }

            if (critThreshold == null) {
              critThreshold = "";
            }

            if (metricGuid == null) {
              metricGuid = "";
            }

            if (warnThreshold.trim().length() == 0) {
              warnThreshold = "NotDefined";
            }

            if (critThreshold.trim().length() == 0) {
              critThreshold = "NotDefined";
            }

            String metricKey = isUDMMetric(metricName, "") ? collName + metricName : metricName;

            // On a metric key's first config, the agent's MetricColl is used. For a UDM metric
            // that has none, a new collection item holding a new MetricColl is created and
            // registered. Overridable conditions are then dropped and the collection config
            // applied, once per key.
            metricCollection = (MetricColl)processedMetricCollsMap.get(metricKey);
            if (metricCollection == null) {
              metricCollection = (MetricColl)metricCollsMap.get(metricKey);
              if ((metricCollection == null) && (isUDMMetric(metricName, "")))
              {
                collectionItem = new CollectionItem(targetType, collName);
                metricCollection = new MetricColl(targetType, collName, metricName);
                collectionItem.addMetricColl(metricCollection);
                targetCollection.addCollectionItem(collectionItem);
                metricCollsMap.put(metricKey, metricCollection);
                collItemsMap.put(metricKey, collectionItem);
                collectionItem = null;
              }
              if (metricCollection != null) {
                removeOverridableConditions(metricCollection, preventOverrideMap);

                String collectionName = isTransposed == 1 ? collName : "";
                CollectionConfig collConfig = newSettings.getCollectionConfig(metricGuid, collectionName);

                collectionItem = (CollectionItem)collItemsMap.get(metricKey);
                updateCollectionSettings(collectionItem, metricCollection, collConfig, isTemplateApply);

                processedMetricCollsMap.put(metricKey, metricCollection);
              }
            }

            // Uses the same key scheme as saveThresholdsDataToEmd: metricKey + column, plus the
            // non-empty key parts for composite keys, or the key value when a key column exists.
            String columnKey = isUDMMetric(metricName, "") ? collName + metricName : metricName;
            columnKey = columnKey + metricColumn;
            String keyValueKey = columnKey;
            if (keyValue.trim().length() > 0) {
              if (numKeys > 1) {
                int k = 0; for (int size = numKeys; k < size; k++) {
                  if ((keyValuePart[k] != null) && (!(keyValuePart[k].trim().equals(""))))
                  {
                    keyValueKey = keyValueKey + keyValuePart[k];
                  }
                }
              } else if (keyColumn.trim().length() > 0) {
                keyValueKey = keyValueKey + keyValue;
              }
            }

            // In template-apply mode, a config with no key value is skipped when the target's
            // matching policy reports a key-only threshold value other than 0.
            if ((targetSettings != null) && (columnKey.equals(keyValueKey)))
            {
              String collectionName = isTransposed == 1 ? collName : "";
              Policy targetPolicy = targetSettings.getPolicy(policyGuid, collectionName);

              if ((targetPolicy != null) && (targetPolicy.getKeyonlyThresholds() != 0))
              {
                continue;
              }

            }

            // A config is also skipped when the metric has no collection on the agent or its key
            // is protected. The protected condition kept by removeOverridableConditions then stays
            // as it is.
            if ((metricCollection == null) || (preventOverrideMap.containsKey(keyValueKey)))
            {
              continue;
            }

            if (s_log.isInfoEnabled()) {
              s_log.info("PropagateTargetData: Adding a condition for collection item: " + metricCollection.getCollName() + ", metricCollection: " + metricCollection.getMetricName() + ", condition: " + metricColumn);
            }

            // Uses the same lookup order as saveThresholdsDataToEmd: the exact key, then a clone
            // of the column default, then a new Condition.
            Condition newCondition = (Condition)conditionsMap.get(keyValueKey);
            if (newCondition == null) {
              newCondition = (Condition)conditionsMap.get(columnKey);
              if (newCondition != null)
                try {
                  newCondition = (Condition)newCondition.clone();
                } catch (CloneNotSupportedException e) {
                }
              if (newCondition == null)
                newCondition = new Condition();
            }
            Vector keyColumns = newCondition.getKeyColumns();
            if (keyColumns != null) {
              keyColumns.clear();
            }
            FixitJob fJob = null;
            if ((fixitJob != null) && (fixitJob.trim().length() > 0)) {
              if (s_log.isInfoEnabled()) {
                s_log.info("PropagateTargetData: Adding fixit job to condition = " + fixitJob);
              }
              fJob = new FixitJob("OSCommand");
              Property property = new Property("COMMAND", 0);
              property.setContents(fixitJob);
              fJob.addProperty(property);
            }
            newCondition.setColumnName(metricColumn);
            newCondition.setWarning(warnThreshold);
            newCondition.setCritical(critThreshold);
            newCondition.setOperator(conditionOperator);
            newCondition.setOccurrence(numOccurrences);

            // A null message leaves any message on a reused condition in place.
            if (message != null) {
              newCondition.setMessage(message);
            }

            newCondition.setFixitJob(fJob);

            // Key columns also carry their operator: per part from keyOperatorPart for composite
            // keys, or keyOperator for a single key.
            if (keyValue.trim().length() > 0) {
              if (numKeys > 1) {
                int k = 0; for (int size = numKeys; k < size; k++) {
                  if ((keyValuePart[k] != null) && (!(keyValuePart[k].trim().equals(""))))
                  {
                    KeyColumn kColObj = new KeyColumn();
                    String keyColumnPartVal = getCompositeKeyPartValue(keyColumn, k + 1, ";");
                    kColObj.setName(keyColumnPartVal);
                    kColObj.setValue(keyValuePart[k]);
                    kColObj.setOperator(keyOperatorPart[k]);
                    newCondition.addKeyColumn(kColObj);
                  }
                }
              } else if (keyColumn.trim().length() > 0) {
                KeyColumn kColObj = new KeyColumn();
                kColObj.setName(keyColumn);
                kColObj.setValue(keyValue);
                kColObj.setOperator(keyOperator);
                newCondition.addKeyColumn(kColObj);
              }
            }
            metricCollection.addCondition(newCondition);
          }
        }
      }
    }
    // UDM collections found on the agent but not named by any transposed UDM policy are removed.
    Iterator iterate = collInXML.iterator();

    while (iterate.hasNext()) {
      String tempCollName = (String)iterate.next();
      if (!(collInDB.contains(tempCollName))) {
        targetCollection.removeCollectionItem(tempCollName);
        hasDeleteUDM = true;
      }
    }

    if (s_log.isInfoEnabled()) {
      s_log.info("PropagateTargetData: Saving target collection to emd");
    }

    if (hasDeleteUDM)
      scException = emd.saveTargetCollection(targetCollection, agentUpload);
    else {
      scException = emd.setCollectionItems(targetCollection, agentUpload);
    }
    if (s_log.isInfoEnabled()) {
      s_log.info("PropagateTargetData: OUT saveMntrSettingsToEmd");
    }
    return scException;
  }

  /**
   * Returns the first matching target guid as a string, or null when the name and type pair is not
   * in mgmt_targets.
   */
  private String getTargetGuid(Connection conn, String targetName, String targetType)
    throws SQLException
  {
    String targetGuid = null;

    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement("SELECT target_guid FROM mgmt_targets WHERE target_name = ? AND target_type = ?");

      stmt.setString(1, targetName);
      stmt.setString(2, targetType);

      rs = stmt.executeQuery();
      if (rs.next())
        targetGuid = rs.getString(rs.findColumn("target_guid"));
    }
    finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }

    return targetGuid;
  }

  /**
   * Returns the agent guid recorded for this execution, or null when no detail row matches the
   * operation, target and execution id.
   */
  private String getAgentGuidForExecution(Connection conn, String operationGuid, String targetGuid, String executionId)
    throws SQLException
  {
    String agentGuid = null;

    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement("SELECT agent_guid FROM mgmt_update_operations_details WHERE operation_guid = HEXTORAW(?) AND destination_target_guid = HEXTORAW(?) AND execution_id = HEXTORAW(?)");

      stmt.setString(1, operationGuid);
      stmt.setString(2, targetGuid);
      stmt.setString(3, executionId);

      rs = stmt.executeQuery();
      if (rs.next())
        agentGuid = rs.getString(rs.findColumn("agent_guid"));
    }
    finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }

    return agentGuid;
  }

  /**
   * Reads emd_url from the mgmt_targets row with the given guid. propagateTargetData passes the
   * agent guid, so the URL comes from the agent's own row.
   */
  private String getEmdUrl(Connection conn, String targetGuid)
    throws SQLException
  {
    String emdUrl = null;

    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement("SELECT emd_url FROM mgmt_targets WHERE target_guid = HEXTORAW(?)");

      stmt.setString(1, targetGuid);

      rs = stmt.executeQuery();
      if (rs.next())
        emdUrl = rs.getString(rs.findColumn("emd_url"));
    }
    finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }

    return emdUrl;
  }

  /**
   * Writes the execution id, status and message to the detail row of the operation, target and
   * agent, and commits at once, so the status is visible even if later work fails. The commit also
   * covers any uncommitted work on the connection. Returns the number of rows updated.
   */
  private int updateExecutionIdStatus(Connection conn, String execId, int execStatus, String errMessage, String operationGuid, String targetGuid, String agentGuid)
    throws SQLException
  {
    int numRecords = 0;
    PreparedStatement stmt = null;

    try
    {
      stmt = conn.prepareStatement("UPDATE mgmt_update_operations_details SET execution_id = ?, execution_status = ?,  last_updated_timestamp = SYSDATE,  error_message = ?  WHERE operation_guid = HEXTORAW(?) AND destination_target_guid = HEXTORAW(?) AND agent_guid = HEXTORAW(?)");

      stmt.setString(1, execId);
      stmt.setInt(2, execStatus);
      stmt.setString(3, errMessage);
      stmt.setString(4, operationGuid);
      stmt.setString(5, targetGuid);
      stmt.setString(6, agentGuid);

      numRecords = stmt.executeUpdate();
      conn.commit();
    }
    finally
    {
      JDBCUtil.close(stmt);
    }

    return numRecords;
  }

  /**
   * Runs one execution: resolves the target and agent, sets status 2, processes each data set of
   * the operation in query order and sets 5 on success. It returns an error text rather than
   * throwing when the target or agent cannot be resolved, and null on success. Exceptions are
   * recorded in the status row and rethrown to executeCommand.
   */
  private String propagateTargetData(Connection conn, String executionId, String operationGuid, String targetName, String targetType)
    throws SQLException, CommException, OperationException, NoSuchTargetException, SAXException, SetCollectionException, Throwable
  {
    if (s_log.isInfoEnabled()) {
      s_log.info("PropagateTargetData: IN propagateTargetData");
    }
    String targetGuid = getTargetGuid(conn, targetName, targetType);

    // No status row is written for an unresolved target or agent, because updateExecutionIdStatus
    // keys the row by both guids.
    if (targetGuid == null) {
      if (s_log.isInfoEnabled()) {
        s_log.info("PropagateTargetData: Target does not exist " + targetName + ":" + targetType);
      }
      return "Target does not exist " + targetName + ":" + targetType;
    }

    String agentGuid = getAgentGuidForExecution(conn, operationGuid, targetGuid, executionId);
    if (agentGuid == null) {
      if (s_log.isInfoEnabled()) {
        s_log.info("PropagateTargetData: Agent guid is null for target " + targetName + ":" + targetType);
      }
      return "Agent guid is null for target " + targetName + ":" + targetType;
    }

    boolean repOnlyTarget = NULL_GUID.equals(agentGuid);
    updateExecutionIdStatus(conn, executionId, 2, "", operationGuid, targetGuid, agentGuid);

    EMDClient clnt = null;

    // clnt is created only for agent-backed targets. For repository-only targets it stays null,
    // and only the template branch has a path that does not use it.
    if (!(repOnlyTarget)) {
      String emdUrl = getEmdUrl(conn, agentGuid);
      // A missing agent URL is recorded as status 4 and returned as text, not thrown.
      if (emdUrl == null) {
        String errMessage = "Agent URL is null for agent guid " + agentGuid;
        if (s_log.isInfoEnabled()) {
          s_log.info("PropagateTargetData: " + errMessage);
        }
        updateExecutionIdStatus(conn, executionId, 4, errMessage, operationGuid, targetGuid, agentGuid);

        return errMessage;
      }

      clnt = EMDClient.createRemoteEMDClient(emdUrl);
    }

    PreparedStatement stmt = null;
    ResultSet rs = null;
    Locale locale = Locale.getDefault();
    try
    {
      if (s_log.isInfoEnabled()) {
        s_log.info("PropagateTargetData: getting data set guids for current operation");
      }

      stmt = conn.prepareStatement("SELECT data_set_guid, data_set_type FROM mgmt_update_operations_data WHERE operation_guid = HEXTORAW(?)");

      stmt.setString(1, operationGuid);

      rs = stmt.executeQuery();

      while (rs.next()) {
        String dataSetGuid = rs.getString(1);
        int dataSetType = rs.getInt(2);

        // Handlers run one after another on the same connection. The first exception stops the
        // loop, and data sets already processed are not undone.
        switch (dataSetType) {
        case 1:
          updateThresholds(conn, clnt, dataSetGuid, targetName, targetType);
          break;
        case 2:
          updateProperties(conn, clnt, dataSetGuid, targetName, targetType);

          break;
        case 3:
          updateCredentials(conn, clnt, dataSetGuid, targetName, targetType);

          break;
        case 4:
          if (repOnlyTarget) {
            applyTemplateRepOnly(conn, dataSetGuid, targetName, targetType, targetGuid);
          }
          else {
            applyTemplate(conn, clnt, dataSetGuid, targetName, targetType, targetGuid);
          }

          break;
        case 5:
          applySettings(conn, clnt, dataSetGuid, targetName, targetType, targetGuid);

          break;
        case 6:
          updateCollCredentials(conn, clnt, dataSetGuid, targetName, targetType);

          break;
        case 7:
          applyPdp(conn, clnt, dataSetGuid, targetName, targetType);
        }
      }
    }
    catch (SQLException e)
    {
      // Lock conflicts (54, 60, 20751) set the row back to 1, and every other SQL error sets 4. Of
      // the handlers below, CommException also sets 1 and all others set 4.
      int sqlErrCode = e.getErrorCode();

      int jobStatus = 4;

      if ((sqlErrCode == 54) || (sqlErrCode == 60) || (sqlErrCode == 20751))
      {
        jobStatus = 1;
      }

      updateExecutionIdStatus(conn, executionId, jobStatus, e.getLocalizedMessage(), operationGuid, targetGuid, agentGuid);

      throw e;
    } catch (CommException e) {
      updateExecutionIdStatus(conn, executionId, 1, e.getTranslatedMessage(locale), operationGuid, targetGuid, agentGuid);

      throw e;
    } catch (OperationException e) {
      updateExecutionIdStatus(conn, executionId, 4, e.getTranslatedMessage(locale), operationGuid, targetGuid, agentGuid);

      throw e;
    } catch (NoSuchTargetException e) {
      updateExecutionIdStatus(conn, executionId, 4, e.getTranslatedMessage(locale), operationGuid, targetGuid, agentGuid);

      throw e;
    } catch (SAXException e) {
      updateExecutionIdStatus(conn, executionId, 4, e.getLocalizedMessage(), operationGuid, targetGuid, agentGuid);

      throw e;
    } catch (SetCollectionException e) {
      updateExecutionIdStatus(conn, executionId, 4, e.getTranslatedMessage(locale), operationGuid, targetGuid, agentGuid);

      throw e;
    } catch (UnsupportedAPIException e) {
      updateExecutionIdStatus(conn, executionId, 4, e.getTranslatedMessage(locale), operationGuid, targetGuid, agentGuid);

      throw e;
    } catch (Throwable t) {
      updateExecutionIdStatus(conn, executionId, 4, t.getMessage(), operationGuid, targetGuid, agentGuid);

      throw t;
    } finally {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }

    // Reached only when every data set was processed without an exception.
    updateExecutionIdStatus(conn, executionId, 5, "", operationGuid, targetGuid, agentGuid);

    if (s_log.isInfoEnabled())
      s_log.info("PropagateTargetData: OUT propagateTargetData");
    return null;
  }

  /**
   * Reads the three required parameters into the instance fields and returns 1 at the first one
   * missing. output goes along to CommandHelper.getStringParam, and executeCommand writes
   * output[0] whenever this returns non-zero.
   */
  private int validateRuntimeParameters(HashMap commandParameters, String[] output)
  {
    if ((this.m_operationGuid = CommandHelper.getStringParam(commandParameters, "operationGuid", output)) == null)
      return 1;
    if ((this.m_targetName = CommandHelper.getStringParam(commandParameters, "targetName", output)) == null)
      return 1;
    if ((this.m_targetType = CommandHelper.getStringParam(commandParameters, "targetType", output)) == null)
      return 1;
    return 0;
  }

  /**
   * Entry point: validates the parameters, runs propagateTargetData on the manager's connection
   * and maps the outcome to a two-element array. The pairs are {3, 1} for missing parameters, {5,
   * 0} for success, {5, 15} for an error text or NoSuchTargetException, {4, 7} for SQL lock
   * conflicts, {5, 7} for other SQL errors, {4, 5} for CommException and {5, 5} for everything
   * else.
   */
  public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager)
  {
    if (s_log.isInfoEnabled()) {
      s_log.info("PropagateTargetData: IN executeCommand");
    }

    String[] output = new String[1];

    int errCode = validateRuntimeParameters(commandParameters, output);
    if (errCode > 0) {
      CommandHelper.writeOutput(manager, output[0]);
      if (s_log.isInfoEnabled())
        s_log.info("PropagateTargetData: Aborting, insufficient params");
      return new int[] { 3, errCode };
    }
    if (s_log.isInfoEnabled()) {
      s_log.info("PropagateTargetData: validated parameters");
    }
    Connection conn = null;
    try
    {
      conn = manager.getConnection();
      String errStr = propagateTargetData(conn, manager.getExecutionId(), this.m_operationGuid, this.m_targetName, this.m_targetType);

      if (errStr != null) {
        // On each early exit the connection is closed and set to null, so the finally block does
        // not close it again.
        JDBCUtil.close(conn);
        conn = null;
        CommandHelper.writeOutput(manager, errStr);

        return new int[] { 5, 15 };
      }

      if (s_log.isInfoEnabled()) {
        s_log.info("PropagateTargetData: successful");
      }

      return new int[] { 5, 0 };
    }
    catch (SQLException e) {
      if (s_log.isInfoEnabled()) {
        s_log.info("PropagateTargetData:", e);
      }
      JDBCUtil.close(conn);
      conn = null;
      CommandHelper.writeOutput(manager, e.getMessage());

      int sqlErrCode = e.getErrorCode();

      // The same three lock codes checked in propagateTargetData give a first element of 4 instead
      // of 5.
      if ((sqlErrCode == 54) || (sqlErrCode == 60) || (sqlErrCode == 20751))
      {
        if (s_log.isDebugEnabled()) {
          s_log.debug("PropagateTargetData:", e);
        }
        return new int[] { 4, 7 };
      }

      if (s_log.isInfoEnabled()) {
        s_log.info("PropagateTargetData:", e);
      }
      return new int[] { 5, 7 };
    }
    catch (CommException e)
    {
      if (s_log.isInfoEnabled()) {
        s_log.info("PropagateTargetData:", e);
      }
      JDBCUtil.close(conn);
      conn = null;
      CommandHelper.writeOutput(manager, e.getMessage());

      return new int[] { 4, 5 };
    }
    catch (NoSuchTargetException e)
    {
      if (s_log.isInfoEnabled()) {
        s_log.info("PropagateTargetData:", e);
      }
      JDBCUtil.close(conn);
      conn = null;
      CommandHelper.writeOutput(manager, e.getErrMsg());

      return new int[] { 5, 15 };
    }
    catch (OperationException e)
    {
      if (s_log.isInfoEnabled()) {
        s_log.info("PropagateTargetData:", e);
      }
      JDBCUtil.close(conn);
      conn = null;
      CommandHelper.writeOutput(manager, e.getErrMsg());

      return new int[] { 5, 5 };
    }
    catch (SAXException e)
    {
      if (s_log.isInfoEnabled()) {
        s_log.info("PropagateTargetData:", e);
      }
      JDBCUtil.close(conn);
      conn = null;
      CommandHelper.writeOutput(manager, e.getMessage());

      return new int[] { 5, 5 };
    }
    catch (SetCollectionException e)
    {
      if (s_log.isInfoEnabled()) {
        s_log.info("PropagateTargetData:", e);
      }
      JDBCUtil.close(conn);
      conn = null;
      CommandHelper.writeOutput(manager, e.getMessage());

      return new int[] { 5, 5 };
    }
    catch (UnsupportedAPIException e)
    {
      if (s_log.isInfoEnabled()) {
        s_log.info("PropagateTargetData:", e);
      }
      JDBCUtil.close(conn);
      conn = null;
      CommandHelper.writeOutput(manager, e.getMessage());

      return new int[] { 5, 5 };
    }
    catch (Throwable t) {
      if (s_log.isInfoEnabled()) {
        s_log.info("PropagateTargetData:", t);
      }
      JDBCUtil.close(conn);
      conn = null;
      CommandHelper.writeOutput(manager, t.getMessage());

      return new int[] { 5, 5 };
    } finally {
      // Only the success path reaches this point with the connection still open.
      if (conn != null)
        JDBCUtil.close(conn);
    }
  }

  /**
   * Runs MGMT_CREDENTIALS_UI.REMOVE_PDP_SETTING for the target name and type. The local string
   * holds the same block text that is prepared.
   */
  public static void deleteTargetPdpSetting(Connection conn, String targetName, String targetType)
    throws SQLException
  {
    String deleteTargetPdpSetting =
      "begin MGMT_CREDENTIALS_UI.REMOVE_PDP_SETTING(?,?); end; ";

    CallableStatement cstmt = null;

    try {
      cstmt = conn.prepareCall("begin MGMT_CREDENTIALS_UI.REMOVE_PDP_SETTING(?,?); end; ");

      cstmt.clearParameters();
      cstmt.setString(1, targetName);
      cstmt.setString(2, targetType);
      cstmt.execute();
    } finally {
      JDBCUtil.close(cstmt);
    }
  }

  /**
   * Clears both PDP property sets on the agent first. It then either removes the target's
   * repository setting (SETTING_STATUS "0") or pushes the new settings and stores them. SQL errors
   * are logged and rethrown.
   */
  private void applyPdp(Connection conn, EMDClient client, String dataSetGuid, String targetName, String targetType)
    throws SQLException, CommException
  {
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try
    {
      stmt = conn.prepareCall("SELECT SETTING_NAME, SETTING_VALUE  FROM MGMT_UPDATE_PDP_DATA WHERE data_set_guid = HEXTORAW(?)");

      stmt.setString(1, dataSetGuid);
      rs = stmt.executeQuery();
      String pdpType = null;
      List settingValues = new ArrayList();
      boolean removeSetting = false;
      while (rs.next())
      {
        String propertyName = rs.getString(1);
        String propertyValue = rs.getString(2);
        // SETTING_STATUS triggers removal only when its value is exactly the text of 0.
        // SETTING_TYPE gives the PDP type, and every other row becomes a name/value pair. For
        // example, rows (SETTING_TYPE, SUDO) and (a, b) give pdpType SUDO and the single pair {a,
        // b}.
        if ("SETTING_STATUS".equals(propertyName))
        {
          if (Integer.toString(0).equals(propertyValue)) {
            removeSetting = true;
          }

        }
        else if ("SETTING_TYPE".equals(propertyName))
        {
          pdpType = propertyValue;
        }
        else
        {
          settingValues.add(new String[] { propertyName, propertyValue });
        }

      }

      Properties props = null;
      String[][] settingValuesStr = (String[][])null;

      // The two empty sets are merged into one Properties object and sent in a single call with
      // the false flag. Any new values then go in a second call with the true flag.
      props = PdpUtil.createEmptyPropertiesForEmdClient("POWERBROKER");

      Properties props1 = PdpUtil.createEmptyPropertiesForEmdClient("SUDO");

      props.putAll(props1);
      client.setConfigProperties(props, false);

      if (removeSetting) {
        deleteTargetPdpSetting(conn, targetName, targetType);

      }
      else {
        // The pairs are copied into a String[n][2] array, and each row refers to the same
        // two-element array collected above.
        settingValuesStr = new String[settingValues.size()][2];
        for (int k = 0; k < settingValues.size(); k++)
        {
          String[] val = (String[])settingValues.get(k);
          settingValuesStr[k] = val;
        }

        props = PdpUtil.createPropertiesForEmdClient(pdpType, settingValuesStr);
        // The agent is updated before the repository, so if savePdpToRepos fails, the agent
        // already holds the new settings.
        client.setConfigProperties(props, true);
        savePdpToRepos(conn, pdpType, targetName, targetType, settingValuesStr);
      }

      s_log.debug("target " + targetName + " updated with Pdp" + pdpType + " dataSetGuid " + dataSetGuid);
    }
    catch (SQLException sqle)
    {
      // SQL errors are logged at debug level, printed to standard error and rethrown. Other
      // exceptions pass through without being logged here.
      s_log.debug(" ERROR " + sqle.getMessage());
      sqle.printStackTrace();
      throw sqle;
    }
    finally {
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * Runs MGMT_CREDENTIALS_UI.INSERT_PDP_SETTING with the target name, target type, PDP type and
   * the name/value pairs, which PdpUtil.getEmdNVPairARRAY converts into a SQL array.
   */
  public static final void savePdpToRepos(Connection conn, String pdpType, String targetName, String targetType, String[][] settingNameValuePairs)
    throws SQLException
  {
    String saveTargetPdpSetting =
      "begin MGMT_CREDENTIALS_UI.INSERT_PDP_SETTING(?,?,?,?); end; ";

    CallableStatement cstmt = null;

    try {
      cstmt = conn.prepareCall("begin MGMT_CREDENTIALS_UI.INSERT_PDP_SETTING(?,?,?,?); end; ");

      cstmt.clearParameters();
      cstmt.setString(1, targetName);
      cstmt.setString(2, targetType);
      cstmt.setString(3, pdpType);
      cstmt.setArray(4, PdpUtil.getEmdNVPairARRAY(conn, settingNameValuePairs));
      cstmt.execute();
    } finally {
      JDBCUtil.close(cstmt);
    }
  }
}
