// Stand-in for the web UI framework's UINodeList: the indexed children of a node.
package oracle.cabo.ui.collection;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

public interface UINodeList
{
  public int size(RenderingContext context);
  public UINode getUINode(RenderingContext context, int index);
  public void addUINode(UINode node);
  public void addUINode(int index, UINode node);
}
