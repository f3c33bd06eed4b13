/*
 * Reads SQL Server database metadata over JDBC and stores it as migration-model objects.
 * captureObjects chooses one capture method from a model type string. Subclasses supply all SQL
 * through the abstract get...String and capture...String methods. This class binds the parameters,
 * walks the result sets, builds Md objects, notifies listeners and passes each object to the
 * storer. Each capture method reads its scope (catalog, schema, table, view and their ids) from
 * context variables, so catalogs must be captured before schemas, users and tables, and tables and
 * columns before the indexes, constraints, triggers and roles that look up stored ids by name. The
 * m_online flag decides whether the database name is bound as an extra first parameter and whether
 * long text is read as a Clob or as a character stream.
 */
package oracle.dbtools.migration.workbench.plugin;

import java.io.Reader;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Iterator;

import oracle.dbtools.metadata.persistence.ClobHelper;
import oracle.dbtools.metadata.persistence.DBObjectId;
import oracle.dbtools.migration.workbench.core.MigrationAddinArb;

/**
 * State kept across calls is the storer, the connection, the online flag and the privilege warning
 * flag. Two static fields, the database to use and the capture queries object, are shared by every
 * instance in the process.
 */
public abstract class SQLServer2005AbstractCapturer
{
	 
  /**
   * Every query in this class is prepared on this connection. It stays null until
   * setRepositoryConnection is called, because the constructor body is empty and does not keep its
   * connection argument.
   */
  protected java.sql.Connection m_repositoryConnection = null;
  /**
   * Receives every captured object through storeObject and supplies the persistence utility that
   * resolves stored schema, table and column ids. It is set only through setStorer.
   */
  protected oracle.dbtools.migration.workbench.core.MigrationStorer m_storer = null;
  
  /**
   * Language tag given to every constraint, view, stored program and trigger built in this class.
   */
  public static final String MY_LANGUAGE_ID = "MSTSQL"; 
  /**
   * Compared without case against a column's captured default text. An exact match such as
   * (NEWID()) adds a property to the column; newid() without the outer parentheses does not match.
   */
  public static final String NEWID_FUNCTION = "(newid())";
  /**
   * Lower-case names compared with the lower-cased database name in captureCatalog, so MASTER or
   * TempDB are skipped as well.
   */
  private static String[] s_sqlServerDatabasesToSkip = { "master", "msdb", "tempdb", "model" };
  /**
   * Static, so one setting applies to every capturer instance. When it is non-null, captureCatalog
   * keeps only the database with this name, compared without case.
   */
  private static String s_sqlServerDatabaseToUse = null;
  /**
   * Created on the first getCaptureQueries call and then returned to every instance.
   */
  private static oracle.dbtools.migration.workbench.plugin.SQLServer2005CaptureQueries s_captureQueries = null;
  /**
   * Reset at the start of each catalog capture and passed into
   * SQLServer7CapturerColumnsBySelect.saveColumns, whose return value replaces it after each
   * online table.
   */
  private boolean m_privilegeWarningWritten = false;
  /**
   * Size of the char buffer for every text read. Each read fills at most this many chars, so a
   * 10000-char text needs at least three reads: 4096, 4096 and 1808.
   */
  private static int s_chunkSize = 4096;
  /**
   * When false, each query takes the database name as its first parameter and the other parameters
   * shift one place right. Text columns are then read through getClob instead of
   * getCharacterStream.
   */
  protected boolean m_online = true;
  
  /** Creates a new instance of SQLServer2005AbstractCapturer */
  public SQLServer2005AbstractCapturer(oracle.dbtools.migration.workbench.core.MigrationStorer storer, Connection sourceConnection)
  {
  }

  /**
   * Read by captureCatalog for every database row it examines.
   */
  public static String getSqlServerDatabaseToUse()
  {
    return s_sqlServerDatabaseToUse;
  }
  
  /**
   * Because the field is static, the value applies to later catalog captures in every instance.
   * Passing null removes the restriction.
   */
  public static void setSqlServerDatabaseToUse(String inDatabase)
  {
    s_sqlServerDatabaseToUse = inDatabase;
  }

  /**
   * The fragment expects the subclass query to alias the object table as a2, and it admits only
   * tables and views.
   */
  protected String getXTypeWhere()
  {
    // Note that SQL Server marks objects as U or U ...
    return " a2.type IN ('U', 'V', 'U ', 'V ') ";
  }
  
  /**
   * Same filter as getXTypeWhere, for queries that alias the object table as o.
   */
  protected String getXTypeWhereInIndex()
  {
    // Note that SQL Server marks objects as U or U ...
    return " o.type IN ('U', 'V', 'U ', 'V ')  ";
  }

  /**
   * Fragment for the index alias i. In LIKE each underscore matches any one character, so this
   * excludes every name made of any character, WA, any character, Sys and then anything.
   */
  protected String getForCaptureIndex()
  {
    return " i.name NOT LIKE '_WA_Sys%' ";
  }

  /**
   * These four type codes are the ones captureStoredProgram maps to a procedure or function kind.
   * The fragment expects the alias a.
   */
  protected String getWhereForStoredPrograms()
  {
    return " ( a.type = 'P' OR a.type = 'FN' OR a.type = 'TF' OR a.type = 'IF') ";
  }
  
  /**
   * The first call creates the shared object; later calls from any instance return that same
   * object.
   */
  public oracle.dbtools.migration.capture.CaptureQueries getCaptureQueries()
  {
    if (s_captureQueries == null)
    {
      s_captureQueries = new SQLServer2005CaptureQueries();
    }
    return s_captureQueries;
  }
 
  /**
   * Each abstract method below returns SQL for the subclass's catalog views. Its placeholders must
   * follow the order in which the capture methods bind values. That order differs by method and by
   * m_online; for example, key queries take the table before the schema, and foreign key queries
   * take the schema before the table.
   */
  protected abstract String andExistsTablesOrProcedures();
  protected abstract String getDatabasesString();
  protected abstract String getSchemasString(String databaseName);
  protected abstract String getSchemaOwnerString(String databaseName);
  protected abstract String getSchemaString(String databaseName);
  protected abstract String getTablesString(String databaseName);
  /**
   * Offline, the column query is bound only with the database name, so the table id must be
   * written into the returned text.
   */
  protected abstract String getColumnsString(String databaseName, int tableId);
  protected abstract String getIdentityString(String databaseName, int tableId, int columnId);
  protected abstract String getBaseTypeString(String databaseName, int typeNumber);
  protected abstract String getColumnDefaultString(String databaseName, int defaultId);
  protected abstract String getCaptureIndexString(String databaseName);
  protected abstract String getIndexString(String databaseName, int tableId, int indexId);
  protected abstract String captureUniqueAndPrimaryKeysString(String databaseName);
  protected abstract String captureForeignKeysStringString(String databaseName);
  protected abstract String captureTableLevelCheckConstraintString(String databaseName);
  protected abstract String captureColumnLevelCheckConstraintString(String databaseName);
  protected abstract String captureRulesString(String databaseName);
  protected abstract String captureRulesTextString(String databaseName);
  protected abstract String captureViewOuterString(String databaseName);
  protected abstract String captureViewInnerString(String databaseName);
  protected abstract String captureStoredProgramOuterString(String databaseName);
  /**
   * queryAdd carries the filter clause, so the subclass decides where it goes in the inner query
   * instead of having it appended at the end.
   */
  protected abstract String captureStoredProgramInnerString(String databaseName, String queryAddition);
  protected abstract String captureTriggersString(String databaseName);
  /**
   * The returned query takes two int parameters: the object id, and a column position where 0 asks
   * for the object's own comment.
   */
  protected abstract String captureCommentsString();
  protected abstract String captureRolesString(String databaseName);
  /**
   * Called once per role with that group and a null user, and once per stored user with a null
   * group. The groups list holds the roles captured before the call.
   */
  protected abstract void capturePrivileges(
    java.sql.Connection repositoryConnection, oracle.dbtools.migration.workbench.core.MigrationStorer aStorer, oracle.dbtools.migration.capture.CaptureContext context,
    java.util.ArrayList<oracle.dbtools.metadata.persistence.MdGroup> groups, oracle.dbtools.metadata.persistence.MdGroup group,
    oracle.dbtools.metadata.persistence.MdUser user) throws java.sql.SQLException, oracle.dbtools.metadata.persistence.PersistenceException;

  /**
   * Called once per captureRoles run, with every role stored in that run.
   */
  protected abstract void captureRoleMembership(java.sql.Connection repositoryConnection, oracle.dbtools.migration.workbench.core.MigrationStorer aStorer,
    oracle.dbtools.migration.capture.CaptureContext context, java.util.ArrayList<oracle.dbtools.metadata.persistence.MdGroup> groups) throws java.sql.SQLException, oracle.dbtools.metadata.persistence.PersistenceException;


  /**
   * Selects a capture by model table name. An unknown type does nothing, and any SQLException from
   * the chosen capture is wrapped in CaptureException. The caller must already have set the
   * context variables that capture reads.
   */
  public void captureObjects(String objType, oracle.dbtools.migration.capture.CaptureContext context, oracle.dbtools.migration.workbench.core.MigrationObjectFilter filter) throws
                                                                                                              oracle.dbtools.metadata.persistence.PersistenceException, 
                                                                                                              oracle.dbtools.migration.capture.CaptureException
  {
    try {
      // noop only gives the branches that need no work a statement to run.
      int noop=0;
      
      // Columns have no capture of their own because mapTable stores them together with their
      // table.
      if(objType.equals("MD_CATALOGS"))
        captureCatalog(context, filter);
      else
        if(objType.equals("MD_SCHEMAS"))
          captureSchema(context, filter);
        else
          if(objType.equals("MD_USERS"))
            captureUser(context, filter);
          else
            if(objType.equals("MD_TABLES"))
              captureTable(context, filter);
            else
                if(objType.equals("MD_COLUMNS"))
                    noop++;
            else
              if(objType.equals("MD_INDEXES"))
                captureIndex(context);
            else
              if(objType.equals("MD_INDEX_DETAILS"))
                // Already handled in the method captureIndex.
                noop++;
            else
              if(objType.equals("MD_CONSTRAINTS"))
              {
                // Keys, foreign keys, checks and rules run in this order for the table named in
                // context. Each resolves column ids through the storer, so the table's columns
                // must already be stored.
                captureUniqueAndPrimaryKeys(context);
                // Foreign keys also resolve the referenced table by name, so a row whose target
                // table has not been stored yet is skipped.
                captureForeignKeys(context);
                captureTableLevelCheckConstraint(context);
                captureColumnLevelCheckConstraint(context);
                captureRules(context);
              }
            else
              if(objType.equals("MD_CONSTRAINT_DETAILS"))
                //The constraint details are already handled when the constraints are captured.
                noop++;
            else
              if(objType.equals("MD_VIEWS"))
                captureView(context, filter);
            else 
                if(objType.equals("MD_STORED_PROGRAMS"))
                    captureStoredProgram(context, filter);
            else
                if(objType.equals("MD_TRIGGERS"))
                    captureTriggers(context);
            else if (objType.equals("MD_GROUPS"))
              captureRoles(context, filter);


    }
    catch(java.sql.SQLException e)
    {
      throw new oracle.dbtools.migration.capture.CaptureException(e);
    }
  }

    /**
     * Returns false when the name matches a listed base type, compared without case, and true for
     * null or any other name. For example, Money gives false and null gives true. mapTable turns a
     * true result into a varbinary column.
     */
    private boolean baseTypeIsNotHandled(String baseTypeIn) {
        // baseType returns null when its lookup found no row or failed, so such columns count as
        // unhandled.
        if    (baseTypeIn == null) return true;
        String baseTypeUpper = baseTypeIn.toUpperCase();
        boolean returnValue = true;
        if (baseTypeUpper.equals("BIGINT")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("DECIMAL")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("INT")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("NUMERIC")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("SMALLINT")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("MONEY")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("TINYINT")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("SMALLMONEY")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("BIT")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("FLOAT")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("REAL")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("DATETIME")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("SMALLDATETIME")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("CHAR")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("TEXT")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("VARCHAR")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("VARCHAR")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("SYSNAME")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("NCHAR")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("NTEXT")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("NVARCHAR")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("NVARCHAR")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("BINARY")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("IMAGE")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("VARBINARY")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("VARBINARY")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("CURSOR")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("TIMESTAMP")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("SQL_VARIANT")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("UNIQUEIDENTIFIER")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("TABLE")) {
            returnValue = false;
        } else 
        if (baseTypeUpper.equals("XML")) {
            returnValue = false;
        } 
        return(returnValue);
    }

