// Stand-in for the web UI framework's MessageBoxTag: the JSP tag of the "messageBox" element.
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.message.MessageBoxBean;

public class MessageBoxTag extends BaseUINodeTag
{
  protected MutableUINode createUINode()
  {
    return new MessageBoxBean();
  }
}
