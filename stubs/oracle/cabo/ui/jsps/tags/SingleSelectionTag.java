// Stand-in for the web UI framework's SingleSelectionTag: the JSP tag of the "singleSelection" element.
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.table.SingleSelectionBean;

public class SingleSelectionTag extends BaseUINodeTag
{
  protected MutableUINode createUINode()
  {
    return new SingleSelectionBean();
  }
}
