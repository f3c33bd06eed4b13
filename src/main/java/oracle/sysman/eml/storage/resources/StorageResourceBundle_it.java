/*
 * Supplies Italian text for a storage reporting interface as a fixed table of string keys and
 * values, covering labels for disks, volumes, file systems and NFS, history statistics, refresh
 * and history-job messages, collection and mapping errors, and suggested actions.
 * java.util.ListResourceBundle turns the single static array into a key lookup. getContents hands
 * the array to the base class, which copies the pairs into its own hash map the first time any key
 * is requested and then answers getString and getObject from that map. Many values hold positional
 * placeholders such as {0} and doubled apostrophes, the pattern syntax of java.text.MessageFormat,
 * so callers fill in arguments after lookup.
 */
package oracle.sysman.eml.storage.resources;

import java.util.ListResourceBundle;

/**
 * The _it suffix follows the ResourceBundle naming rule: ResourceBundle.getBundle appends the
 * locale to the base name oracle.sysman.eml.storage.resources.StorageResourceBundle, so this class
 * is chosen when the requested language is Italian. A key not found here is searched in any parent
 * bundle on that lookup chain, and a key found nowhere makes getString throw
 * MissingResourceException. Keys are matched exactly and case-sensitively, so a caller asking for
 * "Storage" instead of STORAGE gets no value from this table.
 */
public class StorageResourceBundle_it extends ListResourceBundle 
{
  /**
   * ListResourceBundle calls this while building its lookup, so ordinary callers never need it.
   * Each inner array must be a pair whose first element is a String key and whose second is a
   * non-null value. While loading, the base class casts the key to String and throws
   * NullPointerException if a key or a value is null. The order of pairs does not affect lookups,
   * except where a key repeats.
   */
  public Object[][] getContents() 
  {
    // Returns the static array itself, so every call and every instance gets the same object. The
    // values are raw patterns rather than finished text. For example, passing
    // HOST_STORAGE_NO_SNAPSHOT_ERROR with the single argument h1 to MessageFormat.format turns
    // l''host {0} into l'host h1. In the same way, GROUP_RELATED_ERRORS_SHORT_DESC with arguments
    // 3, 1, 0 and 2 begins "3 errori di raccolta metriche della memoria + 1 problemi di mapping",
    // filling {0} through {3} in order.
    return contents;
  }

