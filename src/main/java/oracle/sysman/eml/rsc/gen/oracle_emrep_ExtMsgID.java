package oracle.sysman.eml.rsc.gen;

/**
 * DO NOT MODIFY DO NOT MODIFY
 *
 * Constants for The Repository metric extension
 *
 */
public class oracle_emrep_ExtMsgID
{
	/** Response = "Response" */
	public static final String Response = "Response";

	/** Status = "Status" */
	public static final String Status = "Status";

	/** Message =  "Message" */
	public static final String Message = "Message";

	/** Management_Servlet_Status =  "Management_Servlet_Status" */
	public static final String Management_Servlet_Status = "Management_Servlet_Status";

	/** servicename = "servicename" */
	public static final String servicename = "servicename";

	/** since = "since" */
	public static final String since = "since";

	/** status = "status" */
	public static final String status = "status";

	/** loaderror = "loaderror" */
	public static final String loaderror = "loaderror";

	/** load_run = "load_run" */
	public static final String load_run = "load_run";

	/** load_backlog = "load_backlog" */
	public static final String load_backlog = "load_backlog";

	/** load_directory = "load_directory" */
	public static final String load_directory = "load_directory";

	/** load_oldestfile = "load_oldestfile" */
	public static final String load_oldestfile = "load_oldestfile";

	/** notification_count = "notification_count" */
	public static final String notification_count = "notification_count";

	/** DBMS_Job_Status = "DBMS_Job_Status" */
	public static final String DBMS_Job_Status = "DBMS_Job_Status";

	/** jobName = "jobName" */
	public static final String jobName = "jobName";

	/** jobUpDown = "jobUpDown" */
	public static final String jobUpDown = "jobUpDown";

	/** jobInvalidTime = "jobInvalidTime" */
	public static final String jobInvalidTime = "jobInvalidTime";

	/** jobprocessing = "jobprocessing" */
	public static final String jobprocessing = "jobprocessing";

	/** jobthroughput = "jobthroughput" */
	public static final String jobthroughput = "jobthroughput";

	/** scheduled = "scheduled" */
	public static final String scheduled = "scheduled";

	/** lasterror = "lasterror" */
	public static final String lasterror = "lasterror";

	/** Notification_Performance = "Notification_Performance" */
	public static final String Notification_Performance = "Notification_Performance";

	/** notificationUpDown = "notificationUpDown" */
	public static final String notificationUpDown = "notificationUpDown";

	/** notificationprocessing = "notificationprocessing" */
	public static final String notificationprocessing = "notificationprocessing";

	/** notificationthroughput = "notificationthroughput" */
	public static final String notificationthroughput = "notificationthroughput";

	/** waiting = "waiting" */
	public static final String waiting = "waiting";

	/** delivery_avg = "delivery_avg" */
	public static final String delivery_avg = "delivery_avg";

	/** Job_Dispatcher_Performance = "Job_Dispatcher_Performance" */
	public static final String Job_Dispatcher_Performance = "Job_Dispatcher_Performance";

	/** joburl = "joburl" */
	public static final String joburl = "joburl";

	/** processing = "processing" */
	public static final String processing = "processing";

	/** throughput = "throughput" */
	public static final String throughput = "throughput";

	/** backlog = "backlog" */
	public static final String backlog = "backlog";

	/** Configuration = "Configuration" */
	public static final String Configuration = "Configuration";

	/** targetCount = "targetCount" */
	public static final String targetCount = "targetCount";

	/** userCount = "userCount" */
	public static final String userCount = "userCount";

	/** roleCount = "roleCount" */
	public static final String roleCount = "roleCount";

	/** groupCount = "groupCount" */
	public static final String groupCount = "groupCount";

	/** totalRepSpace = "totalRepSpace" */
	public static final String totalRepSpace = "totalRepSpace";

	/** usedRepSpace = "usedRepSpace" */
	public static final String usedRepSpace = "usedRepSpace";

	/** targetAdditionRate = "targetAdditionRate" */
	public static final String targetAdditionRate = "targetAdditionRate";

