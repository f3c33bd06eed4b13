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

/**
 * Offline capture for SQL Server 2005.
 * 
 */
public class SQLServer2005OfflineCapturer extends AbstractOfflineCapturer  {	
	protected Connection m_repositoryConnection = null;
	protected MigrationStorer m_storer = null;
	protected SQLServer2005CaptureObjectsOfflineCapturer m_captureObjectsOfflineCapturer = null;
	
	public String[] getScriptFiles(int platformCode)
	throws OfflineCaptureException
    {
		return null;
    }
 
	/**
	 * Rebuilds the staging tables, then loads every .dat file found one directory level below
	 * inputDirectory; the returned name is "SQLServer2005" followed by the directory path exactly
	 * as given.
	 */
	public String captureInitializeImpl(String inputDirectory, Properties props)
	throws OfflineCaptureException {
		setRepositoryConnection(MigrationAddin.getPersistenceManager().getConn());
		m_captureObjectsOfflineCapturer = new SQLServer2005CaptureObjectsOfflineCapturer(getStorer(),
				MigrationAddin.getPersistenceManager().getConn());

		ObjectStatusList objStatusList;
		HashMap <File, ObjectStatusList> dSMLMap = new HashMap <File, ObjectStatusList> ();

		// Drop all of the source model tables first, if they exist. Ignore error we may get
		// due to tables not existing.
		Connection conn = getRepositoryConnection();
		Statement stmt = null;

		// Drop failures are swallowed one by one so a table that does not exist yet does not stop
		// the rest; only failing to create the Statement aborts.
		try {
			SQLServer2005OfflineCaptureTables ss2005 = new SQLServer2005OfflineCaptureTables();
			String[] createTables = ss2005.getDropStatements();
			stmt = conn.createStatement();
			for (String drop : createTables) {
				try {
					stmt.executeUpdate(drop);
				} catch (SQLException e) {
				}
			}
		} catch (SQLException e) {
			throw new OfflineCaptureException(e);
		} finally {
			try {
				if (stmt != null) stmt.close();
			} catch (SQLException e) {
				Logger l = Logger.getLogger(this.getClass().getName());
				l.log(Level.WARNING, e.getStackTrace()[0].toString(), e);
			}
		}

		// Create the source model tables
		try {
			SQLServer2005OfflineCaptureTables ss2005 = new SQLServer2005OfflineCaptureTables();
			String[] createTables = ss2005.getCreateStatements();
			// The same stmt variable is reused; the previous Statement was closed in the finally
			// above, so a new one is needed here.
			stmt = conn.createStatement();
			for (String create : createTables) {
				try {
					// Unlike the drops, any create failure aborts initialization, leaving the
					// earlier tables in place.
					stmt.executeUpdate(create);
				} catch (SQLException e) {
					throw new OfflineCaptureException(e);
				}
			}
		} catch (SQLException e) {
			throw new OfflineCaptureException(e);
		} finally {
			try {
				if (stmt != null) stmt.close();
			} catch (SQLException e) {
			}
		}

		// Collect the information about the DSML to load:
		// Create File object to get the list of databases from the input directory

		File root = null;
		root = new File(inputDirectory);
		String second[] = null;
		// list() returns null when inputDirectory is not a readable directory; that is reported
		// as an OfflineCaptureException.
		String first[] = root.list();
		if (first == null) throw new OfflineCaptureException(new FileNotFoundException(inputDirectory));
		for (String f : first) {
			if (new File(inputDirectory
					+ File.separator + f).isDirectory() == true) {
				File dir = new File(inputDirectory
						+ File.separator + f);
				objStatusList = new ObjectStatusList();
				second = dir.list();
				for (String f2 : second) {
					// Only the .dat and .DAT suffixes match; mixed case such as .Dat is skipped.
					// Files directly in inputDirectory are never loaded.
					if (f2.endsWith(".dat") || f2.endsWith(".DAT"))

						objStatusList
						.add(new File(inputDirectory
								+ File.separator + f
								+ File.separator + f2), SQLServer2005Messages
								.getString("SQLServer2005OfflineCapturer.2"));
				}
				// A subdirectory with no .dat files still gets an entry, with an empty list.
				dSMLMap.put(dir, objStatusList);
			}
		}

		// Actually load the source model
		SQLServer2005DoOfflineCaptureLoad dsml = new SQLServer2005DoOfflineCaptureLoad(conn);
		try {
			dsml.loadSourceModel(dSMLMap);
		} catch (Exception e) {
			throw new OfflineCaptureException(e);
		}
		return "SQLServer2005"+inputDirectory;
	}

