/*
 * Holds the Italian texts for editing a service level rule as a key to string table served by
 * java.util.ListResourceBundle. ResourceBundle.getBundle selects it by the _it suffix for the base
 * name oracle.sysman.eml.target.svclvl.SLRuleMesg and an Italian locale. getContents runs once per
 * instance at its first lookup, and the rows become that instance's map. A key missing here is
 * looked up in the parent bundle, ending in MissingResourceException if none has it.
 */
package oracle.sysman.eml.target.svclvl;

import java.util.ListResourceBundle;

/**
 * Without a declared constructor, the implicit public no-argument one is used when getBundle
 * creates the instance.
 */
public class SLRuleMesg_it extends ListResourceBundle
{
  
  /**
   * Returns the single static array, not a copy; ListResourceBundle reads it once per instance,
   * not on every lookup.
   */
  public Object[][] getContents()
  {
  return contents;
  }
  
  /**
   * Rows are a String key and then its String value, and neither may be null or the first lookup
   * throws NullPointerException. Accents such as the one in "Lunedì" are literal characters rather
   * than escapes, so the compiler must read this file in its saved encoding or the returned text
   * is garbled. SL_COLON keeps the blanks around its colon, and the {0} and {1} of
   * SL_SERVICE_BREADCRUMB_TEXT stay for the caller to fill. For example, getString("SL_MON")
   * returns "Lunedì".
   */
  static final Object[][] contents = {
 { "SL_TITLE_HEADER", "Modifica regola livello di servizio"},
 { "SL_SPECIFY_MESSAGE", "Il livello di servizio è una misura di qualità del servizio e viene calcolata sotto forma di percentuale di tempo durante l'orario di ufficio in cui un servizio soddisfa criteri di disponibilità e prestazioni specificati. Il livello di servizio effettivo verrà calcolato per periodi di tempo differenti, ma per ognuno di essi saranno validi gli stessi criteri." },
 { "SL_SAVE_RULE_TEXT", "OK"},
 { "SL_SERVICE_BREADCRUMB_TEXT", "{0}: {1}"},
 { "SL_BUSINESS_HRS", "Orario di ufficio"},
 { "SL_START", "Ora di inizio"},
 { "SL_END", "Ora di fine"},
 { "SL_TIMES", "Periodi di tempo"},
 { "SL_SLA_TEXT", "Il livello di servizio viene calcolato in base alla disponibilità del servizio e, facoltativamente, in base al tempo di risposta del servizio."},
 { "SL_AVAIL_TEXT", "Per i calcoli del livello di servizio, specificare gli stati di disponibilità durante i quali il servizio verrà considerato ATTIVO."},
 { "SL_UP_TIME_TEXT", "Attivo" },
 { "SL_BLACKOUT_TEXT", "In sospensione attività" },
 { "SL_UNKNOWN_TEXT", "Sconosciuto (In sospeso, Agente non raggiungibile, Errore di metrica)" },
 { "SL_PERFORMANCE_METRIC_TEXT", "Se si desidera, selezionare le metriche delle prestazioni che verranno valutate durante il calcolo del livello di servizio. Un alert critico su qualsiasi metrica selezionata verrà considerato una violazione del livello di servizio." },
 { "SL_EXPECTED_SL_HEADER", "Livello di servizio previsto"},
 { "SL_EXPECTED_SL_TEXT", "Specificare la percentuale di tempo durante l'orario di ufficio in cui si prevede che il servizio soddisfi i criteri di disponibilità e prestazioni descritti di seguito."},
 { "SL_CANCEL_TEXT", "Annulla"},
 { "SL_SUN", "Domenica"},
 { "SL_MON", "Lunedì"},
 { "SL_TUE", "Martedì"},
 { "SL_WED", "Mercoledì"},
 { "SL_THURS", "Giovedì"},
 { "SL_FRI", "Venerdì"},
 { "SL_SAT", "Sabato"},
 { "SL_CRITERIA_TEXT", "Criteri"},
 { "SL_AVAILABILITY_TEXT", "Criteri di disponibilità"},
 { "SL_PERFORMANCE_TEXT", "Criteri di prestazioni"},
 { "SL_RES_TEXT", "Includi tempo di risposta nei calcoli di conformità"},
 { "SL_ERR_AUTH", "L'utente non è autorizzato a eseguire questa operazione"},
 { "SL_ERR_PARAM1", "Parametri svcName o targetType necessari non presenti"},
 { "SL_ERR_PARAM2", "Parametri necessari non presenti"},
 { "SL_ERR_PARAM3", "Il livello di servizio previsto deve essere un numero compreso tra 0 e 100"},
 { "SL_ERR_PARAM4", "availIncl deve essere un numero intero compreso tra 1 e 4"},
 { "SL_ERR_PARAM5", "Il formato dell'ora di fine e dell'ora di inizio deve essere hhmm"},
 { "SL_ERR_PARAM6", "L'ora di inizio deve essere precedente a quella di fine"},
 { "SL_ERR_PARAM7", "Il minuto finale deve essere 00 per l'ora di fine 24"},
 { "SL_ERR_PARAM8", "Scegliere almeno un giorno come giorno lavorativo"},
 { "SL_SERVICE_LEVEL", "Livello di servizio effettivo"},
 { "SL_DAYS", "Giorni"},
 { "SL_TIMEZONE", "Fuso orario servizio"},
 { "SL_COLON", " : "},
 { "SL_SHUTTLE_LEADING", "Metriche delle prestazioni disponibili" },
 { "SL_SHUTTLE_TRAILING", "Metriche delle prestazioni selezionate" },
 { "SL_BUS_CRIT_HEADER", "Criteri business"},
 { "SL_BUS_CRIT_METRIC_TEXT", "Criteri business"},
 { "SL_BUS_CRIT_TEXT", "Se si desidera, selezionare le metriche business che verranno valutate durante il calcolo del livello di servizio. Un alert critico su qualsiasi metrica selezionata verrà considerato una violazione del livello di servizio."},
 { "SL_AVAIL_BUS_MET_TEXT", "Metriche business disponibili" },
 { "SL_SEL_BUS_MET_TEXT", "Metriche business selezionate" }
  };
}
