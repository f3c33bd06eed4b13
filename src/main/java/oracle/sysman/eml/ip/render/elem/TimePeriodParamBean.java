/*
 * Backs the time-period parameter widget. It holds the period text and time zone, both defaulted
 * when blank, the display string shown to the user, and the inherit-or-override radio choice.
 * getDestinationURL turns the period and zone into a javascript: URL that calls openChild,
 * escaping each value so it fits inside a double-quoted JavaScript string.
 */
package oracle.sysman.eml.ip.render.elem;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.eml.ip.IPMsg;

import org.apache.log4j.Category;

public class TimePeriodParamBean extends RenderBean
{
  private static Category s_log = Category.getInstance(TimePeriodParamBean.class);

  private static final String PERMANENT_RADIO_NAME =
      "oracle.sysman.eml.ip.render.elem.TimePeriodOption.InheritOrOverride";

  public TimePeriodParamBean(HttpServletRequest request)
  {
    m_rb = NLSUtil.getBundle(IPMsg.class.getName(), request);
    m_locale = NLSUtil.getClientLocale(request);
  }

  public void setTimePeriodDisplayText(String text)
  {
    m_timePeriodDisplayText = text;
  }

  public String getTimePeriodDisplayText()
  {
    // Null or empty text falls back to the localized UNSPECIFIED_TIME_PERIOD message from the
    // IPMsg bundle loaded in the constructor.
    if (m_timePeriodDisplayText == null || m_timePeriodDisplayText.length() == 0)
      return m_rb.getString("UNSPECIFIED_TIME_PERIOD");
    else
      return m_timePeriodDisplayText;
  }

  public void setTimePeriodInheritanceSelection(String selection)
  {
    m_timePeriodInheritanceSelection = selection;
  }

  public String getTimePeriodInheritanceSelection()
  {
    return m_timePeriodInheritanceSelection;
  }

  public String getDestinationURL()
  {
    // Example: period 0:0 and zone America/New_York give
    // javascript:openChild("add","0:0","America/New_York"), since every one of those characters is
    // kept as is.
    String js = "javascript:openChild(" + "\"add\"," + "\"" + escapeJsString(m_timePeriodText) + "\"" + "," + "\"" + escapeJsString(m_timeZone) + "\"" + ")";
    return js;
  }

  private static String escapeJsString(String value)
  {
    // String.valueOf turns a null field into the text null, so calling this before the setters
    // yields that word rather than failing.
    String str = String.valueOf(value);
    StringBuffer sb = new StringBuffer(str.length());
    for (int i = 0; i < str.length(); i++)
    {
      char c = str.charAt(i);
      if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
          || c == ':' || c == '/' || c == '-' || c == '_' || c == '.' || c == ',')
      {
        sb.append(c);
      }
      else
      {
        String hex = Integer.toHexString(c);
        sb.append("\\u");
        for (int j = hex.length(); j < 4; j++)
          sb.append('0');
        sb.append(hex);
      }
    }
    return sb.toString();
  }

  public void setTimeZone(String timeZone)
  {
    m_timeZone = timeZone;
    if (m_timeZone == null || m_timeZone.length() == 0)
    {
      m_timeZone = TimeZone.getDefault().getID();
    }
  }

  public void setTimePeriodText(String timePeriodText)
  {
    m_timePeriodText = timePeriodText;
    if (m_timePeriodText == null || m_timePeriodText.length() == 0)
    {
      m_timePeriodText = "0:0";
    }
  }

  private String m_timePeriodInheritanceSelection = PERMANENT_RADIO_NAME + ".InheritReportTimePeriod";

  private String m_timePeriodDisplayText = null;
  private String m_timePeriodText = null;
  private String m_timeZone = null;

  private Locale m_locale = Locale.getDefault();

  private ResourceBundle m_rb;

}
