/*
 * Holds the shared keys, page destinations, PL/SQL call strings and lookup tables for the
 * inventory pages, plus three small static helpers. The two String[][] tables pair each inventory
 * type key with a class name and with a display description, in the same row order.
 * getPulldownDesc searches the description table, and getAvailInvTypes hands back the class-name
 * table itself. getDrillParams assembles a query string from whichever of its arguments are
 * non-null. All six drill destination constants name the same page path, and the protected
 * constants are read by the controller in this package when it builds links and reads request
 * parameters.
 */
package oracle.sysman.eml.ecm.inv;

import oracle.sysman.emSDK.util.jdk.URLUtil;

public class EcmInvConstants
{
	//Constants for TABS LINK TO APPS
	public static final String MANAGE_POLICY_VIOLATIONS_LINK =
		"managePolicyViolationsLink";
	public static final String POLICY_LIBRARY_LINK = "policyLibraryLink";

	//Constants for critical patch notifications.
	public static final String OS_WITH_PATCH = "osWithPatch";
	public static final String OS_NO_PATCH = "osNoPatch";
	public static final String SW_WITH_PATCH = "swWithPatch";
	public static final String SW_NO_PATCH = "swNoPatch";

	//Inventory Type attributes
	public static final String OCS_TYPE = "OCS";
	/**
	 * Each *_TYPE key is paired with a fully qualified class name held as a plain string;
	 * CONFIG_TYPE_CLASS_NAMES_ARRAY collects these pairs in OCS, HW, OS, DB, IAS order.
	 */
	public static final String OCS_TYPE_CLASS_NAME =
		"oracle.sysman.eml.ecm.inv.OCSInventory";
	public static final String HW_TYPE = "HW";
	public static final String HW_TYPE_CLASS_NAME =
		"oracle.sysman.eml.ecm.inv.EcmInvHW";
	public static final String OS_TYPE = "OS";
	public static final String OS_TYPE_CLASS_NAME =
		"oracle.sysman.eml.ecm.inv.EcmInvOS";
	public static final String DB_TYPE = "DB";
	public static final String DB_TYPE_CLASS_NAME =
		"oracle.sysman.eml.ecm.inv.DBInventory";
	public static final String IAS_TYPE = "IAS";
	public static final String IAS_TYPE_CLASS_NAME =
		"oracle.sysman.eml.ecm.inv.IASInventory";

	//Interim-Patches
	public static final String PATCH_NAME = "patchName";
	/**
	 * COMPONENT and COMPONENT_VERSION are the keys getDrillParams writes for its component and
	 * version arguments, giving fragments such as "component=X&version=Y&".
	 */
	public static final String COMPONENT = "component";
	public static final String COMPONENT_VERSION = "version";
	public static final String INTERIM_PATCHNAME = "interimPatchName";

	//Intermin patch attribute name constants
	public static final String SW_PATCH_NAME = "swPatchName";
	public static final String SHOW_INTERIMPATCH_DETAILS = "showinterimPatchDetails";
	public static final String INSTALLED_INTERIMPATCH_DETAILS = "instInterimPatchDetails";
	public static final String NOTINSTALLED_INTERIMPATCH_DETAILS = "notInstInterimPatchDetails";
	public static final String INTERIM_PATCHINST_COUNT = "interimPatchInstCount";
	public static final String INTERIM_PATCHNOTINST_COUNT = "interimPatchNotInstCount";
	public static final String INTERIM_PATCHES_INST_LINK = "interimPatchesInstDest";
	public static final String INTERIM_PATCHES_NOTINST_LINK = "interimPatchesNotInstDest";

	//Other Constants
	public static final String INSTALLATIONS = "installations";
	public static final String TARGETS = "targets";
	public static final String PATCHES = "patches";
	/**
	 * The OS names from here through NOTINSTALLED_OSPATCH_DETAILS are not final, so an assignment
	 * to any of them changes the value every reader sees; OS_PATCHNAME holds the same string as
	 * PATCH_NAME, so both address the same key.
	 */
	public static String OS = "os";
	public static String OS_VERSION = "osVersion";
	public static String OS_PATCHLEVEL = "patchLevel";
	public static String OS_PATCHNAME = "patchName";
	public static String OS_PATCHINST_COUNT = "osPatchInstCount";
	public static String OS_PATCHNOTINST_COUNT = "osPatchNotInstCount";
	public static String OS_PATCHES_INST_LINK = "osPatchesInstDest";
	public static String OS_PATCHES_NOTINST_LINK = "osPatchesNotInstDest";

	//Linux Patch attribute name constants
	public static String SHOW_OSPATCH_DETAILS = "showosPatchDetails";
	public static String INSTALLED_OSPATCH_DETAILS = "instOSPatchDetails";
	public static String NOTINSTALLED_OSPATCH_DETAILS = "notInstOSPatchDetails";

	//HW hosts destination page
	public static final String HW_HOSTS_DRILL_DEST =
		"ecm/inv/EcmDrillControll";

