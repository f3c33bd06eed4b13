/*
 * Supplies Italian text for the license and Management Pack pages as fixed key and value pairs
 * that java.util.ResourceBundle looks up by key. Only one array holds the data, and getContents
 * hands it to ListResourceBundle, which builds its own key lookup from it the first time a key is
 * asked for. Callers reach a value with getString or getObject on a bundle loaded for an Italian
 * locale. Some values are plain labels, some carry java.text.MessageFormat placeholders such as
 * {0} and {1}, and some carry HTML list markup meant to be shown as page content.
 */
package oracle.sysman.eml.license;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by its _it suffix when the requested locale is Italian
 * and the base name matches the rest of the class name. A key missing here is then looked for in
 * the parent bundle of the same family. If no bundle in the chain has it, getString throws
 * MissingResourceException, so renaming a key here without also changing its callers breaks lookup
 * rather than silently falling back. Keys are compared as exact, case-sensitive strings.
 */
public class LicenseMsg_it extends ListResourceBundle
{
  /**
   * ListResourceBundle is abstract in this one method. Its lookup code calls it and copies each
   * two-element row into a map the first time any key is requested, so the rows must be ready
   * before any lookup happens, which a static field guarantees.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a fresh copy, so every bundle instance of
    // this class reads the same rows. Each inner array must hold exactly a String key at index 0
    // and its value at index 1. ListResourceBundle throws NullPointerException when it meets a
    // null key or value while building its lookup.
    return contents;
  }

  /**
   * Each row pairs a key with its Italian text. A maintainer must treat the values in these ways.
   * Values with {0} or {1} are MessageFormat patterns, where a literal apostrophe must be written
   * as '' because a single ' starts a quoted span. For example, MULTI_MISSING_PACKS_TEXT with
   * {0}=Database Diagnostics Pack and {1}=Database Tuning Pack gives "La pagina richiesta fa parte
   * di Database Diagnostics Pack o di Database Tuning Pack." Values built with <li>, <dl>, <dt> or
   * <dd> are markup, so their tags must stay intact. The OR value keeps its surrounding spaces on
   * purpose. Pack names and short forms such as DD or SOAM stay untranslated.
   */
  static final Object[][] contents = 
  {
    {"CONFIG_PACK", "Configuration Pack"},
    {"DB_DIAG_NLSID", "Database Diagnostics Pack"},
    {"DB_TUNING_NLSID", "Database Tuning Pack"},
    {"DB_CONFIG_NLSID", "Configuration Management Pack" + 
                                                   " per database"},
    {"DB_CHGMGT_NLSID", "Change Management Pack" + 
                                                   " per database"},
    {"DB_SADM_NLSID", "Data Masking Pack"},
    {"AS_DIAG_NLSID", "Application Server Diagnostics Pack"},
    { "AS_CONFIG_NLSID", 
               "Application Server Configuration Management Pack"},
    { "IDENTITY_MGMT_NLSID", "Identity Management Pack"},
    { "MGMT_PACK_ACCESS", "Accesso a Management Pack"},
    { "GRANT_ACCESS", "Concedi accesso"},
    { "REMOVE_ACCESS", "Rimuovi accesso"},
    { "DB_DIAG_1", "Controllo delle prestazioni" + 
                                       " (database e host)"},
    { "DB_DIAG_2", "ADDM (Automated Database Diagnostic Monitor)"}, 
    { "DB_DIAG_3", "Repository del carico di lavoro automatico"},
    { "DB_DIAG_4", "Notifiche degli eventi: metodi" + 
                                       ", regole e pianificazioni delle notifiche"},
    { "DB_DIAG_5", "Cronologia degli eventi/cronologia delle metriche" + 
                                       " (database e host)"},
    { "DB_DIAG_6", "Sospensioni attività"},
    { "DB_TUNING_1", "SQL Access Advisor"},
    { "DB_TUNING_2", "SQL tuning advisor"},
    { "DB_TUNING_3", "SQL Tuning Set"},
    { "DB_TUNING_4", "Riorganizza oggetti"},
    { "DB_CONFIG_1", "Configurazione database e host"},
    { "CONFIG_2", "Distribuzioni"},
    { "CONFIG_3", "Applica patch al database" +  
                                       " e visualizza cache patch"},
    { "CONFIG_4", "Posizionamento della patch nell'area intermedia"},
    { "CONFIG_5", "Copia database"},
    { "CONFIG_6", "Duplica Oracle home"},
    { "CONFIG_7", "Ricerca configurazione"},
    { "CONFIG_8", "Confronta configurazione"},
    { "CONFIG_9", "Criteri"},
    { "AS_DIAG_1", "Dati cronologici/tendenza (Application Server e host)"},
    { "AS_DIAG_2", "Trace interattivo delle transazioni"},
    { "AS_DIAG_3", "Prestazioni della pagina"},
    { "AS_DIAG_4", "Notifiche degli eventi: metodi" +  
                                      ", regole e pianificazioni delle notifiche"},
    { "AS_DIAG_5", "Cronologia degli eventi/cronologia delle metriche" +
                                      " (Application Server e host)"},
    { "AS_DIAG_6", "Sospensioni attività"}, 
    { "AS_CONFIG_1", "Configurazione di Application Server e host"},
    
     {"POPUP_INSTR_TEXT", 
     "Enterprise Manager fornisce la gestione centralizzata per l'ambiente "+
     "eterogeneo dell'utente. Alcune funzionalità speciali presenti in questa "+
     "release di Enterprise Manager richiedono una licenza Oracle separata."},
                           
    {"INSTR_TEXT",
     "Enterprise Manager fornisce la gestione centralizzata dell'intero ambiente "+
     "Oracle. Alcune funzionalità speciali presenti in questa release di Enterprise "+
     "Manager richiedono una licenza Oracle separata. Utilizzare la tabella "+
     "sottostante per abilitare o disabilitare l'accesso a ogni Management Pack su "+
     "ogni destinazione elencata."},
    
    {"INSTR_TEXT_INFO",
     "Enterprise Manager Grid Control fornisce la gestione centralizzata dell'"+
     "intero ambiente Oracle. La seguente funzionalità speciale presente in "+
     "questa release di Enterprise Manager Database Control richiede una "+
     "licenza Oracle separata:"},
    
    {"INSTR_TEXT_DBCONTROL",
      "Enterprise Manager Database Control fornisce la gestione centralizzata "+
      "dell'intero ambiente Oracle. Alcune funzionalità speciali presenti in "+
      "questa release di Enterprise Manager Database Control richiedono una "+
      "licenza Oracle separata. Utilizzare i pulsanti sottostanti per abilitare "+
      "o disabilitare l'accesso a ogni Management Pack."},     
    
    {"INSTR_TEXT_DBCONTROL_INFO",
      "Enterprise Manager Database Control consente la gestione di un singolo "+
      "database, che può essere una singola istanza o un database cluster. La "+
      "seguente funzionalità speciale presente in questa release di Enterprise "+
      "Manager Database Control è disponibile solo con una licenza Oracle:"},
      
    {"MISSING_PACKS_TEXT",
     "La pagina richiesta fa parte di {0}."},
    {"MULTI_MISSING_PACKS_TEXT",
     "La pagina richiesta fa parte di {0} o di {1}."},
    {"MISSING_PACKS_INSTR",
     "Non si dispone ancora della licenza per utilizzare {0}. Se si desidera utilizzare "+
     "questa funzionalità, rivolgersi all''amministratore privilegiato per informazioni "+
     "su come ottenere una licenza."}, 
    {"MULTI_MISSING_PACKS_INSTR",
     "Non si dispone ancora della licenza per utilizzare {0} o {1}. Se "+
     "si desidera utilizzare questa funzionalità, rivolgersi all''amministratore "+
     "privilegiato per informazioni su come ottenere una licenza."},
    {"GRID_PACKS_DOC_LOC",
      "Per una descrizione dettagliata della funzionalità sopra riportata e del "+
      "relativo ambito di utilizzo all'interno del prodotto, vedere il documento "+
      "Oracle Database Licensing Information o il documento Oracle Application "+
      "Server Licensing Information."},
    {"DB_PACKS_DOC_LOC",
     "Per una descrizione dettagliata della funzionalità sopra riportata e "+
     "del relativo ambito di utilizzo all'interno del prodotto, vedere il "+
     "documento Oracle Database Licensing Information."},
    
    {"LICENSING_INFO", 
     "Informazioni sulla licenza di Oracle Enterprise Manager {0} Release 2 "+
     "Database Control"},

    {"I_ACKNOWLEDGE_AND_AGREE",
       "Riconosco e accetto che l'uso di questa funzionalità speciale richiede "+
       "l'acquisto di una licenza appropriata."},
    {"I_AGREE", "Accetto"},
    
    {"AS_DB_CONFIG_PACK_LABEL", 
                      "Configuration Management Pack (per Application Server e database)"},
    {"AS_DB_CONFIG_PACK_1","Configurazione di Application Server," +
                                                  " database e host"},
    {"CONFIG_MGMT_PACK", "Configuration Management Pack"},
    
    { "NAME", "Nome" },
    {"HOST", "Host"}, 
    {"TYPE", "Tipo"}, 
    {"AGREE_ACCESS", "Accesso al Management Pack accettato"}, 
    
   {"LICENSE_PACK_ERROR", "Errore durante il recupero" +  
                                " delle informazioni di accesso al Management Pack. Riprovare."},
   {"APPLY_PACK_ERROR", "Si è verificato un errore durante l'"+
   "applicazione dei pacchetti. Riprovare in seguito."},
   {"APPLY_PACK_SUCCESS",   "Le modifiche sono state applicate."},
   {"APPLY_PACK_SUCCESS_NO_CHANGE", "Non è stata apportata nessuna" +
                                                          " modifica"},
   {"SHORT_NAME", "Abbreviazione"},
   {"PACK_NAME", "Nome pacchetto"},
   {"PACK_DESC", "Descrizione"}, 
   {"NO_PACK_REQD_FOOTER_MSG", "Questa pagina non richiede pacchetti"},
   {"PACK_REQD_FOOTER_MSG", "Questa pagina richiede il/i Management Pack:"},
   {"SHOW_PACK_INFO", "Mostra informazioni su Management Pack"},
   {"HIDE_PACK_INFO", "Nascondi informazioni su Management Pack"},
   //Short Forms of Pack Names
   {"DD", "DD"},
   {"DT", "DT"},
   {"DC", "DC"},
   {"CM", "CM"},
   {"DM", "DM"},
   {"AD", "AD"},
   {"AC", "AC"},
   {"OR", " oppure "},
   {"CONFIRMED", "Accettato"},
   {"NOT_CONFIRMED", "Non accettato"}, 
   {"OPTION_1", "Destinazioni disponibili su licenza"},
   {"OPTION_2", "Tutte le destinazioni (destinazioni su licenza e" + 
                                             " tutte le destinazioni dipendenti)"},
   {"ALL_TARGETS", "Tutte le destinazioni"},
   {"SEARCH_TIP_PARENT", "L'abilitazione o la disabilitazione dei pacchetti" +
         " influenzerà l'accesso alla gestione dei pacchetti per le destinazioni dipendenti."},
   {"SEARCH_TIP_ALL", "Utilizzare la visualizzazione Tutte le destinazioni solo per" +
         " concedere o revocare l'accesso alla gestione dei pacchetti per le singole destinazioni." +
         " Prima di apportare modifiche, vedere la documentazione sulla licenza per garantire il" +
         " rispetto dei termini di licenza."},
   {"DB_SPECIFIC_TIP", "In Oracle Database 11g, occorre impostare il parametro di" +
        " inizializzazione 'control_management_pack_access' in modo da abilitare o disabilitare i" +
        " Database Diagnostic e Tuning Pack."},
   {"VIEW", "Opzioni di visualizzazione"},
   {"NOT_APPLICABLE", "Non applicabile"},
   {"OPTION_TEXT", "Scegliere tra le opzioni riportate di seguito per visualizzare" +
         " le informazioni di accesso al Management Pack."},
   {"SEARCH", "Cerca"},
   {"LICENSING_RPT_TYPE", "Tipo di report"},
   {"LICENSABLE_TARGETS_PACK_ACCESS_AGREED", "Destinazioni disponibili su licenza" +
         " con accesso a pacchetti concesso"},
   {"LICENSABLE_TARGETS_PACK_ACCESS_NOT_AGREED", "Destinazioni disponibili su licenza" +
         " con accesso a pacchetti non concesso"},
   {"ALL_TARGETS_PACK_ACCESS_AGREED", "Tutte le destinazioni con accesso a pacchetti" +
         " concesso"},
   {"ALL_TARGETS_PACK_ACCESS_NOT_AGREED", "Tutte le destinazioni con accesso a pacchetti" +
         " non concesso"},
   {"APPLICABLE_AND_NOT_LICENSED", "Applicabile ma non concesso"},          
   {"APPLICABLE_AND_LICENSED", "Applicabile e concesso"},        
   {"LICENSABLE_TGTS_PACK_ACCESS_AGREED_DESC", "In questo report viene visualizzata la" +
         " lista delle destinazioni disponibili su licenza su cui l'utente ha confermato l'accesso ai pacchetti."},
   {"LICENSABLE_TGTS_PACK_ACCESS_NOT_AGREED_DESC", "In questo report viene visualizzata la" +
        " lista delle destinazioni disponibili su licenza su cui l'utente non ha confermato l'accesso ai pacchetti."},
   {"LICENSE_TABLE_SUMMARY", "Nella tabella riportata di seguito vengono visualizzate le" +
         " destinazioni e i pacchetti ad esse associati."},
   {"SELECT", "Fare clic per modificare l'accesso al Management Pack"},
   
   { "WL_DIAG_NLSID", "BEA WebLogic Diagnostics Pack"}, 
   { "WS_DIAG_NLSID", "IBM WebSphere Diagnostics Pack"}, 
   { "WLD", "WLD"}, 
   { "WSD", "WSD"}, 
   { "WL_DIAG_DESCRIPTION_NLSID", 
       "Garantisce massima affidabilità delle applicazioni di importanza critica"+
       " per determinate attività aziendali distribuite in un server gestito BEA"+
       " WebLogic riducendo i complessi task di diagnosi e correzione dei problemi"+
       " inerenti le prestazioni delle applicazioni.<p><li>Dati cronologici/tendenza"+
       " (server gestito BEA WebLogic)</li>"+
       "<li>Prestazioni della pagina</li>"+
       "<li>Notifiche degli eventi: metodi, regole e pianificazioni delle notifiche</li>"+
       "<li>Sospensioni attività</li></p>"},
   { "WS_DIAG_DESCRIPTION_NLSID", 
       "Garantisce massima affidabilità delle applicazioni di importanza critica "+
       "per determinate attività aziendali distribuite in un Application Server IBM "+
       "WebSphere riducendo i complessi task di diagnosi e correzione dei problemi "+
	   "inerenti le prestazioni delle applicazioni.<p><li>Dati cronologici/tendenza "+
       "(Application Server IBM WebSphere)</li>"+
       "<li>Prestazioni della pagina</li>"+
       "<li>Notifiche degli eventi: metodi, regole e pianificazioni delle notifiche</li>"+
       "<li>Sospensioni attività</li></p>"},
   { "MON_BPEL_NLSID", "SOA Management Pack"},
   { "SOAM", "SOAM"}, 
   { "MON_BI_NLSID", "Oracle BI Management Pack"},
   { "OBIM", "OBIM"},
   { "CMNOS", "CMNOS"},
   { "NOS_CONFIG_NLSID", 
                               "Configuration Management Pack per sistemi Non Oracle"},
   { "SMH", "SMH"}, 
   { "PV",  "PV"},
   { "SLM", "SLM"},
   { "SMNOD", "SMNOD"},
   { "SMNOM", "SMNOM"},
   { "SMS", "SMS"},
   { "SMND", "SMND"}, 
   { "HOST_SMP_NLSID", "Plugin di controllo del sistema per host"},
   { "PROVISIONING_NLSID", "Provisioning Pack"},
   { "SERVICE_LEVEL_MGMT_NLSID", "Service Level Management Pack"},
   { "NODB_SMP_NLSID", 
      "Plugin di controllo del sistema per database non Oracle"},
   { "NOM_SMP_NLSID", 
     "Plugin di controllo del sistema per middleware non Oracle"},
   { "STORAGE_SMP_NLSID", 
      "Plugin di controllo del sistema per memorizzazione"},
   { "ND_SMP_NLSID", 
     "Plugin di controllo del sistema per dispositivi di rete"},
   { "LINUX_HOST_PACK_NLSID", "Linux Management Pack"},
   { "LM", "LM"},
   
   { "AS_CONFIG_DESCRIPTION_NLSID",
       "Automatizza il processo lento, e spesso soggetto a errori, di configurazione" +
       " e distribuzione del software e dell'hardware. Questo pacchetto fornisce funzionalità di ricerca" +
       " e confronto in tutti i sistemi, controllo della configurazione, gestione dei criteri" +
       " e report completi. Il pacchetto Configuration Management Pack fornisce le seguenti funzionalità:<br>" +
       "<li>ricerca automatica della configurazione di Application Server e dell'host/sistema operativo di base;</li>" +
       "<li>visualizzazione e analisi dell'installazione/configurazione di Application Server e dell'host/sistema" + 
       " operativo di base;</li>" +
       "<li>registrazione delle modifiche alla configurazione;</li>" +
       "<li>ricerca di configurazioni;</li>" +
       "<li>confronto di configurazioni;</li>" +
       "<li>gestione dei criteri e delle notifiche di criterio;</li>" +
       "<li>advisory di patch critiche;</li>" +
       "<li>panoramica della sicurezza;</li>" +
       "<li>report di configurazione;</li>" +
       "<li>tabelle/viste di repository che memorizzano/espongono i dati raccolti mediante queste funzionalità.</li>",
     },
     
    { "AS_DIAG_DESCRIPTION_NLSID", 
	  "Offre una soluzione completa, a costi contenuti e facile da usare per la gestione delle prestazioni degli"+
	  " ambienti Oracle Application Server mediante funzionalità esclusive quali l'identificazione automatica dei"+
	  " punti critici delle prestazioni, la risoluzione guidata dei problemi e il controllo completo del sistema." +
      " Il pacchetto Diagnostics Pack fornisce le seguenti funzionalità:<br>" +
      "<li>diagnostica della causa principale dei problemi delle prestazioni delle applicazioni Java;</li>"+
      "<li>controllo e tendenza delle prestazioni con dati cronologici (Application Server e destinazione host);</li>"+
      "<li>controllo degli endpoint dei servizi JMX/Web presenti su Oracle Application Server;</li>"+
      "<li>notifiche degli eventi/alert: metodi, regole e pianificazioni delle notifiche;</li>"+
      "<li>cronologia degli eventi/alert e cronologia delle metriche (Application Server e destinazione host);</li>"+
      "<li>metriche definite dall'utente;</li>"+
      "<li>sospensioni attività/indisponibilità pianificate;</li>"+
      "<li>modelli di controllo;</li>"+
      "<li>azioni correttive (comprese le azioni di risposta);</li>"+
      "<li>snapshot di metrica;</li>"+
      "<li>controllo effettivo delle prestazioni dell'utente finale;</li>"+
      "<li>trace end-to-end con espansioni del livello intermedio e del database" +
      " (la diagnostica del database a livello SQL richiede Diagnostics Pack per Oracle Database);</li>"+
      "<li>diagnostica delle richieste dei componenti;</li>"+
      "<li>report su diagnostica, prestazioni ed eventi;</li>"+
      "<li>tabelle/viste di repository che memorizzano/espongono i dati raccolti mediante queste funzionalità.</li>"
    },
      
   { "DB_CHGMGT_DESCRIPTION_NLSID",
         "<dl>Consente agli amministratori di database di valutare, pianificare e implementare" + 
	    " le modifiche allo schema del database per supportare i requisiti delle nuove applicazioni," +
	    " senza errori né perdita di dati, riducendo il tempo di inattività. Il pacchetto Change Management" + 
	    " Pack fornisce le seguenti funzionalità:" +
       "<dt><li>acquisizione delle definizioni di database e schema (baseline);</dt>" + 
       "<dt><li>confronto</dt>" +
       "<dd><li type=\"circle\">baseline e database</dd>" +
       "<dd><li type=\"circle\">database e database</dd>" +
       "<dd><li type=\"circle\">schema e schema</dd>" +
       "<dt><li>sincronizzazione di database;</dt>" +
       "<dt><li>propagazione delle modifiche.</dt></dl>" },
       
       
    { "DB_CONFIG_DESCRIPTION_NLSID", 
        "Automatizza il processo lento, e spesso soggetto a errori, di configurazione" + 
	    " e distribuzione del software e dell'hardware. Questo pacchetto fornisce funzionalità di ricerca" +
	    " e confronto in tutti i sistemi, controllo della configurazione, gestione dei criteri" +
	    " e supporto della conformità, valutazione e dashboard della configurazione di sicurezza" +
	    " nonché report completi. Il pacchetto Configuration Management Pack fornisce le seguenti funzionalità:" +
      "<li>visualizzazione e analisi della configurazione del database e dell'host;</li>" +
      "<li>visualizzazione e analisi delle distribuzioni/installazioni del database e dell'host;</li>" +
      "<li>registrazione delle modifiche alla configurazione;</li>" +
      "<li>ricerca di configurazioni;</li>" +
      "<li>confronto di configurazioni;</li>" +
      "<li>gestione dei criteri e delle notifiche di criterio;</li>" +
      "<li>dashboard di conformità;</li>" +
      "<li>gruppi di criteri;</li>" +
      "<li>advisory di patch critiche;</li>" +
      "<li>panoramica della sicurezza;</li>" +
      "<li>report di configurazione;</li>" +
      "<li>tabelle/viste di repository che memorizzano/espongono i dati raccolti mediante queste funzionalità.</li>" },
     
    { "DB_DIAG_DESCRIPTION_NLSID",
      "Offre una soluzione completa, a costi contenuti e facile da usare per la gestione delle" + 
	  " prestazioni di ambienti Oracle Database mediante funzionalità esclusive quali l'identificazione" + 
	  " automatica dei punti critici delle prestazioni, la risoluzione guidata dei problemi e il controllo" + 
	  " completo del sistema. Il pacchetto Diagnostics Pack fornisce le seguenti funzionalità:" +
      "<li>controllo e tendenza delle prestazioni con dati cronologici (destinazione database, RAC, host e cluster);</li>" +
      "<li>controllo delle interconnessioni RAC/cluster;</li>" +
      "<li>ADDM (Automated Database Diagnostic Monitor);</li>" +
      "<li>repository del carico di lavoro automatico;</li>" +
      "<li>notifiche degli eventi/alert: metodi, regole e pianificazioni delle notifiche;</li>" +
      "<li>cronologia degli eventi/alert e cronologia delle metriche (destinazione database, RAC, host e cluster);</li>" +
      "<li>metriche definite dall'utente;</li>" +
      "<li>sospensioni attività/indisponibilità pianificate;</li>" +
      "<li>modelli di controllo;</li>" +
      "<li>azioni correttive (comprese le azioni di risposta);</li>" +
      "<li>soglie delle metriche adattive;</li>" +
      "<li>baseline di metrica;</li>" +
      "<li>modalità di accesso alla memoria;</li>" +
      "<li>report su diagnostica, prestazioni ed eventi;</li>" +
      "<li>tabelle/viste/interfacce API di repository e database che memorizzano/espongono i dati raccolti mediante queste funzionalità.</li>" },
      
    { "DB_TUNING_DESCRIPTION_NLSID", 
        "Offre un set di nuove tecnologie all'avanguardia che consentono di automatizzare" + 
	    " l'intero processo di tuning delle applicazioni, riducendo drasticamente i costi di gestione" + 
	    " del database e migliorando, al contempo, prestazioni e affidabilità. Il pacchetto Tuning Pack fornisce" + 
	    " le seguenti funzionalità:" +
      "<li>SQL Access Advisor;</li>" +
      "<li>SQL tuning advisor;</li>" +
      "<li>SQL Tuning Set;</li>" +
      "<li>riorganizzazione di oggetti</li>" +
      "<br>Nota. Tuning Pack richiede la licenza per Diagnostics Pack per Oracle Database." }, 
      
   { "IDENTITY_MGMT_DESCRIPTION_NLSID", 
        "Consente alle aziende di controllare in modo proattivo le metriche di disponibilità," + 
	    " prestazioni, carico e sicurezza degli Identity Server. Gli amministratori possono controllare" + 
	    " esternamente, dal punto di vista dell'utente finale, le prestazioni delle transazioni dei servizi identità," +
	    " definire livelli di servizio sui servizi di identità e tenere traccia dei livelli di servizio in tempo reale." },
	    
     { "MON_BI_DESCRIPTION_NLSID",
	 "Consente il controllo e la gestione dei componenti Oracle BI (Presentation Server, Cluster Controller, Analytics" + 
	 " Server, Scheduler e DAC Server). Il pacchetto Oracle BI Management Pack fornisce le seguenti funzionalità:" + 
	 " <p><li>disponibilità e controllo di tutti i componenti;</li>" +
      "<li>controllo dei processi;</li>" +
      "<li>controllo dei dashboard;</li>" +
      "<li>gestione della configurazione.</li></p>" },
      
     { "PROVISIONING_DESCRIPTION_NLSID", 
        "Rende automatica la distribuzione di software, applicazioni e patch. Questo pacchetto fornisce" + 
	    " funzionalità per il provisioning di tipo bare metal di sistemi operativi e immagini software," + 
	    " la copia di installazioni e immagini software esistenti (ad esempio CRS/RAC e AS) e l'esecuzione" + 
	    " di patch. Il pacchetto Provisioning Pack fornisce le seguenti funzionalità:" +
      "<li>libreria di immagini software;</li>" +
      "<li>copia di database e Oracle home;</li>" +
      "<li>provisioning di database, RAC, Application Server e applicazioni;</li>" +
      "<li>estensione di cluster e aggiunta di istanze;</li>" +
      "<li>conversione da istanza singola a RAC;</li>" +
      "<li>provisioning bare metal;</li>" +
      "<li>Deployment Procedure Manager;</li>" +
      "<li>esecuzione automatica delle patch (compreso il posizionamento nell'area intermedia) per il" +
      " software Oracle, le Oracle home e i sistemi operativi;</li>" +
      "<li>funzione patch critiche;</li>" +
      "<li>advisory di sicurezza enterprise;</li>" +
      "<li>report di provisioning e distribuzione.</li>" },
      
      { "SERVICE_LEVEL_MGMT_DESCRIPTION_NLSID",
         "Fornisce funzionalità per controllare e comunicare attivamente la disponibilità e le prestazioni di applicazioni" +
         " critiche (servizi e applicazioni Web), siti e componenti dell'infrastruttura mediante transazioni sintetiche eseguite da " +
         "siti remoti (beacon). Il pacchetto Service Level Management Pack fornisce le seguenti funzionalità:" +
         "<li>creazione automatizzata di sistemi e servizi per le applicazioni distribuite;</li>" +
         "<li>cronologia di registrazione delle modifiche di appartenenza al sistema;</li>" +
         "<li>test di disponibilità, prestazioni e uso dei servizi (per tutti i tipi di test);</li>" +
         "<li>beacon per l'esecuzione dei test;</li>" +
         "<li>regole dei livelli di servizio;</li>" +
         "<li>controllo dei servizi: dati cronologici sulle prestazioni ed eventi/alert;</li>" +
         "<li>snapshot di metrica;</li>" +
         "<li>baseline di metrica;</li>" +
         "<li>modelli di controllo;</li>" +
         "<li>controllo della disponibilità, delle prestazioni, dell'uso e della" +
         " conformità al livello di servizio dell'applicazione Forms;</li>" +
         "<li>report sui livelli di servizio;</li>"+
      "<li>tabelle/viste di repository che memorizzano/espongono i dati raccolti mediante queste funzionalità.</li>"},
            
       { "ND_SMP_DESCRIPTION_NLSID", 
           "Fornisce funzionalità di raccolta dei dati relativi alle prestazioni e " + 
	       "alla disponibilità, di controllo in tempo reale e cronologico, di gestione/controllo" +
	       " degli eventi, di notifica e di creazione di report delle prestazioni per i dispositivi " + 
	       "di rete. Questo plugin fornisce le seguenti funzionalità:" +
         "<li>controllo e tendenza delle prestazioni con dati cronologici e in tempo reale" +
         " (destinazione dispositivo di rete);</li>" +
         "<li>gestione/controllo degli eventi (destinazione dispositivo di rete);</li>" +
         "<li>notifiche degli eventi/alert: metodi, regole e pianificazioni delle notifiche;</li>" +
         "<li>cronologia degli eventi/alert e cronologia delle metriche (destinazione dispositivo di rete);</li>" +
         "<li>snapshot di metrica;</li>" +
         "<li>sospensioni attività/indisponibilità pianificate;</li>" +
         "<li>modelli di controllo;</li>" +
         "<li>azioni correttive (comprese le azioni di risposta);</li>" +
         "<li>report delle prestazioni e degli eventi;</li>" +
         "<li>visualizzazione e confronto dei dati di configurazione, nonché registrazione delle modifiche" + 
	 " alla configurazione (destinazione dispositivo di rete);</li>" +
         "<li>tabelle/viste di repository che memorizzano/espongono i dati raccolti mediante queste funzionalità;</li>" +
         "<li>controllo dei dispositivi di rete mediante un Management Agent remoto. Per il controllo remoto" + 
	 " non è necessario che il Management Agent si trovi sullo stesso computer del dispositivo di rete.</li>"},
         
         

        {"NOM_SMP_DESCRIPTION_NLSID", 
            "Fornisce funzionalità di raccolta dei dati relativi alle prestazioni e alla disponibilità," + 
	    " di controllo in tempo reale e cronologico, di gestione/controllo degli eventi, di notifica e" + 
	    " di creazione di report delle prestazioni per middleware non Oracle. Questo plugin fornisce le seguenti funzionalità:" +
         "<li>controllo e tendenza delle prestazioni con dati cronologici e in tempo reale" +
         " (destinazione middleware non Oracle);" + 
         "<li>gestione/controllo degli eventi (destinazione middleware non Oracle);" +
         "<li>notifiche degli eventi/alert: metodi, regole e pianificazioni delle notifiche;" +
         "<li>cronologia degli eventi/alert e cronologia delle metriche (destinazione middleware non Oracle);" +
         "<li>snapshot di metrica;" +
         "<li>sospensioni attività/indisponibilità pianificate;" +
         "<li>modelli di controllo;" +
         "<li>azioni correttive (comprese le azioni di risposta);" +
         "<li>report delle prestazioni e degli eventi;" +
         "<li>visualizzazione e confronto dei dati di configurazione, nonché registrazione delle modifiche" + 
	 " alla configurazione (destinazioni Microsoft Active Directory e Microsoft Internet Information Services);" +
         "<li>tabelle/viste di repository che memorizzano/espongono i dati raccolti mediante queste funzionalità;" +
         "<li>controllo del software middleware non Oracle mediante un Management Agent remoto. Per il controllo remoto" + 
	 " non è necessario che il Management Agent si trovi sullo stesso computer del software middleware non Oracle."},
         
         { "NOS_CONFIG_DESCRIPTION_NLSID",
     "Automatizza il processo lento, e spesso soggetto a errori, di configurazione" + 
	    " e distribuzione del software e dell'hardware su sistemi che non eseguono software" + 
	    " Oracle. Questo pacchetto fornisce funzionalità di ricerca e confronto in tutti i sistemi," + 
	    " controllo della configurazione, gestione dei criteri e supporto della conformità, valutazione" + 
	    " e dashboard della configurazione di sicurezza nonché report completi. Il pacchetto" +
	    " Configuration Management Pack fornisce le seguenti funzionalità:" +
      "<li>visualizzazione e analisi della configurazione;</li>" +
      "<li>visualizzazione e analisi delle distribuzioni/installazioni;</li>" +
      "<li>ricerca di configurazioni;</li>" +
      "<li>confronto di configurazioni;</li>" +
      "<li>Client System Analyzer;</li>" +
      "<li>gestione dei criteri e delle notifiche di criterio;</li>" +
      "<li>panoramica della sicurezza;</li>" +
      "<li>report di configurazione;</li>" +
      "<li>tabelle/viste di repository che memorizzano/espongono i dati raccolti mediante queste funzionalità.</li>"},
         
         { "HOST_SMP_DESCRIPTION_NLSID", 
           "Fornisce funzionalità di raccolta dei dati relativi alle prestazioni e alla disponibilità," +
           " di controllo in tempo reale e cronologico, di gestione/controllo degli eventi, di notifica e di" +
           " creazione di report delle prestazioni per i sistemi host. Questo plugin fornisce le seguenti funzionalità:" +
	 "<li>controllo e tendenza delle prestazioni con dati cronologici e in tempo reale (destinazione host);</li>" +
         "<li>gestione/controllo degli eventi (destinazione host);</li>" +
         "<li>notifiche degli eventi/alert: metodi, regole e pianificazioni delle notifiche;</li>" +
         "<li>cronologia degli eventi/alert e cronologia delle metriche (destinazione host);</li>" +
         "<li>metriche definite dall'utente;</li>" +
         "<li>snapshot di metrica;</li>" +
         "<li>sospensioni attività/indisponibilità pianificate;</li>" +
         "<li>modelli di controllo;</li>" +
         "<li>azioni correttive (comprese le azioni di risposta);</li>" +
         "<li>report delle prestazioni e degli eventi;</li>" +
         "<li>tabelle/viste di repository che memorizzano/espongono i dati raccolti mediante queste funzionalità.</li>" },
      
         { "NODB_SMP_DESCRIPTION_NLSID", 
                "Fornisce funzionalità di raccolta dei dati relativi alle prestazioni e alla" +
                " disponibilità, di controllo in tempo reale e cronologico, di gestione/controllo degli" +
                " eventi, di notifica e di creazione di report delle prestazioni per i database non Oracle." +
                " Questo plugin fornisce le seguenti funzionalità:" +
         "<li>controllo e tendenza delle prestazioni con dati cronologici e in tempo reale (destinazione database non Oracle);" +
         "<li>gestione/controllo degli eventi (destinazione database non Oracle);" +
         "<li>notifiche degli eventi/alert: metodi, regole e pianificazioni delle notifiche;" +
         "<li>cronologia degli eventi/alert e cronologia delle metriche (destinazione database non Oracle);" +
         "<li>snapshot di metrica;" +
         "<li>sospensioni attività/indisponibilità pianificate;" +
         "<li>modelli di controllo;" +
         "<li>azioni correttive (comprese le azioni di risposta);" +
         "<li>report delle prestazioni e degli eventi;" +
         "<li>visualizzazione e confronto dei dati di configurazione, nonché registrazione delle modifiche alla configurazione" + 
		" (destinazione database non Oracle);" +
         "<li>tabelle/viste di repository che memorizzano/espongono i dati raccolti mediante queste funzionalità;" +
         "<li>controllo del software di database non Oracle mediante un Management Agent remoto. Per il controllo remoto" + 
		" non è necessario che il Management Agent si trovi sullo stesso computer del software di database non Oracle." },
         
         
        { "STORAGE_SMP_DESCRIPTION_NLSID", 
                        "Fornisce funzionalità di raccolta dei dati relativi alle prestazioni e alla" +
                        " disponibilità, di controllo in tempo reale e cronologico, di gestione/controllo degli eventi, di " +
                        "notifica e di creazione di report delle prestazioni per i dispositivi di memorizzazione. Questo plugin " +
                        "fornisce le seguenti funzionalità:" +
         "<li>controllo e tendenza delle prestazioni con dati cronologici e in tempo reale (destinazione dispositivo di memorizzazione);" +
         "<li>gestione/controllo degli eventi (destinazione dispositivo di memorizzazione);" +
         "<li>notifiche degli eventi/alert: metodi, regole e pianificazioni delle notifiche;" +
         "<li>cronologia degli eventi/alert e cronologia delle metriche (destinazione dispositivo di memorizzazione);" +
         "<li>snapshot di metrica;" +
         "<li>sospensioni attività/indisponibilità pianificate;" +
         "<li>modelli di controllo;" +
         "<li>azioni correttive (comprese le azioni di risposta);" +
         "<li>report delle prestazioni e degli eventi;" +
         "<li>visualizzazione e confronto dei dati di configurazione, nonché registrazione delle modifiche alla configurazione" + 
	 " (destinazione dispositivo di memorizzazione);" +
         "<li>tabelle/viste di repository che memorizzano/espongono i dati raccolti mediante queste funzionalità;" +
         "<li>controllo dei dispositivi di memorizzazione mediante un Management Agent remoto. Per il controllo remoto" + 
	 " non è necessario che il Management Agent si trovi sullo stesso computer del dispositivo di memorizzazione." },
       { "MON_BPEL_DESCRIPTION_NLSID",
                             "<dl>Fornisce capacità di gestione complete per gli ambienti SOA. Enterprise Manager consente agli" +
         " amministratori IT di gestire con facilità gli ambienti di esecuzione SOA mediante l'individuazione dei" + 
	 " processi BPEL, la gestione dei livelli di servizio per i business process e i partner link, nonché una" + 
	 " soluzione di gestione degli errori per le istanze di processo. Il pacchetto SOA Suite Management Pack" + 
	 " fornisce le seguenti funzionalità:" +
         "<dt><li>console di gestione centralizzata;</li></dt>" +
         "<dt><li>modellazione della ricerca automatica e dei servizi</li></dt>" +
         "<dd><li type='circle'>server PM BPEL</dd></li>" +
         "<dd><li type='circle'>processi BPEL</dd></li>" +
         "<dd><li type='circle'>partner link</dd></li>" +
         "<dt><li>controllo dei servizi Web</li></dt>" +
         "<dd><li type='circle'>utente finale: test SOAP</dd></li>" +
         "<dd><li type='circle'>controllo basato sulle richieste</dd></li>" +
         "<dt><li>diagnostica BPEL e integrazione Error Hospital;</li></dt>" +
         "<dt><li>gestione dell'infrastruttura</li></dt>" +
         "<dd><li type='circle'>Application Server</dd></li>" +
         "<dd><li type='circle'>area di memorizzazione per la disidratazione</dd></li>" +
         "<dt><li>allineamento business-IT</li></dt>" +
         "<dd><li type='circle'>integrazione BAM-EM</dd></li>" +
         "<dt><li>Service Level Management;</li></dt>" +
         "<dt><li>analisi cronologica e creazione di report;</li></dt>" +
         "<dt><li>controllo di BPEL Process Manager.</li></dt></dl>" },
      
     { "LINUX_HOST_PACK_DESCRIPTION_NLSID",
   "Fornisce varie funzioni per gestire i sistemi host Linux durante il loro ciclo di vita. Il pacchetto comprende le " + 
    "funzionalità riportate di seguito, ma solo per i tipi di destinazione Linux elencati:<p><li>attivazione e applicazione delle " + 
    "patch di tipo bare metal per sistemi operativi Linux;</li><li>controllo, cronologia e riepilogo delle configurazioni host;</li>" + 
    "<li>gestione dei criteri e supporto della conformità;</li><li>controllo in tempo reale e cronologico;" + 
    "</li><li>amministrazione dei sistemi oprativi host;</li><li>verbi CLI corrispondenti per le funzionalità summenzionate.</li></p>"
    },
       
       { "DB_SADM_DESCRIPTION_NLSID",
         "Consente di mascherare dati regolati o riservati su sistemi di test e di sviluppo. Il pacchetto " + 
	 "Data Masking Pack fornisce le seguenti funzionalità:<p><li>creazione o utilizzo di definizioni di mascheramento:" + 
	 " specifica delle tabelle e delle colonne da mascherare nonché dei formati da utilizzare per mascherare le colonne;" + 
	 "</li><li>definizione delle librerie di formati per il riutilizzo di formati standard in più destinazioni;</li><li>esportazione o " + 
	 "importazione di modelli di mascheramento di applicazioni;</li><li>esportazione o importazione di librerie di formati.</li>"
      }
	
  };
}
