/*
 * Supplies Italian display text for the ECM screens, looked up by string key: general terms, menu
 * items and dashboard titles, host configuration labels, patch and release-table job messages, SQL
 * query tool messages, and job-scheduling errors and confirmations. The class only exposes one
 * static two-column table through the standard ListResourceBundle hook, and the JDK
 * resource-bundle machinery does the rest. That machinery calls getContents, builds a key-to-value
 * map from the rows, and answers getString and getObject lookups from that map. Several values
 * carry {0} or {1} placeholders. Some values are sentence fragments with leading or trailing
 * spaces, which read correctly only when joined in order with other entries.
 */
package oracle.sysman.eml.ecm.util;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for an Italian locale because the _it suffix follows
 * the base name EcmResourceBundle. A key that is not listed here is passed on to the parent bundle
 * in the chain that getBundle built. If no bundle in the chain has the key, getString throws
 * MissingResourceException. Keys must therefore match the base bundle's keys exactly, including
 * case, or the Italian text is skipped and the fallback text is shown instead.
 */
public class EcmResourceBundle_it extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this, rather than ordinary callers, the first time a key is looked
     * up or the keys are enumerated. The rows it returns become the bundle's whole lookup map, so
     * this method decides every key and value the bundle can serve.
     */
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy, so every instance of this bundle
        // reads the same rows. ListResourceBundle copies the rows into its own map once, on first
        // use. Edits made to the array after that load are not seen by that bundle instance.
        return contents;
    }
    /**
     * Each row is {key, value}. The key must be a non-null String and the value non-null, or
     * ListResourceBundle throws ClassCastException or NullPointerException while loading. If a key
     * repeats, the later row wins. Under java.text.MessageFormat, ERR_INVDATETIME formatted with
     * the ERRPREFIX text as argument gives "Errore: Fornire data e ora valide.". The doubled
     * apostrophe in PDL_DATA_PARSE_ERROR prints as one, giving "Errore durante l'analisi dei dati
     * patch.". The value "" + " di " is a compile-time constant equal to " di ". UNIMPL_DEST holds
     * a path, not display text.
     */
    final static Object[][] contents = new Object[][] {
        
        // ECM terms
 {"ECM_YES", "Sì"},
 {"ECM_NO", "No"},
 {"ECM_OK", "OK"},
 {"ECM_FUNCTIONS","Generale"},
 {"ECM_JOBSUMMARY","Summary di job"},
 {"ECM_PATCHCACHE","Cache patch"},
 {"ECM_PATCHCACHEADD", "Aggiungi file patch alla cache patch"},
 {"ECM_ADDLIBCOMPONENT","Crea componente aggiornamento software Oracle"},
 {"ECM_VIEWPATCHDETAILS","Visualizza dettagli patch: {0}"},
 {"ECM_PATCHREADME","Readme patch"},
 {"ECM_HISTORYOSCOMP", "Cronologia dei package"},
 {"ECM_HISTORYOSKERNEL", "Cronologia delle proprietà del sistema operativo"},
 {"ECM_HISTORYOSPATCHES", "Cronologia delle patch"},
 {"ECM_HISTORYFILESYSTEMS", "Cronologia dei file system"},
 {"ECM_HISTORYHOSTCONFIG", "Cronologia delle configurazioni host"},
 {"ECM_OSSUMMARY", "Riepilogo sistema operativo"},
 {"ECM_PROVISIONING", "Provisioning"},
 {"ECM_ERROR", "Errore"},
 {"ECM_WARNING", "Avvertenza"},
 {"ECM_INFORMATION", "Informazioni"},

        // Pdk menu items and dashboard titles
 {"FUNC_INTRO_TITLE", "{0} ({1}) - "},
 {"FUNC_INTRO_HDR", "Distribuzioni"},
 {"FUNC_INVENTORY_INSTALL_HDR", "{0}"},
 {"FUNC_INSTALLED_SOFTWARE_LBL", "Database e Application Server"},
 {"FUNC_INSTANCES_LBL", "Destinazioni"},
 {"FUNC_INSTALLATIONS_LBL", "Installazioni"},
 {"FUNC_INVENTORY_TABLE_SUMMARY", "Tabella della configurazione Enterprise del software Oracle installato"},
 {"FUNC_INVENTORY_TABLE_ALTERNATE", "Nessun dato trovato."},
 {"FUNC_CONTENT_HDR", "Panoramica"},
 {"FUNC_CONTENT_TXT","Enterprise Manager mantiene informazioni dettagliate sugli host e i relativi sistemi operativi, nonché sulle installazioni software. La summary table delle distribuzioni fornisce una visualizzazione di alto livello di tali informazioni e consente di esplorarne i dettagli mediante la selezione dei singoli componenti. Queste informazioni sono disponibili anche nella pagina Configurazione di un host. Grazie agli strumenti Distribuzioni, è possibile effettuare le operazioni riportate di seguito. "},

 {"FUNC_BULLET_TXT1", "Eseguire ricerche sulle informazioni dettagliate."},
 {"FUNC_BULLET_TXT2", "Confrontare le informazioni dettagliate di host e database."},
 {"FUNC_BULLET_TXT3", "Cercare patch in Oracle MetaLink e quindi gestirne la distribuzione."},
 {"FUNC_BULLET_TXT4", "Copiare un database o una Oracle home in una posizione alternativa."},
 {"FUNC_BULLET_TXT5", "Gestire il processo di raccolta delle configurazioni."},
 {"FUNC_BULLET_TXT6", "Organizza provisioning e applicazione delle patch mediante le procedure di distribuzione"},


 {"FUNC_INVENTORY_HOSTS_ALL_REFRESHED_MSG1",  "Tutti e "},
 {"FUNC_INVENTORY_HOSTS_REFRESHED_MSG1","" + " di "},
 {"FUNC_INVENTORY_HOSTS_REFRESHED_MSG2", " gli host inclusi."},
 {"FUNC_INVENTORY_HOSTS_NOT_REFRESHED_MSG2", " gli host non inclusi."},
 {"FUNC_INVENTORY_HOSTS_REFRESHED_MSG3", " Aggiornare la configurazione "},
 {"FUNC_INVENTORY_HOSTS_REFRESHED_MSG4", "per includere altri host o per aggiornare l'inventario."},

 {"FUNC_PATCHING_HDR", "Esecuzione patch"},
 {"FUNC_PATCHING_APPLY", "Patch software Oracle"},
 {"FUNC_PATCH_AGENT", "Applica patch su Agent"},
 {"FUNC_PATCHING_CONFIG", "Configurazione della patch"},
 {"FUNC_PATCHING_VIEW", "Visualizza/carica patch"},
 {"FUNC_PATCHING_DEPL_PROCS", "Applicazione delle patch mediante le procedure di distribuzione"},


 {"FUNC_CLONING_HDR", "Duplicazione"},
 {"FUNC_CLONING_HOME", "Duplica Oracle home"},
 {"FUNC_CLONING_INSTANCE", "Copia l'istanza di Application Server*"},


 {"FUNC_INVENTORY_TRACKING_HDR", "Configurazione"},
 {"FUNC_INVENTORY_TRACKING_SEARCH", "Configurazioni di ricerca*"},
 {"FUNC_INVENTORY_TRACKING_CAPTURE", "Recupera snapshot"},
 {"FUNC_INVENTORY_TRACKING_VIEW", "Visualizza lista snapshot"},
 {"FUNC_INVENTORY_TRACKING_COMPARE", "Confronta inventari"},

 {"FUNC_CONFIG_HDR", "Certified Configuration"},
 {"FUNC_CONFIG_CHECK", "Controlla Certified Configuration*"},
 {"FUNC_CONFIG_VIEW", "Visualizza definizioni di Certified Configuration*"},

 {"FUNC_UNIMPL_TXT", "*Non ancora implementata"},

// Pdk Host Inventory Dashboard content
 {"HOST_INVENTORY_TBL_OS_LBL", "Sistema operativo"},
 {"HOST_INVENTORY_TBL_COUNT_LBL", "Conteggio"},
 {"HOST_INVENTORY_TBL_HDR", "Informazioni pagina configurazione host"},
 {"HOST_INVENTORY_TBL_TTL", "Pagina configurazione host"},

 {"HOST_INVENTORY_SUM_TBL_HOSTS_LBL", "Host"},
 {"HOST_INVENTORY_SUM_TBL_HWSUM_LBL", "Riepilogo hardware"},
 {"HOST_INVENTORY_SUM_TBL_OS_DETAIL_LBL", "Dettagli sistema operativo"},
 {"HOST_INVENTORY_SUM_TBL_SW_INSTALLED_LBL", "Software installato"},
 {"HOST_INVENTORY_SUM_TBL_HDR", "Informazioni pagina riepilogo configurazione host"},
 {"HOST_INVENTORY_SUM_TBL_TTL", "Pagina riepilogo configurazione host"},

	// Unimplemented Pdk Receptacles
 {"UNIMPL_DEST", "/console/unimpl"},

	// Patching deployment procedure data loader job (missing credentials, file cannot be downloaded, exception trying to access repository)
 {"PDL_METALINK_AUTH", "Controllo dell'autorizzazione Oracle MetaLink."},
 {"PDL_ENSURE_DOWNLOAD", "Verifica che il file della patch con ID Oracle MetaLink {0} sia stato scaricato."},
 {"PDL_METALINK_AUTH_FAILED", "Autorizzazione Oracle MetaLink non concessa."},
 {"PDL_REP_ACCESS_ERROR", "Eccezione durante il tentativo di accesso al repository. {0}"},
 {"PDL_DATA_PARSE_ERROR", "Errore durante l''analisi dei dati patch. {0}"},
 {"PDL_URL_EXCEPTION", "Problema con l''URL. Controllare le proprietà dell''URL o patch_url per questa patch nel repository. {0}"},
 {"UNEXPECTED_IO_EXCEPTION", "Eccezione I/O imprevista. Impossibile elaborare il flusso di I/O. {0}"},
 {"UNEXPECTED_EXCEPTION", "Eccezione imprevista:  {0}"},
 {"OS_DETAILS", "Dettagli sistema operativo"},
 {"TASKS", "Task"},

	// Release Table Update Job messages for failure scenarios
 {"ARU_DATA_PARSE_ERROR", "Errore durante l''analisi dei dati della tabella di release. {0}"},
 {"ARU_DOWNLOADING_DATA", "Aggiornamento del repository OEM con i dati più recenti della tabella di release da Oracle MetaLink."},
 {"ARU_URL_EXCEPTION", "Problema con l''URL. Controllare le proprietà dell''URL per questi dati della tabella nel repository. {0}"},
 {"ARU_MISSING_CREDENTIALS", "Credenziali Oracle MetaLink errate o mancanti. Fare clic su Impostazione esecuzione patch per impostare i parametri richiesti."},

// SQL Query Tool messages
 {"SQL_NO_QUERY", "Immettere un'istruzione SQL SELECT, quindi fare clic su Cerca per visualizzare i risultati"},
 {"SQL_RESULT", "Risultato"},
 {"SQL_AUTHORIZATION_ERROR", "Errore di autorizzazione"},
 {"SQL_NOT_AUTHORIZED", "Non si è autorizzati ad eseguire tale operazione SQL."},
 {"SQL_DATABASE_ERROR", "Errore database"},

	// messages for scheduling jobs (syntax errors in scheduling, errors during the creation of the job, and confirmation messages)
 {"ERRPREFIX", "Errore:"},
 {"ERRHDR_INVDATE", "Data non valida"},
 {"ERR_INVTIME", "Specificata ora non valida."},
 {"ERR_INVYEAR", "Specificato anno non valido."},
 {"ERR_INVMONTH", "Specificato mese non valido."},
 {"ERR_INVDAY", "Specificato giorno non valido."},
 {"ERR_INVDATETIME", "{0} Fornire data e ora valide."}, //ERRPREFIX
 {"ERR_INVDATE", "{0} Fornire una data valida."}, //ERRPREFIX
 {"ERR_INVDATEFORMAT", "Errore nel formato data. < {0} > non è valido. Utilizzare il formato dd/mm/yyyy"},
 {"ERR_INVTIMEFORMAT", "Errore nel formato ora. < {0} > non è valido. Utilizzare il formato HH:MM:SS AM"},
 {"ERR_DATEFUTURE", "La data specificata deve essere futura. Selezionare una nuova data."},
 {"ERR_NODATE", "Campo data mancante. Fornire una data valida."},
 {"XERR_INVDATEFORMAT", "Errore nel formato data. < {0} > non è valido. {1}"}, //{1} = second part of err_invdateformat
 {"XERR_INVTIMEFORMAT", "Errore nel formato ora. < {0} > non è valido. {1}"}, //{1} = second part of err_invtimeformat


 {"FUNC_CLONING_DATABASE", "Copia database"},
	
 {"HDR_JOBCONFIRM", " è stato sottomesso."},
 {"HDR_JOBCONFHEADER", "Fare clic su Visualizza job per visualizzare lo stato corrente del proprio job {0} nella tabella Job."},
 {"HDR_ROOTSHMSG", "Se si sceglie di non eseguire lo script root.sh nella copia, assicurarsi di eseguirlo su ogni home di destinazione dopo il completamento del job."},
 {"BTN_JOBCONFIRM", "Visualizza job"},
 {"HDR_CONFIRMATION", "Conferma"},
 {"BTN_RETURN", "Ritorna"},

 {"MSGHDR_PAGEINVALID", "Pagina non più valida"},
 {"MSG_PAGEINVALID", "La pagina selezionata non è più valida. Fare clic su OK qui sotto per andare alla pagina Distribuzioni."},

 {"ERRHDR_SCHEDERR", "Errore di pianificazione"},
 {"ERRMSG_SCHEDERR", "Pianificazione del job non riuscita. Riprovare in seguito."},
 {"ERRHDR_SUBMITERR", "Errore di esecuzione del job"},
 {"ERRMSG_SUBMITERR", "Sottomissione del job non riuscita."},

 {"OPT_IMMED", "Immediatamente"},
 {"OPT_LATER", "In seguito"},
 {"LBL_DATE", "Data"},
 {"LBL_TIME", "Ora"},
 {"LBL_AM", "AM"},
 {"LBL_PM", "PM"},
 {"LBL_TIMEZONE", "Fuso orario"},
 {"TIP_DATE", "(esempio: {0})"},
 {"TIMEHOUR_HELP", "Ora"},
 {"TIMEMINUTE_HELP", "Minuto"},
 {"ERRHDR_LOADDATETIME", "Errore di caricamento"},
 {"ERRMSG_LOADDATETIME", "Sì è verificato un errore durante l'inserimento delle informazioni relative alle date della pianificazione."},
 {"ERRHDR_FAILEDSAVE", "Salvataggio dei dati non riuscito"},
 {"ERRMSG_FAILEDSAVE", "Si è verificato un errore durante il salvataggio dei dati della pagina."},
 {"ERRHDR_SETDATE", "Errore di impostazione data"},
 {"ERRMSG_SETDATE", "Impostazione della data della pianificata da sottomettere non riuscita."},
 {"COMP_INSTR_SCHED", "Specificare quando si desidera iniziare il job di confronto. È possibile iniziare ora oppure pianificare una data e un'ora future."},
 {"ERRMSG_UNEXPECTED", "Eccezione durante {0}."},

 {"RefreshFromMetalink_Create_Instruction_Text", "Il repository di Enterprise Manager contiene informazioni su patch e release che risultavano correnti al momento della pubblicazione di Enterprise Manager. Per ricevere notifiche aggiornate o advisory di patch critiche, la Oracle suggerisce di pianificare il job Aggiorna da MetaLink in modo che sia eseguito quotidianamente."},
 {"RefreshFromMetalink_Job_Delete_Warning", "Il repository di Enterprise Manager contiene informazioni su patch e release che risultavano correnti al momento della pubblicazione di Enterprise Manager. Per ricevere notifiche aggiornate o advisory di patch critiche, la Oracle suggerisce di non eliminare il job Aggiorna da MetaLink."},

	
 {"ERRMSG_INVALIDDIR", "Non è una directory valida."},
 {"ERRMSG_NOTEMPFILE", "Impossibile creare il file temporaneo."},

//Patching deployment procedure job types
{"PATCH_LINUX_HOSTS","Patch host Linux"},
{"ECMMSG_ARU_JOB_TYPE_DISPLAY","Aggiorna da MetaLink"},
{"ECMMSG_PATCH_JOB_TYPE_DISPLAY","Applica patch su Agent"},

//Host Configuration page - to display DB installation for Patchset job.
{"DB_INSTALLATION_LBL","Installazione database"},
	
//Labeling text in ARU component.
{"PATCHED_LBL","Con patch applicata"},
{"ARU_DLOAD_CS_PATCHES","Scarica gruppi di criteri"}       
    };
}
