package oracle.sysman.eml.ecm.history.util;

/**
 * This class define all the ECM UI constants usually used within Config History pages and beans.
 *
 */
public interface ConfigHistoryConstants {
    /**************************** FILE NAME & PROPERTY CONSTANTS **********************************************************/
    /**
     * Page root folder
     */
    public static final String HISTORY_PAGE_ROOT = "ecm/history";

    /**
     * ECM UI class root package
     */
    public static final String HISTORY_CLASS_ROOT = "oracle.sysman.eml." + "ecm"
                                                       + ".history";

    /**
     * Page property name for the deltaguid parameter
     */
    public static final String HISTORY_DELTAGUID_PAGE_PROPERTY = "deltaguid";

    /**
     * Servlet context path
     */
    public static final String SERVLET_CONTEXT_PATH                      = "/em/console";
    /**
     * Config History page file name
     */
    public static final String CONFIG_HISTORY_PAGE                       = HISTORY_PAGE_ROOT
                                                                                 + "/configHistory";

    /**
     * Custom Config History page file name
     */
    public static final String CONFIG_HISTORY_CUSTOM_PAGE         = HISTORY_PAGE_ROOT + "/configCustom"; 
    /**
     * Like every field in this interface, this is implicitly public, static and final. Its path is
     * built from HISTORY_PAGE_ROOT, so moving the root folder moves this page too.
     */
    public static final String CONFIG_HISTORY_DETAIL_PAGE         = HISTORY_PAGE_ROOT + "/configDetail";

    /**
     * Config History page segment file name
     */
    public static final String CONFIG_HISTORY_PAGE_SEGMENT               = HISTORY_PAGE_ROOT
                                                                                 + "/configHistorySegment";

    /**
     * Config History processing page file name
     */
    public static final String CONFIG_HISTORY_PROCESSING_PAGE            = HISTORY_PAGE_ROOT
                                                                                 + "/configProcessing";

    /**
     * Cancel processing event name, used by processing page
     */
    public static final String CANCEL_PROCESSING_EVENT                   = "cancelProcessing";

    /**
     * Refresh event name, used by Config History page
     */
    public static final String REFRESH_EVENT                             = "refresh";

    /**
     * Redisplay event name, used by Config History page
     */
    public static final String REDISPLAY_EVENT                           = "redisplay";

    /**
     * Context event name, used by Config History page
     */
    public static final String CONTEXT_EVENT                             = "context";

    /**
     * Init (INIT) event name, used by Config History segment
     */
    public static final String INIT_EVENT                                = "init";

    /**
     * DoLoad event name, used by Config History page
     */
    public static final String DOLOAD_EVENT                              = "doLoad";

    /**
     * DoDetail event name, used by Config History page
     */
    public static final String DODETAIL_EVENT                              = "doDetail";    
    
    /**
     * Goto event name, used by Config History page
     */
    public static final String GOTO_EVENT                                = "goto";

    /**
     * Sort (SORT) event name, used by Config History segment
     */
    public static final String SORT_EVENT                                = "sort";

    /**
     * Show (SHOW) event name, used by Config History segment
     */
    public static final String SHOW_EVENT                                = "show";

    /**
     * Hide (HIDE) event name, used by Config History segment
     */
    public static final String HIDE_EVENT                                = "hide";

    /**
     * viewCategory event name, used by Config History page
     */
    public static final String VIEW_CATEGORY_EVENT                       = "viewCategory";

    /**
     * viewGroupby (VIEW_GROUPBY) event name, used by Config History page
     */
    public static final String VIEW_GROUPBY_EVENT                        = "viewGroupby";
    /**
     * saveToFile event name, used by Config History page
     */
    public static final String SAVE_TO_FILE_EVENT                        = "saveToFile";

    /**
     * searchUsingSql event name, used by Config History page
     */
    public static final String SEARCH_USING_SQL_EVENT                    = "searchUsingSql";
    
    /**
     * ECM UI Config History global resource bundle name
     */
    public final static String CONFIG_HISTORY_MSG = "oracle.sysman.resources.eml.ecm.history.ConfigHistoryMsg";

    /**
     * guid attribute name, shared between Config History's page and page segment
     */
    public final static String S_GUID_ATTR                                  = "guid";

