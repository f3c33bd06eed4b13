/*
 * Backs the perbcn nvpair array element with one list slot for its property children.
 * populateNodeArray collects each matching property child into slot 0. createJaxbNode chooses the
 * object built for each child, and getProperty returns the list held in that slot. The mapping
 * matches the one used for the plain nvpair array.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MgmtBcnPerbcnNvpairArrayImpl extends JaxbNode
                                        implements MgmtBcnPerbcnNvpairArray {

    // Default constructor
    public MgmtBcnPerbcnNvpairArrayImpl() {
        super();
    }

    public MgmtBcnPerbcnNvpairArrayImpl(XMLDocument document) {
        super("mgmt_bcn_perbcn_nvpair_array", "template", document);
    }

    public MgmtBcnPerbcnNvpairArrayImpl(String qname, String uri, XMLDocument document) {
        super(qname, uri, document);
    }

    // Constructor taking in an XMLElement
    public MgmtBcnPerbcnNvpairArrayImpl(XMLElement element) {
        super(element);
    }

    /**
     * Returns the raw List from slot 0, the slot populateNodeArray fills.
     */
    public List getProperty() {
        return super.getList("", "", this, 0);
    }

    /**
     * A property element in the template namespace is wrapped as a PropertyImpl. A Property
     * element with no namespace becomes an Object built from its text. Anything else falls through
     * to the base class.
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
            // Only property elements in the template namespace reach slot 0; text nodes and
            // elements in other namespaces are skipped.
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
     * One slot, holding the empty _Property array, which lines up with the list index 0 used
     * above.
     */
    protected static final Object[] _MgmtBcnPerbcnNvpairArray = {_Property};

    protected Object[] getSchemaObject() {
        return _MgmtBcnPerbcnNvpairArray;
    }
}
