/*
 * Provides Traditional Chinese menu labels for the menu.* keys, chosen by getBundle through the
 * _zh_TW suffix. The ListResourceBundle base class answers lookups from the pairs getContents
 * returns.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MenuLabels_zh_TW extends ListResourceBundle {
  /**
   * Values put '&' and an ASCII letter before the Chinese text, as in "&F" at the start of
   * menu.File. This is the opposite layout to the zh_CN class, where "(&F)" follows the text. Both
   * menu.Forward and menu.Find start with "&F". Preferences, HelpOnHelp and About carry no '&'.
   */
  private Object[][] _contents = { 
                 { "menu.separator", "-" },
                 { "menu.File"       , "&F\u6a94\u6848" },
                 { "menu.Display"    , "&D\u986f\u793a" },
                 { "menu.Display_New", "&W\u65bc\u65b0\u8996\u7a97\u4e2d\u986f\u793a" },
                 { "menu.PrintTree"  , "&R\u5217\u5370\u6a39\u72c0\u7d50\u69cb" },
                 { "menu.PrintTopic" , "&P\u5217\u5370\u4e3b\u984c" },
                 { "menu.PrintTopics", "&S\u5217\u5370\u4e3b\u984c" },
                 { "menu.Close"      , "&O\u95dc\u9589" },
                 { "menu.Exit"       , "&X\u7d50\u675f" },
                 { "menu.View"       , "&V\u6aa2\u8996" },
                 { "menu.Go"         , "&G\u57f7\u884c" },
                 { "menu.Back"       , "&B\u4e0a\u4e00\u9801" },
                 { "menu.Forward"    , "&F\u4e0b\u4e00\u9801" },
                 { "menu.Tools"      , "&T\u5de5\u5177" },
                 { "menu.Find"       , "&F\u5c0b\u627e" },
                 { "menu.Dock"       , "&K\u7d50\u5408\u8aaa\u660e\u756b\u9762" },
                 { "menu.Undock"     , "&U\u5206\u5272\u8aaa\u660e\u756b\u9762" },
                 { "menu.Navigator"  , "&N\u5c0e\u89bd\u5668" },
                 { "menu.Preferences", "\u504f\u597d\u8a2d\u5b9a..." },
                 { "menu.Help"       , "&H\u8aaa\u660e" },
                 { "menu.HelpOnHelp" , "\u89e3\u8aaa\u8aaa\u660e\u7cfb\u7d71..." },
                 { "menu.About"      , "\u95dc\u65bc..." }
               };
  /**
   * Hands the array itself to ListResourceBundle, which reads it when building its lookup.
   */
  public Object[][] getContents() {
    return _contents;
  }
}
