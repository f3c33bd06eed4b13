/*
 * Loads the metadata files of an offline SQL Server 7 capture into repository tables over a single
 * JDBC connection. The constructor records, for each known repository table, an array of
 * per-column type codes. loadSourceModel asks GenerateDSMLFormattedFiles for each database's list
 * of metadata files. It loads the MASTER database first with a fixed id, then resolves every other
 * database's id from SS7_SYSDATABASES rows already in the repository and loads that database's
 * files the same way. Finally it creates lookup indexes and commits. populateSourceModel reads the
 * shared fields _currentDbId and _currentTableName, so callers set _currentDbId before each call.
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

/**
 * Instances keep per-run state in fields that loadSourceModel resets, so one instance serves one
 * load at a time.
 */
public class SQLServer7DoOfflineCaptureLoad implements OracleDatatypeIdentifiers {
		
	/**
	 * Keys are database files and values are the metadata files produced for that database. The
	 * map is replaced wholesale by getDSMLFormattedFilesTable in loadSourceModel, and
	 * populateSourceModel looks files up here by database key.
	 */
	private HashMap<File,ArrayList<File>> _dbXMLMetadataList = new HashMap<File,ArrayList<File>>();
	
	/**
	 * Null until loadSourceModel stores its argument here; getDbFile iterates it, so calling
	 * getDbFile earlier would throw a NullPointerException.
	 */
	private HashMap<File, ObjectStatusList> m_dSMLMap = null;
	/**
	 * Holds the repository table name derived from the metadata file currently being loaded; it is
	 * overwritten for every file.
	 */
	private String  _currentTableName = null;
	/**
	 * The id handed to MetadataFileParser for every row loaded. populateSourceModel reads this
	 * field rather than its own dbId argument, so it must match the database being loaded.
	 */
	private int	 _currentDbId = 0; 
	public String currValue = "";	
	/**
	 * Maps upper-case repository table names to positional type-code arrays. It is filled once by
	 * the constructor, and files whose table is not a key here are skipped.
	 */
	private HashMap<String,String[]> m_tableTypes = new HashMap<String, String[]>(); 
	/**
	 * Supplied by the caller and never closed by this class; loadSourceModel commits on it.
	 */
	private Connection conn = null;

	/**
	 * The type table is built here, so getFieldTypes works as soon as the object exists.
	 */
	public SQLServer7DoOfflineCaptureLoad(Connection inConn) {
		conn = inConn;
		populateTableTypes();
	}
	
	
	private void errorIfFilesAreMissing(HashMap<File, ObjectStatusList> dbs) {
		
	}

	/**
	 * Loads the metadata files of each database into the repository, MASTER first.
	 */
	public void loadSourceModel(HashMap<File, ObjectStatusList> dbs) throws OfflineCaptureException {
		// Stored before getDbFile runs, because getDbFile searches this map.
		m_dSMLMap = dbs;
		Statement stmt = null;
		Connection repConnection = null;
		ResultSet rs = null;
		String rowDelimiter = null;
		String colDelimiter = null;
		errorIfFilesAreMissing(dbs);
		
		try {

			repConnection = conn;
			stmt = repConnection.createStatement();
			GenerateDSMLFormattedFiles dsmlFormattedFiles = new GenerateDSMLFormattedFiles(m_dSMLMap);
			// From here on, the database-to-files lookup comes from the generated table, not from
			// dbs.
			_dbXMLMetadataList = dsmlFormattedFiles.getDSMLFormattedFilesTable();

			// Load MASTER database metadata into local repository to serve as a lookup for db_id 
			File dbFile = getDbFile(SQLServer7OfflineCaptureConsts.MASTER_DBNAME);
			// Without a MASTER entry no other database could be given an id, so the whole load is
			// refused.
			if (dbFile==null)
				throw new OfflineCaptureException(new Exception());
			// Set before populateSourceModel because that method takes the id from this field.
			_currentDbId = SQLServer7OfflineCaptureConsts.MASTER_DBID;  // db_id of master is "1"		
			populateSourceModel(repConnection, dbFile, SQLServer7OfflineCaptureConsts.MASTER_DBID);
			
			// Load each of the other databases in the list		
			Iterator keys = _dbXMLMetadataList.keySet().iterator();
			// HashMap order, so the non-MASTER databases load in no fixed sequence; each is
			// independent once MASTER is in place.
			while(keys.hasNext()){
				File dbFilename = (File)keys.next();
				//ignore the master db, since it is already loaded
				if (dbFilename.getName().equalsIgnoreCase(SQLServer7OfflineCaptureConsts.MASTER_DBNAME))
					continue; 
				// The file name itself is the lookup key, upper-cased, e.g. a file named Sales is
				// matched against rows whose UPPER(NAME) is SALES.
				int dbId = getDbId(repConnection, dbFilename.getName());
				_currentDbId = dbId;					
				// An id of 0 means no matching SS7_SYSDATABASES row, and that database is passed
				// over without an error.
				if (dbId!=0)	// if db_id valid, populate into local repository 					
					populateSourceModel(repConnection, dbFilename, dbId);
			}
					
			//create the indexes for faster performance
			sourceModelIndexCreate(repConnection);
			// The commit happens only after every database and every index has been processed
			// without an exception.
			repConnection.commit();
			stmt.close();

		} catch(SQLException e) {
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException e1) {
			}
			
			throw (new OfflineCaptureException(e));
		} catch(Exception e) {
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException e1) {
			}
			
