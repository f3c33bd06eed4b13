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

// This subclass handles the SQL Server 7 offline repository. It contains
// SQL Server 7 Offline Capturer specific code.
public class SQLServer7CaptureObjectsOfflineCapturer extends SQLServer7AbstractCapturer {

    private static SQLServer7CaptureQueries s_captureQueries = null;
    
    // Get the query which runs to get users we want to capture.
    @Override
    protected String getShowUsersInDatabase(String database) {
        // Outer join on SUID keeps database users that have no matching login; their login name
        // column comes back null. UID below 16384 and UID different from gid leave out roles and
        // groups, and the sys and INFORMATION_SCHEMA users are never captured.
        return "SELECT l.\"NAME\", u.\"NAME\", u.\"UID\" FROM "+"ss7_sysusers u, "+"ss7_syslogins l, "+"ss7_sysdatabases d " +
                " where d.name =? and u.db_id = d.dbid and l.db_id (+)=1 " + // logins are read from the repository database with db_id 1
        		" and l.\"SUID\" (+)= u.\"SUID\" and u.\"UID\" < 16384 and u.\"UID\"<>u.gid and u.\"NAME\" <> 'sys' and "+ 
        		" u.\"NAME\" <> 'INFORMATION_SCHEMA' ";
    }


    // Return the portion of the show users string that determines users with
    // no tables or procedures
    @Override
    protected String andExistsTablesOrProcedures(String database) {
        // Appended to the show-users query, so it relies on the aliases u and d from that query;
        // only users owning at least one object in the same database pass.
        return " and exists (select 1 from "+"ss7_sysobjects o where o.\"UID\"=u.\"UID\" and o.db_id  = d.dbid) ";
    }

    
    // Get the list of databases
    @Override
    protected String getDatabasesString() {
        // Only databases that have at least one captured user row are listed.
        return "select name from ss7_sysdatabases d where d.db_id=1 and d.dbid in (select distinct(u.db_id) from ss7_sysusers u) ";
    }

    // Get the strings to return table names and Ids of all tables in a database
    @Override
    protected String getTablesString(String database) {
        return "SELECT a.name , a.id FROM "+"ss7_sysobjects a, "+"ss7_sysusers b, "+
        		"ss7_sysdatabases d WHERE  d.name=? and a.db_id = d.dbid and d.db_id=1 " +
            		 " and b.db_id =  d.dbid  and b.name=? and  a.\"XTYPE\"='U'  and b.\"UID\" = a.\"UID\" ";

    }

    // Get the rows with the column metadata for a table in a database
    @Override
    protected String getColumnsString(String database, int tableId) {
        // gather columns for the table
        // return name, owner, column name, column id, type name, length,
        // precison, scale, status, user type, system type number, default
        // Id, upper case table name
        return "select DISTINCT a.\"NAME\", b.\"NAME\",  c.\"NAME\", c.\"COLID\", d.\"NAME\",  "
        		+ "c.\"LENGTH\", c.\"PREC\", c.\"SCALE\", c.\"STATUS\",  c.\"XUSERTYPE\", c.\"XTYPE\", c.\"CDEFAULT\",  "
        		+ "UPPER(a.\"NAME\") from "+"ss7_sysobjects a, " +
        		"ss7_sysusers b, "+ "ss7_syscolumns c, "
                + "ss7_systypes d, "+"ss7_sysdatabases dd where dd.name=? "
                		+ "and dd.db_id=1 and a.db_id =  dd.dbid  and dd.dbid = b.db_id "
                		+ "and dd.dbid = c.db_id and dd.dbid = d.db_id "
                + "and a.\"XTYPE\"='U'  and a.id = " + tableId + " "
                + "and b.\"UID\" = a.\"UID\" " 
                + " and a.\"ID\" = c.\"ID\" " 
                 + " and d.\"XUSERTYPE\" = c.\"XUSERTYPE\" " 
                + " order by UPPER(a.\"NAME\"), c.\"COLID\" ";
    }

    // Get the name of the type with the given user type number
    @Override
    protected String getBaseTypeString(String database, int typeNumber) {
        // Ordered by USERTYPE so the first row is the base type when several user types share the
        // same XUSERTYPE.
        return " SELECT a.\"NAME\" FROM "+"ss7_systypes a, "+"ss7_sysdatabases d "
                + "WHERE d.name=? and d.db_id=1 and a.db_id = d.dbid "
                + "  and a.\"XUSERTYPE\" = " + typeNumber + " ORDER BY a.\"USERTYPE\" ";
    }

