/*
 * Holds, as string constants, the table, view and column names and the SQL and PL/SQL texts used
 * for host patching, for callers to prepare and bind. Most statements are built by joining the
 * name constants with +. Each piece is itself a compile-time constant, so the finished strings are
 * constant expressions: the compiler inlines them into calling classes, and a changed name reaches
 * those classes only after they are recompiled. Groups, hosts and repositories are stored by RAW
 * guid while callers mostly pass target names, so most statements join mgmt$target to turn the
 * bound name into its guid. Guids that cross into Java travel as hex strings through RAWTOHEX and
 * HEXTORAW.
 */
package oracle.sysman.eml.ecm.hostpatch;

import java.sql.Types;

/**
 * Common store for all SQL needed by the Host Patching Engine.
 */
public final class HostPatchSql
{
  // Constants for querying OMS targets
  public static final String CORE_TARGETS_VIEW        = "mgmt$target";
  /**
   * Columns of mgmt$target. The queries below use target_guid as the join key and target_name as
   * the usual bind value, so a name is resolved to its guid inside SQL rather than in Java.
   */
  public static final String TARGETS_VIEW_TARGET_NAME = "target_name";
  public static final String TARGETS_VIEW_TARGET_TYPE = "target_type";
  public static final String TARGETS_VIEW_TARGET_GUID = "target_guid";

  /**
   * Composite membership view. Queries on it filter composite_type='composite' and, for host
   * lists, member_target_type='host', so a composite's non-host members drop out of those results.
   */
  public static final String CORE_COMPOSITES_VIEW       = "mgmt$target_composite";
  public static final String COMPOSITES_VIEW_COMPOSITE_NAME = "composite_name";
  public static final String COMPOSITES_VIEW_COMPOSITE_TYPE = "composite_type";
  public static final String COMPOSITES_VIEW_MEMBER_NAME    = "member_target_name";
  public static final String COMPOSITES_VIEW_MEMBER_TYPE    = "member_target_type";

  /**
   * Binds four values in order, with the fifth argument fixed to NULL in the text.
   * MODIFY_COMP_TARGET_STMT below has the same argument layout.
   */
  public static final String CREATE_COMP_TARGET_STMT     = 
    "BEGIN mgmt_group.create_group(?,?,?,?,NULL); END;";
  public static final String MODIFY_COMP_TARGET_STMT     = 
    "BEGIN mgmt_group.modify_group(?,?,?,?,NULL); END;";
  public static final String DELETE_COMP_TARGET_STMT     = 
    "BEGIN mgmt_admin.delete_target(?,?); END;";

  /**
   * Binds only the composite name. Unlike HOSTS_FOR_GROUP_QUERY it keeps members of every type and
   * returns each member's type next to its name.
   */
  public static final String COMP_TARGET_MEMBERS_QUERY   =
    "SELECT member_target_name, member_target_type FROM mgmt$target_composite " +
    "WHERE composite_name=? AND composite_type='composite'";

  public static final String CORE_JOBS_TABLE    = "mgmt_job";
  public static final String JOBS_TABLE_JOB_ID  = "job_id";
  public static final String JOBS_TABLE_JOB_NAME = "job_name";
  public static final String JOBS_TABLE_JOB_OWNER = "job_owner";
  public static final String JOBS_TABLE_SCHEDULE_ID = "schedule_id";
  public static final String JOBS_TABLE_JOB_TYPE = "job_type";

  /**
   * The bound job id is a hex string that HEXTORAW turns into the RAW job_id, so callers pass the
   * same hex form that the RAWTOHEX queries in this class return.
   */
  public static final String JOB_INFO_QUERY = 
    "SELECT job_name, job_owner, job_type FROM " + CORE_JOBS_TABLE + " WHERE job_id=HEXTORAW(?)";
    
  /**
   * Takes the hex job id as its only bind. The second argument is fixed to TRUE in the text, so
   * callers cannot vary it.
   */
  public static final String STOP_ALL_JOB_EXECUTIONS_STMT = 
    "BEGIN  mgmt_job_engine.stop_all_executions_with_id(HEXTORAW(?),TRUE); END;";

  // Constants for job-execution status queries
  public static final String CORE_JOB_EXEC_SUMMARY_TABLE = "mgmt_job_exec_summary";
  public static final String JOB_EXEC_SUMMARY_TABLE_JOB_ID = "job_id";
  public static final String JOB_EXEC_SUMMARY_TABLE_EXEC_ID = "execution_id";
  public static final String JOB_EXEC_SUMMARY_TABLE_SCHED_TIME = "scheduled_time";  
  public static final String JOB_EXEC_SUMMARY_TABLE_STATUS = "status";

  // Constants for getting information on the current EM user
  public static final String CURRENT_EM_USER_QUERY = "SELECT mgmt_user.get_current_em_user() FROM dual";

  // Constants for determining if a host is eligible for Linux patching:
  // It must be a Linux host.
  public static final String OS_SUMMARY_VIEW = "mgmt$os_summary";
  /**
   * The host column is named host in this view but host_name in the hardware summary view below,
   * so the two views cannot share a column constant.
   */
  public static final String OS_SUMMARY_VIEW_HOST_NAME = "host";
  public static final String OS_SUMMARY_VIEW_OS_NAME   = "name";
  /**
   * LIKE pattern matched against UPPER(name), which makes the test a case-insensitive substring
   * check. For example, 'Oracle Linux Server' becomes 'ORACLE LINUX SERVER' and matches, while
   * 'SunOS' does not. The pattern is spliced into the SQL as a literal rather than bound.
   */
  public static final String HOST_PATCH_COMPAT_OS = "%LINUX%";
  /**
   * Binds one host name and returns that same name only when the host's OS passes the Linux test.
   * An empty result covers both an ineligible OS and a host absent from the view.
   */
  public static final String ELIGIBLE_HOST_QUERY = 
    "SELECT " + OS_SUMMARY_VIEW_HOST_NAME + " FROM " + OS_SUMMARY_VIEW + 
    " WHERE " + OS_SUMMARY_VIEW_HOST_NAME + "=? AND UPPER(" + 
    OS_SUMMARY_VIEW_OS_NAME + ") LIKE '" + HOST_PATCH_COMPAT_OS + "'";

  public static final String HW_SUMMARY_VIEW = "mgmt$os_hw_summary";
  public static final String HW_SUMMARY_VIEW_HOST_NAME = "host_name";
  public static final String HW_SUMMARY_VIEW_MACHINE_ARCH = "ma";
  /**
   * Binds a host name and returns its ma value. A host missing from mgmt$os_hw_summary gives no
   * row.
   */
  public static final String HOST_ARCH_QUERY =
    "SELECT " + HW_SUMMARY_VIEW_MACHINE_ARCH + " FROM " + HW_SUMMARY_VIEW +
    " WHERE " + HW_SUMMARY_VIEW_HOST_NAME + "=?";

  // Constants for querying host components
  public static final String OS_COMPONENTS_VIEW = "mgmt$os_components";
  public static final String OS_COMPONENTS_VIEW_HOST_NAME = "host";
  public static final String OS_COMPONENTS_VIEW_COMP_TYPE = "type";
  public static final String OS_COMPONENTS_VIEW_PKG_NAME  = "name";
  public static final String OS_COMPONENTS_VIEW_PKG_VER   = "version";
  /**
   * Component type literal that restricts both package queries below to entries of type Package,
   * excluding other component types recorded for the host.
   */
  public static final String OS_COMPONENT_TYPE_PACKAGE = "Package";
  /**
   * Returns exactly one count for the bound host. A host with no package rows gives 0 rather than
   * an empty result, because COUNT without GROUP BY always yields a row.
   */
  public static final String NUM_PACKAGES_ON_HOST_QUERY = 
    "SELECT COUNT(" + OS_COMPONENTS_VIEW_PKG_NAME + ") FROM " +
    OS_COMPONENTS_VIEW + " WHERE " + OS_COMPONENTS_VIEW_HOST_NAME + "=?" +
    " AND " + OS_COMPONENTS_VIEW_COMP_TYPE + "='" + OS_COMPONENT_TYPE_PACKAGE + "'";
  /**
   * Uses the same host and type filter as the count query. Each row is the package name followed
   * by its version.
   */
  public static final String PACKAGES_ON_HOST_QUERY =
    "SELECT " + OS_COMPONENTS_VIEW_PKG_NAME + ", " + OS_COMPONENTS_VIEW_PKG_VER + 
    " FROM " + OS_COMPONENTS_VIEW + " WHERE " + OS_COMPONENTS_VIEW_HOST_NAME + "=?" +
    " AND " + OS_COMPONENTS_VIEW_COMP_TYPE + "='" + OS_COMPONENT_TYPE_PACKAGE + "'";

