/*
 * Traditional Chinese counterpart of the base bundle's single index 0 message, stored as Unicode
 * escapes.
 */
package oracle.dbtools.migration.workbench.plugin;

import oracle.ide.util.ArrayResourceBundle;

public final class SQLServer2005Arb_zh_TW extends ArrayResourceBundle
{
  public static final int CLR_USER_DEFINED_TYPE = 0;

  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * The placeholders {0} for the table and {1} for the column stay literal so formatting can fill
   * them.
   */
  private static final Object[] contents =
  {
    // LOCALIZE THIS
      "\u8CC7\u6599\u985E\u578B\u4E0D\u660E, \u6709\u53EF\u80FD\u662F\u76EE\u524D\u4E0D\u652F\u63F4\u7684 " +
      "CLR \u4F7F\u7528\u8005\u5B9A\u7FA9\u985E\u578B. \u6A19\u8A18\u70BA " +
      "varbinary(8000), \u8868\u683C\u70BA {0}, \u8CC7\u6599\u6B04\u70BA {1}."
  };

}
