// Stand-in for the web UI framework's LocaleContext: the locale a page is rendered in.
package oracle.cabo.share.nls;

import java.util.Locale;

public class LocaleContext
{
  public LocaleContext(Locale locale)
  {
    _locale = (locale == null) ? Locale.getDefault() : locale;
  }

  public Locale getLocale()
  {
    return _locale;
  }

  private final Locale _locale;
}
