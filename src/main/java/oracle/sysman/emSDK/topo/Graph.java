package oracle.sysman.emSDK.topo;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Random;
import java.util.ResourceBundle;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.EMException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.rsc.topo.TopoResourceBundle;

import org.apache.log4j.Category;

/**
 * The class Graph is an extension of SubGraph class 
 * which supports the capabilities like selection mode,
 * zooming, panning, editing/creating the groups/nodes/links,
 * background image, dragging and dropping of nodes/links/groups,
 * display details of selected nodes/links/groups
 */
public class Graph extends SubGraph
{
  public static final int SINGLE_SELECTION_MODE = 0;

  public static final int MULTIPLE_SELECTION_MODE = 1;

  /**
   * A zoom level of -1 is the initial value, set before any zoom has been applied.
   */
  private static final float DEFAULT_ZOOM_LEVEL = (float) -1.0;

  private static final int DEFAULT_PAN_X = 0;

  private static final int DEFAULT_PAN_Y = 0;

  public static final int DEFAULT_LABEL_LENGTH = 8;

  public static final int DEFAULT_ICON_SIZE = 4;

  public static final int SELECTION_DETAILS_CENTERED = 0;

  public static final int SELECTION_DETAILS_RAGGED = 1;

  public static final String MULTIPLE_SELECTION_OBJECT_NAME_ATTRIBUTE_ID = "nID";

  private static final String NO_DETAILS_ID = "NDI";

  private static final String NOTHING_SELECTED_ID = "NSI";

  private static final String MULTIPLE_OBJECTS_SELECTED_ID = "MOSI";

  private static final Category log = Category.getInstance(Graph.class);

  private TopoDataSource m_dfltDS;

  /**
   * IDs are issued from this counter by incrementing it. It starts at a random int, so IDs differ
   * between Graph instances, and it can wrap past Integer.MAX_VALUE to negative values.
   */
  private int m_idSequence;

  private Map keyParams;

  /**
   * Background image URL
   */
  private String backgroundImageURL;

  private InputStream backgroundImageStream;

  private int m_selectionMode;

  private float zoomLevel = DEFAULT_ZOOM_LEVEL;

  private int panX = DEFAULT_PAN_X;

  private int panY = DEFAULT_PAN_Y;

  private java.util.ArrayList selectedObjects;

  private int iconSize = DEFAULT_ICON_SIZE;

  private boolean editCreateMode;

  private boolean dragAndDropEnabled;

  private int selectionDetailsLayout = SELECTION_DETAILS_CENTERED;

  private boolean inTestMode = false;

  private boolean m_multipleSelectionDetails = false;

  /**
   * Graph constructor
   */
  public Graph()
  {
    m_selectionMode = SINGLE_SELECTION_MODE;
    m_textWrap = 0;
    m_textTruncateLength = DEFAULT_LABEL_LENGTH;
    // The time-seeded start keeps the IDs of separately built graphs from repeating the same
    // sequence.
    m_idSequence = (new Random(System.currentTimeMillis())).nextInt();
  }

  /**
   * generateModelObjectID method is used to create the new ID 
   * for the node/link/subgraph which are created newly
   * 
   * @return new node ID
   */
  String generateModelObjectID()
  {
    return ModelObject.toStringID(m_idSequence++);
  }

  /**
   * generateModelObjectID method is used to create the new ID
   * for the node/link/subgraph which are created newly
   * 
   * @return new node ID
   */
  String generateModelObjectID(ModelObject mo)
  {
    // In test mode, targets and association links get IDs made from their names and types, so the
    // IDs stay the same from run to run. For example, a target "db1" of type "oracle_database"
    // gets "db1:oracle_database". Two objects with the same names and types then get the same ID.
    // All other objects fall back to the counter.
    if (inTestMode)
    {
      if (mo instanceof TopoTargetIntf)
      {
        TopoTargetIntf tgt = (TopoTargetIntf) mo;
        String targetName = tgt.getTargetName();
        String targetType = tgt.getTargetType();
        return targetName + ":" + targetType;
      }
      else if (mo instanceof AssociationLink)
      {
        AssociationLink assoc = (AssociationLink) mo;

        TopoTargetIntf srcTgt = assoc.getSrcTarget();
        TopoTargetIntf assocTgt = assoc.getAssocTarget();
        String srcTargetName = srcTgt.getTargetName();
        String srcTargetType = srcTgt.getTargetType();
        String assocTargetName = assocTgt.getTargetName();
        String assocTargetType = assocTgt.getTargetType();

        return srcTargetName + ":" + srcTargetType + ":" + assocTargetName + ":" + assocTargetType;
      }
      else
        return generateModelObjectID();
    }
    else
      return generateModelObjectID();
  }

