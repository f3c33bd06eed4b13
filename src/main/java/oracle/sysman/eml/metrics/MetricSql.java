/*
 * Holds string constants for the statements run by the metric and monitoring template pages. Most
 * are anonymous PL/SQL blocks calling emd_mntr, em_metric_ui, mgmt_user, mgmt_template and
 * mgmt_target_update. A few are plain SELECTs over mgmt_templates and mgmt_targets. Each ? is a
 * bind placeholder, so a caller must bind or register exactly as many parameters as the string
 * holds, in order. Blocks written as "begin ? := ...; end;" call a function, so their first
 * placeholder receives the return value and must be registered as an output. The WHERE-clause
 * fragments are meant to be appended to the SELECTs they sit beside.
 */
package oracle.sysman.eml.metrics;

/**
 * SQL and PL/SQL statements used by the metric and monitoring template pages.
 */
public class MetricSql 
{

    /**
     * Five placeholders bound by position, so the binding order must follow the procedure's
     * parameter order.
     */
    public static final String getAllMetrics = 		"begin em_metric_ui.get_all_metrics(?,?,?,?,?); end;";
    
    //------------------------------------------------------------
    public static final String getTargetMonitoringSettings =    
    "begin emd_mntr.get_target_mntr_settings(?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
    
    //templates
    public static final String getTemplateMonitoringSettings =  
    "begin emd_mntr.get_template_mntr_settings(?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
    
    //create templates
    public static final String getTemplateCreateMonitoringSettings = 
    "begin emd_mntr.get_template_crt_mntr_settings(?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
    
    //copy standalone settings to a new template
    public static final String getTemplateCopySettings = 
    "begin emd_mntr.get_template_copy_settings(?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
    
    //copy settings from a target to a template
    public static final String getTemplateCopyTargetSettings = 
    "begin emd_mntr.get_template_copy_tgt_settings(?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;";

    //get the set of monitoring templates from a selected target
    public static final String getMonitoringSettingsCopy =  
    "begin emd_mntr.get_mntr_settings_copy(?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
    
    /**
     * Eighteen placeholders, one more than getTemplateSettings below, so the target and template
     * variants cannot share binding code without changing the count.
     */
    public static final String getTargetSettings =
        "begin emd_mntr.get_target_settings(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
    
    /**
     * Seventeen placeholders; compare the eighteen of getTargetSettings above.
     */
    public static final String getTemplateSettings =
        "begin emd_mntr.get_template_settings(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;" ;
//  ------------------------------------------------------------
    
    public static final String getTargetLibraryMonitoringSettings =     
        "begin emd_mntr.get_target_lib_mntr_settings(?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
    
    /**
     * Both library variants take fourteen placeholders, one more than the thirteen of the
     * monitoring-settings calls above.
     */
    public static final String getTemplateLibraryMonitoringSettings =   
        "begin emd_mntr.get_template_lib_mntr_settings(?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
//  ------------------------------------------------------------
    
    public static final String saveTargetSettings =
        "begin emd_mntr.save_target_settings(?,?,?,?,?,?); end;";
    
    /**
     * Twelve placeholders against six for saveTargetSettings, so a template save binds a longer
     * argument list.
     */
    public static final String saveTemplateSettings =
        "begin emd_mntr.save_template_settings(?,?,?,?,?,?,?,?,?,?,?,?); end;";
//  ------------------------------------------------------------
    // Collections
    
    public static final String getTargetCollectionInfo = 
        "begin emd_mntr.get_target_collection_info(?,?,?,?,?,?,?); end;";
    
    /**
     * Seven placeholders, the same count as the target variant above.
     */
    public static final String getTemplateCollectionInfo = 
        "begin emd_mntr.get_template_collection_info(?,?,?,?,?,?,?); end;";
    
    /**
     * Three placeholders, fewer than the target and template collection calls.
     */
    public static final String getMetricCollectionInfo = 
        "begin emd_mntr.get_metric_collection_info(?,?,?); end;";
//  ------------------------------------------------------------
    // Security related
    
    public static final String getTargetPriv = 
    "begin ? := mgmt_user.has_priv(mgmt_user.get_current_em_user(),mgmt_user.OPERATOR_TARGET,?,?); end; ";
    
    /**
     * A three-argument procedure, separate from getHasTemplatePriv below, which takes six; the two
     * names differ only in their ending, so check which one a caller means.
     */
    public static final String getHasTemplatePrivilege = "begin emd_mntr.get_has_template_privilege(?,?,?); end;";

    public static final String getHasTemplatePriv =
        "begin emd_mntr.get_has_template_priv(?,?,?,?,?,?); end;";

    /**
     * Calls a function with no arguments, so the single placeholder is its return value and must
     * be registered as an output parameter.
     */
    public static final String getAllTemplatePendingChanges =
    
        "begin ? := emd_mntr.get_pending_changes(); end;";
    
    // Now get the pending changes on a specified template for a target

    public static final String getPendingChanges = 
        "begin ? := emd_mntr.get_pending_changes(?,?); end;";
    
    // ------------------------------------------------------------
    // Templates
    
