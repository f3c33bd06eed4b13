/*
 * Supplies the SQL text for capturing SQL Server 2005 metadata offline, from repository tables
 * prefixed SS2K5_ whose rows carry a db_id. Every query that filters by database binds the
 * database name to its first placeholder and joins SS2K5_DATABASES, so rows from other databases
 * in the same tables are excluded. Schema and table names are bound as later placeholders, while
 * numeric ids are concatenated into the text. The constructor marks the capture offline and keeps
 * the given connection as the repository connection. Privilege and role-membership capture are
 * handed to a helper that reads that same connection.
 */
package oracle.dbtools.migration.workbench.plugin;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.dbtools.metadata.persistence.MdGroup;
import oracle.dbtools.metadata.persistence.MdUser;
import oracle.dbtools.metadata.persistence.PersistenceException;
import oracle.dbtools.migration.capture.CaptureContext;
import oracle.dbtools.migration.capture.CaptureException;
import oracle.dbtools.migration.workbench.core.MigrationStorer;

public class SQLServer2005CaptureObjectsOfflineCapturer extends SQLServer2005AbstractCapturer{

    @SuppressWarnings("unused")
    private static SQLServer2005CaptureQueries s_captureQueries;


    @Override
    protected String andExistsTablesOrProcedures() {
      
      // This fragment refers to the aliases s and d without defining them, so it only works when
      // appended to a query that already aliases a schema table as s and a database table as d, as
      // getSchemasString does. It keeps a schema only if at least one object row exists with that
      // schema_id in that database.
      String st = "and exists (select 1 from SS2k5_objects o where o.schema_id = s.schema_id and o.db_id = d.database_id) ";
      return st;
    }

    @Override
    protected String  getDatabasesString() { 
      // Takes no parameters. It returns database names whose db_id column equals 1 and that own at
      // least one row in SS2K5_SCHEMAS, so a database with no captured schemas is not listed.
      return "select d.name from SS2K5_DATABASES d where d.db_id=1 and d.DATABASE_ID in  (select distinct(s.db_id) from SS2K5_SCHEMAS s)";
    }
  
    @Override
    protected String getSchemasString(String database) { 
      // Placeholders: database name. Schemas with schema_id of 16384 or more are dropped, as are
      // INFORMATION_SCHEMA and sys. The appended exists clause then drops any schema with no
      // objects.
      return "select s.name from SS2K5_SCHEMAS s, SS2K5_DATABASES d" + 
              " where d.name = ? and "+
              " s.schema_id<16384 and s.db_id = d.database_id "+
              " and s.NAME!='INFORMATION_SCHEMA' and s.name!='sys' "+
              andExistsTablesOrProcedures();
    }
  
    @Override
    protected String getSchemaOwnerString(String database) { 
      // Placeholders in order: database name, then schema name. It returns the SCHEMA_OWNER column
      // from the schemata table.
      return "select s.SCHEMA_OWNER from SS2K5_SCHEMATA s, SS2K5_DATABASES d"+ 
              "  where d.name = ? and s.db_id = d.database_id and s.SCHEMA_NAME=? ";
    }
  
    @Override
    protected String getSchemaString(String database) { 
      // Placeholders in order: database name, then default schema name. A database principal is
      // paired with a server principal when their sid values match, and dbo is also paired with sa
      // even without a sid match. Only principals of type U or S are returned, as pairs of
      // database principal name and server principal name.
      return "select d.name, s.name from SS2K5_DATABASE_PRINCIPALS  d,  SS2K5_SERVER_PRINCIPALS s," +
              " SS2K5_DATABASES dd"+
              " where dd.name = ? and s.db_id = dd.database_id  and d.db_id = dd.database_id "+
              " and ((s.sid = d.sid )"+
              "OR(d.name='dbo' and s.name='sa')) "+
              "and d.default_schema_name= ? and (d.type='U' or d.type='S')";
    }
  
    @Override
    protected String getTablesString(String database) { 
      // Placeholders in order: database name, then schema name. Each row gives a table name and
      // its object_id. The object_id is the tableId that the column, identity and index queries
      // below concatenate into their text.
      return "Select a.name, a.object_id"+
          " from SS2K5_TABLES a, SS2K5_SCHEMAS b, SS2K5_DATABASES d"+
          " where  d.name = ? and b.db_id = d.database_id and a.db_id = d.database_id"+        
          " and b.name = ?"+
          " and a.schema_id = b.schema_id ";     
    }
  
