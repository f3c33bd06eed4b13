/*
 * Holds the SQL text that the preferences pages run against the repository, as string constants
 * only, with no methods or state. Plain queries take positional ? binds, and a caller must set
 * them in the order they appear. The "begin ... end;" blocks call procedures in mgmt_preferences
 * and emd_notification. Those written "? := ..." return a function result through their first
 * placeholder. The job queries also carry {0} and {1} placeholders that must be replaced with SQL
 * text before preparing. getJobTypes is the only constant built from code: it folds in the value
 * of JobTypeCategory.HIDDEN when the class loads.
 */
package oracle.sysman.eml.pref;

import oracle.sysman.emSDK.jobtype.JobTypeCategory;

/**
 SQL queries used by preferences pages
 */
public class PrefSql
{

    /**
     * Returns each target type once, in no set order, and takes no binds.
     */
    public static final String getTargetTypes =
                   "select distinct target_type from mgmt_targets";

    /**
     * The second column is target_type again under the alias type_display_name, so both columns
     * hold the same value and the ORDER BY sorts on the type itself.
     */
    public static final String getTargetTypesWithDisplayName =
                    " select distinct target_type, target_type type_display_name " +
                    " from mgmt_targets " +
                    " order by type_display_name ";

  /**
   * Only types with at least one threshold row come back, since this is an inner join on
   * target_guid; the ORDER BY names the select alias type_display_name.
   */
  public static final String getTargetTypesWithThresholds =
                    " select distinct tgt.target_type, tgt.target_type type_display_name " +
                    "   from mgmt_targets tgt, mgmt_metric_thresholds thr " +
                    "  where tgt.target_guid=thr.target_guid " +
                    "  order by type_display_name ";



    /**
     * Takes one bind, the target type, and returns the names sorted alphabetically.
     */
    public static final String getTargetsForTargetType =
                    " select target_name from mgmt_targets " +
                    " where target_type = ? " +
                    " order by target_name ";

    // Composite targets that contain at least one member of the given target type

    public static final String getCompositeTypes =
                    " SELECT DISTINCT ct.target_name, ct.target_type " +
                    "   FROM mgmt_target_assocs a, " +
                    "        mgmt_target_assoc_defs d, " +
                    "        mgmt_targets ct, " +
                    "        mgmt_targets mt " +
                    "  WHERE d.assoc_def_name = 'contains' " +
                    "    AND d.scope_target_type = ' ' " +
                    "    AND a.assoc_guid = d.assoc_guid " +
                    "    AND ct.target_guid = a.source_target_guid " +
                    "    AND mt.target_guid = a.assoc_target_guid " +
                    "    AND mt.target_type = ? ";
    
    /**
     * Takes no binds and returns every target row. Unlike the queries above, type_display_name
     * here is the mgmt_targets column itself, and rows with the same display name come back in no
     * set order.
     */
    public static final String getTargetsForAllTargetTypes =
                    " select target_name, target_type, type_display_name " +
                    " from mgmt_targets " +
                    " order by type_display_name ";

    /**
     * An anonymous PL/SQL block with four positional parameters. The procedure decides which of
     * them are inputs and which are outputs, so the caller must bind or register all four in
     * order.
     */
    public static final String getMetricsForRule =
                    "begin mgmt_preferences.get_metrics_for_rule(?,?,?,?); end; ";

    /**
     * Takes one bind, the target type. The (+) makes mgmt_category_map the optional side of an
     * outer join. A policy with no category row still comes back, with a null category_name, and a
     * policy mapped to two categories comes back twice.
     */
    public static final String getPoliciesForRule =
                    " select policy_name, policy_label_nlsid, policy_type, category_name " +
                    "   from mgmt_policies, mgmt_category_map " +
                    "  where mgmt_policies.target_type = ? " +
                    "    and mgmt_policies.POLICY_GUID = mgmt_category_map.OBJECT_GUID (+) ";

    // Like getPoliciesForRule, but limited to functional policies of type 2,
    // with policy label and category label fetched NLS enabled

