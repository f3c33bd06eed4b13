// Stand-in for the web UI framework's DateValidater: the value must be a date in the given
// java.text.DateFormat styles (-1: no such part).
package oracle.cabo.ui.validate;

public class DateValidater implements ClientValidater
{
  public DateValidater(int timeStyle, int dateStyle)
  {
    _timeStyle = timeStyle;
    _dateStyle = dateStyle;
  }

  private final int _timeStyle;
  private final int _dateStyle;
}
