/*
 * Holds one step's fields as four unqualified attributes on a JaxbNode: step_number, step_type,
 * parent_name and name. Each setter prints its value to a string through JaxbDatatypeConverter
 * before storing it. Each getter parses the stored attribute back, so the values live only in the
 * XML attributes. No child elements are declared, so populateNodeArray records none and the schema
 * table is empty.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MgmtBcnStepTypeImpl extends JaxbNode
   implements MgmtBcnStepType
{
   public MgmtBcnStepTypeImpl() {
   }

    public MgmtBcnStepTypeImpl(XMLDocument ownerDoc) {
        super("mgmt_bcn_stepType", "template", ownerDoc);
    }

    public MgmtBcnStepTypeImpl(String localName,
                            String namespace,
                            XMLDocument ownerDoc) {
        super(localName, namespace, ownerDoc);
    }

    public MgmtBcnStepTypeImpl(XMLElement element) {
        super(element);
    }
    
    /**
     * The int is stored as its printed text form, and getStepNumber parses that text back to an
     * int.
     */
    public void setStepNumber(int value)
   {
      super.setJaxbAttr("step_number", "", JaxbDatatypeConverter.printInt(value));
   }

   public int getStepNumber()
   {
      return JaxbDatatypeConverter.parseInt(super.getJaxbAttr("step_number", ""));
   }

    /**
     * All attribute accessors use the empty namespace, so step_type, parent_name and name are
     * unqualified attributes.
     */
    public void setStepType(String value)
   {
      super.setJaxbAttr("step_type", "", JaxbDatatypeConverter.printString(value));
   }

    public String getStepType()
   {
      return JaxbDatatypeConverter.parseString(super.getJaxbAttr("step_type", ""));
   }

    public void setParentName(String value)
   {
      super.setJaxbAttr("parent_name", "", JaxbDatatypeConverter.printString(value));
   }

    public String getParentName()
   {
      return JaxbDatatypeConverter.parseString(super.getJaxbAttr("parent_name", ""));
   }

    public void setName(String value)
   {
      super.setJaxbAttr("name", "", JaxbDatatypeConverter.printString(value));
   }

    public String getName()
   {
      return JaxbDatatypeConverter.parseString(super.getJaxbAttr("name", ""));
   }

    /**
     * The walk records no child here, and all content is left for the base populateNodeArray call.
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
     * Empty because no child element slots are declared.
     */
    protected final static Object[] _MgmtBcnStepType = new Object[0];

    protected Object[] getSchemaObject()
    {
        return _MgmtBcnStepType;
    }
}
