/*
 * Serves the topology graph for a system group's administration pages and turns user actions on
 * that graph into changes to the group's associations and node positions. getGraph reuses a graph
 * cached on the group's view bean under GRAPH_KEY and refreshes it through its data source, or
 * builds and caches a new one through createGraph and setGraph; either way it then refreshes
 * display strings. populateMenu offers add or delete association items depending on what is
 * selected. handleAddLink and handleDelete change the GroupAdminObject's association list and the
 * graph's links together. handleCommand sends a custom "saveCoordinate" command through the base
 * state update before handleSaveCoordinate records the node's new position.
 */
package oracle.sysman.eml.target.grps.sys;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.tgt.Association;
import oracle.sysman.emSDK.tgt.Target;
import oracle.sysman.emSDK.topo.AssociationLink;
import oracle.sysman.emSDK.topo.Graph;
import oracle.sysman.emSDK.topo.Link;
import oracle.sysman.emSDK.topo.Menu;
import oracle.sysman.emSDK.topo.MenuItem;
import oracle.sysman.emSDK.topo.MenuSeparator;
import oracle.sysman.emSDK.topo.ModelObject;
import oracle.sysman.emSDK.topo.Node;
import oracle.sysman.emSDK.topo.SubGraph;
import oracle.sysman.emSDK.topo.TargetNode;
import oracle.sysman.emSDK.topo.TopoCommand;
import oracle.sysman.emSDK.topo.TopoCommandResult;
import oracle.sysman.emSDK.topo.TopoController;
import oracle.sysman.emSDK.topo.TopoDataSource;
import oracle.sysman.emSDK.topo.TopoManager;
import oracle.sysman.emSDK.util.jdk.EMException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;
import oracle.sysman.eml.target.grps.adm.GroupAdminObject;
import oracle.sysman.eml.target.grps.adm.GroupAdminUtil;
import oracle.sysman.eml.target.grps.adm.GroupViewBean;

import org.apache.log4j.Category;

public class SysAdminTopoController extends TopoController 
{
  /**
   * Logger for failed graph initialisation and for selections that no association menu can be
   * built for.
   */
  private static final Category log = Category.getInstance( SysAdminTopoController.class );

  /**
   * Attribute name on the GroupViewBean that holds the cached Graph; setGraph writes it and
   * getGraph reads it, so one graph lives per view bean.
   */
  public static final String GRAPH_KEY = "eml_target_grps_sys_graph_key";

  @Override
  public TopoDataSource getTopoDataSource( ServletRequest request, Map keyParams )
  {
    // A new data source is built on each call. getGraph casts a cached graph's default data source
    // back to SysAdminTopoDataSource, so graphs built here must keep that type.
    return new SysAdminTopoDataSource();
  }

  @Override
  public Graph getGraph( ServletRequest request, String graphID, boolean create )
  {
    // Target name and type are decoded from the graph ID, not read from request parameters, so
    // each graph ID maps to one group's view bean.
    String targetName = getKeyParam( request, graphID, "target" );
    String targetType = getKeyParam( request, graphID, "type" );    

    GroupViewBean grpViewBean = GroupAdminUtil.getViewBean( request, targetName, targetType );
    if ( grpViewBean == null )
    {
      throw new IllegalStateException( "GroupViewBean is null" );
    }
    
    // Returns the graph stored by an earlier createGraph, or null on first use.
    Graph graph = (Graph)grpViewBean.getAttribute( GRAPH_KEY );
    
    // Only a graph that was already cached is passed to updateGraph. A graph built below skips
    // this step because the check runs before creation.
    if ( graph != null )
    {
      SysAdminTopoDataSource ds = (SysAdminTopoDataSource)graph.getDefaultDataSource();
      ds.updateGraph( request, graph );
    }

    // When create is false and nothing is cached, the method returns null and skips the
    // display-string refresh.
    if ( graph == null && create )
    {
      graph = createGraph( request, graphID );
    }
 
    if ( graph != null )
    {
      // Display strings are refreshed from the current request on every call, for the graph and
      // for each node, link and subgraph it returns when called with true.
      graph.updateDisplayStrings( request );

      Node[] allNodes = graph.getAllNodes( true );
      Link[] allLinks = graph.getAllLinks( true );
      SubGraph[] allSubGraphs = graph.getAllSubGraphs( true );

      for ( int i = 0; i < allNodes.length; i++ )
      {
        allNodes[i].updateDisplayStrings( request );
      }

      for ( int i = 0; i < allLinks.length; i++ )
      {
        allLinks[i].updateDisplayStrings( request );
      }

      for ( int i = 0; i < allSubGraphs.length; i++ )
      {
        allSubGraphs[i].updateDisplayStrings( request );
      }
    }

    return graph;
  }

