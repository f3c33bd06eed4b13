/*
 * Central set of constants shared by the compliance UI. It covers page paths, request parameter
 * names, bean and table names, row-data and message-box keys, resource-bundle keys, event names,
 * image paths, job parameter names and numeric codes for tree node types and rule states. Every
 * field is a static final String or int initialised with a literal, so Java inlines the values
 * into the classes that use them. Changing a value therefore requires recompiling those classes,
 * not just this one. The class has no state and no methods.
 */
package oracle.sysman.eml.ecm.compliance;

public class ComplianceConstants
{
	/**
	 * The first three entries have no leading slash and end in "?event=doSearch", which is exactly
	 * PARAMETER_NAME_EVENT "=" EVENT_DOSEARCH. A link built from one of them opens the page and
	 * fires its search event in one request. The next three carry no query string.
	 */
	public static final String  DEFAULT_COMPLIANCE_LIBRARY_PAGE    = "ecm/compliance/complianceLibrary?event=doSearch";
	public static final String  DEFAULT_COMPLIANCE_RESULTS_PAGE    = "ecm/compliance/complianceResults?event=doSearch";
	public static final String  DEFAULT_COMPLIANCE_ERRORS_PAGE     = "ecm/compliance/complianceErrors?event=doSearch";
	public static final String  DEFAULT_RULE_DETAILS_PAGE          = "ecm/compliance/complianceRuleDetailsTable";
	public static final String  DEFAULT_CHART_PAGE                 = "ecm/compliance/complianceChart";
	public static final String  COMPLIANCE_CUSTOM_PERIOD_PAGE      = "ecm/compliance/complianceTrendCustomPeriod";

	// console action parameters
	public static final String  PARAMETER_NAME_STANDARD            = "standard";
	/**
	 * Each value is the literal parameter name. Changing a value renames the parameter while every
	 * reference to the constant still compiles, so code that reads a parameter and code that
	 * writes it only keep agreeing if both use the constant.
	 */
	public static final String  PARAMETER_NAME_STATUS              = "status";
	public static final String  PARAMETER_NAME_RETURN              = "return";
	public static final String  PARAMETER_NAME_COMMAND             = "command";
	public static final String  PARAMETER_NAME_TARGET_TYPE         = "type";
	public static final String  PARAMETER_NAME_EVENT               = "event";
	public static final String  PARAMETER_NAME_SOURCE              = "source";
	public static final String  PARAMETER_NAME_SELECTED_NODE       = "selectedNode";
	public static final String  PARAMETER_NAME_SELECTED_TAB        = "selectedTab";
	public static final String  PARAMETER_NAME_SELECTED_ROW        = "selectedRow";
	/**
	 * The constant is named for a GUID, but the parameter name it supplies is csid.
	 */
	public static final String  PARAMETER_NAME_CSGUID              = "csid";
	public static final String  PARAMETER_NAME_SELECTED_KEY        = "selectedKey";
	public static final String  PARAMETER_NAME_VIEW_TYPE           = "viewType";
	public static final String  PARAMETER_NAME_NODE_TYPE           = "nodeType";
	public static final String  PARAMETER_NAME_ID                  = "id";
	public static final String  PARAMETER_NAME_JOBID               = "jobId";
	public static final String  PARAMETER_NAME_EXECID              = "execId";
	public static final String  PARAMETER_NAME_SCHED               = "sched";
	public static final String  PARAMETER_NAME_ISCOMPLIANT         = "isCompliant";

	/**
	 * When compared as a string, the angle brackets are part of the value and must be matched
	 * exactly.
	 */
	public static final String  OWNER_SYSTEM                       = "<SYSTEM>";

	// Page names
	public static final String  COMPLIANCE_LIBRARY_PAGE            = "/ecm/compliance/complianceLibrary";
	/**
	 * Page names mix two forms. COMPLIANCE_LIBRARY_PAGE through SCHEDULE_EVALUATION_PAGE begin
	 * with a slash and the rest do not, so code that joins one of them to a base path must allow
	 * for the form it is given.
	 */
	public static final String  COMPLIANCE_RESULTS_PAGE            = "/ecm/compliance/complianceResults";
	public static final String  COMPLIANCE_ERRORS_PAGE             = "/ecm/compliance/complianceErrors";
	public static final String  SCHEDULE_EVALUATION_PAGE           = "/ecm/compliance/scheduleComplianceJob";
	public static final String  COMPLIANCE_DETAIL_BROWSER_PAGE     = "ecm/compliance/complianceDetailiBrowser";
	public static final String  COMPLIANCE_DETAIL_LEFT_PAGE        = "ecm/compliance/complianceDetailLeft";
	public static final String  COMPLIANCE_DETAIL_RIGHT_PAGE       = "ecm/compliance/complianceDetailRight";
	public static final String  COMPLIANCE_DETAIL_TREE_PAGE        = "ecm/compliance/complianceDetailTree";

