package oracle.sysman.emdrep.rca;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.emd.GUIDGen;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Class manages the lifecycle of an Event in the context of an RCA. Events represent the subject
 * of RCA and are surfaced through the UI as the input to drive diagnosis.
 */
public class Event {
  /**
   * Constructor.
   */
  protected Event() {
    sourceType = SOURCE_UNDEFINED;
  }

  /**
   * Constructor with GUID, used to initialize existing event.
   * 
   * @param id The string GUID identifying this Event
   */
  protected Event(String id) {
    this();
    guid = id;
    // Repeats what this() already set.
    sourceType = SOURCE_UNDEFINED;
  }

  /**
   * Construct an event from a severity event.
   * 
   * @param r The RCA object that spawned this Event
   * @param s The severity object, which is the source of the event
   */
  protected Event(RootCauseAnalysis r, Severity s) {
    this(r, s, null);
  }

  /**
   * Construct an event from a severity event
   * 
   * @param r The RCA object that spawned this Event
   * @param s The severity object, which is the source of the event
   * @param t The fault test associated with this event
   */
  protected Event(RootCauseAnalysis r, Severity s, FaultTest t) {
    this();
    rca = r;
    // The source is recorded before genGuid, because the GUID is built from the source type, the
    // source GUID and the event time.
    setTarget(s.getTarget());
    setSourceGuid(s.getGuid());
    setSeverity(s);
    // t may be null; getConfidence on a severity event then returns 0.
    setFaultTest(t);
    if (s.getMetric().isStatus())
      setSourceType(SOURCE_STATUS_SEVERITY);
    else
      setSourceType(SOURCE_METRIC_SEVERITY);
    // The GUID is stable: the same source type, source GUID and collection time always give the
    // same GUID.
    genGuid();
    // Marked loaded, so a later init() returns at once without reading the database.
    setLoaded(true);
  }

  /**
   * Construct an event from a test result
   * 
   * @param r The RCA object that spawned this Event
   * @param s The test result object that is the source of the event
   */
  protected Event(RootCauseAnalysis r, FaultTestResult s) {
    this();
    rca = r;
    setTarget(s.getFaultTest().getTarget());
    setSourceGuid(s.getGuid());
    setResult(s);
    if (s.getFaultTest().getMetric().isStatus())
      setSourceType(SOURCE_STATUS_TEST);
    else
      setSourceType(SOURCE_METRIC_TEST);
    genGuid();
    setLoaded(true);
  }

  /**
   * @return The GUID for the event
   */
  protected String getGuid() {
    return guid;
  }

  /**
   * Set the event GUID
   * 
   * @param g The GUID for this object
   */
  protected void setGuid(String g) {
    guid = g;
  }

  /**
   * Generate a GUID for the event. It is composed by the source type, source GUID, and time.
   */
  private void genGuid() {
    // Without a source type and source GUID no GUID is generated, and a guid already set is kept.
    if (getSourceType() != SOURCE_UNDEFINED && getSourceGuid() != null) {
      // Example input: "2;" + severity GUID + ";" + Date.toString(); a null event time adds the
      // text "null".
      guid = GUIDGen.generateGUID(getSourceType() + ";" + getSourceGuid() + ";"
        + getEventTime());
    }
  }

  /**
   * Return the time for the test result or severity.
   * 
   * @return The collection timestamp for the severity or timestamp for the test result
   */
  public Date getEventTime() {
    // Precedence is test result, then severity, then service failure summary; only the summary is
    // used for events loaded by GUID alone.
    if (getResult() != null)
      return getResult().getCollectionTime();
    else if (getSeverity() != null)
      return getSeverity().getCollectionTimestamp();
    else if (getServiceFailureSummary() != null)
      return getServiceFailureSummary().getEventTime();
    return null;
  }

  /**
   * Return the event's message NLS id.
   * 
   * @return The message NLS id from the event
   */
  public String getEventMessageNlsId() {
    if (getResult() != null)
      return getResult().getMessageNlsId();
    else if (getSeverity() != null)
      return getSeverity().getMessageNlsId();
    return null;
  }

