/*
 * Defines the shared vocabulary of the tracking pages as compile-time constants. It covers keys
 * for objects kept in maps between requests, row and column keys for tables, and names of events
 * and wizard launches. It also holds page names and the relative page paths built by joining a
 * root such as TRACK_ROOT with a page name. Because the interface extends BaseConstants, any class
 * that implements or names it sees both sets of constants through one type. Every String and int
 * field here is a constant expression, including the concatenated paths, so the compiler copies
 * its value into each class that uses it, and changing a value means rebuilding those classes.
 * S_WIZARDCOMPARESEQ is the one field that is an array, created when the interface is initialised.
 */
package oracle.sysman.eml.ecm.track;

import oracle.sysman.comm.ecm.trk.BaseConstants;

/**
 * Constants file for ETE. This constants file can be used as a reference for
 * all ETE constants - whether they are data values or names of oui mainpaths.
 */

public interface Constants extends BaseConstants {
	
	/* UI Lists - now called Map Keys */
	public static final String SNAPSHOTS_LIST = "oracle.sysman.eml.ecm.track.SNAPSHOTS_LIST";
	/**
	 * Like SNAPSHOTS_LIST above it, each key in this block is the package name followed by an
	 * upper-case suffix. These keys contain dots, so none can equal any of the short camel-case
	 * keys defined later, even when both kinds sit in one map.
	 */
	public static final String TARGETS_LIST = "oracle.sysman.eml.ecm.track.TARGETS_LIST";
	public static final String TARGETS_UI_LIST = "oracle.sysman.eml.ecm.track.TARGETS_UI_LIST";	// list of targets discovered for user/hoststartidx/viewmode
	public static final String SNAPSHOTS_VIEW_CONTROLLER_LIST = "oracle.sysman.eml.ecm.track.SNAPSHOTS_VIEW_CONTROLLER_LIST";			

	public static final String SNAPSHOT_OBJECT = "oracle.sysman.eml.ecm.track.SNAPSHOT_OBJECT";
	public static final String MAPPING_OBJECTS = "oracle.sysman.eml.ecm.track.MAPPING_OBJECTS";
	/**
	 * SECOND_SNAPSHOT_OBJECT, SNAPSHOT_OBJECT and BL_OBJECT (text "snapshotObject", further down)
	 * all have different texts. Each names its own entry, so writing under one and reading under
	 * another finds nothing.
	 */
	public static final String SECOND_SNAPSHOT_OBJECT = "oracle.sysman.eml.ecm.track.SECOND_SNAPSHOT_OBJECT";
	
	public static final String NON_ORACLE_COMPARISON_SUMMARY_LIST = "oracle.sysman.eml.ecm.track.NON_ORACLE_COMPARISON_SUMMARY_LIST";
	
	/**
	 * The stored text ends in COMPARISON_KEY rather than the constant's own name. Anything that
	 * spells this key out literally must use that text, while code that references the constant
	 * gets it automatically.
	 */
	public static final String COMPARISON_RESULTS = "oracle.sysman.eml.ecm.track.COMPARISON_KEY";
	public static final String SNAPSHOT_SUBCOMPONENT = "oracle.sysman.eml.ecm.track.SNAPSHOT_SUBCOMPONENT";
	/**
	 * These package-prefixed subcomponent keys have different texts from FIRST_SUB_COMPONENT
	 * ("firstsubCompObject") and SECOND_SUB_COMPONENT further down, so a value stored under one
	 * form is not visible under the other.
	 */
	public static final String SNAPSHOT_FIRST_SUBCOMPONENT = "oracle.sysman.eml.ecm.track.SNAPSHOT_FIRST_SUBCOMPONENT";
	public static final String SNAPSHOT_SECOND_SUBCOMPONENT = "oracle.sysman.eml.ecm.track.SNAPSHOT_SECOND_SUBCOMPONENT";
	
	/**
	 * The three summary-list keys differ only in their final digit, as do SHOW_TABLE1 to
	 * SHOW_TABLE3 and ROW1 to ROW3 below. A wrong digit silently addresses a neighbouring entry.
	 */
	public static final String COMPARISON_SUMMARY_LIST1 = "oracle.sysman.eml.ecm.track.COMPARISON_SUMMARY_LIST1";
	public static final String COMPARISON_SUMMARY_LIST2 = "oracle.sysman.eml.ecm.track.COMPARISON_SUMMARY_LIST2";
	public static final String COMPARISON_SUMMARY_LIST3 = "oracle.sysman.eml.ecm.track.COMPARISON_SUMMARY_LIST3";
	public static final String COMPARISON_RESULT_OBJECT = "oracle.sysman.eml.ecm.track.COMPARISON_RESULT_OBJECT";

	/**
	 * The stored text begins FIRST_SELECTED_TARGET_IDX although the constant is named
	 * SELECTED_TARGET_IDX. A map lookup matches the text, not the Java name.
	 */
	public static final String SELECTED_TARGET_IDX = "oracle.sysman.eml.ecm.track.FIRST_SELECTED_TARGET_IDX";
	public static final String SELECTED_TARGET_STARTIDX = "oracle.sysman.eml.ecm.track.SELECTED_TARGET_STARTIDX";
	public static final String SELECTED_TARGET = "oracle.sysman.eml.ecm.track.SELECTED_TARGET";

	public static final String REFRESH_TARGET_LIST = "oracle.sysman.eml.ecm.track.REFRESH_TARGET_LIST";
	
	public static final String INVENTORY_COMPS = "oracle.sysman.eml.ecm.track.INVENTORY_COMPS";
	

	/* Page Keys - page properties, properties retained accross pages and so forth */
	// Selected Item Key
	public static final String SELECTED_INDEX = "selectedIndex";
	/**
	 * S_SELECTED_INDEX differs from SELECTED_INDEX only by a leading "s" in its text, so the two
	 * hold separate values and swapping them reads the other index.
	 */
	public static final String S_SELECTED_INDEX = "sselectedIndex";
	public static final String USER_NAME_KEY = "userName";

	/* rows */
	public static final String TARGET_TYPE = "targetType";
	public static final String TARGET_NAME = "targetName";
	/**
	 * Numbered twins such as TARGET_NAME2, HOME1, CAPTURED_TIME2 and COMP_NAME1 differ from their
	 * base key only by a trailing digit, so the base and the twin can both sit in one row map at
	 * once.
	 */
	public static final String TARGET_NAME2 = "targetName2";
	public static final String DESC = "description";
	public static final String NODE = "node";
	public static final String OKNODE = "okNode";
	/**
	 * OKNODE has three variants whose texts add a single leading letter (s, f or r) to "okNode";
	 * ERRNODE has no such variants.
	 */
	public static final String S_OKNODE = "sokNode";
	public static final String F_OKNODE = "fokNode";
	public static final String R_OKNODE = "rokNode";
	public static final String ERRNODE = "errNode";
	public static final String COMP_DESC = "compDescription";
	public static final String LOCATION = "location";
	public static final String HOME = "home";
	public static final String HOME1 = "home1";
	public static final String COMP_INSTALL_LOC = "compInstallLocation";
	public static final String COMP_INSTALL_TIME = "compInstallTime";
	public static final String COMP_INSTALL_VERSION = "compInstallerVersion";
	public static final String COMP_LANGS = "compLanguages";
	public static final String COMP_MIN_DEINSTALL_VERSION = "compMinDeInstallerVersion";
	public static final String TIME_FOUND = "timeFound";
	public static final String PATCHES_FOUND = "patchesFound";
	/**
	 * Keys are compared with case and exact spelling, so "oneoffpatchesFound" and "patchesFound"
	 * never collide. A change of one letter's case here makes a different key.
	 */
	public static final String ONEOFF_PATCHES_FOUND = "oneoffpatchesFound";
	
	/* Targets Details Page Rows */
	public static final String IS_OHOME = "isOracleHome";
	public static final String OHOME_TARGETS_HDR = "oraclehomeTargetsHdr";
	public static final String OHOME_TARGETS_TITLE = "oraclehomeTargetsTitle";
	public static final String FULL_HOME_NAME = "fullHomeName";
	public static final String CAPTURED_TIME = "capturedTime";
	public static final String CAPTURED_TIME2 = "capturedTime2";
	public static final String ORACLE_HOME_NAME = "oracleHomeName";
	public static final String ORACLE_HOME_LOCATION = "oracleHomeLocation";
	