    @Override
    protected String getColumnsString(String database, int tableId) { 
        // Placeholders: database name only. The tableId is written into the text, so tableId 42
        // yields a.object_id = 42. The second column is the constant 'dummy', which keeps the
        // later columns at fixed positions. Types are joined on USER_TYPE_ID, so d.NAME is the
        // column's declared type. Rows are sorted by upper-cased table name, then COLUMN_ID, so
        // columns come out in definition order.
        String st = "select DISTINCT a.\"NAME\", 'dummy', " +
                " c.\"NAME\", c.\"COLUMN_ID\"," + 
                " d.\"NAME\", "+
                " c.\"MAX_LENGTH\"," +
                " c.\"PRECISION\", c.\"SCALE\"," + 
                " c.\"IS_NULLABLE\", " +
                " c.\"USER_TYPE_ID\"," +
                " c.\"SYSTEM_TYPE_ID\"," +
                " c.\"DEFAULT_OBJECT_ID\", " +
                " UPPER(a.\"NAME\")" +
                " from SS2K5_OBJECTS a, SS2K5_COLUMNS c, SS2K5_TYPES d, " +
                " SS2K5_DATABASES dd"+
                " where dd.name = ? and "+
                " dd.database_id = c.db_id and d.db_id = " +
                " dd.database_id and a.db_id = dd.database_id " +
                " and a.\"TYPE\"='U' " + 
                " and a.object_id = " + tableId +" and a.object_id = c.object_id " + 
                " and d.\"USER_TYPE_ID\" = c.\"USER_TYPE_ID\" " +
                " order by UPPER(a.\"NAME\"), c.\"COLUMN_ID\" ";
        return st;
    }
  
    @Override
    protected String getIdentityString(String database, int tableId, int colId) { 
      String st="";
        // Placeholders: database name. The ids are concatenated, so tableId 42 and colId 3 give
        // i.object_id=42 and i.column_id=3. Seed, increment and last value are each cast to a
        // ten-digit whole number. A column with no identity row yields an empty result.
        st = "select cast(seed_value as  number(10,0)), cast(increment_value as  number(10,0)), " + 
              " cast(last_value as  number(10,0)) from SS2K5_IDENTITY_COLUMNS i, SS2K5_DATABASES d" +
              " where d.name = ? and i.db_id = d.database_id and i.object_id=" + tableId + " and i.column_id=" + colId;
      return st;
    }
  
    @Override
    protected String getBaseTypeString(String database, int typeNumber) { 
        // Several user types can share one SYSTEM_TYPE_ID, so rows are ordered by USER_TYPE_ID,
        // putting the lowest user type id first. With typeNumber 7, the text reads
        // a."SYSTEM_TYPE_ID" = 7.
        return " SELECT a.\"NAME\"  FROM SS2K5_TYPES a, SS2K5_DATABASES d "+
                " WHERE d.name = ? and a.db_id=d.database_id and" +
                " a.\"SYSTEM_TYPE_ID\" = "+
                typeNumber + " ORDER BY a.\"USER_TYPE_ID\" ";
    }
  
    @Override
    protected String getColumnDefaultString(String database, int defaultId) { 
        // Placeholders: database name. The defaultId is the default constraint's own object id,
        // which getColumnsString returns as DEFAULT_OBJECT_ID.
        return "SELECT a.\"DEFINITION\"  FROM SS2K5_DEFAULT_CONSTRAINTS a, SS2K5_DATABASES d "+
                " WHERE d.name = ? and a.db_id = d.database_id and" +
                " a.\"OBJECT_ID\" = "+
                defaultId;
    }
  
    @Override
    protected String getCaptureIndexString(String database) { 
      // Placeholders in order: database name, schema name, table name. The two base-class
      // fragments are joined with AND, so each must be a complete predicate with no leading or
      // trailing AND. Indexes with is_primary_key = 1 are left out here.
      String str = " SELECT i.\"OBJECT_ID\", i.\"INDEX_ID\", i.\"NAME\", "+
      " i.\"IS_UNIQUE\", o.\"NAME\", o.\"OBJECT_ID\" "+
      " FROM  SS2K5_INDEXES i, SS2K5_OBJECTS o, " +
      " SS2K5_DATABASES d WHERE d.name = ? and i.db_id = d.database_id and o.db_id = d.database_id and "  + getXTypeWhereInIndex() +
      " AND   o.\"OBJECT_ID\" = i.\"OBJECT_ID\"        " + 
      " AND " + getForCaptureIndex() +
      " AND   o.schema_id=(select s.schema_id from SS2K5_SCHEMAS s where s.db_id = d.database_id and s.name = ?) AND o.\"NAME\" " +
      " = ? and i.is_primary_key = 0 ";
      return str;
    }
  
