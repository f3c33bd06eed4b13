/*
 * Gathers the string keys and integer codes shared by the beacon monitoring UI and integration
 * code into one interface, extending Constants so that implementing classes see both sets of names
 * unqualified. The strings fall into groups: metric and property names, event names, page
 * properties and modes, button and action events, table and form names, colon-prefixed threshold
 * suffixes, and plain text fragments. The integers at the end are error codes. The interface has
 * no methods or mutable state, and every value is fixed once the interface is initialized.
 */
package oracle.sysman.eml.beacon;

import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.resources.beacon.BeaconResourceBundle;

/**
 * Fields in an interface are implicitly public, static and final, so the modifiers below are
 * redundant. A field here with the same name as one in Constants hides the inherited one for code
 * that reaches it through this type. String literals initialized this way are compile-time
 * constants, so referencing classes copy their values when compiled, and changing a value requires
 * recompiling the classes that use it.
 */
public interface BeaconConstants extends Constants {

    /**
     * TRUE and FALSE hold the same text as TRUE_VALUE and FALSE_VALUE below, so either pair
     * compares equal with String.equals.
     */
    public static final String TRUE                     = "true";
    public static final String FALSE                    = "false";

    public static final String BCN_ADD_RM               = "addRm";
    public static final String BCN_SYNC                 = "sync";
    public static final String BEACON_SYNC              = "beacon_sync";
    public static final String BCN_TARGET_BCN_TABLE_NAME  = "BeaconTable";
    public static final String BCN_PING_METRIC_NAME     = "ping";
    public static final String BCN_TRACEROUTE_METRIC_NAME = "traceroute";
    public static final String BCN_HTTP_PING_METRIC_NAME  = "http_response";
    public static final String BCN_HTTP_CONTENT_METRIC_NAME = "http_content";
    public static final String BCN_HTTP_PING_PROP_TRANS_NM = "TxnName";
    /**
     * Differs from BCN_HTTP_PING_PROP_BEACON_NM only in the case of its first letter, and
     * String.equals is case-sensitive, so the ping and HTTP ping property names cannot be swapped.
     * It holds the same text as BEACON_NAME_PAGE_PROPERTY.
     */
    public static final String BCN_PING_PROP_BEACON_NM  = "beaconName";
    public static final String BCN_HTTP_PING_PROP_BEACON_NM = "BeaconName";
    public static final String BCN_TARGET_NAME          = "BeaconTargetName";
    public static final String BCN_TARGET_TYPE          = "BeaconTargetType";
    public static final String BCN_TARGET_GUID          = "BeaconTargetId";
    public static final String BCN_TARGET_LINK          = "BeaconTargetLink";
    public static final String BCN_HTTP_PING_PROP_TXN_DEF = "TxnDetails";
    public static final String BCN_HTTP_PING_PROP_AUTH_REALM = "authrealm";
    public static final String BCN_HTTP_PING_PROP_AUTH_USER = "authuser";
    public static final String BCN_HTTP_PING_PROP_AUTH_PWD  = "authpwd";
    public static final String BCN_HTTP_PING_PROP_RETRIES   = "retries";
    /**
     * The value already includes the equals sign, so concatenating a value v after it gives url=v
     * with no extra separator.
     */
    public static final String BCN_HTTP_PING_TXN_DEF_PRFX   = "url=";
    public static final String BCN_PING_PROP_BEACON_NM_VAL  = "-";
    public static final String BCN_PING_PROP_TARGET_HOST = "targetHost";
    public static final String BCN_PING_PROP_MODE = "mode";
    public static final String BCN_PING_PROP_OPTIONAL_PROPS = "optionalProps";
    /**
     * These three values start with a dash like command-line options, unlike the other ping
     * property names above, and they differ from the page-side keys NUMBER_OF_PACKETS,
     * MAXIMUM_TIME_TO_LIVE and TIMEOUT below.
     */
    public static final String BCN_PING_PROP_NUMPACKETS = "-numpackets";
    public static final String BCN_PING_PROP_MAX_TTL = "-maxttl";
    public static final String BCN_PING_PROP_TIMEOUT = "-maxtime";
    