	/* booleans */
	public static final String TRUE = "true";
	/**
	 * TRUE and FALSE are Strings, not booleans, so test them with equals, because == on Strings
	 * compares references. Boolean.valueOf turns "true" in any case into true and any other text,
	 * null included, into false.
	 */
	public static final String FALSE = "false";
	public static final String HEADER_TXT = "hTxt";
	public static final String COMP_HELP_TXT0 = "compHelpText0";
	/**
	 * COMP_HELP_TXT0 and COMP_HELP_TXT differ only by the trailing zero in their text.
	 */
	public static final String COMP_HELP_TXT = "compHelpText";

	
	/* row, rows, indexes, maps */
	public static final String ROW = "row";
	public static final String PATCHSET_ROW = "patchsetrow" ;
	public static final String PATCH_ROW = "patchrow"  ;
	public static final String ROWS = "rows";
	public static final String ROW1 = "row1";
	/**
	 * ROWS differs from ROW by one letter, and ROWS1 (further down, "rows1") differs from ROW1
	 * ("row1") the same way, so a one-letter slip reads a different entry.
	 */
	public static final String ROW2 = "row2";
	public static final String ROW3 = "row3";
	public static final String COMPS_FOUND = "componentsFound";

	public static final String ACTION = "action";
	public static final String COMP_KEY = "componentKey";
	
	/* FIRST ... */
	public static final String FIRST_COMP_INSTALL_TIME = "firstCompInstallTime";
	/**
	 * The FIRST_ keys in this block have SECOND_ counterparts below with the same suffix, such as
	 * FIRST_COMP_NAME "firstCompName" and SECOND_COMP_NAME "secondCompName". Renaming one side
	 * alone leaves the pair unmatched.
	 */
	public static final String FIRST_COMP_NAME = "firstCompName";
	public static final String FIRST_COMP_LOCATION = "firstCompLocation";
	public static final String FIRST_ORACLE_PRODUCTS = "firstOracleProducts";
	public static final String FIRST_ROW = "firstRow";
	public static final String FIRST_SELECTED_INDEX = "firstselectedIndex";
	public static final String FIRST_SUB_COMPONENT = "firstsubCompObject";
	
	/**
	 * Its text is MULTI_LIST_OF_HOST_TARGETS_UI_TABLE_NAME ("multiListOfHostTargets", further
	 * down) followed by ":selected", the same pattern the other table selection keys follow.
	 */
	public static final String MULTI_HOST_TARGET_TABLE_SELECT_KEY = "multiListOfHostTargets:selected"; 
	/**
	 * Each *_SELECTED key here is its table key followed by ":selected". For example,
	 * FIRST_ORACLE_PRODUCT_TABLE "firstOracleProductsTable" gives
	 * "firstOracleProductsTable:selected", so a renamed table key needs its selected twin renamed
	 * too.
	 */
	public static final String FIRST_ORACLE_PRODUCT_SELECTED = "firstOracleProductsTable:selected";
	public static final String FIRST_ORACLE_PRODUCT_TABLE = "firstOracleProductsTable";
	public static final String FIRST_VENDOR_PRODUCT_SELECTED = "firstVendorProductsTable:selected";
	public static final String FIRST_VENDOR_PRODUCT_TABLE = "firstVendorProductsTable";
	public static final String SECOND_VENDOR_PRODUCT_SELECTED = "secondVendorProductsTable:selected";
	public static final String SECOND_VENDOR_PRODUCT_TABLE = "secondVendorProductsTable";
	/**
	 * The SECOND_ block mirrors the FIRST_ block above key for key, with "second" in place of
	 * "first" at the start of each text.
	 */
	public static final String SECOND_COMP_INSTALL_TIME = "secondCompInstallTime";
	public static final String SECOND_COMP_NAME = "secondCompName";
	public static final String SECOND_COMP_LOCATION = "secondCompLocation";
	public static final String SECOND_ORACLE_PRODUCTS = "secondOracleProducts";
	public static final String SECOND_ROW = "secondRow";
	public static final String SECOND_SELECTED_INDEX = "secondselectedIndex";
	public static final String SECOND_SUB_COMPONENT = "secondsubCompObject";
	public static final String SECOND_ORACLE_PRODUCT_SELECTED = "secondOracleProductsTable:selected";
	public static final String SECOND_ORACLE_PRODUCT_TABLE = "secondOracleProductsTable";
	
	
	
	/* Simple Editable Table Rows */
	public static final String COMP_NAME = "compName";
	public static final String COMP_NAME1 = "compName1";
	public static final String COMP_DISPLAY_NAME = "compDisplayName";
	/**
	 * DESTINATION has the same text, "destination", as ADVISORY_DESTINATION and PATCH_DESTINATION
	 * further down, so all three constants address one entry. P_DESTINATION, COMP_DESTINATION and
	 * LOCATION_DESTINATION each have a distinct text.
	 */
	public static final String DESTINATION = "destination";
	public static final String P_DESTINATION = "pdestination";
	public static final String COMP_DESTINATION = "compdestination";
	public static final String LOCATION_DESTINATION = "locationDestination";
	public static final String DATE_LABEL = "datelabel";

	/* if present, this key indicates that the page represents a literal component or data point */
	public static final String IS_COMPONENT = "isComponent";

	/* Host Header - TL Components display properties */
	public static final String TO_FUNCTIONS_PAGE = "toFunctionsPage";
	public static final String TOTAL_SNAPSHOTS = "totalSnapshots";
	public static final String TO_SNAPSHOT_LIST_PAGE = "toSnapshotListPage";
	public static final String SUMMARY_HEADER = "summaryHeader";
	public static final String IS_CURRENT = "isCurrent";
	public static final String TO_UPDATE_INV_CACHE_WIZ = "toUpdateInventoryCacheWizard";
	/**
	 * TO_UPDATE_INV_CACHE_WIZ and UPDATE_INV_CACHE have different texts, so one cannot stand in
	 * for the other.
	 */
	public static final String UPDATE_INV_CACHE = "updateInventoryCache";
	
	// detail and compare destinations
	public static final String SNAPSHOT_DETAILS_DESTINATION = "snapshotDetails";
	/**
	 * The two compare destinations differ only by the trailing digit. SNAPSHOT_DETAILS_DESTINATION
	 * just above has no digit.
	 */
	public static final String COMPARE_DETAILS_DESTINATION1 = "compareDetails1";
	public static final String COMPARE_DETAILS_DESTINATION2 = "compareDetails2";

	// UI
	public static final String UI_SYMBOL_FOR_MISSING_ENTITY = "--";
	
	// Comparison constants - first and second comparison arrays
	public static final String VENDOR_COMPARE_RESULT  = "vendorCompareResult";
	public static final String VENDOR_FIRST_SUBCOMPONENT = "vendorFirstSubcomp";
	public static final String VENDOR_SECOND_SUBCOMPONENT = "vendorSecondSubcomp";
	public static final String COMPARE_RESULT1  = "compareResult1";
	public static final String COMPARE_RESULT2  = "compareResult2";
	public static final String FIRST_SUBCOMP = "firstSubComponent";
	public static final String FIRST_SUBCOMP1 = "firstSubComponent1";		// archived snapshot
	public static final String FIRST_SUBCOMP2 = "firstSubComponent2";		// host target
	public static final String SECOND_SUBCOMP = "secondSubComponent";
	public static final String SECOND_SUBCOMP1 = "secondSubComponent1";		// archived snapshot
	public static final String SECOND_SUBCOMP2 = "secondSubComponent2";		// host target
	public static final String TABLE_TITLE = "tableTitle";
	/**
	 * SHOW_TABLE1 to SHOW_TABLE3 follow TABLE_TITLE; their texts differ only by the final digit.
	 */
	public static final String SHOW_TABLE1 = "showTable1";
	public static final String SHOW_TABLE2 = "showTable2";
	public static final String SHOW_TABLE3 = "showTable3";
	
