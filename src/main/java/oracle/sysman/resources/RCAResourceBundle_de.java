/*
 * German-language message texts for root cause analysis of service failures, held as key and value
 * pairs that the standard ResourceBundle lookup serves to callers. The class name ends in the
 * German language suffix, so ResourceBundle.getBundle picks this class for a German locale when
 * asked for the RCAResourceBundle base name. The texts cover analysis results, test evaluations,
 * analysis step names and labels for the configuration and detail pages. Many values hold numbered
 * placeholders in the java.text.MessageFormat syntax, and a caller must format them with matching
 * arguments before display.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so its only job is to hand over the pairs from getContents.
 * ListResourceBundle turns them into a lookup table on the first lookup and serves getString and
 * getObject from that table. A key not found here goes to the parent bundle that getBundle links
 * in, if there is one. Otherwise the lookup throws MissingResourceException. A new key added to
 * the base bundle therefore shows its base text under a German locale until a pair for it is added
 * here.
 */
public class RCAResourceBundle_de extends ListResourceBundle
                                  implements RCAResourceBundleID
{
  /**
   * Returns the same shared array on every call and builds nothing new. ListResourceBundle reads
   * it once per bundle instance when it builds its table. Each inner array must hold exactly a
   * String key followed by its value. A null key or null value makes that table build throw a
   * NullPointerException. If a key were listed twice, the later pair would replace the earlier one
   * in the table, because pairs are read in order.
   */
  public Object[][] getContents()
  {
    // The field is package-visible and the returned reference is the same one. Changes made to an
    // inner array by any holder of this reference before the first lookup would appear in the
    // bundle.
    return contents;
  }
  /**
   * The key strings must match those used by the base bundle and other language bundles, or
   * lookups fall back to the parent text. The placeholder count differs from pair to pair, so
   * arguments must follow each pattern. For example, GEN_MSG_KEY_GT uses {0} to {3}, while
   * GEN_MSG_NOKEY_GT uses {0} to {2}. Formatting TEST_EVAL_STATUS_FAIL with the arguments "CPU"
   * and "Timeout" gives "Der Test von CPU wurde ausgewertet und war nicht erfolgreich: Timeout".
   * In NON_NUMERIC_THRESHOLD, the backslash escapes put literal double quotes around {1}. Given
   * "abc", that text reads with "abc" shown in quotes. CONF_LOW formatted with 75 gives "Niedrig
   * (75%)", since the percent sign has no meaning in MessageFormat. Values such as DONE have no
   * placeholders and can be shown as they are.
   */
  static final Object[][] contents = 
  {
    {
      "SMARTS_ADAPTER_HELP", 
      "Der Befehls-Handler muss in dem Skript-Verzeichnis des Agents installiert und ausführbar sein, damti er richtig benutzt werden kann."
    }, 
    {
      "TEST_EVAL_STATUS_SUCCESS", 
      "Der Test von {0} wurde als Nicht-Fehler ausgewertet."
    }, 
    {
      "TEST_EVAL_STATUS_FAIL", 
      "Der Test von {0} wurde ausgewertet und war nicht erfolgreich: {1}"
    }, 
    {
      "ON_DEMAND_NOT_SUPPORTED", 
      "Bedarfsgesteuerte Erfassung von {0} wird nicht unterstützt."
    },
    {
      "NO_VALUE_IN_METRIC_RESULT", 
      "Für {0} war kein aktueller Wert verfügbar.."
    }, 
    {
      "TEST_DISPLAY_STRING", 
      "{0} {1} {2}"
    }, 
    {
      "SHORT_TEST_DISPLAY_STRING", 
      "{0} {1}"
    }, 
    {
      "NO_VALUE_IN_REPOSITORY", 
      "Ein aktueller Wert für {0} kann im Management Repository nicht gefunden werden."
    }, 
    {
      "INCOMPLETE_INTERACTIVE_ANALYSIS", 
      "Ergebnisse der Root-Ursachenanalyse für {0} können nicht gespeichert werden. Die Analyse war unvollständig."
    }, 
    {
      "TARGET_NOT_CURRENTLY_DOWN", 
      "Root-Ursachenanalyse kann für {0} nicht ausgeführt werden; das Ziel ist aktuell nicht heruntergefahren."
    }, 
    { 
      "TARGET_DOESNT_SUPPORT_INTERACTIVE_RCA", 
      "Bedarfsgesteuerte Root-Ursachenanalyse kann für {0} nicht ausgeführt werden; sie wurde für dieses Ziel deaktiviert."
    }, 
    {
      "CIRCULAR_DEPENDENCY_EXC", 
      "Root-Ursachenanalyse kann für {0} nicht fortgesetzt werden. Eine zyklische Abhängigkeit wurde gefunden."
    }, 
    {
      "COLLECTION_ERROR", 
      "Bei dem Versuch, Daten für {0} zu erfassen, ist ein Fehler aufgetreten: {1}"
    }, 
    {
      "RCA_DISPATCH_COMPLETE", 
      "Root-Ursachenanalyse wurde eingeleitet und wird regelmäßig während Ausfällen aktualisiert."
    }, 
    {
      "RCA_DISPATCH_INCOMPLETE", 
      "Bei der Einleitung der Root-Ursachenanalyse ist ein Fehler aufgetreten"
    }, 
    {
      "NO_RCA_RESULTS", 
      "Ergebnisse der Root-Ursachenanalyse konnten in dem Management Repository für den aktuellen Ausfall von {0} nicht gefunden werden."
    }, 
    {
      "TARGET_DOESNT_SUPPORT_RCA", 
      "Root-Ursachenanalyse kann für {0} nicht ausgeführt werden. Sie wurde für dieses Ziel deaktiviert."
    }, 
    {
      "TARGET_AT_FAULT", 
      "Bei der Root-Ursachenanalyse wurde ermittelt, dass Ziel {0} fehlerhaft ist."
    }, 
    { 
      "TARGET_NOT_AT_FAULT", 
      "Bei der Root-Ursachenanalyse wurde ermittelt, dass Ziel {0} nicht fehlerhaft ist."
    }, 
    { 
      "NO_THRESHOLD_FOR_TEST", 
      "Root-Ursachenanalyse konnte den Test von {0} nicht auswerten. Für diese Metrik ist kein kritischer Dringlichkeitsschweregrad festgelegt."
    }, 
    { 
      "NO_THRESHOLD_FOR_TEST_WO_METRIC", 
      "Root-Ursachenanalyse konnte den Test nicht auswerten. Für diese Metrik ist kein kritischer Dringlichkeitsschwellenwert festgelegt."
    }, 
    { 
      "OPERATOR_NO_SUPPORTED", 
      "Root-Ursachenanalyse konnte den Test von {0} nicht auswerten. Der Vergleichsoperator {1} wird nicht unterstützt."
    }, 
    { 
      "NON_NUMERIC_THRESHOLD",
      "Root-Ursachenanalyse konnte den Test von {0} nicht auswerten. Der Schwellenwert \"{1}\" stellt keine gültige Zahl dar."
    }, 
    { 
      "TEST_VALUES_MISSING", 
      "Root-Ursachenanalyse konnte den Test von {0} nicht auswerten. Die aktuellen Werte für die Metrik sind nicht verfügbar."
    },
    { 
      "NO_RCA_FOR_TARGET_STATUS", 
      "Root-Ursachenanalyse konnte das Ziel {0} nicht auswerten. Das Ziel ist aktuell {1}."
    }, 
    { 
      "NO_RCA_FOR_TARGET_STATUS_WO_TARGET", 
      "Root-Ursachenanalyse konnte das Ziel nicht auswerten. Das Ziel ist aktuell {0}."
    }, 
    { 
      "NO_EVENT_RECORD", 
      "Die Root-Ursachenanalyse konnte keinen Datensatz für das Ereignis finden, das die Analyse einleitet: {0}"
    }, 
    { 
      "NO_SERVICE_FOUND", 
      "Root-Ursachenanalyse konnte nicht fortgesetzt werden. Zielinformationen sind für {0} nicht verfügbar."
    },
    { 
      "RCA_GENERIC_MSG_STATUS",
      "{0} ist heruntergefahren."
    }, 
    { 
      "RCA_GENERIC_MSG_KEY", 
      "{0} für {1} ist {2}, Testschwellenwert für Komponente ({3}) erreicht." 
    }, 
    { 
      "RCA_GENERIC_MSG_NOKEY", 
      "{0} ist {1}, Testschwellenwert für Komponente ({2}) erreicht."
    }, 
    { 
      "GEN_MSG_KEY_GT", 
      "{0} für {1} ist {2}, Testschwellenwert für Komponente ({3}) überschritten."
    }, 
    { 
      "GEN_MSG_NOKEY_GT", 
      "{0} ist {1}, Testschwellenwert für Komponente ({2}) überschritten."
    }, 
    { 
      "GEN_MSG_KEY_LT", 
      "{0} für {1} ist {2}, unter Testschwellenwert für Komponente ({3})."
    }, 
    { 
      "GEN_MSG_NOKEY_LT", 
      "{0} ist {1}, unter Testschwellenwert für Komponente ({2})."
    }, 
    { 
      "GEN_MSG_KEY_EQ", 
      "{0} für {1} ist {2}, gleich Testschwellenwert für Komponente ({3})."
    }, 
    { 
      "GEN_MSG_NOKEY_EQ", 
      "{0} is {1}, gleich Testschwellenwert für Komponente ({2})."
    },
    { 
      "GEN_MSG_KEY_NE", 
      "{0} für {1} ist {2}, nicht gleich Testschwellenwert für Komponente ({3})."
    }, 
    { 
      "GEN_MSG_NOKEY_NE", 
      "{0} ist {1}, nicht gleich Testschwellenwert für Komponente ({2})."
    }, 
    { 
      "GEN_MSG_KEY_CONT", 
      "{0} für {1} ist {2}, enthält die Zeichenfolge ({3})."
    }, 
    { 
      "GEN_MSG_NOKEY_CONT", 
      "{0} ist {1}, enthält die Zeichenfolge ({2})."
    }, 
    { 
      "GEN_MSG_KEY_MAT", 
      "{0} für {1} stimmt mit der Zeichenfolge ({2}) überein."
    }, 
    { 
      "GEN_MSG_NOKEY_MAT", 
      "{0} stimmt mit der Zeichenfolge ({1}) überein."
    },
    { 
      "TEST_SUCCEEDED", 
      "Löschen"
    }, 
    { 
      "TEST_PENDING_COLLECTION", 
      "Erfassung steht aus"
    }, 
    { 
      "ON_DEMAND_NOT_SUPP_SHORT", 
      "Bedarfsgesteuert nicht unterstützt"
    }, 
    { 
      "COLLECTION_ERROR_SHORT", 
      "Erfassungsfehler"
    }, 
    { 
      "RUNTIME_ERROR", 
      "Schwerwiegender Fehler"
    }, 
    { 
      "NO_REPOS_DATA", 
      "Keine Daten verfügbar"
    }, 
    { 
      "NO_RCA_FOR_TARGET_STATUS_SHORT", 
      "Ziel ist {0}"
    }, 
    { 
      "UNEXPECTED_RCA_ERROR", 
      "Bei der Ausführung der Root-Ursachenanalyse ist ein unerwarteter Fehler aufgetreten:"
    }, 
    { 
      "UNDEFINED_STEP", 
      "Nicht angegebener RCA-Schritt"
    }, 
    { 
      "GET_CONNECTION", 
      "Verbindung zu Management Repository herstellen."
    }, 
    { 
      "INIT_CONTEXT", 
      "Service- und Dringlichkeitsinformationen suchen."
    }, 
    { 
      "LOOKUP_SEVERITY", 
      "Informationen über Dringlichkeit von Service-Fehler suchen."
    }, 
    { 
      "CLOSE_RCA", 
      "Analyse für diese Dringlichkeit als geschlossen markieren"
    }, 
    { 
      "LOOKUP_RCA_BY_SEV", 
      "Vorherige Analyseergebnisse suchen"
    }, 
    { 
      "ANALYZE", 
      "Analyse durchführen"
    },
    { 
      "LOOKUP_IN_PROGRESS", 
      "Andere Analysen suchen, die aktuell für diesen Alert ausgeführt werden."
    }, 
    { 
      "COLLECT_TEST_REP", 
      "Aktuelle Daten für diesen Test aus dem Management Repository abrufen."
    }, 
    { 
      "COLLECT_TEST_EMD", 
      "Aktuelle Daten für diesen Test aus dem Management Agent abrufen."
    }, 
    {
      "STORE_RESULTS", 
      "Ergebnisse dieser Analyse im Management Repository speichern."
    }, 
    {
      "EVALUATE_TEST", 
      "Test von {0} auswerten."
    }, 
    {
      "TEST_CURRENT_VALUE", 
      "Aktuellen Wert von {0} testen."
    }, 
    {
      "TEST_LAST_VALUE", 
      "Letzten wert von {0} ausn dem Management Repository testen"
    }, 
    { 
      "GET_THRESHOLDS", 
      "Für {0} benutzte Schwellenwerte suchen."
    }, 
    {
      "WAIT_FOR_DEPENDENT", 
      "Warten, bis aktuell ausgeführte Analyse abgeschlossen ist."
    }, 
    {
      "ANALYZE_DEPENDENTS", 
      "Analyse der Schlüsselkomponenten ausführen."
    }, 
    {
      "ANALYZE_COMPONENT_HOST", 
      "Analyse des Hosts ausführen, auf dem die Komponente gespeichert ist."
    }, 
    {
      "ANALYZE_TARGET", 
      "Analyse von {0} ausführen."
    }, 
    { 
      "COLLECT_ON_DEMAND", 
      "Daten für {0} über den Management Agent erfassen."
    }, 
    { 
      "GET_DEPENDENTS", 
      "Liste der Schlüsselkomponenten von {0} abrufen."
    }, 
    { 
      "GET_PREVIOUS_FAULTS", 
      "Liste der vorher für diese Analyse gespeicherten Fehler abrufen."
    }, 
    { 
      "GET_TESTS", 
      "Liste der Komponententests abrufen, die für {0} angegeben werden."
    }, 
    { 
      "TEST_SERVICE", 
      "Status von {0} testen."
    }, 
    { 
      "TEST_TARGET_STATUS", 
      "Status von {0} testen."
    },
    { 
      "CHECK_TOPOLOGY_DATE", 
      "Prüfen, ob Service-Topologie geändert wurde. "
    }, 
    { 
      "DONE", 
      "Vollständig"
    }, 
    { 
      "CAUSE_STATUS_LABEL", 
      "Root-Ursacheanalyse von Service-Fehler"
    }, 
    { 
      "CAUSE_COUNT", 
      "Abgeschlossen, {0} Ursachen gefunden"
    }, 
    { 
      "NOTIF_TARGET", 
      "{0} {1}"
    }, 
    { 
      "CAUSE_WITH_TARGET", 
      "{0}: {1}"
    }, 
    { 
      "CAUSE_WITH_TARGET_AND_TYPE", 
      "{0} {1}: {2}"
    }, 
    { 
      "ANALYZE_SERVICE", 
      "Service-Fehler auf mögliche Ursachen analysieren."
    }, 
    { 
      "ANALYSIS_NOT_COMPLETE", 
      "Ursachen können nicht identifiziert werden, weil die Analyse nicht abgeschlossen wurde."
    },
    { 
      "CONF_LOW", 
      "Niedrig ({0}%)"
    }, 
    { 
      "CONF_MED", 
      "Mittel ({0}%)"
    }, 
    { 
      "CONF_HIGH", 
      "Hoch ({0}%)"
    }, 
    { 
      "CONF_LOW_NOSCORE", 
      "Niedrig"
    }, 
    { 
      "CONF_MED_NOSCORE", 
      "Mittel"
    }, 
    { 
      "CONF_HIGH_NOSCORE", 
      "Hoch"
    }, 
    { 
      "SERVICE_IMPACTED_HEADER", 
      "Von Komponente betroffene Services"
    }, 
    { 
      "IMPACT_EVENTS_HEADER", 
      "Ereignisse, die sich auf Services auswirken"
    },
    { 
      "NO_IMPACT_EVENTS", 
      "Keine Ereignisse"
    }, 
    {
      "SHOW_IMPACTED_SERVICES",
      "Betroffene Services anzeigen"
    }, 
    { 
      "NO_IMPACTS", 
      "Keine betroffenen Services"
    }, 
    { 
      "IMPACT_HEADER", 
      "Service-Ausfälle für {0}"
    }, 
    {
      "ERR_LOADING_IMPACTS", 
      "Die Liste mit betroffenen Services kann nicht geladen werden: {0}"
    }, 
    {
      "RCA_STATUS", 
      "Status"
    }, 
    {
      "RCA_STATUS_OPEN", 
      "Offen"
    }, 
    { 
      "RCA_STATUS_CLOSED", 
      "Geschlossen"
    },
    {
      "ALERT_DETAILS", 
      "Alert-Details anzeigen"
    }, 
    { 
      "SERVICE_IMPACT_INSTR", 
      "Dieses Ziel wurde als mögliche Root-Ursache der folgenden Service-Ausfälle ermittelt, die im ausgewählten Zeitraum aufgetreten sind. Aktuelle Ausfälle zeigen nur die Service-Fehler, die aktuell offen sind."
    }, 
    {
      "INTERACTIVE_INSTR", 
      "Dieser Service ist aktuell sokonfiguriert, dass die Root-Ursachenanalyse nicht automatisch ausgeführt wird, wenn es zu einer Fehlfunktion des Service kommt. Sie können diese Konfiguration mit dem Link Root-Ursachenkonfiguration unten ändern. Sie können die Root-Ursachenanalyse auch jetzt ausführen. In diesem Fall können Sie die Ergebnisse der Analyse anzeigen, sie werden jedoch nicht in dem Management Repository gespeichert."
    }, 
    {
      "DO_INTERACTIVE", 
      "Analyse durchführen"
    }, 
    { 
      "RCA_CONFIG", 
      "Konfiguration der Root-Ursachenanalyse"
    }, 
    { 
      "INTER_PAGE_HEADER", 
      "Root-Ursachenanalyse"
    }, 
    {
      "INTER_HEADER", 
      "Service  {0}"
    }, 
    { 
      "MISSING_CACHED_RCA", 
      "Fehler, in dem Details der Root-Ursachenanalyse angezeigt werden. Ergebnisse der Root-Ursachenanalyse für {0} können nicht gefunden werden.."
    }, 
    {
      "NO_RCA_RESULTS_YET", 
      "Root-Ursachenanalyse wurde für diesen Service-Fehler nicht abgeschlossen. Warten Sie, und aktualisieren Sie diese Seite, um die Ergebnisse anzuzeigen. Wenn noch keine Ergebnise verfügbar sind, wenden Sie sich an den Systemadministrator."
    }, 
    {
      "NO_RCA_SERVICE_NOT_DOWN", 
      "Root-Ursachenanalyse wird jetzt für diesen Service nicht ausgeführt. Der Service ist aktuell nicht heruntergefahren."
    }, 
    {
      "COMPONENT_HOST_TEST_HDR", 
      "Komponenten-Host-Tests"
    }, 
    {
      "HOST_LABEL", 
      "Host"
    }, 
    {
      "HOST_TEST_LABEL", 
      "Tests"
    }, 
    {
      "COMPONENT_HOST_HELP", 
      "Wenn diese Schlüsselkomponente als Ursache des Service-Fehlers ermittelt wurde, wird der Host der Komponente analysiert, um zu bestimmen, ob er die Ursache des Komponentenfehlers und somit des Service-Fehlers ist. Wie bei der Schlüsselkomponete können Sie zusätzliche Bedingungen definieren, um zu bestimmen, ob der Host die Hauptursache des Fehlers ist. "
    }, 
    { 
      "COMPONENT_HOST_HELP_HDR", 
      "Wenn diese Schlüsselkomponente als Ursache des Service-Fehlers ermittelt wurde, werden die folgenden Bedingungen für den host der Komponente getestet. Wenn keine dieser Bedingungen wahr ist, wird der Host als Ursache des Komponenten- und Service-Fehlers betrachtet. "}, 
    {
       "RCA_CAUSES_HEADER", 
       "Ursache des Fehlers"
    }, 
    {    
      "RCA_AFECTS_HEADER", 
      "Von dem Fehler betroffene Services"
    }, 
    {
      "RCA_CAUSES_NOT_FOUND", 
      "(Keine Root-Ursachen gefunden)"
    },
    {
      "RCA_AFECTS_NOT_FOUND",
      "(Keine betroffenen Services gefunden)"
    },
    {
      "RCA_ANALYSIS_NOT_FOUND",
      "(Kein Analyse-Trace gefunden)"
    }, 
    {
      "RCA_FAULT_TESTS_NOT_FOUND",
      "(Keine Komponententests gefunden)"
    }, 
    { 
      "RCA_METRICS_NOT_FOUND",
      "(Keine Metriken gefunden)"
    },
    {
      "RCA_ANALYSIS_STEPS",
      "Analyseschritte"
    }, 
    { 
      "RCA_SERVICES_AFFECTED_BY_METRIC", 
      "Betroffene Services"
    }, 
    { 
      "DAY", 
      "24 Std."
    }, 
    { 
      "WEEK", 
      "7 Tage"
    }, 
    {
      "MONTH", 
      "31 Tage"
    }, 
    { 
      "TIME_STAMP", 
      "Zeitstempel"
    },
    {
      "TIME_STAMP_TZ",
      "Zeitstempel ({0})"
    }, 
    {
      "TARGET_NAME", 
      "Zielname"
    }, 
    {
      "TARGET_TYPE", 
      "Zieltyp"
    }, 
    { 
      "MESSAGE",
      "Meldung"
    }, 
    { 
      "DETAILS",  
      "Details"
    }, 
    { 
      "STEP", 
      "Schritt"
    }, 
    { 
      "METRIC", 
      "Metrik"
    }, 
    {
      "METRIC_TYPE", 
      "Metrik-Typ"
    }, 
    { 
      "NOTES", 
      "Hinweise"
    }, 
    { 
      "OBJECT", 
      "Objekt"
    }, 
    { 
      "COMPARISON_OPERATOR", 
      "Vergleichsoperator"
    }, 
    { 
      "THRESHOLD", 
      "Schwellenwert"
    }, 
    { 
      "DESCRIPTION", 
      "Beschreibung"
    }, 
    { 
      "THRESHOLD_TIP", 
      "(Kritischer Dringlichkeitsschwellenwert ist {0})"
    }, 
    { 
      "THRESHOLD_SEV_MESSAGE", 
      "Kritischen Dringlichkeitsschwellenwert benutzen"
    }, 
    {
      "THRESHOLD_ALT_MESSAGE", 
      "Alternativen Schwellenwert benutzen"
    }, 
    {
      "KEY", 
      "Objekt"
    },
    { 
      "RCA_DOWN_STATUS", 
      "Root-Ursacheanalyse des Service-Fehlers"
    }, 
    { 
      "RCA_SERV_IMPACTED_BY_DOWN_STATUS", 
      "Betroffene Services"
    }, 
    { 
      "RCA_CAUSES_MESSAGE", 
      "Grid Control hat den Status der Komponenten ausgewertet, von denen dieser Service abhängig ist. Die folgenden Elemente sind mögliche Ursachen dieses Service-Fehlers. Klicken Sie auf Details der Root-Ursachenanalyse, um die vollständigen Ergebnisse dieser Analyse anzuzeigen."
    },
    { 
      "RCA_AFFECTS_MESSAGE", 
      "Grid Control hat den Status der Services ausgewertet, die von dieser Komponente abhängig sind. Die folgenden Service-Fehler können von diesem Ziel verursacht werden." 
    }, 
    { 
      "RCA_DEFINE_TESTS_MESSAGE", 
      "Während der Root-Ursachenanalyse wird die Verfügbarkeit dieses Schlüsselkomponente zusätzlich zu Bedingungen getestet, die als Komponententests angegeben werden. Wenn die Komponente nicht verfügbar ist oder wenn eine dieser Bedingungen nicht wahr ist, wird diese Komponente als Ursache des Service-Fehlers betrachtet."
    }, 
    {
      "RCA_SELECT_TEST_METRIC_MESSAGE", 
      "Wählen Sie die Metrik zur Auswertung dieser Schlüsselkomponente bei einem Service-Fehler."
    }, 
    {
      "RCA_METRIC_NOT_FOUND_MSG", 
      "(Kein kritischer Dringlichkeitsschwellenwert verfügbar. Der Test wird nicht ausgewertet.)" 
    }, 
    {
      "KEYS_NOT_FOUND_MSG", 
      "Die folgenden Objekte sind aktuell nicht im Grid Control Management Repository für diese Metrik verfügbar. Möchten Sie diesen Komponententest erstellen?: {0}"
    }, 
    { 
      "DELETE_METRIC_TEST_CONFIRM_MSG", 
      "Möchten Sie den Komponententest von {0} {1} wirklich löschen?"
    }, 
    { 
      "PAGE_TIMEOUT_MSG", 
      "Ihre Session ist abgelaufen. Starten Sie erneut aus der Seite Komponententest." 
    }, 
    { 
      "RCA_DUPLICATE_METRIC_MSG", 
      "Für die angegebene Metrik und das angegebene Objekt ist schon ein Komponententest vorhanden." 
    }, 
    { 
      "RCA_FAILED_CREATION_METRIC_MSG",
      "Der Komponententest konnte nicht erstellt werden." 
    }, 
    { 
      "RCA_FAILED_UPDATE_METRIC_MSG",
      "Der Komponententest konnte nicht erfolgreich aktualisiert werden."
    },
    { 
      "RCA_ERROR_KEYS_CHECK_MSG", 
      "Bei der Prüfung auf Objektverfügbarkeit für diese Metrik ist ein unbekannter Fehler aufgetreten. " 
    }, 
    { 
      "RCA_REQD_THRSHLD_VAL_MSG", 
      "Für einen alterantiven Schwellenwert muss ein Wert angegeben werden." 
    }, 
    { 
      "RCA_KEY_VAL_MSG", 
      "Geben Sie einen Wert für {0} an."
    }, 
    { 
      "RCA_KEY_VAL_HDR_MSG", 
      "Objektwerte dürfen nicht leer sein." 
    }, 
    { 
      "RCA_KET_NOT_EXISTS_MSG", 
      "Das für diesen Test eingegebene Objekt entspricht keinem Objekt dieses Typs, das aktuell im Management Repository gefunden wird. Soll der Test dennoch hinzugefügt werden?" 
    }, 
    { 
      "RCA_SEV_THRESH_NOT_EXITS",
      "Warnung. Für diese Metrik ist kein kritischer Dringlichkeitschwellenwert definiert. Sie können fortfahren und diesen Test hinzufügen, der Test wird jedoch erst bei einem Service-Fehler ausgewertet, nachdem ein kritischer Dringlichkeitschwellenwert definiert wurde. Fortfahren und Komponententest erstellen?" 
    }, 
    { 
      "RCA_ERROR_SEV_THRESH_CHECK_MSG",
      "Bei der Prüfung auf den Dringlichkeitschwellenwert ist ein unbekannter Fehler aufgetreten."
    }, 
    { 
      "RCA_ERROR_NUMERIC_THRESH_MSG", 
      "Der eingegebene Schwellenwert ist ungültig. Der Schwellenwerttyp ist numerisch und akzeptiert keine Zeichenwerte." 
    }, 
    { 
      "RCA_UNKNOWN_ERROR_MSG", 
      "Beim Abrufen von Daten ist ein unbekannter Fehler aufgetreten. Prüfen Sie die nachfolgende Meldung:" 
    }, 
    {
      "NO_PERMISSIONS_SERVICE_MSG", 
      "Sie haben nicht die erforderlichen Berechtigungen, um diesen Service zu ändern."
    }, 
    { 
      "NO_PERMISSIONS_TARGET_MSG", 
      "Sie haben nicht die erforderlichen Berechtigungen, um dieses Ziel zu ändern."
    }, 
    { 
      "NO_PERMISSIONS_SERV_TARGET_MSG", 
      "Sie haben nicht die erforderlichen Berechtigungen, um das Ziel oder den Service zu ändern."
    }, 
    { 
      "RCA_SET_THRESHOLD_MESSAGE", 
      "Die angegebene Metrik wird auf diese Komponente während der Root-Ursachenanalyse bei einem Service-Fehler getestet, Geben Sie (gegebenenfalls) das Objekt und den Schwellenwert an, der für den Test benutzt werden soll. Der angegebene Schwellenwert muss, wenn er überschritten wird, eine Fehlerbedingung für dieses Ziel als Schlüsselkomponente des angegebenen Service festlegen." 
    }, 
    { "DEFINE_FAULT_TESTS_HEADER", "Komponententests"
    }, 
    { 
      "DEFINE_HOST_TESTS_HEADER", "Komponenten-Host-Tests"
    }, 
    { 
      "RCA_SELECT_METRIC_HEADER", 
      "Komponententest hinzufügen: Metrik auswählen"
    }, 
    { 
      "RCA_METRIC_HEADER", 
      "Metrik"
    }, 
    { 
      "RCA_SET_THRESHOLD_KEY_HEADER", 
      "Komponententest hinzufügen: Objekt und Schwellenwert festlegen" 
    }, 
    { 
      "RCA_SET_THRESH_NO_KEY_HEADER", 
      "Komponententest hinzufügen: Schwellenwert festlegen" 
    }, 
    { 
      "RCA_SET_THRESH_KEY_HEADER",
      "Komponententest hinzufügen: {0} und Schwellenwert festlegen" 
    }, 
    {
      "RCA_SET_THRESHOLD_HEADER",
      "Komponententest hinzufügen: Schwellenwert festlegen"
    }, 
    { 
      "RCA_EDIT_FAULT_TEST_HEADER", 
      "Komponententest bearbeiten"
    },
    { 
      "SEARCH_KEYS_HEADER",
      "Nach Objekt suchen"
    }, 
    { 
      "RCA_DETAIL_HEADER", 
      "Details der Root-Ursachenanalyse"
    }, 
    { 
      "RCA_HISTORY_HEADER", 
      "Vorherige Updates der Root-Ursachenanalyse"
    }, 
    { 
      "RCA_DOWN_STATUS_MSG", 
      "Abgeschlossen, {0} Ursachen identifiziert" 
    },
    { 
      "RCA_DOWN_STATUS_NO_CAUSES_MSG", 
      "Abgeschlossen, keine Ursachen identifiziert"
    }, 
    { 
      "RCA_PENDING", 
      "Ausstehend"
    }, 
    { 
      "ROOT_CAUSE_ANAL_DETAILS",
      "Details der Root-Ursachenanalyse"
    }, 
    {
      "ERROR_PAGE_HEADER", 
      "Fehlerseite" 
    }, 
    { 
      "ALERT_SUMMARY", 
      "Alert-Zusammenfassung"
    }, 
    { 
      "ANALYSIS_SUMMARY", 
      "Analysezusammenfassung"
    }, 
    { 
      "UPDATE_NUMBER", 
      "Update-Nummer"
    }, 
    { 
      "CONFIDENCE", 
      "Konfidenz"
    },
    { 
      "EXCEPTIONS", 
      "Exceptions"
    }, 
    { 
      "CAUSES_FOUND", 
      "Ursachen gefunden"
    }, 
    { 
      "ANALYSIS_TIME",
      "Zeit von Analyse-Update"
    }, 
    { 
      "TOTAL_UPDATE", 
      "Gesamte Updates"
    }, 
    { 
      "MOST_RECENT_UPDATE",   
      "Letztes Update"
    }, 
    {
      "ANALYSIS_UPDATE_HISTORY", 
      "Analyse-Update-Historie" 
    }, 
    { 
      "ANALYSIS_CONFIDENCE", 
      "Analyse-Konfidenz" 
    }, 
    { 
      "ANALYSIS_CONFIDENCE_LNK_TXT", 
      "Mehr über Root-Ursachenanalyse" 
    }, 
    { 
      "ANALYSIS_CONFIDENCE_MESSAGE", 
      "Die Root-Ursachenanalyse für einen Service-Fehler ist kontinuierlich aktualisiert, wenn neue Informationen zu dem Service-Ausfall verfügbar werden. Die mit jedem Analyse-Update verknüpfte Konfidenz gibt die Genauigkeit und Verfügbarkeit der Informationen an, die zur Ausführung der Analyse erforderlich sind."
    }, 
    { 
      "ANALYSIS_STATUS", 
      "Analysestatus"
    }, 
    { 
      "ANALYSIS_STATUS_MSG", 
      "Abgeschlossen, keine Updates stehen aus"
    }, 
    { 
      "NO_CAUSES", 
      "Ursachen gefunden"
    }, 
    { 
      "NO_EXCEPTIONS", 
      "Exceptions" 
    }, 
    { 
      "NO_ALERT_ANALYSIS_MSG", 
      "Keine Alert-Informationen gefunden" 
    }, 
    { 
      "NO_RCA_ANALYSIS_MSG", 
      "Keine Analyseinformationen gefunden"
    },
    { 
      "ANALYSIS_MESSAGE", 
      "{0}: {1}"
    }, 
    {
      "STATUS", 
      "Status" 
    }, 
    { 
      "NO_ANALYSIS_DETAIL_FOUND",
      "Keine Analyse-Details gefunden."
    }, 
    { 
      "NO_RCA_HISTORY_MSG", 
      "Keine Root-Ursachenanalyse gefunden."
    }, 
    { 
      "NO_VIEW_PERMISSIONS_MSG", 
      "Anzeigen-Berechtigung ist erforderlich, um die Informationen dieses Service anzuzeigen."
    }, 
    { 
      "POSSIBLE_ROOT_CAUSES", 
      "Mögliche Ursachen des Service-Fehlers"
    }, 
    { 
      "POSSIBLE_CAUSES_MESSAGE", 
      "Grid Control hat die Root-Ursachenanalyse für diesen Service-Fehler ausgeführt und hat die folgenden möglichen Ursachen ermittelt. Klicken Sie auf Details der Root-Ursachenanalyse, um Details für diese Analyse anzuzeigen."
    }, 
    {
      "ANALYSIS_COMPLETED", 
      "Analyse abgeschlossen" 
    }, 
    { 
      "SERVICES_IMPACTED", 
      "Betroffene Services"
    }, 
    { 
      "REMOVED_FAULT_TEST_CONF_MSG", 
      "Der Komponententest von {0} {1} wurde erfolgreich entfernt."
    }, 
    { 
      "FAULT_TEST_CONF_MSG", 
      "Der Komponententest von {0} {1} wurde erstellt."
    },
    { 
      "FAUT_TEST_CONF_MSG_UPD", 
      "Der Komponententest von {0} {1} wurde aktualisiert."
    }, 
    { 
      "NO_KEY_AVAILABLE", 
      "Aktuelle sind in dem Repository für diese Komponente keine {0} Objekte aufgezeichnet."
    }, 
    {  
      "PREVIOUS_UPDATES", 
      "Vorherige Updates"
    }, 
    { 
      "PREVIOUS_UPDATE_HEADER", 
      "Vorheriges Update" 
    }, 
    { 
      "RCA_STATUS_COMPLETED", 
      "Abgeschlossen, Original-Alert wurde gelöscht."
    }, 
    { 
      "RCA_STATUS_PENDING", 
      "Offen, Updates werden fortgesetzt, bis Alert gelöscht ist." 
    }, 
    { 
      "RCA_STATUS_ERROR", 
      "Offen mit Fehler, Updates werden fortgesetzt, bis Alert gelöscht ist." 
    }, 
    { 
      "RCA_STATUS_UNKNOWN", 
      "Unbekannt" 
    }, 
    {
      "METRIC_TYPE_NOT_SUPPORTED", 
      "Root-Ursachenanalyse kann den Test von {0} nicht auswerten. Der Metriktyp ({1}) wird nicht unterstützt." 
    }, 
    {
      "LAST_ANALYSIS", 
      "Letzte Analyse" 
    }, 
    { 
      "SEVERITY", 
      "Dringlichkeit" 
    }, 
    { 
      "STEP_KEY", 
      "Symbolschlüssel für Analyseschritt" 
    }, 
    { 
      "STEP_KEY_FAULT", 
      "Bei der Root-Ursachenanalyse wurde bestimmt, dass der Test oder die Komponente, die in diesem Schritt angegeben wurde, nicht erfolgreich war und eine mögliche Root-Ursache ist." 
    }, 
    { 
      "STEP_KEY_ERROR", 
      "Bei der Root.Ursachenanalyse konnte der Test oder die Komponente nicht ausgewertet werden. Dies ist im Allgemeinen auf einen Erfassungsfehler oder einen unbekannten Komponentenstatus zurückzuführen." 
    }, 
    { 
      "STEP_KEY_CLEAR", 
      "Bei der Root-Ursachenanalyse wurde der Test und die Komponente ausgewertet und bestimmt. dass das Element keine mögliche Root-Ursache ist." 
    }, 
    { 
      "START_TIME", 
      "Startzeit" 
    }, 
    { 
      "END_TIME",  "Endzeit" 
    }, 
    { 
      "DURATION", 
      "Dauer (Minuten)" 
    },
    { 
      "CURRENTLY_OPEN", "Aktuell offen" 
     }
  };
}
