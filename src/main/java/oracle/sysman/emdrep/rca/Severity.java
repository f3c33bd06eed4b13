/*
 * Severity holds one violation row read from the repository, together with the Target and Metric
 * it belongs to. A caller either gives a violation GUID or sets a target and metric, then calls
 * init, which picks the current or historical violation table, runs the matching query and copies
 * the columns into fields. On the GUID path, init also builds any Target or Metric not already set
 * from the joined columns. The loaded flag makes later init calls return at once without querying.
 * getTableObject and colAttr pair column names with field names for TblObj's select-list builder.
 */
package oracle.sysman.emdrep.rca;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Date;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Class which represents severity.
 */
public class Severity
{
  protected Severity()
  {
  }

  /**
   * With a GUID set, init looks the violation up by its GUID and the joined query, not by target
   * and metric.
   */
  protected Severity(String id)
  {
    this();
    this.guid = id;
  }

  // accessor methods
  protected boolean isLoaded()
  { return loaded; }

  protected void setLoaded(boolean b)
  { loaded = b; }

  protected void setTarget(Target t)
  { this.target = t; }

  protected Target getTarget()
  { return this.target; }

  protected void setMetric(Metric m)
  { metric = m; }

  protected Metric getMetric()
  { return metric; }

  protected String getGuid()
  { return guid; }

  protected void setGuid(String g)
  { this.guid = g; }

  protected void setCollectionTimestamp(Date t)
  { collectionTime = t; }

  protected Date getCollectionTimestamp()
  { return collectionTime; }

  protected void setKeyValue(String k)
  { keyValue = k; }

  protected String getKeyValue()
  { return keyValue; }

  protected void setLoadTimestamp(Date t)
  { loadTime = t; }

  protected Date getLoadTimestamp()
  { return loadTime; }

  protected void setMessage(String m)
  { message = m; }

  protected String getMessage()
  { return message; }

  protected void setMessageNlsId(String m)
  { messageNlsId = m; }

  protected String getMessageNlsId()
  { return messageNlsId; }

  protected void setMessageParams(String p)
  { messageParams = p; }

  protected String getMessageParams()
  { return messageParams; }

  protected void setEvent(Event ev)
  { event = ev; }

  protected Event getEvent()
  { return event; }

  /**
   * Initialize the severity object and associated targets, metrics, etc.
   * @param rca RootCauseAnalysis instance.
   * @exception SQLException
   */
  protected boolean init(RootCauseAnalysis rca, Target service, Metric statusMetric, boolean current) throws SQLException
  {
    // Because target and metric are now non-null, the row loop in init copies only violation
    // columns and leaves these objects as given.
    setTarget(service);
    setMetric(statusMetric);
    
    return init(rca, current);
  }

  protected boolean init(RootCauseAnalysis rca) throws SQLException
  {
    // Defaults to the current-violation table.
    return init(rca, true);
  }