	/* BeanEditabletable fields */
	public static final String FILTERED = "filtered";
	/**
	 * LIST_TYPE uses an underscore, "list_type", unlike its camel-case neighbour FILTERED, so it
	 * must be spelled exactly as stored.
	 */
	public static final String LIST_TYPE = "list_type";

	public static final String FOUND_SNAPSHOTS = "foundSnapshots";
	public static final String ORACLE_HOME_INVENTORY_DEST = "oracleHomeInventoryDest";
	public static final String VIEW_SUBCOMP_VIA_HOST = "viewSubComponentViaHost";
	public static final String VIEW_ORACLESW = "viewOracleSW";
	public static final String VIEW_OHOME_TARGETS = "viewOHomeTargets";
	
	
	/* patch rows */
	public static final String  PATCH_HDR = "patchHdr";
	public static final String  PATCH_INFO = "patchInfo";
	public static final String  PATCH_NAME = "patchName";
	public static final String	PATCH_TYPE = "patchType";
	public static final String	PATCH_VERSION = "patchVersion";
	public static final String	PATCH_LOCATION = "patchLocation";
	public static final String	PATCH_INSTALLTIME = "patchInstallTime";
	public static final String VERSIONED_PATCH_NAME = "versionedPatchName";
	/**
	 * VERSIONED_PATCH_VERSION is stored as "verPatchVersion", a shorter form than
	 * VERSIONED_PATCH_NAME's "versionedPatchName". Lookups must use the stored text.
	 */
	public static final String VERSIONED_PATCH_VERSION = "verPatchVersion";
	
	/* oneoff patch rows */
	public static final String  ONEOFFPATCH_HDR = "oneoffpatchHdr";
	/**
	 * The oneoff patch row keys mirror the patch row keys above with "oneoff" in front, but have
	 * no type, version or location entries, and add a description entry.
	 */
	public static final String  ONEOFFPATCH_INFO = "oneoffpatchInfo";
	public static final String  ONEOFFPATCH_NAME = "oneoffpatchName";
	public static final String	ONEOFFPATCH_INSTALLTIME = "oneoffpatchInstallTime";
	public static final String	ONEOFFPATCH_DESCRIPTION = "oneoffpatchDescription";
	
	/* Product table rows */
	public static final String COMP_VERSION = "compVersion";

	/**
	 * SNAPSHOT_DATE is stored as "snapshotCreationDate", longer than its constant name.
	 */
	public static final String SNAPSHOT_TYPE = "snapshotType";
	public static final String SNAPSHOT_DATE = "snapshotCreationDate";
	public static final String SNAPSHOT_DESC = "snapshotDescription";
	
	// Wizard Launch Events
	public static final String LAUNCH_CAPTURE_WIZ = "launchCapture";
	/**
	 * Capture and compare each have a plain and an in-context launch event, while update has only
	 * the in-context form, LAUNCH_UPDATE_WIZ_IN_CONTEXT.
	 */
	public static final String LAUNCH_COMPARE_WIZ = "launchCompare";
	public static final String LAUNCH_CAPTURE_WIZ_IN_CONTEXT = "launchCaptureInContext";
	public static final String LAUNCH_UPDATE_WIZ_IN_CONTEXT = "launchUpdateInContext";
	public static final String LAUNCH_COMPARE_WIZ_IN_CONTEXT = "launchCompareInContext";
	
	/**
	 * The two file-compare launch events sit beside LAUNCH_COMPARE_WIZ_IN_CONTEXT and differ from
	 * it and from each other by their texts only.
	 */
	public static final String LAUNCH_COMPARE_FILE_HC_IN_CONTEXT = "launchCompareFileToHCInContext";
	public static final String LAUNCH_COMPARE_FILE_FILE_IN_CONTEXT = "launchCompareFileToFileInContext";
	
	// Star Key  of table used in list of operable BL events
	public static final String COMPS_TABLE_SELECTED = "componentsTable:selected";
		// component table key - multi-selection components table,component table properties
	public static final String COMPS_TABLE = "componentsTable";
	public static final String PATCH_TABLE = "ouipatchesTable";
	public static final String ONEOFFS_TABLE = "oneoffpatchesTable";
	public static final String SUMMARY_COMPS_TABLE = "subComponentsSummaryTable";
	/**
	 * SUMMARY_COMPS_TABLE1 adds a trailing digit to SUMMARY_COMPS_TABLE's text, so the two summary
	 * tables keep separate keys.
	 */
	public static final String SUMMARY_COMPS_TABLE1 = "subComponentsSummaryTable1";

	// Star Key  of table used in list of operable BL events
	public static final String BLS_TABLE_SELECTED = "snapshotsListTable:selected";
	// snapshots table key 
	public static final String BLS_TABLE = "snapshotsListTable";

	/**
	 * The target table keys follow the same rule: "targetListTable:selected" is "targetListTable"
	 * plus ":selected", and the STARGETS pair below adds a leading "s" to both.
	 */
	public static final String TARGETS_TABLE_SELECTED = "targetListTable:selected";
	public static final String TARGETS_TABLE = "targetListTable";

	public static final String STARGETS_TABLE_SELECTED = "stargetListTable:selected";
	public static final String STARGETS_TABLE = "stargetListTable";
	
	/**
	 * ORACLEHOME_TARGETS has the same text, "oracleHomeTargets", as OHOME_TARGETS_PAGE further
	 * down. ORACLEHOME_TARGETS_DEST is all lower-case, "ohometargetsdestination".
	 */
	public static final String ORACLEHOME_TARGETS = "oracleHomeTargets";
	public static final String ORACLEHOME_TARGETS_DEST = "ohometargetsdestination";

	//******************************************************************
	// comparison summary page constants	
	public static final String COMPARE_RESULTS_SUMMARY_TABLE_SELECTED = "subComponentsComparisonSummaryTable";
	/**
	 * Unlike the other *_SELECTED constants, COMPARE_RESULTS_SUMMARY_TABLE_SELECTED just above
	 * holds the bare table name with no ":selected" suffix.
	 */
	public static final String COMPARE_RESULTS_SUMMARY_COMPONENT_SELECTED = "compareResultsSummaryComponentSelected";
	public static final String COMPARE_RESULTS_ROW_NUMBER_SELECTED = "compareResultsSummaryRowNumberSelected";
	public static final String COMPARE_RESULTS_COMPONENT_NUMBER_SELECTED = "compareResultsSummaryComponentNumberSelected";
	
	// vendor comparison data
	public static final String VENDOR_SW_COMPARISON_SUMMARY_DATA = "vendorSwComparisonSummaryData";	
	
	// **********************************************************************
	// content type, disposition, filename content in http response.
	public static final String CONTENT_TYPE = "application/text; charset=UTF-8";
	/**
	 * CONTENT_TYPE above is a complete header value carrying both a media type and a charset.
	 * CONTENT_DISPOSITION is only a header name, and DEFAULT_FILENAME supplies a value for it.
	 */
	public static final String CONTENT_DISPOSITION = "Content-Disposition";
	/**
	 * Under HTTP Content-Disposition, "attachment" asks the browser to save the body instead of
	 * showing it, with export.xml as the suggested name. The quotes around the name are escaped
	 * with backslashes in the Java literal and are part of the sent value.
	 */
	public static final String DEFAULT_FILENAME = "attachment; filename=\"export.xml\"";
	
	/* Event keys */
	public static final String DELETE_BY_ROW_VALUE = "deleteByRowValue";
	/**
	 * The two delete event names are distinct camel-case texts.
	 */
	public static final String DELETE_ALL_SNAPSHOTS_EVENT = "deleteAllSnapshots";

	// snapshot object
	public static final String BL_OBJECT = "snapshotObject";
	public static final String TARGET_OBJECT = "targetObject";
	public static final String SUB_COMPONENT = "subCompObject";
	public static final String FIRSTCOUNT_STATUS = "firstcountStatus";		// +..+
	public static final String SECONDCOUNT_STATUS = "secondcountStatus";	// -..-
	public static final String TL_COMP = "tlComp";
	
