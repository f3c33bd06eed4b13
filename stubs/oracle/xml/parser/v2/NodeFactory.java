// Stand-in for the vendor XML parser's NodeFactory: makes documents and free nodes; a free node is
// adopted by the document it is later inserted into.
package oracle.xml.parser.v2;

import org.w3c.dom.CDATASection;

public class NodeFactory {
    private final XMLDocument scratch = new XMLDocument();

    public XMLDocument createDocument() {
        return new XMLDocument();
    }

    public XMLElement createElement(String name) {
        return (XMLElement) scratch.createElement(name);
    }

    public CDATASection createCDATASection(String data) {
        return scratch.createCDATASection(data);
    }
}
