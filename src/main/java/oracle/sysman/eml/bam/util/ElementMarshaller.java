package oracle.sysman.eml.bam.util;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.apache.log4j.Category;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This class is responsible for creating Elements that are sent as a message.
 */
public class ElementMarshaller
{

	  private static final Category m_log = Category
	  .getInstance(ElementMarshaller.class);
  
  /**
   * One document is shared by every element built here, so all returned elements belong to this
   * document's owner and can be appended to each other without importing.
   */
  private static XMLDocument xdoc              = new XMLDocument();
  /**
   * SimpleDateFormat keeps mutable state and is shared statically, so formatting of Timestamps
   * is synchronized on this formatter.
   */
  private static SimpleDateFormat sdf = new SimpleDateFormat ("MM/dd/yyyy HH:mm:ss");
  
  public static Element createMetricRootDocument(String topLevelRootName,List metrics)
  {    
    return createMetricRootDocument(null, topLevelRootName, metrics);
  }
  
  /**
   * creates a complete document that can be sent to as XML to the server.
   * Expects a complete list of tags (not the <EMSYSData> tags) & the top level element to return.
   * 
   * @param namespace
   * @param topLevelRootName
   * @param metrics
   * @return
   */
  public static Element createMetricRootDocument(String namespace, String topLevelRootName,List metrics)
  {
    Element xEle = null;
    if (namespace == null) {
      xEle = xdoc.createElement(topLevelRootName);
    } else {
      // The "de" prefix is hard-coded; the namespace URI is what binds it, so any consumer must
      // match on URI and local name, not the prefix.
      xEle = xdoc.createElementNS(namespace, "de:"+topLevelRootName);
    }
    
    // Each list entry is cast to Node and appended; a non-Node entry throws ClassCastException,
    // and an empty list yields an empty root element.
    Iterator tags = metrics.iterator();

    while ( tags.hasNext() )
    {
      Node cEle = (Node) tags.next();
      // appendChild moves a node that already has a parent, so passing elements already attached
      // elsewhere detaches them from their old parent.
      xEle.appendChild(cEle);
    }

    return xEle;
  }  

  /**
   * Given a root element name and map, creates a marshelled element that should be returned
   * used for creating marshelled keys, literal data, etc.
   * 
   * @param topLevelElementName
   * @param metrics
   * @return
   */
  public static Element createSingleMetricElement(String topLevelElementName, Hashtable metrics)
  {
    return createSingleMetricElement(null, topLevelElementName, metrics);
  }
  
  public static Element createSingleMetricElement(String namespace, String topLevelElementName, Hashtable metrics)
  {
    Element xEle = null;
    if (namespace == null) {
      xEle = xdoc.createElement(topLevelElementName);
    } else {
      xEle = xdoc.createElementNS(namespace, "de:"+topLevelElementName);
    }

    Iterator tags = metrics.keySet().iterator();

    while ( tags.hasNext() )
    {
      String tag = (String)tags.next();
      // Child tags are never namespaced, even when the parent is; Hashtable order is unspecified,
      // so child element order can differ between calls with equal maps.
      Element cEle = xdoc.createElement(tag);

      Object value = metrics.get(tag);

      if (value instanceof String){
        cEle.appendChild( xdoc.createTextNode( (String)value ) );
      } else if (value instanceof Integer){
        cEle.appendChild( xdoc.createTextNode( Integer.toString( ((Integer)value).intValue()) ) );
      } else if (value instanceof BigDecimal){
        cEle.appendChild( xdoc.createTextNode( ((BigDecimal)value).toString() ) );
      } else if (value instanceof Float){
        cEle.appendChild( xdoc.createTextNode( ((Float)value).toString() ) );
      } else if (value instanceof Timestamp) {
        // Timestamps lose sub-second precision and time zone here, e.g. 2007-03-05 14:07:09.5
        // becomes "03/05/2007 14:07:09" in the default zone.
        String formatted;
        synchronized (sdf) {
          formatted = sdf.format((Timestamp)value);
        }
        cEle.appendChild( xdoc.createTextNode( formatted ) );
      } else {
        m_log.error("Unknown type encountered: "+value);
        throw new RuntimeException("Unknown type encountered: "+value);
      }

      xEle.appendChild( cEle );
    }

    return xEle;
  }
  
  /**
   * validates the root name of the xml document. a null doc or name is rejected.
   * null namespace has to exactly match element.
   * @param doc
   * @param name
   * @param namespace
   * @return
   */
  public static boolean validateRootName(XMLDocument doc, String name, String namespace) {
    if (doc == null || name == null) {
      return false;
    }
    
    final XMLElement ele = (XMLElement) doc.getDocumentElement();    
    if (ele == null)
    {
      return false;
    }
       
    // Local name comparison ignores case and any prefix, so "de:EMSYSData" and "emsysdata" both
    // match "EMSYSData".
    if (!name.equalsIgnoreCase(ele.getNodeLocalName())) {
      return false;
    }
    String elementNamespace = ele.getNamespaceURI();
    
    // Null and non-null namespaces never match each other; two non-null URIs are compared ignoring
    // case.
    if (namespace == null && elementNamespace != null) {
      return false;
    }
    if (namespace != null && elementNamespace == null) {
      return false;
    }
    if (namespace != null && elementNamespace != null) {
      if (namespace.equalsIgnoreCase(elementNamespace)) {
        return true;
      } else {
        return false;
      }
    }
    
    return true;
  }

  public static String getRootName(XMLDocument doc) {
    if (doc == null) {
      return null;
    }
    
    final XMLElement ele = (XMLElement) doc.getDocumentElement();
    
    if (ele == null)
    {
      return null;
    }

    return ele.getNodeLocalName();
  }
  
  public static String getRootNS(XMLDocument doc) {
    if (doc == null) {
      return null;
    }
    
    final XMLElement ele = (XMLElement) doc.getDocumentElement();
    
    if (ele == null)
    {
      return null;
    }
   
    return ele.getNamespaceURI();
  }
}
