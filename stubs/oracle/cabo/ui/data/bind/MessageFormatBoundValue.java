// Stand-in for the web UI framework's MessageFormatBoundValue: a MessageFormat pattern filled with
// the values of other bound values.
package oracle.cabo.ui.data.bind;

import java.text.MessageFormat;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

public class MessageFormatBoundValue implements BoundValue
{
  public MessageFormatBoundValue(BoundValue pattern, BoundValue[] parameters)
  {
    _pattern = pattern;
    _parameters = parameters;
  }

  public Object getValue(RenderingContext context)
  {
    Object pattern = _pattern.getValue(context);
    if (pattern == null)
      return null;
    Object[] values = new Object[_parameters.length];
    for (int i = 0; i < values.length; i++)
      values[i] = _parameters[i].getValue(context);
    return MessageFormat.format(pattern.toString(), values);
  }

  private final BoundValue _pattern;
  private final BoundValue[] _parameters;
}
