/*
 * Holds the shared constants for the CSA pages: image paths, page destinations, stored-procedure
 * call strings, result column names, table-view map keys, message label and sort identifiers,
 * status codes, chart colours and URL parameter names. No methods or state exist; class
 * initialization only builds the static arrays. Every String and int field is a compile-time
 * constant, so Java copies its value into each class that reads it, and a changed value reaches
 * those classes only when they are recompiled. Many groups reuse the same literal, such as "name"
 * or "value", so code should refer to the named field and not to the string it holds.
 */
package oracle.sysman.eml.ecm.csa;

import java.awt.Color;

/**
 * Constant values for CSA are stored here
 */
public class CSAConsts
{
    /**
     * Independent indicators with no action in pages
     */
    public static final String S_IMAGE_UP = "/em/images/40up.gif";
    /**
     * Each indicator image is an absolute path under /em/images. The five status images use the
     * same status names as COMP_CHART_MSG_IDS and NA_STAT_CODE below, but nothing in this class
     * ties an image to a code.
     */
    public static final String S_IMAGE_DOWN = "/em/images/40down.gif";
    public static final String S_IMAGE_PASSED =  "/em/images/ok.gif";
    public static final String S_IMAGE_INFO =  "/em/images/infoseverityind_status.gif";
    public static final String S_IMAGE_WARNING =  "/em/images/warningind_status.gif";
    public static final String S_IMAGE_CRITICAL =  "/em/images/criticalind_status.gif";
    public static final String S_IMAGE_NA =  "/em/images/unknown13.gif";


	//page destinations
    //ECM reporting
	public static final String S_PAGE_CSA_SEARCHCSACLIENTS = "ecm/csa/searchCSACollections";
	/**
	 * These reporting destinations have no leading slash and no .jsp suffix, which is a different
	 * path form from the out-of-box group below; a new entry should follow the form of its own
	 * group.
	 */
	public static final String S_PAGE_SEARCH_CHART_DRILLDOWN = "ecm/csa/CSAChartDrilldown";
	public static final String S_PAGE_CSA_FAILEDCSACLIENTS = "ecm/csa/failedCollections";
	/**
	 * The six destinations from here to S_PAGE_CSA_CLIENT have their exact strings repeated by the
	 * *_DETAILS_DEST fields and HOMEPAGE_DEST further down. Editing one copy leaves the other
	 * pointing at the old page.
	 */
	public static final String S_PAGE_CSA_OSGENERAL = "ecm/csa/osGeneral";
	public static final String S_PAGE_CSA_OSFILESYS = "ecm/csa/osFileSystems";
	public static final String S_PAGE_CSA_OSPATCHES = "ecm/csa/osPatches";
	public static final String S_PAGE_CSA_NETWORKBROWSER = "ecm/csa/networkBrowserDetails";
	public static final String S_PAGE_CSA_HARDWAREDETAILS = "ecm/csa/hardwareDetails";
	public static final String S_PAGE_CSA_CLIENT = "ecm/csa/CSAClient";

	//out of box management
	public static final String S_PAGE_CSA_COLLECTOR = "/ecm/csa/CSACollector.jsp";
	/**
	 * Every path in the out-of-box group starts with a slash. Four of the paths (CSACollector,
	 * CSA_em, CSA_off and CSAr) name JSP files directly, and the other three have no suffix.
	 */
	public static final String S_PAGE_MANAGE_OOB = "/ecm/csa/outOfBox";
	public static final String S_PAGE_DEPLOY_CSA = "/ecm/csa/deployCSA";
	public static final String S_PAGE_COLLECTION_TAGS = "/ecm/csa/targetAssociations";
	public static final String S_PAGE_CSA_OOB = "/ecm/csa/CSA_em.jsp";
	public static final String S_PAGE_CSA_OOB_OFF = "/ecm/csa/CSA_off.jsp";
	public static final String S_PAGE_CSA_RECEIVER = "/ecm/csa/CSAr.jsp";
	
	/**
	 * The client tab pages name JSP files with a leading slash. S_PAGE_CSA_CLIENT_GENERAL points
	 * at the same CSAClient page name as S_PAGE_CSA_CLIENT above, but in the slash-and-suffix
	 * form, so the two strings are not equal and cannot be used in place of each other.
	 */
	public static final String S_PAGE_CSA_CLIENT_GENERAL = "/ecm/csa/CSAClient.jsp";
	public static final String S_PAGE_CSA_CLIENT_RULES = "/ecm/csa/CSAClientRules.jsp";
	public static final String S_PAGE_CSA_CLIENT_SW = "/ecm/csa/CSAClientSW.jsp";
	public static final String S_PAGE_CSA_CLIENT_CUSTOM = "/ecm/csa/CSAClientCustom.jsp";
	public static final String S_PAGE_CSA_CLIENT_COOKIES = "/ecm/csa/CSAClientCookies.jsp";

	//constants
	public static final String S_CSAPREFIX = "CSA_";
	
	//search results objects
	public static final String S_CSASEARCHOBJECT = "csaSearchObject";
	
