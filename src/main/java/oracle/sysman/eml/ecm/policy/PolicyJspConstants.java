/*
 * Groups the shared names and codes that the policy pages agree on: request, session and bean
 * keys, resource-bundle keys for labels, sorting and rendering, page paths, event names, and
 * numeric codes for severity, condition type, threshold operator, importance and exemption. The
 * class has no methods and no state beyond static final fields, so pages and beans coordinate only
 * by reading the same constant. String and int fields set from constant expressions are inlined by
 * the Java compiler into each class that reads them, so a changed value reaches a caller only once
 * that caller is recompiled. The String array and the Color are not constant expressions and are
 * read at run time.
 */
package oracle.sysman.eml.ecm.policy;

import java.awt.Color;

/**
 * Central location of constants used in Policy Pages.
 */
public class PolicyJspConstants
{
  /**
   * These attribute keys are camel-case, while the resource keys further down are upper-case with
   * underscores, so the two groups cannot collide if they share one map.
   */
  public static final String S_ROW_DATA_ATTR = "rowData";
  public static final String S_NUM_ROWS_ATTR ="numRows";
  public static final String S_START_INDEX_ATTR ="startIndex";
  public static final String S_BLOCKSIZE_ATTR ="blockSize";
  public static final String S_ALT_TEXT_ATTR = "altText";
  public static final String S_SQL_STATEMENT = "sqlStatement";
  
  // Image Names
  public static final String S_IMG_INFO =   "/images/infoicon_active.gif";
  /**
   * The image paths begin with a slash, so they resolve from the web application root rather than
   * from the requesting page. S_IMG_CONFIRM further down uses a different root directory from
   * these.
   */
  public static final String S_IMG_EYEGLASSES =   "/images/eyeglasses.gif";
  public static final String S_IMG_COMMENTIND ="/images/commentind_active.gif";
  public static final String S_IMG_CHECKMARK =   "/images/exists_not_clickable.gif";
  public static final String S_IMG_EMPTY=       "/images/blank.gif";
  public static final String S_BLANK = "";

  //Corrective Action Progress Types
  public static final String PROGRESS_CANCELED  = "canceled";
  /**
   * Progress values are compared as strings, and String.equals is case-sensitive, so a stored
   * value must match these lower-case literals exactly.
   */
  public static final String PROGRESS_UNKNOWN  = "unknown";
  
  /**
   * The angle brackets are HTML markup characters, so this owner name has to be escaped to show as
   * text on a page.
   */
  public static final String OWNER_SYSTEM   = "<SYSTEM>";
  
  //Five levels of severity
  public static final int S_LEVEL1 = 1;
  /**
   * The five levels run contiguously from 1 to 5, so subtracting one maps a level onto a five-slot
   * array index. For example, S_LEVEL3 is 3 and maps to index 2.
   */
  public static final int S_LEVEL2 = 2;
  public static final int S_LEVEL3 = 3;
  public static final int S_LEVEL4 = 4;
  public static final int S_LEVEL5 = 5;

  //Word Resource Bundle keys
  public static final String S_LBL_SEVERITY =        "LBL_SEVERITY";
  /**
   * For most resource keys in this group, the value is the field name without the leading S_, so
   * S_IMG_SEVERITY holds "IMG_SEVERITY". The label, image, short-text and text keys for severity
   * are separate entries that a bundle must each supply.
   */
  public static final String S_IMG_SEVERITY =        "IMG_SEVERITY";
  public static final String S_SHORT_SEVERITY =        "SHORT_SEVERITY";
  public static final String S_TEXT_SEVERITY =        "TEXT_SEVERITY";
  public static final String S_LBL_CSCORE =          "LBL_CSCORE";
  public static final String S_LBL_RECENTVIOLATION ="LBL_RECENTVIOLATION";
  public static final String S_LBL_TARGET =          "LBL_TARGET";
  public static final String S_DEST_TARGET =          "DEST_TARGET";
  public static final String S_LBL_TYPE =            "LBL_TYPE";
  public static final String S_LBL_POLICYRULE =      "LBL_POLICYRULE";
  /**
   * This value starts with LBL_ rather than DEST_. It stays distinct from S_LBL_POLICYRULE only
   * through its trailing _DEST, so both strings must remain different for the label and the
   * destination to resolve separately.
   */
  public static final String S_DEST_POLICYRULE =     "LBL_POLICYRULE_DEST";
  public static final String S_LBL_CATEGORY =        "LBL_CATEGORY";

  public static final String S_LBL_VIOLATIONCOUNT =        "LBL_VIOLATIONCOUNT";
  /**
   * The label and destination keys come in pairs, one for the visible text and one for the link
   * target. Changing one string without the other leaves the column text and its link reading
   * different entries.
   */
  public static final String S_DEST_VIOLATIONCOUNT =        "DEST_VIOLATIONCOUNT";

  public static final String S_LBL_EXEMPTCOUNT =        "LBL_EXEMPTCOUNT";

  /**
   * RENDER_ keys sit beside the LBL_ keys and name a separate entry per column. A column can
   * therefore carry its label and its render setting under two different keys.
   */
  public static final String S_RENDER_EXEMPTCOUNT =    "RENDER_EXEMPTCOUNT";