    // Get the SQL to get the default for a column given the id of the default
    @Override
    protected String getColumnDefaultString(String database, int defaultId) {
        return "SELECT a.\"TEXT\"  FROM "+"ss7_syscomments a, "+"ss7_sysdatabases d  " + 
        				"WHERE d.name=? and d.db_id=1 and a.db_id=d.dbid and a.\"ID\" = " + defaultId;
    }

    // Get the SQL for the capture of indexes.
    // The order is id, index number, name, status, table name, table id
    @Override
    protected String getCaptureIndexString(String database) {
        // INDID between 1 and 254 with KEYCNT above 0 keeps real indexes with key columns; the
        // extra type and capture filters come from the superclass.
        return " SELECT i.\"ID\", i.\"INDID\", i.\"NAME\",          i.\"STATUS\", o.\"NAME\", o.\"ID\"  FROM  "
                + "ss7_sysindexes i, "+"ss7_sysobjects o, "+
                "ss7_sysusers u, "+"ss7_sysdatabases d " +
                "WHERE d.name=? and "+
                "i.db_id = d.dbid and d.db_id=1 and  d.dbid = o.db_id and d.dbid = u.db_id and " + getXTypeWhereInIndex() 
                + " AND   o.\"ID\" = i.\"ID\"        " 
                + " AND   i.\"KEYCNT\" > 0           " 
                + " AND   o.\"UID\" = u.\"UID\"      " 
                + " AND   i.\"INDID\" >0 and i.\"INDID\" < 255 " 
                + " AND " + getForCaptureIndex() 
                + " AND   u.\"NAME\" = ? AND o.\"NAME\" = ? ";   
    }

    // get primary key
    @Override
    protected String getPrimaryKeyString(String database) {
        // Binds the database name then the key constraint name; type K rows are primary and unique
        // key constraints.
        return "SELECT * FROM "+"ss7_sysobjects o, "+"ss7_sysdatabases d " +
        		"WHERE d.name=? and d.db_id=1 and d.dbid=o.db_id  and o.NAME = ? AND o.TYPE = 'K' ";
    }

    // Get SQL for indexes on a table
    @Override
    protected String getIndexString(String database, int tableId, int indId) {
        return " SELECT a.keyno, b.name  FROM "+"ss7_sysindexkeys a , "
                + "ss7_syscolumns b, "+"ss7_sysdatabases d  WHERE "+
        		"d.name=? and d.db_id=1 and a.db_id = d.dbid  and d.dbid = b.db_id and " + "a.id = " + tableId + " " 
                + "AND b.id = a.id "
                + " AND b.colid = a.colid " 
                + " AND a.indid = " + indId;  
    }
    
    // Get the SQL to return the uniqueness constraints and the primary key for
    // a table
    // Only catch type K
    // Return key name, table name, key id, key position, column name, table id,
    // index id, type, then status
    // Order is important so that all columns in the key stay together, then
    // gets sorted by the position of the column in the key
    @Override
    protected String captureUniqueAndPrimaryKeysString(String database) {
        // Rows are ordered by constraint id and then key position, so the columns of one key
        // arrive together and in key order, which callers depend on when grouping them.
        return " SELECT a.NAME, a2.name,  a.id, c.keyno, d.name, c.id ," + 
        		"b.indid , a.XTYPE,a.status  FROM " +
                "ss7_sysobjects a2, " + 
                "ss7_sysobjects a, " 
                + "ss7_sysindexes b, " + 
                "ss7_sysindexkeys c,  " +  
                "ss7_syscolumns d, " +  
                "ss7_sysusers e, " +  
                "ss7_sysdatabases dd "
                + " WHERE dd.name=? and dd.db_id=1 and a2.db_id = dd.dbid " 
                + " and  dd.dbid = a.db_id and  dd.dbid = b.db_id and dd.dbid = c.db_id and dd.dbid = d.db_id" 
                + " and  e.db_id = dd.dbid and a.type='K' AND a2.id = a.parent_obj  "  
                + "AND a.name=b.name and a2.name = ?  and e.name = ? " 
                + "AND c.id = b.id " +  "AND c.INDID = b.indid" 
                + "  and  b.id=a.parent_obj  " 
                + "AND d.id = c.id  " 
                + "AND d.colid = c.colid  " 
                + "AND e.\"UID\" = a.\"UID\"  " 
                + "AND " + getXTypeWhere()
                + " ORDER BY a.id, c.keyno";  
    }
    
