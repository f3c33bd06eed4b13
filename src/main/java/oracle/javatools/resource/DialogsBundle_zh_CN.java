/*
 * Provides the Simplified Chinese strings for the dialog keys through a ListResourceBundle. The
 * key constants and the contents table mirror the other DialogsBundle locales, and getContents
 * returns the table for the base class to index on first lookup.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * This class defines the resources or messages for dialogs used in the
 * framework.
 * 
 */
public class DialogsBundle_zh_CN extends ListResourceBundle {
    /**
     * Each key's value equals its name, so a lookup by the literal "DD_DETAILS_COLLAPSED" finds
     * the same entry as one by the constant.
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
     * Kept public with no arguments for reflective creation by ResourceBundle.getBundle.
     */
    public DialogsBundle_zh_CN() {
        super();
    }

    public Object[][] getContents() {
        return contents;
    }

    /**
     * Labels add the marked letter in parentheses after the Chinese text, as in "(&D)".
     * ED_TRACE_MULTIPLE keeps slot {0} before {1}, so two arguments appear in the order passed.
     * Chinese characters are written directly, so the source encoding used by javac must match the
     * file.
     */
    static final Object[][] contents = new Object[][] {
        { CS_CONTENT, "项内容(&I):" },
        { CS_BUFFERS, "剪贴板项(&C):" },
        { CS_WHITESPACE, "<空白>" },
        { CS_PASTE, "粘贴" },
        { MD_SKIP, "下次跳过此消息" },
        { MD_SKIP_MNEMONIC, "S" },
        { MD_DEFAULT_INFORMATION, "信息" },
        { MD_DEFAULT_CONFIRM, "确认" },
        { MD_DEFAULT_ERROR, "错误" },
        { MD_DEFAULT_CRITICAL, "严重" },
        { MD_YES, "是" },
        { MD_YES_MNEMONIC, "Y" },
        { MD_NO, "否" },
        { MD_NO_MNEMONIC, "N" },
        { DD_DETAILS_EXPANDED, "详细资料(&D) <<" },
        { DD_DETAILS_COLLAPSED, "详细资料(&D) >>" },
        { ED_DEFAULT_MESSAGE, "出现错误。单击“详细资料”可查看在诊断或报告此问题时可能有用的信息。" },
        { ED_DEFAULT_TITLE, "错误" },
        { ED_TRACE_SINGLE, "异常错误堆栈跟踪(&E):" },
        { ED_TRACE_MULTIPLE, "异常错误堆栈跟踪 {0} (共 {1} 个)(&E):" },
        { ED_PREVIOUS, "< 上一步(&P)" },
        { ED_NEXT, "下一步(&N) >" }
    };
}
