/*
 * Central store of fixed strings and small integers for the host snapshot comparison pages: event
 * names, UI table names, request and session keys, column names, result codes, image keys, and
 * call strings for the host_config_comparison database package. The class holds values only and
 * runs no logic. The callable strings are built at compile time by joining a private package
 * prefix to each call. The two column-spec arrays take their bundle name from HCResourceBundle.
 * The private constructor blocks instances, so every member is read statically.
 */
package oracle.sysman.eml.ecm.track.compare;

import oracle.sysman.eml.ecm.resources.HCResourceBundle;

/**
 * Most fields are static final String literals, which the Java compiler copies into each class
 * that reads them, so changing a value here takes effect elsewhere only once those classes are
 * recompiled; the fields declared without final are read at run time instead.
 */
public class SnapshotComparisonConstants
{
    /**
     * Java names and string values do not always line up. For example,
     * GO_TO_COMPARE_SNAPSHOTS_EVENT_NAME holds "goToPageForComparingSnapshots", so code that needs
     * an event name should use the constant rather than rebuild the string.
     */
    public static final String DISPLAY_ERROR_EVENT_NAME = "displayError";
    public static final String DO_DELETE_EVENT = "doDelete";
    public static final String INITIALISE_COMPARISON_EVENT_NAME = "initialiseComparison";
    public static final String GET_LIST_OF_HOST_TARGETS_EVENT_NAME = "getListOfHostTargets";
    public static final String GET_MULTI_HOSTS_COMPARISON_SUMMARY_EVENT_NAME = "getMultiHostsComparisonSummary";
    public static final String UPLOAD_FILE_EVENT_NAME = "uploadFile";
    public static final String GO_TO_COMPARE_SNAPSHOTS_EVENT_NAME = "goToPageForComparingSnapshots";
    public static final String COMPARE_SNAPSHOTS_EVENT_NAME = "compareSnapshots";
    public static final String COMPARE_SELECTED_ORACLE_COMPONENTS_EVENT_NAME =
        "compareSelectedOracleComponents";
    /**
     * The value says OracleProducts while the constant says ORACLE_COMPONENTS; the value is what
     * gets passed along, so keep it exactly as written.
     */
    public static final String GO_TO_PAGE_FOR_COMPARING_SELECTED_ORACLE_COMPONENTS_EVENT_NAME =
        "goToPageForComparingSelectedOracleProducts";
    /**
     * The value keeps a lowercase "l" in "Forlisting". String comparison in Java is
     * case-sensitive, so correcting the case would make it a different string.
     */
    public static final String GO_TO_PAGE_FOR_LISTING_ORACLE_PRODUCTS_FOR_BOTH_HOSTS_EVENT_NAME =
        "goToPageForlistingOracleProductsForBothHosts";
    public static final String GET_ORACLE_PRODUCTS_FOR_HOSTS_BEING_COMPARED_EVENT_NAME =
        "getOracleProductsForBothHostsBeingCompared";
    public static final String COMPARE_SELECTED_VENDOR_SOFTWARE_EVENT_NAME =
        "compareSelectedVendorSoftware";
    public static final String OS_COMPARISON_STATIC_SUBTAB_EVENT_NAME =
        "showOSComparisonStaticTabDetails";
    public static final String OS_COMPARISON_OS_COMPONENTS_SUBTAB_EVENT_NAME =
        "showOSComparisonComponentsSubTabDetails";

    /**
     * Declared without public, so only classes in this package can read it, unlike the public
     * event names above.
     */
    static final String HARDWARE_COMPARISON_EVENT_NAME = "showHardwareComparisonDetails";

