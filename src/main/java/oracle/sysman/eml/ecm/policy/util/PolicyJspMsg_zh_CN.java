package oracle.sysman.eml.ecm.policy.util;

import java.util.ListResourceBundle;

/**
 * 
 * Class PolicyJspMsg_zh_CN provides translations for strings used in the policy framework
 * 
 * 
 */
public class PolicyJspMsg_zh_CN extends ListResourceBundle
{

  /**
   * Provides translations for strings used in the policy framework
   * 
   * @return Object[][]
   */
  @Override
  public Object[][] getContents()
  {
    // ListResourceBundle calls this once, on the first lookup, and copies every pair into its own
    // key map. Edits to the array after that first lookup never reach the bundle. Each row must be
    // {String key, non-null value}, or that first lookup throws. If a key appears twice, the later
    // row wins.
    return contents;
  }

  static final Object[][] contents =
  {
  // Page title entries
  { "PAGE_TITLE_VIOL", "\u8fdd\u53cd\u7b56\u7565" }, //"Policy Violations"
      { "PAGE_TITLE_ASSOC", "\u7b56\u7565\u5173\u8054" }, //"Policy Associations"
      { "PAGE_TITLE_RULELIBRARY", "\u7b56\u7565\u89c4\u5219\u5e93" }, //"Policy Rule Library"
      { "PAGE_TITLE_ERRORS", "\u7b56\u7565\u8bc4\u4f30\u9519\u8bef" }, //"Policy Evaluation Errors"

      { "PAGE_TITLE_CONFIRMATION", "\u786e\u8ba4" }, //"Confirmation"
      { "POLICY_VIEWSETTINGS_TITLE", "\u67e5\u770b\u7b56\u7565\u89c4\u5219\u8bbe\u7f6e: {0}" }, //"View Policy Rule Settings: {0}"
      { "POLICY_VIEWRULE_TITLE", "\u67e5\u770b\u7b56\u7565\u89c4\u5219\u9ed8\u8ba4\u503c: {0}" }, //"View Policy Rule Defaults: {0}"
      { "POLICY_VIOLDETAILS_TITLE", "\u7b56\u7565\u8fdd\u89c4\u8be6\u7ec6\u8d44\u6599: {0}" }, //"Policy Violation Details: {0}"
      { "PAGE_TITLE_EDITSETTINGS", "\u7f16\u8f91\u7b56\u7565\u89c4\u5219\u8bbe\u7f6e: {0}" }, //"Edit Policy Rule Settings: {0}"
      { "PAGE_TITLE_ADDPOLICIES", "\u6dfb\u52a0\u7b56\u7565" }, //"Add Policies"
      { "PAGE_TITLE_REMOVEPOLICIES", "\u786e\u8ba4\u79fb\u53bb\u7b56\u7565" }, //"Confirm Remove Policies"
      { "PAGE_TITLE_ADDEXEMPTION", "\u9690\u85cf\u8fdd\u89c4" }, //"Exempt Violation"
      { "LBL_EXEMPTUNTIL", "\u9690\u85cf\u8fdd\u89c4\u65f6\u95f4" }, //"Exempt Until"
      { "PAGE_TITLE_ADDCOMMENT", "\u6dfb\u52a0\u6ce8\u91ca" }, //"Add Comment"
      { "PAGE_TITLE_VIEWCOMMENT", "\u67e5\u770b\u6ce8\u91ca" }, //"View Comments"     
      { "PAGE_HEADER", "{0} ({1}) - " }, //"{0} ({1}) - "
      { "PAGE_TITLE_MONITORINGSETTINGS", "\u5ea6\u91cf\u548c\u7b56\u7565\u8bbe\u7f6e: {0}" }, //"Metric and Policy Settings: {0}"
      { "PAGE_TITLE_MODEEDIT", "\u7f16\u8f91" }, //"Edit"
      { "PAGE_TITLE_MODECREATE", "\u521b\u5efa" }, //"Create"
      { "PAGE_TITLE_MONITORINGTEMPLATE", "{0}\u76d1\u89c6\u6a21\u677f: {1}" }, //"{0} Monitoring Template: {1}"
      { "OH_HOMEPAGE_HEADER", "Oracle \u4e3b\u76ee\u5f55: {0}" }, //"Oracle Home: {0}"

      // Instruction entries
      {
          "INSTR_SEARCH_VIOL",
          "\u4e0b\u8868\u663e\u793a\u4e86\u8fdd\u53cd\u7b56\u7565\u7684\u6c47\u603b\u3002\u6709\u5173\u8be6\u7ec6\u4fe1\u606f, \u8bf7\u5355\u51fb\u8fdd\u89c4\u8ba1\u6570\u94fe\u63a5\u3002" }, //"The following table shows a summary of policy violations.  For more details, click on the violation count links."

      {
          "INSTR_SEARCH_ASSOC",
          "\u7b56\u7565\u5173\u8054\u6307\u7b56\u7565\u89c4\u5219\u4e0e\u7279\u5b9a\u76ee\u6807\u7684\u914d\u5bf9\u3002\u53ef\u4ee5\u4f7f\u7528\u76ee\u6807\u4e3b\u9875\u4e0a\u7684\u201c\u5ea6\u91cf\u548c\u7b56\u7565\u8bbe\u7f6e\u201d\u94fe\u63a5\u4e3a\u7279\u5b9a\u76ee\u6807\u6dfb\u52a0\u6216\u5220\u9664\u7b56\u7565\u5173\u8054\u3002\u8fd8\u53ef\u4ee5\u4f7f\u7528\u201c\u76d1\u89c6\u6a21\u677f\u201d\u66f4\u65b0\u4e00\u4e2a\u6216\u591a\u4e2a\u76ee\u6807\u7684\u5173\u8054\u3002" }, //"Policy associations match policy rules to specific targets.  To add or delete policy associations for a specific target, use the \"Metric and Policy Settings\" link on the target home page.  You can also update associations for one or more targets by using \"Monitoring Templates\"."
      { "TIP_SEARCH_ASSOC",
          "\u8981\u6dfb\u52a0\u6216\u5220\u9664\u76ee\u6807\u7684\u7b56\u7565\u5173\u8054, \u8bf7\u5355\u51fb\u76ee\u6807\u540d\u79f0\u8f6c\u81f3\u76ee\u6807\u4e3b\u9875, \u7136\u540e\u5355\u51fb\u201c\u5ea6\u91cf\u548c\u7b56\u7565\u8bbe\u7f6e\u201d\u7684\u76f8\u5173\u94fe\u63a5\u3002" }, //"To add or remove policy associations for a target, click the target name to go to that target's home page, and then click the Metric and Policy Settings link.";
      {
          "INSTR_SEARCH_RULELIBRARY",
          "\u4e0b\u8868\u5217\u51fa\u4e86\u6240\u6709\u7b56\u7565\u89c4\u5219\u4ee5\u53ca\u8fd9\u4e9b\u7b56\u7565\u89c4\u5219\u7684\u5f53\u524d\u4f7f\u7528\u4f4d\u7f6e\u3002" }, //"The following table shows all policy rules and their current usages."

      {
          "INSTR_SEARCH_ERRORS",
          "\u4e0b\u9762\u5217\u51fa\u7684\u7b56\u7565\u9047\u5230\u8bc4\u4f30\u9519\u8bef, \u6216\u8005\u4e3a\u6267\u884c\u8bc4\u4f30\u800c\u6536\u96c6\u7684\u5ea6\u91cf\u5df2\u5931\u8d25\u3002\u8fd9\u4e9b\u9519\u8bef\u901a\u5e38\u662f\u7531\u4e8e\u5b89\u88c5\u6216\u914d\u7f6e\u95ee\u9898\u5f15\u8d77\u7684\u3002" }, //"The following policies encountered evaluation errors, or the metrics collected for them to perform their evaluations were in error.  These errors are often caused by installation or configuration problems."

      { "INFO_GOTOMONITITORINGSETTINGS",
          "\u60a8\u6b63\u5728\u5ea6\u91cf\u548c\u7b56\u7565\u8bbe\u7f6e\u7684\u4e0a\u4e0b\u6587\u4e2d\u7f16\u8f91\u7b56\u7565\u89c4\u5219: {0}\u3002\u5b8c\u6210\u66f4\u6539\u540e, \u8bf7\u5355\u51fb\u201c\u7ee7\u7eed\u201d\u8f6c\u81f3\u201c\u5ea6\u91cf\u548c\u7b56\u7565\u8bbe\u7f6e\u201d\u9875, \u4ece\u4e2d\u53ef\u4ee5\u7ee7\u7eed\u8fdb\u884c\u7f16\u8f91\u3002" }, //"You are editing policy rule: {0}.  When you have finished making changes, click Continue to return to the Metric and Policy Settings page where you can continue editing.";
      {
          "INSTR_POLICIESTARGET",
          "\u4f7f\u7528\u6b64\u8868\u53ef\u6dfb\u52a0\u548c\u5b9a\u5236\u4e0e\u6b64\u76ee\u6807\u5173\u8054\u7684\u7b56\u7565\u3002" }, //"Use this table to add and customize policies associated with this target."
      {
          "INSTR_POLICIESTEMPLATE",
          "\u4f7f\u7528\u6b64\u8868\u53ef\u6dfb\u52a0\u548c\u5b9a\u5236\u4e0e\u6b64\u6a21\u677f\u5173\u8054\u7684\u7b56\u7565\u3002" }, //"Use this table to add and customize policies associated with this template."
      {
          "INSTR_POLICIESTARGETVIEW",
          "\u5728\u6b64\u9875\u4e0a\u53ef\u4ee5\u67e5\u770b\u4e0e\u6b64\u76ee\u6807\u5173\u8054\u7684\u7b56\u7565\u7684\u8bbe\u7f6e\u3002" }, //"You can view the settings of policies associated with this target on this page."
      {
          "INSTR_POLICIESTEMPLATEVIEW",
          "\u5728\u6b64\u9875\u4e0a\u53ef\u4ee5\u67e5\u770b\u5728\u6b64\u6a21\u677f\u4e2d\u4f7f\u7528\u7684\u7b56\u7565\u7684\u8bbe\u7f6e\u3002" }, //"You can view the settings of the policies used in this template on this page."

      { "POLICY_RULELIBRARY_TIP",
          "Oracle \u63d0\u4f9b\u7684\u7b56\u7565\u89c4\u5219\u5c5e\u4e8e <SYSTEM>\u3002" }, //"Oracle supplied policy rules belong to <SYSTEM>";
      { "EXCLUDED_OBJECTS_TIP",
          "\u60a8\u53ef\u4ee5\u9009\u62e9\u5728\u5bf9\u8c61\u540d\u4e2d\u4f7f\u7528\u901a\u914d\u7b26 \"%\" \u548c \"_\", \u800c\u4f7f\u7528\u8f6c\u4e49\u7b26 \"\\\" \u4e3a\u901a\u914d\u7b26\u8f6c\u4e49\u3002" }, //"You may choose to use wildcards \"%\" and \"_\" in object names with the escape character \"\\\" to escape wildcard characters.";

      // Button entries
      { "BTN_CANCEL", "\u53d6\u6d88" }, //"Cancel"
      { "BTN_OK", "\u786e\u5b9a" }, //"OK"
      { "BTN_APPLY", "\u5e94\u7528" }, //"Apply"
      { "BTN_SIMPLE", "\u7b80\u5355\u641c\u7d22" }, //"Simple Search"
      { "BTN_ADVANCED", "\u9ad8\u7ea7\u641c\u7d22" }, //"Advanced Search";   
      { "BTN_ADDCOMMENT", "\u6dfb\u52a0\u6ce8\u91ca" }, //"Add Comment";
      { "BTN_EXEMPTVIOLATION", "\u9690\u85cf\u8fdd\u89c4" }, //"Exempt Violation";
      { "BTN_REMOVEEXEMPTION", "\u5220\u9664\u9690\u85cf" }, //"Remove Exemption";
      { "BTN_REMOVE", "\u79fb\u53bb" }, //"Remove";
      { "BTN_REMOVE_FROM_TEMPLATE", "\u4ece\u6a21\u677f\u5220\u9664" }, //"Remove From Template"
      { "BTN_CONTINUE", "\u7ee7\u7eed" }, //"Continue"
      { "BTN_REFRESH", "\u5237\u65b0" }, //"Refresh"
      { "BTN_ADDROW", "\u6dfb\u52a0" }, //"Add"
      { "BTN_ADDOBJECT", "\u6dfb\u52a0\u5bf9\u8c61" }, //"Add Object"
      { "BTN_NO", "\u5426" }, //"No"
      { "BTN_YES", "\u662f" }, //"Yes"
      { "BTN_MANAGESETTINGS", "\u7f16\u8f91\u7b56\u7565\u89c4\u5219\u8bbe\u7f6e" }, //"Edit Policy Rule Settings"
      { "BTN_EDIT", "\u7f16\u8f91" }, //"Edit"
      { "BTN_GO", "\u5f00\u59cb" }, //"Go"

      // Default values entries
      { "UNKNOWN", "\u672a\u77e5" }, //"Unknown"
      { "SQL_STATEMENT", "SQL \u8bed\u53e5" }, //"SQL Statement"
      { "SQL_ERROR", " SQL \u9519\u8bef " }, //" SQL Error "
      { "NO_ACTION_CONFIG", "\u672a\u914d\u7f6e\u64cd\u4f5c" }, //"No action configured"
      { "COMMENTS", "\u6ce8\u91ca" }, //"Comments";
      { "RISK_HIGH", "\u9ad8" }, //"High" 
      { "RISK_NORMAL", "\u666e\u901a" }, //"Normal"
      { "RISK_LOW", "\u4f4e" }, //"Low"
      { "SEV_CRITICAL", "\u4e25\u91cd" }, //"Critical"
      { "SEV_WARNING", "\u8b66\u544a" }, //"Warning
      { "SEV_INFORMATIONAL", "\u4fe1\u606f" }, //"Informational"
      { "SEV_CLEAR", "\u6e05\u7406" }, //"Clear"
      { "SEV_UNKNOWN", "\u672a\u77e5 - \u5c1a\u672a\u505a\u51fa\u8bc4\u4f30" }, //"Unknown - not yet evaluated"
      { "ERROR", " \u9519\u8bef " }, //"Error"
      { "NA", "\u4e0d\u9002\u7528" }, //"N/A"
      { "COMMENT", "\u6ce8\u91ca" }, //"Comment"
      { "NOTIFICATION", "\u901a\u77e5" }, //Notification"

      // Labels entries
      { "LBL_SEARCH_CRITERIA", "\u641c\u7d22" }, //"Search"
      { "LBL_YES", "\u662f" }, //"Yes"
      { "LBL_NO", "\u5426" }, //"No"
      { "LBL_POLICYRULE", "\u7b56\u7565\u89c4\u5219" }, //"Policy Rule"
      { "LBL_POLICYRULE_DISPLAY", "\u7b56\u7565\u89c4\u5219" }, //"Policy Rule"
      { "LBL_SEVERITY", "\u4e25\u91cd\u6027" }, //"Severity";
      { "LBL_CATEGORY", "\u7c7b\u522b" }, //"Category"
      { "LBL_CATEGORY_DISPLAY", "\u7c7b\u522b" }, //"Category"
      { "LBL_DESCRIPTION", "\u8bf4\u660e" }, //"Description"
      { "LBL_IMPACT", "\u8fdd\u89c4\u5f71\u54cd" }, //"Violation Impact"
      { "LBL_RECOMMENDATION", "\u5efa\u8bae\u6848" }, //"Recommendation"
      { "LBL_CORRECTIVE_ACTION", "\u81ea\u52a8\u66f4\u6b63\u64cd\u4f5c\u72b6\u6001" }, //"Corrective Action Status"
      { "LBL_COMPLIANCESCORE", "\u76f8\u5bb9\u6027\u5206\u6570 (%)" }, //"Compliance Score (%)"
      { "LBL_OBJWVIOLATIONS", "\u8fdd\u89c4\u7684\u5bf9\u8c61" }, //"Objects with Violations"
      { "LBL_OBJWEXEMPTEDVIOLATIONS", "\u9690\u85cf\u8fdd\u89c4\u7684\u5bf9\u8c61" }, //"Objects with Exempted Violations"
      { "LBL_OBJWOVIOLATIONS", "\u6ca1\u6709\u8fdd\u89c4\u7684\u5bf9\u8c61" }, //"Objects without Violations"
      { "LBL_OBJWITHVIOLATIONS", "\u8fdd\u89c4\u7684\u5bf9\u8c61" }, //"Objects in Violation"
      { "LBL_OBJWITHEXEMPTEDVIOLATIONS", "\u9690\u85cf\u8fdd\u89c4\u7684\u5bf9\u8c61" }, //"Objects with Exempted Violations"
      { "LBL_OBJWITHOUTVIOLATIONS", "\u6ca1\u6709\u8fdd\u89c4\u7684\u5bf9\u8c61" }, //"Objects with No Violations"
      { "LBL_RECENTVIOLATION", "\u6700\u8fd1\u7684\u8fdd\u89c4" }, //"Most Recent Violation"
      { "LBL_TARGET", "\u76ee\u6807" }, //"Target"
      { "LBL_TARGETPROPERTY", "\u76ee\u6807\u5c5e\u6027" }, //"Target Property"
      { "LBL_TYPE", "\u7c7b\u578b" }, //"Type"
      { "LBL_VIOLATIONCOUNT", "\u8fdd\u89c4\u8ba1\u6570" }, //"Violation Count"
      { "LBL_OBJECT", "\u5bf9\u8c61" }, //"Object"
      { "LBL_OBJECTS", "\u5bf9\u8c61" }, //"Objects"
      { "LBL_LASTEVAL", "\u4e0a\u6b21\u8bc4\u4f30\u65e5\u671f" }, //"Last Evaluation Date"
      { "LBL_NONCOMPLIANTSINCE", "\u4e0d\u76f8\u5bb9\u8d77\u59cb\u65e5\u671f" }, //"Non-Compliant Since"
      { "LBL_DETAILS", "\u8be6\u7ec6\u8d44\u6599" }, //"Details"
      { "LBL_EXEMPTCOUNT", "({0} \u5df2\u9690\u85cf)" }, //"({0} Exempted)"
      { "LBL_POLICYEVAL", "\u7b56\u7565\u8bc4\u4f30" }, //"Policy Evaluation"
      { "LBL_EXEMPTCOUNT", "({0} \u5df2\u9690\u85cf)" }, //"({0} Exempted)"
      {
          "MSG_EVALDISABLED",
          "\u7531\u4e8e\u7981\u7528 {0} \u7684\u7b56\u7565\u8bc4\u4f30, \u6240\u6709\u4ee5\u524d\u5b58\u5728\u7684\u8fdd\u89c4\u90fd\u5df2\u5220\u9664\u3002" }, //"All pre-existing violations have been deleted as a result of disabling policy evaluation for {0}."
      {
          "TIP_DISABLE",
          "\u7981\u7528\u7b56\u7565\u5c06\u5bfc\u81f4\u5220\u9664\u5f53\u524d\u73b0\u6709\u7684\u4efb\u4f55\u8fdd\u89c4\u3002" }, //"By disabling the policy, you will delete any violations that currently exist."

      { "LBL_NAME", "\u540d\u79f0" }, //"Name"
      { "LBL_OPERATOR", "\u6bd4\u8f83\u8fd0\u7b97\u7b26" }, //"Operator"
      { "LBL_DEFAULTVALUE", "\u9ed8\u8ba4\u503c" }, //"Default Value"
      { "LBL_CUSTOMVALUE", "\u5b9a\u5236\u503c" }, //"Custom Value"
      { "LBL_SCHEDULE", "\u6536\u96c6\u8c03\u5ea6" }, //"Collection Schedule"
      { "LBL_ENABLED", "\u542f\u7528" }, //"Enabled"
      { "LBL_DISABLED", "\u7981\u7528" }, //"Disabled"
      { "LBL_INCLUDEDISABLED", "\u5305\u62ec\u7981\u7528\u7684" }, //"Include Disabled"

      { "LBL_IMPORTANCE", "\u91cd\u8981\u6027" }, //"Importance"
      {
          "TIP_IMPORTANCE",
          "\u6839\u636e\u6b64\u7b56\u7565\u5bf9\u6b64\u76ee\u6807\u7684\u91cd\u8981\u6027\u9009\u62e9\u503c\u3002" }, //"Based on the importance of this target to this policy."

      { "LBL_METRIC", "\u5ea6\u91cf" }, //"Metric"
      { "LBL_TIMESTAMP", "\u65f6\u95f4\u6233" }, //"Timestamp"
      { "LBL_ERRORTYPE", "\u9519\u8bef\u7c7b\u578b" }, //"Error Type"
      { "LBL_MESSAGE", "\u6d88\u606f" }, //"Message"

      { "LBL_LIST_TARGETS", "\u76ee\u6807\u5217\u8868" }, //"List of targets"
      { "LBL_LIST_GROUPS",
          "\u5305\u542b\u5176\u4ed6\u76ee\u6807\u7684\u7ec4\u548c\u76ee\u6807\u7684\u5217\u8868" }, //"List of groups and targets which the targets may be a member of"
      { "LBL_LIST_POLICIES", "\u7b56\u7565\u5217\u8868" }, //"List of policies"
      { "LBL_TARGETTYPE", "\u76ee\u6807\u7c7b\u578b" }, //"Target Type"
      { "LBL_TARGETNAME", "\u76ee\u6807\u540d\u79f0" }, //"Target Name"
      { "LBL_BLANK", "" }, //""
      { "LBL_MEMBERTARGETTYPE", "\u76ee\u6807\u7c7b\u578b" }, //"Target Type"
      { "LBL_LIBRARY", "\u5e93" }, //"Library"
      { "LBL_ADDPOLICIES", "\u6dfb\u52a0\u7b56\u7565\u81ea" }, //"Add policies from"
      { "BTN_ADDPOLICIES", "\u6dfb\u52a0\u7b56\u7565" }, //"Add Policies"
      { "BTN_ADDPOLICIES_TO_TEMPLATE", "\u5411\u6a21\u677f\u6dfb\u52a0\u7b56\u7565" }, //"Add Policies to Template"
      { "LBL_FROM", "\u81ea" }, //"From"
      { "LBL_SHOW", "\u663e\u793a\u9ad8\u7ea7\u641c\u7d22\u9009\u9879" }, //"Show Advanced Search Options"
      { "LBL_HIDE", "\u9690\u85cf\u9ad8\u7ea7\u641c\u7d22\u9009\u9879" }, //"Hide Advanced Search Options"
      { "LBL_EDITSETTINGS", "\u7f16\u8f91" }, //"Edit"
      { "LBL_PREVENTOVERRIDE", "\u9632\u6b62\u8986\u76d6\u6a21\u677f" }, //"Prevent Template Override"
      { "LBL_TEMPLATEOVERRIDE", "\u8986\u76d6\u6a21\u677f" }, //"Template Override"
      { "LBL_UNDEFINED", "(\u672a\u5b9a\u4e49)" }, //"(undefined)"
      { "LBL_TARGETNAME$LBL_TARGETTYPE", "\u6210\u5458\u5c5e\u4e8e" }, //"Member of"
      { "LBL_IGNOREEXEMPT", "\u5ffd\u7565\u9690\u85cf\u7684\u8fdd\u89c4" }, //"Ignore Exempt Violations"
      {
          "LBL_VIOLATIONDETAILS",
          "\u8fdd\u89c4\u8be6\u7ec6\u8d44\u6599" }, //"Violations Details"

      { "LBL_MOSTRECENTWITHIN", "\u6700\u8fd1\u8fdd\u89c4\u7684\u65f6\u95f4\u8303\u56f4" }, //"Most Recent Violation Within"
      { "LBL_NONCOMPLIANTFOR", "\u4e0d\u76f8\u5bb9\u65f6\u95f4\u8d85\u8fc7" }, //"Non Compliant for More Than"
      { "LBL_USEDINTEMPLATES", "\u7528\u4e8e\u76d1\u89c6\u6a21\u677f" }, //"Used in Monitoring Templates"
      { "LBL_USEDBYTARGETS", "\u7528\u4e8e\u76ee\u6807" }, //"Used by Targets"
      { "LBL_OWNER", "\u6240\u6709\u8005" }, //"Owner"

      { "LBL_CLEARED", "\u5df2\u6e05\u9664" }, //"Cleared"
      { "LBL_NEW", "\u65b0\u5efa" }, //"New"
      { "LBL_CRITICAL", "\u4e25\u91cd" }, //"Critical"
      { "LBL_WARNING", "\u8b66\u544a" }, //"Warning"
      { "LBL_INFORMATIONAL", "\u4fe1\u606f" }, //"Informational"
      { "LBL_TOTAL", "\u603b\u8ba1" }, //"Total"

      { "LBL_CURRENT_POLICY_VIOLATION", "\u5f53\u524d" }, //"Current"
      { "LBL_CURRENT_POLICY_VIOLATED", "\u8fdd\u53cd\u7684\u4e0d\u540c\u89c4\u5219" }, //"Distinct Rules in Violation"

      { "LBL_TIME_PERIOD_IN_HRS", "\u524d {0} \u5c0f\u65f6" }, //"Past {0} Hours"
      { "LBL_TIME_PERIOD_IN_DAYS", "\u524d {0} \u5929" }, //"Past {0} Days"

      { "LBL_TIME_PERIOD_CUSTOM", "\u5b9a\u5236\u8303\u56f4" }, //"Custom Range"

      { "LBL_EVALSTATUS", "\u8bc4\u4f30\u72b6\u6001" }, //"Evaluation Status"
      { "LBL_VIEWDATA", "\u67e5\u770b\u6570\u636e" }, //"View Data"
      { "LBL_RULES_VIOLATED", "\u8fdd\u53cd\u7684\u4e0d\u540c\u89c4\u5219" }, //"Distinct Rules in Violation"
      { "LBL_TEMPLATE", "\u6a21\u677f" }, //"Template"

      { "LBL_USER_NAME", "\u7ba1\u7406\u5458" }, //"Administrator"

      { "LBL_LEV1_COMPSCORE", "0-20%" }, //"0-20%"
      { "LBL_LEV2_COMPSCORE", "21-40%" }, //"21-40%"
      { "LBL_LEV3_COMPSCORE", "41-60%" }, //"41-60%"
      { "LBL_LEV4_COMPSCORE", "61-80%" }, //"61-80%"
      { "LBL_LEV5_COMPSCORE", "81-100%" }, //"81-100%"

      // Short description messages
      { "SHORTDESC_CRITICAL_VIOL", "\u4e25\u91cd\u8fdd\u89c4: {0}" }, //"Critical Violations: {0}"
      { "SHORTDESC_WARNING_VIOL", "\u8b66\u544a\u8fdd\u89c4: {0}" }, //"Warning Violations: {0}"
      {
          "SHORTDESC_INFORMATIONAL_VIOL",
          "\u4fe1\u606f\u8fdd\u89c4: {0}" }, //"Informational Violations: {0}"
      {
          "SHORTDESC_LEV1_COMPSCORE",
          "0-20% \u8303\u56f4\u5185\u7684\u6210\u5458\u76ee\u6807\u6570: {0}" }, //"Member Targets in 0-20%: {0}"
      {
          "SHORTDESC_LEV2_COMPSCORE",
          "21-40% \u8303\u56f4\u5185\u7684\u6210\u5458\u76ee\u6807\u6570: {0}" }, //"Member Targets in 21-40%: {0}"
      {
          "SHORTDESC_LEV3_COMPSCORE",
          "41-60% \u8303\u56f4\u5185\u7684\u6210\u5458\u76ee\u6807\u6570: {0}" }, //"Member Targets in 41-60%: {0}"
      {
          "SHORTDESC_LEV4_COMPSCORE",
          "61-80% \u8303\u56f4\u5185\u7684\u6210\u5458\u76ee\u6807\u6570: {0}" }, //"Member Targets in 61-80%: {0}"
      {
          "SHORTDESC_LEV5_COMPSCORE",
          "81-100% \u8303\u56f4\u5185\u7684\u6210\u5458\u76ee\u6807\u6570: {0}" }, //"Member Targets in 81-100%: {0}"
      { "SHORTDESC_COMPSCORE", "\u76f8\u5bb9\u6027\u5206\u6570 (%): {0}" }, //"Compliance Score (%): {0}"
      {
          "LBL_NO_OF_TARGETS",
          "\u5e26\u6709\u5df2\u7981\u7528\u7b56\u7565\u89c4\u5219\u7684\u76ee\u6807" }, //"Targets with Disabled Policy Rules"

      // Summary messages   
      { "HDR_GENERAL", "\u4e00\u822c\u4fe1\u606f" }, //"General"
      { "HDR_OBJWITHVIOLATIONS", "\u8fdd\u89c4\u7684\u5bf9\u8c61" }, //"Objects in Violation"
      { "HDR_TEST", "\u6d4b\u8bd5" }, //"Test"
      { "HDR_VIOLATIONSETTING", "\u76f8\u5bb9\u6027\u5206\u6570\u8bbe\u7f6e" }, //"Compliance Score Settings"
      {
          "DESC_VIOLATIONSETTING",
          "\u901a\u8fc7\u4f7f\u7528\u7b56\u7565\u7684\u4e25\u91cd\u6027, \u6b64\u7b56\u7565\u5bf9\u4e8e\u76ee\u6807\u7684\u91cd\u8981\u6027\u548c\u8fdd\u89c4\u5bf9\u8c61\u7684\u767e\u5206\u6bd4, \u7b56\u7565\u76f8\u5bb9\u6027\u7684\u5ea6\u91cf\u53ef\u6309\u767e\u5206\u6bd4\u8ba1\u7b97\u3002\u5982\u679c\u5728\u8fdd\u53cd\u7b56\u7565\u8868\u4e2d\u663e\u793a\u7684\u76f8\u5bb9\u6027\u5206\u6570\u8f83\u4f4e, \u5219\u8868\u660e\u8be5\u76ee\u6807\u53ef\u80fd\u9700\u8981\u6ce8\u610f\u3002\u901a\u8fc7\u66f4\u6539\u91cd\u8981\u6027, \u53ef\u5f71\u54cd\u76f8\u5bb9\u6027\u7684\u7b49\u7ea7\u3002" }, //"Policy compliance is measured as a percentage of policy severity, target importance and object in violation.  The Compliance Score shown in the Policy Violations table indicates targets that may need attention.  Modifying importance settings will affect compliance levels."
      { "HDR_PARAMETERS", "\u53c2\u6570" }, //"Parameters"
      {
          "DESC_PARAMETERS",
          "\u7b56\u7565\u8bc4\u4f30\u8fc7\u7a0b\u4e2d\u5c06\u4f7f\u7528\u4ee5\u4e0b\u9ed8\u8ba4\u53c2\u6570\u503c\u3002\u5982\u679c\u51fa\u73b0\u4e0d\u76f8\u5bb9\u7684\u60c5\u51b5, \u5c06\u751f\u6210\u8fdd\u89c4\u3002" }, //"By default, the following parameter values will be used whenever a policy is evaluated.  If non-compliance is observed, a violation is raised."
      { "HDR_EXCEPTIONS", "\u5f02\u5e38\u9519\u8bef" }, //"Exceptions"
      {
          "DESC_EXCEPTIONS",
          "\u7b56\u7565\u8bc4\u4f30\u8fc7\u7a0b\u4e2d\u5c06\u5ffd\u7565\u4ee5\u4e0b\u9ed8\u8ba4\u7684\u5f02\u5e38\u9519\u8bef\u3002" }, //"By default, the following exceptions will be ignored whenever a policy is evaluated."
      { "HDR_EXCLUDEDOBJECTS", "\u6392\u9664\u7684\u5bf9\u8c61" }, //"Excluded Objects"
      {
          "DESC_EXCLUDEDOBJECTS",
          "\u4ee5\u4e0b\u5217\u51fa\u4e86\u4ece\u7b56\u7565\u8bc4\u4f30\u4e2d\u6392\u9664\u7684\u5bf9\u8c61\u3002" }, //"The following lists the objects which are to be excluded from policy evaluations."
      { "HDR_CORRECTIVEACTION", "\u66f4\u6b63\u64cd\u4f5c" }, //"Corrective Action"
      {
          "DESC_CORRECTIVEACTION",
          "\u5982\u679c\u6307\u5b9a\u4e86\u66f4\u6b63\u64cd\u4f5c, \u51fa\u73b0\u8fdd\u89c4\u60c5\u51b5\u65f6\u5c06\u81ea\u52a8\u6267\u884c\u8be5\u66f4\u6b63\u64cd\u4f5c\u3002" }, //"If defined, this will be performed automatically when a violation occurs."
      { "HDR_TEMPLATE_OVERRIDE", "\u8986\u76d6\u6a21\u677f" }, //"Template Override"
      { "LBL_PREVENTMULTIPLECA",
          "\u7981\u6b62\u5bf9\u540c\u4e00\u4e2a\u8fdd\u89c4\u540c\u6b65\u6267\u884c\u591a\u6b21\u6b64\u66f4\u6b63\u64cd\u4f5c\u3002" }, //"Prevent multiple concurrent executions of this corrective action on the same violation."
      { "LBL_MULTIPLECA", "\u591a\u4e2a\u6267\u884c" }, //"Multiple Executions"
      {
          "INSTR_TEMPLATEOVERRIDE",
          "\u5982\u679c\u4e0d\u5e0c\u671b\u6b64\u76ee\u6807\u7684\u7b56\u7565\u8bbe\u7f6e\u88ab\u6a21\u677f\u7684\u5e94\u7528\u7a0b\u5e8f\u8986\u76d6, \u8bf7\u9009\u62e9\u4e0b\u9762\u7684\u590d\u9009\u6846\u3002" }, //"If you do not want the policy settings for this target to be overridden, check this check-box."
      { "INSTR_TEMPLATEOVERRIDEVIEW",
          "\u6b64\u590d\u9009\u6846\u786e\u5b9a\u6b64\u76ee\u6807\u7684\u7b56\u7565\u8bbe\u7f6e\u662f\u5426\u53ef\u4ee5\u8986\u76d6\u3002" }, //"This checkbox indicates whether the policy settings for this target can be overridden or not."
      { "LBL_PREVENTED", "\u7981\u6b62" }, //"Prevented"
      { "LBL_ALLOWED", "\u5141\u8bb8" }, //"Allowed"
      { "HDR_VIOLATIONS", "\u8fdd\u89c4" }, //"Violations"
      {
          "DESC_VIOLPIECHART",
          "\u4ee5\u4e0b\u997c\u56fe\u663e\u793a\u4e86\u8fdd\u89c4\u5bf9\u8c61\u548c\u672a\u8fdd\u89c4\u5bf9\u8c61\u7684\u767e\u5206\u6bd4\u3002" }, //"The following pie chart shows percentage of objects in and not in violation."
      {
          "DESC_VIOL_DETAILS",
          "\u9009\u62e9\u201c\u8fdd\u53cd\u7b56\u7565\u201d\u5e76\u6dfb\u52a0\u6ce8\u91ca, \u8bbe\u7f6e\u4e3a\u9690\u85cf\u6216\u5220\u9664\u9690\u85cf\u3002" }, //"Select Policy Violations and add comments, set exemptions or remove exemptions."  

      { "HDR_VIOL_TRENDOVERVIEW", "\u7b56\u7565\u8d8b\u52bf\u6982\u89c8" }, //"Policy Trend Overview"
      {
          "HDR_NEW_VIOL_BY_CATEGORY_HRS",
          "\u6309\u7c7b\u522b\u7edf\u8ba1\u7684\u524d {0} \u5c0f\u65f6\u5185\u51fa\u73b0\u7684\u65b0\u8fdd\u89c4\u60c5\u51b5" }, //"New Violations by Category in the Past {0} Hours"
      {
          "HDR_NEW_VIOL_BY_TARGET_HRS",
          "\u6309\u76ee\u6807\u7c7b\u578b\u7edf\u8ba1\u7684\u524d {0} \u5c0f\u65f6\u5185\u51fa\u73b0\u7684\u65b0\u8fdd\u89c4\u60c5\u51b5" }, //"New Violations by Target Type in the Past {0} Hours"
      {
          "HDR_NEW_VIOL_BY_CATEGORY_DAYS",
          "\u6309\u7c7b\u522b\u7edf\u8ba1\u7684\u524d {0} \u5929\u5185\u51fa\u73b0\u7684\u65b0\u8fdd\u89c4\u60c5\u51b5" }, //"New Violations by Category in the Past {0} Days"
      {
          "HDR_NEW_VIOL_BY_TARGET_DAYS",
          "\u6309\u76ee\u6807\u7c7b\u578b\u7edf\u8ba1\u7684\u524d {0} \u5929\u5185\u51fa\u73b0\u7684\u65b0\u8fdd\u89c4\u60c5\u51b5" }, //"New Violations by Target Type in the Past {0} Days"
      {
          "HDR_NEW_VIOL_BY_CATEGORY_CUSTOM",
          "\u6309\u7c7b\u522b\u7edf\u8ba1\u7684\u5b9a\u5236\u8303\u56f4\u5185\u51fa\u73b0\u7684\u65b0\u8fdd\u89c4\u60c5\u51b5" }, //"New Violations by Category in a Custom Range"
      {
          "HDR_NEW_VIOL_BY_TARGET_CUSTOM",
          "\u6309\u76ee\u6807\u7c7b\u578b\u7edf\u8ba1\u7684\u5b9a\u5236\u8303\u56f4\u5185\u51fa\u73b0\u7684\u65b0\u8fdd\u89c4\u60c5\u51b5" }, //"New Violations by Target Type in a Custom Range"

      { "HDR_TREND_OVERVIEW_DAYS",
          "\u524d {0} \u5929\u7684\u8d8b\u52bf\u6982\u89c8" }, //"Trend Overview for the Past {0} Days"
      { "HDR_TREND_OVERVIEW_HRS",
          "\u524d {0} \u5c0f\u65f6\u7684\u8d8b\u52bf\u6982\u89c8" }, //"Trend Overview for the Past {0} Hours"
      { "HDR_TREND_OVERVIEW_CUSTOM",
          "\u5b9a\u5236\u8303\u56f4\u7684\u8d8b\u52bf\u6982\u89c8" }, //"Trend Overview for Custom Range"
      { "HDR_DATA_COLLECTED_CUSTOM",
          "\u6570\u636e\u6536\u96c6\u4f4d\u7f6e" }, //"Data Collected In"
      {
          "HDR_LATEST_DATA_COLLECTED",
          "\u6536\u96c6\u7684\u6700\u65b0\u6570\u636e" }, //"Latest Data Collected As of: "
      {
          "HDR_NO_DATA_AVAILABLE",
          "\u5f53\u524d\u65e0\u53ef\u7528\u7684\u6570\u636e" }, //"No Data Currently Available: "
      {
          "HDR_START_END_DATE",
          "{0} \u5230 {1}" }, //"{0} To {1}"
      { "HDR_STATISTICS", "\u7edf\u8ba1\u4fe1\u606f" }, //"Statistics"
      {
          "HDR_VIOL_COUNT_BY_SEVERITY",
          "\u6309\u4e25\u91cd\u6027\u7edf\u8ba1\u7684\u8fdd\u89c4\u8ba1\u6570" }, //"Violation Count by Severity"
      { "HDR_POLICY_HEADLINES", "\u7b56\u7565\u6807\u9898" }, //"Policy Headlines"
      {
          "HDR_MEMBER_TARGETS",
          "\u5177\u6709\u7b56\u7565\u89c4\u5219\u7684\u6210\u5458\u76ee\u6807" }, //"Member targets with Policy Rules"
      { "HDR_COMPLIANT_MEMBER_TARGETS",
          "\u76f8\u5bb9\u6210\u5458\u76ee\u6807 (%)" }, //"Compliant Member Targets Vs (%)"
      {
          "HDR_TARGETS_BY_COMPSCORE",
          "\u6309\u76f8\u5bb9\u6027\u5206\u6570\u7edf\u8ba1\u7684\u6210\u5458\u76ee\u6807\u6570" }, //"Member Targets by Compliance Score"
      { "HDR_CONFIRMATION", "\u786e\u8ba4" }, //"Confirmation"
      { "HDR_POLICIES", "\u7b56\u7565" }, //"Policies"
      { "HDR_POLICY_VIOLATIONS", "\u8fdd\u53cd\u7b56\u7565" }, //"Policy Violations"
      { "HDR_VIEW_COMMENT", "\u67e5\u770b\u6ce8\u91ca" }, //"View Comments"     
      { "HDR_CUSTOM_PERIOD_SETUP", "\u5b9a\u5236\u65f6\u6bb5" }, //"Set Up Custom Period"     

      {
          "DESC_AVAILABLE_DATA_START_TIME",
          "{0} \u4e2d\u6709\u8fdd\u53cd\u7b56\u7565\u6570\u636e" }, //"Policy violation data is available from {0}"
      {
          "DESC_AVAILABLE_DATA_END_TIME",
          "\u8fdd\u53cd\u7b56\u7565\u6570\u636e\u6700\u591a\u53ef\u6709 {0} \u4e2a" }, //"Policy violation data is available only until {0}"
      {
          "DESC_AVAILABLE_DATA_START_END_TIME",
          "\u6570\u636e\u53ef\u7528\u6027\u8d77\u59cb\u65f6\u95f4" }, //"Data availability start time"    

      // enterprise report descriptions
      {
          "SUPPRESSED_VIOL_ENTERPRISE_REP_DESC",
          "\u6b64\u62a5\u544a\u663e\u793a\u6574\u4e2a\u4f01\u4e1a\u4e2d\u6240\u6709\u76ee\u6807\u7684\u6240\u6709\u9690\u85cf\u7684\u8fdd\u53cd\u7b56\u7565\u60c5\u51b5\u7684\u8be6\u7ec6\u8d44\u6599\u3002" }, //"This report offers detailed information about all exempted policy violations across all targets in the enterprise."
      {
          "SUPPRESSED_VIOL_BY_TARGET_REP_DESC",
          "\u6b64\u62a5\u544a\u663e\u793a\u6240\u9009\u76ee\u6807\u7684\u6240\u6709\u9690\u85cf\u7684\u8fdd\u53cd\u7b56\u7565\u60c5\u51b5\u7684\u8be6\u7ec6\u8d44\u6599\u3002" }, //"This report offers detailed information about all exempted policy violations on a selected target."
      {
          "SUPPRESSED_VIOL_BY_GROUP_REP_DESC",
          "\u6b64\u62a5\u544a\u663e\u793a\u6240\u9009\u7ec4\u76ee\u6807\u53ca\u5176\u6210\u5458\u76ee\u6807\u7684\u6240\u6709\u9690\u85cf\u7684\u8fdd\u53cd\u7b56\u7565\u60c5\u51b5\u7684\u8be6\u7ec6\u8d44\u6599\u3002" }, //"This report offers detailed information about all exempted policy violations on a selected group and its member targets."
      {
          "DISABLED_POLICIES_ENTERPRISE_REP_DESC",
          "\u6b64\u62a5\u544a\u663e\u793a\u4e0e\u6574\u4e2a\u4f01\u4e1a\u4e2d\u6240\u6709\u76ee\u6807\u5173\u8054\u7684\u6240\u6709\u5df2\u7981\u7528\u7b56\u7565\u7684\u8be6\u7ec6\u8d44\u6599\u3002" }, //"This report offers detailed information about all disabled policies associated with all targets in the enterprise."
      {
          "DISABLED_POLICIES_BY_TARGET_REP_DESC",
          "\u6b64\u62a5\u544a\u663e\u793a\u4e0e\u6240\u9009\u76ee\u6807\u5173\u8054\u7684\u6240\u6709\u5df2\u7981\u7528\u7b56\u7565\u7684\u8be6\u7ec6\u8d44\u6599\u3002" }, //"This report offers detailed information about all disabled policies associated with a selected target."
      {
          "DISABLED_POLICIES_BY_GROUP_REP_DESC",
          "\u6b64\u62a5\u544a\u663e\u793a\u4e0e\u6240\u9009\u7ec4\u76ee\u6807\u53ca\u5176\u6210\u5458\u76ee\u6807\u5173\u8054\u7684\u6240\u6709\u5df2\u7981\u7528\u7b56\u7565\u7684\u8be6\u7ec6\u8d44\u6599\u3002" }, //"This report offers detailed information about all disabled policies associated with a selected group and its member targets."

      // Messages
      { "NO_RESULTS_FOUND", "(\u672a\u627e\u5230\u7ed3\u679c)" }, //"(No results found)"
      { "NO_SEARCH_CONDUCTED", "(\u672a\u6267\u884c\u641c\u7d22)" }, //"(No search conducted)"
      { "NO_VIOLATIONS_FOUND", "(\u672a\u53d1\u73b0\u8fdd\u89c4\u60c5\u51b5)" }, //"(No violations found)"
      { "NO_COMMENTS_FOUND", "(\u672a\u627e\u5230\u6ce8\u91ca)" }, //"(No comments found)
      { "TBLSUM_RESULTSTABLE", "\u6b64\u8868\u663e\u793a\u641c\u7d22\u7ed3\u679c\u3002" }, //"This table shows search results."
      { "TBLSUM_PARAMETERS", "\u6b64\u8868\u663e\u793a\u4e86\u7b56\u7565\u53c2\u6570\u3002" }, //"This table shows parameters for the policy."
      { "TBLSUM_EXCLUSIONS",
          "\u6b64\u8868\u663e\u793a\u4e86\u4ece\u7b56\u7565\u8bc4\u4f30\u4e2d\u6392\u9664\u7684\u5bf9\u8c61\u3002" }, //"This table shows objects excluded from the policy evaluation."
      { "MLTSEL_RESULTSTABLE", "\u6b64\u8868\u5141\u8bb8\u591a\u91cd\u9009\u62e9\u3002" }, //"This table allows multiple selections."
      { "TBLSUM_VIOLSUMMARYTABLE",
          "\u6b64\u8868\u663e\u793a\u4e86\u8fdd\u53cd\u7b56\u7565\u60c5\u51b5\u7684\u6982\u8981\u3002" }, //"This table shows a summary of policy violations."
      { "TBLSUM_VIEWCOMMENTSTABLE",
          "\u6b64\u8868\u663e\u793a\u4e86\u8fdd\u53cd\u7b56\u7565\u60c5\u51b5\u7684\u6ce8\u91ca\u3002" }, //"This table shows comments on policy violations."

      // Options
      { "OP_ALL", "\u6240\u6709" }, //"All"
      { "OP_CRITICAL", "\u4e25\u91cd" }, //"Critical"
      { "OP_WARNING", "\u8b66\u544a" }, //"Warning"
      { "OP_INFORMATIONAL", "\u4fe1\u606f" }, //"Informational"  
      { "OP_CLEAR", "\u6e05\u7406" }, //"Clear"
      { "OP_UNKNOWN", "\u672a\u77e5" }, //"Unknown"
      { "OP_DAYS", "\u5929" }, //"Days"
      { "OP_HOURS", "\u5c0f\u65f6" }, //"Hours"
      { "OP_MINS", "\u5206\u949f" }, //"Minutes"
      { "VIEW", "\u67e5\u770b" }, //"View"
      { "VIOLATIONS", "\u8fdd\u89c4" }, //"Violations" 
      { "VIOLATIONS_INCLUDEEXEMPTED",
          "\u8fdd\u89c4, \u5305\u62ec\u9690\u85cf\u7684\u8fdd\u89c4" }, //"Violations With Exemptions"
      { "EXEMPT", "\u9690\u85cf" }, //"Exemption"
      { "EXEMPT_BY", "\u9690\u85cf\u65b9\u5f0f" }, //"Exempted By"
      { "EXEMPT_UNTIL", "\u9690\u85cf\u65f6\u95f4" }, //"Exempted Until"
      { "EXEMPT_MANUAL", "\u5df2\u6307\u5b9a\u5220\u9664\u9690\u85cf" }, //"Exemption Specified to be Removed"
      { "EXEMPT_NEXTEVAL", "\u51fa\u73b0\u4e0b\u4e00\u4e2a\u7b56\u7565\u8bc4\u4f30" }, //"Next Policy Evaluation"
      { "EXEMPT_DATE", "\u65e5\u671f" }, //"Date"   
      { "RELATED_LINKS", "\u76f8\u5173\u94fe\u63a5" }, //"Related Links"
      { "RELATED_LINK", "\u76f8\u5173\u94fe\u63a5" }, //"Related Link"
      { "EDIT_POLICY_SETTINGS", "\u7f16\u8f91\u7b56\u7565\u89c4\u5219\u8bbe\u7f6e" }, //"Edit Policy Rule Settings"

      // Error messages
      { "PAGE_EXPIRED", "\u6b64\u9875\u5df2\u5931\u6548\u3002\u8bf7\u9000\u51fa\u5e76\u91cd\u65b0\u8fdb\u5165\u9875\u9762\u3002" }, //"This page has expired.  Please exit and enter the page again."
      {
          "ERRMSG_NO_TARGET",
          "\u8981\u4ece\u76ee\u6807\u6dfb\u52a0\u7b56\u7565, \u5fc5\u987b\u6307\u5b9a\u6709\u6548\u7684\u76ee\u6807\u540d\u79f0\u3002\u5355\u51fb\u76ee\u6807\u540d\u79f0\u65c1\u8fb9\u7684\u56fe\u6807\u83b7\u53d6\u6709\u6548\u76ee\u6807\u7684\u5217\u8868\u3002" }, //"To add policies from a target, you must specify a valid target name.  Click the icon next to the target name to obtain a list of valid targets."
      { "UNEXPECTED_ERROR", " \u610f\u5916\u9519\u8bef" }, //" Unexpected Error"
      { "ERR_INVALID_POLICY", "\u7b56\u7565\u65e0\u6548" }, //"Invalid Policy"
      { "ERRMSG_GETFAILED", "\u65e0\u6cd5\u68c0\u7d22\u6570\u636e\u3002" }, //"Unable to retrieve the data."
      { "ERRMSG_INVALID_POLICY", "\u7b56\u7565 ID \u65e0\u6548\u3002\u672a\u627e\u5230\u7b56\u7565\u3002" }, //"Policy Id is invalid.  Policy not found."
      { "ERR_NUMBER_VALIDATION", "\u6570\u5b57\u65e0\u6548" }, //"Number is Invalid"
      {
          "ERRMSG_NUMBER_VALIDATION",
          "\u53c2\u6570\u5b9a\u5236\u503c: {0} \u65e0\u6548\u3002\u8bf7\u8f93\u5165\u6570\u503c\u3002" }, //"Parameter Customized Value: {0} is invalid.  Please enter a number."
      { "COLLECTION_FAILURE", "\u5ea6\u91cf\u6536\u96c6\u5931\u8d25" }, //"Metric Collection is Failed"
      { "COLLECTION_PROBLEM", "\u5ea6\u91cf\u6536\u96c6\u95ee\u9898" }, //"Metric Collection Problem"
      { "EVALUATION_FAILURE", "\u7b56\u7565\u8bc4\u4f30\u5931\u8d25" }, //"Policy Evaluation Failed"

      { "ERR_NO_SELECTION", "\u672a\u9009\u62e9\u4efb\u4f55\u9879" }, //"No Selection Made"
      {
          "ERRMSG_NO_SELECTION_REMOVE",
          "\u9009\u62e9\u4e00\u4e2a\u6216\u591a\u4e2a\u8981\u79fb\u53bb\u7684\u9879\u3002" }, //"Select one or more items to remove."
      {
          "ERRMSG_NO_SELECTION_ADD",
          "\u9009\u62e9\u4e00\u4e2a\u6216\u591a\u4e2a\u8981\u6dfb\u52a0\u7684\u7b56\u7565\u3002" }, //"Select one or more policies to add."
      {
          "ERRMSG_NO_SELECTION_MANAGE",
          "\u9009\u62e9\u8981\u590d\u67e5\u7684\u7b56\u7565\u3002" }, //"Select the policy you wish to review."  

      { "ERRMSG_DATE_MANDATORY", "\u5e94\u8f93\u5165\u7279\u5b9a\u65e5\u671f\u3002" }, //"You should enter a specific date."
      {
          "ERRMSG_DATE_INVALID",
          "\u8bf7\u8f93\u5165\u665a\u4e8e\u5f53\u524d\u65e5\u671f\u7684\u65e5\u671f\u3002" }, //"Please enter a date later than the current date."  
      { "ERRMSG_COMMENT_MANDATORY", "\u8bf7\u8f93\u5165\u975e\u7a7a\u6ce8\u91ca\u3002" }, //"Please enter a non-empty comment."  
      {
          "ERRMSG_ADD_EXEMPT",
          "\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u8981\u9690\u85cf\u7684\u8fdd\u89c4\u3002" }, //"Please select at least one violation to add an Exemption to."  
      {
          "ERRMSG_REMOVE_EXEMPT",
          "\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u8981\u5220\u9664\u9690\u85cf\u7684\u8fdd\u89c4\u3002" }, //"Please select at least one violation to remove the Exemption from."  
      {
          "ERRMSG_ADD_COMMENT",
          "\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u8981\u6dfb\u52a0\u6ce8\u91ca\u7684\u8fdd\u89c4\u3002" }, //"Please select at least one violation to add a Comment to."  

      { "ERRMSG_NULL_POLICY", "\u65e0\u6cd5\u83b7\u53d6\u6240\u9009\u7b56\u7565\u7684\u6570\u636e\u3002" }, //"Unable to retrieve data for the selected policy."

      { "ERRMSG_INVALID_NUMBER", "{0} \u662f\u6570\u503c\u5b57\u6bb5\u3002\u8bf7\u8f93\u5165\u6709\u6548\u7684\u6570\u5b57\u3002" }, //"{0} is a numeric field.  Please enter a valid number."

      { "CACHE_EXPIRE_MESSAGE",
          "\u60a8\u6240\u8bf7\u6c42\u7684\u9875\u9700\u8981\u4e00\u4e9b\u9ad8\u901f\u7f13\u5b58\u7684\u4fe1\u606f, \u800c\u8fd9\u4e9b\u4fe1\u606f\u5f53\u524d\u4e0d\u53ef\u7528\u3002\u6570\u636e\u53ef\u80fd\u7531\u4e8e\u957f\u671f\u4e0d\u7528, \u5df2\u7ecf\u5728\u9ad8\u901f\u7f13\u5b58\u4e2d\u5931\u6548\u3002" }, //"The page you have requested needs some cached information that is not currently available.  The data was probably cleared from the cache because it had been too long since it was used."
      { "MISSINGPARAMS", "URL \u7f3a\u5c11\u5fc5\u9700\u7684\u53c2\u6570\u3002" }, //"URL is missing a required parameter.
      { "TITLE_PROGRESS_ERROR", "\u5904\u7406\u8fc7\u7a0b\u4e2d\u51fa\u9519" }, //"Error in Processing"
      {
          "ERRHDR_MISSING_DATA_EXCLUDEDOBJECTS",
          "\u5728\u201c\u6392\u9664\u7684\u5bf9\u8c61\u201d\u8868\u4e2d\u7f3a\u5c11 {0}" }, //"Missing {0} in the Excluded Objects table"
      {
          "ERRMSG_MISSING_DATA_EXCLUDEDOBJECTS",
          "\u5fc5\u987b\u586b\u5199\u6240\u6709\u7684\u503c, \u6216\u8005\u5220\u9664\u65e0\u6548\u7684\u884c\u3002\u4e0d\u542b\u6570\u636e\u7684\u884c\u4f1a\u81ea\u52a8\u5220\u9664\u3002" }, //"All values must be entered, or the invalid line(s) must be deleted.  The line(s) without data will be deleted automatically"
      {
          "ERRHDR_MISSING_DATA_PARAMETERS",
          "\u5728\u53c2\u6570\u8868\u4e2d\u7f3a\u5c11\u5b9a\u5236\u503c" }, //"Missing Customized Value in the Parameters table"
      { "ERRMSG_MISSING_DATA_PARAMETERS",
          "\u5fc5\u987b\u586b\u5199\u6240\u6709\u7684\u503c\u3002" }, //"All values must be entered."   

      { "MSG_SEARCH_CANCELED", "\u8fdd\u53cd\u7b56\u7565\u60c5\u51b5\u641c\u7d22\u5df2\u53d6\u6d88\u3002" }, //"Policy violations search was canceled."
      { "MSG_SEARCH_ASSOC_CANCELED", "\u7b56\u7565\u5173\u8054\u641c\u7d22\u5df2\u53d6\u6d88\u3002" }, //"Policy associations search was canceled."

      // Success messages
      { "TITLE_UPDATE_APPLIED", "\u5df2\u5e94\u7528\u66f4\u65b0" }, //"Updates Applied"
      // Informational messages
      { "PROGRESS_INPROGRESS", "\u6b63\u5728\u641c\u7d22" }, //"Searching"
      { "PROGRESS_PLEASEWAIT",
          "\u6b63\u5728\u6267\u884c\u641c\u7d22, \u8bf7\u7a0d\u5019\u3002\u5355\u51fb\u201c\u53d6\u6d88\u201d\u6309\u94ae\u53ef\u505c\u6b62\u641c\u7d22\u64cd\u4f5c\u3002" }, // "Search is being executed.  Please wait.  Click the Cancel button to stop the search operation."

      { "PROGRESS_EXECUTINGSQL", "\u6b63\u5728\u6267\u884c\u641c\u7d22..." }, // "Executing the Search..."

      {
          "MSG_POLICY_UPDATED",
          "\u5df2\u5728\u4e0b\u8868\u4e2d\u66f4\u65b0\u7b56\u7565\u89c4\u5219 {0}, \u4f46\u53ea\u6709\u5728\u6b64\u9875\u4e0a\u5355\u51fb\u201c\u786e\u5b9a\u201d\u4e4b\u540e, \u5b9e\u9645\u66f4\u65b0\u624d\u4f1a\u751f\u6548\u3002" }, //"Policy rule {0} has been updated in the table below, but will not be actually updated until you click the OK button on this page."
      {
          "MSG_UPDATE_APPLIED",
          "\u5df2\u66f4\u65b0\u7b56\u7565\u89c4\u5219 {0}\u3002" }, //"Policy rule {0} has been updated."
      { "TITLE_POLICY_ADDED", "\u5df2\u6dfb\u52a0\u7b56\u7565" }, //"Policies Added"
      {
          "MSG_POLICY_ADDED",
          "\u5df2\u5c06\u7b56\u7565\u6dfb\u52a0\u5230\u4e0b\u8868, \u4f46\u53ea\u6709\u5728\u6b64\u9875\u4e0a\u5355\u51fb\u201c\u786e\u5b9a\u201d\u4e4b\u540e, \u5b9e\u9645\u66f4\u65b0\u624d\u4f1a\u751f\u6548\u3002" }, //"The Policies has been added to the table below, but will not be actually updated until you click the OK button on this page."
      { "TITLE_POLICY_REMOVED", "\u5df2\u79fb\u53bb\u7b56\u7565" }, //"Policies Removed"
      {
          "MSG_POLICY_REMOVED",
          "\u5df2\u5c06\u7b56\u7565\u4ece\u4e0b\u8868\u4e2d\u79fb\u53bb, \u4f46\u53ea\u6709\u5728\u6b64\u9875\u4e0a\u5355\u51fb\u201c\u786e\u5b9a\u201d\u4e4b\u540e, \u5b9e\u9645\u66f4\u65b0\u624d\u4f1a\u751f\u6548\u3002" }, //"The Policies has been removed from the table below, but will not be actually updated until you click the OK button on this page."

      { "MSG_CONFIRMREMOVEPOLICY", "\u662f\u5426\u786e\u5b9e\u8981\u79fb\u53bb\u6240\u9009\u7b56\u7565?" }, //"Do you really want to remove the selected policy?"
      { "MSG_CONFIRMADDPOLICY", "\u662f\u5426\u786e\u5b9e\u8981\u6dfb\u52a0\u6240\u9009\u7b56\u7565?" }, //"Do you really want to add the selected policy?"

      { "TITLE_NOEDITPRIVS", "\u6743\u9650\u4e0d\u8db3" }, //"Insufficient Privileges"
      { "MSG_NOEDITPRIVS", "\u60a8\u5bf9\u6b64\u76ee\u6807\u4ec5\u5177\u6709\u67e5\u770b\u6743\u9650\u3002" }, //"You have View access rights for this target."

      {
          "INSTR_CONFIRMADDPOLICY",
          "\u5c06\u5df2\u5b58\u5728\u7684\u7b56\u7565\u6dfb\u52a0\u5230 {0} \u4f1a\u8986\u76d6\u8be5\u7b56\u7565\u7684\u7b56\u7565\u8bbe\u7f6e\u3002" }, //"Adding existing policy to {0} will override its policy settings."

      {
          "INSTR_ADDPOLICIES",
          "\u60a8\u53ef\u4ee5\u4ece\u7b56\u7565\u5e93\u6216\u5176\u4ed6\u76ee\u6807\u6dfb\u52a0\u7b56\u7565\u3002\u6dfb\u52a0\u5df2\u5b58\u5728\u7684\u7b56\u7565\u5c06\u8986\u76d6\u8be5\u7b56\u7565\u7684\u7b56\u7565\u8bbe\u7f6e\u3002" }, //"You may add policies from the policy library or from other targets.  Adding existing policies will override their policy settings."

      {
          "INSTR_SHOWSETTINGSTEMPLATE",
          "\u6b64\u9875\u663e\u793a\u4e86\u5f53\u524d\u4e3a\u6b64\u6a21\u677f\u6307\u5b9a\u7684\u7b56\u7565\u89c4\u5219\u8bbe\u7f6e\u3002" }, //"This page displays the current policy rule settings specified for this template."
      {
          "INSTR_EDITSETTINGSTARGET",
          "\u6b64\u9875\u663e\u793a\u4e86\u4e3a\u6b64\u76ee\u6807\u6307\u5b9a\u7684\u5f53\u524d\u7b56\u7565\u89c4\u5219\u8bbe\u7f6e\u3002" }, //"This page displays the current policy rule settings specified for this target."
      {
          "INSTR_EDITSETTINGSTEMPLATE",
          "\u7f16\u8f91\u5f53\u524d\u4e3a\u6b64\u6a21\u677f\u6307\u5b9a\u7684\u7b56\u7565\u89c4\u5219\u8bbe\u7f6e\u3002" }, //"Edit the current policy rule settings specified for this template."
      {
          "INSTR_SHOWSETTINGSTARGET",
          "\u7f16\u8f91\u5f53\u524d\u4e3a\u6b64\u76ee\u6807\u6307\u5b9a\u7684\u7b56\u7565\u89c4\u5219\u8bbe\u7f6e\u3002" }, //"Edit the current policy rule settings specified for this target."
      {
          "INSTR_SHOWRULE",
          "\u6b64\u9875\u663e\u793a\u4e86\u4e0e\u6b64\u89c4\u5219\u5173\u8054\u7684\u9ed8\u8ba4\u7b56\u7565\u89c4\u5219\u8bbe\u7f6e\u3002" }, //"This page displays the default policy rule settings associated with this rule."
      {
          "INSTR_ADDCOMMENT",
          "\u6dfb\u52a0\u4e0e\u6240\u9009\u8fdd\u53cd\u7b56\u7565\u60c5\u51b5\u5173\u8054\u7684\u6ce8\u91ca\u3002" }, //"Add a comment associated with the selected policy violations."
      { "INSTR_EXEMPTVIOLATION",
          "\u67e5\u770b\u8fdd\u89c4\u65f6, \u8fdd\u53cd\u7b56\u7565\u5217\u8868\u4e2d\u5c06\u4e0d\u5305\u62ec\u9690\u85cf\u7684\u8fdd\u89c4\u3002" }, //"A violation list that does not include exempted violations will be shown when viewing violations."
      {
          "INSTR_EXEMPTHELP",
          "\u5982\u679c\u5e0c\u671b\u9664\u975e\u660e\u786e\u5220\u9664\u9690\u85cf, \u5426\u5219\u59cb\u7ec8\u9690\u85cf\u8fdd\u89c4, \u8bf7\u9009\u62e9\u7b2c\u4e00\u4e2a\u9009\u9879\u3002\u5982\u679c\u786e\u4fe1\u5df2\u89e3\u51b3\u95ee\u9898; \u4f46\u5982\u679c\u4e0b\u6b21\u8bc4\u4f30\u4e2d\u8be5\u95ee\u9898\u4ecd\u5b58\u5728, \u5219\u5e0c\u671b\u5728\u7528\u6237\u754c\u9762\u4e2d\u518d\u6b21\u663e\u793a\u8be5\u8fdd\u89c4, \u8bf7\u9009\u62e9\u7b2c\u4e8c\u4e2a\u9009\u9879\u3002\u5982\u679c\u5df2\u8ba1\u5212\u5728\u67d0\u4e2a\u65e5\u671f\u4fee\u590d\u8fdd\u89c4\u5e76\u5728\u8be5\u65e5\u671f\u524d\u9690\u85cf\u5b83, \u8bf7\u9009\u62e9\u6700\u540e\u4e00\u4e2a\u9009\u9879\u3002" }, //"Check the first option if you wish to exempt a violation without the knowledge that you will remove the exemption; that is, you will always exempt the violation.  Check the second option if you know that the issue has been resolved, but if it shows up again in the subsequent evaluation, then you wish to see it again in the user interface.  Check the last option if you have plans to fix the violation on a certain date and wish to exempt it until the date specified."
      {
          "INSTR_VIOLDETAILS",
          "\u6b64\u9875\u663e\u793a\u4e86\u8fdd\u53cd\u6b64\u7b56\u7565\u89c4\u5219\u7684\u5bf9\u8c61\u3002\u9690\u85cf\u4e0d\u5e0c\u671b\u5305\u542b\u5728\u8fdd\u53cd\u7b56\u7565\u5217\u8868\u4e2d\u7684\u8fdd\u89c4\u3002" }, //"This page displays the objects violating this policy rule.  Exempted Violations should be excluded from the list when viewing the Policy Violations list."

      { "LBL_SETUPMONITORINGTEMPLATES", "\u8bbe\u7f6e\u76d1\u89c6\u6a21\u677f" }, //"Set Up Monitoring Templates"
      { "MONITORINGSETTINGS", "\u5ea6\u91cf\u548c\u7b56\u7565\u8bbe\u7f6e" }, //"Metric and Policy Settings"
      { "MONITORINGTEMPLATE", "\u76d1\u89c6\u6a21\u677f" }, //"Monitoring Templates"
      { "MAX_ROWS", "\u6700\u5927\u884c\u6570" }, //"Maximum Rows"

      // Messages for successful operation in a popup
      {
          "MSG_EXEMPT_REMOVAL_SUCCESS_TITLE",
          "\u5df2\u5220\u9664\u9690\u85cf" }, //"Exemption Removed"
      {
          "MSG_EXEMPT_ADDITION_SUCCESS_TITLE",
          "\u5df2\u5e94\u7528\u9690\u85cf" }, //"Exemption Applied"
      {
          "MSG_COMMENT_ADDITION_SUCCESS_TITLE",
          "\u5df2\u6dfb\u52a0\u6ce8\u91ca" }, //"Comment Applied"
      {
          "MSG_EXEMPT_REMOVAL_SUCCESS_TEXT",
          "\u5df2\u4ece\u6240\u9009\u8fdd\u89c4\u4e2d\u5220\u9664\u9690\u85cf\u3002" }, //"The Exemption has been removed from the selected violation(s)."
      {
          "MSG_EXEMPT_ADDITION_SUCCESS_TEXT",
          "\u5df2\u9690\u85cf\u6240\u9009\u8fdd\u89c4\u3002\u8bf7\u9009\u62e9\u67e5\u770b\u9009\u9879\u201c\u8fdd\u89c4, \u5305\u62ec\u9690\u85cf\u7684\u8fdd\u89c4\u201d\u4ee5\u67e5\u770b\u5df2\u9690\u85cf\u7684\u8fdd\u89c4\u3002" }, //"The selected violation(s) have been exempted.  Please select View Violations With Exemptions option to see the exempted violations."
      {
          "MSG_COMMENT_ADDITION_SUCCESS_TEXT",
          "\u5df2\u6dfb\u52a0\u6ce8\u91ca\u3002" }, //"The comment has been added."
      {
          "MSG_VIEW_COMMENT_ICON_TEXT",
          "\u5df2\u5c06\u6ce8\u91ca\u6dfb\u52a0\u5230\u6240\u9009\u8fdd\u89c4\u3002\u60a8\u53ef\u4ee5\u5355\u51fb\u6ce8\u91ca\u56fe\u6807\u4ee5\u67e5\u770b\u7528\u6237\u6ce8\u91ca\u548c\u7cfb\u7edf\u901a\u77e5\u3002" }, //"A comment has been added to the selected violation(s).  You can click the Comments icon to see any user comments or system notifications."
      {
          "EXEMPTION_ADDED_COMMENT",
          "\u5df2\u9690\u85cf\u8fdd\u89c4\u3002" }, //"Violation exempted."

      {
          "MSG_NO_NEW_VIOL_HRS",
          "\u524d {0} \u5c0f\u65f6\u4e2d\u6ca1\u6709\u51fa\u73b0\u65b0\u7684\u8fdd\u89c4\u3002" }, //"There are no new violations in the past {0} hours."
      {
          "MSG_NO_NEW_VIOL_DAYS",
          "\u524d {0} \u5929\u4e2d\u6ca1\u6709\u51fa\u73b0\u65b0\u7684\u8fdd\u89c4\u3002" }, //"There are no new violations in the past {0} days."
      {
          "MSG_NO_NEW_VIOL_CUSTOM",
          "\u5b9a\u5236\u8303\u56f4\u4e2d\u6ca1\u6709\u65b0\u7684\u8fdd\u89c4\u60c5\u51b5\u3002" }, //"There are no new violations for the custom range."

      {
          "MESSAGESELECTCHOICE",
          "\u4ece\u5217\u8868\u4e2d\u9009\u62e9\u4e00\u4e2a\u9009\u9879\u3002" }, //"Select a choice from the list above."

      { "TITLE_SEARCH", "\u641c\u7d22\u72b6\u6001" }, //"Search Status"
      {
          "MSG_NORESULTS",
          "\u627e\u4e0d\u5230\u7b26\u5408\u6307\u5b9a\u6807\u51c6\u7684\u641c\u7d22\u7ed3\u679c\u3002" }, //"Your search did not produce any results.  Check your search operators, filters, values, etc."
      {
          "MSG_NOTARGETNAME",
          "\u8981\u51cf\u5c11\u641c\u7d22\u7ed3\u679c, \u5efa\u8bae\u60a8\u5728\u641c\u7d22\u76ee\u6807\u76f8\u5173\u7b56\u7565\u65f6\u63d0\u4f9b\u76ee\u6807\u540d\u3002" }, //"You may wish to provide a target name the next time you search for target related policies in order to reduce the amount of results."
      {
          "TIP_MULTISELCOUNT",
          "\u60a8\u5df2\u4ece\u5148\u524d\u67e5\u770b\u8fc7\u7684\u8bb0\u5f55\u96c6\u4e2d\u9009\u62e9\u4e86 {0} {1}\u3002" }, //"You have selected {0} {1} from the previous set of records you viewed."

      { "TYPE_POLICIES", "\u7b56\u7565" }, //"Policies"
      { "TYPE_VIOLATIONS", "\u8fdd\u89c4" }, //"Violations"

      {
          "CUSTOM_DATE_INVALID",
          "\u4ec5\u6709\u6307\u5b9a\u65f6\u6bb5\u7684\u8fdd\u53cd\u7b56\u7565\u6570\u636e\u3002" }, //"Policy violation data is available only for the specified period."
      {
          "START_DATE_INVALID",
          "\u5f00\u59cb\u65e5\u671f\u5e94\u8be5\u5728\u7ed3\u675f\u65e5\u671f\u4e4b\u524d\u3002" }, //"Start date should be before End date."

      { "TIP_TARGETNAMEREQ",
          "\u6307\u5b9a\u7528\u4e8e\u641c\u7d22\u7684\u76ee\u6807\u540d\u79f0 (\u5fc5\u9700)\u3002" }, //"Specify the target name for your search (required)."      

      {
          "SHORTDESC_CRITICAL_VIOL_COUNT",
          " \u4e25\u91cd\u8fdd\u89c4 {0}" }, //"Critical Violations {0}"
      { "SHORTDESC_WARNING_VIOL_COUNT",
          " \u8b66\u544a\u8fdd\u89c4 {0}" }, //"Warning Violations {0}"
      {
          "SHORTDESC_INFO_VIOL_COUNT",
          " \u4fe1\u606f\u8fdd\u89c4 {0}" }, //"Informational Violations {0}"
      { "SHORTDESC_BROKEN_CA_COUNT",
          "\u4e2d\u65ad\u7684\u66f4\u6b63\u64cd\u4f5c {0}" }, //"Broken Corrective Actions {0}"

      {
          "SHORTDESC_CRITICAL_VIOLRULES_COUNT",
          " \u8fdd\u53cd\u5173\u952e\u89c4\u5219 {0}" }, //"Violating Critical Rules {0}"
      {
          "SHORTDESC_WARNING_VIOLRULES_COUNT",
          " \u8fdd\u53cd\u8b66\u544a\u89c4\u5219 {0}" }, //"Violating Warning Rules {0}"
      {
          "SHORTDESC_INFO_VIOLRULES_COUNT",
          " \u8fdd\u53cd\u4fe1\u606f\u89c4\u5219 {0}" }, //"Violating Information Rules {0}"

      { "SHORTDESC_HELPICON", "\u5176\u4ed6\u5e2e\u52a9" }, //"Other Help"
      { "SHORTDESC_POLICYDISABLED",
          "\u5df2\u7981\u7528\u7b56\u7565" }, //"Disabled Policy"
      { "SHORTDESC_EDITSETTINGS", "\u7f16\u8f91\u8bbe\u7f6e" }, //"Edit Settings"
      { "SHORTDESC_VIEWDETAILS", "\u67e5\u770b\u8be6\u7ec6\u8d44\u6599" }, //"View Details"   

      { "OP_DATABASE", "\u6570\u636e\u5e93" }, //"Database",
      { "OP_HOST", "\u4e3b\u673a" }, //"Host",
      { "OP_HTTPSERVER", "HTTP \u670d\u52a1\u5668" }, //"HTTP Server",
      { "OP_LISTENER", "\u76d1\u542c\u7a0b\u5e8f" }, //"Listener",
      { "OP_WEBCACHE", "Webcache" }, //"Webcache",
      { "OP_CONFIG", "\u914d\u7f6e" }, //"Config",
      { "OP_INSTALL", "\u5b89\u88c5" }, //"Install",
      { "OP_OBJECTS", "\u5bf9\u8c61" }, //"Objects",
      { "OP_SECURITY", "\u5b89\u5168\u6027" }, //"Security",
      { "OP_STORAGE", "\u5b58\u50a8" }, //"Storage"

      {
          "MSG_NO_ITEMS_FOUND",
          "(\u672a\u51fa\u73b0\u8fdd\u53cd\u7b56\u7565\u7684\u60c5\u51b5)" }, //"(No policy violations found)"
      {
          "NO_EXCLUSIONS_FOUND",
          "(\u672a\u6392\u9664\u4efb\u4f55\u5bf9\u8c61)" }, //"(No objects are excluded)"

      // tab labels         
      { "TAB_VIOLATIONS", "\u8fdd\u89c4" }, //"Violations"
      { "TAB_LIBRARY", "\u5e93" }, //"Library"
      { "TAB_ASSOCIATIONS", "\u5173\u8054" }, //"Associations"
      { "TAB_ERRORS", "\u9519\u8bef" }, //"Errors"

  };
}
