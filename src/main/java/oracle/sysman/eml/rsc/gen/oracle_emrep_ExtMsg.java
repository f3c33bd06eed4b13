/*
 * Supplies the default English display text for the repository metric extension's headings, column
 * labels and descriptions through the standard ResourceBundle lookup. ResourceBundle.getBundle
 * creates this class for its base name and, through getContents, maps every key string taken from
 * oracle_emrep_ExtMsgID to the text beside it, which getString then returns.
 * oracle_emrep_ExtMsg_de keeps its own German table and gets this bundle as its parent for any key
 * it lacks. oracle_emrep_ExtMsg_en inherits this table unchanged, so English lookups return
 * exactly these strings.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Lookup goes by each constant's string value, not its field name.
 * oracle_emrep_ExtMsgID.target_count holds "target_Count", so getString("target_Count") yields
 * "Target Count", while getString("target_count") matches no row here. Keys are case sensitive, so
 * "Status" and "status" are separate rows, with the texts "Status" and "Management Service
 * Status". A key added to oracle_emrep_ExtMsgID needs a row here. Without one, a lookup for it
 * ends in MissingResourceException under every locale whose own bundle also lacks it.
 */
public class oracle_emrep_ExtMsg extends ListResourceBundle
{
	/**
	 * Constructor of oracle_emrep_ExtMsg
	 *
	 */
	public oracle_emrep_ExtMsg()
	{
		// ResourceBundle.getBundle creates bundle classes reflectively through a public
		// no-argument constructor, so this constructor must stay public and take no arguments.
		// oracle_emrep_ExtMsg_en reaches it through its own super() call as well. No state is set
		// up here, because the whole table is the static contents field and is shared by every
		// instance.
		super();
	}

