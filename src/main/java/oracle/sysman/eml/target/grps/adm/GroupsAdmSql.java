/*
 * Holds the SQL text used for group administration as string constants. Most are PL/SQL anonymous
 * blocks calling em_groups_ui or mgmt_group procedures; the rest are plain queries on mgmt_metrics
 * and mgmt_target_types. Each ? is a JDBC placeholder, so a caller must bind every one, in order,
 * before executing.
 */
package oracle.sysman.eml.target.grps.adm;

/**
* SQL statements used by the JSPs supporting Administering Group Targets.
*/
public final class GroupsAdmSql {


  public static final String getGroupDef =
    "begin em_groups_ui.get_group_def(?,?,?,?,?,?,?,?); end;";



  public static final String getSystemDef =
    "begin em_groups_ui.get_system_def(?,?,?,?,?,?,?,?,?,?,?,?); end;";


  public static final String updateGroup =
    "begin em_groups_ui.update_group(?,?,?,?,?,?,?,?); end;";

  public static final String updateRedundancyGroup =
    "begin em_groups_ui.update_redundancy_group(?,?,?,?,?,?,?,?); end;";

  public static final String updateSystem =
    "begin em_groups_ui.update_system(?,?,?,?,?,?,?,?,?,?,?,?,?); end;";


  public static final String getApplicableMemTgtTypes =
    "begin em_groups_ui.get_applicable_mem_tgt_types(?,?); end;";


  /**
   * Both placeholders take a target type. A metric column is returned only if its type is 0 or 6
   * and its metric_name also appears, for the second bound type, as a type 2 or 5 row with a blank
   * column, no keys and usage_type 0. The Response/Status pair is always excluded.
   */
  public static final String getApplicableChartMetrics =
    "SELECT DISTINCT target_type, metric_column,  "
    + "column_label, column_label_nlsid,  "
    + "metric_name, metric_label, metric_label_nlsid  "
    + "FROM mgmt_metrics  "
    + "WHERE target_type = ? "
    + "AND ( metric_type = 0     OR metric_type = 6 ) "
    + "AND NOT (metric_name = 'Response' and metric_column = 'Status') "
    + "AND metric_name IN      ( "
    + "SELECT metric_name         "
    + "FROM mgmt_metrics        "
    + "WHERE target_type = ?           "
    + "AND ( metric_type = 2              OR metric_type = 5 )          "
    + "AND metric_column = ' '          "
    + "AND num_keys = 0          "
    + "AND usage_type = 0                            "
    + ")";

  /**
   * The first placeholder receives the function's return value, so it is registered as an out
   * parameter; the second is the function's argument.
   */
  public static final String getEligibleMemberType =
    "begin ? := mgmt_group.get_rgroup_eligible_mtypes(?); end;";

  public static final String getAvailableColumns =
    "begin em_groups_ui.get_avail_columns_list(?,?,?); end;";

  /**
   * DISTINCT collapses repeated target_type rows to one each.
   */
  public static final String getAllTargetTypes =
    "SELECT DISTINCT target_type FROM mgmt_target_types";


  //Gets a list of Column Names to determine which PseudoTypes have been
  //deleted.
  public static final String getRemovedTypes =
    "begin em_groups_ui.get_removed_type(?,?,?); end;";


  /**
  * SQL Method to get the member target list.
  */
  public static final String getApplicableMemberTargets =
    "begin em_groups_ui.get_applicable_member_targets(?,?); end;";

}
