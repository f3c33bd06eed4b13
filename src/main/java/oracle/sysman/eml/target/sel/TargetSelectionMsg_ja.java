/*
 * Supplies the Japanese text for the shared message keys, and ResourceBundle.getBundle uses it for
 * a Japanese locale such as ja_JP.
 */
package oracle.sysman.eml.target.sel;

import java.util.ListResourceBundle;

public class TargetSelectionMsg_ja extends ListResourceBundle
{
    /**
     * ListResourceBundle loads this static table into its map on first lookup.
     */
    public Object[][] getContents() { return contents; }
    /**
     * This text lives in Java source, not a properties file, so the file must be compiled with the
     * encoding it is saved in for these characters to come through intact. The {0} leads the
     * search tip, since MessageFormat fills it by index.
     */
    static final Object[][] contents = 
     {
         { TargetSelectionMsgID.PAGE_TITLE_MSG, "検索と選択: ターゲット"},
         { TargetSelectionMsgID.TARGET_SEARCH_TIP, "{0}権限のあるターゲットのみが表示されます"},
         { TargetSelectionMsgID.DATABASE_NAME, "データベース・サーバー"},
         { TargetSelectionMsgID.LBL_HOSTNAME, "ターゲット名"},
         { TargetSelectionMsgID.LBL_PRODUCTNAME, "ホスト上"},
         { TargetSelectionMsgID.LBL_SEARCH_CRITERIA, "ターゲットの選択"},
         { TargetSelectionMsgID.LBL_TARGET_TYPE, "ターゲット・タイプ"},
         { TargetSelectionMsgID.PAGE_TITLE, "Oracle製品検索 -TargetSelectionMsgから"},
         { TargetSelectionMsgID.SQL_STATEMENT, "SQL文 -TargetSelectionMsgから"},
         { TargetSelectionMsgID.INSTR_SEARCH, "説明付きのテストです。"},
         { TargetSelectionMsgID.BTN_SIMPLE, "簡易検索"},
         { TargetSelectionMsgID.BTN_ADVANCED, "拡張検索"},
         { TargetSelectionMsgID.DISPLAY_NAME, "表示名"},
         { TargetSelectionMsgID.EMD_URL, "EMD URL"},
         { TargetSelectionMsgID.SELECT, "選択"},
         { TargetSelectionMsgID.CANCEL, "取消"},
         { TargetSelectionMsgID.LBL_CHILD_TYPE, "メンバー・タイプ"},
         { TargetSelectionMsgID.LBL_CHILDNAME, "メンバー名"},
         { TargetSelectionMsgID.NOSELECTION, "このアクションを実行するには、1つ以上のターゲットを選択する必要があります"},
         { TargetSelectionMsgID.SELECTBTNDESC, "ターゲットの選択"},
         { TargetSelectionMsgID.CANCELBTNDESC, "このページを閉じる"}
	 };
} // TargetSelectionMsg_ja
