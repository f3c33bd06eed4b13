/*
 * Holds the editable configuration of one generic service target, meaning its tests, associated
 * beacons, an optional system with member targets, service-level metrics, two default charts and a
 * property map, and moves it to and from the repository through stored procedure calls and plain
 * queries. Loader methods such as getServiceAggMetricThresholds, getSvcDtlsForAvail and
 * getSvcAssocSysCompDetails fill the shared lists and the system object from out-parameters and
 * cursors, replacing what was there before. createService and the set/save methods read that same
 * state back into bind variables. The availability mode and function flags decide which validation
 * rules apply and which procedure names are sent. Every statement is prepared only after
 * checkInput passes, and statements and cursors are closed in finally blocks.
 */
package oracle.sysman.eml.gensvc.admin.data;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.NUMBER;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TxnPersistenceInterface;
import oracle.sysman.eml.chronos.util.TransactionDBHelper;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.util.GenSvcDBUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.Version;

import org.apache.log4j.Category;

public class GenServiceTargetConfigData extends TargetData
  implements Validatable
{
  /**
   * Shared logger for every instance. At info level it records the procedure text and elapsed
   * seconds around the longer calls; at debug level it traces the follow-up steps of
   * createService.
   */
  private static final Category m_log = Category.getInstance("oms.core.gensvc.admin");
  /**
   * System association used for system-based availability and key components. Loaders may set it
   * to null when the repository reports no system. getSvcDtlsForAvail, getSvcDtlsForRCAConfig,
   * savePropsAndSystemChanges and setSvcDtlsForAvail dereference it directly, so it must be
   * non-null before they run.
   */
  private SystemServiceAssoc system;
  /**
   * Test objects for this service, replaced wholesale by the getTests loaders. List order matters:
   * createService sends the earliest key test together with the service and creates the rest
   * afterwards.
   */
  private ArrayList tests = new ArrayList();
  /**
   * Beacon objects associated with the service. Their key flag drives test-based availability
   * validation and setSvcDtlsForAvail. Their local flag is managed by setLocalBeacon and
   * getLocalBeacon.
   */
  private ArrayList assocBeacons = new ArrayList();
  /**
   * Service-level Metric objects. Metric types 1 and 2 are filtered by removeSystemBasedMetrics
   * and removeTestBasedMetrics, and validateServiceLevelMetrics requires their key values to be
   * unique.
   */
  private ArrayList svcLevelMetrics = new ArrayList();

  /**
   * Each slot is a three-element array holding metric name, metric column and key value.
   * setDefaultChart fills the slots, getDefaultChart reads element 2, and
   * setServiceAggMetricThresholds sends all six strings.
   */
  private ArrayList charts = new ArrayList(2);
  /**
   * Service properties keyed by name. When the map is non-empty, createService turns them into
   * property structs through getPropertyList; otherwise it binds a null list.
   */
  private Map props = new HashMap(8);
  private boolean isTestAvailability;
  private boolean isPerformRCA;
  private String hostName;
  private String agentURL;
  /**
   * Encodings for sysAvailFunc. 0 selects the AND evaluation procedure and 1 the OR one, both when
   * sending to the database and when parsing results in setAvailMode.
   */
  private static final int ALL_SYS_AVAIL_FUNC = 0;
  private static final int ANY_SYS_AVAIL_FUNC = 1;
  /**
   * Holds 0 or 1 only, because the setters below write nothing else. Any other value would make
   * both isAllSysAvailFunc and isAnySysAvailFunc false.
   */
  private int sysAvailFunc;

  /**
   * Starts in test-based availability with the all-systems function. Both defaults are overwritten
   * by setAvailMode when a loader reads stored values. The given properties are copied into this
   * object's own map, so later changes to the caller's map are not seen here.
   */
  public GenServiceTargetConfigData(String serviceName, String serviceType, String timeZone, Map properties, SystemServiceAssoc system)
  {
    super(serviceName, serviceType);
    setTimeZone(timeZone);
    this.system = system;
    this.isTestAvailability = true;
    this.sysAvailFunc = 0;

    // default charts: index 0 is performance, index 1 is usage
    this.charts.add(new String[3]);
    this.charts.add(new String[3]);

    if (properties != null)
      this.props.putAll(properties);
  }

  public GenServiceTargetConfigData(String serviceName, String serviceType)
  {
    // Uses a fresh SystemServiceAssoc rather than null, so methods that write into system directly
    // have an object to fill.
    this(serviceName, serviceType, null, null, new SystemServiceAssoc());
  }

  public boolean getIsTestAvailability()
  {
    return this.isTestAvailability;
  }

  public void setIsTestAvailability(boolean b)
  {
    this.isTestAvailability = b;
  }

  /**
   * The four methods below switch between the two encodings. The AND/OR procedure names sent by
   * createService and setSvcDtlsForAvail are chosen from isAnySysAvailFunc.
   */
  public boolean isAnySysAvailFunc() {
    return this.sysAvailFunc == 1;
  }

  public boolean isAllSysAvailFunc() {
    return this.sysAvailFunc == 0;
  }

  public void setAllSysAvailFunc() {
    this.sysAvailFunc = 0;
  }

  public void setAnySysAvailFunc() {
    this.sysAvailFunc = 1;
  }

  public void setSystemServiceAssoc(SystemServiceAssoc sys)
  {
    this.system = sys;
  }

  public boolean getPerformRCA()
  {
    return this.isPerformRCA;
  }

  public void setPerformRCA(boolean performRCA)
  {
    this.isPerformRCA = performRCA;
  }

  public ArrayList getTests()
  {
    return this.tests;
  }

  public ArrayList getBeacons()
  {
    return this.assocBeacons;
  }

  public ArrayList getServiceLevelMetrics()
  {
    return this.svcLevelMetrics;
  }

  public SystemServiceAssoc getSystemServiceAssoc()
  {
    return this.system;
  }

  /**
   * Returns true only when a system object exists and both its target name and target type are
   * non-null and non-empty. validateSystemAvailability relies on this before it validates members.
   */
  public boolean hasSystem()
  {
    if (this.system == null)
      return false;
    if ((this.system.getTargetName() == null) || (this.system.getTargetType() == null))
      return false;
    if ((this.system.getTargetName().length() == 0) || (this.system.getTargetType().length() == 0))
      return false;
    return true;
  }

  public boolean hasTests()
  {
    return this.tests.size() > 0;
  }

  public boolean hasBeacons()
  {
    return this.assocBeacons.size() > 0;
  }

  /**
   * Removes every metric of type 1 in place. Null entries are kept.
   */
  public void removeSystemBasedMetrics()
  {
    if (this.svcLevelMetrics != null) {
      for (int i = 0; i < this.svcLevelMetrics.size(); i++)
      {
        Metric metric = (Metric)this.svcLevelMetrics.get(i);
        // remove(i--) steps the index back so the element shifted into slot i is examined next.
        // For example, with [type1, type1, type2], the first removal leaves i at 0 again, so the
        // second type1 is also removed and the type2 one survives.
        if ((metric != null) && (metric.getMetricType() == 1))
          this.svcLevelMetrics.remove(i--);
      }
    }
  }

  /**
   * Keeps test-based metrics (type 2) consistent with the current beacon list. From each such
   * metric's TestMetricSource it removes dependencies on beacons no longer in assocBeacons. Call
   * it after changing beacons and before saving thresholds.
   */
  public void updateTestBasedMetrics()
  {
    if ((this.svcLevelMetrics == null) || (this.assocBeacons == null)) {
      return;
    }

    for (int i = 0; i < this.svcLevelMetrics.size(); i++)
    {
      Metric metric = (Metric)this.svcLevelMetrics.get(i);
      if ((metric == null) || (metric.getMetricType() != 2))
        continue;
      // The cast assumes every type 2 metric carries a TestMetricSource; a different source type
      // would throw ClassCastException here.
      TestMetricSource ms = (TestMetricSource)metric.getMetricSource();
      if (ms != null)
      {
        // Iterates over a copy of the dependencies so that removeDep on the source does not
        // disturb this iterator.
        Set deps = ms.getCopyOfDeps();

        // drop dependencies on beacons that are no longer associated
        Iterator itr = deps.iterator();
        while (itr.hasNext()) {
          Beacon beacon = (Beacon)itr.next();
          // Membership uses ArrayList.contains, so matching goes through Beacon.equals rather than
          // object identity.
          if (this.assocBeacons.contains(beacon)) {
            continue;
          }

          ms.removeDep(beacon);
        }
      }
    }
  }

  /**
   * Builds the database property-list collection from props, one struct per entry. Returns null
   * when the map is empty; createService checks the size itself and binds a typed null in that
   * case.
   */
  private ARRAY getPropertyList(OracleConnection conn) throws SQLException {
    if (this.props.size() == 0) {
      return null;
    }

    ArrayDescriptor arrayDesc = ArrayDescriptor.createDescriptor("MGMT_TARGET_PROPERTY_LIST", conn);
    StructDescriptor structDesc = StructDescriptor.createDescriptor("MGMT_TARGET_PROPERTY", conn);

    ArrayList output = new ArrayList();
    Iterator itr = this.props.keySet().iterator();
    while (itr.hasNext()) {
      String key = (String)itr.next();

      Object[] structObjInst = new Object[3];
      structObjInst[0] = key;
      // Each struct is (key, "INSTANCE", value as text). Its order follows HashMap iteration, so
      // the collection order is not the insertion order.
      structObjInst[1] = "INSTANCE";
      structObjInst[2] = this.props.get(key).toString();

      STRUCT struct = new STRUCT(structDesc, conn, structObjInst);
      output.add(struct);
    }

    return new ARRAY(arrayDesc, conn, output.toArray());
  }

  /**
   * Creates the service in one CREATE_SERVICE call carrying its core fields, properties, system,
   * availability settings, the first key test and the beacons. It then creates the remaining tests
   * one by one, fetches database ids for tests used by metrics, and finally saves all
   * service-level metrics as new thresholds.
   */
  public void createService(OracleConnection conn)
    throws GenSvcException
  {
    // Input and availability rules are checked before any statement is prepared, so an invalid
    // configuration fails without touching the database.
    checkInput(conn);
    validateAvailability();
    // The 22 placeholders are filled strictly in order by iBind: name, type, a null, host, agent
    // URL, time zone, properties, system name, system type, key components, availability mode,
    // availability function, six transaction objects, "N", beacons, "N", and type meta version.
    // Adding or reordering a bind shifts all later ones.
    String procedure = "BEGIN GENSVC.CREATE_SERVICE ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); END;";
    OracleCallableStatement stmt = null;
    boolean resetTestIdsInFailure = false;
    try
    {
      stmt = (OracleCallableStatement)conn.prepareCall(procedure);
      stmt.clearParameters();
      int iBind = 1;
      stmt.setString(iBind++, getTargetName());
      stmt.setString(iBind++, getTargetType());
      stmt.setString(iBind++, null);
      stmt.setString(iBind++, getHostName());
      stmt.setString(iBind++, getAgentURL());
      stmt.setString(iBind++, getTimeZone());

      // Typed nulls must name the database collection type so the driver can bind a null of that
      // user-defined type.
      if (this.props.size() == 0)
        stmt.setNull(iBind++, 2003, "MGMT_TARGET_PROPERTY_LIST");
      else {
        stmt.setARRAY(iBind++, getPropertyList(conn));
      }

      ArrayList keyComps;
      ARRAY compArr;
      // With no system object, the three system binds are still supplied as nulls to keep the
      // positional count at 22.
      if (this.system != null) {
        stmt.setString(iBind++, this.system.getTargetName());
        stmt.setString(iBind++, this.system.getTargetType());

        keyComps = this.system.getKeyTargets();
        if ((keyComps != null) && (keyComps.size() > 0)) {
          compArr = GenSvcDBUtil.getDBArray("SMP_EMD_NVPAIR_ARRAY", "SMP_EMD_NVPAIR", keyComps, conn);

          stmt.setARRAY(iBind++, compArr);
        } else {
          stmt.setNull(iBind++, 2003, "SMP_EMD_NVPAIR_ARRAY");
        }
      } else {
        stmt.setString(iBind++, null);
        stmt.setString(iBind++, null);
        stmt.setNull(iBind++, 2003, "SMP_EMD_NVPAIR_ARRAY");
      }

      // The mode string is derived from isTestAvailability. setAvailMode recognises the same two
      // strings when reading them back.
      String availMode = "system_based_availability";
      if (getIsTestAvailability()) {
        availMode = "service_test_based_availability";
      }

      stmt.setString(iBind++, availMode);

      // Defaults to the AND procedure. The OR procedure is sent only when sysAvailFunc is 1.
      String availFunc = "MGMT_SEVERITY_HELPER.AND_AVAIL_EVAL_PROC";
      if (isAnySysAvailFunc()) {
        availFunc = "MGMT_SEVERITY_HELPER.OR_AVAIL_EVAL_PROC";
      }
      stmt.setString(iBind++, availFunc);

      Test test;
      int n;
      ArrayList tests = getTests();
      STRUCT txnDefnWithProps = null;
      ARRAY stepsWithProps = null;
      ARRAY stepgroups = null;
      ARRAY txnThresholds = null;
      ARRAY stepThresholds = null;
      ARRAY stepgroupThresholds = null;

      // the first key test is created together with the service
      int firstKeyTestIndex = -1;
      // Finds the earliest test flagged as key. For tests [A non-key, B key, C key], the index is
      // 1: B's transaction travels with CREATE_SERVICE, while A and C are created in the loop
      // after execute.
      if ((tests != null) && (tests.size() > 0)) {
        n = tests.size();
        for (int i = 0; i < n; i++) {
          test = (Test)tests.get(i);
          if (test.getIsKey()) {
            firstKeyTestIndex = i;
            break;
          }
        }
      }

      // The six transaction objects are built only for that first key test. Without a key test
      // they all stay null and are bound as typed nulls below.
      if (firstKeyTestIndex != -1) {
        TransactionData txnData = ((Test)tests.get(firstKeyTestIndex)).getTransactionData();

        txnDefnWithProps = TransactionDBHelper.getTxnWithPropsDBObj(txnData, conn);

        stepsWithProps = TransactionDBHelper.getStepsWithPropsDBObj(txnData, conn);

        stepgroups = TransactionDBHelper.getStepgroupsDBObj(txnData, conn);

        txnThresholds = TransactionDBHelper.getTxnThresholdsDBObj(txnData, conn);

        stepThresholds = TransactionDBHelper.getStepThresholdsDBObj(txnData, conn);

        stepgroupThresholds = TransactionDBHelper.getStepgroupThresholdsDBObj(txnData, conn);
      }

      if (txnDefnWithProps != null)
        stmt.setSTRUCT(iBind++, txnDefnWithProps);
      else {
        stmt.setNull(iBind++, 2002, "MGMT_BCN_TXN_WITH_PROPS");
      }

      if (stepsWithProps != null)
        stmt.setARRAY(iBind++, stepsWithProps);
      else {
        stmt.setNull(iBind++, 2003, "MGMT_BCN_STEP_WITH_PROPS_ARRAY");
      }

      if (stepgroups != null)
        stmt.setARRAY(iBind++, stepgroups);
      else {
        stmt.setNull(iBind++, 2003, "MGMT_BCN_STEPGROUP_ARRAY");
      }

      if (txnThresholds != null)
        stmt.setARRAY(iBind++, txnThresholds);
      else {
        stmt.setNull(iBind++, 2003, "MGMT_BCN_THRESHOLD_ARRAY");
      }

      if (stepThresholds != null)
        stmt.setARRAY(iBind++, stepThresholds);
      else {
        stmt.setNull(iBind++, 2003, "MGMT_BCN_THRESHOLD_ARRAY");
      }

      if (stepgroupThresholds != null)
        stmt.setARRAY(iBind++, stepgroupThresholds);
      else {
        stmt.setNull(iBind++, 2003, "MGMT_BCN_THRESHOLD_ARRAY");
      }

      stmt.setString(iBind++, "N");

      if ((this.assocBeacons != null) && (this.assocBeacons.size() > 0)) {
        ARRAY bcnArr = GenSvcDBUtil.getDBArray("MGMT_BCN_ASSOC_ARRAY", "MGMT_BCN_ASSOC", this.assocBeacons, conn);

        stmt.setARRAY(iBind++, bcnArr);
      } else {
        stmt.setNull(iBind++, 2003, "MGMT_BCN_ASSOC_ARRAY");
      }

      stmt.setString(iBind++, "N");

      // Reads the highest type meta version from the repository when none is set and caches it on
      // this object, so later calls reuse it. A null result is bound as a null string.
      Version version = getTypeMetaVer();
      if (version == null) {
        version = TargetData.readMaxTypeMetaVer(getTargetType(), conn);

        setTypeMetaVer(version);
      }
      stmt.setString(iBind++, version != null ? version.toString() : null);

      Date dateStart = new Date(System.currentTimeMillis());

      if (m_log.isInfoEnabled()) {
        m_log.info("==================================");
        m_log.info("SQL statment create service:  " + procedure);
      }
      stmt.execute();

      Date dateEnd = new Date(System.currentTimeMillis());
      // Elapsed time is the millisecond difference divided by 1000; for example, 1250 ms is logged
      // as 1.25 seconds.
      float iElapsed = ((float)(dateEnd.getTime() - dateStart.getTime()) / 1000.0F);
      if (m_log.isInfoEnabled()) {
        m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
        m_log.info("==================================");
      }

      if (m_log.isDebugEnabled()) {
        m_log.debug("Saving additional tests"); }
      // Creates every test except the one already sent with the service. The flag passed to
      // createTxnData is "Y" for enabled tests and "N" otherwise, decided by getIsEnabled rather
      // than the key flag.
      n = tests.size();
      for (int i = 0; i < n; i++) {
        if (firstKeyTestIndex == i) {
          continue;
        }
        test = (Test)tests.get(i);

        TransactionData txnData = test.getTransactionData();
        TxnPersistenceInterface txnPI = txnData.getPersistenceInterface();

        Hashtable errors = null;
        if (test.getIsEnabled()) {
          if (m_log.isDebugEnabled())
            m_log.debug("create and push a key test");
          errors = txnPI.createTxnData("Y", conn);
        }
        else {
          if (m_log.isDebugEnabled())
            m_log.debug("create a non key test");
          errors = txnPI.createTxnData("N", conn);
        }

        // Stops on the first test whose error table has a "mainText" entry. A non-empty table
        // without that entry is not treated as a failure here.
        if ((errors != null) && (!(errors.isEmpty()))) {
          String message = (String)errors.get("mainText");
          if (message != null) {
            throw new GenSvcException(message);
          }
        }
      }
      Metric aggMetric;
      // Only metrics backed by a TestMetricSource whose test has no transaction id are resolved.
      // Those ids are looked up after creation so the saved thresholds can refer to database ids.
      if (this.svcLevelMetrics != null) {
        n = this.svcLevelMetrics.size();
        for (int i = 0; i < n; i++) {
          aggMetric = (Metric)this.svcLevelMetrics.get(i);
          MetricSource ms = aggMetric.getMetricSource();
          if (!(ms instanceof TestMetricSource)) {
            continue;
          }
          TestMetricSource tms = (TestMetricSource)ms;
          test = tms.getTest();

          // Tests that already carry a transaction id are left as they are.
          String txnId = test.getTransactionId();
          if (txnId != null) {
            continue;
          }
          if (m_log.isDebugEnabled())
            m_log.debug("Retrieves the txnId only if it is not present.");
          txnId = getTransactionId(test, conn);
          if (txnId != null) {
            if (m_log.isDebugEnabled()) {
              m_log.debug("Retrieves txn details for step and stepgroup ids.");
            }
            // From this point, a failure must undo the ids just fetched; the flag drives the
            // cleanup in finally.
            resetTestIdsInFailure = true;
            test.setTransactionId(txnId);
            TransactionData txnData = test.getTransactionData();
            // Steps and step groups are cleared before retrieveTxnDetails so they are reloaded
            // from the database with their ids, not merged with the client-side copies.
            txnData.clearSteps();
            txnData.clearStepgroups();
            TxnPersistenceInterface txnPI = txnData.getPersistenceInterface();
            txnPI.retrieveTxnDetails(conn);
          }
        }

        // Every service-level metric is sent as an added metric, with no modified or removed ones.
        setServiceAggMetricThresholds(conn, this.svcLevelMetrics, null, null);

        // Reached only after thresholds were saved, so the ids are kept on success.
        resetTestIdsInFailure = false;
      }
    } catch (SQLException e) {
      // SQL errors are wrapped, while GenSvcException from validation or test creation is rethrown
      // unchanged.
      throw new GenSvcException(e);
    } catch (GenSvcException ex) {
      throw ex;
    } finally {
      JDBCUtil.close(stmt);
      // clear ids fetched from the database when saving the metric thresholds failed
      if (resetTestIdsInFailure)
        for (int i = 0; i < this.tests.size(); i++) {
          Test test = (Test)this.tests.get(i);
          TransactionData txnData = test.getTransactionData();
          // Only tests whose transaction data holds an id are reset. Their transaction id and
          // every step and step group id are set back to null.
          if (txnData.getId() != null) {
            txnData.setId(null);
            ArrayList steps = txnData.getStepFlatList();
            for (int j = 0, jn = steps.size(); j < jn; j++) {
              TransactionData.Step step = (TransactionData.Step)steps.get(j);
              step.setId(null);
            }
            ArrayList stepgroups = txnData.getStepgroups();
            for (int j = 0, jn = stepgroups.size(); j < jn; j++) {
              TransactionData.Stepgroup group = (TransactionData.Stepgroup)stepgroups.get(j);
              group.setId(null);
            }
          }
        }
    }
  }

  /**
   * Looks up the transaction guid of one test by the service's name and type plus the test's name
   * and type. Returns the first matching row's guid, or null when nothing matches.
   */
  private String getTransactionId(Test test, OracleConnection conn)
    throws GenSvcException
  {
    checkInput(conn);
    String txnId = null;

    StringBuffer sql = new StringBuffer();
    sql.append(" SELECT d.txn_guid");
    sql.append("   FROM mgmt_bcn_txn_defn d, ");
    sql.append("        mgmt_targets t ");
    sql.append("  WHERE t.target_name = ? ");
    sql.append("    AND t.target_guid = d.target_guid ");
    sql.append("    AND t.target_type = ?");
    sql.append("    AND d.name = ?");
    sql.append("    AND d.txn_type = ?");

    ResultSet cursor = null;
    OracleCallableStatement stmt = null;
    try {
      stmt = (OracleCallableStatement)conn.prepareCall(sql.toString());
      int iBind = 1;
      stmt.setString(iBind++, getTargetName());
      stmt.setString(iBind++, getTargetType());
      stmt.setString(iBind++, test.getName());
      stmt.setString(iBind++, test.getType());
      cursor = stmt.executeQuery();
      if ((cursor != null) && (cursor.next())) {
        txnId = cursor.getString(1);
      }
    } catch (SQLException ex) {
      throw new GenSvcException(ex);
    } finally {
      JDBCUtil.close(cursor);
      JDBCUtil.close(stmt);
    }
    return txnId;
  }

  /**
   * Loads the service time zone, system identity, system time zone, member targets, key members
   * and availability settings from one procedure call. Out-parameters run from index 3 to 11, and
   * the system and member values are applied only when the procedure returns both system name and
   * type.
   */
  public void getSvcAssocSysCompDetails(OracleConnection conn)
    throws GenSvcException
  {
    checkInput(conn);

    OracleCallableStatement stmt = null;
    ResultSet sysMembersForAvailSel = null;
    ResultSet keySysMembers = null;
    ResultSet svcProps = null;
    try
    {
      stmt = (OracleCallableStatement)conn.prepareCall("BEGIN GENSVC.GET_SVC_ASSOC_SYS_COMP_DETAILS( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); END;");

      stmt.clearParameters();
      int iBind = 1;
      stmt.setString(iBind++, getTargetName());
      stmt.setString(iBind++, getTargetType());

      // Out-parameter layout: 3 time zone, 4 property cursor, 5 system name, 6 system type, 7
      // system time zone, 8 member cursor, 9 key member cursor, 10 availability mode, 11
      // availability function. Reads below must advance iFirstOut in exactly this order.
      int iFirstOut = iBind;
      stmt.registerOutParameter(iBind++, 12);

      stmt.registerOutParameter(iBind++, -10);

      stmt.registerOutParameter(iBind++, 12);

      stmt.registerOutParameter(iBind++, 12);

      stmt.registerOutParameter(iBind++, 12);

      stmt.registerOutParameter(iBind++, -10);

      stmt.registerOutParameter(iBind++, -10);

      stmt.registerOutParameter(iBind++, 12);

      stmt.registerOutParameter(iBind++, 12);

      Date dateStart = new Date(System.currentTimeMillis());
      if (m_log.isInfoEnabled()) {
        m_log.info("==================================");
        m_log.info("SQL statment to get system details :  BEGIN GENSVC.GET_SVC_ASSOC_SYS_COMP_DETAILS( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); END;");
      }

      stmt.execute();

      Date dateEnd = new Date(System.currentTimeMillis());
      float iElapsed = ((float)(dateEnd.getTime() - dateStart.getTime()) / 1000.0F);
      if (m_log.isInfoEnabled()) {
        m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
        m_log.info("==================================");
      }

      String serviceTimeZone = stmt.getString(iFirstOut++);
      setTimeZone(serviceTimeZone);

      svcProps = stmt.getCursor(iFirstOut++);

      String systemName = stmt.getString(iFirstOut++);
      String systemTargetType = stmt.getString(iFirstOut++);

      String systemTimeZone = stmt.getString(iFirstOut++);
      // A missing system name or type clears the association. Otherwise an existing system object
      // is updated in place and its members are rebuilt from the two cursors.
      if ((systemName != null) && (systemTargetType != null)) {
        if (this.system == null) {
          setSystemServiceAssoc(new SystemServiceAssoc());
        }
        this.system.setTargetName(systemName);
        this.system.setTargetType(systemTargetType);
        this.system.setTimeZone(systemTimeZone);

        sysMembersForAvailSel = stmt.getCursor(iFirstOut++);
        keySysMembers = stmt.getCursor(iFirstOut++);

        getSysCompDetailsFromCursor(sysMembersForAvailSel, keySysMembers);
      }
      else {
        setSystemServiceAssoc(null);
        // skip the two member cursors
        iFirstOut++; iFirstOut++;
      }

      // Whichever branch ran, iFirstOut is now 10, so these reads always hit the availability
      // outputs.
      String avail = stmt.getString(iFirstOut++);
      String func = stmt.getString(iFirstOut++);
      setAvailMode(avail, func);
    } catch (SQLException ex) {
      throw new GenSvcException(ex);
    } finally {
      JDBCUtil.close(keySysMembers);
      JDBCUtil.close(sysMembersForAvailSel);
      JDBCUtil.close(svcProps);

      JDBCUtil.close(stmt);
    }
  }

  /**
   * Rebuilds system.getMemberTargets from the first cursor (name, type) and then marks matching
   * entries critical with their fault test count from the second cursor (name, type, count).
   * system must be non-null before this call.
   */
  private void getSysCompDetailsFromCursor(ResultSet sysMembersForAvailSel, ResultSet keySysMembers)
    throws SQLException
  {
    ArrayList memberTgtList = this.system.getMemberTargets();

    // When the first cursor is null, the existing member list is kept unchanged rather than
    // cleared.
    if (sysMembersForAvailSel != null) {
      memberTgtList.clear();
      while (sysMembersForAvailSel.next()) {
        String targetName = sysMembersForAvailSel.getString(1);
        String targetType = sysMembersForAvailSel.getString(2);

        SystemMemberTargetData entry = new SystemMemberTargetData();
        entry.setTargetName(targetName);
        entry.setTargetType(targetType);
        memberTgtList.add(entry);
      }
    }

    if (keySysMembers != null) {
      while (keySysMembers.next()) {
        String tgtName = keySysMembers.getString(1);
        String tgtType = keySysMembers.getString(2);
        int faultTestCount = keySysMembers.getInt(3);
        for (int i = 0; i < memberTgtList.size(); i++) {
          SystemMemberTargetData memTgtData = (SystemMemberTargetData)memberTgtList.get(i);
          // Matching ignores case on both name and type. A key row with no matching member is
          // ignored, and if several members match, all of them are marked.
          if ((tgtName.equalsIgnoreCase(memTgtData.getTargetName())) && (tgtType.equalsIgnoreCase(memTgtData.getTargetType())))
          {
            memTgtData.setIsCritical(true);
            memTgtData.setFaultTestCount(faultTestCount);
          }
        }
      }
    }
  }

  /**
   * Calls the procedure that detaches the system from the service, passing a typed null for the
   * property list. Unlike most methods here, SQL errors keep their message and error code in the
   * thrown GenSvcException.
   */
  public void savePropsAndRemoveSystem(OracleConnection conn)
    throws GenSvcException
  {
    checkInput(conn);
    OracleCallableStatement stmt = null;
    try {
      stmt = (OracleCallableStatement)conn.prepareCall("BEGIN GENSVC.REMOVE_SYSTEM_AND_SAVE_PROPS ( ?, ?, ?); END;");

      stmt.clearParameters();
      int iBind = 1;
      stmt.setString(iBind++, getTargetName());
      stmt.setString(iBind++, getTargetType());

      stmt.setNull(iBind++, 2003, "MGMT_TARGET_PROPERTY_LIST");

      Date dateStart = new Date(System.currentTimeMillis());
      if (m_log.isInfoEnabled()) {
        m_log.info("==================================");
        m_log.info("SQL statment modify system:  BEGIN GENSVC.REMOVE_SYSTEM_AND_SAVE_PROPS ( ?, ?, ?); END;");
      }
      stmt.execute();

      Date dateEnd = new Date(System.currentTimeMillis());
      float iElapsed = ((float)(dateEnd.getTime() - dateStart.getTime()) / 1000.0F);
      if (m_log.isInfoEnabled()) {
        m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
        m_log.info("==================================");
      }
    } catch (SQLException e) {
      throw new GenSvcException(e.getMessage(), e.getErrorCode());
    } finally {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Saves the current system name, type and key components for the service in one call, with the
   * property list bound as a typed null. system must be non-null.
   */
  public void savePropsAndSystemChanges(OracleConnection conn)
    throws GenSvcException
  {
    checkInput(conn);
    OracleCallableStatement stmt = null;
    try {
      stmt = (OracleCallableStatement)conn.prepareCall("BEGIN GENSVC.SET_SYSTEM_AND_PROPS ( ?, ?, ?, ?, ?, ?); END;");

      stmt.clearParameters();
      int iBind = 1;
      stmt.setString(iBind++, getTargetName());
      stmt.setString(iBind++, getTargetType());

      // The six binds are service name, service type, system name, system type, key components (or
      // a typed null when there are none) and the null property list.
      stmt.setString(iBind++, this.system.getTargetName());
      stmt.setString(iBind++, this.system.getTargetType());

      ArrayList keyComps = this.system.getKeyTargets();
      if ((keyComps != null) && (keyComps.size() > 0)) {
        ARRAY compArr = GenSvcDBUtil.getDBArray("SMP_EMD_NVPAIR_ARRAY", "SMP_EMD_NVPAIR", keyComps, conn);

        stmt.setARRAY(iBind++, compArr);
      } else {
        stmt.setNull(iBind++, 2003, "SMP_EMD_NVPAIR_ARRAY");
      }
      stmt.setNull(iBind++, 2003, "MGMT_TARGET_PROPERTY_LIST");

      Date dateStart = new Date(System.currentTimeMillis());
      if (m_log.isInfoEnabled()) {
        m_log.info("==================================");
        m_log.info("SQL statment modify system:  BEGIN GENSVC.SET_SYSTEM_AND_PROPS ( ?, ?, ?, ?, ?, ?); END;");
      }
      stmt.execute();

      Date dateEnd = new Date(System.currentTimeMillis());
      float iElapsed = ((float)(dateEnd.getTime() - dateStart.getTime()) / 1000.0F);
      if (m_log.isInfoEnabled()) {
        m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
        m_log.info("==================================");
      }
    } catch (SQLException e) {
      throw new GenSvcException(e.getMessage(), e.getErrorCode());
    } finally {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Reloads tests with a direct query on the transaction definitions of this service. The list is
   * cleared before rows are read, so a query with no rows leaves it empty.
   */
  public void getTests(OracleConnection conn)
    throws GenSvcException
  {
    checkInput(conn);

    StringBuffer sql1 = new StringBuffer();

    sql1.append(" SELECT d.txn_guid, d.name, d.txn_type, d.state, d.is_representative ");
    sql1.append("   FROM mgmt_bcn_txn_defn d, ");
    sql1.append("        mgmt_targets t ");
    sql1.append("  WHERE d.target_guid = t.target_guid ");
    sql1.append("    AND t.target_name = ?");
    sql1.append("    AND t.target_type = ?");

    OracleCallableStatement stmt = null;
    ResultSet txnCursor = null;
    try {
      int iBind = 1;
      stmt = (OracleCallableStatement)conn.prepareCall(sql1.toString());
      stmt.setString(iBind++, getTargetName());
      stmt.setString(iBind++, getTargetType());

      txnCursor = stmt.executeQuery();
      if (this.tests != null) {
        this.tests.clear();
      }
      if (txnCursor != null)
        while (txnCursor.next()) {
          int i = 1;
          String guid = txnCursor.getString(i++);
          String name = txnCursor.getString(i++);
          String type = txnCursor.getString(i++);
          String state = txnCursor.getString(i++);
          String key = txnCursor.getString(i++);
          // Rows lacking guid, name or type are skipped instead of failing the whole load.
          if ((guid == null) || 
            (name == null) || 
            (type == null))
            continue;
          Test test = new Test(this, guid, name, type);
          // State "M" marks a test enabled and is_representative "Y" marks it key; any other
          // value, including null, yields false.
          test.setIsEnabled("M".equals(state));
          test.setIsKey("Y".equals(key));
          this.tests.add(test);
        }
    }
    catch (SQLException ex) {
      throw new GenSvcException(ex);
    } finally {
      JDBCUtil.close(txnCursor);
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Reloads beacons with a direct query joining the beacon association table to the beacon
   * targets. Only targets of type "oracle_beacon" are returned, and rows missing guid or name are
   * skipped.
   */
  public void getBeacons(OracleConnection conn) throws GenSvcException {
    checkInput(conn);

    StringBuffer sql2 = new StringBuffer();

    sql2.append(" SELECT t2.target_guid, t2.target_name, b.participates_avail, b.is_local ");
    sql2.append("   FROM mgmt_bcn_target b, ");
    sql2.append("        mgmt_targets t1, ");
    sql2.append("        mgmt_targets t2 ");
    sql2.append("  WHERE t1.target_guid = b.target_guid ");
    sql2.append("    AND t1.target_name = ?");
    sql2.append("    AND t1.target_type = ?");
    sql2.append("    AND b.beacon_target_guid = t2.target_guid ");
    sql2.append("    AND t2.target_type = ?");

    OracleCallableStatement stmt = null;
    ResultSet bcnCursor = null;
    try {
      int iBind = 1;
      stmt = (OracleCallableStatement)conn.prepareCall(sql2.toString());
      stmt.setString(iBind++, getTargetName());
      stmt.setString(iBind++, getTargetType());
      stmt.setString(iBind++, "oracle_beacon");
      bcnCursor = stmt.executeQuery();
      if (this.assocBeacons != null) {
        this.assocBeacons.clear();
      }
      if (bcnCursor != null)
        while (bcnCursor.next()) {
          int i = 1;
          String bcnId = bcnCursor.getString(i++);
          String name = bcnCursor.getString(i++);
          String key = bcnCursor.getString(i++);
          String local = bcnCursor.getString(i++);
          if ((name == null) || 
            (bcnId == null)) {
            continue;
          }

          Beacon beacon = new Beacon(name, bcnId);
          // The participates_avail column becomes the beacon's key flag and is_local its local
          // flag; each is true only for "Y".
          beacon.setIsKey("Y".equals(key));
          beacon.setIsLocal("Y".equals(local));
          this.assocBeacons.add(beacon);
        }
    }
    catch (SQLException ex) {
      throw new GenSvcException(ex);
    } finally {
      JDBCUtil.close(bcnCursor);
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Loads tests, beacons and availability settings in one call. Out-parameters are 3 test cursor,
   * 4 beacon cursor, 5 mode and 6 function, and they are parsed by the cursor versions of getTests
   * and getBeacons and by setAvailMode.
   */
  public void getSvcDtlsForTestsBcns(OracleConnection conn)
    throws GenSvcException
  {
    checkInput(conn);

    OracleCallableStatement stmt = null;
    ResultSet tstCursor = null;
    ResultSet bcnCursor = null;
    try {
      stmt = (OracleCallableStatement)conn.prepareCall("BEGIN GENSVC.GET_SVC_TESTS_BCNS_DTLS(?,?,?,?,?,?); END;");

      stmt.clearParameters();
      int iBind = 1;
      stmt.setString(iBind++, getTargetName());
      stmt.setString(iBind++, getTargetType());

      int iFirstOut = iBind;
      stmt.registerOutParameter(iBind++, -10);

      stmt.registerOutParameter(iBind++, -10);

      stmt.registerOutParameter(iBind++, 12);

      stmt.registerOutParameter(iBind++, 12);

      Date dateStart = new Date(System.currentTimeMillis());
      if (m_log.isInfoEnabled()) {
        m_log.info("==================================");
        m_log.info("SQL statment to get tests and beacons details :  BEGIN GENSVC.GET_SVC_TESTS_BCNS_DTLS(?,?,?,?,?,?); END;");
      }

      stmt.execute();

      Date dateEnd = new Date(System.currentTimeMillis());
      float iElapsed = ((float)(dateEnd.getTime() - dateStart.getTime()) / 1000.0F);
      if (m_log.isInfoEnabled()) {
        m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
        m_log.info("==================================");
      }

      tstCursor = stmt.getCursor(iFirstOut++);
      getTests(tstCursor);

      bcnCursor = stmt.getCursor(iFirstOut++);
      getBeacons(bcnCursor);

      String avail = stmt.getString(iFirstOut++);
      String func = stmt.getString(iFirstOut++);
      setAvailMode(avail, func);
    }
    catch (SQLException ex) {
      throw new GenSvcException(ex);
    } finally {
      JDBCUtil.close(tstCursor);
      JDBCUtil.close(bcnCursor);
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Precondition for every database call: target name, then target type, then connection must be
   * non-null. The first missing one decides the error code thrown.
   */
  private void checkInput(OracleConnection conn) throws GenSvcException {
    if (getTargetName() == null) {
      throw new GenSvcException(2);
    }
    if (getTargetType() == null) {
      throw new GenSvcException(3);
    }
    if (conn == null)
      throw new GenSvcException(9);
  }

  /**
   * Loads metrics with thresholds for one category, plus the system, tests, beacons and the
   * default chart. The category must be "Performance", "Usage" or "Business" for the third input
   * to be bound; the out-parameters start right after it.
   */
  public void getServiceAggMetricThresholds(OracleConnection conn, String category)
    throws GenSvcException
  {
    checkInput(conn);
    String procedure = "BEGIN GENSVC.GET_SVC_AGG_METRIC_THRESHOLDS(?,?,?,?,?,?,?,?,?,?,?,?); END;";

    OracleCallableStatement stmt = null;
    ResultSet cursor = null;
    ResultSet sysCursor = null;
    ResultSet tstCursor = null;
    ResultSet bcnCursor = null;
    try {
      stmt = (OracleCallableStatement)conn.prepareCall(procedure);
      stmt.clearParameters();
      int iBind = 1;
      stmt.setString(iBind++, getTargetName());
      stmt.setString(iBind++, getTargetType());

      if ("Performance".equals(category)) {
        stmt.setString(iBind++, "Performance");
      }
      else if ("Usage".equals(category)) {
        stmt.setString(iBind++, "Usage");
      }
      else if ("Business".equals(category)) {
        stmt.setString(iBind++, "Business");
      }

      // For a recognised category the outputs are 4 metric cursor, 5 system name, 6 system type, 7
      // system member cursor, 8 test cursor, 9 beacon cursor, and 10 to 12 default chart name,
      // column and key value.
      int iFirstOut = iBind;
      stmt.registerOutParameter(iBind++, -10);

      stmt.registerOutParameter(iBind++, 12);

      stmt.registerOutParameter(iBind++, 12);

      stmt.registerOutParameter(iBind++, -10);

      stmt.registerOutParameter(iBind++, -10);

      stmt.registerOutParameter(iBind++, -10);

      stmt.registerOutParameter(iBind++, 12);

      stmt.registerOutParameter(iBind++, 12);

      stmt.registerOutParameter(iBind++, 12);

      stmt.execute();

      // Existing metrics are discarded only when a cursor is returned. Each row gives name,
      // column, key value, operator, critical and warning threshold, and the requested category is
      // stored on the new Metric.
      cursor = stmt.getCursor(iFirstOut++);
      if (cursor != null) {
        this.svcLevelMetrics.clear();
        while (cursor.next()) {
          String metricName = cursor.getString(1);
          String metricColumn = cursor.getString(2);
          String keyValue = cursor.getString(3);
          int op = cursor.getInt(4);
          String critThresh = cursor.getString(5);
          String warnThresh = cursor.getString(6);

          Metric metric = new Metric(this, metricName, metricColumn, keyValue, category);
          metric.setWarningThreshold(warnThresh);
          metric.setCriticalThreshold(critThresh);
          metric.setOperatorType(op);
          this.svcLevelMetrics.add(metric);
        }
      }

      String systemName = stmt.getString(iFirstOut++);
      String systemType = stmt.getString(iFirstOut++);
      // A missing system name or type clears the association and skips its cursor so the next read
      // stays aligned.
      if ((systemName != null) && (systemType != null)) {
        sysCursor = stmt.getCursor(iFirstOut++);
        getSystemAssoc(systemName, systemType, sysCursor);
      } else {
        iFirstOut++;
        setSystemServiceAssoc(null);
      }

      // tests and beacons are only read for the performance category
      if ("Performance".equals(category)) {
        tstCursor = stmt.getCursor(iFirstOut++);
        getTests(tstCursor);

        bcnCursor = stmt.getCursor(iFirstOut++);
        getBeacons(bcnCursor);
      } else {
        iFirstOut++; iFirstOut++;
      }

      // Only values whose chart name is "Performance" or "Usage" are stored by setDefaultChart;
      // others are dropped.
      String defChartMetricName = stmt.getString(iFirstOut++);
      String defChartMetricColumn = stmt.getString(iFirstOut++);
      String defChartKeyValue = stmt.getString(iFirstOut++);
      setDefaultChart(defChartMetricName, defChartMetricColumn, defChartKeyValue);
    }
    catch (SQLException ex)
    {
      throw new GenSvcException(ex);
    } finally {
      JDBCUtil.close(cursor);
      JDBCUtil.close(sysCursor);
      JDBCUtil.close(tstCursor);
      JDBCUtil.close(bcnCursor);
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Builds a new SystemServiceAssoc from the name, type and a cursor of (name, type, key flag)
   * rows, then replaces system with it. If the cursor, name or type is null, the current system is
   * left untouched.
   */
  private void getSystemAssoc(String systemName, String systemType, ResultSet sysCursor) throws SQLException {
    if ((sysCursor == null) || (systemName == null) || (systemType == null)) {
      return;
    }

    SystemServiceAssoc system = new SystemServiceAssoc();
    system.setTargetName(systemName);
    system.setTargetType(systemType);

    ArrayList memberTgtList = system.getMemberTargets();

    if (sysCursor != null) {
      memberTgtList.clear();
      while (sysCursor.next()) {
        String targetName = sysCursor.getString(1);
        String targetType = sysCursor.getString(2);

        int isKey = sysCursor.getInt(3);

        SystemMemberTargetData entry = new SystemMemberTargetData();
        entry.setTargetName(targetName);
        entry.setTargetType(targetType);
        // Any non-zero key flag marks the member critical; for example, 1 gives true and 0 gives
        // false.
        entry.setIsCritical(isKey != 0 ? true : false);
        memberTgtList.add(entry);
      }
    }
    setSystemServiceAssoc(system);
  }

  /**
   * Replaces assocBeacons from a cursor of (guid, name, key, local) rows, skipping rows missing
   * guid or name. A null cursor leaves the list untouched.
   */
  public void getBeacons(ResultSet bcnCursor) throws SQLException {
    if (bcnCursor != null) {
      this.assocBeacons.clear();
      while (bcnCursor.next()) {
        int i = 1;
        String guid = bcnCursor.getString(i++);
        String name = bcnCursor.getString(i++);
        String key = bcnCursor.getString(i++);
        String local = bcnCursor.getString(i++);
        if ((guid == null) || 
          (name == null)) {
          continue;
        }

        Beacon beacon = new Beacon(name, guid);
        beacon.setIsKey("Y".equals(key));
        beacon.setIsLocal("Y".equals(local));
        this.assocBeacons.add(beacon);
      }
    }
  }

  /**
   * Replaces tests from a cursor of (guid, name, type, state, key) rows, using the same rules as
   * the query-based getTests. Unlike that method, it clears the list only when the cursor is
   * non-null.
   */
  private void getTests(ResultSet tstCursor) throws SQLException {
    if (tstCursor != null) {
      this.tests.clear();
      while (tstCursor.next()) {
        int i = 1;
        String guid = tstCursor.getString(i++);
        String name = tstCursor.getString(i++);
        String type = tstCursor.getString(i++);
        String state = tstCursor.getString(i++);
        String key = tstCursor.getString(i++);
        if ((guid == null) || 
          (name == null) || 
          (type == null))
          continue;
        Test test = new Test(this, guid, name, type);
        test.setIsEnabled("M".equals(state));
        test.setIsKey("Y".equals(key));
        this.tests.add(test);
      }
    }
  }

  /**
   * Counterpart of removeSystemBasedMetrics for type 2 metrics; it uses the same remove(i--) step
   * so adjacent matches are not skipped.
   */
  public void removeTestBasedMetrics()
  {
    if (this.svcLevelMetrics != null)
      for (int i = 0; i < this.svcLevelMetrics.size(); i++)
      {
        Metric metric = (Metric)this.svcLevelMetrics.get(i);
        if ((metric != null) && (metric.getMetricType() == 2))
          this.svcLevelMetrics.remove(i--);
      }
  }

  /**
   * Saves metric threshold changes and both default charts in one call. The collections are bound
   * in the order added, removed, modified, which differs from this method's parameter order. Null
   * or empty lists become typed nulls.
   */
  public void setServiceAggMetricThresholds(OracleConnection conn, ArrayList addedMetrics, ArrayList modifiedMetrics, ArrayList removedMetrics)
    throws GenSvcException
  {
    checkInput(conn);
    OracleCallableStatement stmt = null;
    String procedure = "BEGIN GENSVC.SET_SVC_AGG_METRIC_THRESHOLDS(?,?,?,?,?,?,?,?,?,?,?); END;";
    try
    {
      stmt = (OracleCallableStatement)conn.prepareCall(procedure);
      stmt.clearParameters();
      int iBind = 1;
      stmt.setString(iBind++, getTargetName());
      stmt.setString(iBind++, getTargetType());

      if ((addedMetrics == null) || (addedMetrics.size() == 0)) {
        stmt.setNull(iBind++, 2003, "MGMT_SVC_AGG_MET_THR_ARRAY");
      }
      else {
        ARRAY addedMetricsArray = GenSvcDBUtil.getDBArray("MGMT_SVC_AGG_MET_THR_ARRAY", "MGMT_SVC_AGG_MET_THRESH_INST", addedMetrics, conn);

        stmt.setArray(iBind++, addedMetricsArray);
      }

      if ((removedMetrics == null) || (removedMetrics.size() == 0)) {
        stmt.setNull(iBind++, 2003, "MGMT_METRIC_INSTANCE_ARRAY");
      }
      else {
        ARRAY removedMetricsArray = GenSvcDBUtil.getDBArray("MGMT_METRIC_INSTANCE_ARRAY", "MGMT_METRIC_INSTANCE", removedMetrics, conn);

        stmt.setArray(iBind++, removedMetricsArray);
      }
      if ((modifiedMetrics == null) || (modifiedMetrics.size() == 0)) {
        stmt.setNull(iBind++, 2003, "MGMT_SVC_AGG_MET_THR_ARRAY");
      }
      else {
        ARRAY modifiedMetricsArray = GenSvcDBUtil.getDBArray("MGMT_SVC_AGG_MET_THR_ARRAY", "MGMT_SVC_AGG_MET_THRESH_INST", modifiedMetrics, conn);

        stmt.setArray(iBind++, modifiedMetricsArray);
      }

      // Both chart slots exist from construction, so these gets never fail. Unset slots send null
      // strings.
      String[] perfChart = (String[])this.charts.get(0);
      String[] usageChart = (String[])this.charts.get(1);
      stmt.setString(iBind++, perfChart[0]);
      stmt.setString(iBind++, perfChart[1]);
      stmt.setString(iBind++, perfChart[2]);
      stmt.setString(iBind++, usageChart[0]);
      stmt.setString(iBind++, usageChart[1]);
      stmt.setString(iBind++, usageChart[2]);

      stmt.execute();
    } catch (SQLException ex) {
      throw new GenSvcException(ex);
    } finally {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Parses stored availability settings. An unrecognised or null mode leaves isTestAvailability
   * unchanged. The function name is upper-cased before comparison, so a lower-case procedure name
   * still matches, and an unknown or null name leaves sysAvailFunc unchanged.
   */
  public void setAvailMode(String avail, String func)
  {
    if ("service_test_based_availability".equals(avail)) {
      setIsTestAvailability(true);
    } else if ("system_based_availability".equals(avail)) {
      setIsTestAvailability(false);
    }

    if (func != null) {
      func = func.toUpperCase();
      if ("MGMT_SEVERITY_HELPER.AND_AVAIL_EVAL_PROC".equals(func)) {
        setAllSysAvailFunc();
      }
      else if ("MGMT_SEVERITY_HELPER.OR_AVAIL_EVAL_PROC".equals(func))
        setAnySysAvailFunc();
    }
  }

  /**
   * Loads everything the availability page edits in one call. Out-parameters are 3 mode, 4
   * function, 5 system name, 6 system type, 7 system time zone, 8 member cursor, 9 key member
   * cursor, 10 test cursor and 11 beacon cursor. system must already exist, since it is written
   * into directly.
   */
  public void getSvcDtlsForAvail(OracleConnection conn)
    throws GenSvcException
  {
    checkInput(conn);
    OracleCallableStatement stmt = null;
    ResultSet sysCursor = null;
    ResultSet tstCursor = null;
    ResultSet bcnCursor = null;
    ResultSet keySysCursor = null;
    String procedure = "BEGIN GENSVC.GET_SVC_DTLS_FOR_AVAIL(?,?,?,?,?,?,?,?,?,?,?); END;";
    try {
      stmt = (OracleCallableStatement)conn.prepareCall(procedure);
      stmt.clearParameters();
      int iBind = 1;
      stmt.setString(iBind++, getTargetName());
      stmt.setString(iBind++, getTargetType());

      int iFirstOut = iBind;
      stmt.registerOutParameter(iBind++, 12);

      stmt.registerOutParameter(iBind++, 12);

      stmt.registerOutParameter(iBind++, 12);

      stmt.registerOutParameter(iBind++, 12);

      stmt.registerOutParameter(iBind++, 12);

      stmt.registerOutParameter(iBind++, -10);

      stmt.registerOutParameter(iBind++, -10);

      stmt.registerOutParameter(iBind++, -10);

      stmt.registerOutParameter(iBind++, -10);

      stmt.execute();

      String avail = stmt.getString(iFirstOut++);
      String func = stmt.getString(iFirstOut++);
      setAvailMode(avail, func);

      String systemName = stmt.getString(iFirstOut++);
      // Null values from the procedure are written as they are, overwriting any previous system
      // name, type and time zone.
      this.system.setTargetName(systemName);

      String systemTargetType = stmt.getString(iFirstOut++);
      this.system.setTargetType(systemTargetType);

      String systemTimeZone = stmt.getString(iFirstOut++);
      this.system.setTimeZone(systemTimeZone);

      sysCursor = stmt.getCursor(iFirstOut++);
      keySysCursor = stmt.getCursor(iFirstOut++);
      getSysCompDetailsFromCursor(sysCursor, keySysCursor);

      tstCursor = stmt.getCursor(iFirstOut++);
      getTests(tstCursor);

      bcnCursor = stmt.getCursor(iFirstOut++);
      getBeacons(bcnCursor);
    } catch (SQLException ex) {
      throw new GenSvcException(ex);
    } finally {
      JDBCUtil.close(sysCursor);
      JDBCUtil.close(tstCursor);
      JDBCUtil.close(bcnCursor);
      JDBCUtil.close(keySysCursor);
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Saves the availability mode, function, key system components, and ids of key tests and key
   * beacons. Key tests without a transaction id and key beacons without a guid are left out.
   */
  public void setSvcDtlsForAvail(OracleConnection conn) throws GenSvcException {
    checkInput(conn);
    OracleCallableStatement stmt = null;
    String procedure = "BEGIN GENSVC.SET_SVC_DTLS_FOR_AVAIL(?,?,?,?,?,?,?); END;";
    try {
      ArrayList keyTests = new ArrayList();

      // With tests [A key id "t1", B key id null, C non-key], only "t1" is sent.
      for (int i = 0; i < this.tests.size(); i++) {
        Test test = (Test)this.tests.get(i);
        if (test.getIsKey()) {
          String txnId = test.getTransactionId();
          if (txnId == null) {
            continue;
          }
          keyTests.add(txnId);
        }
      }
      Object[] keyTestsArray = keyTests.toArray();

      ArrayList keyBeacons = new ArrayList();
      for (int i = 0; i < this.assocBeacons.size(); i++) {
        Beacon beacon = (Beacon)this.assocBeacons.get(i);
        if (beacon.getIsKey()) {
          String bcnId = beacon.getGuid();
          if (bcnId == null) {
            continue;
          }
          keyBeacons.add(bcnId);
        }
      }
      Object[] keyBeaconsArray = keyBeacons.toArray();

      ArrayDescriptor arrayDesc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);

      stmt = (OracleCallableStatement)conn.prepareCall(procedure);
      stmt.clearParameters();
      int iBind = 1;
      stmt.setString(iBind++, getTargetName());
      stmt.setString(iBind++, getTargetType());

      stmt.setString(iBind++, getIsTestAvailability() ? "service_test_based_availability" : "system_based_availability");

      if (isAnySysAvailFunc())
        stmt.setString(iBind++, "MGMT_SEVERITY_HELPER.OR_AVAIL_EVAL_PROC");
      else {
        stmt.setString(iBind++, "MGMT_SEVERITY_HELPER.AND_AVAIL_EVAL_PROC");
      }
      ArrayList keyTargets = getSystemServiceAssoc().getKeyTargets();

      if ((keyTargets != null) && (keyTargets.size() > 0)) {
        ARRAY keyCompsArray = GenSvcDBUtil.getDBArray("SMP_EMD_NVPAIR_ARRAY", "SMP_EMD_NVPAIR", getSystemServiceAssoc().getKeyTargets(), conn);

        stmt.setARRAY(iBind++, keyCompsArray);
      } else {
        stmt.setNull(iBind++, 2003, "SMP_EMD_NVPAIR_ARRAY");
      }

      // Empty id lists are bound as empty collections rather than typed nulls, unlike the other
      // collection binds in this method.
      stmt.setARRAY(iBind++, new ARRAY(arrayDesc, conn, keyTestsArray));

      stmt.setARRAY(iBind++, new ARRAY(arrayDesc, conn, keyBeaconsArray));

      stmt.execute();
    } catch (SQLException ex) {
      throw new GenSvcException(ex);
    } finally {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Loads the RCA flag, system name and type, and key members. Out-parameters are 3 RCA number, 4
   * system name, 5 system type and 6 key member cursor. system must be non-null.
   */
  public void getSvcDtlsForRCAConfig(OracleConnection conn)
    throws GenSvcException
  {
    checkInput(conn);
    OracleCallableStatement stmt = null;

    ResultSet keySysCursor = null;
    String procedure = "BEGIN GENSVC.GET_SVC_DTLS_FOR_RCA_CONFIG(?,?,?,?,?,?); END;";
    try {
      stmt = (OracleCallableStatement)conn.prepareCall(procedure);
      stmt.clearParameters();
      int iBind = 1;
      stmt.setString(iBind++, getTargetName());
      stmt.setString(iBind++, getTargetType());

      int iFirstOut = iBind;
      stmt.registerOutParameter(iBind++, 2);

      stmt.registerOutParameter(iBind++, 12);

      stmt.registerOutParameter(iBind++, 12);

      stmt.registerOutParameter(iBind++, -10);

      stmt.execute();

      // a value of 0 means root cause analysis is performed
      NUMBER rca = stmt.getNUMBER(iFirstOut++);
      if ((rca == null) || (rca.intValue() != 0))
        this.isPerformRCA = false;
      else this.isPerformRCA = true;

      // Null name or type leaves the existing value in place, unlike getSvcDtlsForAvail which
      // overwrites with null.
      String systemName = stmt.getString(iFirstOut++);
      if (systemName != null) this.system.setTargetName(systemName);

      String systemTargetType = stmt.getString(iFirstOut++);
      if (systemTargetType != null) this.system.setTargetType(systemTargetType);

      // Members from this cursor are all marked critical with their fault test count, replacing
      // the list only when the cursor is non-null.
      keySysCursor = stmt.getCursor(iFirstOut++);
      ArrayList memberTgtList = this.system.getMemberTargets();
      if (keySysCursor != null) {
        memberTgtList.clear();
        while (keySysCursor.next()) {
          String targetName = keySysCursor.getString(1);
          String targetType = keySysCursor.getString(2);
          int faultTestCount = keySysCursor.getInt(3);

          SystemMemberTargetData entry = new SystemMemberTargetData();
          entry.setTargetName(targetName);
          entry.setTargetType(targetType);
          entry.setIsCritical(true);
          entry.setFaultTestCount(faultTestCount);
          memberTgtList.add(entry);
        }
      }
    } catch (SQLException ex) {
      throw new GenSvcException(ex);
    } finally {
      JDBCUtil.close(keySysCursor);
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Saves the RCA setting and checks the privilege result returned by the procedure.
   */
  public void setSvcDtlsForRCAConfig(OracleConnection conn) throws GenSvcException {
    checkInput(conn);
    OracleCallableStatement stmt = null;
    String procedure = "BEGIN MGMT_RCA.SET_INTERACTIVE_TEST(?,?,?,?); END;";
    try {
      stmt = (OracleCallableStatement)conn.prepareCall(procedure);
      stmt.clearParameters();
      int iBind = 1;
      stmt.setString(iBind++, getTargetName());
      stmt.setString(iBind++, getTargetType());

      // Uses the same encoding as the read in getSvcDtlsForRCAConfig: isPerformRCA true is sent as
      // 0 and false as 1.
      NUMBER interactive_rca_in = new NUMBER(this.isPerformRCA ? 0 : 1);

      stmt.setNUMBER(iBind++, interactive_rca_in);

      int iFirstOut = iBind;
      stmt.registerOutParameter(iBind++, 2);

      stmt.execute();

      // An out value of 0 is turned into a GenSvcException after the call has executed.
      NUMBER hasPriv = stmt.getNUMBER(iFirstOut++);
      if (hasPriv.intValue() == 0)
        throw new GenSvcException("User doesn't have priviledge");
    }
    catch (SQLException ex) {
      throw new GenSvcException(ex);
    } finally {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Associates the given beacon records with the service in one call.
   */
  public void addBeaconAssocs(ArrayList addedBeaconsAssocs, OracleConnection conn) throws GenSvcException
  {
    // A null or empty list returns before checkInput, so no database work or input error happens
    // in that case.
    if ((addedBeaconsAssocs == null) || (addedBeaconsAssocs.size() <= 0)) {
      return;
    }
    checkInput(conn);
    OracleCallableStatement stmt = null;
    String procedure = "BEGIN EMD_BCNTXN.EMD_BCN_ASSOCIATE_BEACONS(?,?,?); END;";
    try {
      stmt = (OracleCallableStatement)conn.prepareCall(procedure);
      stmt.clearParameters();
      int iBind = 1;
      stmt.setString(iBind++, getTargetName());
      stmt.setString(iBind++, getTargetType());

      ARRAY addedBeaconsArray = GenSvcDBUtil.getDBArray("MGMT_BCN_ASSOC_ARRAY", "MGMT_BCN_ASSOC", addedBeaconsAssocs, conn);

      stmt.setArray(iBind++, addedBeaconsArray);

      stmt.execute();
    } catch (SQLException ex) {
      throw new GenSvcException(ex);
    } finally {
      JDBCUtil.close(stmt);
    }
  }

  // both branches remove the associations the same way
  public void removeBeaconAssocs(ArrayList removedBeaconsAssocs, OracleConnection conn, boolean forceRemove)
    throws GenSvcException
  {
    if (!(forceRemove))
    {
      removeBeaconAssocs(removedBeaconsAssocs, conn);
    }
    else removeBeaconAssocs(removedBeaconsAssocs, conn);
  }

  /**
   * Removes the given beacon associations in one call. A null or empty list returns immediately
   * without checking input.
   */
  public void removeBeaconAssocs(ArrayList removedBeaconsAssocs, OracleConnection conn)
    throws GenSvcException
  {
    if ((removedBeaconsAssocs == null) || (removedBeaconsAssocs.size() <= 0)) {
      return;
    }
    checkInput(conn);
    OracleCallableStatement stmt = null;
    String procedure = "BEGIN EMD_BCNTXN.EMD_BCN_REMOVE_BEACON_ASSOCS(?,?,?); END;";
    try {
      stmt = (OracleCallableStatement)conn.prepareCall(procedure);
      stmt.clearParameters();
      int iBind = 1;
      stmt.setString(iBind++, getTargetName());
      stmt.setString(iBind++, getTargetType());

      ARRAY removedBeaconsArray = GenSvcDBUtil.getDBArray("MGMT_BCN_ASSOC_ARRAY", "MGMT_BCN_ASSOC", removedBeaconsAssocs, conn);

      stmt.setArray(iBind++, removedBeaconsArray);

      stmt.execute();
    } catch (SQLException ex) {
      throw new GenSvcException(ex);
    } finally {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Runs the checks in a fixed order: base target, system, availability, tests, beacons, then
   * metrics. The first failure throws and the later checks are not run.
   */
  public void validate()
    throws GenSvcException
  {
    super.validate();
    if (this.system != null) {
      this.system.validate();
    }

    validateAvailability();

    validateTests();

    validateBeacons();

    validateServiceLevelMetrics();
  }

  /**
   * Applies only in system-based mode. It requires hasSystem, a valid system, and at least one
   * critical member; for example, three members none of them critical fail with the last error
   * code.
   */
  public void validateSystemAvailability()
    throws GenSvcException
  {
    if (getIsTestAvailability()) {
      return;
    }

    if (!(hasSystem())) {
      throw new GenSvcException(10);
    }

    this.system.validate();

    int keyCount = 0;
    ArrayList systemMembers = this.system.getMemberTargets();
    for (int i = 0; i < systemMembers.size(); i++) {
      SystemMemberTargetData systemMember = (SystemMemberTargetData)systemMembers.get(i);
      if (systemMember.getIsCritical())
        keyCount++;
    }
    if (keyCount == 0)
      throw new GenSvcException(28);
  }

  /**
   * Applies only in test-based mode and requires at least one key test and one key beacon. When
   * both are missing, the missing key test is reported because it is checked first.
   */
  public void validateTestAvailability()
    throws GenSvcException
  {
    if (!(getIsTestAvailability())) {
      return;
    }

    boolean hasKeyTest = false; boolean hasKeyBeacon = false;

    for (int i = 0; i < this.tests.size(); i++) {
      Test test = (Test)this.tests.get(i);
      if ((test == null) || (!(test.getIsKey()))) {
        continue;
      }
      hasKeyTest = true;
      break;
    }

    for (int i = 0; i < this.assocBeacons.size(); i++) {
      Beacon beacon = (Beacon)this.assocBeacons.get(i);
      if ((beacon == null) || (!(beacon.getIsKey()))) {
        continue;
      }
      hasKeyBeacon = true;
      break;
    }

    if (!(hasKeyTest))
      throw new GenSvcException(26);
    if (!(hasKeyBeacon))
      throw new GenSvcException(27);
  }

  /**
   * Both checks run, but they branch on the same isTestAvailability flag, so exactly one of them
   * does any work.
   */
  public void validateAvailability()
    throws GenSvcException
  {
    validateSystemAvailability();

    validateTestAvailability();
  }

  public void validateTests()
    throws GenSvcException
  {
    validateArray(this.tests);
  }

  public void validateBeacons()
    throws GenSvcException
  {
    validateArray(this.assocBeacons);
  }

  /**
   * Validates each item that implements Validatable. Other objects and null entries are skipped
   * silently.
   */
  private static void validateArray(ArrayList items)
    throws GenSvcException
  {
    if (items != null)
      for (int i = 0; i < items.size(); i++) {
        Object item = items.get(i);
        if (!(item instanceof Validatable))
          continue;
        ((Validatable)item).validate();
      }
  }

  /**
   * Rejects two metrics with the same key value and validates the rest in list order. HashSet
   * accepts null, so two metrics with null key values also count as duplicates.
   */
  public void validateServiceLevelMetrics()
    throws GenSvcException
  {
    HashSet names = new HashSet();
    for (int i = 0; i < this.svcLevelMetrics.size(); i++) {
      Metric metric = (Metric)this.svcLevelMetrics.get(i);
      if (metric == null)
        continue;
      if (names.contains(metric.getKeyValue())) {
        throw new GenSvcException(metric.getKeyValue(), 13);
      }

      names.add(metric.getKeyValue());

      metric.validate();
    }
  }

  public void setProperty(String key, String value)
  {
    this.props.put(key, value);
  }

  public void removeProperty(String key)
  {
    this.props.remove(key);
  }

  public String getProperty(String key)
  {
    return ((String)this.props.get(key));
  }

  /**
   * Returns a copy, so changes to the returned map do not reach this object's properties.
   */
  public Map getPropertiesMap() {
    return new HashMap(this.props);
  }

  /**
   * Chooses the slot by comparing the metric name with "Performance" or "Usage", then stores name,
   * column and key. Returns false and stores nothing for any other name.
   */
  public boolean setDefaultChart(String metricName, String metricColumn, String key)
  {
    if ("Performance".equals(metricName)) {
      String[] perfDefaultChart = (String[])this.charts.get(0);

      perfDefaultChart[0] = metricName;
      perfDefaultChart[1] = metricColumn;
      perfDefaultChart[2] = key;
      return true;
    }
    if ("Usage".equals(metricName)) {
      String[] usageDefaultChart = (String[])this.charts.get(1);

      usageDefaultChart[0] = metricName;
      usageDefaultChart[1] = metricColumn;
      usageDefaultChart[2] = key;
      return true;
    }
    return false;
  }

  /**
   * Returns only the key value (element 2) of the chosen slot, or null for any other name.
   */
  public String getDefaultChart(String metricName) {
    if ("Performance".equals(metricName)) {
      String[] perfDefaultChart = (String[])this.charts.get(0);

      return perfDefaultChart[2];
    }if ("Usage".equals(metricName)) {
      String[] usageDefaultChart = (String[])this.charts.get(1);

      return usageDefaultChart[2];
    }
    return null;
  }

  /**
   * Returns the name of the first beacon flagged local, or null when none is.
   */
  public String getLocalBeacon()
  {
    if (this.assocBeacons != null) {
      int n = this.assocBeacons.size();
      for (int i = 0; i < n; i++) {
        Beacon bcn = (Beacon)this.assocBeacons.get(i);
        if (bcn.getIsLocal())
          return bcn.getTargetName();
      }
    }
    return null;
  }

  /**
   * Flags as local every beacon whose name equals the argument and clears the flag on all others.
   * A null or unknown name therefore clears all of them.
   */
  public void setLocalBeacon(String beaconName)
  {
    if (this.assocBeacons != null) {
      int n = this.assocBeacons.size();
      for (int i = 0; i < n; i++) {
        Beacon bcn = (Beacon)this.assocBeacons.get(i);
        String bcnName = bcn.getTargetName();
        if ((bcnName != null) && (bcnName.equals(beaconName)))
          bcn.setIsLocal(true);
        else
          bcn.setIsLocal(false);
      }
    }
  }

  /**
   * Sends the name from getLocalBeacon, which may be null when no beacon is flagged local.
   */
  public void saveLocalBeacon(OracleConnection conn) throws GenSvcException {
    checkInput(conn);
    OracleCallableStatement stmt = null;
    String procedure = "BEGIN GENSVC.SET_LOCAL_BEACON(?,?,?); END;";
    try {
      stmt = (OracleCallableStatement)conn.prepareCall(procedure);
      stmt.clearParameters();
      int iBind = 1;
      stmt.setString(iBind++, getTargetName());
      stmt.setString(iBind++, getTargetType());
      stmt.setString(iBind++, getLocalBeacon());

      stmt.execute();
    } catch (SQLException ex) {
      throw new GenSvcException(ex);
    } finally {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Submits a sync job for one beacon and returns the out-string from the procedure. A null beacon
   * name returns null without a call, but only after checkInput has passed.
   */
  public String syncBeacon(String bcnName, OracleConnection conn) throws GenSvcException {
    checkInput(conn);
    if (bcnName == null) {
      return null;
    }

    OracleCallableStatement stmt = null;
    String procedure = "BEGIN MGMT_GENSVC_UPDBCN.SUBMIT_SYNC_JOB(?,?,?,?,?); END;";
    try {
      stmt = (OracleCallableStatement)conn.prepareCall(procedure);
      stmt.clearParameters();
      int iBind = 1;
      stmt.setString(iBind++, getTargetName());
      stmt.setString(iBind++, getTargetType());
      stmt.setString(iBind++, bcnName);

      stmt.setString(iBind++, "Sync Beacon");

      stmt.registerOutParameter(iBind++, 12);

      stmt.execute();
      // After the last bind iBind is one past the out-parameter (6), so stepping back reads index
      // 5.
      --iBind;
      return stmt.getString(iBind); } catch (SQLException ex) {
      throw new GenSvcException(ex);
    } finally {
      JDBCUtil.close(stmt);
    }
  }

  public String getHostName() {
    return this.hostName;
  }

  public String getAgentURL()
  {
    return this.agentURL;
  }

  public void setAgentURL(String url) {
    this.agentURL = url;
  }

  public void setHostName(String name) {
    this.hostName = name;
  }
}