  // Constants for querying info on managed groups
  public static final String HOST_PATCH_GROUPS_TABLE = "mgmt_ecm_hostpatch_groups";
  public static final String GROUPS_TABLE_GROUP_GUID = "group_guid";
  public static final String GROUPS_TABLE_MATURITY_LEVEL = "maturity_level";
  public static final String GROUPS_TABLE_NEED_REBOOT_PKGS = "need_reboot_pkgs";
  public static final String GROUPS_TABLE_MARK_ROGUE_PKGS = "mark_rogue_pkgs";
  public static final String GROUPS_TABLE_IGNORED_UNKNOWN_PKGS = "ignored_unknown_pkgs";
  public static final String GROUPS_TABLE_MARK_HIGHER_VER_PKG_ROGUE = "mark_higher_ver_pkg_rogue";
  public static final String GROUPS_TABLE_STRICT_VER_CHECK_PKGS = "strict_ver_check_pkgs";
  /**
   * The updater and collector job guids are RAW columns. The queries and setters below read and
   * write them as hex through RAWTOHEX and HEXTORAW.
   */
  public static final String GROUPS_TABLE_UPDATER_JOB_GUID = "updater_job_guid";
  public static final String GROUPS_TABLE_COLLECTOR_JOB_GUID = "collector_job_guid";

  /**
   * These are java.sql.Types codes for the three preference columns, for places that need a typed
   * bind. For example, PreparedStatement.setNull(index, GROUPS_TABLE_NEED_REBOOT_PKGS_SQLTYPE)
   * binds a missing preference.
   */
  public static final int GROUPS_TABLE_NEED_REBOOT_PKGS_SQLTYPE = Types.VARCHAR;
  public static final int GROUPS_TABLE_IGNORED_UNKNOWN_PKGS_SQLTYPE = Types.VARCHAR;
  public static final int GROUPS_TABLE_STRICT_VER_CHECK_PKGS_SQLTYPE = Types.VARCHAR;

  /**
   * Counts only managed groups whose guid still resolves to a target in mgmt$target, so a group
   * row whose target is gone is not counted. GROUPS_LIST_QUERY uses the same inner join, so the
   * count and the list agree.
   */
  public static final String TOTAL_NUM_GROUPS_QUERY = 
    "SELECT COUNT(t." + TARGETS_VIEW_TARGET_NAME + ") FROM " + CORE_TARGETS_VIEW + 
    " t, " + HOST_PATCH_GROUPS_TABLE + " g WHERE " + "t." + TARGETS_VIEW_TARGET_GUID + 
    "=g." + GROUPS_TABLE_GROUP_GUID;

  public static final String GROUPS_LIST_QUERY = 
    "SELECT t." + TARGETS_VIEW_TARGET_NAME + " FROM " + HOST_PATCH_GROUPS_TABLE + 
    " g, " + CORE_TARGETS_VIEW + " t WHERE " + "t." + TARGETS_VIEW_TARGET_GUID + 
    "=g." + GROUPS_TABLE_GROUP_GUID;

  /**
   * The bound value is a SQL LIKE pattern, not a regular expression. % matches any run of
   * characters and _ matches a single one, so 'web%' lists both web1 and web-prod.
   */
  public static final String GROUPS_LIST_WITH_REGEX_QUERY =
    "SELECT t." + TARGETS_VIEW_TARGET_NAME + " FROM " + HOST_PATCH_GROUPS_TABLE + 
    " g, " + CORE_TARGETS_VIEW + " t WHERE " + "t." + TARGETS_VIEW_TARGET_GUID + 
    "=g." + GROUPS_TABLE_GROUP_GUID + " AND t." + TARGETS_VIEW_TARGET_NAME + 
    " LIKE ?";

  /**
   * Returns the name only when the composite is managed. No row means either the name is unknown
   * or the composite is not in the groups table.
   */
  public static final String GROUP_EXISTS_QUERY = 
    "SELECT t." + TARGETS_VIEW_TARGET_NAME + " FROM " + HOST_PATCH_GROUPS_TABLE + 
    " g, " + CORE_TARGETS_VIEW + " t WHERE " + "t." + TARGETS_VIEW_TARGET_GUID + 
    "=g." + GROUPS_TABLE_GROUP_GUID + " AND t." + TARGETS_VIEW_TARGET_NAME + "=?";

  /**
   * INSERT ... SELECT copies the guid from mgmt$target for the named composite. An unknown name or
   * a non-composite target therefore inserts zero rows without raising an error, and the update
   * count from executeUpdate is the only sign of it.
   */
  public static final String ADD_GROUP_STMT =
    "INSERT INTO " + HOST_PATCH_GROUPS_TABLE + "(" + GROUPS_TABLE_GROUP_GUID + ") " +
    "SELECT " + TARGETS_VIEW_TARGET_GUID + " FROM " + CORE_TARGETS_VIEW + 
    " WHERE " + TARGETS_VIEW_TARGET_NAME + "=? AND " + TARGETS_VIEW_TARGET_TYPE + 
    "='composite'";

  /**
   * Looks up any composite by name, managed or not. It returns the guid as a hex string, ready for
   * the HEXTORAW binds such as DELETE_GROUP_STMT.
   */
  public static final String GROUP_GUID_QUERY =
    "SELECT RAWTOHEX(" + TARGETS_VIEW_TARGET_GUID + ") FROM " + CORE_TARGETS_VIEW +
    " WHERE " + TARGETS_VIEW_TARGET_TYPE + "='composite' AND " + 
    TARGETS_VIEW_TARGET_NAME + "=?";

  /**
   * Binds the hex group guid first and a second value after it.
   */
  public static final String DELETE_GROUP_STMT =
    "BEGIN mgmt_ecm_hostpatch.delete_group_info(HEXTORAW(?),?); END;";

  /**
   * Counts the composite's host members from the membership view, whether or not they have rows in
   * mgmt_ecm_hostpatch_hosts. Its result can therefore differ from the per-group counts further
   * down, which read the hosts table.
   */
  public static final String GROUP_NUM_HOSTS_QUERY =
    "SELECT COUNT(" + COMPOSITES_VIEW_MEMBER_NAME + ") FROM " + CORE_COMPOSITES_VIEW + 
    " WHERE " + COMPOSITES_VIEW_COMPOSITE_NAME + "=? AND " + 
    COMPOSITES_VIEW_COMPOSITE_TYPE + "='composite' AND " + COMPOSITES_VIEW_MEMBER_TYPE +
    "='host'";    

  // Host-patching preferences for a group
  public static final String GROUP_MATURITY_LEVEL_QUERY = 
    "SELECT g." + GROUPS_TABLE_MATURITY_LEVEL + " FROM " + HOST_PATCH_GROUPS_TABLE + 
    " g, " + CORE_TARGETS_VIEW + " t WHERE " + "t." + TARGETS_VIEW_TARGET_GUID + 
    "=g." + GROUPS_TABLE_GROUP_GUID + " AND t." + TARGETS_VIEW_TARGET_NAME + "=?";

