/*
 * Supplies the English display text for the group and system pages: tab names, table headers,
 * chart and dashboard labels, help text, validation errors and progress messages. Callers read the
 * text by key through the standard ResourceBundle lookup. The bundle gets all of its pairs from
 * the single static table returned by getContents. Many values are MessageFormat patterns whose
 * numbered placeholders the caller fills in, so the order of the caller's arguments must match the
 * placeholder numbers. Adding a message means adding one key/value pair to the table.
 */
package oracle.sysman.eml.rsc.target.grps;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle builds its key lookup from getContents the first time a key is asked for.
 * After that, getString and getObject answer from that lookup and never go back to the array. A
 * key that is in none of the bundles searched makes getString throw MissingResourceException, so
 * renaming a key here breaks every caller that still uses the old name. ResourceBundle.getBundle
 * also looks for locale-named subclasses of this base name, and this class serves as the fallback
 * when none of them matches.
 */
public class GroupsMsg extends ListResourceBundle
{
    /**
     * Each inner array must hold exactly a String key followed by its value. When the lookup is
     * built, a null key or value causes a NullPointerException, and a key that is not a String
     * causes a ClassCastException. If two rows share a key, the later row replaces the earlier one
     * in the lookup, so only the later text is ever shown.
     */
    public Object [][] getContents()
    {
	  // Hands back the class-level table itself rather than building a new one on each call.
	  // Because the superclass reads it only once per bundle instance, later changes to the array
	  // would not reach a bundle that has already loaded.
	  return contents;
    }
	