    @Override
    protected String getIndexString(String database, int tableId, int indId){ 
      // Placeholders: database name. The table id and index id are concatenated. Index columns are
      // matched to table columns on object_id and column_id to obtain each column name.
      return  " SELECT a.index_column_id, b.name "+
              " FROM SS2K5_INDEX_COLUMNS a , SS2K5_COLUMNS b, SS2K5_DATABASES d "+
              " WHERE d.name = ? and d.database_id = b.db_id and a.db_id=d.database_id and a.object_id = "+ tableId +" AND b.object_id = a.object_id "+
              " AND b.column_id = a.column_id "+
              " AND a.index_id = "+indId;    
    }
  
    @Override
    protected String captureUniqueAndPrimaryKeysString(String database) { 
      // Placeholders in order: database name, table name, schema name. PK and UQ constraint
      // objects are matched to their index by name and by the parent table's object_id. The e
      // alias checks the constraint's schema. Sorting by constraint object_id and then column_id
      // keeps the columns of each key together.
      return " SELECT a.NAME, a2.name, "+
                " a.object_id, c.index_column_id, d.name, c.object_id, b.index_id"+
                " , a.TYPE/*, a.status */ "+
                " FROM SS2K5_OBJECTS a2, SS2K5_OBJECTS a, SS2K5_INDEXES b, SS2K5_INDEX_COLUMNS c, SS2K5_COLUMNS d, "+
               " SS2K5_OBJECTS e, SS2K5_DATABASES dd "+
               " WHERE dd.name = ? and dd.database_id = b.db_id "+
               " and dd.database_id=c.db_id "+
               " and dd.database_id=d.db_id"+
               " and dd.database_id=e.db_id and dd.database_id=a2.db_id"+
                " and a.db_id = dd.database_id and "+
                " (a.type='PK' OR a.type='UQ') "+
                " AND a2.object_id = a.parent_object_id "+
                " AND a.name=b.name"+
                " and a2.name = ? "+
                " and e.schema_id = (select s.schema_id from SS2K5_SCHEMAS s where s.db_id = dd.database_id "+
                " and s.name = ?) AND "+
                " c.object_id = b.object_id AND c.index_id = b.index_id "+
                " and  b.object_id=a.parent_object_id "+
                " AND d.object_id = c.object_id "+
                " AND d.column_id = c.column_id AND e.object_id = a.object_id "+
                " AND "+getXTypeWhere()+
                " ORDER BY a.object_id, c.column_id";     
      }
     
    @Override
    protected String captureForeignKeysStringString(String database) { 
      // Placeholders in order: database name, schema name, table name. The schema is the
      // referencing table's schema. The referenced table's schema name is fetched by a scalar
      // subquery, and only referenced tables of type U qualify. Rows are ordered by constraint id
      // and then constraint column position, so a two-column key yields two adjacent rows.
      return "select fk.name, fkc.constraint_object_id, lc.name, " +
           " (select s.name from SS2K5_SCHEMAS s where s.db_id = d.database_id and s.schema_id = rt.schema_id), " +
           " rt.name, rc.name, fkc.constraint_column_id" +
        " from SS2K5_FOREIGN_KEYS fk, SS2K5_FOREIGN_KEY_COLUMNS " +
           " fkc, SS2K5_COLUMNS lc, SS2K5_COLUMNS rc, SS2K5_TABLES rt, SS2K5_TABLES lt, SS2K5_DATABASES d " +
        " where d.name = ? and fk.db_id=d.database_id and fkc.db_id=d.database_id and d.database_id= "+
        " lc.db_id and d.database_id=rc.db_id and d.database_id=rt.db_id and d.database_id=lt.db_id and "+
           " fk.object_id = fkc.constraint_object_id and lc.object_id = fkc.parent_object_id and "+
           " lc.column_id = fkc.parent_column_id and rc.object_id = fkc.referenced_object_id and "+
           " rc.column_id = fkc.referenced_column_id and fkc.referenced_object_id = rt.object_id and "+
           " rt.type = 'U' and fkc.parent_object_id = lt.object_id and lt.schema_id=(select s.schema_id "+
            " from SS2K5_SCHEMAS s where s.db_id = d.database_id and s.name = ?) and "+
           " lt.name=? order by fkc.constraint_object_id, fkc.constraint_column_id ";
    }
  
