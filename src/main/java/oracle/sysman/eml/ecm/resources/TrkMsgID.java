package oracle.sysman.eml.ecm.resources;

/**
 * Holder for the string keys of the tracking and comparison UI messages. Most constants hold a
 * string equal to their own field name. The class is final and its constructor is private, so it
 * only groups constants and is never instantiated or subclassed. Each field is a compile-time
 * constant String, so the compiler inlines its value into every class that reads it. After
 * changing a value, recompile those classes too, or they keep using the old key. Renaming a value
 * also breaks any stored or external lookup keyed by the old text, even when every Java reference
 * is updated.
 */
public final class TrkMsgID
{

  // Tracking snapshots messages
  /**
   * Snapshots message
   */
  public static final String SNAPSHOTS = "SNAPSHOTS";
  /**
   * Snapshots list header
   */
  public static final String SNAPSHOTS_LIST_HEADER = "SNAPSHOTS_LIST_HEADER";
  /**
   * Filtered snapshots list header
   */
  public static final String SNAPSHOTS_LIST_HDR_FILTERED = "SNAPSHOTS_LIST_HDR_FILTERED";
  /**
   * Oracle database message
   */
  public static final String ORACLE_DATABASE = "ORACLE_DATABASE";
  /**
   * Oracle product message
   */
  public static final String ORACLE_PRODUCT = "ORACLE_PRODUCT";
  /**
   * Compare Oracle products title
   */
  public static final String COMPARE_ORACLE_PRODUCTS_TITLE = "COMPARE_ORACLE_PRODUCTS_TITLE";
  /**
   * Compare Oracle products header
   */
  public static final String COMPARE_ORACLE_PRODUCTS_HDR = "COMPARE_ORACLE_PRODUCTS_HDR";
  /**
   * Oracle home inventory in use-cases display name
   */
  public static final String ORACLE_HOME_INVENTORY = "ORACLE_HOME_INVENTORY";

  /**
   * Used by header
   */
  public static final String USED_BY_HEADER = "USED_BY_HEADER";


  /**
   *  Depends on header
   */
  public static final String DEPENDS_ON_HEADER = "DEPENDS_ON_HEADER";

  /**
   * Depends on help Text
   */
  public static final String DEPENDS_ON_HELP_TXT = "DEPENDS_ON_HELP_TXT";

  /**
   * Used by help Text
   */
  public static final String USED_BY_HELP_TXT = "USED_BY_HELP_TXT";

  /**
   * Show all dependees message
   */
  public static final String DEPENDEES = "DEPENDEES";
  /**
   * Show all referencers message
   */
  public static final String REFERENCERS = "REFERENCERS";
  /**
   * Show all transitive dependees message
   */
  public static final String ALLDEPENDEES = "ALLDEPENDEES";
  /**
   * Show all transitive referencers message
   */
  public static final String ALLREFERENCERS = "ALLREFERENCERS";
  /**
   * All message
   */
  public static final String ALL = "ALL";
  /**
   * Top-level message
   */
  public static final String TOPLEVEL = "TOPLEVEL";
  /**
   * Top-level snapshot message
   */
  public static final String TOPLEVEL_SNAPSHOT = "TOPLEVEL_SNAPSHOT";
  /**
   * Captured top-level snapshot message
   */
  public static final String CAPTUREDTOPLEVEL = "CAPTUREDTOPLEVEL";
  /**
   * Component found message
   */
  public static final String COMPONENTS_FOUND = "COMPONENTS_FOUND";
  /**
   * Capture Oracle home inventory message
   */
  public static final String CAPTURE_OHOME_INVENTORY = "CAPTURE_OHOME_INVENTORY";
  /**
   * View Oracle home inventory message
   */
  public static final String VIEW_OHOME_INVENTORY = "VIEW_OHOME_INVENTORY";
  /**
   * Capture node configuration message
   */
  public static final String CAPTURE_NODECONFIGURATION = "CAPTURE_NODECONFIGURATION";
  /**
   * View node configuration message
   */
  public static final String VIEW_NODECONFIGURATION = "VIEW_NODECONFIGURATION";
  /**
   * Import snapshot message
   */
  public static final String IMPORT_SNAPSHOT = "IMPORT_SNAPSHOT";
  /**
   * Import snapshot message
   */
  public static final String IMPORT_SNAPSHOT_LINK = "IMPORT_SNAPSHOT_LINK";
  /**
   * Import snapshot message
   */
  public static final String IMPORT_SNAPSHOT_TITLE = "IMPORT_SNAPSHOT_TITLE";
  /**
   * Load/select snapshots message
   */
  public static final String VIEW_SNAPSHOTS = "VIEW_SNAPSHOTS";
  /**
   * View snapshot details message
   */
  public static final String VIEW_SNAPSHOT_DETAILS = "VIEW_SNAPSHOT_DETAILS";
  /**
   * Delete snapshot message
   */
  public static final String DELETE_SNAPSHOT = "DELETE_SNAPSHOT";
  /**
   * Show dependees message
   */
  public static final String SHOW_DEPENDEES = "SHOW_DEPENDEES";
  /**
   * Show referencers message
   */
  public static final String SHOW_REFERENCERS = "SHOW_REFERENCERS";
  /**
   * Show all transitive dependees message
   */
  public static final String SHOW_ALLDEPENDEES = "SHOW_ALLDEPENDEES";
  /**
   * Show all transitive referencers message
   */
  public static final String SHOW_ALLREFERENCERS = "SHOW_ALLREFERENCERS";
  /**
   * Show details message
   */
  public static final String SHOW_DETAILS = "SHOW_DETAILS";
  /**
   * Component properties message
   */
  public static final String COMP_PROPERTIES = "COMP_PROPERTIES";
  /**
   * Patchset properties message
   */
  public static final String PATCHSET_PROPERTIES = "PATCHSET_PROPERTIES";
  /**
   * Show All message
   */
  public static final String SHOW_ALL = "SHOW_ALL";
  /**
   * Show Top-level message
   */
  public static final String SHOW_TOPLEVEL = "SHOW_TOPLEVEL";
  /**
   * Component name message
   */
  public static final String COMPONENT_NAME = "COMPONENT_NAME";

  /**
   * Patched For Component message
   */
  public static final String PATCHED_COMPONENT = "PATCHED_COMPONENT";
  
  /**
   * Host Component name message
   */
  public static final String HOST_COMPONENT_NAME = "HOST_COMPONENT_NAME";
  
  /**
   * Patchset Component name message
   */
  public static final String PATCHSET_COMPONENT_NAME = "PATCHSET_COMPONENT_NAME";
  
  /**
   * Component differences message
   */
  public static final String COMP_DIFFS = "COMP_DIFFS";
  /**
   * Patchset differences message
   */
  public static final String PATCHSET_DIFFS = "PATCHSET_DIFFS";
  /**
   * Patch differences message
   */
  public static final String PATCH_DIFFS = "PATCH_DIFFS";
  /**
   * Patch component name message
   */
  public static final String PATCH_COMPONENT_NAME = "PATCH_COMPONENT_NAME";
  /**
   * Version message
   */
  public static final String COMPONENT_VERSION = "COMPONENT_VERSION";
  /**
   * Base version message
   */
  public static final String COMPONENT_BASE_VERSION = "COMPONENT_BASE_VERSION";
  /**
   * Start parenthesis message
   */
  public static final String START_PAREN = "START_PAREN";
  /**
   * End parenthesis message
   */
  public static final String END_PAREN = "END_PAREN";
  /**
   * Install location message
   */
  public static final String COMPONENT_INSTALL_LOCATION = "COMPONENT_INSTALL_LOCATION";
  /**
   * Name message
   */
  public static final String TARGET_NAME = "TARGET_NAME";
  /**
   * Type message
   */
  public static final String TARGET_TYPE = "TARGET_TYPE";
  /**
   * Description message
   */
  public static final String DESCRIPTION = "DESCRIPTION";
  /**
   * Component details message
   */
  public static final String COMP_DETAILS = "COMP_DETAILS";
  /**
   * Patchset details message
   */
  public static final String PATCHSET_DETAILS = "PATCHSET_DETAILS";
  /**
   * Patch details message
   */
  public static final String PATCH_DETAILS = "PATCH_DETAILS";
  /**
   * Component description message
   */
  public static final String COMP_DESCRIPTION = "COMP_DESCRIPTION";
  /**
   * Component installer version message
   */
  public static final String COMP_INSTALLER_VERSION = "COMP_INSTALLER_VERSION";
  /**
   * Component minimum deinstaller version message
   */
  public static final String COMP_MIN_DEINSTALLER_VERSION = "COMP_MIN_DEINSTALLER_VERSION";
  /**
   * Language support message
   */
  public static final String COMP_LANGUAGES = "COMP_LANGUAGES";
  /**
   * Error message
   */
  public static final String ERROR = "ERROR";
  /**
   * Captured time message
   */
  public static final String CAPTUREDTIME = "CAPTUREDTIME";
  /**
   * Apply patch set message
   */
  public static final String APPLY_PATCH = "APPLY_PATCH";
  /**
   * Check configuration message
   */
  public static final String CHECK_CONFIG = "CHECK_CONFIG";
  /**
   * View configuration definition message
   */
  public static final String VIEW_CONFIG_DEF = "VIEW_CONFIG_DEF";
  /**
   * View Inventory
   */
  public static final String VIEW_INVENTORY = "VIEW_INVENTORY";
  /**
   * Inventory Snapshots
   */
  public static final String INVENTORY_SNAPSHOTS = "INVENTORY_SNAPSHOTS";
  /**
   * Inventory
   */
  public static final String INVENTORY = "INVENTORY";
  /**
   * No data found message
   */
  public static final String NO_DATA_FOUND = "NO_DATA_FOUND";
  /**
   * No snapshots found message
   */
  public static final String NO_ITEMS_FOUND = "NO_ITEMS_FOUND";
  /**
   * No snapshots selected message
   */
  public static final String NO_ITEMS_SELECTED = "NO_ITEMS_SELECTED";
  /**
   * No differences found message
   */
  public static final String NO_DIFFERENCES_FOUND = "NO_DIFFERENCES_FOUND";
  /**
   * Period message
   */
  public static final String PERIOD = "PERIOD";
  /**
   * No Related Instances Found Yet
   */
  public static final String INSTANCES_PAGE_LBL = "INSTANCES_PAGE_LBL";
  /**
   * Text message for Instances page
   */
  public static final String INSTANCES_PAGE_TXT1 = "INSTANCES_PAGE_TXT1";
  /**
   * Another Text message for Instances page
   */
  public static final String INSTANCES_PAGE_TXT2 = "INSTANCES_PAGE_TXT2";
  /**
   * Related Installation Targets
   */
  public static final String INSTALLATION_PAGE_LBL = "INSTALLATION_PAGE_LBL";
  /**
   * No Related Installation Targets Found
   */
  public static final String NOTINSTALLATION_PAGE_LBL = "NOTINSTALLATION_PAGE_LBL";
  /**
   * Text showing recent patching actions on <%=host_name%>"
   */
  public static final String INSTALLATION_PAGE_TXT1 = "INSTALLATION_PAGE_TXT1";

