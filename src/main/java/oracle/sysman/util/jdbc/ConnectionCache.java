package oracle.sysman.util.jdbc;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Properties;

import javax.sql.DataSource;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.pool.OracleConnectionCacheManager;
import oracle.jdbc.pool.OracleDataSource;

import org.apache.log4j.Category;

/**
 * Connection cache backed by an OracleDataSource, with support for
 * Fast Connection Failover and Statement Caching.
 */
public class ConnectionCache implements DataSource,
                                        ConnectionListenerManager
{

   // ---------------------------------------------------------------------
   //    PUBLIC INTERFACE:

   /**
    * Creates a ConnectionCache object.
    * Uses a DefaultConnectionListener as the default Connection Listener.
    * 
    * @param service The name of the database service
    *    The user should pre-resolve the services file name before invoking
    *    this constructor.<br>
    *    At this point, the service contains either a real SQLNET Service name
    *    found in the tnsnames.ora file or a connect string in the format
    *   machine:port:SID.
    * @param username The database username.
    * @param password The database password.
    * @param cacheProps The connection cache configuration properties.
    */
   public ConnectionCache(String service,
                          String username,
                          String password,
                          Properties cacheProps)
   throws SQLException
   {
      // Every shorter constructor ends in the full constructor below; this one supplies a
      // DefaultConnectionListener so leak checks on close apply.
      this(service, username, password, cacheProps, new DefaultConnectionListener());
   }
   
   /**
    * Creates a ConnectionCache object.
    * Allows for a configurable connection listener
    * @param service The name of the database service
    *    The user should pre-resolve the services file name before invoking
    *    this constructor.<br>
    *    At this point, the service contains either a real SQLNET Service name
    *    found in the tnsnames.ora file or a connect string in the format
    *   machine:port:SID.
    * @param username The database username.
    * @param password The database password.
    * @param cacheProps The connection cache configuration properties.
    * @param defaultListener ConnectionListener (existing or null)
    */
   public ConnectionCache(String service,
                          String username,
                          String password,
                          Properties cacheProps,
                          ConnectionListener defaultListener)
   throws SQLException
   {
      this(service, username, password, cacheProps, false, defaultListener);
   }

   /**
    * Creates a ConnectionCache object.
    *
    * @param service The name of the database service
    *    The user should pre-resolve the services file name before invoking
    *    this constructor.<br>
    *    At this point, the service contains either a real SQLNET Service name
    *    found in the tnsnames.ora file or a connect string in the format
    *   machine:port:SID.
    * @param username The database username.
    * @param password The database password.
    * @param cacheProps The connection cache configuration properties.
    * @param useThickJDBC If true, use the OCI driver.
    * @param defaultListener ConnectionListener (existing or null)
    *  
    */
   public ConnectionCache(String service,
                          String username,
                          String password,
                          Properties cacheProps,
                          boolean  useThickJDBC,
                          ConnectionListener defaultListener)
   throws SQLException
   {
      // An empty Properties is passed in place of connection properties, so only the private
      // properties added by ConnectionFactory are set.
      this(service, username, password,
         new Properties(), // empty connection properties
         cacheProps,
         useThickJDBC,
         defaultListener,
         null); // No name for ConnectionCacheManager
   }

   /**
    * Creates a ConnectionCache object.
    *
    * @param service The name of the database service
    *    The user should pre-resolve the services file name before invoking
    *    this constructor.<br>
    *    At this point, the service contains either a real SQLNET Service name
    *    found in the tnsnames.ora file or a connect string in the format
    *   machine:port:SID.
    * @param username The database username.
    * @param password The database password.
    * @param connProps The connection properties.
    * @param cacheProps The connection cache configuration properties.
    * @param useThickJDBC If true, use the OCI driver.
    * @param defaultListener ConnectionListener (existing or null)
    * @param name value used to name the cache.
    */
   public ConnectionCache(String service,
                          String username,
                          String password,
                          Properties connProps,
                          Properties cacheProps,
                          boolean  useThickJDBC,
                          ConnectionListener defaultListener,
                          String  name) throws SQLException {
		this(service, username, password, connProps, cacheProps, useThickJDBC,
				defaultListener, name, false);
	}

   /**
    * Creates a ConnectionCache object, with support to set FCF.
    *
    * @param service The name of the database service
    *    The user should pre-resolve the services file name before invoking
    *    this constructor.<br>
    *    At this point, the service contains either a real SQLNET Service name
    *    found in the tnsnames.ora file or a connect string in the format
    *   machine:port:SID.
    * @param username The database username.
    * @param password The database password.
    * @param connProps The connection properties.
    * @param cacheProps The connection cache configuration properties.
    * @param useThickJDBC If true, use the OCI driver.
    * @param defaultListener ConnectionListener (existing or null)
    * @param name value used to name the cache.
    * @param enableFCF to enable FCF
    */
   public ConnectionCache(String service,
                          String username,
                          String password,
                          Properties connProps,
                          Properties cacheProps,
                          boolean  useThickJDBC,
                          ConnectionListener defaultListener,
                          String  name,
                          boolean enableFCF)
   throws SQLException
   {
      m_ods = new OracleDataSource();

      String jdbcURL = ConnectionFactory.getJDBCURL(service, useThickJDBC);
      m_ods.setURL(jdbcURL);                         
      m_ods.setUser(username);
      m_ods.setPassword(password);
      m_ods.setConnectionCachingEnabled(true);

      // The caller's Properties is cloned so that forcing ValidateConnection below does not change
      // the caller's object.
      if(cacheProps==null) cacheProps = new Properties();
      else                 cacheProps = (Properties)cacheProps.clone();

      // Always set the ValidateConnection property
      cacheProps.setProperty("ValidateConnection", "true");

      // Enable FCF before setting the cache properties
      m_ods.setFastConnectionFailoverEnabled(enableFCF);                       
      // Fast Connection Failover must be set before the cache properties, so this call has to stay
      // after setFastConnectionFailoverEnabled.
      m_ods.setConnectionCacheProperties(cacheProps);

      // This property is common across the cache,
      // No real need to use a different Properties for this,
      // just set here.
      Properties p = (connProps != null) ? (Properties)connProps.clone() : new Properties();

      ConnectionFactory.addPrivateProperties(p);

      m_ods.setConnectionProperties(p);

      // With no name, the cache name is left to the data source; getConnectionCacheName returns
      // whatever it assigned.
      if (name != null) {
    	  m_ods.setConnectionCacheName(name);
      }
      
      // Set fatal connection error codes that we want the OracleConnectionCache implementation to call refreshCache
      // if refreshCache happens, we basically create a new cache with all available connections.
      // This is a way to "disconnect" all connections. 17008 is closed connection; 17143 is invalid cached connection
      OracleConnectionCacheManager occm = OracleConnectionCacheManager.getConnectionCacheManagerInstance();
      // The error codes are set on the process-wide cache manager, so they apply to every cache it
      // holds, not just this one.
      occm.setConnectionErrorCodes(new int[]{CLOSED_CONNECTION_ERROR_CODE,INVALID_CACHED_CONNECTION_ERROR_CODE});
      
      // A null listener leaves m_listenerManager null, so removeConnectionListener and
      // processConnectionEvent would fail until a listener is added.
      if (defaultListener != null) {
    	  m_defaultListener = defaultListener;
    	  this.addConnectionListener(defaultListener);
      }
   }

   public void checkLeakedConnections() {
	   // Only a DefaultConnectionListener can report leaked connections; any other listener type
	   // is skipped.
	   if (m_defaultListener instanceof DefaultConnectionListener) {
		   ((DefaultConnectionListener)m_defaultListener).checkLeakedConnections();
	   }
   }
   
   /**
    * After close m_ods is null, so any later call on this cache throws NullPointerException.
    */
   public void close() throws SQLException {
	  checkLeakedConnections();
      m_ods.close();
      m_ods = null;
   }

   /** Statement cache support
    * The size of the least used statement cache we want when using Implicit Statement Cache for OracleConnection
    * a call to this method will set m_ods implicit caching to true 
    * @param stmtCacheSize -- number of stmt handles to be stored in cache per connection
    * @throws SQLException
    */
   public void setStmtCache(int stmtCacheSize) throws SQLException {
	    // Setting the size alone is not enough; implicit caching must also be enabled for
	    // per-connection statement caching to take effect.
	    m_ods.setMaxStatements(stmtCacheSize);
	   	m_ods.setImplicitCachingEnabled(true);
   }

   private static final int CLOSED_CONNECTION_ERROR_CODE = 17008;
   private static final int INVALID_CACHED_CONNECTION_ERROR_CODE = 17143;
   private Connection _getConnection() throws SQLException
   {
	   return _getConnection(null);
   }
   
   private Connection _getConnection(String username, String password) throws SQLException
   {
	   return _getConnection(username, password, null);
   }
   
   /**
    * On a fatal error the cache is refreshed to drop invalid connections and one retry is made; a
    * second failure is thrown to the caller.
    */
   private Connection _getConnection(Properties attributes) throws SQLException {
	   Connection c = null;
		try {
			c = m_ods.getConnection(attributes);
		} catch (SQLException e) {
			OracleConnectionCacheManager occm = OracleConnectionCacheManager.getConnectionCacheManagerInstance();
			if (occm.isFatalConnectionError(e)) {
				m_cat.warn(e.getMessage(), e);
				m_cat.warn("Got a fatal exeption when getting a connection; Error code = "
					+ e.getErrorCode()
					+ "; Cleaning up cache and retrying");
				
				occm.refreshCache(getConnectionCacheName(), occm.REFRESH_INVALID_CONNECTIONS);
				
			    // The retry asks again for a connection matching the requested attributes.
			    c = m_ods.getConnection(attributes);
			} else {
				throw e;
			}
		}
	   
	   return c;
   }
   
   /**
    * Same single refresh-and-retry rule as above; here the retry keeps the user, password and
    * attributes.
    */
   private Connection _getConnection(String username, String password, Properties attributes) throws SQLException {
	   Connection c = null;
		try {
			c = m_ods.getConnection(username, password, attributes);
		} catch (SQLException e) {
			OracleConnectionCacheManager occm = OracleConnectionCacheManager.getConnectionCacheManagerInstance();
			if (occm.isFatalConnectionError(e)) {
				m_cat.warn(e.getMessage(), e);
				m_cat.warn("Got a fatal exeption when getting a connection; Error code = "
					+ e.getErrorCode()
					+ "; Cleaning up cache and retrying");
				
				occm.refreshCache(getConnectionCacheName(), occm.REFRESH_INVALID_CONNECTIONS);
				
			    c = m_ods.getConnection(username, password, attributes);
			} else {
				throw e;
			}
		}
	   
	   return c;
   }
   
   public Connection getConnection() throws SQLException
   {
	   _printConnectionStat();
	   Connection c = _getConnection();

		// Callers always receive a ConnectionWrapper bound to this cache, never the raw
		// OracleConnection.
		return new ConnectionWrapper((OracleConnection) c, this);
   }
   
   public Connection getConnection(String username, String password) throws SQLException {
	   _printConnectionStat();
	   Connection c = _getConnection(username, password);
	   return new ConnectionWrapper((OracleConnection)c, this);
   }

   public PrintWriter getLogWriter() throws SQLException
   {
      return m_ods.getLogWriter();
   }

   public void setLogWriter(PrintWriter out) throws SQLException
   {
      m_ods.setLogWriter(out);
   }

   public void setLoginTimeout(int seconds) throws SQLException
   {
      m_ods.setLoginTimeout(seconds);
   }

   public int getLoginTimeout() throws SQLException
   {
      return m_ods.getLoginTimeout();
   }

   public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException
   {
      return m_ods.getParentLogger();
   }

   public <T> T unwrap(Class<T> iface) throws SQLException
   {
      return m_ods.unwrap(iface);
   }

   public boolean isWrapperFor(Class<?> iface) throws SQLException
   {
      return m_ods.isWrapperFor(iface);
   }

   // ---------------------------------------------------------------------
   //    ConnectionListener-specific methods

   public void addConnectionListener(ConnectionListener l)
   {
      // The listener manager is created lazily on the first listener added.
      if(m_listenerManager==null)
         m_listenerManager = new ConnectionListenerManagerImpl();

      m_listenerManager.addConnectionListener(l);
   }

   public void removeConnectionListener(ConnectionListener l)
   {
      m_listenerManager.removeConnectionListener(l);
   }

   public void processConnectionEvent(ConnectionEvent event)
   {
      m_listenerManager.processConnectionEvent(event);
   }


   // ---------------------------------------------------------------------
   //    Methods mapping to the OracleDataSource method calls.


   /**
    * Creates a new connection object using this object's connection attributes;
    * or if no such object exists in the cache, creates a new one
    *
    * @return newly created connection object
    */
   public Connection getConnection(Properties cachedConnectionAttributes) throws SQLException
   {
	   _printConnectionStat();
	   Connection c = _getConnection(cachedConnectionAttributes);

		return new ConnectionWrapper((OracleConnection) c, this);
   }
   
   public Connection getConnection(String user, String passwd, Properties cachedConnectionAttributes) throws SQLException
   {
	   _printConnectionStat();
	   Connection c = _getConnection(user, passwd, cachedConnectionAttributes);

		return new ConnectionWrapper((OracleConnection) c, this);
   }
   
   /**
    * Returns: the connection cache name used by OracleDataSource. This is useful
    * especially if OracleConnectionCacheManager assigns a cache name 
    */
   public String getConnectionCacheName() throws SQLException
   {
      return m_ods.getConnectionCacheName();
   }
   
   /**
    * Returns the Connection Cache Properties
    */
   public Properties getConnectionCacheProperties() throws SQLException
   {
      return m_ods.getConnectionCacheProperties();
   }

   /**
    * Returns the Connection properties
    */
   public Properties getConnectionProperties() throws SQLException
   {
      return m_ods.getConnectionProperties();
   }

   /**
    * Returns: true if the OracleDataSource is using Explicit Statement Cache.
    * @throws SQLException
    */
   public boolean getExplicitCachingEnabled() throws SQLException
   {
      return m_ods.getExplicitCachingEnabled();
   }

   public boolean getFastConnectionFailoverEnabled() throws SQLException{
      return m_ods.getFastConnectionFailoverEnabled();
   }

   /**
    * Returns: true if the OracleDataSource is using Implicit Statement Cache.
    * @throws SQLException
    */
   public boolean getImplicitCachingEnabled() throws SQLException
   {
      return m_ods.getImplicitCachingEnabled();
   }
   
   /**
    * Returns: the size of the least used statement cache used by getConnection()
    * @throws SQLException
    */
   public int getMaxStatements() throws SQLException
   {
      return m_ods.getMaxStatements();
   }

   /**
    * Sets the Connection cache used.
    */
   public void setConnectionCacheName(String cacheName) throws SQLException
   {
      m_ods.setConnectionCacheName(cacheName);
   }

   /**
    * Sets the Connection Cache properties.
    */
   public void setConnectionCacheProperties(Properties cp) throws SQLException
   {
      m_ods.setConnectionCacheProperties(cp);
   }

   /**
    * Sets the connection properties.
    */
   public void setConnectionProperties(Properties value) throws SQLException
   {
      m_ods.setConnectionProperties(value);
   }

   /**
    * Sets whether the OracleDataSource is using Explicit Statement Cache.
    * @throws SQLException
    */
   public void setExplicitCachingEnabled(boolean cache) throws SQLException
   {
      m_ods.setExplicitCachingEnabled(cache);
   }

   /**
    * Sets whether the OracleDataSource uses FCF
    * @throws SQLException
    */
   public void setFastConnectionFailoverEnabled(boolean flag) throws SQLException {
      m_ods.setFastConnectionFailoverEnabled(flag);
   }
/**
    * Sets whether the OracleDataSource is using Implicit Statement Cache.
    * @throws SQLException
    */
   public void setImplicitCachingEnabled(boolean cache) throws SQLException
   {
      m_ods.setImplicitCachingEnabled(cache);
   }
   
   /**
    * Sets the size of the least used statement cache used by getConnection().
    * @param max
    * @throws SQLException
    */
   public void setMaxStatements(int max) throws SQLException
   {
      m_ods.setMaxStatements(max);
   }

   // ---------------------------------------------------------------------
   //    IMPLEMENTATION:

   protected Connection getUnwrappedConnection() throws SQLException
   {
      // Returns the raw connection from the cache with the same retry rule, without a
      // ConnectionWrapper.
      return _getConnection();
   }

   protected final void _printConnectionStat()
   {
      // Statistics are only read when debug logging is on; failures to read them are ignored so
      // getting a connection is never blocked by logging.
      if(m_cat.isDebugEnabled()) {
         try {
            String name = getConnectionCacheName();

            // A cache with no name has no statistics to look up, so nothing is logged.
            if(name!=null) {
            	OracleConnectionCacheManager occm = OracleConnectionCacheManager.getConnectionCacheManagerInstance();
               m_cat.debug(name+" connections active/available:  "+occm.getNumberOfActiveConnections(name)+
                  "/"+ occm.getNumberOfAvailableConnections(name));
            }
         }
         catch(SQLException e) {
           // ignore
         }
      }
   }

   // ---------------------------------------------------------------------
   //    Data Members:

   private ConnectionListenerManager m_listenerManager = null;
   private ConnectionListener m_defaultListener = null;

   private OracleDataSource m_ods = null;

   private static final int _sSTATEMENT_CACHE_SIZE = 1;

   Category m_cat = Category.getInstance(ConnectionCache.class.getName());

   // ---------------------------------------------------------------------
   //    Static Initialization:

   static
   {
      try
      {
         // Loading the driver class registers it with DriverManager; if it is missing the failure
         // is only logged at debug level.
         Class.forName("oracle.jdbc.OracleDriver");
      }
      catch (ClassNotFoundException e)
      {
         Category cat = Category.getInstance(ConnectionCache.class.getName());
         if(cat.isDebugEnabled()) cat.debug(e);
      }
   }

   private HashMap m_sqlHashMap = null;
   public HashMap getSqlHistoryHashMap(int size)
   {
	   // The map is created once, on the first call with a nonzero size; later sizes are ignored,
	   // and a zero first call returns null.
	   if ((m_sqlHashMap == null) && (size != 0)) {
		   // A load factor of 1.0 lets the map hold size entries, for example 100, before it
		   // grows.
		   float cap = 1.0f;
		   m_sqlHashMap = new HashMap(size, cap);
	   }
	   
	   return m_sqlHashMap;
   }
}
