/*
 * Supplies the Traditional Chinese (Taiwan) texts for a reporting user interface as a
 * java.util.ListResourceBundle. Each public String constant names a lookup key whose value equals
 * the constant's own name, and the static contents table pairs those keys with translated strings.
 * Callers get the bundle through ResourceBundle.getBundle, which picks this class for the zh_TW
 * locale by its suffix and creates it through the public no-argument constructor; they then pass a
 * constant to getString. ListResourceBundle calls getContents to build its key-to-value table, so
 * the only state is the static contents array, shared by every instance. Many values carry
 * numbered slots such as {0} and {1} that the caller fills in by position after lookup.
 */
package oracle.sysman.resources.eml.ip;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means the only method this class has to supply is getContents; key
 * lookup, keySet and the fallback to a parent bundle for keys absent here are inherited. The class
 * must stay public, with a public nullary constructor, because ResourceBundle.getBundle
 * instantiates it reflectively. Renaming the class or moving its package breaks the
 * base-name-plus-locale match that getBundle uses to find it.
 */
public class IPMsg_zh_TW extends ListResourceBundle
{
	/**
	 * Format:  '{0}'
	 */
 	public static final String SINGLE_QUOTES_WRAPPER = "SINGLE_QUOTES_WRAPPER";

	/**
	 * Format:  "{0}"
	 */
 	public static final String DOUBLE_QUOTES_WRAPPER = "DOUBLE_QUOTES_WRAPPER";

 	/**
 	 * These are compile-time constants, so any class compiled against them embeds the string
 	 * itself; changing a value therefore also needs those callers recompiled. Because contents
 	 * builds its pairs from the same constants, editing a constant's string moves the key in this
 	 * bundle too, while code that spells the key as a literal would stop matching.
 	 */
 	public static final String REPORTS_PAGE_HEADER                          = "REPORTS_PAGE_HEADER";
 	/**
 	 * REPORTS_PAGE_HEADER and REPORTS_PAGE_TITLE map to the same text in this locale; keeping two
 	 * keys lets either be reworded without touching the other.
 	 */
 	public static final String REPORTS_PAGE_TITLE                           = "REPORTS_PAGE_TITLE";

 	/**
 	 * REPORT_DEF_ALT_TEXT and REPORT_NOT_FOUND hold the same parenthesised not-found text, and
 	 * PUBLIC_USER_TABLE_ALT_TEXT repeats it, so a rewording meant for all three has to be made in
 	 * three rows.
 	 */
 	public static final String REPORT_DEF_ALT_TEXT                          = "REPORT_DEF_ALT_TEXT";
 	public static final String REPORT_NOT_FOUND                             = "REPORT_NOT_FOUND";
 	public static final String REPORT_DEF_SUMMARY                           = "REPORT_DEF_SUMMARY";

 	/**
 	 * REPORTS_FILTER_TITLE maps to the same word as TITLE and REPORTS_HGRID_HEADER_TITLE; each use
 	 * site keeps its own key, so changing one leaves the others as they are.
 	 */
 	public static final String REPORTS_FILTER_TITLE                         = "REPORTS_FILTER_TITLE";
 	public static final String REPORTS_FILTER_SEARCH_TITLE                  = "REPORTS_FILTER_SEARCH_TITLE";
 	public static final String REPORTS_FILTER_OWNER                         = "REPORTS_FILTER_OWNER";
 	public static final String REPORTS_FILTER_TARGET_TYPE                   = "REPORTS_FILTER_TARGET_TYPE";
 	public static final String REPORTS_FILTER_TARGET_NAME                   = "REPORTS_FILTER_TARGET_NAME";
 	public static final String REPORTS_FILTER_ALL_STRING                    = "REPORTS_FILTER_ALL_STRING";
 	/**
 	 * The dollar sign is an ordinary identifier character in Java, so this constant joins two
 	 * other key names into one, and the key string keeps the dollar sign; lookups must pass it
 	 * exactly. Its value is a short prefix ending in a dash and a space with no slot, so any name
 	 * that should follow it has to be appended by the caller.
 	 */
 	public static final String REPORTS_FILTER_TARGET_NAME$REPORTS_FILTER_TARGET_TYPE = "REPORTS_FILTER_TARGET_NAME$REPORTS_FILTER_TARGET_TYPE";
 	public static final String REPORTS_FILTER_TIP                           = "REPORTS_FILTER_TIP";


 	/**
 	 * Column headings for the report listing; REPORTS_HGRID_HEADER_SELECT, _DESCRIPTION and _OWNER
 	 * reuse the same words as SELECT, DESCRIPTION and REPORTS_FILTER_OWNER.
 	 */
 	public static final String REPORTS_HGRID_HEADER_SELECT					= "REPORTS_HGRID_HEADER_SELECT";
 	public static final String REPORTS_HGRID_HEADER_TITLE					= "REPORTS_HGRID_HEADER_TITLE";
 	public static final String REPORTS_HGRID_HEADER_CATEGORY				= "REPORTS_HGRID_HEADER_CATEGORY";
 	public static final String REPORTS_HGRID_HEADER_VIEW					= "REPORTS_HGRID_HEADER_VIEW";
 	public static final String REPORTS_HGRID_HEADER_DESCRIPTION				= "REPORTS_HGRID_HEADER_DESCRIPTION";
 	public static final String REPORTS_HGRID_HEADER_OWNER					= "REPORTS_HGRID_HEADER_OWNER";
 	public static final String REPORTS_HGRID_HEADER_DATE_GEN				= "REPORTS_HGRID_HEADER_DATE_GEN";
 	public static final String REPORTS_HGRID_HEADER_PRIOR_COPIES			= "REPORTS_HGRID_HEADER_PRIOR_COPIES";
 	public static final String REPORTS_HGRID_HEADER_SCHEDULED				= "REPORTS_HGRID_HEADER_SCHEDULED";
 	/**
 	 * The legend text quotes the label of REPORTS_TABLE_CREATE_LIKE_BUTTON word for word inside
 	 * corner brackets, so rewording that button also calls for rewording this legend and the two
 	 * ERR_CANNOT_EDIT messages that quote it.
 	 */
 	public static final String REPORTS_HGRID_ORACLE_PROVIDED_LEGEND			= "REPORTS_HGRID_ORACLE_PROVIDED_LEGEND";
 	public static final String REPORTS_HGRID_ORACLE_PROVIDED_REPORT			= "REPORTS_HGRID_ORACLE_PROVIDED_REPORT";

 	/**
 	 * REPORTS_TABLE_GO_BUTTON holds the same word as GO, and TARGET_TYPE_TIP and
 	 * METDET_POPULATE_METRIC_LIST_HINT quote that word inside corner brackets as the button to
 	 * press.
 	 */
 	public static final String REPORTS_TABLE_GO_BUTTON						= "REPORTS_TABLE_GO_BUTTON";
 	public static final String REPORTS_TABLE_CREATE_LIKE_BUTTON				= "REPORTS_TABLE_CREATE_LIKE_BUTTON";
 	public static final String REPORTS_TABLE_CREATE_REPORT_BUTTON			= "REPORTS_TABLE_CREATE_REPORT_BUTTON";
 	public static final String REPORTS_TABLE_GENERATE_BUTTON				= "REPORTS_TABLE_GENERATE_BUTTON";
  	public static final String REPORTS_TABLE_DELETE_BUTTON					= "REPORTS_TABLE_DELETE_BUTTON";
  	public static final String REPORTS_TABLE_EDIT_BUTTON					= "REPORTS_TABLE_EDIT_BUTTON";

  	/**
  	 * TITLE, DESCRIPTION and CATEGORY share their words with the matching REPORTS_HGRID_HEADER
  	 * keys.
  	 */
  	public static final String TITLE                                        = "TITLE";
	public static final String DESCRIPTION                                  = "DESCRIPTION";
	public static final String CATEGORY                                     = "CATEGORY";
 	public static final String SUBCATEGORY                                  = "SUBCATEGORY";
 	/**
 	 * ADD_CATEGORY and ADD_CATEGORY_DESC hold identical text, as do ADD_SUBCATEGORY and
 	 * ADD_SUBCATEGORY_DESC, so a label and its description read the same in this locale.
 	 */
 	public static final String ADD_CATEGORY									= "ADD_CATEGORY";
 	public static final String ADD_SUBCATEGORY								= "ADD_SUBCATEGORY";
 	public static final String ADD_CATEGORY_DESC							= "ADD_CATEGORY_DESC";
 	public static final String ADD_SUBCATEGORY_DESC							= "ADD_SUBCATEGORY_DESC";

 	/**
 	 * TIME_PERIOD_LABEL and the time-period option keys below hold plain phrases with no slots, so
 	 * they can be shown directly after lookup without formatting.
 	 */
 	public static final String TIME_PERIOD_LABEL                            = "TIME_PERIOD_LABEL";
 	public static final String SET_TIME_PERIOD                              = "SET_TIME_PERIOD";
 	public static final String SET_TIME_PERIOD_DESC                         = "SET_TIME_PERIOD_DESC";
  	public static final String UNSPECIFIED_TIME_PERIOD						= "UNSPECIFIED_TIME_PERIOD";
	/**
	 * The three REPORT_TIME_PERIOD keys below it name the per-report period choices;
	 * ERR_CONFLICTING_TIME_PERIOD_OPTIONS takes two of these choice labels as its quoted
	 * arguments.
	 */
	public static final String REPORT_TIME_PERIOD_OPTION                    = "REPORT_TIME_PERIOD_OPTION";
	public static final String REPORT_TIME_PERIOD_USER_CUST                 = "REPORT_TIME_PERIOD_USER_CUST";
	public static final String REPORT_TIME_PERIOD_INHERIT                   = "REPORT_TIME_PERIOD_INHERIT";
	public static final String REPORT_TIME_PERIOD_ELEMENT_SPECIFIC          = "REPORT_TIME_PERIOD_ELEMENT_SPECIFIC";

 	/**
 	 * GENERATE_CONTEXT_OPTION puts its one slot in parentheses at the end: with the argument "x"
 	 * it reads as the sentence followed by "(x)". GENERATE_CONTEXT_OPTION_TIP wraps its slot in
 	 * escaped double quotes, and GENERATE_CONTEXT_OPTION_VALIDATION_ERROR is the same sentence
 	 * with no slot, usable where no argument is at hand.
 	 */
 	public static final String GENERATE_CONTEXT_OPTION                      = "GENERATE_CONTEXT_OPTION";
 	public static final String GENERATE_CONTEXT_OPTION_TIP                  = "GENERATE_CONTEXT_OPTION_TIP";
 	public static final String GENERATE_CONTEXT_OPTION_VALIDATION_ERROR     = "GENERATE_CONTEXT_OPTION_VALIDATION_ERROR";

