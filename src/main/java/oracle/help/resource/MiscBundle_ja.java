/*
 * Maps the same 37 UI keys to Japanese text as a ListResourceBundle, picked by
 * ResourceBundle.getBundle for locales with language ja. The framework pulls the pairs from
 * getContents on the first lookup. After that, getString(key) answers from its cached map and
 * falls back to parent bundles for unknown keys.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle supplies lookup, key enumeration and parent fallback; a subclass only has to
 * provide the pair table.
 */
public class MiscBundle_ja extends ListResourceBundle 
{
  private Object[][] _contents = {
    { "edit.title",                  "\u7de8\u96c6(&E)" },
    { "edit.copy",                   "&C\u30b3\u30d4\u30fc(C)" },
    { "edit.fontSize",               "&S\u30d5\u30a9\u30f3\u30c8\u30fb\u30b5\u30a4\u30ba(S)" },
    { "edit.increase",               "&I\u5897\u3084\u3059(I)" },
    { "edit.decrease",               "&D\u6e1b\u3089\u3059(D)" },
    { "edit.selectAll",              "\u3059\u3079\u3066\u9078\u629e(&A)" },
    { "edit.find",                   "\u691c\u7d22(&F)" },
    { "edit.zoomin",                 "\u30ba\u30fc\u30e0\u30fb\u30a4\u30f3" },
    { "edit.zoomout",                "\u30ba\u30fc\u30e0\u30fb\u30a2\u30a6\u30c8" },

    { "find.title",                  "\u691c\u7d22" },
    { "find.prompt",                 "\u691c\u7d22\u5bfe\u8c61(&W):" },
    { "find.case",                   "\u5927/\u5c0f\u6587\u5b57\u306e\u533a\u5225(&C)" },
    { "find.backwards",              "\u9006\u306b\u691c\u7d22(&S)" },
    { "find.direction",              "\u65b9\u5411" },
    { "find.finished",               "\u30c8\u30d4\u30c3\u30af\u306e\u691c\u7d22\u304c\u7d42\u4e86\u3057\u307e\u3057\u305f\u3002" },
    { "find.up",                     "\u4e0a\u3078(&U)" },
    { "find.down",                   "\u4e0b\u3078(&D)" },
    { "find.next",                   "\u6b21\u3092\u691c\u7d22(&F)" },
    { "find.mark",                   "\u3059\u3079\u3066\u30de\u30fc\u30af(&M)" },
    { "find.close",                  "\u9589\u3058\u308b(&O)" },

    { "location.prompt",             "\u4f4d\u7f6e:" },
    { "location.goto",               "\u5b9f\u884c" },

    { "addfavoriteitem.addtofavorites",    "\u304a\u6c17\u306b\u5165\u308a\u306b\u8ffd\u52a0(&T)" },
    { "addfavoriteitem.addtofavoritesdot", "\u304a\u6c17\u306b\u5165\u308a\u306b\u8ffd\u52a0(&T)..." },
    { "addfavoriteitem.topicname",         "\u30c8\u30d4\u30c3\u30af\u540d(&T):" },
    { "addfavoriteitem.createin",          "\u4f5c\u6210\u5834\u6240(&C):" },

    { "addfavoriteitem.rename",            "\u540d\u524d\u5909\u66f4" },
    { "addfavoriteitem.renamedot",         "\u540d\u524d\u5909\u66f4(&R)..." },
    { "addfavoriteitem.delete",            "\u524a\u9664(&D)" },
    { "addfavoriteitem.newfolder",         "\u65b0\u898f\u30d5\u30a9\u30eb\u30c0" },
    { "addfavoriteitem.newfolderdot",      "\u65b0\u898f\u30d5\u30a9\u30eb\u30c0(&N)..." },
    { "addfavoriteitem.foldername",        "\u30d5\u30a9\u30eb\u30c0\u540d(&F):" },
    { "addfavoriteitem.favorites",         "\u304a\u6c17\u306b\u5165\u308a" },
    { "addfavoriteitem.nolongerexists",    "\u304a\u6c17\u306b\u5165\u308a\u306e\u9805\u76ee\u306f\u5b58\u5728\u3057\u307e\u305b\u3093\u3002\u3053\u306e\u9805\u76ee\u3092\u524a\u9664\u3057\u307e\u3059\u304b\u3002" },

    { "icebrowser.untitleddocument", "\u7121\u984c\u306e\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8" },

    { "glossary.glossary",           "\u7528\u8a9e\u96c6" },

    { "cancel",                      "\u53d6\u6d88(&C)" }
  };
  
  /**
   * Called by ListResourceBundle, not by application code; each bundle instance owns its own array
   * because the field is not static.
   */
  public Object[][] getContents()
  {
    // A key missing from this array and from every parent makes getString throw
    // MissingResourceException.
    return _contents;
  }

}
