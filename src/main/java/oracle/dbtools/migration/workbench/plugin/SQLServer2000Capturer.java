/*
 * Plugs SQL Server 2000 capture into the SQL Server 7 capturer by holding a
 * SQLServer2000CaptureObjectsOnlineCapturer built from the same storer and connection and
 * forwarding captureObjects to it. Query text comes from a single SQLServer2000CaptureQueries
 * created on first request. The database-selection setting is read and written through static
 * methods of the objects capturer.
 */
package oracle.dbtools.migration.workbench.plugin;

import java.sql.Connection;

import oracle.dbtools.metadata.persistence.PersistenceException;
import oracle.dbtools.migration.capture.CaptureContext;
import oracle.dbtools.migration.capture.CaptureException;
import oracle.dbtools.migration.capture.CaptureQueries;
import oracle.dbtools.migration.workbench.core.MigrationObjectFilter;
import oracle.dbtools.migration.workbench.core.MigrationStorer;

public class SQLServer2000Capturer extends SQLServer7Capturer {
  private static SQLServer2000CaptureQueries s_captureQueries;
  SQLServer2000CaptureObjectsOnlineCapturer m_2000CaptureObjectsOnlineCapturer=null;

  public SQLServer2000Capturer(MigrationStorer storer, 
                               Connection sourceConnection) {
    super(storer, sourceConnection);
	m_2000CaptureObjectsOnlineCapturer=new SQLServer2000CaptureObjectsOnlineCapturer(storer, sourceConnection);
  }
 /**
  * Static pass-through with no state of its own, so reads and writes go straight to the objects
  * capturer's accessor.
  */
 public  static String getSqlServerDatabaseToUse()
 {
 	return SQLServer2000CaptureObjectsOnlineCapturer.getSqlServerDatabaseToUse();
 }
 
 public  static void setSqlServerDatabaseToUse(String inDatabase)
 {
 	SQLServer2000CaptureObjectsOnlineCapturer.setSqlServerDatabaseToUse(inDatabase); 
 }

  @Override
  public CaptureQueries getCaptureQueries() {
    // Created on the first call; the field is static, so every SQLServer2000Capturer gets the same
    // instance.
    if (s_captureQueries == null) {
      s_captureQueries = new SQLServer2000CaptureQueries();
    }
    return s_captureQueries;
  }

  public void captureObjects(String objType,
    CaptureContext   context,
    MigrationObjectFilter filter) 
	throws PersistenceException,  CaptureException {
  	// delegated to the SQL Server 2000 objects capturer
	m_2000CaptureObjectsOnlineCapturer.captureObjects(objType, context, filter);
	
  }

}
