/*
 * Holds one metric's definition (name, column, numeric type, target type, guid) and provides
 * static lookups against the MGMT_METRICS table through a caller-supplied JDBC connection. Each
 * lookup prepares a statement, reads only the first result row and closes the statement and result
 * set in its finally block. Most errors are logged and answered with an empty or null value; only
 * getMetricGuid passes an IllegalArgumentException on to the caller.
 */
package oracle.sysman.eml.bam.config;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class Metric {
	
	private static final Category m_log = Category.getInstance(Metric.class);

	private String _name;
	private String _column;
	private int _metricType;
	private String _targetType;
	private byte[] _guid;
	/**
	 * Starts as null and only setKeyValue changes it; neither the constructor nor any lookup here
	 * fills it in.
	 */
	private String _keyValue = null;
	
	// sql for querying the MGMT_METRICS repository.
	private static final String _getMetricGuid = "select DISTINCT METRIC_GUID from MGMT_METRICS " +
	" where TARGET_TYPE = ?  AND METRIC_NAME = ? AND" +
		" METRIC_COLUMN = ?";
	/**
	 * getMetric reads these columns by position: 1 is the name, 2 the column, 3 the type as an int
	 * and 4 the target type, so their order must stay in step with that code.
	 */
	private static final String _getMetricFromGuid = "select METRIC_NAME, METRIC_COLUMN, METRIC_TYPE, TARGET_TYPE " +
	"from MGMT_METRICS " +
	" where METRIC_GUID = ?";
	/**
	 * Matches on the column alone, not on target type or metric name, so when several rows share a
	 * column the label comes from whichever row the database returns first.
	 */
	private static final String _getMetricLabel = "select COLUMN_LABEL from MGMT_METRICS where METRIC_COLUMN = ?";
	
	/**
	 * The parameters have the same names as the fields, so each assignment needs this. to reach
	 * the field.
	 */
	public Metric(String _name, String _column, int _metricType, String _targetType, byte[] _guid) {
		this._name = _name;
		this._column = _column;
		this._metricType = _metricType;
		this._targetType = _targetType;
		this._guid = _guid;
	}
	
	public String getName() {
		return _name;
	}
	
	public void setName(String _name) {
		this._name = _name;
	}
	
	public String getColumn() {
		return _column;
	}
	
	public void setColumn(String _column) {
		this._column = _column;
	}
	
	public int getMetricType() {
		return _metricType;
	}
	
	public void setMetricType(int _metricType) {
		this._metricType = _metricType;
	}
	
	public byte[] getGuid() {
		return _guid;
	}
	
	public void setGuid(byte[] _guid) {
		this._guid = _guid;
	}
	
	public String getTargetType() {
		return _targetType;
	}
	
	public void setTargetType(String _targetType) {
		this._targetType = _targetType;
	}
	
	public String getKeyValue() {
		return _keyValue;
	}
	
	public void setKeyValue(String _keyValue) {
		this._keyValue = _keyValue;
	}

	
	/**
	 * Prints the name, column, metric type and target type; the guid and key value are left out.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("Metric:\n");
		sb.append("  name: " + _name + "\n");
		sb.append("  column: " + _column + "\n");
		sb.append("  metric type: " + _metricType + "\n");
		sb.append("  target type: " + _targetType + "\n");
		return sb.toString();
	}
	
	public static String getColumnLabel(String column, Connection conn) throws IllegalArgumentException {
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String metricColumnLabel = ""; // preset with empty...so in case it runs into an exception and exits before obtaining a value, this is used.
		
		try {
			 
			pstmt = conn.prepareStatement(_getMetricLabel);
			pstmt.setString(1, column);
			rs = pstmt.executeQuery();
			
			// The IllegalArgumentException thrown here is caught by the generic catch below and
			// only logged, so for an unknown column the caller gets the preset empty string.
			if (!rs.next()) { // check if column exists or not
				m_log.error("Metric Column specified is incorrect =" + column);
				throw new IllegalArgumentException("Incorrect metric column specified: " + column);
			}
			
			metricColumnLabel = rs.getString(1);
	
		} catch (Exception e) {
			m_log.error(e, e);
		} finally {
			JDBCUtil.close(pstmt, rs);
		}	
		return metricColumnLabel;
	}
	
	
	/*
	 * Retrieves metric guid from the repository. Needs metric name, Target type, metric
	 * column.
	 * @param targetType
	 * @param metricName
	 * @param metricColumn
	 * @param conn
	 * @return byte[]
	 * @throws IllegalArgumentException
	 */
	public static byte[] getMetricGuid(String targetType, String metricName, String metricColumn, Connection conn) throws IllegalArgumentException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		byte[] metricGuid = null;

		try {
			pstmt = conn.prepareStatement(_getMetricGuid);
			pstmt.setString(1, targetType);
			pstmt.setString(2, metricName);
			pstmt.setString(3, metricColumn);
			rs = pstmt.executeQuery();
			// When nothing matches, an IllegalArgumentException is thrown to the caller; other
			// errors are only logged and null is returned.
			if (!rs.next()) {
				throw new IllegalArgumentException("No metric guid found for target type: " + targetType
						+ ", metric: " + metricName + ", column: " + metricColumn);
			}
			// Only the first row is read. DISTINCT removes repeated copies of the same guid, but
			// if different guids match, the first one returned is used.
			metricGuid = rs.getBytes(1);

		} catch (IllegalArgumentException e) {
			throw e;
		} catch (Exception e) {
			m_log.error(e, e);
		} finally {
			JDBCUtil.close(pstmt, rs);
		}
		return metricGuid;
	}
	
	// retrieving Metric from the Repository given a Guid
	public static Metric getMetric(byte[] metricGuid, Connection conn) {

		Metric metric = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			pstmt = conn.prepareStatement(_getMetricFromGuid);
			pstmt.setBytes(1, metricGuid);
			rs = pstmt.executeQuery();
			// If no row matches, the getString call below throws, the exception is logged and null
			// is returned. The metricGuid argument is stored in the result rather than being read
			// back from the row.
			rs.next();
			metric = new Metric(rs.getString(1),rs.getString(2),rs.getInt(3),rs.getString(4), metricGuid);

		} catch (Exception e) {
			m_log.error(e, e);
		} finally {
			JDBCUtil.close(pstmt, rs);
		}
		return metric;
	}

}
