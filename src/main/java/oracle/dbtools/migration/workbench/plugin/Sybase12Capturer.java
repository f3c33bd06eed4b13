/*
 * Online capturer for Sybase 12 that hands every object capture to a
 * Sybase12CaptureObjectsOnlineCapturer built over the same storer and connection. It turns
 * failures into the two exception types its callers declare. It also hands out a lazily created,
 * static Sybase12CaptureQueries. It builds a model name once per instance from the connection's
 * user and catalog.
 */
package oracle.dbtools.migration.workbench.plugin;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.dbtools.metadata.persistence.PersistenceException;
import oracle.dbtools.migration.capture.AbstractOnlineCapturer;
import oracle.dbtools.migration.capture.CaptureContext;
import oracle.dbtools.migration.capture.CaptureException;
import oracle.dbtools.migration.capture.CaptureQueries;
import oracle.dbtools.migration.workbench.core.MigrationObjectFilter;
import oracle.dbtools.migration.workbench.core.MigrationStorer;

public class Sybase12Capturer extends AbstractOnlineCapturer {

	private String m_modelName;

	public static final String MY_LANGUAGE_ID = "STSQL";
	protected Sybase12CaptureObjectsOnlineCapturer s_CaptureObjectsOnlineCapturer = null;  
	
	public Sybase12Capturer(MigrationStorer storer, Connection sourceConnection) {
		super(storer, sourceConnection);

		s_CaptureObjectsOnlineCapturer = new Sybase12CaptureObjectsOnlineCapturer(storer,sourceConnection);
		
	}
	
	private static String s_SybaseDatabaseToUse = null;
	/**
	 * Shared by all instances and created on the first request, with no synchronisation.
	 */
	private static Sybase12CaptureQueries s_captureQueries;

	@Override
	public CaptureQueries getCaptureQueries() {
		
		if (s_captureQueries ==null ){
			s_captureQueries = new Sybase12CaptureQueries();
		}
		return s_captureQueries;
	}
	
	public void captureObjects(String objType, CaptureContext context, MigrationObjectFilter filter) 
			throws PersistenceException, CaptureException {

		try{

		s_CaptureObjectsOnlineCapturer.captureObjects(objType, context, filter);
		
		}catch(Exception e){
			// Logs the top stack frame as the message, then rethrows PersistenceException and
			// CaptureException unchanged and wraps anything else in a CaptureException, so callers
			// only see the declared types.
			Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString() , e);
			if (e instanceof PersistenceException) {
				throw (PersistenceException) e;
			}
			if (e instanceof CaptureException) {
				throw (CaptureException) e;
			}
			throw new CaptureException(e);
		}

	}

	/**
	 * Create an appropriate value for the name of the model
	 */
	@Override
	public String getModelName() throws CaptureException {
		Date now = new Date();
		// Built on the first call and reused, so later calls keep the first timestamp; for user sa
		// and catalog pubs2 the result is sa\pubs2 (Sybase12) followed directly by the locale's
		// date-time text, with no space between them.
		if (m_modelName == null) {
			try {
				DatabaseMetaData dbmd = m_sourceConnection.getMetaData();
				String url = dbmd.getURL();
				url.split("/");
				
				m_modelName = dbmd.getUserName() +  "\\" + m_sourceConnection.getCatalog() +  " ("+   "Sybase12" + ")"+
										DateFormat.getDateTimeInstance().format(now);
			} catch (SQLException sqlex){
				// A metadata failure leaves m_modelName null, so the next call tries again.
				throw new CaptureException(sqlex);
			}
		}
		return m_modelName;
	}
	
}
