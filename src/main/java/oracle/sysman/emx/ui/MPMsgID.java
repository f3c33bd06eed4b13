/*
 * Defines string identifiers, grouped under headings such as titles, buttons, table columns,
 * summaries, tooltips and error texts, and holds no logic or display text of its own. Every member
 * is a public static final String, and most values spell the constant's own name, so all values
 * differ from one another. Each is set from a literal, which makes it a compile-time constant:
 * Java copies the value into every class that reads it, so changing a value here takes a rebuild
 * of those classes as well.
 */
package oracle.sysman.emx.ui;

/**
 * The class is final and its only constructor is private, so it can be neither extended nor
 * instantiated from outside; code reaches its members through the class name, as in
 * MPMsgID.CANCEL.
 */
public final class MPMsgID
{

    // Constructor
    private MPMsgID()
    {
    }

    // Buttons

    public static final String EXPORT = "EXPORT";
    /**
     * DELETE, IMPORT and EDIT hold only identifiers; changing the text a user sees under one of
     * them is done outside this class and leaves these values as they are.
     */
    public static final String DELETE = "DELETE";
    public static final String IMPORT = "IMPORT";
    public static final String EDIT = "EDIT";

    // Group operation

    public static final String CREATE = "CREATE";
    /**
     * The _TT constants here are separate values from their plain counterparts, for example
     * CREATE_GROUP_TT and CREATE, so whatever is looked up under one never comes back for the
     * other.
     */
    public static final String CREATE_GROUP_TT = "CREATE_GROUP_TT";
    public static final String EDIT_GROUP_TT = "EDIT_GROUP_TT";
    public static final String REMOVE_GROUP_TT = "REMOVE_GROUP_TT";
    public static final String LIST_ARCHIVE = "LIST_ARCHIVE";
    public static final String ADD_MPS = "ADD_MPS";
    public static final String REMOVE_MPS = "REMOVE_MPS";
    public static final String SUBMIT = "SUBMIT";
    public static final String ADD_MPS_TT = "ADD_MPS_TT";
    public static final String REMOVE_MPS_TT = "REMOVE_MPS_TT";
    public static final String SUBMIT_GE_TT = "SUBMIT_GE_TT";
    public static final String CANCEL_GE_TT = "CANCEL_GE_TT";
    public static final String EXPORT_BUTTON_USAGE = "EXPORT_BUTTON_USAGE";
    public static final String NOT_APPLICABLE = "NOT_APPLICABLE";
    public static final String EMPTY_DESCRIPTION = "EMPTY_DESCRIPTION";

    /**
     * EXPORT_TYPE_MP and EXPORT_TYPE_GROUP differ from EXPORT_TYPE and from EXPORT_MP and
     * EXPORT_GROUPS below; code comparing strings with equals must use the exact constant it
     * means.
     */
    public static final String EXPORT_TYPE_MP = "EXPORT_TYPE_MP";
    public static final String EXPORT_TYPE_GROUP = "EXPORT_TYPE_GROUP";
    public static final String EXPORT_TYPE = "EXPORT_TYPE";
    public static final String NO_TARGETS_FOUND = "NO_TARGETS_FOUND";
    public static final String NO_GROUPS_FOUND = "NO_GROUPS_FOUND";
    public static final String ERR_OCCUR = "ERR_OCCUR";
    /**
     * NO_DATA, NO_DATA_STR and NO_DATA_CUSTOM are three different values, so a comparison can tell
     * each apart from the other two.
     */
    public static final String NO_DATA = "NO_DATA";
    public static final String NO_DATA_STR = "NO_DATA_STR";
    public static final String NO_DATA_CUSTOM = "NO_DATA_CUSTOM";
    public static final String MPS = "MPS";
    public static final String GROUPS = "GROUPS";

