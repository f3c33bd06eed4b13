/*
 * Maps variables-type, a list of repeated variable children, onto a JaxbNode. getVariable returns
 * the list at index 0, which matches the single entry of _VariablesType. populateNodeArray passes
 * each matching parsed child to setNodeVectorValue for that index. createJaxbNode turns a child
 * node into a VariableImpl, a simple-type object, or whatever the base class builds.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * JAXB implementation class for complex type variables-type.
 */
public class VariablesTypeImpl
    extends JaxbNode
    implements VariablesType
{
    public VariablesTypeImpl()
    {
	}

    public VariablesTypeImpl( XMLDocument doc ) 
    {
        super("variables", "template", doc);
    }

    public VariablesTypeImpl( String tagName, String ns, XMLDocument doc )
    {
        super(tagName, ns, doc);
    }

    public VariablesTypeImpl( XMLElement element )
    {
        super ( element );
    }

    /**
     * Get the list of elements for element variable.
     */
    public List getVariable()
    {
        return super.getList("variable", "template", this, 0);
    }

    /**
     * Creates a JaxbNode for complexType/simpleType/element variable
     */
    public Object createJaxbNode( XMLNode n )
    {
        String localName = n.getLocalName();
        String ns = n.getNamespaceURI();
        if (ns == null)
            ns = "";
        {
            // Matching is case-sensitive. A <variable> in namespace template becomes a
            // VariableImpl wrapping that element, while a <Variable> with no namespace falls to
            // the next check.
            if (localName.equals("variable") && ns.equals("template")) 
                return new VariableImpl( (XMLElement)n );
        }
        // The node's text is handed to createSimpleType with the type name java.lang.Object.
        if (localName.equals("Variable") && ns.equals("")) 
            return super.createSimpleType("java.lang.Object", ((XMLNode)n).getText());
        return super.createJaxbNode(n);
    }

    public void populateNodeArray( XMLNode n )
    {
        int i = 0;
        XMLNode ctrlNode = (XMLNode)n.getFirstChild();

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
            {
                // Each matching child triggers one call. For example, three <variable> children in
                // namespace template make three setNodeVectorValue calls on list index 0.
                if (localName != null && localName.equals("variable") && ns.equals("template")) 
                    super.setNodeVectorValue("variable", "template", this, 0, ctrlNode);
            }
            ctrlNode = (XMLNode)ctrlNode.getNextSibling();
            i++;
        }
        super.populateNodeArray(n);
    }

    static protected final Object[] _Variable =  {
    };

    static protected final Object[] _VariablesType =  {
        VariablesTypeImpl._Variable,
    };

    protected Object[] getSchemaObject()
    {
        return _VariablesType;
    }
}
