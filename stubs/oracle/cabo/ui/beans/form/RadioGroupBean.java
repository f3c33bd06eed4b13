// Stand-in for the web UI framework's RadioGroupBean: the "radioGroup" element, holding what is
// set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.AttributeKey;

public class RadioGroupBean extends OptionContainerBean
{
  public RadioGroupBean()
  {
  }

  public void setType(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("type"), value);
  }
}
