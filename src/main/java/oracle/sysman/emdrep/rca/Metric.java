package oracle.sysman.emdrep.rca;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * An EM Metric
 */
public class Metric {

	//--------------------------------------------------------------------------
	// Constructors
	//--------------------------------------------------------------------------

	/**
	 * Default constructor
	 */
	protected Metric() {
	}

	/**
	 * Constructor
	 */
	protected Metric(String id) {
		guid = id;
	}

	//--------------------------------------------------------------------------
	// Public/private methods
	//--------------------------------------------------------------------------

	/**
	 * Return whether or not metric is already loaded
	 * @return true or false
	 */
	protected boolean isLoaded() {
		return loaded;
	}

	/**
	 * Set whether or not metric is already loaded
	 * @param b True or false
	 */
	protected void setLoaded(boolean b) {
		loaded = b;
	}

	/**
	 * Set the metric GUID
	 * @param g the metric GUID
	 */
	protected void setGuid(String g) {
		guid = g;
	}

	/**
	 * Get the metric GUID
	 * @return the metric GUID
	 */
	protected String getGuid() {
		return guid;
	}

	/**
	 * Set the metric name
	 * @param n The metric name
	 */
	protected void setName(String n) {
		name = n;
		// Setting the name also sets the user-defined flag, so a later setUserDefined call
		// overrides what the name implied.
		setUserDefined(name.equals("UDM") || name.equals("SQLUDM") || name.equals("SQLUDMSTR") || name.equals("SQLUDMNUM"));
	}

	/**
	 * Get the metric name
	 * @return The metric name
	 */
	protected String getName() {
		return name;
	}

	/**
	 * Set the column
	 * @param c
	 */
	public void setColumn(String c) {
		column = c;
	}

	/**
	 * Get the column
	 * @return the column name
	 */
	protected String getColumn() {
		return column;
	}

	/**
	 * Set the key column
	 * @param k
	 */
	protected void setKeyColumn(String k) {
		keyColumn = k;
	}

	/**
	 * Get the key columns
	 * @return the key columns
	 */
	protected String getKeyColumn() {
		return keyColumn;
	}

	/**
	 * get the key columns as an array
	 * @return a String array of key columns 
	 */
	protected String[] getKeyColumns() {
		// Zero keys gives null rather than an empty array, and one key is returned as is without
		// splitting.
		if (getNumKeys() == 0) {
			return null;
		} else if (getNumKeys() == 1) {
			return new String[] { getKeyColumn() };
		}
		return split(getKeyColumn(), KEY_COL_DELIM);
	}

	/**
	 * Set the number of key columns
	 * @param n
	 */
	protected void setNumKeys(int n) {
		numKeys = n;
	}

	/**
	 * Get the number of key columns
	 * @return the number of key columns
	 */
	protected int getNumKeys() {
		return numKeys;
	}

	/**
	 * Set the column label
	 * @see columnLabel
	 * @param c
	 */
	protected void setColumnLabel(String c) {
		columnLabel = c;
	}

	/**
	 * Get the column label
	 * @see columnLabel
	 * @return the column label, localized when a servlet context is available
	 */
	protected String getColumnLabel(RootCauseAnalysis rca) {
		if (rca != null && rca.getServletContext() != null) {
			// Falls back to the raw label when there is no RCA or no servlet context.
			return TargetMetricUtil.getLocalizedSeverityMessage(rca.getServletContext(), rca.getLocale(), getTargetType(), 
					columnLabel, getColumnNlsId(), null);
		}
		
		return columnLabel;
	}

	/**
	 * Set the column label NLS ID
	 * @see columnNlsId
	 * @param c
	 */
	protected void setColumnNlsId(String c) {
		columnNlsId = c;
	}

	/**
	 * Get the column label NLS ID
	 * @see columnNlsId
	 * @return the column label NLS ID
	 */
	protected String getColumnNlsId() {
		return columnNlsId;
	}

	/**
	 * Set whether or not this metric supports on-demand collection
	 * @param b true or false
	 */
	protected void setSupportsOnDemandCollection(boolean b) {
		supportsOnDemand = b;
	}

