/*
 * Dutch (nl) strings for the edit, find, favorites and related labels, packaged as a
 * ListResourceBundle that ResourceBundle.getBundle loads for Dutch locales and reads through
 * getContents.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Inherits all lookup behaviour; only the table below differs from the other locale bundles of
 * this family.
 */
public class MiscBundle_nl extends ListResourceBundle 
{
  /**
   * Values keep '&' inside the text, e.g. find.up is Om&hoog and find.close is Sl&uiten, and the
   * character is not stripped here, so readers must handle it. addfavoriteitem.addtofavoritesdot
   * equals its plain entry plus '...'.
   */
  private Object[][] _contents = {
    { "edit.title",                  "Be&werken" },
    { "edit.copy",                   "&KKopi\u00ebren" },
    { "edit.fontSize",               "&TLettertypegrootte" },
    { "edit.increase",               "&VVerhogen" },
    { "edit.decrease",               "&LVerlagen" },
    { "edit.selectAll",              "&Alles selecteren" },
    { "edit.find",                   "&Zoeken" },
    { "edit.zoomin",                 "Inzoomen" },
    { "edit.zoomout",                "Uitzoomen" },

    { "find.title",                  "Zoeken" },
    { "find.prompt",                 "&Zoeken naar:" },
    { "find.case",                   "&Hoofdlettergevoelig" },
    { "find.backwards",              "&Achteruit zoeken" },
    { "find.direction",              "Richting" },
    { "find.finished",               "Het topic is opgezocht." },
    { "find.up",                     "Om&hoog" },
    { "find.down",                   "O&mlaag" },
    { "find.next",                   "&Volgende zoeken" },
    { "find.mark",                   "Alles &markeren" },
    { "find.close",                  "Sl&uiten" },

    { "location.prompt",             "Locatie:" },
    { "location.goto",               "Ga naar" },

    { "addfavoriteitem.addtofavorites",    "Aan &favorieten toevoegen" },
    { "addfavoriteitem.addtofavoritesdot", "Aan &favorieten toevoegen..." },
    { "addfavoriteitem.topicname",         "&Naam topic:" },
    { "addfavoriteitem.createin",          "&Aanmaken in:" },

    { "addfavoriteitem.rename",            "Naam wijzigen" },
    { "addfavoriteitem.renamedot",         "N&aam wijzigen..." },
    { "addfavoriteitem.delete",            "Ver&wijderen" },
    { "addfavoriteitem.newfolder",         "Nieuwe map" },
    { "addfavoriteitem.newfolderdot",      "Nie&uwe map..." },
    { "addfavoriteitem.foldername",        "&Mapnaam:" },
    { "addfavoriteitem.favorites",         "Favorieten" },
    { "addfavoriteitem.nolongerexists",    "Het favoriete item bestaat niet meer. Wilt u de favoriet verwijderen?" },

    { "icebrowser.untitleddocument", "Naamloos document" },

    { "glossary.glossary",           "Woordenlijst" },

    { "cancel",                      "&Annuleren" }
  };
  
  /**
   * Returns the same array on every call; the bundle builds its lookup map from it only once.
   */
  public Object[][] getContents()
  {
    // If two rows shared one key, the later value would win when the map is built.
    return _contents;
  }

}
