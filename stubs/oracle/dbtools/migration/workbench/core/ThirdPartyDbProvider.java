// Stand-in for the migration workbench's ThirdPartyDbProvider: a connection to a source database and its capturer.
package oracle.dbtools.migration.workbench.core;

import java.sql.Connection;

import oracle.dbtools.migration.capture.OnlineCapturer;

public abstract class ThirdPartyDbProvider {
    protected Connection _conn;

    protected ThirdPartyDbProvider(Connection conn) {
        _conn = conn;
    }

    public Connection getConnection() {
        return _conn;
    }

    public abstract OnlineCapturer getCapturer(MigrationStorer storer);

    public abstract String getConnectionLabel();
}
