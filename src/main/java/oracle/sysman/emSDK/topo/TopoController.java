/*
 * Keeps one topology Graph per session and graph ID in a session cache, and routes menu and
 * command requests from the client to that Graph. getGraph looks the Graph up under CACHE_PREFIX
 * plus the graph ID and, when asked, builds it through createGraph, which asks the subclass for a
 * TopoDataSource, runs init and stores it with setGraph. dispatchCommand and handleGenerateMenu
 * resolve the Graph and the requested object IDs first, then offer the work to handlers or menu
 * factories that TopoManager has registered for the first object's type, before falling back to
 * this controller's own handleCommand and populateMenu. Most commands change the cached Graph in
 * place, so later requests see the new layout, zoom, pan, selection or links.
 */
package oracle.sysman.emSDK.topo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheBindingEvent;
import oracle.sysman.emSDK.svc.cache.CacheBindingListener;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.topo.layout.GridLayout;
import oracle.sysman.emSDK.topo.layout.HierarchicalLayout;
import oracle.sysman.emSDK.util.jdk.EMException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.rsc.topo.TopoResourceBundle;

import org.apache.log4j.Category;

/**
 * Responsible for handling rendering requests to the Topology system
 * as well as other operations on the Graph.
 */
public abstract class TopoController implements TopoCommandHandler, MenuFactory
{
  /**
   * Shared by all instances; used to log failures from expand, search, refresh and graph creation.
   */
  private final static Category log = Category.getInstance(TopoController.class);
  
  /**
   * Prefixed to the graph ID to form the cache key, so each graph ID gets its own entry within a
   * session; getGraph, setGraph and removeGraph must all build the key the same way.
   */
  private final static String CACHE_PREFIX = "oracle.sysman.emSDK.topo.TopoController.GraphCache"; 
  /**
   * Name of the request parameter that handleSearch reads the search text from.
   */
  private final static String SEARCH_KEY = "SEARCH_KEY";
  
  //keeping object in cache for 20 minutes
  //not finding better way to keep in cache for as long as session is alive except putting real long life span value
  private final static int MAX_INACTIVE_TIME = 1200000;
  
  /**
   * Wrapper class used to hold the Graph object in the cache as well
   * as a listener that is notified when the Graph is removed/expired.
   */
  private static class CachedObject implements CacheBindingListener
  {
    /**
     * The cached Graph; cacheRemoved reads its background image URL, so it must be set when the
     * entry is stored.
     */
    Graph graph;
    
    /**
     * Built only by setGraph, once per stored Graph.
     */
    CachedObject(Graph graph)
    {
      this.graph = graph;
    }
    
    /**
     * Nothing to do on insertion; the wrapper only reacts to removal.
     */
    public void cacheAdded(CacheBindingEvent event)
    {
    }
    
    /**
     * Eliminate any background images used by the graph. 
     */
    public void cacheRemoved(CacheBindingEvent event)
    {
      // The session comes from the event rather than a request, since the entry can be removed or
      // expire without a request in progress.
      HttpSession session = event.getSession();
      ServletContext context = session.getServletContext();
      String imagePath = graph.getBackgroundImageURL();
      TopoUtil.removeFile(context, imagePath);
    }
  }
  
  // abstract methods
  
  public abstract TopoDataSource getTopoDataSource(ServletRequest request, Map keyParams);
  
  // interface methods (which the inheriting classes can override if they need to)
  
