package oracle.sysman.eml.target.grps.sys;

import java.awt.Point;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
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
import oracle.sysman.emSDK.tgt.Association;
import oracle.sysman.emSDK.topo.AssociationLink;
import oracle.sysman.emSDK.topo.Graph;
import oracle.sysman.emSDK.topo.GroupSubGraph;
import oracle.sysman.emSDK.topo.Link;
import oracle.sysman.emSDK.topo.ModelObject;
import oracle.sysman.emSDK.topo.Node;
import oracle.sysman.emSDK.topo.SubGraph;
import oracle.sysman.emSDK.topo.TargetNode;
import oracle.sysman.emSDK.topo.TopoConstants;
import oracle.sysman.emSDK.topo.TopoDataSource;
import oracle.sysman.emSDK.topo.TopoManager;
import oracle.sysman.emSDK.topo.TopoTargetIntf;
import oracle.sysman.emSDK.topo.TopoUtil;
import oracle.sysman.emSDK.topo.layout.HierarchicalLayout;
import oracle.sysman.emSDK.topo.layout.ManualLayout;
import oracle.sysman.emSDK.util.jdk.EMException;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.eml.target.grps.GroupUtil;
import oracle.sysman.eml.target.grps.TargetInfo;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

/**
 * Topology data source for a system target: builds the graph of system members, redundancy groups
 * and their association links, and rebuilds it when a node is expanded. Member and link data come
 * from the repository database through the connection service.
 */
public class SystemTopoDataSource extends TopoDataSource
{
	private static final Category log = Category
			.getInstance(SystemTopoDataSource.class);

	public static final String BG_IMAGE_URL = "/sdk/images/bg_grid_big.svg";