  /**
   * Title for general tab
   */

  public static final String GENERAL_PAGE_TTL = "GENERAL_PAGE_TTL";
  /**
   * Key for the base form of the general tab title, kept beside GENERAL_PAGE_TTL. The value must
   * match its lookup key character for character, so copy it exactly when moving or renaming it.
   */
  public static final String GENERAL_PAGE_TTL_BASE = "GENERAL_PAGE_TTL_BASE ";

  /**
   * Installation table text
   */

  public static final String INSTALLATION_TABLE_TXT = "INSTALLATION_TABLE_TXT";

  /**
   * Maintenance
   */
  public static final String MAINTENANCE = "MAINTENANCE";


  /**
   * Patch name.
   */
  public static final String PATCH_NAME = "PATCH_NAME";

  /**
   * Patch version.
   */
  public static final String PATCH_VERSION = "PATCH_VERSION";

  /**
   * Patch location.
   */
  public static final String PATCH_LOCATION = "PATCH_LOCATION";

  /**
   * Date
   */

  public static final String INSTALLTIME = "INSTALLTIME";

  /**
   * Patchset
   */

  public static final String PATCHSET_HDR = "PATCHSET_HDR";

  /**
   * One-off Patches
   */

  public static final String ONEOFFPATCHES_COMPS_HDR = "ONEOFFPATCHES_COMPS_HDR";

   /**
    * Patches Applied to <%=comp%> instance <%=target_name%>
    */

  public static final String ONEOFFDETAILS_HDR = "ONEOFFDETAILS_HDR";


    /**
     * Patches
     */
    public static final String PATCH_HDR = "PATCH_HDR";

    /**
     * Target Name
     */
    public static final String TARGET_NAME1 = "TARGET_NAME1";

    /**
     * Target Type
     */
    public static final String TARGET_TYPE1 = "TARGET_TYPE1";

    /**
     * Snapshot Type
     */
    public static final String SNAPSHOT_TYPE = "SNAPSHOT_TYPE";

    /**
     * Snapshot Creation
     */
    public static final String SNAPSHOT_CREATION_DATE = "SNAPSHOT_CREATION_DATE";

    /**
     * Delete all snapshots
     */

    public static final String DELETE_ALL_SNAPSHOTS = "DELETE_ALL_SNAPSHOTS";

    /**
     * View Details
     */

    public static final String COMPARISON_RESULTS_DETAIL = "COMPARISON_RESULTS_DETAIL";

    /**
     * Tooltip for View Details
     */

    public static final String COMPARISON_RESULTS_DETAIL_TITLE = "COMPARISON_RESULTS_DETAIL_TITLE";

  // Tracking snapshots error and status messages

  /**
   * Error deleting snapshot message
   */
  public static final String ERROR_DELETING_SNAPSHOT = "ERROR_DELETING_SNAPSHOT";
  /**
   * Error reading snapshot message
   */
  public static final String ERROR_READING_SNAPSHOT = "ERROR_READING_SNAPSHOT";
  /**
   * Error reading MR snapshot message
   */
  public static final String ERROR_READING_MR_SNAPSHOT = "ERROR_READING_MR_SNAPSHOT";
  /**
   * Error viewing component message
   */
  public static final String ERROR_VIEWING_COMPONENT = "ERROR_VIEWING_COMPONENT";
  /**
   * Error showing dependees message
   */
  public static final String ERROR_SHOWING_DEPENDEES = "ERROR_SHOWING_DEPENDEES";
  /**
   * Error showing referencers message
   */
  public static final String ERROR_SHOWING_REFERENCERS = "ERROR_SHOWING_REFERENCERS";
  /**
   * Error showing details message
   */
  public static final String ERROR_SHOWING_DETAILS = "ERROR_SHOWING_DETAILS";
  /**
   * Error exporting file message
   */
  public static final String ERROR_EXPORTING_FILE = "ERROR_EXPORTING_FILE";
  /**
   * Error importing file message
   */
  public static final String ERROR_IMPORTING_FILE = "ERROR_IMPORTING_FILE";
  /**
   * Error capturing message
   */
  public static final String ERROR_CAPTURING = "ERROR_CAPTURING";
  /**
   * Error Showing Comparison Details
   */
  public static final String ERROR_SHOWING_COMPARISON_DETAILS = "ERROR_SHOWING_COMPARISON_DETAILS";
  /**
   * Error getting inventory message
   */
  public static final String ERROR_GETTING_INVENTORY = "ERROR_GETTING_INVENTORY";
  /**
   * File exported successfully message
   */
  public static final String FILE_EXPORTED_SUCCESS = "FILE_EXPORTED_SUCCESS";
  /**
   * Success message
   */
  public static final String SUCCESS = "SUCCESS";
  /**
   * No snapshots selected message
   */
  public static final String NO_SELECTION = "NO_SELECTION";
  /**
   * Must select only one snapshot message
   */
  public static final String SNAPSHOT_SELECTION_ERROR = "SNAPSHOT_SELECTION_ERROR";
  /**
   * No Top-level components found message
   */
  public static final String NO_TOP_LEVEL_COMPS_FOUND_DESC = "NO_TOP_LEVEL_COMPS_FOUND_DESC";
  /**
   * No Top-level components found label
   */
  public static final String NO_TOP_LEVEL_COMPS_FOUND_LBL = "NO_TOP_LEVEL_COMPS_FOUND_LBL";
  /**
   * Must select only one target message
   */
  public static final String TARGET_SELECTION_ERROR = "TARGET_SELECTION_ERROR";
  /**
   * Confirm deletion message
   */
  public static final String CONFIRM_DELETE = "CONFIRM_DELETE";
  /**
   * Delete message
   */
  public static final String DELETE_MESSAGE = "DELETE_MESSAGE";
  /**
   * 1 snapshot was deleted successfully message
   */
  public static final String SNAPSHOTS_DELETED = "SNAPSHOTS_DELETED";
  /**
   * Selected snapshot(s) deleted successfully message
   */
  public static final String DELETED_SUCCESS = "DELETED_SUCCESS";
  /**
   * Deleted snapshot successfully message
   */
  public static final String DELETED_SNAPSHOT = "DELETED_SNAPSHOT";
  /**
   * One of your selected snapshots is a duplicate.  It is not saved message
   */
  public static final String DUPLICATE_SNAPSHOT = "DUPLICATE_SNAPSHOT";
  /**
   * Create new snapshot message
   */
  public static final String CREATE_NEW_SNAPSHOT = "CREATE_NEW_SNAPSHOT";
  /**
   * Compare snapshots message
   */
  public static final String COMPARE_SNAPSHOTS = "COMPARE_SNAPSHOTS";
  /**
   * Compare Oracle products button
   */
  public static final String COMPARE_ORACLE_PRODS_BTN = "COMPARE_ORACLE_PRODS_BTN";
  /**
   * Compare Oracle products page heading
   */
  public static final String COMPARE_PRODUCTS = "COMPARE_PRODUCTS";
  /**
   * Comparison Results summary
   */
  public static final String COMPARISON_RESULTS_SUMMARY = "COMPARISON_RESULTS_SUMMARY";
  /**
   * Deployments
   */
  public static final String DEPLOYMENTS_SUMMARY = "DEPLOYMENTS_SUMMARY";
  /**
   * First Based on Snapshot FF
   */
  public static final String COMPARISON_RESULTS_FIRST_TARGET = "COMPARISON_RESULTS_FIRST_TARGET";

  /**
   * IN PROGRESS
   */
  public static final String IN_PROGRESS = "IN_PROGRESS";

  /**
   * Error is comparison failed
   */
  public static final String ERROR_COMPARISON_FAILED="ERROR_COMPARISON_FAILED";

  /**
   * Comparison results summary for Multi-hosts
   */
  public static final String MULTI_HOSTS_COMPARISON_RESULTS_SUMMARY = "MULTI_HOSTS_COMPARISON_RESULTS_SUMMARY";

  /**
   * Host Inventory
   */
  public static final String FIRST_SUBCOMPONENT = "FIRST_SUBCOMPONENT";

  /**
   * Filed Inventory
   */
  public static final String SECOND_SUBCOMPONENT = "SECOND_SUBCOMPONENT";

  /**
   * Compare Result
   */
  public static final String COMPARE_RESULT = "COMPARE_RESULT";

  /**
   * Export message for orphan page
   */
  public static final String EXPORT = "EXPORT";

  /**
   * Imprt message for orphan page
   */
  public static final String IMPORT="IMPORT";

  /**
   * LOAD_FROM_FILE
   */
  public static final String LOAD_FROM_FILE = "LOAD_FROM_FILE";

  /**
   * Delay Tip 1
   */
  public static final String DELAY_TIP1 = "DELAY_TIP1";

  /**
   * Delay Tip 2
   */
  public static final String DELAY_TIP2 = "DELAY_TIP2";

  /**
   * LOAD_FROM_FILE_HELP
   */
  public static final String LOAD_FROM_FILE_HELP = "LOAD_FROM_FILE_HELP";

  /**
   * Save to Repository
   */
  public static final String SAVE_TO_REPOS = "SAVE_TO_REPOS";

  /**
   * Before
   */
  public static final String BEFORE = "BEFORE";

  /**
   * After
   */
  public static final String AFTER = "AFTER";

  /**
   * FILTER_BY_TARGET
   */
  public static final String FILTER_BY_TARGET = "FILTER_BY_TARGET";

  /**
   * CREATED
   */
  public static final String CREATED = "CREATED";

  /**
   * TIMESTAMP_FORMAT
   */
  public static final String TIMESTAMP_FORMAT = "TIMESTAMP_FORMAT";

  /**
   * GO
   */
  public static final String GO = "GO";

  /**
   * COPYRIGHT
   */
  public static final String COPYRIGHT = "COPYRIGHT";

  /**
   * PRIVACY_STATEMENT
   */
  public static final String PRIVACY_STATEMENT = "PRIVACY_STATEMENT";

  /**
   * HOME
   */
  public static final String HOME = "HOME";

  /**
   * OHOME
   */
  public static final String OHOME = "OHOME";

  /**
   *  LOCATION
   */
  public static final String LOCATION = "LOCATION";

  /**
   *  Host
   */
  public static final String HOST = "HOST";

  /**
   *  Instance Name
   */
  public static final String INSTANCE_NAME_LBL = "INSTANCE_NAME_LBL";

  /**
   *  One-off    Patch Sets
   */
  public static final String ONE_OFF_PATCHES_LBL = "ONE_OFF_PATCHES_LBL";

