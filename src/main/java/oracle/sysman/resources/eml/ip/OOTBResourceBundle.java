/*
 * Supplies the default display strings for the out-of-the-box reports, keyed by string IDs: column
 * headings, severity and state labels, the availability formula text and the long report
 * descriptions. ListResourceBundle calls getContents once, on the first lookup, and puts each
 * key/value row into a map in array order. getString is then answered from that map.
 * ResourceBundle.getBundle treats this class as the base-name bundle at the root of the parent
 * chain. A key missing from a locale bundle such as the German one therefore resolves to the
 * English text here.
 */
package oracle.sysman.resources.eml.ip;

import java.util.ListResourceBundle;

/**
 * English language Resource bundle class for OOTB report.
 */
public class OOTBResourceBundle extends ListResourceBundle
{
    /**
     * ResourceBundle.getBundle creates bundles reflectively through a public no-argument
     * constructor, so this constructor must stay public and take no parameters.
     */
    public OOTBResourceBundle()
    {
        // Nothing else is set up here; the superclass leaves its lookup map empty until the first
        // key is requested.
        super();
    }
 /**
  * Widens the protected abstract ListResourceBundle hook to public; the superclass reads it when
  * it builds the map that serves both getString and getKeys.
  */
 @Override
 public Object[][] getContents() 
    {
       // Returns the shared static array itself on every call, so all instances read the same
       // rows.
       return contents;
    }

