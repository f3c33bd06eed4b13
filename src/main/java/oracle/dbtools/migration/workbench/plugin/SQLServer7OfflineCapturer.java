/*
 * Offline capture for SQL Server 7: it copies a bundled set of scripts to an output directory,
 * then loads exported .dat files into capture tables in the migration repository and passes object
 * capture to a delegate. setStorer must run before captureInitializeImpl, which takes the
 * repository connection from the persistence manager, rebuilds the capture tables, scans the
 * export directory and runs the load. captureObjects works only after that, because the delegate
 * is created there. cleanUp drops the capture tables again through the same stored connection.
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

public class SQLServer7OfflineCapturer extends AbstractOfflineCapturer {

	/**
	 * Set in captureInitializeImpl from the persistence manager; cleanUp reuses it, so cleanUp
	 * needs captureInitializeImpl to have run first.
	 */
	protected Connection m_repositoryConnection = null;
	/**
	 * Assigned only through setStorer; captureInitializeImpl hands the current value to the
	 * delegate, so a storer set after initialization does not reach it.
	 */
	protected MigrationStorer m_storer = null;
	/**
	 * Null until captureInitializeImpl creates it; captureObjects forwards every call here.
	 */
	protected SQLServer7CaptureObjectsOfflineCapturer m_captureObjectsOfflineCapturer = null;

	public String[] getScriptFiles(int platformCode)
			throws OfflineCaptureException {
		// Returns null for every platform code; the script names are listed by generateScripts
		// instead.
		return null;
	}

	public String captureInitializeImpl(String inputDirectory, Properties props)
			throws OfflineCaptureException {
		setRepositoryConnection(MigrationAddin.getPersistenceManager().getConn());
		m_captureObjectsOfflineCapturer = new SQLServer7CaptureObjectsOfflineCapturer(
				getStorer(), MigrationAddin.getPersistenceManager().getConn());

		// One entry per subdirectory of inputDirectory, keyed by that directory and listing its
		// .dat files.
		HashMap< File, ObjectStatusList > dSMLMap = new HashMap< File, ObjectStatusList >();
		ObjectStatusList objStatusList = null;
		// Drop the existing tables if present and create new ones.
		// Drop and recreate the tables if present. Assume the tables are being used in this new migration session.
		Connection conn = getRepositoryConnection();
		Statement stmt = null;

		try {
			try {
				SQLServer7OfflineCaptureTables ss7 = new SQLServer7OfflineCaptureTables();
				// Drop failures are swallowed, so a first run where the tables do not exist yet
				// still proceeds to the creates.
				String createTables[] = ss7.getDropStatements();

				String drop;
				for (int i = 0; i < createTables.length; i++) {
					drop = createTables[i];
					try {
						stmt = conn.createStatement();
						stmt.executeUpdate(drop);
					} catch (SQLException e) {
						// Ignore at this point. We are just dropping the tables if present.
					} finally {
						if (stmt != null)
							try {
								stmt.close();
							} catch (SQLException ex) {
							}
					}
				}
			} finally {
				// clean up
				try {
					if (stmt != null)
						stmt.close();
				} catch (SQLException ex) {
					Logger.getLogger(getClass().getName()).log(Level.WARNING,
							ex.getStackTrace()[0].toString(), ex);
				}

			}
			
			SQLServer7OfflineCaptureTables ss7 = new SQLServer7OfflineCaptureTables();
			// Unlike the drops above, a failed create stops initialization with an
			// OfflineCaptureException wrapping the SQLException.
			String createTables[] = ss7.getCreateStatements();

			String create;
			for (int i = 0; i < createTables.length; i++) {
				create = createTables[i];
				try {
					stmt = conn.createStatement();
					stmt.executeUpdate(create);
				} catch (SQLException e) {
					throw new OfflineCaptureException(e);
				} finally {
					if (stmt != null)
						try {
							stmt.close();
						} catch (SQLException ex) {
						}
				}
			}
		} finally {
			// clean up
			try {
				if (stmt != null)
					stmt.close();
			} catch (SQLException ex) {
			}
		}

		// Call the SQL Server 7 offline Capture load code
		// check if the directories are present and if it is write the objects
		// to the repository.
		File root = new File(inputDirectory);
		File dir = null;
		// list() returns null if inputDirectory is missing or not a directory; that is reported
		// as a capture error.
		String[] entries = root.list();
		if (entries == null) {
			throw new OfflineCaptureException(new FileNotFoundException(inputDirectory));
		}
		// Only immediate subdirectories are scanned; plain files directly under inputDirectory and
		// anything nested deeper are ignored.
		for (String entry : entries) {
			if (new File(inputDirectory + File.separator + entry).isDirectory()) {
				dir = new File(inputDirectory + File.separator + entry);
				objStatusList = new ObjectStatusList();
				String[] fileNames = dir.list();

				for (String fileName : fileNames) {
					// Only these two exact suffixes match, so a file named "orders.Dat" is not
					// listed; each listed file starts with status "Available".
					if (fileName.endsWith(".dat") || fileName.endsWith(".DAT")) {
						objStatusList.add(new File(inputDirectory
								+ File.separator + entry + File.separator
								+ fileName), "Available");
					}
				}
				dSMLMap.put(dir, objStatusList);
			}

		}

		// The loader works on the same repository connection, and any exception it throws, checked
		// or not, becomes an OfflineCaptureException.
		SQLServer7DoOfflineCaptureLoad dsml = new SQLServer7DoOfflineCaptureLoad(
				conn);
		try {
			dsml.loadSourceModel(dSMLMap);
		} catch (Exception e) {
			throw new OfflineCaptureException(e);
		}

		// Example: inputDirectory "/exports" gives "SQLServer7/exports", with no separator
		// inserted.
		return "SQLServer7" + inputDirectory;

	}

	/**
	 * Every drop here must succeed: the first failing DROP ends cleanup with an
	 * OfflineCaptureException, and the tables after it are left in place.
	 */
	public void cleanUp() throws OfflineCaptureException {
		// Drop the tables
		Connection conn = getRepositoryConnection();

		Statement stmt = null;
		try {
			SQLServer7OfflineCaptureTables ss7dt = new SQLServer7OfflineCaptureTables();

			String dropTables[] = ss7dt.getDropStatements();
			stmt = conn.createStatement();
			stmt.close();
			String drop;

			for (int i = 0; i < dropTables.length; i++) {
				drop = dropTables[i];
				try {
					stmt = conn.createStatement();
					stmt.executeUpdate(drop);
				} catch (SQLException e) {
					throw new OfflineCaptureException(e);
				} finally {
					if (stmt != null)
						try {
							stmt.close();
						} catch (SQLException ex) {
						}
				}
			}
		} catch (SQLException e) {
			throw new OfflineCaptureException(e);
		} finally {
			// clean up
			try {
				if (stmt != null)
					stmt.close();
			} catch (SQLException ex) {
			}
		}
	}

	private static SQLServer7CaptureQueries s_captureQueries;

	/**
	 * Copies six resources from the "sqlserver7files" resource folder into outputDirectory and
	 * returns their bare file names in a different order from the copy order; files already
	 * present are kept.
	 */
	public String[] generateScripts(String outputDirectory, int platformCode)
			throws OfflineCaptureException {
		writeFile(outputDirectory, "sqlserver7files",
				"create_ss7_emulation_views.sql");
		writeFile(outputDirectory, "sqlserver7files", "OMWB_OFFLINE_CAPTURE.BAT");
		writeFile(outputDirectory, "sqlserver7files", "SS7_BCP_SCRIPT.BAT");
		writeFile(outputDirectory, "sqlserver7files",
				"drop_ss7_emulation_views.sql");
		writeFile(outputDirectory, "sqlserver7files", "properties.sql");
		writeFile(outputDirectory, "sqlserver7files", "sqlserver7.ocp");

		String stringArray[] = { "OMWB_OFFLINE_CAPTURE.BAT", "sqlserver7.ocp",
				"properties.sql", "drop_ss7_emulation_views.sql",
				"SS7_BCP_SCRIPT.BAT", "create_ss7_emulation_views.sql" };

		return stringArray;
	}

	/**
	 * Returns the target path whether or not the file was written; e.g. outputDirectory "out" and
	 * fileName "properties.sql" give "out", the platform separator, then "properties.sql".
	 */
	public String writeFile(String outputDirectory, String subDir,
			String fileName) throws OfflineCaptureException {
		InputStream stream = null;
		BufferedOutputStream bOutput = null;
		try {
			stream = new BufferedInputStream(
					Resource.getResourceAsStream(getClass(), subDir + "/" + fileName));
			File permanentFile = null;

			permanentFile = new File(outputDirectory + File.separator
					+ fileName);

			// An existing file is left untouched, so a copy edited by the user survives a rerun.
			if (!permanentFile.exists()) {
				bOutput = new BufferedOutputStream(new FileOutputStream(
						permanentFile));
				byte[] buffer = new byte[10000];

				int count = 0;

				// Copies in chunks of up to 10000 bytes until read signals end of stream with -1.
				while ((count = stream.read(buffer)) > -1) {
					bOutput.write(buffer, 0, count);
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
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
				}
			}

			if (bOutput != null) {
				try {
					bOutput.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Neither argument is stored; the storer and the repository connection come later from
	 * setStorer and captureInitializeImpl.
	 */
	public SQLServer7OfflineCapturer(MigrationStorer storer,
			Connection sourceConnection) {
	}

	public void captureObjects(String objType, CaptureContext context,
			MigrationObjectFilter filter) throws PersistenceException,
			CaptureException {
		// Throws NullPointerException if captureInitializeImpl has not run yet, since the delegate
		// is created there.
		m_captureObjectsOfflineCapturer.captureObjects(objType, context,
				filter);
	}

	public String getModelName() throws CaptureException {
		return "SQLServer7";
	}

	public String getSourceURL() throws CaptureException {
		return "/tmp/sqlserver7";
	}
	
	
	/**
	 *  This is used to set the MigrationStorer associated with this capturer.
	 * 
	 * @param storer	the storer to use
	 */
	public void setStorer(MigrationStorer storer) {
		m_storer = storer;
	}

	/**
	 *  This is used to get the curent MigrationStorer associated with this capturer.
	 * 
	 * @return	m_storer
	 */
	public MigrationStorer getStorer() {
		return m_storer;
	}

	/**
	 * @return the m_repositoryConnection
	 */
	public Connection getRepositoryConnection() {
		return m_repositoryConnection;
	}

	/**
	 * @param repositoryConnection the m_repositoryConnection to set
	 */
	public void setRepositoryConnection(Connection repositoryConnection) {
		this.m_repositoryConnection = repositoryConnection;
	}

}
