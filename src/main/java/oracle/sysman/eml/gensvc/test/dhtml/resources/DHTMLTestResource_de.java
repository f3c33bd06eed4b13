/*
 * Holds the German display text for the same DHTMLTestResourceID keys, and
 * ResourceBundle.getBundle picks it for German locales. It extends ListResourceBundle directly,
 * yet getBundle still links it to the root DHTMLTestResource as its parent, so a key dropped from
 * this table shows the English text instead of failing. It defines all 35 keys, in the same order
 * as the root table, which makes the two easy to compare side by side.
 */
package oracle.sysman.eml.gensvc.test.dhtml.resources;

import java.util.ListResourceBundle;

/**
 * The _de suffix is what ties this class to the German language; getBundle matches it against
 * Locale.getLanguage() values.
 */
public class DHTMLTestResource_de extends ListResourceBundle
 {
   static final Object [][] contents =
   {
     { DHTMLTestResourceID.DHTML, "Web-Transaktion (Browser)" },
       { DHTMLTestResourceID.DHTML_INPUT_VALUES, "Eingabeparameter" },
       { DHTMLTestResourceID.DHTML_ACTIONS_GROUP, "Aktionen" },
       { DHTMLTestResourceID.DHTML_VALIDATION, "Validierung" },
       { DHTMLTestResourceID.DHTML_METRIC_COLL, "Metrik-Erfassung" },
       { DHTMLTestResourceID.DHTML_MISC, "Verschiedenes" },
     { DHTMLTestResourceID.DHTML_SENSITIVE_VALUES, "Sensible Parameter" },
     { DHTMLTestResourceID.DHTML_SENSITIVE_VALUES_TIP, "Werte sind maskiert." },
       { DHTMLTestResourceID.DHTML_SUCCESS_STRING, "Erfolgszeichenfolgen" },
       { DHTMLTestResourceID.DHTML_SUCCESS_STRING_TIP, "Eine Transaktion ist hochgefahren, wenn jede Erfolgszeichenfolge mindestens einmal innerhalb der Transaktion angezeigt wird. Der regul\u00E4re Ausdrucksmodus wird von Beacons Version 10.2.0.4 oder h\u00F6her unterst\u00FCtzt." },
       { DHTMLTestResourceID.DHTML_SUCCESS_STRING_MODES, "Erfolgszeichenfolgen-Modi" },
       { DHTMLTestResourceID.DHTML_FAILURE_STRING, "Fehlerzeichenfolgen" },
       { DHTMLTestResourceID.DHTML_FAILURE_STRING_TIP, "Eine Transaktion ist heruntergefahren, wenn eine Fehlerzeichenfolge innerhalb der Transaktion angezeigt wird. Der regul\u00E4re Ausdrucksmodus wird von Beacons Version 10.2.0.4 oder h\u00F6her unterst\u00FCtzt." },
       { DHTMLTestResourceID.DHTML_FAILURE_STRING_MODES, "Fehlerzeichenfolgen-Modi" },
       { DHTMLTestResourceID.DHTML_TIMEOUT, "Transaktions-Timeout (ms)" },
       { DHTMLTestResourceID.DHTML_CONN_TIMEOUT, "Verbindungs-Timeout (ms)" },
       { DHTMLTestResourceID.DHTML_READ_TIMEOUT, "Lesevorgangs-Timeout (ms)" },
       { DHTMLTestResourceID.DHTML_RETRIES, "Anzahl von Wiederholungsversuchen bei Fehler" },
       { DHTMLTestResourceID.DHTML_RETRY_INTERVAL, "Zeit zwischen Wiederholungsversuchen (ms)" },
       { DHTMLTestResourceID.DHTML_GRANULARITY, "Zusammenstellungsgranularit\u00E4t" },
       { DHTMLTestResourceID.DHTML_GRANULARITY_TIP, "Die Datenmenge, die von dem Agent erfasst wird. Im Schrittmodus wird die gr\u00F6\u00DFte Datenmenge erfasst. Im Transaktionsmodus wird die geringste Datenmenge erfasst." },
       { DHTMLTestResourceID.DHTML_TRANSACTION, "Transaktion" },
       { DHTMLTestResourceID.DHTML_UAGROUP, "Abschnitt" },
       { DHTMLTestResourceID.DHTML_PAGE, "Schritt" },
       { DHTMLTestResourceID.DHTML_YES, "Ja" },
       { DHTMLTestResourceID.DHTML_NO, "Nein" },
     { DHTMLTestResourceID.DHTML_NONSENSITIVE_VALUES, "Nicht-sensible Parameter" },
     { DHTMLTestResourceID.DHTML_NONSENSITIVE_VALUES_TIP, "z.B. Name = USR, Wert = jsmith. Bei der Wiedergabe wird \"[USR]\" in den URL- oder POST-Datenfeldern durch \"jsmith\" ersetzt." },
     { DHTMLTestResourceID.DHTML_REC_VERSION, "Recorder-Version" },
     { DHTMLTestResourceID.DHTML_ACTIONS, "DHTML-Skript" },
     { DHTMLTestResourceID.DHTML_REGULAR_TEXT, "Regulärer Text" },
     { DHTMLTestResourceID.DHTML_REGULAR_EXPRESSION, "Regulärer Ausdruck" },
     { DHTMLTestResourceID.DHTML_VISIBLE, "Browser-Sichtbarkeit" },
     { DHTMLTestResourceID.DHTML_VISIBLE_TIP, "Wenn dieser Parameter auf Ja festgelegt ist und der Management Agent als Lokaler System-Account ausgeführt wird, wobei die Option \"Service kann mit Desktop kommunizieren\" ausgewählt ist, ist der Browser w\u00E4hrend der Transaktions-Wiedergabe sichtbar." },
     { DHTMLTestResourceID.DHTML_PASSWORD, "Kennwort" }



  };

  /**
   * Gives ListResourceBundle this German table the first time the bundle is asked for a key; after
   * that, lookups use the map built from it.
   */
  public Object [][] getContents()
  {
    // The static array is shared by every instance of this bundle.
    return contents;
  }
}