  /**
   * Lists databases with the subclass query and stores an MdCatalog for each one kept. System
   * names are skipped, as are names outside a name-list filter and, when a database to use is set,
   * every other name. Each catalog hangs off the CONNECTIONID context id.
   */
  protected void captureCatalog(oracle.dbtools.migration.capture.CaptureContext context, oracle.dbtools.migration.workbench.core.MigrationObjectFilter filter) 
                                                                                                                  throws 
                                                                                                                  java.sql.SQLException, 
                                                                                                                  oracle.dbtools.metadata.persistence.PersistenceException
  {
    // A new catalog capture starts here, so the privilege warning flag is cleared before any table
    // is read.
    m_privilegeWarningWritten = false;
    java.sql.Statement stmt=null;
    java.sql.ResultSet rs=null;

    // Runs before any column of this capture is read.
    SQLServer7CapturerColumnsBySelect.clearHashSet();
    try
    {
      String query = getDatabasesString();
      java.util.HashSet<String> nameFilter = null;

      // A filter for another object kind is rejected before any query runs.
      if (filter != null && !filter.getObjectType().equals("MD_CATALOGS"))
      {
        throw new java.lang.IllegalArgumentException("Filter is of incorrect type " + filter.getObjectType());
      }

      // A where-clause filter is appended as a condition on d.name, so the subclass query must end
      // where another and-condition can follow.
      if (filter != null && filter.getFilterType() == 2)
      {
        query += " and d.name " + filter.getWhereClause();
      }

      // A name-list filter is not put into the SQL; each row is checked against the set instead.
      if (filter != null && filter.getFilterType() == 1)
      {
        nameFilter = new java.util.HashSet<String>();
        for (String name : filter.getObjectNames())
        {
          nameFilter.add(name);
        }
      }

      oracle.dbtools.metadata.persistence.DBObjectId connectionId = (oracle.dbtools.metadata.persistence.DBObjectId)context.getContextVariable("CONNECTIONID");

      // A plain Statement is used because the database list query binds no parameters, even
      // offline.
      stmt = getRepositoryConnection().createStatement();

      rs = stmt.executeQuery(query);
      // Only the first column, the database name, is read.
      while (rs.next())
      {
        oracle.dbtools.metadata.persistence.MdCatalog catalog = null;
        String sourceDatabase = null;
        sourceDatabase = rs.getString(1);

        // In this method match set to true means the database is skipped, the reverse of its
        // meaning in the other capture methods.
        boolean match = false;

        if (filter != null && filter.getFilterType() == 1)
        {
          String databaseName = sourceDatabase;
          if (!nameFilter.contains(databaseName))
          {
            match = true;
          }
        }

        // System databases are skipped even when the name list or the database to use asks for
        // them.
        for (String dbToSkip : s_sqlServerDatabasesToSkip)
        {
          if (sourceDatabase.toLowerCase().equals(dbToSkip))
          {
            match = true;
            break;
          }
        }
        // Example: with the database to use set to Sales, the row sales is kept and the row HR is
        // skipped.
        if(getSqlServerDatabaseToUse() != null && !sourceDatabase.toLowerCase().equals(getSqlServerDatabaseToUse().toLowerCase()))
        {
          match = true;
        }
        
        if (!match)
        {
          // The catalog carries only the connection id and the name. Later steps read that name
          // back from the CATALOG context variable as the database name.
          catalog = new oracle.dbtools.metadata.persistence.MdCatalog(connectionId);
          catalog.setCatalogName(sourceDatabase);
          // Listeners get this event once before the store and again with its id set to 4 after
          // it. The same pattern is used for every object stored in this class.
          oracle.dbtools.migration.capture.CaptureEvent event = new oracle.dbtools.migration.capture.CaptureEvent(3,
            MigrationAddinArb.getString(142), catalog.getCatalogName());
          context.getAudience().fireListeners(event);
          catalog = (oracle.dbtools.metadata.persistence.MdCatalog)getStorer().storeObject(catalog);
          event.setEventId(4);
          context.getAudience().fireListeners(event);
        }
      }
    }
    finally
    {
      // Closes both the statement and the result set whether the loop finished or threw.
      oracle.dbtools.metadata.persistence.CloseableResultSet.close(stmt, rs);
    }
  }

  /**
   * Stores one MdSchema per row of the schema query for the catalog in the CATALOG context
   * variable. It uses the same filter forms as captureCatalog, but here match means keep. SQL
   * errors are logged and not rethrown, so a failed query leaves the catalog without schemas
   * instead of stopping the capture.
   */
  protected void captureSchema(oracle.dbtools.migration.capture.CaptureContext context, oracle.dbtools.migration.workbench.core.MigrationObjectFilter filter) 
                                                                                                                  throws 
                                                                                                                  java.sql.SQLException, 
                                                                                                                  oracle.dbtools.metadata.persistence.PersistenceException
  {
    java.sql.PreparedStatement stmtInner = null;
    java.sql.ResultSet rsInner = null;
    oracle.dbtools.metadata.persistence.MdCatalog catalog = (oracle.dbtools.metadata.persistence.MdCatalog)context.getContextVariable("CATALOG");

    try
    {
      String sourceDatabase = catalog.getCatalogName();
      String query = getSchemasString(sourceDatabase);
      java.util.HashSet<String> nameFilter = null;

      if (filter != null && !filter.getObjectType().equals("MD_SCHEMAS"))
      {
        throw new java.lang.IllegalArgumentException("Filter is of incorrect type " + filter.getObjectType());
      }

      if (filter != null && filter.getFilterType() == 2)
      {
        // The where-clause filter applies to s.name.
        query += " and s.name " + filter.getWhereClause();
      }

      if (filter != null && filter.getFilterType() == 1)
      {
        nameFilter = new java.util.HashSet<String>();
        for (String name : filter.getObjectNames())
        {
          nameFilter.add(name);
        }
      }

      stmtInner = getRepositoryConnection().prepareStatement(query);
      // Offline, the schema query takes the database name as its only parameter; online it takes
      // none.
      if(!m_online) stmtInner.setString(1, getDatabase(context));
      rsInner = stmtInner.executeQuery();

      while (rsInner.next())
      {
        // Only the first column, the schema name, is read.
        String schema = rsInner.getString(1);
        boolean match = true;

        if (filter != null && filter.getFilterType() == 1)
        {
          if (!nameFilter.contains(schema))
          {
            match = false;
          }
        }

        if (match)
        {
          // The schema is keyed under the catalog taken from context, not under any id in the row.
          oracle.dbtools.metadata.persistence.MdSchema migrSchema = new oracle.dbtools.metadata.persistence.MdSchema(catalog.getKey());
          migrSchema.setName(schema);
          oracle.dbtools.migration.capture.CaptureEvent event = new oracle.dbtools.migration.capture.CaptureEvent(3,
                                                                                                                         MigrationAddinArb.getString(141),
                                                                                                                         schema);

          context.getAudience().fireListeners(event);
          migrSchema = (oracle.dbtools.metadata.persistence.MdSchema)getStorer().storeObject(migrSchema);
          event.setEventId(4);
          context.getAudience().fireListeners(event);

        }
      }
    }
    catch (java.sql.SQLException e)
    {
      oracle.dbtools.migration.workbench.core.logging.MigrationLogUtil.logThrowable(e.getLocalizedMessage(), "Capture", e);
    }
    finally
    {
      oracle.dbtools.metadata.persistence.CloseableResultSet.close(stmtInner, rsInner);
    }

  }

  /**
   * Finds the owner of the schema in SCHEMAOBJ, then lists that schema's users and gives each a
   * Login property from the second column. Only the user whose name equals the owner is passed to
   * storeObject. The schema is then stored again with a Schema Owner property holding that user's
   * key. Other matching users fire both events but are not stored.
   */
  protected void captureUser(oracle.dbtools.migration.capture.CaptureContext context, oracle.dbtools.migration.workbench.core.MigrationObjectFilter filter) throws
                                                                                                                                    java.sql.SQLException, 
                                                                                                                                    oracle.dbtools.metadata.persistence.PersistenceException
  {
    oracle.dbtools.metadata.persistence.MdCatalog catalog = (oracle.dbtools.metadata.persistence.MdCatalog)context.getContextVariable("CATALOG");
    oracle.dbtools.metadata.persistence.MdSchema schema = (oracle.dbtools.metadata.persistence.MdSchema)context.getContextVariable("SCHEMAOBJ");
    
    //Get the owner of this schema first.
    java.sql.PreparedStatement stmt = null;
    java.sql.ResultSet rs = null;
    String sourceDatabase = catalog.getCatalogName();
    // Stays empty when the owner query returns no row, so no user matches and nothing is stored.
    String schemaOwner = "";

    String ownerQuery = getSchemaOwnerString(sourceDatabase);
    try
    {
      stmt = getRepositoryConnection().prepareStatement(ownerQuery);
      // Offline the binding order is database, then schema name; online only the schema name is
      // bound.
      if(!m_online) {
          stmt.setString(1, getDatabase(context));
          stmt.setString(2, schema.getName());
      }
      else
    	  stmt.setString(1, schema.getName());
      rs = stmt.executeQuery();
      if (rs.next())
      {
        schemaOwner = rs.getString(1);
      }
    }
    finally
    {
      // The owner statement is closed here so stmt and rs can be reused for the user query.
      oracle.dbtools.metadata.persistence.CloseableResultSet.close(stmt, rs);
    }

    try
    {
      String query = getSchemaString(sourceDatabase);
      java.util.HashSet<String> nameFilter = null;
  
      if (filter != null && !filter.getObjectType().equals("MD_USERS"))
      {
        throw new java.lang.IllegalArgumentException("Filter is of incorrect type " + filter.getObjectType());
      }
  
      if (filter != null && filter.getFilterType() == 2)
      {
        // The where-clause filter applies to d.name in the user query.
        query += " AND d.name " + filter.getWhereClause();
      }
  
      if (filter != null && filter.getFilterType() == 1)
      {
        nameFilter = new java.util.HashSet<String>();
        for (String name : filter.getObjectNames())
        {
          nameFilter.add(name);
        }
      }
      stmt = getRepositoryConnection().prepareStatement(query);
      if(!m_online){
          stmt.setString(1, getDatabase(context));
          stmt.setString(2, schema.getName());
      }else{
    	  stmt.setString(1, schema.getName());
      }
      rs = stmt.executeQuery();
      while (rs.next())
      {
        // The first column is the user name; the second, read below, is its login.
        String userString = rs.getString(1);
        oracle.dbtools.metadata.persistence.MdUser migrUser = null;
        boolean match = true;
  
        if (filter != null && filter.getFilterType() == 1)
        {
          if (!nameFilter.contains(userString))
          {
            match = false;
          }
        }
  
  
        if (match)
        {
          migrUser = new oracle.dbtools.metadata.persistence.MdUser(schema.getKey(), userString);
          oracle.dbtools.migration.capture.CaptureEvent event = new oracle.dbtools.migration.capture.CaptureEvent(3,
            MigrationAddinArb.getString(144), userString);
          context.getAudience().fireListeners(event);
          // The property is tied to the catalog's connection id, as is the schema property below.
          oracle.dbtools.metadata.persistence.AdditionalProperty newProp = new oracle.dbtools.metadata.persistence.AdditionalProperty("Login",
                                                                                                                rs.getString(2));
          migrUser.addProperty(newProp, catalog.getConnectionId());
          // The comparison is exact and case-sensitive.
          if(userString.equals(schemaOwner)){
            migrUser = (oracle.dbtools.metadata.persistence.MdUser)getStorer().storeObject(migrUser);
            oracle.dbtools.metadata.persistence.AdditionalProperty newProp2 = new oracle.dbtools.metadata.persistence.AdditionalProperty("Schema Owner",
                                                                                                                 migrUser.getKey().toString());
            schema.addProperty(newProp2, catalog.getConnectionId());
            // The schema is stored again so it carries the new property, and the local reference
            // is replaced by the object storeObject returns.
            schema = (oracle.dbtools.metadata.persistence.MdSchema)getStorer().storeObject(schema);
          }
          event.setEventId(4);
          context.getAudience().fireListeners(event);
        }
      }
    }
    finally
    {
      oracle.dbtools.metadata.persistence.CloseableResultSet.close(stmt, rs);
    }
  }

  /**
   * Takes the schema from SCHEMAOBJ and passes it to mapTable with the same context and filter.
   */
  protected void captureTable(oracle.dbtools.migration.capture.CaptureContext context, oracle.dbtools.migration.workbench.core.MigrationObjectFilter filter) throws
                                                                                                                                           java.sql.SQLException, 
                                                                                                                                           oracle.dbtools.metadata.persistence.PersistenceException
  {
    oracle.dbtools.metadata.persistence.MdSchema schema = null;
    schema = (oracle.dbtools.metadata.persistence.MdSchema)context.getContextVariable("SCHEMAOBJ");

    mapTable(schema, context, filter);
  }

