/*
 * Supplies the fixed English text for the applet's progress messages, compliance and status
 * labels, section headers, data-field labels, connection types, cache-update options and error
 * messages, keyed by constant strings. The class is a ListResourceBundle, so the standard
 * ResourceBundle machinery reads the key/value pairs from getContents and serves them through
 * lookups such as getString. Because this class carries no locale suffix, ResourceBundle.getBundle
 * with this base name resolves to it for any locale that has no more specific subclass with the
 * same base name. The table is the only state, and it is static and shared by every instance.
 */
package oracle.sysman.eml.ecm.csa.applet;

import java.util.ListResourceBundle;

/**
 * Lookups go through the inherited ResourceBundle methods, which load the pairs from getContents
 * once and then answer from their own map. A key that is absent here and in any parent bundle
 * makes getString throw MissingResourceException instead of returning null. Keys are matched
 * exactly and case-sensitively, so a caller must use the spelling in the table as it stands,
 * including IS_WINDWS_ADMIN and CACHE_UPDATE_UKNOWN.
 */
public class CSAAppletResourceBundle extends ListResourceBundle
{
	/**
	 * Returns the shared static array itself rather than a copy. ListResourceBundle reads it when
	 * the first lookup happens and copies the pairs into its own map. Changing array elements
	 * after that point therefore does not change what lookups return.
	 */
	public Object[][] getContents() {return contents;}

