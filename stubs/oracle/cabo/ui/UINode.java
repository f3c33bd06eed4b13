// Stand-in for the web UI framework's UINode: a node of a page's bean tree.
package oracle.cabo.ui;

import java.io.IOException;
import java.util.Enumeration;

public interface UINode
{
  public String getLocalName();
  public String getNodeID();
  public Enumeration getAttributeNames(RenderingContext context);
  public Object getAttributeValue(RenderingContext context, AttributeKey key);
  public int getIndexedChildCount(RenderingContext context);
  public UINode getIndexedChild(RenderingContext context, int index);
  public Enumeration getChildNames(RenderingContext context);
  public UINode getNamedChild(RenderingContext context, String name);
  public void render(RenderingContext context) throws IOException;
}
