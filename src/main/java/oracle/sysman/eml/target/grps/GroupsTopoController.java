/*
 * Supplies the systems topology view with its data source, node popup menus and command handling
 * on top of TopoController. getTopoDataSource returns SystemTopoDataSource when the type key
 * parameter names a system type and null otherwise. populateMenu appends home page and expand or
 * collapse entries to the superclass menu. handleCommand lets the superclass answer first and only
 * then handles home page, double click, current status and subgraph expand or collapse commands.
 * Home page navigation and double click share one rule: a TargetNode or GroupSubGraph yields its
 * own home URL, and any other node yields a null URL.
 */
package oracle.sysman.eml.target.grps;

import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.topo.Graph;
import oracle.sysman.emSDK.topo.GroupSubGraph;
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
import oracle.sysman.emSDK.topo.URLTopoCommandResult;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;
import oracle.sysman.eml.rsc.topo.TopoResourceBundle;
import oracle.sysman.eml.target.grps.sys.SystemTopoDataSource;

import org.apache.log4j.Category;

/* This class provides links and menu actions for configured targets.
 * It is a subClass of TopoController and holds the custom logic
 * of the Systems Topology.
 *  
 * If a provided method is not implemented in this class, TopoController
 * provides the behavior.
 */
public class GroupsTopoController extends TopoController
{
	
	private static final int GROUP=0;
	private static final int SYSTEM=1;
	
    /*
     * Command id values
     */
    public static final String CORE_GOTO_HOMEPAGE = "CORE_GOTO_HOMEPAGE";
    
    /**
     * Handled in handleCommand by setting the selected SubGraph's expanded flag to false; issuing
     * it on an already collapsed subgraph throws IllegalStateException.
     */
    public static final String CORE_COLLAPSE_SUBGRAPH = "CORE_COLLAPSE_SUBGRAPH";

    /**
     * Counterpart of CORE_COLLAPSE_SUBGRAPH that sets the flag to true and throws when the
     * subgraph is already expanded.
     */
    public static final String CORE_EXPAND_SUBGRAPH   = "CORE_EXPAND_SUBGRAPH";

    private static final Category log = Category.getInstance (GroupsTopoController.class);

    public GroupsTopoController()
    {
        super ();        
    }
    
	/* Returns instance of the topo data source for system page */
	public TopoDataSource getTopoDataSource(ServletRequest request, Map keyParams)
	{
		String targetType = (String)  keyParams.get("type");
		
		HttpServletRequest httpSvltReq = (HttpServletRequest) request;
		
		boolean isSystem = TargetUtil.isSystem(httpSvltReq, targetType);
	
		if(isSystem)
		{
			return new SystemTopoDataSource();
		}
		// Groups and any other non-system type get no data source from this class.
		return null;
	}

   
    /* The popup menu is populated by calling the menu.add method to add menu items to the menu */
    public void populateMenu(ServletRequest request,
                             Graph graph,
                             List modelObjects,
                             Menu menu)
    {
        // Superclass items come first; the entries below are appended after a separator.
        super.populateMenu (request, graph, modelObjects, menu);
	    MenuItem menuItem;
	    ResourceBundle rb = NLSUtil.getBundle(GroupsMsg.class.getName(),(HttpServletRequest)request);	   
	    ResourceBundle topoRB = NLSUtil.getBundle(TopoResourceBundle.class.getName(),(HttpServletRequest)request);
	    // Extra entries appear only for a single selected Node; multiple selections or a lone Link
	    // keep just the superclass menu. Example: one expandable node that is currently expanded
	    // gets a separator, the go to home page item and Collapse.
	    if(modelObjects.size() ==1)
		{	
			ModelObject mo = (ModelObject) modelObjects.get(0);
	        if(mo instanceof Node)
	        {
		        MenuSeparator separator = new MenuSeparator();
			    menu.add(separator);
			    menuItem = new MenuItem( rb.getString("GOTO_HOMEPAGE"), CORE_GOTO_HOMEPAGE );  //Goto home page
			    menuItem.setCommandType(1);
			    menu.add(menuItem);
			    Node node = (Node) mo;
		        // Expand and Collapse use the SDK_EXPAND and SDK_COLLAPSE ids, not this class's
		        // CORE subgraph ids, so handleCommand here has no branch for them.
		        if (node.isExpandable())
		        {
		            if (node.isExpanded())
		            {
		               menuItem = new MenuItem( topoRB.getString("COLLAPSE"), "SDK_COLLAPSE");//Collapses the collection
                             menuItem.setCommandType(1);
                             menu.add(menuItem);                         	        
		            }
		            else
		            {
		                menuItem = new MenuItem( topoRB.getString("EXPAND"), "SDK_EXPAND");//Expands the collection
                             menuItem.setCommandType(1);
                             menu.add(menuItem);   
		            }
		        }

			}
		}
    }
 