  /**
   * This is the top level handler for Topo commands which delegates control
   * to Handlers specifically registered against a given Model Object type.
   */
  public final TopoCommandResult dispatchCommand(ServletRequest request, String commandID, 
                                                 String graphID, String[] objectIDs)
  {
    // construct the TopoCommand object that represents the request
    TopoCommand            cmd       = new TopoCommand();
    // Starts unsuccessful-by-default only in the sense that the early returns below set success to
    // false explicitly before returning it.
    TopoCommandResult      cmdResult = new TopoCommandResult();
    cmd.setCommandID(commandID);    
    // create is false, so a command never builds a Graph; if none is cached for this session and
    // ID, the command fails instead.
    Graph                  graph     = getGraph(request, graphID, false);
    if (graph == null)
    {
      // couldn't find the Graph
      cmdResult.setSuccessful(false);
      return cmdResult;
    }
    cmd.setGraph(graph);
    List<ModelObject>      modelObjects = new ArrayList<ModelObject>();
    if (objectIDs != null)
    {
      for (int i=0; i<objectIDs.length; i++)
      {
        // Every ID must resolve; one unknown ID fails the whole command before any handler runs.
        ModelObject mo = graph.getModelObject(objectIDs[i], true);
        if (mo == null)
        {
          // couldn't find a ModelObject required by the command
          cmdResult.setSuccessful(false);
          return cmdResult;
        }
        modelObjects.add(mo);
      }
    }
    cmd.setModelObjects(modelObjects);
    // The raw servlet parameter map is passed on, so handlers see each value as a String array.
    Map                    params = request.getParameterMap();
    cmd.setParams(params);

    // check if there has been a handler registered against the ModelObject type
    int size = modelObjects.size();
    if (size != 0)
    {
      // Only the first object's type selects the handler, even when the command names objects of
      // several types.
      String type = ((ModelObject) modelObjects.get(0)).getType();
      if (type != null)
      {
        HttpServletRequest httpSvltReq = (HttpServletRequest)request;
        ServletContext context = httpSvltReq.getSession().getServletContext();
        TopoManager tm = TopoManager.getInstance(context);
        TopoCommandHandler tch = tm.getTopoCommandHandler(type);
        if (tch != null)
        {
          // A registered handler that returns null declines the command, and control falls through
          // to this controller's handleCommand.
          cmdResult = tch.handleCommand(request, cmd);
          if (cmdResult != null)
          {
            return cmdResult;
          }
        }
      }
    }
    
    // if we get to here then no handler was found registered for the ModelObject
    // type(s) associated with the command, so we use the default handler
    cmdResult = handleCommand(request, cmd);
    // May be null when handleCommand does not recognise the command ID or the matched handler
    // returns null, so callers must allow for a null result.
    return cmdResult;
  }
  
  public final Menu handleGenerateMenu(ServletRequest request, String graphID, String[] objectIDs)
  {
    // Returned unchanged when no Graph is cached, so the caller always gets a Menu, possibly
    // empty.
    Menu menu = new Menu("****TO_BE_DETERMINED****"); // we expect caller to have a better name for menu
    Graph graph = getGraph(request, graphID, false);
    if (graph == null)
    {
      // couldn't find the Graph
      return menu;
    }
    List<ModelObject>      modelObjects = new ArrayList<ModelObject>();
    if (objectIDs != null)
    {
      for (int i=0; i<objectIDs.length; i++)
      {
        // Unlike dispatchCommand, an unresolved ID is not rejected and is added to the list as
        // null.
        ModelObject mo = graph.getModelObject(objectIDs[i], true);
        modelObjects.add(mo);
      }
    }
    
    // check if there has been a factory registered against the ModelObject type
    int size = modelObjects.size();
    if (size != 0 && modelObjects.get(0) != null)
    {
      // Type comes from the first object only; a null first entry skips the registered factories.
      String type = ((ModelObject) modelObjects.get(0)).getType();
      if (type != null)
      {
        HttpServletRequest httpSvltReq = (HttpServletRequest)request;
        ServletContext context = httpSvltReq.getSession().getServletContext();
        TopoManager tm = TopoManager.getInstance(context);
        List menuFactoriesList = tm.getMenuFactories(type);
        if (menuFactoriesList != null)
        {
          int numFactories = menuFactoriesList.size();
          for (int i=0; i<numFactories; i++)
          {
            MenuFactory menuFactory = (MenuFactory) menuFactoriesList.get(i);
            if (menuFactory != null)
            {
              // Every registered factory gets the same Menu in list order, so items accumulate,
              // and this controller's populateMenu appends its own items after them.
              menuFactory.populateMenu(request, graph, modelObjects, menu);
            }
          }
        }
      }
    }
    
    // if we get to here then we let this TopoController populate the Menu based on the selected ModelObjects (in addition to the Menu populated previously).
    populateMenu(request, graph, modelObjects, menu);
    return menu;
  }
  
