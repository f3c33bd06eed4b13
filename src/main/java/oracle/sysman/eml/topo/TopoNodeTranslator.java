/*
 * Turns a diagram node graphic into an SVG group while the SVG document is being built. translate
 * nests the output of the general node translator, as registered in the builder's configurator,
 * inside a new outer g element. For TopoNode graphics it then marks up the inner group with ids, a
 * selection stroke, manual-layout origin coordinates and label styles, and hands tooltip and
 * status-effect creation to TopoUtil. addHighlightBorder then puts a rectangle, one unit larger
 * than the node's bounding box on every side, first in that group.
 */
package oracle.sysman.eml.topo;

import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.svg.SVGDocumentBuilder;
import ilog.views.svg.SVGDocumentBuilderConfigurator;

import oracle.sysman.emSDK.topo.ModelObject;
import oracle.sysman.emSDK.topo.Node;
import oracle.sysman.emSDK.topo.layout.ManualLayout;

import org.w3c.dom.Element;
import org.w3c.dom.svg.SVGDocument;
import org.w3c.dom.svg.SVGGElement;

public class TopoNodeTranslator implements SVGDocumentBuilderConfigurator.GraphicTranslator {
    
    /**
     * Inline SVG style strings: the highlight style goes on the border rectangle and the selection
     * style on the descendant whose id is shape.
     */
    private static String NODE_DEFAULT_HIGHLIGHT_STYLE = "fill:none;stroke:red;stroke-width:2";
    private static String NODE_DEFAULT_SELECTION_STYLE = "fill:none;stroke:blue;stroke-width:2";
    
    public TopoNodeTranslator() {
    }
    
 
   /**
    *
    * Translates a node graphic into an SVG group; TopoNode graphics also get
    * node specific attributes, tooltip, status effect and highlight border.
    *
    */
    public Element translate(IlvGraphic graphic, IlvTransformer t,SVGDocumentBuilder builder){
        SVGDocument doc= builder.getDocument();
        SVGGElement group = (SVGGElement)doc.createElementNS("http://www.w3.org/2000/svg", "g");
        
        //create node group using general node translator
        Element nodeGroup = builder.getConfigurator().getTranslator("ilog.views.sdm.graphic.IlvGeneralNode").translate(graphic,t,builder);
        // The general translator's output is nested, not returned, so the returned outer group
        // carries no node attributes; every id and style below is set on the inner group.
        group.appendChild(nodeGroup);
        if (graphic instanceof TopoNode) {
            TopoNode node = (TopoNode)graphic;

            /* Add Node specific attributes and functionalities to the node*/
            
            nodeGroup.setAttribute("id",node.getId()+"");
            nodeGroup.setAttribute("objectID", node.getModelObject().getID()+"");
            nodeGroup.setAttribute("objectType","node");
            // The cast requires the model object to be a Node; any other model type throws
            // ClassCastException here.
            Node modelNode = (Node) node.getModelObject();
            if (modelNode.isSelected()) {
                // If the general translator made no element with id shape, the selection style is
                // skipped without error.
                Element shapeElement = TopoUtil.getElementById(nodeGroup, "shape");
                if (shapeElement != null) {
                    shapeElement.setAttribute("style",NODE_DEFAULT_SELECTION_STYLE);
                }
            }
            // The origin is recorded only under a manual layout and uses the untransformed
            // bounding box.
            if (modelNode.getGraph().getLayout() instanceof ManualLayout) {
                nodeGroup.setAttribute("x0",node.boundingBox().getX()+"");
                nodeGroup.setAttribute("y0",node.boundingBox().getY()+"");
            }
            
            //adjust style of node labels
            if (node.getLabelObjects() != null) {
                // Label elements are found by the ids l0, l1 and so on, one per label object; with
                // two labels, l0 and l1 are restyled and a missing id is skipped.
                for (int i = 0; i < node.getLabelObjects().length; i++) {
                    Element labelElement = TopoUtil.getElementById(nodeGroup, "l"+i);
                    if (labelElement != null) {
                        labelElement.setAttribute("style","fill:black;font-size:12;font-style:normal;font-weight:normal");
                    }
                }
            }
            TopoUtil.createSVGTooltip(doc, nodeGroup, node);
            TopoUtil.addStatusEffect(doc, nodeGroup, node);
            addHighlightBorder(doc, node, nodeGroup);    
        }
        return group;
    }

    /**
     * Adds a rectangle with id nb for every TopoNode; it is hidden rather than left out when the
     * node is not highlighted.
     */
    private void addHighlightBorder(SVGDocument doc, TopoNode node, Element nodeGroup) {
      
        Element border = doc.createElementNS("http://www.w3.org/2000/svg","rect");

        TopoObject parent=node.getDirectContainer();
        IlvRect bbox = null;
        // For a node inside a subgraph, the box is computed through the subgraph's top-level
        // transformer instead of the node's own untransformed box.
        if (parent instanceof TopoSubgraph){  
            IlvTransformer transformer=((TopoSubgraph)parent).getTopLevelTransformer();
            bbox=node.boundingBox(transformer);
        }
        else
            bbox = node.boundingBox();

        double x = bbox.getX();
        double y = bbox.getY();
        double width = bbox.getWidth();
        double height = bbox.getHeight();

        border.setAttribute("id", "nb");
        // A box at x=10, y=20 with width 30 and height 40 gives a rectangle at 9, 19 that is 32 by
        // 42, one unit of margin per side.
        border.setAttribute("x",(x-1)+"");
        border.setAttribute("y",(y-1)+"");
        border.setAttribute("width",(width+2)+"");
        border.setAttribute("height",(height+2)+"");
        ModelObject modelNode = node.getModelObject();
        if (modelNode.isHighlighted()) {
            border.setAttribute("style",NODE_DEFAULT_HIGHLIGHT_STYLE);
        } else {
            border.setAttribute("style","visibility:hidden");
        }
        // SVG paints in document order, so the first child is drawn beneath the node; if the group
        // has no children, insertBefore with null appends.
        nodeGroup.insertBefore(border, nodeGroup.getFirstChild());
    }    
}
