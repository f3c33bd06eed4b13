/*
 * Supplies the SQL Server 2005 capturer for the connection the superclass holds, creating it on
 * first request.
 */
package oracle.dbtools.migration.workbench.plugin;

import java.sql.Connection;

import oracle.dbtools.migration.capture.OnlineCapturer;
import oracle.dbtools.migration.workbench.core.MigrationStorer;

public class SQLServer2005DbProvider extends SQLServer2000DbProvider {
	
	private SQLServer2005Capturer m_capturer;

	public SQLServer2005DbProvider (Connection conn) {
		super(conn);
	}
	
	@Override
	public OnlineCapturer getCapturer(MigrationStorer storer) {
		
		// Only the first call's storer is used, and later calls return the same capturer whatever
		// storer they pass.
		if (m_capturer == null) {
			m_capturer = new SQLServer2005Capturer(storer, _conn);
		}
		
		return m_capturer;
	}
}