  public static final String S_LBL_OBJECTS =         "LBL_OBJECTS";
  public static final String S_LBL_OBJTYPE =         "LBL_OBJTYPE";
  public static final String S_LBL_OBJVALS =         "LBL_OBJVALS";
  public static final String S_LBL_OBJECT =          "LBL_OBJECT";
  public static final String S_DEST_OBJECT =          "DEST_OBJECT";
  /**
   * The object column has LBL_, DEST_ and RENDER_ keys, so three separate lookups can apply to one
   * column.
   */
  public static final String S_RENDER_OBJECT =       "RENDER_OBJECT";
  public static final String S_LBL_DESCRIPTION =     "LBL_DESCRIPTION";      
  public static final String S_RENDER_HELPICON =     "RENDER_HELPICON";
  public static final String S_LBL_OWNER =           "LBL_OWNER";
  public static final String S_LBL_USEDINTEMPLATES = "LBL_USEDINTEMPLATES";
  public static final String S_LBL_USEDBYTARGETS =   "LBL_USEDBYTARGETS";
  public static final String S_DEST_USEDINTEMPLATES =   "DEST_USEDINTEMPLATES";
  public static final String S_DEST_USEDBYTARGETS =   "DEST_USEDBYTARGETS";
  public static final String S_DEST_CREATETEMPLATE =   "DEST_CREATETEMPLATE";
  public static final String S_LBL_RECOMMENDATION = "LBL_RECOMMENDATION";
  public static final String S_LBL_LASTEVAL =       "LBL_LASTEVAL";
  public static final String S_LBL_NONCOMPLIANTSINCE ="LBL_NONCOMPLIANTSINCE";
  public static final String S_LBL_DETAILS =  "LBL_DETAILS";            
  /**
   * IMG_DETAILS and IMG_INFORMATION are two distinct keys, so the details column and the
   * information image can each be set on their own.
   */
  public static final String S_IMG_DETAILS =  "IMG_DETAILS";      
  public static final String S_IMG_INFORMATION =  "IMG_INFORMATION";         
  public static final String S_DEST_DETAILS =  "DEST_DETAILS" ;
  public static final String S_LBL_SCHEDULE =   "LBL_SCHEDULE";
  public static final String S_LBL_DISABLED =   "LBL_DISABLED";
  public static final String S_IMG_DISABLED =   "IMG_DISABLED";

  public static final String S_LBL_METRIC =   "LBL_METRIC";
  public static final String S_LBL_TIMESTAMP =   "LBL_TIMESTAMP";
  public static final String S_LBL_ERRORTYPE =   "LBL_ERRORTYPE";
  public static final String S_LBL_MESSAGE =   "LBL_MESSAGE";
  public static final String S_DEST_MESSAGE =   "DEST_MESSAGE";
  
  /**
   * Violation counts are keyed in three tiers (info, warning, critical), not in the five severity
   * levels above. Nothing in this class maps one scheme onto the other.
   */
  public static final String S_LBL_INFO_VIOLATIONCOUNT = "LBL_INFO_VIOLATIONCOUNT";
  public static final String S_LBL_WARNING_VIOLATIONCOUNT = "LBL_WARNING_VIOLATIONCOUNT";
  public static final String S_LBL_CRITICAL_VIOLATIONCOUNT = "LBL_CRITICAL_VIOLATIONCOUNT";
  
  public static final String S_LBL_INFO_RULES_VIOLATED = "LBL_INFO_RULES_VIOLATED";
  public static final String S_LBL_WARNING_RULES_VIOLATED = "LBL_WARNING_RULES_VIOLATED";
  public static final String S_LBL_CRITICAL_RULES_VIOLATED = "LBL_CRITICAL_RULES_VIOLATED";
  /**
   * The dest-link keys still begin with LBL_, so the prefix alone does not separate labels from
   * links in this triad.
   */
  public static final String S_LBL_INFO_DEST_LINK = "LBL_INFO_DEST_LINK";
  public static final String S_LBL_WARNING_DEST_LINK = "LBL_WARNING_DEST_LINK";
  public static final String S_LBL_CRITICAL_DEST_LINK = "LBL_CRITICAL_DEST_LINK";
  
  public static final String S_LBL_COMPLIANCE = "LBL_COMPLIANCE";
  
  /**
   * Unlike the LBL_ keys, these values keep the S_ prefix inside the string, so
   * S_SHORTDESC_INFO_VIOL holds "S_SHORTDESC_INFO_VIOL". Dropping the prefix would miss the bundle
   * entry.
   */
  public static final String S_SHORTDESC_INFO_VIOL = "S_SHORTDESC_INFO_VIOL";
  public static final String S_SHORTDESC_WARNING_VIOL = "S_SHORTDESC_WARNING_VIOL";
  public static final String S_SHORTDESC_CRITICAL_VIOL = "S_SHORTDESC_CRITICAL_VIOL";
  public static final String S_SHORTDESC_INFO_RULES = "S_SHORTDESC_INFO_RULES";
  public static final String S_SHORTDESC_WARNING_RULES = "S_SHORTDESC_WARNING_RULES";
  public static final String S_SHORTDESC_CRITICAL_RULES = "S_SHORTDESC_CRITICAL_RULES";  
        
