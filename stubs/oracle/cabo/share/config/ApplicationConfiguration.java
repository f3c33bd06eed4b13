// Stand-in for the web UI framework's ApplicationConfiguration: application-wide settings, read from
// the web application's context parameters.
package oracle.cabo.share.config;

import javax.servlet.ServletContext;

public class ApplicationConfiguration
{
  public static final String LENIENT_DATE_FORMATS = "oracle.cabo.share.config.lenientDateFormats";

  public static ApplicationConfiguration getInstance(ServletContext context)
  {
    return new ApplicationConfiguration(context);
  }

  /** A context parameter of that name; "true"/"false" come back as Booleans. */
  public Object getProperty(Object key)
  {
    String value = (_context == null) ? null : _context.getInitParameter(String.valueOf(key));
    if ("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value))
      return Boolean.valueOf(value);
    return value;
  }

  private ApplicationConfiguration(ServletContext context)
  {
    _context = context;
  }

  private final ServletContext _context;
}
