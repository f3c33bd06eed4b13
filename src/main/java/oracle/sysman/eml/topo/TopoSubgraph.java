/*
 * Builds a framed, nested graph view of one SubGraph model and fills it with TopoNode and TopoLink
 * graphics. The constructor picks a layout from the model's layout type, adds nodes and links,
 * then styles the frame title, gradient background and margins. Nodes are added in order: root
 * nodes first, then nodes reached depth-first through outgoing links, then any nodes still left
 * over, and finally any links not yet added. While this runs, consecutive nodes can be chained
 * with hierarchical position constraints, and m_nodeMap collects model-to-graphic pairs for the
 * later constraint step.
 */
package oracle.sysman.eml.topo;

import ilog.views.IlvDefaultManagerFrame;
import ilog.views.IlvGrapher;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvRect;
import ilog.views.graphlayout.IlvDefaultLayoutProvider;
import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.IlvGraphModel;
import ilog.views.graphlayout.IlvLayoutProvider;
import ilog.views.graphlayout.grid.IlvGridLayout;
import ilog.views.graphlayout.hierarchical.IlvHierarchicalLayout;
import ilog.views.graphlayout.hierarchical.IlvRelativePositionConstraint;

import java.awt.Color;
import java.awt.Font;
import java.rmi.dgc.VMID;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.topo.Attribute;
import oracle.sysman.emSDK.topo.Link;
import oracle.sysman.emSDK.topo.ModelObject;
import oracle.sysman.emSDK.topo.Node;
import oracle.sysman.emSDK.topo.SubGraph;
import oracle.sysman.emSDK.topo.layout.BusLayout;
import oracle.sysman.emSDK.topo.layout.GridLayout;
import oracle.sysman.emSDK.topo.layout.HierarchicalLayout;
import oracle.sysman.emSDK.topo.layout.ManualLayout;

import org.apache.log4j.Category;

public class TopoSubgraph extends IlvGrapher implements TopoObject {
	/**
	 * Instance identifier taken from a VMID string, so it differs between instances; the SVG
	 * translator writes it out as the "id" attribute.
	 */
	private String _id;

	// TopoObject
	private TopoObject parent;

	private IlvDefaultManagerFrame frame;

	private String modelStatus;

	private SubGraph subGraph;

	/**
	 * Layout built from the model's layout type; it stays null for a manual layout, which turns
	 * off every constraint step.
	 */
	private IlvGraphLayout m_graphLayout;

	/**
	 * Changed only when the model uses a HierarchicalLayout; it decides whether consecutive nodes
	 * get relative position constraints.
	 */
	private boolean m_generateDefaultConstraints = true;

	/**
	 * Maps each model Node to the TopoNode added for it; filled by addNode and passed to
	 * TopoUtil.addConstraints once every node exists.
	 */
	private Map m_nodeMap = new HashMap();

	// default gradient color degree is 51degree
	private int DEFAULT_GRADIENT_DEGREE = 51;

	// default top margin 30
	private static final float TOP_MARGIN = 30.0f;

	// default bottom margin 30
	private static final float BOTTOM_MARGIN = 30.0f;

	// default left margin 20 & right margin 20
	private static final float LEFT_MARGIN = 20.0f;

	private static final float RIGHT_MARGIN = 20.0f;

	private static final Category log = Category
			.getInstance(TopoSubgraph.class);

	/**
	 * The layout must exist before createSubgraph, because nodes add constraints to it. The
	 * gradient is set after the nodes are added, because it is sized from the bounding box of the
	 * contents. modelStatus stays null when there is no "currentStatus" attribute.
	 */
	public TopoSubgraph(ServletRequest request, SubGraph model) {
		subGraph = model;
		_id = new VMID().toString();
		frame = (IlvDefaultManagerFrame) getFrame();
		// get current status from business attribute
		Attribute statusAttr = model.getAttribute("currentStatus");
		if (statusAttr != null) {
			modelStatus = statusAttr.getValue();
		}

		createSubGraphLayout(model.getLayout());
		createSubgraph(request);

		TopoUtil.setBusinessAttributes(this);

		setForeground(model.getFrameTitleBackgroundColor());
		this.setBackground(model.getBackgroundGradientColors());
		setNameImpl(model.getLabel());

		setTitle(16, model.getFrameTitleTextColor(), model
				.getLabel());
		setMargin();
	}