  /**
   * The style keys also keep the S_ prefix in their values, matching the short-description keys
   * just above.
   */
  public static final String S_STYLE_INFO = "S_STYLE_INFO";
  public static final String S_STYLE_WARNING = "S_STYLE_WARNING";
  public static final String S_STYLE_CRITICAL = "S_STYLE_CRITICAL";
        
        
  //Strings used on configure page
  public static final String S_TIP_MULTISEL =  "TIP_MULTISEL";
  /**
   * The HIDDEN_ keys name hidden fields on the configure page. Each one must match on the writing
   * page and the reading page, or the value posted back is lost.
   */
  public static final String S_HIDDEN_POLICYGUID =  "HIDDEN_POLICYGUID";     
  public static final String S_HIDDEN_OBJECTGUID =  "HIDDEN_OBJECTGUID";
  public static final String S_HIDDEN_OBJECTTYPE =  "HIDDEN_OBJECTTYPE";
  public static final String S_HIDDEN_VALUETYPE =   "HIDDEN_VALUETYPE";
  public static final String S_HIDDEN_TARGETNAME =  "HIDDEN_TARGETNAME";  
        
  //Strings used for sort images on Table heading
  public static final String S_SORT_SEVERITY =                       "SORT_SEVERITY";
  /**
   * Each SORT_ key pairs with the LBL_ key of the same column suffix. For example, S_SORT_CSCORE
   * ("SORT_CSCORE") goes with S_LBL_CSCORE ("LBL_CSCORE"), so renaming a column means changing
   * both.
   */
  public static final String S_SORT_CSCORE =                        "SORT_CSCORE";
  public static final String S_SORT_RECENTVIOLATION =               "SORT_RECENTVIOLATION";
  public static final String S_SORT_TARGET =                        "SORT_TARGET";
  public static final String S_SORT_TYPE =                                      "SORT_TYPE";
  public static final String S_SORT_POLICYRULE =         "SORT_POLICYRULE";
  public static final String S_SORT_CATEGORY =           "SORT_CATEGORY";
  public static final String S_SORT_VIOLATIONCOUNT =     "SORT_VIOLATIONCOUNT";
  public static final String S_SORT_OBJTYPE =            "SORT_OBJTYPE";
  public static final String S_SORT_RECOMMENDATION =     "SORT_RECOMMENDATION";
  public static final String S_SORT_LASTEVAL =           "SORT_LASTEVAL";
  public static final String S_SORT_NONCOMPLIANTSINCE =  "SORT_NONCOMPLIANTSINCE";
  public static final String S_SORT_DETAILS =            "SORT_DETAILS";
  public static final String S_SORT_DESCRIPTION =        "SORT_DESCRIPTION";
  public static final String S_SORT_OWNER =              "SORT_OWNER";
  public static final String S_SORT_USEDINTEMPLATES =    "SORT_USEDINTEMPLATES";
  public static final String S_SORT_USEDBYTARGETS =      "SORT_USEDBYTARGETS";
  public static final String S_SORT_SCHEDULE =           "SORT_SCHEDULE";
  public static final String S_SORT_DISABLED =          "SORT_DISABLED";
  
  public static final String S_SORT_METRIC =           "SORT_METRIC";
  public static final String S_SORT_TIMESTAMP =           "SORT_TIMESTAMP";
  public static final String S_SORT_OBJECT =           "SORT_OBJECT";
  public static final String S_SORT_ERRORTYPE =           "SORT_ERRORTYPE";
  public static final String S_SORT_MESSAGE =           "SORT_MESSAGE";
  /**
   * S_SORT_COMPLIANCE pairs with S_LBL_COMPLIANCE, defined earlier with the violation-count keys.
   */
  public static final String S_SORT_COMPLIANCE =           "SORT_COMPLIANCE";
        
  //Help Description
  public static final String S_HELP_DESCRIPTION  =  "CONTEXTHELP_DESCRIPTION";
        
  //Word Resource Bundle keys          
  public static final String S_LBL_NAME =           "LBL_NAME";
  
        
  //Constraints and thresholds configuration fields
  public static final String S_IMG_OPERATOR = "IMG_OPERATOR";
  /**
   * The operator column has image, label and destination keys, the same triple pattern the details
   * and edit-settings columns use.
   */
  public static final String S_LBL_OPERATOR = "LBL_OPERATOR";
  public static final String S_DEST_OPERATOR = "DEST_OPERATOR";
  public static final String S_LBL_DEFAULTVALUE = "LBL_DEFAULTVALUE";
  public static final String S_LBL_CUSTOMVALUE = "LBL_CUSTOMVALUE";
  /**
   * The FORMAT_ keys for default and custom values are kept apart from the RENDER_ keys below, so
   * formatting and rendering of one value are looked up separately.
   */
  public static final String S_FORMAT_DEFAULTVALUE = "FORMAT_DEFAULTVALUE";
  public static final String S_FORMAT_CUSTOMVALUE = "FORMAT_CUSTOMVALUE";
  /**
   * Text and number get separate RENDER_ keys for both the default and the custom value, giving
   * four combinations.
   */
  public static final String S_RENDER_DEFAULTTEXT =        "RENDER_DEFAULTTEXT";
  public static final String S_RENDER_CUSTOMTEXT =         "RENDER_CUSTOMTEXT";
  public static final String S_RENDER_DEFAULTNUMBER =      "RENDER_DEFAULTNUMBER";
  public static final String S_RENDER_CUSTOMNUMBER =      "RENDER_CUSTOMNUMBER";        
  /**
   * The generic columns are numbered 0 to 4, five in all. Header and label keys exist for every
   * one, but RENDER_ keys exist only for columns 1 to 4.
   */
  public static final String S_HDR_COL0 ="HDR_COL0";
  public static final String S_HDR_COL1 ="HDR_COL1";
  public static final String S_HDR_COL2 ="HDR_COL2";
  public static final String S_HDR_COL3 ="HDR_COL3";
  public static final String S_HDR_COL4 ="HDR_COL4";
  public static final String S_LBL_COL0 ="LBL_COL0";
  public static final String S_LBL_COL1 ="LBL_COL1";
  public static final String S_RENDER_COL1 ="RENDER_COL1";
  public static final String S_LBL_COL2 ="LBL_COL2";
  public static final String S_RENDER_COL2 ="RENDER_COL2";
  public static final String S_LBL_COL3 ="LBL_COL3";
  public static final String S_RENDER_COL3 ="RENDER_COL3";
  public static final String S_LBL_COL4 ="LBL_COL4";
  public static final String S_RENDER_COL4 ="RENDER_COL4";
        
