// Stand-in for the graph library's SVGDocumentBuilder: builds the SVG document of a manager through
// the translators of its configurator. The document is one of Batik's SVG DOM (batik-anim, which
// must be on the class path when a document is built).
package ilog.views.svg;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Element;
import org.w3c.dom.svg.SVGDocument;

public class SVGDocumentBuilder {
    private final SVGDocumentBuilderConfigurator configurator;
    private SVGDocument document;

    public SVGDocumentBuilder(SVGDocumentBuilderConfigurator configurator) {
        this.configurator = configurator;
    }

    public SVGDocumentBuilderConfigurator getConfigurator() {
        return configurator;
    }

    /** The document being built (the last one built). */
    public SVGDocument getDocument() {
        return document;
    }

    /** A new document of the given size showing the manager. */
    public synchronized SVGDocument buildSVGDocument(IlvManager manager, int width, int height) {
        document = (SVGDocument) svgImplementation().createDocument(SVGDocumentBuilderConfigurator.SVG, "svg", null);
        Element root = document.getDocumentElement();
        root.setAttribute("width", String.valueOf(width));
        root.setAttribute("height", String.valueOf(height));
        IlvRect box = configurator.getViewBox() != null ? configurator.getViewBox() : manager.boundingBox();
        root.setAttribute("viewBox", box.x + " " + box.y + " " + box.width + " " + box.height);
        root.appendChild(translate(manager, new IlvTransformer()));
        return document;
    }

    private static DOMImplementation svgImplementation() {
        try {
            return (DOMImplementation) Class.forName("org.apache.batik.anim.dom.SVGDOMImplementation")
                .getMethod("getDOMImplementation").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No SVG DOM (Batik's batik-anim) on the class path", e);
        }
    }

    /** The SVG of one graphic, by the translator for its class. */
    Element translate(IlvGraphic g, IlvTransformer t) {
        return configurator.translatorFor(g.getClass()).translate(g, t, this);
    }
}
