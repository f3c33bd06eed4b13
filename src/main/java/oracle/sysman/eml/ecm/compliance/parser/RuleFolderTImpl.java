/*
 * Binds a rule folder element. Its name is an unqualified attribute, and DisplayName, Description
 * and ReferenceURL are single child elements in slots 0 to 2. Slot 3 holds a mixed, ordered list
 * of nested RuleFolder, Rule and Include children. populateNodeArray fills these slots from an
 * existing element, and createJaxbNode turns each list child into a BodyElementRuleFolderImpl,
 * BodyElementRuleImpl or BodyElementIncludeImpl wrapper.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class RuleFolderTImpl extends JaxbNode implements RuleFolderT {
  public RuleFolderTImpl(XMLDocument ownerDoc) {
    super("RuleFolderT", "http://www.oracle.com/DataCenter/ConfigStd", ownerDoc);
  }

  public RuleFolderTImpl(String name, String namespace, XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
  }

  public RuleFolderTImpl(XMLElement node) {
    super(node);
  }

  public void setName(String  value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    // This is an unqualified attribute, and getName reads it with the same empty namespace.
    super.setJaxbAttr("name", "", lexval);
  }

  public String getName() {
    String lexval = super.getJaxbAttr("name", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }

  /**
   * Allowed: DisplayName=text
   */
  public void setDisplayName(String  value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    // Slot 0 agrees with the index of DisplayName in _RuleFolderT and in populateNodeArray.
    super.setJaxbElement("DisplayName","http://www.oracle.com/DataCenter/ConfigStd",lexval,0);
  }

  /** allowed: DisplayName=text
   */
  public String getDisplayName() {
    String lexval = super.getJaxbElement("DisplayName","http://www.oracle.com/DataCenter/ConfigStd",0);
    return JaxbDatatypeConverter.parseString(lexval);
  }

  /**
   * Allowed: Description=text
   */
  public void setDescription(String  value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("Description","http://www.oracle.com/DataCenter/ConfigStd",lexval,1);
  }

  /** allowed: Description=text
   */
  public String getDescription() {
    String lexval = super.getJaxbElement("Description","http://www.oracle.com/DataCenter/ConfigStd",1);
    return JaxbDatatypeConverter.parseString(lexval);
  }

  /**
   * Allowed: ReferenceURL=text
   */
  public void setReferenceURL(String  value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("ReferenceURL","http://www.oracle.com/DataCenter/ConfigStd",lexval,2);
  }

  /** allowed: ReferenceURL=text
   */
  public String getReferenceURL() {
    String lexval = super.getJaxbElement("ReferenceURL","http://www.oracle.com/DataCenter/ConfigStd",2);
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public List getBodyElement() {
    // An empty name and namespace are passed because slot 3 mixes three element kinds rather than
    // one named child. This object is passed along as well; its createJaxbNode maps each kind of
    // child to a wrapper.
    return super.getList("","",this,3);
  }

  public Object createJaxbNode(XMLNode node) {
    String name = node.getLocalName();
    String namespace = node.getNamespaceURI();
    if (namespace == null) namespace ="";
    // A BodyElement in no namespace becomes a plain String built from its text, not a wrapper
    // object.
    if (name.equals("BodyElement") && namespace.equals("")) {
      return super.createSimpleType("java.lang.String",(String)node.getText());
    }
    // Nested folders, rules and includes are wrapped in their BodyElement binding classes; anything
    // else produces null.
    if (name != null) {
      if (name.equals("RuleFolder") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
        return new BodyElementRuleFolderImpl((XMLElement)node);
      }
      if (name.equals("Rule") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
        return new BodyElementRuleImpl((XMLElement)node);
      }
      if (name.equals("Include") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
        return new BodyElementIncludeImpl((XMLElement)node);
      }
    }
    // Unrecognized children, and the three body kinds in any other namespace, give null.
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
       // Text and other nodes without a local name are skipped.
       if (name == null) {
         n =(XMLNode) n.getNextSibling();
         i++;
         continue;
       }
       // A null namespace becomes empty so the equals calls below never act on null; an element
       // with no namespace then matches none of the cases.
       if (namespace == null) namespace ="";
       if(name!=null && name.equals("DisplayName") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
         super.setNodeArrayValue(0,n);
       }
       if(name!=null && name.equals("Description") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
         super.setNodeArrayValue(1,n);
       }
       if(name!=null && name.equals("ReferenceURL") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
         super.setNodeArrayValue(2,n);
       }
       // All three body kinds go to slot 3 under their own element name, so they share one list in
       // the order the sibling walk meets them.
       if (name != null) {
         if (name.equals("RuleFolder") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
         super.setNodeVectorValue("RuleFolder", "http://www.oracle.com/DataCenter/ConfigStd",this,3,n);
         }
         if (name.equals("Rule") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
         super.setNodeVectorValue("Rule", "http://www.oracle.com/DataCenter/ConfigStd",this,3,n);
         }
         if (name.equals("Include") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
         super.setNodeVectorValue("Include", "http://www.oracle.com/DataCenter/ConfigStd",this,3,n);
         }
       }
       n = (XMLNode)n.getNextSibling();
       i++;
     }
     super.populateNodeArray(node);
  }

  protected Object[] getSchemaObject() {
    return _RuleFolderT;
  }
  /**
   * The empty array at index 3 marks the list slot, in contrast to the plain name strings at
   * indexes 0 to 2; ReusableQueryListTImpl uses the same shape for its list slot.
   */
  final static Object[] _BodyElement ={};
  final static Object[] _RuleFolderT = {"DisplayName","Description","ReferenceURL",RuleFolderTImpl._BodyElement};

}
