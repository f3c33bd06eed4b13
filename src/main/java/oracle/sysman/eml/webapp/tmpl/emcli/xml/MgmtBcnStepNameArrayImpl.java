/*
 * Binds the mgmt_bcn_step_name_array element to a JaxbNode that holds one list of step_name
 * children from the template namespace. populateNodeArray files each such child into slot 0, and
 * getStepName reads that slot as a List. createJaxbNode wraps a step_name DOM node in
 * StepNameImpl, and getSchemaObject returns the one-slot static layout.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MgmtBcnStepNameArrayImpl extends JaxbNode
   implements MgmtBcnStepNameArray
{
   public MgmtBcnStepNameArrayImpl() {
   }

    public MgmtBcnStepNameArrayImpl(XMLDocument ownerDoc) {
        super("mgmt_bcn_step_name_array", "template", ownerDoc);
    }

    public MgmtBcnStepNameArrayImpl(String localName,
                            String namespace,
                            XMLDocument ownerDoc) {
        super(localName, namespace, ownerDoc);
    }

    public MgmtBcnStepNameArrayImpl(XMLElement element) {
        super(element);
    }

    /**
     * Slot 0 must match the index populateNodeArray passes when adding children.
     */
    public List getStepName() {
        return (List) super.getList("",
                    "",
                    this,
                   0);
    }


   public Object createJaxbNode(XMLNode domNode)
   {
      String localName = domNode.getLocalName();
      String namespace = domNode.getNamespaceURI();

      // Setting a missing namespace to empty lets the equals checks below compare it.
      if (namespace == null)
         namespace = "";

      // Only a step_name node in the template namespace gets the typed wrapper.
      if ((localName.equals("step_name")) && (namespace.equals("template")))
         return new StepNameImpl((XMLElement) domNode);
      // An unqualified StepName node becomes a plain object built from its text, and all other
      // nodes fall to the base factory.
      if ((localName.equals("StepName")) && (namespace.equals("")))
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

              // Text and CDATA nodes were skipped above, and of the elements only template
              // step_name children join slot 0.
              if ((localName != null) && (localName.equals("step_name")) && (namespace.equals("template")))
                 super.setNodeVectorValue("step_name",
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

   protected final static Object[] _StepName = new Object[0];

   /**
    * The single empty entry stands for list slot 0.
    */
   protected final static Object[] _MgmtBcnStepNameArray = new Object[]
   {
      _StepName
   };

   protected Object[] getSchemaObject()
   {
      return _MgmtBcnStepNameArray;
   }
}