	//DB procedure queries
	public static final String homepageQuery = "begin ecm_csa.client_homepage_data(?,?,?,?,?,?); end;";
	/**
	 * Each query string is an anonymous PL/SQL block that calls one package procedure. Each JDBC ?
	 * is one positional argument, and a caller must bind every placeholder before executing the
	 * statement. For example, homepageQuery has six placeholders, hwDetailsQuery five,
	 * collectorQuery four, networkDetailsQuery two and deleteFailedQuery one. Adding an argument
	 * to a procedure therefore means adding a ? here and a matching bind in every caller.
	 */
	public static final String hwDetailsQuery = "begin ecm_csa.client_hw_details(?,?,?,?,?); end;";
	public static final String osDetailsQuery = "begin ecm_csa.client_os_general_data(?,?,?); end;";
	public static final String networkDetailsQuery = "begin ecm_csa.client_network_browser_data(?,?); end;";
	public static final String osFileSystemsQuery = "begin ecm_csa.client_os_filesystem_data(?,?,?); end;";
	public static final String osPatchesQuery = "begin ecm_csa.client_os_patches_data(?,?,?); end;";
	public static final String collectorQuery = "begin ecm_csa.collector_details(?,?,?,?); end;";
	public static final String targetAssocQuery = "begin ecm_csa.target_assoc_details(?,?,?,?); end;";
	/**
	 * The last three blocks call the mgmt_ecm_csa_pkg package, not the ecm_csa package used by the
	 * calls above. createTargetAssocQuery and deleteTargetAssocQuery each take two arguments, and
	 * deleteFailedQuery takes one.
	 */
	public static final String createTargetAssocQuery = "begin mgmt_ecm_csa_pkg.create_target_association(?,?); end;";
	public static final String deleteTargetAssocQuery = "begin mgmt_ecm_csa_pkg.remove_assoc(?,?); end;";
	public static final String deleteFailedQuery = "begin mgmt_ecm_csa_pkg.remove_failed(?); end;";

	//help topics
	public static final String GETTING_STARTED_PAGE_HELP = "inv_cs_csa_gettingstarted";
	/**
	 * The help-topic identifiers are all lower-case snake case. ASSOC_HELP_JSCRIPT further down
	 * passes an identifier of the same shape as the topic query parameter when it opens a 650 by
	 * 450 help window through openWindow.
	 */
	public static final String DEPLOY_PAGE_HELP = "inv_cs_csa_deploy_independently";
	public static final String SEARCH_PAGE_HELP = "invclient_configurations_page";
	public static final String SEARCH_FAILED_PAGE_HELP = "inv_cs_csa_searchfailed_collections_page";
	public static final String FAILED_PAGE_HELP = "inv_cs_csa_failed_collection_page";
	public static final String MANAGE_ASSOC_PAGE_HELP = "inv_cs_csa_collectiontags_associations";
	public static final String CREATE_ASSOC_PAGE_HELP = "inv_cs_csa_current_tagassn_assoctargets_page";
	public static final String MANAGE_OOB_PAGE_HELP = "inv_cs_csa_ingrid_control_page";
	public static final String CHART_DRILLDOWN_PAGE_HELP = "inv_cs_csa_chartdrilldown_help";
	public static final String CLIENT_HOMEPAGE_HELP = "inv_cs_client_configuration_page";
	public static final String CLIENT_HW_PAGE_HELP = "invclient_configuration_hardware_details_page";
	public static final String CLIENT_NETWORK_PAGE_HELP = "invclient_configuration_network_and_browser_details_page";
	public static final String CLIENT_OS_DETAILS_PAGE_HELP = "invclient_configuration_operating_system_details_general_page";
	public static final String CLIENT_OS_PATCHES_PAGE_HELP = "invclient_configuration_operating_system_details_patches_page";
	public static final String CLIENT_OS_FS_PAGE_HELP = "invclient_configuration_operating_system_details_file_systems_page";
	public static final String COLLECTOR_TARGET_PAGE_HELP = "inv_cs_collector_target_page";
	
	//columns for home page data query
	public static final String DISPLAY_NAME_COL = "display_name";
	/**
	 * These values are database column names, not display labels. Most are lower-case snake case;
	 * the exceptions are IPADDR_COL ("IP_addr") here and, further down, JVM_COL ("JVM") and
	 * TARGET_LIST_COL ("targetList").
	 */
	public static final String TARGET_KEY1_COL = "target_key1";
	public static final String TARGET_KEY2_COL = "target_key2";
	public static final String TARGET_KEY3_COL = "target_key3";
	public static final String HOSTNAME_COL = "hostname";
	public static final String DOMAIN_COL = "domain";
	/**
	 * Constant names do not always echo their column. IS_ADMIN_COL holds is_windows_admin,
	 * APPURL_COL holds dest_url, NUMPROPS_COL holds number_of_custom_values and NUMCPUS_COL holds
	 * cpu_count. To trace a column back to its constant, search by the value rather than by the
	 * field name.
	 */
	public static final String IS_ADMIN_COL = "is_windows_admin";
	public static final String WINDOWS_DOMAIN_COL = "windows_domain";
	public static final String USERNAME_COL = "username";
	public static final String APPURL_COL = "dest_url";
	public static final String CSAURL_COL = "csa_url";
	public static final String REFURL_COL = "ref_url";
	public static final String NUMPROPS_COL = "number_of_custom_values";
	public static final String IPADDR_COL = "IP_addr";
	public static final String LATENCY_COL = "latency";
	public static final String BANDWIDTH_COL = "bandwidth";
	public static final String BROWSER_COL = "browser";
	public static final String PROXY_COL = "proxy_server";
	public static final String SC_COL = "sc";
	public static final String MA_COL = "ma";
	public static final String PROVIDER_COL = "provider";
	public static final String NUMCPUS_COL = "cpu_count";
	public static final String MEM_COL = "memory_size";
	public static final String DISK_COL = "disk_size";
	public static final String OS_COL = "os";
	public static final String PATCHES_COL = "number_of_os_patches";
	public static final String TIMESTAMP_COL = "timestamp";
	public static final String COLLECTOR_COL = "collector";
	public static final String CONNECTION_TYPE_COL = "connection_type";
	public static final String OVERALL_COMPLIANCE_COL = "overall_compliance";
	public static final String APPLICATION_ID_COL = "application_id";
	
