/*
 * Supplies the German text for a web-application monitoring UI as a Java ListResourceBundle that
 * maps key constants to display strings. The text covers transaction wizards, recording and
 * playback, HTTP and browser errors, thresholds, beacons and privilege messages. The class reads
 * nothing at run time: ResourceBundle calls getContents, builds its key-to-value lookup from the
 * returned pairs and answers getString and getObject from that lookup. Keys come from the
 * constants the class inherits by implementing WebsiteResourceBundleID, so each pair's key must
 * match the name a caller passes. When the class is loaded by ResourceBundle.getBundle for a
 * German locale, keys missing here are looked up in the parent bundle that getBundle chains behind
 * it.
 */
package oracle.sysman.resources.website;

import java.util.ListResourceBundle;

/**
 * The _de suffix is what ResourceBundle.getBundle matches against a German locale when it searches
 * for candidate bundle classes, so renaming the class or moving it out of this package stops it
 * from being found. Implementing WebsiteResourceBundleID brings that interface's constants into
 * scope unqualified, which lets the contents table name keys such as CANCEL_TEXT directly; the
 * interface adds nothing else this class uses.
 */
public class WebsiteResourceBundle_de extends ListResourceBundle
  implements WebsiteResourceBundleID
{
  /**
   * ResourceBundle.getBundle creates bundle classes reflectively through a public no-argument
   * constructor. Removing this constructor, making it non-public or adding parameters without
   * keeping a no-argument form would make loading fail at run time, and lookups would fall back to
   * another bundle instead of producing a compile error.
   */
  public WebsiteResourceBundle_de()
  {
  }

  /**
   * ListResourceBundle calls this method when it first builds its lookup table, not once per
   * getString call. Every row must be a two-element array whose first element is a non-null String
   * key and whose second is a non-null value. A null key or value causes a NullPointerException,
   * and a key that is not a String causes a ClassCastException, both at build time. If the same
   * key appears in more than one row, the row read later replaces the earlier one in the lookup.
   */
  public Object[][] getContents()
  {
   // Returns the static contents array itself rather than a copy, so every call yields the same
   // object. Changing its rows after ResourceBundle has built its lookup has no effect on lookups
   // already made from that bundle instance.
   return contents;
  }

  /**
   * Each row pairs a key with its German text; row order does not affect lookup. final fixes only
   * the array reference, so the rows can still be replaced in place, and the field has package
   * access. The values contain umlauts and ß written directly in the source, so the file must be
   * compiled with the encoding it was saved in, or the displayed text comes out garbled. Values
   * with {0} or {1} are patterns whose placeholders the caller fills in; if they are formatted
   * with java.text.MessageFormat, "Schritt {0}" with the argument 3 becomes "Schritt 3", and any
   * added apostrophe must be doubled, because MessageFormat treats a single quote as the start of
   * quoted text. Some values begin or end with a space, a period, a colon or a newline (\n) and
   * read as sentence fragments. Keep those characters when editing, since text placed before or
   * after these values depends on them. Escaped quotes such as \"{0}\" appear as plain double
   * quotes in the displayed text.
   */
  static final Object[][] contents = {
     {TXN_WIZ_GEN_PROPS_PAGE,"Allgemein"}
    ,{TXN_WIZ_RECORD_PAGE,"Aufzeichnung erfolgt"}
    ,{TXN_WIZ_REC_RES_PAGE,"Ergebnisse der Aufzeichnung"}
    ,{TXN_WIZ_DEF_COLL_PAGE,"Einstellungen"}
    ,{TXN_WIZ_SUMMARY_PAGE,"Zusammenfassung"}
    ,{CANCEL_TEXT,"Abbrechen"}
    ,{FINISH_TEXT,"Beenden"}
    ,{EDIT_TRANSACTION_HEADER,"Transaktion bearbeiten"}
    ,{CREATE_TRANSACTION_HEADER,"Transaktion erstellen"}
    ,{EM_TITLE,"Oracle Enterprise Manager"}
    ,{ERROR_TEXT,"Fehler"}
    ,{TXN_WIZ_NAME_LABEL,"Name"}
    ,{TXN_WIZ_DESC_LABEL,"Beschreibung"}
    ,{TXN_WIZ_FAILURESTRING_LABEL,"Fehlerzeichenfolgen"}
    ,{TXN_WIZ_REP_LABEL,"Verfügbarkeits-Transaktion"}
    ,{TXN_RES_URL_COL,"URL"}
    ,{TXN_WIZ_COLL_SETTING_LABEL,"Erfassungseinstellungen"}
    ,{TXN_WIZ_DEF_INTERVAL_LABEL,"Intervall (Minuten)"}
    ,{TXN_WIZ_DEF_WARN_THRESH_LABEL,"Warnschwelle (Sekunden)"}
    ,{TXN_WIZ_DEF_CRIT_THRESH_LABEL,"Kritische Schwelle (Sekunden)"}
  	,{TXN_WIZ_AVG_DEF_WARN_THRESH_LABEL,"Durchschnittliche Seitenbereitstellung - Warnschwelle (Sekunden)"}
  	,{TXN_WIZ_AVG_DEF_CRIT_THRESH_LABEL,"Durchschnittliche Seitenbereitstellung - Kritische Schwelle (Sekunden)"}
  	,{TXN_WIZ_MAX_DEF_WARN_THRESH_LABEL,"Langsamste Seitenbereitstellung - Warnschwelle (Sekunden)"}
  	,{TXN_WIZ_MAX_DEF_CRIT_THRESH_LABEL,"Langsamste Seitenbereitstellung - Kritische Schwelle (Sekunden)"}
    ,{TXN_WIZ_FAILURE_STRING_LABEL,"Fehlerzeichenfolge"}
  	,{TXN_WIZ_AVG_THRESH_HEADER,"Durchschnittliche Seitenbereitstellung"}
  	,{TXN_WIZ_MAX_THRESH_HEADER,"Langsamste Seitenbereitstellung"}

    ,{TXN_WIZ_BASIC_AUTH_CREDS_HEADER,"ID-Daten für Basis-Authentifizierung"}
    ,{TXN_WIZ_BASIC_AUTH_REALM_LABEL,"Realm"}
    ,{TXN_WIZ_BASIC_AUTH_USER_LABEL,"Benutzername"}
    ,{TXN_WIZ_BASIC_AUTH_PASSWD_LABEL,"Kennwort"}

    ,{TXN_SUMMARY_PROPERTY_COL, "Eigenschaft"}
    ,{ADVANCED_PROPERTIES, "Erweiterte Eigenschaften"}
    ,{TXN_SUMMARY_VALUE_COL, "Wert"}
    ,{YES, "Ja"}
    ,{NO, "Nein"}
    ,{NAME_COL, "Name"}
    ,{COLUMN_NAME_COL, "Spaltenname"}
    ,{INSERT_AFTER, "Einfügen nach"}
    ,{INSERT_BEFORE, "Einfügen vor"}
    ,{MOVE_UP, "Nach oben verschieben"}
    ,{MOVE_DOWN, "Nach unten verschieben"}
    ,{NEXT_USER_ACTION, "Weiteren Schritt erstellen"}
    ,{GET, "GET"}
    ,{POST, "POST"}
    ,{HEAD, "HEAD"}
    ,{HTTP_HEADER, "HTTP-Header"}
    ,{POST_DATA, "Daten abschicken"}
    ,{WARNING_THRESH_NAME_COL, "Warnschwelle (Sekunden)"}
    ,{"CRITICAL_THRESH_NAME_COL", "Kritische Schwelle (Sekunden)"}
    ,{COLL_INTERVAL_COL, "Erfassungsintervall (Minuten)"}

    ,{TXN_RECORDER_TITLE, "Transaktions-Recorder"}
    ,{TXN_VIEW_PAGE_HEADER, "Transaktions-Details"}
    ,{STEP_NAME_COL, "Schrittname"}
    ,{REQUEST_NUMBER_COL, "Anforderungsnummer"}
    ,{REQUEST_COL, "Anforderung"}
    ,{STATUS_COL, "Status"}
    ,{ERROR_MESSAGE_COL, "Fehlermeldung"}
    ,{MONITORING_STATE, "Überwachung"}
    ,{NOT_MONITORING_STATE, "Keine Überwachung"}
    ,{STOPPING_STATE, "Ausstehender Stopp"}
    ,{DELETING_STATE, "Ausstehendes Löschen"}
    ,{MNG_TRANS_NAME, "Name"}
    ,{MNG_TRANS_DESCRIPTION, "Beschreibung"}
    ,{MNG_TRANS_MONITORED, "Überwacht"}
    ,{MNG_TRANS_STATUS, "Status"}
    ,{TRANSACTION_STATUS, "Transaktions-Status"}
    ,{MNG_TRANS_REPRESENTATIVE, "Repräsentativ"}
    ,{MNG_TRANS_SYNC_STATE, "Übereinstimmend"}
    ,{MNG_TRANS_CREATE, "Erstellen"}
    ,{MNG_TRANS_EDIT, "Bearbeiten"}
    ,{MNG_TRANS_VIEW, "Anzeigen"}
    ,{MNG_TRANS_REMOVE, "Löschen"}
    ,{MNG_TRANS_START_MNTR, "Starten"}
    ,{MNG_TRANS_STOP_MNTR, "Stoppen"}
    ,{PLAY_TXT, "Wiedergeben"}
    ,{PLAY_WITH_TRC_TXT, "Wiedergeben mit Trace"}
    ,{MANAGE_TXN_TEXT, "Transaktionen verwalten"}
    ,{MNG_TRANS_SYNC, "Sync"}
    ,{MNG_TRANS_SET_REP, "Als Verfügbarkeit festlegen"}
    ,{ALL_TXN_PERF_DET_TEXT, "Alle Transaktionen"}
    ,{REP_TXN_PERF_HEADER, "Repräsentative Transaktion"}
    ,{RETURN_TO_MANAGE_TXN_TEXT, "Zurück zur Verwaltung von Transaktionen"}
    ,{START_MONITORING_TRANSACTION, "Überwachung von Transaktion starten"}
    ,{STOP_MONITORING_TRANSACTION, "Überwachung von Transaktion stoppen"}
    ,{DELETE_TRANSACTION, "Transaktion löschen"}
    ,{SYNCHRONIZE_TRANSACTION, "Transaktion synchronisieren"}
    ,{MNG_TRANS_PERFORMANCE, "Performance"}
    ,{VIEW_TRANSACTION, "Transaktion anzeigen"}
    ,{AVG_RESPONSE_TIME, "Durchschnittliche Bereitstellung von Seiten (ms)"}
    ,{MAX_RESPONSE_TIME, "Langsamste Seite (ms)"}
    ,{TOTAL_RESPONSE_TIME, "Gesamte Transaktions-Antwort (ms)"}
    ,{PERFORMANCE_HEADER, "Performance"}
    ,{BEACONS_HEADER, "Beacons"}
    ,{LOCAL_HEADER, "Lokal"}
    ,{END_USER_HEADER, "Endbenutzer-Antwortzeit"}
    ,{METRICS_HEADER, "Aufgliederungen"}
    ,{AVAIL_TXN_HEADER, "Antwort von Verfügbarkeitstransaktion:"}
    ,{NETWORK_LATENCY, "Netzwerk-Latenzzeit (ms)"}
    ,{NOT_AVAILABLE, "N/A"}
    ,{MNG_TRANS_START_STOP, "Starten/Stoppen"}
    ,{REP_TXN_RESP_CHART_TITLE, "Antwort von Verfügbarkeits-Transaktion"}
    ,{REQUEST_SUCCEEDED, "Erfolgreich"}
    ,{REQUEST_FAILED, "Fehler"}

    ,{HTTP_ERROR, "HTTP-Fehler"}
    ,{HTTP_ERROR_400, "400: Die Anforderung konnte vom Server wegen ungültiger Syntax nicht verarbeitet werden."}
    ,{HTTP_ERROR_401, "401: Die angeforderte Ressource erfordert eine Benutzer-Authentifizierung."}
    ,{HTTP_ERROR_402, "402: Aktuell im HTTP-Protokoll nicht implementiert."}
    ,{HTTP_ERROR_403, "403: Der Server hat die Anforderung verstanden, will sie jedoch nicht erfüllen."}
    ,{HTTP_ERROR_404, "404: Der Server hat nichts gefunden, was mit dem angeforderten URI (Uniform Resource Identifier) übereinstimmt."}
    ,{HTTP_ERROR_405, "405: Das benutzte HTTP-Verb ist nicht zulässig."}
    ,{HTTP_ERROR_406, "406: Keine Antworten wurden gefunden, die für den Client annehmbar sind."}
    ,{HTTP_ERROR_407, "407: Proxy-Authentifizierung erforderlich"}
    ,{HTTP_ERROR_408, "408: Server-Timeout beim Warten auf die Anforderung."}
    ,{HTTP_ERROR_409, "409: Die Anforderung konnte wegen eines Konflikts mit dem aktuellen Status der Ressource nicht erfüllt werden. Der Benutzer muss die Anforderung erneut mit mehr Informationen weiterleiten."}
    ,{HTTP_ERROR_410, "410: Die angeforderte Ressource ist auf dem Server nicht mehr verfügbar und eine Weiterleitungsadresse ist nicht bekannt."}
    ,{HTTP_ERROR_411, "411: Der Server lehnt die Anforderung ohne eine definierte Inhaltslänge ab."}
    ,{HTTP_ERROR_412, "412: Die Auswertung der Vorbedingung, die in einem oder mehreren Anforderungs-Header-Feldern angegeben wurde, ergab bei dem Test auf dem Server False. "}
    ,{HTTP_ERROR_413, "413: Der Server lehnt die Verarbeitung einer Anforderung ab, weil die Anforderungs-Entität größer ist als der Server verarbeiten will oder kann."}
    ,{HTTP_ERROR_414, "414: Der Server lehnt die Verarbeitung der Anforderung ab, weil der Anforderungs-URI (Uniform Resource Identifier) länger ist als der Server interpretieren kann."}
    ,{HTTP_ERROR_415, "415: Der Server lehnt die Verarbeitung der Anforderung ab, weil die Anforderungs-Entität ein Format hat, das von der angeforderten Ressource für die angeforderte Methode nicht unterstützt wird."}
    ,{HTTP_ERROR_449, "449: Die Anforderung muss nach Ausführung der entsprechenden Aktion wiederholt werden."}
    ,{HTTP_ERROR_500, "500: Der Server ist auf eine unerwartete Bedingung gestoßen, die verhindert hat, dass die Anforderung erfüllt werden konnte."}
    ,{HTTP_ERROR_501, "501: Der Server unterstützt die Funktionalität zur Erfüllung der Anforderung nicht."}
    ,{HTTP_ERROR_502, "502: Der Server hat beim Einsatz als Gateway oder Proxy eine ungültige Antwort von dem Upstream-Server erhalten, auf den er bei dem Versuch zugegriffen hat, die Anforderung zu erfüllen."}
    ,{HTTP_ERROR_503, "503: Der Service ist vorübergehend überlastet."}
    ,{HTTP_ERROR_504, "504: Anforderungs-Timeout beim Warten auf ein Gateway."}
    ,{HTTP_ERROR_505, "505: Der Server unterstützt die HTTP-Protokollversion nicht, die in der Anforderungsmeldung benutzt wurde. "}

    ,{BROWSER_ERROR, "Browser-Fehler:"}
    ,{BROWSER_ERROR_1, "Der URL ist ungültig."}
    ,{BROWSER_ERROR_2, "Keine Internet Session wurde aufgebaut."}
    ,{BROWSER_ERROR_3, "Es konnte keine Verbindung zum Internet hergestellt werden."}
    ,{BROWSER_ERROR_4, "Der Server oder Proxy wurde nicht gefunden."}
    ,{BROWSER_ERROR_5, " Das Objekt wurde nicht gefunden."}
    ,{BROWSER_ERROR_6, "Eine Internet-Verbindung wurde hergestellt, die Daten können jedoch nicht abgerufen werden."}
    ,{BROWSER_ERROR_7, "Der Download war nicht erfolgreich (die Verbindung wurde unterbrochen)."}
    ,{BROWSER_ERROR_8, "Authentifizierung ist für den Zugriff auf das Objekt erforderlich."}
    ,{BROWSER_ERROR_9, "Das Objekt weist keinen der annehmbaren Multipurpose Internet Mail Extensions-(MIME-)Typen auf."}
    ,{BROWSER_ERROR_10, "Timeout bei Internetverbindung."}
    ,{BROWSER_ERROR_11, "Die Anforderung war ungültig."}
    ,{BROWSER_ERROR_12, "Das protokoll ist nicht bekannt und keine übereinstimmenden Pluggable Protokolle wurden eingegeben."}
    ,{BROWSER_ERROR_13, "Ein Sicherheitsproblem ist aufgetreten."}
    ,{BROWSER_ERROR_14, "Das Objekt konnte nicht geladen werden."}
    ,{BROWSER_ERROR_15, "Eine Instanz des Objekts kann nicht erstellt werden."}
    ,{BROWSER_ERROR_16, "Die Umleitungs-Anforderung war nicht erfolgreich"}
    ,{BROWSER_ERROR_17, "Die Anforderung wird in ein Verzeichnis umgeleitet."}
    ,{BROWSER_ERROR_18, "Die angeforderte Ressource konnte nicht gesperrt werden."}
    ,{BROWSER_ERROR_19, "Anforderung mit erweitertem Bindung erneut ausgeben."}
    ,{BROWSER_ERROR_20, "Binding wurde beendet."}
    ,{BROWSER_ERROR_21, "Der Komponenten-Download wurde vom Benutzer abgelehnt."}
    ,{BROWSER_ERROR_22, "Das Bindung war schon abgeschlossen, und das Ergebnis wurde weitergeleitet, sodass der Abbruchaufruf abgebrochen wurde."}
    ,{BROWSER_ERROR_23, "Die genaue Version, die von einem Komponenten-Download gefordert wurde, kann nicht gefunden werden."}
    ,{BROWSER_ERROR_1000,"Unbekannter Fehler"}

    ,{TXN_FAIL_STR_FOUND,"Eine oder mehrere der folgenden Transaktionsfehlerzeichenfolgen wurden gefunden:\n"}
    ,{STEP_FAIL_STR_FOUND,"Eine oder mehrere der folgenden Schrittfehlerzeichenfolgen wurden gefunden:\n"}
    ,{TXN_SUC_STR_NOT_FOUND,"Eine oder mehrere der folgenden Transaktionserfolgszeichenfolgen wurden nicht gefunden:\n"}
    ,{STEP_SUC_STR_NOT_FOUND,"Eine oder mehrere der folgenden Schritterfolgszeichenfolgen wurden nicht gefunden:\n"}
    ,{TXN_EMPTY_NAME_ERR_MSG,"Name muss angegeben werden."}
    ,{TXN_NO_USER_ACTION_ERR_MSG,"Mindestens ein Schritt mit  einem gültigen URL ist erforderlich."}
    ,{TXN_DUPLICATE_USER_ACTION_ERR_MSG,"Doppelter Schrittname {0} gefunden."}
    ,{TXN_DUPLICATE_USER_ACTION_GROUP_ERR_MSG,"Doppelter Abschnittsname {0} gefunden."}
    ,{TXN_EMPTY_USER_ACTION_NAME_ERR_MSG,"Ein Schritt ohne einen Namen wurde gefunden."}
    ,{TXN_EMPTY_USER_ACTION_GROUP_NAME_ERR_MSG,"Ein Abschnitt ohne einen Namen wurde gefunden."}
    ,{TXN_NO_USER_ACTION_ERR_MSG,"Mindestens ein Schritt mit  einem gültigen URL ist erforderlich."}
    ,{TXN_EMPTY_URL_ERR_MSG,"URL darf nicht leer sein."}
    ,{TXN_NO_USER_ACTION_IN_GROUP_ERR_MSG,"Keine Schritte zu der Gruppe hinzugefügt."}
    ,{TXN_STEP_IN_USER_ERR_MSG,"Die zum Löschen ausgewählte Schritt wird von einem oder mehreren Abschnitten benutzt."}
    ,{NO_NUMERIC_VALUE_AT_ROW_ERR_MSG, "Numerischer Wert erforderlich in Zeile"}
    ,{EMPTY_VALUE_AT_ROW_ERR_MSG, "Leerer Wert in Zeile"}
    ,{TXN_FOR_PROPERTY_TEXT, " für die Eigenschaft "}
    ,{TXN_SYSTEM_ERR_MSG_PART_1,"Systemfehler aufgetreten wegen: "}
    ,{TXN_SYSTEM_ERR_MSG_PART_2,". Nehmen Sie die Änderungen erneut vor."}

    ,{TXN_HTTP_METHOD, "HTTP-Methode"}
    ,{TXN_SUMMARY_PROPERTY_NAME, "Eigenschaftsname"}
    ,{TRANSACTION, "Transaktion"}
    ,{USER_ACTIONS, "Schritte"}
    ,{USER_ACTIONS_GROUP, "Abschnitte"}
    ,{CONSTITUENT_USER_ACTIONS, "Konstituierende Schritte"}
    ,{AVAILABLE, "Verfügbar"}
    ,{SELECTED, "Ausgewählt"}
    ,{URL_SETTINGS_TEXT, "URL-Einstellungen"}
    ,{RECORD, "Aufzeichnen"}
    ,{RECORD_AGAIN, "Erneut aufzeichnen"}
    ,{OK, "OK"}

    ,{TXN_DUPLICATE_ADV_PROPERTY_ERR_MSG, "Doppelter erweiterter Eigenschaftsname in Zeile"}
    ,{TXN_DATA_EMPTY_OBJECT_MSG,"Transaktions-Datenobjekt ist leer. Noch einmal neu beginnen."}
    ,{TXN_NOT_DEFINED_MSG,"Die Aufzeichnung war nicht erfolgreich. Verwenden Sie die Schaltfläche Überprüfen, um zu überprüfen, ob die Aufzeichnung erfolgreich verarbeitet wurde, bevor Sie fortfahren. Klicken Sie auf die Schaltfläche Starten, um den Versuch zu wiederholen."}
    ,{TXN_EMPTY_COLLECTION_PARAMS_MSG,  "Die Standard-Erfassungsparameter müssen definiert werden."}

    ,{WARN_THRESHOLD_EMPTY, "Warnschwelle darf nicht leer sein."}
    ,{CRIT_THRESHOLD_EMPTY, "Kritische Schwelle darf nicht leer sein."}
    ,{INVALID_WARN_THRESHOLD_VALUE_MSG, "Ungültiger Wert für Warnschwelle."}
    ,{INVALID_CRIT_THRESHOLD_VALUE_MSG, "Ungültiger Wert für Kritische Schwelle."}
    ,{THRESHOLD_GREATER_THAN_ZERO_MSG, "Schwellenwerte müssen größer sein als Null."}
    ,{WARN_LESS_THAN_CRIT_MSG, "Werte für Warnschwelle müssen niedriger sein als Werte für Kritische Schwelle."}
    ,{POSITIVE_THRESHOLD_VALUES,"Schwellenwerte dürfen nicht kleiner sein als Null."}
    ,{INVALID_THRESHOLD_VALUES,"Ungültige Schwellenwerte."}

    ,{COLL_INTERVAL_VALUE_EMPTY,"Erfassungsintervall darf nicht leer sein."}
    ,{INVALID_COLL_INTERVAL_VALUE_MSG,"Ungültiger Wert für Erfassungsintervall."}

    ,{TXN_NAME_EMPTY_MSG, "Transaktionsname ist leer."}
    ,{TXN_WIZ_INIT_ERROR_MSG, "Initialisierungsfehler bei Transaktions-Assistent. Starten Sie den Erstellen/Bearbeiten-Assistenten erneut."}
    ,{TXN_WIZ_GEN_PROPS_TIP, "Wählen Sie Repräsentativ, um diese Transaktion als repräsentative Transaktion zu wählen."}

    ,{TXN_REC_INVALID_NUM_STEPS, "Ungültiges Argument: Anzahl von Schritten"}
    ,{TXN_REC_INVALID_SESSION_ID, "Ungültige Session: sessionID"}
    ,{TXN_REC_INVALID_SESS_OBJ, "Ungültiges Transaktionsobjekt in der Session."}
    ,{TXN_REC_STEP_INVALID_URL, "URL-Argument ist leer. Schritt:"}
    ,{TXN_REC_STEP_INVALID_REQMODE, "Argument für Anforderungsmodus ist leer. Schritt:"}
    ,{INVALID_THRESHOLD_COMBINATIONS, "Ungültige Schwellenwert-Kombination(en): Für eine bestimmte Metrik können entweder beide oder keine Schwellenwerte angegeben werden."}
    ,{TXN_WIZ_FAILURE_STR_TIP, "Validierungszeichenfolge wird benutzt, um jede Anforderung der Transaktion zu validieren. Wenn diese Zeichenfolge in der generierten HTML-Seite vorhanden ist, wird die Anforderung als Fehler betrachtet."}

    ,{TXN_INSUFFICIENT_DATA_MSG, "Nicht ausreichende Daten: Zielname, Typ oder ID nicht angegeben."}
    ,{INVALID_DB_CONNECTION_MSG, "Datenbankanmeldung ist nicht gültig."}
    ,{ORACLE_ERROR_MSG, "Oracle-Fehler:"}
    ,{INVALID_PARAMS_MSG,"Ungültige Parameter:"}
    ,{DUPLICATE_TXN_MSG,"Transaktionsname ist schon vorhanden. Wählen Sie einen anderen Namen."}
    ,{TARGET_NOT_FOUND_MSG,"Ungültige Ziel-ID."}
    ,{TXN_NOT_FOUND_MSG,"Transaktion ist nicht vorhanden."}
    ,{INVALID_URL_RECORDER_MSG,"Ungültiger URL für TxnRecorderData"}
    ,{INVALID_TXN_ID_MSG,"Ungültige Transaktions-ID."}
    ,{TXN_RETRIEVE_MSG,"Transaktions-Details können nicht abgerufen werden."}
    ,{TXN_NOT_SELECTED_MSG,"Wählen Sie eine Transaktion, um eine beliebige Aktion mit der Transaktion auszuführen."}
    ,{TARGET_IN_USE_MSG,"Vorgang kann nicht ausgeführt werden. Dieses Ziel wird gerade benutzt."}
    ,{INVALID_BEACON_DATA_MSG,"Ungültige Beacon-Daten. Collection konnte nicht zu Beacon angestoßen werden."}
    ,{INVALID_TXN_DATA_MSG,"Ungültige Transaktionsdaten. Collection konnte nicht zu Beacon angestoßen werden."}
    ,{INVALID_COLL_ITEM_MSG,"Ungültiges Collection-Element. Collection konnte nicht zu Beacon angestoßen werden."}
    ,{INVALID_TARGET_MSG,"Ungültiges Ziel. Collection konnte nicht zu Beacon angestoßen werden."}
    ,{UNKNOWN_ERROR_MSG,"Unbekannter Fehler. Collection konnte nicht zu Beacon angestoßen werden."}
    ,{BCN_NOT_FOUND_MSG,"Beacon nicht gefunden."}
    ,{REMOVE_KEY_TXN_ERR_MSG, "Ein Schlüssel-Service-Test kann nicht entfernt werden."}
    ,{REP_TXN_ERR_MSG, "Ein Schlüssel-Service-Test kann nicht deaktiviert werden."}
    ,{TXN_MONITORING_MSG,"Ausgewählte Transaktion befindet sich schon im Überwachungsstatus."}
    ,{TXN_NOT_MONITORING_MSG,"Ausgewählte Transaktion befindet sich nicht im Überwachungsstatus."}
    ,{TXN_DELETING_MSG,"Ausgewählte Transaktion wird gerade gelöscht."}
    ,{INVALID_METRIC_MSG,"Schwellenwerte sind für ungültige Metrik festgelegt."}
    ,{TXN_OUTOF_SYNC_MSG,"Ausgewählte Transaktion ist nicht übereinstimmend."}
    ,{INVALID_TARGET_TYPE_MSG,"Ungültiger Zieltyp."}
    ,{PUSH_RES_ALT_TEXT_MSG,"Transaktion ist nicht zu einem der Beacons angestoßen."}
    ,{ALL_TXN_AVAIL_TIP,"Transaktion in Fettschrift ist die Verfügbarkeits-Transaktion."}
    ,{TXN_WIZ_REC_TXN_URL_TEXT, "Aufzeichnung starten" }

    ,{DEFINE_AVAILABILITY,"Verfügbarkeit definieren"}
    ,{DEFINE_AVAILABILITY_INFORMATIVE_TEXT,"Wählen Sie die Beacons, mit denen die Verfügbarkeit dieser Web-Anwendung definiert wird."}
    ,{DEFINE_TXN_AVAIL_INFORMATIVE_TEXT,"Wählen Sie die Transaktion, mit der die Verfügbarkeit dieser Web-Anwendung definiert wird."}
    ,{DEFINE_AVAILABILITY_SUCCESSFULL,"Verfügbarkeitsdefinition erfolgreich"}
    ,{DEFINE_AVAILABILITY_RESULTS,"Ergebnisse von Verfügbarkeitsdefinition"}
    ,{SELECT_ONE_BEACON,"Wählen Sie mindestens ein Beacon."}
    ,{SELECT,"Auswählen"}
    ,{TARGET,"Ziel"}
    ,{STATE,"Status"}
    ,{SYNC,"Sync"}
    ,{MANAGE_TRANSACTION_SETTINGS,"Transaktionseinstellungen verwalten"}
    ,{MANAGE_SETTINGS,"Erfassungseinstellungen"}
    ,{TRANSACTION_SETTINGS_INFORMATIVE_TEXT,"Von dieser Stelle aus können Sie die Einstellungen für Schwellenwert und Erfassungsintervall der ausgewählten Transaktion für jedes Beacon ändern, das mit dieser Web-Anwendung verknüpft ist."}
    ,{OPERATION_FAILED,"Vorgang nicht erfolgreich"}
    ,{TXN_DATA,"Transaktionsdaten:"}
    ,{AVAIL_BEACONS,"Verfügbarkeits-Beacons"}
    ,{ALL_BEACONS,"Alle Beacons"}
    ,{ALL_TXNS,"Alle Transaktionen"}
    ,{ALL_METRICS,"Alle Metriken"}
    ,{TIME_METRICS,"Zeit-Metriken"}
    ,{P1_HOUR,"1 Stunde"}
    ,{P24_HOURS,"24 Stunden"}
    ,{P7_DAYS,"7 Tage"}
    ,{P31_DAYS,"31 Tage"}
    ,{DATA,"Daten"}
    ,{BCN_DATA,"Beacon-Daten: "}
    ,{GO," Weiter"}
    ,{APPLY," Anwenden"}
    ,{CURRENT_VAL,"Aktuelle Werte"}
    ,{AVERAGE_VAL,"Durchschnittliche Werte"}
    ,{BEACON_NM,"Beacon-Name"}
    ,{TRANSACTION_NM,"Transaktionsname"}
    ,{METRIC,"Metrik"}
    ,{PERIOD,"Zeitraum"}
    ,{MAX_VAL_FILTER,"Bis"}
    ,{MIN_VAL_FILTER,"Von"}
    ,{MAX_DATE_FILTER,"Max. Datum"}
    ,{MIN_DATE_FILTER,"Min. Datum"}
    ,{LOCAL_INST,"Lokal"}
    ,{ZOOM_HEADER,"Daten-Zoom"}
    ,{DATE_FORMAT_TIP,"(mm/dd/yyyy hh:mm:ss)"}
    ,{USER_ACTION,"Benutzeraktion"}
    ,{HTTP_302_REDIRECT,"Umleiten"}
    ,{HTTP_META_EQUIV_REDIRECT,"Umleitung mit Meta Equiv-Tag"}
    ,{SCRIPT_REDIRECT,"Skript-Umleitung"}
    ,{ONLOAD_SUBMIT,"Onload-Weiterleitung"}
    ,{DEPENDENT_FRAME, "Frame"}
    ,{ UNKNOWN_MODE,"Unbekannt"}

    ,{REQUEST_MODE,"Anforderungsmodus"}
    ,{CONTENT_TYPE,"Content Type"}
    ,{CONTENT_LENGTH,"Content-Länge (Byte)"}
    ,{ALL,"Alle"}
    ,{NAME,"Name"}
    ,{TXN_PB_RES_HEADER,"Ergebnisse von Transaktionswiedergabe"}
    ,{TXN_PB_RES_TXN_HEADER,"Transaktion: "}
    ,{TXN_PB_RES_CHART_TITLE,"Antwortzeit nach URL"}
    ,{INVALID_TXN_DATA_PB_MSG,"Ungültige Transaktionsdaten."}
    ,{INVALID_PB_PARAMS_MSG,"Ungültige Wiedergabedaten"}
    ,{EMPTY_PB_DATA_MSG,"Keine Wiedergabedaten generiert"}
    ,{PB_RESP_TIME_NOT_AVAIL_MSG,"Ungültiger Anforderungsparameter: Antwortzeit für eine der Anforderungs-IDs fehlt."}
    ,{AVG,"Durchschnitt"}

    ,{ALL_BCN_BY_ALL,"Ungültige Auswahl. Die Auswahl von [Alle Beacons x Alle Metriken] ist nicht zulässig."}
    ,{ALL_TXN_BY_ALL,"Ungültige Auswahl. Die Auswahl von [Alle x Alle Metriken] ist nicht zulässig."}
    ,{ALL_BCN_BY_TIME,"Ungültige Auswahl. Die Auswahl von [Alle Beacons x Zeit-Metriken] ist nicht zulässig."}
    ,{ALL_TXN_BY_TIME,"Ungültige Auswahl. Die Auswahl von [Alle x Zeit-Metriken] ist nicht zulässig."}
    ,{AVAIL_BY_ALL,"Ungültige Auswahl. Die Auswahl von [Verfügbarkeits-Beacons x Alle Metriken] ist nicht zulässig."}
    ,{AVAIL_BY_TIME,"Ungültige Auswahl. Die Auswahl von [Verfügbarkeits-Beacons x Zeit-Metriken] ist nicht zulässig."}
    ,{SLOWEST_URLS,"Top 5 langsamste URLs"}
    ,{EDIT_WATCHLIST,"Überwachungsliste bearbeiten"}
    ,{AVAIL_BCNS,"Verfügbarkeits-Beacons"}
    ,{AVAIL_TXN,"Verfügbarkeits-Transaktion"}
    ,{SHOW_DETAILS_BY,"Details anzeigen nach"}
    ,{TARGET_UNLOCK_HEADER,"Sperre von Ziel aufheben"}
    ,{TARGET_UNLOCK_CONF_MSG_HEAD,"Aufheben von Sperre bestätigen"}
    ,{TARGET_UNLOCK_CONF_MSG,"Mit erzwungener Freigabe dieses Ziels fortfahren?"}
    ,{TARGET_UNLOCK_DISCLAIMER,"WARNUNG: Wird das Aufheben der Sperre eines Ziels erzwungen, kann dies zu unerwünschten Ergebnissen führen. Verwenden Sie diese Ressource nur, wenn Sie sicher sind, dass der Prozess, der für die Sperre des Ziels verantwortlich ist, nicht mehr ausgeführt wird. "}
    ,{TARGET_UNLOCK_SUCCESS,"Sperre von Ziel aufgehoben."}

    ,{USE_BCN_PRIV_REQ_MSG,"Nicht ausreichende Berechtigungen: Systemberechtigung Use Any Beacon oder Operator-Berechtigungen für alle Beacons sind zur Ausführung dieses Vorgangs erforderlich."}
    ,{USE_BCN_PRIV_REQ_BCN_LIST_MSG,"Nicht ausreichende Berechtigungen: Systemberechtigung Use Any Beacon oder Operator-Berechtigungen für Beacons {0} sind zur Ausführung dieses Vorgangs erforderlich."}
    ,{CRT_TGT_FULL_MEM_TGT_PRIV_MSG,"Die Berechtigungen Create Target und Full Target sind für Member-Ziele erforderlich, um das Ziel für die Web-Anwendung zu erstellen"}
    ,{OPERATOR_PRIV_REQ_MSG,"Nicht ausreichende Berechtigungen: Berechtigung Operator für Ziel erforderlich, um diesen Vorgang auszuführen."}
    ,{VIEW_PRIV_REQ_MSG,"Nicht ausreichende Berechtigungen: Berechtigung View für Ziel zur Ausführung dieses Vorgangs erforderlich."}
    ,{FULL_TGT_PRIV_REQ_MSG,"Nicht ausreichende Berechtigungen: Vollständige Berechtigung für Ziel erforderlich, um diesen Vorgang auszuführen."}
    ,{VIEW_TMPL_PRIV_REQ_MSG,"Nicht ausreichende Berechtigungen: Berechtigung zur Anzeige der Vorlage sind zur Ausführung dieses Vorgangs erforderlich."}
    ,{FULL_TMPL_PRIV_REQ_MSG,"Nicht ausreichende Berechtigungen: Vollständige Berechtigung für die Vorlage ist erforderlich, um diesen Vorgang auszuführen."}
    ,{UNKNOWN_FUNCTION_MSG,"Diese Funktionalität muss Benutzermodell implementieren."}
    ,{BCN_IN_AVAIL_MSG,"Beacon(s) gehören zur Verfügbarkeit dieser Web-Anwendung. Zuerst aus Verfügbarkeit entfernen."}
    ,{BCN_DELETING_MSG,"Dieses Beacon befindet sich im Löschen-Status."}
    ,{BCN_OUT_OF_SYNC_MSG,"Beacon nicht übereinstimmend."}
    ,{INVALID_REPOS_MSG,"Ungültiger Repository-Status."}
    ,{INVALID_TXN_MSG,"Ungültige Transaktion"}
    ,{INVALID_PING_OP_MSG,"Ungültiger Ping-Vorgang."}
    ,{INVALID_BCN_OP_MSG,"Ungültiger Beacon-Vorgang."}
    ,{INTERNAL_ERR,"Interner Fehler."}
    
    ,{RECORDING_MATCH_NAME,"Wiedergabe-Status."}
    ,{MATCH_FOUND_MSG,"OK"}
    ,{NEW_ENTRY_FOUND_MSG,"Dieser URL ist in der Original-Aufzeichnung nicht vorhanden."}
    ,{MISSING_ENTRY_FOUND_MSG,"Dieser URL wird während der Wiedergabe nicht wiedergegeben."}
    ,{UNKNOWN_MATCH_CODE,""}
    ,{TXN_BROWSER_TIP,"Verwenden Sie Version IE 5.0 oder höher, um eine Transaktion aufzuzeichnen. "}

    ,{PB_INTERNAL_ERR_MSG,"Interner Fehler: Transaktion kann nicht wiedergegeben werden. Fehlercode:"}
    ,{PB_ALREADY_RECORDING_MSG,"Transaktion kann nicht wiedergegeben werden. Eine andere Transaktion wird aktuell aufgezeichnet."}
    ,{PB_ALREADY_PLAYINGBACK_MSG,"Wiedergabe der Transaktion nicht möglich. Eine andere Transaktion wird gerade wiedergegeben."}
    ,{PB_UNABLE_TO_PB_COMPLETE_TXN,"Vollständige Transaktion kann nicht wiedergegeben werden. Nachfolgend sehen Sie die Ergebnisse der teilweisen Transaktionswiedergabe."}
    ,{PB_COLOR_TIP_TEXT,"Rote Zeilen geben URLs in der Transaktion an, die nicht wiedergegeben wurden. Blaue Zeilen geben URLs an, die wiedergegeben, in der Transaktion jedoch nicht gefunden wurden."}
    ,{PB_CHART_TITLE,"Diagramm Antwort nach URL"}
    ,{ HOMEPAGE_PROP_NOT_FOUND_MSG ,  "Zieleigenschaft Homepage-URL der Web-Anwendung nicht gefunden." }
    ,{ TXN_ERR_TITLE, "Transaktion" }
    ,{ PRIV_ERR_TITLE, "Nicht ausreichende Berechtigungen" }
    ,{ AVAIL_TXN_NOT_FOUND_MSG, "Verfügbarkeits-Transaktion nicht definiert." }
    ,{ VIEW_PRIV_REQ_MSG_2, "Berechtigung View für Ziel zur Ausführung dieses Vorgangs erforderlich" }
    ,{ TARGET_NAME_TYPE_FOUND_MSG, "Zielname/Typ nicht gefunden. Ungültiges Ziel." }
    ,{ TARGET_NAME_LENGTH_LIMIT_EXCEED_MSG, "Zielname ist länger als {0} Zeichen. "}
    ,{ INVALID_TARGET_NAME_MSG, "Zielname ist ungültig. Der Zielname muss mit einem Buchstaben beginnen und kann nur alphanumerische Zeichen, ein Leerzeichen, \"-\", \"_\", \".\" oder \":\" enthalten." }
    ,{ WARNING, "Warnung" }
    ,{ TARGET_DELETE_ERROR_MSG, "Das Ziel kann nicht aus Repository und Agent gelöscht werden." }
    ,{ WEBAPP_DELETE_BCN_CLEANUP_ERR_MSG, "Beacons, die mit dem Ziel verknüpft sind, können nicht gelöscht werden" }
    ,{ WEBAPP_DELETE_EMDREP_CLEANUP_ERR_MSG, "Das Ziel kann nicht aus dem Management Repository und/oder Agent gelöscht werden. " }
    ,{ WEBAPP_DELETE_SUC_MSG, "Löschen von Web-Anwendung erfolgreich." }
    ,{ TGT_DELETE_CONF_HEADER, "Entfernen von Web-Anwendung" }
    ,{TGT_DELETE_RESULTS_CONF_HEADER, "Ergebnisse von Entfernen von Web-Anwendung"}
    ,{WEBSITE_DEL_FAILURE_PROMPT1, "Ziel von Web-Anwendung"}
    ,{WEBSITE_DEL_FAILURE_PROMPT2, " konnte nicht gelöscht werden."}
    ,{ WEBSITE_DEL_CONFIRM_PROMPT1, "Sie haben beschlossen, das Ziel der Web-Anwendung zu entfernen." }
    ,{ WEBSITE_DEL_CONFIRM_PROMPT2, "Möchten Sie fortfahren?" }
    ,{ WEBSITE_DEL_SUCCESS_TITLE, "Erfolgreich" }
    ,{ AVIAL_DEF_CHANGED, "Verfügbarkeitsdefinition wurde geändert." }
    ,{ AVIAL_DEF_CHANGED_TITLE, "Verfügbarkeit" }
    ,{ END_USER_APP_RESPONSE_TIME, "Antwortzeit von Endbenutzer-Anwendung" }
    ,{ END_USER_APP_RESPONSE_TIME_DETAILS, "Details zu Antwortzeit von Endbenutzer-Anwendung" }
    ,{ MANAGE_WATCHLIST, "Überwachungsliste verwalten" }
    ,{ WATCHLIST_DETAIL, "Überwachungslisten-Detail" }
    ,{ MANAGE_REGIONS, "Regionen verwalten" }
    ,{ REGION_DETAIL, "Details zu Region" }
    ,{IE_REQ_INFO_TITLE_TEXT, "Microsoft Internet Explorer ist für einige Vorgänge erforderlich"}
    ,{IE_REQ_INFO_MAIN_TEXT, "Microsoft Internet Explorer 6.0 oder höher ist zur Ausführung der folgenden Vorgänge erforderlich: (1) Wiedergabe einer Web-Transaktion und (2) Wiedergabe einer Transaktion mit Trace. Die entsprechenden Schaltflächen sind in diesem Browser deaktiviert."}
    ,{IE_REQ_INFO_MAIN_TEXT_2, "Microsoft Internet Explorer 6.0 oder höher ist zur Ausführung der folgenden Vorgänge erforderlich: (1) Aufzeichnen einer neuen Web-Transaktion und (2) Wiedergabe einer Web-Transaktion. Die entsprechenden Schaltflächen sind in diesem Browser deaktiviert." }
    ,{IE_REQ_INFO_MAIN_TEXT_3, "Microsoft Internet Explorer 6.0 oder höher ist zur Ausführung der folgenden Vorgänge erforderlich: (1) Wiedergabe einer Web-Transaktion und (2) Wiedergabe einer Web-Transaktion mit Trace. Die entsprechenden Schaltflächen sind in diesem Browser deaktiviert." }

    ,{DETAILS, "Details" }
    ,{SUCCESSFUL, "Erfolgreich" }
    ,{FAILED, "Nicht erfolgreich" }
    ,{TXN_BASIC_AUTH_INFO, "Geben Sie die ID-Daten an, wenn die Transaktion die Basis-Authentifizierung verwendet."}
    ,{TXN_BASIC_AUTH_TIP, "Die Zugangsdaten werden bei der Wiedergabe der Transaktion aus einem Beacon verwendet. Wenn die Transaktion manuell aus dem Browser wiedergegeben wird, wird der Benutzer aufgefordert, sie erneut einzugeben."}
	,{TXN_REC_STEP_1_LABEL, "Schritt 1."}
	,{TXN_REC_STEP_2_LABEL, "Schritt 2."}
	,{TXN_REC_STEP_3_LABEL, "Schritt 3."}
	,{TXN_REC_ALL_STEPS, "Alle Schritte"}
	,{TXN_REC_START_REC_LABEL, "Aufzeichnung starten"}
	,{TXN_REC_STOP_REC_LABEL, "Aufzeichnung stoppen"}
	,{TXN_REC_VERIFY_REC_LABEL, "Aufzeichnung überprüfen"}
	,{TXN_REC_PLAY_REC_LABEL, "Aufzeichnung wiedergeben"}
	,{TXN_REC_START_REC_BUTTON, "Starten"}
	,{TXN_REC_STOP_REC_BUTTON, "Stoppen"}
	,{TXN_REC_VERIFY_REC_BUTTON, "Überprüfen"}
	,{TXN_REC_PLAY_REC_BUTTON, "Wiedergeben"}
	,{TXN_REC_OVERWRITE_MGS, "Die erneute Codierung der Transaktion überschreibt alle bestehenden Schritte. Alle Abschnitte werden entfernt."}
	,{TXN_REC_INST_TITLE, "Transaktion aufzeichnen"}
	,{TXN_REC_INST_INTRO, "So zeichnen Sie eine Transaktion auf:"}
	,{TXN_REC_INST_STEP_1, "1. Klicken Sie auf Aufzeichnen. Dadurch wird ein Browserfenster für die Aufzeichnung der Transaktion geöffnet. Benutzeraktionen, die dieses Browserfenster verwenden, werden erfasst und zu der Transaktion hinzugefügt."} 
	,{TXN_REC_INST_STEP_2, "2.  Klicken Sie auf Weiter, nachdem die Transaktion aufgezeichnet wurde."}
	,{TXN_REC_INST_STEP_3, "3.  Klicken Sie auf Wiedergeben, um die Transaktion wiederzugeben."}
	,{TXN_REC_ALERT_0, "Unerwarteter Fehler aufgetreten. Klicken Sie auf die Schaltfläche Starten, um den Vorgang zu wiederholen."} 
	,{TXN_REC_ALERT_1, "Eine Aufzeichnung wurde schon gestartet. Klicken Sie auf die Schaltfläche Stoppen, um diese zuerst zu beenden."}
	,{TXN_REC_ALERT_2, "Eine Aufzeichnung wird verarbeitet."}
	,{TXN_REC_ALERT_3, "Klicken Sie auf die Schaltfläche Starten, um die Aufzeichnung zu starten."}
	,{TXN_REC_ALERT_4, "Klicken Sie auf die Schaltfläche Stoppen, um die Aufzeichnung zu beenden."}
	,{TXN_REC_ALERT_5, "Die Aufzeichnung wird verarbeitet."}
	,{TXN_REC_ALERT_6, "Die Aufzeichnung war nicht erfolgreich. Folgender Fehler wurde ausgegeben:"}
	,{TXN_REC_ALERT_7, ".  Eine neue Aufzeichnung wird gestartet."}
	,{TXN_REC_CONFIRM, "Bestehende Aufzeichnung löschen und neue Aufzeichnung starten?"}
	,{TXN_REC_INVALID_REC, "Ungültige Aufzeichnung"}
	,{TXN_REC_ERR_1, "Eine ungültige Version des Recorders wird benutzt"}
	,{TXN_REC_ERR_2, "Recorder ist belegt, Anforderung kann nicht verarbeitet werden"}
	,{TXN_REC_ERR_3, "Aufzeichnung wird nicht ausgeführt"}
	,{TXN_REC_ERR_4, "Aufzeichnung ist nicht verfügbar"}    
	,{TXN_REC_ERR_5, "Die Aufzeichnung war nicht erfolgreich. Folgender Fehler wurde ausgegeben: Keine URLs wurden erfasst"}
	,{TXN_REC_ERR_6, "Die Aufzeichnung war nicht erfolgreich. Folgender Fehler wurde ausgegeben: Nicht erfolgreich während Verarbeitung des folgenden URLs:"}
	,{TXN_REC_ERR_7, "Die Aufzeichnung war nicht erfolgreich. Folgender Fehler wurde ausgegeben: Popup-Fenster können nicht aufgezeichnet werden"}
	,{TXN_REC_ERR_UNK_STEP, "<URL kann nicht bestimmt werden>"}
	,{TXN_REC_ERR_INTERRUPTED, "Die Aufzeichnung war nicht erfolgreich. Folgender Fehler wurde ausgegeben: Die Aufzeichnung wurde während der Verarbeitung unterbrochen."}
	,{TXN_REC_ERR_UNK_ERR, "Die Aufzeichnung war nicht erfolgreich. Folgender Fehler wurde ausgegeben: Interner Recorder-Fehler"}
	,{NOT_MODIFIED, "Nicht geändert"}
	,{NO_BCNS_MODIFIED_TEXT, "Keine Beacons geändert."}
	,{NO_TRANSACTIONS_TEXT, "Keine Transaktionen"}
	,{NO_DATA_TEXT, "Keine Daten"}
	,{NO_COLL_PUSHED, "Erfassung wird nicht in eines der Beacons angestoßen."}
	,{NO_PROPS_TEXT, "Keine Eigenschaften"}
	,{NO_REG_TARGETS_TEXT, "Keine registrierten Ziele"}
	,{WEBAPP_TGT_HEADER, "Web-Anwendung:  {0}"}
	,{REMOVE_TXN_WARN_MSG, "Sie haben beschlossen, {0} Transaktion zu entfernen. Möchten Sie fortfahren?" }
    ,{CHANGE_AVAIL_TXN_MSG, "Verfügbarkeits-Transaktion ändern"}
    ,{BASIC_AUTH_VALID_ERR, "ID-Daten  für Basis-Authentifizierung- Benutzername und Realm sind obligatorisch."}
    ,{TXN_CREDENTIALS_SECTION_PAGE_TEXT_1, "Realm ist der Name des kennwortgeschützten Bereichs einer Website." }
    ,{TXN_CREDENTIALS_SECTION_TIP_TEXT_1, "Zugangsdaten zur Basisauthentifizierung werden bei der Wiedergabe der Transaktion aus einem Beacon verwendet. Wenn die Transaktion manuell aus dem Browser wiedergegeben wird, wird der Benutzer aufgefordert, sie erneut einzugeben."}
    ,{TXN_STEP_SECTION_PAGE_TEXT_1, "Schritt bezieht sich auf eine Benutzeraktion innerhalb einer Transaktion."}
    ,{TXN_STEP_SECTION_TIP_TEXT_1, "Nachdem Sie auf OK geklickt haben, um die Transaktion zu speichern, kann der Name des Schritts nicht mehr geändert werden."}
    ,{TXN_STEPGROUP_SECTION_PAGE_TEXT_1, "Ein Abschnitt besteht aus einer Gruppe von Benutzeraktionen, die möglicherweise keine logische Sequenz haben."}
    ,{TXN_STEPGROUP_SECTION_TIP_TEXT_1, "Sobald Sie auf OK klicken, um die Transaktion zu speichern, kann der Name des Abschnitts nicht mehr geändert werden."}
    ,{STEP_CREDENTIALS_SECTION_TIP_TEXT_1, "Zugangsdaten zur Basisauthentifizierung auf Schrittebene setzen die Zugangsdaten auf Transaktionsebene außer Kraft."}
    ,{STEP_ADV_PROPERTIES_SECTION_TIP_TEXT_1, "Erweiterte Eigenschaften auf Schrittebene setzen die Eigenschaften auf Transaktionsebene außer Kraft."}
    ,{TXN_STEP_CANNOT_MOVE_UP_ERR_MSG, "Der erste Schritt kann nicht nach oben verschoben werden."}
    ,{TXN_STEP_CANNOT_MOVE_DOWN_ERR_MSG, "Der letzte Schritt kann nicht nach unten verschoben werden."}
    ,{NO_STEP_DEFINED, "Kein Schritt definiert"}
    ,{NO_STEPGROUP_DEFINED, "Kein Abschnitt definiert"}
    ,{NO_PROPERTY_DEFINED, "Keine Eigenschaft definiert"}    
    ,{EMPTY_PROPERTY_ERR_MSG, "Eigenschaftswert für {0} muss eingegeben werden."}
    ,{INSERT_BEFORE_HEADER_CONTEXT, "(Einfügen vor)"}
    ,{INSERT_AFTER_HEADER_CONTEXT, "(Einfügen nach)"}
    ,{TXN_STEP_INSERT_BEFORE_BTN_DESC, "Neuen Schritt vor dem ausgewählten Schritt einfügen"}
    ,{TXN_STEP_INSERT_AFTER_BTN_DESC, "Neuen Schritt nach dem ausgewählten Schritt einfügen"}
    ,{TXN_STEP_MOVE_UP_BTN_DESC, "Ausgewählten Schritt eine Position nach oben verschieben"}
    ,{TXN_STEP_MOVE_DOWN_BTN_DESC, "Ausgewählten Schritt eine Position nach unten verschieben"}
    ,{TXN_STEP_EDIT_BTN_DESC, "Ausgewählten Schritt bearbeiten"}
    ,{TXN_STEP_DELETE_BTN_DESC, "Ausgewählten Schritt löschen"}
    ,{TXN_STEP_CREATE_BTN_DESC, "Neuen Schritt erstellen"}
    ,{TXN_STEP_RECORD_BTN_DESC, "Neue Web-Transaktion aufzeichnen"}
    ,{TXN_STEP_VERIFY_BTN_DESC, "Web-Transaktion überprüfen"}
    ,{TXN_STEP_PLAY_BTN_DESC, "Web-Transaktion wiedergeben"}
    ,{TXN_STEPGROUP_EDIT_BTN_DESC, "Ausgewählten Abschnitt bearbeiten"}
    ,{TXN_STEPGROUP_CREATE_BTN_DESC, "Neuen Abschnitt erstellen"}
    ,{TXN_STEPGROUP_DELETE_BTN_DESC, "Ausgewählten Abschnitt löschen"}
    ,{TXN_REMOVE_PROP_BTN_DESC, "Ausgewählte Eigenschaft entfernen"}
    ,{TXN_ADD_PROP_BTN_DESC, "Diese Eigenschaft hinzufügen"}
    ,{STEP_REMOVE_PROP_BTN_DESC, "Ausgewählte Eigenschaft entfernen"}
    ,{STEP_ADD_PROP_BTN_DESC, "Diese Eigenschaft hinzufügen"}
    ,{CONFIRM_CHANGE_TXN_MSG, "Sie sind im Begriff, die Web-Transaktion zu speichern. Möchten Sie fortfahren?" }
    ,{CHANGE_TXN_SUCCESS_MSG, "Die Web-Transaktion \"{0}\" wurde erfolgreich gespeichert." }
    ,{STEP_POST_METHOD_SELECTION_ERR_MSG, "HTTP-Methode muss für Daten abschicken auf POST festgelegt werden."}
    ,{WEBAPP_TASKS, "Web-Anwendungs-Tasks"}
    ,{STEPGROUP_PAGE_TEXT_1, "Schritte in einem Abschnitt sind nicht sortiert."}
    ,{NO_SUB_STEP_DEFINED, "Kein zugehöriger Schritt definiert"}
    ,{SUB_STEPS, "Zugehörige Schritte"}
    ,{HTTP_STEP_REQ_USER_ACTION_DEF_LABEL, "Schritt {0}"}
    ,{HTTP_STEP_REQ_302_REDIRECT_DEF_LABEL, "302 Umleiten {0}"}
    ,{HTTP_STEP_REQ_META_EQUIV_REDIRECT_DEF_LABEL, "Umleitung mit Meta Equiv-Tag {0}"}
    ,{HTTP_STEP_REQ_SCRIPT_REDIRECT_DEF_LABEL, "JavaScript Umleiten {0}"}
    ,{HTTP_STEP_REQ_ONLOAD_SUBMIT_DEF_LABEL, "Onload-Weiterleitung {0}"}
    ,{HTTP_STEP_REQ_DEPENDENT_FRAME_DEF_LABEL, "Frame {0}"}
    ,{HTTP_STEP_REQ_UNKNOWN_MODE_DEF_LABEL, "Schritt {0}"}
    ,{HTTP_STEP_MUST_BE_A_USER_ACTION, "Anforderungsmodus muss für einen Schritt der obersten Ebene auf Benutzeraktion festgelegt werden. "}
    ,{HTTP_STEP_MUST_NOT_BE_A_USER_ACTION, "Anforderungsmodus darf für einen zugehörigen Schritt nicht auf Benutzeraktion festgelegt werden. "}
    ,{HTTP_STEP_MUST_BE_A_USER_ACTION_IN_CREATE, "Anforderungsmodus muss beim Erstellen eines Schritts der obersten Ebene Benutzeraktion sein. "}
    ,{HTTP_STEP_MUST_NOT_BE_A_USER_ACTION_CREATE, "Anforderungsmodus darf beim Erstellen eines zugehörigen Schritts nicht Benutzeraktion sein. "}
    ,{HTTP_STEP_TO_USER_ACTION_CONFIRM_MSG,"Der Schritt {0} wurde auf die oberste Ebene verschoben."}
    ,{HTTP_STEP_TO_NON_USER_ACTION_CONFIRM_MSG,"Der Schritt {0} wurde als zugehöriger Schritt in den Schritt {1} verschoben."}
    ,{HTTP_STEP_TO_USER_ACTION_TIP, "Wenn der Anforderungsmodus in Benutzeraktion geändert wird, wird dieser Schritt in die oberste Ebene verschoben."}
    ,{HTTP_STEP_TO_NON_USER_ACTION_TIP,"Wenn der Anforderungsmodus in Nicht-Benutzeraktion geändert wird, wird dieser Schritt als zugehöriger Schritt in den vorherigen Schritt verschoben."}
    ,{HTTP_STEP_NO_FIRST_USER_ACTION_ERR, "Der Anforderungsmodus kann nicht in eine Nicht-Benutzeraktion geändert werden, weil keine vorherigen Schritte vorhanden sind, die Benutzeraktionen sind."}
    ,{HTTP_STEP_FIRST_IS_NOT_USER_ACTION_ERR,"Dieser Schritt ist keine Benutzeraktion."}
    ,{HTTP_STEP_TREE_CONTAINS_DUPLICATE_ENTRIES, "Die Schritthierarchie enthält doppelte Schritte."}
    ,{HTTP_STEP_INCORRECT_PARENT_ERR, "Der übergeordnete Schritt enthält diesen Schritt nicht."}
    ,{HTTP_STEP_NO_STEPS_ERR, "Die Web-Transaktion muss mindestens einen Schritt umfassen."}
    ,{HTTP_STEP_PARENT_NOT_FOUND_ERR_MSG, "Der übergeordnete Schritt wurde nicht gefunden." }
    ,{HTTP_STEP_MALFORMED_STEPGROUP_ERR_MSG, "Nicht alle untergeordneten Schritte dieses Schrittes sind Mitglied des Abschnitts."}
    ,{HTTP_STEP_LOOP_FOUND_ERR_MSG, "Die Schritthierarchie enthält eine Schleife." }
    ,{TXN_DUP_NAME_IN_STEPS_AND_GROUPS_ERR_MSG, "Doppelter Schrittname und Abschnittsname {0} gefunden." }
    ,{RECORD_WEB_TRANSACTION, "Web-Transaktion aufzeichnen" }
    ,{NAME_VALUE_PAIR_NAME_MANDATORY, "Name ist obligatorisch"}
    ,{NAME_VALUE_PAIR_NAME_INVALID, "Ungültiger Name \"{0}\", darf nur alphanumerische Zeichen oder \"_\" enthalten"}
    ,{NAME_VALUE_PAIR_NAME_INVALID2, "Ungültiger Name \"{0}\", darf die folgenden Zeichen nicht enthalten: {1}"}
    ,{NAME_VALUE_PAIR_NAME_DUPLICATE, "Doppelte Namen sind nicht zulässig"}
    ,{MUST_RENTER_NAME_VALUE_PAIR, "Sie müssen alle {0} erneut eingeben"}
    ,{SENSITIVE_VALUES_TIP1, "Verwenden Sie diese Tabelle, um vertrauliche Informationen in den abzuschickenden Daten zu verbergen." }
    ,{SENSITIVE_VALUES_TIP2, "Abzuschickende Daten können z.B. ein Kennwort mit dem Wert \"welcome\" enthalten. So verbergen Sie diesen Wert:" }
    ,{SENSITIVE_VALUES_TIP2_POINT_1, "1. Klicken Sie auf Hinzufügen, um einen Eintrag zu dieser Tabelle hinzuzufügen." }
    ,{SENSITIVE_VALUES_TIP2_POINT_2, "2. Geben Sie \"PASSWORD1\" in die Namensspalte ein." }
    ,{SENSITIVE_VALUES_TIP2_POINT_3, "3. Geben Sie \"welcome\" in die Wertspalte ein." }
    ,{SENSITIVE_VALUES_TIP2_POINT_4, "4. In dem Feld Daten abschicken ersetzen Sie \"password=welcome\" durch \"password=[PASSWORD1].\"" }
    ,{SENSITIVE_VALUES_TEMPLATE_TIP1, "Vertrauliche Felder, die mit Vorlagenvariablen verknüpft sind, werden hier angezeigt. Oracle empfiehlt, dass jedes dieser Felder mit einer Vorlagenvariablen verknüpft wird und nicht leer bleibt."}
    ,{NO_SENSITIVE_VALUES_DEFINED, "Keine vertraulichen Werte definiert"}
    ,{ADD_SENSITIVE_VALUES_BTN_DESC, "Vertrauliche Werte hinzufügen"}
    ,{REMOVE_SENSITIVE_VALUES_BTN_DESC, "Entfernen Sie die ausgewählten vertraulichen Werte"}
    ,{MULTIVALUES_EMPTY_VALUE, "Leere Werte sind nicht zulässig." }
    ,{TXN_DHTML_ACTIONS, "DHTML-Skript"}
    ,{DHTML_ACTION_TYPE_SELECTION_MSG, "<Typ auswählen>"}
    ,{DHTML_ACTIONS_EMPTY_ACTION, "Leere Aktionen sind nicht zulässig"}
    ,{DHTML_ACTIONS_MALFORMED_ACTION, "Aktion {0} hat das falsche Format"}
    ,{DHTML_ACTIONS_MISSING_ATTR, "In Aktion {0} fehlen obligatorische Attribute: {1}"}
    ,{DHTML_ACTIONS_INVALID_ATTR_NAME, "Attributname \"{0}\" ist für Aktion {1} ungültig"}
    ,{DHTML_ACTIONS_INVALID_ATTR_VALUE, "Wert \"{0}\" von Attribut {1} ist für Aktion {2} ungültig"}
    ,{TXN_PLAYBACK_MODE, "Wiedergabemodus" }
    ,{TXN_PLAYBACK_MODE_HTTP_REQUESTS, "Anforderungssimulation"}
    ,{TXN_PLAYBACK_MODE_DHTML_SCRIPT, "Browser-Simulation"}
    ,{TXN_PLAYBACK_MODE_CHANGE, "Der Wiedergabemodus kann nicht geändert werden, nachdem die Transaktion gespeichert wurde."}
    ,{TXN_RECORDER_PREINSTALL_WAIT, "Warten Sie, während der Recorder heruntergeladen wird. Dieser Prozess kann einige Sekunden dauern."}
    ,{TXN_RECORDER_PREINSTALL_WAIT2, "Warten Sie, während die Wiedergabe-Engine heruntergeladen wird. Dieser Prozess kann einige Sekunden dauern."}
    ,{TXN_RECORDER_ACTIVEX_SETTINGS, "Prüfen Sie ActiveX-Einstellungen."}
    ,{TXN_RECORDER_ADDRESS_BAR, "Während der Aufzeichnung werden die Adresse und die Menüleiste nach der Eingabe des ersten URLs ausgeblendet." }
    ,{TXN_RECORDER_BACK_BUTTON, "Klicken Sie während der Aufzeichnung nicht auf die Browser-Schaltfläche Zurück." }
    ,{TXN_RECORDER_LOG_OUT, "Wenn die Web-Anwendung eine Anmeldung erfordert, denken Sie daran, dass Sie sich während der Aufzeichnung abmelden." }
    ,{TXN_RECORDER_SUCCESS_STRINGS_SUGGESTION_MSG, "Wählen Sie die Zeichenfolgen, die das Beacon auf Vorhandensein prüfen soll. Dadurch wird sichergestellt, dass das Beacon die Web-Transaktion korrekt wiedergibt. Sie können dies später für jeden Schritt unter \"Erfolgszeichenfolgen\" ändern." }
    ,{TXN_RECORDER_SUCCESS_STRINGS_SUGGESTION, "Empfehlung der Erfolgszeichenfolgen" }
    ,{TXN_RECORDER_COMPATIBLE_MODE, "Kompatibel mit Beacons Version 10.2.0.3 oder früher" }
    ,{TXN_RECORDER_LOGGING, "Logging" }
    ,{TXN_RECORDER_LOGGING_TEXT, "Während der Aufzeichnung warten Sie, während Seiten geladen werden. Jedes Mal wenn eine Seite vollständig geladen und analysiert wurde, wird hier eine Meldung angezeigt." }
    ,{TXN_RECORDER_PAGE_LOADED, "Seite geladen" }
    ,{BEACON_COMPATIBILITY_TEXT1,"Dieser Wiedergabemodus ist nur bei Beacons Version {0} oder höher möglich, die unter Windows ausgeführt werden."}
    ,{BEACON_COMPATIBILITY_TEXT2,"Der Web-Transaktionstest nutzt erweiterte Features, die von Beacons Version 10.2.0.3 nicht unterstützt werden."}
    ,{NO_DHTML_SCRIPT,"Mindestens ein Schritt mit  einem gültigen DHTML-Skript ist erforderlich."}
    ,{RECOMMENDED_PLAYBACK_MODE, "Basierend auf der Aufzeichnungsanalyse wurde {0} als Wiedergabemodus für diese Transaktion ausgewählt." }
    ,{REQUEST_SIMULATION_TEXT, "Geben Sie die Web-Transaktion wieder, indem Sie eine Reihe von HTTP-Anforderungen senden."}
    ,{BROWSER_SIMULATION_TEXT, "Geben Sie die Web-Transaktion mit einer browser-basierten Engine wieder, die jede Tastatur- oder Mausaktion simuliert."}
    ,{URL_REGEX_VAR_TEXT, "URL kann reguläre Ausdrucks-Variablen enthalten, wie z.B. [paramFor....], die in einem früheren Schritt definiert werden (im Allgemeinen dem vorherigen Schritt)."}
 	,{INSTALL_WAIT, "Bitte haben Sie einen Moment Geduld"}
  } ; // contents
}