  /**
   *  Oracle products
   */
  public static final String ORACLE_PRODUCTS = "ORACLE_PRODUCTS";

  /**
   *  Oracle Home Name
   */
  public static final String ORACLE_HOME_NAME = "ORACLE_HOME_NAME";

  /**
   * Oracle Home Location
   */
  public static final String ORACLE_HOME_LOCATION = "ORACLE_HOME_LOCATION";

  /**
   *  Date
   */
  public static final String DATE = "DATE";

  /**
   *  Last Refresh Date
   */
  public static final String LAST_REFRESH_DATE = "LAST_REFRESH_DATE";

  /**
   *  Inventory Date
   */
  public static final String INVENTORY_DATE = "INVENTORY_DATE";

  /**
   * Snapshot Date
   */
  public static final String SNAPSHOT_DATE = "SNAPSHOT_DATE";

  /**
   *  Operations
   */
  public static final String OPERATIONS = "OPERATIONS";

  /**
   *  Actions
   */
  public static final String ACTIONS = "ACTIONS";

  /**
   *  Title
   */
  public static final String OHOME_TITLE = "OHOME_TITLE";

  /**
   *  Targets
   */
  public static final String OHOME_TARGETS = "OHOME_TARGETS";

  /**
   *  Help Text
   */
  public static final String OHOME_TARGETS_HELP = "OHOME_TARGETS_HELP";

  /**
   * Collect Configuration Information Wizard Intro Page Title
   */
  public static final String CW_INTRO_TITLE = "CW_INTRO_TITLE";

  /**
   * Collect Configuration Information Wizard Select TargetsPage Title
   */
  public static final String CW_SELECT_TARGETS_TITLE = "CW_SELECT_TARGETS_TITLE";

  /**
   * Collect Configuration Information Wizard Description Page Title
   */
  public static final String CW_DESC_TITLE = "CW_DESC_TITLE";

  /**
   * Collect Configuration Information Wizard Schedule Page Title
   */
  public static final String CW_SCHEDULE_TITLE = "CW_SCHEDULE_TITLE";

  /**
   * Collect Configuration Information Wizard Summary Page Title
   */
  public static final String CW_SUMMARY_TITLE = "CW_SUMMARY_TITLE";

  /**
   * Intro Page Title
   */
  public static final String CW_INTR0_WELCOME = "CW_INTR0_WELCOME";

  /**
   * Intro Page Text
   */
  public static final String CW_INTRO_INTROMSG = "CW_INTRO_INTROMSG";

  /**
   * Intro Page Text
   */
  public static final String CW_INTRO_INTROMSG1 = "CW_INTRO_INTROMSG1";

  /**
   * Intro
   */
  public static final String CW_INTRO = "CW_INTRO";

  /**
   * Description
   */
  public static final String CW_DESCRIPTION = "CW_DESCRIPTION";

  /**
   * Description Page Heading
   */
  public static final String CW_DESCRIPTION_HDR = "CW_DESCRIPTION_HDR";

  /**
   * Schedule
   */
  public static final String CW_SCHEDULE = "CW_SCHEDULE";

  /**
   * Select Targets
   */
  public static final String CW_SELECT_TARGET = "CW_SELECT_TARGET";

  /**
   * Summary
   */
  public static final String CW_SUMMARY = "CW_SUMMARY";

  /**
   * Page Header for Configuration Collection Wizard
   */
  public static final String CW_SUMMARY_HEADING = "CW_SUMMARY_HEADING";


  /**
   * Summary verification text
   */
  public static final String CW_SUMMARY_VERIFY = "CW_SUMMARY_VERIFY";

  /**
   * job details
   */
  public static final String CW_SUMMARY_JOB_DETAILS = "CW_SUMMARY_JOB_DETAILS";

  /**
   * cw back button
   */
  public static final String BTN_BACK = "BTN_BACK";

  /**
   * cw cancel button
   */
  public static final String BTN_CANCEL = "BTN_CANCEL";

  /**
   * cw select button
   */
  public static final String BTN_SELECT = "BTN_SELECT";

  /*
   * Add Hosts... button
   */
  public static final String BTN_ADD_HOSTS = "BTN_ADD_HOSTS";
  /**
   * cw continue button
   */
  public static final String BTN_CONTINUE = "BTN_CONTINUE";

  /**
   * cw next button
   */
  public static final String BTN_NEXT = "BTN_NEXT";

  /**
   * cw Submit button
   */
  public static final String BTN_SUBMIT_JOB = "BTN_SUBMIT_JOB";

  /**
   * cw Start Compare button
   */
  public static final String BTN_START_COMPARE = "BTN_START_COMPARE";

  /** Start Compare button with Host */
  public static final String BTN_START_COMPARE_WITH_HOST = "BTN_START_COMPARE_WITH_HOST";

  /** Start Compare button with Saved Host Configuration */  
  public static final String BTN_START_COMPARE_WITH_SAVED_HC = "BTN_START_COMPARE_WITH_SAVED_HC";
  
  /**
   * cw Finish Button
   */
  public static final String FINISH = "FINISH";

  /**
   * cw Select Targets Header
   */
  public static final String CW_HDR_SEL_TARGETS_TITLE = "CW_HDR_SEL_TARGETS_TITLE";

  /**
   * cw Select Targets Page Heading
   */
  public static final String CW_SEL_TARGETS_HDR = "CW_SEL_TARGETS_HDR";

  /**
   * cw Select Targets Label
   */
  public static final String CW_SEL_TARGETS_LBL = "CW_SEL_TARGETS_LBL";

  /**
   * cw Available Targets Text
   */
  public static final String CW_AVAIL_TARGETS = "CW_AVAIL_TARGETS";

  /**
   * cw Selected Targets Text
   **/
  public static final String CW_SELECTED_TARGETS = "CW_SELECTED_TARGETS";

  /**
   * cw Available Targets Text
   */
  public static final String CW_AVAIL_GENERIC_TARGETS = "CW_AVAIL_GENERIC_TARGETS";

  /**
   * cw Selected Targets Text
   **/
  public static final String CW_SELECTED_GENERIC_TARGETS = "CW_SELECTED_GENERIC_TARGETS";

  /**
   * cw Intro Page Text
   */
  public static final String CW_INTRO_DESCMSG = "CW_INTRO_DESCMSG";

  /**
   * H/W and O/S
   */
  public static final String HOSTINVENTORY = "HOSTINVENTORY";

  /**
   * H/W and O/S Snapshot
   */
  public static final String HOSTINVENTORY_SNAPSHOT = "HOSTINVENTORY_SNAPSHOT";
  /**
   * Components
   */
  public static final String COMPONENTS = "COMPONENTS";

  /**
   * Component
   */
  public static final String COMPONENT = "COMPONENT";

  /**
   * Page Header to display in Refresh Inventory Snapshots page
   */
  public static final String SNAPSHOT_SUMMARY_TITLE = "SNAPSHOT_SUMMARY_TITLE";

  /**
   * Refresh Inventories Text
   */
  public static final String REFRESH_INVENTORIES = "REFRESH_INVENTORIES";

  /**
   * Update Inventory Wizard Intro Page Title
   */
  public static final String UW_INTRO_TITLE = "UW_INTRO_TITLE";

  /**
   * Update Inventory Wizard Select Targets Page Title
   */
  public static final String UW_HDR_SEL_TARGETS_TITLE = "UW_HDR_SEL_TARGETS_TITLE";

  /**
   * Update Inventory Wizard Schedule Page Title
   */
  public static final String UW_SCHEDULE_TITLE = "UW_SCHEDULE_TITLE";

  /**
   * Update Inventory Wizard Summary Page Title
   */
  public static final String UW_SUMMARY_TITLE = "UW_SUMMARY_TITLE";

  /**
   * Schedule Page Heading
   */
  public static final String UW_SCHEDULE_HDR = "UW_SCHEDULE_HDR";

  /**
   * Select Targets Header
   */
  public static final String UW_SEL_TARGETS_HDR = "UW_SEL_TARGETS_HDR";

  /**
   * Intro Page Title (CreateJob Wizard)
   */
  public static final String UW_INTR0_WELCOME = "UW_INTR0_WELCOME";

  /**
   * Select Targets Label
   */
  public static final String UW_SEL_TARGETS_LBL = "UW_SEL_TARGETS_LBL";

  /**
   * Intro Page Text (CreateJob Wizard)
   */
  public static final String UW_INTRO_INTROMSG = "UW_INTRO_INTROMSG";

  /**
   * Page Header Detail (CreateJob Wizard)
   */
  public static final String UW_SUMMARY_HEADING = "UW_SUMMARY_HEADING";

  /**
   * Update Inventory Wizard, week schedule capture job text.
   */
  public static final String UW_SCHEDULE_CAPTUREJOB = "UW_SCHEDULE_CAPTUREJOB";

  /**
   * Displays update inventory summary page message
   */
  public static final String UW_SUMMARY_UPDATE_DETAILS = "UW_SUMMARY_UPDATE_DETAILS";

  /**
   * Update inventory cache link
   */
  public static final String UPDATE_INVENTORY_CACHE_LINK = "UPDATE_INVENTORY_CACHE_LINK";

  /**
   * Displays update inventory summary message.
   */
  public static final String UW_SUMMARY_MSG = "UW_SUMMARY_MSG";

  /**
   * Compare Inventories
   */
  public static final String COMPARE_INVENTORIES = "COMPARE_INVENTORIES";

  /**
   * Compare Databases
   */
  public static final String COMPARE_DATABASES = "COMPARE_DATABASES";

  /**
   * Search Inventory
   */
  public static final String SEARCH_INVENTORY = "SEARCH_INVENTORY";

  /**
   * Collection Status
   */
  public static final String COLLECTION_STATUS = "COLLECTION_STATUS";

  /**
   * Collection Status Error Details
   */
  public static final String COLLECTION_STATUS_ERROR_DETAILS = "COLLECTION_STATUS_ERROR_DETAILS";

  /**
   * Collection Status Warning Details
   */
  public static final String COLLECTION_STATUS_WARNING_DETAILS = "COLLECTION_STATUS_WARNING_DETAILS";

  /**
   * Configuration
   */
  public static final String CONFIGURATION = "CONFIGURATION";

  /**
   * Collect Configuration Information Wizard Schedule Page Heading.
   */
  public static final String CW_SCHEDULE_HDR = "CW_SCHEDULE_HDR";

  /**
   * Collect Configuration Information Wizard Schedule Job: specify Job Name.
   */
  public static final String CW_SCHEDULE_SPECIFY_JOBNAME = "CW_SCHEDULE_SPECIFY_JOBNAME";

  /**
   * Collect Configuration Information Wizard Schedule Job: specify Job Time.
   */
  public static final String CW_SCHEDULE_SPECIFY_JOBTIME = "CW_SCHEDULE_SPECIFY_JOBTIME";

