package oracle.sysman.emx.ui;

/**
 * Shared keys, page names, icon paths and cache keys for the plugin UI pages.
 */
public interface TCConstants
{
  /**
   * The key which maps to the TargetType
   */
  public static final String TARGET_TYPE_KEY = "mpType";

  /**
   * The key which maps to the Version
   */
  public static final String VERSION_KEY = "mpVersion";

  /**
   * The key which maps to the OMS version
   */
  public static final String OMS_VERSION_KEY = "mpOmsVersion";

  /**
   * The key which maps to a description in the ToolCenter
   */
  public static final String DESCRIPTION_KEY = "description";

  /**
   * The key which maps to the deployment requirements
   */
  public static final String DEPLOY_REQS_KEY = "deploymentRequirements";

  /**
   * The key which maps to the image information
   */
  public static final String REFRESH_ICON_KEY = "refreshIcon";

  /**
   * The key which maps to the group name
   */
  public static final String GROUP_NAME_KEY = "groupName";

  /**
   * The key which maps to the group members
   */
  public static final String GROUP_MEMBERS_KEY = "groupMembers";

  /**
   * The image for deploy
   */
  public static final String DEPLOY_ICON = "/em/images/movein_enabled.gif";

  /**
   * The image for undeploy
   */
  public static final String UNDEPLOY_ICON = "/em/images/moveout_enabled.gif";

  /**
   * The image for delete
   */
  public static final String DELETE_ICON = "/em/images/deleteicon_enabled.gif";

  /**
   * The image for archive
   */
  public static final String EXPORT_ICON = "/em/images/session.gif";

  /**
   * The image for group information
   */
  public static final String GROUP_INFO_ICON = "/em/images/infoicon_status.gif";

  /**
   * The image for group remove
   */
  public static final String GROUP_REMOVE_ICON = "/em/images/removeField.jpg";

  /**
   * The image for group edit
   */
  public static final String GROUP_EDIT_ICON = "/em/images/updateicon_enabled.gif";

  /**
   * The image for no published management plugins
   */
  public static final String NO_PREFS_ICON = "/em/images/criticalind_status.gif";

  /**
   * The name property
   */
  public static final String NAME_PAGE_PROPERTY = "name";

  /**
   * The group name property
   */
  public static final String GROUP_NAME_PAGE_PROPERTY = "group";

  /**
   * The Type property
   */
  public static final String TYPE_PAGE_PROPERTY = "type";

  /**
   * The Version property
   */
  public static final String VERSION_PAGE_PROPERTY = "version";

  /**
   * The AGENT property
   */
  public static final String AGENT_PAGE_PROPERTY = "agent";

  /**
   * The ArchiveName property
   */
  public static final String ARCHIVE_NAME_PROPERTY = "archive";

  public static final String TARGET_SELECTION = "targetSelection";

  /**
   * The DATE property
   */
  public static final String DATE_PAGE_PROPERTY = "date";

  /**
   * The STATUS property
   */
  public static final String STATUS_PAGE_PROPERTY = "status";

  /**
   * The src property
   */
  public static final String SRC_PAGE_PROPERTY = "src";

  /**
   * Prefix for page names
   */
  public static final String PAGE_PREFIX = "emx/";

  /**
   * The Tool Center page
   */
  public static final String TOOL_CENTER_PAGE = "home";

  /**
   * The Confirm Delete page
   */
  public static final String CONFIRM_DELETE_PAGE = "confirmDelete";

  /**
   * The Confirm Export page
   */
  public static final String CONFIRM_EXPORT_PAGE = "confirmExport";

  /**
   * The Export page
   */
  public static final String EXPORT_PAGE = "management_plugin_archive.jar";

  /**
   * The Details page
   */
  public static final String DETAILS_PAGE = "details";

  /**
   * The Edit Groups page
   */
  public static final String GROUP_EDIT_PAGE = "groupEdit";

  /**
   * The Import page
   */
  public static final String IMPORT_PAGE = "import";

  /**
   * The Deployment page
   */
  public static final String DEPLOY_PAGE = "deploy";

