package oracle.sysman.eml.webapp;

import java.util.ListResourceBundle;

/**
 * German resource bundle for the web application messages.
 */
public class WebappMsg_de extends ListResourceBundle implements WebappMsgID
{
	/**
	 * A public no-argument constructor is kept because ResourceBundle.getBundle creates locale
	 * bundles by reflection through it; without it, lookups for the German locale would fail to
	 * instantiate this class and fall back to a parent bundle.
	 */
	public WebappMsg_de()
	{
		// Only the ListResourceBundle setup runs here; the key/value table is static and shared by
		// every instance, so constructing more instances costs nothing extra.
		super();
	}

	/**
	 * ListResourceBundle calls this once, lazily, and copies the pairs into its own lookup map, so
	 * each row must be a two-element array of a String key and a value. A duplicate key is not
	 * rejected; the later row silently replaces the earlier one in that map.
	 */
	@Override
	public Object[][] getContents()
	{
		// The shared static array is handed out directly, not a copy, so any caller that writes
		// into it changes the messages for every user of this class in the JVM. Keys must stay
		// identical to those in the base bundle, or lookups for this locale fall through to the
		// parent bundle or throw MissingResourceException.
		return contents;
	}

	// DO NOT TRANSLATE THE KEY IN THIS FILE. KINDLY TRANSLATE THE CORRESPONDING STRINGS(VALUE).
	static final Object[][] contents =
		{
		// LOCALIZE THIS VALUE
			{ "PERFORMANCE", "Performance" },
			// LOCALIZE THIS VALUE
			{ "COMPONENTS", "Komponenten" },
			// LOCALIZE THIS VALUE
			{ "ADMINISTRATION", "Administration" },
			// LOCALIZE THIS VALUE
			{ "AVAILABILITY_CHART_TITLE", "Antwort von Verf\u00fcgbarkeits-Transaktion" },
			// LOCALIZE THIS VALUE
			{ "STATUS_SINCE", "{0} seit" },
			// LOCALIZE THIS VALUE
			{ "BEACONS_OUT_OF_SYNC", "Beacons stimmen nicht \u00fcberein" },
			// LOCALIZE THIS VALUE
			{ "BEACONS_DOWN", "Beacons heruntergefahren" },
			// LOCALIZE THIS VALUE
			{ "COMPONENTS_DOWN", "Komponenten heruntergefahren" },
			// LOCALIZE THIS VALUE
			{ "DEFINE_AVAILABILITY", "Verf\u00fcgbarkeit definieren" },
			// LOCALIZE THIS VALUE
			{ "MANAGE_TRANSACTIONS", "Transaktionen verwalten" },
			// LOCALIZE THIS VALUE
			{ "MANAGE_BEACONS", "Beacons verwalten" },
			// LOCALIZE THIS VALUE
			{ "EDIT_WATCHLIST", "\u00dcberwachungsliste verwalten" },
			// LOCALIZE THIS VALUE
			{ "TOGGLE_CHRONOS_STATE", "\u00dcberwachung von Endbenutzer-Antwortzeit aktivieren/deaktivieren" },
			// LOCALIZE THIS VALUE
			{ "EDIT_WEBAPP_PROPERTIES",
					"Eigenschaften von Web-Anwendung bearbeiten" },
			// LOCALIZE THIS VALUE
			{ "EDIT_WEBSITE_TIP",
					"Um Komponenten f\u00fcr diese Web-Anwendung hinzuzuf\u00fcgen oder zu entfernen, gehen Sie zu dem Eigenschaftenblatt Administration und w\u00e4hlen \"Eigenschaften von Web-Anwendung bearbeiten\"" },
			// LOCALIZE THIS VALUE
			{ "URL_PERFORMANCE", "Endbenutzer-Antwortzeit" },
			// LOCALIZE THIS VALUE
			{ "REMOVE_WEBAPP_CONFIRM_MSG",
					"Sie haben beschlossen, die Web-Anwendung \"{0}\" zu entfernen. M\u00f6chten Sie fortfahren?" },
			// LOCALIZE THIS VALUE

			{ "REMOVE_WEBAPP_COLLECTION_ERR",
					"Der folgende Fehler ist bei der Deaktivierung dieser Erfassungen aufgetreten. Soll diese Web-Anwendung immer noch entfernt werden?" },

			// LOCALIZE THIS VALUE
			{ "COLLECTION_ON_WARNING",
					"Die folgenden Erfassungen der \u00dcberwachung der Endbenutzer-Performance sind mit diesem Web-Anwendungsziel verkn\u00fcpft. W\u00e4hlen Sie die zu deaktivierende Erfassung." },
			// LOCALIZE THIS VALUE
			{ "DISABLE_COLLECTIONS_HDR",
					"Endbenutzer\u00fcberwachungs- und Middle Tier Tracing-Erfassungen deaktivieren" },
			// LOCALIZE THIS VALUE
			{ "COLLECTIONS_DISABLED_CONFIRM_MSG",
					"Die ausgew\u00e4hlten Erfassungen wurden erfolgreich deaktiviert." },
			// LOCALIZE THIS VALUE
			{ "DISABLE_COLLECTIONS_ERROR",
					"Fehler beim Deaktivieren der Erfassung: {0}" },
			// LOCALIZE THIS VALUE
			{ "DISABLE_COLLECTIONS_ERR",
					"Fehler beim Deaktivieren der Erfassung." },
			// LOCALIZE THIS VALUE
			{ "REMOVE_TARGET_ERROR",
					"Fehler beim Entfernen des ausgew\u00e4hlten Ziels: {0}" },
			// LOCALIZE THIS VALUE
			{ "REMOVE_TARGET_ERR",
					"Fehler beim Entfernen des ausgew\u00e4hlten Ziels." },
			// LOCALIZE THIS VALUE
			{ "CANNOT_DISABLE", "Deaktivierung nicht m\u00f6glich" },
			// LOCALIZE THIS VALUE
			{ "OTHER_WEBAPP_ASSOCIATED_ERR",
					"Einige Erfassungen sind mit anderen Web-Anwendungen verkn\u00fcpft. Nicht alle Erfassungen k\u00f6nnen ge\u00e4ndert werden." },
			// LOCALIZE THIS VALUE
			{ "SLOWEST_END_USER_URLS", "Langsamste Seiten" },
			// LOCALIZE THIS VALUE
			{ "SLOWEST_RESPONSE_TIMES", "Langsamste Antwortzeiten" },

			{
					"SLOWEST_END_USER_URLS_DESC",
					"Antwortzeit gemessen aus Endbenutzerperspektive f\u00fcr alle bekannten Web-Anwendungsinhalte, sowohl statisch als auch dynamisch." },
			// LOCALIZE THIS VALUE
			{
					"SLOWEST_RESP_TIME_DESC",
					"Dies ist ein Ma\u00df f\u00fcr die langsamsten Antwortzeiten aus Sicht des Endbenutzers. Antwortzeiten basieren auf den \"Anzeigen nach\"-Kriterien, die die angegebene Mindestanzahl von Samples haben." },
			// LOCALIZE THIS VALUE
			{ "RT_LAST_PROCESSED_TIMESTAMP", "Zeitstempel von letzter Verarbeitung" },
			// LOCALIZE THIS VALUE
					{ "RT_LAST_SAMPLE_TIMESTAMP", "Zeitstempel von letztem Sampling" },
			// LOCALIZE THIS VALUE
			{ "URL_WATCHLIST", "Seiten\u00fcberwachungsliste" },
			// LOCALIZE THIS VALUE
			{
					"URL_WATCHLIST_DESC",
					"Die \u00dcberwachungsliste misst die Endbenutzer-Antwortzeit von kritischen Seiten, wie vom Administrator der Web-Anwendung identifiziert. Dies ist ein Ma\u00df f\u00fcr die tats\u00e4chlichen Seiten-Performance-Antwortzeiten aus Sicht des Endbenutzers. Die Antwortzeit umfasst die Zeit f\u00fcr das Laden von Seiten aus dem Client-Browser \u00fcber das Anwendungs-Stack." },
			// LOCALIZE THIS VALUE
			{ "TRANSACTION_PERFORMANCE", "Transaktions-Performance" },
			// LOCALIZE THIS VALUE
			{ "AVAILABILITY_TRANSACTION_PERFORMANCE", "Performance von Verf\u00fcgbarkeits-Transaktion" },
			// LOCALIZE THIS VALUE
			{ "ALL_TRANSACTIONS_DATA", "Alle Transaktionen" },
			// LOCALIZE THIS VALUE
			{ "END_USER_DRILLDOWNS", "Aufgliederungen von Endbenutzer-Antwortzeit" },
			// LOCALIZE THIS VALUE
			{ "MONITOR_TRANS_HEADER", "\u00dcberwachung von repr\u00e4sentativen Transaktionen" },
			// LOCALIZE THIS VALUE
			{ "MONITOR_ENDUSER_HEADER", " \u00dcberwachung von Endbenutzer-Antwortzeit" },
			// LOCALIZE THIS VALUE
			{ "MONITOR_CONCEPTS_HEADER", "Grundlagen zur Verwaltung der Anwendungs-Performance" },
			// LOCALIZE THIS VALUE
			{
					"MONITOR_CONCEPT_PARA1",
					"Die \u00dcberwachung und Analyse der Performance einer Web-Anwendung kann \u00fcber Daten der Endbenutzer-Antwortzeit oder repr\u00e4sentative Daten der Transaktions-Performance erfolgen." },
			// LOCALIZE THIS VALUE
			{
					"MONITOR_CONCEPT_PARA2",
					"Nachdem sie aktiviert wurde, erfolgt die \u00dcberwachung der Endbenutzer-Antwortzeit automatisch f\u00fcr alle URLs basierend auf der Homepage der Anwendung, wie in den Eigenschaften der Web-Anwendung angegeben. URLs mit einer bestimmten Priorit\u00e4t k\u00f6nnen in der URL-\u00dcberwachungsliste identifiziert werden." },
			// LOCALIZE THIS VALUE
			{
					"MONITOR_CONCEPT_PARA3",
					"Die \u00dcberwachung der repr\u00e4sentativen Transaktionen erfolgt \u00fcber die Ausf\u00fchrung der aufgezeichneten Anwendungsaktivit\u00e4t (Transaktionen), die in regelm\u00e4\u00dfigen Abst\u00e4nden \u00fcber Client-Roboter (Beacons) wiedergegeben wird. " },
			// LOCALIZE THIS VALUE
			{
					"MONITOR_CONCEPT_PARA4",
					"Die Verf\u00fcgbarkeit der Anwendung wird als die Verf\u00fcgbarkeit einer ausgew\u00e4hlten Teilmenge von repr\u00e4sentativen Transaktionen definiert, die \u00fcber ausgew\u00e4hlte Beacons wiedergegeben werden." },
			// LOCALIZE THIS VALUE
			{ "RELATED_LINKS_HEADER", "Zugeh\u00f6rige Links" },
			// LOCALIZE THIS VALUE
			{ "ADD_REMOVE_BEACONS", "Beacons hinzuf\u00fcgen/entfernen" },
			// LOCALIZE THIS VALUE
			{ "BEACON", "Beacon" },
			// LOCALIZE THIS VALUE
			{ "TRANSACTION", "Transaktion" },
			// LOCALIZE THIS VALUE
			{ "SERVICE_TEST", "Service-Test" },
			// LOCALIZE THIS VALUE
			{ "LOCAL_BEACON", "Lokal" },
			// LOCALIZE THIS VALUE
			{ "MANAGE_REGIONS", "Regionen verwalten" },
			// LOCALIZE THIS VALUE
			{ "SHOW_ALL", "Alle anzeigen" },
			// LOCALIZE THIS VALUE
			{ "SHOW_ALL_URLS", "Alle URLs anzeigen" },
			// LOCALIZE THIS VALUE
			{ "SHOW_ALL_REQUESTS", "Alle Anforderungen anzeigen" },
			// LOCALIZE THIS VALUE
			{ "AVG_RESPONSE", "Durchschnittliche Bereitstellung von Seiten (ms)" },
			// LOCALIZE THIS VALUE
			{ "MAX_RESPONSE", "Langsamste Seite (ms)" },
			// LOCALIZE THIS VALUE
			{ "TRANSACTION_STATUS", "Transaktions-Status" },
			// LOCALIZE THIS VALUE
			{ "ALL_REQUESTS_SUC_MSG", "Keine Fehler" },
			// LOCALIZE THIS VALUE
			{ "TXN_REQ_ERRORS_HDR", "Fehler" },
			// LOCALIZE THIS VALUE
			{ "TXN_RESP_TIMES_HDR", "Antwortzeiten" },
			// LOCALIZE THIS VALUE
			{ "TXN_REQ_ERRORS_INSTR_TEXT",
					"In dieser Tabelle werden die Fehlermeldungen f\u00fcr nicht erfolgreiche Transaktionsanforderungen angezeigt." },
			// LOCALIZE THIS VALUE
			{ "COLLECTION_TIME", "Collection-Zeit" },
			// LOCALIZE THIS VALUE
			{ "TOTAL_RESPONSE", "Gesamte Transaktionszeit (ms)" },
			// LOCALIZE THIS VALUE
			{ "AVAILABILITY_TRANSACTION_LABEL", "Verf\u00fcgbarkeits-Transaktion" },
			// LOCALIZE THIS VALUE
			{ "AVG_RESPONSE_TIME", "Durchschnittliche Antwortzeit" + " (s)" },
			// LOCALIZE THIS VALUE
			{ "END_USER_PERF_NOTE",
					"Die dargestellten Daten der Endbenutzer-Performance ber\u00fccksichtigen die Aktivit\u00e4t w\u00e4hrend der letzten 24 Stunden." },
			// LOCALIZE THIS VALUE
			{ "HOMEPAGE_URL", "Homepage URL" },
			// LOCALIZE THIS VALUE
			{ "WEBAPPS_FOLDER_NAME", "Web-Anwendungen" },
			// LOCALIZE THIS VALUE
			{ "NOT_APPLICABLE", "Nicht anwendbar" },
			// LOCALIZE THIS VALUE
			{ "AVAILABILITY", "Verf\u00fcgbarkeit" },
			// LOCALIZE THIS VALUE
			{ "TXN_AVAIL_ALERTS", "Transaktions-Verf\u00fcgbarkeits-Alerts" },
			// LOCALIZE THIS VALUE
			{ "TXN_PERF_ALERTS", "Transaktions-Performance-Alerts" },
			// LOCALIZE THIS VALUE
			{ "MONITORING_HOST", "\u00dcberwachungs-Host" },
			// LOCALIZE THIS VALUE
			{ "MONITORING_BEACONS", "\u00dcberwachungs-Beacons" },
			// LOCALIZE THIS VALUE
			{ "UP_SINCE", "Hochgefahren seit" },
			// LOCALIZE THIS VALUE
			{ "SYSTEM_PERFORMANCE", "System-Performance" },
			// LOCALIZE THIS VALUE
			{ "SERVER_PERFORMANCE", "J2EE- und Datenbank-Performance" },
			// LOCALIZE THIS VALUE
			{ "HOST_PERFORMANCE", "Host-Performance" },
			// LOCALIZE THIS VALUE
			{ "COMPONENT_PERFORMANCE", "Komponenten-Performance" },
			// LOCALIZE THIS VALUE
			{ "TOP_URLS", "Top URLs nach Server-Verarbeitungszeit" },
			// LOCALIZE THIS VALUE
			{ "TOP_EJB_METHODS", "Top EJB-Methoden nach Verarbeitungszeit" },
			// LOCALIZE THIS VALUE
			{ "TOP_SERVLETS", "Top Servlets nach Verarbeitungszeit" },
			// LOCALIZE THIS VALUE
			{ "TOP_SERVLETS_RP", "Top Servlets nach verarbeiteten Anforderungen" },
			// LOCALIZE THIS VALUE
			{ "TOP_JSPS", "Top JSPs nach Verarbeitungszeit" },
			// LOCALIZE THIS VALUE
			{ "TOP_JSPS_RP", "Top JSPs nach verarbeiteten Anforderungen" },
			// LOCALIZE THIS VALUE
			{ "ERROR", "Fehler bei der Verarbeitung von Web-Anwendungsseite" },
			// LOCALIZE THIS VALUE
			{ "ERR_MISSING_PROP", "Die Seiteneigenschaft {0} fehlt." },
			// LOCALIZE THIS VALUE
			{ "AVG_PROCESSING_TIME", "Verarbeitungszeit pro Treffer (ms)" },
			// LOCALIZE THIS VALUE
			{ "HITS", "Treffer" },
			// LOCALIZE THIS VALUE
			{ "AVG_SERVLET", "Servlet-Zeit (ms)" },
			// LOCALIZE THIS VALUE
			{ "AVG_JSP", "JSP-Zeit (ms)" },
			// LOCALIZE THIS VALUE
			{ "AVG_JDBC", "Datenbankzeit (ms)" },
			// LOCALIZE THIS VALUE
			{ "AVG_EJB", "EJB-Zeit (ms)" },
			// LOCALIZE THIS VALUE
			{ "CACHE_HITS", "Gecachte Treffer" },
			// LOCALIZE THIS VALUE
			{ "CACHE_AVG_TIME", "Durchschnittliche Zeit f\u00fcr Gecacht (ms)" },
			// LOCALIZE THIS VALUE
			{ "NONCACHE_HITS", "Nicht gecachte Treffer" },
			// LOCALIZE THIS VALUE
			{ "NONCACHE_AVG_TIME", "Durchschnittliche Zeit f\u00fcr Nicht gecacht  (ms)" },
			// LOCALIZE THIS VALUE
			{ "OC4J_HITS", "OC4J-Treffer" },
			// LOCALIZE THIS VALUE
			{ "OC4J_TOTAL_TIME", "Gesamte OC4J-Zeit (ms)" },
			// LOCALIZE THIS VALUE
			{ "ORDER_HDR", "Reihenfolge" },
			// LOCALIZE THIS VALUE
			{ "STEP_NAME_HDR", "Schrittname" },
			// LOCALIZE THIS VALUE
			{ "REQUEST_NUMBER_HDR", "Anforderungsnummer" },
			// LOCALIZE THIS VALUE
			{ "REQUEST_HDR", "Anforderung" },
			// LOCALIZE THIS VALUE
			{ "URL_HDR", "URL" },
			// LOCALIZE THIS VALUE
			{ "REQUEST_MODE_HDR", "Anforderungsmodus" },
			// LOCALIZE THIS VALUE
			{ "PAGE_HDR", "Seite" },
			// LOCALIZE THIS VALUE
			{ "RESPONSE_TIME_HDR", "Antwortzeit (ms)" },
			// LOCALIZE THIS VALUE
			{ "TOTAL_SERVER_TIME_HDR", "Gesamte Server-Zeit (ms)" },
			// LOCALIZE THIS VALUE
			{ "TOTAL_SERVER_TIME_LEG_HDR", "Server-Zeit" },
			// LOCALIZE THIS VALUE
			{ "SERVER_TIME_HDR", "Server-Zeit (ms)" },
			// LOCALIZE THIS VALUE
			{ "SVLT_JSP_TIME_HDR", "Servlet/JSP-Zeit (ms)" },
			// LOCALIZE THIS VALUE
			{ "SVLT_JSP_TIME_LEG_HDR", "Servlet/JSP-Zeit" },
			// LOCALIZE THIS VALUE
			{ "EJB_TIME_HDR", "EJB-Zeit (ms)" },
			// LOCALIZE THIS VALUE
			{ "EJB_TIME_LEG_HDR", "EJB-Zeit" },
			// LOCALIZE THIS VALUE
			{ "JDBC_TIME_HDR", "JDBC/SQL-Zeit (ms)" },
			// LOCALIZE THIS VALUE
			{ "JDBC_TIME_LEG_HDR", "JDBC/SQL-Zeit" },
			// LOCALIZE THIS VALUE
			{ "SQL_TIME_HDR", "SQL-Zeit (ms)" },
			// LOCALIZE THIS VALUE
			{ "OTHER_TIME_HDR", "Andere Zeit (ms)" },
			// LOCALIZE THIS VALUE
			{ "OTHER_TIME_LEG_HDR", "Andere" },
			// LOCALIZE THIS VALUE
			{ "NETWORK_TIME_HDR", "Netzwerkzeit (ms)" },
			// LOCALIZE THIS VALUE
			{ "TOTAL_NETWORK_TIME_HDR", "Gesamte Netzwerkzeit (ms)" },
			// LOCALIZE THIS VALUE
			{ "ALL_URLS", "Alle URLs" },
			// LOCALIZE THIS VALUE
			{ "TOTAL_OTHER_TIME_HDR", "Gesamte andere Zeit (ms)" },
			// LOCALIZE THIS VALUE
			{ "NOT_APPLICABLE_STR", "n/a" },
			// LOCALIZE THIS VALUE
			{ "OTHER_CHILD_NODES_STR", "Andere" },
			// LOCALIZE THIS VALUE
			{ "CHILD_NODES_STR", "Alle untergeordneten Komponenten" },
			// LOCALIZE THIS VALUE
			{ "EXEC_SEQ_HDR", "Schritt" },
			// LOCALIZE THIS VALUE
			{ "SHOW_RESULTS_PAGE_HDR", "Transaktions-Wiedergabe" },
			// LOCALIZE THIS VALUE
			{ "WEBCACHE_MEASUREMENT", "Web Cache-Messungen" },
			// LOCALIZE THIS VALUE
			{ "OC4J_MEASUREMENT", "OC4J-Messungen" },
			// LOCALIZE THIS VALUE
			{ "APP_SERVER", "Application Server" },
			// LOCALIZE THIS VALUE
			{ "WEB_SERVER", "Web-Server" },
			// LOCALIZE THIS VALUE
			{ "WEB_CACHE", "Web Cache" },
			// LOCALIZE THIS VALUE
			{ "DATABASE", "Datenbank-Server" },
			// LOCALIZE THIS VALUE
			{ "REQUEST", "Anforderung" },
			// LOCALIZE THIS VALUE
			{ "WEBCACHE_REQUESTS", "Web Cache Anforderungen" },
			// LOCALIZE THIS VALUE
			{ "WEBSERVER_REQUESTS", "Web-Server-Anforderungen" },
			// LOCALIZE THIS VALUE
			{ "SLOWEST_REQUESTS_BY", "Langsamste Anforderungen nach" },
			// LOCALIZE THIS VALUE
			{ "WEBSERVER_AVG_TIME", "Durchschnittliche Web-Server-Zeit" },
			// LOCALIZE THIS VALUE
			{ "WEBCACHE_AVG_TIME", "Durchschnittliche Application Server-Zeit" },
			// LOCALIZE THIS VALUE
			{ "DATABASE_AVG_TIME", "Durchschnittliche Datenbank-Server-Zeit" },
			// LOCALIZE THIS VALUE
			{ "DATABASE_AVG_TIME_MS", "Durchschnittliche Datenbank-Server-Zeit (ms)" },
			// LOCALIZE THIS VALUE
			{ "WEBCACHE_RATIO", "Trefferrate" },
			// LOCALIZE THIS VALUE
			{ "AVERAGE_TIME", "Durchschnittliche Zeit (ms)" },
			// LOCALIZE THIS VALUE
			{ "TIME_MS", "Zeit (ms)" },
			// LOCALIZE THIS VALUE
			{ "COUNT", "Anzahl" },
			// LOCALIZE THIS VALUE
			{ "TOTAL_TIME_NO_BREAKDOWN", "Gesamtzeit (keine Aufgliederung)" },
			// LOCALIZE THIS VALUE
			{ "CACHED", "Gecacht" },
			// LOCALIZE THIS VALUE
			{ "NONCACHED", "Nicht gecacht" },
			// LOCALIZE THIS VALUE
			{ "AVERAGE_OC4J_TIME", "Durchschnittliche OC4J-Zeit" + " (s)" },
			// LOCALIZE THIS VALUE
			{ "NO_RESULTS_ALT_TEXT", "(Keine Ergebnisse gefunden.)" },
			// LOCALIZE THIS VALUE
			{ "IASURL_HDR", "Application Server: " },
			// LOCALIZE THIS VALUE
			{ "REALM_HDR", "Realm" },
			// LOCALIZE THIS VALUE
			{ "USERNAME_HDR", "Benutzername" },
			// LOCALIZE THIS VALUE
			{ "PASSWORD_HDR", "Kennwort" },
			// LOCALIZE THIS VALUE
			{ "OS_USERNAME_HDR", "BS-Benutzername" },
			// LOCALIZE THIS VALUE
			{ "OS_PASSWORD_HDR", "BS-Kennwort" },
			// LOCALIZE THIS VALUE
			{ "OK_BTN_TEXT", "OK" },
			// LOCALIZE THIS VALUE
			{ "CANCEL_BTN_TEXT", "Abbrechen" },
			// LOCALIZE THIS VALUE
			{ "SHOW_RESULTS_BTN_TXT", "Ergebnisse anzeigen" },
			// LOCALIZE THIS VALUE
			{ "PLAY_BTN_TXT", "Wiedergeben" },
			// LOCALIZE THIS VALUE
			{ "PLAY_WITH_TRC_TXT", "Wiedergeben mit Trace" },
			// LOCALIZE THIS VALUE
			{ "SQL_HDR", "SQL" },
			// LOCALIZE THIS VALUE
			{ "SQL_COL", "Anweisung" },
			// LOCALIZE THIS VALUE
			{ "EJB_METHOD_HDR", "EJB-Methode" },
			// LOCALIZE THIS VALUE
			{ "EJB_METHOD_COL", "Name" },
			// LOCALIZE THIS VALUE
			{ "SVLTJSP_HDR", "Servlet/JSP" },
			// LOCALIZE THIS VALUE
			{ "SVLTJSP_COL", "Name" },
			// LOCALIZE THIS VALUE
			{ "COUNT_HDR", "Ausf\u00fchrungen" },
			// LOCALIZE THIS VALUE
			{ "TOTAL_TIME_HDR", "Gesamtzeit (ms)" },
			// LOCALIZE THIS VALUE
			{ "COMPONENT_TIME_HDR", "Komponentenzeit (ms)" },
			// LOCALIZE THIS VALUE
			{ "TOTAL_COMPONENT_TIME_HDR", "Gesamte Komponentenzeit (ms)" },
			// LOCALIZE THIS VALUE
			{ "SQL_EXEC_TIME_HDR", "SQL-Ausf\u00fchrungszeit (ms)" },
			// LOCALIZE THIS VALUE
			{ "SQL_FETCH_TIME_HDR", "Fetch-Dauer (ms)" },
			// LOCALIZE THIS VALUE
			{ "CALL_HDR", "Aufruf" },
			// LOCALIZE THIS VALUE
			{ "ALL_COMP_CALLS_HDR", "Aufrufpfad-Liste" },
			// LOCALIZE THIS VALUE
			{ "SHOW_COMP_DETAIL_BTN_TEXT", "Details anzeigen" },
			// LOCALIZE THIS VALUE
			{ "ALL_INVOCATIONS_MSG", "Alle Aufrufe" },
			// LOCALIZE THIS VALUE
			{ "CALL_PATH_NO", "Pfadnummer" },
			// LOCALIZE THIS VALUE
			{ "CALL_PATH_NAME", "Pfad" },
			// LOCALIZE THIS VALUE
			{ "CALL_STACK_HDR", "Aufrufpfad" },
			// LOCALIZE THIS VALUE
			{ "NO_CREDS_AVAIL_HDR", "Keine Zugangsdaten verf\u00fcgbar" },
			// LOCALIZE THIS VALUE
			{ "AVERAGE_COMP_TIME_HDR", "Durchschnittliche Komponentenzeit (ms)" },
			// LOCALIZE THIS VALUE
			{ "TRANSACTION_HDR", "Transaktion" },
			// LOCALIZE THIS VALUE
			{ "J2EE_COMP_HDR", "OC4J-Komponente" },
			// LOCALIZE THIS VALUE
			{ "JDBC_COMP_HDR", "JDBC" },
			// LOCALIZE THIS VALUE
			{ "EJB_COMP_HDR", "EJB" },
			// LOCALIZE THIS VALUE
			{ "SVLTJSP_COMP_HDR", "Servlet/JSP" },
			// LOCALIZE THIS VALUE
			{ "NAME_HDR", "Name" },
			// LOCALIZE THIS VALUE
			{ "TYPE_HDR", "Typ" },
			// LOCALIZE THIS VALUE
			{ "AVG_RESPONSE_HDR", "Durchschnittliche Zeit f\u00fcr Seitenbereitstellung (ms)" },
			// LOCALIZE THIS VALUE
			{ "MAX_RESPONSE_HDR", "Langsamste Zeit f\u00fcr Seitenbereitstellung (ms)" },
			// LOCALIZE THIS VALUE
			{ "TOTAL_RESPONSE_HDR", "Gesamte Transaktionszeit (ms)" },
			// LOCALIZE THIS VALUE
			{ "TOTAL_RESPONSE_TIME_HDR", "Transaktionszeit" },
			// LOCALIZE THIS VALUE
			{ "NUMBER_OF_URLS_HDR", "URLs" },
			// LOCALIZE THIS VALUE
			{ "NUMBER_OF_FORMS_URLS_HDR", "Forms-Aktionen" },
			// LOCALIZE THIS VALUE
			{ "EM_TITLE", "Oracle Enterprise Manager" },
			// LOCALIZE THIS VALUE
			{ "TXN_PB_RES_TXN_HEADER", "Transaktion: " },
			// LOCALIZE THIS VALUE
			{ "J2EECOMP_CALL_DETAIL_HEADER", "Aufrufpfad {0}" },
			// LOCALIZE THIS VALUE
			{ "ADHOC_TXN_NAME", "Ad-hoc" },
			// LOCALIZE THIS VALUE
			{
					"NO_SERVER_DATA_TO_FETCH_MSG",
					"Keine Server-Daten im Rahmen dieser Transaktionswiedergabe generiert. Um den server-seitigen Trace zu generieren, w\u00e4hlen Sie Interaktiver Trace aus Application Server Administration. Der server-seitige Trace wird nur generiert, wenn der interaktive Trace aktiviert ist und die Transaktion eine OC4J-Server-Aktivit\u00e4t aufweist." },
			// LOCALIZE THIS VALUE
			{
					"NO_SRV_DATA_COLLEC_MSG",
					"Keine Server-Daten im Rahmen dieser Transaktionswiedergabe erfasst. Der server-seitige Trace wird nur generiert, wenn der interaktive Trace aktiviert ist und die Transaktion eine OC4J-Server-Aktivit\u00e4t aufweist." },
			// LOCALIZE THIS VALUE
			{ "TRACE_FETCH_ERROR_MSG",
					"Trace-Daten k\u00f6nnen nicht aus {0} abgerufen werden" },
			// LOCALIZE THIS VALUE
			{ "INVALID_TRACE_RESULTS_MSG",
					"Trace-Daten k\u00f6nnen nicht abgerufen werden." },
			// LOCALIZE THIS VALUE
			{ "INVALID_TRACE_DATA_MSG1",
					"Ung\u00fcltiges TraceData-Format. Fehler beim Parsing von Trace-Daten aufgetreten. " },

			// LOCALIZE THIS VALUE
			{ "INVALID_TRACE_DATA_MSG2",
					"Ung\u00fcltiges TraceData-Format. Fehler beim Parsing von Trace-Daten f\u00fcr URLs aufgetreten: {0} " },

			// LOCALIZE THIS VALUE
			{
					"TRUNCATED_TRACE_DATA_MSG",
					"Trace-Daten haben maximale Trace-Datengr\u00f6\u00dfe \u00fcberschritten. Erh\u00f6hen Sie den Wert der Eigenschaft f\u00fcr die Trace-Datengr\u00f6\u00dfe, um den vollst\u00e4ndigen Trace anzuzeigen. Trace-Daten f\u00fcr den folgenden URL abgeschnitten: {0}" },
			// LOCALIZE THIS VALUE
			{ "INTERNAL_ERR_MSG", "Interner Fehler. {0}" },
			// LOCALIZE THIS VALUE
			{ "NO_TRACE_DATA_FOUND_MSG", "Keine Trace-Daten in der Session gefunden" },
			// LOCALIZE THIS VALUE
			{ "TABLE_ALT_TEXT_MSG", "Keine Tabellendaten gefunden." },
			// LOCALIZE THIS VALUE
			{ "LOGIN_INTERNAL_ERR_MSG", "Interner Fehler bei Anmelde-Seite." },
			// LOCALIZE THIS VALUE
			{ "NO_IAS_INST_FOR_CREDS_MSG",
					"Interner Fehler. Keine OracleAS-Instanzen." },
			// LOCALIZE THIS VALUE
			{ "DID_NOT_FETCH_FROM_IAS_MSG",
					"Trace-Daten konnten nicht aus den folgenden OracleAS-Instanzen abgerufen werden: {0}" },
			// LOCALIZE THIS VALUE
			{
					"IAS_DMS_LOGIN_INST_MSG",
					"Administratorzugangsdaten sind erforderlich, um die Trace-Daten aus den Applikationsservern abzurufen, auf die die Transaktion zugreift. Geben Sie Administratorzugangsdaten f\u00fcr die folgenden Applikationsserver an." },
			// LOCALIZE THIS VALUE
			{
					"PB_RESULTS_NOT_AVAIL_MSG",
					"Ergebnisse von Transaktions-Wiedergabe sind nicht verf\u00fcgbar. Warten Sie, bis die Transaktion vollst\u00e4ndig wiedergegeben wurde." },
			// LOCALIZE THIS VALUE
			{ "SELECTED_COMP_MSG", "Ausgew\u00e4hlte Komponente" },
			// LOCALIZE THIS VALUE
			{ "NOT_AVAILABLE_MSG", "Nicht verf\u00fcgbar" },
			// LOCALIZE THIS VALUE
			{ "UNAVAILABLE_MSG", "Nicht verf\u00fcgbar" },
			// LOCALIZE THIS VALUE
			{ "MAIN_PAGE_HEADER", "Trace-Ergebnisse - \u00dcberblick: {0}" },
			// LOCALIZE THIS VALUE
			{ "TRACE_COMPONENTS_PAGE_HEADER", "Trace-Ergebnisse - Komponenten" },
			// LOCALIZE THIS VALUE
			{ "TRACE_COMPONENTS_SUB_HEADER", "{0} Komponenten" },
			// LOCALIZE THIS VALUE
			{ "TRACE_COMPONENTS_TABLE_HEADER", "Komponenten-Liste" },
			// LOCALIZE THIS VALUE
			{ "CONNECTION_DETAILS_HEADER", "Verbindungen" },
			// LOCALIZE THIS VALUE
			{ "NO_JDBC_CONN_INFO",
					"Keine  JDBC-Verbindungszeichenfolge verf\u00fcgbar" },
			// LOCALIZE THIS VALUE
			{ "TRACE_RESULTS_JDBC", "Trace-Ergebnisse - JDBC/SQL" },
			// LOCALIZE THIS VALUE
			{ "TRACE_RESULTS_EJB", "Trace-Ergebnisse - EJB" },
			// LOCALIZE THIS VALUE
			{ "TRACE_RESULTS_SVLTJSP", "Trace-Ergebnisse - Servlet/JSP" },
			// LOCALIZE THIS VALUE
			{ "BREADCRUMB_ALL_SVLTJSP", "Alle Servlet/JSPs" },
			// LOCALIZE THIS VALUE
			{ "BREADCRUMB_ALL_EJB", "Alle EJB-Methoden" },
			// LOCALIZE THIS VALUE
			{ "BREADCRUMB_ALL_JDBC", "Alle JDBC/SQL" },
			// LOCALIZE THIS VALUE
			{ "TRACE_TABLE_HEADER_JDBC", "SQL-Anweisungen" },
			// LOCALIZE THIS VALUE
			{ "TRACE_TABLE_HEADER_EJB", "EJB-Methoden" },
			// LOCALIZE THIS VALUE
			{ "TRACE_TABLE_HEADER_SVLTJSP", "Servlet/JSPs" },
			// LOCALIZE THIS VALUE
			{ "DETAIL_COMP_NAME_JDBC", "Anweisung" },
			// LOCALIZE THIS VALUE
			{ "DETAIL_COMP_NAME_EJB", "Name" },
			// LOCALIZE THIS VALUE
			{ "DETAIL_COMP_NAME_SVLTJSP", "Name" },
			// LOCALIZE THIS VALUE
			{ "SHOW_COMP_NAME_JDBC", "Vollst\u00e4ndige SQL-Anweisung anzeigen" },
			// LOCALIZE THIS VALUE
			{ "SHOW_COMP_NAME_EJB", "Vollst\u00e4ndige EJB-Methode anzeigen" },
			// LOCALIZE THIS VALUE
			{ "SHOW_COMP_NAME_SVLTJSP", "Vollst\u00e4ndiges Servlet/JSP anzeigen" },
			// LOCALIZE THIS VALUE
			{ "HIDE_COMP_NAME_JDBC", "Vollst\u00e4ndige SQL-Anweisung verbergen" },
			// LOCALIZE THIS VALUE
			{ "HIDE_COMP_NAME_EJB", "Vollst\u00e4ndige EJB-Methode verbergen" },
			// LOCALIZE THIS VALUE
			{ "HIDE_COMP_NAME_SVLTJSP",
					"Vollst\u00e4ndiges Servlet/JSP verbergen" },
			// LOCALIZE THIS VALUE
			{ "NUM_CONN_HEADER", "Verbindungen" },
			// LOCALIZE THIS VALUE
			{ "TOTAL_CONN_TIME", "Gesamte Verbindungsdauer (ms)" },
			// LOCALIZE THIS VALUE
			{ "NUM_NEW_CONN_HEADER", "Neue Verbindungen" },
			// LOCALIZE THIS VALUE
			{ "TRACE_COMP_DETAIL_PAGE_HEADER",
					"Trace-Ergebnisse - Komponenten-Details" },
			// LOCALIZE THIS VALUE
			{ "TRACE_TREE_PAGE_HEADER", "Transaktions-Trace-Baum" },
			// LOCALIZE THIS VALUE
			{ "JDBC_COMP_DETAIL_SUB_HEADER", "Details SQL-Anweisung" },
			// LOCALIZE THIS VALUE
			{ "SVLTJSP_COMP_DETAIL_SUB_HEADER", "Details Servlet/JSP" },
			// LOCALIZE THIS VALUE
			{ "EJB_COMP_DETAIL_SUB_HEADER", "Details EJB-Methode" },
			// LOCALIZE THIS VALUE
			{ "IAS_LOGIN_PAGE_HDR",
					"Zugangsdaten f\u00fcr den Application Server" },
			// LOCALIZE THIS VALUE
			{ "COMPONENT_HDR", "Komponente" },
			// LOCALIZE THIS VALUE
			{ "DATASOURCE_HDR", "Datenquelle" },
			// LOCALIZE THIS VALUE
			{ "SCHEMA_HDR", "Schema" },
			// LOCALIZE THIS VALUE
			{ "TRACE_SUMMARY_HEADER", "Zusammenfassung" },
			// LOCALIZE THIS VALUE
			{ "TRACE_SERVER_RESP_BYCOMP_HEADER", "Server-\u00dcberblick" },
			// LOCALIZE THIS VALUE
			{ "DETAILS_HDR", "Details" },
			// LOCALIZE THIS VALUE
			{ "RESP_TIME_OVERVIEW_HDR", "Transaktions\u00fcberblick" },
			// LOCALIZE THIS VALUE
			{ "PLAYBACK_RESULTS_HDR", "Wiedergabe-Ergebnisse: {0}" },
			// LOCALIZE THIS VALUE
			{ "INV_PATH_DET_HDR", "Details zu Aufrufpfad" },
			// LOCALIZE THIS VALUE
			{ "COMP_TYPE_HDR", "Komponententyp" },
			// LOCALIZE THIS VALUE
			{ "COMP_TYPE_HDR_E2E", "Typ" },
			// LOCALIZE THIS VALUE
			{ "COMP_NAME_HDR", "Name" },
			// LOCALIZE THIS VALUE
			{ "SERVLET_COMP_TYPE", "Servlet" },
			// LOCALIZE THIS VALUE
			{ "JSP_COMP_TYPE", "JSP" },
			// LOCALIZE THIS VALUE
			{ "EJB_METHOD_COMP_TYPE", "EJB-Methode" },
			// LOCALIZE THIS VALUE
			{ "SQL_COMP_TYPE", "SQL" },
			// LOCALIZE THIS VALUE
			{ "JDBC_DRIVER_COMP_TYPE", "JDBC-Treiber" },
			// LOCALIZE THIS VALUE
			{ "JDBC_CONN_COMP_TYPE", "Datenbankanmeldung" },
			// LOCALIZE THIS VALUE
			{ "SERVLET_COMP_PLURAL", "Servlets" },
			// LOCALIZE THIS VALUE
			{ "JSP_COMP_PLURAL", "JSPs" },
			// LOCALIZE THIS VALUE
			{ "EJB_COMP_PLURAL", "EJB-Methoden" },
			// LOCALIZE THIS VALUE
			{ "JDBC_COMP_PLURAL", "Datenbank" },
			// LOCALIZE THIS VALUE
			{ "JDBC_CONN_COMP_PLURAL", "Datenbankanmeldungen" },
			// LOCALIZE THIS VALUE
			{ "JDBC_DATASOURCE_COMP_TYPE", "JDBC-Datenquelle" },
			// LOCALIZE THIS VALUE
			{ "URL_JDBC_SQL_BREADCRUMB", "JDBC/SQL f\u00fcr URL" },
			// LOCALIZE THIS VALUE
			{ "URL_EJB_BREADCRUMB", "EJB-Methoden f\u00fcr URL" },
			// LOCALIZE THIS VALUE
			{ "URL_SVLTJSP_BREADCRUMB", "Servlet/JSPs f\u00fcr URL" },
			// LOCALIZE THIS VALUE
			{
					"INVOC_PATH_TIP",
					"Ein Aufrufpfad ist eine eindeutige Folge von Server-Komponenten, die ausgef\u00fchrt werden, um eine Anforderung zu erf\u00fcllen. In der Tabelle werden die einzelnen Aufrufpfade aufgef\u00fchrt, in denen die Server-Komponente enthalten ist." },
			// LOCALIZE THIS VALUE
			{
					"INVOC_PATH_BASE",
					"Ein Aufrufpfad ist eine eindeutige Folge von Server-Komponenten, die ausgef\u00fchrt werden, um eine Anforderung zu erf\u00fcllen. " },

			// LOCALIZE THIS VALUE
			{
					"INVOC_PATH_APP_SVLTJSP",
					"In der Tabelle werden die eindeutigen Aufrufpfade im Zusammenhang mit Servlet/JSP aufgef\u00fchrt." },
			// LOCALIZE THIS VALUE
			{
					"INVOC_PATH_APP_EJB",
					"In der Tabelle werden die eindeutigen Aufrufpfade im Zusammenhang mit der EJB-Methode aufgef\u00fchrt." },
			// LOCALIZE THIS VALUE
			{
					"INVOC_PATH_APP_JDBC",
					"In der Tabelle werden die eindeutigen Aufrufpfade im Zusammenhang mit der SQL-Anweisung aufgef\u00fchrt." },
			// LOCALIZE THIS VALUE
			{
					"INVOC_PATH_BOLD_JDBC",
					"In der Tabelle Aufrufpfad wird der direkte Pfad zu der ausgew\u00e4hlten SQL-Anweisung aufgef\u00fchrt, die in Fettschrift angezeigt wird." },
			// LOCALIZE THIS VALUE
			{
					"INVOC_PATH_BOLD_EJB",
					"In der Tabelle Aufrufpfad wird der direkte Pfad zu der ausgew\u00e4hlten EJB-Methode aufgef\u00fchrt, die in Fettschrift angezeigt wird." },
			// LOCALIZE THIS VALUE
			{
					"INVOC_PATH_BOLD_SVLTJSP",
					"In der Tabelle Aufrufpfad wird der direkte Pfad zu dem ausgew\u00e4hlten Servlet/JSP aufgef\u00fchrt, das in Fettschrift angezeigt wird." },
			// LOCALIZE THIS VALUE
			{
					"INVOC_OTHER_EXPLANATION",
					"Die anderen Zeilen enthalten aggregierte Statistiken f\u00fcr die Komponenten, die im Rahmen der URL-Anforderung ausgef\u00fchrt wurden, jedoch nicht in diesem direkten Pfad enthalten waren." },
			// LOCALIZE THIS VALUE
			{
					"SERVER_TIME_TIP",
					"Serverdaten wurden f\u00fcr die Anforderungen erfasst, die in der Tabelle unten aufgef\u00fchrt werden. Andere wiedergegebene URLs haben m\u00f6glicherweise keine Serverdaten generiert, oder es wurden keine Zugangsdaten bereitgestellt, um deren Serverdaten zu erfassen." },
			// LOCALIZE THIS VALUE
			{
					"INVALID_CREDENTIALS_MSG",
					"Die folgenden Zugangsdaten sind ung\u00fcltig. Geben Sie g\u00fcltige Administratorzugangsdaten f\u00fcr den Applikationsserver an, um die Trace-Daten abzurufen." },
			// LOCALIZE THIS VALUE
			{ "MANAGE_COMPONENTS", "Komponenten verwalten" },
			// LOCALIZE THIS VALUE
			{ "AVG_COMPONENT", "Ausschlie\u00dflich f\u00fcr Aufruf" },
			// LOCALIZE THIS VALUE
			{ "AVG_SUBCOMPONENT", "In Callouts" },
			// LOCALIZE THIS VALUE
			{
					"NO_J2EE_CONTAINERS",
					"J2EE- und Datenbank-Performance-Daten werden \u00fcber J2EE Container (OC4J) erfasst. F\u00fcr diese Web-Anwendung wurden keine OC4J-Komponenten konfiguriert." },
			// LOCALIZE THIS VALUE
			{
					"NO_J2EE_DATA",
					"J2EE- und Datenbank-Performance-Daten werden \u00fcber J2EE Container (OC4J) erfasst. M\u00f6glicherweise sind keine Daten verf\u00fcgbar, wenn das OC4J Logging nicht aktiviert wurde oder wenn die Erfassung der J2EE- und Datenbank-Performance-Daten aus OC4J-Logs nicht aktiviert wurde." },
			// LOCALIZE THIS VALUE
			{ "NO_SERVERSIDE_DATA", "J2EE- und Datenbank-Performance-Daten sind nicht verf\u00fcgbar" },
			// LOCALIZE THIS VALUE
			{ "COMPONENT_AVAILABILITY", "Komponentenverf\u00fcgbarkeit" },
			// LOCALIZE THIS VALUE
			{ "COMPONENT_SUMMARY", "Komponentenzusammenfassung" },
			// LOCALIZE THIS VALUE
			{ "NO_COMPONENTS", "Keine Komponenten" },
			// LOCALIZE THIS VALUE
			{ "COMPONENT_NAME", "Name" },
			// LOCALIZE THIS VALUE
			{ "CURRENT_STATUS", "Status" },
			// LOCALIZE THIS VALUE
			{ "AVAILABILITY_PCT", "Verf\u00fcgbarkeit (%)" },
			// LOCALIZE THIS VALUE
			{ "ALERTS", "Alerts" },
			// LOCALIZE THIS VALUE
			{ "TYPE", "Typ" },
			// LOCALIZE THIS VALUE
			{ "EDIT_WEBAPP_COMPONENTS",
					"Komponentenliste bearbeiten" },
			// LOCALIZE THIS VALUE
			{ "COMP_PERF_AND_AVAIL",
					"Komponenten-Performance und -Verf\u00fcgbarkeit" },
			// LOCALIZE THIS VALUE
			{ "SHOW_PERF_FOR_TYPE", "Komponententyp" },
			// LOCALIZE THIS VALUE
			{ "ON_HOST", "Auf Host" },
			// LOCALIZE THIS VALUE
			{ "CURRENT_PERFORMANCE", "Aktuelle Performance" },
			// LOCALIZE THIS VALUE
			{ "CORRELATE_PERF", "Performance korrelieren" },
			// LOCALIZE THIS VALUE
			{
					"CORRELATE_TIP",
					"Verwenden Sie diese Seite, um zus\u00e4tzliche Diagramme zur Korrelation der Performance der Web-Anwendung mit den ausgew\u00e4hlten Metrikdaten anzuzeigen. W\u00e4hlen Sie die Metriken zur Korrelation auf der linken Seite, und klicken Sie auf die Schaltfl\u00e4che Korrelieren. {0}" },
			// LOCALIZE THIS VALUE
			{
					"SELECT_METRICS_TIP_RASTER",
					"Sie k\u00f6nnen einen bestimmten Zeitpunkt in allen Diagrammen markieren, indem Sie auf die gew\u00fcnschte Stelle \u00fcber dem Diagramm klicken, um den Zeitzeiger zu verschieben." },
			// LOCALIZE THIS VALUE
			{
					"SELECT_METRICS_TIP_SVG",
					"Sie k\u00f6nnen einen bestimmten Zeitpunkt in allen Diagrammen markieren, indem Sie den markierten Bereich an die gew\u00fcnschte Stelle ziehen. " },
			// LOCALIZE THIS VALUE
			{ "COMMON_METRICS", "Allgemeine Metriken" },
			// LOCALIZE THIS VALUE
			{ "COMPONENT_SUMMARY_METRICS", "Zusammenfassende Metriken" },
			// LOCALIZE THIS VALUE
			{ "ALL_METRICS", "Alle Metriken" },
			// LOCALIZE THIS VALUE
			{ "SHOW", "Anzeigen" },
			// LOCALIZE THIS VALUE
			{ "CORRELATE", "Korrelieren" },
			// LOCALIZE THIS VALUE
			{ "VIEW_DATA", "Daten anzeigen" },
			// LOCALIZE THIS VALUE
			{ "CURRENT", "Aktuell" },
			// LOCALIZE THIS VALUE
			{ "LAST_24_HOURS", "Letzte 24 Stunden" },
			// LOCALIZE THIS VALUE
			{ "LAST_7_DAYS", "Letzte 7 Tage" },
			// LOCALIZE THIS VALUE
			{ "LAST_31_DAYS", "Letzte 31 Tage" },
			// LOCALIZE THIS VALUE
			{ "URL", "URL" },
			// LOCALIZE THIS VALUE
			{ "FORM_URL", "Forms-Aktion" },
			// LOCALIZE THIS VALUE
			{ "APPLICATION", "Anwendung" },
			// LOCALIZE THIS VALUE
			{ "INVOCATION_CONTEXT", "Aufrufpfad" },
			// LOCALIZE THIS VALUE
			{ "CALL_RANK", "Aufruf-Rangfolge" },
			// LOCALIZE THIS VALUE
			{ "PERF_ANALYSIS_LINKS", "Performance-Analyse-Links" },
			// LOCALIZE THIS VALUE
			{ "PROCESSING_TIME_BREAKDOWN", "Aufgliederung von Verarbeitungszeit" },
			// LOCALIZE THIS VALUE
			{ "PROCESSING_TIME_BREAKDOWN_WITH_TIME",
					"Aufgliederung von Verarbeitungszeit ({0})" },
			// LOCALIZE THIS VALUE
			{ "PROCESSING_BREAKDOWN", "Aufgliederung von Verarbeitung" },
			// LOCALIZE THIS VALUE
			{ "ADVICE", "Empfehlung" },
			// LOCALIZE THIS VALUE
			{ "INVOCATION_PATHS", "Aufrufpfade" },
			// LOCALIZE THIS VALUE
			{ "INVOCATION_PATHS_DTLS", "Details zu Aufrufpfad" },
			// LOCALIZE THIS VALUE
			{ "NO_INVOCATIONS", "Keine Aufrufe" },
			// LOCALIZE THIS VALUE
			{ "CALLS_MADE", "Vorgenommene Aufrufe" },
			// LOCALIZE THIS VALUE
			{ "NO_CALLS_MADE", "Keine Aufrufe aus diesem Element vorgenommen" },
			// LOCALIZE THIS VALUE
			{ "END_USER_PERFORMANCE", "Endbenutzer-Antwortzeit" },
			// LOCALIZE THIS VALUE
			{
					"END_USER_DESC",
					"Die Endbenutzer-Antwortzeit ist ein Ma\u00df f\u00fcr die Seiten-Performance aus Sicht des Endbenutzers, einschlie\u00dflich der gesamten Ladezeit f\u00fcr Seiten aus dem Client-Browser \u00fcber den Web-Server." },
			// LOCALIZE THIS VALUE
			{ "END_USER_RESPONSE_TIME_DETAILS",
					"Details zu Antwortzeit von Endbenutzer-Anwendung" },
			// LOCALIZE THIS VALUE
			{ "NO_END_USER_DATA", "Keine Daten f\u00fcr Endbenutzer-Antwortzeit" },
			// LOCALIZE THIS VALUE
			{ "NO_AXIS_REQUESTED", "Keine Achse angefordert" },
			// LOCALIZE THIS VALUE
			{ "END_USER_VIEWS", "Detail-Ansichten" },
			// LOCALIZE THIS VALUE
			{ "SLOWEST_URLS", "Langsamste Seiten (Alle)" },
			// LOCALIZE THIS VALUE
			{ "SLOWEST_DOMAINS", "Langsamste Domains" },
			// LOCALIZE THIS VALUE
			{ "SLOWEST_REGIONS", "Langsamste Regionen" },
			// LOCALIZE THIS VALUE
			{ "SLOWEST_VISITORS", "Langsamste Besucher (IP)" },
			// LOCALIZE THIS VALUE
			{ "SLOWEST_WEBSERVERS", "Langsamste Web-Server" },
			// LOCALIZE THIS VALUE
			{ "SERVER_SIDE_PERF",
					"J2EE- und Datenbank-Performance" },
			// LOCALIZE THIS VALUE
			{
					"SERVER_SIDE_DESC",
					"J2EE- und Datenbank-Performance ist ein Ma\u00df f\u00fcr die Zeit, die zur Vorbereitung des Inhalts der Web-Anwendung in dem J2EE Container und der Datenbank-Layer ben\u00f6tigt wurde, einschlie\u00dflich der gesamten Zeit, die im Application Server und Backend-Datenquellen verbracht wurde." },
			// LOCALIZE THIS VALUE
			{
					"SERVER_SIDE_DESC_TEN",
					"In der Tabelle werden die zehn langsamsten Anforderungen mit einer Aufgliederung der Server-Ebenen dargestellt. Die Aufgliederung kann nicht berechnet werden, wenn nicht gen\u00fcgend Daten aus allen Ebenen verf\u00fcgbar sind." },
			// LOCALIZE THIS VALUE
			{
					"SERVER_SIDE_DESC_ALL",
					"In der Tabelle werden die langsamsten Anforderungen mit einer Aufgliederung der Server-Ebenen dargestellt. Die Aufgliederung kann nicht berechnet werden, wenn nicht gen\u00fcgend Daten aus allen Ebenen verf\u00fcgbar sind." },
			// LOCALIZE THIS VALUE
			{
					"SERVER_SIDE_DETAILS",
					"Anwendungs- und Datenbank-Performance ist ein Ma\u00df f\u00fcr die Zeit, die zur Vorbereitung des Inhalts der Web-Anwendung in dem J2EE Container und der Datenbank-Layer ben\u00f6tigt wurde, einschlie\u00dflich der gesamten Zeit, die im Application Server und Backend-Datenquellen verbracht wurde." },
			// LOCALIZE THIS VALUE
			{ "SLOWEST_SERVER_URLS", "Langsamste Anforderungen" },
			// LOCALIZE THIS VALUE
			{ "NO_SERVER_SIDE_DATA", "Keine OC4J Performance-Daten" },
			// LOCALIZE THIS VALUE
			{ "OC4J_RELATED_LINKS", "OC4J-bezogene Links" },
			// LOCALIZE THIS VALUE
			{ "TOP_OC4J_SERVLETS", "Servlet Performance" },
			// LOCALIZE THIS VALUE
			{ "TOP_OC4J_JSPS", "JSP Performance" },
			// LOCALIZE THIS VALUE
			{ "TOP_OC4J_EJBS", "Performance von EJB-Methode " },
			// LOCALIZE THIS VALUE
			{ "OC4J_PERFORMANCE", "OC4J Performance" },
			// LOCALIZE THIS VALUE
			{ "PROCESSING_TIME_AND_LOAD", "Verarbeitungszeit und Belastung ({0})" },
			// LOCALIZE THIS VALUE
			{
					"PROCESSING_DESC",
					"Jeder Datenpunkt stellt die durchschnittliche Zeit pro Anforderungstreffer (in Millisekunden) f\u00fcr diese Stunde dar." },
			// LOCALIZE THIS VALUE
			{ "NO_URL_HISTORY_LONG",
					"Keine Historie f\u00fcr diesen URL f\u00fcr den ausgew\u00e4hlten Zeitraum verf\u00fcgbar." },
			// LOCALIZE THIS VALUE
			{ "NO_URL_HISTORY_SHORT", "Keine URL-Historie" },
			// LOCALIZE THIS VALUE
			{
					"PROCESSING_TIME_DESC",
					"Aufgliederung der Verarbeitungszeit f\u00fcr Anforderungen nach J2EE und Datenbank. Die Werte entsprechen dem Durchschnittswert pro Anforderungstreffer (in Millisekunden) f\u00fcr die letzten 24 Stunden." },
			// LOCALIZE THIS VALUE
			{
					"COMPONENT_PROCESSING_TIME_DESC",
					"Aufgliederung der {0} Verarbeitungszeit. Die Werte entsprechen dem Durchschnittswert pro Anforderungstreffer f\u00fcr die letzten 24 Stunden." },
			// LOCALIZE THIS VALUE
			{ "AVG_DISPATCH_TIME", "Dispatch Overhead (ms)" },
			// LOCALIZE THIS VALUE
			{ "URL_HITS", "Gesamte Treffer" },
			// LOCALIZE THIS VALUE
			{ "AVG_SERVLET_INVOCATIONS", "Servlet-Aufrufe" },
			// LOCALIZE THIS VALUE
			{ "AVG_JSP_INVOCATIONS", "JSP-Aufrufe" },
			// LOCALIZE THIS VALUE
			{ "AVG_EJB_INVOCATIONS", "Aufrufe von EJB-Methoden" },
			// LOCALIZE THIS VALUE
			{
					"CLICK_SLICE_TIP",
					"Klicken Sie auf das Kreissegment oder den Wert, um Details anzuzeigen." },
			// LOCALIZE THIS VALUE
			{ "AVG_OTHER_TIME", "Andere Zeit" },
			// LOCALIZE THIS VALUE
			{ "SHOW_PERFORMANCE_OF", "Komponente anzeigen" },
			// LOCALIZE THIS VALUE
			{ "PERF_DETAILS_LINKS", "Links zu Performance-Details" },
			// LOCALIZE THIS VALUE
			{ "CORRELATE_PERF_LINK", "Performance korrelieren" },
			// LOCALIZE THIS VALUE
			{ "VIEW_CALL_STACK", "Verarbeitungs-Aufruf-Stack" },
			// LOCALIZE THIS VALUE
			{ "END_USER_LINKS", "Endbenutzer-URL-Links" },
			// LOCALIZE THIS VALUE
			{ "VIEW_END_USER_URL_PERF",
					"Endbenutzer-URL-Antwortzeit anzeigen" },
			// LOCALIZE THIS VALUE
			{ "ADD_TO_WATCHLIST_LINK", "Zu \u00dcberwachungsliste hinzuf\u00fcgen" },
			// LOCALIZE THIS VALUE
			{ "DATA_SOURCE", "Datenquelle" },
			// LOCALIZE THIS VALUE
			{ "SCHEMA", "Schema" },
			// LOCALIZE THIS VALUE
			{ "SQL_STATEMENT_TIME", "Verarbeitungszeit von SQL-Anweisung" },
			// LOCALIZE THIS VALUE
			{ "AVG_TIME_PER_REQUEST", "Durchschnittliche Zeit pro Treffer (ms)" },
			// LOCALIZE THIS VALUE
			{ "EXEC_PER_REQUEST", "Ausf\u00fchrungen pro Treffer" },
			// LOCALIZE THIS VALUE
			{ "FETCH_PER_REQUEST", "Fetches pro Treffer" },
			// LOCALIZE THIS VALUE
			{ "FULL_SQL_TEXT", "Vollst\u00e4ndiger SQL-Text" },
			// LOCALIZE THIS VALUE
			{ "SQL_STATEMENT_ANALYSIS", "Analyse SQL-Anweisung" },
			// LOCALIZE THIS VALUE
			{ "GROUP_BY", "Gruppieren nach" },
			// LOCALIZE THIS VALUE
			{ "LEGEND", "Legende" },
			// LOCALIZE THIS VALUE
			{ "NO_URL_WATCHLIST",
					"Keine \u00dcberwachungslisten-URLs definiert" },
			// LOCALIZE THIS VALUE
			{ "ORDER_BY", "Anzeigen nach" },
			// LOCALIZE THIS VALUE
			{ "CORRELATE_METRICS", "Metriken korrelieren" },
			// LOCALIZE THIS VALUE
			{ "HITS_TYPE", "Treffertyp" },
			// LOCALIZE THIS VALUE
			{ "MINIMUM", "Minimum" },
			// LOCALIZE THIS VALUE
			{ "MINIMUM_REQUEST_COUNT",
					"Mindestanzahl von {0} Anforderungen" },
			// LOCALIZE THIS VALUE
			{ "SLOWEST_REQUESTS_HEADER",
					"Langsamste Anforderungen nach {0} durchschnittlicher Zeit" },
			// LOCALIZE THIS VALUE
			{ "REMOVE", "Entfernen" },
			// LOCALIZE THIS VALUE
			{
					"MAX_LEGEND",
					"Ein oder mehrere Zieltypen haben mehr als 30 Ziele. In den nachfolgenden Diagrammen werden nur die ersten 30 Ziele verglichen." },
			// LOCALIZE THIS VALUE
			{ "COMPONENT_RESOURCE_UTIL",
					"Auslastung von Komponentenressourcen" },
			// LOCALIZE THIS VALUE
			{ "COMPONENT_RESP_AND_LOAD", "Komponentenantwort und -belastung" },
			// LOCALIZE THIS VALUE
			{ "WEB_APP_PERFORMANCE",
					"Performance der Web-Anwendung" },
			// LOCALIZE THIS VALUE
			{ "SUMMARY_METRICS", "{0} Zusammenfassungs-Metriken" },
			// LOCALIZE THIS VALUE
			{ "COMPONENT_TYPE_AVAILABILITY", "{0} - Verf\u00fcgbarkeit" },
			// LOCALIZE THIS VALUE
			{ "SPLIT_LINES", "Linien trennen..." },
			// LOCALIZE THIS VALUE
			{ "COMBINE_LINES", "Linien kombinieren..." },
			// LOCALIZE THIS VALUE
			{ "PAGE_PERFORMANCE", "Seiten-Performance" },
			// LOCALIZE THIS VALUE
			{ "SAMPLES", "Samples" },
			// LOCALIZE THIS VALUE
			{ "SERVER_SIDE_PERFORMANCE",
					"Anforderungsperformance" },
			// LOCALIZE THIS VALUE
			{ "CALL_STACK", "Aufruf-Stack" },
			// LOCALIZE THIS VALUE
			{ "ERR_LOADING_URLS",
					"Fehler beim Laden von OC4J URLs: {0}" },
			// LOCALIZE THIS VALUE
			{ "ERR_LOADING_WEBAPP",
					"Fehler beim Laden von Web-Anwendungsdefinition: {0}" },
			// LOCALIZE THIS VALUE
			{
					"ERR_LOADING_WEBAPP_COMP_MET",
					"Fehler beim Laden von aktuellen Metriken f\u00fcr Web-Anwendungskomponenten vom Typ {0}: {1}" },
			// LOCALIZE THIS VALUE
			{ "ERR_LOADING_ENDUSERURLS",
					"Fehler beim Laden von Daten f\u00fcr Seitenbereitstellungszeit f\u00fcr Endbenutzer: {0}" },
			// LOCALIZE THIS VALUE
			{ "ERR_LOADING_EUMDATA",
					"Fehler beim Laden der Daten zur \u00dcberwachung der Endbenutzer-Performance." },
			// LOCALIZE THIS VALUE
			{ "ERR_GETTING_TIMEZONEREGION",
					"Fehler beim Abrufen des Zeitzonenbereichs f\u00fcr die Web-Anwendung: {0}" },
			// LOCALIZE THIS VALUE
			{
					"NO_WEBAPP_COMP_OF_TYPE",
					"Es sind keine Ziele des angegebenen Typs vorhanden, bei denen es sich um Komponenten dieser Web-Anwendung handelt." },
			// LOCALIZE THIS VALUE
			{ "COMP_PERFORMANCE", "{0} Performance" },
			// LOCALIZE THIS VALUE
			{ "NO_KEY_METRICS",
					"Keine Performance-Metriken f\u00fcr Zieltyp angegeben: {0}" },
			// LOCALIZE THIS VALUE
			{ "ERR_LOADING_COMP_PERF",
					"Fehler beim Laden der Historie f\u00fcr die Performance der Web-Anwendungskomponente: {0}" },
			// LOCALIZE THIS VALUE
			{ "MEMBER_NAME", "Komponentenname" },
			// LOCALIZE THIS VALUE
			{ "CHART", "Diagramm" },
			// LOCALIZE THIS VALUE
			{ "ERR_LOADING_CHART",
					"Fehler beim Erstellen des Diagramms, {0}: " },
			// LOCALIZE THIS VALUE
			{ "CPU_USE", "CPU-Auslastung" },
			// LOCALIZE THIS VALUE
			{ "MEMORY_USE", "Speicherauslastung" },
			// LOCALIZE THIS VALUE
			{ "IO_USE", "IO-Auslastung" },
			// LOCALIZE THIS VALUE
			{ "RESPONSE_TIME_CAT", "Antwortzeit" },
			// LOCALIZE THIS VALUE
			{ "LOAD_CAT", "Laden" },
			// LOCALIZE THIS VALUE
			{ "SERVER_TIME", "Server-Zeit" },
			// LOCALIZE THIS VALUE
			{ "DATABASE_TIME", "Datenbankzeit" },
			// LOCALIZE THIS VALUE
			{ "TOTAL_TIME", "Gesamtzeit" },
			// LOCALIZE THIS VALUE
			{ "SERVER_TIME_SEC", "Server-Zeit (s)" },
			// LOCALIZE THIS VALUE
			{ "TOTAL_TIME_SEC", "Gesamtzeit (s)" },
			// LOCALIZE THIS VALUE
			{ "RESPONSE_TIME_DETAILS", "Antwortzeitdetails" },
			// LOCALIZE THIS VALUE
			{ "UNIT_SEC", "(s)" },
			// LOCALIZE THIS VALUE
			{ "ERR_LOADING_J2EE_URL_HIST",
					"Fehler beim Laden der OC4J URL-Performance-Historie: {0}" },
			// LOCALIZE THIS VALUE
			{ "ERR_LOADING_J2EE_URL_DETAILS",
					"Fehler beim Laden der OC4J URL-Verarbeitungs-Details: {0}" },
			// LOCALIZE THIS VALUE
			{ "CONNECTS_PER_REQUEST", "Verbindungen pro Treffer" },
			// LOCALIZE THIS VALUE
			{ "CONNECT_TIME_PER_REQUEST", "Verbindungsdauer pro Treffer (ms)" },
			// LOCALIZE THIS VALUE
			{ "SQL_EXEC_PER_REQUEST", "SQL-Ausf\u00fchrungen pro Treffer (ms)" },
			// LOCALIZE THIS VALUE
			{ "SQL_EXEC_TIME_PER_REQUEST",
					"SQL-Ausf\u00fchrungsdauer pro Treffer (ms)" },
			// LOCALIZE THIS VALUE
			{ "FETCHES_PER_REQUEST", "Fetches pro Treffer" },
			// LOCALIZE THIS VALUE
			{ "FETCH_TIME_PER_REQUEST", "Fetch-Dauer pro Treffer (ms)" },
			// LOCALIZE THIS VALUE
			{ "INVOCATIONS_PER_REQUEST", "Aufrufe pro Treffer" },
			// LOCALIZE THIS VALUE
			{ "EJB_TIME_PER_REQUEST", "EJB-Dauer pro Treffer (ms)" },
			// LOCALIZE THIS VALUE
			{ "TIME_PER_EJB", "Zeit pro EJB-Aufruf (ms)" },
			// LOCALIZE THIS VALUE
			{ "SQL_STATEMENT", "SQL-Anweisung" },
			// LOCALIZE THIS VALUE
			{ "UNKNOWN_COMP_TYPE", "Unbekannt" },
			// LOCALIZE THIS VALUE
			{ "EJB_BEST_PRACTICES", "EJB Beste L\u00f6sungen" },
			// LOCALIZE THIS VALUE
			{ "RANK_POSITION", "#{0} von {1} Komponenten" },
			// LOCALIZE THIS VALUE
			{ "LEADING_ELLIPSE", "...{0}" },
			// LOCALIZE THIS VALUE
			{ "CALL_RANK_POSITION", "#{0} von {1} Aufrufen" },
			// LOCALIZE THIS VALUE
			{ "UNKNOWN_ITEM", "Unbekannt: {0}" },
			// LOCALIZE THIS VALUE
			{ "SQL_MISSING", "(SQL-Text fehlt)" },
			// LOCALIZE THIS VALUE
			{ "ERR_LOADING_SQL_DETAILS",
					"Fehler beim Laden von SQL-Details: {0}" },
			// LOCALIZE THIS VALUE
			{
					"ALL_J2EE_URLS_PAGE_HEADER",
					"J2EE- und Datenbank-Performance von allen URLs" },
			// LOCALIZE THIS VALUE
			{ "ITEM_TIME", "{0} Zeit (ms)" },
			// LOCALIZE THIS VALUE
			{ "JDBC_COMP_TYPE", "JDBC" },
			// LOCALIZE THIS VALUE
			{ "ITEM_TIME_NOUNITS", "{0} Zeit" },
			// LOCALIZE THIS VALUE
			{ "UNIT_MS", " (ms)" },
			// LOCALIZE THIS VALUE
			{ "PROCESSING_DETAILS_HDR", "Verarbeitungs-Details f\u00fcr {0}" },
			// LOCALIZE THIS VALUE
			{ "URL_PROCESSING_CALL_STACK", "Verarbeitungs-Aufruf-Stack" },
			// LOCALIZE THIS VALUE
			{ "URL_PROCESSING_CALL_STACK_TRUNC", "Verarbeitungs-Aufruf-Stack" },
			// LOCALIZE THIS VALUE
			{ "REQUEST_PERCENT", "% von Anforderung" },
			// LOCALIZE THIS VALUE
			{ "AVG_EXCLUSIVE_TIME", "Ausschlie\u00dflich f\u00fcr Aufruf (ms)" },
			// LOCALIZE THIS VALUE
			{ "AVG_CALLOUT_TIME", "In Callouts (ms)" },
			// LOCALIZE THIS VALUE
			{
					"ERR_LOADING_SUMMARY_METRICS",
					"Fehler beim Laden von Zusammenfassungs-Metriken: {0}" },
			// LOCALIZE THIS VALUE
			{ "COMPONENT_PERF_CHART_TITLE",
					"{0} Verarbeitungszeit: {1}" },
			// LOCALIZE THIS VALUE
			{ "URL_SUBTITLE", "URL: {0}" },
			// LOCALIZE THIS VALUE
			{ "URL_COMPONENT", "URL-Komponente" },
			// LOCALIZE THIS VALUE
			{ "COMPONENT_TIME_PER_REQUEST", "{0} Zeit pro Treffer" },
			// LOCALIZE THIS VALUE
			{ "AVG_CALLOUT_PER_REQUEST", "Zeit in Callouts pro Treffer" },
			// LOCALIZE THIS VALUE
			{ "COMPONENT_PROCESSING_TIME", "{0} Verarbeitungszeit ({1})" },
			// LOCALIZE THIS VALUE
			{ "INVOCATION_DETAILS_HDR", "{0} Aufruf" },
			// LOCALIZE THIS VALUE
			{ "INVOCATION_DETAILS_HDR_ID", "{0} Aufruf: {1}" },
			// LOCALIZE THIS VALUE
			{ "AVG_INVOCATIONS_PER_REQUEST", "Aufrufe pro Treffer" },
			// LOCALIZE THIS VALUE
			{ "AVG_TOTAL_TIME_PER_REQUEST", "Verarbeitungszeit pro Treffer" },
			// LOCALIZE THIS VALUE
			{ "AVG_EXEC_TIME_PER_REQUEST", "SQL-Ausf\u00fchrungszeit pro Treffer" },
			// LOCALIZE THIS VALUE
			{ "AVG_FETCH_TIME_PER_REQUEST", "Fetch-Dauer pro Treffer" },
			// LOCALIZE THIS VALUE
			{ "AVG_OTHER_TIME_PER_REQUEST", "Andere Zeit pro Treffer" },
			// LOCALIZE THIS VALUE
			{
					"FULL_RANK_STRING",
					"{0}, {1}% von Verarbeitungszeit pro Treffer ({2} ms)" },
			// LOCALIZE THIS VALUE
			{ "ALL_INVOCATIONS_CHOICE", "Alle ({0}) " },
			// LOCALIZE THIS VALUE
			{ "AVG_INVOCATIONS", "Durchschnittliche Aufrufe" },
			// LOCALIZE THIS VALUE
			{ "CALL_TIME_BREAKDOWN", "Aufgliederung der Aufrufzeit" },
			// LOCALIZE THIS VALUE
			{ "PERCENT_UNIT", "%" },
			// LOCALIZE THIS VALUE
			{ "CALL_TIME", "Aufrufzeit" },
			// LOCALIZE THIS VALUE
			{ "CALL_TIME_MS", "Aufrufzeit (ms)" },
			// LOCALIZE THIS VALUE
			{
					"URL_RESPONSE_CHART_TITLE",
					"Zeit f\u00fcr Verarbeitung der Anforderung: {0}" },
			// LOCALIZE THIS VALUE
			{ "URL_MIDDLETIER_HDR",
					"URL-Performance in OC4J" },
			// LOCALIZE THIS VALUE
			{ "URL_MIDDLETIER_HDR_TRUNC",
					"URL-Performance in OC4J: {0}..." },
			// LOCALIZE THIS VALUE
			{ "ALL_CALL_TYPES", "Alle Aufruftypen" },
			// LOCALIZE THIS VALUE
			{ "INVOCATIONS_HDR", "{0} Aufrufe" },
			// LOCALIZE THIS VALUE
			{ "URL_COMP_PERF_HDR",
					"URL {0} Aufruf-Performance" },
			// LOCALIZE THIS VALUE
			{ "URL_ALLCOMP_PERF_HDR",
					"Performance aller J2EE- und Datenbankkomponenten" },
			// LOCALIZE THIS VALUE
			{ "SERVLET_INVOCATIONS_HDR", "Servlet Performance" },
			// LOCALIZE THIS VALUE
			{ "JSP_INVOCATIONS_HDR", "JSP Performance" },
			// LOCALIZE THIS VALUE
			{ "EJB_INVOCATIONS_HDR",
					"Performance von EJB-Methode " },
			// LOCALIZE THIS VALUE
			{ "JDBC_INVOCATIONS_HDR",
					"Datenbank-Performance" },
			// LOCALIZE THIS VALUE
			{ "URL_PERFORMANCE_DETAILS", "Details URL-Performance in OC4J" },
			// LOCALIZE THIS VALUE
			{ "JSP_TIME_PER_REQUEST", "JSP-Zeit pro Treffer (ms)" },
			// LOCALIZE THIS VALUE
			{ "SERVLET_TIME_PER_REQUEST", "Servlet-Zeit pro Treffer (ms)" },
			// LOCALIZE THIS VALUE
			{ "TIME_PER_JSP", "Zeit pro JSP-Aufruf (ms)" },
			// LOCALIZE THIS VALUE
			{ "TIME_PER_SERVLET", "Zeit pro Servlet-Aufruf (ms)" },
			// LOCALIZE THIS VALUE
			{ "HIGHLIGHT_TIME", "Zeit markieren" },
			// LOCALIZE THIS VALUE
			{ "ERR_MISSING_PROPS",
					"Ein oder mehrere Seiteneigenschaften fehlen" },
			// LOCALIZE THIS VALUE
			{ "OC4J_TARGET", "OC4J-Ziel" },
			// LOCALIZE THIS VALUE
			{ "ALL", "Alle" },
			// LOCALIZE THIS VALUE
			{ "TOP_JSPS_BY", "JSP Performance" },
			// LOCALIZE THIS VALUE
			{ "TOP_SERVLETS_BY", "Servlet Performance" },
			// LOCALIZE THIS VALUE
			{ "UNEXP_INT_ERR", "Unerwarteter interner Fehler" },
			// LOCALIZE THIS VALUE
			{ "END_USER_DATA_UNAVAILABLE",
					"Daten zu Endbenutzer-Antwortzeit sind nicht verf\u00fcgbar" },
			// LOCALIZE THIS VALUE
			{
					"PROCESSING_DESC_DAY",
					"Jeder dargestellte Datenpunkt stellt den Durchschnittswert pro Anforderung-Treffer (in Millisekunden) f\u00fcr diesen Tag dar." },
			// LOCALIZE THIS VALUE
			{
					"PROCESSING_TIME_DESC_DAY",
					"Aufgliederung der Verarbeitungszeit f\u00fcr Anforderungen nach J2EE und Datenbank. Die Werte entsprechen den Durchschnittswerten pro Anforderungstreffer (in Millisekunden) f\u00fcr die letzten {0} Tage." },
			// LOCALIZE THIS VALUE
			{
					"COMPONENT_PROCESSING_TIME_DESC_DAY",
					"Aufgliederung der {0} Verarbeitungszeit. Die Werte entsprechen den Durchschnittswerten pro Anforderungstreffer (in Millisekunden) f\u00fcr die letzten {1} Tage." },
			// LOCALIZE THIS VALUE
			{ "AVERAGE_SERVER_TIME", "Durchschnittliche Server-Zeit (s)" },
			// LOCALIZE THIS VALUE
			{ "AVERAGE_OTHER_SERVER_TIME",
					"Durchschnittliche andere Server-Zeit (s)" },
			// LOCALIZE THIS VALUE
			{ "AVERAGE_DATABASE_TIME",
					"Durchschnittliche Datenbank-Server-Zeit (s)" },
			// LOCALIZE THIS VALUE
			{ "AVG_NONSERVER_TIME",
					"Durchschnittliche Nicht-Server-Zeit (s)" },
			// LOCALIZE THIS VALUE
			{
					"END_USER_NOT_CONFIGURED",
					"Die Erfassung von Daten f\u00fcr die Endbenutzer-Antwortzeit ist nicht konfiguriert. F\u00fchren Sie die unten aufgef\u00fchrten Schritte aus, um die Erfassung dieser Daten zu aktivieren." },
			// LOCALIZE THIS VALUE
			{
					"ENABLE_WEBCACHE_LOGGING",
					"\u00dcberwachung der Endbenutzer-Performance aktivieren. Dazu klicken Sie auf den Link Konfigurieren." },
			// LOCALIZE THIS VALUE
			{
					"ENABLE_ENDUSER_COLLECTION",
					"Aktivieren der Erfassung von Endbenutzer-Antwortzeitdaten. Dazu w\u00e4hlen Sie das Kontrollk\u00e4stchen \"{0}\" und geben ein Erfassungsintervall an." },
			// LOCALIZE THIS VALUE
			{
					"NO_WEBCACHE_MEMBERS",
					"Endbenutzer-Antwortzeitdaten werden \u00fcber Web-Server erfasst. F\u00fcr diese Web-Anwendung wurden keine Web-Server-Komponenten konfiguriert." },
			// LOCALIZE THIS VALUE
			{
					"NO_WEBCACHE_DATA",
					"Endbenutzer-Antwortzeitdaten werden \u00fcber Web Cache erfasst. Daten sind m\u00f6glicherweise nicht verf\u00fcgbar, wenn das Web Cache-Logging oder die Erfassung von Endbenutzerdaten aus Web Cache Logs nicht aktiviert wurde." },
			// LOCALIZE THIS VALUE
			{
					"WEBCACHE_CONFIG_STEPS",
					"Um einen Web-Server korrekt f\u00fcr eine Web-Anwendung zu konfigurieren, m\u00fcssen Sie folgende Schritte ausf\u00fchren:" },

			// LOCALIZE THIS VALUE
			{
					"OC4J_CONFIG_STEPS",
					"Performance-Daten der Web-Anwendungs-Middle Tier werden in Oracle Application Server OC4Js erfasst. F\u00fchren Sie die folgenden Schritte aus, um die OC4Js der Web-Anwendung zu konfigurieren.  Die Member OC4Js eines OC4J Clusters m\u00fcssen unabh\u00e4ngig konfiguriert werden und werden einzeln auf dieser Seite aufgef\u00fchrt. " },
			// LOCALIZE THIS VALUE
			{
					"WEBCACHE_CONFIG_TIP",
					"Das Hinzuf\u00fcgen/Entfernen von Web-Servern und Logging-\u00c4nderungen werden sofort wirksam. \u00c4nderungen an der Erfassung oder dem Intervall werden erst wirksam, wenn Sie auf die Schaltfl\u00e4che Anwenden klicken." },
			// LOCALIZE THIS VALUE
			{
					"WEBSERVER_SYSTEM_CONFIG_TIP",
					"Klicken Sie auf den Link Systemkonfiguration, um eine Web-Server-Komponente hinzuzuf\u00fcgen oder zu entfernen." },
			// LOCALIZE THIS VALUE
			{
					"WEBSERVER_INSTRUMENT_TIP",
					"Nachdem Sie den Web-Server konfiguriert haben, stellen Sie sicher, dass das Tag <SCRIPT  SRC=\"/oracle_smp_chronos/oracle_smp_chronos.js\"></SCRIPT> an den HTML-Inhalt angeh\u00e4ngt wurde, der von diesem Web-Server wiedergegeben wird." },
			// LOCALIZE THIS VALUE
			{
					"OC4J_CONFIG_TIP",
					"Das Hinzuf\u00fcgen/Entfernen von OC4Js und Logging-\u00c4nderungen werden sofort wirksam. \u00c4nderungen an der Erfassung oder dem Intervall werden erst wirksam, wenn Sie auf die Schaltfl\u00e4che OK klicken." },

			// LOCALIZE THIS VALUE
			{
					"OC4J_SYSTEM_CONFIG_TIP",
					"Klicken Sie auf den Link Systemkonfiguration, um eine OC4J-Komponente hinzuzuf\u00fcgen oder zu entfernen." },
			// LOCALIZE THIS VALUE
			{
					"OC4J_1013_CONFIG_TIP",
					"Das Feature \"Logging aktivieren\" ist f\u00fcr 10.1.3 OC4Js momentan nicht verf\u00fcgbar. In den Release-Hinweisen wird beschrieben, wie das Logging f\u00fcr diese OC4Js aktiviert wird. " }, // LOCALIZE
																			// THIS
																			// VALUE
			{
					"ADD_WEBCACHE_COMPONENTS",
					"Identifizieren und f\u00fcgen Sie die Web-Server-Komponenten hinzu, die von der Web-Anwendung ben\u00f6tigt werden. Dazu klicken Sie auf den Link \"{0}\"." },
			// LOCALIZE THIS VALUE
			{
					"MIDDLE_TIER_NOT_CONFIGURED",
					"Erfassung von J2EE- und Datenbank-Performance-Daten ist nicht konfiguriert. F\u00fchren Sie die unten aufgef\u00fchrten Schritte aus, um die Erfassung dieser Daten zu aktivieren." },
			// LOCALIZE THIS VALUE
			{
					"ENABLE_J2EE_LOGGING",
					"OC4J-Protokollierung aktivieren - Starten Sie die Erfassung und Protokollierung der J2EE- und Datenbank-Performance-Daten in den OC4Js. Die Schaltfl\u00e4che \"{0}\" f\u00fchrt Sie zu der Seite Tracing-Konfiguration von Application Server Control des ausgew\u00e4hlten OC4J-Ziels." },
			// LOCALIZE THIS VALUE
			{
					"ENABLE_E2E_COLLECTION",
					"Verarbeitung der OC4J Performance-Daten aktivieren - Aktivieren Sie die Erfassung von J2EE- und Datenbank-Performance-Daten in Enterprise Manager. W\u00e4hlen Sie das Kontrollk\u00e4stchen \"{0}\", und legen Sie ein Erfassungsintervall fest." },
			// LOCALIZE THIS VALUE
			{
					"ADD_J2EE_COMPONENTS",
					"OC4J-Komponenten hinzuf\u00fcgen - Identifizieren Sie die OC4Js, die von der Web-Anwendung benutzt werden, und markieren Sie sie als Schl\u00fcsselkomponenten. Dazu klicken Sie auf den Link \"{0}\"." },
			// LOCALIZE THIS VALUE
			{ "IAS_BEST_PRACTICES_TITLE",
					"Oracle 9iAS: Beste L\u00f6sungen" },
			// LOCALIZE THIS VALUE
			{
					"JDBC_ADVICE_PARA1",
					"Um die Sperre von Ressourcen w\u00e4hrend l\u00e4ngerer Zeit zu minimieren, die Wiederverwendung von Verbindungen aus dem Connection Cache jedoch zu erm\u00f6glichen, sollten Sie die optimale Strategie f\u00fcr den Abruf und die Freigabe von Verbindungen wie folgt verwenden:" },
			// LOCALIZE THIS VALUE
			{
					"JDBC_ADVICE_PARA2",
					"1. Viele Clients, wenig Verbindungen - \u00d6ffnen und beenden Sie eine Verbindung in derselben Methode, die die Verbindung benutzen muss. Um sicherzustellen, dass Verbindungen an den Pool zur\u00fcckgegeben werden, sollten alle Aufrufe dieser Methode innerhalb von Try-Catch-, Try-Finally- oder Try-Catch-Finally-Bl\u00f6cken erfolgen. Diese Strategie eignet sich besonders dann, wenn eine gro\u00dfe Anzahl von Clients wenige Verbindungen gemeinsam benutzen, wobei der Overhead, der mit dem Aufbau und Beenden jeder Verbindung verbunden ist, in Kauf genommen wird. " },

			// LOCALIZE THIS VALUE
			{
					"JDBC_ADVICE_PARA3",
					"2. Privater Client-Pool - Nutzen Sie die G\u00fcltigkeitsdauer von Bean-Managed Peristence (BMP). Bauen Sie eine Verbindung mit setEntityContext() auf, und geben Sie die Verbindung in unsetEntityContext() frei. Machen Sie die Verbindung allen Methoden verf\u00fcgbar, indem Sie sie als Member-Instanz deklarieren." },
			// LOCALIZE THIS VALUE
			{
					"JDBC_ADVICE_PARA4",
					"3. Kombinierte Strategie - Sie k\u00f6nnen die BMP-G\u00fcltigkeitsdauer weiter nutzen und eine Strategie implementieren, die beiden obigen L\u00f6sungen kombiniert." },
			// LOCALIZE THIS VALUE
			{
					"SERVLET_ADVICE_PARA1",
					"Verwenden Sie die Methode init() eines Servlets, um aufw\u00e4ndige einmalige Initialisierungsvorg\u00e4nge auszuf\u00fchren. Beispiele umfassen:" },

			// LOCALIZE THIS VALUE
			{ "SERVLET_ADVICE_PARA2", "1. Einrichten von Ressourcen-Pools" },
			// LOCALIZE THIS VALUE
			{
					"SERVLET_ADVICE_PARA3",
					"2. Abrufen von allgemeinen Daten aus einer Datenbank, die in der Middle Tier gecacht werden k\u00f6nnen, um die Warmup-Zeit zu reduzieren." },
			// LOCALIZE THIS VALUE
			{
					"SERVLET_ADVICE_PARA4",
					"Mit der destroy()-Methode k\u00f6nnen Vorg\u00e4nge ausgef\u00fchrt werden, die Ressourcen freigeben, die in der init()-Methode angefordert wurden." },
			// LOCALIZE THIS VALUE
			{
					"JSP_ADVICE_PARA1",
					"Es wird empfohlen, Pr\u00e4sentationsauszeichnungen, wie z.B. HTML, von Java-Code zu trennen, um eine bessere Performance der Anwendung zu erhalten. Hier einige Tipps:" },
			// LOCALIZE THIS VALUE
			{
					"JSP_ADVICE_PARA2",
					"1. Verwenden Sie JavaBeans f\u00fcr die Business-Logik und JSPs nur f\u00fcr die Anzeige. So sollten JSPs in erster Linie nur Logik f\u00fcr die Generierung von HTML (oder andere Pr\u00e4sentationsauszeichnungen) enthalten." },

			// LOCALIZE THIS VALUE
			{
					"JSP_ADVICE_PARA3",
					"2. Verwenden Sie gegebenenfalls Stylesheets, um die HTML-Aspekte noch besser abzutrennen, die ein Benutzer besser kontrollieren kann." },
			// LOCALIZE THIS VALUE
			{
					"JSP_ADVICE_PARA4",
					"3. JSPs, die umfangreiche statische Inhalte umfassen, einschlie\u00dflich gro\u00dfen Mengen von HTML-Code, der sich zur Laufzeit nicht \u00e4ndert. Dies kann eine langsame \u00dcbersetzung und Ausf\u00fchrung zur Folge haben. Verwenden Sie dynamische Includes, oder noch besser aktivieren Sie den Parameter zur externen Ressourcen-Konfiguration, um den statischen HTML in eine Java-Resource-Datei zu setzen." },

			// LOCALIZE THIS VALUE
			{
					"EJB_ADVICE_PARA1",
					"EJBs k\u00f6nnen lokal oder remote sein. Wenn Aufrufe eines EJBs aus demselben Container erfolgen sollen, aus dem auch das EJB ausgef\u00fchrt wird, sind lokale EJBs besser, weil sie kein Marshalling, Unmarshalling und keine Netzwerkkommunikation nach sich ziehen. Mit den lokalen Beans k\u00f6nnen Sie auch ein Object-by-Reference \u00fcbergeben und die Performance so noch weiter verbessern." },

			// LOCALIZE THIS VALUE
			{
					"EJB_ADVICE_PARA2",
					"Bei Remote EJBs k\u00f6nnen Clients auf anderen Rechnern und/oder anderen Application Server-Instanzen gespeichert sein, um mit ihnen zu kommunizieren. In diesem Fall muss unbedingt das Wertobjektmuster benutzt werden, um die Performance zu verbessern, indem der Netzwerkverkehr reduziert wird.  " },
			// LOCALIZE THIS VALUE
			{
					"EJB_ADVICE_PARA3",
					"Wenn Sie ein EJB schreiben m\u00f6chten, schreiben Sie ein lokales EJB anstelle eines Remote EJBObject. Da der einzige Unterschied die Exception in EJBObject ist, bleibt nahezu der ganze Code des Implementierungs-Beans unver\u00e4ndert." },

			// LOCALIZE THIS VALUE
			{
					"EJB_ADVICE_PARA4",
					"Wenn keine synchronen Aufrufe erforderlich sind, sind Message-driven Beans au\u00dferdem die bessere L\u00f6sung." },

			// LOCALIZE THIS VALUE
			{ "WEBCACHE", "Web Cache" },
			// LOCALIZE THIS VALUE
			{ "OC4J", "OC4J" },
			// LOCALIZE THIS VALUE
			{ "APACHE", "Apache" },
			// LOCALIZE THIS VALUE
			{ "COLLECTING", "Erfassen" },
			// LOCALIZE THIS VALUE
			{ "INTERVAL", "Intervall (Min)" },
			// LOCALIZE THIS VALUE
			{ "COLLECTION_ENABLED", "Erfassung aktiviert" },
			// LOCALIZE THIS VALUE
			{ "LOGGING", "Logging" },
			// LOCALIZE THIS VALUE
			{ "ENABLE_LOGGING", "Logging aktivieren" },
			// LOCALIZE THIS VALUE
			{ "INSTRUMENTATION", "Instrumentierung" },
			// LOCALIZE THIS VALUE
			{ "CONFIGURE", "Konfigurieren" },
			// LOCALIZE THIS VALUE
			{ "APPLY", "Anwenden" },
			// LOCALIZE THIS VALUE
			{ "ADD_RM",
					"Komponenten von Web-Anwendungen hinzuf\u00fcgen oder entfernen" },
			// LOCALIZE THIS VALUE
			{ "CONF_WEBAPP_WEBSERVER",
					"Web-Server von Web-Anwendung konfigurieren " },
			// LOCALIZE THIS VALUE
			{ "CONF_WEBAPP_WEBCACHE",
					"Web Caches von Web-Anwendung konfigurieren " },
			// LOCALIZE THIS VALUE
			{ "CONF_WEBAPP_OC4J",
					"OC4Js f\u00fcr Web-Anwendungen konfigurieren" },
			// LOCALIZE THIS VALUE
			{ "MANAGE_WEBAPP_WEBSERVER",
					"Erfassung von Web-Server-Daten verwalten " },
			// LOCALIZE THIS VALUE
			{ "MANAGE_WEBAPP_OC4J",
					"Erfassung von OC4J-Daten verwalten" },
			// LOCALIZE THIS VALUE
			{ "CONF_WEBSERVER_SHORT", "Web-Server konfigurieren" },
			// LOCALIZE THIS VALUE
			{ "CONF_WEBCACHE_SHORT", "Web Caches konfigurieren" },
			// LOCALIZE THIS VALUE
			{ "CONF_OC4J_SHORT", "OC4Js konfigurieren" },
			// LOCALIZE THIS VALUE
			{ "CONF_WEBAPP_APACHE", "Web-Server konfigurieren: {0}" },
			// LOCALIZE THIS VALUE
			{ "INSTALL_APACHE_MODULE_HDR",
					"Apache-Modul f\u00fcr Endbenutzer\u00fcberwachung installieren" },
			// LOCALIZE THIS VALUE
			{
					"INSTALL_APACHE_MODULE_TXT",
					"Um die \u00dcberwachung der Endbenutzer-Performance zu aktivieren, m\u00fcssen Sie den Apache-Server konfigurieren. Im Rahmen dieser Konfiguration m\u00fcssen Sie auch das Apache-Modul in dem System installieren. Klicken Sie auf Weiter, um dieses Modul zu installieren." },
			// LOCALIZE THIS VALUE
			{ "APACHE_MODULE_INSTALLATION_HDR",
					"Installation des Apache-Moduls" },
			// LOCALIZE THIS VALUE
			{ "INSTALL", "Installieren" },
			// LOCALIZE THIS VALUE
			{ "CANCEL_INSTALL", "Installation abbrechen" },
			// LOCALIZE THIS VALUE
			{ "UNINSTALL", "Deinstallieren" },
			// LOCALIZE THIS VALUE
			{ "UNINSTALL_APACHE_MODULE",
					"Apache-Modul deinstallieren" },
			// LOCALIZE THIS VALUE
			{
					"UNINSTALL_APACHE_MODULE_MSG",
					"Wenn Sie dieses Apache-Modul deinstallieren, k\u00f6nnen Sie die Endbenutzer-Performance f\u00fcr diese Sites nicht \u00fcberwachen." },
			// LOCALIZE THIS VALUE
			{ "SITE_MONITORING", "Site-\u00dcberwachung" },
			// LOCALIZE THIS VALUE
			{
					"SITE_CONFIGURATION_MESSAGE",
					"W\u00e4hlen Sie \"\u00dcberwachung aktivieren\", oder heben Sie die Auswahl auf, um die \u00dcberwachung auf der angegebenen Site zu aktivieren oder zu deaktivieren. Geben Sie den Namen der Log-Datei zur Protokollierung der \u00dcberwachungsdaten der Endbenutzer-Performance ein." },
			// LOCALIZE THIS VALUE
			{ "NO_SITE_CONFIGURATION_AVAILABLE",
					"Keine Konfigurationsdaten auf Site-Ebene verf\u00fcgbar" },
			// LOCALIZE THIS VALUE
			{
					"SITE_CONFIGURATION_TIP",
					"Gibt an, dass das Zugriffs-Log nicht das erforderliche WCLF-Format aufweist." },
			// LOCALIZE THIS VALUE
			{ "END_USER_PERFORMANCE_MONITORING_APACHE",
					"\u00dcberwachung der Endbenutzer-Performance mit Apache" },
			// LOCALIZE THIS VALUE
			{
					"END_USER_PERFORMANCE_MONITORING_MESSAGE_APACHE",
					"Verwenden Sie diese Seite, um die Endbenutzer-Performance-\u00dcberwachung zu aktivieren oder zu deaktivieren und um Regeln zu erstellen, mit denen beschrieben wird, welche Anwendungsantworten \u00fcberwacht werden sollen. Rohe Antwortzeitdaten werden in den Zugriffs-Logs von Apache 2.0 aufgezeichnet. Die Logs werden von dem Oracle Management Agent erfasst, der auf dem Rechner konfiguriert sein muss, auf dem Apache 2.0 ausgef\u00fchrt wird. Die erfassten Daten werden dann zur Analyse und Berichterstellung in Enterprise Manager hochgeladen." },
			// LOCALIZE THIS VALUE
			{
					"APACHE_MODULE_CONFIGURATION_TXT",
					"Sie k\u00f6nnen die \u00dcberwachung der Endbenutzer-Performance f\u00fcr eine oder mehrere Sites auf dieser Seite einrichten und aktivieren. Die Antwortzeitdaten f\u00fcr diese Sites werden in den Zugriffs-Logs aufgezeichnet." },
			// LOCALIZE THIS VALUE
			{ "SITES", "Sites" },
			// LOCALIZE THIS VALUE
			{ "ALIASES", "Aliasnamen" },
			// LOCALIZE THIS VALUE
			{ "MONITORING_STATUS", "\u00dcberwachungsstatus" },
			// LOCALIZE THIS VALUE
			{ "ENABLE_MONITORING", "\u00dcberwachung aktivieren" },
			// LOCALIZE THIS VALUE
			{ "LOG_FILE_NAME", "Name von Log-Datei" },
			// LOCALIZE THIS VALUE
			{ "URLS_TO_MONITOR", "Zu \u00fcberwachende URLs festlegen: {0}" },
			// LOCALIZE THIS VALUE
			{
					"URLS_TO_MONITOR_MSG",
					"Um zu verhindern, dass Log-Dateien zu gro\u00df werden, oder wenn Sie feststellen, dass die \u00dcberwachungsinstrumentierung die Inhalte negativ beeinflusst, k\u00f6nnen Sie angeben, f\u00fcr welche URLs die \u00dcberwachung aktiviert oder deaktiviert werden soll. Jeder Eintrag in dieser Tabelle gibt ein Muster an, das mit Anforderungs-URLs verglichen werden muss. Der erste Eintrag in der Tabelle, der mit einem Anforderungs-URL \u00fcbereinstimmt, kontrolliert, ob Daten f\u00fcr diesen URL erfasst werden." },
			// LOCALIZE THIS VALUE
			{ "NO_URLS_AVAILABLE", "Keine URLs verf\u00fcgbar" },
			// LOCALIZE THIS VALUE
			{ "ADD_ANOTHER_ROW", "Weitere Zeile hinzuf\u00fcgen" },
			// LOCALIZE THIS VALUE
			{ "URL_PATTERN", "URL-Muster" },
			// LOCALIZE THIS VALUE
			{ "URL_PATTERN_TYPE", "URL-Mustertyp" },
			// LOCALIZE THIS VALUE
			{ "MONITOR", "\u00dcberwachen" },
			// LOCALIZE THIS VALUE
			{ "MOVE_UP_COL_TEXT", "Nach oben verschieben" },
			// LOCALIZE THIS VALUE
			{ "MOVE_DOWN_COL_TEXT", "Nach unten verschieben" },
			// LOCALIZE THIS VALUE
			{ "DELETE", "L\u00f6schen" },
			// LOCALIZE THIS VALUE
			{ "SET_URLS", "URLs festlegen" },
			// LOCALIZE THIS VALUE
			{ "ENABLE_ALL", "Alle aktivieren" },
			// LOCALIZE THIS VALUE
			{ "DISABLE_ALL", "Alle deaktivieren" },
			// LOCALIZE THIS VALUE
			{ "INSERT_BEFORE", "Einf\u00fcgen vor" },
			// LOCALIZE THIS VALUE
			{ "INSERT_AFTER", "Einf\u00fcgen nach" },
			// LOCALIZE THIS VALUE
			{ "YES", "Ja" },
			// LOCALIZE THIS VALUE
			{ "NO", "Nein" },
			// LOCALIZE THIS VALUE
			{
					"RESTART_APACHE_MSG1",
					"Klicken Sie auf Weiter, um die \u00c4nderungen anzuwenden und den Apache-Server neu zu starten." },
			// LOCALIZE THIS VALUE
			{
					"RESTART_APACHE_MSG2",
					"Der Apache-Server muss neu gestartet werden, damit das Modul zur \u00dcberwachung der Endbenutzer-Performance deinstalliert wird. M\u00f6chten Sie neu starten?" },
			// LOCALIZE THIS VALUE
			{ "APACHE_RESTARTED_MSG", "Apache neu gestartet" },
			// LOCALIZE THIS VALUE
			{ "CONF_APACHE_LOGIN", "{0} konfigurieren: Anmelden" },
			// LOCALIZE THIS VALUE
			{
					"APACHE_CONFIG_LOGIN_MSG",
					"Geben Sie die Host-Anmeldeinformationen f\u00fcr den Administrator dieser Webserverinstanz ein." },
			// LOCALIZE THIS VALUE
			{ "APACHE_CONFIG_LOGIN_WARNING", "Anmeldung nicht erfolgreich." },
			// LOCALIZE THIS VALUE
			{ "APACHE_CONFIG_LOGIN_INVALID",
					"Benutzername und Kennwort ung\u00fcltig" },
			// LOCALIZE THIS VALUE
			{ "RESTART", "Neu starten" },
			// LOCALIZE THIS VALUE
			{ "CANCEL_RESTART", "Neustart abbrechen" },
			// LOCALIZE THIS VALUE
			{ "LOGIN", "Anmelden" },
			// LOCALIZE THIS VALUE
			{ "LOGOFF", "Abmelden" },
			// LOCALIZE THIS VALUE
			{
					"APACHE_SAME_LOG_TIP",
					"Stellen Sie sicher, dass in der \u00dcberwachungskonfiguration des Web-Server-Ziels der richtige Wert f\u00fcr die Eigenschaften \"Verzeichnis der Log-Datei (f\u00fcr \u00dcberwachung der Anwendungs-Performance)\" und  \"Name der Log-Datei (f\u00fcr \u00dcberwachung der Anwendungs-Performance)\" angegeben wird." },
			// LOCALIZE THIS VALUE
			{
					"APACHE_URL_REGEX_TIP",
					"Benutzte regul\u00e4re Ausdr\u00fccke m\u00fcssen mit den GNU-Standards konform sein." },
			// LOCALIZE THIS VALUE
			{ "APACHE_MONITOR_CONF", "Konfiguration der \u00dcberwachung f\u00fcr {0}" },
			// LOCALIZE THIS VALUE
			{ "NON_VIRTUAL_HOST", "{0}:{1} (Nicht-virtueller Host)" },
			// LOCALIZE THIS VALUE
			{ "HOST_VALUE_LABEL", "Host-Name" },
			// LOCALIZE THIS VALUE
			{ "INSTALL_APACHE_ERROR",
					"Fehler bei der Installation des Apache-Moduls" },
			// LOCALIZE THIS VALUE
			{ "UNINSTALL_APACHE_ERROR",
					"Fehler bei der Deinstallation des Apache-Moduls" },
			// LOCALIZE THIS VALUE
			{ "APPLY_APACHE_ERROR",
					"Fehler bei der Anwendung der Apache-Konfigurationsdaten" },
			// LOCALIZE THIS VALUE
			{ "GET_APACHE_STATE_ERROR",
					"Fehler beim Abrufen des Apache-Konfigurationsstatus" },
			// LOCALIZE THIS VALUE
			{ "RESTART_APACHE_ERROR", "Fehler beim Neustarten von Apache" },
			// LOCALIZE THIS VALUE
			{ "URL_PATTERN_INVALID_ERROR",
					"Geben Sie ein g\u00fcltiges URL-Muster ein." },
			// LOCALIZE THIS VALUE
			{ "URL_PATTERN_TYPE_INVALID_ERROR",
					"W\u00e4hlen Sie einen g\u00fcltigen URl-Mustertyp." },
			// LOCALIZE THIS VALUE
			{ "URL_MONITOR_INVALID_ERROR",
					"\u00dcberwachung darf nicht leer sein." },
			// LOCALIZE THIS VALUE
			{
					"URL_PATTERN_FORMAT_ERROR",
					"Platzhalter \"*\" nur in regul\u00e4rem Ausdruck zul\u00e4ssig" },
			// LOCALIZE THIS VALUE
			{
					"LOG_FILE_INVALID_ERROR",
					"Geben Sie einen g\u00fcltigen Log-Dateinamen f\u00fcr die Aktivierung ein." },
			// LOCALIZE THIS VALUE
			{
					"APACHE_LOGGED_IN_MSG",
					"Sie sind als {0} auf Host {1} angemeldet. Melden Sie sich als ein anderer Benutzer an." },
			// LOCALIZE THIS VALUE
			{ "AGENT_STAT", "Agent-Status" },
			// LOCALIZE THIS VALUE

			{
					"CONFIGURE_TIP",
					"Erfassungswerte f\u00fcr Ziele, deren Agent heruntergefahren ist, k\u00f6nnen nicht bestimmt werden. Sie k\u00f6nnen keine Erfassungswerte \u00e4ndern, wenn der Agent heruntergefahren ist oder Sie keine OPERATOR-Berechtigungen in der Web-Anwendung haben." },

			// LOCALIZE THIS VALUE
			{ "OC4J_CONF_INST_HEAD",
					"Performance der Web-Anwendungs-Middle Tier konfigurieren" },
			// LOCALIZE THIS VALUE
			{ "WEBCACHE_CONF_INST_HEAD",
					"Web Caches von Web-Anwendung konfigurieren " },
			// LOCALIZE THIS VALUE
			{ "WEBSERVER_CONF_INST_HEAD",
					"Der Web-Server f\u00fcr eine Web-Anwendung wird konfiguriert" },
			// LOCALIZE THIS VALUE
			{ "DISABLE", "Deaktivieren" },
			// LOCALIZE THIS VALUE
			{
					"INVALID_PRIVILEGES",
					"Ung\u00fcltige Berechtigungen. Nicht alle Erfassungen k\u00f6nnen ge\u00e4ndert werden." },
			// LOCALIZE THIS VALUE
			{
					"INVALID_LICENSE",
					"Ung\u00fcltige Lizenzen. Nicht alle Erfassungen k\u00f6nnen ge\u00e4ndert werden." },
			// LOCALIZE THIS VALUE
			{ "INSUFFICIENT_PRIVILEGES",
					"Keine ausreichenden Berechtigungen" },
			// LOCALIZE THIS VALUE
			{ "INV_INTERVAL",
					"Ung\u00fcltiges Intervall. Das Intervall muss ein numerischer Wert gr\u00f6\u00dfer als 0 sein." },
			// LOCALIZE THIS VALUE
			{ "NO_CHANGES_MADE",
					"Keine g\u00fcltigen \u00c4nderungen angegeben." },
			// LOCALIZE THIS VALUE
			{ "START_COL", "Erfassung starten" },
			// LOCALIZE THIS VALUE
			{ "STOP_COL", "Erfassung stoppen" },
			// LOCALIZE THIS VALUE
			{ "INTERVAL_COL", "Intervall \u00e4ndern" },
			// LOCALIZE THIS VALUE
			{
					"CONF_CONFIG_CHANGE",
					"Sie sind im Begriff, die folgenden \u00c4nderungen an den historischen Datenerfassungen des Web-Servers vorzunehmen. M\u00f6chten Sie fortfahren?" },
			// LOCALIZE THIS VALUE
			{ "N_A", "n/a" },
			// LOCALIZE THIS VALUE
			{ "ACTION", "Aktion" },
			// LOCALIZE THIS VALUE
			{ "VARIES_PER_INVOCATION", "Variiert pro Aufruf" },
			// LOCALIZE THIS VALUE
			{ "GROUP_BY_TEXT", "Gruppieren nach" },
			// LOCALIZE THIS VALUE
			{
					"ANALYZE_ADD_BAD_AXIS",
					"Falscher Achsenbezeichner {0} an EUMAnalyzeData.addFilterValue \u00fcbergeben: Achse: {0}, Wert: {1}, exprType: {2}" },
			// LOCALIZE THIS VALUE
			{
					"ANALYZE_BAD_EXPRTYPE",
					"Falscher Ausdrucktyp-Bezeichner {2} an EUMAnalyzeData.addFilterValue \u00fcbergeben: Achse: {0}, Wert: {1}, exprType: {2}" },
			// LOCALIZE THIS VALUE
			{
					"ANALYZE_PLSQL_NORESULT",
					"PL/SQL-Prozedur hat NULL OUT-Parameter zur\u00fcckgegeben" },
			// LOCALIZE THIS VALUE
			{
					"END_USER_PERF_ANALYZE_HDR",
					"Analyseberichte f\u00fcr Endbenutzer-Performance" },
			// LOCALIZE THIS VALUE
			{ "ANALYZE_HDR", "Analysieren" },
			// LOCALIZE THIS VALUE
			{ "WEBSERVER", "Web-Server" },
			// LOCALIZE THIS VALUE
			{ "REGION", "Bereich" },
			// LOCALIZE THIS VALUE
			{ "DOMAIN", "Domain" },
			// LOCALIZE THIS VALUE
			{ "VISITOR", "Besucher" },
			// LOCALIZE THIS VALUE
			{ "ANALYZE_ORDER", "Reihenfolge" },
			// LOCALIZE THIS VALUE
			{ "AXIS_NAME", "Achsenname" },
			// LOCALIZE THIS VALUE
			{ "AXIS_VALUE", "Achsenwert" },
			// LOCALIZE THIS VALUE
			{ "INVALID_PARAMS_ERROR_MSG", "Ung\u00fcltige Parameter. {0}" },
			// LOCALIZE THIS VALUE
			{
					"NO_EUM_ANALYZE_DATA_AVIL_ERROR_MSG",
					"Daten f\u00fcr die \u00dcberwachung der Endbenutzer-Performance sind in der Session nicht verf\u00fcgbar." },
			// LOCALIZE THIS VALUE
			{ "REPORT_AXIS_HEADER", "{0} Performance-Details" },
			// LOCALIZE THIS VALUE
			{ "SHOW_AXIS_SELECTIONS_HEADER", "{0}s" },
			// LOCALIZE THIS VALUE
			{ "NO_SELECTIONS", "Keine Auswahl verf\u00fcgbar" },
			// LOCALIZE THIS VALUE
			{ "SHOW_ALL_REPORTS", "Berichte anzeigen nach allen" },
			// LOCALIZE THIS VALUE
			{ "GO", "Weiter" },
			// LOCALIZE THIS VALUE
			{
					"ANALYZE_VALID_SELECTION_ERR_MSG",
					"Keine g\u00fcltige Auswahl. W\u00e4hlen Sie mindestens ein Element, und analysieren Sie es." },
			// LOCALIZE THIS VALUE
			{ "MULTI_AXIS_REPORT_NAME", "Nach {0} Nach {1}" },
			// LOCALIZE THIS VALUE
			{ "MULTI_AXIS_REPORT_SINGLE_NAME", "Nach {0}" },
			// LOCALIZE THIS VALUE
			{ "MULTI_AXIS_HEADER",
					"Analyseberichte f\u00fcr Endbenutzer-Performance - Nach {0} Nach {1}" },
			// LOCALIZE THIS VALUE
			{ "MULTI_AXIS_HEADER2",
					"Analyseberichte f\u00fcr Endbenutzer-Performance - Nach {0}" },
			// LOCALIZE THIS VALUE
			{
					"ANALYZE_DATA_TIMEPERIOD_MSG",
					"Dieser Bericht deckt die Daten f\u00fcr \u00fcberwachte Endbenutzeraktivit\u00e4ten von {0} bis {1} ab." },
			// LOCALIZE THIS VALUE
			{
					"ANALYZE_DATA_PERF_TIP_TEXT",
					"Die Verarbeitungsdauer variiert je nach Datenumfang, wenn Sie auf Los oder Analysieren klicken." },
			// LOCALIZE THIS VALUE
			{
					"ANALYZE_SEARCH_MAX_ROWS_MSG",
					"Dieser Bericht ist auf die ersten {0} Datens\u00e4tze begrenzt, sortiert nach der langsamsten Durchschnittlichen Antwortzeit. Navigation und Spaltensortierung werden f\u00fcr diese Ergebnismenge angewendet. Verwenden Sie Suchen, um die Ergebnismenge erneut zu generieren. " },
			// LOCALIZE THIS VALUE
			{ "TRACE_RESULTS", "Trace-Ergebnisse" },
			// LOCALIZE THIS VALUE
			{
					"TXN_PLAYBACK_START_STOP_TIME_MSG",
					"Startzeit {0} und Endzeit {1} von Transaktionswiedergabe." },
			// LOCALIZE THIS VALUE
			{ "TXN_PLAYBACK_START_TIME", "Startzeit" },
			// LOCALIZE THIS VALUE
			{ "TXN_PLAYBACK_END_TIME", "Endzeit" },
			// LOCALIZE THIS VALUE
			{ "SERVER_TIME_DETAILS", "Details Server-Zeit" },
			// LOCALIZE THIS VALUE
			{ "TXN_TIME_DETAILS", "Details Transaktionszeit" },
			// LOCALIZE THIS VALUE
			{ "SVLT_JSP_TIME", "Servlet/JSP-Zeit" },
			// LOCALIZE THIS VALUE
			{ "EJB_TIME", "EJB-Zeit" },
			// LOCALIZE THIS VALUE
			{ "JDBC_SQL_TIME", "JDBC/SQL-Zeit" },
			// LOCALIZE THIS VALUE
			{ "SQL_STMT_DETAILS_HDR", "Details SQL-Anweisung" },
			// LOCALIZE THIS VALUE
			{ "SQL_COMPONENT", "SQL" },
			// LOCALIZE THIS VALUE
			{ "SVLT_JSP_COMPONENT", "Servlet/JSP" },
			// LOCALIZE THIS VALUE
			{ "EJB_METHOD_COMPONENT", "EJB-Methode" },
			// LOCALIZE THIS VALUE
			{ "UNAVAILABLE_HDR", "Nicht verf\u00fcgbar" },
			// LOCALIZE THIS VALUE
			{ "CONNECTION_HDR", "Verbindung" },
			// LOCALIZE THIS VALUE
			{ "N_A_2", "N/A" },
			// LOCALIZE THIS VALUE
			{ "NO_ANALYZE_DATA_AVAIL_MSG",
					"Keine Daten f\u00fcr ausgew\u00e4hlte {0} verf\u00fcgbar" },
			// LOCALIZE THIS VALUE
			{ "SEARCH", "Suchen" },
			// LOCALIZE THIS VALUE
			{
					"ANALYZE_INSTR_TXT",
					"W\u00e4hlen Sie einen URL, und klicken Sie auf Analysieren, um die Performance des URLs \u00fcber verschiedene Achsen hinweg zu analysieren." },
			// LOCALIZE THIS VALUE
			{ "GOTO_TXT", "Gehe zu" },
			// LOCALIZE THIS VALUE
			{ "DETAILS_TXT", "Details" },
			// LOCALIZE THIS VALUE
			{ "ANALYZE_PAGE_HDR", "Analysieren: {0}" },
			// LOCALIZE THIS VALUE
			{ "RESPONSE_TIME", "Antwortzeit" },
			// LOCALIZE THIS VALUE
			{ "ANALYSIS_AXIS_TXT", "Analyseachse" },
			// LOCALIZE THIS VALUE
			{ "ANALYZE_MORE", "Weitere analysieren" },
			// LOCALIZE THIS VALUE
			{ "HIDE", "Verbergen" },
			// LOCALIZE THIS VALUE
			{ "SELECTED_AXIS_HDR", "Vorherige Auswahl" },
			// LOCALIZE THIS VALUE
			{ "DOMAINS", "Domains" },
			// LOCALIZE THIS VALUE
			{ "VISITORS", "Besucher" },
			// LOCALIZE THIS VALUE
			{ "REGIONS", "Bereiche" },
			// LOCALIZE THIS VALUE
			{ "WEBSERVERS", "Web-Server" },
			// LOCALIZE THIS VALUE
			{ "TIME_PERIOD", "Zeitraum" },
			// LOCALIZE THIS VALUE
			{ "FROM", "Von" },
			// LOCALIZE THIS VALUE
			{ "TO", "Bis" },
			// LOCALIZE THIS VALUE
			{ "DATE", "Datum" },
			// LOCALIZE THIS VALUE
			{ "TIME", "Zeit" },
			// LOCALIZE THIS VALUE
			{ "GENERATE_REPORT_TXT", "Bericht generieren" },
			// LOCALIZE THIS VALUE
			{ "NO_REPORT_TXT",
					"(Kein Bericht wurde ausgef\u00fchrt.)" },
			// LOCALIZE THIS VALUE
			{ "REPORT_TXT", "Bericht" },
			// LOCALIZE THIS VALUE
			{ "REPORT_DEFN_TXT", "Bericht-Definition" },
			// LOCALIZE THIS VALUE
			{ "RELATED_LINK", "Zugeh\u00f6riger Link" },
			// LOCALIZE THIS VALUE
			{ "ANALYSIS_HDR", "{0} analysieren" },
			// LOCALIZE THIS VALUE
			{ "CUSTOM_ANALYSIS", "Benutzerdefinierte Analyse" },
			// LOCALIZE THIS VALUE
			{
					"CUST_ANALYSIS_INSTR_TXT",
					"Verwenden Sie diese Seite, um einen Bericht basierend auf der Auswahl der Werte entlang einer der verf\u00fcgbaren Achsen zu generieren. Sie m\u00fcssen Werte f\u00fcr mindestens eine Achse ausw\u00e4hlen. Um die Analyse nicht nach einer bestimmten Achse vorzunehmen, lassen Sie das Feld leer oder treffen keine Auswahl." },
			// LOCALIZE THIS VALUE
			{ "DETAILVIEWS", "Detail-Ansichten" },
			// LOCALIZE THIS VALUE
			{ "VIEW", "Ansicht" },
			// LOCALIZE THIS VALUE
			{ "AXES", "Achsen" },
			// LOCALIZE THIS VALUE
			{ "TIMEPERIOD_HINT",
					"Der Bericht w\u00fcrde f\u00fcr die eingegebenen Zeitr\u00e4ume generiert." },
			// LOCALIZE THIS VALUE
			{ "MATCH_OPTION", "\u00dcbereinstimmen-Option" },
			// LOCALIZE THIS VALUE
			{ "EQUALS", "Gleich" },
			// LOCALIZE THIS VALUE
			{ "STARTS_WITH", "Beginnt mit" },
			// LOCALIZE THIS VALUE
			{ "ENDS_WITH", "Endet mit" },
			// LOCALIZE THIS VALUE
			{ "CONTAINS", "Enth\u00e4lt" },
			// LOCALIZE THIS VALUE
			{ "REGULAR_EXP", "Regul\u00e4rer Ausdruck" },
			// LOCALIZE THIS VALUE
			{ "CUSTOM_ANALYSIS_HDR",
					"Seiten-Performance - Benutzerdefinierte Analyse" },
			// LOCALIZE THIS VALUE
			{
					"ANALYZE_TIP_TXT",
					"W\u00e4hlen Sie die Analyseachse f\u00fcr die n\u00e4chste Analyseebene begrenzt auf ausgew\u00e4hlte {0}" },
			// LOCALIZE THIS VALUE
			{ "ALL_PAGES", "Alle Seiten" },
			// LOCALIZE THIS VALUE
			{ "ALL_DOMAINS", "Alle Domains" },
			// LOCALIZE THIS VALUE
			{ "ALL_VISITORS", "Alle Besucher" },
			// LOCALIZE THIS VALUE
			{ "ALL_REGIONS", "Alle Regionen" },
			// LOCALIZE THIS VALUE
			{ "ALL_WEBSERVERS", "Alle Web-Server" },
			// LOCALIZE THIS VALUE
			{
					"NO_URL_DATA_FOR_TIMECONTEXT",
					"F\u00fcr den ausgew\u00e4hlten Zeitraum sind keine historischen Performance-Daten f\u00fcr diesen URL verf\u00fcgbar." },
			// LOCALIZE THIS VALUE
			{
					"NO_URL_COMP_DATA_FOR_TIMECONTEXT",
					"F\u00fcr den ausgew\u00e4hlten Zeitraum sind keine historischen Performance-Daten f\u00fcr die angegebene Komponente dieses URLs verf\u00fcgbar." },

			// LOCALIZE THIS VALUE
			{
					"UNABLE_TO_CONTACT_AGENT_ERROR",
					"Erfassungsinformationen auf mindestens einem Agent k\u00f6nnen nicht aktualisiert werden, weil nicht auf den Agent zugegriffen werden kann. Sie k\u00f6nnen den Vorgang wiederholen, wenn wieder auf den Agent zugegriffen werden kann, indem Sie auf Aktualisieren klicken, Erfassungsinformationen erneut eingeben und dann auf OK klicken. Beachten Sie, dass \u00c4nderungen an Agents, die hochgefahren sind, erfolgreich durchgef\u00fchrt wurden." },

			// LOCALIZE THIS VALUE
			{
					"AGENT_UNREACHABLE_INFO",
					"Auf mindestens einen Agent kann nicht zugegriffen werden. Somit ist kein Erfassungssstatus f\u00fcr diesen Agent verf\u00fcgbar. Sobald auf den Agent zugegriffen werden kann, k\u00f6nnen Sie diese Informationen aktualisieren, indem Sie auf die Schaltfl\u00e4che Aktualisieren klicken." },

			// LOCALIZE THIS VALUE
			{ "PROCESSING_TXT",
					"Der Abschluss dieses Vorgangs kann etwas l\u00e4nger dauern." },
			// LOCALIZE THIS VALUE
			{ "FETCHING_TRACE_RESULTS_TXT",
					"Trace-Ergebnisse werden abgerufen und geparst." },
			// LOCALIZE THIS VALUE
			{ "FETCH_PROCESSING_HDR",
					"Verarbeitung: Trace-Ergebnisse" },
			// LOCALIZE THIS VALUE
			{ "NO_CANCEL_TIP",
					"Dieser Vorgang kann nicht abgebrochen werden. Der Vorgang wird auch dann weiterhin ausgef\u00fchrt, wenn das Browserfenster geschlossen ist." },
			// LOCALIZE THIS VALUE
			{ "DONE_ANALYSIS_TXT",
					"Analyse abgeschlossen" },
			// LOCALIZE THIS VALUE
			{ "TXN_DEL_WARN_MSG",
					"Warnung wegen Entfernen von Web-Anwendung" },
			// LOCALIZE THIS VALUE
			{ "NO_JDBC_CONNECTIONS",
					"Keine Datenbankanmeldungen" },
			// LOCALIZE THIS VALUE
			{ "SHOW_SQL_STATEMENTS",
					"SQL-Anweisungen anzeigen" },
			// LOCALIZE THIS VALUE
			{ "AVG_SQL_INVOCATIONS",
					"Ausf\u00fchrungen von SQL-Anweisungen" },
			// LOCALIZE THIS VALUE
			{ "AVG_SQL_INVOC_FOR_SELECTED",
					"SQL-Anweisungen, die f\u00fcr ausgew\u00e4hlte Verbindungen ausgef\u00fchrt werden" },
			// LOCALIZE THIS VALUE
			{ "JDBC_CONNECT_DETAIL_HEADER",
					"Datenbankanmeldung: {0}" },
			// LOCALIZE THIS VALUE
			{
					"MAX_NODES",
					"[H\u00f6chstanzahl von anzeigbaren Eintr\u00e4gen \u00fcberschritten; nicht angezeigte Eintr\u00e4ge entsprechen {0}]" },
			// LOCALIZE THIS VALUE
			{
					"MAX_NODES_ERROR",
					"In dieser URL-Verarbeitung ist ein Aufruf vorhanden, der mehr Eintr\u00e4ge enth\u00e4lt als angezeigt werden k\u00f6nnen. Einige Eintr\u00e4ge k\u00f6nnen abgeschnitten werden." },
			// LOCALIZE THIS VALUE
			{
					"WC_AGG_DATA_AT_LOWER_LEVEL",
					"Daten der Endbenutzer-Performance werden \u00fcber Web-Server erfasst. Aktuell sind keine Daten f\u00fcr den ausgew\u00e4hlten Zeitraum verf\u00fcgbar. Daten sind f\u00fcr k\u00fcrzere Zeitr\u00e4ume verf\u00fcgbar und sind f\u00fcr den ausgew\u00e4hlten Zeitraum sichtbar, nachdem sie aggregiert wurden. W\u00e4hlen Sie einen k\u00fcrzeren Zeitraum, oder warten Sie und wiederholen Sie die Abfrage zu einem sp\u00e4teren Zeitpunkt. " },
			// LOCALIZE THIS VALUE
			{
					"WC_COLL_ON_NO_REPOS_DATA",
					"Daten der Endbenutzer-Performance werden \u00fcber Web-Server erfasst. Aktuell sind im Repository keine Daten verf\u00fcgbar, auch wenn die Erfassung dieser Daten aktiviert wurde. Daten sollten in K\u00fcrze angezeigt werden. M\u00f6glicherweise sollten Sie jedoch pr\u00fcfen, ob die \u00dcberwachung der Endbenutzer-Performance in dem Web-Server aktiviert wurde und ob keine Metrikerfassungsfehler vorliegen." },
			// LOCALIZE THIS VALUE
			{
					"WC_COLL_NOT_ENABLED",
					"Daten der Endbenutzer-Performance werden \u00fcber Web-Server erfasst. Aktuell sind keine Daten verf\u00fcgbar, weil die Erfassung dieser Daten nicht aktiviert wurde. Konfigurieren Sie die Erfassung dieser Daten f\u00fcr die Web-Server, die mit dieser Web-Anwendung verkn\u00fcpft sind." },
			// LOCALIZE THIS VALUE
			{
					"WC_NO_DATA_FROM_MIN_HITS",
					"F\u00fcr den ausgew\u00e4hlten Zeitraum sind einige Daten verf\u00fcgbar, sie erf\u00fcllen jedoch die Anforderungen an die Anzahl von Samples im Hinblick auf Aggregation und Verarbeitung nicht. W\u00e4hlen Sie einen l\u00e4ngeren Zeitraum, oder generieren Sie mehr Verkehr und wiederholen diese Abfrage sp\u00e4ter." },
			// LOCALIZE THIS VALUE
			{
					"AGG_DATA_AT_LOWER_LEVEL",
					"J2EE- und Datenbank-Performance-Daten werden \u00fcber J2EE Container (OC4J) erfasst. Aktuell sind keine Daten f\u00fcr den ausgew\u00e4hlten Zeitraum verf\u00fcgbar. F\u00fcr k\u00fcrzere Zeitr\u00e4ume sind Daten verf\u00fcgbar. Sie werden f\u00fcr den ausgew\u00e4hlten Zeitraum sichtbar, nachdem sie aggregiert wurden. W\u00e4hlen Sie einen k\u00fcrzeren Zeitraum, oder warten Sie und wiederholen diese Abfrage sp\u00e4ter." },
			// LOCALIZE THIS VALUE

			{
					"COLL_ON_NO_REPOS_DATA",
					"J2EE- und Datenbank-Performance-Daten werden \u00fcber J2EE Container (OC4J) erfasst. Im Repository sind aktuell keine Daten verf\u00fcgbar, auch wenn die Erfassung dieser Daten aktiviert wurde. Daten sollten in K\u00fcrze angezeigt werden. Sie k\u00f6nnen jedoch pr\u00fcfen, ob das OC4J-Tracing aktiviert wurde und ob keine Metrik-Erfassungsfehler vorliegen." },

			// LOCALIZE THIS VALUE
			{
					"COLL_NOT_ENABLED",
					"J2EE- und Datenbank-Performance-Daten werden \u00fcber J2EE Container (OC4J) erfasst. Aktuell sind keine Daten verf\u00fcgbar, weil die Erfassung dieser Daten nicht aktiviert wurde. Konfigurieren Sie die Erfassung dieser Daten f\u00fcr die OC4Js, die mit dieser Web-Anwendung verkn\u00fcpft sind." },
			// LOCALIZE THIS VALUE
			{
					"EUM_DATA_FILTERED_OUT",
					"Daten der Endbenutzer-Performance wurden gefunden, wurden jedoch durch den Filter f\u00fcr Mindesttreffer ausgefiltert. W\u00e4hlen Sie einen niedrigeren Wert f\u00fcr den Filter f\u00fcr Mindesttreffer." },
			// LOCALIZE THIS VALUE
			{
					"EUM_NO_REGIONS",
					"Daten der Endbenutzer-Performance wurden gefunden, f\u00fcr diese Web-Anwendung sind jedoch keine Regionen angegeben." }, // LOCALIZE
																			// THIS
																			// VALUE
			{ "END_USER_DATA_AVAILABLE",
					"Endbenutzer-Antwortzeitdaten sind verf\u00fcgbar." },
			// LOCALIZE THIS VALUE
			{ "MINIMUM_HITS",
					"Mindestanzahl von Samples" },
			// LOCALIZE THIS VALUE
			{ "MINIMUM_SAMPLES_TIP",
					"Bei URLs bezieht sich Mindestanzahl von Samples auf vollst\u00e4ndige Seitenladenvorg\u00e4nge." },
			// LOCALIZE THIS VALUE
			{ "UNPROCESSED_SAMPLES", "Nicht verarbeitete Samples" },
			// LOCALIZE THIS VALUE
			{ "NUM_UNPROCESSED_SAMPLES",
					"Anzahl von nicht verarbeiteten Samples" },
			// LOCALIZE THIS VALUE
			{
					"UNPROCESSED_SAMPLES_DESC",
					"Um die Details der Seiten-Performance mit den neuesten Daten zu aktualisieren, klicken Sie auf die Schaltfl\u00e4che Samples verarbeiten." },
			// LOCALIZE THIS VALUE
			{ "PROCESS_NOW", "Samples verarbeiten" },
			// LOCALIZE THIS VALUE
			{ "VIEW_BY", "Anzeigen nach" },
			// LOCALIZE THIS VALUE
			{ "DB_TIER_COMP_TYPE", "Datenbank" },
			// LOCALIZE THIS VALUE
			{ "J2EE_TIER_COMP_TYPE", "J2EE" },
			// LOCALIZE THIS VALUE
			{ "URL_PERF_IN_J2EE_HDR",
					"URL-Performance in J2EE" },
			// LOCALIZE THIS VALUE
			{ "URL_PERF_IN_DB_HDR",
					"URL-Performance in Datenbank" },
			// LOCALIZE THIS VALUE
			{ "URL_PERF_IN_TIERS_HDR",
					"URL-Performance in J2EE und Datenbank" },
			// LOCALIZE THIS VALUE
			{ "REQUEST_PERF_IN_J2EE_HDR",
					"Anforderungsperformance in J2EE" },
			// LOCALIZE THIS VALUE
			{ "REQUEST_PERF_IN_DB_HDR",
					"Anforderungsperformance in Datenbank" },
			// LOCALIZE THIS VALUE
			{ "REQUEST_PERF_IN_TIERS_HDR",
					"Anforderungsperformance in J2EE und Datenbank" },

			// LOCALIZE THIS VALUE
			{
					"REQUEST_PERF_IN_J2EE_DB_WS",
					"Anforderungsperformance in J2EE, Datenbank und Web-Server" },

			// LOCALIZE THIS VALUE
			{ "J2EE_TIME_MS", "J2EE-Zeit (ms)" },
			// LOCALIZE THIS VALUE
			{ "DB_TIME_MS", "Datenbankzeit (ms)" },
			// LOCALIZE THIS VALUE
			{ "WEBSERVER_TIME_MS", "Web-Server-Zeit (ms) " },
			// LOCALIZE THIS VALUE
			{ "ALL_URLS_J2EETIER_HDR",
					"J2EE Performance von allen URLs" },
			// LOCALIZE THIS VALUE
			{ "ALL_URLS_DBTIER_HDR",
					"Datenbank-Performance von allen URLs" },
			// LOCALIZE THIS VALUE
			{ "ALL_URLS_HDR",
					"J2EE- und Datenbank-Performance von allen URLs" },
			// LOCALIZE THIS VALUE
			{ "ALL_REQUESTS_PERFORMANCE",
					"Performance von allen Anforderungen" },
			// LOCALIZE THIS VALUE
			{ "DISPATCH_TIME", "Verteilen um" },
			// LOCALIZE THIS VALUE
			{ "J2EE_TIME_BREAKDOWN", "Aufgliederung von J2EE-Zeit" },
			// LOCALIZE THIS VALUE
			{ "DB_TIME_BREAKDOWN", "Aufgliederung von Datenbankzeit" },
			// LOCALIZE THIS VALUE
			{ "COMPLETE_PAGE_LOADS",
					"Vollst\u00e4ndige Seitenladenvorg\u00e4nge" },
			// LOCALIZE THIS VALUE
			{ "INCOMPLETE_PAGE_LOADS",
					"Unvollst\u00e4ndige Seitenladenvorg\u00e4nge" },
			// LOCALIZE THIS VALUE
			{ "INCOMPLETE_LOADS_SAMPLES", "Samples" },
			// LOCALIZE THIS VALUE
			{ "INCOMPLETE_LOADS_TIME",
					"Durchschnittliche Server-Zeit" + " (s)" },
			// LOCALIZE THIS VALUE
			{ "COMPLETE_LOADS_SERVER_TIME",
					"Vollst\u00e4ndige Seitenladenvorg\u00e4nge Server-Zeit (s)" },
			// LOCALIZE THIS VALUE
			{ "COMPLETE_LOADS_NONSERVER_TIME",
					"Vollst\u00e4ndige Seitenladenvorg\u00e4nge Nicht-Server-Zeit (s)" },
			// LOCALIZE THIS VALUE
			{ "INCOMPLETE_LOADS_SERVER_TIME",
					"Unvollst\u00e4ndige Seitenladenvorg\u00e4nge Server-Zeit (s)" },
			// LOCALIZE THIS VALUE
			{
					"PAGE_REQUEST_PERF",
					"Performance der Komponentenanforderung f\u00fcr die aktuelle Seite" },
			// LOCALIZE THIS VALUE
			{
					"PAGE_REQUEST_PERF_DESC",
					"Gibt die Performance von jeder Komponente auf dieser Seite an, jedoch nur, wenn dies als Bestandteil der Seite angefordert wurde." },
			// LOCALIZE THIS VALUE
			{
					"PAGE_REQUEST_PERF_ALL",
					"Performance der Komponentenanforderung f\u00fcr alle Seiten" },
			// LOCALIZE THIS VALUE
			{
					"PAGE_REQUEST_PERF_ALL_DESC",
					"Gibt die Performance der Komponenten an, die in der aktuellen Seite enthalten sind, wenn die Anforderung \u00fcber alle Seiten erfolgt." },
			// LOCALIZE THIS VALUE
			{ "HOME_TAB_TEXT", "Standardverzeichnis" },
			// LOCALIZE THIS VALUE
			{ "REQUEST_TAB_TEXT", "Komponentenaufrufe" },
			// LOCALIZE THIS VALUE
			{ "PAGE_PERF_HEADER", "Seite: {0}" },
			// LOCALIZE THIS VALUE
			{ "DATABASE_TARGET", "Datenbankziel" },
			// LOCALIZE THIS VALUE
			{
					"DATABASE_SELECT_TXT",
					"W\u00e4hlen Sie die Datenbank, in der die SQL ausgef\u00fchrt wurde." },
			// LOCALIZE THIS VALUE
			{
					"DB_SELECT_SCHEMA_TXT",
					"Schema wurde nicht erfasst, geben Sie ein Schema an, das von der SQL verwendet wird" },
			// LOCALIZE THIS VALUE
			{ "DB_SCHEMA_TXT", "Schema" },
			// LOCALIZE THIS VALUE
			{ "INVALID_SCHEMA",
					"Geben Sie einen g\u00fcltigen Schemanamen ein." },
			// LOCALIZE THIS VALUE
			{
					"FIND_DB_TIP",
					"In der Tabelle werden anf\u00e4nglich nur die Datenbanken angezeigt, die mit der Verbindungszeichenfolge f\u00fcr die JDBC/SQL-Anweisung \u00fcbereinstimmen. Verwenden Sie das Suchen-Feld, um nach Name unter allen \u00fcberwachten Datenbankzielen zu suchen." },
			// LOCALIZE THIS VALUE
			{ "CREATE_MONITORING_TEMPLATE",
					"\u00dcberwachungsvorlage erstellen" },
			// LOCALIZE THIS VALUE
			{
					"TESTS_TAB_INSTR_TEXT_EDIT",
					"Auf dieser Seite  k\u00f6nnen Sie die Service-Tests und Beacons hinzuf\u00fcgen, entfernen oder konfigurieren, die mit dieser \u00dcberwachungsvorlage verkn\u00fcpft sind. Sie k\u00f6nnen auch Variablen f\u00fcr Testeigenschaften definieren." },
			// LOCALIZE THIS VALUE
			{
					"TESTS_TAB_INSTR_TEXT_VIEW",
					"Auf dieser Seite k\u00f6nnen Sie Variablen, Service-Tests und Beacons anzeigen, die mit dieser \u00dcberwachungsvorlage verkn\u00fcpft sind." },
			// LOCALIZE THIS VALUE
			{ "VARIABLES", "Variablen" },
			// LOCALIZE THIS VALUE
			{
					"VARIABLES_INSTR_TEXT_EDIT",
					"Verwenden Sie diese Tabelle, um die Vorlagenvariablen zu konfigurieren. Sie k\u00f6nnen Variablen f\u00fcr Texteigenschaften innerhalb von Service-Tests hinzuf\u00fcgen, entfernen, umbenennen oder substituieren. Weitere Informationen \u00fcber die Benutzung von Variablen finden Sie in der Onlinehilfe. " },
			// LOCALIZE THIS VALUE
			{
					"VARIABLES_INSTR_TEXT_VIEW",
					"In dieser Tabelle werden die Vorlagenvariablen und deren aktuelle Werte angezeigt." },
			// LOCALIZE THIS VALUE
			{ "TRANSACTIONS", "Transaktionen" },
			// LOCALIZE THIS VALUE
			{
					"SERVICE_TESTS",
					"Service-Tests" },
			// LOCALIZE THIS VALUE
			{
					"TRANSACTIONS_INSTR_TEXT_EDIT",
					"Verwenden Sie diese Tabelle, um die Vorlagen-Service-Tests zu konfigurieren. Sie k\u00f6nnen die Service-Test-Details und \u00dcberwachungseinstellungen bearbeiten. Au\u00dferdem k\u00f6nnen Sie w\u00e4hlen, welche Tests Schl\u00fcsseltests oder aktiviert sind. Klicken Sie auf den Namen, um die Test-Details zu bearbeiten." },
			// LOCALIZE THIS VALUE
			{
					"TRANSACTIONS_INSTR_TEXT_VIEW",
					"In dieser Tabelle werden die Vorlagen-Service-Tests angezeigt. Klicken Sie auf den Namen, um die Test-Details anzuzeigen." },
			// LOCALIZE THIS VALUE
			{ "BEACONS",
					"Beacons" },
			// LOCALIZE THIS VALUE
			{ "BEACONS_INSTR_TEXT_EDIT",
					"Verwenden Sie diese Tabelle, um die Vorlagen-Beacons zu konfigurieren." },
			// LOCALIZE THIS VALUE
			{ "BEACONS_INSTR_TEXT_VIEW",
					"In dieser Tabelle werden die Vorlagen-Beacons angezeigt." },
			// LOCALIZE THIS VALUE
			{
					"BEACON_PRIVILEGE_WARNING",
					"Sie haben keine ausreichenden Berechtigungen auf einigen der Beacons, die mit dieser Vorlage verkn\u00fcpft sind. Diese Beacons werden auf dieser Seite nicht angezeigt." },
			// LOCALIZE THIS VALUE
			{ "VALUE_HDR", "Wert" },
			// LOCALIZE THIS VALUE
			{ "NO_VARIABLES", "Keine Variablen" },
			// LOCALIZE THIS VALUE
			{ "NO_BEACONS", "Keine Beacons" },
			// LOCALIZE THIS VALUE
			{ "NO_TRANSACTIONS",
					"Keine Service-Tests." },
			// LOCALIZE THIS VALUE
			{ "MONITORING", "\u00dcberwachung" },
			// LOCALIZE THIS VALUE
			{ "AVAILABILITY_TRANSACTION", "Schl\u00fcssel-Service-Test" },
			// LOCALIZE THIS VALUE
			{ "MONITORING_SETTINGS", "\u00dcberwachungseinstellungen" },
			// LOCALIZE THIS VALUE
			{
					"TXN_VAR_ADD_REMOVE_TIP",
					"Variablen k\u00f6nnen erstellt werden, indem Service-Tests bearbeitet werden und Text durch eine Variablenreferenz ersetzt wird." },
			// LOCALIZE THIS VALUE
			{ "AVAILABILITY_BEACON", "Schl\u00fcssel-Beacon" },
			// LOCALIZE THIS VALUE
			{ "ADD_VARIABLE", "Variable hinzuf\u00fcgen" },
			// LOCALIZE THIS VALUE
			{ "RENAME_VARIABLE", "Variable umbenennen" },
			// LOCALIZE THIS VALUE
			{ "NEW_VALUE", "Neuer Wert" },
			// LOCALIZE THIS VALUE
			{ "TEXT_REPLACEMENTS", "Textersatz" },
			// LOCALIZE THIS VALUE
			{
					"RENAME_REPLACES_REFERENCES",
					"Alle Referenzen auf die Variable werden mit dem neuen Namen aktualisiert." },
			// LOCALIZE THIS VALUE
			{ "APPLY_MONITORING_TEMPLATE",
					"\u00dcberwachungsvorlage anwenden: Service-Testeinstellungen" },
			// LOCALIZE THIS VALUE
			{
					"APPLY_TESTS_INSTR_TEXT",
					"Auf dieser Seite k\u00f6nnen Sie Variablenwerte \u00e4ndern und die Service-Tests und Beacons angeben, die bei der Anwendung dieser \u00dcberwachungsvorlage benutzt werden sollen." },
			// LOCALIZE THIS VALUE
			{
					"VARS_INSTR_TEXT_APPLY",
					"Verwenden Sie diese Tabelle, um Vorlagenvariablen anzuzeigen und gegebenenfalls deren Standardwerte zu \u00e4ndern." },
			// LOCALIZE THIS VALUE
			{
					"TXNS_INSTR_TEXT_APPLY",
					"Verwenden Sie diese Tabelle, um die Service-Tests anzugeben, die in den Bestimmungszielen erstellt werden sollen. W\u00e4hlen Sie Bestehende \u00fcberschreiben, um schon bestehende Tests in den Bestimmungszielen zu \u00fcberschreiben. Sie k\u00f6nnen auch w\u00e4hlen, welche Tests Schl\u00fcsseltests oder Aktiviert sein sollen. Klicken Sie auf den Namen, um die Test-Details mit allen substituierten Variablen anzuzeigen." },
			// LOCALIZE THIS VALUE
			{ "BCNS_INSTR_TEXT_APPLY",
					"W\u00e4hlen Sie die Beacons, die die Bestimmungsziele \u00fcberwachen sollen." },
			// LOCALIZE THIS VALUE
			{
					"REPLACE_TEXT_INSTR",
					"Geben Sie den Text an, der durch eine Variablendefinition ersetzt werden soll. Klicken Sie auf Vorschau, um die \u00c4nderungen zu \u00fcberpr\u00fcfen. Klicken Sie auf Weiter, um den angegebenen Text in den Service-Testeigenschaften zu ersetzen." },
			// LOCALIZE THIS VALUE
			{ "REMOVE_VARIABLE_SUCCESS",
					"Variable \"{0}\" erfolgreich entfernt." },
			// LOCALIZE THIS VALUE
			{ "CANNOT_REMOVE_VARIABLE",
					"Variable \"{0}\" kann nicht entfernt werden, weil in ihr ein Kennwort gespeichert ist." },
			// LOCALIZE THIS VALUE
			{ "RENAME_VARIABLE_SUCCESS",
					"Variable \"{0}\" erfolgreich in \"{1}\" umbenannt." },
			// LOCALIZE THIS VALUE
			{
					"CANNOT_RENAME_VARIABLE_EXISTS",
					"Variable \"{0}\" kann nicht in \"{1}\" umbenannt werden, weil die Variable \"{1}\" schon vorhanden ist.." },
			// LOCALIZE THIS VALUE
			{
					"CANNOT_RENAME_VARIABLE_BAD_NAME",
					"Variable \"{0}\" kann nicht in \"{1}\" umbenannt werden, weil \"{1}\" kein g\u00fcltiger Variablenname ist. " },
			// LOCALIZE THIS VALUE
			{
					"VALID_NAME_DEF",
					"Ein Variablenname kann nur aus Buchstaben, Zahlen und dem Unterstrichzeichen (_) bestehen." },
			// LOCALIZE THIS VALUE
			{
					"VALID_NAME_DEF_BEGIN_LETTER",
					"Ein Variablenname kann nur aus Buchstaben, Zahlen und dem Unterstrichzeichen (_) bestehen und muss mit einem Buchstaben beginne." },
			// LOCALIZE THIS VALUE
			{ "ADD_VARIABLE_SUCCESS",
					"Variable \"{0}\" erfolgreich hinzugef\u00fcgt." },
			// LOCALIZE THIS VALUE
			{
					"CANNOT_ADD_VARIABLE_EXISTS",
					"Variable \"{0}\" kann nicht hinzugef\u00fcgt werden, weil sie schon vorhanden ist." },
			// LOCALIZE THIS VALUE
			{
					"CANNOT_ADD_VARIABLE_BAD_NAME",
					"Variable \"{0}\" kann nicht hinzugef\u00fcgt werden, weil \"{0}\" kein g\u00fcltiger Variablenname ist. " },
			// LOCALIZE THIS VALUE
			{ "REPLACE_TEXT_SUCCESS",
					"Text \"{0}\" erfolgreich durch Variable \"{1}\" ersetzt." },
			// LOCALIZE THIS VALUE
			{
					"INVALID_REPLACEMENT_TEXT",
					"Ung\u00fcltiger Ersatztext: geschweifte Klammerzeichen ('{' und '}') m\u00fcssen durch eine zweite geschweifte Klammer maskiert werden." },
			// LOCALIZE THIS VALUE
			{
					"CANNOT_REPLACE_TEXT_PWD",
					"In Variable \"{0}\" ist ein Kennwort gespeichert. Sie kann nicht benutzt werden, um Text zu ersetzen." },
			// LOCALIZE THIS VALUE
			{ "TXN_EDIT_ERROR",
					"Fehler bei Service-Test bearbeiten:" },
			// LOCALIZE THIS VALUE
			{
					"INVALID_PWDVAR_LOCATION",
					"\"{0}\" ist eine Kennwortvariable und kann nicht durch einen Nicht-Kennwortwert ersetzt werden." },
			// LOCALIZE THIS VALUE
			{
					"CONFLICTING_PWDVAR_NAME",
					"\"{0}\" ist eine Nicht-Kennwortvariable und kann nicht durch einen Kennwortwert ersetzt werden." },
			// LOCALIZE THIS VALUE
			{
					"UNUSED_PWD_VARIABLE",
					"Vorlage enth\u00e4lt nicht benutzte Kennwortvariablen: {0}." },
			// LOCALIZE THIS VALUE
			{
					"INVALID_PWD_FIELD_VALUE",
					"\"{0}\" ist kein g\u00fcltiger Wert f\u00fcr ein Kennwortfeld. Der Wert eines Kennwortfeldes darf nur aus einer Variablendefinition ohne umgebenden Text bestehen. " },
			// LOCALIZE THIS VALUE
			{
					"ERROR_READING_TEST_PROPERTIES",
					"Eigenschaften f\u00fcr Testtyp \"{0}\" konnten nicht gelesen werden." },
			// LOCALIZE THIS VALUE
			{
					"INVALID_TXN_STATE",
					"Service-Test \"{0}\" ist ein Schl\u00fcsseltest und kann nicht deaktiviert werden." },
			// LOCALIZE THIS VALUE
			{
					"INVALID_TEST_STATES",
					"Die folgenden Tests sind Schl\u00fcsseltests und k\u00f6nnen nicht deaktiviert werden: {0}." },
			// LOCALIZE THIS VALUE
			{
					"MISSING_REQUIRED_PROP_FIELDS",
					"Den folgenden erforderlichen Eigenschaften wurde kein Wert zugewiesen: {0}." },
			// LOCALIZE THIS VALUE
			{
					"UNUSED_VARIABLE",
					"Variable \"{0}\" tritt in Testeigenschaftenn nicht auf." },
			// LOCALIZE THIS VALUE
			{ "VARIABLE_REFERENCES", "Variablenreferenzen" },
			// LOCALIZE THIS VALUE
			{
					"VARIABLE_LOCATIONS_TEXT",
					"Variable \"{0}\" tritt in folgenden Speicherorten auf: \"{1}\"." },
			// LOCALIZE THIS VALUE
			{ "PROPERTY_TEST_LOCATION",
					"Test \"{0}\", Eigenschaft \"{1}\"" },
			// LOCALIZE THIS VALUE
			{
					"PROPERTY_STEP_TEST_LOCATION",
					"Test \"{0}\", Schritt \"{1}\", Eigenschaft \"{2}\"" },
			// LOCALIZE THIS VALUE
			{
					"PROPERTY_BEACON_TEST_LOCATION",
					"Test \"{0}\", Eigenschaft \"{1}\", Beacon Override \"{2}\"" },
			// LOCALIZE THIS VALUE
			{
					"MALFORMED_TXN_ATTRIBUTE",
					"Ung\u00fcltiger Wert {0} f\u00fcr Attribut \"{1}\" von Test \"{2}\"." },
			// LOCALIZE THIS VALUE
			{
					"MALFORMED_STEP_ATTRIBUTE",
					"Ung\u00fcltiger Wert {0} f\u00fcr Attribut \"{1}\" in Schritt \"{2}\" von Test \"{3}\"." },
			// LOCALIZE THIS VALUE
			{
					"MALFORMED_TXN_PROPERTY_ATTRIBUTE",
					"Ung\u00fcltiger Wert {0} f\u00fcr Attribut \"{1}\". Speicherort: Eigenschaft \"{2}\", in Test \"{3}\"." },
			// LOCALIZE THIS VALUE
			{
					"MALFORMED_STEP_PROPERTY_ATTRIBUTE",
					"Ung\u00fcltiger Wert {0} f\u00fcr Attribut \"{1}\". Speicherort: Eigenschaft \"{2}\", in Schritt \"{3}\" von Test \"{4}\"." },
			// LOCALIZE THIS VALUE
			{
					"MALFORMED_TXN_THRESHOLD_ATTRIBUTE",
					"Ung\u00fcltiger Wert {0} f\u00fcr Attribut \"{1}\". Speicherort: Metrikname \"{2}\", Metrikspalte \"{3}\" in Test \"{4}\"." },
			// LOCALIZE THIS VALUE
			{
					"MALFORMED_STEP_THRESHOLD_ATTRIBUTE",
					"Ung\u00fcltiger Wert {0} f\u00fcr Attribut \"{1}\". Speicherort: Metrikname \"{2}\", Metrikspalte \"{3}\", in Schritt \"{4}\" von Test \"{5}\"." },
			// LOCALIZE THIS VALUE
			{
					"MALFORMED_STEPGROUP_THRESHOLD_ATTRIBUTE",
					"Ung\u00fcltiger Wert {0} f\u00fcr Attribut \"{1}\". Speicherort: Metrikname \"{2}\", Metrikspalte \"{3}\", in Abschnitt \"{4}\" von Test \"{5}\"." },
			// LOCALIZE THIS VALUE
			{
					"VAR_NOT_FOUND_TXN_PROPERTY_VALUE",
					"Kein Wert f\u00fcr Variable \"{0}\" definiert. Speicherort: Eigenschaft \"{1}\", in Test \"{2}\"." },
			// LOCALIZE THIS VALUE
			{
					"VAR_NOT_FOUND_STEP_PROPERTY_VALUE",
					"Kein Wert f\u00fcr Variable \"{0}\" definiert. Speicherort: Eigenschaft \"{1}\", in Schritt \"{2}\" von Test \"{3}\"." },
			// LOCALIZE THIS VALUE
			{
					"STEP_DOES_NOT_EXIST",
					"Schritt \"{0}\", in Definition von Abschnitt \"{1}\" angegeben, ist nicht vorhanden." },
			// LOCALIZE THIS VALUE
			{
					"TEST_EXISTS_WRONG_TYPE",
					"Die folgenden Tests k\u00f6nnen nicht angewendet werden: {0}. Ursache: ein Test mit demselben Namen, jedoch einem anderen Typ ist schon auf dem Ziel vorhanden. Die Option Bestehende \u00fcberschreiben wird in diesem Fall nicht unterst\u00fctzt." },
			// LOCALIZE THIS VALUE
			{ "TEMPLATE_DOES_NOT_EXIST",
					"Vorlage mit Name {0} und Typ {1} ist nicht vorhanden." },
			// LOCALIZE THIS VALUE
			{ "TARGET_DOES_NOT_EXIST",
					"Ziel mit Name {0} und Typ {1} ist nicht vorhanden." },
			// LOCALIZE THIS VALUE
			{ "SQL_ERR_TMPL",
					"Fehler beim Abrufen von Daten aus dem Repository: {0}" },
			// LOCALIZE THIS VALUE
			{ "SQL_INVALID_PARAMS_TMPL", "Ung\u00fcltige Parameter: {0}" },
			// LOCALIZE THIS VALUE
			{ "SQL_INSUFFICIENT_PRIVILEGES_TMPL",
					"Nicht ausreichende Berechtigungen: {0}" },
			// LOCALIZE THIS VALUE
			{ "JAXB_MARSHALL_ERROR",
					"Vorlage kann nicht in xml serialisiert werden: {0}." },
			// LOCALIZE THIS VALUE
			{ "JAXB_UNMARSHALL_ERROR",
					"Eingabe-Xml kann nicht verarbeitet werden: {0}." },
			// LOCALIZE THIS VALUE
			{ "TEMPLATE_ERROR", "Service-Vorlagenfehler: {0}." },
			// LOCALIZE THIS VALUE
			{ "INVALID_REQUEST", "Ung\u00fcltige Anforderung" },
			// LOCALIZE THIS VALUE
			{ "NEW_NAME", "Neuer Name" },
			// LOCALIZE THIS VALUE
			{ "OLD_NAME", "Alter Name" },
			// LOCALIZE THIS VALUE
			{ "RENAME", "Umbenennen" },
			// LOCALIZE THIS VALUE
			{ "REPLACE_ALL", "Text ersetzen" },
			// LOCALIZE THIS VALUE
			{ "REMOVE_UNUSED", "Entfernen nicht benutzt" },
			// LOCALIZE THIS VALUE
			{ "REMOVE_VARIABLE", "Variable entfernen" },
			// LOCALIZE THIS VALUE
			{ "ENABLED", "Aktiviert" },
			// LOCALIZE THIS VALUE
			{ "ADD_REMOVE", "Hinzuf\u00fcgen/Entfernen" },
			// LOCALIZE THIS VALUE
			{ "NEW_VARIABLE_NAME", "Neuer Variablenname" },
			// LOCALIZE THIS VALUE
			{
					"NO_MATCHES",
					"Keine Text\u00fcbereinstimmungen, sodass kein Ersatz erfolgt" },
			// LOCALIZE THIS VALUE
			{ "PREVIEW", "Vorschau" },
			// LOCALIZE THIS VALUE
			{ "TEXT_TO_REPLACE", "Zu ersetzender Text" },
			// LOCALIZE THIS VALUE
			{ "REPLACE_TEXT_WITH_VARIABLE", "Text durch Variable ersetzen" },
			// LOCALIZE THIS VALUE
			{ "PROPERTY", "Eigenschaft" },
			// LOCALIZE THIS VALUE
			{ "VARIABLE", "Variable" },
			// LOCALIZE THIS VALUE
			{ "BEACON_OVERRIDE", "Beacon Override" },
			// LOCALIZE THIS VALUE
			{ "ADD_REMOVE_TRANSACTIONS", "Service-Tests hinzuf\u00fcgen/entfernen" },
			// LOCALIZE THIS VALUE
			{ "AVAILABLE_BEACONS", "Verf\u00fcgbare Beacons" }, // LOCALIZE
																// THIS
																// VALUE
			{ "SELECTED_BEACONS", "Ausgew\u00e4hlte Beacons" }, // LOCALIZE
																// THIS
																// VALUE
			{ "AVAILABLE_TRANSACTIONS", "Verf\u00fcgbare Service-Tests" }, // LOCALIZE
																			// THIS
																			// VALUE
			{ "SELECTED_TRANSACTIONS", "Ausgew\u00e4hlte Service-Tests" }, // LOCALIZE
																			// THIS
																			// VALUE
			{ "OVERWRITE_EXISTING", "Bestehende \u00fcberschreiben" },
			// LOCALIZE THIS VALUE
			{ "REMOVE_CONFIRMATION_TITLE",
					"Best\u00e4tigung f\u00fcr \"Variable entfernen\"" }, // LOCALIZE
																			// THIS
																			// VALUE
			{
					"REMOVE_VARIABLE_CONFIRM",
					"M\u00f6chten Sie die Benutzung der Variablen \"{0}\" wirklich entfernen und sie durch \"{1}\" ersetzen?" },
			// LOCALIZE THIS VALUE
			{ "EUM_ADVANCED_ANALYSIS",
					"Erweiterte Analyse" },
			// LOCALIZE THIS VALUE
			{ "NO_REGIONS_DEFINED", "Keine Regionen definiert." }, // LOCALIZE
																	// THIS
																	// VALUE
			{ "ANALYSIS_SAMPLE_HEADER",
					"Sample f\u00fcr {0} {1}" },

			// LOCALIZE THIS VALUE
			{
					"ANALYZE_SAMPLE_MAX_ROWS_MSG",
					"Dieser Bericht ist auf die letzten {0} Datens\u00e4tze begrenzt. Navigation und Spaltensortierung werden f\u00fcr diese Ergebnismenge angewendet." },
			// LOCALIZE THIS VALUE
			{
					"USER_DETAIL_MAX_ROWS_MSG",
					"Dieser Bericht ist auf die ersten {0} Datens\u00e4tze begrenzt, sortiert nach der langsamsten Durchschnittlichen Antwortzeit. Navigation und Spaltensortierung werden f\u00fcr diese Ergebnismenge angewendet. Verwenden Sie die Filter unten, um die Ergebnismenge erneut zu generieren. " },
			// LOCALIZE THIS VALUE
			{
					"USER_HITS_MAX_ROWS_MSG",
					"Dieser Bericht ist auf die ersten {0} Datens\u00e4tze begrenzt, sortiert nach der langsamsten Antwortzeit. Navigation und Spaltensortierung werden f\u00fcr diese Ergebnismenge angewendet. " },

			// LOCALIZE THIS VALUE
			{ "VISITOR_IP_ADDRESS", "IP-Adresse" },
			// LOCALIZE THIS VALUE
			{ "VISITOR_HOST_NAME", "Host-Name" },
			// LOCALIZE THIS VALUE
			{ "BROWSER_SOFTWARE", "Browser-Software" },
			// LOCALIZE THIS VALUE
			{ "BROWSER_OS", "Browser-BS" },
			// LOCALIZE THIS VALUE
			{ "MINIMUM_DATE", "Min. Datum" },
			// LOCALIZE THIS VALUE
			{ "MAXIMUM_DATE", "Max. Datum" },
			// LOCALIZE THIS VALUE
			{ "EUM_LONG_DATE_FORMAT", "(mm/dd/yyyy hh:mm:ss)" },
			// LOCALIZE THIS VALUE
			{ "CANNOT_PARSE_DATE", "Fehler: Datum kann nicht geparst werden." },
			// LOCALIZE THIS VALUE
			{ "CACHED_DATA_EXPIRED", "Gecachte Daten sind abgelaufen. Starten Sie die Suche neu." },
			// LOCALIZE THIS VALUE
			{ "ANALYSIS_PATH", "Analysepfad" },
			// LOCALIZE THIS VALUE
			{ "ANALYSIS_RESULTS", "Analyseergebnisse" },
			// LOCALIZE THIS VALUE
			{
					"ANALYSIS_RESULTS_DESC",
					"Die Daten, die in dieser Tabelle ausgew\u00e4hlt werden k\u00f6nnen, h\u00e4ngen von dem oben verfolgten Analysepfad ab." },
			// LOCALIZE THIS VALUE
			{ "AVAILABLE_DATA", "Verf\u00fcgbare Daten" },
			// LOCALIZE THIS VALUE
			{ "TIMESTAMP_RANGE_TXT", "Endbenutzer-Aktivit\u00e4t besteht von {0} bis {1}" },
			// LOCALIZE THIS VALUE
			{ "EUM_ACTIVITY_TXT", "Daten sind f\u00fcr Endbenutzeraktivit\u00e4t in diesem Zeitraum vorhanden" },
			// LOCALIZE THIS VALUE
			{ "NO_ANALYSIS_REQUESTED", "Keine Analyse angefordert" },
			// LOCALIZE THIS VALUE
			{ "LIST_OF", "Liste mit {0}" },
			// LOCALIZE THIS VALUE
			{ "SEARCH_AXIS", "Suchachse" },
			// LOCALIZE THIS VALUE
			{
					"SQL_PERF_INVOC_TABLE_SUMMARY",
					"Die Tabelle enth\u00e4lt Aufrufpfadinformationen f\u00fcr die ausgew\u00e4hlte SQL-Anweisung." },
			// LOCALIZE THIS VALUE
			{
					"SQL_PERF_CALLS_TABLE_SUMMARY",
					"Die Tabelle enth\u00e4lt Aufrufe f\u00fcr die ausgew\u00e4hlte SQL-Anweisung." },
			// LOCALIZE THIS VALUE
			{
					"URL_LIST_CONNECTIONS_TABLE_SUMMARY",
					"Die Tabelle enth\u00e4lt Performance-Informationen f\u00fcr die ausgew\u00e4hlten Datenbankverbindungen." },
			// LOCALIZE THIS VALUE
			{
					"URL_LIST_DETAILS_TABLE_SUMMARY",
					"Die Tabelle enth\u00e4lt Performance-Details f\u00fcr JSP-Aufrufe, Servlet-Aufrufe, EJB-Methodenaufrufe und JDBC-Aufrufe, die f\u00fcr die ausgew\u00e4hlten Datenbankverbindungen ausgef\u00fchrt wurden." },
			// LOCALIZE THIS VALUE
			{
					"COMPONENT_PERF_CALLS_TABLE_SUMMARY",
					"Die Tabelle enth\u00e4lt Informationen \u00fcber Aufrufe von EJB-Methoden, JSPs und Servlets." },
			// LOCALIZE THIS VALUE
			{
					"COMPONENT_PERF_INVOC_TABLE_SUMMARY",
					"Die Tabelle enth\u00e4lt Aufrufpfadinformationen \u00fcber Datenbankverbindungen." },
			// LOCALIZE THIS VALUE
			{
					"REQUEST_PERF_TABLE_SUMMARY",
					"Die Tabelle enth\u00e4lt die zehn langsamsten Anforderungen mit einer Aufgliederung der Server-Tiers." },
			// LOCALIZE THIS VALUE
			{
					"ALL_REQUESTS_PERF_TABLE_SUMMARY",
					"Die Tabelle enth\u00e4lt die langsamsten Anforderungen mit einer Aufgliederung der Server-Tiers." },
			// LOCALIZE THIS VALUE
			{
					"TOP_SERVLETS_JSPS_TABLE_SUMMARY",
					"Die Tabelle enth\u00e4lt die Top JSPs oder Servlets nach verarbeiteten Anforderungen." },
			// LOCALIZE THIS VALUE
			{ "TXN_STEP_DETAILS", "Schrittdetails" },
			// LOCALIZE THIS VALUE
			{ "TXN_STEP_GROUP_DETAILS", "Abschnittdetails" },
			// LOCALIZE THIS VALUE
			{ "TXN_RECORDING", "Transaktionsaufzeichnung" },
			// LOCALIZE THIS VALUE
			{
					"CONF_CONFIG_CHANGE_OC4J",
					"Sie sind im Begriff, die folgenden \u00c4nderungen an den historischen OC4J-Datenerfassungen vorzunehmen. M\u00f6chten Sie fortfahren?" },
			// LOCALIZE THIS VALUE
			{ "EMPTY_USERNAME_ERROR", "Geben Sie einen Benutzernamen ein." },
			// LOCALIZE THIS VALUE
			{ "EMPTY_PASSWORD_ERROR", "Geben Sie ein Kennwort ein." },
			// LOCALIZE THIS VALUE
			{ "E2E_ADHOC_TRACE", "Ad-hoc Tracing ausf\u00fchren" }, // LOCALIZE
																	// THIS
																	// VALUE
			{ "SAVE_TRANSACTION", "Transaktion speichern" },
			// LOCALIZE THIS VALUE
			{ "CONTENT_TYPES", "Content Types" },
			// LOCALIZE THIS VALUE
			{ "EXCLUDE", "Ausschlie\u00dfen" },
			// LOCALIZE THIS VALUE
			{
					"FILTER_REQUEST_TIP",
					"Geben Sie eine durch Semikolon (';') getrennte Liste der Content Types an. Hier kann es sich um eine Dateierweiterung (d.h. 'js') oder den MIME-Typ handeln (d.h. 'javascript')" },
			// LOCALIZE THIS VALUE
			{
					"INCOMPLETE_CREDS_MSG",
					"Der Benutzer hat keine Zugangsdaten f\u00fcr alle OC4Js angegeben. In den serverseitigen Daten werden nur Daten aus den OC4Js angezeigt, f\u00fcr die der Benutzer Zugangsdaten angegeben hat." },
			// LOCALIZE THIS VALUE
			{
					"ADHOC_SAVE_TXN_CONFIRM",
					"Die Transaktion wurde erfolgreich gespeichert. Um die Transaktion anzuzeigen, gehen Sie zu der Seite \"Service-Tests und Beacons\"" }
		};
}
