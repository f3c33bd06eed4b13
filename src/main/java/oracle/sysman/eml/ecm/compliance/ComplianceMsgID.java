/*
 * Declares String constants that serve as identifiers for compliance pages, tabs, labels, buttons,
 * messages and help text, with the comments grouping them by page area. Every field's value is the
 * same text as its field name, so the class holds no other data and has no behaviour beyond
 * blocking instantiation. Callers only read the static fields. Each field is static final and set
 * from a literal, so Java copies the value into every class that references it at compile time. A
 * changed value therefore reaches callers only after they are recompiled too.
 */
package oracle.sysman.eml.ecm.compliance;

/**
 * Being final, the class cannot be extended, and with its constructor private it cannot be
 * instantiated, so the constants are reached only through static access such as
 * ComplianceMsgID.BTN_OK.
 */
public final class ComplianceMsgID
{
  // compliance browser related message ids
  public static final String PAGE_TITLE_SCHEDULE_EVALUATION = "PAGE_TITLE_SCHEDULE_EVALUATION";
  /**
   * Java forbids two fields with the same name, and each value repeats its field's name, so no two
   * values here are equal. A new field keeps that rule only if its literal also matches its own
   * name.
   */
  public static final String PAGE_TITLE_EDIT_SCHEDULE_EVALUATION = "PAGE_TITLE_EDIT_SCHEDULE_EVALUATION";
  public static final String PAGE_TITLE_VIEWSTANDARD = "PAGE_TITLE_VIEWSTANDARD";
  public static final String PAGE_TITLE_VIEWVIOLATIONS = "PAGE_TITLE_VIEWVIOLATIONS";
  
  // browser tabs ids and page headers
  public static final String PAGE_TITLE_COMPLIANCELIBRARY = "PAGE_TITLE_COMPLIANCELIBRARY";
  /**
   * Four PAGE_TITLE identifiers sit in this block and four more in the block above, so a search of
   * the whole class is needed before adding another page title.
   */
  public static final String PAGE_TITLE_COMPLIANCERESULTS = "PAGE_TITLE_COMPLIANCERESULTS";
  public static final String PAGE_TITLE_COMPLIANCEJOBS = "PAGE_TITLE_COMPLIANCEJOBS";
  public static final String PAGE_TITLE_COMPLIANCEERRORS = "PAGE_TITLE_COMPLIANCEERRORS";

  public static final String COMPLIANCE_EVALUATION = "COMPLIANCE_EVALUATION";
  /**
   * The short name CE_JOB holds exactly the text "CE_JOB". It is a separate identifier from
   * COMPLIANCE_EVALUATION on the line above.
   */
  public static final String CE_JOB = "CE_JOB";
  public static final String LBL_JOBNAME = "LBL_JOBNAME";
  public static final String LBL_JOBSTATUS = "LBL_JOBSTATUS";
  public static final String LBL_JOBTYPE = "LBL_JOBTYPE";
  public static final String LBL_SCHEDULED = "LBL_SCHEDULED";
  public static final String LBL_TARGETTYPE = "LBL_TARGETTYPE";
  public static final String LBL_SCHEDULECOMPLIANCE = "LBL_SCHEDULECOMPLIANCE";
  public static final String LBL_DESC = "LBL_DESC";
  public static final String LBL_TARGET = "LBL_TARGET";
  /**
   * CHOICE_NONE is the only CHOICE_ identifier in this block; CHOICE_ALL_EVAL and
   * CHOICE_VIOLATED_EVALS appear further down under the view label.
   */
  public static final String CHOICE_NONE = "CHOICE_NONE";

  /**
   * This block has nine BTN_ identifiers, but button identifiers also appear in the schedule page
   * block and the library block. Check all three before adding one so a duplicate name is not
   * declared.
   */
  public static final String BTN_OK = "BTN_OK";
  public static final String BTN_EDIT = "BTN_EDIT";
  public static final String BTN_YES = "BTN_YES";
  public static final String BTN_NO = "BTN_NO";
  public static final String BTN_RETURN = "BTN_RETURN";
  public static final String BTN_CANCEL = "BTN_CANCEL";
  public static final String BTN_SELECT = "BTN_SELECT";
  public static final String BTN_CLEAR = "BTN_CLEAR";
  public static final String BTN_SCHEDULEDEVALS = "BTN_SCHEDULEDEVALS";

