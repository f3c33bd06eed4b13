/*
 * Holds the string keys, metric and column names, display labels, table column counts, column
 * indices, chart sizes and error codes that the health pages share for request parameters, bean
 * and context attributes and repository metrics. Nothing here runs. Every member is a compile-time
 * constant, so the compiler copies its value into each class that reads it, and a changed value
 * reaches those classes only once they are rebuilt. Several names carry identical text, for
 * example EM_REP_TARGET_TYPE and EMREP_TYPE, so string lookups treat them as one key. Index
 * constants only make sense next to the column counts that are kept in step by hand.
 */
package oracle.sysman.eml.health;

/**
 * Declared as an interface with only fields, so every field is implicitly public, static and
 * final, and an implementing class can use the names unqualified; there are no methods to
 * implement.
 */
public interface HealthConstants
{

   //some strings for button names
   public static final String OK_BUTTON_ATTR = "okButtonLabel";
   /**
    * Like OK_BUTTON_ATTR, the value is the name of an attribute that holds a label, not the
    * visible label text itself.
    */
   public static final String CANCEL_BUTTON_ATTR = "cancelButtonLabel";

   // Name of the bean
   public static final String BEAN_ID = "healthBean";

   // The context strings
   public static final String HOME_NAME = "home";
   /**
    * Context names match only by exact, case-sensitive text, so "repops" or "RepOps" would not
    * equal REP_OPS_NAME.
    */
   public static final String REP_OPS_NAME = "repOps";
   public static final String SERVICES_NAME = "services";
   public static final String SYSTEM_ERROR_NAME = "systemError";
   public static final String AGENTS_NAME = "agents";
   public static final String OMS_DETAILS_NAME = "omsDetails";
   public static final String RELOCATE_TARGETS = "relocateTargets";
   /**
    * The value is RELOCATE_TARGETS's text with "Confirm" typed out rather than concatenated, so
    * renaming RELOCATE_TARGETS does not carry over to this key.
    */
   public static final String RELOCATE_TARGETS_CONFIRM = "relocateTargetsConfirm";

   // Metric info
   public static final String MANAGEMENT_NAME = "management";
   /**
    * Holds the same text as EMREP_TYPE below, so either name matches the same target type, but
    * changing only one splits them.
    */
   public static final String EM_REP_TARGET_TYPE = "oracle_emrep";
   /**
    * Same text as MANAGEMENT_NAME ("management"), giving two names for one string.
    */
   public static final String HEALTH_LINK_FACTORY_NAME = "management";

   // metric values
   public static final String NOTIF_WAITING = "waiting";
   public static final String UNITS = "units";
   public static final String DELIVERY_AVG = "delivery_avg";
   public static final String DELIVERY_AVG_STRING = "delivery_avg_string";
   /**
    * Shares the text "status" with SERVICE_STATUS further down.
    */
   public static final String OMS_STATUS = "status";

   // Target type names
   public static final String EMREP_TYPE = "oracle_emrep";

   //housekeeping values
   public static final String REFRESH_DESTINATION = "refreshDestination";
   /**
    * Unlike most members here, this and the next two values are readable phrases with spaces
    * rather than attribute keys.
    */
   public static final String NO_ERRORS = "No errors";
   /**
    * Equal to MANAGEMENT_SYSTEM_NAME, which carries the same text under a second name.
    */
   public static final String MANAGEMENT_SYSTEM = "Management System";
   public static final String MANAGEMENT_SYSTEM_TARGET_NAME = "Management Services and Repository";
   public static final String IMAGE = "image";

   // tablespace values
   public static final String TABLESPACE = "tablespace";
   /**
    * Differs from TABLESPACE only in letter case; equals tells the two apart, while
    * equalsIgnoreCase would not.
    */
   public static final String TABLESPACE_TYPE = "TABLESPACE";

   // File System Usage info
   public static final String FILESYS_METRIC = "Filesystems";
   /**
    * Pairs with FILESYS_METRIC in the same metric-then-column pattern the OMS CPU and memory
    * constants follow below.
    */
   public static final String FILESYS_COLUMN = "pctAvailable";
   public static final String FILESYS_SPACE = "fileSysSpace";
   /**
    * FILESYS and FILESYS_SPACE are distinct keys; the space key is the base text plus "Space"
    * typed out by hand.
    */
   public static final String FILESYS = "fileSys";

   // Othernames
   public static final String OTYPE = "otype";
   public static final String IGNORE_FAINT_TAB = "ignoreFaintTab";
   public static final String FAINT_TAB = "faintTab";
   /**
    * Both values are lowercase, so they equal what Boolean.toString produces, and
    * Boolean.parseBoolean reads TRUE_STRING as true and anything else as false.
    */
   public static final String TRUE_STRING = "true";
   public static final String FALSE_STRING = "false";
   public static final String VIEW = "view";
   /**
    * Differs from CANCEL ("cancel") and CANCEL_DEST ("cancelDest"); the three are separate keys.
    */
   public static final String CANCEL_URL = "cancelURL";
   public static final String LOCALE = "locale";

   //OOB Info
   public static final String LOADER = "LOADER";
   /**
    * Shares the "oem_admin_" prefix used by the HELP_ constants further down.
    */
   public static final String OOB_CONFIG = "oem_admin_task_receiving_not_repository";
   public static final String OOB_CONFIG_DEST = "oobdest";

   // strings for loader contexts
   public static final String LOADER_NAME = "loader";
   /**
    * The loader group sets the pattern repeated for notification, severities, UI load and
    * sessions: a base name, a "Big" variant, a chart-data key and four axis-bound keys, each
    * formed by typing a suffix onto the base text.
    */
   public static final String LOADER_BACKLOG_NAME = "loaderBacklog";
   public static final String LOADER_BACKLOG_BIG_NAME = "loaderBacklogBig";
   public static final String LOADER_CHART_DATA = "loaderChartData";
   /**
    * The four axis keys name the attributes that hold the bounds; the bounds themselves are not
    * constants here.
    */
   public static final String LOADER_X_AXIS_MIN = "loaderXAxisMin";
   public static final String LOADER_X_AXIS_MAX = "loaderXAxisMax";
   public static final String LOADER_Y_AXIS_MIN = "loaderYAxisMin";
   public static final String LOADER_Y_AXIS_MAX = "loaderYAxisMax";