 	/**
 	 * Short action and label words used across the editor pages; EDIT and DELETE share their text
 	 * with the REPORTS_TABLE button keys.
 	 */
 	public static final String PRIVILEGES                                   = "PRIVILEGES";
 	public static final String EDIT                                         = "EDIT";
  	public static final String ADD                                          = "ADD";
  	public static final String LAYOUT                                       = "LAYOUT";
  	public static final String SELECT                                       = "SELECT";
  	/**
  	 * SET_TARGET and SET_TARGETS map to the same text, as do SET_REPORT_TARGET and
  	 * SET_REPORT_TARGETS, because this locale does not mark the singular and plural forms
  	 * differently.
  	 */
  	public static final String SET_TARGET                                   = "SET_TARGET";
  	public static final String SET_TARGETS                                  = "SET_TARGETS";
  	public static final String SET_REPORT_TARGET                            = "SET_REPORT_TARGET";
  	public static final String SET_REPORT_TARGETS                           = "SET_REPORT_TARGETS";
  	public static final String SET_PARAMETERS                               = "SET_PARAMETERS";
  	/**
  	 * The slot follows a colon and a space, so an argument "CPU" gives the parameter label, then
  	 * ": CPU".
  	 */
  	public static final String SET_PARAMETERS_WITH_NAME						= "SET_PARAMETERS_WITH_NAME";
  	public static final String DELETE                                       = "DELETE";
  	public static final String CANCEL                                       = "CANCEL";
  	public static final String CONTINUE                                     = "CONTINUE";
  	public static final String OK                                           = "OK";
  	public static final String PREVIEW                                      = "PREVIEW";
	/**
	 * The slot comes first and the suffix follows it, so the value wraps an existing header: the
	 * argument "Disk" yields "Disk (預覽)".
	 */
	public static final String PREVIEW_HEADER_SUFFIX						= "PREVIEW_HEADER_SUFFIX";
	public static final String CONFIGURE                                    = "CONFIGURE";
	public static final String ADD_ELEMENTS                                 = "ADD_ELEMENTS";
	public static final String ELEMENT_SEARCH_INSTRUCTION                   = "ELEMENT_SEARCH_INSTRUCTION";
	/**
	 * EDIT_PREVIEW_DESC and EDIT_OK_DESC quote the report definition term in corner brackets;
	 * neither has a slot.
	 */
	public static final String EDIT_PREVIEW_DESC                            = "EDIT_PREVIEW_DESC";
	public static final String EDIT_CANCEL_DESC                             = "EDIT_CANCEL_DESC";
	public static final String EDIT_OK_DESC                                 = "EDIT_OK_DESC";
	public static final String SELECTED_ELEMENT                             = "SELECTED_ELEMENT";
	public static final String HEADER                                       = "HEADER";
	public static final String REPORT                                       = "REPORT";
  	/**
  	 * SET_TARGETS_INSTRUCTION quotes the label of ADD inside corner brackets as the button to use,
  	 * so the two should read the same.
  	 */
  	public static final String SET_TARGETS_INSTRUCTION                      = "SET_TARGETS_INSTRUCTION";
  	public static final String SET_TARGETS_REPORT_INSTRUCTION               = "SET_TARGETS_REPORT_INSTRUCTION";
  	/**
  	 * The slot sits inside the sentence rather than at an end, so the caller passes only the noun
  	 * to be placed there, not a full phrase.
  	 */
  	public static final String SET_TARGET_REPORT_INSTRUCTION                = "SET_TARGET_REPORT_INSTRUCTION";
  	/**
  	 * SET_TARGET_INHERIT_TIP quotes the label of GENERAL in corner brackets as the page where
  	 * targets are set.
  	 */
  	public static final String SET_TARGET_INHERIT_SELECTED_BY_VIEWER        = "SET_TARGET_INHERIT_SELECTED_BY_VIEWER";
  	public static final String SET_TARGET_INHERIT_TIP                       = "SET_TARGET_INHERIT_TIP";
  	public static final String TARGETS_INHERITED                            = "TARGETS_INHERITED";
  	/**
  	 * SET_TARGET_USE_ALL_TARGETS and ALL_TARGETS differ only by a leading verb;
  	 * SET_TARGET_USE_ELEMENT_SPECIFIC and SET_TARGETS_USE_ELEMENT_SPECIFIC hold identical text.
  	 */
  	public static final String SET_TARGET_USE_ALL_TARGETS                   = "SET_TARGET_USE_ALL_TARGETS";
  	public static final String ALL_TARGETS                                  = "ALL_TARGETS";
  	public static final String SET_TARGET_USE_ELEMENT_SPECIFIC              = "SET_TARGET_USE_ELEMENT_SPECIFIC";
  	public static final String SET_TARGETS_USE_ELEMENT_SPECIFIC             = "SET_TARGETS_USE_ELEMENT_SPECIFIC";
  	public static final String SET_TARGET_TYPE_HINT                         = "SET_TARGET_TYPE_HINT";
	public static final String CLICK_TO_SELECT_TARGET                       = "CLICK_TO_SELECT_TARGET";
	public static final String NO_TARGETS_SELECTED                          = "NO_TARGETS_SELECTED";
	public static final String SPECIFY_VALID_TARGET							= "SPECIFY_VALID_TARGET";
	public static final String GENERAL                                      = "GENERAL";
	public static final String ELEMENTS                                     = "ELEMENTS";
	/**
	 * PUBLISH maps to the same word as IP_SCHEDULE_HEADER, so the publish tab and the schedule
	 * header show one label in this locale.
	 */
	public static final String PUBLISH                                      = "PUBLISH";
	public static final String ACCESS                                       = "ACCESS";
	public static final String ANY                                          = "ANY";
	public static final String ALL_TYPES                                   	= "ALL_TYPES";
	public static final String NAME                                         = "NAME";
	public static final String TYPE                                         = "TYPE";
	public static final String COUNT                                        = "COUNT";
	/**
	 * EDIT_REPORT_DEFINITION puts its slot inside escaped double quotes after a colon; the key
	 * CREATE_REPORT_DEFINIITON below is spelled exactly as its constant name, and lookups must
	 * match that spelling character for character.
	 */
	public static final String EDIT_REPORT_DEFINITION						= "EDIT_REPORT_DEFINITION";
	public static final String CREATE_REPORT_DEFINIITON						= "CREATE_REPORT_DEFINIITON";
	/**
	 * The value is kept in its source language rather than translated, and it has no slot.
	 */
	public static final String APPLICATION_TITLE                            = "APPLICATION_TITLE";
	public static final String ELEMENT_NAME                                 = "ELEMENT_NAME";
	public static final String ELEMENT_TYPE                                 = "ELEMENT_TYPE";
	public static final String ELEMENT_DESCRIPTION                          = "ELEMENT_DESCRIPTION";
	public static final String TARGET                               		= "TARGET";
	public static final String TARGETS                                 		= "TARGETS";
	/**
	 * Two slots: the first is placed before an ellipsis and the second inside the parentheses as
	 * the count; arguments "db1, db2" and 5 give "db1, db2... (5 目標總數)".
	 */
	public static final String TOTAL_TARGETS                                = "TOTAL_TARGETS";
	public static final String PARAMETERS                                   = "PARAMETERS";
    /**
     * Three alternative target-choice phrasings; USE_REPORT_TARGET_TIP explains that the field may
     * be left blank when the report has no report-level target.
     */
    public static final String SELECT_TARGETS_ON_DEMAND 					= "SELECT_TARGETS_ON_DEMAND";
    public static final String USE_REPORT_ELEMENT_TARGETS 					= "USE_REPORT_ELEMENT_TARGETS";
    public static final String USE_REPORT_TARGET 							= "USE_REPORT_TARGET";
	public static final String USE_REPORT_TARGET_TIP						= "USE_REPORT_TARGET_TIP";
    /**
     * TARGET_PRIVILEGES_INSTRUCTIONS names the owner account as fixed text inside the parentheses,
     * while TARGET_PRIVILEGES_INSTRUCTIONS_2 is the same sentence with {0} in that place, so a
     * caller holding the owner's name at run time would use the second key.
     */
    public static final String TARGET_PRIVILEGES_INSTRUCTIONS				= "TARGET_PRIVILEGES_INSTRUCTIONS";
    public static final String TARGET_PRIVILEGES_INSTRUCTIONS_2				= "TARGET_PRIVILEGES_INSTRUCTIONS_2";
    public static final String ADD_ELEMENTS_INSTRUCTION                     = "ADD_ELEMENTS_INSTRUCTION";
    public static final String REMOVE                                       = "REMOVE";
    public static final String SEARCH                                       = "SEARCH";

    /**
     * A plain instruction with no slots; like the other instruction keys it ends with an ASCII
     * full stop rather than a full-width one.
     */
    public static final String GENERAL_PAGE_INSTRUCTION                     = "GENERAL_PAGE_INSTRUCTION";
    public static final String ELEMENTS_PAGE_INSTRUCTION                    = "ELEMENTS_PAGE_INSTRUCTION";
    /**
     * COLUMN and SET_LAYOUT_ROW_LABEL each take one slot after a space, for a number: the argument
     * 2 gives the column word followed by " 2". ADD_ROW and SET_LAYOUT_ADD_ROW hold identical
     * text.
     */
    public static final String COLUMN                                       = "COLUMN";
    public static final String ADD_ROW                                      = "ADD_ROW";
    public static final String NO_PARAMETERS_REQUIRED                    	= "NO_PARAMETERS_REQUIRED";
	public static final String ELEMENTS_LIMITED_TO_TARGET_TYPE        		= "ELEMENTS_LIMITED_TO_TARGET_TYPE";
	/**
	 * The text tells the viewer that targets chosen here replace the ones the report viewer picks,
	 * which the ELEMENTS_LIMITED_TO_TARGET_TYPE option above restricts.
	 */
	public static final String OVERRIDE_USER_SELECTED_TARGET        		= "OVERRIDE_USER_SELECTED_TARGET";
	public static final String REPORT_GENERATED                             = "REPORT_GENERATED";
	/**
	 * CONTEXT_APPLICABLE_TARGET_TYPES, HEADER_APPLICABLE_TARGET_TYPE and
	 * HEADER_APPLICABLE_TARGET_TYPES all hold the same text, and CONTEXT_ELEMENT_TYPE reuses the
	 * word from TYPE.
	 */
	public static final String CONTEXT_ELEMENT_TYPE                         = "CONTEXT_ELEMENT_TYPE";
	public static final String CONTEXT_APPLICABLE_TARGET_TYPES              = "CONTEXT_APPLICABLE_TARGET_TYPES";
	public static final String HEADER_APPLICABLE_TARGET_TYPE                = "HEADER_APPLICABLE_TARGET_TYPE";
	public static final String HEADER_APPLICABLE_TARGET_TYPES               = "HEADER_APPLICABLE_TARGET_TYPES";
	/**
	 * VISUAL_STYLE_STANDARD and VISUAL_STYLE_DASHBOARD are the two style choices listed under
	 * VISUAL_STYLE.
	 */
	public static final String VISUAL_STYLE                                 = "VISUAL_STYLE";
	public static final String VISUAL_STYLE_STANDARD                        = "VISUAL_STYLE_STANDARD";
	public static final String VISUAL_STYLE_DASHBOARD                       = "VISUAL_STYLE_DASHBOARD";
	public static final String SHOW_HEADERS_OPTION                          = "SHOW_HEADERS_OPTION";
	public static final String SHOW_TOC_OPTION								= "SHOW_TOC_OPTION";
	/**
	 * DASHBOARD_STYLE_TIP quotes the words of VISUAL_STYLE_DASHBOARD and VISUAL_STYLE inside
	 * corner brackets, so renaming either option label should be reflected here too.
	 */
	public static final String DASHBOARD_STYLE_TIP                          = "DASHBOARD_STYLE_TIP";

	/**
	 * SET_LAYOUT_NO_ELEMENTS is the message shown in place of the layout editor when there is
	 * nothing to arrange; SET_LAYOUT_SUMMARY describes the page.
	 */
	public static final String SET_LAYOUT_NO_ELEMENTS                       = "SET_LAYOUT_NO_ELEMENTS";
	public static final String SET_LAYOUT_SUMMARY                       	= "SET_LAYOUT_SUMMARY";
    public static final String SET_LAYOUT_ADD_ROW                           = "SET_LAYOUT_ADD_ROW";
    public static final String SET_LAYOUT_MOVE_UP                           = "SET_LAYOUT_MOVE_UP";
    public static final String SET_LAYOUT_MOVE_DOWN                         = "SET_LAYOUT_MOVE_DOWN";
    public static final String SET_LAYOUT_ROW_LABEL                         = "SET_LAYOUT_ROW_LABEL";

    /**
     * Summary texts for data tables, phrased as descriptions of the table contents; none of them
     * takes an argument.
     */
    public static final String ELEMENTS_TABLE_SUMMARY                       = "ELEMENTS_TABLE_SUMMARY";
    public static final String ADD_ELEMENTS_TABLE_SUMMARY                   = "ADD_ELEMENTS_TABLE_SUMMARY";
	public static final String TABLE_FROM_SQL_SUMMARY                       = "TABLE_FROM_SQL_SUMMARY";

    /**
     * The chart type names below are the choices offered under CHART_TYPE_PROMPT; the two
     * time-series keys differ only in the chart-shape word at the end.
     */
    public static final String CHART_TYPE_PROMPT                            = "CHART_TYPE_PROMPT";
    public static final String PIE_CHART                                    = "PIE_CHART";
    public static final String BAR_CHART                                    = "BAR_CHART";
    public static final String LINE_CHART                                   = "LINE_CHART";
    public static final String TIMESERIES_CHART                             = "TIMESERIES_CHART";
    public static final String TIMESERIESBAR_CHART                          = "TIMESERIESBAR_CHART";

	public static final String LEGEND_POSITION_PROMPT                       = "LEGEND_POSITION_PROMPT";

	// Legend positions
	public static final String EAST                                         = "EAST";
	/**
	 * The four legend keys are compass names, but their values are the relative words for right,
	 * bottom, top and left, which is how EAST, SOUTH, NORTH and WEST are shown in this locale.
	 */
	public static final String SOUTH                                        = "SOUTH";
	public static final String NORTH                                        = "NORTH";
	public static final String WEST                                         = "WEST";

	/**
	 * WIDTH and HEIGHT are single-word labels with no unit in the text, so any unit has to come
	 * from the surrounding page.
	 */
	public static final String WIDTH                                        = "WIDTH";
	public static final String HEIGHT                                       = "HEIGHT";

	/**
	 * CHART_INSTRUCTIONS and TABLE_INSTRUCTIONS both ask for a statement that returns a result
	 * set; CHART_SQL_STATEMENT_PARAM_TIP adds that it must fit the chosen chart type.
	 */
	public static final String CHART_INSTRUCTIONS                           = "CHART_INSTRUCTIONS";
	public static final String TABLE_INSTRUCTIONS                           = "TABLE_INSTRUCTIONS";
	public static final String CHART_SQL_STATEMENT_PARAM_TIP                = "CHART_SQL_STATEMENT_PARAM_TIP";
	public static final String CHART_MISSING_SQL                            = "CHART_MISSING_SQL";


