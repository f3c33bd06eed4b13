package oracle.sysman.eml.ecm.hostpatch.ui;

import java.awt.Color;

/**
 * This class stores static final constants used for Patching Console pages.
 */
final public class HostPatchUIConstants
{
   /*
   ================
   == Constants ==
   ================
    */
	// sub-tab index
	static final int GROUPS_SUBTAB_IDX            = 1;
   /**
    * EPATCH and ULN channels share index 2.
    */
   static final int EPATCH_SUBTAB_IDX            = 2;
	static final int COMPLIANCE_SUBTAB_IDX        = 0;
   static final int ULN_CHANNELS_SUBTAB_IDX      = 2;
    
	// JSP attribute
	static final String HEADER                = "header";
	static final String UI_BEAN               = "uiBean";
	static final String WIZ_HEADER			  = "wizHeader";

	// JSP EL attribute
  	static final String GROUPS_HOME_DEST = "groupsHomeDest";
  	static final String COMPLIANCE_HOME_DEST = "complianceHomeDest";
	
	// time values (in milliseconds)
    static final int CACHE_EXPIRATION_TIME = 15 * 60 * 1000;
	
   //CONSTANTS FOR COMPLIANCE DATA COMPONENTS
	static final int DEFAULT_BLOCK_SIZE  = 25;
	static final int WIZ_TABLE_BLOCK_SIZE = 10;
	static final String SHUTTLE_TOKENIZER                 = ";";
	static final String LEADING_SHUTTLE_ITEMS = ":leading:items";
	static final String TRAILING_SHUTTLE_ITEMS = ":trailing:items";
	static final String ADD_EVENT = "add";
	static final String SEARCH_EVENT = "search";
	static final String REMOVE_EVENT = "remove";
	static final String GROUP_REGEX = "groupRegex";
	static final String COL_SELECTED = ":selected";
	static final String CONFIGURE_EVENT = "configure";
	static final String QUESTION_TEXT = "questionText";
	static final String POST_QUESTION_TEXT = "postQuestionText";
	static final String COL_LENGTH = ":length";
	static final String EDIT_GROUP = "editGroup";
	static public final String CREATE_GROUP = "createGroup";
	static final String HOST_REGEX = "hostRegex";

    //package status constants and resource bundle keys
	static final int NUM_PKG_STATES = 4;
    // unknown compliance, OUT_OF_DATE, ROGUE, UP_TO_DATE
    // array indexes for state related string constants to
    // retrieve the correct values for each state, static arrays to be used in pre-fetched
    // summary data: order is as defined below:
    static final int PKG_COMPLIANCE_UNKNOWN_IDX = 0;
    /**
     * These indexes must match the order of PKG_STATES_MSG_IDS and PKG_STATES_COLORS, and
     * NUM_PKG_STATES must equal their length, 4.
     */
    static final int OUT_OF_DATE_PKG_IDX = 1;
    static final int ROGUE_PKG_IDX = 2;
	static final int COMPLIANT_PKG_IDX = 3;
    static final String[] PKG_STATES_MSG_IDS = {"UNKNOWN","OUT_OF_DATE","ROGUE","UP_TO_DATE"};
    static final String[] PKG_STATES_COLORS = {"unknownColor","warningColor","downColor","upColor"};

	//group and host compliance state
	static final int NUM_HOST_STATES = 3;
	// unknown compliance, non compliant, compliant
    // array idx for host state constants: order correspond to the one defined for package states
    static final int COMPLIANCE_UNKNOWN_HOST_IDX = 0;
    /**
     * These indexes must match the order of HOST_STATES_MSG_IDS and HOST_STATES_COLORS, and
     * NUM_HOST_STATES must equal their length, 3.
     */
    static final int NON_COMPLIANT_HOST_IDX = 1;
    static final int COMPLIANT_HOST_IDX = 2;
    static final String[] HOST_STATES_MSG_IDS = {"COMPLIANCE_UNKNOWN", "NON_COMPLIANT", "COMPLIANT"};
    static final String[] HOST_STATES_COLORS = {"unknownColor", "downColor", "upColor"};

    //background color needed to generate rich text images on the fly
    static final Color BACKGROUND_COLOR = new Color(247, 247, 231);
	
