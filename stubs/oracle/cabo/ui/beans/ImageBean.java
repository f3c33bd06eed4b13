// Stand-in for the web UI framework's ImageBean: the "image" element, holding what is set on it as
// attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

public class ImageBean extends MarlinBean
{
  public ImageBean()
  {
  }

  public ImageBean(String source)
  {
    this();
    setAttributeValue(SOURCE_ATTR, source);
  }

  public ImageBean(String source, String shortDesc)
  {
    this();
    setAttributeValue(SOURCE_ATTR, source);
    setAttributeValue(SHORT_DESC_ATTR, shortDesc);
  }

  public ImageBean(String source, String shortDesc, String destination)
  {
    this();
    setAttributeValue(SOURCE_ATTR, source);
    setAttributeValue(SHORT_DESC_ATTR, shortDesc);
    setAttributeValue(DESTINATION_ATTR, destination);
  }

  public void setDestination(String value)
  {
    setAttributeValue(DESTINATION_ATTR, value);
  }

  public void setHAlign(String value)
  {
    setAttributeValue(H_ALIGN_ATTR, value);
  }

  public void setHeight(String value)
  {
    setAttributeValue(HEIGHT_ATTR, value);
  }

  public void setHeight(int value)
  {
    setAttributeValue(HEIGHT_ATTR, Integer.valueOf(value));
  }

  public void setOnClick(String value)
  {
    setAttributeValue(ON_CLICK_ATTR, value);
  }

  public void setSource(String value)
  {
    setAttributeValue(SOURCE_ATTR, value);
  }

  /** Binds the attribute to a key of the current data object (or to a BoundValue given). */
  public void setSourceBinding(Object key)
  {
    setAttributeValue(SOURCE_ATTR, (key instanceof BoundValue) ? key : new DataBoundValue(key));
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }

  public void setWidth(String value)
  {
    setAttributeValue(WIDTH_ATTR, value);
  }

  public void setWidth(int value)
  {
    setAttributeValue(WIDTH_ATTR, Integer.valueOf(value));
  }

  /** Sets how a link shows an image map (none, server or client). */
  public static void setImageMapType(MutableUINode node, String type)
  {
    node.setAttributeValue(AttributeKey.getAttributeKey("imageMapType"), type);
  }
}