	public static final String SW_COL = "sw_name";
	public static final String SW_VERSION_COL = "sw_version";
	public static final String VENDOR_COL = "vendor_name";
	public static final String INSTLOC_COL = "installed_location";
	public static final String INSTTIME_COL = "install_date";
	
	/**
	 * Cookie and property columns share the generic strings "name" and "value": COOKIENAME_COL
	 * equals PROPNAME_COL, and COOKIEVAL_COL equals PROPVAL_COL. A map keyed by these strings
	 * cannot hold a cookie field and a property field at the same time; they are told apart only
	 * by the result they were read from.
	 */
	public static final String COOKIENAME_COL = "name";
	public static final String COOKIEVAL_COL = "value";
	
	public static final String PROPTYPE_COL = "category";
	public static final String PROPNAME_COL = "name";
	public static final String PROPVAL_COL = "value";
	
	//table view key columns
	public static final String SW_NAME_KEY = "swName";
	/**
	 * Unlike the column names above, these keys are camel case; for example, SW_NAME_KEY is
	 * "swName" while SW_COL is "sw_name". A view row keyed by these strings therefore cannot be
	 * read with the *_COL values, and each field needs its own column-to-key step.
	 */
	public static final String VENDOR_NAME_KEY = "vendorName";
	public static final String INST_LOC_KEY = "instLocation";
	public static final String INST_TIME_KEY = "instTime";
	public static final String COOKIE_NAME_KEY = "cookieName";
	public static final String COOKIE_VAL_KEY = "cookieValue";
	public static final String PROP_TYPE_KEY = "propType";
	public static final String PROP_NAME_KEY = "propName";
	public static final String PROP_VAL_KEY = "propVal";

	//target view key url parameters
	public static final String NAME_URL_PARAM = "target";
	/**
	 * A target reference takes three key parameters, key1, key2 and key3, which parallel the three
	 * TARGET_KEYn_COL columns above. KEY1_URL_PARAM through KEY3_URL_PARAM hold exactly the same
	 * strings as KEY1_COL through KEY3_COL further down.
	 */
	public static final String TAB_URL_PARAM = "tabChoice";
	public static final String KEY1_URL_PARAM = "key1";
	public static final String KEY2_URL_PARAM = "key2";
	public static final String KEY3_URL_PARAM = "key3";
    public static final String EVENT_URL_PARAM = "event";

	//additional columns selected for query for search results by status page
	public static final String EFFECTIVE_IP_ADDR_COL = "effective_ip_addr";
	public static final String SUBNET_COL = "subnet";
	public static final String JVM_COL = "JVM";
	public static final String BROWSER_PROXY_EXCEPTIONS_COL = "browser_proxy_exceptions";
	public static final String BROWSER_CACHE_SIZE_COL = "browser_cache_size";
	public static final String CACHE_UPDATE_FREQ_COL = "cache_update_freq";
	public static final String HTTP1_1_SUPPORT_COL = "http1_1_support";
	public static final String AUTO_CONFIG_URL_COL = "auto_config_url";
	public static final String BROWSER_PROXY_ENABLED_COL = "browser_proxy_enabled";
	public static final String OS_VENDOR_COL = "os_vendor";
	public static final String OS_DISTRIBUTOR_VERSION_COL = "os_distributor_version";
	public static final String MAX_SWAP_SPACE_COL = "max_swap_space";
	public static final String OS_ADDR_LENGTH_COL = "os_address_length";
	public static final String OS_TIMEZONE_COL = "os_timezone";
	public static final String OS_TIMEZONE_REGION_COL = "os_timezone_region";
	public static final String OS_TIMEZONE_DELTA_COL = "os_timezone_delta";
	public static final String OS_MAX_PROCESS_VIRTUAL_MEMORY_COL = "os_max_process_virtual_memory";