	@Override
	public void initGraph(final ServletRequest request, final Graph graph)
	{
		// Step 0 - validate the graph is not null
		if (graph == null)
		{
			throw new IllegalArgumentException("The graph object should have "
					+ "been created, but it is null");
		}

		// Step 1 - get the system target name and type from the key parameters
		HttpServletRequest httpSvltReq = (HttpServletRequest) request;
		TopoManager tm = TopoManager.getInstance(httpSvltReq.getSession()
				.getServletContext());

		String graphID = graph.getID();
		Map keyParams = tm.getKeyParamFromGraphID(request, graphID);
		String targetName = (String) keyParams.get("target");

		if (targetName == null)
		{
			throw new IllegalStateException("Target name is "
					+ "required, but not" + "found in key parameters.");
		}

		graph.setLabel(targetName);

		String targetType = (String) keyParams.get("type");

		if (targetType == null)
		{
			throw new IllegalStateException("Target type is "
					+ "required, but not" + "found in key parameters.");
		}

		// Step 2 - do the initialization
		// create a map of targets that will be returned from the database
		// create a list of associations that will returned from the database
		Map members = new HashMap();
		List associations = new ArrayList();

		// populate the map of members and the list of associations from the database
		populateMembersAndAssociations(members, associations, request,
				targetName, targetType);

		// get the rolled up details of the members
		Map rolledUpDetails = getRolledUpDetails(request, targetName,
				targetType);

		// add the members of the graph to the graph
		addMembersToGraph(request, members, graph, rolledUpDetails);

		// add the associations to the graph
		addAssociationsToGraph(associations, graph);

		// Step 2.5 - set the graph properties
		// set the details layout
		graph.setSelectionDetailsLayout(1);

		// Step 2.6 - set the background image if necessary
		String systemGuid = getTargetGuid(request, targetName, targetType);

		// Find the background image url, if any
		Map imageInfo = TopoUtil.getBackgroundImage(request, keyParams,
				systemGuid);

		// see if we have an image to set
		if (imageInfo != null)
		{
			// get the name
			String imageName = (String) (imageInfo.keySet().iterator().next());

			// get the image data
			InputStream bgImageStream = (InputStream) imageInfo.get(imageName);

			TopoUtil.storeBgImage(request, graph, imageName, bgImageStream);
		}

		// Step 2.7 - set the layout of the graph
		// Find the graphProperties, if any
		Map graphProps = TopoUtil.getGraphProperties(request, keyParams,
				systemGuid);

		// Find the layout algo
		String layout = (String) graphProps.get("layout");

		if ("manual".equals(layout))
		{
			// set the manual layout algorithm for the graph
			graph.setLayout(new ManualLayout());

			// need to find if we have specific node/subgraph positions
			// from the database
			Map nodePositions = TopoUtil.getNodePositions(request, keyParams,
					systemGuid);

			// we need to set each nodes position ourselves
			for (Iterator it = (nodePositions.entrySet().iterator()); it
					.hasNext();)
			{
				// Entries whose GUID matches neither a node nor a subgraph are skipped, so saved
				// positions for targets no longer in the system have no effect.
				Map.Entry entry = (Map.Entry) it.next();

				String nodeID = (String) entry.getKey();
				// The position is read through the key rather than the entry value; both give the
				// same Point here.
				Point nodePosition = (Point) nodePositions.get(nodeID);

				// it may be a node or a subgraph so determine which
				TargetNode tmpNode = new TargetNode();
				tmpNode.setGUID(nodeID);

				TargetNode tgtNode = (TargetNode) graph
						.findSameBusinessObject(tmpNode);

				if (tgtNode != null)
				{
					tgtNode.setPosition(nodePosition);
				} else
				{
					GroupSubGraph tmpSubGraph = new GroupSubGraph();
					tmpSubGraph.setGUID(nodeID);

					GroupSubGraph grpSubGraph = (GroupSubGraph) graph
							.findSameBusinessObject(tmpSubGraph);

					if (grpSubGraph != null)
					{
						grpSubGraph.setPosition(nodePosition);
					}
				}
			}

			String iconSize_string = (String) graphProps.get("iconSize");

			if (iconSize_string != null)
			{
				// Integer.parseInt throws NumberFormatException if the stored icon size is not a
				// whole number, which would abort graph initialisation.
				int iconSize = Integer.parseInt(iconSize_string);
				graph.setIconSize(iconSize);
			}
		} else // auto layout
		{
			// default layout selected, provide default options
			Object graphLayout = graph.getLayout();

			// check the type of layout to see hierarchical layout is used
			if (graphLayout instanceof HierarchicalLayout)
			{
				//Ensure layout is grid
				HierarchicalLayout hLayout = (HierarchicalLayout) graphLayout;
				// Isolated nodes, those with no association links, are placed in a grid instead of
				// being spread across the hierarchy.
				hLayout.setIsolatedNodesInGrid(true);
			}

		}

	}