  // schedule compliance eval page 
  public static final String HDR_SCHEDULE = "HDR_SCHEDULE";
  /**
   * COMPLIANCE_JOBNAME and LBL_JOBNAME have different values, so code that picks one of them gets
   * a different identifier from code that picks the other.
   */
  public static final String COMPLIANCE_JOBNAME = "COMPLIANCE_JOBNAME";
  public static final String HDR_TARGETS = "HDR_TARGETS";
  public static final String DESC_ADDTARGETS = "DESC_ADDTARGETS";
  public static final String NO_TARGETS_FOUND = "NO_TARGETS_FOUND";
  public static final String TBLSUM_TARGETS = "TBLSUM_TARGETS";
  
  public static final String BTN_REMOVE = "BTN_REMOVE";
  public static final String BTN_ADD = "BTN_ADD";

  public static final String LBL_TARGETNAME = "LBL_TARGETNAME";
  public static final String LBL_TYPE = "LBL_TYPE"; 

  /**
   * ERR_NO_SELECTION and ERRMSG_NO_SELECTION_REMOVE are two separate strings. Each prefix family
   * (ERR_, ERRHDR_, ERRMSG_, MSG_) is kept exactly as written, since the value carries the prefix.
   */
  public static final String ERR_NO_SELECTION = "ERR_NO_SELECTION";
  public static final String ERRMSG_NO_SELECTION_REMOVE = "ERRMSG_NO_SELECTION_REMOVE";
  public static final String MSG_JOBSUBMITTED = "MSG_JOBSUBMITTED";
  public static final String MSG_JOBDELETED = "MSG_JOBDELETED";
  public static final String MSG_JOBMODIFIED = "MSG_JOBMODIFIED";

  public static final String ERR_JOBSUBMITTED = "ERR_JOBSUBMITTED";
  public static final String ERR_DUPJOBNAME = "ERR_DUPJOBNAME";
  public static final String ERR_JOBDELETE = "ERR_JOBDELETE";

  /**
   * ERRHDR_SCHEDULE and ERRMSG_SCHEDULE share a suffix but are two independent constants. Changing
   * one leaves the other untouched.
   */
  public static final String ERRHDR_SCHEDULE = "ERRHDR_SCHEDULE";
  public static final String ERRMSG_SCHEDULE = "ERRMSG_SCHEDULE";
  public static final String HDR_NAMETRUNC = "HDR_NAMETRUNC";
  public static final String MSG_NAMETRUNC = "MSG_NAMETRUNC";

  public static final String ERRHDR_INSUFFPRIVS = "ERRHDR_INSUFFPRIVS";
  public static final String ERR_NOPRIVJOBDELETE = "ERR_NOPRIVJOBDELETE";
  public static final String ERRHDR_EDITJOB = "ERRHDR_EDITJOB";
  /**
   * The missing spaces around the equals sign from here on have no effect on the value; only the
   * text inside the quotes matters.
   */
  public static final String ERR_EDITJOB="ERR_EDITJOB";
  public static final String ERR_EDIT_JOBDOESNOTEXIST="ERR_EDIT_JOBDOESNOTEXIST";
  public static final String ERR_DELETE_JOBDOESNOTEXIST="ERR_DELETE_JOBDOESNOTEXIST";
  public static final String ERR_INSUFFPRIVS="ERR_INSUFFPRIVS";

  public static final String HDR_CONFIRMATION="HDR_CONFIRMATION";
  public static final String MSG_CONFIRM_DELETE_JOB="MSG_CONFIRM_DELETE_JOB";
    
  public static final String MSG_CONFIRM_DELETE_INSTR="MSG_CONFIRM_DELETE_INSTR";
  public static final String MSG_CONFIRM_DELETE_RESULTS="MSG_CONFIRM_DELETE_RESULTS";
  public static final String MSG_EVAL_RESULTS_DELETED="MSG_EVAL_RESULTS_DELETED";
  public static final String MSG_EVAL_RESULTS_PARTIAL_DELETED="MSG_EVAL_RESULTS_PARTIAL_DELETED";

  /**
   * SQL_ERROR is the single SQL-named identifier in the class. It sits apart from the ERR_ family,
   * so its value has no ERR_ prefix.
   */
  public static final String SQL_ERROR="SQL_ERROR";

