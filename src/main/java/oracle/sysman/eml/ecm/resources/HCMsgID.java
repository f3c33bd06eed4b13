/*
 * Holds the string keys for host configuration text, gathered as public static final String fields
 * of one class that cannot be instantiated. The keys name subcomponents and their attributes,
 * tables, views, compare screens and messages. There are no methods and no shared mutable state,
 * so callers read the fields directly and no call order applies. Most values repeat the field
 * name, and many follow a GROUP.FIELD form: a SUBCOMPONENT.GROUP key names a section and the keys
 * after it name that section's attributes. Each field is a compile-time constant set from a
 * literal, so the Java compiler copies its value into every class that reads it, and a changed
 * value reaches a caller only once that caller is recompiled.
 */
package oracle.sysman.eml.ecm.resources;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor instantiated
 * from outside; every member is static and is read through the class name.
 */
public final class HCMsgID
{
    // utility class
    private HCMsgID()
    {
    }

    /**
     * Like the single-word keys just after it, this value contains no dot, so it stands outside
     * the GROUP.FIELD form that starts at SUBCOMPONENT_SYSTEM_SUMMARY.
     */
    public static final String BUNDLE = "BUNDLE";

    // message without substitution params
    public static final String PRODUCT = "PRODUCT";

    public static final String SUBPRODUCT = "SUBPRODUCT";

    public static final String PACKAGE = "PACKAGE";

    public static final String PATCH = "PATCH";

    /**
     * APPLICATION, FRAMEWORK and EXTENSION are flat uppercase keys with no group prefix, in the
     * same style as PRODUCT and PATCH above.
     */
    public static final String APPLICATION = "APPLICATION";
    
    public static final String FRAMEWORK = "FRAMEWORK";
    
    public static final String EXTENSION = "EXTENSION";

    /**
     * Opens the dotted form: a SUBCOMPONENT.X value names a section, and keys of the form X.FIELD,
     * such as SYSTEM_SUMMARY.HOSTNAME below, name its fields. The field name replaces the dot with
     * an underscore, so SUBCOMPONENT_SYSTEM_SUMMARY holds SUBCOMPONENT.SYSTEM_SUMMARY.
     */
    public static final String SUBCOMPONENT_SYSTEM_SUMMARY =
        "SUBCOMPONENT.SYSTEM_SUMMARY";

    public static final String SYSTEM_SUMMARY_HOSTNAME =
        "SYSTEM_SUMMARY.HOSTNAME";

    public static final String SYSTEM_SUMMARY_DOMAIN = "SYSTEM_SUMMARY.DOMAIN";

    public static final String SYSTEM_SUMMARY_CC_PARTNER_INFO =
        "SYSTEM_SUMMARY.CC_PARTNER_INFO";

    public static final String SYSTEM_SUMMARY_CC_SOFTWARE_VERSION =
        "SYSTEM_SUMMARY.CC_SOFTWARE_VERSION";

    public static final String SYSTEM_SUMMARY_CC_SOFTWARE_BUILD_DATE =
        "SYSTEM_SUMMARY.CC_SOFTWARE_BUILD_DATE";

    /**
     * The HARDWARE_DETAILS.* keys that follow belong to this section only because they share its
     * prefix in their text; nothing in code links them.
     */
    public static final String SUBCOMPONENT_HARDWARE_DETAILS =
        "SUBCOMPONENT.HARDWARE_DETAILS";

    public static final String HARDWARE_DETAILS_SYSTEM_CONFIGURATION =
        "HARDWARE_DETAILS.SYSTEM_CONFIGURATION";

    /**
     * Units exist only in the key text: _IN_MHZ, _IN_MB and _IN_GB name the unit, and nothing in
     * this class converts or checks a value.
     */
    public static final String HARDWARE_DETAILS_CLOCK_FREQUENCY_IN_MHZ =
        "HARDWARE_DETAILS.CLOCK_FREQUENCY_IN_MHZ";

    public static final String HARDWARE_DETAILS_MEMORY_SIZE_IN_MB =
        "HARDWARE_DETAILS.MEMORY_SIZE_IN_MB";

    public static final String HARDWARE_DETAILS_MEMORY_USAGE =
        "HARDWARE_DETAILS.MEMORY_USAGE";

    public static final String HARDWARE_DETAILS_TOTAL_LOCAL_DISK_SPACE_IN_GB =
        "HARDWARE_DETAILS.TOTAL_LOCAL_DISK_SPACE_IN_GB";

    public static final String HARDWARE_DETAILS_HARDWARE_PROVIDER =
        "HARDWARE_DETAILS.HARDWARE_PROVIDER";

    public static final String HARDWARE_DETAILS_MACHINE_ARCHITECTURE =
        "HARDWARE_DETAILS.MACHINE_ARCHITECTURE";

    public static final String HARDWARE_DETAILS_NUMBER_OF_CPUS =
        "HARDWARE_DETAILS.NUMBER_OF_CPUS";

