/*
 * Holds the SQL and PL/SQL text for the repository admin screens as string constants. The screens
 * cover agent load status, loader and metric errors, users, roles and privilege grants,
 * notification devices, targets, summary metrics and jobs. Plain ? markers are bound by position,
 * while the begin ... end blocks and the {call} form are prepared as callable statements whose out
 * parameters the caller registers, as SelectUserRoleModelBean does with getUserRoleList. Constants
 * containing {0} are java.text.MessageFormat patterns that must be formatted before they are
 * prepared. The class keeps no state; every member is a static final String.
 */
package oracle.sysman.eml.admin.rep;

/**
 * No constructor is declared, and none is needed because every member is static.
 */
public class RepSql
{
  /**
   * METRIC_TYPE_NUMBER's value matches the metric_type = 0 literal used by the summary metric
   * queries below.
   */
  public static final String METRIC_TYPE_TABLE = "2";
  public static final String METRIC_TYPE_NUMBER = "0";

  public static final String getEmdInfo =
    "SELECT LOWER(RTRIM(emd_url, '/')), "+
    "       TO_CHAR(MAX(last_load_time)) "+
    "FROM mgmt_targets " +
    "WHERE emd_url LIKE('http%') " +
    "GROUP BY LOWER(RTRIM(emd_url, '/')) " +
    "ORDER BY LOWER(RTRIM(emd_url, '/'))";

  /**
   * TO_CHAR without a format mask uses the session date format, so the returned string follows the
   * session's NLS settings; rows come newest first.
   */
  public static final String getLoaderErrors =
        "SELECT TO_CHAR(occur_date), "+
	    "client_data, "+
        "error_code, "+
        "error_msg "+
	    "FROM mgmt_system_error_log "+
		"WHERE module_name='LOADER' "+
		" ORDER BY occur_date DESC";

  public static final String getTargets_tgtTypes =
        "select target_type, target_name, type_display_name from mgmt_targets where target_type = ? order by target_type, target_name";

  /**
   * Same filter as getTargets_tgtTypes, but target_name is returned a second time as display_name,
   * and is_group is added.
   */
  public static final String getTargets_tgtTypes_2 =
        "select target_type, target_name, target_name as display_name, " +
        "type_display_name, is_group from mgmt_targets where target_type = ? " +
        "order by target_type, target_name";

  /**
   * {0} must be a comma-separated list of quoted literals, for example 'scott','Admin'. Both sides
   * are lowercased, so matching ignores case, while the returned username keeps its stored case.
   */
  public static final String getUser =
        "select username from all_users where lower(username) in " +
        "( select lower(column_value) from table(sys.odcivarchar2list( {0} )) )";

  /**
   * In each begin ... end block, every ? maps by position to a procedure argument; the package
   * decides which are in and which are out parameters.
   */
  public static final String getRoles =
	"begin mgmt_user.get_roles(?); end; ";

  public static final String getSelectedRolesAndPrivilegesForRole =
	"begin mgmt_user.get_role_grants(?, ?, ?); end; ";

  public static final String getPrivilegesForUser =
	"begin mgmt_user.GET_USER_PRIVS(?, -1, 0, ?); end; ";

  public static final String getRolesForRole =
	"begin mgmt_user.GET_ROLES_FOR_ROLE(?, ?, ?); end; ";

  public static final String getRolesForUser =
	"begin mgmt_user.GET_USER_ROLES(?, ?); end; ";

  public static final String getTargetsForRolePrivs =
	"begin mgmt_user.get_targets_for_role(?, ?); end; ";

  public static final String doTypeRolesExist =
	"begin mgmt_admin_data.do_type_roles_exist(?); end; ";

  /**
   * The pattern adds no quotes around {0}, so the formatted argument must already be a quoted
   * literal; the comparison is case-sensitive.
   */
  public static final String getRole =
	"select role from dba_roles where role = {0} ";

  public static final String getUsers =
	"begin mgmt_user.get_users(?,?,?); end; ";

  public static final String getUsersDBConsole =
	"begin mgmt_user.get_users_dbconsole(?,?); end; ";