  /**
   * Queries the columns of each table row. The first column row creates, comments and stores the
   * MdTable, so a table whose column query returns no rows is never stored. Each column then gets
   * its type, default, identity settings and comment, and is collected by position. Collected
   * columns are saved online through SQLServer7CapturerColumnsBySelect.saveColumns, and offline
   * one by one. An SQL error on one table is logged and the next table is tried; any other
   * exception is logged and ends the method without being rethrown.
   */
  protected void mapTable(oracle.dbtools.metadata.persistence.MdSchema schema, oracle.dbtools.migration.capture.CaptureContext context, oracle.dbtools.migration.workbench.core.MigrationObjectFilter filter) throws java.sql.SQLException
  {
    oracle.dbtools.metadata.persistence.DBObjectId connectionId = (oracle.dbtools.metadata.persistence.DBObjectId)context.getContextVariable("CONNECTIONID");
    String database = getDatabase(context);
    java.sql.PreparedStatement stmt = null;
    java.sql.PreparedStatement stmtOuter = null;
    java.sql.ResultSet rsOuter = null;
    java.sql.ResultSet rs = null;

    try
    {
      String query = getTablesString(database);
      java.util.HashSet<String> nameFilter = null;

      // Unlike the other filter checks, this exception is caught by the outer catch below and only
      // logged.
      if (filter != null && !filter.getObjectType().equals("MD_TABLES"))
      {
        throw new java.lang.IllegalArgumentException("Filter is of incorrect type " + filter.getObjectType());
      }

      if (filter != null && filter.getFilterType() == 2)
      {
        query += " and a.name " + filter.getWhereClause();
      }

      if (filter != null && filter.getFilterType() == 1)
      {
        nameFilter = new java.util.HashSet<String>();
        for (String name : filter.getObjectNames())
        {
          nameFilter.add(name);
        }
      }


      stmtOuter = getRepositoryConnection().prepareStatement(query);
      
      // Offline the binding order is database, then schema name; online only the schema name is
      // bound.
      if(!m_online){
          stmtOuter.setString(1, database);
          stmtOuter.setString(2, schema.getName());
      }else{
    	  stmtOuter.setString(1, schema.getName());
      }
      String tableName = "";
      int tableId = 0;
      rsOuter = stmtOuter.executeQuery();
      while (rsOuter.next())
      {
        oracle.dbtools.metadata.persistence.MdTable table=null;
        tableName = rsOuter.getString(1);
        boolean match = true;
        if (filter != null && filter.getFilterType() == 1)
        {
          if (!nameFilter.contains(tableName))
          {
            match = false;
          }
        }
        if (match)
        {
          // The table id from the second column drives the column, identity and comment queries
          // for this table.
          tableId = rsOuter.getInt(2);
          // order and columnNum both equal 1 on the first column and rise together, so plain and
          // identity columns get the same position value for the same row.
          int order = 1;
          int userType = 0;
          int columnTypeNumber = 0;
          int columnDefaultId = 0;
          rs = null;
          try {
            // Becomes true after the first column row, which is the point at which the table
            // itself is stored.
            boolean columnsFound = false;
                
            String sql = getColumnsString(database, tableId);
            stmt = getRepositoryConnection().prepareStatement(sql);
            if(!m_online){
                stmt.setString(1, database);
            }

            rs = stmt.executeQuery();
            Hashtable<Integer, oracle.dbtools.metadata.persistence.MdColumn> columnHt = new Hashtable<Integer, oracle.dbtools.metadata.persistence.MdColumn>();
            int columnNum = 0;
            while (rs.next()) {
              columnNum++;
              if (!columnsFound) {
                // Example: database Sales, schema dbo and table Orders give
                // [Sales].[dbo].[Orders].
                String qualifiedName = "[" + database + "].[" + schema.getName() + "].[" + tableName + "]";
                table = new oracle.dbtools.metadata.persistence.MdTable(schema.getKey(), tableName,qualifiedName);
                java.sql.PreparedStatement comment_stmt = null;
                java.sql.ResultSet comment_rs = null;
                try
                {
                  String comment_sql= captureCommentsString(); 
                  comment_stmt = getRepositoryConnection().prepareStatement(comment_sql);
                  // Column position 0 asks for the table's own comment. A failed lookup is logged,
                  // and the table is still stored without a comment.
                  comment_stmt.setInt(1, tableId);
                  comment_stmt.setInt(2, 0);
                  comment_rs = comment_stmt.executeQuery();
                  if(comment_rs.next()){
                    String tableComment = comment_rs.getString(1);
                    table.setComments(tableComment);
                  }
                }catch (java.sql.SQLException e){
                  oracle.dbtools.migration.workbench.core.logging.MigrationLogUtil.logThrowable(e.getLocalizedMessage(), SQLServer2005Messages.getString("SQLServer2005AbstractCapturer.106"), e);
                }finally
                {
                  oracle.dbtools.metadata.persistence.CloseableResultSet.close(comment_stmt, comment_rs);
                }
                

                oracle.dbtools.migration.capture.CaptureEvent event = new oracle.dbtools.migration.capture.CaptureEvent(3,
                                                                                                                                                                          MigrationAddinArb.getString(138),
                                                                                                                                                                          tableName);

                context.getAudience().fireListeners(event);
                table =
                    (oracle.dbtools.metadata.persistence.MdTable)getStorer().storeObject(table);
                event.setEventId(4);
                context.getAudience().fireListeners(event);
              }
              columnsFound = true;
              // The fourth column of the column row is the column id used to look up identity
              // settings.
              String identitySql = getIdentityString(database, tableId, rs.getInt(4));
              java.sql.PreparedStatement iStmt = null;
              java.sql.ResultSet iRs = null;
              long seedValue = 0;
              // Each IsNull flag takes wasNull right after its getLong. getLong returns 0 for SQL
              // NULL, so the flag is the only way to tell NULL from zero.
              boolean seedValueIsNull = false;
              long increment = 0;
              boolean incrementIsNull = false;
              long lastValue = 0;
              boolean lastValueIsNull = false;

              boolean identityFound = false;
              try
              {
                iStmt = getRepositoryConnection().prepareStatement(identitySql);
                if(!m_online){
                    iStmt.setString(1, database);
                }
                iRs = iStmt.executeQuery();
                if(iRs.next())
                {
                  // Any returned row marks the column as identity, even when all three values are
                  // NULL. A failed identity query is logged and the column is treated as plain.
                  identityFound = true;
                  seedValue = iRs.getLong(1);
                  seedValueIsNull = iRs.wasNull();
                  increment = iRs.getLong(2);
                  incrementIsNull = iRs.wasNull();
                  lastValue = iRs.getLong(3);
                  lastValueIsNull = iRs.wasNull();
                }
              }
              catch (java.sql.SQLException e)
              {
                oracle.dbtools.migration.workbench.core.logging.MigrationLogUtil.logThrowable(e.getLocalizedMessage(), "Capture", e);
              }
              finally
              {
                oracle.dbtools.metadata.persistence.CloseableResultSet.close(iStmt, iRs);
              }

              SQLServer7CapturerColumnInfo column = new SQLServer7CapturerColumnInfo();
              // tableName is overwritten from the column row, so later qualified names and
              // messages use the column query's spelling of the table.
              tableName = rs.getString(1);
              String colType = rs.getString(5);
              // The declared type is kept for registering user-defined types, because colType is
              // reused below.
              String origColType = colType;
              column.setNativeColumnName(rs.getString(3));
              column.setNativeColumnType(colType);

              int nativeLen = rs.getInt(6);
              // A NULL length is stored as a null Integer rather than 0, and later leaves the
              // precision of character and binary types null.
              boolean lengthIsNull = rs.wasNull();
              if (lengthIsNull) {
                column.setNativeColumnLength((Integer) null);
              } else {
                column.setNativeColumnLength(nativeLen);
              }
              
              int scale = rs.getInt(8);
              if (rs.wasNull()) {
                column.setNativeColumnScale((Integer) null);
              } else {
                column.setNativeColumnScale(scale);
              }

              // Column 9 feeds the status. Later, 0 makes the column not nullable and any other
              // value makes it nullable.
              if (rs.getInt(9) == 0) {
                column.setStatus(0);
              }
              else {
                column.setStatus(rs.getInt(9));
              }

              int precision = rs.getInt(7);
              boolean precisionWasNull = rs.wasNull();
              
              // Columns 10, 11 and 12 give the user type number, the type number resolved to a
              // base type name, and the default id.
              userType = rs.getInt(10);
              columnTypeNumber = rs.getInt(11);
              columnDefaultId = rs.getInt(12);
              String baseType = baseType(columnTypeNumber, database);
              // The default is looked up with the resolved base type name. columnDefault returns
              // null at once when the default id is 0.
              column.setColumnDefaultText(columnDefault(columnDefaultId, database, baseType));
              
              boolean precisionSet = false;
              // A user type number above 256 switches the column to its base type. A base type
              // that baseTypeIsNotHandled rejects becomes varbinary with precision 8000 and status
              // 1, which later makes it nullable, and a warning is logged.
              if (userType > 256) {
                if (baseTypeIsNotHandled(baseType)) {
                  java.util.logging.Logger.getLogger("oracle.dbtools.migration").
                                          warning(SQLServer2005Arb.format(0, 
                                                                          "[" + database + "].[" + schema.getName() + "].[" + tableName + "]", column.getNativeColumnName()));
                  baseType = "varbinary";
                  column.setStatus(1);
                  column.setNativeColumnPrecision(8000);
                  precisionSet = true;
                }
                column.setNativeColumnType(baseType);
              }
              // Character and binary types take precision from the length; all other types take it
              // from the precision column.
              if (!precisionSet) {
                colType = column.getNativeColumnType();
                // Set varchar, nvarchar, char, & nchar syntax
                if (colType.equalsIgnoreCase("varchar") || colType.equalsIgnoreCase("nvarchar") || colType.equalsIgnoreCase("nchar") || colType.equalsIgnoreCase("char") || colType.equalsIgnoreCase("varbinary") || colType.equalsIgnoreCase("binary")) {
                  if (lengthIsNull) {
                    column.setNativeColumnPrecision((Integer) null);
                  }
                  else {
                    // nvarchar and nchar lengths are halved, so a length of 200 gives precision
                    // 100, while -1 is kept as it is.
                    if (colType.equalsIgnoreCase("nvarchar") || colType.equalsIgnoreCase("nchar")){
                      if (nativeLen != -1) {
                        column.setNativeColumnPrecision(nativeLen/2);                        
                      }
                      else {
                        column.setNativeColumnPrecision(nativeLen);                        
                      }
                    }
                    else {                                      
                      column.setNativeColumnPrecision(nativeLen);                        
                    }
                  }
                } 
                else {
                  if (precisionWasNull) {
                    column.setNativeColumnPrecision((Integer) null);
                  }
                  else {
                    column.setNativeColumnPrecision(precision);
                  }
                }
              }
              
              // The shared helper can change precision and scale by type. Its first two entries
              // replace both values.
              Integer[] threeInt = 
                SQLServer7CapturerColumnsBySelect.getPrecisionScaleIdentity(column.getNativeColumnType(), column.getNativeColumnPrecision(), column.getNativeColumnScale());
              column.setNativeColumnPrecision(threeInt[0]);
              column.setNativeColumnScale(threeInt[1]);

              oracle.dbtools.metadata.persistence.MdColumn migrColumn = null;
              // The identity constructor depends on which values were non-NULL: all three, or seed
              // and increment, or otherwise seed alone. In that last case the seed is 0 when it
              // was NULL.
              if(identityFound){
                if(!seedValueIsNull && !incrementIsNull && !lastValueIsNull)
                  migrColumn = new oracle.dbtools.metadata.persistence.MdIdentityColumn(table.getKey(), column.getNativeColumnName(), columnNum,
                                                                           seedValue, increment, lastValue, connectionId);
                else if(!seedValueIsNull && !incrementIsNull)
                  migrColumn = new oracle.dbtools.metadata.persistence.MdIdentityColumn(table.getKey(), column.getNativeColumnName(), columnNum,
                                                                           seedValue, increment, connectionId);
                else
                  migrColumn = new oracle.dbtools.metadata.persistence.MdIdentityColumn(table.getKey(), column.getNativeColumnName(), columnNum,
                                                                           seedValue, connectionId);  
                
              }
              else
                migrColumn = new oracle.dbtools.metadata.persistence.MdColumn(table.getKey(), column.getNativeColumnName(),
                                                                 order);

              migrColumn.setColumnType(column.getNativeColumnType());
              migrColumn.setDefaultValue(column.getColumnDefaultText());  
              // A column without a default gets null from columnDefault, because a defaultId of 0
              // returns null, so the constant is the receiver of this call.
              if(SQLServer2005AbstractCapturer.NEWID_FUNCTION.equalsIgnoreCase(
                                                              column.getColumnDefaultText())){
                // The property name is the function text itself, with the value Y.
                migrColumn.addProperty(NEWID_FUNCTION,"Y", connectionId);
              }

              // Status 0 gives nullable N; every other status gives Y.
              if (column.getStatus() == 0) {
                migrColumn.setNullable("N");
              }
              else {
                migrColumn.setNullable("Y");
              }
              
              String lowerNativeColumnType = column.getNativeColumnType().toLowerCase();
              // A precision of -1 on varchar, nvarchar or varbinary is stored as -999. Other types
              // keep -1 if they carry it.
              if (column.getNativeColumnPrecision() != null &&
                  column.getNativeColumnPrecision() == -1 &&
                  (lowerNativeColumnType.equals("varchar") || 
                   lowerNativeColumnType.equals("nvarchar") || 
                   lowerNativeColumnType.equals("varbinary"))) {
                migrColumn.setPrecision(-999);
              }
              else {
                migrColumn.setPrecision(column.getNativeColumnPrecision());
              }

              migrColumn.setScale(column.getNativeColumnScale());
              java.sql.PreparedStatement comment_stmt = null;
              java.sql.ResultSet comment_rs = null;
              //Get comments.
              try
              {
                String comment_sql= captureCommentsString(); 
                comment_stmt = getRepositoryConnection().prepareStatement(comment_sql);
                // Unlike the table lookup, the second parameter here is the column's position,
                // starting at 1.
                comment_stmt.setInt(1, tableId);
                comment_stmt.setInt(2, columnNum);
                comment_rs = comment_stmt.executeQuery();
                if(comment_rs.next()){
                  String columnComment = comment_rs.getString(1);
                  migrColumn.setComments(columnComment);
                }
              }catch (java.sql.SQLException e){
                oracle.dbtools.migration.workbench.core.logging.MigrationLogUtil.logThrowable(e.getLocalizedMessage(), SQLServer2005Messages.getString("SQLServer2005AbstractCapturer.106"), e);
              }finally
              {
                oracle.dbtools.metadata.persistence.CloseableResultSet.close(comment_stmt, comment_rs);
              }
                
              // Keys run from 1 to n without gaps, which the offline loop below relies on to reach
              // every column.
              columnHt.put(new Integer(columnNum), migrColumn);
              // Columns whose user type number is above 256 are also registered through the shared
              // helper, using the declared type name.
              if (userType > 256)
              {
                  SQLServer7CapturerColumnsBySelect.registerUserDefinedType(getStorer(), origColType, schema, column, migrColumn);
              }

              order++;
            }
            // The column statement is closed before the next table reuses stmt and rs.
            oracle.dbtools.metadata.persistence.CloseableResultSet.close(stmt, rs);
            // Online, the helper saves the collected columns and returns the privilege warning
            // flag to keep for the next table.
            if(m_online)
            	m_privilegeWarningWritten = SQLServer7CapturerColumnsBySelect.saveColumns(
                        columnHt, 	
                        "[" + database + "].[" + schema.getName() + "].[" + tableName + "]",
                        getRepositoryConnection(), getStorer(), table, connectionId, context, 
                        database, schema.getName(), tableName, m_privilegeWarningWritten);
            else{
            	// Offline, each column is stored in position order with its own pair of events.
            	for(int i=1; i<=columnHt.size(); i++){
            		oracle.dbtools.metadata.persistence.MdColumn migrColumn = columnHt.get(new Integer(i));

            		oracle.dbtools.migration.capture.CaptureEvent event =
					new oracle.dbtools.migration.capture.CaptureEvent(3,
																			  MigrationAddinArb.getString(134),
																			  migrColumn.getColumnName());

					 context.getAudience().fireListeners(event);

					 migrColumn = (oracle.dbtools.metadata.persistence.MdColumn)getStorer().storeObject(migrColumn);

					 event.setEventId(4);
					 context.getAudience().fireListeners(event);
            	}
            }

          }
          catch (SQLException e) {
            // A failure on one table is logged, its statement is closed, and the loop moves to the
            // next table row.
            oracle.dbtools.migration.workbench.core.logging.MigrationLogUtil.logThrowable(e.getLocalizedMessage(), "Capture", e);
            oracle.dbtools.metadata.persistence.CloseableResultSet.close(stmt, rs);
          }
        }
      }
    }
    catch (Exception e)
    {
      // Catches every exception, including the filter type check, so mapTable never rethrows.
      oracle.dbtools.migration.workbench.core.logging.MigrationLogUtil.logThrowable(e.getLocalizedMessage(), "Capture", e);
    }
    finally {
      oracle.dbtools.metadata.persistence.CloseableResultSet.close(stmt, rs);
      oracle.dbtools.metadata.persistence.CloseableResultSet.close(stmtOuter, rsOuter);
    }
  }

