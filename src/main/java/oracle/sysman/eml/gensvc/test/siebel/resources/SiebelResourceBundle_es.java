/*
 * Supplies Spanish Siebel labels for es locales. Any key left out of the table below is answered
 * by the parent default bundle that getBundle attaches.
 */
package oracle.sysman.eml.gensvc.test.siebel.resources;

import java.util.ListResourceBundle;

public class SiebelResourceBundle_es extends ListResourceBundle
{
  /**
   * Returns the static array itself. ListResourceBundle reads it once, on the first lookup, and
   * caches the pairs in its own map.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * A null key or value in any row makes ListResourceBundle throw NullPointerException when it
   * loads the table, so every entry must be filled.
   */
  static final Object[][] contents = {
      { SiebelResourceBundleID.SIEBEL, "Transacción de Siebel" },
      { SiebelResourceBundleID.SIEBEL_USERNAME, "Usuario" },
      { SiebelResourceBundleID.SIEBEL_PASSWORD, "Contraseña" },
      { SiebelResourceBundleID.SIEBEL_RECORDING_DESC, "Descripción de Grabación" },
      { SiebelResourceBundleID.SIEBEL_COLLECTION_INTERVAL, "Intervalo de Recopilación (minutos)" },
      { SiebelResourceBundleID.SIEBEL_TXN_TIMEOUT, "Timeout de Transacción (minutos)" }

  };
}
