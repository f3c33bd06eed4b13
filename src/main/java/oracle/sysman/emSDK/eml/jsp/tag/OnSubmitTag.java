/*
 * Sets a non-null ClientValidater on the text input bean as its on-submit validater; a null
 * validater leaves the bean untouched.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.validate.ClientValidater;

public class OnSubmitTag extends ValidaterContainerTag {
  protected void addValidaterToBean(TextInputBean bean, ClientValidater validater) {
    if (validater != null) {
        bean.setAttributeValue(UIConstants.ON_SUBMIT_VALIDATER_ATTR, validater);
    }
  }
}
