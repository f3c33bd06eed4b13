/*
 * Brazilian Portuguese counterpart of the base bundle's single index 0 message.
 */
package oracle.dbtools.migration.workbench.plugin;

import oracle.ide.util.ArrayResourceBundle;

public final class SQLServer2005Arb_pt_BR extends ArrayResourceBundle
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
      "Tipo de dados desconhecido. Pode ser um tipo de usu\u00E1rio definido por CLR, " +
      "que atualmente n\u00E3o \u00E9 suportado. Marcando como varbinary(8000), a tabela \u00E9 {0}, " +
      "a coluna \u00E9 {1}"
  };

}
