/*
 * JSP tag producing a BodyBean whose onLoad and onUnload script attributes are copied on after the
 * superclass has applied its own, and cleared again in releaseBean so a reused handler carries no
 * scripts over.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BodyBean;

public class BodyTag extends MutableUINodeTag
{
  String onLoad;
  String onUnload;

  public UINode createBean()
  {
    BodyBean bean = new BodyBean();
    return bean;
  }

  public String getOnLoad()
  {
    return onLoad;
  }

  public void setOnLoad(String newOnLoad)
  {
    onLoad = newOnLoad;
  }

  public String getOnUnload()
  {
    return onUnload;
  }

  public void setOnUnload(String newOnUnload)
  {
    onUnload = newOnUnload;
  }

  public void initializeProperties()
  {
    super.initializeProperties();
    // Only attributes that were set are applied; a null one leaves the bean's value untouched.
    BodyBean bean = (BodyBean) getBean();
    if (onLoad != null)
    {
      bean.setOnLoad(onLoad);
    }
    if (onUnload != null)
    {
      bean.setOnUnload(onUnload);
    }
  }

  public void releaseBean()
  {
    super.releaseBean();
    onLoad = null;
    onUnload = null;
  }
}