  public static final String S_SORT_NAME = "SORT_NAME";
  public static final String S_SORT_OPERATOR = "SORT_OPERATOR";
  public static final String S_SORT_DEFAULTTEXT = "SORT_DEFAULTTEXT";
  public static final String S_SORT_CUSTOMTEXT = "SORT_CUSTOMTEXT";
  public static final String S_SORT_DEFAULTNUMBER = "SORT_DEFAULTNUMBER";
  public static final String S_SORT_CUSTOMNUMBER = "SORT_CUSTOMNUMBER";
  /**
   * The generic sort keys cover the same five columns, 0 to 4, as the header keys above.
   */
  public static final String S_SORT_COL0 = "SORT_COL0";
  public static final String S_SORT_COL1 = "SORT_COL1";
  public static final String S_SORT_COL2 = "SORT_COL2";
  public static final String S_SORT_COL3 = "SORT_COL3";
  public static final String S_SORT_COL4 = "SORT_COL4";

  /**
   * These three labels pair with S_SORT_CLEARED, S_SORT_NEW and S_SORT_RULES_VIOLATED, which are
   * defined further down rather than beside them.
   */
  public static final String S_LBL_CLEARED =       "LBL_CLEARED";
  public static final String S_LBL_NEW =       "LBL_NEW";
  public static final String S_LBL_RULES_VIOLATED =       "LBL_RULES_VIOLATED";
  
  /**
   * This key is camel-case with an underscore, unlike the other groups, so it must be copied
   * exactly wherever it is read.
   */
  public static final String S_PREFILL_SBID = "prefill_SearchBeanID";
  public static final String S_INSETUP = "inSetup";
  /**
   * These are lower-case literals, except REFRESH, which starts with a capital letter. Since
   * String comparison is case-sensitive, "refresh" would not match it.
   */
  public static final String GO = "go";
  public static final String GOTO = "goto";
  public static final String ERRORS = "errors";
  public static final String SOURCE = "source";
  public static final String VALUE = "value";
  public static final String EVENT = "event";
  public static final String STATE = "state";
  public static final String SORT = "sort";
  public static final String ALL = "all";
  public static final String REFRESH = "Refresh";
        
  // Strings used on configure page
  public static final String S_LBL_EDITSETTINGS = "LBL_EDITSETTINGS";
  public static final String S_IMG_EDITSETTINGS = "IMG_EDITSETTINGS";
  public static final String S_DEST_EDITSETTINGS = "DEST_EDITSETTINGS";
  /**
   * The value does not follow the S_SHORTDESC_ naming used above, so the bundle key cannot be
   * worked out from the field name. Always go through this constant.
   */
  public static final String S_SHORTDESC_EDITSETTINGS = "SD_EDITESETTINGS";
        
        
  //Page properties for keeping bean state in session
  public static final String INITPOLICIES_PROPERTY = "initPolicies";
  /**
   * These property names store page state in the session. initPolicies is also the value of
   * INITPOLICY_PAGE_PROPERTY further down, so both fields address the same session entry.
   */
  public static final String EDITSETTINGSDEST_PROPERTY = "editSettingsDest";
  public static final String LOCATION_PAGE_PROPERTY = "location";
  public static final String SHOW_EXEMPTED_PAGE_PROPERTY = "showExempted";

  //Strings for row data
  public static final String NON_COMPLIANT_KEY = "non_compliant";
  /**
   * Row data keys are lower-case and name map entries for one table row.
   * CORRECTIVE_ACTION_DEST_KEY below differs only by its dest suffix.
   */
  public static final String CORRECTIVE_ACTION_KEY = "correctiveaction";
  
