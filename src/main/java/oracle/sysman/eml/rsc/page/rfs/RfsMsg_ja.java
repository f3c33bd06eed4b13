/*
 * Supplies the Japanese display strings for a remote file browsing page as a ListResourceBundle:
 * table headings, file-type labels, credential and empty-listing notices, a search hint, and
 * timeout and missing-directory errors. ResourceBundle.getBundle picks this class when the
 * requested language is ja. For Locale.JAPAN it first tries a ja_JP bundle, then this one, then
 * the base bundle. On the first key lookup the bundle calls getContents once, copies the pairs
 * into its own hash map and answers every later lookup from that map. A key not found here is
 * passed on to the parent bundle.
 */
package oracle.sysman.eml.rsc.page.rfs;

import java.util.ListResourceBundle;

/**
 * Found by name only: getBundle appends the locale suffix to the base name and creates the class
 * reflectively through a public no-argument constructor, here the implicit one. The class must
 * therefore stay public and keep this exact name and package for Japanese requests to reach these
 * strings. A renamed class is simply not among the candidates, and lookups are answered by a less
 * specific bundle instead.
 */
public class RfsMsg_ja extends ListResourceBundle {

    /**
     * Each inner array is one key/value pair, key first. Every non-ASCII character is written as a
     * Unicode escape, which the compiler turns into the real character before parsing, so the file
     * builds the same under any source encoding. LAST_MODIFIED, MAX_FILES_LIMIT_HIT and
     * DIR_DOESNT_EXIST contain a {0} slot that the bundle hands back unfilled, so substitution
     * happens after lookup. The CLICK_OK_AND_RELAUNCH value starts with a space that the bundle
     * keeps. The two OPERATION_TIMED_OUT literals fold into one constant with nothing inserted
     * between them.
     */
    static final Object[][] contents = new Object[][]{
                                                      {
                                                          "DEF_HEADER", "\u53C2\u7167\u304A\u3088\u3073\u9078\u629E: \u30D5\u30A1\u30A4\u30EB\u307E\u305F\u306F\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA"
                                                      }, {
                                                          "PATH", "\u30D1\u30B9"
                                                      },
                                                      {
                                                          "FILE_NAME", "\u540D\u524D"
                                                      }, {
                                                          "OWNER", "\u6240\u6709\u8005"
                                                      },
                                                      {
                                                          "GROUP", "\u30B0\u30EB\u30FC\u30D7"
                                                      }, {
                                                          "SIZE", "\u30B5\u30A4\u30BA(KB)"
                                                      },
                                                      {
                                                          "LAST_MODIFIED", "\u6700\u7D42\u5909\u66F4\u6642\u9593{0}"
                                                      }, {
                                                          "WINDOWS_MY_COMPUTER", "\u30DE\u30A4\u30FB\u30B3\u30F3\u30D4\u30E5\u30FC\u30BF"
                                                      },
                                                      {
                                                          "FILE_TYPE_FOLDER_UNIX", "\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA"
                                                      }, {
                                                          "FILE_TYPE_FOLDER_WINDOWS",
                                                          "\u30D5\u30A1\u30A4\u30EB\u30FB\u30D5\u30A9\u30EB\u30C0"
                                                      },
                                                      {
                                                          "FILE_TYPE_DEFAULT", "\u30D5\u30A1\u30A4\u30EB"
                                                      }, {
                                                          "FILE_TYPE_DOC",
                                                          "Microsoft Word\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8"
                                                      },
                                                      {
                                                          "FILE_TYPE_HTML", "HTML\u30D5\u30A1\u30A4\u30EB"
                                                      }, {
                                                          "FILE_TYPE_JPG", "\u30A4\u30E1\u30FC\u30B8"
                                                      },
                                                      {
                                                          "FILE_TYPE_LINK", "\u30EA\u30F3\u30AF"
                                                      },
                                                      {
                                                          "FILE_TYPE_PDF", "Adobe Acrobat\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8"
                                                      },
                                                      {
                                                          "FILE_TYPE_PPT", "Microsoft PowerPoint\u30D7\u30EC\u30BC\u30F3\u30C6\u30FC\u30B7\u30E7\u30F3"
                                                      },
                                                      {
                                                          "FILE_TYPE_TXT", "\u30C6\u30AD\u30B9\u30C8\u30FB\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8"
                                                      },
                                                      {
                                                          "FILE_TYPE_XLS", "Microsoft Excel\u30EF\u30FC\u30AF\u30B7\u30FC\u30C8"
                                                      },
                                                      {
                                                          "FILE_TYPE_ZIP", "\u5727\u7E2E\u6E08\u30A2\u30FC\u30AB\u30A4\u30D6"
                                                      },
                                                      {
                                                          "SPEC_CREDS_INVALID",
                                                          "\u6307\u5B9A\u3057\u305F\u30DB\u30B9\u30C8\u8CC7\u683C\u8A3C\u660E\u304C\u7121\u52B9\u3067\u3059\u3002\u3053\u306E\u30DB\u30B9\u30C8\u306E\u512A\u5148\u8CC7\u683C\u8A3C\u660E\u3092\u4F7F\u7528\u3057\u307E\u3059\u3002"
                                                      },
                                                      {
                                                          "PREF_CREDS_NOT_FOUND",
                                                          "\u6307\u5B9A\u3057\u305F\u30DB\u30B9\u30C8\u8CC7\u683C\u8A3C\u660E\u304C\u7121\u52B9\u3067\u3059\u3002\u3053\u306E\u30DB\u30B9\u30C8\u306B\u5BFE\u3057\u3066\u512A\u5148\u8CC7\u683C\u8A3C\u660E\u304C\u69CB\u6210\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"
                                                      },
                                                      {
                                                          "NO_DIRS_FOUND", "(\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002)"
                                                      },
                                                      {
                                                          "NO_FILES_OR_DIRS_FOUND",
                                                          "(\u30D5\u30A1\u30A4\u30EB\u307E\u305F\u306F\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002)"
                                                      },
                                                      {
                                                          "MAX_FILES_LIMIT_HIT",
                                                          "\u8868\u793A\u3055\u308C\u305F{0}\u3088\u308A\u591A\u304F\u306E\u30D5\u30A1\u30A4\u30EB\u304C\u3042\u308A\u307E\u3059\u3002\u300C\u691C\u7D22\u300D\u3092\u4F7F\u7528\u3057\u3066\u3001\u30EA\u30B9\u30C8\u3092\u8ABF\u6574\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
                                                      },
                                                      {
                                                          "SEARCH_TIP", "\u30EF\u30A4\u30EB\u30C9\u30AB\u30FC\u30C9\u6587\u5B57\u3068\u3057\u3066*\u3001%\u307E\u305F\u306F_\u3092\u4F7F\u7528\u3057\u3066\u304F\u3060\u3055\u3044"
                                                      },
                                                      {
                                                          "CLICK_OK_AND_RELAUNCH",
                                                          " \u30A6\u30A3\u30F3\u30C9\u30A6\u3092\u9589\u3058\u308B\u306B\u306F\u300COK\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u307E\u3059\u3002\u30B3\u30FC\u30EB\u30FB\u30DA\u30FC\u30B8\u3092\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5\u3057\u3066\u304B\u3089\u3001\u30EA\u30E2\u30FC\u30C8\u30FB\u30D5\u30A1\u30A4\u30EB\u30FB\u30BB\u30EC\u30AF\u30BF\u30FB\u30DA\u30FC\u30B8\u306B\u518D\u5EA6\u30A2\u30AF\u30BB\u30B9\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
                                                      },
                                                      {
                                                          "OPERATION_TIMED_OUT",
                                                          "\u64CD\u4F5C\u304C\u30BF\u30A4\u30E0\u30A2\u30A6\u30C8\u3057\u307E\u3057\u305F\u3002\u8003\u3048\u3089\u308C\u308B\u539F\u56E0: 1) \u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u304C\u7121\u52B9\u306ANFS\u30DE\u30A6\u30F3\u30C8\u3092\u793A\u3057\u3066\u3044\u308B\u3002" +
                                                          "2) \u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u306B(100,000\u30D5\u30A1\u30A4\u30EB\u3092\u8D85\u3048\u308B)\u5927\u91CF\u306E\u30D5\u30A1\u30A4\u30EB\u304C\u542B\u307E\u308C\u3066\u3044\u308B\u3002"
                                                      },
                                                      {
                                                          "DIR_DOESNT_EXIST",
                                                          "\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA{0}\u306F\u5B58\u5728\u3057\u307E\u305B\u3093\u3002\u3053\u306E\u30DA\u30FC\u30B8\u304C\u6700\u5F8C\u306B\u8868\u793A\u3055\u308C\u3066\u4EE5\u964D\u306B\u524A\u9664\u3055\u308C\u305F\u53EF\u80FD\u6027\u304C\u3042\u308A\u307E\u3059\u3002"
                                                      }
    };

    /**
     * The one abstract method of ListResourceBundle. While building its map the bundle throws
     * NullPointerException for a null key or value, and a later pair with a repeated key replaces
     * the earlier one, so each key should appear only once here. Keys match exactly, case
     * included, and use the same spelling as in the other locale classes. handleGetKeySet reports
     * exactly the keys of this table, while getKeys also walks the parent chain.
     */
    @Override
    public Object[][] getContents() {
        // Hands back the static table itself rather than a new array, so every instance reads the
        // same pairs. Because each value is a String, getString("PATH") and the like succeed for
        // every key here. getStringArray on any of them throws ClassCastException. A key absent
        // here and in every parent makes getString throw MissingResourceException.
        return contents;
    }
}
