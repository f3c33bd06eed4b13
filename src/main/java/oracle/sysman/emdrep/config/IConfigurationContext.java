package oracle.sysman.emdrep.config;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * Loaded inside each integration's own class loader and filled by reflection; holds the install
 * parameters and the open connections.
 */
public final class IConfigurationContext
{
	private String oracleHome;
	private String dbaName;
	private String dbaPassword;
	private String emReposUserName;
	private String emReposUserPassword;
	private String connectionDescriptor;
	private String mode = EMSchemaConfiguration.MODE_CENTRAL;
	private Logger logger;
	private Connection dbaConnection;
	private Connection emReposUserConnection;

	/**
	 * This is initialization function that is being called by the EMSchemaConfiguration perform method before
	 * it starts other integrating applications. This gets all the parameters which is required by the
	 * integrations.
	 * 
	 * @param i_oracle_home Oracle Home of the machine on which you are installing
	 * @param i_dba_name    DBA user name used to login to the EM Repository database for privileged access. 
	 * Usually "SYS"
	 * @param i_dba_password DBA password used to login to the EM Repository database for privileged access.
	 * @param i_emRepos_name EM Repository user name.
	 * @param i_emRepos_password EM Repository user password.
	 * @param i_connect_descr Connection descriptor, may be thin or thick jdbc type url or may be EZCONNECT string
	 * @param i_mode "CENTRAL" or "SYSAUX" .
	 */
	public void init(String i_oracle_home, String i_dba_name, String i_dba_password, 
				String i_emRepos_name, String i_emRepos_password, String i_connect_descr,
				String i_mode) throws ConfigurationException
	{
		oracleHome = i_oracle_home;
		dbaName    = i_dba_name;
		dbaPassword= i_dba_password;
		emReposUserName = i_emRepos_name;
		emReposUserPassword = i_emRepos_password;
		connectionDescriptor = i_connect_descr;
		mode = i_mode;
		logger = getLogger();
		// An empty or null DBA password skips the privileged connection, so getDBAUserConnection
		// may return null; the repository connection is always attempted.
		if ((dbaPassword != null) && (dbaPassword.length() != 0))
		{
			dbaConnection = getConnection(dbaName, dbaPassword, true);
		}
		else
		{
			dbaConnection = null;
		}
		try
		{
			emReposUserConnection = getConnection(emReposUserName, emReposUserPassword, false);
		}
		catch (ConfigurationException ex)
		{
			if (dbaConnection != null)
			{
				try
				{
					dbaConnection.close();
				}
				catch (SQLException closeEx)
				{
					// ignore, the original failure is reported
				}
				dbaConnection = null;
			}
			throw ex;
		}
	}          
	
	/**
	 * This returns ORACLE_HOME of this installation
	 * @return <code>String</code> OracleHome
	 */
	public String getOracleHome() { return oracleHome; }
  
	/**
	 * This returns an connection handle for the EMRepository user specified
	 * in the oracle.sysman.emdrep.config.IConfigurationContext.getEMReposUser() call
	 * @return <code>Connection</code> connection handle for the EMRepository user 
	 * specified in the <code>init()</code> call.
	 * 
	 */
	public Connection getEMReposUserConnection() { return emReposUserConnection; }

    /**
	 * This returns a connection handle for the DBA user specified in the 
	 * oracle.sysman.emdrep.config.IConfigurationContext.init() call
	 * @return <code>Connection</code> connection handle for the DBA user
	 */
	public Connection getDBAUserConnection() { return dbaConnection; }

	/**
	 * @return <code>String</code> user represented by the Connection handle returned by getEMReposUserConnection()
	 */
	public String getEMReposUser() { return emReposUserName; }	

	/**
	 * @return <code>String</code> password of the user represented by the Connection handle returned by getEMReposUserConnection()
	 */
	public String getEMReposPassword(){ return emReposUserPassword; }

	/**
	 * @return <code>String</code> EMReposUser mode, either "SYSAUX" || "CENTRAL"
	 */
	public String getEMReposMode() { return mode; }