	@Override
	public Collection expandNode(final ServletRequest request, final Node node)
			throws EMException
	{
		// Step 0 - need to make sure there is a graph associated with this node
		Graph graph = node.getGraph();

		if (graph == null)
		{
			throw new IllegalStateException("The node to be expanded does "
					+ "not have a graph associated with it.");
		}

		// Step 1 - get the system target name and type from the key parameters
		HttpServletRequest httpSvltReq = (HttpServletRequest) request;
		TopoManager tm = TopoManager.getInstance(httpSvltReq.getSession()
				.getServletContext());

		String graphID = graph.getID();
		Map keyParams = tm.getKeyParamFromGraphID(request, graphID);
		String systemTargetName = (String) keyParams.get("target");

		if (systemTargetName == null)
		{
			throw new IllegalStateException("Target name is "
					+ "required, but not " + "found in key parameters.");
		}

		String systemTargetType = (String) keyParams.get("type");

		if (systemTargetType == null)
		{
			throw new IllegalStateException("Target type is "
					+ "required, but not " + "found in key parameters.");
		}

		// Step 2: Get the guid of the node to be expanded
		String parentNodeGuid = null;

		if (node instanceof TargetNode)
		{
			parentNodeGuid = ((TargetNode) node).getGUID();
		} else if (node instanceof GroupSubGraph)
		{
			parentNodeGuid = ((GroupSubGraph) node).getGUID();
		}

		if (parentNodeGuid == null)
		{
			throw new IllegalStateException("The node to be "
					+ "expanded does not have a target guid");
		}

		// step 3: create an array of the guids of the nodes
		// that need to be filtered out
		Node[] existingNodes = graph.getAllNodes();
		SubGraph[] existingSubGraphs = graph.getAllSubGraphs();
		String[] existingTgtGuids = new String[existingNodes.length
				+ existingSubGraphs.length];

		for (int i = 0; i < existingNodes.length; i++)
		{
			// This cast assumes every node in the graph is a TargetNode, which holds while nodes
			// are only added through createNodeForTarget.
			TargetNode targetNode = (TargetNode) existingNodes[i];
			existingTgtGuids[i] = targetNode.getGUID();
		}

		int startIndex = existingNodes.length;

		for (int i = 0; i < existingSubGraphs.length; i++)
		{
			// Likewise every subgraph is assumed to be a GroupSubGraph, as created by
			// createSubGraphForTarget.
			GroupSubGraph grpSubGraph = (GroupSubGraph) existingSubGraphs[i];
			existingTgtGuids[startIndex + i] = grpSubGraph.getGUID();
		}

		// STEP 4: Do the work
		// create a map of targets that will be returned from the database
		// create a list of associations that will returned from the database
		Map targets = new HashMap();
		List associations = new ArrayList();

		// populate the map of members and the list of associations from the database
		populateTargetsAndAssociations(targets, associations, request,
				systemTargetName, systemTargetType, parentNodeGuid,
				existingTgtGuids);

		// get the rolled up details of the members
		Map rolledUpDetails = getRolledUpDetails(request, systemTargetName,
				systemTargetType);

		// STEP 5: now that we have the correct information,
		// remove all the graph elements, both
		// nodes and subgraphs, from the graph
		graph.clear(request);

		// STEP 6: add the members of the graph to the graph
		addMembersToGraph(request, targets, graph, rolledUpDetails);

		// step 7: add the associations to the graph
		addAssociationsToGraph(associations, graph);

		// Step 8: Now find out which nodes and subgraphs are expandable
		Node[] allNodes = graph.getAllNodes();

		for (int i = 0; i < allNodes.length; i++)
		{
			TargetNode targetNode = (TargetNode) allNodes[i];
			String targetGuid = targetNode.getGUID();

			// go get the info we got from the database
			TargetInfo tInfo = (TargetInfo) targets.get(targetGuid);
			// tInfo is looked up by the GUID of a node now in the graph, so every node added by
			// addMembersToGraph must have a key in targets; a member found only through a
			// redundancy group expansion would make tInfo null here.
			int outLinks = tInfo.getOutLinks();

			if (outLinks > 0)
			{
				targetNode.setExpandable(true);

				// A node counts as expanded only once the graph holds at least as many outgoing
				// links as the database reports; for example 2 drawn links against 3 out_links
				// leaves it collapsed so it can be expanded again.
				if (targetNode.getOutgoingLinksCount() < outLinks)
				{
					targetNode.setExpanded(false);
				} else // all out links accounted for
				{
					targetNode.setExpanded(true);
				}
			} else
			{
				targetNode.setExpandable(false);
				targetNode.setExpanded(false);
			}
		}

		SubGraph[] allSubGraphs = graph.getAllSubGraphs();

		for (int i = 0; i < allSubGraphs.length; i++)
		{
			GroupSubGraph grpSubGraph = (GroupSubGraph) allSubGraphs[i];
			String targetGuid = grpSubGraph.getGUID();

			// go get the info we got from the database
			TargetInfo tInfo = (TargetInfo) targets.get(targetGuid);
			int outLinks = tInfo.getOutLinks();

			if (outLinks > 0)
			{
				grpSubGraph.setExpandable(true);

				if (grpSubGraph.getOutgoingLinksCount() < outLinks)
				{
					grpSubGraph.setExpanded(false);
				} else // all out links accounted for
				{
					grpSubGraph.setExpanded(true);
				}
			} else
			{
				grpSubGraph.setExpandable(false);
				grpSubGraph.setExpanded(false);
			}
		}

		// STEP 9: Now that we have rebuilt the graph, we need to reset
		//         any positions if we are in a manual layout mode.
		String systemGuid = getTargetGuid(request, systemTargetName,
				systemTargetType);

		// Node positions are set again after the rebuild because clearing the graph discards them;
		// without this a manual layout would lose its saved positions after each expand.
		Map graphProps = TopoUtil.getGraphProperties(request, keyParams,
				systemGuid);
		String layout = (String) graphProps.get("layout");

		if ("manual".equals(layout))
		{
			Map nodePositions = TopoUtil.getNodePositions(request, keyParams,
					systemGuid);

			// we need to set each nodes position ourselves
			for (Iterator it = (nodePositions.entrySet().iterator()); it
					.hasNext();)
			{
				Map.Entry entry = (Map.Entry) it.next();

				String nodeID = (String) entry.getKey();
				Point nodePosition = (Point) nodePositions.get(nodeID);

				// it may be a node or a subgraph so determine which
				TargetNode tmpNode = new TargetNode();
				tmpNode.setGUID(nodeID);

				TargetNode tgtNode = (TargetNode) graph
						.findSameBusinessObject(tmpNode);

				if (tgtNode != null)
				{
					tgtNode.setPosition(nodePosition);
				} else
				{
					GroupSubGraph tmpSubGraph = new GroupSubGraph();
					tmpSubGraph.setGUID(nodeID);

					GroupSubGraph grpSubGraph = (GroupSubGraph) graph
							.findSameBusinessObject(tmpSubGraph);

					if (grpSubGraph != null)
					{
						grpSubGraph.setPosition(nodePosition);
					}
				}
			}
		}

		// Returns null rather than a collection of new elements; the expansion is applied by
		// rebuilding the graph in place.
		return null;
	}