  /**
   * Default command handler, matched by exact command ID; subclasses can override it to add
   * commands and call this for the built-in ones.
   */
  public TopoCommandResult handleCommand(ServletRequest request, TopoCommand command)
  {
    TopoCommandResult result = new TopoCommandResult();

    // get the basic TopoCommand parameters
    String commandID        = command.getCommandID();
    Graph  currentGraph     = command.getGraph();
    Map    params           = command.getParams();
    List   objects          = command.getModelObjects();
    
    if ("SDK_CHANGE_TO_HIERARCHY_LAYOUT".equals(commandID))
    {
      // create a new HierarchicalLayout and assign it to the Graph
      HierarchicalLayout hlayout = new HierarchicalLayout();
      currentGraph.setLayout(hlayout);
      // passed param must be layout direction
      if (params != null && params.size() > 0)
      {
        // Only the first value of the param parameter is used; a value that is not an integer
        // makes Integer.parseInt throw NumberFormatException after the new layout has already been
        // set.
        String[] direction = (String[])((String[])params.get("param"));
        if (direction != null && direction.length > 0) {
        	hlayout.setLayoutDirection(Integer.parseInt(direction[0]));
        }
      }
    }
    else if ("SDK_CHANGE_TO_GRID_LAYOUT".equals(commandID))
    {
      // create a new GridLayout and assign it to the Graph
      currentGraph.setLayout(new GridLayout());
    }
    else if ("SDK_COLLAPSE".equals(commandID))
    {
      // collapse the Node and set the result.successful accordingly
      result = handleCollapse(request, currentGraph, params, objects);
    }
    else if ("SDK_EXPAND".equals(commandID))
    {
      // expand the Node and set the result.successful accordingly
      result = handleExpand(request, currentGraph, params, objects);
    }
    else if ("SDK_ADD_LINK".equals(commandID))
    {
      // add a link between two (or more) nodes
      result = handleAddLink(request, currentGraph, params, objects);
    }
    else if ("SDK_DELETE".equals(commandID))
    {
      // remove the link
      result = handleDelete(request, currentGraph, params, objects);
    }
    else if ("SDK_SEARCH".equals(commandID))
    {
      result = handleSearch(request, currentGraph, params, objects);
    }
    else if ("SDK_REFRESH".equals(commandID))
    {
      result = handleRefresh(request, currentGraph, params, objects);
    }
    else if ("SDK_UPDATE_STATE".equals(commandID))
    {
      result = handleUpdateState(request, currentGraph, params, objects);
    }
    else if ("SDK_SAVE_ZOOM".equals(commandID))
    {
      result = handleSaveZoom(request, currentGraph, params, objects);
    }
    else if ("SDK_SAVE_PAN".equals(commandID))
    {
      result = handleSavePan(request, currentGraph, params, objects);
    }
    else if ("SDK_SAVE_SELECTIONS".equals(commandID))
    {
      result = handleSaveSelections(request, currentGraph, params, objects);
    }
    else if ("SDK_DOUBLE_CLICK".equals(commandID))
    {
      result = handleDoubleClick(request, currentGraph, params, objects);
    }
    else if ("SDK_SAVE_AS".equals(commandID))
    {
      result = handleSaveAs(request, currentGraph, params, objects);
    }
    else if ("SDK_SAVE_AS_VISIO_SVG".equals(commandID))
    {
      result = handleSaveAsVisioSVG(request, currentGraph, params, objects);
    }
    else
    {
      // A null result tells dispatchCommand's caller that no handler accepted this command ID.
      result = null; // indicate that the command wasn't handled by the TopoCommandHandler that is handling this Graph
    }
    return result;
  }  
  
  public TopoCommandResult handleCollapse(ServletRequest request, Graph graph, Map params, List modelObjects)
  {
    TopoCommandResult result = new TopoCommandResult();
    // Only the first object is collapsed; an empty list, which dispatchCommand passes when no IDs
    // were given, makes get(0) throw IndexOutOfBoundsException.
    ModelObject node = (ModelObject)modelObjects.get(0);
    if (node != null && node.getID() != null)
    {
      // Collapse is called by ID, so the Graph does the lookup and removal of the node's
      // descendants.
      graph.collapse(request, node.getID());
      result.setSuccessful(true);
    }
    else
    {
      result.setSuccessful(false);
    }
    return result;
  }
  