    public static final String HARDWARE_DETAILS_NUMBER_OF_CPU_BOARDS =
        "HARDWARE_DETAILS.NUMBER_OF_CPU_BOARDS";

    public static final String HARDWARE_DETAILS_NUMBER_OF_IO_DEVICES =
        "HARDWARE_DETAILS.NUMBER_OF_IO_DEVICES";

    public static final String HARDWARE_DETAILS_NUMBER_OF_FANS =
        "HARDWARE_DETAILS.NUMBER_OF_FANS";

    public static final String HARDWARE_DETAILS_NUMBER_OF_POWER_SUPPLIES =
        "HARDWARE_DETAILS.NUMBER_OF_POWER_SUPPLIES";

    /**
     * The AVAIL_ keys use the same units as MEMORY_SIZE_IN_MB and TOTAL_LOCAL_DISK_SPACE_IN_GB but
     * are separate keys, so a total and an available figure take two lookups.
     */
    public static final String HARDWARE_DETAILS_AVAIL_MEMORY_SIZE_IN_MB =
        "HARDWARE_DETAILS.AVAIL_MEMORY_SIZE_IN_MB";

    public static final String HARDWARE_DETAILS_AVAIL_DISK_SPACE_IN_GB =
        "HARDWARE_DETAILS.AVAIL_DISK_SPACE_IN_GB";

    /**
     * HDR_NETWORK and HDR_BROWSER have no dot and no SUBCOMPONENT counterpart; they sit between
     * the hardware and CPU groups but follow neither prefix form.
     */
    public static final String HDR_NETWORK = "HDR_NETWORK";
    public static final String HDR_BROWSER = "HDR_BROWSER";

    /**
     * In the CPU group the field name is the prefix plus the attribute name. That is why
     * CPU_CPU_SPEED_IN_MHZ repeats CPU: the attribute is CPU_SPEED_IN_MHZ and the value is
     * CPU.CPU_SPEED_IN_MHZ.
     */
    public static final String SUBCOMPONENT_CPU = "SUBCOMPONENT.CPU";

    public static final String CPU_CPU_SPEED_IN_MHZ =
        "CPU.CPU_SPEED_IN_MHZ";

    /**
     * CPU_MASK holds CPU.MASK, and NETWORK_INTERFACE_CARD_MASK further down holds
     * NETWORK_INTERFACE_CARD.MASK; only the group prefix keeps the two MASK keys apart.
     */
    public static final String CPU_MASK = "CPU.MASK";

    public static final String CPU_CPU_IMPLEMENTATION =
        "CPU.CPU_IMPLEMENTATION";

    public static final String CPU_ECACHE_IN_MB = "CPU.ECACHE_IN_MB";

    /**
     * REVISION and VENDOR occur again under IO_DEVICES, as IO_DEVICES.REVISION and
     * IO_DEVICES.VENDOR, and again the prefix is the only thing that tells the CPU and I/O keys
     * apart.
     */
    public static final String CPU_REVISION = "CPU.REVISION";

    public static final String CPU_VENDOR = "CPU.VENDOR";

    public static final String SUBCOMPONENT_IO_DEVICES =
        "SUBCOMPONENT.IO_DEVICES";

    public static final String IO_DEVICES_BUS_TYPE = "IO_DEVICES.BUS_TYPE";

    public static final String IO_DEVICES_FREQUENCY_IN_MHZ =
        "IO_DEVICES.FREQUENCY_IN_MHZ";

    public static final String IO_DEVICES_NAME = "IO_DEVICES.NAME";

    public static final String IO_DEVICES_REVISION = "IO_DEVICES.REVISION";

    public static final String IO_DEVICES_VENDOR = "IO_DEVICES.VENDOR";

    /**
     * The network interface group has more attributes than any other section in the class; its
     * addresses, mask and aliases are each a separate key.
     */
    public static final String SUBCOMPONENT_NETWORK_INTERFACE_CARD =
        "SUBCOMPONENT.NETWORK_INTERFACE_CARD";

    public static final String NETWORK_INTERFACE_CARD_NAME =
        "NETWORK_INTERFACE_CARD.NAME";

    public static final String NETWORK_INTERFACE_CARD_FLAGS =
        "NETWORK_INTERFACE_CARD.FLAGS";

    public static final String NETWORK_INTERFACE_CARD_MAX_TRANSFER_UNIT =
        "NETWORK_INTERFACE_CARD.MAX_TRANSFER_UNIT";

    public static final String NETWORK_INTERFACE_CARD_INET_ADDRESS =
        "NETWORK_INTERFACE_CARD.INET_ADDRESS";

    public static final String NETWORK_INTERFACE_CARD_MASK =
        "NETWORK_INTERFACE_CARD.MASK";

    public static final String NETWORK_INTERFACE_CARD_BROADCAST_ADDRESS =
        "NETWORK_INTERFACE_CARD.BROADCAST_ADDRESS";

    public static final String NETWORK_INTERFACE_CARD_MAC_ADDRESS =
        "NETWORK_INTERFACE_CARD.MAC_ADDRESS";

