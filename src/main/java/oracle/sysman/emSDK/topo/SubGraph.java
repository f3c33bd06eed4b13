package oracle.sysman.emSDK.topo;

import java.awt.Color;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.topo.layout.BusLayout;
import oracle.sysman.emSDK.topo.layout.GridLayout;
import oracle.sysman.emSDK.topo.layout.HierarchicalConstraint;
import oracle.sysman.emSDK.topo.layout.HierarchicalLayout;
import oracle.sysman.emSDK.topo.layout.RelativeLevelConstraint;
import oracle.sysman.emSDK.topo.layout.RelativePositionConstraint;
import oracle.sysman.emSDK.topo.layout.SwimLaneConstraint;

import org.apache.log4j.Category;

public class SubGraph extends Node {

	private static final Category log = 
		Category.getInstance(SubGraph.class);

	private static final Color DEFAULT_FRAME_BG_START_COLOR	= new Color(246,251,255);
	private static final Color DEFAULT_FRAME_BG_END_COLOR	= new Color(204,226,243);
	private static final Color DEFAULT_FRAME_COLOR = new Color(78, 115, 145);
	private static final Color DEFAULT_FRAME_TITLE_TEXT_COLOR = Color.WHITE;

	public static final Color DARK_TEAL_FRAME_TITLE_TEXT_COLOR = new Color(9,94,106);

	public static final Color DARK_TEAL_FRAME_COLOR = new Color(180,218,223);

	public static final Color DARK_TEAL_FRAME_BG_START_COLOR = new Color(255,255,255);

	public static final Color DARK_TEAL_FRAME_BG_END_COLOR = new Color(236,253,255);

	public static final Color DARK_BLUE_FRAME_TITLE_TEXT_COLOR = new Color(9,62,106);

	public static final Color DARK_BLUE_FRAME_COLOR = new Color(180,204,223);

	public static final Color DARK_BLUE_FRAME_BG_START_COLOR = new Color(255,255,255);

	public static final Color DARK_BLUE_FRAME_BG_END_COLOR = new Color(236,247,255);

	public static final Color LIGHT_BROWN_FRAME_TITLE_TEXT_COLOR = new Color(106,53,9);

	public static final Color LIGHT_BROWN_FRAME_COLOR = new Color(223,199,180);

	public static final Color LIGHT_BROWN_FRAME_BG_START_COLOR = new Color(255,255,255);

	public static final Color LIGHT_BROWN_FRAME_BG_END_COLOR = new Color(255,249,245);

	public static final Color DARK_PURPLE_FRAME_TITLE_TEXT_COLOR = new Color(14,9,106);

	public static final Color DARK_PURPLE_FRAME_COLOR = new Color(182,180,223);

	public static final Color DARK_PURPLE_FRAME_BG_START_COLOR = new Color(255,255,255);

	public static final Color DARK_PURPLE_FRAME_BG_END_COLOR = new Color(236,236,255);

	private static final int SWIM_LANE_MARGIN = 10;

	private boolean 	m_initialized;
	private Color		m_frameTitleTextColor;
	private Color		m_statusColor;
	private Color[]		m_backgroundColors = new Color[2];
	private HashMap		m_nodeIDsMap = new HashMap();
	private HashMap		m_subGraphIDsMap = new HashMap();
	private HashMap		m_linkIDsMap = new HashMap();
	private Object		m_layout;
	private boolean		m_subGraphExpanded = true;

    protected ArrayList orderedRootList;

    public SubGraph(){
		m_layout = new HierarchicalLayout();
		this.m_frameTitleTextColor = SubGraph.DEFAULT_FRAME_TITLE_TEXT_COLOR;
		this.m_statusColor = SubGraph.DEFAULT_FRAME_COLOR;
		this.m_backgroundColors[0] = SubGraph.DEFAULT_FRAME_BG_START_COLOR;
		this.m_backgroundColors[1] = SubGraph.DEFAULT_FRAME_BG_END_COLOR;
	}
	
	/**
	 * @return the frameTitleTextColor
	 */
	public Color getFrameTitleTextColor() {
		return m_frameTitleTextColor;
	}
/**
 * Sets the color of the text belonging to the title of the subgraph when it is expanded.
 * If null then it will be initialized to the default color SubGraph.DEFAULT_FRAME_TITLE_TEXT_COLOR
 * @param frameTitleTextColor the frameTitleTextColor to set
 */
	public void setFrameTitleTextColor(Color frameTitleTextColor) {
		if (frameTitleTextColor != null) {
			this.m_frameTitleTextColor = frameTitleTextColor;
		}
		else {
			this.m_frameTitleTextColor = SubGraph.DEFAULT_FRAME_TITLE_TEXT_COLOR;
		}
	}

