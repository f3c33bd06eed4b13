/*
 * Supplies the English user-interface text for managing plug-ins and plug-in groups as a Java
 * resource bundle, built from one static table that pairs each string key with its text.
 * ResourceBundle's lookup methods call getContents to get that table, so callers read text by key
 * and never touch the array themselves. For example, getString("CANCEL") yields "Cancel". Many
 * values are patterns with numbered placeholders such as {0} and {1}, which a formatter fills in
 * after lookup. The class keeps no state besides the table and its accessor.
 */
package oracle.sysman.emx.ui;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by its fully qualified name, so it must stay public
 * and keep its package and name. If a locale-specific subclass with a suffix such as _de is
 * present, it is chosen first, and this class acts as its parent for any keys that subclass lacks.
 * Keys are matched exactly and case-sensitively: "ERROR_RETRIEVING_gROUPS" has to be requested
 * with that lowercase g. getString throws MissingResourceException for a key that is in neither
 * this table nor a parent bundle.
 */
public class MPMsg extends ListResourceBundle
{

	/**
	 * getBundle creates the bundle reflectively through a public no-argument constructor, so this
	 * constructor must stay public and parameterless or loading the bundle fails. It does nothing
	 * because all the data lives in the static table.
	 */
	public MPMsg()
	{}

	/**
	 * ListResourceBundle calls this method the first time a lookup needs the data and copies every
	 * pair into its own map. Each key must therefore be a non-null String and each value non-null,
	 * or loading throws instead of returning text. If a key appeared twice, the later pair would
	 * overwrite the earlier one in that map, so a new key must not reuse an existing one.
	 */
	@Override
	public Object[][] getContents()
	{
		// Returns the shared static array itself, not a copy. Because the base class has already
		// copied the pairs into its own map, writing into this array after the first lookup would
		// not change the text that getString returns.
		return contents;
	}

