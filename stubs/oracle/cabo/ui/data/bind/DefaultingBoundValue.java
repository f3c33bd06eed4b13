// Stand-in for the web UI framework's DefaultingBoundValue: a bound value with a fallback when it is
// null.
package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

public class DefaultingBoundValue implements BoundValue
{
  public DefaultingBoundValue(BoundValue value, Object defaultValue)
  {
    _value = value;
    _default = defaultValue;
  }

  public Object getValue(RenderingContext context)
  {
    Object value = (_value == null) ? null : _value.getValue(context);
    return (value == null) ? _default : value;
  }

  private final BoundValue _value;
  private final Object _default;
}