  /**
   * Collect Configuration Information Wizard Schedule Job : Job Name.
   */
  public static final String CW_SCHEDULE_JOBNAME = "CW_SCHEDULE_JOBNAME";

  /**
   * Collect Configuration Information Wizard Schedule Job: Job Description.
   */
  public static final String CW_SCHEDULE_JOBDESCR = "CW_SCHEDULE_JOBDESCR";

  /**
   * CW schedule capture job text.
   */
  public static final String CW_SCHEDULE_CAPTUREJOB = "CW_SCHEDULE_CAPTUREJOB";

  /**
   * Collect Configuration Information Wizard No target Selected text
   */
  public static final String CW_NO_TARGET_SELECTED = "CW_NO_TARGET_SELECTED";

  /**
   * Collect Configuration Information Wizard No capture target Selected text
   */
  public static final String CW_NO_CAPTURETARGET_SELECTED = "CW_NO_CAPTURETARGET_SELECTED";

  /**
   * Collect Configuration Information Wizard table column header:  Target Name
   */
  public static final String CW_COLHDR_NAME = "CW_COLHDR_NAME";

  /**
   * Collect Configuration Information Wizard table column header:  Target Type
   */
  public static final String CW_COLHDR_TYPE = "CW_COLHDR_TYPE";

  /**
   * Collect Configuration Information Wizard table column header:  Capture Times
   */
  public static final String CW_COLHDR_TIME = "CW_COLHDR_TIME";

  /**
   * Collect Configuration Information Wizard table column header: Description
   */
  public static final String CW_COLHDR_DESC = "CW_COLHDR_DESC";

  /**
   * Collect Configuration Information Wizard table column header: Source
   */
  public static final String CW_COLHDR_SOURCETYPE = "CW_COLHDR_SOURCETYPE";

  /**
   * Collect Configuration Information Wizard, summary page capture job text.
   */
  public static final String CW_SUMMARY_CAPTURE_DETAILS = "CW_SUMMARY_CAPTURE_DETAILS";

  /**
   * Comparison Hosts list for multi-host comparison Heading
   */
  public static final String ADD_HOSTS_HEADING = "ADD_HOSTS_HEADING";

  /** Header of NMA Compare Wizard pages */
  public static final String PAGEHDR_WIZCOMPAREHOST = "PAGEHDR_WIZCOMPAREHOST";

  /* Header for Compare Host inventories with temparary comparison host for multiple hosts */
  public static final String PAGEHDR_MULTHOSTS = "PAGEHDR_MULTHOSTS";

  /* Header for Compare Host inventories with temparary comparison host */
  public static final String PAGEHDR_HOST = "PAGEHDR_HOST";

  /**
   * Step 2 ComparisonHosts list for multi-host comparison Heading
   */
  public static final String PAGEHDR_COMPARISONHOSTS = "PAGEHDR_COMPARISONHOSTS";

  /**
   * Step Schedule page for multi-host comparison Heading
   */
  public static final String PAGEHDR_SCHEDULE = "PAGEHDR_SCHEDULE";

  /**
   * Step Review page for multi-host comparison Heading
   */
  public static final String PAGEHDR_REVIEW = "PAGEHDR_REVIEW";

  /**
   * The Hosts that you select will be compared to those found in <Snapshot Name>
   */
  public static final String SCHEDULE_HOSTS_COMPARISON = "SCHEDULE_HOSTS_COMPARISON";

  /**
   * The inventory hosts found in Snapshot <File> will be compared to Hosts that you select
   */
  public static final String SCHEDULE_FILE_TO_HOSTS_COMPARISON= "SCHEDULE_FILE_TO_HOSTS_COMPARISON";

  /**
   * Specify a Job Name and optionally a Description
   */
  public static final String SPECIFY_JOB_NAMEAND_DESC_LBL = "SPECIFY_JOB_NAMEAND_DESC_LBL";

  /**
   * String used for Compare Database Configuration Introduction Page title
   */
  public static final String COW_INTRO_TITLE = "COW_INTRO_TITLE";

  /**
   * String used for Compare Database Configuration WHAT Page title
   */
  public static final String COW_WHAT_TITLE = "COW_WHAT_TITLE";

  /**
   * String used for Compare Database Configuration select first target Page title
   */
  public static final String COW_SELECTFIRSTTARGET_TITLE = "COW_SELECTFIRSTTARGET_TITLE";


  /**
   * String used for Compare Database Configuration select first file Page title
   */
  public static final String COW_SELECTFIRSTFILE_TITLE = "COW_SELECTFIRSTFILE_TITLE";

  /**
   * String used for Compare Database Configuration select first snapshot Page title
   */
  public static final String COW_SELECTFIRSTSNAPSHOT_TITLE = "COW_SELECTFIRSTSNAPSHOT_TITLE";

  /**
   * String used for Compare Database Configuration select second snapshot Page title
   */
  public static final String COW_SELECTSECONDSNAPSHOT_TITLE = "COW_SELECTSECONDSNAPSHOT_TITLE";

  /**
   * String used for Compare Database Configuration select second target Page title
   */
  public static final String COW_SELECTSECONDTARGET_TITLE = "COW_SELECTSECONDTARGET_TITLE";


  /**
   * String used for Compare Database Configuration select second file Page title
   */
  public static final String COW_SELECTSECONDFILE_TITLE = "COW_SELECTSECONDFILE_TITLE";


  /**
   * String used for Compare Database Configuration MAP Page title
   */
  public static final String COW_MAPPING_TITLE = "COW_MAPPING_TITLE";

  /**
   * String used for Compare Database Configuration Summary Page title
   */
  public static final String COW_SUMMARY_TITLE = "COW_SUMMARY_TITLE";

  /**
   * String used for Compare Database Configuration Introduction Page page heading
   */
  public static final String COW_INTR0_WELCOME = "COW_INTR0_WELCOME";

  /**
   * String used for Compare Database Configuration WHAT Page page heading
   */
  public static final String COW_WHAT_HEADING = "COW_WHAT_HEADING";


  /**
   * String used for Compare Database Configuration select first target  page heading
   */
  public static final String COW_SELECTFIRSTTARGET_HEADING = "COW_SELECTFIRSTTARGET_HEADING";





  /**
   * String used for Compare Database Configuration select first file  page heading
   */
  public static final String COW_SELECTFIRSTFILE_HEADING = "COW_SELECTFIRSTFILE_HEADING";


  /**
   * String used for Compare Database Configuration select second target  page heading
   */
  public static final String COW_SELECTSECONDTARGET_HEADING = "COW_SELECTSECONDTARGET_HEADING";


  /**
   * The inventory hosts found in Snapshot <File> will be compared to Hosts that you select
   */
  public static final String SCHEDULE_HOSTS_COMPARISON_HEADING = "SCHEDULE_HOSTS_COMPARISON_HEADING";

  /**
   * String used for Compare Database Configuration select second file  page heading
   */
  public static final String COW_SELECTSECONDFILE_HEADING = "COW_SELECTSECONDFILE_HEADING";


  /**
   * String used for Compare Database Configuration select first snapshot page heading
   */
  public static final String COW_SELECTFIRSTSNAPSHOT_HEADING = "COW_SELECTFIRSTSNAPSHOT_HEADING";

  /**
   * String used for Compare Database Configuration select second snapshot page heading
   */
  public static final String COW_SELECTSECONDSNAPSHOT_HEADING = "COW_SELECTSECONDSNAPSHOT_HEADING";

  /**
   * String used for Compare Database Configuration MAP Page page heading
   */
  public static final String COW_MAPPING_HEADING = "COW_MAPPING_HEADING";


  /**
   * String used for Compare Database Configuration Summary Page page heading
   */
  public static final String COW_SUMMARY_HEADING = "COW_SUMMARY_HEADING";

  /**
   * String used for Compare Database Configuration Introduction Page text message
   */
  public static final String COW_INTRO_INTROMSG = "COW_INTRO_INTROMSG";
  /**
   * Second part of the Compare Database Configuration introduction text, shown together with
   * COW_INTRO_INTROMSG. The trailing 1 tells the two keys apart; it does not give them an order.
   */
  public static final String COW_INTRO_INTROMSG1 = "COW_INTRO_INTROMSG1";

  /**
   * String used for Compare Database Configuration What  Page label
   */
  public static final String COW_WHAT_LBL = "COW_WHAT_LBL";


  /**
   * String used for Compare Database Configuration select first target  page label
   */
  public static final String COW_SELECTFIRSTTARGET_LBL = "COW_SELECTFIRSTTARGET_LBL";

  /**
   * The Hosts that you select will be compared to those found in the file that you specify.
   */
  public static final String COW_SELECTFIRSTFILE_LBL = "COW_SELECTFIRSTFILE_LBL";
  /**
   * Label for the step where hosts are picked for comparison. It shares the documentation of
   * COW_SELECTFIRSTFILE_LBL above, since both describe the same host-to-file selection.
   */
  public static final String SELECT_HOSTS_FOR_COMPARISON_LBL = "SELECT_HOSTS_FOR_COMPARISON_LBL";

  /**
   * String used for Compare Database Configuration select second target  page label
   */
  public static final String COW_SELECTSECONDTARGET_LBL = "COW_SELECTSECONDTARGET_LBL";

  /**
   * String used for Compare Database Configuration select second file  page label
   */
  public static final String COW_SELECTSECONDFILE_LBL = "COW_SELECTSECONDFILE_LBL";


  /**
   * String used for Compare Database Configuration select first snapshot page label
   */
  public static final String COW_SELECTFIRSTSNAPSHOT_LBL = "COW_SELECTFIRSTSNAPSHOT_LBL";

  /**
   * String used for Compare Database Configuration select second snapshot page label
   */
  public static final String COW_SELECTSECONDSNAPSHOT_LBL = "COW_SELECTSECONDSNAPSHOT_LBL";

  /**
   * String used for Compare Database Configuration MAP Page page label
   */
  public static final String COW_MAPPING_LBL = "COW_MAPPING_LBL";


  /**
   * String used for Compare Database Configuration Introduction Page Link
   */
  public static final String COW_INTRO = "COW_INTRO";

  /**
   * String used for Compare Database Configuration WHAT Page Link
   */
  public static final String COW_WHAT = "COW_WHAT";


  /**
   * String used for Compare Database Configuration Schedule Page Link
   */
  public static final String COW_SCHEDULE = "COW_SCHEDULE";


  /**
   * String used for Compare Database Configuration select first target Page title
   */
  public static final String COW_SELECTFIRSTTARGET = "COW_SELECTFIRSTTARGET";

  /**
   * String used for Compare Database Configuration select first file Page title
   */
  public static final String COW_SELECTFIRSTFILE = "COW_SELECTFIRSTFILE";

