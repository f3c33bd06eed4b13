package oracle.sysman.eml.target.grps;

/** This class is responsible for maintaining an single list of repository SQL
	used by the Groups subservice.
**/
public final class GroupsSql
{

	//retrieves groups page alert properties
	public static final String getGroupAlertsInfo = 
		"begin em_groups_ui.get_group_alerts_info(?,?,?,?); end;";

	//retrieves groups page aggregate availability
	public static final String getGroupAvailabilityInfo = 
		"begin em_groups_ui.get_group_availability_info(?,?,?); end;";

	//retrieves redundancy group avail
	public static final String getRedGroupAvailabilityInfo = 
		"begin em_groups_ui.get_red_group_avail_info(?,?,?,?); end;";

	//retrieves groups page details of all members
	public static final String getGroupMembersInfo = 
		"begin em_groups_ui.get_group_members_info(?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
	
	/* retrieves all properties for a target type */
	public static final String GET_TYPE_PROPERTIES =
		"SELECT property_name, property_value FROM mgmt_type_properties "+ "WHERE target_type = ?";

	/* Retrieves aggregate global status information for all targets in a group */	
	static final String GET_SUMMARY_INFO_QUERY
    	= "begin em_groups_ui.get_summary_info(?,?,?,?,?,?); end;";

	//Retrieves list of target types that are systems.
	public static final String getSystemTargetTypes =
		"SELECT target_type FROM mgmt_type_properties WHERE property_name='is_system' AND property_value='1'";

	//Retrieves list of target types that are groups but not systems
	public static final String getGroupTargetTypes = 
		"SELECT target_type FROM mgmt_type_properties WHERE property_name='is_group' AND property_value='1' " +
		"MINUS SELECT target_type FROM mgmt_type_properties WHERE property_name='is_system' AND property_value='1'"; 

	/* Retrieves list of members in a group as well as associations */
	public static final String GET_MEMBERS_AND_ASSOCIATIONS_QUERY
		= "begin em_groups_ui.get_members_and_associations(?,?,?,?); end;";

	/* Retrieves the target list info */
	public static final String GET_TARGET_LIST_DETAILS_QUERY
		= "begin em_groups_ui.get_target_list_details(?,?); end;";

	/* Retrieves the rolled up info */
	public static final String GET_ROLLED_UP_DETAILS_QUERY
		= "begin em_groups_ui.rollup(?, ?, ?, ?); end;";

	/**
	 * Three bind positions.
	 */
	public static final String ADD_GROUP = 
		"begin mgmt_target.add_group(?,?,?); end;";

	/** This query retrieves the group member target types*/
	public static final String getGroupMemberTargetTypes = 	
		"begin em_groups_ui.get_group_member_target_types(?,?,?); end;";

	/**
	 * The fourth argument is filled in by the database from the session time zone region, so
	 * callers bind only three values.
	 */
	public static final String ADD_SYSTEM = 
		"begin mgmt_system.create_system(?,?,?,TO_CHAR(SYSTIMESTAMP,'TZR')); end;";

	/**
	 * Six bind positions; the association type is fixed to relates-to.
	 */
	public static final String CREATE_TARGET_ASSOC = 
		"begin em_assoc.create_target_assoc(mgmt_assoc.ASSOC_TYPE_RELATES_TO,?,?,?,?,?,?); end;";

}
