/*
 * Holds a set of public static final String constants in a class that can't be instantiated, so
 * other code can name each key by field instead of typing the literal. Nearly every value is the
 * exact text of its own field name. The values are therefore as unique as the names, and a
 * mistyped field name fails to compile rather than producing an unknown string. The one exception
 * is a pair of constants near the end that share the literal "obsolete". No state changes and no
 * call order applies; the class is used only through its static fields.
 */
package oracle.sysman.resources.eml.ip;

/**
 * Every field is a constant expression: a static final String set from a literal. That lets javac
 * copy the literal into each class that reads it. For example, a class compiled against OK holds
 * "OK" in its own constant pool. If the value here changed to "OK2" and that class were not
 * recompiled, it would keep using "OK". Changing a value therefore needs every user recompiled,
 * while adding a field leaves existing users untouched. Being constant expressions, these fields
 * can also serve as switch case labels.
 */
public class IPMsgID
{
    /**
     * Because it is private and the only constructor, no other class can extend this one either: a
     * subclass constructor must call an accessible superclass constructor.
     */
    private IPMsgID()
    {
    	// to enforce the non-instantiabilty of this class
    }

    /**
     * The two wrapper keys differ only in their SINGLE or DOUBLE stem. Because each value repeats
     * its name, equals() against a value matches exactly one of them.
     */
    public static final String SINGLE_QUOTES_WRAPPER = "SINGLE_QUOTES_WRAPPER";
    public static final String DOUBLE_QUOTES_WRAPPER = "DOUBLE_QUOTES_WRAPPER";

    /**
     * Every key from here through the REPORTS_TABLE_ buttons starts with REPORT or REPORTS. Since
     * values equal names, a prefix test such as startsWith("REPORTS_") on a value selects exactly
     * the keys whose names start that way. The three REPORT_ keys below are left out of that test.
     */
    public static final String REPORTS_PAGE_HEADER = "REPORTS_PAGE_HEADER";
    public static final String REPORTS_PAGE_TITLE = "REPORTS_PAGE_TITLE";

    /**
     * REPORT_DEF_ALT_TEXT and REPORT_DEF_SUMMARY share the REPORT_DEF_ stem, but REPORT_NOT_FOUND,
     * declared between them, does not. Declaration order has no effect on any value; each is fixed
     * by its own literal alone.
     */
    public static final String REPORT_DEF_ALT_TEXT = "REPORT_DEF_ALT_TEXT";
    public static final String REPORT_NOT_FOUND = "REPORT_NOT_FOUND";
    public static final String REPORT_DEF_SUMMARY = "REPORT_DEF_SUMMARY";

    /**
     * Eight keys from here down start with REPORTS_FILTER_, counting the combined name with a
     * dollar sign. REPORTS_FILTER_TITLE is a prefix of no other value, while
     * REPORTS_FILTER_TARGET_NAME is a prefix of that combined value.
     */
    public static final String REPORTS_FILTER_TITLE = "REPORTS_FILTER_TITLE";
    public static final String REPORTS_FILTER_SEARCH_TITLE = "REPORTS_FILTER_SEARCH_TITLE";
    public static final String REPORTS_FILTER_OWNER = "REPORTS_FILTER_OWNER";
    public static final String REPORTS_FILTER_TARGET_TYPE = "REPORTS_FILTER_TARGET_TYPE";
    public static final String REPORTS_FILTER_TARGET_NAME = "REPORTS_FILTER_TARGET_NAME";

    public static final String REPORTS_FILTER_ALL_STRING = "REPORTS_FILTER_ALL_STRING";
    /**
     * A dollar sign is a legal character in a Java identifier, so this name compiles as written,
     * and the value keeps the same dollar sign between the two joined names. In the replacement
     * argument of String.replaceAll, a dollar followed by a letter is read as an illegal group
     * reference. Passing this value there unquoted throws IllegalArgumentException unless it first
     * goes through Matcher.quoteReplacement.
     */
    public static final String REPORTS_FILTER_TARGET_NAME$REPORTS_FILTER_TARGET_TYPE = "REPORTS_FILTER_TARGET_NAME$REPORTS_FILTER_TARGET_TYPE";
    public static final String REPORTS_FILTER_TIP = "REPORTS_FILTER_TIP";

    /**
     * The nine REPORTS_HGRID_HEADER_ keys differ from the two legend keys below only by HEADER_. A
     * startsWith("REPORTS_HGRID_") test on the values matches all eleven, while
     * startsWith("REPORTS_HGRID_HEADER_") matches these nine.
     */
    public static final String REPORTS_HGRID_HEADER_SELECT = "REPORTS_HGRID_HEADER_SELECT";
    public static final String REPORTS_HGRID_HEADER_TITLE = "REPORTS_HGRID_HEADER_TITLE";
    public static final String REPORTS_HGRID_HEADER_CATEGORY = "REPORTS_HGRID_HEADER_CATEGORY";
    public static final String REPORTS_HGRID_HEADER_VIEW = "REPORTS_HGRID_HEADER_VIEW";
    public static final String REPORTS_HGRID_HEADER_DESCRIPTION = "REPORTS_HGRID_HEADER_DESCRIPTION";
    public static final String REPORTS_HGRID_HEADER_OWNER = "REPORTS_HGRID_HEADER_OWNER";
    public static final String REPORTS_HGRID_HEADER_DATE_GEN = "REPORTS_HGRID_HEADER_DATE_GEN";
    public static final String REPORTS_HGRID_HEADER_PRIOR_COPIES = "REPORTS_HGRID_HEADER_PRIOR_COPIES";
    public static final String REPORTS_HGRID_HEADER_SCHEDULED = "REPORTS_HGRID_HEADER_SCHEDULED";
    
    public static final String REPORTS_HGRID_ORACLE_PROVIDED_LEGEND = "REPORTS_HGRID_ORACLE_PROVIDED_LEGEND";
    public static final String REPORTS_HGRID_ORACLE_PROVIDED_REPORT = "REPORTS_HGRID_ORACLE_PROVIDED_REPORT";

    /**
     * There are six REPORTS_TABLE_ keys, all ending in _BUTTON. The two CREATE keys share the
     * CREATE_ stem but stay distinct under equals().
     */
    public static final String REPORTS_TABLE_GO_BUTTON = "REPORTS_TABLE_GO_BUTTON";
    public static final String REPORTS_TABLE_CREATE_LIKE_BUTTON = "REPORTS_TABLE_CREATE_LIKE_BUTTON";
    public static final String REPORTS_TABLE_CREATE_REPORT_BUTTON = "REPORTS_TABLE_CREATE_REPORT_BUTTON";
    public static final String REPORTS_TABLE_GENERATE_BUTTON = "REPORTS_TABLE_GENERATE_BUTTON";
    public static final String REPORTS_TABLE_DELETE_BUTTON = "REPORTS_TABLE_DELETE_BUTTON";
    public static final String REPORTS_TABLE_EDIT_BUTTON = "REPORTS_TABLE_EDIT_BUTTON";