  /**
   * String used for Compare Database Configuration select second target Page title
   */
  public static final String COW_SELECTSECONDTARGET = "COW_SELECTSECONDTARGET";

  /**
   * String used for Compare Database Configuration select second file Page title
   */
  public static final String COW_SELECTSECONDFILE = "COW_SELECTSECONDFILE";


  /**
   * String used for Compare Database Configuration select first snapshot Page title
   */
  public static final String COW_SELECTFIRSTSNAPSHOT = "COW_SELECTFIRSTSNAPSHOT";

  /**
   * String used for Compare Database Configuration select second snapshot Page title
   */
  public static final String COW_SELECTSECONDSNAPSHOT = "COW_SELECTSECONDSNAPSHOT";


  /**
   * String used for Compare Database Configuration MAP Page title
   */
  public static final String COW_MAP = "COW_MAP";


  /**
   * String used for Compare Database Configuration Summary Page title
   */
  public static final String COW_SUMMARY = "COW_SUMMARY";

  /**
   * Confirm the information below and click Start Compare to begin the Comparison.
   */

  public static final String COW_SUMMARY_VERIFY = "COW_SUMMARY_VERIFY";

  /**
   * Compare type.
   */

  public static final String COW_TARGET_TARGET = "COW_TARGET_TARGET";
  /**
   * Compare-type key for comparing one file against another. These keys follow a SOURCE_SOURCE
   * naming pattern, first source before second: TARGET, FILE or SNAPSHOT. New compare types should
   * keep the same order so related keys stay easy to match.
   */
  public static final String COW_FILE_FILE = "COW_FILE_FILE";

  /**
   * Compare type for a live target as the first source and a file as the second.
   */
  public static final String COW_TARGET_FILE = "COW_TARGET_FILE";
  /**
   * Compare type for a live target as the first source and a saved snapshot as the second.
   */
  public static final String COW_TARGET_SNAPSHOT = "COW_TARGET_SNAPSHOT";
  /**
   * Compare type for two saved snapshots.
   */
  public static final String COW_SNAPSHOT_SNAPSHOT = "COW_SNAPSHOT_SNAPSHOT";

  /**
   * Summary comparison detail header.
   */

  public static final String COW_SUMMARY_COMPARISON_DETAILS = "COW_SUMMARY_COMPARISON_DETAILS";
  /**
   * Compare type.
   */

  public static final String COW_COMPARE_TYPE = "COW_COMPARE_TYPE";

  /**
   * Host configuration results header.
   */
  public static final String COW_COMPARE_HOSTS_HEADER = "COW_COMPARE_HOSTS_HEADER";
  /**
   * Section header for the hardware part of the host configuration comparison results, under
   * COW_COMPARE_HOSTS_HEADER.
   */
  public static final String COW_COMPARE_HOSTS_HARDWARE_HEADER = "COW_COMPARE_HOSTS_HARDWARE_HEADER";
  /**
   * Section header for the operating system part of the host comparison results.
   */
  public static final String COW_COMPARE_HOSTS_OS_HEADER = "COW_COMPARE_HOSTS_OS_HEADER";
  /**
   * Section header for the Oracle software part of the host comparison results.
   */
  public static final String COW_COMPARE_HOSTS_ORACLE_HEADER = "COW_COMPARE_HOSTS_ORACLE_HEADER";
  /**
   * Section header for the vendor software part of the host comparison results.
   */
  public static final String COW_COMPARE_HOSTS_VENDOR_HEADER = "COW_COMPARE_HOSTS_VENDOR_HEADER";


  /**
   * Compare type labels
   */
  public static final String COW_FIRST_HOST = "COW_FIRST_HOST";
  /**
   * Label for the second host in a comparison, paired with COW_FIRST_HOST.
   */
  public static final String COW_SECOND_HOST = "COW_SECOND_HOST";
  /**
   * Label for the first file when files are the comparison sources.
   */
  public static final String COW_FIRST_FILE = "COW_FIRST_FILE";
  /**
   * Label for the second file, paired with COW_FIRST_FILE.
   */
  public static final String COW_SECOND_FILE = "COW_SECOND_FILE";
  /**
   * Label for the component comparison column or section.
   */
  public static final String COW_COMPARE_COMPS = "COW_COMPARE_COMPS";
  /**
   * Result label shown when the compared items match.
   */
  public static final String COW_RESULT_SAME = "COW_RESULT_SAME";
  /**
   * Result label shown when the compared items differ, the opposite of COW_RESULT_SAME.
   */
  public static final String COW_RESULT_DIFFERENT = "COW_RESULT_DIFFERENT";

  /**
   * "Software Management"
   */
  public static final String SW_MGMT = "SW_MGMT";

  /**
   * "Targets To Be Refreshed:"
   */
  public static final String TARGETS_TO_BE_REFRESHED = "TARGETS_TO_BE_REFRESHED";

  /**
   * "Reason:
   */
  public static final String REASON = "REASON";

  /**
   * "Targets for which inventory refresh completed successfully"
   */
  public static final String SUCCESS_TARGETS = "SUCCESS_TARGETS";

  /**
   * "The following targets could not be refreshed:"
   */
  public static final String FAILED_TARGETS = "FAILED_TARGETS";

  /**
   * "Refresh Inventory results"
   */
  public static final String REFRESH_RESULTS_TITLE = "REFRESH_RESULTS_TITLE";

 /**
   * "Patch Set properties"
   */
  public static final String PATCHSETPATCHES_TITLE = "PATCHSETPATCHES_TITLE";

 /**
   * One-off details title
   */
  public static final String ONEOFFDETAILS_TITLE = "ONEOFFDETAILS_TITLE";


  /**
  * "The target inventories of all your selected targets have been refreshed."
  */
 public static final String REFRESH_INV_COMPLETE = "REFRESH_INV_COMPLETE";


  /**
   * "Summary"
   */
  public static final String REFRESH_RESULTS_HEADER = "REFRESH_RESULTS_HEADER";


  /**
   * "One-Off Patches List"
   */
  public static final String PATCHSETPATCHES_HDR = "PATCHSETPATCHES_HDR";

  /**
   * Patchsetpatches help text
   */
  public static final String PATCHSETPATCHES_HELP = "PATCHSETPATCHES_HELP";

 /**
   * "Invalid Inventory File"
   */
  public static final String INVALID_INVENTORY_FILE = "INVALID_INVENTORY_FILE";

  /**
   * Invalid Inventory File Help Text
   */
  public static final String INVALID_INVENTORY_FILE_HELP = "INVALID_INVENTORY_FILE_HELP";


/**
   * "Invalid Inventory File"
   */
  public static final String GENERIC_INVALID_INVENTORY_FILE = "GENERIC_INVALID_INVENTORY_FILE";

  /**
   * Invalid Inventory File Help Text
   */
  public static final String GENERIC_INVALID_INVENTORY_FILE_HELP = "GENERIC_INVALID_INVENTORY_FILE_HELP";


	/**
	 * "Oracle Home could not be found."
	 */
	public static final String HOME_NOT_FOUND = "HOME_NOT_FOUND";

	/**
	 * "Unknown Oracle Home"
	 */
	public static final String UNKNOWN_HOME = "UNKNOWN_HOME";

	/**
	 * "Subcomponent was not found in File"
	 */
	public static final String COMPONENT_NOT_FOUND = "COMPONENT_NOT_FOUND";

	/**
	 * Key for the connecting word "in" used inside composed messages. It belongs to the group of
	 * home and component lookup messages around it.
	 */
	public static final String IN = "IN";

	/**
	 * Text "Search Target in Page"
	 */
	public static final String SEARCH_TARGET = "SEARCH_TARGET";

	/**
	 * "Manually add ORACLE_SID, ORACLE_HOME, operating system, or hardware and click Add.  You may also use a wildard character (*) anywhere in your search."
	 */
	public static final String SEARCH_FILTER_HOSTS_TIP = "SEARCH_FILTER_HOSTS_TIP";


	/**
	 * "Job Failed Header"
	 */
	public static final String JOB_FAILED_HDR = "JOB_FAILED_HDR";

	/**
	 * "Job Failed message"
	 */
	public static final String JOB_FAILED_MSG = "JOB_FAILED_MSG";

	/**
	 * "Job succeeded Header"
	 */
	public static final String JOB_SUCCESS_HDR = "JOB_SUCCESS_HDR";

	/**
	 * "Job succeeded message"
	 */
	public static final String JOB_SUCCESS_MSG = "JOB_SUCCESS_MSG";

	/**
	 * "Upload Inventory File"
	 */
	public static final String UPLOAD_INVENTORY = "UPLOAD_INVENTORY";

	/**
	 * "Upload Success label"
	 */
	public static final String UPLOAD_SUCCESS_LBL = "UPLOAD_SUCCESS_LBL";

	/**
	 * "Upload Success message"
	 */
	public static final String UPLOAD_SUCCESS_MSG = "UPLOAD_SUCCESS_MSG";

	/**
	 * "Failed Request"
	 */
	public static final String FAILED_REQUEST = "FAILED_REQUEST";

	/**
	 * "installed on"
	 */
	public static final String INSTALLED_ON = "INSTALLED_ON";

	/**
	 *  "imported from "
	 */
	public static final String IMPORTED_FROM = "IMPORTED_FROM";

	/**
	 * Column Header "Patch Name"
	 */
	public static final String ONEOFFPATCH_NAME = "ONEOFFPATCH_NAME";

	/**
	 * Column Header "Bugs Fixed"
	 */
	public static final String BUGS_FIXED = "BUGS_FIXED";

	/**
	 * Column Header "Components Affected"
	 */
	public static final String COMPS_AFFECTED = "COMPS_AFFECTED";

	/**
	 * Column Header "Files Affected"
	 */
	public static final String FILES_AFFECTED = "FILES_AFFECTED";

	/**
	 * Column Header "Rollbackable"
	 */
	public static final String ROLLBACKABLE = "ROLLBACKABLE";

	/**
	 * Text "Yes"
	 */
	public static final String YES = "YES";

	/**
	 * Text "No"
	 */
	public static final String NO = "NO";

	/**
	 * Text "One-Off Patches"
	 */
	public static final String ONEOFF_HDR = "ONEOFF_HDR";

	/**
	 * "No One-Off Patches found."
	 */
	public static final String NO_ONEOFFS_FOUND = "NO_ONEOFFS_FOUND";

	/**
	 * "Patch set is any different from one-off patch"
	 */
	public static final String PATCHSETS_HELP = "PATCHSETS_HELP";

	/**
	 * "No data for the component is present in the monitoring repository."
	 */
	public static final String MISSING_COMPONENT = "MISSING_COMPONENT";

	/**
	 * Collection error display message
	 */
	public static final String DISPLAY_COLLECTION_ERROR = "DISPLAY_COLLECTION_ERROR";

