/*
 * Supplies the English text for the compliance pages as key and text pairs: titles, labels,
 * buttons, confirmations, error messages and chart tooltips. The class extends
 * java.util.ListResourceBundle, so callers do not read the table directly; they look texts up by
 * key through ResourceBundle.getString, which asks getContents for the table once and keeps the
 * pairs in an internal map. Many texts hold numbered placeholders such as {0}, which the bundle
 * returns unchanged for the caller to fill.
 */
package oracle.sysman.eml.ecm.compliance;

import java.util.ListResourceBundle;

/**
 * Resource bundle of compliance UI messages.
 */
public class ComplianceMsg extends ListResourceBundle
{
  /**
   * Only returns the static table, the same array object on every call, not a copy.
   * ListResourceBundle calls this lazily on the first lookup and caches the pairs, so editing the
   * array after that point would not change what lookups return. Any subclass that overrides this
   * method replaces the whole table, not single entries.
   */
  public Object[][] getContents()
  {	
	  // Each row must be a two-element pair whose first element is a String key and whose second
	  // is a non-null value. ListResourceBundle fails with a NullPointerException when it loads a
	  // pair with a null key or null value. A key that is not a String fails with a
	  // ClassCastException. A lookup of a key absent from every bundle in the chain throws
	  // MissingResourceException, so renaming a key here breaks every caller that still uses the
	  // old key.
	  return contents;
  }

