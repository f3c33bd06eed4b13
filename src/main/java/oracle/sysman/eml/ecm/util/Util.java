package oracle.sysman.eml.ecm.util;

/**
 * Reads the values that the ECM scripts print on a host.
 */
public class Util
{
  private Util()
  {
  }

  /**
   * A flag as the scripts print it: "1" or "true" is set, "0" or "false"
   * is not (case does not matter).
   *
   * @exception IllegalArgumentException for anything else
   */
  public static boolean parseBoolean(String value)
  {
    if ("1".equals(value) || "true".equalsIgnoreCase(value))
      return true;
    if ("0".equals(value) || "false".equalsIgnoreCase(value))
      return false;
    throw new IllegalArgumentException("Not a flag: " + value);
  }

  /**
   * @exception NumberFormatException if the value is not a whole number
   */
  public static long parseLong(String value)
  {
    return Long.parseLong(value);
  }
}