    // Get the SQL to return the foreign keys of a table
    // return key name, fkey id, rkey id, key count, then up to 16 columns in
    // the fkey order,
    // then up to 16 in rkey order, 2 lots of 16 columns in the table
    // even if they are NULL
    @Override
    protected String captureForeignKeysStringString(String database) {

        // Always returns 36 columns: name, two ids, key count, then 16 referencing and 16
        // referenced column slots; slots past the key count come back null, and callers read only
        // as many as the count says.
        return " select b.name, a.fkeyid, a.rkeyid, a.KEYCNT, "
                + " a.FKEY1, a.FKEY2, a.FKEY3, a.FKEY4, a.FKEY5, a.FKEY6, "
                + " a.FKEY7, a.FKEY8, a.FKEY9, a.FKEY10, a.FKEY11, a.FKEY12, "
                + " a.FKEY13, a.FKEY14, a.FKEY15, a.FKEY16, "
                + " a.RKEY1, a.RKEY2, a.RKEY3, a.RKEY4, a.RKEY5, a.RKEY6, " 
                + " a.RKEY7, a.RKEY8, a.RKEY9, a.RKEY10, a.RKEY11, a.RKEY12, " 
                + " a.RKEY13, a.RKEY14, a.RKEY15, a.RKEY16  "
                + "from " + "ss7_sysreferences a, " 
                + "ss7_sysobjects b, " 
                + "ss7_sysobjects b2, " 
                + "ss7_sysusers c,  " 
                + "ss7_sysusers e, " 
                + "ss7_sysdatabases d  "
                + " where d.name=? and d.db_id=1 and a.db_id = d.dbid " 
                + " and d.dbid = b.db_id and d.dbid = b2.db_id and c.db_id = d.dbid and d.dbid = e.db_id " 
                + "and a.fkeyid = b2.id and b2.name = ?  and e.\"UID\"=b2.\"UID\" and e.name= ?  "
                + "and b.id = a.constid  and b.\"XTYPE\" = 'F'  and b.\"UID\" = c.\"UID\" ";
    }

    // Get the owner name and table name for a table
    @Override
    protected String getTableNameAndUserString(String database, int id) {
        return "SELECT a.name , b.name  FROM "+
        		"ss7_sysobjects a, "+"ss7_sysusers b, "+"ss7_sysdatabases d  "
        		+ "WHERE d.name=? and d.db_id=1 and a.db_id = d.dbid  and d.dbid = b.db_id and  a.id=" + id
        		+ " and b.\"UID\" = a.\"UID\" ";
    }
    
    // Get the SQL to return table level check constraints
    @Override
    protected String captureTableLevelCheckConstraintString(String database) {
        // COLID 0 in the constraint table marks a table-level check; the column-level query below
        // takes every nonzero COLID instead.
        return "SELECT a.\"NAME\", b.\"TEXT\", d.\"ID\" FROM "
                + "ss7_sysobjects a, "
                + "ss7_sysobjects a2, "
                + "ss7_syscomments b,  "
                + "ss7_sysusers c, "
                + "ss7_sysconstraints d, "
                + "ss7_sysdatabases dd "
                + "WHERE dd.name=? and dd.db_id=1 and a.db_id = dd.dbid "
                + "  and dd.dbid = a2.db_id and dd.dbid = b.db_id and dd.dbid = c.db_id and dd.dbid = d.db_id " + " and a.\"XTYPE\"='C' "
                + "AND a.\"ID\" = b.\"ID\"  " + "AND a.\"UID\" = c.\"UID\"  " + " " + "AND d.\"CONSTID\" = a.\"ID\"  "
                + "AND d.\"COLID\" = 0 " + "AND a.parent_obj = a2.id and a2.name= ?  " + "AND c.name = ? ";

    }

    // Get the SQL to return column level check constraints
    @Override
    protected String captureColumnLevelCheckConstraintString(String database) {
        return "SELECT a.\"NAME\", b.\"COLID\",  d.\"COLID\", b.\"TEXT\", d.\"ID\" "
                + " FROM " + "ss7_sysobjects a, "
                + "ss7_sysobjects a2, "
                + "ss7_syscomments b, "
                + "ss7_sysusers c,  "
                + "ss7_sysconstraints d, "
                + "ss7_sysdatabases dd "
                + " WHERE dd.name=? and dd.db_id=1 and a.db_id = dd.dbid "
                + " and dd.dbid = a2.db_id and dd.dbid = b.db_id and dd.dbid = c.db_id "
                + " and d.db_id = dd.dbid and a.\"XTYPE\"='C'  " + "AND a.\"ID\" = b.\"ID\"  " + "AND a.\"UID\" = c.\"UID\" "
                + "  " + "AND d.\"CONSTID\" = a.\"ID\"  " + "AND d.\"COLID\" <> 0 "
                + "AND a.parent_obj = a2.id and a2.name= ? " + " " + "AND c.name = ? ";
    }

