/*
 * Supplies the DDL for a set of seventeen staging tables, plus the matching list of table names.
 * The three public methods return parallel arrays: entry i of the name list, of the CREATE
 * statements and of the DROP statements all refer to the same table. The column types (VARCHAR2,
 * RAW, LONG, BLOB, NUMBER(p,s)) are Oracle SQL. No fields are held, so every call builds and
 * returns a new array, and the methods can be called in any order. The statements define no keys
 * or constraints between tables, so tables can be created or dropped in any order.
 */
package oracle.dbtools.migration.workbench.plugin;

public class SQLServer2000OfflineCaptureTables
{

	public SQLServer2000OfflineCaptureTables()
	{
	}

	/**
	 * Returns a new array on each call, so a caller may reorder or overwrite it without affecting
	 * later calls. The order here must stay the same as in getCreateStatements and
	 * getDropStatements, because the three arrays are matched by index.
	 */
	public String[] getSourceModelTableList()
	{
            return new String[]{"SS2K_SYSLOGINS", "SS2K_SYSDATABASES", "SS2K_SYSUSERS", "SS2K_SYSPERMISSIONS",
                                            "SS2K_SYSPROTECTS", "SS2K_SYSOBJECTS", "SS2K_SYSCOLUMNS",
                                            "SS2K_SYSTYPES", "SS2K_SYSINDEXES", "SS2K_SYSINDEXKEYS", 
                                            "SS2K_SYSREFERENCES", "SS2K_SYSCONSTRAINTS", "SS2K_SYSCOMMENTS", 
                                            "SS2K_SYSFILES", "SS2K_SYSMEMBERS", "SS2K_SYSFOREIGNKEYS", "SS2K_SYSPROPERTIES"};
	}

