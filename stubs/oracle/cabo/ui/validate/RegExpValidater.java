// Stand-in for the web UI framework's RegExpValidater: the value must match a regular expression.
package oracle.cabo.ui.validate;

public class RegExpValidater implements ClientValidater
{
  public RegExpValidater(String pattern)
  {
    _pattern = pattern;
  }

  private final String _pattern;
}