	//os properties table
	public static final String OS_PROP_SOURCE_COL = "os_prop_source";
	/**
	 * Each OS property column has a shorter key below: os_prop_source becomes "source",
	 * os_prop_name becomes "name" and os_prop_value becomes "value". The last two repeat the
	 * generic strings used by the cookie and property groups.
	 */
	public static final String OS_PROP_NAME_COL = "os_prop_name";
	public static final String OS_PROP_VALUE_COL = "os_prop_value";

	public static final String OS_PROP_SOURCE_KEY = "source";
	public static final String OS_PROP_NAME_KEY = "name";
	public static final String OS_PROP_VALUE_KEY = "value";

	//os filesystem columns
	public static final String RESOURCE_NAME_COL = "resource_name";
	public static final String TYPE_COL = "type";
	public static final String MOUNT_LOCATION_COL = "mount_location";
	public static final String MOUNT_OPTIONS_COL = "mount_options";

	/**
	 * In the file-system group, the key and the column hold the same string only for type
	 * ("type"). Name ("name" against resource_name), mount location ("loc") and mount options
	 * ("opt") all differ from their columns.
	 */
	public static final String RESOURCE_NAME_KEY = "name";
	public static final String TYPE_KEY = "type";
	public static final String MOUNT_LOCATION_KEY = "loc";
	public static final String MOUNT_OPTIONS_KEY = "opt";

	//out of box rules columns
	public static final String RULE_NAME_COL = "name";
	/**
	 * Rule columns and rule keys hold identical strings pair by pair: name, status, description
	 * and moreinfo. For this group a column value works as its own key, and the separate fields
	 * allow one side to change without the other.
	 */
	public static final String RULE_STAT_COL = "status";
	public static final String RULE_DESC_COL = "description";
	public static final String RULE_MOREINFO_COL = "moreinfo";

	public static final String RULE_NAME_KEY = "name";
	public static final String RULE_STAT_KEY = "status";
	public static final String RULE_DESC_KEY = "description";
	public static final String RULE_MOREINFO_KEY = "moreinfo";

	//os_patches table columns
	public static final String OS_PATCH_NAME_COL = "os_patch_name";
	public static final String OS_PATCH_VERSION_COL = "os_patch_version";

	//hardware details
	/**
	 * 
	 * Status oriented
	 *
	 */
	
	public static final String AVAIL_MEMORY_COL = "avail_memory";
	public static final String AVAIL_DISK_COL = "avail_disk";
	public static final String FSB_FREQ_COL = "fsb_freq";
	public static final String CPU_BOARD_COUNT_COL = "cpu_board_count";
	public static final String IOCARD_COUNT_COL = "iocard_count";
	//available and max memory exist already
	
	/**
	 * 
	 * Hardware details oriented
	 *
	 */
	public static final String SYSTEM_BIOS_COL = "system_bios";
	public static final String SYSTEM_SERIAL_NUM_COL = "system_serial_number";
	public static final String PROCESSOR_ARCH_COL = "processor_arch";
	public static final String CPU_SPEED_COL = "cpu_speed";
	public static final String CPU_VENDOR_COL = "cpu_vendor";
	public static final String CPU_PROM_REV_COL = "cpu_prom_rev";
	public static final String CPU_ECACHE_COL = "cpu_ecache";
	public static final String CPU_IMPLEMENTATION_COL = "cpu_implementation";
	public static final String CPU_MASK_COL = "cpu_mask";

	/**
	 * CPU_MASK_KEY holds "mask", the same string as NIC_MASK_KEY below, so CPU rows and network
	 * rows must stay in separate maps.
	 */
	public static final String CPU_SPEED_KEY = "cpuSpeed";
	public static final String CPU_VENDOR_KEY = "cpuVendor";
	public static final String CPU_PROM_REV_KEY = "promRev";
	public static final String CPU_ECACHE_KEY = "eCache";
	public static final String CPU_IMPLEMENTATION_KEY = "imp";
	public static final String CPU_MASK_KEY = "mask";

	public static final String IOCARD_NAME_COL = "iocard_name";
	public static final String IOCARD_VENDOR_COL = "iocard_vendor";
	public static final String IOCARD_BUS_TYPE_COL = "iocard_bus_type";
	public static final String IOCARD_FREQ_COL = "iocard_freq";
	public static final String IOCARD_PROM_REV_COL = "iocard_prom_rev";

	/**
	 * IOCARD_BUS_TYPE_KEY holds "type", the same string as TYPE_KEY for file systems.
	 * IOCARD_PROM_REV_KEY holds "rev" while CPU_PROM_REV_KEY holds "promRev", so the two PROM
	 * revision fields do not share a key.
	 */
	public static final String IOCARD_NAME_KEY = "name";
	public static final String IOCARD_VENDOR_KEY = "vendor";
	public static final String IOCARD_BUS_TYPE_KEY = "type";
	public static final String IOCARD_FREQ_KEY = "freq";
	public static final String IOCARD_PROM_REV_KEY = "rev";