	//OraInv Instances destination page
	public static final String SW_INSTANCE_DRILL_DEST =
		"ecm/inv/EcmDrillControll";

	//OraInv install destination page
	public static final String SW_INSTALL_DRILL_DEST =
		"ecm/inv/EcmDrillControll";

	//OraInv patches destination page
	public static final String SW_PATCHES_DRILL_DEST =
		"ecm/inv/EcmDrillControll";

	//Linux Inv patches destination page
	public static final String OS_PATCH_DRILL_DEST =
		"ecm/inv/EcmDrillControll";

	//Linux Inv hosts destination page
	public static final String OS_HOSTS_DRILL_DEST =
		"ecm/inv/EcmDrillControll";

	/**
	 * CONFIG_CHOICE_PROPERTY is "configChoice" in lower case, while getDrillParams writes its key
	 * literally as "ConfigChoice"; SHOW_TABLE_PROPERTY is the key it uses for the table value.
	 */
	public static final String CONFIG_CHOICE_PROPERTY = "configChoice";
	public static final String SHOW_TABLE_PROPERTY = "showTable";
	public static final String INV_SORT_STATE = "invSortState";
	public static final String INV_SORT_VALUE = "invSortValue";
	public static final String INV_NAV_VALUE = "invNavValue";
	public static final String VIEW = "view";
	public static final String ERROR = "error";
	/**
	 * ROOT ends in '/', so a page path can be appended to it directly.
	 */
	public static final String ROOT = "console/";

	//Sort Arrow constants
	public static final String SORT_STATE_KEY = "state";
	public static final String SORT_VALUE_KEY = "sort";

	//SQL Id constants
	public static final String invHWInfo =
		"begin ecm_inv.get_inv_hw_info(?,?,?,?,?,?); end;";
	/**
	 * These strings are PL/SQL anonymous blocks meant for a callable statement; the count of '?'
	 * markers is the number of parameters a caller must bind, six for each of the three inventory
	 * info calls.
	 */
	public static final String invOSInfo =
		"begin ecm_inv.get_inv_os_info(?,?,?,?,?,?); end;";
	public static final String invSWInfo =
		"begin ecm_inv.get_inv_sw_info(?,?,?,?,?,?); end;";

	//Drill Down call back header
	public static final String SWTargetsQuery =
		"begin ecm_drill.sw_targets_drill(?,?,?,?,?,?); end;";
	/**
	 * Drill calls differ in how many parameters they take: the two patch drills take seven, the
	 * targets, install and OS host drills take six, and HWHostsQuery takes five, so the binding
	 * code has to match each string.
	 */
	public static final String SWPatchesQuery =
		"begin ecm_drill.sw_patches_drill(?,?,?,?,?,?,?); end;";
	public static final String SWInstallQuery =
		"begin ecm_drill.sw_installs_drill(?,?,?,?,?,?); end;";

	public static final String HWHostsQuery =
		"begin ecm_drill.hw_hosts_drill(?,?,?,?,?); end;";
	public static final String OSHostsQuery =
		"begin ecm_drill.os_hosts_drill(?,?,?,?,?,?); end;";
	public static final String OSPatchesQuery =
		"begin ecm_drill.os_patches_drill(?,?,?,?,?,?,?); end;";

	//Critical patch configuration Queries.
	public static final String OSWithPatchQuery =
		"begin ecm_drill.os_with_patch_drill(?,?,?,?,?,?,?); end;";
	public static final String OSNoPatchQuery =
		"begin ecm_drill.os_no_patch_drill(?,?,?,?,?,?,?); end;";
	public static final String SWWIthPatchQuery =
		"begin ecm_drill.sw_with_patch_drill(?,?,?,?,?,?,?); end;";
	public static final String SWNoPatchQuery =
		"begin ecm_drill.sw_no_patch_drill(?,?,?,?,?,?,?); end;";
	/**
	 * Unlike the drill calls, the patch warning call takes four parameters.
	 */
	public static final String CriticalPatchConfiguredQuery =
		"begin critical_patch.get_patch_warnings(?,?,?,?); end;";

	//Help Jscript
	public static final String SW_HELP_JSCRIPT =
		"javascript:(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))" +
		"(top, '/em/console/help/?topic=invabout_the_targets_not_included_message','helpWindow', {width:650, height:450, menubar:0, location:0, status:0," +
		" directories:0});";