    // general: report creation and edition
    public static final String TITLE = "TITLE";
    /**
     * Short keys such as TITLE and DESCRIPTION are still unique within the class. DESCRIPTION
     * never equals longer values like ELEMENT_DESCRIPTION or REPORTS_HGRID_HEADER_DESCRIPTION,
     * though those contain it.
     */
    public static final String DESCRIPTION = "DESCRIPTION";

    public static final String CATEGORY = "CATEGORY";
    public static final String SUBCATEGORY = "SUBCATEGORY";

    /**
     * ADD_CATEGORY and ADD_SUBCATEGORY each have a _DESC partner just below. The base value is a
     * prefix of its partner, so startsWith on the base matches both while equals matches one.
     */
    public static final String ADD_CATEGORY = "ADD_CATEGORY";
    public static final String ADD_SUBCATEGORY = "ADD_SUBCATEGORY";

    public static final String ADD_CATEGORY_DESC = "ADD_CATEGORY_DESC";
    public static final String ADD_SUBCATEGORY_DESC = "ADD_SUBCATEGORY_DESC";

    /**
     * These unprefixed time-period keys are separate from the REPORT_TIME_PERIOD_ family that
     * follows and from TP_SET_TIME_PERIOD further down. TP_SET_TIME_PERIOD contains
     * SET_TIME_PERIOD but does not start with it, so no prefix test on SET_TIME_PERIOD reaches it.
     */
    public static final String TIME_PERIOD_LABEL = "TIME_PERIOD_LABEL";
    public static final String SET_TIME_PERIOD = "SET_TIME_PERIOD";
    public static final String SET_TIME_PERIOD_DESC = "SET_TIME_PERIOD_DESC";  
    public static final String UNSPECIFIED_TIME_PERIOD = "UNSPECIFIED_TIME_PERIOD";
    
    /**
     * There are four REPORT_TIME_PERIOD_ keys. Their INHERIT and ELEMENT_SPECIFIC endings also
     * appear in SET_TARGET_ keys below, but the differing prefixes keep every value distinct.
     */
    public static final String REPORT_TIME_PERIOD_OPTION = "REPORT_TIME_PERIOD_OPTION";
    public static final String REPORT_TIME_PERIOD_USER_CUST = "REPORT_TIME_PERIOD_USER_CUST";
    public static final String REPORT_TIME_PERIOD_INHERIT = "REPORT_TIME_PERIOD_INHERIT";
    public static final String REPORT_TIME_PERIOD_ELEMENT_SPECIFIC = "REPORT_TIME_PERIOD_ELEMENT_SPECIFIC";    
    
    /**
     * The base key is extended with _TIP and _VALIDATION_ERROR. Its value is a prefix of the other
     * two, so startsWith on it matches three values.
     */
    public static final String GENERATE_CONTEXT_OPTION = "GENERATE_CONTEXT_OPTION";
    public static final String GENERATE_CONTEXT_OPTION_TIP = "GENERATE_CONTEXT_OPTION_TIP";
    public static final String GENERATE_CONTEXT_OPTION_VALIDATION_ERROR = "GENERATE_CONTEXT_OPTION_VALIDATION_ERROR";
    	
    // general: report creation
    public static final String PRIVILEGES = "PRIVILEGES";

    // general: buttons
    public static final String EDIT = "EDIT";
    /**
     * These single-word keys carry plain words as values. Any string from this class can be traced
     * back to its constant only by equals() against the fields, which works because the values are
     * unique.
     */
    public static final String ADD = "ADD";
    public static final String LAYOUT = "LAYOUT";
    public static final String SELECT = "SELECT";

    /**
     * The singular and plural forms differ only by a trailing S in both name and value. equals()
     * separates them, but startsWith on a singular value, for example "SET_TARGET", also matches
     * "SET_TARGETS".
     */
    public static final String SET_TARGET = "SET_TARGET";
    public static final String SET_TARGETS = "SET_TARGETS";
    public static final String SET_REPORT_TARGET = "SET_REPORT_TARGET";
    public static final String SET_REPORT_TARGETS = "SET_REPORT_TARGETS";
    /**
     * SET_PARAMETERS_WITH_NAME extends SET_PARAMETERS by a suffix, the same way
     * PREVIOUS_COPIES_WITH_NAME extends PREVIOUS_COPIES further down. Each pair is two independent
     * values.
     */
    public static final String SET_PARAMETERS = "SET_PARAMETERS";
    public static final String SET_PARAMETERS_WITH_NAME = "SET_PARAMETERS_WITH_NAME";

    public static final String DELETE = "DELETE";
    public static final String CANCEL = "CANCEL";
    public static final String CONTINUE = "CONTINUE";
    public static final String OK = "OK";
    public static final String PREVIEW = "PREVIEW";
    /**
     * PREVIEW_HEADER_SUFFIX begins with the full PREVIEW value, another case where one value is a
     * prefix of another.
     */
    public static final String PREVIEW_HEADER_SUFFIX = "PREVIEW_HEADER_SUFFIX";
    
    public static final String TYPE = "TYPE";
    public static final String CONFIGURE = "CONFIGURE";
    public static final String ADD_ELEMENTS = "ADD_ELEMENTS";

    public static final String ELEMENT_SEARCH_INSTRUCTION = "ELEMENT_SEARCH_INSTRUCTION";

    /**
     * These three _DESC keys match the PREVIEW, CANCEL and OK keys above only through the shared
     * middle word of their names. No value refers to another.
     */
    public static final String EDIT_PREVIEW_DESC = "EDIT_PREVIEW_DESC";
    public static final String EDIT_CANCEL_DESC = "EDIT_CANCEL_DESC";
    public static final String EDIT_OK_DESC = "EDIT_OK_DESC";

    public static final String SELECTED_ELEMENT = "SELECTED_ELEMENT"; 

    // header, general and report privileges
    public static final String HEADER = "HEADER";
    /**
     * REPORT is the leading text of every REPORT_ and REPORTS_ value above, so only a full
     * equality test tells it apart from them.
     */
    public static final String REPORT = "REPORT";

    // target page

    public static final String SET_TARGETS_INSTRUCTION = "SET_TARGETS_INSTRUCTION";
    /**
     * The three instruction keys differ by one letter (TARGET versus TARGETS) or by the word
     * REPORT. All three values are distinct.
     */
    public static final String SET_TARGETS_REPORT_INSTRUCTION = "SET_TARGETS_REPORT_INSTRUCTION";
    public static final String SET_TARGET_REPORT_INSTRUCTION = "SET_TARGET_REPORT_INSTRUCTION";

