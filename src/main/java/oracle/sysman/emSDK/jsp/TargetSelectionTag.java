package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.jsps.tags.BaseUINodeTag;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;

/**********************************************************************************
 * Tag rendering a button whose onclick handler opens the target selection,
 * optionally for a given event.
 *
 *<p>
 * The attributes for this tag are as follows:
 *<ul>
 *  <li> <span class="attrName">text</span>: The text of the button.
 *  <li> <span class="attrName">disabled</span>: "true" to disable the button.
 *  <li> <span class="attrName">event</span>: The event passed to the onclick handler.
 *</ul>
 **********************************************************************************/
public class TargetSelectionTag extends BaseUINodeTag
{
  private String text;
  private boolean disabled;
  private String event;

  protected MutableUINode createUINode()
  {
    // The button is built in createUINode, so text, disabled and event must be set before the node
    // is created.
    ButtonBean button = new ButtonBean("");

    String onClick = "";
    // A null or empty event falls back to the handler without an event argument.
    if (event != null && !event.equals(""))
    {
      onClick = TargetSelectionUtil.getOnClick(event);
    }
    else 
    {
      onClick = TargetSelectionUtil.getOnClick();
    }

    button.setText(text);
    button.setOnClick(onClick);
    // Only a true flag is applied; an unset flag leaves the button's own default.
    if (disabled)
      button.setDisabled(true);

    return button;
  }

  public void setText(String text)
  {
    this.text = text; 
  }
  
  public void setTextBinding(String text)
  {
    setBoundAttributeValue(
                AttributeKey.getAttributeKey("text"), 
                parseBinding("text", String.class, text));
  }

  public void setDisabled(String disabled)
  {
    // Any value other than "true" clears the flag;
    // a null argument throws NullPointerException.
    this.disabled = disabled.equals("true");
  }
  
  public void setDisabledBinding(String disabled)
  {
    setBoundAttributeValue(
                AttributeKey.getAttributeKey("disabled"), 
                parseBinding("disabled", String.class, disabled));
  }

  public void setEvent(String event)
  {
    this.event = event; 
  }
  
}
