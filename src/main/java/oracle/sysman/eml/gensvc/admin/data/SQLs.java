/*
 * Holds the string constants the data classes pass to the database. Most are JDBC call blocks of
 * the form "BEGIN pkg.proc(?,...); END;" that run stored procedures through callable statements.
 * Others are names of database object and collection types used to build STRUCT and ARRAY values,
 * plus metric, component and page key strings and name length limits. Each "?" is a positional
 * bind: callers set inputs, then register outputs in the procedure's declared order. For example,
 * SystemServiceAssoc binds a system name and type to the first two of the four placeholders in
 * GET_SYSTEM_COMPS_FOR_AVAIL_SEL, then registers a time zone and a cursor.
 */
package oracle.sysman.eml.gensvc.admin.data;

public final class SQLs {
    // GENSVC_UTIL
    public static final String GET_SYSTEM_COMPS_FOR_AVAIL_SEL =
            "BEGIN GENSVC.GET_SYSTEM_COMPS_FOR_AVAIL_SEL(?,?,?,?); END;";

    /**
     * Eleven placeholders, so any caller must bind or register exactly eleven parameters in the
     * procedure's order, or the call fails.
     */
    public static final String GET_SVC_ASSOC_SYS_COMP_DETAILS =
            "BEGIN GENSVC.GET_SVC_ASSOC_SYS_COMP_DETAILS( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); END;";

    public static final String SET_SVC_AGG_METRIC_THRESHOLDS =
            "BEGIN GENSVC.SET_SVC_AGG_METRIC_THRESHOLDS(?,?,?,?,?,?,?,?,?,?,?); END;";

    /**
     * The getter takes one placeholder more than SET_SVC_AGG_METRIC_THRESHOLDS (twelve against
     * eleven), so the two calls cannot share binding code unchanged.
     */
    public static final String GET_SVC_AGG_METRIC_THRESHOLDS =
            "BEGIN GENSVC.GET_SVC_AGG_METRIC_THRESHOLDS(?,?,?,?,?,?,?,?,?,?,?,?); END;";

    /**
     * There is no space before END here, unlike most blocks; PL/SQL accepts either form.
     */
    public static final String GET_SVC_AGG_MET_DTLS_FOR_EDIT =
            "BEGIN GENSVC.GET_SVC_AGG_MET_DTLS_FOR_EDIT(?,?,?,?,?,?,?,?,?);END;";

    public static final String GET_SVC_DTLS_FOR_AVAIL =
            "BEGIN GENSVC.GET_SVC_DTLS_FOR_AVAIL(?,?,?,?,?,?,?,?,?,?,?); END;";

    public static final String SET_SVC_DTLS_FOR_AVAIL =
            "BEGIN GENSVC.SET_SVC_DTLS_FOR_AVAIL(?,?,?,?,?,?,?); END;";

    public static final String GET_SVC_DTLS_FOR_RCA_CONFIG =
            "BEGIN GENSVC.GET_SVC_DTLS_FOR_RCA_CONFIG(?,?,?,?,?,?); END;";

    /**
     * The constant name follows the GENSVC naming, but the block calls a procedure in the MGMT_RCA
     * package.
     */
    public static final String SET_SVC_DTLS_FOR_RCA_CONFIG =
            "BEGIN MGMT_RCA.SET_INTERACTIVE_TEST(?,?,?,?); END;";

    /**
     * Twenty-two placeholders, the longest call here; adding or reordering a parameter means
     * shifting every later bind in its caller.
     */
    public static final String MGMT_SVC_CREATE_SERVICE =
            "BEGIN GENSVC.CREATE_SERVICE ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); END;";

    public static final String SET_SYSTEM_AND_PROPS =
            "BEGIN GENSVC.SET_SYSTEM_AND_PROPS ( ?, ?, ?, ?, ?, ?); END;";

    public static final String REMOVE_SYSTEM_AND_SAVE_PROPS =
            "BEGIN GENSVC.REMOVE_SYSTEM_AND_SAVE_PROPS ( ?, ?, ?); END;";