    /**
     * showPackMsg attribute name, used by the Config History's page
     */
    public final static String S_SHOW_PACK_MSG_ATTR                         = "showPackMsg";

    /**
     * titleText attribute name, used by the Config History's page
     */
    public final static String S_TITLE_TEXT_ATTR                            = "titleText";

    /**
     * mainText attribute name, used by the Config History's page
     */
    public final static String S_MAIN_TEXT_ATTR                             = "mainText";

    /**
     * messageType attribute name, used by the Config History's page
     */
    public final static String S_MESSAGE_TYPE_ATTR                          = "messageType";

    /**
     * messageTypes attribute name, used by the Config History's page
     */
    public final static String S_MESSAGE_TYPES_ATTR                         = "messageTypes";

    /**
     * messages attribute name, used by the Config History's page
     */
    public final static String S_MESSAGES_ATTR                              = "messages";

    /**
     * errors attribute name, used by the Config History's page
     */
    public final static String S_ERRORS_ATTR                                = "errors";

    /**
     * warnings attribute name, used by the Config History's page
     */
    public final static String S_WARNINGS_ATTR                              = "warnings";

    /**
     * info attribute name, used by the Config History's page
     */
    public final static String S_INFO_ATTR                                  = "info";

    /**
     * All id attribute name, used by the Config History's page
     */
    public final static String S_ID_ALL                                     = "";

    /**
     * category attribute name, used by the Config History's page
     */
    public final static String S_CATEGORY_CHOICE_ATTR                       = "category";

    /**
     * categoryList attribute name, used by the Config History's page
     */
    public final static String S_CATEGORY_LIST_ATTR                         = "categoryList";

    /**
     * selectedCategory attribute name, used by the Config History's page
     */
    public final static String S_SELECTED_CATEGORY_ATTR                     = "selectedCategory";

    /**
     * groupby attribute name, used by the Config History's page
     */
    public final static String S_GROUPBY_CHOICE_ATTR                        = "groupby";

    /**
     * groupbyNode node name, used by the Config History's page
     */
    public final static String S_GROUPBY_NODE                               = "groupbyNode";

    /**
     * noneNode node name, used by the Config History's page
     */
    public final static String S_NONE_NODE                                  = "noneNode";

    /**
     * groupbyList attribute name, used by the Config History's page
     */
    public final static String S_GROUPBY_LIST_ATTR                          = "groupbyList";

    /**
     * selectedGroupby attribute name, used by the Config History's page
     */
    public final static String S_SELECTED_GROUPBY_ATTR                      = "selectedGroupby";

    /**
     * defaultBean attribute name, used by the Config History page segment
     */
    public final static String S_DEFAULT_BEAN_ATTR                          = "defaultBean";

    /**
     * groupbyValue attribute name, used by the Config History page segment
     */
    public final static String S_GROUPBY_VALUE_ATTR                         = "groupbyValue";

    /**
     * targetRendered attribute name, used by the Config History page segment
     */
    public final static String S_TARGET_RENDERED_ATTR                       = "targetRendered";

    /**
     * hostRendered attribute name, used by the Config History page segment
     */
    public final static String S_HOST_RENDERED_ATTR                         = "hostRendered";

    /**
     * categoryRendered attribute name, used by the Config History page segment
     */
    public final static String S_CATEGORY_RENDERED_ATTR                     = "categoryRendered";

    /**
     * changesRendered attribute name, used by the Config History page segment
     */
    public final static String S_CHANGES_RENDERED_ATTR                      = "changesRendered";

    /**
     * operationRendered attribute name, used by the Config History page segment
     */
    public final static String S_OPERATION_RENDERED_ATTR                    = "operationRendered";

    /**
     * descriptorRendered attribute name, used by the Config History page segment
     */
    public final static String S_DESCRIPTOR_RENDERED_ATTR                   = "descriptorRendered";

    /**
     * nameRendered attribute name, used by the Config History page segment
     */
    public final static String S_NAME_RENDERED_ATTR                         = "nameRendered";

    /**
     * valueRendered attribute name, used by the Config History page segment
     */
    public final static String S_VALUE_RENDERED_ATTR                        = "valueRendered";

