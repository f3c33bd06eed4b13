// Stand-in for the web UI framework's FormBean: the "form" element, holding what is set on it as
// attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.beans.MarlinBean;

public class FormBean extends MarlinBean
{
  public FormBean()
  {
  }

  public void setDestination(String value)
  {
    setAttributeValue(DESTINATION_ATTR, value);
  }
}
