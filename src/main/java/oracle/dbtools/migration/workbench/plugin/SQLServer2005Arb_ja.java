/*
 * Japanese counterpart of the base bundle's single index 0 message, stored as Unicode escapes.
 */
package oracle.dbtools.migration.workbench.plugin;

import oracle.ide.util.ArrayResourceBundle;

public final class SQLServer2005Arb_ja extends ArrayResourceBundle
{
  public static final int CLR_USER_DEFINED_TYPE = 0;

  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Only the text is escaped; the placeholders {0} for the table and {1} for the column stay
   * literal so formatting can fill them.
   */
  private static final Object[] contents =
  {
    // LOCALIZE THIS
      "\u30C7\u30FC\u30BF\u578B\u304C\u4E0D\u660E\u3067\u3059\u3002\u73FE\u5728\u306F\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066" +
      "\u3044\u306A\u3044\u3001CLR\u30E6\u30FC\u30B6\u30FC\u5B9A\u7FA9\u578B\u3067\u3042\u308B\u53EF\u80FD\u6027\u304C" +
      "\u3042\u308A\u307E\u3059\u3002varbinary(8000)\u3068\u3057\u3066\u30DE\u30FC\u30AF\u3055\u308C\u3001\u8868\u306F{0}\u3001\u5217\u306F" +
      "{1}\u3067\u3059"
  };

}