	/**
	 * Returns the background color of the title of the subgraph when it is expanded.
	 */
	public Color getFrameTitleBackgroundColor() {
		return m_statusColor;
	}

	/**
	 * Sets the background color of the title of the subgraph when it is expanded.
	 * If null then the default frame color is used.
	 */
	public void setFrameTitleBackgroundColor(Color color) {
		if(color == null)
			m_statusColor = SubGraph.DEFAULT_FRAME_COLOR;
		else
			m_statusColor = color;
	}

    /**
     * Returns the 2-size array of Color objects that form the gradient color of the subgraph when it is expanded.
     */
	public Color[] getBackgroundGradientColors() {
		return m_backgroundColors;
	}

    /**
     * Sets the gradient color of the subgraph when it is expanded.
     * If either color is null then the default gradient colors are used.
     */
	public void setBackgroundGradientColors(Color startColor, Color endColor) {
		if (startColor == null || endColor == null) {
			m_backgroundColors[0] = SubGraph.DEFAULT_FRAME_BG_START_COLOR;
			m_backgroundColors[1] = SubGraph.DEFAULT_FRAME_BG_END_COLOR;
		}
		else {
			m_backgroundColors[0] = startColor;
			m_backgroundColors[1] = endColor;
		}
	}

	/**
	 * @return the initialized
	 */
	public boolean isInitialized() {
		return m_initialized;
	}
	/**
	 * Sets the state of the SubGraph as to indicate that it has already been initialized.
	 * @param initialized the initialized to set
	 */
	protected void setInitialized(boolean initialized) {
		this.m_initialized = initialized;
	}

	/**
	 * A subgraph passed in is routed to addSubGraph, so it is stored in the subgraph map and not
	 * the node map. The ID comes from the owning Graph, so this subgraph must already be attached
	 * to one.
	 */
	public void addNode(Node node) {
		if (node instanceof SubGraph) {
			this.addSubGraph((SubGraph) node);
			return;
		}
		
		if (node.getDirectContainerGraph() != null) {
			throw new IllegalStateException(
				"The node has already been added to a subgraph");
		}
		
		Graph graph = this.getGraph();
		if (graph == null) {
			throw new IllegalStateException(
				"The subgraph to which the node is being added has not" +
					" been added to the container graph object or to another subgraph");
		}

		String nodeID = graph.generateModelObjectID(node);
		node.setID(nodeID);
		node.setDirectContainerGraph(this);
		m_nodeIDsMap.put(nodeID, node);
	}

	/**
	 * Every link touching the node is removed through the Graph, before the node leaves the ID
	 * map, so no link is left referring to a detached node.
	 */
	protected void removeNode(Node node) {
		if (node == null) {
			return;
		}
		if (node instanceof SubGraph) {
			this.removeSubGraph((SubGraph) node);
			return;
		}

		if (node.getDirectContainerGraph() != this) {
			throw new IllegalStateException(
				"The node being removed is not directly contained by the subgraph trying to remove it");
		}

		Graph graph = node.getGraph();
		
		//remove the links of this node.
		Link[] links = node.getIncomingLinks();		
		for (int i=0; (links != null) && (i < links.length); i++) {
			graph.removeLink(links[i]);
		}
		links = node.getOutgoingLinks();		
		for (int i=0; (links != null) && (i < links.length); i++) {
			graph.removeLink(links[i]);
		}

		m_nodeIDsMap.remove(node.getID());
        // The node is also dropped from the cached root order so a later getRootNodes() does not
        // bring it back.
        if (orderedRootList != null && orderedRootList.contains(node)) {
            orderedRootList.remove(node);
        }

		node.setDirectContainerGraph(null);
	}

	public void addSubGraph(SubGraph subGraph) {
		
		if (subGraph.getDirectContainerGraph() != null) {
			throw new IllegalStateException(
				"The subgraph has already been added to a subgraph");
		}

		Graph graph = this.getGraph();
		if (graph == null) {
			throw new IllegalStateException(
				"The subgraph to which the subgraph is being added has not" +
					" been added to the container graph object");
		}

		String subGraphID = graph.generateModelObjectID(subGraph);
		subGraph.setID(subGraphID);
		subGraph.setDirectContainerGraph(this);
		m_subGraphIDsMap.put(subGraphID, subGraph);
	}