    /**
     * These identifiers mostly carry the ECM$ prefix. OS_GENERAL_INFORMATION has no prefix, and
     * OS_FILE_SYSTEMS maps to ECM$FS_MOUNT_DETAILS, whose name differs from the constant's.
     */
    public static final String HARDWARE_MASTER             = "ECM$HARDWARE_MASTER"; 
    public static final String IOCARD_DETAILS              = "ECM$IOCARD_DETAILS";
    public static final String CPU_DETAILS                 = "ECM$CPU_DETAILS";
    public static final String NIC_DETAILS                 = "ECM$NIC_DETAILS";
    public static final String OS_SUMMARY                  = "ECM$OS_SUMMARY";
    public static final String OS_GENERAL_INFORMATION      = "OS_GENERAL_INFORMATION";
    public static final String OS_COMPONENTS               = "ECM$OS_COMPONENTS";
    public static final String OS_PATCHES                  = "ECM$OS_PATCHES";
    public static final String OS_FILE_SYSTEMS             = "ECM$FS_MOUNT_DETAILS";
    public static final String OS_PROPERTIES               = "ECM$OS_PROPERTIES";
    public static final String ORACLE_TOP_LEVEL            = "ECM$ORACLE_TOPLEVEL";
    public static final String OS_REGISTERED_SW            = "ECM$OS_REGISTERED_SW";
    /**
     * An alias, not a copy of the literal: it always equals OS_REGISTERED_SW, so changing that
     * value changes both.
     */
    public static final String VENDOR_SOFTWARE_COMPONENTS  = OS_REGISTERED_SW;
    
    /* UI table names */

    public static final String MULTI_HOSTS_COMPARISON_SUMMARY_UI_TABLE_NAME = "multiHostsComparisonSummaryTable";
    /**
     * FIRST_/SECOND_ pairs name one table per side of a two-host comparison; each pair must stay
     * distinct so the two tables do not collide.
     */
    public static final String FIRST_HOST_VENDOR_SOFTWARE_PRODUCTS_LIST_UI_TABLE_NAME =
        "firstHostVendorSoftwareProductsListTable";
    public static final String SECOND_HOST_VENDOR_SOFTWARE_PRODUCTS_LIST_UI_TABLE_NAME =
        "secondHostVendorSoftwareProductsListTable";
    public static final String LIST_OF_HOST_TARGETS_UI_TABLE_NAME = "listOfHostTargetsTable";
    public static final String HARDWARE_OS_COMPARISON_SUMMARY_UI_TABLE_NAME = "hwOSComparisonSummaryTable";
    public static final String HARDWARE_COMPARISON_SYSTEM_DETAILS_UI_TABLE_NAME = "hwComparisonSystemDetailsTable";
    public static final String HARDWARE_COMPARISON_CPU_DETAILS_UI_TABLE_NAME =
        "hwComparisonCPUDetailsTable";
    public static final String HARDWARE_COMPARISON_IOCARD_DETAILS_UI_TABLE_NAME =
        "hwComparisonIOCardDetailsTable";
    public static final String HARDWARE_COMPARISON_NIC_DETAILS_UI_TABLE_NAME =
        "hwComparisonNICDetailsTable";
    public static final String ORACLE_COMPARISON_SUMMARY_UI_TABLE_NAME = "oracleProductsComparisonSummaryTable";
    public static final String ORACLE_COMPONENTS_COMPARISON_UI_TABLE_NAME=
        "oracleComponentsComparisonsListTable";
    public static final String ORACLE_PATCHSETS_COMPARISON_UI_TABLE_NAME=
        "oraclePatchSetsComparisonsListTable";
    /**
     * LHS and RHS mean the first and second side; the column arrays at the end label lhs as
     * DIFF_FIRST_HOST and rhs as DIFF_SECOND_HOST.
     */
    public static final String ORACLE_LHS_ONLY_INTERIM_PATCHES_COMPARISON_UI_TABLE_NAME =
        "oracleLHSOnlyInterimPatchesTable";
    public static final String ORACLE_RHS_ONLY_INTERIM_PATCHES_COMPARISON_UI_TABLE_NAME =
        "oracleRHSOnlyInterimPatchesTable";

    public static final String VENDOR_SOFTWARE_COMPARISON_SUMMARY_UI_TABLE_NAME =
        "vendorSoftwareProductsComparisonSummaryTable";

    public static final String OS_PROPERTIES_DIFF_UI_TABLE_NAME =  "osPropertiesDiffTable";
    public static final String OS_COMPARISON_SUMMARY_UI_TABLE_NAME = "osComparisonSummaryTable";
    public static final String OS_GENERAL_INFORMATION_UI_TABLE_NAME = "osGeneralInformationTable";
    /**
     * Unlike its neighbours, this value has no "Table" suffix; it is used exactly as written.
     */
    public static final String OS_COMPARISON_OS_COMPONENTS_DIFF_UI_TABLE_NAME =
        "osComponentsWithDifferentVersions";
    public static final String OS_COMPARISON_FILE_SYSTEMS_DIFF_UI_TABLE_NAME =
        "osComparisonFileSystemsTable";