    public static final String ALL_GROUP_MEMBERS = "ALL_GROUP_MEMBERS";
    public static final String APPLICABLE_GROUP_MEMBERS = "APPLICABLE_GROUP_MEMBERS";
    /**
     * DEPLOYS is a separate value from DEPLOY, DEPLOYMENTS and DEPLOYED_AGENTS further down, and
     * likewise ERRS from ERROR and ERRORS; picking the wrong one of such a group compiles without
     * complaint.
     */
    public static final String DEPLOYS = "DEPLOYS";
    public static final String ERRS = "ERRS";
    public static final String AGENTS = "AGENTS";
    public static final String DEP_AGENTS = "DEP_AGENTS";

    // Titles
    public static final String TOOL_CENTER_TITLE = "TOOL_CENTER_TITLE";
    public static final String GROUPS_TABLE_TITLE = "GROUPS_TABLE_TITLE";
    public static final String DETAILS_TITLE = "DETAILS_TITLE";
    public static final String GROUP_DETAILS_TITLE = "GROUP_DETAILS_TITLE";
    public static final String GROUP_DETAILS_ERROR_TITLE = "GROUP_DETAILS_ERROR_TITLE";
    public static final String DETAILS_ERROR_TITLE = "DETAILS_ERROR_TITLE";
    public static final String CONFIRM_DELETE_TITLE = "CONFIRM_DELETE_TITLE";
    public static final String CONFIRM_EXPORT_TITLE = "CONFIRM_EXPORT_TITLE";
    public static final String IMPORT_TITLE = "IMPORT_TITLE";
    /**
     * DEPLOY_TITLE and DEPLOY_TITLE_BASE below are independent values; neither is built from the
     * other inside this class.
     */
    public static final String DEPLOY_TITLE = "DEPLOY_TITLE";
    public static final String DEPLOY_RESULTS_TITLE = "DEPLOY_RESULTS_TITLE";
    public static final String DEPLOY_ERRORS_TITLE = "DEPLOY_ERRORS_TITLE";
    public static final String DEPLOY_PLAN_TITLE = "DEPLOY_PLAN_TITLE";
    public static final String UNDEPLOY_TITLE = "UNDEPLOY_TITLE";

    public static final String GROUP_EDIT_TITLE = "GROUP_EDIT_TITLE";
    public static final String GROUP_CREATE_TITLE = "GROUP_CREATE_TITLE";
    public static final String DEPLOY_TITLE_BASE = "DEPLOY_TITLE_BASE";
    /**
     * The three steps are separate constants rather than one base name plus a number, so another
     * step needs a new constant here; nothing in this class builds a step name from a counter.
     */
    public static final String DEPLOY_STEP_1 = "DEPLOY_STEP_1";
    public static final String DEPLOY_STEP_2 = "DEPLOY_STEP_2";
    public static final String DEPLOY_STEP_3 = "DEPLOY_STEP_3";

    // Section Headers

    public static final String RELATED_LINKS_HEADER = "RELATED_LINKS_HEADER";

    public static final String IMPORT_SELECT_HEADER = "IMPORT_SELECT_HEADER";
    public static final String IMPORT_LIST_HEADER = "IMPORT_LIST_HEADER";
    public static final String IMPORT_GROUP_HEADER = "IMPORT_GROUP_HEADER";

    public static final String IMPORT_NO_OMS_VERSION = "IMPORT_NO_OMS_VERSION";

