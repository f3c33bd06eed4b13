/*
 * Binds the mgmt_bcn_perbcn_pnames_array element in the template namespace to a JaxbNode that
 * keeps its mgmt_bcn_perbcn_pnames children in list slot 0. populateNodeArray fills that slot
 * while walking a parsed element's children, and getMgmtBcnPerbcnPnames reads the slot back as a
 * List. createJaxbNode maps such a DOM node to a MgmtBcnPerbcnPnamesImpl, and getSchemaObject
 * supplies the one-slot layout table.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MgmtBcnPerbcnPnamesArrayImpl extends JaxbNode
   implements MgmtBcnPerbcnPnamesArray
{
   public MgmtBcnPerbcnPnamesArrayImpl() {
   }

    public MgmtBcnPerbcnPnamesArrayImpl(XMLDocument ownerDoc) {
        // Default element name and namespace for an array created fresh inside a document.
        super("mgmt_bcn_perbcn_pnames_array", "template", ownerDoc);
    }

    public MgmtBcnPerbcnPnamesArrayImpl(String localName,
                            String namespace,
                            XMLDocument ownerDoc) {
        super(localName, namespace, ownerDoc);
    }

    public MgmtBcnPerbcnPnamesArrayImpl(XMLElement element) {
        super(element);
    }
    
    /**
     * Index 0 has to match the slot populateNodeArray writes to.
     */
    public List getMgmtBcnPerbcnPnames() {
        return (List) super.getList("",
                    "",
                    this,
                   0);
    }

   public Object createJaxbNode(XMLNode domNode)
   {
      String localName = domNode.getLocalName();
      String namespace = domNode.getNamespaceURI();

      // A null namespace becomes empty so the equals checks below can compare it.
      if (namespace == null)
         namespace = "";
      
      // Only a template-namespace mgmt_bcn_perbcn_pnames node gets the typed wrapper.
      if ((localName.equals("mgmt_bcn_perbcn_pnames")) && (namespace.equals("template")))
         return new MgmtBcnPerbcnPnamesImpl((XMLElement) domNode);
      // An unqualified MgmtBcnPerbcnPnames node is read as a plain object from its text, and any
      // other node goes to the base factory.
      if ((localName.equals("MgmtBcnPerbcnPnames")) && (namespace.equals("")))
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

              // Text and CDATA nodes were skipped above, and of the elements only
              // template-namespace mgmt_bcn_perbcn_pnames children join slot 0.
              if ((localName != null) && (localName.equals("mgmt_bcn_perbcn_pnames")) && (namespace.equals("template")))
                 super.setNodeVectorValue("mgmt_bcn_perbcn_pnames",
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

   protected final static Object[] _MgmtBcnPerbcnPnames = new Object[0];

   /**
    * The outer table has one entry per list slot, here the single empty entry for slot 0.
    */
   protected final static Object[] _MgmtBcnPerbcnPnamesArray = new Object[]
   {
      _MgmtBcnPerbcnPnames
   };

   protected Object[] getSchemaObject()
   {
      return _MgmtBcnPerbcnPnamesArray;
   }
}