	/**
	 * Only the subgraph's own links are removed. Its content stays attached to it, and nothing is
	 * removed from orderedRootList here.
	 */
	protected void removeSubGraph(SubGraph subGraph) {
		if (subGraph == null) {
			return;
		}
		
		if (subGraph.getDirectContainerGraph() != this) {
			throw new IllegalStateException(
				"The subgraph being removed is not directly contained by the subgraph trying to remove it");
		}

		Graph graph = subGraph.getGraph();
		
		//remove the links of this node.
		Link[] links = subGraph.getIncomingLinks();		
		for (int i=0; (links != null) && (i < links.length); i++) {
			graph.removeLink(links[i]);
		}
		links = subGraph.getOutgoingLinks();		
		for (int i=0; (links != null) && (i < links.length); i++) {
			graph.removeLink(links[i]);
		}
		
		m_subGraphIDsMap.remove(subGraph.getID());
		subGraph.setDirectContainerGraph(null);
	}

	@Override
	protected void addLink(Link link) {
		m_linkIDsMap.put(link.getID(), link);
	}

	/**
	 * The link is detached from both of its ends before it is dropped, so neither node keeps a
	 * reference to it.
	 */
	@Override
	protected void removeLink(Link link) {
		if (link == null) {
			return;
		}
		
		Node fromNode = link.getFromNode();
		if (fromNode != null) {
			fromNode.removeOutgoingLink(link);
		}
		Node toNode = link.getToNode();
		if (toNode != null) {
			toNode.removeIncomingLink(link);
		}
		
		m_linkIDsMap.remove(link.getID());
	}

	/**
	 * Direct children only. Plain nodes are checked before subgraphs, and a miss returns null.
	 */
	protected Node getNode(String nodeID) {
		Node node = null;

		node = (Node) m_nodeIDsMap.get(nodeID);
		if (node != null) {
			return node;
		}
		
		node = (SubGraph) m_subGraphIDsMap.get(nodeID);
		if (node != null) {
			return node;
		}
		
		return node;
	}
	
	/**
	 * Search is depth-first through nested subgraphs, returning the first match. Map iteration
	 * order decides which one wins if IDs repeat.
	 */
	protected Node getNode(String nodeID, boolean recursive) {
		Node node = null;
		
		node = this.getNode(nodeID);
		if (node != null) {
			return node;
		}

		if (recursive) {
			Iterator iter = m_subGraphIDsMap.values().iterator();
			while ((iter != null) && (iter.hasNext())) {
				SubGraph subGraph = (SubGraph) iter.next();
				node = subGraph.getNode(nodeID, true);
				if (node != null) {
					return node;
				}
			}
		}
		
		return node;
	}

	protected SubGraph getSubGraph(String subGraphID) {
		SubGraph subGraph = null;

		subGraph = (SubGraph) m_subGraphIDsMap.get(subGraphID);
		
		return subGraph;
	}
	
	protected SubGraph getSubGraph(String subGraphID, boolean recursive) {
		SubGraph subGraph = null;
		
		subGraph = this.getSubGraph(subGraphID);
		if (subGraph != null) {
			return subGraph;
		}

		if (recursive) {
			Iterator iter = m_subGraphIDsMap.values().iterator();
			while ((iter != null) && (iter.hasNext())) {
				SubGraph containingSubGraph = (SubGraph) iter.next();
				subGraph = containingSubGraph.getSubGraph(subGraphID, true);
				if (subGraph != null) {
					return subGraph;
				}
			}
		}
		
		return subGraph;
	}

	protected Link getLink(String linkID) {
		Link link = null;
		
		link = (Link) m_linkIDsMap.get(linkID);
		
		return link;
	}
	
	protected Link getLink(String linkID, boolean recursive) {
		Link link = null;
		
		link = this.getLink(linkID);
		if (link != null) {
			return link;
		}
		if (recursive) {
			Iterator iter = m_subGraphIDsMap.values().iterator();
			while ((iter != null) && (iter.hasNext())) {
				SubGraph subGraph = (SubGraph) iter.next();
				link = subGraph.getLink(linkID, true);
				if (link != null) {
					return link;
				}
			}
		}
		
		return link;
	}
	
	/**
	 * Returns the live map view, so later adds and removes show through it. Recursive variants
	 * return a new list instead.
	 */
	public Collection getAllNodesCollection() {
		return m_nodeIDsMap.values();
	}

	public Collection getAllNodesCollection(boolean recursive) {
		if (recursive) {
			Collection nodes = new ArrayList();
			nodes.addAll(this.getAllNodesCollection());
			Iterator iter = m_subGraphIDsMap.values().iterator();
			while ((iter != null) && (iter.hasNext())) {
				SubGraph subGraph = (SubGraph) iter.next();
				nodes.addAll(subGraph.getAllNodesCollection(true));
			}
			return nodes;
		}
		else {
			return this.getAllNodesCollection();
		}
	}

