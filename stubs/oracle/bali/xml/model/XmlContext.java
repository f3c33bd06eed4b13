// Stand-in for the XML editor's XML context: gives the XML model of the context's XML node.
package oracle.bali.xml.model;

import java.net.URL;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.Context;

public class XmlContext {
    private final Context context;

    public XmlContext(Context context) {
        this.context = context;
    }

    /** The model of the file at that URL (the context's node when it is that file). */
    public XmlModel getRelatedXmlModel(URL url) {
        XMLSourceNode node = context.getNode() instanceof XMLSourceNode
            && ((XMLSourceNode) context.getNode()).getURL().equals(url) ? (XMLSourceNode) context.getNode()
                                                                        : new XMLSourceNode(url);
        return new XmlModel(node);
    }
}