  /**
   * Keys are matched exactly and case-sensitively, including unusual characters such as the dollar
   * sign in LBL_TARGETNAME$LBL_TARGETTYPE. When a key appears in more than one row, the later
   * row's value replaces the earlier one in the cached map. SQL_ERROR is listed twice with the
   * same text, so the lookup result does not change. Texts with braces are
   * java.text.MessageFormat-style patterns: MSG_JOBSUBMITTED formatted with the single argument
   * Weekly yields "Evaluation Weekly scheduled." ERR_CS_NOT_FOUND takes three arguments joined by
   * literal dots, and the related exception messages add a fourth, {3}, for the failure text. If a
   * caller formats one of these strings with MessageFormat, a single quote in it starts quoted
   * text and a literal quote must be doubled. The five LBL_COMPLIANCESCORE range labels and the
   * SHORTDESC_LEV1 to LEV5 tooltips describe the same five score bands, so their range boundaries
   * should be changed together.
   */
  static final Object[][] contents = 
  {
		// Page Top Section
		{"PAGE_TITLE_SCHEDULE_EVALUATION", "Schedule Evaluation: {0}"},
		{"PAGE_TITLE_EDIT_SCHEDULE_EVALUATION", "Edit Scheduled Evaluation: {0}"},
	{"PAGE_TITLE_VIEWSTANDARD","Policy Group: {0}"}, 
	{"PAGE_TITLE_VIEWVIOLATIONS","Evaluation Results: {0}"}, 
	{"SQL_ERROR", " SQL Error "},  
	{"PAGE_TITLE_COMPLIANCELIBRARY","Policy Group Library"}, 
	{"PAGE_TITLE_COMPLIANCERESULTS","Policy Group Evaluation Results"}, 
	{"PAGE_TITLE_COMPLIANCEJOBS","Scheduled Evaluations: {0}"}, 
	{"PAGE_TITLE_COMPLIANCEERRORS","Policy Group Evaluation Errors"}, 

	// Process Text
	{"COMPLIANCE_EVALUATION","Compliance Evaluation"}, 
	{"CE_JOB","Compliance Evaluation"}, 
	{"LBL_JOBNAME", "Evaluation Name"},
	{"LBL_JOBSTATUS", "Status"},
	{"LBL_JOBTYPE", "Job Type"},
	{"LBL_SCHEDULED", "Scheduled"},
	{"LBL_TARGETTYPE", "Target Type"},
	{"LBL_SCHEDULECOMPLIANCE", "Schedule"},
	{"LBL_DESC", "Description"},
	{"LBL_TARGET", "Filter By Target"},
	{"CHOICE_NONE","All"},

	//Buttons
	{"BTN_OK", "OK"},
	{"BTN_EDIT", "Edit"},
	{"BTN_YES", "Yes"},
	{"BTN_NO", "No"},
  	{"BTN_RETURN", "Return"},
  	{"BTN_CANCEL", "Cancel"},
	{"BTN_SELECT", "Choose Target"},
	{"BTN_CLEAR", "Clear"},
	{"BTN_SCHEDULEDEVALS", "Scheduled Evaluations"},
	
	//Schedule Table Column
	{"HDR_SCHEDULE","Schedule"}, 
	{"COMPLIANCE_JOBNAME","CS {0} {1}"},
	//Target Table Columns
	{"HDR_TARGETS","Targets"}, 
	{"DESC_ADDTARGETS","Add the targets to be evaluated."}, 
	{"NO_TARGETS_FOUND","(No Targets Found)"}, 
	{"TBLSUM_TARGETS","This table displays a list of targets."}, 
	{"BTN_REMOVE","Remove"}, 
  	{"BTN_ADD","Add"}, 
  	{"LBL_TARGETNAME","Target"}, 
  	{"LBL_TYPE","Type"}, 
  	{"ERR_NO_SELECTION","No Items Selected"},
	{"ERRMSG_NO_SELECTION_REMOVE","Select one or more items to remove."},
	{"MSG_JOBSUBMITTED","Evaluation {0} scheduled."},
	{"ERR_JOBDELETE","Error during delete evaluation: {0}."},
	{"MSG_JOBMODIFIED","Evaluation {0} modified."},
	{"MSG_JOBDELETED","Evaluation {0} deleted."},
	{"ERR_JOBSUBMITTED","Error during schedule evaluation: {0}."},
	{"ERR_DUPJOBNAME", "Evaluation name {0} exists.  Name must be unique.  Enter and new evaluation name."},
	{"ERRHDR_SCHEDULE", "Schedule Error"},
	{"ERRMSG_SCHEDULE", "Error scheduling compliance evaluation."},
	{"HDR_NAMETRUNC", "Evaluation Name Too Long"},
	{"MSG_NAMETRUNC", "Value truncated to {0} characters."},
	{"ERRHDR_INSUFFPRIVS", "Insufficient Privileges"},
	{"ERR_INSUFFPRIVS","You do not have at least OPERATOR privilege access to all the targets in scheduled evaluation {0}. This access is required for editing the scheduled evaluation."},
	{"ERR_NOPRIVJOBDELETE","You are not the owner, or you do not have sufficient privilege to delete scheduled evaluation {0}."},
	{"ERR_EDITJOB","The one time evaluation is in progress and will be deleted upon completion.  Only pending scheduled evaluations can be modified or deleted."},
	{"ERR_EDIT_JOBDOESNOTEXIST","The scheduled evaluation {0} no longer exists.  You must schedule a new evaluation if you want to re-evaluate the policy group."},
	{"ERR_DELETE_JOBDOESNOTEXIST","The scheduled evaluation {0} no longer exists."},
	{"HDR_CONFIRMATION","Confirmation"},
	{"MSG_CONFIRM_DELETE_JOB", "Are you sure you want to delete evaluation: {0} ?"},
	{"MSG_CONFIRM_DELETE_RESULTS", "Are you sure you want to delete evaluation results for {0} ?"},
	{"MSG_EVAL_RESULTS_DELETED", "Evaluation Results for {0} deleted."},
	{"MSG_EVAL_RESULTS_PARTIAL_DELETED", "You do not have at least OPERATOR privilege access to all the targets for which evaluation results exist. This access is required for deleting evaluation results.  As a result, only those evaluation results for targets for which you do have OPERATOR privilege access were deleted."},
	
	{"SQL_ERROR", " SQL Error "},
	
	//Columns
  	{"LBL_STANDARDNAME", "Policy Group"},
  	{"LBL_VERSION", "Version"},
  	{"LBL_KEYWORDS", "Keywords"},
  	{"LBL_AUTHOR", "Author"},
  	{"LBL_DESCRIPTION", "Description"},
  	{"LBL_EVALDESCRIPTION", "Evaluation Description"},
  	{"LBL_JOBCOUNT", "Evaluations"},
  	{"LBL_TARGETCOUNT", "Targets"},
  	{"LBL_OWNER", "Owner"},
  	{"LBL_SCORE", "Score (%)"},
  	{"LBL_VALUE", "Value"},
  	{"LBL_LIFECYCLE", "Lifecycle Mode"},
  	{"BTN_SCHEDULE", "Schedule Evaluation"},
  	{"BTN_DELETE", "Delete"},
  	{"BTN_DETAILS", "View Details"},


  	{"SHORTDESC_HELPICON", "Additional Help"},
  	{"SHORTDESC_NOTEICON", "Note regarding Recommendataion"},
	{"SHORTDESC_CIGAR", "Cigar chart showing percentage of violations"},
	
  	{"TAB_LIBRARY", "Library"},
  	{"TAB_EVALUATIONRESULTS", "Evaluation Results"},
  	{"TAB_ERRORS", "Errors"},
  	
	{"TBLSUM_RESULTSTABLE","This table displays the search results."},
	
	{"ERRHDR_MISSINGDATA", "Missing Data"},
	{"ERRMSG_MISSINGJOBNAME", "An Evaluation Name must be entered to schedule this evaluation."},
	{"ERRMSG_MISSINGTARGETS", "At least one target must be added to schedule this evaluation."},
	
	{"MSG_NA", "Not Applicable"},

	//Details Page specific
  	{"HDR_COMPLIANCE_BROWSER",      "Policy Group Details"},
  	{"HDR_STANDARDDETAILS",      "Policy Group Summary"},
  	{"HDR_FOLDERDETAILS",      "Folder Summary"},
  	{"HDR_RESULTS",      "Results"},
  	
	{"HDR_STANDARD",      "Policy Group: {0}"},
	{"HDR_FOLDER",      "Folder: {0}"},
	{"HDR_RULE",      "Rule: {0}"},

	{"TAB_DETAILS",      "Summary"},
	{"TAB_RULEDETAILS",      "Violations"},
	{"TAB_CHART",      "Trend Overview"},
	
	{"TYPE_STANDARD",      "Policy Group"},
	{"TYPE_FOLDER",      "Folder"},
	{"TYPE_RULE",      "Rule"},
		
	{"LBL_TARGETSTESTED",  "Targets Evaluated"},
	{"LBL_RULESVIOLATED",  "Violated"},
	{"LBL_RULESCOMPLIANT", "Compliant"},
	{"LBL_RULESERROR",     "Error"},
	{"LBL_RULESNOTEVALUATED",     "Not Evaluated"},
	{"LBL_NOOFVIOLATIONS",  "Number Of Violations"},
	{"LBL_AVECOMPLIANCESCORE","Average Compliance Score (%)" },
	{"LBL_COMPLIANCESCORE","Compliance Score (%)" },
	{"LBL_RULES_AVERAGE_HEADER","Average Number Of Rules" },
	{"LBL_RULES_NUMBER_HEADER","Number Of Rules" },
	{"LBL_AVERULES_NONCOMPLAINT", "Non Compliant" },
	{"LBL_AVERULES_INERROR", "Errors" },
	{"LBL_AVERULES_COMPLIANT", "Compliant" },
	{"LBL_HIDESUMMARY", "Hide Summary" },
	{"LBL_SHOWSUMMARY", "Show Summary" },
	
	{"LBL_COMPLIANCESCORELESST20","0-20%"},
	{"LBL_COMPLIANCESCOREBW21AND40","21-40%"},
	{"LBL_COMPLIANCESCOREBW41AND60","41-60%"},
	{"LBL_COMPLIANCESCOREBW61AND80","61-80%"},
	{"LBL_COMPLIANCESCOREMORET80","81-100%"},
	{"LBL_COMPL_EVAL_SUMM_REPORT_DESC","This report displays the summary of all policy group evaluations"},
	{"LBL_COMPL_EVAL_SUMM_TARGET_DESC","This report displays the compliance evaluation summary for the selected target"},
	{"LBL_COMPL_EVAL_SUMM_GRP_DESC","This report displays the compliance evaluation summary for the selected group"},
	{"LBL_COMPL_EVAL_TREND_REPORT_DESC","This report displays the compliance trend for the selected target"},
	
	{"LBL_EVAL_TIMESTMP_HEADER", "Last Evaluation"},
	{"LBL_EVAL_TIMESTMP",  "Last Evaluation Time"},
	{"LBL_IMPORTANCELEVEL","Importance Level"},
	{"LBL_RATIONALE","Impact of Violation"},
	{"LBL_RECOMMENDATION","Recommendation"},
	{"IMPORTANCE_ELOW","Extremely Low"},
	{"IMPORTANCE_LOW","Low"},
	{"IMPORTANCE_NORMAL","Normal"},
	{"IMPORTANCE_HIGH","High"},
	{"IMPORTANCE_EHIGH","Extremly High"},
	{"IMPORTANCE_NOTSCORED","Not Scored"},
	{"NA","n/a"},
	
	{"LBL_RULE_NAME", "Rule Name"},
	{"LBL_NAME", "Name"},
	{"TBLSUM_EVALS","This table displays compliance evaluations."},
  	{"MSG_NO_PARAMS_FOUND","(No Parameters Found)"},
  	{"TBLSUM_PARAMS","This table displays compliance parameters."},
  	{"MSG_NO_VIOLATIONS_FOUND","(No Violations Found)"},
  	{"ALT_NOEVALS","(No Evaluations Found)"},
  	{"ALT_NOERRORS","(No Errors Found)"},
  	{"ALT_NOJOBS","(No Scheduled Evaluations Found)"},
	{"ALT_NOSTANDARDS","(No Policy Groups Found)"},
  	{"ALT_NORESULTS","(No Evaluation Results Found)"},
  	{"LBL_VIOLATIONS","Violations"},
	{"LBL_SUMMARY","Summary"},
	{"LBL_RULESCOUNT","Rules"},
	{"MSG_SSUMMARY","For this policy group, {0} {1} targets were evaluated resulting in {2} violations.  There were {3} rules violated. "},
	{"MSG_FSUMMARY","Within this folder, {0} {1} targets were evaluated resulting in {2} violations.  There were {3} rules violated. "},
	{"MSG_RSUMMARY","For this rule, {0} {1} targets were evaluated resulting in {2} violations."},
	
	
	//Viewspecific Constants
	{"LBL_LASTEVALUATION","Last Evaluation"}, 
	{"LBL_NONCOMPLIANTSINCE","Non-Compliant Since"},
	{"PAGE_EXPIRED","This page has expired. Exit and reenter page."},
	
	//OMS Specific strings
	{"LBL_AVGCOMPLIANCESCORE","Average Compliance Score (%)" },
	{"LBL_AVGVIOLCOUNTPERTGT","Average Violation Count Per Target" },
	{"LBL_AVENOOFVIOLATIONS","Average Number Of Violations" },
	{"LBL_COMPSCOREDISTRIBUTION","Number of Targets by Compliance Score" },
	
	{"SHORTDESC_AVGCOMPLIANCESCORE","Average Compliance Score (%): {0}"},
	{"SHORTDESC_AVGVIOLCNTPERTGT","Average Violation Count Per Target: {0}"},
	{"SHORTDESC_TARGETSEVALUATED","Targets Evaluated: {0}"},
	{"SHORTDESC_LEV1_COMPSCORE","Number of Targets in 0-20% Range: {0}"},
	{"SHORTDESC_LEV2_COMPSCORE","Number of Targets in 21-40% Range: {0}"},
	{"SHORTDESC_LEV3_COMPSCORE","Number of Targets in 41-60% Range: {0}"},
	{"SHORTDESC_LEV4_COMPSCORE","Number of Targets in 61-80% Range: {0}"},
	{"SHORTDESC_LEV5_COMPSCORE","Number of Targets in 81-100% Range: {0}"},
    
    {"CUSTOM_DATE_INVALID","The compliance data is available only for the time period specified."},
    {"DESC_NUMBEROFEVALS","Count of scheduled evaluations"}, 
   	{"LBL_VIEW","View"},
   	{"CHOICE_ALL_EVAL","All Results"},
   	{"CHOICE_VIOLATED_EVALS","Violations"},
   	{"LBL_GROUPNAME","Group"},
   	{"LBL_RULE","Rule"},
   	{"LBL_TIMESTAMP","Timestamp"},
   	{"LBL_ERRORTYPE","Error Type"},
   	{"LBL_MESSAGE","Message"},
   	{"LBL_LIST_TARGETS","List of Targets"},
   	{"LBL_TARGETNAME$LBL_TARGETTYPE","Member of"},
   	{"LBL_LIST_GROUPS","List of Groups and Targets Containing Other Targets"},
   	{"LBL_SEARCH_CRITERIA","Search"},
   	
   	//Error for evaluation rules
   	{"RULE_EVAL_ERROR","Rule Evaluation Error"},
	{"LBL_BLANK",""},
	
	{"INSTR_COMPLIANCE_ERRORS","This table lists policy groups that have encountered evaluation errors.  These errors are often due to installation or configuration issues."},
	{"INSTR_COMPLIANCE_RESULTS","This table summarizes the policy group evaluations.  Click the name of the policy group for detailed information."},
	{"INSTR_COMPLIANCE_LIBRARY","This table lists all available policy groups."},
	{"INSTR_COMPLIANCE_JOBS","This table lists all of the scheduled evaluations for the policy group."},

	//RCM Exception messages and text
	{"ERR_NO_REPOS_CONN", "The repository connection is not available."},
	{"ERR_CS_NOT_FOUND", "The policy group {0}.{1}.{2} was not found."},
	{"ERR_CS_COMPILE_EXCEPTION", "An exception was caught when compiling policy group {0}.{1}.{2}: {3}"},
	{"ERR_CS_EVALUATE_EXCEPTION", "An exception was caught when evaluating policy group {0}.{1}.{2}: {3}"},
	{"ERR_CS_EVALUATE_RESULTS_EXCEPTION", "An exception was caught when retrieving the evaluation results for policy group {0}.{1}.{2}: {3}"},

	{"COMPLIANCE_EVALRESULT_TIP1","A rule will not be evaluated when one of the following conditions occurs: the target is managed by an older Management Agent, the rule is not applicable to the target, or the evaluation of the rule resulted in an error. To determine the version of the Management Agent monitoring the target, see "},
	{"COMPLIANCE_EVALRESULT_TIP2","Management Agent"},
	{"COMPLIANCE_EVALRESULT_TIP3"," For a list of evaluation errors, see "},
	{"COMPLIANCE_EVALRESULT_TIP4","Evaluation Errors"},
	{"CHAR_DOT",  "."},
	{"ALT_NODETAILS","(No Details Found)"},
	{"ERR_EXCEPTION", "Unexpected Exception : {0}"},	
	{"ERR_INVSTANDARD", "Invalid policy group selected."},	
	{"LBL_DOWNLOADPOLICYGROUPS", "Download Policy Groups"},
  };
}
