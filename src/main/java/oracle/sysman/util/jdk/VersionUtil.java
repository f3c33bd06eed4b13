package oracle.sysman.util.jdk;

import java.util.StringTokenizer;

/**
 * Comparison of dotted version strings such as "10.1.0.4".
 */
public class VersionUtil
{
  private VersionUtil()
  {
  }

  /**
   * Compares two dotted versions component by component; a missing
   * component counts as 0, so "10.1" equals "10.1.0". Numeric components
   * compare as numbers, others as text. A null version is lower than any
   * other.
   *
   * @return -1 if v1 is lower than v2, 0 if equal, 1 if higher
   */
  public static int compareVersion(String v1, String v2)
  {
    if (v1 == null || v2 == null)
    {
      return (v1 == v2) ? 0 : (v1 == null ? -1 : 1);
    }
    StringTokenizer t1 = new StringTokenizer(v1.trim(), ".");
    StringTokenizer t2 = new StringTokenizer(v2.trim(), ".");
    while (t1.hasMoreTokens() || t2.hasMoreTokens())
    {
      String c1 = t1.hasMoreTokens() ? t1.nextToken().trim() : "0";
      String c2 = t2.hasMoreTokens() ? t2.nextToken().trim() : "0";
      int result;
      try
      {
        long n1 = Long.parseLong(c1);
        long n2 = Long.parseLong(c2);
        result = (n1 < n2) ? -1 : ((n1 == n2) ? 0 : 1);
      }
      catch (NumberFormatException e)
      {
        result = c1.compareTo(c2);
      }
      if (result != 0)
      {
        return (result < 0) ? -1 : 1;
      }
    }
    return 0;
  }
}
