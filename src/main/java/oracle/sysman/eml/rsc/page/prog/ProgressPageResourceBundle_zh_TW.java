/*
 * Supplies the Traditional Chinese (Taiwan) strings for a progress page as key/value pairs, which
 * ResourceBundle.getBundle loads when the requested locale is zh_TW.
 */
package oracle.sysman.eml.rsc.page.prog;

import java.util.ListResourceBundle;

public class ProgressPageResourceBundle_zh_TW extends ListResourceBundle {
   /**
    * ListResourceBundle calls this on the first lookup and caches the pairs, so each row is read
    * as {key, value}.
    */
   public Object[][] getContents() {
      return contents;
   }

   /**
    * PAGE_HEADER carries a {0} placeholder for one argument. A key left out of this table falls
    * through to a parent bundle, or getString throws MissingResourceException.
    */
   static final Object[][] contents = new Object[][] {{"CANCEL_TIP", "\u7121\u6cd5\u53d6\u6d88\u9019\u9805\u4f5c\u696d. \u5373\u4f7f\u95dc\u9589\u700f\u89bd\u5668\u8996\u7a97, \u4f5c\u696d\u4ecd\u6703\u7e7c\u7e8c\u57f7\u884c."}, {"PAGE_HEADER", "\u8655\u7406: {0}"}, {"CANCELING_MESSAGE", "\u76ee\u524d\u7684\u6b65\u9a5f\u5b8c\u6210\u5f8c\u5c07\u6703\u53d6\u6d88\u8655\u7406."}, {"RETURN_BUTTON", "\u8fd4\u56de"}, {"RETURN_TIP", "\u7121\u6cd5\u53d6\u6d88\u9019\u9805\u4f5c\u696d. \u5373\u4f7f\u95dc\u9589\u700f\u89bd\u5668\u8996\u7a97\u6216\u6309\u4e0b Return \u9375, \u4f5c\u696d\u4ecd\u6703\u7e7c\u7e8c\u57f7\u884c."}, {"PAGE_EXPIRED", "\u6b64\u9801\u9762\u5df2\u904e\u671f. \u60a8\u53ef\u80fd\u662f\u6309\u4e86\u700f\u89bd\u5668\u7684\u300c\u4e0a\u4e00\u9801\u300d\u6309\u9215\u79fb\u81f3\u6b64\u9801\u9762."}, {"FINISHED", "\u5df2\u5b8c\u6210\u8655\u7406."}, {"CANCELED", "\u5df2\u53d6\u6d88\u8655\u7406."}};
}
