/*
 * Holds the shared string keys, mode names, formats and small integer codes for the metric
 * threshold and baseline screens, so that every class reading or writing the same request
 * parameter, page property or stored value spells it the same way. Because the members sit in an
 * interface, they are implicitly public, static and final, and any class that implements it can
 * use them unqualified. Most values are plain names. A few are formats, separators or numeric
 * codes whose exact text or number matters wherever they are parsed, joined or compared.
 */
package oracle.sysman.eml.mntr.metrics;

/**
 * class to store constants
 */
public interface MetricThresholdConstants
{
  public static final String MANAGE_METRICS_DEST_KEY = "manageMetricsDest";
  public static final String VIEW_PAST_CHANGES_DEST_KEY = "viewPastChangesDest";
  public static final String VIEW_PENDING_CHANGES_DEST_KEY = "viewPendingChangesDest";
  public static final String AVAIL_RESPONSE_ACTION_TEXT = "availResponseAction";
  /**
   * The three change-view modes are distinct strings, so a mode read back from a request matches
   * at most one of pending-from, pending-to or past changes.
   */
  public static final String PENDING_CHANGES_FROM_MODE = "pendingChangesFrom";
  public static final String PENDING_CHANGES_TO_MODE = "pendingChangesTo";
  public static final String PAST_CHANGES_MODE = "pastChanges";
  public final static String OPERATION_GUID_PAGE_PROPERTY = "operationGuid";
  
  public final static String THRESHOLDS_SUBTAB_KEY="thresholdsSubtab";
  public final static String THRESHOLDS_SUBTAB_DEST_KEY="thresholdsSubtabDest";
  public final static String BASELINES_SUBTAB_KEY="baselinesSubtab";
  public final static String BASELINES_SUBTAB_DEST_KEY="baselinesSubtabDest";
  
  public static final String MANAGE_MODE = "manage";
  public static final String COPY_TO_MODE = "copyTo";

  /**
   * COPY_ALL_OPTION and COPY_COMMON_OPTION are the two option values defined here for the
   * selection named by COPY_OPTION.
   */
  public static final String COPY_FROM_MODE = "copyFrom";
  public static final String COPY_OPTION = "selectCopyOption";
  public static final String COPY_ALL_OPTION = "copyAll";
  public static final String COPY_COMMON_OPTION = "copyCommon";
  
  /**
   * Diff-result modes. Each value is distinct, so a stored mode maps back to exactly one of
   * additions, deletions or no differences.
   */
  public static final String ADDITIONS_MODE = "additions";
  public static final String DELETIONS_MODE = "deletions";
  public static final String NO_DIFFS_MODE = "noDiffs";

  public static final String SINGLE_TARGET_COPY = "singleTargetCopy";

  public static final String DESTINATION_TARGET_NAME_PROPERTY = "destinationTargetName";
  public static final String DESTINATION_TARGET_TYPE_PROPERTY = "destinationTargetType";
  public static final String SOURCE_TARGET_NAME_PROPERTY = "sourceTargetName";
  public static final String SOURCE_TARGET_TYPE_PROPERTY = "sourceTargetType";
  
  public static final String TABLE_LENGTH_PARAMETER = "length";
  public static final String SELECTED_TARGETS_DATA = "selectedTargetsData";
  public static final String SELECTED_TARGETS_TABLE = "selectedTargetsTable";
  public static final String SEARCH_STRING_COPY_FROM_FIELD = "selectedTargetName";
  public static final String COPY_MODE_KEY = "copyMode";
  public static final String SELECTED_KEY = "selected";
  public static final String CANCEL_BTN_URL_KEY = "cancelButtonUrl";
  
  /**
   * Node type codes use 0, 1 and 2. The operation type codes below reuse the same three numbers,
   * so a bare int does not say which group it belongs to, and the caller must know which one it is
   * handling.
   */
  public static final int PARENT_NODE_TYPE_KEY = 0;
  public static final int CHILD_NODE_TYPE_KEY = 1;
  public static final int DEFAULT_KEY_VALUE_CHILD_NODE_TYPE_KEY = 2;
  