	/**
	 * Reads the members and associations of the named target into the caller's map and list. If no
	 * connection can be obtained the error is logged and the map and list are left empty.
	 */
	private static void populateMembersAndAssociations(final Map members,
			final List associations, final ServletRequest request,
			final String targetName, final String targetType)
	{
		HttpServletRequest httpSvltReq = (HttpServletRequest) request;
		ServletContext svltCtx = httpSvltReq.getSession().getServletContext();
		OracleConnection conn = null;

		// get the connection from the service
		ConnectionService connSrv = (ConnectionService) ServiceUtil
				.getService(svltCtx, ConnectionService.class.getName());

		try
		{
			conn = (OracleConnection) connSrv.getConnection(httpSvltReq);
		} catch (SQLException e)
		{
			log.error(e.getMessage(), e);
			return;
		}

		// delegate to the helper method
		GroupUtil.populateMembersAndAssociations(members, associations, conn,
				targetName, targetType);
	} 

	/**
	 * Calls em_groups_ui.expand_node to fetch the targets linked to parentNodeGuid that are not
	 * among existingGuids. Three cursors come back: target GUIDs, associations, and out link
	 * counts per source target. On SQLException the error is logged and the map and list keep
	 * whatever was read so far.
	 */
	private static void populateTargetsAndAssociations(final Map targets,
			final List associations, final ServletRequest request,
			final String targetName, final String targetType,
			final String parentNodeGuid, final String[] existingGuids)
	{
		HttpServletRequest httpSvltReq = (HttpServletRequest) request;
		ServletContext svltCtx = httpSvltReq.getSession().getServletContext();
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		OracleResultSet rs1 = null;
		OracleResultSet rs2 = null;
		OracleResultSet rs3 = null;

		String queryString = "begin em_groups_ui.expand_node(?,?,?,?,?,?,?); end;";
		ConnectionService connSrv = (ConnectionService) ServiceUtil
				.getService(svltCtx, ConnectionService.class.getName());

		// need to get the array of guids that may already be in the
		// target system so we know how to filter out
		RAW[] existingGuids_raw = new RAW[existingGuids.length];

		for (int i = 0; i < existingGuids.length; i++)
		{
			existingGuids_raw[i] = getRAWFromString(existingGuids[i]);
		}

		try
		{
			conn = (OracleConnection) connSrv.getConnection(httpSvltReq);
			stmt = (OracleCallableStatement) conn.prepareCall(queryString);
			stmt.clearParameters();

			// set the parent guid
			stmt.setRAW(1, getRAWFromString(parentNodeGuid));

			// set the system name and type
			stmt.setString(2, targetName);
			stmt.setString(3, targetType);

			// pass the nested table of existing guids to filter with
			ArrayDescriptor guidArrayDesc = ArrayDescriptor
					.createDescriptor("MGMT_TARGET_GUID_ARRAY", conn);
			ARRAY guidArray = new ARRAY(guidArrayDesc, conn, existingGuids_raw);
			stmt.setARRAY(4, guidArray);

			// register out parameters for the cursors
			stmt.registerOutParameter(5, OracleTypes.CURSOR);
			stmt.registerOutParameter(6, OracleTypes.CURSOR);
			stmt.registerOutParameter(7, OracleTypes.CURSOR);

			// execute the statement
			stmt.execute();
			rs1 = (OracleResultSet) stmt.getCursor(5);
			rs2 = (OracleResultSet) stmt.getCursor(6);
			rs3 = (OracleResultSet) stmt.getCursor(7);

			// populate the map with the member info
			while (rs1.next())
			{
				TargetInfo tInfo = new TargetInfo();

				// set the guids
				RAW targetGuid_raw = rs1.getRAW("target_guid");
				String targetGuid_string = targetGuid_raw.stringValue();

				tInfo.setTargetGuid_raw(targetGuid_raw);
				tInfo.setGuid(targetGuid_string);

				// default the out links to 0; the out links cursor
				// updates the targets it matches
				tInfo.setOutLinks(0);

				// add the detailed target info to the map tgts
				targets.put(targetGuid_string, tInfo);
			}

			// put the associations into the list of associations
			while (rs2.next())
			{
				Association assoc = new Association();

				// get the guids and add them to the association
				assoc.setSourceTargetGuid(rs2.getRAW("source_target_guid")
						.stringValue());
				assoc.setAssociatedTargetGuid(rs2.getRAW("assoc_target_guid")
						.stringValue());

				// get the type and add it to the association
				assoc.setType(rs2.getString("association_type"));

				associations.add(assoc);
			}

			// populate the map with the out links
			while (rs3.next())
			{
				RAW targetGuid_raw = rs3.getRAW("source_target_guid");
				String targetGuid_string = targetGuid_raw.stringValue();
				int outLinks = rs3.getInt("out_links");

				// need to find the target
				TargetInfo tInfo = (TargetInfo) targets.get(targetGuid_string);

				// these should not be null unless the data is bad, check for now
				if (tInfo != null)
				{
					tInfo.setOutLinks(outLinks);
				}
			}

		} catch (SQLException e)
		{
			log.error(e.getMessage(), e);
		} finally
		{
			// Always close JDBC objects in the closing order
			JDBCUtil.close(conn, stmt);
			JDBCUtil.close(rs1);
			JDBCUtil.close(rs2);
			JDBCUtil.close(rs3);
		}
	}

