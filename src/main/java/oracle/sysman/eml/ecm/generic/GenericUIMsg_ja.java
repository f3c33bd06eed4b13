/*
 * Provides the Japanese text for the configuration view and comparison screens under the same keys
 * as the other language bundles. getBundle chooses it for a Japanese locale, and
 * ListResourceBundle reads it through getContents into its lookup table.
 */
package oracle.sysman.eml.ecm.generic;

import java.util.ListResourceBundle;

/**
 * The _ja suffix matches the language code getBundle searches for, and keys missing here resolve
 * from the parent bundle.
 */
public class GenericUIMsg_ja extends ListResourceBundle
{
  /**
   * Returns the shared array that ListResourceBundle reads once. A null key or value in it causes
   * NullPointerException at that point.
   */
  public Object[][] getContents() { return contents; }

    /**
     * Placeholders are numbered by argument position, not by where they sit in the sentence, so a
     * translation may reorder them. TABLE_SUMMARY here puts {1} before {0}: with arguments "Host"
     * and "DB", MessageFormat yields "ターゲットDBのHost構成データ". This lets callers pass arguments in one
     * order for every language.
     */
    final static Object[][] contents =
    { {"COMPARE_MULTIPLE", "複数の構成の比較"},

      {"VIEW_HDR",                  "構成の表示: {0}"},

      {"NO_DATA",                   "データが見つかりません"},

      {"HISTORY_DESC",              "{0}履歴"},

      {"NO_DISPLAYABLE_DATA",        "このデータはテキストとして表示できません。"},

      {"LATEST",                    "最新の構成"},

      {"COLLECTED",                        "収集済"},

      {"COLL_GONE",                 "収集使用不可"},

      {"COMPARE_HDR",               "比較: {0}"},

      {"COMP_DRILL_HDR",            "比較: {0} 詳細: {1}"},

      {"FIRST_TARGET",              "第1"},
  
      {"SECOND_TARGET",             "第2"},

      {"RESULT_COL",                "結果"},

      {"ATTR_COL",                   "属性"},

      {"KEY_COL",                    "キー"},

      {"COMP_TABLE_SUMMARY",       "{0}構成データの比較"},

      {"SHOW_DIFFS",               "違い"},

      {"SHOW_ALL",                 "すべて"},

      {"DIFFERENT",                "異なる"},

      {"SAME",                     "同一"},

      {"LEFT_ONLY",                "第2で欠落"},

      {"RIGHT_ONLY",               "第1で欠落"},

      {"SUMMARY",                   "サマリー"},

      {"NO_MORE_ATTRS",             "(追加属性なし)"},

      {"NO_DIFFS",                  "違いが見つかりません"},

      {"TABLE_SUMMARY",             "ターゲット{1}の{0}構成データ"},

      {"RETURN_TOP",                "先頭に戻る"},

      {"TOP_TIP",                   "ページの先頭に移動する場合に選択"},

      {"VIEW_CONFIGURATION",                "構成の表示"},

      {"COMP_CONFIG",                  "構成の比較"},
      {"CONFIG_MGMT",               "構成管理"},
 
      {"CONFIG_REFRESHED",          "構成は正常にリフレッシュされました"},

      {"VIEW_ERROR",                "構成表示中のエラー: {0}"},

      {"VIEW_TABLE_ERROR",          "表{0}の表示中のエラー: {1}"},

      {"REPOS_ERROR",               "リポジトリからの構成データのフェッチ中のエラー: {0}"},

      {"CONNECT_ERROR",             "リポジトリ接続中のエラー: {0}"},

      {"NO_LATEST_CONFIG",          "構成タイプ{0}の最新構成データが見つかりません。データが収集されていません。「リフレッシュ」をクリックすると、データが強制的に収集されます。"},

      {"NO_SUCH_SNAPSHOT",          "構成ID {0}の構成データは存在しません"},

      {"COMPARE_ERROR",             "構成比較表示中のエラー: {0}"},

      {"EVENT_ERROR",               "エラー処理イベント{0}"},

      {"FORM_ERROR",                "エラー更新フォーム"},

      {"CONFIG_LINK_ERR",           "エラー作成構成リンク"},
 
      {"MSG_ERROR",                 "エラー:"},

      {"DETAIL",                    "詳細"},

      {"REL_DETAILS",               "{0}詳細"},

      {"COMPARE_SESSION_EXP_ERROR", "比較データは使用できなくなりました。セッションが期限切れか、比較データがリポジトリから消去された可能性があります。"},

      {"VIEW_SESSION_EXP_ERROR",    "構成の表示データは使用できなくなりました。セッションが期限切れか、構成データがリポジトリから消去された可能性があります。"}

    };
}
