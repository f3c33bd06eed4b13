// Stand-in for the web UI framework's Configuration: named sets of rendering properties kept per web
// application (e.g. the help provider).
package oracle.cabo.share.config;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;

public abstract class Configuration
{
  public static final String HELP_PROVIDER = "helpProvider";
  public static final String TRANSLATION_LOCALE_MAPPER = "translationLocaleMapper";

  /** The configuration of that name (null: the default one), made on first use. */
  public static Configuration getConfiguration(ServletContext context, String name)
  {
    String key = (name == null) ? "default" : name;
    synchronized (Configuration.class)
    {
      Map<String, Configuration> all = (context == null) ? _STATIC
        : (Map<String, Configuration>)context.getAttribute(_ATTR);
      if (all == null)
      {
        all = new HashMap<String, Configuration>();
        context.setAttribute(_ATTR, all);
      }
      Configuration config = all.get(key);
      if (config == null)
      {
        config = new ConfigurationImpl();
        all.put(key, config);
      }
      return config;
    }
  }

  public abstract Object getProperty(Object key);

  private static final String _ATTR = Configuration.class.getName();
  private static final Map<String, Configuration> _STATIC = new HashMap<String, Configuration>();
}