	/**
	 * IMAGE_LINK_PROMPT holds the same text as DESTINATION_ENTER_PROMPT; IMAGE_FILE_TIP asks for
	 * the full path of a local image file.
	 */
	public static final String ADMIN_SUPPLIED_IMAGE                         = "ADMIN_SUPPLIED_IMAGE";
	public static final String IMAGE_LINK_PROMPT                            = "IMAGE_LINK_PROMPT";
	public static final String IMAGE_LINK_TIP                               = "IMAGE_LINK_TIP";
	public static final String IMAGE_FILE_PROMPT                            = "IMAGE_FILE_PROMPT";
	public static final String IMAGE_FILE_TIP                               = "IMAGE_FILE_TIP";

	public static final String SQL_STATEMENT_PARAM_PROMPT                   = "SQL_STATEMENT_PARAM_PROMPT";
	public static final String SQL_STATEMENT_TYPE_PROMPT                    = "SQL_STATEMENT_TYPE_PROMPT";
	/**
	 * SQL_STATEMENT_IS_PLSQL and SQL_STATEMENT_IS_SQL keep the language names untranslated, since
	 * they are the choices under SQL_STATEMENT_TYPE_PROMPT.
	 */
	public static final String SQL_STATEMENT_IS_PLSQL	                  = "SQL_STATEMENT_IS_PLSQL";
	public static final String SQL_STATEMENT_IS_SQL	                  = "SQL_STATEMENT_IS_SQL";
	/**
	 * NUM_ROWS_TO_SHOW_HINT notes that navigation controls appear once more rows exist than this
	 * setting shows.
	 */
	public static final String NUM_ROWS_TO_SHOW 	                  = "NUM_ROWS_TO_SHOW";
	public static final String NUM_ROWS_TO_SHOW_HINT 	              = "NUM_ROWS_TO_SHOW_HINT";

    /**
     * Two slots joined by " - ": arguments "1-Jan" and "7-Jan" give the range word followed by
     * "1-Jan - 7-Jan".
     */
    public static final String DATE_RANGE                                   = "DATE_RANGE";
	/**
	 * The confirmation texts below quote the item name with escaped double quotes around {0}; each
	 * ends with a question.
	 */
	public static final String CONFIRM_REMOVE_ELEMENT                       = "CONFIRM_REMOVE_ELEMENT";
    public static final String CONFIRM_DELETE_REPORT                        = "CONFIRM_DELETE_REPORT";
	/**
	 * Slot {1} appears before {0} in this sentence, so the caller still passes the report name
	 * first and the source second, and the text reorders them: arguments "R" and "S" place "S"
	 * after the opening word and "R" in quotes later.
	 */
	public static final String CONFIRM_DELETE_SAVED_REPORT                  = "CONFIRM_DELETE_SAVED_REPORT";
	/**
	 * This confirmation takes the report name as its only slot and asks whether to go on with
	 * limited editing because stored copies exist.
	 */
	public static final String CONFIRM_EDIT_REPORT_STORED_COPIES			= "CONFIRM_EDIT_REPORT_STORED_COPIES";
    public static final String CONFIRM_CHANGE_TARGET_TYPE                   = "CONFIRM_CHANGE_TARGET_TYPE";

    public static final String POWERED_BY_OEM_GC                            = "POWERED_BY_OEM_GC";
	/**
	 * The slot follows the verb and a space, so the argument is the name of the page to return to.
	 */
	public static final String RETURN_TO                                  	= "RETURN_TO";
	/**
	 * PREVIOUS_COPIES_TABLE_ALT_TEXT uses the same parenthesised not-found form as
	 * REPORT_NOT_FOUND; PREVIOUS_COPIES_WITH_NAME adds the quoted name after a colon.
	 */
	public static final String PREVIOUS_COPIES_TABLE_ALT_TEXT            	= "PREVIOUS_COPIES_TABLE_ALT_TEXT";
	public static final String PREVIOUS_COPIES                            	= "PREVIOUS_COPIES";
	public static final String PREVIOUS_COPIES_WITH_NAME                    = "PREVIOUS_COPIES_WITH_NAME";

	/**
	 * SIMPLE_REPORTS_PAGE_TITLE and PUBLIC_USER_PAGE_TITLE map to the same single word.
	 */
	public static final String SIMPLE_REPORTS_PAGE_TITLE                    = "SIMPLE_REPORTS_PAGE_TITLE";
	public static final String PUBLIC_USER_PAGE_TITLE                       = "PUBLIC_USER_PAGE_TITLE";
	public static final String PUBLIC_USER_TABLE_ALT_TEXT                 	= "PUBLIC_USER_TABLE_ALT_TEXT";

	public static final String PRINTABLE_PAGE                               = "PRINTABLE_PAGE";
	public static final String HOST_NAME                                    = "HOST_NAME";
	/**
	 * Despite the suffix, the values of SELECT_TIMEFRAME_COLON and TARGET_TYPE_COLON contain no
	 * colon character; SELECT_GROUP_OR_SYSTEM is the one nearby value that ends with one.
	 */
	public static final String SELECT_TIMEFRAME_COLON                    	= "SELECT_TIMEFRAME_COLON";

	public static final String AVAILABLE_TARGETS                            = "AVAILABLE_TARGETS";
	public static final String SELECTED_TARGETS                             = "SELECTED_TARGETS";
	public static final String TARGET_TYPE_COLON                            = "TARGET_TYPE_COLON";
	public static final String GO                                      		= "GO";
	/**
	 * TARGET_TYPE_TIP quotes the AVAILABLE_TARGETS label and the GO label inside corner brackets
	 * as the list to fill and the button to press.
	 */
	public static final String TARGET_TYPE_TIP                              = "TARGET_TYPE_TIP";

	/**
	 * TARGET_NAME and TARGET_TYPE share their words with REPORTS_FILTER_TARGET_NAME and
	 * REPORTS_FILTER_TARGET_TYPE.
	 */
	public static final String TARGET_NAME                                = "TARGET_NAME";
	public static final String TARGET_TYPE                                = "TARGET_TYPE";

	public static final String AVAILABLE_TRANSACTIONS                    	= "AVAILABLE_TRANSACTIONS";
	/**
	 * The one slot is wrapped in escaped double quotes and names a General-page option; the rest
	 * of the instruction is fixed text.
	 */
	public static final String METDET_TRANSACTIONS_INSTRUCTION            	= "METDET_TRANSACTIONS_INSTRUCTION";
	public static final String SELECT_METRIC_COLON                     		= "SELECT_METRIC_COLON";
	public static final String OPTIONS                                     	= "OPTIONS";
	public static final String METRIC                               		= "METRIC";

	public static final String OTHER_OPTIONS                        		= "OTHER_OPTIONS";

	/**
	 * METDET_TITLE joins two slots with a bare colon and METDET_CHART_TITLE joins three, with no
	 * spaces, so "a" and "b" give "a:b" and "a", "b", "c" give "a:b:c".
	 */
	public static final String METDET_TITLE				            		= "METDET_TITLE";
	public static final String METDET_CHART_TITLE			            	= "METDET_CHART_TITLE";
	/**
	 * Three slots: {0} is placed in the first parentheses and {1} and {2} in the second, separated
	 * by " : ".
	 */
	public static final String METRIC_DETAILS_NO_DATA	            		= "METRIC_DETAILS_NO_DATA";
	/**
	 * The hint quotes the TARGET label and the GO label in corner brackets as the steps to take.
	 */
	public static final String METDET_POPULATE_METRIC_LIST_HINT           	= "METDET_POPULATE_METRIC_LIST_HINT";
 	public static final String METDET_TRANSACTIONS_HEADER            		= "METDET_TRANSACTIONS_HEADER";
 	public static final String METDET_SELECT_TRANSACTION           			= "METDET_SELECT_TRANSACTION";

 	/**
 	 * SELECT_GROUP_COLON and SELECT_GROUP_OR_SYSTEM both start with the same select-group words;
 	 * only the second adds the system choice and a trailing colon.
 	 */
 	public static final String SELECT_GROUP_COLON                    		= "SELECT_GROUP_COLON";
 	public static final String SELECT_GROUP_OR_SYSTEM                       = "SELECT_GROUP_OR_SYSTEM";
 	public static final String DISPLAY_GROUP                    			= "DISPLAY_GROUP";
 	/**
 	 * TIMELINE_ONLY_TIP explains the DISPLAY_GROUP option: only the group timeline is shown and
 	 * member timelines are left out.
 	 */
 	public static final String TIMELINE_ONLY_TIP                        = "TIMELINE_ONLY_TIP";
 	public static final String SHOW_LEGEND                        			= "SHOW_LEGEND";

 	/**
 	 * Column headings for a list of alerts; DURATION_MIN carries its unit, minutes, in parentheses
 	 * in the value itself.
 	 */
 	public static final String SEVERITY                                     = "SEVERITY";
 	public static final String MESSAGE                                 		= "MESSAGE";
 	public static final String TIMESTAMP                               		= "TIMESTAMP";
 	public static final String OPEN_SINCE                            		= "OPEN_SINCE";
 	public static final String DURATION_MIN                     			= "DURATION_MIN";
 	public static final String SEVERITIES_TO_DISPLAY                        = "SEVERITIES_TO_DISPLAY";

 	/**
 	 * TABLE_FILTER_BUTTON holds the same text as OK.
 	 */
 	public static final String TABLE_FILTER_BUTTON						    = "TABLE_FILTER_BUTTON";
 	public static final String TABLE_FILTER_BUTTON_DESC						= "TABLE_FILTER_BUTTON_DESC";

 	public static final String TABLE_FILTER_HEADER							= "TABLE_FILTER_HEADER";
 	public static final String TABLE_FILTER_DESC							= "TABLE_FILTER_DESC";
 	/**
 	 * The tip text tells users that the search filter is case sensitive and that a percent sign
 	 * acts as a wildcard.
 	 */
 	public static final String TABLE_FILTER_TIP								= "TABLE_FILTER_TIP";

	public static final String MESSAGE_ENTER_PROMPT                         = "MESSAGE_ENTER_PROMPT";
	/**
	 * DESTINATION_ENTER_TIP wraps a URL scheme prefix in escaped double quotes to show how an
	 * external link must begin.
	 */
	public static final String DESTINATION_ENTER_PROMPT                     = "DESTINATION_ENTER_PROMPT";
	public static final String DESTINATION_ENTER_TIP                        = "DESTINATION_ENTER_TIP";
	/**
	 * STYLE_CHOICE_INSTRUCTION and STYLE_CHOICE_TIP are the two text styles offered under
	 * STYLE_SELECT_PROMPT.
	 */
	public static final String STYLE_SELECT_PROMPT                          = "STYLE_SELECT_PROMPT";
	public static final String STYLE_CHOICE_INSTRUCTION                     = "STYLE_CHOICE_INSTRUCTION";
	public static final String STYLE_CHOICE_TIP		                  		= "STYLE_CHOICE_TIP";


	/**
	 * These three legend keys keep the _COLON suffix but, like the others above, their values end
	 * without a colon.
	 */
	public static final String AVAILABILITY_LEGEND_COLON            		= "AVAILABILITY_LEGEND_COLON";
	public static final String CURRENT_STATUS_LEGEND_COLON            		= "CURRENT_STATUS_LEGEND_COLON";
	public static final String ALERTS_SEVERITY_LEGEND_COLON         		= "ALERTS_SEVERITY_LEGEND_COLON";

	/**
	 * Single-word status labels; UP and DOWN read as in use and out of use, and BLACKOUT and
	 * UNKNOWN have their own words.
	 */
	public static final String DOWN                                         = "DOWN";
	public static final String BLACKOUT                                     = "BLACKOUT";
	public static final String UNKNOWN                                      = "UNKNOWN";
	public static final String UP                                           = "UP";
	/**
	 * Longer duration-type labels; AGENT_DOWN and AVAIL_ERROR are phrased as kinds of time,
	 * matching UPTIME and DOWNTIME.
	 */
	public static final String UPTIME                                       = "UPTIME";
	public static final String DOWNTIME                                     = "DOWNTIME";
	public static final String UNSCHEDULED_DOWNTIME                         = "UNSCHEDULED_DOWNTIME";
	public static final String UNMONITORED                                  = "UNMONITORED";
	public static final String AGENT_DOWN                                   = "AGENT_DOWN";
	public static final String AVAIL_ERROR                                  = "AVAIL_ERROR";

