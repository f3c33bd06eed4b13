// Stand-in for the web UI framework's TextNode: plain text, written escaped.
package oracle.cabo.ui;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;

public class TextNode implements UINode
{
  public TextNode(String text)
  {
    _text = text;
  }

  public String getLocalName() { return null; }
  public String getNodeID() { return null; }
  public Enumeration getAttributeNames(RenderingContext context) { return Collections.emptyEnumeration(); }
  public Object getAttributeValue(RenderingContext context, AttributeKey key) { return null; }
  public int getIndexedChildCount(RenderingContext context) { return 0; }
  public UINode getIndexedChild(RenderingContext context, int index) { return null; }
  public Enumeration getChildNames(RenderingContext context) { return Collections.emptyEnumeration(); }
  public UINode getNamedChild(RenderingContext context, String name) { return null; }

  public void render(RenderingContext context) throws IOException
  {
    Object text = getText(context);
    if (text != null)
      context.getWriter().write(BaseRenderer.escape(text.toString()));
  }

  protected Object getText(RenderingContext context)
  {
    return _text;
  }

  private final String _text;
}
