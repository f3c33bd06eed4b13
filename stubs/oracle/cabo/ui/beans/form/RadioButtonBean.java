// Stand-in for the web UI framework's RadioButtonBean: the "radioButton" element, holding what is
// set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.data.bind.BundleBoundValue;

public class RadioButtonBean extends CheckBoxBean
{
  public RadioButtonBean()
  {
  }

  public RadioButtonBean(String name)
  {
    this();
    setAttributeValue(NAME_ATTR, name);
  }

  public void setSelected(boolean value)
  {
    setAttributeValue(SELECTED_ATTR, Boolean.valueOf(value));
  }

  public void setTranslatableText(String bundleName, String key)
  {
    setAttributeValue(TEXT_ATTR, new BundleBoundValue(bundleName, key));
  }
}
