package oracle.sysman.eml.target.grps.intg;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.Condition;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.topo.TopoManager;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.eml.target.grps.GroupAlertsHandler;
import oracle.sysman.eml.target.grps.GroupChartsHandler;
import oracle.sysman.eml.target.grps.GroupMembersHandler;
import oracle.sysman.eml.target.grps.GroupSheetController;
import oracle.sysman.eml.target.grps.GroupStatusHandler;
import oracle.sysman.eml.target.grps.GroupStatusHistoryController;
import oracle.sysman.eml.target.grps.GroupsAvailHistorySegmentHandler;
import oracle.sysman.eml.target.grps.GroupsTopoController;
import oracle.sysman.eml.target.grps.GroupsTopoLegendController;
import oracle.sysman.eml.target.grps.GroupsTopoTextViewSegHandler;
import oracle.sysman.eml.target.grps.GroupsTopoViewSegHandler;
import oracle.sysman.eml.target.grps.adm.CreateAssociationHandler;
import oracle.sysman.eml.target.grps.adm.EditAssociationsSegmentHandler;
import oracle.sysman.eml.target.grps.adm.GroupAdminController;
import oracle.sysman.eml.target.grps.adm.GroupChartsListHandler;
import oracle.sysman.eml.target.grps.adm.GroupColumnsListHandler;
import oracle.sysman.eml.target.grps.adm.GroupDashboardHandler;
import oracle.sysman.eml.target.grps.adm.GroupManageChartController;
import oracle.sysman.eml.target.grps.adm.GroupManageColumnController;
import oracle.sysman.eml.target.grps.adm.GroupReorderChartsController;
import oracle.sysman.eml.target.grps.adm.MbrTypeSelController;
import oracle.sysman.eml.target.grps.adm.MemberSegmentController;
import oracle.sysman.eml.target.grps.adm.errPage.ErrorPageController;
import oracle.sysman.eml.target.grps.sys.SysAdminTopoController;
import oracle.sysman.eml.target.grps.sys.SysAdminTopoSegHandler;
import oracle.sysman.eml.target.grps.sys.SystemMembershipHistoryHandler;

/**
 * This class is the integration class for the 
 * Groups plug-in. 
 */
