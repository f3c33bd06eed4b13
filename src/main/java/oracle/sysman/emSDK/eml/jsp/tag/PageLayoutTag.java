/*
 * Creates a PageLayoutBean that holds nested tags' beans. After the base rendered step, it sets
 * the title and the quick-links flag when they are given.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.PageLayoutBean;

public class PageLayoutTag extends MutableUINodeTag
{
  String title;
  String quickLinksShown;

  public UINode createBean()
  {
    return new PageLayoutBean();
  }

  public String getTitle()
  {
    return title;
  }

  public void setTitle(String newTitle)
  {
    title = newTitle;
  }

  public void initializeProperties()
  {
    super.initializeProperties();
    PageLayoutBean bean=(PageLayoutBean)getBean();
    if (title != null) bean.setTitle(title);
    // Only "true" in any letter case shows quick links, and any other text hides them; leaving the
    // attribute out keeps the bean's default.
    if (quickLinksShown != null) bean.setQuickLinksShown(quickLinksShown.equalsIgnoreCase("true"));
  }

  public String getQuickLinksShown()
  {
    return quickLinksShown;
  }

  public void setQuickLinksShown(String newQuickLinksShown)
  {
    quickLinksShown = newQuickLinksShown;
  }

  public void releaseBean()
  {
    super.releaseBean();
    title = null;
    quickLinksShown = null;
  }
}