  // compliance library details
  public static final String LBL_STANDARDNAME = "LBL_STANDARDNAME";
  public static final String LBL_VERSION = "LBL_VERSION";
  public static final String LBL_KEYWORDS = "LBL_KEYWORDS";
  public static final String LBL_AUTHOR = "LBL_AUTHOR";
  public static final String LBL_DESCRIPTION = "LBL_DESCRIPTION";;
  public static final String LBL_EVALDESCRIPTION = "LBL_EVALDESCRIPTION";
  public static final String LBL_JOBCOUNT = "LBL_JOBCOUNT";
  public static final String LBL_TARGETCOUNT ="LBL_TARGETCOUNT";
  public static final String LBL_OWNER = "LBL_OWNER";
  /**
   * LBL_SCORE differs from LBL_COMPLIANCESCORE in the folder block, so the two are not
   * interchangeable.
   */
  public static final String LBL_SCORE = "LBL_SCORE";
  public static final String LBL_VALUE = "LBL_VALUE";
  public static final String LBL_LIFECYCLE = "LBL_LIFECYCLE";

  public static final String BTN_SCHEDULE = "BTN_SCHEDULE";
  public static final String BTN_DELETE = "BTN_DELETE";
  public static final String BTN_DETAILS = "BTN_DETAILS";
  
  // Help icon
  public static final String SHORTDESC_HELPICON = "SHORTDESC_HELPICON";
  // Note icon which has comments
  public static final String SHORTDESC_NOTEICON ="SHORTDESC_NOTEICON";
  
  /**
   * The identifier is used exactly as spelled, CIGAR included. It is one of three SHORTDESC_
   * fields in this area; more appear in the overview page block.
   */
  public static final String SHORTDESC_CIGAR ="SHORTDESC_CIGAR";


  // compliance results page
  public static final String TAB_LIBRARY = "TAB_LIBRARY";
  /**
   * Three TAB_ identifiers sit here, and TAB_DETAILS, TAB_RULEDETAILS and TAB_CHART follow in the
   * details block, six in all.
   */
  public static final String TAB_EVALUATIONRESULTS = "TAB_EVALUATIONRESULTS";
  public static final String TAB_ERRORS = "TAB_ERRORS";
  public static final String TBLSUM_RESULTSTABLE = "TBLSUM_RESULTSTABLE";

  public static final String ERRHDR_MISSINGDATA = "ERRHDR_MISSINGDATA";
  public static final String ERRMSG_MISSINGJOBNAME = "ERRMSG_MISSINGJOBNAME";
  public static final String ERRMSG_MISSINGTARGETS = "ERRMSG_MISSINGTARGETS";
  /**
   * MSG_NA holds "MSG_NA" and the NA field further down holds "NA". They are two distinct strings,
   * so swapping one for the other changes the identifier used.
   */
  public static final String MSG_NA ="MSG_NA";
  
  public static final String TITLE_NO_FRAME = "TITLE_NO_FRAME";
  public static final String HDR_COMPLIANCE_BROWSER = "HDR_COMPLIANCE_BROWSER";
 
