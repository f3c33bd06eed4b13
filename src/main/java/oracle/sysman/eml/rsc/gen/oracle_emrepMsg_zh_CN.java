/*
 * Supplies Simplified Chinese display text for repository connection properties, response and
 * notification fields, and policy compliance and violation metrics, under the same keys as the
 * pt_BR and zh_TW tables. ResourceBundle.getBundle picks it for the zh_CN locale under the base
 * name oracle_emrepMsg. ListResourceBundle then reads the static table through getContents on the
 * first lookup.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Keys absent from this table resolve through the parent bundle that getBundle links in, such as a
 * zh or base bundle, before MissingResourceException is raised.
 */
public class oracle_emrepMsg_zh_CN extends ListResourceBundle {

    /**
     * Rows are {key, value} pairs, and keys must match what callers pass exactly, since matching
     * is case-sensitive. The values are non-ASCII string literals, so the compiler's source
     * encoding must match the file's encoding or these characters arrive garbled.
     */
    static final Object[][] contents = {
      
      {"oracle_emrep_name",                      "OMS 和资料档案库"},
      {"oracle_emrep_MachineName_iprop",         "资料档案库计算机名"},
      {"oracle_emrep_Port_iprop",                "资料档案库端口"},
      {"oracle_emrep_SID_iprop",                 "资料档案库 SID"},
      {"oracle_emrep_ConnectDescriptor_iprop",   "资料档案库连接描述符"},
      {"oracle_emrep_UserName_iprop",            "资料档案库用户名"},
      {"oracle_emrep_password_iprop",            "资料档案库口令"},

      {"oracle_emrep_resp",                      "响应"},
      {"oracle_emrep_resp_status",               "状态"},
      {"oracle_emrep_resp_message",              "消息"},

      {"notification_status",                    "通知状态"},
      {"notification_updown",                    "通知启动/关闭"},
      {"oracle_emrep_notif_message",             "消息"},

      {"oracle_emrep_pol_targ_comp",             "目标相容性"},
      {"oracle_emrep_pol_targ_viol",             "目标违规"},        
      {"oracle_emrep_pol_grp_comp",              "组相容性"},
      {"oracle_emrep_pol_grp_viol",              "组违规"},
      {"oracle_emrep_pol_grp_targ_comp",         "组目标相容性"},

      {"oracle_emrep_pol_targ_comp_descr",       "测量一段时间内的目标策略相容性。"},
      {"oracle_emrep_pol_targ_viol_descr",       "测量一段时间内违反目标策略的次数。"},        
      {"oracle_emrep_pol_grp_comp_descr",        "测量一段时间内的组策略相容性。"},
      {"oracle_emrep_pol_grp_viol_descr",       "测量一段时间内违反组策略的次数。"},
      {"oracle_emrep_pol_grp_targ_comp_descr",   "测量一个组在某段时间内的目标策略相容性。"},

      {"oracle_emrep_pol_obj_targ_guid",         "对象目标 GUID"},
      {"oracle_emrep_pol_grp_targ_guid",         "组目标 GUID"},
      {"oracle_emrep_pol_mem_targ_guid",         "成员目标 GUID"},
      {"oracle_emrep_pol_category",              "类别"},
      {"oracle_emrep_pol_comp_score",            "相容性分数"},
      {"oracle_emrep_pol_viol_level",            "违规级别"},
      {"oracle_emrep_pol_viol_count",            "违规计数"},

      {"oracle_emrep_pol_comp_range_1",          "相容性分数范围 0-20%"},
      {"oracle_emrep_pol_comp_range_2",          "相容性分数范围 21-40%"},        
      {"oracle_emrep_pol_comp_range_3",          "相容性分数范围 41-60%"},
      {"oracle_emrep_pol_comp_range_4",          "相容性分数范围 61-80%"},
      {"oracle_emrep_pol_comp_range_5",          "相容性分数范围 81-100%"},

      {"oracle_emrep_pol_mem_targ_type",         "成员目标类型"},

      {"oracle_emrep_pol_obj_targ_guid_descr",   "标识度量结果行的目标, 而不是度量本身的目标。"},
      {"oracle_emrep_pol_grp_targ_guid_descr",   "标识度量结果行的组目标, 而不是度量本身的目标。"},        
      {"oracle_emrep_pol_mem_targ_guid_descr",   "标识度量结果行的成员目标, 而不是度量本身的目标。"},
      {"oracle_emrep_pol_category_descr",        "此度量行所表示的策略的类别。"},
      {"oracle_emrep_pol_comp_score_descr",      "此度量行所表示的策略目标的相容性分数。"},
      {"oracle_emrep_pol_viol_level_descr",      "此度量行所表示的策略的违规级别。"},
      {"oracle_emrep_pol_viol_count_descr",      "此度量行所表示的策略目标的违规计数。"},

      {"oracle_emrep_comp_range_1_descr",        "相容性分数在 0-20% 范围内的目标数。"},
      {"oracle_emrep_comp_range_2_descr",        "相容性分数在 21-40% 范围内的目标数。"},        
      {"oracle_emrep_comp_range_3_descr",        "相容性分数在 41-60% 范围内的目标数。"},
      {"oracle_emrep_comp_range_4_descr",        "相容性分数在 61-80% 范围内的目标数。"},
      {"oracle_emrep_comp_range_5_descr",        "相容性分数在 81-100% 范围内的目标数。"},

      {"oracle_emrep_pol_mem_targ_type_descr",   "标识此度量结果行的成员的目标类型。"}

  };
    
  /**
   * Read once per bundle instance by ListResourceBundle to fill its lookup map, so later calls do
   * not re-read the rows.
   */
  public Object[][] getContents() {
    // No copy is made: the static array itself is returned.
    return contents;
  }

}
