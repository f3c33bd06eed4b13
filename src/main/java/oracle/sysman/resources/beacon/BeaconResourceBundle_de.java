/*
 * Supplies the German texts of the Beacon screens as a ListResourceBundle, pairing each lookup key
 * with its display string in one static two-column array. getContents hands that array to
 * ListResourceBundle, which turns it into a key-to-string map the first time a string is looked
 * up. When a key appears more than once, as TIMEOUT, AVGRSPTIME and URL do, the later entry is
 * stored over the earlier one, so TIMEOUT resolves to "Timeout (ms)" rather than "Timeout". Values
 * such as BCN_GET_METRIC_ERR_MSG hold a {0} placeholder, which getString returns unfilled. A key
 * missing here is looked up in the parent bundle that ResourceBundle.getBundle links in.
 */
package oracle.sysman.resources.beacon;

import java.util.ListResourceBundle;

/**
 * This class holds static strings in German to be used by the Beacon plug-in. These static strings are
 * used for internationalization.
 * Consumers use ResourceBundle calls to access the keys and get the strings, for the corresponding
 * locale.
 * 
 * E.g., ResourceBundle messages = ResourceBundle.getBundle( "oracle.sysman.resources.beacon.BeaconResourceBundle", new Locale("de" ));
 * messages.getString("WEBSITES_HEADER") & this would give the German string for this key.
 * 
 */
public class BeaconResourceBundle_de extends ListResourceBundle
{

