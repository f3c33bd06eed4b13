/*
 * Stores one entry as a JaxbNode whose bcn_guid is an unqualified attribute and whose propnames
 * child is a MgmtBcnNvpairArray element in the template namespace. The attribute accessors convert
 * through JaxbDatatypeConverter. The child lives in element slot 0, which populateNodeArray fills
 * from parsed children and which setPropnames and getPropnames write and read. getSchemaObject
 * names that slot.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MgmtBcnPerbcnPnamesTypeImpl extends JaxbNode
   implements MgmtBcnPerbcnPnamesType
{
   public MgmtBcnPerbcnPnamesTypeImpl() {
   }

    public MgmtBcnPerbcnPnamesTypeImpl(XMLDocument ownerDoc) {
        super("mgmt_bcn_perbcn_pnamesType", "template", ownerDoc);
    }

    public MgmtBcnPerbcnPnamesTypeImpl(String localName,
                            String namespace,
                            XMLDocument ownerDoc) {
        super(localName, namespace, ownerDoc);
    }

    public MgmtBcnPerbcnPnamesTypeImpl(XMLElement element) {
        super(element);
    }
   
   /**
    * Written with an empty namespace, so it is an unqualified attribute; getBcnGuid reads the same
    * name and namespace.
    */
   public void setBcnGuid(String value)
   {
      super.setJaxbAttr("bcn_guid", "", JaxbDatatypeConverter.printString(value));
   }

   public String getBcnGuid()
   {
      return JaxbDatatypeConverter.parseString(super.getJaxbAttr("bcn_guid", ""));
   }

    /**
     * Uses slot 0, the same slot getPropnames and populateNodeArray use. The argument must be a
     * JaxbNode, or the cast throws ClassCastException.
     */
    public void setPropnames(MgmtBcnNvpairArray propnames) {
        super.setElement("propnames",
            "template",
                       ((JaxbNode)propnames),
                     0);
    }

    /**
     * Builds a new empty MgmtBcnNvpairArrayImpl in the same owner document on every call and
     * passes it to the base lookup along with the name, namespace and slot.
     */
    public MgmtBcnNvpairArray getPropnames() {
        return (MgmtBcnNvpairArray) super.getElement("propnames",
                      "template",
              new MgmtBcnNvpairArrayImpl(getOwnerDocument()),
                      0);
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

              // Each template-namespace propnames child is passed to slot 0; other elements are
              // not recorded here.
              if ((localName != null) && (localName.equals("propnames")) && (namespace.equals("template")))
                 super.setNodeArrayValue(0, node);              

              index++;
           }

           node = (XMLNode) node.getNextSibling();
        }         
        
        super.populateNodeArray(parent);
    }
   
   /**
    * Its single name lines up with slot 0 used by the propnames accessors.
    */
   protected final static Object[] _MgmtBcnPerbcnPnamesType = new Object[]
{
   "propnames"
};

   protected Object[] getSchemaObject()
   {
      return _MgmtBcnPerbcnPnamesType;
   }
}
