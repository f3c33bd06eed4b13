package oracle.sysman.emSDK.util.help;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.data.help.OracleHelpProvider;

/**
 * The help topic of the page being served, kept in the request, and the URLs of help topics from
 * the help provider the application stores under "ORACLE_HELP".
 */
public class Help
{
  private static final String HELP_TOPIC_KEY = "oracle.sysman.emSDK.util.help.Help.topic";

  private static final String HELP_CONFIG_KEY = "ORACLE_HELP";

  private Help()
  {
  }

  public static void setHelpTopic(HttpServletRequest request, String topic)
  {
    if (topic == null)
      request.removeAttribute(HELP_TOPIC_KEY);
    else
      request.setAttribute(HELP_TOPIC_KEY, topic);
  }

  public static void setHelpTopic(BajaContext context, String topic)
  {
    setHelpTopic(context.getServletRequest(), topic);
  }

  /**
   * The topic set for this request, or null.
   */
  public static String getHelpTopic(HttpServletRequest request)
  {
    return (String)request.getAttribute(HELP_TOPIC_KEY);
  }

  /**
   * The URL of the help page of the topic, or null when the application has no help provider.
   */
  public static String selectHelpTopicsValue(HttpServletRequest request, HttpServletResponse response,
                                             String topic)
  {
    ServletContext context = request.getSession().getServletContext();
    Configuration config = (Configuration)context.getAttribute(HELP_CONFIG_KEY);
    if (config == null)
      return null;
    OracleHelpProvider provider = (OracleHelpProvider)config.getProperty(Configuration.HELP_PROVIDER);
    if (provider == null)
      return null;
    return (String)provider.selectHelpTopicsValue(new ServletRenderingContext(request, response, null),
                                                  topic);
  }
}
