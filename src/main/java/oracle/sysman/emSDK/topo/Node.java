package oracle.sysman.emSDK.topo;

import java.awt.Point;
import java.util.ArrayList;

/**
 * Represents an entity in the topology model.  Entities include systems, 
 * services, hosts, databases, applications etc any entity which can have 
 * links, and be considered statically from an upstream-downstream relationship 
 * perspective (e.g. the web server is upstream from the app server, the 
 * app server is upstream from the db). 
 *
 */
public class Node extends ModelObject {
   //--------------------------------------------------------------
   // class data
   //--------------------------------------------------------------
    public static final int TEXT_NOT_SET = -1;
    public static final int TEXT_TRUNCATE = 0;
    public static final int TEXT_ASIS = 1;
    public static final int TEXT_WRAP = 2;
    public static final int TEXT_TRUNCATE_LENGTH_NOT_SET = -1;

   
   //--------------------------------------------------------------
   // instance data
   //--------------------------------------------------------------
   /* the textWrap attribute determines how the text wraps in a node where 
    * -1 indicates that the text wrap property is not set, in which case,
    * the decorator will determine the text wrap based on the status of the 
    * node, 0 indicates that the text should be truncated, 1 indicates that
    * the text may be larger than the node, 2 indicates that the text should 
    * wrap in the node.
    */
   protected int m_textWrap = TEXT_NOT_SET;
   
   protected int m_textTruncateLength = TEXT_TRUNCATE_LENGTH_NOT_SET;
   
   private String m_image;
   
   private boolean m_expanded;
   private boolean m_expandable;
   
   private ArrayList m_outLinks = new ArrayList();
   private ArrayList m_inLinks = new ArrayList();
   
   private Graph m_graph;
   private SubGraph m_directContainerGraph;
	
   // Position in Main Graph
   private Point m_position;

   //--------------------------------------------------------------
   // Methods used for creating and processing topology objects
   //--------------------------------------------------------------

   /**
    * Gets an indication of how to wrap text over multiple lines in a node.
    * @return 0 if the text is truncated, 1 if the text can be larger than the
    * node size, 2 if the text can be wrapped, and -1 if the wrap mode is not
    * set.
    */
   public int getTextWrap()
   {
	  return m_textWrap;
   }
   
   /**
    * Sets an indication of how to wrap text over multiple lines in a node.
    * @param wrapMode 0 if the text is truncated, 1 if the text can be larger
    * than the node size, 2 if the text can be wrapped, and -1 if the wrap mode
    * is not set.
    */
   public void setTextWrap(int wrapMode)
   {
	  if (wrapMode == TEXT_TRUNCATE ||
          wrapMode == TEXT_ASIS ||
          wrapMode == TEXT_WRAP)
      {
	     m_textWrap = wrapMode;
	  }
      else {
         // text wrap is not valid, force default value
         if (this instanceof Graph) {
            // Graphs fall back to truncation while other nodes fall back to "not set", leaving the
            // choice to the decorator; TEXT_NOT_SET itself cannot be chosen explicitly for a
            // Graph.
            m_textWrap = TEXT_TRUNCATE;
         }
         else {
            m_textWrap = TEXT_NOT_SET;
         }
      }
   }
   
   /**
    * Gets the number of characters a text string will be truncated at when the 
    * text wrap mode is set to TEXT_TRUNCATE.
    * @return the maximum number of text characters to display when the text wrap
    * mode is set to TEXT_TRUNCATE, -1 if the property is not set.
    */
   public int getTextTruncateLength()
   {
	  return m_textTruncateLength;
   }
   
   /**
    * Sets the number of characters a text string will be truncated at when the 
    * text wrap mode is set to TEXT_TRUNCATE.
    * @param textTruncateLength The maximum number of text characters to display.  Use -1
    * to indicate that the property is not set and should use the default for the
    * text wrap mode.
    */
   public void setTextTruncateLength(int textTruncateLength)
   {
      if (textTruncateLength < 0) {
         if (this instanceof Graph) {
            // A negative length on a Graph becomes 8 characters rather than "not set".
            m_textTruncateLength = 8;
         }
         else {
            m_textTruncateLength = TEXT_TRUNCATE_LENGTH_NOT_SET;
         }
      }
      else {
	     m_textTruncateLength = textTruncateLength;
      }
   }

   /**
    * Get the URI to the image which shows the status icon for the node.
    * @return the URI to the image which shows the status icon for the node.
    */
   public String getImage()
   {
      return m_image;
   }
   
   /**
    * Set the URI to the image which shows the status icon for the node.
    */
   public void setImage (String image)
   {
      m_image = image;
   }
   
   /**
    * Gets an indication if the State of this node can be expanded to show 
    * more detail.  
    * @return true is state can be expanded, false if the state cannot be 
    * expanded. 
    */
   public boolean isExpandable()
   {
	  return m_expandable;
   }
   
   /**
    * Sets an indication if the State of this node can be expanded to show 
    * more detail.
    * @param b true if state can be expanded, false if the state cannot be
    * expanded.
    */
   public void setExpandable(boolean b)
   {
	  m_expandable = b;
   }
   
   /**
    * Get an indication if the State of this node is expanded to show 
    * more detail. This indication is only valid if the state is 
    * expandable.
    * @return true is state is expanded, false if the state is not 
    * expanded. 
    */
   public boolean isExpanded()
   {
	  return m_expanded;
   }
   
   /**
    * Sets an indication if the State of this node is expanded to show 
    * more detail.  
    * @param b true if state is expanded, false if the state is not 
    * expanded.
    */
   public void setExpanded(boolean b)
   {
	  m_expanded = b;
   }
   
