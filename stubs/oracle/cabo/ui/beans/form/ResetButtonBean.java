// Stand-in for the web UI framework's ResetButtonBean: the "resetButton" element, holding what is
// set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.AttributeKey;

public class ResetButtonBean extends FormElementBean
{
  public ResetButtonBean()
  {
  }

  public ResetButtonBean(String text)
  {
    this();
    setAttributeValue(TEXT_ATTR, text);
  }

  public void setFormName(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("formName"), value);
  }
}
