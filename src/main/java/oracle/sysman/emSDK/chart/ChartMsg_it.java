package oracle.sysman.emSDK.chart;

import java.util.ListResourceBundle;

/**
 * This class contains default Italian translations for messages that are used
 * by Charts.  If the end user provides a different set of localized text, these
 * messages will be overriden.
 */
public class ChartMsg_it extends ListResourceBundle implements ChartMsgID {
//<-- Must have the same name prefix as the main resource and must have _xx appended for
//    the appropriate  ISO two-letter language code abbreviation

    public ChartMsg_it() {
    }
/**
 * The base ChartMsg bundle covers any key this table lacks.
 */
public Object[][] getContents() {
return contents;
}

  /**
   * As in the French table, doubled apostrophes are needed where the text goes through
   * MessageFormat with a {0} argument.
   */
  static final Object[][] contents = {
		  {"5001", "Nessun dato attualmente disponibile."},
		  {"5002", "Porzione"},
		  {"5003", "Valore"},
		  {"5004", "Ora"},
		  {"5005", "Descrizione testuale del grafico con titolo {0}"},
		  {"5006", "Avvertenza"},
		  {"5007", "Stato critico"},
		  {"5008", "Secondo"},
		  {"5009", "Minuto"},
		  {"5010", "Ora"},
		  {"5011", "Giorno"},
		  {"5012", "Mese"},
		  {"5013", "Anno"},
		  {"5014", "Impossibile ottenere la posizione dell''agente per la destinazione {0}. È possibile che non sia stato eseguito il login."},
		  {"CHART_ALT_TEXT", "Grafico con titolo {0}"},
		  {"CHART_ALT_TEXT_NOT_TITLE", "Grafico"},
		  {"TEXT_DESCRIPTION_NO_TITLE", "Descrizione testuale del grafico"},
		  {"TITLE", "Titolo"},
		  {"SUBTITLE", "Sottotitolo"},
		  {"CHART_TYPE", "Tipo di grafico"},
		  {"ORIENTATION", "Orientamento"},
		  {"VERTICAL", "Verticale"},
		  {"HORIZONTAL", "Orizzontale"},
		  {"BAR_CHART", "Grafico a barre"},
		  {"PIE_CHART", "Grafico a torta"},
		  {"TIME_SERIES_CHART", "Grafico serie temporali"},
		  {"TIME_SERIES_BAR_CHART", "Grafico serie temporali a barre"},
		  {"UNHANDLED_EXCEPTION", "Eccezione non gestita durante la generazione del grafico {0}."},
		  {"UNHANDLED_EXCEPTION_NO_TITLE", "Eccezione non gestita durante la generazione del grafico."},
		  {"CHART_DATA", "Dati grafico"},
		  {"CHART_PROPERTIES", "Proprietà grafico"}
  };

}
