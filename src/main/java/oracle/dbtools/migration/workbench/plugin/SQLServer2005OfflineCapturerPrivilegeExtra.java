/*
 * Overrides the two query-text methods of SQLServer2005AbstractCapturerPrivilegeExtra so that they
 * read from the SS2K5_ staging tables loaded by offline capture. Each query picks one database by
 * name from SS2K5_DATABASES and joins on DB_ID = DATABASE_ID.
 */
package oracle.dbtools.migration.workbench.plugin;

/**
 * offline privilege extra for sqlserver 2005 offline
 */
public class SQLServer2005OfflineCapturerPrivilegeExtra extends SQLServer2005AbstractCapturerPrivilegeExtra
{

	@Override
	protected String capturePrivilegesString(String database)
	{
		// Placeholders bind in order: the database name, then the grantee. Only the five listed
		// privilege types are returned.
		String txt = "select grantor, table_schema, "
				       + "table_name, privilege_type, is_grantable from  SS2K5_TABLE_PRIVILEGES, "
				       + "SS2K5_DATABASES d where d.name = ? and "
				       + "SS2K5_TABLE_PRIVILEGES.db_id=d.database_id  and "
		               + "(privilege_type = 'INSERT' "
				       + "OR privilege_type  = 'UPDATE' OR  privilege_type = "
				       + "'DELETE' OR privilege_type = "
				       + " 'SELECT' OR privilege_type = 'REFERENCES') AND grantee = ? ";
		return txt;
	}

	@Override
	protected String captureRoleMembershipString(String database)
	{
		// Placeholders bind in order: the database name, then the role name. The three DB_ID joins
		// keep owner, member and link rows within that one database.
		String txt = " select distinct member.name from "
				      + "SS2K5_DATABASE_PRINCIPALS owner, "
				      + "SS2K5_DATABASE_PRINCIPALS member,  "
				      + "SS2K5_DATABASE_ROLE_MEMBERS j, "
				      + "SS2K5_DATABASES d "
				      + "where d.name = ? and "
				      + "owner.db_id=d.database_id  and "
				      + "member.db_id=d.database_id and "
				      + "j.db_id=d.database_id and "
				      + "owner.name = ? and "
				      + "owner.principal_id = j.role_principal_id and member.principal_id = "
				      + "j.member_principal_id ";
	      return txt;
	}
}