	public Node[] getAllNodes() {
		return (Node[]) this.getAllNodesCollection().toArray(new Node[0]);
	}

	public Node[] getAllNodes(boolean recursive) {
		return (Node[]) this.getAllNodesCollection(recursive).toArray(new Node[0]);
	}

	public Collection getAllSubGraphsCollection() {
		return m_subGraphIDsMap.values();
	}
	
	public Collection getAllSubGraphsCollection(boolean recursive) {
		if (recursive) {
			Collection subGraphs = new ArrayList();
			subGraphs.addAll(this.getAllSubGraphsCollection());
			Iterator iter = m_subGraphIDsMap.values().iterator();
			while ((iter != null) && (iter.hasNext())) {
				SubGraph containingSubGraph = (SubGraph) iter.next();
				subGraphs.addAll(containingSubGraph.getAllSubGraphsCollection(true));
			}
			return subGraphs;
		}
		else {
			return this.getAllSubGraphsCollection();
		}
	}

	public SubGraph[] getAllSubGraphs() {
		return (SubGraph[]) this.getAllSubGraphsCollection().toArray(new SubGraph[0]);
	}
	
	public SubGraph[] getAllSubGraphs(boolean recursive) {
		return (SubGraph[]) this.getAllSubGraphsCollection(recursive).toArray(new SubGraph[0]);
	}
	
	public Collection getAllLinksCollection() {
		return m_linkIDsMap.values();
	}
	
	public Collection getAllLinksCollection(boolean recursive) {
		if (recursive) {
			Collection links = new ArrayList();
			links.addAll(this.getAllLinksCollection());
			Iterator iter = m_subGraphIDsMap.values().iterator();
			while ((iter != null) && (iter.hasNext())) {
				SubGraph containingSubGraph = (SubGraph) iter.next();
				links.addAll(containingSubGraph.getAllLinksCollection(true));
			}
			return links;
		}
		else {
			return this.getAllLinksCollection();
		}
	}
	
	public Link[] getAllLinks() {
		return (Link[]) this.getAllLinksCollection().toArray(new Link[0]);
	}
	
	public Link[] getAllLinks(boolean recursive) {
		return (Link[]) this.getAllLinksCollection(recursive).toArray(new Link[0]);
	}
	
	/**
	 * Nodes are checked first, then links, then subgraphs. getNode already covers the subgraph
	 * map, so the last lookup only repeats it.
	 */
	public ModelObject getModelObject(String objID) {
		ModelObject mo = null;

		mo = this.getNode(objID);
		if (mo != null) {
			return mo;
		}

		mo = this.getLink(objID);
		if (mo != null) {
			return mo;
		}

		mo = this.getSubGraph(objID);
		
		return mo;
	}

	public ModelObject getModelObject(String objID, boolean recursive) {
		ModelObject mo = null;

		mo = this.getNode(objID, recursive);
		if (mo != null) {
			return mo;
		}

		mo = this.getLink(objID, recursive);
		if (mo != null) {
			return mo;
		}

		mo = this.getSubGraph(objID, recursive);
		
		return mo;
	}

    /**
     * Finds the first object in this subgraph or in its nested subgraphs
     * whose business ID represents the same business object as the
     * given object. If such object cannot be found then null is
     * returned.
     */
    public ModelObject findSameBusinessObject(ModelObject modelObject) {
        ModelObject result = null;
        Iterator iter = null;

        // Only the map of the same kind as the argument is searched at each level. A Node argument
        // never matches a subgraph, because the SubGraph test runs first.
        if (modelObject instanceof SubGraph) {
        	iter = m_subGraphIDsMap.values().iterator();
        }
        else if (modelObject instanceof Node) {
            iter = m_nodeIDsMap.values().iterator();
        }
        else if (modelObject instanceof Link) {
            iter = m_linkIDsMap.values().iterator();
        }

		while ((iter != null) && (iter.hasNext())) {
			ModelObject obj = (ModelObject) iter.next();
			if (obj.isSameBusinessObject(modelObject)) {
				result = obj;
				return result;
			}
		}
		
		iter = m_subGraphIDsMap.values().iterator();
		while ((iter != null) && (iter.hasNext())) {
			SubGraph containingSubGraph = (SubGraph) iter.next();
			result = containingSubGraph.findSameBusinessObject(modelObject);
			if (result != null) {
				return result;
			}
		}

		return result;
    }

