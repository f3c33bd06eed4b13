/*
 * Declares a holder class that exists only to publish public string constants, and most of these
 * constants have a value spelled exactly like the field's own name. Callers name a field here
 * instead of typing the literal, so a misspelt identifier fails at compile time rather than when
 * some lookup runs. Every field is a static final String set from a literal, so each one is a
 * compile-time constant that javac copies into any class that reads it. If a value is edited,
 * every class that uses it must be recompiled, or that class keeps using the old text. Several
 * families of numbered constants share a prefix field ending in an underscore, so an index can be
 * appended to build a key in that family.
 */
package oracle.sysman.resources.health;

/**
 * The class is final, and together with the private constructor below this leaves it as a pure
 * namespace. Its fields are read through the class name, as in HealthResourceBundleID.LOADER, and
 * no subclass can add to it or shadow it.
 */
public final class HealthResourceBundleID
{
	/**
	 * This empty private constructor stops code outside the class from creating instances, which
	 * would carry no state because every member is static. Keep it private when adding members,
	 * and make any new member static so it can be reached without an instance.
	 */
	private HealthResourceBundleID() {}

	// Overview
	public static final String OMS_AND_REP                            = "OMS_AND_REP";
	/**
	 * Each constant here is a compile-time constant, so it can serve as a case label in a switch
	 * on a String. When one of these keys is compared with a string built or read at run time, use
	 * equals, because only literals and constants are interned automatically and == may fail even
	 * when the text matches.
	 */
	public static final String HOME                                   = "HOME";
	public static final String REP_OP                                 = "REP_OP";
	public static final String MGMT_SERV                              = "MGMT_SERV";
	/**
	 * MGMT_SERV above, plus MGMT_SERVICE and MGMT_SERVICE_LABEL here, are three separate keys with
	 * three separate values. Using one in place of another still compiles and only shows up as
	 * different text, so check the exact field name when choosing among them.
	 */
	public static final String MGMT_SERVICE                           = "MGMT_SERVICE";
	public static final String MGMT_SERVICE_LABEL                     = "MGMT_SERVICE_LABEL";
	public static final String SYSTEM_ERROR                           = "SYSTEM_ERROR";
	public static final String TOTAL_ERRORS                           = "TOTAL_ERRORS";
	/**
	 * Singular and plural forms are separate keys, for example HOST and HOSTS, or DATABASE and
	 * DATABASES. Nothing in this class picks between them by count, so the caller must choose the
	 * form that matches the number of items it shows.
	 */
	public static final String HOST                                   = "HOST";
	public static final String HOSTS                                  = "HOSTS";
	public static final String REPOSITORY_HOST                        = "REPOSITORY_HOST";
	public static final String REPOSITORY_DATABASE                    = "REPOSITORY_DATABASE";
	public static final String REPOSITORY_HOSTS                       = "REPOSITORY_HOSTS";
	public static final String REPOSITORY_DATABASES                   = "REPOSITORY_DATABASES";
	public static final String DATABASE                               = "DATABASE";
	public static final String DATABASES                              = "DATABASES";
	public static final String REPOSITORY_SIZE                        = "REPOSITORY_SIZE";
	public static final String NUMBER_OF_TARGETS                      = "NUMBER_OF_TARGETS";
	public static final String NUMBER_OF_ADMINISTRATORS               = "NUMBER_OF_ADMINISTRATORS";
	public static final String OUTSTANDING_ALERTS                     = "OUTSTANDING_ALERTS";
	public static final String RELATED_ALERTS                         = "RELATED_ALERTS";
	public static final String RELATED_ERRORS                         = "RELATED_ERRORS";
	public static final String GENERAL                                = "GENERAL";
	/**
	 * OF holds a single short word as its own key, and so do FOR and NA further down. This class
	 * only supplies the identifiers; any phrase built by joining such a word with other texts is
	 * put together by whoever reads these fields.
	 */
	public static final String OF                                     = "OF";
	public static final String STATUS                                 = "STATUS";

	// Loader
	public static final String LOADER                                 = "LOADER";
	/**
	 * The loader keys share the LOADER prefix in their values as well as their field names.
	 * Searching the code for a literal such as "LOADER_THROUGHPUT" therefore finds both this
	 * declaration and any place that spells the key directly instead of using the field.
	 */
	public static final String LOADER_THROUGHPUT                      = "LOADER_THROUGHPUT";
	public static final String LOADER_PROCESSING                      = "LOADER_PROCESSING";
	public static final String LOADER_DIRECTORY                       = "LOADER_DIRECTORY";
	public static final String DATA_PENDING_LOAD                      = "DATA_PENDING_LOAD";
	public static final String OLDEST_FILE                            = "OLDEST_FILE";

