package oracle.sysman.eml.chronos.admin;

/**
 * Enumeration for resource bundle message and label identifiers.  Enumeration is used as an easy way to
 * ensure consistency across the web app.
 */
public final class ChronosResourceBundleID
{

    // ManageWebWebsitesPageFlowBean messages
    public final static String MANAGE_WEBSITE_TEXT = "MANAGE_WEBSITE_TEXT";			  
    /**
     * The value of each constant is the same text as its field name and is the key looked up in
     * the resource bundle. A value with no matching bundle entry will not resolve to a message, so
     * changing a value means changing the bundle key too.
     */
    public final static String CREATE_WEBSITE_TEXT = "CREATE_WEBSITE_TEXT";
    /**
     * Each of these is a compile-time String constant, so javac copies its value into every class
     * that refers to it. After changing a value, recompile all callers, or they go on looking up
     * the old key.
     */
    public final static String NO_TARGETS_TEXT = "NO_TARGETS_TEXT";
    public final static String WEBSITE_TABLE_COL_HEADER = "WEBSITE_TABLE_COL_HEADER";
    public final static String EDIT_TEXT = "EDIT_TEXT";
    public final static String REMOVE_TEXT = "REMOVE_TEXT";
    public final static String SELECT_MONITOR_NODE_INSTRUCTIONS = "SELECT_MONITOR_NODE_INSTRUCTIONS";
 

    // ManageWebWatchlistPageFlowBean messages
    public final static String WATCH_LIST_HEADER = "WATCH_LIST_HEADER";
    /**
     * All keys in this class share one flat namespace, so a new constant must not reuse an
     * existing value. Two fields with the same value would fetch the same message.
     */
    public final static String WATCH_LIST_DETAIL_HEADER = "WATCH_LIST_DETAIL_HEADER";
    public final static String ADD_WATCH_LIST_HEADER = "ADD_WATCH_LIST_HEADER";
    public final static String EDIT_WATCH_LIST_HEADER = "EDIT_WATCH_LIST_HEADER";
    public final static String REGION_HEADER = "REGION_HEADER";
    public final static String SUBNET_HEADER = "SUBNET_HEADER";
    public final static String DOMAIN_HEADER = "DOMAIN_HEADER";
    public final static String REGION_DETAIL_HEADER = "REGION_DETAIL_HEADER";
    public final static String EM_TITLE = "EM_TITLE";
    /**
     * INVALID_SUBNET_PREFIX_TXT and INVALID_SUBNET_MASK_TXT are separate keys from
     * INVALID_SUBNET_PREFIX_ERR and INVALID_SUBNET_MASK_ERR below, so each needs its own bundle
     * entry.
     */
    public final static String INVALID_SUBNET_PREFIX_TXT = "INVALID_SUBNET_PREFIX_TXT";
    public final static String INVALID_SUBNET_MASK_TXT = "INVALID_SUBNET_MASK_TXT";
    /**
     * RGN_DEL_WARN_PMPT, RGN_DEL_WARN_PMPT1 and RGN_DEL_WARN_PMPT2 are three separate keys, and
     * the bundle needs an entry for each one that is used.
     */
    public final static String RGN_DEL_WARN_PMPT = "RGN_DEL_WARN_PMPT";
    public final static String RGN_DEL_WARN_PMPT1 = "RGN_DEL_WARN_PMPT1";
    public final static String RGN_DEL_WARN_PMPT2 = "RGN_DEL_WARN_PMPT2";
    public final static String REGION_DEL_WARN_TITLE = "REGION_DEL_WARN_TITLE";
    public final static String WEBSITE_EMD_DELETE_CONFIRM = "WEBSITE_EMD_DELETE_CONFIRM";
    public final static String WEBSITE_REP_DELETE_CONFIRM = "WEBSITE_REP_DELETE_CONFIRM";
    public final static String WL_DEL_WARN_PMPT = "WL_DEL_WARN_PMPT";
    /**
     * REGION_DEF_TEXT is a different key from REGION_DEF_TXT2, declared further down, and each
     * names its own bundle entry.
     */
    public final static String REGION_DEF_TEXT = "REGION_DEF_TEXT";
    public final static String REGION_INSTR_TEXT = "REGION_INSTR_TEXT";
    /**
     * The limits quoted in the messages for NAME_TOO_LONG_MSG (63 characters) and
     * DESCRIPTION_TOO_LONG_MSG (4000 characters) are display text only. Nothing in this class
     * checks lengths, so changing a limit means changing that text as well as the check.
     */
    public final static String NAME_TXT = "NAME_TXT";
    public final static String DESCRIPTION_TXT = "DESCRIPTION_TXT";
    /**
     * SUB_DOM_TXT and SUB_DOM_TXT2 are separate keys, even though the message note above
     * SUB_DOM_TXT2 is labelled SUB_DOM_TXT. Each is looked up under its own value.
     */
    public final static String SUB_DOM_TXT = "SUB_DOM_TXT";
    public final static String SUBNET_IP_COL = "SUBNET_IP_COL";
    public final static String SUBNET_PREFIX_COL = "SUBNET_PREFIX_COL";
    public final static String SUBNET_MASK_COL = "SUBNET_MASK_COL";
    /**
     * The domain-name rules quoted in the DOMAIN_ERR messages below (at least 3 and at most 255
     * characters, no leading period, no leading or trailing hyphen) are text only. This constant
     * just names a bundle key.
     */
    public final static String DOMAIN_NAME_COL = "DOMAIN_NAME_COL";   
    public final static String DELETE_TXT = "DELETE_TXT";


