/*
 * Builds and maintains a service topology graph from repository data returned by stored
 * procedures. initGraph reads the target and type key parameters and resets the shared state. It
 * then calls getServiceTopology, which turns the topology cursor into target nodes, system
 * subgraphs, host nodes and CauseLinks, and applies the cause/symptom cursor to mark root causes
 * and red cause links. getTargetDetails then loads status and policy counts for every collected
 * target and refreshes the node display attributes. expandNode and collapseNode later add or
 * remove a target's dependent nodes and out links, using the parent and dependent lists that
 * addLink records while the graph is built.
 */
package oracle.sysman.eml.gensvc.topo;

import java.awt.Color;
import java.awt.Point;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.topo.Attribute;
import oracle.sysman.emSDK.topo.Graph;
import oracle.sysman.emSDK.topo.Link;
import oracle.sysman.emSDK.topo.ModelObject;
import oracle.sysman.emSDK.topo.Node;
import oracle.sysman.emSDK.topo.SubGraph;
import oracle.sysman.emSDK.topo.SystemSubGraph;
import oracle.sysman.emSDK.topo.TopoDataSource;
import oracle.sysman.emSDK.topo.TopoManager;
import oracle.sysman.emSDK.topo.layout.HierarchicalLayout;
import oracle.sysman.emSDK.topo.layout.ManualLayout;
import oracle.sysman.emSDK.util.jdk.EMException;
import oracle.sysman.emdrep.rca.RcaCause;
import oracle.sysman.eml.target.grps.TargetInfo;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class SvcTopoDataSource extends TopoDataSource {

    private static final Category log = Category.getInstance(SvcTopoDataSource.class);

    public static final String BG_IMAGE_URL = "/sdk/images/bg_grid_big.svg";
    public static final String LAYOUT_KEY = "layout";
    public static final String MANUAL_LAYOUT = "manual";

    /**
     * The root graph plus every system subgraph created by addSystemNode; searches with
     * searchAllGraphs set walk this list in order.
     */
    private List graphs;

    /**
     * Maps a target guid string to its SvcTopoTargetInfo, so each target has one info object
     * however many rows or graphs mention it.
     */
    private HashMap targetTable;

    /**
     * Maps the key from SvcAssociation.getAssociationKey to its SvcAssociation, so a
     * source/destination/type triple yields one association.
     */
    private HashMap associationTable;

    /**
     * The graph the add and remove helpers work on; initGraph sets it to the root graph, and
     * expandCollapseRcaNode resets it to the graph of the node being toggled.
     */
    private Graph graph;

    private String serviceName;

    private String serviceType;

    /**
     * Set from the parent guid of the first topology row only while still null; it is not cleared
     * by initGraph.
     */
    private RAW serviceGuid;

    /**
     * Node for the network target returned by the topology procedure, or null when the procedure
     * returns no network name.
     */
    private SvcTopoTargetNode networkTargetNode;

    /**
     * Initializes a graph by loading the required data. This does not generate the HTML, meaning it does not do any layout calculations.
     * 
     * @param request the current servlet request
     * @param graph the graph to be initialized
     */
    public void initGraph(ServletRequest request, Graph graph) {

        if (graph == null)
            throw new IllegalArgumentException("The graph object should have been created, " + "but it is null");

        // The layout cast requires the graph to carry a HierarchicalLayout; any other layout type
        // throws ClassCastException here.
        this.graph = graph;
        ((HierarchicalLayout) graph.getLayout()).setLayoutDirection(0);

        HttpServletRequest httpSvltReq = (HttpServletRequest) request;
        TopoManager tm = TopoManager.getInstance(httpSvltReq.getSession().getServletContext());
        String graphID = graph.getID();
        // The graph ID is mapped back to its key parameters; both "target" and "type" must be
        // present or verifyKeyParam throws.
        Map keyParams = tm.getKeyParamFromGraphID(request, graphID);
        serviceName = verifyKeyParam("target", keyParams);
        serviceType = verifyKeyParam("type", keyParams);
        Map graphLayout = new HashMap();

        ArrayList nodes = new ArrayList();
        // Lists and tables are recreated before loading, so data from an earlier initGraph call on
        // this instance is not reused.
        graphs = new ArrayList();
        graphs.add(graph);
        targetTable = new HashMap();
        associationTable = new HashMap();
        getServiceTopology(request);
    }

    /**
     * Returns the named parameter or throws IllegalStateException when it is missing; for example
     * a map without "type" fails on the second call in initGraph.
     */
    private String verifyKeyParam(String param, Map keyParams) {
        String val = (String) keyParams.get(param);
        if (val == null)
            throw new IllegalStateException(param +
                    " is required, but not found in key parameters.");
        return val;
    }

    /*
     * Collapse a node @param request @param node
     */
    public void collapseNode(ServletRequest request, Node node) {
        Graph graph = node.getGraph();
        if (graph == null)
            throw new IllegalStateException("The node to be expanded does not " +
                    "have a graph associated with it.");
        // Plain nodes fall back to the base class behaviour; system subgraphs and target nodes go
        // through the dependency-aware collapse path.
        if (!(node instanceof SystemSubGraph) && !(node instanceof SvcTopoTargetNode))
            super.collapseNode(request, node);
        else
            expandCollapseRcaNode(request, node, false);

    }

    /**
     * Expand a node
     */
    public Collection expandNode(ServletRequest request, Node node) throws EMException {
        Graph graph = node.getGraph();

        if (graph == null)
            throw new IllegalStateException("The node to be expanded does not " +
                    "have a graph associated with it.");

        // Expansion changes the graph in place, so the returned collection is always null.
        expandCollapseRcaNode(request, node, true);

        return null;
    }

    /*
     * Expands or collapses a target node together with its dependents and outgoing links.
     */
    private void expandCollapseRcaNode(ServletRequest request, Node node, boolean expand) {

        // The graph and key parameters are reread from the node, so later helper calls act on the
        // graph that holds this node.
        graph = node.getGraph();

        HttpServletRequest httpSvltReq = (HttpServletRequest) request;
        TopoManager tm = TopoManager.getInstance(httpSvltReq.getSession().getServletContext());
        String graphID = graph.getID();
        Map keyParams = tm.getKeyParamFromGraphID(request, graphID);
        serviceName = verifyKeyParam("target", keyParams);
        serviceType = verifyKeyParam("type", keyParams);

        SvcTopoTargetInfo targetInfo = null;
        String guid = null;
        // Only target references carry dependent and link lists; any other node type, or a
        // reference without target info, is left unchanged.
        if (node instanceof SvcTopoTargetRef) {
            targetInfo = ((SvcTopoTargetRef) node).getTargetInfo();
            if (targetInfo == null) return;

            guid = ((SvcTopoTargetInfo) targetInfo).getGuid();

            // system nodes are always kept expanded
            if (((SvcTopoTargetInfo) targetInfo).isSystem())
                expand = true;

            node.setExpanded(expand);

            // Dependent nodes are added before the links when expanding, and links are taken out
            // before the nodes when collapsing, so a link is only present while its end nodes are
            // shown.
            if (expand) {
                expandCollapseChildren(node, expand);
                expandCollapseLinks(node, expand);
            }
            else {
                expandCollapseLinks(node, expand);
                expandCollapseChildren(node, expand);
            }
        }
        else
            return;
    }

    /**
     * Walks the dependent list that addLink filled; expanding shows each child, while collapsing
     * passes this node as the parent being closed so other open parents can keep the child.
     */
    private void expandCollapseChildren(Node node, boolean expand) {
        ArrayList children = ((SvcTopoTargetRef) node).getDependentNodes();
        if (children != null) {
            Iterator c = children.iterator();
            while (c.hasNext()) {
                Node child = (Node) c.next();
                if (expand)
                    showChildNode(child);
                else
                    collapseChildNode(child, node);
            }
        }
    }

    /**
     * Each out link's visibility follows the flag, and the link is added to or removed from the
     * current graph only when its presence differs, so repeated toggles do not duplicate it.
     */
    private void expandCollapseLinks(Node node, boolean expand) {
        ArrayList links = ((SvcTopoTargetRef) node).getOutLinks();
        if (links != null) {
            Iterator l = links.iterator();
            while (l.hasNext()) {
                Link link = (Link) l.next();
                link.setVisible(expand);

                if (expand) {
                    if (findBusinessObject(graph, link) == null)
                        graph.addLink(link);
                }
                else {
                    if (findBusinessObject(graph, link) != null)
                        graph.removeLink(link);
                }

            }
        }
    }


    /**
     * When a system subgraph is shown, its members are marked collapsed first, so only the
     * subgraph itself opens and not every member's dependents.
     */
    private void showChildNode(Node node) {
        if (node instanceof SvcTopoSystemSubGraph) {
            SvcTopoSystemSubGraph sysGraph = (SvcTopoSystemSubGraph) node;
            Node[] members = sysGraph.getAllNodes();
            if (members != null) {
                for (int i = 0; i < members.length; i++)
                    members[i].setExpanded(false);
            }
        }

        if (findBusinessObject(graph, node) == null)
            graph.addNode(node);
        node.setVisible(true);
    }

    /**
     * Hides a child node and, recursively, its dependents, unless another
     * expanded parent still shows it.
     */
    private void collapseChildNode(Node node, Node parent) {
        // An already hidden node stops the recursion here; because the node is hidden before its
        // dependents are visited, cycles in the dependency lists end too.
        if (!node.isVisible())
            return;

        // A child shared with another parent that is still visible and expanded stays on screen.
        if (nodeHasVisibleParents(node, parent))
            return;

        // System subgraphs keep their expanded flag, because expandCollapseRcaNode forces systems
        // to stay expanded.
        if (!(node instanceof SvcTopoSystemSubGraph))
            node.setExpanded(false);
        node.setVisible(false);

        if (node instanceof SvcTopoTargetRef) {
            ArrayList children = ((SvcTopoTargetRef) node).getDependentNodes();
            if (children != null) {
                Iterator c = children.iterator();
                while (c.hasNext()) {
                    Node child = (Node) c.next();
                    collapseChildNode(child, node);
                }
            }

            // Members of a collapsing system subgraph that have out links also lose their
            // dependents and links through collapseSubGraphMember.
            if (node instanceof SvcTopoSystemSubGraph) {
                SvcTopoSystemSubGraph sysGraph = (SvcTopoSystemSubGraph) node;
                Node[] members = sysGraph.getAllNodes();
                if (members != null) {
                    for (int i = 0; i < members.length; i++) {
                        SvcTopoTargetRef mem = (SvcTopoTargetRef) members[i];
                        if (mem.getOutLinks() != null && mem.getOutLinks().size() > 0)
                            collapseSubGraphMember(members[i]);
                    }
                }


            }
            ArrayList links = ((SvcTopoTargetRef) node).getOutLinks();
            if (links != null) {
                Iterator l = links.iterator();
                while (l.hasNext()) {
                    Link link = (Link) l.next();
                    link.setVisible(false);
                    if (findBusinessObject(graph, link) != null)
                        graph.removeLink(link);
                }
            }
        }
        // The node is removed from its own graph, which can be a system subgraph rather than the
        // current graph.
        node.getGraph().removeNode(node);
    }


    /**
     * Hides a subgraph member's dependents and out links while leaving the member itself in its
     * subgraph.
     */
    private void collapseSubGraphMember(Node node) {
        if (node instanceof SvcTopoTargetRef) {
            ArrayList children = ((SvcTopoTargetRef) node).getDependentNodes();
            if (children != null) {
                Iterator c = children.iterator();
                while (c.hasNext()) {
                    Node child = (Node) c.next();
                    collapseChildNode(child, node);
                }
            }
            ArrayList links = ((SvcTopoTargetRef) node).getOutLinks();
            if (links != null) {
                Iterator l = links.iterator();
                while (l.hasNext()) {
                    Link link = (Link) l.next();
                    link.setVisible(false);
                    if (findBusinessObject(graph, link) != null)
                        graph.removeLink(link);
                }
            }
        }
    }


    /**
     * Returns true when some parent other than the one being collapsed is visible and expanded;
     * for parents A (being collapsed) and B (visible, expanded) it returns true, and if B is
     * collapsed it returns false.
     */
    private boolean nodeHasVisibleParents(Node child, Node collParent) {
        if (child == null)
            return false;

        if (child instanceof SvcTopoTargetRef) {

            if (((SvcTopoTargetRef) child).getParentNodes() != null) {
                Iterator c = ((SvcTopoTargetRef) child).getParentNodes().iterator();
                while (c.hasNext()) {
                    Node par = (Node) c.next();
                    if (!par.equals(collParent)) {
                        if (par.isVisible() && par.isExpanded())
                            return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Nothing is fetched when no targets were collected.
     */
    private void getTargetDetails(ServletRequest request, OracleConnection conn) {
        HashMap targets = targetTable;
        if (targets == null || targets.size() == 0)
            return;
        HttpServletRequest httpSvltReq = (HttpServletRequest) request;
        ServletContext svltCtx = httpSvltReq.getSession().getServletContext();
        // A connection is opened here only when none is passed in, and only that connection is
        // closed in the finally block.
        boolean closeConn = conn == null;
        try {
            if (conn == null) {
                ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(svltCtx,
                        ConnectionService.class.getName());

                conn = (OracleConnection) connSrv.getConnection(httpSvltReq);
            }
            populateMemberDetails(conn);

        }
        catch (java.sql.SQLException e) {
            if (log.isDebugEnabled())
                log.debug("Error getting target details: " + e.getMessage());
        }
        finally {
            if (closeConn)
                JDBCUtil.close(conn);
        }

        //------Set attribute into TargetRefNode --------
        Iterator i = targetTable.entrySet().iterator();
        // After the details load, each target reference node of each target rebuilds its display
        // attributes from the updated info.
        while (i.hasNext()) {
            Map.Entry entry = (Map.Entry) i.next();
            SvcTopoTargetInfo tInfo = (SvcTopoTargetInfo) entry.getValue();
            if (tInfo.getNodes() == null)
                continue;
            Iterator n = tInfo.getNodes().iterator();
            while (n.hasNext()) {
                Node node = (Node) n.next();
                if (node instanceof SvcTopoTargetRef) {
                    SvcTopoTargetRef targetRef = (SvcTopoTargetRef) node;
                    targetRef.setAttrForDisplay();
                }
            }
        }
    }

    /**
     * Sends every guid in targetTable in one array call and copies status, host and policy counts
     * from the returned cursor onto the matching info objects.
     */
    private void populateMemberDetails(OracleConnection conn) {

        Map members = targetTable;

        OracleCallableStatement stmt = null;
        OracleResultSet rs = null;

        try {
            stmt = (OracleCallableStatement) conn.prepareCall("begin gensvc_view.get_topo_member_details(?,?); end;");
            ArrayDescriptor guidArrayDesc =
                    ArrayDescriptor.createDescriptor("MGMT_TARGET_GUID_ARRAY", conn);
            // The array is filled in the map's iteration order; rows are matched back by guid
            // string, so result order does not matter.
            RAW[] guids = new RAW[members.size()];
            int j = 0;
            TargetInfo targetInfo;
            String targetGuid_string;
            for (Iterator i = members.entrySet().iterator(); i.hasNext(); j++) {
                Map.Entry entry = (Map.Entry) i.next();
                String key = (String) entry.getKey();
                targetInfo = (TargetInfo) entry.getValue();
                guids[j] =
                        targetInfo.getTargetGuid_raw();
            }

            // The Java array is wrapped as the database collection type MGMT_TARGET_GUID_ARRAY
            // that the procedure takes.
            ARRAY guidArray = new ARRAY(guidArrayDesc, conn, guids);

            stmt.clearParameters();

            // Parameter 1: guid array passed in to the stored procedure.
            stmt.setARRAY(1, guidArray);

            // Parameter 2: out cursor with the member details.
            stmt.registerOutParameter(2, OracleTypes.CURSOR);

            stmt.execute();
            //returns target attributes
            rs = (oracle.jdbc.OracleResultSet) stmt.getCursor(2);

            // Each row is looked up by its guid string, the same key addTarget uses.
            while (rs.next()) {
                RAW guid = rs.getRAW("target_guid");
                targetGuid_string = guid.stringValue();
                TargetInfo tInfo = (TargetInfo) members.get(targetGuid_string);
                tInfo.setName(rs.getString("target_name"));
                tInfo.setType(rs.getString("target_type"));
                tInfo.setDisplayName(rs.getString("display_name"));

                tInfo.setCurrentStatus(rs.getInt("cur_status"));
                tInfo.setWarningCount(rs.getInt("warning_count"));
                tInfo.setCriticalCount(rs.getInt("critical_count"));
                tInfo.setHostName(rs.getString("host_name"));

                // The total policy violation count is the sum of the three counts; for example 1,
                // 2 and 3 give 6.
                tInfo.setInformationPV(rs.getInt("policy_information_count"));
                tInfo.setWarningPV(rs.getInt("policy_warning_count"));
                tInfo.setCriticalPV(rs.getInt("policy_critical_count"));

                // populate policyViolCount for SvcTopoTargetInfo
                tInfo.setPolicyVC(tInfo.getInformationPV() + tInfo.getWarningPV() +
                        tInfo.getCriticalPV());
            }
        }
        catch (java.sql.SQLException e) {
            if (log.isDebugEnabled())
                log.debug("Error in obtaining service member details: " + e.getMessage());
        }
        finally {
            // The statement, cursor and the given connection are all closed here.
            JDBCUtil.close(conn, stmt, rs);
        }
    }

    /**
     * @param graph           the graph to be searched
     * @param modelObject     object to be searched for
     * @param searchAllGraphs whether to search all known graphs instead of the given one
     * @return the object that is found; null if not found
     */
    private ModelObject findBusinessObject(SubGraph graph, ModelObject modelObject,
            boolean searchAllGraphs) {
        // With searchAllGraphs set, each graph in graphs is tried in list order and the first
        // match wins; otherwise only the given graph is searched.
        ModelObject srch = null;
        if (searchAllGraphs) {
            for (Iterator g = graphs.iterator(); g.hasNext(); ) {
                srch = findBusinessObject((SubGraph) g.next(), modelObject);
                if (srch != null)
                    return srch;
            }
        }
        else
            srch = findBusinessObject(graph, modelObject);
        return srch;
    }

    /**
     * @param graph       the graph to be searched
     * @param modelObject object to be searched for
     * @return the object that is found; null if not found
     */
    private ModelObject findBusinessObject(SubGraph graph, ModelObject modelObject) {
        ModelObject result = null;
        Iterator iter = null;
        // The collection searched depends on the object's type; SubGraph is tested before Node so
        // subgraphs are matched among subgraphs, and other types find nothing and return null.
        if (modelObject instanceof SubGraph) {
            iter = graph.getAllSubGraphsCollection().iterator();
        }
        else if (modelObject instanceof Node) {
            iter = graph.getAllNodesCollection().iterator();
        }
        else if (modelObject instanceof Link) {
            iter = graph.getAllLinksCollection().iterator();
        }
        while (iter != null && iter.hasNext()) {
            ModelObject obj = (ModelObject) iter.next();
            // Matching uses isSameBusinessObject, so a newly built object finds the existing one
            // that stands for the same target or association.
            if (obj.isSameBusinessObject(modelObject)) {
                result = obj;
                return result;
            }
        }
        return result;
    }

    /**
     * Returns the target info registered for a guid, creating and registering it if absent.
     * 
     * @param guid guid of the target
     * @param name target name
     * @param type target type
     * @return a SvcTopoTargetInfo object
     */

    private SvcTopoTargetInfo addTarget(RAW guid, String name, String type) {
        // Targets are keyed by the guid's string value; a second call with the same guid returns
        // the first object and ignores the new name and type.
        SvcTopoTargetInfo target = (SvcTopoTargetInfo) targetTable.get(guid.stringValue());

        if (target == null) {
            target = new SvcTopoTargetInfo(guid, name, type);
            targetTable.put(guid.stringValue(), target);
        }

        return target;
    }

    /**
     * Creates the association, then decides how the link is shown: a network destination gets no
     * link, a destination inside a system subgraph is shown on the source's runs_on link, and any
     * other destination gets a CauseLink and is recorded as a dependent.
     */
    private CauseLink addLink(Node source, Node dest, String assocType) {
        SvcTopoTargetInfo sourceTarget = ((SvcTopoTargetRef) source).getTargetInfo();
        SvcTopoTargetInfo destTarget = ((SvcTopoTargetRef) dest).getTargetInfo();

        // The association is created before the network check, so it is recorded in
        // associationTable even when no link is drawn.
        SvcAssociation assoc = getAssociation(sourceTarget, destTarget, assocType, true);
        if (destTarget.getType().equals("network"))
            return null;
        if (dest.getDirectContainerGraph() instanceof SvcTopoSystemSubGraph) {

            // links into system members are shown on the service's runs_on link instead
            SvcTopoTargetInfo systemTarget = sourceTarget.getSystem();
            SvcAssociation runsOn = null;
            if (systemTarget != null)
                runsOn = getAssociation(sourceTarget, systemTarget, "runs_on", false);
            // A caused_by into a system member turns the existing runs_on link red at width 2 and
            // attaches the association as RCA info; without a runs_on association nothing is
            // drawn.
            if (assocType.equals("caused_by") && runsOn != null) {
                runsOn.getLink().setWidth(2.0f);
                runsOn.getLink().setColor(Color.RED);
                runsOn.addRcaInfo(assoc);
            }
            return null;
        }
        else {
            ((SvcTopoTargetRef) source).addDependentNode(dest);
            ((SvcTopoTargetRef) dest).addParentNode(source);
            // The dependent and parent lists filled above drive expandCollapseChildren and
            // nodeHasVisibleParents.
            return addLink(assoc, source, dest);
        }
    }

    /**
     * Looks up an association by its key and creates and registers one only when create is true;
     * with create false a missing association returns null.
     */
    private SvcAssociation getAssociation(SvcTopoTargetInfo sourceTarget,
            SvcTopoTargetInfo destTarget, String assocType, boolean create) {
        String key = SvcAssociation.getAssociationKey(sourceTarget, destTarget, assocType);
        SvcAssociation assoc = (SvcAssociation) associationTable.get(key);

        if (assoc == null && create) {
            assoc = new SvcAssociation(sourceTarget, destTarget, assocType);
            associationTable.put(key, assoc);
        }
        return assoc;
    }

    /**
     * An existing link for the same association is reused as is; a new link is styled, labelled,
     * added to the graph and registered on both end nodes.
     */
    private CauseLink addLink(SvcAssociation assoc, Node srcNode, Node destNode) {
        CauseLink link = new CauseLink(assoc, srcNode, destNode);
        CauseLink tmp = (CauseLink) findBusinessObject(graph, link);
        if (tmp != null)
            link = tmp;
        else {
            assoc.setLink(link);
            // New links start undirected at width 1; caused_by links are then restyled by
            // setCauseLinkAttr.
            link.setDirectional(false);
            link.setWidth(1.0f);
            if (assoc.getType().equals("caused_by"))
                setCauseLinkAttr(link, assoc);
            else {
                Attribute attr = null;

                String attValue = assoc.getSourceTarget().getName();

                // A null target name becomes a single space so the attribute always has a value.
                if (attValue == null)
                    attValue = " ";

                attr = new Attribute("assocTargetName", attValue);

                attr.setVisibleLevel(2);
                link.addAttribute(attr);

                attValue = assoc.getDestinationTarget().getName();
                if (attValue == null)
                    attValue = " ";
                attr = new Attribute("assocName", attValue);
                attr.setVisibleLevel(2);
                link.addAttribute(attr);
            }

            // Marking the source expandable and recording the in and out links lets
            // expandCollapseLinks find this link later.
            graph.addLink(link);
            srcNode.setExpandable(true);
            ((SvcTopoTargetRef) srcNode).addOutLink(link);
            ((SvcTopoTargetRef) destNode).addInLink(link);
        }
        return link;
    }


    /**
     * Styles a link as a cause link, red at width 2, and labels it with the symptom and cause
     * target names plus any stored symptom or cause messages.
     */
    private void setCauseLinkAttr(CauseLink link, SvcAssociation assoc) {
        if (link == null)
            return;
        // The association type is set to caused_by even when it was found as a depends_on
        // association.
        assoc.setType("caused_by");
        link.setWidth(2.0f);
        link.setColor(Color.RED);
        Attribute attr = null;
        String name = null;
        String type = null;

        String attValue = assoc.getSourceTarget().getName();

        if (attValue == null)
            attValue = " ";

        attr = new Attribute("symptomTargetName", attValue);

        attr.setVisibleLevel(2);
        link.addAttribute(attr);

        HashMap srcAttr = assoc.getSourceAttributes();

        if (srcAttr != null) {
            for (Iterator it = srcAttr.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry entry = (Map.Entry) it.next();
                String attName = (String) entry.getKey();

                // Only the symptomMessage entry is used; its RcaCause goes to the link and an
                // attribute whose value is its own name marks its presence.
                if (attName.equals("symptomMessage")) {
                    Attribute a = new Attribute(attName, attName);
                    link.setSymptom((RcaCause) entry.getValue());
                    a.setVisibleLevel(2);
                    link.addAttribute(a);
                }
            }
        }

        attValue = assoc.getDestinationTarget().getName();
        if (attValue == null)
            attValue = " ";
        attr = new Attribute("causeTargetName", attValue);
        attr.setVisibleLevel(2);
        link.addAttribute(attr);

        HashMap destAtttr = assoc.getDestAttributes();

        if (destAtttr != null) {
            for (Iterator it = destAtttr.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry entry = (Map.Entry) it.next();
                String attName = (String) entry.getKey();

                // Likewise only the causeMessage entry is used on the destination side.
                if (attName.equals("causeMessage")) {
                    Attribute a = new Attribute(attName, attName);
                    link.setCause((RcaCause) entry.getValue());
                    a.setVisibleLevel(2);
                    link.addAttribute(a);
                }
            }
        }

    }

    /**
     * Loads the system that runs the service, links the two info objects both ways and returns the
     * single subgraph for that system, or null when no system is found.
     */
    private SvcTopoSystemSubGraph addSystemNode(OracleConnection conn,
            SvcTopoTargetNode serviceNode, int level) {
        SvcTopoTargetInfo system = getSystemAndMembers(conn, serviceNode);
        if (system == null)
            return null;
        serviceNode.getTargetInfo().setSystem(system);
        system.addService(serviceNode.getTargetInfo());
        SvcTopoSystemSubGraph targetNode = new SvcTopoSystemSubGraph(system);

        // A subgraph already built for this system is reused, so services sharing a system share
        // one subgraph.
        SvcTopoSystemSubGraph tmp = (SvcTopoSystemSubGraph) findBusinessObject(graph, targetNode);
        if (tmp != null)
            targetNode = tmp;
        else {
            targetNode.setLabel(((SvcTopoTargetInfo) system).getName());
            // A new subgraph cannot be expanded by the user and starts expanded, with its own
            // hierarchical layout for its members.
            targetNode.setExpandable(false);
            targetNode.setExpanded(true);
            targetNode.setLevel(level);
            HierarchicalLayout subLayout = new HierarchicalLayout();
            subLayout.setLayoutDirection(0);
            targetNode.setLayout(subLayout);
            graph.addSubGraph(targetNode);
            // Registering the subgraph in graphs lets searches with searchAllGraphs find member
            // nodes inside it.
            graphs.add(targetNode);
            // This subgraph is the first node recorded on the system info, which later code reads
            // as getNodes().get(0).
            system.addNode(targetNode);
        }

        return targetNode;
    }

    /**
     * Registers or reuses the target info for the guid, then finds or places its node in the
     * current graph.
     */
    private SvcTopoTargetNode addTargetNode(RAW guid, String name, String type, int level,
            boolean searchAllGraphs) {

        SvcTopoTargetInfo target = addTarget(guid, name, type);


        return addTargetNode(target, level, searchAllGraphs);
    }

    /**
     * Places the node in the current graph.
     */
    private SvcTopoTargetNode addTargetNode(SvcTopoTargetInfo target, int level,
            boolean searchAllGraphs) {
        return addTargetNode(graph, target, level, searchAllGraphs);
    }

    /**
     * Finds an existing node for the target in graphCntr, or in every known graph when
     * searchAllGraphs is set; only a new node gets the level and is added to graphCntr and the
     * target's node list.
     */
    private SvcTopoTargetNode addTargetNode(SubGraph graphCntr, SvcTopoTargetInfo target, int level,
            boolean searchAllGraphs) {
        SvcTopoTargetNode tmp;
        SvcTopoTargetNode targetNode = new SvcTopoTargetNode(target);

        tmp = (SvcTopoTargetNode) findBusinessObject(graphCntr, targetNode, searchAllGraphs);
        if (tmp != null)
            targetNode = tmp;
        else {
            targetNode.setLevel(level);
            graphCntr.addNode(targetNode);
            target.addNode(targetNode);
        }

        return targetNode;
    }

    /**
     * Writes the nodes, subgraphs and links of a graph to the debug log, and does nothing unless
     * debug logging is on.
     */
    private static void printGraph(Graph graph) {
        if (log.isDebugEnabled()) {
            Node[] allNodes = graph.getAllNodes();
            SubGraph[] allSubGraphs = graph.getAllSubGraphs();
            Link[] allLinks = graph.getAllLinks();

            Node node;

            log.debug("-----------------------------------------------------");
            log.debug("PRINTING GRAPH....");

            Object layout = graph.getLayout();

            log.debug("Manual Layout: " + (layout instanceof ManualLayout));

            for (int i = 0; i < allNodes.length; i++) {
                node = allNodes[i];
                log.debug("Node " + i + ": " + node.getLabel());
                Point pos = node.getPosition();
                if (pos != null)
                    log.debug("Node x: " + pos.getX() + " y: " + pos.getY());
            }

            for (int i = 0; i < allSubGraphs.length; i++) {
                log.debug("SubGraph " + i + ": " + allSubGraphs[i].getLabel());
                Node[] allSubGraphNodes = allSubGraphs[i].getAllNodes();
                for (int j = 0; j < allSubGraphNodes.length; j++) {
                    log.debug("SubGraphNode " + j + ": " + allSubGraphNodes[j].getLabel());
                }
            }

            for (int i = 0; i < allLinks.length; i++) {
                log.debug("Link " + i + ": " + allLinks[i].getFromNode().getLabel() + "  " +
                        allLinks[i].getToNode().getLabel());
            }
            log.debug("-----------------------------------------------------");
        }

    }

    /**
     * Calls get_system_and_components with the service name and type and a third flag argument
     * "N"; out parameters 5 to 7 give the system name, type and guid, and the cursor in parameter
     * 4 lists its members.
     */
    public SvcTopoTargetInfo getSystemAndMembers(OracleConnection conn,
            SvcTopoTargetNode service) {


        OracleCallableStatement stmt = null;
        OracleResultSet result = null;

        SvcTopoTargetInfo system = null;
        HashMap memberTable = new HashMap();

        try {

            String sql = "begin gensvc_view.get_system_and_components(?,?,?,?,?,?,?); end;";
            stmt = (OracleCallableStatement) (conn.prepareCall(sql));
            stmt.setString(1, service.getTargetName());
            stmt.setString(2, service.getTargetType());
            stmt.setString(3, "N");

            stmt.registerOutParameter(4, OracleTypes.CURSOR);
            stmt.registerOutParameter(5, OracleTypes.VARCHAR);
            stmt.registerOutParameter(6, OracleTypes.VARCHAR);
            stmt.registerOutParameter(7, OracleTypes.RAW);
            stmt.execute();

            RAW systemGuid = (RAW) stmt.getRAW(7);

            // An existing info for the system guid is reused; the returned name and type are used
            // only when the system is new.
            system = (SvcTopoTargetInfo) targetTable.get(systemGuid.stringValue());

            if (system == null) {
                String systemName = stmt.getString(5);
                String systemType = stmt.getString(6);
                system = addTarget(systemGuid, systemName, systemType);
            }

            // Members are read only when none are stored yet, so a second service on the same
            // system returns early with the same member map.
            system.setIsSystem(true);

            // members are loaded only once per system
            if (system.getAllMembers() != null && system.getAllMembers().size() > 0) {
                return system;
            }

            // Each member row gives name, type and guid by position; members are registered in
            // targetTable and collected into the system's member map by guid.
            result = (OracleResultSet) stmt.getCursor(4);
            while ((result != null) && result.next()) {
                String memName = result.getString(1);
                String memType = result.getString(2);
                RAW memGuid = result.getRAW(3);
                SvcTopoTargetInfo sysMember = addTarget(memGuid, memName, memType);
                memberTable.put(sysMember.getGuid(), sysMember);
            }
            system.setAllMembers(memberTable);

        }
        catch (java.sql.SQLException e) {

            // SQL errors with code 1403 are not logged; other SQL errors are logged at error level
            // and the system found so far, possibly null, is returned.
            if (e.getErrorCode() != 1403)
                log.error(e);


        }
        finally {
            JDBCUtil.close(stmt, result);
        }

        return system;
    }

    /**
     * Generate the full service topology.
     * 
     * @param request current servlet request
     */
    private void getServiceTopology(ServletRequest request) {

        HttpServletRequest httpSvltReq = (HttpServletRequest) request;
        ServletContext svltCtx = httpSvltReq.getSession().getServletContext();
        OracleConnection conn = null;
        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(svltCtx,
                ConnectionService.class.getName());

        OracleCallableStatement stmt = null;
        OracleResultSet topoCursor = null, causeCursor = null;


        HashMap nodeTable = new HashMap();
        HashMap linkTable = new HashMap();
        // With this flag set to true, each parent, child, system and member node reached below is
        // made visible and expanded.
        boolean fullyExpand = true;
        try {
            conn = (OracleConnection) connSrv.getConnection(httpSvltReq);

            // Parameters: 1 service name, 2 service type, 3 network name out, 4 network guid out,
            // 5 topology cursor, 6 cause cursor.
            String sql = "begin gensvc_view.get_service_topology(?,?,?,?,?,?); end;";

            stmt = (OracleCallableStatement) conn.prepareCall(sql);

            stmt.setString(1, serviceName);
            stmt.setString(2, serviceType);

            stmt.registerOutParameter(3, OracleTypes.VARCHAR);
            stmt.registerOutParameter(4, OracleTypes.RAW);
            stmt.registerOutParameter(5, OracleTypes.CURSOR);
            stmt.registerOutParameter(6, OracleTypes.CURSOR);

            stmt.execute();

            // A network target is added at level 0 only when a name comes back.
            String networkTargetName = stmt.getString(3);
            networkTargetNode = null;
            if (networkTargetName != null) {
                networkTargetNode = addTargetNode(stmt.getRAW(4), networkTargetName, "network", 0,
                        false);
                networkTargetNode.setVisible(true);
            }

            topoCursor =
                    (oracle.jdbc.OracleResultSet) stmt.getCursor(5);

            // Each topology row is one parent/child association at a depth, with guids, optional
            // host guids and flags saying whether each side is a service.
            while (topoCursor.next()) {

                int depth = topoCursor.getInt("depth");

                String parent = topoCursor.getString("parent_name");
                String parentType = topoCursor.getString("parent_type");

                String child = topoCursor.getString("child_name");
                String childType = topoCursor.getString("child_type");

                String assocName = topoCursor.getString("assoc_name");
                RAW parentGuid = topoCursor.getRAW("parent_target");
                RAW parentHostGuid = topoCursor.getRAW("parent_host");

                RAW childGuid = topoCursor.getRAW("child_target");
                RAW childHostGuid = topoCursor.getRAW("child_host");

                boolean parentIsService =
                        (topoCursor.getInt("is_parent_service") == 1) ? true : false;
                boolean childIsService =
                        (topoCursor.getInt("is_child_service") == 1) ? true : false;
                if (serviceGuid == null)
                    serviceGuid = parentGuid;

                SvcTopoTargetNode parentTargetNode;
                SvcTopoTargetNode childTargetNode;

                // Parent and child are both placed at depth minus one; for a row with depth 2 they
                // get level 1, a parent's host gets level 2 and a child's host level 3.
                parentTargetNode = addTargetNode(parentGuid, parent, parentType, depth - 1, true);
                childTargetNode = null;
                CauseLink link = null;
                boolean addChildNode = true;
                // For a service parent, its system is loaded once, its network is set once, and
                // children that are system members are placed inside the system subgraph instead
                // of the main graph.
                if (parentIsService) {
                    //if this is a service, assign its system and network
                    parentTargetNode.getTargetInfo().setService(true);

                    SvcTopoTargetInfo systemTarget = parentTargetNode.getTargetInfo().getSystem();
                    // The loaded flag stops repeated system lookups for a service that has no
                    // system.
                    if (systemTarget == null && !parentTargetNode.getTargetInfo().isLoaded()) {
                        SvcTopoSystemSubGraph systemTargetNode =
                                addSystemNode(conn, parentTargetNode, depth);
                        parentTargetNode.getTargetInfo().setLoaded(true);

                        if (systemTargetNode != null) {

                            // The service is joined to its system subgraph with a runs_on link.
                            link = addLink(parentTargetNode, systemTargetNode, "runs_on");
                            if (fullyExpand) {
                                systemTargetNode.setVisible(true);
                                systemTargetNode.setExpanded(true);
                            }
                            else if (systemTargetNode.getLevel() == depth - 1) {
                                systemTargetNode.setVisible((depth == 1));
                                systemTargetNode.setExpanded(true);
                            }
                        }

                        systemTarget = parentTargetNode.getTargetInfo().getSystem();
                    }
                    if (networkTargetNode != null &&
                            parentTargetNode.getTargetInfo().getNetwork() == null)
                        parentTargetNode.getTargetInfo().setNetwork(networkTargetNode.getTargetInfo());
                    // A child whose guid is in the system's member map becomes a member node
                    // inside the system subgraph at depth plus one, and the service records it as
                    // a member.
                    if (systemTarget != null) {
                        if (systemTarget.getAllMembers() != null) {
                            SvcTopoTargetInfo memberTarget =
                                    (SvcTopoTargetInfo) systemTarget.getAllMembers().get(childGuid.stringValue());

                            // system members are placed inside the system subgraph
                            if (memberTarget != null) {

                                addChildNode = false;
                                if (systemTarget.getNodes() != null) {
                                    SvcTopoSystemSubGraph systemTargetNode =
                                            (SvcTopoSystemSubGraph) systemTarget.getNodes().get(0);
                                    SvcTopoTargetNode memberTargetNode =
                                            addTargetNode(systemTargetNode, memberTarget,
                                                    depth + 1, false);

                                    memberTargetNode.getTargetInfo().setComponent(true);
                                    memberTargetNode.getTargetInfo().setContainer(systemTargetNode.getTargetInfo());
                                    parentTargetNode.getTargetInfo().addMember(memberTarget);

                                    if (fullyExpand) {
                                        memberTargetNode.setVisible(true);
                                        memberTargetNode.setExpanded(true);
                                    }
                                }
                            }
                        }
                    }
                }
                // Children that were not placed in a system subgraph get a node in the main graph
                // and a link named by the row's association.
                if (addChildNode) {
                    childTargetNode =
                            addTargetNode(childGuid, child, childType, depth - 1, false);
                    link = addLink(parentTargetNode, childTargetNode, assocName);
                }

                if (fullyExpand) {
                    parentTargetNode.setVisible(true);
                    parentTargetNode.setExpanded(true);
                }
                else if (parentTargetNode.getLevel() == depth - 2) {
                    parentTargetNode.setVisible(depth <= 2);
                    parentTargetNode.setExpanded(depth == 1);
                }

                if (childTargetNode != null && fullyExpand) {
                    childTargetNode.setVisible(true);
                    childTargetNode.setExpanded(true);
                }
                else if (childTargetNode != null && childTargetNode.getLevel() == depth - 1) {
                    childTargetNode.setVisible((depth == 1));
                    childTargetNode.setExpanded(false);
                }


                // Host links are added only for non-service targets that report a host guid; host
                // nodes are created with a null name.
                if (parentHostGuid != null && !parentIsService) {
                    SvcTopoTargetNode parentHostNode =
                            addTargetNode(parentHostGuid, null, "host", depth, false);
                    link = addLink(parentTargetNode, parentHostNode, "hosted_by");
                }

                if (childTargetNode != null && childHostGuid != null && !childIsService) {
                    SvcTopoTargetNode childHostNode =
                            addTargetNode(childHostGuid, null, "host", depth + 1, false);
                    link = addLink(childTargetNode, childHostNode, "hosted_by");
                }
            }
            // The topology cursor is closed before the cause cursor is read.
            JDBCUtil.close(topoCursor);

            causeCursor =
                    (oracle.jdbc.OracleResultSet) stmt.getCursor(6);

            // Each cause row links a symptom target to a cause target, with message columns chosen
            // by event source type.
            while (causeCursor.next()) {

                RAW symptomEvent = causeCursor.getRAW("symptom_event");
                RAW symptomGuid = causeCursor.getRAW("symptom_target");
                RAW causeEvent = causeCursor.getRAW("cause_event");
                RAW causeGuid = causeCursor.getRAW("cause_target");

                RAW event = causeCursor.getRAW("event_guid");
                String causeTargetName = causeCursor.getString("cause_target_name");
                String causeTargetType = causeCursor.getString("cause_target_type");
                String symptomTargetName = causeCursor.getString("symptom_target_name");
                String symptomTargetType = causeCursor.getString("symptom_target_type");

                int sourceType = causeCursor.getInt("sourcetype");
                // the column prefix depends on the event source type
                String msgPre = "r";

                // Source types 0 and 2 read columns with prefix "v", such as vtimestamp; all other
                // types read the "r" columns, such as rtimestamp.
                if (sourceType == 2 || sourceType == 0)
                    msgPre = "v";
                String tgtPre = "cause_";

                // When the row's event is the symptom event, the target name and type come from
                // the symptom columns instead of the cause columns.
                if (event.equals(symptomEvent))
                    tgtPre = "symptom_";

                RcaCause cause = new RcaCause();
                cause.setTargetName(causeCursor.getString(tgtPre + "target_name"));
                cause.setTargetType(causeCursor.getString(tgtPre + "target_type"));
                cause.setEventAction(causeCursor.getString("eventaction"));
                cause.setMetricName(causeCursor.getString("metname"));
                cause.setMetricColumn(causeCursor.getString("metcolumn"));
                cause.setSeverityGuid(causeCursor.getString("severityguid"));
                cause.setCollectionTime(new Date(causeCursor.getTimestamp(msgPre +
                        "timestamp").getTime()));
                cause.setKeyValue(causeCursor.getString(msgPre + "keyvalue"));
                cause.setMessage(causeCursor.getString(msgPre + "message"),
                        causeCursor.getString(msgPre + "msgnlsid"),
                        causeCursor.getString(msgPre + "msgparams"));
                cause.setRootCause(causeCursor.getInt("is_root_cause") == 1);
                cause.setEventSourceType(sourceType);
                SvcTopoTargetNode symptomNode =
                        addTargetNode(symptomGuid, symptomTargetName, symptomTargetType, 0, true);
                SvcTopoTargetNode causeNode =
                        addTargetNode(causeGuid, causeTargetName, causeTargetType, 0, true);
                causeNode.setHighlighted(true);
                String evt = event.stringValue();
                String cus = causeEvent.stringValue();
                String sym = symptomEvent.stringValue();

                // The cause is recorded as a root cause on the cause target only when the row is
                // the cause event and flagged as root cause.
                if (evt.equals(cus) && cause.isRootCause())
                    causeNode.getTargetInfo().addRootCause(cause);
                // An existing link is preferred: depends_on from symptom to cause, then depends_on
                // from cause to symptom, then caused_by from symptom to cause; only when none
                // exists is a new caused_by link built.
                SvcAssociation assoc =
                        getAssociation(symptomNode.getTargetInfo(), causeNode.getTargetInfo(),
                                "depends_on", false);
                if (assoc == null) {
                    assoc =
                            getAssociation(causeNode.getTargetInfo(),
                                    symptomNode.getTargetInfo(), "depends_on", false);

                }
                if (assoc == null) {
                    assoc =
                            getAssociation(symptomNode.getTargetInfo(),
                                    causeNode.getTargetInfo(), "caused_by", false);

                }

                // addLink can return null for network or system member destinations, leaving assoc
                // null and the row without link styling.
                if (assoc == null) {
                    CauseLink link = addLink(symptomNode, causeNode, "caused_by");
                    if (link != null)
                        assoc = link.getAssociation();
                }
                if (assoc != null) {

                    // The message goes on the symptom side or the cause side depending on which
                    // event the row describes, and the link is then restyled as a cause link.
                    if (event.equals(symptomEvent)) {
                        assoc.setSourceAttribute("symptomMessage", cause);
                    }
                    else
                        assoc.setDestAttribute("causeMessage", cause);

                    setCauseLinkAttr(assoc.getLink(), assoc);

                }

            }

            // remove system subgraphs that ended up without members
            Iterator i = targetTable.entrySet().iterator();
            // System subgraphs that received no member nodes are hidden and removed from their
            // graph.
            while (i.hasNext()) {
                Map.Entry entry = (Map.Entry) i.next();
                SvcTopoTargetInfo systemTarget = (SvcTopoTargetInfo) entry.getValue();
                if (systemTarget.isSystem() && systemTarget.getNodes() != null) {
                    SvcTopoSystemSubGraph systemTargetNode =
                            (SvcTopoSystemSubGraph) systemTarget.getNodes().get(0);
                    if (systemTargetNode.getAllNodesCollection() == null ||
                            systemTargetNode.getAllNodesCollection().size() == 0) {
                        systemTargetNode.setExpanded(false);
                        systemTargetNode.setVisible(false);
                        systemTargetNode.getGraph().removeNode(systemTargetNode);
                    }
                }
            }

        }
        catch (SQLException e) {
            // SQL errors are logged only when debug logging is on; whatever was built before the
            // error stays in the graph.
            if (log.isDebugEnabled()) {
                log.debug("Error getting service topology: " + e.getMessage());
                log.error(e);
            }
        }

        finally {
            JDBCUtil.close(topoCursor);
            JDBCUtil.close(causeCursor);
            JDBCUtil.close(conn, stmt);
        }

        // The topology connection is already closed here, so target details are loaded over a new
        // connection that getTargetDetails opens and closes.
        getTargetDetails(request, null);

    }

}
