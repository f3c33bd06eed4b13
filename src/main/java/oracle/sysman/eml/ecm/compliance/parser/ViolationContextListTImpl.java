/*
 * Binds a ViolationContextListT element whose only content is a repeated Column child in the
 * ConfigStd namespace. populateNodeArray adds each matching child under slot 0, and getColumn
 * returns the list for that slot. createJaxbNode turns a Column element into a ColumnTImpl. The
 * schema array holds one nested entry for slot 0.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ViolationContextListTImpl
  extends JaxbNode
  implements ViolationContextListT {

    public ViolationContextListTImpl(XMLDocument ownerDoc) {
        super("ViolationContextListT", "http://www.oracle.com/DataCenter/ConfigStd", ownerDoc);
    }

    public ViolationContextListTImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public ViolationContextListTImpl(XMLElement node) {
        super(node);
    }

    /**
     * Returns the list for slot 0, passing this node, whose createJaxbNode maps Column elements to
     * ColumnTImpl objects. The list is a raw List, so callers must cast its elements themselves.
     */
    public List getColumn(
    ) {
        List list = super.getList("Column", "http://www.oracle.com/DataCenter/ConfigStd", this, 0);
        return list;
    }

    /**
     * Returns a ColumnTImpl wrapping node when it is a Column in the ConfigStd namespace, and null
     * for anything else. The node must have a local name, because name.equals is called without a
     * null check.
     */
    @Override
    public Object createJaxbNode(XMLNode node) {
        String name = node.getLocalName();
        String namespace = node.getNamespaceURI();
        if (namespace == null) {
            namespace = "";
        }
        if (name.equals("Column") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
            ColumnTImpl obj = new ColumnTImpl((XMLElement) node);
            return obj;
        }
        return null;
    }

    /**
     * Unlike the single-value slots in StandardTImpl, Column children go to setNodeVectorValue
     * under slot 0, one call per child in document order.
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
            if (name != null && name.equals("Column") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
                super.setNodeVectorValue("Column", "http://www.oracle.com/DataCenter/ConfigStd", this, 0, n);
            }
            n = (XMLNode) n.getNextSibling();
            i++;
        }
        super.populateNodeArray(node);
    }

    static final Object[] _Column = {

    };

    /**
     * Holds one entry per slot; index 0 is the nested _Column array, matching the slot used by
     * getColumn and populateNodeArray.
     */
    static final Object[] _ViolationContextListT = {
        _Column
    };

    protected Object[] getSchemaObject() {
        return _ViolationContextListT;
    }

}