	/**
	 * Each row is a two-element array whose first element is the String key and whose second is
	 * the value. Every value here is a String, so getString can read every key without a
	 * ClassCastException. When a key appears twice, as STATUS_TIP does, the later pair replaces
	 * the earlier one in the loaded map. Both STATUS_TIP rows hold the same text, so the result is
	 * the same either way. Entries such as RULE_STAT_LIST, UNEXPECTED_ERR, INVALID_RULE_FILE and
	 * INVALID_FILTER_FILE are stored with literal {0}-style placeholders, and getString returns
	 * those braces unfilled. For example, passing RULE_STAT_LIST with 2, 1, 0 and 5 to
	 * MessageFormat.format yields "2 Critical, 1 Warning, 0 Info, 5 Passed".
	 */
	static final Object[][] contents = 
                                 { 
                                   // UI Strings
                                   {"PROCESSING",                                    "Processing: Client System Analyzer"},
                                   {"DATA_PENDING",                                  "Gathering Client Configuration Data"},
                                   {"CUSTOM_PENDING",                                "Gathering Additional Information"},
                                   {"RULES_PENDING",                                 "Checking Client Compliance"},
                                   {"POST_PENDING",                                  "Sending Data to Server"},
                                   
                                   {"COMPLIANCE_HEADER",                             "Compliance Alerts"},
                                   {"COMPLIANCE_INSTR_TEXT",                         "This section displays information " +
                                                                                     "about each rule evaluated by " +
                                                                                     "the Client System Analyzer."},
						           {"RULE_LABEL",                                    "Rule"},
								   {"DESC_LABEL",                                    "Description"},
								   {"STATUS_LABEL",                                  "Status"},
								   {"STATUS_TIP",                                    "Status of applet"},
								   {"RESULTS_LABEL",                                 "Data Collected"},
								   {"RESULTS_TIP",                                   "Data collected by the applet"},
                                   {"SECURITY_ERR_MSG",                              "The Client System Analyzer cannot be run because you have not accepted the security " +
                                                                                     "certificate for the applet."},
                                   {"ERROR",                                         "Error"},
                                   {"STATUS_TIP",                                    "Status of applet"},
                                   {"DATA_COLLECT_FAIL",                             "Error: Could not gather enough information to identify client"},
                                   {"POST_STATUS_MSG_PASSED",                        "Data Posted Successfully"},
                                   {"POST_STATUS_ERR_1",                             "CSA completed, but the output directory on the server could not be found"},
                                   {"POST_STATUS_ERR_2",                             "CSA completed, but an exception occurred processing the data at the server"},
                                   {"POST_STATUS_ERR_3",                             "CSA completed, but the data posted exceeded the file size limit on the server"},
                                   {"POST_STATUS_ERR_4",                             "CSA completed, but the posted data had no session ID"},
                                   {"POST_STATUS_ERR_5",                             "CSA completed, but an unknown error occurred on the server"},
                                   {"POST_STATUS_ERR_6",                             "CSA completed, but the format of the server's response is not recognized by CSA"},
                                   {"NO_RESPONSE_CODE",                              "CSA completed, but there was no response from the server"},
                                   
                                   // Section Header Strings
                                   {"CLIENT_ID_INFO_TABLE",                          "Client Identification Information"},
                                   {"NETWORK_INFO_TABLE",                            "Network and Browser Information"},
                                   {"COOKIES_TABLE",                                 "Collected Cookies"},
                                   {"HW_TABLE",                                      "Hardware Information"},
                                   {"CPU_TABLE",                                     "CPU Information"},
                                   {"IOCARD_TABLE",                                  "I/O Card Information"},
                                   {"NIC_TABLE",                                     "NIC Information"},
                                   {"OS_TABLE",                                      "Operating System Information"},
                                   {"OS_COMP_TABLE",                                 "Operating System Components"},
                                   {"OS_PROP_TABLE",                                 "Operating System Properties"},
                                   {"FS_TABLE",                                      "OS File Systems"},
                                   {"OS_REG_SW_TABLE",                               "OS-Registered Software"},
                                   {"CUSTOM_TABLE",                                  "Additional Information"},
                                   
                                   
                                   // Error Messages
                                   {"ID_TABLE_NOT_FOUND",                            "Client Identification Information was not found"},
                                   {"TABLE_NOT_FOUND",                               "Table was not found"},
                                   {"TABLE_ZERO_ROWS",                               "table was found but had 0 rows"},
                                   {"COL_NOT_COLLECTED",                             "Not Collected"},
                                   
                                   
                                   // Data Labels - Data Keys
                                   {"HOSTNAME_DISPLAY",                              "Host Name"}, 
                                   {"DOMAIN_DISPLAY",                                "Domain"}, 
                                   {"VENDOR_NAME_DISPLAY",                           "Hardware Provider"},
                                   {"SYSTEM_CONFIG_DISPLAY",                         "System Configuration"},
                                   {"MACHINE_ARCHITECTURE_DISPLAY",                  "Machine Architecture"},
                                   {"CLOCK_FREQ_IN_MHZ_DISPLAY",                     "Clock Frequency (MHz)"},
                                   {"MEMORY_SIZE_IN_MB_DISPLAY",                     "Memory Size (MB)"},
                                   {"AVAIL_MEMORY_SIZE_IN_MB_DISPLAY",               "Available Memory (MB)"},
                                   {"LOCAL_DISK_SPACE_IN_GB_DISPLAY",                "Local Disk Space (GB)"},
                                   {"AVAIL_LOCAL_DISK_SPACE_IN_GB_DISPLAY",          "Available Local Disk Space (GB)"},
                                   {"CPU_COUNT_DISPLAY",                             "Number of CPUs"},
                                   {"CPU_BOARD_COUNT_DISPLAY",                       "Number of CPU Boards"},
                                   {"IOCARD_COUNT_DISPLAY",                          "Number of IO Devices"},
                                   {"FAN_COUNT_DISPLAY",                             "Number of Fans"},
                                   {"POWER_SUPPLY_COUNT_DISPLAY",                    "Number of Power Supplies"},
                                   {"BOOT_DISK_VOLUME_SERIAL_NUM_DISPLAY",           "Boot Disk Volume Serial Number"},
                                   {"SYSTEM_BIOS_DISPLAY",                           "System BIOS"},
                                   {"SYSTEM_SERIAL_NUMBER",                          "System Serial Number"},
                                   {"FREQ_IN_MHZ_DISPLAY",                           "CPU Speed (MHz)"},
                                   {"ECACHE_IN_MB_DISPLAY",                          "ECACHE (MB)"},
                                   {"IMPL_DISPLAY",                                  "CPU Implementation"},
                                   {"REVISION_DISPLAY",                              "PROM Revision"},
                                   {"MASK_DISPLAY",                                  "Mask"},
                                   {"CPU_VENDOR_DISPLAY",                            "Vendor"},
                                   {"NAME_DISPLAY",                                  "Name"},
                                   {"BUS_DISPLAY",                                   "Bus Type"},
                                   {"BUS_SPEED_DISPLAY",                             "Bus Speed (MHz)"},
                                   {"FLAGS_DISPLAY",                                 "Flags"},
                                   {"MAX_TRANSFER_UNIT_DISPLAY",                     "Maximum Transfer Unit"},
                                   {"INET_ADDRESS_DISPLAY",                          "INET Address"},
                                   {"BROADCAST_ADDRESS_DISPLAY",                     "Broadcast Address"},
                                   {"MAC_ADDRESS_DISPLAY",                           "MAC Address"},
                                   {"HOSTNAME_ALIASES_DISPLAY",                      "Hostname Aliases"},
                                   {"DESCRIPTION_DISPLAY",                           "Description"},
                                   {"DEFAULT_GATEWAY_DISPLAY",                       "Default Gateway"},
                                   {"DHCP_ENABLED_DISPLAY",                          "DHCP Enabled"},
                                   {"OS_SW_VENDOR_NAME_DISPLAY",                     "Vendor"},
                                   {"BASE_VERSION_DISPLAY",                          "Base Version"},
                                   {"UPDATE_LEVEL_DISPLAY",                          "Update Level"},
                                   {"DISTRIBUTOR_VERSION_DISPLAY",                   "Distributor Version"},
                                   {"MAX_SWAP_SPACE_IN_MB_DISPLAY",                  "Maximum Swap Space (MB)"},
                                   {"ADDRESS_LENGTH_IN_BITS_DISPLAY",                "Address Length in Bits"},
                                   {"MAX_PROCESS_VIRTUAL_MEMORY_DISPLAY",            "Maximum Virtual Memory for Process"},
                                   {"TIMEZONE_DISPLAY",                              "Time Zone"},
                                   {"TIMEZONE_DELTA_DISPLAY",                        "Time Zone Offset from GMT (min)" },
                                   {"TIMEZONE_REGION_DISPLAY",                       "Time Zone Region"},
                                   {"TYPE_DISPLAY",                                  "Component Type"},
                                   {"VERSION_DISPLAY",                               "Version"},
                                   {"INSTALLATION_DATE_DISPLAY",                     "Installation Date"},
                                   {"SOURCE_DISPLAY",                                "Source"},
                                   {"VALUE_DISPLAY",                                 "Value"},
                                   {"RESOURCE_NAME_DISPLAY",                         "Resource Name"},
                                   {"MOUNT_LOCATION_DISPLAY",                        "Mount Location"},
                                   {"MOUNT_OPTIONS_DISPLAY",                         "Mount Options"},
                                   {"DISK_SPACE_IN_GB_DISPLAY",                      "Disk Space (GB)"}, 
                                   {"AVAIL_DISK_SPACE_IN_GB_DISPLAY",                "Available Disk Space (GB)"}, 
                                   {"LOCAL_DRIVE_DISPLAY",                           "Local Drive"},
                                   {"INSTALLED_LOCATION_DISPLAY",                    "Installed Location"},
                                   {"VENDOR_SW_SPECIFIC_INFO_DISPLAY",               "Vendor-Specific Information"},
                                   {"OS_USER_NAME_DISPLAY",                          "OS Username"},
                                   {"TARGET_KEY1_DISPLAY",                           "Target Key 1"},
                                   {"TARGET_KEY2_DISPLAY",                           "Target Key 2"},
                                   {"TARGET_KEY3_DISPLAY",                           "Target Key 3"},
                                   {"APPID_DISPLAY",                                 "Application Identifier"},
                                   {"WORST_RULE_STATUS_DISPLAY",                     "Overall Compliance"},
                                   {"NET_LATENCY_IN_MS_DISPLAY",                     "Network Latency (ms)"},
                                   {"NET_BANDWIDTH_IN_KBITPS_DISPLAY",               "Network Bandwidth(Kbps)"},
                                   {"NET_EFFECTIVE_IP_DISPLAY",                      "Effective IP Address"},
                                   {"NET_IP_DISPLAY",                                "IP Address"},
                                   {"NET_SUBNET_DISPLAY",                            "Subnet"},
                                   {"BROWSER_TYPE_DISPLAY",                          "Browser Type"},
                                   {"BROWSER_VERSION_DISPLAY",                       "Browser Version"},
                                   {"BROWSER_JVM_VENDOR_DISPLAY",                    "JVM Vendor"},
                                   {"BROWSER_JVM_VERSION_DISPLAY",                   "JVM Version"},
                                   {"BROWSER_PROXY_SERVER_DISPLAY",                  "Browser Proxy Server"},
                                   {"BROWSER_PROXY_EXCEPTIONS_DISPLAY",              "Browser Proxy Exceptions"},
                                   {"BROWSER_CACHE_SIZE_IN_MB_DISPLAY",              "Browser Cache Size(MB)"},
                                   {"BROWSER_CACHE_UPDATE_FRQ_DISPLAY",              "Browser Cache Update Policy"},
                                   {"BROWSER_HTTP1_1_SUPPORT_DISPLAY",               "HTTP 1.1 Support Enabled"},
                                   {"CSA_URL_HEADER_DISPLAY",                        "CSA Deployment URL Header"},
                                   {"CSA_URL_PARAMS_DISPLAY",                        "CSA Deployment URL Parameters"},
                                   {"DESTINATION_URL_HEADER_DISPLAY",                "Application Destination URL Header"},
                                   {"DESTINATION_URL_PARAMS_DISPLAY",                "Application Destination URL Parameters"},
                                   {"REFERRING_URL_HEADER_DISPLAY",                  "Referer URL Header"},
                                   {"REFERRING_URL_PARAMS_DISPLAY",                  "Referer URL Parameters"},
                                   {"CONNECTION_TYPE_DISPLAY",                       "Connection Type"},
                                   {"IS_WINDWS_ADMIN",                               "User Has Administrator Privileges"},
                                   {"WINDOWS_DOMAIN",                                "Windows Domain"},
                                   {"BROWSER_PROXY_ENABLED",                         "Browser Proxy Enabled"},
                                   {"AUTO_CONFIG_URL",                               "Browser Proxy Auto-Configuration URL"},
                                  
                                   
                                   // Data Labels - Connection Types
                                   {"DIALUP_CONN_TYPE",                              "Dialup"},
                                   {"CABLE_CONN_TYPE",                               "Cable"},
                                   {"LAN_CONN_TYPE",                                 "LAN"},
								   
								   // Other Misc Labels
                                   {"RULE_STAT_LIST",                                "{0} Critical, {1} Warning, " +
                                                                                     "{2} Info, {3} Passed"},
						           {"CONFIRMATION",                                  "Confirmation"},
                                   {"WARNING",                                       "Warning"},
                                   {"SUCCESS",                                       "The Client System Analyzer has completed successfully."},
                                   
                                   // Error Strings
                                   {"UNEXPECTED_ERR",                                "An unxpected error has occurred.  See the Java Console for details.\n{0}"},
                                   {"NO_URL_CONNECTION",                             "Could not establish connection with server"},
                                   {"RULE_EVAL_ERROR",                               "An unexpected error occurred while checking compliance. Please contact the server administrator"},
                                   {"CUSTOM_CODE_ERROR",                             "An unexpected error occurred while gathering additional data. Please contact the server administrator"},
                                   {"FILTER_ERROR",                                  "An error occurred while collecting the list of OS-registered software. " +
                                                                                     "Please contact your system administrator. The list will not be reported."},
                                   {"INVALID_RULE_FILE",                             "The rule file specified by the administrator, " +
                                                                                     "{0}, could not be downloaded by the applet. " +
                                                                                     "Please notify your CSA administrator."},
                                   {"INVALID_FILTER_FILE",                           "The OS-registered software filter file " +
                                                                                     "specified by the administrator, " +
                                                                                     "{0}, could not be found. " +
                                                                                     "Please notify your CSA administrator."},
                                   // Cache Update Options
                                   {"CACHE_UPDATE_NEVER",                            "Never"},
                                   {"CACHE_UPDATE_UKNOWN",                           "Unknown"},
                                   {"CACHE_UPDATE_START_IE",                         "Whenever Internet Explorer is started"},
                                   {"CACHE_UPDATE_EVERY_TIME",                       "Every time"},
                                   {"CACHE_UPDATE_AUTO",                             "Automatically"},
                                   {"CACHE_UPDATE_OUT_OF_DATE",                      "When the page is out of date"},
                                   {"CACHE_UPDATE_SESSION",                          "Once per session"},
                                   
                                   // Column Labels
                                   {"TYPE",                                          "Category"}
                                 };   
}