	public static final String  COMPLIANCE_JOBS_PAGE               = "ecm/compliance/complianceJobs";
	/**
	 * ComplianceConfirmationJspBean appends this value directly to the console servlet path to
	 * form the confirmation page URL.
	 */
	public static final String  COMPLIANCE_CONFIRM_PAGE            = "ecm/compliance/complianceConfirmation";

	/**
	 * TABNAME_TRENDS and TAB_NAME_CHART in the rule detail group both hold "chartTab", so the two
	 * constants resolve to the same tab name.
	 */
	public static final String  TABNAME_SUMMARY                    = "summaryTab";
	public static final String  TABNAME_DETAILS                    = "detailsRuleTab";
	public static final String  TABNAME_TRENDS                     = "chartTab";

	/**
	 * Node type codes are plain ints compared by value. Only 0, 2 and 3 are named here, and no
	 * constant in this class holds 1.
	 */
	public static final int     NODETYPE_COMPLIANCESTANDARD        = 0;
	public static final int     NODETYPE_FOLDER                    = 2;
	public static final int     NODETYPE_RULE                      = 3;

	// bean names
	public static final String  SCHEDULE_TARGETS_BEAN              = "scheduleTargetsJspBean";
	/**
	 * These values are exact names. Java string comparison is case-sensitive, so
	 * "complianceJobsJspBean" and "ComplianceJobsJspBean" would count as different names.
	 */
	public static final String  SCHEDULE_EVALUATION_BEAN           = "scheduleComplianceJspBean";
	public static final String  COMPLIANCE_LIBRARY_BEAN            = "complianceLibraryJspBean";
	public static final String  COMPLIANCE_RESULTS_BEAN            = "complianceResultsJspBean";
	public static final String  COMPLIANCE_BROWSER_BEAN            = "complianceBrowserJspBean";
	public static final String  PARAMETERS_TABLE_BEAN              = "complianceParametersTableData";
	public static final String  RULE_DETAILS_TABLE_BEAN            = "complianceRuleDetailsTableData";
	public static final String  SUMMARY_TABLE_BEAN                 = "complianceSummaryTableData";
	public static final String  CONTENTS_TABLE_BEAN                = "complianceLibraryContentsTableData";
	public static final String  COMPLIANCE_JOBS_BEAN               = "complianceJobsJspBean";
	public static final String  COMPLIANCE_CONFIRM_BEAN            = "complianceConfirmationJspBean";
	public static final String  COMPLIANCE_CHART_BEAN              = "complianceChartJspBean";
	public static final String  COMPLIANCE_CUSTOM_PERIOD_BEAN      = "complianceCustomPeriodJspBean";
	public static final String  DEFAULT_BEAN                       = "defaultBean";
	public static final String  MANAGEMENT_UIMODEL                 = "managementUIModel";

	public static final String  COMPLIANCE_CUSTOM_PERIOD           = "COMPLIANCE_CUSTOM_PERIOD";
	public static final String  COMPLIANCE_CHART                   = "COMPLIANCE_CHART";

	/**
	 * These five attribute names are camel case, while the column and label keys that follow are
	 * upper case.
	 */
	public static final String  S_ROW_DATA_ATTR                    = "rowData";
	public static final String  S_NUM_ROWS_ATTR                    = "numRows";
	public static final String  S_START_INDEX_ATTR                 = "startIndex";
	public static final String  S_BLOCKSIZE_ATTR                   = "blockSize";
	public static final String  S_ALT_TEXT_ATTR                    = "altText";