	/**
	 * Fetches the rolled up status details for every member of the system, keyed by target GUID. A
	 * failed connection is logged and null is passed on.
	 */
	private static Map getRolledUpDetails(final ServletRequest request,
			final String sysTargetName, final String sysTargetType)
	{
		HttpServletRequest httpSvltReq = (HttpServletRequest) request;
		ServletContext svltCtx = httpSvltReq.getSession().getServletContext();
		OracleConnection conn = null;

		// get the connection from the service
		ConnectionService connSrv = (ConnectionService) ServiceUtil
				.getService(svltCtx, ConnectionService.class.getName());

		try
		{
			conn = (OracleConnection) connSrv.getConnection(httpSvltReq);
		} catch (SQLException e)
		{
			log.error(e.getMessage(), e);
		}

		Map rolledUpDetails = GroupUtil.getRolledUpDetails(request,
				sysTargetName, sysTargetType, true, conn);

		return rolledUpDetails;
	}

	/**
	 * Adds each member to the container as a node, or as a subgraph for a redundancy group, whose
	 * own members are then added into that subgraph recursively. Every member key must be in
	 * rolledUpDetails, or details is null and the out link copy throws a NullPointerException.
	 */
	private static void addMembersToGraph(final ServletRequest request,
			final Map members, final SubGraph container,
			final Map rolledUpDetails)
	{
		for (Iterator i = members.entrySet().iterator(); i.hasNext();)
		{
			Map.Entry entry = (Map.Entry) i.next();

			String key = (String) entry.getKey();

			TargetInfo tInfo = (TargetInfo) entry.getValue();

			// the tInfo does not have all the necessary rollup information
			// get this information from the rolled up details map
			TargetInfo details = (TargetInfo) rolledUpDetails.get(key);

			// we set the out links from the way the current map was constructed
			details.setOutLinks(tInfo.getOutLinks());

			// see if it is a redundanacy group, that is the lowest level 
			// object we will expand into to
			if (TargetUtil.isRedundancyGroup((HttpServletRequest) request,
					details.getType()))
			{
				// needs a subgraph
				GroupSubGraph subGraph = createSubGraphForTarget(request,
						details);
				container.addSubGraph(subGraph);

				// now we need to get the members
				Map redGrpMembers = getRedGrpMembers(request,
						details.getName(), details.getType());

				addMembersToGraph(request, redGrpMembers, subGraph,
						rolledUpDetails);
			} else
			{
				// needs a node
				TargetNode targetNode = createNodeForTarget(request, details);

				// if a node alreay exists in that subgraph
				// do not add the node again
				ModelObject tmpNode = container
						.findSameBusinessObject(targetNode);

				if (tmpNode == null)
				{
					container.addNode(targetNode);
				}
			}
		}

	}

