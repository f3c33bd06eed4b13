// Stand-in for the vendor XML parser's XMLDocument: a DOM Document (Batik's generic DOM, a served
// library whose node classes can be subclassed), with XPath selection handed on to javax.xml.xpath.
// Every node it makes is an XMLNode (elements are XMLElements).
package oracle.xml.parser.v2;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.batik.dom.AbstractDocument;
import org.apache.batik.dom.GenericCDATASection;
import org.apache.batik.dom.GenericComment;
import org.apache.batik.dom.GenericDOMImplementation;
import org.apache.batik.dom.GenericDocument;
import org.apache.batik.dom.GenericProcessingInstruction;
import org.apache.batik.dom.GenericText;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;
import org.w3c.dom.DOMException;

public class XMLDocument extends GenericDocument implements XMLNode {

    /** An empty document. */
    public XMLDocument() {
        super(null, GenericDOMImplementation.getDOMImplementation());
    }

    /** The encoding named in the document's XML declaration when it is printed. */
    public void setEncoding(String encoding) {
        setDocumentXmlEncoding(encoding);
    }

    /** The nodes that the XPath expression selects, with this document as the context node. */
    public NodeList selectNodes(String xpath) throws XSLException {
        try {
            return (NodeList) XPathFactory.newInstance().newXPath()
                .evaluate(xpath, this, XPathConstants.NODESET);
        } catch (XPathExpressionException e) {
            XSLException x = new XSLException(e.getMessage());
            x.initCause(e);
            throw x;
        }
    }

    protected Node newNode() {
        return new XMLDocument();
    }

    /** The child nodes (elements) of the document with that tag name, as XMLElement's lookup gives them. */
    public NodeList getChildrenByTagName(String name) {
        final java.util.List<Node> found = new java.util.ArrayList<Node>();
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


    public Element createElement(String name) {
        return new XMLElement(null, name, this);
    }

    public Element createElementNS(String namespace, String qualifiedName) {
        return new XMLElement(namespace == null || namespace.length() == 0 ? null : namespace, qualifiedName, this);
    }

    public org.w3c.dom.DocumentFragment createDocumentFragment() {
        return new XMLDocumentFragment(this);
    }

    public Text createTextNode(String data) {
        return new XMLText(data, this);
    }

    public Comment createComment(String data) {
        return new XMLComment(data, this);
    }

    public CDATASection createCDATASection(String data) {
        return new XMLCDATA(data, this);
    }

    public ProcessingInstruction createProcessingInstruction(String target, String data) {
        return new XMLPI(target, data, this);
    }

    private static class XMLText extends GenericText implements XMLNode {
        XMLText() {
        }

        XMLText(String data, AbstractDocument owner) {
            super(data, owner);
        }

        protected Text createTextNode(String data) {
            return getOwnerDocument().createTextNode(data);
        }

        protected Node newNode() {
            return new XMLText();
        }
    }

    private static class XMLComment extends GenericComment implements XMLNode {
        XMLComment() {
        }

        XMLComment(String data, AbstractDocument owner) {
            super(data, owner);
        }

        protected Node newNode() {
            return new XMLComment();
        }
    }

    private static class XMLCDATA extends GenericCDATASection implements XMLNode {
        XMLCDATA() {
        }

        XMLCDATA(String data, AbstractDocument owner) {
            super(data, owner);
        }

        protected Text createTextNode(String data) {
            return getOwnerDocument().createCDATASection(data);
        }

        protected Node newNode() {
            return new XMLCDATA();
        }
    }

    private static class XMLPI extends GenericProcessingInstruction implements XMLNode {
        XMLPI() {
        }

        XMLPI(String target, String data, AbstractDocument owner) {
            super(target, data, owner);
        }

        protected Node newNode() {
            return new XMLPI();
        }
    }

    /** Writes the document as XML text through the print driver. */
    public void print(XMLPrintDriver pd) throws java.io.IOException {
        pd.printDocument(this);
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

    Node adoptForeign(Node n) {
        return n != null && n.getOwnerDocument() != null && n.getOwnerDocument() != this ? adoptNode(n) : n;
    }
}