    /**
     * SET_TARGET_INHERIT_TIP and SET_TARGET_INHERIT_SELECTED_BY_VIEWER share the
     * SET_TARGET_INHERIT_ stem. TARGETS_INHERITED uses a different word order, so no common prefix
     * reaches it.
     */
    public static final String SET_TARGET_INHERIT_SELECTED_BY_VIEWER = "SET_TARGET_INHERIT_SELECTED_BY_VIEWER";
    public static final String SET_TARGET_INHERIT_TIP = "SET_TARGET_INHERIT_TIP";
    public static final String TARGETS_INHERITED = "TARGETS_INHERITED";

    public static final String SET_TARGET_USE_ALL_TARGETS = "SET_TARGET_USE_ALL_TARGETS";
    public static final String ALL_TARGETS = "ALL_TARGETS";

    /**
     * The two keys differ only by the S after TARGET, in name and value alike.
     */
    public static final String SET_TARGET_USE_ELEMENT_SPECIFIC = "SET_TARGET_USE_ELEMENT_SPECIFIC";
    public static final String SET_TARGETS_USE_ELEMENT_SPECIFIC = "SET_TARGETS_USE_ELEMENT_SPECIFIC";

    public static final String SET_TARGET_TYPE_HINT = "SET_TARGET_TYPE_HINT";
    public static final String CLICK_TO_SELECT_TARGET = "CLICK_TO_SELECT_TARGET";
    public static final String NO_TARGETS_SELECTED = "NO_TARGETS_SELECTED";

    // error
    public static final String SPECIFY_VALID_TARGET = "SPECIFY_VALID_TARGET";

    // tabs
    public static final String GENERAL = "GENERAL";
    /**
     * ELEMENTS is the leading text of longer values such as ELEMENTS_PAGE_INSTRUCTION,
     * ELEMENTS_TABLE_SUMMARY and ELEMENTS_LIMITED_TO_TARGET_TYPE. Only equals() singles it out.
     */
    public static final String ELEMENTS = "ELEMENTS";
    public static final String PUBLISH = "PUBLISH";
    public static final String ACCESS = "ACCESS";

    // targets selection
    public static final String ANY = "ANY";
    public static final String ALL_TYPES = "ALL_TYPES";
    public static final String NAME = "NAME";
    public static final String COUNT = "COUNT";

    // application title
    public static final String EDIT_REPORT_DEFINITION = "EDIT_REPORT_DEFINITION";
    /**
     * The value is spelled exactly as the field name, letter for letter, so anything keyed by this
     * value must use that same spelling.
     */
    public static final String CREATE_REPORT_DEFINIITON = "CREATE_REPORT_DEFINIITON";
    public static final String APPLICATION_TITLE = "APPLICATION_TITLE";

    // element table
    public static final String ELEMENT_NAME = "ELEMENT_NAME";
    public static final String ELEMENT_TYPE = "ELEMENT_TYPE";
    public static final String ELEMENT_DESCRIPTION = "ELEMENT_DESCRIPTION";

    /**
     * TARGET, TARGETS and TOTAL_TARGETS are three distinct values. TARGET is a prefix of TARGETS
     * and of TARGET_NAME, TARGET_TYPE and TARGET_TYPE_COLON declared further down.
     */
    public static final String TARGET = "TARGET";
    public static final String TARGETS = "TARGETS";
    public static final String TOTAL_TARGETS = "TOTAL_TARGETS";
    public static final String PARAMETERS = "PARAMETERS";

    public static final String SELECT_TARGETS_ON_DEMAND = "SELECT_TARGETS_ON_DEMAND";
    public static final String USE_REPORT_ELEMENT_TARGETS = "USE_REPORT_ELEMENT_TARGETS";

    /**
     * USE_REPORT_TARGET is a prefix of USE_REPORT_TARGET_TIP but not of
     * USE_REPORT_ELEMENT_TARGETS, even though all three begin with USE_REPORT_.
     */
    public static final String USE_REPORT_TARGET="USE_REPORT_TARGET";
    public static final String USE_REPORT_TARGET_TIP="USE_REPORT_TARGET_TIP";

    public static final String TARGET_PRIVILEGES_INSTRUCTIONS="TARGET_PRIVILEGES_INSTRUCTIONS";
    /**
     * Besides IP_ACCESS_REPORTS_WEBSITE_INSTR1 and INSTR2, this is the only value here ending in a
     * digit. The digit is part of the value, and the unsuffixed key is a prefix of it.
     */
    public static final String TARGET_PRIVILEGES_INSTRUCTIONS_2="TARGET_PRIVILEGES_INSTRUCTIONS_2";  

    public static final String ADD_ELEMENTS_INSTRUCTION = "ADD_ELEMENTS_INSTRUCTION";
    public static final String REMOVE = "REMOVE";
    public static final String SEARCH = "SEARCH";

    public static final String GENERAL_PAGE_INSTRUCTION = "GENERAL_PAGE_INSTRUCTION";
    public static final String ELEMENTS_PAGE_INSTRUCTION = "ELEMENTS_PAGE_INSTRUCTION";

    public static final String COLUMN = "COLUMN";
    public static final String ADD_ROW = "ADD_ROW";

    public static final String NO_PARAMETERS_REQUIRED = "NO_PARAMETERS_REQUIRED";

    public static final String ELEMENTS_LIMITED_TO_TARGET_TYPE = "ELEMENTS_LIMITED_TO_TARGET_TYPE";
 
    public static final String OVERRIDE_USER_SELECTED_TARGET = "OVERRIDE_USER_SELECTED_TARGET";
    public static final String REPORT_GENERATED = "REPORT_GENERATED";
    public static final String CONTEXT_ELEMENT_TYPE = "CONTEXT_ELEMENT_TYPE";
    public static final String CONTEXT_APPLICABLE_TARGET_TYPES = "CONTEXT_APPLICABLE_TARGET_TYPES";

    /**
     * The singular and plural forms again differ only by a trailing S, so startsWith on the
     * singular value matches both.
     */
    public static final String HEADER_APPLICABLE_TARGET_TYPE = "HEADER_APPLICABLE_TARGET_TYPE";
    public static final String HEADER_APPLICABLE_TARGET_TYPES = "HEADER_APPLICABLE_TARGET_TYPES";

    /**
     * VISUAL_STYLE is a prefix of both style values below it.
     */
    public static final String VISUAL_STYLE = "VISUAL_STYLE";
    
    public static final String VISUAL_STYLE_STANDARD = "VISUAL_STYLE_STANDARD";
    public static final String VISUAL_STYLE_DASHBOARD = "VISUAL_STYLE_DASHBOARD";  

    public static final String SHOW_HEADERS_OPTION = "SHOW_HEADERS_OPTION";
    public static final String SHOW_TOC_OPTION = "SHOW_TOC_OPTION";
    public static final String DASHBOARD_STYLE_TIP = "DASHBOARD_STYLE_TIP";
    
