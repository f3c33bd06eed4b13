/*
 * Binds a perbcn nvpair element that carries a bcn_guid attribute and one nvpairlist child. The
 * attribute is kept as text in the empty namespace through JaxbDatatypeConverter. The child lives
 * in slot 0, which the setter, the getter, populateNodeArray and the schema array all share.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Class stub for "MgmtBcnPerbcnNvpair" XMLElement 
 * as captured by the EM template framework
 */
public class MgmtBcnPerbcnNvpairTypeImpl extends JaxbNode
                                        implements MgmtBcnPerbcnNvpairType {

    // Default constructor
    public MgmtBcnPerbcnNvpairTypeImpl() {
        super();
    }

    /**
     * Uses the type name mgmt_bcn_perbcn_nvpairType, whereas MgmtBcnPerbcnNvpairImpl passes the
     * element name mgmt_bcn_perbcn_nvpair from its document constructor.
     */
    public MgmtBcnPerbcnNvpairTypeImpl(XMLDocument document) {
        super("mgmt_bcn_perbcn_nvpairType", "template", document);
    }

    public MgmtBcnPerbcnNvpairTypeImpl(String qname, String uri, XMLDocument document) {
        super(qname, uri, document);
    }

    // Constructor taking in an XMLElement
    public MgmtBcnPerbcnNvpairTypeImpl(XMLElement element) {
        super(element);
    }

    public void setBcnGuid(String bcnGuid) {
        super.setJaxbAttr("bcn_guid", "", JaxbDatatypeConverter.printString(bcnGuid));
    }
    public String getBcnGuid() {
        return JaxbDatatypeConverter.parseString(super.getJaxbAttr("bcn_guid", ""));
    }
    /**
     * The cast to JaxbNode means only implementations built on that base class, such as
     * MgmtBcnNvpairArrayImpl, can be stored.
     */
    public void setNvpairlist(MgmtBcnNvpairArray nvpairlist) {
        super.setElement("nvpairlist", "template", (JaxbNode)nvpairlist, 0);
    }
    /**
     * Passes a fresh MgmtBcnNvpairArrayImpl bound to this node's owner document, together with
     * slot 0.
     */
    public MgmtBcnNvpairArray getNvpairlist() {
        return (MgmtBcnNvpairArray) super.getElement("nvpairlist", "template",
            new MgmtBcnNvpairArrayImpl(getOwnerDocument()), 0);
    }

    /**
     * Only an nvpairlist child in the template namespace is placed, into slot 0; text nodes and
     * other children are passed over before the base class runs.
     */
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
            if (lname != null && lname.equals("nvpairlist")
                && ns.equals("template")) {
                super.setNodeArrayValue(0, child);
            }
            child = (XMLNode) child.getNextSibling(); count++;
        }
        super.populateNodeArray(node);
    }


    protected static final Object[] _MgmtBcnPerbcnNvpairType = {"nvpairlist"};

    protected Object[] getSchemaObject() {
        return _MgmtBcnPerbcnNvpairType;
    }
}
