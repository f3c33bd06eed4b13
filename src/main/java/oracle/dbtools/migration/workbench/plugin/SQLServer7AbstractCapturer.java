/*
 * Reads SQL Server system catalog metadata over a JDBC connection and writes it into the migration
 * repository as catalogs, schemas, users, tables with columns, indexes, constraints, views, stored
 * programs, triggers and roles. captureObjects dispatches on an object-type name to a capture
 * method. Each capture method reads its parent objects (catalog, schema, table, view and their
 * ids) from the CaptureContext, runs SQL text supplied by the abstract query methods that version
 * subclasses implement, builds persistence objects and stores them through the MigrationStorer,
 * firing a listener event around each store. Parents must be stored before children, because
 * schemas hang off the catalog, tables off the schema, and index, constraint and rule details
 * resolve column ids from columns stored earlier. The repository connection and storer must be set
 * before any capture call, and the m_online flag decides how parameters are bound to each query.
 */
package oracle.dbtools.migration.workbench.plugin;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.dbtools.metadata.persistence.AdditionalProperty;
import oracle.dbtools.metadata.persistence.ClobHelper;
import oracle.dbtools.metadata.persistence.CloseableResultSet;
import oracle.dbtools.metadata.persistence.DBObjectId;
import oracle.dbtools.metadata.persistence.MdCatalog;
import oracle.dbtools.metadata.persistence.MdColumn;
import oracle.dbtools.metadata.persistence.MdConstraint;
import oracle.dbtools.metadata.persistence.MdConstraintDetail;
import oracle.dbtools.metadata.persistence.MdGroup;
import oracle.dbtools.metadata.persistence.MdIdentityColumn;
import oracle.dbtools.metadata.persistence.MdIndexDetail;
import oracle.dbtools.metadata.persistence.MdIndexe;
import oracle.dbtools.metadata.persistence.MdSchema;
import oracle.dbtools.metadata.persistence.MdStoredProgram;
import oracle.dbtools.metadata.persistence.MdTable;
import oracle.dbtools.metadata.persistence.MdTrigger;
import oracle.dbtools.metadata.persistence.MdUser;
import oracle.dbtools.metadata.persistence.MdView;
import oracle.dbtools.metadata.persistence.PersistableObject;
import oracle.dbtools.metadata.persistence.PersistenceException;
import oracle.dbtools.metadata.persistence.PersistenceUtility;
import oracle.dbtools.metadata.persistence.PrepareClobHelper;
import oracle.dbtools.migration.capture.CaptureContext;
import oracle.dbtools.migration.capture.CaptureEvent;
import oracle.dbtools.migration.capture.CaptureException;
import oracle.dbtools.migration.capture.CaptureQueries;
import oracle.dbtools.migration.core.MigrationContext;
import oracle.dbtools.migration.workbench.core.MigrationAddinArb;
import oracle.dbtools.migration.workbench.core.MigrationObjectFilter;
import oracle.dbtools.migration.workbench.core.MigrationStorer;
import oracle.dbtools.migration.workbench.core.logging.MigrationLogUtil;

/**
 * Performs the actual capture of SQLServer information from the source SQLServer repository.
 * Captures SQLServer catalogs, schemas, users, tables, indexes, constraints, views, stored programs, triggers and roles.
 * The version specific queries are supplied by subclasses.
 * 
 */
public abstract class SQLServer7AbstractCapturer{
	/**
	 * Source JDBC connection on which every query in this class runs; it has to be set through
	 * setRepositoryConnection before any capture method is called.
	 */
	protected Connection m_repositoryConnection = null;
	/**
	 * Receives every captured object through storeObject and supplies the PersistenceUtility used
	 * to look up ids of objects stored earlier; the returned stored object is kept so its key can
	 * parent later objects.
	 */
	protected MigrationStorer m_storer = null;      
	/**
	 * Language id given to each constraint, view, stored program and trigger created here.
	 */
	public static final String MY_LANGUAGE_ID = "MSTSQL";
	/**
	 * Compared, ignoring case, with each column's default text; on a match the column gets a
	 * property named by this text with the value Y.
	 */
	public static final String NEWID_FUNCTION = "(newid())";
	/**
	 * Body stored for a view, stored program or trigger whose collected text is empty or missing,
	 * so those objects never get an empty native SQL clob.
	 */
	public static final String DDL_NOT_ACCESSIBLE = "/* ddl not accessible */";
	/**
	 * When false, the parameterized catalog queries take the database name as their first bind
	 * parameter and every other parameter moves up by one; the comment lookup and the user name
	 * check bind the same way in both modes.
	 */
	protected boolean m_online = true;  // online in this context means a direct connection 
	/**
	 * System databases that captureCatalog leaves out; they are compared with the lowercased
	 * database name, so entries must be written in lowercase.
	 */
	public static String[]  s_sqlServerDatabasesToSkip = {"master", "msdb", "tempdb", "model"};
	/**
	 * When set, captureCatalog keeps only the database whose name equals this one ignoring case;
	 * it is static, so it applies to every capturer instance at once.
	 */
	private static String s_sqlServerDatabaseToUse = null;
	/**
	 * Created lazily by getCaptureQueries and then shared by all instances of every subclass.
	 */
	private static SQLServer7CaptureQueries s_captureQueries = null;


	public static String getSqlServerDatabaseToUse() {
		return s_sqlServerDatabaseToUse;
	}

	public static void setSqlServerDatabaseToUse(String inDatabase) {
		s_sqlServerDatabaseToUse = inDatabase;
	}

	/**
	 * Joined by one space with andExistsTablesOrProcedures to form the schema query in
	 * captureSchema; rows must give the login in column 1 and the user name in column 2, and the
	 * text must accept an appended ' and u.name ...' filter clause.
	 */
	protected abstract String getShowUsersInDatabase(String database);

	protected abstract String andExistsTablesOrProcedures(String database);

	/**
	 * Default SQL fragment for user-table object types; being protected and not final, a version
	 * subclass can replace it.
	 */
	protected String getXTypeWhere(){
		return " a2.xtype = 'U' ";
	}

	protected String getXTypeWhereInIndex(){
		return " o.xtype = 'U' ";
	}

	/**
	 * Default condition fragment for the index query; subclasses can replace it the same way.
	 */
	protected String getForCaptureIndex(){
		return " i.reserved > 0 ";
	}

	/**
	 * The four object-type codes here are the same ones captureStoredProgram maps to procedure and
	 * function kinds.
	 */
	protected String getWhereForStoredPrograms(){
		return " ( a.xtype = 'P' OR a.xtype = 'FN' OR a.xtype = 'TF' OR a.xtype = 'IF') ";
	}



	/**
	 * Catalog query run without parameters; captureCatalog reads the database name from column 1
	 * and may append ' and name ...', so the text must end inside a WHERE clause.
	 */
	protected abstract String getDatabasesString();

	/**
	 * Table query bound with the schema name, after the database name when offline; rows give the
	 * table name in column 1 and the object id in column 2, and a filter may append ' and a.name
	 * ...'.
	 */
	protected abstract String getTablesString(String database);

	/**
	 * Only the database name is bound, and only offline, so the table id must be written into the
	 * SQL text; rows give table name 1, column name 3, source order 4, type 5, length 6, precision
	 * 7, scale 8, status 9, user type 10, type number 11 and default id 12.
	 */
	protected abstract String getColumnsString(String database,int tableId);

	/**
	 * The type number goes into the text; baseType reads only column 1 of the first row as the
	 * base type name.
	 */
	protected abstract String getBaseTypeString(String database, int typeNumber);

	/**
	 * The default id goes into the text and the default text comes from column 1; columnDefault
	 * keeps the last row if several come back.
	 */
	protected abstract String getColumnDefaultString(String database,int defaultId);

	/**
	 * Bound with schema then table name; rows give index id in column 2, index name in column 3,
	 * status flags in column 4 and table id in column 6.
	 */
	protected abstract String getCaptureIndexString(String database);

	/**
	 * Bound with an index name; any row returned marks that index as backing a primary key, and
	 * captureIndex then skips it.
	 */
	protected abstract String getPrimaryKeyString(String database);

	/**
	 * Table and index ids go into the text; rows give a column name in column 2, which is resolved
	 * to a column id, and an int in column 1 that is passed to each MdIndexDetail.
	 */
	protected abstract String getIndexString (String database,int tableId, int indexId);

	/**
	 * Bound with table then schema name; rows give constraint name 1, constraint id 3, column name
	 * 5 and type code 8, with the rows of one constraint next to each other.
	 */
	protected abstract String  captureUniqueAndPrimaryKeysString(String database);

	/**
	 * Bound with table then schema name; rows give key name 1, referenced table id 3, local column
	 * orders in columns 5 to 20 and referenced column orders in columns 21 to 36.
	 */
	protected abstract String  captureForeignKeysStringString(String database);

	/**
	 * The object id goes into the text; column 1 must be the referenced table name and column 2
	 * its owner, and no row makes captureForeignKeys skip that key.
	 */
	protected abstract String getTableNameAndUserString(String database,int objectId);

	/**
	 * Bound with table then schema name; rows give the constraint name in column 1 and its check
	 * text in column 2.
	 */
	protected abstract String captureTableLevelCheckConstraintString(String database);

	/**
	 * Bound with table then schema name; rows give the name in column 1, the order of the checked
	 * column in column 3 and the check text in column 4.
	 */
	protected abstract String  captureColumnLevelCheckConstraintString(String database);

	/**
	 * Bound with table then schema name; rows give column name 2, column order 3 and bound rule id
	 * 4, where a rule id of 0 means no rule.
	 */
	protected abstract String captureRulesString(String database);

	/**
	 * Bound with a rule id; the text of every returned row is concatenated in order.
	 */
	protected abstract String captureRulesTextString(String database);