	// Notification
	public static final String NOTIFICATION_BACKLOG                   = "NOTIFICATION_BACKLOG";
	/**
	 * NOTIFICATION_DELIVERY here and EMD_NOTIFICATION_DELIVERY further down are different keys,
	 * because their values differ by the prefix. Use the field whose name is the exact key needed,
	 * not the one that merely reads closest.
	 */
	public static final String NOTIFICATION_DELIVERY                  = "NOTIFICATION_DELIVERY";
	public static final String NOTIFICATIONS_DELIVERED                = "NOTIFICATIONS_DELIVERED";
	public static final String NOTIFICATIONS_DELIVERED_TIP            = "NOTIFICATIONS_DELIVERED_TIP";

	// Details Page
	public static final String START_TIME                             = "START_TIME";
	/**
	 * The key values are case-sensitive strings. A caller that converts an identifier to lower
	 * case before using it would no longer match these upper-case values, so pass the field as it
	 * is.
	 */
	public static final String AGENTS                                 = "AGENTS";
	public static final String TAB_LABEL                              = "TAB_LABEL";
	public static final String OMS_DETAILS                            = "OMS_DETAILS";
	public static final String UNKNOWN_OMS                            = "UNKNOWN_OMS";
	public static final String OMS_DETAIL_LINK                        = "OMS_DETAIL_LINK";
	public static final String METRIC_NOT_AVAILABLE                   = "METRIC_NOT_AVAILABLE";
	public static final String NO_OEMREP_TARGET                       = "NO_OEMREP_TARGET";
    // descriptions
	public static final String LOADER_DESCRIPTION                     = "LOADER_DESCRIPTION";
	/**
	 * Each description key pairs by name with a heading key declared elsewhere in the class, for
	 * example LOADER with LOADER_DESCRIPTION and HOME with HOME_DESCRIPTION. They are still
	 * independent strings, so renaming one does not rename its partner.
	 */
	public static final String DISPATCHER_DESCRIPTION                 = "DISPATCHER_DESCRIPTION";
	public static final String HOME_DESCRIPTION                       = "HOME_DESCRIPTION";
	public static final String REP_OPS_DESCRIPTION                    = "REP_OPS_DESCRIPTION";
	public static final String SERVICES_DESCRIPTION                   = "SERVICES_DESCRIPTION";
	public static final String OMS_DETAILS_DESCRIPTION                = "OMS_DETAILS_DESCRIPTION";
	public static final String DUP_TARGET_DESCRIPTION                 = "DUP_TARGET_DESCRIPTION";

	// error labels
    public static final String OMS_DETAILS_ERROR_LABEL                = "OMS_DETAILS_ERROR_LABEL";
    /**
     * Error label keys end in _ERROR_LABEL or _LABEL. DUP_TARGET_LABEL breaks the _ERROR_ pattern
     * of its neighbours, so it has to be referenced by its exact name; a name built by pattern
     * would not find it.
     */
    public static final String REP_OP_ERROR_LABEL                     = "REP_OP_ERROR_LABEL";
    public static final String HOME_ERROR_LABEL                       = "HOME_ERROR_LABEL";
    public static final String DUP_TARGET_LABEL                       = "DUP_TARGET_LABEL";
    public static final String METRIC_ERROR_LABEL                     = "METRIC_ERROR_LABEL";

    public static final String NO_ERRORS                              = "NO_ERRORS";
    public static final String NO_ALERTS                              = "NO_ALERTS";
    public static final String FOR                                    = "FOR";
    public static final String BACKLOG                                = "BACKLOG";
    public static final String PROCESSING                             = "PROCESSING";
    public static final String THROUGHPUT                             = "THROUGHPUT";
    /**
     * RECORDS_PER_SECOND and STEPS_PER_SEC spell the rate suffix differently, and each value keeps
     * its own spelling. Code that assembles rate keys by string pattern would match only one of
     * them, so refer to the fields directly.
     */
    public static final String RECORDS_PER_SECOND                     = "RECORDS_PER_SECOND";
    public static final String FILES                                  = "FILES";
    /**
     * SECONDS, MINUTES and HOURS, along with MILLISECONDS further down, are each a separate unit
     * key. Choosing which unit fits a given duration, and converting the number to match, is left
     * entirely to the caller.
     */
    public static final String SECONDS                                = "SECONDS";
    public static final String MINUTES                                = "MINUTES";
    public static final String HOURS                                  = "HOURS";
    public static final String JOB_DISPATCHER                         = "JOB_DISPATCHER";
    public static final String STEPS                                  = "STEPS";
    public static final String STEPS_PER_SEC                          = "STEPS_PER_SEC";
    public static final String SORT                                   = "SORT";
    public static final String REFRESH                                = "REFRESH";
    public static final String SEARCH                                 = "SEARCH";
    public static final String AVERAGE_TIP                            = "AVERAGE_TIP";
    public static final String REP_OP_TIP                             = "REP_OP_TIP";

