/*
 * Default English strings for the edit, find, location, favorites, glossary and cancel texts.
 * Because its name has no locale suffix, this is the bundle getBundle falls back to when no
 * MiscBundle_xx class matches. It is also the parent of the locale classes, so a key missing from
 * a locale class is answered here. A key missing both here and in the locale class ends in
 * MissingResourceException.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MiscBundle extends ListResourceBundle {


  /**
   * Keys are grouped by dotted prefix, except for the bare "cancel". Values use '&' in two
   * layouts: inside the word ("&Edit", "Select &All", "Cl&ose") or as a letter placed before the
   * word ("&CCopy", "&SFont Size"). edit.zoomin, edit.zoomout, find.title and the message texts
   * have no '&'. The "dot" variants differ from their plain keys only by the trailing "...".
   */
  private Object[][] 
    _contents = {
      { "edit.title",             "&Edit" },
      { "edit.copy",              "&CCopy" },
      { "edit.fontSize",          "&SFont Size" },
      { "edit.increase",          "&IIncrease" },
      { "edit.decrease",          "&DDecrease" },
      { "edit.selectAll",         "Select &All" },
      { "edit.find",              "&Find" },
      { "edit.zoomin",            "Zoom In" }, 
      { "edit.zoomout",           "Zoom Out" }, 
      { "find.title",             "Find" },
      { "find.prompt",            "Find &What:" },
      { "find.case",              "&Case-sensitive" },
      { "find.backwards",         "&Search backwards" },
      { "find.direction",         "Direction" },
      { "find.finished",          "Finished searching the topic." },
      { "find.up",                "&Up" },
      { "find.down",              "&Down" },
      { "find.next",              "&Find Next" },
      { "find.mark",              "&Mark All" },
      { "find.close",             "Cl&ose" },
      { "location.prompt",        "Location:" },
      { "location.goto",          "Go" },
      { "addfavoriteitem.addtofavorites",             "Add &to Favorites" },
      { "addfavoriteitem.addtofavoritesdot",          "Add &to Favorites..." },
      { "addfavoriteitem.topicname",                  "&Topic name:" },
      { "addfavoriteitem.createin",                   "&Create in:" },
      { "addfavoriteitem.rename",                     "Rename" },
      { "addfavoriteitem.renamedot",                  "&Rename..." },
      { "addfavoriteitem.delete",                     "&Delete" },
      { "addfavoriteitem.newfolder",                  "New Folder" },
      { "addfavoriteitem.newfolderdot",               "&New Folder..." },
      { "addfavoriteitem.foldername",                 "&Folder name:" },
      { "addfavoriteitem.favorites",                  "Favorites" },
      { "addfavoriteitem.nolongerexists",             "The favorite item no longer exists.  Would you like to delete it?" },
      { "icebrowser.untitleddocument",                "Untitled Document" },
      { "glossary.glossary", "Glossary" },
      { "cancel", "&Cancel" }
  };

  /**
   * Returns the array itself; ListResourceBundle turns it into its lookup map on first use.
   */
  public Object[][] getContents() { return _contents; }

}
