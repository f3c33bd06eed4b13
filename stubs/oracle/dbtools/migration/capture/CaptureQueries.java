// Stand-in for the migration framework's CaptureQueries: the query a capturer runs for one object type.
package oracle.dbtools.migration.capture;

import oracle.dbtools.migration.workbench.core.MigrationObjectFilter;

public interface CaptureQueries {
    String getQueryForType(String type, MigrationObjectFilter filter);
}
