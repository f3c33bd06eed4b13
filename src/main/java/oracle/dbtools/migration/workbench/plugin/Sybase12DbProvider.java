/*
 * Sybase 12 connection provider that keeps one Sybase12Capturer per provider and builds a display
 * label from the connection's URL host part, catalog and product name.
 */
package oracle.dbtools.migration.workbench.plugin;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

import oracle.dbtools.migration.capture.OnlineCapturer;
import oracle.dbtools.migration.workbench.core.MigrationStorer;
import oracle.dbtools.migration.workbench.core.ThirdPartyDbProvider;

public class Sybase12DbProvider extends ThirdPartyDbProvider {

    public Sybase12DbProvider(Connection conn) {
		super(conn);
		
	}

	private String m_label;
    private Sybase12Capturer m_capturer;

    @Override
    public OnlineCapturer getCapturer(MigrationStorer storer) {
        // The first storer passed in is kept; later calls return the same capturer even when given
        // a different storer.
        if (m_capturer == null) {
            m_capturer = new Sybase12Capturer(storer,_conn);         
        }
        return m_capturer;
    }

    @Override
    public String getConnectionLabel() {
        if (m_label == null) {
            try {
                DatabaseMetaData dbmd = getConnection().getMetaData();
                String url = dbmd.getURL();
                String[] urlPieces = url.split("/");
                m_label ="\\\\" + urlPieces[2] + "\\" + getConnection().getCatalog() + " (" + dbmd.getDatabaseProductName() + ")";
            } catch (SQLException sqlex){
                // A failure leaves the label null, so the next call retries.
                m_label = null;
            }
        }
        return m_label;
    }
}
