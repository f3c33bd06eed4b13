/*
 * Supplies the Oracle DDL for the eight SYB12_ staging tables that hold Sybase 12 catalog rows
 * during offline capture. The three methods list the same eight tables in the same order, so index
 * i names, creates and drops one table in each array. The capturer runs the drop list and then the
 * create list before loading data, and it runs the drop list alone in cleanUp.
 */
package oracle.dbtools.migration.workbench.plugin;

public class Sybase12OfflineCaptureTables {

	/**
	 * Returns the staging table names in the same order as the create and drop arrays. A new array
	 * is built on each call, so callers may change it freely.
	 */
	public String[] getSourceModelTableList() {
		String[] stmt = { "SYB12_SYSDATABASES", //$NON-NLS-1$
				"SYB12_SYSUSERS", //$NON-NLS-1$
				"SYB12_SYSOBJECTS", //$NON-NLS-1$
				"SYB12_SYSCOLUMNS", //$NON-NLS-1$
				"SYB12_SYSTYPES", //$NON-NLS-1$
				"SYB12_SYSCOMMENTS", //$NON-NLS-1$
				"SYB12_SYSINDEXES", //$NON-NLS-1$
				"SYB12_SYSCONSTRAINTS"}; //$NON-NLS-1$
		return stmt;
	}
	