    // Summaries
    public static final String TC_SUMMARY = "TC_SUMMARY";
    public static final String GROUPS_TABLE_INSTRUCTION_SUMMARY = "GROUPS_TABLE_INSTRUCTION_SUMMARY";
    public static final String DETAILS_SUMMARY = "DETAILS_SUMMARY";
    public static final String GROUP_DETAILS_SUMMARY = "GROUP_DETAILS_SUMMARY";
    public static final String DETAILS_ERROR_SUMMARY = "DETAILS_ERROR_SUMMARY";
    public static final String DETAILS_ERROR = "DETAILS_ERROR";
    public static final String GROUP_DETAILS_ERROR = "GROUP_DETAILS_ERROR";
    public static final String IMPORT_SUMMARY = "IMPORT_SUMMARY";
    public static final String DEPLOY_SUMMARY = "DEPLOY_SUMMARY";
    public static final String DEPLOY_VERIFY_SUMMARY = "DEPLOY_VERIFY_SUMMARY";
    public static final String DEPLOY_PLAN_SUMMARY = "DEPLOY_PLAN_SUMMARY";
    public static final String DEPLOY_REVIEW_SUMMARY = "DEPLOY_REVIEW_SUMMARY";
    /**
     * The _2 and _3 summaries are whole values of their own, not suffixes appended at run time to
     * DEPLOY_REVIEW_SUMMARY.
     */
    public static final String DEPLOY_REVIEW_SUMMARY_2 = "DEPLOY_REVIEW_SUMMARY_2";
    public static final String DEPLOY_REVIEW_SUMMARY_3 = "DEPLOY_REVIEW_SUMMARY_3";
    public static final String DEPLOY_RESULTS_SUMMARY = "DEPLOY_RESULTS_SUMMARY";
    public static final String DEPLOY_ERRORS_SUMMARY = "DEPLOY_ERRORS_SUMMARY";
    public static final String UNDEPLOY_SUMMARY = "UNDEPLOY_SUMMARY";

    // Buttons
    public static final String FINISH = "FINISH";
    /**
     * Since these are compile-time constants, OK, CANCEL, YES and the rest can be used as case
     * labels in a switch over a String, which matches by equals.
     */
    public static final String OK = "OK";
    public static final String CANCEL = "CANCEL";
    public static final String GO = "GO";
    public static final String RETURN = "RETURN";
    public static final String ADD_AGENTS = "ADD_AGENTS";
    public static final String NO = "NO";
    public static final String YES = "YES";
    /**
     * YES_INCL is a value of its own, so a check for YES never matches it.
     */
    public static final String YES_INCL = "YES_INCL";

    // Table Columns
    public static final String TYPE = "TYPE";
    public static final String NAME = "NAME";
    public static final String VERSION = "VERSION";
    public static final String MP_VERSION = "MP_VERSION";
    public static final String DEPLOYED_AGENTS = "DEPLOYED_AGENTS";
    public static final String DESCRIPTION = "DESCRIPTION";
    public static final String DEPLOY_REQS = "DEPLOY_REQS";
    public static final String DEPLOY = "DEPLOY";
    public static final String UNDEPLOY = "UNDEPLOY";
    public static final String WARNINGS = "WARNINGS";
    /**
     * ERRORS, ERROR, ERRS and LBL_ERROR are four distinct values; editing what one of them selects
     * does not affect the other three.
     */
    public static final String ERRORS = "ERRORS";
    public static final String OMS_VERSION = "OMS_VERSION";

    public static final String SUCC_DEPLOYMENTS = "SUCC_DEPLOYMENTS";
    public static final String NO_SEARCH = "NO_SEARCH";
    public static final String NO_DEPLOYS_FOUND = "NO_DEPLOYS_FOUND";
    public static final String SEARCH = "SEARCH";
    public static final String DATE = "DATE";
    public static final String AGENT = "AGENT";
    public static final String DEPLOYMENT_AGENTS = "DEPLOYMENT_AGENTS";
    public static final String STATUS = "STATUS";
    /**
     * ALL is separate from ALL_MESSAGES and ALL_GROUP_MEMBERS; a test against ALL does not match
     * either of those.
     */
    public static final String ALL = "ALL";
    public static final String UNKNOWN = "UNKNOWN";
    public static final String SCHEDULED = "SCHEDULED";
    /**
     * SUCCESS, SUCCESSFUL and LBL_SUCCESS are three distinct values.
     */
    public static final String SUCCESS = "SUCCESS";
    public static final String ERROR = "ERROR";
    public static final String WARNING = "WARNING";
    public static final String FILES = "FILES";

    // Group Details Wizard
    public static final String REFRESH_DATA = "REFRESH_DATA";
    /**
     * SELECTOR_TITLE and SELECT_TARGETS are listed under this heading but are plain strings like
     * every other member; nothing here ties them to one screen.
     */
    public static final String SELECTOR_TITLE = "SELECTOR_TITLE";
    public static final String SELECT_TARGETS = "SELECT_TARGETS";

