/*
 * Supplies the German translations of the system dashboard messages. ResourceBundle.getBundle
 * picks this class for a German locale by its _de suffix and chains the base SystemDashboardMsg
 * bundle as its parent, so a key missing here would still resolve to the default text. It extends
 * ListResourceBundle directly rather than the base catalog, so that fallback comes from the bundle
 * parent chain and not from Java inheritance. Its table lists the same 42 keys, in the same order
 * as the base table, each paired with German text.
 */
package oracle.sysman.eml.rsc.target.sys;

import java.util.ListResourceBundle;

// ------------------------------------------------------------------
//                          ================
//===============================================================
//          G E R M A N    M E S S A G E    C A T A L O G
// ==================================================================

public class SystemDashboardMsg_de extends ListResourceBundle
{
/**
 * ListResourceBundle invokes this the first time the German bundle serves a lookup. It builds its
 * key map from the returned pairs and does not call the method again for that bundle instance.
 */
public Object[][] getContents()
{
	// Returns this class's own static array, which is separate from the base table. Editing the
	// base texts does not change what German users see for keys present here.
	return contents;
}

/**
 * Rows pair the shared SystemDashboardMsgID keys with German text, under the same rules as the
 * base table: no null key or value, and a later duplicate key overrides an earlier one.
 * INVALID_STATUS keeps its English wording. TARGET_HEADER_ADDITION keeps the identical " > {0}
 * {1}" pattern, so arguments land in the same positions in both locales. The leading space in the
 * UNKNW_DESC text matches the base value. The umlauts and ß are written directly in the source,
 * and javac decodes them with the source encoding it is given, so compiling with an encoding other
 * than the file's own corrupts these characters.
 */
static final Object[][] contents =
{
	{ SystemDashboardMsgID.LEGEND_HEADER, "Dashboard-Legende" },
	{ SystemDashboardMsgID.INFORMATION, "Informationen" },
	{ SystemDashboardMsgID.NO_ALERTS, "Keine Alerts" },
	{ SystemDashboardMsgID.CRITICAL_VIOLATIONS, "Kritische Verletzungen" },
	{ SystemDashboardMsgID.WARNING_VIOLATIONS, "Verletzungen mit Warnungen" },
	{ SystemDashboardMsgID.INFORM_VIOLATIONS, "Verletzungen mit Informationsmeldungen" },
	{ SystemDashboardMsgID.ALL_ALERTS, "Alle Alerts" },
	{ SystemDashboardMsgID.SYSTEM_DASHBOARD, "Dashboard" },
	{ SystemDashboardMsgID.SYSTEM_MONITORING_DASHBOARD, "Systemüberwachungs-Dashboard" },
	{ SystemDashboardMsgID.LATEST_COMMENT, "Neuester Kommentar" },
	{ SystemDashboardMsgID.ALERTS_TIP, "Zusammenfassung aller aktuellen Alerts auf diesem Ziel" },
	{ SystemDashboardMsgID.TARGET_DOWN_DESC, "Ziel heruntergefahren" },
	{ SystemDashboardMsgID.TARGET_UP_DESC, "Ziel hochgefahren" },
	{ SystemDashboardMsgID.TARGET_UNREACHABLE, "Nicht zugänglich" },
	{ SystemDashboardMsgID.TARGET_UNDER_BLACKOUT_DESC, "Für Ziel ist Blackout festgelegt" },
	{ SystemDashboardMsgID.TARGET_STATUS_UNKNOWN_DESC, "Zielstatus unbekannt" },
	{ SystemDashboardMsgID.INVALID_STATUS, "INVALID AVAILABILITY STATUS CODE" },
	{ SystemDashboardMsgID.DOWN_DESC, "Gibt an, dass das Ziel heruntergefahren ist." },
	{ SystemDashboardMsgID.UNKNOWN_DESC, "Gibt an, dass die Verfügbarkeit des Ziels nicht bestimmt werden kann. Mögliche Ursachen für einen unbekannten Zielstatus sind: Netzwerkprobleme zwischen Oracle Management Server und Agent-Überwachung (auf Agent kann nicht zugegriffen werden), Probleme bei dem Host, Agent, der das Ziel überwacht, ist heruntergefahren oder ausstehender Status des Ziels." },
	{ SystemDashboardMsgID.UNREACH_DESC, "Gibt an, dass der Status des Agents unbekannt ist, weil das Netzwerk heruntergefahren ist, auf den Agent nicht zugegriffen werden kann, oder auf den Host, auf dem das Ziel gespeichert ist, nicht zugegriffen werden kann." },
	{ SystemDashboardMsgID.BLKOUT_DESC, "Gibt an, dass die Überwachung für dieses Ziel vorübergehend unterbrochen wurde, weil für das Ziel ein Blackout festgelegt wurde. Administratoren legen für Ziele im Allgemeinen ein Blackout fest, um eine geplante Wartung vorzunehmen. Blackout-Zeiträume werden ausgenommen, wenn die Zielverfügbarkeit (%) berechnet wird." },
	{ SystemDashboardMsgID.UP_DESC, "Gibt an, dass das Ziel hochgefahren ist." },
	{ SystemDashboardMsgID.MET_ERR_DESC, "Gibt an, dass bei der Auswertung des Zielstatus Probleme aufgetreten sind. Mögliche Ursachen sind Umgebungs- oder Konfigurationsprobleme." },
	{ SystemDashboardMsgID.CR_DESC, "Gibt an, dass die Metrik den Schwellenwert für einen kritischen Alert überschritten hat. Ein kritischer Alert muss sofort überprüft werden." },
	{ SystemDashboardMsgID.WAR_DESC, "Gibt an, dass eine Metrik die Warnschwelle überschritten hat. Der Warnungs-Alert warnt im Voraus vor potenziellen ernsthaften Problemen, wenn diese nicht rechtzeitig gelöst werden." },
	{ SystemDashboardMsgID.UNKNW_DESC, " Gibt eine von drei möglichen Bedingungen an: Auf den Agent kann nicht zugegriffen werden, Host oder Ziel befinden sich im Status Ausstehend oder es liegen Fehler bei der Metrikerfassung vor." },
	{ SystemDashboardMsgID.COLL_ERR_DESC, "Gibt an, dass während der Erfassung des Metrikwertes ein Fehler aufgetreten ist." },
	{ SystemDashboardMsgID.THRSH_NOT_SET_DESC, "Daten werden erfasst, es ist jedoch keine Metrik festgelegt." },
	{ SystemDashboardMsgID.CLEAR_DESC, "Gibt an, dass der Wert der Metrik in den annehmbaren Bereich fällt (innerhalb der Schwellenwerte liegt). Ein Metrikstatus Zurückgesetzt wird auch für Metriken angewendet, wenn keine Alert-Schwellenwerte festgelegt wurden. Setzen Sie den Mauszeiger über das Statussymbol, um zusätzliche Informationen anzuzeigen, mit denen angegeben wird, welche dieser Bedingungen für die Metrik gilt." },
	{ SystemDashboardMsgID.NO_APPL_DESC, "Gibt an, dass die Metrik nicht für das Ziel angewendet wird (z.B. eine Application Server-Metrik wird nicht für eine Datenbank angewendet)." },
        { SystemDashboardMsgID.CLOSE_LEGEND, "Schließen" },
        { SystemDashboardMsgID.LAST_KNOWN_VALUE, "Letzter bekannter Wert" },
        { SystemDashboardMsgID.TARGET_STATUS, "Zielstatus" },
        { SystemDashboardMsgID.METRIC_STATUS, "Metrik-Dringlichkeit" },
        { SystemDashboardMsgID.CUSTOMIZE, "Anpassen" },
        { SystemDashboardMsgID.TARGET_HEADER_ADDITION, " > {0} {1}" },
        { SystemDashboardMsgID.METRIC_THRESHOLD_NOT_SET, "Metrik-Schwellenwert nicht festgelegt" },
   	{ SystemDashboardMsgID.TARGETS_TABLE_DESC, "In der Tabelle wird die Integrität der verwalteten Ziele innerhalb des zusammengesetzten Ziels für den Benutzer angezeigt. Ein klares Bild von Status, Alerts und Metriken jedes Ziels in dem zusammengesetzten Ziel wird mit intuitiven Symbolen und Diagrammen vermittelt. Auf diese Weise kann der Benutzer die neuesten Änderungen sehen und Probleme schnell erkennen und beheben." },
   	{ SystemDashboardMsgID.ROLLUP_TABLE_DESC, "In dieser Tabelle werden Informationen über die Ziele basierend auf den jeweiligen Zieltypen in dem zusammengesetzten Ziel dargestellt. Die angezeigten Statusangaben und Alerts werden für die Ziele in diesem spezifischen Zieltyp zusammengefasst. Die Alerts stellen eine Summe der Alerts dar, die mit Zielen dieses Zieltyps verknüpft sind, wie in der Zeile angegeben. Die Statusspalte enthält Statusinformationen für alle Ziele, die zu diesem Zieltyp gehören" },
   	{ SystemDashboardMsgID.ALERTS_TABLE_DESC, "In dieser Tabelle werden Informationen für die Alerts Heruntergefahren, Kritisch und Warnung (letzte 2000) für alle verwalteten Zeile in dem zusammengesetzten Ziel angezeigt. Entsprechend den ausgelösten Alerts, wird der Alert-Typ mit einem intuitiven Symbol dargestellt. Ziel und Alert-Meldung werden angezeigt. Wenn ein Benutzer einen Kommentar für einen Alert angegeben hat, wird dieser ebenfalls angezeigt." },
   	{ SystemDashboardMsgID.TARGET_LEGEND, "In dieser Tabelle werden die Zielstatus beschrieben, die mit intuitiven Symbolen in dem System-Dashboard  dargestellt werden." },
   	{ SystemDashboardMsgID.METRIC_LEGEND, "In dieser Tabelle wird die Dringlichkeit für jede Metrik beschrieben, die mit intuitiven Symbolen in dem System-Dashboard  dargestellt wird." }

                                           
};
}
