/*
 * Picks the online help topic for the page being shown and records it with Help.setHelpTopic, so
 * the page's help opens the matching topic. Event handlers named load* take a BajaContext, Page
 * and PageEvent. They call one of the set* methods for the page, wrap the page in an EventResult,
 * and turn any Throwable into a traced message and a null result. The PageInfo and request based
 * set* methods serve JSP-driven pages and write to the servlet request instead of the context.
 * Each mapping is an if-else chain of exact string comparisons where the first match wins. A null
 * page name returns without setting anything, while an unknown name is ignored by some methods and
 * raises HelpNoTopicFoundException in others.
 */
package oracle.sysman.eml.ecm;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.eml.ecm.util.Trace;

/**
 * Every member is static and every field is a string constant, so calls need no instance and no
 * call changes state that a later call reads; the only effect is what Help.setHelpTopic records on
 * the context or request passed in.
 */
public class OnlineHelp {
  /**
   * Chosen by setHelpTopic only when the page name is exactly "functions".
   */
  private static final String SM_PAGE_HELP = "invhardware_and_software_configuration_page";

  /**
   * Chosen by setHelpTopic for "ecm/track/impInventory"; the host configuration summary page uses
   * SNAPSHOT_SUMMARY_PAGE_HELP instead.
   */
  private static final String SNAPSHOT_SUMMARY_PAGE_FILE_HELP = "inv_import_configuration_page";

  /**
   * setHelpTopic maps "ecm/track/view/oracleHome" to this topic.
   */
  private static final String INVENTORY_VIEWER_OH_PAGE_HELP = "invoracle_home_page";

  /**
   * setHelpTopic maps "ecm/track/view/oracleComp" to this topic.
   */
  private static final String ORA_COMPONENT_PAGE_HELP = "invoracle_component_page";

  private static final String INVENTORY_VIEWER_DEPENDEE_PAGE_HELP = "invdepends_on_components_list_page";

  private static final String INVENTORY_VIEWER_REFERENCER_PAGE_HELP = "invused_by_components_list_page";

  /**
   * Chosen for the host configuration view page "ecm/track/hc/view/hardware".
   */
  private static final String HW_VIEW_PAGE_HELP = "invhardware_details_page";

  /**
   * Chosen for "ecm/track/hc/view/osGeneral".
   */
  private static final String OS_VIEW_GENERAL_PAGE_HELP = "invoperating_system_details_general_page";

  /**
   * Chosen for "ecm/track/hc/view/osFileSystems".
   */
  private static final String OS_VIEW_FILE_SYS_PAGE_HELP = "invoperating_system_details_file_systems_page";

  /**
   * Fallback for the "ecm/track/hc/view/osComponents" page: it is used whenever the
   * osComponentType request parameter is missing or is anything other than exactly "Package".
   */
  private static final String OS_VIEW_PATCHES_PAGE_HELP = "invoperating_system_details_patches_page";

  /**
   * Used for the osComponents view only when osComponentType equals "Package", compared
   * case-sensitively, so "package" falls back to the patches topic.
   */
  private static final String OS_VIEW_PACKAGES_PAGE_HELP = "invoperating_system_details_packages_page";
  
  private static final String OS_VIEW_COMPONENTS_PAGE_HELP = "invoperating_system_details_components_page";

  /**
   * Chosen for "ecm/track/hc/view/vendorSoftware".
   */
  private static final String VENDOR_VIEW_PAGE_HELP = "invthird_party_software_details_page";

  // compare
  private static final String HARDWARE_COMPARE_PAGE_HELP = "invcomparison_results_hardware_page";

  /**
   * Chosen by setHelpTopic for "ecm/track/hc/compare/osFileSystems".
   */
  private static final String OS_COMPARE_FS_PAGE_HELP = "invcomparison_results_operating_system_file_systems_page";

  /**
   * Chosen for "ecm/track/hc/compare/osGeneral".
   */
  private static final String OS_COMPARE_GENERAL_PAGE_HELP = "invcomparison_results_operating_system_software_general_page";

  /**
   * Used on the compare osComponents page only when osComponentType is exactly "Package".
   */
  private static final String OS_COMPARE_PACKAGES_PAGE_HELP = "invcomparison_results_operating_system_software_packages_page";

  /**
   * Fallback topic for the compare osComponents page when osComponentType is absent or not
   * "Package".
   */
  private static final String OS_COMPARE_PATCHES_PAGE_HELP = "invcomparison_results_operating_system_software_patches_page";

  private static final String OS_COMPARE_COMPONENTS_PAGE_HELP = "invcomparison_results_operating_system_software_components_page";

  private static final String VENDOR_COMPARE_PAGE_HELP = "invcomparison_results_third_party_software_page";

  /**
   * Shared by two page names in setHelpTopic: "ecm/track/compareOracleProducts" and
   * "ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison".
   */
  private static final String COMPARE_PRODUCTS_PAGE_HELP = "invcompare_oracle_products_page";

  /**
   * Chosen for "ecm/track/hc/compare/selectedOracleComponentsComparisonDetails".
   */
  private static final String INVENTORY_COMPARISON_DETAIL_PAGE_HELP = "invsoftware_component_differences_page";

  /**
   * Used on "ecm/track/view/oraclecompDetails" when the page has no "patchName" property; with
   * that property set, PATCH_DETAILS is chosen instead.
   */
  private static final String COMP_DETAILS_PAGE_HELP = "invcomponent_properties_page";

  /**
   * Shared by two compare wizard pages, "ecm/track/compare/compareWiz_SelectSFile" and
   * "ecm/track/compare/compareWizardSelectSecondFile".
   */
  private static final String COMPARE_WIZ_FILE_FILE_CS_HELP = "invcompare_host_configuration_second_host_configuration_file";

  /**
   * This constant and the next hold the same topic string, so editing one without the other makes
   * the operating system and third-party version pages point at different topics.
   */
  private static final String COMPARE_OS_COMP_WITH_VERSION_PAGE_HELP = "invpackages_with_different_versions_page";

  private static final String COMPARE_VENDOR_COMP_WITH_VERSION_PAGE_HELP = "invpackages_with_different_versions_page";

  /**
   * Set by setJSPHelpTopic when the file name is exactly "/ecm/track/missingConfig".
   */
  private static final String HELP_PAGE_MISSING_CONFIG = "invconfiguration_collection_status_page";

  /**
   * Set by setJSPHelpTopic for "/ecm/track/missingTarget".
   */
  private static final String HELP_PAGE_MISSING_TARGET = "invabout_the_targets_not_included_message";

  /**
   * Chosen by setSearchHelpTopic for "ecm/csa/searchCSACollections", the one search mapping whose
   * page lies outside the ecm/search folder.
   */
  private static final String CSA_CLIENT_SEARCH_TOPIC = "inv_cs_client_configurations_page";

  /**
   * First-target step of the host compare wizard, chosen for
   * "ecm/track/compare/compareWizardSelectFirstTarget".
   */
  private static final String HELP_PAGE_HOST = "invcompare_host_configuration_first_host_page";

  /**
   * Chosen for "ecm/track/compare/compareWizardSelectSecondTarget".
   */
  private static final String HELP_PAGE_SECONDHOST = "invcompare_host_configuration_second_host_page";

  /**
   * The four constants starting here serve the one-to-many compare wizard pages under
   * ecm/track/compareWizard, one per step: comparison hosts, add hosts, schedule and review.
   */
  private static final String HELP_PAGE_1N_COMPARISONHOSTS = "invcompare_host_to_multiple_hosts_comparison_hosts_page";

  private static final String HELP_PAGE_1N_MULTHOSTS = "invcompare_host_to_multiple_hosts_host_page";

  private static final String HELP_PAGE_1N_SCHEDULE = "invcompare_host_to_multiple_hosts_schedule_page";

  private static final String HELP_PAGE_1N_REVIEW = "invcompare_host_to_multiple_hosts_review_page";

  // CLONE HOME

  public static final String HELP_PAGE_CH_SOURCESELECT = "invclone_oracle_home_source_type_page";

  /**
   * The clone home constants, from the one above through HELP_PAGE_CH_DB, are public, so other
   * classes can refer to them; setCloneHomeHelpTopic maps each cloneWiz_* page under ecm/cloneHome
   * to one of them.
   */
  public static final String HELP_PAGE_CH_SOURCE = "invclone_oracle_home_home_to_clone_page";

  public static final String HELP_PAGE_CH_SOURCESETTINGS = "invclone_oracle_home_source_settings_page";

  public static final String HELP_PAGE_CH_WORKINGDIR = "invclone_oracle_home_working_directory_page";

  public static final String HELP_PAGE_CH_DESTINATION = "invclone_oracle_home_destination_page";

  public static final String HELP_PAGE_CH_CUSTOMIZEPARAMS = "invclone_oracle_home_parameters_page";

  public static final String HELP_PAGE_CH_SCHEDULE = "invclone_oracle_home_schedule_page";

  public static final String HELP_PAGE_CH_REVIEW = "invclone_oracle_home_review_page";

  /**
   * Chosen for "ecm/cloneHome/cloneWiz_PrePost".
   */
  public static final String HELP_PAGE_CH_PREPOST = "invclone_pre_post_scripts_page";

