/*
 * Supplies French Siebel labels for fr locales, with the default SiebelResourceBundle as the
 * parent that getBundle chains for fallback lookups.
 */
package oracle.sysman.eml.gensvc.test.siebel.resources;

import java.util.ListResourceBundle;

public class SiebelResourceBundle_fr extends ListResourceBundle
{
  /**
   * Called by ListResourceBundle on first use only. Changes made to the array after that first
   * load are not seen through this bundle.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Rows follow the same key order as the other Siebel tables. If a key were repeated, the later
   * row would replace the earlier one in the lookup map.
   */
  static final Object[][] contents = {
      { SiebelResourceBundleID.SIEBEL, "Transaction Siebel" },
      { SiebelResourceBundleID.SIEBEL_USERNAME, "Nom utilisateur" },
      { SiebelResourceBundleID.SIEBEL_PASSWORD, "Mot de passe" },
      { SiebelResourceBundleID.SIEBEL_RECORDING_DESC, "Description d'enregistrement" },
      { SiebelResourceBundleID.SIEBEL_COLLECTION_INTERVAL, "Intervalle de collecte (minutes)" },
      { SiebelResourceBundleID.SIEBEL_TXN_TIMEOUT, "Temporisation de transaction (minutes)" }
  };
}
