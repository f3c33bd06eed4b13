package oracle.sysman.emx;

public class VersionPropertyChecker implements MPPropertyChecker
{
  /**
   * @param mpVal property value specified by Management Plugin
   * @param destVal property value specified by destination
   * @return true if the destination version is at least the plugin version, false otherwise
   */
  public boolean check(Object mpVal, Object destVal)
  {
    // The argument order makes the destination the left operand: for example, destVal "11.2" with
    // mpVal "11.1" gives true. Malformed versions throw IllegalArgumentException.
    return new VersionComparator().compare(destVal, mpVal) >= 0;
  }
}
