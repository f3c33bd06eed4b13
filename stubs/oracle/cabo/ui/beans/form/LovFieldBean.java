// Stand-in for the web UI framework's LovFieldBean: the "lovField" element, holding what is set on
// it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.AttributeKey;

public class LovFieldBean extends TextInputBean
{
  public LovFieldBean()
  {
  }

  public void setSearchDesc(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("searchDesc"), value);
  }
}
