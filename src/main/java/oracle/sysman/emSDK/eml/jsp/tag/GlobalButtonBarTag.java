package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.GlobalButtonBarBean;

/**
 * Tag that builds a GlobalButtonBarBean holding the global buttons of the nested tags or of a
 * subclass.
 */
public class GlobalButtonBarTag extends MutableUINodeTag
{
  public UINode createBean()
  {
    return new GlobalButtonBarBean();
  }
}
