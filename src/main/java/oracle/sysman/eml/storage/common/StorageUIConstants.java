/*
 * Gathers the constants that the storage views share, so that event names, request and page keys,
 * database column names, view bean and table names, tab indexes, image paths and help topic ids
 * are each spelled in one place. Most values are plain literals, but a few are built from others
 * in the class: BYTES_PER_TB from BYTES_PER_GB, the boxed refresh sentinel from its int form, the
 * event pair array from an event name, and the storage help topic ids from a private prefix. Each
 * derived field is declared below the field it reads. The private constructor stops the class from
 * being instantiated, so every member is reached statically.
 */
package oracle.sysman.eml.storage.common;

/**
 * 
 * Class to hold constants common to all views and their subclasses.
 */
public class StorageUIConstants
{
  // Page property that turns on SQL trace output in the OMS logs.
  public final static String SQL_TRACE_PAGE_PROPERTY = "storageSQLTrace";

  /**
   * The trace value is the String "1". It is distinct from TRUE_INT, which is the int 1, and from
   * the "true" and "Y" flags further down, so a check for tracing has to use this exact text.
   */
  public final static String TRACE_YES = "1";

  /**
   * A single shared boxed zero. new Double always creates a fresh object, so this instance is not
   * identical to other boxed zeros, and comparing against it needs equals or doubleValue rather
   * than ==.
   */
  public final static Double ZERO = new Double(
                                               0.0);

  /**
   * Integer form of a flag. The class also defines YES/NO ("Y"/"N") and TRUE/FALSE
   * ("true"/"false") string forms, and a flag has to be read back in the same encoding it was
   * written with.
   */
  public final static int TRUE_INT = 1;

  public final static int FALSE_INT = 0;

  public final static String SINGLE_SPACE = " ";

  public final static String YES = "Y";

  public final static String NO = "N";

  // possible unit values
  public final static String GB = "GB";

  /**
   * GB and TB are the only two unit labels defined here, matching the two byte divisors declared
   * just below.
   */
  public final static String TB = "TB";

  /**
   * Declared as a double so that dividing a byte count keeps fractions, e.g. 5368709120 /
   * 1073741824.0 = 5.0. BYTES_PER_TB below multiplies by a further 1024, giving 1099511627776.0.
   */
  public final static double BYTES_PER_GB = 1073741824.0; // 1024 * 1024 *
                                                          // 1024

  public final static double BYTES_PER_TB = BYTES_PER_GB * 1024.0;

  /**
   * The period codes share a month-count-plus-M form: one month is "1M", three months is "3M", and
   * one year is written as twelve months, "12M", not in a year unit.
   */
  public final static String THREE_MONTHS = "3M";

  public final static String ONE_MONTH = "1M";

  public final static String ONE_YEAR = "12M";

  /**
   * Read with java.text.SimpleDateFormat pattern letters, this prints the abbreviated month, a
   * two-digit day, a four-digit year and hh, the hour on the 1 to 12 clock. It has no minutes and
   * no AM/PM marker.
   */
  public final static String TIMESERIES_CHART_DATE_FORMAT = "MMM dd, yyyy hh";

  /**
   * The {0} placeholder must be replaced by the name of a field in the page's first form before
   * the script is emitted. For a field named userName the result is
   * document.forms[0].userName.focus();.
   */
  public final static String FOCUS_JAVA_SCRIPT = "document.forms[0].{0}.focus();";

  public final static String TARGET_TIME_ZONE_REGION = "target_time_zone_region";

  public final static String ALL = "All";

  /**
   * "osm_instance" differs in text from both the ASM category string "ASM" and the "asm" column
   * name, so these three values cannot be used in place of each other.
   */
  public final static String ASM_TYPE = "osm_instance";
  
  public final static String PAGE_TITLE_KEY = "pageTitle";
  
  /**
   * Holds the same text, "free", as FREE_COLUMN_NAME further down, so a map keyed by either
   * constant reaches the same entry.
   */
  public final static String FREE_STORAGE_KEY = "free";

  // Key names for the request
  public final static String RELATED_LINK_DESTINATION_KEY = "relatedLinkDestination";

  /**
   * The request key is "collectionErrorCount", while the column holding the same count is spelled
   * "collection_error_count". Because the two strings differ, neither can stand in for the other.
   */
  public final static String COLLECTION_ERROR_COUNT_KEY = "collectionErrorCount";

