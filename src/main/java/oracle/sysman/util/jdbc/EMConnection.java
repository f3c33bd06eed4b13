package oracle.sysman.util.jdbc;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import oracle.jdbc.OracleConnection;
import oracle.sysman.util.jdk.RingBuffer;

/**
 * The Connection interface, extending OracleConnection, that is returned by this DB library.
 */
public interface EMConnection extends OracleConnection
{
	// Constants
	public static final int    FEATURE_SVRMAN           = 0;             // SVRMGR_USER privs available (database feature)
	/**
	 * Must be one greater than the highest FEATURE_ constant.
	 */
	public static final int    FEATURE_COUNT            = 1;             // database feature count

	public static final String VERSION_10I_BETA1        = "10.1.0.0";
	public static final String VERSION_10I_BETA2        = "10.1.0.1";
	/**
	 * Unlike the two earlier constants, this one has five parts; comparisons are made by
	 * isVersionEqualOrHigher, whose code is not shown here.
	 */
	public static final String VERSION_10gR2 			= "10.2.0.0.0";

	// Modes for the hasRole(String[], int) method
	public static final int    ANY                      = 0;
	public static final int    ALL                      = 1;

	/**
	 * Indexes into the E2E metrics array passed to setE2EMetrics(String[]).
	 */
	public static final int    E2E_MODULE_INDEX = 0;			//Module
	public static final int    E2E_ACTION_INDEX = 1;			//Action
	public static final int    E2E_CLIENT_INFO_INDEX = 2;		//Client info
	public static final int    E2E_CLIENT_ID_INDEX = 3;			//Client identifier
	public static final int    E2E_INDEX_COUNT = 4;

	/**
	 * Maximum size of each of the E2E metrics.
	 */
	public static final int[] E2E_MAX_LEN       = new int[] { 48,   32,   64,   64};// in chars

	//Default E2E values
	public static final String[] E2E_DEFAULT_METRICS = new String[] {"", "", "", ""};
	/**
	 * null means "leave this metric unchanged"; the empty string in E2E_METRIC_CLEAR means "clear
	 * it".
	 */
	public static final String E2E_METRIC_NOCHANGE = null;
	public static final String E2E_METRIC_CLEAR = "";

	public OracleConnection getUnWrappedConnection();

	/**
	 * Returns the DB release version this connection is associated with.
	 * @return the DB release version associated with this connection/instance
	 */
	public String getDBVersion();

	/**
	 * Returns whether this database is Enterprise Edition.
	 */
	public boolean isEnterpriseEdition();

	/**
	 * Returns whether Database Vault is installed in this database.
	 */
	public boolean isDatabaseVaultInstalled();

	/**
	 * Returns whether this database is Standard Edition.
	 */
	public boolean isStandardEdition();

	/**
	 * Returns true if the release of this db connection is equal or
	 * higher than the one passed in.
	 * @param version in the same format as that returned by getDBVersion()
	 */
	public boolean isVersionEqualOrHigher(String version);

	/**
	 * Returns the compatible Oracle Release.
	 * @return Release xx.yy.z
	 */
	public String getCompatibleVersion() throws SQLException;

	/**
	 * Returns true if the compatible version is equal or higher than the one passed in.
	 */
	 public boolean isCompatibleVersionEqualOrHigher(String version);

	/**
	 * Sets the given parameter's value at the session level.
	 * @param parameterName the name of the session parameter
	 * @param parameterValue the value that will be assigned to the parameter
	 * @throws SQLException if there was an error executing the statement
	 */
	public void setSessionParameter(String parameterName, String parameterValue) throws SQLException;

	/**
	 * Returns the value of the database parameter.
	 * @param parameterName the name of the parameter
	 * @return the parameter value
	 * @throws SQLException if there was an error executing the statement
	 */
	public String getDatabaseParameter(String parameterName) throws SQLException;

	/**
	 * Returns the value of the database parameter where the value is an integer
	 * or null if the value is not an integer.
	 * @param parameterName the name of the parameter
	 * @return Integer instance with the parameter value, or null.
	 * @throws SQLException if there was an error executing the statement
	 */
	public Integer getDatabaseParameterInt(String parameterName) throws SQLException;

