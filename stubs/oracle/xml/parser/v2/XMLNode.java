// Stand-in for the vendor XML parser's XMLNode: what every node of its DOM adds to
// org.w3c.dom.Node (text, printing, XPath selection). The selection hands on to javax.xml.xpath,
// the printing to the JDK's identity transformer.
package oracle.xml.parser.v2;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Iterator;

import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public interface XMLNode extends Node {

    /** The text the node holds: for an element or a document, all the text inside it. */
    default String getText() {
        return getTextContent();
    }

    /** The nodes that the XPath expression selects, with this node as the context node. */
    default NodeList selectNodes(String xpath) throws XSLException {
        return (NodeList) select(xpath, null, XPathConstants.NODESET);
    }

    /** The nodes selected, with the resolver giving the namespaces of the expression's prefixes. */
    default NodeList selectNodes(String xpath, NSResolver resolver) throws XSLException {
        return (NodeList) select(xpath, resolver, XPathConstants.NODESET);
    }

    /** The first node that the XPath expression selects from this node, or null. */
    default Node selectSingleNode(String xpath) throws XSLException {
        return (Node) select(xpath, null, XPathConstants.NODE);
    }

    default Node selectSingleNode(String xpath, NSResolver resolver) throws XSLException {
        return (Node) select(xpath, resolver, XPathConstants.NODE);
    }

    /** Writes the node as XML text (UTF-8). */
    default void print(OutputStream out) throws java.io.IOException {
        write(this, new StreamResult(out));
        out.flush();
    }

    /** Writes the node as XML text. */
    default void print(PrintWriter out) throws java.io.IOException {
        write(this, new StreamResult(out));
        out.flush();
    }

    private Object select(String xpath, final NSResolver resolver, QName kind) throws XSLException {
        XPath x = XPathFactory.newInstance().newXPath();
        if (resolver != null)
            x.setNamespaceContext(new NamespaceContext() {
                public String getNamespaceURI(String prefix) { return resolver.resolveNamespacePrefix(prefix); }
                public String getPrefix(String uri) { return null; }
                public Iterator<String> getPrefixes(String uri) { return null; }
            });
        try {
            return x.evaluate(xpath, this, kind);
        } catch (XPathExpressionException e) {
            XSLException xe = new XSLException(e.getMessage());
            xe.initCause(e);
            throw xe;
        }
    }

    private static void write(Node node, Result out) throws java.io.IOException {
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            // a document begins with an XML declaration once its encoding is set (setEncoding); one built in memory prints
            // as its elements alone, as documents written one after another into one text are (a host configuration's
            // component documents in its snapshot file, which its import splits at their root elements)
            if (node.getNodeType() != Node.DOCUMENT_NODE || ((org.w3c.dom.Document)node).getXmlEncoding() == null)
                t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            t.transform(new DOMSource(node), out);
        } catch (TransformerException e) {
            throw new java.io.IOException(e.getMessage(), e);
        }
    }
}