  /**
   * Every SET_GROUP_* statement binds the new value first and the group name second. The IN
   * subquery maps the name to a managed group guid, so an unmanaged or unknown name updates zero
   * rows.
   */
  public static final String SET_GROUP_MATURITY_LEVEL_STMT = 
    "UPDATE " + HOST_PATCH_GROUPS_TABLE + " SET " + GROUPS_TABLE_MATURITY_LEVEL + "=? " + 
    "WHERE " + GROUPS_TABLE_GROUP_GUID + " IN (SELECT g." + GROUPS_TABLE_GROUP_GUID +
    " FROM " + HOST_PATCH_GROUPS_TABLE + " g, " + CORE_TARGETS_VIEW + " t WHERE " + 
    "t." + TARGETS_VIEW_TARGET_GUID + "=g." + GROUPS_TABLE_GROUP_GUID + " AND t." + 
    TARGETS_VIEW_TARGET_NAME + "=?)";

  public static final String GROUP_NEED_REBOOT_PKGS_QUERY = 
    "SELECT g." + GROUPS_TABLE_NEED_REBOOT_PKGS + " FROM " + HOST_PATCH_GROUPS_TABLE + 
    " g, " + CORE_TARGETS_VIEW + " t WHERE " + "t." + TARGETS_VIEW_TARGET_GUID + 
    "=g." + GROUPS_TABLE_GROUP_GUID + " AND t." + TARGETS_VIEW_TARGET_NAME + "=?";

  public static final String SET_GROUP_NEED_REBOOT_PKGS_STMT = 
    "UPDATE " + HOST_PATCH_GROUPS_TABLE + " SET " + GROUPS_TABLE_NEED_REBOOT_PKGS + "=? " + 
    "WHERE " + GROUPS_TABLE_GROUP_GUID + " IN (SELECT g." + GROUPS_TABLE_GROUP_GUID +
    " FROM " + HOST_PATCH_GROUPS_TABLE + " g, " + CORE_TARGETS_VIEW + " t WHERE " + 
    "t." + TARGETS_VIEW_TARGET_GUID + "=g." + GROUPS_TABLE_GROUP_GUID + " AND t." + 
    TARGETS_VIEW_TARGET_NAME + "=?)";

  /**
   * For a managed group, returns a hex string, or NULL while the column is unset. Returns no row
   * when the group is not managed.
   */
  public static final String GROUP_UPDATER_JOB_GUID_QUERY = 
    "SELECT RAWTOHEX(g." + GROUPS_TABLE_UPDATER_JOB_GUID + ") FROM " + 
    HOST_PATCH_GROUPS_TABLE + " g, " + CORE_TARGETS_VIEW + " t WHERE " + 
    "t." + TARGETS_VIEW_TARGET_GUID + "=g." + GROUPS_TABLE_GROUP_GUID + " AND t." + 
    TARGETS_VIEW_TARGET_NAME + "=?";

  /**
   * Joins from the group name through the groups row's updater guid to mgmt_job and returns that
   * job's schedule_id in hex. No row comes back while the updater guid is unset or names no row in
   * mgmt_job.
   */
  public static final String GROUP_UPDATER_JOB_SCH_ID_QUERY = 
    "SELECT RAWTOHEX(j." + JOBS_TABLE_SCHEDULE_ID + ") FROM " + 
    CORE_JOBS_TABLE + " j, " + HOST_PATCH_GROUPS_TABLE + " g, " + 
    CORE_TARGETS_VIEW + " t WHERE " + "j." + JOBS_TABLE_JOB_ID + "=g." + 
    GROUPS_TABLE_UPDATER_JOB_GUID + " AND t." + TARGETS_VIEW_TARGET_GUID + 
    "=g." + GROUPS_TABLE_GROUP_GUID + " AND t." + TARGETS_VIEW_TARGET_NAME + "=?";

  // Not initially set when the group is managed
  public static final String SET_GROUP_UPDATER_JOB_GUID_STMT = 
    "UPDATE " + HOST_PATCH_GROUPS_TABLE + " SET " + GROUPS_TABLE_UPDATER_JOB_GUID + 
    "=HEXTORAW(?) WHERE " + GROUPS_TABLE_GROUP_GUID + " IN (SELECT g." + 
    GROUPS_TABLE_GROUP_GUID + " FROM " + HOST_PATCH_GROUPS_TABLE + " g, " + 
    CORE_TARGETS_VIEW + " t WHERE t." + TARGETS_VIEW_TARGET_GUID + "=g." + 
    GROUPS_TABLE_GROUP_GUID + " AND t." + TARGETS_VIEW_TARGET_NAME +
    "=?)";

  public static final String GROUP_COLLECTOR_JOB_GUID_QUERY = 
    "SELECT RAWTOHEX(g." + GROUPS_TABLE_COLLECTOR_JOB_GUID + ") FROM " + 
    HOST_PATCH_GROUPS_TABLE + " g, " + CORE_TARGETS_VIEW + " t WHERE " + 
    "t." + TARGETS_VIEW_TARGET_GUID + "=g." + GROUPS_TABLE_GROUP_GUID + " AND t." + 
    TARGETS_VIEW_TARGET_NAME + "=?";

  /**
   * Binds the job guid as a hex string first and the group name second. HEXTORAW converts the hex
   * for the RAW column.
   */
  public static final String SET_GROUP_COLLECTOR_JOB_GUID_STMT = 
    "UPDATE " + HOST_PATCH_GROUPS_TABLE + " SET " + GROUPS_TABLE_COLLECTOR_JOB_GUID + 
    "=HEXTORAW(?) WHERE " + GROUPS_TABLE_GROUP_GUID + " IN (SELECT g." + 
    GROUPS_TABLE_GROUP_GUID + " FROM " + HOST_PATCH_GROUPS_TABLE + " g, " + 
    CORE_TARGETS_VIEW + " t WHERE t." + TARGETS_VIEW_TARGET_GUID + "=g." + 
    GROUPS_TABLE_GROUP_GUID + " AND t." + TARGETS_VIEW_TARGET_NAME +
    "=?)";

  public static final String GROUP_MARK_ROGUE_PKGS_QUERY = 
    "SELECT g." + GROUPS_TABLE_MARK_ROGUE_PKGS + " FROM " + HOST_PATCH_GROUPS_TABLE + 
    " g, " + CORE_TARGETS_VIEW + " t WHERE " + "t." + TARGETS_VIEW_TARGET_GUID + 
    "=g." + GROUPS_TABLE_GROUP_GUID + " AND t." + TARGETS_VIEW_TARGET_NAME + "=?";

  public static final String SET_GROUP_MARK_ROGUE_PKGS_STMT = 
    "UPDATE " + HOST_PATCH_GROUPS_TABLE + " SET " + GROUPS_TABLE_MARK_ROGUE_PKGS + 
    "=? WHERE " + GROUPS_TABLE_GROUP_GUID + " IN (SELECT g." + GROUPS_TABLE_GROUP_GUID +
    " FROM " + HOST_PATCH_GROUPS_TABLE + " g, " + CORE_TARGETS_VIEW + " t WHERE " + 
    "t." + TARGETS_VIEW_TARGET_GUID + "=g." + GROUPS_TABLE_GROUP_GUID + " AND t." + 
    TARGETS_VIEW_TARGET_NAME + "=?)";

  public static final String GROUP_IGNORED_UNKNOWN_PKGS_QUERY = 
    "SELECT g." + GROUPS_TABLE_IGNORED_UNKNOWN_PKGS + " FROM " + HOST_PATCH_GROUPS_TABLE + 
    " g, " + CORE_TARGETS_VIEW + " t WHERE " + "t." + TARGETS_VIEW_TARGET_GUID + 
    "=g." + GROUPS_TABLE_GROUP_GUID + " AND t." + TARGETS_VIEW_TARGET_NAME + "=?";

  public static final String SET_GROUP_IGNORED_UNKNOWN_PKGS_STMT = 
    "UPDATE " + HOST_PATCH_GROUPS_TABLE + " SET " + GROUPS_TABLE_IGNORED_UNKNOWN_PKGS + 
    "=? WHERE " + GROUPS_TABLE_GROUP_GUID + " IN (SELECT g." + GROUPS_TABLE_GROUP_GUID +
    " FROM " + HOST_PATCH_GROUPS_TABLE + " g, " + CORE_TARGETS_VIEW + " t WHERE " + 
    "t." + TARGETS_VIEW_TARGET_GUID + "=g." + GROUPS_TABLE_GROUP_GUID + " AND t." + 
    TARGETS_VIEW_TARGET_NAME + "=?)";

