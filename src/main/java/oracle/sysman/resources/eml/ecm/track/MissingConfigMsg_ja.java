/*
 * Supplies the Japanese text for a page about hosts with missing or failed configuration
 * collection, as key/value pairs in a resource bundle. ResourceBundle.getBundle picks this class
 * for a Japanese locale by the _ja suffix on its base name. ListResourceBundle then calls
 * getContents, builds its lookup table from the pairs, and answers getString and getObject from
 * that table. A key not found here is looked up in the parent bundle, and a
 * MissingResourceException is thrown if no bundle has it.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * The key set and its order match the Korean bundle below entry for entry, so a new key belongs in
 * both.
 */
public class MissingConfigMsg_ja extends ListResourceBundle
{
  /**
   * getBundle creates the bundle by reflection, so this public no-argument constructor must stay.
   */
  public MissingConfigMsg_ja() {}

  public Object[][] getContents()
  {
    // Returns the shared static array itself; ListResourceBundle reads it when the bundle is first
    // queried, and if a key were listed twice the later pair would win.
    return contents;
  }

  /**
   * Each row is {key, value}. Lookup is an exact, case-sensitive match, so keys such as "Group",
   * "Cluster Database" and "LBL_TARGET_NAME$" must be passed as written, with the dollar sign. If
   * MSG_COLLECTION_OF goes through MessageFormat.format with the argument "OS", the result is "
   * OSの収集中", leading space included.
   */
  static final Object[][] contents =
  {
    { "TITLE_COLLECTION_STATUS", "ホスト構成収集時の問題" },
    { "HDR_COLLECTION_STATUS", "ホスト構成収集時の問題" },
    { "MSG_COLLECTION_STATUS", "構成情報は、デフォルトでは1日に1回収集されます。詳細は「ヘルプ」をクリックしてください。" },

    { "HDR_MISSING_CONFIGURATION", "欠落している構成情報" },
    { "MSG_NO_ITEMS_FOUND", "(収集エラーなし)" },

    { "BTN_REFRESH_HOST_CONFIGURATION", "ホストのリフレッシュ" },
    { "BTN_REFRESH_ALL_HOSTS", "複数ホストのリフレッシュ" },

    { "HDR_RELATED_LINKS", "関連リンク" },
    { "LNK_LOADER_ERRORS", "システム・エラー" },
    { "LNK_METRIC_ERRORS", "メトリック・エラー" },
    { "LBL_FIX_INVENTORY", "インベントリの修正" },
    { "LBL_MISSING_INVT_TARGETS", "リモート・ホストでの実行" },
    { "LBL_REMOTE_SCRIPT_HOST", "スクリプトの実行" },

    { "TITLE_ERROR_DETAILS", "Oracle Enterprise Manager - エラー詳細" },
    { "HDR_ERROR_DETAILS", "エラーの詳細" },
    { "TITLE_WARNING_DETAILS", "Oracle Enterprise Manager - 警告詳細" },
    { "HDR_WARNING_DETAILS", "警告詳細" },

    { "LBL_NAME", "ホスト" },
    { "LBL_PROBLEM_TYPE", "問題タイプ" },
    { "LBL_TIME", "収集済" },
    { "LBL_MESSAGE", "メッセージ" },
    { "LBL_PAGE_REFRESHED_AT", "ページ・リフレッシュ" },

    { "LBL_DATA_RETRIEVED_AT", "データ取得" },
    { "MSG_HOST_NOT_FOUND", "ホスト構成が見つかりません" },
    { "MSG_ERROR", "エラー" },
    { "MSG_WARNING", "警告" },
    { "MSG_CONFIRMATION", "確認" },
    { "MSG_COLLECTION_OF", " {0}の収集中" },
    { "MSG_INTERNAL_NAME", "(内部名)" },
    { "MSG_NOT_AVAILABLE", "N/A" },
    { "MSG_SELECT_ROW", "行の選択" },
    { "MSG_NO_ITEMS_SELECTED", "ホスト構成をリフレッシュするにはホストを選択する必要があります。" },

    { "MSG_MISSING_CONFIGURATION", "この表には、構成情報が欠落しているエンタープライズ内のすべてのホストがリストされます。ホストを選択して、「ホストのリフレッシュ」をクリックすると、ホストの構成情報を収集できます。構成が最新でない場合は、この表に表示されない可能性もあります。" },
    { "COLLECTION_ERROR_WARNING", "欠落している構成情報" },

    { "MISSING_TARGET", "インベントリのないソフトウェア・ターゲット" },
    { "LBL_TARGET_NAME", "ターゲット名" },
    { "ALL", "すべて" },
    { "MISSING_OS", "オペレーティング・システムの欠落" },
    { "MISSING_HARDWARE", "ハードウェアの欠落" },
    { "MISSING_ORACLESW", "Oracleソフトウェアの欠落" },

    { "ALLHARDWAREPROB", "ハードウェアのすべての問題" },
    { "ALLOSPROB", "全オペレーティング・システムの問題" },
    { "ALLORACLESWPROB", "Oracleソフトウェアのすべての問題" },

    { "LBL_SEARCH_CRITERIA", "検索" },
    { "BTN_SIMPLE", "簡易ボタン" },
    { "LBL_GROUP_NAME", "グループ" },
    { "LBL_VIEW", "表示" },
    { "Group", "グループ" },
    { "Cluster Database", "クラスタ・データベース" },
    { "ALLTARGETS", "すべてのターゲット" },
    { "LBL_COLLECTION_ERROR", "問題タイプ" },
    { "LBL_TARGETS", "ターゲット" },
    { "LBL_GRP_NAME", "" },
    { "LBL_COMP_PROB_TYPE", "問題タイプ" },
    { "LBL_TARGET_NAME$", "メンバー所属先" },
    { "LBL_LIST_GROUPS", "グループのリスト" },
    { "COMP_TYPE_COMPARISON", "次に一致する" },
    { "LBL_LIST_TARGETS", "ターゲットのリスト" },

    { "SUMMARY_MISSINGCONFIGINFO", "この表には、欠落している構成情報が表示されます。" },

    { "MSG_REFRESH_HOST_SUCCESS", "選択したホストのホスト構成は正常にリフレッシュされました。" },
    { "MSG_REFRESH_HOST_ERROR", "選択したホストのホスト構成をリフレッシュ中にエラーが発生しました。" },
  };

}