    public static final String NETWORK_INTERFACE_CARD_HOSTNAME_ALIASES =
        "NETWORK_INTERFACE_CARD.HOSTNAME_ALIASES";

    /**
     * From here through NETWORK_INTERFACE_CARD_DESCRIPTION the values join group and attribute
     * with an underscore instead of a dot. For example, this value is
     * NETWORK_INTERFACE_CARD_DHCP_ENABLED, while NETWORK_INTERFACE_CARD_NAME holds
     * NETWORK_INTERFACE_CARD.NAME. Code that builds a key as prefix, dot and attribute would not
     * produce these three values, so refer to the constants themselves.
     */
    public static final String NETWORK_INTERFACE_CARD_DHCP_ENABLED =
        "NETWORK_INTERFACE_CARD_DHCP_ENABLED";

    public static final String NETWORK_INTERFACE_CARD_DEFAULT_GATEWAY =
        "NETWORK_INTERFACE_CARD_DEFAULT_GATEWAY";

    public static final String NETWORK_INTERFACE_CARD_DESCRIPTION =
        "NETWORK_INTERFACE_CARD_DESCRIPTION";

    /**
     * The OS summary section groups the operating system's identity, memory limits and timezone
     * keys under the OS_SUMMARY prefix.
     */
    public static final String SUBCOMPONENT_OS_SUMMARY =
        "SUBCOMPONENT.OS_SUMMARY";

    public static final String OS_SUMMARY_OS = "OS_SUMMARY.OS";

    public static final String OS_SUMMARY_OS_VENDOR = "OS_SUMMARY.OS_VENDOR";

    public static final String OS_SUMMARY_OS_BASE_VERSION =
        "OS_SUMMARY.OS_BASE_VERSION";

    public static final String OS_SUMMARY_OS_VERSION =
        "OS_SUMMARY.OS_VERSION";

    /**
     * The value carries an OS_ segment that the field name lacks: this field holds
     * OS_SUMMARY.OS_DISTRIBUTOR_VERSION, and OS_SUMMARY_MAX_SWAP_SPACE_IN_MB below holds
     * OS_SUMMARY.OS_MAX_SWAP_SPACE_IN_MB. The value, not the field name, is the key text that has
     * to match.
     */
    public static final String OS_SUMMARY_DISTRIBUTOR_VERSION =
        "OS_SUMMARY.OS_DISTRIBUTOR_VERSION";

    public static final String OS_SUMMARY_MAX_SWAP_SPACE_IN_MB =
        "OS_SUMMARY.OS_MAX_SWAP_SPACE_IN_MB";

    public static final String OS_SUMMARY_OS_ADDRESS_LENGTH_IN_BITS =
        "OS_SUMMARY.OS_ADDRESS_LENGTH_IN_BITS";

    public static final String OS_SUMMARY_OS_MAX_PROCESS_VIRTUAL_MEMORY =
        "OS_SUMMARY.OS_MAX_PROCESS_VIRTUAL_MEMORY";

    /**
     * Timezone, region and delta are three separate keys and are not combined anywhere in this
     * class.
     */
    public static final String OS_SUMMARY_OS_TIMEZONE =
        "OS_SUMMARY.OS_TIMEZONE";

    public static final String OS_SUMMARY_OS_TIMEZONE_REGION =
        "OS_SUMMARY.OS_TIMEZONE_REGION";

    public static final String OS_SUMMARY_OS_TIMEZONE_DELTA =
        "OS_SUMMARY.OS_TIMEZONE_DELTA";

    /**
     * The OS_PROPERTY keys use the dotted form, but no SUBCOMPONENT.OS_PROPERTY constant is
     * declared here, unlike the neighbouring groups.
     */
    public static final String OS_PROPERTY_TYPE = "OS_PROPERTY.TYPE";

    public static final String OS_PROPERTY_NAME = "OS_PROPERTY.NAME";

    public static final String OS_PROPERTY_VALUE = "OS_PROPERTY.VALUE";

    public static final String OS_PROPERTY_SOURCE = "OS_PROPERTY.SOURCE";

    /**
     * SUBCOMPONENT.FILE_SYSTEM is a different key from the FILE_SYSTEM constant further down,
     * whose value has no prefix.
     */
    public static final String SUBCOMPONENT_FILE_SYSTEM =
        "SUBCOMPONENT.FILE_SYSTEM";

    public static final String FILE_SYSTEM_RESOURCE_NAME =
        "FILE_SYSTEM.RESOURCE_NAME";

    public static final String FILE_SYSTEM_MOUNT_LOCATION =
        "FILE_SYSTEM.MOUNT_LOCATION";

    public static final String FILE_SYSTEM_TYPE = "FILE_SYSTEM.TYPE";

    public static final String FILE_SYSTEM_MOUNT_OPTIONS =
        "FILE_SYSTEM.MOUNT_OPTIONS";

    public static final String FILE_SYSTEM_MOUNT_TIME =
        "FILE_SYSTEM.MOUNT_TIME";

