/*
 * Supplies the default text for the configuration-comparison wizard as a
 * java.util.ListResourceBundle. It holds a fixed table of key and text pairs that the
 * ResourceBundle machinery reads through getContents and turns into a lookup by key. The keys are
 * the strings named by CompareConfigWizMsgID, so callers ask for text through those constants
 * instead of spelling the key out. The entries cover wizard page headers and window titles, step
 * names, button captions, table column labels, page hints and error or warning dialogs. Several
 * texts hold {0} or {1} slots that a caller fills with a formatter before display.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle this class needs a public no-argument constructor, which the implicit
 * default one provides, because ResourceBundle.getBundle creates it by reflection from its base
 * name. If a key is absent here and in any parent bundle, getString ends in
 * MissingResourceException, so a key added to CompareConfigWizMsgID must also get a row in
 * contents. Some distinct keys share a text: LBL_NAME, LBL_TARGET_NAME and LBL_DISPLAY_TARGET_NAME
 * all read Target Name, and MSG_ERROR and ERROR_MSG_TITLE both read Error. Rewording one of them
 * leaves the others as they are.
 */
public class CompareConfigWizMsg extends ListResourceBundle {
    /**
     * Returns the shared static table itself rather than a copy. ListResourceBundle calls this
     * once, on the first lookup, and copies the pairs into its own map. A bundle instance that has
     * already answered a lookup therefore does not see later changes to the array.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a two-element pair, key first and text second. ListResourceBundle throws
     * NullPointerException for a null key or text when it loads the table, and if a key appeared
     * twice only one of its texts would be reachable. Row order has no effect on lookup. Texts
     * such as COMPARE_JOBDESC are patterns: with java.text.MessageFormat, 'Compare configurations:
     * {0} to {1}' given X and Y yields 'Compare configurations: X to Y'. Under that formatter, a
     * literal apostrophe in any pattern text must be doubled, or it quotes out what follows it.
     */
    static final Object[][] contents = {
                                           { "COMPARE_CONFIGURATIONS_HDR", "Compare Configurations" },
                                           { "COMPARE_FIRST_CONFIG_HDR", "Compare Configurations: First Configuration" },
                                           { "COMPARE_SECOND_CONFIG_HDR", "Compare Configurations: Second Configuration" },
                                           { "ADDMORE_CONFIGS_HDR", "Compare Configurations: Add Configurations" },
                                           { "TITLE_COMPARE_FIRST_CONFIG",
                                             "Oracle Enterprise Manager - Compare Configurations: First Configuration" },
                                           { "TITLE_COMPARE_SECOND_CONFIG",
                                             "Oracle Enterprise Manager - Compare Configurations: Second Configuration" },
                                           { "TITLE_ADDMORE_CONFIGS",
                                             "Oracle Enterprise Manager - Compare Configurations: Add Configurations" },
                                           { "COMPARE_WIZ_FIRSTCONFIG", "First Configuration" },
                                           { "COMPARE_WIZ_COMPARISONCONFIGS", "Comparison Configurations" },
                                           { "COMPARE_WIZ_SCHEDULE", "Schedule" },
                                           { "COMPARE_WIZ_REVIEW", "Review" },
                                           { "CTX_FIRST_CONFIG_TARGET_LBL", "First Configuration Target" },
                                           { "CTX_FIRST_CONFIG_TARGET_TYPE_LBL", "First Configuration Target Type" },
                                           { "CTX_FIRST_CONFIG_TARGET_COLLECTED_LBL", "Collected" },
                                           { "SEARCH_NO_LBL", "" },
                                           { "SEARCH_CONFIG_LBL", "Search" },
                                           { "SEARCH_LATEST_CONFIG_LBL", "Latest Configurations" },
                                           { "SEARCH_SAVED_CONFIG_LBL", "Saved Configurations" },
                                           { "BTN_COMPARE_CONFIGURATION", "Compare Configuration" },
                                           { "BTN_COMPARE_CONFIGURATION_JOB", "Compare to Multiple Configurations(Job)" },
                                           { "BTN_GO_SEARCH", "Go" },
                                           { "BTN_ADD_CONFIGURATIONS", "Add Configurations" },
                                           { "BTN_IMPORT_CONFIG", "Import" },
                                           { "MSG_NO_ITEMS_FOUND", "(No configurations)" },
                                           { "MSG_SELECT_ROW", "Select Row" },
                                           { "MSG_NOT_AVAILABLE", "n/a" },
                                           { "MSG_ERROR", "Error" },
                                           { "MSG_WARNING", "Warning" },
                                           { "MSG_NOSELECT",
                                             "You must select at least one comparison configuration to continue." },
                                           { "MSGHDR_NOSELECT", "No Comparison Configuration Selected" },
                                           { "MSG_NOSELECT_SINGLE",
                                             "You must select one comparison configuration to compare." },
                                           { "MSG_SCHEDULE_PAST",
                                             "One time schedule for this job is in past, please select other schedule time." },
                                           { "MSGHDR_SCHEDULE_PAST", "Job schedule time is in past" },
                                           { "MSG_COMPARE_JOB_CONFIRM",
                                             "Configuration comparison job \"{0}\" successfully submitted. Click Ok to continue to view job results." },
                                           { "LBL_CONFIG_GUID", "Configuration Guid" },
                                           { "LBL_SNAPSHOT_TYPE", "Snapshot Type" },
                                           { "LBL_DISPLAY_TARGET_NAME", "Target Name" },
                                           { "LBL_DISPLAY_TARGET_TYPE", "Target Type" },
                                           { "LBL_TARGET_NAME", "Target Name" },
                                           { "LBL_TARGET_TYPE", "Target Type" },
                                           { "LBL_COLLECTED_TIME", "Collected" },
                                           { "LBL_NAME", "Target Name" },
                                           { "LBL_TYPE", "Target Type" },
                                           { "LBL_SAVED_TIME", "Saved to Repository" },
                                           { "LBL_DESC", "Description" },
                                           { "LBL_OWNER", "Owner" },
                                           { "LBL_SCHEDULE", "Scheduled" },
                                           { "LBL_JOBNAME", "Job Name" },
                                           { "LBL_COLLECTED_BEFORE", "Collected Before" },
                                           { "LBL_COLLECTED_AFTER", "Collected After" },
                                           { "LBL_LIST_TARGETS", "List of Targets" },
                                           { "LBL_COLL_TIME_LATEST", "Latest Configuration" },
                                           { "LBL_COLL_TIME_UNAVAILABLE", "Unavailable" },
                                           { "TXT_MULTIPLE_CONFIGS", "<multiple configurations>" },
                                           { "HDR_TARGET_SEL", "Select Targets" },
                                           { "COMPARED_CONFIGURATION_LABEL", "Compared Configuration" },
                                           { "COMPARISON_RESULT_COLUMN_HDR", "Comparison Result" },
                                           { "CONFIGURATION_FOR_COLUMN_HDR", "Configuration For" },
                                           { "MULTI_CONFIGS_COMPARISON_RESULTS_SUMMARY_PAGE_HDR",
                                             "Scheduled Configurations Comparison Summary" },
                                           { "ALL_TARGETS", "All Targets" },
                                           { "HOST_TARGET", "Host" },
                                           { "DATABASE_TARGET", "Database" },
                                           { "IAS_TARGET", "Application Server" },
                                           { "COMPARE_JOBNAME", "Configuration Comparison Job {0}" },
                                           { "COMPARE_JOBDESC", "Compare configurations: {0} to {1}" },
                                           { "FIRST_CONFIG_PAGE_INFO", "Select the First Configuration to compare." },
                                           { "SECOND_CONFIG_PAGE_INFO",
                                             "Select the Second Configuration to compare with First Configuration." },
                                           { "COMPARISON_CONFIGS_PAGE_INFO",
                                             "The following configurations will be compared with the First Configuration Target. Click Add Configurations to populate the list." },
                                           { "ADDMORE_CONFIGS_PAGE_INFO",
                                             "Search and select one or more configurations to be compared with First Configuration." },
                                           { "COMPARISON_CONFIGS_REVIEW_PAGE_INFO",
                                             "First Configuration will be scheduled to be compared with the following Configurations." },
                                           { "MSG_NO_JOB_RESULT",
                                             "Comparison Job has been scheduled, Please refresh to view comparison job results summary." },
                                           { "MSG_COMPARE_URL_NOT_FOUND",
                                             "Comparison for {0} configurations completed successfully but Comparison Results Page could not be found." },
                                           { "ERROR_MSG_TITLE", "Error" },
                                           { "WARNING_MSG_TITLE", "Warning" },
                                           { "INFO_MSG_TITLE", "Information" },
                                           { "TITLE_VIEW_URL_MISSING", "Missing View Config Page" },
                                           { "TITLE_COMPARE_URL_MISSING", "Missing Comparison Result Page" },
                                           { "MSG_VIEW_URL_MISSING", "Cannot find view configuration details page for {0}" },
                                           { "MSG_COMPARE_URL_MISSING",
                                             "Cannot find view configuration comparison details for {0}" },
                                           { "MSG_FIRST_CONFIG_INFO_ERROR_HDR",
                                             "Error in locating first configuration in the repository:" },
                                           { "MSG_FIRST_CONFIG_INFO_ERROR",
                                             "Cannot load data for first configuration. Session may have expired or selected first configuration may have been updated or deleted from repository. Select first configuration again or press cancel to exit the comparison wizard." },
                                           { "MSG_FIRST_CONFIG_NOSELECT",
                                             "No configuration selected. Select first configuration to continue with comparison." },
                                           { "SUMMARY_SELECTCONFIGITEM",
                                             "This table displays a list of configurations from which you can select to compare." },
                                           { "SUMMARY_SELECTEDCONFIGITEMS",
                                             "This table displays a list of selected comparison configurations." },
                                           { "MSG_REMOVE_ERROR", "Selected row is not valid any more." },
                                           { "REMOVE_ERROR", "Error in removing" } };
}