    /*returns the contents of resource bundle*/
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself on every call rather than building a new one, so
        // all instances of this bundle read the same pairs. ListResourceBundle reads it row by
        // row, taking column 0 as the key and column 1 as the value, so each row must stay a
        // two-element key/value pair in that order. Because the array is read in row order when
        // the lookup map is built, moving a duplicate key's row changes which of its strings
        // callers get.
        return contents;
    }

    /*contents of resource bundle( key, value)*/
    static final Object[][] contents = {
        //Beacon
			{ "BEACON", "Beacon" },
			{ "STATE", "Status" },
			{ "DATA", "Daten" },
			{ "ADD", "Hinzufügen" },
			{ "CREATE", "Erstellen" },
			{ "REMOVE", "Entfernen" },
			{ "SYNC", "Synchronisieren" },
			{ "EDIT", "Bearbeiten" },
			{ "DELETE", "Löschen" },
			{ "COLLECT", "Erfassen" },
			{ "CANCEL", "Abbrechen" },
			{ "OK", "OK" },
			{ "YES", "Ja" },
			{ "NO", "Nein" },
			{ "UP", "Hochgefahren" },
			{ "DOWN", "Heruntergefahren" },
			{ "UNKNOWN", "Unbekannt" },
			{ "MNGBCN", "Beacons verwalten" },
			{ "DETAILS", "Details" },
			{ "STATUS", "Status" },
			{ "PINGHDR", "Netzwerk-Test" },
			
			//Labels for node monitoring Page
			{ "PING", "Ping" },
			{ "GET", "Abrufen" },
			{ "HOST", "Host" },
			{ "HOSTNAME", "Host-Name" },
			{ "HOSTNAME_IP", "Host-Name/IP"},
			{ "HOSTNAME_IP_ADDRESS","Host-Name/IP-Adresse" },
			{ "NAME", "Name" },
			{ "NUMPACKETS", "Anzahl von Paketen" },
			{ "AVGTIME", "Durchschnittliche Zeit (ms)" },
			{ "PKTDROPPCT", "Pakete verworfen (%)" },
			{ "REACH", "Zugänglich" },
			{ "UNREACH", "Nicht zugänglich" },
			{"FAILED", "Nicht erfolgreich"},
			{ "TRACEROUTE", "Traceroute" },
			
			{ "TRANSACTION", "Transaktion"},
			{ "HTTPRESPONSE", "HTTP-Antwort"},
			{ "PINGTIME", "Ping-Zeit"},
			{ "DROPRATE", "Paket-Löschen-Rate (%)"},
			{ "HOSTSTATUS", "Host-Status"},
			{ "HTTPRSPTIME", "HTTP-Antwortzeit"},
			{ "CONNECTTIME", "Verbindungsdauer (ms)"},
			{ "BASEPAGETIME", "HTML-Zeit"},
			{ "IMAGETIME", "Dauer für Bereitstellung von Inhalt"},
			{ "AVGRSPTIME", "Durchschnittliche Seitenbereitstellung"},


			//ping metrics
			{ "NUMHOPS", "Anzahl von Hops" },
			{ "LASTHOP", "Letzter erfolgreicher Hop" },
			{ "SHOWDETAILS", "Details anzeigen" },
			{ "HOP", "Hop" },
			{ "PACKETNUM", "Paket-Nr." },
			{ "INTERMEDIATE_HOST", "Zwischen-Host" },
			{ "INTERMEDIATE_IP", "Zwischen-IP" },
			{ "TIME", "Zeit (ms)" },
			
			//auth-config page
			{ "AUTHCONFIGURATION", "Authentifizierungs-Konfiguration" },
			{ "CONFIGURATION", "Konfiguration" },
			{ "RESULTS", "Ergebnisse" },
			{ "ERROR", "Fehler" },
			{ "INTERNAL_ERR", "Interner Fehler" },
			
			{ "URL", "URL" },
			{ "STATUS_DESC", "Statusbeschreibung" },
			{"CONNECT_TIME", "Verbindungsdauer (ms)"},
			{"FIRST_BYTE_TIME", "Erste Byte-Zeit (ms)"},
			{"BASE_PAGE_TIME", "HTML-Zeit (ms)"},
			{"IMAGE_TIME", "Inhaltszeit (ms)"},
			{"REDIRECT_TIME", "Umleitungsdauer (ms)"},
			{"MAX_RESP_TIME", "Langsamste Bereitstellung von Seiten (ms)"},
			{"AVG_RESP_TIME", "Durchschnittliche Bereitstellung von Seiten (ms)"},
			{"MAX_RESP_TIME_SEC", "Langsamste Bereitstellung von Seiten (s)"},
			{"AVG_RESP_TIME_SEC", "Durchschnittliche Bereitstellung von Seiten (s)"},
			{"COMPUTED_RESP_TIME", "Berechnete Antwortzeit (ms)"},
			{"TOT_RESP_TIME", "Gesamte Transaktionszeit (ms)"},
			{"AVG_CONNECT_TIME", "Durchschnittliche Verbindungsdauer (ms)"},
			{"AVG_FIRST_BYTE_TIME", "Durchschnittliche Erste Byte-Zeit (ms)"},

			//Labels for ping headers
			{ "PING_HTTP_HDR", "URL testen" },
			
			//Labels for HTTP Authentication
			{ "REALM", "Realm" },
			{ "USER", "Benutzername" },
			{ "PWD", "Kennwort" },

            //Labels for URL Authentication fields
            { "AUTH_REALM", "Authentifizierungs-Realm" },
            { "AUTH_USER", "Authentifizierungs-Benutzername" },
            { "AUTH_PWD", "Authentifizierungs-Kennwort" },

			//AVGRSPTIME
			{ "AVGRSPTIME", "Durchschnittliche Seitenbereitstellung"},
			//TIMEOUT
			{ "TIMEOUT", "Timeout"},

			{ "TTL", "Maximale residente Speicherdauer"},

			{ "SHOWDETAILS", "Details anzeigen" },
			{ "HOP", "Hop" },
			{ "PACKETNUM", "Paket-Nr." },
			{ "INTERMEDIATE_HOST", "Zwischen-Host" },
			{ "INTERMEDIATE_IP", "Zwischen-IP" },
			{ "TIME", "Zeit (ms)" },
			
			
			//Beacon metrics
			{ "URL", "URL" },
			{ "FIRSTBYTETIME", "Erste Byte-Zeit (ms)" },
			{ "TRANSFERRATE", "Transferrate (KB/Sek)" },
			{ "ERRORDESC", "Fehlerbeschreibung" },
			{ "IPADDR", "IP-Adresse" },

			{ "BCNPROXYPORT", "Proxy-Port" },
			{ "BCNPROXYHOST", "Proxy-Host" },
			{ "BCNDONTPROXYFOR", "Kein Proxy für Domain" },
			//Beacon Page Table Names
			{ "PINGDATATABLENAME", "Netzwerk-Überwachungsliste" },
			{ "HTTPRSPDATATABLENAME", "URL-Überwachungsliste" }, 
			{ "RESPONSETIME", "Antwortzeit (ms)" },

			{ "PROPERTIES", "Eigenschaften" },

			{ "AVGRSPTIME", "Durchschnittliche Seitenbereitstellung"}, 
			{ "TRANSACTION_DELETION_STATUS", "Transaktion-Löschen-Status"},
			{ "TRANSACTION_DELETION_FAILURE", "Löschen von Transaktion nicht erfolgreich"},
			{ "TRANSACTION_DELETION_SUCCESSFULL", "Löschen von Transaktion erfolgreich"},
			{ "SUCCESS", "Erfolgreich"}, 
			//labels for CREATE, EDIT, DELETE Network/IP/URL 
			{ "CREATE_IP_TRANSACTION", "Netzwerk-Überwachungslistenelement hinzufügen" },
			{ "CREATE_URL_TRANSACTION", "URL-Überwachungslistenelement hinzufügen" },
			{ "EDIT_IP_TRANSACTION", "Netzwerk-Überwachungslistenelement bearbeiten" },
			{ "EDIT_URL_TRANSACTION", "URL-Überwachungslistenelement bearbeiten" },

			{ "IP_ADDRESS", "IP-Adresse" },
			{ "INTERVAL", "Intervall (Min)" },
			{ "TIMEOUT", "Timeout (ms)" },
			{ "PACKETS_DROPPED", "Anzahl Pakete verworfen" },
			{ "WARNING_THRESHOLD", "Warnschwelle" },
			{ "CRITICAL_THRESHOLD", "Kritischer Schwellenwert" },
			{ "WARNING_THRESHOLD_MS", "Warnschwelle (ms)" },
			{ "CRITICAL_THRESHOLD_MS", "Kritische Schwelle (ms)" },
			{ "APPLY", "Anwenden" },
			{ "REVERT", "Wiederherstellen" },
			{ "ERROR_HEADER", "Korrigieren Sie die folgenden Fehler:" },
			{ "SELECT", "Auswählen" },
			{ "COLLECTION", "Erfassung" },
			{ "GENERAL", "Allgemein" },
			{ "THRESHOLDS", "Schwellenwerte" },
			{ "ADVANCED", "Erweitert" },
			{ "TRANSACTION_CREATION_RESULTS", "Ergebnisse von Transaktion erstellen" },
			{ "TRANSACTION_CREATION_FAILURE", "Erstellen von Transaktion nicht erfolgreich " },
			{ "TRANSACTION_CREATION_SUCCESSFULL", "Erstellen von Transaktion erfolgreich " },
			{ "TRANSACTION_UPDATE_RESULTS", "Ergebnisse von Transaktion aktualisieren" },
			{ "TRANSACTION_UPDATE_FAILURE", "Aktualisieren von Transaktion nicht erfolgreich" },
			{ "TRANSACTION_UPDATE_SUCCESSFULL", "Aktualisieren von Transaktion erfolgreich" },
			{ "DELETE_TRANSACTION_CONFIRMATION", "Bestätigung von Transaktion löschen" },
			{ "DELETE_HOST_IP_CONFIRMATION", "Bestätigung von Netzwerk-Überwachungslistenelement löschen" },
			{ "DELETE_URL_CONFIRMATION", "Bestätigung von URL-Überwachungselement löschen" },
			{ "CONFIRM_DELETE_TITLE", "Löschen bestätigen" },
			{ "CONFIRM_DELETE_TRANSACTION_MESSAGE", "Möchten Sie diese Transaktion wirklich löschen?" },
			{ "CONFIRM_DELETE_HOST_IP_MESSAGE", "Möchten Sie dieses Netzwerk-Überwachungslistenelement wirklich löschen?" },
			{ "CONFIRM_DELETE_URL_MESSAGE", "Möchten Sie dieses URL-Überwachungslistenelement wirklich löschen?" },
			
			{"NO_BCNS_MSG", "Keine Beacons"},
			
			{ "PROP_NAME", "Eigenschaftsname"},
			{ "PROP_VALUE", "Eigenschaftswert"},
			{ "USE", "Verwenden"},
			{ "DEFINES_AVAILABILITY", "Definiert Verfügbarkeit"},
			{ "COLLTIMESTAMP", "Collection-Zeit"},
			{"BEACON_HOME_PAGE", "Beacon-Homepage"},
			{ "BEACON_RUN_TXN", "Transaktion ausführen"},
			{"METRIC", "Metrik"},
			{"BEACON_SYNC_TITLE", "Beacon synchronisieren"},
			{"INSYNC", "Übereinstimmend"},
			{"NOTINSYNC", "Nicht übereinstimmend"},
			{"SEVERITY", "Alerts"},

			//Interactive specific
			{"INTERACTIVE_TITLE", "Test"}, 
			{"SYNC_HEADER", "Ziel synchronisieren"},   

			//sync steps labels
			{"DEFAULT_URL_FORMAT", "http://"},
			{"HIT_NOW_BUTTON_LABEL", "Jetzt drücken"},

			//beacon summary info
			{"SYNCSTATUS","Beacon-Status"},
			{"SYNCSTATE","Synchronisationsstatus"},
			{"TEST_RESPONSE","Antwort testen"},
			{"TEST_ROUTE","Route testen"},

			//availability page
			{"MEMBER_BEACONS", "Mitglieds-Beacons"},
			{"AVAILABLE_BEACONS", "Verfügbare Beacons"},
			{"BEACONS_HEADER","Beacons"},
			{"PINGDATATABLENAME", "Netzwerk-Überwachungsliste"},
			{"HTTPRSPDATATABLENAME", "URL-Überwachungsliste"},

			{"TXNNAME", "Name"},
			//transaction types
			{"PINGPROP", "Netzwerkantwort"},
			{"TRACEROUTEPROP", "Netzwerk-Route"},
			{"HTTPRESPONSEPROP", "HTTP-Antwort"},	

			{"GO", "Weiter"},   
			{"BLACKOUT", "Blackout festgelegt"},

			//Errors
			{"NAME_CANNOT_BE_EMPTY_ERROR", "Name darf nicht leer sein." },
			{"IP_CANNOT_BE_EMPTY_ERROR", "Host-Name/IP-Adresse darf nicht leer sein."},
			{"URL_CANNOT_BE_EMPTY_ERROR", "URL darf nicht leer sein."},
			{"INVALID_URL_ERROR", "Ungültiger URL."},
			{"INTERVAL_CANNOT_BE_EMPTY_ERROR", "Intervall darf nicht leer sein."},
			{"INVALID_INTERVAL_VALUE_ERROR", "Ungültiger Intervallwert."},
			{"NUMBER_OF_HOPS_ERROR", "Kontrollkästchen Anzahl von Hops muss ausgewählt sein, wenn Schwellenwerte für die Anzahl von Hops angegeben werden."},
			{"INVALID_NUMBER_OF_PACKETS_VALUE", "Ungültiger Wert für Anzahl von Paketen"},
			{"NUMBER_OF_PACKETS_CANNOT_BE_EMPTY_ERROR", "Anzahl von Paketen darf nicht leer sein."},

			{"INVALID_MAXIMUM_TIME_TO_LIVE_ERROR", "Ungültiger Wert für Max. Residente Speicherdauer."},
			{"MAXIMUM_TIME_TO_LIVE_CANNOT_BE_EMPTY_ERROR", "Max. Residente Speicherdauer darf nicht leer sein."},

			{"INVALID_TIMEOUT_ERROR", "Ungültiger Timeout-Wert."},
			{"TIMEOUT_CANNOT_BE_EMPTY_ERROR", "Timeout darf nicht leer sein."},

			{"FAILED_TO_ADD_IP_ERROR", "Netzwerk-Überwachungslistenelement konnte nicht hinzugefügt werden."},
			{"FAILED_TO_EDIT_IP_ERROR", "Netzwerk-Überwachungslistenelement konnte nicht bearbeitet werden."},
			{"FAILED_TO_DELETE_IP_ERROR", "Netzwerk-Überwachungslistenelement konnte nicht gelöscht werden."},		
			{"FAILED_TO_ADD_URL_ERROR", "URL-Überwachungslistenelement konnte nicht hinzugefügt werden."},
			{"FAILED_TO_EDIT_URL_ERROR", "URL-Überwachungslistenelement konnte nicht bearbeitet werden."},
			{"FAILED_TO_DELETE_URL_ERROR", "URL-Überwachungslistenelement konnte nicht gelöscht werden."},

			{"TIMEOUT_SECONDS", "Timeout (s)"},
			{"TOTAL_BYTES", "Gesamte Byte"},
			{"HTML_BYTES", "HTML-Byte"},
			{"CONTENT_BYTES", "Seiteninhalt-Byte"},
			{"REQUEST_COUNT", "Anzahl von Anforderungen"},
			{"CONTENT_COUNT", "Anzahl von Seiteninhalten"},
			{"REDIRECT_COUNT", "Anzahl von Umleitungen"},
			{"BROKEN_COUNT", "Anzahl von fehlerhaften gifs"},
			{"BROKEN_DETAILS", "Inhalt von fehlerhaften gifs"},		
			{"INVALID_PATH", "Ungültiger Pfad:"},
			
			{"BEACON_HOMEPAGE_TITLE", "Beacon "},
			{"TARGET_INEXISTENT", "Beacon nicht vorhanden. Prüfen Sie die Konfiguration."}, 
			{"COMMUNICATION_ERROR", "Kommunikationsfehler. Beacon heruntergefahren oder nicht zugänglich."},    
			{"SYNC_STATUS", "Status von Synchronisationsvorgang"},
			{"TARGET_IN_USE", "Ziel wird gerade benutzt. Wiederholen Sie den Versuch."},

			{"BCN_IN_AVAIL", "Beacon(s) gehören zur Verfügbarkeit dieser Website. Entfernen Sie sie zuerst aus der Verfügbarkeitsliste."},
			{"BEACON_ALREADY_IN_SYNC" , "Ziel stimmt schon überein."},
			{"NO_ALTERATIONS_MADE", "Keine Änderungen vorgenommen."},
			{"NA", "N/A"},
			{"NOT_COLLECTED", "Nicht erfasst"},
			{ "HTTP_METRIC_TBL_HEADER", "Antwort-Metriken"},
			{ "HTTP_CONTENT_TBL_HEADER", "Antwort-Profil"},
			{"PERFORMANCE_HEADER", "Überwachungslisten"},
			{"ADMINISTRATION_HEADER", "Administration"},
			{"WEBSITES_HEADER", "Überwachte Ziele"},
			{"TARGET", "Ziel"},
			{"TYPE", "Typ"},
			{"WEBSITES_HEADER", "Überwachte Ziele"},			
			
			//page title
			{"EM_TITLE", "Oracle Enterprise Manager"},
			
			{"BCN_TNX_COLL_CLEANUP_ERR_MSG", "Die Beacons und Beacon-Collections können nicht aus dem Ziel entfernt werden."},
			
			{"INVALID_TRACE_PING_INPUT", "Anzahl von Paketen, Maximale Gültigkeitsdauer und Timeout-Werte müssen größer sein als 0."},

			{ "BROKEN_ELEMS_HDR", "Unterbrochene Elemente"},
			
			{"BCN_RM_FAIL_PRIV", "Die folgenden Ziele oder Überwachungsvorlagen verwenden dieses Beacon, um die Verfügbarkeit zu berechnen (d.h. Schlüssel-Beacon). Um das Beacon zu entfernen, müssen Sie es zuerst aus der Verfügbarkeitsliste für jedes Ziel oder jede Überwachungsvorlage entfernen."},
			
			{"BCN_RM_FAIL_NO_PRIV", "Ein oder mehrere Ziele oder Überwachungsvorlagen verwenden dieses Beacon für die Verfügbarkeitsberechnungen (d.h. Schlüssel-Beacon). Der aktuelle Benutzer hat keine Berechtigung zur Anzeige von einigen dieser Ziele oder Überwachungsvorlagen und kann dieses Beacon deshalb nicht löschen. Ein Enterprise Manager-Benutzer mit den entsprechenden Berechtigungen soll diesen Vorgang erneut versuchen."},
			
			{"BCN_GET_METRIC_ERR_MSG", "Fehler beim Erfassen der Metrik aufgetreten. {0}"},
			{"BCN_GET_METRIC_DEFN_ERR_MSG", "Metrik-Definition für Metrik {0} kann nicht abgerufen werden"},
			
			{"WEBAPP_COMP_TXT", "Die folgenden Transaktionen der Web-Anwendung werden aktuelll von diesem Beacon überwacht."},
			{"NUM_MON_TGTS", "Gesamtanzahl von überwachten Zielen"},
			
			{"MONITORING_TEMPL", "Überwachungsvorlage"},
			{"TARGET_TEMPL_HDR", "Ziel / Überwachungsvorlage"}
    };
}