  //Column for sorting action url
  public static final String CORRECTIVE_ACTION_DEST_KEY = "correctiveactiondest";
  /**
   * The exempt key shares its value with EXEMPTION_PAGE further down. If both were stored in one
   * map, they would overwrite each other.
   */
  public static final String NON_COMPLIANT_SINCE_KEY = "noncompliantsince";
  public static final String EXEMPT_KEY = "exempt";
  public static final String EXEMPT_UNTIL_KEY = "exemptuntil";
  public static final String EXEMPT_BY_KEY = "exemptby";
  public static final String DETAILS_URL_KEY = "details";
  public static final String COMMENTS_URL_KEY = "comments";
  /**
   * The field name and its value differ here (showDetails), so searching for the value finds uses
   * that the field name would not suggest.
   */
  public static final String HIDDEN_ANNOTATED_KEY = "showDetails";
  public static final String DETAILS_IMAGE_KEY = "detailsImage";
  public static final String COMMENTS_IMAGE_KEY = "commentsImage";
  public static final String EXEMPT_IMAGE_KEY = "exemptImage";
  public static final String VIOLATION_GUID_KEY = "violationGuid";
  /**
   * VALUE_KEY is defined as VALUE, so both hold "value" and a change to VALUE changes this key as
   * well.
   */
  public static final String VALUE_KEY = VALUE;
  public static final String VALUE_LIST_KEY = "valuelist";
  public static final String VALUE_DEST_KEY = "valuedest";

  //addTarget/removeTarget/addPolicies stuff
  public static final String TARGET_NAME_PARAM = "TARGET_NAME";
  public static final String TARGET_TYPE_PARAM = "TARGET_TYPE";
  public static final String CANCEL_URL_PARAM = "CANCEL_URL";
  public static final String TARGETNAME2 = "TARGETNAME2";
  
  //Metadata verification for target name and policy rule
  public static final String LBL_TARGETNAME_METAVER = "LBL_TARGETNAME_METAVER";
  public static final String LBL_POLICYRULE_METAVER_DISPLAY = "LBL_POLICYRULE_METAVER_DISPLAY";

  /**
   * The ellipsis is three ASCII periods with a length of 3, not a single character. Any truncation
   * that reserves room for it must therefore subtract 3.
   */
  public static final String ELLIPSIS = "...";
  /**
   * U+00AD is the Unicode soft hyphen. It stays invisible unless a line breaks at that point, so
   * inserting it into long names allows wrapping without changing how they display.
   */
  public static final String SOFT_HYPHEN_UNICODE = "\u00ad";

  //Strings used for sort images on Table heading
  public static final String S_SORT_CLEARED ="SORT_CLEARED";
  /**
   * These sort keys pair with the cleared, new and rules-violated labels defined earlier.
   */
  public static final String S_SORT_NEW ="SORT_NEW";               
  public static final String S_SORT_RULES_VIOLATED ="SORT_RULES_VIOLATED";
  
  /**
   * Metric types are numbered from 0 (number 0, string 1), while the parameter types further down
   * are numbered from 1 (numeric 1, string 2). The two codes cannot be exchanged without
   * conversion.
   */
  public static final int S_METRIC_TYPE_NUMBER = 0;
  public static final int S_METRIC_TYPE_STRING = 1;
  
  public final static String S_OP_NOACTIONCONFIG = "noAction";

  //Corrective Action Info
  public final static String S_LBL_CORRECTIVEACTION =      "LBL_CORRECTIVEACTION";
  /**
   * The corrective-action label and destination keys follow the same LBL_/DEST_ pairing as the
   * other columns.
   */
  public final static String S_DEST_CORRECTIVEACTION =      "DEST_CORRECTIVEACTION";

  /**
   * These are string operation values. The numeric importance codes further down are separate
   * ints, and this class offers no conversion between the two.
   */
  public static final String S_OP_NORMAL = "normal";
  public static final String S_OP_HIGH = "high";
  public static final String S_OP_LOW = "low";
  public static final String S_OP_ENABLED = "enabled";
  public static final String S_OP_DISABLED = "disabled";

  //Policy page names
  public static final String POLICY_CONFIRM_PAGE = "/ecm/policy/policyConfirmation";
  /**
   * The page paths start with a slash, while the DEFAULT_ variants below omit it and may carry a
   * query string, so the two forms resolve differently.
   */
  public static final String POLICY_ASSOCIATIONS_PAGE = "/ecm/policy/policyAssociations";
  public static final String POLICY_VIOLATIONS_PAGE = "/ecm/policy/policyViolations";
  /**
   * The query uses the EVENT parameter name "event" with the value "doSearch", matching EVENT and
   * EVENT_DOSEARCH. viol_timeperiod has no constant of its own here, so its name and value 7 live
   * only in this string.
   */
  public static final String DEFAULT_POLICY_VIOLATIONS_PAGE = "ecm/policy/policyViolations?event=doSearch&viol_timeperiod=7";
  public static final String DEFAULT_POLICY_RULE_LIBRARY_PAGE = "ecm/policy/policyRuleLibrary?event=doSearch";
  public static final String DEFAULT_POLICY_EVAL_ERRORS_PAGE = "ecm/policy/policyErrors?event=doSearch";
  /**
   * Unlike its three DEFAULT_ siblings, this default adds no query string, so it opens the
   * associations page without a search event.
   */
  public static final String DEFAULT_POLICY_ASSOCIATIONS_PAGE = "ecm/policy/policyAssociations";
  public static final String POLICY_RULE_LIBRARY_PAGE = "/ecm/policy/policyRuleLibrary";
  public static final String POLICY_EVAL_ERRORS_PAGE = "/ecm/policy/policyErrors";
  public static final String POLICY_VIEW_SETTINGS_PAGE = "/ecm/policy/policyViewSettings";
  public static final String POLICY_VIEW_RULE_PAGE = "/ecm/policy/policyViewRule";
  public static final String POLICY_EDIT_SETTINGS_PAGE = "/ecm/policy/policyEditSettings";
  public static final String POLICY_ADD_POLICIES_PAGE = "/ecm/policy/policyAddPolicies";
  public static final String POLICY_VIOL_DETAILS_PAGE = "/ecm/policy/policyViolDetails";
  public static final String POLICY_VIOL_SUMMARY_BY_TARGET = "/ecm/policy/policyViolationsSummaryByTarget";
  public static final String POLICY_VIOL_SUMMARY_BY_SEVERITY = "/ecm/policy/policyViolationsSummaryBySeverity";
  public static final String POLICY_VIOL_EXEMPT_PAGE = "/ecm/policy/policyViolExempt";
  public static final String POLICY_VIOL_ADD_COMMENT_PAGE = "/ecm/policy/policyViolAddComment"; 
  /**
   * The trend pages sit one directory deeper, under the trend folder, unlike the other policy
   * pages.
   */
  public static final String POLICY_GROUP_TREND_OVERVIEW_PAGE = "/ecm/policy/trend/policyGroupTrendOverview";
  public static final String POLICY_TARGET_TREND_OVERVIEW_PAGE = "/ecm/policy/trend/policyTargetTrendOverview";
  public static final String POLICY_VIOL_VIEW_COMMENT_PAGE = "/ecm/policy/policyViewComment";
  public static final String POLICY_VIOL_CUSTOM_PERIOD_PAGE = "/ecm/policy/trend/policyTrendCustomPeriod";
  