  /**
   * Chosen for "ecm/cloneHome/cloneWiz_IAS".
   */
  public static final String HELP_PAGE_CH_AS = "invclone_oracle_home_ias_product_settings_page";

  /**
   * Chosen for "ecm/cloneHome/cloneWiz_DB".
   */
  public static final String HELP_PAGE_CH_DB = "invclone_oracle_home_db_product_setting_page";

  // PATCH
  private static final String HELP_PAGE_PATCH = "patpatch_select_patch_page";

  /**
   * HELP_PAGE_TARGETS and HELP_PAGE_ORACLE_HOMES hold the same topic string, so the
   * patchWiz_Targets and patchWiz_Homes steps open the same help.
   */
  private static final String HELP_PAGE_TARGETS = "patpatch_select_destination_page";

  private static final String HELP_PAGE_ORACLE_HOMES = "patpatch_select_destination_page";

  /**
   * Chosen by the String overload of setPatchHelpTopic for "ecm/patch/patchWiz_Dest".
   */
  private static final String HELP_PAGE_DEST = "patpatch_select_destination_host_and_dir_page";

  /**
   * Credentials step of the patch wizard, "ecm/patch/patchWiz_Credentials".
   */
  private static final String HELP_PAGE_CREDENTIALS = "patpatch_set_credentials_page";

  /**
   * Chosen for "ecm/patch/patchWiz_Operation".
   */
  private static final String HELP_PAGE_STAGEORAPPLY = "patpatch_stage_or_apply_page";

  /**
   * Chosen for "ecm/patch/patchWiz_Schedule".
   */
  private static final String HELP_PAGE_SCHEDULE = "patpatch_schedule_page";

  /**
   * Chosen for "ecm/patch/patchWiz_Summary".
   */
  private static final String HELP_PAGE_SUMMARY = "patpatch_summary_page";

  /**
   * Host patching topics begin here; setHostPatchHelpTopic uses this one for
   * "ecm/hostpatch/groupsHome".
   */
  private static final String HELP_HOST_PATCH_GROUPS_HOME = "pat_linux_cs_groups_page";
  /**
   * The six HELP_HOST_PATCH_CREATE_GROUP_* topics are chosen by setHostPatchGroupWizHelpTopic only
   * when the action is exactly "createGroup".
   */
  private static final String HELP_HOST_PATCH_CREATE_GROUP_PROPERTIES = "pat_linux_cs_create_group_properties_page";
  private static final String HELP_HOST_PATCH_CREATE_GROUP_REPOSITORIES = "pat_linux_cs_repositories_page";
  private static final String HELP_HOST_PATCH_CREATE_GROUP_SET_CREDENTIALS = "patlinux_cs_crte_groups_set_credentials_page";
  /**
   * CREATE_GROUP_SCRIPTS, EDIT_GROUP_SCRIPTS and EPATCH_SCRIPTS hold the same topic string, so the
   * scripts step opens the same help in all three flows.
   */
  private static final String HELP_HOST_PATCH_CREATE_GROUP_SCRIPTS = "patlinux_cs_create_groups_pat_scripts_page";
  private static final String HELP_HOST_PATCH_CREATE_GROUP_UPDATE_SCHEDULE = "pat_linux_cs_update_schedule_page";
  private static final String HELP_HOST_PATCH_CREATE_GROUP_REVIEW = "pat_linux_cs_review_page";
  /**
   * The six HELP_HOST_PATCH_EDIT_GROUP_* topics are chosen for the same page names when the action
   * is anything other than "createGroup".
   */
  private static final String HELP_HOST_PATCH_EDIT_GROUP_PROPERTIES = "pat_linux_cs_editgroup_properties_page";
  private static final String HELP_HOST_PATCH_EDIT_GROUP_REPOSITORIES = "pat_linux_cs_editgroup_packrepository_page";
  private static final String HELP_HOST_PATCH_EDIT_GROUP_SET_CREDENTIALS = "patlinux_cs_edit_groups_set_credentials_page";
  private static final String HELP_HOST_PATCH_EDIT_GROUP_SCRIPTS = "patlinux_cs_create_groups_pat_scripts_page";
  private static final String HELP_HOST_PATCH_EDIT_GROUP_UPDATE_SCHEDULE = "pat_linux_cs_editgroup_updateschedule_page";
  private static final String HELP_HOST_PATCH_EDIT_GROUP_REVIEW = "pat_linux_cs_editgroup_review_page";
  /**
   * Emergency patch topics, selected by setHostPatchHelpTopic for the ecm/hostpatch/ePatch* pages.
   */
  private static final String HELP_HOST_PATCH_EPATCH_SEL_PKGS = "pat_linux_cs_emergencypat_select_packages_page";
  private static final String HELP_HOST_PATCH_EPATCH_SEL_HOSTS = "pat_linux_cs_emergencypat_select_hosts_page";
  private static final String HELP_HOST_PATCH_EPATCH_SET_CREDENTIALS = "patlinux_cs_emergencypat_set_credentials_page";
  private static final String HELP_HOST_PATCH_EPATCH_SCRIPTS = "patlinux_cs_create_groups_pat_scripts_page";
  private static final String HELP_HOST_PATCH_EPATCH_REVIEW = "pat_linux_cs_emergencypat_review_page";
  /**
   * Compliance topics, selected by setHostPatchHelpTopic for the ecm/hostpatch/compliance* pages.
   */
  private static final String HELP_HOST_PATCH_COMPLIANCE_HOME = "pat_linux_cs_welcometolinuxhostpatching";
  private static final String HELP_HOST_PATCH_COMPLIANCE_ALL_GROUPS = "pat_linux_cs_patchable_linux_groups_page";
  private static final String HELP_HOST_PATCH_COMPLIANCE_GROUP = "pat_linux_cs_group_summary_page";
  private static final String HELP_HOST_PATCH_COMPLIANCE_ALL_HOSTS = "pat_linux_cs_patchable_linux_hosts_page";
  private static final String HELP_HOST_PATCH_COMPLIANCE_HOST = "pat_linux_cs_noncompliant_pack_page";
  private static final String HELP_HOST_PATCH_COMPLIANCE_HISTORY = "pat_linux_cs_compliance_history_page";
  /**
   * Undo patching topics, selected by setHostPatchHelpTopic for the ecm/hostpatch/undoPatching*
   * pages.
   */
  private static final String HELP_HOST_PATCH_UNDO_PATCHING_ACTION = "patlinux_cs_undo_patching_page";
  private static final String HELP_HOST_PATCH_UNDO_PATCHING_PKGS = "patlinux_cs_undo_pat_packages_page";
  private static final String HELP_HOST_PATCH_UNDO_PATCHING_HOSTS = "patlinux_cs_undo_pat_hosts_page";
  private static final String HELP_HOST_PATCH_UNDO_PATCHING_CREDS = "patlinux_cs_undo_pat_credentials_page";
  private static final String HELP_HOST_PATCH_UNDO_PATCHING_SCRIPTS = "patlinux_cs_undo_pat_patch_scripts_page";
  private static final String HELP_HOST_PATCH_UNDO_PATCHING_REVIEW = "patlinux_cs_undo_pat_review_page";

  /**
   * Chosen for "ecm/patch/patchAddMultipleHosts".
   */
  private static final String HELP_PAGE_MULTIHOST = "patadd_multiple_hosts_page";

  /**
   * Chosen for "ecm/patch/patchCacheAdd".
   */
  private static final String HELP_PAGE_CACHEADD = "patadd_patch_file_to_patch_cache_page";

  /**
   * Chosen for "ecm/patch/patchCacheTable".
   */
  private static final String HELP_PAGE_CACHETABLE = "patpatch_cache_page";

  /**
   * Holds the same string as HELP_PAGE_PATCH_ADVISORIES but is chosen by a different method: this
   * one by setPatchHelpTopic for "ecm/patch/cpf/patchAdvisories", the other by setHelpTopic for
   * "ecm/patch/critical/patchAdvisories".
   */
  private static final String HELP_CPF_PATCH_ADVISORIES = "invcritical_patch_advisory_page";

  /**
   * Chosen for "ecm/patch/cpf/affectedHomes".
   */
  private static final String HELP_CPF_AFFECTED_HOMES = "critical_patch_facility_affected_homes_page";

  /**
   * Chosen for "ecm/patch/cpf/remedies"; HELP_CPF_REMEDIES_HOMES and HELP_CPF_REMEDIES_ADVISORIES
   * carry the same string.
   */
  private static final String HELP_CPF_REMEDIES = "critical_patch_facility_remedies_page";
  
  /**
   * Chosen for "ecm/patch/cpf/remedyDetails".
   */
  private static final String HELP_CPF_REMEDY_DETAILS = "critical_patch_facility_remedy_details_page";

  /**
   * The four list-of-values constants and HELP_CPF_GROUP share one topic string, also held by
   * HELP_PAGE_CRITICAL_PATCH, so the hostLov, dirLov, alertLov, versionLov and groupAdvisories
   * pages all open the same help.
   */
  private static final String HELP_CPF_HOST_LOV = "invcritical_patch_page";

  private static final String HELP_CPF_DIR_LOV = "invcritical_patch_page";