    // Get the columns of a table that are bound to rules
    @Override
    protected String captureRulesString(String database) {
        // A positive DOMAIN is the id of the rule bound to the column; ordered by column position.
        return " SELECT DISTINCT a.\"NAME\",  b.\"NAME\", b.\"COLID\", b.\"DOMAIN\" " + " FROM "
                + "ss7_sysobjects a, " + "ss7_syscolumns b, "
                + "ss7_sysusers c, "
                + "ss7_sysdatabases d " 
                + " WHERE d.name=? and d.db_id=1 and a.db_id = d.dbid  and d.dbid = b.db_id "
                + "and d.dbid = c.db_id " + " "
                + "and a.\"NAME\" = ? "  
                + "AND c.name = ?  " 
                + "AND a.\"XTYPE\" = 'U'  " 
                + "AND b.\"ID\" = a.\"ID\"  " + "AND c.\"UID\" = a.\"UID\"  " + "AND b.\"DOMAIN\" >  0 "
                + " ORDER BY b.\"COLID\" ";
    }

    //Get the rules text given the id of the rule
    @Override
    protected String captureRulesTextString(String database) {
        return " SELECT \"TEXT\" FROM "+"ss7_syscomments a, "
        		+ "ss7_sysdatabases d  WHERE d.name=? and d.db_id=1 and a.db_id = d.dbid  and a.\"ID\" = ? ";   
    }

    /**
     * Lists views owned by the given user; category 0 leaves out objects with a nonzero category.
     */
    @Override
    protected String captureViewOuterString(String database) {
        return "SELECT a.id, a.name  FROM "+"ss7_sysobjects a, "+"ss7_sysusers b, "+
        		"ss7_sysdatabases d  WHERE  d.name=? and d.db_id=1 and a.db_id = d.dbid "
        		+ " and d.dbid = b.db_id and a.\"XTYPE\"='V'  AND a.\"UID\" = b.\"UID\"  and b.name=? and a.category=0 ";  
    }

    /**
     * View text may span several comment rows, so rows are ordered by COLID to rebuild it in
     * sequence.
     */
    @Override
    protected String captureViewInnerString(String database) {
        return "SELECT a.\"NAME\", b.\"COLID\", b.text  FROM "+"ss7_sysobjects a, "+
                "ss7_syscomments b, "+
        		"ss7_sysdatabases d  " + 
                 "WHERE d.name=? and d.db_id=1 and a.db_id = d.dbid  and  d.dbid = b.db_id and a.\"ID\" = ? "
                + "and a.\"XTYPE\"='V' AND a.\"ID\" = b.\"ID\"  AND a.\"ID\" = b.\"ID\" "
                + "and a.category=0 ORDER BY b.\"COLID\" ";
    }

    /**
     * Lists stored programs of one owner, using the superclass filter on object type.
     */
    @Override
    protected String captureStoredProgramOuterString(String database) {
    		return " SELECT a.\"NAME\", a.\"ID\"  FROM  "
                + "ss7_sysobjects a, "+
        "ss7_sysusers b, "
        + "ss7_sysdatabases d  " +
                "WHERE d.name=? and d.db_id=1 and a.db_id = d.dbid  and d.dbid = b.db_id and " 
        		+ getWhereForStoredPrograms()
                + " AND a.\"UID\" = b.\"UID\"  " 
                 + " AND a.category = 0 "
                + " AND b.\"NAME\" = ?";
    }

    /**
     * queryAdd is appended as raw SQL before the ORDER BY, so it must start with its own AND or be
     * empty; text parts come back ordered by colid for reassembly.
     */
    @Override
    protected String captureStoredProgramInnerString(String database, String queryAdd) {
    		return " SELECT a.\"NAME\", a.\"ID\", b.colid, b.text, a.xtype  "
                + " FROM   " + "ss7_sysobjects a, "+
        		"ss7_syscomments b, "
        		+ "ss7_sysdatabases d  " +
                "WHERE d.name=? and d.db_id=1 and a.db_id = d.dbid  and d.dbid = b.db_id and a.\"ID\" = ? AND "
                + getWhereForStoredPrograms()
                + " AND a.\"ID\" = b.\"ID\"  " + " AND a.category = 0 " + queryAdd + " order by b.colid";
    }