  //Session Cache Lookups
  public static final String POLICY_VIOL_VIEW_COMMENT = "POLICY_VIEW_COMMENT";   
  /**
   * These session cache keys are upper-case, unlike the camel-case bean names below.
   */
  public static final String POLICY_VIOL_CUSTOM_PERIOD = "POLICY_VIOL_CUSTOM_PERIOD";   
  
  /**
   * Bean names are the keys that beans are stored and found under. Two users must share the exact
   * string to reach the same bean.
   */
  public static final String POLICY_ASSOC_BEAN = "policyAssocJspBean";
  public static final String POLICY_ADD_POLICIES_BEAN = "policyAddPoliciesJspBean";
  public static final String POLICY_EDIT_SETTINGS_BEAN = "policyEditSettingsJspBean";
  public static final String PARAMETERS_TABLE_EDIT_BEAN = "parametersTableEditJspBean";
  public static final String EXCLUSIONS_TABLE_EDIT_BEAN = "exclusionsTableEditJspBean";
  public static final String POLICIES_SEGMENT_BEAN = "policiesSegmentBean";
  public static final String POLICIES_SEGMENT_VIEW_BEAN = "policiesSegmentViewBean";
  public static final String POLICY_VIEW_RULE_BEAN = "policyViewRuleJspBean";
  public static final String POLICY_VIEW_SETTINGS_BEAN = "policyViewSettingsJspBean";
  public static final String POLICY_VIEW_SUPER_BEAN = "policyViewSuperJspBean";
  public static final String PARAMETERS_TABLE_BEAN = "parametersTableJspBean";
  public static final String EXCLUSIONS_TABLE_BEAN = "exclusionsTableJspBean";
  public static final String POLICY_VIOL_DETAILS_BEAN = "policyViolDetailsJspBean";
  /**
   * This key names a table, not a bean, though it sits in the bean group. Its value has no JspBean
   * suffix.
   */
  public static final String POLICY_VIOL_DETAILS_TABLE = "policyViolDetailsTable";
  public static final String POLICY_VIOL_SUMMARY_SEGMENT_BEAN = "policyViolSummBean";
  public static final String POLICY_VIOL_SUMMARY_BEAN = "policyViolSummJspBean";
  public static final String POLICY_CONFIRM_REMOVE_BEAN = "policyRemoveConfirmationJspBean";
  public static final String POLICY_CORRECTIVEACTION_CACHE="policyCorrectiveAction";
  
  public static final String POLICY_VIEW_COMMENT_BEAN = "policyViewCommentJspBean";
  public static final String POLICY_VIOL_EXEMPT_BEAN = "policyViolExemptJspBean";
  public static final String POLICY_CUSTOM_PERIOD_BEAN = "policyCustomPeriodJspBean";

  /**
   * The three do-prefixed events are the doXxx request event names that the EVENT parameter
   * carries.
   */
  public static final String POLICY_ADD_POLICIES_EVENT = "doAddPolicies";
  public static final String POLICY_CONFIRM_REMOVE_EVENT = "doConfirmRemove";
  public static final String POLICY_CONFIRM_APPLY_EVENT = "doConfirmApply";
  public static final String POLICY_VIEW_RULE_EVENT = "policyViewRule";
  public static final String POLICY_VIEW_SETTINGS_EVENT = "policyViewSettings";
  public static final String POLICY_VIOL_DETAILS_EVENT = "policyViolDetails";
  public static final String EXEMPTVIOLATION = "exemptViolations"; 
  public static final String REMOVEEXEMPTION = "removeExemption"; 
  /**
   * ADDCOMMENT has the same value as COMMENT_PAGE further down, so a request carrying "addComment"
   * matches both constants.
   */
  public static final String ADDCOMMENT = "addComment"; 
  