  private static final String HELP_CPF_ALERT_LOV = "invcritical_patch_page";

  private static final String HELP_CPF_VERSION_LOV = "invcritical_patch_page";
  
  private static final String HELP_CPF_GROUP = "invcritical_patch_page";

//For Critical Patch Updates  
  
  private static final String HELP_CPF_REMEDIES_HOMES = "critical_patch_facility_remedies_page";
  
  /**
   * Chosen for "ecm/patch/cpf/remediesAdvisories", while the constant above serves
   * "ecm/patch/cpf/remediesHomes".
   */
  private static final String HELP_CPF_REMEDIES_ADVISORIES = "critical_patch_facility_remedies_page";
  
  /**
   * Chosen for "ecm/patch/patchValidation", the last entry in the patch chain.
   */
  private static final String HELP_PATCH_VALIDATION = "critical_patch_validation_page";

  /**
   * Chosen for "ecm/ecmConfirmJob", the one patch mapping whose page lies outside the ecm/patch
   * folder.
   */
  private static final String HELP_PAGE_CONFJOB = "patconfirmation_page";
  
  /**
   * Chosen for "ecm/patch/patchConfigParams".
   */
  private static final String HELP_PAGE_CONFIGPARAMS = "patsoftware_management_setup_page";
  
  /**
   * Chosen for "ecm/patch/patchViewCriteria".
   */
  private static final String HELP_PAGE_VIEWCRITERIA = "patview_patch_details_page";
  
  /**
   * Chosen for "ecm/patch/patchStageResults".
   */
  private static final String HELP_PAGE_STAGERESULTS = "patjob_patch_job_page";


  // History Pages

  private static final String HELP_PAGE_HIST_KERNELPARAM = "invhistory_of_kernel_parameters_page";

  /**
   * History topics are chosen by setHistoryHelpTopic for pages under ecm/track/history; this one
   * is for historyFileSystems.
   */
  private static final String OS_FS_HIST_PAGE_HELP = "invhistory_of_file_systems_page";

  /**
   * Chosen for "ecm/track/history/historyHostConfig".
   */
  private static final String HOST_CONFIG_HIST_PAGE_HELP = "invhistory_of_host_configuration_page";

  /**
   * Chosen for "ecm/track/history/historyOSComponents".
   */
  private static final String HELP_PAGE_HIST_COMPONENTS = "invhistory_of_components_page";

  /**
   * Chosen for "ecm/track/history/historyOSPatches".
   */
  private static final String HELP_PAGE_HIST_PATCHES = "invhistory_of_patches_page";

  /**
   * Chosen for "ecm/track/history/historyOracleHardware".
   */
  private static final String HELP_PAGE_HIST_ORACLEHARDWARE = "invhistory_of_hardware_page";

  /**
   * Chosen for "ecm/track/history/historyOracleSoftware".
   */
  private static final String HELP_PAGE_HIST_ORACLESOFTWARE = "invhistory_of_oracle_software_page";

  /**
   * Chosen for "ecm/track/history/historyOracleOther".
   */
  private static final String HELP_PAGE_HIST_ORACLEOTHER = "invhistory_of_other_software_page";

  // Search Pages - invsearch_search_pages

  private static final String HELP_PAGE_SEARCH_FSHOST = "invsearch_file_systems_on_hosts_page";

  /**
   * Same topic string as HELP_PAGE_SEARCH_ONEOFF, so the searchIntPatchesInHomes and
   * searchOneOffPatches pages open the same help.
   */
  private static final String HELP_PAGE_SEARCH_INTPATCHHOMES = "invsearch_oracle_1off_patches_applied_to_all_oracle_homes_page";

  /**
   * Used both for the searchOSHWSummaries page and for the SearchType value "HARDWARESUMMARIES".
   */
  private static final String HELP_PAGE_SEARCH_OSHWSUMMARIES = "invsearch_host_operating_system_and_hardware_summaries_page";

  /**
   * Used both for the searchOtherSWOnHosts page and for the SearchType value "OSREGSW".
   */
  private static final String HELP_PAGE_SEARCH_OTHERSW = "invsearch_other_software_installed_on_hosts_page";

  /**
   * Used both for the searchPatchsetsInHomes page and for the SearchType value
   * "PATCHSETS_INSTALLED".
   */
  private static final String HELP_PAGE_SEARCH_PATCHSETSHOMES = "invsearch_patchsets_installed_in_homes_page";
  
  /**
   * Used both for the searchConfigOnHosts page and for the SearchType value "NICCONFIGS".
   */
  private static final String HELP_PAGE_SEARCH_CONFIGHOSTS = "invsearch_nic_configurations_on_hosts_page";
  
  /**
   * Chosen by setSearchHelpTopic for "ecm/search/searchConfiguration".
   */
  private static final String HELP_PAGE_SEARCH_CONFIG = "invsearch_configurations_page";

  /**
   * Used both for the searchOracleProducts page and for the SearchType value "ORACLE_PRODUCTS".
   */
  private static final String HELP_PAGE_SEARCH_PRODUCTS = "invsearch_oracle_products_installed_on_all_oracle_homes_page";

  private static final String HELP_PAGE_SEARCH_ONEOFF = "invsearch_oracle_1off_patches_applied_to_all_oracle_homes_page";

  /**
   * Chosen for "ecm/search/searchinitoraSettings"; note the lower-case "init", which must match
   * the page name exactly.
   */
  private static final String HELP_PAGE_SEARCH_INITORA = "invsearch_init_ora_settings_on_all_databases_page";

  private static final String HELP_PAGE_SEARCH_OSCOMP = "invsearch_operating_system_components_installed_on_all_hosts_page";

  private static final String HELP_PAGE_SEARCH_OSPATCH = "invsearch_operating_system_patches_installed_on_all_hosts_page";

  /**
   * Used for the searchKernelParamSettings page and for the SearchType value "OSPROPERTYSETTINGS".
   */
  private static final String HELP_PAGE_SEARCH_KERNELPARAM = "invsearch_kernel_parameter_settings_on_all_hosts_page";

  /**
   * Used for the searchKernelParamChanges page and for the SearchType value "OSPROPERTYCHANGES".
   */
  private static final String HELP_PAGE_SEARCH_KERNELCHANGE = "invsearch_kernel_parameter_changes_on_all_hosts_page";

  /**
   * Set by setJSPHelpTopic only for the file name "/ecm/sql/sqlQuery.jsp".
   */
  private static final String HELP_PAGE_SEARCH_SQLQUERY = "invsql_search_page";

  /**
   * The constants from here through the review page topic are chosen by setConfigHelpTopic for
   * pages under ecm/config.
   */
  private static final String HELP_VIEW_SAVED_CONFIGS_PAGE = "inv_cs_view_saved_configurations";

  private static final String HELP_MULTIPLE_DELETE_SAVED_CONFIGS_PAGE = "inv_cs_delete_saved_configurations";

  /**
   * The single-pair compare pages live under ecm/config/compare and the multi-configuration wizard
   * under ecm/config/compareWizard; both folders have a compareWizFirstConfig page, and only the
   * folder decides which first-page topic is used.
   */
  private static final String HELP_COMPARE_CONFIG_FIRST_PAGE = "inv_cs_compareconfiguration_firstpage";

  private static final String HELP_COMPARE_CONFIG_SECOND_PAGE = "inv_cs_compareconfiguration_secondpage";
  
  private static final String HELP_COMPARE_MULTIPLE_CONFIGS_FIRST_PAGE = "inv_cs_comparemultiple_configs_firstpage";
  
  private static final String HELP_COMPARE_MULTIPLE_CONFIGS_SECOND_PAGE = "inv_cs_comparemultiple_configs_secondpage";
  
  private static final String HELP_COMPARE_MULTIPLE_CONFIGS_ADD_PAGE = "inv_cs_comparemultiple_configs_addpage";
  
  private static final String HELP_COMPARE_MULTIPLE_CONFIGS_SCHEDULE_PAGE = "inv_cs_comparemultiple_configs_schedulepage";
  
  private static final String HELP_COMPARE_MULTIPLE_CONFIGS_REVIEW_PAGE = "inv_cs_comparemultiple_configs_reviewpage";

  /**
   * Chosen by setHelpTopic for "ecm/patch/critical/patchAdvisories".
   */
  private static final String HELP_PAGE_PATCH_ADVISORIES = "invcritical_patch_advisory_page";

  /**
   * Chosen by setHelpTopic for "ecm/patch/critical/patchAdvisoriesCriticalPatch".
   */
  private static final String HELP_PAGE_CRITICAL_PATCH = "invcritical_patch_page";

  /**
   * Chosen for "ecm/track/compare/snapshotComparisonSummaryPage".
   */
  private static final String SNAPSHOT_COMPARISON_SUMMARY_PAGE_HELP = "invcomparison_results_summary_page";

  /**
   * Chosen for "ecm/track/view/hostConfigSummary".
   */
  private static final String SNAPSHOT_SUMMARY_PAGE_HELP = "invhost_configuration_page";

  /**
   * Chosen for "ecm/track/InstalledComponent".
   */
  private static final String COMPONENT_INSTALLATIONS_PAGE_HELP = "invinstallations_page";

