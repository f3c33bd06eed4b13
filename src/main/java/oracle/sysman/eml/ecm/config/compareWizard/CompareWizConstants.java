/*
 * Holds the strings the compare wizard shares between its controllers and pages: request parameter
 * names, event names, request and session attribute keys, table identifiers, snapshot type names
 * and column names. The comparison configs controller, for example, reads EVENT, SOURCE, VALUE and
 * STATE from the request and compares their values with GOTO, SORT, ALL and ASCENDING.
 */
package oracle.sysman.eml.ecm.config.compareWizard;

/**
 * Constants use in the Compare Wizard
 */
public class CompareWizConstants 
{
    public static final int    UI_TABLE_BLOCK_SIZE   = 25;
    public static final String UI_TABLE_BLOCK_SIZE_PROP="blockSize";
    public static final String SOURCE                = "source";
    public static final String GOTO                  = "goto";
    public static final String SORT                  = "sort";
    /**
     * Goto value that means show every row; any other goto value has to parse as a 1-based
     * integer.
     */
    public static final String ALL                   = "all";
    public static final String SWITCH_SEARCH_TYPE    = "switchSearchType";
    public static final String SEARCH_TYPE_LATEST    = "latest";
    public static final String SEARCH_TYPE_SAVED     = "saved";
    public static final String VALUE                 = "value";
    public static final String EVENT                 = "event";
    public static final String CONTINUE              = "continue";
    public static final String CANCEL                = "cancel";
    public static final String OK                    = "ok";
    public static final String BACK                  = "back";
    public static final String REMOVE                = "remove";
    public static final String COMPARE               = "compare";
    public static final String DIRECT_LAUNCH_COMPARE = "directLaunchCompare";
    public static final String ERROR_FIRST_CONFIG    = "errorFirstConfig";
    public static final String DO_LOAD               = "doLoad";
    public static final String STATE                 = "state";
    /**
     * Sort state compared for an exact match; a missing or different state gives a descending
     * sort.
     */
    public static final String ASCENDING             = "ascending";
    public static final String SUBMIT_SEARCH         = "submitSearch";
    public static final String ADD_MORE_CONFIGS      = "addMoreConfigs";
    /**
     * Request attribute key under which a PageForward is stored for the current request only.
     */
    public static final String PAGE_FORWARD_ATTR     = "fwdRwd";
    public static final String REMOVE_ROW_INDEX      = "removeRowIndex";
    public static final String IS_CURRENT            = "isCurrent";

    // Config Target Navigation related
    public static final String WIZARD_NAVIGATION_BAR = "wizardNavigationBar";
    // Tables
    public static final String LATEST_CONFIG_TABLE   ="latestConfigResult";
    public static final String SAVED_CONFIG_TABLE    ="savedConfigResult";
    /**
     * Source value that sends goto and sort to the comparison table handlers and keeps those
     * requests out of the superclass event handling.
     */
    public static final String COMPARISON_CONFIGS_TABLE ="comparisonConfigResult";

    // Property names used to set attributes of JSPs and passing params across pages.
    public static final String CANCEL_URL_PROPERTY     = "cancelUrl";
    /**
     * Passed to the previous wizard page only when the first configuration is not current.
     */
    public static final String FIRST_CONFIG_GUID_PROPERTY ="fConfigGuid";
    public static final String SECOND_CONFIG_GUID_PROPERTY="sConfigGuid";
    /**
     * Has the same string value as SNAPSHOT_TYPE_PARAM, so both name the same parameter or
     * property.
     */
    public static final String SNAPSHOT_TYPE_PAGE_PROPERTY = "snapshotType";
    public static final String TARGET_TYPE_PAGE_PROPERTY   = "type";
    public static final String TARGET_PAGE_PROPERTY        = "target";

    /**
     * Name of the request parameter that holds the key of the configuration to remove.
     */
    public static final String REMOVE_KEY_PROP        = "removeKey";
    // Special snapshot types
    public static final String SAVED_CONFIG_TYPE      = "SavedConfig";
    public static final String LATEST_CONFIG_TYPE     = "LatestConfig";
    public static final String HOST_TARGET_TYPE       = "host";

    public static final String SNAPSHOT_TYPE_PARAM = "snapshotType";
    public static final String FIRST_CONFIG_GUID_PARAM = "firstConfigGuid";
    public static final String COMPARISON_CONFIGS_GUID_PARAM = "comparisonConfigsGuid";
    public static final String TARGET_TYPE_PARAM = "targetType";
    public static final String SESSION_ID_PARAM = "session_id";

	// VO Table Constants
    public static final String COMPARISON_RESULT_COLUMN_NAME      = "compResult";
    public static final String CONFIGURATION_FOR_COLUMN_NAME      = "configurationForTarget";
    public static final String COLLECTION_TIME_COLUMN_NAME        = "collectionTime";
    public static final String COMPARISON_RESULT_URL_KEY		  = "compResultURL";
    public static final String CONFIGURATION_FOR_URL_KEY		  = "configurationForTargetURL";
    public static final String CONFIGURATION_URL_KEY		  	  = "configurationURL";
}