	/**
	 * Bound with the schema name; rows give object id in column 1 and view name in column 2, and
	 * captureView appends the filter clause to this text.
	 */
	protected abstract String captureViewOuterString(String database);

	/**
	 * Bound with one view id; each row adds column 3 to the view body and column 1 is taken as the
	 * view name.
	 */
	protected abstract String captureViewInnerString(String database);

	//queryAdd holds the name restriction built from the filter
	protected abstract String captureStoredProgramOuterString(String database);

	protected abstract String captureStoredProgramInnerString(String database,String queryAdd);

	/**
	 * Bound with an object id and a second int, 0 for the table, view or program itself and the
	 * running column order for a column; the comment is read from column 1 of the first row, and
	 * no database name is bound even offline.
	 */
	protected abstract String captureCommentsString();

	/**
	 * Bound with schema then table or view name; rows give trigger name in column 1 and a body
	 * piece in column 4, and all rows of one trigger must be adjacent for the grouping in
	 * captureTriggers.
	 */
	protected abstract String captureTriggersString(String database);

	/**
	 * Rows give role name in column 1 and owning schema in column 2; a filter may append ' where
	 * b.name ...', so the text must end where a WHERE clause can start.
	 */
	protected abstract String captureRolesString(String database);

	/**
	 * Bound with schema, table and column order; column 1 of the first row is the column name.
	 */
	protected abstract String getColumnNameString(String database);

	/**
	 * captureRoles calls this once per stored role with user null, and later once per stored user
	 * with group null; groups holds the roles added to the list before the call.
	 */
	protected abstract void capturePrivileges(Connection m_repositoryConnection, MigrationStorer m_storer,
			CaptureContext context, ArrayList<MdGroup> groups, MdGroup group, MdUser user) throws SQLException,
	PersistenceException;

	/**
	 * Called once by captureRoles after all roles are stored, with the full list of captured
	 * roles.
	 */
	protected abstract void captureRoleMembership(Connection m_repositoryConnection, MigrationStorer m_storer,
			CaptureContext context, ArrayList<MdGroup> groups) throws SQLException, PersistenceException;

	/**
	 * Creates the shared query holder on the first call and returns that same object on every
	 * later call.
	 */
	public CaptureQueries getCaptureQueries() {
		if (s_captureQueries == null)
			s_captureQueries = new SQLServer7CaptureQueries();
		return s_captureQueries;
	}

	/**
	 * The object type is a repository table name; column, index detail and constraint detail types
	 * do nothing because their parent capture stores them, and an unknown type is ignored. SQL
	 * errors from the capture methods are wrapped in CaptureException.
	 */
	public void captureObjects(String objType, CaptureContext context, MigrationObjectFilter filter)
	throws PersistenceException, CaptureException {
		try {
			int noop = 0;
			if (objType.equals("MD_CATALOGS")) {
				captureCatalog(context, filter);
			} else if (objType.equals("MD_SCHEMAS")) {
				captureSchema(context, filter);
			} else if (objType.equals("MD_USERS")) {
				captureUser(context, filter);
			} else if (objType.equals("MD_TABLES")) {
				captureTable(context, filter);
			} else if (objType.equals("MD_COLUMNS")) {
				noop++; // captured as part of parent 
			} else if (objType.equals("MD_INDEXES")) {
				captureIndex(context);
			} else if (objType.equals("MD_INDEX_DETAILS")) {
				noop++; // captured as part of parent 
			} else if (objType.equals("MD_CONSTRAINTS")) {
				// All constraint kinds of one table run in this order; the rules and column checks
				// match against columns already stored, and foreign keys are skipped when their
				// referenced table has not been stored yet.
				captureUniqueAndPrimaryKeys(context);
				captureForeignKeys(context);
				captureTableLevelCheckConstraint(context);
				captureColumnLevelCheckConstraint(context);
				captureRules(context);
			} else if (objType.equals("MD_CONSTRAINT_DETAILS")) {
				noop++; // captured as part of parent 
			} else if (objType.equals("MD_VIEWS")) {
				captureView(context, filter);
			} else if (objType.equals("MD_STORED_PROGRAMS")) {
				captureStoredProgram(context, filter);
			} else if (objType.equals("MD_TRIGGERS")) {
				captureTriggers(context);
			} else if (objType.equals("MD_GROUPS")) {
				captureRoles(context, filter);
			}
		} catch (SQLException e) {
			throw new CaptureException(e);
		}

	}

	/**
	 * Stores one MdCatalog for each listed database that survives the filters. Here match means
	 * excluded: a row is stored only when none of the filter, skip-list or single-database checks
	 * set it.
	 */
	protected void captureCatalog(CaptureContext context, MigrationObjectFilter filter) throws SQLException, PersistenceException {
		Statement stmt = null;
		ResultSet rs = null;
		boolean catalogFound = false;
		// Clears the static set held by SQLServer7CapturerColumnsBySelect before any catalog is
		// read.
		SQLServer7CapturerColumnsBySelect.clearHashSet();
		try {    		        
			String query = getDatabasesString();        	
			HashSet<String> nameFilter = null;
			// A filter built for another object type is rejected before any query runs; each
			// capture method with a filter checks this the same way.
			if (filter != null && !filter.getObjectType().equals("MD_CATALOGS")) {
				throw new IllegalArgumentException(SQLServerMessages.getString("SQLServer7AbstractCapturer.12") + filter.getObjectType());
			}
			// Filter type 2 carries a SQL condition appended to the query text so the database
			// filters rows; type 1 carries a list of names that is checked per row in Java.
			if (filter != null && filter.getFilterType() == 2) {
				query += " and name " + filter.getWhereClause();
			}
			if (filter != null && filter.getFilterType() == 1) {
				nameFilter = new HashSet<String>();
				for (String name : filter.getObjectNames()) {
					nameFilter.add(name);
				}
			}
			DBObjectId connectionId = (DBObjectId) context.getContextVariable("CONNECTIONID");
			stmt  =  getRepositoryConnection().createStatement();
			rs = stmt.executeQuery(query);           
			while (rs.next()) {
				String sourceDatabase = null;
				sourceDatabase = rs.getString(1);
				boolean match = false;
				// With a name list, a database missing from the list is excluded; the set lookup
				// is case-sensitive, unlike the skip-list and single-database checks below.
				if (filter != null && filter.getFilterType() == 1) {
					String databaseName = sourceDatabase;
					if (!nameFilter.contains(databaseName))
						match = true;
				}
				// Example: a database named MSDB lowercases to msdb, matches the skip list and is
				// excluded.
				for (String dbToSkip : s_sqlServerDatabasesToSkip) {
					if (sourceDatabase.toLowerCase().equals(dbToSkip)) {
						match = true;
						break;
					}
				}
				if (getSqlServerDatabaseToUse() != null) {
					if (!sourceDatabase.toLowerCase().equals(getSqlServerDatabaseToUse().toLowerCase())) {
						match = true;
					}
				}
				if (!match) {
					MdCatalog catalog = new MdCatalog (connectionId);
					catalog.setCatalogName(sourceDatabase);
					// The same event object is fired before the store with id 3 and again after it
					// with id 4; every capture method here follows this pattern around each store.
					CaptureEvent event2 = new CaptureEvent(3, MigrationAddinArb.getString(142), catalog.getCatalogName());
					context.getAudience().fireListeners(event2);
					catalog = (MdCatalog) getStorer().storeObject(catalog);
					event2.setEventId(4);
					context.getAudience().fireListeners(event2);
					catalogFound = true;
				}
			}
			if (!catalogFound) {
				// Logged at INFO with the skip list as its parameter when no database passed the
				// filters; capture then simply has no catalogs.
				Logger.getLogger("oracle.dbtools.migration").log(Level.INFO, "SQLSERVER.NO_CATALOGS", s_sqlServerDatabasesToSkip);
			} 
		} finally {
			CloseableResultSet.close(stmt, rs);
		}
	}

	//The procedure captures schemas for SQLServer
	protected void captureSchema(CaptureContext context, MigrationObjectFilter filter) throws SQLException, PersistenceException {
		PreparedStatement stmtInner = null;
		ResultSet rsInner = null;
		// Schemas are stored under the catalog in the context variable CATALOG, the same variable
		// getDatabase reads for the database name.
		MdCatalog catalog = (MdCatalog) context.getContextVariable("CATALOG");
		try {
			//Get users and prepare to store them          
			catalog.getCatalogName();
			String query = getShowUsersInDatabase(getDatabase(context)) + " " + andExistsTablesOrProcedures(getDatabase(context));
			HashSet<String> nameFilter = null;
			if (filter != null && !filter.getObjectType().equals("MD_SCHEMAS")) {
				throw new IllegalArgumentException(SQLServerMessages.getString("SQLServer7AbstractCapturer.16") + filter.getObjectType());
			}
			if (filter != null && filter.getFilterType() == 2) {
				query += " and u.name " + filter.getWhereClause();
			}
			if (filter != null && filter.getFilterType() == 1) {
				nameFilter = new HashSet<String>();
				for (String name : filter.getObjectNames()) {
					nameFilter.add(name);
				}
			}
			stmtInner =  getRepositoryConnection().prepareStatement(query);
			// Offline the schema query takes the database name as its only parameter; online it
			// has none.
			if (!m_online)
				stmtInner.setString(1, getDatabase(context));
			rsInner  = stmtInner.executeQuery();
			while (rsInner.next()) {
				String login = rsInner.getString(1);
				String user = rsInner.getString(2);
				// Unlike captureCatalog, match here means the user is kept.
				boolean match = true;
				if (filter != null && filter.getFilterType() == 1 && !nameFilter.contains(user)) {
					match = false;
				}
				if (match) {
					MdSchema migrSchema = new  MdSchema(catalog.getKey());
					migrSchema.setName(user);   	        
					CaptureEvent event = new CaptureEvent(3, MigrationAddinArb.getString(141), user);
					context.getAudience().fireListeners(event);
					// The source login is kept as an additional property named Login on the
					// schema.
					AdditionalProperty newProp = new AdditionalProperty("Login",login);
					migrSchema.addProperty(newProp, catalog.getConnectionId());
					migrSchema = (MdSchema)getStorer().storeObject(migrSchema);
					event.setEventId(4);
					context.getAudience().fireListeners(event);
				}
			}                       
		} catch (SQLException e) {
			// SQL errors are logged instead of thrown, so the caller carries on after a failed
			// schema query; schemas stored before the error stay stored.
			MigrationLogUtil.logThrowable(e.getLocalizedMessage(), "Capture", e);
		} finally {
			CloseableResultSet.close(stmtInner, rsInner);
		}
	}