    /**
     * Six SET_LAYOUT_ keys, split by a blank line; the split has no effect on any value.
     */
    public static final String SET_LAYOUT_NO_ELEMENTS = "SET_LAYOUT_NO_ELEMENTS";
    public static final String SET_LAYOUT_SUMMARY = "SET_LAYOUT_SUMMARY";

    public static final String SET_LAYOUT_ADD_ROW = "SET_LAYOUT_ADD_ROW";
    public static final String SET_LAYOUT_MOVE_UP = "SET_LAYOUT_MOVE_UP";  
    public static final String SET_LAYOUT_MOVE_DOWN = "SET_LAYOUT_MOVE_DOWN";
    public static final String SET_LAYOUT_ROW_LABEL = "SET_LAYOUT_ROW_LABEL";

    /**
     * ADD_ELEMENTS_TABLE_SUMMARY contains ELEMENTS_TABLE_SUMMARY but does not start with it, so a
     * prefix test on the shorter value misses it.
     */
    public static final String ELEMENTS_TABLE_SUMMARY = "ELEMENTS_TABLE_SUMMARY"; 
    public static final String ADD_ELEMENTS_TABLE_SUMMARY = "ADD_ELEMENTS_TABLE_SUMMARY";
    public static final String TABLE_FROM_SQL_SUMMARY = "TABLE_FROM_SQL_SUMMARY";
    
    /**
     * Five chart keys follow the prompt, all ending in _CHART. TIMESERIESBAR_CHART has no
     * underscore after TIMESERIES, so startsWith("TIMESERIES_") skips it while
     * startsWith("TIMESERIES") matches both time-series keys.
     */
    public static final String CHART_TYPE_PROMPT = "CHART_TYPE_PROMPT";
    public static final String PIE_CHART = "PIE_CHART";
    public static final String BAR_CHART = "BAR_CHART";

    public static final String LINE_CHART = "LINE_CHART";
    public static final String TIMESERIES_CHART = "TIMESERIES_CHART";  
    public static final String TIMESERIESBAR_CHART = "TIMESERIESBAR_CHART";
 
    public static final String LEGEND_POSITION_PROMPT = "LEGEND_POSITION_PROMPT";
    /**
     * The four compass keys are bare words, distinct from every other value in the class.
     */
    public static final String EAST = "EAST";
    public static final String SOUTH = "SOUTH";  
    public static final String NORTH = "NORTH";
    public static final String WEST = "WEST";

    public static final String WIDTH = "WIDTH";
    public static final String HEIGHT = "HEIGHT";
    
    public static final String CHART_INSTRUCTIONS = "CHART_INSTRUCTIONS";
    public static final String TABLE_INSTRUCTIONS = "TABLE_INSTRUCTIONS";
    
    public static final String CHART_SQL_STATEMENT_PARAM_TIP = "CHART_SQL_STATEMENT_PARAM_TIP";
    public static final String CHART_MISSING_SQL = "CHART_MISSING_SQL";
    
    /**
     * IMAGE_LINK_ and IMAGE_FILE_ each come with a _PROMPT and a _TIP key. ADMIN_SUPPLIED_IMAGE
     * shares neither prefix.
     */
    public static final String ADMIN_SUPPLIED_IMAGE = "ADMIN_SUPPLIED_IMAGE";
    public static final String IMAGE_LINK_PROMPT = "IMAGE_LINK_PROMPT";
    public static final String IMAGE_LINK_TIP = "IMAGE_LINK_TIP";
    public static final String IMAGE_FILE_PROMPT = "IMAGE_FILE_PROMPT";
    public static final String IMAGE_FILE_TIP = "IMAGE_FILE_TIP";
   
    /**
     * SQL_STATEMENT_IS_SQL and SQL_STATEMENT_IS_PLSQL differ only in their last word. Neither
     * value is a prefix of the other, so even a startsWith test keeps them apart.
     */
    public static final String SQL_STATEMENT_IS_PLSQL = "SQL_STATEMENT_IS_PLSQL";
    public static final String SQL_STATEMENT_IS_SQL = "SQL_STATEMENT_IS_SQL";
    public static final String SQL_STATEMENT_PARAM_PROMPT = "SQL_STATEMENT_PARAM_PROMPT";
    public static final String SQL_STATEMENT_TYPE_PROMPT = "SQL_STATEMENT_TYPE_PROMPT";

    /**
     * The _HINT key extends the base value, following the same base-plus-suffix pattern as the
     * _TIP and _DESC keys.
     */
    public static final String NUM_ROWS_TO_SHOW = "NUM_ROWS_TO_SHOW";
    public static final String NUM_ROWS_TO_SHOW_HINT = "NUM_ROWS_TO_SHOW_HINT";
    

    public static final String DATE_RANGE = "DATE_RANGE";
    
    /**
     * Five keys share the CONFIRM_ prefix. The two delete keys differ only by SAVED_, and
     * CONFIRM_DELETE_REPORT is not a prefix of CONFIRM_DELETE_SAVED_REPORT.
     */
    public static final String CONFIRM_REMOVE_ELEMENT = "CONFIRM_REMOVE_ELEMENT";
    public static final String CONFIRM_DELETE_REPORT = "CONFIRM_DELETE_REPORT";
    public static final String CONFIRM_DELETE_SAVED_REPORT = "CONFIRM_DELETE_SAVED_REPORT";
    public static final String CONFIRM_EDIT_REPORT_STORED_COPIES = "CONFIRM_EDIT_REPORT_STORED_COPIES";
    public static final String CONFIRM_CHANGE_TARGET_TYPE = "CONFIRM_CHANGE_TARGET_TYPE";
    public static final String POWERED_BY_OEM_GC = "POWERED_BY_OEM_GC";
    public static final String RETURN_TO = "RETURN_TO";
    public static final String PREVIOUS_COPIES_TABLE_ALT_TEXT = "PREVIOUS_COPIES_TABLE_ALT_TEXT";
    public static final String PREVIOUS_COPIES = "PREVIOUS_COPIES";
    public static final String PREVIOUS_COPIES_WITH_NAME = "PREVIOUS_COPIES_WITH_NAME";
    
    public static final String SIMPLE_REPORTS_PAGE_TITLE = "SIMPLE_REPORTS_PAGE_TITLE";
    public static final String PUBLIC_USER_PAGE_TITLE = "PUBLIC_USER_PAGE_TITLE";