  /**
   * Returns the base type name from the first row of the subclass query. It returns null when
   * there is no row or the query fails, and the failure is logged.
   */
  protected String baseType(int typeNumber, String databaseName) 
  {
    String baseDataType = null;
    java.sql.PreparedStatement stmt = null;
    java.sql.ResultSet rs = null;
    try
    {
      //Get base type.
      stmt = getRepositoryConnection().prepareStatement(getBaseTypeString(databaseName, typeNumber));
      if(!m_online){
          stmt.setString(1, databaseName);
      }
      
      rs = stmt.executeQuery();
      if (rs.next()) baseDataType = rs.getString(1);
    }
    catch (java.sql.SQLException e)
    {
      oracle.dbtools.migration.workbench.core.logging.MigrationLogUtil.logThrowable(e.getLocalizedMessage(), "Capture", e);
    }
    finally {
      oracle.dbtools.metadata.persistence.CloseableResultSet.close(stmt, rs);
    }
    return baseDataType;
  }

  /**
   * Returns null at once for default id 0; otherwise it joins the text of every row in order. The
   * result is still null when the last row's text was NULL, even if earlier rows had text. It is
   * also null when the query fails, because the error is logged and wasNull stays true. Read
   * errors are raised as CaptureException.
   */
  private String columnDefault(int defaultId, String databaseName, String baseType) throws
                                                                                   oracle.dbtools.migration.capture.CaptureException
  {
    String columnDefaultText = null;
    java.sql.PreparedStatement stmt = null;
    java.sql.ResultSet rs = null;
    // Starts true so that a query returning no rows yields null.
    boolean wasNull = true;
    StringBuffer buf = new StringBuffer();
    
    if(defaultId == 0) return columnDefaultText;
    
    try
    {
      //Get default value.
        stmt = getRepositoryConnection().prepareStatement(getColumnDefaultString(databaseName, defaultId));
        
        if(!m_online){
            stmt.setString(1, databaseName);
        }

        rs = stmt.executeQuery();

        while (rs.next()) {
          Reader reader = null;
            if(!m_online){
                java.sql.Clob clob = rs.getClob(1);
                if(clob!=null)
                    reader = clob.getCharacterStream();
            }else{
                reader = rs.getCharacterStream(1);
            }

            wasNull = (reader == null);

          char[] buffer = new char[s_chunkSize];
          int length = 0;
          if (!wasNull) {
            try {
              while ((length = reader.read(buffer)) != -1) {
                buf.append(new String(buffer, 0, length));
              }
            }
            catch (java.io.IOException io) {
              throw new oracle.dbtools.migration.capture.CaptureException(io);
            }
          }
        }
    }
    catch (java.sql.SQLException e)
    {
      oracle.dbtools.migration.workbench.core.logging.MigrationLogUtil.logThrowable(e.getLocalizedMessage(), "Capture", e);
    }
    finally {
      oracle.dbtools.metadata.persistence.CloseableResultSet.close(stmt, rs);
    }
    if (!wasNull)
    {            
      columnDefaultText = buf.toString();
    }
    return columnDefaultText;
  }

  /**
   * Stores the indexes of the table named in context, each with one detail per column the storer
   * can resolve. An index is stored only once one of its columns resolves, so an index whose
   * columns are all unknown leaves nothing behind. Each missing column is logged and skipped.
   */
  protected void captureIndex(oracle.dbtools.migration.capture.CaptureContext context) throws java.sql.SQLException, oracle.dbtools.metadata.persistence.PersistenceException
  {
    String database = getDatabase(context);
    String showIndexQuery = getCaptureIndexString(database);

    java.sql.PreparedStatement stmt = null;
    java.sql.ResultSet rs = null;
    try
    {
      String tableName = (String)context.getContextVariable("TABLE");
      String schemaName = (String)context.getContextVariable("SCHEMA");
      java.sql.PreparedStatement stmt2 = null;
      java.sql.ResultSet rs2 = null;
      try
      {
        stmt2 = getRepositoryConnection().prepareStatement(showIndexQuery);
        // Offline the binding order is database, schema, table; online it is schema, then table.
        if(!m_online){
            stmt2.setString(1, database);
            stmt2.setString(2, schemaName);
            stmt2.setString(3, tableName);
        }else{
        	stmt2.setString(1, schemaName);
        	stmt2.setString(2, tableName);
        }
        
        rs2 = stmt2.executeQuery();
        while(rs2.next())
        {
          String srcIndName;
          int indId;
          int status;
          int tableId;
          // Columns 2, 3, 4 and 6 give the index id, name, status and table id. Status 1 sets the
          // type UNIQUE; anything else sets NON_UNIQUE.
          indId = rs2.getInt(2);
          srcIndName =  rs2.getString(3);
          status =  rs2.getInt(4);
          tableId = rs2.getInt(6);
          // The index belongs to TABLEID from context. The table id in the row is used only to
          // build the column query.
          oracle.dbtools.metadata.persistence.MdIndexe index = new oracle.dbtools.metadata.persistence.MdIndexe((oracle.dbtools.metadata.persistence.DBObjectId)context.getContextVariable("TABLEID"));
          index.setIndexName(srcIndName);
          
          if(status==1) 
            index.setIndexType("UNIQUE");
          else
            index.setIndexType("NON_UNIQUE");
          java.sql.PreparedStatement columnStmt = null;
          java.sql.ResultSet columnRs = null;
          boolean indexSaved = false;
          try
          {
  
            String sql = getIndexString(database, tableId, indId);
            columnStmt = getRepositoryConnection().prepareStatement(sql);
            if(!m_online){
                columnStmt.setString(1, database);
            }
            
            columnRs = columnStmt.executeQuery();
            oracle.dbtools.metadata.persistence.PersistenceUtility util = getStorer().getPersistenceUtility();
            int detailOrder = 1;




            while(columnRs.next())
            {
                oracle.dbtools.metadata.persistence.DBObjectId colid = null;
                oracle.dbtools.metadata.persistence.MdIndexDetail detail = null;
              try
               {
                  // A column name the storer cannot resolve throws here, which skips only this
                  // column of the index.
                  colid = util.getIdForColumn(index.getTableId(), columnRs.getString(2));
                  // The index is stored on its first resolved column, so its key exists before the
                  // first detail is built with it.
                  if (!indexSaved)
                  {
                    indexSaved = true;
                    oracle.dbtools.migration.capture.CaptureEvent event =
                        new oracle.dbtools.migration.capture.CaptureEvent(3,
                        MigrationAddinArb.getString(140),
                                                                                                                        srcIndName);

                    context.getAudience().fireListeners(event);

                    index = (oracle.dbtools.metadata.persistence.MdIndexe)getStorer().storeObject(index);

                    event.setEventId(4);
                    context.getAudience().fireListeners(event);
                  }
                  // The detail's order comes from the first column of the column row.
                  detail = new oracle.dbtools.metadata.persistence.MdIndexDetail(index.getKey(), colid, columnRs.getInt(1));
                }
                catch (oracle.dbtools.metadata.persistence.PersistenceException e)
                {
                    java.util.logging.Logger.getLogger("oracle.dbtools.migration").log(java.util.logging.Level.WARNING, "SQLSERVER.COLUMN_NOT_FOUND", index.getIndexName());
                  continue;
                }

                // Both events for the detail fire before the detail is stored.
                oracle.dbtools.migration.capture.CaptureEvent event = new oracle.dbtools.migration.capture.CaptureEvent(3,
                  MigrationAddinArb.getString(143), index.getIndexName());
                context.getAudience().fireListeners(event);
                event.setEventId(4);
                context.getAudience().fireListeners(event);
                detail = (oracle.dbtools.metadata.persistence.MdIndexDetail)getStorer().storeObject(detail);
            }
          }
          finally
          {
            oracle.dbtools.metadata.persistence.CloseableResultSet.close(columnStmt, columnRs);
          }
        }
      }
      finally {
        oracle.dbtools.metadata.persistence.CloseableResultSet.close(stmt2, rs2);
      }
    }
    finally {
      oracle.dbtools.metadata.persistence.CloseableResultSet.close(stmt, rs);
    }

  }

