package oracle.sysman.emSDK.util.cabo;

import javax.servlet.ServletRequest;

/**
 * The page framework's configuration a page is rendered with, chosen by its handler for the request.
 */
public class UIXConfigUtil
{
  private static final String CONFIG_NAME_KEY = "oracle.sysman.emSDK.util.cabo.UIXConfigName";

  private UIXConfigUtil()
  {
  }

  public static void setConfigName(ServletRequest request, String configName)
  {
    request.setAttribute(CONFIG_NAME_KEY, configName);
  }

  /**
   * The configuration chosen for the request, or null for the default.
   */
  public static String getConfigName(ServletRequest request)
  {
    return (String)request.getAttribute(CONFIG_NAME_KEY);
  }
}