  /**
   * Operation type codes 0 to 2, numerically equal to the node type codes above but a separate
   * set.
   */
  public final static int CREATE_AND_ADD_OP_TYPE = 0;
  public final static int MODIFY_ONLY_OP_TYPE = 1;
  public final static int MODIFY_AND_ADD_OP_TYPE = 2;
  
  public static final String USE_CACHE_KEY = "useCache";
  public static final String DEFAULT_KEY_VALUE_ADDED_KEY = "defaultKeyValueAdded";

  /**
   * Both composite-key separators are a single semicolon, so joining parts a and b gives a;b with
   * either constant. Splitting on it recovers the parts only when none of them contains a
   * semicolon itself.
   */
  public final static String COMP_KEY_SEPERATOR = ";";
  public final static String COMP_KEY_GUID_GEN_SEPERATOR = ";";

  /**
   * Unlike the semicolon separators, this one includes spaces, so joining a and b for a tip gives
   * a + b.
   */
  public static final String COMP_KEY_TIP_SEPERATOR = " + ";
  
  /**
   * Short attribute keys for threshold table rows. All the values in this group are distinct
   * except the two pairs noted below.
   */
  public final static String EDIT_MET_THR_TABLE_KEY = "emt";
  public final static String COLL_NAME_KEY = "cn";
  public final static String TARGET_GUID_KEY = "tg";
  public final static String METRIC_GUID_KEY = "mg";
  public final static String METRIC_LABEL_KEY = "ml";
  public final static String METRIC_LABEL_VAL_KEY = "metricLabelVal";
  public final static String METRIC_NAME_KEY = "mn";
  public final static String METRIC_TYPE_KEY = "mt";
  public final static String HAS_COLUMN_KEY = "hc";
  public final static String METRIC_COLUMN_KEY = "mc";
  public final static String KEY_COLUMN_KEY = "kc";
  public final static String KEY_VALUE_KEY = "kv";
  /**
   * WARNING_THRESHOLD_KEY and WARN_VALUE_KEY are both wt, and CRITICAL_THRESHOLD_KEY and
   * CRIT_VALUE_KEY are both ct. Either name of a pair therefore reads and writes the same entry,
   * and changing only one value would split them into different entries.
   */
  public final static String WARNING_THRESHOLD_KEY = "wt";
  public final static String CRITICAL_THRESHOLD_KEY = "ct";
  public final static String WARN_VALUE_KEY = "wt";
  public static final String CRIT_VALUE_KEY = "ct";
  public final static String FIXIT_JOB_KEY = "fj";
  public final static String RESPONSE_ACTION_KEY = "responseAction";
  public final static String DISABLED_KEY = "ds";
  public final static String SHOW_VALUES_KEY = "sv";
  public final static String DEFAULT_KEY_VALUE_CHILD_NODE_KEY = "dkc";

  public final static String IS_CHILD_KEY = "ic";


  /**
   * Like the keys above, these are two-letter codes, and none of them collides with any other key
   * in this group.
   */
  public final static String OPERATOR_INT_VALUE_KEY = "ov";
  public final static String NUM_OCCURENCES_KEY = "no";
  public final static String COMPARISION_OP_KEY = "co";
  public final static String EVAL_ORDER_KEY = "eo";

  public final static String NUM_KEYS_KEY = "nk";
  public final static String DUMMY_ROW_KEY = "dr";
  
  /**
   * Keys for the start and end positions of a row range, separate from the TABLE_LENGTH_PARAMETER
   * key.
   */
  public final static String BEGIN_INDEX_KEY = "beginIndex";
  public final static String END_INDEX_KEY = "endIndex";
  
  /**
   * The cache-loss keys group a flag with the header, message and continue text and the
   * destination used to restart.
   */
  public final static String CACHE_LOSS_OCC_KEY = "cacheLossOccurred";
  public final static String CACHE_LOSS_ERROR_HEADER_KEY = "errHeader";
  public final static String CACHE_LOSS_ERROR_MSG_KEY = "errMsg";
  public final static String CACHE_LOSS_ERROR_CONTINUE_MSG_KEY = "continueMsg";
  public final static String CACHE_LOSS_RESTART_DEST_KEY = "restartDest";

