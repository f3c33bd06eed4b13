package oracle.sysman.eml.target.grps;

/**
 * @mc-desc The GroupConstants class is the container class for all
 *          groups/systems specific constants
 */
public final class GroupConstants
{

  /**
   * @mc-desc This is the Group Page Segments Uinode key.
   */
  public static final String GROUP_PAGE_SEGMENTS_UINODE =
                                    "GROUP_PAGE_SEGMENTS_UINODE";

  /**
   * @mc-desc This constant identifies that the Metric View to be created is
   *          "Selected Targets" View.
   */
  public static final int GROUP_CHART_SELECTED_TARGETS = 1;

  /**
   * @mc-desc This constant identifies that the Metric View to be created is
   *          "Top 5 Peak Targets" View.
   */
  public static final int GROUP_CHART_PEAK_TARGETS = 2;

  /**
   * @mc-desc This constant identifies that the Metric View to be created is
   *          "Top 5 Highest 24h Average Targets" View.
   */
  public static final int GROUP_CHART_HIGHEST_AVG_TARGETS = 3;

  /**
   * @mc-desc This constant identifies that the Metric View to be created is
   *          "Top 5 Lowest 24h Average Targets" View.
   */
  public static final int GROUP_CHART_LOWEST_AVG_TARGETS = 4;

  /**
   * @mc-desc This constant identifies that the Metric View to be created is
   *          "Summary Metric" View.
   */
  public static final int GROUP_CHART_SUMMARY_METRIC = 5;

  /**
   * @mc-desc This constant identifies the targetName.
   */
  public static final String GENERIC_COLUMN_NAME = "targetName";

  /**
   * @mc-desc This constant identifies the typeName.
   */
  public static final String GENERIC_COLUMN_TYPE = "typeName";

  /**
   * @mc-desc This constant identifies the status.
   */
  public static final String GENERIC_COLUMN_STATUS = "status";
  
  /**
   * @mc-desc This constant identifies the alerts.
   */
  public static final String GENERIC_COLUMN_ALERTS = "alerts";

  /**
   * @mc-desc This constant identifies the policy violation.
   */
  public static final String GENERIC_COLUMN_POL_VIOL="policyviolation";
 
  /**
   * @mc-desc This constant identifies the policy compliance.
   */
  public static final String GENERIC_COLUMN_POL_COMP="policycompliance";

  /**
   * @mc-desc This constant identifies Group Type.
   */
  public static final String GROUP_TYPE = "composite";

  /**
   * @mc-desc This constant identifies System Type.
   */
  public static final String SYSTEM_TYPE = "generic_system";

  /**
   * @mc-desc The Resource key for the columns page segment
   */
  public static final String COLUMNS_LIST_SEGMENT =
                                    "target/groups/admin/columns/columnsListSegment";
  
  /**
   * @mc-desc The Resource key for the group charts page segment
   */
  public static final String GROUP_CHARTS_LIST_SEGMENT =
                                    "GROUP_CHARTS_LIST_SEGMENT";
  
  /**
   * @mc-desc The Resource key for the Dashboard property segment
   */
  public static final String DASHBOARD_SEGMENT = 
                                    "target/groups/admin/dashboardSegment";
  
  /**
   * @mc-desc Dashboard's property Refresh Time
   */
  public static final String REFRESH_TIME_PROP = "Dashboard_Refresh_Time";
  
  /**
   * @mc-desc Dashboard's property view type
   */
  public static final String VIEW_TYPE_PROP = "Dashboard_View_Type";
  
  /**
   * @mc-desc Dashboard's property Alert table
   */
  public static final String ALERT_TABLE_PROP = "Dashboard_Alert_Table";
}