    public static final String getPoliciesForRuleNLS =
                    " select r.policy_name, r.policy_label_nlsid, c.category_name, " +
                    "        NVL(MGMT_MESSAGE.GET_MESSAGE( " +
                    "            R.POLICY_LABEL_NLSID, 'POLICY', ?, ?, R.POLICY_NAME), " +
                    "            R.POLICY_NAME) POLICY_LABEL, " +
                    "        NVL(MGMT_MESSAGE.GET_MESSAGE( " +
                    "            C.CATEGORY_NAME_NLSID, 'CATEGORY', ?, ?, C.CATEGORY_NAME), " +
                    "            C.CATEGORY_NAME) CATEGORY_LABEL " +
                    "   FROM       MGMT_POLICIES R," +
                    "       MGMT_CATEGORIES C," +
                    "       MGMT_CATEGORY_MAP CM " +
                    "   WHERE  R.TARGET_TYPE = ? " +
                    "          AND R.POLICY_TYPE = 2 " +
                    "          AND R.POLICY_GUID = CM.OBJECT_GUID " +
                    "          AND CM.CATEGORY_NAME = C.CATEGORY_NAME " +
                    "          AND C.CLASS_NAME = 'Functional' ";
    
    /**
     * {0} follows job.job_type directly, so its text must complete a predicate on that column, and
     * any binds it adds come first. Then come the job name pattern and the owner pattern, both
     * upper-cased by upper(?) and matched with LIKE. After them come the target type and the row
     * limit. A job qualifies only if it has a target of that type and an execution summary whose
     * status is outside 5, 8 and 14. rownum is applied with no ORDER BY, so which jobs survive the
     * limit is not fixed.
     */
    public static final String getJobsForType =
        " select distinct job_name, job_owner, job.job_type, " +
        "        ji.job_type_category " +
        "   from mgmt_job job, mgmt_job_type_max_versions mv, " +
        "        mgmt_job_type_info ji " +
        "  where job.job_type {0} " +
        "    and job.job_name like upper(?) " +
        "    and job.job_owner like upper(?) " +
        "    and job.system_job+0 = 0 " +
        "    and job.job_status != 5 " +
        "   and exists (select 1 " +
        "                  from mgmt_job_ext_targets et, mgmt_targets t " +
        "                 where et.target_guid=t.target_guid " +
        "                   and et.job_id=job.job_id " +
        "                   and t.target_type = ?" +
        "                ) " +
        "    and exists (select 1 " +
        "                  from mgmt_job_exec_summary es " +
        "                 where es.job_id = job.job_id " +
        "                   and es.status not in (5, 8, 14)" +
        "                ) " +
        "    and job.job_type=mv.job_type " +
        "    and job.job_type_major_version=mv.major_version " +
        "    and mv.job_type_id=ji.job_type_id " +
        "    and rownum <= ? ";


    
    /**
     * Uses the same filters and bind order as getJobsForType, with one more condition inside the
     * target subquery. {1} follows "in", so it must be a parenthesised list of target names
     * written into the text, such as ('db1','db2'), not bound. Unlike getJobsForType, the select
     * has no DISTINCT.
     */
    public static final String getJobsForTargets =
        " select job_name, job_owner, job.job_type, " +
        "        ji.job_type_category " +
        "   from mgmt_job job, mgmt_job_type_max_versions mv, " +
        "        mgmt_job_type_info ji " +
        "  where job.job_type {0} " +
        "    and job.job_name like upper(?) " +
        "    and job.job_owner like upper(?) " +
        "    and job.system_job+0 = 0 " +
        "    and job.job_status != 5 " +
        "   and exists (select 1 " +
        "                  from mgmt_job_ext_targets et, mgmt_targets t " +
        "                 where et.target_guid=t.target_guid " +
        "                   and et.job_id=job.job_id " +
        "                   and t.target_type = ? " +
        "                   and t.target_name in {1}" +
        "               ) " +
        "    and exists (select 1 " +
        "                  from mgmt_job_exec_summary es " +
        "                 where es.job_id = job.job_id " +
        "                   and es.status not in (5, 8, 14)" +
        "                ) " +
        "    and job.job_type=mv.job_type " +
        "    and job.job_type_major_version=mv.major_version " +
        "    and mv.job_type_id=ji.job_type_id " +
        "    and rownum <= ? ";
    
