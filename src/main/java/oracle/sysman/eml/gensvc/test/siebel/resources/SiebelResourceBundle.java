/*
 * Holds the default-locale Siebel transaction labels. Localized variants obtained through
 * getBundle with this base name chain this table as their last parent, so a key missing from one
 * of them resolves to the English text here.
 */
package oracle.sysman.eml.gensvc.test.siebel.resources;

import java.util.ListResourceBundle;

public class SiebelResourceBundle extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a {key, value} pair keyed by a SiebelResourceBundleID constant. A key absent from
   * every bundle in the chain makes getString throw MissingResourceException.
   */
  static final Object[][] contents = {
      { SiebelResourceBundleID.SIEBEL, "Siebel Transaction" },
      { SiebelResourceBundleID.SIEBEL_USERNAME, "Username" },
      { SiebelResourceBundleID.SIEBEL_PASSWORD, "Password" },
      { SiebelResourceBundleID.SIEBEL_RECORDING_DESC, "Recording Description" },
      { SiebelResourceBundleID.SIEBEL_COLLECTION_INTERVAL, "Collection Interval (minutes)" },
      { SiebelResourceBundleID.SIEBEL_TXN_TIMEOUT, "Transaction Timeout (minutes)" }

  };
}