  /**
   * Chosen for "ecm/track/InstancesPerComponent".
   */
  private static final String INSTANCE_INSTALLATIONS_PAGE_HELP = "invinstances_page";

  /**
   * Chosen for "ecm/track/update/updateWiz_Targets".
   */
  private static final String UPDATE_WIZ_HELP = "invrefresh_host_configuration_select_hosts_page";

  /**
   * Chosen for "ecm/track/view/oneoffDetails".
   */
  private static final String ONE_OFF_PATCH_DETAILS = "inv1_off_patch_details_page";

  /**
   * Used on the oraclecompDetails page only when the page property "patchName" is non-null.
   */
  private static final String PATCH_DETAILS = "invpatch_details_page";

  /**
   * Chosen for "ecm/track/view/patchsetpatches".
   */
  private static final String PATCHSET_PATCHES = "invpatch_set_patches_page";

  /**
   * Chosen for "ecm/track/oraclePatchesInventory".
   */
  private static final String INTERIM_PATCHES_PAGE_HELP = "invinstallations_interim_patches";

  /**
   * Used on "ecm/track/OracleHomesList" only when the property showinterimPatchDetails is exactly
   * "instInterimPatchDetails".
   */
  private static final String INTERIM_PATCH_PAGE_HELP = "invinstallations_interim_patch";

  /**
   * Fallback for OracleHomesList whenever that property is absent or holds any other value.
   */
  private static final String INTERIM_PATCH_NOT_INST_PAGE_HELP = "invinstallations_interim_patch_not_installed";

  /**
   * Chosen for "ecm/track/osPatchesInventory".
   */
  private static final String OS_PATCHES_PAGE_HELP = "invinstallations_patches_for_an_operating_system";

  /**
   * Used on "monitoring/hostGroupInventory" only when showosPatchDetails is exactly
   * "instOSPatchDetails".
   */
  private static final String OS_PATCH_PAGE_HELP = "invinstallations_operating_system_patch";

  /**
   * Fallback for hostGroupInventory when showosPatchDetails is absent or holds any other value.
   */
  private static final String OS_PATCH_NOT_INSTALLED_PAGE_HELP = "invinstallations_operating_system_patch_not_installed";

  /**
   * setJSPHelpTopic uses this for both "/ecm/history/configHistory.jsp" and
   * "/ecm/history/configCustom.jsp".
   */
  private static final String HELP_PAGE_CFGHIST_GENERIC = "inv_cs_enterpriseconfig_history_page";

  /**
   * Chosen for "/ecm/history/configDetail.jsp".
   */
  private static final String HELP_PAGE_CFGHIST_DETAIL = "inv_cs_enterpriseconfig_historydetails_page";

  /**
   * Public, like the clone home constants, so other classes can pass this topic id to the help
   * system themselves.
   */
  public static final String HELP_CONFIG_SEARCHES_PAGESEG = "invconfiguration_searches_pageseg";

  // view
  private static final String  HELP_VIEW_GENERIC = "inv_cs_view_configuration_generic";
  
  /**
   * Chosen by setJSPHelpTopic for "ecm/generic/viewChildren".
   */
  private static final String  HELP_VIEW_GENERIC_DETAILS = "inv_cs_view_configuration_generic_detail";  
  
  // compare
  private static final String HELP_COMPARE_GENERIC = "inv_cs_compare_configuration_generic_results";
  
  /**
   * Chosen by setJSPHelpTopic for "ecm/generic/oneRowDetail", which gets the compare details topic
   * rather than the view details one.
   */
  private static final String HELP_COMPARE_GENERIC_DETAILS = "inv_cs_compare_configuration_generic_results_details"; 

  /**
   * Ignores all three arguments and returns null on every call, so it can be registered where an
   * event needs a handler that does nothing.
   */
  public static EventResult nullEventHandler(BajaContext context, Page page,
      PageEvent event) {
    return null;
  } // nullEventHandler(BajaContext,Page,PageEvent)

  // Contextual help for specialised objects
  public static final EventResult loadHelpTopic(BajaContext context,
      Page page, PageEvent pageEvent) {
    // res stays null if choosing the topic or building the result throws, so the caller receives
    // null instead of an exception.
    EventResult res = null;
    try {
      // The topic is recorded before the result is built, so a failure while choosing it skips the
      // EventResult and the method returns null.
      setHelpTopic(context, page);
      res = new EventResult(page);
    } catch (Throwable t) {
      // Catching Throwable also traps runtime errors, such as a NullPointerException from a null
      // page; only the message text is traced, and getMessage may itself be null.
      Trace.diagnostic(t.getMessage());
    }
    return res;

  }

  /**
   * This method loads clone home page specific help topics
   * 
   * @param context
   * @param page
   * @param pageEvent
   */
  public static final EventResult loadCloneHomeHelpTopic(BajaContext context,
    Page page, PageEvent pageEvent) {
  EventResult res = null;
  try {
    // Only clone home page names are recognised by this call; any other name leaves the topic
    // unset and still yields a normal result.
    setCloneHomeHelpTopic(context, page);
    res = new EventResult(page);

  } catch (Throwable t) {
    // Same handling as loadHelpTopic: the failure is traced by message and the method returns
    // null.
    Trace.diagnostic(t.getMessage());
  }
  return res;

  }

  
  /**
   * This method loads compare specific help topics
   * 
   * @param context
   * @param page
   * @param pageEvent
   */
  public static final EventResult loadCompareHelpTopic(BajaContext context,
      Page page, PageEvent pageEvent) {
    EventResult res = null;
    try {
      // Delegates to the general setHelpTopic, whose chain includes the ecm/track/hc/compare pages
      // and the compare wizard pages.
      setHelpTopic(context, page);
      res = new EventResult(page);

    } catch (Throwable t) {
      // A failure is traced and the handler returns null.
      Trace.diagnostic(t.getMessage());
    }
    return res;

  }

  /**
   * This method loads the patching specific help topic
   * 
   * @param context
   * @param page
   * @param pageEvent
   */
  public static final EventResult loadPatchHelpTopic(BajaContext context,
      Page page, PageEvent pageEvent) {
    EventResult res = null;
    try {
      // This overload lets HelpNoTopicFoundException escape for unknown patch pages; the catch
      // below turns it into a trace and a null result.
      setPatchHelpTopic(context, page);
      res = new EventResult(page);
    } catch (Throwable t) {
      // Traces only the message, e.g. "No topic for ecm/patch/other.", when the page name is not
      // in the patch chain.
      Trace.diagnostic(t.getMessage());
    }
    return res;

  }

  /**
   * This method loads history page specific help topics
   * 
   * @param context
   * @param page
   * @param pageEvent
   */
  public static final EventResult loadHistoryHelpTopic(BajaContext context,
      Page page, PageEvent pageEvent) {
    EventResult res = null;
    try {
      // Unknown history page names set nothing and raise no exception here, so the result is still
      // built.
      setHistoryHelpTopic(context, page);
      res = new EventResult(page);

    }

    catch (Throwable t) {
      // A failure is traced and the handler returns null.
      Trace.diagnostic(t.getMessage());
    }
    return res;

  }

  /**
   * This method loads search page specific help topic
   * 
   * @param context
   * @param page
   * @param pageEvent
   */
  public static final EventResult loadSearchHelpTopic(BajaContext context,
      Page page, PageEvent pageEvent) {
    EventResult res = null;
    try {
      // Search page names outside the chain leave the topic unset but still produce the
      // EventResult.
      setSearchHelpTopic(context, page);
      res = new EventResult(page);

    } catch (Throwable t) {
      // A failure is traced and the handler returns null.
      Trace.diagnostic(t.getMessage());
    }
    return res;

  }

  /**
   * Setting Help Topic for Clone home pages
   * 
   * @param context
   * @param page
   * @throws HelpNoTopicFoundException
   */
  public static void setCloneHomeHelpTopic(BajaContext context, Page page)
      throws HelpNoTopicFoundException {
    // page must be non-null, since getName is called on it; a null name is the only input that
    // ends the method early.
    String pageName = page.getName();
    if (pageName == null)
      return;

    // Comparisons are exact and case-sensitive, and the first matching branch wins; a name that
    // matches none leaves the topic unset without an exception.
    if (pageName.equals("ecm/cloneHome/cloneWiz_SourceSelect")) {
      Help.setHelpTopic(context, HELP_PAGE_CH_SOURCESELECT);
    }

    else if (pageName.equals("ecm/cloneHome/cloneWiz_SourceHome")) {
      Help.setHelpTopic(context, HELP_PAGE_CH_SOURCE);
    } else if (pageName.equals("ecm/cloneHome/cloneWiz_SourceSettings")) {
      Help.setHelpTopic(context, HELP_PAGE_CH_SOURCESETTINGS);
    } else if (pageName.equals("ecm/cloneHome/cloneWiz_WorkingDir")) {
      Help.setHelpTopic(context, HELP_PAGE_CH_WORKINGDIR);
    } else if (pageName.equals("ecm/cloneHome/cloneWiz_SelectDestination")) {
      Help.setHelpTopic(context, HELP_PAGE_CH_DESTINATION);
    } else if (pageName.equals("ecm/cloneHome/cloneWiz_CustomizeParams")) {
      Help.setHelpTopic(context, HELP_PAGE_CH_CUSTOMIZEPARAMS);
    } else if (pageName.equals("ecm/cloneHome/cloneWiz_Schedule")) {
      Help.setHelpTopic(context, HELP_PAGE_CH_SCHEDULE);
    } else if (pageName.equals("ecm/cloneHome/cloneWiz_Review")) {
      Help.setHelpTopic(context, HELP_PAGE_CH_REVIEW);
    } else if (pageName.equals("ecm/cloneHome/cloneWiz_PrePost")) {
      Help.setHelpTopic(context, HELP_PAGE_CH_PREPOST);
    } else if (pageName.equals("ecm/cloneHome/cloneWiz_IAS")) {
      Help.setHelpTopic(context, HELP_PAGE_CH_AS);
    } else if (pageName.equals("ecm/cloneHome/cloneWiz_DB")) {
      Help.setHelpTopic(context, HELP_PAGE_CH_DB);
    }

  }