  //Event Stuff
  public static final String POLICY_CANCELCONFIRM_EVENT = "cancelConfirm";
  public static final String POLICY_DOREMOVE_EVENT = "doRemove";
  /**
   * The row and flow events share the do prefix with EVENT_DOSEARCH, which the DEFAULT_ page paths
   * above embed directly in their query strings.
   */
  public static final String EVENT_DOREMOVEROW = "doRemoveRow";
  public static final String EVENT_DOADDROW = "doAddRow";
  public static final String EVENT_DOCONTINUE = "doContinue";
  public static final String EVENT_DOCANCEL = "doCancel";
  public static final String EVENT_DOAPPLY = "doApply";
  public static final String EVENT_DOVIEWPOLICYOBJECT = "doViewObject";
  public static final String EVENT_DOEDITPOLICYOBJECT = "doEditObject";
  public static final String EVENT_DOEDITPOLICYINIT = "doEditInit";
  public static final String EVENT_DOSEARCH = "doSearch";
  /**
   * These two event values use an underscore or plain past tense rather than the do prefix, so
   * they do not match a do-prefix pattern.
   */
  public static final String EVENT_COMMENT_ADDED  ="comment_added";
  public static final String EVENT_EXEMPTED  ="exempted";
  public static final String EVENT_NAVIGATE = "navigate";
  public static final String EVENT_OK = "ok";
  public static final String EVENT_CANCEL = "cancel";
  public static final String EVENT_TIME_PERIOD_CHG = "timePeriodChg";

  /**
   * This attribute name is a flag key for forwarding. Its value is only a name; the flag's meaning
   * depends on whoever reads it.
   */
  public static final String PAGE_FORWARD_ATTR ="fwdRqd";
  
  //Time Period Types
  public static final String CUSTOM = "custom";
  /**
   * The product is computed in int arithmetic before widening to long: 1000 × 60 × 60 × 24 =
   * 86,400,000 milliseconds. This is well below the int limit of 2,147,483,647, so no overflow
   * occurs. A larger multiple, such as 30 days, would need a long operand.
   */
  public static final long ONE_DAY = 1000 * 60 * 60 *24;
  public static final String RAW = "raw";
  /**
   * The time-period strings are raw, 1hour and 1day, plus CUSTOM above. They are compared as exact
   * strings.
   */
  public static final String HOURLY = "1hour";
  public static final String DAILY = "1day";
  
  // Name strings
  public static final String S_SORT_EDITSETTINGS = "SORT_EDITSETTINGS";     
  public static final String S_DEST_SCHEDULE = "DEST_SCHEDULE "; 
  public static final String S_DEST_CANCELURL = "DEST_CANCELURL"; 

  //Prefill Filters
  public static final String PREFILL_FILTERS_PROPERTY = "prefillFilters";
  
  //Page properties for keeping bean state in session
  public static final String RETURN_PAGE_PROPERTY = "return";
  /**
   * Several page properties here repeat values defined earlier: INITPOLICY_PAGE_PROPERTY equals
   * INITPOLICIES_PROPERTY, EVENT_PAGE_PROPERTY equals EVENT, and POLICY_GUID_PAGE_PROPERTY equals
   * POLICY_GUID. Each pair addresses one entry.
   */
  public static final String RETURN_PAGE_PAGE_PROPERTY = "caller";
  public static final String POLICY_GUID_PAGE_PROPERTY = "policyGuid";
  public static final String RULE_PAGE_PROPERTY = "rule";
  public static final String INITPOLICY_PAGE_PROPERTY = "initPolicies";
  public static final String EVENT_PAGE_PROPERTY = "event";
  public static final String PAGENAME_PAGE_PROPERTY = "pageName";
  public static final String ADD_CONTEXT_PAGE_PROPERTY = "addContext";
  

  // Edit Setting Strings
  public static final String S_IMG_EDIT = "/images/updateicon_enabled.gif";
  /**
   * This image sits under the ecm images directory, while the earlier icons come from the
   * top-level images directory.
   */
  public static final String S_IMG_CONFIRM = "/ecm/images/confirmicon_pagetitle.gif";
  public static final String S_RENDER_DISABLED =       "RENDER_DISABLED";
  public static final String S_RENDER_EDITSETTINGS =   "RENDER_EDITSETTINGS";
  public static final String S_RENDER_ADDBUTTON =      "RENDER_ADDBUTTON";
  /**
   * RENDER_DETAILS joins LBL_DETAILS, IMG_DETAILS and DEST_DETAILS, giving the details column four
   * separate keys.
   */
  public static final String S_RENDER_DETAILS =        "RENDER_DETAILS";

  //Tooltip strings
  public static final String S_REMOVE_BTN_LABEL = "S_REMOVE_BTN_LABEL";
  public static final String S_ADD_BTN_LABEL = "S_ADD_BTN_LABEL";
  /**
   * SELIDX is filed under tooltip strings but its value is a plain upper-case key, like the other
   * resource keys.
   */
  public static final String S_SELIDX = "SELIDX";
  
  //DB Column name
  public static final String POLICY_GUID = "policyGuid";
  /**
   * POLICY_GUID holds the same policyGuid value as POLICY_GUID_PAGE_PROPERTY, so using it as a
   * column name and as a page property gives one shared string.
   */
  public static final String POLICY_VIEW_COMMENT_TBL = "policyCommentTbl";

