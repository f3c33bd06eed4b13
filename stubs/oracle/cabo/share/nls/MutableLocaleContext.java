// Stand-in for the web UI framework's MutableLocaleContext: a locale context whose time zone and date
// format settings can be set.
package oracle.cabo.share.nls;

import java.util.Locale;
import java.util.TimeZone;

public class MutableLocaleContext extends LocaleContext
{
  public MutableLocaleContext(Locale locale)
  {
    super(locale);
  }

  public MutableDateFormatContext getDateFormatContext() { return _dateFormat; }
  public void setDateFormatContext(MutableDateFormatContext context) { _dateFormat = context; }
  public TimeZone getTimeZone() { return _timeZone; }
  public void setTimeZone(TimeZone timeZone) { _timeZone = timeZone; }

  private MutableDateFormatContext _dateFormat = new MutableDateFormatContext(null);
  private TimeZone _timeZone = TimeZone.getDefault();
}