  protected boolean init(RootCauseAnalysis rca, boolean current) throws SQLException
  {
    // Once a row has been copied this returns true without querying, even if called later with a
    // different current flag.
    if (loaded) return loaded;

    OracleConnection conn = null;
    OraclePreparedStatement stmt = null;
    ResultSet cursor = null;
    String tbl = null;
    // The chosen table name replaces the {0} placeholder in either query.
    if (current){ 
    	tbl = "mgmt_current_violation";
    } else {
    	tbl = "mgmt_violations";
    }
    
    try
    {
      conn = rca.getConnection();
      if (guid != null)
      {
        // MessageFormat also turns each doubled quote into one, so "m.category_prop_1 = '' ''"
        // reaches the database as "m.category_prop_1 = ' '".
        stmt = (OraclePreparedStatement)conn.prepareStatement(MessageFormat.format(GET_SEV_SQL, new String[]{tbl}));
        stmt.setString(1, guid);
      }
      else
      {
        // With no GUID, target and metric must already be set, since both GUIDs are bound here;
        // this query returns only violation columns.
        stmt = (OraclePreparedStatement)conn.prepareStatement(MessageFormat.format(GET_SEV_BY_TGTMET_SQL, new String[]{tbl}));
        stmt.setString(1, target.getGuid());
        stmt.setString(2, metric.getGuid());
      }
      cursor = stmt.executeQuery();

      // With no rows, loaded stays false and init returns false. With several rows each overwrites
      // the scalar fields, so the last row's values remain, while the GUID, target and metric come
      // from the first row.
      while(cursor.next())
      {
        // A caller-supplied GUID is kept; only the target-and-metric lookup fills it from the row.
        if(guid == null) setGuid(cursor.getString("VIOLATION_GUID"));
        setCollectionTimestamp(cursor.getTimestamp("COLLECTION_TIMESTAMP"));
        setLoadTimestamp(cursor.getTimestamp("LOAD_TIMESTAMP"));
        setKeyValue(cursor.getString("KEY_VALUE"));
        setMessage(cursor.getString("MESSAGE"));
        setMessageNlsId(cursor.getString("MESSAGE_NLSID"));
        setMessageParams(cursor.getString("MESSAGE_PARAMS"));
        setLoaded(true);

        // This block reads the joined target columns, which only GET_SEV_SQL selects; on the
        // target-and-metric path target is already set and the block is skipped.
        if (this.target == null)
        {
          this.target = new Target();
          target.setGuid(cursor.getString("TARGET_GUID"));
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
          // SeverityRca treats a current status of 0 as up and closes the analysis for any other
          // value.
          target.setCurrentStatus(cursor.getInt("CURRENT_STATUS"));
          target.setSupportsRca(cursor.getString("INTERACTIVE_RCA"));
          target.setSupportsOnDemandCollection(cursor.getString("COLLECT_ON_DEMAND"));
          target.setIsService(cursor.getInt("IS_SERVICE"));
          target.setIsTestBasedAvail(cursor.getInt("IS_TEST_BASED"));
          target.setLoaded(true);
        }

        if (this.metric == null)
        {
          metric = new Metric();
          metric.setGuid(cursor.getString("METRIC_GUID"));
          metric.setName(cursor.getString("METRIC_NAME"));
          metric.setColumn(cursor.getString("METRIC_COLUMN"));
          metric.setKeyColumn(cursor.getString("KEY_COLUMN"));
          metric.setNumKeys(cursor.getInt("NUM_KEYS"));
          metric.setColumnLabel(cursor.getString("COLUMN_LABEL"));
          metric.setColumnNlsId(cursor.getString("COLUMN_LABEL_NLSID"));
          metric.setRepository(cursor.getInt("IS_REPOSITORY"));
          metric.setRemote(cursor.getInt("REMOTE"));
          // The metric takes its target type from the target, which is non-null here because the
          // block above fills it when missing.
          metric.setTargetType(target.getType());
          metric.setType(cursor.getInt("METRIC_TYPE"));
          metric.setLoaded(true);
        }

      }
    }
    finally
    {
     // Closes the statement and cursor even when the query throws; the connection belongs to rca
     // and is left open.
     JDBCUtil.close(stmt, cursor);
    }

    return loaded;
  }

  private String buildQuery()
  {
    Metric metric = new Metric();
    Target target = new Target();
    TblObj[] objMap = {getTableObject(), metric.getTableObject(), target.getTableObject()};
    TblObj.buildSubQuery(objMap);
    return null;
  }

