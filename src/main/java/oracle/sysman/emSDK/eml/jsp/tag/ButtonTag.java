/*
 * Link tag whose created bean is a ButtonBean, keeping the inherited link attribute handling.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.ButtonBean;

public class ButtonTag extends LinkTag
{
  public UINode createBean()
  {
    return new ButtonBean();
  }
}
