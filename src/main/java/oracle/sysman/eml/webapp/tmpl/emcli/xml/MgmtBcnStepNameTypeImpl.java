/*
 * Stores a step name as the unqualified name attribute of a JaxbNode and converts it through
 * JaxbDatatypeConverter on each get and set. The type declares no child elements, so
 * populateNodeArray records none and its schema table is empty.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MgmtBcnStepNameTypeImpl extends JaxbNode
   implements MgmtBcnStepNameType
{
   public MgmtBcnStepNameTypeImpl() {
   }

    public MgmtBcnStepNameTypeImpl(XMLDocument ownerDoc) {
        super("mgmt_bcn_step_nameType", "template", ownerDoc);
    }

    public MgmtBcnStepNameTypeImpl(String localName,
                            String namespace,
                            XMLDocument ownerDoc) {
        super(localName, namespace, ownerDoc);
    }

    public MgmtBcnStepNameTypeImpl(XMLElement element) {
        super(element);
    }
    
    /**
     * The attribute namespace is empty, so the value is written as an unqualified name attribute
     * that getName reads back.
     */
    public void setName(String value)
   {
      super.setJaxbAttr("name", "", JaxbDatatypeConverter.printString(value));
   }

   public String getName()
   {
      return JaxbDatatypeConverter.parseString(super.getJaxbAttr("name", ""));
   }    

    /**
     * The loop only steps over children and sets their namespaces to empty where missing. Every
     * child is left for the base populateNodeArray call at the end.
     */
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

              index++;
           }

           node = (XMLNode) node.getNextSibling();
        }
        super.populateNodeArray(parent);
    }

   /**
    * Empty because this type declares no child element slots.
    */
   protected final static Object[] _MgmtBcnStepNameType = new Object[0];
    
   protected Object[] getSchemaObject()
   {
      return _MgmtBcnStepNameType;
   }
}
