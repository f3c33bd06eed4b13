/*
 * Builds and refreshes the topology graph of a system group's member targets and their
 * associations, reading members, associations, layout preferences, node positions and the
 * background image from the group admin object found by the graph's "target" and "type" key
 * parameters. initGraph fills a new graph once: it adds member nodes first and association links
 * second, because links are made only between nodes already in the graph. updateGraph later
 * reconciles the same graph with the current members, adds links not yet drawn, and switches
 * between manual and hierarchical layout when the preference changed. Both methods finish by
 * handing the background image to TopoUtil. Associations whose end nodes are missing are removed
 * from the list returned by getAssociations.
 */
package oracle.sysman.eml.target.grps.sys;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.tgt.Association;
import oracle.sysman.emSDK.tgt.Target;
import oracle.sysman.emSDK.topo.AssociationLink;
import oracle.sysman.emSDK.topo.Attribute;
import oracle.sysman.emSDK.topo.Graph;
import oracle.sysman.emSDK.topo.Link;
import oracle.sysman.emSDK.topo.ModelObject;
import oracle.sysman.emSDK.topo.Node;
import oracle.sysman.emSDK.topo.TargetNode;
import oracle.sysman.emSDK.topo.TopoDataSource;
import oracle.sysman.emSDK.topo.TopoUtil;
import oracle.sysman.emSDK.topo.layout.HierarchicalLayout;
import oracle.sysman.emSDK.topo.layout.ManualLayout;
import oracle.sysman.eml.target.grps.adm.GroupAdminObject;
import oracle.sysman.eml.target.grps.adm.GroupAdminUtil;
import oracle.sysman.eml.target.grps.adm.GroupAttribute;

import org.apache.log4j.Category;

/**
 * TopoDataSource implementation for System Groups Admin topology.
 */
public class SysAdminTopoDataSource extends TopoDataSource
{
   /**
    * Written to only by the debug dump helpers, each of which checks isDebugEnabled first.
    */
   private static final Category log = Category.getInstance(SysAdminTopoDataSource.class);
    private static final String DEFAULT_BG_IMAGE   = "/sdk/images/bg_grid_big.svg";
    /**
     * Paired with the attribute name "nID" in the attribute that initGraph adds to the graph.
     */
    private static final String TARGET_NAME_VALUE = "targetName";

    /**
     * Initializes topology with group members and associations.
     * Layout information is taken from group admin object.
     */
    public void initGraph(ServletRequest request, Graph graph)
    {
        // The graph is created by the caller and only filled in here, so a null graph is a
        // programming error rather than an empty result.
        if (graph == null)
            throw new IllegalArgumentException("The graph object should have been created, but it is null");

        // Either parameter may be null; both are passed to getGrpAdmObj unchanged, and only a
        // non-null target name becomes the graph label.
        Map keyParams = graph.getKeyParams();
        String targetName = (String) keyParams.get("target");
        String targetType = (String) keyParams.get("type");


        // A missing admin object aborts the request instead of producing an empty graph.
        GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request, targetName, targetType);
        if (grpAdmObj == null)
           throw new IllegalStateException("The Group Admin Object is null");

        if (targetName != null)
        	graph.setLabel(targetName);

         graph.setEditCreateMode(true);
         graph.setSelectionDetailsLayout(1);
         graph.setMultipleSelectionDetailsSupported(true);

         // At visible level 1 this attribute is registered on the graph itself, not on individual
         // nodes.
         Attribute nameAttr = new Attribute("nID", TARGET_NAME_VALUE);
         nameAttr.setVisibleLevel(1);

         graph.addAttribute(nameAttr);

        List members = grpAdmObj.getMembers();
        List assocs  = grpAdmObj.getAssociations();
        String layout = grpAdmObj.getTopoPref("layout");

