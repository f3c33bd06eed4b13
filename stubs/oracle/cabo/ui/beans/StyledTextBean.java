// Stand-in for the web UI framework's StyledTextBean: the "styledText" element, holding what is
// set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.bind.BundleBoundValue;

public class StyledTextBean extends MarlinBean
{
  public StyledTextBean()
  {
  }

  public StyledTextBean(String styleClass)
  {
    this();
    setAttributeValue(STYLE_CLASS_ATTR, styleClass);
  }

  public StyledTextBean(String text, String styleClass)
  {
    this();
    setAttributeValue(TEXT_ATTR, text);
    setAttributeValue(STYLE_CLASS_ATTR, styleClass);
  }

  public String getText()
  {
    Object value = getAttributeValue(TEXT_ATTR);
    return (value == null) ? null : value.toString();
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }

  /** Binds the attribute to a key of the current data object (or to a BoundValue given). */
  public void setTextBinding(Object key)
  {
    setAttributeValue(TEXT_ATTR, (key instanceof BoundValue) ? key : new DataBoundValue(key));
  }

  public void setTranslatableText(String bundleName, String key)
  {
    setAttributeValue(TEXT_ATTR, new BundleBoundValue(bundleName, key));
  }

  public void setAccessKey(char value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("accessKey"), Character.valueOf(value));
  }

  public void setDestination(String value)
  {
    setAttributeValue(DESTINATION_ATTR, value);
  }

  public void setLabeledNodeID(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("labeledNodeID"), value);
  }
}