   // strings for notification contexts
   public static final String NOTIF_NAME = "notif";
   /**
    * Same seven-key layout as the loader group, built on the base text "notif".
    */
   public static final String NOTIF_BACKLOG_NAME = "notifBacklog";
   public static final String NOTIF_BACKLOG_BIG_NAME = "notifBacklogBig";
   public static final String NOTIF_CHART_DATA = "notifChartData";
   public static final String NOTIF_X_AXIS_MIN = "notifXAxisMin";
   public static final String NOTIF_X_AXIS_MAX = "notifXAxisMax";
   public static final String NOTIF_Y_AXIS_MIN = "notifYAxisMin";
   public static final String NOTIF_Y_AXIS_MAX = "notifYAxisMax";

   // strings for severities context
   public static final String SEVERITIES_NAME = "severities";
   /**
    * Follows the same seven-key layout on the base text "severities".
    */
   public static final String SEVERITIES_BIG_NAME = "severitiesBig";
   public static final String SEVERITIES_CHART_DATA = "severitiesChartData";
   public static final String SEVERITIES_X_AXIS_MIN = "severitiesXAxisMin";
   public static final String SEVERITIES_X_AXIS_MAX = "severitiesXAxisMax";
   public static final String SEVERITIES_Y_AXIS_MIN = "severitiesYAxisMin";
   public static final String SEVERIITES_Y_AXIS_MAX = "severitiesYAxisMax";


   // strings for ui load context
   public static final String UI_LOAD_NAME = "UILoad";
   /**
    * This group's values start with uppercase "UILoad", unlike the lowercase start of the other
    * groups, and a lookup must match that case.
    */
   public static final String UI_LOAD_BIG_NAME = "UILoadBig";
   public static final String UI_LOAD_CHART_DATA = "UILoadChartData";
   public static final String UI_LOAD_X_AXIS_MIN = "UILoadXAxisMin";
   public static final String UI_LOAD_X_AXIS_MAX = "UILoadXAxisMax";
   public static final String UI_LOAD_Y_AXIS_MIN = "UILoadYAxisMin";
   public static final String UI_LOAD_Y_AXIS_MAX = "UILoadYAxisMax";

   // strings for sessions context
   public static final String SESSIONS_NAME = "sessions";
   /**
    * Same seven-key layout again, on the base text "sessions".
    */
   public static final String SESSIONS_BIG_NAME = "sessionsBig";
   public static final String SESSIONS_CHART_DATA = "sessionsChartData";
   public static final String SESSIONS_X_AXIS_MIN = "sessionsXAxisMin";
   public static final String SESSIONS_X_AXIS_MAX = "sessionsXAxisMax";
   public static final String SESSIONS_Y_AXIS_MIN = "sessionsYAxisMin";
   public static final String SESSIONS_Y_AXIS_MAX = "sessionsYAxisMax";


   // strings for notification method queued contexts
   public static final String NOTIF_METHOD_QUEUED_NAME = "notifMethodQueued";
   /**
    * The notification-method groups have a base name, a chart-data key and four axis keys, but no
    * "Big" key like the loader and notif groups.
    */
   public static final String NOTIF_METHOD_QUEUED_CHART_DATA = "notifMethodQueuedChartData";
   public static final String NOTIF_METHOD_QUEUED_X_AXIS_MIN = "notifMethodQueuedXAxisMin";
   public static final String NOTIF_METHOD_QUEUED_X_AXIS_MAX = "notifMethodQueuedXAxisMax";
   public static final String NOTIF_METHOD_QUEUED_Y_AXIS_MIN = "notifMethodQueuedYAxisMin";
   public static final String NOTIF_METHOD_QUEUED_Y_AXIS_MAX = "notifMethodQueuedYAxisMax";

   // strings for notification method delivery contexts
   public static final String NOTIF_METHOD_DELIVERY_NAME = "notifMethodDeliv";
   /**
    * The values shorten "Delivery" to "Deliv", so the key text does not repeat the identifier word
    * for word.
    */
   public static final String NOTIF_METHOD_DELIVERY_CHART_DATA = "notifMethodDelivChartData";
   public static final String NOTIF_METHOD_DELIVERY_X_AXIS_MIN = "notifMethodDelivXAxisMin";
   public static final String NOTIF_METHOD_DELIVERY_X_AXIS_MAX = "notifMethodDelivXAxisMax";
   public static final String NOTIF_METHOD_DELIVERY_Y_AXIS_MIN = "notifMethodDelivYAxisMin";
   public static final String NOTIF_METHOD_DELIVERY_Y_AXIS_MAX = "notifMethodDelivYAxisMax";

   // strings for notification method total delivery contexts
   public static final String NOTIF_METHOD_TOT_DELIV_NAME = "notifMethodTotDeliv";
   /**
    * The total-delivery group also shortens its text, using "TotDeliv" as its base.
    */
   public static final String NOTIF_METHOD_TOT_DELIV_CHART_DATA = "notifMethodTotDelivChartData";
   public static final String NOTIF_METHOD_TOT_DELIV_X_AXIS_MIN = "notifMethodTotDelivXAxisMin";
   public static final String NOTIF_METHOD_TOT_DELIV_X_AXIS_MAX = "notifMethodTotDelivXAxisMax";
   public static final String NOTIF_METHOD_TOT_DELIV_Y_AXIS_MIN = "notifMethodTotDelivYAxisMin";
   public static final String NOTIF_METHOD_TOT_DELIV_Y_AXIS_MAX = "notifMethodTotDelivYAxisMax";

   // strings for notification method backlog contexts
   public static final String NOTIF_METHOD_BACKLOG_NAME = "notifMethodBacklog";
   /**
    * Last of the four notification-method groups; each uses the same six-key layout.
    */
   public static final String NOTIF_METHOD_BACKLOG_CHART_DATA = "notifMethodBacklogChartData";
   public static final String NOTIF_METHOD_BACKLOG_X_AXIS_MIN = "notifMethodBacklogXAxisMin";
   public static final String NOTIF_METHOD_BACKLOG_X_AXIS_MAX = "notifMethodBacklogXAxisMax";
   public static final String NOTIF_METHOD_BACKLOG_Y_AXIS_MIN = "notifMethodBacklogYAxisMin";
   public static final String NOTIF_METHOD_BACKLOG_Y_AXIS_MAX = "notifMethodBacklogYAxisMax";


   //the roll up context
   public static final String ROLLUP_NAME = "rollup";


