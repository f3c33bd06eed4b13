/*
 * Holds the string keys used to look up localized text in a resource bundle, one public static
 * final String per message, with no logic and no mutable state. Each field is a compile-time
 * constant, so javac copies its literal into every class that reads it; changing a value therefore
 * takes effect only after the callers are recompiled too. The class is final and its constructor
 * is private, so it is never instantiated or subclassed and fields are read as GroupsMsgID.NAME.
 * There is no call order to respect. In most fields the value equals the field name, but a few
 * differ, and these are noted where they occur.
 */
package oracle.sysman.eml.rsc.target.grps;

/**
 * Keeps track of resource bundle keys used in this package
 */

public final class GroupsMsgID
{
	/**
	 * Each value must match a key in the bundle exactly, case included, because bundle lookup
	 * compares keys as exact strings; renaming a field is harmless to lookups, but editing its
	 * literal breaks them unless the bundle entry is renamed as well.
	 */
	public final static String GROUP_HEADER = "GROUP_HEADER";
	public final static String STATUS_HISTORY = "STATUS_HISTORY";
	public final static String ERROR_RETRIEVING = "ERROR_RETRIEVING";
	/**
	 * TOTAL and COUNT are plain words with no prefix, so their bundle entries are shared by any
	 * caller that needs these labels, not just one page.
	 */
	public final static String TOTAL = "TOTAL";
	public final static String COUNT = "COUNT";
	/**
	 * The two breadcrumb keys are separate, so create and edit flows can show different trail text
	 * for the same group page.
	 */
	public final static String CREATE_BREADCRUMB = "CREATE_BREADCRUMB";
	public final static String EDIT_BREADCRUMB = "EDIT_BREADCRUMB";
	public final static String GROUP_HOME = "GROUP_HOME";
	public final static String GROUP_ACCESS = "GROUP_ACCESS";
	public final static String GROUP_ADMIN = "GROUP_ADMIN";
	public final static String GROUP_CHARTS = "GROUP_CHARTS";
	/**
	 * Like most fields here, the key is the field name spelled out, so grepping the bundle for the
	 * field name finds its entry.
	 */
	public final static String REORDER_CHART_LABEL_TEXT = "REORDER_CHART_LABEL_TEXT";
	public final static String GROUP_CUSTOMIZE_CHARTS = "GROUP_CUSTOMIZE_CHARTS";
	/**
	 * Here the field name and the key differ: CHART_TYPE resolves to the bundle entry
	 * "GROUP_CHART_TYPE", so a search of the bundle for "CHART_TYPE" alone finds it only as part
	 * of that longer key.
	 */
	public final static String CHART_TYPE = "GROUP_CHART_TYPE";
	/**
	 * The selected, peak, highest-average and lowest-average keys are four distinct entries;
	 * adding a fifth chart kind needs both a new field and a matching bundle entry.
	 */
	public final static String GROUP_CHART_SELECTED_TARGETS = "GROUP_CHART_SELECTED_TARGETS";
	public final static String GROUP_CHART_PEAK_TARGETS = "GROUP_CHART_PEAK_TARGETS";
	public final static String GROUP_CHART_HIGHEST_AVG_TARGETS = "GROUP_CHART_HIGHEST_AVG_TARGETS";
	public final static String GROUP_CHART_LOWEST_AVG_TARGETS = "GROUP_CHART_LOWEST_AVG_TARGETS";
	public final static String GROUP_CHART_SUMMARY_METRIC = "GROUP_CHART_SUMMARY_METRIC";
	public final static String GROUP_CHART_SUMMARY_CHART = "GROUP_CHART_SUMMARY_CHART";
	public final static String SELECT_CHART_TYPE = "SELECT_CHART_TYPE";
	public final static String CHART_ALREADY_EXISTS = "CHART_ALREADY_EXISTS";
	public final static String CHART_DESCRIPTION = "CHART_DESCRIPTION";  // Description for general graph in customize
	/**
	 * The three description keys follow the naming of the chart kinds above but are independent
	 * strings, so editing one leaves the others untouched.
	 */
	public final static String PEAK_TARGET_CHART_DESCRIPTION = "PEAK_TARGET_CHART_DESCRIPTION";  // Description for peak target graph
	public final static String HIGHEST_AVG_TARGET_CHART_DESCRIPTION = "HIGHEST_AVG_TARGET_CHART_DESCRIPTION";  // Description for highest avg target graph
	public final static String LOWEST_AVG_TARGET_CHART_DESCRIPTION = "LOWEST_AVG_TARGET_CHART_DESCRIPTION";  // Description for lowest avg target graph
	public final static String GROUP_COLUMNS = "GROUP_COLUMNS";
	public final static String GROUP_MEMBERS = "GROUP_MEMBERS";
	public final static String GROUP_TOPOLOGY = "GROUP_TOPOLOGY";
	public final static String NO_MEMBERS = "NO_MEMBERS";
	public final static String NO_COMPONENTS = "NO_COMPONENTS";
	public final static String MEMBERS = "MEMBERS";
	public final static String ALERTS = "ALERTS";
	public final static String POLICY_VIOLATIONS = "POLICY_VIOLATIONS";
	public final static String TARGETS = "TARGETS";
	public final static String CRITICAL_ALERTS = "CRITICAL_ALERTS";
	public final static String WARNING_ALERTS = "WARNING_ALERTS";
	/**
	 * Delete and add association labels are separate keys, so each action can be worded on its
	 * own.
	 */
	public final static String DELETE_ASSOCIATION = "DELETE_ASSOCIATION";
	public final static String ADD_ASSOCIATION = "ADD_ASSOCIATION";
	public final static String GOTO_HOMEPAGE = "GOTO_HOMEPAGE";
	public final static String EXPAND_LINK = "EXPAND_LINK";
	public final static String COLLAPSE_LINK = "COLLAPSE_LINK";
	public final static String EXPAND_SUBGRAPH = "EXPAND_SUBGRAPH";
	public final static String COLLAPSE_SUBGRAPH = "COLLAPSE_SUBGRAPH";
	public final static String SUBGRAPH_LABEL = "SUBGRAPH_LABEL";
	public final static String TEXTUAL_TOPOLOGY_MSG = "TEXTUAL_TOPOLOGY_MSG";
	/**
	 * ADD_CHART, EDIT_CHART and REORDER_CHARTS each have their own key, and separate error and
	 * instruction keys appear further down.
	 */
	public final static String ADD_CHART = "ADD_CHART";
	public final static String EDIT_CHART = "EDIT_CHART";
	public final static String REORDER_CHARTS = "REORDER_CHARTS";
	public final static String ADD_CHART_SUMMARY_ERROR = "ADD_CHART_SUMMARY_ERROR";
	public final static String ADD_CHART_TARGETS_ERROR = "ADD_CHART_TARGETS_ERROR";
	public final static String ADD_CHART_NO_TYPES = "ADD_CHART_NO_TYPES";
	public final static String NO_CHARTS_DEFINED = "NO_CHARTS_DEFINED";
	public final static String CHART_TITLE = "CHART_TITLE";
	public final static String GROUP_ADMIN_MEMBERSHIP = "GROUP_ADMIN_MEMBERSHIP";
	public final static String GROUP_ADMIN_COMPONENT = "GROUP_ADMIN_COMPONENT";
	public final static String GROUP_ADMIN_ASSOCIATION = "GROUP_ADMIN_ASSOCIATION";
	public final static String SOURCE_TARGET_NAME = "SOURCE_TARGET_NAME";
	public final static String SOURCE_TARGET_TYPE = "SOURCE_TARGET_TYPE";
	public final static String ASSOCIATED_TARGET_NAME = "ASSOCIATED_TARGET_NAME";
	public final static String ASSOCIATED_TARGET_TYPE = "ASSOCIATED_TARGET_TYPE";
	public final static String DESTINATION = "DESTINATION";
	public final static String SOURCE = "SOURCE";
	public final static String ALL = "ALL";
	/**
	 * SOURCE_DESTINATION_EQUAL and ASSOCIATION_EXISTS are both message keys for an association;
	 * how they are chosen happens outside this class.
	 */
	public final static String SOURCE_DESTINATION_EQUAL = "SOURCE_DESTINATION_EQUAL";
	public final static String ASSOCIATION_EXISTS = "ASSOCIATION_EXISTS";
	public final static String NO_ASSOCIATIONS = "NO_ASSOCIATIONS";
	public final static String CREATE_ASSOCIATION_INSTR_TEXT = "CREATE_ASSOCIATION_INSTR_TEXT";
	public final static String GROUP_ADMIN_CREATE_HEADER = "GROUP_ADMIN_CREATE_HEADER";
	public final static String GROUP_ADMIN_EDIT_HEADER = "GROUP_ADMIN_EDIT_HEADER";
	public final static String GROUP_ADMIN_EDIT = "GROUP_ADMIN_EDIT";
	public final static String SYSTEM_FOLDER_NAME = "SYSTEM_FOLDER_NAME";
	public final static String GROUP_STATISTICS = "GROUP_STATISTICS";
	public final static String SUMMARY = "SUMMARY";
	/**
	 * MIN, MAX, AVG, SUM and STD are short keys for the statistic labels; because they are bare
	 * words, a bundle shared with other packages could hold entries with the same names.
	 */
	public final static String MIN = "MIN";
	public final static String MAX = "MAX";
	public final static String AVG = "AVG";
	public final static String SUM = "SUM";
	public final static String STD = "STD";
	/**
	 * The GROUP_ADMIN_NAME_* and loop-detection keys are message texts only; the checks that pick
	 * them are not defined in this class.
	 */
	public final static String GROUP_ADMIN_NAME_NULL = "GROUP_ADMIN_NAME_NULL";
	public final static String NO_MEMBER_SELECTED = "NO_MEMBER_SELECTED";
	/**
	 * SYSTEM_ variants sit beside group keys such as NO_MEMBER_SELECTED so the same message can be
	 * worded differently for the system form.
	 */
	public final static String SYSTEM_NO_MEMBER_SELECTED = "SYSTEM_NO_MEMBER_SELECTED";
	public final static String COMMIT_FAILED = "COMMIT_FAILED";
	public final static String TARGET_EXIST = "TARGET_EXIST";
	public final static String GROUP_ADMIN_NAME_INVALID = "GROUP_ADMIN_NAME_INVALID";
	public final static String GROUP_ADMIN_NAME_LENGTH = "GROUP_ADMIN_NAME_LENGTH";
	public final static String GROUP_ADMIN_REFRESH_FRE = "GROUP_ADMIN_REFRESH_FRE";
	public final static String GROUP_ADMIN_NO_COLUMNS = "GROUP_ADMIN_NO_COLUMNS";
	public final static String GROUP_ADMIN_TARGET_IN_DELETED_PROCESS = "GROUP_ADMIN_TARGET_IN_DELETED_PROCESS";
	public final static String GROUP_ADMIN_LOOP_DETECTED = "GROUP_ADMIN_LOOP_DETECTED";
	public final static String SYSTEM_ADMIN_LOOP_DETECTED = "SYSTEM_ADMIN_LOOP_DETECTED";
	public final static String MEMBER_TYPE = "MEMBER_TYPE";
	public final static String GROUP_CUSTOMIZE_COLUMNS = "GROUP_CUSTOMIZE_COLUMNS";
	/**
	 * Column keys cover the label, the abbreviation and the modify dialog; EMPTY_ABBREVIATION
	 * below is a separate message key.
	 */
	public final static String COLUMN_ABBREVIATION = "COLUMN_ABBREVIATION";
	public final static String MODIFY_COLUMN = "MODIFY_COLUMN";
	public final static String AVAILABLE_COLUMNS = "AVAILABLE_COLUMNS";
	public final static String SELECTED_COLUMNS = "SELECTED_COLUMNS";
	public final static String GENERIC = "GENERIC";
	public final static String GROUP_DASHBOARD = "GROUP_DASHBOARD";
	public final static String EMPTY_ABBREVIATION = "EMPTY_ABBREVIATION";
	/**
	 * The DASHBD_ prefix groups the dashboard keys, with SYSTEM_DASHBD_COLUMN_TEXT as the system
	 * wording of the column text.
	 */
	public final static String DASHBD_SEGMENT_HEADER = "DASHBD_SEGMENT_HEADER";
	public final static String DASHBD_REFRESH_TIME = "DASHBD_REFRESH_TIME";
	public final static String DASHBD_TGT_VIEW_TYPE = "DASHBD_TGT_VIEW_TYPE";
	public final static String DASHBD_FULL_VIEW_TEXT = "DASHBD_FULL_VIEW_TEXT";
	public final static String DASHBD_ROLLUP_VIEW_TEXT = "DASHBD_ROLLUP_VIEW_TEXT";
	public final static String DASHBD_COLUMN_TEXT = "DASHBD_COLUMN_TEXT";
	public final static String SYSTEM_DASHBD_COLUMN_TEXT = "SYSTEM_DASHBD_COLUMN_TEXT";
	public final static String DASHBD_HINT_TEXT = "DASHBD_HINT_TEXT";
	public final static String EDIT_ASSOCIATION_TIP = "EDIT_ASSOCIATION_TIP";
	public final static String EDIT_TEXTUAL_TOPOLOGY_MSG = "EDIT_TEXTUAL_TOPOLOGY_MSG";
	public final static String LAYOUT_MODE = "LAYOUT_MODE";
	public final static String AUTOMATIC_LAYOUT = "AUTOMATIC_LAYOUT";
	public final static String MANUAL_LAYOUT = "MANUAL_LAYOUT";
	public final static String BACKGROUND_IMAGE = "BACKGROUND_IMAGE";
	/**
	 * These three fields all hold the same value "obsolete", so any of them looks up one shared
	 * bundle entry; giving one its own text means changing its literal to a new key and
	 * recompiling the classes that read it.
	 */
	public final static String BACKGROUND_IMAGE_TYPE_ERROR = "obsolete";
	public final static String BACKGROUND_IMAGE_SIZE_WARNING = "obsolete";
	public final static String BACKGROUND_IMAGE_TIP = "obsolete";
	/**
	 * ICON_SIZE is its own key with a value equal to its name, so it looks up a different entry
	 * from the three fields above.
	 */
	public final static String ICON_SIZE = "ICON_SIZE";
  public final static String PREVIEW_TEXT = "PREVIEW_TEXT";
  public final static String REMOVE_TEXT = "REMOVE_TEXT";
  /**
   * Success messages for create and edit are kept apart, matching the separate
   * CREATION_IN_PROGRESS and MODIFICATION_IN_PROGRESS keys below.
   */
  public final static String COMMIT_CREATE_SUCCESS = "COMMIT_CREATE_SUCCESS";
  public final static String COMMIT_EDIT_SUCCESS = "COMMIT_EDIT_SUCCESS";
  public final static String CHART_SEGMENT_INSTRUCTION_TEXT = "CHART_SEGMENT_INSTRUCTION_TEXT";
  public final static String ADD_CHART_INSTRUCTION_TEXT = "ADD_CHART_INSTRUCTION_TEXT";
  public final static String EDIT_CHART_INSTRUCTION_TEXT = "EDIT_CHART_INSTRUCTION_TEXT";
  public final static String ADD_CHART_NO_METRIC = "ADD_CHART_NO_METRIC";
  public final static String REORDER_CHART_INSTRUCTION_TEXT = "REORDER_CHART_INSTRUCTION_TEXT";
  public final static String COLUMN_SEGMENT_INSTRUCTION_TEXT = "COLUMN_SEGMENT_INSTRUCTION_TEXT";
  /**
   * SYSTEM_ instruction keys duplicate the column instruction entries so the system form can carry
   * its own wording without changing the group text.
   */
  public final static String SYSTEM_COLUMN_SEGMENT_INSTRUCTION_TEXT = "SYSTEM_COLUMN_SEGMENT_INSTRUCTION_TEXT";
  public final static String MODIFY_COLUMN_INSTRUCTION_TEXT = "MODIFY_COLUMN_INSTRUCTION_TEXT";
  public final static String SYSTEM_MODIFY_COLUMN_INSTRUCTION_TEXT = "SYSTEM_MODIFY_COLUMN_INSTRUCTION_TEXT";
  /**
   * The key string is spelled exactly as the field name, so the bundle entry must use that same
   * spelling or the lookup fails.
   */
  public final static String CREATE_REDUNDANCY_GROUP_INTSRUCTION_TEXT = "CREATE_REDUNDANCY_GROUP_INTSRUCTION_TEXT";
  public final static String CREATE_REDUNDANCY_GROUP_DESCRIPTION_TEXT = "CREATE_REDUNDANCY_GROUP_DESCRIPTION_TEXT";
  /**
   * CHART_PEAK_TARGET, CHART_HIGH_AVG and CHART_LOW_AVG are distinct from the GROUP_CHART_* keys
   * above, so the same chart kind can have two separate texts.
   */
  public final static String CHART_PEAK_TARGET = "CHART_PEAK_TARGET";
  public final static String CHART_HIGH_AVG = "CHART_HIGH_AVG";
  public final static String CHART_LOW_AVG = "CHART_LOW_AVG";
  /**
   * The value repeats the field name letter for letter, so the bundle key must be spelled the same
   * way.
   */
  public final static String CHART_SUMMERY_METRIC = "CHART_SUMMERY_METRIC";
  public final static String DASHBOARD_SHOW_BY_TARGET = "DASHBOARD_SHOW_BY_TARGET";
  public final static String DASHBOARD_SHOW_BY_GROUP = "DASHBOARD_SHOW_BY_GROUP";
  /**
   * TIMEZONE_NOT_SET and NONE_SPECIFIED are fallback labels kept as bundle entries, so they are
   * translated the same way as the other labels.
   */
  public final static String TIMEZONE_NOT_SET = "TIMEZONE_NOT_SET";
  public final static String NONE_SPECIFIED = "NONE_SPECIFIED";
  public final static String PROGRESS_HEADER = "PROGRESS_HEADER";
  public final static String CREATION_IN_PROGRESS = "CREATION_IN_PROGRESS";
  public final static String MODIFICATION_IN_PROGRESS = "MODIFICATION_IN_PROGRESS";
  /**
   * RETRIEVAL_IN_PROGRESS pairs with the creation and modification progress keys under the shared
   * PROGRESS_HEADER.
   */
  public final static String RETRIEVAL_IN_PROGRESS ="RETRIEVAL_IN_PROGRESS";
  //SystemTopology message
  public final static String SYSTEM_TOPO_LEGEND_HEADER = "SYSTEM_TOPO_LEGEND_HEADER";
  /**
   * ICONS, GENERAL and STATUSES look like legend section titles; the remaining keys down to
   * SINGLE_SIGN_ON are entry labels, each a separate bundle entry.
   */
  public final static String ICONS ="ICONS";
  public final static String GENERAL ="GENERAL";
  public final static String DATABASE ="DATABASE";
  public final static String COLLABORATION_SUITE ="COLLABORATION_SUITE";
  public final static String APPLICATION_SERVER ="APPLICATION_SERVER";
  public final static String PEOPLESOFT ="PEOPLESOFT";
  public final static String STATUSES ="STATUSES";
  /**
   * GENERIC_TARGET is distinct from GENERIC above, so the two labels can differ.
   */
  public final static String GENERIC_TARGET ="GENERIC_TARGET";
  public final static String MAIL ="MAIL";
  public final static String VOICEMAIL_FAX ="VOICEMAIL_FAX";
  public final static String CALENDAR ="CALENDAR";
  public final static String CONTENT_SERVICES ="CONTENT_SERVICES";
  public final static String REAL_TIME_COLLABORATION ="REAL_TIME_COLLABORATION";
  public final static String MOBILE_COLLABORATION ="MOBILE_COLLABORATION";
  public final static String COLLABORATION_SUITE_SEARCH ="COLLABORATION_SUITE_SEARCH";
  public final static String DISCUSSIONS ="DISCUSSIONS";
  public final static String WORKSPACES ="WORKSPACES";
  public final static String WEB_ACCESS_CLIENT ="WEB_ACCESS_CLIENT";
  public final static String ORACLE_INTERNET_DIRECTORY ="ORACLE_INTERNET_DIRECTORY";
  public final static String IDENTITY_MANAGEMENT ="IDENTITY_MANAGEMENT";
  public final static String SINGLE_SIGN_ON ="SINGLE_SIGN_ON";

  //Accessibility
  public final static String CHART_TABLE_SUMMARY = "CHART_TABLE_SUMMARY";
  /**
   * The table summary keys give each table its own summary text, keeping chart, column, member and
   * topology tables from sharing one string.
   */
  public final static String COLUMN_TABLE_SUMMARY = "COLUMN_TABLE_SUMMARY";
  public final static String MEMBER_TABLE_SUMMARY = "MEMBER_TABLE_SUMMARY";
  public final static String TOPOLOGY_TABLE_SUMMARY = "TOPOLOGY_TABLE_SUMMARY";

  //Membership History
  public final static String SYSTEM_MEMBERSHIP_HISTORY = "SYSTEM_MEMBERSHIP_HISTORY";
  /**
   * The _DESC key is kept separate from its title key, so header and description can be changed
   * independently in the bundle.
   */
  public final static String SYSTEM_MEMBERSHIP_HISTORY_DESC = "SYSTEM_MEMBERSHIP_HISTORY_DESC";

	/**
	 * Private constructor so the class can't be instantiated
	 */
	private GroupsMsgID()
	{
	}



};
