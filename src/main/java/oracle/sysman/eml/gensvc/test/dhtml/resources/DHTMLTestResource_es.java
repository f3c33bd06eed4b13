/*
 * Holds the Spanish display text for the DHTMLTestResourceID keys, chosen by
 * ResourceBundle.getBundle for Spanish locales. Like the other locale bundles, it lists every one
 * of the 35 keys, mirroring the root table's order. The root DHTMLTestResource is its parent in
 * the lookup chain, so a row removed here falls back to English rather than raising
 * MissingResourceException. The values are plain strings and no formatting is applied to them.
 */
package oracle.sysman.eml.gensvc.test.dhtml.resources;

import java.util.ListResourceBundle;

/**
 * getBundle links this class to Spanish only through the _es suffix on its name.
 */
public class DHTMLTestResource_es extends ListResourceBundle
 {
   static final Object [][] contents =
   {
	     { DHTMLTestResourceID.DHTML, "Transacci\u00F3n Web (Explorador)" },
	       { DHTMLTestResourceID.DHTML_INPUT_VALUES, "Par\u00E1metros de Entrada" },
	       { DHTMLTestResourceID.DHTML_ACTIONS_GROUP, "Acciones" },
	       { DHTMLTestResourceID.DHTML_VALIDATION, "Validaci\u00F3n" },
	       { DHTMLTestResourceID.DHTML_METRIC_COLL, "Recopilaci\u00F3n de M\u00E9tricas" },
	       { DHTMLTestResourceID.DHTML_MISC, "Varios" },
	     { DHTMLTestResourceID.DHTML_SENSITIVE_VALUES, "Par\u00E1metros Sensibles" },
	     { DHTMLTestResourceID.DHTML_SENSITIVE_VALUES_TIP, "Valores con m\u00E1scara." },
	       { DHTMLTestResourceID.DHTML_SUCCESS_STRING, "Cadenas Correctas" },
	       { DHTMLTestResourceID.DHTML_SUCCESS_STRING_TIP, "Una transacci\u00F3n est\u00E1 activa si todas las cadenas correctas aparecen al menos una vez en la transacci\u00F3n. El modo Expresi\u00F3n Normal est\u00E1 soportado en la versi\u00F3n 10.2.0.4 o en indicadores posteriores." },
	       { DHTMLTestResourceID.DHTML_SUCCESS_STRING_MODES, "Modos de Cadena Correcta" },
	       { DHTMLTestResourceID.DHTML_FAILURE_STRING, "Cadenas de Fallos" },
	       { DHTMLTestResourceID.DHTML_FAILURE_STRING_TIP, "Una transacci\u00F3n est\u00E1 ca\u00EDda si aparece alguna cadena de fallo en la misma. El modo Expresi\u00F3n Normal est\u00E1 soportado en la versi\u00F3n 10.2.0.4 o en indicadores posteriores." },
	       { DHTMLTestResourceID.DHTML_FAILURE_STRING_MODES, "Modos de Cadenas de Fallos" },
	       { DHTMLTestResourceID.DHTML_TIMEOUT, "Timeout de Transacci\u00F3n (ms)" },
	       { DHTMLTestResourceID.DHTML_CONN_TIMEOUT, "Timeout de Conexi\u00F3n (ms)" },
	       { DHTMLTestResourceID.DHTML_READ_TIMEOUT, "Timeout de Lectura (ms)" },
	       { DHTMLTestResourceID.DHTML_RETRIES, "N\u00FAmero de Reintentos Fallidos" },
	       { DHTMLTestResourceID.DHTML_RETRY_INTERVAL, "Tiempo entre Reintentos (ms)" },
	       { DHTMLTestResourceID.DHTML_GRANULARITY, "Granularidad de Recopilaci\u00F3n" },
	       { DHTMLTestResourceID.DHTML_GRANULARITY_TIP, "Cantidad de datos recopilados por el agente. El modo de pasos recopila la mayor cantidad de datos; el modo de transacci\u00F3n recopila la menor cantidad de datos." },
	       { DHTMLTestResourceID.DHTML_TRANSACTION, "Transacci\u00F3n" },
	       { DHTMLTestResourceID.DHTML_UAGROUP, "Grupo de Pasos" },
	       { DHTMLTestResourceID.DHTML_PAGE, "Paso" },
	       { DHTMLTestResourceID.DHTML_YES, "S\u00ED" },
	       { DHTMLTestResourceID.DHTML_NO, "No" },
	     { DHTMLTestResourceID.DHTML_NONSENSITIVE_VALUES, "Par\u00E1metros No Sensibles" },
	     { DHTMLTestResourceID.DHTML_NONSENSITIVE_VALUES_TIP, "p. ej., Nombre = USR, Valor = jsmith. Durante la reproducci\u00F3n, \"[USR]\" se sustituir\u00E1 en los campos URL o Datos POST por \"jsmith\"." },
	     { DHTMLTestResourceID.DHTML_REC_VERSION, "Versi\u00F3n de Grabador" },
	     { DHTMLTestResourceID.DHTML_ACTIONS, "Archivo de Comandos de DHTML" },
	     { DHTMLTestResourceID.DHTML_REGULAR_TEXT, "Texto Normal" },
	     { DHTMLTestResourceID.DHTML_REGULAR_EXPRESSION, "Expresi\u00F3n Normal" },
	     { DHTMLTestResourceID.DHTML_VISIBLE, "Visibilidad del Explorador" },
	     { DHTMLTestResourceID.DHTML_VISIBLE_TIP, "Si este par\u00E1metro est\u00E1 definido en S\u00ED y el agente de gesti\u00F3n se ejecuta como cuenta de sistema local, con la opci\u00F3n para permitir al servicio interactuar con el escritorio activada, el explorador estar\u00E1 visible durante la reproducci\u00F3n de la transacci\u00F3n." },
	     { DHTMLTestResourceID.DHTML_PASSWORD, "Contrase\u00F1a" }

  };

  /**
   * ListResourceBundle reads this array once, to fill the map that later getString calls search.
   */
  public Object [][] getContents()
  {
    // No copy is made; the same static array is returned each time.
    return contents;
  }
}