    /**
     * Each row is {key, value}, and both must be Strings; a null in either position makes the
     * superclass throw NullPointerException while it loads the table. TARGETS_AFFECTED_ID appears
     * twice, first as "Targets affected" and then as "Targets Affected". Rows go into the map in
     * order, so lookups return the later value, "Targets Affected".
     */
    static final Object [][] contents =
    {
        {"TARGET_NAME_ID" ,"Target Name"},
        {"TARGET_TYPE_ID" ,"Target Type"},
        {"METRIC_ID" ,"Metric"},
        {"SEVERITY_ID" ,"Severity"},
        {"START_TIME_ID" ,"Start Time"},
        {"END_TIME_ID" ,"End Time"},
        {"MESSAGE_ID" ,"Message"},
        {"POLICY_RULE_ID" ,"Policy Rule"},
        {"OVERALL_AVAILABILITY_PER_ID" ,"Overall Availability (%)"},
        {"TOTAL_UPTIME_HRS_ID" ,"Total Uptime (hours)"},
        {"TOTAL_DOWNTIME_HRS_ID" ,"Total Downtime (hours)"},
        {"TOTAL_BLACKOUT_TIME_HRS_ID" ,"Total Blackout Time (hours)"},
        {"TOTAL_UNMONITORED_TIME_HRS_ID" ,"Total Unmonitored Time (hours)"},
        {"AVAILABILITY_STATE_ID" ,"Availability State"},
        {"COMMENTS_ID" ,"Comments"},
        {"NOTIFICATIONS_ID" ,"Notifications"},
        {"TOTAL_MEMBERS_ID" ,"Total Members"},
        {"CRITICAL_ALERTS_ID" ,"Critical Alerts"},
        {"WARNING_ALERTS_ID" ,"Warning Alerts"},
        {"METRIC_ERRORS_ID" ,"Metric Errors"},
        {"TARGET_ID" ,"Target"},
        {"TYPE_ID" ,"Type"},
        {"STATUS_ID" ,"Status"},
        {"NEW_ID" ,"New"},
        {"CURRENT_ID" ,"Current"},
        {"CLEARED_ID" ,"Cleared"},
        {"CATEGORY_ID" ,"Category"},
        {"OBJECTS_ID" ,"Objects"},
        {"DURATION_ID" ,"Duration"},
        {"ANNOTATION_ID" ,"Comment"},
        {"NOTIF_MSG_ID" ,"Notification"},
        {"COUNT_ID" ,"Count"},
        {"MEMBER_TARGETS_AFFECTED_PER_ID" ,"Member targets affected(%)"},
        {"MEMBER_TARGETS_AFFECTED_ID" ,"Member targets affected"},
        {"ALERT_TYPE_ID" ,"Alert Type"},
        {"CRITICAL_ID" ,"Critical"},
        {"WARNING_ID" ,"Warning"},
        {"INFORMATIONAL_ID" ,"Informational"},
        {"ERRORS_ID" ,"Errors"},
        {"TARGETS_AFFECTED_ID" ,"Targets affected"},
        {"OPEN_SINCE_ID" ,"Open Since"},
        {"DATE_SUPPRESSED_ID" ,"Date Suppressed"},
        {"SUPPRESSED_BY_ID" ,"Suppressed By"},
        {"SUPPRESS_UNTIL_ID" ,"Suppress Until"},
        {"COMPLIANCE_SCORE_ID" ,"Compliance Score"},
        {"TARGETS_AFFECTED_ID" ,"Targets Affected"},
        {"REL_TAR_AFFFECT_PER_ID" ,"Relevant Targets Affected(%)"},
        {"AVAILABILITY_FORMULA_ID","Availability (%) = Uptime/(Uptime + Agent Downtime + Target Downtime)"},
        {"CHART_DISCLAIMER_ID","Target states with duration less than 0.1% will not appear on the pie chart above."},
        {"ALRT_VIO_HIST_DESC","This report shows all the alerts and violations (including the past alerts and violations which are still open) counts in charts and details in lists for the given period of time."},
        {"ALRT_VIO_HIST_GRP_DESC","This report shows all the alerts and violations (including the past alerts and violations which are still open) counts in charts and details in lists for the given period of time for the selected group."},
        {"ALRT_VIO_HIST_TGT_DESC","This report shows all the alerts and violations (including the past alerts and violations which are still open) counts in charts and details in lists for the given period of time for the selected target."},
        {"COMM_ALRT_VIO_DESC","This report shows the top 20 most common alerts(metric) and violations. \"New\" shows the count of alerts or violations occured at the selected time period."},
        {"COMM_ALRT_VIO_TGT_DESC","This report shows the top 20 most common alerts(metric) and violations for the selected target. \"New\" shows the count of alerts or violations occured at the selected time period."},
        {"OUTST_ALRT_VIO_DESC","This report shows summary and details of outstanding metric alerts, non-suppressed violations and suppressed violations."},
        {"OUTST_ALRT_VIO_GRP_DESC","This report shows summary and details of outstanding metric alerts, non-suppressed violations and suppressed violations for the selected group."},
        {"OUTST_ALRT_VIO_TGT_DESC","This report shows summary and details of outstanding metric alerts, non-suppressed violations and suppressed violations for the selected target."},
        {"AVAIL_HIST_GRP_DESC","This report shows the availability history for the selected group."},
        {"AVAIL_HIST_REDUN_GRP_DESC","This report shows the availability summary,chart and details for the selected redundancy group."},
        {"AVAIL_HIST_TGT_DESC","This shows the availability summary,chart and details for the selected target."},
        {"NEXT_POLICY_EVAL_TXT_ID", "Next policy evaluation"},
        {"MANUALLY_REMOVED_TXT_ID", "Manually removed"},
        {"SUPP_POLICY_VIO_TXT_ID", "Suppressed Policy Violations"},
        {"NON_SUPP_POLICY_VIO_TXT_ID", "Non-suppressed Policy Violations"},
        {"METRIC_ALERTS_TXT_ID", "Metric Alerts"},
        {"SINCE_TXT_ID","since"},
        {"NA_TXT_ID","N/A"},
/*translation - begin*/
        {"DOWN_TIME_TXT_ID", "Down Time"},
        {"UP_TIME_TXT_ID", "Up Time"},
        {"SYS_ERR_TIME_TXT_ID", "System Error Time"},
        {"AGENT_DOWN_TIME_TXT_ID", "Agent Down Time"},
        {"BLACKOUT_TIME_TXT_ID", "Blackout Time"},
        {"STATUS_PEND_TIME_TXT_ID", "Status Pending Time"},
        {"UNREACHABLE_TXT_ID", "Unreachable"}

/*translation - end*/    
    };
    
}