  public final static String SELECTED_TAB_INDEX_KEY = "selTab";

  public static final String SUBTAB_URL_DESTINATION_KEY = "subTabUrl";

  // Event names
  public final static String GROUP_STORAGE_ENABLE_HIST_SUCCESS_EVENT_NAME = "groupStorageEnableHistSuccess";

  /**
   * Success and error outcomes come in pairs: enable-history success/error, display success/error,
   * and host refresh success/error. Each pair differs only in its final word.
   */
  public final static String GROUP_STORAGE_ENABLE_HIST_ERROR_EVENT_NAME = "groupStorageEnableHistError";

  public final static String GROUP_STORAGE_DISPLAY_SUCCESS_EVENT_NAME = "groupStorageDisplaySuccess";

  public final static String GROUP_STORAGE_DISPLAY_ERROR_EVENT_NAME = "groupStorageDisplayError";

  public final static String HOST_REFRESH_SUCCESS_EVENT_NAME = "hostRefreshSuccess";

  public final static String HOST_REFRESH_ERROR_EVENT_NAME = "hostRefreshError";

  public final static String HOST_VIEW_DISKS_BY_RESOURCE_EVENT_NAME = "viewDisksByResource";

  public final static String HOST_VIEW_VOLUMES_BY_RESOURCE_EVENT_NAME = "viewVolumesByResource";

  public final static String HOST_VIEW_FS_BY_RESOURCE_EVENT_NAME = "viewFSByResource";

  public final static String HOST_VIEW_HISTORY_BY_RESOURCE_EVENT_NAME = "viewHistoryByResource";

  public final static String HOST_VIEW_HISTORY_OF_EVENT_NAME = "viewHistoryOf";

  public final static String HOST_STORAGE_REFRESH_EVENT_NAME = "refreshHostStorage";

  public final static String GROUP_STORAGE_REFRESH_EVENT_NAME = "refreshGroupStorage";

  /**
   * Sits among the event names, but unlike them its constant name does not end in EVENT_NAME.
   */
  public final static String REFRESH_ALREADY_PERFORMED_INDICATOR = "refreshAlreadyPerformed";

  public final static String GROUP_STORAGE_DISPLAY_EVENT_NAME = "displayGroupStorage";

  public final static String ENABLE_STORAGE_HISTORY_INIT_EVENT_NAME = "enableStorageHistoryInit";

  public final static String ENABLE_STORAGE_HISTORY_EVENT_NAME = "enableStorageHistory";

  public final static String DISABLE_STORAGE_HISTORY_EVENT_NAME = "disableStorageHistory";

  /**
   * The confirm-enable step has separate "Init" and action names, like the enable-history pair
   * above it. The confirm-disable step has only a single name.
   */
  public final static String CONFIRM_HISTORY_ENABLE_INIT_EVENT_NAME = "cfmHistEnableInit";

  public final static String CONFIRM_HISTORY_ENABLE_EVENT_NAME = "cfmHistEnable";

  public final static String CONFIRM_HISTORY_DISABLE_EVENT_NAME = "cfmHistDisable";

  public final static String ENABLE_HIST_SUCCESS_EVENT_NAME = "enableHistSuccess";

  public final static String UNHANDLED_EVENT_NAME = "unhandledEvent";

  // column names and column type; column name should be
  // all lower case and should match EXACTLY the column name specified
  // in the database.
  public final static int DOUBLE_TYPE = 7;

  public final static String USED_COLUMN_NAME = "used";

  public final static String GLOBAL_UNIQUE_ID_COLUMN_NAME = "global_unique_id";

  public final static String SIZE_COLUMN_NAME = "storage_size";

  public final static String ALLOCATED_COLUMN_NAME = "allocated";

  public final static String UNALLOCATED_COLUMN_NAME = "unallocated";

  public final static String STORAGE_MGMT_OVERHEAD_COLUMN_NAME = "overhead";

  public final static String FREE_COLUMN_NAME = "free";

  public final static String TOTAL_ALLOCATABLE_COLUMN_NAME = "total_allocatable";

  public final static String UTIL_STORAGE_UNIT_COLUMN_NAME = "util_storage_ui_unit";

  public final static String STORAGE_UNIT_COLUMN_NAME = "storage_ui_unit";

  public final static String ALLOCATION_STORAGE_UNIT_COLUMN_NAME = "allocation_storage_ui_unit";

  public final static String USAGE_STORAGE_UNIT_COLUMN_NAME = "usage_storage_ui_unit";

