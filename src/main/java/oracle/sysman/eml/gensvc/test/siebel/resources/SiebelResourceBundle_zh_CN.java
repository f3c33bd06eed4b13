/*
 * Supplies Simplified Chinese Siebel labels, selected only for locale zh_CN. zh_TW resolves to its
 * own class, and the default bundle is the parent for both.
 */
package oracle.sysman.eml.gensvc.test.siebel.resources;

import java.util.ListResourceBundle;

public class SiebelResourceBundle_zh_CN extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = {
      { SiebelResourceBundleID.SIEBEL, "Siebel \u4e8b\u52a1\u5904\u7406" },
      { SiebelResourceBundleID.SIEBEL_USERNAME, "\u7528\u6237\u540d" },
      { SiebelResourceBundleID.SIEBEL_PASSWORD, "\u53e3\u4ee4" },
      { SiebelResourceBundleID.SIEBEL_RECORDING_DESC, "\u8bb0\u5f55\u8bf4\u660e" },
      { SiebelResourceBundleID.SIEBEL_COLLECTION_INTERVAL, "\u6536\u96c6\u65f6\u95f4\u95f4\u9694 (\u5206\u949f)" },
      { SiebelResourceBundleID.SIEBEL_TXN_TIMEOUT, "\u4e8b\u52a1\u5904\u7406\u8d85\u65f6 (\u5206\u949f)" }

  };
}
