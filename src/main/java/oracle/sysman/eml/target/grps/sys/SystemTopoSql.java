/*
 * Holds the PL/SQL call strings for group topology data; each ? is a JDBC bind position, and in
 * the target GUID call the first one receives the function result.
 */
package oracle.sysman.eml.target.grps.sys;

public class SystemTopoSql
{
  static final String GET_MEMBERS_AND_ASSOCIATIONS_QUERY = "begin em_groups_ui.get_members_and_associations(?,?,?,?); end;";
  static final String GET_TARGET_LIST_DETAILS_QUERY = "begin em_groups_ui.get_target_list_details(?,?); end;";
  static final String EXPAND_NODE_QUERY = "begin em_groups_ui.expand_node(?,?,?,?,?,?,?); end;";
  static final String GET_TARGET_GUID_QUERY= "begin ? := mgmt_target.get_target_guid(?, ?); end;";
}