	//networks
	public static final String NIC_NAME_COL = "nic_name";
	/**
	 * Eight of these network columns carry the nic_ prefix. NIC_DHCP_COL, NIC_DEFAULT_GATEWAY_COL
	 * and NIC_DESCRIPTION_COL drop the prefix, and "description" is also the value of
	 * RULE_DESC_COL.
	 */
	public static final String NIC_INET_ADDRESS_COL = "nic_inet_address";
	public static final String NIC_MAX_TRANSFER_UNIT_COL = "nic_max_transfer_unit";
	public static final String NIC_BROADCAST_ADDRESS_COL = "nic_broadcast_address";
	public static final String NIC_MASK_COL = "nic_mask";
	public static final String NIC_FLAGS_COL = "nic_flags";
	public static final String NIC_MAC_ADDRESS_COL = "nic_mac_address";
	public static final String NIC_ALIASES_COL = "nic_aliases";
	public static final String NIC_DHCP_COL = "dhcp_enabled";
	public static final String NIC_DEFAULT_GATEWAY_COL = "default_gateway";
	public static final String NIC_DESCRIPTION_COL = "description";
	
	/**
	 * There are eleven network keys, one per network column above and in the same order.
	 */
	public static final String NIC_NAME_KEY = "name";
	public static final String NIC_INET_ADDRESS_KEY = "inet";
	public static final String NIC_MAX_TRANSFER_UNIT_KEY = "trans";
	public static final String NIC_BROADCAST_ADDRESS_KEY = "broadcast";
	public static final String NIC_MASK_KEY = "mask";
	public static final String NIC_FLAGS_KEY = "flags";
	public static final String NIC_MAC_ADDRESS_KEY = "mac";
	public static final String NIC_ALIASES_KEY = "alias";
	public static final String NIC_DHCP_KEY = "dhcp";
	public static final String NIC_DEFAULT_GATEWAY_KEY = "defaultGateway";
	public static final String NIC_DESCRIPTION_KEY = "description";
	
	//csa collector constants
	public static final String TARGET_NAME_COL = "target_name";
	public static final String TARGET_DISPLAY_NAME_COL = "target_display_name";
	public static final String HARDWARE_COL = "hardware";
	public static final String KEY1_COL = "key1";
	public static final String KEY2_COL = "key2";
	public static final String KEY3_COL = "key3";

	/**
	 * Five of these keys hold exactly the same string as a home page column: OS_KEY, LATENCY_KEY,
	 * BW_KEY, BROWSER_KEY and TIMESTAMP_KEY. The others are camel-case renamings, for example
	 * IP_ADDR_KEY "ipAddr" for IPADDR_COL "IP_addr" and DEST_KEY "destURL" for dest_url.
	 */
	public static final String DISP_NAME_KEY = "displayName";
	public static final String DISP_LINK_KEY = "dispDest";
	public static final String IP_ADDR_KEY = "ipAddr";
	public static final String OS_KEY = "os";
	public static final String HW_KEY = "hw";
	public static final String LATENCY_KEY = "latency";
	public static final String BW_KEY = "bandwidth";
	public static final String DEST_KEY = "destURL";
	public static final String CSAURL_KEY = "csaURL";
	public static final String BROWSER_KEY = "browser";
	public static final String PROXY_KEY = "proxy";
	public static final String TIMESTAMP_KEY = "timestamp";
	
	//common labels and destinations for CIGAR messages
	//table drilldowns
	public static final String S_SQL_STATEMENT = "SQL_STATEMENT";
	/**
	 * Label, destination and sort identifiers come in LBL_, DEST_ and SORT_ families per column,
	 * but the stored strings follow no single pattern. Some values drop the S_ of the field name
	 * (S_LBL_CLIENT holds "LBL_CLIENT"), while others keep it (S_LBL_STATUS holds "S_LBL_STATUS").
	 * Build or compare these identifiers only through the fields.
	 */
	public static final String S_LBL_CLIENT = "LBL_CLIENT";
	public static final String S_DEST_CLIENT = "DEST_CLIENT";
	public static final String S_LBL_IPADDRESS = "LBL_IPADDRESS";
	public static final String S_LBL_CSACOLLECTOR = "LBL_CSACOLLECTOR";
	public static final String S_DEST_CSACOLLECTOR = "DEST_CSACOLLECTOR";
	public static final String S_LBL_COLLECTED = "LBL_COLLECTED";
	public static final String S_LBL_OPERATINGSYSTEM = "LBL_OPERATINGSYSTEM";
	public static final String S_LBL_HARDWARE = "LBL_HARDWARE";
	public static final String S_LBL_LATENCY = "LBL_LATENCY";
	public static final String S_LBL_BANDWIDTH = "LBL_BANDWIDTH";
	public static final String S_LBL_DESTINATIONURL = "LBL_DESTINATIONURL";
	public static final String S_DEST_DESTINATIONURL = "DEST_DESTINATIONURL";
	public static final String S_LBL_APPLETURL = "LBL_APPLETURL";
	public static final String S_DEST_APPLETURL = "DEST_APPLETURL";
	public static final String S_LBL_BROWSER = "DEST_APPLETURL";
	public static final String S_LBL_PROXYSERVER = "LBL_PROXYSERVER";
	public static final String S_LBL_STATUS = "S_LBL_STATUS";
	public static final String S_LBL_STATUS_IMAGE = "S_LBL_STATUS_IMAGE";
	public static final String S_LBL_DESC = "S_LBL_DESC";
	public static final String S_LBL_NAME = "S_LBL_NAME";
	public static final String S_LBL_MOREINFO = "S_LBL_MOREINFO";
	public static final String S_LBL_PRODUCT = "S_LBL_PRODUCT";
	public static final String S_LBL_LOCATION = "S_LBL_LOCATION";
	public static final String S_LBL_VENDOR = "S_LBL_VENDOR";
	public static final String S_LBL_DATE = "S_LBL_DATE";
	public static final String S_LBL_VALUE = "S_LBL_VALUE";
	public static final String S_LBL_CATEGORY = "S_LBL_CATEGORY";

