/*
 * Supplies the default message catalog for the system dashboard as a table of key and text pairs.
 * The java.util.ResourceBundle machinery serves it when no more specific locale bundle matches,
 * and the locale bundles in this package fall back to it as their parent for any key they lack.
 * Every key is a constant from SystemDashboardMsgID, so callers pass those constants to getString
 * instead of literal strings. The table is one static array, which getContents hands to
 * ListResourceBundle; ListResourceBundle turns it into its own lookup map on first use.
 */
package oracle.sysman.eml.rsc.target.sys;

import java.util.ListResourceBundle;

// ------------------------------------------------------------------
//                          ================
//===============================================================
//          A  P I   T O   A C C E S S    M E S S A G E    C A T A L O G
// ==================================================================

public class SystemDashboardMsg extends ListResourceBundle
{
/**
 * ListResourceBundle calls this, not dashboard code. It reads the returned pairs when the bundle
 * first needs a lookup and builds its own key map from them, so an already loaded bundle does not
 * see later changes to the array.
 */
public Object[][] getContents()
{
	// Returns the shared static array itself. SystemDashboardMsg_en inherits this method
	// unchanged, so an English lookup yields exactly these texts.
	return contents;
}

/**
 * Each row is {key, text}, and ListResourceBundle throws NullPointerException on a null key or
 * value when it loads them. A duplicate key does not fail: the later row replaces the earlier one
 * in the lookup map. Each of the 42 SystemDashboardMsgID constants whose value is not "obsolete"
 * appears here once. A lookup by any key with no row anywhere in the parent chain makes getString
 * throw MissingResourceException. TARGET_HEADER_ADDITION holds placeholders {0} and {1};
 * formatting it with java.text.MessageFormat and the arguments db1 and Database gives " > db1
 * Database".
 */
static final Object[][] contents =
{
	{ SystemDashboardMsgID.LEGEND_HEADER, "Dashboard Legend" },
	{ SystemDashboardMsgID.INFORMATION, "Information" },
	{ SystemDashboardMsgID.NO_ALERTS, "No Alerts" },
	{ SystemDashboardMsgID.CRITICAL_VIOLATIONS, "Critical Violations" },
	{ SystemDashboardMsgID.WARNING_VIOLATIONS, "Warning Violations" },
	{ SystemDashboardMsgID.INFORM_VIOLATIONS, "Information Violations" },
	{ SystemDashboardMsgID.ALL_ALERTS, "All Alerts" },
	{ SystemDashboardMsgID.SYSTEM_DASHBOARD, "Dashboard" },
	{ SystemDashboardMsgID.SYSTEM_MONITORING_DASHBOARD, "System Monitoring Dashboard" },
	{ SystemDashboardMsgID.LATEST_COMMENT, "Latest Comment" },
	{ SystemDashboardMsgID.ALERTS_TIP, "Summary of all current alerts on this target" },
	{ SystemDashboardMsgID.TARGET_DOWN_DESC, "Target Down" },
	{ SystemDashboardMsgID.TARGET_UP_DESC, "Target Up" },
	{ SystemDashboardMsgID.TARGET_UNREACHABLE, "Unreachable" },
	{ SystemDashboardMsgID.TARGET_UNDER_BLACKOUT_DESC, "Target Under Blackout" },
	{ SystemDashboardMsgID.TARGET_STATUS_UNKNOWN_DESC, "Target Status Unknown" },
	{ SystemDashboardMsgID.INVALID_STATUS, "INVALID AVAILABILITY STATUS CODE" },
	{ SystemDashboardMsgID.DOWN_DESC, "Indicates that the target is down." },
	{ SystemDashboardMsgID.UNKNOWN_DESC, "Indicates that the target's availability cannot be determined. Possible causes for an unknown target status are: network problems between the Oracle Management Server and agent monitoring the target(Agent Unreachable), there are problems with the host, the agent monitoring the target is down, or the Target's Status is pending." },
	{ SystemDashboardMsgID.UNREACH_DESC, "Indicates that the status of the agent is unknown because the network is down,the Agent is unavailable, or the Host on which the target resides is unavailable." },
	{ SystemDashboardMsgID.BLKOUT_DESC, "Indicates that monitoring for that target has been temporarily suspended because it has been put under blackout. Administrators typically put targets under blackout in order to perform scheduled maintenance. Blackout periods are excluded when calculating the target availability (%)." },
	{ SystemDashboardMsgID.UP_DESC, "Indicates that the target is up." },
	{ SystemDashboardMsgID.MET_ERR_DESC, "Indicates that there were problems evaluating target status. Possible causes are environment or configuration problems." },
	{ SystemDashboardMsgID.CR_DESC, "Indicates that the metric has exceeded its critical alert threshold. A critical alert typically needs to be investigated immediately." },
	{ SystemDashboardMsgID.WAR_DESC, "Indicates that the metric has exceeded its warning threshold. The warning alert forwarns of potentially serious problems if it is not dealt within a timely manner." },
	{ SystemDashboardMsgID.UNKNW_DESC, " Indicates one of three possible conditions : The Agent is unreachable, the host or target state is in status pending, or there are metric collection errors." },
	{ SystemDashboardMsgID.COLL_ERR_DESC, "Indicates an error has been encountered during the collection of the metric's value." },
	{ SystemDashboardMsgID.THRSH_NOT_SET_DESC, "Collecting data but no metric set." },
	{ SystemDashboardMsgID.CLEAR_DESC, "Indicates that the metric's value falls within acceptable range (within threshold values). A Clear metric status also applies to metrics where no alert thresholds have been set. Position the mouse pointer over status icon to display additional information identifying which of these conditions applies to the metric." },
	{ SystemDashboardMsgID.NO_APPL_DESC, "Indicates that the metric does not apply to the target (e.g. an application server metric does not apply to a database)." },
	{ SystemDashboardMsgID.CLOSE_LEGEND, "Close" },
	{ SystemDashboardMsgID.LAST_KNOWN_VALUE, "Last Known Value" },
	{ SystemDashboardMsgID.TARGET_STATUS, "Target Status" },
	{ SystemDashboardMsgID.METRIC_STATUS, "Metric Severity" },
	{ SystemDashboardMsgID.CUSTOMIZE, "Customize" },
	{ SystemDashboardMsgID.TARGET_HEADER_ADDITION, " > {0} {1}" },
	{ SystemDashboardMsgID.METRIC_THRESHOLD_NOT_SET, "Metric Threshold Not Set" },
	{ SystemDashboardMsgID.TARGETS_TABLE_DESC, "This table presents the user the health of the managed targets within the composite target. A clear picture of the Statuses, Alerts and Metrics of every target within the composite is shown using intuitive icons and graphics. This lets the user spot recent changes and quickly identify and respond to problems. " },
	{ SystemDashboardMsgID.ROLLUP_TABLE_DESC, "This table displays information of the targets based on the specific target types present in the composite. The statuses and alerts displayed are summed up for the targets in that specific target type. The alerts is a summation of alerts associated with targets that belong to the target type, the row indicates.  The Status column provides status information for all targets that belong that target type." },
	{ SystemDashboardMsgID.ALERTS_TABLE_DESC, "This table displays information related to the Down, Critical, Warning alerts (latest 2000) for all the managed targets within the composite target. Corresponding to any alerts triggered, the alert type is depicted using an intuitive icon, the target and alert message for which the alert is triggered is displayed. If a user has specified a comment for any alert, this is also shown." },
	{ SystemDashboardMsgID.TARGET_LEGEND, "This table describes the target statuses, which are depicted using intuitive icons in the System Dashboard." },
	{ SystemDashboardMsgID.METRIC_LEGEND, "This table describes the metric severity for each metric, which are depicted using intuitive icons in the System Dashboard." }

};
}