	public static final String FIRST_VALUE = "firstValue";					// src snapshot
	public static final String SECOND_VALUE = "secondValue";				// target snapshot
	
	/**
	 * COMPARE_RESULT_OBJECT ("compareResultObject") is not the same key as
	 * COMPARISON_RESULT_OBJECT near the top, which carries the package prefix.
	 */
	public static final String  COMPARE_RESULT_OBJECT = "compareResultObject";
	
	public static final String ACTION_TYPE = "action_type";
	
	/* detail event types */
	public static final String VIEW_SNAPSHOT = "view_snapshot";
	/**
	 * The detail event types use lower snake case, such as "show_details", while the events
	 * further down use camel case, such as SHOW_DETAILS_EVENT "showDetails". The two families
	 * never share a text.
	 */
	public static final String SHOW_DETAILS = "show_details";
	public static final String SHOW_DEPENDEES = "show_dependees";
	public static final String SHOW_REFERENCERS = "show_referencers";
	public static final String SHOW_ALLDEPENDEES = "show_alldependees";
	public static final String SHOW_ALLREFERENCERS = "show_allreferencers";

	/**
	 * SHOW_ALL and SHOW_TOPLEVEL follow the same snake-case form as the detail types above.
	 */
	public static final String SHOW_ALL = "show_all";
	public static final String SHOW_TOPLEVEL = "show_toplevel";
	
	public static final String SHOW_PATCHSET_DETAILS = "show_patchsetdetails";
	public static final String SHOW_PATCH_DETAILS = "show_patchdetails";

	public static final String FIRST_TITLE = "firstTitle";
	public static final String SECOND_TITLE = "secondTitle";
	
	public static final String TITLE_STR = "title_str";
	public static final String DETAILS_TITLE_STR = "details_title_str";

	public static final String SHOW_DETAILS_EVENT = "showDetails" ;
	public static final String SHOW_PATCHDETAILS_EVENT = "showPatchDetails" ;
	public static final String SHOW_PATCHSET_PATCHES_EVENT = "showPatchsetPatches" ;
	public static final String SHOW_PATCHSETPATCH_DETAILS = "showPatchsetPatchDetails";

	/**
	 * SHOW_ONEOFF_DETAILS ("showoneoffDetails") and SHOW_ONEOFF_DETAILS_EVENT
	 * ("showoneoffdetailsevent") differ in both case and suffix.
	 */
	public static final String SHOW_ONEOFF_DETAILS = "showoneoffDetails" ;
	public static final String SHOW_ONEOFF_DETAILS_EVENT = "showoneoffdetailsevent" ;

	/**
	 * SHOW_DEPENDENCIES is stored as "showDependees", which is not the same as SHOW_DEPENDEES
	 * ("show_dependees") above.
	 */
	public static final String SHOW_DEPENDENCIES = "showDependees" ;
	public static final String SHOW_PATCHEDCOMPONENT_DEPENDENCIES = "showPatchedComponentDependees" ;
	public static final String SHOW_DEPENDENCIES_FROM_SUMMARY_EVENT = "showDependeesFromSummaryPage" ;

	/* import events */
	public static final String IMPORT_INV = "import_inv";
	public static final String IMPORT_FILE = "importFile";
	public static final String IMPORT_SNAPSHOT = "importSnapshot";

	public static final String SAVED_SNAPSHOT = "savedSnapshot";
	public static final String IMPORTED_SNAPSHOT = "importedSnapshot";

	/* capture */
	public static final String CAPTURE_SNAPSHOT = "capture_snapshot";

	/**
	 * CAPTURE_MR_SNAPSHOT extends CAPTURE_SNAPSHOT's text with "_mr"; both are snake case.
	 */
	public static final String CAPTURE_MR_SNAPSHOT = "capture_mr_snapshot";
	
	public static final String KEY = "key";
	public static final String TOPLEVEL_KEY = "toplevel_key";
	public static final String PATCH_KEY = "patchkey";
	
	public static final String IMPORTED_FILENAME = "importedFilename";
	public static final String FILENAME = "filename";

	/**
	 * NA has the same text, "--", as UI_SYMBOL_FOR_MISSING_ENTITY, so a check for either marker
	 * with equals matches both.
	 */
	public static final String NA = "--";
	
	/* page properties/active page targets */
	public final static String TARGET_PAGE_PROPERTY = "target";
	public final static String TARGET_TYPE_PAGE_PROPERTY = "type" ;
	/**
	 * DATABASE_TYPE "oracle_database" and HOST_TARGET_TYPE "host" (further down) are target type
	 * values, while TARGET_TYPE_PAGE_PROPERTY "type" is the property name they can be stored
	 * under.
	 */
	public final static String DATABASE_TYPE = "oracle_database" ;

	/**
	 * VIEWSNAPSHOT ("viewSnapshot") and VIEW_SNAPSHOT ("view_snapshot") differ only in form, so
	 * they are separate values.
	 */
	public static final String VIEWSNAPSHOT = "viewSnapshot";
	public static final String VIEWSNAPSHOTS = "viewSnapshots";
	public static final String NOT_YET_CAPTURED = "not_yet_captured";
	public static final String IS_CAPTURED = "isCaptured";
	
	public static final String OS_PATCHES_INVENTORY_PAGE  = "osPatchesInventory";
	public static final String ORACLE_PATCHES_INVENTORY_PAGE  = "oraclePatchesInventory";
	/**
	 * The page names in this block carry no folder. The *_PATH constants further down prefix them
	 * with TRACK_ROOT, for example ORACLE_HOMES_LIST_PAGE becomes "ecm/track/OracleHomesList".
	 */
	public static final String ORACLE_HOMES_LIST_PAGE  = "OracleHomesList";
	public static final String IMPORT_INV_PAGE = "impInventory";
	public static final String MULTI_SNAPSHOT_COMPARISON_SUMMARY_PAGE = "multipleSnapshotComparisonSummaryPage";
	public static final String MULTI_SNAPSHOT_COMPARISON_ORACLE_SUMMARY_PAGE = "multipleSnapshotComparisonOracleSummaryPage";
	public static final String VENDOR_SW_COMPARISON_SUMMARY_PAGE = "vendorSwComparisonSummaryPage";
	public static final String OHOME_TARGETS_PAGE = "oracleHomeTargets";
		
	public static final String COMPARE_PRODUCTS_PAGE = "compareOracleProducts";
	public static final String COMP_ORA_PRODUCTS_PAGE = "listOfOracleProductsOnBothHostsForComparison";
	/**
	 * This name already contains two folders, so COMPARE_VENDOR_PRODUCTS_PAGE_PATH becomes
	 * "ecm/track/cc/hccompare/compareSelectedVendorProducts".
	 */
	public static final String COMPARE_VENDOR_PRODUCTS_PAGE = "cc/hccompare/compareSelectedVendorProducts";
	
	/* component and instance installation pages */
	public static final String COMPONENT_INSTALLATIONS_PAGE = "InstalledComponent";
	public static final String INSTANCE_INSTALLATIONS_PAGE = "InstancesPerComponent";
	
	/* following pages belong to wizards launched from within ETE */	
	public static final String CAPTURE_SITEMAP ="captureSitemap";
	public static final String UPDATE_WIZARD="updateWiz_Targets";
	public static final String COMPARE_WIZARD="compareWiz_SelectFTarget";
	public static final String COMPARE_CS_WIZARD="compareWiz_SelectSTarget";
	public static final String COMPARE_FILE_CS_WIZARD="compareWiz_SelectSFile";
	public static final String HIST_FILESYSTEMS_PAGE = "historyFileSystems";
	public static final String HIST_HOST_CONFIG_PAGE = "historyHostConfig";
	/**
	 * These wizard page names are combined with COMPARE_ROOT below, so COMP_WIZ_SEL_SECOND_FILE
	 * gives "ecm/track/compare/compareWizardSelectSecondFile".
	 */
	public static final String COMP_WIZ_SEL_FIRST_TARGET = "compareWizardSelectFirstTarget";
	public static final String COMP_WIZ_SEL_SECOND_TARGET = "compareWizardSelectSecondTarget";
	public static final String COMP_WIZ_SEL_SECOND_FILE = "compareWizardSelectSecondFile";
	public static final String COMP_RES_SUMMARY_PAGE = "snapshotComparisonSummaryPage";

