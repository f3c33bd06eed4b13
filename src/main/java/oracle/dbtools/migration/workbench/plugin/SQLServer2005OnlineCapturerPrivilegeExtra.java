/*
 * Builds the privilege and role-membership queries for a live SQL Server, writing the escaped
 * database name directly into the SQL as a bracketed identifier.
 */
package oracle.dbtools.migration.workbench.plugin;

/**
 * online capture of privileges & role memberships.
 */
public class SQLServer2005OnlineCapturerPrivilegeExtra extends SQLServer2005AbstractCapturerPrivilegeExtra
{

	@Override
	protected String capturePrivilegesString(String database)
	{
		// The grantee is the only placeholder, since the database name is part of the text.
		return "select GRANTOR, TABLE_SCHEMA, "
		      + "TABLE_NAME, PRIVILEGE_TYPE, IS_GRANTABLE from [" + escapeBracketName(database)
		      + "].INFORMATION_SCHEMA" 
			  + ".TABLE_PRIVILEGES where (PRIVILEGE_TYPE = 'INSERT' OR PRIVILEGE_TYPE "
			  + "= 'UPDATE' OR  PRIVILEGE_TYPE = 'DELETE' OR PRIVILEGE_TYPE"
			  + " = 'SELECT' OR PRIVILEGE_TYPE = 'REFERENCES') AND GRANTEE = ? ";
	}

	@Override
	protected String captureRoleMembershipString(String database)
	{
		String name = escapeBracketName(database);
		// The leading use statement switches to that database before the select runs. The single
		// placeholder is the role name.
		return "use " + "[" + name
		+ "]" 
		+ " select distinct member.name from [" 
		+ name 
		+ "].sys.database_principals owner, " 
		+ " [" 
		+ name 
		+ "].sys.database_principals member, " 
		+ " [" 
		+ name 
		+ "].sys.database_role_members j " 
		+ "where owner.name = ? and owner.principal_id = j.role_principal_id and member."
		+ "principal_id = j.member_principal_id ";
	}

	/**
	 * Doubles closing brackets so the name stays inside a [ ] delimited identifier.
	 */
	private static String escapeBracketName(String name)
	{
		// For example, a]b becomes [a]]b] once wrapped, so a ] in the name cannot end the
		// identifier early.
		return name == null ? null : name.replace("]", "]]");
	}
}