  //Navigation Strings
  public static final String PAGETYPE = "pageType";
  /**
   * EXEMPTION_PAGE equals EXEMPT_KEY and COMMENT_PAGE equals ADDCOMMENT. A PAGETYPE value of
   * "exempt" therefore also matches the row data key.
   */
  public static final String EXEMPTION_PAGE = "exempt";
  public static final String COMMENT_PAGE = "addComment";
  public static final String EXEMPTOPTION = "exemptOption";
  public static final String SPECIFICDATE = "specificDate";
  public static final String COMMENTINPUT = "comment";
  /**
   * The start and end parameters bound a chosen period, while the two dataAvailable names below
   * bound the data that exists. A custom period has to fit within the latter.
   */
  public static final String START_TIME_STAMP = "startDate";
  public static final String END_TIME_STAMP = "endDate";
  public static final String AVAILABLE_DATA_START_TIME = "dataAvailableMinTime";
  public static final String AVAILABLE_DATA_END_TIME = "dataAvailableMaxTime";
  public static final String PREV_TIME_PERIOD = "prevTimePeriod";
  /**
   * The showAllViol flag is a plain parameter name, like the others in this navigation group.
   */
  public static final String SHOWALLVIOL = "showAllViol";
    
  /**
   * Constant indicating that the policy condition is a policy
   * threshold
   */
  public final static int S_CONDITION_THRESHOLD = 1;
    
  /**
   * Constant indicating that the condition is an SQL select
   * statement
   */
  public final static int S_CONDITION_SQL = 2;
    
  /**
   * Constant indicating that the condition is a block of PL/SQL text
   */
  public final static int S_CONDITION_PLSQL = 3;
    
  /**
   * Constant for greater than threshold thresholds
   */
  public final static int S_THRESHOLD_GT = 0;
    
  /**
   * Constant for equal to thresholds
   */
  public final static int S_THRESHOLD_EQ = 1;
    
  /**
   * Constant for less than threshold checks
   */
  public final static int S_THRESHOLD_LT = 2;
    
  /**
   * Constant for less than or equal to threshold checks
   */
  public final static int S_THRESHOLD_LE = 3;
    
  /**
   * Constant for greater than or equal to checks
   */
  public final static int S_THRESHOLD_GE = 4;
  
  /**
   * Constant for substring lookup
   */
  public final static int S_THRESHOLD_CONTAINS = 5;
  
  /**
   * Constant for not equals threshold operator
   */
  public final static int S_THRESHOLD_NE = 6; 
  
  /**
   * Constant for exact match threshold operator
   */
  public final static int S_THRESHOLD_MATCH = 7; 

  /**
   * Constants indicating the type of value used for threshold 
   * check
   */
  public final static int S_PARAM_TYPE_NUMERIC = 1;
    
  /**
   * String parameter type.
   */
  public final static int S_PARAM_TYPE_STRING = 2;
    
  /**
   * High importance
   */
  public final static int S_IMPORTANCE_HIGH = 1;
    
  /**
   * Normal importance
   */
  public final static int S_IMPORTANCE_NORMAL = 2;
    
  /**
   * Low importance
   */
  public final static int S_IMPORTANCE_LOW = 3;
  
  /**
   * No exemption
   */
  public final static int S_EXEMPT_NONE = 0;
    
  /**
   * Manual exemption until disabled
   */
  public final static int S_EXEMPT_MANUAL = 1;
    
  /**
   * Exempt from evaluation until some specified date
   */
  public final static int S_EXEMPT_DATE = 2;
    
  /**
   * Exempt until next evaluation only
   */
  public final static int S_EXEMPT_NEXTEVAL = 3;
    
  //Strings to aid in generation of JavaScript booleans
  public final static String TRUE = "true";
  /**
   * TRUE and FALSE match JavaScript's lower-case boolean literals and the output of
   * Boolean.toString, so either can be written straight into generated script.
   */
  public final static String FALSE = "false";
  
  //Roll-up type strings
  public final static String ROLLUP_BY_SEVERITY = "Severity";
  /**
   * Roll-up strings are capitalized, unlike most values here, so a lower-case "target" would not
   * match ROLLUP_BY_TARGET.
   */
  public final static String ROLLUP_BY_TARGET = "Target";
  
  public final static String ASCENDING = "ascending";
  
  //Colors for violation counts - low to high, left to right
  public final static String[] VIOLATION_COLORS = {"downColor", "unknownColor", "upColor"};
  
  //Background color on compliance maps
  public final static Color BACKGROUND_COLOR = new Color(247, 247, 231);
  
  //Help page location for compliance score related topics
  public final static String COMP_SCORE_HELP_JS = "javascript:(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))(top, " +
    "'/em/console/help/?topic=pol_gc_about_compliance_scores','helpWindow', {width:650, height:450, menubar:0, location:0, " +
    "status:0, directories:0});";
  /**
   * Each tab key is a resource key of its own, and they follow the same upper-case pattern as the
   * other bundle keys.
   */
  public final static String S_TAB_VIOLATIONS = "TAB_VIOLATIONS";
  public final static String S_TAB_LIBRARY = "TAB_LIBRARY";
  public final static String S_TAB_ASSOCIATIONS = "TAB_ASSOCIATIONS";
  public final static String S_TAB_ERRORS = "TAB_ERRORS";

}
