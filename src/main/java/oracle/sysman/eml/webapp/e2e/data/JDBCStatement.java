/*
 * A J2EEComponent for JDBC statement nodes that times the execute and fetch phases separately. The
 * current sensor picks the phase: Execute uses the execute fields, and any other sensor uses the
 * fetch fields. A start call opens the node and records the phase start. setStopTime closes the
 * node, adds the elapsed time to the node through updateTime and to that phase's total, then
 * recomputes child times. Only Execute reports are countable, so fetches do not raise the
 * inherited count.
 */
package oracle.sysman.eml.webapp.e2e.data;

public class JDBCStatement extends J2EEComponent {
	private static final org.apache.log4j.Category m_log = org.apache.log4j.Category
	.getInstance("console.csm.target");
	
	public static final String EXECUTE = "Execute";
	public static final String FETCH = "Fetch";
	public static final String STATEMENT = "STATEMENT_";
	
	private long executeStartTime = 0;
	private long executeStopTime = 0;
	private long fetchStartTime = 0;
	private long fetchStopTime = 0;
	private long totalExecuteTime = 0;
	private long totalFetchTime = 0;
	private String schema = null;
	private String dataSource = null;
	private String sqlMD5Value = null;
	
	public JDBCStatement(String inType, String inName, String inSensor, long inTime)
	throws java.lang.Exception {
		super(inType, inName, inSensor, inTime);
		// This runs after the super constructor has stored the sensor, which the override needs in
		// order to pick the phase.
		setStartTime(inTime);
	}
	
	/**
	 * Because this overrides the inherited setter, the inherited resetStartTime also lands here.
	 * It records the phase start instead of calling the base setter.
	 */
	public void setStartTime(long inTime) {
		if (getSensor().equals(EXECUTE)) {
			setExecuteStartTime(inTime);
		} else {
			setFetchStartTime(inTime);
		}
	}
	
	public void setExecuteStartTime(long inTime) {
		if (getIsOpen() == false) {
			setIsOpen(true);
		}
		
		executeStartTime = inTime;
	}
	
	public void setFetchStartTime(long inTime) {
		if (getIsOpen() == false) {
			setIsOpen(true);
		}
		
		fetchStartTime = inTime;
	}
	
	public boolean isCountableSensor() {
		if (getSensor().equals(EXECUTE)) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * The node is closed before the stop is recorded, and the phase is chosen from whatever the
	 * sensor is at this moment.
	 */
	public void setStopTime(long inTime) throws java.lang.Exception {
		setIsOpen(false);
		
		if (getSensor().equals(EXECUTE)) {
			setExecuteStopTime(inTime);
		} else {
			setFetchStopTime(inTime);
		}
		
		computeChildNodesTime();
	}
	
	public void setExecuteStopTime(long inTime) throws java.lang.Exception {
		// A stop earlier than the execute start throws. For example, a start of 100 and a stop of
		// 130 add 30 to the node time and to totalExecuteTime.
		if (inTime < executeStartTime) {
			throw new java.lang.Exception("Invalid Stop Time for this JDBCStatement" + getNodeDump());
		}
		
		executeStopTime = inTime;
		
		long timeSpent = executeStopTime - executeStartTime;
		updateTime(timeSpent);
		totalExecuteTime += timeSpent;
	}
	
	public long getTotalSQLTime() {
		return totalExecuteTime;
	}
	
	public long getTotalFetchTime() {
		return totalFetchTime;
	}
	
	public void setFetchStopTime(long inTime) throws java.lang.Exception {
		if (inTime < executeStartTime) {
			throw new java.lang.Exception("Invalid Stop Time for this JDBCStatement" + getNodeDump());
		}
		
		fetchStopTime = inTime;
		
		// For example, a fetch started at 200 and stopped at 260 adds 60 to the node time and to
		// totalFetchTime.
		long timeSpent = fetchStopTime - fetchStartTime;
		updateTime(timeSpent);
		totalFetchTime += timeSpent;
	}
	
	public long gePureNodeTime() {
		return getTotalTime(); // If a statement is a leaf node then pure and total time are the same.
	}
	
	public long geTotalTime() {
		return getTotalTime(); // Leaf node.
	}
	
	public void setConnSchema(String inSchema) {
		schema = inSchema;
	}
	
	public String getConnSchema() {
		return schema;
	}
	
	public void setConnDataSource(String inDs) {
		dataSource = inDs;
	}
	
	public String getConnDataSource() {
		return dataSource;
	}
	
	public void setSQLMD5(String inVal) {
		sqlMD5Value = inVal;
	}
	
	public String getSQLMD5() {
		return sqlMD5Value;
	}
	
	// For a FETCH on a JDBC statement whose noun ends in two STATEMENT_ segments,
	// the last segment is dropped to get the noun of the original statement.
	public static String getOriginalSQLStmtNoun(String inNoun, int inJ2eeType, String inSensor) {
		if (inNoun == null || inSensor == null) {
			return inNoun;
		}
		
		if (inJ2eeType != J2EEComponent.JDBC_STATEMENT_TYPE) {
			return inNoun;
		}
		
		if (!inSensor.equals(FETCH)) {
			return inNoun;
		}
		
		// For example, "db/STATEMENT_1/STATEMENT_2" becomes "db/STATEMENT_1". "db/STATEMENT_1" is
		// returned unchanged because only one segment matches. The prefix test ignores case.
		int endIndex = inNoun.lastIndexOf("/");
		String trailingNounStr = inNoun.substring(endIndex + 1);
		String startingNounStr = inNoun.substring(0, endIndex);
		String origStmtNoun = inNoun;
		
		if (trailingNounStr != null && trailingNounStr.toUpperCase().startsWith(STATEMENT)) {
			endIndex = startingNounStr.lastIndexOf("/");
			trailingNounStr = startingNounStr.substring(endIndex + 1);
			
			if (m_log.isDebugEnabled()) {
				m_log.debug("Trailing part is " + trailingNounStr);
			}
			
			if (trailingNounStr != null && trailingNounStr.toUpperCase().startsWith(STATEMENT)) {
				origStmtNoun = startingNounStr;
			}
		}
		
		return origStmtNoun;
	}
	
	public void dump(org.apache.log4j.Category log, int level) {
		if (log == null) {
			log = m_log;
		}
		
		if (log.isDebugEnabled()) {
			String levelStr = getLevelPrefixStr(level);
			
			log.debug(levelStr + "Execute Start Time = " + executeStartTime);
			log.debug(levelStr + "Execute Stop Time = " + executeStopTime);
			log.debug(levelStr + "Fetch Start Time = " + fetchStartTime);
			log.debug(levelStr + "Fetch Stop Time = " + fetchStopTime);
			log.debug(levelStr + "Total Execute Time = " + totalExecuteTime);
			log.debug(levelStr + "Total Fetch Time = " + totalFetchTime);
			log.debug(levelStr + "Schema = " + schema);
			log.debug(levelStr + "Datasource = " + dataSource);
			log.debug(levelStr + "SQL MD5 Hash = " + sqlMD5Value);
			super.dump(log, level);
		}
	}
	
}