    /**
     * key1Rendered attribute name, used by the Config History page segment
     */
    public final static String S_KEY1_RENDERED_ATTR                         = "key1Rendered";

    /**
     * key2Rendered attribute name, used by the Config History page segment
     */
    public final static String S_KEY2_RENDERED_ATTR                         = "key2Rendered";

    /**
     * key3Rendered attribute name, used by the Config History page segment
     */
    public final static String S_KEY3_RENDERED_ATTR                         = "key3Rendered";

    /**
     * key4Rendered attribute name, used by the Config History page segment
     */
    public final static String S_KEY4_RENDERED_ATTR                         = "key4Rendered";

    /**
     * key5Rendered attribute name, used by the Config History page segment
     */
    public final static String S_KEY5_RENDERED_ATTR                         = "key5Rendered";

    /**
     * key6Rendered attribute name, used by the Config History page segment
     */
    public final static String S_KEY6_RENDERED_ATTR                         = "key6Rendered";

    /**
     * attributeRendered attribute name, used by the Config History page segment
     */
    public final static String S_ATTRIBUTE_RENDERED_ATTR                    = "attributeRendered";

    /**
     * newValueRendered attribute name, used by the Config History page segment
     */
    public final static String S_NEWVALUE_RENDERED_ATTR                     = "newValueRendered";

    /**
     * oldValueRendered attribute name, used by the Config History page segment
     */
    public final static String S_OLDVALUE_RENDERED_ATTR                     = "oldValueRendered";

    /**
     * detailRendered attribute name, used by the Config History page segment
     */
    public final static String S_DETAIL_RENDERED_ATTR                       = "detailRendered";

    /**
     * configHistoryTextRendered attribute name, used by the Config History page segment
     */
    public final static String S_CONFIG_HISTORY_TEXT_RENDERED_ATTR          = "configHistoryTextRendered";

    /**
     * configHistoryText attribute name, used by the Config History page segment
     */
    public final static String S_CONFIG_HISTORY_TEXT_ATTR                   = "configHistoryText";

    /**
     * searchUsingSqlRendered attribute name, used by the Config History page segment
     */
    public final static String S_SEARCH_USING_SQL_RENDERED_ATTR             = "searchUsingSqlRendered";

    /**
     * showSqlRendered attribute name, used by the Config History page segment
     */
    public final static String S_SHOW_SQL_RENDERED_ATTR                     = "showSqlRendered";

    /**
     * processingPageInterval attribute name, used by the Config History page segment
     */
    public final static String S_PROCESSING_PAGE_INTERVAL_ATTR              = "processingPageInterval";

    /**
     * alternateText attribute name, used by the Config History page segment
     */
    public final static String S_ALTERNATE_TEXT_ATTR                        = "alternateText";

    /**
     * pageHeader attribute name, used by the Config History page segment
     */
    public final static String S_PAGE_HEADER                                = "pageHeader";

    /**
     * targetUrl attribute name, used by the Config History page segment
     */
    public final static String S_TARGET_URL                                 = "targetUrl";

    /**
     * hostUrl attribute name, used by the Config History page segment
     */
    public final static String S_HOST_URL                                   = "hostUrl";

    /**
     * refreshedAtLabel attribute name, used by the Config History page segment
     */
    public final static String S_REFRESHED_AT_LABEL                         = "refreshedAtLabel";

    /**
     * refreshedAtTime attribute name, used by the Config History page segment
     */
    public final static String S_REFRESHED_AT_TIME                          = "refreshedAtTime";

    /**
     * categoryUrl attribute name, used by the Config History page segment
     */
    public final static String S_CATEGORY_URL                               = "categoryUrl";

    /**
     * changesUrl attribute name, used by the Config History page segment
     */
    public final static String S_CHANGES_URL                                = "changesUrl";

    /**
     * detailUrl attribute name, used by the Config History page segment
     */
    public final static String S_DETAIL_URL                                 = "detailUrl";

    /**
     * value attribute name, used by the Config History page segment
     */
    public final static String S_VALUE_ATTR                                 = "value";

    /**
     * selected attribute name, used by the Config History page segment
     */
    public final static String S_SELECTED_ATTR                              = "selected";