  /**
   * Stores the graph on the same view bean that getGraph reads, using the same key parameters
   * decoded from graphID.
   */
  private void setGraph( ServletRequest request, String graphID, 
                         Graph graph )
  {
    String targetName = getKeyParam( request, graphID, "target" );
    String targetType = getKeyParam( request, graphID, "type" );    

    GroupViewBean grpViewBean = GroupAdminUtil.getViewBean( request, targetName, targetType );
    if ( grpViewBean == null )
    {
      throw new IllegalStateException( "GroupViewBean is null" );
    }
    
    grpViewBean.setAttribute( GRAPH_KEY, graph );
  }
  
  private Graph createGraph( ServletRequest request, String graphID )
  {
    // The cast requires an HTTP request, because the session is needed to reach the servlet
    // context and the TopoManager.
    HttpServletRequest httpSvltRqst = (HttpServletRequest)request;
    
    TopoManager tm = TopoManager.getInstance( httpSvltRqst.getSession().getServletContext() );
    Map keyParams = tm.getKeyParamFromGraphID( request, graphID );

    // A graph ID that the TopoManager cannot decode is rejected before any graph is built.
    if ( keyParams == null )
    {
      throw new IllegalArgumentException( "Invalid graphID: " + graphID );
    }

    TopoDataSource ds = getTopoDataSource( request, keyParams );

    Graph graph = new Graph( );
    graph.setID( graphID );
    graph.setKeyParams( keyParams );
    graph.setDefaultDataSource( ds );
    graph.setSelectionMode( 1 );
    
    try 
	{
      // An EMException during init is only logged, so the graph is still cached and returned even
      // if it is not fully initialised.
      graph.init( request );
	}
    catch ( EMException e )
	{
      log.error( e.getMessage(), e );
    }
    
    // Caching here lets later getGraph calls take the update path instead of building the graph
    // again.
    setGraph( request, graphID, graph );

    return graph;
  }

  @Override
  public void populateMenu( ServletRequest request, Graph graph, List modelObjects, 
                            Menu menu )
  {
    // The base entries are added first, and the association items below are appended after a
    // separator.
    super.populateMenu( request, graph, modelObjects, menu );
    
    ResourceBundle rb = NLSUtil.getBundle( GroupsMsg.class.getName(), 
                                           (HttpServletRequest)request);

    int numObjects = modelObjects.size();
    
    // With one object selected, only a link gets an extra item. A single node gets only the base
    // entries.
    if ( numObjects == 1 )
    {
      ModelObject mo = (ModelObject)modelObjects.get( 0 );
      if ( mo instanceof Link )
      {
        // Only an Association link is expected over here
        MenuSeparator separator = new MenuSeparator();
        menu.add( separator );
        
        MenuItem menuItem = new MenuItem( rb.getString("DELETE_ASSOCIATION"), 
                                          "SDK_DELETE" );
        menuItem.setCommandType( 1 );
        menu.add( menuItem );
      }
    }
    else if ( numObjects > 1 )
    {
      // If more than one object is selected, all should be nodes, or all
      // should be links.
      ModelObject firstObject = (ModelObject)modelObjects.get( 0 );
      // The type of the first object sets the type that every other selected object must have:
      // TargetNode for add, AssociationLink for delete.
      boolean forTargetNodes = false;
      if ( firstObject instanceof TargetNode )
      {
        forTargetNodes = true;
      }      
      else if (  firstObject instanceof AssociationLink )
      {
        // Do nothing
      }
      else
      {
       // Any other first object type leaves the menu with just the base entries.
       log.warn( "A menu can only be generated for nodes or links." ); 
       return;
      }

      // The scan starts at index 1 because the first object was checked above. For example,
      // [TargetNode, TargetNode, AssociationLink] fails at i=2, logs a warning and returns before
      // the separator is added.
      for ( int i = 1; i < numObjects; i++ )
      {
        ModelObject mo = (ModelObject)modelObjects.get( i );
        
        if ( forTargetNodes )
        {
          if (  ! ( mo instanceof TargetNode ) )
          {
           log.warn( "A menu cannot be generated for different types of objects. " + 
                     "Either all the object should be nodes or all of them" +
                     "should be links." ); 
           return;
          }
        }
        else
        {
          if (  ! ( mo instanceof AssociationLink ) )
          {
           log.warn( "A menu cannot be generated for different types of objects. " + 
                     "Either all the object should be nodes or all of them" +
                     "should be links." ); 
           return;
          }          
        }
      }
      
      MenuSeparator separator = new MenuSeparator();
      menu.add( separator );

      MenuItem menuItem = null;
      if ( forTargetNodes )
      {
        menuItem = new MenuItem( rb.getString("ADD_ASSOCIATION"), 
                                          "SDK_ADD_LINK" );
      }
      else
      {
        menuItem = new MenuItem( rb.getString("DELETE_ASSOCIATION"), 
                                          "SDK_DELETE" );        
      }
      menuItem.setCommandType( 1 );
      menu.add( menuItem );              
    }
  }

