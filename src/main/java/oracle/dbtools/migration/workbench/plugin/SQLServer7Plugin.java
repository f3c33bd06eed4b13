/*
 * Registers SQL Server 7 as a migration source: it opens source connections through the jTDS JDBC
 * driver, reports which platform versions it serves, and supplies the converter, quoter and
 * offline capturer for the platform. For offline data movement it prints one bcp export command
 * per table and builds the SQL*Loader field format for each column, so the exported text loads
 * into the matching target types.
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
import oracle.dbtools.migration.workbench.core.Quoter;
import oracle.dbtools.migration.workbench.core.ThirdPartyDbProvider;
import oracle.dbtools.migration.workbench.core.preferences.MigrationConfig;
import oracle.dbtools.migration.workbench.core.preferences.MigrationPluginPreferences;
import oracle.dbtools.raptor.dialogs.actions.XMLBasedObjectAction;

public class SQLServer7Plugin extends AbstractMigrationPlugin{
	protected Converter m_converter;

	public SQLServer7Plugin() {
	}

	public String getPlatformName() {
		return "Microsoft SQL Server";
	}

	public String getPluginName() {
		// Yields "Microsoft SQL Server 7.0.0".
		return getPlatformName() + " " + getVersionNumber();
	}

	public String getVersionNumber() {
		return "7.0.0";
	}

	public static final String DRIVER_CLASS = "net.sourceforge.jtds.jdbc.Driver";

	/**
	 * Each URL-based getProvider overload loads the driver first, then wraps the new connection in
	 * a SQLServer7DbProvider; a connection failure surfaces as MigrationPluginException.
	 */
	public ThirdPartyDbProvider getProvider(String url)
			throws MigrationPluginException {
		try {
			loadDriver();
			Connection conn = DriverManager.getConnection(url);
			return new SQLServer7DbProvider(conn);
		} catch (SQLException sqlex) {
			throw new MigrationPluginException(sqlex);
		}
	}

	public ThirdPartyDbProvider getProvider(String url, Properties info)
			throws MigrationPluginException {
		try {
			loadDriver();
			Connection conn = DriverManager.getConnection(url, info);
			return new SQLServer7DbProvider(conn);
		} catch (SQLException sqlex) {
			throw new MigrationPluginException(sqlex);
		}
	}

	public ThirdPartyDbProvider getProvider(String url, String user,
			String password) throws MigrationPluginException {
		try {
			loadDriver();
			Connection conn = DriverManager.getConnection(url, user, password);
			return new SQLServer7DbProvider(conn);
		} catch (SQLException sqlex) {
			throw new MigrationPluginException(sqlex);
		}
	}

	public ThirdPartyDbProvider getProvider(Connection conn)
			throws MigrationPluginException {
		return new SQLServer7DbProvider(conn);
	}

	/**
	 * Set once the driver class has been loaded and instantiated, so later loadDriver calls return
	 * at once; after a failure it stays false and the next call tries again.
	 */
	static boolean s_driverLoaded = false;

	protected static void loadDriver() throws MigrationPluginException {
		if (!s_driverLoaded) {
			try {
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

	public MigrationPluginPreferences getPreferencePanel() {
		return null;
	}

	public String getPublishedVersion() {
		return "7";
	}


	public Converter getConverter() {
		// Created on the first call and reused after that.
		if (m_converter == null)
			m_converter = new SQLServer7Converter();
		return m_converter;
	}

	protected String getSupportedMapsXMLFileName() {
		return "SQLServer7SupportedDataTypesMap.xml";
	}

	public MigrationPlugin.PluginSupportLevel getPlatformSupportLevel(String platform,
			int major, int minor, String productversion) {
		// Only an exact platform-name match with major version 7 is preferred, so major 8 gives
		// SUPPORT_LEVEL_NONE; minor and productversion are not consulted.
		if (platform.equals(getPlatformName()) && major == 7) {
			return MigrationPlugin.PluginSupportLevel.SUPPORT_LEVEL_PREFERRED_VERSION;
		} else
			return MigrationPlugin.PluginSupportLevel.SUPPORT_LEVEL_NONE;
	}

	public String getIconFileName() {
		return "/oracle/dbtools/migration/workbench/plugin/mssql/images/sqlserver.png";
	}

	public void registerMenuItems() {
		XMLBasedObjectAction.registerPackage("oracle.dbtools.migration.workbench.plugin.mssql");
	}
	
	 public Quoter getQuoter() 
	 {
		 return new SQLServerQuoter();	 
	 }
	
	public final boolean getDataExportCommmand(String srcTable,
			MdColumn[] srcTableCols, Offline3rdPartyPrintStream printStream) {
		MigrationConfig options = MigrationAddin.getMigrationConfig();

		String cmd = "";

		printStream.startTable(srcTable);

		try {
			// Example: srcTable "[dbo].[T]" yields bcp "dbo.T" out "[dbo].[T].dat", because
			// brackets are stripped from the table argument but not from the data file name.
			cmd = "bcp " + "\"" + StripString(srcTable, "[]") + "\" out "
					+ "\"" + getOutputFileName(srcTable) + "\"";
			// The field terminator (-t) and row terminator (-r) are taken from the migration
			// configuration.
			cmd = cmd + " -q -c -CRAW -t" + " \""
					+ options.getEndColumnDelimiter() + "\" -r" + " \""
					+ options.getEndRowDelimiter() + "\"";
			// The angle-bracket credentials are literal placeholders printed as they are.
			cmd = cmd + " -U<Username> -P<Password> -S<ServerName>";
			printStream.println(cmd);
			printStream.endTable();

		} catch (Exception e) {
			// The table block was already started, but endTable is skipped and the caller gets
			// false.
			return false;
		}

		return true;

	}

	/**
	 * Drops every character of in that appears anywhere in bad and keeps the rest in order; e.g.
	 * "[a]b" with "[]" gives "ab".
	 */
	public final String StripString(String in, String bad) {
		StringBuffer out = new StringBuffer(); // Gets longer when you need it

		char val; // Storage for the character we're currently processing

		for (int i = 0; i < in.length(); i++) { // For each character in the
												// string
			val = in.charAt(i); // Remember current character for speed (and
								// clarity)

			if (bad.indexOf(val) == -1) {
				out.append(val); // If it's not a bad character, add it on
			}
		}

		return out.toString();
	}

	public boolean usesClobToBlob() {
		return true;
	}

	/**
	 * The target type is checked first; only when it is not one of the six character or LOB types
	 * do the source-type branches apply, and any other combination returns an empty string.
	 */
	public String formatSQLLoaderColumn(MdColumn column, MdColumn tgtColumn) {
		String format = "";
		String sourceDataType = column.getColumnType();
		String columnName = tgtColumn.getColumnName();
		String dataType = column.getColumnType();
		String tgtDataType = tgtColumn.getColumnType();
		Integer tgtPrecision = tgtColumn.getPrecision();

		int columnLength = 0;
		// A null precision counts as 0, which never reaches the 255 threshold below.
		if (tgtPrecision == null) {
			columnLength = 0;
		} else {
			columnLength = tgtPrecision;
		}

		if (tgtDataType.equalsIgnoreCase("CHAR")
				|| tgtDataType.equalsIgnoreCase("NCHAR")
				|| tgtDataType.equalsIgnoreCase("VARCHAR2")
				|| tgtDataType.equalsIgnoreCase("NVARCHAR2")
				|| tgtDataType.equalsIgnoreCase("CLOB")
				|| tgtDataType.equalsIgnoreCase("NCLOB")) {
			// Lengths under 255 get no explicit CHAR length. Example: VARCHAR2 with precision 300
			// and empty-string-as-space off gives CHAR(300) "DECODE(:NAME, CHR(00), NULL, :NAME)";
			// with precision 100 only the DECODE part remains, with a leading space.
			if (columnLength >= 255) {
				format = "CHAR(" + columnLength + ")";
			}
			
			if (tgtDataType.equalsIgnoreCase("VARCHAR2")
					|| tgtDataType.equalsIgnoreCase("NVARCHAR2")
					|| tgtDataType.equalsIgnoreCase("CHAR")
					|| tgtDataType.equalsIgnoreCase("NCHAR")) {
				// A CHR(00) field loads as a single space when this option is on, otherwise as
				// NULL.
				if (MigrationAddin.getMigrationConfig().getEmptyStringIsSpace()) {
					format = format + " \"DECODE(:" + columnName + ", CHR(00), ' ', :" + columnName + ")\"";
				} else {
					format = format + " \"DECODE(:" + columnName + ", CHR(00), NULL, :" + columnName + ")\"";
				}
			}
			
			if(tgtDataType.equalsIgnoreCase("CLOB")
				|| tgtDataType.equalsIgnoreCase("NCLOB")){
				// Replaces any length format set above, so a CLOB or NCLOB always ends up as
				// "CHAR(2000000)".
				format = "CHAR(2000000)";
			}
			
	

		} else if (sourceDataType.equalsIgnoreCase("DATETIME")) {
			format = "\"TO_TIMESTAMP(:" + columnName + ", '" + MigrationAddin.getMigrationConfig().getTimeStampOfflineDateMask() + "')\"";
		} else if (sourceDataType.equalsIgnoreCase("SMALLDATETIME")) {
			format = "\"TO_DATE(:" + columnName + ", '" +  MigrationAddin.getMigrationConfig().getDateOfflineDateMask() + "')\"";
		}// If its MONEY field then get rid of excess commas
		else if (dataType.equalsIgnoreCase("MONEY")
				|| dataType.equalsIgnoreCase("MONEYN")) {

			// TRANSLATE maps '1' to itself and deletes every comma, which has no partner, so
			// "1,234.50" loads as "1234.50".
			format = "\"TRANSLATE (:" + columnName + ",'1,','1')\"";

		} else if (dataType.equalsIgnoreCase("IMAGE")) {
			// usesClobToBlob returns true in this class, so the config flag decides: when it is
			// on, plain CHAR(2000000) is kept; otherwise HEXTORAW converts the hex text.
			if(usesClobToBlob() && MigrationAddin.getMigrationConfig().getGenerateClobToBlob())
				format = " CHAR(2000000) ";
			else
				format = " CHAR(2000000) " + "\"HEXTORAW (:" + columnName + ")\"";
		}

		return format;
	}
	
	


	public String getDatafileExtension() {
		return "dat";
	}

	private String getOutputFileName(String srcTable)
	{
		return srcTable + "." + getDatafileExtension();
	}

	public int getPlatformMask() {
		return 16;
	}

	public OfflineCapturer getOfflineCapturer() {
		// Builds a new capturer on each call; its storer and repository connection are supplied
		// later through setStorer and captureInitializeImpl.
		return new SQLServer7OfflineCapturer(null, null);
	}

}