    public static final String AVAILABILITY                           = "AVAILABILITY";
    public static final String AVAILABILITY_TIP                       = "AVAILABILITY_TIP";

    // validation
    public static final String ERROR_INVALID_NUMBER                   = "ERROR_INVALID_NUMBER";
    /**
     * Validation message keys are kept as constants so that the code raising a message and the
     * code showing it agree on the identifier. Changing the value of one of these keys changes it
     * for both sides at their next compile.
     */
    public static final String ERROR_INVALID_OMS                      = "ERROR_INVALID_OMS";

    // table labels
    public static final String JOBS_TABLE_HEADER_BASE                 = "JOBS_TABLE_HEADER_";
    /**
     * The prefix field just above ends in an underscore so that JOBS_TABLE_HEADER_BASE + 1 builds
     * exactly this value. With index 7 the concatenation gives JOBS_TABLE_HEADER_7, the last one
     * declared. Any index outside 1 to 7 still produces a string, but no constant here has that
     * value.
     */
    public static final String JOBS_TABLE_HEADER_1                    = "JOBS_TABLE_HEADER_1";
    public static final String JOBS_TABLE_HEADER_2                    = "JOBS_TABLE_HEADER_2";
	public static final String JOBS_TABLE_HEADER_3                    = "JOBS_TABLE_HEADER_3";
	public static final String JOBS_TABLE_HEADER_4                    = "JOBS_TABLE_HEADER_4";
	public static final String JOBS_TABLE_HEADER_5                    = "JOBS_TABLE_HEADER_5";
	public static final String JOBS_TABLE_HEADER_6                    = "JOBS_TABLE_HEADER_6";
	public static final String JOBS_TABLE_HEADER_7                    = "JOBS_TABLE_HEADER_7";

    /**
     * The OMS table family runs from 1 to 8. For example, OMS_TABLE_HEADER_BASE + 8 gives the same
     * text as OMS_TABLE_HEADER_8. Adding a ninth column means declaring OMS_TABLE_HEADER_9 with
     * the matching value, so that built and named keys stay identical.
     */
    public static final String OMS_TABLE_HEADER_BASE                  = "OMS_TABLE_HEADER_";
    public static final String OMS_TABLE_HEADER_1                     = "OMS_TABLE_HEADER_1";
    public static final String OMS_TABLE_HEADER_2                     = "OMS_TABLE_HEADER_2";
    public static final String OMS_TABLE_HEADER_3                     = "OMS_TABLE_HEADER_3";
    public static final String OMS_TABLE_HEADER_4                     = "OMS_TABLE_HEADER_4";
    public static final String OMS_TABLE_HEADER_5                     = "OMS_TABLE_HEADER_5";
    public static final String OMS_TABLE_HEADER_6                     = "OMS_TABLE_HEADER_6";
    public static final String OMS_TABLE_HEADER_7                     = "OMS_TABLE_HEADER_7";
    public static final String OMS_TABLE_HEADER_8                     = "OMS_TABLE_HEADER_8";	

    /**
     * The notification header family runs from 1 to 5. HOME_NOTIF_HEADER_BASE + 3 evaluates to the
     * string HOME_NOTIF_HEADER_3, which equals the value of the field of that name.
     */
    public static final String HOME_NOTIF_HEADER_BASE                 = "HOME_NOTIF_HEADER_";
    public static final String HOME_NOTIF_HEADER_1                    = "HOME_NOTIF_HEADER_1";
    public static final String HOME_NOTIF_HEADER_2                    = "HOME_NOTIF_HEADER_2";
    public static final String HOME_NOTIF_HEADER_3                    = "HOME_NOTIF_HEADER_3";
    public static final String HOME_NOTIF_HEADER_4                    = "HOME_NOTIF_HEADER_4";
    public static final String HOME_NOTIF_HEADER_5                    = "HOME_NOTIF_HEADER_5";
	