	/**
	 * Collection warning display message
	 */
	public static final String DISPLAY_COLLECTION_WARNING = "DISPLAY_COLLECTION_WARNING";

	/**
	 * "One or more of your selected targets have following warning due to which inventory collection concluded successfully with warning on few targets.."
	 */
	public static final String PRE_COMP_ERRORMSG = "PRE_COMP_ERRORMSG";

	/**
	 * "Exporting configuration failed"
	 */
	public static final String EXPORT_FAILED_TITLE = "EXPORT_FAILED_TITLE";

	/**
	 * "View"
	 */
	public static final String VIEW = "VIEW";




	/**
	 * "Enterprise Operating Systems"
	 */
	public static final String ENTERPRISE_OPERATING_SYSTEMS = "ENTERPRISE_OPERATING_SYSTEMS";

	/**
	 *  "Enterprise Hardware"
	 */
	public static final String ENTERPRISE_HARDWARE = "ENTERPRISE_HARDWARE";

	/**
	 * "Failed to find Host configuration information for targets"
	 */
	public static final String HOSTCONFIG_NOT_FOUND = "HOSTCONFIG_NOT_FOUND";

	/**
	 * "Related Link:"
	 */
	public static final String RELATED_LINK = "RELATED_LINK";

	/**
	 * "Details"
	 */
	public static final String DETAILS = "DETAILS";
	/**
	 * "File"
	 */
	public static final String FILE = "FILE";

	/**
	 * "Oracle Installed Software #components#"
	 */
	public static final String STALE_SNAPSHOT_COMPONENT1 = "STALE_SNAPSHOT_COMPONENT1";

	/**
	 * Oracle Installed Software #components#
	 */
	public static final String STALE_SNAPSHOT_COMPONENT2 = "STALE_SNAPSHOT_COMPONENT2";

	/**
	 * #components# components
	 */
	public static final String STALE_SNAPSHOT_COMPONENT3 = "STALE_SNAPSHOT_COMPONENT3";

	/**
	 * "Unknown problem from Enterprise Manager repository"
	 */
	public static final String STALE_SNAPSHOT_UNKNOWN_PROBLEM = "STALE_SNAPSHOT_UNKNOWN_PROBLEM";

    /**
     * Compare hardware and OS heading
     */
	public static final String HW_OS_COMPARE_HDR = "HW_OS_COMPARE_HDR";

    /**
     * OS patches help label
     */
	public static final String OS_PATCHES_HELP_LBL = "OS_PATCHES_HELP_LBL";


    /**
     * OS patch common label
     */
	public static final String OS_PATCHNAME_LBL = "OS_PATCHNAME_LBL";


    /**
     * OS patch installed label
     */
	public static final String OS_PATCHINST_LBL = "OS_PATCHINST_LBL";


    /**
     * OS patch not installed label
     */
	public static final String OS_PATCHNOTINST_LBL = "OS_PATCHNOTINST_LBL";


    /**
     * OS patch Header Label
     */
	public static final String OS_PATCHES_LBL = "OS_PATCHES_LBL";


    /**
     * OS patch Label
     */
	public static final String OS_PATCHES_LBL2 = "OS_PATCHES_LBL2";

    /**
     * OS patch host help label with applied list
     */
	public static final String HOSTS_HAVING_OSPATCH_APPLIED_HELP_LBL = "HOSTS_HAVING_OSPATCH_APPLIED_HELP_LBL";

    /**
     * OS patch host help label with not applied list
     */
	public static final String HOSTS_NOTHAVING_OSPATCH_APPLIED_HELP_LBL = "HOSTS_NOTHAVING_OSPATCH_APPLIED_HELP_LBL";

    /**
     * Interim patches help label
     */
	public static final String INTERIM_PATCHES_HELP_LBL = "INTERIM_PATCHES_HELP_LBL";

    /**
     * Interim patches label Patch Name
     */
	public static final String INTERIM_PATCHNAME_LBL = "INTERIM_PATCHNAME_LBL";

    /**
     * Interim patches label Patch Installed
     */
	public static final String INTERIM_PATCHINST_LBL = "INTERIM_PATCHINST_LBL";

    /**
     * Interim patches label Patch Not Installed
     */
	public static final String INTERIM_PATCHNOTINST_LBL = "INTERIM_PATCHNOTINST_LBL";


    /**
     * Interim patches Patch header label
     */
	public static final String INTERIM_PATCHES_LBL = "INTERIM_PATCHES_LBL";


    /**
     * Interim patches label
     */
	public static final String INTERIM_PATCHES_LBL2 = "INTERIM_PATCHES_LBL2";

    /**
     * Interim patches host help label with applied list
     */
	public static final String OHOMES_HAVING_INTERIMPATCH_APPLIED_HELP_LBL = "OHOMES_HAVING_INTERIMPATCH_APPLIED_HELP_LBL";

    /**
     * Interim patches host help label with not applied list
     */
	public static final String OHOMES_NOTHAVING_INTERIMPATCH_APPLIED_HELP_LBL = "OHOMES_NOTHAVING_INTERIMPATCH_APPLIED_HELP_LBL";

    /**
     * Interim patch name label
     */
	public static final String INTERIM_PATCHNAME = "INTERIM_PATCHNAME";

    /**
     * Bugs Help label
     */
	public static final String BUGS_HELP_LBL = "BUGS_HELP_LBL";

    /**
     * Bug number label
     */
	public static final String BUG_LBL = "BUG_LBL";

    /**
     * Bug installed label
     */
	public static final String BUG_INST_LBL = "BUG_INST_LBL";


    /**
     * Bug not installed label
     */
	public static final String BUG_NOTINST_LBL = "BUG_NOTINST_LBL";

    /**
     * Bug header Label
     */
	public static final String BUGS_LBL = "BUGS_LBL";

    /**
     * Ohomes label with Bug applied lis
     */
	public static final String OHOMES_HAVING_BUG_APPLIED_HELP_LBL = "OHOMES_HAVING_BUG_APPLIED_HELP_LBL";

    /**
     * Ohomes label with Bug not applied list
     */
	public static final String OHOMES_NOTHAVING_BUG_APPLIED_HELP_LBL = "OHOMES_NOTHAVING_BUG_APPLIED_HELP_LBL";

    /**
     * Label Yes
     */
	public static final String YES1 = "YES1";

    /**
     * Label NO
     */
	public static final String NO1 = "NO1";

    /**
     * One-offpatches table help text
     */
	public static final String INTERIMPATCHES_HELP_TXT = "INTERIMPATCHES_HELP_TXT";

    /**
     * Patchset patch label
     */
	public static final String PATCHSETPATCH_LBL = "PATCHSETPATCH_LBL";

    /**
     * Patchset Install date label
     */
	public static final String PATCHSETINSTALLTIME_LBL = "PATCHSETINSTALLTIME_LBL";

    /**
     * Oracle component constant
     */
	public static final String ORACLE_COMPONENT = "ORACLE_COMPONENT";

    /**
     * Additional Properties constant
     */
	public static final String ADDITIONAL_PROPS = "ADDITIONAL_PROPS";

    /**
     * Stale snapshot message
     */
	public static final String STALE_SNAPSHOT = "STALE_SNAPSHOT";

    /**
     * Stale file snapshot tooltip message
     */
	public static final String STALE_FILE_SNAPSHOT = "STALE_FILE_SNAPSHOT";

    /**
     * SAX Exception details
     */
	public static final String SAX_EXCEPTION_LINE_NUMBER = "SAX_EXCEPTION_LINE_NUMBER";

    /**
     * Tooltip description for component or target Exists
     */
	public static final String EXISTS_IMAGE_TOOL_TIP = "EXISTS_IMAGE_TOOL_TIP";

    /**
     * Tooltip description when component or target properties are Different
     */
	public static final String DIFFERENT_IMAGE_TOOL_TIP = "DIFFERENT_IMAGE_TOOL_TIP";

    /**
     * Tooltip description when component or target properties are Same
     */
	public static final String SAME_IMAGE_TOOL_TIP = "SAME_IMAGE_TOOL_TIP";

    /**
     * Tooltip description when component or target Exists on First Host/File Only
     */
	public static final String LHS_ONLY_IMAGE_TOOL_TIP = "LHS_ONLY_IMAGE_TOOL_TIP";

    /**
     * Tooltip description when component or target Exists on Second Host/File Only
     */
	public static final String RHS_ONLY_IMAGE_TOOL_TIP = "RHS_ONLY_IMAGE_TOOL_TIP";

    /**
     * Constants to specify Inventory/Snapshots Name
     */
	public static final String ORACLE_INSTALLED_SOFTWARE = "ORACLE_INSTALLED_SOFTWARE";

    /**
     * Unable to include targets
     */
	public static final String TARGETS_NOT_INCL = "TARGETS_NOT_INCL";

    /**
     * Unable to include hosts
     */
	public static final String HOSTS_NOT_INCL = "HOSTS_NOT_INCL";

    /**
     * Collection Errors
     */
	public static final String COLLECTION_ERRORS = "COLLECTION_ERRORS";

    /**
     * Collection Problems
     */
	public static final String COLLECTION_PROBLEMS = "COLLECTION_PROBLEMS";

    /**
     * of message
     */
	public static final String OF_LBL = "OF_LBL";

    /**
     * NA message
     */
	public static final String NA = "NA";

    /**
     * Host not responding message
     */
	public static final String HOSTN = "HOSTN";

    /**
     * Repository connection not available
     */
  public static final String REP_CONN_MISSING = "REP_CONN_MISSING";

    /**
     * Invalid timestamp, must be null or nonnegative integer
     */
  public static final String INVALID_TIMESTAMP = "INVALID_TIMESTAMP";

    /**
     * Cannot get containers for snapshot
     */
  public static final String CANNOT_GET_CONTAINERS = "CANNOT_GET_CONTAINERS";

    /**
     * Detected corrupt Oracle Homes: oracle software inventory has been corrupted
     */
  public static final String CORRUPT_ORACLE_SW = "CORRUPT_ORACLE_SW";

    //
    // Reader messages
    //

    /**
     * Unknown entry type
     */
  public static final String UNKNOWN_ENTRY_TYPE = "UNKNOWN_ENTRY_TYPE";


    /**
     * Cannot get inventory entries for snapshot
     */
  public static final String CANNOT_GET_INV_ENTRIES = "CANNOT_GET_INV_ENTRIES";

    /**
     * Application server connection is unavailable.
     */
  public static final String GETCONNECTION_FAILED = "GETCONNECTION_FAILED";

    /**
     * Unknown relationship type (probably due to corrupted Oracle Home info)
     */
  public static final String UNKNOWN_RELATIONSHIP_TYPE = "UNKNOWN_RELATIONSHIP_TYPE";

    /**
     * Cannot get inventory relationships for snapshot
     */
  public static final String CANNOT_GET_INV_RELATIONSHIPS = "CANNOT_GET_INV_RELATIONSHIPS";

