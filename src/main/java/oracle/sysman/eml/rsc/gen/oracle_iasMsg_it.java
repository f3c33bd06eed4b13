package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Italian bundle for the oracle_iasMsg base name, chosen by ResourceBundle.getBundle through the
 * _it suffix. Keys absent here fall back to the parent bundle. Every key must match the base
 * bundle's spelling exactly, or the lookup silently gets the parent's text.
 */
public class oracle_iasMsg_it extends ListResourceBundle
{
  /**
   * ListResourceBundle reads this to fill its lookup map. The static array is returned directly,
   * not a copy, so it must not be modified.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = {
    //LOCALIZE THIS
      {"EMAGENT_DEFAULT_MESSAGE", "Il valore di {0} è {1}"},
      {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "Il valore di {0} per {1} è {2}"},
    //LOCALIZE THIS
    {"ias_name", "Oracle Application Server"},
    //LOCALIZE THIS
    {"ias_name2", "Oracle Application Server"},
    //LOCALIZE THIS
    {"ias_name3", "Istanza di Application Server"},
    //LOCALIZE THIS
    {"ias_name4", "Istanza Oracle Application Server"},
    //LOCALIZE THIS
    {"OracleHome_iprop", "OracleHome"},
    //LOCALIZE THIS
    {"OracleBinaryHome_iprop", "Oracle home file binari"},
    //LOCALIZE THIS
    {"host_iprop", "host"},
    //LOCALIZE THIS
    {"StatusURL_iprop", "URL per misurare la risposta dell\'applicazione"},
    //LOCALIZE THIS
    {"useProxy_iprop", "Usare proxy predefinito?"},
    //LOCALIZE THIS
    {"proxyHost_iprop", "Sostituzione host proxy"},
    //LOCALIZE THIS
    {"proxyPort_iprop", "Sostituzione porta proxy"},
    //LOCALIZE THIS
    {"StandaloneConsoleURL_iprop", "URL per contattare Application Server Control"},
    //LOCALIZE THIS
    {"dms_OPMNPort", "Numero di porta OPMN"},
    //LOCALIZE THIS
    {"dms_authRealm_iprop", "Realm per l\'autorizzazione di base"},
    //LOCALIZE THIS
    {"dms_authUser_iprop", "Nome utente per l\'autorizzazione di base"},
    //LOCALIZE THIS
    {"dms_authPasswd_iprop", "Password per l\'autorizzazione di base"},
    //LOCALIZE THIS
    {"ias_response", "Risposta"},
    //LOCALIZE THIS
    {"ias_resp_updown_stat", "Stato attivo/inattivo"},
    //LOCALIZE THIS
    {"ias_app_response", "Risposta dell\'applicazione"},
    //LOCALIZE THIS
    {"ias_resp_url_stat", "Stato URL applicazione"},
    //LOCALIZE THIS
    {"DownloadTime_col_label", "Tempo di risposta URL applicazione (secondi)"},
    //LOCALIZE THIS
    {"DownloadTime_col_desc", "Secondi per accedere all\'URL specificato"},
    //LOCALIZE THIS
    {"other_ResourceUsage", "Utilizzo altre risorse"},
    //LOCALIZE THIS
    {"other_resource_name", "Nome"},
    //LOCALIZE THIS
    {"opmn_process_metrics", "Metriche del processo OPMN"},
    //LOCALIZE THIS
    {"name_col_label", "Nome"},
    //LOCALIZE THIS
    {"name_col_sname", "Nome"},
    //LOCALIZE THIS
    {"name_col_desc", "Nome istanza"},
    //LOCALIZE THIS
    {"opmn_process_info_metrics", "Metriche informazioni processo OPMN"},
    //LOCALIZE THIS
    {"comp_name_col_label", "Nome componente"},
    //LOCALIZE THIS
    {"cpu_component_col_label", "Utilizzo CPU componente (%)"},
    //LOCALIZE THIS
    {"cpu_idle_col_label", "Tempo di inattività CPU (%)"},
    //LOCALIZE THIS
    {"memory_component_col_label", "Utilizzo memoria componente (MB)"},
    //LOCALIZE THIS
    {"memoryPercentage_component_col_label", "Utilizzo memoria componente (%)"},
    //LOCALIZE THIS
    {"memory_free_col_label", "Memoria libera (MB)"},
    //LOCALIZE THIS
    {"memoryPercentage_free_col_label", "Memoria libera (%)"},
    //LOCALIZE THIS
    {"memory_total_col_label", "Memoria totale (MB)"},
    //LOCALIZE THIS
    {"startTime_component_col_label", "Ora di inizio componente (ms dall\'epoca)"},
    //LOCALIZE THIS
    {"upTime_component_col_label", "Tempo di attività componente (ms)"},
    //LOCALIZE THIS
    {"status_col_label", "Stato di attività/inattività componente"},
    //LOCALIZE THIS
    {"ias_ResourceUsage", "Uso risorse"},
    //LOCALIZE THIS
    {"ias_resource_cpu_component", "Uso CPU (%)"},
    //LOCALIZE THIS
    {"ias_resource_cpu_other", "Altro uso CPU (%)"},
    //LOCALIZE THIS
    {"ias_resource_cpu_idle", "Tempo di inattività CPU (%)"},
    //LOCALIZE THIS
    {"ias_resource_memory_component", "Uso memoria (MB)"},
    //LOCALIZE THIS
    {"ias_resource_memoryPercentage_component", "Uso memoria (%)"},
    //LOCALIZE THIS
    {"ias_resource_memory_other", "Altro uso memoria (MB)"},
    //LOCALIZE THIS
    {"ias_resource_memoryPercentage_other", "Altro uso memoria (%)"},
    //LOCALIZE THIS
    {"ias_resource_memory_free", "Memoria libera (MB)"},
    //LOCALIZE THIS
    {"ias_resource_memoryPercentage_free", "Memoria libera (%)"},
    //LOCALIZE THIS
    {"ias_resource_memory_total", "Memoria totale (MB)"},
    //LOCALIZE THIS
    {"opmn_host_statistics_table", "Metriche a livello di host"},
    //LOCALIZE THIS
    {"opmn_process_type_table", "Metriche del tipo di processo OPMN Raw"},
    //LOCALIZE THIS
    {"fullname_col_label", "Nome completo"},
    //LOCALIZE THIS
    {"fullname_col_sname", "Nome completo"},
    //LOCALIZE THIS
    {"fullname_col_desc", "Nome completo istanza"},
    //LOCALIZE THIS
    {"opmn_process_set_table", "Metriche del set di processi OPMN Raw"},

    //LOCALIZE THIS
    {"Response_Status_down", "L\'istanza di Application Server non è attiva"},
    //LOCALIZE THIS
    {"Response_Status_down_clear", "CANCELLATO - L\'istanza di Application Server è attiva"},
    //LOCALIZE THIS
    {"ApplicationResponse_Timing_sec", "Il tempo di risposta medio per l\'\'URL dell\'\'applicazione è di {0} secondi"},
    //LOCALIZE THIS
    {"ApplicationResponse_Timing_sec_clear", "CANCELLATO - Il tempo di risposta medio per l\'\'URL dell\'\'applicazione è di {0} secondi"},
    //LOCALIZE THIS
    {"opmn_process_info_cpu_component", "L\'\'utilizzo della CPU di {0} è {1}%"},
    //LOCALIZE THIS
    {"opmn_process_info_cpu_component_clear", "CANCELLATO - L\'\'utilizzo della CPU di {0} è {1}%"},
    //LOCALIZE THIS
    {"opmn_process_info_memoryPercentage_component", "L\'\'utilizzo della memoria di {0} è di {1}%"},
    //LOCALIZE THIS
    {"opmn_process_info_memoryPercentage_component_clear", "CANCELLATO - L\'\'utilizzo della memoria di {0} è di {1}%"},
    //LOCALIZE THIS
    {"ResourceUsage_cpu_component", "L\'\'utilizzo della CPU è {0}%"},
    //LOCALIZE THIS
    {"ResourceUsage_cpu_component_clear", "CANCELLATO - L\'\'utilizzo della CPU è {0}%"},
    //LOCALIZE THIS
    {"ResourceUsage_memoryPercentage_component", "L\'\'utilizzo della memoria è {0}%"},
    //LOCALIZE THIS
    {"ResourceUsage_memoryPercentage_component_clear", "CANCELLATO - L\'\'utilizzo della memoria è {0}%"}
  };
}