    /**
     * header attribute name, used by the Config History page segment
     */
    public final static String S_HEADER_ATTR                                = "header";

    /**
     * prompt attribute name, used by the Config History page segment
     */
    public final static String S_PROMPT_ATTR                                = "prompt";

    /**
     * text attribute name, used by the Config History page segment
     */
    public final static String S_TEXT_ATTR                                  = "text";

    /**
     * newprompt attribute name, used by the Config History page segment
     */
    public final static String S_NEW_PROMPT_ATTR                            = "newprompt";

    /**
     * newtext attribute name, used by the Config History page segment
     */
    public final static String S_NEW_TEXT_ATTR                              = "newtext";

    /**
     * oldprompt attribute name, used by the Config History page segment
     */
    public final static String S_OLD_PROMPT_ATTR                            = "oldprompt";

    /**
     * oldtext attribute name, used by the Config History page segment
     */
    public final static String S_OLD_TEXT_ATTR                              = "oldtext";

    /**
     * segmentsList attribute name, used by the Config History page segment
     */
    public final static String S_SEGMENTS_LIST_ATTR                         = "segmentsList";

    /**
     * attributeData attribute name, used by the Config History page segment
     */
    public final static String S_ATTRIBUTE_DATA_ATTR                        = "attributeData";

    /**
     * newValueData attribute name, used by the Config History page segment
     */
    public final static String S_NEWVALUE_DATA_ATTR                         = "newValueData";

    /**
     * oldValueData attribute name, used by the Config History page segment
     */
    public final static String S_OLDVALUE_DATA_ATTR                         = "oldValueData";

    /**
     * nameData attribute name, used by the Config History page segment
     */
    public final static String S_NAME_DATA_ATTR                             = "nameData";

    /**
     * valueData attribute name, used by the Config History page segment
     */
    public final static String S_VALUE_DATA_ATTR                            = "valueData";

    /**
     * ascending attribute name, used by the Config History page segment
     */
    public final static String S_ASCENDING_ATTR                             = "ascending";

    /**
     * source attribute name, used by the Config History page segment
     */
    public final static String S_SOURCE_ATTR                                = "source";

    /**
     * state attribute name, used by the Config History page segment
     */
    public final static String S_STATE_ATTR                                 = "state";

    /**
     * init attribute name, used by the Config History page segment
     */
    public final static String S_INIT_ATTR                                  = "init";

    /**
     * showProgress attribute name, used by the Config History page segment
     */
    public final static String S_SHOW_PROGRESS_ATTR                         = "showProgress";

    /**
     * showProgressInterval attribute name, used by the Config History page segment
     */
    public final static String S_SHOW_PROGRESS_INTERVAL_ATTR                = "showProgressInterval";

    /**
     * showSql attribute name, used by the Config History page segment
     */
    public final static String S_SHOW_SQL_ATTR                              = "showSql";

    /**
     * showSqlHidden attribute name, used by the Config History page segment
     */
    public final static String S_SHOW_SQL_HIDDEN_ATTR                       = "showSqlHidden";

    /**
     * showMaxRows attribute name, used by the Config History pages
     */
    public final static String S_SHOW_MAX_ROWS_ATTR                         = "showMaxRows";

    /**
     * ConfigHistoryTables generic table name
     */
    public final static String GENERIC_TABLE                                = "GENERIC";

    /**
     * Generic custom history entry
     */
    public final static String HISTORY_CUSTOM_GENERIC                       = "0";

    /**
     * Specific custom history entry
     */
    public final static String HISTORY_CUSTOM_SPECIFIC                      = "1";
    
    /**************************** CONFIG HISTORY APPLICATION CONSTANTS **********************************************/

    /**
     * info message type, used by the Config History's page
     */
    public final static String MESSAGE_TYPE_INFO                            = "info";

    /**
     * error message type, used by the Config History's page
     */
    public final static String MESSAGE_TYPE_ERROR                           = "error";

    /**
     * warning message type, used by the Config History's page
     */
    public final static String MESSAGE_TYPE_WARNING                         = "warning";

    /**
     * Attribute name for the SQL statement text. The value "sqlStatement" differs from the other
     * S_ attribute names, so it does not clash with them.
     */
    public final static String S_SQL_STATEMENT = "sqlStatement"; 
    /**************************** OERR MESSAGES CONSTANTS **********************************************/

