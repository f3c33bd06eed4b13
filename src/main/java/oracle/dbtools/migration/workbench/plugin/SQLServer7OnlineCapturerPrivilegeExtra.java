/*
 * Builds the same two queries against a live SQL Server 7 database, naming the database directly
 * in three-part table names instead of binding it, so the name is first escaped for bracket
 * quoting.
 */
package oracle.dbtools.migration.workbench.plugin;

public class SQLServer7OnlineCapturerPrivilegeExtra extends
SQLServer7AbstractCapturerPrivilegeExtra {

	// Escapes a name for use inside a bracket-quoted identifier
	private static String escapeBracketName(String name) {
		if (name == null) {
			return null;
		}
		// Doubling each closing bracket keeps it inside the quoted name: "a]b" becomes "a]]b" and
		// is written as "[a]]b]".
		return name.replace("]", "]]");
	}

	protected String capturePrivilegesString(String database) {
		database = escapeBracketName(database);
		// The leading use switches to that database so OBJECTPROPERTY, which resolves ids in the
		// current database, can exclude system-shipped objects; only the user name is bound.
		String query = "use " +"[" + database +"]"
				+ " select"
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
				+ " a.id, c.type, b.name, d.name, c.name, e.name, a.columns"
				+ " from [" + database +"].." +"sysprotects a, [" + database +"].." +"sysusers b, "
				+ " [" + database +"].." +"sysobjects c "
				+ ", ["  + database +"].."+"sysusers d, "
				+ " [" + database +"].." +"sysusers e "
				+  "where  a.action != 26 " 
				+ " and b.name= ? "
				+ " and a.uid= b.uid and d.uid = a.grantor and e.uid = c.uid and c.id = a.id and "
				+ " OBJECTPROPERTY(a.id, 'IsMsShipped') = 0";
		return query;
	}

	protected String captureRoleMembershipString(String database) {
		database = escapeBracketName(database);
		// Only the role name is bound; the database appears solely in the three-part table names.
		String query = "SELECT b.name "
				+ " FROM [" + database +"].." +"sysmembers a, [" + database +"].." +"sysusers b, "
				+ " [" + database +"].." +"sysusers c "
				+ " WHERE a.memberuid = b.uid "
				+ " AND a.groupuid = c.uid and c.name=? ";
		return query;
	}
}
