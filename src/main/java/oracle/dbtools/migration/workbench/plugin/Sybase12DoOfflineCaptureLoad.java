/*
 * Loads an offline capture into repository tables. For each database in the input map it takes the
 * metadata files that GenerateDSMLFormattedFiles produces and derives a SYB12_ table name from
 * each file name. A MetadataFileParser then inserts the rows using the type codes registered in
 * populateTableTypes. The master database is loaded first under a fixed id, then every other
 * database under the id found for its name in SYB12_SYSDATABASES. Afterwards two ID indexes are
 * created and the connection is committed. _currentDbId carries the id of the database being
 * loaded into populateSourceModel; for non-master databases the id is also published through the
 * static Sybase12AbstractCapturer.OfflineDbId.
 */
package oracle.dbtools.migration.workbench.plugin;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import oracle.dbtools.migration.capture.offline.OfflineCaptureException;
import oracle.dbtools.migration.workbench.plugin.sqlserverofflinecapture.GenerateDSMLFormattedFiles;
import oracle.dbtools.migration.workbench.plugin.sqlserverofflinecapture.MetadataFileParser;
import oracle.dbtools.migration.workbench.plugin.sqlserverofflinecapture.ObjectStatusList;
import oracle.dbtools.migration.workbench.plugin.sqlserverofflinecapture.OracleDatatypeIdentifiers;

public class Sybase12DoOfflineCaptureLoad implements OracleDatatypeIdentifiers{


	/**
	 * Maps each database File to its generated metadata files and is replaced wholesale in
	 * loadSourceModel.
	 */
	private HashMap<File, ArrayList<File>> _dbXMLMetadataList = new HashMap<>();
	/**
	 * Input map from loadSourceModel; getDbFile searches its keys, so it has to be set before that
	 * lookup.
	 */
	private HashMap<File, ObjectStatusList> m_dSMLMap = null;
	private String _currentTableName = null;
	private int _currentDbId = 0;
	public String currValue = "";
	/**
	 * Maps upper-case SYB12_ table names to the type codes handed to MetadataFileParser; filled
	 * once by the constructor.
	 */
	private HashMap< String, String [] > m_tableTypes = new HashMap<>();
    private Connection m_conn = null;

	public Sybase12DoOfflineCaptureLoad(Connection inConn)
	{
		m_conn = inConn;
		populateTableTypes();
	}

	public void loadSourceModel(HashMap<File, ObjectStatusList> dbs)
			throws OfflineCaptureException {
		m_dSMLMap = dbs;
		Statement stmt = null;
		Connection repConnection = null;
		ResultSet rs = null;

		try {

			repConnection = m_conn;
			stmt = repConnection.createStatement();
			// Get DSML formatted files
			GenerateDSMLFormattedFiles dsmlFormattedFiles = new GenerateDSMLFormattedFiles(
					m_dSMLMap);

			_dbXMLMetadataList = dsmlFormattedFiles.getDSMLFormattedFilesTable();

			//Get the master database.

			File dbFile = getDbFile(Sybase12OfflineCaptureConstants.MASTER_DBNAME);
			// Master goes first and its absence aborts the whole load; the loop below then
			// resolves every other database through the SYB12_SYSDATABASES rows in the repository.
			if (dbFile == null) throw new OfflineCaptureException(new Exception()); 
			// Has to be set before populateSourceModel, which passes _currentDbId, not its dbId
			// argument, to the parser.
			_currentDbId = Sybase12OfflineCaptureConstants.MASTER_DBID;
			//Populate master database metadata.
			populateSourceModel(repConnection, dbFile, Sybase12OfflineCaptureConstants.MASTER_DBID);

			Iterator<File> e = _dbXMLMetadataList.keySet().iterator();
			while (e.hasNext()) {
				File dbFilename = e.next();
				// The master file name is compared with MASTER ignoring case, so it is not loaded
				// a second time.
				if (!dbFilename.getName().equalsIgnoreCase(Sybase12OfflineCaptureConstants.MASTER_DBNAME)) {
					int dbId = getDbId(repConnection, dbFilename.getName());
					_currentDbId = dbId;
					// The static is set before the zero check, so a database with no
					// SYB12_SYSDATABASES row leaves it at 0 until the next database overwrites it.
					Sybase12AbstractCapturer.OfflineDbId = dbId;
					if ( dbId == 0 ) continue;
					populateSourceModel(repConnection, dbFilename, dbId);
				}
			}
			// Create index on metadata tables
			sourceModelIndexCreate(repConnection);
			// Indexes come after every row is loaded; any failure closes the statement and
			// rethrows as OfflineCaptureException without reaching this commit.
			repConnection.commit();
			stmt.close();
		} catch (SQLException e) {
			try {

				if (stmt!=null){
				stmt.close();
				}
			} catch (SQLException e1) {
			}
			throw new OfflineCaptureException(e);
		} catch (Exception e) {
			try {

				if (stmt!=null){
				stmt.close();
				}
			} catch (SQLException e1) {
			}
			throw new OfflineCaptureException(e);
		}
	}