	/**
	 * The alerts header family runs from 1 to 7. Concatenating an int onto the prefix converts the
	 * number to plain decimal without padding, so index 2 gives HOME_ALERTS_HEADER_2 and never
	 * HOME_ALERTS_HEADER_02.
	 */
	public static final String HOME_ALERTS_HEADER_BASE                = "HOME_ALERTS_HEADER_";
	public static final String HOME_ALERTS_HEADER_1                   = "HOME_ALERTS_HEADER_1";
	public static final String HOME_ALERTS_HEADER_2                   = "HOME_ALERTS_HEADER_2";
	public static final String HOME_ALERTS_HEADER_3                   = "HOME_ALERTS_HEADER_3";
	public static final String HOME_ALERTS_HEADER_4                   = "HOME_ALERTS_HEADER_4";
	public static final String HOME_ALERTS_HEADER_5                   = "HOME_ALERTS_HEADER_5";
	public static final String HOME_ALERTS_HEADER_6                   = "HOME_ALERTS_HEADER_6";
	public static final String HOME_ALERTS_HEADER_7                   = "HOME_ALERTS_HEADER_7";

	/**
	 * The errors header family runs from 1 to 5. It uses the same prefix-plus-index scheme as the
	 * tables above, so its base field and its numbered fields must keep matching spellings.
	 */
	public static final String HOME_ERRORS_HEADER_BASE                = "HOME_ERRORS_HEADER_";
	public static final String HOME_ERRORS_HEADER_1                   = "HOME_ERRORS_HEADER_1";
	public static final String HOME_ERRORS_HEADER_2                   = "HOME_ERRORS_HEADER_2";
	public static final String HOME_ERRORS_HEADER_3                   = "HOME_ERRORS_HEADER_3";
	public static final String HOME_ERRORS_HEADER_4                   = "HOME_ERRORS_HEADER_4";
	public static final String HOME_ERRORS_HEADER_5                   = "HOME_ERRORS_HEADER_5";

	/**
	 * The duplicate-target header family runs from 1 to 9, which makes it the longest single-digit
	 * family here. DUP_TARGET_HEADER_BASE + 9 gives DUP_TARGET_HEADER_9.
	 */
	public static final String DUP_TARGET_HEADER_BASE                 = "DUP_TARGET_HEADER_";
	public static final String DUP_TARGET_HEADER_1                    = "DUP_TARGET_HEADER_1";
	public static final String DUP_TARGET_HEADER_2                    = "DUP_TARGET_HEADER_2";
	public static final String DUP_TARGET_HEADER_3                    = "DUP_TARGET_HEADER_3";
	public static final String DUP_TARGET_HEADER_4                    = "DUP_TARGET_HEADER_4";
	public static final String DUP_TARGET_HEADER_5                    = "DUP_TARGET_HEADER_5";
    public static final String DUP_TARGET_HEADER_6                    = "DUP_TARGET_HEADER_6";
	public static final String DUP_TARGET_HEADER_7                    = "DUP_TARGET_HEADER_7";
	public static final String DUP_TARGET_HEADER_8                    = "DUP_TARGET_HEADER_8";
	public static final String DUP_TARGET_HEADER_9                    = "DUP_TARGET_HEADER_9";

	/**
	 * These message keys mix the prefixes ERROR_, ERR_ and SUCC_. Each value is spelled exactly
	 * like its field name, so any code that sorts them by prefix has to treat ERROR_ and ERR_ as
	 * two different strings.
	 */
	public static final String ERROR_DUP_TARGET_COMMON_MSG            = "ERROR_DUP_TARGET_COMMON_MSG";
	public static final String DUP_TARGET_RELOCATE                    = "DUP_TARGET_RELOCATE";
	public static final String ERROR_DUP_TARGET_RELOCATE              = "ERROR_DUP_TARGET_RELOCATE";
	public static final String SUCC_DUP_TARGET_RELOCATE               = "SUCC_DUP_TARGET_RELOCATE";
	public static final String ERR_DUP_SOURCE_SAME_AS_TARGET          = "ERR_DUP_SOURCE_SAME_AS_TARGET";
	public static final String ERR_DUP_SOURCE_DOES_NOT_MONITOR_TARGET = "ERR_DUP_SOURCE_DOES_NOT_MONITOR_TARGET";
	public static final String ERR_DUP_NO_PRIV_TO_RELOCATE            = "ERR_DUP_NO_PRIV_TO_RELOCATE";
	public static final String ERR_DUP_AGENT_VERSION_INCOMPATIBLE     = "ERR_DUP_AGENT_VERSION_INCOMPATIBLE";
	public static final String ERR_DUP_CLUSTER_TARGET                 = "ERR_DUP_CLUSTER_TARGET";
	public static final String ERR_DUP_SAVE_TGT_ERR                   = "ERR_DUP_SAVE_TGT_ERR";
	public static final String ERR_DUP_MOVE_BLKOUT_ERR                = "ERR_DUP_MOVE_BLKOUT_ERR";
	public static final String ERR_DUP_MOVE_COLLECTIONS_ERR           = "ERR_DUP_MOVE_COLLECTIONS_ERR";
	public static final String ERR_COMM_ERR                           = "ERR_COMM_ERR";

