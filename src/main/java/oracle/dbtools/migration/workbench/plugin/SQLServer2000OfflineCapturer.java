/*
 * Prepares and runs an offline capture of a SQL Server 2000 database from files exported to disk.
 * generateScripts and writeFile copy bundled batch and SQL scripts into an output directory, for
 * the user to run against the source server. captureInitializeImpl then recreates the work tables
 * on the repository connection and bulk-loads the exported .dat files into them. captureObjects
 * hands object capture to a delegate built during captureInitializeImpl, so initialization must
 * come first. cleanUp drops the work tables afterwards, and the repository connection and storer
 * are shared state held in the fields behind the setters.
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
import oracle.dbtools.migration.capture.CaptureContext;
import oracle.dbtools.migration.capture.CaptureException;
import oracle.dbtools.migration.capture.offline.OfflineCaptureException;
import oracle.dbtools.migration.workbench.core.MigrationAddin;
import oracle.dbtools.migration.workbench.core.MigrationObjectFilter;
import oracle.dbtools.migration.workbench.core.MigrationStorer;
import oracle.dbtools.migration.workbench.plugin.sqlserverofflinecapture.ObjectStatusList;
import oracle.dbtools.util.Resource;

public class SQLServer2000OfflineCapturer extends SQLServer7OfflineCapturer{

	protected Connection m_repositoryConnection = null;
	protected MigrationStorer m_storer = null;
	protected SQLServer2000CaptureObjectsOfflineCapturer m_captureObjectsOfflineCapturer = null;
	private String  	m_modelName;

	private static SQLServer2000CaptureQueries s_captureQueries = null;
	@Override
	/* 
	 * Creates the work tables to store the files that have been
	 * extracted from the source database and loads them.
	 */
	public String captureInitializeImpl(String inputDirectory, Properties props) throws OfflineCaptureException {
		// The connection is stored first because getRepositoryConnection, used just below and
		// later by cleanUp, only reads this field.
		setRepositoryConnection(MigrationAddin.getPersistenceManager().getConn());
		// The delegate is built here rather than in the constructor, so captureObjects works only
		// after this method has run.
		m_captureObjectsOfflineCapturer = new SQLServer2000CaptureObjectsOfflineCapturer(getStorer(), (MigrationAddin.getPersistenceManager()).getConn());
		HashMap<File, ObjectStatusList> m_DSMLMap = new HashMap<File, ObjectStatusList>();
		ObjectStatusList objStatusList = null;
		Connection conn = getRepositoryConnection();
		
		Statement stmt = null;
		try {
			
			// First try and drop any existing capture tables
			try {
				SQLServer2000OfflineCaptureTables ss2000 = new SQLServer2000OfflineCaptureTables();
				String[] dropStatements = ss2000.getDropStatements();
				
				// Each drop gets its own statement and any failure is swallowed, so a table that
				// does not exist yet stops neither the remaining drops nor the create phase.
				for (String drop : dropStatements) {
					try {
						stmt = conn.createStatement();
						stmt.executeUpdate(drop);
					} catch (SQLException e) {
						/* this is fine so eat the exception*/
					} finally {
						if (stmt != null) {
							try {
								stmt.close();
							} catch (SQLException e) {
								/*ignore*/
							}
						}
					}
				}
			
			} finally {
				
				try {
					if (stmt != null) {
						stmt.close();
					}
				} catch (SQLException e) {
					Logger.getLogger(((Object)this).getClass().getName()).log(Level.WARNING,e.getStackTrace()[0].toString(),e);
				}
			}
			
			// Now create the tables needed for the capture process
    		SQLServer2000OfflineCaptureTables ss2000 = new SQLServer2000OfflineCaptureTables();
			String[] createStatements = ss2000.getCreateStatements();
			
			// Unlike the drops, any failing create aborts initialization with an
			// OfflineCaptureException, and the tables after it in the list are not created.
			for (String create : createStatements) {
	
				try {
					stmt = conn.createStatement();
					stmt.executeUpdate(create);
				} catch (SQLException e) {
					throw new OfflineCaptureException(e);
				} finally {
					if (stmt != null) {
						try {
							stmt.close();
						} catch (SQLException e) {
							Logger.getLogger(((Object)this).getClass().getName()).log(Level.WARNING,e.getStackTrace()[0].toString(),e);
						}
					}
				}
			}
	    	
		} finally {
			
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException e) {
				// ignore this
			}
		}
		
		// Read in the extracted .dat files and use those to populate the
		// work tables.
		File rootDir = new File(inputDirectory);
        // list() returns null when inputDirectory is not a readable directory, which is reported
        // as an OfflineCaptureException.
        String[] entries = rootDir.list();
        if (entries == null) {
            throw new OfflineCaptureException(new FileNotFoundException(inputDirectory));
        }
        // Only immediate subdirectories are loaded, and each one becomes one map key whose list
        // holds its .dat files. For example, inputDirectory/db1/a.dat is filed under the key for
        // db1, while plain files in the root are skipped.
        for (String dirName : entries) {
            if((new File(inputDirectory + File.separator + dirName)).isDirectory()) {                
                File dir = new File(inputDirectory + File.separator + dirName);
				objStatusList = new ObjectStatusList();
                String[] subEntries = dir.list();
                for(String fileName : subEntries) {
                	// Only these two spellings of the suffix match, so a name such as x.Dat is not
                	// loaded.
                	if(fileName.endsWith(".dat") || fileName.endsWith(".DAT")) {
						objStatusList.add(new File(inputDirectory + File.separator + dirName + File.separator + fileName),SQLServer2000Messages.getString("SQLServer2000OfflineCapturer.0"));
                	}
                }
                m_DSMLMap.put(dir, objStatusList);
            }
        }
        
        SQLServer2000DoOfflineCaptureLoad dsml = new SQLServer2000DoOfflineCaptureLoad(conn);
        
        try {
			// Any failure during the load, checked or unchecked, is wrapped so that callers only
			// ever see OfflineCaptureException.
			dsml.loadSourceModel(m_DSMLMap);
		} catch (Exception e) {
			throw new OfflineCaptureException(e);
		}
        
        // No separator is inserted, so an input directory of /exports yields
        // SQLServer2000/exports.
        return "SQLServer2000" + inputDirectory;
        
	}

	/**
	 * Drops the work tables using the same drop list as initialization. Here a failing drop is
	 * rethrown, so cleanUp fails if a table is already gone, and the drops after it are skipped.
	 */
	@Override
	public void cleanUp() throws OfflineCaptureException {
		
		Connection conn = getRepositoryConnection();
		Statement stmt = null;
		
		try {
			// drop all the created work table
			SQLServer2000OfflineCaptureTables ss2000 = new SQLServer2000OfflineCaptureTables();
			String[] dropTables = ss2000.getDropStatements();
			stmt = conn.createStatement();
			stmt.close();
						
			for (String drop : dropTables) {
				
				try {
					stmt = conn.createStatement();
					stmt.executeUpdate(drop);
				
				} catch (SQLException e) {
					throw new OfflineCaptureException(e);
				} finally {
					if (stmt != null) {
						try {
							stmt.close();
						} catch (SQLException e) {
							// ignore this
						}
					}
				}
			}
		} catch (SQLException e) {
			throw new OfflineCaptureException(e);
		} finally {
			
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException e) {
				// ignore this
			}
		}
	}


	public SQLServer2000OfflineCapturer(MigrationStorer storer, Connection sourceConnection) {
		super(storer,sourceConnection);

	}


	@Override
	public String[] getScriptFiles(int platformCode) throws OfflineCaptureException {
		return null;
	}

	/**
	 * Copies the four bundled scripts into outputDirectory and returns their bare file names
	 * rather than the written paths. A file that already exists there keeps its current content.
	 */
	@Override
	public String[] generateScripts(String outputDirectory, int platformCode)
			throws OfflineCaptureException {

		writeFile(outputDirectory, "sqlserver2000files", "OMWB_OFFLINE_CAPTURE.BAT");
		writeFile(outputDirectory, "sqlserver2000files", "SS2K_BCP_SCRIPT.BAT");
		writeFile(outputDirectory, "sqlserver2000files", "properties.sql");
		writeFile(outputDirectory, "sqlserver2000files", "sqlserver2000.ocp");
		String [] stringArray = {"OMWB_OFFLINE_CAPTURE.BAT", "sqlserver2000.ocp","properties.sql","SS2K_BCP_SCRIPT.BAT"};
		return stringArray;
		
	}

    /**
     * write the script file from the plugin to the given directory
     * 
     * @param outputDirectory
     * @param subDir
     * @param fileName
     * @return the path of the script file
     * @throws OfflineCaptureException
     */
    @Override
    public String writeFile(String outputDirectory, String subDir, String fileName) 
    throws OfflineCaptureException {
    	
		// The resource is looked up relative to this class as subDir/fileName, e.g.
		// sqlserver2000files/SS2K_BCP_SCRIPT.BAT.
		InputStream is = null;
		BufferedOutputStream bOS = null;
		try {
	        is = new BufferedInputStream(Resource.getResourceAsStream(this.getClass(), subDir + "/" + fileName));
			// Determine the file to write it to
			File permanentFile = null;
				permanentFile = new File( outputDirectory + File.separator + fileName );
			// An existing file is never overwritten, but its path is still returned, so repeated
			// generateScripts calls keep earlier or user-edited copies.
			if (!permanentFile.exists()) {
				bOS = new BufferedOutputStream(new FileOutputStream(permanentFile));
		
				byte[] buffer = new byte[10000];
				int bytesRead = 0;
				// read returns -1 at end of stream and may fill less than the 10000-byte buffer,
				// so each pass writes only the bytesRead bytes just read.
				while ((bytesRead = is.read(buffer)) > -1) {
					bOS.write(buffer, 0, bytesRead);
				}
				bOS.flush();
				is.close();			
			}			
			String retVal = permanentFile.getPath();
			return retVal;
			
		} catch (FileNotFoundException e) {
			throw new OfflineCaptureException(e);
		} catch (IOException e) {
			throw new OfflineCaptureException(e);
	    } finally {
	        // Both streams are closed here on every path, including after a failed copy, and any
	        // close errors are ignored.
	        if (is != null)
	        	try {
					is.close();
				} catch (IOException e) {
					// ignore
				}
	        if (bOS != null) 
	        	try {
	        		bOS.close();
				} catch (IOException e) {
					// ignore
				}
	    }
    }

	@Override
	public void captureObjects(String objType, CaptureContext context,
			MigrationObjectFilter filter) throws PersistenceException,
			CaptureException {
		// Requires captureInitializeImpl to have run first, since that is where this delegate
		// field is assigned.
		m_captureObjectsOfflineCapturer.captureObjects(objType, context, filter);
		
	}

	@Override
	public String getModelName() throws CaptureException {
		return "SQLServer2000";
	}

	@Override
	public String getSourceURL() throws CaptureException {
		return "/tmp/sqlserver2000";
	}


	@Override
	public void setStorer(MigrationStorer storer) {
		this.m_storer = storer;

	}

	@Override
	public MigrationStorer getStorer() {
		return m_storer;
	}

	@Override
	public Connection getRepositoryConnection() {
		return m_repositoryConnection;
	}

	@Override
	public void setRepositoryConnection(Connection repositoryConnection) {
		m_repositoryConnection = repositoryConnection;

	}
	
}