  /**
   * Setting help topic for compare pages
   * 
   * @param context
   * @param page
   * @throws HelpNoTopicFoundException
   */
  public static void setCompareHelpTopic(BajaContext context, Page page)
      throws HelpNoTopicFoundException {

    String pageName = page.getName();
    if (pageName == null)
      return;

  }

  /**
   * Setting help topic for History pages
   * 
   * @param context
   * @param page
   * @throws HelpNoTopicFoundException
   */
  public static void setHistoryHelpTopic(BajaContext context, Page page)
      throws HelpNoTopicFoundException {

    // A null page name returns before any comparison, leaving whatever topic was already recorded.
    String pageName = page.getName();
    if (pageName == null)
      return;

    // Each ecm/track/history page maps to exactly one topic; unmatched names fall through the
    // chain and set nothing.
    if (pageName.equals("ecm/track/history/historyOSKernel")) {
      Help.setHelpTopic(context, HELP_PAGE_HIST_KERNELPARAM);
    } else if (pageName.equals("ecm/track/history/historyOSComponents")) {
      Help.setHelpTopic(context, HELP_PAGE_HIST_COMPONENTS);
    } else if (pageName.equals("ecm/track/history/historyOSPatches")) {
      Help.setHelpTopic(context, HELP_PAGE_HIST_PATCHES);
    } else if (pageName.equals("ecm/track/history/historyOracleOther")) {
      Help.setHelpTopic(context, HELP_PAGE_HIST_ORACLEOTHER);
    } else if (pageName.equals("ecm/track/history/historyOracleSoftware")) {
      Help.setHelpTopic(context, HELP_PAGE_HIST_ORACLESOFTWARE);
    } else if (pageName.equals("ecm/track/history/historyOracleHardware")) {
      Help.setHelpTopic(context, HELP_PAGE_HIST_ORACLEHARDWARE);
    } else if (pageName.equals("ecm/track/history/historyFileSystems")) {
      Help.setHelpTopic(context, OS_FS_HIST_PAGE_HELP);
    } else if (pageName.equals("ecm/track/history/historyHostConfig")) {
      Help.setHelpTopic(context, HOST_CONFIG_HIST_PAGE_HELP);
    }

  }

  /**
   * This functions sets help topics for JSP page specific topics
   * 
   * @param pageInfo
   * @throws HelpNoTopicFoundException
   */
  public static void setJSPHelpTopic(PageInfo pageInfo)
      throws HelpNoTopicFoundException {

    // The file name from PageInfo is the lookup key, and the topic is written to the servlet
    // request rather than to a BajaContext.
    String pageName = pageInfo.getFileName();
    HttpServletRequest request = pageInfo.getServletRequest();
    if (pageName == null)
      return;

    // Keys come in two spellings, one with a leading slash and a .jsp suffix and one as bare paths
    // like "ecm/generic/view", so a caller's file name only matches if it is in exactly the listed
    // form.
    if (pageName.equals("/ecm/sql/sqlQuery.jsp"))
      Help.setHelpTopic(request, HELP_PAGE_SEARCH_SQLQUERY);

    else if (pageName.equals("/ecm/track/missingConfig")) {
      Help.setHelpTopic(request, HELP_PAGE_MISSING_CONFIG);
    } else if (pageName.equals("/ecm/track/missingTarget")) {
      Help.setHelpTopic(request, HELP_PAGE_MISSING_TARGET);
    } else if (pageName.equals("/ecm/history/configHistory.jsp")) {
      Help.setHelpTopic(request, HELP_PAGE_CFGHIST_GENERIC);
    } else if (pageName.equals("/ecm/history/configCustom.jsp")) {
      Help.setHelpTopic(request, HELP_PAGE_CFGHIST_GENERIC);
    } else if (pageName.equals("/ecm/history/configDetail.jsp")) {
      Help.setHelpTopic(request, HELP_PAGE_CFGHIST_DETAIL);
    } else if (pageName.equals("ecm/generic/view")) {
		// The generic view and compare pages share the same file name source as the JSP pages, so
		// both spellings pass through this one chain.
		Help.setHelpTopic(request, HELP_VIEW_GENERIC);
	} else if (pageName.equals("ecm/generic/compare")) {
		Help.setHelpTopic(request, HELP_COMPARE_GENERIC);
    } else if(pageName.equals("ecm/generic/oneRowDetail")) {
		Help.setHelpTopic(request, HELP_COMPARE_GENERIC_DETAILS);
    } else if(pageName.equals("ecm/generic/viewChildren")) {
		Help.setHelpTopic(request, HELP_VIEW_GENERIC_DETAILS);
	}
  }

  /**
   * This function Sets the help topic for search pages
   * 
   * @param context
   * @param page
   * @throws HelpNoTopicFoundException
   */
  public static void setSearchHelpTopic(BajaContext context, Page page)
      throws HelpNoTopicFoundException {

    // page must be non-null; a null name returns without setting a topic.
    String pageName = page.getName();
    if (pageName == null)
      return;

    // Every ecm/search page maps to one topic; names not listed set nothing and no exception is
    // raised by this chain.
    if (pageName.equals("ecm/search/searchConfiguration")) {
      Help.setHelpTopic(context, HELP_PAGE_SEARCH_CONFIG);
    } else if (pageName.equals("ecm/search/searchOracleProducts")) {
      Help.setHelpTopic(context, HELP_PAGE_SEARCH_PRODUCTS);
    } else if (pageName.equals("ecm/search/searchOneOffPatches")) {
      Help.setHelpTopic(context, HELP_PAGE_SEARCH_ONEOFF);
    } else if (pageName.equals("ecm/search/searchinitoraSettings")) {
      Help.setHelpTopic(context, HELP_PAGE_SEARCH_INITORA);
    } else if (pageName.equals("ecm/search/searchOSComponents")) {
      Help.setHelpTopic(context, HELP_PAGE_SEARCH_OSCOMP);
    } else if (pageName.equals("ecm/search/searchOSPatches")) {
      Help.setHelpTopic(context, HELP_PAGE_SEARCH_OSPATCH);
    } else if (pageName.equals("ecm/search/searchKernelParamSettings")) {
      Help.setHelpTopic(context, HELP_PAGE_SEARCH_KERNELPARAM);
    } else if (pageName.equals("ecm/search/searchKernelParamChanges")) {
      Help.setHelpTopic(context, HELP_PAGE_SEARCH_KERNELCHANGE);
    } else if (pageName.equals("ecm/search/searchFileSysOnHosts")) {
      Help.setHelpTopic(context, HELP_PAGE_SEARCH_FSHOST);
    } else if (pageName.equals("ecm/search/searchIntPatchesInHomes")) {
      Help.setHelpTopic(context, HELP_PAGE_SEARCH_INTPATCHHOMES);
    } else if (pageName.equals("ecm/search/searchOSHWSummaries")) {
      Help.setHelpTopic(context, HELP_PAGE_SEARCH_OSHWSUMMARIES);
    } else if (pageName.equals("ecm/search/searchOtherSWOnHosts")) {
      Help.setHelpTopic(context, HELP_PAGE_SEARCH_OTHERSW);
    } else if (pageName.equals("ecm/search/searchPatchsetsInHomes")) { 
      Help.setHelpTopic(context, HELP_PAGE_SEARCH_PATCHSETSHOMES);
    } else if (pageName.equals("ecm/search/searchConfigOnHosts")) {
        // searchConfigOnHosts maps to the same topic that setSearchFrameworkHelpTopic picks for
        // the SearchType value "NICCONFIGS".
        Help.setHelpTopic(context, HELP_PAGE_SEARCH_CONFIGHOSTS);
      } else if (pageName.equals("ecm/csa/searchCSACollections")) {
      Help.setHelpTopic(context, CSA_CLIENT_SEARCH_TOPIC);
    }

  }

  /**
   * Abstract function to set the help topic for Patching
   * 
   * @param context
   * @param page
   * @throws HelpNoTopicFoundException
   */
  public static void setPatchHelpTopic(BajaContext context, Page page)
      throws HelpNoTopicFoundException {

    // Reads the name from the page and returns on null, so the String overload is never reached
    // with a null name from this path.
    String pageName = page.getName();
    if (pageName == null)
      return;

    // Switching to the servlet request lets this overload and the PageInfo overload share the one
    // String-keyed chain below.
    HttpServletRequest request = context.getServletRequest();

    // HelpNoTopicFoundException from an unknown name is not caught here and propagates to the
    // caller, for example loadPatchHelpTopic.
    setPatchHelpTopic(request, pageName);
  }