    // ManageWebMonitorAgentPageFlowBean messages
    public final static String GENERAL_HEADER = "GENERAL_HEADER";
    public final static String COMPONENTS_HEADER = "COMPONENTS_HEADER";
    public final static String MONITORING_HOST_HEADER = "MONITORING_HOST_HEADER";
    public final static String REG_THRESH_PAGE_HEADER = "REG_THRESH_PAGE_HEADER";
    public final static String SUMMARY_HEADER = "SUMMARY_HEADER";
    public final static String EDIT_WEBAPP_HEADER = "EDIT_WEBAPP_HEADER";
    public final static String CREATE_WEBAPP_HEADER = "CREATE_WEBAPP_HEADER";
    public final static String CANCEL_TEXT = "CANCEL_TEXT";
    public final static String FINISH_TEXT = "FINISH_TEXT";
    /**
     * MONITORING_HOST_TIP_TEXT and MONITORING_HOST_EDIT_TIP_TEXT are distinct keys, each with its
     * own bundle entry.
     */
    public final static String MONITORING_HOST_TIP_TEXT = "MONITORING_HOST_TIP_TEXT";
    public final static String MONITORING_HOST_EDIT_TIP_TEXT = "MONITORING_HOST_EDIT_TIP_TEXT";
    public final static String NO_AGENT_WEBAPP_EDIT_MSG = "NO_AGENT_WEBAPP_EDIT_MSG";
    public final static String NO_AGENT_WEBAPP_CREATE_MSG = "NO_AGENT_WEBAPP_CREATE_MSG";
    public final static String NO_AGENT_URL_MSG = "NO_AGENT_URL_MSG";
    public final static String PROPERTY_TEXT = "PROPERTY_TEXT";
    public final static String VALUE_TEXT = "VALUE_TEXT";
    public final static String HOST_EMD_TEXT = "HOST_EMD_TEXT";
    public final static String NO_EMD_NODE_DETECTED_TEXT = "NO_EMD_NODE_DETECTED_TEXT";
    public final static String NO_EMD_NODE_TEXT = "NO_EMD_NODE_TEXT";
    public final static String SELECT_TEXT = "SELECT_TEXT";
    public final static String HOMEPAGE_URL_TEXT = "HOMEPAGE_URL_TEXT";
    /**
     * PROXY_HOST_TEXT and PROXY_PORT_TEXT are separate keys from the PROXY_HOST_OVERRIDE_TEXT and
     * PROXY_PORT_OVERRIDE_TEXT pair below.
     */
    public final static String PROXY_HOST_TEXT = "PROXY_HOST_TEXT";
    public final static String PROXY_PORT_TEXT = "PROXY_PORT_TEXT";
    public final static String DONT_USE_PROXY_TEXT = "DONT_USE_PROXY_TEXT";
    public final static String PROXY_HOST_OVERRIDE_TEXT = "PROXY_HOST_OVERRIDE_TEXT";
    public final static String PROXY_PORT_OVERRIDE_TEXT = "PROXY_PORT_OVERRIDE_TEXT";
    public final static String HOMEPAGE_URL_TIP_TEXT = "HOMEPAGE_URL_TIP_TEXT";
    public final static String VIEW_TEXT = "VIEW_TEXT";
    public final static String ERROR_TEXT = "ERROR_TEXT";
    /**
     * The key is used verbatim, so the bundle entry must carry exactly this spelling,
     * NO_GEN_RPOPS_FOUND_TEXT.
     */
    public final static String NO_GEN_RPOPS_FOUND_TEXT = "NO_GEN_RPOPS_FOUND_TEXT";
    public final static String NO_MEMBER_TARGETS_TEXT = "NO_MEMBER_TARGETS_TEXT";
    public final static String CLICK_TO_CONTINUE_TEXT = "CLICK_TO_CONTINUE_TEXT";
    public final static String SELECT_TARGET_TIP_TEXT = "SELECT_TARGET_TIP_TEXT";
    public final static String SELECT_TARGET_TYPE_TIP_TEXT = "SELECT_TARGET_TYPE_TIP_TEXT";
    public final static String AVAILABLE_TARGETS = "AVAILABLE_TARGETS";
    public final static String SELECTED_TARGETS = "SELECTED_TARGETS";
    public final static String ALL_TGT_TYPES_TEXT = "ALL_TGT_TYPES_TEXT";
    /**
     * GO is a bare key with no suffix, and the bundle entry is looked up under exactly "GO".
     */
    public final static String GO = "GO";
    public final static String WEBCACHE_TARGET_SELECT_TIP = "WEBCACHE_TARGET_SELECT_TIP";    
    public final static String TARGET_TEXT = "TARGET_TEXT";
    public final static String TYPE_TEXT = "TYPE_TEXT";
    public final static String SELECT_MONITORING_HOST_TEXT = "SELECT_MONITORING_HOST_TEXT";
	  


