/*
 * Collects the fixed names this package shares: one integer limit, a cache name, a property name,
 * four separator strings and a long run of uppercase string keys for rule modes, target, metric,
 * policy and job selections, notification methods and rule assignment. The interface declares no
 * methods, so it serves only as a holder of constants. Interface fields are implicitly public,
 * static and final, so the modifiers here add nothing, and a class that implements the interface
 * can use these names unqualified. All are compile-time constants that javac copies into referring
 * classes, so changing a value means recompiling those classes too.
 */
package oracle.sysman.eml.pref;

public interface NotifRuleConstants
{
  /**
   * Value 5; a zero-based array or loop bounded by it covers indexes 0 through 4.
   */
  public static final int MAX_COMPOSITE_KEYS = 5;
  public static final String NOTIF_RULE_CACHE_NAME = "notifRuleCache";
  public static final String SELECTED_ITEMS_PROPERTY = "selectedItems";
  /**
   * If this is passed to String.split, it must be escaped, for example with Pattern.quote, because
   * a bare "|" is a regex alternation of two empty patterns and splits the text between every
   * character.
   */
  public static final String SEP = "|";
  /**
   * Same ";" as MGMT_METRICS_KEY_COLUMN_SEP, so text joined with one is split identically by the
   * other, and a part value that itself contains ";" is cut at that point.
   */
  public static final String COMP_KEY_PART_VALUE_SEP = ";";
  public static final String MGMT_METRICS_KEY_COLUMN_SEP = ";";
  public static final String KEY_VALUE_SEP = ",";
  /**
   * Apart from the two ";" separators, every string value in this interface is distinct, so any of
   * these keys can share one map or session without overwriting another.
   */
  public static final String CREATE_UPDATE_RULE_MSG = "CREATE_UPDATE_RULE_MSG";
  public static final String RULE_MODE = "MODE";
  public static final String RULE_MODE_CREATE = "MODE_CREATE";
  public static final String RULE_MODE_EDIT = "MODE_EDIT";
  public static final String RULE_OWNER = "OWNER";
  public static final String RULE_TARGET_TYPE_LIST = "TARGET_TYPE_LIST";
  /**
   * The string value is TARGET_TYPE_NAME_MAP rather than the constant's own name, so any lookup
   * written as a literal must use that value.
   */
  public static final String RULE_TARGET_NAME_MAP = "TARGET_TYPE_NAME_MAP";
  public static final String RULE_TYPE_ALL_TARGETS_MAP = "TYPE_ALL_TARGETS_MAP";
  public static final String RULE_TYPE_SELECTED_TARGETS_MAP = "TYPE_SELECTED_TARGETS_MAP";
  public static final String RULE_AVAIL_TARGET_TYPE_LIST = "AVAIL_TARGET_TYPE_LIST";
  public static final String RULE_METRIC_TARGET_TYPE_LIST = "METRIC_TARGET_TYPE_LIST";
  public static final String RULE_POLICY_TARGET_TYPE_LIST = "POLICY_TARGET_TYPE_LIST";
  public static final String RULE_JOB_TARGET_TYPE_LIST = "JOB_TARGET_TYPE_LIST";
  public static final String RULE_TYPE_ALL_METRICS_MAP = "TYPE_ALL_METRICS_MAP";
  public static final String RULE_TYPE_SELECTED_METRICS_MAP = "TYPE_SELECTED_METRICS_MAP";
  public static final String RULE_TYPE_ALL_POLICIES_MAP = "TYPE_ALL_POLICIES_MAP";
  public static final String RULE_TYPE_SELECTED_POLICIES_MAP = "TYPE_SELECTED_POLICIES_MAP";
  public static final String RULE_TYPE_ALL_JOBS_MAP = "TYPE_ALL_JOBS_MAP";
  public static final String RULE_TYPE_JOB_TYPES_MAP = "TYPE_JOB_TYPES_MAP";

