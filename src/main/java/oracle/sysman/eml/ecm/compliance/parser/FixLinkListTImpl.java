/*
 * Wraps a ConfigStd element holding a repeating list of FixLink children, exposed as one List
 * through the JaxbNode base instead of fixed single-value slots. getFixLink, populateNodeArray and
 * the schema array all refer to slot 0, and createJaxbNode turns a FixLink element into a
 * FixLinkTImpl wrapper.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class FixLinkListTImpl extends JaxbNode implements FixLinkListT {

    public FixLinkListTImpl(XMLDocument ownerDoc) {
        super("FixLinkListT", "http://www.oracle.com/DataCenter/ConfigStd", ownerDoc);
    }

    public FixLinkListTImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public FixLinkListTImpl(XMLElement node) {
        super(node);
    }

    /**
     * This method returns a Java List.
     * Returned list is live and can be directly 'get', 'set',
     * 'add', 'remove' etc. objects of FixLink type.
     *
     * @return the FixLink List object.
     */
    public List getFixLink() {
        // Passes this node, the FixLink element name, the ConfigStd namespace and slot 0 to the
        // base.
        return super.getList("FixLink", "http://www.oracle.com/DataCenter/ConfigStd", this, 0);
    }
    
    public Object createJaxbNode(XMLNode node) {
        String name = node.getLocalName();
        String namespace = node.getNamespaceURI();
        if (namespace == null)
            namespace = "";
        // Returns null for any node that is not FixLink in the ConfigStd namespace, for example a
        // FixLink element with no namespace, whose namespace was set to "" above.
        if (!(name.equals("FixLink")) || !(namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")))
        {
            return null;
	}
        FixLinkTImpl obj = new FixLinkTImpl((XMLElement)node);
        return obj;
    }

    public void populateNodeArray(XMLNode node) {
        XMLNode n = (XMLNode)node.getFirstChild();
        int i = 0;
        while (n != null) {
            String name = n.getLocalName();
            String namespace = n.getNamespaceURI();
            if (name == null)
            {
                n = (XMLNode)n.getNextSibling();
                i++;
                continue;
            }
            if (namespace == null)
                namespace = "";
                // Every matching child is handed to setNodeVectorValue in document order, one call
                // each, rather than stored in a single slot as in FixLinkTImpl.
                if (((name != null) && (name.equals("FixLink")) && (namespace.equals("http://www.oracle.com/DataCenter/ConfigStd"))))
                {
                    super.setNodeVectorValue("FixLink", "http://www.oracle.com/DataCenter/ConfigStd", this, 0, n);
                }
	    
            
            n = (XMLNode)n.getNextSibling();
            i++;
        }
        super.populateNodeArray(node);
    }

    static final Object[] _FixLink = new Object[] {
    };

    /**
     * Its single entry, at index 0, is the nested _FixLink array instead of a name string; index 0
     * is also the slot used by getList and setNodeVectorValue.
     */
    static final Object[] _FixLinkListT = new Object[] {
            FixLinkListTImpl._FixLink,
    };

    protected Object[] getSchemaObject() {
        return _FixLinkListT;
    }
}
