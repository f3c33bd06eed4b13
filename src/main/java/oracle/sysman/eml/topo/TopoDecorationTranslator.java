/*
 * Turns a graphic into SVG by wrapping the output of the configurator's IlvGeneralNode translator
 * in a new "g" element. For TopoDecoration graphics it first copies every topo property onto the
 * inner element as an attribute and adds a tooltip through TopoUtil. Any other graphic is wrapped
 * unchanged.
 */
package oracle.sysman.eml.topo;

import ilog.views.IlvGraphic;
import ilog.views.IlvTransformer;
import ilog.views.svg.SVGDocumentBuilder;
import ilog.views.svg.SVGDocumentBuilderConfigurator;

import java.util.Enumeration;
import java.util.Hashtable;

import org.w3c.dom.Element;
import org.w3c.dom.svg.SVGDocument;
import org.w3c.dom.svg.SVGGElement;

public class TopoDecorationTranslator
  implements SVGDocumentBuilderConfigurator.GraphicTranslator
{
  public Element translate(IlvGraphic graphic, IlvTransformer t, SVGDocumentBuilder builder)
  {
    SVGDocument doc = builder.getDocument();


    SVGGElement group = (SVGGElement)doc.createElementNS("http://www.w3.org/2000/svg", "g");


    // The base node drawing comes from whatever translator the configurator holds for
    // IlvGeneralNode.
    Element nodeGroup = builder.getConfigurator().getTranslator("ilog.views.sdm.graphic.IlvGeneralNode").translate(graphic, t, builder);


    if ((graphic instanceof TopoDecoration))
    {
      TopoDecoration node = (TopoDecoration)graphic;
      Hashtable nodeProperties = node.getTopoProperties();

      Enumeration theEnum = nodeProperties.keys();
      while (theEnum.hasMoreElements())
      {
        String key = (String)theEnum.nextElement();
        // Each property becomes an attribute; objectType "expandMarker" becomes
        // objectType="expandMarker". A non-String value throws ClassCastException.
        nodeGroup.setAttribute(key, (String)nodeProperties.get(key));
      }

      TopoUtil.createSVGTooltip(doc, nodeGroup, node);
    }

    group.appendChild(nodeGroup);

    return group;
  }
}