    public TopoCommandResult handleCommand(ServletRequest request,
                                           TopoCommand command)
    {
        // A non-null superclass result ends handling, so the branches below only see commands the
        // superclass returned null for.
        TopoCommandResult result = super.handleCommand(request, command);
        if (result != null)
            return result;
        else
        {
	        String commandID = command.getCommandID();
			Graph currentGraph = command.getGraph();
        	Map params = command.getParams();
	        List objects = command.getModelObjects();
	        
	        if(CORE_GOTO_HOMEPAGE.equals(commandID))
	        {
	        	URLTopoCommandResult urlResult = new URLTopoCommandResult();
		        // Assumes the first model object is a Node; a node that is neither a TargetNode
		        // nor a GroupSubGraph leaves the URL null.
		        Node node= (Node) objects.get(0);
		        String homeURL = null;
		        if( node instanceof TargetNode)
		        {
			        homeURL = ((TargetNode)node).getHomeURL(request);
		        }
		        else
		        if( node instanceof GroupSubGraph)
		        {
			        homeURL = ((GroupSubGraph)node).getHomeURL(request);
		        }

		        urlResult.setURL(homeURL);
		        urlResult.setNewWindow(false);		        
	        	return urlResult;
	        }  			
	        else if("SDK_DOUBLE_CLICK".equals(commandID))
	        {
		        // A null from handleDoubleClick for a Link is returned as is, unlike the
		        // unsuccessful result given for unknown commands.
		        return handleDoubleClick(request, currentGraph, params, objects);     
	        }
	        else if("SDK_CURRENT_STATUS".equals(commandID))
	        {
	        	URLTopoCommandResult urlResult = new URLTopoCommandResult();
	        	ModelObject node = (ModelObject)objects.get(0);
				// A status page opens in a new window only for an object with an id; otherwise the
				// result is marked unsuccessful.
				if(node!=null && node.getID()!=null)
				{
			        String statusURL = getStatusURL(request, node);
				
					urlResult.setNewWindow(true);
					urlResult.setURL(statusURL);
				}
				else
				{
					//if the user clicks on a link the current status should fail
					urlResult.setSuccessful(false);
				}
				return urlResult;
	        }	
	        else if (CORE_COLLAPSE_SUBGRAPH.equals(commandID))
        	{
	            TopoCommandResult res = new TopoCommandResult ();
	            SubGraph subGraph = (SubGraph)objects.get(0);
	            if (!subGraph.isSubGraphExpanded ())
	                throw new IllegalStateException("The subgraph is already collapsed");
	            subGraph.setSubGraphExpanded (false);
            	res.setSuccessful(true);
            	return res;
        	}
        	else if (CORE_EXPAND_SUBGRAPH.equals (commandID))
        	{
            	TopoCommandResult res = new TopoCommandResult ();
            	SubGraph subGraph = (SubGraph)objects.get(0);
            	if (subGraph.isSubGraphExpanded ())
                	throw new IllegalStateException("The subgraph is already expanded");
            	subGraph.setSubGraphExpanded (true);
            	res.setSuccessful(true);
            	return res;
        	}

	        
	        // Unrecognised command ids get an unsuccessful result rather than null.
	        result = new TopoCommandResult();
	        result.setSuccessful(false);
	        return result;
        }
    }


	private String getStatusURL(ServletRequest request, ModelObject node)
	{
		// Every node gets the same fixed console home path.
		return "/em/console/home";
    }

	public TopoCommandResult handleDoubleClick (ServletRequest req, Graph currentGraph, Map parms, List objects)
	{
        URLTopoCommandResult urlResult = new URLTopoCommandResult();
		Object oneObject = objects.get(0);
		// Only the first selected object is inspected; a Link yields null, and anything else must
		// be a Node, which gets its home URL in the same window.
		if( oneObject instanceof Link )
		{
			//if the user clicks on a link the return null and nothing happens
			//no link currently specified
			return null;				
		}
		
        Node node= (Node) objects.get(0);
        String homeURL = null;
        if( node instanceof TargetNode)
        {
	        homeURL = ((TargetNode)node).getHomeURL(req);
        }
        else
        if( node instanceof GroupSubGraph)
        {
	        homeURL = ((GroupSubGraph)node).getHomeURL(req);
        }

        urlResult.setURL(homeURL);
        urlResult.setNewWindow(false);		        
        return urlResult;     
       
	}

}
