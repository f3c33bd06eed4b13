/*
 * Supplies the Japanese-locale text for one message bundle as a fixed table of key/value string
 * pairs, which the standard ResourceBundle machinery loads when a Japanese locale is requested. A
 * static initializer builds the table once when the class is initialized, and getContents hands
 * that same table to ListResourceBundle, which turns it into its internal lookup on first use.
 * Callers then resolve text by key through methods such as getString, so the keys here must match
 * the keys used by callers and by the sibling locale classes exactly.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by its _ja suffix on the shared base name
 * oracle.sysman.eml.rsc.gen.oracle_emrepMsg when the requested locale's language is Japanese; a
 * key not found here is looked up in the parent bundle chain that getBundle sets up.
 */
public class oracle_emrepMsg_ja extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this lazily on the first key lookup and caches the result in its own
   * map, so edits to the array after that point are not seen by lookups.
   */
  @Override
public Object[][] getContents()
  {
    // Returns the shared static array itself on every call, not a copy.
    return contents;
  }

  /**
   * Each row is {key, value}; ListResourceBundle rejects a null key or value with a
   * NullPointerException when it builds its lookup, and if a key appears twice the later row wins.
   * Every value here is a String, which getString requires to avoid a ClassCastException.
   */
  static final Object[][] contents;
  static
  {
    // Lookups are exact string matches: getString("oracle_emrep_resp_status") returns "ステータス",
    // while the per-range descriptions use keys such as "oracle_emrep_comp_range_1_descr", without
    // the "_pol_" segment of "oracle_emrep_pol_comp_range_1".
    contents = new Object[][]
    {
      {
        "oracle_emrep_name", "OMSとリポジトリ"
      }
      ,
      {
        "oracle_emrep_MachineName_iprop", "リポジトリ・マシン名"
      }
      ,
      {
        "oracle_emrep_Port_iprop", "リポジトリ・ポート"
      }
      ,
      {
        "oracle_emrep_SID_iprop", "リポジトリSID"
      }
      ,
      {
        "oracle_emrep_ConnectDescriptor_iprop", "リポジトリ接続記述子"
      }
      ,
      {
        "oracle_emrep_UserName_iprop", "リポジトリ・ユーザー名"
      }
      ,
      {
        "oracle_emrep_password_iprop", "リポジトリ・パスワード"
      }
      ,
      {
        "oracle_emrep_resp", "レスポンス"
      }
      ,
      {
        "oracle_emrep_resp_status", "ステータス"
      }
      ,
      {
        "oracle_emrep_resp_message", "メッセージ"
      }
      ,
      {
        "notification_status", "通知ステータス"
      }
      ,
      {
        "notification_updown", "通知の稼働/停止"
      }
      ,
      {
        "oracle_emrep_notif_message", "メッセージ"
      }
      ,
      {
        "oracle_emrep_pol_targ_comp", "ターゲット・コンプライアンス"
      }
      ,
      {
        "oracle_emrep_pol_targ_viol", "ターゲット違反"
      }
      ,
      {
        "oracle_emrep_pol_grp_comp", "グループ・コンプライアンス"
      }
      ,
      {
        "oracle_emrep_pol_grp_viol", "グループ違反"
      }
      ,
      {
        "oracle_emrep_pol_grp_targ_comp", "グループ・ターゲット・コンプライアンス"
      }
      ,
      {
        "oracle_emrep_pol_targ_comp_descr", "ターゲット・ポリシー・コンプライアンスを一定期間測定します。"
      }
      ,
      {
        "oracle_emrep_pol_targ_viol_descr", "ターゲット・ポリシー違反数を一定期間測定します。"
      }
      ,
      {
        "oracle_emrep_pol_grp_comp_descr", "グループ・ポリシー・コンプライアンスを一定期間測定します。"
      }
      ,
      {
        "oracle_emrep_pol_grp_viol_descr", "グループ・ポリシー違反数を一定期間測定します。"
      }
      ,
      {
        "oracle_emrep_pol_grp_targ_comp_descr", "グループ内のターゲット・ポリシー・コンプライアンスを一定期間測定します。"
      }
      ,
      {
        "oracle_emrep_pol_obj_targ_guid", "オブジェクト・ターゲットGUID"
      }
      ,
      {
        "oracle_emrep_pol_grp_targ_guid", "グループ・ターゲットGUID"
      }
      ,
      {
        "oracle_emrep_pol_mem_targ_guid", "メンバー・ターゲットGUID"
      }
      ,
      {
        "oracle_emrep_pol_category", "カテゴリ"
      }
      ,
      {
        "oracle_emrep_pol_comp_score", "コンプライアンス・スコア"
      }
      ,
      {
        "oracle_emrep_pol_viol_level", "違反レベル"
      }
      ,
      {
        "oracle_emrep_pol_viol_count", "違反数"
      }
      ,
      {
        "oracle_emrep_pol_comp_range_1", "コンプライアンス・スコアの範囲が0から20%"
      }
      ,
      {
        "oracle_emrep_pol_comp_range_2", "コンプライアンス・スコアの範囲が21から40%"
      }
      ,
      {
        "oracle_emrep_pol_comp_range_3", "コンプライアンス・スコアの範囲が41から60%"
      }
      ,
      {
        "oracle_emrep_pol_comp_range_4", "コンプライアンス・スコアの範囲が61から80%"
      }
      ,
      {
        "oracle_emrep_pol_comp_range_5", "コンプライアンス・スコアの範囲が81から100%"
      }
      ,
      {
        "oracle_emrep_pol_mem_targ_type", "メンバー・ターゲット・タイプ"
      }
      ,
      {
        "oracle_emrep_pol_obj_targ_guid_descr", "メトリック結果行のターゲットを識別し、メトリック自体のターゲットは識別しません。"
      }
      ,
      {
        "oracle_emrep_pol_grp_targ_guid_descr", "メトリック結果行のグループ・ターゲットを識別し、メトリック自体のターゲットは識別しません。"
      }
      ,
      {
        "oracle_emrep_pol_mem_targ_guid_descr", "メトリック結果行のメンバー・ターゲットを識別し、メトリック自体のターゲットは識別しません。"
      }
      ,
      {
        "oracle_emrep_pol_category_descr", "このメトリック行が表すポリシーのカテゴリです。"
      }
      ,
      {
        "oracle_emrep_pol_comp_score_descr", "このメトリック行が表すポリシーターゲットのコンプライアンス・スコアです。"
      }
      ,
      {
        "oracle_emrep_pol_viol_level_descr", "このメトリック行が表すポリシーの違反レベルです。"
      }
      ,
      {
        "oracle_emrep_pol_viol_count_descr", "このメトリック行が表すポリシーターゲットの違反数です。"
      }
      ,
      {
        "oracle_emrep_comp_range_1_descr", "コンプライアンス・スコアの範囲が0から20%のターゲット数。"
      }
      ,
      {
        "oracle_emrep_comp_range_2_descr", "コンプライアンス・スコアの範囲が21から40%のターゲット数。"
      }
      ,
      {
        "oracle_emrep_comp_range_3_descr", "コンプライアンス・スコアの範囲が41から60%のターゲット数。"
      }
      ,
      {
        "oracle_emrep_comp_range_4_descr", "コンプライアンス・スコアの範囲が61から80%のターゲット数。"
      }
      ,
      {
        "oracle_emrep_comp_range_5_descr", "コンプライアンス・スコアの範囲が81から100%のターゲット数。"
      }
      ,
      {
        "oracle_emrep_pol_mem_targ_type_descr", "このメトリック結果行のメンバーのターゲット・タイプを識別します。"
      }
    };
  }
}