  /**
   * Rows are grouped by the constraint id in column 3, and a new MdConstraint is stored whenever
   * the id changes, so the query must return a constraint's columns next to each other. Example:
   * ids 5, 5, 7 give constraint 5 with details 1 and 2, then constraint 7 with detail 1.
   */
  protected void captureUniqueAndPrimaryKeys(oracle.dbtools.migration.capture.CaptureContext context) throws
                                                                                             java.sql.SQLException, 
                                                                                             oracle.dbtools.metadata.persistence.PersistenceException
  {
    oracle.dbtools.metadata.persistence.PersistenceUtility util = getStorer().getPersistenceUtility();

    java.sql.PreparedStatement stmt = null;
    java.sql.ResultSet rs = null;
    String database = null;
    database = getDatabase(context);
    boolean firstTime = true;
    long id = 0;
    String sQuery = captureUniqueAndPrimaryKeysString(database);
    try
    {
      stmt = getRepositoryConnection().prepareStatement(sQuery);
      
      
      String tableName = (String)context.getContextVariable("TABLE");
      String schemaName = (String)context.getContextVariable("SCHEMA");
      // Here the binding order is table, then schema, the reverse of the foreign key query; the
      // subclass text must follow it.
      if (!m_online) {
          stmt.setString(1, database);
          stmt.setString(2, tableName);
          stmt.setString(3, schemaName);
      } else {
          stmt.setString(1, tableName);
          stmt.setString(2, schemaName);
      }

      rs = stmt.executeQuery();


      oracle.dbtools.metadata.persistence.MdConstraint constraint = null;
      int detailOrder = 1;
      while (rs.next())
      {
        if (firstTime || rs.getLong(3) != id)
        {
          firstTime = false;
          id = rs.getLong(3);
          // Column 8 is trimmed only for the comparison: PK stays PK, UQ becomes UNIQUE, and any
          // other value is kept untrimmed.
          String xtype = rs.getString(8);
          constraint = new oracle.dbtools.metadata.persistence.MdConstraint((oracle.dbtools.metadata.persistence.DBObjectId)context.getContextVariable("TABLEID"), MY_LANGUAGE_ID);
          if (xtype.trim().equals("PK"))
            xtype = "PK";
          else if (xtype.trim().equals("UQ"))
            xtype = "UNIQUE";
          constraint.setConstraintType(xtype);
          constraint.setName(rs.getString(1));

          oracle.dbtools.migration.capture.CaptureEvent event =
            new oracle.dbtools.migration.capture.CaptureEvent(3,
                                                                      MigrationAddinArb.getString(139),
                                                                      constraint.getName());

          context.getAudience().fireListeners(event);

          constraint = (oracle.dbtools.metadata.persistence.MdConstraint)getStorer().storeObject(constraint);


          // Detail numbering restarts at 1 for each new constraint.
          detailOrder=1;

          event.setEventId(4);
          context.getAudience().fireListeners(event);
        }
        String columnName = rs.getString(5);
        oracle.dbtools.metadata.persistence.MdConstraintDetail constraintdetail = new oracle.dbtools.metadata.persistence.MdConstraintDetail(constraint.getKey(),
                                                                                                        detailOrder++);

        // An unknown column throws PersistenceException out of the method, unlike in captureIndex,
        // where it is skipped.
        constraintdetail.setColumnId(util.getIdForColumn(constraint.getTableId(), columnName));

        oracle.dbtools.migration.capture.CaptureEvent event = new oracle.dbtools.migration.capture.CaptureEvent(3,
          MigrationAddinArb.getString(147), constraint.getName());
        context.getAudience().fireListeners(event);

        constraintdetail =
            (oracle.dbtools.metadata.persistence.MdConstraintDetail)getStorer().storeObject(constraintdetail);

        event.setEventId(4);
        context.getAudience().fireListeners(event);



      }

    }
    finally {
      oracle.dbtools.metadata.persistence.CloseableResultSet.close(stmt, rs);
    }

  }

  /**
   * Rows are grouped by the constraint id in column 2. Each row adds two details, one for the
   * local column and one flagged Y for the referenced column. A constraint whose referenced schema
   * or table cannot be resolved is not stored, and any row whose lookups fail is skipped.
   */
  protected void captureForeignKeys(oracle.dbtools.migration.capture.CaptureContext context) throws
                                                                                       java.sql.SQLException, 
                                                                                       oracle.dbtools.metadata.persistence.PersistenceException
  {
    oracle.dbtools.metadata.persistence.PersistenceUtility util = getStorer().getPersistenceUtility();

    java.sql.PreparedStatement stmt = null;
    java.sql.ResultSet rs = null;
    String database = null;
    database = getDatabase(context);
    String sQuery = captureForeignKeysStringString(database);

    try {
    stmt = getRepositoryConnection().prepareStatement(sQuery);
    
    String schemaName = (String)context.getContextVariable("SCHEMA");
    String tableName = (String)context.getContextVariable("TABLE");
    if (!m_online) {
        stmt.setString(1, database);
        stmt.setString(2, schemaName);
        stmt.setString(3, tableName);
    } else {
        stmt.setString(1, schemaName);
        stmt.setString(2, tableName);
    }
    rs = stmt.executeQuery();

    oracle.dbtools.metadata.persistence.MdConstraint constraint = null;
    boolean firstTime = true;
    boolean storeMe = false;
    // Together with firstTime, the value -1 makes the first row always start a constraint.
    int lastConstraintId = -1;
    	int detailOrder = 1;
        while (rs.next()) {
            int thisConstraintId = rs.getInt(2);        
            if (firstTime || (thisConstraintId != lastConstraintId))
            {
              storeMe = true;
              firstTime = false;
              // The id is recorded before the referenced table is checked, so later rows with the
              // same id do not enter this block again.
              lastConstraintId = thisConstraintId;
              constraint = new oracle.dbtools.metadata.persistence.MdConstraint((oracle.dbtools.metadata.persistence.DBObjectId)context.getContextVariable("TABLEID"), MY_LANGUAGE_ID);
              constraint.setConstraintType("FOREIGN KEY");
              constraint.setName(rs.getString(1));
              String foreignSchemaName = rs.getString(4);
              String foreignTableName = rs.getString(5);
              String foreignColumnName = rs.getString(6);
              // The referenced schema is looked up by name within the catalog in CATALOGID. A null
              // result or a failed table lookup skips the row before anything is stored.
              oracle.dbtools.metadata.persistence.DBObjectId foreignSchemaId = util.getIdForSchema((oracle.dbtools.metadata.persistence.DBObjectId)context.getContextVariable("CATALOGID"), foreignSchemaName);
              oracle.dbtools.metadata.persistence.DBObjectId refTableId;
              if (foreignSchemaId != null) {
                try {
                  refTableId = util.getIdForTable(foreignSchemaId, foreignTableName);
                } catch (oracle.dbtools.metadata.persistence.PersistenceException e) {
                  continue;
                }
              }
              else
                  continue;
              constraint.setReftableId(refTableId);
              oracle.dbtools.migration.capture.CaptureEvent event = new oracle.dbtools.migration.capture.CaptureEvent(3,
                                                                                                                               MigrationAddinArb.getString(139),
                                                                                                                               constraint.getName());

              context.getAudience().fireListeners(event);
              constraint = (oracle.dbtools.metadata.persistence.MdConstraint)getStorer().storeObject(constraint);
              detailOrder=1;
              event.setEventId(4);
              context.getAudience().fireListeners(event);
            }
            // The referenced names are read again for every row because each row brings its own
            // pair of columns.
            String foreignSchemaName = rs.getString(4);
            String foreignTableName = rs.getString(5);
            String foreignColumnName = rs.getString(6);
            String localColumnName = rs.getString(3);
            oracle.dbtools.metadata.persistence.DBObjectId foreignSchemaId = util.getIdForSchema((oracle.dbtools.metadata.persistence.DBObjectId)context.getContextVariable("CATALOGID"), foreignSchemaName);
            oracle.dbtools.metadata.persistence.DBObjectId refTableId;
            if (foreignSchemaId != null) {
              try {
                refTableId = util.getIdForTable(foreignSchemaId, foreignTableName);
                // A null referenced table id is logged with the constraint and table names before
                // the row is skipped.
                if (refTableId == null) {
            		java.util.logging.Logger.getLogger("oracle.dbtools.migration").
								log(java.util.logging.Level.WARNING, "Capture.CONSTRAINTSKIPPED", 
									new String[] { constraint.getName(), foreignTableName} );
            		continue;
            	}
              } catch (oracle.dbtools.metadata.persistence.PersistenceException e) {
                continue;
              }
            }
            else
              continue;

            //Create constraints detail row for referring key columns. (local table)
            oracle.dbtools.metadata.persistence.MdConstraintDetail constraintdetail = new oracle.dbtools.metadata.persistence.MdConstraintDetail(constraint.getKey(),
                                                                                                            detailOrder);
            // The local and referenced details share one order number: the local detail uses
            // detailOrder, and it increments only when the referenced detail is built. Example: a
            // two-column key gives local 1, referenced 1, local 2, referenced 2.
            try
            {
              constraintdetail.setColumnId(util.getIdForColumn(constraint.getTableId(), localColumnName));
            }
            catch (oracle.dbtools.metadata.persistence.PersistenceException e)
            {
              oracle.dbtools.migration.workbench.core.logging.MigrationLogUtil.logThrowable(e.getLocalizedMessage(), "Capture", e);
              // A failed local lookup skips the row before the referenced detail is built, so the
              // numbering does not advance.
              continue;
            }

            oracle.dbtools.migration.capture.CaptureEvent event = new oracle.dbtools.migration.capture.CaptureEvent(3,
                                                                          MigrationAddinArb.getString(147),
                                                                          constraint.getName());
            context.getAudience().fireListeners(event);
            constraintdetail =
                (oracle.dbtools.metadata.persistence.MdConstraintDetail)getStorer().storeObject(constraintdetail);
            event.setEventId(4);
            context.getAudience().fireListeners(event);


            //Create constraints detail row for referenced key columns. (foreign table)
            constraintdetail = new oracle.dbtools.metadata.persistence.MdConstraintDetail(constraint.getKey(),
                                                                                                        detailOrder++);
            try
            {
              constraintdetail.setColumnId(util.getIdForColumn(refTableId, foreignColumnName));
            }
            catch (oracle.dbtools.metadata.persistence.PersistenceException e)
            {
              oracle.dbtools.migration.workbench.core.logging.MigrationLogUtil.logThrowable(e.getLocalizedMessage(), "Capture", e);
              // If only the referenced column fails, the local detail is already stored and
              // detailOrder has already advanced.
              continue;
            }
            constraintdetail.setRefFlag("Y");
            event = new oracle.dbtools.migration.capture.CaptureEvent(3,
              MigrationAddinArb.getString(147), constraint.getName());
            context.getAudience().fireListeners(event);

            constraintdetail =
                  (oracle.dbtools.metadata.persistence.MdConstraintDetail)getStorer().storeObject(constraintdetail);

            event.setEventId(4);
            context.getAudience().fireListeners(event);
        }

    }
    finally {
      oracle.dbtools.metadata.persistence.CloseableResultSet.close(stmt, rs);
    }

  }

  /**
   * Stores one CHECK constraint per row, named from column 1, with its text from column 2. A NULL
   * text leaves the constraint text null. The binding order is table, then schema, after the
   * database when offline.
   */
  protected void captureTableLevelCheckConstraint(oracle.dbtools.migration.capture.CaptureContext context) throws
                                                                                                     java.sql.SQLException, 
                                                                                                     oracle.dbtools.metadata.persistence.PersistenceException, 
                                                                                                     oracle.dbtools.migration.capture.CaptureException
  {
    java.sql.PreparedStatement stmt = null;
    java.sql.ResultSet rs = null;
    String database = null;
    try
    {
      database = getDatabase(context);
      String sQuery = captureTableLevelCheckConstraintString(database);

      stmt = getRepositoryConnection().prepareStatement(sQuery);
      
      String tableName = (String)context.getContextVariable("TABLE");
      String schemaName = (String)context.getContextVariable("SCHEMA");
      if (!m_online) {
          stmt.setString(1, database);
          stmt.setString(2, tableName);
          stmt.setString(3, schemaName);

      } else {
          stmt.setString(1, tableName);
          stmt.setString(2, schemaName);
      }
      
      rs = stmt.executeQuery();

      oracle.dbtools.metadata.persistence.MdConstraint constraint = null;

      while (rs.next())
      {
          String xtype = "CHECK";
          constraint = new oracle.dbtools.metadata.persistence.MdConstraint((oracle.dbtools.metadata.persistence.DBObjectId)context.getContextVariable("TABLEID"), MY_LANGUAGE_ID);
          constraint.setConstraintType(xtype);
          constraint.setName(rs.getString(1));

          //Get the check content
          Reader reader = null;
          if(!m_online){
              java.sql.Clob clob = rs.getClob(2);
              if(clob!=null)
                  reader = clob.getCharacterStream();
          }else{
              reader = rs.getCharacterStream(2);
          }
          StringBuffer buf = new StringBuffer();
          String result = null;
          char[] buffer = new char[s_chunkSize];
          int length = 0;
          if (reader != null) {
            try {
              while ((length = reader.read(buffer)) != -1) {
                buf.append(new String(buffer, 0, length));
              }
              result = buf.toString();
            }
            catch (java.io.IOException io) {
              throw new oracle.dbtools.migration.capture.CaptureException(io);
            }
          }

          constraint.setConstraintText(result);

          oracle.dbtools.migration.capture.CaptureEvent event =
            new oracle.dbtools.migration.capture.CaptureEvent(3,
                                                                      MigrationAddinArb.getString(139),
                                                                      constraint.getName());

          context.getAudience().fireListeners(event);

          constraint = (oracle.dbtools.metadata.persistence.MdConstraint)getStorer().storeObject(constraint);

          event.setEventId(4);
          context.getAudience().fireListeners(event);
      }

    }
    finally {
      oracle.dbtools.metadata.persistence.CloseableResultSet.close(stmt, rs);
    }

  }