	public void setTitle(int iPos, Color color, String label) {
		frame.setShowingTitle(true);
		frame.setTitleJustification(iPos);
		frame.setTitleColor(color);
		frame.setTitle(label);
	}

	/**
	 * Each side margin is the larger of the fixed minimum and half an estimated label width; the
	 * integer division floors before multiplying by 6. For example, a 10-character label at font
	 * size 12 gives (120/12)*6 = 60, so the left and right margins become 30; 5 characters at size
	 * 10 gives (50/12)*6 = 24, so the minimum of 20 is kept.
	 */
	public void setMargin() {
		frame.setTopMargin(TOP_MARGIN);
		frame.setBottomMargin(BOTTOM_MARGIN);
		Font font = frame.getFont();
		int fontSize = font.getSize();
		String label = this.subGraph.getLabel();
		float labelWidth = ((float) ((label.length() * fontSize) / 12) * 6);
		if (labelWidth / 2 > LEFT_MARGIN)
			frame.setLeftMargin(labelWidth / 2);
		else
			frame.setLeftMargin(LEFT_MARGIN);
		if (labelWidth / 2 > RIGHT_MARGIN)
			frame.setRightMargin(labelWidth / 2);
		else
			frame.setRightMargin(RIGHT_MARGIN);

	}

	/**
	 * The gradient starts at the top-left of the bounding box and runs at 51 degrees until it
	 * meets the right or bottom edge. colorAry must hold at least two colors.
	 */
	public void setBackground(Color[] colorAry) {
		IlvRect bBox = this.boundingBox();
		float x = bBox.xFloor();
		float y = bBox.yFloor();
		float w = bBox.widthFloor();
		float h = bBox.heightFloor();

		double defaultRadian = Math.tan((double) (DEFAULT_GRADIENT_DEGREE * 2
				* Math.PI / (double) 360));
		// The aspect ratio h/w is compared directly with the default slope. A zero width makes this
		// infinite, and then the first branch is taken.
		double radian = 1 * (double) h / w;

		double x2, y2;
		// With tan(51°) ≈ 1.235: when w=100 and h=200, the ratio is 2, so the end point is (x+100,
		// y+123.5); when w=200 and h=100, the ratio is 0.5, so the end point is (x+81, y+100).
		if (defaultRadian < radian) {
			x2 = x + 1 * w;
			y2 = y + w * defaultRadian;
		} else {
			x2 = x + (double) h / defaultRadian;
			y2 = y + 1 * h;
		}

		frame.setBackground(new java.awt.GradientPaint(x, y, colorAry[0],
				(float) x2, (float) y2, colorAry[1], false));
	}

	public void setForeground(Color cf) {
		frame.setForeground(cf);
	}

	public TopoObject getDirectContainer() {
		return parent;
	}

	public void setDirectContainer(TopoObject container) {
		parent = container;
	}

	/**
	 * Climbs through enclosing subgraphs and returns the first TopoGraph it finds. It returns null
	 * if the chain ends without one, and it throws if any container is of another type.
	 */
	public TopoGraph getRootContainer() {
		TopoSubgraph graph = this;

		// traverse up the hierarchy chain to get the root
		// container...
		while (graph.getDirectContainer() != null) {
			if (graph.getDirectContainer() != null
					&& graph.getDirectContainer() instanceof TopoGraph) {
				return (TopoGraph) graph.getDirectContainer();
			} else if (graph.getDirectContainer() != null
					&& graph.getDirectContainer() instanceof TopoSubgraph) {
				graph = (TopoSubgraph) graph.getDirectContainer();
			} else
				throw new IllegalStateException("Direct container class type "
						+ graph.getDirectContainer().getClass().getName()
						+ " is wrong!");
		}

		return null;
	}

	public String getId() {
		return _id;
	}

	public String getModelId() {
		return subGraph.getID();
	}

	public ModelObject getModelObject() {
		return subGraph;
	}

	public IlvGraphLayout getLayout() {
		return m_graphLayout;
	}