  public final static String DISKS_STORAGE_UNIT_COLUMN_NAME = "disks_storage_ui_unit";

  public final static String COLLECTION_ERROR_COUNT_COLUMN_NAME = "collection_error_count";

  public final static String MAPPING_ISSUES_COUNT_COLUMN_NAME = "mapping_issues_count";

  public final static String COLLECTION_TIMESTAMP_COLUMN_NAME = "collection_timestamp";

  public final static String VOLUMES_COLUMN_NAME = "volumes";

  public final static String DISKS_COLUMN_NAME = "disks";

  /**
   * "asm" and "db" are bare category column names. The prefixed forms below, such as
   * "asm_allocated" and "db_on_asm", are distinct columns, not derived from these strings at run
   * time.
   */
  public final static String ASM_COLUMN_NAME = "asm";

  public final static String DB_COLUMN_NAME = "db";

  public final static String LOCAL_FS_COLUMN_NAME = "local_fs";

  public final static String VOLUMES_ALLOCATED_COLUMN_NAME = "vol_allocated";

  public final static String VOLUMES_UNALLOCATED_COLUMN_NAME = "vol_unallocated";

  public final static String VOLUMES_OVERHEAD_COLUMN_NAME = "vol_overhead";

  public final static String LOCAL_DISKS_ALLOCATED_COLUMN_NAME = "local_disks_allocated";

  public final static String LOCAL_DISKS_UNALLOCATED_COLUMN_NAME = "local_disks_unallocated";

  public final static String DISKS_ALLOCATED_COLUMN_NAME = "disks_allocated";

  public final static String DISKS_UNALLOCATED_COLUMN_NAME = "disks_unallocated";

  public final static String DISKS_OVERHEAD_COLUMN_NAME = "disks_overhead";

  public final static String TOTAL_ALLOCATED_COLUMN_NAME = "total_allocated";

  public final static String WRITEABLE_NFS_COLUMN_NAME = "writeable_nfs";

  public final static String WRITEABLE_NFS_ALLOCATED_COLUMN_NAME = "writeable_nfs_allocated";

  public final static String WRITEABLE_NFS_UNALLOCATED_COLUMN_NAME = "writeable_nfs_unallocated";

  public final static String WRITEABLE_NFS_OVERHEAD_COLUMN_NAME = "writeable_nfs_overhead";

  public final static String ASM_ALLOCATED_COLUMN_NAME = "asm_allocated";

  public final static String ASM_UNALLOCATED_COLUMN_NAME = "asm_unallocated";

  public final static String ASM_OVERHEAD_COLUMN_NAME = "asm_overhead";

  public final static String DB_ON_LOCAL_DISKS_COLUMN_NAME = "db_on_local_disks";

  public final static String DB_ON_VOLUMES_COLUMN_NAME = "db_on_volumes";

  public final static String DB_ON_ASM_COLUMN_NAME = "db_on_asm";

  public final static String DB_ON_LOCAL_FS_COLUMN_NAME = "db_on_local_fs";

  public final static String DB_ON_WRITEABLE_NFS_COLUMN_NAME = "db_on_writeable_nfs";

  public final static String LOCAL_FS_ON_LOCAL_DISKS_COLUMN_NAME = "local_fs_on_local_disks";

  public final static String LOCAL_FS_ON_VOLUMES_COLUMN_NAME = "local_fs_on_volumes";

  public final static String DB_ALLOCATED_COLUMN_NAME = "db_allocated";

  public final static String DB_USED_COLUMN_NAME = "db_used";

  public final static String DB_FREE_COLUMN_NAME = "db_free";

  public final static String LOCAL_FS_ALLOCATED_COLUMN_NAME = "local_fs_allocated";

  public final static String LOCAL_FS_USED_COLUMN_NAME = "local_fs_used";

  public final static String LOCAL_FS_FREE_COLUMN_NAME = "local_fs_free";

  public final static String WRITEABLE_NFS_USED_COLUMN_NAME = "writeable_nfs_used";

  public final static String WRITEABLE_NFS_FREE_COLUMN_NAME = "writeable_nfs_free";

  public final static String TOTAL_USED_COLUMN_NAME = "total_used";

  public final static String TOTAL_FREE_COLUMN_NAME = "total_free";

  public final static String TOTAL_UNALLOCATED_COLUMN_NAME = "total_unallocated";

