/*
 * JSP tag creating a BreadCrumbsBean and applying the optional orientation attribute to it,
 * clearing that attribute again on release.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.BreadCrumbsBean;

public class BreadCrumbsTag extends MutableUINodeTag
{
  String orientation;

  public UINode createBean()
  {
    // The bean is also stored in the inherited container field so code reading that field reaches
    // this breadcrumbs bean.
    container = new BreadCrumbsBean();
    return (container);
  }

  public void initializeProperties()
  {
    super.initializeProperties();
    // This local variable shadows the inherited container field.
    BreadCrumbsBean container = (BreadCrumbsBean) getBean();
    if (orientation != null)
      container.setOrientation(orientation);
  }

  public String getOrientation()
  {
    return orientation;
  }

  public void setOrientation(String newOrientation)
  {
    orientation = newOrientation;
  }

  public void releaseBean()
  {
    super.releaseBean();
    orientation = null;
  }
}