	private void createSubgraph(ServletRequest request) {
		addGraphicObjects(request, this, subGraph);

		TopoUtil.addConstraints(m_graphLayout, subGraph.getLayout(), m_nodeMap);
	}

	/**
	 * Maps the model layout type to a layout object, and falls back to a default hierarchical
	 * layout when the type is not recognized. The preferred-layout registration at the end runs
	 * only when a root TopoGraph is reached; getRootContainer returns null while no direct
	 * container is set.
	 */
	private void createSubGraphLayout(Object layout) {
		if (layout instanceof GridLayout) {
			IlvGridLayout gridLayout = new IlvGridLayout();
			gridLayout
					.setLayoutMode(2);
			gridLayout
					.setGlobalHorizontalAlignment(0);

			m_graphLayout = gridLayout;
		} else if (layout instanceof BusLayout) {
			m_graphLayout = TopoGraph.createBusLayout();
		} else if (layout instanceof HierarchicalLayout) {
			HierarchicalLayout hlayout = (HierarchicalLayout) layout;
			m_graphLayout = TopoGraph.createHierarchicalLayout(hlayout);
			m_generateDefaultConstraints = hlayout
					.isGenerateDefaultConstraints();
		} else if (layout instanceof ManualLayout) {
			// nothing
			m_graphLayout = null;
		} else {
			// default is hierarchical
			m_graphLayout = TopoGraph
					.createHierarchicalLayout(new HierarchicalLayout());
		}

		// if the root container is already defined and the
		// layout needs to be applied, do so...
		TopoGraph root = getRootContainer();

		if (root != null && m_graphLayout != null) {
			final IlvGraphModel msrc = (IlvGraphModel) root.getGraphAdapter()
					.getGraphModel(this);
			IlvLayoutProvider provider = root.getLayoutProvider();
			if (provider != null
					&& provider instanceof IlvDefaultLayoutProvider)
				((IlvDefaultLayoutProvider) provider).setPreferredLayout(msrc,
						m_graphLayout);
		}
	}

	/**
	 * The nodes and links maps are keyed by model ID, so the later passes skip anything already
	 * added. Root nodes are chained in array order, and only successfully created nodes move the
	 * chain forward: a null from addNode leaves previous unchanged, so the next node links back to
	 * the last good one.
	 */
	private void addGraphicObjects(ServletRequest request, TopoSubgraph grapher,
			SubGraph model) {
		HashMap nodes = new HashMap();
		HashMap links = new HashMap();

		Node[] rnodes = model.getRootNodes();
		TopoObject previous = null;
		TopoObject current = null;

		for (int i = 0; i < rnodes.length; i++) {
			current = addNode(request, grapher, rnodes[i]);
			nodes.put(rnodes[i].getID(), rnodes[i]);

			// if the layout is a hierarchical layout,
			// generate the default constraints to
			// order the nodes in the desired manner
			if (m_graphLayout instanceof IlvHierarchicalLayout
					&& m_generateDefaultConstraints) {
				if (previous != null && current != null) {
					IlvHierarchicalLayout hierarchyLayout = (IlvHierarchicalLayout) m_graphLayout;
					hierarchyLayout
							.addConstraint(new IlvRelativePositionConstraint(
									previous, current, 1000f));
				}
			}

			if (current != null)
				previous = current;
		}

		for (int i = 0; i < rnodes.length; i++) {
			addChildren(request, nodes, links, grapher, rnodes[i]);
		}

		Node[] nds = model.getAllNodes();

		for (int i = 0; i < nds.length; i++)
			if (!nodes.containsKey(nds[i].getID())) {
				addNode(request, grapher, nds[i]);
				nodes.put(nds[i].getID(), nds[i]);
			}

		Link[] lks = model.getAllLinks();

		for (int i = 0; i < lks.length; i++)
			if (!links.containsKey(lks[i].getID())) {
				addLink(request, grapher, lks[i]);
				links.put(lks[i].getID(), lks[i]);
			}
	}