  @Override
  public TopoCommandResult handleAddLink( ServletRequest request, 
                                          Graph graph, Map params, 
                                          List modelObjects )
  {
    // Adds associations from the first selected node to each of the other selected nodes, skipping
    // any that already exist, and adds a matching link to the graph for each new one.
    TopoCommandResult result = null;
    
    Map keyParams = graph.getKeyParams();
    String targetName = (String)keyParams.get( "target" );
    String targetType = (String)keyParams.get( "type" );

    // The association list lives on the group admin object found from the graph's key parameters.
    GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj( request, targetName, 
                                                              targetType );
    if ( grpAdmObj == null )
    {
      throw new IllegalStateException( "GroupAdminObject is null" );
    }

    int numObjects = modelObjects.size();
    // At least 2 objects are required
    if ( numObjects < 2 )
    {
      throw new IllegalStateException( "At least 2 objects are required for" +
                                       " an association to be created" );
    }
    
    // The first object must be a node
    ModelObject srcObject = (ModelObject)modelObjects.get( 0 );
    if ( ! ( srcObject instanceof TargetNode ) )
    {
      throw new IllegalStateException( "Associations can only be created" +
                                       " between node objects" );
    }
    // The first selected node is always the source, and the rest are treated as associated
    // targets.
    TargetNode srcNode = (TargetNode)srcObject;    

    // Associations already defined for the group
    List existingAssocs = grpAdmObj.getAssociations();
    int numAssocs = existingAssocs.size();
    // Collects the targets that srcNode already points to, so the loop below can skip duplicates.
    // Matching uses Target.equals on objects built from GUID, name and type.
    List existingAssocTargets = new ArrayList( );    

    // Collect the targets the source node is already associated with
    Target srcTgt = new Target( );
    srcTgt.setGuid( srcNode.getGUID() );
    srcTgt.setName( srcNode.getTargetName() );
    srcTgt.setType( srcNode.getTargetType() );
    
    for ( int i = 0; i < numAssocs; i++ )
    {
      Association assoc = (Association)existingAssocs.get( i );
      Target tmpSrcTgt = new Target( );
      tmpSrcTgt.setGuid( assoc.getSourceTargetGuid() );
      tmpSrcTgt.setName( assoc.getSourceTargetName() );
      tmpSrcTgt.setType( assoc.getSourceTargetType() );

      if ( srcTgt.equals( tmpSrcTgt ) )
      {
        Target assocTgt = new Target( );
        assocTgt.setGuid( assoc.getAssociatedTargetGuid() );
        assocTgt.setName( assoc.getAssociatedTargetName() );
        assocTgt.setType( assoc.getAssociatedTargetType() );

        existingAssocTargets.add( assocTgt );
      }
    }

    // Example: with selection [A, B, C] and an existing A to B association, only A to C is added,
    // and exactly one link is added to the graph.
    for ( int i = 1; i < numObjects; i++ )
    {
      ModelObject mo = (ModelObject)modelObjects.get( i );
      // A non-node found partway through throws after the earlier nodes' associations and links
      // have already been added.
      if ( ! ( mo instanceof TargetNode ) )
      {
        throw new IllegalStateException( "Associations can only be created" +
                                         " between node objects" );
      }      
      TargetNode assocNode = (TargetNode)mo;
      
      Target assocTgt = new Target( );
      assocTgt.setGuid( assocNode.getGUID() );
      assocTgt.setName( assocNode.getTargetName() );
      assocTgt.setType( assocNode.getTargetType() );
      
      // Associate these only if an association doesn't already exist
      if ( ! existingAssocTargets.contains( assocTgt ) )
      {
        Association assoc = new Association( );
        assoc.setSourceTargetGuid( srcNode.getGUID() );
        assoc.setSourceTargetName( srcNode.getTargetName() );
        assoc.setSourceTargetType( srcNode.getTargetType() );
        assoc.setAssociatedTargetGuid( assocNode.getGUID() );
        assoc.setAssociatedTargetName( assocNode.getTargetName() );
        assoc.setAssociatedTargetType( assocNode.getTargetType() );  
        
        grpAdmObj.addAssociation( assoc );
        
        // Create an association link and add it to the graph as well
        AssociationLink assocLink = new AssociationLink( srcNode, assocNode );
        
        // Nodes are already added to the graph
        graph.addLink( assocLink );
      }
    }

    result = new TopoCommandResult( );
    // Success is reported even when every target was already associated and nothing was added.
    result.setSuccessful( true );                
    
    return result;
  }
  @Override
  public TopoCommandResult handleDelete( ServletRequest request, 
                                         Graph graph, Map params, 
                                         List modelObjects )
  {
    TopoCommandResult result = null;

    Map keyParams = graph.getKeyParams();
    String targetName = (String)keyParams.get( "target" );
    String targetType = (String)keyParams.get( "type" );

    GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj( request, targetName, 
                                                              targetType );

    int numObjects = modelObjects.size();
    if ( numObjects == 0 )
    {
      throw new IllegalStateException( "No object passed in to be deleted." );           
    }

    // Removes every stored association whose source and associated GUIDs match a selected link,
    // then lets the base class handle the delete.
    List assocs = grpAdmObj.getAssociations();
    int numAssocs = assocs.size();
    List assocsToDelete = new ArrayList( );

    // Every selected object must be an AssociationLink. The first one that is not throws before
    // anything is removed.
    for ( int i = 0; i < numObjects; i++ )
    {
      ModelObject mo = (ModelObject)modelObjects.get( i );
      if ( ! ( mo instanceof AssociationLink ) )
      {
        // Only an assoc link can be deleted   
        throw new IllegalStateException( "Only associations can be deleted." );           
      }
      
      AssociationLink assocLink = (AssociationLink)mo;
      String srcTgtGuid = assocLink.getSrcTarget().getGUID();
      String assocTgtGuid = assocLink.getAssocTarget().getGUID();
      
      // All associations with a matching GUID pair are collected, not just the first, so duplicate
      // entries go too.
      for ( int j = 0; j < numAssocs; j++ )
      {
        Association assoc = (Association)assocs.get( j );
        
        if ( srcTgtGuid.equals( assoc.getSourceTargetGuid() ) && 
             assocTgtGuid.equals( assoc.getAssociatedTargetGuid() ) )
        {
          assocsToDelete.add( assoc );
        }
      }
    }

    // Matches are removed in one pass after the scans finish, so the indexed inner loop never sees
    // a list that is shrinking.
    assocs.removeAll( assocsToDelete );
    
    // The base class result is returned as this method's result.
    result = super.handleDelete( request, graph, params, modelObjects );
    
    return result;
  }