    /**
     * Each interactive variant is the base event name with inter_ inserted after event_; for
     * example, event_ping becomes event_inter_ping.
     */
    public static final String BCN_TRACEROUTE_EVENT = "event_traceroute";
    public static final String BCN_INTER_TRACEROUTE_EVENT = "event_inter_traceroute";
    public static final String BCN_PING_EVENT           = "event_ping";
    public static final String BCN_INTER_PING_EVENT     = "event_inter_ping";
    public static final String BCN_PING_HTTP_EVENT      = "event_http_ping";
    public static final String BCN_INTER_PING_HTTP_EVENT = "event_inter_http_ping";

    public static final String BCN_ERR_TABLE            = "errTable";
    public static final String BCN_ERR_TITLE            = "errTitle";
    public static final String BCN_ERR_MSG              = "errMsg";
    public static final String BCN_INFO_TABLE           = "infoTable";
    public static final String BCN_INFO_TITLE           = "infoTitle";
    public static final String BCN_INFO_MSG             = "infoMsg";

    /**
     * These column names use underscores, while the page keys further down use camel case for
     * similar quantities, such as number_of_hops here and numberOfHops below.
     */
    public static final String BCN_PING_METRIC_AVERAGE_COLUMN   = "avg";
    public static final String BCN_PING_METRIC_DROP_RATE_COLUMN = "drop_rate";
    public static final String BCN_PING_METRIC_HOPS_COLUMN   =   "number_of_hops";

    public static final String EMD_URL_PAGE_PROPERTY        = "emdUrl";
    public static final String TARGET_GUID_PAGE_PROPERTY     = "targetGUID";
    public static final String BEACON_GUID_PAGE_PROPERTY     = "beaconGUID";
    public static final String BEACON_NAME_PAGE_PROPERTY     = "beaconName";
    public static final String TRANSACTION_GUID_PAGE_PROPERTY = "transactionGuid";
    public static final String TRANSACTION_NAME_PAGE_PROPERTY = "transactionName";
    public static final String TRANSACTION_TYPE_PAGE_PROPERTY = "transactionType";
    /**
     * These are the two transaction type values. URL below holds the same text url, so a
     * comparison against either constant matches the same string.
     */
    public static final String URL_TRANSACTION_TYPE = "url";
    public static final String IP_TRANSACTION_TYPE = "ip";
    public static final String BCN_OBJID                     = "objId";
    public static final String BEACON_BUNDLE                 = "defaultMsgBundle";
    public static final String EVENT                         = "event";

    /**
     * Holds the same value as BCN_PING_PROP_MODE, so a lookup by either name reads the same key.
     */
    public static final String MODE                          = "mode";
    // These are the values for mode
    public static final String DEFINE_MODE					 = "defineMode";
    public static final String OPERATION		 			 = "operation";
    public static final String DELETE_TRANSACTION 		 	 = "deleteTransaction";
    public final static String BEFORE_OPERATION_CONFIRMATION = "beforeOperation";
    public final static String AFTER_OPERATION_CONFIRMATION  = "afterOperation";

    /**
     * MESSAGE_TYPE_INFO and MESSAGE_TYPE_INFORMATION further down both hold info, so a message
     * type compared against either one matches the same value.
     */
    public static final String MESSAGE_TYPE_INFO = "info";
    public static final String MESSAGE_TYPE_WARNING = "warning";
    public static final String MESSAGE_TYPE_ERROR = "error";

    public static final String MESSAGE_TABLE                 = "messageTable";
    public static final String TITLE_TEXT                    = "titleText";
    public static final String MAIN_TEXT                     = "mainText";