    /**
     * The OS component keys cover name, type, description, version and installation date, one key
     * each.
     */
    public static final String SUBCOMPONENT_OS_COMPONENT =
        "SUBCOMPONENT.OS_COMPONENT";

    public static final String OS_COMPONENT_NAME = "OS_COMPONENT.NAME";

    public static final String OS_COMPONENT_TYPE = "OS_COMPONENT.TYPE";

    public static final String OS_COMPONENT_DESCRIPTION =
        "OS_COMPONENT.DESCRIPTION";

    public static final String OS_COMPONENT_VERSION = "OS_COMPONENT.VERSION";

    public static final String OS_COMPONENT_INSTALLATION_DATE =
        "OS_COMPONENT.INSTALLATION_DATE";

    /**
     * The vendor software summary keys all start with VENDOR_SOFTWARE_SUMMARY, and most of the
     * attribute names repeat VENDOR_SOFTWARE as well.
     */
    public static final String SUBCOMPONENT_VENDOR_SOFTWARE_SUMMARY =
        "SUBCOMPONENT.VENDOR_SOFTWARE_SUMMARY";

    public static final String VENDOR_SOFTWARE_SUMMARY_VENDOR_NAME =
        "VENDOR_SOFTWARE_SUMMARY.VENDOR_NAME";

    public static final String VENDOR_SOFTWARE_SUMMARY_VENDOR_SOFTWARE_NAME =
        "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_NAME";

    public static final String VENDOR_SOFTWARE_SUMMARY_VENDOR_SOFTWARE_VERSION =
        "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_VERSION";

    /**
     * Long names are wrapped over several lines only for width; each value is still a single
     * literal.
     */
    public static final String
        VENDOR_SOFTWARE_SUMMARY_VENDOR_SOFTWARE_DESCRIPTION =
            "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_DESCRIPTION";

    public static final String
        VENDOR_SOFTWARE_SUMMARY_VENDOR_SOFTWARE_SPECIFIC_INFORMATION =
            "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_SPECIFIC_INFORMATION";

    public static final String VENDOR_SOFTWARE_SUMMARY_VENDOR_SOFTWARE_LOCATION =
        "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_LOCATION";

    public static final String
        VENDOR_SOFTWARE_SUMMARY_VENDOR_SOFTWARE_INSTALLATION_DATE =
            "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_INSTALLATION_DATE";

    /**
     * The vendor component group reuses attribute names from the summary group, such as
     * VENDOR_SOFTWARE_LOCATION and INSTALLATION_DATE, and only its prefix keeps them distinct.
     */
    public static final String SUBCOMPONENT_VENDOR_COMPONENT =
        "SUBCOMPONENT.VENDOR_COMPONENT";

    public static final String VENDOR_COMPONENT_NAME =
        "VENDOR_COMPONENT.NAME";

    public static final String VENDOR_COMPONENT_TYPE =
        "VENDOR_COMPONENT.TYPE";

    public static final String VENDOR_COMPONENT_VERSION =
        "VENDOR_COMPONENT.VERSION";

    /**
     * The value is VENDOR_COMPONENT.VENDOR_SOFTWARE_LOCATION, which differs from
     * VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_LOCATION above only in its prefix.
     */
    public static final String VENDOR_COMPONENT_VENDOR_SOFTWARE_LOCATION =
        "VENDOR_COMPONENT.VENDOR_SOFTWARE_LOCATION";

    public static final String VENDOR_COMPONENT_INSTALLATION_DATE =
        "VENDOR_COMPONENT.INSTALLATION_DATE";

    /**
     * TABLE_NAME_HEADER and TABLE_DESCRIPTION_HEADER end the dotted groups; every key from here on
     * is a flat uppercase word with no dot.
     */
    public static final String TABLE_NAME_HEADER = "TABLE_NAME_HEADER";

    public static final String TABLE_DESCRIPTION_HEADER =
        "TABLE_DESCRIPTION_HEADER";

    /**
     * the string for kernel params
     */
    public final static String OS_KERNEL_PARAMS = "OS_KERNEL_PARAMS";

    /**
     * the string for mounted file system table
     */
    public final static String FILE_SYSTEM = "FILE_SYSTEM";

    /**
     * the table name for kernel params page
     */
    public final static String KERNEL_PARAMS = "KERNEL_PARAMS";

    /**
     * the table name for properties page
     */
    public final static String OS_PROPERTIES = "OS_PROPERTIES";

    /**
     * the table name for os packages
     */
    public final static String OS_PACKAGES = "OS_PACKAGES";
    
    /**
     * OS_PATCHES pairs with OS_PACKAGES above, and both sit beside OS_TYPES, which is documented
     * as the page holding packages, patches and types.
     */
    public final static String OS_PATCHES = "OS_PATCHES";

    /**
     * the table name for os software page,
     * this page contains os packages, patches and type information.
     */
    public final static String OS_TYPES = "OS_TYPES";

    /**
     * the table name for vendor packages
     */
    public final static String VENDOR_PACKAGES = "VENDOR_PACKAGES";

