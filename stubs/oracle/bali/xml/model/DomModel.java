// Stand-in for the XML editor's DOM model of a node: reformatSubtree re-indents the node's XML text
// (the whole document when no node is given) through the JDK's DOM parser and transformer,
// keeping comments, and puts the result in the node.
package oracle.bali.xml.model;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.bali.xml.addin.XMLSourceNode;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class DomModel {
    private final XMLSourceNode node;

    public DomModel(XMLSourceNode node) {
        this.node = node;
    }

    /** Re-indents the document; label names the edit (as an undo step would be named). */
    public void reformatSubtree(String label, Node subtree) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        Document doc = f.newDocumentBuilder().parse(new InputSource(new StringReader(node.getText())));
        strip(doc);
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
        t.setOutputProperty(OutputKeys.ENCODING, doc.getXmlEncoding() == null ? "UTF-8" : doc.getXmlEncoding());
        StringWriter w = new StringWriter();
        t.transform(new DOMSource(doc), new StreamResult(w));
        node.setText(w.toString());
    }

    /** Drops the white space between elements, so the indenting starts afresh. */
    private static void strip(Node n) {
        NodeList kids = n.getChildNodes();
        for (int i = kids.getLength() - 1; i >= 0; i--) {
            Node k = kids.item(i);
            if (k.getNodeType() == Node.TEXT_NODE && k.getNodeValue().trim().isEmpty() && kids.getLength() > 1)
                n.removeChild(k);
            else
                strip(k);
        }
    }
}
