/*
 * Holds the Italian text for the host monitoring configuration and log file alert pages, keyed by
 * the same names as the Spanish and French tables. The inherited ListResourceBundle code reads the
 * array from getContents into a map. It then resolves each getString call by key and delegates to
 * the parent bundle for keys this table lacks.
 */
package oracle.sysman.eml.mntr.host.mgmt;

import java.util.ListResourceBundle;

/**
 * getKeys on this bundle lists the keys of this table together with those of any parent bundle.
 * handleGetObject returns null for an unknown key, so ResourceBundle.getObject can try the parent
 * or throw MissingResourceException. A null key passed to getString throws NullPointerException
 * before any table is consulted.
 */
public class HostConfigResourceBundle_it extends ListResourceBundle{

   /**
    * Row order in the returned table has no effect on lookups, because they go through the map
    * built from it. Only the exact, case-sensitive key strings matter, and the Italian values can
    * change freely without touching callers.
    */
   public Object[][] getContents()
   {
      // Returns the static array itself, shared by all instances of this class; nothing here
      // copies or filters it.
      return contents;
   }

   /**
    * Placeholders are MessageFormat argument indexes, and '' stands for one apostrophe inside such
    * patterns. With a MessageFormat for Locale.ITALIAN, ITEM_PROPERTY_MAX_SIZE_EXCEEDED given 4000
    * and 4096 becomes "Lunghezza massima 4.000 della proprietà dell'elemento superata. La
    * lunghezza è 4.096", since numeric arguments take the locale's grouping separator. String
    * arguments are inserted unchanged, and plain values such as "Sì" and "No" come back from
    * getString as written.
    */
   static final Object[][] contents = {
         {"HEADER","Configurazione di controllo"}  ,

         {"ITEM_PROPERTY_MAX_SIZE_EXCEEDED","Troppe righe. Lunghezza massima {0} della proprietà dell''elemento superata. La lunghezza è {1}"},

         {"EMD_COMM_EX_ERR_MSG","Si è verificata un''eccezione di comunicazione (codice errore: {0}) durante il salvataggio dell''elemento di raccolta nell''agente sull''host {1}"} ,

         {"EMD_NO_SUCH_TARGET_EX_ERR_MSG", "Destinazione per l''host: {0} non trovata durante il salvataggio dell''elemento di raccolta nell''agente"},

         {"EMD_NO_SUCH_METRIC_EX_ERR_MSG", "La metrica richiesta non è stata trovata nel file di configurazione host dell''agente per l''host {0}"},

         {"EMD_SAX_EX_ERR_MSG", "Si è verificata un''eccezione SAX durante il salvataggio dell''elemento di raccolta nell''agente sull''host {0}"},

         {"EMD_INVALID_ITEM_PROPERTY_EX_ERR_MSG", "Nome della proprietà dell''elemento non valido: {0}, valore: {1} trovato sull''host {3}"},

         {"UNKNOWN_EX_ERR_MSG", "Errore interno"},

         {"CONFIG_CHANGES_LOST_EX_ERR_MSG", "Le modifiche apportate alla configurazione di gestione host sono andate perdute nella cache della sessione. Apportare nuovamente le modifiche."},

         {"REQUIRED_FIELD_HAS_NO_VALUE_ERRIR_MSG", "Il campo obbligatorio {0} non contiene valori."}, 

         {"INIT_ERROR_MSG", "Si è verificato un errore di inizializzazione per la pagina Alert file di log."},

         {"LOG_FILE_ALERTS_HEADER", "Alert file di log"},

         {"TABLE_ERROR_MSG", "Si è verificato un errore durante l'inserimento dei dati nella tabella."},

         {"FILE_LIST_ERROR_MSG", "Si è verificato un errore durante l'inserimento dei nomi dei file di log."},

         {"GETTING_UNCLEARED_ALERTS_ERROR_MSG", "Si è verificato un errore durante il recupero degli alert recuperati."},

         {"NO_ALERTS_FOR_CLEAR_ERROR_MSG", "Nessun alert selezionato per la cancellazione."},

         {"NO_ALERTS_FOR_PURGE_ERROR_MSG", "Nessun alert selezionato per la rimozione."},

         {"PURGING_ALL_ALERTS_ERROR_MSG", "Si è verificato un errore durante la rimozione di tutti gli alert."},

         {"PURGING_FAILED_ERROR_MSG", "Si è verificato un errore durante la rimozione dell'alert o degli alert."},

         {"CLEAR_PURGE_FAILED_ERROR_MSG", "Si è verificato un errore durante il processo di cancellazione/rimozione."},

         {"SINGLE_ALERT_ALREADY_CLEARED_ERROR_MSG", "L'alert selezionato è già stato cancellato."},

         {"MULTI_ALERT_ALREADY_CLEARED_ERROR_MSG", "Gli alert selezionati sono già stati cancellati."},

         {"INSTRUCTION", "Nella seguente tabella sono visualizzati tutti gli alert generati durante il controllo dei file di log. Per visualizzare la lista di tutti i file controllati, visualizzare la metrica Conteggio righe corrispondenti a pattern file di log disponibile nella pagina Impostazioni di metriche e criteri. Se un alert non è più necessario, ma si desidera conservarne un record, fare clic su Cancella. Gli alert rimangono nella tabella finché non vengono rimossi."},

         {"LOGFILETIP", "È possibile rimuovere solo gli alert cancellati. Per cancellare contemporaneamente tutti gli alert aperti, fare clic su Cancella ogni alert aperto."},

         {"NOINFOTIP", "Alcune informazioni potrebbero non essere disponibili a seconda della piattaforma."},

         {"CLEAR_ALL", "Cancella ogni alert aperto"},

         {"PURGE_ALL", "Rimuovi ogni alert"},

         {"LAST_24_HRS", "Ultime 24 ore"},

         {"LAST_7_DAYS", "Ultimi 7 giorni"},

         {"LAST_31_DAYS", "Ultimi 31 giorni"},

         {"ALL", "Tutti"},

         {"NO_ALERTS_MSG", "Non sono presenti alert"},

         {"CLEAR", "Cancella"},

         {"PURGE", "Rimuovi"},

         {"YES", "Sì"},

         {"NO", "No"},

         {"PURGE_CONFIRM_MSG", "Si è certi di voler rimuovere tutti gli alert cancellati selezionati?"},

         {"SHOW_OPEN_ALERTS", "Mostra alert aperti"},

         {"SHOW_CLEARED_ALERTS", "Mostra alert cancellati"},

         {"PROGRESUTIL_NOTSUPPORTED_INFO", "La pagina Utilizzo delle risorse del programma non è disponibile per questo host. L'agente deve essere aggiornato alla versione più recente."},

         {"PROGRESUTIL_NOTSUPPORTED", "La pagina Utilizzo delle risorse del programma non è disponibile per questo host. Per risolvere il problema, aggiornare l'agente alla versione più recente."},

         {"PROGRESUTIL_NOTAVAILABLE", "La pagina Utilizzo delle risorse del programma non è supportata su questo host."},

         {"ALERTS_CACHED_OUT_FOR_PURGE_ERROR_MSG", "Gli alert selezionati per la rimozione non si trovano più nella cache. Selezionare di nuovo gli alert per la rimozione."},
         
         {"VIEW_LOG_FILE","Visualizza file di log"},
         
         {"LOG_FILE_NOT_AVAILABLE","Non disponibile"},
         
         {"LOG_FILE_NAME","File di log" },
         
         {"LOG_FILE_ALERT_MATCH_PATTERN","Corrispondenza pattern in Perl"},
         
         { "LOG_FILE_ALERT_IGNORE_PATTERN","Ignora pattern in Perl"},
         
         {"LOG_FILE_ALERT_TIMESTAMP","Indicatore orario" },
         
         {"LOG_FILE_ALERT_SEVERITY","Severità" },
         
         {"LOG_FILE_ALERT_MESSAGE", "Messaggio"}
   };
}
