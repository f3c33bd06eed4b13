// Stand-in for the web UI framework's ClientStateTreeDataProxy: a tree proxy that keeps the state the
// browser sent back (which nodes are open, which is selected) and opens the nodes as it says.
package oracle.cabo.ui.data.tree;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

public class ClientStateTreeDataProxy extends BaseTreeDataProxy
{
  public ClientStateTreeDataProxy(String submitURL, String state, String nodeIndexPath)
  {
    this(submitURL, state, null, nodeIndexPath);
  }

  public ClientStateTreeDataProxy(String submitURL, String state, String selectedPath, String nodeIndexPath)
  {
    _submitURL = submitURL;
    _state = state;
    _selectedPath = selectedPath;
    _nodeIndexPath = nodeIndexPath;
  }

  /** A node that opens (not "no") is "expanded" when its row (index: its place among the tree's nodes in order, the
      root 0) is among the rows of the state (joined by ","), or is the node opened or closed (nodeIndexPath) and is not
      among them; "collapsed" otherwise; without a state, as the node says. */
  public String getExpandable(RenderingContext context, DataObject node, int index)
  {
    String expandable = super.getExpandable(context, node, index);
    if (_state == null || "no".equals(expandable))
      return expandable;
    boolean open = ("," + _state + ",").contains("," + index + ",") != String.valueOf(index).equals(_nodeIndexPath);
    return open ? "expanded" : "collapsed";
  }

  protected final String _submitURL;
  protected final String _state;
  protected final String _selectedPath;
  protected final String _nodeIndexPath;
}