	/**
	 * Mode 1 is grid, mode 2 is bus, and any other value falls back to hierarchical. Switching
	 * mode replaces the layout object, so existing constraints are discarded.
	 */
	public void setLayoutMode(int mode) {
		switch (mode) {
			case 1 :
				m_layout = new GridLayout();
				break;
			case 2 :
				m_layout = new BusLayout();
				break;
			default :
				m_layout = new HierarchicalLayout();
				break;
		}
	}

	public int getLayoutMode() {
		if (m_layout instanceof GridLayout) {
			return 1;
		}
		else if (m_layout instanceof BusLayout) {
			return 2;
		}
		else {
			return 0;
		}
	}

	/**
	 * Any nonzero value is stored as 1. For layouts that are not hierarchical the call does
	 * nothing, and getLayoutDirection then reports 1.
	 */
	public void setLayoutDirection(int direction) {
		if (m_layout instanceof HierarchicalLayout) {
			HierarchicalLayout hlayout = (HierarchicalLayout) m_layout;
			if (direction == 0) {
				hlayout.setLayoutDirection(0);
			}
			else {
				hlayout.setLayoutDirection(1);
			}
		}
	}

	public int getLayoutDirection() {
		if (m_layout instanceof HierarchicalLayout) {
			HierarchicalLayout hlayout = (HierarchicalLayout) m_layout;
			return hlayout.getLayoutDirection();
		}
		else {
			return 1;
		}
	}
	
	/**
	 * Expands the subgraph. If subGraphExpanded is false then the subgraph is collapsed.
	 * 
	 * @param subGraphExpanded
	 */
	public void setSubGraphExpanded(boolean subGraphExpanded) {
		m_subGraphExpanded = subGraphExpanded;

		Node[] allNodes = this.getAllNodes();
		SubGraph[] allSubGraphs = this.getAllSubGraphs();
		Link[] allLinks = this.getAllLinks();

		boolean visible = subGraphExpanded;

		for (int i=0; i < allNodes.length; i++) {
			allNodes[i].setVisible(visible);
		}
		for (int i=0; i < allSubGraphs.length; i++) {
			allSubGraphs[i].setVisible(visible);
			allSubGraphs[i].setSubGraphExpanded(subGraphExpanded);
		}		
		for (int i=0; i < allLinks.length; i++) {
			allLinks[i].setVisible(visible);
		}
	}

	public boolean isSubGraphExpanded() {
		return m_subGraphExpanded;
	}

	/**
     *
     * @return ordered array of root nodes ( nodes with no incoming links ).
     * The previous sequence over the root nodes is maintained and new root nodes
     * are appended at the end. If root nodes are no longer present all the other
     * root nodes will be shifted accordingly. The array is reversed when the
     * hierarchical layout direction is 1.
     */
    public Node[] getRootNodes() {

        //if the graph was already initialized we update the root list
        if (orderedRootList != null && !getGraph().isEditCreateMode()) {

            ArrayList allRootNodes = getAllRootNodes();
            
            ArrayList newOrderedRootList = new ArrayList();
            // This pass keeps the old order but swaps in the current objects, and drops roots that
            // no longer exist.
            for (int i = 0; i < orderedRootList.size(); i++) {
            	Node node = (Node) orderedRootList.get(i);
            	Node newNode = (Node) getSameBusinessObject(allRootNodes, node);
            	if (newNode != null) {
            		newOrderedRootList.add(newNode);
            	}
            }
            orderedRootList = newOrderedRootList;

            //add new root nodes to the list
            for (int i = 0; i < allRootNodes.size(); i++) {
                Node newNode = (Node) allRootNodes.get(i);
                Node node = (Node) getSameBusinessObject(orderedRootList, newNode);
                if (node == null) {
                    orderedRootList.add(newNode);
                }
            }

        } else {
            orderedRootList = new ArrayList();
            setRootNodes();
        }

        // The reversed copy is only returned to the caller; orderedRootList itself keeps its
        // forward order.
        if (m_layout instanceof HierarchicalLayout && ((HierarchicalLayout)m_layout).getLayoutDirection() == 1) {
            int size = orderedRootList.size();
			Node[] reverseRootNodes = new Node[size];
			for(int i = 0; i < reverseRootNodes.length; i++){
				reverseRootNodes[i] = (Node)orderedRootList.get(size-1-i);
			}
            return reverseRootNodes;
        }
        return (Node []) orderedRootList.toArray(new Node[0]);
    }

