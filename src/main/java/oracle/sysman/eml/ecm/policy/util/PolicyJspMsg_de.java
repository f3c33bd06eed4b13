/*
 * Supplies German display text for the policy pages, mapping each message key used by the pages to
 * its German string through the standard Java ListResourceBundle mechanism. The single static
 * table holds one key and one text per row, and the one overridden method hands that table to the
 * ListResourceBundle base class, which reads it when a lookup first needs it and answers later key
 * lookups from it. Because of the _de suffix in the class name, ResourceBundle.getBundle can
 * choose this class for German locales, with the bundle of the same base name and no suffix
 * serving as its parent. Texts with {0} or {1} are returned here as written, with the placeholders
 * still in them.
 */
package oracle.sysman.eml.ecm.policy.util;

import java.util.ListResourceBundle;

/**
 *
 * This is translatable message bundle for Policy Jsps in German
 *
 */
public class PolicyJspMsg_de extends ListResourceBundle
  {
    /**
     * Overrides the one abstract method of ListResourceBundle, which the base class calls to get
     * the key and value pairs it serves through getString and getObject. It must return an array
     * of two-element rows whose first element is a String key. A lookup for a key that is in
     * neither this table nor a parent bundle makes the base class throw MissingResourceException.
     */
    @Override
    public Object[][] getContents()
      {
        // Returns the static table itself, not a copy, so every call hands back the same array
        // instance. Any caller that changed a row would change it for this class from then on,
        // although the base class may already have built its lookup map from the rows it read
        // earlier.
        return contents;
      }

    /**
     * Each row is a {key, German text} pair. Keys match exactly and case matters, so
     * "LBL_TARGETNAME$LBL_TARGETTYPE" is looked up as that whole string, dollar sign included. The
     * order of rows has no effect on lookups. The grouping comments below only sort the rows by
     * page area. Values with numbered braces, such as "Letzte {0} Stunden", keep those markers in
     * the returned string, and the caller has to replace them. For example, putting 24 in place of
     * {0} would give "Letzte 24 Stunden". Leading and trailing spaces inside values, as in "
     * Fehler", are part of the returned text.
     */
    static final Object[][] contents =
      {
        //Titles of pages used in Detail Page header
        {
          "PAGE_TITLE_VIOL", "Policy-Verletzungen"}
        ,
        {
          "PAGE_TITLE_ASSOC", "Policy-Verknüpfungen"}
        ,
        {
          "PAGE_TITLE_RULELIBRARY", "Policy-Regel-Library"}
        ,
        {
          "PAGE_TITLE_ERRORS", "Policy-Auswertungsfehler"}
        ,

        //Titles for custom pages
        {
          "PAGE_TITLE_CONFIRMATION", "Bestätigung"}
        ,

        {
          "POLICY_VIEWSETTINGS_TITLE", "Policy-Regeleinstellungen anzeigen: {0}"}
        ,
        {
          "POLICY_VIEWRULE_TITLE", "Standardwerte für Policy-Regel anzeigen: {0}"}
        ,
        {
          "POLICY_VIOLDETAILS_TITLE", "Details der Policy-Verletzung: {0}"}
        ,
        {
          "PAGE_TITLE_EDITSETTINGS", "Policy-Regeleinstellungen bearbeiten: {0}"}
        ,
        {
          "PAGE_TITLE_ADDPOLICIES", "Policys hinzufügen"}
        ,
        {
          "PAGE_TITLE_REMOVEPOLICIES", "Bestätigung für \"Policys entfernen\""}
        ,
        {
          "PAGE_TITLE_ADDEXEMPTION", "Verletzung unterdrücken"}
        ,
        {
          "LBL_EXEMPTUNTIL", "Verletzung unterdrücken bis"}
        ,
        {
          "PAGE_TITLE_ADDCOMMENT", "Kommentar hinzufügen"}
        ,
        {
          "PAGE_TITLE_VIEWCOMMENT", "Kommentare anzeigen"}
        ,
        {
          "PAGE_HEADER", "{0} ({1}) - "}
        ,
        {
          "PAGE_TITLE_MONITORINGSETTINGS", "Metrik- und Policy-Einstellungen: {0}"}
        ,
        {
          "PAGE_TITLE_MODEEDIT", "Bearbeiten"}
        ,
        {
          "PAGE_TITLE_MODECREATE", "Erstellen"}
        ,
        {
          "PAGE_TITLE_MONITORINGTEMPLATE", "{0} Überwachungsvorlage: {1}"}
        ,

        {
          "OH_HOMEPAGE_HEADER", "Oracle-Standardverzeichnis: {0}"}
        ,

        //Individual Page texts
        {
          "INSTR_SEARCH_VIOL", "In der folgenden Tabelle wird eine Zusammenfassung der Policy-Verletzungen angezeigt. Für detaillierte Informationen klicken Sie auf den Link mit der Anzahl von Verletzungen."}
        ,
        {
          "INSTR_SEARCH_ASSOC", "Eine Policy-Verknüpfung stellt die Paarung einer Policy-Regel mit einem bestimmten Ziel dar. Sie können Policy-Verknüpfungen für ein bestimmtes Ziel mit dem Link Metrik- und Policy-Einstellungen aus der Homepage eines Ziels hinzufügen und entfernen. Mit einer Überwachungsvorlage können Sie auch Verknüpfungen für ein oder mehrere Ziele aktualisieren."}
        ,
        {
          "TIP_SEARCH_ASSOC", "Um eine Policy-Verknüpfung für ein Ziel hinzuzufügen oder zu entfernen, klicken Sie auf den Namen des Ziels, um zu der Homepage dieses Ziels zu gehen und klicken dann auf den zugehörigen Link Metrik- und Policy-Einstellungen."}
        ,
        {
          "INSTR_SEARCH_RULELIBRARY", "In der folgenden Tabelle werden alle Policy-Regeln aufgeführt und wird angegeben, wo sie aktuell benutzt werden."}
        ,
        {
          "INSTR_SEARCH_ERRORS", "Bei den unten aufgeführten Policys ist es entweder zu einem Auswertungsfehler gekommen oder die Metrik, die erfasst wurde, um die Auswertung vorzunehmen, war nicht erfolgreich. Diese Fehler sind im Allgemeinen auf Installations- oder Konfigurationsprobleme zurückzuführen."}
        ,
        {
          "INFO_GOTOMONITITORINGSETTINGS", "Sie bearbeiten eine Policy-Regel: {0} in dem Kontext der Metrik- und Policy-Einstellungen. Nachdem die Änderungen abgeschlossen sind, klicken Sie auf Weiter, um zu der Seite Metrik- und Policy-Einstellungen zu gehen, auf der weitere Änderungen vorgenommen werden können."}
        ,

        //Further information for the user
        {
          "INSTR_POLICIESTARGET", "In dieser Tabelle können Sie Policys hinzufügen und anpassen, die mit diesem Ziel verknüpft sind."}
        ,
        {
          "INSTR_POLICIESTEMPLATE", "In dieser Tabelle können Sie Policys hinzufügen und anpassen, die mit dieser Vorlage verknüpft sind."}
        ,
        {
          "INSTR_POLICIESTARGETVIEW", "Auf dieser Seite können Sie die Einstellungen der Policys anzeigen, die mit diesem Ziel verknüpft sind."}
        ,
        {
          "INSTR_POLICIESTEMPLATEVIEW", "Auf dieser Seite können Sie die Einstellungen der Policys anzeigen, die in dieser Vorlage benutzt werden."}
        ,
        {
          "POLICY_RULELIBRARY_TIP", "Von Oracle bereitgestellte Policy-Regeln sind Eigentum von <SYSTEM>."}
        ,
        {
          "EXCLUDED_OBJECTS_TIP", "Sie können optional die Platzhalterzeichen \"%\" und \"_\" in dem Objektnamen verwenden, und das Escape-Zeichen \"\\\", um Platzhalterzeichen zu escapen."}
        ,

        //UI labels for buttons etc.

        {
          "BTN_CANCEL", "Abbrechen"}
        ,
        {
          "BTN_OK", "OK"}
        ,
        {
          "BTN_APPLY", "Anwenden"}
        ,
        {
          "BTN_SIMPLE", "Einfache Suche"}
        ,
        {
          "BTN_ADVANCED", "Erweiterte Suche"}
        ,
        {
          "BTN_ADDCOMMENT", "Kommentar hinzufügen"}
        ,
        {
          "BTN_EXEMPTVIOLATION", "Verletzung unterdrüclen"}
        ,
        {
          "BTN_REMOVEEXEMPTION", "Unterdrückung entfernen"}
        ,
        {
          "BTN_REMOVE", "Entfernen"}
        ,
        {
          "BTN_REMOVE_FROM_TEMPLATE", "Aus Vorlage entfernen"}
        ,
        {
          "BTN_CONTINUE", "Weiter"}
        ,
        {
          "BTN_REFRESH", "Aktualisieren"}
        ,
        {
          "BTN_ADDROW", "Hinzufügen"}
        ,
        {
          "BTN_ADDOBJECT", "Objekt hinzufügen"}
        ,
        {
          "BTN_NO", "Nein"}
        ,
        {
          "BTN_YES", "Ja"}
        ,
        {
          "BTN_MANAGESETTINGS", "Policy-Regeleinstellungen bearbeiten"}
        ,
        {
          "BTN_EDIT", "Bearbeiten"}
        ,
        {
          "BTN_GO", "Los"}
        ,
        {
          "UNKNOWN", "Unbekannt"}
        ,
        {
          "SQL_STATEMENT", "Sql-Anweisung"}
        ,
        {
          "SQL_ERROR", " SQL-Fehler "}
        ,

        {
          "NO_ACTION_CONFIG", "Keine Aktion konfiguriert"}
        ,
        {
          "COMMENTS", "Kommentare"}
        ,

        // Risks
        {
          "RISK_HIGH", "Hoch"}
        ,
        {
          "RISK_NORMAL", "Normal"}
        ,
        {
          "RISK_LOW", "Niedrig"}
        ,
        // Severities
        {
          "SEV_CRITICAL", "Kritisch"}
        ,
        {
          "SEV_WARNING", "Warnung"}
        ,
        {
          "SEV_INFORMATIONAL", "Zur Information"}
        ,
        {
          "SEV_CLEAR", "Freigeben"}
        ,
        {
          "SEV_UNKNOWN", "Unbekannt - Auswertung ist nicht erfolgt"}
        ,
        {
          "ERROR", " Fehler"}
        ,
        {
          "NA", "Nicht anwendbar"}
        ,
        {
          "COMMENT", "Kommentar"}
        ,
        {
          "NOTIFICATION", "Benachrichtigung"}
        ,

        //Labels for severity and category
        {
          "LBL_SEARCH_CRITERIA", "Suchen"}
        ,
        {
          "LBL_YES", "Ja"}
        ,
        {
          "LBL_NO", "Nein"}
        ,
        {
          "LBL_POLICYRULE", "Policy-Regel"}
        ,
        {
          "LBL_POLICYRULE_DISPLAY", "Policy-Regel"}
        ,
        {
          "LBL_SEVERITY", "Dringlichkeit"}
        ,
        {
          "LBL_CATEGORY", "Kategorie"}
        ,
        {
          "LBL_CATEGORY_DISPLAY", "Kategorie"}
        ,
        {
          "LBL_DESCRIPTION", "Beschreibung"}
        ,
        {
          "LBL_IMPACT", "Auswirkung der Verletzung"}
        ,
        {
          "LBL_RECOMMENDATION", "Empfehlung"}
        ,
        {
          "LBL_CORRECTIVE_ACTION", "Status der automatisierten fehlerbehebenden Maßnahme"}
        ,
        {
          "LBL_COMPLIANCESCORE", "Erreichter Prozentsatz der Konformität (%)"}
        ,
        {
          "LBL_OBJWVIOLATIONS", "Objekte mit Verletzungen"}
        ,
        {
          "LBL_OBJWEXEMPTEDVIOLATIONS", "Objekte mit unterdrückten Verletzungen"}
        ,
        {
          "LBL_OBJWOVIOLATIONS", "Objekte ohne Verletzungen"}
        ,
        {
          "LBL_OBJWITHVIOLATIONS", "Objekte mit Verletzungen"}
        ,
        {
          "LBL_OBJWITHEXEMPTEDVIOLATIONS", "Objekte mit unterdrückten Verletzungen"}
        ,
        {
          "LBL_OBJWITHOUTVIOLATIONS", "Objekte ohne Verletzungen"}
        ,
        {
          "LBL_RECENTVIOLATION", "Letzte Verletzung"}
        ,
        //Labels for table headers
        {
          "LBL_TARGET", "Ziel"}
        ,
        {
          "LBL_TARGETPROPERTY", "Zieleigenschaft"}
        ,
        {
          "LBL_TYPE", "Typ"}
        ,
        {
          "LBL_VIOLATIONCOUNT", "Anzahl von Verletzungen"}
        ,
        {
          "LBL_OBJECT", "Objekt"}
        ,
        {
          "LBL_OBJECTS", "Objekte"}
        ,
        {
          "LBL_LASTEVAL", "Letzte Auswertung"}
        ,
        {
          "LBL_NONCOMPLIANTSINCE", "Nicht konform seit"}
        ,
        {
          "LBL_DETAILS", "Details"}
        ,
        {
          "LBL_EXEMPTCOUNT", "({0} unterdrückt)"}
        ,

        //Labels for Policy Evaluation
        {
          "LBL_POLICYEVAL", "Policy-Auswertung"}
        ,
        {
          "LBL_EXEMPTCOUNT", "({0} unterdrückt)"}
        ,
        {
          "MSG_EVALDISABLED", "Aufgrund der Deaktivierung der Policy-Auswertung für {0} wurden alle vorher bestehenden Verletzungen gelöscht."}
        ,
        {
          "TIP_DISABLE", "Die Deaktivierung einer Policy führt dazu, dass alle aktuell vorhandenen Verletzungen entfernt werden."}
        ,

        //Labels for policy parameters
        {
          "LBL_NAME", "Name"}
        ,
        {
          "LBL_OPERATOR", "Vergleichsoperator"}
        ,
        {
          "LBL_DEFAULTVALUE", "Standardwert"}
        ,
        {
          "LBL_CUSTOMVALUE", "Benutzerdefinierter Wert"}
        ,
        {
          "LBL_SCHEDULE", "Collection-Ausführungsplan"}
        ,
        {
          "LBL_ENABLED", "Aktiviert"}
        ,
        {
          "LBL_DISABLED", "Deaktiviert"}
        ,
        {
          "LBL_INCLUDEDISABLED", "Deaktivierte aufnehmen"}
        ,
        {
          "LBL_IMPORTANCE", "Wichtigkeit"}
        ,
        {
          "TIP_IMPORTANCE", "Wählen Sie den Wert, je nachdem wie wichtig diese Policy für dieses Ziel ist."}
        ,
        {
          "LBL_METRIC", "Metrik"}
        ,
        //Labels for evaluation errors
        {
          "LBL_TIMESTAMP", "Zeitstempel"}
        ,
        {
          "LBL_ERRORTYPE", "Fehlertyp"}
        ,
        {
          "LBL_MESSAGE", "Meldung"}
        ,

        //Labels for target association searches
        {
          "LBL_LIST_TARGETS", "Liste mit Zielen"}
        ,
        {
          "LBL_LIST_GROUPS", "Liste mit Gruppen und Zielen, die andere Ziele enthalten"}
        ,
        {
          "LBL_LIST_POLICIES", "Liste mit Policys"}
        ,
        {
          "LBL_TARGETTYPE", "Zieltyp"}
        ,
        {
          "LBL_TARGETNAME", "Zielname"}
        ,
        {
          "LBL_BLANK", ""}
        ,
        {
          "LBL_MEMBERTARGETTYPE", "Zieltyp"}
        ,
        {
          "LBL_LIBRARY", "Library"}
        ,
        {
          "LBL_ADDPOLICIES", "Policys hinzufügen von"}
        ,
        {
          "BTN_ADDPOLICIES", "Policys hinzufügen"}
        ,
        {
          "BTN_ADDPOLICIES_TO_TEMPLATE", "Policys zu Vorlage hinzufügen"}
        ,
        {
          "LBL_FROM", "von"}
      ,

      //Labels for advanced subquery
      {
          "LBL_SHOW", "Erweiterte Suchoptionen einblenden"}
      ,
        {
          "LBL_HIDE", "Erweiterte Suchoptionen verbergen"}
        ,

      {
          "LBL_EDITSETTINGS", "Bearbeiten"}
      ,
      {
          "LBL_PREVENTOVERRIDE", "Außerkraftsetzen durch Vorlage verhindern"}
      ,
      {
          "LBL_TEMPLATEOVERRIDE", "Vorlage außer Kraft setzen"}
      ,

      {
          "LBL_UNDEFINED", "(undefiniert)"}
      ,
      {
          "LBL_TARGETNAME$LBL_TARGETTYPE", "Mitglied von"}
      ,
      {
          "LBL_IGNOREEXEMPT", "Unterdrückte Verletzungen ignorieren"}
      ,
      {
          "LBL_VIOLATIONDETAILS", "Verletzungs-Details"}
      ,
      {
          "LBL_MOSTRECENTWITHIN", "Letzte Verletzung innerhalb von"}
      ,
      {
          "LBL_NONCOMPLIANTFOR", "Nicht-konform während mindestens"}
      ,
      {
          "LBL_USEDINTEMPLATES", "In Überwachungsvorlagen verwendet"}
      ,
      {
          "LBL_USEDBYTARGETS", "Von Zielen verwendet"}
      ,
      {
          "LBL_OWNER", "Eigentümer"}
      ,
      {
          "LBL_CLEARED", "Gelöst"}
      ,
      {
          "LBL_NEW", "Neu"}
      ,
      {
          "LBL_CRITICAL", "Kritisch"}
      ,
      {
          "LBL_WARNING", "Warnung"}
      ,
      {
          "LBL_INFORMATIONAL", "Zur Information"}
      ,
      {
          "LBL_TOTAL", "Gesamt"}
      ,
      {
          "LBL_CURRENT_POLICY_VIOLATION", "Aktuell"}
      ,
      {
          "LBL_CURRENT_POLICY_VIOLATED", "Eindeutige Regeln verletzt"}
      ,
      {
          "LBL_TIME_PERIOD_IN_HRS", "Letzte {0} Stunden"}
      ,
      {
          "LBL_TIME_PERIOD_IN_DAYS", "Letzte {0} Tage"}
      ,
      {
          "LBL_TIME_PERIOD_CUSTOM", "Benutzerdefinierter Bereich"}
      ,
      {
          "LBL_EVALSTATUS", "Auswertungsstatus"}
      ,
      {
          "LBL_VIEWDATA", "Daten anzeigen"}
      ,
      {
          "LBL_RULES_VIOLATED", "Eindeutige Regeln verletzt"}
      ,
      {
          "LBL_TEMPLATE", "Vorlage"}
      ,
      {
          "LBL_USER_NAME", "Administrator"}
      ,
      {
          "LBL_LEV1_COMPSCORE", "0-20%"}
      ,
      {
          "LBL_LEV2_COMPSCORE", "21-40%"}
      ,
      {
          "LBL_LEV3_COMPSCORE", "41-60%"}
      ,
      {
          "LBL_LEV4_COMPSCORE", "61-80%"}
      ,
      {
          "LBL_LEV5_COMPSCORE", "81-100%"}
      ,
        //Strings used in short descriptions of links
      {
          "SHORTDESC_CRITICAL_VIOL", "Kritische Verletzungen: {0}"}
      ,
      {
          "SHORTDESC_WARNING_VIOL", "Verletzungen mit Warnungen: {0}"}
      ,
      {
          "SHORTDESC_INFORMATIONAL_VIOL", "Verletzungen mit Informationsmeldung: {0}"}
      ,
      {
          "SHORTDESC_LEV1_COMPSCORE", "Anzahl von Member-Zielen im Bereich 0-20%: {0}"}
      ,
      {
          "SHORTDESC_LEV2_COMPSCORE", "Anzahl von Member-Zielen im Bereich 21-40%: {0}"}
      ,
      {
          "SHORTDESC_LEV3_COMPSCORE", "Anzahl von Member-Zielen im Bereich 41-60%: {0}"}
      ,
      {
          "SHORTDESC_LEV4_COMPSCORE", "Anzahl von Member-Zielen im Bereich 61-80%: {0}"}
      ,
      {
          "SHORTDESC_LEV5_COMPSCORE", "Anzahl von Member-Zielen im Bereich 81-100%: {0}"}
      ,
      {
          "SHORTDESC_COMPSCORE", "Konformitätsbewertung (%): {0}"}
      ,
      {
          "LBL_NO_OF_TARGETS", "Ziele mit deaktivierter Policy-Regel"}
      ,
      //Header for Policy Details
      {
          "HDR_GENERAL", "Allgemein"}
      ,
      {
          "HDR_OBJWITHVIOLATIONS", "Objekte mit Verletzungen"}
      ,
      {
          "HDR_TEST", "Test"}
      ,
      {
          "HDR_VIOLATIONSETTING", "Einstellung für erreichten Prozentsatz der Konformität"}
      ,
      {
          "DESC_VIOLATIONSETTING", "Die Policy-Konformität wird als Prozentsatz berechnet, wobei Dringlichkeit der Policy, Wichtigkeit des Ziels und Prozentsatz der Objekte mit Verletzungen berücksichtigt werden. Ein niedriger erreichter Prozentsatz der Konformität in der Tabelle mit den Policy-Verletzungen weist darauf hin, dass möglicherweise ein Eingriff für das Ziel erforderlich ist. Eine Änderung der Wichtigkeit des Ziels wirkt sich auf die Konformitätsbewertung aus. "}
      ,
      {
          "HDR_PARAMETERS", "Parameter"}
      ,
      {
          "DESC_PARAMETERS", "Die folgenden Standard-Parameterwerte werden während der Policy-Auswertung benutzt. Bei Nicht-Konformität wird eine Verletzung generiert."}
      ,
      {
          "HDR_EXCEPTIONS", "Exceptions"}
      ,
      {
          "DESC_EXCEPTIONS", "Die folgenden Standard-Exceptions werden während der Policy-Auswertung ignoriert."}
      ,
      {
          "HDR_EXCLUDEDOBJECTS", "Ausgeschlossene Objekte"}
      ,
      {
          "DESC_EXCLUDEDOBJECTS", "Nachfolgend werden die Objekte aufgeführt, die aus der Policy-Auswertung ausgeschlossen sind."}
      ,
      {
          "HDR_CORRECTIVEACTION", "Fehlerbehebende Maßnahme"}
      ,
      {
          "DESC_CORRECTIVEACTION", "Bei einer Verletzung wird die fehlerbehebende Maßnahme, sofern angegeben, automatisch ausgeführt."}
      ,
      {
          "HDR_TEMPLATE_OVERRIDE", "Vorlage außer Kraft setzen"}
      ,
      {
          "LBL_PREVENTMULTIPLECA", "Verhindern Sie, dass diese fehlerbehebende Maßnahme mehrmals für dieselbe Verletzung gleichzeitig ausgeführt wird. "}
      ,
      {
          "LBL_MULTIPLECA", "Mehrere Ausführungen"}
      ,
      {
          "INSTR_TEMPLATEOVERRIDE", "Wählen Sie das Kontrollkästchen unten aus, wenn die Policy-Einstellungen für dieses Ziel nicht durch die Anwendung einer Vorlage außer Kraft gesetzt werden sollen."}
      ,
      {
          "INSTR_TEMPLATEOVERRIDEVIEW", "Mit dieser Option wird bestimmt, ob die Policy-Einstellungen für dieses Ziel außer Kraft gesetzt werden können."}
      ,
      {
          "LBL_PREVENTED", "Verhindert"}
      ,
      {
          "LBL_ALLOWED", "Zulässig"}
      ,
      {
          "HDR_VIOLATIONS", "Verletzungen"}
      ,
      { "DESC_VIOLPIECHART", "In dem folgenden Kreisdiagramm werden die Prozentsätze von Objekten mit und ohne Verletzungen angezeigt."}
      ,
      {
          "DESC_VIOL_DETAILS", "Wählen Sie eine Policy-Verletzung, und fügen Sie einen Kommentar hinzu, legen Sie sie als Unterdrückt fest, oder entfernen Sie die Unterdrückung. "}
      ,
      {
          "HDR_VIOL_TRENDOVERVIEW", "Überblick über Policy-Trend"}
      ,

      {
          "HDR_NEW_VIOL_BY_CATEGORY_HRS", "Neue Verletzungen nach Kategorie während der letzten {0} Stunden"}
      ,
      {
          "HDR_NEW_VIOL_BY_TARGET_HRS", "Neue Verletzungen nach Zieltyp während der letzten {0} Stunden"}
      ,
      {
          "HDR_NEW_VIOL_BY_CATEGORY_DAYS", "Neue Verletzungen nach Kategorie während der letzten {0} Tage "}
      ,
      {
          "HDR_NEW_VIOL_BY_TARGET_DAYS", "Neue Verletzungen nach Zieltyp während der letzten {0} Tage "}
      ,
      {
          "HDR_NEW_VIOL_BY_CATEGORY_CUSTOM", "Neue Verletzungen nach Kategorie für benutzerdefinierten Bereich"}
      ,
      {
          "HDR_NEW_VIOL_BY_TARGET_CUSTOM", "Neue Verletzungen nach Ziel für benutzerdefinierten Bereich"}
      ,
      {
          "HDR_TREND_OVERVIEW_DAYS", "Trend-Überblick für die letzten {0} Tage"}
      ,
      {
          "HDR_TREND_OVERVIEW_HRS", "Trend-Überblick für die letzten {0} Stunden"}
      ,
      {
          "HDR_TREND_OVERVIEW_CUSTOM", "Trend-Überblick für benutzerdefinierten Bereich"}
      ,
      {
          "HDR_DATA_COLLECTED_CUSTOM", "Daten erfasst von"}
      ,
      {
          "HDR_LATEST_DATA_COLLECTED", "Zuletzt erfasste Daten"}
      ,
      {
          "HDR_NO_DATA_AVAILABLE", "Aktuell sind keine Daten verfügbar"}
      ,
      {
          "HDR_START_END_DATE", "{0} bis {1}"}
      ,
      {
          "HDR_STATISTICS", "Statistiken"}
      ,
      {
          "HDR_VIOL_COUNT_BY_SEVERITY", "Anzahl von Verletzungen nach Dringlichkeit"}
      ,
      {
          "HDR_POLICY_HEADLINES", "Policy-Überschriften"}
      ,
      {
          "HDR_MEMBER_TARGETS", "Mitgliedsziele mit Policy-Regeln"}
      ,
      {
          "HDR_COMPLIANT_MEMBER_TARGETS", "Konforme Mitgliedsziele (%)"}
      ,
      {
          "HDR_TARGETS_BY_COMPSCORE", "Anzahl von Mitgliedszielen nach erreichtem Prozentsatz der Konformität"}
      ,
      {
          "HDR_CONFIRMATION", "Bestätigung"}
      ,
      {
          "HDR_POLICIES", "Policys"}
      ,
      {
          "HDR_POLICY_VIOLATIONS", "Policy-Verletzungen"}
      ,
      {
          "HDR_VIEW_COMMENT", "Kommentare anzeigen"}
      ,
      {
          "HDR_CUSTOM_PERIOD_SETUP", "Benutzerdefinierter Zeitraum"}
      ,
      {
          "DESC_AVAILABLE_DATA_START_TIME", "Die Policy-Verletzungsdaten sind verfügbar ab {0}"}
      ,
      {
          "DESC_AVAILABLE_DATA_END_TIME", "Die Policy-Verletzungsdaten sind verfügbar bis {0}"}
      ,
      {
          "DESC_AVAILABLE_DATA_START_END_TIME", "Daten verfügbar aus"}
      ,
      // Report Descriptions
      {
          "SUPPRESSED_VIOL_ENTERPRISE_REP_DESC", "In diesem Bericht werden die Details aller unterdrückten Policy-Verletzungen aller Ziele in dem gesamten Unternehmen angezeigt."}
      ,
      {
          "SUPPRESSED_VIOL_BY_TARGET_REP_DESC", "In diesem Bericht werden die Details aller unterdrückten Policy-Verletzungen des ausgewählten Ziels angezeigt."}
      ,
      {
          "SUPPRESSED_VIOL_BY_GROUP_REP_DESC", "In diesem Bericht werden die Details aller unterdrückten Policy-Verletzungen des ausgewählten Gruppenziels und seiner Member-Ziele angezeigt."}
      ,
      {
          "DISABLED_POLICIES_ENTERPRISE_REP_DESC", "In diesem Bericht werden die Details aller deaktivierten Policys angezeigt, die mit allen Zielen in dem gesamten Unternehmen verknüpft sind."}
      ,
      {
          "DISABLED_POLICIES_BY_TARGET_REP_DESC", "In diesem Bericht werden die Details aller deaktivierten Policys angezeigt, die mit dem ausgewählten Ziel verknüpft sind."}
      ,
      {
          "DISABLED_POLICIES_BY_GROUP_REP_DESC", "In diesem Bericht werden die Details aller deaktivierten Policys angezeigt, die mit dem ausgewählten Gruppenziel und seinen Member-Zielen verknüpft sind."}
      ,

      // Messages to be displayed in the UI

        {
          "NO_RESULTS_FOUND", "(Keine Ergebnisse gefunden)"}
      ,
        {
          "NO_SEARCH_CONDUCTED", "(Keine Suche durchgeführt)"}
      ,
        {
          "NO_VIOLATIONS_FOUND", "(Keine Verletzungen gefunden)"}
      ,
      {
          "NO_COMMENTS_FOUND", "(Keine Kommentare gefunden)"}
      ,

        //Table Summaries
        {
          "TBLSUM_RESULTSTABLE", "In dieser Tabelle werden Suchergebnisse angezeigt."}
      ,
      {
          "TBLSUM_PARAMETERS", "In dieser Tabelle werden Policy-Parameter angezeigt."}
      ,
        {
          "TBLSUM_EXCLUSIONS", "In dieser Tabelle werden Objekte angezeigt, die aus der Policy-Auswertung ausgeschlossen sind."}
      ,
        {
          "MLTSEL_RESULTSTABLE", "Diese Tabelle ermöglicht die Mehrfachauswahl."}
      ,
        {
          "TBLSUM_VIOLSUMMARYTABLE", "In dieser Tabelle wird die Zusammenfassung von Policy-Verletzungen angezeigt."}
      ,
        {
          "TBLSUM_VIEWCOMMENTSTABLE", "In dieser Tabelle werden Kommentare zu der Policy-Verletzung angezeigt."}
      ,

        //Strings used in dropdowns etc.
        {
          "OP_ALL", "Alle"}
      ,
        {
          "OP_CRITICAL", "Kritisch"}
      ,
        {
          "OP_WARNING", "Warnung"}
      ,
        {
          "OP_INFORMATIONAL", "Zur Information"}
      ,
        {
          "OP_CLEAR", "Freigeben"}
      ,
        {
          "OP_UNKNOWN", "Unbekannt"}
      ,
        {
          "OP_DAYS", "Tag(en)"}
      ,
        {
          "OP_HOURS", "Stunde(n)"}
      ,
        {
          "OP_MINS", "Minute(n)"}
      ,
        {
          "VIEW", "Anzeigen"}
      ,
        {
          "VIOLATIONS", "Verletzungen"}
      ,
        {
          "VIOLATIONS_INCLUDEEXEMPTED", "Verletzungen, einschließlich unterdrückten Verletzungen"}
      ,
      //Strings used in Exemption Details
        {
          "EXEMPT", "Unterdrücken"}
      ,
        {
          "EXEMPT_BY", "Unterdrückt von"}
      ,
        {
          "EXEMPT_UNTIL", "Unterdrückt bis"}
      ,
        {
          "EXEMPT_MANUAL", "Unterdrückung entfernen ist angegeben"}
      ,
        {
          "EXEMPT_NEXTEVAL", "Nächste Policy-Auswertung erfolgt"}
      ,
        {
          "EXEMPT_DATE", "Datum"}
      ,
        //Related Link section
        {
          "RELATED_LINKS", "Zugehörige Links"}
      ,
        {
          "RELATED_LINK", "Zugehöriger Link"}
      ,
      {
          "EDIT_POLICY_SETTINGS", "Policy-Regeleinstellungen bearbeiten"}
      ,
      //Error Messages
        {
          "PAGE_EXPIRED", "Diese Seite ist abgelaufen. Beenden Sie den Vorgang, und rufen Sie die Seite erneut auf."}
      ,
      {
          "ERRMSG_NO_TARGET", "Um Policys aus einem Ziel hinzuzufügen, müssen Sie einen gültigen Zielnamen angeben. Klicken Sie auf das Symbol neben dem Zielnamen für eine Liste der gültigen Ziele."}
      ,
      {
          "UNEXPECTED_ERROR", " Unerwarteter Fehler"}
      ,
      {
          "ERR_INVALID_POLICY", "Ungültige Policy"}
      ,
      {
          "ERRMSG_GETFAILED", "Daten konnten nicht abgerufen werden."}
      ,
      {
          "ERRMSG_INVALID_POLICY", "Policy-ID ist ungültig. Policy nicht gefunden."}
      ,
      {
          "ERR_NUMBER_VALIDATION", "Ungültige Zahl"}
      ,
      {
          "ERRMSG_NUMBER_VALIDATION", "Benutzerdefinierte Parameterwerte: {0} sind ungültig. Geben Sie numerische Werte ein."}
      ,
      {
          "COLLECTION_FAILURE", "Metrik-Erfassungsfehler"}
      ,
      {
          "COLLECTION_PROBLEM", "Metrik-Erfassungsproblem"}
      ,
      {
          "EVALUATION_FAILURE", "Policy-Auswertungsfehler"}
      ,
      {
          "ERR_NO_SELECTION", "Keine Elemente ausgewählt"}
      ,
      {
          "ERRMSG_NO_SELECTION_REMOVE", "Wählen Sie ein oder mehrere zu entfernende Elemente aus."}
      ,
      {
          "ERRMSG_NO_SELECTION_ADD", "Wählen Sie eine oder mehrere hinzuzufügende Policys."}
      ,
      {
          "ERRMSG_NO_SELECTION_MANAGE", "Wählen Sie eine zu überprüfende Policy."}
      ,
      {
          "ERRMSG_DATE_MANDATORY", "Spezifisches Datum muss eingegeben werden."}
      ,
      {
          "ERRMSG_DATE_INVALID", "Geben Sie ein Datum ein, das größer ist als das aktuelle Datum."}
      ,
      {
          "ERRMSG_COMMENT_MANDATORY", "Geben Sie einen nicht-leeren Kommentar ein."}
      ,
      {
          "ERRMSG_ADD_EXEMPT", "Wählen Sie mindestens eine Verletzung, die unterdrückt werden soll."}
      ,
      {
          "ERRMSG_REMOVE_EXEMPT", "Wählen Sie mindestens eine Verletzung, um die Unterdrückung zu entfernen."}
      ,
      {
          "ERRMSG_ADD_COMMENT", "Wählen Sie mindestens eine Verletzung, zu der Kommentare hinzugefügt werden sollen."}
      ,
      {
          "ERRMSG_NULL_POLICY", "Daten für ausgewählte Policy konnten nicht abgerufen werden."}
      ,
      {
          "ERRMSG_INVALID_NUMBER", "{0} ist ein numerisches Feld. Geben Sie eine gültige Zahl ein."}
      ,
      {
          "CACHE_EXPIRE_MESSAGE", "Die angeforderte Seite erwartet einige gecachte Informationen, die aktuell nicht verfügbar sind. Möglicherweise sind die Daten wegen fehlender Aktivität im Cache abgelaufen."}
      ,
      {
          "MISSINGPARAMS", "Obligatorische Parameter fehlen in dem URL."}
      ,
      {
          "TITLE_PROGRESS_ERROR", "Fehler bei der Verarbeitung"}
      ,
      {
          "ERRHDR_MISSING_DATA_EXCLUDEDOBJECTS", "{0} fehlt in Tabelle Ausgeschlossene Objekte"}
      ,
      {
          "ERRMSG_MISSING_DATA_EXCLUDEDOBJECTS", "Alle Werte müssen ausgefüllt werden, oder die ungültige Zeile muss entfernt werden. Zeilen, die keine Daten enthalten, werden automatisch entfernt."}
      ,
      {
          "ERRHDR_MISSING_DATA_PARAMETERS", "Fehlender benutzerdefinierter Wert in Tabelle Parameter"}
      ,
      {
          "ERRMSG_MISSING_DATA_PARAMETERS", "Alle Werte müssen ausgefüllt werden."}
      ,
      {
          "MSG_SEARCH_CANCELED", "Suche nach Policy-Verletzungen abgebrochen"}
      ,
      {
          "MSG_SEARCH_ASSOC_CANCELED", "Suche nach Policy-Verknüpfungen abgebrochen"}
      ,
      {
          "TITLE_UPDATE_APPLIED", "Aktualisierung angewendet"}
      ,
      {
          "PROGRESS_INPROGRESS", "Suche wird durchgeführt"}
      ,
      {
          "PROGRESS_PLEASEWAIT", "Warten Sie, während die Suche durchgeführt wird. Mit der Schaltfläche Abbrechen können Sie diesen Suchvorgang abbrechen. "}
      ,
      {
          "PROGRESS_EXECUTINGSQL", "Suche wird ausgeführt..."}
      ,
    {
          "MSG_POLICY_UPDATED", "Policy-Regel: {0} wurde in der folgenden Tabelle akutalisiert. Das eigentliche Update wird jedoch erst wirksam,. wenn Sie auf dieser Seite auf OK klicken."}

    ,
      {
          "MSG_UPDATE_APPLIED", "Policy-Regel: {0} wurde aktualisiert."}
      ,
      {
          "TITLE_POLICY_ADDED", "Policys hinzugefügt"}
      ,
      {
        "MSG_POLICY_ADDED", "Die Policys wurden zu der folgenden Tabelle hinzugefügt. Das eigentliche Update erfolgt jedoch erst, wenn Sie auf dieser Seite auf OK klicken."}
      ,
      {
          "TITLE_POLICY_REMOVED", "Policys entfernt"}
      ,
      {
          "MSG_POLICY_REMOVED", "Die Policys wurden aus der folgenden Tabelle entfernt. Das eigentliche Update erfolgt jedoch erst, wenn Sie auf dieser Seite auf OK klicken."}
      ,
      {
          "MSG_CONFIRMREMOVEPOLICY", "Möchten Sie die ausgewählten Policys wirklich entfernen?"}
      ,
      {
          "MSG_CONFIRMADDPOLICY", "Möchten Sie die ausgewählten Policys wirklich hinzufügen?"}
      ,
      {
          "TITLE_NOEDITPRIVS", "Nicht ausreichende Berechtigungen"}
      ,
      {
          "MSG_NOEDITPRIVS", "Sie haben nur Anzeigen-Berechtigungen für dieses Ziel."}
      ,
      {
          "INSTR_CONFIRMADDPOLICY", "Wenn eine schon vorhandene Policy zu {0} hinzugefügt wird, werden die Policy-Einstellungen für diese Policy außer Kraft gesetzt."}
      ,
      {
          "INSTR_ADDPOLICIES", "Sie können Policys aus der Policy Library oder aus einem anderen Ziel hinzufügen. Wenn Sie eine Policy hinzufügen, die schon vorhanden ist, werden die Policy-Einstellungen für diese Policy überschrieben. "}
      ,
      {
          "INSTR_SHOWSETTINGSTEMPLATE", "Auf dieser Seite werden die aktuellen Policy-Regeleinstellungen für diese Vorlage angegeben."}
      ,
      {
          "INSTR_EDITSETTINGSTARGET", "Auf dieser Seite werden die aktuellen Policy-Regeleinstellungen für dieses Ziel angegeben."}
      ,
      {
          "INSTR_EDITSETTINGSTEMPLATE", "Bearbeiten Sie die aktuellen Policy-Regeleinstellungen für diese Vorlage."}
      ,
      {
          "INSTR_SHOWSETTINGSTARGET", "Bearbeiten Sie die aktuellen Policy-Regeleinstellungen, die für dieses Ziel angegeben sind."}
      ,
      {
          "INSTR_SHOWRULE", "Auf dieser Seite werden die Standard-Policy-Regeleinstellungen angezeigt, die mit dieser Regel verknüpft sind."}
      ,
      //Comment and exemption messages
      {
          "INSTR_ADDCOMMENT", "Fügen Sie einen Kommentar hinzu, der mit den ausgewählten Policy-Verletzungen verknüpft werden soll."}
      ,
      {
          "INSTR_EXEMPTVIOLATION", "Eine unterdrückte Verletzung wird nicht in der Liste mit Policy-Verletzungen aufgenommen, wenn Verletzungen angezeigt werden."}
      ,
      {
          "INSTR_EXEMPTHELP", "Wählen Sie die erste Option, wenn Sie die Verletzung verbergen möchten, bis die Unterdrückung explizit entfernt wird. Wählen Sie die zweite Option, wenn Sie der Meinung sind, dass das Problem behoben wurde. Sollte das Problem jedoch bei der nächsten Auswertung weiterhin bestehen, soll die Verletzung wieder in der Benutzeroberfläche sichtbar sein. Wählen Sie die letzte Option, wenn die Verletzung an einem bestimmten Datum behoben werden soll, und Sie sie bis zu diesem Datum verbergen möchten."}
      ,
      {
          "INSTR_VIOLDETAILS", "Auf dieser Seite werden Objekte angezeigt, die diese Policy-Regel verletzen. Unterdrücken Sie die Verletzungen, die nicht in der Liste mit Policy-Verletzungen aufgenommen werden sollen."}
      ,

      {
          "LBL_SETUPMONITORINGTEMPLATES", "Überwachungsvorlagen einrichten"}
      ,
      {
          "MONITORINGSETTINGS", "Metrik- und Policy-Einstellungen"}
      ,
      {
          "MONITORINGTEMPLATE", "Überwachungsvorlage"}
      ,

      {
      "MAX_ROWS", "Max. Zeilen"}
      ,
      {
          "MSG_EXEMPT_REMOVAL_SUCCESS_TITLE", "Unterdrückung entfernt"
      }
      ,
      {
          "MSG_EXEMPT_ADDITION_SUCCESS_TITLE", "Unterdrückung angewendet"
      }
      ,
      {
          "MSG_COMMENT_ADDITION_SUCCESS_TITLE", "Kommentar hinzugefügt"
      }
      ,
      {
          "MSG_EXEMPT_REMOVAL_SUCCESS_TEXT", "Unterdrückung wurde aus den ausgewählten Verletzungen entfernt."
      }
      ,
      {
          "MSG_EXEMPT_ADDITION_SUCCESS_TEXT", "Ausgewählte Verletzungen wurden unterdrückt. Wählen Sie die Option zur Anzeige von Verletzungen, einschließlich unterdrückten Verletzungen, um die Verletzungen anzuzeigen, die unterdrückt wurden."
      }
      ,
      {
          "MSG_COMMENT_ADDITION_SUCCESS_TEXT", "Kommentar wurde hinzugefügt"
      }
      ,
      {
          "MSG_VIEW_COMMENT_ICON_TEXT", "Kommentar wurde zu den ausgewählten Verletzungen hinzugefügt. Sie können auf das Kommentare-Symbol klicken, um Benutzerkommentare und Systembenachrichtigungen anzuzeigen."
      }
      ,
      {
          "EXEMPTION_ADDED_COMMENT", "Verletzung wurde unterdrückt."
      }
      ,
       {
          "MSG_NO_NEW_VIOL_HRS", "Keine neuen Verletzungen in den letzten {0} Stunden. "
      }
      ,
      {
          "MSG_NO_NEW_VIOL_DAYS", "Keine neuen Verletzungen in den letzten {0} Tagen. "
      }
      ,
      {
          "MSG_NO_NEW_VIOL_CUSTOM", "Keine neuen Verletzungen im benutzerdefinierten Bereich."
      }
      ,
      {
          "MESSAGESELECTCHOICE", "Wählen Sie eine Option aus der Liste."
      }
      ,
      {
          "TITLE_SEARCH", "Suchstatus"
      }
      ,
      {
          "MSG_NORESULTS", "Keine Suchergebnisse gefunden, die den angegebenen Kriterien entsprechen."
      }
      ,
      {
          "MSG_NOTARGETNAME", "Um die Suchergebnisse einzugrenzen, wird empfohlen, dass Sie einen Zielnamen angeben, wenn Sie nach zielspezifischen Policys suchen."
      }
      ,
      {
          "TIP_MULTISELCOUNT", "Sie haben  {0} {1} Zeilen aus vorher angezeigten Datensatzgruppen ausgewählt."
      }
      ,
      {
          "TYPE_POLICIES", "Policys"
      }
      ,
      {
          "TYPE_VIOLATIONS", "Verletzungen"
      }
      ,
      {
          "CUSTOM_DATE_INVALID", "Die Policy-Verletzungsdaten sind nur für den angegebenen Zeitraum verfügbar."
      }
      ,
      {
          "START_DATE_INVALID", "Das Startdatum muss vor dem Enddatum liegen."
      }
      ,
      {
          "TIP_TARGETNAMEREQ", "Geben Sie den Zielnamen für die Suche an (obligatorisch)."
      }
      ,
        //Tooltips

       {
          "SHORTDESC_CRITICAL_VIOL_COUNT", " Kritische Verletzungen {0}"
      }
      ,
      {
          "SHORTDESC_WARNING_VIOL_COUNT", " Verletzungen mit Warnungen {0}"
      }
      ,
      {
          "SHORTDESC_INFO_VIOL_COUNT", " Verletzungen mit Informationsmeldung {0}"
      }
      ,
      {
          "SHORTDESC_BROKEN_CA_COUNT", "Unterbrochene fehlerbehebende Maßnahmen {0}"
      }
      ,
      {
          "SHORTDESC_CRITICAL_VIOLRULES_COUNT", " Kritische Regeln verletzt {0}"
      }
      ,
      {
          "SHORTDESC_WARNING_VIOLRULES_COUNT", " Warnungsregeln verletzt {0}"
      }
      ,
      {
          "SHORTDESC_INFO_VIOLRULES_COUNT", " Informationsregeln verletzt {0}"
      }
      ,
      {
          "SHORTDESC_HELPICON", "Zusätzliche Hilfe"
      }
      ,
      {
          "SHORTDESC_POLICYDISABLED", "Policy deaktiviert"
      }
      ,
      {
          "SHORTDESC_EDITSETTINGS", "Einstellungen bearbeiten"
      }
      ,
      {
          "SHORTDESC_VIEWDETAILS", "Details anzeigen"
      }
      ,

      {
          "OP_DATABASE", "Datenbank"
      }
      ,
      {
          "OP_HOST", "Host"
      }
      ,
      {
          "OP_HTTPSERVER", "HTTP-Server"
      }
      ,
      {
          "OP_LISTENER", "Listener"
      }
      ,
      {
          "OP_WEBCACHE", "Webcache"
      }
      ,
      {
          "OP_CONFIG", "Konfiguration"
      }
      ,
      {
          "OP_INSTALL", "Installation"
      }
      ,
      {
          "OP_OBJECTS", "Objekte"
      }
      ,
      {
          "OP_SECURITY", "Sicherheit"
      }
      ,
      {
          "OP_STORAGE", "Speicherung"
      }
      ,
      {
          "MSG_NO_ITEMS_FOUND", "(Keine Policy-Verletzungen)"
      }
      ,
      {
          "NO_EXCLUSIONS_FOUND", "(Keine Objekte ausgeschlossen)"
      }
      ,
      {
          "TAB_VIOLATIONS", "Verletzungen"
      }
      ,
      {
          "TAB_LIBRARY", "Library"
      }
      ,
      {
          "TAB_ASSOCIATIONS", "Verknüpfungen"
      }
      ,
      {
          "TAB_ERRORS", "Fehler"
      }

};
  }