    /**
     * Cannot delete snapshots or orphan information
     */
  public static final String CANNOT_DELETE_SNAPS = "CANNOT_DELETE_SNAPS";

    /**
     * No connection available from application server
     */
  public static final String NO_REPOS_CONN = "NO_REPOS_CONN";

    /**
     * No snapshot timestamp supplied
     */
  public static final String NO_SNAP_TS = "NO_SNAP_TS";

    /**
     * Invalid snapshot timestamp
     */
  public static final String INVALID_SNAP_TS = "INVALID_SNAP_TS";

    /**
     * Cannot capture snapshot
     */
  public static final String CANNOT_CAPTURE_SNAP = "CANNOT_CAPTURE_SNAP";

    /**
     * Cannot write snapshot information to repository
     */
  public static final String CANNOT_WRITE_SNAP_INFO = "CANNOT_WRITE_SNAP_INFO";

    /**
     * Component insertion failed
     */
  public static final String COMP_INSERTION_FAILED = "COMP_INSERTION_FAILED";

    /**
     * Repository rollback failed
     */
  public static final String COMP_ROLLBACK_FAILED = "COMP_ROLLBACK_FAILED";

    /**
     * Unknown target
     */
  public static final String CANNOT_GET_TARGET_INFO = "CANNOT_GET_TARGET_INFO";

    /**
     * No target information found in repository
     */
  public static final String NO_TARGET_INFO_IN_REPOS = "NO_TARGET_INFO_IN_REPOS";

    /**
     * Insufficient snapshot information
     */
  public static final String INSUFFICIENT_SNAP_INFO = "INSUFFICIENT_SNAP_INFO";

    /**
     * Cannot retrieve configuration information
     */
  public static final String CANNOT_RETRIEVE_CONFIG_INFO = "CANNOT_RETRIEVE_CONFIG_INFO";

    /**
     * Unexpected error
     */
  public static final String UNEXPECTED_COMP_ERROR = "UNEXPECTED_COMP_ERROR";

    /**
     * Cannot delete file snapshots
     */
  public static final String CANNOT_DELETE_FILESNAPS = "CANNOT_DELETE_FILESNAPS";

    /**
     * Stale snapshot check failed
     */
  public static final String STALE_CHECK_FAILED = "STALE_CHECK_FAILED";

    /**
     * Hexadecimal to raw conversion failed
     */
  public static final String HEX_TO_RAW_FAILED = "HEX_TO_RAW_FAILED";

    /**
     * Cannot generate new session ID
     */
  public static final String CANNOT_GENERATE_SESSID = "CANNOT_GENERATE_SESSID";

    /**
     * No new IDs available in repository
     */
  public static final String NO_NEW_IDS_AVAIL = "NO_NEW_IDS_AVAIL";

    /**
     * Could not get requested information from database
     */
  public static final String CANNOT_GET_REQUESTEDINFO = "CANNOT_GET_REQUESTEDINFO";

    /**
     * Unknown target type
     */
  public static final String UNKNOWN_TARGET_TYPE = "UNKNOWN_TARGET_TYPE";

    /**
     * Unknown target name
     */
  public static final String UNKNOWN_TARGET_NAME = "UNKNOWN_TARGET_NAME";

    /**
     * Unknown snapshot type
     */
  public static final String UNKNOWN_SNAP_TYPE = "UNKNOWN_SNAP_TYPE";

    /**
     * All Oracle homes must have indices in the range [0..n-1]
     */
  public static final String HOME_OUT_OF_RANGE = "HOME_OUT_OF_RANGE";

    /**
     * Component contains two Oracle homes with exactly the same index
     */
  public static final String HOME_WITH_SAME_INDEX = "HOME_WITH_SAME_INDEX";

    /**
     * Cannot find patchset to which one-off patch applies
     */
  public static final String CANNOT_FIND_PATCHSET = "CANNOT_FIND_PATCHSET";

    /**
     * Cannot find Oracle home for snapshot component
     */
  public static final String CANNOT_FIND_HOMEIDX = "CANNOT_FIND_HOMEIDX";

    /**
     * Cannot convert home index back to snapshot form
     */
  public static final String CANNOT_CONVERT_HOMEIDX = "CANNOT_CONVERT_HOMEIDX";

    /**
     * Cannot collect configuration for unsupported versions and platforms of Oracle software
     */
  public static final String UNSUPPORTED_VERS_SW = "UNSUPPORTED_VERS_SW";

    /**
     * No such snapshot type
     */
  public static final String SNAP_TYPE_NOT_FOUND = "SNAP_TYPE_NOT_FOUND";

    /**
     * No types of registered snapshot components
     */
  public static final String NO_REG_SNAPSHOT_COMPONENT_TYPES = "NO_REG_SNAPSHOT_COMPONENT_TYPES";

    /**
     * invalid snapshot component
     */
  public static final String INVALID_SNAPSHOT_COMPONENT = "INVALID_SNAPSHOT_COMPONENT";

    /**
     * Unrecognized snapshot component status
     */
  public static final String UNRECOGNIZED_SNAPSHOT_COMPONENT_STATUS = "UNRECOGNIZED_SNAPSHOT_COMPONENT_STATUS";

    /**
     * Cannot find XML parser
     */
  public static final String CANNOT_FIND_XMLPARSER = "CANNOT_FIND_XMLPARSER";

    /**
     * Inconsistent Oracle Home information (configuration/snapshot type/etc.)
     */
  public static final String INCONSISTENT_HOME_INFO = "INCONSISTENT_HOME_INFO";

    /**
     * cannot find Oracle Home in inventory (for snapshot component)
     */
  public static final String CANNOT_FIND_HOME = "CANNOT_FIND_HOME";

    /**
     * Cannot load configuration descriptions file
     */
  public static final String CANNOT_LOAD_CONFIG_FILE = "CANNOT_LOAD_CONFIG_FILE";

    /**
     * Cannot parse snapshot
     */
  public static final String SNAPSHOT_PARSE_ERROR = "SNAPSHOT_PARSE_ERROR";

    /**
     * No such target
     */
  public static final String NO_SUCH_TARGET = "NO_SUCH_TARGET";

    /**
     * No such metric
     */
  public static final String NO_SUCH_METRIC = "NO_SUCH_METRIC";

    /**
     * Communication problem
     */
  public static final String COMMUNICATION_PROBLEM = "COMMUNICATION_PROBLEM";

    /**
     * Remote collection problem
     */
  public static final String REMOTE_COLLECTION_PROBLEM = "REMOTE_COLLECTION_PROBLEM";

    /**
     * File not found
     */
  public static final String FILE_NOT_FOUND = "FILE_NOT_FOUND";

  /**
   * Page Header for Compare Wizard
   */
  public static final String PAGE_HDR_COMPAREWIZARD = "PAGE_HDR_COMPAREWIZARD";

  /**
   * Select Host
   */
  public static final String STEP_PAGE_HOST = "STEP_PAGE_HOST";

  /**
   * Select Hosts
   */
  public static final String STEP_PAGE_COMPARISONHOSTS = "STEP_PAGE_COMPARISONHOSTS";

  /**
   * Schedule
   */
  public static final String STEP_PAGE_SCHEDULE = "STEP_PAGE_SCHEDULE";

  /**
   * Review
   */
  public static final String STEP_PAGE_REVIEW = "STEP_PAGE_REVIEW";

  /**
   * Delete
   */
  public static final String BTN_DELETE = "BTN_DELETE";

  /**
   * "Add Hosts..."
   */
  public static final String BTN_ADDHOSTS = "BTN_ADDHOSTS";

  /**
   *  "OK"
   */
  public static final String BTN_OK = "BTN_OK";

  /**
   * "Search"
   */
  public static final String HDR_SEARCH = "HDR_SEARCH";

  /**
   * "Results"
   */
  public static final String HDR_RESULTS = "HDR_RESULTS";

  /**
   * "Host"
   */
  public static final String LBL_COMPARISONHOST = "LBL_COMPARISONHOST";

  /**
   * "Add Hosts"
   */
  public static final String BTN_ADDMULTHOST = "BTN_ADDMULTHOST";

  /**
   * "Select Comparison Hosts for comparison with selected Hosts"
   */
  public static final String TIP_ROWSELECT = "TIP_ROWSELECT";

  /**
   * "Review"
   */
  public static final String SUBMITCOMPAREJOB_REVIEW = "SUBMITCOMPAREJOB_REVIEW";

  /**
   * "Description"
   */
  public static final String COMPARE_JOBDESC = "COMPARE_JOBDESC";

  /**
   * "Job Name"
   */
  public static final String COMPARE_JOBNAME = "COMPARE_JOBNAME";

  /**
   * "Job Name"
   */
  public static final String LBL_JOBNAME = "LBL_JOBNAME";

  /**
   * "Description"
   */
  public static final String LBL_DESC = "LBL_DESC";

  /**
   * "Schedule"
   */
  public static final String LBL_SCHED = "LBL_SCHED";

  /**
   * "Summary"
   */
  public static final String HDR_SUMMARY = "HDR_SUMMARY";

  /**
   * "Schedule Job Details"
   */
  public static final String HDR_JOB = "HDR_JOB";

  /**
   * "No Hosts Selected".
   */
  public static final String MSGHDR_NOSELECT = "MSGHDR_NOSELECT";

  /**
   * "You have not selected any Hosts to add.  Select one or more Hosts and then click Add Hosts."
   */
  public static final String MSG_NOSELECT = "MSG_NOSELECT";

  /**
   * "You may select only one Host at a time."
   */
  public static final String MULTISEL_LBL = "MULTISEL_LBL";

  /**
   * "<n> Hosts to be compared"
   */
  public static final String SUMMARYCOUNTHOSTS = "SUMMARYCOUNTHOSTS";

  /**
   * "Multiple TargetsHosts selected for comparison"
   */
  public static final String SUMMARYDISPLAYHOSTS = "SUMMARYDISPLAYHOSTS";

  /**
   * "Select a Host for comparison with selected Hosts"
   */
  public static final String SUMMARY_SELECTHOSTITEM = "SUMMARY_SELECTHOSTITEM";

  /**
   * "<n> Differences Found"
   */
  public static final String SUMMARY_DIFFERENCESFOUND = "SUMMARY_DIFFERENCESFOUND";

  /**
   * "<n> Differences between OS patches applied in <Host>, <n> host components out of sync."
   */
  public static final String DESC_SELECTHOSTITEM = "DESC_SELECTHOSTITEM";

  /**
   * "<n> one-off patches selected for comparison"
   */
  public static final String SUMMARY_SELECTEDHOSTITEMS = "SUMMARY_SELECTEDHOSTITEMS";

  /**
   * "<n> OS patch differences between <Oracle Home>, <n> OS components and patches outputs mismatched"
   */
  public static final String DESC_SELECTEDHOSTITEMS = "DESC_SELECTEDHOSTITEMS";

