package oracle.sysman.util.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Properties;
import java.util.StringTokenizer;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.pool.OracleDataSource;

import org.apache.log4j.Category;

/**
 * This class represents a connection factory for creating instances of
 * Connection objects. Connection attempts are logged through log4j.
 */
public class ConnectionFactory implements ConnectionListenerManager
{
	/**
	 * Lazily creates one factory shared by all callers; the method is synchronized, so threads
	 * racing here all receive the same instance.
	 */
	public static synchronized ConnectionFactory getSharedFactory()
	{
		if (s_sharedFactory == null)
		{
			s_sharedFactory = new ConnectionFactory();
		}
		return s_sharedFactory;
	}
	
	/**
	 * Creates a new instance.
	 */
	public ConnectionFactory()
	{
	    this(new DefaultConnectionListener());
	}

	/**
	 * A null listener leaves no default listener registered, so close() skips the leak check and
	 * m_listenerManager stays null until a listener is added.
	 */
	public ConnectionFactory(ConnectionListener defaultListener)
	{
	    if (defaultListener != null)
	    {
	        m_defaultListener = defaultListener;
	        addConnectionListener(defaultListener);
	    }
		//  	Set the sql history hash map

	    if (ConnectionWrapper.SQL_HISTORY_HASHMAP_SIZE > 0)
	    {
	        // A load factor of 1.0 lets the map hold SQL_HISTORY_HASHMAP_SIZE entries before it
	        // rehashes, rather than the 75% it would hold under the default.
	        float cap = 1.0F;
	        m_sqlHistoryHashMap = new HashMap(ConnectionWrapper.SQL_HISTORY_HASHMAP_SIZE, cap);
	    }
	}
	
	/**
	 * Tries up to four URLs in a fixed order and returns the first connection that succeeds. If
	 * every attempt fails, the thrown SQLException carries the first error's message, state and
	 * code, with the later errors chained behind it.
	 */
	public Connection createConnection(String service,
                                       String username,
                                       String password,
                                       String role) throws SQLException
	{
		// Try thin JDBC with a SID descriptor, then thin JDBC with an admin
		// descriptor, then (if allowed) the same two with thick JDBC.
		// Errors are chained and reported if every attempt fails.
		Connection conn = null;
		SQLException ex = null;
		// The same property set is reused for every attempt; the lower-level createConnection
		// clones it before adding the program name, so retries see it unchanged.
		Properties prop = createConnectionProperties(username, password, role);
		// Holds the last URL tried, so the final error message names the descriptor of the last
		// attempt, not the first.
		String url = new String();
 	    try
		{
			url = getJDBCURL(service, false, false);
			conn = createConnection(url, prop);
		}
		catch (SQLException e)
		{
			Category cat = Category.getInstance(ConnectionFactory.class.getName());
			if (cat.isDebugEnabled())
			{
				cat.debug(e, e);
			}
			ex = e;
		}
		if (conn != null)
		{
			return conn;
		}
	    try
		{
			// The second attempt differs only in using the admin descriptor. That variant applies
			// only to host:port:sid input, so a full descriptor is simply retried unchanged.
			url = getJDBCURL(service, false, true);
			conn = createConnection(url, prop);
		}
		catch (SQLException e)
		{
			Category cat = Category.getInstance(ConnectionFactory.class.getName());
			if (cat.isDebugEnabled())
			{
				cat.debug(e, e);
			}
			if (ex != null)
			{
				// Later failures are chained onto the first exception so that one thrown error
				// carries every attempt.
				ex.setNextException(e);
			}
			else
			{
				ex = e;
			}

		}
		if (conn != null)
		{
			return conn;
		}
		// Now try Thick JDBC, but only if the system property allows it
		if (tryThickJDBC())
		{
			try
			{
				url = getJDBCURL(service, true, false);
				conn = createConnection(url, prop);
			}
			catch (SQLException e)
			{
				Category cat = Category.getInstance(ConnectionFactory.class.getName());
				if (cat.isDebugEnabled())
				{
					cat.debug(e, e);
				}
				if (ex != null)
				{
					ex.setNextException(e);
				}
				else
				{
					ex = e;
				}

			}
			if (conn != null)
			{
				return conn;
			}
			try
			{
				url = getJDBCURL(service, true, true);
				conn = createConnection(url, prop);
			}
			catch (SQLException e)
			{
				Category cat = Category.getInstance(ConnectionFactory.class.getName());
				if (cat.isDebugEnabled())
				{
					cat.debug(e, e);
				}
				if (ex != null)
				{
					ex.setNextException(e);
				}
				else
				{
					ex = e;
				}

			}
		}
		// The descriptor is the text after the first '@'. For "jdbc:oracle:thin:@h:1521:orcl" that
		// is "h:1521:orcl"; a URL with no '@' reports itself whole, because indexOf returns -1.
		if (conn == null && ex != null) {
	// 		  Report the connect descriptor of the last attempt in the exception
			String connStr = url.substring(url.indexOf('@')+1);
			String error = ex.getMessage() + "\nThe Connect Descriptor was " + connStr;
			// The thrown exception copies the state and code but takes no cause, so the chained
			// attempt errors stay reachable only through the message text.
			throw new SQLException(error, ex.getSQLState(), ex.getErrorCode());
		}
		return conn;
	}

