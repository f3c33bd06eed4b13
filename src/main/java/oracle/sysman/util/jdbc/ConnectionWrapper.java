package oracle.sysman.util.jdbc;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import oracle.i18n.util.LocaleMapper;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleConnectionWrapper;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleStatement;
import oracle.sysman.emdrep.util.LRUCache;
import oracle.sysman.util.jdk.RingBuffer;
import oracle.sysman.util.jdk.VersionUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
   Provides an EMConnection object that wraps a real Oracle JDBC
   connection and adds a set of helper functionality on top of it.
 **/
public class ConnectionWrapper extends OracleConnectionWrapper implements EMConnection
{
   private final static Category m_log = Category.getInstance(ConnectionWrapper.class);
   private final static Category m_leak = Category.getInstance("oracle.sysman.util.jdbc.leak");

   private Properties m_jdbcProp;
   private String m_service, m_url;
   private boolean m_isThickJDBC = false; // is Thick JDBC or not

   private int m_userHasAdditionalDbappsPrivs = -1;
   private int m_userHasOEMMonitorRole = -1;

   private OracleConnection m_conn = null;

   private ConnectionListenerManager m_externalListenerMgr = null;
   private ConnectionListenerManager m_internalListenerMgr = null;
   private String m_realVersion = null,
                  m_banner = null;   // db version banner from v$version
   private Boolean m_isEnterpriseEdition = null,
                   m_isStandardEdition = null;
   private short [] m_OptionSupported = null; // 0 = not yet detected, 1 = supported,
                  // 2 = not supported, 3 = not reported by V$OPTION

   private Map m_paramStringMap;
   private Map m_paramIntMap;
   private Map m_paramBoolMap;

   private LRUCache m_realVersionCache;
   private LRUCache m_compatibleVersionCache;

   private Boolean[] m_featureEnabled = null;

   private Long    m_dbid, m_deltaTime;
   private Integer m_instanceNumber, m_threadNumber;
   private String  m_instanceName;
   private Long    m_startupTime;

   private Boolean m_hasSysPriv = null;

   private String m_timeZone = null;
   private int    m_sessionId = -1;
   private int    m_sessionSerialNumber = -1;
   private Locale m_locale;

   /**
    * Log the current URL of the page.
    */
   private String             m_currentURL = null;

   /**
    *  History of SQL statements & bind variables.
    */
   private RingBuffer m_sqlBuffer =null;
   public static int  SQL_HISTORY_BUFFER_SIZE = 50;

   /**
    * SQL statements & bind variables HashMap
    */
   private HashMap           m_sqlHashMap = null;
   public static int         SQL_HISTORY_HASHMAP_SIZE = 0;
   private static final String SQL_HISTORY_FILE_NAME = "sql_history.txt";
   public static boolean sqlDbmsTraceEnabled = false;

   public static final boolean DEFAULT_AUTO_COMMIT = false;
   public static final int DEFAULT_EXECUTE_BATCH = 1;

   /**
    * SessionParams, modified through addSessionParameter/removeSessionParameter
    */
   private static HashMap sessionParams = null;

   private Hashtable m_instMap = null;
   private HashMap m_sqlTypes = null;
   private String [] m_e2eMetrics = E2E_DEFAULT_METRICS;

   private List session_roles = null;

   private int m_databaseVaultInstalled = -1; // setting initial value as -1, as we need to find out only once whether Database Vault is installed or not.
   private boolean m_hasDVRoleGrantedAccess = false;

   private Map m_openedStatements = null;
   private Map m_openedResultSets = null;

   private static String _sSTATEMENT_LEAKED_EXCEPTION = "Statement Leak Exception";
   private static String _sRESULTSET_LEAKED_EXCEPTION = "ResultSet Leak Exception";

   static final String ORACLE_JDBC_USER_PROP = "user";
   static final String ORACLE_JDBC_PASSWORD_PROP = "password";
   static final String ORACLE_JDBC_ROLE_PROP = "internal_logon";

    /**
	 * Construct an instance of oracle.sysman.util.jdbc.ConnectionWrapper.
     **/
    public ConnectionWrapper(OracleConnection conn, ConnectionListenerManager mgr)
	{
		super(conn);
		m_conn = conn;
		m_externalListenerMgr = mgr;

		// If this is a logical connection, apply the session
		// parameters.
		_applySessionParams();

		// Fire OPENED event. This event notifies the connection
		// pool that the connection has been opened.
		_fireOpenedEvent();

        // Enable the DBMS Trace for the created DB connection if requested
        _enablePlSqlTrace();

    } // end ConnectionWrapper()

    /**
     * Returns the wrapped Oracle connection.
     */
    public OracleConnection getUnWrappedConnection() {
        return m_conn;
    }

    /**
     * Returns the real ojdbc connection wrapped by this object
     * and closes this wrapper without closing the real connection.
     *
     * @return OracleConnection A pointer to the real connection
     */
    OracleConnection retrieveUnWrappedConnection()
    {
		OracleConnection c = m_conn;
        m_conn = null;

        JDBCUtil.close(this);
        return c;
    }

    /**
     * Records a newly created statement together with its allocation trace.
     */
    void statementCreated(Statement stmt)
    {
		// If m_openedstatements is not yet initialized, create an
		// empty hash map.
		if (m_openedStatements == null)
        {
            m_openedStatements = Collections.synchronizedMap(new HashMap());
		}
		// Put this statement in the open statements.
		Exception ex = new Exception(_sSTATEMENT_LEAKED_EXCEPTION);
		m_openedStatements.put(stmt,ex);
	}

    /**
     * Forgets a statement that is being closed.
     */
    void statementClosing(Statement stmt)
    {
        // If m_openedstatements is not yet initialized, just return.
		if (m_openedStatements == null) return;

		// Remove the statement from the open statements; a statement
		// that is not found there is ignored.
		m_openedStatements.remove(stmt);
    }

    /**
     * Records a newly created result set together with its allocation trace.
     */
    void resultSetCreated(ResultSet rs)
    {
        // If m_openedResultSets is not yet initialized, create
        // an empty hash map.
        if (m_openedResultSets == null) {
            m_openedResultSets = Collections.synchronizedMap(new HashMap());
        }
            // Put this resultSet in the open resultSets.
			Exception ex = new Exception(_sRESULTSET_LEAKED_EXCEPTION);
			m_openedResultSets.put(rs,ex);
	}

    /**
     * Forgets a result set that is being closed.
     */
    void resultSetClosing(ResultSet rs)
    {
        // If m_openedResultSets is not yet initialized, just return.
        if (m_openedResultSets == null) return;

        // Remove the resultSet from the open resultSets; a resultSet
		// that is not found there is ignored.
        m_openedResultSets.remove(rs);
            } // end resultSetClosing

    /**
     * This method should be called during connection close
     * to check if any Statements were left open. They are
     * cancelled and closed, and their allocation trace is
     * logged in debug mode.
     */
	private void _checkLeakedStatements()
	{
        if (m_openedStatements != null && !m_openedStatements.isEmpty())
		{
			synchronized(m_openedStatements)
			{
                Collection coll = m_openedStatements.keySet();
				Iterator iterator = null;
                if (coll != null)
                    iterator = coll.iterator();

				if (iterator != null)
				{
                    if ((coll.size() > 0) && m_leak.isDebugEnabled())
                        m_leak.debug((coll.size())+" possible Statement leak found");

                    while(iterator.hasNext())
					{
						Statement stmt = (Statement)iterator.next();
						Exception ex = (Exception)m_openedStatements.get(stmt);

						// Remove the statement from the hashtable here
						// as opposed to in statementclosing because
						// we will iterate over the hashtable and loop
						// through all open statements.
						iterator.remove();

                        // Cancel the statement, close the statement.
                        try {
							stmt.cancel();
                        } catch (SQLException e) {
							if (m_log.isDebugEnabled())
                                m_log.debug(e);
                        }
						JDBCUtil.close(stmt);
                        if (m_leak.isDebugEnabled())
                            m_leak.debug("Possible Leak Allocation Trace", ex);
                    } // end while(iterator.hasNext())
                } // end if (iterator != null)
            } // end synchronized(m_openedStatements)
            m_openedStatements.clear();
        } // end if (size >0)
    } // end _checkLeakedStatements

    /**
     * This method should be called during connection close
     * to check if any ResultSets were left open. They are
     * closed, and their allocation trace is logged in debug mode.
     */
	private void _checkLeakedResultSets()
	{
        if (m_openedResultSets != null && !m_openedResultSets.isEmpty())
		{
			synchronized(m_openedResultSets)
			{
                Collection coll = m_openedResultSets.keySet();
				Iterator iterator = null;
                if (coll != null)
					iterator = coll.iterator();

				if (iterator != null)
				{
                    if ((coll.size() > 0) && m_leak.isDebugEnabled())
                        m_leak.debug((coll.size())+" possible ResultSet leak found");

                    while(iterator.hasNext())
					{
                        ResultSet rs = (ResultSet)iterator.next();
                        Exception ex = (Exception)m_openedResultSets.get(rs);

						// Remove the resultSet from the hashtable here
						// as opposed to in resultSetClosing because
						// we will iterate over the hashtable and loop
						// through all open resultSets.
						iterator.remove();

                        if (rs != null)
                            JDBCUtil.close(rs);
                        if (m_leak.isDebugEnabled())
                            m_leak.debug("Possible Leak Allocation Trace", ex);
                    } // end while
                } // end if
                m_openedResultSets.clear();
            } // end synchronized
		} // end if (size > 0)
	} // end _checkLeakedResultSets