	/* following pages are launched from within Wizards */
	public static final String ROOT = "console/";
	public static final String ECM_ROOT = "ecm/";
	/**
	 * TRACK_ROOT evaluates to "ecm/track/". Each root keeps its trailing slash so a page name can
	 * be appended directly, and none begins with a slash, so every derived path is relative. ROOT
	 * is not used by any other constant here.
	 */
	public static final String TRACK_ROOT = ECM_ROOT+"track/";
	public static final String EXPORT_ROOT = TRACK_ROOT+"export/";
	public static final String HIST_ROOT = TRACK_ROOT+ "history/";
	public static final String UPDATE_ROOT = TRACK_ROOT+"update/";
	public static final String CAPTURE_ROOT = TRACK_ROOT+"capture/";
	public static final String COMPARE_ROOT = TRACK_ROOT+"compare/";
	/**
	 * COMP_HC_ROOT gives "ecm/track/hc/compare/", a sibling folder of COMPARE_ROOT's
	 * "ecm/track/compare/". Changing ECM_ROOT moves every root and path built from it.
	 */
	public static final String COMP_HC_ROOT = TRACK_ROOT+"hc/compare/";
	
	/* export pages */
	public static final String EXPORT_INVENTORY = "exportInventory";
	public static final String EXPORT_INVENTORY_DATA = "exportInventoryData";
	public static final String FUNCTIONS_PAGE = "functions";
	
	/* wizard page destinations */
	public static final String COMP_RES_SUMMARY_PAGE_PATH = COMPARE_ROOT+COMP_RES_SUMMARY_PAGE;
	/**
	 * This yields "ecm/track/compare/compareWizardSelectFirstTarget", the same text as the literal
	 * S_PAGE_HOST further down. Editing one without the other makes them differ.
	 */
	public static final String COMP_WIZ_SEL_FIRST_TARGET_PATH = COMPARE_ROOT+COMP_WIZ_SEL_FIRST_TARGET;
	public static final String COMP_WIZ_SEL_SECOND_TARGET_PATH = COMPARE_ROOT+COMP_WIZ_SEL_SECOND_TARGET;
	public static final String COMP_WIZ_SEL_SECOND_FILE_PATH = COMPARE_ROOT+COMP_WIZ_SEL_SECOND_FILE;
	
	/* history pages */
	public static final String HIST_FILESYSTEMS_PAGE_PATH = HIST_ROOT+HIST_FILESYSTEMS_PAGE;
	/**
	 * These two evaluate to "ecm/track/history/historyFileSystems" and
	 * "ecm/track/history/historyHostConfig", the same texts as the literals PAGE_HISTFILESYSTEMS
	 * and PAGE_HISTHOSTCONFIG below.
	 */
	public static final String HIST_HOST_CONFIG_PAGE_PATH = HIST_ROOT+HIST_HOST_CONFIG_PAGE;
	
	/**
	 * Evaluates to "ecm/track/captureSitemap".
	 */
	public static final String CAPTURE_SITEMAP_PAGE_PATH = TRACK_ROOT+CAPTURE_SITEMAP;

	public static final String COMPARE_PRODUCTS_PAGE_PATH = TRACK_ROOT+COMPARE_PRODUCTS_PAGE;
	/**
	 * Unlike its neighbours, this path uses COMP_HC_ROOT, giving
	 * "ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison".
	 */
	public static final String COMP_ORA_PRODUCTS_PAGE_PATH = COMP_HC_ROOT+COMP_ORA_PRODUCTS_PAGE;
	public static final String COMPARE_VENDOR_PRODUCTS_PAGE_PATH = TRACK_ROOT+COMPARE_VENDOR_PRODUCTS_PAGE;
	
	public static final String OS_PATCHES_INVENTORY_PAGE_PATH = TRACK_ROOT+OS_PATCHES_INVENTORY_PAGE;
	/**
	 * Built from ORACLE_PATCHES_INVENTORY_PAGE despite the INTERIM name, so it evaluates to
	 * "ecm/track/oraclePatchesInventory".
	 */
	public static final String INTERIM_PATCHES_INVENTORY_PAGE_PATH = TRACK_ROOT+ORACLE_PATCHES_INVENTORY_PAGE;
	public static final String ORACLE_HOMES_LIST_PAGE_PATH = TRACK_ROOT+ORACLE_HOMES_LIST_PAGE;
	/**
	 * Evaluates to "ecm/track/oracleHomeTargets".
	 */
	public static final String OHOME_TARGETS_PAGE_PATH = TRACK_ROOT+OHOME_TARGETS_PAGE;
	public static final String IMPORT_INV_PAGE_PATH = TRACK_ROOT+IMPORT_INV_PAGE;
	public static final String MULTI_SNAPSHOT_COMPARISON_SUMMARY_PAGE_PATH = TRACK_ROOT+MULTI_SNAPSHOT_COMPARISON_SUMMARY_PAGE;
	public static final String MULTI_SNAPSHOT_COMPARISON_ORACLE_SUMMARY_PAGE_PATH = TRACK_ROOT+MULTI_SNAPSHOT_COMPARISON_ORACLE_SUMMARY_PAGE;
	public static final String VENDOR_SW_COMPARISON_SUMMARY_PAGE_PATH = TRACK_ROOT+VENDOR_SW_COMPARISON_SUMMARY_PAGE;
	
	public static final String COMPONENT_INSTALLATIONS_PAGE_PATH = TRACK_ROOT+COMPONENT_INSTALLATIONS_PAGE;
	public static final String INSTANCE_INSTALLATIONS_PAGE_PATH = TRACK_ROOT+INSTANCE_INSTALLATIONS_PAGE;
	
	/**
	 * UPDATE_ROOT yields "ecm/track/update/updateWiz_Targets", and the compare wizard paths below
	 * yield, for example, "ecm/track/compare/compareWiz_SelectFTarget".
	 */
	public static final String UPDATE_WIZ_PATH = UPDATE_ROOT+UPDATE_WIZARD;
	public static final String COMPARE_WIZ_PATH = COMPARE_ROOT+COMPARE_WIZARD;
	public static final String COMPARE_WIZ_CS_PATH = COMPARE_ROOT+COMPARE_CS_WIZARD;
	public static final String COMPARE_WIZ_FILE_FILE_CS_PATH = COMPARE_ROOT+COMPARE_FILE_CS_WIZARD;
	
	/**
	 * EXPORT_ROOT nests TRACK_ROOT inside ECM_ROOT, so this resolves to
	 * "ecm/track/export/exportInventory".
	 */
	public static final String EXPORT_INVENTORY_PATH = EXPORT_ROOT+EXPORT_INVENTORY;

	
    // Snapshots page support

    // search names
    public static final String S_SEARCHTARGETNAME = "TRACK_SEARCH_TARGET_NAME";			
    /**
     * The search and filter names are upper-case texts starting with "TRACK_", unlike the
     * camel-case keys elsewhere.
     */
    public static final String S_FILTERTARGETNAME = "TRACK_FILTER_TARGET_NAME";			
    public static final String S_FILTERTIMESTAMPTYPE = "TRACK_FILTER_TIMESTAMP_TYPE";           
    public static final String S_FILTERTIMESTAMP = "TRACK_FILTER_TIMESTAMP"; 

    // list navigation
    public static final String START_KEY = "start";
    /**
     * START_KEY, MAX_VALUE_KEY and SIZE_KEY are short keys, "start", "max" and "size".
     */
    public static final String MAX_VALUE_KEY = "max";
    public static final String SIZE_KEY = "size";
    public static final String VALUE = "value";
    public static final String START_VALUE = "start_value";
    /**
     * The vendor sort keys begin with a capital V, "Vendorvalue" and "Vendorstate", so they cannot
     * collide with VALUE ("value") above.
     */
    public static final String VENDOR_SORT_VALUE_KEY = "Vendorvalue";
    public static final String VENDOR_SORT_STATE_KEY = "Vendorstate";