    public static final String TRUE_VALUE  					 = "true";
    public static final String FALSE_VALUE 					 = "false";

    public static final String DEFAULT_BEAN                  = "defaultBean";
    public static final String ERROR_TYPE                    = "errorType";

    public static final String UI_INPUT_ERROR               = "uiInputError";
    public static final String INTERNAL_ERROR               = "internalError";
    public static final String MESSAGE_TYPE_INFORMATION = "info";

    /**
     * The create, edit and revert events pair each action with IP or URL, matching the two
     * transaction types above. APPLY on its own carries no type.
     */
    public static final String APPLY = "apply";
    public static final String APPLY_CREATE_IP   		    = "applyCreateIP";
    public static final String APPLY_CREATE_URL  		    = "applyCreateURL";
    public static final String APPLY_EDIT_IP     		    = "applyEditIP";
    public static final String APPLY_EDIT_URL    		    = "applyEditURL";
    public static final String REVERT_CREATE_IP  		    = "revertCreateIP";
    public static final String REVERT_CREATE_URL 		    = "revertCreateURL";
    public static final String REVERT_EDIT_IP    		    = "revertEditIP";
    public static final String REVERT_EDIT_URL   		    = "revertEditURL";
    public static final String DELETE            		    = "delete";
    public static final String DELETE_CONFIRMATION          = "deleteConfirmation";

    /**
     * PING and TRACEROUTE hold the same text as BCN_PING_METRIC_NAME and
     * BCN_TRACEROUTE_METRIC_NAME.
     */
    public static final String PING                         = "ping";
    public static final String TRACEROUTE                   = "traceroute";

    public static final String IP_ADDRESS            	     = "ipAddress";
    public static final String URL                           = "url";
    public static final String INTERVAL                      = "interval";
    public static final String NUMBER_OF_PACKETS             = "numberOfPackets";
    public static final String MAXIMUM_TIME_TO_LIVE          = "maximumTimeToLive";

    public static final String TIMEOUT                       = "timeout";

    public static final String PING_TABLE                    = "BeaconPingTable";
    public static final String HTTP_TABLE                    = "BeaconHTTPTable";
    public static final String IP_THRESHOLDS_TABLE           = "IPThresholdsTable";
    public static final String URL_THRESHOLDS_TABLE          = "URLThresholdsTable";

    /**
     * Each suffix begins with the same colon as COLON, as SELECTED does. Appending one to a key
     * therefore gives a colon-joined name; for example, row key 3 followed by NUMBER_OF_HOPS gives
     * 3:numberOfHops.
     */
    public static final String NUMBER_OF_HOPS = ":numberOfHops";
    public static final String RESPONSE_WARNING_THRESHOLD = ":responseWarningThreshold";
    public static final String RESPONSE_CRITICAL_THRESHOLD = ":responseCriticalThreshold";
    public static final String AVERAGE_RESPONSE_TIME_WARNING_THRESHOLD = ":averageResponseTimeWarningThreshold";
    public static final String AVERAGE_RESPONSE_TIME_CRITICAL_THRESHOLD = ":averageResponseTimeCriticalThreshold";
    public static final String MAXIMUM_RESPONSE_TIME_WARNING_THRESHOLD = ":maximumResponseTimeWarningThreshold";
    public static final String MAXIMUM_RESPONSE_TIME_CRITICAL_THRESHOLD = ":maximumResponseTimeCriticalThreshold";
    public static final String PACKETS_WARNING_THRESHOLD     = ":packetsWarningThreshold";
    public static final String PACKETS_CRITICAL_THRESHOLD    = ":packetsCriticalThreshold";
    public static final String HOPS_WARNING_THRESHOLD        = ":hopsWarningThreshold";
    public static final String HOPS_CRITICAL_THRESHOLD       = ":hopsCriticalThreshold";

    public static final String TABLE_FORM                    = "TblForm";
    public static final String TX_NAME_FORM                  = "TxNameForm";
    public static final String SELECTED                      = ":selected";