  public TopoCommandResult handleExpand(ServletRequest request, Graph graph, Map params, List modelObjects)
  {
    TopoCommandResult result = new TopoCommandResult();
    // As with collapse, only the first object is used and an empty list throws.
    ModelObject node = (ModelObject)modelObjects.get(0);
    if (node != null && node.getID() != null)
    {
      try
      {
        graph.expand(request, node.getID());
        result.setSuccessful(true);
      }
      catch(EMException eee)
      {
        // The exception is logged and turned into an unsuccessful result instead of being thrown
        // to the caller.
        log.error("Error in expanding node", eee);
        result.setSuccessful(false);
      }
    }
    else
    {
      result.setSuccessful(false);
    }
    return result;
  }
  
  public TopoCommandResult handleAddLink(ServletRequest request, Graph graph, 
                                         Map params, List modelObjects)
  {
    TopoCommandResult result = new TopoCommandResult();
    // The first object is the link source and every later object is a destination, so two objects
    // give one link and four give up to three.
    int numObjects = modelObjects.size();
    if (numObjects < 2)
    {
      throw new IllegalStateException("At least 2 objects are required for a link to be created");
    }
    ModelObject srcObject = (ModelObject) modelObjects.get(0);
    if (!(srcObject instanceof Node))
    {
      throw new IllegalStateException("Links can only be created between node objects");
    }
    Node srcNode = (Node) srcObject;
    // we get the to and from nodes of all existing links, so that we will not try to create a link if one
    // already exists
    Link[]    existingLinks    = srcNode.getOutgoingLinks();
    ArrayList existingDestNodes = new ArrayList();
    // Destinations already reached by an outgoing link of the source are collected so that no
    // second link to them is created.
    for (int i=0; i<existingLinks.length; i++)
    {
      Link existingLink = existingLinks[i];
      Node existingDestNode = existingLink.getToNode();
      existingDestNodes.add(existingDestNode);
    }
    // for all other dragged objects we create a link between the source node and the dropped node
    for (int i=1; i<numObjects; i++)
    {
      ModelObject mo = (ModelObject) modelObjects.get(i);
      if (!(mo instanceof Node))
      {
        // A non-Node here throws after links to earlier destinations have already been added to
        // the Graph.
        throw new IllegalStateException("Links can only be created between node objects");
      }
      Node destNode = (Node) mo;
      // The check uses the list built from existing links only; the result is successful even when
      // every destination was already linked and nothing was added.
      if (!existingDestNodes.contains(destNode))
      {
        // a link to this node does not exist so create one
        Link link = new Link(srcNode, destNode);
        graph.addLink(link);
      }
    }
    result.setSuccessful(true);
    return result;
  }
  
  public TopoCommandResult handleDelete(ServletRequest request, Graph graph, Map params,
                                        List modelObjects)
  {
    TopoCommandResult result = new TopoCommandResult();
    int numObjects = modelObjects.size();
    if (numObjects == 0)
    {
      throw new IllegalStateException("No object passed in to be deleted.");
    }
    for (int i=0; i<numObjects; i++)
    {
      // Each object must be a Link; a non-Link throws after the Links before it have already been
      // removed.
      ModelObject mo = (ModelObject) modelObjects.get(i);
      if (!(mo instanceof Link))
      {
        throw new IllegalStateException("Only links can be deleted.");
      }
      Link link = (Link) mo;
      graph.removeLink(link);
    }
    result.setSuccessful(true);
    return result;
  }
  
  public TopoCommandResult handleSearch(ServletRequest request, Graph graph, Map params, List modelObjects)
  {
    TopoCommandResult result = new TopoCommandResult();
    // Parameter maps from a request hold String arrays, so the first value is taken when the
    // value is an array.
    Object searchParam = params.get(SEARCH_KEY);
    // Accepts both forms: for a String[] like {"db1"} the key is "db1", an empty array gives null,
    // and a plain String is used as is.
    String searchKey = (searchParam instanceof String[])
        ? (((String[])searchParam).length > 0 ? ((String[])searchParam)[0] : null)
        : (String)searchParam;
    // A missing key ends the command as successful without rebuilding the Graph.
    if (searchKey == null)
    {
    	//something wrong should log
    	result.setSuccessful(true);
    	return result;
    }
    try
    {
      // destroy before init rebuilds the Graph from its data sources before the labels are
      // scanned.
      graph.destroy(request);
      graph.init(request);
    }
    catch (EMException e)
    {
      log.error("Error during search", e);
      result.setSuccessful(false);
      return result;
    }
    Node[] allNodes = graph.getAllNodes();
    for (int i=0; i<allNodes.length; i++)
    {
      Node node = allNodes[i];
      String nodeLabel = node.getLabel();
      //Case insensitive check might be needed
      if (nodeLabel != null && nodeLabel.indexOf(searchKey) != -1)
      {
      	break;
      }
    }
    result.setSuccessful(true);
    return result;
  }
  
