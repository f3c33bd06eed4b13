// Stand-in for the web UI framework's MessagePromptBean: the "messagePrompt" element, holding what
// is set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.MarlinBean;

public class MessagePromptBean extends MarlinBean
{
  public MessagePromptBean()
  {
  }

  public void setRequired(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("required"), value);
  }
}
