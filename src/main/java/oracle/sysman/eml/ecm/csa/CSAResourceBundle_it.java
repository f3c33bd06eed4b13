/*
 * Supplies Italian display text for the client system analyzer screens as a Java resource bundle.
 * The strings include labels, buttons, status words, error headers and messages, and long
 * instruction paragraphs, each stored under a fixed string key. The only table is the static
 * key/value array. getContents hands that array to the ListResourceBundle machinery, which turns
 * it into a key lookup the first time any text is requested. Callers reach the class through
 * ResourceBundle.getBundle with an Italian locale rather than by constructing it themselves.
 */
package oracle.sysman.eml.ecm.csa;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for an Italian locale because its simple name is the
 * base name plus the "_it" suffix. For that reflective lookup to work, the class must stay public
 * and concrete, and it must keep the same package as the base bundle name. If a key is missing
 * here, getObject or getString checks the parent bundle that getBundle chained in, if there is
 * one. If no bundle in the chain has the key, the call throws MissingResourceException.
 */
public class CSAResourceBundle_it extends ListResourceBundle
{
    /**
     * getBundle creates the bundle by reflection through a public no-argument constructor, so this
     * constructor must stay public and take no parameters. It does no work, because all the text
     * lives in the static table and ListResourceBundle loads it lazily on first lookup instead of
     * at construction.
     */
    public CSAResourceBundle_it()
    {
    }

    /**
     * ListResourceBundle calls this method once per bundle instance, the first time a key is
     * looked up or the key set is requested. It then copies every pair into its own hash map in
     * array order. If a key appears more than once, the later pair's value replaces the earlier
     * one in that map. A null key or null value in any pair makes that load fail with a
     * NullPointerException.
     */
    public Object[][] getContents()
    {
        // This returns the shared static array itself, not a copy. Because the pairs are copied
        // into the bundle's map on first use, changes made to the array afterward are not seen by
        // an instance that has already loaded. Any instance created later still sees those changes
        // when it loads.
        return contents;
    }