	public static final String S_LBL_OVERALLCOMPLIANCE = "S_LBL_OVERALLCOMPLIANCE";
	public static final String S_LBL_OVERALLCOMPLIANCE_IMAGE = "S_LBL_OVERALLCOMPLIANCE_IMAGE";
	public static final String S_LBL_BANDWIDTH_DISPLAY = "S_LBL_BANDWIDTH_DISPLAY";

	/**
	 * The stored-string pattern shifts within this sort block: entries up to S_SORT_PROXYSERVER
	 * drop the S_ prefix, and those from S_SORT_STATUS on keep it.
	 */
	public static final String S_SORT_CLIENT = "SORT_CLIENT";
	public static final String S_SORT_IPADDRESS = "SORT_IPADDRESS";
	public static final String S_SORT_CSACOLLECTOR = "SORT_CSACOLLECTOR";		
	public static final String S_SORT_COLLECTED = "SORT_COLLECTED";
	public static final String S_SORT_OPERATINGSYSTEM = "SORT_OPERATINGSYSTEM";
	public static final String S_SORT_HARDWARE = "SORT_HARDWARE";
	public static final String S_SORT_LATENCY = "SORT_LATENCY";
	public static final String S_SORT_BANDWIDTH = "SORT_BANDWIDTH";
	public static final String S_SORT_DESTINATIONURL = "SORT_DESTINATIONURL";
	public static final String S_SORT_APPLETURL = "SORT_APPLETURL";
	public static final String S_SORT_BROWSER = "SORT_BROWSER";
	public static final String S_SORT_PROXYSERVER = "SORT_PROXYSERVER";
	public static final String S_SORT_STATUS = "S_SORT_STATUS";
	public static final String S_SORT_DESC = "S_SORT_DESC";
	public static final String S_SORT_NAME = "S_SORT_NAME";
	public static final String S_SORT_MOREINFO = "S_SORT_MOREINFO";
	public static final String S_SORT_PRODUCT = "S_SORT_PRODUCT";
	public static final String S_SORT_LOCATION = "S_SORT_LOCATION";
	public static final String S_SORT_VENDOR = "S_SORT_VENDOR";
	public static final String S_SORT_DATE = "S_SORT_DATE";
	public static final String S_SORT_VALUE = "S_SORT_VALUE";
	public static final String S_SORT_CATEGORY = "S_SORT_CATEGORY";
    
    public static final String S_SORT_OVERALLCOMPLIANCE = "S_SORT_OVERALLCOMPLIANCE";
	public static final String S_SORT_OVERALLCOMPLIANCE_IMAGE = "S_SORT_OVERALLCOMPLIANCE_IMAGE";
    public static final String S_SORT_BANDWIDTH_DISPLAY = "S_SORT_BANDWIDTH_DISPLAY";
    
    //rules
    public static final String S_LBL_RULE = "LBL_RULE";
    /**
     * NA, PASSED, INFO, WARNING, CRITICAL and TOTAL each have a label and a destination here.
     * Their sort identifiers sit in the sql sort labels group below, except S_SORT_TOTAL, which is
     * declared here. S_LBL_RULE has a sort identifier below but no destination.
     */
    public static final String S_LBL_NA = "LBL_NA";
    public static final String S_DEST_NA = "DEST_NA";
    public static final String S_LBL_PASSED = "LBL_PASSED";
    public static final String S_DEST_PASSED = "DEST_PASSED";
    public static final String S_LBL_INFO = "LBL_INFO";
    public static final String S_DEST_INFO = "DEST_INFO";
    public static final String S_LBL_WARNING = "LBL_WARNING";
    public static final String S_DEST_WARNING = "DEST_WARNING";
    public static final String S_LBL_CRITICAL = "LBL_CRITICAL";
    public static final String S_DEST_CRITICAL = "DEST_CRITICAL";
    public static final String S_LBL_TOTAL = "LBL_TOTAL";
    public static final String S_SORT_TOTAL = "SORT_TOTAL";
    public static final String S_DEST_TOTAL = "DEST_TOTAL";
    
    public static final String S_LBL_CIGAR = "LBL_CIGAR";
    public static final String S_LBL_CIGAR_LEGEND = "LBL_CIGAR_LEGEND";
    
