// Stand-in for the web UI framework's BreadCrumbsBean: the "breadCrumbs" element, holding what is
// set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

public class BreadCrumbsBean extends MarlinBean
{
  public BreadCrumbsBean()
  {
  }

  public void setOrientation(String value)
  {
    setAttributeValue(ORIENTATION_ATTR, value);
  }

  public void addLink(LinkBean link)
  {
    addIndexedChild(link);
  }
}