  /**
   * Let the registered TopoDataSources do a refresh of the Graph
   */
  public TopoCommandResult handleRefresh(ServletRequest request, Graph graph, 
                                         Map params, List modelObjects)
  {
    TopoCommandResult result = new TopoCommandResult();
    try
    {
      // destroy has to run before init so the Graph is rebuilt rather than added to; if either
      // throws, the result is unsuccessful and the error is logged.
      graph.destroy(request);
      graph.init(request);
      result.setSuccessful(true);
    }
    catch (EMException e)
    {
      result.setSuccessful(false);
      log.error(e.getMessage(), e);
    }
    return result;
  }

  /**
   * Applies zoom, pan and selection from one request, combining what handleSaveZoom, handleSavePan
   * and handleSaveSelections do separately.
   */
  private TopoCommandResult handleUpdateState(ServletRequest request, Graph graph, 
                                              Map params, List modelObjects)
  {
    TopoCommandResult result = new TopoCommandResult();
    result.setRefresh(2);
    // Only the first value of each parameter is read; a value that does not parse makes the Float
    // or Integer constructor throw NumberFormatException.
    String[] paramValue = (String[])params.get("zl");
    if (paramValue != null)
    {
      String zoomLevel_string = paramValue[0];
      if (zoomLevel_string != null)
      {
        // For zl="1.5" the Graph's zoom level becomes 1.5f.
        float zoomLevel = (new Float(zoomLevel_string)).floatValue();
        graph.setZoomLevel(zoomLevel);
      }
    }
    paramValue = (String[])params.get("px");
    if (paramValue != null)
    {
      String panX_string = paramValue[0];
      if (panX_string != null)
      {
        int panX = (new Integer(panX_string)).intValue();
        graph.setPanX(panX);
      }
    }
    paramValue = (String[])params.get("py");
    if (paramValue != null)
    {
      String panY_string = paramValue[0];
      if (panY_string != null)
      {
        int panY = (new Integer(panY_string)).intValue();
        graph.setPanY(panY);
      }
    }
    // Unlike zoom and pan, a missing sIDs parameter is not skipped: the selection is replaced by
    // an empty list, clearing it.
    paramValue = (String[])params.get("sIDs");
    ArrayList selectedObjects = new ArrayList();
    if (paramValue != null)
    {
      for (int i=0; i<paramValue.length; i++)
      {
        String selObjID = paramValue[i];
        // An ID that does not resolve is still added to the selection as a null entry.
        ModelObject selObj = graph.getModelObject(selObjID, true);
        selectedObjects.add(selObj);
      }
    }
    graph.setSelectedObjects(selectedObjects);
    result.setSuccessful(true);
    return result;
  }

  private TopoCommandResult handleSaveZoom(ServletRequest request, Graph graph, 
                                           Map params, List modelObjects)
  {
    TopoCommandResult result = new TopoCommandResult();
    result.setRefresh(2);
    // Leaves the zoom level unchanged when zl is absent and still reports success.
    String[] paramValue = (String[])params.get("zl");
    if (paramValue != null)
    {
      String zoomLevel_string = paramValue[0];
      if (zoomLevel_string != null)
      {
        float zoomLevel = (new Float(zoomLevel_string)).floatValue();
        graph.setZoomLevel(zoomLevel);
      }
    }
    result.setSuccessful(true);
    return result;
  }
  
