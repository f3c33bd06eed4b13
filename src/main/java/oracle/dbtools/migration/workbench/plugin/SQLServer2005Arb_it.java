/*
 * Italian counterpart of the base bundle's single index 0 message.
 */
package oracle.dbtools.migration.workbench.plugin;

import oracle.ide.util.ArrayResourceBundle;

public final class SQLServer2005Arb_it extends ArrayResourceBundle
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
      "Tipo di dati sconosciuto. Potrebbe essere del tipo CLR definito dall''utente, attualmente " +
      "non supportato. Viene contrassegnato come varbinary(8000), tabella {0}, " +
      "colonna {1}."
  };

}
