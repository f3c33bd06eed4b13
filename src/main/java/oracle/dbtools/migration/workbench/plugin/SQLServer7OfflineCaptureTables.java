/*
 * Supplies the fixed layout of seventeen SS7_ staging tables as three parallel string arrays: the
 * table names, one Oracle CREATE TABLE statement per table, and one DROP TABLE statement per
 * table. All three arrays list the tables in the same order, so index i in each refers to the same
 * table; for example, index 5 is SS7_SYSOBJECTS in every array. The class keeps no fields, and
 * each method builds a new array on every call. None of the DDL declares keys or references
 * between tables, so the statements can run in any order.
 */
package oracle.dbtools.migration.workbench.plugin;

/**
 * Holds no state, so every instance returns the same content. To add a table, put one entry at the
 * same position in each of the three arrays, or the shared index between them breaks.
 */
public class SQLServer7OfflineCaptureTables {

    /**
     * Returns the bare table names, unquoted and in upper case, in the order used by
     * getCreateStatements and getDropStatements. Upper case matches how Oracle stores these names,
     * so the entries can be compared directly against the data dictionary.
     */
    public String[] getSourceModelTableList() {
        // The array initializer allocates a new array on each call, so a caller that sorts or
        // edits the result does not change what the next call returns.
        String list[] = {
         "SS7_SYSLOGINS",      
         "SS7_SYSDATABASES",   
         "SS7_SYSUSERS",       
         "SS7_SYSPERMISSIONS", 
         "SS7_SYSPROTECTS",    
         "SS7_SYSOBJECTS",
         "SS7_SYSCOLUMNS",
         "SS7_SYSTYPES",
         "SS7_SYSINDEXES",
         "SS7_SYSINDEXKEYS",
         "SS7_SYSREFERENCES",
         "SS7_SYSCONSTRAINTS",
         "SS7_SYSCOMMENTS",
         "SS7_SYSFILES",
         "SS7_SYSMEMBERS",
         "SS7_SYSFOREIGNKEYS",
         "SS7_SYSPROPERTIES"
        };
        // Seventeen names, one for each CREATE and each DROP statement at the same index.
        return list;
    }