	/**
	 * Returns the first key of the input map whose file name equals dbName ignoring case, or null;
	 * HashMap iteration order decides which one when several match.
	 */
	private File getDbFile(String dbName){
		File dbFile = null;
		Iterator<File> e = m_dSMLMap.keySet().iterator();
		while (e.hasNext()) {
			File file = e.next();
			String nextDbName = file.getName();
			if (nextDbName.equalsIgnoreCase(dbName)) {
				dbFile = file;
				break;
			}
		}
		return dbFile;
	}

	/**
	 * Upper-cases both sides, so pubs2 matches a stored Pubs2 or PUBS2; with no row the result
	 * stays 0, which loadSourceModel treats as skip, and with several rows the last one read wins.
	 */
	private int getDbId(Connection repConnection, String dbName) throws OfflineCaptureException {

		PreparedStatement repStatement = null;
		ResultSet rs = null;
		int dbId = 0;

		try {

			String sql = null;

				sql = " SELECT DBID FROM " + "SYB12_SYSDATABASES  WHERE UPPER(NAME) = ? ";
			repStatement = repConnection.prepareStatement(sql);
			repStatement.setString(1, dbName.toUpperCase());
			rs = repStatement.executeQuery();

			while (rs.next()) {
				dbId = rs.getInt(1);
			}
		} catch (SQLException e) {
			throw new OfflineCaptureException(e);
		} finally {
			try {
				if (rs != null) {
				rs.close();
				}
			} catch (SQLException e1) {
			}
			try {
				if (repStatement != null) {
				repStatement.close();
				}
			} catch (SQLException e1) {
			}
		}

		return dbId;
	}

	private void populateSourceModel(Connection repConnection, File dbName, int dbId)
			throws OfflineCaptureException {

		try {


			// The key found in the input map also has to be a key here; otherwise get returns
			// null, the loop throws and the catch wraps it as OfflineCaptureException.
			ArrayList<File> xMLMetadataFiles = _dbXMLMetadataList.get(dbName);

			for (File f : xMLMetadataFiles) {
				File filename = f;


				// Get unqualified table name from the file name
				_currentTableName = GenerateDSMLFormattedFiles
						.getUnqualifiedName(filename.getName());

				// Files whose table name has no registered type list are skipped rather than
				// treated as errors.
				String [] fieldTypes = getFieldTypes(_currentTableName);

				if (fieldTypes == null) continue;


				// Uses the _currentDbId field, so the caller sets it first.
				MetadataFileParser metaParser = new MetadataFileParser(_currentDbId,
						fileToURL(filename), _currentTableName);


				// On each new parser, createPrepardStatement is called with the type codes before
				// loadData.
				metaParser.createPrepardStatement(repConnection, fieldTypes);

				metaParser.loadData();


			}
		} catch (Exception excep) {

			throw new OfflineCaptureException(excep);
		}
	}

