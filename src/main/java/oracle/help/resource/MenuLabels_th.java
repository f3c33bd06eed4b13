/*
 * Supplies Thai menu labels as a ListResourceBundle. getContents hands its key/value table to the
 * JDK base class, which builds its lookup from it on first access. ResourceBundle.getBundle picks
 * this class for a Thai locale by its _th suffix. Any key not found here is looked up further
 * along the parent bundle chain.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MenuLabels_th extends ListResourceBundle {
  private Object[][] _contents = { 
                 { "menu.separator", "-" },
                 { "menu.File"       , "&\u0e1f\u0e44\u0e1f\u0e25\u0e4c" },
                 { "menu.Display"    , "&\u0e2a\u0e41\u0e2a\u0e14\u0e07" },
                 { "menu.Display_New", "&\u0e07\u0e41\u0e2a\u0e14\u0e07\u0e43\u0e19\u0e27\u0e34\u0e19\u0e42\u0e14\u0e27\u0e4c\u0e43\u0e2b\u0e21\u0e48" },
                 { "menu.PrintTree"  , "&\u0e04\u0e1e\u0e34\u0e21\u0e1e\u0e4c\u0e42\u0e04\u0e23\u0e07\u0e2a\u0e23\u0e49\u0e32\u0e07" },
                 { "menu.PrintTopic" , "&\u0e1e\u0e1e\u0e34\u0e21\u0e1e\u0e4c\u0e2b\u0e31\u0e27\u0e02\u0e49\u0e2d" },
                 { "menu.PrintTopics", "&\u0e2b\u0e1e\u0e34\u0e21\u0e1e\u0e4c\u0e2b\u0e31\u0e27\u0e02\u0e49\u0e2d" },
                 { "menu.Close"      , "&\u0e14\u0e1b\u0e34\u0e14" },
                 { "menu.Exit"       , "&\u0e2d\u0e2d\u0e2d\u0e01\u0e08\u0e32\u0e01\u0e01\u0e32\u0e23\u0e17\u0e33\u0e07\u0e32\u0e19" },
                 { "menu.View"       , "&\u0e21\u0e21\u0e38\u0e21\u0e21\u0e2d\u0e07" },
                 { "menu.Go"         , "&\u0e1b\u0e44\u0e1b" },
                 { "menu.Back"       , "&\u0e22\u0e22\u0e49\u0e2d\u0e19\u0e01\u0e25\u0e31\u0e1a" },
                 { "menu.Forward"    , "&\u0e02\u0e44\u0e1b\u0e02\u0e49\u0e32\u0e07\u0e2b\u0e19\u0e49\u0e32" },
                 { "menu.Tools"      , "&\u0e23\u0e40\u0e04\u0e23\u0e37\u0e48\u0e2d\u0e07\u0e21\u0e37\u0e2d" },
                 { "menu.Find"       , "&\u0e2b\u0e04\u0e49\u0e19\u0e2b\u0e32" },
                 { "menu.Dock"       , "&\u0e23\u0e1b\u0e23\u0e30\u0e01\u0e2d\u0e1a" },
                 { "menu.Undock"     , "&\u0e01\u0e41\u0e22\u0e01" },
                 { "menu.Navigator"  , "&\u0e19\u0e19\u0e32\u0e27\u0e34\u0e40\u0e01\u0e40\u0e15\u0e2d\u0e23\u0e4c" },
                 { "menu.Preferences", "\u0e01\u0e32\u0e23\u0e15\u0e31\u0e49\u0e07\u0e04\u0e48\u0e32..." },
                 { "menu.Help"       , "&\u0e27\u0e27\u0e34\u0e18\u0e35\u0e43\u0e0a\u0e49" },
                 { "menu.HelpOnHelp" , "\u0e27\u0e34\u0e18\u0e35\u0e43\u0e0a\u0e49\u0e02\u0e2d\u0e07\u0e27\u0e34\u0e18\u0e35\u0e43\u0e0a\u0e49..." },
                 { "menu.About"      , "\u0e40\u0e01\u0e35\u0e48\u0e22\u0e27\u0e01\u0e31\u0e1a..." }
               };
  /**
   * Returns the field array itself, not a copy. The base class turns the rows into a lookup map,
   * so their order does not affect which value a key returns.
   */
  public Object[][] getContents() {
    return _contents;
  }
}