    /**
     * Takes two binds: the job's target type, then a single target type. The second matches job
     * types whose single_target_type is either that value or 'all'. After the same system-job,
     * status and execution-summary filters as above, job_count counts the joined rows in each job
     * type and category group. Adding 0 to system_job leaves the compared value unchanged, but it
     * keeps Oracle from using an index on that column.
     */
    public static final String getJobTypesForType =
        " select distinct job.job_type, info.job_type_category, " +
        "        count(job_name) job_count " +
        "   from mgmt_job job, " +
        "        mgmt_job_single_target_types types, " +
        "        mgmt_job_type_info info, " +
        "        mgmt_job_type_max_versions mv " +
        "  where job.job_type = mv.job_type " +
        "    and job.job_type_major_version = mv.major_version " +
        "    and mv.job_type_id = types.job_type_id " +
        "    and mv.job_type_id = info.job_type_id " +
        "    and job.target_type = ? " +
        "    and job.system_job+0 = 0 " +
        "    and job.job_status != 5 " +
        "   and (types.single_target_type = 'all' " +
        "      or types.single_target_type = ?) " +
        "    and exists (select 1 " +
        "                  from mgmt_job_exec_summary es " +
        "                 where es.job_id = job.job_id " +
        "                   and es.status not in (5, 8, 14) " +
        "                ) " +
        "  group by job.job_type, info.job_type_category ";


    /**
     * {0} must be a parenthesised list of target names written into the text. Three binds follow,
     * in order: the type of the listed targets, the job's target type, and the single target type.
     * If the text is filled with java.text.MessageFormat, the doubled quotes come out as the
     * literal 'all', matching getJobTypesForType. Jobs are joined through mgmt_job_target, so a
     * job tied to two of the listed targets adds 2 to job_count.
     */
    public static final String getJobTypesForTargets =
        " select distinct job.job_type, info.job_type_category, " +
        "        count(job_name) job_count " +
        "   from mgmt_job job, " +
        "        mgmt_job_single_target_types types, " +
        "        mgmt_job_type_info info, " +
        "        mgmt_job_target jt, " +
        "        mgmt_targets targets, " +
        "        mgmt_job_type_max_versions mv " +
        "  where job.job_type = mv.job_type " +
        "    and job.job_type_major_version = mv.major_version " +
        "    and mv.job_type_id = types.job_type_id " +
        "    and mv.job_type_id = info.job_type_id " +        
        "    and job.system_job+0 = 0 " +
        "    and job.job_status != 5 " +
        "   and targets.target_type = ? " +
        "    and targets.target_name in {0} " +
        "    and targets.target_guid = jt.target_guid " +
        "    and jt.job_id = job.job_id " +
        "    and job.target_type = ? " +
        "    and (types.single_target_type = ''all'' " +
        "      or types.single_target_type = ?) " +
        "    and exists (select 1 " +
        "                  from mgmt_job_exec_summary es " +
        "                 where es.job_id = job.job_id " +
        "                   and es.status not in (5, 8, 14) " +
        "                ) " +
        "  group by job.job_type, info.job_type_category ";

    /**
     * Takes one bind, the execution id. It uses the same join and filters as getJobExecNotif, so
     * the count equals the number of rows that query returns for the same id.
     */
    public static final String getJobExecNotifCount =
        " select count(notif.message) count " +
        "    from mgmt_job_state_changes state, " +
        "         mgmt_notification_log notif " +
        "   where state.execution_id = ? " +
        "     and state.state_change_guid = notif.source_obj_guid " +
        "     and notif.source_obj_type = 3 ";
    
    /**
     * Returns each notification logged for a state change of the execution, with that change's
     * time and new state, oldest first. The inner join leaves out any state change that has no log
     * row.
     */
    public static final String getJobExecNotif = 
        " select state.occurred, state.newstate, state.state_change_guid, " +
        "        notif.timestamp, notif.message " +
        "   from mgmt_job_state_changes state, " +
        "        mgmt_notification_log notif " +
        "  where state.execution_id = ? " +
        "    and state.state_change_guid = notif.source_obj_guid " +
        "    and notif.source_obj_type=3 " +
        "  order by state.occurred asc ";

    // Non-hidden job types at their latest major version, with their single target type
    
    public static final String getJobTypes =
        "  SELECT DISTINCT ji.job_type, single_target_type target_type" +
        "     FROM MGMT_JOB_SINGLE_TARGET_TYPES stt," +
        "          MGMT_JOB_TYPE_INFO ji, MGMT_JOB_TYPE_MAX_VERSIONS mv" +
        "    WHERE ji.job_type_id=stt.job_type_id" +
        "      AND ji.job_type_id=mv.job_type_id" +
        "      AND ji.job_type=mv.job_type" +
        "      AND ji.job_type_category!=" + JobTypeCategory.HIDDEN.getValue() +
        "     AND mv.major_version=(SELECT MAX(major_version) " +
        "                             FROM MGMT_JOB_TYPE_MAX_VERSIONS " +
        "                            WHERE job_type=ji.job_type) ";

