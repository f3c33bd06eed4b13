/*
 * Supplies Korean-locale text for the compliance pages as a fixed table of key/value pairs that
 * java.util.ListResourceBundle looks up by key. Callers reach it through ResourceBundle.getBundle
 * with the base name and a Korean locale, which selects this class by its _ko suffix. A key that
 * is missing here is then sought in any parent bundle for a less specific locale. The only state
 * is the static contents array; getContents hands it to the ListResourceBundle machinery, which
 * turns it into its own key lookup table. Values containing markers such as {0} or {1} are
 * patterns whose arguments the caller supplies.
 */
package oracle.sysman.eml.ecm.compliance;

import java.util.ListResourceBundle;

/**
 * Korean messages for the compliance pages.
 */
public class ComplianceMsg_ko extends ListResourceBundle
{

    /**
     * Called by ListResourceBundle when it builds its key lookup table, rather than called
     * directly by page code. It returns the static table below as is. Each inner array must be
     * exactly a String key followed by its value. ListResourceBundle rejects a null key or a null
     * value with a NullPointerException when it builds the table. When a key appears twice, the
     * later pair replaces the earlier one. SQL_ERROR is listed twice with identical text, so the
     * lookup result is the same whichever pair is kept.
     */
    public Object[][] getContents()
    {
        // Returns the shared array itself, not a copy, so every call yields the same reference.
        // Editing the table means editing the field initializer below, not this method.
        return contents;
    }

