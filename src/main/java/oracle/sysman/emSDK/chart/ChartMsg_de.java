package oracle.sysman.emSDK.chart;

import java.util.ListResourceBundle;

/**
 * This class contains default German translations for messages that are used
 * by Charts.  If the end user provides a different set of localized text, these
 * messages will be overriden.
 */
public class ChartMsg_de extends ListResourceBundle implements ChartMsgID {
//<-- Must have the same name prefix as the main resource and must have _xx appended for
//    the appropriate  ISO two-letter language code abbreviation

    public ChartMsg_de() {
    }
/**
 * The base ChartMsg bundle covers any key this table lacks.
 */
public Object[][] getContents() {
return contents;
}

  /**
   * Keys must match ChartMsg exactly; a key that is misspelled here falls back to the English
   * text.
   */
  static final Object[][] contents = {
		  {"5001", "Aktuell sind keine Daten verfügbar."},
		  {"5002", "Segment"},
		  {"5003", "Wert"},
		  {"5004", "Zeit"},
		  {"5005", "Textbeschreibung von Diagramm mit Titel: {0}"},
		  {"5006", "Warnung"},
		  {"5007", "Kritisch"},
		  {"5008", "Sekunde"},
		  {"5009", "Minute"},
		  {"5010", "Stunde"},
		  {"5011", "Tag"},
		  {"5012", "Monat"},
		  {"5013", "Jahr"},
		  {"5014", "Speicherort des Agenten für Ziel {0} kann nicht abgerufen werden. Möglicherweise sind Sie aktuell nicht angemeldet."},
		  {"CHART_ALT_TEXT", "Diagramm mit Titel: {0}"},
		  {"CHART_ALT_TEXT_NOT_TITLE", "Diagramm"},
		  {"TEXT_DESCRIPTION_NO_TITLE", "Textbeschreibung von Diagramm"},
		  {"TITLE", "Titel"},
		  {"SUBTITLE", "Untertitel"},
		  {"CHART_TYPE", "Diagrammtyp"},
		  {"ORIENTATION", "Darstellung"},
		  {"VERTICAL", "Vertikal"},
		  {"HORIZONTAL", "Horizontal"},
		  {"BAR_CHART", "Balkendiagramm"},
		  {"PIE_CHART", "Kreisdiagramm"},
		  {"TIME_SERIES_CHART", "Zeitreihendiagramm"},
		  {"TIME_SERIES_BAR_CHART", "Zeitreihen-Balkendiagramm"},
		  {"UNHANDLED_EXCEPTION", "Nicht definierte Exception bei der Generierung von Diagramm {0}."},
		  {"UNHANDLED_EXCEPTION_NO_TITLE", "Nicht definierte Exception bei der Generierung des Diagramms."},
		  {"CHART_DATA", "Diagrammdaten"},
		  {"CHART_PROPERTIES", "Diagrammeigenschaften"}
  };

}