    public static final String VENDOR_SOFTWARE_COMPONENTS_DIFF_UI_TABLE_NAME =
        "vendorSoftwareComponentsDiffTable";

    public static final String FIRST_HOST_ORACLE_SOFTWARE_LIST_UI_TABLE_NAME =
        "firstHostOracleSoftwareProductsListTable";
    public static final String SECOND_HOST_ORACLE_SOFTWARE_LIST_UI_TABLE_NAME =
        "secondHostOracleSoftwareProductsListTable";

    /**
     * Each image key's value is identical to its constant name, so a key can be read back from its
     * string form unchanged.
     */
    public static final String EXISTS_IMAGE_KEY = "EXISTS_IMAGE_KEY";
    public static final String LHS_ONLY_IMAGE_KEY = "LHS_ONLY_IMAGE_KEY";
    public static final String RHS_ONLY_IMAGE_KEY = "RHS_ONLY_IMAGE_KEY";
    /**
     * DIFFERENT comes in two variants, clickable and not clickable, while the other results have
     * one key each, giving six keys in all.
     */
    public static final String DIFFERENT_CLICKABLE_IMAGE_KEY = "DIFFERENT_CLICKABLE_IMAGE_KEY";
    public static final String DIFFERENT_NOT_CLICKABLE_IMAGE_KEY = "DIFFERENT_NOT_CLICKABLE_IMAGE_KEY";
    public static final String SAME_IMAGE_KEY = "SAME_IMAGE_KEY";

    /* Miscellaneous constants used in compare wizard */

    public static final String HOST_CONFIG_SNAPSHOT_TYPE = "HOST_CONFIGURATION";

    /**
     * The target type is lowercase "host", while the snapshot type above is uppercase
     * "HOST_CONFIGURATION"; the two are separate strings.
     */
    public static final String HOST_TARGET_TYPE = "host";

    /* Query Keys */

    public static final String FIRST_HOST_OR_FILE_LABEL = "firstHostOrFileLabel";
    /**
     * Keys come in FIRST_/SECOND_ pairs, one for each side of the comparison: label, target name,
     * file name, target type and timestamp.
     */
    public static final String SECOND_HOST_OR_FILE_LABEL = "secondHostOrFileLabel";
    public static final String FIRST_TARGET_NAME = "firstCompareTarget";
    public static final String SECOND_TARGET_NAME = "secondCompareTarget";
    public static final String FIRST_FILE_NAME = "firstCompareFile";
    public static final String SECOND_FILE_NAME = "secondCompareFile";
    public static final String FILE_COMPARISON_CASE = "fileComparisonCase";
    /**
     * The two target-type keys are package-private, unlike the other query keys, so only classes
     * in this package can use them.
     */
    static final String FIRST_TARGET_TYPE = "firstCompareType";
    static final String SECOND_TARGET_TYPE = "secondCompareType";
    public static final String FIRST_TARGET_TIMESTAMP = "firstTargetTimeStamp";
    public static final String SECOND_TARGET_TIMESTAMP = "secondTargetTimeStamp";
    /**
     * FILE_COMPARISON_CASE is the key and FILE_TO_FILE_COMPARISON_CASE_FLAG is a value that can be
     * stored under it; they are not interchangeable.
     */
    public static final String FILE_TO_FILE_COMPARISON_CASE_FLAG = "fileToFile";
    public static final String SESSION_ID = "sessionID";

    public static final String NO_PRODUCT_EXISTS_FLAG = "noProductExists";
    /**
     * Result codes are uppercase ("DIFFERENT"), whereas DIFFERENT further down holds lowercase
     * "different"; matching is case-sensitive, so the two never compare equal.
     */
    public static final String LEFT_ONLY_RESULT = "LEFT_ONLY";
    public static final String RIGHT_ONLY_RESULT = "RIGHT_ONLY";
    public static final String DIFFERENT_RESULT = "DIFFERENT";
    public static final String SAME_RESULT = "SAME";

