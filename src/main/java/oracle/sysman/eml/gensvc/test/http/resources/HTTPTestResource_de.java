package oracle.sysman.eml.gensvc.test.http.resources;

import java.util.ListResourceBundle;

/**
 * The _de suffix ties this class to the German locale. getBundle builds candidate class names by
 * appending locale suffixes to the base name in this package. If the class is renamed or moved,
 * German lookups stop finding it and silently get English text.
 */
public class HTTPTestResource_de extends ListResourceBundle
{
	/**
	 * Like the base class, returns the static table itself. ListResourceBundle builds this
	 * bundle's own lookup map from it on first use, separate from the parent's map.
	 */
	public Object[][] getContents()
	{
		// A lookup such as getString(HTTPTestResourceID.HTTP_PASSWORD) on a German bundle returns
		// "Kennwort" from this table without consulting the parent.
		return contents;
	}

	static final Object[][] contents = {
		{HTTPTestResourceID.HTTP, "Web-Transaktion"},
		{HTTPTestResourceID.HTTP_INPUT_VALUES, "Eingabeparameter"},
		{HTTPTestResourceID.HTTP_ACTIONS_GROUP, "Aktionen"},
		{HTTPTestResourceID.HTTP_REQUEST, "Anforderung"},
		{HTTPTestResourceID.HTTP_INTERVAL, "Intervall"},
		{HTTPTestResourceID.HTTP_VALIDATION, "Validierung"},
		{HTTPTestResourceID.HTTP_BASIC_AUTH, "Basis-Authentifizierung"},	
		{HTTPTestResourceID.HTTP_COLLECTION, "Metrik-Erfassung"},
		{HTTPTestResourceID.HTTP_MISC, "Verschiedenes"},
		{HTTPTestResourceID.HTTP_URL, "URL"},
		{HTTPTestResourceID.HTTP_METHOD, "HTTP-Methode"},
		{HTTPTestResourceID.HTTP_GET, "GET"},
		{HTTPTestResourceID.HTTP_POST, "POST"},
		{HTTPTestResourceID.HTTP_HEAD, "HEAD"},
		{HTTPTestResourceID.HTTP_HEADERS, "HTTP-Header"},
		{HTTPTestResourceID.HTTP_POST_DATA, "POST-Daten"},
		{HTTPTestResourceID.HTTP_REQUEST_MODE, "Anforderungsmodus"},
		{HTTPTestResourceID.HTTP_USER_ACTION, "Benutzeraktion"},
		{HTTPTestResourceID.HTTP_REDIRECT, "302 Umleiten"},
		{HTTPTestResourceID.HTTP_META_REDIRECT, "Meta 302 Umleiten"},
		{HTTPTestResourceID.HTTP_SCRIPT_REDIRECT, "Javascript Umleiten"},
		{HTTPTestResourceID.HTTP_ONLOAD_SUBMIT, "Javascript Onload-Weiterleitung"},
		{HTTPTestResourceID.HTTP_FRAME, "Frame"},
		{HTTPTestResourceID.HTTP_TARGET_FRAME, "Ziel-Frame"},
		{HTTPTestResourceID.HTTP_COLLECTION_INTERVAL, "Erfassungsintervall (Minuten)"},
		{HTTPTestResourceID.HTTP_SUCCESS_STRING, "Erfolgszeichenfolgen"},
		{HTTPTestResourceID.HTTP_SUCCESS_STRING_TIP, "Eine Transaktion ist hochgefahren, wenn jede Erfolgszeichenfolge mindestens einmal innerhalb der Transaktion angezeigt wird. Der regul\u00e4re Ausdrucksmodus wird von Beacons Version 10.2.0.4 oder h\u00f6her unterst\u00fctzt."},
		{HTTPTestResourceID.HTTP_SESSION_PARAMETERS, "Session-Parameter"},
		{HTTPTestResourceID.HTTP_SESSION_PARAMETERS_TIP, "Eine durch Komma getrennte Liste der Abfrageparameter, deren Werte eindeutig und f\u00fcr die ganze Session konsistent sind."},
		{HTTPTestResourceID.HTTP_FAILURE_STRING, "Fehlerzeichenfolgen"},
		{HTTPTestResourceID.HTTP_FAILURE_STRING_TIP, "Eine Transaktion ist heruntergefahren, wenn eine Fehlerzeichenfolge innerhalb der Transaktion angezeigt wird. Der regul\u00e4re Ausdrucksmodus wird von Beacons Version 10.2.0.4 oder h\u00f6her unterst\u00fctzt."},
		{HTTPTestResourceID.HTTP_REALM, "Authentifizierungs-Realm"},
		{HTTPTestResourceID.HTTP_REALM_TIP, "Realm steht am Anfang des Dialogfeldes \"Basis-Authentifizierung\"."},
		{HTTPTestResourceID.HTTP_USER, "Benutzer"},
		{HTTPTestResourceID.HTTP_PASSWORD, "Kennwort"},
		{HTTPTestResourceID.HTTP_ANCHOR_HINT, "Verankerungshinweis"},
		{HTTPTestResourceID.HTTP_HIDDEN_INPUT_HINT, "Hinweis auf verborgene Eingabe"},
		{HTTPTestResourceID.HTTP_IGNORE_HIDDEN_INPUT_HINT, "Hinweis auf verborgene Eingabe ignorieren"},
		{HTTPTestResourceID.HTTP_TIMEOUT, "Transaktions-Timeout (ms)"},
		{HTTPTestResourceID.HTTP_CONN_TIMEOUT, "Verbindungs-Timeout (ms)"},
		{HTTPTestResourceID.HTTP_READ_TIMEOUT, "Lesevorgangs-Timeout (ms)"},
		{HTTPTestResourceID.HTTP_RETRIES, "Anzahl von Wiederholungsversuchen bei Fehler"},
		{HTTPTestResourceID.HTTP_RETRY_INTERVAL, "Zeit zwischen Wiederholungsversuchen (ms)"},
		{HTTPTestResourceID.HTTP_GRANULARITY, "Zusammenstellungsgranularit\u00e4t"},
		{HTTPTestResourceID.HTTP_GRANULARITY_TIP, "Die Datenmenge, die von dem Agent erfasst wird. Im Schrittmodus wird die gr\u00f6\u00dfte Datenmenge erfasst. Im Transaktionsmodus wird die geringste Datenmenge erfasst."},
		{HTTPTestResourceID.HTTP_TRANSACTION, "Transaktion"},
		{HTTPTestResourceID.HTTP_UAGROUP, "Abschnitt"},
		{HTTPTestResourceID.HTTP_PAGE, "Schritt"},
		{HTTPTestResourceID.HTTP_MATCH_STRINGS_IN_HEADER, "Zeichenfolgen in Kopfzeile vergleichen"},
		{HTTPTestResourceID.HTTP_PAGE_DATA_ON_FAILURE, "Seitendaten bei Fehler"},
		{HTTPTestResourceID.HTTP_CHARSET, "Zeichensatz"},
		{HTTPTestResourceID.HTTP_USE_CACHE, "Cache verwenden"},
		{HTTPTestResourceID.HTTP_YES, "Ja"},
		{HTTPTestResourceID.HTTP_NO, "Nein"},
		{HTTPTestResourceID.HTTP_TIME_ZONE, "Zeitzone"},
		{HTTPTestResourceID.HTTP_TIME_ZONE_REGION, "Zeitzonenregion"},
		{HTTPTestResourceID.HTTP_NUM_THREADS, "Anzahl von simulierten Browser Threads"},
		{HTTPTestResourceID.HTTP_STEP_NAME, "Schrittname"},
		{HTTPTestResourceID.HTTP_ACCEPT_LANGUAGE, "Accept-Language Header"},
		{HTTPTestResourceID.HTTP_USER_AGENT, "User-Agent Header"},
		{HTTPTestResourceID.HTTP_USER_AGENT_TIP, "z.B. Mozilla/4.0 (kompatibel; MSIE 6.0; Windows NT 5.1) OracleEMAgentURLTiming/3.0"},
		{HTTPTestResourceID.HTTP_CONTENT, "Bilder und Javascript abrufen"},
		{HTTPTestResourceID.HTTP_CERTIFICATES, "SSL-Zertifikate authentifizieren"},
		{HTTPTestResourceID.HTTP_REGEX_VARIABLES, "Regul\u00e4re Ausdrucksvariablen"},
		{HTTPTestResourceID.HTTP_CONST_VARIABLES, "Konstante Variablen"},
		{HTTPTestResourceID.HTTP_WINDOW_ID, "Fensterbezeichner"},
		{HTTPTestResourceID.HTTP_COMPONENTS, "Seitenkomponenten validieren (.js, .css)"},
		{HTTPTestResourceID.HTTP_MAX_DOWNLOAD, "Maximale Gr\u00f6\u00dfe des Herunterladen-Puffers (Byte)"},
		{HTTPTestResourceID.HTTP_SENSITIVE_VALUES, "Sensible Parameter"},
		{HTTPTestResourceID.HTTP_SENSITIVE_VALUES_TIP, "Werte sind maskiert."},
		{HTTPTestResourceID.HTTP_FORM_SUBMIT, "Formularweiterleitung"},
		{HTTPTestResourceID.HTTP_SUCCESS_STRING_MODES, "Erfolgszeichenfolgen-Modi"},
		{HTTPTestResourceID.HTTP_FAILURE_STRING_MODES, "Fehlerzeichenfolgen-Modi"},
		{HTTPTestResourceID.HTTP_VARIABLES_MODES, "Modi f\u00fcr regul\u00e4re Ausdrucksvariablen"},
		{HTTPTestResourceID.HTTP_REGULAR_TEXT, "Regul\u00e4rer Text"},
		{HTTPTestResourceID.HTTP_REGULAR_EXPRESSION, "Regul\u00e4rer Ausdruck"},
		{HTTPTestResourceID.HTTP_URL_ENCODE, "URL-Codierung"},
		{HTTPTestResourceID.HTTP_RAW_TEXT, "Raw-Text"},
		{HTTPTestResourceID.HTTP_CHAR_REF_DECODE, "Zeichenreferenz-Decodierung"},
		{HTTPTestResourceID.HTTP_CHAR_REF_URL_ENCODE, "Zeichenreferenz-Decodierung, URL-Codierung"},
		{HTTPTestResourceID.HTTP_NONSENSITIVE_VALUES, "Nicht-sensible Parameter"},
		{HTTPTestResourceID.HTTP_NONSENSITIVE_VALUES_TIP, "z.B. Name = USR, Wert = jsmith. Bei der Wiedergabe wird \"[USR]\" in den URL- oder POST-Datenfeldern durch \"jsmith\" ersetzt."},
		{HTTPTestResourceID.HTTP_PLAYBACK_MODE, "Wiedergabemodus"},
		{HTTPTestResourceID.HTTP_ACTIONS_PLAYBACK, "DHTML-Skript"},
		{HTTPTestResourceID.HTTP_REQUEST_SIMULATION_PLAYBACK, "Anforderungssimulation"},
		{HTTPTestResourceID.HTTP_REC_VERSION, "Recorder-Version"},
		{HTTPTestResourceID.HTTP_ACTIONS, "DHTML-Skript"},
		{HTTPTestResourceID.HTTP_ACTIONS_TIP, "Dieser Abschnitt ist nur zur Information gedacht. Er wird nur im Browser-Simulationsmodus verwendet."},
		{HTTPTestResourceID.HTTP_QUERY_PARAM, "Aufgezeichnete Abfrageparameter"},
		{HTTPTestResourceID.HTTP_QUERY_PARAM_TIP, "Wird von Beacons Version 10.2.0.3 oder fr\u00fcher benutzt."}
};
}
