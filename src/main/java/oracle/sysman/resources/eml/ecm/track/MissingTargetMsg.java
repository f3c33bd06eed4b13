/*
 * Supplies the default English text for the missing-target and host configuration collection pages
 * as a java.util ListResourceBundle. Callers look strings up by key through
 * ResourceBundle.getBundle, using this class's fully qualified name as the base name. Locales with
 * no suffixed class of their own resolve here, and so do keys that a suffixed class lacks. Every
 * key in the table is a value held in MissingTargetMsgID, and each translated class in this
 * package repeats the same key set in the same order with translated values.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * As the base bundle it becomes the parent of any suffixed bundle that getBundle loads. An entry
 * missing from, for example, the German table is then answered with the English text here instead
 * of raising a MissingResourceException.
 */
public class MissingTargetMsg extends ListResourceBundle

{
    // Get the content
    public Object[][] getContents()
    {
        // Each row is a two-element {key, value} pair, and keys are case-sensitive, so "Group" and
        // "LBL_GROUP_NAME" are unrelated entries. The shared static array itself is returned, not
        // a copy, and ListResourceBundle reads it into its own lookup map on first use. A null key
        // or value makes that load throw NullPointerException.
        return contents;
    }

    //The contents
    static final Object[][] contents = {

        {"TITLE_COLLECTION_STATUS", "Host Configuration Collection Problems"},
        {"HDR_COLLECTION_STATUS", "Host Configuration Collection Problems"},
        {"MSG_COLLECTION_STATUS",
         "Configuration information is collected once a day by default. Click Help for more details."},
        {"HDR_MISSING_TARGET", "Software Targets Without Inventory"},
        {"MSG1_MISSING_TARGET", "This table lists all the software targets that have missing inventory."},
        {"MSG2_MISSING_TARGET", "Targets appear in the table  if either:"},
        {"MSG3_MISSING_TARGET", " -Enterprise Manager could not collect Oracle Software Inventory."},
         {"MSG4_MISSING_TARGET", " -Enterprise Manager could not match the target's Oracle home with any Oracle home in the Oracle software inventory collected as part of the host configuration."},
         {"MSG_NO_ITEMS_FOUND", "(No missing targets)"},
         {"MISSING_TARGET_TIP", "To investigate the problem further for any target in the table, you can follow the host link to the host home page, and then drill into the Configuration subtab to see what Oracle Software Inventory was collected, and whether there were any problems collecting it."},
         {"LBL_TARGET_NAME", "Target Name"},
         {"LBL_TARGET_TYPE", "Target Type"},
         {"LBL_HOST_NAME", "Host"},
         {"LBL_DIAGNOSTIC", "Diagnostic"},
         {"LBL_ORACLE_HOME", "Oracle Home"},
         {"LBL_PAGE_REFRESHED_AT", "Page Refreshed"},
         {"LBL_DATA_RETRIEVED_AT", "Data Retrieved"},
         {"MSG_ERROR", "Error"},
         {"MSG_WARNING", "Warning"},
         {"MSG_NOT_AVAILABLE", "N/A"},
         {"HDR_RELATED_LINKS", "Related Links"},
         {"LNK_LOADER_ERRORS", "System Errors"},
         {"LNK_METRIC_ERRORS", "Metric Errors"},
         {"COLLECTION_ERROR_WARNING", "Missing Configuration Information"},
         {"ALL", "All"},
         {"DATABASE", "Database"},
         {"APPSERVER", "Application Server"},
         {"Group", "Group"},
         {"Cluster Database", "Cluster Database" },
         {"LBL_SEARCH_CRITERIA", "Search"},
         {"BTN_SIMPLE", "Simple Button" },
         {"LBL_GROUP_NAME", "Group" },
         {"LBL_TARGET_TYPE_DISPLAY_NAME", "Type Display Name" },
         {"LBL_SW_TYPE", "Software Type"},
         {"LBL_TARGETS", "Target"},
         {"LBL_GRP_NAME", ""},
         {"ALLTARGETS", "All Targets"},
   	     {"LBL_TARGET_NAME$","Member of"},
         {"LBL_LIST_GROUPS", "List of Groups" },
         {"LBL_LIST_TARGETS", "List of Targets" },
         {"SUMMARY_MISSINGTARGETINFO", "This table displays missing target information."}
    };

}
