package oracle.dbtools.migration.workbench.plugin;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import oracle.dbtools.migration.capture.offline.OfflineCapturer;
import oracle.dbtools.migration.workbench.core.MigrationPlugin;
import oracle.dbtools.migration.workbench.core.MigrationPluginException;
import oracle.dbtools.migration.workbench.core.ThirdPartyDbProvider;
import oracle.dbtools.migration.workbench.core.preferences.MigrationPluginPreferences;

/**
 * Plugin class for SQL Server 2000 database.
 */
public class SQLServer2000Plugin extends SQLServer7Plugin {

	/**
	 * Plugin for SQL Server 2000, reporting major version 8 and using the jTDS driver.
	 */
	public SQLServer2000Plugin() {
	}

	@Override
	public String getVersionNumber() {
		return "8.0.0";
	}

	@Override
	public String getPublishedVersion() {
		return "2000";
	}

    /**
	 * Returns a ThirdPartyDBProvider instance for the database in the given URL.
	 * @param url The URL identifying the database from which objects are to be 
	 * extracted and loaded into the repository.
	 * @return ThirdPartyDBProvider An instance of ThirdPartyDBProvider
	 */
    @Override
    public ThirdPartyDbProvider getProvider(String url) throws MigrationPluginException {
		try
    	{
    		loadDriver();
    		Connection conn = DriverManager.getConnection(url);
    		return new SQLServer2000DbProvider(conn);
    	}
    	catch (SQLException sqlex)
    	{
    		throw new MigrationPluginException(sqlex);
    	}
    }

    /**
     * Creates a SQL Server 2000 database provider using the given connection properties.
     * @param url
     * @param info
     * @return ThirdPartyDBProvider
     * @throws MigrationPluginException
     */
    @Override
    public ThirdPartyDbProvider getProvider(String url, Properties info) throws MigrationPluginException {
		// The driver is loaded twice here; the second call returns at once because the loaded flag
		// is already set.
		loadDriver();
    	try
    	{
    		loadDriver();
    		Connection conn = DriverManager.getConnection(url, info);
    		return new SQLServer2000DbProvider(conn);
    	}	
    	catch (SQLException sqlex)
    	{
    		throw new MigrationPluginException(sqlex);
    	}    	
    }

    /**
	 * Returns a ThirdPartyDBProvider instance for the database to which the Connection
	 * object is providing access.
	 * @param conn The connection to the database from which objects are to
	 * be extracted and loaded into the repository.
	 * @return ThirdPartyDBProvider An instance of ThirdPartyDBProvider
	 */
    @Override
	public ThirdPartyDbProvider getProvider(Connection conn) throws MigrationPluginException
	{
		// The caller keeps ownership of the connection, and no driver loading is needed for it.
		return new SQLServer2000DbProvider(conn);
	}
	
    /**
	 * Returns a ThirdPartyDBProvider instance for the database in the given URL.
	 * @param url The URL identifying the database from which objects are to be 
	 * extracted and loaded into the repository.
	 * @param user
	 * @param password
	 * @return ThirdPartyDBProvider An instance of ThirdPartyDBProvider
	 */
    @Override
    public ThirdPartyDbProvider getProvider(String url, String user, String password) throws MigrationPluginException {
		try
    	{
    		loadDriver();
    		Connection conn = DriverManager.getConnection(url, user, password);
    		return new SQLServer2000DbProvider(conn);
    	}
    	catch (SQLException sqlex)
    	{
    		throw new MigrationPluginException(sqlex);
    	}
    }

    /**
     * Loads the jTDS driver once, through a shared flag, before DriverManager is asked for a
     * connection. Failure to find or instantiate the driver is reported as
     * MigrationPluginException.
     */
    protected static void loadDriver() throws MigrationPluginException
 	{
		if (!s_driverLoaded)
		{
			try
			{
                Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();
				s_driverLoaded = true;
			}
			catch (ClassNotFoundException cnfe)
			{
				throw new MigrationPluginException(cnfe);
			}
			catch (InstantiationException ie)
			{
				throw new MigrationPluginException(ie);
			}
			catch (IllegalAccessException iae)
			{
				throw new MigrationPluginException(iae);
			}
		}
	}


	/**
	 * @return null
	 */
	@Override
	public MigrationPluginPreferences getPreferencePanel() {
		return null;
	}

	@Override
	public MigrationPlugin.PluginSupportLevel getPlatformSupportLevel(String platform, int major, int minor, String productversion)
	{
		// Only major version 8 is supported and marked preferred; any other version, or another
		// platform, gets no support.
		if(platform.equals(getPlatformName()) && (major == 8))
		{
			return MigrationPlugin.PluginSupportLevel.SUPPORT_LEVEL_PREFERRED_VERSION;
		}
		else
		{
			return MigrationPlugin.PluginSupportLevel.SUPPORT_LEVEL_NONE;
		}
	}
	
	@Override
	public int getPlatformMask()
	{
		// Bit mask that identifies this platform among plugins.
		return 0x00000020;
	}
	
    @Override
    public OfflineCapturer getOfflineCapturer() {
    	// Storer and connection start as null; callers are expected to set the storer before
    	// initialization, which uses getStorer().
    	return new SQLServer2000OfflineCapturer(null,null);	
    }


}
