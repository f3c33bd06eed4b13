/*
 * Supplies the English text for the list-of-values search pages as a ListResourceBundle. Each row
 * of the contents table pairs a key string from LovMsgID with the text shown for it. Callers look
 * a message up by passing that same LovMsgID constant to the bundle, so the constant's string
 * value, not its name, is what has to match between the two classes. getContents hands the table
 * to ListResourceBundle, which builds its key-to-text lookup from it. Entries are grouped by the
 * kind of object being searched for, and their order has no effect on lookups.
 */
package oracle.sysman.eml.page.lov.util;

import java.util.ListResourceBundle;

/**
 * Being a ListResourceBundle, this class only supplies its pairs; looking up a key, listing keys
 * and falling back to a parent bundle are done by ResourceBundle itself. A translated bundle has
 * to reuse the same LovMsgID key strings for its text to be found in place of this English text.
 */
public class LovMsg extends ListResourceBundle
{
    /**
     * Each inner array holds the key at index 0 and the text at index 1; ListResourceBundle
     * rejects a null key or text with a NullPointerException when it builds its lookup from this
     * table. Keys must be distinct, since a repeated key would leave only one of its texts
     * reachable. Some texts repeat under different keys, such as "Select" for BUTTON_SELECT and
     * SELECT, or "Agent" for AGENT and CSA_AGENT, so each use can be reworded on its own. The
     * SEARCH_FOR text ends in a space so that a term appended to it stays separated.
     */
    static final Object[][] contents =
    {
        {LovMsgID.TITLE_GENERIC,                     "Search And Select"},
        {LovMsgID.TITLE_FACT_SCHEMA,                 "Search And Select: Fact Schema"},
        {LovMsgID.TITLE_FACT_TABLE,                  "Search And Select: Fact Table"},
        {LovMsgID.TITLE_SCHEMA,                      "Search And Select: Schema"},
        {LovMsgID.TITLE_SCHEMA_TABLE,                "Search And Select: Schema And Table"},
        {LovMsgID.TITLE_TABLESPACE,                  "Search And Select: Tablespace"},
        {LovMsgID.TITLE_SCHEMA_TRANSFORMATION,       "Search And Select: Transformation"},
        {LovMsgID.TITLE_SCHEMA_DBLINK,               "Search And Select: Database Link"},
        {LovMsgID.TITLE_SCHEMA_QTABLE,               "Search And Select: Queue Table"},

        {LovMsgID.EXTENT_MANAGEMENT,                 "Extent Management"},
        {LovMsgID.FACT_SCHEMA,                       "Fact Schema"},
        {LovMsgID.FACT_TABLE,                        "Fact Table"},
        {LovMsgID.FACT_TYPE,                         "Fact Type"},
        {LovMsgID.SCHEMA,                            "Schema"},
        {LovMsgID.SEGMENT_MANAGEMENT,                "Segment Management"},
        {LovMsgID.STATUS,                            "Status"},
        {LovMsgID.TABLE,                            "Table"},
        {LovMsgID.TABLE_NAME,                        "Table Name"},
        {LovMsgID.TABLESPACE,                        "Tablespace"},
        {LovMsgID.TABLESPACE_NAME,                   "Tablespace Name"},
        {LovMsgID.TYPE,                              "Type"},
        {LovMsgID.TRANSFORMATION,                    "Transformation"},
        {LovMsgID.DBLINK,                            "Database Link"},
        {LovMsgID.QTABLE,                            "Queue Table"},

        {LovMsgID.BUTTON_GO,                         "Go"},
        {LovMsgID.BUTTON_CANCEL,                     "Cancel"},
        {LovMsgID.BUTTON_SELECT,                     "Select"},

        {LovMsgID.MSG_NO_ITEMS_FOUND,                "No items found."},
        {LovMsgID.MSG_TEXT_SEARCH_ITEM,              "To find your item, enter a word in the text field, then select the \"Go\" button. To see a list of all items, clear the search box and click the \"Go\" button."},
        {LovMsgID.SEARCH_FOR,                        "Search for "},
        {LovMsgID.SEARCH_FOR_FACT_SCHEMA,            "Search for Fact Schema"},
        {LovMsgID.SEARCH_FOR_FACT_TABLE,             "Search for Fact Table"},
        {LovMsgID.SEARCH_FOR_SCHEMA,                 "Search for Schema"},
        {LovMsgID.SEARCH_FOR_TABLESPACE,             "Search for Tablespace"},
        {LovMsgID.SEARCH,                            "Search"},
        {LovMsgID.SELECT,                            "Select"},
        {LovMsgID.RESULT,                            "Result"},
        
        // disk group related
        {LovMsgID.SEARCH_SELECT_DISKGROUP,           "Search and Select: Disk Group"},
        {LovMsgID.SEARCH_DISKGROUP,                  "Search For Disk Group"},
        {LovMsgID.DISK_GROUP_NAME,                   "Disk Group"},
        {LovMsgID.STATE,                             "State"},
        {LovMsgID.REDUNDANCY,                        "Redundancy"},
        {LovMsgID.SIZE_MB,                            "Size (MB)"},
        {LovMsgID.PHYSICAL_FREE,                     "Physical Free (MB)"},
        {LovMsgID.LOGICAL_FREE,                      "Logical Free (MB)"},
        
        // directory object related
        {LovMsgID.SEARCH_SELECT_DIRECTORY_OBJECT,    "Search and Select: Directory Object"},
        {LovMsgID.SEARCH_DIRECTORY_OBJECT,           "Search For Directory Object"},
        {LovMsgID.DIRECTORY_NAME,                    "Directory Name"},
        {LovMsgID.DIRECTORY_PATH,                    "Directory Path"},
        
        // database related
        {LovMsgID.SEARCH_SELECT_DATABASE,            "Search and Select: Database"},
        {LovMsgID.SEARCH_DATABASE,                   "Search For Database"},
        {LovMsgID.DATABASE,                          "Database"},
        {LovMsgID.HOST,                              "Host"},
        {LovMsgID.DATABASE_VERSION,                  "Database Version"},
        {LovMsgID.ARCHIVELOG,                        "Archivelog"},
        
        // OS Related
        {LovMsgID.OS,                                 "Operating System"},
        {LovMsgID.OS_VERSION,                         "Operating System Version"},
        
        // OS Related
        {LovMsgID.SEARCH_SELECT_CSA_OS,             "Search and Select: Client Operating Systems"},
        {LovMsgID.SEARCH_CSA_OS,                    "Search For Client Operating System"},
        
        // Host related
        {LovMsgID.SEARCH_SELECT_HOST,                "Search and Select: Host"},
        {LovMsgID.SEARCH_HOST,                       "Search For Host"},
        
        // Target Related
        {LovMsgID.SEARCH_SELECT_HISTORY_TARGET,     "Search and Select: Targets"},
        {LovMsgID.SEARCH_HISTORY_TARGET,            "Search For Target"},
        {LovMsgID.NAME,                              "Name"},
        {LovMsgID.AGENT,                             "Agent"},
        
        // Group Related
        {LovMsgID.SEARCH_SELECT_HISTORY_GROUP,      "Search and Select: Groups"},
        {LovMsgID.SEARCH_HISTORY_GROUP,             "Search For Group"},

        // Policy Rule Related
        {LovMsgID.SEARCH_SELECT_POLICY_RULE,         "Search and Select: Policy Rules"},
        {LovMsgID.CATEGORY,                          "Category"},

        // generic error message
        {LovMsgID.ERROR_LOV_DESC,                    "Invalid LOV collection"},
        {LovMsgID.SQL_ERROR,                         "SQL Error"},
        {LovMsgID.LOV_ERROR,                         "LOV Error"},

        // CSA Collector
        {LovMsgID.CSA_COLLECTOR,                     "CSA Collector Target"},
        {LovMsgID.SEARCH_SELECT_CSA_COLLECTOR,      "Search and Select: CSA Collector"},
        {LovMsgID.SEARCH_CSA_COLLECTOR,             "Search for CSA Collector"},
        // CSA Collection AppIDs
        {LovMsgID.CSA_APPID,                         "CSA Collection Tag"},
        {LovMsgID.SEARCH_SELECT_CSA_APPID,          "Search and Select: CSA Collection Tag"},
        {LovMsgID.SEARCH_CSA_APPID,                 "Search for CSA Collection Tag"},
        // Machine architecture
        {LovMsgID.CSA_MA,                         "Machine Architecture"},
        {LovMsgID.SEARCH_SELECT_CSA_MA,          "Search and Select: Machine Architecture"},
        {LovMsgID.SEARCH_CSA_MA,                 "Search for Machine Architecture"},

        // hardware providers
        {LovMsgID.CSA_PROVIDER,                         "Hardware Provider"},
        {LovMsgID.SEARCH_SELECT_CSA_PROVIDER,          "Search and Select: Hardware Provider"},
        {LovMsgID.SEARCH_CSA_PROVIDER,		                 "Search for Hardware Provider"},
                
        // agents
        {LovMsgID.CSA_AGENT,                          "Agent"},
        {LovMsgID.SEARCH_SELECT_CSA_AGENT,            "Search and Select: Agent"},
        {LovMsgID.SEARCH_CSA_AGENT,                   "Search for Agent"},

        // app servers
        {LovMsgID.CSA_AS,                             "Application Server"},
        {LovMsgID.SEARCH_SELECT_CSA_AS,                "Search and Select: Application Server"},
        {LovMsgID.SEARCH_CSA_AS,                       "Search for Application Server"},

        // Target Application Server Related
        {LovMsgID.SEARCH_SELECT_APP_SERVER,          "Search and Select: Application Servers"},
        {LovMsgID.SEARCH_SELECT_OC4J,               "Search and Select: OC4Js"},
        {LovMsgID.SEARCH_SELECT_HTTP_SERVER,         "Search and Select: HTTP Servers"},
        {LovMsgID.SEARCH_SELECT_WEBCACHE,           "Search and Select: Web Caches"},
        {LovMsgID.SEARCH_SELECT_APP_SERVER_COMPONENT, "Search and Select: Application Servers and Components"}
        
    };

    /**
     * Returns the shared static table itself rather than a copy, so every instance of this bundle
     * reads the same array. ListResourceBundle reads it to build the table it answers key lookups
     * from, so a key that is not in this array is never found through this bundle and lookup falls
     * through to any parent bundle.
     */
    public Object[][] getContents()
    {
        // The same array is also reachable within this package through the package-visible
        // contents field, so code there can scan the key and text pairs without going through a
        // bundle lookup.
        return contents;
    }
}