    /**
     * Sets the orderedRootList and sort root nodes, more accessible nodes first, then by label
     */
    public void setRootNodes() {
        HashMap rootChildMap = new HashMap();

        List allRootNodes =  getAllRootNodes();

        //sort and add root nodes to the root list considering the number of accessible nodes
        for (int j = 0; j < allRootNodes.size(); j++) {
            Node node = (Node) allRootNodes.get(j);
            boolean added = false;
            // A fresh visited map is used for each root, so nodes shared between roots count
            // toward every root that reaches them.
            HashMap visitedNodes = new HashMap();

            //compute the number of nodes reachable from the root node
            int childCount = this.getChildrenNumber(visitedNodes, node);

            //sort root list according to the number of children
            for (int i = 0; i < orderedRootList.size(); i++) {
                Node oneRoot = (Node) orderedRootList.get(i);
                int oneChildCount = ((Integer) rootChildMap.get(oneRoot.getID())).intValue();
                if (childCount > oneChildCount) {
                    added = true;
                    orderedRootList.add(i, node);
                    break;
                } else if (childCount == oneChildCount) {
                    if (node.getLabel().compareTo(oneRoot.getLabel()) < 0) {
                        added = true;
                        orderedRootList.add(i, node);
                        break;
                    }
                }
            }

            if (!added) {
                orderedRootList.add(node);
            }

            //we update the map containing the number of children for the root nodes
            rootChildMap.put(node.getID(), new Integer(childCount));
        }

    }

    private ModelObject getSameBusinessObject(List list, ModelObject mo) {
        for (int i = 0; i < list.size(); i++) {
        	ModelObject listObject = (ModelObject) list.get(i);
            if (listObject.isSameBusinessObject(mo)) {
                return listObject;
            }
        }
        return null;
    }

    /**
     * A root is any direct node or subgraph of this subgraph that has no incoming links. In
     * hierarchical grid mode, isolated items are left out because setupLayout places them in grid
     * lanes instead.
     */
    private ArrayList getAllRootNodes() {
        ArrayList allRootNodes = new ArrayList();

        // This is a copy, so the ID maps themselves are never modified here.
        HashMap nodes = new HashMap(m_nodeIDsMap);
		nodes.putAll(m_subGraphIDsMap);
          
        boolean ignoreIsolatedNodes = false;
        if(m_layout instanceof HierarchicalLayout){
        	ignoreIsolatedNodes = ((HierarchicalLayout) m_layout).isIsolatedNodesInGrid();
        }
        

        Iterator it = nodes.values().iterator();
        while (it.hasNext()) {
            Node node = (Node) it.next();
			if(ignoreIsolatedNodes && node.getIncomingLinksCount()==0 && node.getOutgoingLinksCount()==0){
				continue;
			}
            if (node.getIncomingLinksCount() == 0) {
                allRootNodes.add(node);
            }
        }
        return allRootNodes;
    }
    /**
     * Counts the distinct nodes reachable through outgoing links, not counting the start node
     * itself. visitedNodes stops cycles and double counting. The depth of recursion grows with the
     * length of the longest path.
     */
    private int getChildrenNumber(HashMap visitedNodes, Node node) {
        int childCount = 0;
        Link[] links = node.getOutgoingLinks();
        if (links != null) {
            for (int i = 0; i < links.length; i++) {
            	Node toNode = links[i].getToNode();
                if (!visitedNodes.containsKey(toNode.getID())) {
                    visitedNodes.put(toNode.getID(), toNode);
                    childCount++;
                    childCount += this.getChildrenNumber(visitedNodes, toNode);
                }
            }
        }
        return childCount;
    }

    /**
     * Cleans the selection state of all nodes, subgraphs and links of this subgraph.
     */
	void cleanSelectionStates() {
		Iterator iter = null;
		
		iter = m_nodeIDsMap.values().iterator();
		while ((iter != null) && (iter.hasNext())) {
			ModelObject obj = (ModelObject) iter.next();
			obj.setSelected(false);
		}
		
		iter = m_linkIDsMap.values().iterator();
		while ((iter != null) && (iter.hasNext())) {
			ModelObject obj = (ModelObject) iter.next();
			obj.setSelected(false);
		}
		
		iter = m_subGraphIDsMap.values().iterator();
		while ((iter != null) && (iter.hasNext())) {
			SubGraph containingSubGraph = (SubGraph) iter.next();
			containingSubGraph.cleanSelectionStates();
		}
	}

    /**
     * Clears the maps and the cached root order, and resets the initialized flag so the next use
     * recomputes everything. Links still held by nodes are not detached.
     */
    public void destroy(ServletRequest request) {
    	this.clear(request);
        orderedRootList = null;
        this.setInitialized(false);
    }