    // Common Messages
    public final static String UNKNOWN_ERROR = "UNKNOWN_ERROR";


    /* 
     * @message  REGION_DATA_ERROR  There was a problem retrieving region data.
     */
    public final static String WL_TABLE_ERROR_MSG = "WL_TABLE_ERROR_MSG";

    /* 
     * @message  REGION_DATA_ERROR  There was a problem retrieving region data.
     */
    public final static String RGN_TABLE_ERROR_MSG = "RGN_TABLE_ERROR_MSG";


    /* 
     * @message  DUPLICATE_WATCHLIST_ITEM  {0} watchpoint already exists.
     */
    public final static String DUPLICATE_WATCHLIST_ITEM_MSG = "DUPLICATE_WATCHLIST_ITEM_MSG";

    /* 
     * @message  INVALID_WATCHLIST_ITEM  {0} is not a valid watchpoint. The name must be a string of characters without spaces, empty parentheses, or the characters %, ., *
     */
    public final static String INVALID_WATCHLIST_ITEM_MSG = "INVALID_WATCHLIST_ITEM_MSG";


    /* 
     * @message  DUPLICATE_REGION_NAME  Another region with name "{0}" already exists.
     */
    public final static String DUPLICATE_REGION_NAME_MSG = "DUPLICATE_REGION_NAME_MSG";


    /* 
     * @message  DUPLICATE_REGION_MEMBER  {0} already exists in the region.
     */
    public final static String DUPLICATE_REGION_MEMBER_MSG = "DUPLICATE_REGION_MEMBER_MSG";

    
	/* 
     * @message  SELECT_ITEM_TO_DELETE Please select an item to delete or modify.
     */
    public final static String SELECT_ITEM_FOR_ACTION_MSG = "SELECT_ITEM_FOR_ACTION_MSG";

    /* 
     * @message  ITEM_NOT_AVAILABLE The requested item {0} is no longer available and will not be modified or deleted.
     */
    public final static String ITEM_NOT_AVAILABLE_MSG = "ITEM_NOT_AVAILABLE_MSG";
	
    
    /* 
     * @message  INCONSISTENT_DATA_STORAGE Data is inconsistent with current data set in the storage mechanism.
     */
    public final static String INCONSISTENT_DATA_STORAGE_MSG = "INCONSISTENT_DATA_STORAGE_MSG";
	

    /* 
     * @message  STORAGE_ERROR There was an error while persisting or retrieving aggregated data from the storage mechanism. 
     */
    public final static String STORAGE_ERROR_MSG = "STORAGE_ERROR_MSG";


