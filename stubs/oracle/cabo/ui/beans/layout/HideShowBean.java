// Stand-in for the web UI framework's HideShowBean: the "hideShow" element, holding what is set on
// it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.MarlinBean;

public class HideShowBean extends MarlinBean
{
  public HideShowBean()
  {
  }

  public HideShowBean(String name)
  {
    this();
    setAttributeValue(NAME_ATTR, name);
  }

  public HideShowBean(String name, String disclosedText, String undisclosedText)
  {
    this();
    setAttributeValue(NAME_ATTR, name);
    setAttributeValue(AttributeKey.getAttributeKey("disclosedText"), disclosedText);
    setAttributeValue(AttributeKey.getAttributeKey("undisclosedText"), undisclosedText);
  }

  public void setDisclosed(boolean value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("disclosed"), Boolean.valueOf(value));
  }

  public void setFormSubmitted(boolean value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("formSubmitted"), Boolean.valueOf(value));
  }

  public void setPartialRenderMode(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("partialRenderMode"), value);
  }

  public void setUnvalidated(boolean value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("unvalidated"), Boolean.valueOf(value));
  }
}
