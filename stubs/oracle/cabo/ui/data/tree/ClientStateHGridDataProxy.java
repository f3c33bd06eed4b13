// Stand-in for the web UI framework's ClientStateHGridDataProxy: the client-state proxy of a
// hierarchical table, whose rows are the tree's nodes in order (a node, then its "nodes").
package oracle.cabo.ui.data.tree;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

public class ClientStateHGridDataProxy extends ClientStateTreeDataProxy implements HGridDataProxy
{
  /** A proxy with no state from the browser yet. */
  public ClientStateHGridDataProxy()
  {
    this(null, null, null, true);
  }

  public ClientStateHGridDataProxy(String state, String rootPath)
  {
    this(state, rootPath, null, true);
  }

  public ClientStateHGridDataProxy(String state, String rootPath, String focusPath)
  {
    this(state, rootPath, focusPath, true);
  }

  /** A proxy whose nodes all open (expandAll) or all close. */
  public ClientStateHGridDataProxy(String state, String rootPath, boolean expandAll)
  {
    this(state, rootPath, null, true);
    _all = Boolean.valueOf(expandAll);
  }

  public ClientStateHGridDataProxy(String state, String rootPath, String focusPath, boolean breadCrumbsEnabled)
  {
    super(null, state, rootPath, focusPath);
    _breadCrumbs = breadCrumbsEnabled;
  }

  public void setBreadCrumbsEnabled(boolean enabled)
  {
    _breadCrumbs = enabled;
  }

  /** Each node that opens "expanded" or "collapsed" when all open or close; else as the state says. */
  public String getExpandable(RenderingContext context, DataObject node, int index)
  {
    String expandable = super.getExpandable(context, node, index);
    return (_all == null || "no".equals(expandable)) ? expandable : _all.booleanValue() ? "expanded" : "collapsed";
  }

  /** The row'th node of the tree under root, counting root as row 0; null past the end. */
  public Object getTreeNode(RenderingContext context, Object root, int row)
  {
    int[] left = { row };
    return _find(context, (DataObject)root, left);
  }

  private DataObject _find(RenderingContext context, DataObject node, int[] left)
  {
    if (left[0]-- == 0)
      return node;
    Object children = node.selectValue(context, "nodes");
    if (children instanceof DataObjectList)
      for (int i = 0; i < ((DataObjectList)children).getLength(); i++)
      {
        DataObject found = _find(context, ((DataObjectList)children).getItem(i), left);
        if (found != null)
          return found;
      }
    return null;
  }

  private boolean _breadCrumbs;
  private Boolean _all;
}