	/**
	 * Each row is a two-element {key, text} pair. Long texts are literals joined with +, which
	 * form one compile-time constant, so a break between pieces adds no space. Each piece has to
	 * end with its own space: "provided by "+"the user" gives "provided by the user". Placeholders
	 * are chosen by index, not by position in the text: DETAILS_ERROR puts {1} before {0}, so the
	 * arguments "X" and "2" give "Error retrieving data for selected version 2 of Management
	 * Plug-in X." If a text goes through java.text.MessageFormat, single quotes act as quoting
	 * characters, so an apostrophe only survives in text read with plain getString.
	 */
	static final Object contents[][] = { 
	{"EXPORT",					    "Export"},
	{"DELETE",					    "Delete"},
	{"EDIT",						"Edit"},
	{"IMPORT",					    "Import"},
	{"LIST_ARCHIVE",				"List Archive"},
	{"CREATE",					    "Create Group"},
	{"CREATE_GROUP_TT",				"Creates a new group with the selected Management Plug-ins"},
	{"ADD_MPS",					    "Add"},
	{"REMOVE_MPS",					"Remove"},
	{"SUBMIT",					    "Submit Changes"},
	{"ADD_MPS_TT",					"Add Management Plug-ins to the group"},
	{"REMOVE_MPS_TT",				"Remove selected Management Plug-ins from the group"},
	{"SUBMIT_GE_TT",				"Submit the changes to the group definition"},
	{"CANCEL_GE_TT",				"Cancel all changes to the group definition"},
	{"EDIT_GROUP_TT",				"Edit group definition"},
	{"REMOVE_GROUP_TT",				"Remove group definition"},
	{"NO_TARGETS_FOUND",			"(No Management Plug-ins found)"},
	{"NO_GROUPS_FOUND",				"(No Plug-in Groups found)"},
	{"ERR_OCCUR",					"An error has occurred!"},		
	{"NO_DATA",					    "(No data found)"},
	{"NO_DATA_STR",					"No data"},
	{"NO_DATA_CUSTOM",				"(No {0} found)"},
	{"MPS",						    "Management Plug-ins"},
	{"GROUPS",						"groups"},
	{"ALL_GROUP_MEMBERS",			"All Members"},
	{"APPLICABLE_GROUP_MEMBERS",	"Applicable Members"},
	{"DEPLOYS",					    "deployments"},
	{"ERRS",						"errors"},
	{"AGENTS",					    "agents"},
	{"DEP_AGENTS",					"deployed agents"},
	{"TOOL_CENTER_TITLE",			"Management Plug-ins"},
	{"GROUPS_TABLE_TITLE",			"Plug-in Groups"},
	{"DETAILS_TITLE",				"Management Plug-in: {0}, Version {1}"},
	{"GROUP_DETAILS_TITLE",			"Group: {0}"},
	{"GROUP_DETAILS_ERROR_TITLE",	"Group:"},
	{"DETAILS_ERROR_TITLE",			"Management Plug-in:"},
	{"CONFIRM_DELETE_TITLE",		"Confirmation"},
	{"CONFIRM_EXPORT_TITLE",		"Export Management Plug-ins and Plug-in groups"},
	{"IMPORT_TITLE",				"Import Management Plug-ins"},
	{"DEPLOY_TITLE",				"Deploy Management Plug-in"},
	{"DEPLOY_RESULTS_TITLE",		"Deployment Status"},
	{"DEPLOY_ERRORS_TITLE",			"Deployment Errors and Warnings"},
	{"DEPLOY_PLAN_TITLE",			"Deployment Plan Details"},
	{"GROUP_EDIT_TITLE",			"Edit Group {0}"},
	{"GROUP_CREATE_TITLE",			"Create Plug-in Group"},
	{"DEPLOY_TITLE_BASE",			"Deploy Management Plug-in: {0}"},
	{"DEPLOY_STEP_1",				"Select Targets"},
	{"DEPLOY_STEP_2",				"Deployment Verification"},
	{"DEPLOY_STEP_3",				"Review"},
	{"UNDEPLOY_TITLE",				"Undeploy Management Plug-in"},
	{"REFRESH_DATA",				"Refresh Data"},
	{"FILES",					    "Files"},
	{"IMPORT_SELECT_HEADER",		"Select Management Plug-in Archive"},
	{"IMPORT_LIST_HEADER",			"Management Plug-ins for Archive: {0}"},
	{"IMPORT_GROUP_HEADER",		    "Groups for Archive: {0}"},
	{"IMPORT_NO_OMS_VERSION",		"none"},
	{"TC_SUMMARY",					"A Management Plug-in is a target type provided by "+
									"the user or a third party to extend Enterprise " +
									"Manager's set of predefined target types. " +
									"This page is used to define new Management Plug-ins, " +
									"import Management Plug-ins from, or export Management " +
									"Plug-ins to a Management Plug-in Archive, or to deploy " +
									"a Management Plug-in into your system."},
	{"GROUPS_TABLE_INSTRUCTION_SUMMARY",
									"A Plug-in Group can be used to perform a " +
			   						"single operation on multiple plug-ins. " +
									"To create a group, select plug-ins from the Plug-ins table " +
									"above and use Create Group."},
	{"DETAILS_SUMMARY",				"This page provides a look at the full listing of the " +
									"description and deployment requirements for a particular " +
									"Management Plug-in. Access to a succinct summary of the " +
									"deployment results for this Management Plug-in are included " +
									"along with an in context related link to the Management " +
									"Plug-in deployment results page."},
	{"GROUP_DETAILS_SUMMARY",		"This page provides a look at the full listing of the " +
									"description and members for a particular Plug-in Group."},
	{"DETAILS_ERROR_SUMMARY",		"No Management Plug-in or Plug-in Group selected to show details."},
	{"DETAILS_ERROR",				"Error retrieving data for selected version {1} " +
									"of Management Plug-in {0}."},
	{"GROUP_DETAILS_ERROR",			"Error retrieving data for selected Plug-in Group {0}."},
	{"IMPORT_SUMMARY",				"Specify the Management Plug-in archive file that contains " +
									"one or more Management Plug-ins, then click List Archive, " +
									"then select the Management Plug-in that you want to import. " +
									"Please note that you are only able to select Management Plug-ins " +
									"which are compatible with the current OMS version."},
	{"DEPLOY_SUMMARY",				"Management Plug-ins are composed of a set of files that " +
									"implement a new target type. For an agent to use a " +
									"Management Plug-in, some of the Management Plug-in files " +
									"must be deployed to that agent node. In this step, agents " +
									"(or groups containing agents) are selected for the deploy."},
	{"DEPLOY_VERIFY_SUMMARY",		"As a preliminary check, a deployment plan is generated for " +
									"each deployment agent. The deployment plan shows if the " +
									"Management Plug-in has any incompatibilities with a " +
									"deployment agent. If that is the case, the deployment agent " +
									"appears in the table below. Review the error messages for " +
									"each agent. Do not proceed with the deploy operation on an " +
									"agent unless you are confident the error message is not an " +
									"issue."+
									"  " +
									"Selecting an agent in this table might lead to deployment " +
									"errors."},
	{"DEPLOY_PLAN_SUMMARY",			"The following shows possible incompatibilities with the " +
									"Management Plug-in and the agent to which it will be deployed."},
	{"DEPLOY_REVIEW_SUMMARY",		"Deploying a Management Plug-in consists of installing files " +
									"at different tiers in the Enterprise Manager system. " +
									"Deploying to the selected agents installs files that enable " +
									"the agents to collect for the new target type represented by " +
									"the Management Plug-in. The Management Plug-in may also have " +
									"files that need to be installed to the repository. The number " +
									"and type of files installed depend upon the complexity of " +
									"the Management Plug-in."},

	{"DEPLOY_REVIEW_SUMMARY_2",		"Once the Management Plug-in has been deployed, it can be " +
									"updated with a newer or older version of the same Management " +
									"Plug-in or it can be undeployed from the system."},
	{"DEPLOY_REVIEW_SUMMARY_3",		"The deploy operation uses the preferred credentials set for " +
								    "the agent target instances specified. If not set, deploy uses " +
								    "the default credentials specified for any agent target."},

	{"DEPLOY_RESULTS_SUMMARY",		"This page shows the status of all deployments on all agents."},
	{"DEPLOY_ERRORS_SUMMARY",		"This page shows all errors and warnings for the deployment " +
									"of the Management Plug-in for the agent. After you address " +
									"the errors or warnings, you should deploy again or undeploy " +
									"to remove any remnants of the failed deployment."},
	{"UNDEPLOY_SUMMARY",			"You can undeploy a Management Plug-in from each agent. " +
									"Before undeploying from an agent there must be no target " +
									"instances for the agent. (To remove a target instance, " +
									"use Remove on the agent page.) A Management Plug-in is only " +
									"completely removed from the enterprise if it is undeployed " +
									"from every agent in the system."},
	{"FINISH",						"Finish"},
	{"OK",							"OK"},
	{"CANCEL",						"Cancel"},
	{"GO",							"Go"},
	{"RETURN",						"Return"},
	{"ADD_AGENTS",					"Add Agents"},
	{"NO",							"No"},
	{"YES",							"Yes"},
	{"YES_INCL",					"Yes including Members"},
	{"TYPE",						"Target Type"},
	{"NAME",						"Name"},
	{"VERSION",						"Version"},
	{"MP_VERSION",					"Management Plug-in Version"},
	{"OMS_VERSION",					"Minimum OMS Version"},
	{"DEPLOYED_AGENTS",				"Deployed Agents"},
	{"DESCRIPTION",					"Description"},
	{"DEPLOY_REQS",					"Deployment Requirements"},
	{"DEPLOY",					    "Deploy"},
	{"UNDEPLOY",					"Undeploy"},
	{"WARNINGS",					"Warnings"},
	{"ERRORS",						"Errors"},
	{"SUCC_DEPLOYMENTS", 			"Successful Deployments"},
	{"SEARCH", 						"Search"},
	{"DATE", 						"Date"},
	{"AGENT", 						"Agent"},
	{"DEPLOYMENT_AGENTS",			"Deployment Agents"},
	{"STATUS", 						"Status"},
	{"ALL",							"All"},
	{"SCHEDULED", 					"Scheduled"},
	{"SUCCESS", 					"Deployed"},
	{"ERROR", 						"Error"},
	{"WARNING", 					"Warning"},
	{"NOT_APPLICABLE",				"N/A"},
	{"EMPTY_DESCRIPTION",			"(no description)"},
	{"EXPORT_BUTTON_USAGE",			"To export to an archive .jar file, first select one or "
										+ "more plug-ins and one or more groups, then click Export"},
	{"EXPORT_TYPE_MP",				"Management Plug-in"},
	{"EXPORT_TYPE_GROUP",			"Plug-in Group"},
	{"EXPORT_TYPE",					"Type"},
	{"SELECTOR_TITLE", 				"Search and Select: Agents"},
	{"SELECT_TARGETS",				"Select Targets"},
	{"DEPLOY_VERIFICATION",			"Deployment Verification"},
	{"REVIEW",						"Review"},
	{"DEPLOY_CONFIRM",				"This Management Plug-in has been submitted for " +
									"deployment. The results of " +
									"the deployment and past deployments are listed " +
									"below."},
	{"DEPLOY_MESSAGE_BOX",			"Deploy operation completed. The status of the deployment " +
									"can be found in the Deployment Status page in the Related " +
									"Link at the bottom of this page."},
	{"DEPLOY_NO_TARGETS_ERROR",		"No deployment agents have been selected. At least one " +
									"deployment agent must be added to continue."},
	{"DEPLOY_VER_NO_TARGETS_ERROR",	"There are no deployment agents selected below, and there " +
									"were no other valid deployment agents selected on the Select " +
									"Targets page. Either click Back to select different deployment " +
									"agents, or click Cancel to exit the Deploy Management Plug-in wizard."},
	{"DEPLOY_PLAN_OK",				"Deployment Plan OK"},
	{"DEPLOY_PLAN_INVALID",			"Deployment Plan invalid"},
	{"DEPLOY_VERIFICATION_TIP",		"The Deployment Verification step is skipped if there are no " +
									"deployment errors detected."},
	{"ALL_MESSAGES",				"(All messages)"},
	{"DELETE_MPS",					"Delete Management Plug-ins"},
	{"DELETE_MEMBERS",				"Delete Group Members"},
	{"DELETE_GROUP",				"Delete Plug-in Group"},
	{"DELETE_GROUP_INCL",			"Delete Plug-in Group including the Members"},
	{"EXPORT_MPS",					"Export Management Plug-ins"},
	{"DELETE_GROUPS",				"Delete Group Definitions"},
	{"EXPORT_GROUPS",				"Export Group (with MPs)"},
	{"NOT_APPL",					"Never"},
	{"DEPLOYMENTS",					"Deployments"},
	{"MP_DEPLOYMENTS",				"Management Plug-in Deployments"},
	{"MOST_RECENT",					"Most Recent"},
	{"SUCCESSFUL",					"Successful"},
	{"FAILED",						"Failed"},
	{"DELETE_MP",					"Delete Management Plug-in"},
	{"EXPORT_MP",					"Export Management Plug-in"},
	{"RELATED_LINK",				"Related Link"},
	{"MEMBERS",	 					"Members"},
	{"NO_SEARCH",			 		"(No search conducted)"},
	{"NO_DEPLOYS_FOUND",			"(No deployments found)"},
	{"SEVERITY",			 		"Severity"},
	{"MESSAGE",			 			"Message"},
	{"CONFIRM_EXPORT",				"The following Management Plug-ins and Plug-in groups "+
									"will be exported:"},
	{"EXPORT_TIMEOUT",				"The export operation timed out."},
	{"CONFIRM_DELETE",				"Are you sure you want to delete the following "+
									"Management Plug-ins?"},
	{"CONFIRM_DELETE_MEMBERS",		"Are you sure you want to delete the members "+
									"of the followin group?"},
	{"CONFIRM_DELETE_GROUP",		"Are you sure you want to delete the "+
									"following group definitions?"},
	{"DELETE_NO_SELECTION",			"There are no Management Plug-ins selected to delete."},
	{"DELETE_GROUPS_NO_SELECTION",	"There are no Plug-in Groups selected to delete."},
	{"DELETE_ERROR_MESSAGE",		"Failed to delete some of the selected "+
									"Management Plug-ins:"},
	{"DELETE_SQL_ERROR_MESSAGE",	"Failed to delete the selected Management Plug-ins " +
									"because there is no connection to the repository. " +
									"Please check the status of the Management System."},
	{"DELETE_DEPLOYED_ERROR_MESSAGE",	"Deletion of {0} failed because these " +
									"Management Plug-ins are still deployed."},
	{"DELETE_FAILED_ERROR_MESSAGE",	"Deletion of {0} failed for other reasons. Please check " +
									"the status of the Management System."},
	{"DELETE_SUCCESS_MESSAGE",		"The {0} Management Plug-ins were successfully deleted."},
	{"DELETE_SUCCESS_ONE_MESSAGE",	"One Management Plug-in was successfully deleted."},
	{"DELETE_NO_MPS",				"No Management Plug-ins to Delete."},
	{"DELETE_TIMED_OUT",			"Delete confirmation timed out. You will have to select the " +
									"data to delete again."},
	{"GROUP_DELETE_ERROR_MESSAGE",	"Failed to delete some of the selected groups:"},
	{"GROUP_DELETE_SUCCESS_MESSAGE","The Plug-in groups were successfully deleted."},
	{"GROUP_DELETE_INCL_SUCCESS_MESSAGE","The Plug-in groups and their members were successfully " +
									"deleted."},
	{"EXPORT_INFO",					"The export of the following Management Plug-ins has been initiated."},
	{"EXPORT_NO_SELECTION",			"There are no Management Plug-ins or Plug-in groups selected to export."},
	{"EXPORT_ERROR_MESSAGE",		"Exporting Management Plug-ins failed."},
	{"MANAGEMENT_PLUGIN_ARCHIVE",	"Management Plug-in Archive"},
	{"IMPORT_ERROR_TIMEOUT",		"Import data timeout. You have to upload the Management Plug-in " +
									"Archive again."},
	{"IMPORT_ERROR_BACKBUTTON",		"Import page reached via the browser BACK button. " +
									"Please use the 'import' button on this page to go to the import page."},
	{"IMPORT_ERROR_NO_SELECTIONS",	"No Management Plug-ins or Plug-in groups selected for import."},
	{"IMPORT_ERROR_ALL_FAILED",		"Error during import. No Management Plug-ins or Plug-in groups have been imported."},
	{"IMPORT_SUCCESS_ONE_MESSAGE",	"One Management Plug-in or Plug-in group has been successful imported."},	
	{"IMPORT_SUCCESS_MESSAGE",		"{0} Management Plug-ins or Plug-in groups have been successful imported."},
	{"IMPORT_FAILED_ONE_SUCCESS_MESSAGE",			"The following Management Plug-in or Plug-in group has been successful imported: {0}."},
	{"IMPORT_FAILED_SUCCESS_MESSAGE",				"The following Management Plug-ins or Plug-in groups have been successful imported: {0}."},
	{"IMPORT_FAILED_ONE_DUP_MESSAGE",				"The following Management Plug-in "+
									"or Plug-in group failed to import because it is already " +
									"imported: {0}."},
	{"IMPORT_FAILED_DUP_MESSAGE",					"The following Management Plug-ins or Plug-in groups failed "+
									"to import because they are already imported: {0}."},
	{"IMPORT_FAILED_ONE_OTHER_MESSAGE",				"The following Management Plug-in or Plug-in group failed to import: {0}."},
	{"IMPORT_FAILED_OTHER_MESSAGE",					"The following Management Plug-ins or Plug-in groups failed to import: {0}."},								
	{"IMPORT_UPLOAD_ERROR_MESSAGE",	"Error during upload of Management Plug-in Archive"},
	{"LIST_MPA",					"List Management Plug-ins in Archive"},
	{"IMPORT_WARNING",				"Only Management Plug-ins delivered from Oracle via a secure " +
									"mechanism should be imported."},
	{"GROUP_EDIT_TIMED_OUT",		"Group create timed out. You will have to do the edit again."},
	{"GROUP_EDIT_EMPTY_GROUP",		"Group is empty, please add at least one member."},   
	{"GROUP_EDIT_GROUP_EXISTS",		"A group with the same name already exists."},   
	{"GROUP_EDIT_FATAL_ERROR",		"A fatal error occured while saving the group definition. " +
									"Please refer to the log file."},
	{"GROUP_EDIT_INVALID_VERSION",	"\"{0}\" is not a valid Management Plug-in version."},
	{"GROUP_EDIT_NO_GROUP_NAME",	"Group name can not be empty."},
	{"GROUP_EDIT_EMPTY_PLUGIN_NAME","Member name can not be empty"},
	{"GROUP_EDIT_DUPLICATE_MEMBERS", "Multiple versions of the same Management Plug-in "+
									"are not allowed as group members."},
	{"GROUP_MEMBER_VERSION",		"When deploying or undeploying, use this specific version ({0})."},
	{"GROUP_MEMBER_ANY",			"When deploying, use the most recent version. When undeploying, " +
									"use whatever version is present."},
	{"NO_DEPLOYS", 					"No deployed agents."},
	{"UNDEPLOY_MESSAGE_BOX", 		"Undeploy operation completed."},
	{"UNDEPLOY_NO_TARGETS_ERROR", 	"No targets selected for undeployment."},
	{"NO_DEPLOY_TARGETS_ERROR",		"There are no agents where this Management Plug-in has been deployed."},
   {"GROUP_NO_MPS_FOR_DEPLOY_ERROR","There are no group members that can be deployed.  No Management Plug-ins in this group exist in the repository."},
   {"GROUP_NO_MPS_FOR_UNDEPLOY_ERROR","There are no group members that can be undeployed.  No Management Plug-ins in this group exist in the repository."},
	{"SEARCH_MP",					"Management Plug-ins"},
	{"SEARCH_MP_HOMEPAGE",			"Plug-ins"},
	{"SEARCH_MP_DEPLOY",			"Search Management Plug-in Deployments"},
	{"DATE_TIP",					"(example: {0})" },
	{"DEPLOY_PROCESSING_TITLE",		"Deploying Management Plug-in" },
	{"DEPLOY_PROCESSING_TIP",		"Deployment not complete until the final deployment completes." },
	{"UNDEPLOY_PROCESSING_TIP",		"Undeployment not complete until the final undeployment completes." },
	{"UNDEPLOY_PROCESSING_TITLE",	"Undeploying Management Plug-in" },
	{"DEPLOY_PROCESSING_TEXT",		"{0} out of {1} agents partially deployed." },
	{"UNDEPLOY_PROCESSING_TEXT",	"{0} out of {1} agents partially undeployed." },
	{"NO_RECORD",				    "No Record"},
	{"LBL_MP_NAME",					"Name"},
	{"LBL_MP_VERSION",				"Version"},
	{"LBL_AGENT",					"Agent"},
	{"LBL_DEPLOY_DATE",				"Begin Date"},
	{"LBL_DEPLOY_DATE_END",			"End Date"},
	{"LBL_STATUS",					"Status"},
	{"LBL_ANY_NAME",				"All"},
	{"LBL_SUCCESS",					"Deployed"}, 
	{"LBL_ERROR",					"Error"}, 
	{"ERROR_RETRIEVING_MPS", 		"Error while retrieving Management Plug-in data."},
	{"ERROR_RETRIEVING_gROUPS",		"Error while retrieving group data."},
	{"TABLE_SELECTION_TIP",			"Select All and Select None apply to all {0} Management Plugins"},
	{"UNDEPLOY_SELECTION_TIP",		"Select All and Select None apply to all {0} Agents"},
	{"INVALID_DATE_ERROR",			"The date specified is not valid. Enter a properly formatted " +
									"date and retry your search."},
	{"CACHE_TIMED_OUT",				"The data cache timed out. The requested operation was not " +
									"possible for this time."},
	{"ERROR_BEGIN_END_DATE",		"Begin date must not be later than end date in search."},
	{"ERROR_BEGIN_DATE",			"Begin date is not a valid date format."},
	{"ERROR_END_DATE",				"End date is not a valid date format."},
	{"DEPLOY_PLAN_TABLE_SUMMARY",	"This table lists possible incompatibilities when deploying the " +
									"selected Management Plug-in to the selected agent."},
	{"DEPLOY_STATUS_TABLE_SUMMARY", "This table lists the status of the Management Plug-in deployments."},
	{"DEPLOY_ERRORS_TABLE_SUMMARY", "This table lists the deployment errors for the selected " +
								 	"Management Plug-in."},
	{"TOOLCENTER_TABLE_SUMMARY",	"This table lists the Management Plug-ins imported into the " +
									"Enterprise Manager Repository."},
	{"GROUPS_TABLE_SUMMARY",		"This table lists the groups that have been imported or created."},
	{"DEPLOY_TABLE_SUMMARY",		"This table lists the agents selected to deploy the Management " +
									"Plug-in to."},
	{"UNDEPLOY_TABLE_SUMMARY",		"This table lists the agents the selected Management Plug-in has " +
									"been deployed to."},
	{"DEPLOY_VERIFY_TABLE_SUMMARY",	"This table lists the agents the selected Management " +
									"Plug-in will be deployed to."},
	{"IMPORT_TABLE_SUMMARY",		"This table lists the Management Plug-ins contained in the " +
									"uploaded Management Plug-in Archive."},
	{"EMPTY_GROUP_TIP",				"no members"},
	{"GROUP_OPERATION_FAILED",		"Group operation failed for the following Management Plug-ins: {0}. "
										+ "Please refer to the Deployment status of these Management Plug-ins."}
	};

}
