// Stand-in for the web UI framework's ShuttleTag: the JSP tag of the "shuttle" element.
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.form.ShuttleBean;

public class ShuttleTag extends BaseUINodeTag
{
  protected MutableUINode createUINode()
  {
    return new ShuttleBean();
  }
}
