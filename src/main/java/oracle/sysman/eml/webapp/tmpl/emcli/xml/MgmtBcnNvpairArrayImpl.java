/*
 * Backs the nvpair array element with one list slot that holds its property children.
 * populateNodeArray gathers each property child into slot 0. createJaxbNode decides what object
 * each child becomes, and getProperty returns the list kept in that slot.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MgmtBcnNvpairArrayImpl extends JaxbNode
                                        implements MgmtBcnNvpairArray {

    // Default constructor
    public MgmtBcnNvpairArrayImpl() {
        super();
    }

    public MgmtBcnNvpairArrayImpl(XMLDocument document) {
        super("mgmt_bcn_nvpair_array", "template", document);
    }

    public MgmtBcnNvpairArrayImpl(String qname, String uri, XMLDocument document) {
        super(qname, uri, document);
    }

    // Constructor taking in an XMLElement
    public MgmtBcnNvpairArrayImpl(XMLElement element) {
        super(element);
    }

    /**
     * Reads the list from slot 0, the same slot that populateNodeArray fills; the raw List carries
     * no element type.
     */
    public List getProperty() {
        return super.getList("", "", this, 0);
    }

    /**
     * A property element in the template namespace becomes a PropertyImpl wrapping that node. A
     * Property element with no namespace becomes a plain Object built from its text. Any other
     * node goes to the base class.
     */
    public Object createJaxbNode(XMLNode node) {
        String lname = node.getLocalName();
        String ns = node.getNamespaceURI();
        if (ns == null) ns = "";
        if (lname.equals("property") && ns.equals("template"))
            return new PropertyImpl((XMLElement)node);
        if (lname.equals("Property") && ns.equals(""))
            return super.createSimpleType("java.lang.Object", node.getText());
        return super.createJaxbNode(node);
    }

    public void populateNodeArray(XMLNode node) {
        int count = 0;
        XMLNode child = (XMLNode) node.getFirstChild();
        String lname, ns;
        while (child != null) {
            lname = child.getLocalName();
            ns = child.getNamespaceURI();
            if (lname == null) {
                child = (XMLNode) child.getNextSibling(); count++;continue;
            }
            if (ns == null) ns = "";
            // Each matching child is handed to slot 0 in document order; children in other
            // namespaces or with other names are passed over.
            if (lname != null && lname.equals("property")
                && ns.equals("template")) {
                super.setNodeVectorValue("property", "template", this, 0, child);
            }
            child = (XMLNode) child.getNextSibling(); count++;
        }
        super.populateNodeArray(node);
    }


    protected static final Object[] _Property = {};
    /**
     * A single slot whose entry is the empty _Property array, matching the one list at index 0.
     */
    protected static final Object[] _MgmtBcnNvpairArray = {_Property};

    protected Object[] getSchemaObject() {
        return _MgmtBcnNvpairArray;
    }
}
