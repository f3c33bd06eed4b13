// Stand-in for the web UI framework's WMLPatternValidater: the value must match a WML input format.
package oracle.cabo.ui.validate;

public class WMLPatternValidater implements ClientValidater
{
  public WMLPatternValidater(String format)
  {
    _format = format;
  }

  private final String _format;
}