  /**
   * The Deployment Verification page
   */
  public static final String DEPLOY_VERIFY_PAGE = "deployVerify";

  /**
   * The Deployment Review page
   */
  public static final String DEPLOY_REVIEW_PAGE = "deployReview";

  /**
   * The Deployment Results page
   */
  public static final String DEPLOY_RESULTS_PAGE = "deploymentStatus";

  /**
   * The Deployment Errors page
   */
  public static final String DEPLOY_ERRORS_PAGE = "deploymentErrors";

  /**
   * The Deployment Plan page
   */
  public static final String DEPLOY_PLAN_PAGE = "deploymentPlan";

  /**
   * The Undeployment page
   */
  public static final String UNDEPLOY_PAGE = "undeploy";

  /**
   * The Deployment Processing page
   */
  public static final String DEPLOY_PROCESSING_PAGE = "deployProcessing";

  /**
   * The Undeployment Processing page
   */
  public static final String UNDEPLOY_PROCESSING_PAGE = "undeployProcessing";

  /**
   * The key used to indicate which icon to use within the
   * error bean
   */
  public static final String NODE_KEY = "node";

  /**
   * The value used to indicate that the error icon is to be used
   */
  public static final String ERR_NODE_VALUE = "errNode";

  /**
   * The key used to when an error occurs
   */
  public static final String ERR_MSG_KEY = "errMsg";

  /**
   * The value used to indicate that the ok icon is to be used
   */
  public static final String OK_NODE_VALUE = "okNode";

  /**
   * The key used to hold the exception thrown
   */
  public static final String ERR_DATA_KEY = "errData";

  /**
   * The key used to hold error messages for display in the tool center (for group management etc)
   */
  public static final String TOOL_CENTER_ERROR_MESSAGE_KEY = "toolCenterErrorMessage";

  /**
   * The key used to hold the type of error message for display in the tool center (for group management etc)
   */
  public static final String TOOL_CENTER_MESSAGE_TYPE_KEY = "toolCenterMessageType";

  /**
   * The key to use for the row index
   */
  public static final String ROW_KEY = "row";

  /**
   * The key to use for the groups information
   */
  public static final String GROUP_KEY = "groups";

  /**
   * The key to use for the uploaded information
   */
  public static final String UPLOADED_KEY = "uploaded";

  /**
   * The key to use for the archiveName information
   */
  public static final String ARCHIVE_NAME_KEY = "archiveName";

  /**
   * The key to use for the selected information
   */
  public static final String SELECTED_KEY = "selected";

  /**
   * The key into the cached object for archive list header
   */
  public static final String ARCHIVE_LIST_HEADER_KEY = "listHeader";

  /**
   * The key into the cached object for archive group header
   */
  public static final String ARCHIVE_GROUP_HEADER_KEY = "groupHeader";

  /**
   * The key to use for the plugins information
   */
  public static final String PLUGINS_KEY = "plugins";

  /**
   * The key to use for the title information
   */
  public static final String PAGE_TITLE_KEY = "title";

  /**
   * The key to map to the page details for the deployment etc page
   */
  public static final String CACHEKEY_DETAILS_BEAN = "emxDetailsBean";

  /**
   * The key to map to the page details selected plugins
   */
  public static final String CACHEKEY_SELECTED_DATA = "emxSelectedData";

  /**
   * The key to map to the page details selected groups
   */
  public static final String CACHEKEY_SELECTED_GROUPS_DATA = "emxSelectedGroupsData";

  /**
   * The key to map to the page details for the import page
   */
  public static final String CACHEKEY_IMPORT_DATA = "emxImportData";

  /**
   * The key to map to the page details for the tool center page
   */
  public static final String CACHEKEY_TC_TABLE_BEAN = "emxTCTableBean";

  /**
   * The key to map to the groups page
   */
  public static final String CACHEKEY_GROUPS_TABLE_BEAN = "emxGroupsTableBean";

  /**
   * The key to map to the group edit page
   */
  public static final String CACHEKEY_GROUP_EDIT_DATA = "groupEditData";
}
