/*
 * Serves as the capturer for SQL Server 7 sources: object capture is passed to a
 * SQLServer7CaptureObjectsOnlineCapturer built from the same storer and connection. The
 * database-to-use accessors forward to static methods reached through that class. A single
 * CaptureQueries instance is created on first request and shared by all instances through a static
 * field. The model name is built from the connection's metadata once and then cached.
 */
package oracle.dbtools.migration.workbench.plugin;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.Date;

import oracle.dbtools.metadata.persistence.PersistenceException;
import oracle.dbtools.migration.capture.AbstractOnlineCapturer;
import oracle.dbtools.migration.capture.CaptureContext;
import oracle.dbtools.migration.capture.CaptureException;
import oracle.dbtools.migration.capture.CaptureQueries;
import oracle.dbtools.migration.workbench.core.MigrationObjectFilter;
import oracle.dbtools.migration.workbench.core.MigrationStorer;

public class SQLServer7Capturer extends AbstractOnlineCapturer {

  protected SQLServer7CaptureObjectsOnlineCapturer m_7CaptureObjectsOnlineCapturer = null;
    private String m_modelName;

  public SQLServer7Capturer(MigrationStorer storer, Connection connection) {
    super(storer, connection);
    m_7CaptureObjectsOnlineCapturer = new SQLServer7CaptureObjectsOnlineCapturer(storer,connection );
  }
  
  public static final String MY_LANGUAGE_ID = "MSTSQL";
  

  public static final String NEWID_FUNCTION = "(newid())";
  private static String s_sqlServerDatabaseToUse = null;

  public static String getSqlServerDatabaseToUse() {
    return SQLServer7CaptureObjectsOnlineCapturer.getSqlServerDatabaseToUse();
  }

  public static void setSqlServerDatabaseToUse(String inDatabase) {
    SQLServer7CaptureObjectsOnlineCapturer.setSqlServerDatabaseToUse(inDatabase);
  }


	private static SQLServer7CaptureQueries s_captureQueries = null;

	public CaptureQueries getCaptureQueries() {
		if(s_captureQueries == null) {
			s_captureQueries = new SQLServer7CaptureQueries();
		}
		return s_captureQueries;
	}
	/**
	 * Runs entirely in the object capturer built by the constructor.
	 */
	public void captureObjects(String objType, CaptureContext context, MigrationObjectFilter filter)  throws PersistenceException, CaptureException {
	  m_7CaptureObjectsOnlineCapturer.captureObjects(objType, context, filter);
	}   
	
    public String getModelName() throws CaptureException{
    	final Date now = new Date();
    	if(m_modelName == null) {
    		DatabaseMetaData dbmd;
	        try {
	        	dbmd = m_sourceConnection.getMetaData();
	        	final String url = dbmd.getURL();
	        	final String[] parts = url.split("/");
	        	m_modelName = "\\\\" + parts[2] + "\\" + m_sourceConnection.getCatalog() + " (" + dbmd.getDatabaseProductName() + ")" + DateFormat.getDateTimeInstance().format(now);
	        } catch (SQLException sqlex) {
				throw new CaptureException(sqlex);
			}
      	}
		return m_modelName;
        
     }    


}