	// compliance home page
	static final String FILTER = "filter";
	static final String FILTER_ALL_HOSTS = "allHosts";
	static final String FILTER_COMPLIANT_HOSTS = "compliantHosts";
	static final String FILTER_NON_COMPLIANT_HOSTS = "nonCompliantHosts";
	static final String FILTER_COMPLIANCE_UNKNOWN = "complianceUnknown";
	
	/**
	 * These filters are day counts, e.g. 7 for the last seven days.
	 */
	static final int FILTER_LAST_SEVEN_DAYS = 7;
	static final int FILTER_LAST_THIRTY_ONE_DAYS = 31;
	
	//error data attribute keys
	static final String ERROR = "error";
	static final String SHOW_MSG = "showMsg";
	static final String MSG_TYPE = "msgType";
	static final String MSG_TEXT = "msgText";
	static final String MSG_BOX_RENDER = "msgBoxRender";
	static final String MSG_BOX_CHILD_DATA = "msgBoxChildData";

   static final String JOBS_NAMES_AND_LINKS = "jobsNamesAndLinks";   
   static final String TEXT = "text";
   static final String LINK = "link";
   
   static final String RESET = "reset";
   static final String STACK_TRACE = "stackTrace";
   
   //max length for the Jobs parameter value
   static final int MAX_JOB_PARAM_LENGTH = 4000;
   
   /**
    * Key name to specify the pre selected check box state.
    */
   public static final String PRE_SCRIPT_CHK_BX = "preScriptChkBx";

   /**
    * Key name to specify the post selected check box state.
    */
   public static final String POST_SCRIPT_CHK_BX = "postScriptChkBx";

   /**
    * Key name to specify the pre selected check box event.
    */
   public static final String EVENT_CLK_PRE_SCRIPT_CHK_BX = "clkPreScriptChkBx";

   /**
    * Key name to specify the post selected check box event.
    */
   public static final String EVENT_CLK_POST_SCRIPT_CHK_BX = "clkPostScriptChkBx";

   /**
    * Key name to specify the pre script location specified.
    */
   public static final String PRE_SCRIPT_LOC = "preScriptLocation";

   /**
    * Key name to specify the post script location specified.
    */
   public static final String POST_SCRIPT_LOC = "postScriptLocation";

   /**
    * Key name to indicate that the pre script checkbox is unchecked.
    */
   public static final String IS_PRE_SCRIPT_UNCHKD = "isPreScriptUnChkd";

   /**
    * Key name to indicate that the post script checkbox is unchecked.
    */
   public static final String IS_POST_SCRIPT_UNCHKD = "isPostScriptUnChkd";

   /**
    * Key name of the check box to apply the pre script as root.
    */
   public static final String APPLY_PRE_AS_ROOT_CHK_BX = "applyPreAsRootChkBx";

   /**
    * Key name of the check box to apply the post script as root.
    */
   public static final String APPLY_POST_AS_ROOT_CHK_BX = "applyPostAsRootChkBx";

   /**
    * Key name to specify the page to be rendered on a successful save operations
    * from the wizard saveShutDown event.
    */
   public static final String RENDER_SCRIPT_PAGE = "renderScripts";

   /**
    * Key name to specify the page to be rendered on a successful save operations
    * from the wizard saveShutDown event.
    */
   public static final String RENDER_CREDS_PAGE = "renderCredentials";

   /**
    * Key name to specify the page to be rendered on a successful save operations
    * from the wizard saveShutDown event.
    */
   public static final String RENDER_SCH_PAGE = "renderSchedule";

   /**
    * Key name to specify the selected packages.
    */
   public static final String SEL_PKGS = "selectedPkgs";

   /**
    * Key name to specify the destination of ULNChannels home view.
    */
   public static final String ULN_CHANNELS_HOME_DEST = "ULNChannelsHomeDest";

   /**
    * Key name to specify the ULN channel name.
    */
   public static final String CHANNEL_NAME = "channelName";

   /**
    * Key name to specify the staging server.
    */
   public static final String STAGING_SERVER = "stagingServer";

   /**
    * Key name to specify the deploy event name.
    */
   public static final String DEPLOY_EVENT = "deploy";

}