	/** userAdditionRate = "userAdditionRate" */
	public static final String userAdditionRate = "userAdditionRate";

	/** Targets_not_uploading = "Targets_not_uploading" */
	public static final String Targets_not_uploading = "Targets_not_uploading";

	/** targets = "targets" */
	public static final String targets = "targets";

	/** message = "message" */
	public static final String message = "message";

	/** Repository_sessions = "Repository_sessions" */
	public static final String Repository_sessions = "Repository_sessions";

	/** omsName = "omsName" */
	public static final String omsName = "omsName";

	/** sessionCount = "sessionCount" */
	public static final String sessionCount = "sessionCount";

	/** Duplicate_targets = "Duplicate_targets" */
	public static final String Duplicate_targets = "Duplicate_targets";

	/** target_Count = "target_Count" */
	public static final String target_Count = "target_Count";

	/** target_count = "target_Count" */
	public static final String target_count = "target_Count";

	/** Management_Loader_Status = "Management_Loader_Status" */
	public static final String Management_Loader_Status = "Management_Loader_Status";

	/** loadername = "loadername" */
	public static final String loadername = "loadername";

	/** loader_processing_hour = "loader_processing_hour" */
	public static final String loader_processing_hour = "loader_processing_hour";

	/** load_processing = "load_processing" */
	public static final String load_processing = "load_processing";

	/** Repository_Job_Dispatcher = "Repository_Job_Dispatcher" */
	public static final String Repository_Job_Dispatcher = "Repository_Job_Dispatcher";

	/** repository_job_backlog = "repository_job_backlog" */
	public static final String repository_job_backlog = "repository_job_backlog";

	/** No_Agents = "No_Agents" */
	public static final String No_Agents = "No_Agents";

	/** agent_Count = "agent_Count" */
	public static final String agent_Count = "agent_Count";

	/** Agent_Status = "Agent_Status" */
	public static final String Agent_Status = "Agent_Status";

	/** agent_name = "agent_name" */
	public static final String agent_name = "agent_name";

	/** restart_count = "restart_count" */
	public static final String restart_count = "restart_count";

	/** Notification_Method_Performance = "Notification_Method_Performance" */
	public static final String Notification_Method_Performance = "Notification_Method_Performance";

	/** method_type = "method_type" */
	public static final String method_type = "method_type";

	/** notifications_queued = "notifications_queued" */
	public static final String notifications_queued = "notifications_queued";

	/** delivery_time = "delivery_time" */
	public static final String delivery_time = "delivery_time";

	/** total_delivery_time = "total_delivery_time" */
	public static final String total_delivery_time = "total_delivery_time";

	/** Repo_Collection_Performance = "Repo_Collection_Performance" */
	public static final String Repo_Collection_Performance = "Repo_Collection_Performance";

	/** repo_taskclass = "repo_taskclass" */
	public static final String repo_taskclass = "repo_taskclass";

	/** repo_throughput = "repo_throughput" */
	public static final String repo_throughput = "repo_throughput";

	/** repo_workers = "repo_workers" */
	public static final String repo_workers = "repo_workers";

	/** repo_waiting = "repo_waiting" */
	public static final String repo_waiting = "repo_waiting";

	/** repo_processing = "repo_processing" */
	public static final String repo_processing = "repo_processing";

	/** repo_duration = "repo_duration" */
	public static final String repo_duration = "repo_duration";

	/** security compliance = "oracle_emrep_tgt_sec_comp" */
	public static final String oracle_emrep_tgt_sec_comp = "oracle_emrep_tgt_sec_comp";

	/** security compliance = "oracle_emrep_tgt_sec_comp_descr" */
	public static final String oracle_emrep_tgt_sec_comp_descr = "oracle_emrep_tgt_sec_comp_descr";

	/** security compliance = "oracle_emrep_grp_sec_comp" */
	public static final String oracle_emrep_grp_sec_comp = "oracle_emrep_grp_sec_comp";

	/** security compliance = "oracle_emrep_grp_sec_comp_descr" */
	public static final String oracle_emrep_grp_sec_comp_descr = "oracle_emrep_grp_sec_comp_descr";

