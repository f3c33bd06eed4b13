/*
 * Supplies the privilege and role-membership queries for offline capture. Both read the ss7_
 * copies of the system tables held in the repository and take the database name as their first
 * bind parameter rather than placing it in the query text.
 */
package oracle.dbtools.migration.workbench.plugin;

public class SQLServer7OfflineCapturerPrivilegeExtra extends
		SQLServer7AbstractCapturerPrivilegeExtra {

	protected String capturePrivilegesString(String database) {
		// Bind order is database name, then grantee user name; the columns are protect label,
		// action label, object id, object type, grantee, grantor, object name, object owner, then
		// a.columns.
		String query = "select"
				+ " DISTINCT "
				+ " case a.protecttype when 204 then 'GRANT_W_GRANT' when 205 then 'GRANT' "
				+ " when 206 then 'DENY' END,"
				+ " case a.action when 26 then 'REFERENCES' "
				+ " when 193 then 'SELECT' when 195 then 'INSERT' "
				+ " when 196 then 'DELETE' when 197 then 'UPDATE' when 198 then 'CREATE TABLE' "
				+ " when 203 then 'CREATE DATABASE' "
				+ " when 207 then 'CREATE VIEW' "
				+ " when 222 then 'CREATE PROCEDURE' "
				+ " when 224 then 'EXECUTE' "
				+ " when 228 then 'BACKUP DATABASE' when 233 then 'CREATE DEFAULT' when 235 then 'BACKUP LOG' "
				+ " when 236 then 'CREATE RULE' END , "
				+ " a.ID, c.type, b.name, d.name, c.name, e.name, a.columns"
				+ " from ss7_sysprotects a, ss7_sysusers b, ss7_sysobjects c "
				+ ", ss7_sysusers d, " + " ss7_sysusers e "
				+ " where a.db_id = (select dd.dbid from ss7_sysdatabases dd where dd.name=? and dd.db_id=1) "	// database name parameter
				+ " and a.db_id = b.db_id and c.db_id = a.db_id and a.db_id = d.db_id and a.db_id = e.db_id "
				+ " and a.action != 26 "
				+ " and b.name= ? "  		// user name parameter
				+ " and a.\"UID\"= b.\"UID\" and d.\"UID\" = a.grantor and e.\"UID\" = c.\"UID\" and c.id = a.id ";
		return query;
	}

	protected String captureRoleMembershipString(String database) {
		// Bind order is database name, then role name; returns the names of that role's members.
		String query = "SELECT b.name " + " FROM ss7_sysmembers a, ss7_sysusers b, " 
				 + " ss7_sysusers c "
				+ " WHERE a.db_id = (select dd.dbid from ss7_sysdatabases dd where dd.name=? and dd.db_id=1) "	// database name parameter
				+ " and a.db_id = b.db_id and a.memberuid = b.\"UID\" "
				+ " AND a.groupuid = c.\"UID\" and c.db_id = a.db_id and c.name=? ";	// role name parameter
		return query;
	}
}
