/*
 * JAXB binding for a change-advisor tag made of three string child elements, Type, Subtype and
 * Reason, in the ConfigStd namespace. Each has a fixed slot: 0, 1 and 2. populateNodeArray records
 * each matching DOM child in its slot before calling the base class. Getters read a slot's lexical
 * text and convert it with JaxbDatatypeConverter.parseString, and setters convert with printString
 * and store the result. The slot numbers used by the setters, the getters, populateNodeArray and
 * the order of _ChangeAdvisorTagT must stay in step; Reason, for example, is slot 2 in all four
 * places.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ChangeAdvisorTagTImpl
    extends JaxbNode
    implements ChangeAdvisorTagT
{
    public ChangeAdvisorTagTImpl(XMLDocument ownerDoc)
    {
        super("ChangeAdvisorTagT", "http://www.oracle.com/DataCenter/ConfigStd", ownerDoc);
    }
    
    public ChangeAdvisorTagTImpl(String name, String nsuri, XMLDocument ownerDoc)
    {
        super(name, nsuri, ownerDoc);
    }
    
    
    public ChangeAdvisorTagTImpl(XMLElement elem)
    {
        super(elem);
    }
    
    
    public void setType(String value)
    {
        // printString turns the value into its lexical form before it is stored in slot 0.
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbElement("Type", "http://www.oracle.com/DataCenter/ConfigStd", lexval, 0);
    }


    public String getType()
    {
        // Reads slot 0, the same slot populateNodeArray fills from a Type child, and parses the
        // text back into a String.
        String lexval = super.getJaxbElement("Type", "http://www.oracle.com/DataCenter/ConfigStd", 0);
        String value = JaxbDatatypeConverter.parseString(lexval);
        return value;
    }
    
    public void setSubtype(String value)
    {
        String lexval = JaxbDatatypeConverter.printString(value);
        // Subtype uses slot 1 in both the setter and the getter, matching populateNodeArray.
        super.setJaxbElement("Subtype", "http://www.oracle.com/DataCenter/ConfigStd", lexval, 1);
    }


    public String getSubtype()
    {
        String lexval = super.getJaxbElement("Subtype", "http://www.oracle.com/DataCenter/ConfigStd", 1);
        String value = JaxbDatatypeConverter.parseString(lexval);
        return value;
    }
    
    public void setReason(String value)
    {
        String lexval = JaxbDatatypeConverter.printString(value);
        // Reason uses slot 2 in both the setter and the getter, matching populateNodeArray.
        super.setJaxbElement("Reason", "http://www.oracle.com/DataCenter/ConfigStd", lexval, 2);
    }


    public String getReason()
    {
        String lexval = super.getJaxbElement("Reason", "http://www.oracle.com/DataCenter/ConfigStd", 2);
        String value = JaxbDatatypeConverter.parseString(lexval);
        return value;
    }
   
    
    public void populateNodeArray(XMLNode theNode)
    {
        XMLNode child;
        child = (XMLNode)theNode.getFirstChild();
        int dad = 0;
        
        while (child != null)
        {
            String lname = child.getLocalName();
            String uri = child.getNamespaceURI();
            
            // Children without a local name, such as text or whitespace, take no slot.
            if (lname == null)
            {
                child = (XMLNode)child.getNextSibling();
                dad++;
                continue;
            }
            
            if (uri == null)
            {
                uri = "";
            }
            
            
            if (lname != null)
            {
                // The name and namespace must both match; children with other names or namespaces
                // get no slot in this loop.
                if (lname.equals("Type") &&
                    uri.equals("http://www.oracle.com/DataCenter/ConfigStd"))
                {
                    super.setNodeArrayValue(0, child);
                }
                
                if (lname.equals("Subtype") &&
                    uri.equals("http://www.oracle.com/DataCenter/ConfigStd"))
                {
                    super.setNodeArrayValue(1, child);
                }
                
                if (lname.equals("Reason") &&
                    uri.equals("http://www.oracle.com/DataCenter/ConfigStd"))
                {
                    super.setNodeArrayValue(2, child);
                }
                
            }
            
            child = (XMLNode)child.getNextSibling();
            dad++;
        }

// invoke the following for Anys to work correctly
        
        super.populateNodeArray(theNode);
    }
    
    
    /**
     * Each name's position in this array equals its slot index: Type 0, Subtype 1, Reason 2.
     */
    static final Object[] _ChangeAdvisorTagT = 
    {
        "Type",
        "Subtype",
        "Reason"
    };
    
    protected Object[] getSchemaObject()
    {
        return _ChangeAdvisorTagT;
    }
    
    
}
