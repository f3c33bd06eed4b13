/*
 * Supplies a fixed table of text keyed by string constants, which the standard ListResourceBundle
 * machinery serves for the Japanese locale through the `_ja` suffix convention.
 * ResourceBundle.getBundle creates the class through its public no-argument constructor. On the
 * first lookup, ListResourceBundle calls getContents once and copies the rows into an internal
 * map. Later getString or getObject calls are answered from that map. The only state is the static
 * contents array, which every instance returns. Callers fill the `{n}` markers in some values
 * themselves.
 */
package oracle.sysman.eml.ecm.resources;

import java.util.ListResourceBundle;

/**
 * Holds no lookup logic of its own. ListResourceBundle implements handleGetObject and getKeys on
 * top of the rows that getContents returns. A key absent here raises MissingResourceException from
 * getString, unless a parent bundle that the loader attached supplies it. Lookups are exact and
 * case-sensitive. For example, `HARDWARE_DETAILS.NUMBER_OF_CPUS` matches, but
 * `hardware_details.number_of_cpus` or the same words with an underscore in place of the dot do
 * not. Some keys here use a dot after their group prefix and others an underscore, so copy them
 * character for character.
 */
public class HCResourceBundle_ja extends ListResourceBundle
{

    /**
     * ResourceBundle.getBundle instantiates class-based bundles reflectively, so this constructor
     * must stay public and take no arguments. It does no work, because the table is static and is
     * read only when ListResourceBundle first needs it. Adding a constructor with parameters,
     * without keeping this one, would stop getBundle from loading the class for this locale. The
     * lookup would then fall back to another candidate bundle or fail with
     * MissingResourceException.
     */
    public HCResourceBundle_ja()
    {
    }

