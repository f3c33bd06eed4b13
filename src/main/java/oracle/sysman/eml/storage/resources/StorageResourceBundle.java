/*
 * Supplies the English text for the storage pages as a fixed table of key and message pairs that
 * java.util.ResourceBundle lookups read. Callers ask the bundle for a key such as HOST_NAME and
 * get back its string. Entries with {0}, {1} and so on are patterns, and the caller fills those
 * slots with its own arguments. The longer messages are built from several literals joined with +.
 * Java joins these into one constant, so the space at the end of each piece is what separates the
 * words in the finished text. The table is a single static array that every instance of this class
 * shares. A subclass that does not override getContents, such as StorageResourceBundle_en, hands
 * out the same array.
 */
package oracle.sysman.eml.storage.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds bundles by base name plus locale suffix. This class therefore
 * serves as the fallback when no locale-specific class matches. The English subclass adds nothing
 * of its own, so a lookup for English and a lookup that falls back both return text from this one
 * table. A key that the table lacks makes ResourceBundle.getString throw MissingResourceException;
 * it does not return null or an empty string.
 */
public class StorageResourceBundle extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this method lazily, on the first key lookup or key listing. From
	 * the pairs it gets back, it builds its own lookup map and then uses that map, so the table
	 * has to be complete once class initialisation is done. Each inner array must hold exactly two
	 * elements: a String key first and the value second. A null key or a null value in any row
	 * makes that first load throw NullPointerException, and no key can then be looked up. A row's
	 * position in the array has no effect on how its key is found.
	 */
	public Object[][] getContents()
	{
		// The field itself is returned, not a copy. Because the field is static final, the outer
		// array reference cannot be changed, but its rows still can. Code that changed a row
		// through this reference would change the table seen by every instance of this class and
		// of any subclass that uses it. The {n} markers follow java.text.MessageFormat syntax. For
		// example, formatting USED's text "Used ({0})" with the single argument GB gives "Used
		// (GB)". Formatting DISPLAY_GROUP_STORAGE_ERROR_MESSAGE with a target name and a link
		// label puts the name in slot 0 and the label in slot 1. Under MessageFormat a single
		// quote starts literal text, so an apostrophe in a pattern that also holds placeholders
		// has to be written as two quotes to appear in the output.
		return contents;
	}

	// BEGIN Page-wide strings
	// the translators should preserve the text between the {} symbols
	
	static final Object[][] contents =
	{
		
		/* General String */
		{"SESSION_EXPIRATION_MESSAGE", "Data stored in your session to perform the requested operation has expired. Please perform the operation again."},
		{"CACHED_DATA_EXPIRED", "Data stored in your session to perform the requested operation has expired. Click OK to continue."},
		{"NOT_APPLICABLE", "n/a"},
		{"UNKNOWN","unknown"},
		{"YES","Y"},
		{"NO","N"},
		{"STORAGE","Storage"},
		{"OS_DISK", "Disks"},
		{"HOST_NAME","Host"},
		{"USED","Used ({0})"},
		{"ALLOCATED","Allocated ({0})"},
		{"SIZE","Size ({0})"},
		{"UNALLOCATED","Unallocated ({0})"},
		{"FREE","Free ({0})"},
		{"TOTAL_ALLOCATABLE","Total Allocatable ({0})"},
		{"STORAGE_MGMT_OVERHEAD","Overhead ({0})"},
		{"HOST_VISIBLE","Host-Visible ({0})"},
		{"VOLUMES","Volumes"},
		{"DISKS","Disks"},
		{"CONFIGURATION","Configuration"},
		{"DISK_GROUP","Disk Group"},
		{"OS_PATH","OS Path"},
		{"ASM","ASM"},
		{"RELATED_ERRORS","Related Errors"},
		{"RELATED_ERRORS_TEXT1","Some errors occurred when collecting storage data."},
		{"RELATED_ERRORS_TEXT","Some errors occurred when collecting storage data, so the data seen on Storage Details page may not be completely accurate."},
		{"HOST_RELATED_ERRORS_SHORT_DESC_COLL_ERROR","{0} Storage metric collection errors"},
		{"HOST_RELATED_ERRORS_SHORT_DESC_MAPPING_ISSUE","{0} Storage mapping issues"},
		{"GROUP_RELATED_ERRORS_SHORT_DESC","{0} Storage metric collection Errors + {1} Storage mapping issues + {2} Hosts with missing storage data + {3} Hosts with no storage data collection defined"},
		{"GROUP_RELATED_ERRORS_SHORT_DESC_COLL_ERROR","{0} Storage metric collection Errors"},
		{"GROUP_RELATED_ERRORS_SHORT_DESC_MAPPING_ISSUE","{0} Storage mapping issues"},
		{"GROUP_RELATED_ERRORS_SHORT_DESC_MISSING_SNAP","{0} Hosts with missing storage data"},
		{"GROUP_RELATED_ERRORS_SHORT_DESC_NO_COLL_DEFINED","{0} Hosts with no storage data collection defined"},
		{"STORAGE_DETAILS","Storage Details"},
		{"STORAGE_MAPPING_MESSAGE", "Issue"},
		{"STORAGE_MAPPING_ISSUES_HEADER", "Storage Mapping Issues"},
		{"STORAGE_MAPPING_ACTION","Action"},
		{"HOST_STORAGE_DETAILS","Host Storage Details"},
		{"HOST_STORAGE_ERRORS","Host Storage Related Errors"},
		{"STORAGE_HISTORY","Storage History"},
		{"ALLOCATION_SUMMARY","Provisioning Summary"},
		{"USAGE_SUMMARY","Consumption Summary"},
		{"FILE_SYSTEMS","File Systems"},
		{"DATABASES","Databases"},
		{"VENDOR_DISTRIBUTION","Vendor Distribution"},
		{"UTILIZATION_SUMMARY","Overall Utilization"},
		{"UNALLOCATED_STORAGE_DISTRIBUTION","Unallocated Storage Distribution"},
		{"DB_USAGE_HEADER", "Database"},
		{"DB_STORAGE_SOURCE_HEADER", "Database Storage Source"},
		{"DB_ON_LOCAL_DISKS_HEADER", "From Disks: {0}"},
		{"DB_ON_VOLUMES_HEADER", "From Volumes: {0}"},
		{"DB_ON_ASM_HEADER", "From ASM: {0}"},
		{"DB_ON_LOCAL_FS_HEADER", "From Local File Systems: {0}"},       
		{"DB_ON_WRITEABLE_NFS_HEADER", "From Writeable NFS: {0}"},
		{"LOCAL_FS_USAGE_HEADER", "Local File Systems"},
		{"LOCAL_FS_STORAGE_SOURCE_HEADER", "Local File Systems Source"},
		{"LOCAL_FS_ON_LOCAL_DISKS_HEADER", "From Disks: {0}"},
		{"LOCAL_FS_ON_VOLUMES_HEADER", "From Volumes: {0}"},
		{"WRITEABLE_NFS_USAGE_HEADER", "Writeable NFS"},
		{"ALLOCATED_FROM","Allocated From"},
		{"RAW_SIZE","Raw Size"},                          
		{"ALLOCATABLE","Allocatable"},
		{"RAW_SIZE_HEADER", "Raw Size ({0})"},        
		{"ALLOCATABLE_HEADER", "Allocatable ({0})"},
		{"RAW_SIZE","Raw Size"},
		{"ALLOCATABLE","Allocatable"},
		{"COLLECTION_ERRORS","Collection Errors"},
		{"RELATED_LINKS","Related Links"},
		{"GET_CONNECTION_FAILED","Failed to get connection to repository"},
		{"HOST_STORAGE_UI_ERROR","Failed to render the host storage UI. "},
		{"SHOW_ADDITIONAL_TRACE_INFO","Show Additional Trace Information"},
		{"HIDE_ADDITIONAL_TRACE_INFO","Hide Additional Trace Information"},
		{"SQL_ERROR_CODE" , "SQL Error code: {0} "},          
		{"HOST_STORAGE_NO_SNAPSHOT_ERROR" , "No storage data found for the host {0}. Click Refresh to get the data."},
        {"ASM","ASM"},
        {"VOLUMES_EXCL_ASM_HEADER","Volumes (excluding ASM)"},
        {"VOLUMES_HEADER","Volumes"},
        {"DISKS_EXCL_VOLUMES_ASM_HEADER","Disks (excluding Volumes,ASM)"},
        {"DISKS_HEADER","Disks"},
        {"DISKS_EXCL_VOLUMES_HEADER","Disks (excluding Volumes)"},
        {"DISKS_EXCL_ASM_HEADER","Disks (excluding ASM)"},
        {"WRITEABLE_NFS_HEADER","Writeable NFS"},
        {"WRITEABLE_NFS_ALLOCATED","Writeable NFS Allocated ({0})"},
        {"DB_USED_HEADER","Database Used"},
        {"DB_FREE_HEADER","Database Free"},
        {"LOCAL_FS_USED_HEADER","Local FS Used"},
        {"LOCAL_FS_FREE_HEADER","Local FS Free"},
        {"WRITEABLE_NFS_USED_HEADER","Writeable NFS Used"},
        {"WRITEABLE_NFS_FREE_HEADER","Writeable NFS Free"},
        {"TOTAL_HEADER","Total"},
        {"RESOURCE_NAME_HEADER","Resource Name"},
        {"RESOURCE_TYPE_HEADER","Resource Type"},
        {"DEVICE_TYPE_HEADER","Device Type"},
        {"MOUNT_POINT","Mount Point"},
        {"WRITEABLE","Writeable"},
        {"VENDOR_HEADER","Vendor"},
        {"STORAGE_TYPE", "Storage Type"},
        {"PRODUCT","Product"},
        {"SHARED_COUNT_HEADER","Shared"},
        {"STORAGE_UNIT","Storage Unit"},
        {"ALL","All"},
        {"VIEW", "View Data"},
        {"HISTORY","History"},
        {"HOSTS_CONFIGURED_TO_ACCESS_RESOURCE","Shared Resource: {0}"},
        {"HOSTS_CONFIGURED_TO_ACCESS_RESOURCE_TEXT","This page displays a list of hosts that are configured to access this resource."},
        {"HOST_STORAGE_HISTORY","Host Storage History"},
        {"SUMMARY","Overall Utilization"},
        {"LOCAL_FILE_SYSTEMS","Local File Systems"},
        {"WRITEABLE_NFS","Writeable NFS"},
        {"STORAGE_SOURCE","Underlying storage source breakup is: "},
        {"STORAGE_ATTRIBUTE","Storage Attribute"},
        {"ALLOCATED_STORAGE_ATTRIBUTE","Allocated"},
        {"UNALLOCATED_STORAGE_ATTRIBUTE","Unallocated"},
        {"USED_STORAGE_ATTRIBUTE","Used"},
        {"FREE_STORAGE_ATTRIBUTE","Free"},
        {"OVERHEAD_STORAGE_ATTRIBUTE","Overhead"},
        {"AVERAGE","Average ({0})"},
        {"MAXIMUM","Maximum ({0})"},
        {"MINIMUM","Minimum ({0})"},
        {"LAST_KNOWN_VALUE","Last Known Value ({0})"},
        {"LAST_MONTH","Last Month"},
        {"LAST_THREE_MONTHS","Last 3 Months"},
        {"LAST_YEAR","Last Year"},
        {"HISTORY_STATISTICS_HEADER","Statistics for the {0}"},
        {"HISTORY_UTILIZATION_HEADER","Daily Average Values for the {0}"},
        {"STORAGE","Storage ({0})"},
        {"DISPLAY_GROUP_STORAGE_DETAILS_MESSAGE","Retrieval of the the target's storage data in progress."},
        {"DISPLAY_GROUP_STORAGE_PRIMARY_MESSAGE","The storage data of the target {0} is being retrieved."},
        {"DISPLAY_GROUP_STORAGE_SECONDARY_MESSAGE","This may take a while."},
        {"DISPLAY_GROUP_STORAGE_PAGE_HEADER","Display Target Storage"},
        {"DISPLAY_GROUP_STORAGE_ERROR_MESSAGE","One or more errors occurred while retrieving the storage data of the target {0}. Please click the link {1} for details."},
        {"ENABLE_HISTORY_AND_RUN_COLL_MESSAGE","Enabling of the target's storage history in progress."},
        {"ENABLE_HISTORY_AND_RUN_COLL_PRIMARY_MESSAGE","Storage history of target {0} is being enabled."},
        {"UNKNOWN_DELAY_MESSAGE","This may take a while."},
        {"ENABLE_HISTORY_AND_RUN_COLL_PAGE_HEADER","Enable Target Storage History Calculation"},                
        {"REFRESH_JOB","Submit Refresh Job"},
        {"REFRESH_JOB_BUTTON_DESC","Submit a job that refreshes storage data of all hosts associated with this target."},
        {"ENABLE_GROUP_STORAGE_HISTORY","Enable Storage History"},
        {"DISABLE_GROUP_STORAGE_HISTORY","Disable Storage History"},
        {"REFRESH_HOST_STORAGE_STEP_MESSAGE","Refreshing of the host storage in progress."},
        {"REFRESH_HOST_STORAGE_PRIMARY_MESSAGE","The storage data of the host {0} is now being refreshed."},
        {"REFRESH_HOST_STORAGE_SECONDARY_MESSAGE","This may take a while."},
        {"REFRESH_HOST_STORAGE_PAGE_HEADER","Refresh Host Storage"},
        {"STORAGE","Storage ({0})"},
        {"HISTORY_OF","View"},                
        {"OVERHEAD_TEXT","Overhead information is not available for Disks and Writeable NFS."},
        {"REFRESH_ERROR_MESSAGE","One or more errors occurred while refreshing the storage data of the following targets - {0} on the host {1}. Please click the link {2} for details."},                
        {"TARGET_NAME","Target Name"},                
        {"CLUSTER_NAME","Cluster Name"},
        {"NAME","Name"},
        {"TARGET_TYPE","Target Type"},          
        {"METRIC_NAME", "Metric"},
        {"METRIC_COLLECTION_ERROR_MESSAGE", "Message"},
        {"METRIC_COLLECTION_ERROR_HEADER", "Storage Metric Collection Errors"},
        {"COLLECTION_TIMESTAMP","Collection Timestamp"},          
	{"ERROR_INST_PROCESSING", "Instrumentation Error - Failed to instrument storage metrics for the host."},
	{"ERROR_INST_MAPPING", "Instrumentation Error - Failed to map storage entity {0}, this may result in inaccuracies in the storage report."},
	{"ERROR_INST_INVALID_SIZE", "Instrumentation Error - There is an error in the size, used and free byte values instrumented for storage entity {0}."},
	{"ERROR_INST_NO_GID", "Instrumentation Error - Failed to generate global unique identifier for {0}, this could result in inaccurate accounting of shared storage."},
	{"ERROR_INST_NO_TARGET_ID", "Instrumentation Error - Failed to fetch the hostname or EM target_guid for the host target."},
	{"ACTION_INST_CHECK_AGENT_LOG", "Check the EM Agent error log for the detailed error message."},
	{"ACTION_INST_RESOLV_ISSUE", "The following steps may help resolve this issue " +
				"(a) Check the metric collection error log for detailed error message " +
				"(b) Check for stale storage configuration on the host " +
				"(c) Refresh storage metrics for this host. Contact Oracle Support if the issue persists for more than couple of days."
			},
	{"ERROR_REP_FETCH_NFS_DATA", "Error fetching NFS storage data {0}"},
	{"ERROR_REP_PROC_NFS_FS", "Error accounting storage provided by NFS Filesystem {0}"},
	{"ERROR_REP_PROC_NFS", "Error accounting storage provided by NFS {0}"},
	{"ERROR_REP_PROC_DB_ENTITY", "Error accounting storage allocated to database storage entity {0} for {1}"},
	{"ERROR_REP_PROC_DB", "Error accounting storage allocated for database {0}"},
	{"ERROR_REP_GET_DB_TARGETS", "Error getting the database targets for host {0}"},
	{"ERROR_REP_GET_DB_ENTITY", "Error getting the OS storage entities for target {0}"},
	{"ERROR_REP_TGT_NOT_MNTRD", "NFS Server {0} is not monitored by the Oracle Enterprise Manager, this could result in inaccurate accounting of shared storage"},
	{"ERROR_REP_INST_MAPPING", "Instrumentation Error - Failed to map {0} storage entity {1} to host storage data"},
	{"ERROR_REP_INST_MULT_MATCH", "Instrumentation Error - Multiple {0} match for {1}"},
	{"ERROR_REP_DATA_MULT_MATCH", "Data Error - Multiple {0} found for {1}"},
	{"ERROR_REP_DATA_NOT_FOUND", "Data Error - No {0} found for {1}"},
	{"ERROR_REP_DATA_MISSING", "Data Error - Expected data {0} is missing {1}"},
	{"ERROR_REP_COLL_NO_METRICS", "Collection Error - {0} Not found for {1}"},
	{"ERROR_REP_COLL_METR_COL_NULL", "Collection Error - {0} is null for {1} for {2}"},
	{"ERROR_REP_NFS_NO_FILESYSTEM", "{0} Filesystem is not found in the list of exported filesystems from NFS server {1}, this may result in inaccuracies in the storage report"},
	{"ERROR_REP_UPD_NFS_GID", "Error Updating the Global Unique ID for NFS Filesstem {0}"},
	{"ERROR_REP_UPD_DB_QFLG", "Error Marking {0} as Allocated to {1}"},
	{"ERROR_REP_NFS_TGT_UNSUP", "NFS target of type {0} is unsupported for filesystem {1}, this may result in inaccuracies in the storage report"},
	{"ERROR_REP_FETCH_FILESYSTEMS", "Error fetching exported Filesystems for NFS server {0}"},
	{"ACTION_REP_ORACLE_SUPPORT", "Contact Oracle Support to resolve this issue"},
	{"ACTION_REP_CONF_VALUE_UNIQUE", "Ensure {0} for the {1} are unique"},
	{"ACTION_REP_COLL_NFS_HOST", "Following actions may resolve this issue. " +
						"(a) Ensure that there are no metric collection errors " +
						"for nfs server host {0} and this host {1}. " +
						"(b) There is no loader backlog in the Management Repository.  " +
						"(c) Performing Storage Refresh operation on nfs server " +
						"host {0} and this host {2}."},
	{"ACTION_REP_COLL_NETAP", "Ensure that there are no metric collection issues for " +
						"Netapp Filer {0} and there is no loader backlog in the Management " +
						"Repository. Once these issues are taken care off, this error should " +
						"disappear in less than an hour."},
	{"ACTION_REP_COLL_DATABASE", "Following actions may resolve this issue. " +
						"(a) Ensure that there are no metric collection errors " +
						"for {0} and this host {1}. " +
						"(b) There is no loader backlog in the Management Repository. " +
						"(c) If the timestamp of the last collection of Database configuration " +
						"for {0} is later than the Storage collection timestamp displayed on " +
						"this page, performing a Storage Refresh operation on the host {1} " +
						"may help with this issue."},
	{"ACTION_REP_NFS_SVR_TGT_NMNTRD", "Monitor {0} with the Oracle Enterprise Manager. If it is " +
						"already being monitored for over a day, the following actions " +
						"may help resolve this issue " +
						"(a) Ensure that there are no metric collection errors for {0} and " +
						"this host {1} " +
						"(b) There is no loader backlog in the Management Repository " +
						"(c) If the NFS server {0} is a host, perform Host Configuration  " +
						"and Storage Refresh operations on {0} " +
						"(d) Perform Host Storage Refresh operation on {1}. Contact Oracle " +
						"Support if the issue persists for more than couple of days."},
	{"_BLOCKSPECIAL", "Block"},
	{"_CHARACTERSPECIAL", "Character"},
	{"GROUP_ALLOCATION_SUMMARY_BY_HOST", "Provisioning Summary by Host"},
	{"GROUP_ALLOCATED_STORAGE_USAGE_BY_HOST", "Consumption Summary by Host"},	
	{"GROUP_BEING_REFRESHED_MESSAGE","A job has been submitted to refresh the storage information for all group members. Click the link below to see the status of the job." +
                                " Once the job has completed, clicking the Refresh button on the browser will display the latest storage information."},                                                
        {"GROUP_ALREADY_BEING_REFRESHED_MESSAGE","A job \"{0}\" has previously been submitted to refresh the storage of target {1}. See the 'Job Activity' page under 'Jobs' tab for status of the job."+
                                " Return to this page to see the latest data once the job is complete. Current status of the job is {2}."},		
	{"CONFIRM_ENABLE_HISTORY_TEXT","Storage history collection of this target is disabled. Enabling storage history for the target may be expensive in terms of database resources. " +
                                "The amount of database resources consumed to calculate history data depends mainly on the number of hosts associated with this target and the amount of storage data associated with the hosts. " +
                                "If you want to enable storage history collection for this target, press Yes, otherwise press No."},        
        {"CONFIRM_DISABLE_HISTORY_TEXT","Storage history collection of this target is enabled. If you want to disable storage history collection for this target, press Yes, otherwise press No."},        
        {"CONFIRMATION","Confirmation"},      
        {"CLICK_TO_VIEW_HISTORY","Click to view storage history."},
        {"HISTORY_NOT_ENABLED","Storage history information for {0} is not available because it has not been enabled."},
	{"CONFIRM_STORAGE_HISTORY_ENABLED_MESSAGE","Storage history calculation for {0} has been enabled."},        
	{"CONFIRM_STORAGE_HISTORY_DISABLED_MESSAGE","Storage history calculation for {0} has been disabled. The old history data will not be affected by this action."},  
	{"HOSTS_WITH_MISSING_SNAPSHOTS","Hosts with Missing Storage Data"},  
	{"HOSTS_WITH_NO_STORAGE_COLLECTION_DEFINED","Hosts with No Storage Data Collection Defined"},  
	{"HOSTS_WITH_DISABLED_COLLECTIONS","Hosts with Disabled Storage Data Collection"},
	{"DATA_COLLECTION_AND_COMPUTATION_ERRORS","Storage Metric Collection Errors and Mapping Issues"},        
	{"HOST_STORAGE_NOT_AVAILABLE_ERROR_MSG","Storage Details are not available for this host. It could be due to an older version of the agent installed on the host or because this feature is not supported on the host operating system."},
	{"HOST_STORAGE_COLLECTION_DISABLED_ERROR_MSG","Storage details for this host are not available because the storage collection (collection name: host_storage) has been disabled."},        	
	{"HOST_STORAGE_STALE_NO_COLLECTION_ERROR_MSG","Storage information for this host may be old since the storage collection (host_storage) for this host no longer exists."},
	{"HOST_STORAGE_STALE_COLLECTION_DISABLED_ERROR_MSG","Storage information for this host may be old since the storage collection (host_storage) for this host has been disabled."},
	{"GROUP_STORAGE_NOT_AVAILABLE_ERROR_MSG","Storage data for this target is not available since none of the hosts in this target support storage data collection. This could be due to an older version of the agent installed on these hosts or because this feature is not supported on the host operating system."},        		
	{"GROUP_STORAGE_COLLECTION_DISABLED_ERROR_MSG","Storage data for this target is not available since none of the hosts in this target have storage collection (host_storage) enabled. "},
	{"HOST_STORAGE_DATA_NOT_YET_AVAILABLE_MSG","Storage data for this target is currently not available. Click 'Related Errors' to view current issues. Click 'Refresh' to fetch the storage data again."},
	{"GROUP_STORAGE_DATA_NOT_YET_AVAILABLE_MSG","Storage data for this target is currently not available. Click 'Related Errors' to view current issues. Click 'Submit Refresh Job' to fetch the storage data again."},        
        {"GROUP_UI_INSTRUCTION_TEXT","This page displays storage details of member hosts and hosts associated with the member targets of this target. Overhead information is not available for Disks and Writeable NFS."},
	{"GROUP_STORAGE_HISTORY_IS_DISABLED_MESSAGE","Storage history of this target is disabled. Therefore, you may be looking at stale history data."},
	{"RELATED_ERROR_INSTRUCTION_TEXT"," There were some errors collecting data."},
        {"STORAGE_HISTORY_NOT_APPLICABLE_MESSAGE"," Note that Storage history is not applicable for the target type of this target."},                
		{"STORAGE_DISK_ALL","All"},
		{"STORAGE_DISK_DISK","Disk"},                       
		{"STORAGE_DISK_PARTITION","Disk Partition"},    
        {"DISK_LIMIT_ERR","The number of monitored disks is more than the upper limit specified in the configuration file. Please configure the $ORACLE_HOME/sysman/emd/emagent_storage.config file to only list the disks you want to monitor."},            
        {"FILESYSTEM_LIMIT_ERR","The number of monitored filesystems is more than the upper limit specified in the configuration file. Please configure the $ORACLE_HOME/sysman/emd/emagent_storage.config file to only list the filesystems you want to monitor."},
        {"VOLUME_LIMIT_ERR","The number of monitored volumes is more than the upper limit specified in the configuration file. Please configure the $ORACLE_HOME/sysman/emd/emagent_storage.config file to only list the volumes you want to monitor."},
        {"NMHS_ERR","The user is not previlaged to run the nmhs tool. Please execute the script $AGENT_HOME/sysman/admin/scripts/setupnmhs to grant the previlage to the user."},
        {"OS_SUPPORT_ERR","The Operating System is not supported by the Host Storage module."}        

	// END Page-wide strings
	};
}
