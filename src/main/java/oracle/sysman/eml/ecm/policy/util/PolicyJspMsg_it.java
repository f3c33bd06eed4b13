/*
 * Supplies the Italian text for the policy pages as one static table of key/value pairs, and hands
 * it to the standard Java resource bundle machinery through getContents. When the bundle is loaded
 * for an Italian locale, ListResourceBundle calls getContents, copies the pairs into its own
 * lookup map, and answers each getString or getObject call from that map. Keys that are not in the
 * table are looked up in the parent bundle further along the locale chain, if there is one. No
 * state is shared apart from the static table, and callers need no set order of calls beyond
 * loading the bundle.
 */
package oracle.sysman.eml.ecm.policy.util;

import java.util.ListResourceBundle;

/**
 * Italian messages for the policy JSP pages.
 */
public class PolicyJspMsg_it extends ListResourceBundle {
    /**
     * ListResourceBundle calls this when it first needs a value and builds its lookup map from the
     * result, so later lookups do not read the array again. Each row must hold exactly two items:
     * a String key first, then its value. A null key or value makes the map build fail with a
     * NullPointerException. When a key appears in more than one row, the later row replaces the
     * earlier one in the map. So two rows with the same key must carry the same text, or the first
     * one is silently lost.
     */
    public Object[][] getContents() {
        // Returns the shared static table itself, not a new array. Every call, and so every
        // instance, sees the same rows.
        return contents;
    }