    // ** Name Search advanced search
    public static final String SEARCHNAME = "searchName";
    /**
     * TIMESTAMP_APPEND_STR further down is a space followed by "00:00:00.000000000". Appending it
     * to a yyyy-mm-dd date gives yyyy-mm-dd 00:00:00.000000000, the layout
     * java.sql.Timestamp.valueOf accepts.
     */
    public static final String TIMESTAMP_TYPE = "timestampType";
    public static final String TIMESTAMP = "timestamp";

 //    Compare Snapshots advanced search/filter criteria
    public static final String OPTION = "option";
    /**
     * The F- and S-prefixed keys come in pairs, FOPTION/SOPTION, FNAME/SNAME and
     * FPRODUCTLIST/SPRODUCTLIST, and each pair differs only in that first letter.
     */
    public static final String FOPTION = "foption";
    public static final String SOPTION = "soption";
    public static final String FNAME = "fname";
    public static final String SNAME = "sname";
    public static final String FPRODUCTLIST = "fproductlist";
    public static final String SPRODUCTLIST = "sproductlist";
    //All other advanced search vals
     public static final String DATETYPELIST = "dateTypeList";
	
     // time part appended to a date-only timestamp
     public static final String TIMESTAMP_APPEND_STR = " 00:00:00.000000000";
     
     
     // standard status messages returned by UI (BI)
     public static final String S_STATUS = "status";
     public static final String S_FAILURE = "failure";
     public static final String S_SUCCESS = "success";
     public static final String S_NAME = "name";
     /**
      * S_VALUE has the same text, "value", as VALUE above, so both constants name the same entry.
      */
     public static final String S_VALUE= "value";
     
     // possible actions from snapshots page
	 public static final String CAPTURE_UNSAVED_SNAPSHOT = "capture_unsaved_snapshot";

	 /* Supported Links For View HW and OS details Page */
	public static final String HOST_DETAILS = "hostdetails";
	/**
	 * OSSW and HW are upper-case texts, distinct from OS ("os") further down because keys compare
	 * with case.
	 */
	public static final String OSSW = "OSSW";
	public static final String HW = "HW";
	public static final String VIEWHWOSDETAILS = "viewHWOSDetails";

	/* Host Details Page - OS and External SW rows and details */
	public static final String SUMMARY_NAME = "summaryNameStr";
	public static final String SUMMARY_VALUE= "summaryValueStr";
	public static final String DETAILSLINK= "DetailsLink";
	
	/* External SW rows and detailslinks */
	public static final String THIRDPARTY_HEADER = "thirdPartyHdr";
	/**
	 * ROWS1 and DETAILSLINK1 add a trailing digit to ROWS and DETAILSLINK, keeping a second rows
	 * entry and link beside the first.
	 */
	public static final String ROWS1= "rows1";
	public static final String DETAILSLINK1 = "DetailsLink1";
	public static final String DETAILSLINKLBL = "detailsLinkLbl";
	public static final String DETAILSLINKLBL1 = "detailsLinkLbl1";
	
	// Snapshot types
	public static final String FULL_SNAPSHOT = "FULLSNAPSHOT";
	/**
	 * The snapshot type codes are upper-case words with no separators, such as "ORACLEONLY", so
	 * comparisons must use the exact text.
	 */
	public static final String ORACLE_ONLY = "ORACLEONLY";
	public static final String HARDWARE_ONLY  = "HARDWAREONLY";
	public static final String OSSW_ONLY  = "OSSWONLY";

	public static final String FIRST_COMPARE_FILE = "firstCompareFile";
	public static final String SECOND_COMPARE_FILE = "secondCompareFile";
	public static final String FIRST_COMPARE_TARGET = "firstCompareTarget";
	/**
	 * The FIRST and SECOND compare file and target keys are separate texts.
	 */
	public static final String SECOND_COMPARE_TARGET = "secondCompareTarget";

	public static final String FIRST_COMPARE_TYPE = "firstCompareType";
	public static final String SECOND_COMPARE_TYPE = "secondCompareType";

	// constants for compare summary page
	public static final String SUBCOMP_DISPLAY_NAME = "subcompName";

	// hardware compare summary page links
	public static final String HW_DETAILSLINK = "HWDetailsLink";
	/**
	 * OSSW_DETAILSLINK is stored as "OSDetailsLink", without the "SW" in its constant name.
	 */
	public static final String OSSW_DETAILSLINK = "OSDetailsLink";

	public static final String FIRST_HDR = "firstHostHdr";
	public static final String SECOND_HDR = "secondHostHdr";
	/**
	 * HOST_TARGET_TYPE is a target type value like DATABASE_TYPE above, not a key.
	 */
	public static final String HOST_TARGET_TYPE = "host";

	
    // **oneoffs
    public static final String FONEOFFTABLE = "FONEOFFTABLE";
    /**
     * The oneoff table and item keys are upper-case, and their F- and S-prefixed forms differ from
     * the base only by that first letter.
     */
    public static final String SONEOFFTABLE = "SONEOFFTABLE";
    public static final String FILESTABLE = "FILESTABLE";
    public static final String BUGSTABLE = "BUGSTABLE";    
    public static final String FILESAFFECTED = "filesAffected";
    public static final String BUGSFIXED = "bugsFixed";
    public static final String ONEOFF_ITEM = "ONEOFFITEM";
    public static final String FONEOFF_ITEM = "FONEOFFITEM";
    public static final String SONEOFF_ITEM = "SONEOFFITEM";
    public static final String CANBEROLLBACKABLE = "canberollbackable";	
    public static final String ONEOFFHEADER = "oneoffHeader";	
    public static final String FIRST_ONEOFFS = "first_oneoffs";
    public static final String SECOND_ONEOFFS = "second_oneoffs";
    public static final String SHOW_FIRST_ONEOFFS = "showFirstOneOffs" ;
    /**
     * SHOW_FIRST_ONEOFFS and SHOW_SECOND_ONEOFFS are camel-case, while FIRST_ONEOFFS and
     * SECOND_ONEOFFS just above use snake case.
     */
    public static final String SHOW_SECOND_ONEOFFS = "showSecondOneOffs" ;

    // **comparison result page constants - comparison summary table columns
    public static final String FONEOFFHDR = "foneoffHdr";
    public static final String SONEOFFHDR = "soneoffHdr";
	
	public static final String HOME_LOC = "homeLoc";
	/**
	 * HOME_LOC and HOME1_LOC pair like HOME and HOME1, differing only by the digit.
	 */
	public static final String HOME1_LOC = "home1Loc";	
	
	// Host details compare pages
	public static final String HISTOSKERNELDEST = "HistOSKernelDest";
	public static final String HISTOSCOMPDEST = "HistOSCompDest";
	/**
	 * HISTOSPATCHESDEST is stored as "HistOSPatchDest", singular, unlike its constant name.
	 */
	public static final String HISTOSPATCHESDEST = "HistOSPatchDest";	
	public static final String HISTHARDWAREDEST = "HistHardwareDest";
	public static final String HISTORACLESOFTWAREDEST = "HistOracleSoftwareDest";
	public static final String HISTORACLEOTHERDEST = "HistOracleOtherDest";
	public static final String HISTFILESYSTEMSDEST = "HistFileSystemsDest";
    public static final String	HISTHOSTCONFIGDEST = "HistHostConfigDest";
	
