package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UIConstants;

/**
 * Base of the tags that build form elements; subclasses supply the bean. The disabled attribute
 * is "true" or "false"; left unset, the bean keeps its default.
 */
public abstract class FormElementTag extends MutableUINodeTag
{
  String disabled;

  public String getDisabled()
  {
    return disabled;
  }

  public void setDisabled(String newDisabled)
  {
    disabled = newDisabled;
  }

  public void initializeProperties()
  {
    super.initializeProperties();
    if (disabled != null)
      getContainer().setAttributeValue(UIConstants.DISABLED_ATTR, Boolean.valueOf(disabled));
  }

  public void releaseBean()
  {
    super.releaseBean();
    disabled = null;
  }
}