  public static final String getUsersForRole =
	"begin mgmt_user.get_role_users(?,?,?); end; ";

  /**
   * {0} is a list of quoted role names; DISTINCT collapses a target that several of the roles map
   * to, and type_display_name here is just target_type.
   */
  public static final String getTargetsForRole_1 =
        "select distinct b.target_type, b.target_name, b.target_type type_display_name from MGMT_ROLE_TARGET_MAP a, mgmt_targets b where role_name in ( {0} ) and a.target_guid = b.target_guid order by target_type, target_name";

  public static final String getTargetsForRole_2 =
        "select target_type, target_name, target_name as display_name, " +
        "type_display_name, is_group from mgmt_targets " +
        " order by target_type, target_name";

  /**
   * createUser, createUserNew and createSsoUser call the same procedure with three, five and six
   * arguments, so the number of markers decides which overload runs.
   */
  public static final String createUser =
	"begin mgmt_user.create_user(?,?,?); end; ";

  public static final String createSsoUser =
	"begin mgmt_user.create_user(?,?,?,?,?,?); end; ";

  public static final String updateUser =
	"begin mgmt_user.modify_user(?,?,?); end; ";

  public static final String createUserNew =
	"begin mgmt_user.create_user(?,?,?,?,?); end; ";

  public static final String createDBConsoleUserNew =
	"begin mgmt_user.create_user_dbconsole(?,?,?,?,?); end; ";

  public static final String updateUserNew =
	"begin mgmt_user.modify_user(?,?,?,?,?); end; ";

  public static final String createRoleNew =
	"begin mgmt_user.create_role(?,?,?,?,?); end; ";

  public static final String updateRoleNew =
	"begin mgmt_user.modify_role(?,?,?,?,?); end; ";

  public static final String deleteUser =
	"begin mgmt_user.drop_user(?); end; ";

  public static final String createRole =
	"begin mgmt_user.create_role(?,?); end; ";


  public static final String grantSysPriv =
     "begin mgmt_user.GRANT_PRIV(?,?); end; ";

  public static final String grantTargetPriv =
	"begin mgmt_user.GRANT_PRIV(?,?,?,?); end; ";

  public static final String getUserDefinedTargetPrivs =
	"begin mgmt_user.GET_PRIVS(1,1,?); end; ";

  /**
   * Returns the target types whose is_group property is set to '1'.
   */
  public static final String getTargetTypes =
	"select target_type from mgmt_type_properties " +
	" where property_name='is_group' and property_value='1'";

   /**
    * grantee_is_role = 0 limits the delete to user grantees, so a role with the same name keeps
    * its grants.
    */
   public static final String deleteUserPrivs =
        "delete from mgmt_priv_grants where grantee=? " +
        " and grantee_is_role = 0";

   /**
    * Removes every role granted to the user except MGMT_USER, which survives the delete.
    */
   public static final String dropUserRoles =
	"delete from mgmt_role_grants where grantee=? " +
	  "  AND role_name NOT IN('MGMT_USER') and grantee_is_role = 0";

   public static final String updateRoleDescription =
        "update mgmt_roles set description = ? where role_name = ?";

   public static final String getUserEmail =
    "select email_address from MGMT_NOTIFY_DEVICES " +
	" WHERE profile_name = ? and type IN (1, 5) ";



   public static final String grantRole =
        "begin mgmt_user.GRANT_ROLE(?,?,0); end; ";

  public static final String revokeRoleFromUser =
	"begin mgmt_user.REVOKE_ROLE(?,?); end; ";

  public static final String deleteRole =
         "begin mgmt_user.drop_role(?); end; ";

   /**
    * Role counterpart of dropUserRoles: grantee_is_role = 1 selects grants made to the role, and
    * here no role is kept.
    */
   public static final String deleteRoles =
	"delete from mgmt_role_grants where grantee = ? "+
	" and grantee_is_role = 1";


   /**
    * Only direct grants to the role are removed; rows with direct_grant other than 1 stay.
    */
   public static final String deletePrivs =
	"delete from mgmt_priv_grants where grantee = ? and  " +
        "direct_grant = 1 and grantee_is_role = 1";

