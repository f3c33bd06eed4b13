/*
 * Defines the string keys and table layouts shared by the view code of this package. Most keys
 * name entries in page data dictionaries, table ids or destination names. The vendor software
 * handler, for example, fills TITLE, IS_FILE_BEING_VIEWED, TARGET_NAME, TIME_STAMP,
 * VENDOR_SOFTWARE_GENERAL_INFO and UI_NODE. Each column header table is built from four-entry
 * rows: a column key defined in this class, the resource bundle class name, a resource key for the
 * label, and "yes". Protected members are visible only to this package and to subclasses, while
 * the public ones can be read from anywhere.
 */
package oracle.sysman.eml.ecm.track.hc.view;

import oracle.sysman.eml.ecm.resources.HCResourceBundle;

public class ViewConstants {

	/**
	 * These keys are for the hardware summary values. CPU_SPEED through CPU_MASK also serve as the
	 * column keys of HW_CPU_COLUMN_HEADER.
	 */
	protected static final String SYSTEM_CONFIGURATION = "systemConfiguration";
	protected static final String MACHINE_ARCHITECTURE = "machineArchitecture";
	protected static final String HARDWARE_PROVIDER = "hardwareProvider";
	protected static final String MEMORY_SIZE = "memorySize";
	protected static final String TOTAL_LOCAL_DISK_SPACE = "totalLocalDiskSpace";
	protected static final String CLOCK_FREQUENCY = "clockFrequency";
	protected static final String NUMBER_OF_CPUS = "numberOfCPUs";
	protected static final String NUMBER_OF_CPU_BOARDS = "numberOfCPUBoards";
	protected static final String NUMBER_OF_IO_DEVICES = "numberOfIODevices";
	protected static final String NUMBER_OF_FANS = "numberOfFans";
	protected static final String NUMBER_OF_POWER_SUPPLIES = "numberOfPowerSupplies";
	protected static final String CPU_SPEED = "cpuSpeed";
	protected static final String CPU_VENDOR = "cpuVendor";
	protected static final String PROM_REVISION = "promRevision";
	protected static final String CPU_ECACHE = "cpuEcache";
	protected static final String CPU_IMPLEMENTATION = "cpuImplementation";
	protected static final String CPU_MASK = "cpuMask";

	// io device tab fields
	protected static final String IO_DEVICE_NAME = "ioDeviceName";
	/**
	 * Each IO device key is reused as the first entry of a row in HW_IO_DEVICE_COLUMN_HEADER, in
	 * the same order as declared here.
	 */
	protected static final String IO_DEVICE_VENDOR = "ioDeviceVendor";
	protected static final String IO_DEVICE_BUS_TYPE = "ioDeviceBusType";
	protected static final String IO_DEVICE_FREQUENCY = "ioDeviceFrequency";
	protected static final String IO_DEVICE_PROM_REVISION = "ioDevicePromRevision";

	// nic tab fields
	protected static final String NIC_NAME = "nicName";
	/**
	 * HW_NIC_COLUMN_HEADER lists all eight NIC keys, starting with NIC_NAME, in declaration order.
	 */
	protected static final String NIC_INET_ADDR = "nicInetAddress";
	protected static final String NIC_MTU = "nicMtu";
	protected static final String NIC_BROADCAST_ADDRESS = "nicBroadcastAddress";
	protected static final String NIC_MASK = "nicMask";
	protected static final String NIC_FLAGS = "nicFlags";
	protected static final String NIC_MAC_ADDRESS = "nicMacAddress";
	protected static final String NIC_HOSTNAME_ALIASES = "nicHostNameAliases";

	// Hardware tab UI page constants
	protected static final String GENERAL_HARDWARE_INFO = "generalHWInfo";
	/**
	 * These are the ids of the three hardware tables, one for each column header array below.
	 */
	protected static final String HW_VIEW_CPU_TABLE = "hwViewCpuTable";
	protected static final String HW_VIEW_IO_DEVICE_TABLE = "hwViewIoDeviceTable";
	protected static final String HW_VIEW_NIC_TABLE = "hwViewNicTable";
	// hist page destination
	protected static final String HW_HISTORY_DESTINATION = "histHardwareDest";

	/**
	 * There is one row per column in display order. The third entry is a resource key, such as
	 * CPU.CPU_SPEED_IN_MHZ, paired with the bundle class named in the second entry.
	 */
	protected static final String[][] HW_CPU_COLUMN_HEADER = {
			{ CPU_SPEED, HCResourceBundle.class.getName(),
					"CPU.CPU_SPEED_IN_MHZ", "yes" },
			{ CPU_VENDOR, HCResourceBundle.class.getName(), "CPU.VENDOR", "yes" },
			{ PROM_REVISION, HCResourceBundle.class.getName(),
					"CPU.REVISION", "yes" },
			{ CPU_ECACHE, HCResourceBundle.class.getName(),
					"CPU.ECACHE_IN_MB", "yes" },
			{ CPU_IMPLEMENTATION, HCResourceBundle.class.getName(),
					"CPU.CPU_IMPLEMENTATION", "yes" },
			{ CPU_MASK, HCResourceBundle.class.getName(), "CPU.MASK", "yes" }

	};

