/*
 * Loads a target's critical and warning thresholds from the repository and groups them by metric
 * GUID, so a threshold can later be looked up by metric and key value. getThresholds runs one
 * query for the target and creates one MetricThreshold per distinct metric. It passes each row's
 * critical and warning values through addByKey, and getByKey later resolves a key to its keyed
 * value or to the default stored under a blank key. The load runs inside an RCA step that is
 * always ended, and SQL errors are logged before being rethrown.
 */
package oracle.sysman.emdrep.rca;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class MetricThreshold {
  /**
   * Joins thresholds to metric metadata for the target whose hex GUID is bound as the only
   * parameter; a metric category property of a single space matches any target value.
   */
  private static final String GET_THRESH_SQL =
    "SELECT m.metric_guid, m.metric_name, m.metric_column,"
    + "        th.key_value, th.critical_operator, th.critical_threshold, th.warning_threshold"
    + " FROM   mgmt_metric_thresholds th, mgmt_metrics m, mgmt_targets t"
    + " WHERE  t.target_guid=hextoraw(?)"
    + " AND    th.target_guid = t.target_guid"
    + " AND    th.metric_guid = m.metric_guid"
    + " AND    t.type_meta_ver = m.type_meta_ver"
    + " AND    (t.category_prop_1 = m.category_prop_1 OR m.category_prop_1 = ' ')"
    + " AND    (t.category_prop_2 = m.category_prop_2 OR m.category_prop_2 = ' ')"
    + " AND    (t.category_prop_3 = m.category_prop_3 OR m.category_prop_3 = ' ')"
    + " AND    (t.category_prop_4 = m.category_prop_4 OR m.category_prop_4 = ' ')"
    + " AND    (t.category_prop_5 = m.category_prop_5 OR m.category_prop_5 = ' ') ";

  private String metricGuid;
  private int operator;
  private String defaultCriticalThreshold;
  private String defaultWarningThreshold;
  /**
   * Keyed thresholds, created on the first non-blank key; null or single-space keys go to the
   * default fields instead.
   */
  private HashMap critByKey;
  private HashMap warnByKey;
  protected MetricThreshold(String met, int op) {
    metricGuid = met;
    operator = op;
  }
  protected void addByKey(String keyValue, String threshold, boolean critical) {
    if (keyValue == null || keyValue.equals(" ")) {
      if (critical) {
	defaultCriticalThreshold = threshold;
      } else {
	defaultWarningThreshold = threshold;
      }
    } else {
      if (critical) {
	if (critByKey == null) 
	  critByKey = new HashMap();
	critByKey.put(keyValue, threshold);
      } else {
	if (warnByKey == null)
	  warnByKey = new HashMap();
	warnByKey.put(keyValue, threshold);	
      }
    }
  }
  /**
   * Falls back to the default when the key is blank, the key has no entry, or no keyed critical
   * threshold exists at all. With default critical "90" and key "/u01" mapped to "95", key "/u01"
   * gives "95" and "/tmp" gives "90".
   */
  protected String getByKey(String keyValue, boolean critical) {
    if (keyValue == null || keyValue.equals("") || keyValue.equals(" ") || critByKey == null) 
      return (critical ? defaultCriticalThreshold : defaultWarningThreshold);

    String thr = null;
    if (critical) {
      if (critByKey != null)
	thr = (String)critByKey.get(keyValue);
      if (thr == null)
	thr = defaultCriticalThreshold;
    } else {
      if (warnByKey != null) 
	thr = (String)warnByKey.get(keyValue);
      if (thr == null) 
	thr = defaultWarningThreshold;
    }
    return thr;
  }
  protected int getOperator() {
    return operator;
  }

  protected static HashMap getThresholds(RootCauseAnalysis rca, Target tar) throws SQLException {
    try {
      rca.startStep(RcaStep.GET_THRESHOLDS, tar);
      HashMap thresholds = new HashMap();
      OracleConnection conn = null;
      OraclePreparedStatement stmt = null;
      ResultSet cursor = null;

      try {
	conn = rca.getConnection();
	stmt = (OraclePreparedStatement)conn.prepareStatement(GET_THRESH_SQL);
	stmt.setString(1, tar.getGuid());
	cursor = stmt.executeQuery();      
	while (cursor.next()) {
	  String metricGuid = cursor.getString("METRIC_GUID");
	  int operator = cursor.getInt("CRITICAL_OPERATOR");
	  String keyValue = cursor.getString("KEY_VALUE");
	  String threshold = cursor.getString("CRITICAL_THRESHOLD");
	  String warnThreshold = cursor.getString("WARNING_THRESHOLD");

	  String metricName = cursor.getString("METRIC_NAME");
	  String metricColumn = cursor.getString("METRIC_COLUMN");

	  if ("Response".equals(metricName) && "Status".equals(metricColumn)) {
	    // override the critical threshold
	    threshold = Integer.toString(1);
	    operator = 6;
	  }

	  // The operator comes from the first row seen for a metric; later rows for the same GUID only
	  // add key values.
	  MetricThreshold th = (MetricThreshold)thresholds.get(metricGuid);
	  if (th == null) {
	    th = new MetricThreshold(metricGuid, operator);
	    thresholds.put(metricGuid, th);
	  }
	  th.addByKey(keyValue, threshold, true);
	  th.addByKey(keyValue, warnThreshold, false);
	}
      } finally {
	JDBCUtil.close(stmt, cursor);
      }

      return thresholds;
    } catch(SQLException sqlEx) {
      rca.logException(sqlEx);
      throw sqlEx;
    } finally {
      rca.endStep();
    }
  }
  
  static final Category s_log = Category.getInstance("em.rca");
}
