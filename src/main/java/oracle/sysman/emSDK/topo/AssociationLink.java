/*
 * Links two topology targets and stores each end's target name as an attribute at visible level 2,
 * keyed "src" and "assoc". After the base class refreshes its strings, updateDisplayStrings
 * relabels these attributes with the localized FROM and TO text and points each value at its
 * target's home URL.
 */
package oracle.sysman.emSDK.topo;

import java.util.ResourceBundle;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.rsc.topo.TopoResourceBundle;

public class AssociationLink extends Link
{
  private static final String SRC_ATTRIBUTE_NAME = "src";
  private static final String ASSOC_ATTRIBUTE_NAME = "assoc";

  public AssociationLink(TopoTargetIntf src, TopoTargetIntf assoc)
  {
    // Both targets must also be Node instances, or these casts throw ClassCastException.
    super((Node)src, (Node)assoc);
    Attribute attr = new Attribute(SRC_ATTRIBUTE_NAME, src.getTargetName());
    attr.setVisibleLevel(2);
    addAttribute(attr);
    attr = new Attribute("assoc", assoc.getTargetName());
    attr.setVisibleLevel(2);
    addAttribute(attr);
  }

  public TopoTargetIntf getSrcTarget()
  {
    Node node = getFromNode();
    // The cast holds because the constructor stored the source target as the from node.
    return (TopoTargetIntf)node;
  }

  public TopoTargetIntf getAssocTarget()
  {
    Node node = getToNode();
    return (TopoTargetIntf)node;
  }

  public void updateDisplayStrings(ServletRequest request)
  {
    super.updateDisplayStrings(request);
    ResourceBundle topoRB = NLSUtil.getBundle(TopoResourceBundle.class.getName(), (HttpServletRequest)request);

    TopoTargetIntf src = getSrcTarget();
    TopoTargetIntf assoc = getAssocTarget();

    Attribute srcAttr = getAttribute("src");
    srcAttr.setDisplayName(topoRB.getString("FROM"));
    srcAttr.setDisplayValue(src.getTargetName());
    // Setting a non-null destination also makes the Attribute switch its value style to the link
    // style.
    srcAttr.setValueDestination(src.getHomeURL(request));

    Attribute assocAttr = getAttribute("assoc");
    assocAttr.setDisplayName(topoRB.getString("TO"));
    assocAttr.setDisplayValue(assoc.getTargetName());
    assocAttr.setValueDestination(assoc.getHomeURL(request));
  }
}
