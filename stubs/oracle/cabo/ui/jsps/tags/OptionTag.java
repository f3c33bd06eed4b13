// Stand-in for the web UI framework's OptionTag: the JSP tag of the "option" element.
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.form.OptionBean;

public class OptionTag extends BaseUINodeTag
{
  protected MutableUINode createUINode()
  {
    return new OptionBean();
  }
}
