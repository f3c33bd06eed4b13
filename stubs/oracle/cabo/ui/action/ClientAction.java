// Stand-in for the web UI framework's ClientAction: script a control runs in the browser.
package oracle.cabo.ui.action;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

public abstract class ClientAction
{
  public abstract String getScript(RenderingContext context, UINode node, Boolean returnValue);
}
