/*
 * Binds a simple-test element to the DOM through an AllOrAny attribute that defaults to AND and a
 * repeating Condition child kept as a list in slot 0. populateNodeArray passes each Condition
 * child to setNodeVectorValue, and createJaxbNode turns a Condition element into a ConditionTImpl
 * wrapper.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public  class SimpleTestTImpl extends JaxbNode implements SimpleTestT {
  public SimpleTestTImpl(XMLDocument ownerDoc)
  {
    super("SimpleTestT", "http://www.oracle.com/DataCenter/ConfigStd", ownerDoc);
  }
  public SimpleTestTImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }
  
  public SimpleTestTImpl(XMLElement node)
  {
    super(node);
  }
  

  public void setAllOrAny(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("AllOrAny", "", lexval);
  }

  public String getAllOrAny()
  {
    String lexval = super.getJaxbAttr("AllOrAny", "");
    String value =  (String)JaxbDatatypeConverter.parseString(lexval);
    // A null parsed attribute is reported as AND; the getter only returns this default and does
    // not write it to the element.
    return (value == null)?"AND":value;
  }


  public List getCondition()
  {
    // Passes this object, which supplies createJaxbNode, to getList together with slot 0.
    return super.getList("Condition", "http://www.oracle.com/DataCenter/ConfigStd", this, 0);
  }


  /**
   * Returns null for any node other than a Condition element in the schema namespace; because the
   * node is cast to XMLElement, a matching node must be an element.
   */
  public Object createJaxbNode(XMLNode node)
  {
    String name = node.getLocalName();
    String namespace = node.getNamespaceURI();
    if (namespace == null)
        namespace = "";
    if (name.equals("Condition") &&
      (namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")))
    {
      ConditionTImpl obj = new ConditionTImpl((XMLElement)node);
      return obj;
    }
    return null;
  }

  public void populateNodeArray(XMLNode node)
  {
    XMLNode n = (XMLNode)node.getFirstChild();
    int i = 0;
    while (n != null)
    {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();
      if (name == null)
      {
        n = (XMLNode)n.getNextSibling();
        i++;
        continue;
      }
      if (namespace == null)
          namespace = "";
      if ((name != null) && name.equals("Condition") &&
        (namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")))
      {
          super.setNodeVectorValue("Condition","http://www.oracle.com/DataCenter/ConfigStd",this, 0, n);
      }
      n = (XMLNode)n.getNextSibling();
      i++;
    }
    super.populateNodeArray(node);
  }

  /**
   * Condition has no nested schema entries, so its table is empty, and it sits at position 0 of
   * _SimpleTestT to match slot 0.
   */
  final static Object[] _Condition = {  };
  final static Object[] _SimpleTestT = { _Condition };

  protected Object[] getSchemaObject()
  {
    return _SimpleTestT;
  }

}
