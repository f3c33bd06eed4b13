/*
 * Czech strings for every key in the base MiscBundle, chosen by getBundle through the _cs suffix.
 * The ListResourceBundle base class answers lookups from the pairs getContents returns, so the
 * English parent is never consulted for these keys.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MiscBundle_cs extends ListResourceBundle {
  private Object[][] _contents = {
    {  "edit.title",      "&Upravit" },
    {  "edit.copy",       "&CKop\u00edrovat" },
    {  "edit.fontSize",   "&SVelikost p\u00edsma" },
    {  "edit.increase",   "&IZv\u011bt\u0161it" },
    {  "edit.decrease",   "&DZmen\u0161it" },
    {  "edit.selectAll",  "Vybrat &v\u0161e" },
    {  "edit.find",       "&Naj\u00edt" },
    {  "edit.zoomin",     "P\u0159ibl\u00ed\u017eit" },
    {  "edit.zoomout",    "Odd\u00e1lit" },
    {  "find.title",      "Naj\u00edt" },
    {  "find.prompt",     "Naj\u00edt &co:" },
    {  "find.case",       "Rozli\u0161o&vat mal\u00e1 a velk\u00e1 p\u00edsmena" },
    {  "find.backwards",  "&Hledat dozadu" },
    {  "find.direction",  "Sm\u011br" },
    {  "find.finished",   "Hled\u00e1n\u00ed t\u00e9matu je dokon\u010deno." },
    {  "find.up",         "&Nahoru" },
    {  "find.down",       "&Dol\u016f" },
    {  "find.next",       "&Naj\u00edt n\u00e1sleduj\u00edc\u00ed" },
    {  "find.mark",       "&Ozna\u010dit v\u0161e" },
    {  "find.close",      "Z&av\u0159\u00edt" },
    {  "location.prompt",  "Um\u00edst\u011bn\u00ed:" },
    {  "location.goto",   "Prov\u00e9st" },
    {  "addfavoriteitem.addtofavorites",    "P\u0159idat &k obl\u00edben\u00fdm" },
    {  "addfavoriteitem.addtofavoritesdot", "P\u0159idat &k obl\u00edben\u00fdm..." },
    {  "addfavoriteitem.topicname",         "N\u00e1zev &t\u00e9matu:" },
    {  "addfavoriteitem.createin",          "&Vytvo\u0159it v:" },
    {  "addfavoriteitem.rename",            "P\u0159ejmenovat" },
    {  "addfavoriteitem.renamedot",         "&P\u0159ejmenovat..." },
    {  "addfavoriteitem.delete",            "&Odstranit" },
    {  "addfavoriteitem.newfolder",         "Nov\u00e1 slo\u017eka" },
    {  "addfavoriteitem.newfolderdot",      "&Nov\u00e1 slo\u017eka..." },
    {  "addfavoriteitem.foldername",        "N\u00e1z&ev slo\u017eky:" },
    {  "addfavoriteitem.favorites",         "Obl\u00edben\u00e9 polo\u017eky" },
    {  "addfavoriteitem.nolongerexists",    "Obl\u00edben\u00e1 polo\u017eka ji\u017e neexistuje. Chcete ji odstranit?" },
    {  "icebrowser.untitleddocument",        "Nepojmenovan\u00fd dokument" },
    { "glossary.glossary", "Slovn\u00edk" },
    { "cancel", "&Zru\u0161it" }
  };
  /**
   * Returns the stored array, not a copy, for ListResourceBundle to read.
   */
  public Object[][] getContents() {
    return _contents;
  }
}
