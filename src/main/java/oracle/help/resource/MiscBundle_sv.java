/*
 * Provides the Swedish texts for the edit menu, find dialog, location bar, favorites dialog,
 * untitled-document caption, glossary heading and cancel button. ResourceBundle.getBundle loads
 * this class for the sv locale, and ListResourceBundle indexes the rows from getContents by key.
 * For instance, getString("location.goto") returns "OK".
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Lookups require an exact, case-sensitive key. Unknown keys go to the parent bundle, and a lookup
 * with no match anywhere throws MissingResourceException.
 */
public class MiscBundle_sv extends ListResourceBundle
{
  /**
     @return The contents of the resources in this bundle.
  */
  @Override
  public Object[][] getContents()
  {
    // Exposes the backing array itself, so it must stay unmodified once the inherited lookup table
    // has been filled from it.
    return _contents;
  }

  /**
   * Each entry pairs a String key with its String value in a two-element row. Null in either
   * position triggers NullPointerException in ListResourceBundle, and a duplicated key would let
   * the later row's value hide the earlier one. Values keep their & characters exactly as written.
   */
  private Object[][] _contents =
    {
        {"edit.title",               "&Redigera"},
        {"edit.copy",                "&Kopia"},
        {"edit.fontSize",            "&STeckenstorlek"},
        {"edit.increase",            "&KÖka"},
        {"edit.decrease",            "&MMinska"},
        {"edit.selectAll",           "Markera &alla"},
        {"edit.find",                "&Sök"},
        {"edit.zoomin",              "Zooma in"},
        {"edit.zoomout",             "Zooma ut"},
        
        {"find.title",               "Sök"},
        {"find.prompt",              "Sök &efter:"},
        {"find.case",                "&Skiftlägeskänslig"},
        {"find.backwards",           "&Sök bakåt"},
        {"find.direction",           "Riktning"},
        {"find.finished",            "Sökningen har avslutats."},
        {"find.up",                  "&Upp"},
        {"find.down",                "Ne&d"},
        {"find.next",                "Sök efter &nästa"},
        {"find.mark",                "&Markera allt"},
        {"find.close",               "St&äng"},
        
        {"location.prompt",          "Plats:"},
        {"location.goto",            "OK"},
        
        {"addfavoriteitem.addtofavorites", "Lägg &till i favoriter"},
        {"addfavoriteitem.addtofavoritesdot", "Lägg till &i favoriter..."},
        {"addfavoriteitem.topicname",      "&Avsnittsnamn:"},
        {"addfavoriteitem.createin",       "&Skapa i:"},
        {"addfavoriteitem.rename",         "Ändra namn"},
        {"addfavoriteitem.renamedot",         "&Ändra namn..."},
        {"addfavoriteitem.delete",         "&Ta bort"},
        {"addfavoriteitem.newfolder",      "Ny mapp"},
        {"addfavoriteitem.newfolderdot",      "&Ny mapp..."},
        {"addfavoriteitem.foldername",     "&Mappnamn:"},
        {"addfavoriteitem.favorites",      "Favoriter"},
        {"addfavoriteitem.nolongerexists", "Favoritposten finns inte längre. Vill du ta bort den?"},
        
        {"icebrowser.untitleddocument",    "Namnlöst dokument"},
        
        {"glossary.glossary","Ordlista"},

        {"cancel","&Avbryt"}
    };

}
