package oracle.dbtools.migration.workbench.plugin;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

import oracle.dbtools.migration.capture.OnlineCapturer;
import oracle.dbtools.migration.workbench.core.MigrationStorer;
import oracle.dbtools.migration.workbench.core.ThirdPartyDbProvider;

/**
 * Provider for a SQL Server 7 source connection; later versions extend it with their own
 * capturer.
 */
public class SQLServer7DbProvider extends ThirdPartyDbProvider {

    private String m_label;
    private SQLServer7Capturer m_capturer;

    public SQLServer7DbProvider(Connection conn) {
        super(conn);
    }

    @Override
    public OnlineCapturer getCapturer(MigrationStorer storer) {
        if (m_capturer == null) {
            m_capturer = new SQLServer7Capturer(storer, _conn);
        }
        return m_capturer;
    }

    /**
     * Labels the connection as \\host\catalog (product), or null if the metadata cannot be read.
     */
    @Override
    public String getConnectionLabel() {
        if (m_label == null) {
            try {
                DatabaseMetaData dbmd = getConnection().getMetaData();
                String[] urlPieces = dbmd.getURL().split("/");
                m_label = "\\\\" + urlPieces[2] + "\\" + getConnection().getCatalog() + " (" + dbmd.getDatabaseProductName() + ")";
            } catch (SQLException sqlex) {
                m_label = null;
            }
        }
        return m_label;
    }
}