    /**
     * Five placeholders, used by SystemServiceAssoc as two inputs (service name, type) and three
     * outputs (system name, system type, member cursor).
     */
    public static final String GET_SYSTEM_COMPS_FOR_METR_PROM =
            "BEGIN GENSVC.GET_SYSTEM_COMPS_FOR_METR_PROM(?, ?, ?, ?, ?); END;";

    // GENSVC_BCNTXN
    public static final String EMD_BCN_ASSOCIATE_BEACONS =
            "BEGIN EMD_BCNTXN.EMD_BCN_ASSOCIATE_BEACONS(?,?,?); END;";
    public static final String EMD_BCN_REMOVE_BEACON_ASSOCS =
            "BEGIN EMD_BCNTXN.EMD_BCN_REMOVE_BEACON_ASSOCS(?,?,?); END;";

    // GENSVC_TARGET
    public static final String ADD_TARGET =
            "BEGIN MGMT_TARGET.ADD_TARGET(?,?,?,?,?,?,?,?,?); END; ";

    /**
     * The same procedure as ADD_TARGET but with twelve arguments instead of nine, so PL/SQL
     * resolves a different overload by argument count.
     */
    public static final String ADD_BEACON_TARGET =
            "BEGIN MGMT_TARGET.ADD_TARGET(?,?,?,?,?,?,?,?,?,?,?,?); END; ";

    // GENSVC_BCN_EDIT
    public static final String SET_LOCAL_BEACON =
            "BEGIN GENSVC.SET_LOCAL_BEACON(?,?,?); END;";

    // GENSVC_SYS_MET_PROM_TXN
    public static final String GET_INFO_FOR_SYS_METRIC_PROM =
            "BEGIN GENSVC.GET_INFO_FOR_SYS_METRIC_PROM(?,?,?,?,?,?); END;";

    // GENSVC_SYNC
    public static final String SUBMIT_SYNC_JOB =
            "BEGIN MGMT_GENSVC_UPDBCN.SUBMIT_SYNC_JOB(?,?,?,?,?); END;";

    public static final String GET_SVC_TESTS_BCNS_DTLS = "BEGIN GENSVC.GET_SVC_TESTS_BCNS_DTLS(?,?,?,?,?,?); END;";

    // bs_members
    public static final String GET_BUSINESS_SYS_MEMBERS =
            "BEGIN GENSVC.GET_BUSINESS_SYS_MEMBERS(?,?,?); END;";

    public static final String GET_BEACONS_INFO_SQL =
            "BEGIN MGMT_BCN_TXN_VIEW.GET_CUR_BEACONS_AGENT_INFO(?, ?); END;";

    // types
    public static final String MGMT_METRIC_INSTANCE_ARRAY = "MGMT_METRIC_INSTANCE_ARRAY";

    /**
     * Object type names must match the database types exactly, because
     * StructDescriptor.createDescriptor and the array helper look them up by name. This one is the
     * element type of MGMT_METRIC_INSTANCE_ARRAY.
     */
    public static final String MGMT_METRIC_INSTANCE = "MGMT_METRIC_INSTANCE";

    public static final String MGMT_BCN_TRANSACTION_ARRAY = "MGMT_BCN_TRANSACTION_ARRAY";

    public static final String MGMT_SVC_AGG_MET_THRESH_INST = "MGMT_SVC_AGG_MET_THRESH_INST";

    /**
     * Struct type that SystemMetricSource both reads and writes; attribute 1 holds the metric
     * instance array and attribute 4 the evaluation function name.
     */
    public static final String MGMT_SVC_AGG_METRIC_DEP = "MGMT_SVC_AGG_METRIC_DEP";

    public static final String MGMT_SVC_AGG_MET_THR_ARRAY = "MGMT_SVC_AGG_MET_THR_ARRAY";

    /**
     * Two-attribute struct that SystemMemberTargetData fills with a target name and a target type,
     * in that order.
     */
    public static final String SMP_EMD_NVPAIR = "SMP_EMD_NVPAIR";

