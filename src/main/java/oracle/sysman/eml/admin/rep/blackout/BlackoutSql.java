package oracle.sysman.eml.admin.rep.blackout;

// ***********************************************************************
// BLACKOUT SQL
// Placeholder for all SQLs created for BLACKOUTs
// ***********************************************************************
public class BlackoutSql {

    /**
     * a query to get all blackouts
     */
    public static final String getBlackouts = "begin mgmt_blackout_ui.get_blackouts(?,?); end; ";

    /**
     * a query to get all blackouts that match a given name
     */
    public static final String searchBlackoutsByName = "begin mgmt_blackout_ui.search_blackouts_by_name(?,?,?); end; ";

    /**
     * a query to get all blackouts grouped by target
     */
    public static final String getBlackoutsByTargets = "begin mgmt_blackout_ui.get_blackout_by_target(?,?); end; ";

    /**
     * a query to get all blackouts grouped by flattened target
     */
    public static final String getBlackoutsByFlatTargets = "begin mgmt_blackout_ui.get_blackout_by_flat_targets(?,?); end; ";

    /**
     * a query to search blackouts by target
     */
    public static final String searchBlackoutsByTarget = "begin mgmt_blackout_ui.search_blackouts_by_target(?,?,?,?,?,?); end; ";

    /**
     * a query to search blackouts by flattened targets
     */
    public static final String searchBlackoutsByFlatTargets = "begin mgmt_blackout_ui.search_blackouts_flat_targets(?,?,?,?,?,?); end; ";

    /**
     * a query to get all targets in a blackout
     */
    public static final String getTargetsUnderBlackout = "begin mgmt_blackout_ui.get_targets_under_blackout(?,?,?,?); end; ";

    /**
     * a query to get the reason required global configuration
     */
    public static final String getReasonRequired = "begin ? := mgmt_blackout.get_reason_required(); end; ";

    /**
     * a query to update the reason required global configuration
     */
    public static final String updateReasonRequired = "begin mgmt_blackout_ui.update_reason_required(?); end; ";

    /**
     * a query to get the associated blackouts
     */
    public static final String getAssociatedBlackouts = "begin mgmt_blackout_ui.get_assoc_blackouts(?,?); end; ";

    /**
     * a statement to delete a blackout reason
     */
    public static final String deleteBlackoutReason = "begin mgmt_blackout_ui.delete_blackout_reason(?); end; ";

    /**
     * a query to count the reasons by name
     */
    public static final String countReasonsByName = "begin mgmt_blackout_ui.count_reasons_by_name(?,?); end; ";

    /**
     * a statement to add a blackout reason
     */
    public static final String addBlackoutReason = "begin ? := mgmt_blackout.add_reason(?); end; ";

    /**
     * a statement to get blackouts info for a group
     */
    public static final String getGroupBlackoutsInfo = "begin mgmt_blackout_ui.get_group_blackouts_info(?,?,?,?,?,?); end; ";

    /**
     * This is the function-call form: the lone ? receives the return value, so the caller
     * registers it as an OUT parameter rather than setting it. The function takes no arguments,
     * and PL/SQL allows such a call without parentheses. Wrapping it in begin ... end; makes an
     * anonymous PL/SQL block that a CallableStatement runs as written.
     */
    public static final String getTargetTypes = "begin ? := mgmt_blackout_ui.get_target_types; end; ";

    /**
     * This has the same shape as getTargetTypes; only the called function differs, and the single
     * placeholder is again the return value.
     */
    public static final String getParentTargetTypes = "begin ? := mgmt_blackout_ui.get_parent_target_types; end; ";

    /**
     * a query string to get the targets of a blackout
     */
    public static final String getBlkTargets = "begin mgmt_blackout_ui.get_blackout_targets(?, ?); end; ";

    /**
     * a statement to add a blackout
     */
    public static final String addBlackout = "begin mgmt_blackout_ui.add_blackout(?,?,?,?,?,?); end; ";

    /**
     * a statement to modify a blackout
     */
    public static final String editBlackout = "begin mgmt_blackout_ui.modify_blackout(?,?,?,?,?,?,?); end; ";

    /**
     * a statement to check modify priviledges
     */
    public static final String checkModifyPrivs = "begin ? := mgmt_blackout_ui.check_modify_privs(?,?,?); end; ";

    /**
     * a statement to check delete priviledges
     */
    public static final String checkDeletePrivs = "begin ? := mgmt_blackout_ui.check_delete_privs(?,?,?); end; ";

