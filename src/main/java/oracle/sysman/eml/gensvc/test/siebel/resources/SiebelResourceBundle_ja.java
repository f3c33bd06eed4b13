/*
 * Supplies Japanese Siebel labels for ja locales. getBundle chains the default
 * SiebelResourceBundle behind it, so a key this table lacks shows the English text.
 */
package oracle.sysman.eml.gensvc.test.siebel.resources;

import java.util.ListResourceBundle;

public class SiebelResourceBundle_ja extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = {
      { SiebelResourceBundleID.SIEBEL, "Siebel\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3" },
      { SiebelResourceBundleID.SIEBEL_USERNAME, "\u30e6\u30fc\u30b6\u30fc\u540d" },
      { SiebelResourceBundleID.SIEBEL_PASSWORD, "\u30d1\u30b9\u30ef\u30fc\u30c9" },
      { SiebelResourceBundleID.SIEBEL_RECORDING_DESC, "\u8a18\u9332\u8aac\u660e" },
      { SiebelResourceBundleID.SIEBEL_COLLECTION_INTERVAL, "\u53ce\u96c6\u9593\u9694(\u5206)" },
      { SiebelResourceBundleID.SIEBEL_TXN_TIMEOUT, "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u30fb\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8(\u5206)" }

  };
}