	/*
	 * (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents()
	{
		// Hands back the static contents array itself, not a copy, on each call.
		// ListResourceBundle reads its pairs into a lookup table, so every row must be a String
		// key followed by a non-null value. Rows sit in groups, with a capitalized heading key
		// such as Management_Servlet_Status before its column keys, but the order has no effect on
		// lookup. Different keys may share a text: delivery_time and total_delivery_time both give
		// "Average Delivery Time (ms)". A key repeated in two rows, by contrast, would leave only
		// one of its texts reachable.
		return contents;
	}

	/**
	 * Contents of the resource bundle
	 */
	static final Object[][] contents = {
	{ oracle_emrep_ExtMsgID.Response, "Response" },
	{ oracle_emrep_ExtMsgID.Status, "Status" },
	{ oracle_emrep_ExtMsgID.Message, "Message" },
	
	{ oracle_emrep_ExtMsgID.Management_Servlet_Status, "Active Management Servlets" },
	{ oracle_emrep_ExtMsgID.servicename, "Management Service Name"},
	{ oracle_emrep_ExtMsgID.since, "Status since" },
	{ oracle_emrep_ExtMsgID.status, "Management Service Status" },
	{ oracle_emrep_ExtMsgID.loaderror, "Last Load Error" },
	{ oracle_emrep_ExtMsgID.load_backlog, "Files Pending Load" },
	{ oracle_emrep_ExtMsgID.load_directory, "Loader Directory" },
	{ oracle_emrep_ExtMsgID.load_oldestfile, "Oldest Loader File"},
	{ oracle_emrep_ExtMsgID.notification_count, "Notifications Processed" },
	
	{ oracle_emrep_ExtMsgID.DBMS_Job_Status, "DBMS Job Status" },
	{ oracle_emrep_ExtMsgID.jobName, "DBMS Job Name" },
	{ oracle_emrep_ExtMsgID.jobUpDown, "DBMS Job UpDown" },
	{ oracle_emrep_ExtMsgID.jobInvalidTime, "DBMS Job Invalid Schedule " },
	{ oracle_emrep_ExtMsgID.jobprocessing, "DBMS Job Processing Time (% of Last Hour)"},
	{ oracle_emrep_ExtMsgID.jobthroughput, "Throughput Per Second"},
	{ oracle_emrep_ExtMsgID.scheduled, "Next Scheduled Runtime"},
	{ oracle_emrep_ExtMsgID.lasterror, "Last Error" },
	
	{ oracle_emrep_ExtMsgID.Notification_Performance, "Notification Performance" },
	{ oracle_emrep_ExtMsgID.notificationUpDown, "Notification UpDown" },
	{ oracle_emrep_ExtMsgID.notificationprocessing, "Notification Processing Time (% of Last Hour)"},
	{ oracle_emrep_ExtMsgID.notificationthroughput, "Throughput Per Second"},
	{ oracle_emrep_ExtMsgID.waiting, "Notifications Waiting" },
	{ oracle_emrep_ExtMsgID.delivery_avg, "Notification Delivery Time"},
	
	{ oracle_emrep_ExtMsgID.Job_Dispatcher_Performance, "Job Dispatcher Performance"},
	{ oracle_emrep_ExtMsgID.joburl, "Job Dispatcher Management Service" },
	{ oracle_emrep_ExtMsgID.processing, "Job Dispatcher Processing Time, (% of Last Hour)"},
	{ oracle_emrep_ExtMsgID.throughput, "Steps Per Second"},
	{ oracle_emrep_ExtMsgID.backlog, "Job Dispatcher Job Step Average Backlog"},
	
	{ oracle_emrep_ExtMsgID.Configuration, "Configuration" },
	{ oracle_emrep_ExtMsgID.targetCount, "Number of Targets"},
	{ oracle_emrep_ExtMsgID.userCount, "Number of Administrators" },
	{ oracle_emrep_ExtMsgID.roleCount, "Number of Roles" },
	{ oracle_emrep_ExtMsgID.groupCount, "Number of Groups" },
	{ oracle_emrep_ExtMsgID.totalRepSpace, "Total Repository Tablespace" },
	{ oracle_emrep_ExtMsgID.usedRepSpace, "Repository Tablespace Used"},
	{ oracle_emrep_ExtMsgID.targetAdditionRate, "Target Addition Rate (Last Hour)" },
	{ oracle_emrep_ExtMsgID.userAdditionRate,  "User Addition Rate (Last Hour)" },
	
	{ oracle_emrep_ExtMsgID.Targets_not_uploading, "Targets not providing data" },
	{ oracle_emrep_ExtMsgID.targets, "Targets not providing data" },
	{ oracle_emrep_ExtMsgID.message, "Message" },
	
	{ oracle_emrep_ExtMsgID.Repository_sessions, "Repository Sessions" },
	{ oracle_emrep_ExtMsgID.omsName, "Management Service Name"},
	{ oracle_emrep_ExtMsgID.sessionCount, "Session Count" },
	
	{ oracle_emrep_ExtMsgID.Duplicate_targets, "Duplicate Targets" },
	{ oracle_emrep_ExtMsgID.target_count, "Target Count" },
	
	{ oracle_emrep_ExtMsgID.Management_Loader_Status, "Active Loader Status" },
	{ oracle_emrep_ExtMsgID.loadername, "Loader Name" },
	{ oracle_emrep_ExtMsgID.loader_processing_hour, "Loader Throughput (rows per hour)" },
	{ oracle_emrep_ExtMsgID.load_run, "Total Loader Runtime in the Last Hour (seconds)" },
	{ oracle_emrep_ExtMsgID.load_processing, "Loader Throughput (rows per second)" },
	
	{ oracle_emrep_ExtMsgID.Repository_Job_Dispatcher, "Repository Job Dispatcher" },
	{ oracle_emrep_ExtMsgID.repository_job_backlog, "Job Dispatcher Job Step Average Backlog" },

	{ oracle_emrep_ExtMsgID.No_Agents, "Active Agents"},
	{ oracle_emrep_ExtMsgID.agent_Count, "Number of Active Agents"},

	{ oracle_emrep_ExtMsgID.Agent_Status, "Agent Status"},
	{ oracle_emrep_ExtMsgID.agent_name, "Agent Name" },
	{ oracle_emrep_ExtMsgID.restart_count, "Restart Count" },
	
	{ oracle_emrep_ExtMsgID.Notification_Method_Performance, "Notification Method Performance"},
	{ oracle_emrep_ExtMsgID.method_type, "Method Type" },
	{ oracle_emrep_ExtMsgID.notifications_queued, "Notifications Waiting" },
	{ oracle_emrep_ExtMsgID.delivery_time, "Average Delivery Time (ms)"},
	{ oracle_emrep_ExtMsgID.total_delivery_time, "Average Delivery Time (ms)"},

	{ oracle_emrep_ExtMsgID.Repo_Collection_Performance, "Repository Collections Performance"},
	{ oracle_emrep_ExtMsgID.repo_taskclass, "Task class"},
	{ oracle_emrep_ExtMsgID.repo_throughput, "Total throughput across workers" },
	{ oracle_emrep_ExtMsgID.repo_workers, "Number of Workers" },
	{ oracle_emrep_ExtMsgID.repo_waiting, "Collections Waiting To Run" },
	{ oracle_emrep_ExtMsgID.repo_processing, "Collections Processed"},
	{ oracle_emrep_ExtMsgID.repo_duration, "Collection Duration (seconds)"},
	
	{ oracle_emrep_ExtMsgID.oracle_emrep_tgt_sec_comp, "Target Security Compliance"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_tgt_sec_comp_descr, "Measures the target security policy compliance over time."},
	{ oracle_emrep_ExtMsgID.oracle_emrep_grp_sec_comp, "Group Security Compliance"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_grp_sec_comp_descr, "Measures the target security policy compliance of a group over time."},
	{ oracle_emrep_ExtMsgID.oracle_emrep_tgt_sec_viol_new, "New Target Security Violations"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_tgt_sec_viol_new_descr, "Computes the number of new target security policy violations over time."},
	{ oracle_emrep_ExtMsgID.oracle_emrep_tgt_sec_viol_clrd, "Cleared Target Security Violations"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_tgt_sec_viol_clrd_descr, "Computes the number of target security policy violations cleared over time."},
	{ oracle_emrep_ExtMsgID.oracle_emrep_grp_sec_viol_new, "New Group Security Violations"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_grp_sec_viol_new_descr, "Computes the number of new security policy violations for a group over time."},
	{ oracle_emrep_ExtMsgID.oracle_emrep_grp_sec_viol_clrd, "Cleared Group Security Violations"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_grp_sec_viol_clrd_descr, "Computes the number of security policy violations cleared for a group over time."},
	{ oracle_emrep_ExtMsgID.oracle_emrep_object_target_guid, "Object Target Guid"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_object_target_guid_desc, "Identifies the target of the metric since the metric is on the EM Rep target."},
	{ oracle_emrep_ExtMsgID.oracle_emrep_compliance_score, "Compliance Score"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_compliance_score_desc, "The compliance score."},
	{ oracle_emrep_ExtMsgID.oracle_emrep_violation_level, "Violation Level"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_violation_level_desc, "Violation Level."},
	{ oracle_emrep_ExtMsgID.oracle_emrep_new_violations, "New Violations"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_new_violations_desc, "New Violations."},
	{ oracle_emrep_ExtMsgID.oracle_emrep_cleared_violations, "Cleared Violations"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_cleared_violations_desc, "Cleared Violations."},
	{ oracle_emrep_ExtMsgID.oracle_emrep_grp_tgt_guid, "Group Target Guid"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_grp_tgt_guid_desc, "Identifies the group target of the metric since the metric is on the EM Rep target."},
	{ oracle_emrep_ExtMsgID.oracle_emrep_mem_tgt_type, "Member Target Type"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_mem_tgt_type_desc, "Identifies the target type of the member."}

	};
	
}