  /**
   * Abstract function to set the help topic for Patching
   * 
   * @param pageInfo
   */
  public static void setPatchHelpTopic(PageInfo pageInfo) {

    // For JSP pages the file name plays the role of the page name; null returns early, as in the
    // BajaContext overload.
    String pageName = pageInfo.getFileName();
    if (pageName == null)
      return;

    // Unlike the BajaContext overload, this one catches the no-topic exception, so its callers
    // never see it.
    try {
      HttpServletRequest request = pageInfo.getServletRequest();
      setPatchHelpTopic(request, pageName);
    } catch (HelpNoTopicFoundException h) {
      // The exception is passed to Trace.displayException and the request is left without a topic.
      Trace.displayException(h);
    }
  }

  /**
   * This function is to set the help topic for various patching wizards
   * 
   * @param request
   * @param pageName
   * @throws HelpNoTopicFoundException
   */
  public static void setPatchHelpTopic(HttpServletRequest request,
      String pageName) throws HelpNoTopicFoundException {

    // pageName must be non-null, because equals is called on it; both wrappers check for null
    // before calling. For example, "ecm/patch/patchWiz_Homes" yields HELP_PAGE_ORACLE_HOMES, the
    // same topic string as the Targets step.
    if (pageName.equals("ecm/patch/patchWiz_Patch"))
      Help.setHelpTopic(request, HELP_PAGE_PATCH);
    else if (pageName.equals("ecm/patch/patchWiz_Targets"))
      Help.setHelpTopic(request, HELP_PAGE_TARGETS);
    else if (pageName.equals("ecm/patch/patchWiz_Dest"))
      Help.setHelpTopic(request, HELP_PAGE_DEST);
    else if (pageName.equals("ecm/patch/patchWiz_Homes"))
      Help.setHelpTopic(request, HELP_PAGE_ORACLE_HOMES);
    else if (pageName.equals("ecm/patch/patchWiz_Credentials"))
      Help.setHelpTopic(request, HELP_PAGE_CREDENTIALS);
    else if (pageName.equals("ecm/patch/patchWiz_Operation"))
      Help.setHelpTopic(request, HELP_PAGE_STAGEORAPPLY);
    else if (pageName.equals("ecm/patch/patchWiz_Schedule"))
      Help.setHelpTopic(request, HELP_PAGE_SCHEDULE);
    else if (pageName.equals("ecm/patch/patchWiz_Summary"))
      Help.setHelpTopic(request, HELP_PAGE_SUMMARY);
    else if (pageName.equals("ecm/patch/patchViewCriteria"))
      Help.setHelpTopic(request, HELP_PAGE_VIEWCRITERIA);
    else if (pageName.equals("ecm/patch/patchAddMultipleHosts"))
      Help.setHelpTopic(request, HELP_PAGE_MULTIHOST);
    else if (pageName.equals("ecm/patch/patchCacheTable"))
      Help.setHelpTopic(request, HELP_PAGE_CACHETABLE);
    else if (pageName.equals("ecm/patch/patchCacheAdd"))
      Help.setHelpTopic(request, HELP_PAGE_CACHEADD);
    else if (pageName.equals("ecm/patch/patchViewCriteria"))
      Help.setHelpTopic(request, HELP_PAGE_VIEWCRITERIA);
    else if (pageName.equals("ecm/ecmConfirmJob"))
      Help.setHelpTopic(request, HELP_PAGE_CONFJOB);
    else if (pageName.equals("ecm/patch/patchStageResults"))
      Help.setHelpTopic(request, HELP_PAGE_STAGERESULTS);
    else if (pageName.equals("ecm/patch/patchConfigParams"))
      Help.setHelpTopic(request, HELP_PAGE_CONFIGPARAMS);
    else if (pageName.equals("ecm/patch/cpf/patchAdvisories"))
      Help.setHelpTopic(request, HELP_CPF_PATCH_ADVISORIES);
    else if (pageName.equals("ecm/patch/cpf/affectedHomes"))
      Help.setHelpTopic(request, HELP_CPF_AFFECTED_HOMES);
    else if (pageName.equals("ecm/patch/cpf/remedies"))
      Help.setHelpTopic(request, HELP_CPF_REMEDIES);
    else if (pageName.equals("ecm/patch/cpf/remedyDetails"))
        Help.setHelpTopic(request, HELP_CPF_REMEDY_DETAILS);
    else if (pageName.equals("ecm/patch/cpf/lov/hostLov"))
      Help.setHelpTopic(request, HELP_CPF_HOST_LOV);
    else if (pageName.equals("ecm/patch/cpf/lov/dirLov"))
      Help.setHelpTopic(request, HELP_CPF_DIR_LOV);
    else if (pageName.equals("ecm/patch/cpf/lov/alertLov"))
      Help.setHelpTopic(request, HELP_CPF_ALERT_LOV);
    else if (pageName.equals("ecm/patch/cpf/lov/versionLov"))
      Help.setHelpTopic(request, HELP_CPF_VERSION_LOV);
    else if (pageName.equals("ecm/patch/cpf/groupAdvisories"))
        Help.setHelpTopic(request, HELP_CPF_GROUP);
    else if (pageName.equals("ecm/patch/cpf/remediesHomes"))
        Help.setHelpTopic(request, HELP_CPF_REMEDIES_HOMES);
    else if (pageName.equals("ecm/patch/cpf/remediesAdvisories"))
        Help.setHelpTopic(request, HELP_CPF_REMEDIES_ADVISORIES);
    else if (pageName.equals("ecm/patch/patchValidation"))
        Help.setHelpTopic(request, HELP_PATCH_VALIDATION);

    else {
      // Any name that matches no branch ends here, e.g. "ecm/patch/foo" throws with the message
      // "No topic for ecm/patch/foo."; the other BajaContext chains simply leave the topic unset.
      throw new HelpNoTopicFoundException("No topic for " + pageName + ".");
    }

  }

