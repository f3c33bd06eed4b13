// Stand-in for the web UI framework's ListTag: the JSP tag of the "list" element.
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.form.ListBean;

public class ListTag extends BaseUINodeTag
{
  protected MutableUINode createUINode()
  {
    return new ListBean();
  }
}
