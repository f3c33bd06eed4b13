package oracle.sysman.eml.ecm.snap;

import oracle.sysman.eml.ecm.util.Text;

/**
 * Helpers of the snapshot metadata code.
 */
public class Utilities
{
  private Utilities()
  {
  }

  /**
   * The text to place between single quotes in a SQL statement: each single
   * quote doubled, e.g. "a'b" gives "a''b".
   */
  public static String stringToSQLliteral(String s)
  {
    return Text.escapeQuotes(s);
  }
}
