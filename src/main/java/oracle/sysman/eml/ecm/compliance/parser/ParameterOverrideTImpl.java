/*
 * Binds a parameter override XML element to typed accessors. The name is an unqualified attribute,
 * while Value and Reference are child elements in the schema namespace, held in node-array slots 0
 * and 1. Setters print strings to lexical form before storing them, and getters parse the stored
 * text back. When an existing element is wrapped, populateNodeArray walks its children and records
 * the Value and Reference nodes in those same slots. The slot numbers in the accessors, in the
 * scan and in _ParameterOverrideT must therefore stay aligned.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ParameterOverrideTImpl extends JaxbNode implements ParameterOverrideT {
  public ParameterOverrideTImpl(XMLDocument ownerDoc) {
    super("ParameterOverrideT", "http://www.oracle.com/DataCenter/ConfigStd", ownerDoc);
  }

  public ParameterOverrideTImpl(String name, String namespace, XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
  }

  public ParameterOverrideTImpl(XMLElement node) {
    super(node);
  }

  /**
   * Allowed: Name=token alphanumeric
   */
  public void setName(String value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    // The empty namespace string makes name an unqualified attribute, which is also how getName
    // reads it.
    super.setJaxbAttr("name", "", lexval);
  }

  /** allowed: Name=token alphanumeric */
  public String getName() {
    String lexval = super.getJaxbAttr("name", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }

  /**
   * Allowed: Value= string
   * Overrides the value of the parameter with the same name.
   */
  public void setValue(String  value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    // Slot 0 must match the index populateNodeArray gives to Value and the position of Value in
    // _ParameterOverrideT.
    super.setJaxbElement("Value","http://www.oracle.com/DataCenter/ConfigStd",lexval,0);
  }

  /** allowed: Value= string
   * Overrides the value of the parameter with the same name.
   */
  public String getValue() {
    String lexval = super.getJaxbElement("Value","http://www.oracle.com/DataCenter/ConfigStd",0);
    return JaxbDatatypeConverter.parseString(lexval);
  }

  /**
   * Allowed: Reference = token
   * Alternate mechanism for assigning a value to a parameter.
   */
  public void setReference(String  value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("Reference","http://www.oracle.com/DataCenter/ConfigStd",lexval,1);
  }

  /** allowed: Reference = token
   * Alternate mechanism for assigning a value to a parameter.
   */
  public String getReference() {
    String lexval = super.getJaxbElement("Reference","http://www.oracle.com/DataCenter/ConfigStd",1);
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
       // Children without a local name, such as text or comment nodes, are skipped before any
       // string comparison.
       if (name == null) {
         n =(XMLNode) n.getNextSibling();
         i++;
         continue;
       }
       // A missing namespace becomes empty so that equals never runs on null; such an element then
       // matches neither Value nor Reference.
       if (namespace == null) namespace ="";
       if(name!=null && name.equals("Value") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
         super.setNodeArrayValue(0,n);
       }
       if(name!=null && name.equals("Reference") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
         super.setNodeArrayValue(1,n);
       }
       n = (XMLNode)n.getNextSibling();
       i++;
     }
     super.populateNodeArray(node);
  }

  protected Object[] getSchemaObject() {
    return _ParameterOverrideT;
  }
  final static Object[] _ParameterOverrideT = {"Value","Reference"};

}
