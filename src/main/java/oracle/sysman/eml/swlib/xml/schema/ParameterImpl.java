/*
 * Wraps one XML "parameter" element of the software library schema as a typed JAXB node. The
 * element's text content is the parameter value. Its "name" and "revision" attributes, which have
 * no namespace, pass through the JAXB datatype converter: Java values become lexical strings on
 * set and are parsed back on get. An instance either creates a fresh element in an owner document
 * or wraps an existing XMLElement.
 */
package oracle.sysman.eml.swlib.xml.schema;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ParameterImpl extends JaxbNode implements Parameter
{
    public ParameterImpl()
    {
        /* empty */
    }

    /**
     * Creates a new element named "parameter" in the library namespace, owned by the given
     * document.
     */
    public ParameterImpl(XMLDocument ownerDoc)
    {
        super("parameter", "http://www.oracle.com/sysman/emgc/10gR2Library",
              ownerDoc);
    }

    public ParameterImpl(String name, String namespace, XMLDocument ownerDoc)
    {
        super(name, namespace, ownerDoc);
    }

    public ParameterImpl(XMLElement node)
    {
        super(node);
    }

    public void setValue(String value)
    {
        super.setJaxbStringValue(value);
    }

    public String getValue()
    {
        return super.getJaxbStringValue();
    }

    public void setName(String value)
    {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("name", "", lexval);
    }

    public String getName()
    {
        String lexval = super.getJaxbAttr("name", "");
        return JaxbDatatypeConverter.parseString(lexval);
    }

    /**
     * Stored as the lexical boolean the converter produces; isRevision parses that same attribute
     * back to a boolean.
     */
    public void setRevision(boolean value)
    {
        String lexval = JaxbDatatypeConverter.printBoolean(value);
        super.setJaxbAttr("revision", "", lexval);
    }

    public boolean isRevision()
    {
        String lexval = super.getJaxbAttr("revision", "");
        boolean value = JaxbDatatypeConverter.parseBoolean(lexval);
        return !value ? false : value;
    }

    public void populateNodeArray(XMLNode node)
    {

        for (XMLNode n = (XMLNode)node.getFirstChild();
            n != null; n = (XMLNode)n.getNextSibling())
        {

            String name = n.getLocalName();
            String namespace = n.getNamespaceURI();
            if (name == null)
                continue;
            if (namespace == null)
                namespace = "";

        }
        super.populateNodeArray(node);
    }

    /**
     * Shared empty array that getSchemaObject returns, so the JaxbNode base is given no schema
     * objects for this element.
     */
    protected static final Object[] _Parameter = new Object[0];

    protected Object[] getSchemaObject()
    {
        return _Parameter;
    }
}