   /**
    * A separate key from NOTIF_NAME ("notif"); the two strings never match each other.
    */
   public static final String NOTIFICATION_NAME = "notification";

   //Cigar parameters
   public static final String CIGAR_USED_WIDTH    = "cigarUsedWidth";
   /**
    * These keys name the cigar size attributes; the default numbers sit with DEFAULT_CIGAR_HEIGHT
    * (15) and DEFAULT_CIGAR_MAX_WIDTH (150) further down.
    */
   public static final String CIGAR_NOT_USED_WIDTH    = "cigarNotUsedWidth";
   public static final String CIGAR_HEIGHT    = "cigarHeight";


   // the parameters used to access the home form
   public static final String HOME_ERROR_TABLE_NAME = "errorsTable";
   /**
    * Built by concatenation: "errorsTable" + ":length" gives "errorsTable:length", so renaming
    * HOME_ERROR_TABLE_NAME updates this key automatically.
    */
   public static final String HOME_ERROR_TABLE_LEN = HOME_ERROR_TABLE_NAME+":length";
   /**
    * Yields "errorsTable:selected:", which ends with a colon, whereas OMS_TABLE_SEL and
    * DELETED_TARGETS_TABLE_SEL end at "selected", so keys built from them take different shapes.
    */
   public static final String HOME_ERROR_TABLE_SEL = HOME_ERROR_TABLE_NAME+":selected:";
   public static final String HOME_ERROR_TABLE_DATA = "errorsTableData";
   public static final String HOME_ERROR_TABLE_HEADER_DATA = "errorsTableHeaderData";
   public static final String HOME_ERROR_TABLE_VALUE = "errorsTableValue";
   /**
    * PURGE_ERRORS through CONFIRM_HEADER are plain keys for the purge and confirm flow; none is
    * derived from another.
    */
   public static final String PURGE_ERRORS              = "purgeErrors";
   public static final String CONFIRM                   = "confirm";
   public static final String CONFIRM_MSG               = "confirmMsg";
   public static final String CANCEL                    = "cancel";
   /**
    * OK_DEST and CANCEL_DEST are a pair of keys, one per button attribute named at the top.
    */
   public static final String OK_DEST                   = "okDest";
   public static final String CANCEL_DEST               = "cancelDest";
   public static final String CONFIRM_HEADER            = "confirmHeader";
   /**
    * Same text as HOME_ERROR_OLD_SORT_INDEX and ALERTS_OLD_SORT_INDEX, so all three address one
    * entry in any map keyed by string.
    */
   public static final String OLD_SORT_INDEX            = "oldSortIndex";
   public static final String OLD_SORT_VALUE            = "oldSortValue";
   /**
    * TABLE_NAV_START and TABLE_NAV_SHOW_ALL are the only table-navigation keys and carry no table
    * name, so every table shares them.
    */
   public static final String TABLE_NAV_START           = "tableNavStart";
   public static final String TABLE_NAV_SHOW_ALL        = "tableNavShowAll";
   /**
    * Duplicates OLD_SORT_INDEX and OLD_SORT_VALUE above; the same text goes by a home-errors name.
    */
   public static final String HOME_ERROR_OLD_SORT_INDEX = "oldSortIndex";
   public static final String HOME_ERROR_OLD_SORT_VALUE = "oldSortValue";

   //the parameters used to access the home form for Alerts
   public static final String ALERTS_OLD_SORT_INDEX     = "oldSortIndex";
   public static final String ALERTS_OLD_SORT_VALUE     = "oldSortValue";
   /**
    * Unlike the other sort keys, these carry distinct text ("oldRelSortIndex", "oldRelSortValue"),
    * so they do not collide with the shared "oldSortIndex" entry.
    */
   public static final String ALERTS_OLD_REL_SORT_INDEX = "oldRelSortIndex";
   public static final String ALERTS_OLD_REL_SORT_VALUE = "oldRelSortValue";

   //Alerts table
   public static final String ALERTS_TABLE_NAME = "alertsTable";
   /**
    * The values mix "alerttable" and "alertTable", so callers should use the constants rather than
    * retyped text, since case matters in a match.
    */
   public static final String ALERTS_TABLE_DATA = "alerttableData";
   public static final String ALERTS_TABLE_HEADER_DATA = "alerttableHeaderData";
   public static final String ALERTS_TABLE_VALUE = "alertTableValue";
   /**
    * MAX_VALUE keys sit beside the VALUE keys; both the alerts and web cache groups have the pair.
    */
   public static final String ALERTS_TABLE_MAX_VALUE = "alertTableMaxValue";

   //Related Alerts table
   public static final String REL_ALERTS_TABLE_NAME = "relAlertsTable";
   /**
    * The related-alerts keys repeat the alerts group's text with a "rel" prefix, keeping the same
    * mixed "Alerttable"/"AlertTable" casing.
    */
   public static final String REL_ALERTS_TABLE_DATA = "relAlerttableData";
   public static final String REL_ALERTS_TABLE_HEADER_DATA = "relAlerttableHeaderData";
   public static final String REL_ALERTS_TABLE_VALUE = "relAlertTableValue";
   public static final String REL_ALERTS_TABLE_MAX_VALUE = "relAlertTableMaxValue";


   // Notification table
   public static final String NOTIF_TABLE_NAME = "notifTable";
   /**
    * The notification table has only data and header keys, with no value or max-value key like the
    * alerts tables.
    */
   public static final String NOTIF_TABLE_DATA = "notiftableData";
   public static final String NOTIF_TABLE_HEADER_DATA = "notiftableHeaderData";


   // OMS table
   public static final String OMS_HOST = "omsHost";
   /**
    * OMS_OC4J and OMS_IAS are separate keys; each name differs only in its suffix.
    */
   public static final String OMS_OC4J = "omsOC4J";
   public static final String OMS_IAS = "omsIAS";
   public static final String OMS_CPU = "omsCpu";
   /**
    * OMS_MEM and OMS_JVM_MEM are separate keys, fed by different metrics as the next block shows.
    */
   public static final String OMS_MEM = "omsMem";
   public static final String OMS_JVM_MEM = "omsJvmMem";