  /**
   * Returns seventeen CREATE TABLE statements with leading and trailing spaces and no terminator,
   * so each string is exactly one statement to execute on its own. Each element creates the table
   * named at the same index of getSourceModelTableList.
   */
  public String[] getCreateStatements() {
    
        // Every table begins with a nullable DB_ID NUMBER(5) column ahead of its own columns, so a
        // loader must fill it itself or leave it null. Column names are quoted so that reserved
        // words such as NUMBER, SIZE, MODE and UID are legal; any query on those columns must
        // quote them the same way, in upper case. Oracle allows at most one LONG or LONG RAW
        // column per table, and that holds here: ROLES in SS7_SYSUSERS and TEXT in
        // SS7_SYSCOMMENTS. Adding a second such column to either table would make its CREATE fail.
        // SS7_SYSREFERENCES holds up to sixteen key column pairs, in FKEY1 to FKEY16 and RKEY1 to
        // RKEY16.
        String stmt[]= {
        " CREATE TABLE SS7_SYSLOGINS (\"DB_ID\" number(5),   \"SUID\" NUMBER(5, 0) ,   \"SID\" RAW(255),   \"STATUS\" NUMBER(5, 0) ,   \"CREATEDATE\" DATE,   \"UPDATEDATE\" DATE,   \"ACCDATE\" DATE ,   \"TOTCPU\" NUMBER(10, 0) ,   \"TOTIO\" NUMBER(10, 0) ,   \"SPACELIMIT\" NUMBER(10, 0) ,   \"TIMELIMIT\" NUMBER(10, 0) ,   \"RESULTLIMIT\" NUMBER(10, 0) ,   \"NAME\" VARCHAR2(256) ,   \"DBNAME\" VARCHAR2(256) ,   \"PASSWORD\" VARCHAR2(256),   \"LANGUAGE\" VARCHAR2(256),   \"DENYLOGIN\" NUMBER(10, 0),   \"HASACCESS\" NUMBER(10, 0),   \"ISNTNAME\" NUMBER(10, 0),   \"ISNTGROUP\" NUMBER(10, 0),   \"ISNTUSER\" NUMBER(10, 0),   \"SYSADMIN\" NUMBER(10, 0),   \"SECURITYADMIN\" NUMBER(10, 0),   \"SERVERADMIN\" NUMBER(10, 0),   \"SETUPADMIN\" NUMBER(10, 0),   \"PROCESSADMIN\" NUMBER(10, 0),   \"DISKADMIN\" NUMBER(10, 0),   \"DBCREATOR\" NUMBER(10, 0),   \"LOGINNAME\" VARCHAR2(256)) " ,
        " CREATE TABLE \"SS7_SYSDATABASES\"(   \"DB_ID\" NUMBER(5),   \"NAME\" VARCHAR2(256) NOT NULL,   \"DBID\" NUMBER(10,0) NOT NULL,   \"SID\" RAW(255) ,   \"MODE\" NUMBER(10,0) NOT NULL,   \"STATUS\" NUMBER(10,0) NOT NULL,   \"STATUS2\" NUMBER(10,0) NOT NULL,   \"CRDATE\" DATE NOT NULL,   \"RESERVED\" DATE NOT NULL,   \"CATEGORY\" NUMBER(10) NOT NULL,   \"CMPTLEVEL\" NUMBER(3,0) NOT NULL,   \"FILENAME\" VARCHAR2(1000) NOT NULL,   \"SUID\" NUMBER(3,0),   \"VERSION\" NUMBER(10,0)) " ,
        " CREATE TABLE \"SS7_SYSUSERS\" (   \"DB_ID\" number(5),   \"UID\" NUMBER(5, 0) NOT NULL  ,   \"STATUS\" NUMBER(10,0) NOT NULL,   \"NAME\" VARCHAR2(256) NOT NULL,   \"SID\" RAW(255) ,   \"ROLES\" LONG RAW NOT NULL,   \"CREATEDATE\" DATE NOT NULL,   \"UPDATEDATE\" DATE NOT NULL,   \"ALTUID\" NUMBER(5, 0) NOT NULL  ,   \"PASSWORD\" RAW(260) ,   \"SUID\" NUMBER(5, 0)  ,   \"GID\" NUMBER(5, 0)  ,   \"ENVIRON\"  VARCHAR2(256),   \"HASDBACCESS\" NUMBER(10,0)  ,   \"ISLOGIN\" NUMBER(10,0)  ,   \"ISNTNAME\" NUMBER(10,0) ,   \"ISNTGROUP\" NUMBER(10,0) ,   \"ISNTUSER\" NUMBER(10,0) ,   \"ISSQLUSER\" NUMBER(10,0) ,   \"ISALIASED\" NUMBER(10,0) ,   \"ISSQLROLE\" NUMBER(10,0) ,   \"ISAPPROLE\" NUMBER(10,0) ) " ,
        " CREATE TABLE \"SS7_SYSPERMISSIONS\" (   \"DB_ID\" number(5),   \"ID\" NUMBER(10,0) NOT NULL ,   \"GRANTEE\" NUMBER(5,0) NOT NULL ,   \"GRANTOR\" NUMBER(5,0) NOT NULL ,   \"ACTADD\" NUMBER(5,0) NOT NULL ,   \"ACTMOD\" NUMBER(5,0) NOT NULL ,   \"SELADD\" RAW (2000) ,   \"SELMOD\" RAW (2000) ,   \"UPDADD\" RAW (2000) ,   \"UPDMOD\" RAW (2000) ,   \"REFADD\" RAW (2000) ,   \"REFMOD\" RAW (2000))" ,
        " CREATE TABLE \"SS7_SYSPROTECTS\" (   \"DB_ID\" number(5),   \"ID\" NUMBER(10,0) NOT NULL,   \"UID\" NUMBER(5,0) NOT NULL,   \"ACTION\" NUMBER(3,0) NOT NULL,   \"PROTECTTYPE\" NUMBER(3,0) NOT NULL,   \"COLUMNS\" RAW(2000) ,   \"GRANTOR\" NUMBER(5,0) NOT NULL)" ,
        
        " CREATE TABLE \"SS7_SYSOBJECTS\" ( \"DB_ID\" number(5),   \"NAME\" VARCHAR2(256) NOT NULL  ,   \"ID\" NUMBER(10, 0) NOT NULL ,   \"XTYPE\" CHAR(2) NOT NULL ,   \"UID\" NUMBER(5, 0) NOT NULL ,   \"INFO\" NUMBER(5, 0) NOT NULL ,   \"STATUS\" NUMBER(10, 0) NOT NULL ,   \"BASE_SCHEMA_VER\" NUMBER(10, 0) NOT NULL ,   \"REPLINFO\" NUMBER(10, 0) NOT NULL ,   \"PARENT_OBJ\" NUMBER(10, 0) NOT NULL ,   \"CRDATE\" DATE NOT NULL ,    \"FTCATID\" NUMBER(5,0) NOT NULL ,   \"SCHEMA_VER\" NUMBER(10, 0) NOT NULL ,   \"STATS_SCHEMA_VER\" NUMBER(10, 0) NOT NULL ,   \"TYPE\" CHAR(2) ,   \"USERSTAT\" NUMBER(5, 0) ,   \"SYSSTAT\" NUMBER(5, 0)  ,   \"INDEXDEL\"  NUMBER(5, 0) ,   \"REFDATE\" DATE  ,   \"VERSION\" NUMBER(10, 0) ,   \"DELTRIG\" NUMBER(10, 0) ,   \"INSTRIG\" NUMBER(10, 0) ,   \"UPDTRIG\" NUMBER(10, 0) ,   \"SELTRIG\" NUMBER(10, 0) ,   \"CATEGORY\" NUMBER(10, 0) ,  \"CACHE\" NUMBER(5, 0) ) " ,
        
        " CREATE TABLE \"SS7_SYSCOLUMNS\"  (\"DB_ID\" number(5) ,   \"NAME\" VARCHAR2(256) NOT NULL  ,   \"ID\" NUMBER(10, 0) NOT NULL ,   \"XTYPE\" NUMBER(3,0) NOT NULL ,   \"TYPESTAT\" NUMBER(3,0) NOT NULL ,   \"XUSERTYPE\" NUMBER(5,0) NOT NULL ,   \"LENGTH\" NUMBER(5, 0) NOT NULL ,   \"XPREC\" NUMBER(3, 0) NOT NULL ,   \"XSCALE\" NUMBER(3, 0) NOT NULL ,   \"COLID\" NUMBER(5, 0) NOT NULL ,   \"XOFFSET\" NUMBER(5, 0) NOT NULL ,   \"BITPOS\" NUMBER(3, 0) NOT NULL ,   \"RESERVED\" NUMBER(3, 0) NOT NULL ,   \"COLSTAT\" NUMBER(5, 0) NOT NULL ,   \"CDEFAULT\" NUMBER(10, 0) NOT NULL ,   \"DOMAIN\" NUMBER(10, 0) NOT NULL ,   \"NUMBER\" NUMBER(5, 0) NOT NULL ,   \"COLORDER\" NUMBER(5, 0) NOT NULL ,   \"AUTOVAL\" RAW(2000) ,   \"OFFSET\" NUMBER(5, 0) NOT NULL ,   \"STATUS\" NUMBER(3, 0) ,   \"TYPE\" NUMBER(3, 0) ,   \"USERTYPE\" NUMBER(5, 0) ,   \"PREC\" NUMBER(5, 0) ,   \"SCALE\" NUMBER(10, 0) ,   \"ISCOMPUTED\" NUMBER(10, 0) ,   \"ISOUTPARAM\" NUMBER(10, 0) ,   \"ISNULLABLE\" NUMBER(10, 0) )" ,
        
        " CREATE TABLE \"SS7_SYSTYPES\" (  \"DB_ID\" number(5) ,   \"NAME\" VARCHAR2(256) NOT NULL ,   \"XTYPE\" NUMBER(3,0) NOT NULL ,   \"STATUS\" NUMBER(3,0) NOT NULL ,   \"XUSERTYPE\" NUMBER(5,0) NOT NULL ,   \"LENGTH\" NUMBER(5,0) NOT NULL ,   \"XPREC\" NUMBER(3,0) NOT NULL ,   \"XSCALE\" NUMBER(3,0) NOT NULL ,   \"TDEFAULT\" NUMBER(10,0) NOT NULL ,   \"DOMAIN\" NUMBER(10,0) NOT NULL ,   \"UID\" NUMBER(5, 0) NOT NULL  ,   \"RESERVED\" NUMBER(5, 0) NOT NULL  ,   \"USERTYPE\" NUMBER(5, 0) ,   \"VARIABLE\" NUMBER(1) ,   \"ALLOWNULLS\" NUMBER(1) ,   \"TYPE\"  NUMBER(3, 0) ,   \"PRINTFMT\" VARCHAR2(256) ,   \"PREC\" NUMBER(5, 0) ,   \"SCALE\" NUMBER(3, 0)) " ,
        
        " CREATE TABLE \"SS7_SYSINDEXES\" (   \"DB_ID\" number(5) ,   \"ID\" NUMBER(10, 0) NOT NULL ,   \"STATUS\" NUMBER(10, 0) NOT NULL ,   \"FIRST\" RAW(255) NOT NULL ,   \"INDID\" NUMBER(5, 0) NOT NULL ,   \"ROOT\" RAW(255) NOT NULL ,   \"MINLEN\" NUMBER(5, 0) NOT NULL ,   \"KEYCNT\" NUMBER(5, 0) NOT NULL ,    \"GROUPID\" NUMBER(5, 0) NOT NULL ,    \"DPAGES\" NUMBER(10, 0) NOT NULL ,   \"RESERVED\" NUMBER(10, 0) NOT NULL ,   \"USED\" NUMBER(10, 0) NOT NULL ,   \"ROWCNT\" RAW(255) NOT NULL ,   \"ROWMODCTR\" NUMBER(10, 0) NOT NULL ,   \"SOID\" NUMBER(3, 0) NOT NULL ,    \"CSID\" NUMBER(3, 0) NOT NULL ,    \"XMAXLEN\" NUMBER(5, 0) NOT NULL ,   \"MAXIROW\" NUMBER(5, 0) NOT NULL ,   \"ORIGFILLFACTOR\" NUMBER(3, 0) NOT NULL ,    \"STATVERSION\" NUMBER(3, 0) NOT NULL ,    \"RESERVED2\" NUMBER(10, 0) NOT NULL ,    \"FIRSTIAM\" RAW(255) NOT NULL ,   \"IMPID\" NUMBER(5, 0) NOT NULL ,   \"LOCKFLAGS\" NUMBER(5, 0) NOT NULL ,   \"PGMODCTR\" NUMBER(10, 0) NOT NULL ,    \"KEYS\" RAW(2000) ,   \"NAME\" VARCHAR2(256) NOT NULL ,   \"MAXLEN\" NUMBER(5, 0) NOT NULL ,   \"ROWS\" NUMBER(10, 0))" ,
        
        " CREATE TABLE \"SS7_SYSINDEXKEYS\" (   \"DB_ID\" number(5),   \"ID\" NUMBER(10, 0) NOT NULL ,    \"INDID\" NUMBER(5, 0) NOT NULL ,    \"COLID\" NUMBER(5, 0) NOT NULL ,    \"KEYNO\" NUMBER(5, 0) NOT NULL )" ,
        
        " CREATE TABLE \"SS7_SYSREFERENCES\" (  \"DB_ID\" number(5),   \"CONSTID\" NUMBER(10, 0) NOT  NULL ,   \"FKEYID\" NUMBER(10, 0) NOT NULL ,   \"RKEYID\" NUMBER(10, 0) NOT NULL ,   \"RKEYINDID\" NUMBER(5, 0) NOT NULL ,   \"KEYCNT\" NUMBER(5, 0) NOT NULL ,   \"FORKEYS\" RAW(255) NOT NULL ,   \"REFKEYS\" RAW(255) NOT NULL ,   \"FKEYDBID\" NUMBER(5,0) ,   \"RKEYDBID\" NUMBER(5,0) ,   \"FKEY1\" NUMBER(5, 0) ,   \"FKEY2\" NUMBER(5, 0) ,   \"FKEY3\" NUMBER(5, 0) ,   \"FKEY4\" NUMBER(5, 0) ,   \"FKEY5\" NUMBER(5, 0) ,   \"FKEY6\" NUMBER(5, 0) ,   \"FKEY7\" NUMBER(5, 0) ,   \"FKEY8\" NUMBER(5, 0) ,   \"FKEY9\" NUMBER(5, 0) ,   \"FKEY10\" NUMBER(5, 0) ,   \"FKEY11\" NUMBER(5, 0) ,   \"FKEY12\" NUMBER(5, 0) ,   \"FKEY13\" NUMBER(5, 0) ,   \"FKEY14\" NUMBER(5, 0) ,   \"FKEY15\" NUMBER(5, 0) ,   \"FKEY16\" NUMBER(5, 0) ,   \"RKEY1\" NUMBER(5, 0) ,   \"RKEY2\" NUMBER(5, 0) ,   \"RKEY3\" NUMBER(5, 0) ,   \"RKEY4\" NUMBER(5, 0) ,   \"RKEY5\" NUMBER(5, 0) ,   \"RKEY6\" NUMBER(5, 0) ,   \"RKEY7\" NUMBER(5, 0) ,   \"RKEY8\" NUMBER(5, 0) ,   \"RKEY9\" NUMBER(5, 0) ,   \"RKEY10\" NUMBER(5, 0) ,   \"RKEY11\" NUMBER(5, 0) ,   \"RKEY12\" NUMBER(5, 0) ,   \"RKEY13\" NUMBER(5, 0) ,   \"RKEY14\" NUMBER(5, 0) ,   \"RKEY15\" NUMBER(5, 0) ,   \"RKEY16\" NUMBER(5, 0))" ,
        
        " CREATE TABLE \"SS7_SYSCONSTRAINTS\" (   \"DB_ID\" number(5),   \"CONSTID\" NUMBER(10, 0) NOT NULL ,   \"ID\" NUMBER(10, 0) NOT NULL ,   \"COLID\" NUMBER(3, 0) NOT NULL ,   \"SPARE1\" NUMBER(3, 0) NOT NULL ,   \"STATUS\" NUMBER(10, 0) NOT NULL ,   \"ACTIONS\" NUMBER(10, 0) NOT NULL ,   \"ERROR\" NUMBER(10, 0) NOT NULL ) " ,
        
        " CREATE TABLE \"SS7_SYSCOMMENTS\" (   \"DB_ID\" number(5),   \"ID\" NUMBER(10, 0) NOT NULL ,   \"NUMBER\" NUMBER(5, 0) NOT NULL ,   \"COLID\" NUMBER(5, 0) NOT NULL ,   \"STATUS\" NUMBER(5, 0) NOT NULL ,   \"TEXTTYPE\" NUMBER(5, 0) ,   \"LANGUAGE\" NUMBER(5, 0) ,   \"ENCRYPTED\" NUMBER(1) ,   \"COMPRESSED\" NUMBER(1) ,   \"TEXT\" LONG  ) " ,
        
        " CREATE TABLE \"SS7_SYSFILES\" (   \"DB_ID\" number(5),   \"FILEID\" NUMBER(5,0) NOT NULL ,   \"GROUPID\" NUMBER(5,0) NOT NULL ,   \"SIZE\" NUMBER(10,0) NOT NULL ,   \"MAXSIZE\" NUMBER(10,0) NOT NULL ,   \"GROWTH\" NUMBER(10,0) NOT NULL ,   \"STATUS\" NUMBER(10,0) NOT NULL ,   \"PERF\" NUMBER(10,0) NOT NULL ,   \"NAME\" VARCHAR2(500) NOT NULL ,   \"FILENAME\" VARCHAR2(1000) NOT NULL )" ,
        
        " CREATE TABLE \"SS7_SYSMEMBERS\" (   \"DB_ID\" number(5),   \"MEMBERUID\" NUMBER(5,0) NOT NULL ,   \"GROUPUID\" NUMBER(5,0) NOT NULL) " ,
        
        " CREATE TABLE \"SS7_SYSFOREIGNKEYS\" (   \"DB_ID\" number(5),   \"CONSTID\" NUMBER(10,0) NOT NULL ,   \"FKEYID\" NUMBER(10,0) NOT NULL ,   \"RKEYID\" NUMBER(10,0) NOT NULL ,   \"FKEY\" NUMBER(5,0) NOT NULL ,   \"RKEY\" NUMBER(5,0) NOT NULL ,   \"KEYNO\" NUMBER(5,0) NOT NULL )" ,
        
        " CREATE TABLE \"SS7_SYSPROPERTIES\" (   \"DB_ID\" number(5),   \"ID\" NUMBER(10,0) NOT NULL ,   \"SMALLID\" NUMBER(5,0) NOT NULL ,   \"TYPE\" NUMBER(5,0) NOT NULL,   \"NAME\" VARCHAR2(500) NOT NULL ,   \"VALUE\" VARCHAR2(1000) NOT NULL )"
        };
        // A new array on each call, aligned index by index with the name list and the DROP list.
        return stmt;
    }

