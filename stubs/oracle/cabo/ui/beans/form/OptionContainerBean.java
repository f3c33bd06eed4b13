// Stand-in for the web UI framework's OptionContainerBean: the base of the beans that hold
// options, holding what is set on it as attributes and children; BaseRenderer writes it as plain
// HTML.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

public abstract class OptionContainerBean extends FormElementBean
{
  public void setSelectedIndex(int value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("selectedIndex"), Integer.valueOf(value));
  }

  public void setSelectedValue(String value)
  {
    setAttributeValue(SELECTED_VALUE_ATTR, value);
  }

  /** Binds the attribute to a key of the current data object (or to a BoundValue given). */
  public void setSelectedValueBinding(Object key)
  {
    setAttributeValue(SELECTED_VALUE_ATTR, (key instanceof BoundValue) ? key : new DataBoundValue(key));
  }

  public void addOption(OptionBean option)
  {
    addIndexedChild(option);
  }

  public void addOption(String text)
  {
    addIndexedChild(new OptionBean(text));
  }

  public void addOption(String text, String value)
  {
    addIndexedChild(new OptionBean(text, value));
  }
}
