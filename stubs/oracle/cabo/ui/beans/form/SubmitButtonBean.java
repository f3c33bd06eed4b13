// Stand-in for the web UI framework's SubmitButtonBean: the "submitButton" element, a kind of link
// (its callers hand it on as a LinkBean), holding what is set on it as attributes and children;
// BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.data.bind.BundleBoundValue;

public class SubmitButtonBean extends LinkBean
{
  public SubmitButtonBean()
  {
  }

  public SubmitButtonBean(String text)
  {
    this();
    setAttributeValue(TEXT_ATTR, text);
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }

  public void setTranslatableText(String bundleName, String key)
  {
    setAttributeValue(TEXT_ATTR, new BundleBoundValue(bundleName, key));
  }

  public void setTranslatableLongDesc(String bundleName, String key)
  {
    setAttributeValue(LONG_DESC_ATTR, new BundleBoundValue(bundleName, key));
  }

  public void setEvent(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("event"), value);
  }

  public void setFormName(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("formName"), value);
  }

  public void setUnvalidated(boolean value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("unvalidated"), Boolean.valueOf(value));
  }

  public void setValue(String value)
  {
    setAttributeValue(VALUE_ATTR, value);
  }
}