  public static final String GROUP_MARK_HIGHER_VER_PKG_ROGUE_QUERY = 
    "SELECT g." + GROUPS_TABLE_MARK_HIGHER_VER_PKG_ROGUE + " FROM " + HOST_PATCH_GROUPS_TABLE + 
    " g, " + CORE_TARGETS_VIEW + " t WHERE " + "t." + TARGETS_VIEW_TARGET_GUID + 
    "=g." + GROUPS_TABLE_GROUP_GUID + " AND t." + TARGETS_VIEW_TARGET_NAME + "=?";

  public static final String SET_GROUP_MARK_HIGHER_VER_PKG_ROGUE_STMT = 
    "UPDATE " + HOST_PATCH_GROUPS_TABLE + " SET " + GROUPS_TABLE_MARK_HIGHER_VER_PKG_ROGUE + 
    "=? WHERE " + GROUPS_TABLE_GROUP_GUID + " IN (SELECT g." + GROUPS_TABLE_GROUP_GUID +
    " FROM " + HOST_PATCH_GROUPS_TABLE + " g, " + CORE_TARGETS_VIEW + " t WHERE " + 
    "t." + TARGETS_VIEW_TARGET_GUID + "=g." + GROUPS_TABLE_GROUP_GUID + " AND t." + 
    TARGETS_VIEW_TARGET_NAME + "=?)";

  /**
   * Each preference query returns the stored column for a managed group name. An empty result
   * means the group is not managed, which differs from a managed group whose column is NULL.
   */
  public static final String GROUP_STRICT_VER_CHECK_PKGS_QUERY = 
    "SELECT g." + GROUPS_TABLE_STRICT_VER_CHECK_PKGS + " FROM " + HOST_PATCH_GROUPS_TABLE + 
    " g, " + CORE_TARGETS_VIEW + " t WHERE " + "t." + TARGETS_VIEW_TARGET_GUID + 
    "=g." + GROUPS_TABLE_GROUP_GUID + " AND t." + TARGETS_VIEW_TARGET_NAME + "=?";

  public static final String SET_GROUP_STRICT_VER_CHECK_PKGS_STMT = 
    "UPDATE " + HOST_PATCH_GROUPS_TABLE + " SET " + GROUPS_TABLE_STRICT_VER_CHECK_PKGS + 
    "=? WHERE " + GROUPS_TABLE_GROUP_GUID + " IN (SELECT g." + GROUPS_TABLE_GROUP_GUID +
    " FROM " + HOST_PATCH_GROUPS_TABLE + " g, " + CORE_TARGETS_VIEW + " t WHERE " + 
    "t." + TARGETS_VIEW_TARGET_GUID + "=g." + GROUPS_TABLE_GROUP_GUID + " AND t." + 
    TARGETS_VIEW_TARGET_NAME + "=?)";
 
  // Constants for querying info on managed hosts
  public static final String HOST_PATCH_HOSTS_TABLE = "mgmt_ecm_hostpatch_hosts";
  /**
   * Each managed-host row links a host guid to the guid of the group it was added under. It also
   * holds three per-host counters, which UPDATE_HOST_COMPL_SUMMARY_STMT writes.
   */
  public static final String HOSTS_TABLE_HOST_GUID = "host_guid";
  public static final String HOSTS_TABLE_GROUP_GUID = "group_guid";
  public static final String HOSTS_TABLE_OUT_OF_DATE_PKGS = "out_of_date_pkgs";
  public static final String HOSTS_TABLE_ROGUE_PKGS = "rogue_pkgs";
  public static final String HOSTS_TABLE_NEED_REBOOT_PKGS = "need_reboot_pkgs";

  // Unmanaged Linux hosts on which the current EM user has operator privilege
  public static final String VALID_HOSTS_LIST_QUERY = 
    "SELECT o." + OS_SUMMARY_VIEW_HOST_NAME + 
    " FROM " + OS_SUMMARY_VIEW + " o WHERE UPPER(o." + OS_SUMMARY_VIEW_OS_NAME + 
    ") LIKE '" + HOST_PATCH_COMPAT_OS + "' AND o." + OS_SUMMARY_VIEW_HOST_NAME + 
    " NOT IN (SELECT t." + TARGETS_VIEW_TARGET_NAME + " FROM " + CORE_TARGETS_VIEW +
    " t, " + HOST_PATCH_HOSTS_TABLE + " h WHERE t." + TARGETS_VIEW_TARGET_GUID + 
    "=h." + HOSTS_TABLE_HOST_GUID + ") " + 
    "AND mgmt_user.has_priv( mgmt_user.get_current_em_user(),'OPERATOR_TARGET',o."+
    OS_SUMMARY_VIEW_HOST_NAME+",'host') = 1";

  /**
   * Counts managed hosts that still resolve in mgmt$target, across all groups.
   */
  public static final String TOTAL_NUM_HOSTS_QUERY = 
    "SELECT COUNT(t." + TARGETS_VIEW_TARGET_NAME + ") FROM " + CORE_TARGETS_VIEW +
    " t, " + HOST_PATCH_HOSTS_TABLE + " h WHERE " + "t." + TARGETS_VIEW_TARGET_GUID + 
    "=h." + HOSTS_TABLE_HOST_GUID;

  /**
   * Compliant means both counters are exactly 0, and non-compliant means either counter is above
   * 0; need_reboot_pkgs plays no part. A row with a NULL counter satisfies neither test. So with 5
   * managed hosts, where 2 are 0/0, 2 have a positive counter and 1 has NULLs, these two queries
   * give 2 and 2 while TOTAL_NUM_HOSTS_QUERY gives 5.
   */
  public static final String NUM_COMPLIANT_HOSTS_QUERY = 
    "SELECT COUNT(t." + TARGETS_VIEW_TARGET_NAME + ") FROM " + CORE_TARGETS_VIEW +
    " t, " + HOST_PATCH_HOSTS_TABLE + " h WHERE " + "t." + TARGETS_VIEW_TARGET_GUID + 
    "=h." + HOSTS_TABLE_HOST_GUID + " AND h." + HOSTS_TABLE_OUT_OF_DATE_PKGS + 
    " = 0 AND h." + HOSTS_TABLE_ROGUE_PKGS + " = 0";

  public static final String NUM_NON_COMPLIANT_HOSTS_QUERY = 
    "SELECT COUNT(t." + TARGETS_VIEW_TARGET_NAME + ") FROM " + CORE_TARGETS_VIEW +
    " t, " + HOST_PATCH_HOSTS_TABLE + " h WHERE " + "t." + TARGETS_VIEW_TARGET_GUID + 
    "=h." + HOSTS_TABLE_HOST_GUID + " AND (" + HOSTS_TABLE_OUT_OF_DATE_PKGS + " > 0 OR " +
    HOSTS_TABLE_ROGUE_PKGS + " > 0)";

  public static final String HOSTS_LIST_QUERY = 
    "SELECT t." + TARGETS_VIEW_TARGET_NAME + " FROM " + CORE_TARGETS_VIEW + " t, " + 
    HOST_PATCH_HOSTS_TABLE + " h WHERE " + "t." + TARGETS_VIEW_TARGET_GUID + 
    "=h." + HOSTS_TABLE_HOST_GUID;

  /**
   * Applies the same LIKE-pattern matching as GROUPS_LIST_WITH_REGEX_QUERY, but to managed host
   * names.
   */
  public static final String HOSTS_LIST_WITH_REGEX_QUERY = 
    "SELECT t." + TARGETS_VIEW_TARGET_NAME + " FROM " + CORE_TARGETS_VIEW + " t, " + 
    HOST_PATCH_HOSTS_TABLE + " h WHERE " + "t." + TARGETS_VIEW_TARGET_GUID + 
    "=h." + HOSTS_TABLE_HOST_GUID + " AND t." + TARGETS_VIEW_TARGET_NAME + " LIKE ?";