    public static final String SMP_EMD_NVPAIR_ARRAY = "SMP_EMD_NVPAIR_ARRAY";

    public static final String MGMT_BCN_ASSOC = "MGMT_BCN_ASSOC";

    public static final String MGMT_BCN_ASSOC_ARRAY = "MGMT_BCN_ASSOC_ARRAY";

    public static final String MGMT_BCN_TXN = "MGMT_BCN_TXN";

    public static final String MGMT_BCN_TXN_WITH_PROPS = "MGMT_BCN_TXN_WITH_PROPS";

    public static final String MGMT_BCN_TXN_WITH_PROPS_ARRAY = "MGMT_BCN_TXN_WITH_PROPS_ARRAY";

    public static final String MGMT_BCN_STEP_WITH_PROPS = "MGMT_BCN_STEP_WITH_PROPS";

    public static final String MGMT_BCN_STEP_WITH_PROPS_ARRAY = "MGMT_BCN_STEP_WITH_PROPS_ARRAY";

    public static final String MGMT_BCN_STEPGROUP = "MGMT_BCN_STEPGROUP";

    public static final String MGMT_BCN_STEPGROUP_ARRAY = "MGMT_BCN_STEPGROUP_ARRAY";

    public static final String MGMT_BCN_THRESHOLD = "MGMT_BCN_THRESHOLD";

    public static final String MGMT_BCN_THRESHOLD_ARRAY = "MGMT_BCN_THRESHOLD_ARRAY";

    public static final String MGMT_BCN_THRESHOLD_KEY = "MGMT_BCN_THRESHOLD_KEY";

    public static final String MGMT_BCN_THRESHOLD_KEY_ARRAY = "MGMT_BCN_THRESHOLD_KEY_ARRAY";

    public static final String MGMT_BCN_NVPAIR = "MGMT_BCN_NVPAIR";

    public static final String MGMT_BCN_NVPAIR_ARRAY = "MGMT_BCN_NVPAIR_ARRAY";

    public static final String SMP_EMD_STRING_ARRAY = "SMP_EMD_STRING_ARRAY";

    // metric related constant
    public static final String PERFORMANCE_METRIC_TYPE = "Performance";
    /**
     * Each metric type string above is paired with the value key on the following line.
     */
    public static final String PERFORMANCE_VALUE_KEY = "PerformanceValue";
    public static final String USAGE_METRIC_TYPE = "Usage";
    public static final String USAGE_VALUE_KEY = "UsageValue";
    public static final String BUSINESS_METRIC_TYPE = "Business";
    public static final String BUSINESS_VALUE_KEY = "BusinessValue";
    public static final String G_INSTANCE_PROP_TYPE = "INSTANCE";
    public static final String MGMT_TARGET_PROPERTY = "MGMT_TARGET_PROPERTY";
    public static final String MGMT_TARGET_PROPERTY_LIST = "MGMT_TARGET_PROPERTY_LIST";
    /**
     * Held as a String, not an int, so it is compared or bound as text.
     */
    public static final String G_METRIC_TYPE_NUMBER = "0";
    public static final String G_TEST_BASED_AVAIL_COMP = "service_test_based_availability";
    public static final String G_SYSTEM_BASED_AVAIL_COMP = "system_based_availability";
    public static final String G_SERVICE_HOME_PAGE = "SERVICE_HOME_PAGE";
    public static final String G_SERVICE_CHARTS_PAGE = "SERVICE_CHARTS_PAGE";
    public static final int G_MON_MODE_DEFAULT = 0;

    // size limits
    public static final int TARGET_NAME_MAX_LENGTH = 256;
    /**
     * The test, step and step-group name limits are the same, and each is a quarter of the target
     * name limit.
     */
    public static final int TEST_NAME_MAX_LENGTH = 64;
    public static final int STEP_NAME_MAX_LENGTH = 64;
    public static final int STEPGROUP_NAME_MAX_LENGTH = 64;
}