	/**
	 * The metric errors header family runs from 1 to 5. Its prefix is METRIC_ERRORS_HEADER_, which
	 * is distinct from HOME_ERRORS_HEADER_ above, so the two families never produce the same key.
	 */
	public static final String METRIC_ERRORS_HEADER_BASE              = "METRIC_ERRORS_HEADER_";
	public static final String METRIC_ERRORS_HEADER_1                 = "METRIC_ERRORS_HEADER_1";
    public static final String METRIC_ERRORS_HEADER_2                 = "METRIC_ERRORS_HEADER_2";
    public static final String METRIC_ERRORS_HEADER_3                 = "METRIC_ERRORS_HEADER_3";
    public static final String METRIC_ERRORS_HEADER_4                 = "METRIC_ERRORS_HEADER_4";
    public static final String METRIC_ERRORS_HEADER_5                 = "METRIC_ERRORS_HEADER_5";

	/**
	 * The web cache agents header family runs from 1 to 11, so indexes 10 and 11 produce two-digit
	 * suffixes. For example, WEBCACHE_AGENTS_TABLE_HEADER_BASE + 11 gives
	 * WEBCACHE_AGENTS_TABLE_HEADER_11, matching the last field declared. Index 1 gives only ..._1,
	 * because decimal conversion adds no padding.
	 */
	public static final String WEBCACHE_AGENTS_TABLE_HEADER_BASE      = "WEBCACHE_AGENTS_TABLE_HEADER_";
	public static final String WEBCACHE_AGENTS_TABLE_HEADER_1         = "WEBCACHE_AGENTS_TABLE_HEADER_1";
    public static final String WEBCACHE_AGENTS_TABLE_HEADER_2         = "WEBCACHE_AGENTS_TABLE_HEADER_2";
    public static final String WEBCACHE_AGENTS_TABLE_HEADER_3         = "WEBCACHE_AGENTS_TABLE_HEADER_3";
    public static final String WEBCACHE_AGENTS_TABLE_HEADER_4         = "WEBCACHE_AGENTS_TABLE_HEADER_4";
    public static final String WEBCACHE_AGENTS_TABLE_HEADER_5         = "WEBCACHE_AGENTS_TABLE_HEADER_5";
    public static final String WEBCACHE_AGENTS_TABLE_HEADER_6         = "WEBCACHE_AGENTS_TABLE_HEADER_6";
    public static final String WEBCACHE_AGENTS_TABLE_HEADER_7         = "WEBCACHE_AGENTS_TABLE_HEADER_7";
    public static final String WEBCACHE_AGENTS_TABLE_HEADER_8         = "WEBCACHE_AGENTS_TABLE_HEADER_8";
    public static final String WEBCACHE_AGENTS_TABLE_HEADER_9         = "WEBCACHE_AGENTS_TABLE_HEADER_9";
    public static final String WEBCACHE_AGENTS_TABLE_HEADER_10        = "WEBCACHE_AGENTS_TABLE_HEADER_10";
    public static final String WEBCACHE_AGENTS_TABLE_HEADER_11        = "WEBCACHE_AGENTS_TABLE_HEADER_11";
		
    /**
     * Remove and rename these link, tip and action keys with care. Because the values are inlined
     * at compile time, a class compiled against an old copy keeps the old string even after a
     * field here is removed.
     */
    public static final String VIEW_ALL_METRICS                       = "VIEW_ALL_METRICS";
    public static final String EDIT_METRIC_THRESHOLDS                 = "EDIT_METRIC_THRESHOLDS";
    public static final String LOAD_DIR_TIP                           = "LOAD_DIR_TIP";
    public static final String IAS                                    = "IAS";
    public static final String OC4J                                   = "OC4J";
    public static final String TARGET_DEL_TIP                         = "TARGET_DEL_TIP";
    public static final String OMS_DEL_TIP                            = "OMS_DEL_TIP";
    public static final String OOB_TIP                                = "OOB_TIP";
    public static final String RELATED_LINK                           = "RELATED_LINK";
    public static final String TABLESPACES                            = "TABLESPACES";
    public static final String REP_DETAILS                            = "REP_DETAILS";
    public static final String SPACE_USED                             = "SPACE_USED";
    public static final String TOTAL_SPACE                            = "TOTAL_SPACE";
    public static final String DELETE                                 = "DELETE";
    public static final String FORCE_DELETE                           = "FORCE_DELETE";
    public static final String CPU_USE                                = "CPU_USE";
    public static final String MEMORY_USE                             = "MEMORY_USE";
    public static final String JAVA_MEM_USE                           = "JAVA_MEM_USE";
    public static final String UPLOAD_SPACE                           = "UPLOAD_SPACE";
    public static final String LOADER_PROC                            = "LOADER_PROC";
    public static final String JOB_BACKLOG                            = "JOB_BACKLOG";
    public static final String JOB_THROUGHPUT                         = "JOB_THROUGHPUT";
    public static final String METRIC_COL_ERR                         = "METRIC_COL_ERR";