    @Override
      protected String captureTableLevelCheckConstraintString(String database) { 
        // Placeholders in order: database name, table name, schema name. PARENT_COLUMN_ID = 0
        // selects checks that are not tied to a single column.
        return "SELECT a.\"NAME\", d.\"DEFINITION\", d.\"OBJECT_ID\" "+
          " FROM SS2K5_OBJECTS a, SS2K5_OBJECTS a2, SS2K5_OBJECTS c, SS2K5_CHECK_CONSTRAINTS d, SS2K5_DATABASES dd "+
          " WHERE  dd.name = ? and a.db_id=dd.database_id and dd.database_id=a2.db_id and dd.database_id "+
          " = c.db_id and dd.database_id = d.db_id and a.\"TYPE\"='C' "+
          " AND a.object_id = c.object_id "+
          "  AND d.\"OBJECT_ID\" = a.\"OBJECT_ID\" "+
          " AND d.\"PARENT_COLUMN_ID\" = 0"+
          " AND a.parent_object_id = a2.object_id and a2.name= ? "+
          " AND c.schema_id = (select s.schema_id from SS2K5_SCHEMAS s where s.db_id = dd.database_id and s.name = ?) ";
      }
      
    @Override
    protected String captureColumnLevelCheckConstraintString(String database) { 
      // Placeholders in order: database name, table name, schema name. PARENT_COLUMN_ID <> 0
      // selects single-column checks, and the join to SS2K5_COLUMNS adds that column's name. The
      // alias s inside the schema subquery is the schemas table, not the outer columns alias.
      return "SELECT a.\"NAME\", 1 ,  d.\"PARENT_COLUMN_ID\", d.\"DEFINITION\", d.\"OBJECT_ID\", "+
              " s.\"NAME\" FROM "+
        "SS2K5_OBJECTS a, SS2K5_OBJECTS a2, SS2K5_OBJECTS c, SS2K5_CHECK_CONSTRAINTS d "+
                      " , SS2K5_COLUMNS s, SS2K5_DATABASES dd "+
        " WHERE  dd.name = ? and a.db_id=dd.database_id and dd.database_id=a2.db_id and dd.database_id=c.db_id "+
                      " and dd.database_id=d.db_id and dd.database_id=s.db_id and a.\"TYPE\"='C' "+
      
        " AND a.\"OBJECT_ID\" =  c.object_id  "+
        " AND d.\"OBJECT_ID\" = a.\"OBJECT_ID\" "+
        " AND d.\"PARENT_COLUMN_ID\" <> 0"+
        " AND a.parent_object_id =  a2.object_id and a2.name= ? "+
        " AND c.schema_id = (select s.schema_id from SS2K5_SCHEMAS s where s.db_id = dd.database_id and s.name  = ?)"+
        " and a2.object_id = s.object_id and d.\"PARENT_COLUMN_ID\" = s.column_id ";
    }
  
    @Override
    protected String captureRulesString(String database) { 
      // Placeholders in order: database name, table name, schema name. Only columns with
      // RULE_OBJECT_ID greater than 0 qualify. The column name is selected twice, which keeps
      // RULE_OBJECT_ID in the fourth position.
      return " SELECT DISTINCT a.\"NAME\", "+
        " b.\"NAME\", b.\"NAME\", b.\"RULE_OBJECT_ID\" "+
        " FROM SS2K5_OBJECTS a, SS2K5_COLUMNS b, SS2K5_OBJECTS c, SS2K5_DATABASES d WHERE d.name = ? "
        +"and a.db_id=d.database_id"
        +" and d.database_id = b.db_id"
        +" and d.database_id = c.db_id"
        + " and "
        +" a.\"NAME\" = ? "+
        " AND c.schema_id = (select s.schema_id from SS2K5_SCHEMAS s where s.db_id = d.database_id and s.name = ?) "+
        " AND a.\"TYPE\" = 'U' "+
        " AND b.\"OBJECT_ID\" = a.\"OBJECT_ID\" "+
        " AND c.object_id = a.\"OBJECT_ID\" " +
        " AND b.\"RULE_OBJECT_ID\" > "+ " 0 ";
    }
  
