/*
 * Supplies the names of the twenty staging tables that hold SQL Server 2005 metadata during
 * offline capture, along with matching CREATE and DROP statements. The offline capturer in this
 * document runs the drops first and ignores their failures. It then runs every create and stops on
 * the first failure, and its cleanUp runs the drops again. Every table has a DB_ID column, which
 * the offline privilege queries join to DATABASE_ID in SS2K5_DATABASES to keep one database's rows
 * apart from another's.
 */
package oracle.dbtools.migration.workbench.plugin;

/**
 * All of the capture tables necessary for offline capture
 * 
 */
public class SQLServer2005OfflineCaptureTables {
	
	/**
	 * Holds no state, so each call builds fresh arrays and an instance can be made and discarded
	 * per step, as the capturer does.
	 */
	public SQLServer2005OfflineCaptureTables() {
	}
	
	/**
	 * Gets the list of source tables in the source model
	 *    
	 */
	public String[] getSourceModelTableList() {
		// The initializer runs on each call, so every caller gets its own array. Positions 16 to
		// 18 hold DEFAULT_CONSTRAINTS, TABLES and TYPES, while the create and drop arrays put
		// TABLES, TYPES and DEFAULT_CONSTRAINTS there, so match entries across methods by name,
		// not by index.
		String[] tables = {"SS2K5_DATABASES", 
				"SS2K5_SCHEMATA", 
				"SS2K5_TABLE_PRIVILEGES", 
				"SS2K5_CHECK_CONSTRAINTS", 
				"SS2K5_COLUMNS", 
				"SS2K5_DATABASE_PRINCIPALS", 
				"SS2K5_DATABASE_ROLE_MEMBERS", 
				"SS2K5_FOREIGN_KEY_COLUMNS", 
				"SS2K5_FOREIGN_KEYS", 
				"SS2K5_IDENTITY_COLUMNS", 
				"SS2K5_INDEX_COLUMNS", 
				"SS2K5_INDEXES", 
				"SS2K5_OBJECTS", 
				"SS2K5_SCHEMAS", 
				"SS2K5_SERVER_PRINCIPALS", 
				"SS2K5_SQL_MODULES", 
				"SS2K5_DEFAULT_CONSTRAINTS",
				"SS2K5_TABLES", 
				"SS2K5_TYPES",
				"SS2K5_SYSPROPERTIES"
				};
		
		return tables;
	}
	