  /**
   * Return the event's message parameters.
   * 
   * @return The message parameters from the event
   */
  public String getEventMessageParams() {
    if (getResult() != null)
      return getResult().getMessageParams();
    else if (getSeverity() != null)
      return getSeverity().getMessageParams();
    return null;
  }

  /**
   * Return the resolved event message.
   * 
   * @return the resolved event message
   */
  public String getEventMessage() {
    if (getResult() != null)
      return getResult().getMessage();
    else if (getSeverity() != null)
      return getSeverity().getMessage();
    return null;
  }

  /**
   * Return the event's confidence as calculated during the test. This method simply calls the
   * contained test's getTestConfidence() method, but virtualizes it across severity vs. test sources.
   * 
   * @return The confdience that the event should be processed as a cause
   */
  public int getConfidence() {
    if (getResult() != null)
      return getResult().getFaultTest().getTestConfidence();
    else if (getSeverity() != null && getFaultTest() != null)
      return getFaultTest().getTestConfidence();
    return 0;
  }

  /**
   * Returns true if the object is populated.
   * 
   * @return true if object is loaded
   */
  protected boolean isLoaded() {
    return loaded;
  }

  /**
   * Set whether this object is loaded
   * 
   * @param b True if loaded
   */
  protected void setLoaded(boolean b) {
    loaded = b;
  }

  /**
   * Set whether the event has been stored.
   * 
   * @param b True if the event has been previously stored
   */
  protected void setStored(boolean b) {
    stored = b;
  }

  /**
   * @return True if the event is known to be stored
   */
  protected boolean isStored() {
    return stored;
  }

  /**
   * Set the associated fault test for the result.
   * 
   * @param t The test
   */
  protected void setFaultTest(FaultTest t) {
    test = t;
  }

  /**
   * Return the associated test
   * 
   * @return The fault test
   */
  protected FaultTest getFaultTest() {
    return test;
  }

  /**
   * Return the associated event used for coalescing. Note that two severities cannot coalesce.
   * 
   * @return An event to which this event is to be coalesced, or NULL if none.
   */
  protected Event getExistingEvent(RootCauseAnalysis rca) throws SQLException {
    // Short-circuit severity and clear results
    if (getSeverity() != null || getResult() == null)
      return null;
    if (getResult() != null && getResult().getFaultTest() == null)
      return null;

    // Memoize
    if (checkedExisting)
      return existingEvent;

    OracleConnection conn = null;
    OraclePreparedStatement stmt = null;
    ResultSet cursor = null;
    // Set before the query, so a failed query is not retried and later calls return the null
    // cached value.
    checkedExisting = true;

    // Query DB for coalescing event. Limit to 1 because we match test dependency GUID.
    try {
      conn = rca.getConnection();
      stmt = (OraclePreparedStatement) conn.prepareStatement(GET_EXISTING_SQL);
      stmt.setString(1, getResult().getFaultTest().getGuid());
      stmt.setInt(2, 0);
      cursor = stmt.executeQuery();
      while (cursor.next()) {
        Date lastCollTime = cursor.getTimestamp("LAST_COLL_TIMESTAMP");

        // If rca falls inside existing interval, then it is coalesced
        if (lastCollTime.before(rca.getFaultTime()))
          return null;

        // Otherwise, it is not coalesced. Create an event to represent this
        // one and then set the result to the found value for context.
        existingEvent = new Event(cursor.getString("EVENT_GUID"));
        FaultTestResult exRes = new FaultTestResult(cursor.getString("RESULT_GUID"));
        exRes.setCollectionTime(cursor.getTimestamp("LAST_COLL_TIMESTAMP"));
        exRes.setValueStr(cursor.getString("LAST_TEST_VALUE"));
        // The found event holds a result built from the earlier row, so its last value and
        // collection time are kept with it.
        existingEvent.setResult(exRes);
      }
    } finally {
      JDBCUtil.close(stmt, cursor);
    }

    return existingEvent;
  }

