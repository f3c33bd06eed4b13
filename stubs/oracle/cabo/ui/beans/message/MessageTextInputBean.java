// Stand-in for the web UI framework's MessageTextInputBean: the "messageTextInput" element,
// holding what is set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.data.bind.BundleBoundValue;

public class MessageTextInputBean extends TextInputBean
{
  public MessageTextInputBean()
  {
  }

  public MessageTextInputBean(String name, String text)
  {
    this();
    setAttributeValue(NAME_ATTR, name);
    setAttributeValue(TEXT_ATTR, text);
  }

  public void setPrompt(String value)
  {
    setAttributeValue(PROMPT_ATTR, value);
  }

  public void setTranslatablePrompt(String bundleName, String key)
  {
    setAttributeValue(PROMPT_ATTR, new BundleBoundValue(bundleName, key));
  }

  public void setTranslatableText(String bundleName, String key)
  {
    setAttributeValue(TEXT_ATTR, new BundleBoundValue(bundleName, key));
  }

  public void setTranslatableTip(String bundleName, String key)
  {
    setAttributeValue(AttributeKey.getAttributeKey("tip"), new BundleBoundValue(bundleName, key));
  }

  public void setEnd(UINode child)
  {
    setNamedChild("end", child);
  }
}
