// Stand-in for the web UI framework's FormTag: the JSP tag of the "form" element.
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.form.FormBean;

public class FormTag extends BaseUINodeTag
{
  protected MutableUINode createUINode()
  {
    return new FormBean();
  }
}