  /**
   * Lists host members of a composite by name. It does not consult the groups or hosts tables, so
   * it also returns members of unmanaged composites.
   */
  public static final String HOSTS_FOR_GROUP_QUERY = 
    "SELECT " + COMPOSITES_VIEW_MEMBER_NAME + " FROM " + CORE_COMPOSITES_VIEW + 
    " WHERE " + COMPOSITES_VIEW_COMPOSITE_NAME + "=? AND " + 
    COMPOSITES_VIEW_COMPOSITE_TYPE + "='composite' AND " + COMPOSITES_VIEW_MEMBER_TYPE +
    "='host'";
  
  // Queries host based on privilege
  public static final String HOSTS_WITH_PRIV_FOR_GROUP_QUERY = 
    "SELECT " + COMPOSITES_VIEW_MEMBER_NAME + " FROM " + CORE_COMPOSITES_VIEW + " c" + 
    " WHERE " + COMPOSITES_VIEW_COMPOSITE_NAME + "=? AND " + 
    COMPOSITES_VIEW_COMPOSITE_TYPE + "='composite' AND " + COMPOSITES_VIEW_MEMBER_TYPE +
    "='host'" + "AND mgmt_user.has_priv( mgmt_user.get_current_em_user(),?,c." + 
    COMPOSITES_VIEW_MEMBER_NAME + ",'host') = 1";

  /**
   * Same lookup as GROUP_GUID_QUERY, but restricted to target_type 'host'. It returns the guid as
   * hex.
   */
  public static final String HOST_GUID_QUERY = 
    "SELECT RAWTOHEX(" + TARGETS_VIEW_TARGET_GUID + ") FROM " + CORE_TARGETS_VIEW + 
    " WHERE " + TARGETS_VIEW_TARGET_TYPE + "='host' AND " + 
    TARGETS_VIEW_TARGET_NAME + "=?";

  // Constants for querying if a host has been managed as part of a group
  public static final String HOST_GROUP_QUERY = 
    "SELECT t2." + TARGETS_VIEW_TARGET_NAME + " FROM " + CORE_TARGETS_VIEW + 
    " t1, " + HOST_PATCH_HOSTS_TABLE + " h, " + CORE_TARGETS_VIEW + " t2 WHERE " + 
    "t1." + TARGETS_VIEW_TARGET_GUID + "=h." + HOSTS_TABLE_HOST_GUID +
    " AND t2." + TARGETS_VIEW_TARGET_GUID + "=h." + HOSTS_TABLE_GROUP_GUID + 
    " AND t1." + TARGETS_VIEW_TARGET_NAME + "=?";

  public static final String HOST_EXISTS_QUERY = 
    "SELECT t." + TARGETS_VIEW_TARGET_NAME + " FROM " + CORE_TARGETS_VIEW + " t, " + 
    HOST_PATCH_HOSTS_TABLE + " h WHERE " + "t." + TARGETS_VIEW_TARGET_GUID + 
    "=h." + HOSTS_TABLE_HOST_GUID + " AND t." + TARGETS_VIEW_TARGET_NAME + "=?";

  /**
   * Binds the host name first and the group name second. The host and the managed group come from
   * separate joins, so one row is inserted only when the name is a host target and the group name
   * resolves to a managed group; otherwise zero rows are inserted and no error is raised.
   */
  public static final String ADD_HOST_STMT = 
    "INSERT INTO " + HOST_PATCH_HOSTS_TABLE + "(" + HOSTS_TABLE_HOST_GUID +
    "," + HOSTS_TABLE_GROUP_GUID + ") SELECT t1." + TARGETS_VIEW_TARGET_GUID +
    ",t2." + TARGETS_VIEW_TARGET_GUID + " FROM " + CORE_TARGETS_VIEW + " t1, " +
    HOST_PATCH_GROUPS_TABLE + " g, " + CORE_TARGETS_VIEW + " t2 WHERE " + 
    "t1." + TARGETS_VIEW_TARGET_NAME + "=? AND t1." + TARGETS_VIEW_TARGET_TYPE +
    "='host' AND t2." + TARGETS_VIEW_TARGET_GUID + "=g." + GROUPS_TABLE_GROUP_GUID + 
    " AND t2." + TARGETS_VIEW_TARGET_NAME + "=?";

  /**
   * Removes only the managed-host row for the named host. Rows in mgmt_ecm_hostpatch_host_compl
   * are left in place; DELETE_HOST_COMPL_INFO_STMT removes those.
   */
  public static final String DELETE_HOST_STMT = 
    "DELETE FROM " + HOST_PATCH_HOSTS_TABLE + " WHERE " + HOSTS_TABLE_HOST_GUID +
    " IN (SELECT h." + HOSTS_TABLE_HOST_GUID + " FROM " + CORE_TARGETS_VIEW + 
    " t, " + HOST_PATCH_HOSTS_TABLE + " h WHERE t." + TARGETS_VIEW_TARGET_GUID + 
    "=h."+ HOSTS_TABLE_HOST_GUID + " AND t." + TARGETS_VIEW_TARGET_NAME + "=?)";

  /**
   * Deletes every managed-host row whose group guid belongs to the named managed composite. Run
   * DELETE_COMPL_INFO_FOR_GROUP_HOSTS_STMT before this: that statement finds the hosts through
   * these rows and matches nothing once they are gone.
   */
  public static final String DELETE_HOSTS_FOR_GROUP_STMT =
    "DELETE FROM " + HOST_PATCH_HOSTS_TABLE + " WHERE " + HOSTS_TABLE_GROUP_GUID +
    " IN (SELECT g." + GROUPS_TABLE_GROUP_GUID + " FROM " + CORE_TARGETS_VIEW + 
    " t, " + HOST_PATCH_GROUPS_TABLE + " g WHERE t." + TARGETS_VIEW_TARGET_GUID + 
    "=g."+ GROUPS_TABLE_GROUP_GUID + " AND t." + TARGETS_VIEW_TARGET_TYPE + 
    "='composite' AND t." + TARGETS_VIEW_TARGET_NAME + "=?)";

  /**
   * Bind order is out-of-date count, rogue count, need-reboot count, then host name. Only a host
   * that already has a row in the hosts table is updated; any other name changes zero rows.
   */
  public static final String UPDATE_HOST_COMPL_SUMMARY_STMT =
    "UPDATE " + HOST_PATCH_HOSTS_TABLE + " SET " + HOSTS_TABLE_OUT_OF_DATE_PKGS +
    "=?," + HOSTS_TABLE_ROGUE_PKGS + "=?," + HOSTS_TABLE_NEED_REBOOT_PKGS + "=? " +
    "WHERE " + HOSTS_TABLE_HOST_GUID + " IN (SELECT t." + TARGETS_VIEW_TARGET_GUID + 
    " FROM " + CORE_TARGETS_VIEW + " t, " + HOST_PATCH_HOSTS_TABLE + " h " + 
    "WHERE t." + TARGETS_VIEW_TARGET_GUID + "=h."+ HOSTS_TABLE_HOST_GUID + 
    " AND t." + TARGETS_VIEW_TARGET_NAME + "=?)";

  /**
   * The per-group counts join mgmt$target twice. t2 resolves the bound group name to the group
   * guid stored on each host row, and t1 keeps only hosts whose own target still exists. The
   * compliance test here is the same as in NUM_COMPLIANT_HOSTS_QUERY.
   */
  public static final String NUM_COMPLIANT_HOSTS_FOR_GROUP_QUERY = 
    "SELECT COUNT(h." + HOSTS_TABLE_HOST_GUID + ") FROM " + HOST_PATCH_HOSTS_TABLE +
    " h, " + CORE_TARGETS_VIEW + " t1, " + CORE_TARGETS_VIEW + " t2 WHERE " +
    "h."+ HOSTS_TABLE_HOST_GUID + "=t1." + TARGETS_VIEW_TARGET_GUID + " AND h." + 
    HOSTS_TABLE_GROUP_GUID + "=t2." + TARGETS_VIEW_TARGET_GUID + 
    " AND t2." + TARGETS_VIEW_TARGET_NAME + "=? AND " + "h." + 
    HOSTS_TABLE_OUT_OF_DATE_PKGS + " = 0" + " AND h." + HOSTS_TABLE_ROGUE_PKGS + " = 0";

