/*
 * Wraps an event settings element in the ConfigStd namespace holding two text children, Message in
 * slot 0 and ClearMessage in slot 1. Setters convert with JaxbDatatypeConverter.printString and
 * store through setJaxbElement; getters read the slot and convert back, returning the parsed value
 * with no default. populateNodeArray binds existing children to those slots, then calls the base.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class EventSettingsTImpl extends JaxbNode implements EventSettingsT {

    public EventSettingsTImpl(XMLDocument ownerDoc) {
        super("EventSettingsT", "http://www.oracle.com/DataCenter/ConfigStd", ownerDoc);
    }

    public EventSettingsTImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public EventSettingsTImpl(XMLElement node) {
        super(node);
    }

   
    public void setMessage(String value) 
    {
        String lexval = JaxbDatatypeConverter.printString(value);
        // Slot 0 must match the index of "Message" in _EventSettingsT and the setNodeArrayValue(0,
        // n) call below.
        super.setJaxbElement("Message", "http://www.oracle.com/DataCenter/ConfigStd", lexval, 0);
    }

    public String getMessage() 
    {
        // Unlike ColumnTImpl.getIsHidden, no default is substituted, so a null parse result
        // reaches the caller as null.
        String lexval = super.getJaxbElement("Message", "http://www.oracle.com/DataCenter/ConfigStd", 0);
        return JaxbDatatypeConverter.parseString(lexval);
    }

    public void setClearMessage(String value) 
    {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbElement("ClearMessage", "http://www.oracle.com/DataCenter/ConfigStd", lexval, 1);
    }

    public String getClearMessage() 
    {
        String lexval = super.getJaxbElement("ClearMessage", "http://www.oracle.com/DataCenter/ConfigStd", 1);
        return JaxbDatatypeConverter.parseString(lexval);
    }

    public void populateNodeArray(XMLNode node) {
        XMLNode n = (XMLNode)node.getFirstChild();
        int i = 0;
        while (n != null) {
            String name = n.getLocalName();
            String namespace = n.getNamespaceURI();
            // Nodes without a local name, such as text between elements, are skipped.
            if (name == null)
            {
                n = (XMLNode)n.getNextSibling();
                i++;
                continue;
            }
            // A missing namespace becomes "" so the equals checks cannot throw; such a child
            // matches neither slot.
            if (namespace == null)
                namespace = "";
                if (((name != null) && (name.equals("Message")) && (namespace.equals("http://www.oracle.com/DataCenter/ConfigStd"))))
                {
                    super.setNodeArrayValue(0,n);
                }
	    
                if (((name != null) && (name.equals("ClearMessage")) && (namespace.equals("http://www.oracle.com/DataCenter/ConfigStd"))))
                {
                    super.setNodeArrayValue(1,n);
                }
	    
	    n = (XMLNode)n.getNextSibling();
            i++;
        }
        super.populateNodeArray(node);
    }

    /**
     * Names in slot order, Message at 0 and ClearMessage at 1, matching the indices used by the
     * accessors and by populateNodeArray.
     */
    static final Object[] _EventSettingsT = new Object[] {
            "Message",
            "ClearMessage",
     };

    protected Object[] getSchemaObject() {
        return _EventSettingsT;
    }
}
