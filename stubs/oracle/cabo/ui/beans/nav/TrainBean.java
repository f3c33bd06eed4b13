// Stand-in for the web UI framework's TrainBean: the "train" element, holding what is set on it as
// attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.MarlinBean;

public class TrainBean extends MarlinBean
{
  public TrainBean()
  {
  }

  public void setSelectedIndex(int value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("selectedIndex"), Integer.valueOf(value));
  }
}
