package oracle.sysman.emSDK.util.jdk;

import java.util.StringTokenizer;

/**
 * The release version and product title of the console's components, and comparison of dotted
 * version numbers.
 */
public class VersionUtil
{
  private static final String TITLE = "Management Console";

  private static String s_version;

  private VersionUtil()
  {
  }

  /**
   * Sets the release version every component reports.
   */
  public static void setVersion(String version)
  {
    s_version = version;
  }

  /**
   * The component's version: the release version set, else the implementation version of the
   * component's package, else null.
   */
  public static String getVersion(String component)
  {
    if (s_version != null)
      return s_version;
    Package p = Package.getPackage(component);
    return (p == null) ? null : p.getImplementationVersion();
  }

  /**
   * The component's product title: its package's implementation title, else the product name.
   */
  public static String getTitle(String component)
  {
    Package p = Package.getPackage(component);
    String t = (p == null) ? null : p.getImplementationTitle();
    return (t == null) ? TITLE : t;
  }

  /**
   * Compares all parts of two dotted versions; missing parts count as 0.
   * @return -1, 0 or 1
   */
  public static int compareVersions(String v1, String v2)
  {
    return compareVersions(v1, v2, 0);
  }

  /**
   * Compares the first parts of two dotted versions (0: all parts); missing parts count as 0,
   * a part that is not a number compares as text.
   * @return -1, 0 or 1
   */
  public static int compareVersions(String v1, String v2, int parts)
  {
    StringTokenizer a = new StringTokenizer(v1, ".");
    StringTokenizer b = new StringTokenizer(v2, ".");
    for (int i = 0; (parts <= 0 || i < parts) && (a.hasMoreTokens() || b.hasMoreTokens()); i++)
    {
      String x = a.hasMoreTokens() ? a.nextToken().trim() : "0";
      String y = b.hasMoreTokens() ? b.nextToken().trim() : "0";
      int c;
      try
      {
        c = Long.valueOf(Long.parseLong(x)).compareTo(Long.valueOf(Long.parseLong(y)));
      }
      catch (NumberFormatException e)
      {
        c = x.compareTo(y);
      }
      if (c != 0)
        return (c < 0) ? -1 : 1;
    }
    return 0;
  }
}