	public String[] getCreateStatements()
	{
		// The size is fixed at seventeen, one slot per name in getSourceModelTableList. Adding a
		// table means growing this array, the drop array and the name list together. Any index
		// left unassigned stays null.
		String[] stmt = new String[17];

		
		// This name is unquoted while the others are quoted. Oracle folds unquoted identifiers to
		// upper case, so it still becomes SS2K_SYSLOGINS and matches the quoted name in the DROP
		// statement. A lower-case quoted name would not match. Like every table here, the first
		// column is DB_ID, the one column shared by all seventeen tables.
		stmt[0]= " CREATE TABLE SS2K_SYSLOGINS " +
				"(\"DB_ID\" number(5)," +
				"   \"SID\" RAW(255)," +
				"   \"STATUS\" NUMBER(5, 0) ," +
				"   \"CREATEDATE\" DATE," +
				"   \"UPDATEDATE\" DATE," +
				"   \"ACCDATE\" DATE ," +
				"   \"TOTCPU\" NUMBER(10, 0) ," +
				"   \"TOTIO\" NUMBER(10, 0) ," +
				"   \"SPACELIMIT\" NUMBER(10, 0) ," +
				"   \"TIMELIMIT\" NUMBER(10, 0) ," +
				"   \"RESULTLIMIT\" NUMBER(10, 0) ,"+
			    "   \"NAME\" VARCHAR2(128) ," +
			    "   \"DBNAME\" VARCHAR2(256) ," +
			    "   \"PASSWORD\" VARCHAR2(256)," +
			    "   \"LANGUAGE\" VARCHAR2(256),"+
			    "   \"DENYLOGIN\" NUMBER(10, 0),"+
			    "   \"HASACCESS\" NUMBER(10, 0),"+
			    "   \"ISNTNAME\" NUMBER(10, 0),"+
			    "   \"ISNTGROUP\" NUMBER(10, 0),"+
			    "   \"ISNTUSER\" NUMBER(10, 0),"+
			    "   \"SYSADMIN\" NUMBER(10, 0),"+
			    "   \"SECURITYADMIN\" NUMBER(10, 0),"+
			    "   \"SERVERADMIN\" NUMBER(10, 0),"+
			    "   \"SETUPADMIN\" NUMBER(10, 0),"+
			    "   \"PROCESSADMIN\" NUMBER(10, 0),"+
			    "   \"DISKADMIN\" NUMBER(10, 0),"+
			    "   \"DBCREATOR\" NUMBER(10, 0),"+
			    "   \"BULKADMIN\" NUMBER(10, 0),"+
			    "   \"LOGINNAME\" VARCHAR2(256),"+
			    "   \"LOGIN_ID\" NUMBER(5, 0)) ";


		// "MODE" and the other quoted column names keep their exact upper-case spelling. Quoting
		// also lets Oracle reserved words such as MODE serve as column names. Most columns here
		// are NOT NULL, so an insert must supply a value for each of them or it fails.
		stmt[1]= " CREATE TABLE \"SS2K_SYSDATABASES\"(" +
					"   \"DB_ID\" NUMBER(5)," +
			        "   \"NAME\" VARCHAR2(256) NOT NULL," +
			        "   \"DBID\" NUMBER(10,0) NOT NULL," +
			        "   \"SID\" RAW(255) ," +
			        "   \"MODE\" NUMBER(10,0) NOT NULL," +
			        "   \"STATUS\" NUMBER(10,0) NOT NULL," +
			        "   \"STATUS2\" NUMBER(10,0) NOT NULL," +
			        "   \"CRDATE\" DATE NOT NULL," +
			        "   \"RESERVED\" DATE NOT NULL," +
			        "   \"CATEGORY\" NUMBER(10) NOT NULL," +
			        "   \"CMPTLEVEL\" NUMBER(3,0) NOT NULL," +
			        "   \"FILENAME\" VARCHAR2(1000) NOT NULL," +
			        "   \"VERSION\" NUMBER(10,0)) ";


		// "UID" is an Oracle reserved word and only works as a column name because it is quoted.
		// ROLES is LONG RAW. Oracle allows at most one LONG or LONG RAW column per table, and this
		// is the only one here.
		stmt[2] = " CREATE TABLE \"SS2K_SYSUSERS\" (" +
					"   \"DB_ID\" number(5)," +
					"   \"UID\" NUMBER(5, 0) NOT NULL  ," +
					"   \"STATUS\" NUMBER(10,0) NOT NULL," +
					"   \"NAME\" VARCHAR2(256) NOT NULL," +
					"   \"SID\" RAW(255) ," +
					"   \"ROLES\" LONG RAW  NULL," +
					"   \"CREATEDATE\" DATE NOT NULL," +
					"   \"UPDATEDATE\" DATE NOT NULL," +
					"   \"ALTUID\" NUMBER(5, 0) NOT NULL  ," +
					"   \"PASSWORD\" RAW(260) ," +
					"   \"GID\" NUMBER(5, 0)  ," +
					"   \"ENVIRON\"  VARCHAR2(256)," +
					"   \"HASDBACCESS\" NUMBER(10,0)  ," +
					"   \"ISLOGIN\" NUMBER(10,0)  ," +
					"   \"ISNTNAME\" NUMBER(10,0) ," +
					"   \"ISNTGROUP\" NUMBER(10,0) ," +
					"   \"ISNTUSER\" NUMBER(10,0) ," +
					"   \"ISSQLUSER\" NUMBER(10,0) ," +
					"   \"ISALIASED\" NUMBER(10,0) ," +
					"   \"ISSQLROLE\" NUMBER(10,0) ," +
					"   \"ISAPPROLE\" NUMBER(10,0) ) ";

		

		// Each RAW(2000) column is at Oracle's standard RAW limit of 2000 bytes. A longer binary
		// value is rejected on insert rather than truncated.
		stmt[3] = " CREATE TABLE \"SS2K_SYSPERMISSIONS\" (" +
					"   \"DB_ID\" number(5)," +
					"   \"ID\" NUMBER(10,0) NOT NULL ," +
					"   \"GRANTEE\" NUMBER(5,0) NOT NULL ," +
					"   \"GRANTOR\" NUMBER(5,0) NOT NULL ," +
					"   \"ACTADD\" NUMBER(5,0) NOT NULL ," +
					"   \"ACTMOD\" NUMBER(5,0) NOT NULL ," +
					"   \"SELADD\" RAW (2000) ," + 
					"   \"SELMOD\" RAW (2000) ," +
					"   \"UPDADD\" RAW (2000) ," +
					"   \"UPDMOD\" RAW (2000) ," +
					"   \"REFADD\" RAW (2000) ," +
					"   \"REFMOD\" RAW (2000))";

		
		// COLUMNS is the only nullable column besides DB_ID. ACTION and PROTECTTYPE are
		// NUMBER(3,0), so values from -999 to 999 fit.
		stmt[4] = " CREATE TABLE \"SS2K_SYSPROTECTS\" (" +
					"   \"DB_ID\" number(5)," +
					"   \"ID\" NUMBER(10,0) NOT NULL," +
					"   \"UID\" NUMBER(5,0) NOT NULL," +
					"   \"ACTION\" NUMBER(3,0) NOT NULL," +
					"   \"PROTECTTYPE\" NUMBER(3,0) NOT NULL," +
					"   \"COLUMNS\" RAW(2000) ," +
					"   \"GRANTOR\" NUMBER(5,0) NOT NULL)";
				
		

		// XTYPE and TYPE are CHAR(2), so a one-character value is stored blank-padded to two
		// characters, for example 'U' is kept as 'U '. This matters when comparing against
		// VARCHAR2 values, which are not padded.
		stmt[5] = " CREATE TABLE \"SS2K_SYSOBJECTS\" ( \"DB_ID\" number(5)," +
					"   \"NAME\" VARCHAR2(256) NOT NULL  ," +
					"   \"ID\" NUMBER(10, 0) NOT NULL ," +
					"   \"XTYPE\" CHAR(2) NOT NULL ," +
					"   \"UID\" NUMBER(5, 0) NOT NULL ," +
					"   \"INFO\" NUMBER(5, 0) NOT NULL ," +
					"   \"STATUS\" NUMBER(10, 0) NOT NULL ," +
					"   \"BASE_SCHEMA_VER\" NUMBER(10, 0) NOT NULL ," +
					"   \"REPLINFO\" NUMBER(10, 0) NOT NULL ," +
					"   \"PARENT_OBJ\" NUMBER(10, 0) NOT NULL ," +
					"   \"CRDATE\" DATE NOT NULL ," +
					"    \"FTCATID\" NUMBER(5,0) NOT NULL ," +
					"   \"SCHEMA_VER\" NUMBER(10, 0) NOT NULL ," +
					"   \"STATS_SCHEMA_VER\" NUMBER(10, 0) NOT NULL ," +
					"   \"TYPE\" CHAR(2) ," +
					"   \"USERSTAT\" NUMBER(5, 0) ," +
					"   \"SYSSTAT\" NUMBER(5, 0)  ," +
					"   \"INDEXDEL\"  NUMBER(5, 0) ," +
					"   \"REFDATE\" DATE  ," +
					"   \"VERSION\" NUMBER(10, 0) ," +
					"   \"DELTRIG\" NUMBER(10, 0) ," +
					"   \"INSTRIG\" NUMBER(10, 0) ," +
					"   \"UPDTRIG\" NUMBER(10, 0) ," +
					"   \"SELTRIG\" NUMBER(10, 0) ," +
					"   \"CATEGORY\" NUMBER(10, 0) ," +
					"  \"CACHE\" NUMBER(5, 0) ) ";

		
		// "NUMBER" and "OFFSET" are quoted because they would otherwise clash with Oracle
		// keywords. NAME is nullable here, unlike in most tables. TDSCOLLATION is RAW(255), so it
		// holds at most 255 bytes.
		stmt[6] = " CREATE TABLE \"SS2K_SYSCOLUMNS\"  ("+
					"\"DB_ID\" number(5) ,"+
					"   \"NAME\" VARCHAR2(256)," +
					"   \"ID\" NUMBER(10, 0) NOT NULL ," +
					"   \"XTYPE\" NUMBER(3,0) NOT NULL ," +
					"   \"TYPESTAT\" NUMBER(3,0) NOT NULL ," +
					"   \"XUSERTYPE\" NUMBER(5,0) NOT NULL ,"+
					"   \"LENGTH\" NUMBER(5, 0) NOT NULL ," +
					"   \"XPREC\" NUMBER(3, 0) NOT NULL ," + 
					"   \"XSCALE\" NUMBER(3, 0) NOT NULL ," + 
					"   \"COLID\" NUMBER(5, 0) NOT NULL ," +
					"   \"XOFFSET\" NUMBER(5, 0) NOT NULL ,"+
					"   \"BITPOS\" NUMBER(3, 0) NOT NULL ," +    
					"   \"RESERVED\" NUMBER(3, 0) NOT NULL ,"+  
					"   \"COLSTAT\" NUMBER(5, 0) NOT NULL ,"+  
					"   \"CDEFAULT\" NUMBER(10, 0) NOT NULL ," +
					"   \"DOMAIN\" NUMBER(10, 0) NOT NULL ," +  
					"   \"NUMBER\" NUMBER(5, 0) NOT NULL ,"+ 
					"   \"COLORDER\" NUMBER(5, 0) NOT NULL ," +
					"   \"OFFSET\" NUMBER(5, 0) NOT NULL ," +
					"   \"COLLATIONID\" NUMBER(10, 0) ," +
					"   \"LANGUAGE\" NUMBER(10, 0) NOT NULL ," +
					"   \"STATUS\" NUMBER(3, 0) ," +
					"   \"TYPE\" NUMBER(3, 0) ," +
					"   \"USERTYPE\" NUMBER(5, 0) ," +
					"   \"PRINTFMT\" VARCHAR2(256) ," +
					"   \"PREC\" NUMBER(5, 0) ," +
					"   \"SCALE\" NUMBER(10, 0) ," +
					"   \"ISCOMPUTED\" NUMBER(10, 0) ," +
					"   \"ISOUTPARAM\" NUMBER(10, 0) ," +
					"   \"ISNULLABLE\" NUMBER(10, 0) ," +
					"   \"COLLATION\" VARCHAR2(128) ," +
					"   \"TDSCOLLATION\" RAW(255) )";
					         


		// VARIABLE and ALLOWNULLS are NUMBER(1), which holds a single digit, so only values from
		// -9 to 9 fit. The NOT NULL columns run from NAME through RESERVED. Every column after
		// RESERVED may be null.
		stmt[7] = " CREATE TABLE \"SS2K_SYSTYPES\" (" +
					"  \"DB_ID\" number(5) ," +
					"   \"NAME\" VARCHAR2(256) NOT NULL ," +
					"   \"XTYPE\" NUMBER(3,0) NOT NULL ," +
					"   \"STATUS\" NUMBER(3,0) NOT NULL ,"+
					"   \"XUSERTYPE\" NUMBER(5,0) NOT NULL ,"+ 
					"   \"LENGTH\" NUMBER(5,0) NOT NULL ,"+
					"   \"XPREC\" NUMBER(3,0) NOT NULL ,"+
					"   \"XSCALE\" NUMBER(3,0) NOT NULL ,"+
					"   \"TDEFAULT\" NUMBER(10,0) NOT NULL ,"+
					"   \"DOMAIN\" NUMBER(10,0) NOT NULL ,"+
					"   \"UID\" NUMBER(5, 0) NOT NULL  ," +
					"   \"RESERVED\" NUMBER(5, 0) NOT NULL  ," +
					"   \"COLLATIONID\" NUMBER(10, 0) ," +
					"   \"USERTYPE\" NUMBER(5, 0) ," +
					"   \"VARIABLE\" NUMBER(1) ," +
					"   \"ALLOWNULLS\" NUMBER(1) ," +
					"   \"TYPE\"  NUMBER(3, 0) ," +
					"   \"PRINTFMT\" VARCHAR2(256) ," +
					"   \"PREC\" NUMBER(5, 0) ," +
					"   \"SCALE\" NUMBER(3, 0),"+
					"   \"COLLATION\" VARCHAR2(128)) ";


		// Every column in this table may be null: most state NULL explicitly, and the rest (KEYS,
		// STATBLOB, ROWS, DB_ID) default to it. "ROWS" is an Oracle reserved word and relies on
		// the quotes. STATBLOB is the file's only BLOB column; binary values up to 2000 bytes go
		// in the RAW columns instead.
		stmt[8] = " CREATE TABLE \"SS2K_SYSINDEXES\" (" +
					"   \"DB_ID\" number(5) ," +
					"   \"ID\" NUMBER(10, 0) NULL ," +
					"   \"STATUS\" NUMBER(10, 0)  NULL ," +
					"   \"FIRST\" RAW(255) NULL ," +
					"   \"INDID\" NUMBER(5, 0)NULL ," +
					"   \"ROOT\" RAW(255)  NULL ," +
					"   \"MINLEN\" NUMBER(5, 0) NULL ," +
					"   \"KEYCNT\" NUMBER(5, 0)  NULL ," +
					 "    \"GROUPID\" NUMBER(5, 0)  NULL , "+  
					"   \"DPAGES\" NUMBER(10, 0) NULL ," +
					"   \"RESERVED\" NUMBER(10, 0)  NULL ," +
					"   \"USED\" NUMBER(10, 0)  NULL ," +
					"   \"ROWCNT\" NUMBER(10, 0) NULL ," +
					"   \"ROWMODCTR\" NUMBER(10, 0)  NULL ," +
					 "   \"RESERVED3\" NUMBER(3, 0)  NULL , "+  
					 "   \"RESERVED4\" NUMBER(3, 0)  NULL , "+  
					"   \"XMAXLEN\" NUMBER(5, 0)  NULL ," +
					"   \"MAXIROW\" NUMBER(5, 0)  NULL ," +
					 "   \"ORIGFILLFACTOR\" NUMBER(3, 0)  NULL , " + 
					 "   \"STATVERSION\" NUMBER(3, 0)  NULL , "+ 
					 "   \"RESERVED2\" NUMBER(10, 0)  NULL , "+  
					"   \"FIRSTIAM\" RAW(255) NULL ," +
					"   \"IMPID\" NUMBER(5, 0)  NULL ," +
					"   \"LOCKFLAGS\" NUMBER(5, 0)  NULL ," +
					 "   \"PGMODCTR\" NUMBER(10, 0)  NULL , " +  
					  "   \"KEYS\" RAW(2000) ," + 
					"   \"NAME\" VARCHAR2(256)  NULL ," +
					"   \"STATBLOB\" BLOB ," +
					"   \"MAXLEN\" NUMBER(5, 0) NULL ," +
                    "   \"ROWS\" NUMBER(10, 0))";

		
		// Small table whose key-related columns (ID, INDID, COLID, KEYNO) are all NOT NULL; only
		// DB_ID may be null.
		stmt[9] = " CREATE TABLE \"SS2K_SYSINDEXKEYS\" (" +
					"   \"DB_ID\" number(5)," +
					"   \"ID\" NUMBER(10, 0) NOT NULL ," +
					 "    \"INDID\" NUMBER(5, 0) NOT NULL ,"+  
					  "    \"COLID\" NUMBER(5, 0) NOT NULL ,"+  
					 "    \"KEYNO\" NUMBER(5, 0) NOT NULL )";

		

		// Sixteen FKEYn and sixteen RKEYn columns, so a row can carry at most sixteen key column
		// values on each side. All columns may be null, either by an explicit NULL or by default.
		stmt[10] = " CREATE TABLE \"SS2K_SYSREFERENCES\" (" +
						"  \"DB_ID\" number(5)," +
					   "   \"CONSTID\" NUMBER(10, 0)  NULL ," +
					  "   \"FKEYID\" NUMBER(10, 0)  NULL ,"+  
					  "   \"RKEYID\" NUMBER(10, 0) NULL ,"+  
					  "   \"RKEYINDID\" NUMBER(5, 0) NULL ,"+  
					   "   \"KEYCNT\" NUMBER(5, 0) NULL ," + 
					  "   \"FORKEYS\" RAW(255) NULL ,"+  
					"   \"REFKEYS\" RAW(255)  NULL ,"+  
					"   \"FKEYDBID\" NUMBER(5,0) ," +
					  "   \"RKEYDBID\" NUMBER(5,0) ," +
					  "   \"FKEY1\" NUMBER(5, 0) ," +
					  "   \"FKEY2\" NUMBER(5, 0) ,"+  
					  "   \"FKEY3\" NUMBER(5, 0) ,"+  
					  "   \"FKEY4\" NUMBER(5, 0) ,"+
					   "   \"FKEY5\" NUMBER(5, 0) ,"+
					   "   \"FKEY6\" NUMBER(5, 0) ,"+  
					   "   \"FKEY7\" NUMBER(5, 0) ,"+  
					   "   \"FKEY8\" NUMBER(5, 0) ,"+
					   "   \"FKEY9\" NUMBER(5, 0) ,"+  
					   "   \"FKEY10\" NUMBER(5, 0) ,"+
					   "   \"FKEY11\" NUMBER(5, 0) ,"+
					   "   \"FKEY12\" NUMBER(5, 0) ,"+
					   "   \"FKEY13\" NUMBER(5, 0) ,"+
					   "   \"FKEY14\" NUMBER(5, 0) ,"+
					    "   \"FKEY15\" NUMBER(5, 0) ,"+  
					   "   \"FKEY16\" NUMBER(5, 0) ,"+  
					  "   \"RKEY1\" NUMBER(5, 0) ," +
					  "   \"RKEY2\" NUMBER(5, 0) ,"+  
					  "   \"RKEY3\" NUMBER(5, 0) ,"+  
					   "   \"RKEY4\" NUMBER(5, 0) ,"+
					   "   \"RKEY5\" NUMBER(5, 0) ,"+
					   "   \"RKEY6\" NUMBER(5, 0) ,"+
					   "   \"RKEY7\" NUMBER(5, 0) ,"+
					   "   \"RKEY8\" NUMBER(5, 0) ,"+
					   "   \"RKEY9\" NUMBER(5, 0) ,"+
					    "   \"RKEY10\" NUMBER(5, 0) ,"+  
					   "   \"RKEY11\" NUMBER(5, 0) ,"+
					   "   \"RKEY12\" NUMBER(5, 0) ,"+  
					   "   \"RKEY13\" NUMBER(5, 0) ,"+
					   "   \"RKEY14\" NUMBER(5, 0) ,"+
					   "   \"RKEY15\" NUMBER(5, 0) ,"+
					   "   \"RKEY16\" NUMBER(5, 0))";

		

		// COLID is NUMBER(3,0), narrower than the NUMBER(5,0) COLID in SYSINDEXKEYS, so values
		// above 999 are rejected on insert. Every column except DB_ID is NOT NULL.
		stmt[11] = " CREATE TABLE \"SS2K_SYSCONSTRAINTS\" (" +
					"   \"DB_ID\" number(5)," +
					"   \"CONSTID\" NUMBER(10, 0) NOT NULL ,"+  
					 "   \"ID\" NUMBER(10, 0) NOT NULL ,"+ 
					"   \"COLID\" NUMBER(3, 0) NOT NULL ," +
					 "   \"SPARE1\" NUMBER(3, 0) NOT NULL ," + 
					 "   \"STATUS\" NUMBER(10, 0) NOT NULL ,"+  
					 "   \"ACTIONS\" NUMBER(10, 0) NOT NULL ,"+  
					 "   \"ERROR\" NUMBER(10, 0) NOT NULL ) ";

					 

		// TEXT is LONG, the only LONG-type column in this table, in keeping with Oracle's
		// one-LONG-per-table rule. ENCRYPTED and COMPRESSED are NUMBER(1), so they accept single
		// digits only.
		stmt[12] = " CREATE TABLE \"SS2K_SYSCOMMENTS\" (" +
					"   \"DB_ID\" number(5)," +
					"   \"ID\" NUMBER(10, 0) NOT NULL ," +
					"   \"NUMBER\" NUMBER(5, 0) NOT NULL ," +
					"   \"COLID\" NUMBER(5, 0) NOT NULL ," +
					"   \"STATUS\" NUMBER(5, 0) NOT NULL ," +
					"   \"TEXTTYPE\" NUMBER(5, 0) ," +
					"   \"LANGUAGE\" NUMBER(5, 0) ," +
					"   \"ENCRYPTED\" NUMBER(1) ," +
					"   \"COMPRESSED\" NUMBER(1) ," +
					"   \"TEXT\" LONG  ) ";

		// "SIZE" is an Oracle reserved word and is only accepted because it is quoted. NAME allows
		// 500 characters and FILENAME 1000. Every column other than DB_ID is NOT NULL.
		stmt[13] = " CREATE TABLE \"SS2K_SYSFILES\" ("+
				   "   \"DB_ID\" number(5),"+
				   "   \"FILEID\" NUMBER(5,0) NOT NULL ,"+
				   "   \"GROUPID\" NUMBER(5,0) NOT NULL ,"+
				   "   \"SIZE\" NUMBER(10,0) NOT NULL ,"+
				   "   \"MAXSIZE\" NUMBER(10,0) NOT NULL ," +
				   "   \"GROWTH\" NUMBER(10,0) NOT NULL ,"+
				   "   \"STATUS\" NUMBER(10,0) NOT NULL ,"+
				   "   \"PERF\" NUMBER(10,0) NOT NULL ," +
				   "   \"NAME\" VARCHAR2(500) NOT NULL ," +
				   "   \"FILENAME\" VARCHAR2(1000) NOT NULL )";
				 
		// Holds just a pair of NOT NULL user ids beside DB_ID.
		stmt[14] = " CREATE TABLE \"SS2K_SYSMEMBERS\" (" +
					"   \"DB_ID\" number(5)," +
				"   \"MEMBERUID\" NUMBER(5,0) NOT NULL ," +
				"   \"GROUPUID\" NUMBER(5,0) NOT NULL) ";

		// All six columns after DB_ID are NOT NULL. Unlike SYSREFERENCES, there is one FKEY and
		// one RKEY column rather than sixteen of each.
		stmt[15] = " CREATE TABLE \"SS2K_SYSFOREIGNKEYS\" (" +
					"   \"DB_ID\" number(5)," +
				 "   \"CONSTID\" NUMBER(10,0) NOT NULL ," +
				 "   \"FKEYID\" NUMBER(10,0) NOT NULL ," +
				 "   \"RKEYID\" NUMBER(10,0) NOT NULL ," +
				 "   \"FKEY\" NUMBER(5,0) NOT NULL ," +
				 "   \"RKEY\" NUMBER(5,0) NOT NULL ," +
				 "   \"KEYNO\" NUMBER(5,0) NOT NULL )";

		// DB_ID here is NUMBER(10), wider than the NUMBER(5) used in the other sixteen tables.
		// VALUE is capped at 1000 characters and is NOT NULL, so an empty or longer value fails on
		// insert.
		stmt[16] = " CREATE TABLE \"SS2K_SYSPROPERTIES\" ("+
				   "   \"DB_ID\" number(10)," +
				   "   \"ID\" NUMBER(10,0) NOT NULL ,"+
				   "   \"SMALLID\" NUMBER(10,0) NOT NULL ,"+
				   "   \"TYPE\" NUMBER(5,0) NOT NULL," +
				   "   \"NAME\" VARCHAR2(500) NOT NULL ," +
				   "   \"VALUE\" VARCHAR2(1000) NOT NULL )";
		
			// Returns all seventeen statements, filled from index 0 through 16 in the same order
			// as the name list.
			return stmt;	


	}