  /**
   * Declares no checked exception and has no final else, so an unknown page name leaves the topic
   * unset; page must be non-null.
   */
  public static void setHelpTopic(BajaContext context, Page page) {
    String pageName = page.getName();
    if (pageName == null) {
      // do nothing.
      return;
    }

    // Branch order matters only when two keys are equal; each key here appears once, so the first
    // and only match decides.
    if (pageName.equals("functions"))
      Help.setHelpTopic(context, SM_PAGE_HELP);
    else if (pageName.equals("ecm/track/InstalledComponent"))
      Help.setHelpTopic(context, COMPONENT_INSTALLATIONS_PAGE_HELP);
    else if (pageName.equals("ecm/track/InstancesPerComponent"))
      Help.setHelpTopic(context, INSTANCE_INSTALLATIONS_PAGE_HELP);
    else if (pageName.equals("ecm/track/view/hostConfigSummary")) {
      page.getProperty("importedFilename");
      Help.setHelpTopic(context, SNAPSHOT_SUMMARY_PAGE_HELP);
    } else if (pageName.equals("ecm/track/impInventory"))
      Help.setHelpTopic(context, SNAPSHOT_SUMMARY_PAGE_FILE_HELP);
    else if (pageName.equals("ecm/track/hc/view/hardware"))
      Help.setHelpTopic(context, HW_VIEW_PAGE_HELP);
    else if (pageName.equals("ecm/track/hc/view/osGeneral"))
      Help.setHelpTopic(context, OS_VIEW_GENERAL_PAGE_HELP);
    else if (pageName.equals("ecm/track/hc/view/osFileSystems"))
      Help.setHelpTopic(context, OS_VIEW_FILE_SYS_PAGE_HELP);
    else if (pageName.equals("ecm/track/hc/view/osComponents")) {
      // The topic for this page depends on a request parameter, so the servlet request is read
      // from the context.
      HttpServletRequest request = context.getServletRequest();
      // osComponentType may be missing, in which case getParameter returns null and the patches
      // topic is used.
      String componentType = request.getParameter("osComponentType");
      // Checking null first avoids calling equals on a missing parameter; e.g. "Package" gives the
      // packages topic, and "Patch" or no parameter gives the patches topic.
      if (componentType != null && componentType.equals("Package"))
        Help.setHelpTopic(context, OS_VIEW_PACKAGES_PAGE_HELP);
      else
        Help.setHelpTopic(context, OS_VIEW_PATCHES_PAGE_HELP);
    }
    else if (pageName.equals("ecm/track/hc/view/vendorSoftware"))
      Help.setHelpTopic(context, VENDOR_VIEW_PAGE_HELP);
    else if (pageName.equals("ecm/track/view/oracleHome"))
      Help.setHelpTopic(context, INVENTORY_VIEWER_OH_PAGE_HELP);
    else if (pageName.equals("ecm/track/view/oracleComp"))
      Help.setHelpTopic(context, ORA_COMPONENT_PAGE_HELP);
    else if (pageName.equals("ecm/track/view/oraclecompDetails")) {
      // A page property, not a request parameter, decides this case: any non-null patchName value,
      // even an empty string, selects the patch details topic.
      String patchsetPatch = page.getProperty("patchName");
      if (patchsetPatch != null)
        Help.setHelpTopic(context, PATCH_DETAILS);
      else
        Help.setHelpTopic(context, COMP_DETAILS_PAGE_HELP);
    } else if (pageName.equals("ecm/track/compareOracleProducts"))
      Help.setHelpTopic(context, COMPARE_PRODUCTS_PAGE_HELP);
    else if (pageName.equals("ecm/track/hc/compare/osComponents")) {
      // Same rule as the view osComponents page, but choosing between the compare packages and
      // compare patches topics.
      HttpServletRequest request = context.getServletRequest();
      String componentType = request.getParameter("osComponentType");
      if (componentType != null && componentType.equals("Package"))
        Help.setHelpTopic(context, OS_COMPARE_PACKAGES_PAGE_HELP);
      else
        Help.setHelpTopic(context, OS_COMPARE_PATCHES_PAGE_HELP);
    }
    else if (pageName.equals("ecm/track/compare/compareWiz_SelectSFile"))
      Help.setHelpTopic(context, COMPARE_WIZ_FILE_FILE_CS_HELP);
    else if (pageName.equals("ecm/track/update/updateWiz_Targets"))
      Help.setHelpTopic(context, UPDATE_WIZ_HELP);
    else if (pageName.equals("ecm/track/view/oneoffDetails"))
      Help.setHelpTopic(context, ONE_OFF_PATCH_DETAILS);
    else if (pageName.equals("ecm/track/view/patchsetpatches"))
      Help.setHelpTopic(context, PATCHSET_PATCHES);
    else if (pageName.equals("monitoring/hostGroupInventory")) {
      // For example, the property "instOSPatchDetails" selects the installed patch topic, while a
      // null or any other value selects the not-installed topic.
      String inStat = page.getProperty("showosPatchDetails");
      if (inStat != null && inStat.equals("instOSPatchDetails"))
        Help.setHelpTopic(context, OS_PATCH_PAGE_HELP);
      else
        Help.setHelpTopic(context, OS_PATCH_NOT_INSTALLED_PAGE_HELP);
    } else if (pageName.equals("ecm/track/compare/compareWizardSelectSecondFile"))
      Help.setHelpTopic(context, COMPARE_WIZ_FILE_FILE_CS_HELP);
    else if (pageName.equals("ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison"))
      Help.setHelpTopic(context, COMPARE_PRODUCTS_PAGE_HELP);
    else if (pageName.equals("ecm/track/hc/compare/hardware"))
      Help.setHelpTopic(context, HARDWARE_COMPARE_PAGE_HELP);
    else if (pageName.equals("ecm/track/hc/compare/osGeneral"))
      Help.setHelpTopic(context, OS_COMPARE_GENERAL_PAGE_HELP);
    else if (pageName.equals("ecm/track/hc/compare/osFileSystems"))
      Help.setHelpTopic(context, OS_COMPARE_FS_PAGE_HELP);
    else if (pageName.equals("ecm/track/compare/snapshotComparisonSummaryPage"))
      Help.setHelpTopic(context, SNAPSHOT_COMPARISON_SUMMARY_PAGE_HELP);
    else if (pageName.equals("ecm/track/oraclePatchesInventory"))
      Help.setHelpTopic(context, INTERIM_PATCHES_PAGE_HELP);
    else if (pageName.equals("ecm/track/OracleHomesList")) {
      // For example, "instInterimPatchDetails" selects the installed interim patch topic; null or
      // any other value selects the not-installed topic.
      String patchType = page.getProperty("showinterimPatchDetails");
      if (patchType != null && patchType.equals("instInterimPatchDetails"))
        Help.setHelpTopic(context, INTERIM_PATCH_PAGE_HELP);
      else
        Help.setHelpTopic(context, INTERIM_PATCH_NOT_INST_PAGE_HELP);
    } else if (pageName.equals("ecm/track/osPatchesInventory"))
      Help.setHelpTopic(context, OS_PATCHES_PAGE_HELP);
    else if (pageName.equals("ecm/track/hc/compare/selectedOracleComponentsComparisonDetails"))
      Help.setHelpTopic(context, INVENTORY_COMPARISON_DETAIL_PAGE_HELP);
    else if (pageName.equals("ecm/track/compare/compareWizardSelectFirstTarget"))
      Help.setHelpTopic(context, HELP_PAGE_HOST);
    else if (pageName.equals("ecm/track/compare/compareWizardSelectSecondTarget"))
      Help.setHelpTopic(context, HELP_PAGE_SECONDHOST);
    else if (pageName.equals("ecm/track/compareWizard/compareWiz_ComparisonHosts"))
      Help.setHelpTopic(context, HELP_PAGE_1N_COMPARISONHOSTS);
    else if (pageName.equals("ecm/track/compareWizard/compareWiz_AddMultHosts"))
      Help.setHelpTopic(context, HELP_PAGE_1N_MULTHOSTS);
    else if (pageName.equals("ecm/track/compareWizard/compareWiz_Schedule"))
      Help.setHelpTopic(context, HELP_PAGE_1N_SCHEDULE);
    else if (pageName.equals("ecm/track/compareWizard/compareWiz_Review"))
      Help.setHelpTopic(context, HELP_PAGE_1N_REVIEW);
    else if (pageName.equals("ecm/patch/critical/patchAdvisories"))
      Help.setHelpTopic(context, HELP_PAGE_PATCH_ADVISORIES);
    else if (pageName.equals("ecm/patch/critical/patchAdvisoriesCriticalPatch"))
      Help.setHelpTopic(context, HELP_PAGE_CRITICAL_PATCH);
  }

  /**
   * Setting help topic in Search FW
   * 
   * @param pageInfo
   * @throws HelpNoTopicFoundException
   */

  public static void setSearchFrameworkHelpTopic(PageInfo pageInfo)
      throws HelpNoTopicFoundException {

    // Unlike the other PageInfo methods, this one keys on the SearchType request parameter, not on
    // the file name.
    HttpServletRequest request = pageInfo.getServletRequest();
    String SearchType = request.getParameter("SearchType");

    // With no SearchType parameter the method returns without setting a topic.
    if (SearchType == null)
      return;

    // Values are compared exactly and case-sensitively; an unlisted value such as
    // "oracle_products" sets nothing, and the method itself throws nothing for it.
    if (SearchType.equals("ORACLE_PRODUCTS")) {
      Help.setHelpTopic(request, HELP_PAGE_SEARCH_PRODUCTS);
    } else if (SearchType.equals("OSREGSW")) {
      Help.setHelpTopic(request, HELP_PAGE_SEARCH_OTHERSW);
    } else if (SearchType.equals("PATCHSETS_INSTALLED")) {
      Help.setHelpTopic(request, HELP_PAGE_SEARCH_PATCHSETSHOMES);
    } else if (SearchType.equals("NICCONFIGS")) {
      Help.setHelpTopic(request, HELP_PAGE_SEARCH_CONFIGHOSTS);
	} else if (SearchType.equals("FSYSTEMS")) {
      Help.setHelpTopic(request, HELP_PAGE_SEARCH_FSHOST);
    } else if (SearchType.equals("OSPROPERTYSETTINGS")) {
      Help.setHelpTopic(request, HELP_PAGE_SEARCH_KERNELPARAM);
    } else if (SearchType.equals("OSPROPERTYCHANGES")) {
      Help.setHelpTopic(request, HELP_PAGE_SEARCH_KERNELCHANGE);
    } else if (SearchType.equals("OSCOMPONENTS")) {
      Help.setHelpTopic(request, HELP_PAGE_SEARCH_OSCOMP);
    } else if (SearchType.equals("OSPATCHES")) {
      Help.setHelpTopic(request, HELP_PAGE_SEARCH_OSPATCH);
    } else if (SearchType.equals("HARDWARESUMMARIES")) {
      Help.setHelpTopic(request, HELP_PAGE_SEARCH_OSHWSUMMARIES);
   }
  }