  public static final String getRoleDescriptions =
        "select role_name, description from MGMT_ROLE_DESCRIPTION "+
        " order by role_name "; 

  public static final String getRoleDescription =
        "select description from MGMT_ROLES where role_name = ? ";


  /**
   * Marker 1 receives the function result and must be registered as an out parameter; markers 2
   * and 3 are its arguments.
   */
  public static final String testPlSql = "begin ? := mgmt_preferences.test_plsql_device(?,?); end; ";


  public static final String getNotifDevicesData =
	"begin mgmt_preferences.get_notif_devices_data(?, ?); end; ";

  public static final String updateGatewayData =
	"begin mgmt_preferences.update_mail_gateway_data(?,?,?,?,?); end; ";

  public static final String editProgramDevice =
	"begin mgmt_preferences.edit_program_device(?,?,?,?,?); end; ";

  public static final String editPlsqlDevice =
	"begin mgmt_preferences.edit_plsql_device(?,?,?,?); end; ";

  public static final String editSnmpDevice =
	"begin mgmt_preferences.edit_snmp_device(?,?,?,?,?,?); end; ";

  public static final String getProgramDeviceData =
	"begin mgmt_preferences.get_program_device_data(?,?,?,?); end; ";

  public static final String getPlsqlDeviceData =
	"begin mgmt_preferences.get_plsql_device_data(?,?,?); end; ";

  public static final String getSnmpDeviceData =
	"begin mgmt_preferences.get_snmp_device_data(?,?,?); end; ";

  public static final String getJavaCallbackDeviceData =
	"begin mgmt_preferences.get_java_device_data(?,?,?,?); end; ";

  public static final String deleteProgramDevice =
	"begin mgmt_preferences.delete_program_device_data(?); end; ";

  public static final String deletePlsqlDevice =
	"begin mgmt_preferences.delete_plsql_device_data(?); end; ";

  public static final String deleteSnmpDevice =
	"begin mgmt_preferences.delete_snmp_device_data(?); end; ";


  public static final String getTypeDisplay =
"select distinct target_type, target_type type_display_name from mgmt_targets order by type_display_name";

  /**
   * type_display_name is only target_type, so ordering is by type name; DISTINCT runs over all
   * three columns, so a type whose targets differ in is_group appears once per value.
   */
  public static final String getTypeDisplay_non_super =
"select distinct target_type, target_type type_display_name, is_group from mgmt_targets order by type_display_name";

  public static final String getCompTargetData =
	"begin emd_mntr_comptgt.getCompTargetData(?,?,?,?,?,?,?,?); end;";

  public static final String deleteCompTarget =
	"begin mgmt_admin.delete_target(?,?); end;";

  public static final String getAvailTargetTypes =
	"select distinct target_type, target_type type_display_name "+
	" from mgmt_targets "+
	" order by type_display_name";

  /**
   * Only the exact type and name pair is excluded: binding ('host', 'a') still returns an
   * oracle_database target named 'a'.
   */
  public static final String getAllTargetsForSelection =
"select target_name, target_type, type_display_name "+
 " from mgmt_targets "+
 " where ( NOT (target_type = ? and target_name = ?)) "+
 " order by type_display_name";

  /**
   * Returns the other targets of the bound type; the second marker names the one to leave out.
   */
  public static final String getCompositesForSelection =
	"select target_name from mgmt_targets "+
	" where target_type = ? and target_name != ? ";

  public static final String getTargetsOfTypeForSelection =
	"select target_name from mgmt_targets where target_type = ?";

  /**
   * Lists numeric, keyless (num_keys=0) summary metrics of one bound type, minus the Response
   * Status column. getPossibleSummaryMetrics below is the same query as a MessageFormat pattern,
   * in which {0} holds the whole comparison after target_type, such as = 'host' or IN ('a','b').
   */
  public static final String getPossibleSummaryMetricsForSingleType =
	"select distinct target_type, metric_column, "+
	" column_label, column_label_nlsid, " +

	" metric_name, metric_label, metric_label_nlsid " +
	" from mgmt_metrics " +
	" where target_type = ? and metric_type = 0 and is_for_summary=1" +
	" and num_keys=0"+
         " and NOT (metric_name = 'Response' and metric_column = 'Status')";

