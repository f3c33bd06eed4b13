/*
 * Supplies the German text for a list-based resource bundle, as a static table of key and value
 * rows. getContents hands that table to ListResourceBundle, which reads it when it builds its
 * lookup map; after that, a lookup by key returns the matching value. Many values are patterns
 * with numbered placeholders such as {0} and {1}, which the calling code fills in. Some keys and
 * values are assembled at compile time from string and char constants. For example,
 * "REPORTS_FILTER_TARGET_NAME" + '$' + "REPORTS_FILTER_TARGET_TYPE" gives one key that joins the
 * two names with a dollar sign.
 */
package oracle.sysman.resources.eml.ip;

import java.util.ListResourceBundle;

public class IPMsg_de extends ListResourceBundle
{


/*
 * Get the contents.
 *
 * @return The list object that holds the resources.
 */
  @Override
  public Object[][] getContents()
  {
    // Returns the static contents table itself, not a copy, so every call sees the same array.
    // ListResourceBundle calls this when it loads its lookup map. A null key or a null value in
    // any row would make that load throw NullPointerException. Values built by concatenation are
    // compile-time constants. For example, "'" + '{' + '0' + '}' + "'" yields the five-character
    // pattern '{0}', with a single quote on each side of the placeholder. The double-quote wrapper
    // row is built the same way, with escaped double quotes in place of the single quotes.
    return contents;
  }

/*
 * The data. Will be the resource bundle pairings that are
 * selected at runtime.
 */
static final Object[][] contents =
{
  {"SINGLE_QUOTES_WRAPPER",
          "'"+'{'+'0'+'}'+"'"},
  {"DOUBLE_QUOTES_WRAPPER",
          "\""+'{'+'0'+'}'+"\""},
  {"REPORTS_PAGE_HEADER",
          "Berichtdefinitionen"},

  {"REPORTS_PAGE_TITLE",
          "Berichtdefinitionen"},

  {"REPORT_DEF_ALT_TEXT",
          "(Keine Berichte gefunden)"},

  {"REPORT_NOT_FOUND",
          "(Bericht nicht gefunden)"},

  {"REPORT_DEF_SUMMARY",
          "Berichtdefinitionstabelle"},

  {"REPORTS_FILTER_TITLE",
          "Titel"},

  {"REPORTS_FILTER_SEARCH_TITLE",
          "Titel suchen"},

  {"REPORTS_FILTER_OWNER",
          "Eigent\u00fcmer"},

  {"REPORTS_FILTER_TARGET_TYPE",
          "Zieltyp"},

  {"REPORTS_FILTER_TARGET_NAME",
          "Zielname"},

  {"REPORTS_FILTER_ALL_STRING",
          "Alle"},

  {"REPORTS_FILTER_TARGET_NAME"+'$'+"REPORTS_FILTER_TARGET_TYPE",
          "Mitglied von"},

  {"REPORTS_FILTER_TIP",
          "Berichtdefinitionen suchen"},

  {"REPORTS_HGRID_HEADER_SELECT",
          "Ausw\u00e4hlen"},

  {"REPORTS_HGRID_HEADER_TITLE",
          "Titel"},

  {"REPORTS_HGRID_HEADER_CATEGORY",
          "Kategorie"},

  {"REPORTS_HGRID_HEADER_VIEW",
          "Anzeigen"},

  {"REPORTS_HGRID_HEADER_DESCRIPTION",
          "Beschreibung"},

  {"REPORTS_HGRID_HEADER_OWNER",
          "Eigent\u00fcmer"},

  {"REPORTS_HGRID_HEADER_DATE_GEN",
          "Generierungsdatum"},

  {"REPORTS_HGRID_HEADER_PRIOR_COPIES",
          "Kopien"},

  {"REPORTS_HGRID_HEADER_SCHEDULED",
          "Geplante Berichte"},

  {"REPORTS_HGRID_ORACLE_PROVIDED_LEGEND",
          "gibt einen von Oracle bereitgestellten Bericht an." +
          " Von Oracle bereitgestellte Berichte k\u00f6nnen nicht bearbeitet werden. " +
          "Sie k\u00f6nnen jedoch '\u00c4hnliche erstellen' verwenden, um einen Bericht zu erstellen, der bearbeitet werden kann."},

  {"REPORTS_HGRID_ORACLE_PROVIDED_REPORT",
          "Von Oracle bereitgestellter Bericht"},

  {"REPORTS_TABLE_GO_BUTTON",
          "Los"},

  {"REPORTS_TABLE_CREATE_LIKE_BUTTON",
          "\u00c4hnliche erstellen"},

  {"REPORTS_TABLE_CREATE_REPORT_BUTTON",
          "Erstellen"},

  {"REPORTS_TABLE_GENERATE_BUTTON",
          "Bericht generieren"},

  {"REPORTS_TABLE_DELETE_BUTTON",
          "L\u00f6schen"},

  {"REPORTS_TABLE_EDIT_BUTTON",
          "Bearbeiten"},


  {"TITLE",
          "Titel"},

  {"DESCRIPTION",
          "Beschreibung"},

  {"CATEGORY",
          "Kategorie"},

  {"SUBCATEGORY",
          "Unterkategorie"},

  {"ADD_CATEGORY",
          "Kategorie hinzuf\u00fcgen"},

  {"ADD_SUBCATEGORY",
          "Unterkategorie hinzuf\u00fcgen"},

  {"ADD_CATEGORY_DESC",
          "Neue Kategorie hinzuf\u00fcgen"},

  {"ADD_SUBCATEGORY_DESC",
          "Neue Unterkategorie hinzuf\u00fcgen"},

  {"TIME_PERIOD_LABEL",
          "Zeitraum"},

  {"SET_TIME_PERIOD",
          "Zeitraum festlegen"},

  {"SET_TIME_PERIOD_DESC",
          "Zeitraum f\u00fcr diese Berichtdefinition festlegen"},

  {"UNSPECIFIED_TIME_PERIOD",
          "Kein Zeitraum ist festgelegt "},

  {"REPORT_TIME_PERIOD_OPTION",
          "Dieser Bericht enth\u00e4lt einen Zeitraum"},

  {"REPORT_TIME_PERIOD_USER_CUST",
          "Der Berichtbenutzer kann den Zeitraum anpassen"},

 {"REPORT_TIME_PERIOD_INHERIT",
          "Berichtzeitraum \u00fcbernehmen"},

 {"REPORT_TIME_PERIOD_ELEMENT_SPECIFIC",
          "Unten ausgew\u00e4hlten elementspezifischen Zeitraum verwenden"},

 {"GENERATE_CONTEXT_OPTION",
          "Bericht mit Zielberechtigungen des Berichteigent\u00fcmers ({0}) ausf\u00fchren"},

 {"GENERATE_CONTEXT_OPTION_TIP",
          "Nicht g\u00fcltig, wenn \"{0}\" ausgew\u00e4hlt ist"},

 {"GENERATE_CONTEXT_OPTION_VALIDATION_ERROR",
          "Bericht mit Zielberechtigungen des Berichteigent\u00fcmers ausf\u00fchren"},


  {"PRIVILEGES",
          "Berechtigungen"},

  {"EDIT",
          "Bearbeiten"},

  {"ADD",
          "Hinzuf\u00fcgen"},

 {"LAYOUT",
         "Layout"},

 {"SELECT",
         "Ausw\u00e4hlen"},

 {"SET_TARGET",
         "Ziel festlegen"},

 {"SET_TARGETS",
         "Ziele festlegen"},

 {"SET_REPORT_TARGET",
         "Ziel f\u00fcr Bericht angeben"},

 {"SET_REPORT_TARGETS",
         "Ziele f\u00fcr Bericht angeben"},

 {"SET_PARAMETERS",
         "Parameter festlegen"},

 {"SET_PARAMETERS_WITH_NAME",
         "Parameter festlegen: {0}"},

 {"DELETE",
         "L\u00f6schen"},

 {"CANCEL",
         "Abbrechen"},

 {"CONTINUE",
          "Weiter"},

 {"OK",
         "OK"},

 {"PREVIEW",
         "Vorschau"},

 {"PREVIEW_HEADER_SUFFIX",
         "{0} (Vorschau)"},

 {"CONFIGURE",
        "Konfigurieren"},

 {"ADD_ELEMENTS",
        "Element hinzuf\u00fcgen"},

 {"ELEMENT_SEARCH_INSTRUCTION",
        "Nach Elementen suchen, die in diesem Bericht aufgenommen werden sollen"},

 {"EDIT_PREVIEW_DESC",
         "Diese Berichtdefinition als Vorschau anzeigen"},

 {"EDIT_CANCEL_DESC",
        "Vorgenommene \u00c4nderungen abbrechen"},

 {"EDIT_OK_DESC",
        "An dieser Berichtdefinition vorgenommene \u00c4nderungen speichern"},

 {"SELECTED_ELEMENT",
        "Ausgew\u00e4hltes Element"},

 {"HEADER",
        "Kopfzeile"},

 {"REPORT",
        "Bericht"},

 {"SET_TARGETS_INSTRUCTION",
        "Verwenden Sie die Schaltfl\u00e4che Hinzuf\u00fcgen, um Ziele f\u00fcr dieses Berichtelement auszuw\u00e4hlen."},

 {"SET_TARGETS_REPORT_INSTRUCTION",
        "Ziele zur Aufnahme in diesem Bericht hinzuf\u00fcgen"},

 {"SET_TARGET_REPORT_INSTRUCTION",
        "{0} zur Aufnahme in diesem Bericht angeben."},

 {"SET_TARGET_INHERIT_SELECTED_BY_VIEWER",
        "Ziel \u00fcbernehmen"},

 {"SET_TARGET_INHERIT_TIP",
        "Verwendet das Ziel, das im Abschnitt Allgemein angegeben oder vom Berichtbenutzer ausgew\u00e4hlt wird"},

 {"TARGETS_INHERITED",
        "(Aus Bericht \u00fcbernommen)"},

 {"SET_TARGET_USE_ALL_TARGETS",
       "Alle Ziele verwenden"},

 {"ALL_TARGETS",
       "Alle Ziele"},

  {"SET_TARGET_USE_ELEMENT_SPECIFIC",
        "Unten ausgew\u00e4hltes elementspezifisches Ziel verwenden"},

  {"SET_TARGETS_USE_ELEMENT_SPECIFIC",
        "Unten ausgew\u00e4hlte elementspezifische Ziele verwenden"},

 {"SET_TARGET_TYPE_HINT",
       "Kontrolliert, welche Ziele ausgew\u00e4hlt werden k\u00f6nnen, und bestimmt andere Optionen"},

 {"CLICK_TO_SELECT_TARGET",
       "Klicken Sie, um ein Ziel zur Aufnahme in diesem Bericht hinzuzuf\u00fcgen."},

 {"NO_TARGETS_SELECTED",
               "(Keine Ziele)"},


 {"SPECIFY_VALID_TARGET",
               "Geben Sie einen g\u00fcltigen Zielnamen f\u00fcr diesen Bericht an."},

 {"GENERAL",
             "Allgemein"},

 {"ELEMENTS",
             "Elemente"},

 {"PUBLISH",
 			 "Ausf\u00fchrungsplan"},

 {"ACCESS",
 			 "Zugriff"},

 {"ANY",
              "Beliebig"},

 {"ALL_TYPES",
               "Alle Typen"},

 {"NAME",
              "Name"},

 {"TYPE",
               "Typ"},

 {"COUNT",
               "Anzahl"},

 {"EDIT_REPORT_DEFINITION",
               "Berichtdefinition bearbeiten: \"{0}\""},

 {"CREATE_REPORT_DEFINIITON",
              "Berichtdefinition erstellen"},

 {"APPLICATION_TITLE",
               "Enterprise Manager Grid Control 10g"},

 {"ELEMENT_NAME",
               "Elementname"},

 {"ELEMENT_TYPE",
               "Elementtyp"},

 {"ELEMENT_DESCRIPTION",
                "Elementbeschreibung"},

 {"TARGET",
               "Ziel"},

 {"TARGETS",
               "Ziele"},

 {"TOTAL_TARGETS",
          "{0}... ({1} gesamte Ziele)"},

 {"PARAMETERS",
               "Parameter"},

 {"SELECT_TARGETS_ON_DEMAND",
               "Ein Ziel wird vom Berichtbenutzer ausgew\u00e4hlt, wenn der Bericht angezeigt wird"},

 {"USE_REPORT_ELEMENT_TARGETS",
               "Ein oder mehrere Ziele werden mit jedem Berichtelement angegeben"},

 {"USE_REPORT_TARGET",
             "Angegebenes Ziel verwenden"},

 {"USE_REPORT_TARGET_TIP",
             "Leer lassen, wenn dieser Bericht kein bericht-weit g\u00fcltiges Ziel hat."},

 {"TARGET_PRIVILEGES_INSTRUCTIONS",
             "Der Bericht kann mit den Zielberechtigungen des Berichtbenutzers oder Berichteigent\u00fcmers (SYSMAN) ausgef\u00fchrt werden. "+
             "Der Bericht wird mit den Zielberechtigungen des Berichtbenutzers ausgef\u00fchrt, es sei denn, die folgende Option ist ausgew\u00e4hlt."},

 {"TARGET_PRIVILEGES_INSTRUCTIONS_2",
             "Der Bericht kann mit den Zielberechtigungen des Berichtbenutzers oder Berichteigent\u00fcmers {0} ausgef\u00fchrt werden. "+
             "Der Bericht wird mit den Zielberechtigungen des Berichtbenutzers ausgef\u00fchrt, es sei denn, die folgende Option ist ausgew\u00e4hlt."},

 {"ADD_ELEMENTS_INSTRUCTION",
             "(Keine Elemente)"},

 {"REMOVE",
            "Entfernen"},

 {"SEARCH",
            "Suchen"},

 {"GENERAL_PAGE_INSTRUCTION",
             "Entweder kann der Berichtbenutzer ein Ziel ausw\u00e4hlen oder die Berichtdefinition kann das Ziel angeben. "+
             "Ein element-spezifisches Ziel, sofern angegeben, setzt jede Auswahl unten au\u00dfer Kraft."                                                   },
 {"ELEMENTS_PAGE_INSTRUCTION",
             "Elemente zur Aufnahme in diesem Bericht ausw\u00e4hlen und diese anpassen"},

 {"COLUMN",
             "Spalte {0}"},

 {"ADD_ROW",
             "Zeile hinzuf\u00fcgen"},

 {"NO_PARAMETERS_REQUIRED",
             "Dieses Element verf\u00fcgt \u00fcber keine festzulegenden Parameter."},

 {"ELEMENTS_LIMITED_TO_TARGET_TYPE",
                  "Begrenzt die Auswahl an Zielen f\u00fcr die Berichtbenutzer"},

 {"OVERRIDE_USER_SELECTED_TARGET",
                  "Ein Ziel wird vom Berichtbenutzer ausgew\u00e4hlt. "+
                  "Durch Auswahl von Zielen hier setzen Sie die Zielauswahl des Berichtbenutzers au\u00dfer Kraft."},

 {"REPORT_GENERATED",
              "Bericht generiert"},

 {"CONTEXT_ELEMENT_TYPE",
              "Typ"},

  {"CONTEXT_APPLICABLE_TARGET_TYPES",
              "Anwendbare Zieltypen"},

 {"HEADER_APPLICABLE_TARGET_TYPE",
               "Anwendbarer Zieltyp"},

 {"HEADER_APPLICABLE_TARGET_TYPES",
                "Anwendbare Zieltypen"},

 {"VISUAL_STYLE",
                "Visueller Stil"},

 {"VISUAL_STYLE_STANDARD",
               "Standard"},

 {"VISUAL_STYLE_DASHBOARD",
               "Dashboard"},

 {"SHOW_HEADERS_OPTION",
               "Seitenkopfzeilen und -fu\u00dfzeilen anzeigen"},

 {"SHOW_TOC_OPTION",
               "Inhaltsverzeichnis anzeigen"},

 {"DASHBOARD_STYLE_TIP",
               "Im Hinblick auf optimale Wiedergabeergebnisse "+
               "muss f\u00fcr die Dashboard-Option Visueller Stil ausgew\u00e4hlt werden. "+
               "Sie k\u00f6nnen auf die Auswahlen f\u00fcr den visuellen Stil zugreifen, indem Sie den Bereich Optionen auf der Seite Berichtdefinition Allgemein einblenden."},

 {"SET_LAYOUT_NO_ELEMENTS",
              "F\u00fcgen Sie Elemente zu dieser Berichtdefinition hinzu," +
              " bevor Sie mit dem Layout beginnen."},

 {"SET_LAYOUT_SUMMARY",
              "Verwenden Sie diese Seite, um das Layout von Elementen f\u00fcr die Berichtseite zu bestimmen."},

 {"SET_LAYOUT_ADD_ROW",
                "Zeile hinzuf\u00fcgen"},

 {"SET_LAYOUT_MOVE_UP",
                "Nach oben verschieben"},

 {"SET_LAYOUT_MOVE_DOWN",
                "Nach unten verschieben"},

 {"SET_LAYOUT_ROW_LABEL",
                "Zeile {0}"},

 {"ELEMENTS_TABLE_SUMMARY",
                "Elemente f\u00fcr diese Berichtdefinition"},

 {"ADD_ELEMENTS_TABLE_SUMMARY",
                "Elemente, die zu dieser Berichtdefinition hinzugef\u00fcgt werden k\u00f6nnen"},

 {"TABLE_FROM_SQL_SUMMARY",
                "Tabellarische Anzeige der Abfrageergebnisse"},

 {"CHART_TYPE_PROMPT",
                "Diagrammtyp"},

 {"PIE_CHART",
                "Kreisdiagramm"},

 {"BAR_CHART",
                "Balkendiagramm"},

 {"LINE_CHART",
                "Liniendiagramm"},

 {"TIMESERIES_CHART",
                "Zeitreihen-Liniendiagramm"},

 {"TIMESERIESBAR_CHART",
                "Zeitreihen-Balkendiagramm"},

 {"LEGEND_POSITION_PROMPT",
                "Legendenposition"},

 {"EAST",
                "Rechts"},

 {"SOUTH",
                "Unten"},

 {"NORTH",
                "Oben"},

 {"WEST",
                "Links"},

 {"WIDTH",
                "Breite"},

 {"HEIGHT",
                "H\u00f6he"},

 {"CHART_INSTRUCTIONS",
                "Erstellen Sie ein benutzerdefiniertes Diagramm, indem Sie einen Diagrammtyp ausw\u00e4hlen und eine Anweisung eingeben," +
                " die eine Ergebnismenge zur\u00fcckgibt."},

 {"TABLE_INSTRUCTIONS",
                "Erstellen Sie eine benutzerdefinierte Tabelle, indem Sie eine Anweisung eingeben," +
                " die die anzuzeigende Ergebnismenge zur\u00fcckgibt."},

 {"CHART_SQL_STATEMENT_PARAM_TIP",
                "Die Anweisung muss mit dem ausgew\u00e4hlten Diagrammtyp kompatibel sein. Siehe Hilfe."},

  {"CHART_MISSING_SQL",
                   "SQL-Anweisung fehlt in Parametern."},

 {"ADMIN_SUPPLIED_IMAGE",
                       "Vom Administrator bereitgestelltes Bild"},

 {"IMAGE_LINK_PROMPT",
                       "Optionaler Ziel-Link (URL)"},

 {"IMAGE_LINK_TIP",
                       "diesem Link wird gefolgt, wenn in dem wiedergegebenen Bericht auf das Bild geklickt wird"},

 {"IMAGE_FILE_PROMPT",
                       "Hochzuladendes Bild"},

 {"IMAGE_FILE_TIP",
                       "Geben Sie den vollst\u00e4ndigen Pfad zu einer lokalen Bilddatei an, die in diesem Element angezeigt wird."},

 {"SQL_STATEMENT_PARAM_PROMPT",
                       "Anweisung"},

 {"SQL_STATEMENT_TYPE_PROMPT",
                      "Anweisungstyp"},

 {"SQL_STATEMENT_IS_PLSQL",
                      "PL/SQL"},

 {"SQL_STATEMENT_IS_SQL",
                      "SQL"},

 {"NUM_ROWS_TO_SHOW",
                      "Zeilen, die in der Tabelle angezeigt werden sollen"},

 {"NUM_ROWS_TO_SHOW_HINT",
                      "Navigationssteuerelemente werden falls erforderlich angezeigt, um zus\u00e4tzliche Zeilen anzuzeigen"},

 {"DATE_RANGE",
                      "Datumsbereich {0} - {1}"},

 {"CONFIRM_REMOVE_ELEMENT",
                      "Sie haben beschlossen, Element \"{0}\" zu l\u00f6schen. M\u00f6chten Sie fortfahren?"},

 {"CONFIRM_DELETE_REPORT",
            "M\u00f6chten Sie Bericht \"{0}\" wirklich l\u00f6schen?"},

 {"CONFIRM_DELETE_SAVED_REPORT",
            "M\u00f6chten Sie die gespeicherte Kopie des Berichts \"{0}\" wirklich aus {1} l\u00f6schen?"},

 {"CONFIRM_EDIT_REPORT_STORED_COPIES",
    "Sie haben beschlossen, Bericht \"{0}\" zu bearbeiten." +
            " F\u00fcr diesen Bericht sind Kopien gespeichert. M\u00f6chten Sie den Bericht mit begrenzten Bearbeitungsfunktionen bearbeiten?"},

 {"CONFIRM_CHANGE_TARGET_TYPE",
                      "M\u00f6chten Sie den Zieltyp wirklich \u00e4ndern? Bestehende Ziele, die Sie ausgew\u00e4hlt haben," +
                      " werden entfernt."},

 {"POWERED_BY_OEM_GC",
                      "Powered by Oracle Enterprise Manager Grid Control"},

 {"RETURN_TO",
                      "Zur\u00fcck zu {0}"},

 {"PREVIOUS_COPIES_TABLE_ALT_TEXT",
                         "(Keine gespeicherten Kopien gefunden)"},

 {"PREVIOUS_COPIES",
                        "Gespeicherte Kopien"},

 {"PREVIOUS_COPIES_WITH_NAME",
                         "Gespeicherte Kopien: \"{0}\""},

 {"SIMPLE_REPORTS_PAGE_TITLE",
                         "Berichte"},

 {"PUBLIC_USER_PAGE_TITLE",
                         "Berichte"},

 {"PUBLIC_USER_TABLE_ALT_TEXT",
                          "(Keine Berichte gefunden)"},

 {"PRINTABLE_PAGE",
                          "Ausdruckbare Seite"},

 {"HOST_NAME",
                         "Host-Name"},

 {"SELECT_TIMEFRAME_COLON",
                         "Zeitrahmen ausw\u00e4hlen"},

 {"AVAILABLE_TARGETS",
                         "Verf\u00fcgbare Ziele"},

 {"SELECTED_TARGETS",
                         "Ausgew\u00e4hlte Ziele"},

 {"TARGET_TYPE_COLON",
                         "Typ"},

 {"GO",
                         "Los"},

 {"TARGET_TYPE_TIP",
                         "Um die Liste Verf\u00fcgbare Ziele aufzuf\u00fcllen, erstellen Sie zuerst einen Zieltyp und klicken dann auf Los."},

 {"TARGET_NAME",
                         "Zielname"},

 {"TARGET_TYPE",
                         "Zieltyp"},

 {"AVAILABLE_TRANSACTIONS",
                         "Verf\u00fcgbare Transaktionen"},

 {"METDET_TRANSACTIONS_INSTRUCTION",
                         "Um die Transaktionsliste auszuf\u00fcllen, " +
                         "f\u00fcgen Sie eine Web-Anwendung zu dem Feld Ziel oben hinzu. " +
                         "Um \"{0}\" in den Allgemeinen Optionen zu verwenden, "+
                         "f\u00fcgen Sie eine Web-Anwendung zu dem Feld Ziel oben hinzu, die die Transaktion enth\u00e4lt, die in diesem Elemente aufgenommen werden muss."},

 {"SELECT_METRIC_COLON",
                         "Metrik ausw\u00e4hlen"},

 {"OPTIONS",
                         "Optionen"},

 {"METRIC",
                         "Metrik"},

 {"OTHER_OPTIONS",
                         "Andere Optionen"},

 {"METDET_TITLE",
                         "{0}:{1}"}, // ex: Host CPU Utilization History: detailname

 {"METDET_CHART_TITLE",
                         "{0}:{1}:{2}"}, // ex: targetname:Host CPU Utilization History: detailname

 {"METRIC_DETAILS_NO_DATA",
                         "Keine g\u00fcltigen Daten f\u00fcr diesen Zeitraum ({0}) f\u00fcr diese Auswahl ({1} : {2})"},

 {"METDET_POPULATE_METRIC_LIST_HINT",
                         "Um die Metrikliste auszuf\u00fcllen, w\u00e4hlen Sie einen Zieltyp aus der Option Ziele und klicken auf Los."},

 {"METDET_TRANSACTIONS_HEADER",
                         "Transaktionen"},

 {"METDET_SELECT_TRANSACTION",
                         "Transaktion ausw\u00e4hlen"},

 {"SELECT_GROUP_COLON",
                         "W\u00e4hlen Sie eine Gruppe"},

 {"SELECT_GROUP_OR_SYSTEM",
                         "Gruppe / System ausw\u00e4hlen:"},

 {"DISPLAY_GROUP",
                        "Nur Gruppenverf\u00fcgbarkeit anzeigen"},

 {"TIMELINE_ONLY_TIP",
                        "W\u00e4hlen Sie diese Option, um nur die Gruppenverf\u00fcgbarkeits-Timeline anzuzeigen. Mitgliedsziel-Timelines werden nicht angezeigt." },

 {"SHOW_LEGEND",
            "Legende anzeigen"},

 {"SEVERITY",
            "Dringlichkeit"},

 {"MESSAGE",
            "Meldung"},

 {"TIMESTAMP",
            "Zeitstempel"},

 {"OPEN_SINCE",
            "Gestartet seit"},

 {"DURATION_MIN",
            "Dauer (Min.)"},

 {"SEVERITIES_TO_DISPLAY",
            "Anzuzeigende Dringlichkeiten"},

 {"TABLE_FILTER_BUTTON",
                     "OK"},

 {"TABLE_FILTER_BUTTON_DESC",
                     "Wendet Suchfilter f\u00fcr den Bericht an"},

 {"TABLE_FILTER_HEADER",
                     "Suchfilter"},

 {"TABLE_FILTER_DESC",
                     "Geben Sie Werte ein, um die Angaben in der Tabelle zu filtern."},

 {"TABLE_FILTER_TIP",
                     "Bei dem Suchfilter muss die Gro\u00df-/Kleinschreibung beachtet werden. Verwenden Sie '%' als Platzhalterzeichen."},

 {"MESSAGE_ENTER_PROMPT",
                     "Meldungstext"},

 {"DESTINATION_ENTER_PROMPT",
                     "Optionaler Ziel-Link (URL)"},

 {"DESTINATION_ENTER_TIP",
                     "Beginne Sie mit \"http://\", um einen Link zu einer externen Site herzustellen"},

 {"STYLE_SELECT_PROMPT",
                        "Text-Formatvorlage"},

 {"STYLE_CHOICE_INSTRUCTION",
                        "Formatvorlage f\u00fcr Anweisung"},

 {"STYLE_CHOICE_TIP",
                        "Formatvorlage f\u00fcr Tipps"},

 {"AVAILABILITY_LEGEND_COLON",
                       "Verf\u00fcgbarkeitslegende"},

 {"CURRENT_STATUS_LEGEND_COLON",
                       "Legende Aktueller Status"},

 {"ALERTS_SEVERITY_LEGEND_COLON",
                       "Legende Alerts-Dringlichkeit"},

 {"DOWN",
                        "Heruntergefahren"},

 {"BLACKOUT",
                        "Blackout"},

 {"UNKNOWN",
                        "Unbekannt"},

 {"UP",
                        "Hochgefahren"},

 {"UPTIME",
                        "Produktive Zeit"},

 {"DOWNTIME",
                        "Ausfallzeit"},

 {"UNSCHEDULED_DOWNTIME",
                        "Nicht geplante Ausfallzeit"},

 {"UNMONITORED",
                        "Nicht \u00fcberwacht"},

 {"AGENT_DOWN",
                        "Agent-Ausfallzeit"},

 {"AVAIL_ERROR",
                        "Systemfehlerzeit"},

 {"UP_DURATION",
                        "Hochgefahren {0}-{1}"},

 {"DOWN_DURATION",
                        "Heruntergefahren {0}-{1}"},

 {"BLACKOUT_DURATION",
                        "Blackout {0}-{1}"},

 {"AGENT_DOWN_DURATION",
                        "Agent heruntergefahren {0}-{1}"},

 {"ERROR_DURATION",
                        "Fehler {0}-{1}"},

 {"UNMONITORED_DURATION",
                        "Nicht \u00fcberwacht {0}-{1}"},

 {"UNKNOWN_DURATION",
                "Unbekannt {0}-{1}"},

 {"IP_ACCESS_REPORTS_WEBSITE_INSTR1",
                        "In der Reports Website k\u00f6nnen Berichte nach Personen angezeigt werden, die keine Enterprise "+
                        "Manager-Administratoren sind. Administratoren k\u00f6nnen nur Berichte anzeigen, bei denen die Option "+
                        "\"Anzeige ohne Anmeldung bei Enterprise Manager zulassen\" ausgew\u00e4hlt ist."},

 {"IP_ACCESS_REPORTS_WEBSITE_INSTR2",
                        "Enterprise Manager-Administratoren k\u00f6nnen Berichte aus der Enterprise Manager Reports Website "+
                        "oder aus dem Register Reports anzeigen.  "+
                        "Wenn sie angemeldet sind, sehen Administratoren alle Berichte, f\u00fcr die sie eine Zugriffsberechtigung haben."},

 {"IP_ACCESS_REPORTS_WEBSITE_HEADER",
                        "Enterprise Manager Reports Website"},

 {"IP_ACCESS_REPORTS_WEBSITE_CHECKBOX",
                        "Anzeige ohne Anmeldung bei Enterprise Manager zulassen"},

 {"IP_ACCESS_REPORTS_WEBSITE_TIP",
                        "Verwenden Sie diese Option mit Vorsicht, weil jeder Benutzer den Bericht anzeigen kann "},

 {"IP_PUBLIC_REPORT_PAGE_TEXT",
                        "Enterprise Manager-Berichte"},

 {"IP_ACCESS_PUBLIC_REPORT_PAGE_TIP",
                        "Dieser Link geht zu der Website f\u00fcr Enterprise Manager-Berichte"},

 {"IP_ACCESS_RELATED_LINK",
                        "Zugeh\u00f6riger Link"},

 {"IP_ACCESS_INSTRUCTION",
                        "Diese Berichtdefinition kann von dem Berichteigent\u00fcmer und allen Superadministratoren bearbeitet werden. "+
                        "Die Berichte k\u00f6nnen von dem Berichteigent\u00fcmer, von allen Superadministratoren und von den unten "+
                        "definierten Administratoren und Rollen angezeigt werden."},

 {"IP_ACCESS_ADMINS_AND_ROLES",
                        "Administratoren und Rollen"},

 {"IP_SCHEDULE_REPORT_JOB_TYPE",
                        "Geplanter Bericht"},

 {"IP_SCHEDULE_HEADER",
                        "Ausf\u00fchrungsplan"},

 {"IP_SCHEDULE_HINT_TEXT",
                        "Wenn diese Option ausgew\u00e4hlt ist, muss auch die allgemeine Option \"{0}\" ausgew\u00e4hlt sein."},

 {"IP_SCHEDULE_BUTTON_TEXT",
                        "Bericht planen"},

 {"IP_SCHEDULE_CHECKBOX_HINT",
                        "Wenn diese Option ausgew\u00e4hlt ist, geben Sie die Optionen Ausf\u00fchrungsplan und E-Mail an."},

 {"SCHEDULE_PAGE_INSTRUCTION",
                        "Sie k\u00f6nnen optional einen Bericht planen, damit er per E-Mail verschickt wird und/oder damit Kopien gespeichert werden k\u00f6nnen. "+
                        "Ein Job wird weitergeleitet, wenn Sie den Bericht planen. Der geplante Bericht wird mit den Zielberechtigungen des Berichteigent\u00fcmers ({0}) ausgef\u00fchrt."},

 {"IP_SCHEDULE_JOB_NAME_TEXT",
                        "Enterprise Manager-Job"},

 {"IP_SCHEDULE_JOB_STATUS",
                        "Aktueller Status"},

 {"IP_SCHEDULE_JOB_OUTPUT",
                        "Ausgabemeldung"},

 {"IP_PURGE_HEADER",
                        "L\u00f6schen"},

 {"IP_PURGE_RADIO_NO_PURGE",
                        "Nicht l\u00f6schen"},

 {"IP_PURGE_RADIO_PURGE_BY_VERSION",
                        "L\u00f6schen basierend auf Anzahl von gespeicherten Kopien"},

 {"IP_PURGE_RADIO_PURGE_BY_INTERVAL",
                        "L\u00f6schen basierend auf Erhaltungsfrist"},

 {"IP_PURGE_INFO_TEXT",
                        "Sie k\u00f6nnen eine L\u00f6schen-Policy angeben, um die Anzahl von Kopien von geplanten Berichten zu begrenzen."},

 {"IP_PURGE_EMAIL_HEADER",
                        "E-Mail-Bericht"},

 {"IP_PURGE_EMAIL_TIP",
                        "Trennen Sie Empf\u00e4nger durch Komma, Semikolon oder Zeilenvorschub. Beispiel:max.muster@beispiel.example, hilfe@firma.example"},

 {"IP_PURGE_EMAIL_CHECKBOX",
                        "E-Mail-Bericht immer wenn geplanter Bericht abgeschlossen ist"},

 {"IP_PURGE_STORE_HEADER",
                        "Kopien des Berichts speichern"},

 {"IP_PURGE_STORE_CHECKBOX",
                        "Kopie des Berichts nach jedem Abschluss des geplanten Berichts speichern"},

 {"IP_PURGE_EMAIL_SENDER",
                        "Von"},

 {"IP_PURGE_EMAIL_REPLY_TO",
                        "Antwort an"},

 {"IP_PURGE_EMAIL_FROM_TEXT",
                        "Oracle Enterprise Manager ({0}) "},   // Use trailing space

 {"IP_PURGE_EMAIL_SUBJECT",
                        "Betreff"},

 {"IP_PURGE_EMAIL_NO_SUBJECT",
                        "Kein Betreff"},

 {"IP_PURGE_EMAIL_RECIPIENTS",
                        "An"},

 {"IP_PURGE_RETENTION_INTERVAL_NONE",
                        "keine"},

 {"IP_PURGE_RETENTION_INTERVAL_DAYS",
                        "Tage"},

 {"IP_PURGE_RETENTION_INTERVAL_WEEKS",
                        "Wochen"},

 {"IP_PURGE_RETENTION_INTERVAL_MONTHS",
                        "Monate"},

 {"IP_PURGE_RETENTION_INTERVAL_YEARS",
                        "Jahre"},

 {"ERR_OCCUR",
                        "Ein Fehler ist aufgetreten."},

 {"ERR_UNEXPECTED",
                        "Ein unerwarteter Fehler ist aufgetreten."},

 {"ERR_SETTING_PARAMS",
                        "Fehler beim Festlegen der Parameter aufgetreten"},

 {"ERR_GET_DATA_FROM_REPOS",
                        "Fehler beim Abrufen von Daten aus dem Repository. Exception: {0}"},

 {"ERR_TARGET_DOES_NOT_EXIST",
                        "Fehler beim Suchen nach Ziel {0} aus dem Repository. Das Ziel ist nicht vorhanden, " +
                        "oder Sie haben keine Zugriffsberechtigung zu dem Ziel."},

 {"ERR_RENDERING_ELEMENT_MESSAGE",
                        "Wiedergabe von Element nicht erfolgreich. Fehler:  {0}"},

 {"ERR_RENDERING_ELEMENT_EXCEPTION",
	                        "Fehler bei Wiedergabe von Element. Exception:  {0}"},

 {"ERR_CANNOT_DEL_SYS_RPTS",
                        "Von Oracle bereitgestellte Berichte k\u00f6nnen nicht gel\u00f6scht werden."},

 {"ERR_CANNOT_EDIT_SYS_RPTS",
 			"Von Oracle bereitgestellte Berichte k\u00f6nnen nicht bearbeitet werden. " +
                        "Mit \u00c4hnliche erstellen k\u00f6nnen Sie jedoch eine eigene benutzerdefinierte Version dieses Berichts erstellen."},

 {"ERR_CANNOT_EDIT_OTHERS_RPTS",
                        "Sie k\u00f6nnen einen Bericht nur bearbeiten, wenn Sie der Berichteigent\u00fcmer sind," +
                        " Mit \u00c4hnliche erstellen k\u00f6nnen Sie eine eigene Version dieses Berichts anpassen."},

 {"ERR_CANNOT_DEL_OTHERS_RPTS",
                        "Sie k\u00f6nnen einen Bericht nur l\u00f6schen, wenn Sie der Eigent\u00fcmer sind."},

 {"ERR_INVALID_REPORT_IDENTIFIER",
                        "Ung\u00fcltiger Berichtbezeichner"},

 {"ERR_ILLEGAL_REPORT_ACTION",
                        "Unzul\u00e4ssige Berichtaktion: {0}"},

 {"ERR_REPORTID_PREVIEW",
                        "Die angegebene Aktion kann nicht Vorschau sein, wenn ein Berichtbezeichner angegeben ist."},

 {"ERR_REPORTKEY_PREVIEW",
                        "Die angegebene Aktion muss Vorschau sein, wenn ein Berichtschl\u00fcssel angegeben ist."},

 {"ERR_REPORT_DELETED_IN_ANOTHER_SESSION",
                        "Der ausgew\u00e4hlte Bericht wurde in einer anderen Session gel\u00f6scht"},

 {"ERR_STORED_COPY_DELETED",
                        "Die ausgew\u00e4hlte gespeicherte Kopie ist nicht mehr g\u00fcltig. Aktualisieren Sie die Berichtliste, " +
                        "um g\u00fcltige gespeicherte Kopien anzuzeigen."},

 {"ERR_CATEGORY_INFO_REQUIRED",
                        "Kategorie sowie Unterkategorie sind erforderlich. " +
                        "W\u00e4hlen oder erstellen Sie neue Kategorien in den Allgemeinen Optionen."},

 {"ERR_CONFLICTING_TARGET_OPTIONS",
                        "Unvereinbare Zieloptionen wurden ausgew\u00e4hlt. " +
                        " In der Option Allgemein \"{0}\" ist kein Ziel angegeben. " +
                        "F\u00fcr Elemente darf in diesem Fall der Zielparameter \"{1}\" nicht ausgew\u00e4hlt sein."},

 {"ERR_CONFLICTING_TIME_PERIOD_OPTIONS",
                        "Unvereinbare Zeitraumoptionen wurden ausgew\u00e4hlt. " +
                        " In der Option Allgemein wurde \"{0}\" ausgew\u00e4hlt. " +
                        "F\u00fcr Elemente muss der Zeitraum \"{1}\" ausgew\u00e4hlt sein."},

 {"WARN_NO_ROWS_RETURNED",
                         "(Keine Zeilen zur\u00fcckgegeben)"},

 {"WARN_MISSING_PARAMETERS",
                          "Dieses Element kann nicht wiedergegeben werden, weil obligatorische Parameter fehlen."},

 {"WARN_MISSING_TARGETS",
                          "Dieses Element kann nicht wiedergegeben werden, weil keine Ziele angegeben wurden."},

 {"WARN_UNABLE_TO_DISPLAY",
                           "\"{0}\" kann nicht angezeigt werden. {1}"},

 {"ERR_NO_RESTORE_DATA",
                           "Dieses Element ist in gespeicherten Kopien nicht verf\u00fcgbar."},

 {"ERR_CONFLICTING_GENERAL_OPTIONS",
                           "Unvereinbare Allgemeine Optionen angegeben: \"{0}\" und \"{1}\" k\u00f6nnen nicht gleichzeitig ausgew\u00e4hlt werden."},

 {"ERR_CANNOT_ADJUST_START_TIME",
                           "Angepasste Startzeit kann nicht f\u00fcr Elemente gebunden werden, die nicht genau ein Ziel haben."},

 {"ERR_CANNOT_ADJUST_END_TIME",
                           "Angepasste Endzeit kann nicht f\u00fcr Elemente gebunden werden, die nicht genau ein Ziel haben."},

 {"ERR_INVALID_TARGET_TYPE_FOR_ELEM",
		   "Ein ung\u00fcltiger Zieltyp wurde f\u00fcr die Wiedergabe dieses Elements ausgew\u00e4hlt. Unterst\u00fctzte Zieltypen sind {0}."},

 {"WARN_NO_OUTGOING_SMTP_SERVER_SET",
                           "E-Mail kann nicht f\u00fcr geplante Berichte gesendet werden, weil der  " +
                           "Postausgangs-(SMTP-)Server nicht f\u00fcr Enterprise Manager eingerichtet wurde." +
                           " Der Postausgangs-(SMTP-)Server kann auf der Seite Benachrichtigungsmethoden in Setup festgelegt werden." +
                           " Er kann nur von einem Superadministrator festgelegt werden."},

 {"WARN_NO_EMAIL_SUBJECT_SET",
                           "F\u00fcr den geplanten Bericht wurde kein E-Mail-Betreff festgelegt."},

 {"WARN_PUBLISH_ERRORS_DETECTED",
                           "Dies ist ein geplanter Bericht. Der zuletzt generierte Bericht wurde mit folgendem Fehler abgeschlossen. " +
                           " Fehler: {0}"},

  {"ERR_TITLE_REQUIRED",
                           "Sie m\u00fcssen einen Titel f\u00fcr den Bericht angeben."},

  {"ERR_REPORT_ALREADY_EXISTS",
                           "Sie sind schon Eigent\u00fcmer eines Berichts mit diesem Titel."},

  {"ERR_PUBLISH_HTTP_GET_INPUT_STREAM",
                           "Unerwarteter Fehler beim Abrufen von HTTP-Antwort-Stream beim Generieren des Berichts:"},

  {"ERR_PUBLISH_EMAIL_MESSAGING_EXCEPTION",
                           "Unerwarteter Fehler beim Senden des Berichts per E-Mail:"},

  {"ERR_PUBLISH_JOB_NAME_NOT_UNIQUE",
                           "Der Berichtname ist nicht eindeutig. " +
                           "Die Planung setzt einen eindeutigen Berichtnamen pro Administrator voraus. "},

  {"ERR_PUBLISH_REQUIRED_TO_EMAIL",
                           "Um einen Bericht per E-Mail zu senden, muss der Bericht mindestens einmal geplant werden. " +
                           "W\u00e4hlen Sie die Option Bericht planen."},

  {"ERR_PUBLISH_REQUIRED_TO_STORE",
                           "Um einen Bericht zu speichern, muss der Bericht mindestens einmal geplant werden. " +
                           "W\u00e4hlen Sie die Option Bericht planen."},

  {"ERR_PUBLISH_REQUIRED_TO_SCHEDULE",
                           "Um einen Bericht zu planen, " +
                           "muss der Bericht per E-Mail verschickt und/oder gespeichert werden. " +
                           "W\u00e4hlen Sie die entsprechende Option f\u00fcr E-Mail und/oder Speicherung unter der Option Bericht planen."},

  {"ERR_PUBLISH_EMAIL_ADDR_REQUIRED",
                           "Empf\u00e4nger m\u00fcssen angegeben werden, wenn der Inhalt des geplanten Berichts per E-Mail verschickt wird."},

  {"ERR_PUBLISH_EMAIL_ADDR_REQUIRED_REPLY_TO",
                           "Eine Adresse \"Antwort an\" muss angegeben werden, wenn der geplante Berichtinhalt per E-Mail verschickt wird."},

  {"ERR_PUBLISH_OMS_LOGIN_FAILURE",
                           "Unerwarteter Fehler beim Planen des Berichts. " +
                           "OMS-Anmeldung nicht erfolgreich. Nehmen Sie Verbindung mit dem Superadministrator auf."},

  {"ERR_PUBLISH_EMAIL_ADDRESSING_EXCEPTION",
                           "Unerwarteter Adressierungsfehler beim Senden des Berichts per E-Mail. " +
                           "Bearbeiten Sie den Bericht, um die Liste mit Absendern und Empf\u00e4ngern von E-Mails zu \u00fcberpr\u00fcfen. "},

  {"ERR_PUBLISH_JOB_SUBMIT_ERROR",
                           "Bei der Weiterleitung des Jobs f\u00fcr die Planung des Berichts ist ein Fehler aufgetreten." +
                           " Fehler:  {0}"},

  {"ERR_PUBLISH_JOB_EDIT_ERROR",
                           "Beim Bearbeiten des Jobs f\u00fcr die Planung des Berichts ist ein Fehler aufgetreten. " +
                           "Fehler:  {0}"},

  {"ERR_PUBLISH_REQ_EARLY_TGT_BINDING",
                           "Wenn Geplanter Bericht ausgew\u00e4hlt ist," +
                           " m\u00fcssen die beiden folgenden Allgemeinen Optionen \"{0}\" und \"{1}\" ausgew\u00e4hlt sein."},

  {"ERR_PUBLISH_IN_OWNER_CONTEXT",
                           "Geplante Bericht erfordern, dass die Allgemeine Option \"{0}\" ebenfalls ausgew\u00e4hlt ist."},

  {"ERR_PUBLISH_NO_ELEMENTS_SELECTED",
                           "Geplante Berichte erfordern mindestens ein Berichtelement. F\u00fcgen Sie Elemente in der Seite Elemente hinzu."},

  {"ERR_PURGE_KEEP_DAYS_NOT_INT",
                           "L\u00f6schen-Erhaltungsfrist ist nicht auf eine g\u00fcltige Ganzzahl festgelegt, " +
                           "die die Anzahl von Intervallen darstellt."},

  {"ERR_PURGE_KEEP_VERSION_NOT_INT",
                           "L\u00f6schen-Erhaltung - Anzahl von beizubehaltenden Versionen ist nicht auf eine g\u00fcltige Ganzzahl festgelegt."},

  {"ERR_ACCESS_PUBLIC_REQUIRES_SEL_TARGETS",
                            "Die Zugriffs-Option \"{0}\" erfordert, dass ein oder mehrere Ziele mit jedem Berichtelement angegeben werden." +
                            " Um Ziele f\u00fcr Elemente anzugeben, muss die Allgemeine Option \"{1}\" ausgew\u00e4hlt sein."},

  {"ERR_ACCESS_PUBLIC_REQUIRES_OWNER_CONTEXT",
                            "Die Zugriffs-Option \"{0}\" erfordert, dass die Option Allgemein \"{1}\" ausgew\u00e4hlt ist."},

  {"NO_DATA",
                            "Keine Daten gefunden"},

  {"TIME_RANGE_SELECTION",
                            "Auswahl von Zeitbereich"},

  {"TIME_RANGE",
                            "Zeitbereich"},

  {"DAYS",
                            "Tage"},

 {"START_DATE",
                            "Startdatum"},

  {"END_DATE",
                            "Enddatum"},

 {"NO_TIME_RANGE_SELECTED",
                            "Kein Zeitraum ausgew\u00e4hlt"},

  {"INLINE_TIMERANGE_SEL_TXT",
                            "F\u00fcr jeden der ausgew\u00e4hlten Zeitr\u00e4ume wird in dem Bericht eine Spalte angezeigt," +
                            " die den Service Level f\u00fcr diesen Zeitraum angibt."},

  {"TP_SET_TIME_PERIOD",
                   "Zeitraum festlegen"},

  {"FROM_CURRENT_TIME",
                   "Aus aktueller Zeit"},

  {"PREVIOUS_TIME_PERIOD",
                   "Vorheriger Zeitraum"},

  {"CALENDAR_TIME_PERIOD",
                   "Kalenderzeitraum"},

  {"CUSTOM_DATE_RANGE",
                   "Benutzerdefinierter Datumsbereich"},

 {"LAST_24_HOURS",
                   "Letzte 24 Stunden"},

 {"LAST_7_DAYS",
                   "Letzte 7 Tage"},

 {"LAST_31_DAYS",
                   "Letzte 31 Tage"},

 {"LAST_24_HOURS_PRIOR",
                   "Letzte 24 Stunden vor {0}"},

 {"LAST_7_DAYS_PRIOR",
                   "Letzte 7 Tage vor {0}"},

 {"LAST_31_DAYS_PRIOR",
                   "Letzte 31 Tage vor {0}"},

 {"LAST_RANGE",
                   "Letzte {0} Tage"},

 {"PREVIOUS_RANGE",
                   "Vorheriger {0} {1}"},

 {"THIS_RANGE",
                   "Dieser {0}"},

  {"THIS_WEEK",
                   "Diese Woche"},

  {"THIS_MONTH",
                   "Diesen Monat"},

  {"THIS_YEAR",
                   "Dieses Jahr"},

  {"CUSTOM_RANGE",
                   "{0} bis {1}"},

  {"WEEKS",
                   "Wochen"},

  {"MONTHS",
                   "Monate"},

  {"YEARS",
                   "Jahre"},

  {"CURRTIME_INLINETEXT",
          "Wenn Sie \"Letzte 7 Tage\" ausw\u00e4hlen und den Bericht jetzt anzeigen, "
               +"werden Daten von {0} am {1} bis {2} am {3} angezeigt. "},

   {"PREVTIME_INLINETEXT",
          "Wenn Sie \"Letzte 7 Tage\" ausw\u00e4hlen und den Bericht jetzt anzeigen, "
               +"werden Daten von Mitternacht am {0} bis 00:00:00 am {1} angezeigt. "},

   {"CALTIME_INLINETEXT",
          "Wenn Sie \"Diese Woche\" w\u00e4hlen und den Bericht jetzt anzeigen, "
               +"werden Daten von Mitternacht am {0} bis {1} am {2} angezeigt. "},

   {"CUSTOMTIME_INLINETEXT",
          "Datumsangaben m\u00fcssen in der Vergangenheit liegen. Wenn z.B. Anfangsdatum {0} und" +
             " Enddatum {1} ist, werden Daten von 00:00:00 am {2} bis 00:00:00 am {3} angezeigt."},

   {"TIMERANGE_INLINETEXT",
         "W\u00e4hlen Sie den Bereich, der die Datumsangaben darstellt, f\u00fcr die " +
         "Service Levels angezeigt werden sollen."},

   {"TP_TIMEZONE",
         "Zeitzone"},

   {"TP_TIMERANGE_INLINETEXT",
         "W\u00e4hlen Sie die Zeitzone und den Bereich, " +
         "der die gew\u00fcnschten Datumsangaben darstellt."},

   {"SYSDASH_PARAM_OPTION",
         "Legen Sie die Aktualisierungsh\u00e4ufigkeit und den Anzeigetyp (vollst\u00e4ndig/Rollup) in der Seite Gruppen/Systeme anpassen."},

  {"TP_INLINE_TIMERANGE_SEL_TXT",
                            "W\u00e4hlen Sie die Zeitbereiche, f\u00fcr die der Bericht angezeigt werden soll"},

  {"ALERT_END_DATE",
                            "Geben Sie ein Enddatum ein."},

 {"ALERT_START_DATE",
                            "Geben Sie ein Startdatum ein."},

 {"ALERT_END_GREATER_THAN_START",
                            "Geben Sie ein Enddatum NACH dem Anfangsdatum ein"},

 {"ALERT_INVALID_END_DATE",
                            "Ung\u00fcltiges Datum. Geben Sie ein g\u00fcltiges Enddatum im Format dd-Mon-yyyy ein"},

 {"ALERT_INVALID_START_DATE",
                            "Ung\u00fcltiges Datum. Geben Sie ein g\u00fcltiges Startdatum im Format dd-Mon-yyyy ein"},

 {"ALERT_PREV_DAYS",
                            "Geben Sie eine g\u00fcltige positive Zahl f\u00fcr Vorherige Tage ein"},

 {"ALERT_PREV_WEEKS",
                            "Geben Sie eine g\u00fcltige positive Zahl f\u00fcr Vorherige Wochen ein"},

 {"ALERT_PREV_MONTHS",
                           "Geben Sie eine g\u00fcltige positive Zahl f\u00fcr Vorherige Monate ein"},

 {"ALERT_PREV_YEARS",
                           "Geben Sie eine g\u00fcltige positive Zahl f\u00fcr Vorherige Jahre ein"},

  {"FAILED_CREATE_CONFIRMATION",
                           "Bericht konnte nicht erstellt werden: \"{0}\""},

  {"FAILED_EDIT_CONFIRMATION",
                           "Bericht konnte nicht bearbeitet werden: \"{0}\""},

  {"SUCCESSFUL_CREATE_CONFIRMATION",
                           "Bericht erfolgreich erstellt: \"{0}\""},

  {"SUCCESSFUL_CREATE_CONFIRM_WITH_WARNINGS",
                           "Bericht erfolgreich mit Warnungen erstellt: \"{0}\""},

  {"SUCCESSFUL_EDIT_CONFIRMATION",
                           "Bericht erfolgreich ge\u00e4ndert: \"{0}\""},

  {"SUCCESSFUL_EDIT_CONFIRM_WITH_WARNINGS",
                           "Bericht erfolgreich mit Warnungen ge\u00e4ndert: \"{0}\""},

  {"IP_SCHEDULE_MAIL_URL_MESSAGE",
                                     "Um diesen Bericht online anzuzeigen, klicken Sie auf den Link \"Online-Bericht\" unten."},

  {"IP_SCHEDULE_MAIL_URL_LINK",
                                     "Online-Bericht"}

};
}