	// table column name for io device table
	protected static final String[][] HW_IO_DEVICE_COLUMN_HEADER = {
			{ IO_DEVICE_NAME, HCResourceBundle.class.getName(),
					"IO_DEVICES.NAME", "yes" },
			{ IO_DEVICE_VENDOR, HCResourceBundle.class.getName(),
					"IO_DEVICES.VENDOR", "yes" },
			{ IO_DEVICE_BUS_TYPE, HCResourceBundle.class.getName(),
					"IO_DEVICES.BUS_TYPE", "yes" },
			{ IO_DEVICE_FREQUENCY, HCResourceBundle.class.getName(),
					"IO_DEVICES.FREQUENCY_IN_MHZ", "yes" },
			{ IO_DEVICE_PROM_REVISION, HCResourceBundle.class.getName(),
					"IO_DEVICES.REVISION", "yes" }

	};

	// table column name for nic table
	protected static final String[][] HW_NIC_COLUMN_HEADER = {
			{ NIC_NAME, HCResourceBundle.class.getName(),
					"NETWORK_INTERFACE_CARD.NAME", "yes" },
			{ NIC_INET_ADDR, HCResourceBundle.class.getName(),
					"NETWORK_INTERFACE_CARD.INET_ADDRESS", "yes" },
			{ NIC_MTU, HCResourceBundle.class.getName(),
					"NETWORK_INTERFACE_CARD.MAX_TRANSFER_UNIT", "yes" },
			{ NIC_BROADCAST_ADDRESS, HCResourceBundle.class.getName(),
					"NETWORK_INTERFACE_CARD.BROADCAST_ADDRESS", "yes" },
			{ NIC_MASK, HCResourceBundle.class.getName(),
					"NETWORK_INTERFACE_CARD.MASK", "yes" },
			{ NIC_FLAGS, HCResourceBundle.class.getName(),
					"NETWORK_INTERFACE_CARD.FLAGS", "yes" },
			{ NIC_MAC_ADDRESS, HCResourceBundle.class.getName(),
					"NETWORK_INTERFACE_CARD.MAC_ADDRESS", "yes" },
			{ NIC_HOSTNAME_ALIASES, HCResourceBundle.class.getName(),
					"NETWORK_INTERFACE_CARD.HOSTNAME_ALIASES", "yes" } };

	// OS detail fields
	protected static final String TITLE = "title";
	/**
	 * TARGET_NAME and TIME_STAMP are passed to appendCommonSnapshotHeader along with a query
	 * selecting display_target_name and start_timestamp. The value of TIME_STAMP is capturedTime,
	 * so code that reads the dictionary must use that string.
	 */
	protected static final String TARGET_NAME = "targetName";
	protected static final String TIME_STAMP = "capturedTime";
	protected static final String OS = "os";
	protected static final String OS_VENDOR = "osVendor";
	protected static final String SUBTABS = "subTabs";
	protected static final String OS_DISTRIBUTOR_VERSION = "osDistributorVersion";
	protected static final String MAX_SWAP_SPACE = "maxSwapSpace";
	

	/**
	 * The vendor software handler sets this to YES when SnapshotPageInfo reports a file and to NO
	 * otherwise.
	 */
	protected static final String IS_FILE_BEING_VIEWED = "isFileBeingViewed";
	// hist page dest name
	protected static final String OS_HIST_DESTINATION = "historyOSDest";
	protected static final String OS_KERNEL_HIST_DESTINATION = "historyOSKernelDest";
	protected static final String OS_FILE_SYSTEMS_HIST_DESTINATION = "historyFileSystemsDest";
	protected static final String OS_COMPONENT_HIST_DESTINATION = "historyOSComponentDest";
	// table constant
	protected static final String OS_PROPERTY_VIEW_TABLE = "osPropertiesViewTable";
	/**
	 * This key and the search destinations below are public, so code outside this package can read
	 * them.
	 */
	public static final String RENDER_NONIMPORTEDLINKS = "renderNonImportedLinks";

	// search page dest names
	public static final String SEARCH_OS_COMPONENT_DEST = "searchOSComponentDest";
	public static final String SEARCH_OS_FILESYSTEM_DEST = "searchFileSystemsDest";
	public static final String SEARCH_OS_KERNEL_DEST = "searchOSKernelDest";
	public static final String SEARCH_CONFIG_ORACLESW_DEST = "searchOracleSofwareDest";
	public static final String SEARCH_CONFIG_OTHERSW_DEST = "searchOtherSoftwareDest";