    public static final String FIRST_TARGET_RELATED_TABLE_SELECTED_INDEX = "firstTargetRelatedTableSelectedIndex";
    public static final String SECOND_TARGET_RELATED_TABLE_SELECTED_INDEX = "secondTargetRelatedTableSelectedIndex";
    public static final String SAVED_COMPARISON_GUID = "compGUID";
    public static final String FILE_CONTENTS_GUID = "fileGUID";
    /**
     * These GUID keys use short values ("fguid", "sguid", "compGUID", "fileGUID") that do not
     * match their constant names.
     */
    public static final String FIRST_TARGET_SNAPSHOT_GUID = "fguid";
    public static final String SECOND_TARGET_SNAPSHOT_GUID = "sguid";

    /**
     * These four keys and TARGET_NAME and START_TIMESTAMP below are not final. Their values can be
     * reassigned while the program runs, and the compiler does not copy them into other classes.
     */
    public static String SESSION_KEY_FOR_COMPARE_WIZARD_CANCEL_BUTTON_DESTINATION_INFO =
        "cancelButtonDestinationInfo";
    public static String SESSION_KEY_FOR_COMPARE_WIZARD_BACK_BUTTON_DESTINATION_INFO =
        "backButtonDestinationInfo";
    public static String COMPARISON_WIZARD_CANCEL_BUTTON_DESTINATION_URL =
        "cancelButtonDestinationURL";
    public static String COMPARISON_WIZARD_BACK_BUTTON_DESTINATION_URL =
        "backButtonDestinationURL";

    /* Query String Keys */
    public static final String COMPARISON_ERROR_COMPONENT_KEY = "comparisonErrorComponent";
    /**
     * One result-URL key per comparison area (hardware, OS, Oracle, OS-registered software), plus
     * a general key; they match the result column names below.
     */
    public static final String COMPARISON_RESULT_URL_KEY = "resultURL";
    public static final String HW_COMPARISON_RESULT_URL_KEY = "hwResultURL";
    public static final String OS_COMPARISON_RESULT_URL_KEY = "osResultURL";
    public static final String ORACLE_COMPARISON_RESULT_URL_KEY = "oracleResultURL";
    public static final String OS_REGISTERED_SW_COMPARISON_RESULT_URL_KEY = "osRegisteredSwResultURL";
    public static final String CANCEL_TO_URL = "cancelTo";

    /* Column Names */
    public static final String HOST_NAME_COLUMN_NAME = "hostName";
    /**
     * Column names parallel the result-URL keys, one per area, with hostName identifying the row
     * in the multi-host summary.
     */
    public static final String HW_RESULT_COLUMN_NAME = "hwResult";
    public static final String OS_RESULT_COLUMN_NAME = "osResult";
    public static final String ORACLE_RESULT_COLUMN_NAME = "oracleResult";
    public static final String OS_REGISTERED_SW_RESULT_COLUMN_NAME = "osRegisteredSwResult";

    /* Columns names being used in the transient table to display the result of diff comparison in the
       form of Images
    */

    public static final String COMPARISON_RESULT_COLUMN_NAME = "result";
    /**
     * The image and tooltip columns sit beside the plain result column so a row can show the
     * result as text or as an image with a tooltip.
     */
    public static final String COMPARISON_RESULT_IMAGE_COLUMN_NAME = "resultImage";
    public static final String COMPARISON_RESULT_IMAGE_TOOL_TIP_COLUMN_NAME = "resultImageToolTip";
    public static final String NAME = "name";
    public static final String MULTI_HOSTS_COMPARISON_SUMMARY = "multiHostsComparisonSummary";
    public static final String DISPLAY_NAME = "displayName";
    public static final String REMOVE = "remove";
    public static final String REMOVE_URL = "removeURL";

    public static final String LHS_COLUMN_NAME = "lhs";
    public static final String RHS_COLUMN_NAME = "rhs";
    /**
     * The only column-name value here written in snake_case ("diff_col_name"); the others use
     * camelCase.
     */
    public static final String DIFF_COLUMN_NAME="diff_col_name";
    public static final String LHS_COUNT_COLUMN_NAME = "lhsCount";
    public static final String RHS_COUNT_COLUMN_NAME = "rhsCount";
    /**
     * Count columns and default-case keys also come in lhs/rhs pairs, one per side.
     */
    public static final String LHS_COUNT_DEFAULT_CASE_KEY = "lhsCountDefaultCase";
    public static final String RHS_COUNT_DEFAULT_CASE_KEY = "rhsCountDefaultCase";

