/*
 * Supplies the catalog-listing query for SQL Server 2005. For MD_CATALOGS it lists distinct
 * catalog names and leaves out master, msdb, tempdb and model, unless a filter supplies its own
 * where clause. Any other type gets null.
 */
package oracle.dbtools.migration.workbench.plugin;

import oracle.dbtools.migration.workbench.core.MigrationObjectFilter;

public class SQLServer2005CaptureQueries extends SQLServer2000CaptureQueries {
	
	protected static final String QUERY_CATALOGS = "SELECT DISTINCT(CATALOG_NAME) FROM INFORMATION_SCHEMA.SCHEMATA";

	@Override
	public String getQueryForType(String type, MigrationObjectFilter filter) {
		if (type.equals("MD_CATALOGS")) {
			if (filter != null) {
				return QUERY_CATALOGS + " " + filter.toWhereClause("CATALOG_NAME");
			}
			return QUERY_CATALOGS
					+ " WHERE CATALOG_NAME NOT IN ('master', 'msdb', 'tempdb', 'model')";
		}

		return null;
	}
}
