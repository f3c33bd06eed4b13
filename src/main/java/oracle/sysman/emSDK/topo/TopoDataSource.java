package oracle.sysman.emSDK.topo;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.util.jdk.EMException;

/**
 * A TopoDataSource is responsible for constructing/expanding the Graph object
 * given a type and a set of key parameters.<p/>
 * 
 * The type and key parameters are within the keyParams Map - which is specific to
 * the data source.
 */
public abstract class TopoDataSource
{
  /**
   * Initialize related nodes and set them as root nodes.
   * @param request ServletRequest
   * @param graph Graph
   * @exception EMException 
   */
  public abstract void initGraph(ServletRequest request, Graph graph) throws EMException;

  /**
   * Expand root node and return child nodes.
   * @param request ServletRequest
   * @param node Node
   * @return expanded node collection
   * @exception EMException 
   */
  public Collection expandNode(ServletRequest request, Node node)
                                            throws EMException
  {
    // Null signals that nothing was expanded; callers must handle null, not just an empty
    // collection.
    Collection newObj = null;
    
    //default implementation, doesn't expand anything 
    return newObj;
  }

  /**
   * Expand nodes with given linkTypes, and return child nodes
   * @param request ServletRequest
   * @param node Node
   * @param linkTypes Link type array
   * @return expanded node collection
   * @exception EMException 
   */
  public Collection expandNode(ServletRequest request, Node node, String [] linkTypes)
                                            throws EMException
  {
    Collection newObj = null;
      
    //default implementation, doesn't expand anything 
    return newObj;
  }

  /**
   * Collapse a node.
   * @param request ServletRequest.
   * @param node Node.
   */
  public void collapseNode(ServletRequest request, Node node)
  {
    collapseNode(request, node, node);
  }

  private void collapseNode(ServletRequest request, Node node, Node root)
  {
    Graph graph = node.getGraph();
    
    // Outgoing links are removed, then any child left with no incoming link is collapsed
    // recursively and removed, so nodes still reached from elsewhere remain.
    Link[] links = node.getOutgoingLinks();
    if (links != null && links.length > 0)
    {
      ArrayList affectedNodes = new ArrayList();
      for (int i=0; i<links.length; i++)
      {
        Node toNode = links[i].getToNode();
        affectedNodes.add(toNode);
        graph.removeLink(links[i]);
      }
      int size = affectedNodes.size();
      for (int i=0; i<size; i++)
      {
        Node toNode = (Node)affectedNodes.get(i);
        // Checked only after all of this node's links are gone, so a child reached twice from this
        // node is also seen as unreferenced.
        if (toNode != root && toNode.getIncomingLinksCount() == 0)
        {
          //means, no nodes point to the node that we are going to remove
          this.collapseNode(request, toNode, root);
          graph.removeNode(toNode);
        }
      }
    }
    node.setExpanded(false);
  }
}