  /**
   * Stores a CHECK constraint per row, then one detail with order 1 that holds the check text from
   * column 4 and the column named in column 6. The column id is found by scanning every stored
   * column of TABLEID. The last exact name match wins, and the id stays null when no name matches.
   */
  protected void captureColumnLevelCheckConstraint(oracle.dbtools.migration.capture.CaptureContext context) throws
                                                                                                       java.sql.SQLException, 
                                                                                                       oracle.dbtools.metadata.persistence.PersistenceException, 
                                                                                                       oracle.dbtools.migration.capture.CaptureException
  {
    oracle.dbtools.metadata.persistence.PersistenceUtility util = getStorer().getPersistenceUtility();

    java.sql.PreparedStatement stmt = null;
    java.sql.ResultSet rs = null;
    String database = null;
    try
    {
      database = getDatabase(context);
      String sQuery = captureColumnLevelCheckConstraintString(database);
       
      
      stmt = getRepositoryConnection().prepareStatement(sQuery);
      String tableName = (String)context.getContextVariable("TABLE");
      String schemaName = (String)context.getContextVariable("SCHEMA");
      if (!m_online) {
          stmt.setString(1, database);
          stmt.setString(2, tableName);
          stmt.setString(3, schemaName);

      } else {
          stmt.setString(1, tableName);
          stmt.setString(2, schemaName);
      }

      rs = stmt.executeQuery();

      oracle.dbtools.metadata.persistence.MdConstraint constraint = null;

      while (rs.next())
      {
          String xtype = "CHECK";
          constraint = new oracle.dbtools.metadata.persistence.MdConstraint((oracle.dbtools.metadata.persistence.DBObjectId)context.getContextVariable("TABLEID"), MY_LANGUAGE_ID);
          constraint.setConstraintType(xtype);
          constraint.setName(rs.getString(1));

          oracle.dbtools.migration.capture.CaptureEvent event =
            new oracle.dbtools.migration.capture.CaptureEvent(3,
                                                                      MigrationAddinArb.getString(139),
                                                                      constraint.getName());

          context.getAudience().fireListeners(event);

          constraint = (oracle.dbtools.metadata.persistence.MdConstraint)getStorer().storeObject(constraint);

          event.setEventId(4);
          context.getAudience().fireListeners(event);

          // The detail is built only after the constraint is stored, because it takes the stored
          // constraint's key.
          oracle.dbtools.metadata.persistence.MdConstraintDetail constraintdetail = new oracle.dbtools.metadata.persistence.MdConstraintDetail(constraint.getKey(),
            1);
          //Get the check content
          Reader reader = null;
          if(!m_online){
              java.sql.Clob clob = rs.getClob(4);
              if(clob!=null)
                  reader = clob.getCharacterStream();
          }else{
              reader = rs.getCharacterStream(4);
          }
          StringBuffer buf = new StringBuffer();
          String result = null;
          char[] buffer = new char[s_chunkSize];
          int length = 0;
          if (reader != null) {
            try {
              while ((length = reader.read(buffer)) != -1) {
                buf.append(new String(buffer, 0, length));
              }
              result = buf.toString();
            }
            catch (java.io.IOException io) {
              throw new oracle.dbtools.migration.capture.CaptureException(io);
            }
          }
          constraintdetail.setConstraintText(result);

          String columnName = rs.getString(6);

          Iterator getColumns = util.getColumnsForTableId((oracle.dbtools.metadata.persistence.DBObjectId)context.getContextVariable("TABLEID"));
          oracle.dbtools.metadata.persistence.DBObjectId columnId = null;
          while(getColumns.hasNext())
          {
            oracle.dbtools.metadata.persistence.MdColumn column = (oracle.dbtools.metadata.persistence.MdColumn)getColumns.next();
            if(column.getColumnName().equals(columnName))
              columnId = column.getKey();
          }
          constraintdetail.setColumnId(columnId);
          event = new oracle.dbtools.migration.capture.CaptureEvent(3,
            MigrationAddinArb.getString(147), constraint.getName());
          context.getAudience().fireListeners(event);
          constraintdetail = (oracle.dbtools.metadata.persistence.MdConstraintDetail)getStorer().storeObject(constraintdetail);
          event.setEventId(4);
          context.getAudience().fireListeners(event);
      }

    }
    finally {
      oracle.dbtools.metadata.persistence.CloseableResultSet.close(stmt, rs);
    }

  }

  /**
   * Rows with a nonzero rule id in column 4 each become a CHECK constraint with the property
   * TYPE=RULE, plus a detail holding the rule text; rows with 0 are ignored. The name is built
   * from table and column, so table Orders and column Qty give rul_Orders_Qty.
   */
  protected void captureRules(oracle.dbtools.migration.capture.CaptureContext context) throws
                                                                             java.sql.SQLException, 
                                                                             oracle.dbtools.metadata.persistence.PersistenceException, 
                                                                             oracle.dbtools.migration.capture.CaptureException
  {
    oracle.dbtools.metadata.persistence.PersistenceUtility util = getStorer().getPersistenceUtility();

    java.sql.PreparedStatement stmt = null;
    java.sql.ResultSet rs = null;
    String database = null;
    try
    {
      database = getDatabase(context);
      String sQuery = captureRulesString(database);

      stmt = getRepositoryConnection().prepareStatement(sQuery);
      String tableName = (String)context.getContextVariable("TABLE");
      String schemaName = (String)context.getContextVariable("SCHEMA");
      oracle.dbtools.metadata.persistence.DBObjectId connectionId = (oracle.dbtools.metadata.persistence.DBObjectId)context.getContextVariable("CONNECTIONID");

      if (!m_online) {
          stmt.setString(1, database);
          stmt.setString(2, tableName);
          stmt.setString(3, schemaName);

      } else {
          stmt.setString(1, tableName);
          stmt.setString(2, schemaName);
      }
      
      rs = stmt.executeQuery();

      oracle.dbtools.metadata.persistence.MdConstraint constraint = null;
      while (rs.next())
      {
        String columnName = rs.getString(2);
        int columnRuleId = rs.getInt(4);
        String xtype = "CHECK";
        if (columnRuleId != 0) {
          String ruleName = "rul_" + tableName + "_" + columnName;
          java.sql.PreparedStatement textStmt = null;
          java.sql.ResultSet textRs = null;
          String ruleText = "";
          String sqltext = captureRulesTextString(database);
          try {
            textStmt = getRepositoryConnection().prepareStatement(sqltext);
            // Offline the binding order is database, then rule id; online only the rule id is
            // bound.
            if(!m_online){
                textStmt.setString(1, database);
                textStmt.setInt(2, columnRuleId);
            }else{
            	textStmt.setInt(1, columnRuleId);
            }
            
            textRs = textStmt.executeQuery();
            // If the text query returns several rows, each one overwrites ruleText, so the last
            // row's text is kept. With no rows the text stays empty, and with a NULL text it
            // becomes null.
            while(textRs.next()) {
              //Get the rule text
              Reader reader = null;
              if(!m_online){
                  java.sql.Clob clob = textRs.getClob(1);
                  if(clob!=null)
                      reader = clob.getCharacterStream();
              }else{
                  reader = textRs.getCharacterStream(1);
              }
                
              StringBuffer buf = new StringBuffer();
              String result = null;
              char[] buffer = new char[s_chunkSize];
              int length = 0;
              if (reader != null) {
                try {
                  while ((length = reader.read(buffer)) != -1) {
                    buf.append(new String(buffer, 0, length));
                  }
                  result = buf.toString();
                }
                catch (java.io.IOException io) {
                  throw new oracle.dbtools.migration.capture.CaptureException(io);
                }
              }
            ruleText = result;
          }
          constraint = new oracle.dbtools.metadata.persistence.MdConstraint((oracle.dbtools.metadata.persistence.DBObjectId)context.getContextVariable("TABLEID"), MY_LANGUAGE_ID); 
          constraint.setConstraintType(xtype);
          constraint.setName(ruleName);
          constraint.addProperty("TYPE", "RULE", connectionId);

          oracle.dbtools.migration.capture.CaptureEvent event =
            new oracle.dbtools.migration.capture.CaptureEvent(3,
                                                                      MigrationAddinArb.getString(139),
                                                                      constraint.getName());

          context.getAudience().fireListeners(event);

          constraint = (oracle.dbtools.metadata.persistence.MdConstraint)getStorer().storeObject(constraint);

          event.setEventId(4);
          context.getAudience().fireListeners(event);

          oracle.dbtools.metadata.persistence.MdConstraintDetail constraintdetail = new oracle.dbtools.metadata.persistence.MdConstraintDetail(constraint.getKey(),
                                                            1);
          // The column is matched by exact name among the stored columns of TABLEID; the id is
          // null when no name matches.
          Iterator getColumns = util.getColumnsForTableId((oracle.dbtools.metadata.persistence.DBObjectId)context.getContextVariable("TABLEID"));
          oracle.dbtools.metadata.persistence.DBObjectId columnId = null;
          while (getColumns.hasNext())
          {
            oracle.dbtools.metadata.persistence.MdColumn column = (oracle.dbtools.metadata.persistence.MdColumn)getColumns.next();
            if (column.getColumnName().equals(columnName))
              columnId = column.getKey();
          }
          constraintdetail.setColumnId(columnId);
          constraintdetail.setConstraintText(ruleText);
          event = new oracle.dbtools.migration.capture.CaptureEvent(3,
            MigrationAddinArb.getString(147), constraint.getName());
          context.getAudience().fireListeners(event);
          constraintdetail = (oracle.dbtools.metadata.persistence.MdConstraintDetail)getStorer().storeObject(constraintdetail);
          event.setEventId(4);
          context.getAudience().fireListeners(event);

          }
          finally {
            // The text statement is closed for each rule row, whether storing succeeded or threw.
            oracle.dbtools.metadata.persistence.CloseableResultSet.close(textStmt, textRs);
          }
        }
      }
    }
    finally {
      oracle.dbtools.metadata.persistence.CloseableResultSet.close(stmt, rs);
    }
  }

