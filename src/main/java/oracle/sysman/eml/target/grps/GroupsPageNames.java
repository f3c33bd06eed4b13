package oracle.sysman.eml.target.grps;

/** 
This class is responsible to hold the jsp page names required for the
Grouping Page navigation.
 */

public final class GroupsPageNames
{
     /**
      * The ids without ".jsp" are page names and also keys in GroupsHelp; the *_FILENAME constants
      * are JSP paths.
      */
     public static final String GROUP_STATUS_HISTORY = "target/groups/view/statusHistory";
     /**
      *  Group Administration page prefix. 
      */
     public static final String GROUP_ADMIN_MAIN = "target/groups/admin";
     /**   
      * Group administration membership folder. 
      */
     public static final String GROUP_ADMIN_MEMBERSHIP = "target/groups/admin/membership";
     
     public static final String GROUP_ADMIN_ASSOCIATION = "target/groups/admin/association";

    public static final String GROUP_ADMIN_MEMBERTYPE = "target/groups/admin/memberTypeSelector";
     /**
      * Group administration filename of the action page
      */

     public static final String GROUP_ADMIN_MAIN_FILENAME = "target/groups/admin/groupAdmin.jsp";
     public static final String GROUP_ADMIN_MEMBERSHIP_FILENAME = "target/groups/admin/membershipSegment.jsp";
	
     public static final String GROUP_ADMIN_CREATION_FILENAME = "target/groups/admin/topoSysCreateSeg.jsp";
     public static final String GROUP_ADMIN_EDITING_FILENAME = "target/groups/admin/topoSysEditSeg.jsp";

     public static final String CHARTS_LIST_PAGE = "target/groups/admin/charts/chartsList";	   
     // Edit or Add Chart Page for Composite Targets
     public static final String MANAGE_CHART_PAGE = "target/groups/admin/charts/manageChart";
     // Reorder Charts Page for Composite Targets
     public static final String CHARTS_REORDER_PAGE = "target/groups/admin/charts/chartsReorder";
     public static final String ERROR_PAGE = "target/groups/admin/errorPage";
	
     // Columns List Page for Composite Targets
     public static final String COLUMNS_LIST_PAGE = "target/groups/admin/columns/columnsList";
     	
     // Edit or Add Columns Page for Composite Targets
     public static final String MANAGE_COLUMN_PAGE = "target/groups/admin/columns/manageColumn";
     // represents page for dashboard advanced properties in group administration configuration page
     public static final String DASHBOARD_PAGE  = "target/groups/admin/dashboard";
     /**
      * These page names have no entry in the GroupsHelp table, so they get the default topic.
      */
     public static final String CREATEASSOCIATION_PAGE = "target/groups/admin/createAssociation";
     public static final String GROUPS_TOPO_LEGEND_PAGE = "target/groups/topoLegend";

     /**
	* Constructor is intentionally made to be private to
	* prevent it from being instantiated.
	*/
     private GroupsPageNames()
     {
          super();
     }

}