  public static final String NUM_NON_COMPLIANT_HOSTS_FOR_GROUP_QUERY = 
    "SELECT COUNT(h." + HOSTS_TABLE_HOST_GUID + ") FROM " + HOST_PATCH_HOSTS_TABLE +
    " h, " + CORE_TARGETS_VIEW + " t1, " + CORE_TARGETS_VIEW + " t2 WHERE " +
    "h."+ HOSTS_TABLE_HOST_GUID + "=t1." + TARGETS_VIEW_TARGET_GUID + " AND h." + 
    HOSTS_TABLE_GROUP_GUID + "=t2." + TARGETS_VIEW_TARGET_GUID + 
    " AND t2." + TARGETS_VIEW_TARGET_NAME + "=? AND (h." + 
    HOSTS_TABLE_OUT_OF_DATE_PKGS + " > 0 OR h." + HOSTS_TABLE_ROGUE_PKGS + " > 0)";

  public static final String HOSTS_OUT_OF_DATE_PKGS_QUERY =
    "SELECT h." + HOSTS_TABLE_OUT_OF_DATE_PKGS + " FROM " + HOST_PATCH_HOSTS_TABLE + 
    " h, " + CORE_TARGETS_VIEW + " t WHERE " + "t." + TARGETS_VIEW_TARGET_GUID + 
    "=h." + HOSTS_TABLE_HOST_GUID + " AND t." + TARGETS_VIEW_TARGET_NAME + "=?";

  /**
   * A host with both counters positive is counted here and also in
   * NUM_ROGUE_HOSTS_FOR_GROUP_QUERY. Example: host A has 2 out-of-date and 0 rogue, host B has 1
   * and 1, host C has 0 and 0. That gives out-of-date 2, rogue 1 and non-compliant 2.
   */
  public static final String NUM_OUT_OF_DATE_HOSTS_FOR_GROUP_QUERY = 
    "SELECT COUNT(h." + HOSTS_TABLE_HOST_GUID + ") FROM " + HOST_PATCH_HOSTS_TABLE + 
    " h, " + CORE_TARGETS_VIEW + " t1, " + CORE_TARGETS_VIEW + " t2 WHERE " +
    "h."+ HOSTS_TABLE_HOST_GUID + "=t1." + TARGETS_VIEW_TARGET_GUID + " AND h." + 
    HOSTS_TABLE_GROUP_GUID + "=t2." + TARGETS_VIEW_TARGET_GUID + 
    " AND t2." + TARGETS_VIEW_TARGET_NAME + "=? AND h." + 
    HOSTS_TABLE_OUT_OF_DATE_PKGS + " > 0";

  public static final String HOSTS_ROGUE_PKGS_QUERY =
    "SELECT h." + HOSTS_TABLE_ROGUE_PKGS + " FROM " + HOST_PATCH_HOSTS_TABLE + 
    " h, " + CORE_TARGETS_VIEW + " t WHERE " + "t." + TARGETS_VIEW_TARGET_GUID + 
    "=h." + HOSTS_TABLE_HOST_GUID + " AND t." + TARGETS_VIEW_TARGET_NAME + "=?";

  public static final String NUM_ROGUE_HOSTS_FOR_GROUP_QUERY = 
    "SELECT COUNT(h." + HOSTS_TABLE_HOST_GUID + ") FROM " + HOST_PATCH_HOSTS_TABLE + 
    " h, " + CORE_TARGETS_VIEW + " t1, " + CORE_TARGETS_VIEW + " t2 WHERE " +
    "h."+ HOSTS_TABLE_HOST_GUID + "=t1." + TARGETS_VIEW_TARGET_GUID + " AND h." + 
    HOSTS_TABLE_GROUP_GUID + "=t2." + TARGETS_VIEW_TARGET_GUID + 
    " AND t2." + TARGETS_VIEW_TARGET_NAME + "=? AND h." + 
    HOSTS_TABLE_ROGUE_PKGS + " > 0";

  /**
   * Reads the need_reboot_pkgs counter for one named managed host. A host without a managed-host
   * row gives no row.
   */
  public static final String HOSTS_NEED_REBOOT_PKGS_QUERY =
    "SELECT h." + HOSTS_TABLE_NEED_REBOOT_PKGS + " FROM " + HOST_PATCH_HOSTS_TABLE + 
    " h, " + CORE_TARGETS_VIEW + " t WHERE " + "t." + TARGETS_VIEW_TARGET_GUID + 
    "=h." + HOSTS_TABLE_HOST_GUID + " AND t." + TARGETS_VIEW_TARGET_NAME + "=?";

  // Constants for managing package repositories
  public static final String HOST_PATCH_REPOS_TABLE = "mgmt_ecm_hostpatch_repos";
  public static final String REPOS_TABLE_REPOS_GUID = "repos_guid";
  public static final String REPOS_TABLE_REPOS_URL  = "repos_url";
  public static final String REPOS_TABLE_REFRESHER_JOB_GUID = "refresher_job_guid";

  public static final String TOTAL_NUM_REPOS_QUERY =
    "SELECT COUNT(" + REPOS_TABLE_REPOS_GUID + ") FROM " + HOST_PATCH_REPOS_TABLE;

  /**
   * Returns every repository guid as hex. The order is not guaranteed, because there is no ORDER
   * BY.
   */
  public static final String REPOS_LIST_QUERY =
    "SELECT RAWTOHEX(" + REPOS_TABLE_REPOS_GUID + ") FROM " + HOST_PATCH_REPOS_TABLE;

  /**
   * Binds a URL and returns the guid as RAW, not hex, unlike the other repository queries. The
   * match is on the exact string, so two URLs that differ only by a trailing slash count as
   * different repositories.
   */
  public static final String REPO_EXISTS_QUERY =
    "SELECT " + REPOS_TABLE_REPOS_GUID + " FROM " + HOST_PATCH_REPOS_TABLE + 
    " WHERE " + REPOS_TABLE_REPOS_URL + "=?";

  /**
   * SYS_GUID() creates the guid inside the database, so only the URL is bound and this statement
   * does not return the new guid. REPO_EXISTS_QUERY can find the row again by its URL.
   */
  public static final String ADD_REPO_STMT =
    "INSERT INTO " + HOST_PATCH_REPOS_TABLE + "(" + REPOS_TABLE_REPOS_GUID + 
    "," + REPOS_TABLE_REPOS_URL + ") VALUES(SYS_GUID(),?)";

  /**
   * Takes the hex repository guid as its only bind.
   */
  public static final String DELETE_REPO_STMT = "BEGIN mgmt_ecm_hostpatch.delete_repos_info(HEXTORAW(?)); END;";

  /**
   * Binds the hex repository guid. No row comes back for a guid that is not in the repository
   * table.
   */
  public static final String GET_REPO_URL_QUERY = 
    "SELECT " + REPOS_TABLE_REPOS_URL + " FROM " + HOST_PATCH_REPOS_TABLE + 
    " WHERE " + REPOS_TABLE_REPOS_GUID + "=HEXTORAW(?)";

  // Repository refreshers are generated one per repository
  public static final String REPO_REFRESHER_JOB_GUID_QUERY =
    "SELECT RAWTOHEX(" + REPOS_TABLE_REFRESHER_JOB_GUID + ") FROM " +
    HOST_PATCH_REPOS_TABLE + " WHERE " + REPOS_TABLE_REPOS_GUID + "=HEXTORAW(?)";

  // Repository refreshers are generated one per repository
  public static final String SET_REPO_REFRESHER_JOB_GUID_STMT =
    "UPDATE " + HOST_PATCH_REPOS_TABLE + " SET " + REPOS_TABLE_REFRESHER_JOB_GUID +
    "=HEXTORAW(?) WHERE " + REPOS_TABLE_REPOS_GUID + "=HEXTORAW(?)";

