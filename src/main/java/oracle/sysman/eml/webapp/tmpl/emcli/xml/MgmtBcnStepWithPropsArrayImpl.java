/*
 * Binds the mgmt_bcn_step_with_props_array element to a JaxbNode that keeps its template-namespace
 * mgmt_bcn_step_with_props children in list slot 0. populateNodeArray fills that slot while
 * walking a parsed element's children, and getMgmtBcnStepWithProps reads it back as a List.
 * createJaxbNode maps such a DOM node to a MgmtBcnStepWithPropsImpl, and getSchemaObject returns
 * the one-slot layout table.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MgmtBcnStepWithPropsArrayImpl extends JaxbNode
   implements MgmtBcnStepWithPropsArray
{
   public MgmtBcnStepWithPropsArrayImpl() {
   }

    public MgmtBcnStepWithPropsArrayImpl(XMLDocument ownerDoc) {
        // Default element name and namespace for an array created fresh inside a document.
        super("mgmt_bcn_step_with_props_array", "template", ownerDoc);
    }

    public MgmtBcnStepWithPropsArrayImpl(String localName,
                            String namespace,
                            XMLDocument ownerDoc) {
        super(localName, namespace, ownerDoc);
    }

    public MgmtBcnStepWithPropsArrayImpl(XMLElement element) {
        super(element);
    }
    
    /**
     * Index 0 has to match the slot populateNodeArray writes to.
     */
    public List getMgmtBcnStepWithProps() {
        return (List) super.getList("",
                    "",
                    this,
                   0);
    }

   
   public Object createJaxbNode(XMLNode domNode)
   {
      String localName = domNode.getLocalName();
      String namespace = domNode.getNamespaceURI();

      // Treating a null namespace as empty keeps the equals checks below from throwing.
      if (namespace == null)
         namespace = "";
      
      // Only a template-namespace mgmt_bcn_step_with_props node gets the typed wrapper.
      if ((localName.equals("mgmt_bcn_step_with_props")) && (namespace.equals("template")))
         return new MgmtBcnStepWithPropsImpl((XMLElement) domNode);
      // An unqualified MgmtBcnStepWithProps node is turned into a plain object from its text, and
      // any other node goes to the base factory.
      if ((localName.equals("MgmtBcnStepWithProps")) && (namespace.equals("")))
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

              // Text and CDATA nodes were skipped above, and only template-namespace
              // mgmt_bcn_step_with_props elements join slot 0.
              if ((localName != null) && (localName.equals("mgmt_bcn_step_with_props")) && (namespace.equals("template")))
                 super.setNodeVectorValue("mgmt_bcn_step_with_props",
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

   protected final static Object[] _MgmtBcnStepWithProps = new Object[0];

   /**
    * The outer table has one entry per list slot, here the single empty entry for slot 0.
    */
   protected final static Object[] _MgmtBcnStepWithPropsArray = new Object[]
   {
      _MgmtBcnStepWithProps
   };

   protected Object[] getSchemaObject()
   {
      return _MgmtBcnStepWithPropsArray;
   }
}
