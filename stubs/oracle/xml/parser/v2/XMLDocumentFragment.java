// Stand-in for the vendor XML parser's XMLDocumentFragment: a document fragment of its DOM (Batik's
// generic DOM), e.g. what a stylesheet transformation gives; getText gives all its text. Its
// callers also use it where an XMLElement is asked for (element lookups over the fragment's
// nodes), so it is an XMLElement whose node type is DOCUMENT_FRAGMENT_NODE: inserting it inserts
// its children.
package oracle.xml.parser.v2;

import org.apache.batik.dom.AbstractDocument;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Node;

public class XMLDocumentFragment extends XMLElement implements DocumentFragment {
    protected XMLDocumentFragment() {
    }

    public XMLDocumentFragment(AbstractDocument owner) {
        ownerDocument = owner;
        nodeName = "#document-fragment";
    }

    public short getNodeType() {
        return DOCUMENT_FRAGMENT_NODE;
    }

    public String getNodeName() {
        return "#document-fragment";
    }

    protected Node newNode() {
        return new XMLDocumentFragment();
    }
}
