/*
 * Supplies the Japanese text for the same security pages, under the same keys as the Italian
 * table. ResourceBundle.getBundle selects this class for Japanese locales through the _ja suffix
 * and builds its lookup from getContents. Keys that are absent here fall back to the parent
 * bundle.
 */
package oracle.sysman.eml.rsc.sec;

import java.util.ListResourceBundle;

/**
 * Only the values differ from the other locale classes. Renaming a key here alone would make that
 * lookup fall back to the parent bundle or fail.
 */
public class SecResBundle_ja extends ListResourceBundle
{
  /**
   * Returns the static table directly, and the base class caches the lookup it builds from it on
   * first use.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row pairs a String key with its Japanese text. The 5 and 30 character limits in these
   * messages must stay consistent with the limits the password checks enforce.
   */
  static final Object[][] contents = {
    {"DATE_SET_CURRENT_BEFORE", "有効期限は現在の日付以前に設定できません。"},
    {"OLD_PASSWORD",        "現在のパスワード"},
    {"OLD_PASSWORD_IS_EMPTY","現在のパスワードが入力されていません。"},
    {"PASSWORD",            "新規パスワード"},
    {"CONFIRM_PASSWORD",    "パスワードの確認"},
    {"PASSWORD_IS_EMPTY",   "新規パスワードが入力されていません。"},
    {"ENTER_NON_EMPTY_PASSWORD","パスワードを再入力してください。"},
    {"PASSWORD_IS_TOO_LONG","パスワードが長すぎます。"},
    {"ENTER_PASSWORD_30_CHARS_LONG","30文字以内でパスワードを入力してください"},
    {"PASSWORD_IS_TOO_SHORT","パスワードが短すぎます。"},
    {"ENTER_PASSWORD_5_CHARS_LONG","最低5文字のパスワードを入力してください。"},
    {"PASSWORDS_DONT_MATCH","パスワードと確認パスワードが違います。"},
    {"CONFIRM_YOUR_PASSWORD_AGAIN","パスワードを再確認してください"},
    {"PASSWORD_DOESNT_CONTAIN_NUMBERS","パスワードに数字が含まれていません。"},
    {"ENTER_PASSWORD_CONTAINS_NUMBER","入力するパスワードには、1文字以上の数字が含まれている必要があります。"},
    {"YOUR_PASSWORD_CHANGED","パスワードが変更されました。"},
    {"CHANGE_PASSWORD",     "パスワードの変更"},
    {"INSTRUCTIONAL_CHANGE_PWD","ias_adminユーザーの新規パスワードを入力後、確認してください。"},
    {"INSTRUCTIONAL_CHANGE_PWD_PART_TWO","新規パスワードは5文字以上、30文字以内で指定し、1文字以上の数字を含めてください。"},
    {"OLD_PASSWORD_WRONG", "現在のパスワードの入力が誤っているため、操作に失敗しました。"},
    {"OP_FAILED",           "操作に失敗しました。"},
    {"OK",                  "OK"},
    {"CANCEL",              "取消"},
    {"PREFERENCES",         "プリファレンス"},
    {"NOTE_CLUSTER",        "注意: 現在のパスワードの変更は、現在のURLのホスト上、つまりEMDが実行されている場所でのみ有効になります。クラスタ・ケース内のインスタンスには伝播しません。"},
    {"COLUMN1",             "パスワード索引"},
    {"COLUMN2",             "説明"},
    {"COLUMN3",             "タイプ"},
    {"COLUMN4",             "有効期限"},
    {"RPW_TITLE",           "Oracle Enterprise Manager - 登録パスワード"},
    {"RPW_HEADER",          "登録パスワード"},
    {"RPW_INSTR",           "このリポジトリを使用するすべてのOMSからOracleのエージェントを保護するために、登録パスワードは管理者によって使用されます。登録パスワードを定義する場合、パスワードに有効期限を指定して指定期限がきたらパスワードを無効にしたり、パスワードを一度だけ使用したらリポジトリから自動的に削除するように指定することができます。"},
    {"REMOVE",              "削除"},
    {"ADD_PWD",             "登録パスワードの追加"},
    {"NONE",                "パスワードが見つかりません"},
    {"CONFIRM_HEADER",      "確認"},
    {"DELETE_CONFIRM",      "リポジトリから登録パスワード削除しますか。"},
    {"NO",                  "いいえ"},
    {"YES",                 "はい"},
    {"NOTE",                "注意: 「永続」は複数エージェントで使用されます。「1回限り」はエージェントが登録に使用すると削除されます。"},
    {"PERSISTENT",          "永続"},
    {"ONE_TIME",            "1回限り"},
    {"EDIT",                "編集"},
    {"EDIT_RPW",            "登録パスワードの編集"},
    {"NO_EXPIRE",           "有効期限なし"},
    {"NEW_PWD",             "新規パスワード"},
    {"CONFIRM_NEW_PWD",     "新規パスワードの確認"}
  };

}
