// Stand-in for the web UI framework's AccessibilityMode: whether pages may drop accessibility aids.
package oracle.cabo.share.config;

public class AccessibilityMode
{
  /** True when the configuration's "accessibilityMode" property is "inaccessible". */
  public static boolean isInaccessibleMode(Configuration config)
  {
    return (config != null) && "inaccessible".equals(config.getProperty("accessibilityMode"));
  }

  private AccessibilityMode()
  {
  }
}
