/*
 * Builds a laid-out diagram on the server from a topology model Graph. The request-taking
 * constructor first picks a layout engine from the model's layout type and the request's width and
 * height. It then adds the model's nodes, subgraphs and links as graphics: roots first, then a
 * depth-first walk over outgoing links, then sweeps for anything not yet reached. After running
 * the layout it writes the computed positions back into the model. m_nodeMap ties each model node
 * to its graphic and is shared by constraint setup, position write-back and the placement of
 * unpositioned nodes, so the constructor's order of calls matters.
 */
package oracle.sysman.eml.topo;

import ilog.views.IlvDefaultManagerFrame;
import ilog.views.IlvGrapher;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.graphic.IlvPolyline;
import ilog.views.graphlayout.IlvDefaultLayoutProvider;
import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.IlvGraphLayoutException;
import ilog.views.graphlayout.IlvGraphLayoutReport;
import ilog.views.graphlayout.IlvGraphModel;
import ilog.views.graphlayout.IlvGrapherAdapter;
import ilog.views.graphlayout.IlvLayoutProvider;
import ilog.views.graphlayout.bus.IlvBusLayout;
import ilog.views.graphlayout.grid.IlvGridLayout;
import ilog.views.graphlayout.hierarchical.IlvHierarchicalLayout;
import ilog.views.graphlayout.hierarchical.IlvRelativePositionConstraint;
import ilog.views.sdm.graphic.IlvGeneralLink;
import ilog.views.sdm.graphic.IlvGeneralNode;

import java.awt.Color;
import java.awt.Point;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.dgc.VMID;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.topo.Attribute;
import oracle.sysman.emSDK.topo.Graph;
import oracle.sysman.emSDK.topo.Link;
import oracle.sysman.emSDK.topo.ModelObject;
import oracle.sysman.emSDK.topo.Node;
import oracle.sysman.emSDK.topo.SubGraph;
import oracle.sysman.emSDK.topo.layout.BusLayout;
import oracle.sysman.emSDK.topo.layout.GridLayout;
import oracle.sysman.emSDK.topo.layout.HierarchicalLayout;
import oracle.sysman.emSDK.topo.layout.ManualLayout;
import oracle.sysman.emSDK.util.perf.ServletPerfLog;

import org.apache.log4j.Category;