	// add the subgraph nodes and links reached through outgoing links
	private void addChildren(ServletRequest request, HashMap nodes, HashMap links,
			TopoSubgraph grapher, Node node) {
		if (node.getOutgoingLinksCount() == 0)
			return;
		Link[] ls = node.getOutgoingLinks();
		TopoObject previous = null;

		for (int j = 0; j < ls.length; j++) {
			Node toNode = ls[j].getToNode();

			if (subGraph.getAllNodesCollection().contains(toNode)) {
				if (!nodes.containsKey(toNode.getID())) {
					TopoObject current = addNode(request, grapher, toNode);

					nodes.put(toNode.getID(), toNode);
					// if the layout is a hierarchical layout,
					// generate the default constraints to
					// order the nodes in the desired manner
					if (m_graphLayout instanceof IlvHierarchicalLayout
							&& m_generateDefaultConstraints) {
						if (previous != null && current != null) {
							IlvHierarchicalLayout hierarchyLayout = (IlvHierarchicalLayout) m_graphLayout;
							hierarchyLayout
									.addConstraint(new IlvRelativePositionConstraint(
											previous, current, 1000f));
						}
					}

					if (current != null)
						previous = current;

					addChildren(request, nodes, links, grapher, toNode);
				}

				// The link is added even when its target already existed, so links into nodes
				// added earlier are kept.
				addLink(request, grapher, ls[j]);
				links.put(ls[j].getID(), ls[j]);
			}
		}
	}

	/**
	 * Any failure while building or inserting the node is logged and turns into a null return;
	 * callers treat null as "nothing added".
	 */
	private TopoNode addNode(ServletRequest request, TopoSubgraph grapher, Node node) {
		TopoNode n = null;

		try {
			n = new TopoNode(request, node);
			grapher.addNode(n, false);
			n.setDirectContainer(grapher);
			m_nodeMap.put(node, n);

		} catch (Throwable e) {
			log.error(e.getMessage(), e);
		}

		return n;
	}

	/**
	 * Endpoints are found by model ID among the graphics already in this grapher. If either
	 * endpoint is missing, for example because its addNode failed, no link is created and null is
	 * returned.
	 */
	private TopoLink addLink(ServletRequest request, TopoSubgraph grapher, Link oneLink) {
		String name = oneLink.getLabel();
		Node n1 = oneLink.getFromNode();
		Node n2 = oneLink.getToNode();

		TopoObject topoFrom = grapher.findObjectByModelId(n1.getID());
		TopoObject topoTo = grapher.findObjectByModelId(n2.getID());

		if (topoFrom != null && topoTo != null)
			return addLink(oneLink, grapher, ((IlvGraphic) topoFrom),
					((IlvGraphic) topoTo), name);

		return null;
	}

	private TopoLink addLink(Link linkModel, IlvGrapher grapher, IlvGraphic node1,
			IlvGraphic node2, String desc) {
		if (node1 != null && node2 != null) {
			TopoLink link = new TopoLink(linkModel, node1, node2, null, desc);
			grapher.addLink(link, false);

			return link;
		}

		return null;
	}

	/**
	 * Does a linear scan that includes nested managers' objects and returns the first object whose
	 * model ID matches, or null. id must be non-null.
	 */
	public TopoObject findObjectByModelId(String id) {
		IlvGraphicEnumeration theEnum = this.getObjects(true);

		while (theEnum.hasMoreElements()) {
			TopoObject cmp = (TopoObject) theEnum.nextElement();
			if (id.equals(cmp.getModelId()))
				return cmp;
		}

		return null;
	}

	public TopoObject findObjectById(String id) {
		IlvGraphicEnumeration theEnum = this.getObjects(true);

		while (theEnum.hasMoreElements()) {
			TopoObject cmp = (TopoObject) theEnum.nextElement();
			if (id.equals(cmp.getId()))
				return cmp;
		}

		return null;
	}

	private ArrayList attrList = new ArrayList();

	/**
	 * Does a linear search by name and returns the earliest match, because addBusinessAttribute
	 * accepts duplicate names.
	 */
	public Attribute getBusinessAttribute(String attrName) {
		for (int i = 0; i < attrList.size(); i++) {
			Attribute attr = (Attribute) attrList.get(i);
			if (attr.getName().equals(attrName))
				return attr;
		}

		return null;
	}

	public void addBusinessAttribute(Attribute attr) {
		attrList.add(attr);
	}

	public Attribute[] getBusinessAttributes() {
		return (Attribute[]) attrList.toArray(new Attribute[0]);
	}
}