	/**
	 * Returns the value of the database parameter where the value is a boolean
	 * or null if the value is not a boolean.
	 * @param parameterName the name of the parameter
	 * @return Boolean instance with the parameter value, or null.
	 * @throws SQLException if there was an error executing the statement
	 */
	public Boolean getDatabaseParameterBoolean(String parameterName) throws SQLException;

	/**
	 * Executes the sql passed in. This is usually a DDL.
	 * @param sql a DDL or DLL sql statement
	 * @throws SQLException if there was an error executing the SQL
	 */
	public void executeDDL(String sql) throws SQLException;

	/**
	 * Executes the sql passed in. The results are returned in a two dimensional List object.
	 * Each element of the returned List is a List of the elements of one row.
	 * So to get the contents of the cell for row r, and col c, you do:
	 * ((List)result.get(r-1)).get(c-1);
	 * @param sql sql query
	 * @param colContent type of content in a given table cell
	 * @return a List of Lists
	 * @throws SQLException if there was an error executing the SQL
	 */
	public List executeQuery(String sql, int colContent) throws SQLException;

    /**
     * Executes the sql passed in. The results are returned in a two dimensional List
     * object, as for executeQuery(String, int).
     * @param sql sql query
     * @param colContent the type of column content
     * @param rowCount row count
     * @return a List of Lists
     * @throws SQLException if there was an error executing the SQL
     */
	public List executeQuery(String sql, int colContent, int rowCount) throws SQLException;

	/**
	 * Executes the sql passed in. The results are returned in a two dimensional List object.
	 * Each element of the returned List is a List of the elements of one row.
	 * So to get the contents of the cell for row r, and col c, you do:
	 * ((List)result.get(r-1)).get(c-1);
	 * @param sql sql query
	 * @param columnNames the name of the columns
	 * @param nonObjColumns the type of column content
	 * @return a List of Lists
	 * @throws SQLException if there was an error executing the SQL
	 */
	public List executeQuery(String sql, String[] columnNames, int nonObjColumns) throws SQLException;

	/**
	 * Takes the same arguments as executeQuery(String, String[], int), plus a row argument.
	 */
	public List executeQuery(String sql, String[] columnNames, int nonObjColumns, int nonObjRows) throws SQLException;

	/**
	 * Returns true if the database option specified is supported.
	 * @param option the database option constant (see DBProdOptionConsts)
	 * @return true is the given option is supported
	 */
	public boolean isOptionSupported(short option);

	/**
	 * Returns the database blocksize.
	 * This corresponds to param 'db_block_size'
	 * @throws SQLException if the block size could not be read
	 */
	public int getDBBlockSize() throws SQLException;

	/**
	 * Does this OMS connections use a ADMIN DB user that has additional privs
	 * required for certain DBADMIN apps.
	 * @return true if the db user for this OMS connection has additional DBADM privs.
	 */
	public boolean hasAdditionalDbappsPrivs();

	/**
	 * Does this OMS connection use a Metadata Repository user that has the OEM_Monitor role granted
	 * @return true if the db user for this OMS connection has the OEM_Monitor role.
	 */
	public boolean hasOEMMonitorRole();

	/**
	 * Does this connection have/see the given accessible roles.
	 * @param roles array of role names
	 * @param mode either EMConnection.ANY or EMConnection.ALL
	 * @return true if the connection has the given roles. Use mode EMConnection.ANY
	 *         to determine if only one of the roles is needed - in this case false
	 *         also indicates that this connection does not have any of the roles.
	 *         Use mode EMConnection.ALL if all the roles are required.
	 */
	public boolean hasRole(String[] roles, int mode) throws SQLException;

	/**
	 * Does this OMS connections use a Metadata Repository user that has access (roles) granted
	 * by the Database Vault product.
	 * @return true if the db user for this OMS connection has the Oracle DV roles that are granted
	 * by Oracle Database Vault
	 */
	public boolean hasDVRoleGrantedAccess();

	/**
	 * Returns the username used to connect to the database.
	 * @return the username
	 */
	public String getUsername();

	/**
	 * Returns the password used to connect to the database.
	 * @return the password
	 */
	public String getPassword();

	/**
	 * Refresh this connection.
	 */
	public void refresh() throws SQLException;

