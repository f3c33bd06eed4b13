// Stand-in for the web UI framework's ClientStateTreeDataProxy: a tree proxy that keeps the state the
// browser sent back (which nodes are open, which is selected).
package oracle.cabo.ui.data.tree;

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

  protected final String _submitURL;
  protected final String _state;
  protected final String _selectedPath;
  protected final String _nodeIndexPath;
}
