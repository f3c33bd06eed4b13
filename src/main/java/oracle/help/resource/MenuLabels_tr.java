/*
 * Holds Turkish menu labels under the same menu.* keys as the other MenuLabels locale classes.
 * ListResourceBundle serves them from the table getContents returns, and getBundle selects the
 * class for Turkish locales by its _tr suffix.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MenuLabels_tr extends ListResourceBundle {
  private Object[][] _contents = { { "menu.separator", "-" }, 
                                   {"menu.File", "&FDosya"}, 
                                   {"menu.Display", "&DG\u00f6r\u00fcnt\u00fcle"}, 
                                   {
      "menu.Display_New",
      "&WYeni Pencerede G\u00f6r\u00fcnt\u00fcle"}, 
                                   {"menu.PrintTree", "&RA\u011fac\u0131 Yazd\u0131r"}, 
                                   {"menu.PrintTopic", "&PKonuyu Yazd\u0131r"}, 
                                   {"menu.PrintTopics", "&SKonular\u0131 Yazd\u0131r"}, 
                                   {"menu.Close", "&OKapat"}, 
                                   {"menu.Exit", "&X\u00c7\u0131k\u0131\u015f"}, 
                                   {"menu.View", "&VG\u00f6r\u00fcnt\u00fcle"}, 
                                   {"menu.Go", "&GGit"}, 
                                   {"menu.Back", "&BGeri"}, 
                                   {"menu.Forward", "&F\u0130leri"}, 
                                   {"menu.Tools", "&TAra\u00e7lar"}, 
                                   {"menu.Find", "&FBul"}, 
                                   {"menu.Dock", "&KBirle\u015ftir"}, 
                                   {"menu.Undock", "&UAy\u0131r"}, 
                                   {"menu.Navigator", "&NGezgin"}, 
                                   {"menu.Preferences", "Tercihler..."}, 
                                   {"menu.Help", "&YYard\u0131m"}, 
                                   {
      "menu.HelpOnHelp",
      "Yard\u0131m Hakk\u0131nda Yard\u0131m..."}, 
                                   {"menu.About", "Hakk\u0131nda..."}
  };
  /**
   * Returns the array itself rather than a copy; the base class reads it when it builds its lookup
   * table.
   */
  public Object[][] getContents() {
    return _contents;
  }
}