    public static final String PUBLIC_USER_TABLE_ALT_TEXT = "PUBLIC_USER_TABLE_ALT_TEXT";
    public static final String PRINTABLE_PAGE = "PRINTABLE_PAGE";
    public static final String HOST_NAME = "HOST_NAME";
    /**
     * Several keys end in _COLON, including the three legend keys further down. The suffix is part
     * of the value, so TARGET_TYPE_COLON and TARGET_TYPE are separate values even though one
     * starts with the other.
     */
    public static final String SELECT_TIMEFRAME_COLON = "SELECT_TIMEFRAME_COLON";
    public static final String AVAILABLE_TARGETS = "AVAILABLE_TARGETS";
    public static final String SELECTED_TARGETS = "SELECTED_TARGETS";
    public static final String TARGET_TYPE_COLON = "TARGET_TYPE_COLON";
    public static final String GO = "GO";
    public static final String TARGET_TYPE_TIP = "TARGET_TYPE_TIP";
    public static final String TARGET_NAME = "TARGET_NAME";    
    public static final String TARGET_TYPE = "TARGET_TYPE"; 
    public static final String AVAILABLE_TRANSACTIONS = "AVAILABLE_TRANSACTIONS";
    public static final String TRANSACTION_TIP = "TRANSACTION_TIP";  
    public static final String SELECT_METRIC_COLON = "SELECT_METRIC_COLON";
    public static final String OPTIONS = "OPTIONS";
    public static final String METRIC = "METRIC";
    public static final String OTHER_OPTIONS = "OTHER_OPTIONS";  
    /**
     * Six keys start with METDET_. METRIC_DETAILS_NO_DATA, declared just after them, does not, so
     * a startsWith("METDET_") test leaves it out.
     */
    public static final String METDET_TITLE = "METDET_TITLE";
    public static final String METDET_CHART_TITLE = "METDET_CHART_TITLE";
    public static final String METDET_POPULATE_METRIC_LIST_HINT = "METDET_POPULATE_METRIC_LIST_HINT";
    public static final String METDET_SELECT_TRANSACTION = "METDET_SELECT_TRANSACTION";    
    public static final String METDET_TRANSACTIONS_HEADER = "METDET_TRANSACTIONS_HEADER";
    public static final String METDET_TRANSACTIONS_INSTRUCTION = "METDET_TRANSACTIONS_INSTRUCTION";  
    public static final String METRIC_DETAILS_NO_DATA = "METRIC_DETAILS_NO_DATA";
    public static final String SELECT_GROUP_COLON = "SELECT_GROUP_COLON";
    public static final String SELECT_GROUP_OR_SYSTEM = "SELECT_GROUP_OR_SYSTEM";  
    public static final String DISPLAY_GROUP = "DISPLAY_GROUP";    
    public static final String TIMELINE_ONLY_TIP = "TIMELINE_ONLY_TIP";
    public static final String SHOW_LEGEND = "SHOW_LEGEND";      
    public static final String SEVERITY = "SEVERITY";
    public static final String MESSAGE = "MESSAGE";
    public static final String TIMESTAMP = "TIMESTAMP";
    public static final String OPEN_SINCE = "OPEN_SINCE";
    public static final String DURATION_MIN = "DURATION_MIN";
    public static final String SEVERITIES_TO_DISPLAY = "SEVERITIES_TO_DISPLAY";
    /**
     * Five keys share the TABLE_FILTER_ prefix. TABLE_FILTER_BUTTON is a prefix of
     * TABLE_FILTER_BUTTON_DESC.
     */
    public static final String TABLE_FILTER_BUTTON = "TABLE_FILTER_BUTTON";        
    public static final String TABLE_FILTER_BUTTON_DESC = "TABLE_FILTER_BUTTON_DESC";
    public static final String TABLE_FILTER_HEADER = "TABLE_FILTER_HEADER";
    public static final String TABLE_FILTER_DESC = "TABLE_FILTER_DESC";    
    public static final String TABLE_FILTER_TIP = "TABLE_FILTER_TIP";
    public static final String MESSAGE_ENTER_PROMPT = "MESSAGE_ENTER_PROMPT";
    public static final String DESTINATION_ENTER_PROMPT = "DESTINATION_ENTER_PROMPT";    
    public static final String DESTINATION_ENTER_TIP = "DESTINATION_ENTER_TIP";
    public static final String STYLE_SELECT_PROMPT = "STYLE_SELECT_PROMPT";
    public static final String STYLE_CHOICE_INSTRUCTION = "STYLE_CHOICE_INSTRUCTION";
    public static final String STYLE_CHOICE_TIP = "STYLE_CHOICE_TIP";  
    /**
     * The three legend keys all end in _LEGEND_COLON and start with different words, so they share
     * a suffix but no prefix.
     */
    public static final String AVAILABILITY_LEGEND_COLON = "AVAILABILITY_LEGEND_COLON";
    public static final String CURRENT_STATUS_LEGEND_COLON = "CURRENT_STATUS_LEGEND_COLON";  
    public static final String ALERTS_SEVERITY_LEGEND_COLON = "ALERTS_SEVERITY_LEGEND_COLON";
    /**
     * These status keys are mostly bare words. AGENT_DOWN and AVAIL_ERROR, declared below, carry a
     * two-part name.
     */
    public static final String DOWN = "DOWN";
    public static final String BLACKOUT = "BLACKOUT";    
    public static final String UNKNOWN = "UNKNOWN";    
    public static final String UP = "UP";    
    public static final String UPTIME = "UPTIME";
    public static final String DOWNTIME = "DOWNTIME";    
    public static final String UNSCHEDULED_DOWNTIME = "UNSCHEDULED_DOWNTIME";   
    public static final String UNMONITORED = "UNMONITORED";
    public static final String AGENT_DOWN = "AGENT_DOWN";
    public static final String AVAIL_ERROR = "AVAIL_ERROR";  
    /**
     * Six of the seven _DURATION keys are a status value plus _DURATION. The error one is
     * ERROR_DURATION rather than AVAIL_ERROR_DURATION. For example, appending "_DURATION" to
     * AVAIL_ERROR gives "AVAIL_ERROR_DURATION", which matches no constant here.
     */
    public static final String UP_DURATION = "UP_DURATION";
    public static final String DOWN_DURATION = "DOWN_DURATION";    
    public static final String BLACKOUT_DURATION = "BLACKOUT_DURATION";  
    public static final String AGENT_DOWN_DURATION = "AGENT_DOWN_DURATION";
    public static final String ERROR_DURATION = "ERROR_DURATION";    
    public static final String UNMONITORED_DURATION = "UNMONITORED_DURATION";   
    public static final String UNKNOWN_DURATION = "UNKNOWN_DURATION";
     
