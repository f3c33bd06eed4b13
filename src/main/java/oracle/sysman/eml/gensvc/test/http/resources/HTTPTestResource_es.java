/*
 * Supplies the Spanish text for the HTTP test screens as a java.util.ListResourceBundle, so that
 * ResourceBundle.getBundle with the HTTPTestResource base name and a Spanish locale loads this
 * class by its _es suffix. The base class calls getContents on the first lookup and builds its own
 * key-to-value table from the rows. After that, getString answers from that table, so a call such
 * as getString("HTTP_YES") returns "Sí". A key missing here is looked up in the parent bundle, if
 * the bundle chain has one, and otherwise ends in a MissingResourceException.
 */
package oracle.sysman.eml.gensvc.test.http.resources;

import java.util.ListResourceBundle;

/**
 * Spanish labels and tips for the HTTP test.
 */
public class HTTPTestResource_es extends ListResourceBundle
{  
   /**
    * Hands ListResourceBundle the raw table; the base class reads it once, when its table is first
    * needed, so edits to contents after a lookup are not seen by that bundle instance. Every row
    * must be a pair whose first element is a String key and whose second is a non-null value, or
    * loading fails with a ClassCastException or NullPointerException.
    */
   public Object[][] getContents()
   {
	// Returns the shared static array itself rather than a copy, so every call gives back the same
	// object.
	return contents;
   }
   