   // metrics for OMS table
   public static final String OMS_CPU_METRIC = "ResourceUsage";
   /**
    * OMS_CPU_METRIC and OMS_MEM_METRIC both hold "ResourceUsage"; the two readings differ only by
    * column, "cpu.component" versus "memory.component".
    */
   public static final String OMS_CPU_COLUMN = "cpu.component";
   public static final String OMS_MEM_METRIC = "ResourceUsage";
   public static final String OMS_MEM_COLUMN = "memory.component";
   /**
    * JVM memory comes from a different metric, "oc4j_instance_rollup", using the column
    * "heap.value".
    */
   public static final String OMS_JVM_MEM_METRIC = "oc4j_instance_rollup";
   public static final String OMS_JVM_MEM_COLUMN = "heap.value";

   /**
    * A generic key with no table name, unlike the per-table data keys such as
    * HOME_ERROR_TABLE_DATA.
    */
   public static final String TABLE_DATA    = "tableData";
   public static final String OMS_TABLE    = "omsTable";
   /**
    * Concatenated like the error-table key: "omsTable" + ":length" gives "omsTable:length".
    */
   public static final String OMS_TABLE_LEN    = OMS_TABLE+":length";
   /**
    * Gives "omsTable:selected" with no trailing colon, unlike HOME_ERROR_TABLE_SEL.
    */
   public static final String OMS_TABLE_SEL    = OMS_TABLE+":selected";

   // Metric names
   public static final String RESPONSE_METRIC        = "Response";
   /**
    * Metric names are matched as stored, so the mixed capitalisation here ("Response",
    * "DBMS_Job_Status", "repository_job_backlog") must stay exact.
    */
   public static final String OMS_METRIC             = "Management_Servlet_Status";
   public static final String REP_HOME_GEN_METRIC    = "Configuration";
   public static final String REP_OPS_JOBS_METRIC    = "DBMS_Job_Status";
   public static final String DISPATCHER_SERVICE_METRIC = "Job_Dispatcher_Performance";
   public static final String NOTIFICATION_DELIVERY  = "Notification_Performance";
   public static final String SESSION_METRIC         = "Repository_sessions";
   /**
    * DUP_TARGET_METRIC and TARGETS_NOT_UPLOADING_METRIC name the metrics; the matching table keys
    * appear in the duplicate-target and not-uploading blocks below.
    */
   public static final String DUP_TARGET_METRIC      = "Duplicate_targets";
   public static final String TARGETS_NOT_UPLOADING_METRIC      =
                             "Targets_not_uploading";
   /**
    * REP_DISPATCHER_METRIC and REP_DISPATCHER_BACKLOG differ in case convention: one is
    * capitalised, the other all lowercase.
    */
   public static final String REP_DISPATCHER_METRIC  = "Repository_Job_Dispatcher";
   public static final String REP_DISPATCHER_BACKLOG = "repository_job_backlog";
   /**
    * These four count keys are attribute names, not counts; the numbers are stored under them
    * elsewhere.
    */
   public static final String TARGET_COUNT           = "targetCount";
   public static final String USER_COUNT             = "userCount";
   public static final String ROLE_COUNT             = "roleCount";
   public static final String GROUP_COUNT            = "groupCounnt";
   /**
    * TOTAL_REP_SPACE and USED_REP_SPACE name the two sides of repository space, held under
    * separate keys.
    */
   public static final String TOTAL_REP_SPACE               = "totalRepSpace";
   public static final String USED_REP_SPACE                = "usedRepSpace";
   public static final String AVAILABILITY           = "availability";
   /**
    * Same text as MANAGEMENT_SYSTEM above.
    */
   public static final String MANAGEMENT_SYSTEM_NAME = "Management System";

   // key value types
   public static final String OMS_METRIC_KEY = "servicename";
   /**
    * OMS_METRIC_KEY holds "servicename", the same text as SERVICE_NAME in the service column block
    * below.
    */
   public static final String DISPATCHER_SERVICE_METRIC_KEY = "joburl";
   /**
    * "load_omsHost" differs from OMS_HOST ("omsHost"); the two are not interchangeable.
    */
   public static final String LOADER_SERVICE_METRIC_KEY = "load_omsHost";
   public static final String SESSION_METRIC_KEY = "omsName";


   /**
    * Job keys follow no single convention ("jobName", "lasterror", "last_run"), and none is
    * derived from another, so each must be copied exactly.
    */
   public static final String JOB_NAME = "jobName";
   public static final String JOB_UPDOWN = "jobUpDown";
   public static final String JOB_UPDOWN_IMAGE = "jobUpDownImage";
   /**
    * The value is "jobUpDownDesc" without "Image", even though the name includes it.
    */
   public static final String JOB_UPDOWN_IMAGE_DESC = "jobUpDownDesc";
   public static final String LAST_ERROR = "lasterror";
   public static final String THROUGHPUT = "jobthroughput";
   public static final String PROCESSING = "jobprocessing";
   public static final String SCHEDULED = "scheduled";
   public static final String LAST_RUN = "last_run";


   // table info for repository ops
   public static final String REP_OPS_COL_INFO = "repOpsColInfo";
   /**
    * REP_OPS_COL_INFO and REP_OPS_TABLE_HEADERS pair with REP_OPS_DEFAULT_SORT_INDEX = 0 further
    * down.
    */
   public static final String REP_OPS_TABLE_HEADERS = "repOpsTableHeaders";

   // help topics for the HealthMonitors
   public static final String HELP_HOME            = "oem_admin_cs_oms_home";
   /**
    * All help topics share the prefix "oem_admin_cs_oms_", followed by a page suffix.
    */
   public static final String HELP_REP_OP          = "oem_admin_cs_oms_repop";
   public static final String HELP_SERVICES        = "oem_admin_cs_oms_mservices";
   public static final String HELP_SYSTEM_ERROR    = "oem_admin_cs_oms_syserrors ";

   //Oms /service specific metric columns
   public static final String SERVICE_NAME = "servicename";
   public static final String SERVICE_STATUS = "status";
   public static final String LOAD_RUN = "load_run";
   public static final String LOAD_ERROR = "loaderror";
   /**
    * LOAD_RUN_UNITS and LOAD_RUN_STRING extend LOAD_RUN the same way DELIVERY_AVG_STRING extends
    * DELIVERY_AVG.
    */
   public static final String LOAD_RUN_UNITS = "load_run_units";
   public static final String LOAD_RUN_STRING = "load_run_string";
   public static final String LOAD_BACKLOG = "load_backlog";
   public static final String LOAD_DIR="load_directory";
   public static final String LOAD_OLDEST="load_oldestfile";
   /**
    * METHOD_NAME holds "method_type", not a name-based text.
    */
   public static final String METHOD_NAME="method_type";
   /**
    * There is one column for each of the four NOTIF_METHOD_* context groups above, matched by
    * wording: queued, delivery, total delivery and backlog.
    */
   public static final String METHOD_QUEUED="notifications_queued";
   public static final String METHOD_DELIVERY="delivery_time";
   public static final String METHOD_TOT_DELIV="total_delivery_time";
   public static final String METHOD_BACKLOG="notification_backlog";