	public void clear(ServletRequest request) {
		if(m_nodeIDsMap != null){
			m_nodeIDsMap.clear();
		}
		if(m_subGraphIDsMap != null){
			m_subGraphIDsMap.clear();
		}
		if(m_linkIDsMap != null){
			m_linkIDsMap.clear();
		}
	}
		
	/**
	 * The walk up from node2 assumes the two nodes share an ancestor subgraph. If they do not,
	 * directSubGraph becomes null and the next getDirectContainerGraph() call throws
	 * NullPointerException. The same happens if node2 has no container.
	 */
	public SubGraph getLowestCommonSubGraph(Node node1, Node node2) {
		Set node1Ancestors = new HashSet();
		
		SubGraph directSubGraph = node1.getDirectContainerGraph();
		while (directSubGraph != null) {
			node1Ancestors.add(directSubGraph);
			directSubGraph = directSubGraph.getDirectContainerGraph();
		}
		
		directSubGraph = node2.getDirectContainerGraph();
		while (!node1Ancestors.contains(directSubGraph)) {
			directSubGraph = directSubGraph.getDirectContainerGraph();
		}
		
		return directSubGraph;
	}

	public void setLayout(Object layout) {
		m_layout = layout;
	}
	
	public Object getLayout() {
		return m_layout;
	}
	
	public void setupLayout(ServletRequest request) {
		//if the layout manager is a HierarchicalLayout object this method creates the
		//default constraints for the hierarchical layout.
		
		//Additional constraints can be set by using the SubGraph.getLayout() method
		//and adding your own constraints to it.
		
		HierarchicalLayout hLayout = null;
		if (m_layout instanceof HierarchicalLayout) {
			hLayout = (HierarchicalLayout) m_layout;
		}
		else {
			return;
		}
		
		// Default constraints are rebuilt from scratch on every call: type-0 constraints are
		// removed first, and each one added below is type 0. Constraints of other types added by
		// callers survive this reset.
		if (hLayout.isGenerateDefaultConstraints()) {
			
			//clean default constraints
			hLayout.removeConstraints(0);
			List callerConstraints = Arrays.asList(hLayout.getConstraints());
	
			//first we create constraints to order the root nodes.
	
			Node[] rootNodes = this.getRootNodes();
			Node prevRootNode = null;
			Node thisRootNode = null;
			for (int i=0; i < rootNodes.length; i++) {
				thisRootNode = rootNodes[i];
				if (prevRootNode != null) {
					RelativePositionConstraint rpc = new RelativePositionConstraint(
							new Node[] {prevRootNode}, new Node[] {thisRootNode});
					rpc.setConstraintType(0);
					hLayout.addConstraint(rpc);
				}
				prevRootNode = thisRootNode;
			}
			// In grid mode, swim lane 0 holds everything that has links. Isolated subgraphs come
			// next, starting at lane 1, and isolated nodes follow them. Both groups are sorted by
			// the locale collator so the grid order is stable for the request's language.
			if(hLayout.isIsolatedNodesInGrid()){
				int levelSpan = hLayout.getGridLevelSpan();
				ArrayList connectedNodes = new ArrayList();
				//add subgraphs to isolated nodes if applies
				ArrayList isolatedSubGraphs = new ArrayList();
				SubGraph[] allSubGraphs = this.getAllSubGraphs();
				if(allSubGraphs != null){
					for(int i=0; i<allSubGraphs.length; i++){
						SubGraph subGraph = allSubGraphs[i];
						if(subGraph.getIncomingLinksCount()==0 && subGraph.getOutgoingLinksCount()==0){
							isolatedSubGraphs.add(subGraph);
						}
						else{
							//connected subgraphs share the first swim lane with the connected nodes
							connectedNodes.add(subGraph);
						}
					}
				}
				ModelObject.ModelObjectComparator moc = new ModelObject.ModelObjectComparator();
				// The request locale is used here, so request must not be null in grid mode.
				moc.setCollator(Collator.getInstance(request.getLocale()));
				Collections.sort(isolatedSubGraphs, moc);

				int startLanePos = 1;// swim lane 0 is reserved for the connected nodes
				int nextLanePos = addConstraintsForGridLayout(hLayout, levelSpan, startLanePos, isolatedSubGraphs);

				ArrayList isolatedNodes = new ArrayList();
				Node[] allNodes = this.getAllNodes();
				if(allNodes != null){
					for(int i=0; i<allNodes.length; i++){
						Node node = allNodes[i];
						if(node.getIncomingLinksCount()==0 && node.getOutgoingLinksCount()==0){
							isolatedNodes.add(node);
						}
						else{
							//connected nodes are placed in the first swim lane
							connectedNodes.add(node);
						}
					}
				}
				
				Collections.sort(isolatedNodes, moc);
				// lastPos is one past the last lane used. If there are no isolated items at all,
				// it stays at 1.
				int lastPos = addConstraintsForGridLayout(hLayout, levelSpan, nextLanePos, isolatedNodes);
				
				if(connectedNodes.size() != 0){
					SwimLaneConstraint slc = new SwimLaneConstraint((Node[]) connectedNodes.toArray(new Node[0]));
					slc.setSpecPositionIndex(0);
					slc.setMinMargin(SWIM_LANE_MARGIN);
					slc.setConstraintType(0);
					hLayout.addConstraint(slc);
				}
				
				// For direction 1 the lane indices are mirrored within 0..lastPos-1. For example,
				// with lastPos = 4, lane 0 becomes 3 and lane 3 becomes 0. Only the
				// SwimLaneConstraints added here are flipped; caller constraints are left as they are.
				if (hLayout.getLayoutDirection() == 1) {
					//invert the orientation of the swimlanes
					SwimLaneConstraint tmp;
					HierarchicalConstraint[] hierConst = hLayout.getConstraints();
					for (int i=0; i<hierConst.length; i++) {
						if (hierConst[i] instanceof SwimLaneConstraint && !callerConstraints.contains(hierConst[i])) {
							tmp = (SwimLaneConstraint) hierConst[i];
							tmp.setSpecPositionIndex(lastPos - 1 - tmp.getSpecPositionIndex());
						}
					}
				}
			}
		}
	}
	
