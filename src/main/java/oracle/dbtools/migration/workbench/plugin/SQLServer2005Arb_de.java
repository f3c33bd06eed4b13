/*
 * German counterpart of the base bundle's single index 0 message.
 */
package oracle.dbtools.migration.workbench.plugin;

import oracle.ide.util.ArrayResourceBundle;

public final class SQLServer2005Arb_de extends ArrayResourceBundle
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
      "Datentyp unbekannt. Es k\u00F6nnte sich um einen benutzerdefinierten CLR-Typ handeln, " +
      "der zurzeit nicht unterst\u00FCtzt wird. Wird als varbinary(8000) markiert; " +
      "Tabelle {0}, Spalte {1}"
  };

}