	/**
	 * Each graph has a pair of keys, a title ending in _GRAPH_LABEL and an axis text ending in
	 * _GRAPH_Y_AXIS_LABEL. Keep the two parts of each pair named alike so that readers can find
	 * the partner of either one.
	 */
	public static final String LOADER_GRAPH_LABEL                     = "LOADER_GRAPH_LABEL";
	public static final String LOADER_GRAPH_Y_AXIS_LABEL              = "LOADER_GRAPH_Y_AXIS_LABEL";
	public static final String LOADER_BACKLOG_GRAPH_LABEL             = "LOADER_BACKLOG_GRAPH_LABEL";
	public static final String LOADER_BACKLOG_GRAPH_Y_AXIS_LABEL      = "LOADER_BACKLOG_GRAPH_Y_AXIS_LABEL";
	public static final String NOTIF_GRAPH_LABEL                      = "NOTIF_GRAPH_LABEL";
	public static final String NOTIF_GRAPH_Y_AXIS_LABEL               = "NOTIF_GRAPH_Y_AXIS_LABEL";

	/**
	 * MILLISECONDS joins the unit keys declared earlier and RECORDS joins the count keys. They are
	 * declared apart from those keys, but they work the same way: the text shown is whatever is
	 * mapped to the value.
	 */
	public static final String MILLISECONDS                           = "MILLISECONDS";
	public static final String RECORDS                                = "RECORDS";

    /**
     * WEB_CACHE and WEBSITE_MINING differ in their underscore placement, and so do their values.
     * Refer to them through these fields rather than typing them, so that a missing or extra
     * underscore cannot slip in.
     */
    public static final String WEBSITE_MINING                         = "WEBSITE_MINING";
    public static final String WEB_CACHE                              = "WEB_CACHE";
    public static final String WEB_SITES                              = "WEB_SITES";
    public static final String WEBSITE_MINING_DESC                    = "WEBSITE_MINING_DESC";
    public static final String NO_WEBSITES                            = "NO_WEBSITES";
    public static final String RELATED_LINKS                          = "RELATED_LINKS";

    /**
     * CONFIRM_HEADER_n and CONFIRM_MESSAGE_n pair up by the same digit n, from 1 to 5. Unlike the
     * table families, no prefix field is declared for them, so code that needs the nth pair has to
     * name both fields itself.
     */
    public static final String PURGE_ERRORS_BUTTON_LABEL              = "PURGE_ERRORS_BUTTON_LABEL";
    public static final String CONFIRM_HEADER_1                       = "CONFIRM_HEADER_1"; 
	public static final String CONFIRM_MESSAGE_1                      = "CONFIRM_MESSAGE_1";
	public static final String CONFIRM_HEADER_2                       = "CONFIRM_HEADER_2"; 
	public static final String CONFIRM_MESSAGE_2                      = "CONFIRM_MESSAGE_2";
	public static final String CONFIRM_HEADER_3                       = "CONFIRM_HEADER_3"; 
	public static final String CONFIRM_MESSAGE_3                      = "CONFIRM_MESSAGE_3";
	public static final String CONFIRM_HEADER_4                       = "CONFIRM_HEADER_4"; 
	public static final String CONFIRM_MESSAGE_4                      = "CONFIRM_MESSAGE_4";
	public static final String CONFIRM_HEADER_5                       = "CONFIRM_HEADER_5"; 
	public static final String CONFIRM_MESSAGE_5                      = "CONFIRM_MESSAGE_5";
	/**
	 * This key carries the same trailing digit 5 as the fifth header and message pair above. The
	 * digit is only part of the spelling; nothing here links the three fields beyond that.
	 */
	public static final String CONFIRM_RELOCATE_TARGETS_5             = "CONFIRM_RELOCATE_TARGETS_5";
	
	public static final String CONFIRM_REMOVE_TARGETS_5               = "obsolete";