	/**
	 * Each duration key puts a status word before two slots joined by a dash; "08:00" and "09:30"
	 * with BLACKOUT_DURATION give the blackout word followed by " 08:00-09:30".
	 */
	public static final String UP_DURATION                                  = "UP_DURATION";
	public static final String DOWN_DURATION                                = "DOWN_DURATION";
	public static final String BLACKOUT_DURATION                            = "BLACKOUT_DURATION";
	public static final String AGENT_DOWN_DURATION                          = "AGENT_DOWN_DURATION";
	public static final String ERROR_DURATION                               = "ERROR_DURATION";
	public static final String UNMONITORED_DURATION                         = "UNMONITORED_DURATION";
	public static final String UNKNOWN_DURATION                             = "UNKNOWN_DURATION";

	/**
	 * IP_ACCESS_REPORTS_WEBSITE_INSTR1 quotes the text of IP_ACCESS_REPORTS_WEBSITE_CHECKBOX
	 * inside corner brackets, so the two must stay worded alike.
	 */
	public static final String IP_ACCESS_REPORTS_WEBSITE_INSTR1 			= "IP_ACCESS_REPORTS_WEBSITE_INSTR1";
	public static final String IP_ACCESS_REPORTS_WEBSITE_INSTR2 			= "IP_ACCESS_REPORTS_WEBSITE_INSTR2";
	public static final String IP_ACCESS_REPORTS_WEBSITE_HEADER 			= "IP_ACCESS_REPORTS_WEBSITE_HEADER";
	public static final String IP_ACCESS_REPORTS_WEBSITE_CHECKBOX 			= "IP_ACCESS_REPORTS_WEBSITE_CHECKBOX";
	/**
	 * The tip warns that the checkbox above lets anyone view the report.
	 */
	public static final String IP_ACCESS_REPORTS_WEBSITE_TIP 				= "IP_ACCESS_REPORTS_WEBSITE_TIP";
	public static final String IP_PUBLIC_REPORT_PAGE_TEXT 					= "IP_PUBLIC_REPORT_PAGE_TEXT";
	public static final String IP_ACCESS_PUBLIC_REPORT_PAGE_TIP 			= "IP_ACCESS_PUBLIC_REPORT_PAGE_TIP";
	public static final String IP_ACCESS_RELATED_LINK 						= "IP_ACCESS_RELATED_LINK";

	/**
	 * IP_ACCESS_INSTRUCTION lists who may edit and who may view; IP_ACCESS_ADMINS_AND_ROLES labels
	 * the list it refers to.
	 */
	public static final String IP_ACCESS_INSTRUCTION 						= "IP_ACCESS_INSTRUCTION";
	public static final String IP_ACCESS_ADMINS_AND_ROLES 					= "IP_ACCESS_ADMINS_AND_ROLES";

	/**
	 * IP_SCHEDULE_REPORT_JOB_TYPE holds the same text as REPORTS_HGRID_HEADER_SCHEDULED.
	 */
	public static final String IP_SCHEDULE_REPORT_JOB_TYPE 				= "IP_SCHEDULE_REPORT_JOB_TYPE";
	public static final String IP_SCHEDULE_HEADER 							= "IP_SCHEDULE_HEADER";
	/**
	 * The slot is quoted with escaped double quotes and names the General option that must also be
	 * checked.
	 */
	public static final String IP_SCHEDULE_HINT_TEXT 						= "IP_SCHEDULE_HINT_TEXT";
	public static final String IP_SCHEDULE_BUTTON_TEXT 						= "IP_SCHEDULE_BUTTON_TEXT";
	public static final String IP_SCHEDULE_CHECKBOX_HINT 					= "IP_SCHEDULE_CHECKBOX_HINT";
	/**
	 * The single slot sits in parentheses and takes the owner's name whose target privileges the
	 * scheduled run uses.
	 */
	public static final String SCHEDULE_PAGE_INSTRUCTION					= "SCHEDULE_PAGE_INSTRUCTION";
	public static final String IP_SCHEDULE_JOB_NAME_TEXT					= "IP_SCHEDULE_JOB_NAME_TEXT";
	public static final String IP_SCHEDULE_JOB_STATUS						= "IP_SCHEDULE_JOB_STATUS";
	public static final String IP_SCHEDULE_JOB_OUTPUT						= "IP_SCHEDULE_JOB_OUTPUT";
	/**
	 * Although declared here, IP_SCHEDULE_MAIL_URL_MESSAGE and IP_SCHEDULE_MAIL_URL_LINK are the
	 * last rows of contents; row order has no effect on lookup, which goes by key. The message
	 * quotes the link label in corner brackets.
	 */
	public static final String IP_SCHEDULE_MAIL_URL_MESSAGE					= "IP_SCHEDULE_MAIL_URL_MESSAGE";
	public static final String IP_SCHEDULE_MAIL_URL_LINK					= "IP_SCHEDULE_MAIL_URL_LINK";



	/**
	 * IP_PURGE_RADIO_NO_PURGE quotes the purge word of IP_PURGE_HEADER in corner brackets; the two
	 * BY radio texts share the same closing phrase.
	 */
	public static final String IP_PURGE_HEADER 								= "IP_PURGE_HEADER";
	public static final String IP_PURGE_RADIO_NO_PURGE 						= "IP_PURGE_RADIO_NO_PURGE";
	public static final String IP_PURGE_RADIO_PURGE_BY_VERSION 				= "IP_PURGE_RADIO_PURGE_BY_VERSION";
	public static final String IP_PURGE_RADIO_PURGE_BY_INTERVAL 			= "IP_PURGE_RADIO_PURGE_BY_INTERVAL";
	public static final String IP_PURGE_INFO_TEXT 							= "IP_PURGE_INFO_TEXT";
	/**
	 * The e-mail and store keys below share a pattern: a header plus a checkbox text that begins
	 * with the same each-time-a-scheduled-report-completes clause.
	 */
	public static final String IP_PURGE_EMAIL_HEADER 						= "IP_PURGE_EMAIL_HEADER";
	public static final String IP_PURGE_EMAIL_TIP 							= "IP_PURGE_EMAIL_TIP";
	public static final String IP_PURGE_EMAIL_CHECKBOX 						= "IP_PURGE_EMAIL_CHECKBOX";
	public static final String IP_PURGE_STORE_HEADER 						= "IP_PURGE_STORE_HEADER";
	public static final String IP_PURGE_STORE_CHECKBOX 						= "IP_PURGE_STORE_CHECKBOX";
	public static final String IP_PURGE_EMAIL_SENDER 						= "IP_PURGE_EMAIL_SENDER";
	public static final String IP_PURGE_EMAIL_REPLY_TO 						= "IP_PURGE_EMAIL_REPLY_TO";
	/**
	 * The value puts its slot in parentheses and ends with a space after the closing parenthesis,
	 * which is part of the string.
	 */
	public static final String IP_PURGE_EMAIL_FROM_TEXT 					= "IP_PURGE_EMAIL_FROM_TEXT";
	public static final String IP_PURGE_EMAIL_SUBJECT 						= "IP_PURGE_EMAIL_SUBJECT";
	public static final String IP_PURGE_EMAIL_NO_SUBJECT 					= "IP_PURGE_EMAIL_NO_SUBJECT";
	public static final String IP_PURGE_EMAIL_RECIPIENTS 					= "IP_PURGE_EMAIL_RECIPIENTS";
	/**
	 * The retention interval words for days, weeks, months and years are the same characters as
	 * DAYS, WEEKS, MONTHS and YEARS further down.
	 */
	public static final String IP_PURGE_RETENTION_INTERVAL_NONE 			= "IP_PURGE_RETENTION_INTERVAL_NONE";
	public static final String IP_PURGE_RETENTION_INTERVAL_DAYS 			= "IP_PURGE_RETENTION_INTERVAL_DAYS";
	public static final String IP_PURGE_RETENTION_INTERVAL_WEEKS 			= "IP_PURGE_RETENTION_INTERVAL_WEEKS";
	public static final String IP_PURGE_RETENTION_INTERVAL_MONTHS 			= "IP_PURGE_RETENTION_INTERVAL_MONTHS";
	public static final String IP_PURGE_RETENTION_INTERVAL_YEARS 			= "IP_PURGE_RETENTION_INTERVAL_YEARS";

     // Generic Errors and warnings
    public static final String ERR_OCCUR                                    = "ERR_OCCUR";
    /**
     * Generic error texts; ERR_OCCUR, ERR_UNEXPECTED and ERR_SETTING_PARAMS end with an
     * exclamation mark and take no argument.
     */
    public static final String ERR_UNEXPECTED                               = "ERR_UNEXPECTED";
    public static final String ERR_SETTING_PARAMS                           = "ERR_SETTING_PARAMS";
    /**
     * ERR_GET_DATA_FROM_REPOS places its slot after the word for exception, so the caller supplies
     * the exception text; ERR_TARGET_DOES_NOT_EXIST puts the target name in its first sentence.
     */
    public static final String ERR_GET_DATA_FROM_REPOS                      = "ERR_GET_DATA_FROM_REPOS";
    public static final String ERR_TARGET_DOES_NOT_EXIST                    = "ERR_TARGET_DOES_NOT_EXIST";
    /**
     * ERR_RENDERING_ELEMENT_MESSAGE takes an error text and ERR_RENDERING_ELEMENT_EXCEPTION an
     * exception text, each after a colon and two spaces.
     */
    public static final String ERR_RENDERING_ELEMENT_MESSAGE                = "ERR_RENDERING_ELEMENT_MESSAGE";
    public static final String ERR_RENDERING_ELEMENT_EXCEPTION              = "ERR_RENDERING_ELEMENT_EXCEPTION";
    /**
     * The two system-report messages quote the create-like button label;
     * ERR_CANNOT_EDIT_OTHERS_RPTS does the same in its second clause.
     */
    public static final String ERR_CANNOT_DEL_SYS_RPTS                      = "ERR_CANNOT_DEL_SYS_RPTS";
    public static final String ERR_CANNOT_EDIT_SYS_RPTS                     = "ERR_CANNOT_EDIT_SYS_RPTS";
    public static final String ERR_CANNOT_EDIT_OTHERS_RPTS         			= "ERR_CANNOT_EDIT_OTHERS_RPTS";
    public static final String ERR_CANNOT_DEL_OTHERS_RPTS         			= "ERR_CANNOT_DEL_OTHERS_RPTS";
    public static final String ERR_INVALID_REPORT_IDENTIFIER                = "ERR_INVALID_REPORT_IDENTIFIER";
	/**
	 * ERR_ILLEGAL_REPORT_ACTION appends the action name after a colon; ERR_REPORTID_PREVIEW and
	 * ERR_REPORTKEY_PREVIEW state the two opposite pairing rules between an identifier and a
	 * preview action.
	 */
	public static final String ERR_ILLEGAL_REPORT_ACTION                    = "ERR_ILLEGAL_REPORT_ACTION";
	public static final String ERR_REPORTID_PREVIEW                         = "ERR_REPORTID_PREVIEW";
	public static final String ERR_REPORTKEY_PREVIEW                        = "ERR_REPORTKEY_PREVIEW";
    public static final String ERR_REPORT_DELETED_IN_ANOTHER_SESSION        = "ERR_REPORT_DELETED_IN_ANOTHER_SESSION";
	public static final String ERR_STORED_COPY_DELETED               		= "ERR_STORED_COPY_DELETED";
	public static final String ERR_CATEGORY_INFO_REQUIRED            		= "ERR_CATEGORY_INFO_REQUIRED";
	/**
	 * Both conflict messages take two quoted slots: {0} is the General option that was chosen and
	 * {1} the element setting that conflicts or is required.
	 */
	public static final String ERR_CONFLICTING_TARGET_OPTIONS               = "ERR_CONFLICTING_TARGET_OPTIONS";
	public static final String ERR_CONFLICTING_TIME_PERIOD_OPTIONS          = "ERR_CONFLICTING_TIME_PERIOD_OPTIONS";
	public static final String WARN_NO_ROWS_RETURNED                        = "WARN_NO_ROWS_RETURNED";
	public static final String WARN_MISSING_PARAMETERS                      = "WARN_MISSING_PARAMETERS";
	public static final String WARN_MISSING_TARGETS                         = "WARN_MISSING_TARGETS";
	/**
	 * The first slot is quoted and a full stop follows it, then {1} is appended after a space, so
	 * the second argument is a free-standing sentence.
	 */
	public static final String WARN_UNABLE_TO_DISPLAY                       = "WARN_UNABLE_TO_DISPLAY";
	public static final String ERR_NO_RESTORE_DATA                          = "ERR_NO_RESTORE_DATA";
	/**
	 * The two General option names are both quoted, in the order given;
	 * ERR_CANNOT_ADJUST_START_TIME and _END_TIME differ only in the start or end word.
	 */
	public static final String ERR_CONFLICTING_GENERAL_OPTIONS              = "ERR_CONFLICTING_GENERAL_OPTIONS";
	public static final String ERR_CANNOT_ADJUST_START_TIME              	= "ERR_CANNOT_ADJUST_START_TIME";
	public static final String ERR_CANNOT_ADJUST_END_TIME              		= "ERR_CANNOT_ADJUST_END_TIME";
	/**
	 * The slot takes the list of supported target types at the end of the sentence.
	 */
	public static final String ERR_INVALID_TARGET_TYPE_FOR_ELEM             = "ERR_INVALID_TARGET_TYPE_FOR_ELEM";
	/**
	 * This warning quotes the mail server setting and the notification page names in corner
	 * brackets and has no slot.
	 */
	public static final String WARN_NO_OUTGOING_SMTP_SERVER_SET             = "WARN_NO_OUTGOING_SMTP_SERVER_SET";
	public static final String WARN_NO_EMAIL_SUBJECT_SET					= "WARN_NO_EMAIL_SUBJECT_SET";
	/**
	 * The slot follows "錯誤:" after a run of spaces, so the error detail is appended at the end.
	 */
	public static final String WARN_PUBLISH_ERRORS_DETECTED					= "WARN_PUBLISH_ERRORS_DETECTED";

