// Stand-in for the web UI framework's LabeledFieldLayoutBean: the "labeledFieldLayout" element,
// holding what is set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.MarlinBean;

public class LabeledFieldLayoutBean extends MarlinBean
{
  public LabeledFieldLayoutBean()
  {
  }

  public void setFieldWidth(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("fieldWidth"), value);
  }

  public void setLabelWidth(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("labelWidth"), value);
  }

  public void setWidth(String value)
  {
    setAttributeValue(WIDTH_ATTR, value);
  }

  public void setWidth(int value)
  {
    setAttributeValue(WIDTH_ATTR, Integer.valueOf(value));
  }
}