   // Rollup column information
   public static final String METRIC_NAME = "metricName";
   /**
    * TARGET_NAME ("targetName") shares its text with the duplicate, deleted, metric-error and
    * not-uploading target-name keys.
    */
   public static final String TARGET_NAME = "targetName";
   /**
    * TARGET_TYPE_NAME is "targetTypeName", whereas the other target-type keys use "targetType";
    * the two do not match.
    */
   public static final String TARGET_TYPE_NAME = "targetTypeName";
   public static final String SEVERITY_NAME = "severity";
   public static final String SEVERITY_IMAGE_NAME = "severityImage";
   public static final String TRIGGER_TIMESTAMP_NAME = "trigger_timestamp";
   public static final String MESSAGE_NAME = "message";
   public static final String LEVEL_NAME = "level";
   /**
    * Level values are uppercase, so a lowercase "error" would not equal ERROR.
    */
   public static final String ERROR = "ERROR";
   public static final String WARN = "WARN";
   public static final String INFO = "INFO";
   public static final String DEBUG = "DEBUG";
   public static final String COLLECTION_TIMESTAMP_NAME = "collection_timestamp";
   /**
    * ROWID and the two port keys are plain column names with no derived parts.
    */
   public static final String ROWID = "rowid";
   public static final String UPLOAD_PORT = "uploadPort";
   public static final String SECURE_UPLOAD_PORT = "secureUploadPort";

   // Notification column information
   public static final String COMPONENT_NAME = "component";
   /**
    * Notification columns use underscore names, like the rollup timestamp columns.
    */
   public static final String HOST_URL_NAME = "host_url";
   public static final String ERROR_TIMESTAMP_NAME = "error_timestamp";
   public static final String CLIENT_DATA_NAME = "client_data";


   //Duplicate Targets data values
   public static final String DUP_TARGETS				  = "dupTargets";
   /**
    * DUP_TARGET_TABLE_HEADER_DATA and DUP_TARGET_TABLE_DATA follow the
    * "<table>HeaderData"/"<table>Data" shape used by the other tables.
    */
   public static final String DUP_TARGET_TABLE_HEADER_DATA = "dupTargetTableHeaderData";
   public static final String DUP_TARGET_TABLE_DATA = "dupTargetTableData";
   public static final String DUP_TARGET_NAME = "targetName";
   /**
    * The column keys from here down are "targetType", "displayName" and so on; the table
    * parameters below are these keys prefixed with the table name.
    */
   public static final String DUP_TARGET_TYPE_NAME = "targetType";
   public static final String DUP_DISPLAY_NAME = "displayName";
   public static final String DUP_DISPLAY_TYPE_NAME = "displayType";
   public static final String DUP_MONITORING_AGENT_NAME = "monitoringAgent";
   public static final String DUP_CONFLICTING_AGENT_NAME = "conflictingAgent";
   public static final String DUP_DETECTED_TIME_NAME = "detectedTime";
   public static final String DUP_RESOLVED_TIME_NAME = "resolvedTime";
   /**
    * DUP_DISABLE_SELECT is the only key in this block that is not a column name.
    */
   public static final String DUP_DISABLE_SELECT       = "disableSelect";

   //Duplicate target table parameter names
   public static final String DUP_TARGET_TABLE       = "dupTargetTable";
   /**
    * Each parameter is DUP_TARGET_TABLE + ":" + a column key typed out in full. For example,
    * "dupTargetTable" + ":" + "monitoringAgent" gives DUP_TARGET_MONITOR_AGENT_PARAM, so renaming
    * either part does not update these strings.
    */
   public static final String DUP_TARGET_SELECTED_PARAM = "dupTargetTable:selected";
   public static final String DUP_TARGET_NAME_PARAM     = "dupTargetTable:targetName";
   public static final String DUP_TARGET_TYPE_PARAM      = "dupTargetTable:targetType";
   public static final String DUP_TARGET_MONITOR_AGENT_PARAM = "dupTargetTable:monitoringAgent";
   public static final String DUP_TARGET_CONFLICT_AGENT_PARAM = "dupTargetTable:conflictingAgent";

   //mesages for relocate targets
   public static final String RELOCATE_TARGET_MSG = "relocateTargetMsg";
   /**
    * The error message key is the base key with "Err" typed on, not concatenated.
    */
   public static final String RELOCATE_TARGET_MSG_ERROR = "relocateTargetMsgErr";

   // Metric Errors Data Values
   public static final String METRIC_ERRORS = "metricErrors";
   /**
    * Same header-data and data pattern as the other tables, on the base text "metricError".
    */
   public static final String METRIC_ERROR_TABLE_HEADER_DATA = "metricErrorTableHeaderData";
   public static final String METRIC_ERROR_TABLE_DATA = "metricErrorTableData";

   //metric errors parameter names
   public static final String EDIT_METRIC_THRESHOLDS   = "editMetricThresholds";
   /**
    * EDIT_METRIC_THRESHOLDS, VIEW_ALL_METRICS and WEBSITE_MINING are action keys, separate from
    * the column keys that follow.
    */
   public static final String VIEW_ALL_METRICS         = "viewAllMetrics";
   public static final String WEBSITE_MINING           = "websiteMining";
   /**
    * These five METRIC_ERR_ keys match METRIC_ERROR_DISPLAY_COLUMNS = 5; "targetName" and
    * "message" also equal TARGET_NAME and MESSAGE_NAME.
    */
   public static final String METRIC_ERR_TARGET_NAME   = "targetName";
   public static final String METRIC_ERR_TARGET_TYPE   = "targetType";
   public static final String METRIC_ERR_METRIC        = "metric";
   public static final String METRIC_ERR_TMESTAMP      = "timestamp";
   public static final String METRIC_ERR_MESSAGE       = "message";

