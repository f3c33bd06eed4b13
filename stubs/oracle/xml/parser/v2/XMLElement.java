// Stand-in for the vendor XML parser's XMLElement: an element of its DOM (Batik's generic DOM, a
// served library whose node classes can be subclassed), with the vendor's child and name lookups.
package oracle.xml.parser.v2;

import java.util.ArrayList;
import java.util.List;

import org.apache.batik.dom.AbstractDocument;
import org.apache.batik.dom.GenericElementNS;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.DOMException;

public class XMLElement extends GenericElementNS implements XMLNode {

    protected XMLElement() {
    }

    /** An element of the document; namespace may be null. */
    public XMLElement(String namespace, String qualifiedName, AbstractDocument owner) {
        super(namespace, qualifiedName, owner);
    }

    protected Node newNode() {
        return new XMLElement();
    }

    /** The local name, or the whole name of an element made without namespaces. */
    public String getNodeLocalName() {
        String local = getLocalName();
        return local != null ? local : getNodeName();
    }

    /** The child elements (not deeper ones) of that tag name, in document order. */
    public NodeList getChildrenByTagName(String name) {
        final List<Node> found = new ArrayList<Node>();
        for (Node n = getFirstChild(); n != null; n = n.getNextSibling())
            if (n.getNodeType() == ELEMENT_NODE && name.equals(n.getNodeName()))
                found.add(n);
        return new NodeList() {
            public Node item(int i) {
                return i < found.size() ? found.get(i) : null;
            }

            public int getLength() {
                return found.size();
            }
        };
    }

    /** The document the element belongs to. */
    public XMLDocument getDocument() {
        return (XMLDocument) getOwnerDocument();
    }

    /** Inserting a node made by another document (e.g. by a NodeFactory) adopts it first, as the vendor's DOM does. */
    public Node appendChild(Node n) throws DOMException {
        return super.appendChild(adoptForeign(n));
    }

    public Node insertBefore(Node n, Node ref) throws DOMException {
        return super.insertBefore(adoptForeign(n), ref);
    }

    public Node replaceChild(Node n, Node old) throws DOMException {
        return super.replaceChild(adoptForeign(n), old);
    }

    private Node adoptForeign(Node n) {
        org.w3c.dom.Document d = getOwnerDocument();
        return n != null && d != null && n.getOwnerDocument() != null && n.getOwnerDocument() != d ? d.adoptNode(n) : n;
    }
}
