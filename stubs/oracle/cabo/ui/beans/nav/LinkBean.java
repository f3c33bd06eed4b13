// Stand-in for the web UI framework's LinkBean: the "link" element, holding what is set on it as
// attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.action.ClientAction;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

public class LinkBean extends MarlinBean
{
  public LinkBean()
  {
  }

  public LinkBean(String text, String destination)
  {
    this();
    setAttributeValue(AttributeKey.getAttributeKey("text"), text);
    setAttributeValue(AttributeKey.getAttributeKey("destination"), destination);
  }

  public void setText(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("text"), value);
  }

  /** Binds the attribute to a key of the current data object (or to a BoundValue given). */
  public void setTextBinding(Object key)
  {
    setAttributeValue(AttributeKey.getAttributeKey("text"), (key instanceof BoundValue) ? key : new DataBoundValue(key));
  }

  public void setDestination(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("destination"), value);
  }

  /** Binds the attribute to a key of the current data object (or to a BoundValue given). */
  public void setDestinationBinding(Object key)
  {
    setAttributeValue(AttributeKey.getAttributeKey("destination"), (key instanceof BoundValue) ? key : new DataBoundValue(key));
  }

  public void setDisabled(boolean value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("disabled"), Boolean.valueOf(value));
  }

  public void setLongDesc(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("longDesc"), value);
  }

  public void setName(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("name"), value);
  }

  public void setOnClick(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("onClick"), value);
  }

  public void setPrimaryClientAction(ClientAction value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("primaryClientAction"), value);
  }

  public void setSelected(boolean value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("selected"), Boolean.valueOf(value));
  }

  public void setTargetFrame(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("targetFrame"), value);
  }
}
