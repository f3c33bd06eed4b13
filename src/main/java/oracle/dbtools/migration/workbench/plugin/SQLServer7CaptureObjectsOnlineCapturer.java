/*
 * Builds the T-SQL text used to capture a SQL Server 7 database's users, tables, columns, keys,
 * indexes, constraints, rules, views, stored programs, triggers, roles and comments. Each override
 * of a SQLServer7AbstractCapturer hook returns a query over one database's system tables, with the
 * database name bracketed into "[db]..table" names. Object ids are concatenated straight into the
 * text, while owner, table and column names are left as "?" placeholders for the caller to bind in
 * the order the query lists them. The constructor marks the capture as online and uses the source
 * connection as the repository connection. Privilege and role-membership capture are handed on to
 * SQLServer7OnlineCapturerPrivilegeExtra.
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

public class SQLServer7CaptureObjectsOnlineCapturer extends SQLServer7AbstractCapturer {
	private static SQLServer7CaptureQueries s_captureQueries = null;

  /**
   * The leading "use [db]" switches context before the select. The "=*" is the old-style right
   * outer join, so a database user with no matching login still appears, with a null login name.
   * Rows whose uid equals their gid and the two named schemas are dropped.
   */
  @Override
  protected String getShowUsersInDatabase(String database) {
    	return "use [" + database+"] SELECT l.name, u.name, u.uid FROM [" + database+"]..sysusers u, master..syslogins l " +
		" where l.suid  =* u.suid and u.uid < 16384 and u.uid<>u.gid and u.name <> 'sys' and "+
		" u.name <> 'INFORMATION_SCHEMA' ";
  }
  /**
   * Fragment beginning with " and", so it must follow a WHERE clause that aliases sysusers as u;
   * it keeps only users who own at least one object with IsMSShipped = 0.
   */
  @Override
  protected String andExistsTablesOrProcedures(String database) {
    	return " and exists (select 1 from [" + database+"]..sysobjects o where ObjectProperty(o.id, " +
		"'IsMSShipped') = 0 and o.uid=u.uid) ";
  }
  
  /**
   * Ignores any chosen database and returns only the connection's current database through
   * db_name(), so this query yields at most one row.
   */
  @Override
  protected String getDatabasesString() {
    	return "select name from master..sysdatabases where name = db_name() ";
  }
  /**
   * The single parameter is the owner name; xtype 'U' limits the rows to user tables, returned as
   * name and object id.
   */
  @Override
  protected String getTablesString(String database) {
    	return "SELECT a.name , a.id FROM [" + database+"]..sysobjects a, [" + database+"]..sysusers b" + 
		" WHERE b.name=? and " + 
		" a.xtype='U' " + 
		" and b.uid = a.uid ";
  }
  /**
   * Columns come back as table name, owner, column name, colid, type name, length, prec, scale,
   * status, xusertype, xtype, cdefault and upper table name. Because a.id is pinned to one
   * tableId, the UPPER(a.name) sort key is constant and rows end up ordered by colid.
   */
  @Override
  protected String getColumnsString(String database, int tableId) {
    	return "select DISTINCT a.name, b.name,  c.name, c.colid, d.name,  " +
		"c.length, c.prec, c.scale, c.status,  " +
		"c.xusertype, c.xtype, c.cdefault,  " +
		"UPPER(a.name) from [" + database+"]..sysobjects a, " +
		"[" + database+"]..sysusers b, [" + database+"]..syscolumns c, " +
		" [" + database+"]..systypes d" +
		" where a.xtype='U' " +
		" and a.id = " + tableId + " and b.uid = a.uid " +
		" and a.id = c.id " +
		" and d.xusertype = c.xusertype " +
		" order by UPPER(a.name), c.colid ";
  }
  /**
   * Resolves a type name from its xusertype number; the ORDER BY usertype decides which name is
   * first when several rows share that number.
   */
  @Override
  protected String getBaseTypeString(String database, int typeNumber) {
	return " SELECT a.name " + 
		" FROM [" + database+"]..systypes a " + 
		" WHERE a.xusertype = " + typeNumber +
		" ORDER BY a.usertype ";
  }
  /**
   * defaultId is a syscolumns.cdefault value; encrypted text is replaced by a fixed comment string
   * rather than its source.
   */
  @Override
  protected String getColumnDefaultString(String database, int defaultId) {
	  return "SELECT CASE WHEN (a.encrypted = 1) then " +
		"'/* ddl not accessible */' else a.text end " + 
		"FROM [" + database+"]..syscomments a " + 
		" WHERE a.id = " + defaultId;
  }
	/**
	 * Parameters are the owner name, then the table name. The indid range 1 to 254 leaves out the
	 * heap entry (0) and the text/image entry (255), and keycnt > 0 skips entries without key
	 * columns. Two further predicates come from getXTypeWhereInIndex and getForCaptureIndex.
	 */
	@Override
	protected String getCaptureIndexString(String database) {
		return " SELECT i.id, i.indid, i.name, "
				         + "         i.status, o.name, o.id "  //0,1,2,3,4,5
				         + " FROM  [" + database + "]..sysindexes i, [" + database+"]..sysobjects o, "
				         + " [" + database + "]..sysusers u "
				         + " WHERE "
				         + getXTypeWhereInIndex()
				         + " AND   o.id = i.id        "
				         + " AND   i.keycnt > 0           "
				         + " AND   o.uid = u.uid      " // only owned indexes
				         + " AND   i.indid >0 and i.indid < 255 "
				         + " AND "+ getForCaptureIndex()
				         + " AND   u.name = ? AND o.name = ? ";
	}
	

	/**
	 * Looks up a key constraint by its name; SELECT * makes column positions follow the sysobjects
	 * layout.
	 */
	@Override
	protected String getPrimaryKeyString(String database) {
		return "SELECT * FROM [" + database+"]..sysobjects" +
		" WHERE name = ?" +  //Primary key name 
		" AND type = 'K' ";
	}
	
	/**
	 * Returns key position and column name for one index of one table; there is no ORDER BY, so a
	 * caller that needs key order must sort on keyno.
	 */
	@Override
	protected String getIndexString(String database, int tableId, int indId) {
		    return " SELECT a.keyno, b.name " +
                " FROM [" + database+"]..sysindexkeys a , " +
                "[" + database+"]..syscolumns b " +
                " WHERE a.id = " + tableId +
                " AND b.id = a.id " +
                " AND b.colid = a.colid " +
                " AND a.indid = " + indId;  //indid from above
	}
	/**
	 * Parameters are the table name, then the owner. The constraint (a) is matched to its index
	 * (b) by name and to its parent table (a2) by parent_obj. Ordering by constraint id, then
	 * keyno, keeps each constraint's columns contiguous and in key order.
	 */
	@Override
	protected String captureUniqueAndPrimaryKeysString(String database)
	{
		  return " SELECT a.name, a2.name, " +
			  " a.id, c.keyno," +
			  " d.name, c.id ,b.indid , a.xtype ,a.status " +// a.xtype distinguishes unique from primary key
		  " FROM [" + database+"]..sysobjects a2, [" + database+"]..sysobjects a, [" + database+"]..sysindexes b, [" + database+"]..sysindexkeys c, " +
		  "[" + database+"]..syscolumns d, [" + database+"]..sysusers e " +
		  " WHERE a.type='K' AND a2.id = a.parent_obj " +
		  " AND a.name=b.name and a2.name = ? " +
		  " and e.name = ? AND c.id = b.id AND c.indid = b.indid " +
		  " and  b.id=a.parent_obj " +
		  " AND d.id = c.id  AND d.colid = c.colid  AND e.uid = a.uid " +  // only owned objects
		  " AND "+getXTypeWhere() +
		  " ORDER BY a.id, c.keyno";
	}
	
	/**
	 * Parameters are the table name, then the owner. Each row carries the constraint name, the
	 * referencing and referenced table ids, keycnt and the 16 fkey and 16 rkey column-id slots;
	 * keycnt tells how many slots are filled.
	 */
	@Override
	protected String captureForeignKeysStringString(String database){
		  return  " select b.name, a.fkeyid, a.rkeyid, a.keycnt, " +
			" a.fkey1, a.fkey2, a.fkey3, a.fkey4, a.fkey5, a.fkey6, " +
			" a.fkey7, a.fkey8, a.fkey9, a.fkey10, a.fkey11, a.fkey12, " +
			" a.fkey13, a.fkey14, a.fkey15, a.fkey16, " +
			" a.rkey1, a.rkey2, a.rkey3, a.rkey4, a.rkey5, a.rkey6, " +
			" a.rkey7, a.rkey8, a.rkey9, a.rkey10, a.rkey11, a.rkey12, " +
			" a.rkey13, a.rkey14, a.rkey15, a.rkey16 " +
			" from [" + database+"]..sysreferences a, [" + database+"]..sysobjects b, [" + database+"]..sysobjects b2, " +
			"[" + database+"]..sysusers c, [" + database+"]..sysusers e " +
			" where a.fkeyid = b2.id and b2.name = ? " +
			" and e.uid=b2.uid and e.name= ? "+
			" and b.id = a.constid " +
			" and b.xtype = 'F' " +     
			" and b.uid = c.uid ";
	}
	
	/**
	 * Maps an object id, such as a referenced table id, to its name and owner name.
	 */
	@Override
	protected String getTableNameAndUserString(String database, int id){
		return "SELECT a.name , b.name  FROM [" + database+"]..sysobjects a, [" + database+"]..sysusers b" + 
		" WHERE a.id=" + id +
		" and b.uid = a.uid ";
	}
	
	
	/**
	 * Parameters are the table name, then the constraint owner. sysconstraints.colid = 0 selects
	 * table-level check constraints; encrypted text is masked.
	 */
	@Override
	protected String captureTableLevelCheckConstraintString(String database){
		
		  return "SELECT a.name, CASE WHEN (b.encrypted = 1) then " +
		  "'/* ddl not accessible */' else b.text end, d.id FROM " 
		  + "[" + database+"]..sysobjects a, [" + database+"]..sysobjects a2, [" + database+"]..syscomments b, " +
		  "[" + database+"]..sysusers c, [" + database+"]..sysconstraints d " +
			  " WHERE a.xtype='C' " +
			  " AND a.id = b.id " +
			  " AND a.uid = c.uid  " + // only owned constraints
			  " AND d.constid = a.id " +
			  " AND d.colid = 0 AND a.parent_obj = a2.id and a2.name= ? " +
			  " AND c.name = ? ";
		  }
	
	
	/**
	 * Same shape as the table-level query but with colid <> 0. Here b.colid is the syscomments
	 * text-piece number and d.colid is the constrained column.
	 */
	@Override
	protected String captureColumnLevelCheckConstraintString(String database)
	{
		  return "SELECT a.name, b.colid, "+
		  " d.colid, CASE WHEN (b.encrypted = 1) then '/* ddl not accessible */' else b.text end, d.id FROM [" + database+"]..sysobjects a, "
		  + "[" + database+"]..sysobjects a2, [" + database+"]..syscomments b, [" + database+"]..sysusers c, " +
		  "[" + database+"]..sysconstraints d " +
			  " WHERE a.xtype='C' " +
			  " AND a.id = b.id " +
			  " AND a.uid = c.uid  " + // only owned constraints
			  " AND d.constid = a.id " +
			  " AND d.colid <> 0 AND a.parent_obj = a2.id and a2.name= ? " +
			  " AND c.name = ? ";
	}
	
	/**
	 * Parameters are the table name, then the owner. domain > 0 keeps the columns that have a rule
	 * bound, returning each column's name, colid and the rule id.
	 */
	@Override
	protected String captureRulesString(String database){
		return " SELECT DISTINCT a.name,  b.name, b.colid, b.domain " +		
			" FROM [" + database+"]..sysobjects a, [" + database+"]..syscolumns b, [" + database+"]..sysusers c" +
			" WHERE a.name = ? AND c.name = ? " +
			" AND a.xtype = 'U' " +
			" AND b.id = a.id " +
			" AND c.uid = a.uid " +
			" AND b.domain >  0 " +
			" ORDER BY b.colid ";
	}
	/**
	 * The parameter is an object id, such as a domain value from the rules query; several
	 * syscomments rows may come back, one per text piece.
	 */
	@Override
	protected String captureRulesTextString(String database) {
		  return " SELECT CASE WHEN (encrypted = 1) then '/* ddl not accessible */' else text end FROM [" + database+"]..syscomments " +
		  " WHERE id = ? ";
	}
	/**
	 * The parameter is the owner name; only category 0 views are listed, by id and name.
	 */
	@Override
	protected String captureViewOuterString(String database) { 
		  return "SELECT a.id, a.name  FROM [" + database+"]..sysobjects a, [" + database+"]..sysusers b " +
			  " WHERE a.xtype='V' " +
			  " AND a.uid = b.uid " +
			  " and b.name=? and a.category=0 " ;
	}

	/**
	 * The parameter is a view id; rows are ordered by colid so the text pieces can be joined in
	 * order to rebuild the definition.
	 */
	@Override
	protected String captureViewInnerString(String database) {
		  return "SELECT DISTINCT a.name, b.colid, CASE WHEN "+
		  "(b.encrypted = 1) then '/* ddl not accessible */' else b.text end " +
			  " FROM [" + database+"]..sysobjects a, [" + database+"]..syscomments b " +
			  " WHERE a.id = ? and a.xtype='V' "+
			  " AND a.id = b.id " +
			  " AND a.id = b.id and a.category=0 ORDER BY b.colid ";
	}
	
	/**
	 * The parameter is the owner name; which object types count as stored programs is set by
	 * getWhereForStoredPrograms.
	 */
	@Override
	protected String captureStoredProgramOuterString(String database)	{
		  return " SELECT a.name, a.id  FROM   [" + database+"]..sysobjects a, [" + database+"]..sysusers b  " +
		  " WHERE  " + getWhereForStoredPrograms() +
		  " AND a.uid = b.uid  " +
		  " AND a.category = 0 " +
		  " AND b.name = ? ";
	}
	
	/**
	 * queryAdd is inserted just before ORDER BY, so it must be empty or start with a connective
	 * such as " AND". xtype tells the caller which kind of program each piece belongs to.
	 */
	@Override
	protected String captureStoredProgramInnerString(String database, String queryAdd) {
		 return " SELECT a.name, a.id, b.colid, CASE WHEN "+
		 "(b.encrypted = 1) then '/* ddl not accessible */' else b.text end, a.xtype   FROM   [" + database+"]..sysobjects a, [" + database+"]..syscomments b " +
		 " WHERE  a.id = ? AND " +
		 getWhereForStoredPrograms() +
		 " AND a.id = b.id  " +
		 " AND a.category = 0 " +
		 queryAdd +
		 " order by b.colid ";
	}
	/**
	 * Parameters are the table owner, then the table name; ordering by trigger id, then colid,
	 * keeps each trigger's text pieces together and in sequence.
	 */
	@Override
	protected String captureTriggersString(String database) {
		 return " SELECT a.name, a.id, b.colid, " +
		 "CASE WHEN (b.encrypted = 1) then '/* ddl not accessible */' else b.text end " +
		 " FROM   [" + database+"]..sysobjects a, [" + database+"]..syscomments b, [" + database+"]..sysusers c,  " +
		 "[" + database+"]..sysobjects d " +
		 " WHERE  a.xtype = 'TR' " +
		 " AND a.id = b.id  " +
		 " AND d.uid = c.uid  " +  // only owned triggers
		 " AND a.category = 0 " +
		 " AND c.name = ? " + 
		 " AND d.name = ? " + // triggers for a specific user and table combination
		 " AND a.parent_obj=d.id "+
		 " order by a.id, b.colid";
	}
	/**
	 * Pairs each SQL role (b, issqlrole = 1) with the sysusers row whose uid equals the role's
	 * altuid.
	 */
	@Override
    protected String captureRolesString(String database) {
      return "select b.name, a.name from [" + database+"]..sysusers a, [" + database+"]..sysusers b " +
		"where b.issqlrole=1 " +
		"and b.altuid=a.uid ";
    }
    /**
     * Parameters are the owner, the table name and the column id.
     */
    @Override
    protected String getColumnNameString(String database) {
    	return "select a.name from [" + database+"]..syscolumns a, [" + database+"]..sysobjects b, " +
			"[" + database+"]..sysusers c " +
			"where a.id = b.id and b.uid = c.uid and c.name = ? " +
			" and b.name = ? and a.colid = ? ";
    }
    
    /**
     * The sourceConnection and storer arguments are not used; the helper gets
     * getRepositoryConnection(), which the constructor set to the source connection, together with
     * getStorer().
     */
    @Override
    protected void capturePrivileges(Connection sourceConnection, MigrationStorer storer, CaptureContext context,
    		ArrayList<MdGroup> groupAL,
    	MdGroup role, MdUser user) throws SQLException, PersistenceException {
    	new SQLServer7OnlineCapturerPrivilegeExtra().capturePrivileges(getRepositoryConnection(), getStorer(),context,groupAL,role,user, m_online);
    }
    /**
     * Unlike capturePrivileges, this passes on the storer argument, but it still uses the
     * repository connection in place of sourceConnection.
     */
    @Override
    protected void captureRoleMembership(Connection sourceConnection, MigrationStorer storer, CaptureContext context,
    		ArrayList<MdGroup> groupAL) throws SQLException, PersistenceException {
    	new SQLServer7OnlineCapturerPrivilegeExtra().captureRoleMembership(getRepositoryConnection(), storer,context,groupAL,m_online);
    }
    
    
  /**
   * Always returns null; no model name is built here.
   */
  @Override
	public String getModelName() throws CaptureException{
	return null;
}
  

	public SQLServer7CaptureObjectsOnlineCapturer(MigrationStorer storer, Connection sourceConnection) {
		super();
		m_online = true;
		setStorer(storer);
		m_repositoryConnection = sourceConnection;  // online capture uses the source connection directly
	}
	/**
	 * A fixed string, not derived from the connection.
	 */
	@Override
	public String getSourceURL() throws CaptureException {
			// fixed placeholder URL for the online capture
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
   * The only query here that takes no database name: the unqualified sysproperties is read from
   * the connection's current database, and its parameters are id and smallid.
   */
  @Override
  protected String captureCommentsString() {
    return "select value from sysproperties where id=? and smallid=?";
  }
}