    /**
     * VENDOR_PATCHES pairs with VENDOR_PACKAGES, in the same way as the OS package and patch keys.
     */
    public final static String VENDOR_PATCHES = "VENDOR_PATCHES";

    /**
     * the string for vendor types page
     */
    public final static String VENDOR_TYPES = "VENDOR_TYPES";

    /**
     * CPUS_SUMMARY and CPU_SUMMARY differ by one letter and are distinct keys; using the wrong one
     * still compiles, so choose by the value needed.
     */
    public final static String CPUS_SUMMARY = "CPUS_SUMMARY";

    public final static String CPU_SUMMARY = "CPU_SUMMARY";

    /**
     * from/to file
     */
    public final static String FILE = "FILE";

    public final static String MEMORY_SUMMARY = "MEMORY_SUMMARY";

    public static final String VENDOR_FROM_SUMMARY = "VENDOR_FROM_SUMMARY";

    // Constants for HostConfigurationView
    public static final String HC_HARDWARE_VIEW_TITLE =
        "HC_HARDWARE_VIEW_TITLE";

    /**
     * Each of the four areas (hardware, network browser, OS and vendor) has a _TITLE key here and
     * a matching _HEADER key just below.
     */
    public static final String HC_NETWORK_BROWSER_VIEW_TITLE =
        "HC_NETWORK_BROWSER_VIEW_TITLE";

    public static final String HC_OS_VIEW_TITLE = "HC_OS_VIEW_TITLE";

    public static final String HC_VENDOR_VIEW_TITLE = "HC_VENDOR_VIEW_TITLE";

    public static final String HC_HARDWARE_VIEW_HEADER =
        "HC_HARDWARE_VIEW_HEADER";

    public static final String HC_NETWORK_BROWSER_VIEW_HEADER =
        "HC_NETWORK_BROWSER_VIEW_HEADER";

    public static final String HC_OS_VIEW_HEADER = "HC_OS_VIEW_HEADER";

    public static final String HC_VENDOR_VIEW_HEADER =
        "HC_VENDOR_VIEW_HEADER";

    // Constants for HostConfigurationCompareView
    public static final String HC_HARDWARE_COMPARE_TITLE =
        "HC_HARDWARE_COMPARE_TITLE";

    /**
     * The compare keys cover hardware, OS and vendor but not the network browser, and vendor has
     * an extra SELECTED_PRODUCTS header key.
     */
    public static final String HC_OS_COMPARE_TITLE = "HC_OS_COMPARE_TITLE";

    public static final String HC_VENDOR_COMPARE_TITLE =
        "HC_VENDOR_COMPARE_TITLE";

    public static final String HC_HARDWARE_COMPARE_HEADER =
        "HC_HARDWARE_COMPARE_HEADER";

    public static final String HC_OS_COMPARE_HEADER =
        "HC_OS_COMPARE_HEADER";

    public static final String HC_VENDOR_COMPARE_SELECTED_PRODUCTS_HEADER =
        "HC_VENDOR_COMPARE_SELECTED_PRODUCTS_HEADER";

    public static final String HC_VENDOR_COMPARE_HEADER =
        "HC_VENDOR_COMPARE_HEADER";
    
    public static final String HC_DIFFERENT_PACKAGES_TITLE =
        "HC_DIFFERENT_PACKAGES_TITLE";
    
    public static final String DIFFERENT_TYPES_TITLE =
        "DIFFERENT_TYPES_TITLE";

    public static final String HC_TARGET_NAME = "HC_TARGET_NAME";

    public static final String INVENTORY_DATE = "INVENTORY_DATE";

    public static final String COMPARE_BTN = "COMPARE_BTN";

    public static final String VENDOR_COMPARE_TABLE_PRODUCT_COL_HEADER =
        "VENDOR_COMPARE_TABLE_PRODUCT_COL_HEADER";

    public static final String VENDOR_COMPARE_TABLE_VENDOR_COL_HEADER =
        "VENDOR_COMPARE_TABLE_VENDOR_COL_HEADER";

    /**
     * The LHS and RHS keys name the two sides of a compare table. The same split recurs in
     * NOT_IN_LHS, NOT_IN_RHS and the HEADER_*_NOT_IN_* keys, with each side getting its own key.
     */
    public static final String TABLE_COMPARE_NAME_HEADER =
        "TABLE_COMPARE_NAME_HEADER";

    public static final String TABLE_COMPARE_LHS_HEADER =
        "TABLE_COMPARE_LHS_HEADER";

    public static final String TABLE_COMPARE_RHS_HEADER =
        "TABLE_COMPARE_RHS_HEADER";

    public static final String TABLE_COMPARE_RESULT = "TABLE_COMPARE_RESULT";

    public static final String NIC_COMPARE_TABLE_PRODUCT_COL_HEADER =
        "NIC_COMPARE_TABLE_PRODUCT_COL_HEADER";

