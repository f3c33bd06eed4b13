// Stand-in for the web UI framework's StyleSheetBean: the "styleSheet" element, holding what is
// set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans;

import oracle.cabo.ui.UINode;

public class StyleSheetBean extends MarlinBean
{
  public StyleSheetBean()
  {
  }

  public static UINode sharedInstance()
  {
    return _INSTANCE;
  }

  private static final StyleSheetBean _INSTANCE = new StyleSheetBean();
}
