package oracle.sysman.eml.ecm.spf;

/**
 * This class is used to store Constant values used in the Search Page
 * Framework.
 */
public class SearchPageConstants
{
  /**
   * The three keys value, state and source make up the hashtable returned by handleEventBean.
   */
  public static final String VALUE = "value";

  public static final String STATE = "state";

  public static final String SOURCE = "source";

  public static final String SEARCH_RESULT_TABLE = "resultTable";

  public static final String ALL = "all";

  /**
   * The disabled and disabled_by key names are used together.
   */
  public static final String DISABLED_KEY = "disabled";

  public static final String DISABLED_BY_KEY = "disabled_by";

  public static final String RESULT_TABLE_HEADER = "Results";

  public static final String HOST = "host";

  public static final String ERROR_MSG = "ErrorMessage";

  public static final String SEARCH_TYPE_ERROR = "SearchTypeError";

  public static final String TYPE_ERROR = "integratorErrors";

  public static final String FUNCTIONS_TAB = "functions";

  public static final String SUB_TAB = "dummySubTab";

  public static final String FUNCTION_TAB_URL = "functionsTab";

  /**
   * The default file name used when results are saved to a file.
   */
  public static final String SAVE_TO_FILE_NAME = "Result.csv";

  public static final String TEXT_DATA_KEY = "columnKey";

  public static final String LINK_DATA_KEY = "columnLink";

  // page property used to extract value from the HttpServletRequest for operating system filter.
  public static final String OS_PAGE_PROPERTY = "operatingSystem";

  // page property used to extract value from the HttpServletRequest for component type filter
  public static final String COMPONENT_TYPE_PAGE_PROPERTY = "componentType";

  // page property used to extract value from the HttpServletRequest for base version filter
  public static final String BASE_VERSION_PAGE_PROPERTY = "baseVersion";

  // page property used to extract value from the HttpServletRequest for product name filter
  public static final String PRODUCT_NAME_PAGE_PROPERTY = "productName";

  // Integrator codes which match the declaration of Search Beans
  public static final String ORACLE_PRODUCTS = "ORACLE_PRODUCTS";

  /**
   * The integrator codes here must match the names under which the search beans are declared.
   */
  public static final String OSREGSW = "OSREGSW";

  public static final String PATCHSETS_INSTALLED = "PATCHSETS_INSTALLED";

  public static final String NICCONFIGS = "NICCONFIGS";

  public static final String FSYSTEMS = "FSYSTEMS";

  public static final String OSPROPERTYSETTINGS = "OSPROPERTYSETTINGS";

  public static final String OSPROPERTYCHANGES = "OSPROPERTYCHANGES";

  public static final String OSCOMPONENTS = "OSCOMPONENTS";

  public static final String OSPATCHES = "OSPATCHES";

  public static final String HARDWARESUMMARIES = "HARDWARESUMMARIES";

  public static final String STYLE_LABEL = "OraTipLabel";

  public static final String STYLE_TEXT = "OraTipText";

  public static final String YES = "yes";

  /**
   * The JSP that renders the search page.
   */
  public static final String JSP_FILE_NAME = "/ecm/search/searchPage.jsp";

  /**
   * Shown when an integrator does not override getPageHeader.
   */
  public static final String DEFAULT_HEADER_STRING = "Page Header for Search Page -- implement public String getPageHeader(); in your Integrator Search class";

  /**
   * The offending type is appended directly after the trailing "-- ".
   */
  public static final String SEARCH_TYPE_ERROR_MSG = "Integrator Search Type passed is Incorrect -- It may not be registered with the SearchPage Framework ! Wrong Type is -- ";

  public static final String SDKBUNDLE = "oracle.sysman.emSDK.eml.SDKUIMsg";

  public static final String CONFIGBUNDLE = "oracle.sysman.resources.eml.ecm.history.ConfigHistoryMsg";

  public static final String TRACKBUNDLE = "oracle.sysman.eml.ecm.resources.TrackResourceBundle";

  // Input text Field where User input query is entered.Should be same as teh name in PageBean
  public static final String EVENT = "event";

  // Should be Same as the name of the default button defined in the PageBean.
  public static final String DEFAULT_BEAN = "defaultBean";

  // Take input from the Input text field for file name where Data Needs to be saved.
  public static final String SAVE_TO_FILE = "savetofile";

