package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.HeaderBean;

/**
 * Tag that builds a HeaderBean: a section title over the nodes of the nested tags.
 */
public class HeaderTag extends MutableUINodeTag
{
  String text;

  public UINode createBean()
  {
    return new HeaderBean();
  }

  public void initializeProperties()
  {
    super.initializeProperties();
    if (text != null)
      ((HeaderBean)getBean()).setText(text);
  }

  public String getText()                 { return text; }
  public void setText(String newText)     { text = newText; }

  public void releaseBean()
  {
    super.releaseBean();
    text = null;
  }
}
