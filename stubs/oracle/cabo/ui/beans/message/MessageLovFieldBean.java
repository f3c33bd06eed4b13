// Stand-in for the web UI framework's MessageLovFieldBean: the "messageLovField" element, holding
// what is set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.form.LovFieldBean;

public class MessageLovFieldBean extends LovFieldBean
{
  public MessageLovFieldBean()
  {
  }
}