  public static final String RULE_TYPE_PATTERN_JOB_TYPES_MAP = "TYPE_PATTERN_JOB_TYPES_MAP";
  public static final String RULE_TYPE_SELECTED_JOBS_MAP = "TYPE_SELECTED_JOBS_MAP";
  public static final String RULE_EMAIL_ADDR_LIST = "EMAIL_ADDR_LIST";
  public static final String RULE_DEVICE_LIST = "DEVICE_LIST";
  public static final String RULE_DEVICE_NAME_DESC_MAP = "DEVICE_NAME_DESC_MAP";
  public static final String RULE_GENERAL_NAME = "GENERAL_NAME";
  public static final String RULE_GENERAL_DESC = "GENERAL_DESC";
  public static final String RULE_GENERAL_PUBLIC = "GENERAL_PUBLIC";
  public static final String RULE_GENERAL_TYPE = "GENERAL_TYPE";
  public static final String RULE_GENERAL_ALL = "GENERAL_ALL";
  public static final String RULE_GENERAL_TARGETS = "GENERAL_TARGETS";
  public static final String RULE_TYPE_COMPOSITE_TARGETS_MAP = "TYPE_COMPOSITE_TARGETS_MAP";
  public static final String RULE_TYPE_SELECTED_AVAIL_MAP = "TYPE_SELECTED_AVAIL_MAP";
  public static final String RULE_METHODS_SEND_EMAIL = "METHODS_SEND_EMAIL";
  public static final String RULE_METHODS_SELECTED_DEVICES = "METHODS_SELECTED_DEVICES";
  public static final String RULE_METRIC_LABEL_MAP = "METRIC_LABEL_MAP";
  public static final String RULE_METRIC_KEY_COLUMN_MAP = "METRIC_KEY_COLUMN_MAP";
  public static final String RULE_RENDERABLE_KEY_COLUMN_MAP = "RENDERABLE_KEY_COLUMN_MAP";
  public static final String RULE_METRIC_ALL_OBJECTS_MAP = "METRIC_ALL_OBJECTS_MAP";
  public static final String RULE_METRIC_SELECTED_OBJECTS_MAP = "METRIC_SELECTED_OBJECTS_MAP";
  public static final String RULE_METRIC_KEY_VALUES_CHOICE = "METRIC_KEY_VALUES_CHOICE";
  public static final String RULE_METRIC_KEY_VALUES_FIELD = "METRIC_KEY_VALUES_FIELD";
  public static final String RULE_METRIC_CRITICAL = "METRIC_CRITICAL";
  public static final String RULE_METRIC_WARNING = "METRIC_WARNING";
  public static final String RULE_METRIC_CLEAR = "METRIC_CLEAR";
  public static final String RULE_METRIC_SUCCEED_ON_CRITICAL = "METRIC_SUCCEED_ON_CRITICA";
  public static final String RULE_METRIC_PROBLEM_ON_CRITICAL = "METRIC_PROBLEM_ON_CRITICAL";
  public static final String RULE_METRIC_SUCCEED_ON_WARNING = "METRIC_SUCCEED_ON_WARNING";
  public static final String RULE_METRIC_PROBLEM_ON_WARNING = "METRIC_PROBLEM_ON_WARNING";
  public static final String RULE_CATEGORY_LABEL_MAP = "CATEGORY_LABEL_MAP";
  public static final String RULE_POLICY_LABEL_MAP = "POLICY_LABEL_MAP";
  public static final String RULE_POLICY_CATEGORY_MAP = "POLICY_CATEGORY_MAP";
  public static final String RULE_POLICY_SELECTED_OBJECTS_MAP = "POLICY_SELECTED_OBJECTS_MAP";
  public static final String RULE_POLICY_VIOLATION = "POLICY_VIOLATION";
  public static final String RULE_POLICY_CLEAR = "POLICY_CLEAR";
  public static final String RULE_POLICY_SUCCEED_ON_VIOLATION = "POLICY_SUCCEED_ON_VIOLATION";
  public static final String RULE_POLICY_PROBLEM_ON_VIOLATION = "POLICY_PROBLEM_ON_VIOLATION";
  public static final String RULE_JOB_SELECTED_OBJECTS_MAP = "JOB_SELECTED_OBJECTS_MAP";
  public static final String RULE_JOB_SCHEDULED = "JOB_SCHEDULED";
  public static final String RULE_JOB_STARTED = "JOB_STARTED";
  public static final String RULE_JOB_SUSPENDED = "JOB_SUSPENDED";
  public static final String RULE_JOB_SUCCEEDED = "JOB_SUCCEEDED";
  public static final String RULE_JOB_PROBLEM = "JOB_PROBLEM";
  public static final String RULE_JOB_TYPE_COUNT_MAP = "JOB_TYPE_COUNT_MAP";
  public static final String RULE_MULTI_TASK_JOB_TYPES = "MULTI_TASK_JOB_TYPES";
  /**
   * These four values start with ASSIGN_ and drop the ADMIN_ part of their constant names; a
   * stored key matches the value, not the name.
   */
  public static final String ADMIN_ASSIGN_RULES_TO_USER = "ASSIGN_RULES_TO_USER";
  public static final String ADMIN_ASSIGN_RULES_ALL_PUBLIC_RULES_MAP = "ASSIGN_RULES_ALL_PUBLIC_RULES_MAP";
  public static final String ADMIN_ASSIGN_RULES_ASSIGNED_RULES = "ASSIGN_RULES_ASSIGNED_RULES";
  public static final String ADMIN_ASSIGN_RULES_SELECTED_RULES = "ASSIGN_RULES_SELECTED_RULES";
}