    /**
     * The lowercase "different" is distinct from DIFFERENT_RESULT ("DIFFERENT") above.
     */
    public static final String DIFFERENT = "different";
    public static final String NOT_FOUND_IN_LHS_COLUMN_NAME = "notFoundInLhs";
    public static final String NOT_FOUND_IN_RHS_COLUMN_NAME = "notFoundInRhs";
    public static final String ONLY_ON_LHS_COLUMN_NAME = "onlyOnLHS";
    public static final String ONLY_ON_RHS_COLUMN_NAME = "onlyOnRHS";

    public static final String COLUMN_NAME = "columnName";
    public static final String CONCATENATED_KEYS_COLUMN_NAME = "concatenatedKeysColumnName";

    public static final String INSTALLED_LOCATION = "installedLocation";
    public static final String INSTALLATION_TIME="installationTime";
    public static final String HIDDEN_GUID="hiddenGUID";

    public static final String HIDDEN_ORACLE_COMPONENT_CONTAINER_LOCATION =
        "hiddenOracleComponentContainerLocation";
    /**
     * Name and version join the container location as hidden values, so one component row carries
     * all three.
     */
    public static final String HIDDEN_ORACLE_COMPONENT_NAME = "hiddenOracleComponentName";
    public static final String HIDDEN_ORACLE_COMPONENT_VERSION = "hiddenOracleComponentVersion";

    /**
     * Patches found on only one side get a list key and a header key per side, matching the
     * LHS/RHS interim-patch tables above.
     */
    public static final String LHS_ONLY_PATCH_LIST = "lhsOnlyPatchList";
    public static final String RHS_ONLY_PATCH_LIST = "rhsOnlyPatchList";
    public static final String LHS_ONLY_PATCH_LIST_HEADER = "lhsOnlyPatchListHeader";
    public static final String RHS_ONLY_PATCH_LIST_HEADER = "rhsOnlyPatchListHeader";

    public static final String FIRST_HOST_HEADER = "firstHostHeader";
    public static final String SECOND_HOST_HEADER = "secondHostHeader";

    public static final String SELECTED_VENDOR_SOFTWARE_PRODUCTS_COMPARISON_SET_ID =
        "selectedVendorSoftwareProductsComparisonSet";

    public static final String ORACLE_COMPONENTS_COMPARISON_SET_ID =
        "oracleComponentsComparisonSet";

    public static final String ORACLE_PATCHSETS_AND_INTERIM_PATCHES_COMPARISON_SET_ID = 
        "oraclePatchSetsAndInterimPatchesComparisonSet";

    /**
     * Three row-type values split OS component rows into non-patch, patch and non-OS kinds.
     */
    public static final String OS_COMPONENT_NON_PATCH_TYPE_ROW="OS_COMPONENT_NON_PATCH_TYPE";
    public static final String OS_COMPONENT_PATCH_TYPE_ROW="OS_COMPONENT_PATCH_TYPE";
    public static final String NON_OS_COMPONENT_TYPE_ROW="NON_OS_COMPONENT_TYPE";

    public static final String ORACLE_COMPONENT_DEPENDEES="ORACLE_COMPONENT_DEPENDEES";
    public static final String ORACLE_PATCHSET="ORACLE_PATCHSET";
    public static final String ORACLE_INTERIM_PATCHES="ORACLE_INTERIM_PATCHES";

    public static String TARGET_NAME = "TARGET_NAME";
    public static String START_TIMESTAMP = "START_TIMESTAMP";

    //Constants for comparison displays

    public static final String PRODUCT = "product";
    public static final String VENDOR_NAME = "vendorName";
    /**
     * Both indexes are the string "0", not the int 0, so they name the same first column.
     */
    public static final String COMPARISON_RESULT_COLUMN_INDEX = "0";
    public static final String COMPARISON_RESULT_FIRST_COLUMN_INDEX = "0";