	public String[] getCreateStatements() {
		// The size is fixed at eight. Adding a table means raising it here and in
		// getDropStatements, and adding the name to getSourceModelTableList, keeping all three in
		// the same order.
		String[] stmt = new String[8];
				        
		// Every staging table starts with a DB_ID column. Dates such as CRDATE and DUMPTRDATE are
		// stored as VARCHAR2 text rather than as DATE.
		stmt[0] = " CREATE TABLE \"SYB12_SYSDATABASES\" ("
			+"   \"DB_ID\" NUMBER(10),"
			+"   \"NAME\" VARCHAR2(255),"
			+"   \"DBID\" NUMBER(10)  ,"
			+"   \"DB_SUID\" NUMBER(10) ,"
			+"   \"STATUS\" NUMBER(10),"
			+"   \"VERSION\" NUMBER(10) ,"
			+"   \"LOGPTR\" NUMBER(12) ,"
			+"   \"CRDATE\" VARCHAR2(255) ,"
			+"   \"DUMPTRDATE\" VARCHAR2(255) ,"
			+"   \"STATUS2\" NUMBER(10),"
			+"   \"AUDFLAGS\" NUMBER(10) ,"
			+"   \"DEFTABAUD\" NUMBER(10) ,"
			+"   \"DEFVWAUD\" NUMBER(10) ,"
			+"   \"DEFPRAUD\" NUMBER(10) ,"
			+"   \"DEF_REMOTE_TYPE\" NUMBER(10) ,"
			+"   \"DEF_REMOTE_LOC\" VARCHAR2(255) ,"
			+"   \"STATUS3\" NUMBER(10) ,"
			+"   \"STATUS4\" NUMBER(10) )";
			        
		
		// DB_UID is the only NOT NULL column in this table, so Oracle rejects an inserted row that
		// lacks it.
		stmt[1] =  " CREATE TABLE \"SYB12_SYSUSERS\" ("
			+"  \"DB_ID\" NUMBER(10),"
			+"  \"SUID\" NUMBER(10),"
			+"   \"DB_UID\" NUMBER(10) NOT NULL,"
			+"   \"GID\" NUMBER(10),"
			+"   \"NAME\" VARCHAR2(256),"
			+"   \"ENVIRON\" VARCHAR2(256)) ";
		
		// ID is required on every row, and VERSIONTS is RAW, so it holds bytes rather than text.
		stmt[2] = " CREATE TABLE \"SYB12_SYSOBJECTS\"("
			+"   \"DB_ID\" NUMBER(10),"
			+"   \"NAME\" VARCHAR2(256),"
			+"   \"ID\" NUMBER(10) NOT NULL,"
			+"   \"DB_UID\" NUMBER(10),"
			+"  \"DB_TYPE\" VARCHAR2(256),"
			+"   \"USERSTAT\" NUMBER(10),"
			+"   \"SYSSTAT\" NUMBER(10),"
			+"   \"INDEXDEL\" NUMBER(10),"
		   + "   \"SCHEMATACNT\" NUMBER(10),"
		   +"   \"SYSSTAT2\" NUMBER(10),"
			+"   \"CRDATE\" VARCHAR2(255),"
			+"   \"EXPDATE\" VARCHAR2(255),"
			+"   \"DELTRIG\" NUMBER(10),"
			+"   \"INSTRIG\" NUMBER(10),"
			+"   \"UPDTRIG\" NUMBER(10),"
			+"   \"SELTRIG\" NUMBER(10),"
			+"   \"CKFIRST\" NUMBER(10),"
			+"   \"DB_CACHE\" NUMBER(10)," 
			+"   \"AUDFLAGS\" NUMBER(10),"
			+"   \"OBJSPARE\" NUMBER(10),"
			+"   \"VERSIONTS\" RAW(255),"
			+"   \"LOGINNAME\" VARCHAR2(255) ) ";
		stmt[3] = " CREATE TABLE \"SYB12_SYSCOLUMNS\" ("
			+"   \"DB_ID\" NUMBER(10),"
			+"   \"ID\" NUMBER(10),"
			+"   \"DB_NUMBER\" NUMBER(10),"
			+"   \"COLID\" NUMBER(10),"
		   + "   \"STATUS\" NUMBER(10) ,"
		   +"   \"DB_TYPE\" NUMBER(10),"
			+"   \"LENGTH\" NUMBER(10),"
			+"   \"OFFSET\" NUMBER(10),"
			+"   \"USERTYPE\" NUMBER(10),"
			+"   \"CDEFAULT\" NUMBER(10),"
			+"   \"DOMAIN\" NUMBER(10),"
			+"   \"NAME\" VARCHAR2(255),"
			+"   \"PRINTFMT\" VARCHAR2(255),"
			+"   \"PREC\" NUMBER(10),"
			+"   \"SCALE\" NUMBER(10),"
			+"   \"REMOTE_TYPE\" NUMBER(10),"
			+"   \"REMOTE_NAME\" VARCHAR2(255),"
			+"   \"XSTATUS\" NUMBER(10),"
			+"   \"XTYPE\" NUMBER(10),"
			+"   \"XDBID\" NUMBER(10),"
			+"   \"ACESSRULE\" NUMBER(10),"
			+"   \"STATUS2\" NUMBER(10)) " ;
		stmt[4] = " CREATE TABLE \"SYB12_SYSTYPES\" ("
			+"   \"DB_ID\" NUMBER(10),"
			+"   \"DB_UID\" NUMBER(10),"
			+"   \"USERTYPE\" NUMBER(10)  ,"
			+"   \"VARIABLE\" NUMBER(1) ,"
			+"   \"ALLOWNULLS\" NUMBER(1),"
			+"   \"DB_TYPE\" NUMBER(10) ,"
			+"   \"LENGTH\" NUMBER(10) ,"
			+"   \"TDEFAULT\" NUMBER(10) ,"
			+"   \"DOMAIN\" NUMBER(10) ,"
			+"   \"NAME\" VARCHAR2(255),"
			+"   \"PRINTFMT\" VARCHAR2(255) ,"
			+"   \"PREC\" NUMBER(10) ,"
			+"   \"SCALE\" NUMBER(10) ,"
			+"   \"IDENT\" NUMBER(10) ,"
			+"   \"HEIRARCHY\" NUMBER(10) ,"
			+"   \"ACCESSRULE\" NUMBER(12) ,"
			+"   \"XTYPEID\" NUMBER(12) ,"
			+"   \"VXDBID\" NUMBER(12) )";
				                                        
		// TEXT uses character length semantics, so it fits up to 255 characters even when they
		// take several bytes each.
		stmt[5] = " CREATE TABLE \"SYB12_SYSCOMMENTS\" ("
			+"  \"DB_ID\" NUMBER(10),"
			+"  \"ID\" NUMBER(10),"
			+"   \"DB_NUMBER\" NUMBER(10) ,"
			+"   \"COLID\" NUMBER(10),"
			+"   \"TEXTTYPE\" NUMBER(10),"
			+"   \"LANGUAGE\" NUMBER(10),"
			+"   \"TEXT\" VARCHAR2(255 CHAR),"
			+"   \"COLID2\" NUMBER(10),"
			+"   \"STATUS\" NUMBER(10)) ";
			
		// The index and constraint tables use wider VARCHAR2(1000) columns for descriptions, key
		// lists and definitions, and they require a name on each row.
		stmt[6] = " CREATE TABLE \"SYB12_SYSINDEXES\" ("
			+"  \"DB_ID\" NUMBER(10),"
			+"  \"TABLE_ID\" NUMBER(10),"
			+"   \"INDEX_NAME\" VARCHAR2(256) NOT NULL,"
			+"   \"INDEX_DESC\" VARCHAR2(1000),"
			+"   \"INDEX_KEYS\" VARCHAR2(1000)) ";
		stmt[7] = " CREATE TABLE \"SYB12_SYSCONSTRAINTS\" ("
			+"  \"DB_ID\" NUMBER(10),"
			+"  \"TABLE_ID\" NUMBER(10),"
			+"   \"CONSTRAINT_NAME\" VARCHAR2(256) NOT NULL,"
			+"   \"DB_DEFINITION\" VARCHAR2(1000)) ";

		return stmt;
	  }

	public String[] getDropStatements() {
		// Drops follow the create order. None of these tables declares a foreign key, so they do
		// not depend on each other and any drop order works.
		String[] stmt = new String[8];
	        
		stmt[0] = " DROP TABLE \"SYB12_SYSDATABASES\" ";
		
		stmt[1] =  " DROP TABLE \"SYB12_SYSUSERS\" ";
		
		stmt[2] = " DROP TABLE \"SYB12_SYSOBJECTS\" ";
		
		stmt[3] = " DROP TABLE \"SYB12_SYSCOLUMNS\" ";
		
		stmt[4] = " DROP TABLE \"SYB12_SYSTYPES\" ";
		
		stmt[5] = " DROP TABLE \"SYB12_SYSCOMMENTS\" ";
		
		stmt[6] = " DROP TABLE \"SYB12_SYSINDEXES\" ";
		
		stmt[7] = " DROP TABLE \"SYB12_SYSCONSTRAINTS\" ";
		
        return stmt;
  }

}
