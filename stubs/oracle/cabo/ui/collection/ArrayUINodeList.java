// Stand-in for the web UI framework's ArrayUINodeList: a plain list of nodes.
package oracle.cabo.ui.collection;

import java.util.ArrayList;
import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

public class ArrayUINodeList implements UINodeList, java.io.Serializable
{
  public int size(RenderingContext context) { return _nodes.size(); }
  public UINode getUINode(RenderingContext context, int index) { return _nodes.get(index); }
  public void addUINode(UINode node) { _nodes.add(node); }
  public void addUINode(int index, UINode node) { _nodes.add(index, node); }

  private final List<UINode> _nodes = new ArrayList<UINode>();
}