  // Constants for querying packages present in a repository
  public static final String HOST_PATCH_REPOS_PKGS_TABLE = "mgmt_ecm_hostpatch_repos_pkgs";
  public static final String REPOS_PKGS_TABLE_REPOS_GUID = "repos_guid";
  public static final String REPOS_PKGS_TABLE_PKG_NAME    = "pkg_name";
  public static final String REPOS_PKGS_TABLE_PKG_VERSION = "pkg_version";
  public static final String REPOS_PKGS_TABLE_PKG_RELEASE = "pkg_release";
  public static final String REPOS_PKGS_TABLE_PKG_EPOCH   = "pkg_epoch";
  public static final String REPOS_PKGS_TABLE_PKG_ARCH    = "pkg_arch";

  /**
   * Returns name, version, release, epoch and arch, in that column order, for every package row
   * stored under the hex repository guid.
   */
  public static final String REPO_PKGS_LIST_QUERY = 
    "SELECT " + REPOS_PKGS_TABLE_PKG_NAME + "," + REPOS_PKGS_TABLE_PKG_VERSION + 
    "," + REPOS_PKGS_TABLE_PKG_RELEASE + "," + REPOS_PKGS_TABLE_PKG_EPOCH + 
    "," + REPOS_PKGS_TABLE_PKG_ARCH + " FROM " + HOST_PATCH_REPOS_PKGS_TABLE +
    " WHERE " + REPOS_PKGS_TABLE_REPOS_GUID + "=HEXTORAW(?)";

  public static final String DELETE_PKGS_FOR_REPO_STMT = 
    "DELETE FROM " + HOST_PATCH_REPOS_PKGS_TABLE + " WHERE " + 
    REPOS_PKGS_TABLE_REPOS_GUID + "=HEXTORAW(?)"; 

  /**
   * Bind order is repository guid as hex, then name, version, release, epoch and arch. This is the
   * same column order that REPO_PKGS_LIST_QUERY returns.
   */
  public static final String ADD_REPO_PKG_INFO_STMT =
    "INSERT INTO " + HOST_PATCH_REPOS_PKGS_TABLE + "(" + REPOS_PKGS_TABLE_REPOS_GUID + "," + 
    REPOS_PKGS_TABLE_PKG_NAME + "," + REPOS_PKGS_TABLE_PKG_VERSION + "," +
    REPOS_PKGS_TABLE_PKG_RELEASE + "," + REPOS_PKGS_TABLE_PKG_EPOCH + "," + 
    REPOS_PKGS_TABLE_PKG_ARCH + ") VALUES(HEXTORAW(?),?,?,?,?,?)";

  /**
   * Binds the hex repository guid, the package name and the arch. It returns version, release and
   * epoch for each matching row, so a name and arch stored in several versions yield several rows.
   */
  public static final String REPO_PKG_INFO_QUERY = 
    "SELECT " + REPOS_PKGS_TABLE_PKG_VERSION + "," + REPOS_PKGS_TABLE_PKG_RELEASE + "," + 
    REPOS_PKGS_TABLE_PKG_EPOCH + " FROM " + HOST_PATCH_REPOS_PKGS_TABLE + 
    " WHERE " + REPOS_PKGS_TABLE_REPOS_GUID + "=HEXTORAW(?) AND " + REPOS_PKGS_TABLE_PKG_NAME + 
    "=? AND " + REPOS_PKGS_TABLE_PKG_ARCH + "=?";

  // Constants for querying the many-to-many relationship between
  // repositories and managed groups
  public static final String HOST_PATCH_GROUP_REPOS_TABLE = "mgmt_ecm_hostpatch_group_repos";
  public static final String GROUP_REPOS_TABLE_GROUP_GUID        = "group_guid";
  public static final String GROUP_REPOS_TABLE_REPOS_GUID        = "repos_guid";
  public static final String GROUP_REPOS_TABLE_GROUP_REPOS_ORDER = "group_repos_order";

  /**
   * Sorted by group_repos_order, which is the value bound second in ADD_REPOS_FOR_GROUP_STMT. A
   * group given repo A with order 1 and repo B with order 2 returns A, then B.
   */
  public static final String GET_REPOS_FOR_GROUP_QUERY = 
    "SELECT RAWTOHEX(gr." + GROUP_REPOS_TABLE_REPOS_GUID + ") FROM " + 
    HOST_PATCH_GROUP_REPOS_TABLE + " gr, " + CORE_TARGETS_VIEW + " t" +
    " WHERE t." + TARGETS_VIEW_TARGET_GUID + "=gr." + GROUP_REPOS_TABLE_GROUP_GUID + 
    " AND t." + TARGETS_VIEW_TARGET_NAME + "=? ORDER BY " + GROUP_REPOS_TABLE_GROUP_REPOS_ORDER; 

  /**
   * Removes all repository links of the named group at once. The name is resolved through the link
   * table itself, so the group does not need a row in the groups table.
   */
  public static final String DELETE_REPOS_FOR_GROUP_STMT = 
    "DELETE FROM " + HOST_PATCH_GROUP_REPOS_TABLE + " WHERE " + 
    GROUP_REPOS_TABLE_GROUP_GUID + " IN " + "(SELECT t." + TARGETS_VIEW_TARGET_GUID +
    " FROM " + HOST_PATCH_GROUP_REPOS_TABLE + " gr, " + CORE_TARGETS_VIEW + " t" + 
    " WHERE t." + TARGETS_VIEW_TARGET_GUID + "=gr." + GROUP_REPOS_TABLE_GROUP_GUID + 
    " AND t." + TARGETS_VIEW_TARGET_NAME + "=?)";

  /**
   * Bind order is repository guid as hex, then the order value, then the group name. The group
   * guid comes from the groups-table join, so a name that is not a managed group inserts zero
   * rows.
   */
  public static final String ADD_REPOS_FOR_GROUP_STMT = 
    "INSERT INTO " + HOST_PATCH_GROUP_REPOS_TABLE + "(" + GROUP_REPOS_TABLE_GROUP_GUID +
    "," + GROUP_REPOS_TABLE_REPOS_GUID + "," + GROUP_REPOS_TABLE_GROUP_REPOS_ORDER + 
    ") SELECT " + "g." + GROUPS_TABLE_GROUP_GUID + ", " + "HEXTORAW(?),? FROM " + 
    HOST_PATCH_GROUPS_TABLE + " g, " + CORE_TARGETS_VIEW + " t WHERE t." + 
    TARGETS_VIEW_TARGET_GUID + "=g." + GROUPS_TABLE_GROUP_GUID +
    " AND t." + TARGETS_VIEW_TARGET_NAME + "=?";

  /**
   * Reverse lookup on the link table: returns the names of all groups linked to the hex repository
   * guid.
   */
  public static final String GET_GROUPS_FOR_REPO_QUERY = 
    "SELECT t." + TARGETS_VIEW_TARGET_NAME + " FROM " + HOST_PATCH_GROUP_REPOS_TABLE +
    " gr, " + CORE_TARGETS_VIEW + " t WHERE gr." + GROUP_REPOS_TABLE_GROUP_GUID + 
    "=t." + TARGETS_VIEW_TARGET_GUID + " AND gr." + GROUP_REPOS_TABLE_REPOS_GUID + 
    "=HEXTORAW(?)";

  /**
   * Counts the repository links of the named group. An unlinked or unknown group gives 0, because
   * COUNT always returns a row.
   */
  public static final String GROUP_NUM_REPOS_QUERY =
    "SELECT COUNT(" + GROUP_REPOS_TABLE_REPOS_GUID + ") FROM " + HOST_PATCH_GROUP_REPOS_TABLE +
    " gr, " + CORE_TARGETS_VIEW + " t WHERE gr." + GROUP_REPOS_TABLE_GROUP_GUID +
    "=t." + TARGETS_VIEW_TARGET_GUID + " AND t." + TARGETS_VIEW_TARGET_NAME + "=?";
 
