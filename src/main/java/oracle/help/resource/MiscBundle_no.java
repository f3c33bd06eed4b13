/*
 * Norwegian (no) text for the same 37 keys, served through ListResourceBundle. The first getString
 * or getObject call triggers getContents and caches the pairs, and unknown keys defer to the
 * parent bundle.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * No constructor or overrides beyond getContents are needed; ResourceBundle creates the instance
 * reflectively.
 */
public class MiscBundle_no extends ListResourceBundle 
{
  private Object[][] _contents = {
    { "edit.title",                  "R&ediger" },
    { "edit.copy",                   "&OKopier" },
    { "edit.fontSize",               "&SSkriftst\u00f8rrelse" },
    { "edit.increase",               "&K\u00d8k" },
    { "edit.decrease",               "&RReduser" },
    { "edit.selectAll",              "&Merk alt" },
    { "edit.find",                   "&S\u00f8k etter" },
    { "edit.zoomin",                 "Zoom inn" },
    { "edit.zoomout",                "Zoom ut" },

    { "find.title",                  "S\u00f8k etter" },
    { "find.prompt",                 "S\u00f8k &etter:" },
    { "find.case",                   "&Skill mellom store og sm\u00e5 bokstaver" },
    { "find.backwards",              "&S\u00f8k bakover" },
    { "find.direction",              "Retning" },
    { "find.finished",               "S\u00f8kingen i emnet er avsluttet." },
    { "find.up",                     "&Opp" },
    { "find.down",                   "&Ned" },
    { "find.next",                   "&S\u00f8k etter neste" },
    { "find.mark",                   "&Merk alt" },
    { "find.close",                  "L&ukk" },

    { "location.prompt",             "Plassering:" },
    { "location.goto",               "Start" },

    { "addfavoriteitem.addtofavorites",    "Legg &til i favoritter" },
    { "addfavoriteitem.addtofavoritesdot", "Legg &til i favoritter ..." },
    { "addfavoriteitem.topicname",         "&Emnenavn:" },
    { "addfavoriteitem.createin",          "&Opprett i:" },

    { "addfavoriteitem.rename",            "Gi nytt navn" },
    { "addfavoriteitem.renamedot",         "&Gi nytt navn ..." },
    { "addfavoriteitem.delete",            "&Slett" },
    { "addfavoriteitem.newfolder",         "Ny mappe" },
    { "addfavoriteitem.newfolderdot",      "&Ny mappe ..." },
    { "addfavoriteitem.foldername",        "&Mappenavn:" },
    { "addfavoriteitem.favorites",         "Favoritter" },
    { "addfavoriteitem.nolongerexists",    "Favorittelementet finnes ikke lenger. Vil du slette det?" },

    { "icebrowser.untitleddocument", "Dokument uten navn" },

    { "glossary.glossary",           "Ordliste" },

    { "cancel",                      "&Avbryt" }
  };
  
  /**
   * Exposes the field directly; because lookup data is copied at load time, changing this array
   * afterwards has no effect on results.
   */
  public Object[][] getContents()
  {
    // Asking for a key absent from every bundle in the chain raises MissingResourceException.
    return _contents;
  }

}
