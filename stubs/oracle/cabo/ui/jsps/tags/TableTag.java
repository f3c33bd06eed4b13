// Stand-in for the web UI framework's TableTag: the JSP tag of the "table" element.
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.table.TableBean;

public class TableTag extends BaseUINodeTag
{
  protected MutableUINode createUINode()
  {
    return new TableBean();
  }

  public void setDestinationBinding(String binding)
  {
    setBoundAttributeValue(UIConstants.DESTINATION_ATTR, parseBinding("destination", String.class, binding));
  }
}
