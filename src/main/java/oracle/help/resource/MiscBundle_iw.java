/*
 * Supplies Hebrew-locale (iw) text for the shared edit, find, location, favorites, browser,
 * glossary and cancel keys as a java.util.ListResourceBundle. ResourceBundle.getBundle selects
 * this class by its _iw suffix for locales whose language code is iw. On the first lookup it calls
 * getContents and copies the 37 key/value rows into its own map. Keys absent here fall through to
 * the parent bundle chain.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Needs a public no-argument constructor, here the implicit default, because
 * ResourceBundle.getBundle instantiates the class reflectively by name.
 */
public class MiscBundle_iw extends ListResourceBundle 
{
  private Object[][] _contents = {
    { "edit.title",                  "&\u05E2\u05E8\u05D9\u05DB\u05D4" },
    { "edit.copy",                   "&\u05D4\u05D4\u05E2\u05EA\u05E7\u05D4" },
    { "edit.fontSize",               "&\u05D2\u05D2\u05D5\u05D3\u05DC \u05D2\u05D5\u05E4\u05DF" },
    { "edit.increase",               "&\u05D4\u05D4\u05D2\u05D3\u05DC\u05D4" },
    { "edit.decrease",               "&\u05D4\u05D4\u05E7\u05D8\u05E0\u05D4" },
    { "edit.selectAll",              "\u05D1\u05D7\u05D9\u05E8\u05EA &\u05D4\u05DB\u05DC" },
    { "edit.find",                   "&\u05D7\u05D9\u05E4\u05D5\u05E9" },
    { "edit.zoomin",                 "\u05D4\u05EA\u05E7\u05E8\u05D1\u05D5\u05EA" },
    { "edit.zoomout",                "\u05D4\u05EA\u05E8\u05D7\u05E7\u05D5\u05EA" },

    { "find.title",                  "\u05D7\u05D9\u05E4\u05D5\u05E9" },
    { "find.prompt",                 "\u05D7&\u05E4\u05E9 \u05D0\u05EA:" },
    { "find.case",                   "&\u05E8\u05D2\u05D9\u05E9\u05D5\u05EA \u05DC\u05E8\u05D9\u05E9\u05D9\u05D5\u05EA" },
    { "find.backwards",              "&\u05D7\u05D9\u05E4\u05D5\u05E9 \u05D0\u05D7\u05D5\u05E8\u05D4" },
    { "find.direction",              "\u05DB\u05D9\u05D5\u05D5\u05DF" },
    { "find.finished",               "\u05D7\u05D9\u05E4\u05D5\u05E9 \u05D4\u05E0\u05D5\u05E9\u05D0 \u05D4\u05E1\u05EA\u05D9\u05D9\u05DD." },
    { "find.up",                     "&\u05DE\u05E2\u05DC\u05D4" },
    { "find.down",                   "&\u05DE\u05D8\u05D4" },
    { "find.next",                   "&\u05D7\u05E4\u05E9 \u05D0\u05EA \u05D4\u05D1\u05D0" },

    { "find.mark",                   "&\u05E1\u05DE\u05DF \u05D4\u05DB\u05DC" },
    { "find.close",                  "\u05E1&\u05D2\u05D9\u05E8\u05D4" },

    { "location.prompt",             "\u05DE\u05D9\u05E7\u05D5\u05DD:" },
    { "location.goto",               "\u05D1\u05D9\u05E6\u05D5\u05E2" },

    { "addfavoriteitem.addtofavorites",    "\u05D4\u05D5\u05E1\u05E4\u05D4 \u05DC\u05DE\u05D5\u05E2\u05D3\u05E4\u05D9&\u05DD" },
    { "addfavoriteitem.addtofavoritesdot", "\u05D4\u05D5\u05E1\u05E4\u05D4 \u05DC\u05DE\u05D5\u05E2\u05D3\u05E4\u05D9&\u05DD..." },
    { "addfavoriteitem.topicname",         "&\u05E9\u05DD \u05E0\u05D5\u05E9\u05D0:" },
    { "addfavoriteitem.createin",          "&\u05E6\u05D5\u05E8 \u05D1:" },

    { "addfavoriteitem.rename",            "\u05E9\u05D9\u05E0\u05D5\u05D9 \u05E9\u05DD" },
    { "addfavoriteitem.renamedot",         "&\u05E9\u05D9\u05E0\u05D5\u05D9 \u05E9\u05DD..." },
    { "addfavoriteitem.delete",            "&\u05DE\u05D7\u05D9\u05E7\u05D4" },
    { "addfavoriteitem.newfolder",         "\u05EA\u05D9\u05E7\u05D9\u05D9\u05D4 \u05D7\u05D3\u05E9\u05D4" },
    { "addfavoriteitem.newfolderdot",      "&\u05EA\u05D9\u05E7\u05D9\u05D9\u05D4 \u05D7\u05D3\u05E9\u05D4..." },
    { "addfavoriteitem.foldername",        "&\u05E9\u05DD \u05EA\u05D9\u05E7\u05D9\u05D9\u05D4:" },
    { "addfavoriteitem.favorites",         "\u05DE\u05D5\u05E2\u05D3\u05E4\u05D9\u05DD" },
    { "addfavoriteitem.nolongerexists",    "\u05D4\u05E4\u05E8\u05D9\u05D8 \u05D4\u05DE\u05D5\u05E2\u05D3\u05E3 \u05D0\u05D9\u05E0\u05D5 \u05E7\u05D9\u05D9\u05DD \u05E2\u05D5\u05D3. \u05D4\u05D0\u05DD \u05DC\u05DE\u05D7\u05D5\u05E7 \u05D0\u05D5\u05EA\u05D5?" },

    { "icebrowser.untitleddocument", "\u05DE\u05E1\u05DE\u05DA \u05DC\u05DC\u05D0 \u05E9\u05DD" },

    { "glossary.glossary",           "\u05D2\u05DC\u05D5\u05E1\u05E8\u05D9\u05D5\u05DF" },

    { "cancel",                      "&\u05D1\u05D9\u05D8\u05D5\u05DC" }
  };
  
  /**
   * Returns the live array rather than a copy; since the bundle reads it into its map only once,
   * later edits to the array would not change lookups.
   */
  public Object[][] getContents()
  {
    // Row order matters only for duplicates, where a repeated key would overwrite the earlier row
    // during loading; each of the 37 keys appears once here, e.g. _contents[36][0] is cancel.
    return _contents;
  }

}