	/**
	 * These protected names are read by EcmInvController in this package: TARGET_NAME_NAME and
	 * TARGET_TYPE_NAME name the request parameters it reads, and together with REPORT_TYPE_NAME,
	 * DB_TARGET_TYPE, LIST_TARGET_NAME and LIST_REPORT_TYPE they build the database list link.
	 */
	protected static final String TARGET_TYPE_NAME = "type";
	protected static final String DB_TARGET_TYPE = "oracle_database";
	protected static final String TARGET_NAME_NAME = "target";
	protected static final String LIST_TARGET_NAME = "all_databases";
	protected static final String REPORT_TYPE_NAME = "reportType";
	protected static final String LIST_REPORT_TYPE = "dblist";
	protected static final String DBCLONE_LINK = "DBCloneLink";
	protected static final String DBCLONE_ROOT = "database/dbclone/";
	protected static final String RESET_EVENT_ECM = "resetECM";
	protected static final String ALL_DB_LIST_LINK = "databaseListLink";
	protected static final String  CSA_SEARCH_LINK = "csaSearchLink";
	protected static final String CSA_FAILED_LINK = "csaFailedLink";
	protected static final String CSA_ASSOC_LINK = "csaAssocLink";
	protected static final String CSA_OOB_LINK = "csaOOBLink";
	protected static final String CSA_STARTED_LINK = "csaStartedLink";
    protected static final String RENDER_CSA = "renderCSA";

	
	/**
	 * Row i of this table and row i of CONFIG_TYPE_DESC_ARRAY describe the same type key;
	 * getAvailInvTypes returns this very array, so a change made through the returned reference is
	 * seen by every later caller.
	 */
	public static String[][] CONFIG_TYPE_CLASS_NAMES_ARRAY =
		{ { EcmInvConstants.OCS_TYPE, EcmInvConstants.OCS_TYPE_CLASS_NAME },
			{ EcmInvConstants.HW_TYPE, EcmInvConstants.HW_TYPE_CLASS_NAME },
			{ EcmInvConstants.OS_TYPE, EcmInvConstants.OS_TYPE_CLASS_NAME },
			{ EcmInvConstants.DB_TYPE, EcmInvConstants.DB_TYPE_CLASS_NAME },
			{ EcmInvConstants.IAS_TYPE, EcmInvConstants.IAS_TYPE_CLASS_NAME } };

	/**
	 * Five rows, a count that must match the loop bound in getPulldownDesc; the OCS row uses its
	 * key as its own description.
	 */
	public static String[][] CONFIG_TYPE_DESC_ARRAY =
		{ { EcmInvConstants.OCS_TYPE, EcmInvConstants.OCS_TYPE },
			{ EcmInvConstants.HW_TYPE, "Hardware" },
			{ EcmInvConstants.OS_TYPE, "Operating Systems" },
			{ EcmInvConstants.DB_TYPE, "Databases" },
			{ EcmInvConstants.IAS_TYPE, "Application Servers" } };

	/**
	 * Find description for respective option
	 */
	public static String getPulldownDesc
	(
		String option
	)
	{
		// The bound 5 is fixed rather than taken from the array length, so it must equal the
		// number of rows in CONFIG_TYPE_DESC_ARRAY: extra rows would go unsearched, and fewer rows
		// would throw ArrayIndexOutOfBoundsException.
		for (int i = 0; i < 5; i++)
		{
			// equals is called on the table key, so a null option matches nothing instead of
			// throwing; for example "OS" matches the third row and returns "Operating Systems".
			if (CONFIG_TYPE_DESC_ARRAY[i][0].equals(option))
			{
				return CONFIG_TYPE_DESC_ARRAY[i][1];
			}
		}
		// Any unmatched option, including null, falls back to the Hardware description; for
		// example "XYZ" yields "Hardware".
		return "Hardware";
	}

	public static String[][] getAvailInvTypes()
	{
		return CONFIG_TYPE_CLASS_NAMES_ARRAY;
	}

	/**
	 * Builds a query string from the non-null arguments in a fixed order, each followed by '&'
	 * except the table value. For example configChoice "HW", table "1" and the rest null give
	 * "?ConfigChoice=HW&showTable=1"; with table null the result ends in a trailing '&', and with
	 * every argument null it is just "?". Version and target name values are URL-encoded; the
	 * other values are appended as given.
	 */
	public static String getDrillParams
	(
		String configChoice, String component, String version,
		String targetName, String targetType, String table
	)
	{
		// The string starts with '?', so the result can be appended directly to a destination
		// path.
		String parameterList = "?";
		if (configChoice != null)
		{
			// The key here is the literal "ConfigChoice" and not CONFIG_CHOICE_PROPERTY.
			parameterList =
					parameterList + "ConfigChoice" + '=' + configChoice + "&";
		}
		if (component != null)
		{
			parameterList =
					parameterList + EcmInvConstants.COMPONENT + "=" + component + "&";
		}
		if (version != null)
		{
			parameterList =
					parameterList + EcmInvConstants.COMPONENT_VERSION + "=" + URLUtil.encode(version) +
					"&";
		}
		if (targetName != null)
		{
			parameterList =
					parameterList + "targetName=" + URLUtil.encode(targetName) +
					"&";
		}
		if (targetType != null)
		{
			parameterList =
					parameterList + "targetType=" + targetType + "&";
		}
		// Table is the only value with no '&' after it, so it ends the string; for example
		// component "C" and table "1" alone give "?component=C&showTable=1".
		if (table != null)
		{
			parameterList =
					parameterList + EcmInvConstants.SHOW_TABLE_PROPERTY + "=" + table;
		}
		return parameterList;
	}

}