  public final static String SHOW_DATA_CONTENTS_KEY = "showContents";
  public final static String IS_TEXT_INPUT_KEY = "isTextInput";
  
  public static final String REARRANGE_FILTERS_SHUTTLE_NAME = "rearrangeFilters";
  /**
   * Starts with a colon, so appending it to a shuttle name such as REARRANGE_FILTERS_SHUTTLE_NAME
   * gives rearrangeFilters:leading:items.
   */
  public static final String SHUTTLE_LEADING_PART_KEY = ":leading:items";
  
  public static final String FIXIT_JOB_OS_COMMAND_KEY = "OSCommand";
  public static final String PROPERTY_NAME_COMMAND_KEY = "COMMAND";
  
  /**
   * SQLUDM is a prefix of both SQLUDMSTR and SQLUDMNUM, so a starts-with test matches all three
   * names, while an exact comparison tells them apart. UDM is in turn a suffix of SQLUDM.
   */
  public static final String SQL_UDM_METRIC_NAME = "SQLUDM";
  public static final String SQL_STR_UDM_METRIC_NAME = "SQLUDMSTR";
  public static final String SQL_NUM_UDM_METRIC_NAME = "SQLUDMNUM";
  public static final String UDM_METRIC_NAME = "UDM";
  
   
  public static final String SINGLE_SELECTION_INDEX = "singleSelectionIndex";
  
  public static final String EDIT_KEY_COLUMN_TABLE_KEY = "editKeyColumnTable";
  
  public static final String NOT_DEFINED_EMD_MSG = "NotDefined";
  public final static String HAS_PRIV_KEY = "hasPriv";
  
  public final static String HAS_SUPER_USER_PRIV_KEY = "hasSuperUserPriv";
  public static final String RESPONSE_STATUS_METRIC_CACHE_NAME = "ResponseStatusCache";
  public static final String RESPONSE_STATUS_METRIC_DATA = "ResponseStatusData";

  public final static String IS_EMBEDDED_DB = "isEmbeddedDB";
  
  public final static String BASELINE_NAME_KEY = "baselineName";
  public final static String BASELINE_HEADER_KEY = "baselineHeader";
  public final static String BASELINE_DATE_KEY = "baselineDate";
  public final static String BASELINE_HOUR_KEY = "baselineHour";
  public final static String BASELINE_ORIG_DATE_KEY = "baselineOrigDate";
  public final static String BASELINE_WARN_PCT_KEY = "baselineWarnPct";
  public final static String BASELINE_CRIT_PCT_KEY = "baselineCritPct";
  public final static String BASELINE_ACTIVE_KEY = "baselineActive";
  public final static String IS_ACTIVE_KEY = "isActive";
  public final static String IS_NOT_BASELINEABLE = "isNotBaselineable";
  public final static String BASELINE_ACTIVE_CHECKBOX_KEY = "activeCheckBox";

  /**
   * Day-month-year pattern with a two-digit day, a two-digit month and a four-digit year,
   * separated by hyphens.
   */
  public final static String BASELINE_DATE_FORMAT = "dd-MM-yyyy";
  /**
   * The SQL variants wrap the pattern in single quotes so it can be placed directly as a string
   * literal in SQL text. The hour form adds HH24, a 24-hour field, mi for minutes and ss for
   * seconds, so the format chosen must match the day or hour rollup being queried.
   */
  public final static String BASELINE_DATE_SQL_FORMAT_FOR_DAY_ROLLUP = "'dd-MM-yyyy'";
  public final static String BASELINE_DATE_SQL_FORMAT_FOR_HOUR_ROLLUP = "'dd-MM-yyyy HH24:mi:ss'";

  
  /**
   * Keys for one flag per required baseline field, plus one for empty data.
   */
  public static final String SHOW_EMPTY_BASELINE_NAME_ERROR = "showEmptyBaselineNameError";
  public static final String SHOW_EMPTY_BASELINE_DATE_ERROR = "showEmptyBaselineDateError";
  public static final String SHOW_EMPTY_BASELINE_HOUR_ERROR = "showEmptyBaselineHourError";
  public static final String SHOW_EMPTY_BASELINE_WARN_PCT_ERROR = "showEmptyBaselineWarnPctError";
  public static final String SHOW_EMPTY_BASELINE_CRIT_PCT_ERROR = "showEmptyBaselineCritPctError";
  public static final String SHOW_EMPTY_BASELINE_DATA_ERROR = "showEmptyBaselineDataError";
  
