package oracle.sysman.eml.gensvc;

/**
 * GenSvcUIConstants.java has all the ui constants for service-based target.
 * 
 */
public final class GenSvcUIConstants
{
	/**
	 * Key under which the index of the wizard page now shown is kept; used with WIZARD_NODES_KEY
	 * and WIZARD_LENGTH_KEY.
	 */
	public static final String CURRENT_PAGE_INDEX_KEY = "currentPageIndex";

	public static final String WIZARD_NODES_KEY = "wizardNodes";

	public static final String WIZARD_STATE_KEY = "wizardState";

	public static final String WIZARD_LENGTH_KEY = "wizardLength";

	public static final String WIZARD_KEY = "wizard";
	/**
	 * Holds a bare name with no KEY suffix, unlike most keys here, so a search for "_KEY" will not
	 * find it.
	 */
	public static final String OPERATION = "operation";

	public static final String PAGE_HEADER_KEY = "pageHeader";

	public static final String WIZARD_MODE_KEY = "wizardMode";

	public static final String PAGE_FORWARDED_KEY = "pageForwarded";

	public static final String REVIEW_HEADERS_KEY = "reviewHeaders";

	/**
	 * Page properties used to interact with return URL contained in prepareReturnURL
	 */
	public static final String RETURN_URL_PAGE_PROPERTY = "returnUrl";

	/**
	 * Request parameter used to initialize the target selection page's return url.
	 */

	public static final String INITIALIZE_TARGET_SELECTION_EVENT = "initializeTargetSelection";

	/**
	 * Request parameter used to handle user's target selection.
	 */

	public static final String PROCESS_SELECTED_TARGETS_EVENT = "processSelectedTargets";

	public static final String CLEAN_SESSION_DATA = "cleanSessionData";

	public static final String SHOW_OK_BUTTON = "showOKButton";

	public static final String SHOW_CONTINUE_BUTTON = "showContinueButton";

	public static final String SHOW_VERIFY_TEST_BUTTON = "showVerifyTestButton";

	/**
	 * The value is "showCancel", not "showCancelButton"; readers of this key must match this exact
	 * string.
	 */
	public static final String SHOW_CANCEL_BUTTON = "showCancel";

	public static final String SHOW_EDIT_BUTTON = "showEdit";

	public static final String CURRENT_PAGE_KEY = "currentPage";

	public static final String MANAGE_TESTS_EVENT = "manageTests";

	public static final String MANAGE_BEACONS_EVENT = "manageBeacons";

	public static final String BACKEND_CHANGED_EVENT = "updateBackEnd";

	public static final String PERFORM_TEST_EVENT = "performTest";

	/**
	 * Request parameter used to handle the Review event.
	 */
	public static final String REVIEW_EVENT = "review";

	/**
	 * Request parameter used to handle the finish event.
	 */
	public static final String FINISH_EVENT = "finish";

	/**
	 * Request parameter used to handle the continue event.
	 */
	public static final String CONTINUE_EVENT = "continue";

	/**
	 * Request parameter used to handle the ok event.
	 */
	public static final String OK_EVENT = "ok";

	/**
	 * Query Parameter used to handle cancellation of the drill down (detailed) page. result.
	 */
	public static final String CANCEL_DETAILS_EVENT = "cancelDetails";

	/**
	 * Query Parameter used to refresh back end
	 */
	public static final String REFRESH_BACKEND_EVENT = "refreshBackEnd";

	/**
	 * Query Parameter used to clean page segment bean
	 */
	public static final String CLEAN_PAGE_SEGMENT_BEAN_EVENT = "cleanPageSegmentBean";

	public static final String WEBTESTER_TARGET_SELECTION = "webtesterTargetSelection";

	public static final String PAGE_MODE_KEY = "pageMode";

	/**
	 * Names a database procedure as package.procedure; renaming either part on the database side
	 * breaks callers that pass this name.
	 */
	public static final String AND_AVAIL_EVAL_PROC_NAME = "MGMT_SEVERITY_HELPER" + "." + "AND_AVAIL_EVAL_PROC";

	public static final String OR_AVAIL_EVAL_PROC_NAME = "MGMT_SEVERITY_HELPER" + "." + "OR_AVAIL_EVAL_PROC";

	/**
	 * Category strings appear to follow a dotted "oms.core.gensvc.*" scheme; keep new categories
	 * in that form.
	 */
	public static final String ADMIN_CATEGORY = "oms.core.gensvc.admin";