    /* 
     * @message  NAME_TOO_LONG The {0} cannot be longer that 63 characters. 
     */
    public final static String NAME_TOO_LONG_MSG = "NAME_TOO_LONG_MSG";


    /* 
     * @message  DESCRIPTION_TOO_LONG The description cannot be longer that 4000 characters. 
     */
    public final static String DESCRIPTION_TOO_LONG_MSG = "DESCRIPTION_TOO_LONG_MSG";


    /* 
     * @message  RGN_EMPTY_REGION_ELEMENTS Regions must contain at least one subnet or domain associated with it.
     */
    public final static String RGN_EMPTY_REGION_ELEMENTS = "RGN_EMPTY_REGION_ELEMENTS";   

    /* 
     * @message  RGN_INVALID_ELEMENTS The following subnets and domains could not be added to the region. Region Name, Subnet/Domain Row Identifier
     */
    public final static String RGN_INVALID_ELEMENTS = "RGN_INVALID_ELEMENTS";

    /* 
     * @message  SUBNET_INVALID_ELEMENTS    The following subnet(s) could not be added to the region: Region Name, Subnet Row Identifier
     */
    public final static String SUBNET_INVALID_ELEMENTS = "SUBNET_INVALID_ELEMENTS";
    
    /* 
     * @message  DOMAIN_INVALID_ELEMENTS	The following domain(s) could not be added to the region: Region Name, Domain Row Identifier
     */
    public final static String DOMAIN_INVALID_ELEMENTS = "DOMAIN_INVALID_ELEMENTS";
    
    /* 
     * @message  RGN_DELETE_BEFORE_ADD  Region {0} could not be deleted This regionis selected for deletion and new members cannot be added at the same time. Items in a Region can only be added, or the region can be removed.  
     */
    public final static String RGN_DELETE_BEFORE_ADD = "RGN_DELETE_BEFORE_ADD";


	/* 
     * @BUNDLE_COPY
     * @message  INSUFFICIENT_PRIVILEGES Insufficient privileges to execute operation.
     */
    public final static String INSUFFICIENT_PRIVILEGES_MSG = "INSUFFICIENT_PRIVILEGES_MSG";

    /* 
     * @message  INVALID_OPERATION_TYPE The requested operation cannot be successfully completed on the selected target type.
     */
    public final static String INVALID_OPERATION_TYPE = "INVALID_OPERATION_TYPE";

    
    /* 
     * @message  TGT_NAME_TYPE_MISSING  Target  "{0}" does not exist in the current Enterprise Manager installation. Cannot select targets that are not already managed targets.
     */
    public final static String TGT_NAME_TYPE_MISSING_MSG = "TGT_NAME_TYPE_MISSING_MSG";
    
    
    /* 
     * @message  INVALID_URL_MSG is Invalid.
     */
   public final static String INVALID_URL_MSG = "INVALID_URL_MSINVALID_URL_MSG";
   

    /* 
     * @message  MANAGE_MONITOR_AGENT_TIP Monitor Agents gather availability data to store to the repository.
     */
   public final static String MONITORING_AGENT_TIP_TEXT = "MONITORING_AGENT_TIP_TEXT";
  
   
    /* 
     * @message  MONITOR_AGENT_EDIT_TIP The Monitoring Agent that detected and gathers availability data from this Target cannot be modified.
     */
   public final static String MONITORING_AGENT_EDIT_TIP_TEXT = "MONITORING_AGENT_EDIT_TIP_TEXT";
   
   
    /* 
     * @TRANSLATE
     * @message	MONITOR_AGENT_HEADER  Monitoring Agent
     */
   public final static String MONITORING_AGENT_HEADER = "MONITORING_AGENT_HEADER";
   
   
    /* 
     * @message	WEBAPP_ADMIN_RETRIEVE_ERR_MSG A problem was encountered while retrieving repository data. 
     */
   public final static String WEBAPP_ADMIN_RETRIEVE_ERR_MSG = "WEBAPP_ADMIN_RETRIEVE_ERR_MSG";
   
   
    /* 
     * @message	EMPTY_MEM_TGT_LIST_MSG The list of members must contain at least one member target.
     */
   public final static String EMPTY_MEM_TGT_LIST_MSG = "EMPTY_MEM_TGT_LIST_MSG";
   
   
    /* 
     * @message	INVALID_MONITORING_AGENT_URL_MSG The specified URL is not valid. 
     */
   public final static String INVALID_MONITORING_AGENT_URL_MSG = "INVALID_MONITORING_AGENT_URL_MSG";
   

