/*
 * Supplies Italian display text for repository monitoring metrics, their columns and the security
 * compliance metrics, each under a fixed string key. The standard ResourceBundle machinery calls
 * getContents, turns each two-element row into a key-to-text mapping, and answers getString
 * lookups from that table. Because the class name ends in "_it", ResourceBundle.getBundle picks
 * this class for an Italian locale when asked for the same base name without that suffix. Keys not
 * found here are looked up through the parent bundle chain that getBundle attaches.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle needs only getContents from a subclass, and handleGetObject and handleGetKeys
 * come from the superclass, so adding a translation means adding a row with no code change. Keys
 * are matched exactly, case included, so "Status" and "status", or "Message" and "message", are
 * separate entries with their own values.
 */
public class oracle_emrep_ExtMsg_it extends ListResourceBundle
{
  /**
   * Returns the shared static array itself, not a copy. ListResourceBundle reads it when the
   * bundle first needs its lookup table and keeps its own map afterward, so edits to the array
   * after the first lookup would not show up. A null key or value in any row makes that load throw
   * NullPointerException. If a key appeared twice, the later row would replace the earlier one in
   * the map.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Each row is {key, text}: the String key that callers pass to getString and the Italian text
   * returned for it. Rows come in groups: a metric key such as "Management_Servlet_Status"
   * followed by keys for that metric's columns, and for the security metrics a name key paired
   * with a key ending in "_descr" or "_desc" that holds a longer description; both suffixes occur,
   * so callers must use the exact spelling. Several keys share identical text, as
   * "notifications_queued" and "waiting" both give "Notifiche in attesa", so editing one entry
   * leaves the other unchanged.
   */
  static final Object[][] contents = 
  { 

    { "Response", "Risposta" },
    { "Status", "Stato" },
    { "Message", "Messaggio" },

    // Repository status metrics              
    { "Management_Servlet_Status", "Servlet di gestione attivi" },
    { "servicename", "Nome del servizio di gestione" },
    { "since", "Stato dal" },
    { "status", "Stato del servizio di gestione" },
    { "loaderror", "Errore ultimo caricamento" },
    { "load_backlog", "File in attesa di caricamento" },
    { "load_directory", "Directory del loader" },
    { "load_oldestfile", "File loader meno recente" },
    { "notification_count", "Notifiche elaborate" },
    { "DBMS_Job_Status", "Stato del job DBMS" },
    { "jobName", "Nome del job DBMS" },
    { "jobUpDown", "UpDown del job DBMS" },
    { "jobInvalidTime", "Pianificazione non valida del job DBMS " },
    { "jobprocessing", "Tempo di elaborazione del job DBMS (% nell'ultima ora)" },
    { "jobthroughput" , "Throughput al secondo" },
    { "scheduled", "Runtime successivo pianificato" },
    { "lasterror", "Ultimo errore" },

    { "Notification_Performance", "Prestazioni delle notifiche" },
    { "notificationUpDown", "UpDown delle notifiche" },
    { "notificationprocessing", "Tempo di elaborazione delle notifiche (% nell'ultima ora)" },
    { "notificationthroughput" , "Throughput al secondo" },
    { "waiting", "Notifiche in attesa" },
    { "delivery_avg", "Ora di consegna della notifica" },

    { "Job_Dispatcher_Performance" ,"Prestazioni del dispatcher dei job" },
    { "joburl", "Servizio di gestione del dispatcher dei job"}, 
    { "processing", "Tempo di elaborazione del dispatcher dei job (% nell'ultima ora)" },
    { "throughput", "Passi al secondo" },
    { "backlog", "Backlog relativo alla media dei passi dei processi del dispatcher dei job" },

    { "Configuration", "Configurazione" },
    { "targetCount", "Numero di destinazioni" },
    { "userCount" , "Numero di amministratori"},
    { "roleCount" , "Numero di ruoli" },
    { "groupCount" , "Numero di gruppi" },
    { "totalRepSpace" , "Tablespace del repository totale" },
    { "usedRepSpace" , "Tablespace del repository utilizzata" },

    { "targetAdditionRate", "Percentuale aggiunta destinazioni (ultima ora)" },
    { "userAdditionRate", "Percentuale aggiunta utenti (ultima ora)" },
    { "Targets_not_uploading", "Destinazioni che non forniscono dati" },
    { "targets", "Destinazioni che non forniscono dati" },
    { "message", "Messaggio" },

    // Repository session count 
    { "Repository_sessions", "Sessioni del repository" },
    { "omsName", "Nome del servizio di gestione" },
    { "sessionCount", "Conteggio sessioni" },

    // Duplicate targets 
    { "Duplicate_targets", "Destinazioni duplicate" },
    { "target_Count", "Conteggio destinazioni" },
    
    // Loader status 
    { "Management_Loader_Status", "Stato del loader attivo" },
    { "loadername", "Nome loader" },
    { "loader_processing_hour", "Throughput del loader (righe ogni ora)" },
    { "load_run", "Runtime totale del loader nell'ultima ora (secondi)" },
    { "load_processing", "Throughput del loader (righe al secondo)" },

    { "Repository_Job_Dispatcher", "Dispatcher dei job del repository" },
    { "repository_job_backlog", "Backlog relativo alla media dei passi dei processi del dispatcher dei job" },

    // Agent Status 
    { "No_Agents", "Agenti attivi" },
    { "agent_Count", "Numero di agenti attivi" },
    { "Agent_Status", "Stato agente" },
    { "agent_name", "Nome agente" },
    { "restart_count", "Riavvia conteggio"},

    // Notification method performance 
    {"Notification_Method_Performance", "Prestazioni del metodo di notifica" },
    {"method_type", "Tipo di metodo" },
    {"notifications_queued", "Notifiche in attesa" },
    {"delivery_time", "Tempo medio di consegna (ms)" },
    {"total_delivery_time", "Tempo medio di consegna (ms)" },

    //	Repository Collection Performance metrics
    {"Repo_Collection_Performance","Prestazioni delle raccolte di repository"},
    {"repo_taskclass","Classe task"},
    {"repo_throughput","Totale throughput tra processi operativi"},
    {"repo_workers","Numero di processi operativi"},
    {"repo_waiting","Raccolte in attesa di esecuzione"},
    {"repo_processing","Raccolte elaborate"},
    {"repo_duration","Durata raccolta (secondi)"},
    
    // Security At A Glance Metrics.
    // Security policy compliance. 
    {"oracle_emrep_tgt_sec_comp","Conformità sicurezza destinazione"},
    {"oracle_emrep_tgt_sec_comp_descr","Misura il livello di conformità dei criteri di sicurezza della destinazione nel tempo."},
     
    // Group security policy compliance. 
    {"oracle_emrep_grp_sec_comp","Conformità sicurezza gruppo"},
    {"oracle_emrep_grp_sec_comp_descr","Misura il livello di conformità dei criteri di sicurezza della destinazione di un gruppo nel tempo."},
   	
   	// New Policy Violations.
   	{"oracle_emrep_tgt_sec_viol_new","Nuove violazioni di sicurezza destinazione"},
   	{"oracle_emrep_tgt_sec_viol_new_descr","Calcola il numero di nuove violazioni dei criteri di sicurezza della destinazione nel tempo."},
   	
   	// Cleared Policy Violations
   	{"oracle_emrep_tgt_sec_viol_clrd","Violazioni di sicurezza destinazione cancellate"},
   	{"oracle_emrep_tgt_sec_viol_clrd_descr","Calcola il numero di violazioni dei criteri di sicurezza della destinazione cancellate nel tempo."},
   	
    // Group New Policy Violations.
   	{"oracle_emrep_grp_sec_viol_new","Nuove violazioni di sicurezza gruppo"},
   	{"oracle_emrep_grp_sec_viol_new_descr","Calcola il numero di nuove violazioni dei criteri di sicurezza per un gruppo nel tempo."},
   	
   	// Group Cleared Policy Violations
   	{"oracle_emrep_grp_sec_viol_clrd","Violazioni di sicurezza gruppo cancellate"},
   	{"oracle_emrep_grp_sec_viol_clrd_descr","Calcola il numero di violazioni dei criteri di sicurezza cancellate per un gruppo nel tempo."},
   	{"oracle_emrep_object_target_guid","GUID destinazione oggetto"},
   	{"oracle_emrep_object_target_guid_desc","Identifica la destinazione della metrica poiché la metrica è inclusa nella destinazione rep EM."},   	
   	{"oracle_emrep_compliance_score","Livello di conformità"},
   	{"oracle_emrep_compliance_score_desc","Livello di conformità."},   	
	{"oracle_emrep_violation_level","Livello di violazione"},
	{"oracle_emrep_violation_level_desc","Livello di violazione."},
	{"oracle_emrep_new_violations","Nuove violazioni"},
	{"oracle_emrep_new_violations_desc","Nuove violazioni."},
	{"oracle_emrep_cleared_violations","Violazioni cancellate"},
	{"oracle_emrep_cleared_violations_desc","Violazioni cancellate."},   	 
	{"oracle_emrep_grp_tgt_guid","GUID destinazione gruppo"},
	{"oracle_emrep_grp_tgt_guid_desc","Identifica la destinazione gruppo della metrica poiché la metrica è inclusa nella destinazione rep EM."},   	
	{"oracle_emrep_mem_tgt_type", "Tipo di destinazione membro"},
	{"oracle_emrep_mem_tgt_type_desc","Identifica il tipo di destinazione del membro."},   	
    };         
  }