  // Should be same as the name of the button defined in PageBean
  public static final String DO_LOAD = "doLoad";

  // Should be same as the name of the top level button defined in PageBean
  public static final String DO_SEARCH = "doSearch";

  // Should be same as the name of the hidden field defined in the PageBean
  public static final String SORT = "sort";

  // Should be same as the name of the hidden field defined in the PageBean
  public static final String GOTO = "goto";

  // Should be same as that defined in the Properties file for searchPage Bundle.
  public static final String MAIN_TXT = "mainText";

  // Should be same as that defines in the properties file for searchPage Bundle.
  public static final String TITLE_TXT = "titleText";

  // Defined in SharedBundle
  public static final String LBL_HOSTNAME = "LBL_HOSTNAME";

  // Defined in SharedBundle
  public static final String GRP_ADMIN_PAGE = "GRP_ADMIN_PAGE";

  // Defined in SharedBundle
  public static final String LBL_MEMBEROF = "LBL_MEMBEROF";

  /**
   * The literal $ is part of both the constant's name and its key; the value is kept exactly as
   * written.
   */
  public static final String LBL_HOSTNAME$LBL_TARGETTYPE = "LBL_HOSTNAME$LBL_TARGETTYPE";

  public static final String TITLE_SEARCHCONFIGURATIONS = "TITLE_SEARCHCONFIGURATIONS";

  public static final String TITLE_GROUP_ADMIN_PAGE = "TITLE_GROUP_ADMIN_PAGE";

  // Property used to extract value from the HttpServlet request to find what type of error page is used when actually required to jump to an error page
  public static final String ERROR_PAGE_TYPE = "ERROR_PAGE_TYPE";

  /**
   * Resource bundle names, given as fully qualified base names.
   */
  public static final String SEARCH_BUNDLE = "oracle.sysman.eml.ecm.search.util.SearchResourceBundle";

  // Should be same as the name of the  button defined in PageBean
  public static final String SQL_SEARCH = "sqlsearch";

  // Should be same as the name of the  button defined in PageBean
  public static final String INITGROUP_SELECT = "initGroupSelection";

  // Should be same as the name of the  button defined in PageBean
  public static final String INITHOST_SELECT = "initHostSelection";

  // Should be same as the name of the  button defined in PageBean
  public static final String PROC_SEL_TARGETS = "processSelectedTargets";


  // Help topics for the search pages
  public static final String HELP_PAGE_SEARCH_FSHOST = "invsearch_file_systems_on_hosts_page";

  /**
   * Help topic ids; each one must match a topic registered for its search page.
   */
  public static final String HELP_PAGE_SEARCH_OSHWSUMMARIES = "invsearch_host_operating_system_and_hardware_summaries_page";

  public static final String HELP_PAGE_SEARCH_OTHERSW = "invsearch_other_software_installed_on_hosts_page";

  public static final String HELP_PAGE_SEARCH_PATCHSETSHOMES = "invsearch_patchsets_installed_in_homes_page";

  public static final String HELP_PAGE_SEARCH_CONFIGHOSTS = "invsearch_nic_configurations_on_hosts_page";

  public static final String HELP_PAGE_SEARCH_PRODUCTS = "invsearch_oracle_products_installed_on_all_oracle_homes_page";

  public static final String HELP_PAGE_SEARCH_OSCOMP = "invsearch_operating_system_components_installed_on_all_hosts_page";

  public static final String HELP_PAGE_SEARCH_OSPATCH = "invsearch_operating_system_patches_installed_on_all_hosts_page";

  public static final String HELP_PAGE_SEARCH_KERNELPARAM = "invsearch_kernel_parameter_settings_on_all_hosts_page";

  public static final String HELP_PAGE_SEARCH_KERNELCHANGE = "invsearch_kernel_parameter_changes_on_all_hosts_page";

  // Needed for sorting
  public static final String NAMED_STRING_COMPARATOR = "oracle.sysman.eml.mntr.util.NamedStringComparator";

  /**
   * Comparator class names given as strings; the last one refers to a nested class, so it uses $
   * in the binary name.
   */
  public static final String NAMED_VALUE_COMPARATOR = "oracle.sysman.eml.mntr.util.NamedValueComparator";

  public static final String FORMATTED_DATE_COMPARATOR = "oracle.sysman.eml.ecm.track.TrackComparator$FormattedTimestampComparator";

}