	/**
	 * Keys in this block are upper case. S_LBL_STANDARDNAME equals the LBL_STANDARDNAME alias that
	 * ComplianceConfirmationJspBean.standardNameSQL gives its result column. The two must stay
	 * equal for a lookup of that column by this name to find it.
	 */
	public static final String  S_HDR_TARGET                       = "HDR_TARGET";
	public static final String  S_LBL_TARGET                       = "LBL_TARGET";
	public static final String  S_SORT_TARGET                      = "SORT_TARGET";
	public static final String  S_HDR_TYPE                         = "HDR_TYPE";
	public static final String  S_LBL_TYPE                         = "LBL_TYPE";
	public static final String  S_SORT_TYPE                        = "SORT_TYPE";
	public static final String  S_LBL_IMPORTANCE                   = "LBL_IMPORTANCE";
	public static final String  S_SORT_IMPORTANCE                  = "SORT_IMPORTANCE";
	public static final String  S_SELIDX                           = "SELIDX";
	public static final String  S_SELECTION                        = "SELECTION";
	public static final String  S_SQL_STATEMENT                    = "SQL_STATEMENT";
	public static final String  S_LBL_STANDARDNAME                 = "LBL_STANDARDNAME";
	public static final String  S_HIDDEN_STANDARDGUID              = "HIDDEN_STANDARDGUID";
	public static final String  S_HIDDEN_JOBID                     = "HIDDEN_JOBID";
	public static final String  S_HIDDEN_EXECID                    = "HIDDEN_EXECID";
	public static final String  S_LBL_VERSION                      = "LBL_VERSION";
	public static final String  S_LBL_KEYWORDS                     = "LBL_KEYWORDS";
	public static final String  S_LBL_AUTHOR                       = "LBL_AUTHOR";
	public static final String  S_LBL_SCORE                        = "LBL_SCORE";
	public static final String  S_LBL_DESCRIPTION                  = "LBL_DESCRIPTION";
	public static final String  S_LBL_JOBCOUNT                     = "LBL_JOBCOUNT";
	public static final String  S_LBL_TARGETCOUNT                  = "LBL_TARGETCOUNT";
	public static final String  S_LBL_TARGETTYPE                   = "LBL_TARGETTYPE";
	public static final String  S_LBL_LIFECYCLE                    = "LBL_LIFECYCLE";
	/**
	 * The DEST_ keys sit beside the LBL_ and SORT_ keys for the same columns. For example, the
	 * standard name column has S_LBL_STANDARDNAME, S_SORT_STANDARDNAME and S_DEST_STANDARDNAME.
	 */
	public static final String  S_DEST_STANDARDNAME                = "DEST_STANDARDNAME";
	public static final String  S_DEST_JOBCOUNT                    = "DEST_JOBCOUNT";
	public static final String  S_SORT_STANDARDNAME                = "SORT_STANDARDNAME";
	public static final String  S_SORT_VERSION                     = "SORT_VERSION";
	public static final String  S_SORT_KEYWORDS                    = "SORT_KEYWORDS";
	public static final String  S_SORT_AUTHOR                      = "SORT_AUTHOR";
	public static final String  S_SORT_SCORE                       = "SORT_SCORE";
	public static final String  S_SORT_DESCRIPTION                 = "SORT_DESCRIPTION";
	public static final String  S_SORT_JOBCOUNT                    = "SORT_JOBCOUNT";
	public static final String  S_SORT_TARGETCOUNT                 = "SORT_TARGETCOUNT";
	public static final String  S_SORT_TARGETTYPE                  = "SORT_TARGETTYPE";
	public static final String  S_SORT_LIFECYCLE                   = "SORT_LIFECYCLE";
	public static final String  S_HELP_DESCRIPTION                 = "CONTEXTHELP_DESCRIPTION";
	public static final String  S_RENDER_HELPICON                  = "RENDER_HELPICON";
	public static final String  S_IMG_INFORMATION                  = "IMG_INFORMATION";
	public static final String  S_TAB_LIBRARY                      = "TAB_LIBRARY";
	public static final String  S_TAB_RESULTS                      = "TAB_RESULTS";
	public static final String  S_TAB_ERRORS                       = "TAB_ERRORS";

	/**
	 * From here the keys switch to camel case, so a key built by copying the upper-case pattern
	 * above would not match these.
	 */
	public static final String  S_LBL_NAME                         = "name";
	public static final String  S_LBL_OPERATOR                     = "operator";
	public static final String  S_LBL_DEFAULTVALUE                 = "defaultValue";
	public static final String  S_LBL_HIDDENTYPE                   = "hiddenType";
	public static final String  S_RENDER_CUSTOMTEXT                = "renderCustomText";
	public static final String  S_LBL_CUSTOMTEXT                   = "customText";

