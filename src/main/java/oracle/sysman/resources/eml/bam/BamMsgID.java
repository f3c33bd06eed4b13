/*
 * Holds a flat set of public string constants, grouped by the section comments, where each
 * constant's value is exactly the text of its own identifier; for example, SERVER_HEADER holds
 * "SERVER_HEADER". No method reads or changes them, and the class keeps no state beyond these
 * constants, so there is no call order to respect. Field names in one class must differ, and each
 * value equals its field name, so every value here is distinct from every other.
 */
package oracle.sysman.resources.eml.bam;

/**
 * The class has only static fields and a private constructor, so callers use it by naming its
 * constants, never by creating objects. No other top-level class can extend it, because none can
 * reach that constructor.
 */
public class BamMsgID {

    // Common
    public static final String SESSION_HEADER = "SESSION_HEADER";
    /**
     * Each field is a compile-time constant, so its literal is copied into every class that reads
     * it. After editing a value here, recompile the code that uses it, or that code keeps the old
     * text.
     */
    public static final String SERVER_HEADER = "SERVER_HEADER";
    public static final String DATA_EXCHANGE = "DATA_EXCHANGE";
    public static final String NO_JAVASCRIPT_MSG = "NO_JAVASCRIPT_MSG";

    // BAM Jobs
    public static final String NO_SESSION = "NO_SESSION";
    public static final String NO_SERVER = "NO_SERVER";
    public static final String NO_TARGET = "NO_TARGET";
    public static final String NO_METRIC = "NO_METRIC";
    public static final String NO_DS = "NO_DS";
    public static final String NO_INDICATOR = "NO_INDICATOR";
    public static final String ADD_LIKE = "ADD_LIKE";
    /**
     * ADD_LIKE and ADD_LIKE1 differ only by the trailing digit, and their values differ the same
     * way. Code that picks one gets a separate string, and merging the two would change the text
     * some callers pass.
     */
    public static final String ADD_LIKE1 = "ADD_LIKE1";
    public static final String ADD_EVENTS ="ADD_EVENTS";
    public static final String ADD_INDICATORS= "ADD_INDICATORS";
    public static final String ADD_INDICATOR="ADD_INDICATOR";