public class TopoGraph extends IlvGrapher
   implements TopoObject
{
  public static final float HIGH_PRIORITY = 1000.0F;
  public static final float LOW_PRIORITY = 1.0F;
  public static final float BUS_LAYOUT_VERTICAL_OFFSET = 40.0F;
  public static final float DEFAULT_BUS_LINE_WIDTH = 3.0F;
  public static final float BUS_LAYOUT_MARGIN = 30.0F;
  public static Category s_log = Category.getInstance(TopoGraph.class);
  private String _id;
  private Graph graph;
  /**
   * Business attributes in insertion order; getBusinessAttribute searches them linearly, so with
   * duplicate names the first one added wins.
   */
  private ArrayList attrList = new ArrayList();
  /**
   * Holds the preferred layout for the top-level adapter and for each subgraph's graph model;
   * layout() passes it to performLayout.
   */
  private IlvDefaultLayoutProvider layoutProvider;
  private IlvGraphLayout m_graphLayout;
  /**
   * Stays true unless a HierarchicalLayout model turns it off; only addChildren reads it, to
   * decide whether to add sibling ordering constraints.
   */
  private boolean m_generateDefaultConstraints = true;
  /**
   * Maps model Node or SubGraph to the graphic created for it; only successful addNode/addSubgraph
   * calls fill it.
   */
  private Map m_nodeMap = new HashMap();
  /**
   * Filled only when there is no layout engine (ManualLayout) and a plain model node has no
   * position; subgraphs are never queued here.
   */
  private ArrayList m_nonPositionedNodes = new ArrayList();
  /**
   * Largest model x and y seen among manually positioned nodes, starting at 0; maxY is the row
   * that unpositioned nodes are stacked below.
   */
  private double maxX;
  private double maxY;
  private static final int ROW_GAP = 32;
  private static final int COL_GAP = 32;
  private static final int NODE_HEIGHT = 32;
  private static final int NODE_WIDTH = 32;
  IlvGrapherAdapter adapter;
  /**
   * Same value as the 1.0E+08F region width given to the bus layout in createGraphLayout.
   */
  private static final int BUS_LAYOUT_MAXIM_ROW_WIDTH = 100000000;
  /**
   * Alpha 0 makes this white fully transparent, so the frame draws nothing over the page.
   */
  private static final Color DEFAULT_GRAPH_COLOR = new Color(255, 255, 255, 0);
  /**
   * Cached before createGraph because addChildren uses these to skip link targets that belong to
   * neither collection.
   */
  private Collection allNodesC;
  private Collection allSubGraphsC;
  private int _refreshLevel;

  /**
   * Sets up only the refresh level and the frame: no model, adapter, layout provider or id is
   * assigned.
   */
  TopoGraph() {
    this._refreshLevel = 2;
    setDefaultUI();
  }

  /**
   * Keeps the model but builds no graphics, layout or adapter.
   */
  TopoGraph(Graph model)
  {
    this.graph = model;
    this._refreshLevel = 3;

    setDefaultUI();
  }

  public TopoGraph(ServletRequest request, Graph model) {
    super(2, 200);
    this.graph = model;
    this._refreshLevel = 0;
    // Must run before createGraph, since addChildren reads both collections.
    this.allNodesC = this.graph.getAllNodesCollection();
    this.allSubGraphsC = this.graph.getAllSubGraphsCollection();

    // Instance id taken from a VMID string, separate from the model ID; getId returns it and
    // getModelId returns the Graph's ID.
    this._id = new VMID().toString();

    this.layoutProvider = new IlvDefaultLayoutProvider();
    this.adapter = new IlvGrapherAdapter(this);

    // Has to come before createGraph: addNode and addSubgraph apply model positions only when
    // m_graphLayout is null, and the bus and hierarchical branches of graph creation read it.
    createGraphLayout(request, this.graph);

    TopoUtil.setBusinessAttributes(this);

    createGraph(request);

    // Runs after the layout so the model receives computed coordinates; the unpositioned-node grid
    // then relies on maxY, which addNode gathered.
    updateModelNodePositions(request, model);
    updateNonPositionedNodes(request, model);

    setDefaultUI();
  }

  /**
   * Makes the manager frame transparent and removes its margins so the diagram starts flush at the
   * origin.
   */
  private void setDefaultUI()
  {
    IlvDefaultManagerFrame frame = (IlvDefaultManagerFrame)getFrame();
    frame.setBackground(DEFAULT_GRAPH_COLOR);
    frame.setForeground(DEFAULT_GRAPH_COLOR);
    frame.setTopMargin(0.0F);
    frame.setBottomMargin(0.0F);
    frame.setLeftMargin(0.0F);
    frame.setRightMargin(0.0F);
  }

  /**
   * The width and height request parameters go through Integer.parseInt, so a missing or
   * non-numeric value throws NumberFormatException out of the constructor. Only the grid layout
   * uses width; the bus layout uses only height, and the hierarchical layout uses neither.
   */
  private void createGraphLayout(ServletRequest request, Graph model)
  {
    Object modelLayout = model.getLayout();

    String widthStr = request.getParameter("width");
    String heightStr = request.getParameter("height");
    int width = Integer.parseInt(widthStr);
    int height = Integer.parseInt(heightStr);

    if ((modelLayout instanceof GridLayout)) {
      IlvGridLayout gridLayout = new IlvGridLayout();
      gridLayout.setLayoutMode(2);
      gridLayout.setGlobalHorizontalAlignment(0);

      gridLayout.setLayoutRegion(new IlvRect(0.0F, 0.0F, width, height));
      this.m_graphLayout = gridLayout;
    } else if ((modelLayout instanceof BusLayout)) {
      IlvBusLayout busLayout = createBusLayout();

      // The region is BUS_LAYOUT_MAXIM_ROW_WIDTH wide, so only the request height limits it.
      busLayout.setLayoutRegion(new IlvRect(0.0F, 0.0F, 1.0E+08F, height));

      this.m_graphLayout = busLayout;
    } else if ((modelLayout instanceof HierarchicalLayout)) {
      HierarchicalLayout hlayout = (HierarchicalLayout)modelLayout;

      this.m_graphLayout = createHierarchicalLayout(hlayout);
      // Only this branch reads the model's default-constraints flag; other layout types keep the
      // field's initial true.
      this.m_generateDefaultConstraints = hlayout.isGenerateDefaultConstraints();
    } else if ((modelLayout instanceof ManualLayout)) {
      // No engine is attached or registered for the top-level graph, so addNode places nodes from
      // their model positions instead.
      this.m_graphLayout = null;
    } else {
      // A missing or unrecognised model layout falls back to a hierarchical layout built from a
      // default HierarchicalLayout.
      this.m_graphLayout = createHierarchicalLayout(new HierarchicalLayout());
    }

    if (this.m_graphLayout != null) {
      // Attaching and registering as the preferred layout are both needed: performLayout in
      // layout() looks up the engine through layoutProvider, not through m_graphLayout.
      this.m_graphLayout.attach(this.adapter);
      this.layoutProvider.setPreferredLayout(this.adapter, this.m_graphLayout);
    }
  }

  /**
   * Maps model directions 0 to 3 onto flow-direction codes, so 1 becomes 2 and 3 becomes 1; any
   * other value gets the same code as 0.
   */
  public static IlvHierarchicalLayout createHierarchicalLayout(HierarchicalLayout hlayout)
  {
    IlvHierarchicalLayout hierarchyLayout = new IlvHierarchicalLayout();

    int layoutDirection = hlayout.getLayoutDirection();
    if (layoutDirection == 0)
      hierarchyLayout.setFlowDirection(8);
    else if (layoutDirection == 1)
      hierarchyLayout.setFlowDirection(2);
    else if (layoutDirection == 2)
      hierarchyLayout.setFlowDirection(4);
    else if (layoutDirection == 3)
      hierarchyLayout.setFlowDirection(1);
    else {
      hierarchyLayout.setFlowDirection(8);
    }

    // Starts from an empty constraint set so that only constraints added later by addChildren and
    // TopoUtil.addConstraints apply.
    hierarchyLayout.removeAllConstraints();

    hierarchyLayout.setIntergraphConnectivityMode(true);

    return hierarchyLayout;
  }

  /**
   * Public and static so a new bus engine can be made with the same settings; the offset 40 and
   * margin 30 match BUS_LAYOUT_VERTICAL_OFFSET and BUS_LAYOUT_MARGIN.
   */
  public static IlvBusLayout createBusLayout()
  {
    IlvBusLayout busLayout = new IlvBusLayout();

    busLayout.setVerticalOffsetToLevel(40.0F);

    busLayout.setGlobalVerticalAlignment(4);

    busLayout.setOrdering(2);

    busLayout.setLinkStyle(1);

    busLayout.setMargin(30.0F);

    busLayout.setBusWidthAdjustingEnabled(true);

    return busLayout;
  }

  public IlvGraphLayout getLayout()
  {
    return this.m_graphLayout;
  }

  /**
   * Replaces only the field; the engine registered with layoutProvider in createGraphLayout is
   * unchanged.
   */
  public void setLayout(IlvGraphLayout layout)
  {
    this.m_graphLayout = layout;
  }

  public IlvLayoutProvider getLayoutProvider()
  {
    return this.layoutProvider;
  }

  public IlvGrapherAdapter getGraphAdapter()
  {
    return this.adapter;
  }

  public String getId()
  {
    return this._id;
  }

  public String getModelId()
  {
    return this.graph.getID();
  }

  public ModelObject getModelObject()
  {
    return this.graph;
  }

  /**
   * Order matters: graphics must exist and m_nodeMap must be filled before constraints are added,
   * and constraints must exist before the layout runs.
   */
  private void createGraph(ServletRequest request)
  {
    if (ServletPerfLog.isEnabled()) {
      ServletPerfLog.begin("TopoPerf: IN TopoGraph: addGraphicObjects");
    }
    addGraphicObjects(request, this, this.graph);
    if (ServletPerfLog.isEnabled()) {
      ServletPerfLog.end();
    }

    TopoUtil.addConstraints(this.m_graphLayout, this.graph.getLayout(), this.m_nodeMap);

    if (ServletPerfLog.isEnabled()) {
      ServletPerfLog.begin("TopoPerf: IN TopoGraph: layout");
    }
    layout(this.m_graphLayout, this);
    if (ServletPerfLog.isEnabled()) {
      ServletPerfLog.end();
    }

    // For grid layouts, links are hidden after the layout has run, so they still take part in the
    // layout but are not drawn.
    if ((this.graph.getLayout() instanceof GridLayout))
      hideAllLinks();
    reDraw();
  }

  private void addGraphicObjects(ServletRequest request, TopoGraph grapher, Graph model)
  {
    HttpServletRequest req = (HttpServletRequest)request;
    try
    {
      // An optional background image becomes a zero-size node showing the image as its icon at the
      // origin. Layer 1 is then added and made the insertion layer, so every object added
      // afterwards sits above it.
      String backgroundImage = this.graph.getBackgroundImageURL();
      if (backgroundImage != null) {
        String lowerCaseName = backgroundImage.toLowerCase().trim();

        String userCommand = req.getParameter("action");
        // The image is skipped only for the SDK_SAVE_AS_VISIO_SVG action when its name does not
        // end in .svg; for example, map.png with that action is left out, while map.svg is kept.
        if ((!("SDK_SAVE_AS_VISIO_SVG".equals(userCommand))) || (("SDK_SAVE_AS_VISIO_SVG".equals(userCommand)) && (lowerCaseName.endsWith(".svg"))))
        {
          URL resource = req.getSession().getServletContext().getResource(this.graph.getBackgroundImageURL());
          // A path the servlet context cannot resolve is turned into a MalformedURLException,
          // which is logged; the graph is then built without a background.
          if (resource == null)
            throw new MalformedURLException(backgroundImage);
          String url = resource.toString();

          IlvGeneralNode graphic = new IlvGeneralNode();
          graphic.setShapeWidth(0.0F);
          graphic.setShapeHeight(0.0F);
          graphic.setIcon(url);

          grapher.addObject(graphic, false);
          grapher.moveObject(graphic, 0.0F, 0.0F, false);
          grapher.addLayer(1);
          grapher.setInsertionLayer(1);
        }
      }
    }
    catch (MalformedURLException e) {
      s_log.error(e.getMessage(), e);
    }

    HashMap addedNodes = new HashMap();
    HashMap addedLinks = new HashMap();

    // Subgraphs are tested first so they get addSubgraph; an element that fails the Node test can
    // only be null and is skipped. A root's ID is recorded even when its add failed, so later
    // passes never retry it.
    Node[] rootNodes = model.getRootNodes();
    for (int k = 0; k < rootNodes.length; k++) {
      TopoObject rootObject = null;

      if ((rootNodes[k] instanceof SubGraph))
        rootObject = addSubgraph(request, grapher, (SubGraph)rootNodes[k]);
      else {
        if (!(rootNodes[k] instanceof Node))
          continue;
        rootObject = addNode(request, grapher, rootNodes[k]);
      }

      addedNodes.put(rootNodes[k].getID(), rootNodes[k]);
    }

    // Runs only after every root is recorded, so a root that is also another node's child is not
    // added twice or recursed into from there.
    for (int i = 0; i < rootNodes.length; i++) {
      addChildren(request, addedNodes, addedLinks, grapher, rootNodes[i]);
    }

    // Catches nodes that no root's outgoing links reach; the ID maps ensure each node, subgraph
    // and link is added at most once.
    Node[] allNodes = model.getAllNodes();
    for (int j = 0; j < allNodes.length; j++) {
      if (!(addedNodes.containsKey(allNodes[j].getID()))) {
        addNode(request, grapher, allNodes[j]);
        addedNodes.put(allNodes[j].getID(), allNodes[j]);
      }
    }

    SubGraph[] allSubgraphs = model.getAllSubGraphs();
    for (int l = 0; l < allSubgraphs.length; l++) {
      if (!(addedNodes.containsKey(allSubgraphs[l].getID()))) {
        addSubgraph(request, grapher, allSubgraphs[l]);
        addedNodes.put(allSubgraphs[l].getID(), allSubgraphs[l]);
      }
    }

    Link[] allLinks = model.getAllLinks();
    for (int l = 0; l < allLinks.length; l++) {
      if (!(addedLinks.containsKey(allLinks[l].getID()))) {
        addLink(request, grapher, allLinks[l]);
        addedLinks.put(allLinks[l].getID(), allLinks[l]);
      }
    }

    // For a bus layout, one bus polyline is created and each root node or subgraph graphic is
    // linked to it. Its bus index is its position in getRootNodes, so roots that are skipped leave
    // gaps in the index sequence. Non-root nodes get no bus link.
    if ((this.m_graphLayout instanceof IlvBusLayout)) {
      IlvBusLayout busLayout = (IlvBusLayout)this.m_graphLayout;

      IlvPolyline busNode = addBusNode();

      rootNodes = model.getRootNodes();
      for (int i = 0; i < rootNodes.length; i++) {
        TopoObject topoNode = findObjectByModelId(rootNodes[i].getID());

        if ((topoNode != null) && ((topoNode instanceof TopoNode))) {
          busLayout.setIndex(topoNode, i);
          addBusLink((TopoNode)topoNode, busNode, false); } else {
          if ((topoNode == null) || (!(topoNode instanceof TopoSubgraph)))
            continue;
          busLayout.setIndex(topoNode, i);
          addBusLink((TopoSubgraph)topoNode, busNode, false);
        }

      }

      busLayout.setBus(busNode);
    }
  }

  /**
   * Registers the subgraph's own engine for its nested graph model, so the traversing
   * performLayout also lays out its contents.
   */
  private void setSubGraphLayout(TopoSubgraph subgraph)
  {
    if (subgraph != null) {
      IlvGraphLayout subLayout = subgraph.getLayout();

      IlvGraphModel subgraphModel = this.adapter.getGraphModel(subgraph);

      this.layoutProvider.setPreferredLayout(subgraphModel, subLayout);
    }
  }

  /**
   * Starts as a single point at the origin; the bus layout, with bus width adjusting enabled,
   * reshapes it around the linked nodes.
   */
  private IlvPolyline addBusNode()
  {
    IlvPoint[] points = { new IlvPoint(0.0F, 0.0F) };
    IlvPolyline busNode = new IlvPolyline(points);
    busNode.setLineWidth(3.0F);

    busNode.setForeground(Link.DEFAULT_LINK_COLOR);

    addNode(busNode, false);

    return busNode;
  }

  /**
   * The flag becomes the link's orientation; every caller passes false.
   */
  private IlvGeneralLink addBusLink(IlvGraphic from, IlvGraphic to, boolean flag)
  {
    IlvGeneralLink link = new IlvGeneralLink(from, to, flag, null);
    link.setLineWidth(3.0F);

    link.setMode(1);

    link.setForeground(Link.DEFAULT_LINK_COLOR);

    link.setArrowColor(Link.DEFAULT_LINK_COLOR);

    addLink(link, false);

    return link;
  }

  /**
   * Walks outgoing links depth first and recurses only into targets not yet added, so cycles end.
   * A link whose target is outside this graph's node and subgraph collections is skipped entirely.
   * Otherwise the link is added after the target's whole subtree. For a parent linking to new
   * children A, B and C in link order, hierarchical constraints A before B and B before C are
   * added at priority 1000; if B was already present, A before C is added instead.
   */
  private void addChildren(ServletRequest request, HashMap addedNodes, HashMap addedLinks, TopoGraph grapher, Node node)
  {
    if (node.getOutgoingLinksCount() == 0) {
      return;
    }
    Link[] links = node.getOutgoingLinks();

    TopoObject previousChildObject = null;

    for (int i = 0; i < links.length; i++) {
      Node toNode = links[i].getToNode();

      if ((!(this.allNodesC.contains(toNode))) && (!(this.allSubGraphsC.contains(toNode))))
      {
        continue;
      }
      if (!(addedNodes.containsKey(toNode.getID()))) {
        TopoObject childObject = null;

        if ((toNode instanceof SubGraph))
          childObject = addSubgraph(request, grapher, (SubGraph)toNode);
        else {
          childObject = addNode(request, grapher, toNode);
        }

        addedNodes.put(toNode.getID(), toNode);

        if (((this.m_graphLayout instanceof IlvHierarchicalLayout)) && (this.m_generateDefaultConstraints) && (previousChildObject != null) && (childObject != null))
        {
          IlvHierarchicalLayout hierarchyLayout = (IlvHierarchicalLayout)this.m_graphLayout;

          hierarchyLayout.addConstraint(new IlvRelativePositionConstraint(previousChildObject, childObject, 1000.0F));
        }

        if (childObject != null) {
          previousChildObject = childObject;
        }

        addChildren(request, addedNodes, addedLinks, grapher, toNode);
      }

      addLink(request, grapher, links[i]);

      addedLinks.put(links[i].getID(), links[i]);
    }
  }

  /**
   * Without a layout engine, the model position moves the node and updates maxX and maxY, while
   * nodes with no position are queued for the grid. Any failure is logged and whatever topoNode
   * holds is returned: null if the constructor threw, otherwise the created node. The outer catch
   * discards anything thrown while logging.
   */
  private TopoNode addNode(ServletRequest request, TopoGraph grapher, Node node)
  {
    TopoNode topoNode = null;
    try {
      try {
        topoNode = new TopoNode(request, node);

        if (this.m_graphLayout == null) {
          Point position = node.getPosition();

          if (position != null) {
            double x = position.getX();
            double y = position.getY();

            topoNode.move((float)x, (float)y);

            if (x > this.maxX) {
              this.maxX = x;
            }
            if (y > this.maxY)
              this.maxY = y;
          }
          else {
            this.m_nonPositionedNodes.add(node);
          }
        }

        grapher.addNode(topoNode, false);

        this.m_nodeMap.put(node, topoNode);

        topoNode.setDirectContainer(grapher);
      } catch (Throwable e) {
        s_log.error(e.getMessage(), e);
      }
    }
    catch (Throwable localThrowable1) {
    }
    return topoNode;
  }

  /**
   * Same flow as addNode, except that a subgraph's position does not update maxX or maxY, and a
   * subgraph without a position is not queued.
   */
  private TopoSubgraph addSubgraph(ServletRequest request, TopoGraph grapher, SubGraph subGraph)
  {
    TopoSubgraph topoSubgraph = null;
    try {
      try {
        topoSubgraph = new TopoSubgraph(request, subGraph);

        if (this.m_graphLayout == null) {
          Point position = subGraph.getPosition();

          if (position != null) {
            topoSubgraph.move((float)position.getX(), (float)position.getY());
          }
        }

        setSubGraphLayout(topoSubgraph);

        grapher.addNode(topoSubgraph, false);

        this.m_nodeMap.put(subGraph, topoSubgraph);

        topoSubgraph.setDirectContainer(grapher);
      } catch (Throwable e) {
        s_log.error(e.getMessage(), e);
      }
    }
    catch (Throwable localThrowable1) {
    }
    return topoSubgraph;
  }

  /**
   * The label comes from the optional modelLabel attribute. Both ends are found by scanning all
   * graphics, nested ones included, by model ID, so the link is dropped (null) when either end was
   * never added.
   */
  private TopoLink addLink(ServletRequest request, TopoGraph grapher, Link oneLink)
  {
    String name = null;
    Attribute nameAttr = oneLink.getAttribute("modelLabel");
    if (nameAttr != null) {
      name = nameAttr.getValue();
    }

    Node fromNode = oneLink.getFromNode();
    Node toNode = oneLink.getToNode();

    TopoObject topoFrom = grapher.findObjectByModelId(fromNode.getID());
    TopoObject topoTo = grapher.findObjectByModelId(toNode.getID());

    if ((topoFrom != null) && (topoTo != null)) {
      return addLink(oneLink, grapher, (IlvGraphic)topoFrom, (IlvGraphic)topoTo, name);
    }

    return null;
  }

  private TopoLink addLink(Link linkModel, IlvGrapher grapher, IlvGraphic parent, IlvGraphic child, String name) {
    if ((parent == null) || (child == null))
      return null;
    TopoLink link = new TopoLink(linkModel, parent, child, null, name);

    grapher.addLink(link, false);

    return link;
  }

  /**
   * performLayout uses the engines registered in layoutProvider; the last argument asks it to
   * traverse nested graph models. A layout exception is logged and the graphics keep their current
   * positions.
   */
  private void layout(IlvGraphLayout layout, IlvGrapher grapher) {
    int code = 0;
    IlvGraphLayoutReport layoutReport = null;
    try {
      code = this.adapter.performLayout(this.layoutProvider, false, false, true);
    }
    catch (IlvGraphLayoutException e) {
      s_log.error(e.getMessage(), e);
    }
  }

  /**
   * Linear scan over all objects, nested graphers included; it returns the first match and needs a
   * non-null id.
   */
  public TopoObject findObjectByModelId(String id)
  {
    IlvGraphicEnumeration theEnum = getObjects(true);

    while (theEnum.hasMoreElements()) {
      IlvGraphic g = (IlvGraphic)theEnum.nextElement();
      if ((g instanceof TopoObject)) {
        TopoObject topoObject = (TopoObject)g;
        if (id.equals(topoObject.getModelId())) {
          return topoObject;
        }

      }

    }

    return null;
  }

  /**
   * Same scan as findObjectByModelId, but it matches getId instead of the model ID.
   */
  public TopoObject findObjectById(String id)
  {
    IlvGraphicEnumeration theEnum = getObjects(true);

    while (theEnum.hasMoreElements()) {
      IlvGraphic g = (IlvGraphic)theEnum.nextElement();
      if ((g instanceof TopoObject)) {
        TopoObject topoObject = (TopoObject)g;
        if (id.equals(topoObject.getId())) {
          return topoObject;
        }

      }

    }

    return null;
  }

  /**
   * Only TopoLink graphics are hidden, including those inside subgraphs.
   */
  private void hideAllLinks() {
    IlvGraphicEnumeration theEnum = getObjects(true);

    while (theEnum.hasMoreElements()) {
      Object topoObject = (IlvGraphic)theEnum.nextElement();

      if ((topoObject instanceof TopoLink)) {
        TopoLink link = (TopoLink)topoObject;
        link.setVisible(false);
      }
    }
  }

  public Attribute getBusinessAttribute(String attrName)
  {
    for (int i = 0; i < this.attrList.size(); i++) {
      Attribute attr = (Attribute)this.attrList.get(i);

      if (attr.getName().equals(attrName)) {
        return attr;
      }
    }

    return null;
  }

  public void addBusinessAttribute(Attribute attr) {
    this.attrList.add(attr);
  }

  /**
   * Returns a new array, so callers cannot change attrList through it.
   */
  public Attribute[] getBusinessAttributes() {
    return (Attribute[])this.attrList.toArray(new Attribute[0]);
  }

  public int getRefreshLevel()
  {
    return this._refreshLevel;
  }

  /**
   * Applies only in edit/create mode with a computed layout. Each mapped node or subgraph gets the
   * top-left corner of its bounding box, truncated to int; for example, a box at (12.7, 40.2)
   * becomes Point(12, 40).
   */
  private void updateModelNodePositions(ServletRequest request, Graph modelGraph)
  {
    if ((!(modelGraph.isEditCreateMode())) || ((modelGraph.getLayout() instanceof ManualLayout)))
    {
      return;
    }

    Iterator it = this.m_nodeMap.entrySet().iterator();

    while (it.hasNext()) {
      Map.Entry entry = (Map.Entry)it.next();
      Node node = (Node)entry.getKey();
      // Map values are TopoNode or TopoSubgraph graphics (addSubgraph also stores into
      // m_nodeMap), so they are read as IlvGraphic.
      IlvGraphic topoNode = (IlvGraphic)entry.getValue();

      IlvRect bbox = topoNode.boundingBox();
      int x = (int)bbox.getX();
      int y = (int)bbox.getY();

      Point position = new Point(x, y);

      node.setPosition(position);
    }
  }

  /**
   * The queue is non-empty only under ManualLayout. It is sorted with the model's comparator using
   * a collator for the request locale, so grid order follows locale-aware name ordering.
   */
  private void updateNonPositionedNodes(ServletRequest request, Graph modelGraph)
  {
    ModelObject.ModelObjectComparator moc = new ModelObject.ModelObjectComparator();
    moc.setCollator(Collator.getInstance(request.getLocale()));
    Collections.sort(this.m_nonPositionedNodes, moc);

    // Starts at maxY, the largest top-left y among positioned nodes, so the first row lands 64
    // below it.
    double currentY = this.maxY;
    double currentX = 0.0D;

    int num = this.m_nonPositionedNodes.size();

    if (num == 0) {
      return;
    }
    // Lay out the unpositioned nodes in a roughly square grid below the placed ones.
    int nodesInOneRow = (int)Math.ceil(Math.sqrt(num));

    // With 5 queued nodes, each row holds ceil(sqrt 5) = 3. Nodes 0 to 2 go to x 0, 64, 128 at
    // maxY+64, and nodes 3 to 4 go to x 0, 64 at maxY+128.
    for (int i = 0; i < num; i++) {
      if (i % nodesInOneRow == 0) {
        currentX = 0.0D;
        currentY += 64.0D;
      }

      Node node = (Node)this.m_nonPositionedNodes.get(i);
      // Only plain Nodes are queued, and addNode stores TopoNode values for them, which makes this
      // cast hold.
      TopoNode topoNode = (TopoNode)this.m_nodeMap.get(node);
      Point position = new Point((int)currentX, (int)currentY);
      // Updates both the model and the graphic, so the model keeps the grid position assigned
      // here.
      node.setPosition(position);
      topoNode.move((float)currentX, (float)currentY);

      currentX += 64.0D;
    }
  }
}
