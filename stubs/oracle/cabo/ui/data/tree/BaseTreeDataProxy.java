// Stand-in for the web UI framework's BaseTreeDataProxy: a node opens as its "expandable" value says.
package oracle.cabo.ui.data.tree;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

public class BaseTreeDataProxy implements TreeDataProxy
{
  public String getExpandable(RenderingContext context, DataObject node, int index)
  {
    Object expandable = (node == null) ? null : node.selectValue(context, "expandable");
    return (expandable == null) ? "no" : expandable.toString();
  }

  public boolean selectionEnabled(RenderingContext context)
  {
    return true;
  }
}