	/**
	 * Rows are grouped by page area, with comment banners marking each group. Values containing
	 * {n} are MessageFormat patterns: CHART_TITLE "{0}: {1}: {2}" formatted with "Host", "CPU" and
	 * "Peak" gives "Host: CPU: Peak". An index may repeat: CHART_SEGMENT_INSTRUCTION_TEXT uses {0}
	 * twice, and both places receive the same argument. If a placeholder has no matching argument,
	 * MessageFormat leaves it as literal text, such as "{2}". Lines joined with + are combined
	 * into a single constant string at compile time. Sequences like \" and \n are Java escapes, so
	 * the stored text contains a real quote mark or a line break.
	 */
	static final Object contents[][] = {
	    
		/*
           --------------------------------------------------------------------------------------------
		                                            Common to System and Group
		  --------------------------------------------------------------------------------------------*/
		 
		 {"GROUP_HEADER","{0}: {1}"}, 
		     /*
		        --------------------------------------------------------------------------------------------
                                                       Name of Tabs
                            --------------------------------------------------------------------------------------------*/
         {"STATUS_HISTORY", "Status History"},
		 
		 {"TOTAL", "Total"},
		 
		 {"ERROR_RETRIEVING", "Error Retrieving Data: {0}"},
		 
		 {"COUNT","Count"},
		 
        {"GROUP_HOME",  
	        "Home"},	  
		  
        {"GROUP_ACCESS", 
	        "Access"},
		  
        {"GROUP_ADMIN", 
	    "Administration"},
		  
        {"GROUP_CHARTS", 
	        "Charts"},

		 {"GROUP_CUSTOMIZE_CHARTS",
		  "Customize Charts"},
		 {"GROUP_CHART_TYPE",
		  "Chart Description"},
		 {"REORDER_CHARTS",
		  "Reorder Charts"},
		 {"REORDER_CHART_LABEL_TEXT",
		  "{0} ({1})"},
		 {"GROUP_CHART_SELECTED_TARGETS",
		  "Selected Targets"},
		 {"SELECT_CHART_TYPE",
		  "Chart Type"},
		 {"GROUP_STATISTICS",
		  "Group Statistics"},
		 {"GROUP_CHART_PEAK_TARGETS",
		  "Peak Targets"},
		 {"GROUP_CHART_HIGHEST_AVG_TARGETS",
		  "Highest Average"},
         {"GROUP_CHART_LOWEST_AVG_TARGETS",
		  "Lowest Average"},
		 {"GROUP_CHART_SUMMARY_METRIC",
		  "Summary Metric"},
		 {"GROUP_CHART_SUMMARY_CHART",
		  "Summary Chart"},
		 {"GROUP_COLUMNS",
		  "Columns"},
		 
        {"GROUP_MEMBERS", 
		   "Members"},
	  
		  {"GROUP_TOPOLOGY",	  
			 "Topology"},
		 	  
		  {"NO_MEMBERS", "No members found."},
	 	  
		  {"NO_COMPONENTS", "No components found."},
	 	  
		  {"MEMBERS", "Components"},
	 	  
		  {"ALERTS", "Alerts"},
		  
		  {"POLICY_VIOLATIONS", "Policy Violations"},
		  
		  {"TARGETS", "Targets"},
		  
		  {"CRITICAL_ALERTS", "Critical Alerts"},
		  
		  {"WARNING_ALERTS", "Warning Alerts"},
		  
		  {"DELETE_ASSOCIATION", "Delete Association"},
		  
		  {"ADD_ASSOCIATION", "Add Association"},
	  
		  {"GOTO_HOMEPAGE", "Go to Home Page"},
		  
		  {"EXPAND_LINK", "OBSOLETED Expand Link"},
		  
		  {"COLLAPSE_LINK", "OBSOLETED Collapse Link"},
		  
		  {"EXPAND_SUBGRAPH", "OBSOLETED Expand SubGraph"},
		  
		  {"COLLAPSE_SUBGRAPH", "OBSOLETED Collapse SubGraph"},
		  
		  {"SUBGRAPH_LABEL", "{0} ({1})"},
	  
	      {"TEXTUAL_TOPOLOGY_MSG", "The table below lists the associations between the system components."},
		  {"ADD_CHART", "Add Chart"},
		  
		  {"CHART_ALREADY_EXISTS", "This chart already exists"},
		  
		  {"NO_CHARTS_DEFINED", "No charts defined"},
		  
		  {"EDIT_CHART", "Edit Chart"},	
		  
		  {"CHART_DESCRIPTION", "{0} ({1})"},
		  
		  {"PEAK_TARGET_CHART_DESCRIPTION", "{0} Peak Targets"},
		  
		  {"HIGHEST_AVG_TARGET_CHART_DESCRIPTION", "{0} Targets with Highest Average"},
		  
		  {"LOWEST_AVG_TARGET_CHART_DESCRIPTION", "{0} Targets with Lowest Average"},
		  
		  {"CREATE_BREADCRUMB", "{0} {1}"},
		  
		  {"EDIT_BREADCRUMB", "{0} {1} : {2}"},

		  {"ADD_CHART_SUMMARY_ERROR", "At least one summary metric must be selected."},
		  {"ADD_CHART_TARGETS_ERROR","At least one target must be selected."},
		  {"ADD_CHART_NO_TYPES","There are no applicable target types."},
		  
		  {"CHART_TITLE", "{0}: {1}: {2}"},
		  
		  
		  // Generic Entries
		 {"GROUP_ADMIN_MEMBERSHIP",
		   "Members"},
		 {"GROUP_ADMIN_COMPONENT",
		   "Components"},
		 {"GROUP_ADMIN_ASSOCIATION",
		   "Topology"},
		 {"SOURCE_TARGET_NAME",
		  "Source Name"},
		 {"SOURCE_TARGET_TYPE",
		  "Source Type"},
		 {"ASSOCIATED_TARGET_NAME",
		  "Destination Name"},
		 {"ASSOCIATED_TARGET_TYPE",
		  "Destination Type"},
		 {"SOURCE_DESTINATION_EQUAL",
		  "Source and Destination cannot be the same"},
		 {"ASSOCIATION_EXISTS",
		  "Association already exists between the selected Source and Destination"},
		 {"NO_ASSOCIATIONS",
		  "No associations found"},
		 {"SOURCE",        
			 "Source"},
		 {"DESTINATION",        
			 "Destination"},
		 {"ALL","All"},	  

		 {"CREATE_ASSOCIATION_INSTR_TEXT",
		  "Select the source and destination target for the association you want to add."},
		 {"GROUP_ADMIN_EDIT",
		  "Edit {0}"},
		 {"GROUP_ADMIN_CREATE_HEADER",
		  "Create {0}"},
		 {"GROUP_ADMIN_EDIT_HEADER",
		  "Edit {0} : {1}"},
		 {"SYSTEM_FOLDER_NAME",
		  "Systems"},
         
		 // Chart entries
		 {"SUMMARY",        
			 "Summary"},
		 
		  {"MIN",        
			 "Minimum"},
					
		 {"MAX",        
			 "Maximum"},
		 
		 {"AVG",        
			 "Average"},
		 
		 {"SUM",        
			 "Sum"},
		 {"STD",        
			 "Standard Deviation"},
		 
		 {"GROUP_ADMIN_NAME_NULL",
		  "Please enter the {0} name."},
		 {"NO_MEMBER_SELECTED", "No member selected. At least one member must be selected."},
		 
		 {"SYSTEM_NO_MEMBER_SELECTED", "No component selected. At least one component must be selected."},
		 
		 {"COMMIT_FAILED", "Error carrying out the repository operation: {0}. \n Exception : {1}"},
		 
		 {"TARGET_EXIST","A target with the same name already exists."},
		 
		 {"GROUP_ADMIN_NAME_INVALID",
			 "Target name contains invalid character.Target name may contain only alphanumeric characters, a space, '-', '_', '.', ':' or multibyte characters."},
		 {"GROUP_ADMIN_NAME_LENGTH","Target name must be less than 256 characters."},
		 
		 {"GROUP_ADMIN_REFRESH_FRE","Invalid value for refresh frequency. It must be a positive integer."},
		 
		 {"GROUP_ADMIN_NO_COLUMNS","At least one column must be specified."},
         
         {"GROUP_ADMIN_TARGET_IN_DELETED_PROCESS","A target with the same name is in the process of being deleted. Please wait awhile, then try again."},
         
         {"MEMBER_TYPE","Member Type"},
		 
		 {"GROUP_CUSTOMIZE_COLUMNS","Customize Columns"},
		 {"COLUMN_ABBREVIATION","Abbreviation"},
		 {"MODIFY_COLUMN","Modify Columns"},
		 {"AVAILABLE_COLUMNS","Available Columns"},
		 {"SELECTED_COLUMNS","Selected Columns"},
		 {"GENERIC","Common Properties"},
		 {"GROUP_DASHBOARD","Dashboard"},
		 
		 {"EMPTY_ABBREVIATION","Abbreviation is empty for {0}."},
         
         {"GROUP_ADMIN_LOOP_DETECTED","Loop detected. Newly added member(s) contains {0}."},
         
         {"SYSTEM_ADMIN_LOOP_DETECTED","Loop detected. Newly added component(s) contains {0}."},
         

		 {"DASHBD_SEGMENT_HEADER",
		    "This page enables you to customize the appearance and behavior of the Dashboard."},
		 {"DASHBD_REFRESH_TIME",
		    "Refresh Frequency (minutes)"},
		 {"DASHBD_TGT_VIEW_TYPE",
		   "Dashboard View"},
		 {"DASHBD_FULL_VIEW_TEXT",
		    "Show All Individual Targets"},
		 {"DASHBD_ROLLUP_VIEW_TEXT",
		    "Group by Target Type"},
		 {"DASHBD_COLUMN_TEXT",
		    "Specify the parameters for the Dashboard. The Dashboard displays the current status and alerts associated with the members of the {0} in graphical format."},
		 {"SYSTEM_DASHBD_COLUMN_TEXT",
			    "Specify the parameters for the Dashboard. The Dashboard displays the current status and alerts associated with the components of the {0} in graphical format."},
		 {"DASHBD_HINT_TEXT",
		    "Dashboard column labels can be specified in the \"Abbreviation\" field in the \"Columns\" subtab. "},
		 {"EDIT_ASSOCIATION_TIP","To add an association, select the source target, SHIFT-click to select " + 
			   "one or more associated targets, then right-click any highlighted target icon and choose Add " + 
			   "Association. To delete associations, select the links, right-click, and choose Delete Association."},
		 {"EDIT_TEXTUAL_TOPOLOGY_MSG","Use the table below to add or delete associations between system components."},
		  {"LAYOUT_MODE","Layout Mode"},
		  {"AUTOMATIC_LAYOUT",
		    "Let Enterprise Manager lay out the graph. (Automatic)"},
		  {"MANUAL_LAYOUT",
		    "Let me lay out the graph. (Manual)"},
		  {"BACKGROUND_IMAGE", "Background Image"}, 
		  {"ICON_SIZE","Icon Size"}, 
		  {"PREVIEW_TEXT","Preview"},
		  {"REMOVE_TEXT","Remove"},

		 //Add commit result message
         {"COMMIT_CREATE_SUCCESS","{0} {1} has been added."},		 
		 {"COMMIT_EDIT_SUCCESS","{0} {1} has been modified successfully."},	

		 // Group help text
		 
		 { "CHART_SEGMENT_INSTRUCTION_TEXT",
	          "Specify the charts that will be shown in the {0} Charts page. By default, the commonly used charts for the target types contained in this {0} are added." },
		  {"ADD_CHART_INSTRUCTION_TEXT",
	          "Select the type of target and metric you would like to use. Then select the chart type that you need to monitor."},
		  {"EDIT_CHART_INSTRUCTION_TEXT",
		    "Select the chart type that you need to monitor."},
		  {"ADD_CHART_NO_METRIC",
		    "No metrics are availiable. Please choose another type."},
		  {"REORDER_CHART_INSTRUCTION_TEXT",
			    "Charts will be displayed as three charts in a row, from left to right, top to bottom."},
		  {"COLUMN_SEGMENT_INSTRUCTION_TEXT",
		    "These columns and abbreviations will be seen in the {0} Members page and also in the Dashboard. Abbreviations should be kept short in order to fit well in the Dashboard."},
		  {"SYSTEM_COLUMN_SEGMENT_INSTRUCTION_TEXT",
			    "These columns and abbreviations will be seen in the {0} Components page and also in the Dashboard. Abbreviations should be kept short in order to fit well in the Dashboard."},
		  {"MODIFY_COLUMN_INSTRUCTION_TEXT",
		    "Choose the columns for the member target types. Columns applicable to all member types are in type \"Common Properties\""}, 
		  {"SYSTEM_MODIFY_COLUMN_INSTRUCTION_TEXT",
			    "Choose the columns for the component target types. Columns applicable to all component types are in type \"Common Properties\""}, 
		  {"CREATE_REDUNDANCY_GROUP_INTSRUCTION_TEXT",
			    "Choose the member type for the members in this {0}"},
		  {"CREATE_REDUNDANCY_GROUP_DESCRIPTION_TEXT",
			    	"Define a Redundancy Group when you have targets of the same type configured so that they provide redundancy semantics. A redundancy group acts like a single logical target that supports a status (availability) metric. It is considered UP (available) if at least one of the member targets is UP." },
              // Charts help text
           {"CHART_PEAK_TARGET",
		     "Display top targets with the highest value for the metric."},
           {"CHART_HIGH_AVG",
		     "Display top targets with the highest average for the metric."},
           {"CHART_LOW_AVG",
		     "Display top targets with the lowest average for the metric."},
           {"CHART_SUMMERY_METRIC",
		     "Charts the summary information across all targets of the specified type."},

           // Dashboard help text
           {"DASHBOARD_SHOW_BY_TARGET",
		     "Display all targets."},
       		   {"DASHBOARD_SHOW_BY_GROUP",
		     "Display a list of target types that link to separate dashboard views for targets of that type."},
       		   {"TIMEZONE_NOT_SET",
		     "Time Zone has not been set."},
       		   {"NONE_SPECIFIED",
	         	"None Specified"},
           {"PROGRESS_HEADER",
		     "{0}:{1}"},
           {"CREATION_IN_PROGRESS",
		     "{0}:{1} creation is in progress"},
           {"MODIFICATION_IN_PROGRESS",
		     "{0}:{1} modification is in progress"},
           {"RETRIEVAL_IN_PROGRESS",
		     "Display data retrieval is in progress"},
           {"SYSTEM_TOPO_LEGEND_HEADER",
		     "Topology Icon Key"},
		   
		   //Icon Legend
		   {"ICONS","Icons"},
		   {"GENERAL","General"},
		   {"DATABASE","Database"},
		   {"COLLABORATION_SUITE","Collaboration Suite"},
		   {"APPLICATION_SERVER","Application Server"},
		   {"PEOPLESOFT","PeopleSoft"},
		   {"STATUSES","Statuses"},
		   {"GENERIC_TARGET","Generic Target"},
		 //Collaboration Suite
		   {"MAIL","Mail"},
		   {"VOICEMAIL_FAX","Voicemail & Fax"},
		   {"CALENDAR","Calendar"},
		   {"CONTENT_SERVICES","Content Services"},
		   {"REAL_TIME_COLLABORATION","Real-Time Collaboration"},
		   {"MOBILE_COLLABORATION","Mobile Collaboration"},
		   {"COLLABORATION_SUITE_SEARCH","Collaboration Suite Search"},
		   {"DISCUSSIONS","Discussions"},
		   {"WORKSPACES","Workspaces"},
		   {"WEB_ACCESS_CLIENT","Web Access Client"},
		   { "ORACLE_INTERNET_DIRECTORY",        
				 "Oracle Internet Directory"},
		   {"IDENTITY_MANAGEMENT",        
				 "Identity Management"},
		   {"SINGLE_SIGN_ON",        
				 "Single Sign-On"},
		   
		 {"CHART_TABLE_SUMMARY",
		    "Following table displays the list of charts." },
		 {"COLUMN_TABLE_SUMMARY",
		    "Following table displays the list of columns." },
		 {"MEMBER_TABLE_SUMMARY",
		    "Following table displays the list of members with their status." },
		 {"TOPOLOGY_TABLE_SUMMARY",
		    "Following table displays the associations betweens targets." },
		 {"SYSTEM_MEMBERSHIP_HISTORY",
		    "System Membership Changes" },
		 {"SYSTEM_MEMBERSHIP_HISTORY_DESC",
			    "System membership changes detected for the last 7 days" },
	};
}