    /**
     * Has four positional parameters, bound or registered in order, as with getMetricsForRule.
     */
    public static final String getRuleTargetTypes =
                    "begin mgmt_preferences.get_rule_target_types(?,?,?,?); end; ";

    // Notification rules
 
        public static final String getAllAvailableIndexes = "begin mgmt_preferences.get_all_key_values(?,?,?,?,?,?,?,?,?); end; ";
        /**
         * Has 45 placeholders in all (9, 15, 14 and 7 over the four text lines). The caller must
         * supply exactly that many, in the procedure's parameter order.
         */
        public static final String createNotifRule = "begin " +
                "     mgmt_preferences.create_notification_rule(?,?,?,?,?,?,?,?,?," +
                "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?," +
                "?,?,?,?,?,?,?,?,?,?,?,?,?,?," +
                "?,?,?,?,?,?,?); end; ";
        /**
         * Uses the same 45-placeholder layout as createNotifRule.
         */
        public static final String updateNotifRuleNonPriv = "begin " +
                "     mgmt_preferences.update_notification_rule(?,?,?,?,?,?,?,?,?," +
                "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?," +
                "?,?,?,?,?,?,?,?,?,?,?,?,?,?," +
                "?,?,?,?,?,?,?); end; ";
        /**
         * Also has 45 placeholders, like the non-privileged update above.
         */
        public static final String updateNotifRulePriv = "begin " +
                "mgmt_preferences.update_notification_rule_priv(?,?,?,?,?,?,?,?,?," +
                "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?," +
                "?,?,?,?,?,?,?,?,?,?,?,?,?,?," +
                "?,?,?,?,?,?,?); end; ";
        /**
         * Takes two parameters, one more than deleteNotifRuleNonPriv.
         */
        public static final String deleteNotifRulePriv = "begin " +
                "mgmt_preferences.delete_notification_rule_priv(?,?); end; ";
        /**
         * Takes a single parameter.
         */
        public static final String deleteNotifRuleNonPriv = "begin " +
                "mgmt_preferences.delete_notification_rule(?); end; ";
        /**
         * Takes four parameters, one more than the two get_notification_rules calls below.
         */
        public static final String getAllNotifRulesOverviewData = "begin " +
                "mgmt_preferences.get_notification_rules(?,?,?,?); end; ";
        /**
         * Its text is identical to getPublicNotifRulesOverviewData, so which rules come back
         * depends only on the values bound to its three parameters.
         */
        public static final String getMyNotifRulesOverviewData = "begin " +
                "mgmt_preferences.get_notification_rules(?,?,?); end; ";
        /**
         * Its text is the same as getMyNotifRulesOverviewData.
         */
        public static final String getPublicNotifRulesOverviewData = "begin " +
                "mgmt_preferences.get_notification_rules(?,?,?); end; ";
        /**
         * Takes six parameters, while updateRuleConfigDevicesData below takes seven.
         */
        public static final String getRuleConfigDevicesData = "begin " +
                "mgmt_preferences.get_rule_config_devices_data(?,?,?,?,?,?); end; ";
        public static final String updateRuleConfigDevicesData = "begin " +
                "mgmt_preferences.update_rule_devices_data(?,?,?,?,?,?,?); end; ";
        /**
         * Takes two parameters. getAssignDevicesToRulesDataPriv calls the same procedure with
         * three, so the procedure must accept either count.
         */
        public static final String getAssignDevicesToRulesData = "begin " +
                "mgmt_preferences.get_assign_dev_to_rules_data(?,?); end; ";
        public static final String getAssignDevicesToRulesDataPriv =
                "begin mgmt_preferences.get_assign_dev_to_rules_data(?,?,?); end; ";
        /**
         * Takes eight parameters.
         */
        public static final String updateAssignData = "begin " +
                "mgmt_preferences.update_assign_data(?,?,?,?,?,?,?,?); end; ";
        /**
         * Takes four parameters.
         */
        public static final String updateNotifRuleOverviewData = "begin " +
                "mgmt_preferences.update_rule_overview_data(?,?,?,?); end; ";


        // Used for data generation
        public static final String getNotifRuleDetailData =
                "begin mgmt_preferences.get_notification_rule_details(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ";
        /**
         * The first placeholder receives the function's return value, so it must be registered as
         * an output parameter. The other two are the inputs to rule_exists.
         */
        public static final String isRuleNameForOwnerExisting =
                "begin ? := emd_notification.rule_exists(?,?); end; ";
        /**
         * Takes two parameters.
         */
        public static final String getNotifRuleActionsData =
                "begin mgmt_preferences.get_rule_devices_data(?,?); end; ";