	/**
	 * Return the role used to connect to the database.
	 * @return the role
	 */
	public String getConnectingRole();


	/**
	 * Return the connect descriptor/string used to make this
	 * connection.
	 * @return the connect descriptor
	 */
	public String getConnectionDescriptor();

	/**
	 * Adds a connection listener to this connection
	 */
	public void addConnectionListener(ConnectionListener listener);

	/**
	 * Remove a connection listener from this connection
	 */
	public void removeConnectionListener(ConnectionListener listener);

	/**
	 * Check whether SYSDBA and SYSOPER roles are granted
	 * to the current schema
	 */
	public boolean checkSysPrivs() throws SQLException;

	/**
	 * Checks whether feature is enabled or not.
	 * @param feature
	 * @return true if feature is enabled
	 */
	public boolean isFeatureEnabled(int feature);

	/**
	 * Returns the DBID value for the db we are connect to
	 *
	 * @return the dbid for that database
	 */
	public long getDBID() throws SQLException;

	/**
	 * For the instance that this connection is connected to,
	 * returns the instance_name.
	 *
	 * @return Instance_Name from v$instance
	 */
	public String getInstanceName() throws SQLException;

	/**
	 * Returns the instance_name for the given instance_number.
	 * 
	 * @return Instance_Name
	 */
	public String getInstanceName(int instance_number) throws SQLException;

	/**
	 * Returns the instance_number value of this connection
	 * 
	 * @return instance_number from v$instance
	 * @throws SQLException
	 */
	public int getInstanceNumber() throws SQLException;
	
	/**
	 * Returns the thread number of this connection's instance
	 * 
	 * @return thread_number from v$instance
	 * @throws SQLException
	 */
	public int getThreadNumber() throws SQLException;
	
	/**
	 * Returns the startup time of the database as a UTC timestamp.
	 * @return UTC time as a long (i.e., use getTime() on a Timestamp)
	 * @throws SQLException
	 */
	public long getStartupTime() throws SQLException;

	/**
	 * Returns a time difference.
	 */
	public long getDeltaTime() throws SQLException;

	/**
	 * Returns the time zone of the instance
	 */
	public TimeZone getInstanceTimeZone() throws SQLException;
	
	/**
	 * Returns the name of the given SQL command type.
	 * @param type
	 * @throws SQLException
	 */
	public String getSqlType(int type) throws SQLException; 
	
	/**
	 * Returns the DB offset from GMT.
	 * @return the offset
	 * @throws SQLException
	 */
	public String getDBTimeZone() throws SQLException;
	
	/**
	 * there are four possible values in the String array metrics which refer to
	 *   0 = MODULE
	 *   1 = ACTION
	 *   2 = CLIENT_INFO
	 *   3 = CLIENT_IDENTIFIER

	 * There are special value in each entry of metrics which have special meaning:
	 *   null -> DO NOT change the metric
	 *   ""   -> CLEAR metric (set to "")
	 *
	 * @param metrics the metrics to be set
	 */
	public void setE2EMetrics(String[] metrics);

	/**
	 * Sets the url for this connection.
	 */
	public void setCurrentURL(String url);
	/**
	 * returns the sql history ring buffer.
	 *
	 * @return ring buffer
	 */
	public RingBuffer getSqlHistory();

	/**
	 * Sets the sql history ring buffer.
	 *
	 * @param sqlHistory RingBuffer
	 */
	public void setSqlHistory(RingBuffer sqlHistory);


	/**
	 * Returns the sql history hash map.
	 * @return HashMap
	 */
	public HashMap getSqlHistoryHashMap();

    /**
     * Sets the sql history hash map.
     * @param sqlHistoryHashMap HashMap
     */
    public void setSqlHistoryHashMap(HashMap sqlHistoryHashMap);

    /**
     * Clears the recorded SQL history of this connection.
     */
    public void clearSqlHistory();

	/**
	 * Returns the SID of this JDBC connection session.
	 *
	 * @return the SID
	 */
	public int getSID();
	/**
	 * Returns the serial number of this JDBC connection session
	 *
	 * @return the session serial number
	 */
	public int getSessionSerialNumber();

	/**
	 * Sets the locale stored on this connection.
	 */
	public void setLocale(Locale locale);

	public Locale getLocale();
}