	/**
	 * Returns whether or not the Metric can be collected on demand
	 *
	 * @return true or false
	 */
	protected boolean supportsOnDemandCollection() {
		// Even with on-demand support enabled, remote, repository and user-defined metrics are
		// never collected on demand.
		return (supportsOnDemand && !isRemote() && !isRepository() && !isUserDefined());
	}

	/**
	 * Sets the target type of the metric
	 * @param targetType
	 */
	protected void setTargetType(String targetType) {
		this.targetType = targetType;
	}
	
	/**
	 * Returns the target type of the metric
	 * @return
	 */
	protected String getTargetType() {
		return targetType;
	}
	
	/**
	 * Returns true if the metric is from a remote target
	 * @return boolean
	 */
	protected boolean isRemote() {
		return remote;
	}

	/** 
	 * Sets whether the metric is from a remote target
	 * @param b
	 */
	protected void setRemote(boolean b) {
		remote = b;
	}
	
	/** 
	 * Sets whether the metric is from a remote target
	 * @param b
	 */
	protected void setRemote(int b) {
		// Only 1 means true; any other value, including database flags other than 1, means false.
		setRemote(b == 1);
	}

	/**
	 * Returns true if the metric is user defined
	 * @return boolean
	 */
	protected boolean isUserDefined() {
		return userDefined;
	}
	
	/**
	 * Set whether the metric is user defined
	 * @param b
	 */
	protected void setUserDefined(boolean b) {
		userDefined = b;
	}
	
	/**
	 *  Set whether the metric is user defined
	 * @param b
	 */
	protected void setUserDefined(int b) {
		setUserDefined(b == 1);
	}
	
	/**
	 * Returns true if the metric is a repository metric
	 * @return boolean
	 */
	protected boolean isRepository() {
		return repository;
	}
	
	/**
	 * Set whether the metric is a repository metric
	 * @param b
	 */
	protected void setRepository(boolean b) {
		repository = b;
	}
	
	/**
	 * Set whether the metric is a repository metric
	 * @param b
	 */
	protected void setRepository(int b) {
		setRepository(b == 1);
	}
	
	/**
	 * Get the key column value for this metric based off its 
	 * raw key value.
	 * @param rawKey
	 * @param keyColName
	 * @return the specific keyColumn value
	 */
	protected String getKeyColFromRawKey(String rawKey, String keyColName) {
		// With one key the raw key is the whole value. Otherwise columns and values pair up by
		// position; for example, columns "a;b" with raw key "x;y" and name "b" gives "y".
		if (getNumKeys() == 1) {
			if (keyColName.equals(getKeyColumn())) {
				return rawKey;
			}
			return null;
		}
		String[] keyCols = split(getKeyColumn(), KEY_COL_DELIM);
		String[] keyVals = (rawKey == null) ? null : rawKey.split(KEY_COL_DELIM, -1);
		// If the raw key has fewer values than there are key columns, keyVals[i] goes past the
		// array; a null raw key makes keyVals null.
		for (int i = 0; i < keyCols.length; i++) {
			if (keyCols[i].equals(keyColName)) {
				return keyVals[i];
			}
		}
		return null;
	}

	/**
	 * Return whether or not this metric is the status metric
	 * @return true or false
	 */
	protected boolean isStatus() {
		// Compares the fields directly, so a null name or column gives false instead of an
		// exception.
		return "Response".equals(name) && "Status".equals(column);
	}

