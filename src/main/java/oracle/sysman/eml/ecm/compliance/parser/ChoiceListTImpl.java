/*
 * JAXB binding for a list of choices, made of a mustMatch attribute with no namespace and repeated
 * Choice elements in the ConfigStd namespace. populateNodeArray collects every Choice child under
 * list slot 0 and then calls the base class. getChoice returns the list held in that slot.
 * createJaxbNode turns a Choice node into its text as a String.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ChoiceListTImpl
    extends JaxbNode
    implements ChoiceListT
{
    public ChoiceListTImpl(XMLDocument ownerDoc)
    {
        super("ChoiceListT", "http://www.oracle.com/DataCenter/ConfigStd", ownerDoc);
    }
    
    public ChoiceListTImpl(String name, String nsuri, XMLDocument ownerDoc)
    {
        super(name, nsuri, ownerDoc);
    }
    
    
    public ChoiceListTImpl(XMLElement elem)
    {
        super(elem);
    }
    
    
    public void setMustMatch(String value)
{
    String lexval = JaxbDatatypeConverter.printString(value);
    // The attribute is stored with an empty namespace, unlike the child elements, which use the
    // ConfigStd namespace.
    super.setJaxbAttr("mustMatch", "", lexval);
}

    
    
    public String getMustMatch()
{
    String lexval = super.getJaxbAttr("mustMatch", "");
    String value = JaxbDatatypeConverter.parseString(lexval);
    // A null parsed value is reported as the string "false", so callers always get a value to
    // compare against "true".
    return value == null ? "false" : value;
}
    
    
    public List getChoice()
    {
        // Slot 0 is the same slot that populateNodeArray fills and that _ChoiceListT describes.
        return super.getList("Choice", "http://www.oracle.com/DataCenter/ConfigStd", this, 0);
    }

    public Object createJaxbNode(XMLNode aNode)
    {
        String lname = aNode.getLocalName();
        String uri = aNode.getNamespaceURI();
        if (uri == null)
        {
            uri = "";
        }
        
        // Choice values are plain strings; any other node maps to null below.
        if (lname.equals("Choice") && uri.equals("http://www.oracle.com/DataCenter/ConfigStd"))
        {
            return super.createSimpleType("java.lang.String", aNode.getText());
        }
        
        return null;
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
            
            // Nodes without a local name, such as text between elements, are passed over.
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
                if (lname.equals("Choice") &&
                    uri.equals("http://www.oracle.com/DataCenter/ConfigStd"))
                {
                    // select the correct slot of the nodearray
                    super.setNodeVectorValue("Choice", "http://www.oracle.com/DataCenter/ConfigStd", this, 0, child);
                }
                
            }
            
            child = (XMLNode)child.getNextSibling();
            dad++;
        }

// invoke the following for Anys to work correctly
        
        super.populateNodeArray(theNode);
    }
    
    static final Object[] _Choice = 
    {
    };

    /**
     * Holds one entry, matching list slot 0 used by getChoice.
     */
    static final Object[] _ChoiceListT = 
    {
        _Choice
    };
    
    protected Object[] getSchemaObject()
    {
        return _ChoiceListT;
    }
    
    
}
