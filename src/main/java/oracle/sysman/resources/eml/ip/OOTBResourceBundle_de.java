/*
 * Supplies German display strings for the out-of-the-box reports, keyed by the same kind of string
 * IDs as the base bundle. ListResourceBundle loads the rows in order into a lookup map on the
 * first request. ResourceBundle.getBundle selects this class for a German locale by its _de suffix
 * and links the base-name bundle as its parent, so a key absent here still resolves to the English
 * text. The class extends ListResourceBundle directly rather than the base class. That fallback
 * therefore comes only from the parent chain that getBundle builds, not from inheritance.
 */
package oracle.sysman.resources.eml.ip;

import java.util.ListResourceBundle;

/**
 *German language resource bundle class for OOTB report.
 */
public class OOTBResourceBundle_de extends ListResourceBundle
{
    /**
     * Must stay public and take no arguments, because ResourceBundle.getBundle instantiates the
     * bundle reflectively.
     */
    public OOTBResourceBundle_de()
    {
        // No state to prepare; the superclass builds its lookup map lazily from getContents.
        super();
    }
 /**
  * Implements the abstract ListResourceBundle hook, widened to public; the superclass uses the
  * returned rows for both getString and getKeys.
  */
 @Override
 public Object[][] getContents() 
    {
       // Hands back the shared static array itself, not a copy, so every instance sees the same
       // rows.
       return contents;
    }

