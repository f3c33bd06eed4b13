// Stand-in for the graph library's SVG configuration: the translator that turns each class of
// graphic into SVG elements, and the document's settings. The library's own translators are not
// part of this build: those here put a manager into a group (a frame rectangle, then its graphics),
// a node into a group with its shape rectangle, icon and label, and a link into a line.
package ilog.views.svg;

import java.util.HashMap;
import java.util.Map;

import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvManager;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.graphic.IlvZoomableLabel;
import ilog.views.sdm.graphic.IlvGeneralLink;
import ilog.views.sdm.graphic.IlvGeneralNode;
import ilog.views.sdm.graphic.IlvURLGraphic;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SVGDocumentBuilderConfigurator {
    static final String SVG = "http://www.w3.org/2000/svg";

    /** Turns a graphic into SVG elements of the builder's document. */
    public interface GraphicTranslator {
        Element translate(IlvGraphic graphic, IlvTransformer t, SVGDocumentBuilder builder);
    }

    /** Writes the numbers of the SVG document. */
    public interface RealToStringConverter {
        String floatToString(float value);

        String doubleToString(double value);
    }

    private final Map<String, GraphicTranslator> translators = new HashMap<String, GraphicTranslator>();
    private RealToStringConverter numbers = new RealToStringConverter() {
        public String floatToString(float value) {
            return Float.toString(value);
        }

        public String doubleToString(double value) {
            return Double.toString(value);
        }
    };
    private IlvRect viewBox;

    public SVGDocumentBuilderConfigurator() {
        translators.put(IlvManager.class.getName(), new GraphicTranslator() {
            public Element translate(IlvGraphic g, IlvTransformer t, SVGDocumentBuilder b) {
                Element group = b.getDocument().createElementNS(SVG, "g");
                Element frame = b.getDocument().createElementNS(SVG, "g");
                frame.appendChild(rect(b, g.boundingBox(t), null));
                group.appendChild(frame);
                for (IlvGraphicEnumeration e = ((IlvManager) g).getObjects(false); e.hasMoreElements();) {
                    IlvGraphic child = e.nextElement();
                    if (child.isVisible())
                        group.appendChild(b.translate(child, t));
                }
                return group;
            }
        });
        translators.put(IlvGeneralNode.class.getName(), new GraphicTranslator() {
            public Element translate(IlvGraphic g, IlvTransformer t, SVGDocumentBuilder b) {
                IlvGeneralNode node = (IlvGeneralNode) g;
                Element group = b.getDocument().createElementNS(SVG, "g");
                for (IlvGraphic part : node.getParts()) {
                    Element e = b.translate(part, t);
                    if (part.getName() != null)
                        e.setAttribute("id", part.getName());
                    group.appendChild(e);
                }
                return group;
            }
        });
        translators.put(IlvGeneralLink.class.getName(), new GraphicTranslator() {
            public Element translate(IlvGraphic g, IlvTransformer t, SVGDocumentBuilder b) {
                IlvRect from = ((IlvGeneralLink) g).getFrom().boundingBox(t);
                IlvRect to = ((IlvGeneralLink) g).getTo().boundingBox(t);
                Element line = b.getDocument().createElementNS(SVG, "line");
                line.setAttribute("x1", numbers.doubleToString(from.getCenterX()));
                line.setAttribute("y1", numbers.doubleToString(from.getCenterY()));
                line.setAttribute("x2", numbers.doubleToString(to.getCenterX()));
                line.setAttribute("y2", numbers.doubleToString(to.getCenterY()));
                line.setAttribute("style", "stroke:black");
                return line;
            }
        });
        translators.put(IlvURLGraphic.class.getName(), new GraphicTranslator() {
            public Element translate(IlvGraphic g, IlvTransformer t, SVGDocumentBuilder b) {
                Element image = b.getDocument().createElementNS(SVG, "image");
                place(b, image, g.boundingBox(t));
                image.setAttributeNS("http://www.w3.org/1999/xlink", "xlink:href", String.valueOf(((IlvURLGraphic) g).getURL()));
                return image;
            }
        });
        translators.put(IlvZoomableLabel.class.getName(), new GraphicTranslator() {
            public Element translate(IlvGraphic g, IlvTransformer t, SVGDocumentBuilder b) {
                IlvRect r = g.boundingBox(t);
                return text(b, g.getName(), ((IlvZoomableLabel) g).getLabel(), r.x, r.y);
            }
        });
        translators.put(IlvGraphic.class.getName(), new GraphicTranslator() {
            public Element translate(IlvGraphic g, IlvTransformer t, SVGDocumentBuilder b) {
                return rect(b, g.boundingBox(t), g.getName());
            }
        });
    }

    /** The translator for graphics of that class (by its name). */
    public void putTranslator(String className, GraphicTranslator translator) {
        translators.put(className, translator);
    }

    /** The translator registered for that class name, or null. */
    public GraphicTranslator getTranslator(String className) {
        return translators.get(className);
    }

    /** The translator for a graphic: the one of its class, else of the nearest superclass. */
    GraphicTranslator translatorFor(Class<?> c) {
        for (; c != null; c = c.getSuperclass()) {
            GraphicTranslator t = translators.get(c.getName());
            if (t != null)
                return t;
        }
        return null;
    }

    public void setRealToStringConverter(RealToStringConverter converter) {
        numbers = converter;
    }

    /** The area of the manager the document shows (null: all of it). */
    public void setViewBox(IlvRect r) {
        viewBox = r;
    }

    IlvRect getViewBox() {
        return viewBox;
    }

    /**
     * Does nothing in this stub, unlike the library, where the mode changes how compactly the SVG
     * is written.
     */
    public void setCompactMode(int mode) {
    }

    /**
     * Does nothing in this stub, where images stay linked by URL through xlink:href, unlike the
     * library, which embeds the image data in the document when this is on.
     */
    public void setEmbeddedImagesOn(boolean flag) {
    }

    public void setFullDocumentOn(boolean flag) {
    }

    private Element rect(SVGDocumentBuilder b, IlvRect r, String id) {
        Element e = b.getDocument().createElementNS(SVG, "rect");
        if (id != null)
            e.setAttribute("id", id);
        place(b, e, r);
        e.setAttribute("style", "fill:none;stroke:black");
        return e;
    }

    private void place(SVGDocumentBuilder b, Element e, IlvRect r) {
        e.setAttribute("x", numbers.floatToString(r.x));
        e.setAttribute("y", numbers.floatToString(r.y));
        e.setAttribute("width", numbers.floatToString(r.width));
        e.setAttribute("height", numbers.floatToString(r.height));
    }

    private Element text(SVGDocumentBuilder b, String id, String s, float x, float y) {
        Element e = b.getDocument().createElementNS(SVG, "text");
        if (id != null)
            e.setAttribute("id", id);
        e.setAttribute("x", numbers.floatToString(x));
        e.setAttribute("y", numbers.floatToString(y));
        e.setTextContent(s);
        return e;
    }
}
