/*
 * Binds the mgmt_bcn_pnames_array element, a list of template-namespace value children that each
 * carry a string. populateNodeArray files every such child into list slot 0, and getValue returns
 * that slot as a List. createJaxbNode turns a value DOM node into a ValueImpl preloaded with the
 * element's text. The nested ValueImpl keeps its string as the node's JAXB string value, and both
 * classes give the base their static layout tables through getSchemaObject.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MgmtBcnPnamesArrayImpl extends JaxbNode
   implements MgmtBcnPnamesArray
{
   public MgmtBcnPnamesArrayImpl() {
   }

    public MgmtBcnPnamesArrayImpl(XMLDocument ownerDoc) {
        super("mgmt_bcn_pnames_array", "template", ownerDoc);
    }

    public MgmtBcnPnamesArrayImpl(String localName,
                            String namespace,
                            XMLDocument ownerDoc) {
        super(localName, namespace, ownerDoc);
    }

    public MgmtBcnPnamesArrayImpl(XMLElement element) {
        super(element);
    }
    
    /**
     * Reads slot 0, the slot populateNodeArray fills with value children.
     */
    public List getValue() {
        return (List) super.getList("",
                    "",
                    this,
                   0);
    }

   
   public Object createJaxbNode(XMLNode domNode)
   {
      Object objectNode;
      String localName = domNode.getLocalName();
      String namespace = domNode.getNamespaceURI();

      if (namespace == null)
         namespace = "";
      
      // A template-namespace value node becomes a ValueImpl whose string is set at once from the
      // element text. For example, for a value element whose text is a, getValue on the wrapper
      // returns a.
      if ((localName.equals("value")) && (namespace.equals("template")))
      {
         objectNode = new MgmtBcnPnamesArrayImpl.ValueImpl((XMLElement) domNode);
         ((JaxbNode)objectNode).setJaxbValue(((XMLElement) domNode).getText());
         return objectNode;
      }
      // An unqualified Value node is read as a plain object from its text, and anything else goes
      // to the base factory.
      if ((localName.equals("Value")) && (namespace.equals("")))
         return super.createSimpleType("java.lang.Object", domNode.getText());
      return super.createJaxbNode(domNode);
   }

    public void populateNodeArray(XMLNode parent)
    {
        XMLNode  node;
        String   localName;
        String   namespace;
        int      index;

        index = 0;
        node = (XMLNode) parent.getFirstChild();
        while (node != null)
        {
           localName = node.getLocalName();
           namespace = node.getNamespaceURI();

           if (localName != null) { //will be null for PCDATA and CDATA nodes
              if (namespace == null)
                 namespace = "";

              // Only template-namespace value children are added to slot 0; other elements are not
              // added here.
              if ((localName != null) && (localName.equals("value")) && (namespace.equals("template")))
                 super.setNodeVectorValue("value",
                  "template",
                                       this,
                                       0,
                          node);

              index++;
           }

           node = (XMLNode) node.getNextSibling();
        }// end while
        super.populateNodeArray(parent);
    }

   /**
    * Wraps one value element. setValue and getValue go through the base string value, not through
    * an attribute.
    */
   public static class ValueImpl extends JaxbNode
      implements MgmtBcnPnamesArray.Value
   {
      public ValueImpl() {
      }

      public ValueImpl(XMLDocument ownerDoc) {
         super("value", "template", ownerDoc);
      }

      public ValueImpl(String localName,
                              String namespace,
                               XMLDocument ownerDoc) {
           super(localName, namespace, ownerDoc);
           }

      public ValueImpl(XMLElement element) {
           super(element);
         }
      public void setValue(String jaxbStringValue)
      {
         super.setJaxbStringValue(jaxbStringValue);
      }
      public String getValue()
      {
         return super.getJaxbStringValue();
      }
      /**
       * Empty because a value element declares no child slots.
       */
      protected final static Object[] _Value = new Object[0];
      
      protected Object[] getSchemaObject() {
         return _Value;
      }
   }

   protected final static Object[] _Value = new Object[0];

   /**
    * The outer table has one empty entry, matching the single list slot 0.
    */
   protected final static Object[] _MgmtBcnPnamesArray = new Object[]
   {
      _Value
   };

   protected Object[] getSchemaObject()
   {
      return _MgmtBcnPnamesArray;
   }
}
