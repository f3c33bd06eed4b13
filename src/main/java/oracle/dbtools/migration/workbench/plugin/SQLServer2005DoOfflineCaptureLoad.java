package oracle.dbtools.migration.workbench.plugin;

import java.sql.Connection;

/**
 * Loads the metadata files of an offline SQL Server 2005 capture into the SS2K5_ repository
 * tables, as the SQL Server 2000 load does for SS2K_.
 */
public class SQLServer2005DoOfflineCaptureLoad extends SQLServer2000DoOfflineCaptureLoad {

	public SQLServer2005DoOfflineCaptureLoad(Connection inConn) {
		super(inConn, new SQLServer2005OfflineCaptureTables().getCreateStatements(),
				" SELECT DATABASE_ID FROM SS2K5_DATABASES WHERE UPPER(NAME) = ? ");
	}
}