  /**
   * Joins the violation to its target, metric, current availability and props; the (+) outer joins
   * keep a target that has no availability marker or RCA props row, leaving those columns null.
   * Each metric category property matches when equal to the target's or when it is a single space.
   */
  private static String GET_SEV_SQL =
    "SELECT " +
    "    s.violation_guid, s.collection_timestamp, s.load_timestamp, s.key_value, s.message, s.message_nlsid, s.message_params, " +
    "    t.target_guid, t.target_name, t.target_type, t.last_load_time, t.timezone_region, t.host_name, " +
    "    t.type_meta_ver, t.category_prop_1, t.category_prop_2, t.category_prop_3, t.category_prop_4, t.category_prop_5, t.emd_url, " +
    "    a.marker_timestamp, ca.current_status, tp.interactive_rca, tp.collect_on_demand, " +
    "    mgmt_service.implements_service_interface(t.target_type) as is_service, " +
    "    mgmt_rca.is_test_based_avail(t.target_name, t.target_type) as is_test_based, " +
    "    m.metric_guid, m.metric_name, m.metric_column, m.key_column, m.num_keys, m.column_label, m.column_label_nlsid, m.remote, m.is_repository, m.metric_type " +
    "FROM   {0} s, mgmt_targets t, mgmt_metrics m, " +
    "       mgmt_availability_marker a, mgmt_current_availability ca, mgmt_rca_target_props tp " +
    "WHERE  s.violation_guid = hextoraw(?) AND" +
    "    t.target_guid = s.target_guid AND" +
    "    ca.target_guid = t.target_guid AND" +
    "    m.metric_guid = s.policy_guid AND" +
    "    t.type_meta_ver = m.type_meta_ver AND" +
    "    (t.category_prop_1 = m.category_prop_1 OR m.category_prop_1 = '' '') AND" +
    "    (t.category_prop_2 = m.category_prop_2 OR m.category_prop_2 = '' '') AND" +
    "    (t.category_prop_3 = m.category_prop_3 OR m.category_prop_3 = '' '') AND" +
    "    (t.category_prop_4 = m.category_prop_4 OR m.category_prop_4 = '' '') AND" +
    "    (t.category_prop_5 = m.category_prop_5 OR m.category_prop_5 = '' '') AND" +
    "    t.target_guid = tp.target_guid (+) AND" +
    "    t.target_guid = a.target_guid (+)";
  /**
   * Matches on target GUID and policy GUID only, with no joins, so target and metric details are
   * not read.
   */
  private static String GET_SEV_BY_TGTMET_SQL = 
    "SELECT " +
    "    s.violation_guid, s.collection_timestamp, s.load_timestamp, s.key_value, s.message, s.message_nlsid, s.message_params " +
    "FROM   {0} s " +
    "WHERE  s.target_guid = hextoraw(?) AND" +
    "    s.policy_guid = hextoraw(?) ";
  private static String SEL_CLAUSE =
    "WHERE  s.violation_guid = hextoraw(?) AND" +
    "    t.target_guid = s.target_guid AND" +
    "    m.metric_guid = s.policy_guid AND" +
    "    t.type_meta_ver = m.type_meta_ver AND" +
    "    (t.category_prop_1 = m.category_prop_1 OR m.category_prop_1 = ' ') AND" +
    "    (t.category_prop_2 = m.category_prop_2 OR m.category_prop_2 = ' ') AND" +
    "    (t.category_prop_3 = m.category_prop_3 OR m.category_prop_3 = ' ') AND" +
    "    (t.category_prop_4 = m.category_prop_4 OR m.category_prop_4 = ' ') AND" +
    "    (t.category_prop_5 = m.category_prop_5 OR m.category_prop_5 = ' ') ";

  /**
   * Uses the prefix "sev" with colAttr, so buildSelList emits
   * "sev.violation_guid,sev.collection_timestamp," and so on through "sev.message_params".
   */
  protected TblObj getTableObject()
  {
    return new TblObj("mgmt_current_violation", "sev", this, colAttr);
  }

  /**
   * Each entry gives a column, its value type and a field name; the array order sets the
   * select-list order.
   */
  protected static ColAttr[] colAttr =
  {
    new ColAttr("violation_guid", ColAttr.STRING, "guid"),
    new ColAttr("collection_timestamp", ColAttr.DATE, "collectionTimestamp"),
    new ColAttr("load_timestamp", ColAttr.DATE, "loadTimestamp"),
    new ColAttr("key_value", ColAttr.STRING, "keyValue"),
    new ColAttr("message", ColAttr.STRING, "message"),
    new ColAttr("message_nlsid", ColAttr.STRING, "messageNlsId"),
    new ColAttr("message_params", ColAttr.STRING, "messageParams")
  };

  /**
   * Hex GUID string, bound through hextoraw in GET_SEV_SQL.
   */
  private String guid;
  /**
   * Set true only by init after it copies at least one row; it makes init skip further queries.
   */
  private boolean loaded = false;
  /**
   * Either supplied before init or built from the GUID query's joined columns.
   */
  private Target target;
  private Metric metric;
  private String keyValue;
  private String message;
  private String messageNlsId;
  private String messageParams;
  /**
   * Filled with SQL timestamps from the cursor.
   */
  private java.util.Date collectionTime;
  private java.util.Date loadTime;
  /**
   * Not set by init; SeverityRca sets it after a successful load.
   */
  private Event event;

  // logging
  final static Category s_log = Category.getInstance("em.rca");
}