  public final static String TOTAL_OVERHEAD_COLUMN_NAME = "total_overhead";
  
  public final static String STORAGE_LABEL = "storageLabel";

  /**
   * Kept apart from the named columns around it.
   */
  public final static String DUMMY_COLUMN_NAME = "";

  public final static String RESOURCE_NAME_COLUMN_NAME = "resource_name";

  public final static String RESOURCE_TYPE_COLUMN_NAME = "resource_type";

  public final static String DEVICE_TYPE_COLUMN_NAME = "device_type";

  public final static String VENDOR_COLUMN_NAME = "vendor";

  public final static String SHARED_COUNT_COLUMN_NAME = "shared_count";
  
  public final static String DISK_GROUP_COLUMN_NAME = "disk_group";

  public final static String PRODUCT_COLUMN_NAME = "product";

  public final static String CONFIGURATION_COLUMN_NAME = "configuration";

  public final static String OS_PATH_COLUMN_NAME = "os_path";

  public final static String MOUNT_POINT_COLUMN_NAME = "mount_point";

  public final static String WRITEABLE_COLUMN_NAME = "writeable";

  public final static String STORAGE_LAYER_COLUMN_NAME = "storage_layer";

  public final static String HOST_VISIBLE_COLUMN_NAME = "host_visible";

  public final static String STORAGE_ATTRIBUTE_COLUMN_NAME = "storage_attribute";

  public final static String AVERAGE_COLUMN_NAME = "average";

  public final static String MAXIMUM_COLUMN_NAME = "maximum";

  public final static String MINIMUM_COLUMN_NAME = "minimum";

  public final static String LAST_KNOWN_VALUE_COLUMN_NAME = "last_known_value";

  public final static String TYPE_DISPLAY_NAME_COLUMN_NAME = "type_display_name";

  /**
   * HOST_NAME_COLUMN_NAME further down holds the same text, "target_name", so both constants name
   * the same column. TARGET_NAME_COLUMN_NAME_URL_KEY is a different key, "target_name_url".
   */
  public final static String TARGET_NAME_COLUMN_NAME = "target_name";

  public final static String TARGET_TYPE_COLUMN_NAME = "target_type";

  public final static String METRIC_NAME_COLUMN_NAME = "metric_name";

  public final static String METRIC_COLLECTION_ERROR_MESSAGE_COLUMN_NAME = "metric_collection_error_msg";

  public final static String MAPPING_ISSUE_TYPE_COLUMN_NAME = "type";

  /**
   * The message and action columns come in id-plus-parameters pairs: "message_id" with
   * "message_params", and "action_id" with "action_params".
   */
  public final static String MAPPING_ISSUE_MESSAGE_ID_COLUMN_NAME = "message_id";

  public final static String MAPPING_ISSUE_MESSAGE_PARAMS_COLUMN_NAME = "message_params";

  public final static String MAPPING_ISSUE_ACTION_ID_COLUMN_NAME = "action_id";

  public final static String MAPPING_ISSUE_ACTION_PARAMS_COLUMN_NAME = "action_params";

  /**
   * Same value as TARGET_NAME_COLUMN_NAME, so host rows are read from the "target_name" column.
   */
  public static final String HOST_NAME_COLUMN_NAME = "target_name";

  // message keys
  public final static String STORAGE_MAPPING_MESSAGE = "storageMappingMessage";

  public final static String STORAGE_MAPPING_ACTION = "storageMappingAction";

  // UI message key names
  public final static String HISTORY_STATISTICS_HEADER = "historyStatsHeader";

  public final static String HISTORY_UTILIZATION_HEADER = "historyUtilHeader";

  // ViewBean names
  public final static String COMMON_SECTION_VIEW_BEAN_NAME = "commonSectionViewBean";

  public final static String HOSTS_SHARING_RESOURCE_VIEW_BEAN_NAME = "hostsSharingResourceViewBean";

  public final static String VENDOR_DIST_VIEW_BEAN_NAME = "vendorDistViewBean";

  public final static String DISKS_VIEW_BEAN_NAME = "disksViewBean";

  public final static String FS_VIEW_BEAN_NAME = "fsViewBean";

  public final static String VOLUMES_VIEW_BEAN_NAME = "volumesViewBean";

  public final static String DB_VIEW_BEAN_NAME = "dbViewBean";

  public final static String ASM_VIEW_BEAN_NAME = "asmViewBean";

  public final static String HISTORY_VIEW_BEAN_NAME = "historyViewBean";

