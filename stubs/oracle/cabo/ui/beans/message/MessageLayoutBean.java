// Stand-in for the web UI framework's MessageLayoutBean: the "messageLayout" element, holding what
// is set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.bind.BundleBoundValue;

public class MessageLayoutBean extends MarlinBean
{
  public MessageLayoutBean()
  {
  }

  public MessageLayoutBean(String prompt, UINode child)
  {
    this();
    setAttributeValue(PROMPT_ATTR, prompt);
    addIndexedChild(child);
  }

  public void setPrompt(String value)
  {
    setAttributeValue(PROMPT_ATTR, value);
  }

  public void setTranslatablePrompt(String bundleName, String key)
  {
    setAttributeValue(PROMPT_ATTR, new BundleBoundValue(bundleName, key));
  }

  public void setRequired(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("required"), value);
  }

  public void setTip(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("tip"), value);
  }

  public void setVAlign(String value)
  {
    setAttributeValue(V_ALIGN_ATTR, value);
  }
}