    public static final String IO_DEVICE_COMPARE_TABLE_PRODUCT_COL_HEADER =
        "IO_DEVICE_COMPARE_TABLE_PRODUCT_COL_HEADER";

    public static final String CPU_COMPARE_TABLE_PRODUCT_COL_HEADER =
        "CPU_COMPARE_TABLE_PRODUCT_COL_HEADER";

    public static final String NOT_IN_LHS = "NOT_IN_LHS";

    public static final String NOT_IN_RHS = "NOT_IN_RHS";

    // Constants for ConfigurationComparisonDetailView
    public static final String FIRST_HOST = "FIRST_HOST";
    
    /**
     * FIRST_HOST and SECOND_HOST are separate from DIFF_FIRST_HOST and DIFF_SECOND_HOST further
     * down; the four values are all different.
     */
    public static final String SECOND_HOST = "SECOND_HOST";

    public static final String DETAILED_DIFFERENCES = "DETAILED_DIFFERENCES";

    public static final String HEADER_COMMON_PACKAGES =
        "HEADER_COMMON_PACKAGES";

    public static final String HEADER_COMMON_PACKAGES_TEXT =
        "HEADER_COMMON_PACKAGES_TEXT";

    public static final String HEADER_DIFFERENT_PACKAGES =
        "HEADER_DIFFERENT_PACKAGES";

    public static final String HEADER_DIFFERENT_PACKAGES_TEXT =
        "HEADER_DIFFERENT_PACKAGES_TEXT";

    public static final String HEADER_PACKAGES_NOT_IN_LHS =
        "HEADER_PACKAGES_NOT_IN_LHS";

    public static final String HEADER_PACKAGES_NOT_IN_LHS_TEXT =
        "HEADER_PACKAGES_NOT_IN_LHS_TEXT";

    public static final String HEADER_PACKAGES_NOT_IN_RHS =
        "HEADER_PACKAGES_NOT_IN_RHS";
    
    /**
     * These two OS_COMPONENTS keys sit between HEADER_PACKAGES_NOT_IN_RHS and its _TEXT partner.
     * Field order in the class has no effect, since each field is read by name.
     */
    public static final String OS_COMPONENTS_ONLY_ON_ONE_HOST_HEADER =
      "OS_COMPONENTS_ONLY_ON_ONE_HOST_HEADER";

    public static final String OS_COMPONENTS_WITH_DIFFERENT_VERSIONS_HEADER =
      "OS_COMPONENTS_WITH_DIFFERENT_VERSIONS_HEADER";
      
    public static final String HEADER_PACKAGES_NOT_IN_RHS_TEXT =
        "HEADER_PACKAGES_NOT_IN_RHS_TEXT";
    
    /**
     * The patch headers mirror the package headers, each heading key paired with a _TEXT key, but
     * there is no HEADER_DIFFERENT_PATCHES pair.
     */
    public static final String HEADER_COMMON_PATCHES =
        "HEADER_COMMON_PATCHES";
    
    public static final String HEADER_COMMON_PATCHES_TEXT =
        "HEADER_COMMON_PATCHES_TEXT";
    
    public static final String HEADER_PATCHES_NOT_IN_LHS =
        "HEADER_PATCHES_NOT_IN_LHS";
    
    public static final String HEADER_PATCHES_NOT_IN_LHS_TEXT =
        "HEADER_PATCHES_NOT_IN_LHS_TEXT";
    
    public static final String HEADER_PATCHES_NOT_IN_RHS =
        "HEADER_PATCHES_NOT_IN_RHS";
    
    public static final String HEADER_PATCHES_NOT_IN_RHS_TEXT =
        "HEADER_PATCHES_NOT_IN_RHS_TEXT";
    
    public static final String TABLE_DIFFERENT_PACKAGES =
        "TABLE_DIFFERENT_PACKAGES";

    // Constants for ConfigurationCompare (composer)
    public static final String HARDWARE_COMPARISON =
        "HARDWARE_COMPARISON";

    public static final String OS_COMPARISON = "OS_COMPARISON";

    public static final String VENDOR_COMPARISON = "VENDOR_COMPARISON";

    public static final String DIFF_FIRST_HOST = "DIFF_FIRST_HOST";

    public static final String DIFF_SECOND_HOST = "DIFF_SECOND_HOST";

    public static final String DIFF_NAME = "DIFF_NAME";

    public static final String COMPARISON_DATE = "COMPARISON_DATE";

    /**
     * FIRST_ and SECOND_ keys come in pairs for OS, distributor version, swap space and product,
     * one key for each side of a comparison.
     */
    public static final String FIRST_OS = "FIRST_OS";

    public static final String SECOND_OS = "SECOND_OS";

    public static final String FIRST_DISTRIBUTOR_VERSION =
        "FIRST_DISTRIBUTOR_VERSION";

    public static final String SECOND_DISTRIBUTOR_VERSION =
        "SECOND_DISTRIBUTOR_VERSION";

    public static final String FIRST_MAX_SWAP_SPACE =
        "FIRST_MAX_SWAP_SPACE";

