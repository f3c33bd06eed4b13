// Stand-in for the web UI framework's RadioButtonTag: the JSP tag of the "radioButton" element.
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.form.RadioButtonBean;

public class RadioButtonTag extends BaseUINodeTag
{
  protected MutableUINode createUINode()
  {
    return new RadioButtonBean();
  }
}