	// Host details compare pages
    public static final String PAGE_HISTOSKERNEL = "ecm/track/history/historyOSKernel";
    /**
     * These page paths are written out in full rather than built from HIST_ROOT, so moving the
     * history folder means editing each literal as well as HIST_ROOT.
     */
    public static final String	PAGE_HISTOSCOMP  = "ecm/track/history/historyOSComponents";    
    public static final String	PAGE_HISTOSPATCH = "ecm/track/history/historyOSPatches";    
    public static final String	PAGE_HISTORACLESOFTWARE = "ecm/track/history/historyOracleSoftware";
    public static final String	PAGE_HISTORACLEOTHER = "ecm/track/history/historyOracleOther";
    public static final String	PAGE_HISTHARDWARE = "ecm/track/history/historyOracleHardware";
    public static final String	PAGE_HISTFILESYSTEMS = "ecm/track/history/historyFileSystems";
    public static final String	PAGE_HISTHOSTCONFIG = "ecm/track/history/historyHostConfig";
	
	
    // **history & hw - configuration modes ( different modes first target/second target or vice a versa ) */
	public static final String VIEW_CONFIG_MODES = "viewModes";
	public static final String VIEW_CONFIG_MODE = "viewConfigMode";
	public static final String SET_CONFIG_MODE = "setConfigMode";
	public static final String SELECTED_VIEW_CONFIG_MODE = "selectedViewConfigMode";
	public static final String VIEW_FUNCTIONS_PAGE_MODE = "viewFunctionsPageMode";
	/**
	 * The three enterprise view modes are the Strings "0", "1" and "2", not ints. Compare them
	 * with equals, or use Integer.parseInt to get 0, 1 and 2.
	 */
	public static final String VIEW_ENTERPRISE_ORACLE_SW = "0";
	public static final String VIEW_ENTERPRISE_OPERATINGSYS = "1";
	public static final String VIEW_ENTERPRISE_HW = "2";
	public static final String TASK_PAGE_MODE_HDR = "taskPageModeHeader";	
	
	// **vendor details 
	public static final String VENDOR_NAME = "vendorName";
	public static final String VENDOR_INSTALL_LOCATION = "vendorLocation";
	public static final String VENDOR_INSTALL_TIME ="vendorInstallTime";
	
	//** table block sizes **/
	public static final int SINGLE_TABLE_BLOCK_SIZE = 25;
	/**
	 * Both block sizes are ints. Taken as rows per block, 60 rows make blocks of 25, 25 and 10
	 * with SINGLE_TABLE_BLOCK_SIZE, or six blocks of 10 with this size.
	 */
	public static final int MULTIPLE_TABLE_BLOCK_SIZE = 10;
	
	//** Os Patches ** /
	public static final String OS = "os";
	public static final String OS_VERSION = "osVersion";
	public static final String OS_PATCHLEVEL = "patchlevel";
	public static final String OS_PATCHNAME = "osPatchName";
	public static final String OS_PATCHINST_COUNT = "osPatchInstCount";
	public static final String OS_PATCHNOTINST_COUNT = "osPatchNotInstCount";

	public static final String OS_PATCHES_INST_LINK = "osPatchesInstDest";
	public static final String OS_PATCHES_NOTINST_LINK = "osPatchesNotInstDest";
	
	public static final String SHOW_OSPATCH_DETAILS = "showosPatchDetails";
	public static final String INSTALLED_OSPATCH_DETAILS = "instOSPatchDetails";
	public static final String NOTINSTALLED_OSPATCH_DETAILS = "notInstOSPatchDetails";
	
	public static final String SHOWNOTINSTLINK = "showNotInstDestLink";
	public static final String SHOWINSTLINK = "showInstDestLink";
	
	public static final String COMPONENT = "component";				// generic component name
	/**
	 * COMPONENT_VERSION is the plain "version", distinct from COMP_VERSION's "compVersion" above.
	 */
	public static final String COMPONENT_VERSION = "version";		
	
	// ** interim Patches ** /
	public static final String INTERIM_PATCHNAME = "interimPatchName";
	public static final String INTERIM_PATCHINST_COUNT = "interimPatchInstCount";
	/**
	 * OS patches, interim patches and bugs each have the same set of keys: a name, installed and
	 * not-installed counts, installed and not-installed links, and show, installed and
	 * not-installed detail events.
	 */
	public static final String INTERIM_PATCHNOTINST_COUNT = "interimPatchNotInstCount";

	public static final String INTERIM_PATCHES_INST_LINK = "interimPatchesInstDest";
	public static final String INTERIM_PATCHES_NOTINST_LINK = "interimPatchesNotInstDest";
	
	public static final String SHOW_INTERIMPATCH_DETAILS = "showinterimPatchDetails";
	public static final String INSTALLED_INTERIMPATCH_DETAILS = "instInterimPatchDetails";
	public static final String NOTINSTALLED_INTERIMPATCH_DETAILS = "notInstInterimPatchDetails";
	
	// ** Bugs ** /
	public static final String BUGNAME = "bugName";
	/**
	 * The bug keys repeat that pattern with "bug" as the stem, for example "bugInstCount" and
	 * "bugsInstDest".
	 */
	public static final String BUGINST_COUNT = "bugInstCount";
	public static final String BUGNOTINST_COUNT = "bugNotInstCount";

	public static final String BUGS_INST_LINK = "bugsInstDest";
	public static final String BUGS_NOTINST_LINK = "bugsNotInstDest";
	
	public static final String SHOW_BUG_DETAILS = "showbugDetails";
	public static final String INSTALLED_BUG_DETAILS = "instBugDetails";
	public static final String NOTINSTALLED_BUG_DETAILS = "notInstBugDetails";
	
	/** Key to store the Snapshot guid in the snapshot object **/
	public static final String SNAPSHOT_GUID_PROPERTY = "snapshotguid";
	public static final String VERSIONED_PATCH_FOUND = "versionedPatchFound";
	/**
	 * PATCHSET_FOUND and PATCHSET_INSTALL_TIME begin with a capital P in their texts, while
	 * PATCHSET_NAME begins lower-case, so lookups must match each exactly.
	 */
	public static final String PATCHSET_FOUND = "PatchSetFound";
	public static final String PATCHSET_NAME = "patchsetName";
	public static final String PATCHSET_INSTALL_TIME = "PatchSetInstallTime";
	
	
	public static final String DEPENDS_ON_HDR = "dependsOnHdr";
	public static final String USED_BY_HDR = "usedByHdr";
	public static final String DEPENDS_ON_HELPTXT = "dependsHelpText";
	public static final String USED_BY_HELPTXT = "usedByHelpText";
	/**
	 * DEPENDS_ON_TABLE is stored all lower-case before "Table": "dependscomponentsTable".
	 */
	public static final String DEPENDS_ON_TABLE = "dependscomponentsTable";
	public static final String HEADER_STR = "headerStr";
	
	
	// System configuration pages - HW and OS pages
	
	/* Hardware Section */
	public static final String SYSTEM_CONFIG = "systemConfig" ;
	public static final String HW_PROVIDER = "hardwareProvider";
	public static final String NUMBER_OF_CPUS = "numberofCpus";
	public static final String MEMORY = "memory";
	public static final String DISPLAY_TYPE = "displayType";
	public static final String ERROR_MSG ="errorMsg";
	public static final String ERROR_LINK = "errorLink";
	public static final String HW_RELATED_LINK = "hwRelatedLink";
	public static final String HW_RELATED_LINK_DEST = "hwRelatedLinkDest";
	public static final String HW_WARNING_LBL = "hwwarningLabel";
	public static final String HW_WARNINGS = "hwWarnings";
	public static final String HW_WARNING_LINK = "hwWarningLink";
	/**
	 * Each hardware warning key has an operating system counterpart below with "os" in place of
	 * "hw", such as HW_WARNING_IMAGE "hwWarningImage" and OS_WARNING_IMAGE "osWarningImage".
	 */
	public static final String HW_WARNING_IMAGE = "hwWarningImage";
	
	/* Operating System Section */
	public static final String HW_DISPLAY = "hardwareDisplay";
	public static final String OS_RELATED_LINK = "osRelatedLink";
	public static final String OS_RELATED_LINK_DEST = "osRelatedLinkDest";
	public static final String OS_WARNING_LBL = "oswarningLabel";
	public static final String OS_WARNINGS = "osWarnings";
	public static final String OS_WARNING_LINK = "osWarningLink";
	public static final String OS_WARNING_IMAGE = "osWarningImage";
	public static final String OS_DISPLAY = "osDisplay";
	/**
	 * OS_ROWS "osRows" and OTHERSW_ROWS further down are separate row collections from ROWS.
	 */
	public static final String OS_ROWS = "osRows";
	
	/* Oracle Software Section */
	public static final String ORACLESW_DISPLAY = "oracleSoftwareDisplay";

