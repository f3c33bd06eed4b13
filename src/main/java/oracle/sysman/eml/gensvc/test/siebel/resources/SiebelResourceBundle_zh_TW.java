/*
 * Supplies Traditional Chinese Siebel labels for locale zh_TW. The default SiebelResourceBundle is
 * chained behind it for any key not found here.
 */
package oracle.sysman.eml.gensvc.test.siebel.resources;

import java.util.ListResourceBundle;

public class SiebelResourceBundle_zh_TW extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * This table covers the same six keys as the default table, so every lookup is answered here
   * without falling back.
   */
  static final Object[][] contents = {
      { SiebelResourceBundleID.SIEBEL, "Siebel \u4ea4\u6613" },
      { SiebelResourceBundleID.SIEBEL_USERNAME, "\u4f7f\u7528\u8005\u540d\u7a31" },
      { SiebelResourceBundleID.SIEBEL_PASSWORD, "\u5bc6\u78bc" },
      { SiebelResourceBundleID.SIEBEL_RECORDING_DESC, "\u9304\u88fd\u8aaa\u660e" },
      { SiebelResourceBundleID.SIEBEL_COLLECTION_INTERVAL, "\u6536\u96c6\u9593\u9694 (\u5206\u9418)" },
      { SiebelResourceBundleID.SIEBEL_TXN_TIMEOUT, "\u4ea4\u6613\u903e\u6642 (\u5206\u9418)" }

  };
}