    /**
     * BeaconIntegration registers both its homepage URL generator and a BeaconTargetConfigHandler
     * under this target type string, so changing the value moves both registrations.
     */
    public static final String BEACON_TYPE                   = "oracle_beacon";
    public static final String WEBSITE_TYPE                  = "website";

    public static final String COLLECT                       = "collect";
    public static final String NUMBER_OF_BEACONS_PAGE_PROPERTY = "numberOfBeacons";

    public static final String BACK                          = "back";
    public static final String TO_HOMEPAGE                   = "toHomepage";
    public static final String YES                           = "yes";
    public static final String NO                            = "no";

    public static final String PERF_DETAILS                  = "perf_details";
    public static final String USER_IPURL_VALUE              = "user_input";
    public static final String HOSTNAME                      = "hostname";

    public static final String INTERACTIVE_CHOICE_VALUES     = "interactive_values";
    public static final String INTERACTIVE_EVENT             = "interactive_event";

 /**
  * Unlike the identifier-style keys elsewhere in this interface, these four values contain spaces
  * and mixed case.
  */
 public static final String PINGPROP = "Network Response";
 public static final String TRACEROUTEPROP = "Network Route";
 public static final String HTTPRESPONSEPROP = "HTTP Response";
 public static final String SYNCSTATUSCHK = "Out Of Sync";

 public static final String DELETE_FROM_TABLE = "deleteFromTable";
 public static final String DELETE_IP = "deleteIP";
 public static final String DELETE_URL = "deleteURL";
 public static final String EDIT_IP = "editIP";
 public static final String EDIT_URL = "editURL";
 /**
  * Equals the log category name that BeaconTargetConfigHandler passes as a literal to
  * Category.getInstance.
  */
 public static final String CATEGORY_BEACON = "console.csm.beacon";
 public static final String EMPTY_STRING = "";
 public static final String HTTP_PROMPT = "http://";
 public static final String COLON = ":";
 public static final String SEMI_COLON = ";";
 public static final String TGT_BEACONS = "tgtBeacons";
 public static final String TRAILING = "trailing";
 public static final String ITEMS = "items";
 /**
  * Built from a class name at runtime rather than written as a literal, so it is not a
  * compile-time constant. Other classes read it when this interface initializes, the value follows
  * any rename of BeaconResourceBundle, and it cannot serve as a switch case label or an annotation
  * value.
  */
 public static final String BEACON_RESOURCE_BUNDLE = BeaconResourceBundle.class.getName();
 public static final String BOLD_TEXT_CLASS = "OraInstructionTextStrong";
 public static final String TABLE_KEY = "tableKey";

 
    // Error codes so that the UI can present the matching error message.
    public static final int ORA_ERR = 1;
	/**
	 * Codes run from 1 to 20 with no gaps or repeats, and zero is not assigned, so each name has
	 * its own distinct value.
	 */
	public static final int BAD_PARAMS = 2;
	public static final int DUP_ID = 3;
	public static final int TGT_NOT_FOUND = 4;
	public static final int TARGET_IN_USE = 5;
	public static final int TXN_NOT_FOUND = 6;
	public static final int BCN_NOT_FOUND = 7;
	public static final int REP_TXN = 8;
	public static final int TXN_MONITORING = 9;
	public static final int TXN_NOT_MONITORING = 10;
	public static final int TXN_DELETING = 11;
	public static final int BCN_IN_AVAIL = 12;
	public static final int BCN_DELETING = 13;
	public static final int INVALID_METRIC  = 14;
	public static final int TXN_OUT_OF_SYNC = 15;
	public static final int BCN_OUT_OF_SYNC = 16;
	public static final int INVALID_REPOS = 17;
	public static final int INVALID_TXN = 18;
	public static final int INVALID_PING_OP = 19;
	public static final int INVALID_BCN_OP = 20;
	
}
