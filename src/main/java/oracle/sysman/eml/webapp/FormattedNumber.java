/*
 * Wraps a double with a locale, an optional suffix, a precision and an optional fixed display
 * string, so a value shows as localized text but still sorts by its raw number. Every constructor
 * chains down to the five-argument one, which only stores the values, and formatting happens only
 * when toString runs, through WebappUtil.formatNumber.
 */
package oracle.sysman.eml.webapp;

import java.util.Comparator;
import java.util.Locale;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

public class FormattedNumber 
{
  private Locale locale;
  private double number;
  private String suffix;
  private int precision;
  private String display;

  /**
   * Precision for the constructors that take none; it is a non-final static, so a change affects
   * only objects built after it.
   */
  protected static int DEFAULT_PRECISION = 1;
    
  public FormattedNumber(PageInfo pi, double number)
  {
    // The locale comes from the client request held by the page info, not from the server default.
    this(NLSUtil.getClientLocale(pi.getServletRequest()), number, null, DEFAULT_PRECISION);
  }
  public FormattedNumber(PageInfo pi, double number, String suffix)
  {
    this(NLSUtil.getClientLocale(pi.getServletRequest()), number, suffix, DEFAULT_PRECISION);
  }
  public FormattedNumber(Locale locale, double number)
  {
    this(locale, number, null, DEFAULT_PRECISION);
  }
  public FormattedNumber(PageInfo pi, double number, int precision)
  {
    this(NLSUtil.getClientLocale(pi.getServletRequest()), number, null, precision);
  }
  public FormattedNumber(Locale locale, double number, String suffix, int precision)
  {
    this( locale,  number,  suffix,  precision,  null);
  }
  public FormattedNumber(Locale locale, double number, String suffix, int precision, String display)
  {
    this.locale = locale;
    this.number = number;
    this.suffix = suffix;
    this.precision = precision;
    this.display = display;
  }

  public String toString()
  {
    // A fixed display string replaces the formatted number completely, and the suffix is then
    // ignored.
    if(this.display != null)
      return display;

    if(this.suffix == null)
      return WebappUtil.formatNumber(this.locale, this.number, this.precision);

    // The suffix is appended as given, with no space added, so a suffix of "%" on 12.5 gives the
    // formatted number followed directly by "%".
    return WebappUtil.formatNumber(this.locale, this.number, this.precision) + suffix;
  }
    
  public double getNumber()
  {
    return this.number;
  }
 
  /**
   * Returns a new comparator each call; it orders data objects by the FormattedNumber stored under
   * the given key.
   */
  public static Comparator getComparator(String key)
  {
    Comparator comparator = new FormattedNumberComparator(key);
    return comparator;
  }
    
}
