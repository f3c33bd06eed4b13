/*
 * Supplies Italian text for the load balancer switch screens as a table of key/value pairs that
 * the standard Java resource bundle lookup serves by key. ResourceBundle.getBundle picks this
 * class for an Italian locale because of the _it suffix on the base name. ListResourceBundle turns
 * the table into a hash map the first time a key is asked for. Callers then read strings with
 * getString or getObject. A key that is not listed here falls through to the parent bundle chain,
 * and if no bundle in that chain has it, a MissingResourceException is thrown. Some values are
 * MessageFormat patterns with {0}-style slots that the caller fills in after the lookup.
 */
package oracle.sysman.eml.rsc.target.slb;

import java.util.ListResourceBundle;

/**
 * Each row of the table is a two-element array holding the key first and the translated value
 * second. Every key and value here is a String literal, so getString works for any key without a
 * ClassCastException. Keys are matched exactly and case-sensitively, so Delete and delete are
 * separate entries. When a key is listed more than once, ListResourceBundle keeps the last row,
 * because it puts rows into its map in order. For example, adminPassword resolves to "Password
 * amministratore" without the trailing spaces of its earlier row, and NAME resolves to "Nome".
 */
public class SLBBundle_it extends ListResourceBundle implements SLBBundleID {
    /**
     * ListResourceBundle calls this when it builds its lookup map. That happens lazily, on the
     * first getObject or key enumeration for this instance, not on every lookup. A row with a null
     * key or value makes that build throw NullPointerException, so every new row needs both parts.
     * Values with doubled apostrophes, such as PHYSICAL_INTERFACE_KEY, are meant for
     * MessageFormat. Formatting "{0} per l''interfaccia {1}" with "Stato" and "eth1" gives "Stato
     * per l'interfaccia eth1". A single apostrophe in such a pattern would instead start a quoted
     * span and hide the slots after it.
     */
    public Object[][] getContents() {
        // Returns the one static array shared by every instance, not a fresh copy, so the rows are
        // fixed once the class is loaded. Java string escapes are resolved in the values. The
        // doubled backslash in chooseFileName becomes a single backslash, as in A:\App.ss. Each \"
        // becomes a plain quotation mark inside values such as IntervalTip, and each \n in
        // AdaptConfiguredSwitchClickMessage becomes a line break. HTML tags such as <P> and <BR>
        // in welcomeMessage are returned unchanged, and how they are rendered is left to the
        // caller.
        return contents;
    }
    