	/**
	 * Look up the specified metric
	 * @param rca
	 * @param name
	 * @param col
	 * @param targ
	 * @param getSeverity whether or not to include the last severity
	 */
	protected static Metric lookupMetric(RootCauseAnalysis rca, String name, String col, Target targ, boolean getSeverity)
		throws SQLException {
		OracleConnection conn = null;
		OraclePreparedStatement stmt = null;
		ResultSet cursor = null;
		Metric metric = null;

		try {
			conn = rca.getConnection();
			// The two queries share their first four parameters: metric name, column, target name
			// and target type.
			if (getSeverity) {
				stmt = (OraclePreparedStatement) conn.prepareStatement(GET_MET_SQL_AND_SEV);
			} else {
				stmt = (OraclePreparedStatement) conn.prepareStatement(GET_MET_SQL);
			}
			stmt.setString(1, name);
			stmt.setString(2, col);
			stmt.setString(3, targ.getName());
			stmt.setString(4, targ.getType());
			cursor = stmt.executeQuery();
			// When several rows match, each one builds a new Metric and only the last row's Metric
			// is returned; with no rows the result is null.
			while (cursor.next()) {
				metric = new Metric();
				metric.setGuid(cursor.getString("METRIC_GUID"));
				metric.setName(cursor.getString("METRIC_NAME"));
				metric.setColumn(cursor.getString("METRIC_COLUMN"));
				metric.setKeyColumn(cursor.getString("KEY_COLUMN"));
				metric.setNumKeys(cursor.getInt("NUM_KEYS"));
				metric.setColumnLabel(cursor.getString("COLUMN_LABEL"));
				metric.setColumnNlsId(cursor.getString("COLUMN_LABEL_NLSID"));
				metric.setTargetType(cursor.getString("TARGET_TYPE"));
				metric.setRepository(cursor.getInt("IS_REPOSITORY"));
				metric.setRemote(cursor.getInt("REMOTE"));
				// remote, is_repository and metric_type are selected by both GET_MET_SQL and
				// GET_MET_SQL_AND_SEV.
				metric.setType(cursor.getInt("METRIC_TYPE"));
				metric.setLoaded(true);

				// construct the last severity for this metric if requested
				if (getSeverity) {
					String sevGuid = cursor.getString("VIOLATION_GUID");
					// The outer join gives a null violation_guid when the metric has no current
					// violation, and then no last severity is set.
					if (sevGuid != null) {
						Severity sev = new Severity(sevGuid);
						sev.setCollectionTimestamp(cursor.getTimestamp("SEV_TIME"));
						sev.setMessage(cursor.getString("MESSAGE"));
						sev.setMessageNlsId(cursor.getString("MESSAGE_NLSID"));
						sev.setMessageParams(cursor.getString("MESSAGE_PARAMS"));
						sev.setMetric(metric);
						sev.setKeyValue(cursor.getString("KEY_VALUE"));
						sev.setTarget(targ);
						sev.setLoaded(true);
						metric.setLastSeverity(sev);
					}
				}
			}
		} finally {
			JDBCUtil.close(stmt, cursor);
		}
		return metric;
	}

	protected Severity getLastSeverity() {
		return lastSeverity;
	}
	
	protected void setLastSeverity(Severity sev) {
		lastSeverity = sev;
	}
	
	protected int getType() {
		return type;
	}
	
	protected void setType(int type) {
		this.type = type;
	}
	
	/**
	 * split a delimited string
	 * @param s The string
	 * @param d The delimiters
	 * @return String[] An array of split strings
	 */
	protected static String[] split(String s, String d) {
		// Null input gives null. The delimiter string is a set of characters, and empty tokens are
		// dropped, so "a;;b" splits into two parts.
		if (s == null || d == null) {
			return null;
		}

		StringTokenizer tokz = new StringTokenizer(s, d);
		ArrayList tokl = new ArrayList();
		while (tokz.hasMoreTokens()) {
			tokl.add(tokz.nextToken());
		}
		// return a null array on 0 elems
		if (tokl.size() == 0) {
			return null;
		}
		String[] toka = new String[tokl.size()];

		int n = 0;
		for (Iterator i = tokl.iterator(); i.hasNext();) {
			toka[n] = (String) i.next();
			n++;
		}
		return toka;
	}

	private boolean loaded;
	private boolean supportsOnDemand = true;
	private String guid;
	private String name;
	private String column;
	private String keyColumn;
	private int numKeys;
	private String columnLabel;
	private String columnNlsId;
	private String targetType;
	private boolean remote;
	private boolean repository;
	private boolean userDefined;
	private int type;
	private Severity lastSeverity;

	protected TblObj getTableObject() {
		// Only the five columns in colAttr are mapped to properties for the table object.
		return new TblObj("mgmt_metrics", "met", this, colAttr);
	}

	/** column to property mapping for the table object */
	protected static ColAttr[] colAttr = new ColAttr[] { 
		new ColAttr("metric_guid", ColAttr.STRING, "guid"),
		new ColAttr("metric_name", ColAttr.STRING, "name"), 
		new ColAttr("metric_column", ColAttr.STRING, "column"),
		new ColAttr("key_column", ColAttr.STRING, "keyColumn"), 
		new ColAttr("num_keys", ColAttr.INT, "numKeys") 
		};