	/**
	 * ERR_TITLE_REQUIRED and ERR_REPORT_ALREADY_EXISTS are plain sentences with no slots.
	 */
	public static final String ERR_TITLE_REQUIRED                           = "ERR_TITLE_REQUIRED";
	public static final String ERR_REPORT_ALREADY_EXISTS                    = "ERR_REPORT_ALREADY_EXISTS";
	/**
	 * ERR_PUBLISH_HTTP_GET_INPUT_STREAM and ERR_PUBLISH_EMAIL_MESSAGING_EXCEPTION end with a colon
	 * and have no slot, so any detail has to be appended by the caller after lookup.
	 */
	public static final String ERR_PUBLISH_HTTP_GET_INPUT_STREAM            = "ERR_PUBLISH_HTTP_GET_INPUT_STREAM";
	public static final String ERR_PUBLISH_EMAIL_MESSAGING_EXCEPTION        = "ERR_PUBLISH_EMAIL_MESSAGING_EXCEPTION";
	public static final String ERR_PUBLISH_JOB_NAME_NOT_UNIQUE              = "ERR_PUBLISH_JOB_NAME_NOT_UNIQUE";
	/**
	 * The three REQUIRED messages quote the schedule-report checkbox name in corner brackets and
	 * state that emailing or storing needs scheduling and that scheduling needs at least one of
	 * them.
	 */
	public static final String ERR_PUBLISH_REQUIRED_TO_EMAIL              	= "ERR_PUBLISH_REQUIRED_TO_EMAIL";
	public static final String ERR_PUBLISH_REQUIRED_TO_STORE                = "ERR_PUBLISH_REQUIRED_TO_STORE";
	public static final String ERR_PUBLISH_REQUIRED_TO_SCHEDULE             = "ERR_PUBLISH_REQUIRED_TO_SCHEDULE";
	public static final String ERR_PUBLISH_EMAIL_ADDR_REQUIRED              = "ERR_PUBLISH_EMAIL_ADDR_REQUIRED";
	public static final String ERR_PUBLISH_EMAIL_ADDR_REQUIRED_REPLY_TO     = "ERR_PUBLISH_EMAIL_ADDR_REQUIRED_REPLY_TO";
	public static final String ERR_PUBLISH_OMS_LOGIN_FAILURE                = "ERR_PUBLISH_OMS_LOGIN_FAILURE";
	public static final String ERR_PUBLISH_EMAIL_ADDRESSING_EXCEPTION       = "ERR_PUBLISH_EMAIL_ADDRESSING_EXCEPTION";
	/**
	 * ERR_PUBLISH_JOB_SUBMIT_ERROR and ERR_PUBLISH_JOB_EDIT_ERROR differ only in the submit or
	 * edit verb and both append {0} as the error.
	 */
	public static final String ERR_PUBLISH_JOB_SUBMIT_ERROR                  = "ERR_PUBLISH_JOB_SUBMIT_ERROR";
	public static final String ERR_PUBLISH_JOB_EDIT_ERROR					 = "ERR_PUBLISH_JOB_EDIT_ERROR";
	/**
	 * ERR_PUBLISH_REQ_EARLY_TGT_BINDING names two General options as quoted {0} and {1};
	 * ERR_PUBLISH_IN_OWNER_CONTEXT names one as quoted {0}.
	 */
	public static final String ERR_PUBLISH_REQ_EARLY_TGT_BINDING			 = "ERR_PUBLISH_REQ_EARLY_TGT_BINDING";
	public static final String ERR_PUBLISH_IN_OWNER_CONTEXT				 	 = "ERR_PUBLISH_IN_OWNER_CONTEXT";
	public static final String ERR_PUBLISH_NO_ELEMENTS_SELECTED				 = "ERR_PUBLISH_NO_ELEMENTS_SELECTED";

	/**
	 * The purge errors report a non-integer retention interval or version count; neither takes an
	 * argument.
	 */
	public static final String ERR_PURGE_KEEP_DAYS_NOT_INT                   = "ERR_PURGE_KEEP_DAYS_NOT_INT";
	public static final String ERR_PURGE_KEEP_VERSION_NOT_INT                = "ERR_PURGE_KEEP_VERSION_NOT_INT";
	/**
	 * Both access errors quote an Access option as {0} and a General option as {1}.
	 */
	public static final String ERR_ACCESS_PUBLIC_REQUIRES_SEL_TARGETS        = "ERR_ACCESS_PUBLIC_REQUIRES_SEL_TARGETS";
	public static final String ERR_ACCESS_PUBLIC_REQUIRES_OWNER_CONTEXT      = "ERR_ACCESS_PUBLIC_REQUIRES_OWNER_CONTEXT";



	/**
	 * NO_DATA is a plain no-data message, distinct from the parenthesised WARN_NO_ROWS_RETURNED
	 * text.
	 */
	public static final String NO_DATA 										= "NO_DATA";

 	/**
 	 * TIME_RANGE_SELECTION holds the same text as SELECT_TIMEFRAME_COLON, and TP_SET_TIME_PERIOD
 	 * the same as SET_TIME_PERIOD.
 	 */
 	public static final String TIME_RANGE_SELECTION  = "TIME_RANGE_SELECTION";
 	public static final String TIME_RANGE  			 			= "TIME_RANGE";
 	public static final String DAYS  					= "DAYS";
 	public static final String START_DATE  				= "START_DATE";
 	public static final String END_DATE  				= "END_DATE";
 	public static final String NO_TIME_RANGE_SELECTED   = "NO_TIME_RANGE_SELECTED";
 	/**
 	 * INLINE_TIMERANGE_SEL_TXT quotes the time range and service level terms in corner brackets
 	 * and takes no argument.
 	 */
 	public static final String INLINE_TIMERANGE_SEL_TXT    = "INLINE_TIMERANGE_SEL_TXT";
	public static final String TP_SET_TIME_PERIOD        = "TP_SET_TIME_PERIOD";
 	public static final String FROM_CURRENT_TIME   = "FROM_CURRENT_TIME";
 	public static final String PREVIOUS_TIME_PERIOD 	= "PREVIOUS_TIME_PERIOD";
 	public static final String CALENDAR_TIME_PERIOD 	= "CALENDAR_TIME_PERIOD";
 	public static final String CUSTOM_DATE_RANGE  				= "CUSTOM_DATE_RANGE";
 	/**
 	 * The three fixed ranges of 24 hours, 7 days and 31 days carry their numbers as literal digits
 	 * in the text.
 	 */
 	public static final String LAST_24_HOURS 						= "LAST_24_HOURS";
 	public static final String LAST_7_DAYS 							= "LAST_7_DAYS";
 	public static final String LAST_31_DAYS 						= "LAST_31_DAYS";
        /**
         * Each PRIOR key places its slot before the words for before and the quoted fixed range,
         * so the argument is the reference point the range ends at.
         */
        public static final String LAST_24_HOURS_PRIOR 						= "LAST_24_HOURS_PRIOR";
 	public static final String LAST_7_DAYS_PRIOR 							= "LAST_7_DAYS_PRIOR";
 	public static final String LAST_31_DAYS_PRIOR 						= "LAST_31_DAYS_PRIOR";
 	/**
 	 * LAST_RANGE has one slot for a day count; "5" gives the text for the past 5 days.
 	 */
 	public static final String LAST_RANGE 				= "LAST_RANGE";
 	/**
 	 * Slot {0} is the count and {1} the unit word: 3 with the WEEKS text gives "前 3 週", the
 	 * previous three weeks.
 	 */
 	public static final String PREVIOUS_RANGE 					= "PREVIOUS_RANGE";
 	/**
 	 * THIS_RANGE takes a unit word as its slot, while THIS_WEEK, THIS_MONTH and THIS_YEAR are
 	 * fixed phrases for the common cases.
 	 */
 	public static final String THIS_RANGE 				= "THIS_RANGE";
 	public static final String THIS_WEEK 								= "THIS_WEEK";
 	public static final String THIS_MONTH 							= "THIS_MONTH";
  	public static final String THIS_YEAR 								= "THIS_YEAR";
  	/**
  	 * CUSTOM_RANGE joins its two slots with the word for to, as in "1-Jan 至 7-Jan".
  	 */
  	public static final String CUSTOM_RANGE 							= "CUSTOM_RANGE";
	public static final String WEEKS 										= "WEEKS";
	public static final String MONTHS 										= "MONTHS";
	public static final String YEARS 					= "YEARS";
  	/**
  	 * Slot {1} is printed before {0} and {3} before {2}, so arguments a, b, c, d appear as "b a"
  	 * for the start and "d c" for the end.
  	 */
  	public static final String CURRTIME_INLINETEXT    		= "CURRTIME_INLINETEXT";
  	/**
  	 * PREVTIME_INLINETEXT has two slots, a start day at midnight and an end day at 00:00:00, both
  	 * written into the fixed sentence.
  	 */
  	public static final String PREVTIME_INLINETEXT    		= "PREVTIME_INLINETEXT";
  	/**
  	 * Slot {0} is the start day; the end is printed as {2} then {1}, so the last two arguments
  	 * come out in reverse order.
  	 */
  	public static final String CALTIME_INLINETEXT    		= "CALTIME_INLINETEXT";
  	/**
  	 * Four slots used in order: {0} and {1} are the example start and end dates, and {2} and {3}
  	 * the days printed with 00:00:00.
  	 */
  	public static final String CUSTOMTIME_INLINETEXT    	= "CUSTOMTIME_INLINETEXT";
  	public static final String TIMERANGE_INLINETEXT    	= "TIMERANGE_INLINETEXT";
  	/**
  	 * TP_TIMEZONE ends with an ASCII colon, unlike the _COLON keys above, and
  	 * TP_TIMERANGE_INLINETEXT asks for both a time zone and a date range.
  	 */
  	public static final String TP_TIMEZONE        			= "TP_TIMEZONE";
  	public static final String TP_TIMERANGE_INLINETEXT      = "TP_TIMERANGE_INLINETEXT";
 	/**
 	 * SYSDASH_PARAM_OPTION has no slot and names the group/system customization page in corner
 	 * brackets.
 	 */
 	public static final String SYSDASH_PARAM_OPTION                   	= "SYSDASH_PARAM_OPTION";
 	public static final String TP_INLINE_TIMERANGE_SEL_TXT      = "TP_INLINE_TIMERANGE_SEL_TXT";

   	/**
   	 * ALERT_END_DATE and ALERT_START_DATE ask for a missing date; the ALERT_INVALID keys spell out
   	 * the expected dd-Mon-yyyy form in the text itself.
   	 */
   	public static final String ALERT_END_DATE  = "ALERT_END_DATE";
  	public static final String ALERT_START_DATE = "ALERT_START_DATE";
  	/**
  	 * The comparison message states that the end date must fall after the start date.
  	 */
  	public static final String ALERT_END_GREATER_THAN_START = "ALERT_END_GREATER_THAN_START";
  	public static final String ALERT_INVALID_END_DATE = "ALERT_INVALID_END_DATE";
  	public static final String ALERT_INVALID_START_DATE = "ALERT_INVALID_START_DATE";
	/**
	 * The four ALERT_PREV keys differ only in the unit word and each asks for a valid positive
	 * number.
	 */
	public static final String ALERT_PREV_DAYS  = "ALERT_PREV_DAYS";
	public static final String ALERT_PREV_WEEKS = "ALERT_PREV_WEEKS";
	public static final String ALERT_PREV_MONTHS = "ALERT_PREV_MONTHS";
	public static final String ALERT_PREV_YEARS = "ALERT_PREV_YEARS";

