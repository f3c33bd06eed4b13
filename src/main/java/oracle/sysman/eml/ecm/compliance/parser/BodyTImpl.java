/*
 * JAXB binding for the body of a configuration standard, which holds RuleFolder, Rule and Include
 * elements of the ConfigStd namespace. populateNodeArray walks the DOM children and registers
 * every matching child under list slot 0, whatever its kind, then calls the base class.
 * getBodyElement returns the list kept in that same slot 0. createJaxbNode maps a DOM node to a
 * typed wrapper (BodyElementRuleFolderImpl, BodyElementRuleImpl or BodyElementIncludeImpl), or to
 * a String for an unqualified BodyElement node. getSchemaObject describes the single list slot.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class BodyTImpl
    extends JaxbNode
    implements BodyT
{
    public BodyTImpl(XMLDocument ownerDoc)
    {
        super("BodyT", "http://www.oracle.com/DataCenter/ConfigStd", ownerDoc);
    }
    
    public BodyTImpl(String name, String nsuri, XMLDocument ownerDoc)
    {
        super(name, nsuri, ownerDoc);
    }
    
    
    public BodyTImpl(XMLElement elem)
    {
        super(elem);
    }
    
    
    public List getBodyElement()
    {
        // Slot 0 is the one populateNodeArray fills for all three element kinds, so a single list
        // carries folders, rules and includes together.
        return super.getList("", "", this, 0);
    }

    public Object createJaxbNode(XMLNode aNode)
    {
        String lname = aNode.getLocalName();
        String uri = aNode.getNamespaceURI();
        // A node with no namespace is compared as "", so the equals checks below work without null
        // tests.
        if (uri == null)
        {
            uri = "";
        }
        
        // An unqualified BodyElement node is returned as its text wrapped as a String rather than
        // as an element object.
        if (lname.equals("BodyElement") && uri.equals(""))
        {
            return super.createSimpleType("java.lang.String", aNode.getText());
        }
        
        if (lname != null)
        {
            if (lname.equals("RuleFolder") &&
                uri.equals("http://www.oracle.com/DataCenter/ConfigStd"))
            {
                // Children are wrapped in the BodyElement types, which extend the base T types.
                return new BodyElementRuleFolderImpl((XMLElement)aNode);
            }
            
            if (lname.equals("Rule") &&
                uri.equals("http://www.oracle.com/DataCenter/ConfigStd"))
            {
                return new BodyElementRuleImpl((XMLElement)aNode);
            }
            
            if (lname.equals("Include") &&
                uri.equals("http://www.oracle.com/DataCenter/ConfigStd"))
            {
                return new BodyElementIncludeImpl((XMLElement)aNode);
            }
            
        }
        
        
        // Any other name, or one of these names in another namespace, maps to null.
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
                if (lname.equals("RuleFolder") &&
                    uri.equals("http://www.oracle.com/DataCenter/ConfigStd"))
                {
                    // select the correct slot of the nodearray
                    super.setNodeVectorValue("RuleFolder", "http://www.oracle.com/DataCenter/ConfigStd", this, 0, child);
                }
                
                if (lname.equals("Rule") &&
                    uri.equals("http://www.oracle.com/DataCenter/ConfigStd"))
                {
                    // select the correct slot of the nodearray
                    super.setNodeVectorValue("Rule", "http://www.oracle.com/DataCenter/ConfigStd", this, 0, child);
                }
                
                if (lname.equals("Include") &&
                    uri.equals("http://www.oracle.com/DataCenter/ConfigStd"))
                {
                    // select the correct slot of the nodearray
                    super.setNodeVectorValue("Include", "http://www.oracle.com/DataCenter/ConfigStd", this, 0, child);
                }
                
            }
            
            child = (XMLNode)child.getNextSibling();
            dad++;
        }

// invoke the following for Anys to work correctly
        
        super.populateNodeArray(theNode);
    }
    
    /**
     * Empty descriptor for the single body element list.
     */
    static final Object[] _BodyElement = 
    {
    };

    /**
     * Holds one entry, matching slot 0 used by getBodyElement and populateNodeArray.
     */
    static final Object[] _BodyT = 
    {
        _BodyElement
    };
    
    protected Object[] getSchemaObject()
    {
        return _BodyT;
    }
    
    
}
