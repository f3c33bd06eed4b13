/*
 * Supplies the Japanese strings for the missing-target and host configuration collection pages as
 * a ListResourceBundle whose only data is the static contents table. ResourceBundle.getBundle
 * selects this class for locales whose language is ja, and callers then fetch each label by its
 * exact, case-sensitive key.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * The _ja suffix on the class name is what ties it to the Japanese locale during bundle lookup.
 */
public class MissingTargetMsg_ja extends ListResourceBundle
{

  /** 
   * Returns the contents of this <code>ResourceBundle</code>.
   * @return an array where each item in this array is a pair of keys and values.
   * The keys are of type <code>String</code> and the values
   * can be of any type.
   */
  @Override
  public Object[][] getContents()
  {
    // ListResourceBundle calls this on the first lookup and copies the pairs into its own map, so
    // later lookups read that map rather than this array.
    return contents;
  }
/**
 * Each row is a key and its value; a key missing here falls back to the parent bundle, if any,
 * before getString throws MissingResourceException.
 */
static final Object[][] contents =
{
  {"TITLE_COLLECTION_STATUS", "ホスト構成収集時の問題"},
  {"HDR_COLLECTION_STATUS", "ホスト構成収集時の問題"},
  {"MSG_COLLECTION_STATUS", "構成情報は、デフォルトでは1日に1回収集されます。詳細は「ヘルプ」をクリックしてください。"},
  {"HDR_MISSING_TARGET", "インベントリのないソフトウェア・ターゲット"},
  {"MSG1_MISSING_TARGET", "この表には、インベントリのないすべてのソフトウェア・ターゲットがリストされます。"},
  {"MSG2_MISSING_TARGET", "次のいずれかの場合に、ターゲットが表に表示されます:"},
  {"MSG3_MISSING_TARGET", " -Enterprise ManagerでOracle Software Inventoryを収集できなかった場合。"},
  {"MSG4_MISSING_TARGET", " -Enterprise Managerで、ターゲットのOracleホームを、ホスト構成の一部として収集されたOracle Software Inventory内のどのOracleホームとも一致できなかった場合。"},
  {"MSG_NO_ITEMS_FOUND", "(ターゲットは欠落していません)"},
  {"MISSING_TARGET_TIP", "表内のターゲットに関する問題を詳細に調べる場合、ホスト・リンクに従ってホストのホームページに移動し、「構成」サブタブを選択すると、収集されたOracle Software Inventoryおよび収集時の問題の有無を確認できます。"},
  {"LBL_TARGET_NAME", "ターゲット名"},
  {"LBL_TARGET_TYPE", "ターゲット・タイプ"},
  {"LBL_HOST_NAME", "ホスト"},
  {"LBL_DIAGNOSTIC", "診断"},
  {"LBL_ORACLE_HOME", "Oracleホーム"},
  {"LBL_PAGE_REFRESHED_AT", "ページ・リフレッシュ"},
  {"LBL_DATA_RETRIEVED_AT", "データ取得"},
  {"MSG_ERROR", "エラー"},
  {"MSG_WARNING", "警告"},
  {"MSG_NOT_AVAILABLE", "N/A"},
  {"HDR_RELATED_LINKS", "関連リンク"},
  {"LNK_LOADER_ERRORS", "システム・エラー"},
  {"LNK_METRIC_ERRORS", "メトリック・エラー"},
  {"COLLECTION_ERROR_WARNING", "欠落している構成情報"},
  {"ALL", "すべて"},
  {"DATABASE", "データベース"},
  {"APPSERVER", "アプリケーション・サーバー"},
  {"Group", "グループ"},
  {"Cluster Database", "クラスタ・データベース"},
  {"LBL_SEARCH_CRITERIA", "検索"},
  {"BTN_SIMPLE", "簡易ボタン"},
  {"LBL_GROUP_NAME", "グループ"},
  {"LBL_TARGET_TYPE_DISPLAY_NAME", "タイプの表示名"},
  {"LBL_SW_TYPE", "ソフトウェア・タイプ"},
  {"LBL_TARGETS", "ターゲット"},
  {"LBL_GRP_NAME", ""},
  {"ALLTARGETS", "すべてのターゲット"},
  {"LBL_TARGET_NAME$", "メンバー所属先"},
  {"LBL_LIST_GROUPS", "グループのリスト"},
  {"LBL_LIST_TARGETS", "ターゲットのリスト"},
  {"SUMMARY_MISSINGTARGETINFO", "この表には欠落したターゲット情報が表示されます。"}
};
}