    /**
     * Rows are grouped by page or purpose, but ListResourceBundle ignores row order and position.
     * Only the keys matter, and they must match the keys the pages ask for exactly, including
     * case. Entries such as PAGE_HEADER or SHORTDESC_LEV1_COMPSCORE have numbered placeholders in
     * java.text.MessageFormat style. If such a pattern is run through MessageFormat, a single
     * quote starts a quoted section. That is why a literal apostrophe is written as two quotes.
     * For example, "nell''intervallo 0-20%: {0}" with the argument 7 gives "nell'intervallo 0-20%:
     * 7". Likewise, PAGE_HEADER with the arguments "db1" and "Database" gives "db1 (Database) - ".
     * Some values start or end with a space, such as ERROR or SQL_ERROR. They keep those spaces
     * when returned, so any text joined around them will include the spaces.
     */
    static final Object[][] contents =  {

        // Page titles
        {"PAGE_TITLE_VIOL", "Violazioni dei criteri"},
        {"PAGE_TITLE_ASSOC", "Associazioni di criteri"},
        {"PAGE_TITLE_RULELIBRARY", "Libreria di regole dei criteri"},
        {"PAGE_TITLE_ERRORS", "Errori di valutazione dei criteri"},
        {"PAGE_TITLE_CONFIRMATION", "Conferma"},
        {"POLICY_VIEWSETTINGS_TITLE", "Visualizza impostazioni regole dei criteri: {0}"},
        {"POLICY_VIEWRULE_TITLE", "Visualizza impostazioni predefinite regole dei criteri: {0}"},
        {"POLICY_VIOLDETAILS_TITLE", "Dettagli violazioni dei criteri: {0}"},
        {"PAGE_TITLE_EDITSETTINGS", "Modifica impostazioni regole dei criteri: {0}"},
        {"PAGE_TITLE_ADDPOLICIES", "Aggiungi criteri"},
        {"PAGE_TITLE_REMOVEPOLICIES", "Conferma rimozione criteri"},
        {"PAGE_TITLE_ADDEXEMPTION", "Elimina violazione"},
        {"LBL_EXEMPTUNTIL", "Elimina violazione fino a"},
        {"PAGE_TITLE_ADDCOMMENT", "Aggiungi commento"},
        {"PAGE_TITLE_VIEWCOMMENT", "Visualizza commenti"},
        {"PAGE_HEADER", "{0} ({1}) - "},
        {"PAGE_TITLE_MONITORINGSETTINGS", "Impostazioni di metriche e criteri: {0}"},
        {"PAGE_TITLE_MODEEDIT", "Modifica"},
        {"PAGE_TITLE_MODECREATE", "Crea"},
        {"PAGE_TITLE_MONITORINGTEMPLATE", "{0} modello di controllo: {1}"},
        {"OH_HOMEPAGE_HEADER", "Oracle home: {0}"},
        
        // Instructional text
        {"INSTR_SEARCH_VIOL",
            "La seguente tabella visualizza il rollup delle violazioni dei criteri. " +
                "Per ulteriori informazioni, fare clic sul collegamento relativo al conteggio delle violazioni."},

        {"INSTR_SEARCH_ASSOC",
            "L'associazione di criteri è l'accoppiamento di una regola dei criteri con una destinazione specifica. " +
                "È possibile aggiungere e rimuovere le associazioni di criteri per una destinazione specifica utilizzando " +
                "il collegamento Impostazioni metriche e criteri dalla home page di una destinazione. " +
                "È anche possibile aggiornare le associazioni per una o più destinazioni utilizzando un modello di controllo."},
        
        {"TIP_SEARCH_ASSOC",
             "Per aggiungere o rimuovere un'associazione di criteri per una destinazione, " +
                 "fare clic sul nome della destinazione per passare alla home page corrispondente, " +
                 "quindi fare clic sul collegamento correlato Impostazioni di metriche e criteri."},

        {"INSTR_SEARCH_RULELIBRARY",
            "La tabella riportata di seguito elenca tutte le regole dei criteri e la posizione in cui sono attualmente in uso."},
        
        {"INSTR_SEARCH_ERRORS",
             "I criteri elencati di seguito hanno incontrato errori di valutazione della metrica oppure la metrica raccolta " +
                 "per eseguire la valutazione non è riuscita. In genere, tali errori sono dovuti a problemi di installazione o configurazione."}, 
        
        {"INFO_GOTOMONITITORINGSETTINGS",
                 "La regola dei criteri: {0} sta per essere modificata nel contesto delle impostazioni di metriche e criteri. " +
                     "Dopo aver apportato le modifiche, fare clic su Continua per passare alla pagina Impostazioni di metriche e criteri, " +
                     "dove è possibile apportare modifiche aggiuntive."},
        
        {"INSTR_POLICIESTARGET",
    		"In questa tabella è possibile aggiungere e personalizzare i criteri associati a questa destinazione."},
        {"INSTR_POLICIESTEMPLATE",
				"In questa tabella è possibile aggiungere e personalizzare i criteri " +
                     "associati a questo modello."},
        {"INSTR_POLICIESTARGETVIEW",
                 "In questa pagina è possibile visualizzare le impostazioni dei criteri associati a questa destinazione."},
        {"INSTR_POLICIESTEMPLATEVIEW",
                 "In questa pagina è possibile visualizzare le impostazioni dei criteri utilizzati in questo modello."},
        
        // Help static text
        {"POLICY_RULELIBRARY_TIP",
         "Le regole dei criteri fornite dalla Oracle sono di proprietà di <SYSTEM>."},

        {"EXCLUDED_OBJECTS_TIP", 
         "Facoltativamente, è possibile utilizzare i caratteri jolly \"%\" e \"_\" nel nome dell'oggetto e il carattere di escape \"\\\" per " +
             "l'escape dei caratteri jolly."},
        
        // Buttons/Links/Labels
        {"BTN_CANCEL", "Annulla"},
        {"BTN_OK", "OK"},
        {"BTN_APPLY", "Applica"},
        {"BTN_SIMPLE", "Ricerca semplice"},
        {"BTN_ADVANCED", "Ricerca avanzata"},
        {"BTN_ADDCOMMENT", "Aggiungi commento"},
        {"BTN_EXEMPTVIOLATION", "Elimina violazione"},
        {"BTN_REMOVEEXEMPTION", "Rimuovi eliminazione"},
        {"BTN_REMOVE", "Rimuovi"},
        {"BTN_REMOVE_FROM_TEMPLATE", "Rimuovi da modello"},
        {"BTN_CONTINUE", "Continua"},
        {"BTN_REFRESH", "Aggiorna"},
        {"BTN_ADDROW", "Aggiungi"},
        {"BTN_ADDOBJECT", "Aggiungi oggetto"},
        {"BTN_NO", "No"},
        {"BTN_YES", "Sì"},
        {"BTN_MANAGESETTINGS", "Modifica impostazioni regole dei criteri"}, 
        {"BTN_EDIT", "Modifica"},
        {"BTN_GO", "Vai"},
        
        //Policy Values
        {"UNKNOWN", "Sconosciuto"},
        {"SQL_STATEMENT", "Istruzione SQL"},
        {"SQL_ERROR", " Errore SQL "},
        {"NO_ACTION_CONFIG", "Nessuna azione configurata"},
        {"COMMENTS", "Commenti"},
        
        //Nouns
        {"RISK_HIGH", "Alto"},
        {"RISK_NORMAL", "Normale"},
        {"RISK_LOW", "Basso"},        
        {"SEV_CRITICAL", "Stato critico"},
        {"SEV_WARNING", "Avvertenza"},
        {"SEV_INFORMATIONAL", "Messaggio informativo"},
        {"SEV_CLEAR", "Cancella"},
        {"SEV_UNKNOWN", "Sconosciuto - La valutazione non è stata eseguita"},
        {"ERROR", " Errore "},
        {"NA", "Non applicabile"},
        {"COMMENT", "Commento"},
        {"NOTIFICATION", "Notifica"},

        //Generic stuff
        {"LBL_SEARCH_CRITERIA", "Cerca"},
        {"LBL_YES", "Sì"},
        {"LBL_NO", "No"},
        
        //Violation Details
        {"LBL_POLICYRULE", "Regola dei criteri"},
        {"LBL_POLICYRULE_DISPLAY", "Regola dei criteri"},
        {"LBL_SEVERITY", "Severità"},
        {"LBL_CATEGORY", "Categoria"},
        {"LBL_CATEGORY_DISPLAY", "Categoria"},
        {"LBL_DESCRIPTION", "Descrizione"},
        {"LBL_IMPACT", "Impatto della violazione"},
        {"LBL_RECOMMENDATION", "Suggerimento"},
        {"LBL_CORRECTIVE_ACTION", "Stato azione correttiva automatica"},
        {"LBL_COMPLIANCESCORE", "Livello di conformità (%)"},
        {"LBL_OBJWVIOLATIONS", "Oggetti con violazioni "},
        {"LBL_OBJWEXEMPTEDVIOLATIONS", "Oggetti con violazioni eliminate "},
        {"LBL_OBJWOVIOLATIONS", "Oggetti senza violazioni "},
        {"LBL_OBJWITHVIOLATIONS", "Oggetti con violazioni "},
        {"LBL_OBJWITHEXEMPTEDVIOLATIONS", "Oggetti con violazioni eliminate "},
        {"LBL_OBJWITHOUTVIOLATIONS", "Oggetti senza violazioni "},
        {"LBL_RECENTVIOLATION", "Violazione più recente"},
           
        //Violation Table                
        {"LBL_TARGET", "Destinazione"},
        {"LBL_TARGETPROPERTY", "Proprietà destinazione"},
        {"LBL_TYPE", "Tipo"},
        {"LBL_VIOLATIONCOUNT", "Conteggio violazioni"},        
        {"LBL_OBJECT", "Oggetto"},
        {"LBL_OBJECTS", "Oggetti"},
        {"LBL_LASTEVAL", "Ultima valutazione"},
        {"LBL_NONCOMPLIANTSINCE", "Non conforme dal"},
        {"LBL_DETAILS", "Dettagli"},
        {"LBL_EXEMPTCOUNT", "({0} eliminata/e)"},
        {"LBL_POLICYEVAL", "Valutazione criteri"},
        {"LBL_EXEMPTCOUNT", "({0} eliminata/e)"},
             
        //Policy evaluation disablement
        {"MSG_EVALDISABLED", "In seguito alla disabilitazione della valutazione dei criteri per {0}, " +
            "tutte le violazioni precedenti sono state eliminate."},
        {"TIP_DISABLE", "La disabilitazione dei risultati dei criteri " +
                      "causerà la rimozione di qualsiasi violazione esistente."},

        //View/Edit Properties
        {"LBL_NAME", "Nome"},
        {"LBL_OPERATOR", "Operatore di confronto"},
        {"LBL_DEFAULTVALUE", "Valore predefinito"},
        {"LBL_CUSTOMVALUE", "Valore personalizzato"},
        {"LBL_SCHEDULE", "Pianificazione raccolta"},
        {"LBL_ENABLED", "Abilitato"},
        {"LBL_DISABLED", "Disabilitato"}, 
        {"LBL_INCLUDEDISABLED", "Includi disabilitato"},
        {"LBL_IMPORTANCE", "Importanza"},
        {"TIP_IMPORTANCE", "Selezionare il valore in base all'importanza di questo criterio per questa destinazione."},

        //Errors detected tab
        {"LBL_METRIC", "Metrica"},
        {"LBL_TIMESTAMP", "Indicatore orario"},
        {"LBL_ERRORTYPE", "Tipo di errore"},
        {"LBL_MESSAGE", "Messaggio"},
        
        {"LBL_LIST_TARGETS", "Lista di destinazioni"},
        {"LBL_LIST_GROUPS", "Lista di gruppi e destinazioni contenenti altre destinazioni"},
        {"LBL_LIST_POLICIES", "Lista di criteri"},
        {"LBL_TARGETTYPE", "Tipo di destinazione"},
        {"LBL_TARGETNAME", "Nome destinazione"},
        {"LBL_BLANK", ""},
        {"LBL_MEMBERTARGETTYPE", "Tipo di destinazione"},
        {"LBL_LIBRARY", "Libreria"},
        
        {"LBL_ADDPOLICIES", "Aggiungi criteri da"},
        {"BTN_ADDPOLICIES", "Aggiungi criteri"},
        {"BTN_ADDPOLICIES_TO_TEMPLATE", "Aggiungi criteri a modello"},
        
        {"LBL_FROM", "da"},
        {"LBL_SHOW", "Mostra opzioni di ricerca avanzate"}, 
        {"LBL_HIDE", "Nascondi opzioni di ricerca avanzate"}, 
        
        {"LBL_EDITSETTINGS", "Modifica"},
        {"LBL_PREVENTOVERRIDE", "Impedisci sostituzione modello"}, 
        {"LBL_TEMPLATEOVERRIDE", "Sostituzione modello"}, 

        {"LBL_UNDEFINED", "(non definito)"},
        {"LBL_TARGETNAME$LBL_TARGETTYPE", "Membro di"},

        {"LBL_IGNOREEXEMPT", "Ignora violazioni eliminate"},
        {"LBL_VIOLATIONDETAILS", "Dettagli violazioni"},
        
        {"LBL_MOSTRECENTWITHIN", "Violazione più recente entro"},
        {"LBL_NONCOMPLIANTFOR", "Non conforme per almeno"},
        {"LBL_USEDINTEMPLATES", "Utilizzato nei modelli di controllo"},
        {"LBL_USEDBYTARGETS", "Utilizzato dalle destinazioni"},
        {"LBL_OWNER", "Proprietario"},
        {"LBL_CLEARED", "Cancellato"},
        {"LBL_NEW", "Nuovo"},
        {"LBL_CRITICAL", "Stato critico"},
        {"LBL_WARNING", "Avvertenza"},
        {"LBL_INFORMATIONAL", "Messaggio informativo"},
        {"LBL_TOTAL", "Totale"},
        //Drill down
        {"LBL_CURRENT_POLICY_VIOLATION", "Corrente"},
        {"LBL_CURRENT_POLICY_VIOLATED", "Regole distinte violate"},
	{"LBL_TIME_PERIOD_IN_HRS", "Ultime {0} ore"},
	{"LBL_TIME_PERIOD_IN_DAYS", "Ultimi {0} giorni"},
        {"LBL_TIME_PERIOD_CUSTOM", "Intervallo personalizzato"},
	{"LBL_EVALSTATUS", "Stato convalida"},
	{"LBL_VIEWDATA", "Visualizza dati"},
        {"LBL_RULES_VIOLATED", "Regole distinte violate"},
        {"LBL_TEMPLATE", "Modello"},
        {"LBL_USER_NAME", "Amministratore"},

        //Compliance score ranges
        {"LBL_LEV1_COMPSCORE", "0-20%"},
	{"LBL_LEV2_COMPSCORE", "21-40%"},
	{"LBL_LEV3_COMPSCORE", "41-60%"},
	{"LBL_LEV4_COMPSCORE", "61-80%"},
	{"LBL_LEV5_COMPSCORE", "81-100%"},
        
        // Compliance details
	{"SHORTDESC_CRITICAL_VIOL", "Violazioni critiche: {0}"},
        {"SHORTDESC_WARNING_VIOL", "Violazioni di avvertenza: {0}"},
        {"SHORTDESC_INFORMATIONAL_VIOL", "Violazioni informative: {0}"},
	{"SHORTDESC_LEV1_COMPSCORE", "Numero di destinazioni membro nell''intervallo 0-20%: {0}"},
	{"SHORTDESC_LEV2_COMPSCORE", "Numero di destinazioni membro nell''intervallo 21-40%: {0}"},
	{"SHORTDESC_LEV3_COMPSCORE", "Numero di destinazioni membro nell''intervallo 41-60%: {0}"},
	{"SHORTDESC_LEV4_COMPSCORE", "Numero di destinazioni membro nell''intervallo 61-80%: {0}"},
	{"SHORTDESC_LEV5_COMPSCORE", "Numero di destinazioni membro nell''intervallo 81-100%: {0}"},
        {"SHORTDESC_COMPSCORE", "Livello di conformità (%): {0}"},
        
	{"LBL_NO_OF_TARGETS", "Destinazioni con regola dei criteri disabilitata"},
	
        // Policy Details
        {"HDR_GENERAL", "Generale"},
        {"HDR_OBJWITHVIOLATIONS", "Oggetti con violazioni"},
        {"HDR_TEST", "Esegui il test"},
        {"HDR_VIOLATIONSETTING", "Impostazione del livello di conformità"},
        {"DESC_VIOLATIONSETTING", "La misura della conformità del criterio è calcolata come percentuale utilizzando la severità " +
            "del criterio, l'importanza di questo criterio per la destinazione e la percentuale degli oggetti con violazioni. " +
            "Un basso livello di conformità visualizzato nella tabella delle violazioni dei criteri indica che la destinazione " +
            "potrebbe richiedere l'intervento da parte dell'utente. La modifica dell'importanza influisce sulla valutazione della conformità."},
	{"HDR_PARAMETERS", "Parametri"},
	{"DESC_PARAMETERS", "Durante la valutazione dei criteri vengono utilizzati i seguenti valori predefiniti dei parametri. " +
		"In caso di non conformità, verrà generata una violazione."},
	{"HDR_EXCEPTIONS", "Eccezioni"},
	{"DESC_EXCEPTIONS", "Durante la valutazione dei criteri vengono ignorate le seguenti eccezioni predefinite."},
	{"HDR_EXCLUDEDOBJECTS", "Oggetti esclusi"},
	{"DESC_EXCLUDEDOBJECTS", "Di seguito sono elencati gli oggetti esclusi durante la valutazione dei criteri."},
        {"HDR_CORRECTIVEACTION", "Azione correttiva"},
        {"DESC_CORRECTIVEACTION", "In caso di violazione, l'azione correttiva, se specificata, viene automaticamente applicata."},
        {"HDR_TEMPLATE_OVERRIDE", "Sostituzione modello"},
        {"LBL_PREVENTMULTIPLECA", "Impedisce più esecuzioni simultanee di questa azione correttiva per la stessa violazione."},	
        {"LBL_MULTIPLECA", "Più esecuzioni"},	              
	{"INSTR_TEMPLATEOVERRIDE", "Selezionare la casella di controllo qui sotto se non si desidera che le impostazioni " +
		"dei criteri per questa destinazione vengano sostituite dall'applicazione di un modello."},
        {"INSTR_TEMPLATEOVERRIDEVIEW", "Ciò determina se le impostazioni dei criteri per questa destinazione possono essere sostituite"},	
	{"LBL_PREVENTED", "Impedito"},
	{"LBL_ALLOWED", "Consentito"},
        
        //Policy Violations
	{"HDR_VIOLATIONS", "Violazioni"},
	{"DESC_VIOLPIECHART", "Il seguente grafico a torta mostra le percentuali relative agli oggetti con e senza violazioni."},
	{"DESC_VIOL_DETAILS", "Selezionare una violazione dei criteri, quindi aggiungere un commento, impostarla come violazione eliminata oppure rimuovere l'eliminazione."},	
	            
        //Overview
	{"HDR_VIOL_TRENDOVERVIEW", "Panoramica tendenza criteri"},	
	{"HDR_NEW_VIOL_BY_CATEGORY_HRS", "Nuove violazioni per categoria nelle ultime {0} ore"},
	{"HDR_NEW_VIOL_BY_TARGET_HRS", "Nuove violazioni per tipo di destinazione nelle ultime {0} ore"},
        {"HDR_NEW_VIOL_BY_CATEGORY_DAYS", "Nuove violazioni per categoria negli ultimi {0} giorni"},
        {"HDR_NEW_VIOL_BY_TARGET_DAYS", "Nuove violazioni per tipo di destinazione negli ultimi {0} giorni"},
        {"HDR_NEW_VIOL_BY_CATEGORY_CUSTOM", "Nuove violazioni per categoria per l'intervallo personalizzato"},
	{"HDR_NEW_VIOL_BY_TARGET_CUSTOM", "Nuove violazioni per tipo di destinazione per l'intervallo personalizzato"},

	{"HDR_TREND_OVERVIEW_DAYS", "Panoramica tendenza negli ultimi {0} giorni"},
	{"HDR_TREND_OVERVIEW_HRS", "Panoramica tendenza nelle ultime {0} ore"},
	{"HDR_TREND_OVERVIEW_CUSTOM", "Panoramica tendenza per intervallo personalizzato"},	
	{"HDR_DATA_COLLECTED_CUSTOM", "Dati raccolti da "},	
	{"HDR_LATEST_DATA_COLLECTED", "Dati più recenti raccolti "},	
	{"HDR_NO_DATA_AVAILABLE", "Nessun dato attualmente disponibile "},	
	{"HDR_START_END_DATE", "Da {0} a {1}"},	

        //Titles
        {"HDR_STATISTICS", "Statistiche"},
        {"HDR_VIOL_COUNT_BY_SEVERITY", "Conteggio violazioni per severità"},        
        {"HDR_POLICY_HEADLINES", "Titoli criteri"},        
        {"HDR_MEMBER_TARGETS", "Destinazioni membro con regole dei criteri"}, 
        {"HDR_COMPLIANT_MEMBER_TARGETS", "Destinazioni membro conformi (%)"}, 
 	{"HDR_TARGETS_BY_COMPSCORE", "Numero di destinazioni membro per livello di conformità"},
        {"HDR_CONFIRMATION", "Conferma"},
        {"HDR_POLICIES", "Criteri"},
        {"HDR_POLICY_VIOLATIONS", "Violazioni dei criteri"},
        {"HDR_VIEW_COMMENT", "Visualizza commenti"},
        
        {"HDR_CUSTOM_PERIOD_SETUP", "Periodo di tempo personalizzato"},
        {"DESC_AVAILABLE_DATA_START_TIME", "I dati relativi alla violazione dei criteri sono disponibili da {0}"},
        {"DESC_AVAILABLE_DATA_END_TIME", "I dati relativi alla violazione dei criteri sono disponibili fino a {0}"},
        {"DESC_AVAILABLE_DATA_START_END_TIME", "Dati disponibili dal "},
        {"SUPPRESSED_VIOL_ENTERPRISE_REP_DESC", "In questo report vengono visualizzati i dettagli di tutte le violazioni dei criteri eliminate " +
             "di tutte le destinazioni nella configurazione enterprise."},
        {"SUPPRESSED_VIOL_BY_TARGET_REP_DESC", "In questo report vengono visualizzati i dettagli di tutte le violazioni dei criteri della destinazione selezionata."},
        {"SUPPRESSED_VIOL_BY_GROUP_REP_DESC", "In questo report vengono visualizzati i dettagli di tutte le violazioni dei criteri eliminate della destinazione " +
             "gruppo selezionata e delle sue destinazioni membro."},
        {"DISABLED_POLICIES_ENTERPRISE_REP_DESC", "In questo report vengono visualizzati i dettagli di tutti i criteri disabilitati " +
             "associati a tutte le destinazioni nella configurazione enterprise."},
        {"DISABLED_POLICIES_BY_TARGET_REP_DESC", "In questo report vengono visualizzati i dettagli di tutti i criteri disabilitati associati " +
             "alla destinazione selezionata."},
        {"DISABLED_POLICIES_BY_GROUP_REP_DESC", "In questo report vengono visualizzati i dettagli di tutti i criteri disabilitati associati alla " +
             "destinazione gruppo selezionata e alle sue destinazioni membro."},
        
        // No Result Found for Violations/Policies
        {"NO_RESULTS_FOUND", "(Nessun risultato trovato)"},
        {"NO_SEARCH_CONDUCTED", "Nessuna ricerca effettuata"},
        {"NO_VIOLATIONS_FOUND", "(Nessuna violazione trovata)"},
        {"NO_COMMENTS_FOUND", "(Nessun commento trovato)"},

        // For Summary Descriptions
        {"TBLSUM_RESULTSTABLE", "Questa tabella visualizza i risultati della ricerca."},
        {"TBLSUM_PARAMETERS", "Questa tabella visualizza i parametri dei criteri."},
        {"TBLSUM_EXCLUSIONS", "Questa tabella visualizza gli oggetti esclusi dalla valutazione dei criteri."},
        {"MLTSEL_RESULTSTABLE", "Questa tabella consente una selezione multipla."},
        {"TBLSUM_VIOLSUMMARYTABLE", "Questa tabella visualizza il riepilogo delle violazioni dei criteri."},
        {"TBLSUM_VIEWCOMMENTSTABLE", "Questa tabella visualizza i commenti sulle violazioni dei criteri."},
        
        // Option List
        {"OP_ALL", "Tutti"},
        {"OP_CRITICAL", "Stato critico"},
        {"OP_WARNING", "Avvertenza"},
        {"OP_INFORMATIONAL", "Messaggio informativo"},
        {"OP_CLEAR", "Cancella"},
        {"OP_UNKNOWN", "Sconosciuto"},
        {"OP_DAYS", "Giorni"},
        {"OP_HOURS", "Ore"},
        {"OP_MINS", "Minuti"},
        
       //Common labels
       {"VIEW", "Visualizza"},
       {"VIOLATIONS", "Violazioni"},
       {"VIOLATIONS_INCLUDEEXEMPTED", "Violazioni, incluse quelle eliminate"},
       {"EXEMPT", "Elimina"},
       {"EXEMPT_BY", "Eliminato da"},
       {"EXEMPT_UNTIL", "Eliminato fino a"},
       {"EXEMPT_MANUAL", "È specificata l'eliminazione della rimozione"},
       {"EXEMPT_NEXTEVAL", "La prossima valutazione dei criteri si verifica"},
       {"EXEMPT_DATE", "Data"},
       {"RELATED_LINKS", "Collegamenti correlati"},
       {"RELATED_LINK", "Collegamento correlato"},
       {"EDIT_POLICY_SETTINGS", "Modifica impostazioni regole dei criteri"},

        
        // Error Messages
        {"PAGE_EXPIRED", "Questa pagina è scaduta. Uscire dalla pagina e quindi rientrare."},
        {"ERRMSG_NO_TARGET", "Per aggiungere criteri da una destinazione, è necessario specificare un nome di destinazione " +
                "valido. Fare clic sull'icona accanto al nome della destinazione per visualizzare una lista di destinazioni valide."},
        {"UNEXPECTED_ERROR", " Errore imprevisto "},
        {"ERR_INVALID_POLICY", "Criterio non valido"},
        {"ERRMSG_GETFAILED", "Recupero dei dati non riuscito."},
        {"ERRMSG_INVALID_POLICY", "ID del criterio non valido. Criterio non trovato."},
        {"ERR_NUMBER_VALIDATION", "Numero non valido"},
        {"ERRMSG_NUMBER_VALIDATION", "Valori personalizzati del parametro {0} non validi. Immettere valori numerici."},
        {"COLLECTION_FAILURE", "Errore di raccolta di metriche"},
        {"COLLECTION_PROBLEM", "Problema di raccolta di metriche"},
        {"EVALUATION_FAILURE", "Errore di valutazione dei criteri."},
        {"ERR_NO_SELECTION", "Nessun elemento selezionato"},
        {"ERRMSG_NO_SELECTION_REMOVE", "Selezionare uno o più elementi da rimuovere."},
        {"ERRMSG_NO_SELECTION_ADD", "Selezionare uno o più criteri da aggiungere."},
        {"ERRMSG_NO_SELECTION_MANAGE", "Selezionare un criterio da rivedere."},
        {"ERRMSG_DATE_MANDATORY", "Immettere una data specifica."},
        {"ERRMSG_DATE_INVALID", "Immettere una data successiva a quella corrente."},
        {"ERRMSG_COMMENT_MANDATORY", "Immettere un commento non vuoto."},
        {"ERRMSG_ADD_EXEMPT", "Selezionare almeno una violazione per l'eliminazione."},
        {"ERRMSG_REMOVE_EXEMPT", "Selezionare almeno una violazione per la rimozione dell'eliminazione."},
        {"ERRMSG_ADD_COMMENT", "Selezionare almeno una violazione a cui aggiungere il commento."},
        {"ERRMSG_NULL_POLICY", "Dati non ottenuti per i criteri selezionati."},
        {"ERRMSG_INVALID_NUMBER", "{0} è un campo numerico. Immettere un numero valido."},
        {"CACHE_EXPIRE_MESSAGE", "La pagina richiesta prevede alcune informazioni inserite nella cache che non sono attualmente disponibili. "+
                "I dati nella cache potrebbero essere scaduti per mancanza di attività."},
        {"MISSINGPARAMS", "Parametri richiesti mancanti nell'URL."},
        {"TITLE_PROGRESS_ERROR", "Errore durante l'elaborazione"},
        {"ERRHDR_MISSING_DATA_EXCLUDEDOBJECTS", "{0} mancante nella tabella degli oggetti esclusi"},
        {"ERRMSG_MISSING_DATA_EXCLUDEDOBJECTS", "Inserire tutti i valori o rimuovere la riga non valida. Le righe che non contengono dati vengono rimosse automaticamente."},
        {"ERRHDR_MISSING_DATA_PARAMETERS", "Valore personalizzato mancante nella tabella dei parametri"},
        {"ERRMSG_MISSING_DATA_PARAMETERS", "Inserire tutti i valori."},
        
        {"MSG_SEARCH_CANCELED", "Ricerca delle violazioni dei criteri annullata."},
        {"MSG_SEARCH_ASSOC_CANCELED", "Ricerca delle associazioni dei criteri annullata."},
        
        // Progress and update messages
        {"TITLE_UPDATE_APPLIED", "Aggiornamento applicato"},
        {"PROGRESS_INPROGRESS", "Ricerca in corso"},
        {"PROGRESS_PLEASEWAIT", "Attendere il completamento della ricerca. Fare clic sul pulsante Annulla per arrestare la ricerca."},
        {"PROGRESS_EXECUTINGSQL", "Esecuzione della ricerca in corso..."},
        {"MSG_POLICY_UPDATED", "La regola dei criteri {0} è stata aggiornata nella tabella seguente, ma l''aggiornamento avrà effetto solo dopo aver fatto clic su OK in questa pagina."},        
        {"MSG_UPDATE_APPLIED", "La regola dei criteri {0} è stata aggiornata."},
        {"TITLE_POLICY_ADDED", "Criteri aggiunti"},
        {"MSG_POLICY_ADDED", "I criteri sono stati aggiunti nella tabella seguente, ma l''aggiornamento avrà effetto solo dopo aver fatto clic su OK in questa pagina."},
        {"TITLE_POLICY_REMOVED", "Criteri rimossi"},
        {"MSG_POLICY_REMOVED", "I criteri sono stati rimossi dalla tabella seguente, ma l''aggiornamento avrà effetto solo dopo aver fatto clic su OK in questa pagina."},
 
        //Confirmation and privileges for editing
        {"MSG_CONFIRMREMOVEPOLICY",  "Si è certi di voler rimuovere i criteri selezionati?"},
        {"MSG_CONFIRMADDPOLICY",     "Si è certi di voler aggiungere i criteri selezionati?"},
        {"TITLE_NOEDITPRIVS", "Privilegi insufficienti"},
        {"MSG_NOEDITPRIVS", "Si dispone di privilegi di sola lettura per questa destinazione."},
        
        //INSTRUCTIONAL MSG
        {"INSTR_CONFIRMADDPOLICY", "Se si aggiunge un criterio già esistente a {0}, le impostazioni del criterio specificato verranno sovrascritte."},
        {"INSTR_ADDPOLICIES", "È possibile aggiungere criteri dalla libreria di criteri " +
            "o da un'altra destinazione. Se si aggiunge un criterio già esistente, verranno sovrascritte le impostazioni del criterio specificato."},
        {"INSTR_SHOWSETTINGSTEMPLATE", "Questa pagina mostra le impostazioni delle regole dei criteri correnti specificate per questo modello."},
        {"INSTR_EDITSETTINGSTARGET", "Questa pagina mostra le impostazioni delle regole dei criteri correnti specificate per questa destinazione."},
        {"INSTR_EDITSETTINGSTEMPLATE", "Modificare le impostazioni delle regole dei criteri correnti specificate per questo modello."},
        {"INSTR_SHOWSETTINGSTARGET", "Modificare le impostazioni delle regole dei criteri correnti specificate per questa destinazione."},
        {"INSTR_SHOWRULE", "Questa pagina mostra le impostazioni delle regole dei criteri predefinite associate a questa regola."},
        {"INSTR_ADDCOMMENT", "Aggiungere un commento da associare alle violazioni dei criteri selezionate."},
        {"INSTR_EXEMPTVIOLATION", "Durante la visualizzazione delle violazioni una violazione eliminata non viene inclusa nella lista delle violazioni dei criteri."},
        {"INSTR_EXEMPTHELP", "Scegliere la prima opzione se si desidera nascondere la violazione finché l'eliminazione non viene rimossa in modo esplicito. "+
                "Scegliere la seconda opzione se si ritiene che il problema sia stato risolto. Tuttavia, se il problema persiste anche durante la successiva "+
                "valutazione, è possibile visualizzare nuovamente la violazione nell'interfaccia utente."},
        {"INSTR_VIOLDETAILS", "Questa pagina mostra gli oggetti che violano questa regola dei criteri. Eliminare le violazioni che non si desidera includere nella lista di violazioni dei criteri."},
        
        {"LBL_SETUPMONITORINGTEMPLATES", "Imposta modelli di controllo"},
        {"MONITORINGSETTINGS", "Impostazioni di metriche e criteri"},
        {"MONITORINGTEMPLATE", "Modello di controllo"},
        {"MAX_ROWS", "Numero massimo di righe"},
        {"MSG_EXEMPT_REMOVAL_SUCCESS_TITLE", "Eliminazione rimossa"},
        {"MSG_EXEMPT_ADDITION_SUCCESS_TITLE", "Eliminazione applicata"},
        {"MSG_COMMENT_ADDITION_SUCCESS_TITLE", "Commento aggiunto"},
        {"MSG_EXEMPT_REMOVAL_SUCCESS_TEXT", "L'eliminazione è stata rimossa dalle violazioni selezionate."},
        {"MSG_EXEMPT_ADDITION_SUCCESS_TEXT", "Le violazioni selezionate sono state eliminate. " +
            "Scegliere l'opzione di visualizzazione Violazioni, incluse quelle eliminate per visualizzare le violazioni eliminate."},
        {"MSG_COMMENT_ADDITION_SUCCESS_TEXT", "Commento aggiunto."},
        {"MSG_VIEW_COMMENT_ICON_TEXT", "Il commento è stato aggiunto alle violazioni selezionate. È possibile fare clic " +
               "sull'icona dei commenti per i commenti utente e le notifiche del sistema."},
        {"EXEMPTION_ADDED_COMMENT", "La violazione è stata eliminata."},
        {"MSG_NO_NEW_VIOL_HRS", "Nessuna nuova violazione nelle ultime {0} ore. "},
        {"MSG_NO_NEW_VIOL_DAYS", "Nessuna nuova violazione negli ultimi {0} giorni. "},
        {"MSG_NO_NEW_VIOL_CUSTOM", "Nessuna nuova violazione nell'intervallo personalizzato. "},
        {"MESSAGESELECTCHOICE", "Selezionare un'opzione dalla lista."},
        {"TITLE_SEARCH", "Stato della ricerca"},
        {"MSG_NORESULTS", "Nessun risultato della ricerca trovato corrispondente ai criteri specificati."},
        {"MSG_NOTARGETNAME", "Per limitare i risultati della ricerca si consiglia di fornire il nome di una destinazione quando " +
               "si esegue la ricerca di criteri specifici di una destinazione."},
        {"TIP_MULTISELCOUNT", "Sono stati selezionati {0} {1} dai set di record precedentemente visualizzati."},
        {"TYPE_POLICIES", "criteri"},
        {"TYPE_VIOLATIONS", "violazioni"},
        
        //Custom time range
        {"CUSTOM_DATE_INVALID", "I dati relativi alla violazione dei criteri sono disponibili solo per il periodo di tempo specificato."},
        {"START_DATE_INVALID", "La data di inizio deve precedere la data di fine."},
        {"TIP_TARGETNAMEREQ", "Specificare il nome destinazione per la ricerca (obbligatorio)."},
        
        //Summary Messages
        {"SHORTDESC_CRITICAL_VIOL_COUNT", " Violazioni critiche {0}"},
        {"SHORTDESC_WARNING_VIOL_COUNT", " Violazioni di avvertenza {0}"},
        {"SHORTDESC_INFO_VIOL_COUNT", " Violazioni informative {0}"},
        {"SHORTDESC_BROKEN_CA_COUNT", "Azioni correttive interrotte {0}"},
        {"SHORTDESC_CRITICAL_VIOLRULES_COUNT", " Regole stato critico violate {0}"},
        {"SHORTDESC_WARNING_VIOLRULES_COUNT", " Regole avvertenze violate {0}"},
        {"SHORTDESC_INFO_VIOLRULES_COUNT", " Regole messaggi informativi violate {0}"},
        {"SHORTDESC_HELPICON", "Altre informazioni della Guida"},
        
        {"SHORTDESC_POLICYDISABLED", "Criterio disabilitato"},
        {"SHORTDESC_EDITSETTINGS", "Modifica impostazioni"},
        {"SHORTDESC_VIEWDETAILS", "Visualizza dettagli"},
        
        // Target types and categories
        {"OP_DATABASE", "Database"},
        {"OP_HOST", "Host"},
        {"OP_HTTPSERVER", "Server HTTP"},
        {"OP_LISTENER", "Listener"},
        {"OP_WEBCACHE", "Web Cache"},  
        {"OP_CONFIG", "Configurazione"},
        {"OP_INSTALL", "Installazione"},
        {"OP_OBJECTS", "Oggetti"},
        {"OP_SECURITY", "Sicurezza"},
        {"OP_STORAGE", "Memoria"},
        
        //Shared Messages
        {"MSG_NO_ITEMS_FOUND", "Nessuna violazione dei criteri"},
        {"NO_EXCLUSIONS_FOUND", "Nessun oggetto escluso"}, 
        
        //Tabs
        {"TAB_VIOLATIONS", "Violazioni"},
        {"TAB_LIBRARY", "Libreria"},
        {"TAB_ASSOCIATIONS", "Associazioni"},
        {"TAB_ERRORS", "Errori"}

	
    }; 
}
