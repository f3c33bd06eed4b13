/*
 * Gives compile-time names for the keys of the EMSysMsg bundles, each constant holding the exact
 * key string paired with a localized text in every bundle table. Looking a key up through these
 * constants rather than retyped literals keeps callers and bundles in step; a value that matches
 * no key makes ResourceBundle.getString throw MissingResourceException.
 */
package oracle.sysman.eml.rsc.target;

/**
 * Holds only static final String fields initialized with literals, so they are compile-time
 * constants copied into calling classes; changing a value means recompiling those callers as well
 * as editing the key in every locale bundle.
 */
public class EMSysMsgID { 
  /**
   * These two keys are lowercase, unlike the rest, and must stay that way because bundle lookup
   * compares keys case-sensitively.
   */
  public static final String EM__SYS__STANDARD_PERCENT = "em__sys__standard_percent";
  public static final String EM__SYS__GENERIC_PERCENT = "em__sys__generic_percent";
  /**
   * These five keys map to plain labels that take no placeholders.
   */
  public static final String EM__SYS__GTP_DEPLOY_TYPE = "EM__SYS__GTP_DEPLOY_TYPE";
  public static final String EM__SYS__GTP_CONTACT = "EM__SYS__GTP_CONTACT";
  public static final String EM__SYS__GTP_LOCATION = "EM__SYS__GTP_LOCATION";
  public static final String EM__SYS__GTP_LINE_OF_BUS = "EM__SYS__GTP_LINE_OF_BUS";
  public static final String EM__SYS__GTP_COMMENT = "EM__SYS__GTP_COMMENT";
  public static final String EM__SYS__SVC_CLEAR = "EM__SYS__SVC_CLEAR";
  /**
   * The text for this key expects two arguments, a count in {0} and a list in {1}, as in Service
   * is down; 2 key components are down: a, b.
   */
  public static final String EM__SYS__SVC_CRITICAL = "EM__SYS__SVC_CRITICAL";
  public static final String EM__SYS__SVC_UNREACHABLE = "EM__SYS__SVC_UNREACHABLE";
  public static final String EM__SYS__SVC_METRIC_ERROR = "EM__SYS__SVC_METRIC_ERROR";
  public static final String EM__SYS__SVC_UNKNOWN = "EM__SYS__SVC_UNKNOWN";
  public static final String EM__SYS__ASVC_CLEAR = "EM__SYS__ASVC_CLEAR";
  /**
   * Formatted like the service key above, with {0} counting sub-services and {1} listing them.
   */
  public static final String EM__SYS__ASVC_CRITICAL = "EM__SYS__ASVC_CRITICAL";
  public static final String EM__SYS__ASVC_UNREACHABLE = "EM__SYS__ASVC_UNREACHABLE";
  public static final String EM__SYS__ASVC_METRIC_ERROR = "EM__SYS__ASVC_METRIC_ERROR";
  public static final String EM__SYS__ASVC_UNKNOWN = "EM__SYS__ASVC_UNKNOWN";
  public static final String EM__SYS__OTHER_CLEAR = "EM__SYS__OTHER_CLEAR";
  /**
   * Formatted like the service key above, with {0} counting members and {1} listing them.
   */
  public static final String EM__SYS__OTHER_CRITICAL = "EM__SYS__OTHER_CRITICAL";
  public static final String EM__SYS__OTHER_UNREACHABLE = "EM__SYS__OTHER_UNREACHABLE";
  public static final String EM__SYS__OTHER_METRIC_ERROR = "EM__SYS__OTHER_METRIC_ERROR";
  public static final String EM__SYS__OTHER_UNKNOWN = "EM__SYS__OTHER_UNKNOWN";
  public static final String EM__SYS__PING_AGENT_UNREACH_CLEAR = "EM__SYS__PING_AGENT_UNREACH_CLEAR";
  public static final String EM__SYS__PING_AGENT_UNREACH_HOST_UP = "EM__SYS__PING_AGENT_UNREACH_HOST_UP";
  /**
   * Needs two arguments: the agent reason in {0} and the host reason in {1}.
   */
  public static final String EM__SYS__PING_AGENT_UNREACH_HOST_UNREACH = "EM__SYS__PING_AGENT_UNREACH_HOST_UNREACH";
  public static final String EM__SYS__PING_AGENT_UNRCH_MISCFGD = "EM__SYS__PING_AGENT_UNRCH_MISCFGD";
  public static final String EM__SYS__PING_BROKEN_AGENT_OMS_COMM = "EM__SYS__PING_BROKEN_AGENT_OMS_COMM";
  public static final String EM__SYS__AGENT_UNREACH_WITH_ERRORS = "EM__SYS__AGENT_UNREACH_WITH_ERRORS";
  public static final String EM__SYS__PING_AGENT_CLR_OMS_DETECTED = "EM__SYS__PING_AGENT_CLR_OMS_DETECTED";
  /**
   * BLK_START takes three arguments (who, reason, name) and BLK_STOP takes one, while BO_START and
   * BO_END take none.
   */
  public static final String EM__SYS__BLK_START = "EM__SYS__BLK_START";
  public static final String EM__SYS__BLK_STOP = "EM__SYS__BLK_STOP";
  public static final String EM__SYS__BO_START = "EM__SYS__BO_START";
  public static final String EM__SYS__BO_END = "EM__SYS__BO_END";
  /**
   * RBK_START takes two arguments, who and reason; RBK_STOP takes none.
   */
  public static final String EM__SYS__RBK_START = "EM__SYS__RBK_START";
  public static final String EM__SYS__RBK_STOP = "EM__SYS__RBK_STOP";
  public static final String ExternalAlert_ProducerId = "ExternalAlert_ProducerId";
  public static final String ExternalAlert_MetricName = "ExternalAlert_MetricName";
  public static final String ExternalAlert_MetricColumn = "ExternalAlert_MetricColumn";
  public static final String ExternalAlert_Key1 = "ExternalAlert_Key1";
  public static final String ExternalAlert_Key2 = "ExternalAlert_Key2";    
  public static final String Alert = "Alert";    
  public static final String GenericExternalAlertMetric = "GenericExternalAlertMetric";    

}