    // Deploy Wizard
    public static final String DEPLOY_VERIFICATION = "DEPLOY_VERIFICATION";
    public static final String REVIEW = "REVIEW";
    public static final String DEPLOY_CONFIRM = "DEPLOY_CONFIRM";
    public static final String DEPLOY_MESSAGE_BOX = "DEPLOY_MESSAGE_BOX";
    /**
     * DEPLOY_NO_TARGETS_ERROR, DEPLOY_VER_NO_TARGETS_ERROR and NO_DEPLOY_TARGETS_ERROR further
     * down are three different values, so code testing for one does not catch the others.
     */
    public static final String DEPLOY_NO_TARGETS_ERROR = "DEPLOY_NO_TARGETS_ERROR";
    public static final String DEPLOY_VER_NO_TARGETS_ERROR = "DEPLOY_VER_NO_TARGETS_ERROR";
    public static final String DEPLOY_PLAN_OK = "DEPLOY_PLAN_OK";
    public static final String DEPLOY_PLAN_INVALID = "DEPLOY_PLAN_INVALID";
    public static final String DEPLOY_VERIFICATION_TIP = "DEPLOY_VERIFICATION_TIP";
    public static final String ALL_MESSAGES = "ALL_MESSAGES";

    // Dialog Text
    public static final String DELETE_MPS = "DELETE_MPS";

    public static final String DELETE_MEMBERS = "DELETE_MEMBERS";
    public static final String DELETE_GROUP = "DELETE_GROUP";
    public static final String DELETE_GROUP_INCL = "DELETE_GROUP_INCL";

    public static final String EXPORT_MPS = "EXPORT_MPS";
    public static final String DELETE_GROUPS = "DELETE_GROUPS";
    public static final String EXPORT_GROUPS = "EXPORT_GROUPS";

    /**
     * NOT_APPL and NOT_APPLICABLE hold different values, so a lookup with one never finds an entry
     * stored under the other.
     */
    public static final String NOT_APPL = "NOT_APPL";

    public static final String DEPLOYMENTS = "DEPLOYMENTS";
    public static final String MP_DEPLOYMENTS = "MP_DEPLOYMENTS";
    public static final String MOST_RECENT = "MOST_RECENT";
    public static final String SUCCESSFUL = "SUCCESSFUL";
    public static final String FAILED = "FAILED";
    /**
     * DELETE_MP and DELETE_MPS differ only by the final letter and are separate values, as are
     * EXPORT_MP and EXPORT_MPS.
     */
    public static final String DELETE_MP = "DELETE_MP";
    public static final String EXPORT_MP = "EXPORT_MP";
    public static final String RELATED_LINK = "RELATED_LINK";
    public static final String MEMBERS = "MEMBERS";
    public static final String SEVERITY = "SEVERITY";
    public static final String MESSAGE = "MESSAGE";

    // Alert Confirmations
    public static final String CONFIRM_EXPORT = "CONFIRM_EXPORT";
    public static final String EXPORT_TIMEOUT = "EXPORT_TIMEOUT";
    public static final String CONFIRM_DELETE = "CONFIRM_DELETE";
    public static final String CONFIRM_DELETE_MEMBERS = "CONFIRM_DELETE_MEMBERS";
    public static final String CONFIRM_DELETE_GROUP = "CONFIRM_DELETE_GROUP";