	/**
	 * Adds constraints to fit isolated nodes in a grid.
	 * @param hLayout
	 * @param levelSpan ignored, the level span is computed from the number of nodes
	 * @param firstLanePos the initial position of the swimlane
	 * @param nodes the nodes of the grid
	 * @return the position of the swimlane at the end of the process.
	 */
	private static int addConstraintsForGridLayout(HierarchicalLayout hLayout, int levelSpan, int firstLanePos, ArrayList nodes){
		
		int numNodes = nodes.size();
		if(numNodes == 0){
			return firstLanePos;
		}

		// avg number of nodes per row
		levelSpan =  (int)Math.ceil(Math.sqrt(numNodes));

		//needed number of rows to fit all the nodes in a grid
		int numLanes = (numNodes/levelSpan) + ((numNodes%levelSpan)==0?0:1);
		ArrayList[] nodesInLane = new ArrayList[numLanes];
		ArrayList[] nodesInLevel = new ArrayList[levelSpan];

		for(int i=0; i<numLanes; i++){
			nodesInLane[i] = new ArrayList();
		}

		for(int i=0; i<levelSpan; i++){
			nodesInLevel[i] = new ArrayList();
		}
		//populate swimlanes before processing constraints
		int lane = 0;
		int level = 0;
		// Nodes fill lanes row by row. Node i goes into lane i / levelSpan and level i %
		// levelSpan, so the list's sort order decides grid placement.
		for(int i=0; i<numNodes; i++){
			Node node = (Node) nodes.get(i);
			nodesInLane[lane].add(node);
			// The lane index moves on after the last node of a full row. It can reach numLanes
			// only after the final node has been placed, so nodesInLane is never indexed out of
			// range.
			if(((i+1)%levelSpan)==0){
				lane++;
			}
			level = i % levelSpan;
			nodesInLevel[level].add(node);
		}

		//swim lane constraints
		int thisLanePos = firstLanePos;
		for(int i=0; i<numLanes; i++){
			SwimLaneConstraint slc = new SwimLaneConstraint((Node[]) nodesInLane[i].toArray(new Node[0]));
			slc.setSpecPositionIndex(thisLanePos++);
			slc.setMinMargin(SWIM_LANE_MARGIN);
			slc.setConstraintType(0);
			hLayout.addConstraint(slc);
		}

		//levels alignment constraints
		for(int i=0; i<levelSpan-1; i++){
			if(nodesInLevel[i].size() > 0 && nodesInLevel[i+1].size() > 0){
				RelativeLevelConstraint rlc = new RelativeLevelConstraint((Node[]) nodesInLevel[i].toArray(new Node[0]),(Node[]) nodesInLevel[i+1].toArray(new Node[0]));
				rlc.setConstraintType(0);
			hLayout.addConstraint(rlc);
			}
		}
		// thisLanePos has been advanced once per lane, so it is firstLanePos + numLanes.
		return thisLanePos;
	}



}