    /**
     * Calls _preClose() and then closes the real connection.
     */
	public void close() throws SQLException
	{
		_preClose();

		// if we still have a real JDBC connection,
		// go ahead and close it
		if (m_conn != null)
		{
			m_conn.close();
			m_conn = null;
		}

    } // end close()

    /*
     * Called before any of the close methods: informs the listeners,
     * cleans up leaked statements and result sets, clears the cached
     * values and resets the connection attributes.
     */
	private void _preClose() throws SQLException
	{
		// inform the listeners that we are going to close this
		// connection...
		_fireClosingEvent();

		// Check if any statements were left open and close them.
		// In debug mode, the allocation trace is written,
		// if any statements are open.
		_checkLeakedStatements();

        // Check if any resultSets were left open and close
		// them. In debug mode, the allocation trace is written,
		// if any resultSets are open.
        _checkLeakedResultSets();
		_clearCache();

        _resetAttributes();
    }

    /**
     * Closes the real connection with the given attributes after checking
     * for leaked resources and informing the listeners.
     */
	public void close(Properties connAttr) throws SQLException
	{
		_preClose();
		m_conn.close(connAttr);
    }

    /**
     * Closes the real connection with the given option after checking
     * for leaked resources and informing the listeners.
     */
	public void close(int opt) throws SQLException
	{
		_preClose();
        m_conn.close(opt);
    }


	public Statement createStatement() throws SQLException
	{
        return new StatementWrapper(this, (OracleStatement)(m_conn.createStatement()));
    }

	public PreparedStatement prepareStatement(String sql) throws SQLException
	{
        return new PreparedStatementWrapper(this, (OraclePreparedStatement)(m_conn.prepareStatement(sql)),sql);
    }

	public CallableStatement prepareCall(String sql) throws SQLException
	{
        return new CallableStatementWrapper(this, (OracleCallableStatement)(m_conn.prepareCall(sql)),sql);
    }

    /**
     * Changes the auto commit mode only if it differs from the current one.
     */
	public void setAutoCommit(boolean autoCommit) throws SQLException
	{
        if (autoCommit != getAutoCommit())
            m_conn.setAutoCommit(autoCommit);
    }

    public boolean isClosed() throws SQLException
	{
        return (m_conn == null || m_conn.isClosed());
    }