	/**
	 * The failed and successful confirmations each quote the report title as {0} after a colon:
	 * "Weekly" gives the message followed by ": \"Weekly\"".
	 */
	public static final String FAILED_CREATE_CONFIRMATION = "FAILED_CREATE_CONFIRMATION";
	public static final String FAILED_EDIT_CONFIRMATION = "FAILED_EDIT_CONFIRMATION";
	public static final String SUCCESSFUL_CREATE_CONFIRMATION = "SUCCESSFUL_CREATE_CONFIRMATION";
	/**
	 * The WITH_WARNINGS variants insert a but-with-warnings clause before the colon and keep the
	 * quoted title slot at the end.
	 */
	public static final String SUCCESSFUL_CREATE_CONFIRM_WITH_WARNINGS = "SUCCESSFUL_CREATE_CONFIRM_WITH_WARNINGS";
	public static final String SUCCESSFUL_EDIT_CONFIRMATION = "SUCCESSFUL_EDIT_CONFIRMATION";
	public static final String SUCCESSFUL_EDIT_CONFIRM_WITH_WARNINGS	= "SUCCESSFUL_EDIT_CONFIRM_WITH_WARNINGS";


    /**
     * Kept empty because every text lives in the static contents array; ResourceBundle.getBundle
     * needs this public no-argument constructor to instantiate the bundle reflectively.
     */
    public IPMsg_zh_TW()
    {
    }

    /**
     * ListResourceBundle calls this to fill its lookup table, and each row must be a two-element
     * pair of a String key and a non-null value, or building the table throws
     * NullPointerException. The method returns the shared static array itself rather than a copy,
     * so every instance hands out the same rows.
     */
    @Override
    public Object[][] getContents()
    {
        // contents is initialised when the class is initialised, before any instance exists, so
        // its declaration after this method causes no ordering problem.
        return contents;
    } // getContents() method



	/**
	 * Message key and zh_TW text pairs.
	 */

