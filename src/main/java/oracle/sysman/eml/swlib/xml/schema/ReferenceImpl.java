/*
 * Implements Reference on a JAXB node for an XML "reference" element. The text content holds the
 * value. The type, referBy and name attributes, all without a namespace, are stored as strings
 * passed through the JAXB datatype converter on each set and get. A new element can be created in
 * an owner document under the library namespace, or an existing XMLElement can be wrapped; after
 * that the accessors read and write that element directly.
 */
package oracle.sysman.eml.swlib.xml.schema;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ReferenceImpl extends JaxbNode implements Reference
{
    public ReferenceImpl()
    {
        /* empty */
    }

    /**
     * Uses the default element name "reference" in the library namespace.
     */
    public ReferenceImpl(XMLDocument ownerDoc)
    {
        super("reference", "http://www.oracle.com/sysman/emgc/10gR2Library",
              ownerDoc);
    }

    public ReferenceImpl(String name, String namespace, XMLDocument ownerDoc)
    {
        super(name, namespace, ownerDoc);
    }

    /**
     * Wraps an element that is already parsed instead of creating a new one.
     */
    public ReferenceImpl(XMLElement node)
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

    public void setType(String value)
    {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("type", "", lexval);
    }

    public String getType()
    {
        String lexval = super.getJaxbAttr("type", "");
        return JaxbDatatypeConverter.parseString(lexval);
    }

    /**
     * Writes the attribute spelled "referBy"; getReferBy reads the same spelling, so both must
     * stay in step.
     */
    public void setReferBy(String value)
    {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("referBy", "", lexval);
    }

    public String getReferBy()
    {
        String lexval = super.getJaxbAttr("referBy", "");
        return JaxbDatatypeConverter.parseString(lexval);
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
     * Shared empty array that getSchemaObject returns; no schema objects are handed to the base
     * for this element.
     */
    protected static final Object[] _Reference = new Object[0];

    protected Object[] getSchemaObject()
    {
        return _Reference;
    }
}