    public static final String SECOND_MAX_SWAP_SPACE =
        "SECOND_MAX_SWAP_SPACE";

    public static final String FIRST_PRODUCT = "FIRST_PRODUCT";

    public static final String SECOND_PRODUCT = "SECOND_PRODUCT";

    public static final String TYPE_WITH_DIFFERENT_VERSION =
        "TYPE_WITH_DIFFERENT_VERSION";
    
    public static final String TYPE_ONLY_ON_HOST =
        "TYPE_ONLY_ON_HOST";
    
    public static final String ONLY_ON_HOST =
      "ONLY_ON_HOST";

    // Constants for HostConfigDataModel (view objects on-the-fly creation)
    public static final String NO_DATA_FOUND = "NO_DATA_FOUND";

    /**
     * The NO_*_FOUND keys come one per section or table, and the OS and vendor ones are split into
     * separate package and patch keys.
     */
    public static final String NO_HW_DETAILS_FOUND =
        "NO_HW_DETAILS_FOUND";

    public static final String NO_CPU_DETAILS_FOUND =
        "NO_CPU_DETAILS_FOUND";

    public static final String NO_IO_DETAILS_FOUND =
        "NO_IO_DETAILS_FOUND";

    public static final String NO_NIC_DETAILS_FOUND =
        "NO_NIC_DETAILS_FOUND";

    public static final String NO_KERNEL_PARAMS_FOUND =
        "NO_KERNEL_PARAMS_FOUND";

    public static final String NO_OS_PACKAGES_FOUND =
        "NO_OS_PACKAGES_FOUND";

    public static final String NO_OS_PATCHES_FOUND =
        "NO_OS_PATCHES_FOUND";

    public static final String NO_VENDOR_PACKAGES_FOUND =
        "NO_VENDOR_PACKAGES_FOUND";

    public static final String NO_VENDOR_PATCHES_FOUND =
        "NO_VENDOR_PATCHES_FOUND";

    /**
     * The empty-comparison keys give packages common, different and missing-on-each-side forms,
     * while patches have only the common and the two missing forms, as the header keys above do.
     */
    public static final String NO_COMMON_PACKAGES =
        "NO_COMMON_PACKAGES";

    public static final String NO_DIFFERENT_PACKAGES =
        "NO_DIFFERENT_PACKAGES";
    
    public static final String NO_PACKAGES_MISSING_IN_LHS =
        "NO_PACKAGES_MISSING_IN_LHS";

    public static final String NO_PACKAGES_MISSING_IN_RHS =
        "NO_PACKAGES_MISSING_IN_RHS";

    public static final String NO_COMMON_PATCHES =
        "NO_COMMON_PATCHES";
    
    public static final String NO_PATCHES_MISSING_IN_LHS =
        "NO_PATCHES_MISSING_IN_LHS";

    public static final String NO_PATCHES_MISSING_IN_RHS =
        "NO_PATCHES_MISSING_IN_RHS";
    
    // Constants for HostConfigDataModel (hardware query)
    public static final String HC_HARDWARE_NOTE = "HC_HARDWARE_NOTE";

    /**
     * A second key beside HC_HARDWARE_NOTE; the two fields hold different values.
     */
    public static final String HC_HARDWARE_NOTE_EM2GO =
        "HC_HARDWARE_NOTE_EM2GO";
    
    // Constants for HostConfigDataModel (os query)
    public static final String HC_PACKAGES_NAME = "HC_PACKAGES_NAME";
    public static final String HC_PATCHES_NAME = "HC_PATCHES_NAME";
    public static final String HC_OS_COMPARISON_COUNT_SUMMARY =
        "HC_OS_COMPARISON_COUNT_SUMMARY";
    
    public static final String HC_NO_DETAILS = "HC_NO_DETAILS";
    public static final String HC_DIFFERENT_NO_DETAILS = "HC_DIFFERENT_NO_DETAILS";

    public static final String  BTN_HISTORY = "BTN_HISTORY";
    public static final String BTN_ALLHISTORY = "BTN_ALLHISTORY";

    /**
     * DIFFERENT is a bare word key, separate from HC_DIFFERENT_NO_DETAILS and the
     * DIFFERENT_TYPES_TITLE key above.
     */
    public static final String DIFFERENT = "DIFFERENT";
     
    // Constants for ConfigurationCompareTypeDetailView
    public static final String HC_OS_GENERAL_INFO = "HC_OS_GENERAL_INFO";

    // Constants for HostConfigCompareView
    public static final String HC_NO_VIEW_OBJ_ERROR =
        "HC_NO_VIEW_OBJ_ERROR";

    /**
     * message issued when view arrays are unexpectedly unequal in length
     */
    public static final String HC_UNEXPECTED_UNEQUAL_ARRAY_ERROR =
        "HC_UNEXPECTED_UNEQUAL_ARRAY_ERROR";

    /**
     * The subtab keys for general OS information and file systems are separate from the
     * FILE_SYSTEM table key and from HC_OS_GENERAL_INFO.
     */
    public static final String HC_OS_GENERAL_SUBTAB = "HC_OS_GENERAL_SUBTAB";

