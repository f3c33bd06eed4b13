/*
 * Binds a list element whose only content is repeated ReusableQuery children. getReusableQuery
 * returns those children as a List through slot 0. createJaxbNode turns a ReusableQuery element
 * into a ReusableQueryTImpl. When an existing element is wrapped, populateNodeArray collects the
 * matching children into that same slot.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ReusableQueryListTImpl extends JaxbNode implements ReusableQueryListT {
  public ReusableQueryListTImpl(XMLDocument ownerDoc) {
    super("ReusableQueryListT", "http://www.oracle.com/DataCenter/ConfigStd", ownerDoc);
  }

  public ReusableQueryListTImpl(String name, String namespace, XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
  }

  public ReusableQueryListTImpl(XMLElement node) {
    super(node);
  }

  public List getReusableQuery() {
    // Slot 0 is the slot populateNodeArray fills and the one that holds the empty array in
    // _ReusableQueryListT.
    return super.getList("ReusableQuery","http://www.oracle.com/DataCenter/ConfigStd",this,0);
  }

  public Object createJaxbNode(XMLNode node) {
    String name = node.getLocalName();
    String namespace = node.getNamespaceURI();
    // A null namespace is mapped to empty so the equals check cannot throw on it; a ReusableQuery
    // element with no namespace therefore yields null.
    if (namespace == null) namespace ="";
    if (name.equals("ReusableQuery") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
      ReusableQueryTImpl obj= new ReusableQueryTImpl((XMLElement)node);
      return obj;
    }
    return null;
  }

  public void populateNodeArray(XMLNode node) {
     XMLNode n = (XMLNode)node.getFirstChild();
     String name;
     String namespace;
     int i = 0;
     while(n != null) {
       name = n.getLocalName();
       namespace = n.getNamespaceURI();
       if (name == null) {
         n =(XMLNode) n.getNextSibling();
         i++;
         continue;
       }
       if (namespace == null) namespace ="";
       if(name!=null && name.equals("ReusableQuery") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
         // This is called once per matching child, in sibling order, unlike the single-node
         // setNodeArrayValue used for one-off elements in the other bindings.
         super.setNodeVectorValue("ReusableQuery", "http://www.oracle.com/DataCenter/ConfigStd",this,0,n);
       }
       n = (XMLNode)n.getNextSibling();
       i++;
     }
     super.populateNodeArray(node);
  }

  protected Object[] getSchemaObject() {
    return _ReusableQueryListT;
  }
  final static Object[] _ReusableQuery = {};
  final static Object[] _ReusableQueryListT = {ReusableQueryListTImpl._ReusableQuery};

}
