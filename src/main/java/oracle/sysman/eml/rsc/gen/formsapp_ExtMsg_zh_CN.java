/*
 * Simplified Chinese strings for the Forms application name and its threshold alert text.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class formsapp_ExtMsg_zh_CN
    extends ListResourceBundle {
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Alert placeholders are numbered, so callers supply arguments by index.
   */
  static final Object[][] contents = {
      {"formsapp_name", "Forms 应用程序"},
      {"FORMS_ALERT",
       "来自 {1} 的 {0} 违反了阈值; 度量: {2}; 收集的值: {3}; 阈值: {4}; 消息详细资料: {6}"}
  };
}
