/*
 * Polish (pl) resource table for the edit, find, location, favorites, untitled-document, glossary
 * and cancel labels. It is consumed by ListResourceBundle, which reads getContents once and serves
 * later lookups from a cached map with parent fallback.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Found by ResourceBundle.getBundle through the _pl suffix on the base name, so renaming the class
 * breaks locale matching.
 */
public class MiscBundle_pl extends ListResourceBundle 
{
  private Object[][] _contents = {
    { "edit.title",                  "&Edycja" },
    { "edit.copy",                   "&KKopiuj" },
    { "edit.fontSize",               "&RRozmiar czcionki" },
    { "edit.increase",               "&WZwi\u0119ksz" },
    { "edit.decrease",               "&MZmniejsz" },
    { "edit.selectAll",              "Zaznacz w&szystko" },
    { "edit.find",                   "&Znajd\u017a" },
    { "edit.zoomin",                 "Powi\u0119ksz" },
    { "edit.zoomout",                "Zmniejsz" },

    { "find.title",                  "Wyszukiwanie" },
    { "find.prompt",                 "Znaj&d\u017a:" },
    { "find.case",                   "&Uwzgl\u0119dniaj wielko\u015b\u0107 liter" },
    { "find.backwards",              "&Szukaj wstecz" },
    { "find.direction",              "Kierunek" },
    { "find.finished",               "Zako\u0144czono szukanie tematu." },
    { "find.up",                     "W &g\u00f3r\u0119" },
    { "find.down",                   "W &d\u00f3\u0142" },
    { "find.next",                   "Znajd\u017a nas&t\u0119pne" },
    { "find.mark",                   "Z&aznacz wszystkie" },
    { "find.close",                  "Zam&knij" },

    { "location.prompt",             "Po\u0142o\u017cenie:" },
    { "location.goto",               "Id\u017a do" },

    { "addfavoriteitem.addtofavorites",    "Dodaj &do ulubionych" },
    { "addfavoriteitem.addtofavoritesdot", "Dodaj &do ulubionych..." },
    { "addfavoriteitem.topicname",         "Nazwa &tematu:" },
    { "addfavoriteitem.createin",          "Utw\u00f3rz &w:" },

    { "addfavoriteitem.rename",            "Zmie\u0144 nazw\u0119" },
    { "addfavoriteitem.renamedot",         "&Zmie\u0144 nazw\u0119..." },
    { "addfavoriteitem.delete",            "&Usu\u0144" },
    { "addfavoriteitem.newfolder",         "Nowy folder" },
    { "addfavoriteitem.newfolderdot",      "&Nowy folder..." },
    { "addfavoriteitem.foldername",        "Nazwa &folderu:" },
    { "addfavoriteitem.favorites",         "Ulubione" },
    { "addfavoriteitem.nolongerexists",    "Element z ulubionych ju\u017c nie istnieje. Czy go usun\u0105\u0107?" },

    { "icebrowser.untitleddocument", "Dokument bez tytu\u0142u" },

    { "glossary.glossary",           "S\u0142ownik" },

    { "cancel",                      "Anu&luj" }
  };
  
  /**
   * Returns the backing array itself; ListResourceBundle only reads it, rejecting any row whose
   * key or value is null with NullPointerException.
   */
  public Object[][] getContents()
  {
    // Each row needs at least two elements, since loading reads indexes 0 and 1 of every row.
    return _contents;
  }

}
