/*
 * Danish strings for every key the base MiscBundle defines, selected by getBundle through the _da
 * suffix. The ListResourceBundle base class builds its lookup from the pairs getContents returns.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MiscBundle_da extends ListResourceBundle {
  private Object[][] _contents = {
    {  "edit.title",      "&Redig\u00e9r" },
    {  "edit.copy",       "&PKopi\u00e9r" },
    {  "edit.fontSize",   "&SSkrifttypest\u00f8rrelse" },
    {  "edit.increase",   "&\u00d8For\u00f8g" },
    {  "edit.decrease",   "&IFormindsk" },
    {  "edit.selectAll",  "V\u00e6lg &alle" },
    {  "edit.find",       "&Find" },
    {  "edit.zoomin",     "Zoom ind" },
    {  "edit.zoomout",    "Zoom ud" },
    {  "find.title",      "S\u00f8g" },
    {  "find.prompt",     "S\u00f8g &efter:" },
    {  "find.case",       "&Forskel p\u00e5 store og sm\u00e5 bogstaver" },
    {  "find.backwards",  "S\u00f8g &tilbage" },
    {  "find.direction",  "Retning" },
    {  "find.finished",   "S\u00f8gningen i emnet er afsluttet." },
    {  "find.up",         "&Op" },
    {  "find.down",       "&Ned" },
    {  "find.next",       "&Find n\u00e6ste" },
    {  "find.mark",       "&Mark\u00e9r alle" },
    {  "find.close",      "&Luk" },
    {  "location.prompt",  "Lokation:" },
    {  "location.goto",   "Start" },
    {  "addfavoriteitem.addtofavorites",    "F\u00f8j &til Foretrukne" },
    {  "addfavoriteitem.addtofavoritesdot", "F\u00f8j &til Foretrukne..." },
    {  "addfavoriteitem.topicname",         "&Emnenavn:" },
    {  "addfavoriteitem.createin",          "&Opret i:" },
    {  "addfavoriteitem.rename",            "Omd\u00f8b" },
    {  "addfavoriteitem.renamedot",         "&Omd\u00f8b..." },
    {  "addfavoriteitem.delete",            "&Slet" },
    {  "addfavoriteitem.newfolder",         "Ny mappe" },
    {  "addfavoriteitem.newfolderdot",      "&Ny mappe..." },
    {  "addfavoriteitem.foldername",        "&Mappenavn:" },
    {  "addfavoriteitem.favorites",         "Foretrukne" },
    {  "addfavoriteitem.nolongerexists",    "Det foretrukne emne findes ikke l\u00e6ngere. Vil du slette det?" },
    {  "icebrowser.untitleddocument",        "Ikke-navngivet dokument" },
    { "glossary.glossary", "Glossar" },
    { "cancel", "&Annull\u00e9r" }
  };
  /**
   * Returns the array itself; the base class reads it when building its key map.
   */
  public Object[][] getContents() {
    return _contents;
  }
}