  /**
   * removeNode method is used to remove the node from the sub-graph
   * that directly contains it
   * 
   * @param node - Node to be removed
   */
  public void removeNode(Node node)
  {
    // Removal is delegated to the subgraph that directly holds the node. The selection is then
    // re-synced so the removed node is dropped from it.
    SubGraph directContainerGraph = node.getDirectContainerGraph();
    // This SubGraph is the direct container of the node.
    if (directContainerGraph == this)
      super.removeNode(node);
    // This SubGraph is a descendant of the direct container of the node.
    else
      directContainerGraph.removeNode(node);
    updateSelectedObjects();
  }

  /**
   * removeSubGraph method is used to remove the sub-graph from the sub-graph
   * that directly contains it
   * 
   * @param subGraph - SubGraph to be removed
   */
  public void removeSubGraph(SubGraph subGraph)
  {
    SubGraph directContainerGraph = subGraph.getDirectContainerGraph();
    // This SubGraph is the direct container
    if (directContainerGraph == this)
      super.removeSubGraph(subGraph);
    // This SubGraph is a descendant of the direct container of the subGraph.
    else
      directContainerGraph.removeSubGraph(subGraph);
    updateSelectedObjects();
  }

  /**
   * addLink method is used to set the graph to this sub-sub-graph / generate
   * the modelling object ID and set the ID to this link / find out the least
   * common sub-group containing both from and to nodes of the link / add link
   * 
   * @param link - Link to be added
   */
  public void addLink(Link link)
  {
    // The graph and ID are set before the link is placed. The link is then stored in the lowest
    // subgraph that contains both of its end nodes, so that removeLink can find it again by the
    // same lookup.
    link.setGraph(this);

    String linkID = generateModelObjectID(link);
    link.setID(linkID);

    SubGraph subGraph = getLowestCommonSubGraph(link.getFromNode(), link.getToNode());
    if (subGraph == this)
    {
      // Add the link to the Graph
      super.addLink(link);
    }
    else
    {
      // Add the link to the least common ancestor
      subGraph.addLink(link);
    }
  }

  /**
   * removeLink method is used to remove the link from the parent sub-graph
   * 
   * @param link - Link to be removed
   */
  public void removeLink(Link link)
  {
    if (link == null)
      return;

    // The link is detached from its end nodes first. Either end may be null. The same
    // lowest-common-subgraph lookup that addLink used then locates the container to remove it
    // from.
    Node fromNode = link.getFromNode();
    if (fromNode != null)
      fromNode.removeOutgoingLink(link);
    Node toNode = link.getToNode();
    if (toNode != null)
      toNode.removeIncomingLink(link);

    SubGraph subGraph = getLowestCommonSubGraph(fromNode, toNode);
    if (this == subGraph)
      super.removeLink(link);
    else
      subGraph.removeLink(link);
    updateSelectedObjects();
  }

  /**
   * getOutgoingLinks method is used to retrieve all outgoing links of the given node
   * 
   * @param nodeID ID of the Node whose out links are required
   * @return Output Links array
   */
  public Link[] getOutgoingLinks(String nodeID)
  {
    // Returns null rather than an empty array when no node has this ID.
    Node node = getNode(nodeID);
    return node == null ? null : node.getOutgoingLinks();
  }

  /**
   * getIncomingLinks method is used to retrieve all incoming links to the given node
   * 
   * @param nodeID ID of the Node whose in links are required
   * @return Output Links array
   */
  public Link[] getIncomingLinks(String nodeID)
  {
    Node node = getNode(nodeID);
    return node == null ? null : node.getIncomingLinks();
  }

  public void setDefaultDataSource(TopoDataSource ds)
  {
    m_dfltDS = ds;
  }

  public TopoDataSource getDefaultDataSource()
  {
    return m_dfltDS;
  }

  /**
   * Initialize the hierarchical graph.
   * 
   * @param request The servlet request
   * @throws EMException
   */
  public void init(ServletRequest request) throws EMException
  {
    // Check if we are in test mode.
    // "user-agent" key-value will be sent with the header
    String reqHeader = ((HttpServletRequest) request).getHeader("user-agent");

    if (reqHeader != null)
    {
      // A user-agent containing "WebTester" switches on test mode, which gives stable IDs. Once
      // set, the flag is never cleared.
      if (reqHeader.indexOf("WebTester") != -1)
        inTestMode = true;
    }

    // The data source fills the graph only once. Later calls skip that step but still rebuild the
    // root list and re-sync the selection.
    if (!isInitialized())
    {
      // Initialize the contents of this Graph
      if (m_dfltDS != null)
        m_dfltDS.initGraph(request, this);
      // Set initialized to true.
      setInitialized(true);
    }

    orderedRootList = new ArrayList();
    setRootNodes();

    updateSelectedObjects();
  }