    /**
     * The IP_SCHEDULE_ keys are split across this block and the last two fields of the class.
     * SCHEDULE_PAGE_INSTRUCTION sits among them without the IP_ prefix.
     */
    public static final String IP_SCHEDULE_REPORT_JOB_TYPE = "IP_SCHEDULE_REPORT_JOB_TYPE";
    public static final String IP_SCHEDULE_HEADER = "IP_SCHEDULE_HEADER";
    public static final String IP_SCHEDULE_HINT_TEXT = "IP_SCHEDULE_HINT_TEXT";
    public static final String IP_SCHEDULE_BUTTON_TEXT = "IP_SCHEDULE_BUTTON_TEXT"; 
    public static final String IP_SCHEDULE_CHECKBOX_HINT = "IP_SCHEDULE_CHECKBOX_HINT";      
    public static final String SCHEDULE_PAGE_INSTRUCTION = "SCHEDULE_PAGE_INSTRUCTION";  
    public static final String IP_SCHEDULE_JOB_NAME_TEXT = "IP_SCHEDULE_JOB_NAME_TEXT";
    public static final String IP_SCHEDULE_JOB_STATUS = "IP_SCHEDULE_JOB_STATUS";
    public static final String IP_SCHEDULE_JOB_OUTPUT = "IP_SCHEDULE_JOB_OUTPUT"; 
    /**
     * Most keys here share IP_ACCESS_. IP_PUBLIC_REPORT_PAGE_TEXT, in the middle of the group,
     * does not, so a startsWith("IP_ACCESS_") test skips it.
     */
    public static final String IP_ACCESS_REPORTS_WEBSITE_INSTR1 = "IP_ACCESS_REPORTS_WEBSITE_INSTR1";
    public static final String IP_ACCESS_REPORTS_WEBSITE_INSTR2 = "IP_ACCESS_REPORTS_WEBSITE_INSTR2";
    public static final String IP_ACCESS_REPORTS_WEBSITE_HEADER = "IP_ACCESS_REPORTS_WEBSITE_HEADER";  
    public static final String IP_ACCESS_REPORTS_WEBSITE_CHECKBOX = "IP_ACCESS_REPORTS_WEBSITE_CHECKBOX";
    public static final String IP_ACCESS_REPORTS_WEBSITE_TIP = "IP_ACCESS_REPORTS_WEBSITE_TIP";  
    public static final String IP_PUBLIC_REPORT_PAGE_TEXT = "IP_PUBLIC_REPORT_PAGE_TEXT";  
    public static final String IP_ACCESS_PUBLIC_REPORT_PAGE_TIP = "IP_ACCESS_PUBLIC_REPORT_PAGE_TIP";  
    public static final String IP_ACCESS_RELATED_LINK = "IP_ACCESS_RELATED_LINK";
    public static final String IP_ACCESS_INSTRUCTION = "IP_ACCESS_INSTRUCTION";  
    public static final String IP_ACCESS_ADMINS_AND_ROLES = "IP_ACCESS_ADMINS_AND_ROLES";  
    /**
     * Every key from here through the email fields starts with IP_PURGE_, so a
     * startsWith("IP_PURGE_") test matches the retention, radio, email and store keys together.
     * The five retention-interval keys end in NONE, DAYS, WEEKS, MONTHS and YEARS.
     */
    public static final String IP_PURGE_HEADER = "IP_PURGE_HEADER";  
    public static final String IP_PURGE_RETENTION_INTERVAL_NONE = "IP_PURGE_RETENTION_INTERVAL_NONE";
    public static final String IP_PURGE_RETENTION_INTERVAL_DAYS = "IP_PURGE_RETENTION_INTERVAL_DAYS";
    public static final String IP_PURGE_RETENTION_INTERVAL_WEEKS = "IP_PURGE_RETENTION_INTERVAL_WEEKS";
    public static final String IP_PURGE_RETENTION_INTERVAL_MONTHS = "IP_PURGE_RETENTION_INTERVAL_MONTHS";
    public static final String IP_PURGE_RETENTION_INTERVAL_YEARS = "IP_PURGE_RETENTION_INTERVAL_YEARS"; 
    public static final String IP_PURGE_RADIO_NO_PURGE = "IP_PURGE_RADIO_NO_PURGE";
    public static final String IP_PURGE_RADIO_PURGE_BY_VERSION = "IP_PURGE_RADIO_PURGE_BY_VERSION";
    public static final String IP_PURGE_RADIO_PURGE_BY_INTERVAL = "IP_PURGE_RADIO_PURGE_BY_INTERVAL";
    public static final String IP_PURGE_INFO_TEXT = "IP_PURGE_INFO_TEXT";
    
    /**
     * The IP_PURGE_EMAIL_ keys are split by the two store keys. All of them still share the one
     * prefix.
     */
    public static final String IP_PURGE_EMAIL_HEADER = "IP_PURGE_EMAIL_HEADER";
    public static final String IP_PURGE_EMAIL_TIP = "IP_PURGE_EMAIL_TIP";
    public static final String IP_PURGE_EMAIL_CHECKBOX = "IP_PURGE_EMAIL_CHECKBOX";
    
    public static final String IP_PURGE_STORE_HEADER = "IP_PURGE_STORE_HEADER";
    public static final String IP_PURGE_STORE_CHECKBOX = "IP_PURGE_STORE_CHECKBOX";
    
    public static final String IP_PURGE_EMAIL_SENDER = "IP_PURGE_EMAIL_SENDER";
    public static final String IP_PURGE_EMAIL_REPLY_TO = "IP_PURGE_EMAIL_REPLY_TO";
    public static final String IP_PURGE_EMAIL_FROM_TEXT = "IP_PURGE_EMAIL_FROM_TEXT";
    public static final String IP_PURGE_EMAIL_SUBJECT = "IP_PURGE_EMAIL_SUBJECT";
    public static final String IP_PURGE_EMAIL_NO_SUBJECT = "IP_PURGE_EMAIL_NO_SUBJECT";    
    public static final String IP_PURGE_EMAIL_RECIPIENTS = "IP_PURGE_EMAIL_RECIPIENTS";
    /**
     * ERR_OCCUR and ERR_UNEXPECTED open the run of ERR_ keys. Seven WARN_ keys are mixed in among
     * them, so declaration order does not separate errors from warnings; only the prefix does.
     */
    public static final String ERR_OCCUR = "ERR_OCCUR";