    static final Object[][] contents = 
    {
        // BEGIN: STANDARD MESSAGES PLEASE --- DO NOT MODIFY OR REMOVE THIS LINE
        //Page Titles

  
         {"PAGE_TITLE_SCHEDULE_EVALUATION", 
            "\uD3C9\uAC00 \uC77C\uC815 \uC7A1\uAE30: {0}"},

                {"PAGE_TITLE_EDIT_SCHEDULE_EVALUATION", 
            "\uC77C\uC815\uC774 \uC7A1\uD78C \uD3C9\uAC00 \uD3B8\uC9D1: {0}"},

                {"PAGE_TITLE_VIEWSTANDARD", 
            "\uC815\uCC45 \uADF8\uB8F9: {0}"},

                {"PAGE_TITLE_VIEWVIOLATIONS", 
            "\uD3C9\uAC00 \uACB0\uACFC: {0}"},

                {"SQL_ERROR", 
            " SQL \uC624\uB958"},

               {"PAGE_TITLE_COMPLIANCELIBRARY", 
            "\uC815\uCC45 \uADF8\uB8F9 \uB77C\uC774\uBE0C\uB7EC\uB9AC"},

               {"PAGE_TITLE_COMPLIANCERESULTS", 
            "\uC815\uCC45 \uADF8\uB8F9 \uD3C9\uAC00 \uACB0\uACFC"},

  

               {"PAGE_TITLE_COMPLIANCEJOBS", 
            "\uC77C\uC815\uC774 \uC7A1\uD78C \uD3C9\uAC00: {0}"},

               {"PAGE_TITLE_COMPLIANCEERRORS", 
            "\uC815\uCC45 \uADF8\uB8F9 \uD3C9\uAC00 \uC624\uB958"},

        {"COMPLIANCE_EVALUATION", 
            "\uC900\uC218 \uD3C9\uAC00"},

        {"CE_JOB", 
            "\uC900\uC218 \uD3C9\uAC00"},

        // Labels
        {"LBL_JOBNAME", 
            "\uD3C9\uAC00 \uC774\uB984"},

        {"LBL_JOBSTATUS", 
            "\uC0C1\uD0DC"},
    
        {"LBL_JOBTYPE", 
            "\uC791\uC5C5 \uC720\uD615"},

        {"LBL_SCHEDULED", 
            "\uC77C\uC815\uC774 \uC7A1\uD798"},

        {"LBL_TARGETTYPE", 
            "\uB300\uC0C1 \uC720\uD615"},

        {"LBL_SCHEDULECOMPLIANCE", 
            "\uC77C\uC815 \uC7A1\uAE30"},

        {"LBL_DESC", 
        "\uC124\uBA85"},

        {"LBL_TARGET", 
         "\uB300\uC0C1\uC73C\uB85C \uD544\uD130\uB9C1"},
   

    {"CHOICE_NONE", 
            "\uBAA8\uB450"},

        {"BTN_OK", 
            "\uD655\uC778"},

        {"BTN_EDIT", 
            "\uD3B8\uC9D1"},

        {"BTN_YES", 
            "\uC608"},

        {"BTN_NO", 
            "\uC544\uB2C8\uC624"},

        {"BTN_RETURN", 
            "\uB3CC\uC544\uAC00\uAE30"},

        {"BTN_CANCEL", 
            "\uCDE8\uC18C"},

        {"BTN_SELECT", 
            "\uB300\uC0C1 \uC120\uD0DD"},

       {"BTN_CLEAR", 
            "\uC9C0\uC6B0\uAE30"},

        {"BTN_SCHEDULEDEVALS", 
            "\uC77C\uC815\uC774 \uC7A1\uD78C \uD3C9\uAC00"},

        {"HDR_SCHEDULE", 
            "\uC77C\uC815 \uC7A1\uAE30"},

        {"COMPLIANCE_JOBNAME",
            "CS {0} {1}"},

        {"HDR_TARGETS", 
            "\uB300\uC0C1"},

        {"DESC_ADDTARGETS", 
            "\uD3C9\uAC00\uD560 \uB300\uC0C1\uC744 \uCD94\uAC00\uD558\uC2ED\uC2DC\uC624."},

        {"NO_TARGETS_FOUND", 
            "(\uB300\uC0C1\uC744 \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4.)"},

        {"TBLSUM_TARGETS", 
            "\uC774 \uD14C\uC774\uBE14\uC740 \uB300\uC0C1 \uBAA9\uB85D\uC744 \uD45C\uC2DC\uD569\uB2C8\uB2E4."},

        {"BTN_REMOVE", 
            "\uC81C\uAC70"},

        {"BTN_ADD", 
            "\uCD94\uAC00"},

        {"LBL_TARGETNAME", 
            "\uB300\uC0C1"},

        {"LBL_TYPE", 
            "\uC720\uD615"},

        {"ERR_NO_SELECTION", 
            "\uC120\uD0DD\uD55C \uD56D\uBAA9\uC774 \uC5C6\uC2B5\uB2C8\uB2E4."},

        {"ERRMSG_NO_SELECTION_REMOVE",
            "\uC81C\uAC70\uD560 \uD56D\uBAA9\uC744 \uD558\uB098 \uC774\uC0C1 \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624."},

        {"MSG_JOBSUBMITTED", 
            "{0} \uD3C9\uAC00\uC758 \uC77C\uC815\uC774 \uC7A1\uD614\uC2B5\uB2C8\uB2E4."},

        {"ERR_JOBDELETE",
            "\uD3C9\uAC00\uB97C \uC0AD\uC81C\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD: {0}."},

        {"MSG_JOBMODIFIED",
            "{0} \uD3C9\uAC00\uAC00 \uC218\uC815\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},

        {"MSG_JOBDELETED",
            "{0} \uD3C9\uAC00\uAC00 \uC0AD\uC81C\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},

        {"ERR_JOBSUBMITTED",
            "\uD3C9\uAC00\uC758 \uC77C\uC815\uC744 \uC7A1\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD: {0}."},

        {"ERR_DUPJOBNAME",
            "\uD3C9\uAC00 \uC774\uB984 {0}\uC774(\uAC00) \uC874\uC7AC\uD569\uB2C8\uB2E4. \uC774\uB984\uC740 \uACE0\uC720\uD574\uC57C \uD569\uB2C8\uB2E4. \uC0C8 \uD3C9\uAC00 \uC774\uB984\uC744 \uC785\uB825\uD558\uC2ED\uC2DC\uC624."},

        {"ERRHDR_SCHEDULE",
            "\uC77C\uC815 \uC624\uB958"},

        {"ERRMSG_SCHEDULE",
            "\uC900\uC218 \uD3C9\uAC00\uC758 \uC77C\uC815\uC744 \uC7A1\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."},

        {"HDR_NAMETRUNC",
            "\uD3C9\uAC00 \uC774\uB984\uC774 \uB108\uBB34 \uAE40"},

        {"MSG_NAMETRUNC",
            "\uAC12\uC774 {0}\uC790\uB85C \uC798\uB838\uC2B5\uB2C8\uB2E4."},

        {"ERRHDR_INSUFFPRIVS",
            "\uAD8C\uD55C \uBD80\uC871"},

        {"ERR_INSUFFPRIVS",
            "\uC77C\uC815\uC774 \uC7A1\uD78C \uD3C9\uAC00 {0}\uC5D0 \uC788\uB294 \uBAA8\uB4E0 \uB300\uC0C1\uC5D0 \uB300\uD574 \uC801\uC5B4\uB3C4 OPERATOR \uC561\uC138\uC2A4 \uAD8C\uD55C\uC774 \uC5C6\uC2B5\uB2C8\uB2E4. \uC77C\uC815\uC774 \uC7A1\uD78C \uD3C9\uAC00\uB97C \uD3B8\uC9D1\uD558\uB824\uBA74 \uC774 \uC561\uC138\uC2A4 \uAD8C\uD55C\uC774 \uD544\uC694\uD569\uB2C8\uB2E4."},
        
        
        {"ERR_NOPRIVJOBDELETE",
            "\uC18C\uC720\uC790\uAC00 \uC544\uB2C8\uAC70\uB098 \uAD8C\uD55C\uC774 \uBD80\uC871\uD558\uC5EC \uC77C\uC815\uC774 \uC7A1\uD78C \uD3C9\uAC00 {0}\uC744(\uB97C) \uC0AD\uC81C\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},

        {"ERR_EDITJOB",
            "\uC77C\uD68C \uD3C9\uAC00\uAC00 \uC9C4\uD589 \uC911\uC774\uBA70 \uC644\uB8CC \uC2DC \uC0AD\uC81C\uB429\uB2C8\uB2E4. \uBCF4\uB958 \uC911\uC778 \uC77C\uC815\uC774 \uC7A1\uD78C \uD3C9\uAC00\uB9CC \uC218\uC815\uD558\uAC70\uB098 \uC0AD\uC81C\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4."},

        {"ERR_EDIT_JOBDOESNOTEXIST",
            "\uC77C\uC815\uC774 \uC7A1\uD78C \uD3C9\uAC00 {0}\uC774(\uAC00) \uB354 \uC774\uC0C1 \uC874\uC7AC\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. \uC815\uCC45 \uADF8\uB8F9\uC744 \uC7AC\uD3C9\uAC00\uD558\uB824\uBA74 \uC0C8 \uD3C9\uAC00\uC758 \uC77C\uC815\uC744 \uC7A1\uC544\uC57C \uD569\uB2C8\uB2E4."},

        {"ERR_DELETE_JOBDOESNOTEXIST",
            "\uC77C\uC815\uC774 \uC7A1\uD78C \uD3C9\uAC00 {0}\uC774(\uAC00) \uB354 \uC774\uC0C1 \uC874\uC7AC\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},

        {"HDR_CONFIRMATION",
            "\uD655\uC778"},

        {"MSG_CONFIRM_DELETE_JOB",
            "{0} \uD3C9\uAC00\uB97C \uC0AD\uC81C\uD558\uACA0\uC2B5\uB2C8\uAE4C?"},

       {"MSG_CONFIRM_DELETE_RESULTS",
            "{0}\uC5D0 \uB300\uD55C \uD3C9\uAC00 \uACB0\uACFC\uB97C \uC0AD\uC81C\uD558\uACA0\uC2B5\uB2C8\uAE4C?"},

       {"MSG_EVAL_RESULTS_DELETED",
            "{0}\uC5D0 \uB300\uD55C \uD3C9\uAC00 \uACB0\uACFC\uAC00 \uC0AD\uC81C\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},

       {"MSG_EVAL_RESULTS_PARTIAL_DELETED",
			"\uD3C9\uAC00 \uACB0\uACFC\uAC00 \uC874\uC7AC\uD558\uB294 \uBAA8\uB4E0 \uB300\uC0C1\uC5D0 \uB300\uD574 \uC801\uC5B4\uB3C4 OPERATOR \uC561\uC138\uC2A4 \uAD8C\uD55C\uC774 \uC5C6\uC2B5\uB2C8\uB2E4. \uD3C9\uAC00 \uACB0\uACFC\uB97C \uC0AD\uC81C\uD558\uB824\uBA74 \uC774 \uC561\uC138\uC2A4 \uAD8C\uD55C\uC774 \uD544\uC694\uD569\uB2C8\uB2E4. \uB530\uB77C\uC11C OPERATOR \uC561\uC138\uC2A4 \uAD8C\uD55C\uC774 \uC788\uB294 \uB300\uC0C1\uC5D0 \uB300\uD55C \uD3C9\uAC00 \uACB0\uACFC\uB9CC \uC0AD\uC81C\uB429\uB2C8\uB2E4."},
      
            
      {"SQL_ERROR", 
            " SQL \uC624\uB958"},

      {"LBL_STANDARDNAME", 
            "\uC815\uCC45 \uADF8\uB8F9"},

      {"LBL_VERSION", 
            "\uBC84\uC804"},

      {"LBL_KEYWORDS", 
            "\uD0A4\uC6CC\uB4DC"},

      {"LBL_AUTHOR", 
            "\uC791\uC131\uC790"},

      {"LBL_DESCRIPTION", 
            "\uC124\uBA85"},

      {"LBL_EVALDESCRIPTION", 
            "\uD3C9\uAC00 \uC124\uBA85"},

      {"LBL_JOBCOUNT", 
            "\uD3C9\uAC00"},

        {"LBL_TARGETCOUNT", 
            "\uB300\uC0C1"},

      {"LBL_OWNER", 
            "\uC18C\uC720\uC790"},

       {"LBL_SCORE", 
            "\uC810\uC218(%)"},

       {"LBL_VALUE", 
            "\uAC12"},
	
     {"LBL_LIFECYCLE",
            "\uC218\uBA85 \uC8FC\uAE30 \uBAA8\uB4DC"},

      {"BTN_SCHEDULE", 
            "\uD3C9\uAC00 \uC77C\uC815 \uC7A1\uAE30"},

      {"BTN_DELETE", 
            "\uC0AD\uC81C"},

      {"BTN_DETAILS", 
            "\uC138\uBD80 \uC815\uBCF4 \uBCF4\uAE30"},

     {"SHORTDESC_HELPICON", 
            "\uCD94\uAC00 \uB3C4\uC6C0\uB9D0"},

     {"SHORTDESC_NOTEICON", 
            "\uAD8C\uC7A5 \uC0AC\uD56D\uACFC \uAD00\uB828\uB41C \uCC38\uACE0"},

     {"SHORTDESC_CIGAR", 
            "\uC2DC\uAC00\uD615 \uCC28\uD2B8\uB294 \uC704\uBC18 \uC0AC\uD56D\uC758 \uBC31\uBD84\uC728\uC744 \uBCF4\uC5EC\uC90D\uB2C8\uB2E4."},

      {"TAB_LIBRARY", 
            "\uB77C\uC774\uBE0C\uB7EC\uB9AC"},

      {"TAB_EVALUATIONRESULTS", 
            "\uD3C9\uAC00 \uACB0\uACFC"},

      {"TAB_ERRORS", 
            "\uC624\uB958"},

      {"TBLSUM_RESULTSTABLE", 
            "\uC774 \uD14C\uC774\uBE14\uC740 \uAC80\uC0C9 \uACB0\uACFC\uB97C \uD45C\uC2DC\uD569\uB2C8\uB2E4."},

      {"ERRHDR_MISSINGDATA", 
            "\uB204\uB77D\uB41C \uB370\uC774\uD130"},

      {"ERRMSG_MISSINGJOBNAME", 
            "\uC774 \uD3C9\uAC00\uC758 \uC77C\uC815\uC744 \uC7A1\uC73C\uB824\uBA74 \uD3C9\uAC00 \uC774\uB984\uC744 \uC785\uB825\uD574\uC57C \uD569\uB2C8\uB2E4."},

      {"ERRMSG_MISSINGTARGETS", 
            "\uC774 \uD3C9\uAC00\uC758 \uC77C\uC815\uC744 \uC7A1\uC73C\uB824\uBA74 \uB300\uC0C1\uC744 \uD558\uB098 \uC774\uC0C1 \uCD94\uAC00\uD574\uC57C \uD569\uB2C8\uB2E4."},

      {"MSG_NA", 
            "\uC801\uC6A9\uD560 \uC218 \uC5C6\uC74C"},

      {"HDR_COMPLIANCE_BROWSER", 
            "\uC815\uCC45 \uADF8\uB8F9 \uC138\uBD80 \uC815\uBCF4"},

      {"HDR_STANDARDDETAILS", 
            "\uC815\uCC45 \uADF8\uB8F9 \uC694\uC57D"},

      {"HDR_FOLDERDETAILS", 
            "\uD3F4\uB354 \uC694\uC57D"},

      {"HDR_RESULTS", 
            "\uACB0\uACFC"},

      {"HDR_STANDARD", 
            "\uC815\uCC45 \uADF8\uB8F9: {0}"},

       {"HDR_FOLDER", 
            "\uD3F4\uB354: {0}"},

       {"HDR_RULE", 
            "\uADDC\uCE59: {0}"},

      {"TAB_DETAILS", 
            "\uC694\uC57D"},

      {"TAB_RULEDETAILS", 
         "\uC704\uBC18"},

       {"TAB_CHART", 
            "\uCD94\uC138 \uAC1C\uC694"},

      {"TYPE_STANDARD", 
            "\uC815\uCC45 \uADF8\uB8F9"},

      {"TYPE_FOLDER", 
            "\uD3F4\uB354"},

       {"TYPE_RULE", 
            "\uADDC\uCE59"},

       {"LBL_TARGETSTESTED", 
            "\uD3C9\uAC00\uB41C \uB300\uC0C1"},

       {"LBL_RULESVIOLATED", 
            "\uC704\uBC18\uB428"},

       {"LBL_RULESCOMPLIANT", 
            "\uC900\uC218"},

       {"LBL_RULESERROR", 
            "\uC624\uB958"},

       {"LBL_RULESNOTEVALUATED", 
            "\uD3C9\uAC00\uB418\uC9C0 \uC54A\uC74C"},

       {"LBL_NOOFVIOLATIONS", 
            "\uC704\uBC18 \uC218"},

       {"LBL_AVECOMPLIANCESCORE", 
            "\uD3C9\uADE0 \uC900\uC218\uC728(%)"},

       {"LBL_COMPLIANCESCORE", 
            "\uC900\uC218\uC728(%)"},

       {"LBL_RULES_AVERAGE_HEADER",
            "\uD3C9\uADE0 \uADDC\uCE59 \uC218"},

       {"LBL_RULES_NUMBER_HEADER",
            "\uADDC\uCE59 \uC218"},

       {"LBL_AVERULES_NONCOMPLAINT", 
            "\uBE44\uC900\uC218"},

       {"LBL_AVERULES_INERROR",
            "\uC624\uB958"},

       {"LBL_AVERULES_COMPLIANT",
            "\uC900\uC218"},

       {"LBL_HIDESUMMARY",
            "\uC694\uC57D \uC228\uAE30\uAE30"},

       {"LBL_SHOWSUMMARY",
            "\uC694\uC57D \uD45C\uC2DC"},

       {"LBL_COMPLIANCESCORELESST20", 
            "0-20%"},

       {"LBL_COMPLIANCESCOREBW21AND40",
            "21-40%"},

       {"LBL_COMPLIANCESCOREBW41AND60",
            "41-60%"},

       {"LBL_COMPLIANCESCOREBW61AND80", 
            "61-80%"},

       {"LBL_COMPLIANCESCOREMORET80", 
            "81-100%"},

       {"LBL_COMPL_EVAL_SUMM_REPORT_DESC",
            "\uC774 \uBCF4\uACE0\uC11C\uB294 \uBAA8\uB4E0 \uC815\uCC45 \uADF8\uB8F9\uC5D0 \uB300\uD55C \uD3C9\uAC00 \uC694\uC57D\uC744 \uD45C\uC2DC\uD569\uB2C8\uB2E4."},

       {"LBL_COMPL_EVAL_SUMM_TARGET_DESC",
            "\uC774 \uBCF4\uACE0\uC11C\uB294 \uC120\uD0DD\uD55C \uB300\uC0C1\uC5D0 \uB300\uD55C \uC900\uC218 \uD3C9\uAC00 \uC694\uC57D\uC744 \uD45C\uC2DC\uD569\uB2C8\uB2E4."},

       {"LBL_COMPL_EVAL_SUMM_GRP_DESC",
            "\uC774 \uBCF4\uACE0\uC11C\uB294 \uC120\uD0DD\uD55C \uADF8\uB8F9\uC5D0 \uB300\uD55C \uC900\uC218 \uD3C9\uAC00 \uC694\uC57D\uC744 \uD45C\uC2DC\uD569\uB2C8\uB2E4."},

       {"LBL_COMPL_EVAL_TREND_REPORT_DESC",
            "\uC774 \uBCF4\uACE0\uC11C\uB294 \uC120\uD0DD\uD55C \uB300\uC0C1\uC5D0 \uB300\uD55C \uC900\uC218 \uCD94\uC138\uB97C \uD45C\uC2DC\uD569\uB2C8\uB2E4."},
     
    {"LBL_EVAL_TIMESTMP_HEADER", 
          "\uCD5C\uADFC \uD3C9\uAC00"},
    
    {"LBL_EVAL_TIMESTMP", 
          "\uCD5C\uADFC \uD3C9\uAC00 \uC2DC\uAC04"},
    
    {"LBL_IMPORTANCELEVEL", 
          "\uC911\uC694\uB3C4"},
    
    {"LBL_RATIONALE", 
          "\uC704\uBC18\uC73C\uB85C \uC778\uD55C \uC601\uD5A5"},
    
    {"LBL_RECOMMENDATION", 
          "\uAD8C\uC7A5 \uC0AC\uD56D"},
    
    {"IMPORTANCE_ELOW", 
          "\uB9E4\uC6B0 \uB0AE\uC74C"},
    
    {"IMPORTANCE_LOW", 
          "\uB0AE\uC74C"},
    
    {"IMPORTANCE_NORMAL", 
          "\uBCF4\uD1B5"},
    
    {"IMPORTANCE_HIGH", 
          "\uB192\uC74C"},
    
    {"IMPORTANCE_EHIGH", 
          "\uB9E4\uC6B0 \uB192\uC74C"},
    
    {"IMPORTANCE_NOTSCORED",
          "\uCC44\uC810 \uC548\uB428"},
    
    {"NA", 
          "\uD574\uB2F9 \uC0AC\uD56D \uC5C6\uC74C"},
    
    {"LBL_RULE_NAME", 
          "\uADDC\uCE59 \uC774\uB984"},
    
    {"LBL_NAME", 
          "\uC774\uB984"},
    
    {"TBLSUM_EVALS", 
            "\uC774 \uD14C\uC774\uBE14\uC740 \uC900\uC218 \uD3C9\uAC00\uB97C \uD45C\uC2DC\uD569\uB2C8\uB2E4."},
    
    {"MSG_NO_PARAMS_FOUND",
            "(\uB9E4\uAC1C\uBCC0\uC218\uB97C \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4.)"},
    
    {"TBLSUM_PARAMS", 
            "\uC774 \uD14C\uC774\uBE14\uC740 \uC900\uC218 \uB9E4\uAC1C\uBCC0\uC218\uB97C \uD45C\uC2DC\uD569\uB2C8\uB2E4."},
    
    {"MSG_NO_VIOLATIONS_FOUND",
            "(\uC704\uBC18\uC744 \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4.)"},
    
    {"ALT_NOEVALS", 
            "(\uD3C9\uAC00\uB97C \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4.)"},
    
    {"ALT_NOERRORS", 
            "(\uC624\uB958\uB97C \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4.)"},
    
    {"ALT_NOJOBS", 
            "(\uC77C\uC815\uC774 \uC7A1\uD78C \uD3C9\uAC00\uB97C \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4.)"},
    
    {"ALT_NOSTANDARDS", 
            "(\uC815\uCC45 \uADF8\uB8F9\uC744 \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4.)"},
    
    {"ALT_NORESULTS", 
            "(\uD3C9\uAC00 \uACB0\uACFC\uB97C \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4.)"},
    
    
    {"LBL_VIOLATIONS", 
            "\uC704\uBC18"},
    
    {"LBL_SUMMARY", 
            "\uC694\uC57D"},
    
    {"LBL_RULESCOUNT", 
            "\uADDC\uCE59"},
    
    {"MSG_SSUMMARY", 
            "\uC774 \uC815\uCC45 \uADF8\uB8F9\uC758 \uACBD\uC6B0 {1}\uAC1C\uC758 {0} \uB300\uC0C1\uC744 \uD3C9\uAC00\uD55C \uACB0\uACFC {2}\uAC1C\uC758 \uC704\uBC18\uC774 \uBC1C\uACAC\uB418\uC5C8\uC2B5\uB2C8\uB2E4. \uB610\uD55C {3}\uAC1C\uC758 \uC704\uBC18\uB41C \uADDC\uCE59\uC774 \uC788\uC5C8\uC2B5\uB2C8\uB2E4."},
    
    {"MSG_FSUMMARY", 
            "\uC774 \uD3F4\uB354 \uB0B4\uC5D0\uC11C {0}\uAC1C\uC758 {1} \uB300\uC0C1\uC774 \uD3C9\uAC00\uB418\uC5B4 {2}\uAC1C\uC758 \uC704\uBC18 \uC0AC\uD56D\uC774 \uBC1C\uACAC\uB418\uC5C8\uC2B5\uB2C8\uB2E4. {3}\uAC1C\uC758 \uC704\uBC18\uB41C \uADDC\uCE59\uC774 \uC788\uC2B5\uB2C8\uB2E4. "},
    
    {"MSG_RSUMMARY", 
            "\uC774 \uADDC\uCE59\uC5D0 \uB300\uD574 {0}\uAC1C\uC758 {1} \uB300\uC0C1\uC774 \uD3C9\uAC00\uB418\uC5B4 {2}\uAC1C\uC758 \uC704\uBC18 \uC0AC\uD56D\uC774 \uBC1C\uACAC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
    
    {"LBL_LASTEVALUATION", 
            "\uCD5C\uADFC \uD3C9\uAC00"},
    
        {"LBL_NONCOMPLIANTSINCE", 
              "\uC900\uC218 \uB9CC\uAE30 \uB0A0\uC9DC:"},
    
        {"PAGE_EXPIRED", 
              "\uC774 \uD398\uC774\uC9C0\uB294 \uB9CC\uAE30\uB418\uC5C8\uC2B5\uB2C8\uB2E4. \uD398\uC774\uC9C0\uB97C \uC885\uB8CC\uD558\uACE0 \uB2E4\uC2DC \uBC29\uBB38\uD558\uC2ED\uC2DC\uC624."},
    
        {"LBL_AVGCOMPLIANCESCORE", 
             "\uD3C9\uADE0 \uC900\uC218\uC728(%)"},
    
        {"LBL_AVGVIOLCOUNTPERTGT", 
             "\uB300\uC0C1\uB2F9 \uD3C9\uADE0 \uC704\uBC18 \uD69F\uC218"},
    
        {"LBL_AVENOOFVIOLATIONS", 
              "\uD3C9\uADE0 \uC704\uBC18 \uC218"},
    
        {"LBL_COMPSCOREDISTRIBUTION", 
              "\uC900\uC218\uC728\uBCC4 \uB300\uC0C1 \uC218"},
    
        {"SHORTDESC_AVGCOMPLIANCESCORE", 
              "\uD3C9\uADE0 \uC900\uC218\uC728(%): {0}"},
    
        {"SHORTDESC_AVGVIOLCNTPERTGT", 
              "\uB300\uC0C1\uB2F9 \uD3C9\uADE0 \uC704\uBC18 \uD69F\uC218: {0}"},
    
        {"SHORTDESC_TARGETSEVALUATED", 
              "\uD3C9\uAC00\uB41C \uB300\uC0C1: {0}"},
    
        {"SHORTDESC_LEV1_COMPSCORE", 
              "0-20% \uBC94\uC704\uC758 \uB300\uC0C1 \uC218: {0}"},
    
        {"SHORTDESC_LEV2_COMPSCORE", 
              "21-40% \uBC94\uC704\uC758 \uB300\uC0C1 \uC218: {0}"},
    
        {"SHORTDESC_LEV3_COMPSCORE", 
              "41-60% \uBC94\uC704\uC758 \uB300\uC0C1 \uC218: {0}"},
    
        {"SHORTDESC_LEV4_COMPSCORE", 
              "61-80% \uBC94\uC704\uC758 \uB300\uC0C1 \uC218: {0}"},
    
        {"SHORTDESC_LEV5_COMPSCORE", 
              "81-100% \uBC94\uC704\uC758 \uB300\uC0C1 \uC218: {0}"},

        {"CUSTOM_DATE_INVALID", 
              "\uC900\uC218 \uB370\uC774\uD130\uB294 \uC9C0\uC815\uB41C \uAE30\uAC04 \uB3D9\uC548\uC5D0\uB9CC \uC0AC\uC6A9\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4."},

        {"DESC_NUMBEROFEVALS", 
              "\uC77C\uC815\uC774 \uC7A1\uD78C \uD3C9\uAC00 \uD69F\uC218"},

        {"LBL_VIEW", 
              "\uBCF4\uAE30"},

          {"CHOICE_ALL_EVAL", 
              "\uBAA8\uB4E0 \uACB0\uACFC"},

          {"CHOICE_VIOLATED_EVALS", 
              "\uC704\uBC18"},

          {"LBL_GROUPNAME", 
            "\uADF8\uB8F9"},

          {"LBL_RULE", 
            "\uADDC\uCE59"},

          {"LBL_TIMESTAMP", 
            "\uC2DC\uAC04 \uAE30\uB85D"},

          {"LBL_ERRORTYPE", 
            "\uC624\uB958 \uC720\uD615"},

          {"LBL_MESSAGE", 
            "\uBA54\uC2DC\uC9C0"},

          {"LBL_LIST_TARGETS", 
            "\uB300\uC0C1 \uBAA9\uB85D"},

          {"LBL_TARGETNAME$LBL_TARGETTYPE",
            "\uC18C\uC18D:"},

          {"LBL_LIST_GROUPS", 
            "\uB2E4\uB978 \uB300\uC0C1\uC744 \uD3EC\uD568\uD558\uB294 \uADF8\uB8F9 \uBC0F \uB300\uC0C1 \uBAA9\uB85D"},

          {"LBL_SEARCH_CRITERIA", 
            "\uAC80\uC0C9"},

          {"RULE_EVAL_ERROR", 
            "\uADDC\uCE59 \uD3C9\uAC00 \uC624\uB958"},

          {"LBL_BLANK", 
            ""},
    
    {"INSTR_COMPLIANCE_ERRORS",
            "\uC774 \uD14C\uC774\uBE14\uC5D0\uB294 \uD3C9\uAC00 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uB358 \uC815\uCC45 \uADF8\uB8F9\uC774 \uB098\uC5F4\uB429\uB2C8\uB2E4. \uC774\uB7EC\uD55C \uC624\uB958\uB294 \uC124\uCE58 \uB610\uB294 \uAD6C\uC131 \uBB38\uC81C\uB85C \uC778\uD574 \uC790\uC8FC \uBC1C\uC0DD\uD569\uB2C8\uB2E4."},
    {"INSTR_COMPLIANCE_RESULTS",
            "\uC774 \uD14C\uC774\uBE14\uC5D0\uB294 \uC815\uCC45 \uADF8\uB8F9 \uD3C9\uAC00\uAC00 \uC694\uC57D\uB429\uB2C8\uB2E4. \uC138\uBD80 \uC815\uBCF4\uB97C \uBCF4\uB824\uBA74 \uC815\uCC45 \uADF8\uB8F9\uC758 \uC774\uB984\uC744 \uB204\uB974\uC2ED\uC2DC\uC624."},
    {"INSTR_COMPLIANCE_LIBRARY",
            "\uC774 \uD14C\uC774\uBE14\uC5D0\uB294 \uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uBAA8\uB4E0 \uC815\uCC45 \uADF8\uB8F9\uC774 \uB098\uC5F4\uB429\uB2C8\uB2E4."},
    {"INSTR_COMPLIANCE_JOBS",
            "\uC774 \uD14C\uC774\uBE14\uC5D0\uB294 \uC815\uCC45 \uADF8\uB8F9\uC5D0 \uB300\uD574 \uC77C\uC815\uC774 \uC7A1\uD78C \uBAA8\uB4E0 \uD3C9\uAC00\uAC00 \uB098\uC5F4\uB429\uB2C8\uB2E4."},
    {"ERR_NO_REPOS_CONN",
            "\uC800\uC7A5\uC18C \uC811\uC18D\uC744 \uC0AC\uC6A9\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    
    {"ERR_CS_NOT_FOUND", 
            "\uC815\uCC45 \uADF8\uB8F9 {0}.{1}.{2}\uC744(\uB97C) \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    
    {"ERR_CS_COMPILE_EXCEPTION", 
            "\uC815\uCC45 \uADF8\uB8F9 {0}.{1}.{2}\uC744(\uB97C) \uCEF4\uD30C\uC77C\uD558\uB294 \uC911 \uC608\uC678 \uC0AC\uD56D \uBC1C\uC0DD: {3}"},
    
    {"ERR_CS_EVALUATE_EXCEPTION", 
            "\uC815\uCC45 \uADF8\uB8F9 {0}.{1}.{2}\uC744(\uB97C) \uD3C9\uAC00\uD558\uB294 \uC911 \uC608\uC678 \uC0AC\uD56D \uBC1C\uC0DD: {3}"},
    
    {"ERR_CS_EVALUATE_RESULTS_EXCEPTION", 
            "\uC815\uCC45 \uADF8\uB8F9 {0}.{1}.{2}\uC5D0 \uB300\uD55C \uD3C9\uAC00 \uACB0\uACFC\uB97C \uAC80\uC0C9\uD558\uB294 \uC911 \uC608\uC678 \uC0AC\uD56D \uBC1C\uC0DD: {3}"},
    
    {"COMPLIANCE_EVALRESULT_TIP1", 
            "\uB300\uC0C1\uC774 \uC624\uB798\uB41C Management Agent\uC5D0 \uC758\uD574 \uAD00\uB9AC\uB418\uAC70\uB098, \uADDC\uCE59\uC744 \uB300\uC0C1\uC5D0 \uC801\uC6A9\uD560 \uC218 \uC5C6\uAC70\uB098, \uADDC\uCE59 \uD3C9\uAC00\uB85C \uC778\uD574 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD558\uB294 \uB4F1\uC758 \uC0C1\uD0DC \uC911 \uD558\uB098\uAC00 \uBC1C\uC0DD\uD560 \uB54C\uB294 \uADDC\uCE59\uC774 \uD3C9\uAC00\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. \uB300\uC0C1\uC744 \uBAA8\uB2C8\uD130\uD558\uB294 Management Agent \uBC84\uC804\uC744 \uD655\uC778\uD558\uB824\uBA74 \uB2E4\uC74C\uC744 \uCC38\uC870\uD558\uC2ED\uC2DC\uC624. "},

    {"COMPLIANCE_EVALRESULT_TIP2", 
            "Management Agent"},
    
    {"COMPLIANCE_EVALRESULT_TIP3", 
            " \uD3C9\uAC00 \uC624\uB958 \uBAA9\uB85D\uC744 \uCC38\uC870\uD558\uC2ED\uC2DC\uC624. "},
    
    {"COMPLIANCE_EVALRESULT_TIP4", 
            "\uD3C9\uAC00 \uC624\uB958"},
    
    {"CHAR_DOT", 
            "."},
    
    {"ALT_NODETAILS", 
            "(\uC138\uBD80 \uC815\uBCF4\uB97C \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4.)"},
    
    {"ERR_EXCEPTION",
            "\uC608\uC0C1\uCE58 \uC54A\uC740 \uC608\uC678 \uC0AC\uD56D: {0}"},
    
    {"ERR_INVSTANDARD",
            "\uBD80\uC801\uD569\uD55C \uC815\uCC45 \uADF8\uB8F9\uC774 \uC120\uD0DD\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
    {"LBL_DOWNLOADPOLICYGROUPS",
            "\uC815\uCC45 \uADF8\uB8F9 \uB2E4\uC6B4\uB85C\uB4DC"},
        // END: STANDARD MESSAGES PLEASE --- DO NOT MODIFY OR REMOVE THIS LINE
    };
}