    // Get the triggers of a table with their text, ordered by trigger and text part
    @Override
    protected String captureTriggersString(String database) {
    		// Binds database name, owner and table name in that order; rows sorted by trigger id
    		// and text part so each trigger's text can be joined in order.
    		return " SELECT a.\"NAME\", a.\"ID\", b.colid, b.text " + 
                " FROM   " + "ss7_sysobjects a,  " +  
                "ss7_syscomments b, "+ "ss7_sysusers c,  " +  
                "ss7_sysobjects d, "+
                "ss7_sysdatabases dd "+
                "WHERE dd.name=? and dd.db_id=1 and a.db_id = dd.dbid " +
                 " and dd.dbid = b.db_id and dd.dbid = c.db_id and dd.dbid = d.db_id and  a.\"XTYPE\" = 'TR' " + 
                " AND a.\"ID\" = b.\"ID\"   " +
                "AND d.\"UID\" = c.\"UID\"   " +
                "AND a.category = 0  " +
                "AND c.\"NAME\" = ? " + // owner
                " AND d.\"NAME\" = ? " + // table name
                " AND a.parent_obj=d.id " +       
                " order by a.\"ID\", b.colid"; 
    }

    // Get the list of roles
    @Override
    protected String captureRolesString(String database) {
        // Role information is stored in sysusers in SQL Server
        return "select b.name, a.name from "+"ss7_sysusers a, "
                + "ss7_sysusers b, "
        		+ "ss7_sysdatabases d where  "
        		+ "d.name=? and d.db_id=1 and a.db_id = d.dbid and  d.dbid = b.db_id and "
        		+ "b.issqlrole=1 and b.altuid=a.\"UID\" ";
    }

    /**
     * Binds database name, owner, table name and column position, in that order.
     */
    @Override
    protected String getColumnNameString(String database) {
        return "select a.name from "+"ss7_syscolumns a, "
                + "ss7_sysobjects b, "
                + "ss7_sysusers c, "
                + "ss7_sysdatabases d "
                + " where a.id = b.id and b.\"UID\" = c.\"UID\" and d.name = ? and "
                + "d.db_id=1 and a.db_id = d.dbid and  b.db_id = d.dbid and c.db_id = d.dbid and c.name = ? "
                + " and b.name = ? and a.colid = ? ";
    }


    /**
     * This offline capturer supplies no model name.
     */
    @Override
    public String getModelName() throws CaptureException {
        return null;
    }


    /**
     * A fixed path serves as the source location, since this capturer reads from the repository
     * rather than a live server.
     */
    @Override
    public String getSourceURL() throws CaptureException {
        return "/tmp/sqlserver7";
    }

    @Override
    public void setStorer(MigrationStorer storer) {
        m_storer = storer;
    }

    @Override
    public MigrationStorer getStorer() {
        return m_storer;
    }

    @Override
    public Connection getRepositoryConnection() {
        return m_repositoryConnection;
    }

    @Override
    public void setRepositoryConnection(Connection repositoryConnection) {
        m_repositoryConnection = repositoryConnection;   
    }

    /**
     * m_online is false so the shared capture code takes the offline paths; the given connection
     * is stored as the repository connection, as all queries run there.
     */
    public SQLServer7CaptureObjectsOfflineCapturer(MigrationStorer storer, Connection sourceConnection) {
        m_online = false;
        setStorer(storer);
        m_repositoryConnection = sourceConnection;
    }
    
    /**
     * The passed source connection and storer are ignored; privileges are read through the
     * repository connection and the stored storer.
     */
    @Override
    protected void capturePrivileges(Connection sourceConnection, MigrationStorer storer, CaptureContext context,
            ArrayList<MdGroup> groupAL, MdGroup role, MdUser user) throws SQLException, PersistenceException {
        new SQLServer7OfflineCapturerPrivilegeExtra().capturePrivileges(getRepositoryConnection(), 
                getStorer(), context, groupAL, role, user, m_online);
    }

    /**
     * As with privileges, membership is read from the repository connection, not the passed source
     * connection.
     */
    @Override
    protected void captureRoleMembership(Connection sourceConnection, MigrationStorer storer, CaptureContext context,
            ArrayList<MdGroup> groupAL) throws SQLException, PersistenceException {
        new SQLServer7OfflineCapturerPrivilegeExtra().captureRoleMembership(getRepositoryConnection(), 
                getStorer(), context, groupAL, m_online);
    }
    
    @Override
    protected String captureCommentsString() {
        // Binds the object id and then the smallid of the property.
        return "select value from ss7_sysproperties where id=? and smallid=?";
    }


}
