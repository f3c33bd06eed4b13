package oracle.sysman.eml.bam.util;

import java.util.Hashtable;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;

import org.apache.log4j.Category;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.NodeIterator;

public class Util {
	private static final Category m_log = Category
	.getInstance(Util.class);

  /**
   * extract the name value pairs from the document.
   * 
   * assumes single level nodes. 
   * 
   * @param xDoc
   * @return
   */
  public static Hashtable extractValues(XMLDocument xDoc) {
    final Hashtable result = new Hashtable();
    
    //create filter to grab only element nodes.
    final NodeFilter filter = new NodeTypeFilter();
    
    final NodeIterator ni = xDoc.createNodeIterator(xDoc.getDocumentElement(), NodeFilter.SHOW_ELEMENT, filter, true);
 
    //skip the root node.
    XMLNode nn = (XMLNode) ni.nextNode();
    // The first node returned is the root itself, so a second call moves to its first descendant
    // element.
    nn = (XMLNode) ni.nextNode();
    
    while (nn != null) {
 
      if (nn instanceof Element == true) {
  
        //get the val
        final Element target = (Element)nn;
        NodeList nl = target.getChildNodes();
        // The loop runs one past the last index; item returns null there, which the null check
        // absorbs.
        for (int j = 0; j <= nl.getLength(); j++) {
          Node ncl = nl.item(j);
          
          if (ncl != null && ncl.getNodeType() == Node.TEXT_NODE) {
            // Keys are element names; a repeated name or several text children keep only the last
            // text value.
            result.put(nn.getNodeName(), ncl.getNodeValue());
          }
        }
      }
      //move to next node
      nn = (XMLNode) ni.nextNode();
    }

    ni.detach();
    
    return result;
  }
}