   static final Object[][] contents = { 
     {"HTTP",  "Transacci\u00f3n Web"},
     {"HTTP_INPUT_VALUES",  "Par\u00e1metros de Entrada"},
	 {"HTTP_ACTIONS_GROUP", "Acciones"},
	 {"HTTP_REQUEST", "Solicitud"},
 	 {"HTTP_INTERVAL", "Intervalo"},
	 {"HTTP_VALIDATION", "Validaci\u00f3n"},
 	 {"HTTP_BASIC_AUTH", "Autenticaci\u00f3n B\u00e1sica"},
 	 {"HTTP_COLLECTION", "Recopilaci\u00f3n de M\u00e9tricas"},
	 {"HTTP_MISC", "Varios"},
 	 {"HTTP_URL", "URL"},
	 {"HTTP_METHOD",  "M\u00e9todo HTTP"},
	 {"HTTP_GET",  "GET"},
	 {"HTTP_POST",  "POST"},
	 {"HTTP_HEAD",  "HEAD"},
	 {"HTTP_HEADERS",  "Cabeceras HTTP"},
	 {"HTTP_POST_DATA",  "Datos POST"},
	 {"HTTP_REQUEST_MODE", "Modo de Solicitud"},
	 {"HTTP_USER_ACTION", "Acci\u00f3n del Usuario"},
	 {"HTTP_REDIRECT", "302 - Redirigir"},
 	 {"HTTP_META_REDIRECT", "Redireccionamiento Meta 302"},
	 {"HTTP_SCRIPT_REDIRECT", "Redireccionamiento JavaScript"},
	 {"HTTP_ONLOAD_SUBMIT", "Env\u00edo de Carga de JavaScript"},
	 {"HTTP_FRAME", "Marco"},
	 {"HTTP_TARGET_FRAME", "Marco Destino"},
	 {"HTTP_COLLECTION_INTERVAL", "Intervalo de Recopilaci\u00f3n (minutos)"},
	 {"HTTP_SUCCESS_STRING", "Cadenas Correctas"},
	 {"HTTP_SUCCESS_STRING_TIP", "Una transacci\u00f3n est\u00e1 activa si todas las cadenas correctas aparecen al menos una vez en la transacci\u00f3n. El modo Expresi\u00f3n Normal est\u00e1 soportado en la versi\u00f3n 10.2.0.4 o en indicadores posteriores."},
	 {"HTTP_SESSION_PARAMETERS", "Par\u00e1metros de Sesi\u00f3n"},
	 {"HTTP_SESSION_PARAMETERS_TIP", "Lista separada por comas de par\u00e1metros de consulta cuyos valores son \u00fanicos y consistentes para la sesi\u00f3n completa."},
	 {"HTTP_FAILURE_STRING", "Cadenas de Fallos"},
 	 {"HTTP_FAILURE_STRING_TIP", "Una transacci\u00f3n est\u00e1 ca\u00edda si aparece alguna cadena de fallo en la misma. El modo Expresi\u00f3n Normal est\u00e1 soportado en la versi\u00f3n 10.2.0.4 o en indicadores posteriores."},
     {"HTTP_REALM", "Dominio de Autenticaci\u00f3n"},
	 {"HTTP_REALM_TIP", "El dominio se muestra en la parte superior del cuadro de di\u00e1logo de autenticaci\u00f3n b\u00e1sica."},
	 {"HTTP_USER", "Usuario"},
	 {"HTTP_PASSWORD", "Contrase\u00f1a"},
	 {"HTTP_ANCHOR_HINT", "Indicaci\u00f3n de Fijaci\u00f3n"},
	 {"HTTP_HIDDEN_INPUT_HINT", "Indicaci\u00f3n de Entrada Oculta"},
	 {"HTTP_IGNORE_HIDDEN_INPUT_HINT", "Ignorar Indicaci\u00f3n de Entrada Oculta para"},
	 {"HTTP_TIMEOUT", "Timeout de Transacci\u00f3n (ms)"},
 	 {"HTTP_CONN_TIMEOUT", "Timeout de Conexi\u00f3n (ms)"},
 	 {"HTTP_READ_TIMEOUT", "Timeout de Lectura (ms)"},
	 {"HTTP_RETRIES", "N\u00famero de Reintentos Fallidos"},
	 {"HTTP_RETRY_INTERVAL", "Tiempo entre Reintentos (ms)"},
	 {"HTTP_GRANULARITY", "Granularidad de Recopilaci\u00f3n"},
	 {"HTTP_GRANULARITY_TIP", "Cantidad de datos recopilados por el agente. El modo de pasos recopila la mayor cantidad de datos; el modo de transacci\u00f3n recopila la menor cantidad de datos."},
	 {"HTTP_TRANSACTION", "Transacci\u00f3n"},
	 {"HTTP_UAGROUP", "Grupo de Pasos"},
	 {"HTTP_PAGE", "Paso"},
 	 {"HTTP_MATCH_STRINGS_IN_HEADER", "Cadenas de Coincidencia en Cabecera"},
     {"HTTP_PAGE_DATA_ON_FAILURE","Datos de P\u00e1gina Fallidos"},
	 {"HTTP_CHARSET", "Juego de Caracteres"},
	 {"HTTP_USE_CACHE", "Usar Cach\u00e9"},
	 {"HTTP_YES", "S\u00ed"},
	 {"HTTP_NO", "No"},
	 {"HTTP_TIME_ZONE", "Zona Horaria"},
	 {"HTTP_TIME_ZONE_REGION", "Regi\u00f3n de Zona Horaria"},
	 {"HTTP_NUM_THREADS", "N\u00famero de Threads de Explorador Simulados"},
	 {"HTTP_STEP_NAME", "Nombre del Paso"},
	 {"HTTP_ACCEPT_LANGUAGE", "Cabecera Aceptar: Idioma"},
	 {"HTTP_USER_AGENT", "Cabecera Usuario-Agente"},
	 {"HTTP_USER_AGENT_TIP", "p. ej. Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1) OracleEMAgentURLTiming/3.0"},
	 {"HTTP_CONTENT", "Recuperar Im\u00e1genes y Javascript"},
 	 {"HTTP_CERTIFICATES", "Autenticar Certificados SSL"},
	 {"HTTP_REGEX_VARIABLES", "Variables de Expresi\u00f3n Normal"},
	 {"HTTP_CONST_VARIABLES", "Variables Constantes"},
	 {"HTTP_WINDOW_ID", "Identificador de Ventanas"},
	 {"HTTP_COMPONENTS", "Validar Componentes de P\u00e1gina (.js, .css)"},
	 {"HTTP_MAX_DOWNLOAD", "Tama\u00f1o M\u00e1ximo de Buffer de Descarga (bytes)"},
	 {"HTTP_SENSITIVE_VALUES", "Par\u00e1metros Sensibles"},
	 {"HTTP_SENSITIVE_VALUES_TIP", "Valores con m\u00e1scara."},
	 {"HTTP_FORM_SUBMIT", "Ejecuci\u00f3n de Pantalla"}, 
	 {"HTTP_SUCCESS_STRING_MODES", "Modos de Cadena Correcta"},
	 {"HTTP_FAILURE_STRING_MODES", "Modos de Cadenas de Fallos"},
	 {"HTTP_VARIABLES_MODES", "Modos para las Variables de Expresi\u00f3n Normal"},
	 {"HTTP_REGULAR_TEXT", "Texto Normal"},
	 {"HTTP_REGULAR_EXPRESSION", "Expresi\u00f3n Normal"},
	 {"HTTP_URL_ENCODE", "Codificaci\u00f3n de URL"},
	 {"HTTP_RAW_TEXT", "Texto Raw"},
	 {"HTTP_CHAR_REF_DECODE", "Descodificaci\u00f3n de Referencia de Caracteres"},
	 {"HTTP_CHAR_REF_URL_ENCODE", "Descodificaci\u00f3n de Referencia de Caracteres, Codificaci\u00f3n de URL"},
	 {"HTTP_NONSENSITIVE_VALUES", "Par\u00e1metros No Sensibles"},
	 {"HTTP_NONSENSITIVE_VALUES_TIP", "p. ej., Nombre = USR, Valor = jsmith. Durante la reproducci\u00f3n, \"[USR]\" se sustituir\u00e1 en los campos URL o Datos POST por \"jsmith\"."},
	 {"HTTP_PLAYBACK_MODE", "Modo de Reproducci\u00f3n"},
	 {"HTTP_ACTIONS_PLAYBACK", "Archivo de Comandos de DHTML"},
	 {"HTTP_REQUEST_SIMULATION_PLAYBACK", "Simulaci\u00f3n de Solicitud"},
	 {"HTTP_REC_VERSION", "Versi\u00f3n de Grabador"},
	 {"HTTP_ACTIONS", "Archivo de Comandos de DHTML"},
     {"HTTP_ACTIONS_TIP", "Esta secci\u00f3n es s\u00f3lo para fines informativos. S\u00f3lo se utilizan en el modo de simulaci\u00f3n del explorador."},
     {"HTTP_QUERY_PARAM", "Par\u00e1metro de Consulta Grabado"},
     {"HTTP_QUERY_PARAM_TIP", "Se utiliza en indicadores de la versi\u00f3n 10.2.0.3 o anteriores."}
 };

}
