// Stand-in for the web UI framework's ButtonBean: the "button" element, holding what is set on it
// as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

public class ButtonBean extends MarlinBean
{
  public ButtonBean()
  {
  }

  public ButtonBean(String text)
  {
    this();
    setAttributeValue(TEXT_ATTR, text);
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

  /** Binds the attribute to a key of the current data object (or to a BoundValue given). */
  public void setDestinationBinding(Object key)
  {
    setAttributeValue(DESTINATION_ATTR, (key instanceof BoundValue) ? key : new DataBoundValue(key));
  }

  public void setDisabled(boolean value)
  {
    setAttributeValue(DISABLED_ATTR, Boolean.valueOf(value));
  }

  public void setOnClick(String value)
  {
    setAttributeValue(ON_CLICK_ATTR, value);
  }
}