  private TopoCommandResult handleSavePan(ServletRequest request, Graph graph, 
                                          Map params, List modelObjects)
  {
    TopoCommandResult result = new TopoCommandResult();
    result.setRefresh(2);
    // px and py are applied independently, so a request can set just one axis.
    String[] paramValue = (String[])params.get("px");
    if (paramValue != null)
    {
      String panX_string = paramValue[0];
      if (panX_string != null)
      {
        int panX = (new Integer(panX_string)).intValue();
        graph.setPanX(panX);
      }
    }
    paramValue = (String[])params.get("py");
    if (paramValue != null)
    {
      String panY_string = paramValue[0];
      if (panY_string != null)
      {
        int panY = (new Integer(panY_string)).intValue();
        graph.setPanY(panY);
      }
    }
    result.setSuccessful(true);
    return result;
  }
  
  private TopoCommandResult handleSaveSelections(ServletRequest request, Graph graph, 
                                                 Map params, List modelObjects)
  {
    TopoCommandResult result = new TopoCommandResult();
    result.setRefresh(3);
    // A request without sIDs clears the selection, since the empty list is still set on the Graph.
    String[] paramValue = (String[])params.get("sIDs");
    ArrayList selectedObjects = new ArrayList();
    if (paramValue != null)
    {
      for (int i=0; i<paramValue.length; i++)
      {
        String selObjID = paramValue[i];
        // Unresolved IDs become null entries in the saved selection.
        ModelObject selObj = graph.getModelObject(selObjID, true);
        selectedObjects.add(selObj);
      }
    }
    graph.setSelectedObjects(selectedObjects);
    result.setSuccessful(true);
    return result;
  }

  public TopoCommandResult handleDoubleClick(ServletRequest request, Graph graph, 
                                             Map params, List modelObjects)
  {
    // Returning null means dispatchCommand returns null for SDK_DOUBLE_CLICK unless a subclass
    // overrides this.
    return null;
  }

  private TopoCommandResult handleSaveAs(ServletRequest request, Graph graph, 
                                         Map params, List modelObjects)
  {
    // Reports success without changing the Graph.
    TopoCommandResult result = new TopoCommandResult();
    result.setSuccessful(true);
    return result;
  }
  
  private TopoCommandResult handleSaveAsVisioSVG(ServletRequest request, Graph graph, 
                                                 Map params, List modelObjects)
  {
    // Reports success without changing the Graph.
    TopoCommandResult result = new TopoCommandResult();
    result.setSuccessful(true);
    return result;
  }
  
  /**
   * Picks items by how many objects are selected: none gives the graph menu, one Node or Link
   * gives its menu, and two or more add nothing here.
   */
  public void populateMenu(ServletRequest request, Graph graph, List modelObjects, 
                           Menu menu)
  {
    if (modelObjects.size() == 0)
    {
      populateGraphMenu(request, graph, menu);
      return;
    }
    if (modelObjects.size() == 1)
    {
      ModelObject mo = (ModelObject) modelObjects.get(0);
      if (mo instanceof Node)
      {
        populateNodeMenu(request, (Node)mo, menu);
      }
      // A single object that is neither a Node nor a Link, including a null entry from
      // handleGenerateMenu, adds no items.
      if (mo instanceof Link)
      {
        populateLinkMenu(request, (Link)mo, menu);
      }
      return;
    }
  }
  
  // helper methods
  
  public Graph getGraph(ServletRequest request, String graphID, boolean create)
  {
    // getSession(true) creates a session if there is none, so a lookup alone can start one.
    HttpSession session = ((HttpServletRequest)request).getSession(true);
    ServletContext context = session.getServletContext();
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(
        context, 
        "oracle.sysman.emSDK.svc.cache.CacheManager");
    // The lookup is per session, so the same graph ID in two sessions refers to two separate
    // Graphs.
    CachedObject cachedObject = (CachedObject)cacheMgr.getCachedObject(session, CACHE_PREFIX + graphID);
    Graph graph = null;
    if (cachedObject != null)
    {
      graph = cachedObject.graph;
    }
    if (graph == null && create)
    {
      // Only reached when create is true; createGraph also stores the new Graph, so the next call
      // finds it in the cache.
      graph = createGraph(request, graphID);
    }
    return graph;
  }
  
  public static void removeGraph(ServletRequest request, String graphID)
  {
    // getSession(false) avoids creating a session just to remove something from it; without a
    // session there is nothing to remove.
    HttpSession session = ((HttpServletRequest)request).getSession(false);
    if (session == null)
    {
      return;
    }
    ServletContext context = session.getServletContext();
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(
        context, 
        "oracle.sysman.emSDK.svc.cache.CacheManager");
    // Removal is by the same prefixed key that getGraph and setGraph use.
    cacheMgr.removeCachedObject(session, CACHE_PREFIX + graphID);
  }
  