	/* Other Software Section */
	public static final String WARNINGS_MSG = "warningMsg";	
	public static final String ORACLE_WARNINGS = "oracleWarnings";
	public static final String ORACLE_WARNING_LINK = "oracleWarningLink";
	public static final String ORACLE_WARNING_IMAGE = "oracleWarningImage";
	public static final String OTHERSW_DISPLAY = "otherSoftwareDisplay";	
	public static final String OTHERSW_ROWS = "otherSoftwareRows";
	/**
	 * OTHERSW_WARNING_LINK is stored as "otherSWWarningsLink", with "Warnings" plural.
	 */
	public static final String OTHERSW_WARNINGS = "otherSWWarnings" ;
	public static final String OTHERSW_WARNING_LINK = "otherSWWarningsLink";
	public static final String OTHERSW_WARNING_IMAGE ="otherSWWarningImage";
	
	/* patchset patches */
	public static final String PATCHSET_PATCHES_TABLE = "patchsetpatchesTable";

	public static final String COMPONENT_BLOCKS = "componentblocks";
	public static final String DOREFRESH = "doCapture";		// boolean to capture an inventory snapshot before viewing contents
	
	public static final String VENDOR_DETAILS_LINK = "vendorDetailsLink";
	
	// multi host compare
	public static final String LAUNCH_MULTI_HOSTS_COMPARISON_WIZARD = "launchMultiHostsComparisonWizard";
	public static final String MULTI_SNAPSHOTS_COMPARISON_CASE_FLAG = "multiSnapshotsComparisonCaseFlag";		
	public static final String PAGE_TABLE_NAME = "pageTableName";
	public static final String PAGEHEADER = "pageHeader";
	public static final String PAGETITLE = "pageTitle";
	public static final String COMPAREMSG = "compareMsg";
	public static final String ROWSELECTCOUNTTIP = "rowSelectCountTip";
	public static final String HOSTNAME = "hostName";			
	public static final String HOSTNAMELIST = "hostNameList";	
	public static final String SCHEDDATE = "schedDate";				// scheduled time (can be now)
	public static final String JOBNAME = "jobName";					// job name
	public static final String JOBDESC = "jobDesc";					// job description												
	public static final String S_CALLEDFROM = "calledFrom";			// called from parameter
	public static final String GET_REVIEW_DATA_EVENT = "getReviewData";
	public static final String GET_SCHEDULE_DATA_EVENT = "getScheduleData"; 
	/**
	 * These wizard paths are full literals. S_PAGE_HOST and S_PAGE_SECONDHOST equal
	 * COMP_WIZ_SEL_FIRST_TARGET_PATH and COMP_WIZ_SEL_SECOND_TARGET_PATH, and the other four sit
	 * under "ecm/track/compareWizard/".
	 */
	public static final String S_PAGE_HOST = "ecm/track/compare/compareWizardSelectFirstTarget";
	public static final String S_PAGE_SECONDHOST = "ecm/track/compare/compareWizardSelectSecondTarget";
	public static final String S_PAGE_COMPARISONHOSTS = "ecm/track/compareWizard/compareWiz_ComparisonHosts";
	public static final String S_PAGE_MULTHOSTS = "ecm/track/compareWizard/compareWiz_AddMultHosts";
	public static final String S_PAGE_SCHEDULE = "ecm/track/compareWizard/compareWiz_Schedule";
	public static final String S_PAGE_REVIEW = "ecm/track/compareWizard/compareWiz_Review";
	
	/**
	 * Holds four of the six page paths above at indexes 0 to 3: S_PAGE_HOST,
	 * S_PAGE_COMPARISONHOSTS, S_PAGE_SCHEDULE and S_PAGE_REVIEW, so its length is 4.
	 * S_PAGE_SECONDHOST and S_PAGE_MULTHOSTS are not in it.
	 */
	public static final String[] S_WIZARDCOMPARESEQ = {
		S_PAGE_HOST, S_PAGE_COMPARISONHOSTS, S_PAGE_SCHEDULE, S_PAGE_REVIEW };

	public static final String GET_MULTI_LIST_OF_HOST_TARGETS_EVENT_NAME = "getMultiListOfHostTargets";
	/**
	 * GET_MULTI_LIST_OF_HOST_TARGETS_EVENT_NAME adds "get" to this table name, and
	 * MULTI_HOST_TARGET_TABLE_SELECT_KEY adds ":selected".
	 */
	public static final String MULTI_LIST_OF_HOST_TARGETS_UI_TABLE_NAME = "multiListOfHostTargets";

	public static final String LIST_OF_HOST_TARGETS_MULTISEL_UI_TABLE_NAME = "listOfHosts_multiSel";
	/**
	 * LIST_OF_HOST_TARGETS_REMOVED is a separate key from the multi-select table name above it.
	 */
	public static final String LIST_OF_HOST_TARGETS_REMOVED = "listOfHostsRemoved";	
	/**
	 * -1 lies below every list index, which starts at 0, so it can mark all hosts without clashing
	 * with a real index. Being an int, it is compared with ==.
	 */
	public static final int ALLHOSTS = -1;
	
	
	// patch advisory related constants
    public static final String PATCH_ADV_HDR = "patchAdvisoriesHdr";
    public static final String PATCH_ADV_PATCHES_HDR = "patchAdvisoryPatchesHdr";
    public static final String PATCH_ADV_TABLE = "patchAdvisoriesTable";
    public static final String PATCH_ADVPATCHES_TABLE = "patchAdvisoryPatchesTable";
    public static final String ADVISORY_NAME ="advisoryName";
    /**
     * ADVISORY_DESTINATION shares the text "destination" with DESTINATION and PATCH_DESTINATION,
     * so all three address one entry.
     */
    public static final String ADVISORY_DESTINATION = "destination" ;
    public static final String ADVISORY_IMPACT = "advisoryImpact";
    public static final String ADVISORY_ABSTRACT = "advisoryAbstract" ;
    public static final String PATCH_LIST = "patchList" ;
    public static final String HOMES_IMPACTED= "homesImpacted" ;

    public static final String PRODUCT_NAME = "productName" ;
    public static final String RELEASE = "release";
    public static final String PLATFORM = "platform";
    public static final String PATCH = "patch";
    /**
     * PATCH_GUID is the bare "guid", distinct from SNAPSHOT_GUID_PROPERTY's "snapshotguid".
     */
    public static final String PATCH_GUID = "guid" ;
    public static final String PATCH_DESTINATION = "destination";
    
    public static final String ADVISORY_LIST = "advisoryList";
    public static final String PATCH_ADV_WARNING = "patchadvwarning";
    /**
     * PATCH_ADV_WARNING_DESC is stored as "warningdesc", without the patch advisory prefix.
     */
    public static final String PATCH_ADV_WARNING_DESC = "warningdesc";
    
    public static final String AFFECTEDHOMES_MULTISEL_TABLE = "affectedHomes_multiSel";
    
    // escape character used
    public static final String ESCAPE_STRING = " {escape '#'} ";
    /**
     * ESCAPE_STRING above is the JDBC LIKE escape clause naming "#", and this character must match
     * it. To match a literal "a_b", the pattern is written 'a#_b' and the clause appended, giving
     * LIKE 'a#_b' {escape '#'}.
     */
    public static final String ESCAPE_CHAR = "#" ;
    
    // save hostconfig
    public static final String SAVE_HOSTCONFIGDEST = "saveHostConfigDest";
    
    // Row keys for savedconfig table
    public static final String RETURNURL = "returnUrl";
    public static final String SAVED_TO_REPOS_TIME = "saveToReposTS";
    /**
     * The saved configuration row keys are camel-case. SAVED_TO_REPOS_TIME is stored as the
     * shorter "saveToReposTS".
     */
    public static final String CREATOR = "creator";
    public static final String SAVED_CONFIG_DEST = "savedConfigDest";
    public static final String COMPARE_CONFIG_DEST = "compareConfigDest";
    public static final String COMPARE_MUTLTIPLE_CONFIG_DEST = "compareMultipleConfigDest";       // javascript link to pop up inv compare wizard
    // javascript exception handler...
    public static final String EXCEPTION_EVENT = "exception";

}
