// Stand-in for the web UI framework's DataBoundValue: the value of a key in the current data object
// (the table row or data scope being rendered).
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

public class DataBoundValue implements BoundValue, java.io.Serializable
{
  public DataBoundValue(Object select)
  {
    _select = select;
  }

  public Object getValue(RenderingContext context)
  {
    DataObject data = (context == null) ? null : context.getCurrentDataObject();
    return (data == null) ? null : data.selectValue(context, _select);
  }

  private final Object _select;
}
