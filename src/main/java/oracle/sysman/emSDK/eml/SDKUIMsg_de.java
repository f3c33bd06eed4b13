/*
 * Supplies German display text for a user interface as a fixed table of string keys paired with
 * string values, read through the standard Java resource bundle lookup. The single static array
 * holds every pair. getContents hands it to ListResourceBundle, which turns it into a key-to-value
 * map on the first lookup; getString and getObject then answer from that map. Keys absent here are
 * looked up in the parent bundle, if getBundle assigned one.
 */
package oracle.sysman.emSDK.eml;

import java.util.ListResourceBundle;

/**
 * The _de suffix is how ResourceBundle.getBundle picks this class: for the base name
 * oracle.sysman.emSDK.eml.SDKUIMsg and a German locale it loads this class, so renaming it or
 * moving its package takes it out of that lookup. The class keeps no state of its own; lookup,
 * caching and parent fallback all come from ListResourceBundle. Every value in the table is a
 * String, so getString works for each key here, while getStringArray on any of them would fail
 * with ClassCastException.
 */
public class SDKUIMsg_de extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this once, when the first key is requested, and copies the pairs into
   * its own map; later requests never call it again, so changes to the array after that first
   * lookup do not alter what the bundle returns. Each inner array must be a key followed by its
   * value, and a null key or value makes that loading throw NullPointerException. When a key
   * appears twice, as ICON_KEY does, the later pair overwrites the earlier one in the map; here
   * both carry the same text.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every instance of this bundle
    // reads the same pairs. Example: a lookup of "REFRESH" on this bundle finds the pair whose
    // first element is "REFRESH" and returns its second element unchanged. A key that is found
    // neither here nor in any parent bundle makes getString throw MissingResourceException.
    return contents;
  }

  static final Object[][] contents =
  {

      // Globals
      {"3", "Hilfe"},
      {"1", "Voreinstellungen"},
      {"2", "Abmelden"},
      {"10", "Setup"},
      {"5", "Ziel"},
      {"6", "Ziele"},
      {"TASKS", "Deployments"},
      {"CONSOLE", "Konsole"},
      {"MGMT_SYSTEM", "Management-System"},
      {"7", "Application Server"},
      {"8", "Application Server"},
      {"0", "Oracle Enterprise Manager"},
      {"OEM_IAS", "Oracle Enterprise Manager 10g for Application Server"},
      {"9", "Oracle Corporation"},
      {"DATA_RETRIEVED", "Daten abgerufen {0}"},
      {"PAGE_REFRESHED", "Seite aktualisiert {0}"},
      {"REFRESH", "Aktualisieren"},
      {"RELATED_LINKS", "Zugeh\u00f6rige Links"},
      {"VIEW_DEFINITION", "Definition anzeigen"},
      {"VIEW_DEFINITION_DESC", "Gruppendefinition anzeigen"},
      {"SUMMARY_METRICS", "Zusammenfassende Metriken"},
      {"SUMMARY_METRICS_DESC", "Zusammenfassende Metriken anzeigen"},
      {"COMPONENTS", "Komponenten"},
      {"COLL_FROM_TARGET", "Aus Ziel erfasst"},
      {"LATEST_FROM_TARGET", "Zuletzt aus Ziel erfasste Daten"},
      {"PAGE_REFRESHED_TIME", "Seite aktualisiert"},
      {"MEMBERSHIP", "Zugeh\u00f6rigkeit"},
      {"METRIC_COLLECTION_ERRORS", "Metrik-Erfassungsfehler"},
      {"ALERTS_ALT", "Keine Alerts gefunden."},
      {"WARNING_ALERTS_SHORT_DESC", "Warnungen {0}"},
      {"CRITICAL_ALERTS_SHORT_DESC", "Kritische Alerts {0}"},
      {"POLICY_VIOLATIONS_SHORT_DESC", "Policy-Verletzungen {0}"},
      {"POLICY_INFORMATION_SHORT_DESC", "Verletzungen mit Informationsmeldung {0}"},
      {"POLICY_WARNING_SHORT_DESC", "Verletzungen mit Warnungen {0}"},
      {"POLICY_CRITICAL_SHORT_DESC", "Kritische Verletzungen {0}"},
      {"COLLECTED_FROM", "Erfasst aus"},
      {"COLLECTED_TO", "In"},
      {"PORTAL", "Portal"},
      {"HTTP_SERVER", "HTTP-Server"},
      {"WEB_CACHE", "Web Cache"},
      {"ULTRA_SEARCH", "Ultra Search"},
      {"SYNDICATION_SERVER", "Syndication Server"},
      {"SINGLE_SIGN_ON", "Single Sign-On"},
      {"ADD", "Hinzuf\u00fcgen"},
      {"DELETE", "L\u00f6schen"},
      {"GENERAL", "Allgemein"},
      {"REVIEW", "\u00dcberpr\u00fcfen"},
      {"DATE", "Datum"},
      {"TIME", "Zeit"},
      {"IMMEDIATELY", "Sofort"},
      {"LATER", "Sp\u00e4ter"},
      {"UNTIL", "Bis"},
      {"START_DATE", "Startdatum"},
      {"END_DATE", "Enddatum"},
      {"START_TIME", "Startzeit"},
      {"END_TIME", "Endzeit"},
      {"START_HOUR", "Startstunde"},
      {"END_HOUR", "Endstunde"},
      {"RESTART", "Neu starten"},
      {"START", "Starten"},
      {"STOP", "Stoppen"},
      {"UNAVAILABLE", "Nicht verf\u00fcgbar"},
      {"NO_ITEMS_FOUND", "Keine Elemente gefunden"},
      {"DURATION", "Dauer"},
      {"LENGTH", "L\u00e4nge"},
      {"DURATION_TEXT", "Geben Sie die Dauer des Jobs an. Ein Job wird beendet, wenn die Dauer abgelaufen ist."},
      {"ID", "ID"},
      {"REMOVE", "Entfernen"},
      {"APPLY", "Anwenden"},
      {"CREATE", "Erstellen"},
      {"CREATE_LIKE", "\u00c4hnliche erstellen"},
      {"EDIT", "Bearbeiten"},
      {"VIEW", "Anzeigen"},
      {"SEARCH", "Suchen"},
      {"ROW_LIMIT_MSG", "Nur die ersten {0} {1} werden angezeigt. Verwenden Sie \"Suchen\", um die Liste zu verfeinern."},
      {"ROW_LIMIT_MSG_FIXED", "Nur die ersten {0} Zeilen werden angezeigt. Verwenden Sie \"Suchen\", um die Liste zu verfeinern."},
      {"RESULTS", "Ergebnisse"},
      {"VERSION", "Version"},
      {"LEGEND", "Legende"},
      {"WARNING", "Warnung"},
      {"UNKNOWN", "Unbekannt"},
      {"ERROR", "Fehler"},
      {"CONFIRMATION", "Best\u00e4tigung"},
      {"CANCEL", "Abbrechen"},
      {"CONTINUE", "Weiter"},
      {"FINISH", "Fertig"},
      {"OK", "OK"},
      {"NEXT", "Weiter"},
      {"BACK", "Zur\u00fcck"},
      {"UP", "Hochgefahren"},
      {"DOWN", "Heruntergefahren"},
      {"YES", "Ja"},
      {"NO", "Nein"},
      {"GO", "Los"},
      {"NAME", "Name"},
      {"USER_NAME", "Benutzername"},
      {"PASSWORD", "Kennwort"},
      {"LOGON", "Anmeldung"},
      {"LOGON_OP_FAILED", "Anmeldung nicht erfolgreich"},
      {"REAL_TIME", "Echtzeit"},
      {"LAST_HOUR", "Letzte Stunde"},
      {"LAST_DAY", "Letzte 24 Stunden"},
      {"LAST_WEEK", "Letzte 7 Tage"},
      {"LAST_MONTH", "Letzte 31 Tage"},
      {"CUSTOM_VIEW", "Benutzerdefiniert..."},
      {"DAY", "Tag"},
      {"MONTH", "Monat"},
      {"MINUTES", "Minuten"},
      {"HOURS", "Stunden"},
      {"DAYS", "Tage"},
      {"MONTHS", "Monate"},
      {"AVERAGE", "Durchschnitt"},
      {"LAST_UPDATED", "Zuletzt aktualisiert"},
      {"NOT_APPLICABLE", "Nicht anwendbar"},
      {"NOT_APPLICABLE_SHORT", "n/a"},
      {"MESSAGE", "Meldung"},
      {"PERFORMANCE", "Performance"},
      {"RESPONSE", "Antwort"},
      {"AVAILABILITY", "Verf\u00fcgbarkeit"},
      {"AVAILABILITY_PCT", "Verf\u00fcgbarkeit (%)"},
      {"DESCRIPTION", "Beschreibung"},
      {"COMMENTS", "Kommentare"},
      {"PROPERTIES", "Eigenschaften"},
      {"OPTION", "Option"},
      {"METRIC", "Metrik"},
      {"TARGET_NAME", "Zielname"},
      {"TARGET_TYPE", "Zieltyp"},
      {"TYPE", "Typ"},
      {"HIGH_WATERMARK", "High Watermark"},
      {"LOW_WATERMARK", "Low Watermark"},
      {"SEVERITY", "Dringlichkeit"},
      {"ALERTS", "Alerts"},
      {"POLICY_VIOLATIONS", "Policy-Verletzungen"},
      {"CRITICAL", "Kritisch"},
      {"STATUS", "Status"},
      {"PRIVACY_STATEMENT", "Datenschutzhinweis"},
      {"DEFAULT_PAGE_TITLE", "Oracle Enterprise Manager"},
      {"TITLE", "Oracle Enterprise Manager - {0}"},
      {"TITLE_WITH_USER", "Oracle Enterprise Manager ({0}) - {1}"},
      {"STATUS_SINCE", "{0} Seit"},
      {"LAST_24_HINT", "(Letzte 24 Stunden)"},
      {"NO_TARGETS_FOUND", "Keine Ziele gefunden..."},
      {"NO_TARGETS_SELECTED", "Keine Ziele ausgew\u00e4hlt..."},
      {"ADMINISTER", "Verwalten"},
      {"ALERT_HISTORY", "Alert-Historie"},
      {"EDIT_METRIC_THRESHOLDS", "Metrik-Schwellenwerte bearbeiten"},
      {"MANAGE_METRICS", "Metriken verwalten"},
      {"MONITORING_SETTINGS", "Metrik- und Policy-Einstellungen"},
      {"TARGET_BLACKOUTS",  "Blackouts"},
      {"TARGET_REPORTS",    "Berichte"},
      {"CREATE_BLACKOUT",  "Blackout festlegen"},
      {"STOP_BLACKOUT",    "Blackout stoppen"},
      {"END_BLACKOUT",    "Blackout beenden"},
      {"LOG_FILE_ALERTS",   "Log-Datei-Alerts"},
      {"EDIT_GROUP_DEFINITION",  "Gruppendefinition bearbeiten"},
      {"BROWSER_INCOMPATIBLE",  "Der Web Browser, den Sie benutzen, ist nicht f\u00fcr dieses Release von Oracle Enterprise Manager optimiert. Es wird empfohlen, dass Sie einen der folgenden Browser verwenden:"},
      {"COMPATIBLE_BROWSERS",  "Microsoft Internet Explorer Version 5.5, 6.0 und h\u00f6her, Netscape Navigator Version 4.78, 4.79, 7 und h\u00f6her, Mozilla Version 1.3.1 und h\u00f6her."},

      {"IE_COMPATIBLE_BROWSERS",  "Microsoft Internet Explorer Version 6.0 SP2 und h\u00f6her"},
      {"NETSCAPE_COMPATIBLE_BROWSERS",  "Netscape Navigator Version 7.2 und h\u00f6her"},
      {"MOZILLA_COMPATIBLE_BROWSERS",  "Mozilla Version 1.7 und h\u00f6her"},
      {"FIREFOX_COMPATIBLE_BROWSERS",  "Firefox 1.0.4 und h\u00f6her."},
      {"SAFARI_COMPATIBLE_BROWSERS",  "Safari 1.2 und h\u00f6her"},

      {"COOKIES_DISABLED",  "Cookies sind in Ihrem Browser deaktiviert. Damit alle Features von Enterprise Manager einwandfrei arbeiten, m\u00fcssen Cookies aktiviert sein."},
        {"SESSION_EXPIRED",  "Bei Ihrer Session ist ein Timeout aufgetreten. Melden Sie sich erneut an."},
        {"SESSION_EXPIRED_POST",  "Bei Ihrer Session ist ein Timeout aufgetreten und die Informationen f\u00fcr den angeforderten Vorgang sind m\u00f6glicherweise nicht mehr verf\u00fcgbar. Nach der Anmeldung werden Sie zu der Homepage der Konsole umgeleitet."},
        {"INVALID_USERNAME_PASSWD",  "Ihr Benutzername und/oder Kennwort ist ung\u00fcltig."},
        {"INVALID_EM_USER",  "Dieser Benutzer ist kein g\u00fcltiger Enterprise Manager-Administrator."},
        {"UN_PRIVILEGED_USER",  "Die Anwendung erfordert mehr Datenbankberechtigungen als Ihnen aktuell erteilt wurden. Klicken Sie auf Hilfe f\u00fcr weitere versions-spezifische Informationen."},
        {"TARGET_DOES_NOT_EXIST",  "Fehler beim Suchen nach Ziel {0} aus dem Repository. Das Ziel ist nicht vorhanden, oder Sie haben keine Zugriffsberechtigung zu dem Ziel."},

        {"11",  "Fehlende Eigenschaften"},
        {"12",  "Standardverzeichnis"},
        {"13",  "Alle Metriken"},
        {"LAST_KNOWN_STATE",  "Letzter bekannter Status"},
        {"17",  "Blackout"},
        {"19",  "{0} f\u00fcr {1}"},
        {"20",  "Alerts"},
        {"NO_ALERTS_ALT",  "(Keine Alerts)"},

        {"RELATED_ALERTS",  "Zugeh\u00f6rige Alerts"},
        {"HOST",  "Host"},
        {"21",  "Host-Alerts"},
        {"22",  "Metrikname"},
        {"METRIC_COLUMN_NAME",  "Metrik-Spaltenname"},
        {"24",  "Alert ausgel\u00f6st"},
        {"25",  "Wert"},
        {"LAST_VALUE",  "Letzter Wert"},
        {"CURRENT_VALUE",  "Aktueller Wert"},
        {"26",  "Zuletzt gepr\u00fcft"},

        {"COPYRIGHT_OLD",  "Copyright \u00A9 1996, 2007, Oracle. All rights reserved. Alle Rechte vorbehalten."},
        {"COPYRIGHT",  "Copyright \u00A9 1996, 2007, Oracle.  All rights reserved. Alle Rechte vorbehalten. <br> Oracle, JD Edwards, PeopleSoft und Retek sind eingetragene Marken der Oracle Corporation und/oder ihrer verbundenen Unternehmen. Andere Namen und Bezeichnungen k\u00f6nnen Marken ihrer jeweiligen Inhaber sein."},
        {"COPYRIGHT_PARAMETRIZED",  "Copyright \u00A9 {0}, {1}, Oracle.  All rights reserved. Alle Rechte vorbehalten. <br> Oracle, JD Edwards, PeopleSoft, und Retek sind eingetragene Marken der Oracle Corporation und/oder ihrer verbundenen Unternehmen. Andere Namen und Bezeichnungen k\u00f6nnen Marken ihrer jeweiligen Inhaber sein."},
        {"ABOUT_APPLICATION",  "Info {0}"},
        {"PRODUCTION_VERSION",  "Version {0} {1}"},
        {"PRODUCTION_LEVEL_PRODUCTION",  "Production"},
        {"PRODUCTION_LEVEL_BETA",  "Beta"},

        {"TRADEMARK_MSG",  "Oracle ist eine registrierte Marke von Oracle Corporation."},
        {"WARNING_MSG",  "Warnung: Die unberechtigte Reproduktion oder der unberechtigte Vertrieb dieses Programms oder eines Teils dieses Programms kann zivil- und strafrechtliche Folgen haben. "},
        {"ACCESS_WARNING_MSG",  "Nicht autorisierter Zugriff ist streng verboten."},

        {"28",  "{0}..."},
        {"TGT_CONFIG",  "Konfiguration der \u00dcberwachung"},

        {"TGT_ACCESS",  "Zugriff"},

        // Availability status
        {"AVAIL_UP",  "Hochgefahren"},
        {"AVAIL_DOWN",  "Heruntergefahren"},
        {"AVAIL_ERROR",  "Metrik-Erfassungsfehler"},
        {"AVAIL_AGENT_DOWN",  "Agent heruntergefahren"},
        {"AVAIL_BLACKOUT",  "Blackout festgelegt"},
        {"AVAIL_UNREACHABLE",  "Agent nicht erreichbar"},
        {"AVAIL_UNKNOWN",  "Status Ausstehend"},
        {"AVAIL_COMBINED_UNKNOWN",  "Unbekannt"},

        // Severity status
        {"SEV_COMMENT",  "Kommentar"},
        {"SEV_CLEAR",  "L\u00f6schen"},
        {"SEV_INFORMATIONAL",  "Informationsmeldung"},
        {"SEV_WARNING",  "Warnung"},
        {"SEV_CRITICAL",  "Kritisch"},
        {"SEV_UNREACHABLE_CLEAR",  "Status \"Nicht zug\u00e4nglich\" zur\u00fcckgesetzt"},
        {"SEV_UNREACHABLE_START",  "Beginn von Status \"Nicht zug\u00e4nglich\""},
        {"SEV_BLACKOUT_END",  "Blackout-Ende"},
        {"SEV_BLACKOUT_START",  "Blackout-Beginn"},
        {"SEV_METRIC_ERROR_CLEAR",  "Metrikfehler zur\u00fcckgesetzt"},
        {"SEV_METRIC_ERROR_START",  "Metrikfehler-Beginn "},

        // Job Information
        {"JOB",  "Job"},
        {"JOBS",  "Jobs"},
        {"ALL_JOBS",  "Aktivit\u00e4t"},
        {"ACTIVE_JOBS",  "Aktiv"},
        {"HISTORY_JOBS",  "Historie"},
        {"LIBRARY_JOBS",  "Library"},
        {"REPORTS",  "Berichte"},
        {"POLICY",  "Konformit\u00e4t"},
        {"CONFIG_STANDARDS",  "Policy-Gruppen"},
        {"POLICIES",  "Policys"},
        {"START_HEADER",  "Starten"},
        {"AM_LABEL",  "AM"},
        {"PM_LABEL",  "PM"},
        {"TIME_ZONE",  "Zeitzone"},
        {"REPEATING_HEADER",  "Wird wiederholt"},
        {"REPEAT_HEADER",  "Wiederholen"},
        {"DO_NOT_REPEAT",  "Nicht wiederholen"},
        {"BY_MINUTES",  "Nach Minuten"},
        {"BY_HOURS",  "Nach Stunden"},
        {"BY_DAYS",  "Nach Tagen"},
        {"BY_WEEKS",  "Nach Wochen"},
        {"WEEKLY",  "W\u00f6chentlich"},
        {"MONTHLY",  "Monatlich"},
        {"YEARLY",  "J\u00e4hrlich"},
        {"NO_END_DATE",  "Kein Enddatum"},
        {"SPECIFIED_END_DATE",  "Angegebenes Enddatum"},
        {"DAYS_OF_WEEK",  "Wochentage"},
        {"DAYS_OF_MONTH",  "Tage des Monats"},
        {"DAYS_OF_YEAR",  "Tages des Jahres"},
        {"DAYS_OF_MONTH_TIP",  "In Monaten ohne 29., 30., oder 31. des Monats werden diese Datumsangaben als LAST behandelt"},
        {"FEBRUARY_TIP",  "Wenn LAST f\u00fcr den Monat Februar angegeben wird, wird dies als der 29. in Schaltjahren und sonst als der 28. behandelt."},
        {"SELECT_MONTH_PROMPT",  "Monat ausw\u00e4hlen"},
        {"LAST",  "LAST"},
        {"ONE_TIME_ONLY",  "Nur einmal"},
        {"INTERVAL",  "Intervall"},
        {"FREQUENCY",  "H\u00e4ufigkeit"},
        {"FREQUENCY_MINUTES",  "H\u00e4ufigkeit (Minuten)"},
        {"FREQUENCY_HOURS",  "H\u00e4ufigkeit (Stunden)"},
        {"FREQUENCY_DAYS",  "H\u00e4ufigkeit (Tage)"},
        {"FREQUENCY_WEEKS",  "H\u00e4ufigkeit (Wochen)"},
        {"SECONDS",  "Sekunden"},
        {"WEEKS",  "Wochen"},
        {"YEARS",  "Jahre"},
        {"REPEAT_UNTIL_HEADER",  "Wiederholen bis"},
        {"INDEFINITE_LABEL",  "Unbestimmt"},
        {"CUSTOM_LABEL",  "Benutzerdefiniert"},
        {"DATE_INPUT_TIP",  "(Beispiel: Dez-12-2002)"},
        {"DATE_INPUT_TIP_CUSTOM",  "(Beispiel: {0})"},
        {"END_TIME_IGNORE_TIP",  "(Ignoriert, au\u00dfer bei Wiederholung nach Minuten oder Stunden)"},

        /*** View Data Page ***/
        {"VIEWDATA_TEXT",  "Daten anzeigen"},
        {"VIEWDATA_REALTIME_MANUAL",  "Echtzeit: Manuelles Refresh"},
        {"VIEWDATA_REALTIME_30SEC",  "Echtzeit: Refresh in Abst\u00e4nden von 30 Sekunden"},
        {"VIEWDATA_REALTIME_1MIN",  "Echtzeit: Refresh in Abst\u00e4nden von 1 Minute"},
        {"VIEWDATA_REALTIME_5MIN",  "Echtzeit: Refresh in Abst\u00e4nden von 5 Minuten"},
        {"VIEWDATA_MANUAL",  "Manuelle Aktualisierung"},
        {"VIEWDATA_30SEC",  "Aktualisierung in Abst\u00e4nden von 30 Sekunden"},

        {"COMPATIBLE_BROWSERS_401",  "Microsoft Internet Explorer Version 5.5, 6.0 und h\u00f6her, Netscape Navigator Version 4.78, 4.79, 7 und h\u00f6her, Mozilla Version 1.4 und h\u00f6her."},
        {"ICON_KEY",  "Symbolschl\u00fcssel."},

        {"AVAIL_DETAIL",  "({0} von {1} hochgefahren)"},

        //Diff Page
        {"COMP_SAME",  "Verglichene Elemente sind identisch"},
        {"COMP_DIFF",  "Verglichene Elemente sind unterschiedlich"},
        {"COMP_LEFT_ONLY",  "Auf linkem Host vorhanden"},
        {"COMP_RIGHT_ONLY",  "Auf rechtem Host vorhanden"},
        {"REQUIERD",  "Pflichtfeld"},
        {"TRUE",  "True/Element ist vorhanden"},
        {"COMPARISION",  "Vergleich"},
        {"OTHERS",  "Andere"},

       //Legend Page
        {"INFORMATION",  "Informationen"},
        {"LEGEND_INFO",  "Dies ist der Schl\u00fcssel zu Symbolen, die in Enterprise Manager benutzt werden. Auf Symbole mit einem kreisf\u00f6rmigen Hintergrund kann geklickt werden."},
        {"LEGEND_TEXT",  "Eine Erl\u00e4uterung der Symbole, die in diesem Register benutzt werden, finden Sie im "},
        {"ICON_KEY_HDR",  "Symbolschl\u00fcssel"},
        {"ICON_KEY",  "Symbolschl\u00fcssel."},
        {"CORE_LABEL",  "Zentrale Oracle Enterprise Manager-Konsole"},
        {"SUPPORTED_DB_LABEL",  "Unterst\u00fctzte Zieldatenbanken"},
        {"SUPPORTED_IAS_LABEL",  "Unterst\u00fctzte Ziel-Application-Server"},
        {"ABOUT_DB_APPLICATION",  "Oracle Enterprise Manager-Datenbank-Konsole"},
        {"ABOUT_IAS_APPLICATION",  "Oracle Enterprise Manager 10g Application Server Control"},
        {"ABOUT_OCS_APPLICATION",  "Oracle Enterprise Manager 10g Application Server Control for Collaboration Suite"},
        {"OEM_ON_OTN",  "Sie k\u00f6nnen die Zentrale Enterprise Manager-Konsole auch verwenden, um Gruppen von Hosts, Datenbanken, Application Server und Web-Anwendungen sowie benutzerdefinierte verwaltete Ziele zentral zu verwalten. Mehr \u00fcber Enterprise Manager erfahren Sie im Oracle Technical Network"},
        {"OEM_ON_OTN_URL",  "http://www.oracle.com/technology/products/oem"},
        {"OEM_ON_TECHNET_URL",  "http://technet.oracle.com/products/oem/"},
        {"OEM_ON_ORACLE_URL",  "http://oracle.com"},
        {"ACCESS_MODE",  "Eingabehilfen"},

       //Access Mode Page
        {"DISABLED",  "Deaktiviert"},
        {"ENABLED",  "Aktiviert"},


       //Pervasive View Data
        {"VIEWDATA_REALTIME_MANUAL_MOBILE",  "Echtzeit: Manuell"},
        {"VIEWDATA_REALTIME_30SEC_MOBILE",  "Echtzeit: 30 Sek. Auto"},
        {"VIEWDATA_REALTIME_1MIN_MOBILE",  "Echtzeit: 1 Min. Auto"},
        {"VIEWDATA_REALTIME_5MIN_MOBILE",  "Echtzeit: 5 Min. Auto"},


        //Targetsearch
        {"ADDITIONAL_SEARCH_CRITERIA",  "Zus\u00e4tzliche Suchkriterien"},
        {"BY_MEMBERSHIP",  "Nach Zugeh\u00f6rigkeit"},
        {"PARENT_TYPE",  "\u00dcbergeordneter Typ"},
        {"PARENT_NAME",  "\u00dcbergeordneter Name"},
        {"BY_MEMBERS",  "Nach Mitgliedern"},
        {"CHILD_TYPE",  "Untergeordneter Typ"},
        {"CHILD_NAME",  "Untergeordneter Name"},
        {"BY_HOSTS",  "Nach Hosts"},
        {"HOST_NAME",  "Host-Name"},
        {"NONE",  "Kein"},
        {"SEARCH_SELECT",  "Suchen und Ausw\u00e4hlen: Host"},
        {"ABOUT_DBC_APPLICATION",  "Oracle Enterprise Manager 10g Database Control"},

        {"SEARCH_ERROR_MSG",  "Bei der Suche werden keine f\u00fchrenden Platzhalterzeichen unterst\u00fctzt. \"%test\" wird z.B. nicht unterst\u00fctzt."},
        {"OEM_ON_OTN1",  "Sie k\u00f6nnen auch {0} verwenden, um die zentralisierte Verwaltung f\u00fcr Host-Gruppen, Datenbanken, Application Server und Web-Anwendungen sowie benutzerdefinierte verwaltete Ziele bereitzustellen. Mehr \u00fcber Enterprise Manager erfahren Sie im Oracle Technical Network."},
        {"ROW_LIMIT_MSG_NO_SEARCH", "Nur die ersten {0} {1} werden angezeigt."},
        {"ROW_LIMIT_MSG_FIXED_NO_SEARCH", "Nur die ersten {0} Zeilen werden angezeigt."},

        {"LOGS_LINK_TEXT", "Logs"},

        // Group Topology Page
        {"TOPOLOGY_LINK_TEXT", "Topologie"},
        {"GROUP_TOPOLOGY", "Topologie"},
        {"GROUP_TOPOLOGY_PAGE_HEADER", "{0}: {1}"},
        {"HIDE_TRACE_INFO", "Zus\u00e4tzliche Trace-Informationen verbergen"},
        {"SHOW_TRACE_INFO", "Zus\u00e4tzliche Trace-Informationen anzeigen"},

        {"GENERIC_PROPERTIES_PG", "Zieleigenschaften"},

        // Configuration info
        {"4", "Konfiguration"},
        {"CONFIGURATION_ALT", "Konfiguration"},
        {"VIEW_SAVED_CONFIGS", "Gespeicherte Konfigurationen"},
        {"SAVED_CONFIGURATION", "Gespeicherte Konfiguration"},
        {"CONFIG_HISTORY", "Konfigurationshistorie"},
        {"CONFIG_HISTORY_ALT", "Historie"},
        {"SEARCH_CONFIG", "Konfiguration suchen"},
        {"SEARCH_CONFIG_ALT",   "Suchen"},
        {"LAST_COLLECTED_CONFIG", "Zuletzt erfasste Konfiguration"},
        {"SAVE_CONFIG", "Konfiguration speichern"},
        {"SAVE_CONFIG_ALT",   "Speichern"},
        {"REFRESH_CONFIG", " Konfiguration aktualisieren "},
        {"REFRESH_CONFIG_ALT",   "Aktualisieren"},
        {"COLLECTION_PROBLEMS", "Probleme bei der Erfassung der Konfiguration"},
        {"CONF_COLLECTION_PROBLEMS", "Probleme bei der Erfassung der Host-Konfiguration"},
        {"COMPARE_CONFIG", "Konfiguration vergleichen"},
        {"COMPARE_CONFIG_ALT", "Vergleichen"},
        {"COMPARE_MULTICONFIGS", "Mit mehreren Konfigurationen vergleichen (Job)"},
        {"COMPARE_MULTICONFIGS_ALT", "Mehrere vergleichen"},

        {"CONFIG_COMPARE_SAME", "Identisch"},
        {"CONFIG_COMPARE_DIFFERENT", "Unterschiedlich"},
        {"CONFIG_COMPARE_MISSING_FIRST", "Fehlt in erster"},
        {"CONFIG_COMPARE_MISSING_SECOND", "Fehlt in zweiter"},
        {"CONFIG_COMPARE_FIRST", "Erste Konfiguration"},
        {"CONFIG_COMPARE_FIRST_ALT",   "Erste"},
        {"CONFIG_COMPARE_SECOND", "Zweite Konfiguration"},
        {"CONFIG_COMPARE_SECOND_ALT",   "Zweite"},
        {"CONFIG_COMPARE_RESULT", "Ergebnis"},

         //Deployment Related
        {"PATCH_ORACLE_SW", "Oracle Software patchen"},
        {"VIEW_PATCH_CACHE", "Patch Cache anzeigen"},
        {"CLONE_ORACLE_HOME",  "Oracle-Standardverzeichnis clonen"},

        // AgentOverview Related
        {"CLIENT_CONFIGURATION", "Client-Konfigurationen"},
        {"COLLECTED_FROM_TARGET", "Erfasst"},
        {"COLLECTED_FROM_TARGET_ALT", "Aus Ziel erfasst"},
        {"SAVED_TO_REPOS", "In Repository gespeichert"},

        // Home page realted
        {"OWNER", "Eigent\u00fcmer"},
        {"NOT_SPECIFIED", "Nicht angegeben"},

        //Background Image Related
        {"BACKGROUND_IMAGE_TYPE_ERROR",  "Nur Dateien vom Typ SVG, GIF, JPG, JPEG und JPE werden unterst\u00fctzt."},
        {"BACKGROUND_IMAGE_SIZE_WARNING",  "Die Dateigr\u00f6\u00dfe des angegebenen Hintergrundbildes ist gr\u00f6\u00dfer als 250 KB."},
        {"BACKGROUND_IMAGE_TIP",  "Nur Dateien vom Typ SVG, GIF, JPG, JPEG und JPE werden unterst\u00fctzt. Aus Performance-Gr\u00fcnden m\u00fcssen die Dateien kleiner sein als 250 KB."},

         //Support Related
        {"CORE_REL_LABEL", "Oracle Enterprise Manager 10g Release 4 Grid Control"},
        {"OTN_PRODUCT_LABEL", "Oracle Enterprise Manager Grid Control"},
        {"SUPPORTED_TARGET", "Unterst\u00fctztes Ziel {0}"},

        {"PRIMARY",  "Prim\u00e4r"},
        {"PHYSICAL_STANDBY",   "Physikalische Standby-Datenbank"},
        {"LOGICAL_STANDBY",  "Logische Standby-Datenbank"},

        // Navigation Tab
        {"FAVORITES",  "Favoriten"},
        {"GRID",  "Raster"},
        {"GROUP", "Gruppe"},
        {"DATABASE",  "Datenbank"},
        {"WEB_APPLICATION",  "Web-Anwendung"},
        {"SERVICE",  "Service"},
        {"SYSTEM",  "System"},
        {"MORE", "Weitere..."},

        {"ROLES", "Rollen"},

        {"ADMINISTRATORS", "Administratoren"},
        {"NOTIFICATION_METHODS", "Benachrichtigungsmethoden"},
        {"PATCHING_SETUP", "Patching Setup"},

        {"REGISTRATION_PASSWORDS", "Registrierungskennw\u00f6rter"},
        {"MGMT_PACK_ACCESS", "Zugriff auf Management Packs"},
        {"MONITORING_TEMPLATES", "\u00dcberwachungsvorlagen"},
        {"CORRECTIVE_ACTION_LIBRARY", "Library f\u00fcr fehlerbehebende Ma\u00dfnahmen"},
        {"MGMT_PLUGINS", "Management Plug-Ins"},
        {"CLIENT_SYS_ANALYZER", "Client System Analyzer in Grid Control"},
        {"SET_PASSWORD", "Kennwort festlegen"},
        {"SET_EMAIL", "E-Mail festlegen"},
        {"PREFERRED_CREDENTIALS", "Bevorzugte Zugangsdaten"},
        {"NOTIFICATION_RULES", "Benachrichtigungsregeln"},
        {"NOTIFICATION_SCHEDULE", "Benachrichtigungsplan"},
        {"TARGET_SUBTABS", "Ziel-Unterregister"},
        {"PRINT_VIEW", "Seitenansicht"},
        {"TOOLBAR", "Symbolleiste"},
        {"COLUMNS", "Spalten"},

        {"MEMBERS", "Member"},
        // Compare page realted headers
        {"AVAILABLE_PATCHES", "Verf\u00fcgbare Patches"},

        // Context Menu Related
        {"COMPLIANCE_SCORE",  "Konformit\u00e4tsbewertung"},
        {"DATE_CHANGED",  "\u00c4nderungsdatum"},
        {"CPU_UTILIZATION",  "CPU-Auslastung"},
        {"MEMORY_UTILIZATION",  "Speicherauslastung"},
        {"EDIT_COLUMNS",  "Spalte bearbeiten..."},

        // UI NAvigation Related
        {"EXPAND_ALL", "Alles einblenden"},
        {"COLLAPSE_ALL", "Alles ausblenden"},
        {"CONTEXT_PANE_LOCATION", "Speicherort des Kontextfensterbereichs"},
        {"ALWAYS_ON_LEFT", "Immer links"},
        {"ALWAYS_ON_TOP", "Immer im Vordergrund"},
        {"SYSTEM_DEFAULTS", "Systemstandardwerte"},
        {"CLOSED", "Geschlossen"},
        {"ARRANGE_BY", "Anordnen nach"},
        {"COLUMN", "Spalte"},

        {"DEFAULT_CONTEXT", "Standardkontext"},
        {"AS_LIST", "Als Liste"},
        {"AS_HIERARCHY", "Als Hierarchie"},
        {"TARGET_SEARCH", "Zielsuche"},

        // Favorites Menu
        {"MY_HOME", "Mein Home"},
        {"ADD_TO_FAVORITES", "Zu Favoriten hinzuf\u00fcgen..."},
        {"ORGANIZE_FAVORITES", "Favoriten organisieren..."},

        // Console Portal Menu
        {"CONSOLE_PORTAL", "Konsol-Portal"},
        {"DASHBOARDS", "Dashboards"},
        {"ADD_DASHBOARD", "Dashboard hinzuf\u00fcgen..."},
        {"MANAGE_DASHBOARDS", "Dashboards verwalten..."},

        // Deploy Menu
        {"DEPLOYMENT", "Deployment"},
        {"INTSALL_PATCH",  "Patch installieren..."},
        // Add additional Context menu for Install OS
        {"INSTALL_OS",  "BS installieren..."},
        {"INSTALL_AGENTS", "Agents installieren..."},
        {"AGENT_STATUS",   "Agent-Status"},

        // Deploy and clone menu ELL
        {"CLONE_ORACLE_HOME_ELL",  "Oracle-Standardverzeichnis clonen"},
        {"CLONE_DATABASE",  "Datenbank clonen..."},

        // Grid Control Menu
        {"CLIENT_ANALYSIS_OVERVIEW", "\u00dcberblick \u00fcber Client-Analyse"},
        {"CLIENT_ANALYSIS_STATUS", "Status der Client-Analyse"},
        {"FAILED_COLLECTIONS", "Nicht erfolgreiche Collections"},
        {"COLL_TAG_ASSOC", "Collection Tag-Verkn\u00fcpfungen"},

        // Grid Control Compare ELL Menu
        {"VIEW_EXISTING",  "Bestehende anzeigen..."},
        {"COMPARE_ELL",  "Vergleichen..."},
        {"COMPARE_TO_MULTIPLE",  "Mit mehreren vergleichen..."},

        {"COLLECTION_ERRORS" , "Collection-Fehler"},
        {"REFRESH_FROM_HOST", "Aus Host aktualisieren"},

        //Getting Started wizard related
        {"MONITORING", "\u00dcberwachung"},
        {"SECURITY", "Sicherheit"},
        {"MAINTENANCE", "Wartung"},
        {"DIRECTIVES", "Anweisungen"},
        {"NETWORK_PROFILES", "Netzwerkprofile"},
        {"SW_AND_OS_IMAGES", "Software und BS-Images"},
        {"SUITES", "Suites"},
        {"ASSIGNMENTS", "Zuweisungen"},
        {"HARDWARE_PROFILE", "Hardware-Profile"},
        {"CLUSTER", "Cluster"},
        {"SUITE_INSTANCE", "Suite-Instanz"},
        {"ADMINISTRATION", "Administration"},

        //Help System Related
        {"GETTING STARTED", "Erste Schritte"},
        {"USER_GUIDE", "User Guide"},
        {"ONLINE_KNOWLEDGE_BASE", "Online Knowledge Base..."},
        {"ABOUT_EM", "Info Enterprise Manager"},

        // Home Page related
        {"HOME_PAGE",  "Homepage"},

        // Generic Exception Msg realted
        {"GENERIC_EXCEPTION_MSG", "Ein interner Fehler ist aufgetreten. Informationen finden Sie in der Log-Datei."},

  };

}
