package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * French bundle for the oracle_iasMsg base name. ResourceBundle.getBundle picks it by the _fr
 * suffix, so the class name must stay in that form. Any key missing here is looked up in the
 * parent bundle instead, so a missing key does not throw. Keys must match the base bundle exactly,
 * since lookups are case-sensitive string matches.
 */
public class oracle_iasMsg_fr extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this once to build its key map. It returns the shared static array
   * itself, so changing the array at run time would affect every caller.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = {
    //LOCALIZE THIS
      {"EMAGENT_DEFAULT_MESSAGE", "La valeur de {0} est {1}"},
      {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "La valeur de {0} pour {1} est {2}"},
    //LOCALIZE THIS
    {"ias_name", "Oracle Application Server"},
    //LOCALIZE THIS
    {"ias_name2", "Oracle Application Server"},
    //LOCALIZE THIS
    {"ias_name3", "Instance Application Server"},
    //LOCALIZE THIS
    {"ias_name4", "Instance Oracle Application Server"},
    //LOCALIZE THIS
    {"OracleHome_iprop", "R\u00E9pertoire d\'origine Oracle Home"},
    //LOCALIZE THIS
    {"OracleBinaryHome_iprop", "R\u00E9pertoire d\'origine Oracle Home des fichiers binaires"},
    //LOCALIZE THIS
    {"host_iprop", "h\u00F4te"},
    //LOCALIZE THIS
    {"StatusURL_iprop", "URL de mesure de la r\u00E9ponse de l'application"},
    //LOCALIZE THIS
    {"useProxy_iprop", "Utiliser le proxy par d\u00E9faut ?"},
    //LOCALIZE THIS
    {"proxyHost_iprop", "Remplacement de l'h\u00F4te proxy"},
    //LOCALIZE THIS
    {"proxyPort_iprop", "Remplacement du port proxy"},
    //LOCALIZE THIS
    {"StandaloneConsoleURL_iprop", "URL permettant de contacter Application Server Control"},
    //LOCALIZE THIS
    {"dms_OPMNPort", "Num\u00E9ro de port OPMN"},
    //LOCALIZE THIS
    {"dms_authRealm_iprop", "Domaine (realm) pour l\'autorisation de base"},
    //LOCALIZE THIS
    {"dms_authUser_iprop", "Nom utilisateur pour l\'autorisation de base"},
    //LOCALIZE THIS
    {"dms_authPasswd_iprop", "Mot de passe pour l\'autorisation de base"},
    //LOCALIZE THIS
    {"ias_response", "R\u00E9ponse"},
    //LOCALIZE THIS
    {"ias_resp_updown_stat", "Statut actif/inactif"},
    //LOCALIZE THIS
    {"ias_app_response", "R\u00E9ponse de l'application"},
    //LOCALIZE THIS
    {"ias_resp_url_stat", "Statut de l'URL de l'application"},
    //LOCALIZE THIS
    {"DownloadTime_col_label", "Temps de r\u00E9ponse (secondes) de l'URL de l'application"},
    //LOCALIZE THIS
    {"DownloadTime_col_desc", "Temps (secondes) n\u00E9cessaire pour acc\u00E9der \u00E0 l\'URL sp\u00E9cifi\u00E9e"},
    //LOCALIZE THIS
    {"other_ResourceUsage", "Autre utilisation des ressources"},
    //LOCALIZE THIS
    {"other_resource_name", "Nom"},
    //LOCALIZE THIS
    {"opmn_process_metrics", "Mesures de processus OPMN"},
    //LOCALIZE THIS
    {"name_col_label", "Nom"},
    //LOCALIZE THIS
    {"name_col_sname", "Nom"},
    //LOCALIZE THIS
    {"name_col_desc", "Nom de l'instance"},
    //LOCALIZE THIS
    {"opmn_process_info_metrics", "Mesures des informations de processus OPMN"},
    //LOCALIZE THIS
    {"comp_name_col_label", "Nom du composant"},
    //LOCALIZE THIS
    {"cpu_component_col_label", "Utilisation de l'UC (%) par le composant"},
    //LOCALIZE THIS
    {"cpu_idle_col_label", "Temps d'inactivit\u00E9 de l'UC (%)"},
    //LOCALIZE THIS
    {"memory_component_col_label", "Utilisation de la m\u00E9moire (Mo) par le composant"},
    //LOCALIZE THIS
    {"memoryPercentage_component_col_label", "Utilisation de la m\u00E9moire (%) par le composant"},
    //LOCALIZE THIS
    {"memory_free_col_label", "M\u00E9moire libre (Mo)"},
    //LOCALIZE THIS
    {"memoryPercentage_free_col_label", "M\u00E9moire libre (%)"},
    //LOCALIZE THIS
    {"memory_total_col_label", "M\u00E9moire totale (Mo)"},
    //LOCALIZE THIS
    {"startTime_component_col_label", "Heure de d\u00E9marrage du composant (ms depuis la p\u00E9riode)"},
    //LOCALIZE THIS
    {"upTime_component_col_label", "Temps d'activit\u00E9 du composant (ms)"},
    //LOCALIZE THIS
    {"status_col_label", "Statut actif/inactif du composant"},
    //LOCALIZE THIS
    {"ias_ResourceUsage", "Utilisation des ressources"},
    //LOCALIZE THIS
    {"ias_resource_cpu_component", "Utilisation de l'UC (%)"},
    //LOCALIZE THIS
    {"ias_resource_cpu_other", "Autre utilisation de l'UC (%)"},
    //LOCALIZE THIS
    {"ias_resource_cpu_idle", "Temps d'inactivit\u00E9 de l'UC (%)"},
    //LOCALIZE THIS
    {"ias_resource_memory_component", "Utilisation de la m\u00E9moire (Mo)"},
    //LOCALIZE THIS
    {"ias_resource_memoryPercentage_component", "Utilisation de la m\u00E9moire (%)"},
    //LOCALIZE THIS
    {"ias_resource_memory_other", "Autre utilisation de la m\u00E9moire (Mo)"},
    //LOCALIZE THIS
    {"ias_resource_memoryPercentage_other", "Autre utilisation de la m\u00E9moire (%)"},
    //LOCALIZE THIS
    {"ias_resource_memory_free", "M\u00E9moire libre (Mo)"},
    //LOCALIZE THIS
    {"ias_resource_memoryPercentage_free", "M\u00E9moire libre (%)"},
    //LOCALIZE THIS
    {"ias_resource_memory_total", "M\u00E9moire totale (Mo)"},
    //LOCALIZE THIS
    {"opmn_host_statistics_table", "Mesures au niveau de l'h\u00F4te"},
    //LOCALIZE THIS
    {"opmn_process_type_table", "Mesures de type de processus OPMN"},
    //LOCALIZE THIS
    {"fullname_col_label", "Nom complet"},
    //LOCALIZE THIS
    {"fullname_col_sname", "Nom complet"},
    //LOCALIZE THIS
    {"fullname_col_desc", "Nom complet de l'instance"},
    //LOCALIZE THIS
    {"opmn_process_set_table", "Mesures d'ensemble de processus OPMN"},

    //LOCALIZE THIS
    {"Response_Status_down", "L'instance du serveur d'applications est arr\u00EAt\u00E9e"},
    //LOCALIZE THIS
    {"Response_Status_down_clear", "CLEARED - L'instance du serveur d'applications est d\u00E9marr\u00E9e"},
    //LOCALIZE THIS
    {"ApplicationResponse_Timing_sec", "Temps moyen de r\u00E9ponse pour l\'\'URL de l\'\'application : {0} secondes"},
    //LOCALIZE THIS
    {"ApplicationResponse_Timing_sec_clear", "CLEARED - Temps moyen de r\u00E9ponse pour l\'\'URL de l\'\'application : {0} secondes"},
    //LOCALIZE THIS
    {"opmn_process_info_cpu_component", "Utilisation de l\'\'UC par {0} : {1} %"},
    //LOCALIZE THIS
    {"opmn_process_info_cpu_component_clear", "CLEARED - Utilisation de l\'\'UC par {0} : {1} %"},
    //LOCALIZE THIS
    {"opmn_process_info_memoryPercentage_component", "Utilisation de la m\u00E9moire par {0} : {1} %"},
    //LOCALIZE THIS
    {"opmn_process_info_memoryPercentage_component_clear", "CLEARED - Utilisation de la m\u00E9moire par {0} : {1} %"},
    //LOCALIZE THIS
    {"ResourceUsage_cpu_component", "Utilisation de l\'\'UC : {0} %"},
    //LOCALIZE THIS
    {"ResourceUsage_cpu_component_clear", "CLEARED - Utilisation de l\'\'UC : {0} %"},
    //LOCALIZE THIS
    {"ResourceUsage_memoryPercentage_component", "Utilisation de la m\u00E9moire : {0} %"},
    //LOCALIZE THIS
    {"ResourceUsage_memoryPercentage_component_clear", "CLEARED - Utilisation de la m\u00E9moire : {0} %"}
  };
}