	/**
	 * Unlike initialization, a missing table makes this throw, and the drops after it are not run.
	 */
	public void cleanUp()
	throws OfflineCaptureException {

		// Drop all of the source model tables, if they exist
		Connection conn = getRepositoryConnection();
		Statement stmt = null;
		try {
			SQLServer2005OfflineCaptureTables ss2005 = new SQLServer2005OfflineCaptureTables();
			String[] dropTables = ss2005.getDropStatements();
			stmt = conn.createStatement();
			for (String drop : dropTables) {
				try {
					stmt.executeUpdate(drop);
				} catch (SQLException e) {
					throw new OfflineCaptureException(e);
				}
			}
		} catch (SQLException e) {
			throw new OfflineCaptureException(e);
		} finally {
			try {
				if (stmt != null) stmt.close();
			} catch (SQLException e) {
			}
		}
	} 
	
	/**
	 * Writes four embedded files, keeping any that already exist; the returned names follow a
	 * different order from the writes.
	 */
	public String[] generateScripts(String outputDirectory, int platformCode)
    throws OfflineCaptureException
    {
		writeFile(outputDirectory, "sqlserver2005files", "OMWB_OFFLINE_CAPTURE.BAT");
		writeFile(outputDirectory, "sqlserver2005files", "SS2K5_BCP_SCRIPT.BAT");
		writeFile(outputDirectory, "sqlserver2005files", "properties.sql");
		writeFile(outputDirectory, "sqlserver2005files", "sqlserver2005.ocp");
		String[] stringArray = new String[]{"OMWB_OFFLINE_CAPTURE.BAT", "sqlserver2005.ocp"
				, "properties.sql", "SS2K5_BCP_SCRIPT.BAT"};
		return stringArray;
    }
	
	/**
	 * Writes a file that is embedded in the jar file to the output directory so that it can
	 * be executed by the user. An existing file is left as it is.
	 * 
	 * @param outputDirectory
	 *            String The directory to write the script file to
	 * @param subDir
	 *            String The resource directory holding the embedded file
	 * @param fileName
	 *            String The name of the file that is embedded in the jar file
	 * @return the path of the file in the output directory
	 * 
	 * @exception OfflineCaptureException
	 *                Thrown when the file could not be written out
	 */
	public String writeFile(String outputDirectory, String subDir, String fileName)
			throws OfflineCaptureException {
		InputStream stream = null;
		BufferedOutputStream bOutput = null;
		try {

			stream = new BufferedInputStream(Resource.getResourceAsStream(this.getClass(),
					subDir+"/" + fileName));
			File permanentFile = null;
			permanentFile = new File(outputDirectory + File.separator + fileName);
			
			// When the file already exists, nothing is copied, and the path is returned anyway.
			if (!permanentFile.exists()) {
				bOutput = new BufferedOutputStream(new FileOutputStream(permanentFile));
				byte[] b = new byte[10000];
				int v = 0;
				// read returns -1 only at the end of the stream, so a 0-byte read keeps the loop
				// going and writes nothing.
				while ((v = stream.read(b)) > -1) {
					bOutput.write(b, 0, v);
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
		} finally {
			if (stream != null)
				try {
					stream.close();
				} catch (IOException e1) {
				}
			if (bOutput != null)
				try {
					bOutput.close();
				} catch (IOException e1) {
				}
		}
	}
	
	private static SQLServer2005CaptureQueries s_captureQueries;
	private String m_modelName;
	/**
	 * This constructor ignores both arguments; the storer and repository connection must be set
	 * through the setters, or captureInitializeImpl, before use.
	 */
	public SQLServer2005OfflineCapturer(MigrationStorer storer, Connection sourceConnection) {
	}
	
	public void captureObjects(String objType, CaptureContext context,
			MigrationObjectFilter filter)
	throws PersistenceException, CaptureException {
		// m_captureObjectsOfflineCapturer is set only in captureInitializeImpl, so calling this
		// first throws NullPointerException.
		m_captureObjectsOfflineCapturer.captureObjects(objType, context, filter);
	}

	public String getModelName()
	throws CaptureException {
		return "SQLServer2005";
	}

	public String getSourceURL()
	throws CaptureException {
		return "/tmp/sqlserver2005";
	}

	public void setStorer(MigrationStorer storer) {
		m_storer = storer;
	}

	public MigrationStorer getStorer() {
		return m_storer;
	}

	public Connection getRepositoryConnection() {
		return m_repositoryConnection;
	}

	public void setRepositoryConnection(Connection repositoryConnection) {
		m_repositoryConnection = repositoryConnection;
	}
}
