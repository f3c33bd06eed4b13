/*
 * Supplies Italian text for user-interface labels, status words, scheduling terms and browser and
 * session notices as a key-to-text table, read through the java.util.ListResourceBundle contract.
 * The "_it" suffix on the class name lets ResourceBundle.getBundle pick this class for an Italian
 * locale. On the first lookup, the base class calls getContents, receives the static contents
 * array, and copies each key and value pair into its own map; later lookups read only that map. A
 * key not found here makes ResourceBundle try a parent bundle in the lookup chain, if one is set.
 * The static array is the only shared state, and callers need no particular call order.
 */
package oracle.sysman.emSDK.eml;

import java.util.ListResourceBundle;

/**
 * The resources are defined of the  messages used in the application.
 */
public class SDKUIMsg_it extends ListResourceBundle {
	
	/**
	 * Each inner array is one pair: a String key at index 0 and its text at index 1. The base
	 * class casts the key to String and throws NullPointerException when either element is null,
	 * so every row must keep that shape. Keys match exactly, including case and spaces, so
	 * "GETTING STARTED" must be looked up with its space. When a key appears twice, the later row
	 * replaces the earlier one in the map; otherwise row order has no effect. Placeholders such as
	 * {0} are stored unformatted. Under java.text.MessageFormat, a lone apostrophe opens quoted
	 * text, so a value that has both an apostrophe and a placeholder would need the apostrophe
	 * doubled there.
	 */
	static final Object[][] contents = {

   {   "3",
       "Guida"
   },

   {   "1",
       "Preferenze"
   },

   {   "2",
       "Logout"
   },

   {   "10",
       "Impostazione"
   },

   {   "5",
       "Destinazione"
   },

   {   "6",
       "Destinazioni"
   },

   {   "TASKS",
       "Distribuzioni"
   },

   {   "CONSOLE",
       "Console"
   },

   {   "MGMT_SYSTEM",
       "Sistema di gestione"
   },

   {   "7",
       "Application Server"
   },

   {   "8",
       "Application Server"
   },

   {   "0",
       "Oracle Enterprise Manager"
   },

   {   "OEM_IAS",
      "Oracle Enterprise Manager 10g for Application Server"
   },

   {   "9",
      "Oracle Corporation"
   },

   {   "DATA_RETRIEVED",
       "Dati recuperati {0}"
   },

   {   "PAGE_REFRESHED",
       "Pagina aggiornata {0}"
   },

   {   "REFRESH",
       "Aggiorna"
   },

   {   "RELATED_LINKS",
       "Collegamenti correlati"
   },

   {   "VIEW_DEFINITION",
       "Visualizza definizione"
   },

   {   "VIEW_DEFINITION_DESC",
       "Visualizza definizione di gruppo"
   },

   {   "SUMMARY_METRICS",
       "Metriche di riepilogo"
   },

   {   "SUMMARY_METRICS_DESC",
       "Visualizza metriche di riepilogo"
   },

   {   "COMPONENTS",
       "Componenti"
   },

   {   "COLL_FROM_TARGET",
       "Raccolti dalla destinazione"
   },

   {   "LATEST_FROM_TARGET",
       "Dati più recenti raccolti dalla destinazione"
   },

   {   "PAGE_REFRESHED_TIME",
       "Pagina aggiornata"
   },

   {   "MEMBERSHIP",
       "Appartenenza"
   },

   {   "METRIC_COLLECTION_ERRORS",
       "Errori di raccolta di metriche"
   },

   {   "ALERTS_ALT",
       "Nessun alert trovato."
   },

   {   "WARNING_ALERTS_SHORT_DESC",
       "Alert di avvertenza {0}"
   },

   {   "CRITICAL_ALERTS_SHORT_DESC",
       "Alert critici {0}"
   },

   {   "POLICY_VIOLATIONS_SHORT_DESC",
       "Violazioni dei criteri {0}"
   },

   {   "POLICY_INFORMATION_SHORT_DESC",
       "Violazioni informative {0}"
   },

   {   "POLICY_WARNING_SHORT_DESC",
       "Violazioni di avvertenza {0}"
   },

   {   "POLICY_CRITICAL_SHORT_DESC",
       "Violazioni critiche {0}"
   },

   {   "COLLECTED_FROM",
       "Raccolti da"
   },

   {   "COLLECTED_TO",
       "A"
   },

   {   "PORTAL",
       "Portal"
   },

   {   "HTTP_SERVER",
       "Server HTTP"
   },

   {   "WEB_CACHE",
       "Web Cache"
   },

   {   "ULTRA_SEARCH",
       "Ultra Search"
   },

   {   "SYNDICATION_SERVER",
       "Syndication Server"
   },

   {   "SINGLE_SIGN_ON",
       "Single Sign-On"
   },

   {   "ADD",
       "Aggiungi"
   },

   {   "DELETE",
       "Elimina"
   },

   {   "GENERAL",
       "Generale"
   },

   {   "REVIEW",
       "Revisione"
   },

   {   "DATE",
       "Data"
   },

   {   "TIME",
       "Ora"
   },

   {   "IMMEDIATELY",
       "Immediatamente"
   },

   {   "LATER",
       "In seguito"
   },

   {   "UNTIL",
       "Fino a"
   },

   {   "START_DATE",
       "Data di inizio"
   },

   {   "END_DATE",
       "Data di fine"
   },

   {   "START_TIME",
       "Ora di inizio"
   },

   {   "END_TIME",
       "Ora di fine"
   },

   {   "START_HOUR",
       "Ora di inizio"
   },
   {   "END_HOUR",
       "Ora di fine"
   },

   {   "RESTART",
       "Riavvia"
   },

   {   "START",
       "Avvia"
   },

   {   "STOP",
       "Arresta"
   },

   {   "UNAVAILABLE",
       "Non disponibile"
   },

   {   "NO_ITEMS_FOUND",
       "Nessun elemento trovato"
   },

   {   "DURATION",
       "Durata"
   },

   {   "LENGTH",
       "Lunghezza"
   },

   {   "DURATION_TEXT",
       "Specificare la durata del job. Un job viene arrestato oltre la durata specificata."
   },

   {   "ID",
       "ID"
   },

   {   "REMOVE",
       "Rimuovi"
   },

   {   "APPLY",
       "Applica"
   },

   {   "CREATE",
       "Crea"
   },

   {   "CREATE_LIKE",
       "Crea con copia"
   },

   {   "EDIT",
       "Modifica"
   },

   {   "VIEW",
       "Visualizza"
   },

   {   "SEARCH",
       "Cerca"
   },

   {   "ROW_LIMIT_MSG",
       "Vengono visualizzate solo le prime {0} {1}. Utilizzare \"Cerca\" per definire meglio la lista."
   },

   {   "ROW_LIMIT_MSG_FIXED",
       "Vengono visualizzate solo le prime {0} righe. Utilizzare \"Cerca\" per definire meglio la lista."
   },

   {   "RESULTS",
       "Risultati"
   },

   {   "VERSION",
       "Versione"
   },

   {   "LEGEND",
       "Legenda"
   },

   {   "WARNING",
       "Avvertenza"
   },

   {   "UNKNOWN",
       "Sconosciuto"
   },

   {   "ERROR",
       "Errore"
   },

   {   "CONFIRMATION",
       "Conferma"
   },

   {   "CANCEL",
       "Annulla"
   },

   {   "CONTINUE",
       "Continua"
   },

   {   "FINISH",
       "Fine"
   },

   {   "OK",
       "OK"
   },

   {   "NEXT",
       "Avanti"
   },

   {   "BACK",
       "Indietro"
   },

   {   "UP",
       "Su"
   },

   {   "DOWN",
       "Giù"
   },

   {   "YES",
       "Sì"
   },

   {   "NO",
       "No"
   },

   {   "GO",
       "Vai"
   },

   {   "NAME",
      "Nome"
   },

   {   "USER_NAME",
       "Nome utente"
   },

   {   "PASSWORD",
       "Password"
   },

   {   "LOGON",
       "Login"
   },

   {   "LOGON_OP_FAILED",
       "Operazione di login non riuscita."
   },

   {   "REAL_TIME",
       "Tempo reale"
   },

   {   "LAST_HOUR",
       "Ultima ora"
   },

   {   "LAST_DAY",
       "Ultime 24 ore"
   },

   {   "LAST_WEEK",
       "Ultimi 7 giorni"
   },

   {   "LAST_MONTH",
       "Ultimi 31 giorni"
   },

   {   "CUSTOM_VIEW",
       "Personalizza..."
   },

   {   "DAY",
       "Giorno"
   },

   {   "MONTH",
       "Mese"
   },

   {   "MINUTES",
       "Minuti"
   },

   {   "HOURS",
       "Ore"
   },

   {   "DAYS",
       "Giorni"
   },

   {   "MONTHS",
       "Mesi"
   },

   {   "AVERAGE",
       "Media"
   },

   {   "LAST_UPDATED",
       "Ultimo aggiornamento"
   },

   {   "NOT_APPLICABLE",
       "Non applicabile"
   },

   {   "NOT_APPLICABLE_SHORT",
       "n/a"
   },

   {   "MESSAGE",
       "Messaggio"
   },

   {   "PERFORMANCE",
       "Prestazioni"
   },

   {   "RESPONSE",
       "Risposta"
   },

   {   "AVAILABILITY",
       "Disponibilità"
   },

   {   "AVAILABILITY_PCT",
       "Disponibilità (%)"
   },

   {   "DESCRIPTION",
       "Descrizione"
   },

   {   "COMMENTS",
       "Commenti"
   },

   {   "PROPERTIES",
       "Proprietà"
   },

   {   "OPTION",
       "Opzione"
   },

   {   "METRIC",
       "Metrica"
   },

   {   "TARGET_NAME",
       "Nome destinazione"
   },

   {   "TARGET_TYPE",
       "Tipo di destinazione"
   },

   {   "TYPE",
       "Tipo"
   },

   {   "HIGH_WATERMARK",
       "High Watermark"
   },

   {   "LOW_WATERMARK",
       "Low Watermark"
   },

   {   "SEVERITY",
       "Severità"
   },

   {   "ALERTS",
       "Alert"
   },

   {   "POLICY_VIOLATIONS",
       "Violazioni dei criteri"
   },

   {   "CRITICAL",
       "Stato critico"
   },

   {   "STATUS",
       "Stato"
   },

   {   "PRIVACY_STATEMENT",
       "Dichiarazione sulla riservatezza"
   },

   {   "DEFAULT_PAGE_TITLE",
       "Oracle Enterprise Manager"
   },

   {   "TITLE",
       "Oracle Enterprise Manager - {0}"
   },

   {  "TITLE_WITH_USER",
      "Oracle Enterprise Manager ({0}) - {1}"
   },

   {   "STATUS_SINCE",
       "{0} da"
   },

   {   "LAST_24_HINT",
       "(Ultime 24 ore)"
   },

   {   "NO_TARGETS_FOUND",
       "Nessuna destinazione trovata."
   },

   {   "NO_TARGETS_SELECTED",
       "Nessuna destinazione selezionata."
   },

   {   "ADMINISTER",
       "Amministra"
   },

   {   "ALERT_HISTORY",
       "Cronologia alert"
   },

   {   "EDIT_METRIC_THRESHOLDS",
       "Modifica soglie delle metriche"
   },

   {   "MANAGE_METRICS",
       "Gestisci metriche"
   },

   {   "MONITORING_SETTINGS",
       "Impostazioni di metriche e criteri"
   },

   {   "TARGET_BLACKOUTS",
       "Sospensioni attività"
   },

   {   "TARGET_REPORTS",
       "Report"
   },

   {   "CREATE_BLACKOUT",
       "Sospensione attività"
   },

   {   "STOP_BLACKOUT",
       "Arresta sospensione attività"
   },

   {   "END_BLACKOUT",
       "Fine sospensione attività"
   },

   {   "LOG_FILE_ALERTS",
       "Alert file di log"
   },

   {   "EDIT_GROUP_DEFINITION",
       "Modifica definizione di gruppo"
   },

   {   "BROWSER_INCOMPATIBLE",
       "Il browser Web in uso non è ottimizzato per questa release di Oracle Enterprise Manager. Si consiglia di utilizzare uno dei seguenti:"
   },

   {   "COMPATIBLE_BROWSERS",
       "Microsoft Internet Explorer versione 5.5, 6.0 e successive, Netscape Navigator versione 4.78, 4.79, 7 e superiore, Mozilla versione 1.3.1 e superiore."
   },

   {   "IE_COMPATIBLE_BROWSERS",
       "Microsoft Internet Explorer versione 6.0 SP2 e superiore."
   },

   {   "NETSCAPE_COMPATIBLE_BROWSERS",
       "Netscape Navigator versione 7.2 e superiore."
   },

   {   "MOZILLA_COMPATIBLE_BROWSERS",
       "Mozilla versione 1.7 e superiore."
   },

   {   "FIREFOX_COMPATIBLE_BROWSERS",
       "Firefox 1.0.4 e superiore."
   },

   {   "SAFARI_COMPATIBLE_BROWSERS",
       "Safari 1.2 e superiore."
   },

   {   "COOKIES_DISABLED",
       "I cookie sono disabilitati nel browser in uso. Per un corretto funzionamento di tutte le funzioni di Enterprise Manager, abilitare i cookie."
   },

   {   "SESSION_EXPIRED",
       "Timeout della sessione. Eseguire nuovamente il login."
   },

   {   "SESSION_EXPIRED_POST",
       "Timeout della sessione. È possibile che le informazioni dell'operazione richiesta non siano più disponibili. Si verrà reindirizzati alla home page della console dopo il login."
   },

   {   "INVALID_USERNAME_PASSWD",
       "Nome utente e/o password non validi."
   },

   {   "INVALID_EM_USER",
       "Questo utente non è un amministratore di Enterprise Manager valido."
   },

   {   "UN_PRIVILEGED_USER",
       "L'applicazione richiede più privilegi di database di quelli attualmente concessi all'utente. Per ulteriori informazioni specifiche sulla versione, fare clic su ?."
   },

   {   "TARGET_DOES_NOT_EXIST",
       "Errore durante la ricerca della destinazione {0} dal repository. La destinazione non esiste oppure non si ha accesso alla destinazione."
   },

   {   "11",
       "Proprietà mancanti"
   },

   {   "12",
       "Home"
   },

   {   "13",
       "Tutte le metriche"
   },

   {   "LAST_KNOWN_STATE",
       "Ultimo stato conosciuto"
   },

   {   "17",
       "Sospensione attività"
   },

   {   "19",
       "{0} per {1}"
   },

   {   "20",
       "Alert"
   },

   {   "NO_ALERTS_ALT",
       "Nessun alert"
   },

   {   "RELATED_ALERTS",
       "Alert correlati"
   },

   {   "HOST",
       "Host"
   },

   {   "21",
       "Alert host"
   },

   {   "22",
       "Nome metrica"
   },

   {   "METRIC_COLUMN_NAME",
       "Nome colonna della metrica"
   },

   {   "24",
       "Alert attivato"
   },

   {   "25",
       "Valore"
   },

   {   "LAST_VALUE",
       "Ultimo valore"
   },

   {   "CURRENT_VALUE",
       "Valore corrente"
   },

   {   "26",
       "Ultimo controllo"
   },

   {   "COPYRIGHT_OLD",
       "Copyright © 1996-2007, Oracle e/o relative consociate. Tutti i diritti riservati."
   },

   {   "COPYRIGHT",
       "Copyright © 1996-2007, Oracle e/o relative consociate. Tutti i diritti riservati. <br> Oracle è un marchio registrato di Oracle Corporation e/o delle relative consociate. Altri nomi possono essere marchi dei rispettivi proprietari."
   },

   {   "COPYRIGHT_PARAMETRIZED",
       "Copyright © {0}-{1}, Oracle e/o relative consociate. Tutti i diritti riservati. <br> Oracle è un marchio registrato di Oracle Corporation e/o delle relative consociate. Altri nomi possono essere marchi dei rispettivi proprietari."
   },

   {   "ABOUT_APPLICATION",
       "Informazioni su {0}"
   },

   {   "PRODUCTION_VERSION",
       "Versione {0} {1}"
   },

   {   "PRODUCTION_LEVEL_PRODUCTION",
       "Production"
   },

   {   "PRODUCTION_LEVEL_BETA",
       "Beta"
   },

   {   "TRADEMARK_MSG",
       "Oracle è un marchio registrato della Oracle Corporation."
   },

   {   "WARNING_MSG",
       "Avviso: la riproduzione o la distribuzione non autorizzata di questo programma o di parte di esso è perseguibile in base alla vigente normativa civile e penale."
   },

   {   "ACCESS_WARNING_MSG",
       "L'accesso non autorizzato è severamente proibito."
   },

   {   "28",
       "{0}..."
   },

   {   "TGT_CONFIG",
       "Configurazione di controllo"
   },

   {   "TGT_ACCESS",
       "Accesso"
   },

   {   "AVAIL_UP",
       "Attivo"
   },

   {   "AVAIL_DOWN",
       "Inattivo"
   },

   {   "AVAIL_ERROR",
       "Errore di raccolta di metriche"
   },

   {   "AVAIL_AGENT_DOWN",
       "Agente inattivo"
   },

   {   "AVAIL_BLACKOUT",
       "In sospensione attività"
   },

   {   "AVAIL_UNREACHABLE",
       "Agente non raggiungibile"
   },

   {   "AVAIL_UNKNOWN",
       "Stato in sospeso"
   },

   {   "AVAIL_COMBINED_UNKNOWN",
       "Sconosciuto"
   },

   {   "SEV_COMMENT",
       "Commento"
   },

   {   "SEV_CLEAR",
       "Nessun problema"
   },

   {   "SEV_INFORMATIONAL",
       "Messaggio informativo"
   },

   {   "SEV_WARNING",
       "Avvertenza"
   },

   {   "SEV_CRITICAL",
       "Stato critico"
   },

   {   "SEV_UNREACHABLE_CLEAR",
       "Cancellazione non raggiungibile"
   },

   {   "SEV_UNREACHABLE_START",
       "Avvio non raggiungibile"
   },

   {   "SEV_BLACKOUT_END",
       "Fine sospensione attività"
   },

   {   "SEV_BLACKOUT_START",
       "Avvio sospensione attività"
   },

   {   "SEV_METRIC_ERROR_CLEAR",
       "Cancellazione errore metrica"
   },

   {   "SEV_METRIC_ERROR_START",
       "Avvio errore metrica"
   },

   {   "JOB",
       "Job"
   },

   {   "JOBS",
       "Job"
   },

   {   "ALL_JOBS",
       "Attività"
   },

   {   "ACTIVE_JOBS",
       "Attivo"
   },

   {   "HISTORY_JOBS",
       "Cronologia"
   },

   {   "LIBRARY_JOBS",
       "Libreria"
   },

   {   "REPORTS",
       "Report"
   },

   {   "POLICY",
       "Conformità"
   },

   {   "CONFIG_STANDARDS",
       "Gruppi di criteri"
   },

   {   "POLICIES",
       "Criteri"
   },

   {   "START_HEADER",
       "Avvia"
   },

   {   "AM_LABEL",
       "AM"
   },

   {   "PM_LABEL",
       "PM"
   },

   {   "TIME_ZONE",
       "Fuso orario"
   },

   {   "REPEATING_HEADER",
       "Ripetizione"
   },

   {   "REPEAT_HEADER",
       "Ripeti"
   },

   {   "DO_NOT_REPEAT",
       "Non ripetere"
   },

   {   "BY_MINUTES",
       "Per minuti"
   },

   {   "BY_HOURS",
       "Per ore"
   },

   {   "BY_DAYS",
       "Per giorni"
   },

   {   "BY_WEEKS",
       "Per settimane"
   },

   {   "WEEKLY",
       "Ogni settimana"
   },

   {   "MONTHLY",
       "Ogni mese"
   },

   {   "YEARLY",
       "Ogni anno"
   },

   {   "NO_END_DATE",
       "Nessuna data di fine"
   },

   {   "SPECIFIED_END_DATE",
       "Data di fine specificata"
   },

   {   "DAYS_OF_WEEK",
       "Giorni della settimana"
   },

   {   "DAYS_OF_MONTH",
       "Giorni del mese"
   },

   {   "DAYS_OF_YEAR",
       "Giorni dell'anno"
   },

   {   "DAYS_OF_MONTH_TIP",
       "Nei mesi che non includono i giorni 29, 30 o 31, tali date vengono trattate come LAST"
   },

   {   "FEBRUARY_TIP",
       "Se si specifica LAST per il mese di febbraio, questo verrà trattato come 29 negli anni bisestili e 28 negli altri anni"
   },

   {   "SELECT_MONTH_PROMPT",
       "Selezionare un mese"
   },

   {   "LAST",
       "LAST"
   },

   {   "ONE_TIME_ONLY",
       "Una sola volta"
   },

   {   "INTERVAL",
       "Intervallo"
   },

   {   "FREQUENCY",
       "Frequenza"
   },

   {   "FREQUENCY_MINUTES",
       "Frequenza (minuti)"
   },

   {   "FREQUENCY_HOURS",
       "Frequenza (ore)"
   },

   {   "FREQUENCY_DAYS",
       "Frequenza (giorni)"
   },

   {   "FREQUENCY_WEEKS",
       "Frequenza (settimane)"
   },

   {   "SECONDS",
       "Secondi"
   },

   {   "WEEKS",
       "Settimane"
   },

   {   "YEARS",
       "Anni"
   },

   {   "REPEAT_UNTIL_HEADER",
       "Ultima ripetizione"
   },

   {   "INDEFINITE_LABEL",
       "Indefinita"
   },

   {   "CUSTOM_LABEL",
       "Personalizzata"
   },

   {   "DATE_INPUT_TIP",
       "(esempio: 12-dic-2002)"
   },

   {   "DATE_INPUT_TIP_CUSTOM",
       "(esempio: {0})"
   },

   {   "END_TIME_IGNORE_TIP",
       "(Ignorata tranne che per le ripetizioni ogni minuto o ora)."
   },

   {   "VIEWDATA_TEXT",
       "Visualizza dati"
   },

   {   "VIEWDATA_REALTIME_MANUAL",
       "Tempo reale: aggiornamento manuale"
   },

   {   "VIEWDATA_REALTIME_30SEC",
       "Tempo reale: aggiornamento ogni 30 secondi"
   },

   {   "VIEWDATA_REALTIME_1MIN",
       "Tempo reale: aggiornamento ogni minuto"
   },

   {   "VIEWDATA_REALTIME_5MIN",
       "Tempo reale: aggiornamento ogni 5 minuti"
   },

   {   "VIEWDATA_MANUAL",
       "Aggiornamento manuale"
   },

   {   "VIEWDATA_30SEC",
       "Aggiornamento ogni 30 secondi"
   },

   {   "COMPATIBLE_BROWSERS_401",
       "Microsoft Internet Explorer versione 5.5, 6.0 e superiore; Netscape Navigator versione 4.78, 4.79, 7 e superiore; Mozilla versione 1.4 e superiore."
   },

   {   "ICON_KEY",
       "Spiegazione icone."
   },

   {   "AVAIL_DETAIL",
       "(da {0} di {1} in su)"
   },

   {   "COMP_SAME",
       "Gli elementi confrontati sono uguali"
   },

   {   "COMP_DIFF",
       "Gli elementi confrontati sono diversi"
   },

   {   "COMP_LEFT_ONLY",
       "Esiste nell'host sinistro"
   },

   {   "COMP_RIGHT_ONLY",
       "Esiste nell'host destro"
   },

   {   "REQUIERD",
       "Indica un campo obbligatorio"
   },

   {   "TRUE",
       "True: elemento presente"
   },

   {   "COMPARISION",
       "Confronto"
   },

   {   "OTHERS",
       "Altri"
   },

   {   "INFORMATION",
       "Informazioni"
   },

   {   "LEGEND_INFO",
       "Questa è la spiegazione per le icone utilizzate in Enterprise Manager. È possibile fare clic sulle icone con sfondo circolare."
   },

   {   "LEGEND_TEXT",
       "Per una spiegazione delle icone e dei simboli utilizzati in questa pagina, vedere la "
   },

   {   "ICON_KEY_HDR",
       "Spiegazione icone"
   },

   {   "ICON_KEY",
       "Spiegazione icone."
   },

   {   "CORE_LABEL",
       "Oracle Enterprise Manager Central Console"
   },

   {   "SUPPORTED_DB_LABEL",
       "Database di destinazione supportati"
   },

   {   "SUPPORTED_IAS_LABEL",
       "Application Server di destinazione supportati"
   },

   {  "ABOUT_DB_APPLICATION",
      "Console del database di Oracle Enterprise Manager"
   },

   {   "ABOUT_IAS_APPLICATION",
       "Oracle Enterprise Manager 10g Application Server Control"
   },

   {   "ABOUT_OCS_APPLICATION",
       "Oracle Enterprise Manager 10g Application Server Control per Collaboration Suite"
   },

   {   "OEM_ON_OTN",
      "È inoltre possibile utilizzare Oracle Enterprise Manager Central Console per fornire la gestione centralizzata per gruppi di host, database, application server e applicazioni web nonché destinazioni gestite personalizzate. Ulteriori informazioni su Enterprise Manager sono disponibili su Oracle Technology Network."
   },

   {   "OEM_ON_OTN_URL",
      "http://www.oracle.com/technology/products/oem"
   },

   {   "OEM_ON_TECHNET_URL",
       "http://technet.oracle.com/products/oem/"
   },

   {   "OEM_ON_ORACLE_URL",
       "http://oracle.com"
   },

   {   "ACCESS_MODE",
       "Modalità di accesso facilitato"
   },

   {   "DISABLED",
       "Disabilitata"
   },

   {   "ENABLED",
       "Abilitata"
   },

   {   "VIEWDATA_REALTIME_MANUAL_MOBILE",
       "Tempo reale: manuale"
   },

   {   "VIEWDATA_REALTIME_30SEC_MOBILE",
       "Tempo reale: automatico ogni 30 secondi"
   },

   {   "VIEWDATA_REALTIME_1MIN_MOBILE",
       "Tempo reale: automatico ogni minuto"
   },

   {   "VIEWDATA_REALTIME_5MIN_MOBILE",
       "Tempo reale: automatico ogni 5 minuti"
   },

   {   "ADDITIONAL_SEARCH_CRITERIA",
       "Criteri di ricerca aggiuntivi"
   },

   {   "BY_MEMBERSHIP",
       "Per appartenenza"
   },

   {   "PARENT_TYPE",
       "Tipo padre"
   },

   {   "PARENT_NAME",
       "Nome padre"
   },

   {   "BY_MEMBERS",
       "Per membri"
   },

   {   "CHILD_TYPE",
       "Tipo di figlio"
   },

   {   "CHILD_NAME",
       "Nome figlio"
   },

   {   "BY_HOSTS",
       "Per host"
   },

   {   "HOST_NAME",
       "Nome host"
   },

   {   "NONE",
       "Nessuno"
   },

   {   "SEARCH_SELECT",
       "Cerca e seleziona: host"
   },

   {  "ABOUT_DBC_APPLICATION",
      "Oracle Enterprise Manager 10g Database Control"
   },

   {   "SEARCH_ERROR_MSG",
       "Nella ricerca non è possibile inserire caratteri jolly all'inizio di una parola. Ad esempio, l'espressione \"%test\" non è supportata."
   },

   {   "OEM_ON_OTN1",
      "È anche possibile utilizzare {0} per fornire la gestione centralizzata per gruppi di host, database, application server e applicazioni web nonché per destinazioni gestite personalizzate. Ulteriori informazioni su Enterprise Manager sono disponibili su Oracle Technology Network."
   },

   {   "ROW_LIMIT_MSG_NO_SEARCH",
       "Sono visualizzate solo le prime {0} {1}."
   },

   {   "ROW_LIMIT_MSG_FIXED_NO_SEARCH",
       "Sono visualizzate solo le prime {0} righe."
   },

   {   "LOGS_LINK_TEXT",
       "Log"
   },

   {   "TOPOLOGY_LINK_TEXT",
       "Topologia"
   },

   {   "GROUP_TOPOLOGY",
       "Topologia"
   },

   {   "GROUP_TOPOLOGY_PAGE_HEADER",
       "{0}: {1}"
   },

   {   "HIDE_TRACE_INFO",
       "Nascondi informazioni di trace aggiuntive"
   },

   {   "SHOW_TRACE_INFO",
       "Mostra informazioni di trace aggiuntive"
   },

   {   "GENERIC_PROPERTIES_PG",
       "Proprietà destinazione"
   },

    { "4",
      "Configurazione"
    },

    { "CONFIGURATION_ALT",
      "Configurazione"
    },

    { "VIEW_SAVED_CONFIGS",
      "Configurazioni salvate"
    },

    { "SAVED_CONFIGURATION",
      "Configurazione salvata"
    },

    { "CONFIG_HISTORY",
      "Cronologia della configurazione"
    },

    { "CONFIG_HISTORY_ALT",
      "Cronologia"
    },

    { "SEARCH_CONFIG",
      "Ricerca configurazione"
    },

    { "SEARCH_CONFIG_ALT",
      "Cerca"
    },

    { "LAST_COLLECTED_CONFIG",
      "Ultima configurazione raccolta"
    },

    { "SAVE_CONFIG",
      "Salva configurazione"
    },

    { "SAVE_CONFIG_ALT",
      "Salva"
    },

    { "REFRESH_CONFIG",
      "Aggiorna configurazione"
    },

    { "REFRESH_CONFIG_ALT",
      "Aggiorna"
    },

    { "COLLECTION_PROBLEMS",
      "Problemi di raccolta della configurazione"
    },

    { "CONF_COLLECTION_PROBLEMS",
      "Problemi di raccolta della configurazione host"
    },

    { "COMPARE_CONFIG",
      "Confronta configurazione"
    },

    { "COMPARE_CONFIG_ALT",
      "Confronta"
    },

    { "COMPARE_MULTICONFIGS",
      "Confronta con più configurazioni (job)"
    },

    { "COMPARE_MULTICONFIGS_ALT",
      "Confronto multiplo"
    },

    { "CONFIG_COMPARE_SAME",
      "Uguale"
    },

    { "CONFIG_COMPARE_DIFFERENT",
      "Diverso"
    },

    { "CONFIG_COMPARE_MISSING_FIRST",
      "Mancante nel primo risultato"
    },

    { "CONFIG_COMPARE_MISSING_SECOND",
      "Mancante nel secondo risultato"
    },

    { "CONFIG_COMPARE_FIRST",
      "Prima configurazione"
    },

    { "CONFIG_COMPARE_FIRST_ALT",
      "Prima"
    },

    { "CONFIG_COMPARE_SECOND",
      "Seconda configurazione"
    },

    { "CONFIG_COMPARE_SECOND_ALT",
      "Seconda"
    },

    { "CONFIG_COMPARE_RESULT",
      "Risultato"
    },

   {   "PATCH_ORACLE_SW",
       "Patch software Oracle"
   },

   {   "VIEW_PATCH_CACHE",
       "Visualizza cache patch"
   },

   {   "CLONE_ORACLE_HOME",
       "Duplica Oracle home"
   },

    { "CLIENT_CONFIGURATION",
      "Configurazioni client"
    },

   {   "COLLECTED_FROM_TARGET",
       "Raccolto"
   },

    { "COLLECTED_FROM_TARGET_ALT",
      "Raccolti dalla destinazione"
    },

    { "SAVED_TO_REPOS",
      "Salvato nel repository"
    },

   {   "OWNER",
       "Proprietario"
   },

   {   "NOT_SPECIFIED",
       "Non specificato"
   },

    { "BACKGROUND_IMAGE_TYPE_ERROR", "Solo i file di tipo SVG, GIF, JPG, JPEG e JPE sono supportati."
    },

    { "BACKGROUND_IMAGE_SIZE_WARNING", "La dimensione del file dell'immagine di sfondo specificata è superiore a 250 KB."
    },

    { "BACKGROUND_IMAGE_TIP", "Solo i file di tipo SVG, GIF, JPG, JPEG e JPE sono supportati. Per velocizzare le prestazioni, i file non devono superare i 250 KB."
    },

   {   "CORE_REL_LABEL",
       "Oracle Enterprise Manager 10g Release 4 Grid Control"
   },

   {   "OTN_PRODUCT_LABEL",
       "Oracle Enterprise Manager Grid Control"
   },

   {   "SUPPORTED_TARGET",
       "Destinazione supportata {0}"
   },

   {   "PRIMARY",
       "Primario"
   },

   {   "PHYSICAL_STANDBY",
       "Standby fisico"
   },

   {   "LOGICAL_STANDBY",
       "Standby logico"
   },

   {   "FAVORITES",
       "Preferiti"
   },

   {   "GRID",
       "Griglia"
   },

   {   "GROUP",
       "Gruppo"
   },

   {   "DATABASE",
       "Database"
   },

   {   "WEB_APPLICATION",
       "Applicazione Web"
   },

   {   "SERVICE",
       "Servizio"
   },

   {   "SYSTEM",
       "Sistema"
   },

   {   "MORE",
       "Altro..."
   },

   {   "ROLES",
       "Ruoli"
   },

   {   "ADMINISTRATORS",
       "Amministratori"
   },

   {   "NOTIFICATION_METHODS",
       "Metodi di notifica"
   },

   {   "PATCHING_SETUP",
       "Impostazione esecuzione patch"
   },

   {   "REGISTRATION_PASSWORDS",
       "Password di registrazione"
   },

   {   "MGMT_PACK_ACCESS",
       "Accesso a Management Pack"
   },

   {   "MONITORING_TEMPLATES",
       "Modelli di monitoraggio"
   },

   {   "CORRECTIVE_ACTION_LIBRARY",
       "Libreria delle azioni correttive"
   },

   {   "MGMT_PLUGINS",
       "Plugin di gestione"
   },

   {   "CLIENT_SYS_ANALYZER",
       "Client System Analyzer in Grid Control"
   },

   {   "SET_PASSWORD",
       "Imposta password"
   },

   {   "SET_EMAIL",
       "Imposta posta elettronica"
   },

   {   "PREFERRED_CREDENTIALS",
       "Credenziali preferenziali"
   },

   {   "NOTIFICATION_RULES",
       "Regole notifica"
   },

   {   "NOTIFICATION_SCHEDULE",
       "Pianificazione delle notifiche"
   },

   {   "TARGET_SUBTABS",
       "Schede secondarie destinazioni"
   },

   {   "PRINT_VIEW",
       "Stampa vista"
   },

   {   "TOOLBAR",
       "Barra degli strumenti"
   },

   {   "COLUMNS",
       "Colonne"
   },

   {   "MEMBERS",
       "Membri"
   },

   {   "AVAILABLE_PATCHES",
       "Patch disponibili"
   },

   {   "COMPLIANCE_SCORE",
       "Livello di conformità"
   },

   {   "DATE_CHANGED",
       "Data modifica"
   },

   {   "CPU_UTILIZATION",
       "Utilizzo della CPU"
   },

   {   "MEMORY_UTILIZATION",
       "Utilizzo della memoria"
   },

   {   "EDIT_COLUMNS",
       "Modifica colonne..."
   },

   {   "EXPAND_ALL",
       "Espandi tutto"
   },

   {   "COLLAPSE_ALL",
       "Comprimi tutto"
   },

   {   "CONTEXT_PANE_LOCATION",
       "Posizione riquadro contestuale"
   },

   {   "ALWAYS_ON_LEFT",
       "Sempre a sinistra"
   },

   {   "ALWAYS_ON_TOP",
       "Sempre in alto"
   },

   {   "SYSTEM_DEFAULTS",
       "Valori predefiniti di sistema"
   },

   {   "CLOSED",
       "Chiuso"
   },

   {   "ARRANGE_BY",
       "Disponi per"
   },

   {   "COLUMN",
       "Colonna"
   },

   {   "DEFAULT_CONTEXT",
       "Contesto predefinito"
   },

   {   "AS_LIST",
       "Come lista"
   },

   {   "AS_HIERARCHY",
       "Come gerarchia"
   },

   {   "TARGET_SEARCH",
       "Ricerca destinazione"
   },

   {   "MY_HOME",
       "Home personale"
   },

   {   "ADD_TO_FAVORITES",
       "Aggiungi a preferiti..."
   },

   {   "ORGANIZE_FAVORITES",
       "Organizza preferiti..."
   },

   {   "CONSOLE_PORTAL",
       "Portale console"
   },

   {   "DASHBOARDS",
       "Dashboard"
   },

   {   "ADD_DASHBOARD",
       "Aggiungi Dashboard..."
   },

   {   "MANAGE_DASHBOARDS",
       "Gestisci Dashboard..."
   },

   {   "DEPLOYMENT",
       "Distribuzione"
   },

   {   "INTSALL_PATCH",
       "Installa patch..."
   },

   {   "INSTALL_OS",
       "Installa sistema operativo..."
   },

   {   "INSTALL_AGENTS",
       "Installa agenti..."
   },

   {   "AGENT_STATUS",
       "Stato agente"
   },

   {   "CLONE_ORACLE_HOME_ELL",
       "Copia Oracle home..."
   },

   {   "CLONE_DATABASE",
       "Copia database..."
   },

   {   "CLIENT_ANALYSIS_OVERVIEW",
       "Panoramica analisi del client"
   },

   {   "CLIENT_ANALYSIS_STATUS",
       "Stato analisi del client"
   },

   {   "FAILED_COLLECTIONS",
       "Raccolte con errori"
   },

   {   "COLL_TAG_ASSOC",
       "Associazioni di tag di raccolta"
   },

   {   "VIEW_EXISTING",
       "Visualizza esistenti..."
   },

   {   "COMPARE_ELL",
       "Confronta..."
   },

   {   "COMPARE_TO_MULTIPLE",
       "Confronto multiplo..."
   },

   {   "COLLECTION_ERRORS",
       "Errori di raccolta"
   },

   {   "REFRESH_FROM_HOST",
       "Aggiorna da host"
   },

   {   "MONITORING",
       "Monitoraggio"
   },

   {   "SECURITY",
       "Sicurezza"
   },

   {   "MAINTENANCE",
       "Gestione"
   },

   {   "DIRECTIVES",
       "Direttive"
   },

   {   "NETWORK_PROFILES",
       "Profili di rete"
   },

   {   "SW_AND_OS_IMAGES",
       "Software e immagini del sistema operativo"
   },

   {   "SUITES",
       "Suite"
   },

   {   "ASSIGNMENTS",
       "Assegnazioni"
   },

   {   "HARDWARE_PROFILE",
       "Profili hardware"
   },

   {   "CLUSTER",
       "Cluster"
   },

   {   "SUITE_INSTANCE",
       "Istanza suite"
   },

   {   "ADMINISTRATION",
       "Amministrazione"
   },

    { "GETTING STARTED",
      "Introduzione"
    },

    { "USER_GUIDE",
      "Guida per l'utente"
    },

    { "ONLINE_KNOWLEDGE_BASE",
      "Knowledge Base in linea..."
    },

    { "ABOUT_EM",
      "Informazioni su Enterprise Manager"
    },

    { "HOME_PAGE",
      "Home page"
    },

    { "GENERIC_EXCEPTION_MSG",
      "Si è verificato un errore interno. Controllare il file di log per informazioni dettagliate."
    }

	};

	/**
	 * This method receive the list of resources.
	 * 
	 * @returns object[][] list of resources.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself, not a copy. The base class calls this method
		// once, on the first lookup, inside its synchronized loading step, and builds its map from
		// the array. Changes made to the array after that are therefore not seen by a bundle
		// instance that has already loaded.
		return contents;
	} // end of getContents method

} // end of SDKUIMsg_it class