	/**
	 * Builds a leaf node for a target. It starts as neither expandable nor expanded; callers
	 * change this once links are known.
	 */
	private static TargetNode createNodeForTarget(
			final ServletRequest request, final TargetInfo tInfo)
	{
		TargetNode targetNode = new TargetNode();

		// set the traits of the node
		targetNode.setLabel(tInfo.getName());
		targetNode.setExpandable(false);
		targetNode.setExpanded(false);

		targetNode.setGUID(tInfo.getGuid());
		targetNode.setTargetName(tInfo.getName());
		targetNode.setTargetType(tInfo.getType());

		// obtain the status from the target info
		// group objects have additional logic for status display
		int currentStatus = tInfo.getCurrentStatus();

		if (currentStatus == -1)
		{
			targetNode
					.setCurrentStatus(-1);
		} else
		{
			targetNode.setCurrentStatus(currentStatus);
		}

		// set the alert status statistics
		if (currentStatus == -1
				|| currentStatus == 1)
		{
			targetNode.setWarningAlerts(tInfo.getWarningCount());
			targetNode.setCriticalAlerts(tInfo.getCriticalCount());
		}

		// set the policy vc status
		targetNode.setPolicyVC(tInfo.getPolicyVC());

		// set the location
		if (!("host".equals(tInfo.getType())))
		{
			if (tInfo.getHostName() != null)
			{
				targetNode.setHostName(tInfo.getHostName());
			}
		}

		return targetNode;
	}

