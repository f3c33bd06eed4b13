/*
 * Simplified Chinese counterpart of the base bundle's single index 0 message, stored as Unicode
 * escapes.
 */
package oracle.dbtools.migration.workbench.plugin;

import oracle.ide.util.ArrayResourceBundle;

public final class SQLServer2005Arb_zh_CN extends ArrayResourceBundle
{
  public static final int CLR_USER_DEFINED_TYPE = 0;

  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * The placeholders {0} for the table and {1} for the column stay literal.
   */
  private static final Object[] contents =
  {
    // LOCALIZE THIS
      "\u6570\u636E\u7C7B\u578B\u672A\u77E5, \u53EF\u80FD\u662F\u5F53\u524D\u4E0D\u652F\u6301 CLR \u7528\u6237" +
      "\u5B9A\u4E49\u7684\u7C7B\u578B\u3002\u6807\u8BB0\u4E3A varbinary(8000), \u8868\u4E3A {0}, " +
      "\u5217\u4E3A {1}"
  };

}