    /* 
     * @message	INVALID_HOST_TARGET_MSG This target type does not support Web application availability monitoring. In a Grid environment, the selected host for this target does not have the required Web application support installed or activated.
     */
   public final static String INVALID_HOST_TARGET_MSG = "INVALID_HOST_TARGET_MSG"; 
   

    /* 
     * This is a generic message to catch all other errors.
     */
   public final static String UNKNOWN_ERR_MSG = "UNKNOWN_ERR_MSG";
   

    /* 
     * @message	WEBAPP_ADMIN_SAVE_ERR_MSG A problem was encountered while saving repository data. 
     */
	public final static String WEBAPP_ADMIN_SAVE_ERR_MSG = "WEBAPP_ADMIN_SAVE_ERR_MSG";
	

    /* 
     * @message	AVAIL_TXN_ERR_MSG A problem with the Availability Transaction was encountered. 
     */
	public final static String AVAIL_TXN_ERR_MSG = "AVAIL_TXN_ERR_MSG";

	
    /* 
     * @message	INVALID_TGT_TYPE_MSG Invalid or unsupported target type.
     */
	public final static String INVALID_TGT_TYPE_MSG = "INVALID_TGT_TYPE_MSG";
	

    /* 
     * @message	INTERNAL_ERR_MSG An internal error has occurred. Please contact Customer Support.
     */
	public final static String INTERNAL_ERR_MSG = "INTERNAL_ERR_MSG";	
	

    /* 
     * @message	WEBAPP_SAVE_REP_ERR_MSG A problem was encountered while saving data to the repository.
     */
	public final static String WEBAPP_SAVE_REP_ERR_MSG = "WEBAPP_SAVE_REP_ERR_MSG";
	

    /* 
     * @message	TGT_CRT_TXN_FAILED_ERR_MSG Target creation transaction failed.
     */
	public final static String TGT_CRT_TXN_FAILED_ERR_MSG = "TGT_CRT_TXN_FAILED_ERR_MSG";

	
    /* 
     * @message	TGT_PUSH_FAILED_ERR_MSG Target push failed.
     */
	public final static String TGT_PUSH_FAILED_ERR_MSG = "TGT_PUSH_FAILED_ERR_MSG";


    /* 
     * @message TGT_COLL_PUSH_ERR_MSG Collection Target push failed.
     */
	public final static String TGT_COLL_PUSH_ERR_MSG = "TGT_COLL_PUSH_ERR_MSG";


    /* 
     * @message TGT_DELETE_ERR_MSG Target delete failed for one or more targets.
     */
	public final static String TGT_DELETE_ERR_MSG = "TGT_DELETE_ERR_MSG";


    /* 
     * @message AGENT_COMM_ERR_MSG Agent to push command not specified.
     */
	public final static String AGENT_COMM_ERR_MSG = "AGENT_COMM_ERR_MSG";


    /* 
     * @message AGENT_OP_EX_ERR_MSG The requested operation timed out or failed on the agent
     */
	public final static String AGENT_OP_EX_ERR_MSG = "AGENT_OP_EX_ERR_MSG";


    /* 
     * @message WEBAPP_SAVE_REP_INTERN_ERR_MSG An internal error has occurred while saving data to the repository.
     */
	public final static String WEBAPP_SAVE_REP_INTERN_ERR_MSG = "WEBAPP_SAVE_REP_INTERN_ERR_MSG";

	
    /* 
     * @message AGENT_PUSH_ERR_MSG Agent push failed.
     */
   public final static String AGENT_PUSH_ERR_MSG = "AGENT_PUSH_ERR_MSG";
	

    /* 
     * @message BASE_URL Base URL	
     */
   public final static String BASE_URL = "BASE_URL";
	

   /* 
    * @message  MANAGE_WATCHLIST_DESC Manage Watchlist
    */
   public final static String WATCHLIST_DESC = "WATCHLIST_DESC";
	

    /* 
     * @message WATCHLIST_DESC You can add Watchpoints that meet the following criteria:<ul><li>Contain only letters, digits, underscores (_), or dollar signs ($).</li><li>Be case-insensitive. For example, ABC23 and abc23 are considered to be the same.</li><li>Not be Java keywords.</li></ul>
     */
    public final static String MANAGE_WATCHLIST_DESC = "MANAGE_WATCHLIST_DESC";
	

