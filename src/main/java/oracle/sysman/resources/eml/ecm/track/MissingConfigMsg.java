/*
 * Provides the default English texts for the host configuration collection problem pages as a
 * ListResourceBundle keyed by MissingConfigMsgID constants. Every constant declared in
 * MissingConfigMsgID has a row here. As the base bundle, this class can therefore answer any of
 * those keys when a locale-specific MissingConfigMsg bundle lacks one. Callers look texts up
 * through ResourceBundle.getBundle on this base name and pass the ID constants as keys.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Lookups are exact, case-sensitive matches on the key string, so each row key must equal the
 * value of its ID constant. GROUP and CLUSTERDB use display-style strings rather than their own
 * names; they still resolve because both the rows and the callers reference the same constant.
 * Several keys share one English text: LBL_PROBLEM_TYPE, LBL_COLLECTION_ERROR and
 * LBL_COMP_PROB_TYPE all read Problem Type, while HDR_MISSING_CONFIGURATION and
 * COLLECTION_ERROR_WARNING share one header. Keeping them as separate keys lets a translation vary
 * them independently.
 */
public class MissingConfigMsg extends ListResourceBundle
{
  /**
   * Hands ListResourceBundle the shared static array, which it reads once to build its lookup map.
   * Returned values are raw. MSG_COLLECTION_OF comes back with its leading space and an unfilled
   * {0}, so a caller that fills {0} with a name N gets " during collection of N", space included.
   */
  public Object[][] getContents() { return contents; }

  /***
   *  The resource strings for the missing configuration pages.
   */
  static final Object[][] contents =
  {
    { MissingConfigMsgID.TITLE_COLLECTION_STATUS,      "Host Configuration Collection Problems"},
    { MissingConfigMsgID.HDR_COLLECTION_STATUS,      "Host Configuration Collection Problems"},
    { MissingConfigMsgID.MSG_COLLECTION_STATUS,      "Configuration information is collected once a day by default. Click Help for more details."},
    { MissingConfigMsgID.HDR_MISSING_CONFIGURATION, "Missing Configuration Information" },
    { MissingConfigMsgID.MSG_NO_ITEMS_FOUND,    "(No collection errors)" },
    { MissingConfigMsgID.BTN_REFRESH_HOST_CONFIGURATION, "Refresh Host"},
    { MissingConfigMsgID.BTN_REFRESH_ALL_HOSTS, "Refresh Multiple Hosts"},
    { MissingConfigMsgID.HDR_RELATED_LINKS, "Related Links"},
    { MissingConfigMsgID.LNK_LOADER_ERRORS, "System Errors" },
    { MissingConfigMsgID.LNK_METRIC_ERRORS, "Metric Errors" },
    { MissingConfigMsgID.LBL_FIX_INVENTORY, "Fix Inventory" },
    { MissingConfigMsgID.LBL_MISSING_INVT_TARGETS, "Execute on remote  host" },
    { MissingConfigMsgID.LBL_REMOTE_SCRIPT_HOST, "Run Script" },
    { MissingConfigMsgID.TITLE_ERROR_DETAILS, "Oracle Enterprise Manager - Error Details" },
    { MissingConfigMsgID.HDR_ERROR_DETAILS, "Error Details" },
    { MissingConfigMsgID.TITLE_WARNING_DETAILS, "Oracle Enterprise Manager - Warning Details" },
    { MissingConfigMsgID.HDR_WARNING_DETAILS, "Warning Details" },
    { MissingConfigMsgID.LBL_NAME, "Host"},
    { MissingConfigMsgID.LBL_PROBLEM_TYPE, "Problem Type" },
    { MissingConfigMsgID.LBL_TIME, "Collected" },
    { MissingConfigMsgID.LBL_MESSAGE, "Message" },
    { MissingConfigMsgID.LBL_PAGE_REFRESHED_AT, "Page Refreshed" },
    { MissingConfigMsgID.LBL_DATA_RETRIEVED_AT, "Data Retrieved" },
    { MissingConfigMsgID.MSG_HOST_NOT_FOUND, "Host configuration not found" },
    { MissingConfigMsgID.MSG_ERROR, "Error" },
    { MissingConfigMsgID.MSG_WARNING, "Warning" },
    { MissingConfigMsgID.MSG_CONFIRMATION, "Confirmation" },
    { MissingConfigMsgID.MSG_COLLECTION_OF, " during collection of {0}" },
    { MissingConfigMsgID.MSG_INTERNAL_NAME, "(internal name)" },
    { MissingConfigMsgID.MSG_NOT_AVAILABLE, "N/A" },
    { MissingConfigMsgID.MSG_SELECT_ROW, "Select Row" },
    { MissingConfigMsgID.MSG_NO_ITEMS_SELECTED, "Host needs to be selected to refresh the host configuration." },
    { MissingConfigMsgID.MSG_MISSING_CONFIGURATION, "This table lists all hosts in your enterprise that have missing configuration information. You can select a host and click Refresh Host to collect configuration information for the host. Note that the table may not show configurations that might be out-of-date." },
    { MissingConfigMsgID.COLLECTION_ERROR_WARNING,    "Missing Configuration Information" },
    { MissingConfigMsgID.MISSING_TARGET,    "Software Targets Without Inventory" },
    { MissingConfigMsgID.LBL_TARGET_NAME,    "Target Name" },
    { MissingConfigMsgID.ALL,    "All" },
    { MissingConfigMsgID.MISSING_OS, "Missing Operating System" },
    { MissingConfigMsgID.MISSING_HARDWARE,     "Missing Hardware" },
    { MissingConfigMsgID.MISSING_ORACLESW,    "Missing Oracle Software" },
    { MissingConfigMsgID.ALLHARDWAREPROB,   "All Hardware Problems" },
    { MissingConfigMsgID.ALLOSPROB,    "All Operating System Problems" },
    { MissingConfigMsgID.ALLORACLESWPROB,    "All Oracle Software Problems" },
    { MissingConfigMsgID.LBL_SEARCH_CRITERIA,   "Search" },
    { MissingConfigMsgID.BTN_SIMPLE,            "Simple Button" },
    { MissingConfigMsgID.LBL_GROUP_NAME,        "Group" },
    { MissingConfigMsgID.LBL_VIEW            ,     "View" },
    { MissingConfigMsgID.GROUP,            "Group" },
    { MissingConfigMsgID.CLUSTERDB,                   "Cluster Database" },
    { MissingConfigMsgID.ALLTARGETS,                "All Targets" },
    { MissingConfigMsgID.LBL_COLLECTION_ERROR,                "Problem Type" },
    { MissingConfigMsgID.LBL_TARGETS,                "Target" },
    { MissingConfigMsgID.LBL_GRP_NAME,                "" },
    { MissingConfigMsgID.LBL_COMP_PROB_TYPE,                "Problem Type" },
    { MissingConfigMsgID.LBL_TARGET_NAME$,         "Member of" },
    { MissingConfigMsgID.LBL_LIST_GROUPS,     "List of Groups" },
    { MissingConfigMsgID.COMP_TYPE_COMPARISON,                "is" },
    { MissingConfigMsgID.LBL_LIST_TARGETS,     "List of Targets" },
    { MissingConfigMsgID.SUMMARY_MISSINGCONFIGINFO,        "This table displays missing configuration information." },
    { MissingConfigMsgID.MSG_REFRESH_HOST_SUCCESS,                "The host configuration of the selected host has been refreshed successfully." },
    { MissingConfigMsgID.MSG_REFRESH_HOST_ERROR,  "Error occurred while refreshing the host configuration of the selected host." }

  };

}
