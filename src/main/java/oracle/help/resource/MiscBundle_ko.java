/*
 * Korean-language (ko) counterpart of the miscellaneous UI string table, a ListResourceBundle
 * whose 37 rows ResourceBundle.getBundle loads into a map on first use. Callers look strings up by
 * key, such as find.next or cancel. Anything not listed here is sought in the parent bundle.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Loaded by name through ResourceBundle.getBundle, so the class name must keep the base name plus
 * _ko for locale matching to find it.
 */
public class MiscBundle_ko extends ListResourceBundle 
{
  private Object[][] _contents = {
    { "edit.title",                  "\ud3b8\uc9d1(&E)" },
    { "edit.copy",                   "\ubcf5\uc0ac(&C)" },
    { "edit.fontSize",               "\uae00\uaf34 \ud06c\uae30(&S)" },
    { "edit.increase",               "\ub298\ub9ac\uae30(&I)" },
    { "edit.decrease",               "\uc904\uc774\uae30(&D)" },
    { "edit.selectAll",              "\ubaa8\ub450 \uc120\ud0dd(&A)" },
    { "edit.find",                   "\ucc3e\uae30(&F)" },
    { "edit.zoomin",                 "\ud655\ub300" },
    { "edit.zoomout",                "\ucd95\uc18c" },

    { "find.title",                  "\ucc3e\uae30" },
    { "find.prompt",                 "\ucc3e\uc744 \ub0b4\uc6a9(&W):" }, 
    { "find.case",                   "\ub300\uc18c\ubb38\uc790 \uad6c\ubd84(&C)" },
    { "find.backwards",              "\ub4a4\ub85c \uac80\uc0c9(&S)" },
    { "find.direction",              "\ubc29\ud5a5" },
    { "find.finished",               "\ud56d\ubaa9 \uac80\uc0c9\uc744 \uc644\ub8cc\ud588\uc2b5\ub2c8\ub2e4." },
    { "find.up",                     "\uc704\ub85c(&U)" },
    { "find.down",                   "\uc544\ub798\ub85c(&D)" },
    { "find.next",                   "\ub2e4\uc74c \ucc3e\uae30(&F)" },
    { "find.mark",                   "\ubaa8\ub450 \ud45c\uc2dc(&M)" },
    { "find.close",                  "\ub2eb\uae30(&O)" },

    { "location.prompt",             "\uc704\uce58:" },
    { "location.goto",               "\uc2e4\ud589" },

    { "addfavoriteitem.addtofavorites",    "\uc990\uaca8\ucc3e\uae30\uc5d0 \ucd94\uac00(&T)" },
    { "addfavoriteitem.addtofavoritesdot", "\uc990\uaca8\ucc3e\uae30\uc5d0 \ucd94\uac00(&T)..." },
    { "addfavoriteitem.topicname",         "\ud56d\ubaa9 \uc774\ub984(&T):" },
    { "addfavoriteitem.createin",          "\uc0dd\uc131 \uc704\uce58(&C):" },

    { "addfavoriteitem.rename",            "\uc774\ub984 \ubc14\uafb8\uae30" },
    { "addfavoriteitem.renamedot",         "\uc774\ub984 \ubc14\uafb8\uae30(&R)..." },
    { "addfavoriteitem.delete",            "\uc0ad\uc81c(&D)" },
    { "addfavoriteitem.newfolder",         "\uc0c8 \ud3f4\ub354" },
    { "addfavoriteitem.newfolderdot",      "\uc0c8 \ud3f4\ub354(&N)..." },
    { "addfavoriteitem.foldername",        "\ud3f4\ub354 \uc774\ub984(&F):" },
    { "addfavoriteitem.favorites",         "\uc990\uaca8\ucc3e\uae30" },
    { "addfavoriteitem.nolongerexists",    "\uc990\uaca8\ucc3e\uae30 \ud56d\ubaa9\uc774 \ub354 \uc774\uc0c1 \uc874\uc7ac\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \uc0ad\uc81c\ud558\uaca0\uc2b5\ub2c8\uae4c?" },

    { "icebrowser.untitleddocument", "\uc81c\ubaa9 \uc5c6\ub294 \ubb38\uc11c" },

    { "glossary.glossary",           "\uc6a9\uc5b4" },

    { "cancel",                      "\ucde8\uc18c(&C)" }
  };
  
  /**
   * Hands back the field itself; ListResourceBundle copies its rows into a HashMap once, so the
   * array is effectively read-only after the first lookup.
   */
  public Object[][] getContents()
  {
    // An empty array here would make every key resolve through the parent chain instead.
    return _contents;
  }

}
