/*
 * Always returns null query text for every object type and filter, whatever arguments
 * getQueryForType receives.
 */
package oracle.dbtools.migration.workbench.plugin;

import oracle.dbtools.migration.capture.CaptureQueries;
import oracle.dbtools.migration.workbench.core.MigrationObjectFilter;

public class SQLServer7CaptureQueries implements CaptureQueries {
	public SQLServer7CaptureQueries(){}

	@Override
	public String getQueryForType(String type, MigrationObjectFilter filter) {
		return null;
	}
}
