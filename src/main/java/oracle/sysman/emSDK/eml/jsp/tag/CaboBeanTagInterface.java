package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;

/**
 * What every tag that builds a bean of the web UI framework does: create the bean at the start
 * tag, apply the tag's attributes to it at the end tag, and forget it when the tag is released.
 */
public interface CaboBeanTagInterface
{
  public UINode createBean();

  public void initializeProperties();

  public void releaseBean();

  public UINode getBean();

  public void setName(String sName);

  public String getName();
}