    /**
     * Equals the key of the `ERROR` row further down, so getString(ERROR) returns that row's text.
     * The constant and the row key must stay identical, because nothing ties them together except
     * the matching literal. It is a compile-time constant, so code that reads it gets the value
     * inlined at compile time. A change here therefore needs those callers recompiled too.
     */
    public static final String ERROR = "ERROR";
    static final Object contents[][] = {
        {
            "BUNDLE", "\u30D0\u30F3\u30C9\u30EB"
        }, {
            "PRODUCT", "\u88FD\u54C1"
        }, {
            "SUBPRODUCT", "\u4E0B\u4F4D\u88FD\u54C1"
        }, {
            "PACKAGE", "\u30D1\u30C3\u30B1\u30FC\u30B8"
        }, {
            "PATCH", "\u30D1\u30C3\u30C1"
        }, {
            "APPLICATION", "\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3"
        }, {
            "FRAMEWORK", "\u30D5\u30EC\u30FC\u30E0\u30EF\u30FC\u30AF"
        }, {
            "EXTENSION", "\u62E1\u5F35\u6A5F\u80FD"
        }, {
            "SUBCOMPONENT.SYSTEM_SUMMARY", "\u30B7\u30B9\u30C6\u30E0\u30FB\u30B5\u30DE\u30EA\u30FC"
        }, {
            "SYSTEM_SUMMARY.HOSTNAME", "\u30DB\u30B9\u30C8\u540D"
        }, {
            "SYSTEM_SUMMARY.DOMAIN", "\u30C9\u30E1\u30A4\u30F3"
        }, {
            "SYSTEM_SUMMARY.CC_PARTNER_INFO", "\u8A8D\u53EF\u3055\u308C\u305F\u69CB\u6210\u30D1\u30FC\u30C8\u30CA"
        }, {
            "SYSTEM_SUMMARY.CC_SOFTWARE_VERSION", "\u8A8D\u53EF\u3055\u308C\u305F\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u30FB\u30D0\u30FC\u30B8\u30E7\u30F3"
        }, {
            "SYSTEM_SUMMARY.CC_SOFTWARE_BUILD_DATE", "\u8A8D\u53EF\u3055\u308C\u305F\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u30FB\u30D3\u30EB\u30C9\u65E5"
        }, {
            "SUBCOMPONENT.HARDWARE_DETAILS", "\u30B7\u30B9\u30C6\u30E0\u8A73\u7D30"
        }, {
            "HARDWARE_DETAILS.SYSTEM_CONFIGURATION", "\u30B7\u30B9\u30C6\u30E0\u69CB\u6210"
        }, {
            "HARDWARE_DETAILS.CLOCK_FREQUENCY_IN_MHZ", "\u30AF\u30ED\u30C3\u30AF\u5468\u6CE2\u6570(MHz)"
        }, {
            "HARDWARE_DETAILS.MEMORY_SIZE_IN_MB", "\u30E1\u30E2\u30EA\u30FC\u30FB\u30B5\u30A4\u30BA(MB)"
        }, {
            "HARDWARE_DETAILS.MEMORY_USAGE", "{0}/{1}"
        }, {
            "HARDWARE_DETAILS.TOTAL_LOCAL_DISK_SPACE_IN_GB", "\u30ED\u30FC\u30AB\u30EB\u30FB\u30C7\u30A3\u30B9\u30AF\u8A31\u5BB9\u91CF(GB)"
        }, {
            "HARDWARE_DETAILS.HARDWARE_PROVIDER", "\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u30FB\u30D7\u30ED\u30D0\u30A4\u30C0"
        }, {
            "HARDWARE_DETAILS.MACHINE_ARCHITECTURE", "\u30DE\u30B7\u30F3\u30FB\u30A2\u30FC\u30AD\u30C6\u30AF\u30C1\u30E3"
        }, {
            "HARDWARE_DETAILS.NUMBER_OF_CPUS", "CPU\u6570"
        }, {
            "HARDWARE_DETAILS.NUMBER_OF_CPU_BOARDS", "CPU\u30DC\u30FC\u30C9\u6570"
        }, {
            "HARDWARE_DETAILS.NUMBER_OF_IO_DEVICES", "I/O\u30C7\u30D0\u30A4\u30B9\u6570"
        }, {
            "HARDWARE_DETAILS.NUMBER_OF_FANS", "\u30D5\u30A1\u30F3\u6570"
        }, {
            "HARDWARE_DETAILS.NUMBER_OF_POWER_SUPPLIES", "\u96FB\u6E90\u88C5\u7F6E\u6570"
        }, {
            "HARDWARE_DETAILS.AVAIL_MEMORY_SIZE_IN_MB", "\u4F7F\u7528\u53EF\u80FD\u30E1\u30E2\u30EA\u30FC(MB)"
        }, {
            "HARDWARE_DETAILS.AVAIL_DISK_SPACE_IN_GB", "\u4F7F\u7528\u53EF\u80FD\u306A\u30C7\u30A3\u30B9\u30AF\u9818\u57DF(GB)"
        }, {
            "HDR_NETWORK", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF"
        }, {
            "HDR_BROWSER", "\u30D6\u30E9\u30A6\u30B6"
        }, {
            "SUBCOMPONENT.CPU", "CPU"
        }, {
            "CPU.CPU_SPEED_IN_MHZ", "CPU\u901F\u5EA6(MHz)"
        }, {
            "CPU.MASK", "\u30DE\u30B9\u30AF"
        }, {
            "CPU.CPU_IMPLEMENTATION", "CPU\u5B9F\u88C5"
        }, {
            "CPU.ECACHE_IN_MB", "ECACHE (MB)"
        }, {
            "CPU.REVISION", "PROM\u30EA\u30D3\u30B8\u30E7\u30F3"
        }, {
            "CPU.VENDOR", "\u30D9\u30F3\u30C0\u30FC"
        }, {
            "SUBCOMPONENT.IO_DEVICES", "I/O\u30C7\u30D0\u30A4\u30B9"
        }, {
            "IO_DEVICES.BUS_TYPE", "\u30D0\u30B9\u30FB\u30BF\u30A4\u30D7"
        }, {
            "IO_DEVICES.FREQUENCY_IN_MHZ", "\u5468\u6CE2\u6570(MHz)"
        }, {
            "IO_DEVICES.NAME", "\u540D\u524D"
        }, {
            "IO_DEVICES.REVISION", "PROM\u30EA\u30D3\u30B8\u30E7\u30F3"
        }, {
            "IO_DEVICES.VENDOR", "\u30D9\u30F3\u30C0\u30FC"
        }, {
            "SUBCOMPONENT.NETWORK_INTERFACE_CARD", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9"
        }, {
            "NETWORK_INTERFACE_CARD.NAME", "\u540D\u524D"
        }, {
            "NETWORK_INTERFACE_CARD.FLAGS", "\u30D5\u30E9\u30B0"
        }, {
            "NETWORK_INTERFACE_CARD.MAX_TRANSFER_UNIT", "\u6700\u5927\u9001\u4FE1\u30E6\u30CB\u30C3\u30C8"
        }, {
            "NETWORK_INTERFACE_CARD.INET_ADDRESS", "INET\u30A2\u30C9\u30EC\u30B9"
        }, {
            "NETWORK_INTERFACE_CARD.MASK", "\u30DE\u30B9\u30AF"
        }, {
            "NETWORK_INTERFACE_CARD.BROADCAST_ADDRESS", "\u30D6\u30ED\u30FC\u30C9\u30AD\u30E3\u30B9\u30C8\u30FB\u30A2\u30C9\u30EC\u30B9"
        }, {
            "NETWORK_INTERFACE_CARD.MAC_ADDRESS", "MAC\u30A2\u30C9\u30EC\u30B9"
        }, {
            "NETWORK_INTERFACE_CARD.HOSTNAME_ALIASES", "\u30DB\u30B9\u30C8\u540D\u5225\u540D"
        }, {
            "NETWORK_INTERFACE_CARD_DHCP_ENABLED", "\u6709\u52B9DHCP"
        }, {
            "NETWORK_INTERFACE_CARD_DEFAULT_GATEWAY", "\u30C7\u30D5\u30A9\u30EB\u30C8\u306E\u30B2\u30FC\u30C8\u30A6\u30A7\u30A4"
        }, {
            "NETWORK_INTERFACE_CARD_DESCRIPTION", "\u8AAC\u660E"
        }, {
            "SUBCOMPONENT.OS_SUMMARY", "OS\u30B5\u30DE\u30EA\u30FC"
        }, {
            "OS_SUMMARY.OS", "\u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0"
        }, {
            "OS_SUMMARY.OS_VENDOR", "\u30D9\u30F3\u30C0\u30FC"
        }, {
            "OS_SUMMARY.OS_VERSION", "OS\u30D0\u30FC\u30B8\u30E7\u30F3"
        }, {
            "OS_SUMMARY.OS_DISTRIBUTOR_VERSION", "\u30C7\u30A3\u30B9\u30C8\u30EA\u30D3\u30E5\u30FC\u30BF\u30FB"
            +"\u30D0\u30FC\u30B8\u30E7\u30F3"
        }, {
            "OS_SUMMARY.OS_MAX_SWAP_SPACE_IN_MB", "\u6700\u5927\u30B9\u30EF\u30C3\u30D7\u9818\u57DF(MB)"
        }, {
            "OS_SUMMARY.OS_ADDRESS_LENGTH_IN_BITS", "\u30A2\u30C9\u30EC\u30B9\u9577(\u30D3\u30C3\u30C8)"
        }, {
            "OS_SUMMARY.OS_MAX_PROCESS_VIRTUAL_MEMORY", "\u6700\u5927\u30D7\u30ED\u30BB\u30B9\u4EEE\u60F3\u30E1\u30E2\u30EA\u30FC(MB)"
        }, {
            "OS_SUMMARY.OS_TIMEZONE", "\u30BF\u30A4\u30E0\u30BE\u30FC\u30F3"
        }, {
            "OS_SUMMARY.OS_TIMEZONE_REGION", "\u30BF\u30A4\u30E0\u30BE\u30FC\u30F3\u30FB\u30EA\u30FC\u30B8\u30E7\u30F3"
        }, {
            "OS_SUMMARY.OS_TIMEZONE_DELTA", "\u30BF\u30A4\u30E0\u30BE\u30FC\u30F3\u30FB\u30C7\u30EB\u30BF"
        }, {
            "OS_PROPERTY.TYPE", "\u30BD\u30FC\u30B9"
        }, {
            "OS_PROPERTY.NAME", "\u540D\u524D"
        }, {
            "OS_PROPERTY.VALUE", "\u5024"
        }, {
            "OS_PROPERTY.SOURCE", "\u30BD\u30FC\u30B9"
        }, {
            "SUBCOMPONENT.FILE_SYSTEM", "\u30D5\u30A1\u30A4\u30EB\u30B7\u30B9\u30C6\u30E0"
        }, {
            "FILE_SYSTEM.RESOURCE_NAME", "\u30EA\u30BD\u30FC\u30B9\u540D"
        }, {
            "FILE_SYSTEM.MOUNT_LOCATION", "\u30DE\u30A6\u30F3\u30C8\u4F4D\u7F6E"
        }, {
            "FILE_SYSTEM.TYPE", "\u30BF\u30A4\u30D7"
        }, {
            "FILE_SYSTEM.MOUNT_OPTIONS", "\u30DE\u30A6\u30F3\u30C8\u30FB\u30AA\u30D7\u30B7\u30E7\u30F3"
        }, {
            "SUBCOMPONENT.OS_COMPONENT", "OS\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8"
        }, {
            "OS_COMPONENT.NAME", "\u540D\u524D"
        }, {
            "OS_COMPONENT.TYPE", "\u30BF\u30A4\u30D7"
        }, {
            "OS_COMPONENT.DESCRIPTION", "\u8AAC\u660E"
        }, {
            "OS_COMPONENT.VERSION", "\u30D0\u30FC\u30B8\u30E7\u30F3"
        }, {
            "OS_COMPONENT.INSTALLATION_DATE", "\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u65E5"
        }, {
            "SUBCOMPONENT.VENDOR_SOFTWARE_SUMMARY", "OS\u767B\u9332\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u30FB"
            +"\u30B5\u30DE\u30EA\u30FC"
        }, {
            "VENDOR_SOFTWARE_SUMMARY.VENDOR_NAME", "\u30D9\u30F3\u30C0\u30FC"
        }, {
            "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_NAME", "OS\u767B\u9332\u6E08\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u540D"
        }, {
            "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_VERSION", "OS\u767B\u9332\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u30FB\u30D0\u30FC\u30B8\u30E7\u30F3"
        }, {
            "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_DESCRIPTION", "OS\u767B\u9332\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u8AAC\u660E"
        }, {
            "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_SPECIFIC_INFORMATION", "OS\u767B\u9332\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u60C5\u5831"
        }, {
            "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_LOCATION", "OS\u767B\u9332\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u4F4D\u7F6E"
        }, {
            "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_INSTALLATION_DATE", "OS\u767B\u9332\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u30FB\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u65E5"
        }, {
            "SUBCOMPONENT.VENDOR_COMPONENT", "OS\u767B\u9332\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u30FB\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8"
        }, {
            "VENDOR_COMPONENT.NAME", "\u540D\u524D"
        }, {
            "VENDOR_COMPONENT.TYPE", "\u30BF\u30A4\u30D7"
        }, {
            "VENDOR_PRODUCT_NAME_HDR", "\u88FD\u54C1"
        }, {
            "VENDOR_COMPONENT.VERSION", "\u30D0\u30FC\u30B8\u30E7\u30F3"
        }, {
            "VENDOR_COMPONENT.VENDOR_SOFTWARE_LOCATION", "\u4F4D\u7F6E"
        }, {
            "VENDOR_COMPONENT.INSTALLATION_DATE", "\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u65E5"
        }, {
            "TABLE_NAME_HEADER", "\u540D\u524D"
        }, {
            "TABLE_DESCRIPTION_HEADER", "\u8AAC\u660E"
        }, {
            "OS_KERNEL_PARAMS", "\u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0\u30FB"
            +"\u30D7\u30ED\u30D1\u30C6\u30A3"
        }, {
            "FILE_SYSTEM", "\u30D5\u30A1\u30A4\u30EB\u30B7\u30B9\u30C6\u30E0"
        }, {
            "KERNEL_PARAMS", "\u30AB\u30FC\u30CD\u30EB\u30FB\u30D1\u30E9\u30E1\u30FC\u30BF"
        }, {
            "OS_PROPERTIES", "OS\u30D7\u30ED\u30D1\u30C6\u30A3"
        }, {
            "OS_PACKAGES", "\u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0\u30FB\u30D1\u30C3\u30B1\u30FC\u30B8"
        }, {
            "OS_PATCHES", "\u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0\u30FB\u30D1\u30C3\u30C1"
        }, {
            "OS_TYPES", "\u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0{0}"
        }, {
            "VENDOR_PACKAGES", "OS\u767B\u9332\u6E08\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u30FB\u30D1\u30C3\u30B1\u30FC\u30B8"
        }, {
            "VENDOR_PATCHES", "OS\u767B\u9332\u6E08\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u30FB\u30D1\u30C3\u30C1"
        }, {
            "VENDOR_TYPES", "OS\u767B\u9332\u6E08\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2{0}"
        }, {
            "CPUS_SUMMARY", "CPU"
        }, {
            "CPU_SUMMARY", "CPU"
        }, {
            "FILE", "\u30D5\u30A1\u30A4\u30EB"
        }, {
            "MEMORY_SUMMARY", "MB\u30FB\u30E1\u30E2\u30EA\u30FC"
        }, {
            "VENDOR_FROM_SUMMARY", "\u81EA"
        }, {
            "HC_HARDWARE_VIEW_TITLE", "Oracle Enterprise Manager - \u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u8A73\u7D30"
        }, {
            "HC_NETWORK_BROWSER_VIEW_TITLE", "Oracle Enterprise Manager - \u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u3068"
            +"\u30D6\u30E9\u30A6\u30B6\u306E\u8A73\u7D30"
        }, {
            "HC_OS_VIEW_TITLE", "Oracle Enterprise Manager - \u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0"
            +"\u8A73\u7D30"
        }, {
            "HC_VENDOR_VIEW_TITLE", "Oracle Enterprise Manager - OS\u767B\u9332\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u8A73\u7D30"
        }, {
            "HC_HARDWARE_VIEW_HEADER", "\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u8A73\u7D30"
        }, {
            "HC_NETWORK_BROWSER_VIEW_HEADER", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u3068\u30D6\u30E9\u30A6\u30B6\u306E\u8A73\u7D30"
        }, {
            "HC_OS_VIEW_HEADER", "\u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0\u8A73\u7D30"
        }, {
            "HC_VENDOR_VIEW_HEADER", "OS\u767B\u9332\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u8A73\u7D30"
        }, {
            "HC_HARDWARE_COMPARE_TITLE", "Oracle Enterprise Manager - \u6BD4\u8F03\u7D50\u679C: \u30CF\u30FC\u30C9\u30A6\u30A7\u30A2"
        }, {
            "HC_OS_COMPARE_TITLE", "Oracle Enterprise Manager - \u6BD4\u8F03\u7D50\u679C: \u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0"
            +"\u30FB\u30B7\u30B9\u30C6\u30E0\u30FB\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2"
        }, {
            "HC_VENDOR_COMPARE_TITLE", "Oracle Enterprise Manager - \u6BD4\u8F03\u7D50\u679C: OS\u767B\u9332\u30BD"
            +"\u30D5\u30C8\u30A6\u30A7\u30A2"
        }, {
            "HC_HARDWARE_COMPARE_HEADER", "\u6BD4\u8F03\u7D50\u679C: \u30CF\u30FC\u30C9\u30A6\u30A7\u30A2"
        }, {
            "HC_OS_COMPARE_HEADER", "\u6BD4\u8F03\u7D50\u679C: \u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0\u30FB"
            +"\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2"
        }, {
            "HC_VENDOR_COMPARE_SELECTED_PRODUCTS_HEADER", "OS\u767B\u9332\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u6BD4\u8f03"
        }, {
            "HC_VENDOR_COMPARE_HEADER", "\u6BD4\u8F03\u7D50\u679C: OS\u767B\u9332\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2"
        }, {
            "HC_DIFFERENT_PACKAGES_TITLE", "Oracle Enterprise Manager - \u7570\u306A\u308B\u30D0\u30FC\u30B8"
            +"\u30E7\u30F3\u306E\u30D1\u30C3\u30B1\u30FC\u30B8"
        }, {
            "DIFFERENT_TYPES_TITLE", "Oracle Enterprise Manager - \u7570\u306A\u308B\u30D0\u30FC\u30B8\u30E7"
            +"\u30F3\u306E{0}"
        }, {
            "HC_TARGET_NAME", "\u30DB\u30B9\u30C8"
        }, {
            "INVENTORY_DATE", "\u65E5\u4ED8"
        }, {
            "COMPARE_BTN", "\u6BD4\u8F03"
        }, {
            "VENDOR_COMPARE_TABLE_PRODUCT_COL_HEADER", "\u88FD\u54C1"
        }, {
            "VENDOR_COMPARE_TABLE_VENDOR_COL_HEADER", "\u30D9\u30F3\u30C0\u30FC"
        }, {
            "TABLE_COMPARE_NAME_HEADER", "\u540D\u524D"
        }, {
            "TABLE_COMPARE_LHS_HEADER", "\u7B2C1\u30DB\u30B9\u30C8\u74B0\u5883"
        }, {
            "TABLE_COMPARE_RHS_HEADER", "\u7B2C2\u30DB\u30B9\u30C8\u74B0\u5883"
        }, {
            "TABLE_COMPARE_RESULT", "\u6BD4\u8F03\u7D50\u679C"
        }, {
            "NIC_COMPARE_TABLE_PRODUCT_COL_HEADER", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF"
            +"\u30D5\u30A7\u30FC\u30B9\u30FB\u30AB\u30FC\u30C9"
        }, {
            "IO_DEVICE_COMPARE_TABLE_PRODUCT_COL_HEADER", "I/O\u30C7\u30D0\u30A4\u30B9"
        }, {
            "CPU_COMPARE_TABLE_PRODUCT_COL_HEADER", "CPU"
        }, {
            "NOT_IN_LHS", "\u7B2C1\u30DB\u30B9\u30C8\u3067\u898B\u3064\u304B\u308A\u307E\u305B\u3093"
        }, {
            "NOT_IN_RHS", "\u7B2C2\u30DB\u30B9\u30C8\u3067\u898B\u3064\u304B\u308A\u307E\u305B\u3093"
        }, {
            "FIRST_HOST", "\u7B2C1\u30DB\u30B9\u30C8"
        }, {
            "SECOND_HOST", "\u7B2C2\u30DB\u30B9\u30C8"
        }, {
            "DETAILED_DIFFERENCES", "\u8A73\u7D30"
        }, {
            "HEADER_COMMON_PACKAGES", "\u4E21\u65B9\u306E\u30DB\u30B9\u30C8\u306E\u30D1\u30C3\u30B1\u30FC\u30B8: "
            +"\u540C\u3058\u30D0\u30FC\u30B8\u30E7\u30F3"
        }, {
            "HEADER_COMMON_PACKAGES_TEXT", "\u3053\u308C\u3089\u306E\u30D1\u30C3\u30B1\u30FC\u30B8\u306F\u4E21\u65B9\u306E\u30DB"
            +"\u30B9\u30C8\u306B\u3042\u308A\u3001\u5404\u30DB\u30B9\u30C8\u306E\u30D0\u30FC\u30B8\u30E7\u30F3\u306F\u540C\u3058\u3067"
            +"\u3059\u3002"
        }, {
            "HEADER_DIFFERENT_PACKAGES", "\u30D0\u30FC\u30B8\u30E7\u30F3\u304C\u7570\u306A\u308B\u4E21\u65B9\u306E\u30DB"
            +"\u30B9\u30C8\u306E\u30D1\u30C3\u30B1\u30FC\u30B8"
        }, {
            "HEADER_DIFFERENT_PACKAGES_TEXT", "\u3053\u308C\u3089\u306E\u30D1\u30C3\u30B1\u30FC\u30B8\u306E\u30D0\u30FC\u30B8"
            +"\u30E7\u30F3\u306F\u3001\u5404\u30DB\u30B9\u30C8\u3067\u7570\u306A\u308A\u307E\u3059\u3002"
        }, {
            "HEADER_PACKAGES_NOT_IN_LHS", "{0}\u306E\u30D1\u30C3\u30B1\u30FC\u30B8\u306E\u307F"
        }, {
            "OS_COMPONENTS_ONLY_ON_ONE_HOST_HEADER", "{1}\u306E{0}\u306E\u307F"
        }, {
            "OS_COMPONENTS_WITH_DIFFERENT_VERSIONS_HEADER", "\u4E21\u30DB\u30B9\u30C8\u306E{0}\u306E\u30D0\u30FC\u30B8\u30E7\u30F3\u304C\u7570\u306A"
            +"\u308A\u307E\u3059"
        }, {
            "HEADER_PACKAGES_NOT_IN_LHS_TEXT", "\u3053\u308C\u3089\u306E\u30D1\u30C3\u30B1\u30FC\u30B8\u306F\u30DB\u30B9\u30C8{1}\u306B"
            +"\u306F\u3042\u308A\u307E\u3059\u304C{0}\u306B\u306F\u3042\u308A\u307E\u305B\u3093\u3002"
        }, {
            "HEADER_PACKAGES_NOT_IN_RHS", "{0}\u306E\u30D1\u30C3\u30B1\u30FC\u30B8\u306E\u307F"
        }, {
            "HEADER_PACKAGES_NOT_IN_RHS_TEXT", "\u3053\u308C\u3089\u306E\u30D1\u30C3\u30B1\u30FC\u30B8\u306F{0}\u306B\u306F"
            +"\u3042\u308A\u307E\u3059\u304C{1}\u306B\u306F\u3042\u308A\u307E\u305B\u3093\u3002"
        }, {
            "HEADER_COMMON_PATCHES", "\u4E21\u65B9\u306E\u30DB\u30B9\u30C8\u306E\u30D1\u30C3\u30C1"
        }, {
            "HEADER_COMMON_PATCHES_TEXT", "\u3053\u308C\u3089\u306E\u30D1\u30C3\u30C1\u306F\u4E21\u65B9\u306E\u30DB\u30B9"
            +"\u30C8\u306B\u5B58\u5728\u3057\u307E\u3059\u3002"
        }, {
            "HEADER_PATCHES_NOT_IN_LHS", "{0}\u306E\u30D1\u30C3\u30C1\u306E\u307F"
        }, {
            "HEADER_PATCHES_NOT_IN_LHS_TEXT", "\u3053\u308C\u3089\u306E\u30D1\u30C3\u30C1\u306F\u30DB\u30B9\u30C8{1}\u306B\u306F"
            +"\u3042\u308A\u307E\u3059\u304C{0}\u306B\u306F\u3042\u308A\u307E\u305B\u3093\u3002"
        }, {
            "HEADER_PATCHES_NOT_IN_RHS", "{0}\u306E\u30D1\u30C3\u30C1\u306E\u307F"
        }, {
            "HEADER_PATCHES_NOT_IN_RHS_TEXT", "\u3053\u308C\u3089\u306E\u30D1\u30C3\u30C1\u306F{0}\u306B\u306F\u3042\u308A\u307E"
            +"\u3059\u304C{1}\u306B\u306F\u3042\u308A\u307E\u305B\u3093\u3002"
        }, {
            "TABLE_DIFFERENT_PACKAGES", "\u30D0\u30FC\u30B8\u30E7\u30F3\u304C\u7570\u306A\u308B\u30D1\u30C3\u30B1\u30FC\u30B8"
        }, {
            "HARDWARE_COMPARISON", "\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u6BD4\u8f03"
        }, {
            "OS_COMPARISON", "\u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0\u6BD4\u8F03"
        }, {
            "VENDOR_COMPARISON", "OS\u767B\u9332\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u6BD4\u8F03"
        }, {
            "DIFF_FIRST_HOST", "\u7B2C1\u30DB\u30B9\u30C8"
        }, {
            "DIFF_SECOND_HOST", "\u7B2C2\u30DB\u30B9\u30C8"
        }, {
            "DIFF_NAME", "\u540D\u524D"
        }, {
            "COMPARISON_DATE", "\u6BD4\u8F03\u65E5"
        }, {
            "FIRST_OS", "\u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0"
        }, {
            "SECOND_OS", "\u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0"
        }, {
            "FIRST_DISTRIBUTOR_VERSION", "\u30C7\u30A3\u30B9\u30C8\u30EA\u30D3\u30E5\u30FC\u30BF\u30FB\u30D0\u30FC"
            +"\u30B8\u30E7\u30F3"
        }, {
            "SECOND_DISTRIBUTOR_VERSION", "\u30C7\u30A3\u30B9\u30C8\u30EA\u30D3\u30E5\u30FC\u30BF\u30FB\u30D0\u30FC"
            +"\u30B8\u30E7\u30F3"
        }, {
            "FIRST_MAX_SWAP_SPACE", "\u6700\u5927\u30B9\u30EF\u30C3\u30D7\u9818\u57DF(MB)"
        }, {
            "SECOND_MAX_SWAP_SPACE", "\u6700\u5927\u30B9\u30EF\u30C3\u30D7\u9818\u57DF(MB)"
        }, {
            "FIRST_PRODUCT", "\u88FD\u54C1"
        }, {
            "SECOND_PRODUCT", "\u88FD\u54C1"
        }, {
            "TYPE_WITH_DIFFERENT_VERSION", "\u30D0\u30FC\u30B8\u30E7\u30F3\u304C\u7570\u306A\u308B\u4E21\u65B9\u306E"
            +"\u30DB\u30B9\u30C8\u306E{0}"
        }, {
            "TYPE_ONLY_ON_HOST", "{1}\u306E{0}\u306E\u307F"
        }, {
            "ONLY_ON_HOST", "{0}\u306E\u307F"
        }, {
            "NO_DATA_FOUND", "\u30C7\u30FC\u30BF\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002"
        }, {
            "NO_HW_DETAILS_FOUND", "\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u8A73\u7D30\u304C\u898B\u3064\u304B\u308A"
            +"\u307E\u305B\u3093\u3002"
        }, {
            "NO_CPU_DETAILS_FOUND", "CPU\u8A73\u7D30\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002"
        }, {
            "NO_IO_DETAILS_FOUND", "I/O\u8A73\u7D30\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002"
        }, {
            "NO_NIC_DETAILS_FOUND", "NIC\u8A73\u7D30\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002"
        }, {
            "NO_KERNEL_PARAMS_FOUND", "OS\u30AB\u30FC\u30CD\u30EB\u30FB\u30D1\u30E9\u30E1\u30FC\u30BF\u304C\u898B\u3064"
            +"\u304B\u308A\u307E\u305B\u3093\u3002"
        }, {
            "NO_OS_PACKAGES_FOUND", "OS\u30D1\u30C3\u30B1\u30FC\u30B8\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002"
        }, {
            "NO_OS_PATCHES_FOUND", "OS\u30D1\u30C3\u30C1\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002"
        }, {
            "NO_VENDOR_PACKAGES_FOUND", "OS\u767B\u9332\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u30FB\u30D1\u30C3\u30B1"
            +"\u30FC\u30B8\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002"
        }, {
            "NO_VENDOR_PATCHES_FOUND", "OS\u767B\u9332\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u30FB\u30D1\u30C3\u30C1\u304C"
            +"\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002"
        }, {
            "NO_COMMON_PACKAGES", "\u5171\u901A\u3059\u308B\u30D1\u30C3\u30B1\u30FC\u30B8\u306F\u3042\u308A\u307E\u305B\u3093\u3002"
        }, {
            "NO_DIFFERENT_PACKAGES", "\u7570\u306A\u308B\u30D1\u30C3\u30B1\u30FC\u30B8\u306F\u3042\u308A\u307E\u305B\u3093\u3002"
        }, {
            "NO_PACKAGES_MISSING_IN_LHS", "\u7B2C1\u30DB\u30B9\u30C8\u3067\u6B20\u843D\u3057\u3066\u3044\u308B\u30D1\u30C3\u30B1"
            +"\u30FC\u30B8\u306F\u3042\u308A\u307E\u305B\u3093\u3002"
        }, {
            "NO_PACKAGES_MISSING_IN_RHS", "\u7B2C2\u30DB\u30B9\u30C8\u3067\u6B20\u843D\u3057\u3066\u3044\u308B\u30D1\u30C3\u30B1"
            +"\u30FC\u30B8\u306F\u3042\u308A\u307E\u305B\u3093\u3002"
        }, {
            "NO_COMMON_PATCHES", "\u5171\u901A\u3059\u308B\u30D1\u30C3\u30B1\u30FC\u30B8\u306F\u3042\u308A\u307E\u305B\u3093\u3002"
        }, {
            "NO_PATCHES_MISSING_IN_LHS", "\u7B2C1\u30DB\u30B9\u30C8\u3067\u6B20\u843D\u3057\u3066\u3044\u308B\u30D1\u30C3\u30C1\u306F\u3042"
            +"\u308A\u307E\u305B\u3093\u3002"
        }, {
            "NO_PATCHES_MISSING_IN_RHS", "\u7B2C2\u30DB\u30B9\u30C8\u3067\u6B20\u843D\u3057\u3066\u3044\u308B\u30D1\u30C3\u30C1\u306F\u3042"
            +"\u308A\u307E\u305B\u3093\u3002"
        }, {
            "HC_HARDWARE_NOTE", "\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u30FB\u30D7\u30E9\u30C3\u30C8\u30D5\u30A9\u30FC\u30E0\u306B\u3088\u3063"
            +"\u3066\u3001\u4E00\u90E8\u306E\u60C5\u5831\u304C\u4F7F\u7528\u3067\u304D\u306A\u3044\u5834\u5408\u304C\u3042\u308A\u307E\u3059\u3002"
        }, {
            "HC_HARDWARE_NOTE_EM2GO", "\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u30FB\u30D7\u30E9\u30C3\u30C8\u30D5\u30A9"
            +"\u30FC\u30E0\u306B\u3088\u3063\u3066\u3001\u4E00\u90E8\u306E\u60C5\u5831\u304C\u4F7F\u7528\u3067\u304D\u306A\u3044\u5834"
            +"\u5408\u304C\u3042\u308A\u307E\u3059\u3002"
        }, {
            "HC_PACKAGES_NAME", "\u30D1\u30C3\u30B1\u30FC\u30B8"
        }, {
            "HC_PATCHES_NAME", "\u30D1\u30C3\u30C1"
        }, {
            "HC_OS_COMPARISON_COUNT_SUMMARY", "\u6BD4\u8F03\u30B5\u30DE\u30EA\u30FC"
        }, {
            "HC_NO_DETAILS", "\u306A\u3057\u3002"
        }, {
            "HC_DIFFERENT_NO_DETAILS", "\u7570\u306A\u308B\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8"
            +"(\u8A73\u7D30\u306F\u3053\u308C\u4EE5\u4E0A\u9069\u7528\u3055\u308C\u307E\u305B\u3093)"
        }, {
            "BTN_HISTORY", "\u5C65\u6B74"
        }, {
            "BTN_ALLHISTORY", "\u3059\u3079\u3066\u306E\u5C65\u6B74"
        }, {
            "DIFFERENT", "\u7570\u306A\u308B\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8"
        }, {
            "HC_OS_GENERAL_INFO", "\u4E00\u822C\u60C5\u5831"
        }, {
            "HC_NO_VIEW_OBJ_ERROR", "\u30D3\u30E5\u30FC\u30FB\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u304C\u898B\u3064"
            +"\u304B\u308A\u307E\u305B\u3093\u3002"
        }, {
            "HC_UNEXPECTED_UNEQUAL_ARRAY_ERROR", "OS\u767B\u9332\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u306E\u6BD4\u8F03\u6642\u306B2"
            +"\u3064\u306E\u914D\u5217\u306E\u30B5\u30A4\u30BA\u304C\u540C\u3058\u306B\u306A\u308B\u3068\u4E88\u6E2C\u3055\u308C\u307E\u3059"
            +"\u3002\u30B5\u30A4\u30BA\u306F\u6B21\u306E\u3068\u304A\u308A\u3067\u3059\u3002LHS: <{0}> RHS: <{1}>"
        }, {
            "HC_OS_GENERAL_SUBTAB", "\u4E00\u822C"
        }, {
            "HC_FILE_SYSTEM_SUBTAB", "\u30D5\u30A1\u30A4\u30EB\u30B7\u30B9\u30C6\u30E0"
        }, {
            "ERROR_EXECUTING_QUERY", "\u554F\u5408\u305B<{0}>\u306E\u5B9F\u884C\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F"
        }, {
            "ERROR_UPDATING_CLOB", "CLOB\u306E\u66F4\u65B0\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F - SQL\u6587<{0}>"
        }, {
            "ERROR_REPOSITORY_OPERATION", "\u30EA\u30DD\u30B8\u30C8\u30EA\u64CD\u4F5C\u306E\u5B9F\u884C\u4E2D\u306B\u30A8\u30E9\u30FC"
            +"\u304C\u767A\u751F\u3057\u307E\u3057\u305F - SQL\u6587: <{0}>\u3002"
        }, {
            "ERROR_SETTING_COL_METADATA", "\u5217\u30E1\u30BF\u30C7\u30FC\u30BF\u306E\u8A2D\u5B9A\u4E2D\u306B\u30A8\u30E9\u30FC"
            +"\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"
        }, {
            "ERROR_CREATING_INSERT_STMT", "\u633F\u5165\u6587\u306E\u4F5C\u6210\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F"
            +"\u3057\u307E\u3057\u305F"
        }, {
            "ERROR_GETTING_NODE_VALUE", "\u30CE\u30FC\u30C9<{0}>\u306E\u5024\u306E\u53D6\u5F97\u4E2D\u306B\u30A8\u30E9\u30FC\u304C"
            +"\u767A\u751F\u3057\u307E\u3057\u305F\u3002"
        }, {
            "ERROR_SETTING_PREP_STMT_VALUES", "Oracle Prepared Statement\u306E\u5024\u306E\u8A2D\u5B9A\u4E2D\u306B"
            +"\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F - \u6587: <{0}>\u3002"
        }, {
            "ERROR_APPENDING_GENERATED_COL_VALUES", "\u8868\u306B\u5BFE\u3057\u3066\u751F\u6210\u3055\u308C\u305F\u5217\u5024\u306E"
            +"\u8FFD\u52A0\u6642\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F : <{0}>\u3002"
        }, {
            "WARN_INVALID_SUBCOMPONENT_TAG", "\u8B66\u544A - \u7121\u52B9\u306A\u30B5\u30D6\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3"
            +"\u30C8\u30FB\u30BF\u30B0<{0}>\u304C\u6E21\u3055\u308C\u307E\u3057\u305F\u3002"
        }, {
            "WARN_INVALID_TAG_NAME", "\u8B66\u544A - \u7121\u52B9\u306A\u30BF\u30B0<{0}>\u304C\u6E21\u3055\u308C\u307E\u3057\u305F\u3002"
        }, {
            "ERROR", "\u30A8\u30E9\u30FC"
        }, {
            "HC_VIEW_HARDWARE_TITLE", "\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u8A73\u7D30"
        }, {
            "HC_VIEW_OS_TITLE", "\u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0\u8A73\u7D30"
        }, {
            "HC_VIEW_OTHER_SOFTWARE_TITLE", "OS\u767B\u9332\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u8A73\u7D30"
        }, {
            "ERROR_UNABLE_TO_GET_VENDOR_SOFTWARE_GUID", "OS\u767B\u9332\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2GUID\u3092"
            +"\u53D6\u5F97\u3067\u304D\u307E\u305B\u3093"
        }, {
            "HW_SNAPSHOT_COMPONENT_NAME", "\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2"
        }, {
            "OS_SNAPSHOT_COMPONENT_NAME", "\u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0"
        }, {
            "VENDOR_SNAPSHOT_COMPONENT_NAME", "OS\u767B\u9332\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2"
        }, {
            "HC_VENDOR_COMPARE_INSTR", "\u6BD4\u8F03\u3059\u308B\u5404\u8868\u304B\u3089\u88FD\u54C1\u3092\u9078\u629E"
            +"\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
        }, {
            "SAVE_HOSTCONFIG", "\u4FDD\u5B58"
        }, {
            "DB_INSTALLATION_LBL", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB"
        }, {
            "PATCHED_LBL", "\u30D1\u30C3\u30C1\u9069\u7528\u6E08"
        }, {
            "ORACLE_HOME_LBL", "Oracle\u30DB\u30FC\u30E0"
        }, {
            "INSTALLATION_LBL", "\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB"
        }, {
            "TARGET_LBL", "\u30BF\u30FC\u30B2\u30C3\u30C8"
        }, {
            "VERSION", "\u30D0\u30FC\u30B8\u30E7\u30F3"
        }
    };

    /**
     * Called by ListResourceBundle, not normally by application code, when it first needs to
     * resolve a key on this bundle instance. It builds its lookup map from the result once and
     * caches it. As a result, edits made to the array after that first lookup are not seen by that
     * instance.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a new copy, so every instance of this
        // class hands ListResourceBundle the same rows. Any caller that received this reference
        // and changed an element would change the data for all instances that have not yet built
        // their lookup map.
        return contents;
    }
}