	/**
	 * Builds a framed subgraph for a redundancy group and rejects any other target type. It starts
	 * unexpandable, like a leaf node.
	 */
	private static GroupSubGraph createSubGraphForTarget(
			final ServletRequest request, final TargetInfo tInfo)
	{
		if (!TargetUtil.isRedundancyGroup((HttpServletRequest) request,
				tInfo.getType()))
		{
			throw new IllegalStateException(
					"A subgraph can only be "
							+ "created redundancy groups");
		}

		GroupSubGraph groupSubGraph = new GroupSubGraph();

		// set the label
		groupSubGraph.setLabel(tInfo.getName());

		// set the frame title text color
		groupSubGraph
				.setFrameTitleTextColor(TopoConstants.RED_GROUP_FRAME_TITLE_TEXT_COLOR);

		// set the frame title background color
		groupSubGraph
				.setFrameTitleBackgroundColor(TopoConstants.RED_GROUP_FRAME_COLOR);

		// set the background gradient colors
		groupSubGraph.setBackgroundGradientColors(
				TopoConstants.RED_GROUP_FRAME_BG_START_COLOR,
				TopoConstants.RED_GROUP_FRAME_BG_END_COLOR);

		// set the node as not expandable
		groupSubGraph.setExpandable(false);
		groupSubGraph.setExpanded(false);

		// set the business object information
		groupSubGraph.setGUID(tInfo.getGuid());
		groupSubGraph.setTargetName(tInfo.getName());
		groupSubGraph.setTargetType(tInfo.getType());

		// obtain the status from the target info
		int currentStatus = tInfo.getCurrentStatus();
		groupSubGraph.setCurrentStatus(currentStatus);

		// set the alert status statistics
		if (currentStatus == 1)
		{
			groupSubGraph.setWarningAlerts(tInfo.getWarningCount());
			groupSubGraph.setCriticalAlerts(tInfo.getCriticalCount());
		}

		// set the policy vc status
		groupSubGraph.setPolicyVC(tInfo.getPolicyVC());

		return groupSubGraph;
	}

	/**
	 * Returns only the members of the redundancy group; the association list is required by the
	 * shared routine and then discarded.
	 */
	private static Map getRedGrpMembers(final ServletRequest request,
			final String redGrpName, final String redGrpType)
	{
		// delegate to the populateMembersAndAssociations() routine
		Map members = new HashMap();
		List associations = new ArrayList(); // unused, but still need to pass it
		populateMembersAndAssociations(members, associations, request,
				redGrpName, redGrpType);

		return members;
	}

	/**
	 * Add the associations to the graph
	 *
	 * @param associations
	 * @param graph
	 */
	private static void addAssociationsToGraph(final List associations,
			final Graph graph)
	{
		// iterate through the association list building the
		// ASSOCIATION LINK objects and add them to the graph
		for (int i = 0; i < associations.size(); i++)
		{
			// get the association
			Association assoc = (Association) associations.get(i);

			// get the guids for the source and assoc
			String sourceTargetGuid = assoc.getSourceTargetGuid();
			// Both ends are looked up first as a node, then as a subgraph; an end found as neither
			// throws, so associations must only refer to targets already added to the graph.
			String destTargetGuid = assoc.getAssociatedTargetGuid();

			// To find the Target objects first try to match the nodes
			// If unsuccessful, try to match the subgraph instead
			// This will turn up the target objects if they were
			// created when the map was formed
			TargetNode tmpSrcNode = new TargetNode();
			tmpSrcNode.setGUID(sourceTargetGuid);

			Node srcNode = (Node) graph.findSameBusinessObject(tmpSrcNode);

			// If src node is not found try to see if subgraph is found
			if (srcNode == null)
			{
				GroupSubGraph tmpSubGraph = new GroupSubGraph();
				tmpSubGraph.setGUID(sourceTargetGuid);

				srcNode = (Node) graph.findSameBusinessObject(tmpSubGraph);

				if (srcNode == null)
				{
					// NOT_FOUND
					throw new IllegalStateException("The source target of "
							+ "association is not " + "a member of the system");
				}
			}

			// To find the Target objects first try to match the nodes
			// If unsuccessful, try to match the subgraph instead
			// This will turn up the target objects if they were
			// created when the map was formed
			TargetNode tmpDestNode = new TargetNode();
			tmpDestNode.setGUID(destTargetGuid);

			Node destNode = (Node) graph.findSameBusinessObject(tmpDestNode);

			// If dest node is not found try to see if subgraph is found
			if (destNode == null)
			{
				GroupSubGraph tmpSubGraph = new GroupSubGraph();
				tmpSubGraph.setGUID(destTargetGuid);

				destNode = (Node) graph.findSameBusinessObject(tmpSubGraph);

				if (destNode == null)
				{
					// NOT_FOUND
					throw new IllegalStateException("The destination target "
							+ "of the association is not a member of "
							+ "the system");
				}
			}

			// build a new link and add it to the graph
			Link link = new AssociationLink(((TopoTargetIntf) srcNode),
					((TopoTargetIntf) destNode));

			// set the link type
			link.setType(assoc.getType());

			graph.addLink(link);

			// Any target that is the source of a drawn link is marked expandable and expanded;
			// expandNode later recalculates this from the database out link counts.
			srcNode.setExpandable(true);
			srcNode.setExpanded(true);
		}
	}

