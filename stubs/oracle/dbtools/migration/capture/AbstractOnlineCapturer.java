// Stand-in for the migration framework's AbstractOnlineCapturer: keeps the storer and the source connection.
package oracle.dbtools.migration.capture;

import java.sql.Connection;

import oracle.dbtools.migration.workbench.core.MigrationStorer;

public abstract class AbstractOnlineCapturer implements OnlineCapturer {
    protected MigrationStorer m_storer;
    protected Connection m_sourceConnection;

    protected AbstractOnlineCapturer(MigrationStorer storer, Connection sourceConnection) {
        m_storer = storer;
        m_sourceConnection = sourceConnection;
    }

    public MigrationStorer getStorer() {
        return m_storer;
    }
}