  /**
   * "Multiple one-off patchess selected for comparison"
   */
  public static final String SUMMARY_SELECTHOSTMULT = "SUMMARY_SELECTHOSTMULT";

 /**
   * "This page displays one-off patches existing in either <Host>, <Host1>, or <Host2>, and how they differ."
   */
  public static final String DESC_SELECTPATCHMULT = "DESC_SELECTPATCHMULT";

 /**
   * "This page displays one-off patches existing in either <Host1>, <Host2>, or <Host3>, and how they differ."
   */
  public static final String DESC_SELECTHOSTMULT = "DESC_SELECTHOSTMULT";

  /**
   * "Encountered communication exception. Please verify agent is up and running."
   */
  public static final String COMMEXCEPTION_MSG = "COMMEXCEPTION_MSG";

  /**
   * "Communication exception for TargeName <host>"
   */
  public static final String COMM_ERROR = "COMM_ERROR";

  /**
   * "Encountered metric get exception. Please verify agent is up and TargeName is accessible."
   */
  public static final String METRICGETEXCEPTION_MSG = "METRICGETEXCEPTION_MSG";

  /**
   * "Encountered no such metric exception. Please verify agent is up and TargeName is accessible."
   */
  public static final String NOSUCHMETRICEXCEPTION_MSG = "NOSUCHMETRICEXCEPTION_MSG";

  /**
   * "Encountered no such TargeName exception. Please verify agent is up and TargeName is accessible."
   */
  public static final String NOSUCHTARGETEXCEPTION_MSG = "NOSUCHTARGETEXCEPTION_MSG";

  /**
   * "Error Format <host>"
   */
  public static final String ERROR_MSG_FORMAT = "ERROR_MSG_FORMAT";

  /**
   * "Comparison Hosts Results Format <host>"
   */
  public static final String ERROR_MSG_FORMAT1 = "ERROR_MSG_FORMAT1";

  /**
   * "Compare hosts configuration results for host <param1> on selected hosts <param2>"
   */
  public static final String MULTI_HOSTS_COMPARISON_RESULTS_SUMMARY_PAGE_HEADER = "MULTI_HOSTS_COMPARISON_RESULTS_SUMMARY_PAGE_HEADER";

  /**
   * "Host <param>"
   */
  public static final String COMPARED_HOST_LABEL = "COMPARED_HOST_LABEL";


  /**
   * "host component versions differ, <n> out of sync"
   */
  public static final String DIFFERENT_INSTALLED_VERSIONS_RESULT = "DIFFERENT_INSTALLED_VERSIONS_RESULT";


  /**
   * "host component versions match, no differences found"
   */
  public static final String SAME_INSTALLED_VERSIONS_RESULT = "SAME_INSTALLED_VERSIONS_RESULT";


  /**
   * "Job not yet scheduled"
   */
  public static final String JOB_NOT_YET_SCHEDULED = "JOB_NOT_YET_SCHEDULED";


  /**
   * "comparison results being computed"
   */
  public static final String BEING_COMPUTED_RESULT = "BEING_COMPUTED_RESULT";

  /**
   * "Operating System Comparison Error Msg"
   */
  public static final String OS_COMPARISON_ERROR = "OS_COMPARISON_ERROR";

  /**
   * "Hardware Comparison Error Msg"
   */
  public static final String HW_COMPARISON_ERROR = "HW_COMPARISON_ERROR";

  /**
   * "Oracle Installed  Software Comparison Error Msg"
   */
  public static final String ORACLE_COMPARISON_ERROR = "ORACLE_COMPARISON_ERROR";

  /**
   * "Operating System Registered Software Comparison Error Msg"
   */
  public static final String OS_REGISTERED_SW_COMPARISON_ERROR = "OS_REGISTERED_SW_COMPARISON_ERROR";

  /**
   * "Error in comparison"
   */
  public static final String ERROR_IN_COMPARISON = "ERROR_IN_COMPARISON";

  /**
   * "Unable to find the GUID for request"
   */
  public static final String ERROR_IN_COMP_GUID = "ERROR_IN_COMP_GUID";

  /**
   * "Invalid page, unable to get the requested data"
   */
  public static final String INVALID_PAGE_ERROR = "INVALID_PAGE_ERROR";

  // Critical patches messages


  /**
   * "Advisory Name"
   */
  public static final String ADVISORY_NAME = "ADVISORY_NAME";

  /**
   * "Impact"
   */
  public static final String ADVISORY_IMPACT = "ADVISORY_IMPACT";

  /**
   * "Abstract"
   */
  public static final String ADVISORY_ABSTRACT = "ADVISORY_ABSTRACT";

  /**
   * "Patches"
   */
  public static final String PATCH_NUMBER = "PATCH_NUMBER";

  /**
   * "Homes Impacted"
   */
  public static final String HOMES_IMPACTED = "HOMES_IMPACTED";

  /**
   * "Product Name"
   */
  public static final String PRODUCT_NAME = "PRODUCT_NAME";

  /**
   * "Release"
   */
  public static final String RELEASE = "RELEASE";

  /**
   * "Platform"
   */
  public static final String PLATFORM = "PLATFORM";

  /**
   * "Patches"
   */
  public static final String CRITICAL_PATCHES_HDR = "CRITICAL_PATCHES_HDR";

  /**
   * "Advisories"
   */
  public static final String CRITICAL_ADV_HDR = "CRITICAL_ADV_HDR";

  /**
   * "Patches to Apply"
   */
  public static final String CRITICAL_PATCHESTOAPPLY_HDR = "CRITICAL_PATCHESTOAPPLY_HDR";

  /**
   * "Critical Patch status"
   */
  public static final String CRITICAL_INTRO_TXT = "CRITICAL_INTRO_TXT";

  /**
   * "View Patches"
   */
  public static final String VIEW_PATCHES = "VIEW_PATCHES";

  /**
   * "By Advisories"
   */
  public static final String BY_ADVISORY = "BY_ADVISORY";

  /**
   * "By Oracle Home"
   */
  public static final String BY_ORACLE_HOME = "BY_ORACLE_HOME";

  /**
   * "Critical Patch Advisories"
   */
  public static final String ADVISORIES = "ADVISORIES";

  /**
   * "All Advisories"
   */
  public static final String ADVISORIES_ALL = "ADVISORIES_ALL";

  /**
   * "Critical Patch to be applied to an Oracle Home:"
   */
  public static final String CRITICAL_PATCH = "CRITICAL_PATCH";

  /**
   * "Homes Impacted"
   */
  public static final String SUMMARY_HOMESAFFECTED = "SUMMARY_HOMESAFFECTED";

  /**
   * "Last Evaluation:"
   */
  public static final String LAST_EVALUATION = "LAST_EVALUATION";

  /**
   * "Select affected Oracle Homes for this patch and click Create Job."
   */
  public static final String INSTR_SELECTAFFECTEDHOMES = "INSTR_SELECTAFFECTEDHOMES";


  /**
   * "Processing Request"
   */
  public static final String PROCESSING_TXT = "PROCESSING_TXT";

  /**
   * "Tip"
   */
  public static final String TIP_TXT = "TIP_TXT";

  /**
   * "If the page does not refresh in a few seconds, you can manually check for eventual availability by clicking Refresh."
   */
  public static final String TIP_WIP_TXT = "TIP_WIP_TXT";

  /**
   * "Refresh"
   */
  public static final String REFRESH_BOLD_WIP_TXT = "REFRESH_BOLD_WIP_TXT";


  /**
   * " process to obtain and display evaluation results.  Click Refresh to check again."
   */
  public static final String REFRESH_NONBOLD_WIP_TXT = "REFRESH_NONBOLD_WIP_TXT";

  /**
   * "<!-- IMAGE_TAG -->"
   */
  public static final String REFRESH_IMAGE_WIP_TXT = "REFRESH_IMAGE_WIP_TXT";


  /**
   * "Processing Request"
   */
  public static final String LOADING_TITLE_WIP_TXT = "LOADING_TITLE_WIP_TXT";

  /**
   * "Loading"
   */
  public static final String LOADING_BOLD_WIP_TXT = "LOADING_BOLD_WIP_TXT";


  /**
   * " critical patch analysis details"
   */
  public static final String LOADING_NONBOLD_WIP_TXT = "LOADING_NONBOLD_WIP_TXT";

  /**
   * "<!-- IMAGE_TAG -->"
   */
  public static final String LOADING_IMAGE_WIP_TXT = "LOADING_IMAGE_WIP_TXT";

  /**
   * Remove
   */
  public static final String REMOVE = "Remove";

  /**
   * "Retry Refresh"
   */
  public static final String RETRY_REFRESH = "RETRY_REFRESH";

  /**
   * "Prerequisites"
   */
  public static final String PREREQS = "PREREQS";

  /**
   * "Last Evaluation"
   */
  public static final String LASTEVAL = "LASTEVAL";

  /**
   * "<n> snapshots(s) to be compared to Hosts"
   */
  public static final String SUMMARYCOUNTFILETOHOSTS = "SUMMARYCOUNTFILETOHOSTS";

  /**
   * "Snapshot <Snapshot Name> to be compared to Hosts"
   */
  public static final String SUMMARYDISPLAYFILETOHOSTS = "SUMMARYDISPLAYFILETOHOSTS";

  /** Header of NMA Compare Wizard pages */
  public static final String PAGEHDR_WIZCOMPAREFILE = "PAGEHDR_WIZCOMPAREFILE";

  /**
   * "Compare Inventory Snapshots"
   */
  public static final String COMPARE_FILEINVENTORIES = "COMPARE_FILEINVENTORIES";
/** Compare Database Configuration */
  public static final String COMPARE_DATABASE_CONFIGURATION = "COMPARE_DATABASE_CONFIGURATION";

  /**
   * "Saved Configuration"
   */
  public static final String SAVED_CONFIGURATION = "SAVED_CONFIGURATION";
  /**
   * "Click here to load from repository"
   */
  public static final String SAVED_CONFIGURATION_LINK = "SAVED_CONFIGURATION_LINK";

  /**
   * "Collected from target <host1>"
   */
  public static final String COLLECTED_FROM_TARGET = "COLLECTED_FROM_TARGET";

  /**
   * "Saved to repository, creator <owner>"
   */
  public static final String SAVED_TO_REPOSITORY = "SAVED_TO_REPOSITORY";
  
  
 /** creator of config snapshot 
  * */
  public static final String CREATOR = "CREATOR";

  
  
	/**
	 * Refresh Host Configuration
	 */
	public static final String REFRESH_HOST_CONFIG_TITLE = "REFRESH_HOST_CONFIG_TITLE";
	
	

	/**
	 *  The message ID constructor is private so that this class cannot be instantiated.
	 */
	private TrkMsgID() {
	}
}