  /**
   * Use the default data source to expand node.
   * 
   * @param request
   * @param nodeID Node to be expanded
   */
  public Collection expand(ServletRequest request, String nodeID) throws EMException
  {
    Collection newObj = null;

    Node node = getNode(nodeID);

    if (node != null)
    {
      // Expanding a node that is already expanded is treated as a caller error. An unknown node ID
      // just returns null.
      if (node.isExpanded())
      {
        //A programming error as the client should not call expand() on an already
        // expanded Node
        throw new IllegalStateException("Can't expand node " + nodeID + ". It is already expanded.");
      }
      else
      {
        if (m_dfltDS != null)
          newObj = m_dfltDS.expandNode(request, node);
      }
    }

    updateSelectedObjects();
    return newObj;
  }

  /**
   * Use the default data source to collapse node.
   * 
   * @param request
   * @param nodeID Node to be collapsed
   */
  public void collapse(ServletRequest request, String nodeID)
  {
    // The node may be null for an unknown ID. It is passed to the data source as is.
    Node node = getNode(nodeID);

    if (m_dfltDS != null)
      m_dfltDS.collapseNode(request, node);

    updateSelectedObjects();
  }

  public void refresh(ServletRequest request)
  {
  }

  /**
   * destroy method removes the graph
   */
  public void destroy(ServletRequest request)
  {
    super.destroy(request);
    // Clearing the initialized flag lets the next init call reload the graph from the data source.
    orderedRootList = null;
    setInitialized(false);
  }

  /**
   * getKeyParams method is used to retrieve the key parameters
   * @return key parameters map
   */
  public Map getKeyParams()
  {
    return keyParams;
  }

  /**
   * setKeyParams method is used to set the param map as key params
   * @param keyParams - Map containing the params
   */
  public void setKeyParams(Map keyParams)
  {
    this.keyParams = keyParams;
  }

  /**
   * getSelectionMode method is used to retrieve the node selection mode.
   * Default Selection Mode of node is SINGLE_SELECTION_MODE, and
   * other Selection Mode is MULTIPLE_SELECTION_MODE
   * @return selection mode
   */
  public int getSelectionMode()
  {
    return m_selectionMode;
  }

  /**
   * setSelectionMode method is used to set the Selection Mode of node.
   * 
   * @param mode selection mode can be SINGLE_SELECTION_MODE or 
   *             MULTIPLE_SELECTION_MODE
   */
  public void setSelectionMode(int mode)
  {
    m_selectionMode = mode;
  }

  /**
   * @return background image URL
   */
  public String getBackgroundImageURL()
  {
    return backgroundImageURL;
  }

  /**
   * @param url The URL of the image used as the background image.
   */
  public void setBackgroundImageURL(String url)
  {
    backgroundImageURL = url;
  }

  public InputStream getBackgroundImageStream()
  {
    return backgroundImageStream;
  }

  /**
   * @param backgroundImageStream
   */
  public void setBackgroundImageStream(InputStream backgroundImageStream)
  {
    this.backgroundImageStream = backgroundImageStream;
  }

  /**
   * @return zoomLevel
   */
  public float getZoomLevel()
  {
    return zoomLevel;
  }

  /**
   * @param zoomLevel desired zoom level
   */
  public void setZoomLevel(float zoomLevel)
  {
    this.zoomLevel = zoomLevel;
  }

  /**
   * @return panX
   */
  public int getPanX()
  {
    return panX;
  }

  /**
   * @param panX Graph panner x coordinate.
   */
  public void setPanX(int panX)
  {
    this.panX = panX;
  }

  /**
   * @return panY
   */
  public int getPanY()
  {
    return panY;
  }

  /**
   * @param panY Graph panner y coordinate.
   */
  public void setPanY(int panY)
  {
    this.panY = panY;
  }

  public ArrayList getSelectedObjects()
  {
    return selectedObjects;
  }

  /**
   * @param selectedObjects List of Nodes and Links currently selected on the Graph
   */
  public void setSelectedObjects(ArrayList selectedObjects)
  {
    // The list is adopted directly and then filtered in place of the caller's list. Selected
    // objects that are no longer in the graph are dropped.
    this.selectedObjects = selectedObjects;
    updateSelectedObjects();
  }

