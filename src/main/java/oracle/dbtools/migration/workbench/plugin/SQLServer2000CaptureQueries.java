/*
 * Adds nothing to SQLServer7CaptureQueries, so SQL Server 2000 capture uses those queries
 * unchanged.
 */
package oracle.dbtools.migration.workbench.plugin;

public class SQLServer2000CaptureQueries extends SQLServer7CaptureQueries {
}