    // HUB START
    // Server
    public static final String SERVER = "SERVER";
    public static final String SERVER_DESC = "SERVER_DESC";
    public static final String JNDI_URL = "JNDI_URL";
    public static final String USERNAME = "USERNAME";
    public static final String SERVER_SETUP = "SERVER_SETUP";
    public static final String SERVER_SETUP_DESC = "SERVER_SETUP_DESC";
    public static final String SERVER_EDIT_DESC = "SERVER_EDIT_DESC";
    public static final String HUB_CONFIG = "HUB_CONFIG";
    // Session (Hub rules)
    public static final String SESSION = "SESSION";
    public static final String SESSION_NAME = "SESSION_NAME";
    public static final String MAIN_DESC = "MAIN_DESC";
    public static final String USERS = "USERS";
    public static final String MESSAGE_FORMAT = "MESSAGE_FORMAT";
    public static final String NORMALIZED = "NORMALIZED";
    public static final String DENORMALIZED = "DENORMALIZED";
    public static final String SESSION_SETUP = "SESSION_SETUP";
    public static final String SELECT_TARGET = "SELECT_TARGET";
    public static final String SELECT_TARGETS = "SELECT_TARGETS";
    public static final String CREATE_SESSION_SETUP = "CREATE_SESSION_SETUP";
    // outbound data exchange
    public static final String OUTBOUND_SESSION = "OUTBOUND_SESSION";
    public static final String OUTBOUND_DESC = "OUTBOUND_DESC";
    public static final String DATA_SESSION_SETUP = "DATA_SESSION_SETUP";
    public static final String SESSION_SETUP_DESC = "SESSION_SETUP_DESC";
    public static final String SESSION_EDIT_DESC = "SESSION_EDIT_DESC";
    public static final String TIP_NAME = "TIP_NAME";
    public static final String TIP_SETUP = "TIP_SETUP";
    public static final String TIP_NORMALIZED = "TIP_NORMALIZED";
    public static final String TIP_DENORMALIZED = "TIP_DENORMALIZED";
    public static final String SESSION_TARGET_DESC = "SESSION_TARGET_DESC";
    public static final String TIP_TARGET = "TIP_TARGET";
    public static final String ADD_METRICS_DESC = "ADD_METRICS_DESC";
    public static final String METRICS_ALERTS = "METRICS_ALERTS";
    public static final String BATCH_SELECT = "BATCH_SELECT";
    public static final String SEND_METRIC = "SEND_METRIC";
    public static final String SEND_ALERT = "SEND_ALERT";
    public static final String SELECT_ALL = "SELECT_ALL";
    public static final String SELECT_NONE = "SELECT_NONE";
    public static final String SESSION_SCHEDULE_DESC = "SESSION_SCHEDULE_DESC";
    public static final String SCHEDULE_LATER = "SCHEDULE_LATER";
    public static final String SCHEDULE_NOW = "SCHEDULE_NOW";
    public static final String SCHEDULE_INFO = "SCHEDULE_INFO";
    public static final String DIAGNOSTIC_INFO = "DIAGNOSTIC_INFO";
    /**
     * These LAST_ and NUMBER_ fields hold no number or time themselves. Each is only its own name
     * as text, like the rest of the class.
     */
    public static final String LAST_SENT_METRIC_TS = "LAST_SENT_METRIC_TS";
    public static final String LAST_SENT_STATUS_TS = "LAST_SENT_STATUS_TS";
    public static final String LAST_SENT_ALERT_TS = "LAST_SENT_ALERT_TS";
    public static final String LAST_RECEIVED_KPI_TS = "LAST_RECEIVED_KPI_TS";
    public static final String LAST_RECEIVED_EVENT_TS = "LAST_RECEIVED_EVENT_TS";
    public static final String NUMBER_SENT = "NUMBER_SENT";
    public static final String NUMBER_KPI = "NUMBER_KPI";
    public static final String NUMBER_EVENT = "NUMBER_EVENT";
    public static final String REVIEW_DESC = "REVIEW_DESC";
    public static final String TARGET_METRICS_HEADER = "TARGET_METRICS_HEADER";
    // inbound data exchange
    public static final String INBOUND_SESSION = "INBOUND_SESSION";
    public static final String INBOUND_DESC = "INBOUND_DESC";
    // HUB END    
    // Inbound ISESSION START
    public static final String DATA_SOURCE = "DATA_SOURCE";
    public static final String ASSOCIATED_TARGET = "ASSOCIATED_TARGET";
    public static final String SELECT_BUSINESS = "SELECT_BUSINESS";
    public static final String CREATE_ISESSION_SETUP = "CREATE_ISESSION_SETUP";
    public static final String CREATE_ADD_EVENT = "CREATE_ADD_EVENT";
    public static final String CREATE_ADD_INDICATOR = "CREATE_ADD_INDICATOR";
    public static final String ISESSION_SETUP_DESC = "ISESSION_SETUP_DESC";
    public static final String ISESSION_EDIT_DESC = "ISESSION_EDIT_DESC";
    public static final String TIP_SERVICE = "TIP_SERVICE";
    public static final String TIP_DS_NAME = "TIP_DS_NAME";
    /**
     * Numbered pairs such as TARGET_DESC1 and TARGET_DESC2, or TIP_INDICATOR1 and TIP_INDICATOR2,
     * are separate strings. Nothing in this class joins them, so code that needs both must read
     * each constant on its own.
     */
    public static final String TARGET_DESC1 = "TARGET_DESC1";
    public static final String TARGET_DESC2 = "TARGET_DESC2";
    public static final String NUMBER_SELECTED = "NUMBER_SELECTED";
    public static final String SELECT_BUSINESS_DESC = "SELECT_BUSINESS_DESC";
    public static final String EVENT_DATA_SOURCE_DESC = "EVENT_DATA_SOURCE_DESC";
    public static final String INDICATOR_DATA_SOURCE_DESC = "INDICATOR_DATA_SOURCE_DESC";
    public static final String NAMESPACE = "NAMESPACE";
    public static final String NS_ENABLED = "NS_ENABLED";
    public static final String INDICATOR_DESC = "INDICATOR_DESC";
    public static final String JMS_CONFIG = "JMS_CONFIG";
    public static final String TOPIC_FACTORY = "TOPIC_FACTORY";
    public static final String TOPIC_NAME = "TOPIC_NAME";
    public static final String SUBSCRIBER = "SUBSCRIBER";
    public static final String TIP_INDICATOR1 = "TIP_INDICATOR1";
    public static final String TIP_INDICATOR2 = "TIP_INDICATOR2";
    public static final String TIP_BUSINESS = "TIP_BUSINESS";
    public static final String TIP_SUBSCRIBER = "TIP_SUBSCRIBER";
    public static final String TIP_UNAME_PWD = "TIP_UNAME_PWD";
    public static final String BUSINESS_INDICATOR = "BUSINESS_INDICATOR";
    public static final String INDICATOR_NAME = "INDICATOR_NAME";
    public static final String EVENTS_INDICATORS = "EVENTS_INDICATORS";
    public static final String ISESSION_SCHEDULE_DESC = "ISESSION_SCHEDULE_DESC";
    public static final String IREVIEW_DESC = "IREVIEW_DESC";
    // Inbound ISESSION END
    // Messages
    public static final String DATAHUB_FAILED = "DATAHUB_FAILED";
    public static final String OUTBOUND_FAILED = "OUTBOUND_FAILED";
    public static final String INBOUND_FAILED = "INBOUND_FAILED";
    public static final String INTERNAL_ERROR = "INTERNAL_ERROR";
    public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";
    public static final String VIEW_HUB = "VIEW_HUB";
    public static final String EDIT_HUB = "EDIT_HUB";
    public static final String DELETE_HUB = "DELETE_HUB";
    /**
     * DELETE_HUB_MSG1 and DELETE_HUB_MSG2 are two whole literals, not one message split by an
     * index. Adding a third means adding a new field here.
     */
    public static final String DELETE_HUB_MSG1 = "DELETE_HUB_MSG1";
    public static final String DELETE_HUB_MSG2 = "DELETE_HUB_MSG2";
    public static final String CREATE_LIKE_HUB = "CREATE_LIKE_HUB";
    public static final String HUB_EXISTS = "HUB_EXISTS";
    public static final String CREATE_SESSION = "CREATE_SESSION";
    public static final String CREATE_LIKE_SESSION = "CREATE_LIKE_SESSION";
    public static final String EDIT_SESSION = "EDIT_SESSION";
    public static final String VIEW_SESSION = "VIEW_SESSION";
    public static final String VIEW_METRICS = "VIEW_METRICS";
    public static final String DELETE_SESSION = "DELETE_SESSION";
    public static final String DELETE_SESSION_MSG = "DELETE_SESSION_MSG";
    public static final String JOB_SESSION = "JOB_SESSION";
    public static final String SESSION_EXISTS = "SESSION_EXISTS";
    // Other BAM Messages
    public static final String NO_HUB_MESG = "NO_HUB_MESG";
    public static final String NO_SERVICE_MESG = "NO_SERVICE_MESG";
    public static final String JOB_FAILED = "JOB_FAILED";
    public static final String SESSION_NOT_CREATED = "SESSION_NOT_CREATED";
    public static final String THE = "THE";
    /**
     * EDITED, HUB_EDITED and SUCC_EDITED are three unrelated literals. No value in this class is
     * built by concatenating others, so changing EDITED leaves HUB_EDITED and SUCC_EDITED
     * untouched.
     */
    public static final String EDITED = "EDITED";
    public static final String CREATED = "CREATED";
    public static final String HUB_EDITED = "HUB_EDITED";
    public static final String HUB_CREATED = "HUB_CREATED";
    public static final String SUCC_EDITED = "SUCC_EDITED";
    public static final String SUCC_CREATED = "SUCC_CREATED";
    public static final String NO_DATASOURCE = "NO_DATASOURCE";
    public static final String NO_TARGETS = "NO_TARGETS";
    public static final String ERROR_HUB = "ERROR_HUB";
    public static final String NOT_AUTH = "NOT_AUTH";
    public static final String REFUSED_CONN = "REFUSED_CONN";
    public static final String NO_TOPIC = "NO_TOPIC";
    public static final String ENSURE_PERM = "ENSURE_PERM";
    public static final String ENSURE_CONFIG = "ENSURE_CONFIG";
    public static final String ENSURE_TOPIC = "ENSURE_TOPIC";
    public static final String CONTINUE_CREATE = "CONTINUE_CREATE";
    /**
     * CONTINUE_CREATE has 15 characters and CONTINUE_CREATION has 17. Both start with the same 14
     * characters, so a prefix or length-limited comparison can confuse them, while equals keeps
     * them apart.
     */
    public static final String CONTINUE_CREATION = "CONTINUE_CREATION";
    public static final String JOB_LATER = "JOB_LATER";
    public static final String JOB_SUCCESS = "JOB_SUCCESS";
    public static final String NOTIF_NO_ALERTS = "NOTIF_NO_ALERTS";
    public static final String NOTIF_FAILED = "NOTIF_FAILED";
    public static final String NOTIF_SUCC_JOB_FAIL = "NOTIF_SUCC_JOB_FAIL";
    public static final String CREATE_ISESSION = "CREATE_ISESSION";
    public static final String CREATE_LIKE_ISESSION = "CREATE_LIKE_ISESSION";
    public static final String EDIT_ISESSION = "EDIT_ISESSION";
    public static final String VIEW_ISESSION = "VIEW_ISESSION";
    public static final String VIEW_EVENT = "VIEW_EVENT";
    public static final String VIEW_INDICATOR = "VIEW_INDICATOR";
    public static final String DELETE_ISESSION = "DELETE_ISESSION";
    public static final String DELETE_ISESSION_MSG = "DELETE_ISESSION_MSG";
    public static final String JOB_ISESSION = "JOB_ISESSION";
    public static final String ISESSION_EXISTS = "ISESSION_EXISTS";
    public static final String PROCEED = "PROCEED";
    public static final String JMS_ERROR = "JMS_ERROR";
    /**
     * JMS_ERROR, JMS_FAILURE and the plain FAILED below are three separate values. Replacing one
     * with another in a caller changes which string that caller passes, even though the names look
     * close.
     */
    public static final String JMS_FAILURE = "JMS_FAILURE";
    public static final String FAILED = "FAILED";
    public static final String JNDI_SUCCESS = "JNDI_SUCCESS";
    /**
     * JNDI_FAIL ends in FAIL, while JMS_FAILURE ends in FAILURE. The suffixes are not uniform, so
     * forming a field's text by appending a fixed suffix to a prefix would not reach every
     * constant here.
     */
    public static final String JNDI_FAIL = "JNDI_FAIL";
    public static final String NOT_SPECIFIED = "NOT_SPECIFIED";
    public static final String REREGISTER = "REREGISTER";
    public static final String REREG_SUBMIT = "REREG_SUBMIT";
    public static final String RESCHEDULE = "RESCHEDULE";
    public static final String VIEW_SCHEDULE = "VIEW_SCHEDULE";
    public static final String TEST_CONN_RESULT = "TEST_CONN_RESULT";
    public static final String TEST_CONNECTION = "TEST_CONNECTION";
    public static final String NOT_FOUND = "NOT_FOUND";
    public static final String ADD_SERVICE = "ADD_SERVICE";
    /**
     * ADD_LIKE_MISMATCH begins with the full text of ADD_LIKE, so a check such as
     * startsWith("ADD_LIKE") matches both, and ADD_LIKE1 too. Only equals separates all three.
     */
    public static final String ADD_LIKE_MISMATCH = "ADD_LIKE_MISMATCH";
    public static final String KEY_CHECKBOX_MISMATCH = "KEY_CHECKBOX_MISMATCH";
    public static final String CHECKBOX_NOT_SELECTED = "CHECKBOX_NOT_SELECTED";
    public static final String ADD_TARGET = "ADD_TARGET";
    /**
     * NO_TARGET, NO_TARGETS and NO_TARGET_SELECTED share the prefix "NO_TARGET". As with ADD_LIKE,
     * only an exact comparison tells them apart.
     */
    public static final String NO_TARGET_SELECTED = "NO_TARGET_SELECTED";

    /**
     * The constructor is private because every member is static and no instance is ever needed.
     * Keeping it private also keeps the class from being instantiated or extended from outside.
     */
    private BamMsgID() {
        // The explicit super() runs Object's no-argument constructor, the same call Java makes
        // when the line is left out, so it adds no behaviour.
        super();
    }


}
