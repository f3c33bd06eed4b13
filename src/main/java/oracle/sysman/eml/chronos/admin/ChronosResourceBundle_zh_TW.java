package oracle.sysman.eml.chronos.admin;

import java.util.ListResourceBundle;

/**
 * This resource bundle is for Web Applications.
 */

public class ChronosResourceBundle_zh_TW extends ListResourceBundle

{
  public Object[][] getContents()
  {
    // This returns the same static array on every call, not a copy. Because ListResourceBundle
    // reads the pairs only once, changing an element of this array after the first lookup does not
    // change what getString or getObject return for this bundle.
    return contents;
  }

  /*
   * The value may include parameters (numbers in braces) which are filled in
   * when the message is formatted.
   */
  static final Object[][] contents = 
  {
    /**These are strings used by the Manage Web Applications page.**/
     
    /* Main Web Applications page title */
    { "MANAGE_WEBSITE_TEXT",           "Web \u61c9\u7528\u7a0b\u5f0f" },
    
    /* Text telling the user to create a new Web Application target */
    { "CREATE_WEBSITE_TEXT",           "\u5efa\u7acb" },    

    /* The text to show when no Web Applications are defined */
    { "NO_TARGETS_TEXT",               "\u672a\u5b9a\u7fa9 Web \u61c9\u7528\u7a0b\u5f0f\u76ee\u6a19" },
    
    /* The column header for the table containing the Web Applications */
    {"WEBSITE_TABLE_COL_HEADER",       "Web \u61c9\u7528\u7a0b\u5f0f"},
  
    /* Edit text used as the label in the personalized table links */
    { "EDIT_TEXT",                     "\u7de8\u8f2f" },
    
    /* Remove text used as the label in the personalized table links */
    { "REMOVE_TEXT",                   "\u79fb\u9664" },

    /**These are strings used by the EditWebAppPageSelectMonitorNodes page.**/
 
    /* The instructions telling the user to select the monitoring host to use
    for this Web Application */
    { "SELECT_MONITOR_NODE_INSTRUCTIONS", "\u4e0b\u5217\u7bc0\u9ede\u662f\u6b64\u300cWeb \u61c9\u7528\u7a0b\u5f0f\u300d\u76ee\u6a19\u7684\u4e00\u90e8\u4efd. \u8acb\u9078\u53d6\u8981\u7528\u4f86\u76e3\u7763\u6b64\u300cWeb \u61c9\u7528\u7a0b\u5f0f\u300d\u7684\u7bc0\u9ede." },
    
     /****** These are strings used for the Watch Lists *********/

    { "WATCH_LIST_HEADER",                     "\u76e3\u770b\u6e05\u55ae:  " },
    { "WATCH_LIST_DETAIL_HEADER",              "\u76e3\u770b\u6e05\u55ae\u660e\u7d30:  " },
    { "ADD_WATCH_LIST_HEADER",                 "\u65b0\u589e\u76e3\u770b\u6e05\u55ae\u9805\u76ee" },
    { "EDIT_WATCH_LIST_HEADER",                "\u7de8\u8f2f\u76e3\u770b\u6e05\u55ae\u9805\u76ee" },

    /****** These are strings used for the Define Regions Wizard *******/

    { "REGION_HEADER",                 "\u5340\u57df:  " },
    { "SUBNET_HEADER",         	       "\u5b50\u7db2\u8def" },
    { "DOMAIN_HEADER",                 "\u7db2\u57df" },
    { "REGION_DETAIL_HEADER", 	       "\u5340\u57df\u660e\u7d30:  " },
    { "EM_TITLE",                      "Oracle Enterprise Manager - " },
    { "WL_DEL_WARN_PMPT",              "\u60a8\u9078\u64c7\u79fb\u9664\u76e3\u770b\u6e05\u55ae\u9805\u76ee {0}. \u8981\u7e7c\u7e8c?" },        
    { "RGN_DEL_WARN_PMPT",             "\u60a8\u9078\u64c7\u5c07\u5340\u57df {0} \u79fb\u9664. \u8981\u7e7c\u7e8c?" },
    { "RGN_DEL_WARN_PMPT1",            "\u60a8\u9078\u64c7\u5c07\u5340\u57df\u79fb\u9664 " },
    { "RGN_DEL_WARN_PMPT2",            ". \u8981\u7e7c\u7e8c?" },        
    { "REGION_DEL_WARN_TITLE",         "Oracle Enterprise Manager - \u8b66\u544a" },
    { "WEBSITE_EMD_DELETE_CONFIRM",    "\u5df2\u9806\u5229\u5c07\u300cWeb \u61c9\u7528\u7a0b\u5f0f\u300d\u81ea\u4ee3\u7406\u7a0b\u5f0f\u522a\u9664" },
    { "WEBSITE_REP_DELETE_CONFIRM",    "\u5df2\u9806\u5229\u5c07\u300cWeb \u61c9\u7528\u7a0b\u5f0f\u300d\u81ea\u5132\u5b58\u5340\u57df\u522a\u9664" },
    { "REGION_DEF_TEXT",               "\u8f38\u5165\u6709\u6548\u7684\u5b50\u7db2\u8def\u548c\u7db2\u57df\u4f5c\u70ba\u5340\u57df\u5143\u7d20." },
    { "REGION_INSTR_TEXT",             "\u5340\u57df\u7684\u5b9a\u7fa9\u662f\u4e00\u6216\u591a\u500b\u5b50\u7db2\u8def\u548c (\u6216) \u7db2\u57df\u7684\u7d44\u5408, \u4e00\u822c\u4f7f\u7528\u8005\u53ef\u5f9e\u8a72\u8655\u9020\u8a2a\u6b64\u300cWeb \u61c9\u7528\u7a0b\u5f0f\u300d. \u5982\u9700\u5b9a\u7fa9\u5b50\u7db2\u8def, \u8acb\u8f38\u5165 IP \u4f4d\u5740\u53ca\u5b50\u7db2\u8def\u524d\u7f6e\u78bc\u9577\u5ea6 (\u4f4d\u5143) \u6216\u5b50\u7db2\u8def\u906e\u7f69 (\u5c0f\u6578\u9ede\u8868\u793a\u6cd5)." },
    { "NAME_TXT",                      "\u540d\u7a31"  },
    { "DESCRIPTION_TXT",               "\u8aaa\u660e" },
    { "SUB_DOM_TXT",                   "\u5b50\u7db2\u8def\u6216\u7db2\u57df" },
    { "SUBNET_IP_COL",                 "\u5b50\u7db2\u8def IP \u4f4d\u5740" },
    { "SUBNET_PREFIX_COL",             "\u5b50\u7db2\u8def\u524d\u7f6e\u78bc (\u4f4d\u5143)" },
    { "SUBNET_MASK_COL",               "\u5b50\u7db2\u8def\u906e\u7f69" },
    { "DOMAIN_NAME_COL",               "\u7db2\u57df\u540d\u7a31" },
    {"INVALID_SUBNET_PREFIX_TXT",      "\u300c\u5b50\u7db2\u8def\u524d\u7f6e\u78bc\u300d\u9577\u5ea6 (\u4f4d\u5143) \u5fc5\u9808\u70ba\u4ecb\u65bc 1 \u5230 32 (\u542b) \u4e4b\u9593\u7684\u6574\u6578." },   
    {"INVALID_SUBNET_MASK_TXT",        "\u300c\u5b50\u7db2\u8def\u906e\u7f69\u300d\u7121\u6548. \u8acb\u91cd\u65b0\u8f38\u5165." },
    { "DELETE_TXT",                    "\u522a\u9664" },
    
    /***** These are used for both the Edit and Add Web Application pages ****/

    /* This is the title of the general page (also is the wizard title) */
    {"GENERAL_HEADER",                 "\u4e00\u822c"},
    
    /** This is the title of the Select Members page **/
    {"COMPONENTS_HEADER",              "\u5143\u4ef6"},

    /** This is the title of the Select Monitoring Host page **/
    {"MONITORING_HOST_HEADER",         "\u76e3\u7763\u4e3b\u6a5f"},

    /** This is the title of the Set Regional Response Thresholds page **/
    {"REG_THRESH_PAGE_HEADER",         "\u56de\u61c9\u6642\u9593\u81e8\u754c\u503c" },

    /** This is the title of the Summary page **/
    {"SUMMARY_HEADER",                 "\u6458\u8981"},

    /** This is the title of the Edit Web Application page (target name
        substited for {0}) */
    {"EDIT_WEBAPP_HEADER", 	       "\u7de8\u8f2f Web \u61c9\u7528\u7a0b\u5f0f: {0}"},
    
    /** This is the title of the Create Web Application page (target name
        substituted for {0}) **/
    {"CREATE_WEBAPP_HEADER",           "\u5efa\u7acb Web \u61c9\u7528\u7a0b\u5f0f: {0}"},

    /** This is the 'Cancel' button text, shown in both Create and Edit **/
    { "CANCEL_TEXT",                   "\u53d6\u6d88" },

    /** This is the 'Finish' button text, shown only in Create **/
    { "FINISH_TEXT",                   "\u5b8c\u6210" },

    /** This is the instruction shown above the table on the Select Monitoring
	Host target  **/
    { "MONITORING_HOST_TIP_TEXT",      "\u4e0b\u5217\u4e3b\u6a5f\u662f\u6b64\u300cWeb \u61c9\u7528\u7a0b\u5f0f\u300d\u76ee\u6a19\u7684\u4e00\u90e8\u4efd. \u8acb\u9078\u53d6\u8981\u7528\u65bc\u76e3\u7763\u6b64\u300cWeb \u61c9\u7528\u7a0b\u5f0f\u300d\u7684\u4e3b\u6a5f." },

     /** This is the instruction shown above the edit table for the
        monitoring host on the Select Monitoring Host target in Edit mode.
        **/
    { "MONITORING_HOST_EDIT_TIP_TEXT", "\u4e0b\u5217\u662f\u9078\u53d6\u4f5c\u70ba\u6b64\u300cWeb \u61c9\u7528\u7a0b\u5f0f\u300d\u4e4b\u76e3\u7763\u4e3b\u6a5f\u7684\u4e3b\u6a5f." },
    
    /** This is the name of the Property column in the monitoring host table **/
    { "PROPERTY_TEXT",                 "\u7279\u6027" },

    /** This is the name of the Value column in the monitoring host table **/
    { "VALUE_TEXT",                    "\u503c" },

    /* The text to show when a monitoring agent has no associated
       monitoring nodes */
    { "NO_EMD_NODE_TEXT",              "\u6c92\u6709\u6307\u5b9a\u7684\u76e3\u7763\u7bc0\u9ede." },

    /* This is a generic text telling the user to select on a link */
    { "SELECT_TEXT",                   "\u9078\u53d6..." },

    /* This is properties for the create Web Applications pages */
    /* This is the homepage URL text */
    {"HOMEPAGE_URL_TEXT",              "\u9996\u9801 URL"},

    /* This is the proxy host text */
    {"PROXY_HOST_TEXT",                "\u4ee3\u7406\u4e3b\u6a5f"},

    /* This is the proxy port text */
    {"PROXY_PORT_TEXT",                "\u4ee3\u7406\u4e3b\u6a5f\u9023\u63a5\u57e0"},

    /* This is the "Don't use the designated proxy host" text */
    {"DONT_USE_PROXY_TEXT",            "\u4e0d\u4f7f\u7528\u4ee3\u7406\u4e3b\u6a5f"},

    /* This is the proxy host override text */
    {"PROXY_HOST_OVERRIDE_TEXT",       "\u4ee3\u7406\u4e3b\u6a5f\u8986\u5beb"},

    /* This is the proxy port override text */
    {"PROXY_PORT_OVERRIDE_TEXT",       "\u4ee3\u7406\u4e3b\u6a5f\u9023\u63a5\u57e0\u8986\u5beb"},

    /* This is the Homepage URL instruction text */
    {"HOMEPAGE_URL_TIP_TEXT",          "\u6b64 URL \u6703\u7528\u65bc\u4ee3\u8868\u6b64\u300cWeb \u61c9\u7528\u7a0b\u5f0f\u300d\u7684\u56de\u61c9\u6642\u9593. \u8acb\u6307\u5b9a\u5b8c\u6574\u7684 URL. \u4f8b\u5982, http://www.webapp.example/homepage.html" },

    /* The tooltip word for the View link which is used to display the property
       value when it is too long to be visible entirely. */
    {"VIEW_TEXT",                      "\u6aa2\u8996"},

    /* The word "Error" which can be against the fill needed properties */
    { "ERROR_TEXT",                    "\u932f\u8aa4"},

    /* The text when no general properties are defined */
    { "NO_GEN_RPOPS_FOUND_TEXT",       "\u672a\u5b9a\u7fa9\u4e00\u822c\u7279\u6027."},

    /** This is the name of the Target member page text field**/
    {"TARGET_TEXT",                    "\u76ee\u6a19"},

    /** This is the type of the Target member page text field**/
    {"TYPE_TEXT",                      "\u985e\u578b"},
    
    /** This is the error text to show when there is no members added
       to the member targets list. **/
    { "NO_MEMBER_TARGETS_TEXT",        "\u672a\u9078\u53d6\u76ee\u6a19." },

    /** The text telling the user to press the associated button connected
        with the text next to it to continue **/
    { "CLICK_TO_CONTINUE_TEXT",        "\u6309\u4e00\u4e0b\u6b64\u8655\u7e7c\u7e8c." },

    /** This is an error message shown if the user presses the Add button
	without selecting anything from the list of available targets
	**/
    {"SELECT_TARGET_TIP_TEXT",         "\u81f3\u5c11\u8981\u9078\u53d6\u4e00\u500b\u76ee\u6a19..."},

    /** This is the initial text shown in the pull-down function box in the
	Available Targets table on the Select Members page.
	**/
    {"SELECT_TARGET_TYPE_TIP_TEXT",    "\u82e5\u8981\u7522\u751f\u300c\u53ef\u7528\u7684\u76ee\u6a19\u300d\u6e05\u55ae, \u8acb\u5148\u5f9e\u4e0b\u62c9\u5f0f\u529f\u80fd\u8868\u4e2d\u9078\u53d6\u4e00\u500b\u76ee\u6a19\u985e\u578b, \u7136\u5f8c\u6309\u300c\u57f7\u884c\u300d."},

    /** This is the title of the Available Targets table header.
        **/
    {"AVAILABLE_TARGETS",              "\u53ef\u7528\u7684\u76ee\u6a19"},
    
    /** This is the title of the Selected Targets table header.
        This table provides the "Remove" buttons to allow the
        user to un-select the targets.
        **/
    {"SELECTED_TARGETS",               "\u9078\u53d6\u7684\u76ee\u6a19"},

    /** This is an un-selected target type in the pull-down menu
        **/
    {"ALL_TGT_TYPES_TEXT",             "<\u6240\u6709\u76ee\u6a19\u985e\u578b>"},

    /** This is the text shown in the go (submit) button in the
        available targets table filter function.
        **/
    {"GO",                             "\u57f7\u884c"},

     /** Tip asking the user to select at least one Webcache target **/
    {  "WEBCACHE_TARGET_SELECT_TIP",
        "\u5982\u679c\u8981\u6536\u96c6\u6b64\u300cWeb \u61c9\u7528\u7a0b\u5f0f\u300d\u7684\u4e00\u822c\u4f7f\u7528\u8005\u56de\u61c9\u6642\u9593, \u8acb\u81f3\u5c11\u9078\u53d6\u4e00\u500b Oracle Webcache \u76ee\u6a19." },

    { "SELECT_MONITORING_HOST_TEXT",   "\u61c9\u8a72\u9078\u53d6\u5176\u4e2d\u4e00\u500b\u4e3b\u6a5f..." },
    { "UNKNOWN_ERROR",     "\u7121\u6cd5\u8655\u7406\u8981\u6c42. \u5132\u5b58\u8cc7\u6599\u767c\u751f\u554f\u984c" },    
    { "WL_TABLE_ERROR_MSG", "\u7121\u6cd5\u64f7\u53d6\u300c\u76e3\u770b\u6e05\u55ae\u300d" },
    { "RGN_TABLE_ERROR_MSG", "\u7121\u6cd5\u64f7\u53d6\u300c\u5340\u57df\u300d\u5b9a\u7fa9" },
    { "DUPLICATE_WATCHLIST_ITEM_MSG", "\u6b64\u300c\u76e3\u770b\u6e05\u55ae\u300d\u9805\u76ee\u5df2\u7d93\u5b58\u5728. \u8acb\u8f38\u5165\u5176\u4ed6\u540d\u7a31\u548c (\u6216) URL." },
    { "INVALID_WATCHLIST_ITEM_MSG", "\u6b64\u300c\u76e3\u770b\u6e05\u55ae URL\u300d\u4e0d\u662f\u6709\u6548\u7684 URL.\u300c\u76e3\u770b\u6e05\u55ae URL\u300d\u4e0d\u80fd\u5305\u62ec\u5354\u5b9a, \u4e3b\u6a5f\u548c\u9023\u63a5\u57e0. \u8acb\u8f38\u5165\u6709\u6548\u7684 URL. \u4f8b\u5982, /index.html. "  },
    { "DUPLICATE_REGION_NAME_MSG", "\u6b64\u5340\u57df\u540d\u7a31\u5df2\u7d93\u5b58\u5728. \u8acb\u70ba\u6b64\u5340\u57df\u8f38\u5165\u5176\u4ed6\u540d\u7a31." },
    { "DUPLICATE_REGION_MEMBER_MSG", "\u7db2\u57df/\u5b50\u7db2\u8def\u5df2\u7d93\u5728\u6b64\u5340\u57df\u4e2d. \u8acb\u8f38\u5165\u5176\u4ed6\u5340\u57df\u5143\u7d20. RowNumber = {0}" }, 
    { "SELECT_ITEM_FOR_ACTION_MSG", "\u9078\u53d6\u8981\u57f7\u884c\u52d5\u4f5c\u7684\u9805\u76ee " },
    { "ITEM_NOT_AVAILABLE_MSG", "\u9078\u53d6\u7684\u9805\u76ee\u7121\u6cd5\u4f7f\u7528" },
    { "INCONSISTENT_DATA_STORAGE_MSG", "\u8cc7\u6599\u4e0d\u4e00\u81f4. \u56e0\u6b64\u7121\u6cd5\u986f\u793a\u8a73\u7d30\u8cc7\u8a0a." },
    { "STORAGE_ERROR_MSG", "\u767c\u751f\u8cc7\u6599\u5132\u5b58\u9ad4\u932f\u8aa4." },    
    { "NAME_TOO_LONG_MSG", "\u540d\u7a31\u4e0d\u53ef\u4ee5\u5305\u542b\u8d85\u904e 128 \u500b\u4ee5\u4e0a\u7684\u5b57\u5143." },
    { "DESCRIPTION_TOO_LONG_MSG", "\u8aaa\u660e\u4e0d\u53ef\u5305\u542b\u8d85\u904e 256 \u500b\u4ee5\u4e0a\u7684\u5b57\u5143." },   
    { "RGN_EMPTY_REGION_ELEMENTS", "\u5340\u57df\u81f3\u5c11\u5fc5\u9808\u5305\u542b\u4e00\u500b\u5340\u57df\u5143\u7d20. \u8acb\u52ff\u5c07\u6240\u6709\u5340\u57df\u5143\u7d20\u522a\u9664." },    
    { "RGN_INVALID_ELEMENTS", "\u8acb\u70ba\u4ee5\u4e0b\u6a19\u793a\u7684\u8cc7\u6599\u5217\u8f38\u5165\u6709\u6548\u7684\u5340\u57df\u5143\u7d20." },   
    { "SUBNET_INVALID_ELEMENTS", "\u8f38\u5165\u4ee5\u4e0b\u8cc7\u6599\u5217\u7684\u6709\u6548\u5b50\u7db2\u8def\u5143\u7d20: {0}" },
    { "DOMAIN_INVALID_ELEMENTS", "\u8f38\u5165\u4ee5\u4e0b\u8cc7\u6599\u5217\u7684\u6709\u6548\u7db2\u57df\u5143\u7d20: {0}" },   
    { "RGN_DELETE_BEFORE_ADD", "\u5fc5\u9808\u9806\u5229\u5132\u5b58\u5340\u57df\u5f8c\u624d\u80fd\u522a\u9664\u5143\u7d20" }, 
    { "INSUFFICIENT_PRIVILEGES_MSG", "\u6b0a\u9650\u4e0d\u8db3: \u9700\u8981\u6709\u6b64\u76ee\u6a19\u7684\u300c\u64cd\u4f5c\u54e1\u300d\u6b0a\u9650\u624d\u80fd\u57f7\u884c\u6b64\u52d5\u4f5c. " },
    { "INVALID_OPERATION_TYPE", "\u6b64\u9801\u9762\u6709\u7121\u6548\u7684\u4f5c\u696d\u985e\u578b." },
    { "TGT_NAME_TYPE_MISSING_MSG", "\u9700\u8981\u76ee\u6a19\u548c\u985e\u578b\u9801\u9762\u7279\u6027" },    
    { "INVALID_URL_MSINVALID_URL_MSG", "\u6b64\u4ee3\u8868\u6027 URL \u4e0d\u662f\u6709\u6548\u7684 URL. \u5fc5\u9808\u5b8c\u6574\u6307\u5b9a URL." },   
    { "MONITORING_AGENT_TIP_TEXT", "\u4e0b\u5217\u4ee3\u7406\u7a0b\u5f0f\u6b63\u5728\u76e3\u7763\u9078\u53d6\u7684\u6210\u54e1\u76ee\u6a19. \u8acb\u9078\u53d6\u8981\u7528\u4f86\u76e3\u7763\u6b64\u300cWeb \u61c9\u7528\u7a0b\u5f0f\u300d\u7684\u4ee3\u7406\u7a0b\u5f0f." },
    { "MONITORING_AGENT_EDIT_TIP_TEXT",   "\u4e0b\u5217\u4ee3\u7406\u7a0b\u5f0f\u88ab\u9078\u53d6\u70ba\u6b64\u300cWeb \u61c9\u7528\u7a0b\u5f0f\u300d\u7684\u76e3\u7763\u4ee3\u7406\u7a0b\u5f0f." },
    { "MONITORING_AGENT_HEADER", "\u76e3\u7763\u4ee3\u7406\u7a0b\u5f0f" },
    { "NO_AGENT_WEBAPP_EDIT_MSG", "\u7121\u6cd5\u64f7\u53d6\u300c\u76e3\u7763\u4ee3\u7406\u7a0b\u5f0f\u300d\u8cc7\u8a0a." },   
    { "NO_AGENT_WEBAPP_CREATE_MSG", "\u9700\u8981\u6709\u300c\u76e3\u7763\u4ee3\u7406\u7a0b\u5f0f\u300d\u624d\u80fd\u5efa\u7acb\u300cWeb \u61c9\u7528\u7a0b\u5f0f\u300d\u76ee\u6a19. \u9078\u53d6\u7684\u6210\u54e1\u76ee\u6a19\u6c92\u6709\u60a8\u6709\u6aa2\u8996\u6b0a\u9650\u7684\u95dc\u806f\u300c\u4ee3\u7406\u7a0b\u5f0f\u300d\u76ee\u6a19, \u8acb\u56de\u5230\u4e0a\u4e00\u9801\u9078\u53d6\u5177\u6709\u60a8\u6709\u5176\u95dc\u806f\u300c\u4ee3\u7406\u7a0b\u5f0f\u300d\u76ee\u6a19\u4e4b\u6aa2\u8996\u6b0a\u9650\u7684\u6210\u54e1\u76ee\u6a19." },   
    { "NO_AGENT_URL_MSG", "\u7121\u6cd5\u64f7\u53d6\u5b8c\u6574\u7684\u76ee\u6a19\u8cc7\u6599. \u6b64\u76ee\u6a19\u6c92\u6709\u300c\u76e3\u7763\u4ee3\u7406\u7a0b\u5f0f URL\u300d. {0} \u76ee\u6a19\u7684\u72c0\u614b\u7121\u6548." },   
    { "WEBAPP_ADMIN_RETRIEVE_ERR_MSG", "\u5f9e\u5132\u5b58\u5340\u57df\u64f7\u53d6 {0} \u8cc7\u6599\u6642\u767c\u751f\u932f\u8aa4." },
    { "EMPTY_MEM_TGT_LIST_MSG", "\u6210\u54e1\u76ee\u6a19\u6e05\u55ae\u662f\u7a7a\u7684. \u8acb\u9078\u53d6\u6709\u6548\u7684\u6210\u54e1\u76ee\u6a19\u6e05\u55ae." },   
    { "INVALID_MONITORING_AGENT_URL_MSG", "\u5167\u90e8\u932f\u8aa4: \u76e3\u7763\u4ee3\u7406\u7a0b\u5f0f URL \u662f\u7a7a\u7684." },
    { "INVALID_HOST_TARGET_MSG", "\u627e\u4e0d\u5230\u4e3b\u6a5f\u76ee\u6a19 {0}" },   
    { "UNKNOWN_ERR_MSG", "\u767c\u751f\u4e0d\u660e\u7684\u8cc7\u6599\u5eab\u932f\u8aa4." },
    { "WEBAPP_SAVE_REP_ERR_MSG", "\u7121\u6cd5\u5132\u5b58\u5132\u5b58\u5340\u57df\u4e2d\u7684\u76ee\u6a19. \u8cc7\u6599\u5eab\u932f\u8aa4: {0}." },
    { "WEBAPP_SAVE_REP_INTERN_ERR_MSG", "\u7121\u6cd5\u5132\u5b58\u5132\u5b58\u5340\u57df\u4e2d\u7684\u76ee\u6a19. \u5167\u90e8\u932f\u8aa4." },   
    { "AVAIL_TXN_ERR_MSG", "\u7121\u6cd5\u5132\u5b58\u5132\u5b58\u5340\u57df\u4e2d\u7684\u4ea4\u6613\u5b9a\u7fa9. {0}" },   
    { "INVALID_TGT_TYPE_MSG", "\u7121\u6548\u7684\u76ee\u6a19\u540d\u7a31\u548c\u985e\u578b." },
    { "INTERNAL_ERR_MSG", "\u5167\u90e8\u932f\u8aa4." },   
    { "AGENT_PUSH_ERR_MSG", "\u7121\u6cd5\u5c07\u76ee\u6a19\u57f7\u884c\u8655\u7406\u690d\u5165\u4ee3\u7406\u7a0b\u5f0f. {0}" },   
    { "AGENT_COMM_ERR_MSG", "\u8207\u4ee3\u7406\u7a0b\u5f0f\u901a\u8a0a\u6642\u767c\u751f\u932f\u8aa4. \u4ee3\u7406\u7a0b\u5f0f\u53ef\u80fd\u505c\u7528\u4e2d\u6216\u7121\u6cd5\u9023\u7dda. \u8acb\u4fee\u6b63\u4ee3\u7406\u7a0b\u5f0f\u554f\u984c, \u7136\u5f8c\u518d\u8a66\u4e00\u6b21." },   
    { "AGENT_OP_EX_ERR_MSG", "\u53ef\u9023\u7dda\u4ee3\u7406\u7a0b\u5f0f. \u4ee3\u7406\u7a0b\u5f0f\u767c\u751f\u4f5c\u696d\u4e0a\u7684\u932f\u8aa4. \u4ee3\u7406\u7a0b\u5f0f\u4f5c\u696d\u932f\u8aa4\u4ee3\u78bc: {0}. \u4f5c\u696d\u932f\u8aa4\u8a0a\u606f: {1}. \u8acb\u4fee\u6b63\u4ee3\u7406\u7a0b\u5f0f\u554f\u984c, \u7136\u5f8c\u518d\u8a66\u4e00\u6b21." },   
    { "TGT_COLL_PUSH_ERR_MSG", "\u5df2\u5efa\u7acb\u300cWeb \u61c9\u7528\u7a0b\u5f0f\u300d, \u4f46\u7121\u6cd5\u5c07\u4f7f\u7528\u4ea4\u6613\u690d\u5165\u4ee3\u7406\u7a0b\u5f0f. \u932f\u8aa4: {0}. \u8acb\u79fb\u81f3\u300c\u7ba1\u7406\u4fe1\u6a19 (Beacon)\u300d\u9801\u9762\u540c\u6b65\u300c\u672c\u6a5f\u300d\u4fe1\u6a19." },   
    { "TGT_DELETE_ERR_MSG", "{0}. \u7121\u6cd5\u522a\u9664\u76ee\u6a19\u57f7\u884c\u8655\u7406. \u8acb\u5f9e\u300cWeb \u61c9\u7528\u7a0b\u5f0f\u300d\u9801\u9762\u4f86\u522a\u9664\u6b64\u76ee\u6a19. \u6b64\u76ee\u6a19\u7684\u72c0\u614b\u4e0d\u4e00\u81f4." },   
    { "TGT_CRT_TXN_FAILED_ERR_MSG", "\u7121\u6cd5\u5efa\u7acb\u300c\u4f7f\u7528\u72c0\u614b\u4ea4\u6613\u300d. \u5efa\u7acb\u76ee\u6a19\u5931\u6557." },
    { "TGT_CRT_TXN_FAILED_ERR_MSG", "\u7121\u6cd5\u5efa\u7acb\u300c\u4f7f\u7528\u72c0\u614b\u4ea4\u6613\u300d. \u5efa\u7acb\u76ee\u6a19\u5931\u6557." },            
    { "TGT_PUSH_FAILED_ERR_MSG", "\u7121\u6cd5\u5c07\u76ee\u6a19\u57f7\u884c\u8655\u7406\u690d\u5165\u4ee3\u7406\u7a0b\u5f0f. \u5efa\u7acb\u76ee\u6a19\u5931\u6557." },            

    /**
     * For the watch lists page. Used by both main watch list page and the
     * detailed page.
     */
    {"BASE_URL",                       "\u57fa\u790e URL"},
    {"WATCHLIST_DESC",                 "\u300cURL \u76e3\u770b\u6e05\u55ae\u300d\u8b93\u7ba1\u7406\u54e1\u80fd\u5920\u8b58\u5225\u300cWeb \u61c9\u7528\u7a0b\u5f0f\u300d\u4e2d\u7684\u56b4\u91cd\u9801\u9762.  \u65b0\u589e\u81f3\u300c\u76e3\u770b\u6e05\u55ae\u300d\u7684\u9801\u9762\u6548\u80fd\u6703\u986f\u793a\u70ba\u300cWeb \u61c9\u7528\u7a0b\u5f0f\u300d\u6548\u80fd\u6458\u8981\u7684\u4e00\u90e8\u4efd (\u986f\u793a\u5728\u300c\u4e00\u822c\u4f7f\u7528\u8005\u6548\u80fd\u300d\u7279\u6027\u9801\u9762\u4e2d).\u300c\u76e3\u770b\u6e05\u55ae\u300d\u9805\u76ee\u4e00\u822c\u662f\u6307\u5b9a\u70ba\u300cWeb \u61c9\u7528\u7a0b\u5f0f\u300d\u4e4b\u300c\u57fa\u790e URL\u300d\u7684\u76f8\u5c0d URL, \u4f46\u662f\u5b8c\u6574\u6307\u5b9a\u7684 URL \u4e5f\u53ef\u4ee5\u65b0\u589e\u81f3\u300c\u76e3\u770b\u6e05\u55ae\u300d."},
    {"MANAGE_WATCHLIST_DESC",          "\u60a8\u53ef\u4ee5\u4f7f\u7528\u6b64\u9801\u9762\u4f86\u65b0\u589e, \u7de8\u8f2f\u6216\u79fb\u9664\u300c\u76e3\u770b\u6e05\u55ae\u300d\u9805\u76ee."},

    /**
     * Regions related
     *
     */
    { "ADD_REGION_TXT",                   "\u65b0\u589e\u5340\u57df" },
    { "MODIFY_REGION_TXT",                "\u4fee\u6539\u5340\u57df" },
    { "NO_REGIONS_TXT",                   "\u672a\u5b9a\u7fa9\u4efb\u4f55\u5340\u57df." },
    { "SUB_DOM_TXT2",                     "\u5143\u7d20" },
    { "REGION_DEF_TXT2",                  "\u5340\u57df\u7684\u5b9a\u7fa9\u662f\u5b50\u7db2\u8def\u548c\u7db2\u57df\u7684\u7fa4\u7d44, \u4e00\u822c\u4f7f\u7528\u8005\u53ef\u5f9e\u8a72\u8655\u9020\u8a2a\u6b64\u300cWeb \u61c9\u7528\u7a0b\u5f0f\u300d. " },
    { "INVALID_SUBNET_IP_ERR",            "\u5b50\u7db2\u8def IP \u7121\u6548" },
    { "MISSING_SUBNET_IP_ERR",            "\u907a\u6f0f\u5b50\u7db2\u8def IP" },
    { "INVALID_SUBNET_PREFIX_ERR",        "\u5b50\u7db2\u8def\u524d\u7f6e\u78bc\u7121\u6548" },
    { "INVALID_SUBNET_MASK_ERR",          "\u5b50\u7db2\u8def\u906e\u7f69\u7121\u6548" },
    { "SUBNET_PREFIX_REQD_ERR",           "\u9700\u8981\u300c\u5b50\u7db2\u8def\u524d\u7f6e\u78bc\u300d\u6216\u300c\u906e\u7f69\u300d" },
    { "PREFIX_MASK_NOT_EQUIV_ERR",        "\u300c\u5b50\u7db2\u8def\u524d\u7f6e\u78bc\u300d\u548c\u300c\u906e\u7f69\u300d\u4e0d\u76f8\u7b49" },
    { "INVALID_CHARS_DOMAIN_ERR",         "\u7db2\u57df\u540d\u7a31\u542b\u6709\u7121\u6548\u7684\u5b57\u5143" },
    { "LEADING_PERIOD_DOMAIN_ERR",        "\u7db2\u57df\u540d\u7a31\u524d\u4e0d\u53ef\u4ee5\u6709\u53e5\u9ede" },
    { "HYPHEN_DOMAIN_ERR",                "\u7db2\u57df\u540d\u7a31\u7684\u958b\u59cb\u6216\u7d50\u5c3e\u4e0d\u53ef\u4ee5\u662f\u9023\u5b57\u865f (-)" },
    { "MAX_LENGTH_DOMAIN_ERR",            "\u7db2\u57df\u540d\u7a31\u7684\u9577\u5ea6\u4e0a\u9650\u70ba 67 \u500b\u5b57\u5143"},
    { "MIN_LENGTH_DOMAIN_ERR",            "\u7db2\u57df\u540d\u7a31\u7684\u9577\u5ea6\u4e0b\u9650\u70ba 2 \u500b\u5b57\u5143" }
 };
}
