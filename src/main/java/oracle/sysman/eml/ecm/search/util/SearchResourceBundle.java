/*
 * Supplies the English display strings for the configuration search pages as a ListResourceBundle.
 * Each entry is a {key, text} pair: pages look up a key such as "BTN_SEARCH" and get back
 * "Search". getContents hands the static contents table to the ListResourceBundle machinery, which
 * builds its key lookup from it on first use. The table mixes titles, labels, operator names,
 * buttons and messages. Many retained keys map to the literal text "obsolete", and several
 * distinct keys share the same text so that callers can keep separate keys.
 */
package oracle.sysman.eml.ecm.search.util;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle calls getContents when a key is first looked up and copies every pair into a
 * map. A null key or value there throws NullPointerException, and if a key appeared twice, the
 * later pair would silently replace the earlier one.
 */
public class SearchResourceBundle extends ListResourceBundle
{
  /**
   * Returns the shared static array itself rather than a copy, so any change a caller made to it
   * would be seen by every later lookup in this class loader.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Each inner array must be exactly {String key, value}. ERR_INVNUMBER and MSG_DELCLIENTS carry a
   * {0} slot for the caller to fill; for example, "Memory Size (MB)" in ERR_INVNUMBER gives
   * "Comparison value for Memory Size (MB) must be a valid number.". With MessageFormat
   * substitution, a literal apostrophe in those two texts would have to be doubled. TITLE_OEM ends
   * in " - " so that a page title can be appended after it. LBL_NOLBL is a single space rather
   * than an empty string. OPT_LT and OPT_LT_TEXT_NUM, and OPT_BEFORE_INCLUDING and OPT_LTE,
   * display the same text under distinct keys. LBL_PROG_SEC_MSG is joined at compile time, and the
   * trailing space in its first piece keeps the two sentences apart.
   */
  static final Object[][] contents = {

    // EM TITLE
    {"TITLE_OEM",                          "Oracle Enterprise Manager - "},

    {"TITLE_SEARCHCONFIGURATIONS",         "Search Configurations"},
    {"LBL_INSTALLED_DATE",                 "Installed Date"},
    {"LBL_NOLBL",                          " "},

    // reports of software configuration data
    {"TITLE_ORACLEPRODUCTS",               "Oracle Products Installed in Oracle Homes"},
    {"TITLE_ORACLECOMPONENTHISTORY",       "Oracle Component Changes in Oracle Homes"},
    {"TITLE_ONEOFFPATCHES",                "Oracle 1-Off Patches Applied to Oracle Homes"},
    {"TITLE_INITORASETTINGS",              "Init.ora Settings on Databases"},
    {"TITLE_OSCOMPONENTS",                 "Operating System Components Installed on Hosts"},
    {"TITLE_OSPATCHES",                    "Operating System Patches Installed on Hosts"},
    {"TITLE_KERNELPARAMSETTINGS",          "Operating System Property Settings on Hosts"},
    {"TITLE_KERNELPARAMCHANGES",           "Operating System Property Changes on Hosts"},
    {"TITLE_OTHERSWONHOSTS",               "OS-Registered Software Installed on Hosts"},
    {"TITLE_PATCHSETSINHOMES",             "Patchsets Installed in Homes"},
    {"TITLE_INTPATCHSETSINHOMES",          "Oracle Interim Patches Installed in Homes"},
    {"TITLE_PATCHSETSINSTALLED",           "Patchsets Installed in Homes"},

    // reports of Target Property data
    {"TITLE_OSHWSUMMARIES",                "Host Operating System and Hardware Summaries"},
    {"TITLE_CONFIGONHOSTS",                "NIC Configurations on Hosts"},
    {"TITLE_FILESYSONHOSTS",               "File Systems on Hosts"},

    {"TITLE_SEARCHORACLEPRODUCTS",         "Search Oracle Products Installed in Oracle Homes"},
    {"TITLE_SEARCHORACLECOMPONENTHISTORY", "Search Oracle Component Changes in Oracle Homes"},
    {"TITLE_SEARCHONEOFFPATCHES",          "Search Oracle Interim Patches Applied to Oracle Homes"},
    {"TITLE_SEARCHINITORASETTINGS",        "Search Init.ora Settings on Databases"},
    {"TITLE_SEARCHOSCOMPONENTS",           "Search Operating System Components Installed on Hosts"},
    {"TITLE_SEARCHOSPATCHES",              "Search Operating System Patches Installed on Hosts"},
    {"TITLE_SEARCHKERNELPARAMSETTINGS",    "Search Operating System Property Settings on Hosts"},
    {"TITLE_SEARCHKERNELPARAMCHANGES",     "Search Operating System Property Changes on Hosts"},
    {"TITLE_SEARCHOTHERSWONHOSTS",         "Search OS-Registered Software Installed on Hosts"},
    {"TITLE_SEARCHPATCHSETSINHOMES",       "Search Patchsets Installed in Homes"},
    {"TITLE_SEARCHINTPATCHSETSINHOMES",       "Search Oracle Interim Patches Installed in Homes"},
    {"TITLE_SEARCHOSHWSUMMARIES",          "Search Host Operating System and Hardware Summaries"},
    {"TITLE_SEARCHCONFIGONHOSTS",          "Search NIC Configurations on Hosts"},
    {"TITLE_SEARCHFILESYSONHOSTS",         "Search File Systems on Hosts"},

    // reports of compliance data
    {"TITLE_SEARCHPOLICYONDATABASES",      "obsolete"},
    {"TITLE_POLICYONDATABASES",            "obsolete"},
    {"TITLE_SEARCHPOLICYDETAILSONDATABASES",   "obsolete"},
    {"TITLE_POLICYDETAILSONDATABASES",         "obsolete"},
    {"TITLE_SEARCHPOLICYONHOSTS",          "obsolete"},
    {"TITLE_POLICYONHOSTS",                "obsolete"},
    {"TITLE_SEARCHPOLICYDETAILSONHOSTS",   "obsolete"},
    {"TITLE_POLICYDETAILSONHOSTS",         "obsolete"},
    {"TITLE_SEARCHPOLICYRULES",            "obsolete"},
    {"TITLE_POLICYRULES",                  "obsolete"},

    {"TITLE_SQLSEARCH",                    "Oracle Enterprise Manager - Search Using SQL"},

    // FIELD headers
    {"HDR_ORACLESOFTWARE",                 "Search Software Installations"},
    {"HDR_ORACLEPRODUCTCONFIG",            "Search Oracle Product Configuration Data"},
    {"HDR_ORACLEOSCONFIG",                 "Search Host Operating System Configuration Data"},
    {"HDR_POLICYDATA",                     "obsolete"},

    {"HDR_ADVANCEDSEARCH",                 "Advanced Search"},
    {"HDR_SQLSEARCH",                      "Search Using SQL"},

    {"HDR_SEARCHCRITERIA",                 "Search"},
    {"HDR_SQLQUERY",                       "SQL Query"},
    {"HDR_RESULTS",                        "Results"},

    {"OPT_EXACT",                          "exactly matches"},
    {"OPT_NOTEXACT",                       "does not match"},
    {"OPT_CONTAINS",                       "contains"},
    {"OPT_NOTCONTAINS",                    "does not contain"},

    {"OPT_LT",                             "less than"},
    {"OPT_GT",                             "greater than"},
    {"OPT_LTE",                            "less than or equal to"},
    {"OPT_GTE",                            "greater than or equal to"},
    {"OPT_EQ",                             "equal to"},
    {"OPT_NE",                             "not equal to"},
    {"OPT_LT_TEXT_NUM",                    "less than"},
    {"OPT_GT_TEXT_NUM",                    "greater than"},
    {"OPT_LTE_TEXT_NUM",                   "less than or equal to"},
    {"OPT_GTE_TEXT_NUM",                   "greater than or equal to"},

    {"OPT_BEFORE_INCLUDING",               "less than or equal to"},
    {"OPT_AFTER_INCLUDING",                "greater than or equal to"},

    {"OPT_BETWEEN",                        "between"},
    {"OPT_ENUMERATION",                    "enumeration"},
    {"OPT_ALL",                            "all"},

    {"OPT_CRITICAL",                       "Critical"},
    {"OPT_WARNING",                        "Warning"},
    {"OPT_HIGH",                           "High"},
    {"OPT_MEDIUM",                         "Medium"},
    {"OPT_LOW",                            "Low"},
    {"OPT_INFORMATIONAL",                  "Informational"},

    {"OPT_DATABASE",                       "Database"},
    {"OPT_HOST",                           "Host"},

    {"OPT_NOT_IGNORED",                    "Only not ignored"},
    {"OPT_IGNORED",                        "Only ignored"},

    {"OPT_VIOLATIONS",                     "Violations"},
    {"OPT_VIOLATIONS_ALL",                 "Violations, Including Ignored"},

    {"LBL_PATCHNAME",                      "Patch Number"},
    {"LBL_NUMPATCHES",                     "Number of Patches"},
    {"LBL_OSNAME",                         "OS Name"},
    {"LBL_NAME",                           "Name"},
    {"LBL_NICNAME",                        "NIC Name"},

    {"LBL_HOST",                           "Host"},
    {"LBL_PATCHES",                        "Patches"},
    {"LBL_PRODUCT",                        "Product"},
    {"LBL_PRODUCTNAME",                    "Product Name"},
    {"LBL_PRODUCTVERSION",                 "Product Version"},
    {"LBL_HOSTNAME",                       "Host Name"},
    {"LBL_HOMENAME",                       "Oracle Home Name"},
    {"LBL_VERSION",                        "Version"},
    {"LBL_DESCRIPTION",                    "Description"},
    {"LBL_HOMELOCATION",                   "Home Location"},
    {"LBL_BASEVERSION",                    "Base Version"},

    {"LBL_DATABASENAME",                   "Database Name"},
    {"LBL_SOURCENAME",                     "Source Name"},
    {"LBL_PARAMETERNAME",                  "Property Name"},
    {"LBL_VALUE",                          "Property Value"},
    {"LBL_ISDEFAULT",                      "Is Default"},

    {"LBL_COMPONENTNAME",                  "Component"},
    {"LBL_COMPONENTTYPE",                  "Component Type"},
    {"LBL_OPERATINGSYSTEM",                "Operating System"},

    {"LBL_GROUPNAME",                      "Group Name"},
    {"LBL_HOSTGROUPHINT",                  "Specify groups that contain hosts"},
    {"LBL_DATABASEGROUPHINT",              "Specify groups that contain databases"},
    {"LBL_BEGINDATE",                      "Start Date"},
    {"TIP_BEGINDATE",                          "Find parameter value changes after start date"},
    {"LBL_ENDDATE",                        "End Date"},
    {"TIP_ENDDATE",                        "Find parameter value changes before end date"},
    {"LBL_OPERATION",                      "Operation"},

    {"LBL_OLDVALUE",                       "Old Value"},
    {"LBL_NEWVALUE",                       "New Value"},
    {"LBL_TIME",                           "Time"},
    {"RESULT",                             "Result"},

    {"LBL_SWNAME",                         "Software Name"},
    {"LBL_VENDOR",                         "Vendor"},
    {"LBL_SWVERSION",                      "Software Version"},

    {"LBL_PATCHSETNAME",                   "Patch Set Name"},
    {"LBL_BUGSFIXED",                      "Bugs Fixed"},

    {"LBL_DOMAIN",                         "Domain"},
    {"LBL_OSNAMEVERSION",                  "Operating System"},
    {"LBL_OSVENDOR",                       "Operating System Vendor"},
    {"LBL_OSDISTVERSION",                  "OS Distributor Version (Linux Only)"},

    {"LBL_HWCONFIG",                       "Hardware"},
    {"LBL_INETADDR",                       "INET Address"},
    {"LBL_MAXTRANSFERUNIT",                "Maximum Transfer Units"},
    {"LBL_BROADCASTADDR",                  "Broadcast Address"},
    {"LBL_MASK",                           "Mask"},
    {"LBL_FLAGS",                          "Flags"},
    {"LBL_MACADDR",                        "MAC Address"},

    {"LBL_RESNAME",                        "Resource Name"},
    {"LBL_TYPE",                           "Type"},
    {"LBL_MNTLOC",                         "Mount Location"},
    {"LBL_MNTOPT",                         "Mount Options"},

    {"LBL_REFRESHTIME",                    "Refresh Time"},
    {"LBL_DELTATIME",                      "Change Discovered"},
    {"LBL_DELTAGUID",                      "Entry GUID"},
    {"LBL_TIMEZONE",                       "Time Zone"},

    {"LBL_TARGETNAME",                     "Target Name"},
    {"LBL_TARGETTYPE",                     "Target Type"},
    {"LBL_CATEGORY",                       "Category"},
    {"LBL_TYPEOFCHANGE",                   "Type of Change"},
    {"LBL_DESCRIPTOR",                     "Descriptor"},
    {"LBL_ATTRIBUTE",                      "Attribute"},
    {"LBL_KEY1",                           "Key 1"},
    {"LBL_KEY2",                           "Key 2"},
    {"LBL_KEY3",                           "Key 3"},
    {"LBL_KEY4",                           "Key 4"},
    {"LBL_KEY5",                           "Key 5"},
    {"LBL_KEY6",                           "Key 6"},
    {"LBL_CHANGES",                        "History Records"},
    {"LBL_ENTRIES",                        "History Entries"},
    {"LBL_POLICYGROUP",                    "obsolete"},
    {"LBL_POLICYRULE",                     "obsolete"},
    {"LBL_POLICYPRIORITY",                 "obsolete"},
    {"LBL_POLICYCATEGORY",                 "obsolete"},
    {"LBL_POLICYTARGETTYPE",               "obsolete"},
    {"LBL_POLICYDESC",                     "obsolete"},
    {"LBL_POLICYRECOMM",                   "obsolete"},
    {"LBL_POLICYVIOLATIONCT",              "obsolete"},
    {"LBL_POLICYVIOLATIONS",               "obsolete"},
    {"LBL_POLICYVIOLATION",                "obsolete"},
    {"LBL_POLICYIGNOREFLAGQUEST",          "obsolete"},
    {"LBL_POLICYIGNOREDFLAG",              "obsolete"},
    {"LBL_POLICYIGNOREDBY",                "obsolete"},
    {"LBL_POLICYSINCEDATE",                "obsolete"},
    {"LBL_LASTDATE",                       "obsolete"},
    {"LBL_SINCEDATE",                      "obsolete"},
    
    // buttons
    {"BTN_SEARCHSQL",                      "Search Using SQL"},
    {"BTN_CLEAR",                          "Clear"},
    {"BTN_SEARCH",                         "Search"},
    {"BTN_SAVETOFILE",                     "Save to File"},

    // alt texts
    {"ALT_NODATA",                         "(No Data Found)"},

    // messages
    {"INFO_NORESULTS",                     "No Search Results found matching the criteria specified."},
    {"MSG_EMPTYSEARCH",                    "Search Status"},
    {"ERR_SEARCH",                         "Error occurred during Search."},
    {"MSG_PRESSSEARCH",                    "(No Search conducted)"},
    {"ERRHDR_INVNUMBER",                   "Invalid Number"},
    {"ERR_INVNUMBER",                      "Comparison value for {0} must be a valid number."},
    {"SHORTDESC_SQLQUERY",                 "The following text block contains the SQL query to execute. You can enter a new query, or modify the existing query and click search for new results."},
    {"MSG_NORESULTS",                      "No results to save. Click Search to populate results table, then click Save to File."},
    {"MSG_EXPFAILED",                      "Export Search Failed"},
    {"TBLSUM_RESULTSTABLE",                "Table of search results."},

    {"XLBL_BEGINDATE",                     "Start Date"},
    {"XLBL_ENDDATE",                       "End Date"},

    {"ERRMSG_SEARCHHOMETIP",                "The base version is the version number of the product when it was installed."},

    {"LBL_SOURCE",                          "Source"},

    {"LBL_PATCHSETS",                       "Patch Sets in Home"},
    {"LBL_INTERIMPATCHES",                  "Interim Patches in Home"},
    {"LBL_BUGSFIXEDBYINT",                  "Bugs Fixed by Interim Patches"},

    {"LBL_ORACLEHOME",                      "Oracle Home"},

    // Time units
    {"OPT_DAYS",                          "Days"},
    {"OPT_MINS",                          "Minutes"},
    {"OPT_HOURS",                         "Hours"},

    // Header
    {"HDR_NETWORK",                        "Network"},
    {"HDR_BROWSER",                        "Browser"},
    {"HDR_HARDWARE",                       "Hardware"},

    // Search Configuration
    {"BTN_SIMPLE",                         "Simple Search"},
    {"BTN_ADVANCED",                       "Advanced Search"},

    // Client Configuration
    {"BTN_DELETE",                         "Delete"},
    {"TITLE_CSACONFIG",                    "Client Configurations"},
    {"LBL_TOTALCLIENTS",                     "Total Number of Clients"},

    {"INSTR_CSACLIENT",                   "This search shows the results of client configurations collected by the Oracle Client Configuration Collector.  The criteria can be modified in the Simple Search or Advanced Search section to filter the results."},

    {"OPT_BEGINSWITH",                     "starts with"},
    {"OPT_ENDSWITH",                       "ends with"},
    {"OPT_NOTBEGINSWITH",                  "does not start with"},
    {"OPT_NOTENDSWITH",                    "does not end with"},
    
    {"ERRHDR_REMOVECLIENT",                    "Error during delete"},
    {"ERRMSG_REMOVECLIENT",                    "Failed to delete the client."},
    {"ERRHDR_NOCLIENTSSELECTED",               "No clients selected"},
    {"ERRMSG_NOCLIENTSSELECTED",               "You must select at least one client to delete."},
    
    // Client Confirmation
    {"MSG_CONFIRMDELCLIENTS",              "Confirm delete clients"},
    {"BTN_NO",                             "No"},    
    {"BTN_YES",                            "Yes"},             
    {"MSG_DELCLIENTS",                     "Delete the following clients : {0} ?"},
    
    {"LBL_AVAILABLE_SEARCHES",             "Configuration Searches"},
    {"BTN_GO",                             "Go"},
    {"MSG_NO_AVAILABLE_SRCH",              "No Configuration Searches available."},
    {"SHORTDESC_HELPICON",                 "Additional Help"},
    {"ANY",                                "Any"},
    {"BREADCRUMB_STRING",                  "Search Configurations"},
    {"LBL_HOSTNAME$LBL_TARGETTYPE",        "Member Of"},
    {"LBL_MEMBEROF",                       "Member Of"}, //Host Member Of Group alias 
    {"LBL_HWCONFIGMA",                     "Machine Architecture"},
    {"LBL_MEMSIZE",                        "Memory Size (MB)"},
    {"LBL_DISKCAPACITY",                   "Local Disk Capacity (GB)"},
    {"LBL_CLOCKFREQ",                      "Clock Frequency (MHz)"},
    {"LBL_CPUNUM",                         "Number of CPUs"},
    
    {"LBL_MA_ARCHI",                       "Machine Architecture"},
    {"LBL_HW_PROVIDER",                    "Hardware Provider"},
    {"LBL_OS_DIST_VERSION",                "OS Distributor Version (Linux only)"},
    {"LBL_SYSCONFIG",                      "System Configuration"},
    {"LBL_TARGET_PROP_HOST",               "Host Property"},
    {"LBL_INSTALLED_LOCATION",             "Installed Location"},
    
    {"LBL_PROG_STEP",          "Executing Search"},
    {"LBL_PROG_HEADER",        "Search in Progress"},
    {"LBL_PROG_PRIM_MSG",      "Search in Progress"},
    {"LBL_PROG_SEC_MSG",       "Please wait while your search is being performed. " +
                               "You can use the cancel button to cancel this search operation."},
    {"LBL_CANCEL_FINISH_MSG",  "Processing has already been finished or cancelled"}, 
    
    // Target selection titles
    {"HEADER_GROUP_SEL",                "Select Targets : Groups"},
    {"HEADER_HOST_SEL",                 "Select Targets : Hosts"}
  };
}