    public static final String DELETE_NO_SELECTION = "DELETE_NO_SELECTION";
    public static final String DELETE_GROUPS_NO_SELECTION = "DELETE_GROUPS_NO_SELECTION";
    /**
     * The delete errors that follow each have their own value; which one applies is decided by the
     * code that reads them, not here.
     */
    public static final String DELETE_ERROR_MESSAGE = "DELETE_ERROR_MESSAGE";
    public static final String DELETE_SQL_ERROR_MESSAGE = "DELETE_SQL_ERROR_MESSAGE";
    public static final String DELETE_DEPLOYED_ERROR_MESSAGE = "DELETE_DEPLOYED_ERROR_MESSAGE";
    public static final String DELETE_FAILED_ERROR_MESSAGE = "DELETE_FAILED_ERROR_MESSAGE";
    public static final String DELETE_SUCCESS_MESSAGE = "DELETE_SUCCESS_MESSAGE";
    /**
     * DELETE_SUCCESS_ONE_MESSAGE and DELETE_SUCCESS_MESSAGE are a pair of separate values; nothing
     * here chooses between them, so the reader must pick one, for example by the number of items
     * deleted.
     */
    public static final String DELETE_SUCCESS_ONE_MESSAGE = "DELETE_SUCCESS_ONE_MESSAGE";

    public static final String DELETE_NO_MPS = "DELETE_NO_MPS";
    public static final String DELETE_TIMED_OUT = "DELETE_TIMED_OUT";

    /**
     * The GROUP_DELETE values are separate from the DELETE values above, so changes to one set
     * leave the other as it is.
     */
    public static final String GROUP_DELETE_ERROR_MESSAGE = "GROUP_DELETE_ERROR_MESSAGE";
    public static final String GROUP_DELETE_SUCCESS_MESSAGE = "GROUP_DELETE_SUCCESS_MESSAGE";
    public static final String GROUP_DELETE_INCL_SUCCESS_MESSAGE = "GROUP_DELETE_INCL_SUCCESS_MESSAGE";

    public static final String EXPORT_INFO = "EXPORT_INFO";
    public static final String EXPORT_NO_SELECTION = "EXPORT_NO_SELECTION";
    public static final String EXPORT_ERROR_MESSAGE = "EXPORT_ERROR_MESSAGE";
    public static final String MANAGEMENT_PLUGIN_ARCHIVE = "MANAGEMENT_PLUGIN_ARCHIVE";

    // Group Editing / Creating
    public static final String GROUP_EDIT_TIMED_OUT = "GROUP_EDIT_TIMED_OUT";
    /**
     * Each group edit failure has its own constant, so code can report, say, a duplicate member
     * apart from an empty group by comparing against the matching value.
     */
    public static final String GROUP_EDIT_EMPTY_GROUP = "GROUP_EDIT_EMPTY_GROUP";
    public static final String GROUP_EDIT_GROUP_EXISTS = "GROUP_EDIT_GROUP_EXISTS";
    public static final String GROUP_EDIT_FATAL_ERROR = "GROUP_EDIT_FATAL_ERROR";
    public static final String GROUP_EDIT_INVALID_VERSION = "GROUP_EDIT_INVALID_VERSION";
    public static final String GROUP_EDIT_NO_GROUP_NAME = "GROUP_EDIT_NO_GROUP_NAME";
    public static final String GROUP_EDIT_EMPTY_PLUGIN_NAME = "GROUP_EDIT_EMPTY_PLUGIN_NAME";
    public static final String GROUP_EDIT_DUPLICATE_MEMBERS = "GROUP_EDIT_DUPLICATE_MEMBERS";
    public static final String GROUP_MEMBER_VERSION = "GROUP_MEMBER_VERSION";
    public static final String GROUP_MEMBER_ANY = "GROUP_MEMBER_ANY";