    /**
     * Returns one DROP TABLE per table, in the same order as the names and CREATE statements. No
     * table references another, so each drop stands alone and the order does not matter. Oracle
     * raises an error when a table does not exist, so running these before the tables have been
     * created fails, and the caller must handle that.
     */
    public String[] getDropStatements() {
        // Names are quoted in upper case, which matches every table created above. That includes
        // SS7_SYSLOGINS, whose unquoted name in its CREATE statement Oracle folds to upper case,
        // so the quoted DROP still finds it.
        String stmt[]= {
         " DROP TABLE \"SS7_SYSLOGINS\" ", 
         " DROP TABLE \"SS7_SYSDATABASES\" ",
         " DROP TABLE \"SS7_SYSUSERS\" ",
         " DROP TABLE \"SS7_SYSPERMISSIONS\" ",
         " DROP TABLE \"SS7_SYSPROTECTS\" ",
         " DROP TABLE \"SS7_SYSOBJECTS\" ",
         " DROP TABLE \"SS7_SYSCOLUMNS\" ",
         " DROP TABLE \"SS7_SYSTYPES\" ",
         " DROP TABLE \"SS7_SYSINDEXES\" ",
         " DROP TABLE \"SS7_SYSINDEXKEYS\" ",
         " DROP TABLE \"SS7_SYSREFERENCES\" ",
         " DROP TABLE \"SS7_SYSCONSTRAINTS\" ",
         " DROP TABLE \"SS7_SYSCOMMENTS\" ",
         " DROP TABLE \"SS7_SYSFILES\" ",
         " DROP TABLE \"SS7_SYSMEMBERS\" ",
         " DROP TABLE \"SS7_SYSFOREIGNKEYS\" ",
         " DROP TABLE \"SS7_SYSPROPERTIES\" "
        };
        // A new array on each call, so callers may change it freely; its seventeen entries line up
        // with the other two lists.
        return stmt;
    }
    
}
