// Stand-in for the web UI framework's IncludeUINodeList: a node list shown in place of another's
// children; it hands on to the list it wraps.
package oracle.cabo.ui.beans.include;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.collection.ArrayUINodeList;
import oracle.cabo.ui.collection.UINodeList;

public class IncludeUINodeList implements UINodeList
{
  public IncludeUINodeList()
  {
    this(new ArrayUINodeList());
  }

  public IncludeUINodeList(UINodeList nodes)
  {
    _nodes = nodes;
  }

  public int size(RenderingContext context) { return _nodes.size(context); }
  public UINode getUINode(RenderingContext context, int index) { return _nodes.getUINode(context, index); }
  public void addUINode(UINode node) { _nodes.addUINode(node); }
  public void addUINode(int index, UINode node) { _nodes.addUINode(index, node); }

  private final UINodeList _nodes;
}
