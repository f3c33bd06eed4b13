/*
 * Sets a non-null ClientValidater on the text input bean as its on-blur validater; a null
 * validater leaves the bean untouched.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.validate.ClientValidater;

public class OnBlurTag extends ValidaterContainerTag {

  protected void addValidaterToBean(TextInputBean bean, ClientValidater validater) {
    if (validater != null) {
        bean.setAttributeValue(UIConstants.ON_BLUR_VALIDATER_ATTR, validater);
    }
  }
}
