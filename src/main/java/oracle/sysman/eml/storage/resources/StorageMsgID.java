/*
 * Holds a flat set of public string constants that other code names by field instead of writing
 * the literal, so a mistyped name fails to compile rather than passing a wrong string. Nothing is
 * computed and no method runs. The class has no state beyond these constants and cannot be
 * instantiated or subclassed from outside. Most values spell out their own field name, and the
 * trailing //NOI18N markers flag each literal as one that is not itself to be translated.
 * Constants are grouped loosely by name prefix, such as DB_, LOCAL_FS_, WRITEABLE_NFS_,
 * ERROR_INST_, ERROR_REP_ and ACTION_REP_.
 */
package oracle.sysman.eml.storage.resources;

/**
 * Declared final, with a private constructor below, so callers only read the static fields. Adding
 * a field is harmless, but removing or renaming one breaks every class that names it at compile
 * time.
 */
public final class StorageMsgID
{
    /**
     * Each field is a compile-time constant, so javac copies its literal into every class that
     * uses it. After a value changes, callers compiled earlier keep the old text until they are
     * rebuilt too. The mixed order of static public and public static has no effect.
     */
    static public final String SESSION_EXPIRATION_MESSAGE = "SESSION_EXPIRATION_MESSAGE";    //NOI18N
    static public final String CACHED_DATA_EXPIRED = "CACHED_DATA_EXPIRED";    //NOI18N
    public static final String STORAGE             = "STORAGE";    //NOI18N
    public static final String OS_DISK = "OS_DISK";    //NOI18N
    public static final String HOST_NAME = "HOST_NAME";    //NOI18N
    public static final String USED                = "USED";    //NOI18N
    public static final String ALLOCATED           = "ALLOCATED";    //NOI18N
    public static final String SIZE                = "SIZE";    //NOI18N
    /**
     * ALLOCATED_HEADER holds a different value from ALLOCATED, so switching a caller from one to
     * the other changes the string it passes even though both share a root word.
     */
    public static final String ALLOCATED_HEADER = "ALLOCATED_HEADER";    //NOI18N
    public static final String UNALLOCATED         = "UNALLOCATED";    //NOI18N
    public static final String FREE         = "FREE";    //NOI18N
    /**
     * TOTAL_ALLOCATABLE, STORAGE_MGMT_OVERHEAD and HOST_VISIBLE each hold a value equal to the
     * field name, so a text search for the value also finds the field.
     */
    public static final String TOTAL_ALLOCATABLE = "TOTAL_ALLOCATABLE"; //NOI18N
    public static final String STORAGE_MGMT_OVERHEAD         = "STORAGE_MGMT_OVERHEAD";    //NOI18N
    public static final String HOST_VISIBLE = "HOST_VISIBLE"; //NOI18N
    /**
     * VOLUMES, DISKS and ASM name the same layers that the EXCL_ header variants further down
     * combine.
     */
    public static final String VOLUMES = "VOLUMES";    //NOI18N
    public static final String DISKS = "DISKS";        //NOI18N
    public static final String ASM = "ASM";            //NOI18N
    public static final String CONFIGURATION = "CONFIGURATION";    //NOI18N
    public static final String DISK_GROUP = "DISK_GROUP";    //NOI18N
    public static final String OS_PATH = "OS_PATH";    //NOI18N
    public static final String COLLECTION_TIMESTAMP = "COLLECTION_TIMESTAMP";    //NOI18N
    public static final String STORAGE_DETAILS = "STORAGE_DETAILS";             //NOI18N
    /**
     * The STORAGE_MAPPING_ header, message and action form a trio. The semicolon after //NOI18N
     * sits inside the comment and does not affect the value.
     */
    public static final String STORAGE_MAPPING_ISSUES_HEADER = "STORAGE_MAPPING_ISSUES_HEADER";//NOI18N;
    public static final String STORAGE_MAPPING_MESSAGE = "STORAGE_MAPPING_MESSAGE";    //NOI18N;
    public static final String STORAGE_MAPPING_ACTION = "STORAGE_MAPPING_ACTION"; //NOI18N
    public static final String ALLOCATION_SUMMARY = "ALLOCATION_SUMMARY";               //NOI18N
    public static final String USAGE_SUMMARY = "USAGE_SUMMARY";    //NOI18N
    public static final String FILE_SYSTEMS = "FILE_SYSTEMS";     //NOI18N
    public static final String DATABASES = "DATABASES";            //NOI18N
    public static final String VENDOR_DISTRIBUTION = "VENDOR_DISTRIBUTION";      //NOI18N
    public static final String UTILIZATION_SUMMARY = "UTILIZATION_SUMMARY";      //NOI18N
    public static final String UNALLOCATED_STORAGE_DISTRIBUTION = "UNALLOCATED_STORAGE_DISTRIBUTION";            //NOI18N
    /**
     * RAW_SIZE and ALLOCATABLE each have a _HEADER twin with a different value, so a caller must
     * pick the variant that matches the string it expects.
     */
    public static final String ALLOCATED_FROM             = "ALLOCATED_FROM";    //NOI18N
    public static final String RAW_SIZE                   = "RAW_SIZE";    //NOI18N
    public static final String ALLOCATABLE                = "ALLOCATABLE";    //NOI18N
    public static final String RAW_SIZE_HEADER            = "RAW_SIZE_HEADER";    //NOI18N
    public static final String ALLOCATABLE_HEADER         = "ALLOCATABLE_HEADER";    //NOI18N
    /**
     * By name, the DISKS_ header variants cover every mix of exclusions:
     * DISKS_EXCL_VOLUMES_ASM_HEADER leaves out both layers, DISKS_EXCL_VOLUMES_HEADER and
     * DISKS_EXCL_ASM_HEADER each leave out one, and DISKS_HEADER leaves out none. A caller that
     * chooses among them by which layers are present needs all four.
     */
    static public final String VOLUMES_EXCL_ASM_HEADER = "VOLUMES_EXCL_ASM_HEADER";  //NOI18N
    static public final String VOLUMES_HEADER = "VOLUMES_HEADER";  //NOI18N
    static public final String DISKS_EXCL_VOLUMES_ASM_HEADER = "DISKS_EXCL_VOLUMES_ASM_HEADER";  //NOI18N
    static public final String DISKS_HEADER = "DISKS_HEADER";  //NOI18N
    static public final String DISKS_EXCL_VOLUMES_HEADER = "DISKS_EXCL_VOLUMES_HEADER";  //NOI18N
    static public final String DISKS_EXCL_ASM_HEADER = "DISKS_EXCL_ASM_HEADER";  //NOI18N
    /**
     * WRITEABLE_NFS_HEADER and WRITEABLE_NFS_ALLOCATED are distinct values despite the shared
     * prefix.
     */
    static public final String WRITEABLE_NFS_HEADER = "WRITEABLE_NFS_HEADER"; //NOI18N
    static public final String WRITEABLE_NFS_ALLOCATED = "WRITEABLE_NFS_ALLOCATED"; //NOI18N
    /**
     * ASM_HEADER holds "ASM", the same value as ASM, not its own field name. Code that receives
     * the string cannot tell which constant produced it, and editing either literal separates the
     * two.
     */
    static public final String ASM_HEADER = "ASM";  //NOI18N
    static public final String TOTAL_HEADER = "TOTAL_HEADER";  //NOI18N
    /**
     * DB_USAGE_HEADER and DB_STORAGE_SOURCE_HEADER are followed by one DB_ON_ value per source:
     * local disks, volumes, ASM, local file system and writeable NFS.
     */
    static public final String DB_USAGE_HEADER = "DB_USAGE_HEADER";                         //NOI18N
    static public final String DB_STORAGE_SOURCE_HEADER = "DB_STORAGE_SOURCE_HEADER";       //NOI18N
    static public final String DB_ON_LOCAL_DISKS_HEADER = "DB_ON_LOCAL_DISKS_HEADER";       //NOI18N
    static public final String DB_ON_VOLUMES_HEADER = "DB_ON_VOLUMES_HEADER";               //NOI18N
    static public final String DB_ON_ASM_HEADER = "DB_ON_ASM_HEADER";                       //NOI18N
    static public final String DB_ON_LOCAL_FS_HEADER = "DB_ON_LOCAL_FS_HEADER";             //NOI18N
    static public final String DB_ON_WRITEABLE_NFS_HEADER = "DB_ON_WRITEABLE_NFS_HEADER";   //NOI18N
    /**
     * NOT_APPLICABLE, UNKNOWN, YES and NO carry no prefix and can be named from any group, so
     * changing one reaches every place that uses it.
     */
    static public final String NOT_APPLICABLE = "NOT_APPLICABLE";                           //NOI18N
    static public final String UNKNOWN = "UNKNOWN";                                         //NOI18N
    static public final String YES = "YES";                                                 //NOI18N
    static public final String NO = "NO";                                                   //NOI18N
    /**
     * The LOCAL_FS_ sources stop at local disks and volumes, while the DB_ set above also lists
     * ASM, local file system and writeable NFS.
     */
    static public final String LOCAL_FS_USAGE_HEADER = "LOCAL_FS_USAGE_HEADER"; //NOI18N
    static public final String LOCAL_FS_STORAGE_SOURCE_HEADER = "LOCAL_FS_STORAGE_SOURCE_HEADER"; //NOI18N
    static public final String LOCAL_FS_ON_LOCAL_DISKS_HEADER = "LOCAL_FS_ON_LOCAL_DISKS_HEADER";     //NOI18N
    static public final String LOCAL_FS_ON_VOLUMES_HEADER = "LOCAL_FS_ON_VOLUMES_HEADER"; //NOI18N
    static public final String WRITEABLE_NFS_USAGE_HEADER = "WRITEABLE_NFS_USAGE_HEADER";  //NOI18N
    /**
     * Used and free header values come in matching pairs for the DB_, LOCAL_FS_ and WRITEABLE_NFS_
     * prefixes. A new prefix needs both halves.
     */
    static public final String DB_USED_HEADER             = "DB_USED_HEADER";               //NOI18N
    static public final String DB_FREE_HEADER             = "DB_FREE_HEADER";               //NOI18N
    static public final String LOCAL_FS_USED_HEADER       = "LOCAL_FS_USED_HEADER";         //NOI18N
    static public final String LOCAL_FS_FREE_HEADER       = "LOCAL_FS_FREE_HEADER";         //NOI18N
    static public final String WRITEABLE_NFS_USED_HEADER  = "WRITEABLE_NFS_USED_HEADER";    //NOI18N
    static public final String WRITEABLE_NFS_FREE_HEADER  = "WRITEABLE_NFS_FREE_HEADER";    //NOI18N
    static public final String RESOURCE_NAME_HEADER  = "RESOURCE_NAME_HEADER";              //NOI18N
    static public final String RESOURCE_TYPE_HEADER  = "RESOURCE_TYPE_HEADER";              //NOI18N
    static public final String DEVICE_TYPE_HEADER  = "DEVICE_TYPE_HEADER";                  //NOI18N
    static public final String VENDOR_HEADER  = "VENDOR_HEADER";                            //NOI18N
    static public final String STORAGE_TYPE             = "STORAGE_TYPE";         //NOI18N
    static public final String MOUNT_POINT              = "MOUNT_POINT";          //NOI18N
    static public final String WRITEABLE                = "WRITEABLE";            //NOI18N
    static public final String PRODUCT                  = "PRODUCT";              //NOI18N
    /**
     * SHARED_COUNT_HEADER is the only _HEADER value among the five fields starting at
     * STORAGE_TYPE. The other four are bare words.
     */
    static public final String SHARED_COUNT_HEADER      = "SHARED_COUNT_HEADER";  //NOI18N
    static public final String STORAGE_UNIT = "STORAGE_UNIT"; //NOI18N
    public static final String ALL = "ALL";                //NOI18N
    public static final String VIEW = "VIEW";              //NOI18N
    /**
     * SHOW_ and HIDE_ADDITIONAL_TRACE_INFO form a pair, so a caller that switches between them
     * needs both.
     */
    public static final String SHOW_ADDITIONAL_TRACE_INFO = "SHOW_ADDITIONAL_TRACE_INFO";  //NOI18N
    public static final String HIDE_ADDITIONAL_TRACE_INFO = "HIDE_ADDITIONAL_TRACE_INFO";  //NOI18N
    public static final String HOST_STORAGE_UI_ERROR = "HOST_STORAGE_UI_ERROR";     //NOI18N
    static public final String SQL_ERROR_CODE = "SQL_ERROR_CODE"; //NOI18N
    static public final String HOST_STORAGE_NO_SNAPSHOT_ERROR = "HOST_STORAGE_NO_SNAPSHOT_ERROR"; //NOI18N
    /**
     * HISTORY, STORAGE_HISTORY and HOST_STORAGE_HISTORY are three different values even though
     * their words overlap.
     */
    static public final String HISTORY = "HISTORY";                                 //NOI18N
    static public final String STORAGE_HISTORY = "STORAGE_HISTORY";                 //NOI18N
    static public final String HOSTS_CONFIGURED_TO_ACCESS_RESOURCE = "HOSTS_CONFIGURED_TO_ACCESS_RESOURCE";               //NOI18N
    static public final String HOSTS_CONFIGURED_TO_ACCESS_RESOURCE_TEXT = "HOSTS_CONFIGURED_TO_ACCESS_RESOURCE_TEXT";    //NOI18N
    static public final String HOST_STORAGE_HISTORY = "HOST_STORAGE_HISTORY";       //NOI18N
    static public final String SUMMARY = "SUMMARY";                                 //NOI18N
    static public final String LOCAL_FILE_SYSTEMS = "LOCAL_FILE_SYSTEMS";           //NOI18N
    static public final String WRITEABLE_NFS = "WRITEABLE_NFS";                     //NOI18N
    /**
     * STORAGE_SOURCE and STORAGE_ATTRIBUTE precede five _STORAGE_ATTRIBUTE values for allocated,
     * unallocated, used, free and overhead, which mirror the capacity terms near the top.
     */
    static public final String STORAGE_SOURCE = "STORAGE_SOURCE";                   //NOI18N
    static public final String STORAGE_ATTRIBUTE = "STORAGE_ATTRIBUTE";             //NOI18N
    static public final String ALLOCATED_STORAGE_ATTRIBUTE = "ALLOCATED_STORAGE_ATTRIBUTE";     //NOI18N
    static public final String UNALLOCATED_STORAGE_ATTRIBUTE = "UNALLOCATED_STORAGE_ATTRIBUTE"; //NOI18N
    static public final String USED_STORAGE_ATTRIBUTE = "USED_STORAGE_ATTRIBUTE";               //NOI18N
    static public final String FREE_STORAGE_ATTRIBUTE = "FREE_STORAGE_ATTRIBUTE";               //NOI18N
    static public final String OVERHEAD_STORAGE_ATTRIBUTE = "OVERHEAD_STORAGE_ATTRIBUTE";       //NOI18N
    /**
     * AVERAGE, MAXIMUM, MINIMUM and LAST_KNOWN_VALUE name statistics, and the LAST_ values that
     * follow name periods. Only the strings are defined here; no statistic or time span is
     * computed.
     */
    static public final String AVERAGE = "AVERAGE";                                 //NOI18N
    static public final String MAXIMUM = "MAXIMUM";                                 //NOI18N
    static public final String MINIMUM = "MINIMUM";                                 //NOI18N
    static public final String LAST_KNOWN_VALUE = "LAST_KNOWN_VALUE";               //NOI18N
    static public final String LAST_MONTH = "LAST_MONTH";                           //NOI18N
    static public final String LAST_THREE_MONTHS = "LAST_THREE_MONTHS";             //NOI18N
    static public final String LAST_YEAR = "LAST_YEAR";                             //NOI18N
    static public final String HISTORY_STATISTICS_HEADER = "HISTORY_STATISTICS_HEADER"; //NOI18N
    static public final String HISTORY_UTILIZATION_HEADER = "HISTORY_UTILIZATION_HEADER"; //NOI18N
    /**
     * The message sets share one shape: a message, a PRIMARY_ and often a SECONDARY_ message, a
     * PAGE_HEADER and an ERROR_MESSAGE. DISPLAY_GROUP_STORAGE_ has all five parts. The
     * ENABLE_HISTORY_AND_RUN_COLL_ and REFRESH_HOST_STORAGE_ sets below differ slightly.
     */
    public static final String DISPLAY_GROUP_STORAGE_DETAILS_MESSAGE = "DISPLAY_GROUP_STORAGE_DETAILS_MESSAGE";    //NOI18N
    public static final String DISPLAY_GROUP_STORAGE_PRIMARY_MESSAGE = "DISPLAY_GROUP_STORAGE_PRIMARY_MESSAGE";    //NOI18N
    public static final String DISPLAY_GROUP_STORAGE_SECONDARY_MESSAGE = "DISPLAY_GROUP_STORAGE_SECONDARY_MESSAGE";  //NOI18N
    public static final String DISPLAY_GROUP_STORAGE_PAGE_HEADER = "DISPLAY_GROUP_STORAGE_PAGE_HEADER";    //NOI18N
    public static final String DISPLAY_GROUP_STORAGE_ERROR_MESSAGE = "DISPLAY_GROUP_STORAGE_ERROR_MESSAGE";        //NOI18N
    /**
     * This set has no SECONDARY_ value, and UNKNOWN_DELAY_MESSAGE sits inside it without the
     * shared prefix.
     */
    public static final String ENABLE_HISTORY_AND_RUN_COLL_MESSAGE = "ENABLE_HISTORY_AND_RUN_COLL_MESSAGE";                //NOI18N
    public static final String ENABLE_HISTORY_AND_RUN_COLL_PRIMARY_MESSAGE = "ENABLE_HISTORY_AND_RUN_COLL_PRIMARY_MESSAGE";    //NOI18N
    public static final String UNKNOWN_DELAY_MESSAGE = "UNKNOWN_DELAY_MESSAGE";                            //NOI18N
    public static final String ENABLE_HISTORY_AND_RUN_COLL_PAGE_HEADER = "ENABLE_HISTORY_AND_RUN_COLL_PAGE_HEADER";       //NOI18N
    public static final String ENABLE_HISTORY_AND_RUN_COLL_ERROR_MESSAGE = "ENABLE_HISTORY_AND_RUN_COLL_ERROR_MESSAGE";   //NOI18N
    /**
     * REFRESH_JOB_BUTTON_DESC and REFRESH_JOB are separate values. ENABLE_ and
     * DISABLE_GROUP_STORAGE_HISTORY form an on/off pair.
     */
    public static final String REFRESH_JOB_BUTTON_DESC = "REFRESH_JOB_BUTTON_DESC"; //NOI18N
    public static final String REFRESH_JOB = "REFRESH_JOB";                         //NOI18N
    public static final String ENABLE_GROUP_STORAGE_HISTORY = "ENABLE_GROUP_STORAGE_HISTORY";       //NOI18N
    public static final String DISABLE_GROUP_STORAGE_HISTORY = "DISABLE_GROUP_STORAGE_HISTORY";     //NOI18N
    /**
     * The refresh set uses STEP_MESSAGE instead of a plain message. Its error value,
     * REFRESH_ERROR_MESSAGE, drops the HOST_STORAGE_ part of the prefix, so a search on the full
     * prefix misses it.
     */
    static public final String REFRESH_HOST_STORAGE_STEP_MESSAGE = "REFRESH_HOST_STORAGE_STEP_MESSAGE";                //NOI18N
    static public final String REFRESH_HOST_STORAGE_PRIMARY_MESSAGE = "REFRESH_HOST_STORAGE_PRIMARY_MESSAGE";    //NOI18N
    static public final String REFRESH_HOST_STORAGE_SECONDARY_MESSAGE = "REFRESH_HOST_STORAGE_SECONDARY_MESSAGE"; //NOI18N
    static public final String REFRESH_HOST_STORAGE_PAGE_HEADER = "REFRESH_HOST_STORAGE_PAGE_HEADER";     //NOI18N
    static public final String REFRESH_ERROR_MESSAGE = "REFRESH_ERROR_MESSAGE";                               //NOI18N
    static public final String HISTORY_OF = "HISTORY_OF";                           //NOI18N
    static public final String OVERHEAD_TEXT = "OVERHEAD_TEXT";                           //NOI18N
    static public final String TARGET_NAME = "TARGET_NAME";    //NOI18N
    static public final String CLUSTER_NAME = "CLUSTER_NAME";  //NOI18N
    static public final String NAME = "NAME";  //NOI18N
    static public final String TARGET_TYPE = "TARGET_TYPE";    //NOI18N
    static public final String METRIC_NAME = "METRIC_NAME";    //NOI18N
    /**
     * METRIC_COLLECTION_ERROR_MESSAGE and METRIC_COLLECTION_ERROR_HEADER pair up, differing only
     * in the last word.
     */
    static public final String METRIC_COLLECTION_ERROR_MESSAGE = "METRIC_COLLECTION_ERROR_MESSAGE";
    static public final String METRIC_COLLECTION_ERROR_HEADER = "METRIC_COLLECTION_ERROR_HEADER";//NOI18N;
    /**
     * ERROR_INST_ values come first and ACTION_INST_ values follow. The ERROR_REP_ and ACTION_REP_
     * groups below use the same errors-then-actions layout, though nothing here ties a given error
     * to a given action.
     */
    static public final String ERROR_INST_PROCESSING = "ERROR_INST_PROCESSING";//NOI18N
    static public final String ERROR_INST_MAPPING = "ERROR_INST_MAPPING";//NOI18N
    static public final String ERROR_INST_INVALID_SIZE = "ERROR_INST_INVALID_SIZE";//NOI18N
    static public final String ERROR_INST_NO_GID = "ERROR_INST_NO_GID";//NOI18N
    static public final String ERROR_INST_NO_TARGET_ID = "ERROR_INST_NO_TARGET_ID";//NOI18N
    static public final String ACTION_INST_CHECK_AGENT_LOG = "ACTION_INST_CHECK_AGENT_LOG";//NOI18N
    static public final String ACTION_INST_RESOLV_ISSUE = "ACTION_INST_RESOLV_ISSUE";//NOI18N
    /**
     * The abbreviated spellings in these names, such as MNTRD, QFLG and TGT, are part of each
     * value. Any text that must equal one of them has to use the same abbreviations.
     */
    static public final String ERROR_REP_FETCH_NFS_DATA = "ERROR_REP_FETCH_NFS_DATA";//NOI18N
    static public final String ERROR_REP_PROC_NFS_FS = "ERROR_REP_PROC_NFS_FS";//NOI18N
    static public final String ERROR_REP_PROC_NFS = "ERROR_REP_PROC_NFS";//NOI18N
    static public final String ERROR_REP_PROC_DB_ENTITY = "ERROR_REP_PROC_DB_ENTITY";//NOI18N
    static public final String ERROR_REP_PROC_DB = "ERROR_REP_PROC_DB";//NOI18N
    static public final String ERROR_REP_GET_DB_TARGETS = "ERROR_REP_GET_DB_TARGETS";//NOI18N
    static public final String ERROR_REP_GET_DB_ENTITY = "ERROR_REP_GET_DB_ENTITY";//NOI18N
    static public final String ERROR_REP_TGT_NOT_MNTRD = "ERROR_REP_TGT_NOT_MNTRD";//NOI18N
    static public final String ERROR_REP_INST_MAPPING = "ERROR_REP_INST_MAPPING";//NOI18N
    static public final String ERROR_REP_INST_MULT_MATCH = "ERROR_REP_INST_MULT_MATCH";//NOI18N
    static public final String ERROR_REP_DATA_MULT_MATCH = "ERROR_REP_DATA_MULT_MATCH";//NOI18N
    static public final String ERROR_REP_DATA_NOT_FOUND = "ERROR_REP_DATA_NOT_FOUND";//NOI18N
    static public final String ERROR_REP_DATA_MISSING = "ERROR_REP_DATA_MISSING";//NOI18N
    static public final String ERROR_REP_COLL_NO_METRICS = "ERROR_REP_COLL_NO_METRICS";//NOI18N
    static public final String ERROR_REP_COLL_METR_COL_NULL = "ERROR_REP_COLL_METR_COL_NULL";//NOI18N
    static public final String ERROR_REP_NFS_NO_FILESYSTEM = "ERROR_REP_NFS_NO_FILESYSTEM";//NOI18N
    static public final String ERROR_REP_UPD_NFS_GID = "ERROR_REP_UPD_NFS_GID";//NOI18N
    static public final String ERROR_REP_UPD_DB_QFLG = "ERROR_REP_UPD_DB_QFLG";//NOI18N
    static public final String ERROR_REP_NFS_TGT_UNSUP = "ERROR_REP_NFS_TGT_UNSUP";//NOI18N
    static public final String ERROR_REP_FETCH_FILESYSTEMS = "ERROR_REP_FETCH_FILESYSTEMS";//NOI18N
    static public final String ACTION_REP_ORACLE_SUPPORT = "ACTION_REP_ORACLE_SUPPORT";//NOI18N
    static public final String ACTION_REP_CONF_VALUE_UNIQUE = "ACTION_REP_CONF_VALUE_UNIQUE";//NOI18N
    static public final String ACTION_REP_COLL_NFS_HOST = "ACTION_REP_COLL_NFS_HOST";//NOI18N
    static public final String ACTION_REP_COLL_NETAP = "ACTION_REP_COLL_NETAP";//NOI18N
    static public final String ACTION_REP_COLL_DATABASE = "ACTION_REP_COLL_DATABASE";//NOI18N
    static public final String ACTION_REP_NFS_SVR_TGT_NMNTRD = "ACTION_REP_NFS_SVR_TGT_NMNTRD";//NOI18N
    /**
     * CONFIRM_ENABLE_ and CONFIRM_DISABLE_HISTORY_TEXT sit beside the enable/disable history
     * values above. CONFIRM_STORAGE_HISTORY_ENABLED_ and _DISABLED_MESSAGE further down are
     * separate values with similar wording.
     */
    public static final String CONFIRM_ENABLE_HISTORY_TEXT = "CONFIRM_ENABLE_HISTORY_TEXT"; //NOI18N
    public static final String CONFIRM_DISABLE_HISTORY_TEXT = "CONFIRM_DISABLE_HISTORY_TEXT"; //NOI18N
    /**
     * RELATED_ERRORS_TEXT and RELATED_ERRORS_TEXT1 differ only by the trailing digit, and each is
     * its own value.
     */
    public static final String RELATED_ERRORS = "RELATED_ERRORS";                   //NOI18N
    static public final String RELATED_ERRORS_TEXT = "RELATED_ERRORS_TEXT";
    static public final String RELATED_ERRORS_TEXT1 = "RELATED_ERRORS_TEXT1";
    /**
     * The short descriptions split by scope and cause. The HOST_ set has collection-error and
     * mapping-issue variants. The GROUP_ set adds a general one, plus missing-snapshot and
     * no-collection-defined variants.
     */
    static public final String HOST_RELATED_ERRORS_SHORT_DESC_COLL_ERROR = "HOST_RELATED_ERRORS_SHORT_DESC_COLL_ERROR";    //NOI18N
    static public final String HOST_RELATED_ERRORS_SHORT_DESC_MAPPING_ISSUE = "HOST_RELATED_ERRORS_SHORT_DESC_MAPPING_ISSUE"; //NOI18N
    static public final String GROUP_RELATED_ERRORS_SHORT_DESC = "GROUP_RELATED_ERRORS_SHORT_DESC";                         //NOI18N
    static public final String GROUP_RELATED_ERRORS_SHORT_DESC_COLL_ERROR = "GROUP_RELATED_ERRORS_SHORT_DESC_COLL_ERROR";   //NOI18N
    static public final String GROUP_RELATED_ERRORS_SHORT_DESC_MAPPING_ISSUE = "GROUP_RELATED_ERRORS_SHORT_DESC_MAPPING_ISSUE"; //NOI18N
    static public final String GROUP_RELATED_ERRORS_SHORT_DESC_MISSING_SNAP = "GROUP_RELATED_ERRORS_SHORT_DESC_MISSING_SNAP";    //NOI18N
    static public final String GROUP_RELATED_ERRORS_SHORT_DESC_NO_COLL_DEFINED = "GROUP_RELATED_ERRORS_SHORT_DESC_NO_COLL_DEFINED"; //NOI18N
    /**
     * BLOCK_SPECIAL_DEVICE and CHARACTER_SPECIAL_DEVICE stand apart: each value starts with an
     * underscore and does not match its field name, so a search for the field name will not find
     * places that use the raw literal.
     */
    public static final String BLOCK_SPECIAL_DEVICE = "_BLOCKSPECIAL";               //NOI18N
    public static final String CHARACTER_SPECIAL_DEVICE = "_CHARACTERSPECIAL";       //NOI18N
    /**
     * The HOSTS_WITH_ values name host categories. Two of them, missing snapshots and no storage
     * collection defined, line up with the GROUP_ short descriptions above.
     */
    static public final String COLLECTION_ERRORS = "COLLECTION_ERRORS";               //NOI18N
    static public final String DATA_COLLECTION_AND_COMPUTATION_ERRORS = "DATA_COLLECTION_AND_COMPUTATION_ERRORS";                     //NOI18N
    static public final String HOSTS_WITH_MISSING_SNAPSHOTS = "HOSTS_WITH_MISSING_SNAPSHOTS";                                          //NOI18N
    static public final String HOSTS_WITH_NO_STORAGE_COLLECTION_DEFINED = "HOSTS_WITH_NO_STORAGE_COLLECTION_DEFINED";                 //NOI18N
    static public final String HOSTS_WITH_DISABLED_COLLECTIONS = "HOSTS_WITH_DISABLED_COLLECTIONS";                                    //NOI18N
    /**
     * The availability messages come in HOST_ and GROUP_ forms for not available, not yet
     * available and collection disabled. Only HOST_ has the two STALE_ variants.
     */
    static public final String HOST_STORAGE_NOT_AVAILABLE_ERROR_MSG = "HOST_STORAGE_NOT_AVAILABLE_ERROR_MSG";                         //NOI18N
    static public final String GROUP_STORAGE_NOT_AVAILABLE_ERROR_MSG = "GROUP_STORAGE_NOT_AVAILABLE_ERROR_MSG";                       //NOI18N
    static public final String HOST_STORAGE_DATA_NOT_YET_AVAILABLE_MSG = "HOST_STORAGE_DATA_NOT_YET_AVAILABLE_MSG";                   //NOI18N
    static public final String GROUP_STORAGE_DATA_NOT_YET_AVAILABLE_MSG = "GROUP_STORAGE_DATA_NOT_YET_AVAILABLE_MSG";                 //NOI18N
    static public final String GROUP_STORAGE_COLLECTION_DISABLED_ERROR_MSG = "GROUP_STORAGE_COLLECTION_DISABLED_ERROR_MSG";           //NOI18N
    static public final String HOST_STORAGE_STALE_NO_COLLECTION_ERROR_MSG = "HOST_STORAGE_STALE_NO_COLLECTION_ERROR_MSG";             //NOI18N
    static public final String HOST_STORAGE_STALE_COLLECTION_DISABLED_ERROR_MSG = "HOST_STORAGE_STALE_COLLECTION_DISABLED_ERROR_MSG"; //NOI18N
    static public final String HOST_STORAGE_COLLECTION_DISABLED_ERROR_MSG = "HOST_STORAGE_COLLECTION_DISABLED_ERROR_MSG";             //NOI18N
    static public final String RELATED_LINKS = "RELATED_LINKS";                                                                        //NOI18N
    static public final String HOST_STORAGE_DETAILS = "HOST_STORAGE_DETAILS";                                                          //NOI18N
    static public final String HOST_STORAGE_ERRORS = "HOST_STORAGE_ERRORS";                                                            //NOI18N
    static public final String GET_CONNECTION_FAILED = "GET_CONNECTION_FAILED";                                                       //NOI18N
    static public final String CONFIRMATION = "CONFIRMATION";                                                                          //NOI18N
    static public final String CLICK_TO_VIEW_HISTORY = "CLICK_TO_VIEW_HISTORY";                                                        //NOI18N
    static public final String HISTORY_NOT_ENABLED = "HISTORY_NOT_ENABLED";                                                            //NOI18N
    static public final String CONFIRM_STORAGE_HISTORY_ENABLED_MESSAGE = "CONFIRM_STORAGE_HISTORY_ENABLED_MESSAGE";                    //NOI18N
    static public final String CONFIRM_STORAGE_HISTORY_DISABLED_MESSAGE = "CONFIRM_STORAGE_HISTORY_DISABLED_MESSAGE";                  //NOI18N
    /**
     * GROUP_BEING_REFRESHED_MESSAGE and GROUP_ALREADY_BEING_REFRESHED_MESSAGE are distinct values
     * for two different refresh states.
     */
    static public final String GROUP_ALLOCATION_SUMMARY_BY_HOST = "GROUP_ALLOCATION_SUMMARY_BY_HOST";                                  //NOI18N
    static public final String GROUP_ALLOCATED_STORAGE_USAGE_BY_HOST = "GROUP_ALLOCATED_STORAGE_USAGE_BY_HOST";                       //NOI18N
    static public final String GROUP_BEING_REFRESHED_MESSAGE = "GROUP_BEING_REFRESHED_MESSAGE";                                        //NOI18N
    static public final String GROUP_ALREADY_BEING_REFRESHED_MESSAGE = "GROUP_ALREADY_BEING_REFRESHED_MESSAGE";                        //NOI18N
    static public final String GROUP_UI_INSTRUCTION_TEXT = "GROUP_UI_INSTRUCTION_TEXT";                                                //NOI18N
    static public final String RELATED_ERROR_INSTRUCTION_TEXT = "RELATED_ERROR_INSTRUCTION_TEXT";                                      //NOI18N
    /**
     * GROUP_STORAGE_HISTORY_IS_DISABLED_MESSAGE and STORAGE_HISTORY_NOT_APPLICABLE_MESSAGE are
     * separate values, and only the first carries the GROUP_ prefix.
     */
    static public final String GROUP_STORAGE_HISTORY_IS_DISABLED_MESSAGE = "GROUP_STORAGE_HISTORY_IS_DISABLED_MESSAGE";                //NOI18N
    static public final String STORAGE_HISTORY_NOT_APPLICABLE_MESSAGE = "STORAGE_HISTORY_NOT_APPLICABLE_MESSAGE";                      //NOI18N
    /**
     * STORAGE_DISK_ALL, STORAGE_DISK_DISK and STORAGE_DISK_PARTITION are three choices.
     * STORAGE_DISK_ALL is a separate value from the bare ALL constant above.
     */
    static public final String STORAGE_DISK_ALL = "STORAGE_DISK_ALL"; //NOI18N
    static public final String STORAGE_DISK_DISK = "STORAGE_DISK_DISK"; //NOI18N
    static public final String STORAGE_DISK_PARTITION = "STORAGE_DISK_PARTITION"; //NOI18N
    /**
     * The limit errors for disks, file systems and volumes share the _LIMIT_ERR suffix. OS_SUPPORT
     * and OS_SUPPORT_ERR, further down, are distinct values.
     */
    static public final String DISK_LIMIT_ERR = "DISK_LIMIT_ERR"; //NOI18N
    static public final String FILESYSTEM_LIMIT_ERR = "FILESYSTEM_LIMIT_ERR"; //NOI18N
    static public final String VOLUME_LIMIT_ERR = "VOLUME_LIMIT_ERR"; //NOI18N
    static public final String OS_SUPPORT_ERR = "OS_SUPPORT_ERR"; //NOI18N
    static public final String NMHS_ERR = "NMHS_ERR"; //NOI18N
    static public final String OS_SUPPORT = "OS_SUPPORT"; //NOI18N

    /**
     * Private, so no instance can be made outside the class. Every member is static, so an
     * instance would carry nothing anyway.
     */
    private StorageMsgID()
    {
        //its a utility class
    }

}