    /**
     * Keys must match the base bundle's keys exactly, because lookup is by exact String key. A key
     * spelled differently here is never used: the lookup falls through to the English parent, and
     * if the parent lacks it too, getString throws MissingResourceException. TARGETS_AFFECTED_ID
     * appears twice, both times as "Betroffene Ziele", so the later row wins with the same text.
     * Several description values end in a space, and that space is part of the returned string.
     * Numbers inside values follow German notation, for example "0,1%" in the chart disclaimer.
     */
    static final Object [][] contents =
    {
        {"TARGET_NAME_ID" ,"Zielname"},
        {"TARGET_TYPE_ID" ,"Zieltyp"},
        {"METRIC_ID" ,"Metrik"},
        {"SEVERITY_ID" ,"Dringlichkeit"},
        {"START_TIME_ID" ,"Startzeit"},
        {"END_TIME_ID" ,"Endzeit"},
        {"MESSAGE_ID" ,"Meldung"},
        {"POLICY_RULE_ID" ,"Policy-Regel"},
         {"OVERALL_AVAILABILITY_PER_ID" ,"Gesamtverfügbarkeit (%)"},
        {"TOTAL_UPTIME_HRS_ID" ,"Gesamte produktive Zeit (Stunden)"},
        {"TOTAL_DOWNTIME_HRS_ID" ,"Gesamte Ausfallzeit (Stunden)"},
        {"TOTAL_BLACKOUT_TIME_HRS_ID" ,"Gesamte Blackout-Zeit (Stunden)"},
        {"TOTAL_UNMONITORED_TIME_HRS_ID" ,"Gesamte nicht überwachte Zeit (Stunden)"},
        {"AVAILABILITY_STATE_ID" ,"Verfügbarkeitsstatus"},
        {"COMMENTS_ID" ,"Kommentare"},
        {"NOTIFICATIONS_ID" ,"Benachrichtigungen"},
        {"TOTAL_MEMBERS_ID" ,"Gesamte Member"},
        {"CRITICAL_ALERTS_ID" ,"Kritische Alerts"},
        {"WARNING_ALERTS_ID" ,"Warnungs-Alerts"},
        {"METRIC_ERRORS_ID" ,"Metrikfehler"},
        {"TARGET_ID" ,"Ziel"},
        {"TYPE_ID" ,"Typ"},
        {"STATUS_ID" ,"Status"},
        {"NEW_ID" ,"Neu"},
        {"CURRENT_ID" ,"Aktuell"},
        {"CLEARED_ID" ,"Gelöscht"},
        {"CATEGORY_ID" ,"Kategorie"},
        {"OBJECTS_ID" ,"Objekte"},
        {"DURATION_ID" ,"Dauer"},
        {"ANNOTATION_ID" ,"Kommentar"},
        {"NOTIF_MSG_ID" ,"Benachrichtigung"},
        {"COUNT_ID" ,"Anzahl"},
        {"MEMBER_TARGETS_AFFECTED_PER_ID" ,"Betroffene Member-Ziele (%)"},
        {"MEMBER_TARGETS_AFFECTED_ID" ,"Betroffene Member-Ziele"},
        {"ALERT_TYPE_ID" ,"Alert-Typ"},
        {"CRITICAL_ID" ,"Kritisch"},
        {"WARNING_ID" ,"Warnung"},
        {"INFORMATIONAL_ID" ,"Informationsmeldung"},
        {"ERRORS_ID" ,"Fehler"},
        {"TARGETS_AFFECTED_ID" ,"Betroffene Ziele"},
        {"OPEN_SINCE_ID" ,"Gestartet seit"},
        {"DATE_SUPPRESSED_ID" ,"Datum unterdrückt"},
        {"SUPPRESSED_BY_ID" ,"Unterdrückt von"},
        {"SUPPRESS_UNTIL_ID" ,"Unterdrücken bis"},
        {"COMPLIANCE_SCORE_ID" ,"Konformitätsbewertung"},
        {"TARGETS_AFFECTED_ID" ,"Betroffene Ziele"},
        {"REL_TAR_AFFFECT_PER_ID" ,"Relevante betroffene Ziele (%)"},
        {"AVAILABILITY_FORMULA_ID","Verfügbarkeit (%) = Produktive Zeit/(Produktive Zeit + Agent-Ausfallzeit + Ziel-Ausfallzeit)"},
        {"CHART_DISCLAIMER_ID","Zielstatus mit einer Dauer von weniger als 0,1% werden in dem obigen Kreisdiagramm nicht angezeigt."},
        {"ALRT_VIO_HIST_DESC","In diesem Bericht werden die Anzahl aller Alerts und Verletzungen (einschließlich vergangener Alerts und Verletzungen, die noch offen sind) in Diagrammen und Details in Listen für den angegebenen Zeitraum angezeigt. "},
        {"ALRT_VIO_HIST_GRP_DESC","In diesem Bericht werden die Anzahl aller Alerts und Verletzungen (einschließlich vergangener Alerts und Verletzungen, die noch offen sind) in Diagrammen und Details in Listen für den angegebenen Zeitraum für die ausgewählte Gruppe angezeigt. "},
        {"ALRT_VIO_HIST_TGT_DESC","In diesem Bericht werden die Anzahl aller Alerts und Verletzungen (einschließlich vergangener Alerts und Verletzungen, die noch offen sind) in Diagrammen und Details in Listen für den angegebenen Zeitraum für das ausgewählte Ziel angezeigt. "},
        {"COMM_ALRT_VIO_DESC","Dieser Bericht enthält die 20 wichtigsten allgemeinen Alerts (Metrik) und Verletzungen. Bei Auswahl von \"Neu\" wird die Anzahl von Alerts oder Verletzungen in dem ausgewählten Zeitraum angezeigt."},
        {"COMM_ALRT_VIO_TGT_DESC","Dieser Bericht enthält die 20 wichtigsten allgemeinen Alerts (Metrik) und Verletzungen für das ausgewählte Ziel. Bei Auswahl von \"Neu\" wird die Anzahl von Alerts oder Verletzungen in dem ausgewählten Zeitraum angezeigt."},
        {"OUTST_ALRT_VIO_DESC","In diesem Bericht werden Zusammenfassung und Details von ausstehenden Metrik-Alerts, nicht unterdrückten Verletzungen und unterdrückten Verletzungen angezeigt."},
        {"OUTST_ALRT_VIO_GRP_DESC","In diesem Bericht werden Zusammenfassung und Details von ausstehenden Metrik-Alerts, nicht unterdrückten Verletzungen und unterdrückten Verletzungen für die ausgewählte Gruppe angezeigt."},
        {"OUTST_ALRT_VIO_TGT_DESC","In diesem Bericht werden Zusammenfassung und Details von ausstehenden Metrik-Alerts, nicht unterdrückten Verletzungen und unterdrückten Verletzungen für das ausgewählte Ziel angezeigt."},
        {"AVAIL_HIST_GRP_DESC","In diesem Bericht wird die Verfügbarkeitshistorie für die ausgewählte Gruppe angezeigt."},
        {"AVAIL_HIST_REDUN_GRP_DESC","In diesem Bericht werden Verfügbarkeitszusammenfassung, Diagramm und Details für die ausgewählte Redundanzgruppe angezeigt. "},
        {"AVAIL_HIST_TGT_DESC","In diesem Bericht werden Verfügbarkeitszusammenfassung, Diagramm und Details für das ausgewählte Ziel angezeigt. "},
        {"NEXT_POLICY_EVAL_TXT_ID", "Nächste Policy-Auswertung"},
        {"MANUALLY_REMOVED_TXT_ID", "Manuell entfernt"},
        {"SUPP_POLICY_VIO_TXT_ID", "Unterdrückte Policy-Verletzungen"},
        {"NON_SUPP_POLICY_VIO_TXT_ID", "Nicht unterdrückte Policy-Verletzungen"},
        {"METRIC_ALERTS_TXT_ID", "Metrik-Alerts"},
        {"SINCE_TXT_ID","seit"},
        {"NA_TXT_ID","N/A"},

/*translation - begin*/
	{"DOWN_TIME_TXT_ID", "Ausfallzeit"},
	{"UP_TIME_TXT_ID", "Produktive Zeit"},
	{"SYS_ERR_TIME_TXT_ID", "Systemfehler-Zeit"},
	{"AGENT_DOWN_TIME_TXT_ID", "Agent-Ausfallzeit"},
	{"BLACKOUT_TIME_TXT_ID", "Blackout-Zeit"},
	{"STATUS_PEND_TIME_TXT_ID", "Ausstehend"},
	{"UNREACHABLE_TXT_ID", "Nicht zugänglich"}

/*translation - end*/
	
    };
}
