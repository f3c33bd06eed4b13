/*
 * Holds the base English text for the configuration history pages as a ListResourceBundle, the
 * parent that ResourceBundle.getBundle links locale variants such as ConfigHistoryMsg_de to.
 * Lookup calls getContents, reads each two-element row as key then text, and answers any key a
 * locale bundle lacks from this table. Only some rows are keyed through ConfigHistoryMsgID
 * constants; the others use string literals, which must spell exactly the same values as the
 * matching constants because lookup compares plain strings. Several texts contain {0} and {1}
 * placeholders, so they are patterns rather than finished sentences.
 */
package oracle.sysman.resources.eml.ecm.history;

import java.util.ListResourceBundle;

/**
 * Acts as the root of the locale chain: ConfigHistoryMsg_en extends it and declares nothing, so
 * its inherited getContents returns this same array and English lookups see these pairs.
 * ConfigHistoryMsg_de is a separate bundle that reaches this one only as its parent. A key found
 * in neither the locale bundle nor here makes getString throw MissingResourceException.
 */
public class ConfigHistoryMsg extends ListResourceBundle {

    /**
     * Returns the shared static array itself rather than building a new one. ListResourceBundle
     * reads it once, on the first lookup, into its own key map, so later changes to the array are
     * not seen. During that load a null key or null text in any row throws NullPointerException,
     * and if a key appears twice the later row wins.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is {key, text}, and keys match only on exact spelling, so case and the trailing $
     * in LBL_TARGETNAME$ count. Distinct keys may share a text: LBL_DELTATIME, LBL_STARTDATE and
     * LBL_ENDDATE all give "Change Discovered", and LBL_OPERATION and LBL_CHANGETYPE both give
     * "Type of Change". LBL_GHOST_GROUP_HEADER and LBL_GHOST_FILTER hold one non-breaking space
     * (U+00A0), which String.trim() does not remove. TIP_MAXROWSEXCEEDED opens with {0} and ends
     * with {1}; with 500 in {1} the tail reads "may be less than 500.".
     */
    static final Object[][]  contents = {    
    
        // ------------------------ Start -----------------------------
        // Page Titles
        // ------------------------------------------------------------
    
       { ConfigHistoryMsgID.TITLE_CONFIGURATION_HISTORY, "" },
    
       { ConfigHistoryMsgID.TEXT_CONFIGURATION_HISTORY, "Enterprise Manager automatically collects configuration information for targets such as hosts and databases. Changes to these configurations are recorded and may be viewed from this page." },
    
       { ConfigHistoryMsgID.TITLE_HISTORY_RECORD_DETAIL, "History Record Details" },
    
       { ConfigHistoryMsgID.TEXT_HISTORY_RECORD_DETAIL, "The following changes occurred between {0} and {1}." },
    
       { ConfigHistoryMsgID.TITLE_MAX_ROWS_EXCEEDED, "Maximum Rows Exceeded" },
    
       { ConfigHistoryMsgID.TITLE_PROCESSING_SEARCH, "Processing: Search Configuration History" },
    
       { ConfigHistoryMsgID.TEXT_PROCESSING_SEARCH, "Search in Progress" },
    
       { ConfigHistoryMsgID.TEXT_PROCESSING_INFO, "Please wait while your search is being performed. You can use the Cancel button to cancel this search operation." },
    
        // ---------------------- Messages ----------------------------
        // General text
        // ------------------------------------------------------------
    
       { "MSG_PROCESS_IN_PROGRESS",      "Executing Search" },
    
        // ---------------------- Headers -----------------------------
        // Search Results Table headings and hierarchical table headers
        // ------------------------------------------------------------
    
       { ConfigHistoryMsgID.HDR_PARENT_SUMMARY,       "{0} (Summary)" },
    
        // ------------------- Page Section Labels --------------------
        // Section labels for the configuration history page
        // ------------------------------------------------------------
    
       { "LBL_SEARCH_CRITERIA",          "Search" },
       { "LBL_SIMPLE_SEARCH_CRITERIA",   "Exclude Category-Specific Filters" },
       { "LBL_ADVANCED_SEARCH_CRITERIA", "Include Category-Specific Filters" },
       { "LBL_ADVANCED_GROUP_HEADER",    "Category-Specific Filters" },
       { "LBL_GHOST_GROUP_HEADER",       "\u00a0" },
    
        // ---------------------- Search Criteria Labels --------------
        // ------------------------------------------------------------
    
        { "LBL_DELTAGUID",        "Entry GUID" },
        { "LBL_TIMEZONE",         "Time Zone" },
        { "LBL_DELTATIME",        "Change Discovered" },
        { "LBL_TARGETNAME",       "Target Name" },
        { "LBL_TARGETPROP",       "Target Property" },
        { "LBL_TARGETTYPE",       "Target Type" },
        { "LBL_HOSTNAME",         "On Host" },
        { "LBL_TARGETNAME$",      "Member Of" },
        { "LBL_OPERATION",        "Type of Change" },
        { "LBL_CHANGETYPE",       "Type of Change" },
        { "LBL_CHANGES",          "History Records"},
        { "LBL_ENTRIES",          "History Entries"},
        { "LBL_DESCRIPTOR",       "Descriptor" },
        { "LBL_NAME",             "Name" },
        { "LBL_VALUE",            "Value" },
        { "LBL_KEY",              "Key" },
        { "LBL_KEY1",             "Key 1" },
        { "LBL_KEY2",             "Key 2" },
        { "LBL_KEY3",             "Key 3" },
        { "LBL_KEY4",             "Key 4" },
        { "LBL_KEY5",             "Key 5" },
        { "LBL_KEY6",             "Key 6" },
        { "LBL_ATTRIBUTE",        "Attribute" },
        { "LBL_NEWVALUE",         "New Value" },
        { "LBL_OLDVALUE",         "Old Value" },
        { "LBL_DETAIL",           "Details" },
        { "LBL_DETAIL_DESC",      "Show History Detail Record" },
        { "LBL_CATEGORY",         "Category" },
        { "LBL_STARTDATE",        "Change Discovered" },
        { "LBL_ENDDATE",          "Change Discovered" },
        { "LBL_GHOST_FILTER",     "\u00a0" },
    
         // ---------------------- Lookup Field Labels -----------------
         // ------------------------------------------------------------
    
        { "LBL_LISTTARGETNAME",            "List of Target Names" },
        { "LBL_LISTHOSTNAME",              "List of Host Names" },
        { "LBL_LISTGROUPNAME",             "List of Group Names" },
    
        { "LBL_GROUPBY",                   "View History Records" },
        { "LBL_GROUPBY_NONE",              "Show All" },
        { "LBL_GROUPBY_CATEGORY",          "Grouped" },
    
        { "GROUPBY_TYPES",                 "Select from list of View History Records types" },
        { "CATEGORY_TYPES",                "Select from list of Category types" },
    
         // ---------------------- Search Data -------------------------
         // ------------------------------------------------------------
    
        { "LBL_ALL",                       "All" },
        { "LBL_ANY",                       "Any" },
        { "LBL_SQL",                        "SQL Statement"},
    
         // ---------------------- Buttons -----------------------------
         // ------------------------------------------------------------
    
        { "BTN_SEARCHSQL",                 "Search Using SQL"},
        { "BTN_SAVETOFILE",                "Save to File"},
        { "BTN_CANCEL",                    "Cancel"},
        { "BTN_OK",                        "OK"},
    
         // ---------------------- Table Rows Labels -------------------
         // ------------------------------------------------------------
    
        { "NEW_OPTION",                    "New {0}"},
        { "OLD_OPTION",                    "Old {0}"},
        { "ATTR_OPTION",                   "({0} attributes...)"},
    
         // --------------------- Messages -----------------------------
         // ------------------------------------------------------------
    
        { "MSG_EMPTYSEARCH",               "(No history records found)"},
        { "MSG_PRESSSEARCH",               "(No search conducted)"},
        { "TBLSUM_RESULTSTABLE",           "Table of search results."},
        { "MSG_SEARCHABORTED",             "Search was canceled."},
        { "MSG_NONFOUND",                  "No search results found matching the criteria specified."},
        { "MSG_NOCHANGES",                 "No search results to save."},
        { "MSG_DATEINVALID",               "\"Change Discovered: {0}\" - date range is invalid."},
        { "MSG_CHANGES",                   "changes"},
    
         // ------------------- Error Messages -------------------------
         // ------------------------------------------------------------
    
        { "SQL_ERROR",                     "SQL Error" },
        { "SQL_TOOLONG",                   "Parameter Length Exceeded" },
    
         // ------------------------- Input tips -----------------------
         // ------------------------------------------------------------
    
        { "TIP_CATEGORYUSAGE",             "Changing the category clears any existing results." },
        { "TIP_DATEUSAGE",                 "Displaying history for more than 7 days may take a long time, depending on other filters." },
        { "TIP_MAXROWSEXCEEDED",           "{0} Note that a single row in the results table may summarize multiple changes, and therefore the number of rows may be less than {1}." },
    
         // --------------------------- Other --------------------------
         // ------------------------------------------------------------
        { "OPR_IS",                        "is" },
    
        { "LBL_ALL_TARGET_TYPES",          "All Target Types" },
    
        { "LBL_CHANGES_COUNT",             "Changes" },
    
        { "TEXT_CONFIGURATION_CHANGES_FOR_DAYS", "Configuration changes detected for the last {0} days" },
    
        { "TITLE_CONFIGURATION_HISTORY_SEG_INTEGR_SAMPLE",  "Configuration History Page Segment Integration Sample" },
        
        { "TITLE_CONFIGURATION_CHANGES",                    "Configuration Changes" },
    
    
        // ------------------------- End ------------------------------
    
      };        
}
