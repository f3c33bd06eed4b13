/*
 * Supplies the Brazilian Portuguese text for a set of message keys. These are labels for instance
 * properties, metric groups and table columns, plus the alert messages raised when a threshold is
 * crossed and when it clears. As a ListResourceBundle, the class is found by
 * ResourceBundle.getBundle through its name for a pt_BR locale. The bundle then calls getContents
 * and serves each lookup from the key/text pairs it returns.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

// ResourceBundle properties
public class oracle_iasMsg_pt_BR extends ListResourceBundle
{
  /**
   * Each row is a two-element pair: a String key and its text. ListResourceBundle copies the rows
   * into its own lookup map and rejects a null key or value with NullPointerException; if a key
   * appeared twice, the later row would win. Keys must match those the calling code asks for, so
   * renaming one here changes only this locale. Texts holding {0}, {1} or {2} are
   * MessageFormat-style patterns: EMAGENT_DEFAULT_MESSAGE with arguments CPU and 42 gives "O valor
   * de CPU é 42", and a literal single quote in such a text would need doubling.
   */
  static final Object[][] contents =
  {
    { "EMAGENT_DEFAULT_MESSAGE", "O valor de {0} é {1}"},
    { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "O valor de {0} para {1} é {2}"},

    //
    // Property Display Name Strings
    //
    { "ias_name", "Oracle Application Server"},
    { "ias_name2", "Oracle Application Server"},
    { "ias_name3", "Instância do Servidor de Aplicações"},
    { "ias_name4", "Instância do Oracle Application Server"},
    { "OracleHome_iprop", "OracleHome"},
    { "OracleBinaryHome_iprop", "Oracle Binary Home"},
    { "host_iprop", "host"},
    { "StatusURL_iprop", "URL para medir a resposta da aplicação"},
    { "useProxy_iprop", "Usar proxy default?" },
    { "proxyHost_iprop", "Sobreposição de Host Proxy" },
    { "proxyPort_iprop", "Sobreposição de Porta Proxy" },
    { "StandaloneConsoleURL_iprop", "URL para entrar em contato com o Application Server Control"},
    { "dms_OPMNPort", "Número da porta do OPMN"},
    { "dms_authRealm_iprop", "Realm para autorização Básica"},
    { "dms_authUser_iprop", "Nome do Usuário para autorização Básica"},
    { "dms_authPasswd_iprop", "Senha para autorização Básica"},

    //
    // IT_process Property Group
    //
    { "ias_response", "Resposta"},

    { "ias_resp_updown_stat", "Status Ativo/Inativo"},

    //
    // Application Response Property Group
    //
    { "ias_app_response", "Resposta da Aplicação"},

    { "ias_resp_url_stat", "Status URL da Aplicação"},

    { "DownloadTime_col_label", "Tempo de Resposta URL da Aplicação (segundos)"},
    { "DownloadTime_col_desc", "Segundos para acessar o URL especificado"},

    //
    // Other Resource Usage Property Group
    //
    { "other_ResourceUsage", "Outro Uso de Recurso"},

    //
    // Component Type Table
    //
    { "other_resource_name", "Nome"},

    //
    // OPMN Process Metrics Table
    //
    { "opmn_process_metrics", "Métrica do Processo OPMN"},

    { "name_col_label", "Nome"},
    { "name_col_sname", "Nome"},
    { "name_col_desc", "Nome da Instância"},

    //
    // OPMN Process Info Metrics Table
    //
    { "opmn_process_info_metrics", "Métrica de Informações do Processo OPMN"},

    { "comp_name_col_label", "Nome do Componente"},

    { "cpu_component_col_label", "Uso da CPU de Componente (%)"},
    { "cpu_idle_col_label", "Tempo de CPU Inativa (%)"},

    { "memory_component_col_label", "Uso do Componente de Memória (MB)"},
    { "memoryPercentage_component_col_label", "Uso do Componente de Memória (%)"},

    { "memory_free_col_label", "Memória Livre (MB)"},
    { "memoryPercentage_free_col_label", "Memória Livre (%)"},

    { "memory_total_col_label", "Memória Total (MB)"},


    { "startTime_component_col_label", "Data Inicial do Componente (ms desde a época Unix)"},
    { "upTime_component_col_label", "Tempo de Atividade do Componente (ms)"},

    { "status_col_label", "Status de Componente Ativo/Inativo"},
    //
    // Resource Usage Property Group
    //
    { "ias_ResourceUsage", "Uso de Recursos"},

    { "ias_resource_cpu_component", "Uso da CPU (%)"},
    { "ias_resource_cpu_other", "Outro Uso da CPU (%)"},
    { "ias_resource_cpu_idle", "Tempo de Inatividade da CPU (%)"},

    { "ias_resource_memory_component", "Uso da Memória (MB)"},
    { "ias_resource_memoryPercentage_component", "Uso da Memória (%)"},

    { "ias_resource_memory_other", "Uso de Outra Memória (MB)"},
    { "ias_resource_memoryPercentage_other", "Uso de Outra Memória (%)"},

    { "ias_resource_memory_free", "Memória Livre (MB)"},
    { "ias_resource_memoryPercentage_free", "Memória Livre (%)"},

    { "ias_resource_memory_total", "Memória Total (MB)"},

    { "opmn_host_statistics_table", "Métrica em Nível de Host"},
    { "opmn_process_type_table", "Métricas de Tipo de Processo OPMN Bruto"},

    { "fullname_col_label", "Nome Completo"},
    { "fullname_col_sname", "Nome Completo"},
    { "fullname_col_desc", "Nome Completo da Instância"},
    { "opmn_process_set_table", "Métricas de Conjunto de Processos OPMN Brutos"},
    //
    // Threshold Strings
    //
    { "Response_Status_down", "A instância do servidor da aplicação está inativa"},
    { "Response_Status_down_clear", "CLEARED - A instância do servidor de aplicações está ativa"},
    { "ApplicationResponse_Timing_sec", "O tempo médio de resposta para o URL da aplicação é {0} segundos"},
    { "ApplicationResponse_Timing_sec_clear", "CLEARED - O tempo médio de resposta para o URL da aplicação é {0} segundos"},

    { "opmn_process_info_cpu_component", "O uso da CPU de {0} é {1}%"},
    { "opmn_process_info_cpu_component_clear", "CLEARED - A utilização da CPU de {0} é {1}%"},

    { "opmn_process_info_memoryPercentage_component", "O Uso da Memória de {0} é {1}%"},
    { "opmn_process_info_memoryPercentage_component_clear", "CLEARED - o Uso da Memória de {0} é {1}%"},

    { "ResourceUsage_cpu_component", "A Utilização da CPU é {0}%"},
    { "ResourceUsage_cpu_component_clear", "CLEARED - A Utilização da CPU é {0}%"},

    { "ResourceUsage_memoryPercentage_component", "A Utilização da Memória é {0}%"},
    { "ResourceUsage_memoryPercentage_component_clear", "CLEARED - A Utilização da Memória é {0}%"}
  };

  /**
   * Returns the shared static array itself, not a copy. ListResourceBundle calls this the first
   * time the bundle needs its entries and keeps its own map after that, so later edits to the
   * array are not seen by a bundle that is already loaded.
   */
  public Object[][] getContents()
      { return contents; }
}