	/** security compliance = "oracle_emrep_tgt_sec_viol_new" */
	public static final String oracle_emrep_tgt_sec_viol_new = "oracle_emrep_tgt_sec_viol_new";

	/** security compliance = "oracle_emrep_tgt_sec_viol_new_descr" */
	public static final String oracle_emrep_tgt_sec_viol_new_descr = "oracle_emrep_tgt_sec_viol_new_descr";

	/** security compliance = "oracle_emrep_tgt_sec_viol_clrd" */
	public static final String oracle_emrep_tgt_sec_viol_clrd = "oracle_emrep_tgt_sec_viol_clrd";

	/** security compliance = "oracle_emrep_tgt_sec_viol_clrd_descr" */
	public static final String oracle_emrep_tgt_sec_viol_clrd_descr = "oracle_emrep_tgt_sec_viol_clrd_descr";

	/** security compliance = "oracle_emrep_grp_sec_viol_new" */
	public static final String oracle_emrep_grp_sec_viol_new = "oracle_emrep_grp_sec_viol_new";

	/** security compliance = "oracle_emrep_grp_sec_viol_new_descr" */
	public static final String oracle_emrep_grp_sec_viol_new_descr = "oracle_emrep_grp_sec_viol_new_descr";

	/** security compliance = "oracle_emrep_grp_sec_viol_clrd" */
	public static final String oracle_emrep_grp_sec_viol_clrd = "oracle_emrep_grp_sec_viol_clrd";

	/** security compliance = "oracle_emrep_grp_sec_viol_clrd_descr" */
	public static final String oracle_emrep_grp_sec_viol_clrd_descr = "oracle_emrep_grp_sec_viol_clrd_descr";

	/** security compliance = "oracle_emrep_object_target_guid" */
	public static final String oracle_emrep_object_target_guid = "oracle_emrep_object_target_guid";

	/** security compliance = "oracle_emrep_object_target_guid_desc" */
	public static final String oracle_emrep_object_target_guid_desc = "oracle_emrep_object_target_guid_desc";

	/** security compliance = "oracle_emrep_compliance_score" */
	public static final String oracle_emrep_compliance_score = "oracle_emrep_compliance_score";

	/** security compliance = "oracle_emrep_compliance_score_desc" */
	public static final String oracle_emrep_compliance_score_desc = "oracle_emrep_compliance_score_desc";

	/** security compliance = "oracle_emrep_violation_level" */
	public static final String oracle_emrep_violation_level = "oracle_emrep_violation_level";

	/** security compliance = "oracle_emrep_violation_level_desc" */
	public static final String oracle_emrep_violation_level_desc = "oracle_emrep_violation_level_desc";

	/** security compliance = "oracle_emrep_new_violations" */
	public static final String oracle_emrep_new_violations = "oracle_emrep_new_violations";

	/** security compliance = "oracle_emrep_new_violations_desc" */
	public static final String oracle_emrep_new_violations_desc = "oracle_emrep_new_violations_desc";

	/** security compliance = "oracle_emrep_cleared_violations" */
	public static final String oracle_emrep_cleared_violations = "oracle_emrep_cleared_violations";

	/** security compliance = "oracle_emrep_cleared_violations_desc" */
	public static final String oracle_emrep_cleared_violations_desc = "oracle_emrep_cleared_violations_desc";

	/** security compliance = "oracle_emrep_grp_tgt_guid" */
	public static final String oracle_emrep_grp_tgt_guid = "oracle_emrep_grp_tgt_guid";

	/** security compliance = "oracle_emrep_grp_tgt_guid_desc" */
	public static final String oracle_emrep_grp_tgt_guid_desc = "oracle_emrep_grp_tgt_guid_desc";

	/** security compliance = "oracle_emrep_mem_tgt_type" */
	public static final String oracle_emrep_mem_tgt_type = "oracle_emrep_mem_tgt_type";

	/** security compliance = "oracle_emrep_mem_tgt_type_desc" */
	public static final String oracle_emrep_mem_tgt_type_desc = "oracle_emrep_mem_tgt_type_desc";
}