    //destination pages for common columns
    public static final String HARDWARE_DETAILS_DEST = "ecm/csa/hardwareDetails";
    /**
     * NETWORK_DETAILS_DEST and BROWSER_DETAILS_DEST hold the same page, so network columns and
     * browser columns lead to one destination. Separating them later needs a change only here.
     */
    public static final String NETWORK_DETAILS_DEST = "ecm/csa/networkBrowserDetails";
    public static final String BROWSER_DETAILS_DEST = "ecm/csa/networkBrowserDetails";
    public static final String OS_GENERAL_DETAILS_DEST = "ecm/csa/osGeneral";
    public static final String OS_FS_DETAILS_DEST = "ecm/csa/osFileSystems";
    public static final String OS_PATCHES_DETAILS_DEST = "ecm/csa/osPatches";
    public static final String HOMEPAGE_DEST = "ecm/csa/CSAClient";
	
    //sql sort labels
    public static final String S_SORT_RULE = "SORT_RULE";
    public static final String S_SORT_NA = "SORT_NA";
    public static final String S_SORT_PASSED = "SORT_PASSED";
    public static final String S_SORT_INFO = "SORT_INFO";
    public static final String S_SORT_WARNING = "SORT_WARNING";
    public static final String S_SORT_CRITICAL = "SORT_CRITICAL";

    /**
     * Drilldown keys to identify page calls from search status page
     */
    public static final String DRILL_KEY = "eml_ecm_csa_search_drill";
    
    //csa search drilldown constants
    public static final Color[] AVAIL_COLORS = {Color.blue, 
            Color.red, 
            Color.green, 
            Color.orange, 
            Color.yellow, 
            Color.magenta};
    /**
     * COMP_CHART_MSG_IDS lists four ids in the order of the ascending status codes below: PASSED
     * 15, INFO 18, WARNING 20 and CRITICAL 25; NA has no entry. AVAIL_COLORS and RAM_CHART_MSG_IDS
     * each hold six entries, so any pairing of the two by index relies on the counts staying
     * equal. Final fixes only the array references; the elements stay writable and are shared by
     * every reader.
     */
    public static final String[] COMP_CHART_MSG_IDS = {"PASSED","INFO","WARNING","CRITICAL"};
    public static final String[] RAM_CHART_MSG_IDS = {"RAM_RANGE_0",
                                                      "RAM_RANGE_1",
                                                      "RAM_RANGE_2",
                                                      "RAM_RANGE_3",
                                                      "RAM_RANGE_4",
                                                      "RAM_RANGE_5"};
    
    //constants to denote the column type for numeric link type datasource columns in the sql results page bean
    public static final int COL_TYPE_NUMERIC_LINK = 110;
    
    //constants to designate rule compliance codes
    //non-compliant clients are marked with a defined cause
    /*
     * WRONG_OS_STAT_CODE
     * WRONG_BROWSER_STAT_CODE
     * SECURITY_STAT_CODE
     * EXCEPTION_STAT_CODE
     */
    public static final int NA_STAT_CODE = -2;
    /**
     * Compared numerically, NA (-2) sorts before PASSED (15), then INFO (18), WARNING (20) and
     * CRITICAL (25). None of these values overlaps the failure codes 0 to 3 declared further down,
     * so both sets can share one int without ambiguity.
     */
    public static final int PASSED_STAT_CODE = 15;
    public static final int INFO_STAT_CODE = 18;
    public static final int WARNING_STAT_CODE = 20;
    public static final int CRITICAL_STAT_CODE = 25;
    
    //map entry key values
    public static final String TEXT_KEY = "text";
    public static final String VALUE_KEY = "value";
        
    //application and target columns and keys
    public static final String TARGET_TYPE_COL = "target_type";
    public static final String TARGET_TYPE_DISPLAY_COL = "target_type_display";
    public static final String APPLICATION_ID_KEY = "appID";
    public static final String TARGET_TYPE_DISPLAY_KEY = "targetTypeDisplay";
    public static final String TARGET_DEST_KEY = "targetDest";
    public static final String TARGET_NAME_KEY = "targetName";
    
    //application and target column labels and destinations
    public static final String S_LBL_APPID = "LBL_APPID";
    public static final String S_LBL_TARGET_NAME = "LBL_TARGET_NAME";
    public static final String S_DEST_TARGET_NAME = "DEST_TARGET_NAME";
    public static final String S_LBL_TARGET_TYPE = "LBL_TARGET_TYPE";
    public static final String S_SORT_APPID = "SORT_APPID";
    public static final String S_DEST_APPID = "DEST_APPID";
    public static final String S_SORT_TARGET_NAME = "SORT_TARGET_NAME";
    public static final String S_SORT_TARGET_TYPE = "SORT_TARGET_TYPE";

    //target GUID
    public static final String TARGET_GUID_COL = "target_guid";
    public static final String S_LBL_TARGET_GUID = "LBL_TARGET_GUID";
    
    //collection tags constants
    public static final String NUM_CLIENTS_COL = "num_clients";
    public static final String TARGET_LIST_COL = "targetList";
    public static final String S_LBL_TARGET_LIST = "LBL_TARGET_LIST";
    public static final String S_SORT_TARGET_LIST = "SORT_TARGET_LIST";
    public static final String S_LBL_NUM_CLIENTS = "LBL_NUM_CLIENTS";
    public static final String S_SORT_NUM_CLIENTS = "SORT_NUM_CLIENTS";
    public static final String S_DEST_EDIT_ASSOCS = "S_DEST_EDIT_ASSOCS";
    