    /**
     * OS_PATCH_COMPONENT_TYPE_VALUE is the value compared against the OsComponentType property to
     * mark a component as a patch.
     */
    public static final String OS_PROPERTY_FOR_OS_COMPONENT_TYPE = "OsComponentType";
    public static final String OS_PATCH_COMPONENT_TYPE_VALUE = "Patch";

    // fully qualified package and procedure details
    private static final String HOST_COMPARISON_PACKAGE = "host_config_comparison.";

    /**
     * The trailing dot in the private package prefix makes each concatenation a qualified name,
     * for example "host_config_comparison.compare_hc_and_save". Because every part is a constant,
     * the whole string is a compile-time constant. The "begin ? := ..." form binds the function's
     * return value to the first placeholder, so this call has four placeholders: one return value
     * and three arguments.
     */
    public static final String COMPARE_HC_AND_SAVE_PROC =
        "begin ? := " + HOST_COMPARISON_PACKAGE + "compare_hc_and_save( ?, ?, ? ); end;";
    /**
     * Strings without "? :=" call procedures, so every placeholder is an argument, three here.
     * Only the compare-and-save and current-guid calls use the return-value form.
     */
    public static final String GET_COMPARISON_ERRORS_PROC =
        "begin " + HOST_COMPARISON_PACKAGE + "get_comparison_errors( ?, ?, ? ); end;";
    /**
     * A function call like compare_hc_and_save: the first placeholder takes the return value and
     * the remaining two are arguments.
     */
    public static final String GET_CURR_HOST_OR_FILE_GUID_PROC =
        "begin ? := " + HOST_COMPARISON_PACKAGE + "get_curr_host_or_file_guid( ?, ? ); end;";
    public static final String GET_COMPARISON_SUMMARY_RESULT_PROC =
        "begin " + HOST_COMPARISON_PACKAGE + "get_comparison_summary_result( ?, ?, ?, ? ); end;";
    public static final String GET_MULTI_HOSTS_COMPARISON_SUMMARY_PROC =
        "begin " + HOST_COMPARISON_PACKAGE + "get_multi_hosts_comp_summary( ?, ? ); end;";
    public static final String GET_ORACLE_COMPARISON_SUMMARY_PROC =
        "begin " + HOST_COMPARISON_PACKAGE + "get_oracle_comp_summary( ?, ? ); end;";
    public static final String GET_OS_REGISTERED_SW_COMPARSION_SUMMARY_PROC =
        "begin " + HOST_COMPARISON_PACKAGE + "get_os_reg_sw_comp_summary( ?, ? ); end;";
    public static final String GET_HW_MASTER_COMPARISON_DTLS_PROC =
        "begin " + HOST_COMPARISON_PACKAGE + "get_hw_master_comparison_dtls( ?, ? ); end;";
    public static final String GET_CPU_COMPARISON_DTLS_PROC =
        "begin " + HOST_COMPARISON_PACKAGE + "get_cpu_comparison_dtls( ?, ? ); end;";
    public static final String GET_IOCARD_COMPARISON_DTLS_PROC =
        "begin " + HOST_COMPARISON_PACKAGE + "get_iocard_comparison_dtls( ?, ? ); end;";
    public static final String GET_NIC_COMPARISON_DTLS_PROC =
        "begin " + HOST_COMPARISON_PACKAGE + "get_nic_comparison_dtls( ?, ? ); end;";
    public static final String GET_OS_PROPERTIES_COMPARISON_DTLS_PROC =
        "begin " + HOST_COMPARISON_PACKAGE + "get_os_prop_comparison_dtls( ?, ? ); end;";
    public static final String GET_OS_COMPARISON_SUMMARY_PROC =
        "begin " + HOST_COMPARISON_PACKAGE + "get_os_comparison_summary( ?, ? ); end;";
    public static final String GET_FS_COMPARISON_DTLS_PROC =
        "begin " + HOST_COMPARISON_PACKAGE + "get_fs_comparison_dtls( ?, ? ); end;";
    public static final String GET_OS_COMPONENTS_COMPARISON_DTLS_PROC =
        "begin " + HOST_COMPARISON_PACKAGE + "get_os_comp_comparison_dtls( ?, ?, ? ); end;";
    public static final String GET_OS_PATCH_COMPARISON_DTLS_PROC =
        "begin " + HOST_COMPARISON_PACKAGE + "get_os_patch_comparison_dtls( ?, ? ); end;";
    public static final String GET_OS_GENERAL_INFO_PROC =
        "begin " + HOST_COMPARISON_PACKAGE + "get_os_general_info( ?, ? ); end;";
    public static final String GET_COMPARISON_PROPERTIES_PROC =
        "begin " + HOST_COMPARISON_PACKAGE + "get_comparison_properties( ?, ? ); end;";
    public static final String GET_COMPARISON_PROPERTY_PROC =
        "begin " + HOST_COMPARISON_PACKAGE + "get_comparison_property( ?, ?, ? ); end;";
    /**
     * The space before the parenthesis and the uneven spacing around the commas are harmless,
     * since PL/SQL ignores whitespace between tokens; the call still has four placeholders.
     */
    public static final String CONVERT_STRINGS_TO_RAW_PROC =
        "begin " + HOST_COMPARISON_PACKAGE + "convert_strings_to_raw ( ?, ? ,? ,? ); end;";
    /**
     * A SimpleDateFormat pattern: MMM is an abbreviated month name, d has no leading zero, hh is a
     * 12-hour clock paired with the AM/PM marker a, so month and marker text depend on the
     * formatter's locale.
     */
    public static final String JOB_SCHEDULE_DATE_FORMAT = "MMM d, yyyy hh:mm:ss a";
    public static final String SNAPSHOT_HOST_COMPARISON_JOB_TYPE = "HostComparison";

