/*
 * Supplies Brazilian Portuguese display text for string keys covering repository connection
 * properties, response and notification fields, and policy compliance and violation metrics.
 * ResourceBundle.getBundle picks this class for the pt_BR locale under the base name
 * oracle_emrepMsg in this package, because the class name is that base name plus the locale
 * suffix. The static key/value table is its only state. getContents hands that table to
 * ListResourceBundle, which builds its lookup map from it on the first key lookup.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle, getString or getObject first looks for a key here. If the key is
 * absent, the lookup falls through to the parent bundle that getBundle linked in, such as a
 * language-only or base bundle. A key found in none of them raises MissingResourceException.
 */
public class oracle_emrepMsg_pt_BR extends ListResourceBundle {

    /**
     * Each row is a {key, value} pair: column 0 is the key, matched exactly and case-sensitively,
     * and column 1 is the localized text. A null key or value makes ListResourceBundle throw
     * NullPointerException when it loads the table. If a key appeared twice, the later row would
     * replace the earlier one in the lookup map. Labels and their longer texts pair up by the
     * _descr suffix. The range description keys drop the pol_ segment that the range label keys
     * carry, so callers must use each spelling exactly as written.
     */
    static final Object[][] contents = {
      
      {"oracle_emrep_name",                      "OMS e Repositório"},
      {"oracle_emrep_MachineName_iprop",         "Nome da máquina do repositório"},
      {"oracle_emrep_Port_iprop",                "Porta do repositório"},
      {"oracle_emrep_SID_iprop",                 "SID do repositório"},
      {"oracle_emrep_ConnectDescriptor_iprop",   "Descritor de Conexão do Repositório"},
      {"oracle_emrep_UserName_iprop",            "Nome do usuário do repositório"},
      {"oracle_emrep_password_iprop",            "Senha do repositório"},

      {"oracle_emrep_resp",                      "Resposta"},
      {"oracle_emrep_resp_status",               "Status"},
      {"oracle_emrep_resp_message",              "Mensagem"},

      {"notification_status",                    "Status de Notificação"},
      {"notification_updown",                    "Notificação Ativa/Inativa"},
      {"oracle_emrep_notif_message",             "Mensagem"},

      {"oracle_emrep_pol_targ_comp",             "Conformidade de Alvo"},
      {"oracle_emrep_pol_targ_viol",             "Violações de Alvo"},        
      {"oracle_emrep_pol_grp_comp",              "Conformidade de Grupo"},
      {"oracle_emrep_pol_grp_viol",              "Violações de Grupo"},
      {"oracle_emrep_pol_grp_targ_comp",         "Conformidade de Alvo de Grupo"},

      {"oracle_emrep_pol_targ_comp_descr",       "Avalia a conformidade da política do alvo ao longo do tempo."},
      {"oracle_emrep_pol_targ_viol_descr",       "Avalia o número de violações da política do alvo ao longo do tempo."},        
      {"oracle_emrep_pol_grp_comp_descr",        "Avalia a conformidade da política do grupo ao longo do tempo."},
      {"oracle_emrep_pol_grp_viol_descr",        "Avalia o número de violações da política do grupo ao longo do tempo."},
      {"oracle_emrep_pol_grp_targ_comp_descr",   "Avalia a conformidade da políticas do alvo em um grupo ao longo do tempo."},

      {"oracle_emrep_pol_obj_targ_guid",         "Guid Alvo de Objeto"},
      {"oracle_emrep_pol_grp_targ_guid",         "Guid de Alvos de Grupos"},
      {"oracle_emrep_pol_mem_targ_guid",         "Guid de Alvo de Membros"},
      {"oracle_emrep_pol_category",              "Categoria"},
      {"oracle_emrep_pol_comp_score",            "Pontuação de Conformidade"},
      {"oracle_emrep_pol_viol_level",            "Nível de Violação"},
      {"oracle_emrep_pol_viol_count",            "Contagem de Violações"},

      {"oracle_emrep_pol_comp_range_1",          "Faixa de Pontuação de Conformidade 0-20%"},
      {"oracle_emrep_pol_comp_range_2",          "Faixa de Pontuação de Conformidade 21-40%"},        
      {"oracle_emrep_pol_comp_range_3",          "Faixa de Pontuação de Conformidade 41-60%"},
      {"oracle_emrep_pol_comp_range_4",          "Faixa de Pontuação de Conformidade 61-80%"},
      {"oracle_emrep_pol_comp_range_5",          "Faixa de Pontuação de Conformidade 81-100%"},

      {"oracle_emrep_pol_mem_targ_type",         "Tipo de Alvo do Membro"},

      {"oracle_emrep_pol_obj_targ_guid_descr",   "Identifica o alvo da linha de resultados de métricas, e não o alvo da própria métrica."},
      {"oracle_emrep_pol_grp_targ_guid_descr",   "Identifica o alvo do grupo da linha de resultados de métricas, e não o alvo da própria métrica."},        
      {"oracle_emrep_pol_mem_targ_guid_descr",   "Identifica o alvo do membro da linha de resultados de métricas, e não o alvo da própria métrica."},
      {"oracle_emrep_pol_category_descr",        "A categoria da política que esta linha de métricas representa."},
      {"oracle_emrep_pol_comp_score_descr",      "A pontuação de conformidade do alvo da política que esta linha de métricas representa."},
      {"oracle_emrep_pol_viol_level_descr",      "O nível de violação da política que esta linha de métricas representa."},
      {"oracle_emrep_pol_viol_count_descr",      "A contagem de violações do alvo da política que esta linha de métricas representa."},

      {"oracle_emrep_comp_range_1_descr",        "O número de alvos com pontuações de conformidade na faixa 0-20%."},
      {"oracle_emrep_comp_range_2_descr",        "O número de alvos com pontuações de conformidade na faixa 21-40%."},        
      {"oracle_emrep_comp_range_3_descr",        "O número de alvos com pontuações de conformidade na faixa 41-60%."},
      {"oracle_emrep_comp_range_4_descr",        "O número de alvos com pontuações de conformidade na faixa 61-80%."},
      {"oracle_emrep_comp_range_5_descr",        "O número de alvos com pontuações de conformidade na faixa 81-100%."},

      {"oracle_emrep_pol_mem_targ_type_descr",   "Identifica o tipo de alvo do membro para esta linha de resultados de métricas."}

  };
    
  /**
   * ListResourceBundle calls this once per bundle instance, when it first needs a value, not on
   * every lookup. At that point it copies the rows into a map, so row order does not affect
   * results except in deciding which of two duplicate keys wins.
   */
  public Object[][] getContents() {
    // Returns the same static array on every call rather than a copy.
    return contents;
  }

}