	/**
	 * Returns a String array with create table statements to create all necessary tables for offline capture
	 * 
	 */
	public String[] getCreateStatements() {
		// Fixed at twenty slots, one per table. A new table needs this size raised, or its
		// assignment throws ArrayIndexOutOfBoundsException, and a drop at the same index.
		String[] stmt = new String[20];
		
		
		// The unquoted name is already upper case, so it names the same table as the quoted one in
		// the drop statement. DATABASE_ID is the value the privilege queries compare with other
		// tables' DB_ID.
		stmt[0] = " CREATE TABLE SS2K5_DATABASES (\"DB_ID\" number(10), "
				+ "  \"NAME\" VARCHAR2(256) NOT NULL, "
				+ "  \"DATABASE_ID\" NUMBER(10, 0)) ";
		
		stmt[1] = " CREATE TABLE \"SS2K5_SCHEMATA\"("
				+ "   \"DB_ID\" NUMBER(10), "
				+ "  \"SCHEMA_OWNER\" VARCHAR2(256) NOT NULL, "
				+ "  \"SCHEMA_NAME\" VARCHAR2(256) NOT NULL) ";
		
		stmt[2] = " CREATE TABLE \"SS2K5_TABLE_PRIVILEGES\" ("
		 + "   \"DB_ID\" number(10), "
		 + "  \"GRANTOR\" VARCHAR2(256), " 
		 + "  \"TABLE_SCHEMA\" VARCHAR2(256),"
		 + "   \"TABLE_NAME\" VARCHAR2(256) NOT NULL,"
		 + "   \"PRIVILEGE_TYPE\" VARCHAR2(256),"
		 + "   \"IS_GRANTABLE\" VARCHAR2(256),"
		 + "   \"GRANTEE\" VARCHAR2(256)) ";
		 		
		 
		// DEFINITION is a CLOB here and in SS2K5_SQL_MODULES and SS2K5_DEFAULT_CONSTRAINTS, so
		// bodies are not held to the 256-character limit used for names.
		stmt[3] = " CREATE TABLE \"SS2K5_CHECK_CONSTRAINTS\" (" +
			"   \"DB_ID\" number(10), " +
			"  \"OBJECT_ID\" NUMBER(10,0) NOT NULL , " +
			"  \"PARENT_COLUMN_ID\" NUMBER(10,0) NOT NULL , " +
			"  \"DEFINITION\" CLOB)";
		
	// Apart from DB_ID, only NAME and IS_NULLABLE accept nulls, so a loaded row must supply every
	// ID, length, precision and scale.
	stmt[4] = " CREATE TABLE \"SS2K5_COLUMNS\" (" 
		+ "   \"DB_ID\" number(10)," 
		+ "   \"NAME\" VARCHAR2(256)," 
		+ "   \"RULE_OBJECT_ID\" NUMBER(10,0) NOT NULL," 
		+ "   \"COLUMN_ID\" NUMBER(10,0) NOT NULL," 
		+ "   \"MAX_LENGTH\" NUMBER(5,0) NOT NULL," 
		+ "   \"PRECISION\" NUMBER(5,0) NOT NULL," 
		+ "   \"SCALE\" NUMBER(5,0) NOT NULL," 
		+ "   \"IS_NULLABLE\" NUMBER(5,0) ," 
		+ "   \"USER_TYPE_ID\" NUMBER(10,0) NOT NULL," 
		+ "   \"SYSTEM_TYPE_ID\" NUMBER(5,0) NOT NULL," 
		+ "   \"DEFAULT_OBJECT_ID\" NUMBER(10,0) NOT NULL," 
		+ "   \"OBJECT_ID\" NUMBER(10,0) NOT NULL)";

	// TYPE is a single character here, but it is CHAR(2) in SS2K5_OBJECTS, SS2K5_SERVER_PRINCIPALS
	// and SS2K5_TABLES.
	stmt[5] = " CREATE TABLE \"SS2K5_DATABASE_PRINCIPALS\" ( " 
		+ "\"DB_ID\" number(10), " 
		+ "  \"DEFAULT_SCHEMA_NAME\" VARCHAR2(256) ," 
		+ "   \"TYPE\" CHAR(1) NOT NULL ,"
		+ "   \"PRINCIPAL_ID\" NUMBER(10, 0) NOT NULL ,"
		+ "   \"OWNING_PRINCIPAL_ID\" NUMBER(10, 0) ,"
		+ "   \"NAME\" VARCHAR2(256) NOT NULL," 
		+ "   \"SID\" RAW(85)) ";
	
	stmt[6] =  " CREATE TABLE \"SS2K5_DATABASE_ROLE_MEMBERS\" "  
  		+ " (\"DB_ID\" number(10) , "  
  		+ "  \"MEMBER_PRINCIPAL_ID\" NUMBER(10, 0) NOT NULL ,"  
  		+ "   \"ROLE_PRINCIPAL_ID\" NUMBER(10, 0) NOT NULL ) ";
	
	      stmt[7]= " CREATE TABLE \"SS2K5_FOREIGN_KEY_COLUMNS\" ("  
	        + "  \"DB_ID\" number(10) , "  
	        + "  \"CONSTRAINT_COLUMN_ID\" NUMBER(10, 0) NOT NULL , "  
	       + "  \"CONSTRAINT_OBJECT_ID\" NUMBER(10, 0) NOT NULL , "  
	       + "  \"PARENT_OBJECT_ID\" NUMBER(10, 0) NOT NULL , "  
	       + "  \"PARENT_COLUMN_ID\" NUMBER(10, 0) NOT NULL , "  
	       + "  \"REFERENCED_COLUMN_ID\" NUMBER(10, 0) NOT NULL , "  
	       + "  \"REFERENCED_OBJECT_ID\" NUMBER(10, 0) NOT NULL ) ";
	  
	        stmt[8] = " CREATE TABLE \"SS2K5_FOREIGN_KEYS\" (" 
	        	+ "   \"DB_ID\" number(10) ," 
	        	+ "   \"NAME\" VARCHAR2(256) NOT NULL," 
	        	+ "   \"OBJECT_ID\" NUMBER(10,0) NOT NULL) ";
	      		
	      		
	        stmt[9] = " CREATE TABLE \"SS2K5_IDENTITY_COLUMNS\" ("  
	        	+ "   \"DB_ID\" number(10),"
	        	+ "   \"SEED_VALUE\" NUMBER(10, 0),"  
	    		+ "    \"INCREMENT_VALUE\" NUMBER(10, 0),"  
	    		+ "    \"LAST_VALUE\" NUMBER(10, 0) ,"  
	    		+ "    \"OBJECT_ID\" NUMBER(10, 0) NOT NULL ,"  
	    		+ "    \"COLUMN_ID\" NUMBER(10, 0) NOT NULL )";

	      	stmt[10] =  " CREATE TABLE \"SS2K5_INDEX_COLUMNS\" (  "
	      			+ "\"DB_ID\" number(10),"
	    			+ "   \"INDEX_COLUMN_ID\" NUMBER(10, 0) NOT  NULL ,"  
	    			+ "   \"OBJECT_ID\" NUMBER(10, 0) NOT  NULL ,"  
	    			+ "   \"INDEX_ID\" NUMBER(10, 0) NOT  NULL ,"  
	    			+ "   \"COLUMN_ID\" NUMBER(10, 0) NOT  NULL ) ";
	    		
	    		
	        stmt[11] = " CREATE TABLE \"SS2K5_INDEXES\" ("  
	        	+ "   \"DB_ID\" number(10),"
	        	+ "   \"OBJECT_ID\" NUMBER(10, 0) NOT NULL ,"  
	        	+ "   \"INDEX_ID\" NUMBER(10, 0) NOT NULL ,"  
	        	+ "   \"NAME\" VARCHAR2(256) NOT NULL,"  
	        	+ "   \"IS_UNIQUE\" NUMBER(1, 0),"  
	        	+ "   \"IS_PRIMARY_KEY\" NUMBER(1, 0)) ";
		
	        stmt[12] = " CREATE TABLE \"SS2K5_OBJECTS\" ("  
	        	+ "   \"DB_ID\" number(10),"
	        	+ "   \"SCHEMA_ID\" NUMBER(10, 0) NOT NULL ,"  
	    		+ "   \"OBJECT_ID\" NUMBER(10, 0) NOT NULL ,"  
	    		+ "   \"NAME\" VARCHAR2(256) NOT NULL,"  
	    		+ "   \"TYPE\" CHAR(2) NOT NULL,"  
	    		+ "   \"PARENT_OBJECT_ID\" NUMBER(10, 0) NOT NULL ,"  
	    		+ "   \"IS_MS_SHIPPED\" NUMBER(1, 0) NOT NULL ) ";
	        
	        stmt[13] = " CREATE TABLE \"SS2K5_SCHEMAS\" ("  
	        	+ "   \"DB_ID\" number(10),"
	        	+ "   \"SCHEMA_ID\" NUMBER(10, 0) NOT NULL ," 
	        	+ "  \"NAME\" VARCHAR2(256) NOT NULL) ";
	        
	        stmt[14] = " CREATE TABLE \"SS2K5_SERVER_PRINCIPALS\" (" 
	        	+ "   \"DB_ID\" number(10),"
	        	+ "   \"NAME\" VARCHAR2(256) NOT NULL," 
	    		+ "   \"SID\" RAW(85)," 
	    		+ "   \"TYPE\" CHAR(2) NOT NULL) ";
	        
	        stmt[15] = " CREATE TABLE \"SS2K5_SQL_MODULES\" (" 
	        	+ "   \"DB_ID\" number(10),"
	        	+ "   \"DEFINITION\" CLOB,"      
				+ "   \"OBJECT_ID\" NUMBER(10, 0) NOT NULL ) ";
	        
	        stmt[16] = "CREATE TABLE \"SS2K5_TABLES\" (" 
	        	+ "   \"DB_ID\" number(10),"
	        	+ "   \"NAME\" VARCHAR2(256) NOT NULL,"
				+ "   \"OBJECT_ID\" NUMBER(10, 0) NOT NULL," 
				+ "   \"SCHEMA_ID\" NUMBER(10, 0) NOT NULL," 
				+ "  \"TYPE\" CHAR(2) NOT NULL) ";
	
			// SYSTEM_TYPE_ID allows three digits here, against five in SS2K5_COLUMNS.
			stmt[17] = "CREATE TABLE \"SS2K5_TYPES\" (" 		
				+ "   \"DB_ID\" number(10),"
				+ "   \"NAME\" VARCHAR2(256) NOT NULL,"  
				+ "   \"USER_TYPE_ID\" NUMBER(10, 0) NOT NULL," 
				+ "   \"SYSTEM_TYPE_ID\" NUMBER(3, 0) NOT NULL) ";
			
			stmt[18] =  " CREATE TABLE \"SS2K5_DEFAULT_CONSTRAINTS\" (" 
		  		+ "   \"DB_ID\" number(10),"
		  		+ "   \"DEFINITION\" CLOB,"      
					+ "   \"OBJECT_ID\" NUMBER(10, 0) NOT NULL ) ";
			
			// DB_ID is NUMBER(5) here, where the other tables allow ten digits. NAME and VALUE are
			// wider than elsewhere, at 500 and 1000 characters.
			stmt[19] = " CREATE TABLE \"SS2K5_SYSPROPERTIES\" (" 
		  		+ "   \"DB_ID\" number(5),"
		  		+ "   \"MAJOR_ID\" NUMBER(5,0) NOT NULL ," 
		  		+ "   \"MINOR_ID\" NUMBER(5,0) NOT NULL ," 
		  		+ "   \"NAME\" VARCHAR2(500) NOT NULL ," 
		   		+ "   \"VALUE\" VARCHAR2(1000) NOT NULL )";  
		
		return stmt;
	}
	