public class GroupsIntg extends Integration {
    /** Initializes this integration handler.
     *
     * @param context the servlet context for the web application
     */
    public void init(ServletContext context) {
        // Every manager is looked up per servlet context, so these registrations apply to this web
        // application only.
        IntegrationManager im = IntegrationManager.getInstance(context);
        TopoManager tm = TopoManager.getInstance(context);
        // register the topology controller for Groups plug-in.
        tm.setTopoController("grpsTopoPageType",
				new GroupsTopoController());
        // Systems get their own topology controller, separate from the one used for plain groups.
        tm.setTopoController("sysAdminTopoPageType",
				new SysAdminTopoController());
        
        PageHandlerManager phm = PageHandlerManager.getInstance(context);
        // Segment handlers are keyed by name; the page segments added below refer to these names,
        // so a renamed key must be changed in both places.
        phm.setPageSegmentHandler("target/groups/topoViewSegment",
                new GroupsTopoViewSegHandler());
        phm.setPageSegmentHandler("target/groups/topoTextViewSegment",
                new GroupsTopoTextViewSegHandler());
        phm.setPageSegmentHandler("target/groups/admin/topoSysAdminSegment",
                new SysAdminTopoSegHandler());

		
        // register the Group dashboard page segment handlers.
        phm.setPageSegmentHandler("GROUP_ALERTS_SEGMENT",
                                  new GroupAlertsHandler());
        phm.setPageSegmentHandler("GROUP_STATUS_SEGMENT",
                                  new GroupStatusHandler());
        phm.setPageSegmentHandler("GROUP_MEMBERS_SEGMENT",
                                  new GroupMembersHandler());
        phm.setPageSegmentHandler("GROUP_CHARTS_SEGMENT",
                                  new GroupChartsHandler());
        //setting up page segments for list of charts.
        phm.setPageSegmentHandler("GROUP_CHARTS_LIST_SEGMENT",
                                  new GroupChartsListHandler());
        //setting up page segments for list of columns of group memebrs.
        phm.setPageSegmentHandler("target/groups/admin/columns/columnsListSegment",
                                  new GroupColumnsListHandler());
        //setting up page segments for the group dashboard.
        phm.setPageSegmentHandler("target/groups/admin/dashboardSegment",
                                  new GroupDashboardHandler());
		//setting up page segment for group availability history.
        phm.setPageSegmentHandler("GROUPS_AVAIL_HISTORY_SEGMENT",
                                  new GroupsAvailHistorySegmentHandler());
        // This key is only registered here and is not added to any page below.
        phm.setPageSegmentHandler("SYSTEM_MEMBERSHIP_CHANGES",
                new SystemMembershipHistoryHandler());

        //setting up page handler for 'member type selection' page.
        phm.setPageHandler("target/groups/admin/memberTypeSelector",
                           new MbrTypeSelController());
        //setting up page handler for error page.
        phm.setPageHandler("target/groups/admin/errorPage",
                           new ErrorPageController());
        //setting up page handler for Groups admin.
        phm.setPageHandler("target/groups/admin", new GroupAdminController());
        //setting up segment for the 'membership' page.
        phm.setPageSegmentHandler("target/groups/admin/membership",
                                  new MemberSegmentController());
        // The membership page uses its own name as its single segment, so page and segment share
        // one path.
        phm.addPageSegment("target/groups/admin/membership",
                           "target/groups/admin/membership");
        
        // The association page is built from two segments, the system topology view and the
        // association editor, added in this order.
        phm.addPageSegment("target/groups/admin/association",
                "target/groups/admin/topoSysAdminSegment");
        phm.addPageSegment("target/groups/admin/association",
                "target/groups/admin/editAssociationsSegment");
        // The editor segment is added to its page above and given a handler here; both must exist
        // before a request to the page arrives.
        phm.setPageSegmentHandler("target/groups/admin/editAssociationsSegment",
                                  new EditAssociationsSegmentHandler());
        phm.setPageHandler("target/groups/admin/createAssociation",
                new CreateAssociationHandler());
        
        //setting up page handler for Group dashboard page.
        phm.setPageHandler("target/groups/view", new GroupSheetController());
        //setting up page handler for status history page.
        phm.setPageHandler("target/groups/view/statusHistory",
                           new GroupStatusHistoryController());
        // The status history page shows the availability history segment registered earlier under
        // the same key.
        phm.addPageSegment("target/groups/view/statusHistory",
                           "GROUPS_AVAIL_HISTORY_SEGMENT");
        //setting up the segment page for the list of charts.
        phm.addPageSegment("target/groups/admin/charts/chartsList",
                           "GROUP_CHARTS_LIST_SEGMENT");
        //setting up page handler for create/edit chart page.
        phm.setPageHandler("target/groups/admin/charts/manageChart",
                           new GroupManageChartController());
        //setting up page handler for reorder chart page.
        phm.setPageHandler("target/groups/admin/charts/chartsReorder",
                           new GroupReorderChartsController());
        //setting up the segment page for the list of columns.
        phm.addPageSegment("target/groups/admin/columns/columnsList",
                           "target/groups/admin/columns/columnsListSegment");
        //setting up page handler for create/edit column page.
        phm.setPageHandler("target/groups/admin/columns/manageColumn",
                           new GroupManageColumnController());
        //setting up segment page for the group dashboard.
        phm.addPageSegment("target/groups/admin/dashboard",
                          "target/groups/admin/dashboardSegment");

		//setting up handler for group 'topology legend' page.
		phm.setPageHandler("target/groups/topoLegend", new GroupsTopoLegendController());

        // Target and page URL generators are registered only in enterprise mode; the config
        // handlers and related-link rules below are set in every mode.
        if (EMServletUtil.isEnterpriseMode(context)) {
            // All three group target types share one home page generator.
            URLGenerator ug = URLGenerator.create("target/groups/view/home");

            im.setTargetURLGenerator("composite", ug);
            im.setTargetURLGenerator("generic_system", ug);
            im.setTargetURLGenerator("generic_redundancy_group", ug);

            //setting up URL generator for create page.
            String[] propName = {"type","returnUrl","dispType","event"};
            ug = URLGenerator.create("target/groups/admin/membership",
                                     "REQUEST_PARAMETER", propName);
            im.setPageURLGenerator("composite_create", ug);
            im.setPageURLGenerator("generic_system_create", ug);

            // Redundancy group creation starts at the member type selector, matching
            // GroupsConfigHandler.getAddURL.
            ug = URLGenerator.create("target/groups/admin/memberTypeSelector",
                                     "REQUEST_PARAMETER", propName);
            im.setPageURLGenerator("generic_redundancy_group_create", ug);

            //setting up URL generator for edit page.
            String[] propName1 = {"type","target","returnUrl","dispType",
            "event"};
            // Edit generators for composite and generic_system point at the membership page,
            // matching GroupsConfigHandler.getModifyURL.
            ug = URLGenerator.create("target/groups/admin/membership",
                                     "REQUEST_PARAMETER", propName1);
            im.setPageURLGenerator("composite_edit", ug);
            im.setPageURLGenerator("generic_system_edit", ug);

			//setting up URL generator for group topo legend.
            ug = URLGenerator.create("target/groups/topoLegend");
            im.setPageURLGenerator("TOPOLOGY_LEGEND_PAGE", ug);
        }

        ConfigHandlerManager chm = ConfigHandlerManager.getInstance(context);

        // Each group type gets its own handler instance, all built with the same false flag.
        chm.setConfigHandler("composite", new GroupsConfigHandler(false));
        chm.setConfigHandler("generic_system",
                             new GroupsConfigHandler(false));
        chm.setConfigHandler("generic_redundancy_group",
                             new GroupsConfigHandler(false));


        // Disable related links for group type targets on default home page
        im.disableRelatedLink("ALL_METRICS", "default_homepage",
                              new GroupsCondition());
		// The same rule is applied to four related links, each with a new condition instance on
		// the default home page.
		im.disableRelatedLink("MANAGE_THRESHOLDS", "default_homepage",
				              new GroupsCondition());
		im.disableRelatedLink("ALERT_DETAILS", "default_homepage",
							  new GroupsCondition());
        im.disableRelatedLink("BLACKOUTS", "default_homepage",
							  new GroupsCondition());
        
    }

    /** Cleans up this integration
     *
     * @param context the servlet context for the web application
     */
    public void destroy(ServletContext context) {}

    /**
     * Condition used to disable related links on the default home page.
     * It is satisfied for group, system and redundancy group target types.
     */
    class GroupsCondition implements Condition {
        public GroupsCondition() {}

        /**
         * The method name keeps its misspelling because it is the name declared by the Condition
         * interface, and changing it would stop the override.
         */
        public boolean isSatisified(ServletContext context,
                                    ServletRequest request, String pageType,
                                    Map properties) {
            boolean satisfied = false;
            // With a null property map the condition never holds, so the link stays enabled.
            if (properties != null) {

                String targetType = (String)properties.get("type");
                // This value is read but never used in the decision.
                Boolean useDefaultPage =
                (Boolean)properties.get("useDefaultPage");
                // Groups and systems are recognised through TargetUtil using the request;
                // redundancy groups are matched by type name, ignoring case.
                if (TargetUtil.isGroup((HttpServletRequest)request, targetType) ||
                    TargetUtil.isSystem((HttpServletRequest)request, targetType) ||
                    ("generic_redundancy_group".equalsIgnoreCase(targetType))) {
                        satisfied = true;
                }
            }

            return satisfied;
        }
    }
}
