/*
 * Binds a reusable query element. Its name is an unqualified attribute, and Description and Query
 * are child elements in the schema namespace stored in node-array slots 0 and 1. Each setter
 * prints its string to lexical form and stores it in its slot, and each getter reads the slot back
 * and parses it. populateNodeArray fills the same slots from an existing element's children, so
 * the slot numbers, the scan and _ReusableQueryT must agree.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ReusableQueryTImpl extends JaxbNode implements ReusableQueryT {
  public ReusableQueryTImpl(XMLDocument ownerDoc) {
    super("ReusableQueryT", "http://www.oracle.com/DataCenter/ConfigStd", ownerDoc);
  }

  public ReusableQueryTImpl(String name, String namespace, XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
  }

  public ReusableQueryTImpl(XMLElement node) {
    super(node);
  }

  public void setName(String  value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    // The empty namespace makes name unqualified, and getName must read it with the same empty
    // namespace.
    super.setJaxbAttr("name", "", lexval);
  }

  public String getName() {
    String lexval = super.getJaxbAttr("name", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }

  /**
   * Allowed: Description=text
   */
  public void setDescription(String  value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("Description","http://www.oracle.com/DataCenter/ConfigStd",lexval,0);
  }

  /** allowed: Description=text
   */
  public String getDescription() {
    String lexval = super.getJaxbElement("Description","http://www.oracle.com/DataCenter/ConfigStd",0);
    return JaxbDatatypeConverter.parseString(lexval);
  }

  /**
   * Allowed: Query  = text
   */
  public void setQuery(String  value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    // Index 1 matches the position of Query in _ReusableQueryT and the slot set in
    // populateNodeArray.
    super.setJaxbElement("Query","http://www.oracle.com/DataCenter/ConfigStd",lexval,1);
  }

  /** allowed: Query  = text
   */
  public String getQuery() {
    String lexval = super.getJaxbElement("Query","http://www.oracle.com/DataCenter/ConfigStd",1);
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void populateNodeArray(XMLNode node) {
     XMLNode n = (XMLNode)node.getFirstChild();
     String name;
     String namespace;
     int i = 0;
     while(n != null) {
       name = n.getLocalName();
       namespace = n.getNamespaceURI();
       // Nodes with no local name, such as text between elements, are skipped.
       if (name == null) {
         n =(XMLNode) n.getNextSibling();
         i++;
         continue;
       }
       // A null namespace is treated as empty, which then matches neither Description nor Query.
       if (namespace == null) namespace ="";
       if(name!=null && name.equals("Description") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
         super.setNodeArrayValue(0,n);
       }
       if(name!=null && name.equals("Query") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
         super.setNodeArrayValue(1,n);
       }
       n = (XMLNode)n.getNextSibling();
       i++;
     }
     super.populateNodeArray(node);
  }

  protected Object[] getSchemaObject() {
    return _ReusableQueryT;
  }
  /**
   * Element names in slot order: index 0 is Description and index 1 is Query.
   */
  final static Object[] _ReusableQueryT = {"Description","Query"};

}
