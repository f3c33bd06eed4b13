// Stand-in for the migration framework's OnlineCapturer: captures a source database over a live connection.
package oracle.dbtools.migration.capture;

import oracle.dbtools.metadata.persistence.PersistenceException;
import oracle.dbtools.migration.workbench.core.MigrationObjectFilter;

public interface OnlineCapturer {
    CaptureQueries getCaptureQueries();

    void captureObjects(String objType, CaptureContext context, MigrationObjectFilter filter)
        throws PersistenceException, CaptureException;

    String getModelName() throws CaptureException;
}
