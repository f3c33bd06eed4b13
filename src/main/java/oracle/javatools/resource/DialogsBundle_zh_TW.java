/*
 * Provides the Traditional Chinese strings for the same dialog keys. As in the other locales, the
 * constants name the keys, contents pairs each with its text, and getContents passes that static
 * table to ListResourceBundle, which looks keys up in a map built from it.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * This class defines the resources or messages for dialogs used in the
 * framework.
 * 
 */
public class DialogsBundle_zh_TW extends ListResourceBundle {
    /**
     * Constants rather than literals let a misspelt key fail at compile time instead of at lookup,
     * where getString would throw MissingResourceException.
     */
    public static final String DD_DETAILS_COLLAPSED = "DD_DETAILS_COLLAPSED";

    public static final String MD_NO = "MD_NO";

    public static final String ED_DEFAULT_MESSAGE = "ED_DEFAULT_MESSAGE";

    public static final String ED_TRACE_MULTIPLE = "ED_TRACE_MULTIPLE";

    public static final String MD_DEFAULT_INFORMATION =
        "MD_DEFAULT_INFORMATION";

    public static final String ED_TRACE_SINGLE = "ED_TRACE_SINGLE";

    public static final String ED_DEFAULT_TITLE = "ED_DEFAULT_TITLE";

    public static final String MD_DEFAULT_CONFIRM = "MD_DEFAULT_CONFIRM";

    public static final String ED_NEXT = "ED_NEXT";

    public static final String CS_PASTE = "CS_PASTE";

    public static final String MD_SKIP = "MD_SKIP";

    public static final String MD_DEFAULT_ERROR = "MD_DEFAULT_ERROR";

    public static final String MD_YES = "MD_YES";

    public static final String MD_NO_MNEMONIC = "MD_NO_MNEMONIC";

    public static final String MD_DEFAULT_CRITICAL = "MD_DEFAULT_CRITICAL";

    public static final String DD_DETAILS_EXPANDED = "DD_DETAILS_EXPANDED";

    public static final String CS_WHITESPACE = "CS_WHITESPACE";

    public static final String CS_CONTENT = "CS_CONTENT";

    public static final String MD_SKIP_MNEMONIC = "MD_SKIP_MNEMONIC";

    public static final String MD_YES_MNEMONIC = "MD_YES_MNEMONIC";

    public static final String CS_BUFFERS = "CS_BUFFERS";

    public static final String ED_PREVIOUS = "ED_PREVIOUS";


    /**
     * Must remain public and argument-free for ResourceBundle.getBundle.
     */
    public DialogsBundle_zh_TW() {
        super();
    }

    public Object[][] getContents() {
        return contents;
    }

    /**
     * ED_TRACE_MULTIPLE names slot {1} before {0} in its text. The slots are numbered, so callers
     * keep the same argument order as for other locales: with arguments 2 and 5 the text shows 5
     * first and 2 second. Labels mark their letter in parentheses, as in "(&P)".
     */
    static final Object[][] contents = new Object[][] {
        { CS_CONTENT, "項目內容(&I):" },
        { CS_BUFFERS, "剪貼簿項目(&C):" },
        { CS_WHITESPACE, "<空格>" },
        { CS_PASTE, "貼上" },
        { MD_SKIP, "下次略過此訊息" },
        { MD_SKIP_MNEMONIC, "S" },
        { MD_DEFAULT_INFORMATION, "資訊" },
        { MD_DEFAULT_CONFIRM, "確認" },
        { MD_DEFAULT_ERROR, "錯誤" },
        { MD_DEFAULT_CRITICAL, "嚴重" },
        { MD_YES, "是" },
        { MD_YES_MNEMONIC, "Y" },
        { MD_NO, "否" },
        { MD_NO_MNEMONIC, "N" },
        { DD_DETAILS_EXPANDED, "詳細資訊(&D) <<" },
        { DD_DETAILS_COLLAPSED, "詳細資訊(&D) >>" },
        { ED_DEFAULT_MESSAGE, "發生錯誤. 請按一下「詳細資訊」, 取得診斷或報告此問題時可能有用的資訊." },
        { ED_DEFAULT_TITLE, "錯誤" },
        { ED_TRACE_SINGLE, "異常狀況堆疊追蹤(&E):" },
        { ED_TRACE_MULTIPLE, "{1} 的異常狀況追蹤 {0}(&E):" },
        { ED_PREVIOUS, "< 上一步(&P)" },
        { ED_NEXT, "下一步(&N) >" }
    };
}
