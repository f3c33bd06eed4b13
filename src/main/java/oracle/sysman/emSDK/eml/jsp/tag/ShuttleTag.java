/*
 * Produces a shuttle bean. Name, reorderable flag, size and both header texts are copied onto it
 * in initializeProperties before the base properties. The bean is added to the parent container as
 * an indexed child. releaseBean clears every attribute for handler reuse.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.ShuttleBean;

/**
 * Tag constructs a ShuttleBean.
 */
public class ShuttleTag extends MutableUINodeTag
{
  // Defined Properties
  String name;
  /**
   * Any letter case of "true" enables reordering; every other value disables it.
   */
  String reorderable;
  /**
   * Parsed as an int; a non-numeric value makes Integer.parseInt throw NumberFormatException.
   */
  String size;
  String leadingHeader;
  String trailingHeader;

  @Override
  public UINode createBean()
  {
    return new ShuttleBean();
  }

  @Override
  public void initializeProperties()
  {
    ShuttleBean bean = (ShuttleBean) getBean();

    if (name != null)
    {
      bean.setName(name);
    }
    if (reorderable != null)
    {
      // "TRUE" gives true; "yes" gives false.
      bean.setReorderable(reorderable.equalsIgnoreCase("True"));
    }
    if (size != null)
    {
      bean.setSize(Integer.parseInt(size));
    }
    if (leadingHeader != null) 
    {
      bean.setLeadingHeader(leadingHeader);
    }
    if (trailingHeader != null) 
    {
      bean.setTrailingHeader(trailingHeader);
    }

    super.initializeProperties();
  }
  @Override
  public String getName()
  {
    return name;
  }
  @Override
  public void setName(String newName)
  {
    name = newName;
  }
  /**
   * @methodtype get
   */
  public String getReorderable()
  {
    return reorderable;
  }
  /**
   * @methodtype set
   */
  public void setReorderable(String newReorderable)
  {
    reorderable = newReorderable;
  }
  /**
   * @methodtype get
   */
  public String getSize()
  {
    return size;
  }
  /**
   * @methodtype set
   */
  public void setSize(String newSize)
  {
    size = newSize;
  }
  /**
    * Sets leadingHeader to the specified value.
    */
  public void setLeadingHeader(String leadingHeader) {
    this.leadingHeader = leadingHeader;
  }
   /**
    * Sets trailingHeader to the specified value.
    */
  public void setTrailingHeader(String trailingHeader) {
    this.trailingHeader = trailingHeader;
  }

  protected void addToContainer(MutableUINodeTag parent, UINode uinode)
  {
    // The shuttle is appended as the container's next indexed child.
    parent.getContainer().addIndexedChild(uinode);
  }
  @Override
  public void releaseBean() {
    super.releaseBean();
    name = null;
    reorderable=null;
    size=null;
    leadingHeader=null;
    trailingHeader=null;
  }
}