    // General Usage Constants

    public static final String[][] GENERAL_DIFF_UI_TABLE_COLUMNS = new String[][]
        {
            { COMPARISON_RESULT_COLUMN_NAME, HCResourceBundle.class.getName(), "TABLE_COMPARE_RESULT",
                "yes" },
            { LHS_COLUMN_NAME, HCResourceBundle.class.getName(), "DIFF_FIRST_HOST",
                "no" },
            { RHS_COLUMN_NAME, HCResourceBundle.class.getName(), "DIFF_SECOND_HOST",
                "no" }
        };

    /**
     * Identical to the array above except for the first row's column name, resultImage instead of
     * result, so the result column shows an image while the headers stay the same.
     */
    public static final String[][] GENERAL_IMAGE_BASED_DIFF_UI_TABLE_COLUMNS = new String[][]
        {
            { COMPARISON_RESULT_IMAGE_COLUMN_NAME, HCResourceBundle.class.getName(), "TABLE_COMPARE_RESULT",
                "yes" },
            { LHS_COLUMN_NAME, HCResourceBundle.class.getName(), "DIFF_FIRST_HOST",
                "no" },
            { RHS_COLUMN_NAME, HCResourceBundle.class.getName(), "DIFF_SECOND_HOST",
                "no" }
        };

    // Logging Constants

    public static final String LOG_ERROR_MESSAGE_PREFIX = "ECM: Internal Error: ";

    // Errors
    public static final String LOG_ERROR_PLSQL_FUNCTION_OUTPARAM_ERROR =
        "Expecting exactly one output parameter for the pl/sql function";

    // Comparison and Summary Related Constants

    public static final int ERROR_IN_COMPARISON = -1;
    /**
     * Case codes 0, 1 and 2 are distinct, and ERROR_IN_COMPARISON uses -1 so it cannot collide
     * with any of them.
     */
    public static final int HW_SUMMARY_CASE = 0;
    public static final int OS_SUMMARY_CASE = 1;
    public static final int ALL_ERRORS_CASE = 2;

    /**
     * Numerically equal to HW_SUMMARY_CASE, but the two have separate meanings, so compare each
     * only against values of its own kind.
     */
    public static final int SAME_RESULT_INDICATOR = 0;

    // Constants for storing information about error/info to be displayed

    public static final String ERROR_MESSAGE_KEY = "errorMessage";
    /**
     * Two keys store the error or info text and its header separately, so both must be set for the
     * complete message.
     */
    public static final String ERROR_MESSAGE_HEADER_KEY = "errorMessageHeader";

    /**
     * Private and empty, so no instance can be created from outside this class.
     */
    private SnapshotComparisonConstants()
    { }

}
