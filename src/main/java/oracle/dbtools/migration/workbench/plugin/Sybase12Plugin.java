/*
 * Registers Sybase 12 with the migration workbench: it names the platform and version, claims
 * support for major version 12, opens source connections through the jTDS JDBC driver, and
 * supplies the converter and the offline capturer. It also produces the text used for offline data
 * moves: a bcp export command for each table, and SQL*Loader field formats that turn exported text
 * back into Oracle types. Before any URL-based connection is opened, the driver class is loaded,
 * and a static flag shared by all instances records that the load succeeded.
 */
package oracle.dbtools.migration.workbench.plugin;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import oracle.dbtools.metadata.persistence.MdColumn;
import oracle.dbtools.migration.capture.offline.OfflineCapturer;
import oracle.dbtools.migration.convert.Converter;
import oracle.dbtools.migration.datamove.offline.Offline3rdPartyPrintStream;
import oracle.dbtools.migration.workbench.core.AbstractMigrationPlugin;
import oracle.dbtools.migration.workbench.core.MigrationAddin;
import oracle.dbtools.migration.workbench.core.MigrationPlugin;
import oracle.dbtools.migration.workbench.core.MigrationPluginException;
import oracle.dbtools.migration.workbench.core.ThirdPartyDbProvider;
import oracle.dbtools.migration.workbench.core.preferences.MigrationConfig;
import oracle.dbtools.migration.workbench.core.preferences.MigrationPluginPreferences;
import oracle.dbtools.raptor.dialogs.actions.XMLBasedObjectAction;

public class Sybase12Plugin extends AbstractMigrationPlugin {
	
	/**
	 * Shared by all instances of the plugin; loadDriver sets it only after a successful load.
	 */
	static boolean s_driverLoaded = false;
	protected Converter m_converter;
	public static final String DRIVER_CLASS = "net.sourceforge.jtds.jdbc.Driver";
	
	
	public String getPlatformName() {
		return "Sybase";
	}

	public String getPluginName() {
		return "Sybase " + getVersionNumber();
	}

	public String getVersionNumber() {
		return "12.0";
	}
	
	public String getSupportedMapsXMLFileName() {
		return "Sybase12SupportedDataTypesMap.xml";
	}
	
	public Converter getConverter() {
		// The converter is created on the first call and reused on every later call.
		if (m_converter == null)
			m_converter = new Sybase12Converter();
		return m_converter;
	}

	public MigrationPluginPreferences getPreferencePanel() {
		return null;
	}

	public String getPublishedVersion() {
		return "12"; //$NON-NLS-1$
	}

	public MigrationPlugin.PluginSupportLevel getPlatformSupportLevel(String platform, int major, int minor, String productversion) {
        MigrationPlugin.PluginSupportLevel retVal = MigrationPlugin.PluginSupportLevel.SUPPORT_LEVEL_NONE;
        // The platform must equal "Sybase" exactly, with case counted, and major must be 12; minor
        // and productversion are ignored. For example, Sybase 12.5 gets the preferred level, while
        // Sybase 15.0 or SYBASE 12.0 gets none.
        if (platform.equals(getPlatformName()) && major == 12)
        {
            retVal = MigrationPlugin.PluginSupportLevel.SUPPORT_LEVEL_PREFERRED_VERSION;
        }
        return retVal;

	}
	
	public ThirdPartyDbProvider getProvider(String url)
			throws MigrationPluginException {
		try {
			// Each URL-based overload loads the driver before asking DriverManager for a
			// connection. A connection failure is rethrown as a MigrationPluginException.
			loadDriver();
			Connection conn = DriverManager.getConnection(url);
			return new Sybase12DbProvider(conn);
		} catch (SQLException sqlex) {
			throw new MigrationPluginException(sqlex);
		}
	}
	public ThirdPartyDbProvider getProvider(String url, Properties info)
			throws MigrationPluginException {
		try {
			loadDriver();
			Connection conn = DriverManager.getConnection(url, info);
			return new Sybase12DbProvider(conn);
		} catch (SQLException sqlex) {
			throw new MigrationPluginException(sqlex);
		}
	}
	public ThirdPartyDbProvider getProvider(String url, String user, String password)
			throws MigrationPluginException {
		try {
			loadDriver();
			Connection conn = DriverManager.getConnection(url, user, password);
			return new Sybase12DbProvider(conn);
		} catch (SQLException sqlex) {
			throw new MigrationPluginException(sqlex);
		}
	}
	public ThirdPartyDbProvider getProvider(Connection conn)
		throws MigrationPluginException {
		// Wraps the given connection as it is, without loading the driver.
		return new Sybase12DbProvider(conn);
	}

	protected static void loadDriver() throws MigrationPluginException {
		// A failed load leaves the flag false, so the next call tries again.
		if (s_driverLoaded == false) {
			try {
				// Loading the class runs the JDBC driver's registration with DriverManager, and
				// newInstance also creates a driver object.
				Class.forName(DRIVER_CLASS).newInstance();
				s_driverLoaded = true;
			} catch (ClassNotFoundException cnfe) {
				throw new MigrationPluginException(cnfe);
			} catch (InstantiationException ie) {
				throw new MigrationPluginException(ie);
			} catch (IllegalAccessException iae) {
				throw new MigrationPluginException(iae);
			}
		}
	}
	
	public void registerMenuItems() {
		XMLBasedObjectAction.registerPackage("oracle.dbtools.migration.workbench.plugin.sybase12");
	}
	
	public String getIconFileName() {
		return "/oracle/dbtools/migration/workbench/plugin/sybase12/images/sybase.png";
	}
	