    /* 
     * @message ADD_REGION_TXT Add Region
     */
   public final static String ADD_REGION_TXT = "ADD_REGION_TXT";
	

    /* 
     * @message MODIFY_REGION_TXT Modify Region
     */
   public final static String MODIFY_REGION_TXT = "MODIFY_REGION_TXT";
	

    /* 
     * @message NO_REGIONS_TXT No Regions defined for watchlist
     */
   public final static String NO_REGIONS_TXT = "NO_REGIONS_TXT";
	

    /* 
     * @message SUB_DOM_TXT Subnet or Domain 
     */
   public final static String SUB_DOM_TXT2 = "SUB_DOM_TXT2";
	

    /* 
     * @TRANSLATE
	 * @message The region definition is comprised of one or more subnets and/or domains. These can be added individually or in a group. 
	 */
   public final static String REGION_DEF_TXT2 = "REGION_DEF_TXT2";
	

    /* 
     * @message  INVALID_SUBNET_IP_ERR Please enter a valid address.
     */
   public final static String INVALID_SUBNET_IP_ERR = "INVALID_SUBNET_IP_ERR";	 


    /* 
     * @BUNDLE_COPY:message NETWORK required for row(s): n
     */
   public final static String MISSING_SUBNET_IP_ERR = "MISSING_SUBNET_IP_ERR";	
	

    /* 
     * @message INVALID_SUBNET_PREFIX_ERR Invalid Subnet Prefix for row(s): n. It must be an integer between 0 and 32.
     */
   public final static String INVALID_SUBNET_PREFIX_ERR = "INVALID_SUBNET_PREFIX_ERR";


    /* 
     * @message INVALID_SUBNET_MASK_ERR The subnet mask you entered does not have a valid adress format (123.123.123.123).
     */
   public final static String INVALID_SUBNET_MASK_ERR = "INVALID_SUBNET_MASK_ERR";


    /* 
     * SUBNET_PREFIX_REQD_ERR Subnet prefix is required.
     */
   public final static String SUBNET_PREFIX_REQD_ERR = "SUBNET_PREFIX_REQD_ERR";

    /* 
     * @message PREFIX_MASK_NOT_EQUIV_ERR The subnet prefix and subnet mask are not equivalent.
     */
   public final static String PREFIX_MASK_NOT_EQUIV_ERR = "PREFIX_MASK_NOT_EQUIV_ERR";

   
    /* 
     * @message INVALID_CHARS_DOMAIN_ERR Domain Name is not valid for row(s): n. It must not contain the following characters: <pre><>/,^%!()#{}|\</pre>
     */
   public final static String INVALID_CHARS_DOMAIN_ERR = "INVALID_CHARS_DOMAIN_ERR";


    /* 
     * @message LEADING_PERIOD_DOMAIN_ERR Domain Name is not valid for row(s): n. It must not start with a period(.).
     */
   public final static String LEADING_PERIOD_DOMAIN_ERR = "LEADING_PERIOD_DOMAIN_ERR";


    /* 
     * @message HYPHEN_DOMAIN_ERR Domain Name is not valid for row(s): n. A leading or trailing hyphen is not allowed.
     */
   public final static String HYPHEN_DOMAIN_ERR = "HYPHEN_DOMAIN_ERR";


    /* 
     * @message MAX_LENGTH_DOMAIN_ERR Domain Name is not valid for row(s): n. It must not be more then 255 characters long.
     */
   public final static String MAX_LENGTH_DOMAIN_ERR = "MAX_LENGTH_DOMAIN_ERR";


    /* 
     * @message MIN_LENGTH_DOMAIN_ERR Domain Name is not valid for row(s): n. It must at least 3 characters long.
     * 
     */
   public final static String MIN_LENGTH_DOMAIN_ERR = "MIN_LENGTH_DOMAIN_ERR";	 

   
   /**
    * The class is final and this constructor is its only one, so it can be neither subclassed nor
    * instantiated. Callers reach the keys only as static fields, such as
    * ChronosResourceBundleID.EDIT_TEXT.
    */
   private ChronosResourceBundleID()
   { 
      // Prevent instantiation of this class
   }

}