	/**
	 * Returns one DROP per table, at the same index as its CREATE. No created table declares a
	 * constraint on another, so the drops can run in any order. The capturer ignores their
	 * failures at start-up, but in cleanUp a failure becomes an OfflineCaptureException.
	 */
	public String[] getDropStatements() {
		String[] stmt = new String[20];

		stmt[0] = " DROP TABLE \"SS2K5_DATABASES\" ";

		stmt[1] = " DROP TABLE \"SS2K5_SCHEMATA\" ";

		stmt[2] = " DROP TABLE \"SS2K5_TABLE_PRIVILEGES\" ";

		stmt[3] = " DROP TABLE \"SS2K5_CHECK_CONSTRAINTS\" ";

		stmt[4] = " DROP TABLE \"SS2K5_COLUMNS\" ";

		stmt[5] = " DROP TABLE \"SS2K5_DATABASE_PRINCIPALS\" ";

		stmt[6] = " DROP TABLE \"SS2K5_DATABASE_ROLE_MEMBERS\" ";

		stmt[7] = " DROP TABLE \"SS2K5_FOREIGN_KEY_COLUMNS\" ";

		stmt[8] = " DROP TABLE \"SS2K5_FOREIGN_KEYS\" ";

		stmt[9] = " DROP TABLE \"SS2K5_IDENTITY_COLUMNS\" ";

		stmt[10] = " DROP TABLE \"SS2K5_INDEX_COLUMNS\" ";

		stmt[11] = " DROP TABLE \"SS2K5_INDEXES\" ";

		stmt[12] = " DROP TABLE \"SS2K5_OBJECTS\" ";

		stmt[13] = " DROP TABLE \"SS2K5_SCHEMAS\" ";

		stmt[14] = " DROP TABLE \"SS2K5_SERVER_PRINCIPALS\" ";

		stmt[15] = " DROP TABLE \"SS2K5_SQL_MODULES\" ";

		stmt[16] = " DROP TABLE \"SS2K5_TABLES\" ";

		stmt[17] = " DROP TABLE \"SS2K5_TYPES\" ";

		stmt[18] = " DROP TABLE \"SS2K5_DEFAULT_CONSTRAINTS\" ";

		stmt[19] = " DROP TABLE \"SS2K5_SYSPROPERTIES\" ";
		return stmt;
	}
}