  private void setGraph(ServletRequest request, String graphID, Graph graph)
  {
    HttpSession session = ((HttpServletRequest)request).getSession(true);
    ServletContext context = session.getServletContext();
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(
        context, 
        "oracle.sysman.emSDK.svc.cache.CacheManager");
    CachedObject cachedObject = new CachedObject(graph);
    // The Graph is wrapped in a CachedObject so that its cacheRemoved callback can delete the
    // background image when the entry is removed or expires.
    cacheMgr.setCachedObject(session, CACHE_PREFIX + graphID, cachedObject, MAX_INACTIVE_TIME);
  }
  
  private Graph createGraph(ServletRequest request, String graphID)
  {
    HttpServletRequest httpSvltRqst = (HttpServletRequest)request;
    TopoManager tm = TopoManager.getInstance(httpSvltRqst.getSession().getServletContext());
    // TopoManager turns the graph ID back into the key parameters; an ID it cannot map gives null,
    // which is rejected below.
    Map keyParams = tm.getKeyParamFromGraphID(request, graphID);
    if (keyParams == null)
    {
      throw new IllegalArgumentException("Invalid graphID: " + graphID);
    }
    // The subclass chooses the data source from the key parameters; it becomes the Graph's default
    // source used by init.
    TopoDataSource ds = getTopoDataSource(request, keyParams);
    Graph graph = new Graph();
    graph.setID(graphID);
    graph.setKeyParams(keyParams);
    graph.setDefaultDataSource(ds);
    try
    {
      // An init failure is only logged, so a Graph that failed to initialise is still cached and
      // returned.
      graph.init(request);
    }
    catch (EMException e)
    {
      log.error(e.getMessage(), e);
    }
    // Cached after init, so the stored Graph already holds whatever init loaded.
    setGraph(request, graphID, graph);
    return graph;
  }
  
  /**
   * The graph, node and link menus currently get the same items, and the extra parameters are
   * unused here.
   */
  private void populateGraphMenu(ServletRequest request, Graph graph, Menu menu)
  {
    populateCommonMenuItems(request, menu);
  }
  
  private void populateNodeMenu(ServletRequest request, Node node, Menu menu)
  {
    populateCommonMenuItems(request, menu);
  }
  
  private void populateLinkMenu(ServletRequest request, Link link, Menu menu)
  {
    populateCommonMenuItems(request, menu);
  }
  
  private void populateCommonMenuItems(ServletRequest request, Menu menu)
  {
    // Labels come from the bundle for the request's locale, while the command IDs stay fixed
    // strings.
    ResourceBundle rb = NLSUtil.getBundle(TopoResourceBundle.class.getName(),
        (HttpServletRequest) request);
    MenuItem menuItem = new MenuItem(rb.getString("ZOOM_IN"), "SDK_ZOOM_IN");
    // Every common item uses command type 0.
    menuItem.setCommandType(0);
    menu.add(menuItem);
    menuItem = new MenuItem(rb.getString("ZOOM_OUT"), "SDK_ZOOM_OUT");
    menuItem.setCommandType(0);
    menu.add(menuItem);
    menuItem = new MenuItem(rb.getString("ORIGIN_VIEW"), "SDK_ORIGIN_VIEW");
    menuItem.setCommandType(0);
    menu.add(menuItem);
    menuItem = new MenuItem(rb.getString("FIT_IN_VIEW"), "SDK_FIT_IN_VIEW");
    menuItem.setCommandType(0);
    menu.add(menuItem);
    menuItem = new MenuItem(rb.getString("SAVE_AS"), "SDK_SAVE_AS");
    menuItem.setCommandType(0);
    menu.add(menuItem);
    // Reuses the SAVE_AS label with " Visio SVG" appended, so this label is only partly localised.
    menuItem = new MenuItem(rb.getString("SAVE_AS") + " Visio SVG", "SDK_SAVE_AS_VISIO_SVG");
    menuItem.setCommandType(0);
    menu.add(menuItem);
  }
}