   // Search strings
   public static final String SEARCH_STRING = "searchString";
   public static final String SEARCH_NAME = "searchName";
   /**
    * The OLD_ keys hold the previous search next to the current one, each under its own text.
    */
   public static final String OLD_SEARCH_NAME = "oldSearchName";
   public static final String OLD_SEARCH_STRING = "oldSearchString";
   public static final String SEARCH_DESTINATION = "searchDestination";
   /**
    * SEARCH_EVENT's value is "search", distinct from SEARCH_NAME ("searchName").
    */
   public static final String SEARCH_EVENT = "search";
   public static final String HAS_DELETE = "hasDelete";
   public static final String DELETE_DESTINATION = "deleteDestination";
   public static final String DISABLED = "disabled";
   /**
    * DOWN and UP are uppercase, so equals will not match "down" or "Up".
    */
   public static final String DOWN = "DOWN";
   public static final String UP = "UP";
    // Web cache strings
   public static final String WEB_SITES = "websites";
   /**
    * WEB_SITES and WEB_CACHE are section keys; the table keys after them use the "webCacheTable"
    * base.
    */
   public static final String WEB_CACHE = "webcache";
   public static final String WEB_CACHE_TABLE_HEADER_DATA = "webCacheTableHeaderData";
   public static final String WEB_CACHE_TABLE_DATA = "webCacheTableData";
   public static final String WEB_CACHE_TABLE_VALUE = "webCacheTableValue";
   public static final String WEB_CACHE_TABLE_MAX_VALUE = "webCacheTableMaxValue";

   // strings for tooltips
   public static final String NO_LOG_LINES = "NO_LOG_LINES";
   /**
    * Tooltip keys equal their identifiers' own text, in uppercase with underscores.
    */
   public static final String NO_OUTPUT_LINES = "NO_OUTPUT_LINES";
   public static final String NO_OUTPUT_PAGES =  "NO_OUTPUT_PAGES";
   public static final String TOTAL_NO_PAGES = "TOTAL_NO_PAGES";
   public static final String START_RUN_TIME = "START_RUN_TIME";
   public static final String START_LOG_TIME = "START_LOG_TIME";
   public static final String END_RUN_TIME = "END_RUN_TIME";
   public static final String END_LOG_TIME = "END_LOG_TIME";
   public static final String CPU_USAGE_TIME = "CPU_USAGE_TIME";
   /**
    * INFO_ICON uses camel case, unlike the tooltip keys above it.
    */
   public static final String INFO_ICON = "infoIcon";

   //other strings
   public static final String CLIENT_SESSIONS = "clientSessions";

    // Background job names
   public static final String ANALYZE                  = "Maintenance (Analysis)";
   /**
    * ROLLUP ("Rollup") differs from ROLLUP_NAME ("rollup") only in case.
    */
   public static final String ROLLUP                   = "Rollup";
   public static final String SET_ADAPTIVE_THRESHOLDS  = "Set Adaptive Metric Thresholds";
   /**
    * Job names here are readable phrases with spaces and parentheses, so they must match character
    * for character, spaces included.
    */
   public static final String COMPUTE_METRIC_BASELINE_STATISTICS =
                                                         "Compute Metric Baseline Statistics";
   public static final String BCN_AVAIL                = "Beacon Availability Computation";
   public static final String RTROLLUP                 = "End User Performance Rollup";
   public static final String EMD_COLLECTION           = "Repository Metrics";
   public static final String JOB_PURGE                = "Job Purge";
   public static final String PURGE_POLICIES           = "Purge Policies";
   /**
    * EMD_NOTIFICATION_SEVERITIES and EMD_NOTIFICATION_DELIVERY both begin with "Notification ".
    */
   public static final String EMD_NOTIFICATION_SEVERITIES
                                                       = "Notification Check";
   public static final String EMD_NOTIFICATION_DELIVERY
                                                       = "Notification Delivery";

   /**
    * AGENT_STATUS_MARKER through END_TO_END are further readable job labels in the same style.
    */
   public static final String AGENT_STATUS_MARKER      = "Agent Ping";
   public static final String SQL_EVAL                 = "SQL Evaluation";
   public static final String SEV_EVAL                 = "Severity Evaluation Sub system";
   public static final String END_TO_END              = "End-To-End Trace Rollup";
   /**
    * RCA_PURGE and CLEAR_EXPIRED_SUPPRESSIONS hold call text including dots, parentheses and the
    * closing semicolon, so any comparison must include those characters too.
    */
   public static final String RCA_PURGE                = "MGMT_RCA.PURGE_RCA_RESULTS();";
   public static final String CLEAR_EXPIRED_SUPPRESSIONS
                                                       = "EM_POLICY.CLEAR_EXPIRED_SUPPRESSIONS;";

    // Deleted Targets attribute values
   public static final String DELETED_TARGETS                 = "deletedTargets";
   public static final String DELETED_TARGETS_TABLE           = "deletedTargetTable";
   /**
    * Typed out as "deletedTargetTable:length" rather than built from DELETED_TARGETS_TABLE, so the
    * two must be renamed together.
    */
   public static final String DELETED_TARGETS_TABLE_LEN       = "deletedTargetTable:length";
   /**
    * Like OMS_TABLE_SEL, this ends at "selected" with no trailing colon.
    */
   public static final String DELETED_TARGETS_TABLE_SEL       = "deletedTargetTable:selected";
   public static final String DELETED_TARGETS_TABLE_DATA      = "deletedTargetTableData";
   public static final String DELETED_TARGETS_TABLE_HEADER_DATA = "deletedTargetTableHeaderData";
   public static final String DELETED_TARGET_NAME             = "targetName";
   public static final String DELETED_TARGET_TYPE             = "targetType";
   public static final String DELETED_EMD_URL                 = "emdUrl";
   public static final String DELETED_REQ_TIME                = "deleteReqTime";
   public static final String DELETED_COMPLETE_TIME           = "deleteCompleteTime";
   /**
    * The six column keys from DELETED_TARGET_NAME to here match DELETED_TARGETS_COLUMNS = 6.
    */
   public static final String DELETED_LAST_UPDATE_TIME        = "lastUpdateTime";

