/*
 * Runs the offline capture of Sybase 12: it prepares staging tables in the repository, loads
 * exported .dat files into them, and later hands object capture to a helper. captureInitializeImpl
 * first drops any old staging tables and ignores failures, then creates the tables fresh. It then
 * groups the .dat files found in each subdirectory of the input directory and passes that map to
 * Sybase12DoOfflineCaptureLoad. captureObjects delegates to the helper that initialization builds,
 * so initialization must run first. cleanUp drops the staging tables again, and generateScripts
 * copies bundled script and text files into an output directory.
 */
package oracle.dbtools.migration.workbench.plugin;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.dbtools.metadata.persistence.PersistenceException;
import oracle.dbtools.migration.capture.AbstractOfflineCapturer;
import oracle.dbtools.migration.capture.CaptureContext;
import oracle.dbtools.migration.capture.CaptureException;
import oracle.dbtools.migration.capture.offline.OfflineCaptureException;
import oracle.dbtools.migration.workbench.core.MigrationAddin;
import oracle.dbtools.migration.workbench.core.MigrationObjectFilter;
import oracle.dbtools.migration.workbench.core.MigrationStorer;
import oracle.dbtools.migration.workbench.plugin.sqlserverofflinecapture.ObjectStatusList;
import oracle.dbtools.util.Resource;

public class Sybase12OfflineCapturer extends AbstractOfflineCapturer {
	/**
	 * Set at the start of captureInitializeImpl and reused by cleanUp. Unless
	 * setRepositoryConnection has been called some other way, cleanUp needs initialization to have
	 * run first, or conn is null.
	 */
	protected Connection m_repositoryConnection = null;
	/**
	 * Only assigned through setStorer. Its value is handed to the capture-objects helper during
	 * initialization, so setStorer must run before captureInitializeImpl for the helper to receive
	 * a storer.
	 */
	protected MigrationStorer m_storer = null;
	/**
	 * Built in captureInitializeImpl. captureObjects calls it without a null check.
	 */
	protected Sybase12CaptureObjectsOfflineCapturer m_captureObjectsOfflineCapturer = null;

