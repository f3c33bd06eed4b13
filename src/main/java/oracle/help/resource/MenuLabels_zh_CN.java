/*
 * Provides Simplified Chinese menu labels for the menu.* keys, found by getBundle through the
 * _zh_CN suffix. Lookups go through the ListResourceBundle base class, which reads the pairs from
 * getContents.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MenuLabels_zh_CN extends ListResourceBundle {
  private Object[][] _contents = { 
                 { "menu.separator", "-" },
                 { "menu.File"       , "\u6587\u4ef6(&F)" },
                 { "menu.Display"    , "\u663e\u793a(&D)" },
                 { "menu.Display_New", "\u5728\u65b0\u7a97\u53e3\u4e2d\u663e\u793a(&W)" },
                 { "menu.PrintTree"  , "\u6253\u5370\u6811(&R)" },
                 { "menu.PrintTopic" , "\u6253\u5370\u4e3b\u9898(&P)" },
                 { "menu.PrintTopics", "\u6253\u5370\u4e3b\u9898(&S)" },
                 { "menu.Close"      , "\u5173\u95ed(&O)" },
                 { "menu.Exit"       , "\u9000\u51fa(&X)" },
                 { "menu.View"       , "\u89c6\u56fe(&V)" },
                 { "menu.Go"         , "\u5f00\u59cb(&G)" },
                 { "menu.Back"       , "\u8fd4\u56de(&B)" },
                 { "menu.Forward"    , "\u524d\u8fdb(&F)" },
                 { "menu.Tools"      , "\u5de5\u5177(&T)" },
                 { "menu.Find"       , "\u67e5\u627e(&F)" },
                 { "menu.Dock"       , "\u505c\u9760(&K)" },
                 { "menu.Undock"     , "\u53d6\u6d88\u505c\u9760(&U)" },
                 { "menu.Navigator"  , "\u5bfc\u822a\u5668(&N)" },
                 { "menu.Preferences", "\u9996\u9009\u9879..." },
                 { "menu.Help"       , "\u5e2e\u52a9(&H)" },
                 { "menu.HelpOnHelp" , "\u5173\u4e8e\u5e2e\u52a9\u7684\u5e2e\u52a9..." },
                 { "menu.About"      , "\u5173\u4e8e..." }
               };
  /**
   * Returns the stored array unchanged; the base class builds its key map from it.
   */
  public Object[][] getContents() {
    return _contents;
  }
}
