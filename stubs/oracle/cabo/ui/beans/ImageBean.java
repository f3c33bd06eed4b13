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
    setAttributeValue(AttributeKey.getAttributeKey("source"), source);
  }

  public ImageBean(String source, String shortDesc)
  {
    this();
    setAttributeValue(AttributeKey.getAttributeKey("source"), source);
    setAttributeValue(AttributeKey.getAttributeKey("shortDesc"), shortDesc);
  }

  public ImageBean(String source, String shortDesc, String destination)
  {
    this();
    setAttributeValue(AttributeKey.getAttributeKey("source"), source);
    setAttributeValue(AttributeKey.getAttributeKey("shortDesc"), shortDesc);
    setAttributeValue(AttributeKey.getAttributeKey("destination"), destination);
  }

  public void setDestination(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("destination"), value);
  }

  public void setHAlign(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("hAlign"), value);
  }

  public void setHeight(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("height"), value);
  }

  public void setHeight(int value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("height"), Integer.valueOf(value));
  }

  public void setOnClick(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("onClick"), value);
  }

  public void setSource(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("source"), value);
  }

  /** Binds the attribute to a key of the current data object (or to a BoundValue given). */
  public void setSourceBinding(Object key)
  {
    setAttributeValue(AttributeKey.getAttributeKey("source"), (key instanceof BoundValue) ? key : new DataBoundValue(key));
  }

  public void setText(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("text"), value);
  }

  public void setWidth(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("width"), value);
  }

  public void setWidth(int value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("width"), Integer.valueOf(value));
  }

  /** Sets how a link shows an image map (none, server or client). */
  public static void setImageMapType(MutableUINode node, String type)
  {
    node.setAttributeValue(AttributeKey.getAttributeKey("imageMapType"), type);
  }
}