	// OS Properties Tab columns
	protected static final String NAME = "name";
	/**
	 * NAME, SOURCE and VALUE are the three OS property columns; the label key for SOURCE is
	 * OS_PROPERTY.TYPE.
	 */
	protected static final String SOURCE = "source";
	protected static final String VALUE = "value";
	/**
	 * YES and NO are the flag values stored under IS_FILE_BEING_VIEWED. YES equals the "yes"
	 * literal in the column header rows.
	 */
	protected static final String YES = "yes";
	protected static final String NO = "no";
	// filesystems fields
	protected static final String RESOURCE_NAME = "resourceName";
	/**
	 * The filesystem keys appear in OS_FILE_SYSTEMS_COLUMN_HEADER in the same order, with the two
	 * OS_COMPONENT keys after them not in any table.
	 */
	protected static final String TYPE = "type";
	protected static final String MOUNT_LOCATION = "mountLocation";
	protected static final String MOUNT_OPTIONS = "mountOptions";
	protected static final String OS_FILE_SYSTEMS_VIEW_TABLE = "osFileSystemsViewTable";
	protected static final String OS_COMPONENT_HEADER = "osComponentHeader";
	protected static final String OS_COMPONENT_INFO = "osComponentInfo";

	/**
	 * GENERAL and FILE_SYSTEMS identify the two rows of OS_VIEW_SUB_TABS. The fourth entry of
	 * those rows holds a page path, such as ecm/track/hc/view/osGeneral, in place of the "yes"
	 * used by the column tables.
	 */
	protected static final String GENERAL = "general";
	protected static final String FILE_SYSTEMS = "fileSystems";
	protected static final String HIST_SEARCH_TYPE = "searchType";
	protected static final String HIST_SEARCH_LABEL = "searchLbl";
	// data for OS page sub tabs
	public static final String[][] OS_VIEW_SUB_TABS = {
			{
					GENERAL,
					HCResourceBundle.class.getName(),
					"HC_OS_GENERAL_SUBTAB",
					"ecm/track/hc/view/osGeneral"
			},
			{
					FILE_SYSTEMS,
					HCResourceBundle.class.getName(),
					"HC_FILE_SYSTEM_SUBTAB",
					"ecm/track/hc/view/osFileSystems"
			}
	};

	/**
	 * The rows follow the same four-entry layout as the hardware column tables, with one row each
	 * for NAME, SOURCE and VALUE.
	 */
	protected static final String[][] OS_PROPERTIES_COLUMN_HEADER = {
			{ NAME, HCResourceBundle.class.getName(), "OS_PROPERTY.NAME",
					"yes" },
			{ SOURCE, HCResourceBundle.class.getName(), "OS_PROPERTY.TYPE",
					"yes" },
			{ VALUE, HCResourceBundle.class.getName(), "OS_PROPERTY.VALUE",
					"yes" }

	};

	protected static final String[][] OS_FILE_SYSTEMS_COLUMN_HEADER = {
			{ RESOURCE_NAME, HCResourceBundle.class.getName(),
					"FILE_SYSTEM.RESOURCE_NAME", "yes" },
			{ TYPE, HCResourceBundle.class.getName(), "FILE_SYSTEM.TYPE",
					"yes" },
			{ MOUNT_LOCATION, HCResourceBundle.class.getName(),
					"FILE_SYSTEM.MOUNT_LOCATION", "yes" },
			{ MOUNT_OPTIONS, HCResourceBundle.class.getName(),
					"FILE_SYSTEM.MOUNT_OPTIONS", "yes" } };

	protected static final String EVENT = "event";
	protected static final String VIEW_DETAILS_EVENT = "doLoad";
	/**
	 * This string is built from the two constants above and gives "?event=doLoad", so changing
	 * either constant changes it too.
	 */
	protected static final String VIEW_UI_EVENT_STRING = "?" + EVENT + "=" + VIEW_DETAILS_EVENT;

	// constants for Vendor Software View page
	protected static final String VENDOR_SOFTWARE_GENERAL_INFO = "generalVendorSWInfo";
	/**
	 * VENDOR_SOFTWARE_GENERAL_INFO, declared just above, holds the summary dictionary, or null
	 * when the summary query returned nothing. VENDOR_SOFTWARE_NAME, VENDOR_NAME and
	 * VENDOR_SOFTWARE_VERSION name the three summary columns in that order, so reordering their
	 * use relabels the values.
	 */
	protected static final String VENDOR_NAME = "vendorName";
	protected static final String VENDOR_SOFTWARE_NAME = "vendorSoftwareName";
	protected static final String VENDOR_SOFTWARE_VERSION = "vendorSoftwareVersion";
	/**
	 * This key holds the stack of headers, one per component type, built for the vendor software
	 * page.
	 */
	protected static final String UI_NODE = "uiNode";

}
