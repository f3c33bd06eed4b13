// Stand-in for the web UI framework's MessageDateFieldBean: the "messageDateField" element,
// holding what is set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.message;

import java.util.Date;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.validate.ClientValidater;

public class MessageDateFieldBean extends TextInputBean
{
  public MessageDateFieldBean()
  {
  }

  public void setValue(Date value)
  {
    setAttributeValue(VALUE_ATTR, value);
  }

  public void setOnSubmitValidater(ClientValidater value)
  {
    setAttributeValue(ON_SUBMIT_VALIDATER_ATTR, value);
  }
}