        // Only the exact string "manual" selects the manual layout; null or any other value falls
        // to the else branch, which keeps whatever layout the graph already has.
        if ("manual".equals(layout))
        {
          graph.setLayout(new ManualLayout());
          graph.setDragAndDropEnabled(true);

          // Positions are looked up per Target object; a member with no entry gets a null
          // position.
          Map nodePos = grpAdmObj.getNodePositions();

          // add targets to graph
          addMembersToGraph(request, graph, members, nodePos);
          
          // In initGraph the icon size is applied only for the manual layout, whereas updateGraph
          // applies it for either layout.
          String iconSize_string = grpAdmObj.getTopoPref("iconSize");
          if(iconSize_string != null)
          {
          	// A non-numeric stored preference throws NumberFormatException out of initGraph.
          	int iconSize = Integer.parseInt(iconSize_string);
          	graph.setIconSize(iconSize);
          }          
        }
        else
        {
          // No positions are passed, so node placement is left to the graph's layout.
          addMembersToGraph(request, graph, members, null);
          Object graphLayout = graph.getLayout();
          // Isolated nodes are gridded only when the existing layout is hierarchical; any other
          // layout is left untouched.
          if (graphLayout instanceof HierarchicalLayout)
          {
        	  HierarchicalLayout hLayout = (HierarchicalLayout) graphLayout;
        	  hLayout.setIsolatedNodesInGrid(true);
          }
        }

      // add associations to graph
      addAssociationsToGraph(request, graph, assocs);

