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
    setAttributeValue(BLOCK_SIZE_ATTR, Integer.valueOf(value));
  }

  public void setDestination(String value)
  {
    setAttributeValue(DESTINATION_ATTR, value);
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
    setAttributeValue(MAX_VALUE_ATTR, Integer.valueOf(value));
  }

  public void setMinValue(int value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("minValue"), Integer.valueOf(value));
  }

  public void setName(String value)
  {
    setAttributeValue(NAME_ATTR, value);
  }

  public void setValue(int value)
  {
    setAttributeValue(VALUE_ATTR, Integer.valueOf(value));
  }
}