  /**
   * Lists the views of the schema named in SCHEMA with an outer query. For each view id it reads
   * the source rows and stores an MdView under SCHEMAID, with the text joined in row order. A
   * where-clause filter is appended to both queries; a name-list filter is applied to names from
   * the outer query.
   */
  protected void captureView(oracle.dbtools.migration.capture.CaptureContext context, oracle.dbtools.migration.workbench.core.MigrationObjectFilter filter) throws
                                                                                                                                              java.sql.SQLException, 
                                                                                                                                              oracle.dbtools.metadata.persistence.PersistenceException, 
                                                                                                                                              oracle.dbtools.migration.capture.CaptureException
  {
    java.sql.PreparedStatement stmt = null;
    java.sql.PreparedStatement outerStmt = null;
    java.sql.ResultSet rs = null;
    java.sql.ResultSet outerRs = null;
    String database = null;
    oracle.dbtools.metadata.persistence.PrepareClobHelper pch = null;
    try
    {
      database = getDatabase(context);
      String queryAdd = "";
      java.util.HashSet<String> nameFilter = null;

      if (filter != null &&
          !filter.getObjectType().equals("MD_VIEWS"))
      {
        throw new java.lang.IllegalArgumentException(SQLServer2005Messages.getString("SQLServer2005AbstractCapturer.92") +
                                                     filter.getObjectType());
      }

      if (filter != null &&
          filter.getFilterType() == 2)
      {
        queryAdd = " AND a.name " + filter.getWhereClause();
      }

      if (filter != null &&
          filter.getFilterType() == 1)
      {
        nameFilter = new java.util.HashSet<String>();
        for (String name : filter.getObjectNames())
        {
          nameFilter.add(name);
        }
      }

      // The same filter fragment goes on both queries, so both must accept a trailing AND on
      // a.name.
      String outerQuery = captureViewOuterString(database) + queryAdd;

      String sQuery = captureViewInnerString(database) + queryAdd;

      outerStmt = getRepositoryConnection().prepareStatement(outerQuery);
      String schemaName = (String)context.getContextVariable("SCHEMA");
      if(!m_online) {
          outerStmt.setString(1, database);
          outerStmt.setString(2, schemaName);
      } else {
      	outerStmt.setString(1, schemaName);
      }
      
      

      outerRs = outerStmt.executeQuery();

      
      //First, get list of views in this schema.
      while(outerRs.next()) {
          // Column 1 is the view id the text query is bound with; column 2 is its name, used for
          // the name-list check.
          int id = outerRs.getInt(1);
          String viewName = outerRs.getString(2);
        
          if (filter != null &&
              filter.getFilterType() == 1 &&
              !nameFilter.contains(viewName))
          {
            continue;
          }
          
          //Then get view text.
          stmt = getRepositoryConnection().prepareStatement(sQuery);
          // Offline the binding order is database, then view id. The text statement is prepared
          // anew for each view and closed at the end of the iteration.
          if(!m_online){
              stmt.setString(1, database);
              stmt.setInt(2, id);
          }else{
        	  stmt.setInt(1, id);
          }

      
          rs = stmt.executeQuery();

          oracle.dbtools.metadata.persistence.MdView view = null;
          // Reset so that a view whose text query returns no rows is not stored.
          viewName = null;
          pch = new oracle.dbtools.metadata.persistence.PrepareClobHelper();
          while (rs.next())
          {
            // The stored name comes from the text query's last row, not from the outer query.
            viewName = rs.getString(1);
            try {
              //Get the source text.
              Reader reader = null;
              if(!m_online){
                  java.sql.Clob clob = rs.getClob(3);
                  if(clob!=null)
                      reader = clob.getCharacterStream();
              }else{
                  reader = rs.getCharacterStream(3);
              }
              StringBuffer buf = new StringBuffer();
              String result = null;
              char[] buffer = new char[s_chunkSize];
              int length = 0;
              if (reader != null) {
                while ((length = reader.read(buffer)) != -1) {
                  buf.append(new String(buffer, 0, length));
                }
                result = buf.toString();
              }
                  pch.append(result);
                }
              catch (Exception e) {
                // A failed read appends an empty string, so one bad row does not stop the view
                // from being stored.
                pch.append("");
              }
          }
          if (viewName != null)
          {
            view = new oracle.dbtools.metadata.persistence.MdView((oracle.dbtools.metadata.persistence.DBObjectId)context.getContextVariable("SCHEMAID"), MY_LANGUAGE_ID);
            view.setViewName(viewName);
            ClobHelper ch=pch.getClobHelper();
            // An empty text is replaced by a placeholder comment, so a stored view always carries
            // some SQL.
            if(ch==null || ch.getLength()==0){
              pch = new oracle.dbtools.metadata.persistence.PrepareClobHelper();
                pch.append("/* ddl not accessible */");
                ch=pch.getClobHelper();
            }
            view.setNativeSql(ch);
            java.sql.PreparedStatement comment_stmt = null;
            java.sql.ResultSet comment_rs = null;
            try
            {
              String comment_sql= captureCommentsString(); 
              comment_stmt = getRepositoryConnection().prepareStatement(comment_sql);
              // Column position 0 asks for the view's own comment; a failure is logged and the
              // view is still stored.
              comment_stmt.setInt(1, id);
              comment_stmt.setInt(2, 0);
              comment_rs = comment_stmt.executeQuery();
              if(comment_rs.next()){
                String Comment = comment_rs.getString(1);
                view.setComments(Comment);
              }
            }catch (java.sql.SQLException e){
              oracle.dbtools.migration.workbench.core.logging.MigrationLogUtil.logThrowable(e.getLocalizedMessage(), SQLServer2005Messages.getString("SQLServer2005AbstractCapturer.95"), e);
            }finally
            {
              oracle.dbtools.metadata.persistence.CloseableResultSet.close(comment_stmt, comment_rs);
            }

            oracle.dbtools.migration.capture.CaptureEvent event = new oracle.dbtools.migration.capture.CaptureEvent(3,
              MigrationAddinArb.getString(137), viewName);
            context.getAudience().fireListeners(event);
            view = (oracle.dbtools.metadata.persistence.MdView)getStorer().storeObject(view);
            event.setEventId(4);
            context.getAudience().fireListeners(event);
          }
          // The clob helper is closed for each view, and finally closes the last one again.
          if(pch!=null) pch.close();
          oracle.dbtools.metadata.persistence.CloseableResultSet.close(stmt, rs);
        }
      oracle.dbtools.metadata.persistence.CloseableResultSet.close(outerStmt, outerRs); 
    }
    catch (java.io.IOException io) {
      // An IOException left uncaught in the loop, which can come only from the clob helper, is
      // raised as CaptureException.
      throw new oracle.dbtools.migration.capture.CaptureException(io);
    }
     finally {
      oracle.dbtools.metadata.persistence.CloseableResultSet.close(stmt, rs);
      oracle.dbtools.metadata.persistence.CloseableResultSet.close(outerStmt, outerRs); 
      if(pch!=null){
          try
          {
            pch.close();
          }
          catch (Exception io)
          {
              oracle.dbtools.migration.workbench.core.logging.MigrationLogUtil.logThrowable(io.getLocalizedMessage(), SQLServer2005Messages.getString("SQLServer2005AbstractCapturer.95"), io);
          }
      }
    }
  }

  /**
   * Works like captureView. An outer query lists program ids and names in the schema, and for each
   * id an inner query returns text rows that are joined into one clob. The first text row supplies
   * the name and type code. The code is mapped to a program type and a TYPE property, and the
   * program is stored with its comment under SCHEMAID.
   */
  protected void captureStoredProgram(oracle.dbtools.migration.capture.CaptureContext context, oracle.dbtools.migration.workbench.core.MigrationObjectFilter filter) throws
                                                                                                                                              java.sql.SQLException, 
                                                                                                                                              oracle.dbtools.metadata.persistence.PersistenceException, 
                                                                                                                                              oracle.dbtools.migration.capture.CaptureException
  {
    java.sql.PreparedStatement stmt = null;
    java.sql.PreparedStatement outerStmt = null;
    java.sql.ResultSet rs = null;
    java.sql.ResultSet outerRs = null;
    String database = null;
    oracle.dbtools.metadata.persistence.PrepareClobHelper pch = null;
    try
    {
      database = getDatabase(context);
      String queryAdd = "";
      java.util.HashSet<String> nameFilter = null;

      if (filter != null &&
          !filter.getObjectType().equals("MD_STORED_PROGRAMS"))
      {
        throw new
            java.lang.IllegalArgumentException(SQLServer2005Messages.getString("SQLServer2005AbstractCapturer.97") +
                                               filter.getObjectType());
      }

      if (filter != null &&
          filter.getFilterType() == 2)
      {
        queryAdd = " AND a.name " + filter.getWhereClause();
      }

      if (filter != null &&
          filter.getFilterType() == 1)
      {
        nameFilter = new java.util.HashSet<String>();
        for (String name : filter.getObjectNames())
        {
          nameFilter.add(name);
        }
      }

      String outerQuery = captureStoredProgramOuterString(database) + queryAdd;

      // The filter fragment is handed to the subclass for the inner query instead of being
      // appended to it.
      String sQuery = captureStoredProgramInnerString(database,queryAdd);

      outerStmt = getRepositoryConnection().prepareStatement(outerQuery);
      String userName = (String)context.getContextVariable("SCHEMA");
      if(!m_online) {
          outerStmt.setString(1, database);
          outerStmt.setString(2, userName);
      } else {
         outerStmt.setString(1, userName);
      }
      
      outerRs = outerStmt.executeQuery();

      //First, get list of stored programs in this schema.
      while (outerRs.next())
      {
        // Column 1 is the id the text query is bound with; column 2 is the name used only for the
        // name-list check.
        int id = outerRs.getInt(1);
        String viewName = outerRs.getString(2);

        if (filter != null &&
            filter.getFilterType() == 1 &&
            !nameFilter.contains(viewName))
        {
          continue;
        }
        
        oracle.dbtools.metadata.persistence.MdStoredProgram storedProgram = null;
        String storedProgramName = "";
        String storedProgramType = "";


        //Then get stored program text.
        stmt = getRepositoryConnection().prepareStatement(sQuery);
        // Offline the binding order is database, then program id; online only the id is bound.
        if(!m_online){
            stmt.setString(1, database);
            stmt.setInt(2, id);
        }else{
        	stmt.setInt(1, id);
        }
        
        rs = stmt.executeQuery();

        pch = new oracle.dbtools.metadata.persistence.PrepareClobHelper();
        while (rs.next()) {

            // Only the first text row sets the name and type code; later rows only add text.
            if (storedProgram == null) {
              storedProgramName = rs.getString(1);
              storedProgramType = rs.getString(5);
              storedProgram = new oracle.dbtools.metadata.persistence.MdStoredProgram((oracle.dbtools.metadata.persistence.DBObjectId)
                                                                 context.
                                                                 getContextVariable
                                                                     ("SCHEMAID"), MY_LANGUAGE_ID);
            }

            String result = null;
        try {
            //Get the source text.
              Reader reader = null;
              if(!m_online){
                  java.sql.Clob clob = rs.getClob(4);
                  if(clob!=null)
                      reader = clob.getCharacterStream();
              }else{
                  reader = rs.getCharacterStream(4);
              }

            StringBuffer buf = new StringBuffer();
            char[] buffer = new char[s_chunkSize];
            int length = 0;
            if (reader != null) {
              while ((length = reader.read(buffer)) != -1) {
                buf.append(new String(buffer, 0, length));
              }
              result = buf.toString();
            }

          }
          catch (Exception e) {
            // A failed read contributes an empty string, while a null reader contributes nothing.
            result = "";
          }

            if (result != null)
              pch.append(result);
          }

        
        if(storedProgram!=null){
        storedProgram.setName(storedProgramName);
        ClobHelper ch=pch.getClobHelper();
            if(ch==null || ch.getLength()==0){
                pch = new oracle.dbtools.metadata.persistence.PrepareClobHelper();
                  pch.append("/* ddl not accessible */");
                ch=pch.getClobHelper();
            }
            storedProgram.setNativeSql(ch);
        String additionalProperty = storedProgramType;
        // Only P is compared after trimming; FN, TF and IF must match exactly. Any other code is
        // stored as a PROCEDURE with the raw code as its TYPE property. Example: FN gives FUNCTION
        // with the property SCALAR FUNCTION.
        if (storedProgramType.trim().equals("P")) {
          additionalProperty = "PROCEDURE";
          storedProgramType = "PROCEDURE";
        }
        else if (storedProgramType.equals("FN")) {
          additionalProperty = "SCALAR FUNCTION";
          storedProgramType = "FUNCTION";
        }
        else if (storedProgramType.equals("TF")) {
          additionalProperty = "TABLE FUNCTION";
          storedProgramType = "FUNCTION";
        }
        else if (storedProgramType.equals("IF")) {
          additionalProperty = "INLINED T. FUNCTION";
          storedProgramType = "FUNCTION";
        } else {
            storedProgramType = "PROCEDURE";
        }
        oracle.dbtools.metadata.persistence.DBObjectId connectionId = (oracle.dbtools.metadata.persistence.DBObjectId)context.getContextVariable("CONNECTIONID");
            storedProgram.addProperty("TYPE", additionalProperty, connectionId);
            storedProgram.setProgramtype(storedProgramType);
            java.sql.PreparedStatement comment_stmt = null;
            java.sql.ResultSet comment_rs = null;
            try
            {
              String comment_sql= captureCommentsString(); 
              comment_stmt = getRepositoryConnection().prepareStatement(comment_sql);
              // Column position 0 asks for the program's own comment; a failure is logged and the
              // program is still stored.
              comment_stmt.setInt(1, id);
              comment_stmt.setInt(2, 0);
              comment_rs = comment_stmt.executeQuery();
              if(comment_rs.next()){
                String Comment = comment_rs.getString(1);
                storedProgram.setComments(Comment);
              }
            }catch (java.sql.SQLException e){
              oracle.dbtools.migration.workbench.core.logging.MigrationLogUtil.logThrowable(e.getLocalizedMessage(), SQLServer2005Messages.getString("SQLServer2005AbstractCapturer.106"), e);
            }finally
            {
              oracle.dbtools.metadata.persistence.CloseableResultSet.close(comment_stmt, comment_rs);
            }

        oracle.dbtools.migration.capture.CaptureEvent event = new oracle.dbtools.migration.capture.CaptureEvent(3,
            MigrationAddinArb.getString(136), storedProgramName);
        context.getAudience().fireListeners(event);
        storedProgram = (oracle.dbtools.metadata.persistence.MdStoredProgram)getStorer().storeObject(storedProgram);
        event.setEventId(4);
        context.getAudience().fireListeners(event);
           }
        if(pch!=null) pch.close();
        oracle.dbtools.metadata.persistence.CloseableResultSet.close(stmt, rs);
      }
      oracle.dbtools.metadata.persistence.CloseableResultSet.close(outerStmt, outerRs);
    }
    catch (java.io.IOException io) {
      throw new oracle.dbtools.migration.capture.CaptureException(io);
    }
     finally {
      oracle.dbtools.metadata.persistence.CloseableResultSet.close(stmt, rs);
      oracle.dbtools.metadata.persistence.CloseableResultSet.close(outerStmt, outerRs);
      if(pch!=null){
          try
          { 
            pch.close();
          }
          catch (Exception io)
          {
              oracle.dbtools.migration.workbench.core.logging.MigrationLogUtil.logThrowable(io.getLocalizedMessage(), SQLServer2005Messages.getString("SQLServer2005AbstractCapturer.106"), io);
          }
      }
    }
  }