    public static final String getTemplates ="SELECT t.template_name, t.target_type, " +
           "t.is_public, t.owner, t.created_date, " +
           "       t.last_updated_date, t.last_updated_by, " +
           "NVL(c.count,0) as count " +
           " FROM mgmt_templates t, "+
           "      (SELECT source_target_guid, count(*) count " +
           "         FROM (SELECT DISTINCT dat.source_target_guid, dat.operation_guid, " +
           "                                det.destination_target_guid " +
           "                 FROM mgmt_update_operations_data dat, " +
           "                      mgmt_update_operations_details det " +
           "                WHERE dat.operation_guid = det.operation_guid " +
           "                  AND dat.data_set_type = 4 " +
           "                  AND det.execution_status IN (1,2,6)) " +
           "     GROUP BY source_target_guid) c " +
           "WHERE t.template_guid = c.source_target_guid(+)";
    
    /**
     * Uses named notation inside the block, but the Java side still binds by position: eight
     * placeholders in the listed order, with the last two going to apply_operation1_cur_out and
     * apply_operation2_cur_out.
     */
    public static final String getTemplateApplyOperations = 
        "begin emd_mntr.get_template_apply_operations  (" +
        "p_temp_name_op => ?, " + 
        " p_temp_name => ?, " + 
        " p_tgt_name_op => ?,  " +
        " p_tgt_name => ? , " + 
        " p_tgt_type => ? , " + 
        " p_mode => ? ,  " +
        " apply_operation1_cur_out => ? ,  " + 
        " apply_operation2_cur_out => ?); end;";
    
    /**
     * Named notation with two placeholders, p_mode first and then p_c_tgt_types.
     */
    public static final String getTemplateApplyTtypes =         
        "begin emd_mntr.get_template_apply_ttypes( p_mode => ?, " +
        "                                          p_c_tgt_types => ?); end; ";           
    /**
     * Ends in LIKE with no operand, so the caller appends the pattern. The column is upper-cased,
     * so the pattern must be upper case to match; for example, binding 'DB%' matches a template
     * named 'db1'.
     */
    public static final String templateNameWhereClause =
        "WHERE UPPER(template_name) LIKE ";
    
    /**
     * Has no WHERE clause and ends in a space, so targetNameWhereClause can be appended directly.
     */
    public static final String getTargets = 
        "SELECT target_name, target_type, target_guid FROM mgmt_targets ";

    /**
     * Same rule as templateNameWhereClause: the appended pattern must be upper case.
     */
    public static final String	targetNameWhereClause =
        "WHERE UPPER(target_name) LIKE ";

    /**
     * One placeholder for the exact target name. The query returns each type carrying that name
     * except types whose disallow_template property is '1'. The same exclusion subquery appears in
     * getTemplateSupportedTypes and getCreateTemplRestrictionQuery, so any change to the rule must
     * be made in all three.
     */
    public static final String getMatchingTargets=
        "SELECT target_type FROM mgmt_targets WHERE target_name = ?   AND target_type NOT IN        ( SELECT target_type            FROM mgmt_type_properties           WHERE property_name='disallow_template'             AND property_value='1') ";

    /**
     * Create and modify each take eight placeholders; delete takes two.
     */
    public static final String createTemplate =
        "begin mgmt_template.create_template(?,?,?,?,?,?,?,?); end;";

    public static final String modifyTemplate =
        "begin mgmt_template.modify_template(?,?,?,?,?,?,?,?); end;";

    public static final String deleteTemplate =
        "begin mgmt_template.delete_template(?,?); end;";

    /**
     * Six placeholders; the stop and delete execution calls below take three each.
     */
    public static final String applyTemplate =
        "begin mgmt_target_update.apply_template(?,?,?,?,?,?); end;";

    public static final String stopExecutions = "begin mgmt_target_update.stop_executions(?,?,?); end;";

    public static final String deleteExecutions =
        "begin mgmt_target_update.delete_executions(?,?,?); end;";
    
    // get the target types that support templates.
    public static final String getTemplateSupportedTypes = 
        "SELECT DISTINCT target_type   FROM mgmt_targets WHERE target_type NOT IN        ( SELECT target_type            FROM mgmt_type_properties           WHERE property_name='disallow_template'             AND property_value='1') ";
    
    // Targets whose type does not disallow templates.
    public static final String getCreateTemplRestrictionQuery = "SELECT target_guid   FROM mgmt_targets  WHERE target_type NOT IN     ( SELECT target_type         FROM mgmt_type_properties        WHERE property_name='disallow_template'          AND property_value = '1') ";

    /**
     * A function call: the first placeholder takes the return value and the four named arguments
     * follow in the listed order, five binds in all. checkForWarnCritTip below has the same shape.
     */
    public static final String checkMetricParent = "begin ? := emd_mntr.check_metric_parent( " +
        "l_target_name_in => ?, l_target_type_in => ?, " +
        "l_metric_name_in => ?, l_metric_column_in => ?); end;";
    
    // ------------------------------------------------------------
    public static final String checkForWarnCritTip = "begin ? := emd_mntr.check_for_warn_crit_tip( " +
        "l_target_name_in => ?, l_target_type_in => ?, " +
        "l_metric_name_in => ?, l_metric_column_in => ?); end;";
    // ------------------------------------------------------------

}
