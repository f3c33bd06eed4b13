/*
 * Defines the keys under which EsaMsg stores its texts, and EsaMsg uses them as the first element
 * of each row. The value of every constant is the same as its field name, so a key read in code
 * matches a row in the bundle literally. The class holds nothing but these constants and cannot be
 * instantiated.
 */
package oracle.sysman.resources.eml.esa;

/**
 * Each field is a compile-time String constant, so javac copies its value into every class that
 * reads it. If a value changes but those classes are not recompiled, they keep asking for the old
 * key, and getString then throws MissingResourceException.
 */
public class 
EsaMsgID 
{
  /**
   * Adding a key takes both a constant here and a row in EsaMsg. Nothing links the two at compile
   * time, so a constant without a row fails only when it is looked up at runtime.
   */
  public static final String SECURITY="SECURITY";
  public static final String SECURITY_AT_A_GLANCE = "SECURITY_AT_A_GLANCE";
  public static final String ENT_SECURITY_AT_A_GLANCE = "ENT_SECURITY_AT_A_GLANCE";
  /**
   * The three fixed periods have their own keys. Any other span goes through
   * LBL_TIME_PERIOD_IN_DAYS or LBL_TIME_PERIOD_IN_HRS with the count as argument, for example 7
   * gives "Last 7 Days".
   */
  public static final String LAST_24_HRS = "LAST_24_HRS";
  public static final String LAST_7_DAYS = "LAST_7_DAYS";
  public static final String LAST_31_DAYS = "LAST_31_DAYS";
  public static final String VIOL_FLUX_GRAPH_LABEL ="VIOL_FLUX_GRAPH_LABEL";
  public static final String COMPL_SCORE_GRAPH_LABEL = "COMPL_SCORE_GRAPH_LABEL";
  public static final String COMPL_SCORE_HDR = "COMPL_SCORE_HDR";
  public static final String VIOL_FLUX_HDR = "VIOL_FLUX_HDR";
  public static final String FILTER_BY_HDR = "FILTER_BY_HDR";
  public static final String SEVERITY_LBL = "SEVERITY_LBL";
  public static final String SEVERITY_CRIT_LBL = "SEVERITY_CRIT_LBL";
  public static final String SEVERITY_WARN_LBL = "SEVERITY_WARN_LBL";
  public static final String SEVERITY_INFO_LBL = "SEVERITY_INFO_LBL";
  public static final String SEC_VIOL_SINCE_LBL = "SEC_VIOL_SINCE_LBL";
  public static final String NEW_VIOL_IN_LAST_24_HRS = "NEW_VIOL_IN_LAST_24_HRS";
  public static final String POLICY_VIOLATIONS = "POLICY_VIOLATIONS";
  public static final String SEC_POLICY_VIOLATIONS = "SEC_POLICY_VIOLATIONS";
  public static final String TGT_GRP_LBL="TGT_GRP_LBL";
  public static final String REL_LINKS_HDR="REL_LINKS_HDR";
  public static final String FIXED_LBL = "FIXED_LBL";
  public static final String NEW_LBL = "NEW_LBL";
  /**
   * Values must stay unique across this class. Two constants with the same value would resolve to
   * a single bundle row, and the later row in EsaMsg would win.
   */
  public static final String ALL = "ALL";
  public static final String MEMBER = "MEMBER";
  /**
   * Its text is the pattern "{0} Violating Targets". Plain getString returns the braces unfilled,
   * so the caller must format it with one argument.
   */
  public static final String TOP_VIOL_TARGETS_HDR = "TOP_VIOL_TARGETS_HDR";
  public static final String TOP_VIOL_MEMBER_TARGETS_HDR = "TOP_VIOL_MEMBER_TARGETS_HDR";
  public static final String TOP_VIOL_ALL_TARGETS_HDR = "TOP_VIOL_ALL_TARGETS_HDR";
  public static final String ALL_TARGETS = "ALL_TARGETS";
  public static final String VIOL_SUMM_BY_SEVERITY_HDR = "VIOL_SUMM_BY_SEVERITY_HDR";
  public static final String CRIT_SEC_PATCH_ADV_HDR = "CRIT_SEC_PATCH_ADV_HDR";
  public static final String CRIT_PATCH_ADV_HDR = "CRIT_PATCH_ADV_HDR";
  public static final String MANAGE_POLICY_LIB_LINK = "MANAGE_POLICY_LIB_LINK";
  public static final String POLICY_VIOLATIONS_LINK = "POLICY_VIOLATIONS_LINK";
  public static final String TREND_OVW_LINK = "TREND_OVW_LINK";
  public static final String CRIT_IMG_SHRT_DESC  = "CRIT_IMG_SHRT_DESC";
  public static final String WARN_IMG_SHRT_DESC  = "WARN_IMG_SHRT_DESC";
  public static final String INFO_IMG_SHRT_DESC  = "INFO_IMG_SHRT_DESC";
  public static final String CRIT_RULE_IMG_SHRT_DESC  = "CRIT_RULE_IMG_SHRT_DESC";
  public static final String WARN_RULE_IMG_SHRT_DESC  = "WARN_RULE_IMG_SHRT_DESC";
  public static final String INFO_RULE_IMG_SHRT_DESC  = "INFO_RULE_IMG_SHRT_DESC";
  public static final String VIOL_FLUX_SHRT_DESC = "VIOL_FLUX_SHRT_DESC";
  public static final String COMPL_SCORE_SHRT_DESC = "COMPL_SCORE_SHRT_DESC";
  public static final String CURRENT_VIOLATIONS = "CURRENT_VIOLATIONS";
  public static final String RULES_VIOLATED = "RULES_VIOLATED";
  public static final String SEV_SEL_ERR = "SEV_SEL_ERR";
  public static final String LAST_SEC_EVAL = "LAST_SEC_EVAL";
  public static final String LOCKED_IMG_SHRT_DESC = "LOCKED_IMG_SHRT_DESC";
  /**
   * Its text takes three arguments, in order the critical, warning and informational counts.
   */
  public static final String UNLOCKED_IMG_SHRT_DESC = "UNLOCKED_IMG_SHRT_DESC";
  public static final String NO_VIOLATIONS_FOUND = "NO_VIOLATIONS_FOUND";
  public static final String LBL_TARGETNAME = "LBL_TARGETNAME";
  public static final String LBL_VIOLATIONCOUNT = "LBL_VIOLATIONCOUNT";
  public static final String LBL_CLEARED = "LBL_CLEARED";
  public static final String LBL_NEW = "LBL_NEW";
  public static final String LBL_POLICY_VIOLATED = "LBL_POLICY_VIOLATED";
  public static final String LBL_TARGETTYPE = "LBL_TARGETTYPE";
  public static final String LBL_SEVERITY = "LBL_SEVERITY";
  public static final String LBL_TIME_PERIOD_IN_DAYS = "LBL_TIME_PERIOD_IN_DAYS";
  public static final String LBL_TIME_PERIOD_IN_HRS = "LBL_TIME_PERIOD_IN_HRS";
  /**
   * Each *_INSTR_TEXT key from here to KEY_OBJ_INSTR_TEXT names a paragraph scoped to the selected
   * database target. The keys from ALL_POW_PRIV_INSTR_TEXT on hold the matching text for all
   * database targets. VIOL_FLUX_INSTR_TEXT and SEC_COMPL_INSTR_TEXT have no single-target form.
   */
  public static final String POW_PRIV_INSTR_TEXT="POW_PRIV_INSTR_TEXT";
  public static final String DIR_PRIV_INSTR_TEXT="DIR_PRIV_INSTR_TEXT";
  /**
   * Despite its prefix, this key holds the single-target text. Its all-targets form is
   * ALL_ALL_PRIV_INSTR_TEXT.
   */
  public static final String ALL_PRIV_INSTR_TEXT="ALL_PRIV_INSTR_TEXT";
  public static final String PUB_EXE_INSTR_TEXT="PUB_EXE_INSTR_TEXT";
  public static final String CONN_RES_INSTR_TEXT="CONN_RES_INSTR_TEXT";
  public static final String TABSP_OWN_INSTR_TEXT="TABSP_OWN_INSTR_TEXT";
  public static final String WITH_GRANT_INSTR_TEXT="WITH_GRANT_INSTR_TEXT";
  public static final String DBA_GRP_INSTR_TEXT="DBA_GRP_INSTR_TEXT";
  public static final String ORAHOME_OWN_INSTR_TEXT="ORAHOME_OWN_INSTR_TEXT";
  public static final String PUB_PERM_INSTR_TEXT="PUB_PERM_INSTR_TEXT";
  public static final String KEY_OBJ_INSTR_TEXT="KEY_OBJ_INSTR_TEXT";
  public static final String  ALL_POW_PRIV_INSTR_TEXT="ALL_POW_PRIV_INSTR_TEXT";
  public static final String  ALL_DIR_PRIV_INSTR_TEXT="ALL_DIR_PRIV_INSTR_TEXT";
  public static final String  ALL_ALL_PRIV_INSTR_TEXT="ALL_ALL_PRIV_INSTR_TEXT";
  public static final String  ALL_PUB_EXE_INSTR_TEXT="ALL_PUB_EXE_INSTR_TEXT";
  public static final String  ALL_CONN_RES_INSTR_TEXT="ALL_CONN_RES_INSTR_TEXT";
  public static final String  ALL_WITH_GRANT_INSTR_TEXT="ALL_WITH_GRANT_INSTR_TEXT";
  /**
   * Its text is word for word the same as that of DBA_GRP_INSTR_TEXT, yet it keeps its own row, so
   * the two can differ later.
   */
  public static final String  ALL_DBA_GRP_INSTR_TEXT="ALL_DBA_GRP_INSTR_TEXT";
  public static final String  ALL_ORAHOME_OWN_INSTR_TEXT="ALL_ORAHOME_OWN_INSTR_TEXT";
  public static final String  ALL_PUB_PERM_INSTR_TEXT="ALL_PUB_PERM_INSTR_TEXT";
  public static final String  ALL_TABSP_OWN_INSTR_TEXT="ALL_TABSP_OWN_INSTR_TEXT";
  public static final String  ALL_KEY_OBJ_INSTR_TEXT="ALL_KEY_OBJ_INSTR_TEXT";
  public static final String  VIOL_FLUX_INSTR_TEXT="VIOL_FLUX_INSTR_TEXT";
  public static final String  SEC_COMPL_INSTR_TEXT="SEC_COMPL_INSTR_TEXT";
  public static final String  USER_OR_ROLE="USER_OR_ROLE";
  public static final String PRIV_OR_ROLE="PRIV_OR_ROLE";
  public static final String USER_ID="USER_ID";
  public static final String PRIVILEGE_ID="PRIVILEGE_ID";
  public static final String PACKAGE_ID="PACKAGE_ID";
  public static final String GRANTED_ROLE="GRANTED_ROLE";
  public static final String TABSP_ID="TABSP_ID";
  public static final String OS_USER_ID="OS_USER_ID";
  public static final String FILE_ID="FILE_ID";
  public static final String OWNER_ID="OWNER_ID";
  public static final String PERMISSION_ID="PERMISSION_ID";
  public static final String PURPOSE_ID="PURPOSE_ID";
  public static final String OBJECT_ID="OBJECT_ID";
  public static final String OBJECT_NAME_ID="OBJECT_NAME_ID";
  public static final String DB_TGT_NAME = "DB_TGT_NAME";
  public static final String ESAPROP_JOB_TYPE = "ESAPROP_JOB_TYPE";
  public static final String ESAPROP_MAX_COUNT = "ESAPROP_MAX_COUNT";
  public static final String ESAPROP_MAX_COUNT_HINT = "ESAPROP_MAX_COUNT_HINT";
  public static final String SEC_POL_LBL = "SEC_POL_LBL";
  public static final String NO_POL_INFO_MSG = "NO_POL_INFO_MSG";
  public static final String VALIDATE_ERROR_MSG = "VALIDATE_ERROR_MSG";
 
  /**
   * The private constructor, being the only one, blocks instantiation from outside this class and
   * also blocks subclassing outside it. The constants are reached only statically.
   */
  private
  EsaMsgID()
  {
  }
}