   /**
    * Returns true if the system property <code>oracle.sysman.tryThickJDBC</code>
    * is set to <code>true</code>, indicating that the caller accepts
    * native JDBC connection attempts.
    *
    * @return      true if the caller will accept a Native JDBC connection attempt
    */
	public static boolean tryThickJDBC()
	{
		// Boolean.getBoolean is true only when the property equals "true", ignoring case; an
		// absent property means false.
		return Boolean.getBoolean("oracle.sysman.tryThickJDBC");
	}

	/**
	 * Creates a new instance of a JDBC Connection.
	 *
	 * @param   service   The DB service name or connect descriptor.
	 * @param   username  The username to login to DB as.
	 * @param   password  The password for the username.
	 * @param   role      The role to login as.
	 * @param   useThickJDBC   whether to use "native JDBC" driver instead of thin driver
	 * @return            A new connection.
	 * @exception   SQLException Thrown in the event of a connection error.
	 */
	public Connection createConnection(String service,
                                       String username,
                                       String password,
                                       String role,
									   boolean useThickJDBC) throws SQLException
	{
		// Always uses the SID form of the descriptor. Unlike the four-step overload there is no
		// fallback, so a failure is thrown straight away.
		String connectURL = getJDBCURL(service, useThickJDBC);

		Properties prop = createConnectionProperties(username,
													password,
                                                    role);

		// The cast holds because the lower-level createConnection always returns the result of
		// getWrappedConnection.
		ConnectionWrapper conn =
			(ConnectionWrapper)createConnection(connectURL, prop);

		// set the service name
		conn.setService(service);

		// set the useThickJDBC
		conn.setIsThick(useThickJDBC);

		if (m_sqlHistoryHashMap != null)
       	{
			conn.setSqlHistoryHashMap(m_sqlHistoryHashMap);
		}

		return conn;
	}

	/*
	 * Attempt to create a connection using the values provided
	 * @param url the JDBC URL
	 * @param prop the connection properties
	 * @throws SQLException if the connection could not be created
	 */
	public Connection createConnection(String url, Properties prop) throws SQLException
	{
		Category cat = Category.getInstance(ConnectionFactory.class.getName());
		if (cat.isDebugEnabled())
		{
		   cat.debug("Attempting to connect...");
		   cat.debug("URL = " + url);
		   cat.debug("username = " + (prop == null ? null : prop.get("user")));
		   cat.debug("role = " + (prop == null ? null : prop.get("internal_logon")));
		}
		Properties p = (prop == null)? new Properties() : (Properties) prop.clone();
		addPrivateProperties(p);

		Connection c = null;

	    // Obtain the connection through OracleDataSource
	    OracleDataSource ods;
	    ods = new OracleDataSource();
	    ods.setURL(url);
	    ods.setConnectionProperties(p);
	    // Each call builds a new OracleDataSource, so connections are not pooled here.
	    c = ods.getConnection();
	    ConnectionWrapper conn= getWrappedConnection(c);
	    conn.setUrl(url);
		conn.setJdbcProperties(p);

		if (m_sqlHistoryHashMap != null)
		{
			conn.setSqlHistoryHashMap(m_sqlHistoryHashMap);
		}

	    return conn;
	}

	/**
	 * Reports leaks before flushing, and only for the built-in listener type. Nulling the map
	 * makes a second close(), and finalize(), skip the flush.
	 */
	public void close()
	{
		// Give the default connection listener a chance to report
		// connection leaks.
		if (m_defaultListener instanceof DefaultConnectionListener)
		{
			((DefaultConnectionListener)m_defaultListener).checkLeakedConnections();
        }

		//  Flush the sql history hash map, if there is one
		if (m_sqlHistoryHashMap != null)
		{
			Category cat = Category.getInstance(ConnectionFactory.class.getName());
			if (cat.isDebugEnabled())
			{
				cat.debug("CONNECTION FACTORY is being closed, flushing SQL HASHMAP");
			}
			StatementInfo.flushSqlHashMap(m_sqlHistoryHashMap);
			m_sqlHistoryHashMap = null;
		}
	}

	/**
	 * Flushes the history only if close() has not already done so.
	 */
	@Override
	protected void finalize()
	{
		if (m_sqlHistoryHashMap != null)
		{
			Category cat = Category.getInstance(ConnectionFactory.class.getName());
			if (cat.isDebugEnabled())
			{
				cat.debug("FINALIZE CONNECTION FACTORY, flushing HASHMAP...");
			}
			StatementInfo.flushSqlHashMap(m_sqlHistoryHashMap);
		}
	}

