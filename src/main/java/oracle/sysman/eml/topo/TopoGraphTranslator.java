package oracle.sysman.eml.topo;

import ilog.views.IlvGraphic;
import ilog.views.IlvTransformer;
import ilog.views.svg.SVGDocumentBuilder;
import ilog.views.svg.SVGDocumentBuilderConfigurator;

import oracle.sysman.emSDK.topo.Graph;
import oracle.sysman.emSDK.topo.layout.BusLayout;
import oracle.sysman.emSDK.topo.layout.GridLayout;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.svg.SVGDocument;
import org.w3c.dom.svg.SVGElement;
import org.w3c.dom.svg.SVGGElement;

/** 
 * <code>TopoGraphTranslator</code>
 *
 * TopoGraphTranslator to handle SVG DOM extension for JavaScript event handling 
 *
 */
public class TopoGraphTranslator
    implements SVGDocumentBuilderConfigurator.GraphicTranslator
{
    public static final String SELECTION_MODE        = "sm";

    private static final String SELECTION_DETAILS_LAYOUT = "sdl";

    public static final String TOPO_GRAPH_X         = "gx";

    public static final String TOPO_GRAPH_Y         = "gy";

    public static final String TOPO_GRAPH_WIDTH     = "gw";

    public static final String TOPO_GRAPH_HEIGHT    = "gh";

    //--------------------------------------------------------------
    // Implementation of the GraphicTranslator interface
    //--------------------------------------------------------------

    /**
     * Implements <code>translate</code> to append the graph attributes
     * and the JavaScript related definitions built by TopoUtil
     */
    public Element translate(IlvGraphic graphic,
					IlvTransformer t,
					SVGDocumentBuilder builder)
    {

	SVGDocument doc = builder.getDocument();
	// Main g tag.
	SVGGElement group = (SVGGElement)doc.createElementNS("http://www.w3.org/2000/svg", "g");
	// the manager g tag.
	SVGElement graphGroup = (SVGElement) builder.getConfigurator().getTranslator("ilog.views.IlvManager").translate(graphic, t, builder);
	group.appendChild(graphGroup);

	// Hide the borders.
	SVGGElement borderRectParent = (SVGGElement)graphGroup.getFirstChild();
	// Assumes the first child of the manager group is an element holding the border rects; a text
	// node there would fail the cast.
	NodeList rectList = borderRectParent.getElementsByTagName("rect");
	for (int i = 0; i < rectList.getLength(); i++)
	{
		Element oneRect = (Element)rectList.item(i);
		oneRect.setAttribute("style", "stroke:none");
	}
	// Non-TopoGraph graphics still get the wrapper and hidden borders but no attributes.
	if (graphic instanceof TopoGraph)
	{
	    TopoGraph graph = (TopoGraph) graphic;

	    int refreshLevel = graph.getRefreshLevel();
        // 0 and 1 rebuild the whole graph, 3 refreshes only the details
        switch (refreshLevel)
        {
            // Levels 0 and 1 rebuild the full attribute set; level 3 only re-adds detail info; any
            // other level leaves the group bare apart from borders.
            case 0:
            case 1:
            {
                // Add the Js Effects
	            TopoUtil.addSVGEffectDefinations(doc);

	            graphGroup.setAttribute("id", graph.getId());
                graphGroup.setAttribute("objectID", "" + graph.getModelObject().getID());
                graphGroup.setAttribute(SELECTION_MODE, "" + ((Graph)graph.getModelObject()).getSelectionMode());
                graphGroup.setAttribute("objectType", "graph");
                // set the graph attributes
                Graph modelGraph = (Graph)graph.getModelObject();
                graphGroup.setAttribute("zl", String.valueOf(modelGraph.getZoomLevel()));
                graphGroup.setAttribute("px", String.valueOf(modelGraph.getPanX()));
                graphGroup.setAttribute("py", String.valueOf(modelGraph.getPanY()));
                graphGroup.setAttribute("dde", String.valueOf(modelGraph.isDragAndDropEnabled()));
                graphGroup.setAttribute("msd", String.valueOf(modelGraph.isMultipleSelectionDetailsSupported()));
                graphGroup.setAttribute(SELECTION_DETAILS_LAYOUT, String.valueOf(modelGraph.getSelectionDetailsLayout()));

                // Add the graph xy
                graphGroup.setAttribute(TOPO_GRAPH_X, "" + graph.boundingBox().getX());
                graphGroup.setAttribute(TOPO_GRAPH_Y, "" + graph.boundingBox().getY());
                graphGroup.setAttribute(TOPO_GRAPH_WIDTH, "" + graph.boundingBox().getWidth());
                graphGroup.setAttribute(TOPO_GRAPH_HEIGHT, "" + graph.boundingBox().getHeight());

                // set the graph layout type
                int layoutMode;
                // BusLayout is checked before GridLayout, so a layout matching both is reported as
                // 2; unknown or null layouts map to 0.
                Object layout = ((Graph)graph.getModelObject()).getLayout();
                if (layout instanceof BusLayout) {
                    layoutMode = 2;
                }
                else
                    if (layout instanceof GridLayout) {
                        layoutMode = 1;
                    }
                    else {
                        layoutMode = 0;
                    }
                graphGroup.setAttribute("layout", "" + layoutMode);

                // Detail info is added after all attributes above so it sees the finished group.
                TopoUtil.addDetailInfo(doc, graphGroup, graph);

                //Users can define custom attributes in the model and the attributes can be drawn in the
                //TopoGraph.  These attributes can be obtained at the client side JavaScript by using 
                //svgelement.getAttribute and setAttribute.
                TopoUtil.createSVGBusinessAttributes(doc, graphGroup, graph);

                break;
                
            }
            case 3:
            {
                TopoUtil.addDetailInfo(doc, graphGroup, graph);

                break;
            }
        }

	}

	return group;
    }
}
