/*
 * Traditional Chinese strings for the Forms application name and its threshold alert text.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class formsapp_ExtMsg_zh_TW
    extends ListResourceBundle {
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Alert placeholders are numbered, so callers supply arguments by index.
   */
  static final Object[][] contents = {
      {"formsapp_name", "Forms 應用程式"},
      {"FORMS_ALERT",
       "{1} 的 {0} 違反臨界值; 測量結果: {2}; 收集的值: {3}; 臨界值: {4}; 訊息詳細資訊: {6}"}
  };
}
