/*
 * French counterpart of the base bundle's single index 0 message.
 */
package oracle.dbtools.migration.workbench.plugin;

import oracle.ide.util.ArrayResourceBundle;

public final class SQLServer2005Arb_fr extends ArrayResourceBundle
{
  public static final int CLR_USER_DEFINED_TYPE = 0;

  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * The table placeholder {0} and the column placeholder {1} keep the base text's order.
   */
  private static final Object[] contents =
  {
    // LOCALIZE THIS
      "Type de donn\u00E9es inconnu, peut \u00EAtre un type CLR d\u00E9fini par l''utilisateur, non " +
      "pris en charge pour l''instant. Marqu\u00E9 comme varbinary (8 000), table {0}, " +
      "colonne {1}"
  };

}