  /**
   * updateSelectedObjects method is used to clear the selection states, mark
   * the objects of this graph matching the selected objects as selected and
   * keep only the selected objects that are still found in the graph
   */
  private void updateSelectedObjects()
  {
    //clear the selection on all nodes and links
    cleanSelectionStates();

    ModelObject sObj;
    // Each selected object is matched to the graph's own object for the same business entity, and
    // that object is marked selected. Only matches are kept, so objects that were removed fall out
    // of the selection. With a null list, only the clearing step runs.
    if (selectedObjects != null)
    {
      //Create an array as we may need to remove stale selected objects
      ArrayList newSelectedObjects = new ArrayList();
      ModelObject mObj;
      ModelObject orginalObject;
      for (int i = 0; i < selectedObjects.size(); i++)
      {
        sObj = (ModelObject) selectedObjects.get(i);
        mObj = findSameBusinessObject(sObj);
        if (mObj != null)
        {
          orginalObject = getModelObject(mObj.getID(), true);
          orginalObject.setSelected(true);
          newSelectedObjects.add(mObj);
        }
      }
      selectedObjects = newSelectedObjects;
    }
  }

  /**
   * @return int value of icon size
   */
  public int getIconSize()
  {
    return iconSize;
  }

  /**
   * @param iconSize preferred icon size
   */
  public void setIconSize(int iconSize)
  {
    this.iconSize = iconSize;
  }

  /**
   * @return boolean value if this Graph is on Create/Edit Mode 
   */
  public boolean isEditCreateMode()
  {
    return editCreateMode;
  }

  /**
   * @param editCreateMode flag value indicates whether the Graph needs to be put into
   *   Edit Mode
   */
  public void setEditCreateMode(boolean editCreateMode)
  {
    this.editCreateMode = editCreateMode;
  }

  /**
   * @return boolean value which indicates whether drag and drop is enabled or not
   */
  public boolean isDragAndDropEnabled()
  {
    return dragAndDropEnabled;
  }

  /**
   * @param dragAndDropEnabled boolean value which indicates whether the Drag and Drop feature is enabled
   */
  public void setDragAndDropEnabled(boolean dragAndDropEnabled)
  {
    this.dragAndDropEnabled = dragAndDropEnabled;
  }

  public boolean isMultipleSelectionDetailsSupported()
  {
    return m_multipleSelectionDetails;
  }

  public void setMultipleSelectionDetailsSupported(boolean flag)
  {
    m_multipleSelectionDetails = flag;
  }

  /**
   * @return int value of Details layout. 
   */
  public int getSelectionDetailsLayout()
  {
    return selectionDetailsLayout;
  }

  /**
   * @param selectionDetailsLayout int value of Details layout. 
   */
  public void setSelectionDetailsLayout(int selectionDetailsLayout)
  {
    // Any value other than the two layout constants falls back to the centered layout.
    if (selectionDetailsLayout == SELECTION_DETAILS_CENTERED || selectionDetailsLayout == SELECTION_DETAILS_RAGGED)
      this.selectionDetailsLayout = selectionDetailsLayout;
    else
      this.selectionDetailsLayout = SELECTION_DETAILS_CENTERED;
  }

  /**
   * updateDisplayStrings method is used to update the display strings
   * 
   * @param request - The servlet request
   */
  public void updateDisplayStrings(ServletRequest request)
  {
    // These localized strings are added as graph attributes at visible level 1, keyed by the short
    // IDs, for use in the selection details. After that, every node, link and subgraph refreshes
    // its own strings for the same request.
    super.updateDisplayStrings(request);

   // get the resource bundle and get the data for no details string, nothing selected string, multiple object selected string, from and to string value 
    ResourceBundle rb = NLSUtil.getBundle(TopoResourceBundle.class.getName(), (HttpServletRequest) request);

    Attribute oneAttr = new Attribute(NO_DETAILS_ID, rb.getString("NO_DETAILS"));
    oneAttr.setVisibleLevel(1);
    addAttribute(oneAttr);
    oneAttr = new Attribute(NOTHING_SELECTED_ID, rb.getString("NOTHING_SELECTED"));
    oneAttr.setVisibleLevel(1);
    addAttribute(oneAttr);
    oneAttr = new Attribute(MULTIPLE_OBJECTS_SELECTED_ID, rb.getString("MULTIPLE_OBJECTS_SELECTED"));
    oneAttr.setVisibleLevel(1);
    addAttribute(oneAttr);
    oneAttr = new Attribute("FROM", rb.getString("FROM"));
    oneAttr.setVisibleLevel(1);
    addAttribute(oneAttr);
    oneAttr = new Attribute("TO", rb.getString("TO"));
    oneAttr.setVisibleLevel(1);
    addAttribute(oneAttr);

    // update the nodes/links/subgraphs information
    Node[] allNodes = getAllNodes(true);
    Link[] allLinks = getAllLinks(true);
    SubGraph[] allSubGraphs = getAllSubGraphs(true);

    for (int i = 0; i < allNodes.length; i++)
      allNodes[i].updateDisplayStrings(request);
    for (int i = 0; i < allLinks.length; i++)
      allLinks[i].updateDisplayStrings(request);
    for (int i = 0; i < allSubGraphs.length; i++)
      allSubGraphs[i].updateDisplayStrings(request);
  }
}