  public final static String ERROR_PAGE_VIEW_BEAN_NAME = "errorPageViewBean";
  
  // History ViewBean names
  public final static String HISTORY_SUMMARY_VIEW_BEAN_NAME = "historySummaryViewBean";

  public final static String HISTORY_APPLICATIONS_VIEW_BEAN_NAME = "historyApplicationsViewBean";

  public final static String HISTORY_DISKS_VIEW_BEAN_NAME = "historyDisksViewBean";

  public final static String HISTORY_MGMT_LAYER_VIEW_BEAN_NAME = "historyMgmtLayerViewBean";

  // UI Bean required for common functionalities
  public final static String UTIL_BEAN_NAME = "utilBean";

  // Group storage ViewBean names
  public final static String GROUP_STORAGE_ALLOC_SUMMARY_VIEW_BEAN = "groupAllocSummaryViewBean";

  public final static String GROUP_STORAGE_USAGE_SUMMARY_VIEW_BEAN = "groupUsageSummaryViewBean";

  // Page SessionState data expiration time in milliseconds
  public final static int SESSION_CACHE_EXPIRATION_TIME = 15 * 60 * 1000;

  // *** Storage sub tab Names
  // *** Hosts sub tab
  public final static String HOSTS_WITH_MISSING_SNAP_UI_TABLE_NAME = "hostsWithMissingSnapshot";

  public final static String HOSTS_WITH_NO_COLLECTION_DEFINED_UI_TABLE_NAME = "hostsWithNoCollectionDefined";

  public final static String HOSTS_WITH_COLLECTION_DISABLED_UI_TABLE_NAME = "hostsWithCollectionDisabled";

  public final static String STORAGE_METRIC_COLLECTION_ERRORS_UI_TABLE_NAME = "storageMetricCollectionErrorsTable";

  public final static String STORAGE_MAPPING_ISSUES_UI_TABLE_NAME = "storageMappingIssuesTable";

  public final static String HOSTS_SHARING_RESOURCE_UI_TABLE_NAME = "hostsSharingResourceTable";

  // *** host drill down tablenames
  public final static String HOST_STORAGE_MAPPING_ISSUES_UI_TABLE_NAME = "hostStorageMappingIssuesTable";

  public final static String HOST_STORAGE_METRIC_COLLECTION_ERRORS_UI_TABLE_NAME = "hostStorageMetricCollectionErrorsTable";

  public final static String HOST_DISKS_STORAGE_UI_TABLE_NAME = "hostDisksStorageTable";

  public final static String HOST_FS_STORAGE_UI_TABLE_NAME = "hostStorageFSTable";

  public final static String HOST_STORAGE_HISTORY_STATS_UI_TABLE_NAME = "hostStorageHistoryStatsTable";

  public final static String HOST_VOLUMES_STORAGE_UI_TABLE_NAME = "hostStorageVolumesTable";

  public final static String HOST_DB_STORAGE_UI_TABLE_NAME = "hostDBStorageTable";

  public final static String HOST_ASM_STORAGE_UI_TABLE_NAME = "hostASMStorageTable";

  // *** vendor dist
  public final static String VENDOR_DIST_UI_TABLE_NAME = "vendorDistTable";

  // *** Group tablenames
  public final static String GROUP_ALLOC_SUMMARY_BY_HOST_UI_TABLE_NAME = "groupAllocSummaryByHostTable";

  public final static String GROUP_USAGE_SUMMARY_BY_HOST_UI_TABLE_NAME = "groupUsageSummaryByHostTable";

  public final static String GROUP_STORAGE_METRIC_COLLECTION_ERRORS_UI_TABLE_NAME = "groupStorageMetricCollectionErrorsTable";

  public final static String GROUP_STORAGE_MAPPING_ISSUES_UI_TABLE_NAME = "groupStorageMappingIssuesTable";

  public final static String HOST_VIEW_UI_CHOICE_NAME = "viewResourceTypeChoice";

  public final static String HOST_VIEW_PERIOD_UI_CHOICE_NAME = "viewPeriodChoice";

  public final static String HOST_VIEW_STORAGE_UI_CHOICE_NAME = "viewStorageChoice";

  public final static String HOST_STORAGE_UI_TABLE_SHARED_COUNT_URL_KEY = "sharedCountURL";

  public final static String HOST_TARGET_HOME_PAGE_URL_KEY = "homePageURL";