  /**
   * Determine whether this Event is persisted in the database.
   * 
   * @param rca The parent RCA to which this object belongs
   * @param check Set to true to query the database if not already known to be stored
   * @return True if the event is stored
   */
  protected boolean isStored(RootCauseAnalysis rca, boolean check) throws SQLException {
    // Only a positive answer is remembered; a missing row is queried again on each call with check
    // true.
    if (check && !stored) {
      OracleConnection conn = null;
      OraclePreparedStatement stmt = null;
      ResultSet cursor = null;
      try {
        conn = rca.getConnection();
        stmt = (OraclePreparedStatement) conn.prepareStatement(CHECK_EVT_SQL);
        // Unlike the other queries, this one binds the GUID without HEXTORAW.
        stmt.setString(1, guid);
        cursor = stmt.executeQuery();
        if (!cursor.next())
          return false;
        setStored(true);
        return true;
      } finally {
        JDBCUtil.close(stmt, cursor);
      }
    } else
      return stored;
  }

  /**
   * Set the event's primary target
   * 
   * @param t The target
   */
  protected void setTarget(Target t) {
    target = t;
    // t must be non-null; this call dereferences it.
    targetGuid = t.getGuid();
  }

  /**
   * Return the event's primary target
   * 
   * @return The target
   */
  public Target getTarget() {
    return target;
  }

  /**
   * Set the event source type. Needed for ambiguous queries
   * 
   * @param s The source type, per declared constants
   */
  protected void setSourceType(int s) {
    sourceType = s;
  }

  /**
   * Return the source object type. Needed for ambiguous queries
   * 
   * @return int The source type, per declared constants
   */
  protected int getSourceType() {
    return sourceType;
  }

  /**
   * Set the source object GUID
   * 
   * @param g The object GUID
   */
  protected void setSourceGuid(String g) {
    sourceGuid = g;
  }

  /**
   * Return the source object GUID. Used to maintain correlation between the event and original
   * severity or test result record.
   * 
   * @return String The object GUID
   */
  protected String getSourceGuid() {
    return sourceGuid;
  }

  /**
   * Set the target guid
   */
  protected void setTargetGuid(String g) {
    targetGuid = g;
  }

  /**
   * @return String The target guid
   */
  protected String getTargetGuid() {
    return targetGuid;
  }

  /**
   * Initialize the event from a currently-persisted instance.
   * 
   * @param rca The Root Cause Analysis associated witht this test
   * @return True if initialized, false if no row for current ID.
   */
  protected boolean init(RootCauseAnalysis rca) throws SQLException {
    // Events built from a severity or test result are already loaded and are never refreshed from
    // the database.
    if (loaded)
      return loaded;

    OracleConnection conn = null;
    OraclePreparedStatement stmt = null;
    ResultSet cursor = null;

    try {
      conn = rca.getConnection();
      stmt = (OraclePreparedStatement) conn.prepareStatement(GET_EVT_SQL);
      stmt.setString(1, guid);
      cursor = stmt.executeQuery();
      // The row's target is joined to four tables with outer joins, so availability and RCA
      // property columns may be null. Missing numeric values read as 0.
      while (cursor.next()) {
        setSourceType(cursor.getInt("SOURCE_TYPE"));
        setSourceGuid(cursor.getString("SOURCE_GUID"));
        setTargetGuid(cursor.getString("EVENT_TARGET_GUID"));
        setLoaded(true);
        String tgtGuid = cursor.getString("TARGET_GUID");
        // No target object is built when the joined target row is absent; targetGuid is still set
        // from the event row.
        if (tgtGuid != null) {
          target = new Target();
          target.setGuid(tgtGuid);
          target.setName(cursor.getString("TARGET_NAME"));
          target.setType(cursor.getString("TARGET_TYPE"));
          target.setLastLoadTime(cursor.getTimestamp("LAST_LOAD_TIME"));
          target.setTimeZoneRegion(cursor.getString("TIMEZONE_REGION"));
          target.setMetaVer(cursor.getString("TYPE_META_VER"));
          target.setCategoryProp(0, cursor.getString("CATEGORY_PROP_1"));
          target.setCategoryProp(1, cursor.getString("CATEGORY_PROP_2"));
          target.setCategoryProp(2, cursor.getString("CATEGORY_PROP_3"));
          target.setCategoryProp(3, cursor.getString("CATEGORY_PROP_4"));
          target.setCategoryProp(4, cursor.getString("CATEGORY_PROP_5"));
          target.setHostName(cursor.getString("HOST_NAME"));
          target.setEmdUrl(cursor.getString("EMD_URL"));
          target.setLastAvailMarker(cursor.getTimestamp("MARKER_TIMESTAMP"));
          target.setCurrentStatus(cursor.getInt("CURRENT_STATUS"));
          target.setSupportsRca(cursor.getString("INTERACTIVE_RCA"));
          target.setSupportsOnDemandCollection(cursor.getString("COLLECT_ON_DEMAND"));
          target.setIsService(cursor.getInt("IS_SERVICE"));
          target.setIsTestBasedAvail(cursor.getInt("IS_TEST_BASED"));
          target.setLoaded(true);
        }
      }
    } finally {
      JDBCUtil.close(stmt, cursor);
    }
    // False when no row matches guid.
    return loaded;
  }

