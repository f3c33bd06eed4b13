/*
 * Provides the Romanian strings for the help window's edit menu, find dialog, location bar,
 * favorites dialog, untitled-document and glossary captions, and cancel button.
 * ResourceBundle.getBundle loads this class for the ro locale, and ListResourceBundle turns the
 * rows returned by getContents into its key index. Values come back verbatim, so
 * getString("cancel") yields "&Anulare" with its ampersand intact.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Any key not listed here is resolved through the parent bundle chain. If the chain ends without a
 * match, the lookup fails with MissingResourceException instead of returning null.
 */
public class MiscBundle_ro extends ListResourceBundle
{
  /**
     @return The contents of the resources in this bundle.
  */
  @Override
  public Object[][] getContents()
  {
    // The same array instance is handed out on every call, and the inherited lookup code reads it
    // rather than copying it.
    return _contents;
  }

  /**
   * Rows are two-element {key, value} pairs of Strings. A null in either slot makes
   * ListResourceBundle throw NullPointerException when it builds its table, and a repeated key
   * would leave only the later row's value reachable.
   */
  private Object[][] _contents =
    {
        {"edit.title",               "&Editare"},
        {"edit.copy",                "&CCopiere"},
        {"edit.fontSize",            "&SDimensiune font"},
        {"edit.increase",            "&IMărire"},
        {"edit.decrease",            "&DMicşorare"},
        {"edit.selectAll",           "Selectare glo&bală"},
        {"edit.find",                "&Căutare"},
        {"edit.zoomin",              "Mărire"},
        {"edit.zoomout",             "Micşorare"},
        
        {"find.title",               "Căutare"},
        {"find.prompt",              "De &căutat:"},
        {"find.case",                "&Concordanţă litere mari/mici"},
        {"find.backwards",           "&Căutare înapoi"},
        {"find.direction",           "Direcţie"},
        {"find.finished",            "Căutarea subiectului s-a finalizat."},
        {"find.up",                  "&Sus"},
        {"find.down",                "&Jos"},
        {"find.next",                "C&ăutare înainte"},
        {"find.mark",                "&Marcare globală"},
        {"find.close",               "Î&nchidere"},
        
        {"location.prompt",          "Locaţie:"},
        {"location.goto",            "Start"},
        
        {"addfavoriteitem.addtofavorites", "Adăugare la &Favorite"},
        {"addfavoriteitem.addtofavoritesdot", "Adăugare la &Favorite..."},
        {"addfavoriteitem.topicname",      "&Nume subiect:"},
        {"addfavoriteitem.createin",       "&Creare în:"},
        {"addfavoriteitem.rename",          "Redenumire"},
        {"addfavoriteitem.renamedot",         "&Redenumire..."},
        {"addfavoriteitem.delete",         "&Ştergere"},
        {"addfavoriteitem.newfolder",      "Dosar nou"},
        {"addfavoriteitem.newfolderdot",      "&Dosar nou..."},
        {"addfavoriteitem.foldername",     "&Nume dosar:"},
        {"addfavoriteitem.favorites",      "Favorite"},
        {"addfavoriteitem.nolongerexists", "Elementul nu mai există. Doriţi să îl ştergeţi din Favorite?"},
        
        {"icebrowser.untitleddocument",    "Document fără titlu"},
        
        {"glossary.glossary",              "Glosar"},

        {"cancel",                         "&Anulare"}
    };

}