  public final static String ASM_TARGET_HOME_PAGE_URL_KEY = "asmHomePageURL";

  public final static String TARGET_NAME_COLUMN_NAME_URL_KEY = "target_name_url";

  // *** Suffix for column header key and for column header parameters
  // key
  public final static String UI_TABLE_COLUMN_HEADERS_KEY_SUFFIX = "ColumnHeaders";

  /**
   * These suffixes are appended to a table name to form per-table keys. For example,
   * "hostDisksStorageTable" plus "ColumnHeaderParameters" gives
   * "hostDisksStorageTableColumnHeaderParameters", which keeps one table's entries apart from
   * another's.
   */
  public final static String UI_TABLE_COLUMN_HEADERS_PARAM_KEY_SUFFIX = "ColumnHeaderParameters";

  // ** Suffix for previously sorted column state
  public final static String UI_TABLE_SORTED_COLUMN_STATE_SUFFIX = "SortedColumnState";

  // ** Suffix for previously populated current blocking start
  public final static String UI_TABLE_BLOCKING_START_VALUE_SUFFIX = "BlockingStartValue";

  // ** Suffix for previously sorted column index
  public final static String UI_TABLE_SORTED_COLUMN_INDEX_SUFFIX = "SortedColumnIndex";

  /**
   * Unlike the suffixes above, this key and the goto key are complete strings that are not
   * combined with a table name.
   */
  public final static String SORT_EVENT_OCCURED_KEY = "sortEventOccured";

  public final static String GOTO_EVENT_OCCURED_KEY = "gotoEventOccured";

  // *** show/hide strings for stack trace
  public final static String STACK_TRACE_UI_HIDE_SHOW_NAME = "stackTraceHideShow";

  // *** Host drill down
  // *** tab index for host drill down page
  final static public int HOST_DISKS_SELECTED_TAB_INDEX = 0;

  /**
   * The host drill-down tab indexes run 0 through 5 with no gaps. The history set runs 0 through 6
   * and the group set 0 through 2, so the same number names different tabs on different pages and
   * is meaningful only together with its page.
   */
  final static public int HOST_VOLUMES_SELECTED_TAB_INDEX = 1;

  final static public int HOST_ASM_SELECTED_TAB_INDEX = 2;

  final static public int HOST_FILE_SYSTEMS_SELECTED_TAB_INDEX = 3;

  final static public int HOST_DATABASES_SELECTED_TAB_INDEX = 4;

  final static public int HOST_VENDOR_DISTRIBUTION_SELECTED_TAB_INDEX = 5;

  // *** tab index for history page
  final static public int HOST_HISTORY_SUMMARY_SELECTED_TAB_INDEX = 0;

  /**
   * The history tab order from 0 to 6 is summary, DB, local FS, writeable NFS, ASM, volumes,
   * disks. This is the same order in which the storage category strings are declared further down.
   */
  final static public int HOST_HISTORY_DB_SELECTED_TAB_INDEX = 1;

  final static public int HOST_HISTORY_LOCAL_FS_SELECTED_TAB_INDEX = 2;

  final static public int HOST_HISTORY_WRITEABLE_NFS_SELECTED_TAB_INDEX = 3;

  final static public int HOST_HISTORY_ASM_SELECTED_TAB_INDEX = 4;

  final static public int HOST_HISTORY_VOLUMES_SELECTED_TAB_INDEX = 5;

  final static public int HOST_HISTORY_DISKS_SELECTED_TAB_INDEX = 6;

  // *** group storage page
  public final static int GROUP_ALLOC_SUMMARY_SELECTED_TAB_INDEX = 0;

  public final static int GROUP_USAGE_SUMMARY_SELECTED_TAB_INDEX = 1;

  public final static int GROUP_VENDOR_DIST_SELECTED_TAB_INDEX = 2;

  // *** Storage categories
  public static final String SUMMARY = "SUMMARY";

  /**
   * The category strings are upper case with underscores, e.g. "LOCAL_FS", while the matching
   * column names are lower case, e.g. "local_fs". The two sets are different strings.
   */
  public static final String DB = "DB";

  public static final String LOCAL_FS = "LOCAL_FS";

  public static final String WRITEABLE_NFS = "WRITEABLE_NFS";

  public static final String ASM = "ASM";

  public static final String VOLUMES = "VOLUMES";

  public static final String DISKS = "DISKS";

  public final static String TEXT_KEY = "text";