    /**
     * Operation was cancelled (ORA-01013: user requested cancel of current operation)
     */
    public final static int    ORA_CANCEL                                   = 1013;

    /**************************** INTERNAL APPLICATION CONSTANTS ***************************************************************/

    /**
     * Maximum numbers of keys a delta can have
     */
    public final static int    I_MAX_KEYS                                   = 6;

    /**
     * Number of retrieved rows for each page of the Config History page 
     */
    public final static int    I_BLOCK_SIZE                                 = 25;

    /**
     * Maximum number of rows that are retrieved by the Config History page
     */
    public final static int    I_MAX_ROWS                                   = 2000;

    /**
     * Default Config History interval, used by the
     * Config History page segment
     */
    public final static String S_DEFAULT_INTERVAL                           = "7";

    /**
     * Anchor for the Config History table, used by the
     * Config History page
     */
    public final static String TABLE_TOP_ANCHOR                             = "#table_top";

    /**
     * Sort naming convention
     */
    public final static String S_SORT_DELTATIME                             = "SORT_DELTATIME";
    /**
     * The sort keys follow one pattern: "SORT_" plus the column name. A column's sort key, label
     * (S_LBL_) and header (S_HDR_) share the same suffix, for example TARGETNAME, KEY1 or
     * NEWVALUE.
     */
    public final static String S_SORT_TARGETNAME                            = "SORT_TARGETNAME";
    public final static String S_SORT_TARGETTYPE                            = "SORT_TARGETTYPE";
    public final static String S_SORT_HOSTNAME                              = "SORT_HOSTNAME";
    public final static String S_SORT_CATEGORY                              = "SORT_CATEGORY";
    public final static String S_SORT_OPERATION                             = "SORT_OPERATION";
    public final static String S_SORT_DESCRIPTOR                            = "SORT_DESCRIPTOR";
    public final static String S_SORT_NAME                                  = "SORT_NAME";
    public final static String S_SORT_VALUE                                 = "SORT_VALUE";
    public final static String S_SORT_ATTRIBUTE                             = "SORT_ATTRIBUTE";
    public final static String S_SORT_NEWVALUE                              = "SORT_NEWVALUE";
    public final static String S_SORT_OLDVALUE                              = "SORT_OLDVALUE";
    public final static String S_SORT_DETAIL                                = "SORT_DETAIL";
    public final static String S_SORT_CHANGES                               = "SORT_CHANGES";
    /**
     * There are six key sort constants, SORT_KEY1 to SORT_KEY6, one for each key up to I_MAX_KEYS
     * (6). A delta with fewer keys leaves the higher ones unused.
     */
    public final static String S_SORT_KEY1                                  = "SORT_KEY1";
    public final static String S_SORT_KEY2                                  = "SORT_KEY2";
    public final static String S_SORT_KEY3                                  = "SORT_KEY3";
    public final static String S_SORT_KEY4                                  = "SORT_KEY4";
    public final static String S_SORT_KEY5                                  = "SORT_KEY5";
    /**
     * If I_MAX_KEYS is raised, a matching SORT_KEYn, LBL_KEYn, HDR_KEYn and keyNRendered attribute
     * must be added for each new key, because each key has its own named constant.
     */
    public final static String S_SORT_KEY6                                  = "SORT_KEY6";

