/*
 * Supplies German display strings for the aggregate-service pages as key/value pairs that
 * java.util.ResourceBundle looks up by key. The ListResourceBundle superclass calls getContents to
 * get the table and builds its key lookup from it, and callers then read values with getString or
 * getObject. Keys are the uppercase identifiers in the first column of each row and must match the
 * requested key exactly, case included. When ResourceBundle.getBundle loads this class under the
 * base name oracle.sysman.eml.target.svc.AggSvcMsg for a German locale, it links the base bundle
 * as parent, so a key absent from this table is resolved there instead.
 */
package oracle.sysman.eml.target.svc;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly rather than AggSvcMsg, so no entries come in through Java
 * subclassing; any sharing with the base bundle comes only from the parent link that getBundle
 * sets up. getBundle finds this class purely by the name pattern of base name plus the _de suffix
 * and instantiates it reflectively. It must therefore stay public with an accessible no-argument
 * constructor, here the implicit one, and renaming it or moving its package would stop the German
 * locale from finding it.
 */
public class AggSvcMsg_de extends ListResourceBundle {
  /**
   * Invoked by the superclass rather than by application code, and its result defines the whole
   * content of this bundle. Each inner array must be a pair whose first element is a String key
   * and whose second element is the value for that key. If the same key appeared in two rows, only
   * one of the two values could be returned for it.
   */
  @Override
  public Object[][] getContents() {
    // Returns the static table itself, the same array instance on every call and not a copy, so no
    // allocation happens per call. Every value in the table is a String, so getString succeeds for
    // each key listed here, while getStringArray on these keys would fail with ClassCastException.
    return contents;
  }

