/*
 * Supplies the German text for the group and system pages as a ListResourceBundle, with one static
 * table that maps string keys to translated strings. getContents hands that table to the
 * ListResourceBundle machinery, which turns it into a map on the first lookup and answers later
 * getString or getObject calls from that map. ResourceBundle.getBundle picks this class for a
 * German locale by its _de suffix, and a key not found here is then searched for in the parent
 * bundles of the chain. Many values are patterns with numbered placeholders such as {0}, which
 * stay unfilled here until the text is formatted with arguments.
 */
package oracle.sysman.eml.rsc.target.grps;

import java.util.ListResourceBundle;

/**
 * Keeps no state of its own beyond what ListResourceBundle holds. Since getContents is the only
 * override, lookup, caching of the built map and fallback to parent bundles all come unchanged
 * from the superclass. The map is built lazily and then kept for the life of the bundle instance.
 * Changing an element of the table after the first lookup is therefore not seen through that
 * instance, while a freshly loaded bundle would see it.
 */
public class GroupsMsg_de extends ListResourceBundle
{
  /**
   * @return data (pairs of keys followed by their translations)
   */
  @Override
  public Object[][] getContents() {
    // Returns the shared static array itself rather than a copy, so every call yields the same
    // instance and any change to it is visible to all bundles built from it. ListResourceBundle
    // reads each row as key then value, casting the key to String. A row whose key or value is
    // null makes that build throw NullPointerException. When the same key appears in two rows, the
    // later row's value replaces the earlier one in the map.
    return contents;
  }

