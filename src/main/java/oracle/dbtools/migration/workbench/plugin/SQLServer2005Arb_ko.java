/*
 * Korean counterpart of the base bundle's single index 0 message, stored as Unicode escapes.
 */
package oracle.dbtools.migration.workbench.plugin;

import oracle.ide.util.ArrayResourceBundle;

public final class SQLServer2005Arb_ko extends ArrayResourceBundle
{
  public static final int CLR_USER_DEFINED_TYPE = 0;

  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Only the text is escaped; the placeholders {0} for the table and {1} for the column stay
   * literal.
   */
  private static final Object[] contents =
  {
    // LOCALIZE THIS
      "\uC54C \uC218 \uC5C6\uB294 \uB370\uC774\uD130 \uC720\uD615\uC785\uB2C8\uB2E4. \uD604\uC7AC \uC9C0\uC6D0\uB418\uC9C0 \uC54A\uB294 " +
      "CLR \uC0AC\uC6A9\uC790 \uC815\uC758 \uC720\uD615\uC77C \uC218 \uC788\uC2B5\uB2C8\uB2E4. " +
      "varbinary(8000)\uB85C \uD45C\uC2DC\uB418\uBA70, \uD14C\uC774\uBE14\uC740 {0}, \uC5F4\uC740 " +
      "{1}\uC785\uB2C8\uB2E4."
  };

}