	/**
	 * Creates one MdUser named after the schema in SCHEMAOBJ, so each captured schema gets a user
	 * with the same name.
	 */
	protected void captureUser (CaptureContext context, MigrationObjectFilter filter) throws SQLException,PersistenceException {
		MdSchema schema = (MdSchema) context.getContextVariable("SCHEMAOBJ");
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			// A type 2 filter is tested by running this one-value select with the schema name
			// bound and the filter's condition appended, so the database evaluates the condition;
			// any row back means the name passes.
			String query = "select ? name ";
			HashSet<String> nameFilter = null;
			if (filter != null && !filter.getObjectType().equals("MD_USERS")) {
				throw new IllegalArgumentException(SQLServerMessages.getString("SQLServer7AbstractCapturer.21") + filter.getObjectType());
			}
			if (filter != null && filter.getFilterType() == 2) {
				query += " where name " + filter.getWhereClause(); 
			}
			if (filter != null && filter.getFilterType() == 1) {
				nameFilter = new HashSet<String>();
				for (String name : filter.getObjectNames()) {
					nameFilter.add(name);
				}
			}
			// Without a type 2 filter no query runs and the condition counts as passed.
			boolean whereMatch = false;
			if (filter != null && filter.getFilterType() == 2) {
				stmt = getRepositoryConnection().prepareStatement(query);
				stmt.setString(1, schema.getName());
				rs = stmt.executeQuery();
				if (rs.next())
					whereMatch = true;
			} else whereMatch = true;
			boolean match = true;
			if (filter != null && filter.getFilterType() == 1 && !nameFilter.contains(schema.getName())) {
				match = false;
			}
			// Both tests must pass; with no filter both are true and the user is always stored.
			if (match && whereMatch) {
				MdUser migrUser = new MdUser(schema.getKey(), schema.getName());                
				CaptureEvent event = new CaptureEvent(3, MigrationAddinArb.getString(144), schema.getName());
				context.getAudience().fireListeners(event);
				migrUser = (MdUser) getStorer().storeObject(migrUser);
				event.setEventId(4);
				context.getAudience().fireListeners(event);
			}
		} finally {
			CloseableResultSet.close(stmt, rs);
		}
	}

	protected void captureTable(CaptureContext context, MigrationObjectFilter filter)throws SQLException, PersistenceException {                                             
		MdSchema schema = null;
		// Tables are captured for the schema object in the context variable SCHEMAOBJ.
		schema = (MdSchema) context.getContextVariable("SCHEMAOBJ");
		mapTable(schema, context, filter);   
	}


	/**
	 * For each table of the schema, runs its column query and stores the table followed by its
	 * columns. Errors are logged rather than thrown: a SQL failure inside one table moves on to
	 * the next table, and any other exception ends table capture.
	 */
	protected void mapTable(MdSchema schema,
			CaptureContext context, MigrationObjectFilter filter) throws SQLException{        
		DBObjectId connectionId = (DBObjectId) context.getContextVariable("CONNECTIONID");
		String database = getDatabase(context);
		PreparedStatement stmt = null;
		PreparedStatement stmtOuter = null;
		ResultSet rsOuter = null;
		ResultSet rs = null;
		try { 
			String query = getTablesString(database);
			HashSet<String> nameFilter = null;
			if (filter != null && !filter.getObjectType().equals("MD_TABLES")) {
				throw new IllegalArgumentException(SQLServerMessages.getString("SQLServer7AbstractCapturer.23") + filter.getObjectType());
			}
			if (filter != null && filter.getFilterType() == 2) {
				query += " and a.name " + filter.getWhereClause();
			}
			if (filter != null && filter.getFilterType() == 1) {
				nameFilter = new HashSet<String>();
				for (String name : filter.getObjectNames()) {
					nameFilter.add(name);
				}
			}
			stmtOuter = getRepositoryConnection().prepareStatement(query);
			// Offline binding is database then schema; online only the schema name is bound.
			if (!m_online) {
				stmtOuter.setString(1, database);
				stmtOuter.setString(2, schema.getName());
			} else stmtOuter.setString(1, schema.getName());
			String tableName = "";
			int tableId = 0;            
			rsOuter = stmtOuter.executeQuery();
			while (rsOuter.next()) {
				tableName = rsOuter.getString(1);
				tableId = rsOuter.getInt(2);
				boolean match = true;
				if (filter != null && filter.getFilterType() == 1 && !nameFilter.contains(tableName)) {
					match = false;
				}
				if (match) {
					// The column order stored in the repository is this counter, starting at 1 for
					// each table and rising by one per column row, not the source order in result
					// column 4.
					int order = 1;
					int userType = 0;
					int columnTypeNumber = 0;
					int columnDefaultId = 0;
					rs = null;
					try {
						// The table id is placed in the SQL text by the subclass; only the
						// database name is bound, and only offline.
						String sql= getColumnsString(database, tableId);
						stmt  = getRepositoryConnection().prepareStatement(sql);
						if (!m_online)
							stmt.setString(1, database);
						rs = stmt.executeQuery();
						// The table is stored only when its first column row arrives, so a table
						// whose column query returns no rows is never stored.
						boolean tableSaved = false;
						MdTable table = null;                	
						while(rs.next()) {
							if (!tableSaved){                        	
								tableSaved = true;
								// Example: database Sales, schema dbo and table Orders give the
								// qualified name [Sales].[dbo].[Orders].
								String qualifiedName = "[" + database + "].[" + schema.getName() + "].[" +tableName+"]";
								table = new MdTable(schema.getKey(),tableName, qualifiedName);
								PreparedStatement comment_stmt = null;
								ResultSet  comment_rs     = null;
								try{
									String comment_sql ="";
									comment_sql = captureCommentsString();
									comment_stmt     = getRepositoryConnection().prepareStatement(comment_sql);
									// A second parameter of 0 asks for the table's own comment; a
									// failed comment query is ignored and the table is stored
									// without a comment.
									comment_stmt.setInt(1,tableId);
									comment_stmt.setInt(2,0);
									comment_rs     = comment_stmt.executeQuery();                    		
									if(comment_rs.next()) {
										String tableComment = comment_rs.getString(1);
										table.setComments(tableComment);
									}
								} catch (SQLException e){
								}finally {
									CloseableResultSet.close(comment_stmt, comment_rs);
								}
								CaptureEvent event = new CaptureEvent(3, MigrationAddinArb.getString(138), tableName);
								context.getAudience().fireListeners(event);
								table = (MdTable)getStorer().storeObject(table);
								event.setEventId(4);
								context.getAudience().fireListeners(event);
							}                                                                       
							SQLServer7CapturerColumnInfo column=new SQLServer7CapturerColumnInfo();
							tableName=rs.getString(1);                       
							String colType = rs.getString(5);                        
							String origColType = colType;
							column.setNativeColumnName(rs.getString(3));      
							column.setColumnOrder(rs.getInt(4));    
							column.setNativeColumnType(colType);
							// getInt returns 0 for SQL NULL, so wasNull right after each read
							// tells a null length, precision or scale apart from a real 0.
							int nativeLen = rs.getInt(6);
							boolean lengthIsNull = rs.wasNull();
							if (lengthIsNull)    column.setNativeColumnLength(null);
							else                  column.setNativeColumnLength(nativeLen);
							int precision = rs.getInt(7);
							boolean precisionWasNull = rs.wasNull();
							int scale = rs.getInt(8);
							if (rs.wasNull())    column.setNativeColumnScale(null);
							else                  column.setNativeColumnScale(scale);
							// Status 16 is stored as 0; later, status 0 marks the column not
							// nullable and status 128 makes it an identity column.
							if (rs.getInt(9) == 16)
								column.setStatus(0);
							else
								column.setStatus(rs.getInt(9));
							userType = rs.getInt(10);
							columnTypeNumber = rs.getInt(11);
							columnDefaultId = rs.getInt(12);
							// The base type and default text are looked up for every column,
							// although the base type replaces the native type only for user types.
							String baseType = baseType(columnTypeNumber, database);
							column.setColumnDefaultText(columnDefault(columnDefaultId, database, baseType));
							if (userType > 256)            // userType > 256 means that it is user type
								column.setNativeColumnType(baseType);
							//character and binary types take their precision from the length, national types count two bytes per character
							colType      = column.getNativeColumnType();
							if    (colType.equalsIgnoreCase("varchar")) {
								if   (lengthIsNull)       column.setNativeColumnPrecision(null);
								else                        column.setNativeColumnPrecision(nativeLen);
							} else if (colType.equalsIgnoreCase("nvarchar")) {
								// Example: an nvarchar or nchar with length 100 gets precision 50,
								// a varchar, char, varbinary or binary with length 100 gets 100,
								// and a decimal takes its precision from result column 7.
								if   (lengthIsNull)          column.setNativeColumnPrecision(null);
								else                           column.setNativeColumnPrecision(nativeLen/2);
							} else if (colType.equalsIgnoreCase("nchar")) {
								if   (lengthIsNull)          column.setNativeColumnPrecision(null);
								else                           column.setNativeColumnPrecision(nativeLen/2);
							} else if (colType.equalsIgnoreCase("char")) {
								if   (lengthIsNull)          column.setNativeColumnPrecision(null);
								else                           column.setNativeColumnPrecision(nativeLen);
							} else if (colType.equalsIgnoreCase("varbinary")) {
								if   (lengthIsNull)          column.setNativeColumnPrecision(null);
								else                           column.setNativeColumnPrecision(nativeLen);
							} else if (colType.equalsIgnoreCase("binary")) {
								if   (lengthIsNull)          column.setNativeColumnPrecision(null);
								else                           column.setNativeColumnPrecision(nativeLen);
							} else {
								if (precisionWasNull)     column.setNativeColumnPrecision(null);
								else		               column.setNativeColumnPrecision(precision);
							}
							// The helper may adjust the precision and scale derived above; only
							// the first two array entries are used here.
							Integer[] threeInt = SQLServer7CapturerColumnsBySelect.getPrecisionScaleIdentity(column.getNativeColumnType(),
									column.getNativeColumnPrecision(), column.getNativeColumnScale());
							column.setNativeColumnPrecision(threeInt[0]);
							column.setNativeColumnScale(threeInt[1]);
							MdColumn migrColumn  = null;	               
							PersistableObject o = null;
							// Status 128 selects MdIdentityColumn, built with the order counter,
							// the literal 1L and the connection id; any other status creates a
							// plain MdColumn, and both are then filled through the MdColumn type.
							if (column.getStatus() == 128) {
									o = new MdIdentityColumn(table.getKey(),
											column.getNativeColumnName(),
											Integer.valueOf(order),
											1L,
											connectionId);
							}else {
							o  = new MdColumn (table.getKey(),
									column.getNativeColumnName(),
									order);
							}
							((MdColumn)o).setColumnType(column.getNativeColumnType());
							((MdColumn)o).setDefaultValue(column.getColumnDefaultText());
							// The default text is passed as the argument, so a column without a
							// default (null text) is handled here.
							if (NEWID_FUNCTION.equalsIgnoreCase(column.getColumnDefaultText())) {
								((MdColumn)o).addProperty(NEWID_FUNCTION,"Y",connectionId);
							}
							// Only status 0, including a source status of 16 converted above,
							// makes the column not nullable; every other status gives Y.
							if(column.getStatus() == 0)
								((MdColumn)o).setNullable("N");
							else
								((MdColumn)o).setNullable("Y");
							((MdColumn)o).setPrecision(column.getNativeColumnPrecision());                    
							((MdColumn)o).setScale(column.getNativeColumnScale());
							//column comment
							PreparedStatement comment_stmt = null;
							ResultSet  comment_rs     = null;
							try{
								String comment_sql ="";
								comment_sql = captureCommentsString();
								comment_stmt     = getRepositoryConnection().prepareStatement(comment_sql);
								comment_stmt.setInt(1,tableId);
								// Column comments are looked up by table id with the running order
								// counter as the second parameter; a failed lookup is ignored and
								// leaves the column without a comment.
								comment_stmt.setInt(2,order);
								comment_rs     = comment_stmt.executeQuery();                    		
								if(comment_rs.next()){
									String columnComment = comment_rs.getString(1);                    		
									((MdColumn)o).setComments(columnComment);
								}
							}catch (SQLException e){
							}finally {
								CloseableResultSet.close(comment_stmt, comment_rs);
							}
	
							CaptureEvent event = new CaptureEvent(3, MigrationAddinArb.getString(134), column.getNativeColumnName());
							context.getAudience().fireListeners(event);	                               
							migrColumn  = (MdColumn)getStorer().storeObject( (PersistableObject) o);
							event.setEventId(4);
							context.getAudience().fireListeners(event);	                                                    	               	                                       
							// The type name read before the base-type replacement is passed,
							// together with the stored column, so the user type keeps its own
							// name.
							if(userType>256)            // userType > 256 means that it is user type
								SQLServer7CapturerColumnsBySelect.registerUserDefinedType(getStorer(), origColType, schema, column, migrColumn);	        
							order++;
						}
						// Closing here, besides the finally block, releases each table's column
						// statement before the next table's query is prepared.
						CloseableResultSet.close(stmt, rs);
					} catch (SQLException e) {
						// A SQL error in one table's columns is logged and the loop continues with
						// the next table.
						MigrationLogUtil.logThrowable(e.getLocalizedMessage(), "Capture", e);
						CloseableResultSet.close(stmt, rs);
					}
				}
			}
		} catch (Exception e) {
			// Catches every exception, runtime ones included, so an error outside the per-table
			// block is logged and ends table capture without reaching the caller.
			MigrationLogUtil.logThrowable(e.getLocalizedMessage(), "Capture", e);
		} finally {
			CloseableResultSet.close(stmt, rs);
			CloseableResultSet.close(stmtOuter, rsOuter);
		}
	}

	/**
	 * Returns column 1 of the first row; if the query fails or returns no row, the SQL error is
	 * logged and null is returned.
	 */
	protected String baseType(int typeNumber, String databaseName) {
		String baseDataType = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;	    	
		try {
			stmt = getRepositoryConnection().prepareStatement(getBaseTypeString(databaseName, typeNumber));
			if (!m_online)
				stmt.setString(1, databaseName);
			rs = stmt.executeQuery();
			rs.next();
			baseDataType = rs.getString(1);	                    	
		} catch (SQLException e) {
			MigrationLogUtil.logThrowable(e.getLocalizedMessage(), "Capture", e);
		} finally {
			CloseableResultSet.close(stmt, rs);
		}
		return baseDataType;
	}

	/**
	 * Returns the text of the last row returned, or null when there is no row or the query fails;
	 * errors are logged, not thrown.
	 */
	private String columnDefault(int defaultId, String databaseName, String baseType) {
		String columnDefaultText = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;    	
		try {
			stmt = getRepositoryConnection().prepareStatement(getColumnDefaultString(databaseName, defaultId));
			if (!m_online)
				stmt.setString(1, databaseName);
			rs = stmt.executeQuery();
			while (rs.next())
				columnDefaultText = rs.getString(1);
		} catch (SQLException e) {
			MigrationLogUtil.logThrowable(e.getLocalizedMessage(), "Capture", e);
		} finally {
			CloseableResultSet.close(stmt, rs);
		}
		return columnDefaultText;
	}

	/**
	 * Captures the indexes of the table named by the context variables TABLE and SCHEMA and stores
	 * each one, with its columns as details, under the table id in TABLEID.
	 */
	protected void captureIndex(CaptureContext context) throws SQLException, PersistenceException{               
		String database = getDatabase(context);
		String showIndexQuery = getCaptureIndexString(database);
		String tableName = (String)context.getContextVariable("TABLE");
		String userName = (String)context.getContextVariable("SCHEMA");
		PreparedStatement indexStmt = null;
		ResultSet indexRs = null;
		try {			
			indexStmt = getRepositoryConnection().prepareStatement(showIndexQuery);
			// The index query takes schema before table, after the database name when offline.
			if (!m_online) {
				indexStmt.setString(1, database);
				indexStmt.setString(2, userName);
				indexStmt.setString(3, tableName);
			} else {
				indexStmt.setString(1, userName);
				indexStmt.setString(2, tableName);
			}
			indexRs = indexStmt.executeQuery();
			while (indexRs.next()) {
				int indId = indexRs.getInt(2);                                          
				String srcIndName = indexRs.getString(3);
				int status = indexRs.getInt(4);
				int  tableId = indexRs.getInt(6);
				PreparedStatement pkStmt = null;
				ResultSet pkRs = null;
				try {
					// Each index name is checked with its own primary key statement, closed in the
					// finally below before the next index is read.
					pkStmt = getRepositoryConnection().prepareStatement(getPrimaryKeyString(database));
					if (!m_online) {
						pkStmt.setString(1, database);  
						pkStmt.setString(2, srcIndName);
					} else pkStmt.setString(1, srcIndName);
					pkRs = pkStmt.executeQuery();
					if (pkRs.next()) {
						// This is the case of PRIMARY Key constraint so please do not capture it as an index
						int noop = 1;
						noop++; 
					} else {
						MdIndexe index = new MdIndexe ((DBObjectId) context.getContextVariable("TABLEID"));                		
						index.setIndexName(srcIndName);
						//status bit 2 marks a unique index
						if (((status & 2) == 2)) {
							// Example: status 18 has bit 2 set (18 & 2 == 2) and gives UNIQUE,
							// while status 16 gives NON_UNIQUE.
							index.setIndexType("UNIQUE");
						} else {
							index.setIndexType("NON_UNIQUE");
						}                		
						CaptureEvent event2 = new CaptureEvent(3, MigrationAddinArb.getString(140), srcIndName);
						context.getAudience().fireListeners(event2);
						index = (MdIndexe) getStorer().storeObject(index);
						event2.setEventId(4);
						context.getAudience().fireListeners(event2);
						PreparedStatement columnStmt = null;
						ResultSet columnRs = null;
						try {
							// Table id and index id go into the SQL text; only the database name
							// is bound, and only offline.
							String sql = getIndexString(database,tableId,indId);
							columnStmt = getRepositoryConnection().prepareStatement(sql);
							if (!m_online) {
								columnStmt.setString(1, database);
							}	    
							columnRs = columnStmt.executeQuery();
							PersistenceUtility util = getStorer().getPersistenceUtility();
							while (columnRs.next()) {
								// Column names are turned into repository column ids through the
								// storer's PersistenceUtility using the stored index's table id.
								MdIndexDetail detail = new MdIndexDetail(index.getKey(), util.getIdForColumn(index.getTableId(), columnRs.getString(2)), columnRs.getInt(1));                            	
								event2 = new CaptureEvent(3, MigrationAddinArb.getString(143), index.getIndexName());
								context.getAudience().fireListeners(event2); 
								detail = (MdIndexDetail) getStorer().storeObject(detail);
								event2.setEventId(4);
								context.getAudience().fireListeners(event2);
							}
						} finally {
							CloseableResultSet.close(columnStmt, columnRs);
						}
					}
				} finally {
					CloseableResultSet.close(pkStmt, pkRs);
				}
			}
		} finally {
			CloseableResultSet.close(indexStmt, indexRs);
		}
	}

	/**
	 * Rows are grouped into constraints by the id in column 3: a new MdConstraint is stored
	 * whenever that id differs from the previous row, and every row becomes one detail. Example:
	 * ids 7, 7, 9 give two constraints, with details 1 and 2 under the first and detail 1 under
	 * the second, so rows of one constraint must be adjacent.
	 */
	protected void captureUniqueAndPrimaryKeys(CaptureContext context) throws SQLException, PersistenceException {
		PersistenceUtility util = getStorer().getPersistenceUtility();
		PreparedStatement stmt     = null;
		ResultSet 		  rs       = null;
		String database = null;      
		try {
			database = getDatabase(context);
			boolean firstTime = true;
			long id = 0;
			String sQuery = captureUniqueAndPrimaryKeysString(database);
			stmt = getRepositoryConnection().prepareStatement(sQuery);  
			// This query takes the table name before the schema name, the reverse of the index
			// query.
			String tableName = (String)context.getContextVariable("TABLE");
			String userName = (String)context.getContextVariable("SCHEMA");
			if (!m_online) {
				stmt.setString(1, database);  
				stmt.setString(2, tableName);
				stmt.setString(3, userName);
			} else {
				stmt.setString(1, tableName);
				stmt.setString(2, userName);
			}
			rs = stmt.executeQuery();  
			MdConstraint constraint = null;
			int detailOrder = 1;
			while (rs.next()) {
				// firstTime forces a new constraint on the first row even when its id equals the
				// starting value 0.
				if (firstTime || rs.getLong(3) != id) {
					firstTime = false;
					id = rs.getLong(3);
					String xtype = rs.getString(8);
					constraint = new MdConstraint((DBObjectId) context.getContextVariable("TABLEID"), MY_LANGUAGE_ID);
					// PK keeps its code and UQ becomes UNIQUE; any other code is stored exactly as
					// read, untrimmed.
					if (xtype.trim().equals("PK")) {
						xtype = "PK"; 
					} else if (xtype.trim().equals("UQ")) {
						xtype = "UNIQUE";
					}                     
					constraint.setConstraintType(xtype);
					constraint.setName(rs.getString(1));
					CaptureEvent event = new CaptureEvent(3, MigrationAddinArb.getString(139), constraint.getName());
					context.getAudience().fireListeners(event);
					constraint = (MdConstraint) getStorer().storeObject(constraint);
					// Detail numbering restarts at 1 for each new constraint.
					detailOrder = 1;
					event.setEventId(4);
					context.getAudience().fireListeners(event);
				}
				String columnName = rs.getString(5);
				MdConstraintDetail constraintdetail = new MdConstraintDetail(constraint.getKey(), detailOrder++);
				constraintdetail.setColumnId(util.getIdForColumn(constraint.getTableId(), columnName));     
				CaptureEvent event = new CaptureEvent(3, MigrationAddinArb.getString(147), constraint.getName());
				context.getAudience().fireListeners(event);
				constraintdetail =(MdConstraintDetail) getStorer().storeObject(constraintdetail);
				event.setEventId(4);
				context.getAudience().fireListeners(event);
			}
		} finally {
			CloseableResultSet.close(stmt, rs);
		}
	}

	/**
	 * Stores one FOREIGN KEY constraint per row, then its local columns and its referenced columns
	 * as details. A key is skipped before anything is stored for it when the referenced table's
	 * name lookup returns no row, its schema is not in the repository or the table lookup throws;
	 * a missing referenced table also logs a warning.
	 */
	protected void captureForeignKeys(CaptureContext context) throws SQLException, CaptureException, PersistenceException { 
		PersistenceUtility util = getStorer().getPersistenceUtility();
		PreparedStatement stmt     = null;
		ResultSet 		  rs       = null;
		String database = null;
		try {      
			database = getDatabase(context);
			String sQuery = captureForeignKeysStringString(database);
			stmt = getRepositoryConnection().prepareStatement(sQuery);  
			String tableName = (String)context.getContextVariable("TABLE");
			String userName = (String)context.getContextVariable("SCHEMA");
			if (!m_online) {
				stmt.setString(1, database);  
				stmt.setString(2, tableName);
				stmt.setString(3, userName);
			} else {
				stmt.setString(1, tableName);  
				stmt.setString(2, userName);
			}
			rs = stmt.executeQuery();  
			MdConstraint constraint = null;
			int detailOrder = 1;
			while (rs.next()) {
				constraint = new MdConstraint((DBObjectId) context.getContextVariable("TABLEID"), MY_LANGUAGE_ID);                
				constraint.setConstraintType("FOREIGN KEY");
				constraint.setName(rs.getString(1));
				//First need to get the table name and user name of the refTableId
				String getTableNameAndUser = getTableNameAndUserString(database, rs.getInt(3));   
				PreparedStatement innerStmt = null;
				ResultSet innerRs = null;
				String foreignTableName = null;
				String foreignUserName = null; 
				try {
					innerStmt = getRepositoryConnection().prepareStatement(getTableNameAndUser);
					if (!m_online)
						innerStmt.setString(1, database);
					innerRs = innerStmt.executeQuery();                     
					// continue inside the try still runs the finally, so the inner statement is
					// closed before the next key is read.
					if (!innerRs.next())
						continue;
					foreignTableName = innerRs.getString(1);
					foreignUserName = innerRs.getString(2);             
				} catch (SQLException se) {
					throw se;
				} finally {
					CloseableResultSet.close(innerStmt, innerRs);
				}
				// The referenced schema is looked up only within the current catalog in CATALOGID.
				DBObjectId foreignSchemaId = util.getIdForSchema((DBObjectId) context.getContextVariable("CATALOGID"),  foreignUserName);    
				if (foreignSchemaId == null) {
					continue;  	
				}
				DBObjectId refTableId;
				try {
					refTableId = util.getIdForTable(foreignSchemaId, foreignTableName);
					if (refTableId == null) {
						Logger.getLogger("oracle.dbtools.migration").log(Level.WARNING,"Capture.CONSTRAINTSKIPPED",new String[] { constraint.getName(), foreignTableName });
						continue;
					}
				} catch (PersistenceException e) {
					continue;
				}
				constraint.setReftableId(refTableId);
				CaptureEvent event2 = new CaptureEvent(3, MigrationAddinArb.getString(139), constraint.getName());
				context.getAudience().fireListeners(event2);
				constraint = (MdConstraint) getStorer().storeObject(constraint);
				// Detail order runs on across both loops below: for a two-column key the local
				// columns get 1 and 2 and the referenced columns get 3 and 4.
				detailOrder = 1;
				event2.setEventId(4);
				context.getAudience().fireListeners(event2);
				//Will now add the constrained columns of this table
				for (int i=0;i<16;i++) {				
					//in sqlserver there can be only 16 columns to reference from the table
					int order = rs.getInt(i + 5 );
					if (order != 0) {
						MdConstraintDetail constraintdetail = new MdConstraintDetail(constraint.getKey(), detailOrder++);
						// Each column name comes from an extra query by schema, table and order,
						// which throws CaptureException when no column has that order.
						constraintdetail.setColumnId(util.getIdForColumn(constraint.getTableId(), getColumnName(database,userName,tableName,order))); //userName,tableName should be the current values of the to be constraint column
						event2 = new CaptureEvent(3, MigrationAddinArb.getString(147), constraint.getName());
						context.getAudience().fireListeners(event2);
						constraintdetail =(MdConstraintDetail) getStorer().storeObject(constraintdetail);
						event2.setEventId(4);
						context.getAudience().fireListeners(event2);}
				}
				//Will now add the columns of the referenced table
				for (int i=0;i<16;i++) {
					// Result columns 21 to 36 hold the referenced column orders, resolved against
					// the referenced table and schema and marked with the ref flag Y.
					int order = rs.getInt(21+i);
					if (order != 0) {
						MdConstraintDetail constraintdetail = new MdConstraintDetail(constraint.getKey(), detailOrder++);
						//refTableId should be the constraint target table, foreignUserName the constraint target user
						constraintdetail.setColumnId(util.getIdForColumn(refTableId, getColumnName(database,foreignUserName,foreignTableName,order)));
						constraintdetail.setRefFlag("Y");
						event2 = new CaptureEvent(3, MigrationAddinArb.getString(147), constraint.getName());
						context.getAudience().fireListeners(event2);
						constraintdetail = (MdConstraintDetail) getStorer().storeObject(constraintdetail);
						event2.setEventId(4);
						context.getAudience().fireListeners(event2);
					}
				}
			}
		} finally {
			CloseableResultSet.close(stmt, rs);
		}
	}

	/**
	 * Stores one CHECK constraint per row, with the check text on the constraint itself and no
	 * details.
	 */
	protected void captureTableLevelCheckConstraint(CaptureContext context) throws SQLException, PersistenceException, CaptureException  {
		PreparedStatement stmt     = null;
		ResultSet 		  rs       = null;
		String database = null;
		try {    
			database = getDatabase(context); 
			String sQuery = captureTableLevelCheckConstraintString(database);
			stmt = getRepositoryConnection().prepareStatement(sQuery);  
			String tableName = (String)context.getContextVariable("TABLE");
			String userName = (String)context.getContextVariable("SCHEMA");
			if (!m_online) {
				stmt.setString(1, database);  
				stmt.setString(2, tableName);
				stmt.setString(3, userName);
			} else {
				stmt.setString(1, tableName);  
				stmt.setString(2, userName);
			}
			rs = stmt.executeQuery();  
			MdConstraint constraint = null;
			while (rs.next()) {
				String xtype = "CHECK";
				constraint = new MdConstraint((DBObjectId) context.getContextVariable("TABLEID"), MY_LANGUAGE_ID);
				constraint.setConstraintType(xtype);
				constraint.setName(rs.getString(1)); 
				//this src text is the table-level check constraint text
				constraint.setConstraintText(rs.getString(2));
				CaptureEvent event = new CaptureEvent(3, MigrationAddinArb.getString(139), constraint.getName());
				context.getAudience().fireListeners(event);
				constraint = (MdConstraint) getStorer().storeObject(constraint);
				event.setEventId(4);
				context.getAudience().fireListeners(event);
			}
		} finally {
			CloseableResultSet.close(stmt, rs);
		}
	}

	/**
	 * Stores a CHECK constraint with a single detail at order 1 that carries the text and points
	 * at the stored column whose order equals result column 3.
	 */
	protected void captureColumnLevelCheckConstraint(CaptureContext context) throws SQLException, PersistenceException, CaptureException  {
		PersistenceUtility util = getStorer().getPersistenceUtility();
		PreparedStatement stmt     = null;
		ResultSet 		  rs       = null;
		String database = null;
		try {       
			database = getDatabase(context);
			String sQuery = captureColumnLevelCheckConstraintString(database);
			stmt = getRepositoryConnection().prepareStatement(sQuery);  
			String tableName = (String)context.getContextVariable("TABLE");
			String userName = (String)context.getContextVariable("SCHEMA");
			if (!m_online) {
				stmt.setString(1, database);  
				stmt.setString(2, tableName);
				stmt.setString(3, userName);
			} else {
				stmt.setString(1, tableName);  
				stmt.setString(2, userName);
			}
			rs = stmt.executeQuery();  
			MdConstraint constraint = null;
			while (rs.next()) {
				String rsName = rs.getString(1);
				int id = rs.getInt(3);
				String constraintText = rs.getString(4);
				String xtype = "CHECK";
				constraint = new MdConstraint((DBObjectId) context.getContextVariable("TABLEID"), MY_LANGUAGE_ID);
				constraint.setConstraintType(xtype);
				constraint.setName(rsName);
				CaptureEvent event2 = new CaptureEvent(3, MigrationAddinArb.getString(139), constraint.getName());
				context.getAudience().fireListeners(event2);
				constraint = (MdConstraint) getStorer().storeObject(constraint);
				event2.setEventId(4);
				context.getAudience().fireListeners(event2);
				MdConstraintDetail constraintdetail = new MdConstraintDetail(constraint.getKey(), 1);
				// Scans all stored columns of the table; if none matches, the detail is stored
				// with a null column id, and if several match the last one wins.
				Iterator getColumns = util.getColumnsForTableId((DBObjectId) context.getContextVariable("TABLEID"));
				DBObjectId columnId = null;
				while (getColumns.hasNext()) {
					MdColumn column = (MdColumn) getColumns.next();
					if (column.getColumnOrder().intValue()== id) {
						columnId = column.getKey();
					}               
				}
				constraintdetail.setColumnId(columnId);
				constraintdetail.setConstraintText(constraintText);
				event2 = new CaptureEvent(3, MigrationAddinArb.getString(147), constraint.getName());
				context.getAudience().fireListeners(event2);
				constraintdetail = (MdConstraintDetail) getStorer().storeObject(constraintdetail);
				event2.setEventId(4);
				context.getAudience().fireListeners(event2);
			}
		} finally {
			CloseableResultSet.close(stmt, rs);
		}
	}


	/**
	 * Turns each column bound to a rule into a CHECK constraint with the property TYPE=RULE and
	 * one detail that carries the rule text and points at the column.
	 */
	protected void captureRules(CaptureContext context) throws SQLException, PersistenceException, CaptureException {  
		PersistenceUtility util = getStorer().getPersistenceUtility();
		PreparedStatement stmt     = null;
		ResultSet 		  rs       = null;
		String database = null;
		try {     
			database = getDatabase(context);
			String sQuery = captureRulesString(database);
			stmt = getRepositoryConnection().prepareStatement(sQuery);  
			String tableName = (String)context.getContextVariable("TABLE");
			String userName = (String)context.getContextVariable("SCHEMA");
			DBObjectId connectionId = (DBObjectId) context.getContextVariable("CONNECTIONID");
			if (!m_online) {
				stmt.setString(1, database);  
				stmt.setString(2, tableName);
				stmt.setString(3, userName);
			} else {
				stmt.setString(1, tableName);  
				stmt.setString(2, userName);
			}
			rs = stmt.executeQuery();  
			MdConstraint constraint = null;
			while (rs.next()) {
				String columnName = rs.getString(2);
				int columnOrder =  rs.getInt(3);
				int columnRuleId = rs.getInt(4);
				String xtype = "CHECK";
				// A rule id of 0 means the column has no rule, and the row produces nothing.
				if (columnRuleId != 0) {
					// Example: table Orders and column Qty give the constraint name
					// rul_Orders_Qty.
					String ruleName = "rul" + "_" + tableName+"_"+columnName;
					PreparedStatement textStmt     = null;
					ResultSet 		  textRs       = null;
					String ruleText = "";
					String sqltext = captureRulesTextString(database);
					try {
						textStmt = getRepositoryConnection().prepareStatement(sqltext);
						if (!m_online) {
							textStmt.setString(1, database);  
							textStmt.setInt(2, columnRuleId);
						} else textStmt.setInt(1, columnRuleId);
						textRs  = textStmt.executeQuery();                     
						// Rule text may span several rows; the pieces are joined in result order
						// with nothing between them.
						while (textRs.next()) 
							ruleText = ruleText + textRs.getString(1);
						constraint = new MdConstraint((DBObjectId) context.getContextVariable("TABLEID"), MY_LANGUAGE_ID);
						constraint.setConstraintType(xtype);
						constraint.setName(ruleName);
						constraint.addProperty("TYPE","RULE", connectionId);
						CaptureEvent event2 = new CaptureEvent(3, MigrationAddinArb.getString(139), constraint.getName());
						context.getAudience().fireListeners(event2);
						constraint = (MdConstraint) getStorer().storeObject(constraint);
						event2.setEventId(4);
						context.getAudience().fireListeners(event2);
						MdConstraintDetail constraintdetail = new MdConstraintDetail(constraint.getKey(), 1);
						// Same scan as for column checks: the column whose stored order equals the
						// source column order, last match winning, or null if none.
						Iterator getColumns = util.getColumnsForTableId((DBObjectId) context.getContextVariable("TABLEID"));
						DBObjectId columnId = null;
						while (getColumns.hasNext()) {
							MdColumn column = (MdColumn) getColumns.next();
							if (column.getColumnOrder().intValue()== columnOrder) {
								columnId = column.getKey();
							}               
						}
						constraintdetail.setColumnId(columnId); 
						constraintdetail.setConstraintText(ruleText);
						event2 = new CaptureEvent(3, MigrationAddinArb.getString(147), constraint.getName());
						context.getAudience().fireListeners(event2);
						constraintdetail = (MdConstraintDetail) getStorer().storeObject(constraintdetail);
						event2.setEventId(4);
						context.getAudience().fireListeners(event2);
					} finally {
						CloseableResultSet.close(textStmt, textRs);
					}
				}
			}
		} finally {
			CloseableResultSet.close(stmt, rs);
		}
	}

	/**
	 * Lists the schema's views with the outer query, then for each kept view runs the inner query
	 * to collect its body into a clob and stores one MdView under the schema id in SCHEMAID.
	 */
	protected void captureView(CaptureContext context, MigrationObjectFilter filter) throws SQLException, PersistenceException, CaptureException {
		PreparedStatement stmt = null;
		PreparedStatement outerStmt = null;
		ResultSet rs = null;
		ResultSet outerRs = null;
		String database = null;
		PrepareClobHelper pch = null;
		try {      
			database = getDatabase(context);
			String queryAdd = "";
			HashSet<String> nameFilter = null;
			if (filter != null && !filter.getObjectType().equals("MD_VIEWS")) {
				throw new IllegalArgumentException(SQLServerMessages.getString("SQLServer7AbstractCapturer.47") + filter.getObjectType());
			}
			if (filter != null && filter.getFilterType() == 2) {
				queryAdd = " AND a.name " + filter.getWhereClause();
			}
			if (filter != null && filter.getFilterType() == 1) {
				nameFilter = new HashSet<String>();
				for (String name : filter.getObjectNames()) {
					nameFilter.add(name);
				}
			}      
			// The filter condition is appended to the outer query only; the inner query text is
			// the same for every view.
			String outerQuery = captureViewOuterString(database) + queryAdd;
			String query = captureViewInnerString(database);
			// Find all of the distinct views based on our queryAdd filter
			outerStmt = getRepositoryConnection().prepareStatement(outerQuery);
			// Both view queries are bound with the schema name or the view id, after the database
			// name when offline.
			String userName = (String) context.getContextVariable("SCHEMA");
			if (!m_online) {
				outerStmt.setString(1, database);
				outerStmt.setString(2,userName);
			} else outerStmt.setString(1,userName);           
			outerRs = outerStmt.executeQuery();
			while (outerRs.next()) {
				int id = outerRs.getInt(1);   
				String viewName = outerRs.getString(2);
				if (filter != null && filter.getFilterType() == 1 && !nameFilter.contains(viewName))
					continue;				
				// A statement is prepared for each view and closed at the end of that view's
				// iteration; the finally block closes the last one if an error breaks out of the
				// loop.
				stmt = getRepositoryConnection().prepareStatement(query);
				if (!m_online) {
					stmt.setString(1, database);  
					stmt.setInt(2, id);
				} else stmt.setInt(1, id);  
				rs = stmt.executeQuery(); 
				MdView view = null;
				pch = new PrepareClobHelper();
				boolean viewExists = false;
				while (rs.next()) {
					viewExists = true;
					// The name returned by the inner query replaces the name read from the outer
					// query.
					viewName = rs.getString(1);
					String viewBody = null;
					// A body piece that cannot be read as a string becomes an empty piece; if all
					// pieces are empty the placeholder text is stored instead.
					try {
						viewBody = rs.getString(3);
					} catch (Exception e) {
						viewBody = "";
					}
					pch.append(viewBody);
				}    
				// A view whose inner query returns no rows is not stored.
				if (viewExists) {
					view = new MdView((DBObjectId ) context.getContextVariable("SCHEMAID"),  MY_LANGUAGE_ID);
					view.setViewName(viewName);
					ClobHelper ch = pch.getClobHelper(); 
					if (ch == null || ch.getLength() == 0) {
						pch = new PrepareClobHelper();
						pch.append(DDL_NOT_ACCESSIBLE);
						ch = pch.getClobHelper(); 
					}
					view.setNativeSql(ch);
					//view comment
					PreparedStatement comment_stmt = null;
					ResultSet  comment_rs     = null;
					try{
						String comment_sql ="";
						comment_sql = captureCommentsString();
						comment_stmt     = getRepositoryConnection().prepareStatement(comment_sql);
						// A second parameter of 0 asks for the view's own comment; a failed lookup
						// leaves the view without one.
						comment_stmt.setInt(1,id);
						comment_stmt.setInt(2,0);
						comment_rs     = comment_stmt.executeQuery();                    		
						if(comment_rs.next()){
							String Comment = comment_rs.getString(1);
							view.setComments(Comment);
						}
					}catch (SQLException e){
					}finally {
						CloseableResultSet.close(comment_stmt, comment_rs);
					}
					CaptureEvent event2 = new CaptureEvent(3, MigrationAddinArb.getString(137), viewName);
					context.getAudience().fireListeners(event2);
					view = (MdView)getStorer().storeObject(view);
					event2.setEventId(4);
					context.getAudience().fireListeners(event2);
				}
				// Closes this view's clob helper; a new one is created for the next view.
				if (pch != null)
					pch.close();
				CloseableResultSet.close(stmt, rs);
			}
			CloseableResultSet.close(outerStmt, outerRs);
		} catch (IOException io) {
			// IOException from the clob helpers is wrapped in CaptureException, while SQL and
			// persistence errors pass through unchanged.
			throw new CaptureException(io);
		} finally {
			CloseableResultSet.close(stmt, rs);
			CloseableResultSet.close(outerStmt, outerRs);
			if (pch != null) {
				try {
					pch.close();
				} catch (Exception io) {
					MigrationLogUtil.logThrowable(io.getLocalizedMessage(), SQLServerMessages.getString("SQLServer7AbstractCapturer.11"), io);
				}
			}
		}
	}

	/**
	 * Follows the same two-query pattern as captureView: the outer query lists programs with the
	 * name in column 1 and the id in column 2, the inner query returns the body in pieces, and
	 * each program is stored under SCHEMAID with its kind.
	 */
	protected void captureStoredProgram(CaptureContext context, MigrationObjectFilter filter) throws SQLException, PersistenceException, CaptureException {
		PreparedStatement stmt = null;
		PreparedStatement outerStmt = null;
		ResultSet rs = null;
		ResultSet outerRs = null;
		String database = null;
		PrepareClobHelper pch = null;
		try {
			database = getDatabase(context);      	          	
			String queryAdd = "";
			HashSet<String> nameFilter = null;
			if (filter != null && !filter.getObjectType().equals("MD_STORED_PROGRAMS")) {
				throw new IllegalArgumentException(SQLServerMessages.getString("SQLServer7AbstractCapturer.52") + filter.getObjectType());
			}
			if (filter != null && filter.getFilterType() == 2) {
				queryAdd = " AND a.name " + filter.getWhereClause();
			}            
			if (filter != null && filter.getFilterType() == 1) {
				nameFilter = new HashSet<String>();
				for (String name : filter.getObjectNames()) {
					nameFilter.add(name);
				}
			}            
			String outerQuery = captureStoredProgramOuterString(database) + queryAdd;
			String userName = (String) context.getContextVariable("SCHEMA");
			outerStmt = getRepositoryConnection().prepareStatement(outerQuery);
			if (!m_online) {
				outerStmt.setString(1, database);
				outerStmt.setString(2,userName);
			} else outerStmt.setString(1, userName);                       
			outerRs = outerStmt.executeQuery();
			while (outerRs.next()) {
				// The name list is checked against the outer row before the inner query runs for
				// that program.
				if (filter != null && filter.getFilterType() == 1 && !nameFilter.contains(outerRs.getString(1)))
					continue;
				int id = outerRs.getInt(2);
				// The filter text is handed to the inner query builder as well, so the subclass
				// decides whether to use it there.
				String query = captureStoredProgramInnerString(database,queryAdd);
				stmt = getRepositoryConnection().prepareStatement(query);    
				if (!m_online) {
					stmt.setString(1, database);  
					stmt.setInt(2, id);
				} else stmt.setInt(1, id);                     
				rs = stmt.executeQuery();
				MdStoredProgram storedProgram = null;
				String storedProgramName = "";
				String storedProgramType = "";
				boolean match = false;
				pch = new PrepareClobHelper();
				while (rs.next()) {
					// Name and type come from the last inner row, while body pieces from every row
					// are appended in order.
					storedProgramName = rs.getString(1);
					String procBody = null;
					try {
						procBody = rs.getString(4);
					} catch (Exception e) {
						procBody = "";
					}
					pch.append(procBody);    
					storedProgramType = rs.getString(5);                                        
					match = true;
				}   
				if (match) {
					ClobHelper ch = pch.getClobHelper(); 
					if (ch == null || ch.getLength() == 0) {
						pch = new PrepareClobHelper();
						pch.append(DDL_NOT_ACCESSIBLE);
						ch = pch.getClobHelper(); 
					}
					storedProgram = new MdStoredProgram((DBObjectId) context.getContextVariable("SCHEMAID"), MY_LANGUAGE_ID);                 	            	                    		
					storedProgram.setName(storedProgramName);
					storedProgram.setNativeSql(ch);
					//the TYPE property differentiates procedures and the kinds of functions
					String additionalProperty = storedProgramType;
					// Example: code FN gives program type FUNCTION with TYPE SCALAR FUNCTION, and
					// P gives PROCEDURE for both; any other code is stored as PROCEDURE with the
					// raw code kept as the TYPE property.
					if (storedProgramType.trim().equals("P")) {
						additionalProperty = "PROCEDURE"; 
						storedProgramType = "PROCEDURE";                                            
					} else if (storedProgramType.equals("FN")) {
						additionalProperty = "SCALAR FUNCTION";
						storedProgramType = "FUNCTION";
					} else if (storedProgramType.equals("TF")) {
						additionalProperty = "TABLE FUNCTION";
						storedProgramType = "FUNCTION";
					} else if (storedProgramType.equals("IF")) { 
						additionalProperty = "INLINED T. FUNCTION";
						storedProgramType = "FUNCTION";
					} else 
						storedProgramType = "PROCEDURE";
					DBObjectId connectionId = (DBObjectId) context.getContextVariable("CONNECTIONID");
					storedProgram.addProperty("TYPE",additionalProperty,connectionId);
					storedProgram.setProgramtype(storedProgramType);  
					//stored program comment
					PreparedStatement comment_stmt = null;
					ResultSet  comment_rs     = null;
					try{
						String comment_sql ="";
						comment_sql = captureCommentsString();
						comment_stmt     = getRepositoryConnection().prepareStatement(comment_sql);
						// A second parameter of 0 asks for the program's own comment; a failed
						// lookup is ignored.
						comment_stmt.setInt(1,id);
						comment_stmt.setInt(2,0);
						comment_rs     = comment_stmt.executeQuery();                    		
						if(comment_rs.next()) {
							String Comment = comment_rs.getString(1);                    		
							storedProgram.setComments(Comment);
						}
					} catch (SQLException e){
					} finally {
						CloseableResultSet.close(comment_stmt, comment_rs);
					}
					CaptureEvent event2 = new CaptureEvent(3, MigrationAddinArb.getString(136), storedProgramName);
					context.getAudience().fireListeners(event2);
					storedProgram = (MdStoredProgram)getStorer().storeObject(storedProgram);
					event2.setEventId(4);
					context.getAudience().fireListeners(event2);
				}
				if (pch != null)
					pch.close();
				CloseableResultSet.close(stmt, rs);
			}         
			CloseableResultSet.close(outerStmt, outerRs);      
		} catch (IOException io) {
			throw new CaptureException(io);
		} finally {
			CloseableResultSet.close(stmt, rs);
			CloseableResultSet.close(outerStmt, outerRs);      
			if (pch != null) {
				try {
					pch.close();
				} catch (Exception io) {
					MigrationLogUtil.logThrowable(io.getLocalizedMessage(), SQLServerMessages.getString("SQLServer7AbstractCapturer.61"), io);
				}
			}
		}
	}

	/*
	 * Trigger bodies arrive as several rows per trigger; rows are collected until the trigger name changes.
	 */          
	protected void captureTriggers(CaptureContext context) throws SQLException, PersistenceException, CaptureException {
		PreparedStatement stmt     = null;
		ResultSet 		  rs       = null;
		String database = null;
		PrepareClobHelper pch = null;
		// PER_CONTEXT picks the parent: MD_TABLES attaches triggers to the table in TABLEID and
		// TABLE with marker T, and any other value attaches them to the view in VIEWID and VIEW
		// with marker V.
		String perContext = (String)context.getContextVariable("PER_CONTEXT");
		String sTriggerOn;
		DBObjectId tableOrViewId;
		String tableOrView = null;
		if (perContext.equals("MD_TABLES")) {
			sTriggerOn = "T"; 
			tableOrViewId = (DBObjectId) context.getContextVariable("TABLEID");
			tableOrView = (String)context.getContextVariable("TABLE");
		} else {
			sTriggerOn = "V";
			tableOrViewId = (DBObjectId) context.getContextVariable("VIEWID");
			tableOrView = (String)context.getContextVariable("VIEW");
		}   		 				
		try {
			database = getDatabase(context);
			String sQuery = captureTriggersString(database);
			stmt = getRepositoryConnection().prepareStatement(sQuery);
			String userName = (String)context.getContextVariable("SCHEMA");
			if (!m_online) {
				stmt.setString(1, database);
				stmt.setString(2, userName);
				// The trigger query takes the schema name first, then the table or view name.
				stmt.setString(3, tableOrView);
			} else {
				stmt.setString(1, userName);
				stmt.setString(2, tableOrView);
			}    

			rs = stmt.executeQuery();  
			MdTrigger trigger = null;
			boolean firstTime = true;
			String triggerName = "";
			while (rs.next()) {
				// When the name changes, the finished trigger is stored before a new MdTrigger and
				// clob helper start. Example: rows named A, A, B store A when the third row
				// arrives, and B after the loop.
				if (firstTime || !triggerName.equals(rs.getString(1))) {
					if (!firstTime) {
						trigger.setTriggerName(triggerName);  
						ClobHelper ch = pch.getClobHelper();
						if (ch == null || ch.getLength() == 0) {
							pch = new PrepareClobHelper();
							pch.append(DDL_NOT_ACCESSIBLE);  
							ch = pch.getClobHelper();
						}                     
						trigger.setNativeSql(ch);
						CaptureEvent event2 = new CaptureEvent(3, MigrationAddinArb.getString(135), triggerName);
						context.getAudience().fireListeners(event2);
						trigger = (MdTrigger)getStorer().storeObject(trigger);
						event2.setEventId(4);
						context.getAudience().fireListeners(event2);
					}
					// The previous helper is closed only after its clob was taken and the trigger
					// stored.
					if (pch != null)
						pch.close();
					pch = new PrepareClobHelper();   
					triggerName = rs.getString(1);
					firstTime = false;
					trigger = new MdTrigger(tableOrViewId, sTriggerOn, MY_LANGUAGE_ID);
				}    	             	       
				String triggerBody = "";
				try {
					triggerBody = rs.getString(4);
				} catch (Exception e) {
					triggerBody = "";
				}
				pch.append(triggerBody);    
			}
			// Stores the last trigger, which no name change follows; trigger is null only when the
			// query returned no rows.
			if (trigger != null) {
				trigger.setTriggerName(triggerName);
				ClobHelper ch = pch.getClobHelper();
				if (ch == null || ch.getLength() == 0) {
					pch = new PrepareClobHelper();
					pch.append(DDL_NOT_ACCESSIBLE);
					ch = pch.getClobHelper();
				}
				trigger.setNativeSql(ch);
				CaptureEvent event2 = new CaptureEvent(3, MigrationAddinArb.getString(135), triggerName);
				context.getAudience().fireListeners(event2);
				trigger = (MdTrigger)getStorer().storeObject(trigger);
				event2.setEventId(4);
				context.getAudience().fireListeners(event2);
			}
		} catch (IOException io) {
			throw new CaptureException(io);
		} finally {
			CloseableResultSet.close(stmt, rs);
			// Add in finally so that the code is executed even if an exception is thrown
			if (pch != null) {
				try {
					pch.close();
				} catch (Exception io) {
					MigrationLogUtil.logThrowable(io.getLocalizedMessage(), SQLServerMessages.getString("SQLServer7AbstractCapturer.65"), io);
				}
			}
		}
	}

	/**
	 * Stores each database role as an MdGroup under its owning schema and captures its privileges,
	 * then captures role membership, and finally captures the privileges of every user in every
	 * schema of the catalog.
	 */
	protected void captureRoles(CaptureContext context, MigrationObjectFilter filter) throws SQLException,
	PersistenceException, CaptureException {
		PersistenceUtility util = getStorer().getPersistenceUtility();
		PreparedStatement stmt     = null;
		ResultSet 		  rs       = null;
		PrepareClobHelper pch = null;
		ArrayList<MdGroup> groupAL = new ArrayList<MdGroup>();
		try {              
			String database = this.getDatabase(context);
			String sql  = captureRolesString(database);
			HashSet<String> nameFilter = null;
			if (filter != null && !filter.getObjectType().equals("MD_GROUPS")) {
				throw new IllegalArgumentException(SQLServerMessages.getString("SQLServer7AbstractCapturer.66") + filter.getObjectType());
			}                
			if (filter != null && filter.getFilterType() == 2) {
				// The role filter starts a WHERE clause, unlike the other captures, which add '
				// and ...' to an existing one.
				sql += " where b.name " + filter.getWhereClause();
			}
			if (filter != null && filter.getFilterType() == 1) {
				nameFilter = new HashSet<String>();
				for (String name : filter.getObjectNames()) {
					nameFilter.add(name);
				}
			}            
			stmt = getRepositoryConnection().prepareStatement(sql);
			// Offline the role query takes the database name; online it has no parameters.
			if (!m_online)
				stmt.setString(1, getDatabase(context));
			rs = stmt.executeQuery();
			MdGroup role = null;
			String roleName = "";
			while (rs.next()) {
				roleName = rs.getString(1);
				if (nameFilter != null && !nameFilter.contains(roleName))
					continue;
				String schemaName = rs.getString(2);
				DBObjectId schemaId;
				try {
					// A role whose owner schema is not in the repository falls back to the dbo
					// schema; if dbo is missing too, or the lookup throws, the role is skipped.
					schemaId = util.getIdForSchema((DBObjectId) context.getContextVariable("CATALOGID"),  schemaName);
					if (schemaId == null) {
						schemaName = "dbo";
						schemaId = util.getIdForSchema((DBObjectId) context.getContextVariable("CATALOGID"),  schemaName);
						if (schemaId == null) {
							continue;
						}
					}
				} catch (PersistenceException e1) {
					continue;
				}
				pch = new PrepareClobHelper();
				// Example: role readers owned by dbo gives the native SQL sp_addrole readers, dbo.
				pch.append("sp_addrole " + roleName + ", " + schemaName);
				role = new MdGroup(schemaId);
				role.setGroupFlag("R");
				role.setGroupName(roleName);
				role.setNativeSql(pch.getClobHelper());
				CaptureEvent event2 = new CaptureEvent(3, MigrationAddinArb.getString(145), roleName);
				context.getAudience().fireListeners(event2);
				role = (MdGroup) getStorer().storeObject(role);
				event2.setEventId(4);
				// Privileges are captured after the role is stored, so it has a key, and before it
				// is added to the list, so the list passed holds only earlier roles.
				capturePrivileges(getRepositoryConnection(), getStorer(), context, groupAL, role, null);
				groupAL.add(role);
				context.getAudience().fireListeners(event2);
				pch.close();
			}     
			// Membership is captured once, after every role is in the list.
			captureRoleMembership(this.getRepositoryConnection(), this.getStorer(), context, groupAL);
			// User privileges are captured for the users of every schema stored under the catalog,
			// not only the ones captured in this call.
			Iterator schemas = util.getSchemasforCatalogId((DBObjectId) context.getContextVariable("CATALOGID"));
			while (schemas.hasNext()) {
				Iterator users = util.getUsersforSchemaId(((MdSchema) schemas.next()).getKey());
				while (users.hasNext()) {
					MdUser mdUser = (MdUser) users.next();
					//once for each user
					capturePrivileges(this.getRepositoryConnection(), this.getStorer(), context, groupAL, null, mdUser);
				}
			}
		} catch (IOException io) {
			throw new CaptureException(io);
		} finally {
			CloseableResultSet.close(stmt, rs);
			// Add in finally so that the code is executed even if an exception is thrown
			if (pch != null) {
				try {
					pch.close();
				} catch (Exception io) {
					MigrationLogUtil.logThrowable(io.getLocalizedMessage(), SQLServerMessages.getString("SQLServer7AbstractCapturer.71"), io);
				}
			}
		}
	}    

	/**
	 * Resolves a column name from schema, table and column order; captureForeignKeys uses it for
	 * both sides of a key. Throws CaptureException naming the table when no column has that order.
	 */
	protected String getColumnName(String database, String schema, String table, int order)
	throws SQLException, CaptureException {
		PreparedStatement stmt     = null;
		String sql = getColumnNameString(database);
		ResultSet         rs       = null;
		try {
			stmt = getRepositoryConnection().prepareStatement(sql);
			if (!m_online) {
				stmt.setString(1, database);    
				stmt.setString(2, schema);
				stmt.setString(3, table);            
				stmt.setInt(4, order);
			} else {
				stmt.setString(1, schema);    
				stmt.setString(2, table);            
				stmt.setInt(3, order);
			}            
			rs = stmt.executeQuery();
			if (!rs.next()) {
				throw new CaptureException(new Exception(SQLServerMessages.getString("SQLServer7AbstractCapturer.72") + table));
			}
			return rs.getString(1);
		} finally {
			CloseableResultSet.close(stmt, rs);
		}
	}

	/**
	 * The database name is the catalog name of the context variable CATALOG, so the catalog must
	 * be in the context before any capture that calls this.
	 */
	protected String getDatabase(MigrationContext context) throws SQLException {
		String database = null;
		MdCatalog catalog = (MdCatalog) context.getContextVariable("CATALOG");
		database = catalog.getCatalogName();
		return database;
	}

	/**
	 * No model name is supplied; callers get null.
	 */
	public String getModelName() throws CaptureException {
		return null;
	}

	/**
	 * Returns a fixed path string whatever the connection is.
	 */
	public String getSourceURL() throws CaptureException {
		return "/tmp/sqlserver7";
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