	protected String captureInitializeImpl(String inputDirectory, Properties props) throws OfflineCaptureException {
		// The helper below fetches the repository connection from the persistence manager
		// separately, rather than reading this field.
		setRepositoryConnection(MigrationAddin.getPersistenceManager().getConn());
		
		m_captureObjectsOfflineCapturer = new Sybase12CaptureObjectsOfflineCapturer(getStorer(), MigrationAddin.getPersistenceManager().getConn());

		HashMap<File, ObjectStatusList> dSMLMap = new HashMap<File, ObjectStatusList>();
		ObjectStatusList objStatusList = null;
		Connection conn = getRepositoryConnection();
        Statement stmt = null;
		// run drop and then create statements
    	   try {
        	   
        	   // Old staging tables are dropped first. Each failed drop, for example for a table
        	   // that does not exist yet, is swallowed so that the remaining drops still run.
        	   try {
				Sybase12OfflineCaptureTables syb12 =
				new Sybase12OfflineCaptureTables();
        	   String[] createTables = syb12.getDropStatements(); 
   			   stmt = conn.createStatement();
	   			for (String drop: createTables) {
	   				try {
	   					stmt.executeUpdate(drop);
	   				} catch (SQLException e) {
	   					// just try to drop
	   				}
	   			}
	        } catch (SQLException e) {
	        	// Only a failure to create the Statement reaches this handler, because every
	        	// failed drop is caught inside the loop.
	        	throw new OfflineCaptureException(e);
	        } finally {
	            try {if (stmt != null) stmt.close();} catch (SQLException e) {
	                Logger.getLogger(this.getClass().getName()).
	                	log(Level.WARNING, e.getStackTrace()[0].toString(), e);
	            }
	        }

			// Unlike the drops, any failed create ends initialization with an
			// OfflineCaptureException, which leaves any tables already created in place.
			Sybase12OfflineCaptureTables syb12 =
				   new Sybase12OfflineCaptureTables();
	           String[] createTables = syb12.getCreateStatements(); 
	        	   stmt = conn.createStatement();
	        	   for(String create : createTables){
			        try {
				    	stmt.executeUpdate(create);
			        } catch (SQLException e) {
				        throw new OfflineCaptureException(e);
			        } 
	        	   }
          } catch (SQLException e) {
        	throw new OfflineCaptureException(e);
          } finally {
            try {if (stmt != null) stmt.close();} catch (SQLException e) {}     	  	  
          }

        File inputDirFile = new File(inputDirectory);
        // list() returns null if inputDirectory is not a readable directory, and the capture then
        // fails with an OfflineCaptureException.
        String[] topEntries = inputDirFile.list();
        if (topEntries == null) {
        	throw new OfflineCaptureException(new FileNotFoundException(inputDirectory));
        }
        // Only subdirectories are scanned, one level deep, and plain files at the top level are
        // skipped. Within each subdirectory, only names ending in .dat or .DAT are kept, so a
        // mixed-case .Dat is ignored. Every subdirectory gets its own entry in the map, even when
        // its list is empty.
        for(String entry: topEntries){
        	if( (new File(inputDirectory + File.separator+entry)).isDirectory()){
        		File dir = new File(inputDirectory + File.separator+entry);
        		objStatusList = new ObjectStatusList();
        		String[] subEntries = dir.list();
        		for(String subEntry : subEntries){
        			if(subEntry.endsWith(".dat") || subEntry.endsWith(".DAT"))
        				objStatusList.add(new File(inputDirectory + File.separator+entry + File.separator+subEntry), Sybase12Messages.getString("Sybase12OfflineCapturer.2")); //$NON-NLS-1$
        		}
        		dSMLMap.put(dir, objStatusList); 
        	}        	
        }
        
        // The load writes through the repository connection, so the staging tables created above
        // must already exist. Any failure during the load is wrapped in an
        // OfflineCaptureException.
        Sybase12DoOfflineCaptureLoad dsml = new Sybase12DoOfflineCaptureLoad(conn);
        try {
        	dsml.loadSourceModel(dSMLMap);
        } catch (Exception e) {
        	throw new OfflineCaptureException(e);
        }        


		// The prefix is joined directly to the path: an input of /data/cap gives
		// Sybase12/data/cap.
		return "Sybase12" + inputDirectory; //$NON-NLS-1$
	}

/**
 * Unlike initialization, the first failed drop ends cleanUp with an OfflineCaptureException, and
 * the tables after it are not dropped.
 */
public void cleanUp() throws OfflineCaptureException {
	Connection conn = getRepositoryConnection();
    Statement stmt = null;
	// run drop statements
    try {
    	Sybase12OfflineCaptureTables syb12 =
			new Sybase12OfflineCaptureTables();
        String[] dropTables = syb12.getDropStatements(); 
		stmt = conn.createStatement();
		for (String drop: dropTables) {
			try {
				stmt.executeUpdate(drop);
			} catch (SQLException e) {
				throw new OfflineCaptureException(e);
			}
		}
    } catch (SQLException e) {
        throw new OfflineCaptureException(e);
    } finally {
    	try {if (stmt != null) stmt.close();} catch (SQLException e) {}
    }				
	
}
	/**
	 * Writes the capture scripts to the output directory.
     * @param platformCode 1 for windows, anything else for unix
	 * @throws OfflineCaptureException 
	 */
	public String[] generateScripts(String outputDirectory, int platformCode) throws OfflineCaptureException {
		writeFile(outputDirectory,"Sybase12Files", "properties.sql"); //$NON-NLS-1$ //$NON-NLS-2$
		writeFile(outputDirectory,"Sybase12Files", "get_indexes.sql"); //$NON-NLS-1$ //$NON-NLS-2$
		writeFile(outputDirectory,"Sybase12Files", "get_constraints.sql"); //$NON-NLS-1$ //$NON-NLS-2$
		writeFile(outputDirectory,"Sybase12Files", "sybase12.ocp"); //$NON-NLS-1$ //$NON-NLS-2$
		writeFile(outputDirectory,"Sybase12Files", "ROW.TXT"); //$NON-NLS-1$ //$NON-NLS-2$
		writeFile(outputDirectory,"Sybase12Files", "COLUMN.TXT"); //$NON-NLS-1$ //$NON-NLS-2$

        // Code 1 adds two .BAT files and returns eight names; any other code adds one .sh file and
        // returns seven. The returned entries are bare file names, not paths, and their order
        // differs from the order in which the files are written.
        if (platformCode == 1) {
            writeFile(outputDirectory,"Sybase12Files", "SYB12_OFFLINE_CAPTURE.BAT"); //$NON-NLS-1$ //$NON-NLS-2$
            writeFile(outputDirectory,"Sybase12Files", "SYB12_BCP_SCRIPT.BAT"); //$NON-NLS-1$ //$NON-NLS-2$
            String[] stringArray = {"SYB12_OFFLINE_CAPTURE.BAT", "sybase12.ocp", "properties.sql", "SYB12_BCP_SCRIPT.BAT", "ROW.TXT", "COLUMN.TXT", "get_indexes.sql", "get_constraints.sql" };
            return stringArray;
        } else { // unix
			
            writeFile(outputDirectory,"Sybase12Files", "SYB12_OFFLINE_CAPTURE.sh"); //$NON-NLS-1$ //$NON-NLS-2$
            String[] stringArray = {"SYB12_OFFLINE_CAPTURE.sh", "sybase12.ocp", "properties.sql", "ROW.TXT", "COLUMN.TXT", "get_indexes.sql", "get_constraints.sql"};
            return stringArray;
        }
	}