	public static final String  S_SORT_NAME                        = "sortName";
	public static final String  S_SORT_OPERATOR                    = "sortOperator";
	public static final String  S_RENDER_OPERATOR                  = "renderOperator";
	public static final String  S_SORT_DEFAULTVALUE                = "sortDefaultValue";
	public static final String  S_SORT_CUSTOMTEXT                  = "sortCustomText";
	/**
	 * The job table keys go back to the upper-case LBL_, SORT_ and DEST_ pattern. S_DEST_RETURNURL
	 * has no matching label or sort key.
	 */
	public static final String  S_LBL_JOBNAME                      = "LBL_JOBNAME";
	public static final String  S_LBL_OWNER                        = "LBL_OWNER";
	public static final String  S_LBL_JOBSTATUS                    = "LBL_JOBSTATUS";
	public static final String  S_LBL_SCHEDULED                    = "LBL_SCHEDULED";
	public static final String  S_SORT_JOBNAME                     = "SORT_JOBNAME";
	public static final String  S_SORT_OWNER                       = "SORT_OWNER";
	public static final String  S_SORT_JOBSTATUS                   = "SORT_JOBSTATUS";
	public static final String  S_SORT_SCHEDULED                   = "SORT_SCHEDULED";
	public static final String  S_DEST_JOBNAME                     = "DEST_JOBNAME";
	public static final String  S_DEST_RETURNURL                   = "DEST_RETURNURL";

	/**
	 * The target results keys are camel case, with sort keys prefixed "sort". The error-count sort
	 * key S_SORT_RULESERROR has no matching label key in this group.
	 */
	public static final String  S_LBL_TARGETNAME                   = "targetName";
	public static final String  S_LBL_COMPLIANCESCORE              = "complianceScore";
	public static final String  S_RENDER_COMPLIANCESCORE           = "renderComplianceScore";
	public static final String  S_LBL_VIOLATIONS                   = "violationCount";
	public static final String  S_LBL_RULESVIOLATED                = "rulesViolated";
	public static final String  S_RENDER_RULESVIOLATED             = "renderRulesViolated";
	public static final String  S_LBL_RULESCOMPLIANT               = "rulesCompliant";
	public static final String  S_LBL_RULESNOTEVAL                 = "rulesNotEvaluated";
	public static final String  S_LBL_LASTEVAL                     = "lastEval";
	public static final String  S_SORT_TARGETNAME                  = "sortTargetName";
	public static final String  S_SORT_COMPLIANCESCORE             = "sortComplianceScore";
	public static final String  S_SORT_VIOLATIONS                  = "sortViolationCount";
	public static final String  S_SORT_RULESVIOLATED               = "sortRulesViolated";
	public static final String  S_SORT_RULESCOMPLIANT              = "sortRulesCompliant";
	public static final String  S_SORT_RULESERROR                  = "sortRulesError";
	public static final String  S_SORT_RULESNOTEVAL                = "sortRulesNotEvaluated";
	public static final String  S_SORT_LASTEVAL                    = "sortLastEval";
	public static final String  S_DEST_TARGETNAME                  = "destTargetName";
	public static final String  TARGETNAME2                        = "TARGETNAME2";
	public static final String  S_LBL_CS                           = "configStandard";
	public static final String  S_SORT_TIMESTAMP                   = "sortTimeStamp";
	public static final String  S_LBL_TIMESTAMP                    = "LBL_TIMESTAMP";
	public static final String  S_LBL_ERRORTYPE                    = "LBL_ERRORTYPE";
	public static final String  S_SORT_ERRORTYPE                   = "sortErrorType";
	public static final String  S_LBL_MESSAGE                      = "LBL_MESSAGE";
	public static final String  S_SORT_MESSAGE                     = "sortErrorMessage";
	public static final String  S_LBL_RULE                         = "LBL_RULE";