  /**
   * Setting the help topic for CS config based pages
   * 
   * @param pageInfo
   * @throws HelpNoTopicFoundException
   */
  public static void setConfigHelpTopic(PageInfo pageInfo)
      throws HelpNoTopicFoundException {

    // The request is taken before the null check, but it is only used once a name has matched.
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = pageInfo.getFileName();
    if (pageName == null)
      return;

    // Every ecm/config page name listed maps to one topic; the exact folder decides which compare
    // topic is chosen.
    if (pageName.equals("ecm/config/savedConfig"))
      Help.setHelpTopic(request, HELP_VIEW_SAVED_CONFIGS_PAGE);
    else if (pageName.equals("ecm/config/deleteSavedConfigs"))
      Help.setHelpTopic(request, HELP_MULTIPLE_DELETE_SAVED_CONFIGS_PAGE);
    else if (pageName.equals("ecm/config/compare/compareWizFirstConfig"))
      Help.setHelpTopic(request, HELP_COMPARE_CONFIG_FIRST_PAGE);
    else if (pageName.equals("ecm/config/compare/compareWizSecondConfig"))
      Help.setHelpTopic(request, HELP_COMPARE_CONFIG_SECOND_PAGE);
    else if (pageName.equals("ecm/config/compareWizard/compareWizFirstConfig"))
      Help.setHelpTopic(request, HELP_COMPARE_MULTIPLE_CONFIGS_FIRST_PAGE);
    else if (pageName.equals("ecm/config/compareWizard/compareWizComparisonConfigs"))
      Help.setHelpTopic(request, HELP_COMPARE_MULTIPLE_CONFIGS_SECOND_PAGE);
    else if (pageName.equals("ecm/config/compareWizard/compareWizAddMoreConfigs"))
      Help.setHelpTopic(request, HELP_COMPARE_MULTIPLE_CONFIGS_ADD_PAGE);
    else if (pageName.equals("ecm/config/compareWizard/compareWizSchedule"))
      Help.setHelpTopic(request, HELP_COMPARE_MULTIPLE_CONFIGS_SCHEDULE_PAGE);
    else if (pageName.equals("ecm/config/compareWizard/compareWizReview"))
      Help.setHelpTopic(request, HELP_COMPARE_MULTIPLE_CONFIGS_REVIEW_PAGE);
    else {
      // Unknown config page names raise HelpNoTopicFoundException, which the caller must handle.
      throw new HelpNoTopicFoundException("No topic for " + pageName + ".");
    }
  }

  /**
   * Set Help Topic for LINUX host patching pages (Except groups)
   * @param pageInfo
   */
  public static void setHostPatchHelpTopic(PageInfo pageInfo) throws HelpNoTopicFoundException
  {
    // Covers the host patching pages other than the group wizard steps, which
    // setHostPatchGroupWizHelpTopic handles.
    String pageName = pageInfo.getFileName();
    
    // A null file name returns early; that is the only case that neither sets a topic nor throws.
    if (pageName == null)
      return;
    
    HttpServletRequest request = pageInfo.getServletRequest();
    
    // Each ecm/hostpatch page name listed maps to one topic, and the first match wins.
    if (pageName.equals("ecm/hostpatch/groupsHome"))
      Help.setHelpTopic(request, HELP_HOST_PATCH_GROUPS_HOME);
    else if (pageName.equals("ecm/hostpatch/ePatchSelPkgs"))
      Help.setHelpTopic(request, HELP_HOST_PATCH_EPATCH_SEL_PKGS);
    else if (pageName.equals("ecm/hostpatch/ePatchSelHosts"))
      Help.setHelpTopic(request, HELP_HOST_PATCH_EPATCH_SEL_HOSTS);
    else if (pageName.equals("ecm/hostpatch/ePatchSetCredentials"))
      Help.setHelpTopic(request, HELP_HOST_PATCH_EPATCH_SET_CREDENTIALS);
    else if (pageName.equals("ecm/hostpatch/ePatchScripts"))
      Help.setHelpTopic(request, HELP_HOST_PATCH_EPATCH_SCRIPTS);
    else if (pageName.equals("ecm/hostpatch/ePatchReview"))
      Help.setHelpTopic(request, HELP_HOST_PATCH_EPATCH_REVIEW);
    else if (pageName.equals("ecm/hostpatch/complianceHome"))
      Help.setHelpTopic(request, HELP_HOST_PATCH_COMPLIANCE_HOME);
    else if (pageName.equals("ecm/hostpatch/complianceAllGroups"))
      Help.setHelpTopic(request, HELP_HOST_PATCH_COMPLIANCE_ALL_GROUPS);
    else if (pageName.equals("ecm/hostpatch/complianceGroup"))
      Help.setHelpTopic(request, HELP_HOST_PATCH_COMPLIANCE_GROUP);
    else if (pageName.equals("ecm/hostpatch/complianceAllHosts"))
      Help.setHelpTopic(request, HELP_HOST_PATCH_COMPLIANCE_ALL_HOSTS);
    else if (pageName.equals("ecm/hostpatch/complianceHost"))
      Help.setHelpTopic(request, HELP_HOST_PATCH_COMPLIANCE_HOST);
    else if (pageName.equals("ecm/hostpatch/complianceHistory"))
      Help.setHelpTopic(request, HELP_HOST_PATCH_COMPLIANCE_HISTORY);
    else if (pageName.equals("ecm/hostpatch/undoPatchingAction"))
        Help.setHelpTopic(request, HELP_HOST_PATCH_UNDO_PATCHING_ACTION);
    else if (pageName.equals("ecm/hostpatch/undoPatchingPkgs"))
        Help.setHelpTopic(request, HELP_HOST_PATCH_UNDO_PATCHING_PKGS);
    else if (pageName.equals("ecm/hostpatch/undoPatchingHosts"))
        Help.setHelpTopic(request, HELP_HOST_PATCH_UNDO_PATCHING_HOSTS);
    else if (pageName.equals("ecm/hostpatch/undoPatchingCreds"))
        Help.setHelpTopic(request, HELP_HOST_PATCH_UNDO_PATCHING_CREDS);
    else if (pageName.equals("ecm/hostpatch/undoPatchingScripts"))
        Help.setHelpTopic(request, HELP_HOST_PATCH_UNDO_PATCHING_SCRIPTS);
    else if (pageName.equals("ecm/hostpatch/undoPatchingReview"))
        Help.setHelpTopic(request, HELP_HOST_PATCH_UNDO_PATCHING_REVIEW);
    else
    {
      // Any other page name throws; the message reads "No help topic for", unlike the "No topic
      // for" text used by the patch and config chains.
      throw new HelpNoTopicFoundException("No help topic for " + pageName + ".");
    }
  }

  /**
   * Set Help Topic for the patch group wizard pages for both creation and edit
   * @param pageInfo
   * @param action
   */
  public static void setHostPatchGroupWizHelpTopic(PageInfo pageInfo, String action) throws HelpNoTopicFoundException
  {
    // A null file name returns before action is read, so action may be null only in that case.
    String pageName = pageInfo.getFileName();
    
    if (pageName == null)
      return;

    // Only this exact action value selects the create topics; any other non-null value, such as
    // "editGroup", selects the edit topics.
    final String CREATE_GROUP = "createGroup";
    
    // The topic is stored on the servlet request taken from PageInfo.
    HttpServletRequest request = pageInfo.getServletRequest();
    // action must be non-null here, since equals is called on it.
    if (action.equals(CREATE_GROUP))
    {
      // Both branches test the same six page names, so one wizard page can show different help
      // depending only on action.
      if (pageName.equals("ecm/hostpatch/groupProperties"))
        Help.setHelpTopic(request, HELP_HOST_PATCH_CREATE_GROUP_PROPERTIES);
      else if (pageName.equals("ecm/hostpatch/groupRepositories"))
        Help.setHelpTopic(request, HELP_HOST_PATCH_CREATE_GROUP_REPOSITORIES);
      else if (pageName.equals("ecm/hostpatch/groupSetCredentials"))
        Help.setHelpTopic(request, HELP_HOST_PATCH_CREATE_GROUP_SET_CREDENTIALS);
      else if (pageName.equals("ecm/hostpatch/groupPatchScripts"))
        Help.setHelpTopic(request, HELP_HOST_PATCH_CREATE_GROUP_SCRIPTS);
      else if (pageName.equals("ecm/hostpatch/groupUpdateSchedule"))
        Help.setHelpTopic(request, HELP_HOST_PATCH_CREATE_GROUP_UPDATE_SCHEDULE);
      else if (pageName.equals("ecm/hostpatch/groupReview"))
        Help.setHelpTopic(request, HELP_HOST_PATCH_CREATE_GROUP_REVIEW);
      else
      {
        // A page name outside the six wizard steps throws even when the action is "createGroup".
        throw new HelpNoTopicFoundException("No help topic for " + pageName + ".");
      }
    }
    else
    {
      // Edit flow: the same page names map to the HELP_HOST_PATCH_EDIT_GROUP_* topics, and the
      // scripts step shares its topic string with the create flow.
      if (pageName.equals("ecm/hostpatch/groupProperties"))
        Help.setHelpTopic(request, HELP_HOST_PATCH_EDIT_GROUP_PROPERTIES);
      else if (pageName.equals("ecm/hostpatch/groupRepositories"))
        Help.setHelpTopic(request, HELP_HOST_PATCH_EDIT_GROUP_REPOSITORIES);
      else if (pageName.equals("ecm/hostpatch/groupSetCredentials"))
        Help.setHelpTopic(request, HELP_HOST_PATCH_EDIT_GROUP_SET_CREDENTIALS);
      else if (pageName.equals("ecm/hostpatch/groupPatchScripts"))
        Help.setHelpTopic(request, HELP_HOST_PATCH_EDIT_GROUP_SCRIPTS);
      else if (pageName.equals("ecm/hostpatch/groupUpdateSchedule"))
        Help.setHelpTopic(request, HELP_HOST_PATCH_EDIT_GROUP_UPDATE_SCHEDULE);
      else if (pageName.equals("ecm/hostpatch/groupReview"))
        Help.setHelpTopic(request, HELP_HOST_PATCH_EDIT_GROUP_REVIEW);
      else
      {
        // An unknown page in the edit flow throws, just like in the create flow.
        throw new HelpNoTopicFoundException("No help topic for " + pageName + ".");
      }
    }
  }

};
