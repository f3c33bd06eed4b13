/*
 * Spanish counterpart of the base bundle's single index 0 message.
 */
package oracle.dbtools.migration.workbench.plugin;

import oracle.ide.util.ArrayResourceBundle;

public final class SQLServer2005Arb_es extends ArrayResourceBundle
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
      "Tipo de dato desconocido. Podr\u00EDa ser un tipo CLR definido por el usuario, que " +
      "actualmente no est\u00E1 soportado. Marc\u00E1ndolo como varbinary(8000), tabla {0}, " +
      "columna {1}"
  };

}
