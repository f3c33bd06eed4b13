/*
 * Gives each provider one SQLServer2000Capturer, created lazily on the provider's connection.
 */
package oracle.dbtools.migration.workbench.plugin;

import java.sql.Connection;

import oracle.dbtools.migration.capture.OnlineCapturer;
import oracle.dbtools.migration.workbench.core.MigrationStorer;

public class SQLServer2000DbProvider extends SQLServer7DbProvider {


    private SQLServer2000Capturer m_capturer;

    public SQLServer2000DbProvider(Connection conn) {
        super(conn);
    }


  public OnlineCapturer getCapturer(MigrationStorer storer) {
    // Built on the first call only; later calls return the same capturer, whatever storer they
    // pass.
    if (m_capturer == null) {
      m_capturer = new SQLServer2000Capturer(storer, _conn);
    }
    return m_capturer;
  }
  

}
