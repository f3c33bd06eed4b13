// Stand-in for the web UI framework's RadioButtonBean: the "radioButton" element, holding what is
// set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.data.bind.BundleBoundValue;

public class RadioButtonBean extends CheckBoxBean
{
  public RadioButtonBean()
  {
  }

  public RadioButtonBean(String name)
  {
    this();
    setAttributeValue(AttributeKey.getAttributeKey("name"), name);
  }

  public void setSelected(boolean value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("selected"), Boolean.valueOf(value));
  }

  public void setTranslatableText(String bundleName, String key)
  {
    setAttributeValue(AttributeKey.getAttributeKey("text"), new BundleBoundValue(bundleName, key));
  }
}