   /**
    * Gets the count of incoming links for this node
    * @return the count of incoming links for this node
    */
   public int getIncomingLinksCount()
   {
	  return m_inLinks.size();
   }
   
   /**
    * Gets incoming links for this node
    * @return the array of incoming Link objects for this node.
    */
   public Link[] getIncomingLinks()
   {
	  return (Link[])m_inLinks.toArray(new Link[0]);
   }

   /**
    * Package-private link maintenance; callers should go through addLink and removeLink, which
    * check that the link touches this node.
    */
   void addIncomingLink(Link link)
   {
   	  m_inLinks.add(link);
   }
	
   void removeIncomingLink(Link link)
   {
   	  m_inLinks.remove(link);
   }
	
   void removeAllIncomingLinks()
   {
   	  // Removing the list from itself clears it, the same effect as clear().
   	  m_inLinks.removeAll(m_inLinks);
   }
   
   /**
    * Gets the count of outgoing links for this node
    * @return the count of outgoing links for this node
    */
   public int getOutgoingLinksCount()
   {
	  return m_outLinks.size();
   }
   
   /**
    * Gets the outgoing links for the node
    * @return the array of outgoing Link objects for this node.
    */
   public Link[] getOutgoingLinks()
   {
	  return (Link[])m_outLinks.toArray(new Link[0]);
   }

   void addOutgoingLink(Link link)
   {
   	  m_outLinks.add(link);
   }
	
   void removeOutgoingLink(Link link)
   {
   	  m_outLinks.remove(link);
   }
	
   void removeAllOutgoingLinks()
   {
   	  m_outLinks.removeAll(m_outLinks);
   }
   
   void addLink(Link link)
   {
      String myID = getID();
      // getID must be non-null here or this throws NullPointerException. A self-link whose from
      // and to IDs match is recorded only as outgoing.
      if (myID.equals(link.getFromNodeID())) {
         addOutgoingLink(link);
      }
      else if (myID.equals(link.getToNodeID())) {
         addIncomingLink(link);
      }
      else {
         // A link that names neither endpoint is rejected, so the in and out lists only ever hold
         // links touching this node.
         throw new IllegalArgumentException("Link " + link.toString() +
                                            " not connected to node " +
                                            toString());
      }
   }
   
   void removeLink(Link link)
   {
      String myID = getID();
      // Mirrors addLink, so a self-link is removed only from the outgoing list, where addLink put
      // it.
      if (myID.equals(link.getFromNodeID())) {
         removeOutgoingLink(link);
      }
      else if (myID.equals(link.getToNodeID())) {
         removeIncomingLink(link);
      }
      else {
         throw new IllegalArgumentException("Link " + link.toString() +
                                            " not connected to node " +
                                            toString());
      }
   }

   //--------------------------------------------------------------
   // Methods to support decoration and display
   //--------------------------------------------------------------
   /**
    * Refreshes the display data for the decorated version of the model
    * object. The display names, values, images, etc. will be refreshed.
    *  
    * @param request the servlet request
    */
   public void updateDisplayStrings(javax.servlet.ServletRequest request) {
       super.updateDisplayStrings(request);
   }

   /**
    * Return an array of Decoration objects. Decorations are displayed 
    * over the basic node to add additional information to the base 
    * topology.
    * @return an array of node decorations
    */
   public Decoration[] getDecorations()
   {
      Decoration[] decors = null;
      
      // Returns null, not an empty array, for nodes that are not expandable; callers must check
      // for null.
      if (isExpandable() && isExpanded()) {
         decors = new Decoration[1];
         decors[0] = new Decoration ("/sdk/images/collapse.svg",
            "SDK_COLLAPSE", 2);
      }
      else if (isExpandable() && !isExpanded()) {
         decors = new Decoration[1];
         decors[0] = new Decoration ("/sdk/images/expand.svg",
            "SDK_EXPAND", 2);
      }
      return decors;
   }
   
   /**
    * Return the Graph that this Node is in. If this Node is a Graph, it will
    * return itself.  For other Nodes contained in the Graph, it will return
    * the Graph that contains the Node.
    * @return the extending Graph that this Node belongs to.
    */

   public Graph getGraph()
   {
       // The result is cached on first lookup, so moving a node to another container later does
       // not change what this returns.
       if ( ! (m_graph == null)) return (m_graph);

       if (this instanceof Graph)
       {
           m_graph = (Graph)this;
           return m_graph;
       }

       SubGraph subGraph = getDirectContainerGraph();
       if (subGraph == null)
       {
           return null;
       }

       // Walks up to the outermost container, which is assumed to be the Graph; the cast fails if
       // the top SubGraph is not a Graph.
       while (subGraph.getDirectContainerGraph() != null)
       {
           subGraph = subGraph.getDirectContainerGraph();
       }
       m_graph = (Graph)subGraph;
       return m_graph;
   }

   void setDirectContainerGraph( SubGraph directContainerGraph)
   {
       m_directContainerGraph = directContainerGraph;
   }

   public SubGraph getDirectContainerGraph(){ return m_directContainerGraph;}

   public Point getPosition() {
	   return m_position;
   }

   public void setPosition(Point position) {
	   this.m_position = position;
   }
   
   //--------------------------------------------------------------
   // Methods to support debugging
   //--------------------------------------------------------------
	/**
	 * Return a string representing the current value of this model object.  
	 * All attribute values are tracked.  This method is intended to support
	 * debugging and logging.
	 */
    public String toString()
    {
       StringBuffer sb = new StringBuffer();
       sb.append(super.toString());
       sb.append(" type: "+getType());
       sb.append(" imageURI: "+m_image);
       sb.append (" expanded: "+m_expanded);
       sb.append (" expandable: "+m_expandable);
       return sb.toString();
    }
}