  // details page
   public static final String  HDR_STANDARDDETAILS ="HDR_STANDARDDETAILS";
   /**
    * The extra indentation and the double space after String in these three declarations do not
    * change anything.
    */
   public static final String  HDR_FOLDERDETAILS ="HDR_FOLDERDETAILS";
   public static final String  HDR_RESULTS ="HDR_RESULTS";
  // new compliance browser page headings
  public static final String  HDR_STANDARD="HDR_STANDARD";
  public static final String  HDR_FOLDER="HDR_FOLDER";
  public static final String  HDR_RULE="HDR_RULE";
  public static final String TAB_DETAILS="TAB_DETAILS";
  public static final String TAB_RULEDETAILS="TAB_RULEDETAILS";
  public static final String TAB_CHART ="TAB_CHART";
  /**
   * Three TYPE_ identifiers, one each for standard, folder and rule. They are separate from the
   * HDR_ identifiers with the same suffixes just above.
   */
  public static final String TYPE_STANDARD = "TYPE_STANDARD";
  public static final String TYPE_FOLDER = "TYPE_FOLDER";
  public static final String TYPE_RULE = "TYPE_RULE";
  			 
  
  // folder compliance
  //secondary tab
  public static final String LBL_TARGETSTESTED="LBL_TARGETSTESTED";
  public static final String LBL_RULESVIOLATED="LBL_RULESVIOLATED";
  public static final String LBL_RULESCOMPLIANT="LBL_RULESCOMPLIANT";
  public static final String LBL_RULESERROR="LBL_RULESERROR";
  public static final String LBL_RULESNOTEVALUATED="LBL_RULESNOTEVALUATED";
  public static final String LBL_AVECOMPLIANCESCORE="LBL_AVECOMPLIANCESCORE";
  public static final String LBL_EVAL_TIMESTMP = "LBL_EVAL_TIMESTMP";
  public static final String LBL_EVAL_TIMESTMP_HEADER = "LBL_EVAL_TIMESTMP_HEADER";
  public static final String LBL_HIDESUMMARY = "LBL_HIDESUMMARY";
  public static final String LBL_SHOWSUMMARY = "LBL_SHOWSUMMARY";
  public static final String LBL_COMPLIANCESCORE = "LBL_COMPLIANCESCORE";
  public static final String LBL_NOOFVIOLATIONS = "LBL_NOOFVIOLATIONS";
  /**
   * Five identifiers follow, one per score band named in each field. Their values are only the
   * names; no numeric bound is stored in this class.
   */
  public static final String LBL_COMPLIANCESCORELESST20 = "LBL_COMPLIANCESCORELESST20";
  public static final String LBL_COMPLIANCESCOREBW21AND40 = "LBL_COMPLIANCESCOREBW21AND40";
  public static final String LBL_COMPLIANCESCOREBW41AND60 = "LBL_COMPLIANCESCOREBW41AND60";
  public static final String LBL_COMPLIANCESCOREBW61AND80 = "LBL_COMPLIANCESCOREBW61AND80";
  public static final String LBL_COMPLIANCESCOREMORET80 = "LBL_COMPLIANCESCOREMORET80";

  // Help Icon Messages
  public static final String LBL_COMPL_EVAL_SUMM_REPORT_DESC     =        "LBL_COMPL_EVAL_SUMM_REPORT_DESC";
  public static final String LBL_COMPL_EVAL_SUMM_GRP_DESC        =        "LBL_COMPL_EVAL_SUMM_GRP_DESC";
  public static final String LBL_COMPL_EVAL_SUMM_TARGET_DESC     =        "LBL_COMPL_EVAL_SUMM_TARGET_DESC";
  public static final String LBL_COMPL_EVAL_TREND_REPORT_DESC    =        "LBL_COMPL_EVAL_TREND_REPORT_DESC";
  
  public static final String LBL_RULES_AVERAGE_HEADER ="LBL_RULES_AVERAGE_HEADER";
  public static final String LBL_RULES_NUMBER_HEADER ="LBL_RULES_NUMBER_HEADER";
  /**
   * The value must stay identical, character for character, to the field name as written here. Any
   * code comparing strings sees exactly this spelling.
   */
  public static final String LBL_AVERULES_NONCOMPLAINT ="LBL_AVERULES_NONCOMPLAINT";
  public static final String LBL_AVERULES_INERROR="LBL_AVERULES_INERROR";
  public static final String LBL_AVERULES_COMPLIANT="LBL_AVERULES_COMPLIANT";
  public static final String LBL_AVENOOFVIOLATIONS="LBL_AVENOOFVIOLATIONS";
  public static final String LBL_IMPORTANCELEVEL="LBL_IMPORTANCELEVEL";
  public static final String LBL_RATIONALE="LBL_RATIONALE";
  public static final String LBL_RECOMMENDATION="LBL_RECOMMENDATION";
  /**
   * Six IMPORTANCE_ identifiers run through IMPORTANCE_NOTSCORED. Each is its own string with no
   * ordering or numeric level attached in this class.
   */
  public static final String IMPORTANCE_ELOW = "IMPORTANCE_ELOW";
  public static final String IMPORTANCE_LOW = "IMPORTANCE_LOW";
  public static final String IMPORTANCE_NORMAL = "IMPORTANCE_NORMAL";
  public static final String IMPORTANCE_HIGH = "IMPORTANCE_HIGH";
  public static final String IMPORTANCE_EHIGH = "IMPORTANCE_EHIGH";
  public static final String IMPORTANCE_NOTSCORED = "IMPORTANCE_NOTSCORED";

