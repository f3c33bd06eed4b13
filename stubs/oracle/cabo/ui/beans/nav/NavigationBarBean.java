// Stand-in for the web UI framework's NavigationBarBean: the "navigationBar" element, holding what
// is set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.MarlinBean;

public class NavigationBarBean extends MarlinBean
{
  public NavigationBarBean()
  {
  }

  public void setBlockSize(int value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("blockSize"), Integer.valueOf(value));
  }

  public void setDestination(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("destination"), value);
  }

  public void setFormName(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("formName"), value);
  }

  public void setFormSubmitted(boolean value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("formSubmitted"), Boolean.valueOf(value));
  }

  public void setMaxValue(int value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("maxValue"), Integer.valueOf(value));
  }

  public void setMinValue(int value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("minValue"), Integer.valueOf(value));
  }

  public void setName(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("name"), value);
  }

  public void setValue(int value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("value"), Integer.valueOf(value));
  }
}
