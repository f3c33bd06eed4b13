/*
 * A J2EEComponent for JDBC connection nodes that also carries schema and datasource labels. It
 * counts how often the ConnectionCreate sensor reported, separately from the inherited count.
 */
package oracle.sysman.eml.webapp.e2e.data;

public class JDBCConnection extends J2EEComponent {
	private static final org.apache.log4j.Category m_log = org.apache.log4j.Category
	.getInstance("console.csm.target");
	public static final String CREATE_STATEMENT = "CreateStatement";
	public static final String CREATE_NEW_STATEMENT = "CreateNewStatement";
	static final String CONNECTION_CREATE = "ConnectionCreate";
	static final String CACHE_GET_CONNECTION = "CacheGetConnection";
	private int numNewConns = 0;
	private String schema;
	private String dataSource;
	
	public JDBCConnection(String inType, String inName, String inSensor, long inTime)
	throws java.lang.Exception {
		super(inType, inName, inSensor, inTime);
		
		// Only the ConnectionCreate sensor counts as a new connection; any other sensor leaves
		// numNewConns at 0.
		if (inSensor.equals(CONNECTION_CREATE)) {
			incNewConns();
		}
	}
	
	public boolean isCountableSensor() {
		return true;
	}
	
	public void resetStartTime(String sensor, long inTime) {
		super.resetStartTime(sensor, inTime);
		
		// This runs after the inherited reset, so a create raises both counters. For example, a
		// node created by ConnectionCreate and then reset with CacheGetConnection and then
		// ConnectionCreate ends with count 3 and numNewConns 2.
		if (sensor.equals(CONNECTION_CREATE)) {
			incNewConns();
		}
	}
	
	public String getDataSource() {
		return dataSource;
	}
	public void setDataSource(String inDs) {
		dataSource = inDs;
	}
	public String getConnSchema() {
		return schema;
	}
	public void setConnSchema(String user) {
		schema = user;
	}
	private void incNewConns() {
		numNewConns++;
	}
	int getNumNewConns() {
		return numNewConns;
	}
	
	public void dump(org.apache.log4j.Category log, int level) {
		if (log == null) {
			log = m_log;
		}
		
		if (log.isDebugEnabled()) {
			String levelStr = getLevelPrefixStr(level);
			
			log.debug(levelStr + "Connection Time = " + getPureNodeTime());
			log.debug(levelStr + "Number of new connections = " + numNewConns);
			log.debug(levelStr + "Schema = " + schema);
			log.debug(levelStr + "Datasource = " + dataSource);
			super.dump(log, level);
		}
	}
}
