/*
 * Binds a TestT element whose content is plain text plus a type attribute, using the JaxbNode base
 * class. The value is read and written as the element's own string content. The type attribute
 * reads as "DMQL" when its parsed value is null. TestT has no child element slots, so its schema
 * array is empty.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class TestTImpl
  extends JaxbNode
  implements TestT {

    public TestTImpl(XMLDocument ownerDoc) {
        super("TestT", "http://www.oracle.com/DataCenter/ConfigStd", ownerDoc);
    }

    public TestTImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public TestTImpl(XMLElement node) {
        super(node);
    }

    /**
     * Goes through setJaxbStringValue rather than a slot, since the value is this element's own
     * content.
     */
    public void setValue(java.lang.String value) {
        super.setJaxbStringValue(value);
    }

    public java.lang.String getValue(
    ) {
        java.lang.String value = super.getJaxbStringValue();
        return value;
    }

    public void setType(java.lang.String value) {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("type", "", lexval);
    }

    /**
     * Returns "DMQL" when the parsed value is null; the default is not written into the attribute.
     */
    public java.lang.String getType(
    ) {
        String lexval = super.getJaxbAttr("type", "");
        java.lang.String _defaultVal = "DMQL";
        java.lang.String value = JaxbDatatypeConverter.parseString(lexval);
        return (value == null) ? _defaultVal : value;
    }

    /**
     * Visits each child but sets no slot, because TestT declares no child elements; only the final
     * base call does any work.
     */
    @Override
    public void populateNodeArray(XMLNode node) {
        XMLNode n = (XMLNode) node.getFirstChild();
        int i = 0;
        while (n != null) {
            String name = n.getLocalName();
            String namespace = n.getNamespaceURI();
            if (name == null) {
                n = (XMLNode) n.getNextSibling();
                i++;
                continue;
            }
            if (namespace == null) {
                namespace = "";
            }
            n = (XMLNode) n.getNextSibling();
            i++;
        }
        super.populateNodeArray(node);
    }

    /**
     * Empty because TestT has no child elements, which matches populateNodeArray recording
     * nothing.
     */
    static final Object[] _TestT = {

    };

    protected Object[] getSchemaObject() {
        return _TestT;
    }

}
