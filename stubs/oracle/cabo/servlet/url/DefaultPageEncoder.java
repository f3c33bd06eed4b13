// Stand-in for the web UI framework's DefaultPageEncoder. A page's URL is
//   <page name>$<key>=<value>$<key>=<value>...
// relative to the servlet (its callers put the context and servlet path before it; a name that starts
// with '/' is a path from the server's root and stays so),
// where in keys and values '$' and '=' are written "$$" and "$=", '/' "$|", '\' "$)", ".." ".$.",
// a leading ']', '|' or ')' gets a ']' before it, and % ? # ; : & are %-encoded; the property part
// is then %-encoded as a URL and its '%' written '_' ('_' as "*_", '*' as "**") so that servlet
// containers pass it through the path info untouched. A page's state goes in the property "_state".
package oracle.cabo.servlet.url;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.state.State;
import oracle.cabo.servlet.state.StateManager;
import oracle.cabo.share.url.EncoderUtils;

public class DefaultPageEncoder implements PageEncoder
{
  /** servletURL: what page names are put under; null for URLs relative to the servlet. */
  public DefaultPageEncoder(BajaContext context, String servletURL)
  {
    _context = context;
    _servletURL = servletURL;
  }

  public String encodePage(Page page)
  {
    StringBuilder props = new StringBuilder();
    Enumeration keys = page.getProperties().keys();
    while (keys.hasMoreElements())
    {
      String key = (String)keys.nextElement();
      _property(props, key, page.getProperty(key));
    }
    if (page.getState() != null)
      _property(props, _STATE, page.getState().toString());
    String name = page.getName();
    StringBuilder url = new StringBuilder();
    if (_servletURL != null && !name.startsWith("/"))
      url.append(_servletURL).append('/');
    url.append(name);
    try
    {
      String encoded = EncoderUtils.encodeURL(props.toString(), "UTF-8", false);
      for (int i = 0; i < encoded.length(); i++)
      {
        char c = encoded.charAt(i);
        url.append(c == '%' ? "_" : c == '_' ? "*_" : c == '*' ? "**" : String.valueOf(c));
      }
    }
    catch (UnsupportedEncodingException e)
    {
      throw new IllegalStateException(e);
    }
    return url.toString();
  }

  public String encodePageURL(Page page)
  {
    String url = encodePage(page);
    return (_context.getServletResponse() == null) ? url : _context.getServletResponse().encodeURL(url);
  }

  /** The page that a path info (what follows the servlet path) names. */
  public Page decodePage(String pathInfo)
  {
    String path = (pathInfo == null) ? "" : pathInfo.startsWith("/") ? pathInfo.substring(1) : pathInfo;
    int dollar = path.indexOf('$');
    Page page = new Page(dollar < 0 ? path : path.substring(0, dollar));
    if (dollar < 0)
      return page;
    // undo the path-info form, then the %-encoding; a '_' before no two hex digits is the '_' of a URL
    // written by hand ($track_wizard_type=...)
    String props = path.substring(dollar);
    StringBuilder pct = new StringBuilder();
    for (int i = 0; i < props.length(); i++)
    {
      char c = props.charAt(i);
      if (c == '*' && i + 1 < props.length())
        pct.append(props.charAt(++i));
      else
        pct.append(c == '_' && props.substring(i + 1, Math.min(i + 3, props.length())).matches("[0-9A-Fa-f]{2}") ? '%' : c);
    }
    String plain = _percentDecode(pct.toString());
    // split "$key=value" pairs, undoing the '$' escapes
    StringBuilder key = null, value = null, cur = null;
    for (int i = 0; i < plain.length(); i++)
    {
      char c = plain.charAt(i);
      if (c == '$' && i + 1 < plain.length() && "$=|).".indexOf(plain.charAt(i + 1)) >= 0)
      {
        char n = plain.charAt(++i);
        cur.append(n == '|' ? '/' : n == ')' ? '\\' : n);
      }
      else if (c == '$')
      {
        _put(page, key, value);
        key = cur = new StringBuilder();
        value = null;
      }
      else if (c == '=' && value == null)
        value = cur = new StringBuilder();
      else if (c == ']' && cur.length() == 0 && i + 1 < plain.length() && "]|)".indexOf(plain.charAt(i + 1)) >= 0)
        continue;
      else
        cur.append(c);
    }
    _put(page, key, value);
    return page;
  }

  private void _put(Page page, StringBuilder key, StringBuilder value)
  {
    if (key == null)
      return;
    String v = (value == null) ? "" : value.toString();
    if (_STATE.equals(key.toString()))
    {
      StateManager states = _context.getStateManager(false);
      State state = (states == null) ? null : states.getState(v);
      if (state != null)
        page.setState(state);
    }
    else
      page.setProperty(key.toString(), v);
  }

  private static void _property(StringBuilder b, String key, String value)
  {
    b.append('$');
    _escape(b, key);
    b.append('=');
    _escape(b, value);
  }

  private static void _escape(StringBuilder b, String s)
  {
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '$' || c == '=')
        b.append('$').append(c);
      else if (c == '/')
        b.append("$|");
      else if (c == '\\')
        b.append("$)");
      else if (c == ']' || c == '|' || c == ')')
        b.append(i == 0 ? "]" : "").append(c);
      else if (c == '.')
        b.append(i + 1 < s.length() && s.charAt(i + 1) == '.' ? ".$" : ".");
      else if ("%?#;:&".indexOf(c) >= 0)
        b.append('%').append(_HEX.charAt(c >> 4)).append(_HEX.charAt(c & 0xf));
      else
        b.append(c);
    }
  }

  private static String _percentDecode(String s)
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '%' && i + 2 < s.length())
      {
        bytes.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
        i += 2;
      }
      else
      {
        byte[] b = String.valueOf(c).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        bytes.write(b, 0, b.length);
      }
    }
    return new String(bytes.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
  }

  private final BajaContext _context;
  private final String _servletURL;
  private static final String _STATE = "_state";
  private static final String _HEX = "0123456789ABCDEF";
}