  /**
   * Associate a test result with the event
   * 
   * @param r The faulting test result to associate with this event. May be set to null.
   */
  protected void setResult(FaultTestResult r) {
    result = r;
  }

  /**
   * Return the test result associated with the event. May be null if associated with a severity.
   * 
   * @return The failing test result
   */
  protected FaultTestResult getResult() {
    return result;
  }

  /**
   * Return the associated failure summary associated with the RCA event.
   * 
   * @return The failure summary associated witht the RCA event.
   */
  protected RcaHeader getServiceFailureSummary() {
    return serviceFailureSummary;
  }

  /**
   * Set the failure summary associated witht the RCA event.
   * 
   * @param summ The failure summary
   */
  protected void setServiceFailureSummary(RcaHeader summ) {
    serviceFailureSummary = summ;
  }

  /**
   * Associate a severity with the event
   * 
   * @param s The severity to associate with this event. May be set to null.
   */
  protected void setSeverity(Severity s) {
    severity = s;
  }

  /**
   * Return the severity associated with the event. May be null if associated with a test result.
   * 
   * @return The severity
   */
  protected Severity getSeverity() {
    return severity;
  }

  /**
   * Obtain the test GUID associated with the event. Used primarily for logging error messages.
   * 
   * @return The test GUID associated with the event.
   */
  protected String getTestGuid() {
    if (getResult() != null)
      return getResult().getFaultTest().getGuid();
    else if (getSeverity() != null)
      return getSeverity().getMetric().getGuid();
    else
      return null;
  }

  /**
   * Obtain the event action given to the incident. This is normally configured as an enterprise
   * policy at the time an incident is opened.
   * 
   * @param rca The RCA in process
   * @return The corresponding event action
   */
  protected String getEventAction(RootCauseAnalysis rca) throws SQLException {
    OraclePreparedStatement stmt = null;
    ResultSet cursor = null;
    OracleConnection conn = null;
    String metricGuid = null;
    String keyValue = null;
    if (getSeverity() != null) {
      metricGuid = getSeverity().getMetric().getGuid();
      keyValue = getSeverity().getKeyValue();
    } else if (getResult() != null) {
      metricGuid = getResult().getFaultTest().getMetric().getGuid();
      keyValue = getResult().getFaultTest().getRawKey();
    } else
      return null;

    // Questionable: Use orig column values instead?
    String context = null;
    try {
      conn = rca.getConnection();
      stmt = (OraclePreparedStatement) conn.prepareStatement("SELECT c.column_str_value " +
        "FROM   mgmt_violation_context c " +
        "WHERE  c.target_guid = HEXTORAW(?) " +
        "AND    c.policy_guid = HEXTORAW(?) " +
        "AND    c.key_value = ? " +
        "AND    c.collection_timestamp = ? ");
      stmt.setString(1, getTargetGuid());
      stmt.setString(2, metricGuid);
      stmt.setString(3, keyValue);
      // Throws NullPointerException when the event has no time, for example a test-result event
      // without a collection time.
      stmt.setTimestamp(4, new java.sql.Timestamp(getEventTime().getTime()));
      cursor = stmt.executeQuery();
      // Only the first matching row is used; with no match, any earlier event action is kept.
      if (cursor.next()) {
        setEventAction(cursor.getString(1));
      }
    } finally {
      JDBCUtil.close(stmt, cursor);
    }
    return getEventAction();
  }

