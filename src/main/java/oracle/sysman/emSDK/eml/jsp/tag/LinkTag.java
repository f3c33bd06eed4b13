package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.LinkBean;

/**
 * Tag that builds a LinkBean; the button tags extend it with their own beans. Attributes left
 * unset (null) are not passed on, so the bean keeps its own defaults; disabled is "true" or
 * "false".
 */
public class LinkTag extends MutableUINodeTag
{
  String text;
  String destination;
  String disabled;
  String onClick;

  public UINode createBean()
  {
    return new LinkBean();
  }

  public void initializeProperties()
  {
    super.initializeProperties();
    if (text != null)
      getContainer().setAttributeValue(UIConstants.TEXT_ATTR, text);
    if (destination != null)
      getContainer().setAttributeValue(UIConstants.DESTINATION_ATTR, destination);
    if (disabled != null)
      getContainer().setAttributeValue(UIConstants.DISABLED_ATTR, Boolean.valueOf(disabled));
    if (onClick != null)
      getContainer().setAttributeValue(UIConstants.ON_CLICK_ATTR, onClick);
  }

  public String getText()                         { return text; }
  public void setText(String newText)             { text = newText; }

  public String getDestination()                  { return destination; }
  public void setDestination(String newDest)      { destination = newDest; }

  public String getDisabled()                     { return disabled; }
  public void setDisabled(String newDisabled)     { disabled = newDisabled; }

  public String getOnClick()                      { return onClick; }
  public void setOnClick(String newOnClick)       { onClick = newOnClick; }

  public void releaseBean()
  {
    super.releaseBean();
    text = null;
    destination = null;
    disabled = null;
    onClick = null;
  }
}
