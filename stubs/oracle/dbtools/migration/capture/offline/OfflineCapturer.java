// Stand-in for the migration framework's OfflineCapturer: captures a source database from files extracted by scripts.
package oracle.dbtools.migration.capture.offline;

import java.sql.Connection;
import java.util.Properties;

import oracle.dbtools.metadata.persistence.PersistenceException;
import oracle.dbtools.migration.capture.CaptureContext;
import oracle.dbtools.migration.capture.CaptureException;
import oracle.dbtools.migration.workbench.core.MigrationObjectFilter;
import oracle.dbtools.migration.workbench.core.MigrationStorer;

public interface OfflineCapturer {
    /** Writes the extraction scripts for the source platform; returns their file names. */
    String[] generateScripts(String outputDirectory, int platformCode) throws OfflineCaptureException;

    String[] getScriptFiles(int platformCode) throws OfflineCaptureException;

    /** Loads the extracted files found under inputDirectory; returns the capture's name. */
    String captureInitialize(String inputDirectory, Properties props) throws OfflineCaptureException;

    void captureObjects(String objType, CaptureContext context, MigrationObjectFilter filter)
        throws PersistenceException, CaptureException;

    void cleanUp() throws OfflineCaptureException;

    String getModelName() throws CaptureException;

    String getSourceURL() throws CaptureException;

    void setStorer(MigrationStorer storer);

    MigrationStorer getStorer();

    Connection getRepositoryConnection();

    void setRepositoryConnection(Connection repositoryConnection);
}
