/*
 * Turns a TopoSubgraph into SVG by wrapping the standard manager translation in a new group
 * element. It tags the inner element with the instance ID, the model ID and the type "subgraph",
 * sets font-family to "none" on every text element, and adds a tooltip. It then appends a hidden
 * rectangle with id "sb" around the bounds. When the model is selected, that rectangle gets a
 * visible blue outline; the lookup works only because the rectangle is added first.
 */
package oracle.sysman.eml.topo;

import ilog.views.IlvGraphic;
import ilog.views.IlvTransformer;
import ilog.views.svg.SVGDocumentBuilder;
import ilog.views.svg.SVGDocumentBuilderConfigurator;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.svg.SVGDocument;
import org.w3c.dom.svg.SVGGElement;

public class TopoSubgraphTranslator implements
		SVGDocumentBuilderConfigurator.GraphicTranslator {
	private static String SUBGRAPH_DEFAULT_SELECTION_STYLE = "fill:none;stroke:blue;stroke-width:2";

	public Element translate(IlvGraphic graphic, IlvTransformer t,
			SVGDocumentBuilder builder) {
		SVGDocument doc = builder.getDocument();
		SVGGElement g = (SVGGElement) doc.createElementNS("http://www.w3.org/2000/svg", "g");

		Element gnode = (Element) builder.getConfigurator().getTranslator(
				"ilog.views.IlvManager").translate(graphic, t, builder);
		g.appendChild(gnode);

		if (graphic instanceof TopoSubgraph) {
			TopoSubgraph subgraph = (TopoSubgraph) graphic;

			gnode.setAttribute("id", subgraph.getId());
			gnode
					.setAttribute("objectID", ""
							+ subgraph.getModelObject()
									.getID());
			gnode.setAttribute("objectType", "subgraph");
			NodeList list = gnode.getElementsByTagName("text");
			Element labelelement;
			if (list != null) {
				for (int i = 0; i < list.getLength(); ++i) {
					labelelement = (Element) list.item(i);
					labelelement.setAttribute("font-family", "none");
				}
			}

			TopoUtil.createSVGTooltip(doc, gnode, subgraph);
			addInvisibleSubGraphBorder(doc, subgraph, gnode);
			// handle subgraph as a selected node
			if (subgraph.getModelObject().isSelected()) {
				Element rectEle = TopoUtil.getElementById(gnode,
						"sb");
				if (rectEle != null) {
					rectEle.setAttribute("style",
							SUBGRAPH_DEFAULT_SELECTION_STYLE);
				}
			}
		}

		return g;
	}

	// add an invisible subgraph border for selection function
	private void addInvisibleSubGraphBorder(SVGDocument doc, TopoSubgraph subgraph,
			Element subgraphgroup) {
		Element rect = doc.createElementNS("http://www.w3.org/2000/svg",
				"rect");

		// get the bounding box
		double x = subgraph.boundingBox().getX(), y = subgraph.boundingBox().getY();

		double w = subgraph.boundingBox().getWidth(), h = subgraph.boundingBox()
				.getHeight();

		rect.setAttribute("id",
				"sb");
		rect.setAttribute("x", "" + (x - 1));
		rect.setAttribute("y", "" + (y - 1));
		rect.setAttribute("width", "" + (w + 2));
		rect.setAttribute("height", "" + (h + 2));
		rect.setAttribute("style",
				"visibility:hidden");
		subgraphgroup.appendChild(rect);
	}
}