      // A null image object is still passed on, as a null file name and null bytes.
      setBgImage(request, graph, grpAdmObj.getTopoBgImage());
    }

    /**
     * Updates topology with group members and associations.
     * Layout information is taken from group admin object.
     */
    public void updateGraph(ServletRequest request, Graph graph)
    {
      // Same admin-object lookup as initGraph, from the graph's own key parameters.
      Map keyParams = graph.getKeyParams();
      String targetName = (String) keyParams.get("target");
      String targetType = (String) keyParams.get("type");

      GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request, targetName, targetType);
      if (grpAdmObj == null)
        throw new IllegalStateException("The Group Admin object is null");

      List members = grpAdmObj.getMembers();

      // update members of graph
      updateMembers(request, graph, members);

      // add associations not yet linked in the graph
      addAssociationsToGraph(request, graph, grpAdmObj.getAssociations());
      
      // The layout object is replaced only when its kind disagrees with the preference, so an
      // existing ManualLayout and its state survive repeated updates.
      String layout = grpAdmObj.getTopoPref("layout");
      if ("manual".equals(layout))
      {
        Object layoutObj = graph.getLayout();
        if (!(layoutObj instanceof ManualLayout))
        {
          layoutObj = new ManualLayout();
          graph.setLayout(layoutObj);
          graph.setDragAndDropEnabled(true);
        }
      }
      else  // hierarchical layout or unspecified layout
      {
        Object layoutObj = graph.getLayout();
        // Any non-manual preference, including none, turns a ManualLayout into a new hierarchical
        // one with grid placement and drag-and-drop off; a graph already on another layout is not
        // changed.
        if (layoutObj instanceof ManualLayout)
        {
          HierarchicalLayout hLayout = new HierarchicalLayout();
          hLayout.setIsolatedNodesInGrid(true);
          graph.setLayout(hLayout);
          graph.setDragAndDropEnabled(false);
        }
      }  
      
      // Unlike initGraph, the icon size is applied for either layout; a non-numeric value throws
      // NumberFormatException.
      String iconSize = grpAdmObj.getTopoPref("iconSize");
      if (iconSize != null)
      {
        graph.setIconSize(Integer.parseInt(iconSize));
      }
      // update the background image
      setBgImage(request, graph, grpAdmObj.getTopoBgImage());
    }

    /**
     * Add the specified members as nodes to the graph.
     * If nodePos is non-null then also set node positions based on it.
     */
    private static void addMembersToGraph(ServletRequest request,
                                          Graph graph,
                                          List members,
                                          Map nodePos)
    {
      // A null list adds nothing; every element must be a Target, or the cast fails.
      if (members == null)
          return;
      for (int i=0; i<members.size(); i++)
      {
          Target tgt = (Target) members.get(i);
          TargetNode tgtNode = createNodeForTarget(tgt);
          if (nodePos != null)
          {
            // The lookup depends on Target's equals and hashCode; a member without an entry gets a
            // null position.
            Point pos = (Point) nodePos.get(tgt);
            tgtNode.setPosition(pos);
          }
          graph.addNode(tgtNode);
      }
    }

    /**
     * For each association, finds both end nodes by GUID and adds a directed AssociationLink from
     * source to associated node unless that exact link exists. An association with a missing end
     * is collected and then removed from the passed list, which changes the caller's list.
     * Example: with members A and B, A→B gets a link, a repeated A→B is skipped, and A→C is
     * removed from the list because C has no node.
     */
    private static void addAssociationsToGraph(ServletRequest request, 
                                               Graph graph, 
                                               List assocs)
    {
      if (assocs == null)
          return;
      List toBeRemovedAssocs = new ArrayList();
      for (int i=0; i<assocs.size(); i++)
      {
          Association assoc = (Association) assocs.get(i);
          String srcTgtGuid = assoc.getSourceTargetGuid();
          String assocTgtGuid = assoc.getAssociatedTargetGuid();
          
          // look up both end nodes of the association in the graph
          TargetNode tmpNode, srcNode, assocNode;
          // One probe node serves both lookups; its GUID is reset between the calls, so the second
          // search looks for the associated target.
          tmpNode = new TargetNode();
          tmpNode.setGUID(srcTgtGuid);
          srcNode = (TargetNode) graph.findSameBusinessObject(tmpNode);
          tmpNode.setGUID(assocTgtGuid);
          assocNode = (TargetNode) graph.findSameBusinessObject(tmpNode);
          
          if(srcNode == null || assocNode == null)
          {
              toBeRemovedAssocs.add(assoc);
              continue;
          }

          // The check is directional, so an existing B→A link does not stop A→B from being added.
          if (hasLink(graph, srcNode, assocNode))
              continue;

          Link link = new AssociationLink(srcNode, assocNode);
          graph.addLink(link);
      }
      // remove all elements not present in the graph
      assocs.removeAll(toBeRemovedAssocs);
    }

    /**
     * Compares nodes by reference, so a match needs the very node instances that
     * findSameBusinessObject returned. The scan covers every link on each call, so cost grows with
     * the link count for each association.
     */
    private static boolean hasLink(Graph graph, Node from, Node to)
    {
      Link[] allLinks = graph.getAllLinks();
      for (int i=0; i<allLinks.length; i++)
      {
          if (allLinks[i].getFromNode() == from && allLinks[i].getToNode() == to)
              return true;
      }
      return false;
    }


    /*
     *  Update the members of the graph
     *
     *  The algorithm removes the old nodes,
     *  and then just adds any new nodes.  Node positions
     *  are not changed here.
     */
	private static void updateMembers(ServletRequest request, 
                                      Graph graph, 
                                      List members)
    {
        // Runs in two phases: it first removes nodes that are no longer members, then adds nodes
        // for new members. Nodes that survive keep their positions.
        Node[] allNodes = graph.getAllNodes();
        if(allNodes != null)
        {
            // A node stays only if the member list contains a Target whose GUID matches; the probe
            // Target carries only the GUID, so the match rests on Target.equals. Every node must
            // be a TargetNode, or the cast fails.
            if(members != null && members.size() != 0)
                {
                    for (int i=0; i<allNodes.length; i++)
                    {
                        TargetNode tgtNode = (TargetNode) allNodes[i];
                        String guid = tgtNode.getGUID();
                        Target tmpTgt = new Target();
                        tmpTgt.setGuid(guid);
                        if(!members.contains(tmpTgt))
                            graph.removeNode(tgtNode);
                    }
                }
            else //Remove all nodes present in this grid
                {
                    // A null or empty member list clears the graph; the loop walks the array
                    // fetched before any removal.
                    for (int i=0; i<allNodes.length; i++)  // Remove all nodes in the graph
                    {
                        Node node = allNodes[i];
                        graph.removeNode(node);
                    }
                }
        }

        // A node is added only when no node of the same business object exists, so existing nodes,
        // with their positions and links, are kept; new nodes get no position.
        if(members != null && members.size() != 0)
        {
			for (int i=0, numMembers=members.size(); i<numMembers; i++)
            {
                Target tgt = (Target) members.get(i);
                TargetNode tgtNode = createNodeForTarget(tgt);
                ModelObject mo = graph.findSameBusinessObject(tgtNode);
                // search for existing node with same uuid
                if (mo==null) 
                    graph.addNode(tgtNode);
            }
        }
        // refresh list
        allNodes = graph.getAllNodes();
    }

    /**
     * The GUID is the only field set on the probe nodes in addAssociationsToGraph, so graph
     * lookups by business object rest on it; the target name serves both as label and as target
     * name.
     */
    private static TargetNode createNodeForTarget(Target tgt)
    {                
        TargetNode tgtNode = new TargetNode();
        tgtNode.setLabel(tgt.getName());
        tgtNode.setTargetName(tgt.getName());
        tgtNode.setTargetType(tgt.getType());
        tgtNode.setGUID(tgt.getGuid());
        return tgtNode;
    }

    /**
     * Splits the stored image into its file name and bytes, passing both as null when no image is
     * stored.
     */
    private static void setBgImage(ServletRequest request,
                                   Graph graph,
                                   GroupAttribute.TopoBgImage topoBgImage)
    {
        String fileName = null;
        byte[] imageBytes = null;
        if (topoBgImage != null)
        {
            fileName = topoBgImage.fileName;
            imageBytes = topoBgImage.imageBytes;
        }

        TopoUtil.storeBgImage(request, graph, fileName, imageBytes);
    }

    /**
     * A debug dump of the admin object's members, associations and topology preferences. It
     * returns at once unless debug logging is on, so the lists are not read otherwise. The
     * members, associations and preferences must be non-null, and every preference key and value
     * must be a String.
     */
    public static void printGroupAdminObject(ServletRequest request, GroupAdminObject grpAdmObj)
    {
    	if (!log.isDebugEnabled())
    		return;
    	
        List members = grpAdmObj.getMembers();
        List assocs  = grpAdmObj.getAssociations();
        Map topoPrefs = grpAdmObj.getTopoPrefs();
        
        int numMembers = members.size();
        int numAssocs  = assocs.size();

        if (log.isDebugEnabled())
         log.debug("debug: sys: member.size, assocs.size: " + numMembers + " " + numAssocs);

        for (int i=0; i < numMembers; i++)
        {
            Target tgt = (Target) members.get(i);
            log.debug("debug: member " + i + " " + tgt.getName());
        }

        for (int i=0; i < numAssocs; i++)
        {
            Association assoc = (Association) assocs.get(i);
            log.debug("debug: assoc " + 
                          i +
                          " " + assoc.getSourceTargetGuid() + 
                          " " + assoc.getAssociatedTargetGuid());
        }

        Iterator it = topoPrefs.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry entry = (Map.Entry) it.next();
            String name = (String) entry.getKey();
            String value = (String) entry.getValue();
            log.debug("debug: prefs: " + name + ": " + value);
        }
    }


    private static void printGraph(Graph graph )
	{
        if(log.isDebugEnabled())
        {        
            Node[] allNodes = graph.getAllNodes();
            Link[] allLinks = graph.getAllLinks();
            
            log.debug("-----------------------------------------------------");
            log.debug("PRINTING GRAPH....in SysAdminTopoDataSource");
            
            Object layout = graph.getLayout();      
            log.debug("Manual Layout: " + (layout instanceof ManualLayout));
            
            for (int i=0; i<allNodes.length; i++)
            {
                Node node = allNodes[i];

                log.debug("Node " + i + ": " + node.getLabel());
                Point pos = node.getPosition();
                if (pos != null)
                    log.debug("Node x: " + pos.getX() + " y: " + pos.getY());

            }
            for (int i=0; i<allLinks.length; i++)
            {
                log.debug("Link " + i + ": " +allLinks[i].getFromNode().getLabel()+"  "+allLinks[i].getToNode().getLabel());
            }
            log.debug("-----------------------------------------------------");
        }
	}
}