    @Override
    protected String captureRulesTextString(String database) { 
     // Placeholders in order: database name, then the rule's object id, as returned by
     // captureRulesString.
     return " SELECT m.\"DEFINITION\" FROM SS2K5_SQL_MODULES m, SS2K5_DATABASES d WHERE d.name = ? and m.db_id  =d.database_id and m.\"OBJECT_ID\" = ? ";
    }
  
    @Override
    protected String captureViewOuterString(String database) { 
     // Placeholders in order: database name, schema name. Objects with is_ms_shipped=1 are
     // excluded. The returned OBJECT_ID feeds the view inner query.
     return "SELECT a.\"OBJECT_ID\", a.\"NAME\" "+
           " FROM SS2K5_OBJECTS a, SS2K5_OBJECTS b, SS2K5_DATABASES d "+
           " WHERE d.name = ? and a.db_id=d.database_id"
           +" and d.database_id = b.db_id"+ 
           " and a.\"TYPE\"='V' "+
           " AND a.\"OBJECT_ID\" = b.object_id "+
           " and b.schema_id=(select s.schema_id from SS2K5_SCHEMAS s  where s.db_id = d.database_id and s.name = ?) and a.is_ms_shipped=0 ";
    }
  
    @Override
    protected String captureViewInnerString(String database) { 
      // Placeholders in order: database name, then the view's object id from
      // captureViewOuterString. The constant 1 pads the row layout, and DEFINITION holds the view
      // text.
      return "SELECT a.\"NAME\", 1, b.DEFINITION "+
       " FROM SS2K5_OBJECTS a, SS2K5_SQL_MODULES b, SS2K5_OBJECTS c, "+
       " SS2K5_DATABASES d "+
       " WHERE d.name = ? and a.db_id=d.database_id"
       +" and d.database_id=b.db_id"+
       " and d.database_id=c.db_id and "+
        " a.\"TYPE\"='V' AND a.\"OBJECT_ID\" = b.\"OBJECT_ID\" "+
        "AND a.\"OBJECT_ID\" = ?"+
        " AND a.\"OBJECT_ID\" = c.object_id "+
        " AND a.\"OBJECT_ID\" = b.\"OBJECT_ID\" and a.is_ms_shipped=0  ";
    }
  
    @Override
    protected String captureStoredProgramOuterString(String database) { 
      // Placeholders in order: database name, schema name. Which object types count as stored
      // programs comes from getWhereForStoredPrograms, which must be a complete predicate because
      // it sits between two ANDs.
      return "SELECT  a.\"OBJECT_ID\", a.\"NAME\" "+
               " FROM   SS2K5_OBJECTS a, SS2K5_OBJECTS b, SS2K5_DATABASES d  "+
               " WHERE d.name = ? and a.db_id=d.database_id"
               +" and d.database_id = b.db_id and "+
               getWhereForStoredPrograms()+ " AND "+
               "a.object_id = b.object_id  "+
               " AND a.is_ms_shipped=0 "+
               " AND b.schema_id = (select s.schema_id from SS2K5_SCHEMAS s where s.db_id = d.database_id and s.name = ?)";
    }
  
    @Override
    protected String captureStoredProgramInnerString(String database, String queryAdd) { 
      // Placeholders in order: database name, then object id. queryAdd is appended verbatim after
      // the last placeholder, so any placeholders it holds are bound after those two. An empty
      // queryAdd leaves the query unchanged.
      return " SELECT a.\"NAME\", a.\"OBJECT_ID\", 1, b.DEFINITION, a.type  "+
        " FROM   SS2K5_OBJECTS a, SS2K5_SQL_MODULES b, SS2K5_OBJECTS c, SS2K5_DATABASES d  "+
        " WHERE d.name = ? and a.db_id = d.database_id"
        +" and d.database_id = b.db_id and d.database_id=c.db_id and "+
        getWhereForStoredPrograms()+" "+
        "AND a.\"OBJECT_ID\" = b.\"OBJECT_ID\"  "+
        " AND a.object_id = c.object_id  "+
        " AND a.is_ms_shipped=0 "+
        " AND a.\"OBJECT_ID\" = ? "+queryAdd;
    }

