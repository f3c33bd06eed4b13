// Stand-in for the web UI framework's DataTextNode: text taken from a key of the current data object.
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;

public class DataTextNode extends TextNode
{
  public DataTextNode(String select)
  {
    super(null);
    _value = new DataBoundValue(select);
  }

  @Override
  protected Object getText(RenderingContext context)
  {
    return _value.getValue(context);
  }

  private final DataBoundValue _value;
}
