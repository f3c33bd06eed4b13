/*
 * Supplies German Siebel labels. getBundle loads it for de locales and links the default
 * SiebelResourceBundle as its parent, so keys not listed here fall through to the English text.
 */
package oracle.sysman.eml.gensvc.test.siebel.resources;

import java.util.ListResourceBundle;

public class SiebelResourceBundle_de extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The six rows cover all six SiebelResourceBundleID keys, so no lookup through this table needs
   * the parent today.
   */
  static final Object[][] contents = {
      { SiebelResourceBundleID.SIEBEL, "Siebel-Transaktion" },
      { SiebelResourceBundleID.SIEBEL_USERNAME, "Benutzername" },
      { SiebelResourceBundleID.SIEBEL_PASSWORD, "Kennwort" },
      { SiebelResourceBundleID.SIEBEL_RECORDING_DESC, "Aufzeichnungsbeschreibung" },
      { SiebelResourceBundleID.SIEBEL_COLLECTION_INTERVAL, "Erfassungsintervall (Minuten)" },
      { SiebelResourceBundleID.SIEBEL_TXN_TIMEOUT, "Transaktions-Timeout (Minuten)" }

  };
}