    /**
     * a statement to check stop priviledges
     */
    public static final String checkStopPrivs = "begin ? := mgmt_blackout_ui.check_stop_privs(?,?,?); end; ";

    /**
     * a statement to check operator priviledges
     */
    public static final String checkOperatorPriv = "begin ? := mgmt_blackout_ui.check_operator_priv(?,?,?,?); end; ";

    /**
     * a query to get the blackout details
     */
    public static final String getBlackoutDetails = "begin mgmt_blackout_ui.get_blackout_details(?,?,?,?,?,?,?,?); end; ";

    /**
     * Delete a Blackout
     */
    public static final String deleteBlackout = "begin mgmt_blackout_ui.delete_blackout(?,?,?); end; ";

    /**
     * Stop Blackout Operation
     */
    public static final String stopBlackout = "begin mgmt_blackout_ui.stop_blackout(?,?); end; ";

    /**
     * Stop Specific BLACKOUT ON Target Operation
     */
    public static final String stopBlackoutOnTarget = "begin mgmt_blackout_ui.stop_blackout(?,?,?); end; ";

    /**
     * a query to get all blackout reasons
     */
    public static final String getBlackoutReasons = "begin ? := mgmt_blackout_ui.get_blackout_reasons; end; ";

    /**
     * a query to get the flattened hosts of a target
     */
    public static final String getFlattenedHosts = "begin mgmt_blackout_ui.get_flat_targets_host(?,?); end; ";

    /**
     * a query to get the flattened targets of a target
     */
    public static final String getFlattenedTargets = "begin mgmt_blackout_ui.get_flattened_targets(?,?); end; ";

    /**
     * a query to get the blackout time zones
     */
    public static final String getAvailableTimezones = "begin mgmt_blackout_ui.get_blackout_timezones(?,?); end; ";

    /**
     * a query string to get the blackouts of a target
     */
    public static final String getTargetBlackouts = "begin mgmt_blackout_ui.get_target_blackouts(?,?,?); end; ";

    /**
     * a query string to get all active blackouts on a target
     */
    public static final String getTargetActiveBlackouts = "begin mgmt_blackout_ui.get_target_active_blackouts(?,?,?); end; ";

    /**
     * a query string to check the targets for the Operator Privileges
     */
    public static final String getTargetsOperPriv = "begin mgmt_blackout_ui.get_targets_oper_priv(?,?); end; ";

    /**
     * a query string to get the full blackout of the targets
     */
    public static final String getTargetsFullBlackout = "begin mgmt_blackout_ui.get_targets_full_blackout(?,?); end; ";

    /**
     * a query string to get if retroactive blackout is enabled or not
     */
    public static final String isRBKEnabled = "begin ? := mgmt_blackout_ui.is_retroactive_blackout_enable(); end; ";

    /**
     * a query string to update whether retroactive blackout is enabled or not
     */
    public static final String updateRBKEnable = "begin mgmt_blackout_ui.enable_retroactive_blackout(?); end; ";

    /**
     * a query to get target downtime availability information
     */
    public static final String getTarDownAvailRec = "begin mgmt_blackout_ui.get_downtime_target_avail_info(?,?,?); end; ";

    /**
     * a query to get the targets without availability records
     */
    public static final String get_no_avail_data = "begin mgmt_blackout_ui.get_no_avail_targets(?,?,?,?); end;";

    /**
     * This is the procedure-call form: all six placeholders are procedure parameters bound by
     * position, with no return value slot. The bind order must therefore follow the procedure's
     * parameter order exactly.
     */
    public static final String validate_rbk_time_period = "begin mgmt_blackout_ui.validate_rbk_time_period(?,?,?,?,?,?); end;";

    /**
     * There are five positional parameters and no return slot. Adding or reordering parameters in
     * the procedure requires changing both this string and every bind index the caller uses.
     */
    public static final String get_overlap_blk_details = "begin mgmt_blackout_ui.get_overlap_blk_details(?,?,?,?,?); end;";

    /**
     * There are seven positional parameters. JDBC requires every placeholder to be set or
     * registered before execution, or the call fails with a SQLException. The missing space after
     * end; in these last entries does not change the call.
     */
    public static final String create_retroactive_blackout = "begin mgmt_blackout_ui.create_retroactive_blackout(?,?,?,?,?,?,?); end;";

}
