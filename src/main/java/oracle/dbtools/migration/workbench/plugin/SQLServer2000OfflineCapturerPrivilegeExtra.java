/*
 * Supplies the SQL that privilege capture runs against the ss2k_ work tables loaded from an
 * offline SQL Server 2000 export. Both queries take two bind parameters: the database name first,
 * then a user or role name.
 */
package oracle.dbtools.migration.workbench.plugin;

public class SQLServer2000OfflineCapturerPrivilegeExtra extends SQLServer7AbstractCapturerPrivilegeExtra {

	@Override
	protected String capturePrivilegesString(String database) {
		
      	// The CASE expressions turn numeric protecttype and action codes into privilege keywords.
      	// sysusers is joined as b for the grantee, d for the grantor and e for the object owner,
      	// and rows with action 26 are filtered out.
      	return  "select DISTINCT  " +
      "case a.protecttype " +
      "when 204 then 'GRANT_W_GRANT' " +
      "when 205 then 'GRANT'  " +
      "when 206 then 'DENY' " +
      "END" + 
      ", case a.action " +
      "when 26 then 'REFERENCES'  " +
      "when 193 then 'SELECT' " +
      "when 195 then 'INSERT'  " +
      "when 196 then 'DELETE' " +
      "when 197 then 'UPDATE' " +
      "when 198 then 'CREATE TABLE'  " +
      "when 203 then 'CREATE DATABASE'  " +
      "when 207 then 'CREATE VIEW'  " +
      "when 222 then 'CREATE PROCEDURE'  " +
      "when 224 then 'EXECUTE'  " +
      "when 228 then 'BACKUP DATABASE' " +
      "when 233 then 'CREATE DEFAULT' " +
      "when 235 then 'BACKUP LOG'  " +
      "when 236 then 'CREATE RULE' " +
      "END" +
      " ,  a.ID, c.type, b.name, d.name, c.name, e.name, a.columns from ss2k_sysprotects a, ss2k_sysusers b, ss2k_sysobjects c , ss2k_sysusers d,  ss2k_sysusers e  " +
      "where a.db_id = (select dd.dbid from ss2k_sysdatabases dd where dd.name=? and dd.db_id=1)  " +
      "and a.db_id = b.db_id and c.db_id = a.db_id and a.db_id = d.db_id and a.db_id = e.db_id  " + 
      "and a.action != 26  " +
      "and b.name= ?  " +
      "and a.\"UID\"= b.\"UID\" and d.\"UID\" = a.grantor and e.\"UID\" = c.\"UID\" and c.id = a.id ";

	}

	@Override
	protected String captureRoleMembershipString(String database) {
		// Selects the member names whose groupuid is the role named by the second parameter,
		// within the database named by the first.
		return "SELECT b.name " +
		" FROM ss2k_sysmembers a, ss2k_sysusers b, " +
		" ss2k_sysusers c " + 
		" WHERE a.db_id = (select dd.dbid from ss2k_sysdatabases dd where dd.name=? and dd.db_id=1) " + 
		" and a.db_id = b.db_id and a.db_id = c.db_id and a.memberuid = b.\"UID\" " +
		  " AND a.groupuid = c.\"UID\" and c.name=? " ;
	}
	

}
