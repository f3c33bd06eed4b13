package oracle.dbtools.migration.workbench.plugin;

/**
 * Constants used by the SQL Server 7 offline capture load
 */
public final class SQLServer7OfflineCaptureConsts {
	/**
	 * MASTER's database id, assigned directly because MASTER is loaded before any id lookup.
	 */
	public static final int MASTER_DBID = 1;
	public static final String MASTER_DBNAME = "MASTER";
}