  /**
   * Column one holds the lookup keys and column two the German text shown to users; row order does
   * not matter, since lookup is by key and not by position. Entries containing {0} or {1}, such as
   * EDIT_AGG_SVC_WITH_TYPE, are java.text.MessageFormat-style patterns. getString returns them
   * with the braces unchanged, and formatting with arguments A and B would give "Bearbeiten A :
   * B". Plain entries such as SERVICE are used as they are. The backslash escapes in
   * NAME_ERR_PROMPT are Java string escapes that put literal double quotes into the text.
   */
  static final Object[][] contents = {{"SUBSERVICES","Sub-Services"},
                                      {"SUBSERVICE","Sub-Service"},
                                      {"SERVICE","Service"},
                                      {"PERFORMANCE","Performance"},
                                      {"PERFORMANCE_L","Performance"},
                                      {"USAGE","Verwendung"},
                                      {"USAGE_L","Verwendung"},
                                      {"BUSINESS","Geschäft"},
                                      {"ACCESS","Zugriff"},
                                      {"TOPOLOGY","Topologie"},
                                      {"ALERT_HIST_FOR","Alert-Historie für {0}"},
                                      {"EDIT_SVC_DEFN","Service bearbeiten"},
                                      {"EDIT_AGG_SVC","Service bearbeiten"},
                                      {"EDIT_AGG_SVC_AND_METRIC","Service bearbeiten: {0}"},
                                      {"EDIT_AGG_SVC_WITH_TYPE","Bearbeiten {0} : {1}"},
                                      {"CREATE_AGG_SVC","Service hinzufügen"},
                                      {"CREATE_AGG_SVC_AND_METRIC","Service hinzufügen: {0}"},
                                      {"CREATE_AGG_SVC_WITH_TYPE","{0} hinzufügen"},
                                      {"CREATE_SUBSVCS_INSTR","Wählen Sie die Sub-Services, von denen Verfügbarkeit, Performance und Verwendung abgeleitet werden soll."},
                                      {"CREATE_AVAIL_INSTR","Die Verfügbarkeit dieses Services wird basierend auf der Verfügbarkeit der Sub-Services berechnet."},
                                      {"CREATE_AVAIL_INSTR2","Geben Sie an, wie die Verfügbarkeit berechnet werden soll."},
                                      {"CREATE_AVAIL_RADIO1","Dieser Service ist hochgefahren, wenn ALLE Sub-Services hochgefahren sind (logisches AND)"},
                                      {"CREATE_AVAIL_RADIO2","Dieser Service ist hochgefahren, wenn mindestens ein Sub-Service hochgefahren ist (logisches OR)"},
                                      {"CREATE_PERF_INSTR","Die Performance für diesen Service basiert auf der Performance seiner Sub-Services. Verwenden Sie diese Seite, um Performance-Metriken für den Service hinzuzufügen und zu definieren. Sie können die Standard-Schwellenwerte für Warnungs- und kritische Alerts bearbeiten. Außerdem können Sie die Metrik für das Standarddiagramm auswählen. das auf der Homepage für diesen Service angezeigt wird."},
                                      {"CREATE_USAGE_INSTR","Verwendungsmetriken messen die Benutzeranforderungen. Verwenden Sie diesen Service, um Verwenungsmetriken für den Service hinzuzufügen und zu definieren. Sie können die Standardschwellenwerte für Warnungs- und kritische Alerts bearbeiten. Außerdem können Sie die Metrik für das Standarddiagramm auswählen, das auf der Homepage für diesen Service angezeigt wird."},
                                      {"SHOW_IN_HOME_PAGE","Standarddiagramm, das in der Homepage angezeigt wird"},
                                      {"SHOW_IN_HOME_PAGE_TIP","Wählen Sie die Performance-Metrik, deren Diagramm in der Service-Homepage angezeigt wird."},
                                      {"SHOW_IN_HOME_PAGE_TIP1","Wählen Sie die Verwendungsmetrik, deren Diagramm in der Service-Homepage angezeigt wird."},
                                      {"ADD_PERF_METRIC","Performance-Metrik hinzufügen"},
                                      {"ADD_USAGE_METRIC","Verwendungsmetrik hinzufügen"},
                                      {"ADD_BUSINESS_METRIC","Geschäftsmetrik hinzufügen"},
                                      {"EDIT_PERF_METRIC","Performance-Metrik bearbeiten"},
                                      {"EDIT_USAGE_METRIC","Verwendungsmetrik bearbeiten"},
                                      {"EDIT_BUSINESS_METRIC","Geschäftsmetrik bearbeiten"},
                                      {"SELECT_METRIC","Metrik auswählen"},
                                      {"SELECT_METRIC_INSTR","Definieren Sie die Metrik, mit der {0} für diesen Service gemessen wird, indem Sie eine verfügbare Metrik aus einem Sub-Service auswählen oder indem Sie Metriken aus mehrere Sub-Services mit einer Funktion aggregieren. "},
                                      {"ADD_METRIC_RADIO1","Basierend auf einer Komponentenmetrik aus einem einzelnen Sub-Service"},
                                      {"ADD_METRIC_RADIO2","Basierend auf einem statistischen Aggregat aus mehreren Sub-Services"},
                                      {"AVAILABLE_METRICS","Verfügbare Metriken"},
                                      {"ADD_METRIC_PERF_INSTR","Wählen Sie die Performance-Metrik eines Sub-Services, die auch zur Darstellung der Performance dieses Services benutzt wird. "},
                                      {"ADD_METRIC_PERF_INSTR1","Definieren Sie eine Performance-Metrik für diesen Service, indem Sie eine beliebige Gruppe von Metriken aus Sub-Services statistisch kombinieren."},
                                      {"ADD_METRIC_USAGE_INSTR","Wählen Sie die Verwendungsmetrik eines Sub-Services, die auch zur Darstellung der Performance dieses Services benutzt wird. "},
                                      {"ADD_METRIC_USAGE_INSTR1","Definieren Sie eine Verwendungsmetrik für diesen Service, indem Sie eine beliebige Gruppe von Metriken aus Sub-Services statistisch kombinieren."},
                                      {"ADD_METRIC_BUSINESS_INSTR","Wählen Sie die Geschäftsmetrik eines Sub-Services, die auch zur Darstellung der Performance dieses Services benutzt wird. "},
                                      {"ADD_METRIC_BUSINESS_INSTR1","Definieren Sie eine Geschäftsmetrik für diesen Service, indem Sie eine beliebige Gruppe von Metriken aus Sub-Services statistisch kombinieren."},
                                      {"FUNCTION","Funktion"},
                                      {"MAX","Maximum"},
                                      {"MIN","Minimum"},
                                      {"AVG","Mittelwert"},
                                      {"SUM","Summe"},
                                      {"STD","Medianwert"},
                                      {"FUNCTION_TIP","Die ausgewählte statistische Funktion wird für alle obigen Metriken angewendet."},
                                      {"SERVICE_NAME","Service-Name"},
                                      {"SERVICE_NAME_INVALID","Service-Name ist ungültig."},
                                      {"SUBSVCS_EMPTY","Liste mit ausgewählten Sub-Services ist leer"},
                                      {"SUBSVCS_EMPTY_INLINE","Mindestens ein Sub-Service muss ausgewählt sein."},
                                      {"METRIC_NAME_INVALID","Metrikname ist ungültig."},
                                      {"METRIC_NAME_PROMPT","Der Metrikname muss eine Länge zwischen 1 und 64 Zeichen haben."},
                                      {"METRIC_THRESHOLD_INVALID","{0} in {1} ist keine Zahl."},
                                      {"METRIC_THRESHOLD_PROMPT","Metrikschwellenwert muss eine Zahl sein"},
                                      {"METRIC_SEL_INVALID","Mindestens zwei Metriken müssen ausgewählt sein, um die Funktion anzuwenden"},
                                      {"METRIC_DUP_INVALID","Jeder Metrikname muss eindeutig sein. Doppelte Metriknamen: {0}"},
                                      {"METRIC_DUP_PROMPT","Metriknamen für diesen Service müssen eindeutig sein."},
                                      {"TARGET_TYPE_INVALID","Zieltyp ist ungültig."},
                                      {"TIME_ZONE_INVALID","Zeitzone ist ungültig."},
                                      {"TIME_ZONE_PROMPT","Eine Zeitzone muss angegeben werden."},
                                      {"NAME_ERR_PROMPT","Name muss mit einem Buchstaben beginnen und kann nur alphanumerische Zeichen, Leerzeichen, \"-\", \"_\", \".\" oder \":\" enthalten."},
                                      {"ACTUAL_SERVICE_LEVEL","Aktueller Service Level"},
                                      {"EXPECTED_SERVICE_LEVEL","Erwarteter Service Level"},
                                      {"HOMEPAGE_CHART_TITLE","{0} und {1}"},
                                      {"CHARTS","Diagramme"},
                                      {"NO_CHARTS_DEFINED","Für dieses Ziel sind keine Diagramme definiert."},
                                      {"STAT_HISTORY_HEADER1","Verfügbarkeits- und Performance-Historie"},
                                      {"STAT_HISTORY_INSTR","In diesem Diagramm wird die Verfügbarkeits- und Performance-Historie dieses Services dargestellt. Wenn für einen Zeiteraum \"Performance-Problem\" angezeigt wird, gibt dies einen Zeitraum an, in dem mindestens ein kritischer Performance-Alert aufgetreten ist. "},
                                      {"STAT_HISTORY_HEADER3","Alert-Historie"},
                                      {"PERFORMANCE_ALERTS","Performance Alerts"},
                                      {"USAGE_ALERTS","Verwendungs-Alerts"},
                                      {"BUSINESS_ALERTS","Geschäfts-Alerts"},
                                      {"ALL_SERVICE_ALERTS","Alle Service Alerts"},
                                      {"NO_SUBSERVICES_SELECTED","Keine Sub-Services ausgewählt"},
                                      {"METRIC_DEFINITION","Metrikdefinition"},
                                      {"METRIC","Metrik"},
                                      {"DETAILS","Details"},
                                      {"TARGET_EXIST","Ein Ziel mit demselben Namen ist schon vorhanden."},
                                      {"COMMIT_FAILED","Fehler bei der Ausführung des Repository-Vorgangs : {0}"},
                                      {"LOOP_DETECTED","Loop ermittelt. Neu hinzugefügte Members enthalten {0}."},
                                      {"REMOVE_SUBSVCS_WARNING","Wenn die Sub-Services entfernt werden, werden die folgenden Metriken ebenfalls entfernt."},
                                      {"NO_METRICS_TO_PROMOTE_WARNING","Für die ausgewählten Sub-Services sind keine Metriken verfügbar. Sie können keine Metrik für diesen Service definieren."}
                                      
  };

}
