/*
 * Turns each work table's CREATE statement into a list of Oracle type codes in column order, keyed
 * by table name, and then feeds every metadata file of the capture through a parser that binds its
 * fields with those codes. loadSourceModel has to find the MASTER folder, load it with the fixed
 * master id, and then read each other database's id from the rows just loaded. All loads share one
 * connection and one commit at the end. Any failure is wrapped in OfflineCaptureException before
 * that commit is reached. Subclasses pass their own CREATE statements and id query.
 */
package oracle.dbtools.migration.workbench.plugin;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.dbtools.migration.capture.offline.OfflineCaptureException;
import oracle.dbtools.migration.workbench.plugin.sqlserverofflinecapture.GenerateDSMLFormattedFiles;
import oracle.dbtools.migration.workbench.plugin.sqlserverofflinecapture.MetadataFileParser;
import oracle.dbtools.migration.workbench.plugin.sqlserverofflinecapture.ObjectStatusList;
import oracle.dbtools.migration.workbench.plugin.sqlserverofflinecapture.OracleDatatypeIdentifiers;

/**
 * Loads the per-table metadata files of an offline SQL Server 2000 capture into the SS2K_
 * repository tables, MASTER first. The column types of each table are read from the work tables'
 * CREATE statements, in column order.
 */
public class SQLServer2000DoOfflineCaptureLoad implements OracleDatatypeIdentifiers {

	/**
	 * Group 1 is the table name without its optional quotes. Group 2 runs from the first '(' to
	 * the last ')', across lines, because of DOTALL and the greedy '.*'.
	 */
	private static final Pattern CREATE = Pattern.compile("CREATE\\s+TABLE\\s+\"?(\\w+)\"?\\s*\\((.*)\\)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	/**
	 * Only quoted column names followed by one of the listed types are counted. LONG RAW is tried
	 * before LONG so that a LONG RAW column is not read as LONG.
	 */
	private static final Pattern COLUMN = Pattern.compile("\"\\w+\"\\s+(LONG\\s+RAW|NVARCHAR2|VARCHAR2|NUMBER|LONG|DATE|RAW|NCHAR|CHAR|CLOB|BLOB)", Pattern.CASE_INSENSITIVE);

	private final Connection conn;
	/**
	 * A one-parameter query whose first column is the database id; the parameter is the
	 * upper-cased folder name.
	 */
	private final String m_dbIdQuery;
	/** Upper-case table name to one type code per column. */
	private final Map<String, String[]> m_tableTypes = new HashMap<String, String[]>();

	/**
	 * Uses the SQL Server 2000 work tables and looks ids up in SS2K_SYSDATABASES.
	 */
	public SQLServer2000DoOfflineCaptureLoad(Connection inConn) {
		this(inConn, new SQLServer2000OfflineCaptureTables().getCreateStatements(),
				" SELECT DBID FROM SS2K_SYSDATABASES WHERE UPPER(NAME) = ? ");
	}

	protected SQLServer2000DoOfflineCaptureLoad(Connection inConn, String[] createStatements, String dbIdQuery) {
		conn = inConn;
		m_dbIdQuery = dbIdQuery;
		for (String create : createStatements) {
			Matcher table = CREATE.matcher(create);
			// A statement that does not match CREATE adds no entry.
			if (table.find()) {
				ArrayList<String> types = new ArrayList<String>();
				Matcher column = COLUMN.matcher(table.group(2));
				while (column.find()) {
					// Whitespace is collapsed so that LONG and RAW split by a line break still
					// equal "LONG RAW" in typeCode.
					types.add(typeCode(column.group(1).toUpperCase().replaceAll("\\s+", " ")));
				}
				// Example: CREATE TABLE "ss2k_x" ("A" VARCHAR2(10), "B" long raw) maps SS2K_X to
				// {ORACLE_VARCHAR2, ORACLE_LONG_RAW}; a repeated table name replaces the earlier
				// entry.
				m_tableTypes.put(table.group(1).toUpperCase(), types.toArray(new String[types.size()]));
			}
		}
	}

	/**
	 * BLOB is the fallthrough, and COLUMN's alternatives leave only BLOB to reach it.
	 */
	private static String typeCode(String type) {
		if (type.equals("VARCHAR2")) return ORACLE_VARCHAR2;
		if (type.equals("NVARCHAR2")) return ORACLE_NVARCHAR2;
		if (type.equals("NUMBER")) return ORACLE_NUMBER;
		if (type.equals("LONG")) return ORACLE_LONG;
		if (type.equals("DATE")) return ORACLE_DATE;
		if (type.equals("RAW")) return ORACLE_RAW;
		if (type.equals("LONG RAW")) return ORACLE_LONG_RAW;
		if (type.equals("CHAR")) return ORACLE_CHAR;
		if (type.equals("NCHAR")) return ORACLE_NCHAR;
		if (type.equals("CLOB")) return ORACLE_CLOB;
		return ORACLE_BLOB;
	}

	/**
	 * Loads MASTER first, since the ids of the other databases are read from the rows it supplies;
	 * a database whose id is not found is skipped. Commits once at the end.
	 */
	public void loadSourceModel(HashMap<File, ObjectStatusList> dbs) throws OfflineCaptureException {
		HashMap<File, ArrayList<File>> metadataFiles = new GenerateDSMLFormattedFiles(dbs).getDSMLFormattedFilesTable();
		File master = null;
		for (File dbFile : metadataFiles.keySet()) {
			// The MASTER folder is found by case-insensitive name.
			if (dbFile.getName().equalsIgnoreCase(SQLServer7OfflineCaptureConsts.MASTER_DBNAME))
				master = dbFile;
		}
		if (master == null)
			throw new OfflineCaptureException(new Exception(SQLServer7OfflineCaptureConsts.MASTER_DBNAME));
		try {
			// MASTER is loaded first so that its rows are present when getDbId queries them.
			populateSourceModel(metadataFiles.get(master), SQLServer7OfflineCaptureConsts.MASTER_DBID);
			for (File dbFile : metadataFiles.keySet()) {
				if (dbFile == master)
					continue;
				int dbId = getDbId(dbFile.getName());
				// An id of 0 means no row matched, so that database is not loaded.
				if (dbId != 0)
					populateSourceModel(metadataFiles.get(dbFile), dbId);
			}
			conn.commit();
		} catch (Exception e) {
			throw new OfflineCaptureException(e);
		}
	}

	private int getDbId(String dbName) throws SQLException {
		// Returns the id from the last matching row, or 0 if none matches; the statement is closed
		// in finally.
		PreparedStatement stmt = conn.prepareStatement(m_dbIdQuery);
		try {
			stmt.setString(1, dbName.toUpperCase());
			ResultSet rs = stmt.executeQuery();
			int dbId = 0;
			while (rs.next())
				dbId = rs.getInt(1);
			return dbId;
		} finally {
			stmt.close();
		}
	}

	/** Files whose table has no work table are ignored. */
	private void populateSourceModel(ArrayList<File> files, int dbId) throws Exception {
		for (File f : files) {
			String tableName = GenerateDSMLFormattedFiles.getUnqualifiedName(f.getName());
			String[] fieldTypes = tableName == null ? null : m_tableTypes.get(tableName.toUpperCase());
			// Skips files whose name yields no table, or whose table has no work table.
			if (fieldTypes == null)
				continue;
			MetadataFileParser metaParser = new MetadataFileParser(dbId, f.toURI().toURL(), tableName);
			// The statement must be prepared with the field types before loadData runs.
			metaParser.createPrepardStatement(conn, fieldTypes);
			metaParser.loadData();
		}
	}
}