   // Targets Not Uploading attribute values
   public static final String TARGETS_NOT_UPLOADING_TABLE     = "targetsNotUploadingTable";
   public static final String TARGETS_NOT_UPLOADING_TABLE_DATA = "targetsNotUploadingTableData";
   public static final String TARGETS_NOT_UPLOADING_TABLE_HEADER_DATA = 
           "targetsNotUploadingTableHeaderData";
   public static final String TARGETS_NOT_UPLOADING_TARGET_NAME = "targetName";
   public static final String TARGETS_NOT_UPLOADING_TARGET_TYPE = "targetType";
   /**
    * Shares "emdUrl" with DELETED_EMD_URL.
    */
   public static final String TARGETS_NOT_UPLOADING_EMD_URL = "emdUrl";
   /**
    * The four column keys of this table match TARGETS_NOT_UPLOADING_COLUMNS = 4.
    */
   public static final String TARGETS_NOT_UPLOADING_LAST_UPLOAD_TIME = 
           "lastUploadTime";


   //** Parameters used in ALERT Contexts **//
   public static final String SINCE                       = "since";
   public static final String AVAILABLE                   = "available";
   public static final String TYPE_CHOICE                 = "typeChoice";
   public static final String COMPONENT_TYPE              = "componentType";
   /**
    * Formed by typing "old" before COMPONENT_TYPE's text, giving "oldcomponentType";
    * OLD_LEVEL_SELECTED and OLD_AGENT_SEARCH_STRING follow the same lowercase joining.
    */
   public static final String OLD_TYPE_SELECTED           = "oldcomponentType";
   public static final String LEVEL_CHOICE                = "levelChoice";
   public static final String LEVEL_TYPE                  = "levelType";
   public static final String OLD_LEVEL_SELECTED          = "oldlevelType";
   /**
    * AGENT_SEARCH and AGENT_NAME both hold "agent", so they address the same entry.
    */
   public static final String AGENT_SEARCH                = "agent";
   public static final String AGENT_SEARCH_STRING         = "agentsearchString";
   public static final String OLD_AGENT_SEARCH_STRING     = "oldagentsearchString";
   /**
    * HAS_TABLE, TABLE_TOO_LONG and TABLE_TOO_LONG_MSG are plain flag and message keys.
    */
   public static final String HAS_TABLE            = "hasTable";
   public static final String TABLE_TOO_LONG       = "tableTooLong";
   public static final String TABLE_TOO_LONG_MSG   = "tableTooLongMsg";
   /**
    * Method type values are uppercase tokens and match only in that case.
    */
   public static final String EMAIL       = "EMAIL";
   public static final String OSCMD       = "OSCMD";
   public static final String PLSQL       = "PLSQL";
   public static final String SNMP        = "SNMP";
   public static final String RCA         = "RCA";
   public static final String ALERT_DESTINATION = "alertDestination";
   public static final String AGENT_NAME        = "agent";
   /**
    * Severity parameters are capitalised ("Critical", "Warning"), unlike the uppercase level
    * values above.
    */
   public static final String CRITICAL_PARAMETER = "Critical";
   public static final String WARNING_PARAMETER  = "Warning";

   // Numeric string values
   public static final String ZERO = "0";
   /**
    * Parsing gives back the number: Integer.parseInt(TWENTYFIVE) is 25, equal to
    * SINGLE_TABLE_SIZE, and TEN gives 10, equal to MULTI_TABLE_SIZE; the string and int forms are
    * kept in step by hand.
    */
   public static final String ONE  = "1";
   public static final String TWO  = "2";
   public static final String THREE = "3";
   public static final String FOUR = "4";
   public static final String TEN  = "10";
   public static final String TWENTYFIVE  = "25";

   // constants
   public static final int PAGES = 4;
   public static final int JOB_TABLE_COLUMNS = 7;
   public static final int OMS_TABLE_COLUMNS = 8;
   public static final int HOME_NOTIF_COLUMNS = 5;
   /**
    * HOME_ALERTS_COLUMNS = 5 matches the five _D indices 0–4, and HOME_REL_ALERTS_COLUMNS = 7
    * matches the seven _RD indices 0–6.
    */
   public static final int HOME_ALERTS_COLUMNS = 5;
   public static final int HOME_REL_ALERTS_COLUMNS = 7;
   /**
    * Index 1 is ALERTS_SEVERITY_D in the _D layout but ALERTS_TARGET_DISPLAY_TYPE in the full
    * alerts layout; which applies depends on the table the caller sorts.
    */
   public static final int HOME_ALERTS_DEFAULT_SORT_INDEX = 1;
   public static final int HOME_DEL_TARGET_DEFAULT_SORT_INDEX = 1;
   /**
    * Index 3 is ALERTS_SEVERITY_RD in the related layout, and also ALERTS_SEVERITY in the full
    * alerts layout.
    */
   public static final int HOME_ALERTS_DEFAULT_REL_SORT_INDEX = 3;

   /**
    * With 6 shown columns (indices 0–5) and 8 in total (0–7), HOME_ERROR_DATE_NUM_COL = 6 lies
    * among the two extra columns, while HOME_ERROR_DATE_STR_COL = 2 lies in the shown range.
    */
   public static final int HOME_ERROR_COLUMNS = 6;
   public static final int HOME_ALERTS_TOTAL_COLUMNS = 15;
   public static final int HOME_ERROR_TOTAL_COLUMNS  = 8;
   public static final int HOME_ERROR_DATE_NUM_COL = 6; // column containing numerical date
   public static final int HOME_ERROR_DATE_STR_COL = 2;// column containing string representation of date

   //List table constants
   public static final int REP_OPS_DEFAULT_SORT_INDEX = 0;
   /**
    * SINGLE_TABLE_SIZE and MULTI_TABLE_SIZE have string twins, TWENTYFIVE and TEN, above.
    */
   public static final int SINGLE_TABLE_SIZE    = 25;
   public static final int MULTI_TABLE_SIZE     = 10;
   /**
    * Both refresh intervals hold the same value, so changing one alone makes them differ.
    */
   public static final int METRIC_REFRESH_INTERVAL = 300000;
   public static final int ERROR_REFRESH_INTERVAL = 300000;

   //List table constants for Metric Errors
   public static final int METRIC_ERROR_COLUMNS = 7;
   /**
    * The display count equals the five METRIC_ERR_ parameter keys; METRIC_ERROR_COLUMNS is two
    * more.
    */
   public static final int METRIC_ERROR_DISPLAY_COLUMNS = 5;

   public static final int DUP_TARGET_COLUMNS    = 7;

   // Deleted targets table constants
   public static final int DELETED_TARGETS_COLUMNS = 6;

