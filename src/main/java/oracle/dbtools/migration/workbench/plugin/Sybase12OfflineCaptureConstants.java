/*
 * Fixed name and id under which the offline load treats the master database.
 */
package oracle.dbtools.migration.workbench.plugin;

public class Sybase12OfflineCaptureConstants {

	public static final int MASTER_DBID = 1;
	
	public static final String MASTER_DBNAME = "MASTER";
}