    /**
     * LOADER_DIR_SPACE and LOADER_DIRECTORY are separate keys, as are SESSION_COUNT and
     * CLIENT_SESSION_COUNT. Each value is spelled like its own field name.
     */
    public static final String LOADER_DIR_SPACE                       = "LOADER_DIR_SPACE";
    public static final String SESSION_COUNT                          = "SESSION_COUNT";
    public static final String CLIENT_SESSION_COUNT                   = "CLIENT_SESSION_COUNT";
    public static final String UPLOAD_PORT                            = "UPLOAD_PORT";
    public static final String UPLOAD_PORT_UNDEFINED                  = "UPLOAD_PORT_UNDEFINED";

    /**
     * The secure port key has a companion ending in _UNDEFINED, just like UPLOAD_PORT above. The
     * two are separate values, and the caller decides which one to use.
     */
    public static final String SECURE_UPLOAD_PORT                     = "SECURE_UPLOAD_PORT";
    public static final String SECURE_UPLOAD_PORT_UNDEFINED           = "SECURE_UPLOAD_PORT_UNDEFINED";

	/**
	 * These four values are bare words with no prefix. Java rejects a second field with an
	 * existing name, but it accepts a new field whose value is the same as an existing one. Before
	 * adding a key, check that its value is not already taken, or the two fields will resolve to
	 * the same text.
	 */
	public static final String ERROR                                  = "ERROR";
	public static final String WARN                                   = "WARN";
	public static final String INFO                                   = "INFO";
	public static final String DEBUG                                  = "DEBUG";

	public static final String NA                                     = "NA";

	public static final String RELATED_ALERT_TIP                      = "RELATED_ALERT_TIP";
	public static final String RELATED_ERRORS_TIP                     = "RELATED_ERRORS_TIP";

    /**
     * The keys from ANALYZE through AGENT_STATUS_MARKER, and from SQL_EVAL through
     * CLEAR_EXPIRED_SUPPRESSIONS below, sit without a section comment. They are ordinary
     * constants, and their order in the class has no effect on their values or on how they are
     * read.
     */
    public static final String ANALYZE                                = "ANALYZE";
    public static final String ROLLUP                                 = "ROLLUP";
    public static final String PERF_ROLLUP                            = "PERF_ROLLUP";
    public static final String SET_ADAPTIVE_THRESHOLDS                = "SET_ADAPTIVE_THRESHOLDS";
    public static final String COMPUTE_METRIC_BASELINE_STATISTICS     = "COMPUTE_METRIC_BASELINE_STATISTICS";
    public static final String BCN_AVAIL                              = "BCN_AVAIL";
    public static final String RTROLLUP                               = "RTROLLUP";
    public static final String EMD_COLLECTION                         = "EMD_COLLECTION";
    public static final String JOB_PURGE                              = "JOB_PURGE";
    public static final String PURGE_POLICIES                         = "PURGE_POLICIES";
    public static final String EMD_NOTIFICATION_SEVERITIES            = "EMD_NOTIFICATION_SEVERITIES";
    public static final String EMD_NOTIFICATION_DELIVERY              = "EMD_NOTIFICATION_DELIVERY";
    public static final String AGENT_STATUS_MARKER                    = "AGENT_STATUS_MARKER";

	public static final String SQL_EVAL                               = "SQL_EVAL";
	public static final String SEV_EVAL                               = "SEV_EVAL";
    public static final String END_TO_END                             = "END_TO_END";
    public static final String RCA_PURGE                              = "RCA_PURGE";
    public static final String CLEAR_EXPIRED_SUPPRESSIONS             = "CLEAR_EXPIRED_SUPPRESSIONS";

	public static final String DELETED_TARGETS_LABEL                  = "DELETED_TARGETS_LABEL";
	/**
	 * The deleted targets header family runs from 1 to 6, and the label and description keys
	 * declared beside it are separate from it. DELETED_TARGETS_HEADER_BASE + 6 gives
	 * DELETED_TARGETS_HEADER_6.
	 */
	public static final String DELETED_TARGETS_HEADER_BASE            = "DELETED_TARGETS_HEADER_";
	public static final String DELETED_TARGETS_HEADER_1               = "DELETED_TARGETS_HEADER_1";
	public static final String DELETED_TARGETS_HEADER_2               = "DELETED_TARGETS_HEADER_2";
	public static final String DELETED_TARGETS_HEADER_3               = "DELETED_TARGETS_HEADER_3";
	public static final String DELETED_TARGETS_HEADER_4               = "DELETED_TARGETS_HEADER_4";
	public static final String DELETED_TARGETS_HEADER_5               = "DELETED_TARGETS_HEADER_5";
	public static final String DELETED_TARGETS_HEADER_6               = "DELETED_TARGETS_HEADER_6";
	public static final String DELETED_TARGETS_DESCRIPTION            = "DELETED_TARGETS_DESCRIPTION";