    //not included help for association targets
    public static final String ASSOC_HELP_JSCRIPT = "javascript:(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))(top, '/em/console/help/?topic=invabout_the_targets_not_included_message','helpWindow', {width:650, height:450, menubar:0, location:0, status:0, directories:0});";

    //failed collections validation codes
    public static final int WRONG_OS_STAT_CODE = 0;
    /**
     * The failure codes double as indexes into CAUSE_IDS, whose order matches them. For example,
     * CAUSE_IDS[SECURITY_STAT_CODE] is CAUSE_IDS[2], which is "OP_SECURITY". A new cause needs
     * both the next code and an array entry at that index.
     */
    public static final int WRONG_BROWSER_STAT_CODE = 1;
    public static final int SECURITY_STAT_CODE = 2;
    public static final int EXCEPTION_STAT_CODE = 3;

    //failed collection labels and destinations
    public static final String S_SORT_EFF_IP_ADDR = "S_SORT_EFF_IP_ADDR";
    public static final String S_LBL_EFF_IP_ADDR = "S_LBL_EFF_IP_ADDR";
    public static final String S_SORT_CAUSE = "S_SORT_CAUSE";
    public static final String S_LBL_CAUSE = "S_LBL_CAUSE";
    public static final String S_LBL_REFURL = "S_LBL_REFURL";
    public static final String S_SORT_REFURL = "S_SORT_REFURL";
    public static final String S_LBL_JVM = "S_LBL_JVM";
    public static final String S_SORT_JVM = "S_SORT_JVM";
    public static final String S_LBL_OSARCH = "S_LBL_OSARCH";
    public static final String S_SORT_OSARCH = "S_SORT_OSARCH";
    public static final String S_LBL_OSNAME = "S_LBL_OSNAME";
    public static final String S_SORT_OSNAME = "S_SORT_OSNAME";
    
    //array of failure cause strings to insert into failed collections page
    public static final String[] CAUSE_IDS = {"OP_WRONG_OS",
            "OP_WRONG_BROWSER",
            "OP_SECURITY",
            "OP_EXCEPTION"};
    
    public static final String S_LBL_COLLECTDATE = "S_LBL_COLLECTDATE";
    public static final String S_SORT_COLLECTDATE = "S_SORT_COLLECTDATE";
    public static final String S_DEST_FAILED = "S_DEST_FAILED";
    
    //check oms status
    public static final String S_LBL_OMS = "S_LBL_OMS";
    public static final String S_SORT_OMS = "S_SORT_OMS";
    public static final String S_DEST_OMS = "S_DEST_OMS";
    public static final String S_LBL_OMS_STATUS = "S_LBL_OMS_STATUS";
    public static final String S_SORT_OMS_STATUS = "S_SORT_OMS_STATUS";

    //check agent status
    public static final String S_LBL_AGENT = "S_LBL_AGENT";
    public static final String S_DEST_AGENT = "S_DEST_AGENT";
    public static final String S_SORT_AGENT = "S_SORT_AGENT";
    public static final String S_LBL_AGENT_STATUS = "S_LBL_AGENT_STATUS";
    public static final String S_SORT_AGENT_STATUS = "S_SORT_AGENT_STATUS";

    //has privileges flag
    public static final String HAS_PRIVS = "hasPrivs";
    
    //JSF search bean navigation constants
    public static final String SEARCH_BEAN_ID_PARAM = "searchBeanID";
    /**
     * The attribute name ("beanID") differs from the parameter name ("searchBeanID"), so a search
     * bean id must be looked up under the name it was stored with.
     */
    public static final String SEARCH_BEAN_ID_ATTRIBUTE = "beanID";
    /**
     * Concatenating two constants still gives a compile-time constant. This field is
     * "expired_searchBeanID" and the next one is "doLoad_searchBeanID", so renaming
     * SEARCH_BEAN_ID_PARAM renames both of them, though classes that read them see the change only
     * after recompiling.
     */
    public static final String EXPIRED_SEARCH_BEAN_ID_PARAM = "expired_" + SEARCH_BEAN_ID_PARAM;
    public static final String DOLOAD_SEARCH_BEAN_ID_PARAM = "doLoad_" + SEARCH_BEAN_ID_PARAM;
    public static final String PREFILL_SEARCH_BEAN_ID_PARAM = "prefill_SearchBeanID";
    public static final String PREFILL_EVENT = "prefill";
    public static final String COLLECTION_TAG_PARAM = "collectionTag";
    public static final String PAGE_PARAM = "page";
    public static final String SLICE_PARAM = "slice";
    public static final String OTHER_PARAM = "other";
    public static final String CHART_PARAM = "chart";

    //pass-through target parameters
    public static final String TARGET_PARAM = "targetParam";
    public static final String TARGET_TYPE_PARAM = "targetTypeParam";
    public static final String RETURN_TARGET_NAME_PARAM = "returnTarget";
    public static final String RETURN_TARGET_TYPE_PARAM = "returnType";
    public static final String RETURN_URL_PARAM = "returnUrl";
}