    // Error Messages - Import
    public static final String IMPORT_ERROR_TIMEOUT = "IMPORT_ERROR_TIMEOUT";
    public static final String IMPORT_ERROR_BACKBUTTON = "IMPORT_ERROR_BACKBUTTON";
    public static final String IMPORT_ERROR_NO_SELECTIONS = "IMPORT_ERROR_NO_SELECTIONS";
    public static final String IMPORT_ERROR_ALL_FAILED = "IMPORT_ERROR_ALL_FAILED";
    /**
     * The import results come in four pairs, one with _ONE_ in the name and one without; each of
     * the eight values stands alone, so adding another outcome means adding both constants of a
     * pair.
     */
    public static final String IMPORT_SUCCESS_ONE_MESSAGE = "IMPORT_SUCCESS_ONE_MESSAGE";
    public static final String IMPORT_SUCCESS_MESSAGE = "IMPORT_SUCCESS_MESSAGE";
    public static final String IMPORT_FAILED_ONE_SUCCESS_MESSAGE = "IMPORT_FAILED_ONE_SUCCESS_MESSAGE";
    public static final String IMPORT_FAILED_SUCCESS_MESSAGE = "IMPORT_FAILED_SUCCESS_MESSAGE";
    public static final String IMPORT_FAILED_ONE_DUP_MESSAGE = "IMPORT_FAILED_ONE_DUP_MESSAGE";
    public static final String IMPORT_FAILED_DUP_MESSAGE = "IMPORT_FAILED_DUP_MESSAGE";
    public static final String IMPORT_FAILED_ONE_OTHER_MESSAGE = "IMPORT_FAILED_ONE_OTHER_MESSAGE";
    public static final String IMPORT_FAILED_OTHER_MESSAGE = "IMPORT_FAILED_OTHER_MESSAGE";
    public static final String IMPORT_UPLOAD_ERROR_MESSAGE = "IMPORT_UPLOAD_ERROR_MESSAGE";
    public static final String LIST_MPA = "LIST_MPA";
    public static final String IMPORT_WARNING = "IMPORT_WARNING";

    /**
     * NO_DEPLOYS differs from NO_DEPLOYS_FOUND above, so the two can be told apart.
     */
    public static final String NO_DEPLOYS = "NO_DEPLOYS";
    public static final String UNDEPLOY_MESSAGE_BOX = "UNDEPLOY_MESSAGE_BOX";
    public static final String UNDEPLOY_NO_TARGETS_ERROR = "UNDEPLOY_NO_TARGETS_ERROR";
    public static final String NO_DEPLOY_TARGETS_ERROR = "NO_DEPLOY_TARGETS_ERROR";
    public static final String GROUP_OPERATION_FAILED = "GROUP_OPERATION_FAILED";
    public static final String GROUP_NO_MPS_FOR_DEPLOY_ERROR = "GROUP_NO_MPS_FOR_DEPLOY_ERROR";
    public static final String GROUP_NO_MPS_FOR_UNDEPLOY_ERROR = "GROUP_NO_MPS_FOR_UNDEPLOY_ERROR";

    // Text for the Search MP box and others.
    public static final String SEARCH_MP = "SEARCH_MP";
    public static final String SEARCH_MP_HOMEPAGE = "SEARCH_MP_HOMEPAGE";
    public static final String SEARCH_MP_DEPLOY = "SEARCH_MP_DEPLOY";
    public static final String DATE_TIP = "DATE_TIP";

    // Text for processing deploy
    public static final String DEPLOY_PROCESSING_TEXT = "DEPLOY_PROCESSING_TEXT";
    /**
     * The processing values come in deploy and undeploy pairs for text, tip and title; each of the
     * six is distinct.
     */
    public static final String UNDEPLOY_PROCESSING_TEXT = "UNDEPLOY_PROCESSING_TEXT";
    public static final String DEPLOY_PROCESSING_TIP = "DEPLOY_PROCESSING_TIP";
    public static final String UNDEPLOY_PROCESSING_TIP = "UNDEPLOY_PROCESSING_TIP";
    public static final String DEPLOY_PROCESSING_TITLE = "DEPLOY_PROCESSING_TITLE";
    public static final String UNDEPLOY_PROCESSING_TITLE = "UNDEPLOY_PROCESSING_TITLE";

    public static final String NO_RECORD = "NO_RECORD";

    /**
     * INVALID_DATE_ERROR is separate from ERROR_BEGIN_DATE, ERROR_END_DATE and
     * ERROR_BEGIN_END_DATE near the end.
     */
    public static final String INVALID_DATE_ERROR = "INVALID_DATE_ERROR";
    public static final String CACHE_TIMED_OUT = "CACHE_TIMED_OUT";

