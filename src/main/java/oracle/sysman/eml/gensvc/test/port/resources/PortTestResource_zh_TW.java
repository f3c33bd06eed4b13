/*
 * Supplies the Traditional Chinese (zh_TW) labels for the port check settings.
 * ResourceBundle.getBundle picks this class for that locale and calls getContents once. Later
 * getString calls are answered from the map it builds.
 */
package oracle.sysman.eml.gensvc.test.port.resources;

import java.util.ListResourceBundle;

public class PortTestResource_zh_TW extends ListResourceBundle {

  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents = {
    {"PORT", "\u9023\u63a5\u57e0\u6aa2\u67e5\u5668"},
    {"PORT_HOSTNAME", "\u4e3b\u6a5f"},
    {"PORT_EXPECTEDOPEN", "\u61c9\u8a72\u958b\u555f\u7684\u9023\u63a5\u57e0"},
    {"PORT_EXPECTEDCLOSED", "\u61c9\u8a72\u95dc\u9589\u7684\u9023\u63a5\u57e0"},
    {"PORT_RETRIES", "\u91cd\u8a66\u6b21\u6578"},
    {"PORT_RETRYINTERVAL", "\u91cd\u8a66\u9593\u9694 (\u79d2)"},
    {"PORT_COLLECTION_INTERVAL", "\u6536\u96c6\u9593\u9694 (\u5206\u9418)"},
    {"PORT_TIMEOUT", "\u9023\u7dda\u903e\u6642 (\u6beb\u79d2)"},
    {"PORT_NO", "\u5426"},
    {"PORT_YES", "\u662f"},
    {"PORT_USE_SSL", "\u6e2c\u8a66 SSL \u4ea4\u63e1\u5f0f\u78ba\u8a8d"}
  };
}