	/**
	 * Builds one DROP TABLE statement per table, in the same index order as getCreateStatements.
	 * Oracle reports an error for any statement whose table does not exist.
	 */
	public String[] getDropStatements()
	{
		// Must match the length of the create array and name list so that indexes keep lining up.
		String[] stmt = new String[17];

		
		// The quoted upper-case name also matches the table created unquoted at index 0, since
		// Oracle stored that name in upper case.
		stmt[0] = " DROP TABLE \"SS2K_SYSLOGINS\" ";
		stmt[1] = " DROP TABLE \"SS2K_SYSDATABASES\" ";
		stmt[2] = " DROP TABLE \"SS2K_SYSUSERS\" ";
		stmt[3] = " DROP TABLE \"SS2K_SYSPERMISSIONS\" ";
		stmt[4] = " DROP TABLE \"SS2K_SYSPROTECTS\" ";
		stmt[5] = " DROP TABLE \"SS2K_SYSOBJECTS\" ";
		stmt[6] = " DROP TABLE \"SS2K_SYSCOLUMNS\" ";
		stmt[7] = " DROP TABLE \"SS2K_SYSTYPES\" ";
		stmt[8] = " DROP TABLE \"SS2K_SYSINDEXES\" ";
		stmt[9] = " DROP TABLE \"SS2K_SYSINDEXKEYS\" ";
		stmt[10] = " DROP TABLE \"SS2K_SYSREFERENCES\" ";
		stmt[11] = " DROP TABLE \"SS2K_SYSCONSTRAINTS\" ";
		stmt[12] = " DROP TABLE \"SS2K_SYSCOMMENTS\" ";
		stmt[13] = " DROP TABLE \"SS2K_SYSFILES\" ";
		stmt[14] = " DROP TABLE \"SS2K_SYSMEMBERS\" ";
		stmt[15] = " DROP TABLE \"SS2K_SYSFOREIGNKEYS\" ";
		stmt[16] = " DROP TABLE \"SS2K_SYSPROPERTIES\" ";
		
		// No CASCADE CONSTRAINTS clause is needed for these tables, because the create statements
		// define no foreign keys that could block a drop.
		return stmt;
	}
}
