/*
 * Carries the Simplified Chinese strings for the remote file browsing page in a
 * ListResourceBundle. Locale.SIMPLIFIED_CHINESE (zh_CN) is served by this class.
 * Locale.TRADITIONAL_CHINESE (zh_TW) and plain Locale.CHINESE are not, because neither of their
 * getBundle candidate lists contains zh_CN, so both resolve to less specific bundles. Once loaded,
 * the bundle copies these pairs into its own map on first use and sends unknown keys to its
 * parent.
 */
package oracle.sysman.eml.rsc.page.rfs;

import java.util.ListResourceBundle;

/**
 * getBundle instantiates this class by name through its implicit public no-argument constructor.
 * The class must stay public and keep the zh_CN suffix to be found.
 */
public class RfsMsg_zh_CN extends ListResourceBundle {

    /**
     * Pairs are key first, value second, and the values are spelled entirely with Unicode escapes,
     * which the compiler resolves before parsing. CLICK_OK_AND_RELAUNCH and OPERATION_TIMED_OUT
     * are each two literals joined by +, folded into a single constant with no added separator.
     * CLICK_OK_AND_RELAUNCH also begins with a space that is kept. The escaped double quotes in
     * MAX_FILES_LIMIT_HIT become literal quotes. LAST_MODIFIED, MAX_FILES_LIMIT_HIT and
     * DIR_DOESNT_EXIST each keep a {0} slot for the caller to fill.
     */
    static final Object[][] contents = new Object[][]{
                                                      {
                                                          "DEF_HEADER", "\u6D4F\u89C8\u548C\u9009\u62E9: \u6587\u4EF6\u6216\u76EE\u5F55"
                                                      }, {
                                                          "PATH", "\u8DEF\u5F84"
                                                      },
                                                      {
                                                          "FILE_NAME", "\u540D\u79F0"
                                                      }, {
                                                          "OWNER", "\u6240\u6709\u8005"
                                                      },
                                                      {
                                                          "GROUP", "\u7EC4"
                                                      }, {
                                                          "SIZE", "\u5927\u5C0F (KB)"
                                                      },
                                                      {
                                                          "LAST_MODIFIED", "\u4E0A\u6B21\u4FEE\u6539\u65F6\u95F4 {0}"
                                                      }, {
                                                          "WINDOWS_MY_COMPUTER", "\u6211\u7684\u7535\u8111"
                                                      },
                                                      {
                                                          "FILE_TYPE_FOLDER_UNIX", "\u76EE\u5F55"
                                                      }, {
                                                          "FILE_TYPE_FOLDER_WINDOWS", "\u6587\u4EF6\u5939"
                                                      },
                                                      {
                                                          "FILE_TYPE_DEFAULT", "\u6587\u4EF6"
                                                      }, {
                                                          "FILE_TYPE_DOC", "Microsoft Word \u6587\u6863"
                                                      },
                                                      {
                                                          "FILE_TYPE_HTML", "HTML \u6587\u4EF6"
                                                      }, {
                                                          "FILE_TYPE_JPG", "\u56FE\u50CF"
                                                      },
                                                      {
                                                          "FILE_TYPE_LINK", "\u94FE\u63A5"
                                                      },
                                                      {
                                                          "FILE_TYPE_PDF", "Adobe Acrobat \u6587\u6863"
                                                      },
                                                      {
                                                          "FILE_TYPE_PPT", "Microsoft PowerPoint \u6F14\u793A\u6587\u7A3F"
                                                      },
                                                      {
                                                          "FILE_TYPE_TXT", "\u6587\u672C\u6587\u6863"
                                                      },
                                                      {
                                                          "FILE_TYPE_XLS", "Microsoft Excel \u5DE5\u4F5C\u8868"
                                                      },
                                                      {
                                                          "FILE_TYPE_ZIP", "\u538B\u7F29\u7684\u6863\u6848"
                                                      },
                                                      {
                                                          "SPEC_CREDS_INVALID",
                                                          "\u6307\u5B9A\u7684\u4E3B\u673A\u8EAB\u4EFD\u8BC1\u660E\u65E0\u6548\u3002\u5C06\u4F7F\u7528\u6B64\u4E3B\u673A\u7684\u9996\u9009\u8EAB\u4EFD\u8BC1\u660E\u3002"
                                                      },
                                                      {
                                                          "PREF_CREDS_NOT_FOUND",
                                                          "\u6307\u5B9A\u7684\u4E3B\u673A\u8EAB\u4EFD\u8BC1\u660E\u65E0\u6548\u3002\u6CA1\u6709\u4E3A\u6B64\u4E3B\u673A\u914D\u7F6E\u9996\u9009\u8EAB\u4EFD\u8BC1\u660E\u3002"
                                                      },
                                                      {
                                                          "NO_DIRS_FOUND", "(\u672A\u627E\u5230\u76EE\u5F55\u3002)"
                                                      },
                                                      {
                                                          "NO_FILES_OR_DIRS_FOUND", "(\u672A\u627E\u5230\u6587\u4EF6\u6216\u76EE\u5F55\u3002)"
                                                      },
                                                      {
                                                          "MAX_FILES_LIMIT_HIT", "\u663E\u793A\u7684\u6587\u4EF6\u6570\u8D85\u8FC7\u4E86 {0} \u4E2A\u3002\u8BF7\u4F7F\u7528 \"\u641C\u7D22\" \u7EC6\u5316\u8BE5\u5217\u8868\u3002"
                                                      },
                                                      {
                                                          "SEARCH_TIP", "\u4F7F\u7528 *, % \u6216 _ \u4F5C\u4E3A\u901A\u914D\u7B26"
                                                      },
                                                      {
                                                          "CLICK_OK_AND_RELAUNCH",
                                                          " \u5355\u51FB\u201C\u786E\u5B9A\u201D\u5173\u95ED\u7A97\u53E3\u3002\u518D\u6B21\u8BBF\u95EE\u201C\u8FDC\u7A0B\u6587\u4EF6\u9009\u62E9\u5668\u201D\u9875\u4E4B\u524D" +
                                                          "\u002C\u0020\u8BF7\u5237\u65B0\u8C03\u7528\u9875\u3002"
                                                      },
                                                      {
                                                          "OPERATION_TIMED_OUT",
                                                          "\u64CD\u4F5C\u8D85\u65F6\u3002\u539F\u56E0\u53EF\u80FD\u4E3A: 1) \u76EE\u5F55\u6307\u5411\u9648\u65E7\u7684 NFS \u88C5\u8F7D\u3002" +
                                                          "2) \u76EE\u5F55\u5305\u542B\u8D85\u5927\u91CF\u6587\u4EF6 (\u8D85\u8FC7 100,000 \u4E2A\u6587\u4EF6)\u3002"
                                                      },
                                                      {
                                                          "DIR_DOESNT_EXIST",
                                                          "\u76EE\u5F55 {0} \u4E0D\u5B58\u5728\u3002\u5B83\u53EF\u80FD\u5DF2\u5728\u4E0A\u6B21\u663E\u793A\u6B64\u9875\u540E\u88AB\u5220\u9664\u3002"
                                                      }
    };

    /**
     * Read once by ListResourceBundle to build its lookup map. A null key or value there throws
     * NullPointerException, and a duplicated key keeps the later value.
     */
    @Override
    public Object[][] getContents() {
        // Gives back the static array itself. Every value is a String, so getString works for all
        // keys listed, and a key absent here and in every parent raises MissingResourceException.
        return contents;
    }
}
