// Stand-in for the web UI framework's ChoiceTag: the JSP tag of the "choice" element.
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.form.ChoiceBean;

public class ChoiceTag extends BaseUINodeTag
{
  protected MutableUINode createUINode()
  {
    return new ChoiceBean();
  }
}
