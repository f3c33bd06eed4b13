// Stand-in for the web UI framework's FixedBoundValue: a bound value that is always the same.
package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

public class FixedBoundValue implements BoundValue
{
  public FixedBoundValue(Object value)
  {
    _value = value;
  }

  public Object getValue(RenderingContext context)
  {
    return _value;
  }

  private final Object _value;
}