	static final Object[][] contents =
		{
		{SINGLE_QUOTES_WRAPPER, "'{0}'"},
		{DOUBLE_QUOTES_WRAPPER, "\"{0}\""},

				{REPORTS_PAGE_HEADER, "報表定義"},
				{REPORTS_PAGE_TITLE, "報表定義"},
				{REPORT_DEF_ALT_TEXT, "(找不到報表)"},
				{REPORT_NOT_FOUND, "(找不到報表)"},
				{REPORT_DEF_SUMMARY,  "報表定義表格"},

				{REPORTS_FILTER_TITLE, "標題"},
				{REPORTS_FILTER_SEARCH_TITLE, "搜尋標題"},
				{REPORTS_FILTER_OWNER, "擁有者"},
				{REPORTS_FILTER_TARGET_TYPE, "目標類型"},
				{REPORTS_FILTER_TARGET_NAME, "目標名稱"},
				{REPORTS_FILTER_ALL_STRING, "全部"},
				{REPORTS_FILTER_TARGET_NAME$REPORTS_FILTER_TARGET_TYPE, "成員 - "},

				{REPORTS_FILTER_TIP, "搜尋報表定義"},

				{REPORTS_HGRID_HEADER_SELECT, "選取"},
				{REPORTS_HGRID_HEADER_TITLE, "標題"},
				{REPORTS_HGRID_HEADER_CATEGORY, "類別"},
				{REPORTS_HGRID_HEADER_VIEW, "檢視"},
				{REPORTS_HGRID_HEADER_DESCRIPTION, "說明"},
				{REPORTS_HGRID_HEADER_OWNER, "擁有者"},
				{REPORTS_HGRID_HEADER_DATE_GEN, "產生日期"},
				{REPORTS_HGRID_HEADER_PRIOR_COPIES, "份數"},
				{REPORTS_HGRID_HEADER_SCHEDULED, "排定的報表"},
				{REPORTS_HGRID_ORACLE_PROVIDED_LEGEND, "表示是 Oracle 提供的報表. 您無法編輯 Oracle 提供的報表, 但可使用「建立相同內容」來建立可編輯的報表."},
				{REPORTS_HGRID_ORACLE_PROVIDED_REPORT, "Oracle 提供的報表"},

				{REPORTS_TABLE_GO_BUTTON, "執行"},
				{REPORTS_TABLE_CREATE_LIKE_BUTTON, "建立相同內容"},
				{REPORTS_TABLE_CREATE_REPORT_BUTTON, "建立"},
				{REPORTS_TABLE_GENERATE_BUTTON, "產生報表"},
				{REPORTS_TABLE_DELETE_BUTTON, "刪除"},
				{REPORTS_TABLE_EDIT_BUTTON, "編輯"},

				{TITLE, "標題"},
				{DESCRIPTION, "說明"},
				{CATEGORY, "類別"},
				{SUBCATEGORY, "子類別"},
				{ADD_CATEGORY, "新增類別"},
				{ADD_SUBCATEGORY, "新增子類別"},
				{ADD_CATEGORY_DESC, "新增類別"},
				{ADD_SUBCATEGORY_DESC, "新增子類別"},

				{TIME_PERIOD_LABEL, "期間"},
				{SET_TIME_PERIOD, "設定期間"},
				{SET_TIME_PERIOD_DESC, "設定此報表定義的期間"},
				{UNSPECIFIED_TIME_PERIOD, "未設定期間"},
				{REPORT_TIME_PERIOD_OPTION, "此報表有一個期間"},
				{REPORT_TIME_PERIOD_USER_CUST, "允許報表檢視者自訂期間"},
				{REPORT_TIME_PERIOD_INHERIT, "繼承報表期間"},
				{REPORT_TIME_PERIOD_ELEMENT_SPECIFIC, "使用以下選取的元素特定期間"},

				{GENERATE_CONTEXT_OPTION, "使用報表擁有者的目標權限執行報表 ({0})"},
				{GENERATE_CONTEXT_OPTION_TIP, "選取 \"{0}\" 時無效."},
				{GENERATE_CONTEXT_OPTION_VALIDATION_ERROR, "使用報表擁有者的目標權限執行報表"},

				{PRIVILEGES, "權限"},
				{EDIT, "編輯"},
				{ADD, "新增"},
				{LAYOUT, "版面配置"},
				{SELECT, "選取"},
				{SET_TARGET, "設定目標"},
				{SET_TARGETS, "設定目標"},
				{SET_REPORT_TARGET, "指定報表的目標"},
				{SET_REPORT_TARGETS, "指定報表的目標"},
				{SET_PARAMETERS, "設定參數"},
				{SET_PARAMETERS_WITH_NAME, "設定參數: {0}"},
				{DELETE, "刪除"},
				{CANCEL, "取消"},
				{CONTINUE, "繼續"},
				{OK, "確定"},
				{PREVIEW, "預覽"},
				{PREVIEW_HEADER_SUFFIX, "{0} (預覽)"},
				{CONFIGURE, "設定"},
				{ADD_ELEMENTS, "新增元素"},
				{ELEMENT_SEARCH_INSTRUCTION, "搜尋要包含在此報表中的元素"},
				{EDIT_PREVIEW_DESC, "預覽此「報表定義」"},
				{EDIT_CANCEL_DESC, "取消所做的變更"},
				{EDIT_OK_DESC, "儲存對此「報表定義」所做的變更"},
				{SELECTED_ELEMENT, "選取的元素"},
				{HEADER, "標頭"},
				{REPORT, "報表"},

				{SET_TARGETS_INSTRUCTION, "使用「新增」按鈕選取此報表元素的目標."},
				{SET_TARGETS_REPORT_INSTRUCTION, "新增包含在此報表的目標."},
				{SET_TARGET_REPORT_INSTRUCTION, "指定要包含在此報表的 {0}."},
				{SET_TARGET_INHERIT_SELECTED_BY_VIEWER, "繼承目標"},
				{SET_TARGET_INHERIT_TIP, "使用在「一般」指定的目標或者報表檢視者選取的目標."},
				{TARGETS_INHERITED, "(從報表繼承)"},
				{SET_TARGET_USE_ALL_TARGETS, "使用所有目標"},
				{ALL_TARGETS, "所有目標"},
				{SET_TARGET_USE_ELEMENT_SPECIFIC, "使用以下選取的元素特定目標"},
				{SET_TARGETS_USE_ELEMENT_SPECIFIC, "使用以下選取的元素特定目標"},
				{SET_TARGET_TYPE_HINT, "控制哪些目標可供選取以及其他選項"},
				{CLICK_TO_SELECT_TARGET, "按一下以新增包含在此報表的目標."},
				{NO_TARGETS_SELECTED, "(沒有目標)"},
				{SPECIFY_VALID_TARGET, "指定此報表的有效目標名稱"},
				{GENERAL, "一般"},
				{ELEMENTS, "元素"},
				{PUBLISH, "排程"},
				{ACCESS, "存取"},
				{ANY, "任一"},
				{ALL_TYPES, "所有類型"},
				{NAME, "名稱"},
				{TYPE, "類型"},
				{COUNT, "計數"},
				{EDIT_REPORT_DEFINITION, "編輯報表定義: \"{0}\""},
				{CREATE_REPORT_DEFINIITON, "建立報表定義"},
				{APPLICATION_TITLE, "Enterprise Manager Grid Control 10g"},
				{ELEMENT_NAME, "元素名稱"},
				{ELEMENT_TYPE, "元素類型"},
				{ELEMENT_DESCRIPTION, "元素說明"},
				{TARGET, "目標"},
				{TARGETS,  "目標"},
				{TOTAL_TARGETS,  "{0}... ({1} 目標總數)"},
				{PARAMETERS, "參數"},
				{SELECT_TARGETS_ON_DEMAND,  "報表檢視者在檢視報表時將會選取目標"},
				{USE_REPORT_ELEMENT_TARGETS,  "每一個報表元素指定了一或多個目標"},
				{USE_REPORT_TARGET,  "使用指定的目標"},
				{USE_REPORT_TARGET_TIP,  "如果此報表沒有報表目標則留白"},
				{TARGET_PRIVILEGES_INSTRUCTIONS,  "可以使用報表檢視者或報表擁有者 (SYSMAN) 的目標權限來執行報表. 除非選取以下的選項, 否則會使用報表檢視者的目標權限來執行報表."},
				{TARGET_PRIVILEGES_INSTRUCTIONS_2,  "可以使用報表檢視者或報表擁有者 ({0}) 的目標權限來執行報表. 除非選取以下的選項, 否則會使用報表檢視者的目標權限來執行報表."},
				{ADD_ELEMENTS_INSTRUCTION, "(沒有元素)"},
				{REMOVE, "移除"},
				{SEARCH, "搜尋"},
				{GENERAL_PAGE_INSTRUCTION, "報表檢視者可以選取目標 或者您的報表定義可以指定目標. 若指定元素特定目標, 請覆寫以下任何選項."},

				{ELEMENTS_PAGE_INSTRUCTION, "選取要包含在此報表的元素並自訂它們"},
				{COLUMN, "資料欄 {0}"},
				{ADD_ROW, "新增資料列"},
				{NO_PARAMETERS_REQUIRED, "此元素沒有要設定的參數."},
				{ELEMENTS_LIMITED_TO_TARGET_TYPE, "限制報表檢視者的目標選項"},
				{OVERRIDE_USER_SELECTED_TARGET, "報表檢視者將會選取目標. 在此處選取的目標將會覆寫報表檢視者選取的目標."},

				{REPORT_GENERATED, "已產生報表"},

				{CONTEXT_ELEMENT_TYPE,  "類型"},
				{CONTEXT_APPLICABLE_TARGET_TYPES,  "適用的目標類型"},

				{HEADER_APPLICABLE_TARGET_TYPE, "適用的目標類型"},
				{HEADER_APPLICABLE_TARGET_TYPES, "適用的目標類型"},

				{VISUAL_STYLE, "視覺樣式"},
				{VISUAL_STYLE_STANDARD, "標準"},
				{VISUAL_STYLE_DASHBOARD, "儀表板"},
				{SHOW_HEADERS_OPTION, "顯示頁首和頁尾"},
				{SHOW_TOC_OPTION, "顯示目錄"},
 				{DASHBOARD_STYLE_TIP, "要達到最佳轉換結果, 請確定「儀表板」選項已經選取為「視覺樣式」. 您可以展開「報表定義一般」頁面的「選項」區域, 便可以存取「視覺樣式」."},


				{SET_LAYOUT_NO_ELEMENTS, "嘗試配置之前先將元素新增到此報表定義."},
				{SET_LAYOUT_SUMMARY, "使用此頁面來配置報表頁面的元素."},
				{SET_LAYOUT_ADD_ROW, "新增資料列"},
				{SET_LAYOUT_MOVE_UP, "上移"},
				{SET_LAYOUT_MOVE_DOWN, "下移"},
				{SET_LAYOUT_ROW_LABEL, "資料列 {0}"},
				{ELEMENTS_TABLE_SUMMARY, "此報表定義的元素"},
				{ADD_ELEMENTS_TABLE_SUMMARY, "可以新增至此報表定義的元素"},

				{TABLE_FROM_SQL_SUMMARY, "查詢結果列表化顯示"},

				{CHART_TYPE_PROMPT, "圖表類型"},
				{PIE_CHART, "圓餅圖表"},
				{BAR_CHART, "長條圖"},
				{LINE_CHART, "折線圖"},
				{TIMESERIES_CHART, "時間序列折線圖"},
				{TIMESERIESBAR_CHART, "時間序列長條圖"},

				{LEGEND_POSITION_PROMPT, "圖例位置"},

				// Legend positions
				{EAST, "右側"},
				{SOUTH, "底端"},
				{NORTH, "頂端"},
				{WEST, "左側"},

				{WIDTH, "寬度"},
				{HEIGHT, "高度"},

				{CHART_INSTRUCTIONS, "選取圖表類型並輸入會傳回結果集的敘述句, 建立自訂圖表."},
				{TABLE_INSTRUCTIONS, "輸入可傳回所要顯示結果集的敘述句, 以建立自訂的表格."},
				{CHART_SQL_STATEMENT_PARAM_TIP, "敘述句必須與選取的圖表類型相容. 請參閱說明."},

				{CHART_MISSING_SQL, "參數遺漏 SQL 敘述句."},


				{ADMIN_SUPPLIED_IMAGE, "管理員提供的影像"},
				{IMAGE_LINK_PROMPT, "選擇性目的地連結 (URL)"},
				{IMAGE_LINK_TIP, "在提出的報表中按下影像時, 就會移至此連結"},
				{IMAGE_FILE_PROMPT, "要上傳的影像"},
				{IMAGE_FILE_TIP, "輸入會在此元素中顯示的本機影像檔案之完整路徑"},

				{SQL_STATEMENT_PARAM_PROMPT, "敘述句"},
				{SQL_STATEMENT_TYPE_PROMPT, "敘述句類型"},
				{SQL_STATEMENT_IS_PLSQL, "PL/SQL"},
				{SQL_STATEMENT_IS_SQL, "SQL"},
				{NUM_ROWS_TO_SHOW, "要顯示在表格中的資料列"},
				{NUM_ROWS_TO_SHOW_HINT, "需要檢視其他資料列時會顯示導覽控制項"},

				{DATE_RANGE, "日期範圍 {0} - {1}"},
				{CONFIRM_REMOVE_ELEMENT, "您選擇移除元素 \"{0}\". 要繼續?"},
				{CONFIRM_DELETE_REPORT, "確定要刪除報表 \"{0}\"?"},
				{CONFIRM_DELETE_SAVED_REPORT, "確定要從 {1} 刪除儲存的報告 \"{0}\" 複本?"},

				{CONFIRM_EDIT_REPORT_STORED_COPIES,  "您選擇編輯報表 \"{0}\". 此報表有儲存的複本. 要以有限的編輯功能編輯此報表?"},

				{CONFIRM_CHANGE_TARGET_TYPE, "確定要變更目標類型? 將移除您選取的現有目標."},
				{POWERED_BY_OEM_GC, "Oracle Enterprise Manager Grid Control 技術支援"},
				{RETURN_TO, "返回 {0}"},
 				{PREVIOUS_COPIES_TABLE_ALT_TEXT, "(找不到儲存的複本)"},
 				{PREVIOUS_COPIES, "儲存的複本"},
 				{PREVIOUS_COPIES_WITH_NAME, "儲存的複本: \"{0}\""},
 				{SIMPLE_REPORTS_PAGE_TITLE, "報表"},
 				{PUBLIC_USER_PAGE_TITLE, "報表"},
 				{PUBLIC_USER_TABLE_ALT_TEXT,  "(找不到報表)"},

				{PRINTABLE_PAGE, "可列印的頁面"},
				{HOST_NAME, "主機名稱"},
				{SELECT_TIMEFRAME_COLON, "選取時間範圍"},
				{AVAILABLE_TARGETS, "可用的目標"},
				{SELECTED_TARGETS, "選取的目標"},
				{TARGET_TYPE_COLON, "類型"},
				{GO, "執行"},
				{TARGET_TYPE_TIP, "若要產生「可用的目標」清單, 請先選取一個目標類型, 然後按「執行」."},
				{TARGET_NAME, "目標名稱"},
				{TARGET_TYPE, "目標類型"},
				{AVAILABLE_TRANSACTIONS, "可用的交易"},
				{METDET_TRANSACTIONS_INSTRUCTION, "若要填寫「交易」清單, 請新增「Web 應用程式」至上面的「目標」欄位. 若要使用「一般」選項上的 \"{0}\", 請新增「Web 應用程式」至上面具有包括在此元素的交易之「目標」欄位."},
				{SELECT_METRIC_COLON, "選取測量結果"},
				{OPTIONS, "選項"},
				{METRIC, "測量結果"},
				{OTHER_OPTIONS, "其他選項"},
				{METDET_TITLE, "{0}:{1}"},
				{METDET_CHART_TITLE, "{0}:{1}:{2}"},
				{METRIC_DETAILS_NO_DATA, "選取之 ({1} : {2}) 的期間 ({0}) 沒有有效資料"},
				{METDET_POPULATE_METRIC_LIST_HINT, "若要填寫測量結果清單, 請從「目標」選項選擇目標類型, 然後按「執行」."},
				{METDET_TRANSACTIONS_HEADER, "交易"},
				{METDET_SELECT_TRANSACTION, "選取交易"},
				{SELECT_GROUP_COLON, "選取群組"},
				{SELECT_GROUP_OR_SYSTEM, "選取群組 / 系統 :"},
				{DISPLAY_GROUP, "僅顯示群組使用狀態"},
				{TIMELINE_ONLY_TIP, "選擇此選項時只會顯示群組使用狀態時間表.  將不會顯示成員目標時間表."},
				{SHOW_LEGEND, "顯示圖例"},

				{SEVERITY, "嚴重度"},
				{MESSAGE, "訊息"},
				{TIMESTAMP, "時戳"},
				{OPEN_SINCE, "發出時間起自"},
				{DURATION_MIN, "持續時間 (分鐘)"},
				{SEVERITIES_TO_DISPLAY, "要顯示的嚴重度"},

				{TABLE_FILTER_BUTTON, "確定"},
				{TABLE_FILTER_BUTTON_DESC, "套用搜尋篩選至報表"},

				{TABLE_FILTER_HEADER, "搜尋篩選"},
				{TABLE_FILTER_DESC, "輸入用以篩選表格中顯示之項目的值."},
				{TABLE_FILTER_TIP, "搜尋篩選有大小寫之分. 可使用 '%' 作為萬用字元."},

				{MESSAGE_ENTER_PROMPT, "訊息文字"},
				{DESTINATION_ENTER_PROMPT, "選擇性目的地連結 (URL)"},
				{DESTINATION_ENTER_TIP, "以 \"http://\" 為開頭來連結至外部網站"},
				{STYLE_SELECT_PROMPT, "文字樣式"},
				{STYLE_CHOICE_INSTRUCTION, "說明文字樣式"},
				{STYLE_CHOICE_TIP, "祕訣文字樣式"},
				{AVAILABILITY_LEGEND_COLON, "使用狀態圖例"},
				{CURRENT_STATUS_LEGEND_COLON, "目前的狀態圖例"},
				{ALERTS_SEVERITY_LEGEND_COLON, "警示嚴重度圖例"},
				{DOWN, "停用中"},
				{BLACKOUT, "中斷"},
				{UNKNOWN, "不明"},
				{UP, "使用中"},

				{UPTIME, "正常運作時間"},
				{DOWNTIME, "停止工作的時間"},
				{UNSCHEDULED_DOWNTIME, "未排定的停止工作時間"},
				{UNMONITORED, "未監督"},
				{AGENT_DOWN, "代理程式停止工作的時間"},
				{AVAIL_ERROR, "系統錯誤時間"},
				{UP_DURATION, "正常作業 {0}-{1}"},
				{DOWN_DURATION, "停止作業 {0}-{1}"},
				{BLACKOUT_DURATION, "中斷 {0}-{1}"},
				{AGENT_DOWN_DURATION, "代理程式停止作業 {0}-{1}"},
				{ERROR_DURATION, "錯誤 {0}- {1}"},
				{UNMONITORED_DURATION, "未監督 {0}-{1}"},
				{UNKNOWN_DURATION, "不明 {0}-{1}"},
				{IP_ACCESS_REPORTS_WEBSITE_INSTR1, "「報表」網站允許非「Enterprise Manager 管理員」的使用者檢視報表. 非管理員的使用者只可檢視已核取「無需登入 Enterprise Manager 即可檢視」選項的報表."},
				{IP_ACCESS_REPORTS_WEBSITE_INSTR2, "Enterprise Manager 管理員可以從「Enterrpise  Manager 報表」網站或「報表」頁籤檢視報表. 登入時, 管理員會見到他們可以存取的所有報表."},
				{IP_ACCESS_REPORTS_WEBSITE_HEADER, "Enterprise Manager 報表網站"},
				{IP_ACCESS_REPORTS_WEBSITE_CHECKBOX, "無需登入 Enterprise Manager 即可檢視"},
				{IP_ACCESS_REPORTS_WEBSITE_TIP, "使用此選項請小心, 因為它可允許任何人檢視報表"},
				{IP_PUBLIC_REPORT_PAGE_TEXT, "Enterprise Manager 報表"},
				{IP_ACCESS_PUBLIC_REPORT_PAGE_TIP, "此連結會連至 Enterprise Manager 報表的網站"},
				{IP_ACCESS_RELATED_LINK, "相關連結"},
				{IP_ACCESS_INSTRUCTION, "報表擁有者和所有超級管理員均可編輯此報表定義. 報表擁有者, 所有超級管理員, 以及以下定義的管理員和角色, 均可檢視報表."},
				{IP_ACCESS_ADMINS_AND_ROLES, "管理員與角色"},
				{IP_SCHEDULE_REPORT_JOB_TYPE, "排定的報表"},
				{IP_SCHEDULE_HEADER, "排程"},
				{IP_SCHEDULE_HINT_TEXT, "如果核取, 必須同時核取「一般」選項 \"{0}\"."},
				{IP_SCHEDULE_BUTTON_TEXT, "排程報表"},
				{IP_SCHEDULE_CHECKBOX_HINT, "如果核取, 請指定「排程」和「電子郵件」選項."},
				{SCHEDULE_PAGE_INSTRUCTION, "您可以選擇性排定報表, 以便使用電子郵件傳送報表和 (或) 儲存報表複本. 排定報表時, 會送出工作. 執行排定的報表時, 會使用報表擁有者 ({0}) 的目標權限."},
				{IP_SCHEDULE_JOB_NAME_TEXT, "Enterprise Manager 工作"},
				{IP_SCHEDULE_JOB_STATUS, "目前狀態"},
				{IP_SCHEDULE_JOB_OUTPUT, "輸出訊息"},
				{IP_PURGE_HEADER, "整個清除"},
				{IP_PURGE_RADIO_NO_PURGE, "不執行「整個清除」"},
				{IP_PURGE_RADIO_PURGE_BY_VERSION, "根據儲存的複本數目執行整個清除"},
				{IP_PURGE_RADIO_PURGE_BY_INTERVAL, "根據保留時間執行整個清除"},
				{IP_PURGE_INFO_TEXT, "您可以指定整個清除原則, 以限制排定之報表的複本數目."},
				{IP_PURGE_EMAIL_HEADER, "電子郵件報表"},
				{IP_PURGE_EMAIL_TIP, "使用逗號, 分號或換行來區隔收件者. 範例:user@mail.example, support@office.example"},
				{IP_PURGE_EMAIL_CHECKBOX, "每次完成排定的報表時, 使用電子郵件傳送報表"},
				{IP_PURGE_STORE_HEADER, "儲存報表複本"},
				{IP_PURGE_STORE_CHECKBOX, "每次完成排定的報表時, 儲存報表複本"},
				{IP_PURGE_EMAIL_SENDER, "寄件者"},
				{IP_PURGE_EMAIL_REPLY_TO, "回覆"},
				{IP_PURGE_EMAIL_FROM_TEXT, "Oracle Enterprise Manager ({0}) "},
				{IP_PURGE_EMAIL_SUBJECT, "主旨"},
				{IP_PURGE_EMAIL_NO_SUBJECT, "沒有主旨"},
				{IP_PURGE_EMAIL_RECIPIENTS, "收件者"},
				{IP_PURGE_RETENTION_INTERVAL_NONE, "無"},
				{IP_PURGE_RETENTION_INTERVAL_DAYS, "天"},
				{IP_PURGE_RETENTION_INTERVAL_WEEKS, "週"},
				{IP_PURGE_RETENTION_INTERVAL_MONTHS, "月"},
				{IP_PURGE_RETENTION_INTERVAL_YEARS, "年"},


				{ERR_OCCUR, "發生錯誤!"},
				{ERR_UNEXPECTED, "發生非預期的錯誤!"},
				{ERR_SETTING_PARAMS, "設定參數時發生錯誤!"},
				{ERR_GET_DATA_FROM_REPOS, "從儲存區域取得資料時發生錯誤. 異常狀況: {0}"},
				{ERR_TARGET_DOES_NOT_EXIST, "在儲存區域尋找目標 {0} 時發生錯誤. 目標不存在, 或您沒有目標的存取權."},
				{ERR_RENDERING_ELEMENT_MESSAGE, "無法轉換元素. 錯誤:  {0}"},
				{ERR_RENDERING_ELEMENT_EXCEPTION, "轉換元素時發生錯誤. 異常狀況:  {0}"},
				{ERR_CANNOT_DEL_SYS_RPTS, "無法刪除 Oracle 提供的報表."},
				{ERR_CANNOT_EDIT_SYS_RPTS, "無法編輯 Oracle 提供的「報表」, 不過「建立相同內容」可以允許您建立此報表的自訂版本."},
				{ERR_CANNOT_EDIT_OTHERS_RPTS, "當您不是報表擁有者, 便不允許編輯報表, 但「建立相同內容」會允許您自訂此報表的自訂版本."},
				{ERR_CANNOT_DEL_OTHERS_RPTS, "當您不是報表擁有者時, 不允許刪除報表."},
				{ERR_INVALID_REPORT_IDENTIFIER, "無效的報表 ID"},
				{ERR_ILLEGAL_REPORT_ACTION, "無效的報表動作: {0}"},
				{ERR_REPORTID_PREVIEW, "如果指定報表 ID, 則無法指定預覽動作"},
				{ERR_REPORTKEY_PREVIEW, "如果指定報表索引鍵, 則必須指定預覽動作"},
				{ERR_REPORT_DELETED_IN_ANOTHER_SESSION, "選取的報表已經在其他階段作業刪除"},
				{ERR_STORED_COPY_DELETED, "選取的儲存複本已經無效. 請重新整理報表清單來檢視有效的儲存複本."},
				{ERR_CATEGORY_INFO_REQUIRED, "需要類別及子類別. 請在「一般」選項選取或建立新類別."},
				{ERR_CONFLICTING_TARGET_OPTIONS, "選取的目標選項衝突. 在「一般」選項 \"{0}\", 未指定目標. 在此狀況下, 元素不可具有 \"{1}\" 目標參數."},
				{ERR_CONFLICTING_TIME_PERIOD_OPTIONS, "選取的期間選項發生衝突. 在「一般」選項中選取了 \"{0}\".  元素必須選取 \"{1}\" 期間."},
				{WARN_NO_ROWS_RETURNED, "(未傳回資料列)"},
				{WARN_MISSING_PARAMETERS, "因為遺漏必要參數, 無法轉換此元素."},
				{WARN_MISSING_TARGETS, "未指定目標, 所以無法轉換此元素."},
				{WARN_UNABLE_TO_DISPLAY, "無法顯示 \"{0}\". {1}"},
				{ERR_NO_RESTORE_DATA, "此元素在儲存複本找不到."},
				{ERR_CONFLICTING_GENERAL_OPTIONS, "指定的「一般」選項衝突: \"{0}\" 和 \"{1}\" 不可以同時選取."},
				{ERR_CANNOT_ADJUST_START_TIME, "元素如果不只包含一個目標, 則無法連結已調整的開始時間."},
				{ERR_CANNOT_ADJUST_END_TIME, "元素如果不只包含一個目標, 則無法連結已調整的結束時間."},
				{ERR_INVALID_TARGET_TYPE_FOR_ELEM, "用於轉換此元素而選取的目標類型無效. 支援的目標類型是 {0}"},
				 {WARN_NO_OUTGOING_SMTP_SERVER_SET, "因為尚未替 Enterprise Manager 設定「外送郵件 (SMTP) 伺服器」, 所以無法為排定的報表傳送電子郵件.「外送郵件 (SMTP) 伺服器」可以在「設定」的「通知方法」頁面上設定. 這只能由超級管理員設定."},
				 {WARN_NO_EMAIL_SUBJECT_SET, "未設定排定之報表的電子郵件「主旨」"},
				 {WARN_PUBLISH_ERRORS_DETECTED, "這是排定的報表.  完成產生最近的報表, 但發生下列錯誤.    錯誤:  {0}"},

 				{ERR_TITLE_REQUIRED, "您必須指定報表標題."},
				{ERR_REPORT_ALREADY_EXISTS, "您已經是該標題之報表的擁有者."},
				{ERR_PUBLISH_HTTP_GET_INPUT_STREAM, "在產生報表的同時取得 HTTP 回應串流發生未預期的錯誤:"},
				{ERR_PUBLISH_EMAIL_MESSAGING_EXCEPTION, "使用電子郵件傳送報表時發生未預期的情況:"},
				{ERR_PUBLISH_JOB_NAME_NOT_UNIQUE, "報表名稱不是唯一的.  若要排定, 每一管理員的報表名稱都必須是唯一的."},
				{ERR_PUBLISH_REQUIRED_TO_EMAIL, "若要使用電子郵件傳送報表, 至少必須排定一次報表.   請核取「排定報表」選項."},
				{ERR_PUBLISH_REQUIRED_TO_STORE, "若要儲存報表, 至少必須排定一次報表.   請核取「排定報表」選項."},
				{ERR_PUBLISH_REQUIRED_TO_SCHEDULE, "若要排定報表, 必須以電子郵件傳送和 (或) 儲存報表.  請核取「排定報表」選項底下的適當電子郵件和 (或) 儲存選項."},
				{ERR_PUBLISH_EMAIL_ADDR_REQUIRED, "使用電子郵件傳送排定的報表內容時, 必須指定收件者."},
				{ERR_PUBLISH_EMAIL_ADDR_REQUIRED_REPLY_TO, "使用電子郵件傳送排定的報表內容時, 必須提供「回覆」地址."},
				{ERR_PUBLISH_OMS_LOGIN_FAILURE, "排定報表時發生未預期的失敗. OMS 登入失敗.   請洽詢您的超級管理員."},
				{ERR_PUBLISH_EMAIL_ADDRESSING_EXCEPTION, "使用電子郵件傳送報表時發生未預期的地址錯誤. 請編輯報表來檢查您的電子郵件寄件者和收件者清單."},
				{ERR_PUBLISH_JOB_SUBMIT_ERROR, "送出排定報表工作時發生錯誤.  錯誤:  {0}"},
				{ERR_PUBLISH_JOB_EDIT_ERROR, "編輯排定報表工作時發生錯誤.  錯誤:  {0}"},
				{ERR_PUBLISH_REQ_EARLY_TGT_BINDING, "如果核取了「排定的報表」, 就必須選取以下兩個「一般」選項 \"{0}\" 和 \"{1}\"."},
				{ERR_PUBLISH_IN_OWNER_CONTEXT, "如果核取了排定的報表, 就必須一併核取「一般」選項 \"{0}\"."},
				{ERR_PUBLISH_NO_ELEMENTS_SELECTED, "排定的報表至少需要一個報表元件. 請在「元素」頁面新增元素."},
				{ERR_PURGE_KEEP_DAYS_NOT_INT,  "整個清除保留時間不是設定成有效的整數 (代表間隔數目)."},
				{ERR_PURGE_KEEP_VERSION_NOT_INT, "整個清除要保留的版本數目不是設定成有效的整數."},
				{ERR_ACCESS_PUBLIC_REQUIRES_SEL_TARGETS, "使用「存取」選項 \"{0}\" 時, 必須在每一個報表元素指定一或多個目標. 若要指定元素的目標, 就必須核取「一般」\"{1}\" 選項."},
				{ERR_ACCESS_PUBLIC_REQUIRES_OWNER_CONTEXT, "「存取權」選項 \"{0}\" 要求必須選取「一般」\"{1}\" 選項."},
				{NO_DATA, "找不到資料"},
 				{TIME_RANGE_SELECTION, "選取時間範圍"},
				{TIME_RANGE,  "時間範圍"},
				{DAYS,  "天"},
				{START_DATE,  "開始日期"},
				{END_DATE,  "結束日期"},
				{NO_TIME_RANGE_SELECTED,  "未選取時間範圍"},
				{INLINE_TIMERANGE_SEL_TXT,  "資料欄會在每一個選取的時間範圍顯示在報表中, 指示該「時間範圍」的「服務層次」"},
				{TP_SET_TIME_PERIOD,  "設定期間"},
				{FROM_CURRENT_TIME,  "從目前的時間算起"},
				{PREVIOUS_TIME_PERIOD,  "先前的期間"},
				{CALENDAR_TIME_PERIOD,  "行事曆期間"},
				{CUSTOM_DATE_RANGE,  "自訂日期範圍"},
				{LAST_24_HOURS,  "過去 24 小時"},
				{LAST_7_DAYS,  "過去 7 天"},
				{LAST_31_DAYS,  "過去 31 天"},
				{LAST_24_HOURS_PRIOR,  "{0} 之前的「過去 24 小時」"},
				{LAST_7_DAYS_PRIOR,  "{0} 之前的「過去 7 天」"},
				{LAST_31_DAYS_PRIOR,  "{0} 之前的「過去 31 天」"},
				{LAST_RANGE,  "過去 {0} 天"},
				{PREVIOUS_RANGE,  "前 {0} {1}"},
				{THIS_RANGE,  "此 {0}"},
				{THIS_WEEK,  "本週"},
				{THIS_MONTH,  "這個月"},
				{THIS_YEAR,  "今年"},
				{CUSTOM_RANGE,  "{0} 至 {1}"},
				{WEEKS,  "週"},
				{MONTHS,  "月"},
				{YEARS,  "年"},
				{CURRTIME_INLINETEXT,  "選取「過去 7 天」然後檢視報表, 即會顯示從 {1} {0} 起到 {3} {2} 止這段期間的資料. "},
				{PREVTIME_INLINETEXT,  "選取「7 天」然後檢視報表, 即會顯示 {0} 午夜起至 {1} 00:00:00 止這段期間的資料."},
				{CALTIME_INLINETEXT,  "選取「本週」然後檢視報表, 即會顯示 {0} 午夜起至 {2} {1} 止這段期間的資料."},
				{CUSTOMTIME_INLINETEXT,  "日期必須是過寺. 例,如開始日期是 {0} 而且結束日期是 {1}, 則顯示從 {2} 的 00:00:00 至  {3} 的 00:00:00 之間的資料"},
				{TIMERANGE_INLINETEXT,  "選取您要檢視「服務層次」的日期所代表的範圍."},
				{TP_TIMEZONE,  "時區:"},
				{TP_TIMERANGE_INLINETEXT,  "選取時區和想要的日期範圍."},
				{SYSDASH_PARAM_OPTION,  "請在「群組/系統」自訂頁面設定重新整理頻率和檢視類型 (完整/摘要)"},
				{TP_INLINE_TIMERANGE_SEL_TXT,  "請選取要檢視報表的時間範圍"},


				{ALERT_END_DATE,  "請輸入「結束日期」"},
				{ALERT_START_DATE,  "請輸入「開始日期」"},
				{ALERT_END_GREATER_THAN_START,  "輸入的「結束日期」必須在「開始日期」之後."},
				{ALERT_INVALID_END_DATE,  "日期無效! 請輸入有效的「結束日期」, 格式為 dd-Mon-yyyy"},
				{ALERT_INVALID_START_DATE,  "日期無效! 請輸入有效的「開始日期」, 格式為 dd-Mon-yyyy"},
				{ALERT_PREV_DAYS,  "請為先前的天輸入有效的正數"},
				{ALERT_PREV_WEEKS,  "請為先前的週輸入有效的正數"},
				{ALERT_PREV_MONTHS,  "請為先前的月輸入有效的正數"},
				{ALERT_PREV_YEARS,  "請為先前的年輸入有效的正數"},

				{FAILED_CREATE_CONFIRMATION,  "無法建立報表: \"{0}\""},
				{FAILED_EDIT_CONFIRMATION,  "無法編輯報表: \"{0}\""},
				{SUCCESSFUL_CREATE_CONFIRMATION,  "已順利建立報表: \"{0}\""},
				{SUCCESSFUL_CREATE_CONFIRM_WITH_WARNINGS,  "已順利建立報表, 但發生警告: \"{0}\""},
				{SUCCESSFUL_EDIT_CONFIRMATION,  "已順利修改報表: \"{0}\""},
				{SUCCESSFUL_EDIT_CONFIRM_WITH_WARNINGS,  "已順利修改報表, 但發生警告: \"{0}\""},
				{IP_SCHEDULE_MAIL_URL_MESSAGE,  "若要線上檢視報表, 請按一下下面的「線上報表」連結."},
				{IP_SCHEDULE_MAIL_URL_LINK,  "線上報表"},
		};
}
