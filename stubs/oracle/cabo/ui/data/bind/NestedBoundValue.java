// Stand-in for the web UI framework's NestedBoundValue: a key selected from the data object another
// bound value gives.
package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;

public class NestedBoundValue implements BoundValue
{
  public NestedBoundValue(BoundValue data, Object select)
  {
    _data = data;
    _select = select;
  }

  public Object getValue(RenderingContext context)
  {
    Object data = _data.getValue(context);
    return (data instanceof DataObject) ? ((DataObject)data).selectValue(context, _select) : null;
  }

  private final BoundValue _data;
  private final Object _select;
}
