/*
 * Builds the SQL text for capturing SQL Server 2000 metadata offline, from copies of the system
 * catalog held in ss2k_ tables whose rows carry a db_id tying them to an ss2k_sysdatabases entry.
 * The queries use Oracle's (+) outer-join syntax, and most join ss2k_sysdatabases with db_id=1 and
 * bind the source database name to their first placeholder, followed by owner, table or object id
 * in the order each method sets. Object-type filters are borrowed from a private online capturer,
 * so both capture paths pick the same kinds of objects. Privilege and role capture is handed to
 * SQLServer2000OfflineCapturerPrivilegeExtra along with this instance's storer and repository
 * connection.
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

public class SQLServer2000CaptureObjectsOfflineCapturer extends
        SQLServer7CaptureObjectsOfflineCapturer {
    private static SQLServer7CaptureQueries s_captureQueries;
    
    /**
     * Only its fragment getters are called here, and they return fixed strings, so a null storer
     * and connection are enough.
     */
    private SQLServer2000CaptureObjectsOnlineCapturer m_captureObjectsOnlineCapturer=new SQLServer2000CaptureObjectsOnlineCapturer(null,null);  
    /**
     * The no-argument form passes a null storer and connection; capturePrivileges and
     * captureRoleMembership read them through getStorer and getRepositoryConnection, so set them
     * with setStorer and setRepositoryConnection before those run.
     */
    public SQLServer2000CaptureObjectsOfflineCapturer() {
        super(null, null);
    }
    
    public SQLServer2000CaptureObjectsOfflineCapturer(MigrationStorer storer, 
                                        Connection sourceConnection) {
        super(storer, sourceConnection);
    }

  /**
   * Binds only the database name and returns login name, user name and UID. The (+) marks make the
   * ss2k_syslogins side optional, so a user with no matching SID still comes back with a null
   * login name. Rows with a UID of 16384 or more, and rows whose UID equals their gid, are
   * dropped.
   */
  protected String getShowUsersInDatabase(String database)
  {
     return "SELECT l.\"NAME\", u.\"NAME\", u.\"UID\" FROM "+
               "ss2k_sysusers u, ss2k_syslogins l, ss2k_sysdatabases d "+
             " where d.name=? and d.db_id=1 and u.db_id = d.dbid and l.db_id (+)= 1 "+   
             " and l.\"SID\" (+)= u.\"SID\" and u.\"UID\" < 16384 and u.\"UID\"<>u.gid ";
  }
  
  /**
   * Appended to the users query to keep only users owning at least one ss2k_sysobjects row in the
   * same database; it uses the aliases u and d from getShowUsersInDatabase and adds no
   * placeholders.
   */
  protected String andExistsTablesOrProcedures(String database)
  {
     return " and exists (select 1 from ss2k_sysobjects o where o.\"UID\"=u.\"UID\" " +
             "and o.db_id  = d.dbid) ";
  }
  
  /**
   * Returns " a2.xtype = 'U' " from the online capturer, so any query using it must alias the
   * parent table as a2, as captureUniqueAndPrimaryKeysString does.
   */
  protected String getXTypeWhere()
  {
    return m_captureObjectsOnlineCapturer.getXTypeWhere();
  }
  
  /**
   * Returns " o.xtype = 'U' ", which is why getCaptureIndexString aliases ss2k_sysobjects as o.
   */
  protected String getXTypeWhereInIndex()
  {
    return m_captureObjectsOnlineCapturer.getXTypeWhereInIndex();
  }
  
  /**
   * Returns a test on i.name that drops names matching '_WA_Sys%', so the index query must alias
   * ss2k_sysindexes as i.
   */
  protected String getForCaptureIndex()
  {
    return m_captureObjectsOnlineCapturer.getForCaptureIndex();
  }
  
  /**
   * Returns a parenthesised OR over a.xtype for P, FN, TF and IF, so it can sit between other AND
   * terms; both stored-program queries alias objects as a.
   */
  protected String getWhereForStoredPrograms()
  {
    return m_captureObjectsOnlineCapturer.getWhereForStoredPrograms();
  }
  

  /**
   * Takes no placeholders and lists only databases that have at least one ss2k_sysusers row, so
   * databases with no captured users are skipped.
   */
  protected String getDatabasesString()
  {
     return "select name from ss2k_sysdatabases d where d.db_id=1 and d.dbid in (select distinct(u.db_id) "+
            "from ss2k_sysusers u) ";
  }

  /**
   * Placeholders are the database name, then the owner name; returns name and id of that owner's
   * objects of XTYPE 'U'.
   */
  protected String getTablesString(String database)
  {
     return "SELECT a.name , a.id FROM ss2k_sysobjects a, ss2k_sysusers b, ss2k_sysdatabases d " +
             "WHERE d.name=? and d.db_id=1 and a.db_id = d.dbid  and b.db_id = d.dbid and b.name=? " +
             "and  a.\"XTYPE\"='U'  and b.\"UID\" = a.\"UID\" ";
  }
  
  /**
   * tableId is pasted in as a literal, so only the database name is bound; for tableId 42 the text
   * reads a.id = 42. Type names come from ss2k_systypes matched on XUSERTYPE, and rows are sorted
   * by upper-cased table name, then ascending COLID.
   */
  protected String getColumnsString(String database, int tableId)
  {
    return "select DISTINCT a.\"NAME\", b.\"NAME\",  c.\"NAME\", c.\"COLID\", d.\"NAME\",  " +
            "c.\"LENGTH\", c.\"PREC\", c.\"SCALE\", c.\"STATUS\",  c.\"XUSERTYPE\", c.\"XTYPE\", c.\"CDEFAULT\",  UPPER(a.\"NAME\") " +
            "from ss2k_sysobjects a, ss2k_sysusers b, ss2k_syscolumns c, ss2k_systypes d, ss2k_sysdatabases dd "+
            "where dd.name=? and dd.db_id=1 and a.db_id =  dd.dbid  and dd.dbid = b.db_id and dd.dbid = c.db_id "
            +"and dd.dbid = d.db_id and a.\"XTYPE\"='U'  and a.id = " +tableId+
            " and b.\"UID\" = a.\"UID\" " +
            " and a.\"ID\" = c.\"ID\" "+
            " and d.\"XUSERTYPE\" = c.\"XUSERTYPE\" " +
            " order by UPPER(a.\"NAME\"), c.\"COLID\" ";
   }
  
  /**
   * Returns type names whose XUSERTYPE equals typeNumber, which is pasted in as a literal, lowest
   * USERTYPE first; only the database name is bound.
   */
  protected String getBaseTypeString(String database, int typeNumber)
  {
    return " SELECT a.\"NAME\" FROM ss2k_systypes a, ss2k_sysdatabases d " +
           " WHERE d.name=? and d.db_id=1 and a.db_id = d.dbid  and" +
           " a.\"XUSERTYPE\" = "+typeNumber+" ORDER BY a.\"USERTYPE\" ";
  }
     
  /**
   * Returns the TEXT rows of ss2k_syscomments for defaultId, which is pasted in as a literal; only
   * the database name is bound.
   */
  protected String getColumnDefaultString(String database, int defaultId)
  {
  return "SELECT a.\"TEXT\"  FROM ss2k_syscomments a, ss2k_sysdatabases d " +
    " WHERE d.name=? and d.db_id=1 and a.\"ID\" = " +defaultId+" and a.db_id = d.dbid ";
  }

  /**
   * Three placeholders in order: database name, owner name, table name. Besides the two borrowed
   * fragments, it keeps only indexes with KEYCNT above zero and INDID strictly between 0 and 255.
   * Each row gives index id, index number, name and STATUS, together with the owning table's name
   * and id.
   */
  protected String getCaptureIndexString(String database)
  {
     return  " SELECT i.\"ID\", i.\"INDID\", i.\"NAME\", "+
             "         i.\"STATUS\", o.\"NAME\", o.\"ID\" "+
             " FROM  ss2k_sysindexes i, ss2k_sysobjects o, ss2k_sysusers u, ss2k_sysdatabases d " +
             " WHERE d.name=? and d.db_id=1 and i.db_id = d.dbid and "+
             " d.dbid = o.db_id and u.db_id = d.dbid and " +getXTypeWhereInIndex()+
             " AND   o.\"ID\" = i.\"ID\"        "+
             " AND   i.\"KEYCNT\" > 0           " +
             " AND   o.\"UID\" = u.\"UID\"      " +
             " AND   i.\"INDID\" >0 and i.\"INDID\" < 255 " +
             " AND "+ getForCaptureIndex()+
             " AND   u.\"NAME\" = ? AND o.\"NAME\" = ? ";
       
  }
    
  /**
   * Binds the database name, then the object name, and matches objects of TYPE 'K'.
   */
  protected String getPrimaryKeyString(String database)
  {
     return "SELECT * FROM ss2k_sysobjects o, ss2k_sysdatabases d "+        
             " WHERE d.name=? and d.db_id=1 and o.db_id = d.dbid " +
             " and o.NAME = ? AND o.TYPE = 'K' ";
   }
  
  /**
   * Returns key position and column name for each column of index indId on table tableId, both
   * pasted in as literals; with tableId 7 and indId 2 the tail reads a.id = 7 ... AND a.indid = 2.
   * Only the database name is bound.
   */
  protected String getIndexString(String database, int tableId, int indId)
  {
    return " SELECT a.keyno, b.name "+  
        " FROM ss2k_sysindexkeys a , ss2k_syscolumns b, ss2k_sysdatabases d " +
        " WHERE d.name=? and d.db_id=1 and a.db_id = d.dbid " +
        " and d.dbid = b.db_id and a.id = " +tableId+ 
        " AND b.id = a.id "+
        " AND b.colid = a.colid "+
        " AND a.indid = " + indId;
    }
  
 /**
  * Placeholders are the database name, the table name (a2) and the owner name (e, matched to the
  * key object's own UID). Each TYPE 'K' object a under table a2 is joined to the index b with the
  * same name on that table, then to its key columns c and their names in d. ORDER BY a.id, c.keyno
  * keeps the columns of one key together, in key order.
  */
 protected String captureUniqueAndPrimaryKeysString(String database)
 {
   return        " SELECT a.NAME, a2.name,  a.id, c.keyno, d.name, c.id "+
           ",b.indid , a.XTYPE,a.status "+
           " FROM ss2k_sysobjects a2, ss2k_sysobjects a, ss2k_sysindexes b, ss2k_sysindexkeys c, "+
           "ss2k_syscolumns d, ss2k_sysusers e, ss2k_sysdatabases dd " +
           " WHERE dd.name=? and dd.db_id=1 and a2.db_id = dd.dbid  and" +
           " dd.dbid = a.db_id and dd.dbid = b.db_id and dd.dbid = c.db_id and dd.dbid = d.db_id and "+
           " e.db_id = dd.dbid and a.type='K' AND a2.id = a.parent_obj "+
           " AND a.name=b.name and a2.name = ? " +      
           " and e.name = ? "+
           "AND c.id = b.id "+
           "AND c.INDID = b.indid "+
           " and  b.id=a.parent_obj "+
           " AND d.id = c.id "+
           " AND d.colid = c.colid "+
           " AND e.\"UID\" = a.\"UID\" " +
           " AND "+ getXTypeWhere()+
           " ORDER BY a.id, c.keyno";
 }
 
 

 /**
  * Placeholders are the database name, the referencing table name and that table's owner. Each row
  * is an XTYPE 'F' object from ss2k_sysreferences with its name, the referencing and referenced
  * table ids and KEYCNT. It also carries sixteen FKEYn and sixteen RKEYn column-id slots, which
  * are read in fixed positions after KEYCNT.
  */
 protected String captureForeignKeysStringString(String database) {
     return     " select b.name, a.fkeyid, a.rkeyid, a.KEYCNT, "+
     " a.FKEY1, a.FKEY2, a.FKEY3, a.FKEY4, a.FKEY5, a.FKEY6, " + 
     " a.FKEY7, a.FKEY8, a.FKEY9, a.FKEY10, a.FKEY11, a.FKEY12, " +
     " a.FKEY13, a.FKEY14, a.FKEY15, a.FKEY16, " +
     " a.RKEY1, a.RKEY2, a.RKEY3, a.RKEY4, a.RKEY5, a.RKEY6, " +
     " a.RKEY7, a.RKEY8, a.RKEY9, a.RKEY10, a.RKEY11, a.RKEY12, " +
     " a.RKEY13, a.RKEY14, a.RKEY15, a.RKEY16 " +
     " from ss2k_sysreferences a, ss2k_sysobjects b, ss2k_sysobjects b2, ss2k_sysusers c, " +
     " ss2k_sysusers e, ss2k_sysdatabases d " +
     " where d.name=? and d.db_id=1 and a.db_id = d.dbid " +
     " and d.dbid = b.db_id and d.dbid = b2.db_id and c.db_id = d.dbid and d.dbid = e.db_id "+
     " and a.fkeyid = b2.id and b2.name = ? " +
     " and e.\"UID\"=b2.\"UID\" and e.name= ? " +
     " and b.id = a.constid " +
     " and b.\"XTYPE\" = 'F' " +
     " and b.\"UID\" = c.\"UID\" ";
 }
  
  /**
   * Resolves an object id, pasted in as a literal, to its name and owner name; only the database
   * name is bound.
   */
  protected String getTableNameAndUserString(String database, int id)
  {
  return "SELECT a.name , b.name  FROM ss2k_sysobjects a, ss2k_sysusers b, " +
         "ss2k_sysdatabases d WHERE d.name=? and d.db_id=1 and a.db_id = d.dbid  and " +
           "d.dbid = b.db_id and  a.id="+id+
           " and b.\"UID\" = a.\"UID\" ";
  }
  
 /**
  * Placeholders are the database name, the parent table name and the owner name (c, matched to the
  * constraint's UID). Keeps XTYPE 'C' objects whose ss2k_sysconstraints row has COLID 0; the
  * column-level query takes COLID <> 0, so each constraint goes to only one of the two queries.
  * Returns constraint name, TEXT and the ss2k_sysconstraints ID.
  */
 protected String captureTableLevelCheckConstraintString(String database) {
     return      "SELECT a.\"NAME\", b.\"TEXT\", d.\"ID\" " +
        " FROM ss2k_sysobjects a, ss2k_sysobjects a2, ss2k_syscomments b, ss2k_sysusers c, " +
       " ss2k_sysconstraints d, ss2k_sysdatabases dd " +
       " WHERE dd.name=? and dd.db_id=1 and a.db_id = dd.dbid " +
       " and dd.dbid = a2.db_id and dd.dbid = b.db_id and dd.dbid = c.db_id and dd.dbid = d.db_id "+
       " and a.\"XTYPE\"='C' " +
       "AND a.\"ID\" = b.\"ID\" " +
      " AND a.\"UID\" = c.\"UID\"  " +
       " AND d.\"CONSTID\" = a.\"ID\" " +
       " AND d.\"COLID\" = 0" +
       " AND a.parent_obj = a2.id and a2.name= ? "+
       " AND c.name = ? ";
   }
 
 /**
  * Same placeholders and joins as the table-level query, but for COLID <> 0. The two similarly
  * named result columns differ: b.COLID comes from ss2k_syscomments and d.COLID from
  * ss2k_sysconstraints.
  */
 protected String captureColumnLevelCheckConstraintString(String database) {
     return "SELECT a.\"NAME\", b.\"COLID\",  d.\"COLID\", b.\"TEXT\", d.\"ID\"" +
       " FROM ss2k_sysobjects a, ss2k_sysobjects a2, ss2k_syscomments b, ss2k_sysusers c," +
      " ss2k_sysconstraints d, ss2k_sysdatabases dd " +
      " WHERE dd.name=? and dd.db_id=1 and a.db_id = dd.dbid " + 
      " and dd.dbid = a2.db_id and dd.dbid = b.db_id and dd.dbid = c.db_id " +
      " and d.db_id = dd.dbid and a.\"XTYPE\"='C' " +
     " AND a.\"ID\" = b.\"ID\" " +
     " AND a.\"UID\" = c.\"UID\"  " +
     " AND d.\"CONSTID\" = a.\"ID\" " +
     " AND d.\"COLID\" <> 0" +
     " AND a.parent_obj = a2.id and a2.name= ? "+
     " AND c.name = ? ";
 }
 
  /**
   * Placeholders are the database name, the table name and the owner name. Returns table name,
   * column name, COLID and DOMAIN for every column of that XTYPE 'U' table whose DOMAIN is above
   * zero, in COLID order.
   */
  protected String captureRulesString(String database)
  {
    return         " SELECT DISTINCT a.\"NAME\",  b.\"NAME\", b.\"COLID\", b.\"DOMAIN\" "+
              " FROM ss2k_sysobjects a, ss2k_syscolumns b, ss2k_sysusers c, ss2k_sysdatabases d" +
              " WHERE d.name=? and d.db_id=1 and a.db_id = d.dbid " +
              " and d.dbid = b.db_id and d.dbid = c.db_id "+
               " and a.\"NAME\" = ? AND c.name = ? " +  
              /* a.name above is the table name */
              " AND a.\"XTYPE\" = 'U' " //==usertable
              + " AND b.\"ID\" = a.\"ID\" " +
               " AND c.\"UID\" = a.\"UID\" " + 
               " AND b.\"DOMAIN\" >  0 " +
              " ORDER BY b.\"COLID\" ";
  }
  
  /**
   * Placeholders are the database name, then the object id whose ss2k_syscomments TEXT rows are
   * returned.
   */
  protected String captureRulesTextString(String database)
  {
    return 		" SELECT \"TEXT\" FROM ss2k_syscomments a, ss2k_sysdatabases d  " 
                 +" WHERE d.name=? and d.db_id=1 and a.db_id = d.dbid " +
                 " and a.\"ID\" = ? ";
  }
 
  /**
   * Placeholders are the database name, then the owner name; returns id and name of XTYPE 'V'
   * objects with category 0, and that id is what captureViewInnerString binds second.
   */
  protected String captureViewOuterString(String database)
  {
    return        "SELECT a.id, a.name " +
                       " FROM ss2k_sysobjects a, ss2k_sysusers b, ss2k_sysdatabases d" +
        			   " WHERE d.name=? and d.db_id=1 and a.db_id = d.dbid "                       
                       +" and d.dbid = b.db_id and a.\"XTYPE\"='V' " + " AND a.\"UID\" = b.\"UID\" "
                       +" and" +
                       " b.name=? and a.category=0 ";
  }
  
  /**
   * Placeholders are the database name, then the view id; TEXT rows are ordered by COLID so the
   * pieces of the definition arrive in sequence.
   */
  protected String captureViewInnerString(String database)
  {
    return      "SELECT a.\"NAME\", b.\"COLID\", b.text " +
    " FROM ss2k_sysobjects a, ss2k_syscomments b, ss2k_sysdatabases d " +
    " WHERE d.name=? and d.db_id=1 and a.db_id = d.dbid  and " +
    		" d.dbid = b.db_id and a.\"ID\" = ? and a.\"XTYPE\"='V'" +
    " AND a.\"ID\" = b.\"ID\" "+
    " AND a.\"ID\" = b.\"ID\" and a.category=0 ORDER BY b.\"COLID\" ";
  }
  
  /**
   * Placeholders are the database name, then the owner name; getWhereForStoredPrograms adds no
   * placeholders, so the owner stays second. Returns name and id of each matching program with
   * category 0.
   */
  protected String captureStoredProgramOuterString(String database)
  {
    return     " SELECT a.\"NAME\", a.\"ID\" " + 
               " FROM  ss2k_sysobjects a, ss2k_sysusers b, ss2k_sysdatabases d " +
               " WHERE d.name=? and d.db_id=1 and a.db_id = d.dbid " +
               " and d.dbid = b.db_id and " +getWhereForStoredPrograms()+
               " AND a.\"UID\" = b.\"UID\"  " +
               " AND a.category = 0 " +
               " AND b.\"NAME\" = ?";
  }
  
  /**
   * Placeholders are the database name, the program id, then any that queryAdd brings. queryAdd is
   * inserted verbatim after the category test and before ORDER BY, so it must be empty or start
   * with AND. Rows come back by colid so the text pieces keep their order.
   */
  protected String captureStoredProgramInnerString(String database, String queryAdd)
  {
    return 		    " SELECT a.\"NAME\", a.\"ID\", b.colid, b.text, a.xtype " +
                      "  FROM   ss2k_sysobjects a, ss2k_syscomments b, ss2k_sysdatabases d" +
                      "  WHERE d.name=? and d.db_id=1 and a.db_id = d.dbid " +
                      " and d.dbid = b.db_id and " +
                      "a.\"ID\" = ? AND "+getWhereForStoredPrograms()+
                      " AND a.\"ID\" = b.\"ID\"  " + 
                      " AND a.category = 0 "+
                      queryAdd +
                      " order by b.colid";
  }
    
  /**
   * Placeholders are the database name, owner name and table name; both the owner and the table
   * belong to the parent object d, not to the trigger. Returns name, id, colid and TEXT for every
   * XTYPE 'TR' object with category 0 on that table. Rows are ordered by trigger id, then colid,
   * so each trigger's text comes together and in sequence.
   */
  protected String captureTriggersString(String database)
  {
    return      " SELECT a.\"NAME\", a.\"ID\", b.colid, b.text " +
                " FROM   ss2k_sysobjects a,  ss2k_syscomments b," +
                " ss2k_sysusers c,  ss2k_sysobjects d, ss2k_sysdatabases dd " +
                " WHERE dd.name=? and dd.db_id=1 and a.db_id = dd.dbid " +
                " and dd.dbid = b.db_id and dd.dbid = c.db_id " +
                "and dd.dbid = d.db_id and " +
                " a.\"XTYPE\" = 'TR' " +
                " AND a.\"ID\" = b.\"ID\"  " + 
                " AND d.\"UID\" = c.\"UID\"  " +
                " AND a.category = 0 " +
                " AND c.\"NAME\" = ? " +
                " AND d.\"NAME\" = ? " + 
                " AND a.parent_obj=d.id " +
                " order by a.\"ID\", b.colid";
  }
  
  /**
   * Binds only the database name; pairs each row b with issqlrole 1 with the row a whose UID
   * equals b's altuid, and returns b's name, then a's name.
   */
  protected String captureRolesString(String database)
  {
  return "select b.name, a.name from ss2k_sysusers a, ss2k_sysusers b, " +
  		"ss2k_sysdatabases d " +
  		" where "+
  		" d.name=? and d.db_id=1 and a.db_id = d.dbid and " +
        " d.dbid = b.db_id and" +
        " b.issqlrole=1 and b.altuid=a.\"UID\" ";
  }
  
  /**
   * Four placeholders: database name, owner name, table name, then column id; returns the name of
   * the column with that COLID.
   */
  protected String getColumnNameString(String database){
    return "select a.name from ss2k_syscolumns a, ss2k_sysobjects b, ss2k_sysusers c, " +
    		"ss2k_sysdatabases d " +
   	        " where a.id = b.id and b.\"UID\" = c.\"UID\" and d.name = ? and d.db_id=1" +
   	        " and a.db_id = d.dbid and " +
   	        " b.db_id = d.dbid and c.db_id = d.dbid"+
   			" and " +
   	        "c.name = ? " +
   	        " and b.name = ? and a.colid = ? ";

  }

   /**
    * Passes this capturer's repository connection and storer, not the sourceConnection and storer
    * arguments, together with the m_online flag.
    */
   protected void capturePrivileges(Connection sourceConnection, MigrationStorer storer, CaptureContext context, ArrayList<MdGroup> groupAL, MdGroup role, MdUser user)
         throws SQLException, PersistenceException {
      new SQLServer2000OfflineCapturerPrivilegeExtra().capturePrivileges(getRepositoryConnection(), getStorer(), context, groupAL, role, user,m_online);
   }

   /**
    * Routed the same way as capturePrivileges, with the repository connection, getStorer and
    * m_online.
    */
   protected void captureRoleMembership(Connection sourceConnection, MigrationStorer storer, CaptureContext context, ArrayList<MdGroup> groupAL)
         throws SQLException, PersistenceException {
      new SQLServer2000OfflineCapturerPrivilegeExtra().captureRoleMembership(getRepositoryConnection(), getStorer(), context, groupAL,m_online);
   }

    public String getModelName() throws CaptureException{
        return null;    
    }

    
    public String getSourceURL() throws CaptureException {
        return "/tmp/sqlserver7";
    }


      public void setStorer(MigrationStorer storer) {
          m_storer=storer;
      }
      
      public MigrationStorer getStorer() {
          return m_storer;
      }

   public Connection getRepositoryConnection() {
      return m_repositoryConnection;
   }
      
      public void setRepositoryConnection(Connection repositoryConnection) {
          m_repositoryConnection=repositoryConnection;
      }

      /**
       * Unlike the other queries it has no ss2k_sysdatabases join, so the first placeholder is the
       * object id and the second is smallid.
       */
      protected String captureCommentsString()
      {      
        return "select value from ss2k_sysproperties where id=? and smallid=?";   
        
      }  
   
}
