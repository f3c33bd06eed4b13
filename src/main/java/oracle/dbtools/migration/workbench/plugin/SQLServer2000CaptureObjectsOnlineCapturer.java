/*
 * Supplies the SQL Server 2000 query text and fragments for live capture, reading sysusers,
 * sysobjects and master..syslogins directly in T-SQL. Database names are put inside square
 * brackets through bracketEscape. Privilege and role capture go to
 * SQLServer7OnlineCapturerPrivilegeExtra. The constructor marks the instance online and stores the
 * storer and the connection that those helpers later read through getStorer and
 * getRepositoryConnection.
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

public class SQLServer2000CaptureObjectsOnlineCapturer extends SQLServer7CaptureObjectsOnlineCapturer 
{

    private static SQLServer2000CaptureQueries s_captureQueries;

    // Doubles a closing bracket so the name stays inside a [bracketed] identifier
    private static String bracketEscape(String name)
    {
      return name == null ? null : name.replace("]", "]]");
    }

    protected String getShowUsersInDatabase(String database)
    {

      // Switches to the named database, then lists login name, user name and uid. =* is the older
      // T-SQL outer join that keeps every sysusers row, so users without a matching login sid come
      // back with a null login name. A database named a]b is written as [a]]b].
      return("use ["+bracketEscape(database)+"] SELECT l.name, u.name, u.uid FROM "+
             "["+bracketEscape(database)+"]..sysusers u, master..syslogins l "+
             " where l.sid  =* u.sid and u.uid < 16384 and u.uid<>u.gid ");
    }

    protected String andExistsTablesOrProcedures(String database)
    {
       // Keeps users owning at least one object for which ObjectProperty 'IsMSShipped' is 0; it
       // relies on the alias u from the outer users query.
       return(" and exists (select 1 from ["+bracketEscape(database)+"]..sysobjects o where "  +
               "ObjectProperty(o.id, " +
               "'IsMSShipped') = 0 and o.uid=u.uid) ");
    }

    protected String getXTypeWhere()
    {
      return(" a2.xtype = 'U' ");
    }

    protected String getXTypeWhereInIndex()
    {
      return(" o.xtype = 'U' ");
    }

    protected String getForCaptureIndex()
    {
      return(" i.name NOT LIKE '_WA_Sys%' ");
    }

    protected String getWhereForStoredPrograms()
    {
      return (" ( a.xtype = 'P' "+
                  "OR a.xtype = 'FN' "+
                  "OR a.xtype = 'TF' "+
                  "OR a.xtype = 'IF') ");
    }


	@Override
	protected void capturePrivileges(Connection sourceConnection,
			MigrationStorer storer, CaptureContext context,
			ArrayList<MdGroup> groupAL, MdGroup role, MdUser user)
			throws SQLException, PersistenceException {
  	      new SQLServer7OnlineCapturerPrivilegeExtra().capturePrivileges(getRepositoryConnection(), getStorer(), context, groupAL, role, user,m_online);
	}

	@Override
	protected void captureRoleMembership(Connection sourceConnection,
			MigrationStorer storer, CaptureContext context,
			ArrayList<MdGroup> groupAL) throws SQLException,
			PersistenceException {
  		// Takes the storer argument here but getRepositoryConnection for the connection, and
  		// passes m_online.
  		new SQLServer7OnlineCapturerPrivilegeExtra().captureRoleMembership(getRepositoryConnection(), storer, context, groupAL,m_online);
	}
   public String getModelName() throws CaptureException{
       return null;    
   }
   
   
   
   
   public SQLServer2000CaptureObjectsOnlineCapturer(MigrationStorer storer, 
            Connection sourceConnection)
      {
         super(storer,sourceConnection);
         // m_online is set first so the privilege helpers receive true, and the source connection
         // is kept as the repository connection they use.
         m_online = true;

         setStorer(storer);
         m_repositoryConnection = sourceConnection;      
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
}