    public Statement createStatement(int resultSetType, int resultSetConcurrency)
        throws SQLException
	{
        return new StatementWrapper(this, (OracleStatement)(
                    m_conn.createStatement(resultSetType, resultSetConcurrency)));
    }

    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency)
        throws SQLException
	{
        return new PreparedStatementWrapper(this, (OraclePreparedStatement)(
                    m_conn.prepareStatement(sql, resultSetType, resultSetConcurrency)));
    }

    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency)
        throws SQLException
	{
        return new CallableStatementWrapper(this, (OracleCallableStatement)(
                    m_conn.prepareCall(sql, resultSetType, resultSetConcurrency)));
    }

	/**
	 * Sets the default execute batch on the real connection if it
	 * differs from the current value.
	 *
	 * @param batch new batch value for the ojdbc connection.
	 */
	public void setDefaultExecuteBatch(int batch) throws SQLException
	{
		if (batch != getDefaultExecuteBatch()) 
        {
            m_conn.setDefaultExecuteBatch(batch);
        } 
	}

	/**
	 * Not supported; always throws a RuntimeException.
	 */
	public void setDefaultRowPrefetch(int value) throws SQLException
	{
		throw new RuntimeException();
	}

	 public void setStmtCacheSize(int size) throws SQLException
	{
		m_conn.setStatementCacheSize(size);
    }


	public void setStmtCacheSize(int size, boolean clearMetaData) throws SQLException
	{
		m_conn.setStatementCacheSize(size);
		m_conn.setImplicitCachingEnabled(clearMetaData);
	}

	 public PreparedStatement prepareStatementWithKey(String key) throws SQLException
	 {
        return new PreparedStatementWrapper(
                                      this, 
                                      (OraclePreparedStatement)m_conn.prepareStatementWithKey(key));
     }


	public CallableStatement prepareCallWithKey(String key) throws SQLException
	{
        return new CallableStatementWrapper(
                                      this, 
                                      (OracleCallableStatement)m_conn.prepareCallWithKey(key));
	}

    /**
    Queries the database server to get its currently-running version.
    This is the REAL version number, so 8.1.7 will be returned even
    when COMPATIBILITY is set to 8.0.4.
    @return String from v$instance.version
    **/
    public String getDBVersion()
    {
        if (m_realVersion == null)
        {
            try
            {
                _getInstanceInfo();
            }
            catch (SQLException e)
            {
                // fall back to the default below
            }
        }

        if (m_realVersion == null)
        {
            // want to set realVersion to a sane default, just in case.
            m_realVersion = "8.0.0.0.0";
        }

        return m_realVersion;
    }


    /**
    Will return true if the database is enterprise edition.  The value
    is cached after the first check.
    **/
    public boolean isEnterpriseEdition()
    {
        if (m_isEnterpriseEdition == null)
        {
            String dbBanner =   _getBaseBanner();

            if (dbBanner != null && dbBanner.indexOf("Enterprise Edition") != -1)
                m_isEnterpriseEdition = Boolean.TRUE;
            else
                m_isEnterpriseEdition = Boolean.FALSE;
        }

        return m_isEnterpriseEdition.booleanValue();
    }

    /**
    Will return true if the database has database vault installed. The value
    is cached once it could be determined.
    **/
    public boolean isDatabaseVaultInstalled()
    {
        if (m_databaseVaultInstalled == -1)
        {
			PreparedStatement stmt = null;
			ResultSet rs = null;
			boolean isDatabaseOpen = true;

			 /* When connected with a SYS role, check if the database is open; if it is not open,
			 * the dba_users query would fail, so it is skipped. The DVSYS user is
			 * created when Database Vault is installed.
			 */
			try
			{
				   String role = getConnectingRole();
 	               if("sysdba".equalsIgnoreCase(role) || "sysasm".equalsIgnoreCase(role) || "sysoper".equalsIgnoreCase(role))
                   {
                        List status = executeQuery("select upper(status) from v$instance",1);
                        String[] statusStrArray = (String[])status.get(0);
                        if(statusStrArray[0] != null && !statusStrArray[0].startsWith("OPEN"))
                        {
                        	isDatabaseOpen = false;
                        }
                    }

				if(isDatabaseOpen)
                {
				   String query ="select count(*) from dba_users where username ='DVSYS' and user_id = 1279990";
				   stmt = prepareStatement(query);
					rs = stmt.executeQuery();
					if (rs.next() && rs.getInt(1) > 0)
					   m_databaseVaultInstalled = 1;
					else
						m_databaseVaultInstalled = 0;
				}
			}
			catch (SQLException e)
			{
				if (m_log.isDebugEnabled())
				   m_log.debug(e,e);
			}
			finally{
				JDBCUtil.close(stmt,rs);
		    }
        }

    return (m_databaseVaultInstalled == 1);
    }

    /**
    Will return true if the database is standard edition.  The value
    is cached after the first check.
    **/
    public boolean isStandardEdition()
    {
        if (m_isStandardEdition == null)
        {
            String dbBanner =   _getBaseBanner();

            if (dbBanner != null && dbBanner.indexOf("Standard Edition") != -1)
                m_isStandardEdition = Boolean.TRUE;
            else
                m_isStandardEdition = Boolean.FALSE;
        }

        return m_isStandardEdition.booleanValue();

    }// end isStandardEdition

    /**
    Compares the real version of the underlying database to the
    passed in string and will return whether or not the DB version
    is >= the value compared.
    @param v2 version string to compare
    @return boolean
    **/
    public boolean isVersionEqualOrHigher(String v2)
    {
        Boolean isHigher = null;

        if (m_realVersionCache != null)
        {
            synchronized(m_realVersionCache)
            {
                isHigher = (Boolean)m_realVersionCache.get(v2);
            }
        }

        if (isHigher == null)
        {
        	String version  =getDBVersion();

        	if (VersionUtil.compareVersion(version,v2) == -1)
        		isHigher =  Boolean.FALSE;
        	else
        		isHigher =  Boolean.TRUE;

        	if (m_realVersionCache == null)
        	    m_realVersionCache = new LRUCache(10);

        	synchronized (m_realVersionCache)
		    {
		    	m_realVersionCache.put(v2, isHigher);
		    }
		}
		return isHigher.booleanValue();
    }


    /**
    Queries the database to see what version compatibility that the
    database is set to.  Falls back to the real database version if
    the parameter cannot be read.
    @return version string
    **/
    public String getCompatibleVersion()
    {
        String compatibleVersion = null;

        try
        {
            compatibleVersion = getDatabaseParameter("compatible");
        }
        catch (SQLException e)
        {
        }

        if (compatibleVersion == null)
        {
            compatibleVersion = getDBVersion();
        }

        return compatibleVersion;
    }


    /**
    Compares the compatible version of the underlying database to the
    passed in string and will return whether or not the DB version
    is >= the value compared to.
    @param v2 version string to compare
    @return boolean which is >= the passed in string
    **/
    public boolean isCompatibleVersionEqualOrHigher(String v2)
    {
        Boolean isHigher = null;

        if (m_compatibleVersionCache != null)
        {
            synchronized(m_compatibleVersionCache)
            {
                isHigher = (Boolean)m_compatibleVersionCache.get(v2);
            }
        }

        if (isHigher == null)
        {
        	String version  =getCompatibleVersion();

        	if (VersionUtil.compareVersion(version,v2) == -1)
        		isHigher =  Boolean.FALSE;
        	else
        		isHigher =  Boolean.TRUE;

        	if (m_compatibleVersionCache == null)
        	    m_compatibleVersionCache = new LRUCache(10);

        	synchronized (m_compatibleVersionCache)
		    {
		    	m_compatibleVersionCache.put(v2, isHigher);
		    }
		}
		return isHigher.booleanValue();
    }

    /**
     * Runs "alter session set name = value" on the real connection.
     */
    public void setSessionParameter(String name, String value) throws SQLException
    {
        String sql = "alter session set "+name+" = "+value;
		PreparedStatement stmt = null;
        try
		{
			stmt = m_conn.prepareStatement(sql);
			stmt.execute();
		}
		finally
		{
            JDBCUtil.close(stmt);
		}
    } // end setSessionParameter()


    /**
    Queries V$PARAMETER for the value of the given database parameter.
    Will return null if not found.
    @param name name of parameter to pull from V$PARAMETER
    @return value or null
    **/
    public String getDatabaseParameter(String name) throws SQLException
    {
        String value = null;

        if (m_paramStringMap != null)
        {
            value = (String)m_paramStringMap.get(name);
        }

        if (value != null)
            return value;


        PreparedStatement stmt = null;
        ResultSet rs = null;
		try
		{
            // if not in the map, check the database.
            stmt = m_conn.prepareStatement("select value, isses_modifiable, issys_modifiable "
                                + "from v$parameter where name = ?");
            stmt.setString(1, name);
            rs = stmt.executeQuery();
            if (rs.next())
            {
            	int i=1;
            	value = rs.getString(i++);
                // only cache parameters that are neither session nor system modifiable
                String sessModifiable = rs.getString(i++);
            	String sysModifiable = rs.getString(i++);
            	if ("false".equalsIgnoreCase(sessModifiable) && "false".equalsIgnoreCase(sysModifiable))
                {
                    if (m_paramStringMap == null)
                        m_paramStringMap = new HashMap(23);
                    m_paramStringMap.put(name, value);
                }
            }
        } // end try
		finally
		{
            JDBCUtil.close(stmt, rs);
		} // end finally

        return value;
    }

    /**
    Queries V$PARAMETER for the value of the given database parameter
    and parses it as an Integer.  The value is cached when the string
    value is cached.
    @param name name of parameter to pull from V$PARAMETER
    @return Integer packed value
    **/
    public Integer getDatabaseParameterInt(String name) throws SQLException
    {
        Integer value = null;

        if (m_paramIntMap != null)
        {
            value = (Integer)m_paramIntMap.get(name);
        }

        if (value != null)
            return value;

        String strValue = getDatabaseParameter(name);

        value = (strValue == null) ? null : new Integer(Integer.parseInt(strValue));

        if (m_paramStringMap != null && m_paramStringMap.get(name) != null)
        {
            if (m_paramIntMap == null)
                m_paramIntMap = new HashMap();

            m_paramIntMap.put(name, value);
        }

        return value;
    }

    /**
    Queries V$PARAMETER for the value of the given database parameter
    and parses it as a Boolean.  The value is cached when the string
    value is cached.
    @param name name of parameter to pull from V$PARAMETER
    @return Boolean packed value
    **/
    public Boolean getDatabaseParameterBoolean(String name) throws SQLException
    {
        Boolean value = null;

        if (m_paramBoolMap != null)
        {
            value = (Boolean)m_paramBoolMap.get(name);
        }

        if (value != null)
            return value;

        String strValue = getDatabaseParameter(name);

        value = Boolean.valueOf(strValue);


        if (m_paramStringMap != null && m_paramStringMap.get(name) != null)
        {
            if (m_paramBoolMap == null)
                m_paramBoolMap = new HashMap();

            m_paramBoolMap.put(name, value);
        }

        return value;
    }


    /**
    Executes the sql parameter as a DDL (or DCL) statement.
    @param sql Query to execute
    **/
    public void executeDDL(String sql) throws SQLException
    {
		PreparedStatement stmt = null;
		try
		{
			stmt = prepareStatement(sql);
			stmt.executeUpdate();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
    }


	/**
	Executes the sql query and returns a List of String[]'s, one
	per row, holding the first numColumns columns of the result set.
	@param sql Query to execute
	@param numColumns # of columns to fetch from the results
	@return List of String[]'s retrieved from the query
	**/
	public List executeQuery(String sql, int numColumns) throws SQLException
	{
	   List list = null;
	   PreparedStatement stmt = null;
	   ResultSet result = null;
	   try
	   {
		  stmt = prepareStatement(sql);
		  result = stmt.executeQuery();

		  list = _getRows(result, numColumns);
	   }
	   finally
	   {
		  JDBCUtil.close(stmt, result);
	   }

	   return list;

	} // end executeQuery(String)

	/**
	Executes the sql query and returns a List of String[]'s, one
	per row, holding the first numColumns columns of the result set.
	@param sql Query to execute
	@param numColumns # of columns to fetch from the results
	@param stmtFetchSize Statement fetch size to be set for the executing query
	@return List of String[]'s retrieved from the query
	**/
	public List executeQuery(String sql, int numColumns, int stmtFetchSize) throws SQLException
	{
		List list = null;
		PreparedStatement stmt = null;
		ResultSet result = null;
		try
		{
			stmt = prepareStatement(sql);
			stmt.setFetchSize(stmtFetchSize);
			result = stmt.executeQuery();

		list = _getRows(result, numColumns);
		}
		finally
		{
			JDBCUtil.close(stmt, result);
		}

		return list;

	} // end executeQuery(String, int, int)

	/**
	Executes the sql query and returns a List of String[]'s, one
	per row, holding the first numColumns columns of the result set.
	@param sql Query to execute
	@param inBindings in bindings list
	@param numColumns # of columns to fetch from the results
	@return List of String[]'s retrieved from the query
	**/
	public List executeQuery(String sql, String[] inBindings, int numColumns) throws SQLException
	{
		List list = null;
		PreparedStatement stmt = null;
		ResultSet result = null;
		try
		{
			stmt = prepareStatement(sql);
			for (int i = 0; i < inBindings.length; i++)
			{
				stmt.setString(i+1, inBindings[i]);
			}

			result = stmt.executeQuery();
			list = _getRows(result, numColumns);
	   }
	   finally
	   {
		  JDBCUtil.close(stmt, result);
		}

		return list;

	}

	/**
	Executes the sql query and returns a List of String[]'s, one
	per row, holding the first numColumns columns of the result set.
	@param sql Query to execute
	@param inBindings in bindings list
	@param numColumns # of columns to fetch from the results
	@param stmtFetchSize Statement fetch size to be set for the executing query
	@return List of String[]'s retrieved from the query
	**/
	public List executeQuery(String sql, String[] inBindings, int numColumns, int stmtFetchSize) throws SQLException
	{
		List list = null;
		PreparedStatement stmt = null;
		ResultSet result = null;
		try
		{
			stmt = prepareStatement(sql);
			stmt.setFetchSize(stmtFetchSize);
			for (int i = 0; i < inBindings.length; i++)
			{
				stmt.setString(i+1, inBindings[i]);
			}

			result = stmt.executeQuery();
			list = _getRows(result, numColumns);
		}
		finally
		{
			JDBCUtil.close(stmt, result);
		}

		return list;

	}

    /**
    Retrieves the "db_block_size" database parameter.
    @return db_block_size value
    **/
    public int getDBBlockSize() throws SQLException
    {
        Integer blockSize = getDatabaseParameterInt("db_block_size");
        return (blockSize == null ? -1 : blockSize.intValue());
    }


    /**
    Returns whether or not the requested option is supported/detected
    on the currently connected node.
    @param option option index (0-26) indicating option type to check for.
    @return boolean for whether or not the option is currently enabled.
    **/
    public boolean isOptionSupported(short option)
    {
        if ((option < 0) || (option > 26))
            return false;

        if (m_OptionSupported == null)
        {
            m_OptionSupported = new short[27];
            for (int x = 0; x < 27; x++)
				m_OptionSupported[x] = 0;
		}

	PreparedStatement stmt = null;
	ResultSet rs = null;

	try
	{
		// Database Version is less than 8.0 
		if (!isVersionEqualOrHigher("8.0"))
		{
            // Only the replication option can be detected here.
			if (option == 3)
			{
				_checkReplicateOption();
                return (m_OptionSupported[option] == 1);
			}

			return false;
		}

        if ((m_OptionSupported[option] == 0))
        {
			if (!_isSpecialOption(option))
            {
    			for (short i=0; i <= 26; i++)
                {
					if (!_isSpecialOption(i))
						m_OptionSupported[i] = 3;
				}

			   // Versions 8.0 up to 8.0.4 use a fixed set of options
					if ((isVersionEqualOrHigher("8.0")) && (!isVersionEqualOrHigher("8.0.4")))
                {
					for (int i = 0; i <= 26; i++)
						m_OptionSupported[i] = 2;

                   m_OptionSupported[ 0 ] 		= 1; // partitioning
				   m_OptionSupported[ 1 ]    			= 1; // objects
				   m_OptionSupported[ 7 ] 				= 1; // database queuing
				   m_OptionSupported[ 4 ] 			= 1; // bitmap indexes
				   m_OptionSupported[ 8 ]   = 1; // incremental backup and recovery
					m_OptionSupported[ 10 ]  	= 1; // parallel backup and recovery
					_checkReplicateOption();
   					return (m_OptionSupported[option] == 1 );
            }

                //  Database Version is 8.0.4 or higher
				String optionName="";
               StringBuffer sb = new StringBuffer();
					sb.append("'PARTITIONING'")
					  .append(",'OBJECTS'")
					  .append(",'BIT-MAPPED INDEXES'")
					  .append(",'DATABASE QUEUING'")
					  .append(",'INCREMENTAL BACKUP AND RECOVERY'")
					  .append(",'PARALLEL BACKUP AND RECOVERY'");
					HashMap ht = new HashMap();
            ht.put( "PARTITIONING", new Integer(0) );
            ht.put( "OBJECTS", new Integer(1) );
            ht.put( "BIT-MAPPED INDEXES", new Integer(4) );
            ht.put( "DATABASE QUEUING", new Integer(7) );
            ht.put( "INCREMENTAL BACKUP AND RECOVERY", new Integer(8) );
            ht.put( "PARALLEL BACKUP AND RECOVERY", new Integer(10) );
               // BEGIN 8.1.6
               if (isVersionEqualOrHigher("8.1.6"))
                {
    				sb.append(",'SPATIAL'");
                   ht.put( "SPATIAL", new Integer(18) );
			    }
                // BEGIN RAT
               if (isVersionEqualOrHigher("11.1"))
				{
                   sb.append(",'REAL APPLICATION TESTING'");
                   ht.put( "REAL APPLICATION TESTING", new Integer(24) );

				}
                if (isVersionEqualOrHigher("9.2.0.8"))
                {
                    sb.append(",'ORACLE DATABASE VAULT'");
                    ht.put( "ORACLE DATABASE VAULT", new Integer(26) );
                }

                String optionList = sb.toString();
                String param;
                String value;
                int theOption;

                    String sql = "SELECT UPPER(PARAMETER), VALUE FROM V$OPTION WHERE UPPER(PARAMETER)IN ("+optionList+")";
                    stmt = m_conn.prepareStatement(sql);
                rs = stmt.executeQuery();
                while (rs.next() )
                {
                    // TRUE or FALSE
                    param = rs.getString(1);
                    value = rs.getString(2);
                    theOption = ((Integer)ht.get(param)).intValue();

                    if (value.equalsIgnoreCase("TRUE"))
                        m_OptionSupported[ theOption ] = 1;
                    else if ( value.equalsIgnoreCase("FALSE") )
                        m_OptionSupported[ theOption ] = 2;
                }

				    stmt.close();
            }
            else	// special option
            {
				switch(option)
				{
                    case 2: // clustering
                        _checkRacOption();
                        break;

					case 3: // replication
                        _checkReplicateOption();
                        break;

                    case 18: // spatial
						 _checkSpatialViewOption();
                        break;

                    case 19: // java
						 _checkJavaOption();
						 break;

					case 20: // versioning
						 _checkVersioningOption();
						 break;

					case 21: // olap
						 _checkOlapOption();
						 break;

					case 22: // xdb
						 _checkXdbOption();
						 break;
                    case 23: // filemap
                        _checkFilemapOption();
                        break;

                    case 25: // editions
                        _checkEditionsOption();
                        break;
				}

			}
		}

        return (m_OptionSupported[option] == 1);

    } // end try
    catch (SQLException sqle)
    {

    }
    finally
    {
		JDBCUtil.close(stmt, rs);
	}

	return false;
	}

    /**
     * Whether the option is detected by its own check rather than V$OPTION.
     */
    private boolean _isSpecialOption(short option)
    {
		return(option == 2 ||	// clustering
			   option == 18 ||	// spatial
			   option == 20 ||	// versioning
			   option == 21 ||	// olap
			   option == 22 ||	// xdb
			   option == 23 ||	// filemap
  			   option == 3   	// replication
			   || option == 19	// java
               || option == 25);	// editions
    }

	public void addConnectionListener(ConnectionListener l)
	{
		if (m_internalListenerMgr == null)
			m_internalListenerMgr = new ConnectionListenerManagerImpl();

		m_internalListenerMgr.addConnectionListener(l);
	}

	public void removeConnectionListener(ConnectionListener l)
	{
		m_internalListenerMgr.removeConnectionListener(l);
	}

    /**
    Queries V$VERSION for the Oracle banner, which can be used to test
    the edition of the server.  The banner is cached after the first query.
    @return the banner, or null if it could not be read.
    **/
    private String _getBaseBanner()
    {
        if (m_banner == null)
		{
			PreparedStatement stmt = null;
			ResultSet rs = null;
			try
			{
				stmt = prepareStatement("SELECT BANNER FROM V$VERSION WHERE BANNER LIKE '%Oracle%'");
				rs = stmt.executeQuery();

				if (rs.next())
				{
					m_banner = rs.getString(1);
				}
			}
			catch (SQLException e)
			{
			}
			finally
			{
				JDBCUtil.close(stmt, rs);
			}
		}

        return m_banner;

    }


    private List _getRows(ResultSet result, int num) throws SQLException
    {
        List v = new ArrayList();
		String[] s;
        while (result.next())
		{
			s = new String[num];
			for (int i = 0; i < num; i++)
			{
				s[i] = result.getString(i+1);
			}
			v.add(s);
		}
        return v;
    }

    private void _fireOpenedEvent()
    {
		ConnectionEvent event = new ConnectionEvent(this, 0); // opened
        if (m_internalListenerMgr != null)
		{
			m_internalListenerMgr.processConnectionEvent(event);
		}
		if (m_externalListenerMgr != null)
		{
			m_externalListenerMgr.processConnectionEvent(event);
		}
    }


	private void _fireClosingEvent()
	{
		ConnectionEvent event = new ConnectionEvent(this, 1); // closing
		if (m_internalListenerMgr != null)
		{
			m_internalListenerMgr.processConnectionEvent(event);
		}
		if (m_externalListenerMgr != null)
		{
			m_externalListenerMgr.processConnectionEvent(event);
		}
	}

    /**
    Queries the V$INSTANCE view to see if clustering is enabled.
    If sql exception occurs, it will presume it is NOT enabled.
    **/
    private void _checkRacOption()
    {
		CallableStatement stmt = null;
        ResultSet rs = null;
        String sql;
        String parallel;

		m_OptionSupported[2] = 2;

        if (m_conn == null)
            return;

        try
        {
			parallel = "NO";
            sql = "SELECT parallel FROM V$INSTANCE";
			stmt = m_conn.prepareCall(sql);
			rs = stmt.executeQuery();
			if (rs != null)
			  if (rs.next())
                            parallel = rs.getString(1);

			if (parallel != null && parallel.equals ( "YES" ))
				m_OptionSupported[2] = 1;
            stmt.close();
        }
        catch (SQLException e)
        {

        }
        finally
        {
            JDBCUtil.close(stmt, rs);
		}

        return;

    } // end _checkRacOption()

    /***********************************************************************
     *
     * Method:      _checkSpatialViewOption()
     *
     * Description: Determine if Spatial Option is installed (before 8.1.6).
     *
     ***********************************************************************/
    private void _checkSpatialViewOption()
    {
		PreparedStatement stmt = null;
		ResultSet rs = null;
        if (!isVersionEqualOrHigher("8.1.6"))
        {
			m_OptionSupported[18] = 2;

			try
        {
            String theSQL = "SELECT DISTINCT view_name FROM all_views WHERE view_name = 'ALL_SDO_GEOM_METADATA'";
				stmt = m_conn.prepareStatement(theSQL);
				rs = stmt.executeQuery();
            // If the view is returned then spatial is installed
            if (rs.next())
                    m_OptionSupported[18] = 1;
        }
		catch (SQLException e)
		{
			return;
		}
		finally
		{
				JDBCUtil.close(stmt, rs);
        }
        }
    }

    /***********************************************************************
     *
     * Method:      _checkVersioningOption()
     *
     * Description: Determine if Workspace Manager Versioning Feature is installed.
     *
     ***********************************************************************/
    private void _checkVersioningOption()
    {
        m_OptionSupported[20] = 2;	// false

		PreparedStatement stmt = null;
		ResultSet rs = null;

        // Workspace Manager Versioning: display supported Option if DB is 8.1.5 and up
        if (isVersionEqualOrHigher("8.1.5"))
        {
			try
			{
				String theSQL = "SELECT DBMS_WM.getVersion from dual";
                stmt = m_conn.prepareStatement(theSQL);
                rs = stmt.executeQuery();
                if (rs.next())
                    m_OptionSupported[20] = 1;
            }
            catch (SQLException e)
            {
            }
 			finally
            {
				JDBCUtil.close(stmt, rs);
			}
		}
    }

    /***********************************************************************
     *
     * Method:      _checkJavaOption()
     *
     * Description: Determine if Java Option is installed.
     *
     ***********************************************************************/
    private void _checkJavaOption()
    {
        // sets the status for the java option
        m_OptionSupported[ 19 ] = 2;	// false

		Statement stmt = null;
        ResultSet rs = null;

        try
        {
            // Java: display supported Option if DB is 8.1.6 and up
            if (m_conn != null && isVersionEqualOrHigher("8.1.6"))
            {
                String str;
                int val;
                stmt = m_conn.createStatement();
                String sql = "SELECT 1 FROM dual WHERE exists (SELECT view_name FROM sys.all_views WHERE view_name='JAVASNM')";
				rs = stmt.executeQuery(sql);
				if (rs.next())
                {
                    str = rs.getString(1);
                    str = str.trim();
                    val = Integer.valueOf(str).intValue();
					if (val > 0)
                        m_OptionSupported[19] = 1;
				}
                stmt.close();
			}
		}
        catch (SQLException e )
        {
            return;
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
	}

    /***********************************************************************
     *
     * Method:      _checkReplicateOption()
     *
     * Description: Determine if Oracle Replication Option is installed.
     *
     ***********************************************************************/
    private void _checkReplicateOption()
    {
		PreparedStatement stmt = null;
        ResultSet rs = null;

        m_OptionSupported[3] = 1;

		// From 9.0 on replication is always reported as supported.
		if (isVersionEqualOrHigher("9.0"))
			return;

        m_OptionSupported[3] = 2;	// False

		// take a look and see if we have a view named DBA_REPCAT
		// if it exists, it means replication is there.  Else, disabled.
        try
        {
            String sql = "SELECT 1 FROM all_views " +
                    "WHERE upper(view_name) = 'DBA_REPCAT'";

			stmt = m_conn.prepareStatement(sql);
			rs = stmt.executeQuery();

            // If the view is returned then replication is installed
            if (rs.next())
                m_OptionSupported[3] = 1;

			stmt.close();
		}
        catch (SQLException e )
        {
            return;
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        }

    /***********************************************************************
     *
     * Method:      _checkOlapOption()
     *
     * Description: Determine if Oracle OLAP Option is installed.
     *
     ***********************************************************************/
    private void _checkOlapOption()
    {
		CallableStatement stmt = null;
		ResultSet rs = null;

        m_OptionSupported[21] = 2;

		if (isVersionEqualOrHigher("9.0"))
		{
			try
			{
				String sql = "begin :1 := cwm_utility.get_version; end;";
				stmt = m_conn.prepareCall(sql);
				stmt.setString(1, " ");
				rs = stmt.executeQuery();
				m_OptionSupported[21] = 1;
                stmt.close();
            }
			catch (SQLException e)
            {
			}
			finally
			{
				JDBCUtil.close(stmt, rs);
			}

		}
    }

    /***********************************************************************
     *
     * Method:      _checkXdbOption()
     *
     * Description: Determine if XDB DB Option is installed.
     *
     ***********************************************************************/
    private void _checkXdbOption()
    {
		 // sets the status for the XDB option
        m_OptionSupported[22] = 2;	// false

        Statement stmt = null;
        ResultSet rs = null;

        try
        {
            // XDB: display supported Option if DB is 9.0.2 and up
			if (m_conn != null && isVersionEqualOrHigher("9.0.2"))
			{
				stmt = m_conn.createStatement();
				String sql = "select 1 from dba_users where username='XDB'";
				rs = stmt.executeQuery(sql);
				if (rs.next())
					m_OptionSupported[22] = 1;
				stmt.close();
			}
		}
        catch (SQLException sqle )
        {
            return;
        }
		finally
        {
			JDBCUtil.close(stmt, rs);
		}
     }

    /***********************************************************************
     *
     * Method:      _checkFilemapOption()
     *
     * Description: Determine if FileMap DB Option is installed.
     *
     ***********************************************************************/
    private void _checkFilemapOption()
    {
         // sets the status for the filemap option
        m_OptionSupported[23] = 2;	// false

		Statement stmt = null;
        ResultSet rs = null;

        try
        {
            // Filemap: display supported Option if DB is 9.2 and up
            if (m_conn != null && isVersionEqualOrHigher("9.2.0"))
            {
                stmt = m_conn.createStatement();

                rs = stmt.executeQuery(
                        "SELECT lib_idx from v$map_library");

                if (rs.next() )
                {
                    m_OptionSupported[23] = 1;
                }
            }
        }
        catch (SQLException sqle )
        {
            return;
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
     }

    /***********************************************************************
     * 
     * Method : _checkEditionsOption()
     * 
     * Description: Determines if editions other than ORA$BASE exist.
     * 
     ***********************************************************************/
    private void _checkEditionsOption() {
        m_OptionSupported[25] = 2;

        if (!isVersionEqualOrHigher("11.2"))
            return;

        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            stmt = prepareStatement("select edition_name from dba_editions");
            rs = stmt.executeQuery();

        while (rs.next()) {
                if (!"ORA$BASE".equals(rs.getString(1))) {
                    m_OptionSupported[25] = 1;
                    break;
                }
            }
        } catch (SQLException e) {
            m_log.error("Editions SQLException message: "+e.getMessage(), e);
        } finally {
            JDBCUtil.close(stmt, rs);
        }
    }

	/**
	 * Apply the session parameters (if any) to this connection.
	 * This method is called during the connection creation; the
	 * parameters are only applied to a logical connection.
	 */
	private void _applySessionParams()
    {
		// Applying session parameters only to logical connections.
		if (!isLogicalConnection()) return;

		// if sessionParams is still null or empty, return right away.
		if (sessionParams == null || sessionParams.size() == 0) return;

		CallableStatement stmt = null;
        ResultSet rs = null;
		String prop, val;
		try
		{
            StringBuffer sqlBuffer = new StringBuffer();
			Iterator iterator = sessionParams.keySet().iterator();
			while(iterator.hasNext())
			{
				prop =(String) iterator.next();
				val =(String) sessionParams.get(prop);
				if (prop != null && val != null)
				{
					sqlBuffer.append("execute immediate 'alter session set "+prop+" = ''"+val+"''';");
				}
			}

            if (sqlBuffer.length() == 0)
				return;

			String sql = "begin "+sqlBuffer.toString()+" end;";
			stmt = m_conn.prepareCall(sql);
			rs = stmt.executeQuery();
			stmt.close();
		}
		catch (SQLException e)
		{
			m_log.error("SQLException message: "+e.getMessage(), e);
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
	}

    /**
	 * Adds a session parameter applied to logical connections created afterwards.
	 */
    public static void addSessionParameter(String prop, String val)
    {
		if (sessionParams == null)
        {
			sessionParams = new HashMap();
		}

		if (prop != null && prop.length() > 0 && val != null)
        {
			sessionParams.put(prop, val);
		}
    }

    /**
	 * Removes a previously added session parameter.
	 */
    public static void removeSessionParameter(String prop)
    {
		if (sessionParams == null)
        {
			return;
		}

		if (prop != null && prop.length() > 0)
        {
			sessionParams.remove(prop);
		}
    }

    /**
       Checks whether the connected user has access to SELECT ANY DICTIONARY or SELECT ANY TABLE.
       @return boolean for whether or not connected user has additional privs.
    **/
    public synchronized boolean hasAdditionalDbappsPrivs()
    {	
		if ( m_userHasAdditionalDbappsPrivs == -1 )
        {
			PreparedStatement stmt = null;
			ResultSet rs = null;
			boolean is9i = false;
			try
            {
				is9i = isVersionEqualOrHigher("9.0");
            }
			catch (Exception e)
            {
				return false;
			}

			if ( is9i )
			{
				try
				{
                    String query = "select sign(count(*)) from session_privs where privilege = 'SELECT ANY DICTIONARY'";
					stmt = prepareStatement(query);
					rs = stmt.executeQuery();
				   if (rs.next() && rs.getInt(1) > 0)
                       m_userHasAdditionalDbappsPrivs = 1;
                    else
                        m_userHasAdditionalDbappsPrivs = 0;
				}
				catch (SQLException e)
				{
				}
				finally
				{
					JDBCUtil.close(stmt, rs);
				}
			}
            else
				{
				try
                {
                    String sql = "select sign(count(*)) from session_privs where privilege = 'SELECT ANY TABLE'";
					stmt = m_conn.prepareCall(sql);
					rs = stmt.executeQuery();
				   if (rs.next() && rs.getInt(1) > 0)
                       m_userHasAdditionalDbappsPrivs = 1;
                    else
                        m_userHasAdditionalDbappsPrivs = 0;
			}
				catch (SQLException e)
				{
				}
				finally
				{
					JDBCUtil.close(stmt, rs);
				} 
			
			} 

		} 
		
		return (m_userHasAdditionalDbappsPrivs == 1);
	}
    /**
       Checks whether the connected user has been granted the OEM_MONITOR Role.
       @return boolean for whether connected user has OEM_MONITOR role.
    **/
    public synchronized boolean hasOEMMonitorRole()
    {
		if (m_userHasOEMMonitorRole == -1)
        {
			PreparedStatement stmt = null;
			ResultSet rs = null;
			try
			{
                String query = "select sign(count(*)) from session_roles where role = 'OEM_MONITOR'";
				stmt = prepareStatement(query);
				rs = stmt.executeQuery();
				if (rs.next() && rs.getInt(1) > 0)
                    m_userHasOEMMonitorRole = 1;
                else
                    m_userHasOEMMonitorRole = 0;
			}
			catch (SQLException e)
			{
			}
			finally
			{
				JDBCUtil.close(stmt, rs);
			}
		}
		
		return (m_userHasOEMMonitorRole == 1);
	}
	
    public boolean hasRole(String[] roles, int allOrAny) throws SQLException
	{
		if (roles == null) return false;

		String role = getConnectingRole();
		if("sysdba".equalsIgnoreCase(role) || "sysasm".equalsIgnoreCase(role) || "sysoper".equalsIgnoreCase(role))
        {
			for(int k=0; k<roles.length; k++)
            {
				if(!roles[k].toUpperCase().startsWith("DV_"))
                {
					return true;
		    }
		}

            return false;
		}

        if(session_roles == null)
        {
            session_roles = executeQuery("select role from session_roles",1);

		}
        List matchedRoles = new ArrayList();
		for(int i=0; i<roles.length;i++)
        {
			for(int j=0; j<session_roles.size(); j++)
            {

				String[] rolesGrantedStr = (String[])session_roles.get(j);
				if (roles[i].equalsIgnoreCase(rolesGrantedStr[0]))
                {
					matchedRoles.add(roles[i]);
                    if(allOrAny == 0)		 // At least one of the roles in the specified list is granted to the user.
                    {
				return true;
			}
		}
	}
		}

		if(matchedRoles.size() == roles.length)
        // All the Roles in the specified list are granted to the user
        {
			return true;
		}
		return false;

	}

    /**
       Returns the username that was used to create this connection.  If the connection is a logical connection or no user property was given, username returned by this method will be null.
       @return String for the username that was used to create this connection.
    **/
    public String getUsername()
    {
		String username = null;
		
		if( !isLogicalConnection() && m_jdbcProp != null)
			username = (String) m_jdbcProp.get(ORACLE_JDBC_USER_PROP);

		return username;	
	}

    /**
    Returns the password that was used to create this connection.
    If the connection is a logical connection or no password property was given, then this method returns null.  
    @return String for the password that was used to create this connection.
    **/
    public String getPassword()
    {
		String password = null;
		
		if( !isLogicalConnection() && m_jdbcProp != null)
			password = (String) m_jdbcProp.get(ORACLE_JDBC_PASSWORD_PROP);

		return password;
	
	}
	
    /**
    Returns the role used for connection.
    If the connection is a logical connection or no role was given, then this method returns "normal".
		@return String for the role used for connection.
    **/

    public String getConnectingRole()
    {

		String connectingRole = null;

		if( !isLogicalConnection() && m_jdbcProp != null)
			connectingRole = (String) m_jdbcProp.get(ORACLE_JDBC_ROLE_PROP);

		return ((connectingRole == null)?"normal":connectingRole);

    }

    public void refresh()
        throws SQLException
    {
        if (isLogicalConnection())
            return;

        // Test first to see if we lost connection or not.
		boolean connOk = false;
		PreparedStatement stmt = null;
        ResultSet rs = null;
		try
        {
			stmt = m_conn.prepareStatement("select * from dual");
            rs = stmt.executeQuery();
			if( rs.next() )
            {
				connOk = true;
			}

		}
		catch (SQLException e)
		{
			// connection is known to be lost
			if (m_log.isDebugEnabled())
            {
				m_log.debug("Test Sql failed with the following exception");
				m_log.debug(e, e);
		    }

		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}

        if (connOk)
			return;

        // Refresh the sqlconn using the original URL
		Connection c = null;
		SQLException ex = null;
		ConnectionFactory f = ConnectionFactory.getSharedFactory();
        try
        {
			// Connect...
			String url = "";
			if( m_service != null )
            	url = ConnectionFactory.getJDBCURL(m_service, m_isThickJDBC);
            else if (m_url != null)
            	url = ConnectionFactory.getJDBCURL(m_url, m_isThickJDBC);
     		c = f.createConnection(url, m_jdbcProp);
			if (c instanceof ConnectionWrapper)
				c = ((ConnectionWrapper)c).retrieveUnWrappedConnection();
        }
        catch (SQLException e)
        {
			// connection is known to be lost
			ex = e;
			if (m_log.isDebugEnabled())
            {
				m_log.debug("Refreshing connection failed with the following exception "+m_isThickJDBC);
				m_log.debug(e, e);
		    }
     }

        // Try with -ur=a option
		if (ex != null)
        {
            try
            {
				String url = "";
                if (m_service != null)
                    url = ConnectionFactory.getJDBCURL(m_service, m_isThickJDBC, true);
                else if (m_url != null)
                    url = ConnectionFactory.getJDBCURL(m_url, m_isThickJDBC, true);

				c = f.createConnection(url, m_jdbcProp);
                if (c instanceof ConnectionWrapper)
                    c = ((ConnectionWrapper)c).retrieveUnWrappedConnection();

                // Connected, so reset ex to null
				ex = null;
            } // end try
            catch (SQLException e)
            {
				ex = e;
                if (m_log.isDebugEnabled())
                {
                    m_log.debug("Refreshing connection failed with the following exception (ur=a)");
                    m_log.debug(e, e);
                }
            }
        } // end if (ex != null)


        // Try with thick jdbc
        if (ex != null && ConnectionFactory.tryThickJDBC())
        {
            try
            {
                String url = "";
                if (m_service != null)
                    url = ConnectionFactory.getJDBCURL(m_service, true);
                else if (m_url != null)
                    url = ConnectionFactory.getJDBCURL(m_url, true);
                c = f.createConnection(url, m_jdbcProp);
                if (c instanceof ConnectionWrapper)
                    c = ((ConnectionWrapper)c).retrieveUnWrappedConnection();

                // Connected, so reset ex to null
                ex = null;
            } // end try
            catch (SQLException e)
            {
                ex = e;
                if (m_log.isDebugEnabled())
                {
                    m_log.debug("Refreshing connection failed with the following exception (thick)");
                    m_log.debug(e, e);
                }
            }
        } // end if (ex != null)


        // No luck, give up
        if (ex != null)
        {
            throw ex;
        }

		_clearCache();
		try
        {
			m_conn.close();
		}
		catch (SQLException e)
		{
		}

		m_conn = (OracleConnection)c;

        connection = (OracleConnection)c;

    } // end refresh()

    public String getConnectionDescriptor()
    {
        if (isLogicalConnection())
            return null;

        String url = ConnectionFactory.getJDBCURL(m_service, m_isThickJDBC);

        // Remove the @ in @(Description=(Address= ...)
        int i = url.indexOf('@');
        return url.substring(i+1);
    }

    public boolean checkSysPrivs() throws SQLException
	{
		if (m_hasSysPriv == null)
        {
			boolean bRes = false;

			if (m_conn != null)
			{
				String role = getConnectingRole();
				if("sysdba".equalsIgnoreCase(role) || "sysasm".equalsIgnoreCase(role) || "sysoper".equalsIgnoreCase(role))
                {
					bRes = true;
				}
                boolean is9i  = false;
				PreparedStatement stmt = null;
				ResultSet rs = null;
				try
				{
					is9i = isVersionEqualOrHigher("9.0");
				}
				catch (Exception e)
				{
				}

				if (is9i && !bRes)
                {
					try
					{
						String query = "select sign(count(*)) from session_privs where privilege = 'SELECT ANY DICTIONARY'";
						stmt = prepareStatement(query);
						rs = stmt.executeQuery();
						if (rs.next() && rs.getInt(1) > 0)
                        {
							bRes = true;
						}
					}

					finally
					{
						JDBCUtil.close(stmt, rs);
					}
				}

				if(!bRes)
				{
					try
					{

						String query = "select sign(count(*)) from session_privs where privilege = 'SELECT ANY TABLE'";
				        stmt = prepareStatement(query);
						rs = stmt.executeQuery();
						if(rs.next() && rs.getInt(1) > 0)
				        {
							if(isVersionEqualOrHigher("8.0"))
							   bRes = getDatabaseParameterBoolean("O7_DICTIONARY_ACCESSIBILITY");
							else
								bRes = true;
						}

					}

					finally
					{
						JDBCUtil.close(stmt, rs);
					}
				}


				if(!bRes)
				{
					try
					{
						// Exceptions need not be thrown, just print it in the logs.

						// Fetch the roles
						if(session_roles == null)
							session_roles = executeQuery("select role from session_roles",1);

						String[] selCatRole = {"SELECT_CATALOG_ROLE"};
						if(hasRole(selCatRole, /* ANY */ 0))
						    bRes = true;
					}
					catch(Exception e)
					{
						if(m_log.isDebugEnabled())
                           m_log.debug(e, e);
					}

				}

				if(isDatabaseVaultInstalled())
				{
					if(!bRes)
					{
					    try
						{

							if(session_roles == null)
							   session_roles = executeQuery("select role from session_roles",1);

							String[] dvSecRole = {"DV_SECANALYST"};
							if(hasRole(dvSecRole, /* ALL */ 1))
						    {
						        bRes = true;
								m_hasDVRoleGrantedAccess = true;
						    }
						}
						catch(Exception e)
						{
							if(m_log.isDebugEnabled())
                               m_log.debug(e, e);
						}

					}

					if(!bRes)
					{
						try
						{
							if(session_roles == null)
								session_roles = executeQuery("select role from session_roles",1);

							String[] dvActmgrRole = {"DV_ACCTMGR"};
							if(hasRole(dvActmgrRole, /* ALL */ 1))
							{
								bRes = true;
							    m_hasDVRoleGrantedAccess = true;
							}
						}
					 	catch(Exception e)
						{
							if(m_log.isDebugEnabled())
							   m_log.debug(e, e);
						}
				  }

				}


			}
			m_hasSysPriv = bRes ? Boolean.TRUE : Boolean.FALSE;
		}

		return m_hasSysPriv;
	}

	public boolean hasDVRoleGrantedAccess()
	{
		return m_hasDVRoleGrantedAccess;
	}

	public boolean isFeatureEnabled(int feature)
	{
		boolean enabled = false;
        if (m_featureEnabled == null)
        {
            m_featureEnabled = new Boolean[1];
        }
        if (feature < m_featureEnabled.length)
		{
			boolean requery = (m_featureEnabled[feature] == null);

			if (!requery)
			{
				enabled = m_featureEnabled[feature].booleanValue();
			}
			else
			{
			  switch(feature){
					case 0:
					    enabled = isVersionEqualOrHigher("10.1.0.1");
					    break;

					default:
					    break;
				}
                m_featureEnabled[feature] = (enabled ? Boolean.TRUE : Boolean.FALSE);
			}
		}
		return enabled;
	}

    public long getDBID() throws SQLException
	{
		if(m_dbid == null)
        {
            Statement stmt = null;
            ResultSet rs = null;

            try
            {
                stmt = createStatement();
                rs = stmt.executeQuery("select dbid from v$database");
                if( rs.next() )
                {
                    m_dbid =  new Long(rs.getLong(1));
                }
            }
            finally
            {
                JDBCUtil.close(stmt, rs);
            }
        }
        return m_dbid.longValue();
    }

    public int getInstanceNumber()
        throws SQLException
    {
		_getInstanceInfo();
        return m_instanceNumber.intValue();
    }

    public int getThreadNumber() throws  SQLException
    {
		_getInstanceInfo();
        return m_threadNumber.intValue();
    }

    public String getInstanceName() throws SQLException
	{
		_getInstanceInfo();
		return m_instanceName;
    }

    public long getStartupTime() throws SQLException
	{
       _getInstanceInfo();
       return m_startupTime.longValue();
    }

    private void _getInstanceInfo()
		throws SQLException
	{
		if (m_instanceNumber == null || m_instanceName == null
			|| m_threadNumber == null || m_realVersion == null
            || m_startupTime == null)
        {
			Statement stmt = null;
			ResultSet rs = null;

			try
            {
				stmt = createStatement();
				rs = stmt.executeQuery("select instance_number, instance_name, thread#, version, startup_time from v$instance");
				if( rs.next() )
                {
					int i=1;
						m_instanceNumber = new Integer(rs.getInt(i++));
						m_instanceName  = rs.getString(i++);
						m_threadNumber = new Integer(rs.getInt(i++));
						m_realVersion = rs.getString(i++);
                    m_startupTime = new Long(rs.getTimestamp(i++).getTime());
                }
			}
			finally
			{
				JDBCUtil.close(stmt, rs);
			}
    }
    }

    public String getInstanceName(int threadNum)
		throws SQLException
	{
		if (m_instMap == null)
        {
			m_instMap = new Hashtable();
			Statement stmt = null;
			ResultSet rs = null;

			try
            {
                stmt = createStatement();

				rs = stmt.executeQuery("select instance_name, thread# from gv$instance");
				while (rs.next())
                {
					String linst = rs.getString(1);
					Integer lthread = new Integer(rs.getInt(2));
					m_instMap.put(lthread, linst);
				}
			}
			finally
			{
				JDBCUtil.close(stmt, rs);
			}

		}
        String instanceName = (String)m_instMap.get(new Integer(threadNum));
		return instanceName;
    }

    /**
    Returns the clock delta in milliseconds between the RAW java system
    date and the dual sysdate.  If the returned value is positive, then
    the sysdate is in the past relative to the box, or to say the box
    is further in time.  The value is cached after the first query.
    @return milliseconds difference from sysdate to systemmillis.
    **/
    public long getDeltaTime() throws SQLException
    {
    	if (m_deltaTime == null)
        {
    		PreparedStatement stmt = null;
    		ResultSet rs = null;

    		try
            {
				stmt = prepareStatement("select sysdate from dual");
    			rs = stmt.executeQuery();

                if( rs.next() )
                {
    				Timestamp targetTime = rs.getTimestamp(1);
                	m_deltaTime = new Long(System.currentTimeMillis() - targetTime.getTime());
    			}
    		}
    		finally
    		{
    			JDBCUtil.close(stmt, rs);
    		}
        }
    	return m_deltaTime.longValue();
    }


	public TimeZone getInstanceTimeZone() throws SQLException
	{
		String tzID=new StringBuffer("(").append(getInstanceName()).append(')').toString();

        // If we cannot acquire the database offset (for example, if we are
        // working with an older RDBMS), the local time zone is adjusted by
        // the clock delta to the database
        TimeZone timeZone = null;

        if (isVersionEqualOrHigher("9.0.1"))
        {
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try {
                stmt = prepareStatement("SELECT 60*1000*(hours*60 + minutes*DECODE(SIGN(hours), -1, -1, 1)) milliseconds FROM (SELECT TO_NUMBER(TO_CHAR(ts, 'TZH')) hours, TO_NUMBER(TO_CHAR(ts, 'TZM')) minutes FROM (SELECT systimestamp ts FROM dual))");
                rs = stmt.executeQuery();
                if( rs.next() )
                    timeZone = new SimpleTimeZone(rs.getInt(1), tzID);
            } catch (Throwable t) {
                // return null timezone instead, it is less polluting on thread logging
                // for gen threads
                if( m_log.isEnabledFor( Priority.ERROR ) ) {
                    m_log.error(t+": "+t.getMessage());
                }
                timeZone = null;
            } finally {
                JDBCUtil.close(stmt, rs);
            }
        }

        if (timeZone == null)
        {
            timeZone = Calendar.getInstance().getTimeZone();
            timeZone.setID(tzID);

            // Round the delta to the closest 30 seconds
            timeZone.setRawOffset(
                    timeZone.getRawOffset() +
                    Math.round((float)(getDeltaTime() / 30000.0))*30000);
        }

        return timeZone;
	}

    public String getSqlType(int type) throws SQLException
    {
		if (m_sqlTypes == null)
        {
			m_sqlTypes = new HashMap();
			PreparedStatement stmt = null;
			ResultSet rs = null;

			try
			{
				stmt = prepareStatement("SELECT action, name FROM audit_actions");
               rs = stmt.executeQuery();
				// Go through all of the results.
				while (rs.next())
				{
					Integer commandNum = new Integer(rs.getInt(1));
					String commandName = rs.getString(2);
					m_sqlTypes.put(commandNum, commandName);
				} // end while
			}
			finally
			{
				JDBCUtil.close(stmt, rs);
			}
		}

		return (String)m_sqlTypes.get(new Integer(type));
    }

    public String getDBTimeZone() throws SQLException
  {
        if (m_timeZone == null && isVersionEqualOrHigher("9.0.1"))
        {
            Statement stmt = null;
            ResultSet rs = null;
            try
       {
              stmt = createStatement();
                rs = stmt.executeQuery("SELECT to_char(SYSTIMESTAMP, 'TZH:TZM') FROM DUAL");
                if (rs != null && rs.next()) {
                    m_timeZone = rs.getString(1);
                }
            }
            finally
        {
                JDBCUtil.close(stmt, rs);
             }
        }
        return m_timeZone;
   }

	/**
	 * Set the E2E Metrics for the current session through
	 * DBMS_APPLICATION_INFO (and DBMS_SESSION where available).
	 * Errors are only logged in debug mode.
	 *
	 * @param metrics values to set; null entries keep the current value
	 */
    public void setE2EMetrics(String [] metrics)
    {
		if (metrics == null)
        {
            return;
		}

		// Save off values in a new array, based on the current settings.
        String [] e2eMetrics = (String [])m_e2eMetrics.clone();

        // Max of metrics, if something is null then it's skipped otherwise
		// it's added, truncated to its maximum length
		for (int i = 0; i < Math.min(metrics.length, 4); i++)
        {
			if (metrics[i] != null)
            {
				if (metrics[i].length() <= E2E_MAX_LEN[i])
					e2eMetrics[i] = metrics[i];
	    else
					e2eMetrics[i] = metrics[i].substring(0, E2E_MAX_LEN[i]);
			}
		}

        // Building up something like the following:
		//
		// BEGIN
		//   DBMS_APPLICATION_INFO.SET_MODULE('Module', 'Action');
		//   DBMS_APPLICATION_INFO.SET_CLIENT_INFO('foo_client');
		//   DBMS_SESSION.SET_IDENTIFIER('ClientId');
		// END;

		String sql = null;
        if (isLogicalConnection() || isVersionEqualOrHigher("9.0.1"))
        {
			sql = "begin dbms_application_info.set_module(?, ?); " +
                "dbms_application_info.set_client_info(?); " +
                "dbms_session.set_identifier(?); end;";
	}
        else
        {
		    sql = "begin dbms_application_info.set_module(?, ?); " +
                "dbms_application_info.set_client_info(?); end;";
        }
		PreparedStatement stmt = null;
		int i;
		try
		{
			stmt = prepareStatement(sql);
            for (i=0; i < 3; i++)
            {
				stmt.setString(i+1, e2eMetrics[i]);
		    }

            // Setting ClientID for logical connections or 9.0.1 and up only.
 			if (isLogicalConnection() || isVersionEqualOrHigher("9.0.1"))
            {
				stmt.setString(i+1, e2eMetrics[i]);
		    }

			stmt.execute();
		}
		catch (SQLException e)
		{
			if (m_log.isDebugEnabled())
				m_log.debug(e, e);
		}
		finally
		{
            JDBCUtil.close(stmt);
		}

		// Keep the new values as the internal setting.
		m_e2eMetrics = e2eMetrics;
	}


    // Saving statement execution information
    protected void saveStatementInfo (String sql, long time, long duration, HashMap bindVars)
    {
		StatementInfo stmt_info = null;

		if ( !isSqlHistoryEnabled() )
	    return;

	    if ( isSqlHistoryOnlyEnabled() )
        {
	    		if (m_sqlBuffer == null)
                {
	    			m_sqlBuffer = new RingBuffer( SQL_HISTORY_BUFFER_SIZE );
	    		}
	    		stmt_info = new StatementInfo ( sql, time, duration, m_currentURL, bindVars );
	    		m_sqlBuffer.addElement ( stmt_info );
	    	}

	    	if ( isSqlHistoryHashMapEnabled() )
            {
				if ( m_sqlHashMap == null )
                {
					float cap = 1;
					m_sqlHashMap = new HashMap (SQL_HISTORY_HASHMAP_SIZE, cap);
		}

				if (stmt_info == null)
					stmt_info = new StatementInfo ( sql, time, duration, m_currentURL, bindVars );

				StatementInfo s_info;
				synchronized(m_sqlHashMap)
                {
					if ( (s_info = (StatementInfo)m_sqlHashMap.get ( sql )) == null )
                    {
						// if the map size is equal to sqlhistoryhashmapsize,
						// We will flush the old content and start with a empty Map
						if (m_sqlHashMap.size() == SQL_HISTORY_HASHMAP_SIZE )
                        {
							StatementInfo.flushSqlHashMap(m_sqlHashMap);

							m_sqlHashMap.clear();

    }
						m_sqlHashMap.put ( sql, stmt_info );
                    }
					else
					s_info.update ( time, duration, m_currentURL );
                }
				}

    }


    protected void saveStatementInfo (String sql, long time, long duration)
    {
    		saveStatementInfo(sql, time, duration, null);
    }


    public RingBuffer getSqlHistory()
    {
    		try
            {
    			if ( m_sqlBuffer == null )
		    return null;
    			return (RingBuffer)m_sqlBuffer.clone();
    		}
    		catch ( Exception e )
            {
    			m_log.error ( e, e );
    			return null;
    		}
    }


    public HashMap getSqlHistoryHashMap()
    {
    		try
            {
    			return (HashMap)m_sqlHashMap.clone();
    		}
    		catch ( Exception e )
		     {
    			m_log.error ( e, e );
    			return null;
    		}
    }


    public void setSqlHistory ( RingBuffer buffer )
    {
        	m_sqlBuffer = buffer;
    }


    public void setSqlHistoryHashMap ( HashMap hashmap )
    {
		  m_sqlHashMap = hashmap;
    }


    public void clearSqlHistory()
    {
		  m_sqlBuffer.clear();
	  }


    public void setCurrentURL ( String url )
    {
		  m_currentURL = url;
	  }

    private void _getSessionInfo()
	{
		if (m_sessionId == -1 || m_sessionSerialNumber == -1)
        {
            Statement stmt = null;
			  ResultSet rs = null;

			  try
	         {
                stmt = m_conn.createStatement();
				  		   rs = stmt.executeQuery("select sid, serial# from v$session where sid = (select sid from v$mystat where rownum < 2)");
                if (rs != null && rs.next())
	            {
                   m_sessionId = rs.getInt(1);
					      m_sessionSerialNumber = rs.getInt(2);
	            }
			  }
			  catch(SQLException e)
			  {
				   m_log.error(e, e);
			  }
			  finally
	         {
                JDBCUtil.close(stmt, rs);
			  }
		}
	}

    public int getSID()
	  {
		   _getSessionInfo();
		   return m_sessionId;
	  }

    public int getSessionSerialNumber()
    {
	    _getSessionInfo();
        return m_sessionSerialNumber;
    }

	private void _enablePlSqlTrace()
	{
            if (sqlDbmsTraceEnabled)
            {
		PreparedStatement stmt = null;

		try
		{
			stmt = m_conn.prepareStatement("begin dbms_trace.set_plsql_trace(dbms_trace.trace_all_sql);end;");
			stmt.execute();

		}
		catch (SQLException e)
		{
			m_log.error("_enablePlSqlTrace SQLException message: "+e.getMessage(), e);
		}
		finally
		{
                    JDBCUtil.close(stmt);
		}
	    }
	} 

    void setJdbcProperties(Properties prop)
    {
		m_jdbcProp =(Properties) prop.clone();
    }

	void setService(String service)
	{
		m_service = service;
	}

	void setIsThick(boolean isThickJDBC)
	{
	       m_isThickJDBC = isThickJDBC;
    }

	void setUrl(String url)
	{
		m_url = url;
    }

	private void _clearCache()
	{
		m_userHasAdditionalDbappsPrivs = -1;

        m_realVersion = null;
            m_banner = null;
            m_isEnterpriseEdition = null;
            m_isStandardEdition = null;
        m_OptionSupported = null;

        m_paramStringMap = null;
        m_paramIntMap = null;
        m_paramBoolMap = null;

        m_realVersionCache = null;
        m_compatibleVersionCache = null;

        m_featureEnabled = null;

        m_dbid = null;
        m_instanceNumber = null;
        m_instanceName = null;
        m_startupTime = null;
        m_deltaTime = null;
		m_hasSysPriv = null;
		m_sqlTypes = null;
		m_timeZone = null;

		m_e2eMetrics = E2E_DEFAULT_METRICS;

        m_openedStatements = null;
        m_openedResultSets = null;
        m_currentURL = null;

		m_sessionId = -1;
        m_sessionSerialNumber = -1;
		session_roles = null;
		m_databaseVaultInstalled = -1;
		m_hasDVRoleGrantedAccess = false;
    }

    /*
     * This function is called from all close methods. This makes sure that
     * the connection attributes have default values after closing.
     */
    private void _resetAttributes() throws SQLException
    {
		if (m_conn != null)
        {
			// Default Execute Batch
			if (getDefaultExecuteBatch() != DEFAULT_EXECUTE_BATCH)
            {
				setDefaultExecuteBatch(DEFAULT_EXECUTE_BATCH);
			}

			// Auto Commit
			if (getAutoCommit() != DEFAULT_AUTO_COMMIT)
            {
				setAutoCommit(DEFAULT_AUTO_COMMIT);
	        }

    }

    }

    protected boolean isSqlHistoryEnabled()
    {
		  return ( isSqlHistoryOnlyEnabled() || isSqlHistoryHashMapEnabled() );
	  }


    protected boolean isSqlHistoryOnlyEnabled()
    {
    		return (SQL_HISTORY_BUFFER_SIZE > 0) && (!isLogicalConnection());
	  }


    static boolean isSqlHistoryHashMapEnabled()
    {
		  return ( SQL_HISTORY_HASHMAP_SIZE > 0 );
	  }

    public void setLocale(Locale locale)
    {
		  m_locale = locale;
		  try
        {
			String nlsLang = LocaleMapper.getOraLanguage(locale);
			if (nlsLang != null && nlsLang.indexOf("'") == -1 && nlsLang.indexOf("\"") == -1)
            {
				nlsLang = "'"+nlsLang+"'";
			}
			setSessionParameter("NLS_LANGUAGE", nlsLang);

			String nlsTerritory = LocaleMapper.getOraTerritory(locale);
			if (nlsTerritory != null && nlsTerritory.indexOf("'") == -1 && nlsTerritory.indexOf("\"") == -1)
			{
				nlsTerritory = "'"+nlsTerritory+"'";
			}
			setSessionParameter("NLS_TERRITORY", nlsTerritory);
		}
		catch (SQLException e)
        {
			if (m_log.isDebugEnabled())
				m_log.debug(e);
		}
	}

    public Locale getLocale()
    {
		  return m_locale;
	  }

}