        /**
         * Takes a single parameter.
         */
        public static final String getUserPreferencesData =
                "begin mgmt_preferences.get_user_pref_email(?); end; ";
        /**
         * Takes two parameters.
         */
        public static final String getUserEmailAddress =
                "begin mgmt_preferences.get_user_email(?,?); end; ";
        /**
         * Takes eight parameters.
         */
        public static final String updateUserPrefData =
                "begin mgmt_preferences.update_user_pref_data(?,?,?,?,?,?,?,?); end; ";
        /**
         * Takes ten parameters.
         */
        public static final String tryUpdateUserPref =
                "begin mgmt_preferences.try_update_user_pref(?,?,?,?,?,?,?,?,?,?); end; ";
        /**
         * Takes three parameters.
         */
        public static final String addEmailAddresses =
                "begin mgmt_preferences.add_email_addresses(?,?,?); end; ";
        /**
         * As in isRuleNameForOwnerExisting, the first placeholder is the function result and must
         * be registered as output. Two inputs follow.
         */
        public static final String testUserEmails =
                "begin ? := mgmt_preferences.test_email_devices(?,?); end; ";
        /**
         * Takes seven parameters.
         */
        public static final String createNotificationSchedule =
               "begin mgmt_preferences.create_notification_schedule(?,?,?,?,?,?,?); end; " ;
       /**
        * Takes five parameters.
        */
       public static final String getScheduleDefination =
               "begin mgmt_preferences.get_schedule_defination(?,?,?,?,?); end; " ;
               /**
                * Takes four parameters and calls emd_notification rather than mgmt_preferences.
                */
               public static final String setDisablingPeriod =
               "begin emd_notification.disable_schedule(?,?,?,?); end; " ;
               /**
                * Bind the same search text to all five placeholders. The DECODE picks the pattern:
                * text containing * has each * turned into %, text with % but no * is used as is,
                * and any other text is wrapped as %text%. The result is then trimmed and
                * upper-cased. Each _ is rewritten as ^_, and ESCAPE '^' makes it match a literal
                * underscore. For example, scott gives %SCOTT%, a*b gives A%B, and my_user gives
                * %MY^_USER%. MGMT_VIEW is always excluded.
                */
               public static final String getAvailableUsers="SELECT user_name  "+
                                                          " FROM mgmt_created_users "+
                                                          " WHERE user_name <> 'MGMT_VIEW' "+
                                                          " AND   user_name like (select  replace((SELECT  UPPER      "+
                                                          " (        TRIM       "+
                                                          " (       "+  
                                                          " DECODE            "+
                                                           "(                  "+  
                                                           "INSTR(?,'*'),                    "+
                                                           "0,DECODE(INSTR(?,'%'),            0,'%'||?||'%',?),                     "+  
                                                           "REPLACE(?,'*','%')            "+  
                                                           ")         "+
                                                           ")    "+
                                                           ")  "+
                                                           "FROM dual),'_','^_') from dual ) escape '^'   "+
                                                           "ORDER BY user_name ";
               /**
                * Takes one bind, the profile name, and returns every public rule. The (+) outer
                * join fills profile_name only for rules whose notifyees include a device of that
                * profile with type 1 or 5. Otherwise profile_name is null, so a null marks a rule
                * with no such notifyee.
                */
               public static final String getAssignRulesData = 
                                                            "SELECT DISTINCT rules.rule_name, rules.owner, rules.description,        subscribed.profile_name  "+  
                                                           " FROM mgmt_notify_rules rules,        (SELECT DISTINCT notifyees.rule_name, notifyees.owner,          "+  
                                                            "      notifyees.profile_name          "+
                                                            " FROM mgmt_notify_notifyees notifyees,          "+  
                                                           "      mgmt_notify_devices devices         "+  
                                                            " WHERE devices.profile_name=?           "+     
                                                           "     AND devices.type IN (1,5)           "+  
                                                           "     AND devices.device_name=notifyees.device_name           "+ 
                                                            "     AND devices.profile_name=notifyees.profile_name) subscribed "+  
                                                            " WHERE public_rule=1   "+  
                                                            " AND rules.rule_name = subscribed.rule_name(+)   "+   
                                                            " AND rules.owner = subscribed.owner(+) ";
                                                            
               /**
                * Takes four parameters.
                */
               public static final String subscribeToRules =
                "begin mgmt_preferences.subscribe_to_rules(?,?,?,?); end; " ;
    
           
}