	public static final String VIEW_CATEGORY = "oms.core.gensvc.view";

	public static final String REFRESH_UI = "REFRESH_UI";

	public static final String NO_REFRESH = "NO_REFRESH";

	public static final String CHANGE_PERIOD_EVENT = "CHANGE_PERIOD";

	public static final String CHANGE_KEY_COMP_EVENT = "CHANGE_KEY_COMP";

	public static final String TEST_CATEGORY = "oms.core.gensvc.test";

	public static final String CHANGE_TEST_TYPE_EVENT = "CHANGE_TEST_TYPE_EVENT";

	public static final String KEY_TEST_ALERTS = "KEY_TEST_ALERTS";

	public static final String ALL_TEST_ALERTS = "ALL_TEST_ALERTS";

	public static final String SYSTEM_ALERTS = "SYSTEM_ALERTS";

	public static final String ALL = "ALL";

	public static final String KEY_TEST_CHANGE_EVENT = "KEY_TEST_CHANGE_EVENT";

	public static final String HGRID_PIVOT_CHANGE_EVENT = "HGRID_PIVOT_CHANGE_EVENT";

	/**
	 * Page properties used to when moving from one page to another (drill down)
	 */
	public static final String TXN_ID_PAGE_PROPERTY = "txnId";

	/**
	 * Page properties used to when moving from one page to another (drill down)
	 */
	public static final String TXN_NAME_PAGE_PROPERTY = "txnName";

	/**
	 * Page properties used to when moving from one page to another (drill down)
	 */
	public static final String TXN_TYPE_PAGE_PROPERTY = "txnType";

	/**
	 * Unlike the camel-case keys around it, this value starts with an upper-case letter and must
	 * be matched exactly.
	 */
	public static final String REPRESENTATIVE_CHART_METRIC = "RepresentativeMetricColumn";

	/**
	 * Shares the value "showConfirmation" with SHOW_CONFIRMATION_EVENT, so the same request name
	 * acts as both key and event.
	 */
	public static final String SHOW_CONFIRMATION_KEY = "showConfirmation";

	/**
	 * Query Parameter used to show an error message box
	 */
	public static final String SHOW_ERROR_KEY = "showError";

	/**
	 * Query Parameter used to show a warning message box
	 */
	public static final String SHOW_WARNING_KEY = "showWarning";

	/**
	 * Query Parameter used to show an info message box
	 */
	public static final String SHOW_INFO_KEY = "showInfo";

	/**
	 * Query Parameter used to show a message box
	 */
	public static final String SHOW_MESSAGE_KEY = "showMessage";

	/**
	 * message key
	 */
	public static final String MESSAGE_KEY = "message";

	/**
	 * message box id
	 */
	public static final String MESSAGE_BOX_ID_KEY = "gensvcMessageBox";

	/**
	 * Request parameter used to handle the show detail message box info.
	 */
	public static final String SHOW_INFO_EVENT = "showInfo";

	/**
	 * Request parameter used to handle the show detail message box message.
	 */
	public static final String SHOW_CONFIRMATION_EVENT = "showConfirmation";

	/**
	 * Request parameter used to handle the show detail message box message.
	 */
	public static final String SHOW_WARNING_EVENT = "showWarning";

	public static final String METRIC_KEY_VALUE_PAGE_PROPERTY = "metricKeyValue";

	public static final String BEACON_SYNC_EVENT = "beaconSync";

	public static final String TEST_NAME_KEY = "testName";

	public static final String TEST_DEST_KEY = "testDest";

	public static final String DOWNTIME_ALERTS = "downtimeAlerts";

	public static final String ALL_AVAIL_ALERTS = "allAvailAlerts";

	/**
	 * Uses snake case, unlike the other event names; senders must use this exact spelling.
	 */
	public static final String CHANGE_ALERTS_EVENT = "change_alert_event";

	public static final String ADD_COMMENT_EVENT = "add_comment";

	public static final String LAST_UPDATE_TIME = "lastUpdateTime";

	public static final String REFRESH_LINK = "refreshLink";

	public static final String REFRESH_IMAGE = "refreshImage";

	/**
	 * Name of the place where gensvc error output is sent.
	 */
	public static final String ERROR_DESTINATION = "gensvcErrorDestination";
	
    public static final String AVAILABILITY_DATA_KEY = "availData";
}
