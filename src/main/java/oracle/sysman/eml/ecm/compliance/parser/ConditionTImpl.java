/*
 * Wraps a condition element in the ConfigStd namespace whose three fields, Value, Property and
 * Operator, are all unqualified attributes read and written through the JaxbNode base with
 * JaxbDatatypeConverter string conversion. Because it has no child elements, _ConditionT is empty
 * and populateNodeArray records nothing into slots, leaving the work to the base class.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ConditionTImpl extends JaxbNode implements ConditionT {

    public ConditionTImpl(XMLDocument ownerDoc) {
        super("ConditionT", "http://www.oracle.com/DataCenter/ConfigStd", ownerDoc);
    }

    public ConditionTImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public ConditionTImpl(XMLElement node) {
        super(node);
    }

    
    public void setValue(String value) 
    {
        String lexval = JaxbDatatypeConverter.printString(value);
        // XML names are case-sensitive, so these capitalised attribute names must match the
        // document exactly, unlike the lowercase name attribute of ColumnTImpl.
        super.setJaxbAttr("Value", "", lexval);
    }

    public String getValue() 
    {
        String lexval = super.getJaxbAttr("Value", "");
        return JaxbDatatypeConverter.parseString(lexval);
    }

    public void setProperty(String value) 
    {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("Property", "", lexval);
    }

    public String getProperty() 
    {
        String lexval = super.getJaxbAttr("Property", "");
        return JaxbDatatypeConverter.parseString(lexval);
    }
    
    public void setOperator(String value) 
    {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("Operator", "", lexval);
    }

    public String getOperator() 
    {
        String lexval = super.getJaxbAttr("Operator", "");
        return JaxbDatatypeConverter.parseString(lexval);
    }

    public void populateNodeArray(XMLNode node) {
        XMLNode n = (XMLNode)node.getFirstChild();
        int i = 0;
        // Children are only stepped over: nodes without a local name are skipped and no name is
        // compared, since this type has no child slots.
        while (n != null) {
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
   
           n = (XMLNode)n.getNextSibling();
            i++;
        }
        super.populateNodeArray(node);
    }

    /**
     * Empty because every field is an attribute, so there is no slot for setNodeArrayValue to
     * fill.
     */
    static final Object[] _ConditionT = new Object[] {
        
     };

    protected Object[] getSchemaObject() {
        return _ConditionT;
    }
}
