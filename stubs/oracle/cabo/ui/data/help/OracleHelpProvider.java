// Stand-in for the web UI framework's OracleHelpProvider: the URLs of the help system's pages, per
// the locale of the page being rendered.
package oracle.cabo.ui.data.help;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import oracle.cabo.share.url.EncoderUtils;
import oracle.cabo.ui.RenderingContext;

public class OracleHelpProvider
{
  /** servletURL: the help servlet for every locale not registered on its own. */
  public OracleHelpProvider(String servletURL)
  {
    _servletURL = servletURL;
  }

  public void registerLocaleSpecificServlet(Locale locale, String servletURL)
  {
    _localeURLs.put(locale, servletURL);
  }

  /** "frontPage": the help system's first page. */
  public Object selectHelpSystemValue(RenderingContext context, String key)
  {
    String url = _url(context);
    return "frontPage".equals(key) ? url : url + "?" + key;
  }

  /** The help page of a topic. */
  public Object selectHelpTopicsValue(RenderingContext context, String topic)
  {
    StringBuffer url = new StringBuffer(_url(context)).append("?topic=");
    EncoderUtils.appendUIXQueryParameter(url, topic);
    return url.toString();
  }

  private String _url(RenderingContext context)
  {
    Locale locale = (context == null) ? Locale.getDefault() : context.getLocaleContext().getLocale();
    String url = _localeURLs.get(locale);
    if (url == null)
      url = _localeURLs.get(new Locale(locale.getLanguage(), ""));
    return (url != null) ? url : _servletURL;
  }

  private final String _servletURL;
  private final Map<Locale, String> _localeURLs = new LinkedHashMap<Locale, String>();
}
