// Stand-in for the XML editor's XML model of a node: its DOM view.
package oracle.bali.xml.model;

import oracle.bali.xml.addin.XMLSourceNode;

public class XmlModel {
    private final XMLSourceNode node;

    public XmlModel(XMLSourceNode node) {
        this.node = node;
    }

    public DomModel getDomModel() {
        return new DomModel(node);
    }
}