  // MessageFormat pattern: doubled quotes become single quotes
  public static final String getPossibleSummaryMetrics =
	"select distinct target_type, metric_column, "+
	" column_label, column_label_nlsid, " +
	" metric_name, metric_label, metric_label_nlsid " +
	" from mgmt_metrics " +
	" where target_type {0} "+
	" and metric_type = 0 and is_for_summary=1" +
	" and num_keys=0"+
        " and (NOT (metric_name = ''Response'' and metric_column = ''Status''))";

  /**
   * The function result is returned through marker 1, which the caller registers as an out
   * parameter.
   */
  public static final String getNodeList =
"begin ? := mgmt_admin_data.get_node_list_with_privilege; end; ";



  /**
   * A metric row matches a target when type_meta_ver is equal and each category_prop is either a
   * single space or equal to the target's value. The collection timestamp comes back both as a
   * string and raw. With no ORDER BY, getMetricErrorWhereClause can be appended directly.
   */
  public static final String getMetricErrors=
    "SELECT tgt.emd_url, " +
    "tgt.target_name, " +
    "tgt.target_type, " +
    "tgt.type_display_name, " +
    "met.metric_name, "+
    "met.metric_label, "+
    "TO_CHAR(err.collection_timestamp) AS collection_timestamp_string, " +
    "err.collection_timestamp, " +
    "err.metric_error_message, "+
    "err.coll_name, "+
    "met.metric_label_nlsid "+
    "FROM mgmt_current_metric_errors err,"+
    "mgmt_metrics met,"+
    "mgmt_targets tgt "+
    "WHERE err.target_guid=tgt.target_guid "+
    "AND err.metric_guid=met.metric_guid "+
    "AND err.metric_error_message IS NOT NULL  "+
    "AND met.type_meta_ver = tgt.type_meta_ver  "+
    "AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1)  "+
    "AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2)  "+
    "AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3)  "+
    "AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4)  "+
    "AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5)";
  
  /**
   * Appended to getMetricErrors to limit the rows to one agent URL bound to this marker.
   */
  public static final String getMetricErrorWhereClause =
    " AND tgt.emd_url = ?";
  


  /**
   * The match is exact, so the caller must pass the name in the case in which it is stored.
   */
  public static final String isExistingDBUser =
    "select username from dba_users where username=?";
  
  public static final String makeEMUser =
    "begin mgmt_user.make_em_user(?,?,?,?); end; ";

  public static final String makeEMUserDBConsole =
    "begin mgmt_user.make_em_user_dbconsole(?,?,?,?,?); end; ";


  /**
   * MINUS returns the distinct database users without a row in MGMT_CREATED_USERS.
   */
  public static final String getDBnonEMusers =
	"select username from sys.dba_users"+
	" minus select user_name from MGMT_CREATED_USERS";
  
  /**
   * The inline view d keeps only current metric values that are not null. Each severity row is
   * matched to the value with the same target, metric and key. Severity codes 10 and 15 are
   * excluded, and rows come highest code first. The bind order is target name, then target type.
   */
  public static final String getAlerts=
     "SELECT a.column_label,   b.severity_code,   b.collection_timestamp,   d.value," +
        "   d.key_value,   d.timestamp,   a.metric_name,   a.metric_column,   a.key_column,   a.column_label_nlsid" +
     " FROM mgmt_metrics a,   mgmt_current_severity b,   mgmt_targets c," +
        "   (SELECT metric_guid metric_guid,      target_guid target_guid," +
        "      collection_timestamp timestamp,      value value,      key_value key_value" +
        "     FROM mgmt_current_metrics" +
        "     WHERE value IS NOT NULL) d WHERE b.severity_code NOT IN (10, 15)" +
        "   AND c.target_name = ?" +
        "   AND c.target_type = ?" +
        "   AND c.target_guid = b.target_guid" +
        "   AND a.metric_guid = b.metric_guid" +
        "   AND c.target_guid = d.target_guid" +
        "   AND b.metric_guid = d.metric_guid" +
        "   AND b.key_value = d.key_value" +
        "   AND a.type_meta_ver = c.type_meta_ver" +
        "   AND (a.category_prop_1 = ' ' OR a.category_prop_1 = c.category_prop_1)" +
        "   AND (a.category_prop_2 = ' ' OR a.category_prop_2 = c.category_prop_2)" +
        "   AND (a.category_prop_3 = ' ' OR a.category_prop_3 = c.category_prop_3)" +
        "   AND (a.category_prop_4 = ' ' OR a.category_prop_4 = c.category_prop_4)" +
        "   AND (a.category_prop_5 = ' ' OR a.category_prop_5 = c.category_prop_5)" +
        " ORDER BY b.severity_code DESC";


  

