// Stand-in for the web UI framework's BaseWebBean: the base of the beans, holding what is set on
// it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;

public class BaseWebBean extends BaseMutableUINode implements UIConstants
{
  public BaseWebBean(String namespace, String localName, String nodeID)
  {
    super(namespace, localName);
    setNodeID(nodeID);
  }

  public static void setShortDesc(MutableUINode node, String shortDesc)
  {
    node.setAttributeValue(SHORT_DESC_ATTR, shortDesc);
  }

  public void setShortDesc(String shortDesc)
  {
    setAttributeValue(SHORT_DESC_ATTR, shortDesc);
  }

  public void setStyleClass(String styleClass)
  {
    setAttributeValue(STYLE_CLASS_ATTR, styleClass);
  }

  public void setInlineStyle(CSSStyle style)
  {
    setAttributeValue(INLINE_STYLE_ATTR, style);
  }

  public void setID(String id)
  {
    setAttributeValue(ID_ATTR, id);
  }

  public String getID()
  {
    return (String)getAttributeValue(ID_ATTR);
  }

  public void addIndexedChild(String text)
  {
    addIndexedChild(new TextNode(text));
  }
}