  @Override
  public TopoCommandResult handleCommand( ServletRequest request, 
                                          TopoCommand command ) 
  {
    // The base controller gets the first chance at every command, and any non-null result from it
    // is returned unchanged.
    TopoCommandResult result = super.handleCommand( request, command );
    if ( result != null )
    {
      return result;
    }

    String commandID = command.getCommandID();
    Graph currentGraph = command.getGraph();
    Map params = command.getParams();
    List objects = command.getModelObjects();
    
    // For "saveCoordinate", a copy of the command is first run as "SDK_UPDATE_STATE" through the
    // base controller. The position is saved only if that returns a successful result.
    if ( "saveCoordinate".equals( commandID ) )
    {
      TopoCommand cmd = new TopoCommand();
      cmd.setCommandID( "SDK_UPDATE_STATE" );      
      cmd.setGraph( command.getGraph() );
      cmd.setParams( command.getParams() );
      cmd.setModelObjects( command.getModelObjects() );
      
      result = super.handleCommand( request, cmd );      
      if ( result != null && result.isSuccessful() )
      {
        result = handleSaveCoordinate( request, currentGraph, params, objects );
        return result;
      }
    }
    
    // Unknown commands, and a saveCoordinate whose state update failed or returned null, end here
    // as an unsuccessful result.
    result = new TopoCommandResult();
    result.setSuccessful( false );
    return result;
  }
  
  
  /**
   * Saves the dropped position of exactly one dragged node, both in the group admin object and on
   * the node itself.
   */
  public TopoCommandResult handleSaveCoordinate( ServletRequest request, 
          Graph graph, Map params, 
          List modelObjects )
{
TopoCommandResult result = new TopoCommandResult();
    
    Map keyParams = graph.getKeyParams();
    String targetName = (String)keyParams.get( "target" );
    String targetType = (String)keyParams.get( "type" );

    GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj( request, targetName, 
                                                  targetType );

    int numObjects = modelObjects.size();
    // Exactly one object is accepted. More than one, or none, throws before any parameter is read.
    if ( numObjects > 1 )
    {
      throw new IllegalStateException( "Drag and Drop is allowed only for" +
                                             " a single object" );       
    }

    if ( numObjects == 0 )
    {
      throw new IllegalStateException( "No object passed in to be dragged" );       
    }

    ModelObject mo = (ModelObject)modelObjects.get( 0 );
    // Passing this check is not enough, because the node is later cast to TargetNode to look up
    // its group member.
    if ( ! ( mo instanceof Node ) )
    {
      throw new IllegalStateException( "Only a node can be dragged" );       
    }    

    Node node = (Node)mo;
    
    // The x and y parameters are String arrays, and only the first value of each is used. A value
    // that is not a number throws NumberFormatException from parseFloat.
    String xStrs[] = (String[])params.get( "x" );
    String yStrs[] = (String[])params.get( "y" );
    float x = Float.parseFloat( xStrs[ 0 ] );
    float y = Float.parseFloat( yStrs[ 0 ] );

    Point position = new Point();
    // Point.setLocation rounds each double to the nearest int, so "120.4" becomes 120 and "120.5"
    // becomes 121.
    position.setLocation( x, y );

    TargetNode tmpTgtNode = ( TargetNode ) node;
    // The node's GUID must belong to a current member of the group, or the drop is rejected before
    // anything is stored.
    Target tgt = grpAdmObj.getMember( tmpTgtNode.getGUID() );
    if ( tgt == null )
    {
      throw new IllegalStateException( "The target corresponding to node is not" + 
                                       " a member of the system" );
    }
    
    // The position is stored on the member in the admin object first, then on the node, so the
    // graph shows the saved value.
    grpAdmObj.setNodePosition( tgt, position );
    node.setPosition( position );
    
    result.setSuccessful( true );
    return result;
}
  
  /**
   * Decodes the graph ID through the TopoManager on each call and returns one named key parameter,
   * such as "target" or "type".
   */
  private static String getKeyParam( ServletRequest request, String graphID, String paramName )
  {
    ServletContext context = ((HttpServletRequest)request).getSession().getServletContext();
    TopoManager tm = TopoManager.getInstance(context);
    Map keyParams = tm.getKeyParamFromGraphID( request, graphID );
    String value = (String)keyParams.get( paramName );

    return value;
  }
}