	/**
	 * @return <code>String</code> connection descriptor passed into the oracle.sysman.emdrep.config.IConfigurationContext.init()
	 * call.
	 */
	public String getConnectionDescriptor() { return connectionDescriptor; }
	public Logger getDefaultLogger() { return logger; }

	/**
	 * A "normal" role adds no internal_logon property, so that login is made without a role.
	 */
	private Properties createConnectionProperties(String userName, String password, String internalLogin)
	{
		Properties props = new Properties();
		if (userName != null)
			props.put("user", userName);
		if (password != null)
			props.put("password", password);
		if ( internalLogin != null && !internalLogin.equalsIgnoreCase("normal"))
			props.put("internal_logon", internalLogin);
		return props;
	}

	// LOGGING RELATED StUFF
	private String getLoggerFileName()
	{
		return getOracleHome()+File.separator+"sysman"+File.separator+"log"+
				File.separator+"emrep_config.log";
	}
	/**
	 * Returns the instance's cached logger; handlers are attached to the shared "emdrep.config"
	 * logger only once per JVM, and later contexts reuse them.
	 */
	private Logger getLogger()
	{
		if ( logger != null)
			return logger;
		Logger s_logger = Logger.getLogger("emdrep.config");
		if (s_logger.getHandlers().length > 0)
			return s_logger;
		s_logger.setLevel(Level.INFO);
		try
		{
			FileHandler fileHandler = new FileHandler(getLoggerFileName(), true);
			fileHandler.setFormatter(new SimpleFormatter());
			s_logger.addHandler(fileHandler);
		}
		catch (IOException ex)
		{
			// File Handler could not be created for logging
			ConsoleHandler consoleHandler = new ConsoleHandler();
			s_logger.addHandler(consoleHandler);
			s_logger.log(Level.SEVERE, "Failed to initialize logfile:"+getLoggerFileName()+
							" with IOException:"+ex.getMessage());
		}
		s_logger.setUseParentHandlers(false);
		return s_logger;
	}
	// CONNECTION RELATED STUFF
	private Connection getConnection(String i_userName, String i_password, boolean i_dba) throws ConfigurationException
	{
		// The user "sys" in any case always logs in as sysdba, overriding the dba flag.
		String role = "normal";
		if (i_dba)
			role = "dba";
		if (i_userName.equalsIgnoreCase("sys"))
			role = "sysdba";

		return createConnection(connectionDescriptor, i_userName, i_password, role);
	}
	private Connection createConnection(String i_jdbcUrl, Properties i_props) throws SQLException
	{
		logger.log(Level.INFO,  "jdbcUrl = "+i_jdbcUrl);
		Connection conn = DriverManager.getConnection(i_jdbcUrl, i_props);
        return conn;
	}
	private String getJDBCURL(String i_service, boolean i_useThickJDBC)
	{
		String connectURL = i_service;
		if (connectURL != null && !connectURL.startsWith("jdbc:"))
		{
			if (i_useThickJDBC)
				connectURL = "jdbc:oracle:oci:@"+connectURL;
			else
				connectURL = "jdbc:oracle:thin:@"+connectURL;
		}
		return connectURL;
	}
	/**
	 * Tries the thin URL first and the OCI URL second; only the second failure escapes, wrapped as
	 * FATAL.
	 */
	private Connection createConnection(String i_service, String i_userName, String i_password, String i_role) throws ConfigurationException
	{
		try
		{
			// Loading the driver class by name keeps a compile-time dependency on the driver jar
			// out of this class.
			Class.forName("oracle.jdbc.driver.OracleDriver");
			Connection conn = null;
			Properties props = createConnectionProperties(i_userName, i_password, i_role);
			String  url = getJDBCURL(i_service, false);
			try
			{
				// fall back to the thick driver below if the thin one fails
				conn = createConnection(url, props);
			}
			catch (SQLException ex)
			{
				conn = null;
			}
			if (conn == null)
			{
				url = getJDBCURL(i_service, true);
				conn = createConnection(url, props);
			}
			return conn;
		}
		catch (Exception ex)
		{
			throw new ConfigurationException(ConfigurationException.FATAL,
                                             "Cannot Create Connection:"+i_service+"\n"+i_userName+"\n"+i_role, ex);
		}
	}
}
