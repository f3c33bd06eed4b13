/*
 * Implements the CaptureQueries contract that Sybase12Capturer creates lazily and shares through a
 * static field.
 */
package oracle.dbtools.migration.workbench.plugin;

import oracle.dbtools.migration.capture.CaptureQueries;
import oracle.dbtools.migration.workbench.core.MigrationObjectFilter;

public class Sybase12CaptureQueries implements CaptureQueries {

	public String getQueryForType(String type,MigrationObjectFilter filter) {
		return null;
	}

}
