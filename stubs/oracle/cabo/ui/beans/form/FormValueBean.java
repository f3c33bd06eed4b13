// Stand-in for the web UI framework's FormValueBean: the "formValue" element, holding what is set
// on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

public class FormValueBean extends FormElementBean
{
  public FormValueBean()
  {
  }

  public FormValueBean(String name)
  {
    this();
    setAttributeValue(NAME_ATTR, name);
  }

  public void setValue(String value)
  {
    setAttributeValue(VALUE_ATTR, value);
  }

  /** Binds the attribute to a key of the current data object (or to a BoundValue given). */
  public void setValueBinding(Object key)
  {
    setAttributeValue(VALUE_ATTR, (key instanceof BoundValue) ? key : new DataBoundValue(key));
  }
}
