/*
 * Supplies Traditional Chinese display text for repository connection properties, response and
 * notification fields, and policy compliance and violation metrics, under the same keys as the
 * pt_BR and zh_CN tables. ResourceBundle.getBundle picks it for the zh_TW locale under the base
 * name oracle_emrepMsg. ListResourceBundle reads the static table through getContents on the first
 * lookup.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Lookups check this table first and, for a key it lacks, fall through to the parent bundle that
 * getBundle linked in.
 */
public class oracle_emrepMsg_zh_TW extends ListResourceBundle {

    /**
     * Rows are {key, value} pairs matched exactly by key. A key added to another locale table but
     * not here is served from the parent bundle for zh_TW users. A null key or value makes
     * ListResourceBundle throw NullPointerException when it loads the table.
     */
    static final Object[][] contents = {
      
      {"oracle_emrep_name",                      "OMS 和儲存區域"},
      {"oracle_emrep_MachineName_iprop",         "儲存區域機器名稱"},
      {"oracle_emrep_Port_iprop",                "儲存區域連接埠"},
      {"oracle_emrep_SID_iprop",                 "儲存區域 ID"},
      {"oracle_emrep_ConnectDescriptor_iprop",   "儲存區域連線描述區"},
      {"oracle_emrep_UserName_iprop",            "儲存區域使用者名稱"},
      {"oracle_emrep_password_iprop",            "儲存區域密碼"},

      {"oracle_emrep_resp",                      "回應"},
      {"oracle_emrep_resp_status",               "狀態"},
      {"oracle_emrep_resp_message",              "訊息"},

      {"notification_status",                    "通知狀態"},
      {"notification_updown",                    "通知啟動/關閉狀態"},
      {"oracle_emrep_notif_message",             "訊息"},

      {"oracle_emrep_pol_targ_comp",             "目標規範"},
      {"oracle_emrep_pol_targ_viol",             "目標違規"},        
      {"oracle_emrep_pol_grp_comp",              "群組規範"},
      {"oracle_emrep_pol_grp_viol",              "群組違規"},
      {"oracle_emrep_pol_grp_targ_comp",         "群組目標規範"},

      {"oracle_emrep_pol_targ_comp_descr",       "測量一段時間的目標原則是否符合規範."},
      {"oracle_emrep_pol_targ_viol_descr",       "測量一段時間的目標原則違規次數."},        
      {"oracle_emrep_pol_grp_comp_descr",        "測量一段時間的群組原則是否符合規範."},
      {"oracle_emrep_pol_grp_viol_descr",       "測量一段時間的群組原則違規次數."},
      {"oracle_emrep_pol_grp_targ_comp_descr",   "測量一段時間的目標原則是否符合規範."},

      {"oracle_emrep_pol_obj_targ_guid",         "物件目標 Guid"},
      {"oracle_emrep_pol_grp_targ_guid",         "群組目標 Guid"},
      {"oracle_emrep_pol_mem_targ_guid",         "成員目標 Guid"},
      {"oracle_emrep_pol_category",              "類別"},
      {"oracle_emrep_pol_comp_score",            "相容分數"},
      {"oracle_emrep_pol_viol_level",            "違規層次"},
      {"oracle_emrep_pol_viol_count",            "違規計數"},

      {"oracle_emrep_pol_comp_range_1",          "相容分數範圍 0-20%"},
      {"oracle_emrep_pol_comp_range_2",          "相容分數範圍 21-40%"},        
      {"oracle_emrep_pol_comp_range_3",          "相容分數範圍 41-60%"},
      {"oracle_emrep_pol_comp_range_4",          "相容分數範圍 61-80%"},
      {"oracle_emrep_pol_comp_range_5",          "相容分數範圍 81-100%"},

      {"oracle_emrep_pol_mem_targ_type",         "成員目標類型"},

      {"oracle_emrep_pol_obj_targ_guid_descr",   "識別測量結果資料列的目標, 不是測量結果本身的目標."},
      {"oracle_emrep_pol_grp_targ_guid_descr",   "識別測量結果資料列的群組目標, 不是測量結果本身的目標."},        
      {"oracle_emrep_pol_mem_targ_guid_descr",   "識別測量結果資料列的成員目標, 不是測量結果本身的目標."},
      {"oracle_emrep_pol_category_descr",        "此測量結果資料列代表的原則類別."},
      {"oracle_emrep_pol_comp_score_descr",      "此測量結果資料列代表的原則目標相容分數."},
      {"oracle_emrep_pol_viol_level_descr",      "此測量結果資料列代表的原則違規層次."},
      {"oracle_emrep_pol_viol_count_descr",      "此測量結果資料列代表的原則目標違規計數."},

      {"oracle_emrep_comp_range_1_descr",        "相容分數在 0-20% 範圍內的目標數目."},
      {"oracle_emrep_comp_range_2_descr",        "相容分數在 21-40% 範圍內的目標數目."},        
      {"oracle_emrep_comp_range_3_descr",        "相容分數在 41-60% 範圍內的目標數目."},
      {"oracle_emrep_comp_range_4_descr",        "相容分數在 61-80% 範圍內的目標數目."},
      {"oracle_emrep_comp_range_5_descr",        "相容分數在 81-100% 範圍內的目標數目."},

      {"oracle_emrep_pol_mem_targ_type_descr",   "識別此測量結果資料列的成員目標類型."}

  };
    
  /**
   * Called by ListResourceBundle when it first needs a value, and its rows are copied into the
   * lookup map at that point.
   */
  public Object[][] getContents() {
    // Returns the shared static array itself on each call.
    return contents;
  }

}