    public static final String ERR_UNEXPECTED = "ERR_UNEXPECTED";
    public static final String ERR_SETTING_PARAMS = "ERR_SETTING_PARAMS";
    public static final String ERR_GET_DATA_FROM_REPOS = "ERR_GET_DATA_FROM_REPOS";
    public static final String ERR_TARGET_DOES_NOT_EXIST = "ERR_TARGET_DOES_NOT_EXIST";
    public static final String ERR_RENDERING_ELEMENT_MESSAGE = "ERR_RENDERING_ELEMENT_MESSAGE";
    public static final String ERR_RENDERING_ELEMENT_EXCEPTION = "ERR_RENDERING_ELEMENT_EXCEPTION";
    public static final String ERR_CANNOT_DEL_SYS_RPTS = "ERR_CANNOT_DEL_SYS_RPTS";
    public static final String ERR_CANNOT_EDIT_SYS_RPTS = "ERR_CANNOT_EDIT_SYS_RPTS";
    public static final String ERR_CANNOT_EDIT_OTHERS_RPTS = "ERR_CANNOT_EDIT_OTHERS_RPTS";
    public static final String ERR_CANNOT_DEL_OTHERS_RPTS = "ERR_CANNOT_DEL_OTHERS_RPTS";
    public static final String ERR_INVALID_REPORT_IDENTIFIER = "ERR_INVALID_REPORT_IDENTIFIER";
    public static final String ERR_ILLEGAL_REPORT_ACTION = "ERR_ILLEGAL_REPORT_ACTION";
    public static final String ERR_REPORTID_PREVIEW = "ERR_REPORTID_PREVIEW";
    public static final String ERR_REPORTKEY_PREVIEW = "ERR_REPORTKEY_PREVIEW";
    /**
     * ERR_STORED_COPY_DELETED and this key both end in DELETED words but share no prefix beyond
     * ERR_.
     */
    public static final String ERR_REPORT_DELETED_IN_ANOTHER_SESSION = "ERR_REPORT_DELETED_IN_ANOTHER_SESSION";
    public static final String ERR_STORED_COPY_DELETED = "ERR_STORED_COPY_DELETED";
    /**
     * These two keys keep values equal to their names. They are separate fields from the two
     * constants holding "obsolete" at the end of the class, and differ from them in value.
     */
    public static final String ERR_CONFLICTING_TARGET_OPTIONS = "ERR_CONFLICTING_TARGET_OPTIONS";
    public static final String ERR_CONFLICTING_TIME_PERIOD_OPTIONS = "ERR_CONFLICTING_TIME_PERIOD_OPTIONS";
    public static final String WARN_NO_ROWS_RETURNED = "WARN_NO_ROWS_RETURNED";
    public static final String WARN_MISSING_PARAMETERS = "WARN_MISSING_PARAMETERS";
    public static final String WARN_MISSING_TARGETS = "WARN_MISSING_TARGETS";
    public static final String WARN_UNABLE_TO_DISPLAY = "WARN_UNABLE_TO_DISPLAY";
    public static final String ERR_NO_RESTORE_DATA = "ERR_NO_RESTORE_DATA";
    public static final String ERR_CONFLICTING_GENERAL_OPTIONS = "ERR_CONFLICTING_GENERAL_OPTIONS";
    public static final String ERR_CANNOT_ADJUST_START_TIME = "ERR_CANNOT_ADJUST_START_TIME";
    public static final String ERR_CANNOT_ADJUST_END_TIME = "ERR_CANNOT_ADJUST_END_TIME";
    public static final String ERR_INVALID_TARGET_TYPE_FOR_ELEM = "ERR_INVALID_TARGET_TYPE_FOR_ELEM";
    public static final String WARN_NO_OUTGOING_SMTP_SERVER_SET = "WARN_NO_OUTGOING_SMTP_SERVER_SET";  
    public static final String WARN_NO_EMAIL_SUBJECT_SET = "WARN_NO_EMAIL_SUBJECT_SET";
    public static final String WARN_PUBLISH_ERRORS_DETECTED = "WARN_PUBLISH_ERRORS_DETECTED";
    public static final String ERR_TITLE_REQUIRED = "ERR_TITLE_REQUIRED";
    public static final String ERR_REPORT_ALREADY_EXISTS = "ERR_REPORT_ALREADY_EXISTS";  
    public static final String ERR_CATEGORY_INFO_REQUIRED = "ERR_CATEGORY_INFO_REQUIRED";
    /**
     * Fifteen keys start with ERR_PUBLISH_. ERR_PUBLISH_EMAIL_ADDR_REQUIRED is a prefix of
     * ERR_PUBLISH_EMAIL_ADDR_REQUIRED_REPLY_TO, so only equals() separates those two.
     */
    public static final String ERR_PUBLISH_HTTP_GET_INPUT_STREAM = "ERR_PUBLISH_HTTP_GET_INPUT_STREAM";
    public static final String ERR_PUBLISH_EMAIL_MESSAGING_EXCEPTION = "ERR_PUBLISH_EMAIL_MESSAGING_EXCEPTION";
    public static final String ERR_PUBLISH_JOB_NAME_NOT_UNIQUE = "ERR_PUBLISH_JOB_NAME_NOT_UNIQUE";
    public static final String ERR_PUBLISH_REQUIRED_TO_EMAIL = "ERR_PUBLISH_REQUIRED_TO_EMAIL";  
    public static final String ERR_PUBLISH_REQUIRED_TO_STORE = "ERR_PUBLISH_REQUIRED_TO_STORE";  
    public static final String ERR_PUBLISH_REQUIRED_TO_SCHEDULE = "ERR_PUBLISH_REQUIRED_TO_SCHEDULE";
    public static final String ERR_PUBLISH_EMAIL_ADDR_REQUIRED = "ERR_PUBLISH_EMAIL_ADDR_REQUIRED";  
    public static final String ERR_PUBLISH_EMAIL_ADDR_REQUIRED_REPLY_TO = "ERR_PUBLISH_EMAIL_ADDR_REQUIRED_REPLY_TO";
    public static final String ERR_PUBLISH_OMS_LOGIN_FAILURE = "ERR_PUBLISH_OMS_LOGIN_FAILURE";
    public static final String ERR_PUBLISH_EMAIL_ADDRESSING_EXCEPTION = "ERR_PUBLISH_EMAIL_ADDRESSING_EXCEPTION";  
    public static final String ERR_PUBLISH_JOB_SUBMIT_ERROR = "ERR_PUBLISH_JOB_SUBMIT_ERROR";  
    public static final String ERR_PUBLISH_JOB_EDIT_ERROR = "ERR_PUBLISH_JOB_EDIT_ERROR";
    public static final String ERR_PUBLISH_REQ_EARLY_TGT_BINDING = "ERR_PUBLISH_REQ_EARLY_TGT_BINDING";  
    public static final String ERR_PUBLISH_IN_OWNER_CONTEXT = "ERR_PUBLISH_IN_OWNER_CONTEXT";
    public static final String ERR_PUBLISH_NO_ELEMENTS_SELECTED = "ERR_PUBLISH_NO_ELEMENTS_SELECTED";
    /**
     * Two ERR_PURGE_ keys and the two ERR_ACCESS_PUBLIC_ keys that follow close the error run.
     */
    public static final String ERR_PURGE_KEEP_DAYS_NOT_INT = "ERR_PURGE_KEEP_DAYS_NOT_INT";
    public static final String ERR_PURGE_KEEP_VERSION_NOT_INT = "ERR_PURGE_KEEP_VERSION_NOT_INT";  
    public static final String ERR_ACCESS_PUBLIC_REQUIRES_SEL_TARGETS = "ERR_ACCESS_PUBLIC_REQUIRES_SEL_TARGETS";
    public static final String ERR_ACCESS_PUBLIC_REQUIRES_OWNER_CONTEXT = "ERR_ACCESS_PUBLIC_REQUIRES_OWNER_CONTEXT";  
    /**
     * NO_DATA is contained in METRIC_DETAILS_NO_DATA and NO_DATA is a separate key from it;
     * equals() never matches one against the other.
     */
    public static final String NO_DATA = "NO_DATA";
    public static final String TIME_RANGE_SELECTION = "TIME_RANGE_SELECTION";  
    public static final String TIME_RANGE = "TIME_RANGE";  
    public static final String DAYS = "DAYS";  
    public static final String START_DATE = "START_DATE";  
    public static final String END_DATE = "END_DATE";  
    public static final String NO_TIME_RANGE_SELECTED = "NO_TIME_RANGE_SELECTED";  
    public static final String INLINE_TIMERANGE_SEL_TXT = "INLINE_TIMERANGE_SEL_TXT";
    /**
     * Four keys start with TP_. Each has an unprefixed sibling elsewhere, such as SET_TIME_PERIOD
     * or INLINE_TIMERANGE_SEL_TXT, with a different value.
     */
    public static final String TP_SET_TIME_PERIOD = "TP_SET_TIME_PERIOD";    
    public static final String TP_TIMEZONE = "TP_TIMEZONE"; 
    public static final String FROM_CURRENT_TIME = "FROM_CURRENT_TIME";
    public static final String PREVIOUS_TIME_PERIOD = "PREVIOUS_TIME_PERIOD";
    public static final String CALENDAR_TIME_PERIOD = "CALENDAR_TIME_PERIOD";  
    public static final String CUSTOM_DATE_RANGE = "CUSTOM_DATE_RANGE";
    /**
     * The three LAST_ keys each have a _PRIOR partner. Because LAST_24_HOURS is a prefix of
     * LAST_24_HOURS_PRIOR, startsWith on the shorter value matches both.
     */
    public static final String LAST_24_HOURS = "LAST_24_HOURS";
    public static final String LAST_7_DAYS = "LAST_7_DAYS";  
    public static final String LAST_31_DAYS = "LAST_31_DAYS";
    public static final String LAST_24_HOURS_PRIOR = "LAST_24_HOURS_PRIOR";    
    public static final String LAST_7_DAYS_PRIOR = "LAST_7_DAYS_PRIOR";   
    public static final String LAST_31_DAYS_PRIOR = "LAST_31_DAYS_PRIOR";
    public static final String LAST_RANGE = "LAST_RANGE";
    public static final String PREVIOUS_RANGE = "PREVIOUS_RANGE";  
    public static final String THIS_RANGE = "THIS_RANGE";
    public static final String THIS_WEEK = "THIS_WEEK";
    public static final String THIS_MONTH = "THIS_MONTH";    
    public static final String THIS_YEAR = "THIS_YEAR";   
    public static final String CUSTOM_RANGE = "CUSTOM_RANGE";
    public static final String WEEKS = "WEEKS"; 
    public static final String MONTHS = "MONTHS";    
    public static final String YEARS = "YEARS";
    /**
     * Five _INLINETEXT keys share a suffix and no prefix. TP_TIMERANGE_INLINETEXT extends
     * TIMERANGE_INLINETEXT at the front, not the back.
     */
    public static final String CURRTIME_INLINETEXT = "CURRTIME_INLINETEXT";
    public static final String PREVTIME_INLINETEXT = "PREVTIME_INLINETEXT";
    public static final String CALTIME_INLINETEXT = "CALTIME_INLINETEXT";
    public static final String CUSTOMTIME_INLINETEXT = "CUSTOMTIME_INLINETEXT";
    public static final String TIMERANGE_INLINETEXT = "TIMERANGE_INLINETEXT";
    public static final String TP_TIMERANGE_INLINETEXT = "TP_TIMERANGE_INLINETEXT";
    public static final String SYSDASH_PARAM_OPTION = "SYSDASH_PARAM_OPTION";
    public static final String TP_INLINE_TIMERANGE_SEL_TXT = "TP_INLINE_TIMERANGE_SEL_TXT";    
    /**
     * Nine keys start with ALERT_. The four ALERT_PREV_ keys end in the same unit words as the
     * DAYS, WEEKS, MONTHS and YEARS keys above.
     */
    public static final String ALERT_END_DATE = "ALERT_END_DATE"; 
    public static final String ALERT_END_GREATER_THAN_START = "ALERT_END_GREATER_THAN_START"; 
    public static final String ALERT_INVALID_END_DATE = "ALERT_INVALID_END_DATE";
    public static final String ALERT_INVALID_START_DATE = "ALERT_INVALID_START_DATE";
    public static final String ALERT_START_DATE = "ALERT_START_DATE";  
    public static final String ALERT_PREV_DAYS = "ALERT_PREV_DAYS";   
    public static final String ALERT_PREV_WEEKS = "ALERT_PREV_WEEKS";    
    public static final String ALERT_PREV_MONTHS  = "ALERT_PREV_MONTHS";  
    public static final String ALERT_PREV_YEARS = "ALERT_PREV_YEARS";
    /**
     * Two FAILED_ and four SUCCESSFUL_ keys. Each _CONFIRM_WITH_WARNINGS key is separate from its
     * _CONFIRMATION sibling and not a prefix of it.
     */
    public static final String FAILED_CREATE_CONFIRMATION = "FAILED_CREATE_CONFIRMATION";
    public static final String FAILED_EDIT_CONFIRMATION = "FAILED_EDIT_CONFIRMATION";
    public static final String SUCCESSFUL_CREATE_CONFIRMATION = "SUCCESSFUL_CREATE_CONFIRMATION";  
    public static final String SUCCESSFUL_CREATE_CONFIRM_WITH_WARNINGS = "SUCCESSFUL_CREATE_CONFIRM_WITH_WARNINGS";
    public static final String SUCCESSFUL_EDIT_CONFIRMATION = "SUCCESSFUL_EDIT_CONFIRMATION";
    public static final String SUCCESSFUL_EDIT_CONFIRM_WITH_WARNINGS = "SUCCESSFUL_EDIT_CONFIRM_WITH_WARNINGS";  
    /**
     * Unlike the other constants, this value is not its own name: it and the next field both hold
     * "obsolete". Because identical string literals are interned, the two fields even refer to the
     * same String object, so neither equals() nor == can tell them apart. Their values also could
     * not both appear as case labels in one switch, since duplicate labels fail to compile.
     */
    public static final String ERR_CONFLICTING_TARGET_OPTI0NS = "obsolete";
    public static final String ERR_CONFLICTING_TIME_PERIOD_OPTI0NS = "obsolete";    
    /**
     * The last two IP_SCHEDULE_ keys share the IP_SCHEDULE_MAIL_URL_ stem and keep values equal to
     * their names.
     */
    public static final String IP_SCHEDULE_MAIL_URL_MESSAGE = "IP_SCHEDULE_MAIL_URL_MESSAGE";
    public static final String IP_SCHEDULE_MAIL_URL_LINK = "IP_SCHEDULE_MAIL_URL_LINK";
}