	/** SQL for getting info about the metric */
	private static final String GET_MET_SQL = 
		"SELECT m.metric_guid, m.metric_name, m.metric_column, m.key_column, m.num_keys, " +
		  "m.column_label, m.column_label_nlsid, m.target_type, m.is_repository, m.remote, m.metric_type " +
		"FROM mgmt_targets t, mgmt_metrics m " +
		"WHERE m.metric_name = ? " +
		"    AND    m.metric_column = ? " +
		"    AND    t.target_name = ? " +
		"    AND    t.target_type = ? " +
		"    AND    m.target_type = t.target_type " +
		"    AND    t.type_meta_ver = m.type_meta_ver " +
		"    AND    (t.category_prop_1 = m.category_prop_1 OR m.category_prop_1 = ' ') " +
		"    AND    (t.category_prop_2 = m.category_prop_2 OR m.category_prop_2 = ' ') " +
		"    AND    (t.category_prop_3 = m.category_prop_3 OR m.category_prop_3 = ' ') " +
		"    AND    (t.category_prop_4 = m.category_prop_4 OR m.category_prop_4 = ' ') " +
		"    AND    (t.category_prop_5 = m.category_prop_5 OR m.category_prop_5 = ' ') ";
	
	/** SQL for getting info about the metric and its last severity */
	private static final String GET_MET_SQL_AND_SEV = 
		"SELECT x.metric_guid, x.metric_name, x.metric_column, x.key_column, x.num_keys, x.column_label, x.column_label_nlsid, x.target_type, " +
		"       x.remote, x.is_repository, x.metric_type, s.violation_guid, s.key_value, s.collection_timestamp as sev_time, s.message, s.message_nlsid, s.message_params " +
		" FROM  mgmt_current_violation s, " +
		" (SELECT m.metric_guid, m.metric_name, m.metric_column, m.key_column, m.num_keys, m.column_label, m.column_label_nlsid, m.target_type, m.is_repository, m.remote, m.metric_type, t.target_guid " +
		"FROM mgmt_targets t, mgmt_metrics m " +
		"WHERE m.metric_name = ? " +
		"    AND    m.metric_column = ? " +
		"    AND    t.target_name = ? " +
		"    AND    t.target_type = ? " +
		"    AND    m.target_type = t.target_type " +
		"    AND    t.type_meta_ver = m.type_meta_ver " +
		"    AND    (t.category_prop_1 = m.category_prop_1 OR m.category_prop_1 = ' ') " +
		"    AND    (t.category_prop_2 = m.category_prop_2 OR m.category_prop_2 = ' ') " +
		"    AND    (t.category_prop_3 = m.category_prop_3 OR m.category_prop_3 = ' ') " +
		"    AND    (t.category_prop_4 = m.category_prop_4 OR m.category_prop_4 = ' ') " +
		"    AND    (t.category_prop_5 = m.category_prop_5 OR m.category_prop_5 = ' ') " +
		" ) x " +
		" WHERE s.policy_guid (+) = x.metric_guid " +
		" AND   s.target_guid (+) = x.target_guid ";

	/**
	 * Delimiter for multi-valued key columns and raw key values in getKeyColumns and
	 * getKeyColFromRawKey.
	 */
	protected static final String KEY_COL_DELIM = ";";

	/** debug logger */
	static final Category s_log = Category.getInstance("em.rca");

	/**
	 * Constant values for the metric type read into setType from metric_type.
	 */
	public static final int METRIC_TYPE_NUMBER = 0;
	public static final int METRIC_TYPE_STRING = 1;
	public static final int METRIC_TYPE_TABLE = 2;
	public static final int METRIC_TYPE_RAW = 3;
	public static final int METRIC_TYPE_EXTERNAL = 4;
	public static final int METRIC_TYPE_REPOS_TABLE = 5;
	public static final int METRIC_TYPE_REPOS_NUMBER = 6;
	public static final int METRIC_TYPE_REPOS_STRING = 7;
	public static final int METRIC_TYPE_REPOS_EVENT = 8;
	public static final int METRIC_TYPE_CLOB = 9;
	public static final int METRIC_TYPE_BLOB = 10;
}