  static final Object[][] contents =
    {
    { "GROUP_HEADER", "{0}: {1}" },
    
    { "STATUS_HISTORY", "Status-Historie" }, 
    { "TOTAL", "Gesamt" },
    { "ERROR_RETRIEVING", "Fehler beim Abrufen von Daten: {0}" },
    { "COUNT", "Anzahl" },
    
    { "GROUP_HOME", "Standardverzeichnis"},
    { "GROUP_ACCESS", "Zugriff"},
    { "GROUP_ADMIN", "Administration"},
    { "GROUP_CHARTS", "Diagramme"},
    { "GROUP_CUSTOMIZE_CHARTS", "Diagramme anpassen"},
    { "GROUP_CHART_TYPE", "Diagrammbeschreibung"},
    { "REORDER_CHARTS", "Diagramme neu anordnen"},
    { "REORDER_CHART_LABEL_TEXT", "{0} ({1})" },
    { "GROUP_CHART_SELECTED_TARGETS" , "Ausgew\u00e4hlte Ziele" },
    { "SELECT_CHART_TYPE" , "Diagrammtyp" },
    { "GROUP_STATISTICS" , "Gruppenstatistiken" },
    { "GROUP_CHART_PEAK_TARGETS" , "Spitzen-Ziele" }, 
    { "GROUP_CHART_HIGHEST_AVG_TARGETS" , "H\u00f6chster Durchschnittswert" },
    { "GROUP_CHART_LOWEST_AVG_TARGETS" , "Niedrigster Durchschnittswert" },
    { "GROUP_CHART_SUMMARY_METRIC" , "Zusammenfassende Metrik" },
    { "GROUP_CHART_SUMMARY_CHART" , "Zusammenfassendes Diagramm" },
    { "GROUP_COLUMNS", "Spalten"},
    { "GROUP_MEMBERS", "Member"},
    
    { "GROUP_TOPOLOGY", "Topologie" }, 
    { "NO_MEMBERS", "Keine Member gefunden." }, 
    { "NO_COMPONENTS", "Keine Komponenten gefunden." },
    { "MEMBERS", "Komponenten" },
    { "ALERTS", "Alerts" }, 
    { "POLICY_VIOLATIONS", "Policy-Verletzungen" }, 
    { "TARGETS", "Ziele" }, 
    { "CRITICAL_ALERTS", "Kritische Alerts" },
    { "WARNING_ALERTS", "Warnungs-Alerts" },      
    { "DELETE_ASSOCIATION", "Verkn\u00fcpfung l\u00f6schen" }, 
    { "ADD_ASSOCIATION", "Verkn\u00fcpfung hinzuf\u00fcgen" },
    
    { "GOTO_HOMEPAGE","Gehe zu Homepage"},
    { "EXPAND_LINK", "VERALTET Link einblenden" },
    { "COLLAPSE_LINK", "VERALTET Link ausblenden" },
    { "EXPAND_SUBGRAPH", "VERALTET Unterdiagramm einblenden"  },
    { "COLLAPSE_SUBGRAPH", "VERALTET Unterdiagramm ausblenden" },
    { "SUBGRAPH_LABEL", "{0} ({1})" },
    { "TEXTUAL_TOPOLOGY_MSG", "In der folgenden Tabelle werden die Verkn\u00fcpfungen zwischen den Systemkomponenten aufgef\u00fchrt."},
    
    { "ADD_CHART", "Diagramm hinzuf\u00fcgen" },
    { "CHART_ALREADY_EXISTS", "Dieses Diagramm ist schon vorhanden" },
    { "NO_CHARTS_DEFINED", "Keine Diagramme definiert" },
    { "EDIT_CHART", "Diagramm bearbeiten" },
    { "CHART_DESCRIPTION", "{0} ({1})" },
    { "PEAK_TARGET_CHART_DESCRIPTION", "{0} Spitzen-Ziele" },
    { "HIGHEST_AVG_TARGET_CHART_DESCRIPTION", "{0} Ziele mit h\u00f6chstem Durchschnittswert" },
    { "LOWEST_AVG_TARGET_CHART_DESCRIPTION" , "{0} Ziele mit niedrigstem Durchschnittswert" },    
    { "CREATE_BREADCRUMB", "{0} {1}" },  
    { "EDIT_BREADCRUMB", "{0} {1} : {2}" }, 
    { "ADD_CHART_SUMMARY_ERROR", "Mindestens eine zusammenfassende Metrik muss ausgew\u00e4hlt sein."},
    { "ADD_CHART_TARGETS_ERROR", "Mindestens ein Ziel muss ausgew\u00e4hlt sein."},
    { "ADD_CHART_NO_TYPES", "Es sind keine anwendbaren Zieltypen vorhanden."},
    { "CHART_TITLE", "{0}: {1}: {2}" },
    { "GROUP_ADMIN_MEMBERSHIP", "Member"},
    { "GROUP_ADMIN_COMPONENT", "Komponenten"},
    { "GROUP_ADMIN_ASSOCIATION", "Topologie"},
    { "SOURCE_TARGET_NAME", "Quellname"},
    { "SOURCE_TARGET_TYPE", "Quelltyp"},
    { "ASSOCIATED_TARGET_NAME", "Zielname"},
    { "ASSOCIATED_TARGET_TYPE", "Zieltyp"},
    { "SOURCE_DESTINATION_EQUAL", "Quelle und Ziel k\u00f6nnen nicht identisch sein" },
    
    { "ASSOCIATION_EXISTS", "Verkn\u00fcpfung zwischen der ausgew\u00e4hlten Quelle und dem Ziel ist schon vorhanden"},
    { "NO_ASSOCIATIONS", "Keine Verkn\u00fcpfungen gefunden"},
    { "SOURCE", "Quelle"},
    { "DESTINATION", "Ziel"},
     
    { "ALL", "Alle" },
    { "CREATE_ASSOCIATION_INSTR_TEXT", "W\u00e4hlen Sie das Quell- und Bestimmungsziel f\u00fcr die Verkn\u00fcpfung, die hinzugef\u00fcgt werden soll."},
    { "GROUP_ADMIN_EDIT", "{0} bearbeiten"},
    { "GROUP_ADMIN_CREATE_HEADER", "{0} erstellen"},
    { "GROUP_ADMIN_EDIT_HEADER", "{0} bearbeiten: {1}"},
    { "SYSTEM_FOLDER_NAME", "Systeme"},
    { "SUMMARY", "Zusammenfassung"},
    { "MIN", "Minimum"},
    { "MAX", "Maximum"},
    { "AVG", "Durchschnitt"},
    { "SUM", "Summe"},
    { "STD", "Standardabweichung"},
        
    { "GROUP_ADMIN_NAME_NULL", "Geben Sie den {0} Namen ein." },
    { "NO_MEMBER_SELECTED" ,"Kein Member ausgew\u00e4hlt. Mindestens ein Member muss ausgew\u00e4hlt sein." },
    { "SYSTEM_NO_MEMBER_SELECTED" ,"Keine Komponente ausgew\u00e4hlt. Mindestens eine Komponente muss ausgew\u00e4hlt sein." },
    { "COMMIT_FAILED", "Fehler bei der Ausf\u00fchrung des Repository-Vorgangs: {0}. \n Exception: {1}"},
    { "TARGET_EXIST", "Ein Ziel mit demselben Namen ist schon vorhanden." },
    { "GROUP_ADMIN_NAME_INVALID", "Zielname enth\u00e4lt ung\u00fcltiges Zeichen. Der Zielname darf nur alphanumerische Zeichen, ein Leerzeichen, '-', '_', '.', ':' oder Mehr-Byte-Zeichen enthalten." },
    { "GROUP_ADMIN_NAME_LENGTH", "Zielname muss weniger als 256 Zeichen enthalten."},
    { "GROUP_ADMIN_REFRESH_FRE", "Ung\u00fcltiger Wert f\u00fcr Aktualisierungsh\u00e4ufigkeit. Der Wert muss eine positive Ganzzahl sein."}, 
    { "GROUP_ADMIN_NO_COLUMNS" , "Mindestens eine Spalte muss angegeben werden."},
    { "GROUP_ADMIN_TARGET_IN_DELETED_PROCESS",  "Ein Ziel mit demselben Namen wird gerade gel\u00f6scht. Warten Sie einen Augenblick, und wiederholen Sie dann den Versuch."},
           
    { "MEMBER_TYPE" , "Member-Typ"},    
    { "GROUP_CUSTOMIZE_COLUMNS" , "Spalten anpassen"},
    { "COLUMN_ABBREVIATION" , "Abk\u00fcrzung"},
    { "MODIFY_COLUMN" , "Spalten \u00e4ndern"},
    { "AVAILABLE_COLUMNS" , "Verf\u00fcgbare Spalten"},
    { "SELECTED_COLUMNS" , "Ausgew\u00e4hlte Spalten"},
    { "GENERIC" , "Allgemeine Eigenschaften"},    
    { "GROUP_DASHBOARD", "Dashboard" },    
    { "EMPTY_ABBREVIATION", "Abk\u00fcrzung f\u00fcr {0} ist leer."},
    { "GROUP_ADMIN_LOOP_DETECTED", "Loop ermittelt. Neu hinzugef\u00fcgte Members enthalten {0}."},   
    { "SYSTEM_ADMIN_LOOP_DETECTED", "Loop ermittelt. Neu hinzugef\u00fcgte Komponenten enthalten {0}."},

    { "DASHBD_SEGMENT_HEADER", "Auf dieser Seite k\u00f6nnen Sie das Aussehen und Verhalten des Dashboards anpassen."},
    { "DASHBD_REFRESH_TIME", "Aktualisierungsh\u00e4ufigkeit (Minuten)"},
    { "DASHBD_TGT_VIEW_TYPE", "Dashboard-Ansicht"},
    { "DASHBD_FULL_VIEW_TEXT", "Alle individuellen Ziele anzeigen"},
    { "DASHBD_ROLLUP_VIEW_TEXT", "Nach Zieltyp gruppieren"},
    { "DASHBD_COLUMN_TEXT",
      "Geben Sie die Parameter f\u00fcr das Dashboard an. In dem Dashboard werden der aktuelle Status und die Alerts angezeigt, die mit den Members von {0} in grafischem Format verkn\u00fcpft sind."},
    { "SYSTEM_DASHBD_COLUMN_TEXT",
      "Geben Sie die Parameter f\u00fcr das Dashboard an. In dem Dashboard werden der aktuelle Status und die Alerts angezeigt, die mit den Komponenten von {0} in grafischem Format verkn\u00fcpft sind."},
    { "DASHBD_HINT_TEXT", "Dashboard-Spaltenbeschriftungen k\u00f6nnen in dem Feld \"Abk\u00fcrzung\" in dem Unterregister \"Spalten\" angegeben werden."},

    { "EDIT_ASSOCIATION_TIP", "Um eine Verkn\u00fcpfung hinzuzuf\u00fcgen, w\u00e4hlen Sie das Quellziel, klicken mit gedr\u00fcckter Umschalttaste, um ein oder mehrere verkn\u00fcpfte Ziele auszuw\u00e4hlen, klicken dann mit der rechten Maustaste auf ein markiertes Zielsymbol und w\u00e4hlen Verkn\u00fcpfung hinzuf\u00fcgen. Um Verkn\u00fcpfungen zu l\u00f6schen, w\u00e4hlen Sie die Links, klicken mit der rechten Maustaste und w\u00e4hlen Verkn\u00fcpfung l\u00f6schen." },
    { "EDIT_TEXTUAL_TOPOLOGY_MSG" , "Mit der folgenden Tabelle k\u00f6nnen Sie Verkn\u00fcpfungen zwischen Systemkomponenten hinzuf\u00fcgen oder l\u00f6schen."},
    { "LAYOUT_MODE" , "Layout-Modus"},
    { "AUTOMATIC_LAYOUT" , "Layout des Diagramms wird von Enterprise Manager vorgenommen. (Automatisch)"},
    { "MANUAL_LAYOUT" , "Layout des Diagramms wird selbst vorgenommen (Manuell)"},
    { "BACKGROUND_IMAGE" , "Hintergrundbild"},
    
    { "ICON_SIZE" , "Symbolgr\u00f6\u00dfe"},
    { "PREVIEW_TEXT" , "Vorschau"},
    { "REMOVE_TEXT" , "Entfernen"},
    { "COMMIT_CREATE_SUCCESS", "{0} {1} wurde hinzugef\u00fcgt."},    
    { "COMMIT_EDIT_SUCCESS", "{0} {1} wurde erfolgreich ge\u00e4ndert." },
    
    { "CHART_SEGMENT_INSTRUCTION_TEXT","W\u00e4hlen Sie die Diagramme, die auf der Seite {0} Diagramme angezeigt werden sollen. Standardm\u00e4\u00dfig werden die gebr\u00e4uchlichen Diagramme f\u00fcr die Zieltypen in dieser {0} hinzugef\u00fcgt." },
    { "ADD_CHART_INSTRUCTION_TEXT","W\u00e4hlen Sie den Zieltyp und die Metrik, die Sie benutzen m\u00f6chten. Danach w\u00e4hlen Sie den Diagrammtyp, der \u00fcberwacht werden muss."},
    { "EDIT_CHART_INSTRUCTION_TEXT", "W\u00e4hlen Sie den Diagrammtyp, der \u00fcberwacht werden muss."},
    { "ADD_CHART_NO_METRIC", "Keine Metriken verf\u00fcgbar, W\u00e4hlen Sie einen anderen Typ."},
    { "REORDER_CHART_INSTRUCTION_TEXT", "Diagramme werden in Dreierreihen von links nach rechts, von oben nach unten angezeigt."},
    { "COLUMN_SEGMENT_INSTRUCTION_TEXT","Diese Spalten und die Abk\u00fcrzungen werden in der {0} Member-Seite und auch in dem Dashboard angezeigt. Abk\u00fcrzungen sollten kurz sein, damit sie in das Dashboard passen." },
    { "SYSTEM_COLUMN_SEGMENT_INSTRUCTION_TEXT","Diese Spalten und die Abk\u00fcrzungen werden in der {0} Komponenten-Seite und auch in dem Dashboard angezeigt. Abk\u00fcrzungen sollten kurz sein, damit sie in das Dashboard passen." },
    { "MODIFY_COLUMN_INSTRUCTION_TEXT","W\u00e4hlen Sie die Spalten f\u00fcr die Mitglieds-Zieltypen. Spalten, die f\u00fcr alle Mitgliedstypen anwendbar sind, befinden sich in \"Allgemeine Eigenschaften\"." },
    { "SYSTEM_MODIFY_COLUMN_INSTRUCTION_TEXT","W\u00e4hlen Sie die Spalten f\u00fcr die Komponenten-Zieltypen. Spalten, die f\u00fcr alle Komponententypen anwendbar sind, befinden sich in \"Allgemeine Eigenschaften\"." },
    { "CREATE_REDUNDANCY_GROUP_INTSRUCTION_TEXT","W\u00e4hlen Sie den Member-Typ f\u00fcr die Members in dieser {0}" },
    { "CREATE_REDUNDANCY_GROUP_DESCRIPTION_TEXT","Definieren Sie eine Redundanzgruppe, wenn Ziele desselben Typs konfiguriert sind, sodass eine Redundanzsemantik bereitgestellt wird. Eine Redundanzgruppe fungiert wie ein einzelnes logisches Ziel, das eine Status-(Verf\u00fcgbarkeits-)Metrik unterst\u00fctzt. Sie wird als hochgefahren (verf\u00fcgbar) betrachtet, wenn mindestens eines der Member-Ziele hochgefahren ist." },
    { "CHART_PEAK_TARGET", "Top Ziele mit dem h\u00f6chsten Wert f\u00fcr die Metrik anzeigen"}, 
    { "CHART_HIGH_AVG", "Top Ziele mit dem h\u00f6chsten Durchschnittswert f\u00fcr die Metrik anzeigen"},
    { "CHART_LOW_AVG", "Top Ziele mit dem niedrigsten Durchschnittswert f\u00fcr die Metrik anzeigen"},
    { "CHART_SUMMERY_METRIC", "Stellt zusammenfassende Informationen \u00fcber alle Ziele des angegebenen Typs grafisch dar."},

    { "DASHBOARD_SHOW_BY_TARGET","Alle Ziele anzeigen"},     
    { "DASHBOARD_SHOW_BY_GROUP","Zeigen Sie eine Liste der Zieltypen an, die einen Link zu separaten Dashboard-Ansichten f\u00fcr Ziele dieses Typs enthalten."}, 
    { "TIMEZONE_NOT_SET", "Zeitzone wurde nicht festgelegt."},       
    { "NONE_SPECIFIED", "Keine angegeben" },
    
    { "PROGRESS_HEADER", "{0}:{1}" },    
    { "CREATION_IN_PROGRESS", "{0}:{1} wird gerade erstellt"},
    { "MODIFICATION_IN_PROGRESS", "{0}:{1} wird gerade ge\u00e4ndert"},    
    { "RETRIEVAL_IN_PROGRESS", "Anzeigedaten werden gerade abgerufen" },
    
    { "SYSTEM_TOPO_LEGEND_HEADER", "Topologie-Symbolschl\u00fcssel" },
    { "ICONS", "Symbole" },
    { "GENERAL", "Allgemein" },
    { "DATABASE", "Datenbank" },
    { "COLLABORATION_SUITE", "Collaboration Suite" },
    { "APPLICATION_SERVER", "Application Server" },
    { "PEOPLESOFT", "PeopleSoft" },
    { "STATUSES", "Statusangaben" }, 
    
    { "GENERIC_TARGET", "Allgemeines Ziel" },
    { "MAIL", "Mail" }, 
    { "VOICEMAIL_FAX", "Sprachnachrichten & Fax" }, 
    { "CALENDAR", "Kalender" }, 
    { "CONTENT_SERVICES", "Content Services" }, 
    { "REAL_TIME_COLLABORATION", "Real-Time Collaboration" }, 
    { "MOBILE_COLLABORATION", "Mobile Collaboration" },     
    { "COLLABORATION_SUITE_SEARCH", "Collaboration Suite Search" }, 
    { "DISCUSSIONS", "Discussions" },   
    { "WORKSPACES", "Arbeitsbereiche" },   
    { "WEB_ACCESS_CLIENT", "Web Access Client" },
    { "ORACLE_INTERNET_DIRECTORY", "Oracle Internet Directory" }, 
    { "IDENTITY_MANAGEMENT", "Identity Management" }, 
    { "SINGLE_SIGN_ON", "Single Sign-On" }, 
    
    { "CHART_TABLE_SUMMARY" , "In der folgenden Tabelle wird eine Liste mit Diagrammen angezeigt."},
    { "COLUMN_TABLE_SUMMARY" , "In der folgenden Tabelle wird eine Liste mit Spalten angezeigt."},
    { "MEMBER_TABLE_SUMMARY" , "In der folgenden Tabelle wird eine Liste der Mitglieder mit ihren Status angezeigt."},
    { "TOPOLOGY_TABLE_SUMMARY" , "In der folgenden Tabelle werden die Verkn\u00fcpfungen zwischen Zielen angezeigt."},
    
    { "SYSTEM_MEMBERSHIP_HISTORY" , "\u00c4nderungen der Systemzugeh\u00f6rigkeit"},
    { "SYSTEM_MEMBERSHIP_HISTORY_DESC" , "\u00c4nderungen der Systemzugeh\u00f6rigkeit, die in den letzten 7 Tagen ermittelt wurden"},
  };  
}
