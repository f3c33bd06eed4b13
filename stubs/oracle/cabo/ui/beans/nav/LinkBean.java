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
    setAttributeValue(TEXT_ATTR, text);
    setAttributeValue(DESTINATION_ATTR, destination);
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

  public void setDestination(String value)
  {
    setAttributeValue(DESTINATION_ATTR, value);
  }

  /** Binds the attribute to a key of the current data object (or to a BoundValue given). */
  public void setDestinationBinding(Object key)
  {
    setAttributeValue(DESTINATION_ATTR, (key instanceof BoundValue) ? key : new DataBoundValue(key));
  }

  public void setDisabled(boolean value)
  {
    setAttributeValue(DISABLED_ATTR, Boolean.valueOf(value));
  }

  public void setLongDesc(String value)
  {
    setAttributeValue(LONG_DESC_ATTR, value);
  }

  public void setName(String value)
  {
    setAttributeValue(NAME_ATTR, value);
  }

  public void setOnClick(String value)
  {
    setAttributeValue(ON_CLICK_ATTR, value);
  }

  public void setPrimaryClientAction(ClientAction value)
  {
    setAttributeValue(PRIMARY_CLIENT_ACTION_ATTR, value);
  }

  public void setSelected(boolean value)
  {
    setAttributeValue(SELECTED_ATTR, Boolean.valueOf(value));
  }

  public void setTargetFrame(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("targetFrame"), value);
  }
}
