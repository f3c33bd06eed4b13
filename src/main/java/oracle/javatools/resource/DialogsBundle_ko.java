/*
 * Supplies the Korean text for dialog labels, message titles, yes/no choices and exception-trace
 * headings as a java.util.ListResourceBundle. The public String constants name the keys, each
 * equal to its own identifier, and each one appears once as a key in contents. getContents hands
 * that table to the base class, which builds its lookup map from it the first time a key is asked
 * for.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * This class defines the resources or messages for dialogs used in the
 * framework.
 * 
 */
public class DialogsBundle_ko extends ListResourceBundle {
    /**
     * The keys are compile-time String constants, so the contents initializer further down may use
     * them, and other classes that read them get the literal copied in at compile time.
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
     * ResourceBundle.getBundle creates bundle classes through a public no-argument constructor, so
     * this one must stay public.
     */
    public DialogsBundle_ko() {
        super();
    }

    public Object[][] getContents() {
        return contents;
    }

    /**
     * Labels put the ampersand-marked letter in parentheses after the Korean text, as in "(&I)",
     * while the _MNEMONIC entries hold a single Latin letter. ED_TRACE_MULTIPLE is a pattern with
     * two numbered slots the caller fills, {0} and then {1}.
     */
    static final Object[][] contents = new Object[][] {
        { CS_CONTENT, "항목 콘텐츠(&I):" },
        { CS_BUFFERS, "클립보드 항목(&C):" },
        { CS_WHITESPACE, "<공백>" },
        { CS_PASTE, "붙여넣기" },
        { MD_SKIP, "다음에 이 메시지 건너뛰기" },
        { MD_SKIP_MNEMONIC, "S" },
        { MD_DEFAULT_INFORMATION, "정보" },
        { MD_DEFAULT_CONFIRM, "확인" },
        { MD_DEFAULT_ERROR, "오류" },
        { MD_DEFAULT_CRITICAL, "위기" },
        { MD_YES, "예" },
        { MD_YES_MNEMONIC, "Y" },
        { MD_NO, "아니오" },
        { MD_NO_MNEMONIC, "N" },
        { DD_DETAILS_EXPANDED, "세부 정보(&D) <<" },
        { DD_DETAILS_COLLAPSED, "세부 정보(&D) >>" },
        { ED_DEFAULT_MESSAGE, "오류가 발생했습니다. 이 문제를 진단하거나 보고할 때 유용한 정보를 보려면 [세부 정보]를 누르십시오." },
        { ED_DEFAULT_TITLE, "오류" },
        { ED_TRACE_SINGLE, "예외 사항 스택 추적(&E):" },
        { ED_TRACE_MULTIPLE, "예외 사항 스택 추적 {0}/{1}(&E):" },
        { ED_PREVIOUS, "< 이전(&P)" },
        { ED_NEXT, "다음(&N) >" }
    };
}