  public static final String getMetricError=
	"begin emd_mntr.get_metric_errors(?,?); end; ";

  /**
   * Self-join on emd_url, with b restricted to oracle_emd rows, pairs each matching target with
   * the agent at the same URL. The Java literal '\\' is one backslash in SQL, so the caller
   * escapes % and _ with a backslash in a lowercase name pattern; the type pattern has no escape
   * clause.
   */
  public static final String getAgentsForTarget =
		"SELECT a.target_name, a.target_type, a.display_name, " +
		" a.type_display_name, b.target_name, b.display_name  " +
		" FROM mgmt_targets a, mgmt_targets b " +
		" WHERE a.emd_url=b.emd_url AND b.target_type='oracle_emd' " +
		"  AND LOWER(a.target_name) LIKE ? " +
		" ESCAPE '\\'" +
        "  AND a.target_type LIKE ? " +
        " ORDER by a.target_name";

  /**
   * system_job=0 hides system jobs from this query and from the job lists that follow it.
   */
  public static final String getJobs =
	"SELECT job_name, " +
	" job_owner, " +
	" job_type, " +
	" job_id, " +
	" is_library " +
	" FROM mgmt_job " +
	" WHERE system_job=0 " +
 	" ORDER BY job_name";

  public static final String getJobsByGuid =
	"SELECT job_name, " +
	" job_owner, " +
	" job_type, " +
	" job_id, " +
	" is_library " +
	" FROM mgmt_job " +
	" WHERE system_job=0 " +
	" AND job_id IN (?) " +
 	" ORDER BY job_name";

  /**
   * job_name is uppercased, so the bound pattern must be uppercase to match, with a backslash
   * escaping wildcards.
   */
  public static final String getJobSet =
	"SELECT job_name, " +
	" job_owner, " +
	" job_type, " +
	" job_id, " +
	" is_library " +
	" FROM mgmt_job " +
	" WHERE system_job=0 " +
	" AND UPPER(job_name) LIKE ?" +
    " ESCAPE '\\' " +
 	" ORDER BY job_name";

  /**
   * The owner is fixed by the bound value, so no job_owner column is returned.
   */
  public static final String getJobSetSuper =
	"SELECT job_name, " +
	" job_type, " +
        " job_id, " +
        " is_library " +
	" FROM mgmt_job " +
	" WHERE system_job=0 " +
	" AND job_owner=? " +
        " ORDER BY job_name";

    /**
     * The (+) marks make mgmt_priv_grants an outer join, and they must also sit on the grantee and
     * priv_name filters, or jobs without a grant would drop out. For a job with no FULL_JOB grant
     * to that grantee, b.guid is null; NVL turns it into the literal that DECODE tests, so
     * has_full is 'No'. Binds are pattern, then grantee.
     */
    public static final String getJobSetEditUser =
	"SELECT a.job_name, " +
	"   a.job_owner, " +
	"   a.job_type, " +
	"   a.job_id, " +
	"   a.is_library, " +
	"   DECODE(NVL(b.guid,'00000000'),'00000000','No','Yes') has_full " +
	" FROM mgmt_job a, " +
	"   mgmt_priv_grants b " +
	"  WHERE UPPER(a.job_name) LIKE ?" +
        " ESCAPE '\\' " +
	"  AND a.job_id = b.guid (+) " +
	"  AND b.grantee(+) = ? " +
	"  AND b.priv_name(+) = 'FULL_JOB' " +
        " ORDER BY job_name";