  //Na key
  public static final String NA="NA";
  public static final String LBL_RULE_NAME ="LBL_RULE_NAME";
  public static final String LBL_NAME ="LBL_NAME";
  
  
  // errors page
  public static final String MSG_NO_EVALS_FOUND="MSG_NO_EVALS_FOUND";
  public static final String TBLSUM_EVALS="TBLSUM_EVALS";

  // compliance results rule details page
  public static final String MSG_NO_PARAMS_FOUND="MSG_NO_PARAMS_FOUND";
  public static final String TBLSUM_PARAMS="TBLSUM_PARAMS";

  // compliance results page violation details page
  public static final String MSG_NO_VIOLATIONS_FOUND="MSG_NO_VIOLATIONS_FOUND";

  // ALT MESSAGES
  public static final String ALT_NOEVALS="ALT_NOEVALS";
  /**
   * Five ALT_ identifiers sit together here. ALT_NODETAILS, declared near the end of the class, is
   * a sixth.
   */
  public static final String ALT_NOERRORS="ALT_NOERRORS";
  public static final String ALT_NOJOBS="ALT_NOJOBS";
  public static final String ALT_NOSTANDARDS="ALT_NOSTANDARDS";
  public static final String ALT_NORESULTS="ALT_NORESULTS";
  
  public static final String LBL_VIOLATIONS="LBL_VIOLATIONS";
  public static final String LBL_SUMMARY="LBL_SUMMARY";
  public static final String LBL_RULESCOUNT="LBL_RULESCOUNT";

  /**
   * Three summary identifiers differ only by their S, F or R letter, so a typo in that one letter
   * selects another existing constant rather than failing to compile.
   */
  public static final String MSG_SSUMMARY="MSG_SSUMMARY";
  public static final String MSG_FSUMMARY="MSG_FSUMMARY";
  public static final String MSG_RSUMMARY="MSG_RSUMMARY";
  
  public static final String LBL_LASTEVALUATION="LBL_LASTEVALUATION";;
  public static final String LBL_NONCOMPLIANTSINCE="LBL_NONCOMPLIANTSINCE";
  /**
   * PAGE_EXPIRED carries no prefix, unlike the labelled and message groups around it.
   */
  public static final String PAGE_EXPIRED = "PAGE_EXPIRED";
  
  
  // compliance overview page related labels and help messages
  public static final String LBL_AVGCOMPLIANCESCORE = "LBL_AVGCOMPLIANCESCORE";
  public static final String LBL_AVGVIOLCOUNTPERTGT = "LBL_AVGVIOLCOUNTPERTGT";
  public static final String LBL_COMPSCOREDISTRIBUTION = "LBL_COMPSCOREDISTRIBUTION";
  
  public static final String SHORTDESC_AVGCOMPLIANCESCORE = "SHORTDESC_AVGCOMPLIANCESCORE";
  public static final String SHORTDESC_TARGETSEVALUATED = "SHORTDESC_TARGETSEVALUATED";
  public static final String SHORTDESC_COMPSCOREDISTRIBUTION = "SHORTDESC_COMPSCOREDISTRIBUTION";
  public static final String SHORTDESC_AVGVIOLCNTPERTGT = "SHORTDESC_AVGVIOLCNTPERTGT";
  /**
   * Five SHORTDESC_LEV identifiers, LEV1 to LEV5, count the same as the five score-band labels in
   * the folder block. This class does not link them.
   */
  public static final String SHORTDESC_LEV1_COMPSCORE = "SHORTDESC_LEV1_COMPSCORE";
  public static final String SHORTDESC_LEV2_COMPSCORE = "SHORTDESC_LEV2_COMPSCORE";
  public static final String SHORTDESC_LEV3_COMPSCORE = "SHORTDESC_LEV3_COMPSCORE";
  public static final String SHORTDESC_LEV4_COMPSCORE = "SHORTDESC_LEV4_COMPSCORE";
  public static final String SHORTDESC_LEV5_COMPSCORE = "SHORTDESC_LEV5_COMPSCORE";
  
  /**
   * CUSTOM_DATE_INVALID carries no ERR_ or MSG_ prefix even though it names an invalid-input case,
   * so searches by prefix will miss it.
   */
  public static final String CUSTOM_DATE_INVALID = "CUSTOM_DATE_INVALID";