    public static final String HC_FILE_SYSTEM_SUBTAB = "HC_FILE_SYSTEM_SUBTAB";

    // Constants for *XMLParser classes
    /**
     * message issued when executing a query fails
     */
    public static final String ERROR_EXECUTING_QUERY =
        "ERROR_EXECUTING_QUERY";

    /**
     * message issued when CLOB update fails in table update
     */
    public static final String ERROR_UPDATING_CLOB =
        "ERROR_UPDATING_CLOB";

    /**
     * message issued when repository operation fails on save
     */
    public static final String ERROR_REPOSITORY_OPERATION =
        "ERROR_REPOSITORY_OPERATION";

    /**
     * message issued when failing to set metadata for table column
     */
    public static final String ERROR_SETTING_COL_METADATA =
        "ERROR_SETTING_COL_METADATA";

    /**
     * message issued when insert statement cannot be built for table during save
     */
    public static final String ERROR_CREATING_INSERT_STMT =
        "ERROR_CREATING_INSERT_STMT";

    /**
     * message issued when get value of node in XML tree fails during save
     */
    public static final String ERROR_GETTING_NODE_VALUE =
        "ERROR_GETTING_NODE_VALUE";

    /**
     * message issued on error when trying to set prepared statement values from XML node row
     */
    public static final String ERROR_SETTING_PREP_STMT_VALUES =
        "ERROR_SETTING_PREP_STMT_VALUES";

    /**
     * message issued on error appending generated column values during insert
     */
    public static final String ERROR_APPENDING_GENERATED_COL_VALUES =
        "ERROR_APPENDING_GENERATED_COL_VALUES";

    /**
     * message issued if the subcomponent tag is invalid
     */
    public static final String WARN_INVALID_SUBCOMPONENT_TAG =
        "WARN_INVALID_SUBCOMPONENT_TAG";

    /**
     * message issued if the tag name is not supported
     */
    public static final String WARN_INVALID_TAG_NAME =
        "WARN_INVALID_TAG_NAME";

    /**
     * generic error message
     */
    public static final String ERROR = "ERROR";

    /**
     * The HC_VIEW_* titles are separate from the HC_*_VIEW_TITLE keys near the top. For example,
     * HC_VIEW_OS_TITLE and HC_OS_VIEW_TITLE are different strings.
     */
    public static final String HC_VIEW_HARDWARE_TITLE =
        "HC_VIEW_HARDWARE_TITLE";

    public static final String HC_VIEW_OS_TITLE = "HC_VIEW_OS_TITLE";

    /**
     * This group uses OTHER_SOFTWARE where the earlier view title keys use VENDOR, so there is no
     * HC_VIEW_VENDOR_TITLE to match HC_VENDOR_VIEW_TITLE.
     */
    public static final String HC_VIEW_OTHER_SOFTWARE_TITLE =
        "HC_VIEW_OTHER_SOFTWARE_TITLE";

    /**
     * error message when unable to get vendor software GUID
     */
    public static final String ERROR_UNABLE_TO_GET_VENDOR_SOFTWARE_GUID =
        "ERROR_UNABLE_TO_GET_VENDOR_SOFTWARE_GUID";

    /**
     * Hardware snapshot component name
     */
    public static final String HW_SNAPSHOT_COMPONENT_NAME =
        "HW_SNAPSHOT_COMPONENT_NAME";

    /**
     * OS snapshot component name
     */
    public static final String OS_SNAPSHOT_COMPONENT_NAME =
        "OS_SNAPSHOT_COMPONENT_NAME";

    /**
     * Vendor snapshot component name
     */
    public static final String VENDOR_SNAPSHOT_COMPONENT_NAME =
        "VENDOR_SNAPSHOT_COMPONENT_NAME";

    /**
     * Vendor Product Name header
     */
    public static final String VENDOR_PRODUCT_NAME_HDR =
        "VENDOR_PRODUCT_NAME_HDR";

    /**
     * Vendor Software Compare instruction
     */
    public static final String HC_VENDOR_COMPARE_INSTR =
        "HC_VENDOR_COMPARE_INSTR";

    /**
     * Save HostConfiguration.
     */
    public static final String SAVE_HOSTCONFIG =
        "SAVE_HOSTCONFIG";

    /**
     * DB Installation
     */
    public static final String DB_INSTALLATION_LBL =
        "DB_INSTALLATION_LBL";

    /**
     * Patched label
     */
    public static final String PATCHED_LBL = "PATCHED_LBL";

    /**
     * Oracle Home label
     */
    public static final String ORACLE_HOME_LBL = "ORACLE_HOME_LBL";

    /**
     * Installation
     */
    public static final String INSTALLATION_LBL = "INSTALLATION_LBL";

    /**
     * Target
     */
    public static final String TARGET_LBL = "TARGET_LBL";
    
    /**
     * Version
     */
    public static final String VERSION = "VERSION";

}