  /**
   * Set the event action determined from enterprise policy.
   * 
   * @param eventAction the event action to set
   */
  public void setEventAction(String eventAction) {
    this.eventAction = eventAction;
  }

  /**
   * Get the event action determined from enterprise policy.
   * 
   * @return the event action
   */
  public String getEventAction() {
    return eventAction;
  }

  /**
   * Identify if Event came from a clear.
   * 
   * @return True if the event was used to indicate a clear condition
   */
  public boolean isClear() {
    if (getSeverity() != null)
      return false;
    else if (getResult() != null)
      return getResult().isClear();
    return false;
  }

  private FaultTest test;

  private FaultTestResult result;

  private Severity severity;

  private Target target;

  private RcaHeader serviceFailureSummary;

  private boolean loaded = false;

  /**
   * Source types stored in SOURCE_TYPE; the value also feeds into the generated GUID, so changing
   * these numbers changes the GUIDs.
   */
  public static final int SOURCE_UNDEFINED = -1;

  public static final int SOURCE_STATUS_SEVERITY = 0;

  public static final int SOURCE_STATUS_TEST = 1;

  public static final int SOURCE_METRIC_SEVERITY = 2;

  public static final int SOURCE_METRIC_TEST = 3;

  private int sourceType;

  private String eventAction;

  private String guid;

  private String sourceGuid;

  private String targetGuid;

  private boolean stored = false;

  private RootCauseAnalysis rca;

  private String emdUrl;

  private boolean checkedExisting;

  private Event existingEvent;

  // Extra attributes queried together with the event
  private static final String GET_EVT_SQL = "SELECT     e.source_type, e.source_guid, e.target_guid as event_target_guid, "
    + "   t.target_guid, t.target_name, t.target_type, t.last_load_time, t.timezone_region, t.host_name, "
    + "    t.type_meta_ver, t.category_prop_1, t.category_prop_2, t.category_prop_3, t.category_prop_4, t.category_prop_5, t.emd_url, "
    + "    mgmt_service.implements_service_interface(t.target_type) as is_service, "
    + "    mgmt_rca.is_test_based_avail(t.target_name, t.target_type) as is_test_based, "
    + "    a.marker_timestamp, ca.current_status, tp.interactive_rca, tp.collect_on_demand "
    + "FROM   mgmt_rca_event e, mgmt_targets t, mgmt_availability_marker a, mgmt_current_availability ca, mgmt_rca_target_props tp "
    + "WHERE  e.event_guid = hextoraw(?) " + "AND    t.target_guid = e.target_guid "
    + "AND    e.target_guid = a.target_guid (+) " + "AND    e.target_guid = ca.target_guid (+) "
    + "AND    e.target_guid = tp.target_guid (+) ";

  // SQL for coalescing two test results
  private static final String GET_EXISTING_SQL = "SELECT   x.event_guid, x.last_coll_timestamp, x.result_guid, x.last_test_value "
    + "FROM (  SELECT  e.event_guid, e.source_guid, e.target_guid, e.collection_time, "
    + "          r.result_guid, r.collection_timestamp, r.last_coll_timestamp, "
    + "          r.test_value, r.last_test_value "
    + "  FROM    mgmt_rca_test_result r, mgmt_rca_event e "
    + "  WHERE   r.metric_test_guid = HEXTORAW(?) "
    + "  AND     r.result_status = ? "
    + "  AND     e.source_guid = r.result_guid "
    + "  ORDER BY  r.collection_timestamp desc  "
    + "  ) x WHERE  rownum = 1";

  // Simple check for the a persisted event
  private static final String CHECK_EVT_SQL = "SELECT event_guid FROM   mgmt_rca_event WHERE  event_guid = ? ";

  // SQL for getting context as defined at time of event generation
  // NOTE: This SQL is tightly dependent on the schema definition of the context columns.
  private static final String GET_CONTEXT_SQL = "SELECT c.column_str_value " + "FROM   mgmt_violation_context c "
    + "WHERE  c.target_guid = HEXTORAW(?) " + "AND    c.policy_guid = HEXTORAW(?) " + "AND    c.key_value = ? "
    + "AND    c.collection_timestamp = ? ";

  final static Category s_log = Category.getInstance("em.rca");
}