    public static final Object contents[][] = {
        {
            "PASSED", "Superato"
        }, {
            "INFO", "Informazioni"
        }, {
            "WARNING", "Avvertenza"
        }, {
            "CRITICAL", "Stato critico"
        }, {
            "RAM_RANGE_0", "0-511 MB"
        }, {
            "RAM_RANGE_1", "512-1023 MB"
        }, {
            "RAM_RANGE_2", "1024-1535 MB"
        }, {
            "RAM_RANGE_3", "1536-2047 MB"
        }, {
            "RAM_RANGE_4", "2048-2559 MB"
        }, {
            "RAM_RANGE_5", ">= 2560 MB"
        }, {
            "OTHER", "Altro"
        }, {
            "BEAN_EXP_MESSAGE", "I dati di ricerca sono scaduti. Tornare alla pagina di ricerca Configurazioni client."
        }, {
            "CSA_STATUS_PASSED", "Superato"
        }, {
            "CSA_STATUS_CRITICAL", "Stato critico"
        }, {
            "CSA_STATUS_WARNING", "Avvertenza"
        }, {
            "CSA_STATUS_INFO", "Informazioni"
        }, {
            "CSA_STATUS_NA", "Non applicabile"
        }, {
            "CSA_RULE_NAME", "Nome"
        }, {
            "CSA_RULE_STATUS", "Stato conformit\u00E0"
        }, {
            "CSA_RULE_DESC", "Descrizione"
        }, {
            "CSA_RULE_MOREINFO", "Informazioni aggiuntive"
        }, {
            "CSA_RULES", "Riepilogo della conformit\u00E0"
        }, {
            "CSA_APPID", "Tag di raccolta"
        }, {
            "LBL_CSACLIENT", "Host client (utente del sistema operativo)"
        }, {
            "LBL_IPADDR", "Indirizzo IP"
        }, {
            "LBL_COLLECTDATE", "Raccolto"
        }, {
            "LBL_OS", "Sistema operativo"
        }, {
            "LBL_HARDWARE", "Hardware"
        }, {
            "LBL_LATENCY", "Tempo di round-trip di risposta HTTP (ms)"
        }, {
            "LBL_BANDWIDTH", "Ampiezza di banda scaricamento (Kbps)"
        }, {
            "LBL_BROWSER", "Browser"
        }, {
            "LBL_PROXY", "Server proxy"
        }, {
            "LBL_COLLECTINTERVAL", "Raccolti negli ultimi/e"
        }, {
            "LBL_OSUSERNAME", "Utente del sistema operativo"
        }, {
            "LBL_CSAAPPURL", "URL applet"
        }, {
            "LBL_SYSCONFIG", "Configurazione del sistema"
        }, {
            "LBL_MACHINEARCH", "Architettura computer"
        }, {
            "LBL_HWPROVIDER", "Provider dell'hardware"
        }, {
            "LBL_TOTALMEMORY", "Memoria totale (MB)"
        }, {
            "LBL_TOTALDISKSPACE", "Totale spazio su disco (GB)"
        }, {
            "LBL_AVAILMEMORY", "Memoria disponibile (MB)"
        }, {
            "LBL_AVAILDISKSPACE", "Spazio disponibile sul disco (GB)"
        }, {
            "LBL_DESTURL", "URL di destinazione"
        }, {
            "LBL_PROXYSERVER", "Server proxy"
        }, {
            "LBL_CSACOLLECTOR", "Destinazione Collector"
        }, {
            "LBL_CPU", "Architettura processore"
        }, {
            "LBL_AUTO_CONFIG_URL", "URL di configurazione automatica proxy del browser"
        }, {
            "LBL_BROWSER_PROXY_ENABLED", "Proxy del browser abilitato"
        }, {
            "LBL_INTTARGETNAME", "Nome client interno"
        }, {
            "LBL_TIMEZONEDELTA", "Delta fuso orario"
        }, {
            "LBL_TIMEZONEREGION", "Area fuso orario"
        }, {
            "LBL_BOOTSERIALNUM", "Numero di serie disco di avvio"
        }, {
            "NOT_ENABLED", "Non abilitato"
        }, {
            "OPT_DAYS", "Giorni"
        }, {
            "OPT_MINS", "Minuti"
        }, {
            "OPT_HOURS", "Ore"
        }, {
            "HDR_NETWORK", "Rete"
        }, {
            "HDR_BROWSER", "Browser"
        }, {
            "HDR_HARDWARE", "Hardware"
        }, {
            "BTN_SIMPLE", "Ricerca semplice"
        }, {
            "BTN_ADVANCED", "Ricerca avanzata"
        }, {
            "BTN_DELETE", "Elimina"
        }, {
            "TITLE_CSACONFIG", "Configurazioni client"
        }, {
            "LBL_TOTALCLIENTS", "Risultati configurazioni client"
        }, {
            "INSTR_CSACLIENT", "In questa pagina vengono visualizzate le configurazioni client raccolte da Oracle Client System Analyzer. Una configurazione client \u00E8 uno snapshot dei dati di configurazione, dei dati delle prestazioni di rete e della conformit\u00E0 del client. Le configurazioni client si distinguono le une dalle altre in base alle relative tag di raccolta. Per ogni client, possono esserci pi\u00F9 configurazioni client, ma pu\u00F2 esistere solo una configurazione per client per ciascuna tag di raccolta. Configurazioni differenti per un singolo client possono differire in termini di qualit\u00E0 transitorie, ad esempio prestazioni della rete o memoria disponibile e possono disporre di diversi set di regole e propriet\u00E0 personalizzate."
        }, {
            "OPT_BEGINSWITH", "inizia con"
        }, {
            "OPT_ENDSWITH", "termina con"
        }, {
            "OPT_NOTBEGINSWITH", "non inizia con"
        }, {
            "OPT_NOTENDSWITH", "non termina con"
        }, {
            "ERRHDR_REMOVECLIENT", "Errore durante l'eliminazione"
        }, {
            "ERRMSG_REMOVECLIENT", "Eliminazione del client non riuscita."
        }, {
            "ERRHDR_NOCLIENTSSELECTED", "Nessun client selezionato"
        }, {
            "ERRMSG_NOCLIENTSSELECTED", "\u00C8 necessario selezionare almeno un client da eliminare."
        }, {
            "MSG_CONFIRMDELCLIENTS", "Conferma eliminazione client"
        }, {
            "BTN_NO", "No"
        }, {
            "BTN_YES", "S\u00EC"
        }, {
            "MSG_DELCLIENTS", "Eliminare i seguenti client: {0}?"
        }, {
            "LBL_COMPLIANCE", "Conformit\u00E0"
        }, {
            "LBL_RULETEXT", "Testo regola"
        }, {
            "HDR_RULE", "Regola"
        }, {
            "LBL_CONNECTIONTYPE", "Tipo di connessione"
        }, {
            "OP_LAN", "LAN"
        }, {
            "OP_CABLE", "Cavo"
        }, {
            "OP_DIALUP", "Remota"
        }, {
            "LBL_PROPERTY", "Propriet\u00E0"
        }, {
            "LBL_CATEGORY", "Categoria"
        }, {
            "HDR_CUSTOMPROPERTY", "Propriet\u00E0 personalizzata"
        }, {
            "LBL_SHOWLATEST", "Mostra solo raccolta pi\u00F9 recente per ciascun client"
        }, {
            "LBL_APPLICATION", "Tag di raccolta"
        }, {
            "LBL_APPLICATIONID", "Tag di raccolta"
        }, {
            "LBL_OVERALLCOMPLIANCE", "Conformit\u00E0 complessiva"
        }, {
            "OP_PASSED", "Superato"
        }, {
            "OP_INFO", "Informazioni"
        }, {
            "OP_WARNING", "Avvertenza"
        }, {
            "OP_CRITICAL", "Stato critico"
        }, {
            "LBL_RULE", "Regola"
        }, {
            "LBL_AVAILABLE_SEARCHES", "Ricerche disponibili"
        }, {
            "BTN_GO", "Vai"
        }, {
            "LBL_CSA_RESULT", "Risultati"
        }, {
            "LBL_CSA_SUMMARY", "Riepilogo"
        }, {
            "LBL_CSA_COMPLIANCE", "Conformit\u00E0"
        }, {
            "ANY", "Qualsiasi"
        }, {
            "SQL_ERROR", " Errore SQL "
        }, {
            "LBL_COMPLIANCE", "Conformit\u00E0"
        }, {
            "LBL_RULETEXT", "Testo regola"
        }, {
            "HDR_RULE", "Regola"
        }, {
            "LBL_CONNECTIONTYPE", "Tipo di connessione"
        }, {
            "OP_LAN", "LAN"
        }, {
            "OP_CABLE", "Cavo"
        }, {
            "OP_DIALUP", "Remota"
        }, {
            "LBL_PROPERTY", "Propriet\u00E0"
        }, {
            "LBL_CATEGORY", "Categoria"
        }, {
            "HDR_CUSTOMPROPERTY", "Propriet\u00E0 personalizzata"
        }, {
            "LBL_SHOWLATEST", "Mostra solo raccolta pi\u00F9 recente per ciascun client"
        }, {
            "LBL_OVERALLCOMPLIANCE", "Conformit\u00E0 complessiva"
        }, {
            "OP_PASSED", "Superato"
        }, {
            "OP_INFO", "Informazioni"
        }, {
            "OP_WARNING", "Avvertenza"
        }, {
            "OP_CRITICAL", "Stato critico"
        }, {
            "OP_NA", "n/a"
        }, {
            "LBL_RULE", "Regola"
        }, {
            "LBL_HOST", "Host"
        }, {
            "LBL_OPERATINGSYSTEM", "Sistema operativo"
        }, {
            "LBL_VALUE", "Valore propriet\u00E0"
        }, {
            "CSA_CLIENTNAME", "Client di Client System Analyzer"
        }, {
            "CSA_CUSTOMKEY1", "Chiave personalizzata 1"
        }, {
            "CSA_CUSTOMKEY2", "Chiave personalizzata 2"
        }, {
            "CSA_CUSTOMKEY3", "Chiave personalizzata 3"
        }, {
            "CSA_CUSTOMKEY4", "Chiave personalizzata 4"
        }, {
            "CSA_IPADDR", "Indirizzo IP"
        }, {
            "CSA_EFFECTIVE_IPADDR", "Indirizzo IP effettivo"
        }, {
            "CSA_SUBNET", "Subnet"
        }, {
            "CSA_BROWSER", "Browser"
        }, {
            "CSA_JVM", "JVM applet di Client System Analyzer"
        }, {
            "CSA_PROXY", "Server proxy"
        }, {
            "CSA_BROWSERPROXYEX", "Eccezioni del proxy del browser"
        }, {
            "CSA_BROWSERCACHESIZE", "Dimensione cache del browser (MB)"
        }, {
            "CSA_BROWSERCACHEUPDATE", "Frequenza di aggiornamento della cache del browser"
        }, {
            "CSA_BROWSERHTTPSUPPORT", "Supporto HTTP 1.1 del browser"
        }, {
            "CSA_PAGETITLE", "Configurazione client: {0}"
        }, {
            "CSA_NOT_COLLECTED", "Non raccolti"
        }, {
            "CSA_OS_USERNAME", "Utente del sistema operativo"
        }, {
            "CSA_APP_URL", "URL di destinazione"
        }, {
            "CSA_REF_URL", "URL di provenienza"
        }, {
            "CSA_URL", "URL applet"
        }, {
            "CSA_CUSTOM_PROPS", "Propriet\u00E0 personalizzate"
        }, {
            "CSA_COOKIES", "Cookie"
        }, {
            "CSA_CATEGORY", "Categoria"
        }, {
            "CSA_SYSTEM_BIOS", "BIOS di sistema"
        }, {
            "CSA_COLLECTION_TIMESTAMP", "Dati raccolti dal client"
        }, {
            "CSA_COLLECTOR", "Destinazione Collector: {0}"
        }, {
            "CSA_COLLECTOR_LBL", "Destinazione Collector"
        }, {
            "CSA_UPLOAD_DIR", "Directory file ricevuti"
        }, {
            "CSA_CLIENTS_COLLECTED", "Configurazioni client"
        }, {
            "CSA_UPDATE", "Configura"
        }, {
            "OPT_HOST", "Host"
        }, {
            "MULTISEL_RESULTSTABLE", "Seleziona client"
        }, {
            "SESSION_EXPIRED_HEADER", "Sessione scaduta"
        }, {
            "SESSION_EXPIRED", "La sessione \u00E8 scaduta. Riavviare la ricerca."
        }, {
            "CONFIRM_DELETE", "Si \u00E8 certi di voler eliminare queste configurazioni client?"
        }, {
            "DEFAULT_APP_ID", "Predefinito"
        }, {
            "TARGET_NAME", "Nome destinazione"
        }, {
            "TARGET_TYPE", "Tipo di destinazione"
        }, {
            "NO_DATA", "Nessun dato trovato"
        }, {
            "NO_APPID_SELECTED", "Nessuna tag di raccolta selezionata"
        }, {
            "NO_TARGET_SELECTED", "Nessuna destinazione selezionata"
        }, {
            "SELECT_TARGET", "Selezionare una destinazione"
        }, {
            "SELECT_APPID", "Selezionare una tag di raccolta"
        }, {
            "PAIR_EXISTS", "L'associazione esiste gi\u00E0"
        }, {
            "TARGET_ASSOC_PAGE_HDR", "Crea associazioni di destinazioni"
        }, {
            "CREATE_ASSOC", "Crea associazione"
        }, {
            "CURRENT_ASSOC_HDR", "Associazioni di tag di raccolta"
        }, {
            "AVAIL_TARGETS", "Destinazioni disponibili"
        }, {
            "APPLICATION_IDS", "Tag di raccolta"
        }, {
            "CONFIRM_DELETE_ASSOC", "Si \u00E8 certi di voler eliminare le associazioni tra la tag di raccolta {0} e le seguenti destinazioni?"
        }, {
            "TARGET_NOT_FOUND_TITLE", "Destinazione non trovata"
        }, {
            "TARGET_NOT_FOUND_MAIN", "La destinazione selezionata non esiste"
        }, {
            "LBL_TARGET_TYPE", "Tipo di destinazione"
        }, {
            "LBL_TARGET_NAME", "Nome destinazione"
        }, {
            "TARGETS", "Destinazioni"
        }, {
            "VIEW_EDIT_ASSOCS", "Visualizza/modifica associazioni"
        }, {
            "LBL_NUMCLIENTS", "Numero di client"
        }, {
            "HDR_COLLECTOR_NOT_FOUND", "Tag di raccolta non trovata"
        }, {
            "COLLECTOR_NOT_FOUND", "Tag di raccolta specificata non trovata"
        }, {
            "HDR_COLLECTION_TAG", "Associazioni di destinazioni per la tag di raccolta: {0}"
        }, {
            "ADD", "Aggiungi"
        }, {
            "CURRENT_ASSOCS_INSTR_TEXT", "Un'associazione di tag di raccolta mappa una tag di raccolta a una o pi\u00F9 destinazioni, principalmente allo scopo di controllare quale configurazione client pu\u00F2 essere visualizzata da un amministratore. Una tag di raccolta delle configurazioni client \u00E8 un identificativo associato alle raccolte di configurazioni client. Queste tag possono essere utilizzate per organizzare le raccolte, ad esempio associandole alle applicazioni distribuite. In Enterprise Manager, le tag vengono utilizzate per stabilire un criterio di sicurezza per le configurazioni client. Le tag di raccolta possono essere associate a destinazioni EM e gli utenti EM possono visualizzare solo le configurazioni client con una tag di raccolta associata a una destinazione per cui l'utente dispone di privilegi di visualizzazione. L'associazione tra tag e destinazioni pu\u00F2 essere gestita esclusivamente dagli utenti privilegiati. Questi utenti possono visualizzare tutte le configurazioni indipendentemente dal fatto che siano o meno associate a destinazioni.\nLa tabella riportata di seguito mostra tutte le tag di raccolta identificate da EM e le destinazioni a cui sono associate tali tag. Una tag pu\u00F2 essere riportata nella tabella solo se \u00E8 stata caricata una raccolta di configurazioni client contenente tale tag. Pertanto, una tag pu\u00F2 essere associata a una destinazione solo se una raccolta contenente tale tag \u00E8 gi\u00E0 esistente.\nQuando si fa clic sul collegamento Visualizza/modifica, l'utente pu\u00F2 visualizzare la lista di tutte le destinazioni visibili associati a una determinata tag. Gli utenti privilegiati possono utilizzare tale collegamento per modificare il set di associazioni per un client.\n"
        }, {
            "HELP", "Per ulteriori informazioni, vedere la Guida."
        }, {
            "LBL_EFF_IP_ADDR", "Indirizzo IP effettivo"
        }, {
            "LBL_CAUSE", "Errore"
        }, {
            "LBL_REFURL", "URL di provenienza"
        }, {
            "LBL_JVM", "Plugin JVM"
        }, {
            "LBL_OSNAME", "os.name"
        }, {
            "LBL_OSARCH", "os.arch"
        }, {
            "LBL_JVMVENDOR", "Fornitore JVM"
        }, {
            "LBL_JVMVERSION", "Versione JVM"
        }, {
            "OP_WRONG_OS", "Sistema operativo non supportato"
        }, {
            "OP_WRONG_BROWSER", "Browser non supportato"
        }, {
            "OP_SECURITY", "Applet negata dall'utente"
        }, {
            "OP_EXCEPTION", "Si \u00E8 verificata un'eccezione runtime"
        }, {
            "LBL_SNAPSHOTID", "ID snapshot"
        }, {
            "DETAILS", "DETAILS"
        }, {
            "LBL_OMS", "Servizio di gestione"
        }, {
            "LBL_OMS_STATUS", "Stato del servizio di gestione"
        }, {
            "LBL_AGENT", "Agente"
        }, {
            "LBL_AGENT_STATUS", "Stato agente"
        }, {
            "UP", "Attivo"
        }, {
            "DOWN", "Inattivo"
        }, {
            "OFF", "Non attivo"
        }, {
            "ON", "Attivo"
        }, {
            "ERRHDR_NOP", "Impossibile eseguire l''operazione"
        }, {
            "ERRMSG_ON", "Distribuzione integrata gi\u00E0 attiva"
        }, {
            "ERRMSG_OFF", "Distribuzione integrata gi\u00E0 non attiva"
        }, {
            "STATUS", "Stato"
        }, {
            "ACTIVATE", "Avvia"
        }, {
            "DEACTIVATE", "Arresta"
        }, {
            "OUT_OF_BOX_HDR", "Client System Analyzer in Grid Control"
        }, {
            "COLLECTOR_TARGETS", "Destinazioni Collector"
        }, {
            "CSA_OOB_OFF", "L'applicazione Client System Analyzer in Grid Control non \u00E8 attivata. Una volta attivata, l'applicazione raccoglier\u00E0 e analizzer\u00E0 varie informazioni sul sistema. Per attivare l'applicazione, contattare l'amministratore di Oracle Enterprise Manager."
        }, {
            "CSA_OOB_TITLE_OFF", "Client System Analyzer disattivato"
        }, {
            "CSA_OOF_OFF_HDR", "Applicazione disattivata"
        }, {
            "SEARCH_COLLECTIONS", "Configurazioni client"
        }, {
            "SEARCH_FAILED_COLLECTIONS", "Ricerca in raccolte con errori"
        }, {
            "MANAGE_ASSOCS", "Gestisci associazioni di tag di raccolta"
        }, {
            "OOB_APP", "Applicazione Client System Analyzer integrata"
        }, {
            "MANAGE_OOB_APP", "Gestisci applicazione integrata"
        }, {
            "GETTING_STARTED", "Guida introduttiva a Client System Analyzer"
        }, {
            "FUNC_CLIENT_CONFIGS", "Configurazioni client"
        }, {
            "FAILED_HDR", "Raccolte con errori"
        }, {
            "LBL_ERRORTEXT", "Testo errore"
        }, {
            "FAILED_COLLECTION_HDR", "Raccolta con errori"
        }, {
            "GS_TOP_INSTR_TEXT_1", "Oracle Client System Analyzer consente agli amministratori di Web server di raccogliere e analizzare informazioni sui sistemi degli utenti finali, ad esempio sistemi client connessi ad applicazioni Web. Gli utenti finali possono effettuare la connessione diretta alla pagina di Client System Analyzer fornita dall'applicazione Client System Analyzer oppure possono essere reindirizzati a questa pagina da altre applicazioni Web. Un'applet incorporata nella pagina di Client System Analyzer raccoglie varie informazioni sul sistema, ne esegue facoltativamente la diagnostica e le invia di nuovo all'applicazione Client System Analyzer, in modo che possano essere prelevate da un agente Grid Control e caricate in un repository Grid Control."
        }, {
            "GS_TOP_INSTR_TEXT_2", "\u00C8 possibile utilizzare un'applicazione Client System Analyzer integrata preinstallata con Grid Control oppure \u00E8 possibile distribuire l'applicazione Client System Analyzer sul server Web. La descrizione delle opzioni viene fornita nelle successive due sezioni."
        }, {
            "GS_OOB_INSTR_TEXT1", "Un'istanza dell'applicazione Client System Analyzer viene fornita preinstallata con Grid Control. L'applicazione viene eseguita dai Web server di Oracle Management Service e pu\u00F2 essere utilizzata per raccogliere le informazioni client relative a qualsiasi sistema in grado di raggiungere gli URL di Oracle Management Service. Gli utenti finali non devono disporre di credenziali di login per Enterprise Manager. Esempi di scenari d'uso sono forniti di seguito."
        }, {
            "GS_OOB_BULLET1", "\u00C8 possibile che una persona addetta all'assistenza richieda agli utenti finali che chiamano un help desk di andare alla pagina dell'applicazione Client System Analyzer integrata, in modo da consentire il caricamento delle informazioni sul sistema. La persona addetta all'assistenza utilizzer\u00E0 quindi Grid Control per visualizzare le informazioni."
        }, {
            "GS_OOB_BULLET2", "L'applicazione pu\u00F2 essere modificata per fornire un collegamento \"Carica informazioni sul sistema\" all'applicazione Client System Analyzer integrata. Il collegamento pu\u00F2 specificare determinati parametri di configurazione, ad esempio l'URL a cui tornare dopo l'esecuzione di Client System Analyzer."
        }, {
            "GS_OOB_BULLET3", "L'applicazione pu\u00F2 essere modificata per reindirizzare gli utenti alla pagina dell'applicazione Client System Analyzer integrata durante il login o in altri punti dell'applicazione. Le informazioni raccolte possono quindi essere utilizzate dall'interno di Grid Control per ottenere varie informazioni sui sistemi client, ad esempio le versioni del browser pi\u00F9 note o i sistemi a cui non \u00E8 stata applicata una patch del sistema operativo necessaria o che non dispongono di RAM sufficiente."
        }, {
            "GS_OOB_INSTR_TEXT2", "La pagina Client System Analyzer in Grid Control consente agli utenti privilegiati di EM di gestire l'applicazione Client System Analyzer integrata."
        }, {
            "GS_DEPLOY_INSTR_TEXT", "L'applicazione Client System Analyzer pu\u00F2 essere distribuita in modo indipendente su qualsiasi Web server che supporti J2EE. Questa strategia di distribuzione \u00E8 pi\u00F9 appropriata quando si verificano le situazioni riportate di seguito. "
        }, {
            "GS_DEPLOY_BULLET1", "I client che accedono a Client System Analyzer non sono in grado di raggiungere una distribuzione Grid Control o dispongono di accesso limitato a tale distribuzione, ad esempio a causa di un firewall."
        }, {
            "GS_DEPLOY_BULLET2", "Sono necessarie pi\u00F9 personalizzazioni per Client System Analyzer, ad esempio:"
        }, {
            "GS_DEPLOY_BULLET3", "Le regole personalizzate possono essere fornite all'applicazione Client System Analyzer, in modo che gli utenti finali ricevano un feedback immediato riguardo al fatto che i sistemi soddisfino o meno determinati vincoli."
        }, {
            "GS_DEPLOY_BULLET4", "Il funzionamento dell'applet pu\u00F2 essere modificato per raccogliere ulteriori informazioni o per presentare agli utenti finali un'interfaccia utente aggiuntiva o differente."
        }, {
            "GS_COLLECTION_TAG_INSTR_TEXT", "I due tipi di distribuzione, integrata e standalone, assegnano a ogni raccolta di configurazioni client un identificativo configurabile denominato Tag di raccolta configurazioni client. Le tag di raccolta vengono utilizzate per raggruppare le raccolte di client per due scopi principali in Enterprise Manager: sicurezza e distinzione delle configurazioni raccolte in contesti differenti."
        }, {
            "SETUP_COLLECTION_TAG_INSTR_TEXT", "L'applicazione Client System Analyzer assegna a ogni raccolta di configurazioni client un identificativo configurabile denominato Tag di raccolta configurazioni client. Le tag di raccolta vengono utilizzate per raggruppare le raccolte di client per due scopi principali in Enterprise Manager: sicurezza e distinzione delle configurazioni raccolte in contesti differenti."
        }, {
            "GS_COLLECTION_TAG_BULLET_1", "Le tag di raccolta vengono utilizzate per stabilire un criterio di sicurezza per le configurazioni client in Enterprise Manager e possono essere associate a destinazioni Enterprise Manager. Pertanto, se l'amministratore di Enterprise Manager non \u00E8 un utente privilegiato, pu\u00F2 visualizzare solo le configurazioni client che contengono una tag di raccolta associata a una destinazione per cui l'amministratore dispone del privilegio di visualizzazione. Le associazioni tra tag e destinazioni possono essere gestite esclusivamente dagli utenti privilegiati."
        }, {
            "GS_COLLECTION_TAG_BULLET_2", "Le tag di raccolta possono essere utilizzate per distinguere client che utilizzano applicazioni differenti. Ad esempio, le informazioni client raccolte da Client System Analyzer relative a un'applicazione di help desk potrebbero avere una tag diversa dalle informazioni client raccolte nel contesto di un'applicazione di posta elettronica o di vendita. \u00C8 possibile quindi associare destinazioni Enterprise Manager, che rappresentano queste applicazioni controllate, alle tag di raccolta corrispondenti. Inoltre, dopo aver stabilito tag di raccolta differenti, Client System Analyzer pu\u00F2 essere personalizzato in base a ciascuna tag per raccogliere informazioni aggiuntive facoltative, valutare un determinato set di regole rispetto alle informazioni raccolte e per altri aspetti."
        }, {
            "SETUP_TOP_INSTR_TEXT", "Oracle Client System Analyzer consente agli amministratori di Web server di raccogliere e analizzare informazioni sui sistemi client connessi ad applicazioni Web. Gli utenti finali o i client che utilizzano applicazioni Web possono effettuare la connessione diretta o essere reindirizzati da tali applicazioni alla pagina di Client System Analyzer fornita dall'applicazione Client System Analyzer. Un'applet caricata con la pagina di Client System Analyzer raccoglie varie informazioni sul sistema, ne esegue facoltativamente la diagnostica e le invia di nuovo all'applicazione Client System Analyzer, in modo che possano essere prelevate da un agente Grid Control e caricate in un repository Grid Control."
        }, {
            "OOB_TOP_INSTR_TEXT", "Un'istanza dell'applicazione Client System Analyzer viene fornita preinstallata con Grid Control. L'applicazione viene eseguita dai Web server di Oracle Management Service e pu\u00F2 essere utilizzata per raccogliere le informazioni client per qualsiasi sistema in grado di raggiungere gli URL di Oracle Management Service. Gli utenti finali non devono disporre di credenziali di login per Enterprise Manager. "
        }, {
            "LBL_COLLECTION_URL", "URL di Client System Analyzer"
        }, {
            "OOB_COLLECTION_URL_INSTR_TEXT", "Una pagina di Client System Analyzer accessibile dagli utenti finali viene installata con ogni OMS. Il formato dell'URL per la pagina di Client System Analyzer \u00E8 il seguente: \"http[s]://<OMS host>:<port>/em/public/ecm/csa/CSA\". Ad esempio, di seguito viene riportato l'URL della pagina di Client System Analyzer per OMS che ha fornito la pagina corrente."
        }, {
            "OOB_APP_URL", "Esempio di URL di Client System Analyzer"
        }, {
            "OCS_OOB_APP_URL", "Esempio di URL per Client System Analyzer per i controlli dei prerequisiti di Oracle Collaboration Suite"
        }, {
            "OOB_COLLECTOR_INSTR_TEXT", "Una destinazione Collector \u00E8 una destinazione Enterprise Manager responsabile della raccolta dei file dei dati di configurazione client e dell'invio di tali dati al repository. L'agente installato con ciascun OMS include una destinazione Collector utilizzata per raccogliere le configurazioni client ottenute dall'applicazione Client System Analyzer in Grid Control. Nella tabella riportata di seguito vengono elencate tali destinazioni Collector con i servizi di gestione e gli agenti corrispondenti."
        }, {
            "OOB_BUTTON_INSTR_TEXT", "Per controllare l'accesso degli utenti finali all'applicazione Client System Analyzer in Grid Control, utilizzare il pulsante riportato di seguito per attivare o disattivare la pagina di Client System Analyzer."
        }, {
            "ACTIVATION_STATUS", "Stato attivazione"
        }, {
            "OOB_MANAGEMENT_HDR", "Gestione"
        }, {
            "DEPLOY_TOP_INSTR_TEXT", "Per distribuire l'applicazione Client System Analyzer in un application server standalone, eseguire i passi riportati di seguito."
        }, {
            "STEP1", "Passo 1: ottenere l'applicazione Client System Analyzer"
        }, {
            "DOWNLOAD_APP_INSTR_TEXT", "Per scaricare il file EAR dell'applicazione Client System Analyzer Application incluso in questo prodotto, fare clic qui:"
        }, {
            "DOWNLOAD_APP_BUTTON_TEXT", "Scarica applicazione Client System Analyzer"
        }, {
            "APP_INSTR_LINE1", "Se si desidera, l'applicazione Client System Analyzer pu\u00F2 essere personalizzata nei modi seguenti:"
        }, {
            "APP_INSTR_LINE2", "\u00E8 possibile personalizzare il file rule.xml per definire le regole da controllare rispetto alle informazioni client raccolte;"
        }, {
            "APP_INSTR_LINE3", "\u00E8 possibile aggiungere all'applicazione uno script lato Web server successivo alla raccolta contemporaneamente a una modifica corrispondente nel file web.xml;"
        }, {
            "APP_INSTR_LINE4", "\u00E8 possibile personalizzare i parametri di contesto nel descrittore di distribuzione durante il passo di distribuzione corrente o successivo;"
        }, {
            "APP_INSTR_LINE5", " \u00E8 possibile aggiungere classi personalizzate all'applet per raccogliere dati aggiuntivi; dopo questa operazione pu\u00F2 essere necessario riapplicare la firma all'applet."
        }, {
            "OBTAIN_APP_MOREINFO", "Ulteriori informazioni su come ottenere l'applicazione Web Client System Analyzer"
        }, {
            "MOREINFO", "Ulteriori informazioni"
        }, {
            "STEP2", "Passo 2: distribuire l'applicazione Client System Analyzer"
        }, {
            "DEPLOY_INSTR_TEXT", "L'applicazione Client System Analyzer pu\u00F2 essere distribuita in qualsiasi Web server J2EE. Per distribuirla tramite Application Server Control su una destinazione Oracle Application Server controllata, fare clic sul collegamento riportato di seguito per selezionare un'istanza di application server. Verr\u00E0 quindi visualizzata la home page di Application Server Control per l'istanza specifica, dalla quale \u00E8 possibile spostarsi allo strumento di distribuzione."
        }, {
            "DEPLOY_TEXT", "Distribuzione standalone dell'applicazione Client System Analyzer"
        }, {
            "DEPLOY_MOREINFO", "Ulteriori informazioni sulla distribuzione di Client System Analyzer su un application server"
        }, {
            "STEP3", "Passo 3: indirizzare gli utenti finali all'applicazione Client System Analyzer"
        }, {
            "REDIRECT_USER_INSTR_TEXT", "Per attivare la raccolta delle configurazioni client, il browser dell'utente finale deve essere indirizzato alla pagina CSA.jsp sotto la radice contesto dell'applicazione Client System Analyzer distribuita. \u00C8 possibile che agli utenti finali venga richiesto di andare direttamente alla pagina JSP di Client System Analyzer oppure che ai clienti vengano forniti dei collegamenti dalle applicazioni all'URL appropriato. Inoltre, Oracle fornisce strumenti che possono essere utilizzati per reindirizzare automaticamente gli utenti finali alla pagina di Client System Analyzer. Le alternative per l'opzione di reindirizzamento sono riportate di seguito."
        }, {
            "REDIR_LINE1", "Uso delle funzioni HTTP Server (ad esempio mod_rewrie di Apache). Questa opzione non richiede modifiche all'applicazione Web del cliente."
        }, {
            "REDIR_LINE2", "Uso di un filtro servlet"
        }, {
            "DOWNLOAD_FILTER_BUTTON_TEXT", "Scarica filtro servlet di Client System Analyzer"
        }, {
            "REDIR_LINE3", "Inclusione della pagina JSP di reindirizzamento di Client System Analyzer nella pagina o nelle pagine dell'applicazione Web del cliente"
        }, {
            "DOWNLOAD_JSP_BUTTON_TEXT", "Scarica JSP di reindirizzamento di Client System Analyzer"
        }, {
            "REDIR_MOREINFO", "Ulteriori informazioni sul reindirizzamento degli utenti finali all'applicazione Client System Analyzer"
        }, {
            "STEP4", "Passo 4: configurare Enterprise Manager"
        }, {
            "CONFIGURE_EM_INSTR_TEXT", "Le informazioni client raccolte vengono registrate in una directory sul Web server nota come Directory file ricevuti. \u00C8 necessario configurare un agente Grid Control con accesso in lettura/scrittura a tale directory per consentire il caricamento dei dati in Enterprise Manager. L'amministratore deve aggiungere una destinazione Collector all'agente e configurarla con il percorso assoluto alla Directory file ricevuti. Per impostazione predefinita, Client System Analyzer memorizza i risultati nella Directory file ricevuti \"csa_results\" sotto la radice contesto dell'applicazione Web Client System Analyzer, ma la configurazione pu\u00F2 essere effettuata modificando il parametro di contesto \"outputDir\" dell'applicazione."
        }, {
            "ADD_COLLECTOR_INSTR_TEXT", "Per aggiungere una destinazione Collector, fare clic sul pulsante \"Aggiungi Collector\" per selezionare un agente."
        }, {
            "ADD_COLLECTOR_TEXT", "Aggiungi Collector"
        }, {
            "ADD_COLLECTOR_MOREINFO", "Ulteriori informazioni sulla configurazione di Enterprise Manager per raccogliere informazioni client"
        }, {
            "STEP5", "Passo 5: eseguire il test sulla distribuzione di Client System Analyzer"
        }, {
            "TEST_INSTR_TEXT", "Per eseguire il test sulla corretta distribuzione dell'applicazione, andare all'URL della pagina JSP di Client System Analyzer e verificare che l'applet sia in esecuzione e riesegua correttamente l'invio dei dati al server. Se l'agente \u00E8 stato configurato in modo appropriato, i dati verranno visualizzati in EM dopo alcuni minuti dall'esecuzione dell'applet."
        }, {
            "NUM_COLLECTIONS", "Configurazioni client"
        }, {
            "ADD_COLLECTOR_SUCCESSFUL", "Destinazione Collector aggiunta"
        }, {
            "ADD_COLLECTOR_FAILED", "Aggiunta destinazione Collector non riuscita"
        }, {
            "HDR_NO_PRIVS", "Privilegi utente insufficienti"
        }, {
            "MSG_NO_PRIVS", "Non si dispone di privilegi sufficienti per eseguire questa operazione"
        }, {
            "BTN_SQLSEARCH", "Ricerca utilizzando SQL"
        }, {
            "TOTAL", "Totale"
        }, {
            "CONFIRM_DELETE_FAILED", "Si \u00E8 certi di voler eliminare queste {0} raccolte con errori?"
        }, {
            "ROW_LIMIT_EXCEEDED_TITLE", "Limite di riga superato"
        }, {
            "ROW_LIMIT_EXCEEDED_MSG", "La query ha restituito oltre 2.000 risultati. Vengono visualizzate solo le prime 2.000 righe."
        }, {
            "YES", "S\u00EC"
        }, {
            "NO", "No"
        }, {
            "IS_ADMIN", "L'utente del sistema operativo \u00E8 l'amministratore"
        }, {
            "WINDOWS_DOMAIN", "Dominio Windows"
        }, {
            "SYSTEM_SERIAL_NUM", "Numero di serie del sistema"
        }, {
            "IAS_URL_ERR_HDR", "Impossibile trovare l'URL di IAS Control"
        }, {
            "IAS_URL_ERR_MSG", "Il sistema non \u00E8 stato in grado di determinare l'URL di IAS Control per l'IAS selezionato. Assicurarsi che la destinazione sia configurata in modo appropriato."
        }, {
            "DEPLOY_CSA", "Distribuisci applicazione Client System Analyzer"
        }, {
            "RESULTS_DETAILS", "Dettagli risultati: {0}"
        }, {
            "RESULTS_DETAILS_IS", "{0} \u00E8 {1}"
        }, {
            "RESULTS_DETAILS_OTHER", "Altro {0}"
        }, {
            "RESULTS_DETAILS_RULE", "regola {0}, {1}"
        }, {
            "COMP_BY_RULE_HDR", "Conformit\u00E0 in base a regola"
        }, {
            "GENERAL", "Generale"
        }, {
            "COLLECTION_ATTRIBUTES", "Attributi raccolta"
        }, {
            "MSG_NODATA", "Nessun dato trovato"
        }, {
            "LBL_PRODUCT", "Prodotto"
        }, {
            "LBL_VENDOR", "Fornitore"
        }, {
            "LBL_INST_LOCATION", "Posizione"
        }, {
            "LBL_INST_DATE", "Data di installazione"
        }, {
            "LBL_NAME", "Nome"
        }, {
            "VALUE", "Valore"
        }, {
            "APPLET_DEPLOY_MSG", "Questa pagina esegue l'applet Client System Analyzer che raccoglie informazioni sulla configurazione del computer, ad esempio la dimensione dell'unit\u00E0 fissa, la velocit\u00E0 della CPU e il software installato."
        }, {
            "APPLET_DEPLOY_ERR_MSG", "Errore: la piattaforma non \u00E8 supportata da Oracle Client System Analyzer.\nClient System Analyzer supporta solo Internet Explorer versione 5.0 e successive \no Netscape Communicator versione 7.0 e successive su piattaforme Microsoft Windows NT, 2000 e\n XP.\n"
        }, {
            "APPLET_DEPLOY_TITLE", "Client System Analyzer"
        }, {
            "APPLET_NOT_DEPLOY_TITLE", "Impossibile eseguire Client System Analyzer"
        }, {
            "COLLECTOR_TOP_INSTR_TEXT", "Una destinazione Collector \u00E8 una destinazione Enterprise Manager responsabile della raccolta dei file dei dati di configurazione client dalla Directory file ricevuti e dell'invio di tali dati al repository. La Directory file ricevuti \u00E8 la directory in cui l'applicazione Client System Analyzer memorizza le configurazioni client raccolte."
        }, {
            "PROCEED", "Passa ad applicazione"
        }, {
            "NUMBER_FORMAT_EXCEPTION", "Formato numerico non valido in {0}"
        }, {
            "NO_ASSOCS_HDR", "Nessuna associazione trovata"
        }, {
            "NO_ASSOCS_MSG", "La destinazione selezionata non \u00E8 associata ad alcuna tag di raccolta"
        }, {
            "TBLSUM_RESULTSTABLE", "Questa tabella visualizza i risultati della ricerca."
        }, {
            "CREATE_ASSOCS_CONFIRM_MSG", "{0} destinazione/i associata/e alla tag di raccolta {1}"
        }, {
            "DELETE_ASSOCS_CONFIRM_MSG", "Associazione di {0} destinazione/i alla tag di raccolta {1} annullata"
        }, {
            "NO_ITEMS_TITLE", "Nessun elemento selezionato"
        }, {
            "NO_ITEMS_MSG", "Selezionare almeno un elemento da rimuovere"
        }
    };
}
