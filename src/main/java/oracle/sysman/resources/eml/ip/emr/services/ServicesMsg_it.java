/*
 * Supplies the Italian text for the service dashboard, service-level and report pages as a fixed
 * table of key and text pairs. ResourceBundle.getBundle selects this class for Italian locales
 * because of its "_it" suffix. ListResourceBundle then calls getContents and builds its key lookup
 * from the rows that method returns. The class keeps no state beyond the static table, and no
 * method has to be called first. Callers ask for a key with getString or getObject and get back
 * the Italian string exactly as written, including any leading or trailing spaces and any {n}
 * placeholders.
 */
package oracle.sysman.resources.eml.ip.emr.services;

import java.util.ListResourceBundle;

/**
 * Only getContents is overridden. Lookup, the locale parent chain and key enumeration all come
 * from ListResourceBundle. A key that is absent from every bundle in the chain makes getString
 * throw MissingResourceException instead of returning null.
 */
public class ServicesMsg_it extends ListResourceBundle
{ 
  /**
   * ListResourceBundle reads each row as a pair: element 0 is the key and element 1 is the value.
   * It loads these pairs into its own map the first time a key is looked up. If a key appears
   * twice, the later row replaces the earlier one, and no error is raised. SC_STATUS_TITLE and TO
   * are each listed twice here with identical text, so the result of a lookup does not depend on
   * which row wins.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy, so every call hands back the same
    // object. Changes made to its rows after the bundle has built its map do not reach lookups
    // that have already been loaded.
    return contents;
  }

  /**
   * Each row must hold exactly two elements, a String key followed by its text. Most keys are
   * literals, while four rows take their keys from ServicesMsgID constants, which are read when
   * this class is initialised. Texts containing {0}, {1} and so on follow java.text.MessageFormat
   * syntax. Under that syntax a doubled apostrophe prints as one, so in TIMERANGE_INLINETEXT with
   * argument 5, "l''intervallo" becomes "l'intervallo" and the text ends "maggiore di 5 anni."
   * Likewise, PAGING_SHOW_RANGE_TEXT with 1, 10 and 25 gives "1-10 di 25". The comment headings
   * group related keys and have no effect on lookup order.
   */
  static final Object[][] contents = 
  {
    // LABELS
    {"SVC_STATUS_SUMMARY", "Riepilogo stato dei servizi"}, 
    {"SVC_DASHBOARD", "Dashboard dei servizi"}, 
    {"SVC_LEVEL_SUMMARY", "Riepilogo livello di servizio"}, 
    {"SVC_LEVEL_VIOLATIONS", "Violazioni dei livelli di servizio"}, 
    {"SVC_LEVEL_DETAILS", "Dettagli dei livelli di servizio"}, 
    {"SDB_SVCSTAT_AVAILSVC","Servizi disponibili"},
    {"SDB_SVCSTAT_SELSVC","Servizi selezionati"},
    {"SDB_SVCSTAT_SVCSELECTION","Selezione servizi"},
    {"SDB_SVCSTAT_SVC","Servizio"},
    {"SDB_SVCSTAT_SVCSTAT","Stato del servizio"},
    {"SDB_SVCSTAT_USAGE","Uso"},
    {"SERVICE_VIOLATION_TABLE", "Tabella violazioni servizio"}, 
    {"COLUMN_SERVICE", "Servizio"}, 
    {"COLUMN_DESCRIPTION", "Descrizione"}, 
    {"COLUMN_OUTAGE_TYPE", "Tipo di indisponibilità"}, 
    {"COLUMN_START_DATE", "Data di inizio"}, 
    {"COLUMN_END_DATE", "Data di fine"}, 
    {"COLUMN_DURATION", "Durata"}, 
    {"VIEW_DATA","Visualizza"},
    {"VIEW_DATA_BLAF","Visualizza dati"},
    {"REFRESH_STRING", "Data aggiornamento pagina"},
    {"ACTUAL_SERVICE_LEVEL", "Livello effettivo servizio (%)"}, 
    {"EXPECTED_SERVICE_LEVEL", "Livello previsto servizio (%)"}, 
    {"BUSINESS_HOURS", "Ore lavorative"}, 
    {"NON_BUSINESS_HOURS", "Ore non lavorative"}, 
    {"BUSINESS_DAYS", "Giorni lavorativi"}, 
    {"BUSINESS_TZ", "Fuso orario lavorativo"}, 
    
    {"OVERALL_SERVICE_LEVEL", "Livello complessivo servizio"},
    {"NO_MEMBERS_AVAILABLE","Nessun membro disponibile"},
    {"NO_METRICS_AVAILABLE","Nessuna metrica disponibile"},
    {"SERVICE","Servizio"},
    {"STATUS","Stato"},
    {"PERFORMANCE","Prestazioni"},
    {"USAGE","Uso"},
    {"COMPONENTS", "Componenti"},
    {"NO_DATA","Nessun dato trovato"},
    {"NO_STATUS_AVAILABLE","Nessuno stato disponibile"},
    {"SLOW_STATUS","Lento"},
    {"UP_STATUS","Attivo"},
    {"DOWN_STATUS","Inattivo"},
    {"CHART_TITLE","Componenti per {0}"},
    
    {"SCHEDULE_ERROR_MSG","I report che utilizzano gli elementi dei report dei livelli di servizio devono essere generati su richiesta. Impossibile accedere alle copie memorizzate di questi report."},
    {"SERVICE_VIOLATIONS_TABLE", "Violazioni dei livelli di servizio"},
    {"SERVICE_PAGE_TITLE", "Dashboard dei servizi: {0}"},
    {"SL_DETAILS_PAGE_TITLE","Dashboard dei servizi - {0}: dettagli livello di servizio"},
    {"NO_ISSUES","Nessun problema - Livello effettivo servizio"},
    {"AVAILABILITY_ISSUES","Problemi di disponibilità"},
    {"NO_VIOLATIONS","Nessuna violazione in questo lasso di tempo"},
    {"SERVICE_LEVEL_DETAILS","{0}: dettagli livello di servizio"},
    {"INVALID_PAGE_INVOCATION","La pagina non è stata richiamata dalla posizione corretta."},
    {"INVALID_INVOCATION","Richiesta di pagina non valida"},
    // Miscellaneous Keys
    {"NOT_APPLICABLE","Non disponibile"},
    {"SERVICE_TIMEZONE","Fuso orario servizio"},
    {"REPORT_TIMEZONE","Fuso orario report"},
    {"TIMEZONE","Fuso orario"},
    {"LABEL_NOT_SET","Etichetta non impostata"},
    {"REFRESH","Aggiorna"},
    {"EDIT_RULE","Modifica regola livello di servizio"},
    {"MON","Lun"},
    {"TUE","Mar"},
    {"WED","Mer"},
    {"THU","Gio"},
    {"FRI","Ven"},
    {"SAT","Sab"},
    {"SUN","Dom"},
    {"HRS","Ore"},
    
    // Detail report
    {"SC_RESPONSE","Risposta"},
    {"SC_USAGE","Uso"},
    {"SC_PERFORMANCE","Prestazioni"},
    {"SC_METRIC","Metrica"},
    {"SC_AVAILABLE","Disponibile "},
    {"SC_AVAILABILITY","Disponibilità "},
    {"SC_DOWNTIME","Tempo di inattività "},
    {"SC_PERFORMANCE_ISSUES","Problemi di prestazione "},
    {"SC_NO_DATA","Nessun dato "},
    {"SC_BLACKOUT","Sospensione attività "},
    {"SC_COLLECTION_ERRORS","Errori di raccolta"},
    {"SC_SERVICE_DETAIL"," : dettagli servizio"},
    {"SC_VIEW","Visualizza"},
    {"SC_ALERTS","Alert"},
    {"SC_ALERT_TYPE","Tipo di alert"},
    {"SC_STARTDATE","Data di inizio"},
    {"SC_ENDDATE","Data di fine"},
    {"SC_DURATION","Durata"},
    {"SC_POSSIBLE_ROOTCAUSE_ANALYSIS","Analisi possibile causa principale"},
    {"SC_REMARKS","Osservazioni"},
    {"SC_NO_ALERTS","Nessun alert in questo lasso di tempo"},
    {"SC_ONGOING","Continuo"},
    {"SC_TARGET_DOWN","Destinazione inattiva"},
    {"SC_TARGET_UP","Destinazione attiva"},
    {"SC_TARGET_STATUS_UNKNOWN","Stato destinazione sconosciuto"},
    {"SC_TARGET_STATUS_UNMONITORED","Stato destinazione non controllato"},
    {"SC_UNREACHABLE","Non raggiungibile"},
    {"SC_TARGET_BLACKOUT","Destinazione in sospensione attività"},
    {"SC_UNKNOWN_STATE","Stato sconosciuto"},
    {"SC_ERROR","Nessun dato trovato"},
    {"SC_NO_MSG","Nessun messaggio"},
    {"SC_PAGE_REFRESH_STR", "Data aggiornamento pagina: {0}"},
    {"SC_ACCESS_ERROR", "Le informazioni sulla sessione non sono valide. Tornare al report, aggiornarlo e riprovare a seguire il collegamento che ha indirizzato a questa pagina."},        
    {"SC_PLSQL_ERROR","Si è verificato un errore PL/SQL"},
    
    // Service Detail Page
    {"TIME_ZONE_SELECTION_TEXT", "Fuso orario " },
    {"SC_DASHBOARD", "Dashboard ({0})" },
    {"SC_SERVICE", "Servizio ({0})" },
    {"SC_PERF_TITLE", "Dashboard dei servizi - {0}: prestazioni"},
    {"SC_USAGE_TITLE", "Dashboard dei servizi - {0}: uso"},
    {"SC_STATUS_TITLE", "Dashboard dei servizi - {0}: stato del servizio"},
    {"SC_STATUS_TITLE", "Dashboard dei servizi - {0}: stato del servizio"},
    // Alert Type Dropdown
    {"SC_AVAIL_ALERTS","Alert disponibilità"},
    {"SC_USAGE_ALERTS","Alert uso"},
    {"SC_PERF_ALERTS","Alert su prestazioni"},
    {"SC_ALL_ALERTS","Mostra tutti gli alert"},
    {"SC_OUTAGE_TYPE","Tipo di indisponibilità"},
    //**************************************************************
    // SERVICES DETAIL REPORT 
    //**************************************************************
   // For Alert Dates Validation
    {"ADD", "Aggiungi"},
    {"ADD_TIME_RANGE", "Aggiungi intervallo di tempo"},
    {"ALERT_DELETE_LAST_ROW", "Impossibile eliminare l'ultima riga. È richiesto almeno un intervallo di tempo."},
    {"ALERT_END_DATE","Immettere una data di fine"},
    {"ALERT_END_LESSER_THAN_TODAY", "Immettere una data di fine NON SUCCESSIVA a quella odierna"},
    {"ALERT_END_GREATER_THAN_START", "Immettere una data di fine SUCCESSIVA alla data di inizio"},
    {"ALERT_INVALID_END_DATE", "Data non valida. Immettere una data di fine valida nel formato {0}."},
    {"ALERT_INVALID_START_DATE","Data non valida. Immettere una data di inizio valida nel formato {0}."},
    {"ALERT_INVALID_OPERATION", "Errore: operazione non valida."},
    {"ALERT_MOVE_SEL_ROW", "Impossibile spostare la riga specificata."},
    {"ALERT_OLD_DATE", "Immettere una data non precedente a {0} anni fa."},
    {"ALERT_PREV_DAYS_RANGE", "Immettere un valore MAGGIORE di 0 e MINORE di {0} giorni."},
    {"ALERT_PREV_DAYS", "Immettere un valore per il numero di giorni."},
    {"ALERT_PREV_MONTHS_RANGE", "Immettere un valore MAGGIORE di 0 e MINORE di {0} mesi."},
    {"ALERT_PREV_MONTHS", "Immettere un valore per il numero di mesi."},
    {"ALERT_PREV_VALID_DAYS", "Immettere un numero positivo valido per i giorni precedenti."},
    {"ALERT_PREV_VALID_MONTHS", "Immettere un numero positivo valido per i mesi precedenti."},
    {"ALERT_PREV_VALID_WEEKS", "Immettere un numero positivo valido per le settimane precedenti."},
    {"ALERT_PREV_VALID_YEARS", "Immettere un numero positivo valido per gli anni precedenti."},
    {"ALERT_PREV_WEEKS_RANGE", "Immettere un valore MAGGIORE di 0 e MINORE di {0} settimane."},
    {"ALERT_PREV_WEEKS","Immettere un valore per il numero di settimane."},
    {"ALERT_PREV_YEARS_RANGE", "Immettere un valore MAGGIORE di 0 e MINORE di {0} anni."},
    {"ALERT_DATE_RANGE","Immettere un intervallo di date MINORE di {0} anni"},
    {"ALERT_PREV_YEARS", "Immettere un valore per il numero di anni."},
    {"ALERT_START_DATE","Immettere una data di inizio"},
    // for Service Level Availability Details Report
    {"AVAILABILITY", "Disponibilità"},
    {"AVAILABILITY_HISTORY","Cronologia della disponibilità"},
    {"AVAILABLE_SERVICES", "Servizi disponibili"}, 
    {"CALENDAR_TIME_PERIOD", "Periodo di tempo del calendario"},
    {"CALTIME_INLINETEXT", "Se si seleziona \"Settimana corrente\" e si visualizza ora il report verranno visualizzati i dati che vanno dalla mezzanotte del {0} alle {1} del {2}. "},
    {"CANCEL", "Annulla"},
    {"CHECK_TO_DISPLAY", "Selezionare per visualizzare i nomi di servizio durante la visualizzazione del report"},
    {"CONTINUE", "Continua"},
    {"CURRENT_STATUS", "Stato corrente"},
    {"CURRTIME_INLINETEXT", "Se si seleziona \"Ultimi 7 giorni\" e si visualizza il report verranno visualizzati i dati che vanno dalle {0} del {1} alle {2} del {3}. "},
    {"CUSTOM_DATE_RANGE", "Intervallo di date personalizzato"},
    {"CUSTOM_RANGE", "Da {0} a {1}" },
    {"CUSTOM", "Personalizzato" },
    {"CUSTOMTIME_INLINETEXT", "Le date possono essere precedenti o successive a quella corrente. Ad esempio, se la data di inizio è {0} e la data di fine è {1}, i dati verranno visualizzati dalle 00:00:00 del {2} alle 24:00:00 del {3}."},
    {"DATE_FORMAT", "(formato: dd-Mon-yyyy)" },
    {"DAY_S","Giorno/i"},
    {"DAYS","Giorni"},
    {"DELETE","Elimina"},
    {"DISPLAY_SERVICE_NAMES","Visualizza nomi servizio"},
    {"END_DATE","Data di fine"},
    {"ERROR_INVALID_DATA", "Dati non validi"},
    {"FROM_CURRENT_TIME", "Dall'ora corrente"},
    {"GENERAL","Generale"},
    {"HOURS", "Ore" },
    {"INLINE_SVC_SEL_TXT","Selezionare i servizi per i quali si desidera vedere i livelli di servizio nel report"},
    {"INLINE_TIMERANGE_SEL_TXT","Viene visualizzata nel report una colonna per ciascuno degli intervalli di tempo selezionati, indicante il livello di servizio per l'intervallo di tempo corrispondente."},
    {"INPUT_PARAM_REQD", "Errore. Sono richiesti parametri di input."}, // error key
    {"INPUT_PARAM_EXPIRED", "Le informazioni sulla sessione non sono valide."}, // error key
    {"INPUT_PARAM_MISSING", "Errore. Parametri di input mancanti."}, // error key
    {"INTERNAL_SERVER_ERROR", "Errore interno del server"},// error key
    {"INTERNAL_SERVER_ERROR_DET", "Il server ha rilevato un errore interno o non è configurato correttamente, quindi non è in grado di completare la richiesta. Contattare l'amministratore del server all'indirizzo utente@indirizzo.utente e comunicare l'ora in cui si è verificato l'errore oltre alle operazioni effettuate che potrebbero aver causato l'errore."}, // error key
    {"LAST_24_HOURS", "Ultime 24 ore"},
    {"LAST_31_DAYS", "Ultimi 31 giorni"},
    {"LAST_7_DAYS", "Ultimi 7 giorni"},
    {"LAST_RANGE", "Ultimi {0} giorni" },
    {"LAST","Ultimo"},
    {"MISSING_SERVICE", "Impossibile visualizzare i dettagli poiché il nome del servizio non è disponibile."}, // error key
    {"MONTH_S","Mese/i"},
    {"MONTH","Mese"},
    {"MONTHS","Mesi"},
    {"MOVE_SELECTED_BOTTOM","Sposta l'elemento selezionato alla fine della lista"},
    {"MOVE_SELECTED_DOWN","Sposta l'elemento selezionato in basso di un posto nella lista"},
    {"MOVE_SELECTED_TOP","Sposta l'elemento selezionato all'inizio della lista"},
    {"MOVE_SELECTED_UP","Sposta l'elemento selezionato in alto di un posto nella lista"},
    {"NAME","Nome"},
    {"NO_TIME_RANGE_SELECTED", "Nessun intervallo di tempo selezionato"},
    {"NO_SERVICE_TIMERANGE_SELECTED", "Nessun servizio o intervallo di tempo selezionato"},
    {"NO_SERVICE_SELECTED", "Nessun servizio selezionato"},
    {"PREVIOUS_RANGE", "Precedenti {0} {1}" },
    {"PREVIOUS_NUM_DAYS", "{0} giorni precedenti" },
    {"PREVIOUS_NUM_WEEKS", "{0} settimane precedenti" },
    {"PREVIOUS_NUM_MONTHS", "{0} mesi precedenti" },
    {"PREVIOUS_NUM_YEARS", "{0} anni precedenti" },
    {"PREVIOUS_TIME_PERIOD", "Periodo di tempo precedente"},
    {"PREVIOUS","Precedente"},
    {"PREVTIME_INLINETEXT", "Se si seleziona \"7 giorni\" e si visualizza il report verranno visualizzati i dati che vanno dalla mezzanotte del {0} alla mezzanotte del {1}. "},
    {"SAVE", "Salva"},
    {"DATE_FORMAT_TXT","Formato:"},
    {"SELECTED_SERVICES","Servizi selezionati"},
    {"SERVICE_STATUS_HISTORY","Cronologia dello stato del servizio"},
    {"SERVICE_LEVEL","Livello di servizio"},
    {"SERVICE_SELECTION","Servizi"},
    {"SET_LAYOUT_MOVE_DOWN","Sposta in basso"},
    {"SET_LAYOUT_MOVE_UP","Sposta in alto"},
    {"SHOW_SERVICE_NAMES","Mostra nomi servizio"},
    {"START_DATE","Data di inizio"},
    {"THIS_MONTH","Mese corrente"},
    {"THIS_RANGE", "{0} corrente" },
    {"THIS_WEEK","Settimana corrente"},
    {"THIS_YEAR","Anno corrente"},
    {"THIS","Questo"},
    {"TIME_RANGE_SELECTION","Intervalli di tempo"},
    {"TIME_RANGE","Intervallo di tempo"},
    {"TIMERANGE_INLINETEXT","Selezionare l''intervallo che rappresenta le date per le quali si desidera visualizzare i livelli di servizio. La durata dell''intervallo di tempo non deve essere maggiore di {0} anni."},
    {"SLDETAILS_INFO","Oltre a questo intervallo di tempo, il report visualizzerà 3 intervalli di tempo standard, ovvero 'Ultime 24 ore', 'Ultimi 7 giorni' e 'Ultimi 31 giorni'."},
    {"TO","a"},
    {"TO_DATE","A oggi"},
    {"TO","a"},
    {"TP_INLINE_TIMERANGE_SEL_TXT","Selezionare gli intervalli di tempo per i quali si desidera visualizzare il report"},
    {"TP_TIMERANGE_INLINETEXT","Selezionare l''intervallo che rappresenta le date desiderate in modo che la durata non sia maggiore di {0} anni."},
    {"WEEK_S","Settimana/e"},
    {"WEEK","Settimana"},
    {"WEEKS","Settimane"},
    {"YEAR_S","Anno/i"},
    {"YEAR","Anno"},
    {"YEARS","Anni"},

// for Service Level 24x7 Report
    {"LATE_BOUND_MSG","Sebbene si sia scelto di selezionare i servizi quando viene visualizzato questo report, qualsiasi servizio selezionato di seguito andrà a sostituire quelli selezionati durante la visualizzazione."},
    {"REP_LEVEL_TIME_SEL_MSG","Sebbene questo report abbia un periodo di tempo, gli intervalli di tempo indicati di seguito andranno a sostituire il periodo di tempo del report."},
    {"POPUP_NOTE","Nota: tutte le date/ore vengono menzionate nel fuso orario {0}"},

    // Resource Keys 
    {"SYSTEM","Sistema"},
    {"UP","Attivo"},
    {"DOWN","Inattivo"},
    {"SLOW","Lento"},
    {"USAGE_CRITICAL","Metrica sull'uso in stato critico"},
    {"SYSTEM_STATUS", "Stato sistema" },
    {"SERVICE_STATUS", "{0}: stato del servizio" },
    {"SINCE","Dal"},
    {"AVAIL_PCT","Disponibilità (%)"},
    {"DOWN_TIME_MINS","Tempo di inattività (minuti)"},
    {"BLACKOUT_TIME_MINS","Tempo di sospensione attività (minuti)"},
    {"AGENTDOWN_TIME_MINS","Tempo di inattività dell'agente (minuti)"},
    {"SYS_ERROR_TIME_MINS","Tempo di errore di sistema (minuti)"},
    {"UNMONITORED_TIME_MINS","Tempo non controllato (minuti)"},
    {"UP_TIME","Tempo di attività"},
    {"DOWN_TIME","Tempo di inattività"},
    {"BLACKOUT_TIME","Tempo di sospensione attività"},
    {"AGENTDOWN_TIME","Tempo di inattività dell'agente"},
    {"SYS_ERROR_TIME","Tempo di errore di sistema"},
    {"STATUS_PEND_TIME","Tempo di stato in sospeso"},
    {"UNMONITORED_TIME","Tempo non controllato"},
    {"DOWN_HIST","Cronologia dell'inattività"},
    {"UNAVAILABLE","Non disponibile"},
    {ServicesMsgID.PERF_METRIC_ROLLOVER_TEXT, "Per questo servizio vengono visualizzate al massimo tre metriche delle prestazioni a indicare le peggiori prestazioni del servizio. Fare clic sull'icona delle prestazioni per visualizzare una lista completa delle metriche disponibili."},
    {ServicesMsgID.USAGE_METRIC_ROLLOVER_TEXT, "Per questo servizio, vengono visualizzate al massimo tre metriche sull'utilizzo a indicare l'utilizzo più elevato. Fare clic sull'icona relativa all'uso per visualizzare una lista completa di metriche disponibili."},
    {ServicesMsgID.USER_SELECTED_PERF_METRIC_ROLLOVER_TEXT, "Per questo servizio vengono visualizzate le metriche delle prestazioni selezionate dall'utente. Fare clic sull'icona delle prestazioni per visualizzare una lista completa delle metriche disponibili."},
    {ServicesMsgID.USER_SELECTED_USAGE_METRIC_ROLLOVER_TEXT, "Per questo servizio vengono visualizzate metriche sull'utilizzo selezionate dall'utente. Fare clic sull'icona relativa all'uso per visualizzare una lista completa di metriche disponibili."},
        //**************************************************************
        // PAGINATION SUPPORT
        //**************************************************************
    {"PAGING_SHOW_ALL_TEXT","Mostra tutto - {0}"},     
    {"PAGING_SHOW_RANGE_TEXT","{0}-{1} di {2}"},    
    {"PAGING_NEXT_LINK_TEXT","Successivi {0}"},     
    {"PAGING_PREV_LINK_TEXT","Precedenti {0}"},     
    {"PAGING_PREV_IMG_ALT_TEXT","Selezionare per visualizzare il set precedente"}, // Alternative Text      
    {"PAGING_NEXT_IMG_ALT_TEXT","Selezionare per visualizzare il set successivo"}, // Alternative Text  

    //**************************************************************
    // Accessibility
    //**************************************************************
    {"TARGET_STATUS", "Stato destinazione"},
    {"METRIC_SEVERITY","Severità della metrica"},
    {"CRITICAL","Stato critico"},
    {"WARNING","Avvertenza"},
    {"UNKNOWN_M","Sconosciuto"},
    {"CLEAR","Cancella"},
    {"METRIC_COLLECTION_ERROR","Errore di raccolta di metriche"},
    // Hovers Specific
    {"TARGET_UP_H","Indica che la destinazione è attiva."},
    {"TARGET_UNDER_BLACKOUT_H","Indica che il controllo di tale destinazione è stato temporaneamente sospeso perché è stata impostata la sospensione attività. Gli amministratori in genere impostano la sospensione attività per le destinazioni per eseguire la manutenzione pianificata. I periodi di sospensione attività sono esclusi dal calcolo della disponibilità della destinazione (%)."},
    {"TARGET_STATUS_UNKNOWN_H","Indica che risulta impossibile determinare la disponibilità della destinazione. Possibili cause per lo stato sconosciuto di una destinazione: problemi di rete tra Oracle Management Server e l'agente che controlla la destinazione (Agente non raggiungibile), problemi a livello di host, l'agente che controlla la destinazione è inattivo oppure lo stato della destinazione è in sospeso."},
    {"TARGET_DOWN_H","Indica che la destinazione è inattiva."},
    {"METRIC_COLLECTION_ERROR_H","Indica che si sono verificati problemi durante la valutazione dello stato della destinazione. Possibili cause: problemi a livello di ambiente o configurazione."},
    {"CRITICAL_H","Indica che la metrica ha superato la soglia di alert critico corrispondente. Un alert critico in genere deve essere analizzato immediatamente."},
    {"WARNING_H","Indica che la metrica ha superato la relativa soglia di avvertenza. Gli alert di avvertenza avvisano della presenza di potenziali problemi gravi e devono essere analizzati con tempestività."},
    {"UNKNOWN_H","Indica una delle seguenti tre condizioni possibili: l'agente non è raggiungibile, lo stato dell'host o della destinazione è In sospeso oppure si sono verificati errori di raccolta della metrica."},
    {"CLEAR_H","Indica che il valore della metrica rientra in un intervallo accettabile (compreso nei valori di soglia)."},
    {"NOT_APPLICABLE_H","Indica che la metrica non è valida per la destinazione (ad esempio una metrica per l'application server non è valida per un database)."},
    // Hover for Services
    {"PERF_CRITICAL_H","Indica che la metrica delle prestazioni ha superato la soglia di alert critico corrispondente. Un alert critico in genere deve essere analizzato immediatamente."},
    {"BUSINESS_CRITICAL_H","Indica che la metrica business ha superato la soglia di alert critico corrispondente. Un alert critico in genere deve essere analizzato immediatamente."},
    {"USAGE_CRITICAL_H","Indica che la metrica relativa all'uso ha superato la soglia di alert critico corrispondente. Un alert critico in genere deve essere analizzato immediatamente."},
    // Hover For SLV 
    {"SLVIOL_SVC_DOWN_H","Indica che il servizio è inattivo durante le ore lavorative specificate nella regola del livello di servizio."},
    {"SLVIOL_PERF_CRITICAL_H","Indica che la metrica delle prestazioni ha superato la soglia di alert critico durante le ore lavorative specificate nella regola del livello di servizio."},
    {"SLVIOL_BUS_CRITICAL_H","Indica che la metrica business ha superato la soglia di alert critico durante le ore lavorative specificate nella regola del livello di servizio."},
    {"SLVIOL_SVC_BLACKOUT_H","Indica che il servizio è sospeso durante le ore lavorative specificate nella regola del livello di servizio."},
    {"SLVIOL_SVC_UNKNOWN_H","Indica che il servizio è in uno stato sconosciuto durante le ore lavorative specificate nella regola del livello di servizio."},

    //**************************************************************
    // Usability Guidelines for Alerts 
    //**************************************************************
    {"DASH_AUTO_RELOAD_MSG","Ricaricamento automatico disabilitato. Aggiornare la pagina per abilitarlo."},
    {"TIME_RANGE_ALT_TXT","Seleziona un intervallo di tempo"},
    {"PAGINATION_ALT_TXT","Seleziona qualsiasi set "},
    {"TARGET_STATUS_TXT","Stato destinazione"},
    {"METRIC_SEVERITY_TXT","Severità della metrica"},

    {"DASHBOARD_LEGEND_TXT","Legenda Dashboard dei servizi"},
    //**************************************************************
    // Service Business Indicator Report 
    //**************************************************************
    {"BUSINESS_ISSUES","Problemi business"},
    {"SC_BUSINESS","Business"},
    {"BUSINESS","Indicatori business"},
    {"SC_BUSINESS_TITLE","Dashboard dei servizi - {0}: business"},
    {"SERVICE_NAME","Nome servizio"},
    {"COLUMN_SELECTION","Colonne"},
    {"SC_BUSINESS_ALERTS","Alert business"},
    {"INLINE_SVC_COL_TXT","Selezionare le colonne da vedere nel report"},
    {"BUSINESS_METRIC_ROLLOVER_TEXT", "Per questo servizio, vengono visualizzate al massimo tre metriche business a indicare l'utilizzo più elevato. Fare clic sull'icona business per visualizzare una lista completa di metriche disponibili."},
    {"NO_BUSINESS_KPIS_AVAILABLE","Nessun KPI business disponibile"},

    //**************************************************************
    // MERGED DASHBOARD REPORT
    //**************************************************************
        {"USAGE_AND_BUSINESS_INDICATORS","Indicatori di utilizzo e business"},
        // For Edit Metric Selection
        {"SERVICE_METRICS_SELECTION", "Selezione metriche di servizio"},
        {"SELECT_METRICS_DASHBOARD", "Selezionare le metriche da visualizzare nel dashboard dei servizi"},
        {"EDIT_METRIC_SELECTION", "Modifica selezione delle metriche"},
        {"PERFORMANCE_METRICS", "Metriche delle prestazioni"},
        {"SERVICE_METRICS_SELECTION_MESSAGE","Selezionare le metriche da visualizzare nel dashboard. Le metriche predefinite, fornite da Grid Control, mostrano i tre indicatori di prestazioni, utilizzo e business con l'impatto più negativo. Le metriche personalizzate consentono di selezionare un massimo di tre metriche disponibili."},
        {"DEFAULT_PERFORMANCE_METRICS", "Metriche predefinite delle prestazioni"},
        {"CUSTOMIZED_PERFORMANCE_METRICS",  "Metriche delle prestazioni personalizzate"},
        {"DEFAULT_USAGE_AND_BUSINESS_INDICATORS", "Indicatori predefiniti di utilizzo e business"},
        {"CUSTOMIZED_USAGE_AND_BUSINESS_INDICATORS", "Indicatori personalizzati di utilizzo e business"},
        {"SELECT_METRICS","Seleziona metriche" },
        
        // For Metric Selection Detail Page
        {"AVAILABLE_PERFORMANCE_METRICS" , "Metriche delle prestazioni disponibili"},
        {"SELECTED_PERFORMANCE_METRICS" , "Metriche delle prestazioni selezionate"},
        {"AVAILABLE_USAGE_AND_BUSINESS_INDICATORS" , "Indicatori di utilizzo e business disponibili"},
        {"SELECTED_USAGE_AND_BUSINESS_INDICATORS" , "Indicatori di utilizzo e business selezionati"},
        {"SUBMIT", "Sottometti"},
        {"METRIC_SELECTION_PERF_NULL_MESSAGE", "Nessuna metrica delle prestazioni personalizzata selezionata. Selezionare da un minimo di una a un massimo di tre metriche."},
        {"METRIC_SELECTION_USAGE_AND_BUSINESS_NULL_MESSAGE", "Nessuna metrica di uso personalizzato e indicatori business selezionata. Selezionare da un minimo di una a un massimo di tre metriche."},
        {"METRIC_SELECTION_PERF_MORE_THAN_THREE_MESSAGE", "Sono state selezionate più di tre metriche delle prestazioni personalizzate. Selezionare da un minimo di una a un massimo di tre metriche."},
        {"METRIC_SELECTION_USAGE_AND_BUSINESS_MORE_THAN_THREE_MESSAGE", "Sono state selezionate più di tre metriche di uso personalizzato e indicatori business. Selezionare da un minimo di una a un massimo di tre metriche."},
        {"METRIC_SELECTION_ERROR_TITLE", "Errore di selezione metriche"},
  };
}