	// Library page
	public static final String  S_DELETE_DEST                      = "S_DELETE_DEST";
	/**
	 * The two delete keys use their own constant name as their value, unlike the camel-case
	 * scheduled keys beside them.
	 */
	public static final String  S_DELETE_IMG                       = "S_DELETE_IMG";
	public static final String  S_DEST_SCHEDULED                   = "scheduledDest";
	public static final String  S_IMG_SCHEDULED                    = "scheduledImg";

	/**
	 * Each library contents column has a label key and a sort key. S_DEST_DOWNLOADGROUPS is the
	 * only destination key in this group.
	 */
	public static final String  S_LBL_CONTENTSNAME                 = "contentsName";
	public static final String  S_SORT_CONTENTSNAME                = "sortContentsName";
	public static final String  S_LBL_CDESCRIPTION                 = "cdescription";
	public static final String  S_SORT_CDESCRIPTION                = "sortCDescription";
	public static final String  S_LBL_CTYPE                        = "ctype";
	public static final String  S_SORT_CTYPE                       = "sortCType";
	public static final String  S_LBL_CIMPORTANCE                  = "cimportance";
	public static final String  S_SORT_CIMPORTANCE                 = "sortCImportance";
	public static final String  S_DEST_DOWNLOADGROUPS              = "destDownloadGroups";

	// progress message keys
	public static final String  PROGRESS_CANCELED                  = "canceled";
	public static final String  PROGRESS_UNKNOWN                   = "unknown";

	/**
	 * These event values pair with PARAMETER_NAME_EVENT. The query string in
	 * DEFAULT_COMPLIANCE_LIBRARY_PAGE is built from PARAMETER_NAME_EVENT and EVENT_DOSEARCH.
	 */
	public static final String  EVENT_DOSEARCH                     = "doSearch";
	public static final String  EVENT_DODELETE                     = "doDelete";
	public static final String  EVENT_DOCANCEL                     = "doCancel";
	public static final String  EVENT_NEW_SESSION                  = "newSession";
	public static final String  EVENT_TREE_EXPAND                  = "expand";
	public static final String  EVENT_TAB_SELECTION                = "tabSelection";
	public static final String  S_PREFILL_SBID                     = "prefill_SearchBeanID";

	// tree related events
	public static final String  EVENT_TREE_SELECTION               = "treeSelection";
	/**
	 * The tree event values are short words such as "expand" and "editJob", so they do not share
	 * the constant names' prefixes.
	 */
	public static final String  EVENT_EDITSCHEDULE                 = "editJob";
	public static final String  EVENT_EVALCHOICE                   = "evalChoice";
	public static final String  EVENT_REFRESH                      = "refreshTree";

	// Image Paths

	public static final String  S_IMG_CONFIRM                      = "/ecm/images/confirmicon_pagetitle.gif";
	/**
	 * ComplianceConfirmationJspBean turns S_IMG_CONFIRM into a URL by putting the request context
	 * path in front of it. Every image path here begins with a slash for that kind of joining.
	 * Most sit under /ecm/images, but S_IMG_INFO and S_IMG_DELETE sit under /images.
	 */
	public static final String  ICON_STANDARD                      = "/ecm/images/standardIcon.gif";
	public static final String  ICON_FOLDER                        = "/ecm/images/folderIcon.gif";
	public static final String  ICON_FOLDERGREEN                   = "/ecm/images/folderGreen.gif";
	public static final String  ICON_FOLDERRED                     = "/ecm/images/folderRed.gif";
	public static final String  ICON_RULE                          = "/ecm/images/ruleIcon.gif";
	public static final String  ICON_RULEGREEN                     = "/ecm/images/ruleGreen.gif";
	public static final String  ICON_RULERED                       = "/ecm/images/ruleRed.gif";
	public static final String  ICON_ERROR                         = "/ecm/images/error.gif";
	public static final String  S_IMG_INFO                         = "/images/infoicon_active.gif";
	public static final String  S_IMG_DELETE                       = "/images/deleteicon_enabled.gif";
	public static final String  ICON_NOTE                          = "/ecm/images/notesicon_enabled.gif";
	public static final String  ICON_SCHEDULE                      = "/ecm/images/schedule_enabled.gif";
	public static final String  ICON_FOLDERNOTEVAL                 = "/ecm/images/folder_noteval.gif";
	public static final String  ICON_RULENOTEVAL                   = "/ecm/images/rule_noteval.gif";