	public OfflineCapturer getOfflineCapturer() {
		// Passes null for both the storer and the connection. The capturer fetches its repository
		// connection during captureInitializeImpl, and it receives a storer only through
		// setStorer.
		return new Sybase12OfflineCapturer(null, null);
	}
	
	
    public final boolean getDataExportCommmand(String srcTable, MdColumn[] srcTableCols, Offline3rdPartyPrintStream printStream) {
    	
        MigrationConfig options = MigrationAddin.getMigrationConfig();
        printStream.startTable(srcTable);
    	try { 
        // a start command
         String cmd = "bcp "+"\""+StripString(srcTable,"[]")+"\""+" out "+"\""+getOutputFileName(srcTable)+"\""; //$NON-NLS-4$ //$NON-NLS-5$

			// The column and row delimiters come from the migration config and are wrapped in
			// double quotes.
			cmd+="  -c -t "+"\""+options.getEndColumnDelimiter()+"\""+" -r "+"\""+options.getEndRowDelimiter(); //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			// The placeholders %1, %2 and %3 are written literally; no user, password or server is
			// filled in here.
			cmd += "\" -U%1 -P%2 -S%3";
		printStream.println(cmd);
		printStream.endTable();
	} catch (Exception e) {
		return false;
	}
        
        return true;
    }
    	
    public final String StripString(String in, String bad) {
        StringBuffer out = new StringBuffer();
 		// Keeps each character of in that does not appear anywhere in bad. For example, [a].[b]
 		// with bad set to [] gives a.b.
 		for(int i = 0; i < in.length();i++) {
 			char val = in.charAt(i);
			if(bad.indexOf(val) == -1) {
				out.append(val);
 			}
 		}
        return new String(out);
    }

    public String getDatafileExtension() {
        return "dat";
    }
    
    private String getOutputFileName(String srcTable) {
        return srcTable+"."+getDatafileExtension();
    }

    @Override
    public boolean usesClobToBlob() {
        return true;
    }
    
    
    /**
     * Formats a column into SQL*Loader compatible form. 
     */
    @Override
    public String formatSQLLoaderColumn(MdColumn column, MdColumn tgtColumn) {

		String format = ""; //$NON-NLS-1$
		String sourceDataType = column.getColumnType();
		String columnName  = tgtColumn.getColumnName();
		String dataType  = column.getColumnType();
		String tgtDataType  = tgtColumn.getColumnType();
		Integer tgtPrecision  = tgtColumn.getPrecision();
		int columnLength=0;
		// A null target precision counts as 0. That falls below the 255 threshold, so the column
		// gets no length format.
		if (tgtPrecision == null){
			columnLength = 0;
		}else{
			columnLength = tgtPrecision;
		}
		

		// handles columns with a very large CHAR or VARCHAR2, i.e. char(255), etc.
		if (tgtDataType.equalsIgnoreCase("CHAR") || tgtDataType.equalsIgnoreCase("NCHAR") || tgtDataType.equalsIgnoreCase("VARCHAR2") || tgtDataType.equalsIgnoreCase("NVARCHAR2") || tgtDataType.equalsIgnoreCase("CLOB") || tgtDataType.equalsIgnoreCase("NCLOB")){
			if (columnLength >= 255)
			{	
				format = "CHAR(" + columnLength + ")";
			}
			if(tgtDataType.equalsIgnoreCase("CLOB") || tgtDataType.equalsIgnoreCase("NCLOB")){
				// Replaces any length format set above, so a CLOB or NCLOB always ends up as
				// "CHAR(2000000)".
				format = "CHAR(2000000)";				
			}
		}
		else if (sourceDataType.equalsIgnoreCase("DATETIME")) {
			// The double quotes make the field a SQL expression, so TO_TIMESTAMP parses the text
			// with the configured timestamp mask; SMALLDATETIME uses TO_DATE with the date mask
			// instead.
			format = "\"TO_TIMESTAMP(:" + columnName + ", '"  //$NON-NLS-5$ //$NON-NLS-6$
			+ MigrationAddin.getMigrationConfig().getTimeStampOfflineDateMask() + "')\""; //$NON-NLS-1$
		} else if (sourceDataType.equalsIgnoreCase("SMALLDATETIME")) {
			format = "\"TO_DATE(:" + columnName + ", '" //  //$NON-NLS-5$ //$NON-NLS-6$
			+ MigrationAddin.getMigrationConfig().getDateOfflineDateMask() + "')\""; //$NON-NLS-1$
		} else if (dataType.equalsIgnoreCase("MONEY") || dataType.equalsIgnoreCase("MONEYN")) {
			// TRANSLATE removes characters that have no counterpart in its third argument, so
			// commas are dropped while digit 1 maps to itself: 1,234.50 becomes 1234.50.
			format = "\"TRANSLATE (:" + columnName + ",'1,','1')\""; //$NON-NLS-1$ //$NON-NLS-2$
		}else if (dataType.equalsIgnoreCase("IMAGE")) {
			// usesClobToBlob always returns true in this class, so the config flag alone chooses
			// between the plain CHAR form and HEXTORAW, which converts hex text to RAW.
			if(usesClobToBlob() && MigrationAddin.getMigrationConfig().getGenerateClobToBlob() ){
				format = " CHAR(2000000) ";
			}else{
				format = " CHAR(2000000) \"HEXTORAW (:" + columnName + ")\""; 
			}
		} 
		// A type that matches no branch gets an empty format.
		return format; //$NON-NLS-1$
    }
}