	/**
	 * Turns an ASCII GUID string into a RAW using the byte array from
	 * StringUtil.asciiStringToByteArray.
	 */
	private static RAW getRAWFromString(final String value)
	{
		// convert the ascii guid string into a RAW
		byte[] bytes = StringUtil.asciiStringToByteArray(value);
		RAW value_raw = new RAW(bytes);
		return value_raw;
	}

	/**
	 * Resolves the system's GUID with mgmt_target.get_target_guid. Returns null if the call fails,
	 * after logging the error.
	 */
	private static String getTargetGuid(final ServletRequest request,
			final String targetName, final String targetType)
	{
		HttpServletRequest httpSvltReq = (HttpServletRequest) request;
		ServletContext svltCtx = httpSvltReq.getSession().getServletContext();
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		OracleResultSet rs1 = null;
		String queryString = "begin ? := mgmt_target.get_target_guid(?, ?); end;";
		String targetGuid = null;

		// get the connection from the service
		ConnectionService connSrv = (ConnectionService) ServiceUtil
				.getService(svltCtx, ConnectionService.class.getName());

		// Find the object guid from the name, type
		try
		{
			conn = (OracleConnection) connSrv.getConnection(httpSvltReq);
			stmt = (OracleCallableStatement) conn.prepareCall(queryString);
			stmt.clearParameters();

			// register out parameter as a raw
			// and set variable parameters
			stmt.registerOutParameter(1, OracleTypes.RAW);
			stmt.setString(2, targetName);
			stmt.setString(3, targetType);

			// execute the statement
			stmt.execute();
			targetGuid = stmt.getString(1);
		} catch (SQLException e)
		{
			log.error(e.getMessage(), e);
		} finally
		{
			// Always close JDBC objects in the closing order
			JDBCUtil.close(conn, stmt);
			JDBCUtil.close(rs1);
		}

		return targetGuid;
	}

	/**
	 * Writes the nodes, subgraphs with their nodes, and links to the debug log, and does nothing
	 * unless debug logging is enabled.
	 */
	private static void printGraph(final Graph graph)
	{
		if (log.isDebugEnabled())
		{
			Node[] allNodes = graph.getAllNodes();
			SubGraph[] allSubGraphs = graph.getAllSubGraphs();
			Link[] allLinks = graph.getAllLinks();

			log.debug("-----------------------------------------------------");
			log.debug("PRINTING GRAPH....");

			Object layout = graph.getLayout();

			log.debug("Manual Layout: " + (layout instanceof ManualLayout));

			for (int i = 0; i < allNodes.length; i++)
			{
				Node node = allNodes[i];
				log.debug("Node " + i + ": " + node.getLabel());

				Point pos = node.getPosition();

				if (pos != null)
				{
					log.debug("Node x: " + pos.getX() + " y: " + pos.getY());
				}
			}

			for (int i = 0; i < allSubGraphs.length; i++)
			{
				log.debug("SubGraph " + i + ": "
						+ allSubGraphs[i].getLabel());

				Node[] allSubGraphNodes = allSubGraphs[i].getAllNodes();

				for (int j = 0; j < allSubGraphNodes.length; j++)
				{
					log.debug("SubGraphNode " + j + ": "
							+ allSubGraphNodes[j].getLabel());
				}
			}

			for (int i = 0; i < allLinks.length; i++)
			{
				log.debug("Link " + i + ": "
						+ allLinks[i].getFromNode().getLabel() + "  "
						+ allLinks[i].getToNode().getLabel());
			}

			log.debug("-----------------------------------------------------");
		}
	}
}