	// rule detail parameters
	public static final String  VIEW_TYPE_DETAILS                  = "viewDetails";
	/**
	 * View type values select between the details view and the violations view. The tab names that
	 * follow are separate values, not view types.
	 */
	public static final String  VIEW_TYPE_VIOLATIONS               = "viewViolations";
	public static final String  TAB_NAME_DETAILS                   = "detailsTab";
	public static final String  TAB_NAME_CHART                     = "chartTab";

	/**
	 * MSGBOX_MAINTEXT and MSGBOX_TEXT both hold "mainText", so either constant addresses the same
	 * entry.
	 */
	public static final String  MSGBOX_MSGTYPE                     = "msgType";
	public static final String  MSGBOX_MAINTEXT                    = "mainText";
	public static final String  MSGBOX_RENDER                      = "renderErrors";
	public static final String  MSGBOX_ERRORS                      = "errors";
	public static final String  MSGBOX_TITLE                       = "titleText";
	public static final String  MSGBOX_TEXT                        = "mainText";

	// job creation related
	public static final String  COMPLIANCE_JOBTYPE                 = "ComplianceEvaluation";
	/**
	 * These parameter names are lower case with underscores, unlike most keys in this class. They
	 * are grouped with COMPLIANCE_JOBTYPE, the job type name.
	 */
	public static final String  JOB_STANDARD_NAME                  = "standard_name";
	public static final String  JOB_STANDARD_GUID                  = "standard_guid";
	public static final String  JOB_EM_USER                        = "em_user";
	public static final String  JOB_TARGET_TYPE                    = "target_type";
	public static final String  JOB_TARGET_COUNT                   = "target_count";
	public static final String  JOB_ALL_TARGETS                    = "all_targets";
	public static final String  JOB_TARGET_TYPES                   = "all_target_types";

	// job param values
	public static final String  COMPOSITE_TARGETTYPE               = "composite";

	// Table types
	public static final String  TABLETYPE_DETAILS                  = "viewDetailsTable";
	/**
	 * The two table type values differ from the table names further down: "viewDetailsTable" is
	 * not "targetsTestedList".
	 */
	public static final String  TABLETYPE_RULES                    = "viewRuleDetailTable";

	// row data keys
	public static final String  LAST_EVAL_KEY                      = "lastEvaluation";
	/**
	 * Row data keys are mostly all lower case, such as "targetname" and "noncompliantsince".
	 * LAST_EVAL_KEY and VIOLATION_GUID_KEY use camel case.
	 */
	public static final String  VIOLATION_GUID_KEY                 = "violationGuid";
	public static final String  TARGET_NAME_KEY                    = "targetname";
	public static final String  TARGET_TYPE_KEY                    = "targettype";
	public static final String  TARGET_DEST_KEY                    = "targetdest";
	public static final String  NON_COMPLIANT_SINCE_KEY            = "noncompliantsince";
	public static final String  VALUE_KEY                          = "value";
	public static final String  VALUE_LIST_KEY                     = "valuelist";
	public static final String  VALUE_DEST_KEY                     = "valuedest";

	// table names
	public static final String  COMPLIANCE_RULE_DETAILS_TABLE      = "ruleDetailsList";
	/**
	 * COMLIANCE_LIBRARYCONTENTS_TABLE must be referenced by its name exactly as spelled here.
	 */
	public static final String  COMPLIANCE_DETAILS_TABLE           = "targetsTestedList";
	public static final String  COMLIANCE_LIBRARYCONTENTS_TABLE    = "contentsList";
	public static final String  COMPLIANCE_PARAMETERS_TABLE        = "paramList";

	/**
	 * The rule state codes run from 0 to 4 with no gaps. They can index a five-element array, so
	 * counts[NONCOMPLIANT_RULES] is counts[2] and NOT_EVALUATED is the last slot.
	 */
	public static final int     ERROR_RULES                        = 0;
	public static final int     COMPLIANT_RULES                    = 1;
	public static final int     NONCOMPLIANT_RULES                 = 2;
	public static final int     UNKNOWN_RULES                      = 3;
	public static final int     NOT_EVALUATED                      = 4;

	/**
	 * These two keys stand outside any group. Like the rest, they are compared as exact strings.
	 */
	public static final String  AVG_COMP_SCORE_ICON                = "avgCompScoreIcon";
	public static final String  HELP_ATTR                          = "helpPage";
}