  /**
   * Bind order is the uppercase name pattern, then the job type.
   */
  public static final String getJobSetType =
	"SELECT job_name, " +
	" job_owner, " +
	" job_type, " +
	" job_id, " +
	" is_library " +
	" FROM mgmt_job " +
	" WHERE system_job=0 " +
	" AND UPPER(job_name) LIKE ?" +
	" ESCAPE '\\' " +
	" AND job_type=?" +
 	" ORDER BY job_name";

  /**
   * Same outer-join pattern as getJobSetEditUser with a type filter added; bind order is pattern,
   * job type, grantee.
   */
  public static final String getJobSetTypeEditUser =
	"SELECT a.job_name, " +
	"   a.job_owner, " +
	"   a.job_type, " +
	"   a.job_id, " +
	"   a.is_library, " +
	"   DECODE(NVL(b.guid,'00000000'),'00000000','No','Yes') has_full " +
	" FROM mgmt_job a, " +
	"   mgmt_priv_grants b " +
	"  WHERE UPPER(a.job_name) LIKE ?" +
        " ESCAPE '\\' " +
	"  AND a.job_type = ? " +
	"  AND a.job_id = b.guid (+) " +
	"  AND b.grantee(+) = ? " +
	"  AND b.priv_name(+) = 'FULL_JOB' " +
        " ORDER BY job_name";

  /**
   * Returns each job type that has at least one non-system job; DISTINCT removes the repeats the
   * join produces.
   */
  public static final String getJobTypes =
	"SELECT DISTINCT a.job_type FROM mgmt_job_type_info a, mgmt_job b " +
 	" WHERE a.job_type=b.job_type " +
	" AND b.system_job=0 " +
 	" ORDER BY a.job_type";

  /**
   * A grantee holding both VIEW_JOB and FULL_JOB on one job gets two rows for it;
   * getJobsForUserOrRoleWithPrivs adds priv_name so those rows can be told apart.
   */
  public static final String getJobsForUserOrRole =
	"SELECT a.job_name, a.job_owner, a.job_type, a.job_id, a.is_library " +
	" FROM mgmt_job a, mgmt_priv_grants b " +
	" WHERE b.grantee = ? " +
	" AND b.priv_name IN ('VIEW_JOB', 'FULL_JOB') " +
	" AND b.guid = a.job_id ORDER BY a.job_name";

  public static final String getJobsForUserOrRoleWithPrivs =
	"SELECT a.job_name, a.job_owner, a.job_type, a.job_id, a.is_library, b.priv_name " +
	" FROM mgmt_job a, mgmt_priv_grants b " +
	" WHERE b.grantee = ? " +
	" AND b.priv_name IN ('VIEW_JOB', 'FULL_JOB') " +
	" AND b.guid = a.job_id ORDER BY a.job_name";

  /**
   * Both markers take the same user name. The count covers grants of the privilege made directly
   * or through a role granted directly to the user, so any value above zero means the user holds
   * it.
   */
  public static final String isPrivilegedDBUser =
        "SELECT count(grantee) FROM sys.dba_sys_privs " +
        "WHERE (grantee IN (SELECT granted_role FROM sys.dba_role_privs WHERE grantee=?) " +
        "OR grantee=?) AND privilege='SELECT ANY DICTIONARY'";

  public static final String getUserJobs =
        "SELECT job_name, job_type, job_description, is_library " +
        " FROM mgmt_job WHERE job_owner=? ORDER BY job_name";

  /**
   * JDBC call escape syntax; marker 1 is the search text, and markers 2 and 3 return parallel name
   * and description arrays.
   */
  public static final String getUserRoleList =
        "{call  MGMT_USER.GET_USER_ROLE_LIST(?,?,?) }";

  /**
   * Returns a row only when the role is granted straight to the grantee, not through another role.
   */
  public static final String getCatalogRoleGrant =
      "select grantee from sys.dba_role_privs  WHERE grantee = ? "+
      "and granted_role='SELECT_CATALOG_ROLE'";

  public static final String updateDBConsoleUser =
    "begin mgmt_user.modify_dbconsole_user(?,?,?,?,?,?); end; ";



} // end of class