  static final Object[][] contents = { 
//Global error message      
{"SESSION_EXPIRATION_MESSAGE","I dati memorizzati nella sessione per eseguire l\'operazione richiesta sono scaduti. Rieseguire l\'operazione."},
{"CACHED_DATA_EXPIRED","I dati memorizzati nella sessione per eseguire l\'operazione richiesta sono scaduti. Fare clic su OK per continuare."},
{"NOT_APPLICABLE","n/a"},
{"UNKNOWN","sconosciuto"},
{"YES","S"},
{"NO","N"},

//Global tab name     
{"STORAGE", "Memoria"},

//Localized host storage type, target type, device type name 
{"OS_DISK", "Dischi"},
{"HOST_NAME", "Host"},

//HOST Sunburst chart 
{"USED", "Usato ({0})"},
{"ALLOCATED", "Allocata ({0})"},
{"SIZE", "Dimensione ({0})"},
{"UNALLOCATED", "Non allocata ({0})"},
{"FREE", "Libera ({0})"},
{"TOTAL_ALLOCATABLE", "Totale allocabile ({0})"},
{"STORAGE_MGMT_OVERHEAD", "Sovraccarico ({0})"},
{"HOST_VISIBLE", "Visibile all\'\'host ({0})"},
{"VOLUMES", "Volumi"},
{"DISKS", "Dischi"},


//host and cluster storage page tab name
{"CONFIGURATION","Configurazione"},
{"DISK_GROUP","Gruppo di dischi"},
{"OS_PATH","Percorso sistema operativo"},
{"ASM","ASM"},
//host and cluster storage page label
{"RELATED_ERRORS","Errori correlati"},
{"RELATED_ERRORS_TEXT1","Si sono verificati alcuni errori durante la raccolta dei dati sulla memoria."},
{"RELATED_ERRORS_TEXT","Si sono verificati alcuni errori durante la raccolta dei dati sulla memoria, quindi i dati visualizzati nella pagina Dettagli memoria potrebbero non essere precisi."},
{"HOST_RELATED_ERRORS_SHORT_DESC_COLL_ERROR","{0} errori di raccolta metriche della memoria"},
{"HOST_RELATED_ERRORS_SHORT_DESC_MAPPING_ISSUE","{0} problemi di mapping della memoria"},
{"GROUP_RELATED_ERRORS_SHORT_DESC","{0} errori di raccolta metriche della memoria + {1} problemi di mapping della memoria + {2} host con dati sulla memoria mancanti + {3} host senza raccolta di dati sulla memoria definita"},
{"GROUP_RELATED_ERRORS_SHORT_DESC_COLL_ERROR","{0} errori di raccolta metriche della memoria"},
{"GROUP_RELATED_ERRORS_SHORT_DESC_MAPPING_ISSUE","{0} problemi di mapping della memoria"},
{"GROUP_RELATED_ERRORS_SHORT_DESC_MISSING_SNAP","{0} host con dati sulla memoria mancanti"},
{"GROUP_RELATED_ERRORS_SHORT_DESC_NO_COLL_DEFINED","{0} host senza raccolta di dati sulla memoria definita"},
{"STORAGE_DETAILS","Dettagli memoria"},
{"STORAGE_MAPPING_MESSAGE","Problema"},
{"STORAGE_MAPPING_ISSUES_HEADER","Problemi di mapping della memoria"},
{"STORAGE_MAPPING_ACTION","Azione"},
{"HOST_STORAGE_DETAILS","Dettagli memoria host"},
{"HOST_STORAGE_ERRORS","Errori correlati a memoria host"},
{"STORAGE_HISTORY","Cronologia memoria"},
{"ALLOCATION_SUMMARY","Riepilogo fornitura"},
{"USAGE_SUMMARY","Riepilogo consumo"},
{"FILE_SYSTEMS","File system"},
{"DATABASES","Database"},
{"VENDOR_DISTRIBUTION","Distribuzione fornitori"},
{"UTILIZATION_SUMMARY","Utilizzo globale"},
{"UNALLOCATED_STORAGE_DISTRIBUTION","Distribuzione memoria non allocata"},
{"DB_USAGE_HEADER","Database"},
{"DB_STORAGE_SOURCE_HEADER","Origine memoria database"},
{"DB_ON_LOCAL_DISKS_HEADER","Da dischi: {0}"},
{"DB_ON_VOLUMES_HEADER","Da volumi: {0}"},
{"DB_ON_ASM_HEADER","Da ASM: {0}"},
{"DB_ON_LOCAL_FS_HEADER","Da file system locali: {0}"},
{"DB_ON_WRITEABLE_NFS_HEADER","Da NFS scrivibile: {0}"},
{"LOCAL_FS_USAGE_HEADER","File system locali"},
{"LOCAL_FS_STORAGE_SOURCE_HEADER","Origine file system locali"},
{"LOCAL_FS_ON_LOCAL_DISKS_HEADER","Da dischi: {0}"},
{"LOCAL_FS_ON_VOLUMES_HEADER","Da volumi: {0}"},
{"WRITEABLE_NFS_USAGE_HEADER","NFS scrivibile"},
{"ALLOCATED_FROM","Allocata da"},
{"RAW_SIZE","Dimensione raw"},
{"ALLOCATABLE","Allocabile"},
{"RAW_SIZE_HEADER","Dimensione raw ({0})"},
{"ALLOCATABLE_HEADER","Allocabile ({0})"},
{"RAW_SIZE","Dimensione raw"},
{"ALLOCATABLE","Allocabile"},
{"COLLECTION_ERRORS","Errori di raccolta"},
{"RELATED_LINKS","Collegamenti correlati"},
{"GET_CONNECTION_FAILED","Connessione al repository non ottenuta"},
{"HOST_STORAGE_UI_ERROR","Visualizzazione della UI della memoria host non riuscita. "},
{"SHOW_ADDITIONAL_TRACE_INFO","Mostra informazioni di trace aggiuntive"},
{"HIDE_ADDITIONAL_TRACE_INFO","Nascondi informazioni di trace aggiuntive"},
{"SQL_ERROR_CODE","Codice di errore SQL: {0} "},
{"HOST_STORAGE_NO_SNAPSHOT_ERROR","Nessun dato sulla memoria trovato per l\'\'host {0}. Fare clic su Aggiorna per ottenere i dati."},
{"ASM","ASM"},

//drill down table column name
{"VOLUMES_EXCL_ASM_HEADER","Volumi (escluso ASM)"},
{"VOLUMES_HEADER","Volumi"},
{"DISKS_EXCL_VOLUMES_ASM_HEADER","Dischi (esclusi volumi, ASM)"},
{"DISKS_HEADER","Dischi"},
{"DISKS_EXCL_VOLUMES_HEADER","Dischi (esclusi volumi)"},
{"DISKS_EXCL_ASM_HEADER","Dischi (escluso ASM)"},
{"WRITEABLE_NFS_HEADER","NFS scrivibile"},
{"WRITEABLE_NFS_ALLOCATED","NFS scrivibile allocato ({0})"},
{"DB_USED_HEADER","Database utilizzata"},
{"DB_FREE_HEADER","Database libera"},
{"LOCAL_FS_USED_HEADER","FS locali utilizzata"},
{"LOCAL_FS_FREE_HEADER","FS locali libera"},
{"WRITEABLE_NFS_USED_HEADER","NFS scrivibile utilizzata"},
{"WRITEABLE_NFS_FREE_HEADER","NFS scrivibile libera"},
{"TOTAL_HEADER","Totale"},
{"RESOURCE_NAME_HEADER","Nome risorsa"},
{"RESOURCE_TYPE_HEADER","Tipo di risorsa"},
{"DEVICE_TYPE_HEADER","Tipo di dispositivo"},
{"MOUNT_POINT","Punto di accesso"},
{"WRITEABLE","Scrivibile"},
{"VENDOR_HEADER","Fornitore"},
{"STORAGE_TYPE","Tipo di memorizzazione"},
{"PRODUCT","Prodotto"},
{"SHARED_COUNT_HEADER","Condivisa"},
{"STORAGE_UNIT","Unit\u00E0 di memorizzazione"},
{"ALL","Tutti"},
{"VIEW","Visualizza dati"},
{"HISTORY","Cronologia"},
{"HOSTS_CONFIGURED_TO_ACCESS_RESOURCE","Risorsa condivisa: {0}"},
{"HOSTS_CONFIGURED_TO_ACCESS_RESOURCE_TEXT","Questa pagina visualizza una lista di host configurati per accedere a questa risorsa."},
{"HOST_STORAGE_HISTORY","Cronologia memoria host"},
{"SUMMARY","Utilizzo globale"},
{"LOCAL_FILE_SYSTEMS","File system locali"},
{"WRITEABLE_NFS","NFS scrivibile"},

//storage drill down report description
{"STORAGE_SOURCE","Dettaglio dell\'origine della memoria di base: "},

//storage history page
{"STORAGE_ATTRIBUTE","Attributo memoria"},
{"ALLOCATED_STORAGE_ATTRIBUTE","Allocata"},
{"UNALLOCATED_STORAGE_ATTRIBUTE","Non allocata"},
{"USED_STORAGE_ATTRIBUTE","Utilizzata"},
{"FREE_STORAGE_ATTRIBUTE","Libera"},
{"OVERHEAD_STORAGE_ATTRIBUTE","Sovraccarico"},
{"AVERAGE","Media ({0})"},
{"MAXIMUM","Massimo ({0})"},
{"MINIMUM","Minimo ({0})"},
{"LAST_KNOWN_VALUE","Ultimo valore conosciuto ({0})"},
{"LAST_MONTH","Mese scorso"},
{"LAST_THREE_MONTHS","Ultimi 3 mesi"},
{"LAST_YEAR","Anno scorso"},
{"HISTORY_STATISTICS_HEADER","Statistiche per {0}"},
{"HISTORY_UTILIZATION_HEADER","Valori medi al giorno per {0}"},
{"STORAGE","Memoria ({0})"},

//refresh and enable disable storage history job
{"DISPLAY_GROUP_STORAGE_DETAILS_MESSAGE","Recupero dei dati di memoria della destinazione in corso."},
{"DISPLAY_GROUP_STORAGE_PRIMARY_MESSAGE","I dati di memoria della destinazione {0} sono in corso di recupero."},
{"DISPLAY_GROUP_STORAGE_SECONDARY_MESSAGE","Questa operazione potrebbe richiedere del tempo."},
{"DISPLAY_GROUP_STORAGE_PAGE_HEADER","Visualizza memoria destinazione"},
{"DISPLAY_GROUP_STORAGE_ERROR_MESSAGE","Uno o pi\u00F9 errori durante il recupero dei dati di memoria della destinazione {0}. Per i dettagli, fare clic sul collegamento {1}."},
{"ENABLE_HISTORY_AND_RUN_COLL_MESSAGE","Abilitazione della cronologia della memoria della destinazione in corso."},
{"ENABLE_HISTORY_AND_RUN_COLL_PRIMARY_MESSAGE","La cronologia della memoria della destinazione {0} \u00E8 stata abilitata."},
{"UNKNOWN_DELAY_MESSAGE","Questa operazione potrebbe richiedere del tempo."},
{"ENABLE_HISTORY_AND_RUN_COLL_PAGE_HEADER","Abilita calcolo cronologia memoria destinazione"},
{"REFRESH_JOB","Sottometti job di aggiornamento"},
{"REFRESH_JOB_BUTTON_DESC","Sottomettere un job che aggiorni i dati di memoria di tutti gli host associati a questa destinazione."},
{"ENABLE_GROUP_STORAGE_HISTORY","Abilita cronologia memoria"},
{"DISABLE_GROUP_STORAGE_HISTORY","Disabilita cronologia memoria"},
{"REFRESH_HOST_STORAGE_STEP_MESSAGE","Aggiornamento della memoria del gruppo in corso."},
{"REFRESH_HOST_STORAGE_PRIMARY_MESSAGE","I dati sulla memoria dell\'\'host {0} sono in corso di aggiornamento."},
{"REFRESH_HOST_STORAGE_SECONDARY_MESSAGE","Questa operazione potrebbe richiedere del tempo."},
{"REFRESH_HOST_STORAGE_PAGE_HEADER","Aggiorna memoria host"},


// Group Storage Details 
{"STORAGE","Memoria ({0})"},
{"HISTORY_OF","Visualizza"},
{"OVERHEAD_TEXT","Informazioni su sovraccarico non disponibili per dischi e NFS scrivibile."},

//error code
{"REFRESH_ERROR_MESSAGE","Uno o pi\u00F9 errori durante l\'\'aggiornamento dei dati di memoria delle seguenti destinazioni: {0} sull\'\'host {1}. Per i dettagli fare clic sul collegamento {2}."},
{"TARGET_NAME","Nome destinazione"},
{"CLUSTER_NAME","Nome cluster"},
{"NAME","Nome"},
{"TARGET_TYPE","Tipo di destinazione"},
{"METRIC_NAME","Metrica"},
{"METRIC_COLLECTION_ERROR_MESSAGE","Messaggio"},
{"METRIC_COLLECTION_ERROR_HEADER","Errori di raccolta metriche della memoria"},
{"COLLECTION_TIMESTAMP","Indicatore orario raccolta"},
{"ERROR_INST_PROCESSING","Errore di strumentazione: strumentazione delle metriche della memoria dell\'host non riuscita."},
{"ERROR_INST_MAPPING","Errore di strumentazione: mapping dell\'\'entit\u00E0 di memorizzazione {0} non riuscito. Il report sulla memoria potrebbe risultare inaccurato."},
{"ERROR_INST_INVALID_SIZE","Errore di strumentazione: errore nei valori in byte per dimensione, memoria utilizzata e memoria libera sottoposti a strumentazione per l\'\'entit\u00E0 di memorizzazione {0}"},
{"ERROR_INST_NO_GID","Errore di strumentazione: generazione di un GUID per {0} non riuscita. Il calcolo della memoria condivisa potrebbe risultare inaccurato."},
{"ERROR_INST_NO_TARGET_ID","Errore di strumentazione: recupero tramite fetch di nome host o target_guid EM non riuscito per la destinazione host."},
{"ACTION_INST_CHECK_AGENT_LOG","Controllare il messaggio di errore dettagliato nel log degli errori di EM Agent."},
{"ACTION_INST_RESOLV_ISSUE","I passi seguenti possono facilitare la risoluzione del problema (a) Controllare il messaggio di errore dettagliato nel log degli errori della raccolta delle metriche (b) Controllare la presenza di configurazione di memoria non pi\u00F9 valida sull\'host (c) Aggiornare le metriche della memoria di questo host. Se il problema persiste per pi\u00F9 di due giorni, contattare il Supporto Oracle."},
{"ERROR_REP_FETCH_NFS_DATA","Errore durante il recupero tramite fetch dei dati sulla memoria NFS {0}"},
{"ERROR_REP_PROC_NFS_FS","Errore durante il calcolo della memoria fornita dal file system NFS {0}"},
{"ERROR_REP_PROC_NFS","Errore durante il calcolo della memoria fornita dall\'\'NFS {0}"},
{"ERROR_REP_PROC_DB_ENTITY","Errore durante il calcolo della memoria allocata all\'\'entit\u00E0 di memorizzazione di database {0} per {1}"},
{"ERROR_REP_PROC_DB","Errore durante il calcolo della memoria allocata al database {0}"},
{"ERROR_REP_GET_DB_TARGETS","Errore durante il recupero delle destinazioni database per l\'\'host {0}"},
{"ERROR_REP_GET_DB_ENTITY","Errore durante il recupero delle entit\u00E0 di memoria del sistema operativo per la destinazione {0}"},
{"ERROR_REP_TGT_NOT_MNTRD","Server NFS {0} non controllato da Oracle Enterprise Manager. Il calcolo della memoria condivisa potrebbe risultare inaccurato."},
{"ERROR_REP_INST_MAPPING","Errore di strumentazione: mapping dell\'\'entit\u00E0 di memorizzazione {0} {1} non riuscito sui dati sulla memoria dell\'\'host"},
{"ERROR_REP_INST_MULT_MATCH","Errore di strumentazione: pi\u00F9 corrispondenze di {0} per {1}"},
{"ERROR_REP_DATA_MULT_MATCH","Errore dei dati: pi\u00F9 {0} trovati per {1}"},
{"ERROR_REP_DATA_NOT_FOUND","Errore dei dati: nessun {0} trovato per {1}"},
{"ERROR_REP_DATA_MISSING","Errore dei dati: i dati {0} previsti non includono {1}"},
{"ERROR_REP_COLL_NO_METRICS","Errore di raccolta: {0} non trovato per {1}"},
{"ERROR_REP_COLL_METR_COL_NULL","Errore di raccolta: {0} \u00E8 nullo per {1} per {2}"},
{"ERROR_REP_NFS_NO_FILESYSTEM","File system {0} non trovato nella lista di file system esportati dal server NFS {1}. Il report sulla memoria potrebbe risultare inaccurato."},
{"ERROR_REP_UPD_NFS_GID","Errore durante l\'\'aggiornamento del GUID per il file system NFS {0}"},
{"ERROR_REP_UPD_DB_QFLG","Errore durante il contrassegno di {0} come allocata a {1}"},
{"ERROR_REP_NFS_TGT_UNSUP","La destinazione NFS di tipo {0} non \u00E8 supportata per il file system {1}; ci\u00F2 potrebbe portare a inesattezze nel report sulla memoria."},
{"ERROR_REP_FETCH_FILESYSTEMS","Errore durante il recupero tramite fetch dei file system esportati per il server NFS {0}"},

// Action messages.
{"ACTION_REP_ORACLE_SUPPORT","Contattare il Supporto Oracle per la risoluzione del problema."},
{"ACTION_REP_CONF_VALUE_UNIQUE","Assicurarsi dell\'\'univocit\u00E0 di {0} per {1}"},
{"ACTION_REP_COLL_NFS_HOST","Le seguenti azioni potrebbero risolvere il problema. (a) Assicurarsi che non ci siano errori nella raccolta delle metriche per l\'\'host server NFS {0} e questo host {1}. (b) Assicurarsi che non ci sia un backlog del loader nel repository di gestione. (c) Eseguire l\'\'operazione di aggiornamento dei dettagli della memoria sull\'\'host server NFS {0} e questo host {2}"},
{"ACTION_REP_COLL_NETAP","Assicurarsi che non ci siano problemi nella raccolta delle metriche per il Filer Netapp {0} e che non ci sia un backlog del loader nel repository di gestione. Risolti questi problemi, l\'\'errore deve scomparire in meno di un\'\'ora."},
{"ACTION_REP_COLL_DATABASE","Le seguenti azioni potrebbero risolvere il problema. (a) Assicurarsi che non ci siano errori nella raccolta delle metriche per {0} e questo host {1}. (b) Assicurarsi che non ci sia un backlog del loader nel repository di gestione. (c) Se l\'\'indicatore orario dell\'\'ultima raccolta della configurazione di database per {0} \u00E8 successivo a quello per la raccolta della memoria visualizzato in questa pagina, potrebbe essere utile eseguire un aggiornamento della memoria sull\'\'host {1} per risolvere il problema."},
{"ACTION_REP_NFS_SVR_TGT_NMNTRD","Controllare {0} con Oracle Enterprise Manager. Se viene gi\u00E0 controllato da oltre un giorno, le seguenti azioni potrebbero facilitare la risoluzione del problema. (a) Assicurarsi che non ci siano errori nella raccolta delle metriche per {0} e questo host {1}. (b) Assicurarsi che non ci sia un backlog del loader nel repository di gestione. (c) Se il server NFS {0} \u00E8 un host, eseguire le operazioni di aggiornamento della configurazione host e della memoria su {0}. (d) Eseguire l\'\'operazione di aggiornamento della memoria dell\'\'host su {1}. Contattare il Supporto Oracle se il problema persiste per pi\u00F9 di due giorni."},

{"_BLOCKSPECIAL","Blocco"},
{"_CHARACTERSPECIAL","Carattere"},



{"GROUP_ALLOCATION_SUMMARY_BY_HOST","Riepilogo fornitura per host"},
{"GROUP_ALLOCATED_STORAGE_USAGE_BY_HOST","Riepilogo consumo per host"},
{"GROUP_BEING_REFRESHED_MESSAGE","Un job \u00E8 stato sottomesso per aggiornare le informazioni sulla memoria per tutti i membri del gruppo. Fare clic sul collegamento riportato di seguito per visualizzare lo stato del job. Una volta completato il job, fare clic sul pulsante Aggiorna del browser per visualizzare le informazioni sulla memoria pi\u00F9 recenti."},
{"GROUP_ALREADY_BEING_REFRESHED_MESSAGE","In precedenza \u00E8 stato sottomesso un job \"{0}\" per aggiornare la memoria della destinazione {1}. Controllare lo stato del job nella pagina \'\'Attivit\u00E0 del job\'\' nella scheda \'\'Job\'\'. Ritornare a questa pagina per visualizzare i dati pi\u00F9 recenti dopo il completamento del job. Lo stato corrente del job \u00E8 {2}."},
{"CONFIRM_ENABLE_HISTORY_TEXT","La raccolta della cronologia della memoria di questa destinazione \u00E8 disabilitata. L\'abilitazione della cronologia della memoria per la destinazione pu\u00F2 consumare molte risorse del database. La quantit\u00E0 di risorse di database utilizzate per calcolare i dati della cronologia dipende principalmente dal numero di host associati a questa destinazione e dalla quantit\u00E0 di dati sulla memoria associati agli host. Per abilitare la raccolta della cronologia della memoria di questa destinazione, scegliere S\u00EC. In caso contrario, scegliere No."},
{"CONFIRM_DISABLE_HISTORY_TEXT","La raccolta della cronologia della memoria di questa destinazione \u00E8 abilitata. Per disabilitare la raccolta della cronologia della memoria di questa destinazione, scegliere S\u00EC. In caso contrario, scegliere No."},
{"CONFIRMATION","Conferma"},
{"CLICK_TO_VIEW_HISTORY","Fare clic per visualizzare la cronologia della memoria."},
{"HISTORY_NOT_ENABLED","Le informazioni sulla cronologia della memoria per {0} non sono disponibili perch\u00E9 non sono state abilitate."},
{"CONFIRM_STORAGE_HISTORY_ENABLED_MESSAGE","Il calcolo della cronologia della memoria di {0} \u00E8 stato abilitato."},
{"CONFIRM_STORAGE_HISTORY_DISABLED_MESSAGE","Il calcolo della cronologia della memoria di {0} \u00E8 stato disabilitato. I dati precedenti della cronologia non verranno influenzati da questa azione."},
{"HOSTS_WITH_MISSING_SNAPSHOTS","Host con dati sulla memoria mancanti"},
{"HOSTS_WITH_NO_STORAGE_COLLECTION_DEFINED","Host senza raccolta di dati sulla memoria definita"},
{"HOSTS_WITH_DISABLED_COLLECTIONS","Host con raccolta di dati sulla memoria disabilitata"},
{"DATA_COLLECTION_AND_COMPUTATION_ERRORS","Errori di raccolta metriche della memoria e problemi di mapping"},


//error/information message
{"HOST_STORAGE_NOT_AVAILABLE_ERROR_MSG","I dettagli della memoria non sono disponibili per questo host. Ci\u00F2 potrebbe essere dovuto a una versione precedente dell\'agente installata sull\'host o al fatto che questa funzione non \u00E8 supportata nel sistema operativo dell\'host."},
{"HOST_STORAGE_COLLECTION_DISABLED_ERROR_MSG","I dettagli della memoria non sono disponibili poich\u00E9 la raccolta dei dati sulla memoria (nome raccolta: host_storage) \u00E8 stata disabilitata."},
{"HOST_STORAGE_STALE_NO_COLLECTION_ERROR_MSG","Le informazioni sulla memoria di questo host potrebbero essere obsolete poich\u00E9 la raccolta dei dati sulla memoria (host_storage) di questo host non esiste pi\u00F9."},
{"HOST_STORAGE_STALE_COLLECTION_DISABLED_ERROR_MSG","Le informazioni sulla memoria di questo host potrebbero essere obsolete poich\u00E9 la raccolta dei dati sulla memoria (host_storage) di questo host \u00E8 stata disabilitata."},
{"GROUP_STORAGE_NOT_AVAILABLE_ERROR_MSG","I dati sulla memoria di questa destinazione non sono disponibili perch\u00E9 nessuno degli host in questa destinazione supporta la raccolta di dati della memoria. Ci\u00F2 potrebbe essere dovuto a una versione precedente dell\'agente installata su questi host o al fatto che questa funzione non \u00E8 supportata nel sistema operativo degli host."},
{"GROUP_STORAGE_COLLECTION_DISABLED_ERROR_MSG","I dati sulla memoria di questa destinazione non sono disponibili poich\u00E9 per nessuno degli host di questa destinazione \u00E8 abilitata la raccolta dei dati sulla memoria (host_storage). "},
{"HOST_STORAGE_DATA_NOT_YET_AVAILABLE_MSG","I dati sulla memoria di questa destinazione non sono disponibili al momento. Fare clic su \'Errori correlati\' per visualizzare gli errori correnti. Fare clic su \'Aggiorna\' per recuperare nuovamente i dati sulla memoria."},
{"GROUP_STORAGE_DATA_NOT_YET_AVAILABLE_MSG","I dati sulla memoria di questa destinazione non sono disponibili al momento. Fare clic su \'Errori correlati\' per visualizzare gli errori correnti. Fare clic su \'Sottometti job di aggiornamento\' per recuperare nuovamente i dati sulla memoria."},

//instruction message
{"GROUP_UI_INSTRUCTION_TEXT","Questa pagina visualizza i dettagli della memoria degli host membro e degli host associati alle destinazioni membro di questa destinazione. Informazioni su sovraccarico non disponibili per dischi e NFS scrivibile."},
{"GROUP_STORAGE_HISTORY_IS_DISABLED_MESSAGE","La cronologia della memoria di questa destinazione \u00E8 disabilitata, di conseguenza \u00E8 possibile che si stiano visualizzando dati obsoleti della cronologia."},
{"RELATED_ERROR_INSTRUCTION_TEXT"," Si sono verificati alcuni errori durante la raccolta dei dati"},
{"STORAGE_HISTORY_NOT_APPLICABLE_MESSAGE"," La cronologia della memoria non \u00E8 applicabile a questo tipo di destinazione."},

//Disk and Partition Storage Clause
{"STORAGE_DISK_ALL","Tutti"},
{"STORAGE_DISK_DISK","Disco"},
{"STORAGE_DISK_PARTITION","Partizione disco"},

//Agent warning messages
{"DISK_LIMIT_ERR","Il numero di dischi monitorati supera il limite superiore specificato nel file di configurazione. Configurare il file $ORACLE_HOME/sysman/emd/emagent_storage.config in modo da elencare solo i dischi da monitorare."},
{"FILESYSTEM_LIMIT_ERR","Il numero di file system monitorati supera il limite superiore specificato nel file di configurazione. Configurare il file $ORACLE_HOME/sysman/emd/emagent_storage.config in modo da elencare solo i file system da monitorare."},
{"VOLUME_LIMIT_ERR","Il numero di volumi monitorati supera il limite superiore specificato nel file di configurazione. Configurare il file $ORACLE_HOME/sysman/emd/emagent_storage.config in modo da elencare solo i volumi da monitorare."},
{"NMHS_ERR","L\'utente non dispone del privilegio necessario per l\'esecuzione dello strumento NMHS. Eseguire lo script $AGENT_HOME/sysman/admin/scripts/setupnmhs per concedere il privilegio all\'utente."},
{"OS_SUPPORT_ERR","Il sistema operativo non \u00E8 supportato dal modulo della memoria host."}

};
 
}
