package oracle.sysman.eml.gensvc.topo;

import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.topo.Graph;
import oracle.sysman.emSDK.topo.Menu;
import oracle.sysman.emSDK.topo.MenuItem;
import oracle.sysman.emSDK.topo.MenuSeparator;
import oracle.sysman.emSDK.topo.ModelObject;
import oracle.sysman.emSDK.topo.Node;
import oracle.sysman.emSDK.topo.SubGraph;
import oracle.sysman.emSDK.topo.SystemSubGraph;
import oracle.sysman.emSDK.topo.TopoCommand;
import oracle.sysman.emSDK.topo.TopoCommandResult;
import oracle.sysman.emSDK.topo.TopoDataSource;
import oracle.sysman.emSDK.topo.URLTopoCommandResult;
import oracle.sysman.emSDK.util.jdk.EMException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.target.grps.GroupsTopoController;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;

import org.apache.log4j.Category;

/**
 * Topology controller for services, adding system topology and services impacted drilldowns to the
 * group topology behaviour.
 */
public class SvcTopoController extends GroupsTopoController {

    private final static Category log                    = Category.getInstance(SvcTopoController.class);

    //MenuItem Codes
    private static final String   GOTO_SYSTEM_TOPOLOGY   = "GOTO_SYSTEM_TOPOLOGY";
    private static final String   GOTO_SERVICES_IMPACTED = "GOTO_SERVICES_IMPACTED";

    public SvcTopoController() {
        //default constructor
    }

    @Override
    public TopoDataSource getTopoDataSource(ServletRequest request, Map keyParams) {
        HttpServletRequest httpSvltReq = (HttpServletRequest) request;
        return new SvcTopoDataSource();
    }

    /**
     * Populates the menu that is displayed for the selected model objects.
     * <p>
     * Adds a system topology item for a system subgraph and a services
     * impacted item for a root cause target node.
     * </p>
     */
    @Override
    public void populateMenu(ServletRequest request, Graph graph, List modelObjects, Menu menu) {

        super.populateMenu(request, graph, modelObjects, menu);

        ResourceBundle rb = NLSUtil.getBundle(GensvcResourceBundle.class.getName(), (HttpServletRequest) request);

        // The extra items appear only when exactly one object is selected.
        if (modelObjects.size() == 1) {
            ModelObject mo = (ModelObject) modelObjects.get(0);
            if (mo instanceof SystemSubGraph) {
                //we need a separator
                MenuSeparator separator = new MenuSeparator();
                menu.add(separator);

                MenuItem menuItem = new MenuItem(rb.getString("VIEW_SYS_TOPOLOGY"), GOTO_SYSTEM_TOPOLOGY);
                menuItem.setCommandType(1);
                menu.add(menuItem);
            } else if (mo instanceof SvcTopoTargetNode) {

                SvcTopoTargetNode tgtNode = (SvcTopoTargetNode) mo;
                // Both checks are needed: the root cause flag can be set while the cause list is
                // still null, and the drilldown relies on the list.
                if (tgtNode.getTargetInfo().isRootCause() && tgtNode.getTargetInfo().getRootCauses() != null) {
                    //we need a separator
                    MenuSeparator separator = new MenuSeparator();
                    menu.add(separator);

                    MenuItem menuItem = new MenuItem(rb.getString("SVC_IMPACTED_DRILLDOWN"), GOTO_SERVICES_IMPACTED);
                    menuItem.setCommandType(1);
                    menu.add(menuItem);
                }
            }
        }
    }

    /**
     * Handles command events.
     * <p>
     * This is called when a user selects an action from the menu.
     * </p>
     * 
     * @param request origination Servlet request
     * @param command the command to handle
     * @return A Result object to be used to process the result of the action
     *         performed by this method
     */
    @Override
    public TopoCommandResult handleCommand(ServletRequest request, TopoCommand command) {

        String commandID = command.getCommandID();
        Graph graph = command.getGraph();
        Map params = command.getParams();
        List objects = command.getModelObjects();

        if (GOTO_SYSTEM_TOPOLOGY.equals(commandID)) {
            URLTopoCommandResult urlResult = new URLTopoCommandResult();
            // Assumes the selection holds at least one object; an empty list would throw. A
            // non-subgraph node yields a null URL.
            Node node = (Node) (objects.get(0));
            String topoUrl = null;
            if (node instanceof SystemSubGraph) {
                topoUrl = ((SystemSubGraph) node).getViewTopologyUrl(request);
            }
            urlResult.setURL(topoUrl);
            urlResult.setNewWindow(true);
            return urlResult;
        } else if (GOTO_SERVICES_IMPACTED.equals(commandID)) {
            URLTopoCommandResult urlResult = new URLTopoCommandResult();
            Node node = (Node) (objects.get(0));
            String topoUrl = null;
            if (node instanceof SvcTopoTargetNode) {
                topoUrl = ((SvcTopoTargetNode) node).getServicesImpactedUrl(request);
            }
            urlResult.setURL(topoUrl);
            //open the services impacted page in the same window
            urlResult.setNewWindow(false);
            return urlResult;
        } else if ("CORE_COLLAPSE_SUBGRAPH".equals(commandID)) {
            TopoCommandResult res = new TopoCommandResult();
            SubGraph subGraph = (SubGraph) (objects.get(0));

            if (subGraph instanceof SystemSubGraph) {
                ((SystemSubGraph) subGraph).collapseSubgraph(request);
                res.setSuccessful(true);
                return res;
            }
        }

        return super.handleCommand(request, command);
    }

    /**
     * Performs collapse processing.
     * 
     * @param request
     * @param graph the graph holding the model objects
     * @param params the command parameters
     * @param modelObjects A list of model objects that are to be collapsed
     * @return The Result object
     */
    @Override
    public TopoCommandResult handleCollapse(ServletRequest request, Graph graph, Map params, List modelObjects) {

        //get our results
        TopoCommandResult result = new TopoCommandResult();

        // The first object is used and the graph's default data source must be an
        // SvcTopoDataSource, else the cast fails.
        ModelObject node = (ModelObject) modelObjects.get(0);
        if ((node != null) && (node.getID() != null)) {
            SvcTopoDataSource topDS = (SvcTopoDataSource) graph.getDefaultDataSource();
            topDS.collapseNode(request, (Node) node);
            result.setSuccessful(true);
        } else {
            result.setSuccessful(false);
        }

        return result;
    }

    /**
     * Handles expansion of a node.
     * 
     * @param request
     * @param graph the graph holding the model objects
     * @param params the command parameters
     * @param modelObjects A list of model objects that are to be expanded.
     * @return TopoCommandResult The result object.
     */
    @Override
    public TopoCommandResult handleExpand(ServletRequest request, Graph graph, Map params, List modelObjects) {

        //get our results
        TopoCommandResult result = new TopoCommandResult();

        ModelObject node = (ModelObject) modelObjects.get(0);
        if ((node != null) && (node.getID() != null)) {
            SvcTopoDataSource topDS = (SvcTopoDataSource) graph.getDefaultDataSource();

            try {
                topDS.expandNode(request, (Node) node);
                result.setSuccessful(true);
            } catch (EMException eme) {
                log.error(eme);
                result.setSuccessful(false);
            }
        } else {
            result.setSuccessful(false);
        }

        return result;
    }

}