	private String[] getFieldTypes(String tableName){
		String [] tableTypes = null;

		Iterator<String> e = m_tableTypes.keySet().iterator();
		while (e.hasNext()) {
			String nextElement = e.next();
			if (tableName.equalsIgnoreCase(nextElement)) {
				// The match is found ignoring case and then fetched with the upper-cased key,
				// which works because every key put in by populateTableTypes is upper case; no
				// match returns null.
				tableTypes = (String[]) m_tableTypes.get(nextElement
						.toUpperCase());
				break;
			}
		}

		return tableTypes;
	}


	/**
	 * Registers the type codes for the eight SYB12_ tables the loader accepts; the arrays are
	 * handed unchanged to MetadataFileParser, and this class reads none of the codes itself.
	 */
	private void populateTableTypes(){
		String [] columnList1 = {"3","1","3","3","3","3","3","1","1","3","3","3","3","3","3","1","3","3"};
		m_tableTypes.put("SYB12_SYSDATABASES", columnList1);

		String [] columnList2 = {"3","3","3","3","1","1"};
		m_tableTypes.put("SYB12_SYSUSERS", columnList2);

		String [] columnList3 = {"3","1","3","3","1","3","3","3","3","3","1","1","3","3","3","3","3", "3","3","3","6","1"};
		m_tableTypes.put("SYB12_SYSOBJECTS", columnList3);

		String [] columnList4 = {"3","3","3","3","3","3","3","3","3","3","3","1","1","3","3","3","1","3","3","3","3", "3"};
		m_tableTypes.put("SYB12_SYSCOLUMNS", columnList4);

		String [] columnList5 = {"3","3","3","3","3","3","3","3","3","1","1","3","3","3","3","3","3","3"};
		m_tableTypes.put("SYB12_SYSTYPES", columnList5);

		String [] columnList6 = {"3","3","3","3","3","3","1","3","3"};
		m_tableTypes.put("SYB12_SYSCOMMENTS", columnList6);

		String [] columnList7 = {"3","3","1","1","1"};
		m_tableTypes.put("SYB12_SYSINDEXES", columnList7);

		String [] columnList8 = {"3","3","1","1"};
		m_tableTypes.put("SYB12_SYSCONSTRAINTS", columnList8);
	}

	/**
	 * Turns C:\data\master\x.xml into /C:/data/master/x.xml, giving file:/C:/data/master/x.xml; a
	 * Unix path that already starts with / is kept as is.
	 */
	private static URL fileToURL(File file) {
		String path = file.getAbsolutePath();

		String fSep = System.getProperty("file.separator");
		if (fSep != null && fSep.length() == 1)
			path = path.replace(fSep.charAt(0), '/');

		if (path.length() > 0 && path.charAt(0) != '/')
			path = '/' + path;
		try {
			return new URL("file", null, path);
		} catch (MalformedURLException e) {
			// The file protocol handler is always present in Java, so this branch is not expected
			// to run.
			throw new Error("Unexpected MalformedURLException");
		}
	}


	/**
	 * Indexes ID on SYB12_SYSOBJECTS and SYB12_SYSCOMMENTS, the column the capture queries join
	 * and filter on; the first failing statement stops the rest and is rethrown as
	 * OfflineCaptureException.
	 */
	private void sourceModelIndexCreate(Connection repConn)
			throws OfflineCaptureException {
		Statement stmt1 = null;

		ArrayList<String> indexStatements = new ArrayList<>();
		try {


			indexStatements
					.add("CREATE INDEX SYSOBJECTS_IDX1 ON SYB12_SYSOBJECTS(ID)");


			indexStatements
					.add("CREATE INDEX SYSCOMMENTS_IDX1 ON SYB12_SYSCOMMENTS(ID)");

			stmt1 = repConn.createStatement();



			for (String s : indexStatements) {
				String sql = s;


				try {
					stmt1.execute(sql);


				} catch (SQLException e2) {
					try {
						stmt1.close();
					} catch (SQLException e1) {
					}
					throw new OfflineCaptureException(e2);
				}
			}

			stmt1.close();
			indexStatements.clear();
		} catch (SQLException e) {
			try {
				if (stmt1!=null){
				stmt1.close();
				}
			} catch (SQLException e1) {
			}
			throw new OfflineCaptureException(e);
		}
	}
}