  /**
   * Captures the triggers on the table or view in context. PER_CONTEXT equal to MD_TABLES selects
   * the table id and name; any other value selects the view ones. Rows are grouped by trigger name
   * in column 1, and each group's text from column 4 is joined. A group is stored when the name
   * changes, and the last group after the loop. Example: rows tr1, tr1, tr2 store tr1 when the tr2
   * row arrives and tr2 after the loop.
   */
  protected void captureTriggers(oracle.dbtools.migration.capture.CaptureContext context) throws java.sql.SQLException, oracle.dbtools.metadata.persistence.PersistenceException, oracle.dbtools.migration.capture.CaptureException
  {
    java.sql.PreparedStatement stmt = null;
    java.sql.ResultSet rs = null;
    String database = null;
    oracle.dbtools.metadata.persistence.PrepareClobHelper pch = null;
    String s = (String)context.getContextVariable("PER_CONTEXT");
    String tableOrView = null;
    String sTriggerOn;
    oracle.dbtools.metadata.persistence.DBObjectId tableOrViewId;
    if (s.equals("MD_TABLES"))
    {
      // T or V is passed to every MdTrigger built below, together with the matching id.
      sTriggerOn = "T";
      tableOrViewId =
          (oracle.dbtools.metadata.persistence.DBObjectId)context.getContextVariable("TABLEID");
      tableOrView = (String)context.getContextVariable("TABLE");
    }
    else
    {
      sTriggerOn = "V";
      tableOrViewId =
          (oracle.dbtools.metadata.persistence.DBObjectId)context.
          getContextVariable("VIEWID");
      tableOrView = (String)context.getContextVariable("VIEW");
    }
    try
    {
      database = getDatabase(context);
      String sQuery = captureTriggersString(database);

      stmt = getRepositoryConnection().prepareStatement(sQuery);
      String userName = (String)context.getContextVariable("SCHEMA");
      // Offline the binding order is database, schema, object name; online it is schema, then
      // object name.
      if(!m_online) {
          stmt.setString(1, database);
          stmt.setString(2, userName);
          stmt.setString(3, tableOrView);
      } else {
      	stmt.setString(1, userName);
      	stmt.setString(2, tableOrView);
      }
      
      rs = stmt.executeQuery();

      oracle.dbtools.metadata.persistence.MdTrigger trigger = null;
      boolean firstTime = true;
      String triggerName = "";
      while (rs.next())
      {
        // Grouping relies on rows of one trigger being adjacent; a name that comes back later
        // starts a second trigger.
        if (firstTime || !triggerName.equals(rs.getString(1)))
        {
          if (!firstTime)
          {
            trigger.setTriggerName(triggerName);
            ClobHelper ch=pch.getClobHelper();
            if(ch==null || ch.getLength()==0){
            	pch = new oracle.dbtools.metadata.persistence.PrepareClobHelper();
            	  pch.append("/* ddl not accessible */");
            	ch=pch.getClobHelper();
            }
            trigger.setNativeSql(ch);

            oracle.dbtools.migration.capture.CaptureEvent event = new oracle.dbtools.migration.capture.CaptureEvent(3,
              MigrationAddinArb.getString(135), triggerName);
            context.getAudience().fireListeners(event);
            trigger = (oracle.dbtools.metadata.persistence.MdTrigger)getStorer().storeObject(trigger);
            event.setEventId(4);
            context.getAudience().fireListeners(event);
          }
          // The previous trigger's clob helper is closed once its text is attached, and a new one
          // collects the next trigger's text.
          if(pch!=null) pch.close();
          pch = new oracle.dbtools.metadata.persistence.PrepareClobHelper();
          triggerName = rs.getString(1);
          firstTime = false;
          trigger =
              new oracle.dbtools.metadata.persistence.MdTrigger(tableOrViewId,
                                                           sTriggerOn,
                                                           MY_LANGUAGE_ID);
        }
        String result = null;
        try
        {
          //Get the source text.
            Reader reader = null;
            if(!m_online){
                java.sql.Clob clob = rs.getClob(4);
                if(clob!=null)
                    reader = clob.getCharacterStream();
            }else{
                reader = rs.getCharacterStream(4);
            }
          StringBuffer buf = new StringBuffer();
          char[] buffer = new char[s_chunkSize];
          int length = 0;
          if (reader != null)
          {
            while ((length = reader.read(buffer)) != -1)
            {
              buf.append(new String(buffer, 0, length));
            }
            result = buf.toString();
          }

        }
        catch (Exception e)
        {
          result = "";
        }

        if (result != null)
          pch.append(result);
      }
      // trigger is non-null only when at least one row arrived, so an empty result stores nothing.
      if (trigger != null)
      {
          trigger.setTriggerName(triggerName);
          ClobHelper ch=pch.getClobHelper();
          if(ch==null || ch.getLength()==0){
          	pch = new oracle.dbtools.metadata.persistence.PrepareClobHelper();
          	  pch.append("/* ddl not accessible */");
          	ch=pch.getClobHelper();
          }
          trigger.setNativeSql(ch);

          oracle.dbtools.migration.capture.CaptureEvent event = new oracle.dbtools.migration.capture.CaptureEvent(3,
            MigrationAddinArb.getString(135), triggerName);
          context.getAudience().fireListeners(event);
          trigger = (oracle.dbtools.metadata.persistence.MdTrigger)getStorer().storeObject(trigger);
          event.setEventId(4);
          context.getAudience().fireListeners(event);

      }

    }
    catch (java.io.IOException io)
    {
      throw new oracle.dbtools.migration.capture.CaptureException(io);
    }
    finally
    {
      oracle.dbtools.metadata.persistence.CloseableResultSet.close(stmt, rs);
      if(pch!=null){
          try
          {
            pch.close();
          }
          catch (Exception io)
          {
              oracle.dbtools.migration.workbench.core.logging.MigrationLogUtil.logThrowable(io.getLocalizedMessage(), SQLServer2005Messages.getString("SQLServer2005AbstractCapturer.109"), io);
          }
      }

    }
  }
  /**
   * Stores each role for the catalog as an MdGroup with flag R under its owning schema and
   * captures that role's privileges. After all roles it captures role membership, and finally the
   * privileges of every user stored in every schema of the catalog. Roles can be filtered by a
   * name list or by a where clause on b.name.
   */
  protected void captureRoles(oracle.dbtools.migration.capture.CaptureContext context,
                              oracle.dbtools.migration.workbench.core.MigrationObjectFilter filter) throws java.sql.SQLException,
                                                                                                           oracle.dbtools.metadata.persistence.PersistenceException,
                                                                                                           oracle.dbtools.migration.capture.CaptureException
  {
    oracle.dbtools.metadata.persistence.PersistenceUtility util = getStorer().getPersistenceUtility();

    java.sql.PreparedStatement stmt = null;
    java.sql.ResultSet rs = null;
    oracle.dbtools.metadata.persistence.PrepareClobHelper pch = null;
    java.util.ArrayList<oracle.dbtools.metadata.persistence.MdGroup> groupAL = new java.util.ArrayList<oracle.dbtools.metadata.persistence.MdGroup>();

    try
    {
      String database = getDatabase(context);
      String sql = captureRolesString(database);
      java.util.HashSet<String> nameFilter = null;

      if (filter != null &&
          !filter.getObjectType().equals("MD_GROUPS"))
      {
        throw new java.lang.IllegalArgumentException(SQLServer2005Messages.getString("SQLServer2005AbstractCapturer.110") +
                                                     filter.getObjectType());
      }

      if (filter != null &&
          filter.getFilterType() == 2)
      {
        // The fragment is appended with its own where, so the subclass role query must have no
        // where clause of its own.
        sql += " where b.name " + filter.getWhereClause();
      }

      if (filter != null &&
          filter.getFilterType() == 1)
      {
        nameFilter = new java.util.HashSet<String>();
        for (String name : filter.getObjectNames())
        {
          nameFilter.add(name);
        }
      }

      stmt = getRepositoryConnection().prepareStatement(sql);
      if(!m_online){
          stmt.setString(1, getDatabase(context));
      }
      
      rs = stmt.executeQuery();

      oracle.dbtools.metadata.persistence.MdGroup role = null;
      while (rs.next())
      {
        String roleName = rs.getString(1);
        // nameFilter is null unless a name-list filter was given, so without one every role passes
        // this check.
        if (nameFilter != null && !nameFilter.contains(roleName))
        {
          continue;
        }
        DBObjectId schemaId;
        // A NULL owner schema falls back to dbo, and so does a name the storer does not know. If
        // dbo is unknown too, or a lookup throws, the role is skipped.
        String schemaName = rs.getString(2);
        if (rs.wasNull())
        {
          schemaName = "dbo";
        }

        try
        {
          schemaId = util.getIdForSchema((DBObjectId)context.getContextVariable("CATALOGID"), schemaName);
          if (schemaId == null)
          {
            schemaName ="dbo";
            schemaId = util.getIdForSchema((DBObjectId)context.getContextVariable("CATALOGID"), schemaName);
            if (schemaId == null) { continue; }
          }
        }
        catch (oracle.dbtools.metadata.persistence.PersistenceException e1)
        {
          continue;
        }
        pch = new oracle.dbtools.metadata.persistence.PrepareClobHelper();
        // The stored SQL is built from the two names, so role readers in schema dbo gives
        // sp_addrole readers, dbo.
        pch.append("sp_addrole " + roleName + ", " + schemaName);
        role = new oracle.dbtools.metadata.persistence.MdGroup(schemaId);
        role.setGroupFlag("R");
        role.setGroupName(roleName);
        role.setNativeSql(pch.getClobHelper());

        oracle.dbtools.migration.capture.CaptureEvent event = new oracle.dbtools.migration.capture.CaptureEvent(3,
                                                                                                                         MigrationAddinArb.getString(145),
                                                                                                                         roleName);
        context.getAudience().fireListeners(event);
        role = (oracle.dbtools.metadata.persistence.MdGroup)getStorer().storeObject(role);
        event.setEventId(4);
        // Privileges are captured before the role is added to groupAL, so each call sees only the
        // roles stored before it.
        capturePrivileges(getRepositoryConnection(), getStorer(), context, groupAL, role, null);
        groupAL.add(role);
        context.getAudience().fireListeners(event);
        // Each role's clob helper is closed here, and finally closes the last one again.
        pch.close();
      }

      // Membership runs once, after every role has been stored.
      captureRoleMembership(getRepositoryConnection(), getStorer(), context, groupAL);

      // Users are read back from the storer, so the catalog's users must already be captured
      // before this step.
      Iterator schemas = util.getSchemasforCatalogId((DBObjectId)context.getContextVariable("CATALOGID"));
      while(schemas.hasNext())
      {
        Iterator users = util.getUsersforSchemaId(((oracle.dbtools.metadata.persistence.MdSchema)schemas.next()).getKey());
        while(users.hasNext())
        {
          oracle.dbtools.metadata.persistence.MdUser mdUser = (oracle.dbtools.metadata.persistence.MdUser)users.next();
          capturePrivileges(getRepositoryConnection(), getStorer(), context, groupAL, null, mdUser);
        }
      }
    }
    catch (java.io.IOException io)
    {
      throw new oracle.dbtools.migration.capture.CaptureException(io);
    }
    finally
    {
      oracle.dbtools.metadata.persistence.CloseableResultSet.close(stmt, rs);
      if(pch!=null){
          try
          {
            pch.close();
          }
          catch (Exception io)
          {
              oracle.dbtools.migration.workbench.core.logging.MigrationLogUtil.logThrowable(io.getLocalizedMessage(), SQLServer2005Messages.getString("SQLServer2005AbstractCapturer.116"), io);
          }
      }

    }
  }
  
  /**
   * Returns the catalog name from the CATALOG context variable. Every capture after the catalog
   * step uses it as the database name in queries and qualified names.
   */
  protected String getDatabase(oracle.dbtools.migration.core.MigrationContext context) throws java.sql.SQLException
  {
    String database = null;
    oracle.dbtools.metadata.persistence.MdCatalog catalog = (oracle.dbtools.metadata.persistence.MdCatalog)context.getContextVariable("CATALOG");
    database = catalog.getCatalogName();
    return database;
  }
  
  /**
   * Returns the flag that captureCatalog resets and mapTable updates from the column helper.
   */
  public boolean isPrivilegeWarningWritten()
  {
    return m_privilegeWarningWritten;
  }

  public void setPrivilegeWarningWritten(boolean warningWritten)
  {
    m_privilegeWarningWritten = warningWritten;
  }

  public String getModelName() throws oracle.dbtools.migration.capture.CaptureException
  {
    return null;
  }

  /**
   * Returns a fixed string that does not depend on any connection.
   */
  public String getSourceURL() throws oracle.dbtools.migration.capture.CaptureException
  {
    return "/tmp/sqlserver7";
  }

  /**
   * Must be called before any capture, because the constructor does not keep its storer argument.
   */
  public void setStorer(oracle.dbtools.migration.workbench.core.MigrationStorer storer)
  {
    m_storer = storer;
  }

  public oracle.dbtools.migration.workbench.core.MigrationStorer getStorer()
  {
    return m_storer;
  }

  public Connection getRepositoryConnection()
  {
    return m_repositoryConnection;
  }
  
  /**
   * Must be called before any capture, because every query in this class is prepared on this
   * connection.
   */
  public void setRepositoryConnection(Connection repositoryConnection)
  {
    m_repositoryConnection = repositoryConnection;
  }

}
