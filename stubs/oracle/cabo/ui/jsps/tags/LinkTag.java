// Stand-in for the web UI framework's LinkTag: the JSP tag of the "link" element.
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.nav.LinkBean;

public class LinkTag extends BaseUINodeTag
{
  protected MutableUINode createUINode()
  {
    return new LinkBean();
  }

  public void setOnClick(String onClick)
  {
    setAttributeValue(UIConstants.ON_CLICK_ATTR, onClick);
  }
}