	/**
	 * Null arguments are left out instead of being stored; Properties would throw on a null value.
	 */
	public static Properties createConnectionProperties
		(String username, String password, String role)
	{
		Properties prop = new Properties();
		if (username != null)
		{
			prop.put("user", username);
		}

		if (password != null)
		{
			prop.put("password", password);
		}

		// The "normal" role is not passed to the driver as an internal logon
		if (role != null && (! role.equalsIgnoreCase("normal")))
		{
			prop.put("internal_logon", role);
		}
		return prop;
	}

	/**
	 * Adds driver-dependent properties into p
	 * @param p Properties to which the properties are added
	 */
	static void addPrivateProperties(Properties p)
	{
		if (p != null)
		{
		  // Identify the program in v$session
		  p.put("v$session.program", "OMS");
		}
	}

	/**
	 *  Override this to return a subtype of ConnectionWrapper
	 */
	protected ConnectionWrapper getWrappedConnection(Connection c)
	{
		ConnectionWrapper conn  = new ConnectionWrapper((OracleConnection)c, this);
		if (m_sqlHistoryHashMap != null)
		{
			conn.setSqlHistoryHashMap(m_sqlHistoryHashMap);
		}
		return conn;
	}

	public void addConnectionListener(ConnectionListener l)
	{
		if (m_listenerManager == null)
		{
			m_listenerManager = new ConnectionListenerManagerImpl();
		}
		m_listenerManager.addConnectionListener(l);
	}

	public void removeConnectionListener(ConnectionListener l)
	{
        // Throws NullPointerException if no listener was ever added, for example after the
        // constructor was given null.
        m_listenerManager.removeConnectionListener(l);
	}

	public void processConnectionEvent(ConnectionEvent event)
	{
	     // Throws NullPointerException under the same condition as removeConnectionListener.
	     m_listenerManager.processConnectionEvent(event);
	}

	// 	These two static methods are used for getting the JDBC Connect URL
    static String getJDBCURL(String service, boolean useThickJDBC)
    {
        return getJDBCURL(service, useThickJDBC, false);
    }

    /**
     * Exactly three ':'-separated tokens are read as host:port:sid. For "h:1521:orcl", with thin
     * JDBC and no admin flag, the result is
     * "jdbc:oracle:thin:@(description=(address=(host=h)(protocol=tcp)(port=1521))(connect_data=(sid=orcl)(server=dedicated)))".
     * Any other token count passes the text through as is, prefixed only when it does not already
     * start with "jdbc:".
     */
    public static String getJDBCURL(String service, boolean useThickJDBC, boolean isAdminConn)
    {
        // A null service throws NullPointerException here, so the null check further down only
        // ever sees a non-null value.
        StringTokenizer destTokenizer = new StringTokenizer(service,":",false);
        int destTokenCount = destTokenizer.countTokens();

        String connectURL;
        if (destTokenCount == 3)
        {
			String host = destTokenizer.nextToken();
            String port = destTokenizer.nextToken();
            String sid = destTokenizer.nextToken();

			// The admin form puts the third token in as both service_name and instance_name, and
			// adds (UR=A).
			if (!isAdminConn)
			{
				connectURL = "(description=(address=(host="+host+")(protocol=tcp)(port="+port+"))(connect_data=(sid="+sid+")(server=dedicated)))";
            }
            else
            {
				connectURL = "(description=(address=(host="+host+")(protocol=tcp)(port="+port+"))" +
                                     "(connect_data="+
                                     "(service_name="+sid+")" +
                                     "(instance_name="+sid+")" +
                                     "(UR=A)))";
			}
        }
        else
        {
            connectURL = service;
        }

        if (connectURL != null && !connectURL.startsWith("jdbc:"))
        {
            if (useThickJDBC)
            {
             connectURL = "jdbc:oracle:oci:@" + connectURL;
            }
            else
            {
                connectURL = "jdbc:oracle:thin:@" + connectURL;
            }
        }

        return connectURL;
    }

    private ConnectionListenerManager m_listenerManager = null;
    private ConnectionListener m_defaultListener = null;
	public static final String TRY_THICK_JDBC = "oracle.sysman.tryThickJDBC";
    private static ConnectionFactory s_sharedFactory = null;

	private HashMap m_sqlHistoryHashMap = null;

	/**
	 * Loads the Oracle driver class once per class load. A missing driver is only logged, and the
	 * failure shows up later when a connection is attempted.
	 */
	static
	{
		try {
            Class.forName("oracle.jdbc.OracleDriver");
        }
		catch (ClassNotFoundException e)
		{
			Category cat = Category.getInstance(ConnectionFactory.class.getName());
			if (cat.isDebugEnabled())
			{
				cat.debug(e);
			}
		}
	}
}