    /**
     * Delta column labels, used by the Config History page
     */
    public final static String S_LBL_DELTAGUID                              = "LBL_DELTAGUID";
    /**
     * These label constants are identifiers, not display text. Each holds its own name without the
     * "S_" prefix, so a rename must keep the constant's name and its value in step.
     */
    public final static String S_LBL_DELTATIME                              = "LBL_DELTATIME";
    /**
     * Time zone has a label but no sort key, so this column is labelled and never sorted.
     */
    public final static String S_LBL_TIMEZONE                               = "LBL_TIMEZONE";
    public final static String S_LBL_TARGETNAME                             = "LBL_TARGETNAME";
    public final static String S_LBL_TARGETTYPE                             = "LBL_TARGETTYPE";
    public final static String S_LBL_HOSTNAME                               = "LBL_HOSTNAME";
    public final static String S_LBL_CATEGORY                               = "LBL_CATEGORY";
    public final static String S_LBL_OPERATION                              = "LBL_OPERATION";
    public final static String S_LBL_DESCRIPTOR                             = "LBL_DESCRIPTOR";
    public final static String S_LBL_NAME                                   = "LBL_NAME";
    public final static String S_LBL_VALUE                                  = "LBL_VALUE";
    public final static String S_LBL_ATTRIBUTE                              = "LBL_ATTRIBUTE";
    public final static String S_LBL_NEWVALUE                               = "LBL_NEWVALUE";
    public final static String S_LBL_OLDVALUE                               = "LBL_OLDVALUE";
    public final static String S_LBL_DETAIL                                 = "LBL_DETAIL";
    public final static String S_LBL_CHANGES                                = "LBL_CHANGES";
    /**
     * CHANGETYPE and ENTRIES have labels but no SORT_ or HDR_ counterparts.
     */
    public final static String S_LBL_CHANGETYPE                             = "LBL_CHANGETYPE";
    public final static String S_LBL_ENTRIES                                = "LBL_ENTRIES";
    /**
     * There are six key labels, one per key up to I_MAX_KEYS (6).
     */
    public final static String S_LBL_KEY1                                   = "LBL_KEY1";
    public final static String S_LBL_KEY2                                   = "LBL_KEY2";
    public final static String S_LBL_KEY3                                   = "LBL_KEY3";
    public final static String S_LBL_KEY4                                   = "LBL_KEY4";
    public final static String S_LBL_KEY5                                   = "LBL_KEY5";
    public final static String S_LBL_KEY6                                   = "LBL_KEY6";

    /**
     * The new and old timestamps have labels but no sort keys.
     */
    public final static String S_LBL_NEW_TIMESTAMP                          = "LBL_NEW_TIMESTAMP";
    public final static String S_LBL_OLD_TIMESTAMP                          = "LBL_OLD_TIMESTAMP";

    /**
     * Delta dynamic column headers
     */
    public final static String S_HDR_KEY1                                   = "HDR_KEY1";
    /**
     * The HDR_ constants are the dynamic column headers. They exist only for the six keys and the
     * new and old values, which are the columns whose heading can change.
     */
    public final static String S_HDR_KEY2                                   = "HDR_KEY2";
    public final static String S_HDR_KEY3                                   = "HDR_KEY3";
    public final static String S_HDR_KEY4                                   = "HDR_KEY4";
    public final static String S_HDR_KEY5                                   = "HDR_KEY5";
    public final static String S_HDR_KEY6                                   = "HDR_KEY6";
    public final static String S_HDR_NEWVALUE                               = "HDR_NEWVALUE";
    public final static String S_HDR_OLDVALUE                               = "HDR_OLDVALUE";

    /**
     * These are the operation names a delta row may carry. The values are upper case, so a
     * comparison against them is case sensitive unless the caller changes the case.
     */
    public final static String S_OPERATION_UPDATE                           = "UPDATE";
    public final static String S_OPERATION_DELETE                           = "DELETE";
    public final static String S_OPERATION_INSERT                           = "INSERT";

    /**
     * Two separate markers: UNAVAILABLE and UNKNOWN are distinct strings and are not
     * interchangeable.
     */
    public final static String S_UNAVAILABLE                                = "UNAVAILABLE";
    public final static String S_UNKNOWN                                    = "UNKNOWN";

    /**
     * These are bean and bundle names under which the page segment's objects are stored. The names
     * must match wherever those objects are read back.
     */
    public final static String S_CONFIG_HISTORY_PAGE_SEG_BEAN               = "configHistorySegBean";
    public final static String S_CONFIG_HISTORY_SEG_JSP_BEAN                = "configHistorySegJspBean";
    public final static String S_CONFIG_HISTORY_SEG_BUNDLE                  = "configHistorySegBundle";

    /**
     * Unlike the other attribute names, these two begin with an upper-case letter; names that
     * differ only in case are different keys.
     */
    public final static String S_CHANGES_COUNT                              = "ChangesCount";
    public final static String S_COUNT_URL                                  = "CountUrl";

}
