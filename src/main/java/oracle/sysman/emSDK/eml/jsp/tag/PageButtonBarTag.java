/*
 * Supplies a PageButtonBarBean; the inherited MutableUINodeTag logic adds nested tags' beans as
 * its indexed children.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.PageButtonBarBean;

public class PageButtonBarTag extends MutableUINodeTag
{
  public UINode createBean()
  {
    return new PageButtonBarBean();
  }
}