   // Targets not uploading table constants
   public static final int TARGETS_NOT_UPLOADING_COLUMNS = 4;

   // Alerts table column indices
   public static final int ALERTS_TARGET_DISPLAY_NAME = 0;
   /**
    * Indices 0–6 run in the same order as the _RD indices 0–6, so a related-alert row lines up
    * with the first seven columns of an alert row.
    */
   public static final int ALERTS_TARGET_DISPLAY_TYPE = 1;
   public static final int ALERTS_METRIC_LABEL = 2;
   public static final int ALERTS_SEVERITY = 3;
   public static final int ALERTS_TRIGGER_TIMESTAMP = 4;
   public static final int ALERTS_MESSAGE_VALUE = 5;
   public static final int ALERTS_COLLECTION_TIMESTAMP = 6;
   /**
    * Indices 7–12 hold key, name, type, metric and column identifiers, sitting after the seven
    * shown fields.
    */
   public static final int ALERTS_KEY_VALUE = 7;
   public static final int ALERTS_TARGET_NAME = 8;
   public static final int ALERTS_TARGET_TYPE = 9;
   public static final int ALERTS_METRIC_NAME = 10;
   public static final int ALERTS_METRIC_COLUMN = 11;
   public static final int ALERTS_KEY_NAME = 12;
   /**
    * TRIGGER_TIME and COLLECTION_TIME lack the ALERTS_ prefix but index the same row layout, after
    * ALERTS_TRIGGER_TIMESTAMP (4) and ALERTS_COLLECTION_TIMESTAMP (6).
    */
   public static final int TRIGGER_TIME = 13;
   public static final int COLLECTION_TIME = 14;
   public static final int ALERTS_SEVERITY_SHORT_DESC = 15;

   // Constants for related alerts table
   public static final int ALERTS_METRIC_LABEL_D = 0;
   /**
    * Each _D index is its _RD counterpart minus two. For example, ALERTS_SEVERITY_RD = 3 becomes
    * ALERTS_SEVERITY_D = 1, and ALERTS_COLLECTION_TIMESTAMP_RD = 6 becomes 4.
    */
   public static final int ALERTS_SEVERITY_D = 1;
   public static final int ALERTS_TRIGGER_TIMESTAMP_D = 2;
   public static final int ALERTS_MESSAGE_VALUE_D = 3;
   public static final int ALERTS_COLLECTION_TIMESTAMP_D = 4;
   /**
    * _RD indices equal the full alerts indices 0–6, field for field.
    */
   public static final int ALERTS_TARGET_DISPLAY_NAME_RD = 0;  // related alert col
   public static final int ALERTS_TARGET_DISPLAY_TYPE_RD = 1;
   public static final int ALERTS_METRIC_LABEL_RD = 2;
   public static final int ALERTS_SEVERITY_RD = 3;
   public static final int ALERTS_TRIGGER_TIMESTAMP_RD = 4;
   public static final int ALERTS_MESSAGE_VALUE_RD = 5;
   public static final int ALERTS_COLLECTION_TIMESTAMP_RD = 6;

         // Chart constants
   public static final int DEFAULT_CHART_HEIGHT = 200;
   /**
    * The large chart is 700 by 500 against the default 300 by 200; width and height are separate
    * constants.
    */
   public static final int DEFAULT_CHART_WIDTH = 300;
   public static final int LARGE_CHART_HEIGHT = 500;
   public static final int LARGE_CHART_WIDTH = 700;
   /**
    * LINE_THICKNESS is shared by all chart sizes.
    */
   public static final int LINE_THICKNESS = 1;

   //Constants for cigar
   public static final int DEFAULT_CIGAR_HEIGHT = 15;
   /**
    * Pairs with DEFAULT_CIGAR_HEIGHT; the string keys CIGAR_USED_WIDTH and CIGAR_NOT_USED_WIDTH
    * name where widths are stored.
    */
   public static final int DEFAULT_CIGAR_MAX_WIDTH = 150;

         // constants for Web cache table
   public static final int WEB_CACHE_COLUMNS = 11;
   /**
    * Sort index 0 points at the first of the WEB_CACHE_COLUMNS = 11 columns.
    */
   public static final int WEB_CACHE_DEFAULT_SORT_INDEX = 0;

    // Threshold Table Constants
   public static final int THRESHOLD_COLUMNS = 10;
   /**
    * There are ten indices, 0–9, one per column of THRESHOLD_COLUMNS = 10. Each warning index is
    * one past its critical partner: thresholds 2/3, occurrences 5/6, operators 7/8.
    */
   public static final int COL_NAME_INDEX = 0;
   public static final int KEY_VALUE_INDEX = 1;
   public static final int CRIT_THRESH_INDEX = 2;
   public static final int WARN_THRESH_INDEX = 3;
   public static final int OCCURRENCES_INDEX = 4;
   public static final int CRIT_OCCUR_INDEX = 5;
   public static final int WARN_OCCUR_INDEX = 6;
   public static final int CRIT_OP_INDEX = 7;
   public static final int WARN_OP_INDEX = 8;
   public static final int SEVERITY_INDEX = 9;


   // Number of file systems to be displayed
   public static final int FILE_SYS_COLS = 3;

   // Tab numbers
   public static final Integer OVERVIEW_TAB = new Integer(0);
   /**
    * Each is made with new Integer, so it is a distinct object, and == against any other Integer
    * of the same value, such as Integer.valueOf(1), is false; compare with equals or intValue. The
    * four tabs 0–3 match PAGES = 4.
    */
   public static final Integer REP_OP_TAB = new Integer(1);
   public static final Integer SERVICES_TAB = new Integer(2);
   public static final Integer ERRORS_TAB = new Integer(3);

   // Error codes from the RELOCATE TARGET methods
   public static final String ERROR_SOURCE_SAME_AS_TARGET = "20001";
   /**
    * Codes are strings, not ints, so a caller compares with "20001".equals(code), or converts
    * first with String.valueOf. Their order in the file is not numeric: 20007 sits between 20001
    * and 20002.
    */
   public static final String ERROR_SOURCE_DOES_NOT_MONITOR_TARGET = "20007";
   public static final String ERROR_NO_PRIV_TO_RELOCATE = "20002";
   public static final String ERROR_AGENT_VERSION_INCOMPATIBLE = "20003";
   public static final String ERROR_CLUSTER_TARGET = "20004";
   public static final String ERROR_GENERAL_ERROR = "20005";

}