			throw (new OfflineCaptureException(e));
		}

	}// End loadSourceModel method

	
	/**
	 * 
	 * @param dbName
	 * @return the file whose name matches dbName, ignoring case, or null
	 */
	private File getDbFile(String dbName) {
		// A linear, case-insensitive scan over the keys of m_dSMLMap. If two file names differ
		// only by case, which one is returned depends on HashMap order.
		File dbFile = null;
		Iterator keys = m_dSMLMap.keySet().iterator();
		while(keys.hasNext()){
			File file = (File)keys.next();
			String nextDbName = file.getName();
			if (nextDbName.equalsIgnoreCase(dbName)){
				dbFile=file;
				break;
			}
		}
		return dbFile;
	}//getDbFile method
	
	
	/**
	 * 
	 * @param repConnection
	 * @param dbName
	 * @return the DBID of the named database, or 0 if not found
	 */
	private int getDbId(Connection repConnection, String dbName) throws OfflineCaptureException {
		// Looks up the database id by case-insensitive name in the repository copy of
		// SS7_SYSDATABASES.
		PreparedStatement repStatement = null;
		ResultSet rs = null;
		int dbId = 0;
		
		try {
			String sql = " SELECT DBID FROM SS7_SYSDATABASES  WHERE UPPER(NAME) = ? ";
			repStatement = repConnection.prepareStatement(sql);
			repStatement.setString(1, dbName.toUpperCase());
			rs = repStatement.executeQuery();
			// If several rows match, the last one read wins; if none match, dbId stays 0, which
			// loadSourceModel treats as not found.
			while (rs.next()){
				dbId = rs.getInt(1);
			}
			return dbId;
		} catch (SQLException e) {
			throw(new OfflineCaptureException(e));
		} finally {
			// Close failures are ignored so they cannot replace the result or the exception
			// already raised.
			try {
				if (rs != null) {
					rs.close();
				}
				if (repStatement != null) {
					repStatement.close();
				}
			} catch (SQLException e1) {
			}
		}
		
		
	}//end getDbId method

	
	/**
	 * Loads each metadata file of the given database into its repository table.
	 * 
	 * @param repConnection
	 * @param dbFile
	 * @param dbId
	 * @throws OfflineCaptureException 
	 */
	private void populateSourceModel( Connection repConnection, File dbFile, int dbId) throws OfflineCaptureException {
		try {
			// The list comes from _dbXMLMetadataList, filled by loadSourceModel, so this method
			// depends on that earlier step.
			ArrayList<File> xMLMetadataFiles = (ArrayList<File>)_dbXMLMetadataList.get(dbFile);
			Iterator xMLMetadataFilesIterator = xMLMetadataFiles.iterator();
			while(xMLMetadataFilesIterator.hasNext()){
				File f = (File)xMLMetadataFilesIterator.next();
				File filename = (File)f;
				// The repository table is named after the metadata file, with any qualifier
				// removed by getUnqualifiedName.
				_currentTableName = GenerateDSMLFormattedFiles.getUnqualifiedName(filename.getName());
				String[] fieldTypes = getFieldTypes(_currentTableName);
				// A file whose table has no entry in m_tableTypes is not loaded at all.
				if (fieldTypes==null)
					continue;
	
				MetadataFileParser metaParser = new MetadataFileParser (_currentDbId, fileToURL(filename),_currentTableName);
				// The prepared statement must exist before loadData reads the file and inserts
				// rows through it.
				metaParser.createPrepardStatement(repConnection, fieldTypes);
				metaParser.loadData();
						
			}
		} catch (SQLException e) {
			throw (new OfflineCaptureException(e));
		}
	
	}// End populateSourceModel method


	/**
	 * Returns the type-code array for a table name in any letter case, or null when the table is
	 * unknown.
	 */
	private String[] getFieldTypes(String tableName) {
		String[] tableTypes = null;
		Iterator keys = m_tableTypes.keySet().iterator();
		while(keys.hasNext()){
			String nextElement = (String)keys.next();
			// Each key is compared case-insensitively, e.g. ss7_sysmembers matches the key
			// SS7_SYSMEMBERS and yields its 3-entry array.
			if (tableName.equalsIgnoreCase(nextElement)) {
				// The get succeeds only because every key is stored upper case, making
				// nextElement.toUpperCase() equal to the key itself.
				tableTypes=(String[]) m_tableTypes.get(nextElement.toUpperCase());
				break;
			}
		}
		return tableTypes;
	}

	/**
	 * Registers one positional code array per repository table, for 17 tables in all. Keys must be
	 * upper case for the get in getFieldTypes to find them.
	 */
	private void populateTableTypes() {
		
		String[] columnList1=  new String[] {"3", "3", "6", "3", "5", "5", "5", "3", "3", "3", "3", "3", "1", "1", "1", "1", "3",
		        "3", "3", "3", "3", "3", "3", "3", "3", "3", "3", "3", "1"};
		
		m_tableTypes.put("SS7_SYSLOGINS", columnList1);

		
		String[] columnList2=  new String[] {"3", "1", "3", "6", "3", "3", "3", "5", "5", "3", "3", "1", "3", "3"};
		
		m_tableTypes.put("SS7_SYSDATABASES", columnList2);
		
				
		String[] columnList3=  new String[] {"3", "3", "3", "1", "6", "7", "5", "5", "3", "6", "3", "3", "1", "3", "3", "3", "3",
		        "3", "3", "3", "3", "3"};
		
		m_tableTypes.put("SS7_SYSUSERS", columnList3);
		

		String[] columnList4=  new String[] {"3", "3", "3", "3", "3", "3", "6", "6", "6", "6", "6", "6"};
	
		m_tableTypes.put("SS7_SYSPERMISSIONS", columnList4);
		
		
		// Seven codes, one for each field position of an SS7_SYSPROTECTS file, in the order handed
		// to createPrepardStatement.
		String[] columnList5=  new String[] {"3", "3", "3", "3", "3", "6", "3"};
		
		m_tableTypes.put("SS7_SYSPROTECTS", columnList5);
		
		
		String[] columnList6=  new String[] {"3", "1", "3", "8", "3", "3", "3", "3", "3", "3", "5", "3", "3", "3", "8", "3", "3",
		        "3", "5", "3", "3", "3", "3", "3", "3", "3"};
		
		m_tableTypes.put("SS7_SYSOBJECTS", columnList6);
		

		String[] columnList7=  new String[] {"3", "1", "3", "3", "3", "3", "3", "3", "3", "3", "3", "3", "3", "3", "3", "3", "3",
		        "3", "6", "3", "3", "3", "3", "3", "3", "3", "3", "3"};
	
		m_tableTypes.put("SS7_SYSCOLUMNS", columnList7);
		
		
		String[] columnList8=  new String[] {"3", "1", "3", "3", "3", "3", "3", "3", "3", "3", "3", "3", "3", "3", "3", "3", "1",
		        "3", "3"};
	
		m_tableTypes.put("SS7_SYSTYPES", columnList8);
		
				
		String[] columnList9=  new String[] {"3", "3", "3", "6", "3", "6", "3", "3", "3", "3", "3", "3", "6", "3", "3", "3", "3",
		        "3", "3", "3", "3", "6", "3", "3", "3", "6", "1", "3", "3"};
	
		m_tableTypes.put("SS7_SYSINDEXES", columnList9);
		

		String[] columnList10=  new String[] {"3", "3", "3", "3", "3"};
	
		m_tableTypes.put("SS7_SYSINDEXKEYS", columnList10);
		
		
		String[] columnList11=  new String[] {"3", "3", "3", "3", "3", "3", "6", "6", "3", "3", "3", "3", "3", "3", "3", "3", "3",
		        "3", "3", "3", "3", "3", "3", "3", "3", "3", "3", "3", "3", "3", "3", "3", "3", "3", "3", "3", "3", "3",
		        "3", "3", "3", "3"};
	
		m_tableTypes.put("SS7_SYSREFERENCES", columnList11);
		
		
		String[] columnList12=  new String[] {"3", "3", "3", "3", "3", "3", "3", "3"};
	
		m_tableTypes.put("SS7_SYSCONSTRAINTS", columnList12);
		
		
		String[] columnList13=  new String[] {"3", "3", "3", "3", "3", "3", "3", "3", "3", "4"};
	
		m_tableTypes.put("SS7_SYSCOMMENTS", columnList13);
		
				
		String[] columnList14=  new String[] {"3", "3", "3", "3", "3", "3", "3", "3", "1", "1"};
	
		m_tableTypes.put("SS7_SYSFILES", columnList14);
		
		
		String[] columnList15=  new String[] {"3", "3", "3"};
	
		m_tableTypes.put("SS7_SYSMEMBERS", columnList15);
		

		String[] columnList16=  new String[] {"3", "3", "3", "3", "3", "3", "3"};	
	
		m_tableTypes.put("SS7_SYSFOREIGNKEYS", columnList16);
		
		// Any new table added here also needs its name to match a metadata file name, or
		// getFieldTypes never returns its array.
		String[] columnList17=  new String[] {"3", "3", "3", "3", "1", "1"};		                                 
		                                                
		m_tableTypes.put("SS7_SYSPROPERTIES", columnList17);
		
		
	}


	//Converts local file name into a file URL
	private static URL fileToURL(File file) {
		// Builds a file URL from the absolute path. For a Windows path C:\data\a.xml, the
		// separator swap gives C:/data/a.xml, the leading slash gives /C:/data/a.xml, and the URL
		// becomes file:/C:/data/a.xml.
		String path = file.getAbsolutePath();
		
		// Change the file separator character to be a URL slash character.
		final String fSep = System.getProperty("file.separator");
		// Only a single-character separator is swapped; a longer or missing separator property
		// leaves the path untouched.
		if (fSep != null && fSep.length() == 1)
		    path = path.replace(fSep.charAt(0), '/');
		
		// Convert to a URL.
		if (path.length() > 0 && path.charAt(0) != '/')
		    path = '/' + path;
		try {
			return new URL("file", null, path);
		} catch (MalformedURLException e) {
			System.out.println("Exception :SQLServer7DisconnSourceModelLoad.fileToURL(): " + e.toString());
		    // An Error is not an Exception, so this escapes the catch blocks in loadSourceModel
		    // instead of being wrapped in OfflineCaptureException.
		    throw new Error("Unexpected MalformedURLException");
		}
	}       	
	
	
	/**
	 * 
	 * @param repConn
	 * @throws OfflineCaptureException
	 */
	private void sourceModelIndexCreate(Connection repConn) throws OfflineCaptureException {
		// Creates the lookup indexes on the filled repository tables one statement at a time. The
		// first failing CREATE, for example one whose index name already exists, stops the run,
		// while indexes created before it remain.
		Statement stmt1 = null;
		ArrayList<String> indexStatements = new ArrayList<String>();
		
		try {
						
			indexStatements.add("CREATE INDEX SS7_syslogins_sid on SS7_syslogins (\"SID\")");

			indexStatements.add("CREATE INDEX SS7_sysdatabases_db_id on SS7_sysdatabases (\"DB_ID\")");
			indexStatements.add("CREATE INDEX SS7_sysdatabases_name on SS7_sysdatabases (\"NAME\")");
			indexStatements.add("CREATE INDEX SS7_sysdatabases_dbid on SS7_sysdatabases (\"DBID\")");

			indexStatements.add("CREATE INDEX SS7_sysusers_uid on SS7_sysusers (\"UID\")");
			indexStatements.add("CREATE INDEX SS7_sysusers_suid on SS7_sysusers (\"SUID\")");
			indexStatements.add("CREATE INDEX SS7_sysusers_gid on SS7_sysusers (\"GID\")");
			indexStatements.add("CREATE INDEX SS7_sysusers_db_id on SS7_sysusers (\"DB_ID\")");
			
			indexStatements.add("CREATE INDEX SS7_permissions_db_id on SS7_syspermissions (\"DB_ID\")");
			indexStatements.add("CREATE INDEX SS7_permissions_id on SS7_syspermissions (\"ID\")");
			
			indexStatements.add("CREATE INDEX SS7_sysprotects_db_id on SS7_sysprotects (DB_ID)");
			indexStatements.add("CREATE INDEX SS7_sysprotects_id on SS7_sysprotects (\"ID\")");
			indexStatements.add("CREATE INDEX SS7_sysprotects_uid on SS7_sysprotects (\"UID\")");
			indexStatements.add("CREATE INDEX SS7_sysprotects_action on SS7_sysprotects (\"ACTION\")");  
			indexStatements.add("CREATE INDEX SS7_sysprotects_protecttype on SS7_sysprotects (\"PROTECTTYPE\")");

			indexStatements.add("CREATE INDEX SS7_sysobj_db_id on SS7_sysobjects (\"DB_ID\")");
			indexStatements.add("CREATE INDEX SS7_sysobj_id on SS7_sysobjects (\"ID\")");
			indexStatements.add("CREATE INDEX SS7_sysobj_name on SS7_sysobjects (\"NAME\")");
			indexStatements.add("CREATE INDEX SS7_sysobj_xtype on SS7_sysobjects (\"XTYPE\")");
			indexStatements.add("CREATE INDEX SS7_sysobj_uid on SS7_sysobjects (\"UID\")");
			
			indexStatements.add("CREATE INDEX SS7_syscol_id on SS7_syscolumns (\"ID\")");
			indexStatements.add("CREATE INDEX SS7_syscol_db_id on SS7_syscolumns (\"DB_ID\")");

			indexStatements.add("CREATE INDEX SS7_systypes_xutype on SS7_systypes (\"XUSERTYPE\")");
			indexStatements.add("CREATE INDEX SS7_systypes_db_id on SS7_systypes (\"DB_ID\")");
			indexStatements.add("CREATE INDEX SS7_systypes_name on SS7_systypes (\"NAME\")");
			
			indexStatements.add("CREATE INDEX SS7_sysindex_db_id on SS7_sysindexes (\"DB_ID\")");
			indexStatements.add("CREATE INDEX SS7_sysindex_id on SS7_sysindexes (\"ID\")");
			indexStatements.add("CREATE INDEX SS7_sysindex_indid on SS7_sysindexes (\"INDID\")");
			

			indexStatements.add("CREATE INDEX SS7_sysindexkeys_db_id on SS7_sysindexkeys (\"DB_ID\")");
			indexStatements.add("CREATE INDEX SS7_sysindexkeys_id on SS7_sysindexkeys (\"ID\")");
			indexStatements.add("CREATE INDEX SS7_sysindexkeys_indid on SS7_sysindexkeys (\"INDID\")");

			indexStatements.add("CREATE INDEX SS7_sysreferences_rkeyid on SS7_sysreferences (\"RKEYID\")");
			indexStatements.add("CREATE INDEX SS7_sysreferences_Fkeyid on SS7_sysreferences (\"FKEYID\")");
			indexStatements.add("CREATE INDEX SS7_sysreferences_constid on SS7_sysreferences (\"CONSTID\")");
			indexStatements.add("CREATE INDEX SS7_sysreferences_db_id on SS7_sysreferences (\"DB_ID\")");
			
			indexStatements.add("CREATE INDEX SS7_sysconstraints_constid on SS7_sysconstraints (\"CONSTID\")");
			indexStatements.add("CREATE INDEX SS7_sysconstraints_db_id on SS7_sysconstraints (\"DB_ID\")");
			indexStatements.add("CREATE INDEX SS7_sysconstraints_id on SS7_sysconstraints (\"ID\")");

			indexStatements.add("CREATE INDEX SS7_syscomments_dbid on SS7_syscomments (\"DB_ID\")");
			indexStatements.add("CREATE INDEX SS7_syscomments_id on SS7_syscomments (\"ID\")");
			indexStatements.add("CREATE INDEX SS7_syscomments_colid on SS7_syscomments (\"COLID\")");

			indexStatements.add("CREATE INDEX SS7_sysfiles_db_id on SS7_sysfiles (\"DB_ID\")");
			indexStatements.add("CREATE INDEX SS7_sysfiles_fileid on SS7_sysfiles (\"FILEID\")");

			indexStatements.add("CREATE INDEX SS7_sysmembers_db_id on SS7_sysmembers (\"DB_ID\")");
			indexStatements.add("CREATE INDEX SS7_sysmembers_memberuid on SS7_sysmembers (\"MEMBERUID\")");
			indexStatements.add("CREATE INDEX SS7_sysmembers_groupuid on SS7_sysmembers (\"GROUPUID\")");

			indexStatements.add("CREATE INDEX SS7_sysforeignkeys_db_id on SS7_sysforeignkeys (\"DB_ID\")");
			indexStatements.add("CREATE INDEX SS7_sysforeignkeys_constid on SS7_sysforeignkeys (\"CONSTID\")");
			indexStatements.add("CREATE INDEX SS7_sysforeignkeys_fkeyid on SS7_sysforeignkeys (\"FKEYID\")");
			indexStatements.add("CREATE INDEX SS7_sysforeignkeys_rkeyid on SS7_sysforeignkeys (\"RKEYID\")");
			
			
			// A single Statement is reused for every index statement, so closing it on failure
			// ends the run.
			stmt1 = repConn.createStatement();
			for ( String s : indexStatements ) {
				String sql = s;
				try {
					stmt1.execute(sql);
				} catch ( SQLException stmtEx) {
					try {
						stmt1.close();
					} catch (SQLException e1) {
					}
					// OfflineCaptureException is not a SQLException, so the outer catch does not
					// close stmt1 a second time.
					throw(new OfflineCaptureException(stmtEx));
				}
			} //end index loop
			stmt1.close();
			indexStatements.clear();

		} catch (SQLException e) {
			try {
				if (stmt1 != null) {
					stmt1.close();
				}
			} catch (SQLException e1) {
			}
			throw (new OfflineCaptureException(e));
		}

		
	}// end sourceModelIndexCreate
	
	
	/**
	 * Drops the indexes under the same names created by sourceModelIndexCreate. Unquoted names are
	 * case-insensitive, so SS7_sysreferences_fkeyid matches the index created as
	 * SS7_sysreferences_Fkeyid. Each DROP runs in turn, and the first failure, such as a missing
	 * index, stops the rest.
	 */
	private void sourceModelIndexDrop(Connection repConn) throws OfflineCaptureException {
		
		Statement stmt = null;
		ArrayList<String> indexStatements = new ArrayList<String>();
				
		try {
			stmt = repConn.createStatement(); 

			indexStatements.add("DROP INDEX SS7_syslogins_sid");

			indexStatements.add("DROP INDEX SS7_sysdatabases_db_id");
			indexStatements.add("DROP INDEX SS7_sysdatabases_name");
			indexStatements.add("DROP INDEX SS7_sysdatabases_dbid");
				
			indexStatements.add("DROP INDEX SS7_sysusers_uid");
			indexStatements.add("DROP INDEX SS7_sysusers_suid");
			indexStatements.add("DROP INDEX SS7_sysusers_gid");
			indexStatements.add("DROP INDEX SS7_sysusers_db_id");
			
			indexStatements.add("DROP INDEX SS7_permissions_db_id");
			indexStatements.add("DROP INDEX SS7_permissions_id");

			indexStatements.add("DROP INDEX SS7_sysprotects_db_id");
			indexStatements.add("DROP INDEX SS7_sysprotects_id");
			indexStatements.add("DROP INDEX SS7_sysprotects_uid"); 
			indexStatements.add("DROP INDEX SS7_sysprotects_action"); 
			indexStatements.add("DROP INDEX SS7_sysprotects_protecttype"); 
			
			indexStatements.add("DROP INDEX SS7_sysobj_db_id");
			indexStatements.add("DROP INDEX SS7_sysobj_id");
			indexStatements.add("DROP INDEX SS7_sysobj_xtype");
			indexStatements.add("DROP INDEX SS7_sysobj_name");
			indexStatements.add("DROP INDEX SS7_sysobj_uid");
			
			indexStatements.add("DROP INDEX SS7_syscol_id");
			indexStatements.add("DROP INDEX SS7_syscol_db_id");
	
			indexStatements.add("DROP INDEX SS7_systypes_xutype");
			indexStatements.add("DROP INDEX SS7_systypes_db_id");
			indexStatements.add("DROP INDEX SS7_systypes_name");
			
			indexStatements.add("DROP INDEX SS7_sysindex_db_id");
			indexStatements.add("DROP INDEX SS7_sysindex_id");
			indexStatements.add("DROP INDEX SS7_sysindex_indid");
			
			indexStatements.add("DROP INDEX SS7_sysindexkeys_db_id");
			indexStatements.add("DROP INDEX SS7_sysindexkeys_id");
			indexStatements.add("DROP INDEX SS7_sysindexkeys_indid");
		
			indexStatements.add("DROP INDEX SS7_sysreferences_rkeyid");
			indexStatements.add("DROP INDEX SS7_sysreferences_fkeyid");
			indexStatements.add("DROP INDEX SS7_sysreferences_constid");
			indexStatements.add("DROP INDEX SS7_sysreferences_db_id");
			
			indexStatements.add("DROP INDEX SS7_sysconstraints_constid");
			indexStatements.add("DROP INDEX SS7_sysconstraints_db_id");
			indexStatements.add("DROP INDEX SS7_sysconstraints_id");
		
			indexStatements.add("DROP INDEX SS7_syscomments_dbid");
			indexStatements.add("DROP INDEX SS7_syscomments_id");
			indexStatements.add("DROP INDEX SS7_syscomments_colid");
			
			indexStatements.add("DROP INDEX SS7_sysfiles_db_id");
			indexStatements.add("DROP INDEX SS7_sysfiles_fileid");
			
			indexStatements.add("DROP INDEX SS7_sysmembers_db_id");
			indexStatements.add("DROP INDEX SS7_sysmembers_memberuid");
			indexStatements.add("DROP INDEX SS7_sysmembers_groupuid");
			
			indexStatements.add("DROP INDEX SS7_sysforeignkeys_db_id");
			indexStatements.add("DROP INDEX SS7_sysforeignkeys_constid");
			indexStatements.add("DROP INDEX SS7_sysforeignkeys_fkeyid");
			indexStatements.add("DROP INDEX SS7_sysforeignkeys_rkeyid");

			for ( String s : indexStatements ) {
				String sql = s;
				try {
					stmt.execute(sql);
				} catch ( SQLException stmtEx) {
					throw(new OfflineCaptureException(stmtEx));
				}
			} //end index loop
			
			stmt.close();
			indexStatements = new ArrayList<String>();
			
		} catch (SQLException e) {
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException e1) {
				// If closing fails, that close exception is the one thrown, in place of the
				// original exception e.
				throw (new OfflineCaptureException(e1));
			}
			throw (new OfflineCaptureException(e));
		}
		
	}// end sourceModelIndexDrop
	
}