	public Connection getRepositoryConnection() {
		return m_repositoryConnection;
	}

	public void setRepositoryConnection(Connection repositoryConnection) {
		this.m_repositoryConnection = repositoryConnection;
	}

	public void setStorer(MigrationStorer storer){
		m_storer = storer;
	}
	
	public MigrationStorer getStorer() {
		return m_storer;
	}

	public String[] getScriptFiles(int platformCode)
			throws OfflineCaptureException {
		// Returns null instead of a list; the script names come back from generateScripts.
		return null;
	}

	public void captureObjects(String objType, CaptureContext context, MigrationObjectFilter filter)
	        throws PersistenceException, CaptureException {
		m_captureObjectsOfflineCapturer.captureObjects(objType, context, filter);
	}
	public String getModelName() throws CaptureException {
		return "Sybase12"; //$NON-NLS-1$
	}
		
	public String getSourceURL() throws CaptureException{		
		// A fixed string that does not change with the input directory given to
		// captureInitializeImpl.
		return "/tmp/sybase12"; //$NON-NLS-1$
	}
    public Sybase12OfflineCapturer(MigrationStorer storer,
                                   Connection sourceConnection) {
	}			
    
    
    /**
	 * Copies a bundled resource into the output directory unless the file already exists.
	 * @return the full path to the target file
	 */
	public String writeFile(String outputDirectory, String subDir, String fileName) throws OfflineCaptureException {
		InputStream stream = null;
		BufferedOutputStream bOutput = null;
		try {
			stream = new BufferedInputStream(Resource.getResourceAsStream(this.getClass(), subDir + "/" + fileName));
			// write current file to target dir
			File permanentFile = null;
			// An existing file is left untouched and its path is still returned, so edits to a
			// previously written script survive a rerun.
			permanentFile = new File(outputDirectory + File.separator + fileName);
			if(!permanentFile.exists()){
				bOutput = new BufferedOutputStream(new FileOutputStream(permanentFile));
				// Copies in 10000-byte chunks until read returns -1. A read may fill only part of
				// the buffer, so exactly bytesRead bytes are written each time.
				byte[] buffer = new byte[10000];
				int bytesRead = 0;
				while ((bytesRead = stream.read(buffer)) > -1) {
					bOutput.write(buffer, 0, bytesRead);
				}
				bOutput.flush();
				stream.close();
			}
			String retVal = permanentFile.getPath();
			return retVal;
		} catch (FileNotFoundException e) {
       	 		throw new OfflineCaptureException(e);
		} catch (IOException e) {
	       		throw new OfflineCaptureException(e);
		}finally{
			// Both streams are closed on every path, and close failures are ignored so they do not
			// replace the returned path or the exception being thrown.
			if(stream != null){
				try {
					stream.close();
				} catch (IOException e) {
			
				}
			}
			if(bOutput != null){
				try {
					bOutput.close();
				} catch (IOException e) {
			
				}
			}
		}
	}
	
}