  // *** Image paths
  public final static String EXISTS_NOT_CLICKABLE_IMAGE = "images/exists_not_clickable.gif";

  public final static String METRIC_COLLECTION_ERROR_STATUS_IMAGE = "images/metricError.gif";

  // *** Keys related to confirm pages, common to all
  // UI Views
  public final static String TABLE_KEY = "table";

  public final static String SELECTED_ROW_KEY = "selRow";

  public final static String CONFIRM_MESSAGE_TABLE_KEY = "confirmation";

  public final static String TITLE_TEXT_KEY = "titleText";

  public final static String MAIN_TEXT_KEY = "mainText";

  public final static String ERROR_MESSAGE_KEY = "errorMessage";

  public final static String STACK_TRACE_KEY = "stackTrace";

  public final static String SHOW_STACK_TRACE_KEY = "showStackTrace";

  public final static String STACK_TRACE_HIDE_SHOW_HEADER = "stackTraceHideShowHeader";

  public final static String ERROR_EXISTS_FLAG_KEY = "errorExists";

  // *** Key for chart labels
  public final static String PROVISIONING_SUMMARY_CHART_LABELS_KEY = "provisioningSummaryChartLabels";

  public final static String CONSUMPTION_SUMMARY_CHART_LABELS_KEY = "consumptionSummaryChartLabels";

  /**
   * Lower-case "true" and "false", as opposed to the one-letter "Y" and "N" of YES and NO.
   */
  public final static String TRUE = "true";

  public final static String FALSE = "false";

  /**
   * Fixes each column-info entry at 4 elements. Arrays built or read under this name have to agree
   * with that count.
   */
  public final static int NUM_OF_COLUMNS_IN_UI_TABLE_COLUMN_INFO_ARRAY = 4;

  // *** Keys for refresh job state
  public final static String REFRESH_STORAGE_JOB_RUNNING_MESSAGE_KEY = "refreshStorageJobRunningMessage";

  public final static String AFTER_REFRESH_EVENT_INDICATOR = "afterRefreshEventIndicator";

  public final static String GROUP_STORAGE_REFRESHER_KEY = "groupStorageRefresher";

  public final static String JOB_EXECUTION_IS_NOT_OVER = "jobExecutionNotOver";

  /**
   * A negative sentinel. The boxed copy declared next wraps the same -1 for places that hold an
   * Integer object.
   */
  public final static int NO_REFRESH_JOB_IS_RUNNING = -1;

  /**
   * new Integer always creates a distinct instance, so another Integer holding -1 equals this one
   * by equals or intValue but not by ==.
   */
  public final static Integer NO_REFRESH_JOB_IS_RUNNING_OBJ = new Integer(
                                                                   StorageUIConstants.NO_REFRESH_JOB_IS_RUNNING);

  public final static String RENDER_SESSION_EXPIRED_MESSAGE = "renderSessionExpiredMessage";

  // *** special case for group click
  public final static String[][] GROUP_STORAGE_DISPLAY_SUCCESS_EVENT_ARR = { { "event",
                                                                        GROUP_STORAGE_DISPLAY_SUCCESS_EVENT_NAME } };

  // *** Common Help Topic Ids beginning with host_common_cs_storage_
  private final static String STORAGE_HELP_TOPIC_PREFIX = "host_common_cs_storage_";

  /**
   * Concatenated at compile time with the private prefix, this yields
   * "host_common_cs_storage_details". The history and errors ids below follow the same pattern,
   * ending in "history" and "errors".
   */
  public final static String STORAGE_DETAILS_HELP_TOPIC_ID = STORAGE_HELP_TOPIC_PREFIX
                                                      + "details";

  public final static String STORAGE_HISTORY_HELP_TOPIC_ID = STORAGE_HELP_TOPIC_PREFIX
                                                      + "history";

  public final static String STORAGE_ERRORS_HELP_TOPIC_ID = STORAGE_HELP_TOPIC_PREFIX
                                                     + "errors";
  /**
   * Unlike the three ids above, this is a full literal that does not use the prefix, so changing
   * STORAGE_HELP_TOPIC_PREFIX leaves it unchanged.
   */
  public final static String STORAGE_PROG_PAGE_HELP_TOPIC_ID = "host_common_cs_refresh_host_storage";

  /**
   * Being private, this constructor blocks instantiation from outside the class, and since every
   * member is static the constants are used through the class name.
   */
  private StorageUIConstants()
  {
  }
}