    // Key abbreviations: CRE = Create, S = Set, E = Enable, VIR = Virtual
    static final Object[][] contents = {
        // Begin translatable
        {"slb_name","Nome"},
        {"slb_ipAddress","Indirizzo IP"},
        {"slb_host","Indirizzo IP/Host"},
        {"slb_dns_ipAddress_1","Indirizzo server DNS primario"},
        {"slb_dns_ipAddress_2","Indirizzo server DNS secondario"},
        {"slb_domain_name","Nome dominio completamente qualificato"},
        {"slb_gw_ipAddress_1","Indirizzo IP gateway 1"},
        {"slbIpInterface","Interfacce IP"},
        {"slb_intf_ipaddress","Indirizzo IP"},
        {"slb_intf_mask","Subnet mask"},
        {"slb_intf_broadcast","Indirizzo trasmissione"},
        {"slb_intf_vlan","VLAN"},
               
        {"vendor","Fornitore"},
        {"model","Modello"},
        {"sw_ver","Versione software"},
               
        {"site_name","Nome"},
        {"site_ipAddress","Indirizzo IP server virtuale"},
        {"site_domain","Nome dominio"},
               
        {"service_name","Nome host"},
        {"service_port","Porta"},
        {"service_type","Tipo"},
        

        {"Start","Avvia"},
        {"Stop","Arresta"},
        {"Create","Crea"},
        {"Add","Aggiungi"},
        {"AddConf","Aggiungi e configura un nuovo Load Balancer Switch"},
        {"AdaptConf","Aggiungi un Load Balancer Switch configurato"},
        {"Delete","Elimina"},
        {"Remove","Rimuovi"},
        {"Modify","Modifica"},
        {"Type","Tipo"},
        {"Apply","Applica"},
        {"Enable","Abilita"},
        {"Enabled","Abilitato"},
        {"Disable","Disabilita"},
        {"Disabled","Disabilitato"},

        {"OK","OK"},
        {"Cancel","Annulla"},
        {"Next","Avanti"},
        {"TestSerial","Test connessione seriale"},
        {"Back","Indietro"},
        {"Submit","Sottometti"},
        {"Set","Imposta"},
        {"Edit","Modifica"},
        {"Reorder","Riordina"},
        {"Go","Vai"},

        {"Cookie","Cookie"},
        {"SSLSid","ID sessione SSL"},
        {"ClientIP","IP client"},
        {"Passive","Cookie passivo"},
        {"Insert","Inserisci cookie"},
        {"Rewrite","Riscrivi cookie"},
        {"DisablePersistence","Disabilita persistenza"},
        {"ChooseMode","Selezionare la modalità di persistenza. L'impostazione corrente è selezionata di seguito."},
        {"Timeout","Timeout"},
        {"Note","Ignorare i campi Offset hash e Lunghezza hash se non si desidera utilizzare la modalità hash."},
        // Dialogs
        {"URLCookie","Cerca cookie nell'URL"},
        {"CookieName","Nome cookie"},
        {"StartOffset","Offset hash"},
        {"HashLength", "Lunghezza hash"},
        {"ExpirationTime","Periodo di scadenza: "},
        {"Days","Giorni"},
        {"Hours","Ore"},
        {"Minutes","Minuti"},
        {"Seconds","Secondi"},
        {"HMS","Ore/Minuti/Secondi"},
        // Dialog Titles
        {"modifyPersistence","Modifica proprietà di persistenza"},
        {"modifyPersistenceResult","Risultato modifica persistenza"},

        // Dialog Messages
        {"TIMEOUT_ERROR", "È necessario specificare un valore di timeout positivo"},
        {"MODIFY_PERSISTENCE_ERROR", "Modifica delle proprietà di persistenza non riuscita. Errore: "},
        {"MODIFY_PERSISTENCE_SUCCESS", "Modifica delle proprietà di persistenza completata"},
        {"COOKIE_NAME_ERROR", "È necessario specificare il nome del cookie"},
        {"START_OFFSET_ERROR", "È necessario specificare un valore non negativo per Offset hash"},
        {"HASH_LENGTH_ERROR", "È necessario specificare un valore positivo per Lunghezza hash"},
        {"EXPIRATION_ERROR", "È necessario immettere un valore di scadenza non negativo"},
        {"POSITIVE_ERROR", "È necessario immettere un valore positivo"},
        {"NON_NEGATIVE_ERROR", "È necessario immettere un valore non negativo"},
        // end Dialogs

        // Add content rule confirm dialog        
        {"EMPTY_RULES_TABLE", "Nessuna regola di contenuto trovata"},
        {"ERROR_RULES_TABLE", "Errore di recupero delle regole di contenuto: "},
        {"EMPTY_POOLS_TABLE", "Nessun gruppo di server trovato"},
        // end Add content rules

        // Delete content rule confirm/result dialog        
        {"DELETE_RULE_CONFIRM", " Regola di contenuto verrà eliminata"},
        {"DELETE_RULE_SUCCESS", "Eliminazione della regola di contenuto completata"},
        {"DELETE_RULE_ERROR", "Eliminazione della regola di contenuto non riuscita. Errore: "},
        {"DeleteRule", "Elimina regola di contenuto"},
        {"deleteRuleResult", "Risultato eliminazione regola di contenuto"},
        // end Delete content rules
        
        // Add content rule    
        {"RULE_NAME_ERROR", "È necessario specificare il nome della regola di contenuto"},
        {"RULE_DESC_ERROR", "È necessario specificare la descrizione della regola di contenuto"},
        {"RULE_EXISTS_ERROR", " - regola di contenuto già esistente. Eliminare la regola di contenuto esistente per crearne una nuova con lo stesso nome. Fare clic su Indietro per creare una regola di contenuto con un altro nome."},
        {"addRuleResult", "Risultato creazione regola di contenuto"},
        {"ADD_RULE_ERROR", "Creazione della regola di contenuto non riuscita. Errore: "},
        {"ADD_RULE_SUCCESS", "Creazione della regola di contenuto completata"},
        {"addRule", "Crea regola di contenuto"},
        // edit content rule
        {"editRule", "Modifica regola di contenuto"},
        {"editRuleResult", "Risultato modifica regola di contenuto"},
        {"EDIT_RULE_ERROR", "Modifica della regola di contenuto non riuscita. Errore: "},
        {"EDIT_RULE_SUCCESS", "Modifica della regola di contenuto completata"},
        // end content rule
        
        // delete url filtering
        {"EMPTY_URL_TABLE", "Nessuna stringa di filtro URL trovata"},        
        {"DELETE_URL_CONFIRM", " - stringa di filtro URL verrà eliminata"},
        {"DELETE_URL_SUCCESS", "Eliminazione della stringa di filtro URL completata"},
        {"DELETE_URL_ERROR", "Eliminazione della stringa di filtro URL non riuscita. Errore: "},
        {"DeleteUrlFiltering", "Elimina stringa di filtro URL"},
        {"deleteUrlFilteringResult", "Risultato eliminazione stringa di filtro URL"},
        
        // add url filtering
        {"URL_STRING_ERROR", "È necessario specificare la stringa di filtro URL"},
        {"addUrlFiltering", "Crea stringa di filtro URL"},
        {"ADD_URL_RESULT", "Risultato creazione stringa di filtro URL"},
        {"ADD_URL_ERROR", "Creazione della stringa di filtro URL non riuscita. Errore: "},
        {"ADD_URL_SUCCESS", "Creazione della stringa di filtro URL completata."},
        // edit url filtering
        {"editUrlFiltering", "Modifica stringa di filtro URL"},
        {"EDIT_URL_RESULT", "Risultato modifica stringa di filtro URL"},
        {"EDIT_URL_SUCCESS", "Modifica della stringa di filtro URL completata"},
        {"EDIT_URL_ERROR", "Modifica della stringa di filtro URL non riuscita. Errore: "},
        // reorder url filtering
        {"reorderUrlFiltering", "Riordina stringhe di filtro URL"},
        {"REORDER_URL_RESULT", "Risultato riordinamento stringhe di filtro URL"},
        {"REORDER_URL_SUCCESS", "Riordinamento delle stringhe di filtro URL completato"},
        {"REORDER_URL_ERROR", "Riordinamento delle stringhe di filtro URL non riuscito. Errore: "},
        {"URL_EXISTS_ERROR", " - stringa di filtro URL già esistente. Fare clic su Indietro per modificare la stringa."},
        {"URL_MAX_ERROR", " Impossibile avere più di 32 stringhe di filtro URL"},
        // end url filtering

	// Health Check information
        {"TCPHealthCheck","Per impostazione predefinita, il controllo dello stato TCP verrà configurato su ogni server reale da aggiungere"},
        {"modifyHealthCheck","Modifica proprietà di controllo dello stato"},
        {"modifyHealthCheckResult","Modifica risultato delle proprietà di controllo dello stato"},
        {"ChooseHealthCheckMode","Selezionare il metodo di controllo dello stato. L'impostazione del controllo dello stato corrente è selezionata di seguito. La nuova selezione verrà applicata a tutti i server reali appartenenti a questo gruppo di server."},
        {"healthCheckType", "Tipo di controllo dello stato"},
        {"TCP", "TCP"},
        {"HTTP", "HTTP"},
        {"Interval", "Intervallo"},
        {"IntervalTip", "Intervallo di controllo dello stato in secondi. \"0\" indica la disabilitazione del controllo dello stato."},
        {"Retry", "Riprova"},
        {"SendString", "Stringa di invio"},
        {"ReceiveRule", "Regola di ricezione"},
        {"UserName", "Nome utente"},
        {"Password", "Password"},
        {"FileName", "Nome file"},
        {"MODIFY_HEALTHCHECK_ERROR", "Modifica proprietà di controllo dello stato non riuscita. Errore: "},
        {"MODIFY_HEALTHCHECK_SUCCESS", "Modifica proprietà di controllo dello stato completata"},

        // SLB wizard step names
        {"chooseFileText","Scegli file config"},
        {"confirmationText","Conferma"},
        {"initParamsText","Specifica parametri"},
        {"chooseFileDetailText","Scegli file di configurazione"},
        {"chooseOptionsText","Cambia parametri predefiniti"},
        {"chooseFileInstruction","Scegliere il file di configurazione di input per la configurazione del Load Balancer Switch. Questo file viene generato dall'assistente alla configurazione dei servizi."},
        {"chooseFileFieldText","Seleziona nome file: "},
        {"chooseFileName","A:\\App.ss"},

        {"slbInitLog","Log attività"},
        {"resultLog","Risultato configurazione iniziale"},
        {"preConfigHeader","Configurazione preliminare"},
        {"confirmationHeader", "Conferma"},

        {"preConfig","Assicurarsi che vengano eseguiti i passi riportati di seguito."},
        {"preConfig2","Il management server è attivo e in esecuzione."},
        {"preConfig3","La connessione seriale è stata stabilita."},
        {"preConfig4","L'uplink di rete è attivo sulla porta uplink o sulla porta 9."},
        {"preConfig5","Vi è una connessione alla rete fisica tra il Load Balancer Switch e i seguenti server:"},

        {"swConfig1","Confermare le impostazioni di configurazione del software del Load Balancer Switch:"},
        {"swConfig2","Il Load Balancer Switch verrà avviato con la nuova versione immagine alla successiva reimpostazione."},
        {"defaultParameter","Verranno cambiati i valori predefiniti per i parametri riportati di seguito. Fornire nuovi valori."},
        {"adminPassword","Password amministratore  "},
        {"adminPasswordConfirm","Reimmettere la password  "},
        {"SNMPRead","Stringa comunità di lettura SNMP  "},
        {"SNMPReadConfirm","Reimmettere la stringa  "},
        {"SNMPWrite","Stringa comunità di scrittura SNMP  "},
        
        {"SLBInitialConfig", "Configurazione iniziale"},

        
        {"SNMPWriteConfirm","Reimmettere la stringa  "},
        {"progressText1","Attendere.............."},
        {"progressText2","Configurazione del Load Balancer Switch in corso. L'operazione potrebbe richiedere alcuni secondi."},
        {"progressHeader","Stato di avanzamento"},
        {"urlFilteringStr","Specificare le stringhe di filtro URL da inviare direttamente agli application server. Gli URL contenenti tali stringhe non verranno inviati ai cache server."},
        {"urlFilteringStrAdd","Specificare le stringhe di filtro URL da creare"},
        {"urlFilteringStrEdit","Modificare la stringa di filtro URL di seguito"},
        {"urlFilteringStrReorder","Riordinare la stringa di filtro URL di seguito"},
        {"urlStrIndex","Indice stringhe di filtro URL"},
        {"urlStr","Stringa di filtro URL"},

        {"ruleName","Nome regola di contenuto"},
        {"ruleDesc","Descrizione regola di contenuto"},

        {"page1"," Interfaccia IP "},
        {"page2"," Amministrazione "},
        {"page3","  Server virtuale  "},
        {"page4","  Server  "},
        {"page5","  Conferma  "},

        {"page1Header","Parametri interfaccia IP"},
        {"page2Header","Parametri amministrazione"},
        {"page3Header","Parametri server virtuale"},
        {"page4Header","Server"},
        {"page5Header","Riepilogo e conferma"},

        {"IPParameters","Fornire le seguenti informazioni sull'interfaccia IP. I campi con un asterisco (*) sono obbligatori."},
        {"defaultVirtualParameter","Fornire le informazioni sul server virtuale."},
        {"siteInstruction","Fornire le seguenti informazioni sul server virtuale."},
        {"serviceInstruction","Fornire le informazioni sul servizio"},
        {"serversInstruction","Specificare gli application server e i cache server inclusi in questo server virtuale"},

        // confirmation page:
        {"confirmSiteCreate","Riesaminare le seguenti informazioni e fare clic su Sottometti per creare un server virtuale: "},
        {"confirmSiteEnable","Si è certi di voler abilitare il seguente o i seguenti server virtuali: "},
        {"confirmSiteDisable","Si è certi di voler disabilitare il seguente o i seguenti server virtuali: "},
        {"confirmSiteStart","Si è certi di voler avviare il seguente o i seguenti server virtuali: "},
        {"confirmSiteStop","Si è certi di voler arrestare il seguente o i seguenti server virtuali: "},
        {"confirmSiteDelete","Si è certi di voler eliminare il seguente o i seguenti server virtuali: "},
        {"confirmServiceDelete","Si è certi di voler eliminare il seguente o i seguenti servizi: "},
        {"confirmServiceCreate","Riesaminare le seguenti informazioni e fare clic su Sottometti per creare un servizio: "},
        {"confirmServerCreate","Riesaminare le seguenti informazioni e fare clic su Sottometti per aggiungere uno o più server: "},
        {"confirmResetImage","Si è certi di voler cambiare l'immagine software per l'avvio successivo in: "},
        {"confirmResetConfig","Si è certi di voler cambiare il blocco di configurazione per l'avvio successivo in: "},
        {"confirmResetSwitch","Si è certi di voler reimpostare il Load Balancer Switch ora."},
        {"confirmDeleteUrlstr","Si è certi di voler eliminare la stringa URL: "},
        {"confirmAddUrlstr","Si è certi di voler aggiungere la stringa URL: "},
        {"confirmEditUrlstr","Si è certi di voler modificare la stringa URL: "},
        {"confirmReorderUrlstr","Si è certi di voler riordinare la stringa URL? "},
        {"confirmAddAppServer",  "Si è certi di voler aggiungere l'application server per il gruppo di server "},
        {"confirmAddCacheServer","Si è certi di voler aggiungere il cache server per il gruppo di server "},
        {"confirmModAppServer",  "Si è certi di voler modificare l'application server per il gruppo di server "},
        {"confirmModCacheServer","Si è certi di voler modificare il cache server per il gruppo di server "},
        {"confirmStartAppServer",  "Si è certi di voler avviare l'application server per il gruppo di server "},
        {"confirmStartCacheServer","Si è certi di voler avviare il cache server per il gruppo di server "},
        {"confirmStopAppServer",  "Si è certi di voler arrestare l'application server per il gruppo di server "},
        {"confirmStopCacheServer","Si è certi di voler arrestare il cache server per il gruppo di server "},
        {"confirmDeleteAppServer",  "Si è certi di voler eliminare l'application server per il gruppo di server "},
        {"confirmDeleteClusterServer",  "Si è certi di voler eliminare il cluster e il relativo o i relativi application server per il gruppo di server "},
        {"confirmDeleteCacheServer","Si è certi di voler eliminare il cache server per il gruppo di server "},
        {"confirmSyncCluster","Si è certi di voler sincronizzare i membri del cluster: "},
        {"confirmAddIPInterface","Si è certi di voler aggiungere l'interfaccia IP: "},
        {"confirmDeleteIPInterface","Si è certi di voler eliminare l'interfaccia IP: "},
        {"confirmDeleteSLB","Si è certi di voler eliminare il Load Balancer Switch: "},
        // end confirmation page

        {"switchName","Nome host"},
        {"switchIP","Indirizzo IP"},
        {"netmask","Subnet mask"},
        {"gateway","Gateway"},
        {"dns","Indirizzo IP server DNS"},
            
        {"generalHeader","Generale"},
        {"ip1Header","Interfaccia IP 1"},
        {"ip2Header","Interfaccia IP 2 (facoltativa)"},

        // page 3
        {"SLBInitialConfigGlobalTab", "Destinazioni"},
        {"page2Instruct", "Immettere la nuova password per l'amministratore e le nuove informazioni di sicurezza SNMP. I campi con un asterisco (*) sono obbligatori."},
        {"adminPasswordHeader", "Password amministratore"},
        {"SNMPHeader", "Stringhe di sicurezza SNMP"},
        {"adminPassword", "Password amministratore"},
        {"adminPasswordConfirm", "Reimmettere la password"},
        {"SNMPRead", "Stringa comunità di lettura SNMP"},
        {"SNMPReadConfirm", "Reimmettere la stringa"},
        {"SNMPWrite", "Stringa comunità di scrittura SNMP"},
        {"SNMPWriteConfirm", "Reimmettere la stringa"},
        {"SNMPWriteDisable", "Disabilita scritture SNMP "},
        {"SNMPWriteEnableOMS", "Consenti scritture SNMP solo da management server"},
        {"SNMPWriteEnableAll", "Consenti scritture SNMP da qualsiasi origine"},
        {"SNMPWriteTip", "Stringa comunità di scrittura SNMP necessaria solo se le scritture SNMP sono abilitate"},
        {"SNMPWritePermission", "Autorizzazione di scrittura SNMP"},
        {"SNMPModeTip", "Autorizzazione di scrittura SNMP viene utilizzata per la gestione runtime. \"Disabilita scritture SNMP\" indica che l'autorizzazione di scrittura SNMP è disabilitata sul Load Balancer Switch. \"Consenti scritture SNMP solo da management server\" indica che solo il management server del Load Balancer Switch è autorizzato alla scrittura SNMP sullo switch. \"Consenti scritture SNMP da qualsiasi origine\" indica che qualsiasi origine dispone dell'autorizzazione di scrittura SNMP sullo switch."},

        // page3_1
        {"page2_1Header","Configurazione server virtuale"},
        {"skipsite","Si desidera configurare un server virtuale?"},
        {"skipsite_no", "Sì"},
        {"skipsite_no_tip", "È possibile immettere le informazioni sul server virtuale nella pagina successiva"},
        {"skipsite_yes", "No"},
        {"skipsite_yes_tip", "Il passo 3 e il passo 4 verranno saltati"},
        {"HOSTNAME", "Nome host"},
        {"VIRTUAL_HOSTNAME", "Nome host virtuale"},
        {"VIRTUAL_IPADDRESS", "Indirizzo IP server virtuale"},
        {"siteName", "Nome server virtuale"},
        {"siteNameTip", "Nome dominio completamente qualificato (FQDN) per il server virtuale, ad es. www.mycompany.com"},
        {"virtualDomainTip", "nome dominio per il server virtuale, ad es. mycompany.com"},
        {"virtualIPTip", " Indirizzo IP server virtuale"},
        {"virtualHostTip", "qualsiasi nome che identifichi il servizio, ad es. www"},
	{"virtualPortTip", "scegliere \"Riempimento automatico\" per inserire il numero di porta predefinito per il tipo di traffico selezionato"},

        {"virtualIP", " Indirizzo IP server virtuale"},
        {"virtualPort", "Porta di ascolto"},
        {"realPort", "Porta reale"},
        {"serviceType", "Tipo di traffico"},

        // page4
        {"servicePage", "Servizio"},
        {"serviceHeader", "Parametri servizio"},

        // page 3
        {"siteHeader", "Parametri server virtuale"},

        // Welcome page
        {"welcomeHeader", "Benvenuti nella Configurazione guidata del Load Balancer Switch"},
        {"welcomeMessage", " Questa procedura guidata assiste l'utente in una serie di schermate che consentono di eseguire la configurazione iniziale del Load Balancer Switch. Assicurarsi che vengano eseguite le azioni di configurazione preliminare riportate di seguito.<P>1. Lo switch è impostato in base all'impostazione predefinita.<BR>2. Vi è una connessione seriale tra lo switch e il management server.<P>La procedura guidata richiederà i parametri dell'interfaccia IP e di amministrazione dello switch. È anche possibile scegliere di configurare il server virtuale durante tale configurazione.<P>Per annullare questa procedura guidata, fare clic sul pulsante \"Annulla\".<P>Per continuare senza eseguire il test della connessione seriale, fare clic sul pulsante \"Avanti\". <P>Per eseguire il test della connessione seriale allo switch, fare clic sul pulsante \"Test connessione seriale\"."},
	{"welcomeMgmtMessage", "Per aggiungere uno switch configurato esistente, fare clic sul pulsante \"Aggiungi uno switch configurato\". Per aggiungere e configurare un nuovo switch, fare clic sul pulsante \"Aggiungi e configura un nuovo switch\"."},
        {"successSerialTest", "Test completato."},
        {"failSerialTest", "Test non riuscito."},
   
        // Confirmation page
        {"swBootConfirmMessage", "Il Load Balancer Switch è ora configurato per essere avviato con la nuova immagine/configurazione. È possibile reimpostare lo switch ora oppure successivamente."},

        // slbinitcfg
        
        {"slbinitcfg_globalheader", "Configurazione iniziale del Load Balancer Switch"},
        {"submitDesc", "Fare clic su 'Sottometti' per eseguire la configurazione iniziale"},
        //----------------------
        // site creation
        //----------------------
        {"availServerHeader", "Server disponibili"},
        {"selectedServerHeader", "Server selezionati"},
        
        {"persistentDefHeader", "Persistenza basata su cookie"},
        {"persistentMode", "Modalità persistenza"},
        {"persistentSelectText", "Selezionare la modalità di persistenza e fare clic sul pulsante Imposta per cambiare modalità. Per applicare le modifiche, fare clic sul pulsante Sottometti riportato di seguito."},
        {"addServerButton", "Aggiungi server manualmente"},
	{"addOMSServer", "Aggiungi server da OMS"},
	{"addDCMServer", "Aggiungi server da DCM"},
	{"addOMSServerButton", "Recupera lista di server da OMS"},
	{"addDCMServerButton", "Recupera lista di cluster da DCM"},

        {"addServerHeader", "Aggiungi server reali"},
        //server types in add server panel
        {"serverNameLabel", "Nome server"},
        {"serverTypeLabel", "Tipo di server"},
        {"serverPortLabel", "Porta"},
        {"serverPortsLabel", "Porta/e"},
        {"serverIPAddressLabel", "Indirizzo IP"},
        {"serverHostIPAddressLabel", "Nome host/Indirizzo IP"},
	{"clusterNameLabel", "Nome cluster"},
        {"webcacheType", "Web Cache"},
        {"appServerType", "HTTP"},
        {"httpsServerType", "HTTPS"},
        {"telnetServerType", "TELNET"},
        {"dnsServerType", "DNS"},
        {"imapServerType", "IMAP"},
        {"rtspServerType", "RTSP"},
        {"ftpServerType", "FTP"},
        {"smtpServerType", "SMTP"},
        {"ldapServerType", "LDAP"},
        {"oracleFormServerType", "ORACLE FORMS"},
        {"oracleReportServerType", "ORACLE REPORTS"},
        {"otherServerType2", "OTHERS"},
        {"otherServerType", "Sconosciuto"},
        {"generalServerType", "Application server"},



        // panel of getting server list from oms
        {"omsinfoHeader", "Informazioni di login OMS"},
        {"oms_username", "Nome utente"},
        {"oms_password", "Password"},

        {"savelog", "Salva log"},
        {"startover", "Ricomincia"},
        {"view", "Visualizza"},
        {"viewlog", "Visualizza log"},

        {"viewLogHeader", "Visualizza file di log"},
        {"viewLogLabel", "Nome del Load Balancer Switch"},


        {"currImage",  "Versione corrente immagine software Load Balancer Switch:"},
        {"newImage", "Nuova versione immagine software Load Balancer Switch:"},
        {"targetPageHeader", "Load Balancer Switch"},

        {"add", "Aggiungi"},
        {"delete", "Elimina"},

        {"targets", "Destinazioni"},
        {"status", "Stato"},
        {"currentStatus","Stato corrente"},
        {"properties","Proprietà"},
        {"selectSwitch", "Seleziona il Load Balancer Switch e..."},
        {"selectPool", "Seleziona gruppo di server e..."},
        {"sites", "Server virtuali"},
        {"selectSite", "Seleziona server virtuale/i e..."},
        {"selectIPIntf", "Seleziona interfacce IP e..."},

        {"administration", "Amministrazione"},
        {"securitySetting", "Impostazioni sicurezza"},
        {"logFiles", "File di log"},
        {"softwareMgmt", "Gestione del software Load Balancer Switch"},

        {"configMgmt", "Gestione configurazione"},
        {"siteStatistics", "Statistiche server virtuale"},
        {"slbStatistics", "Statistiche del Load Balancer Switch"},

        {"siteNameDomain", "Nome (Dominio)"},
        {"BitsInSec", "Velocità bit in entrata (KB al secondo)"},
        {"BitsOutSec", "Velocità bit in uscita (KB al secondo)"},
        {"Bandwidth", "Ampiezza di banda (KB)"},
        {"BandwidthSec", "Utilizzo dell'ampiezza di banda (KB al secondo)"},

        {"currentSess", "Connessioni correnti"},
        {"totalSess", "Connessioni totali"},
        {"highestSess", "Numero massimo di connessioni"},
        {"totalCacheHits", "Accessi totali a cache server"},
        {"totalCacheHitsPerSec", "Accessi totali a cache server al secondo"},
        {"totalOriginHits", "Accessi totali a server di origine"},

        {"services", "Servizi"},
        {"selectService", "Seleziona servizio/i e..."},
        {"rules", "Regole di contenuto"},
        {"rule", "Regola di contenuto"},

        {"overview", "Home"},
        {"serviceOverview", "Panoramica servizio"},
        {"serviceStatistics", "Statistiche servizio"},
        {"applyPatch", "Applica patch"},

        {"cacheServerGroup", "Cache server"},
        {"selectCacheServer", "Seleziona Web Cache server e..."},

        {"loadBalancingPolicy", "Criteri di bilanciamento del carico"},
        {"selectUrlString", "Seleziona stringa/e URL e..."},
        {"selectRule", "Seleziona la regola/e di contenuto e..."},

        {"servers", "Server"},
        {"serversClusters","Server/Cluster"},
        {"serversClustersAnd","Server/Cluster e..."},
        {"serverGroup", "Server"},
        {"select", "Seleziona"},
        {"serverAnd", "Server e..."},
        {"weight", "Quantità ponderata"},
        {"connLimit", "Limite connessione"},
        {"connTimeout", "Timeout connessione (minuti)"},
        {"numActiveReq", "Numero di richieste attive"},
        {"tranPerSec", "Transazione al secondo (richieste/secondo)"},
        {"responTime", "Tempo di risposta (secondi)"},
        {"cacheableMiss", "Accessi non riusciti inseribili nella cache"},
        {"nonCacheableMiss", "Accessi non riusciti non inseribili nella cache"},

        {"rewriteCookie", "riscrivi"},
        {"passiveCookie", "passivo"},
        {"insertCookie", "inserisci"},

        {"active", "Attivo"},
        {"backup", "Backup"},
        {"Default", "Predefinito"},

        {"nextConfigBlock", "Blocco di configurazione per avvio successivo"},
        {"curConfigBlock", "Blocco di configurazione corrente"},
        {"curSoftwareVers", "Versione immagine software corrente"},

        {"healthURL", "URL di controllo dello stato"},
        {"accessURL", "URL di accesso Web"},
        {"cookieName", "Nome cookie"},
        {"cookieMode", "Modalità operativa"},
        {"rewrite", "Riscrivi"},
        {"passive", "Passivo"},
        {"insert", "Inserisci"},
        {"startOffset", "Offset iniziale"},
        {"numberOfBytes", "Numero di byte da estrarre"},
        {"lookInURI", "Cerca cookie nell'URI"},

        {"modifyCookieServer", "Aggiungi/Elimina server di assegnazione cookie"},
        {"selectServerForCookie", "Selezionare il server o i server da Server disponibili da configurare come server di assegnazione cookie."},
        {"Servers", "Server"},
        {"cookieServerHeader", "Server di assegnazione cookie"},

        // write community string in configuration
        {"enterWriteStr", "Immettere la stringa comunità di scrittura SNMP:<P>"},
        {"enterReadStr", "Immettere la stringa comunità di lettura SNMP:<P>"},


        // panel of redirecting all filtered traffic
        {"filterRedirectPort", "Porta cache server"},

        // panel of adding an IP interface
        {"intfIPAddress", "Indirizzo IP dell'interfaccia"},
        {"intfMask", "Subnet mask dell'interfaccia"},
        {"intfBroadcast", "Indirizzo trasmissione dell'interfaccia"},
        {"slbIpInterfaceAdd", "Specificare le informazioni sull'interfaccia IP:<P>"},

        {"SelectSite", "Seleziona server virtuale"},
        
        {"selectSiteIP","Seleziona indirizzo IP per il server virtuale"},


        {"switchSoftMgmt", "Gestione software"},
        {"softwareInstructions", "In questo punto, è possibile cambiare l'immagine software o il blocco di configurazione per il successivo avvio. Per reimpostare il Load Balancer Switch, fare clic sul pulsante Reimposta."},
        {"coldReset", "Reimpostazione a freddo"},
        {"warmReset", "Reimpostazione a caldo"},
        {"imageManagement", "Gestione dell'immagine"},
        {"nextBootImage","Immagine per avvio successivo"},


        {"GEN_META" ,"Generazione dei metadati in corso"},
        {"SER_PORT_CRE" ,"Porta seriale creata"},
        {"INIT_DONE" ,"Inizializzazione eseguita"},
        {"PASS_CHNG","Password modificata"},
        {"S_MODE_W","Modalità SNMP scrittura"},
        {"S_MODE_R","Modalità SNMP lettura"},
        {"W_COMMU_CHNG","La stringa comunità di scrittura è cambiata"},
        {"R_COMMU_CHNG","La stringa comunità di lettura è cambiata"},
        {"HTTP_E","Http abilitato"},
        {"TELNET_E","Telnet abilitato"},
        {"DATE_S", "La data è impostata"},
        {"IP_INTF_S", "Impostazione interfaccia IP"},
        {"IP_INTF_S_F", "L'interfaccia IP è impostata per "},
        {"IP_INTF_E", "L'interfaccia IP è abilitata "},
        {"G_E", "Gateway 1 abilitato"},
        {"GATE", "Gateway"},
        {"ADD", "aggiunto"},
        {"DNS", "DNS"},
        {"DOMAIN", "Dominio"},
        {"D_E", "Direct abilitato"},
        {"L_B_CONF", "Configurazione bilanciamento del carico"},
        {"S_E", "Il Load Balancer Switch è abilitato"},
        {"REAL_SRV", "Server reale "},
        {"REAL_SRV_GRP", "Gruppo di server"},
        {"REAL_SRV_GRP_ADD", " è aggiunto al gruppo di server "},
        {"GRP_ADD", "Gruppi aggiunti"},
        {"CRE_VIR_SRV", "Creazione del server virtuale in corso"},
        {"VIR_SRV", "Server virtuale "},
        {"FLT", "Filtro"},
        {"PORT", "Porta"},
        {"PORT_FLT_E", "filtro abilitato"},
        {"ADD_PORT", "Aggiunto alla porta"},
        {"APP_SAVE", "Applica e salva configurazione"},
        {"CHNG_APP", "Modifiche applicate"},
        {"CHNG_SAVE", "Modifiche salvate"},
        {"CONN_CLOSE", "Connessione chiusa"},
        {"RVT_CHNG", "Annullamento delle  modifiche in corso "},
        {"CHNG_RVT", "Ripristino modifiche"},
        {"FNL_RVT_FAIL", "Ripristino finale non riuscito"},
        

        {"PASS_N_MAT", "Password non corrispondenti"},
        {"READ_COMM_STR_N_MAT", "Stringa comunità di lettura non corrispondente"},
        {"WRITE_COMM_STR_N_MAT", "Stringa comunità di scrittura non corrispondente"},
        {"NULL_NOT", "Valori nulli non consentiti"},
        {"GOT_SETUP", "Recuperata opzione di impostazione"},
        {"SW_NAME_NULL_ERR", "Il nome del Load Balancer Switch non può essere nullo"},
        {"SW_IP_NULL_ERR", "Il nome del Load Balancer Switch non può essere nullo"},
        {"NET_NULL_ERR", "La subnet mask non può essere nulla"},
        {"GATE_NULL_ERR", "Il gateway non può essere nullo"},
        {"DNS_NULL_ERR", "Il DNS non può essere nullo"},
        {"SW_NAME_FORMAT_ERR", "Formato nome del Load Balancer Switch errato"},
        {"SW_IP_FORMAT_ERR", "Formato IP del Load Balancer Switch errato"},
        {"SW_SAME_SUBNET_ERR", "L'interfaccia secondaria non può trovarsi nella stessa subnet della prima"},
        {"NET_FORMAT_ERR", "Formato subnet mask errato"},
        {"GATE_FORMAT_ERR", "Formato gateway errato"},
        {"DNS_FORMAT_ERR", "Formato DNS errato"},
        {"VIP_FORMAT_ERR", "Formato IP virtuale errato"},
        {"VPORT_FORMAT_ERR", "Formato porta virtuale errato"},
        {"PORT_FORMAT_ERR", "Numero porta non valido"},
        {"DOMAIN_FORMAT_ERR","Formato nome dominio errato"},
        {"SERVER_IP_NOT_FOUND_ERR", "Impossibile trovare l'indirizzo IP del server"},
        {"MULTI_APP_TYPE_ERR", "Impossibile selezionare più tipi di application server"},
        {"MULTI_PORT_ERR", "I Web Cache server devono essere eseguiti sulla stessa porta"},

        {"SUCCESS", "Completamento"},
        {"FAILURE", "Errore"},
        {"IN_PROGRESS", "In corso"},
        {"NA", "In sospeso"},
        {"ADMIN_SETUP", "Impostazione amministrativa"},
        {"MSG_ARR_EMPTY", "L'array del messaggio è vuoto"},
        {"SUCCESS_MSG", "Completamento. La configurazione iniziale è stata completata."},
        {"FAILURE_MSG", "Errore. Si è verificato un errore nella configurazione iniziale. Controllare il log."},
        {"LOG_NOT_FOUND_ERR", "Impossibile trovare il file di log per il Load Balancer Switch"},

        {"INVALID_SLB_IP", "Indirizzo IP del Load Balancer Switch non valido"},
        {"MODIFICATION_DONE", "Modifica eseguita."},
        {"MODIFICATION_FAILED", "Modifica non eseguita."},
        {"MODIFICATION_CONFIRM", "Si è certi di voler apportare la modifica?"},
        {"FROM", " Da: "},
        {"TO"," A: "},
        {"EMPTY_SNMP_WRITE", "Il campo Stringa comunità di scrittura SNMP è vuoto "},
        {"INVALID_SNMP_WRITE", "La stringa comunità di scrittura SNMP non è valida "},
        {"EMPTY_SNMP_WRITE_CORRECT", "Immettere una stringa comunità di scrittura SNMP non vuota "},
        {"INVALID_SNMP_WRITE_CORRECT", "Immettere una stringa comunità di scrittura SNMP valida "},
        {"EMPTY_SNMP_READ", "Il campo Stringa comunità di lettura SNMP è vuoto "},
        {"INVALID_SNMP_READ", "La stringa comunità di lettura SNMP non è valida "},
        {"EMPTY_SNMP_READ_CORRECT", "Immettere una stringa comunità di lettura SNMP non vuota "},
        {"INVALID_SNMP_READ_CORRECT", "Immettere una stringa comunità di lettura SNMP valida "},

        {"INVALID_IP", "Indirizzo IP non valido"},
        {"INVALID_SITE_IP","Indirizzo IP server virtuale non valido"},
        
        {"INVALID_SITE_DOMAIN", "Nome dominio server virtuale non valido"},
	{"INVALID_SERVICE_NAME", "Il nome del servizio non può superare 9 caratteri e non può contenere spazi"},
        {"INVALID_HEALTH_URL", "L'URL di controllo dello stato non può superare 34 caratteri"},
        {"INVALID_SERVER_IP","Indirizzo IP server non valido"},
        {"INVALID_SERVER_WEIGHT", "Valore non valido per la quantità ponderata specificata"},
        {"INVALID_SERVER_MAXCONN", "Valore non valido per il numero massimo di connessioni specificato"},
        {"INVALID_SERVER_CONNTIMEOUT", "Valore non valido per il timeout connessione specificato"},
        {"INVALID_START_OFFSET", "L'offset iniziale deve essere compreso tra 1 e 64"},
        {"INVALID_COOKIE_LENGTH", "Deve essere compresa tra 0 e 64"},
        {"INVALID_COOKIE_NAME", "Il nome del cookie non può superare 20 caratteri"},
        {"INVALID_NUMBER_FORMAT", "Numero non valido"},


        // Event message for create new site
        {"SITE_CREATE_DONE", "Creazione del server virtuale completata"},
        {"SITE_CREATE_FAILED", "Creazione del server virtuale non riuscita"},
        {"SITE_ENABLE_DONE", "Abilitazione del server virtuale completata"},
        {"SITE_ENABLE_FAILED", "Abilitazione del server o dei server virtuali non riuscita"},
        {"SITE_DISABLE_DONE", "Disabilitazione del server o dei server virtuali completata"},
        {"SITE_DISABLE_FAILED", "Disabilitazione del server o dei server virtuali non riuscita"},
        {"SITE_START_DONE", "Avvio del server o dei server virtuali completato"},
        {"SITE_START_FAILED", "Avvio del server o dei server virtuali non riuscito"},
        {"SITE_STOP_DONE", "Arresto del server o dei server virtuali completato"},
        {"SITE_STOP_FAILED", "Arresto del server o dei server virtuali non riuscito"},
        {"SITE_DELETE_FAILED", "Eliminazione del server o dei server virtuali non riuscita"},
        {"SITE_DELETE_DONE", "Eliminazione del server o dei server virtuali completata"},
        {"SERVICE_CREATE_DONE", "Creazione del servizio completata"},
        {"SERVICE_CREATE_FAILED", "Creazione del servizio non riuscita"},
        {"SERVICE_DELETE_FAILED", "Eliminazione del servizio o dei servizi non riuscita"},
        {"SERVICE_DELETE_DONE", "Eliminazione del servizio o dei servizi completata"},
        {"SERVER_CREATE_DONE", "Aggiunta del server o dei server completata"},
        {"SERVER_CREATE_FAILED", "Aggiunta del server o dei server non riuscita"},
        {"RESET_IMAGE_DONE", "Modifica dell'immagine software per il successivo avvio completata. Reimpostare il Load Balancer Switch per l'avvio con la nuova immagine."},
        {"RESET_IMAGE_FAILED", "Modifica dell'immagine software per il successivo avvio non riuscita"},
        {"RESET_CONFIG_DONE", "Modifica del blocco di configurazione per il successivo avvio completata. Reimpostare il Load Balancer Switch per l'avvio con la nuova configurazione."},
        {"RESET_CONFIG_FAILED", "Modifica del blocco di configurazione per il successivo avvio non riuscita"},
        {"RESET_SWITCH_DONE", "Reimpostazione del Load Balancer Switch completata."},

        {"DELETE_URLSTR_DONE", "Eliminazione della stringa o delle stringhe URL completata."},
        {"ADD_URLSTR_DONE", "Aggiunta della stringa o delle stringhe URL completata."},
        {"EDIT_URLSTR_DONE", "Modifica della stringa o delle stringhe URL completata."},
        {"REORDER_URLSTR_DONE", "Riordinamento della stringa o delle stringhe URL completato."},

        {"ADD_APP_SERVER_DONE","Aggiunta di application server completata."},
        {"ADD_CACHE_SERVER_DONE","Aggiunta di cache server completata."},
        {"MOD_APP_SERVER_DONE","Modifica di application server completata."},
        {"MOD_CACHE_SERVER_DONE","Modifica di cache server completata."},
        {"START_APP_SERVER_DONE","Avvio di application server completato."},
        {"START_CACHE_SERVER_DONE","Avvio di cache server completato."},
        {"STOP_APP_SERVER_DONE","Arresto di application server completato."},
        {"STOP_CACHE_SERVER_DONE","Arresto di cache server completato."},
        {"DELETE_APP_SERVER_DONE","Eliminazione di application server completata."},
        {"DELETE_CLUSTER_SERVER_DONE","Eliminazione del cluster e del relativo o dei relativi application server completata."},
        {"DELETE_CACHE_SERVER_DONE","Eliminazione di cache server completata."},

        {"SYNC_CLUSTER_DONE","Sincronizzazione dei membri del cluster completata."},
        {"ADD_IP_INTERFACE_DONE","Aggiunta dell'interfaccia IP completata."},
        {"DELETE_IP_INTERFACE_DONE","Eliminazione dell'interfaccia IP completata."},
        {"DELETE_SLB_DONE","Eliminazione del Load Balancer Switch completata."},

       
       {"RESET_SWITCH_FAILED", "Reimpostazione del Load Balancer Switch non riuscita."},
       {"DELETE_URLSTR_FAILED", "Eliminazione della stringa URL non riuscita."},
       {"ADD_URLSTR_FAILED", "Aggiunta della stringa URL non riuscita."},
       {"EDIT_URLSTR_FAILED", "Modifica della stringa URL non riuscita."},
       {"REORDER_URLSTR_FAILED", "Riordinamento della stringa URL non riuscito."},

       {"ADD_APP_SERVER_FAILED","Aggiunta di application server non riuscita."},
       {"ADD_CACHE_SERVER_FAILED","Aggiunta di cache server non riuscita."},
       {"MOD_APP_SERVER_FAILED","Modifica di application server non riuscita."},
       {"MOD_CACHE_SERVER_FAILED","Modifica di cache server non riuscita."},
       {"START_APP_SERVER_FAILED","Avvio di application server non riuscito."},
       {"START_CACHE_SERVER_FAILED","Avvio di cache server non riuscito."},
       {"STOP_APP_SERVER_FAILED","Arresto di application server non riuscito."},
       {"STOP_CACHE_SERVER_FAILED","Arresto di cache server non riuscito."},
       {"DELETE_APP_SERVER_FAILED","Eliminazione di application server non riuscita."},
       {"DELETE_CLUSTER_SERVER_FAILED","Eliminazione del cluster e del relativo o dei relativi application server non riuscita."},
       {"DELETE_CACHE_SERVER_FAILED","Eliminazione di cache server non riuscita."},

       {"SYNC_CLUSTER_FAILED","Sincronizzazione dei membri del cluster non riuscita."},
       {"ADD_IP_INTERFACE_FAILED","Aggiunta dell'interfaccia IP non riuscita."},
       {"DELETE_IP_INTERFACE_FAILED","Eliminazione dell'interfaccia IP non riuscita."},
       {"DELETE_SLB_FAILED","Eliminazione del Load Balancer Switch non riuscita."},



        {"SWITCH","Load Balancer Switch: "},
        {"SITE","Server virtuale: "},
        {"UP","Attivo"},
        {"DOWN","Inattivo"},
        {"Site", "Server virtuale"},    // site name in service detail page

        {"SERVICE","Servizio: "},
        {"ACTIVE_BLOCK","Attivo"},
        {"BACKUP_BLOCK","Backup"},
        {"DEFAULT_BLOCK","Predefinito"},

        {"switch_name","Nome del Load Balancer Switch"},
        {"switch_ip","IP del Load Balancer Switch"},
        {"switchNetmask","Subnet mask"},
        {"switchGateway","Gateway"},

        {"switchSecondaryIP","IP interfaccia secondaria"},
        {"switchSecondaryNetmask","Subnet mask interfaccia secondaria"},
        {"switchSecondaryGateway","Gateway interfaccia secondaria"},
            
        {"switchDNS","Indirizzo IP DNS"},
        {"SwitchSNMPMode","Modalità SNMP"},

        {"virtualServiceIP","IP servizio virtuale"},
        {"virtualServiceHostname","Nome host servizio virtuale"},
        {"virtualServiceDomain","Dominio servizio virtuale"},
        {"virtualServicePort","Porta servizio virtuale"},
       
	
	{"Ports", "Porte"},
        {"Description", "Descrizione"},
	{"Value", "Valore"},
        {"ApplicationServers", "Application Server"},
        {"WebCacheServers", "Cache server"},
	{"Summary", "Riepilogo"},
       
	{"Review", "Revisione"},

        {"MandatoryField", "I campi con un asterisco (*) sono obbligatori"},
        {"RemoveCacheableURL", "Rimuovi URL inseribili nella cache"},
        
        {"modifyProperties","Modifica proprietà"},
        {"modifySiteProperties","Modifica proprietà server virtuale"},
        {"modifySiteResources","Modifica risorse server virtuale"},
        {"modifyRealServerProperties","Modifica proprietà server reale"},
        {"modifyRealServerPropertiesResult","Risultato modifica proprietà server reale"},

        // Create Switch page
        {"CfgPageHeader", "Aggiungi un Load Balancer Switch"},
        {"CfgPageSwitchName", "Nome"},
        {"CfgPageSwitchNameTip", "Nome visualizzato del Load Balancer Switch F5 BIG-IP"},
        {"CfgPageSwitchIP", "Nome host/Indirizzo IP"},
        {"CfgPageSwitchIPTip", "Nome host o indirizzo IP del Load Balancer Switch F5 BIG-IP"},
        {"CfgPageSwitchType", "Tipo di Load Balancer Switch"},
        {"F5BigIPSwitchType", "F5 BIG-IP"},
        {"NortelAlteonSwitchType", "Nortel Alteon"},
        {"CfgPageSnmpReadString", "Stringa comunità di lettura SNMP"},
        {"CfgPageSnmpNewReadString", "Stringa comunità di lettura SNMP"},
        {"CfgPageSnmpReadStringTip", "Stringa comunità di lettura SNMP"},
        {"CfgPageSnmpWriteString", "Stringa comunità di scrittura SNMP"},
        {"CfgPageSnmpNewWriteString", "Stringa comunità di scrittura SNMP"},
        {"CfgPageSnmpWriteStringTip", "Stringa comunità di scrittura SNMP"},
	{"CfgPageWebAccessUserName", "Nome utente per accesso Web"},
        {"CfgPageWebAccessUserNameTip", "Nome utente per accesso Web Load Balancer Switch BIG-IP"},
	{"CfgPageWebAccessNewUserName", "Nome utente per accesso Web BIG-IP"},
	{"CfgPageWebAccessPassword", "Password accesso Web"},
	{"CfgPageWebAccessNewPassword", "Password accesso Web BIG-IP"},
	{"CfgPageWebAccessPasswordTip", "Password per accesso Web Load Balancer Switch BIG-IP"},
        {"CfgPageSnmpTimeout", "Timeout SNMP"},
        {"CfgPageSnmpTimeoutTip", "Valore predefinito: 5 secondi. Specificare un valore maggiore se lo switch controllato risponde in maniera troppo lenta ai ping dell'host dell'agente."},
        {"CfgPageParameterInstruction", "Per accedere allo switch verranno utilizzati i seguenti parametri."},
        {"CfgPageSelectedAgent", "Agente selezionato"},
        {"CfgPageSwitchParameters", "Parametri switch"},
        {"CfgPageSelectedGroups", "Gruppi selezionati"},

        // performance metrics for slb
        {"cpu_usage", "Inattività CPU (%)"},
        {"cpu_utilization", "Utilizzo CPU (%)"},
        {"memory_usage", "Utilizzo della memoria (%)"},
        {"current_connections", "Connessioni correnti"},
        {"highest_connections", "Numero massimo di connessioni"},
        {"total_connections", "Connessioni totali"},
        {"total_connections_sec", "Connessioni al secondo"},
        {"failover_state", "Stato failover"},
        {"not_available", "Non disponibile"},
        {"not_applicable", "n/a"},
        {"failover_active", "Attivo"},
        {"failover_standby", "Standby"},

	// Sitepools
        {"PoolName","Nome gruppo di server"},
        {"RuleName","Nome regola di contenuto dei server virtuali"},
        {"Pool","Gruppi di server"},
        {"SitefailOverFlag","Flag di failover"},

        // DCM resource collection
        {"MGMT_INTF"," Amministrazione"},

        // Pool Name overview page table
        {"pool_name", "Nome" },
        {"pool_member", "Numero di membri" },
        {"pool_lbm", "Criteri di bilanciamento del carico" },
        {"pool_cur_sess", "Connessioni correnti" },
        {"pool_tot_sess", "Connessioni totali" },
        {"pool_max_sess", "Numero massimo di connessioni" },
	{"pool_health_url", "URL di controllo dello stato" },
	{"pool_persis_bind", "Associazione persistente" },
	{"pool_cookie_name", "Nome cookie" },
	{"pool_cookie_offset", "Offset cookie" },
	{"pool_cookie_length", "Lunghezza cookie" },
	{"pLink", "Interfacce fisiche"},

        {"plink_index", "Indice"},
        {"plink_desc", "Descrizione"},
        {"plink_status", "Stato"},

        // Topology launch
        {"TELNET", "Apri sessione Telnet"},

        {"AdaptConfiguredSwitchClickMessage", "\nFare clic su \"Indietro\" per tornare indietro e cambiare i valori.\nFare clic su \"Annulla\" per annullare l'operazione.\nFare clic su \"Aggiungi\" per aggiungere comunque il Load Balancer Switch ." },
        {"AdaptSwitchSNMPReadFailed", "Accesso in lettura SNMP non riuscito. " },
        {"AdaptSwitchSNMPWriteFailed", "Accesso in scrittura SNMP non riuscito. " },
        {"AdaptSwitchSNMPFailReasons", "Ciò potrebbe dipendere da un nome host/indirizzo IP o da informazioni sulla stringa comunità SNMP specificati in modo errato. Inoltre, l'agente SNMP sul Load Balancer Switch potrebbe non essere accessibile, ad esempio nel caso in cui l'agente SNMP sia inattivo o l'accesso dal nodo di Management Server non sia stato abilitato." },
        {"AdaptSwitchWebAccessFailed", "Accesso Web non riuscito. " },
        {"AdaptSwitchWebAccessFailedHostNotAlive", "Accesso Web non riuscito (host non attivo). " },
        {"AdaptSwitchWebAccessFailedAuthFailed", "Accesso Web non riuscito (autorizzazione non riuscita). " },
        {"AdaptConfiguredSwitchFailed", "Aggiunta del Load Balancer Switch non riuscita." },
        {"AdaptConfiguredSwitchSuccess", "Aggiunta del Load Balancer Switch completata." },
        {"noSLBTargets", "Nessuna destinazione Load Balancer Switch trovata nel repository" },

        {"Continue", "Continua"},

    // dashboard
        {"Performance", "Prestazioni"},

    // real server
        {"slbRealServers","Server reali"},
            
        {"REALSERVER","Server reale: "},
        {"RealServer", "Server reale"},
        {"NAME", "Nome"},
        {"IPADDRESS", "Indirizzo IP"},
        {"STATUS", "Stato"},
        {"SITENAME", "Nome server virtuale"},
        {"SWITCHPORT", "Porta di Switch"},
        {"SITEPORT","Porta server virtuale"},

     // begin train
        {"AdaptPageTrainParameters","Parametri"},
        {"AdaptPageTrainAccessInfo","Informazioni accesso"},
        {"AdaptPageTrainGroup","Scegli gruppi"},
        {"AdaptPageTrainEmdAgent","Seleziona agente di controllo"},
        {"AdaptPageTrainSummary","Riepilogo"},

     // headers for real server
        {"STATE", "Stato"},
        {"UNKNOWN", "Sconosciuto"},
        {"CPUUSAGE", "Utilizzo CPU (%)"},
        {"MEMORYUSAGE", "Utilizzo della memoria (%)"},

     // 3rd Party adapation
        {"ChangeLoginPasswordTipText", "Immettere solo i valori da cambiare. I campi lasciati vuoti rimarranno invariati. Tale operazione modificherà solo le informazioni locali utilizzate per accedere al Load Balancer Switch. I valori dello switch non verranno modificati."},
        {"AdaptSwitchEMDHostName","Host agente di controllo"},
        {"AdaptSwitchEMDHostURL","URL agente di controllo"},
        {"AdaptSwitchGroupName","Nome gruppo"},
        {"EDIT_METRIC_THRESHOLDS","Modifica soglie delle metriche"},
        {"GROUP","Gruppo"},

        {"AVAIL_UP" ,"Attivo"},
        {"AVAIL_DOWN" ,"Inattivo"},
        {"AVAIL_ERROR","Stato in errore"},
        {"AVAIL_AGENT_DOWN" ,"Agente inattivo"},
        {"AVAIL_BLACKOUT" ,"In sospensione attività"},
        {"AVAIL_UNREACHABLE" ,"Agente non raggiungibile"},
        {"AVAIL_UNKNOWN" ,"Stato in sospeso"},
        {"UNREACHABLE", "Non raggiungibile"},

        {"SelectEmdHost", "Selezionare l'agente da utilizzare per controllare questo Load Balancer Switch."},
        {"NoEmdHost", "Nessun host EMD rilevato."},
        {"SelectGroup", "Selezionare i gruppi da utilizzare per contenere questo Load Balancer Switch."},
        {"NoGroup", "Nessun gruppo rilevato."},
        {"NoEmdHostSelected", "Nessun host EMD selezionato."},
        {"NoGroupSelected", "Nessun gruppo selezionato."},

        //Add Site wizard
        {"AddSitePageTrainCreationMethod","Associa metodo"},
        {"AddSitePageTrainProperties","Proprietà"},
        {"AddSitePageTrainChooseServers","Scegli server reali"},
        {"AddSitePageTrainChoosePools","Scegli gruppo di server"},
        {"AddSitePageTrainChooseRules","Scegli regola di contenuto"},
        {"AddSitePageTrainSelectResources","Seleziona risorse"},
        {"AddSitePageTrainReview","Configurazione avanzata"},
        {"AddSitePageTrainSummary","Riepilogo"},
        
        {"AddSitePageChooseMethodText", "Scegliere uno dei metodi per creare il server virtuale. Se si seleziona \"Tramite associazione di un gruppo di server esistente sul Load Balancer Switch\" o \"Tramite associazione di una regola di contenuto esistente definita sul Load Balancer Switch\", il passo \"Configurazione avanzata\" verrà saltato."},
        {"AddSitePageChooseMethodUseNewServers", "Tramite scelta di server reali per il server virtuale"},
        {"AddSitePageChooseMethodUsePool", "Tramite associazione di un gruppo di server esistente sul Load Balancer Switch"},
        {"AddSitePageChooseMethodUseRule", "Tramite associazione di una regola di contenuto esistente definita sul Load Balancer Switch"},
        {"CREATE_VS_NORULEERROR", "Nessuna regola di contenuto trovata nel Load Balancer Switch. Scegliere un altro metodo per creare un server virtuale oppure definire regole di contenuto sul Load Balancer Switch prima di creare il server virtuale. È possibile definire regole di contenuto scegliendo il componente \"Regole di contenuto\" nella home page Load Balancer Switch."},

        {"AddSitePageMoreInfoTip", "La configurazione riportata di seguito verrà eseguita sul Load Balancer Switch. Riesaminare le informazioni e apportarvi le modifiche necessarie."},
        {"AddSitePageAppServerPool","Gruppo di application server"},
        {"AddSitePageCacheServerPool","Gruppo di cache server"},
        {"AddSitePagePoolName", "Nome gruppo di server"},
        {"AddSitePagePoolMembers", "Membri del gruppo di server"},
        {"AddSitePageCacheRule", "Regola di contenuto della cache"},
        {"AddSitePageRuleName", "Nome regola di contenuto"},
        {"AddSitePageRuleText", "Testo regola di contenuto"},
        {"AddSitePageLBP", "Criteri di bilanciamento del carico"},
        {"SelectLBP", "Seleziona criteri di bilanciamento del carico"},

        // Choose server panel
        {"ChooseServerTip","Scegliere i server che appartengono a questo server virtuale. È possibile scegliere i server già trovati come destinazioni controllate da Oracle Enterprise Manager o un server esistente definito sul Load Balancer Switch. In alternativa, è possibile definire i propri server specificando un indirizzo IP e il numero di porta."},
        {"AddFromEmTargetsHeader","Scegli server reali tra destinazioni controllate da Oracle Enterprise Manager"},
        {"AddFromEmTargetsTip","Per popolare la lista Destinazioni disponibili, selezionare prima un tipo di destinazione dal menu a discesa, quindi fare clic su Vai."},
        {"ChooseFromExistingServersHeader","Scegli tra server reali esistenti sul Load Balancer Switch"},
        {"ChooseFromExistingServersTip","Se qualcuno dei server reali scelti è un cache server, selezionare la casella di controllo appropriata."},
        {"ManuallyAddServersHeader","Definisci server reali manualmente"},
        {"ManuallyAddServersTip","Selezionare il tipo di server appropriato tra i tipi disponibili nell'elenco a discesa."},
        {"ChoosePool","Scegli un gruppo di server esistente"},
        {"ChooseRule","Scegli una regola di contenuto esistente"},

       // Create Site
       {"AppServerPoolMembers","Membri del gruppo di application server"},
       {"CacheServerPoolMembers","Membri del gruppo di cache server"},
       {"PoolPageTrainProperties","Proprietà"},
       {"PoolPageTrainChooseServers","Scegli server reali"},
       {"PoolPageTrainSummary","Riepilogo"},
       {"PoolPageChooseServerTip","Scegliere i server reali per questo gruppo di server. È possibile scegliere tra destinazioni controllate da Oracle Enterprise Manager o tra i server reali esistenti sul Load Balancer Switch. In alternativa, è possibile definire i server reali manualmente."},
       {"PoolPageEMTargetHeader","Scegli tra destinazioni controllate da Oracle Enterprise Manager"},
       {"PoolPageEMTargetTip", "Per popolare la lista Destinazioni disponibili, selezionare prima un tipo di destinazione dal menu a discesa, quindi fare clic su Vai."},
       {"PoolPageExistingServersHeader", "Scegli tra server reali esistenti sul Load Balancer Switch"},
       {"PoolPageManualServersHeader","Definisci server reali manualmente"},
       // Add Real Server
       {"RealServerPageTrainChooseServers","Scegli server reale"},
       {"RealServerPageTrainChoosePools","Scegli gruppi di server"},
       {"RealServerPageTrainSummary", "Riepilogo"},
       {"RealServerChooseServerTip", "Scegliere un server reale. È possibile scegliere tra destinazioni controllate da Oracle Enterprise Manager o effettuare una definizione manuale."},
       {"RealServerChoosePoolsTip", "Il server reale deve appartenere ad almeno un gruppo di server. Selezionare i gruppi di server tale server reale dovrà appartenere. Se viene specificato un nome per un nuovo gruppo di server, verrà anche creato un nuovo gruppo di server per contenere questo server reale."},
       
       {"RealServerChooseFromExistingPools", "Seleziona tra gruppi di server esistenti sul Load Balancer Switch"},
       {"RealServerPageManualServersHeader","Definisci server reale manualmente"},
       {"RealServerParameters", "Parametri del server reale"},
       {"CreateNewPoolText", "Crea un nuovo gruppo di server"},
       {"NewPoolName", "Nome nuovo gruppo di server"},
       {"ExistingServerTip","Selezionare un server per aggiungerlo a un gruppo di server esistente. I server con la casella di controllo disabilitata sono già membri del gruppo."},

       // Result pages
       {"AddRealServerToSiteResult", "Risultato aggiunta server reale"},
       {"DeletePoolResult", "Risultato eliminazione gruppi di server"},
       {"DeleteRealServer", "Rimuovi server reale"},
       {"DeleteRealServerResult", "Risultato rimozione server reale"},
       {"DeleteSites", "Elimina server virtuali"},
       {"EnableSites", "Abilita server virtuali"},
       {"DisableSites", "Disabilita server virtuali"},
       {"DeleteSiteResult", "Risultato eliminazione server virtuali"},
       {"EnableSiteResult", "Abilita risultato server virtuali"},
       {"DisableSiteResult", "Disabilita risultato server virtuali"},
       {"AddPoolMembersResult", "Risultato aggiunta membri al gruppo di server"},
       {"ModifyPoolProperties", "Modifica proprietà del gruppo di server"},
       {"ModifyPoolPropertiesResult", "Risultato modifica proprietà del gruppo di server"},
       {"ModifySitePropertiesResult", "Risultato modifica proprietà del server virtuale"},
       {"ModifySiteResourcesResult", "Risultato modifica risorse del server virtuale"},
       // Modify Pool Properties page
       {"AddPoolMembersheader", "Aggiungi membri del gruppo di server"},
       {"PoolPropertiesHeader", "Proprietà gruppo di server"},
       {"SitePropertiesHeader", "Proprietà server virtuale"},
       {"ConnectionLimit", "Limite connessione"},
       {"ListeningPort", "Porta di ascolto"},
       {"SiteResource", "Risorsa server virtuale"},

       {"UsingPoolText", "Seleziona gruppo di server"},
       {"UsingRuleText", "Seleziona regola di contenuto"},

       {"PoolNameCanNotBeEmpty", "Il nome del gruppo di server non può contenere spazi vuoti."},
       {"PoolNameCanNotBeNULL", "Il nome del gruppo di server non può essere nullo."},

       {"ChooseServerSitePageError" , "È necessario selezionare almeno un application server. Assicurarsi anche che la destinazione selezionata sia un tipo di destinazione valido."},
       {"ChooseServerPoolPageError" , "È necessario selezionare almeno un application server. Assicurarsi anche che la destinazione selezionata sia un tipo di destinazione valido."},

       {"PoolNameText", "Nome gruppo di server"},
       {"PoolLBPText", "Criteri di bilanciamento del carico del gruppo di server"},
       {"AddPoolErrorText", "Creazione del gruppo di server non riuscita. Errore: "},
       {"AddPoolSuccessText", "Creazione del gruppo di server completata."},
       {"AddPoolMemberErrorText", "Aggiunta dei membri al gruppo di server non riuscita. Errore: "},
       {"AddPoolMemberSuccessText", "Aggiunta del membro o dei membri al gruppo di server completata."},

       //Add Real Server
       {"InvalidIPAddressText", "Indirizzo IP non valido."},
       {"InvalidHostIPAddressText", "Nome host o indirizzo IP non valido."},
       {"InvalidPortText", "Porta non valida"},

       {"AddRealServerProcessError", "È necessario selezionare o definire un solo server reale valido. Assicurarsi che la destinazione selezionata sia un tipo di server reale valido."},
       {"AddRealServerNoPoolError", "È necessario selezionare o creare almeno un gruppo di server." },

       {"NewPoolToBeCreated", "Nuovo gruppo di server da creare"},
       {"PoolsToAddTo", "Gruppo/i di server a cui aggiungere"},
       {"AddRealServerErrorText", "Aggiunta del server reale non riuscita. Errore: "},
       {"AddRealServerSuccessText", "Aggiunta del server reale completata."},

       {"CannotGetPoolName", "Impossibile ottenere il nome del gruppo di server. È possibile che il server virtuale sia stato creato utilizzando una regola di contenuto o sia stato configurato con reindirizzamento del filtro, entrambe funzioni non supportate attualmente."},
       {"ServerPoolToBeAddedTo", "Gruppo di server a cui aggiungere"},
       {"AddRealServerToSiteErrorText", "Aggiunta del server o dei server reali non riuscita. Errore: "},
       {"AddRealServerToSiteSuccessText", "Aggiunta del server o dei server reali completata."},
       {"RuleNameCannotBeNULL", "Il nome della regola di contenuto non può essere nullo."},

       {"AppPoolNameText", "Nome gruppo di application server"},
       {"AppPoolLBPText", "Criteri di bilanciamento del carico del gruppo di application server"},
       {"CachePoolNameText", "Nome gruppo di cache server"},
       {"CachePoolLBPText", "Criteri di bilanciamento del carico del gruppo di cache server"},
       {"RuleNameText", "Nome regola di contenuto"},
       {"PoolIndexText" , "Indice gruppo di server"},

       {"AddSiteErrorText", "Aggiunta del server virtuale non riuscita. Errore: "},
       {"AddSiteF5SuccessText", "Questo server virtuale dispone di cache server. Una regola di contenuto è configurata per il reindirizzamento della cache. È possibile controllare e modificare la regola di contenuto nella pagina Regole di contenuto."},
       {"AddSiteNortelSuccessText", "Questo server virtuale dispone di cache server. Controllare anche la pagina dei filtri URL per assicurarsi che tale server virtuale funzioni correttamente. "},
       {"AddSiteSuccessText", "Creazione del server virtuale completata. "},
       {"CacheServerPrompt", "Cache server?"},

       {"DeletePoolError", "Eliminazione del gruppo o dei gruppi di server non riuscita. Errore: "},
       {"DeletePoolSuccess", "Eliminazione del gruppo o dei gruppi di server completata."},
       {"ConfirmationText", "Conferma"},
       {"PoolsWillBeDeleted", "Il gruppo o i gruppi di server seguenti verranno eliminati"},

       {"DeletePools", "Elimina gruppi di server"},
       {"DeleteRealServerFromPoolError", "Rimozione del server reale non riuscita. Errore: "},
       {"DeleteRealServerFromPoolSuccess", "Rimozione del server reale completata."},
       {"RealServerWillBeDeletedPrompt", " verrà rimosso dal gruppo di server "},
       {"DeleteSiteError", "Eliminazione del server o dei server virtuali non riuscita. Errore: "},
       {"DeleteSiteSuccess", "Eliminazione del server o dei server virtuali completata."},

       {"DeleteSitePrompt", "Il server o i server virtuali seguenti verranno eliminati"},
       {"EnableSiteError", "Abilitazione del server o dei server virtuali non riuscita. Errore: "},
       {"EnableSiteSuccess", "Abilitazione del server o dei server virtuali completata."},
       {"EnableSitePrompt", "Il seguente o i seguenti server virtuali verranno abilitati"},
       {"DisableSiteError", "Disabilitazione del server o dei server virtuali non riuscita. Errore: "},
       {"DisableSiteSuccess", "Disabilitazione del server o dei server virtuali completata."},
       {"DisableSitePrompt", "Il seguente o i seguenti server virtuali verranno disabilitati"},

       {"ModifyPoolError", "Modifica delle proprietà del gruppo di server non riuscita. Errore: "},
       {"ModifyPoolSuccess", "Modifica delle proprietà del gruppo di server completata."},
       {"ModifySiteError", "Modifica del server virtuale non riuscita. Errore: "},
       {"ModifySiteSuccess", "Modifica del server virtuale completata."},
       {"ModifyRealServerError", "Modifica del server reale non riuscita. Errore: "},
       {"ModifyRealServerSuccess", "Modifica del server reale completata."},

       {"ModifyRealServerHeader", "Modifica server reale"},
       {"InvalidInputText", "Input non valido."},
       {"PoolMustBeSelected", "È necessario selezionare un gruppo di server. Il campo non può essere vuoto."},
       {"RuleMustBeSelected", "È necessario selezionare una regola di contenuto. Il campo non può essere vuoto."},
       {"AddComponentTip", "I componenti già esistenti sul Load Balancer Switch verranno sovrascritti da questa operazione. Inoltre, per impostazione predefinita, il controllo dello stato TCP verrà configurato su ogni server reale da aggiungere."},
       {"ConnectionLimitTip", "Numero massimo di connessioni simultanee consentite. Un valore pari a 0 indica l'assenza di limiti."},

       {"siteHasOnlyCacheServersTip", "Il server virtuale da configurare dispone solo di cache server e di nessun application server. In questo caso, i cache server vengono trattati come application server. "},
       {"invalidTargetsPrompt", "Destinazioni non valide: "},
       {"LastUpdated", "Ultimo aggiornamento: "},

       {"RefreshFre" ,"Frequenza aggiornamento"},
       {"Refresh", "Aggiorna"},
       {"REFRESH_ICON_BUBBLE", "Aggiorna dati inseriti nella cache"},

       {"NotDefined", "Non definita"},
       {"SelectedVirtualServers", "Server virtuale/i selezionato/i"},
       {"NoVirtualServerSelected", "Nessun server virtuale selezionato."},
       {"SelectedPools", "Gruppo/i di server selezionati"},
       {"NoPoolSelected", "Nessun gruppo di server selezionato."},

       {"AddPoolResult", "Risultato creazione gruppo di server"},
       {"AddSiteResult", "Risultato creazione server virtuale"},
       {"AddRealServerResult", "Risultato aggiunta server reale"},

       {"VIEW_ALL_METRICS", "Tutte le metriche"},
       {"ALERT_HISTORY", "Cronologia alert"},
       {"RELATED_LINKS",  "Collegamenti correlati"},

       {"VirtualServerIP", "Indirizzo IP server virtuale"},
       {"VirtualServerHostIP", "Nome host/Indirizzo IP server virtuale"},
       {"VirtualServerPort", "Porta server virtuale"},
       {"UP_SINCE", "Ora di inizio"},
       {"CacheRuleNameTooLong", "La lunghezza del nome della regola della cache non può essere superiore ai 31 caratteri."},

       {"WRONG", "Errato "},
    // edit switch info
       {"EditSwitchHeader", "Configura informazioni di accesso al Load Balancer Switch: " },
       {"EditSwitchError", "Configurazione delle informazioni di accesso al Load Balancer Switch non riuscita. Errore: " },
       {"EditSwitchSuccess", "Modifica delle informazioni di accesso allo switch completata." },

       {"ALERTS", "Alert" },
       {"ERROR","Errore" },
       {"ERROR_COLON","Errore:" },
       {"CRITICAL", "Stato critico"},
       {"WARNING", "Avvertenza"},
       {"RELATED_ALERTS", "Alert correlati"},
       {"SEVERITY", "Severità" },
       {"CATEGORY", "Categoria" },
       {"NAME", "Nome"},
       {"MESSAGE", "Messaggio"},
       {"ALERT_TRIGGERED", "Alert attivato"},
       {"VALUE_AT_TIME","Valore al momento"},
       {"NO_ALERT_FOUND", "(Nessun alert trovato)"},
       {"METRIC_NAME", "Nome metrica"},
       {"VALUE", "Valore"},
       {"LAST_CHECKED", "Ultimo controllo"},
       {"EM_TITLE", "Oracle Enterprise Manager"},
       {"ModifySiteChooseResource", "Selezionare la nuova risorsa da associare al server virtuale." },

       {"ADD_SITE", "Crea server virtuale"},
       {"ADD_POOL", "Crea gruppo di server" },
       {"ADD_REAL_SERVER", "Aggiungi server reale" },
       {"ADD_MEMBERS", "Aggiungi membri"},
       {"PAGE_REFRESHED", "Pagina aggiornata"},

       {"FOR_KEY", "{0} per {1}" },
       {"VIRTUAL_SERVER_KEY", "{0} per {1}:{2}"},
       {"SERVER_GROUP_MEMBER_KEY", "{0} per {1}:{2} nel gruppo di server {3}"},
       {"PHYSICAL_INTERFACE_KEY", "{0} per l''interfaccia {1}"},

       {"NoEditTargetPermission", "Non si dispone dell'autorizzazione per modificare lo switch" },
       {"COMPONENTS", "Componenti" },
       {"NONE", "Nessuno"},
       {"any","qualsiasi"},
       {"PERF_TEXT", "Scegliere tra i componenti seguenti per visualizzare le relative metriche delle prestazioni"},
       {"SNMP_ERROR","Impossibile recuperare i dati tramite SNMP. Verificare quanto segue:"},
       {"SNMP_ERROR1", "L'agente SNMP è in esecuzione sul Load Balancer Switch."},
       {"SNMP_ERROR2","Se la stringa comunità SNMP è stata modificata, specificare la nuova stringa dall'interfaccia dell'agente."},
       {"URL_FILTERING_STR", "Stringhe di filtro URL" },
       {"SHOW_NAVIGATION","Mostra navigazione" },
       {"SHOW_ALL", "Mostra tutto" },
       {"INTERNAL_ERROR", "Errore interno."},

       {"NUMBER_OF_MEMBERS", "Membri attivi" },
       {"REALSERVER_FOR", "Server reali per " },
       {"SERVERGROUP_FOR", "Gruppi di server per " },

       {"WT", "0.002"}     ,
       {"CT", "0.003"},

       {"AddRealServerToSitePageTitle", "Aggiungi server reale"},
       {"AddRealServerToSitePageTrainSelectPool", "Seleziona gruppo di server"},
       {"AddRealServerToSitePageTrainSelectRealServer", "Seleziona server reali"},
       {"AddRealServerToSitePageTrainReview", "Riepilogo"},
       {"AddRealServerToSitePageChoosePool", "Scegliere tra i seguenti gruppi di server che fanno già parte del server virtuale."},

       {"COLLECTED_TIME","Ora ultimo caricamento"},
       {"COLLECTION_PENDING", "In sospeso"},

    // for table summary
       {"PoolApps_AppSer_Table_Summary", "Tabella degli Application Server correlati al gruppo di server"},
       {"PoolOverview_Comp_Table_Summary", "Tabella dei componenti correlati al gruppo di server"},
       {"Rules_Content_Table_Summary", "Tabella delle regole di contenuto correlate al Load Balancer Switch"},
       {"ServiceOverview_Comp_Table_Summary", "Tabella dei componenti correlati al server virtuale"},
       {"ServicePool_SerGp_Table_Summary", "Tabella dei gruppi di server correlati al server virtuale"},
       {"SerRealSer_AppSer_Table_Summary", "Tabella degli Application Server correlati al server reale"},
       {"SerRealSer_CacheSer_Table_Summary", "Tabella dei cache server correlati al server reale"},
       {"Home_Alert_Table_Summary", "Tabella in cui è visualizzata la lista degli alert correlati al Load Balancer Switch"},
       {"Intf_Info_Table_Summary", "Tabella contenente informazioni sulle interfacce di sistema"},
       {"Overview_Comp_Table_Summary", "Tabella dei componenti correlati al Load Balancer Switch"},
       {"PLink_Table_Summary", "Tabella delle interfacce fisiche correlate al Load Balancer Switch"},
       {"Pool_Table_Summary", "Tabella dei gruppi di server correlati al Load Balancer Switch"},
       {"RealSer_Table_Summary", "Tabella dei server reali correlati al Load Balancer Switch"},
       {"Site_VirtualSer_Table_Summary", "Tabella dei server virtuali per Load Balancer Switch. I server virtuali rappresentano il nome host del server."}
      


    // end translatable
    };
}
