/*
 * Supplies Italian Siebel labels for it locales. Keys missing from the table fall back to the
 * default SiebelResourceBundle, which getBundle links as the parent.
 */
package oracle.sysman.eml.gensvc.test.siebel.resources;

import java.util.ListResourceBundle;

public class SiebelResourceBundle_it extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Every value must be a String, because callers reading the entry with getString would get
   * ClassCastException for any other object type.
   */
  static final Object[][] contents = {
      { SiebelResourceBundleID.SIEBEL, "Transazione Siebel" },
      { SiebelResourceBundleID.SIEBEL_USERNAME, "Nome utente" },
      { SiebelResourceBundleID.SIEBEL_PASSWORD, "Password" },
      { SiebelResourceBundleID.SIEBEL_RECORDING_DESC, "Descrizione della registrazione" },
      { SiebelResourceBundleID.SIEBEL_COLLECTION_INTERVAL, "Intervallo di raccolta (minuti)" },
      { SiebelResourceBundleID.SIEBEL_TXN_TIMEOUT, "Timeout transazione (minuti)" }
  };
}