  /**
   * The name, date, hour, warning-percent, critical-percent and empty-data fields each get the
   * same three keys, with suffixes Anchor, InlineMsg and MsgType. The date field also has a Tip
   * key.
   */
  public static final String BASELINE_NAME_ANCHOR_KEY = "baselineNameAnchor";
  public static final String BASELINE_NAME_INLINE_MSG_KEY = "baselineNameInlineMsg";
  public static final String BASELINE_NAME_MSG_TYPE_KEY = "baselineNameMsgType";
  
  public static final String BASELINE_DATE_ANCHOR_KEY = "baselineDateAnchor";
  public static final String BASELINE_DATE_INLINE_MSG_KEY = "baselineDateInlineMsg";
  public static final String BASELINE_DATE_MSG_TYPE_KEY = "baselineDateMsgType";
  public static final String BASELINE_DATE_TIP_KEY = "baselineDateTip";
  
  public static final String BASELINE_HOUR_ANCHOR_KEY = "baselineHourAnchor";
  public static final String BASELINE_HOUR_INLINE_MSG_KEY = "baselineHourInlineMsg";
  public static final String BASELINE_HOUR_MSG_TYPE_KEY = "baselineHourMsgType";
  
  public static final String BASELINE_WARN_PCT_ANCHOR_KEY = "baselineWarnPctAnchor";
  public static final String BASELINE_WARN_PCT_INLINE_MSG_KEY = "baselineWarnPctInlineMsg";
  public static final String BASELINE_WARN_PCT_MSG_TYPE_KEY = "baselineWarnPctMsgType";
  
  public static final String BASELINE_CRIT_PCT_ANCHOR_KEY = "baselineCritPctAnchor";
  public static final String BASELINE_CRIT_PCT_INLINE_MSG_KEY = "baselineCritPctInlineMsg";
  public static final String BASELINE_CRIT_PCT_MSG_TYPE_KEY = "baselineCritPctMsgType";
  
  public static final String BASELINE_EMPTY_DATA_ANCHOR_KEY = "baselineEmptyDataAnchor";
  public static final String BASELINE_EMPTY_DATA_INLINE_MSG_KEY = "baselineEmptyDataInlineMsg";
  public static final String BASELINE_EMPTY_DATA_MSG_TYPE_KEY = "baselineEmptyDataMsgType";
  
  public static final String BASELINES_SUBHEADER2_TEXT = "baselinesSubHdr2Txt";
  public static final String BASELINE_VIEW_URL_KEY = "baselineViewUrl";
  public static final String CREATE_BUTTON_URL_KEY = "createButtonUrl";
  public static final String MODE_KEY = "mode";
  
  /**
   * The mode values are lowercase, while the two event names below are capitalized, so any
   * case-sensitive comparison has to use these exact spellings.
   */
  public static final String CREATE_MODE_KEY = "create";
  public static final String EDIT_MODE_KEY = "edit";
  public static final String VIEW_MODE_KEY = "view";
  public static final String PAGE_REVISIT_KEY = "revisit";
  public static final String SAVE_EVENT_NAME_KEY = "Save";
  public static final String SAVE_APPLY_EVENT_NAME_KEY = "SaveAndApply";
  
  public static final String EDIT_BASELINE_TABLE_KEY = "editBaselineTable";
  public final static String TGT_BASELINES_TABLE_NAME = "tgtBaselineTable";
  
  public static final String DISABLE_BUTTONS_KEY = "disableButtons";
  
  /**
   * Unlike the other keys here, its value is the constant's own name in upper case.
   */
  public final static String SHOW_DUP_BASELINE_ERROR = "SHOW_DUP_BASELINE_ERROR";

}