    @Override
    protected String captureTriggersString(String database) { 
        // Placeholders in order: database name, schema name, table name. Triggers of type TR are
        // tied to the named table through parent_object_id. Sorting by trigger object id gives a
        // stable order.
        return " SELECT a.\"NAME\", a.\"OBJECT_ID\", 1, b.DEFINITION "+
              " FROM   SS2K5_OBJECTS a, SS2K5_SQL_MODULES b, SS2K5_OBJECTS c, SS2K5_OBJECTS d, SS2K5_DATABASES dd "+
              " WHERE dd.name = ? and a.db_id=dd.database_id"
              +" and dd.database_id = b.db_id and dd.database_id = "+
              " c.db_id and dd.database_id=d.db_id and a.\"TYPE\" = 'TR' "+
              " AND a.\"OBJECT_ID\" = b.\"OBJECT_ID\" "+
              "  AND d.\"OBJECT_ID\" = c.object_id "+
              "  AND a.is_ms_shipped=0 "+
              " AND c.schema_id = (select s.schema_id from SS2K5_SCHEMAS s where s.db_id =  dd.database_id and s.name = ?) "+
              " AND d.\"NAME\" = ? "+
            " AND a.parent_object_id=d.object_id "+
              " order by a.\"OBJECT_ID\" ";
    }
  
  
    @Override
    protected String captureRolesString(String database) {
      // Placeholders: database name. Each role (type R) is paired with the default schema of the
      // principal that owns it. A role whose owner has no matching principal row is dropped by the
      // join.
      return "select b.name, a.default_schema_name from SS2K5_DATABASE_PRINCIPALS a, SS2K5_DATABASE_PRINCIPALS b, " +
              " SS2K5_DATABASES d where d.name = ? and a.db_id=d.database_id and d.database_id = b.db_id and "+
              "b.type = 'R' and b.owning_principal_id=a.principal_id ";
    }
  
    @Override
    protected String captureCommentsString() {
      // Unlike the other queries this one has no database filter. It binds major_id and then
      // minor_id.
      return "select value from SS2K5_SYSPROPERTIES where major_id=? and minor_id=?";
    }
  
    /**
     * Creates an offline capturer that reads the captured SQL Server metadata
     * from the given repository connection.
     */
    public SQLServer2005CaptureObjectsOfflineCapturer(MigrationStorer storer, Connection sourceConnection){
      // The base constructor runs first. Afterwards the capture is marked offline, and the source
      // connection is kept as the repository connection that every query above and the privilege
      // helper read from.
      super(storer,sourceConnection);
      m_online=false;
      setStorer(storer);
      m_repositoryConnection = sourceConnection;
  
    }

    @Override
    protected void  capturePrivileges(Connection sourceConnection, MigrationStorer storer,CaptureContext context,ArrayList<MdGroup> groupAL, MdGroup role, MdUser user ) throws SQLException, PersistenceException{
      // The sourceConnection and storer arguments are not used. The repository connection and the
      // stored storer are passed instead, along with m_online, which the constructor set to false.
      // A new helper is created for each call.
      new SQLServer2005OfflineCapturerPrivilegeExtra().  capturePrivileges(getRepositoryConnection(), getStorer(),  context , groupAL, role, user,m_online);
    }

    @Override
    protected void captureRoleMembership(Connection sourceConnection, MigrationStorer storer, CaptureContext context, ArrayList<MdGroup> groupAL)throws SQLException, PersistenceException{
      // As with capturePrivileges, the passed connection and storer are replaced by the repository
      // connection and stored storer, and the offline flag is passed through.
      new SQLServer2005OfflineCapturerPrivilegeExtra().captureRoleMembership(getRepositoryConnection(), getStorer(), context, groupAL,m_online);
    }
  
    @Override
    public String getModelName() throws CaptureException {
      // Returns null, so callers get no model name from this capturer.
      return null;
    }
  
    @Override
    public String getSourceURL() throws CaptureException {
      // Returns a fixed path string rather than a value derived from the connection.
      return "/tmp/sqlserver2005";
    }
  
    @Override
    public void setStorer(MigrationStorer storer){
      m_storer = storer;
    }
    @Override
    public MigrationStorer getStorer(){
      return m_storer;
    }
  
      @Override
      public Connection getRepositoryConnection(){
          return m_repositoryConnection;
      }
      @Override
      public void setRepositoryConnection(Connection repositoryConnection) {
          // Replacing the connection redirects every later query and privilege capture, because
          // each reads it through getRepositoryConnection.
          m_repositoryConnection = repositoryConnection;
      }
}
