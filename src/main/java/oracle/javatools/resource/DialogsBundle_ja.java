/*
 * Holds the Japanese dialog strings under the DialogsBundle keys, selected when the lookup locale
 * resolves to Japanese. DialogsBundle is the parent in the chain, so any key absent here falls
 * back to English. The key constants copy the base values.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * Found only through the _ja suffix on the base name, so the class name must stay as it is.
 */
public class DialogsBundle_ja 
  extends ListResourceBundle
{

  /**
   * Returns the static table that ListResourceBundle reads into its map on first lookup.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * ED_TRACE_MULTIPLE places {1} before {0}. MessageFormat binds arguments by number, not
   * position, so the same arguments 2 and 5 give 5の例外スタック・トレース2(&E): while English gives Exception
   * Stack Trace 2 of 5. The mnemonic values stay Latin letters, matching the English table.
   */
  static final Object[][] contents = {
      {"DD_DETAILS_COLLAPSED", "詳細(&D)>>"},
      {"MD_NO", "いいえ"},
      {"ED_DEFAULT_MESSAGE", "エラーが発生しました。「詳細」をクリックすると、この問題を診断またはレポートする際に有用な情報が確認できます。"},
      {"ED_TRACE_MULTIPLE", "{1}の例外スタック・トレース{0}(&E):"},
      {"MD_DEFAULT_INFORMATION", "情報"},
      {"ED_TRACE_SINGLE", "例外スタック・トレース(&E):"},
      {"ED_DEFAULT_TITLE", "エラー"},
      {"MD_DEFAULT_CONFIRM", "確認"},
      {"ED_NEXT", "次へ(&N)>"},
      {"CS_PASTE", "貼付け"},
      {"MD_SKIP", "次回このメッセージを表示しない"},
      {"MD_DEFAULT_ERROR", "エラー"},
      {"MD_YES", "はい"},
      {"MD_NO_MNEMONIC", "N"},
      {"MD_DEFAULT_CRITICAL", "重要"},
      {"DD_DETAILS_EXPANDED", "詳細(&D)<<"},
      {"CS_WHITESPACE", "<空白>"},
      {"CS_CONTENT", "アイテム・コンテンツ(&I):"},
      {"MD_SKIP_MNEMONIC", "S"},
      {"MD_YES_MNEMONIC", "Y"},
      {"CS_BUFFERS", "クリップボード・アイテム(&C):"},
      {"ED_PREVIOUS", "<前へ(&P)"}
  };

  /**
   * These compile-time copies of the DialogsBundle keys let code name the Japanese entries with
   * the same strings as every other bundle in the family.
   */
  public static final String DD_DETAILS_COLLAPSED = DialogsBundle.DD_DETAILS_COLLAPSED;
  public static final String MD_NO = DialogsBundle.MD_NO;
  public static final String ED_DEFAULT_MESSAGE = DialogsBundle.ED_DEFAULT_MESSAGE;
  public static final String ED_TRACE_MULTIPLE = DialogsBundle.ED_TRACE_MULTIPLE;
  public static final String MD_DEFAULT_INFORMATION = DialogsBundle.MD_DEFAULT_INFORMATION;
  public static final String ED_TRACE_SINGLE = DialogsBundle.ED_TRACE_SINGLE;
  public static final String ED_DEFAULT_TITLE = DialogsBundle.ED_DEFAULT_TITLE;
  public static final String MD_DEFAULT_CONFIRM = DialogsBundle.MD_DEFAULT_CONFIRM;
  public static final String ED_NEXT = DialogsBundle.ED_NEXT;
  public static final String CS_PASTE = DialogsBundle.CS_PASTE;
  public static final String MD_SKIP = DialogsBundle.MD_SKIP;
  public static final String MD_DEFAULT_ERROR = DialogsBundle.MD_DEFAULT_ERROR;
  public static final String MD_YES = DialogsBundle.MD_YES;
  public static final String MD_NO_MNEMONIC = DialogsBundle.MD_NO_MNEMONIC;
  public static final String MD_DEFAULT_CRITICAL = DialogsBundle.MD_DEFAULT_CRITICAL;
  public static final String DD_DETAILS_EXPANDED = DialogsBundle.DD_DETAILS_EXPANDED;
  public static final String CS_WHITESPACE = DialogsBundle.CS_WHITESPACE;
  public static final String CS_CONTENT = DialogsBundle.CS_CONTENT;
  public static final String MD_SKIP_MNEMONIC = DialogsBundle.MD_SKIP_MNEMONIC;
  public static final String MD_YES_MNEMONIC = DialogsBundle.MD_YES_MNEMONIC;
  public static final String CS_BUFFERS = DialogsBundle.CS_BUFFERS;
  public static final String ED_PREVIOUS = DialogsBundle.ED_PREVIOUS;
}