    // Search / Filtering
    public static final String LBL_MP_NAME = "LBL_MP_NAME";
    /**
     * The LBL_ prefix makes these distinct from unprefixed constants of similar name, for example
     * LBL_STATUS and STATUS, or LBL_AGENT and AGENT.
     */
    public static final String LBL_MP_VERSION = "LBL_MP_VERSION";
    public static final String LBL_AGENT = "LBL_AGENT";
    public static final String LBL_DEPLOY_DATE = "LBL_DEPLOY_DATE";
    public static final String LBL_DEPLOY_DATE_END = "LBL_DEPLOY_DATE_END";
    public static final String LBL_STATUS = "LBL_STATUS";
    public static final String LBL_ANY_NAME = "LBL_ANY_NAME";
    public static final String LBL_SUCCESS = "LBL_SUCCESS";
    public static final String LBL_ERROR = "LBL_ERROR";

    // Messages for service failure
    public static final String ERROR_RETRIEVING_MPS = "ERROR_RETRIEVING_MPS";
    public static final String ERROR_RETRIEVING_GROUPS = "ERROR_RETRIEVING_gROUPS";

    // Tool tips
    public static final String TABLE_SELECTION_TIP = "TABLE_SELECTION_TIP";
    /**
     * TABLE_SELECTION_TIP and UNDEPLOY_SELECTION_TIP are plain strings like the rest; the heading
     * above groups them but adds no behavior.
     */
    public static final String UNDEPLOY_SELECTION_TIP = "UNDEPLOY_SELECTION_TIP";

    // Table summaries
    public static final String DEPLOY_PLAN_TABLE_SUMMARY = "DEPLOY_PLAN_TABLE_SUMMARY";
    /**
     * These table summaries are separate from the page summaries earlier;
     * TOOLCENTER_TABLE_SUMMARY, for instance, is a different value from TC_SUMMARY.
     */
    public static final String DEPLOY_STATUS_TABLE_SUMMARY = "DEPLOY_STATUS_TABLE_SUMMARY";
    public static final String DEPLOY_ERRORS_TABLE_SUMMARY = "DEPLOY_ERRORS_TABLE_SUMMARY";
    public static final String TOOLCENTER_TABLE_SUMMARY = "TOOLCENTER_TABLE_SUMMARY";
    public static final String GROUPS_TABLE_SUMMARY = "GROUPS_TABLE_SUMMARY";
    public static final String DEPLOY_TABLE_SUMMARY = "DEPLOY_TABLE_SUMMARY";
    public static final String UNDEPLOY_TABLE_SUMMARY = "UNDEPLOY_TABLE_SUMMARY";
    public static final String DEPLOY_VERIFY_TABLE_SUMMARY = "DEPLOY_VERIFY_TABLE_SUMMARY";
    public static final String IMPORT_TABLE_SUMMARY = "IMPORT_TABLE_SUMMARY";

    public static final String EMPTY_GROUP_TIP = "EMPTY_GROUP_TIP";

    /**
     * The three date errors, begin alone, end alone and begin with end, are separate values, so
     * code testing for one does not match the other two.
     */
    public static final String ERROR_BEGIN_DATE = "ERROR_BEGIN_DATE";
    public static final String ERROR_END_DATE = "ERROR_END_DATE";
    public static final String ERROR_BEGIN_END_DATE = "ERROR_BEGIN_END_DATE";

    /**
     * A constant added to this class should get a value no other member already holds; two names
     * sharing one string could not be told apart by equals or by a switch.
     */
    public static final String TARGET_EXTENSION_DETAILS = "TARGET_EXTENSION_DETAILS";

    /**
     * IMPORT_ERROR_SOME_FAILED is separate from IMPORT_ERROR_ALL_FAILED in the import errors
     * above, even though it is declared apart from them.
     */
    public static final String IMPORT_ERROR_SOME_FAILED = "IMPORT_ERROR_SOME_FAILED";

}