    public static final String TARGETS_NOT_UPLOADING_LABEL            = "TARGETS_NOT_UPLOADING_LABEL";
	/**
	 * The header family for targets that are not uploading runs from 1 to 4. An index of 5 or more
	 * builds a string such as TARGETS_NOT_UPLOADING_HEADER_5, which no field here holds.
	 */
	public static final String TARGETS_NOT_UPLOADING_HEADER_BASE      = "TARGETS_NOT_UPLOADING_HEADER_";
	public static final String TARGETS_NOT_UPLOADING_HEADER_1         = "TARGETS_NOT_UPLOADING_HEADER_1";
	public static final String TARGETS_NOT_UPLOADING_HEADER_2         = "TARGETS_NOT_UPLOADING_HEADER_2";
	public static final String TARGETS_NOT_UPLOADING_HEADER_3         = "TARGETS_NOT_UPLOADING_HEADER_3";
	public static final String TARGETS_NOT_UPLOADING_HEADER_4         = "TARGETS_NOT_UPLOADING_HEADER_4";
	public static final String TARGETS_NOT_UPLOADING_DESCRIPTION      = "TARGETS_NOT_UPLOADING_DESCRIPTION";

	public static final String NOT_COMPLETED                          = "NOT_COMPLETED";
	public static final String NO_DELETED_TARGETS                     = "NO_DELETED_TARGETS";
	public static final String NO_UNRESPONSIVE_TARGETS                = "NO_UNRESPONSIVE_TARGETS";

	public static final String INFO_NOT_AVAILABLE                     = "INFO_NOT_AVAILABLE";
	public static final String NOT_RESOLVED                           = "NOT_RESOLVED";
	public static final String ALL_LEVELS                             = "ALL_LEVELS";
	public static final String ALL_COMPONENTS                         = "ALL_COMPONENTS";
	/**
	 * SEVERITY_GRAPH_LABEL and SEVERITY_GRAPH_Y_AXIS_LABEL follow the same title-and-axis pairing
	 * used for the loader and notification graphs. UI_LOAD and SESSIONS below follow it as well,
	 * and SESSIONS adds a _TIP key of its own.
	 */
	public static final String SEVERITY_GRAPH_LABEL                   = "SEVERITY_GRAPH_LABEL";
	public static final String SEVERITY_GRAPH_Y_AXIS_LABEL            = "SEVERITY_GRAPH_Y_AXIS_LABEL";
	public static final String REP_OPS_TABLE_HEADER                   = "REP_OPS_TABLE_HEADER";
    public static final String UI_LOAD_GRAPH_LABEL                    = "UI_LOAD_GRAPH_LABEL";
	public static final String UI_LOAD_GRAPH_Y_AXIS_LABEL             = "UI_LOAD_GRAPH_Y_AXIS_LABEL";
    public static final String SESSIONS_GRAPH_LABEL                   = "SESSIONS_GRAPH_LABEL";
    public static final String SESSIONS_GRAPH_Y_AXIS_LABEL            = "SESSIONS_GRAPH_Y_AXIS_LABEL";
    public static final String SESSIONS_GRAPH_TIP                     = "SESSIONS_GRAPH_TIP";
	/**
	 * EMAIL, OSCMD, PLSQL, SNMP, JAVA and RCA are plain word keys kept side by side. Each is
	 * spelled exactly as its value, so they can serve directly as case labels in a switch over
	 * such names.
	 */
	public static final String EMAIL                                  = "EMAIL";
	public static final String OSCMD                                  = "OSCMD";
	public static final String PLSQL                                  = "PLSQL";
	public static final String SNMP                                   = "SNMP";
	public static final String JAVA                                   = "JAVA";
    public static final String RCA                                    = "RCA";
    public static final String NOTIF_METHODS_TABLE_HEADER             = "NOTIF_METHODS_TABLE_HEADER";
    public static final String NOTIF_METHODS_TABLE_TIP                = "NOTIF_METHODS_TABLE_TIP";
	/**
	 * The three table summary keys are the last fields of the class. A new family added after them
	 * should follow the same pattern: a public static final String whose value is spelled like its
	 * field, plus a prefix field ending in an underscore if its members are reached by index.
	 */
	public static final String ALERTS_TABLE_SUMMARY                   = "ALERTS_TABLE_SUMMARY";
	public static final String RELATED_ALERTS_TABLE_SUMMARY           = "RELATED_ALERTS_TABLE_SUMMARY";
	public static final String ERRORS_TABLE_SUMMARY                   = "ERRORS_TABLE_SUMMARY";
}