  // Constants for managing compliance information for a host
  public static final String HOST_PATCH_HOST_COMPL_TABLE = "mgmt_ecm_hostpatch_host_compl";
  /**
   * Holds one row per package per host: the package's version spec and three flag columns.
   */
  public static final String HOST_COMPL_TABLE_HOST_GUID  = "host_guid";
  public static final String HOST_COMPL_TABLE_PKG_NAME = "pkg_name";
  public static final String HOST_COMPL_TABLE_PKG_VERSPEC = "pkg_verspec";
  public static final String HOST_COMPL_TABLE_FLAG_ROGUE = "is_rogue";
  public static final String HOST_COMPL_TABLE_FLAG_OOD = "is_out_of_date";
  public static final String HOST_COMPL_TABLE_NEEDS_REBOOT = "needs_reboot";

  /**
   * Resolves the host only through the compliance table and mgmt$target. It therefore still works
   * after the host's managed-host row has been deleted.
   */
  public static final String DELETE_HOST_COMPL_INFO_STMT =
    "DELETE FROM " + HOST_PATCH_HOST_COMPL_TABLE + " WHERE " + HOST_COMPL_TABLE_HOST_GUID +
    " IN (SELECT hc." + HOST_COMPL_TABLE_HOST_GUID + " FROM " + HOST_PATCH_HOST_COMPL_TABLE + 
    " hc, " + CORE_TARGETS_VIEW + " t WHERE t." + TARGETS_VIEW_TARGET_GUID + "=hc." + 
    HOST_COMPL_TABLE_HOST_GUID + " AND t." + TARGETS_VIEW_TARGET_NAME + "=?)";
  
  /**
   * Finds hosts by the group guid recorded on their managed-host rows. A host's compliance rows
   * are reached only while its row in mgmt_ecm_hostpatch_hosts still exists.
   */
  public static final String DELETE_COMPL_INFO_FOR_GROUP_HOSTS_STMT = 
    "DELETE FROM " + HOST_PATCH_HOST_COMPL_TABLE + " WHERE " + HOST_COMPL_TABLE_HOST_GUID +
    " IN (SELECT " + HOSTS_TABLE_HOST_GUID + " FROM " + HOST_PATCH_HOSTS_TABLE + 
    " h, " + CORE_TARGETS_VIEW + " t WHERE t." + TARGETS_VIEW_TARGET_GUID + "=h." + 
    HOSTS_TABLE_GROUP_GUID + " AND t." + TARGETS_VIEW_TARGET_NAME + "=?)";
  
  /**
   * Bind order is package name, version spec, rogue flag, out-of-date flag, needs-reboot flag,
   * then host name. The host guid comes from the join, so a host missing from the hosts table gets
   * no row.
   */
  public static final String ADD_HOST_COMPL_INFO_STMT =
    "INSERT INTO " + HOST_PATCH_HOST_COMPL_TABLE + "(" + HOST_COMPL_TABLE_HOST_GUID + "," +
    HOST_COMPL_TABLE_PKG_NAME + "," + HOST_COMPL_TABLE_PKG_VERSPEC + "," + HOST_COMPL_TABLE_FLAG_ROGUE +
    "," + HOST_COMPL_TABLE_FLAG_OOD + "," + HOST_COMPL_TABLE_NEEDS_REBOOT + ")" + 
    "SELECT " + "t." + TARGETS_VIEW_TARGET_GUID + ",?,?,?,?,? FROM " + HOST_PATCH_HOSTS_TABLE + 
    " h, " + CORE_TARGETS_VIEW + " t WHERE " + "t." + TARGETS_VIEW_TARGET_GUID + "=h." +
    HOSTS_TABLE_HOST_GUID + " AND t." + TARGETS_VIEW_TARGET_NAME + "=?";

  /**
   * Returns every compliance row for the named host, with columns in the same order as the insert
   * binds minus the host.
   */
  public static final String HOST_COMPL_INFO_QUERY =
    "SELECT " + HOST_COMPL_TABLE_PKG_NAME + "," + HOST_COMPL_TABLE_PKG_VERSPEC + "," +
    HOST_COMPL_TABLE_FLAG_ROGUE + "," + HOST_COMPL_TABLE_FLAG_OOD + "," + HOST_COMPL_TABLE_NEEDS_REBOOT + 
    " FROM " + HOST_PATCH_HOST_COMPL_TABLE + " hc, " + CORE_TARGETS_VIEW + " t" + 
    " WHERE " + "t." + TARGETS_VIEW_TARGET_GUID + "=hc." + HOST_COMPL_TABLE_HOST_GUID + 
    " AND t." + TARGETS_VIEW_TARGET_NAME + "=?";

  // Constants for querying compliance history for a group
  public static final String HOST_PATCH_COMPL_HIST_TABLE = "mgmt_ecm_hostpatch_compl_hist";
  public static final String COMPL_HIST_TABLE_GROUP_GUID = "group_guid";
  public static final String COMPL_HIST_TABLE_TOTAL_HOSTS = "total_hosts";
  public static final String COMPL_HIST_TABLE_COMPL_HOSTS = "compl_hosts";
  public static final String COMPL_HIST_TABLE_CHECKED_ON = "checked_on";

  public static final String UPDATE_GROUP_COMPL_SUMMARY_STMT = 
    "BEGIN mgmt_ecm_hostpatch.update_group_compl_summary(?,?,?); END;";

  /**
   * Binds the group name, then a number of days. In Oracle date arithmetic SYSDATE - 7 is the
   * moment seven days ago, so 7 returns the last week of entries, oldest first, and 0.5 would mean
   * the last twelve hours.
   */
  public static final String GROUP_COMPL_HISTORY_QUERY = 
    "SELECT " + COMPL_HIST_TABLE_TOTAL_HOSTS + "," + COMPL_HIST_TABLE_COMPL_HOSTS +
    "," + COMPL_HIST_TABLE_CHECKED_ON + " FROM " + HOST_PATCH_COMPL_HIST_TABLE + 
    " WHERE " + COMPL_HIST_TABLE_GROUP_GUID + " IN " + "(SELECT gc." + 
    COMPL_HIST_TABLE_GROUP_GUID + " FROM " + HOST_PATCH_COMPL_HIST_TABLE + " gc, " + 
    CORE_TARGETS_VIEW + " t WHERE t." + TARGETS_VIEW_TARGET_GUID + "=gc." + 
    COMPL_HIST_TABLE_GROUP_GUID + " AND t." + TARGETS_VIEW_TARGET_NAME + "=?)" + 
    " AND " + COMPL_HIST_TABLE_CHECKED_ON + " >= (SYSDATE - ?)" + " ORDER BY (" + 
    COMPL_HIST_TABLE_CHECKED_ON + ")";

  // Constants for querying job executions that have gone wrong
  public static final String NUM_PROBLEMATIC_EXECS_CALL = "{ ? = call mgmt_ecm_hostpatch.get_num_problematic_executions(?,?) }";
  /**
   * Uses JDBC call escape syntax. The first ? is the function result, registered as an out
   * parameter on a CallableStatement, and the next two are inputs. NUM_PROBLEMATIC_EXECS_CALL
   * above has the same layout.
   */
  public static final String NUM_SUSPENDED_EXECS_CALL = "{ ? = call mgmt_ecm_hostpatch.get_num_suspended_executions(?,?) }";

  // Constants for checking ACL
  public static final String CHECK_PRIV = 
    "BEGIN ? := mgmt_user.has_priv( mgmt_user.get_current_em_user(), ?, ?, ?);" +
    "       END;";
     
  // Constants for getting hosts whose preferred credentials are not set
  public static final String GET_HOSTS_PREFCREDS_NOT_SET = 
    "BEGIN ? := mgmt_ecm_hostpatch.get_hosts_prefcreds_not_set( ?, ?); END;";  

  // Get host time zones query
  public static final String HOST_TIMEZONES_QUERY = "SELECT mgmt_ecm_hostpatch.get_host_timezones FROM dual";

  // Location of the container path for patch files
  public static final String CONTAINER_LOCATION_STMT = 
    "BEGIN SELECT mgmt_ecm_hostpatch.hostpatch_container_location INTO ? FROM dual; END;";
}
