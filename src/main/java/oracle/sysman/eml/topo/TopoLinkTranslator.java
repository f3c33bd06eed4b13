package oracle.sysman.eml.topo;

import ilog.views.IlvGraphic;
import ilog.views.IlvTransformer;
import ilog.views.svg.SVGDocumentBuilder;
import ilog.views.svg.SVGDocumentBuilderConfigurator;

import oracle.sysman.emSDK.topo.Link;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.svg.SVGDocument;
import org.w3c.dom.svg.SVGGElement;

/** 
 * <code>TopoLinkTranslator</code>
 *
 * TopoLinkTranslator to handle SVG DOM extension for JavaScript event handling 
 *
 */
public class TopoLinkTranslator
    implements SVGDocumentBuilderConfigurator.GraphicTranslator
{
    /**
     * When a link is selected, it should be highlighted.
     * If the link has no style defined, it will use this 
     * default selection style.
     */
    private static String	LINK_DEFAULT_SELECTION_STYLE = "fill:blue;stroke:blue;stroke-width:2"; 

    //--------------------------------------------------------------
    // Implementation of the GraphicTranslator interface
    //--------------------------------------------------------------

    /**
     * Implements <code>translate</code> to append the link attributes
     * and the tooltip built by TopoUtil
     */
    public Element translate(IlvGraphic graphic,
					IlvTransformer t,
					SVGDocumentBuilder builder)
    {
	SVGDocument doc = builder.getDocument();
	// Main g tag.
	SVGGElement group = (SVGGElement)doc.createElementNS("http://www.w3.org/2000/svg", "g");
	// the line g tag.
	Element linkGroup = builder.getConfigurator().getTranslator("ilog.views.sdm.graphic.IlvGeneralLink").translate(graphic, t, builder);
	group.appendChild(linkGroup);
	if (graphic instanceof TopoLink)
	{
             TopoLink link = (TopoLink) graphic;
 	     linkGroup.setAttribute("id", ""+link.getId());
             linkGroup.setAttribute("objectID", "" + link.getModelObject().getID());
             linkGroup.setAttribute("objectType","link");

             //handle line style & selected style
             Element linkElement =  (Element)linkGroup.getFirstChild();
 	     if (linkElement != null)
                linkElement.setAttribute("id", "le");

 	     String linkStyle = ((Link)link.getModelObject()).getStyle();
             // A model style wins over selection: it is both applied and saved as linkStyle.
             if (linkStyle != null && linkElement != null)
	     {
                 linkElement.setAttribute("style", linkStyle);
                 linkElement.setAttribute("linkStyle", linkStyle);
	     }
             else if (linkElement != null && ((Link)link.getModelObject()).isSelected() )
             {
                 // For a selected link with no model style, the drawn style is saved as linkStyle
                 // before the selection style replaces it, so script can restore it on deselect.
                 String originalStyle =  linkElement.getAttribute("style");
 		 linkElement.setAttribute("style", LINK_DEFAULT_SELECTION_STYLE);
                 linkElement.setAttribute("linkStyle", originalStyle);
             }
 	     else if (linkElement != null)
             {
                 String originalStyle =  linkElement.getAttribute("style");
                 // Save the linkStyle for operation of switching selected.
                 linkElement.setAttribute("linkStyle", originalStyle);
             }

             // Set a font-family attribute of "none" on every text element of the link.
             NodeList linkTexts = linkGroup.getElementsByTagName("text");
             // Labels of the link get font-family "none" regardless of which style branch ran.
             if (linkTexts != null)
             {
	         for( int i=0; i<linkTexts.getLength(); i++ )
	         {
                     Element labelElement =  (Element)linkTexts.item(i);
                     Element parentElement = (Element)labelElement.getParentNode();
                    labelElement.setAttribute("font-family", "none");
                 }
             }
             // The tooltip is built last, after ids and styles are in place.
             TopoUtil.createSVGTooltip(doc, linkGroup, link);
	}
	return group;
    }
}