  public static final String DESC_NUMBEROFEVALS = "DESC_NUMBEROFEVALS";
  
  public static final String LBL_VIEW = "LBL_VIEW";
  public static final String CHOICE_ALL_EVAL = "CHOICE_ALL_EVAL";
  public static final String CHOICE_VIOLATED_EVALS = "CHOICE_VIOLATED_EVALS";
  // standard compliance
  public static final String LBL_GROUPNAME = "LBL_GROUPNAME";
  public static final String LBL_RULE = "LBL_RULE";

  // compliance error message
  public static final String LBL_TIMESTAMP = "LBL_TIMESTAMP";
  public static final String LBL_ERRORTYPE ="LBL_ERRORTYPE";
  public static final String LBL_MESSAGE="LBL_MESSAGE";
  public static final String LBL_LIST_TARGETS="LBL_LIST_TARGETS";
  public static final String LBL_LIST_GROUPS="LBL_LIST_GROUPS";
  /**
   * A dollar sign is legal in a Java identifier, and here it appears in both the field name and
   * the value. The value is one string of this whole text and is not split inside this class.
   */
  public static final String LBL_TARGETNAME$LBL_TARGETTYPE="LBL_TARGETNAME$LBL_TARGETTYPE";
  public static final String LBL_SEARCH_CRITERIA="LBL_SEARCH_CRITERIA";
  /**
   * The space before the semicolon does not affect the declaration or its value.
   */
  public static final String RULE_EVAL_ERROR="RULE_EVAL_ERROR" ;
  public static final String LBL_BLANK = "LBL_BLANK";
  
  public static final String INSTR_COMPLIANCE_ERRORS = "INSTR_COMPLIANCE_ERRORS";
  public static final String INSTR_COMPLIANCE_RESULTS = "INSTR_COMPLIANCE_RESULTS";
  public static final String INSTR_COMPLIANCE_LIBRARY = "INSTR_COMPLIANCE_LIBRARY";
  public static final String INSTR_COMPLIANCE_JOBS = "INSTR_COMPLIANCE_JOBS";
  
  /**
   * ERR_NO_REPOS_CONN stands alone in its block, separate from the ERR_CS_ group that follows.
   */
  public static final String ERR_NO_REPOS_CONN = "ERR_NO_REPOS_CONN";
  
  /* messages for problems encountered as part of executing compliance evaluation pl/sql package
   * methods as per the message information returned from pl/sql package
   * */
  public static final String ERR_CS_NOT_FOUND = "ERR_CS_NOT_FOUND"; /* no such compliance standard */
  public static final String ERR_CS_COMPILE_EXCEPTION = "ERR_CS_COMPILE_EXCEPTION"; /* compile generic exception */
  public static final String ERR_CS_EVALUATE_EXCEPTION = "ERR_CS_EVALUATE_EXCEPTION"; /* evaluate generic exception */
  /**
   * This fourth ERR_CS_ field has no trailing comment, unlike the three above it. Its value still
   * follows the same name-equals-value pattern.
   */
  public static final String ERR_CS_EVALUATE_RESULTS_EXCEPTION = "ERR_CS_EVALUATE_RESULTS_EXCEPTION";
  
  public static final String COMPLIANCE_EVALRESULT_TIP1 = "COMPLIANCE_EVALRESULT_TIP1";
  public static final String COMPLIANCE_EVALRESULT_TIP2 = "COMPLIANCE_EVALRESULT_TIP2";
  public static final String COMPLIANCE_EVALRESULT_TIP3 = "COMPLIANCE_EVALRESULT_TIP3";
  public static final String COMPLIANCE_EVALRESULT_TIP4 = "COMPLIANCE_EVALRESULT_TIP4";
  /**
   * The value is the eight-character text CHAR_DOT, not a period character, like every other field
   * here.
   */
  public static final String CHAR_DOT = "CHAR_DOT";
  public static final String ALT_NODETAILS = "ALT_NODETAILS";
  public static final String ERR_EXCEPTION="ERR_EXCEPTION";
  public static final String ERR_INVSTANDARD="ERR_INVSTANDARD";
  public static final String LBL_DOWNLOADPOLICYGROUPS="LBL_DOWNLOADPOLICYGROUPS";
  
  /**
   * The empty private constructor lets no code outside this class create an instance, keeping all
   * use static.
   */
  private ComplianceMsgID(){}

}
