/*
 * Maps the variable type onto a JaxbNode. The type carries only the name and value attributes and
 * no child elements. Both attributes are stored with an empty namespace: name converts through
 * printString/parseString, and value through printAnySimpleType/parseAnySimpleType.
 * populateNodeArray records no children, and the schema array is empty.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * JAXB implementation class for complex type variable-type.
 */
public class VariableTypeImpl
    extends JaxbNode
    implements VariableType
{
    public VariableTypeImpl()
    {
	}

    public VariableTypeImpl( XMLDocument doc ) 
    {
        super("variable", "template", doc);
    }

    public VariableTypeImpl( String tagName, String ns, XMLDocument doc )
    {
        super(tagName, ns, doc);
    }

    public VariableTypeImpl( XMLElement element )
    {
        super ( element );
    }

    /**
     * Set the value of attribute value.
     */
    public void setValue(String value)
    {
        // value goes through the anySimpleType converter instead of the string converter used for
        // name, and getValue reads it back with the matching parser.
        super.setJaxbAttr("value", "", JaxbDatatypeConverter.printAnySimpleType(value));
    }

    /**
     * Get the value of attribute value.
     */
    public String getValue()
    {
        return JaxbDatatypeConverter.parseAnySimpleType(super.getJaxbAttr("value", ""));
    }

    /**
     * Set the value of attribute name.
     */
    public void setName(String name)
    {
        super.setJaxbAttr("name", "", JaxbDatatypeConverter.printString(name));
    }

    /**
     * Get the value of attribute name.
     */
    public String getName()
    {
        return JaxbDatatypeConverter.parseString(super.getJaxbAttr("name", ""));
    }

    public void populateNodeArray( XMLNode n )
    {
        int i = 0;
        XMLNode ctrlNode = (XMLNode)n.getFirstChild();

        // No child name is tested inside the loop, so every child is passed over and the node is
        // left to super.populateNodeArray.
        while (ctrlNode != null) {
            String localName = ctrlNode.getLocalName();
            String ns = ctrlNode.getNamespaceURI();
            if (localName == null) {
               ctrlNode = (XMLNode)ctrlNode.getNextSibling();
               i++;
               continue;
            }
            if (ns == null)
               ns = "";
            
            ctrlNode = (XMLNode)ctrlNode.getNextSibling();
            i++;
        }
        super.populateNodeArray(n);
    }

    /**
     * This array is empty because the type declares no child elements to index.
     */
    static protected final Object[] _VariableType =  {
    };

    protected Object[] getSchemaObject()
    {
        return _VariableType;
    }
}
