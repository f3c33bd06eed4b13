/*
 * Supplies German display text for a metric-baseline management interface: pages for static and
 * moving baselines, adaptive alert thresholds and metric registration, plus the confirmations,
 * progress notes and errors that go with them. The text sits in one static table of key and
 * translated string rows. getContents hands that table to ListResourceBundle, which builds its key
 * lookup from it on first use. When this bundle is obtained through ResourceBundle.getBundle for a
 * German locale, keys it lacks are looked up in its parent bundle, if one exists. Entries
 * containing {0} or {1} are patterns that the caller fills with arguments before display.
 */
package oracle.sysman.eml.rsc.bsln;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle matches the _de suffix to the German language, so for locales such as
 * de_DE it picks this class ahead of the base-named bundle and makes that base bundle, when
 * present, its parent. getBundle needs a public no-argument constructor to create the bundle, and
 * the implicit default constructor of this public class provides it. getString throws
 * MissingResourceException only when a key is absent both from this table and from every parent.
 */
public class EmBaselineMsg_de extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this lazily, once, the first time a key is looked up or the keys are
   * enumerated, and copies the rows into a hash map in array order; later lookups read that map
   * rather than calling this method again. Element 0 of each row is cast to String and element 1
   * is taken as the value. A row whose key is not a String therefore fails with
   * ClassCastException, and a null key or value fails with NullPointerException, both at that
   * first load. When the same key occurs in more than one row, the later row's value replaces the
   * earlier one in the map.
   */
  @Override
  public Object[][] getContents()
  {
    // The shared static array is returned as is, not copied, so the bundle and any other code
    // holding s_contents see the same rows. The lookup map is built from it only once, so changing
    // an element afterwards has no effect on a bundle instance that has already loaded.
    return s_contents;
  }

  /**
   * Each inner array is one pair of a case-sensitive key and its text, and the key must match
   * exactly the one callers request. Prefixes group the entries by role: TITLE_ and HEADER_ for
   * headings, TIP_, DEF_ and DESC_ for explanations, ACTION_ for commands, CHOICE_ for options,
   * MESSAGE_ for validation, result and information text, CONFIRM_ and STATUS_ for prompts and
   * progress, and ATTRNAME_ for attribute labels. Placeholders follow MessageFormat syntax, so
   * formatting CHOICE_NDAYS with 7 gives "7 Tage". Under MessageFormat a single quote starts
   * quoted literal text, so any value formatted that way needs a doubled apostrophe to show one.
   */
  public static final Object s_contents[][] = {
    {
      "TITLE_MANAGEBASELINING", "Metrik-Baselines"
    }

    , {
      "TITLE_ALLBASELINES", "Statische Metrik-Baselines verwalten"
    }

    , {
      "TITLE_REGISTERDATASOURCES", "Baseline-Metriken registrieren"
    }

    , {
      "TITLE_NORMALIZATION", "Normalisierte Baseline-Metriken"
    }

    , {
      "TITLE_NORMALIZEDBASELINE", "Normalisierte Baseline-Metriken: {0}"
    }

    , {
      "TITLE_CONFIGNORMALIZATION", "Normalisierungsmetriken konfigurieren: {0}"
    }

    , {
      "TITLE_CONFIGCUSTOMNNORMALIZATION", "Normalisierungintervall konfigurieren: {0}"
    }

    , {
      "TITLE_CREATEBASELINE", "Statische Metrik-Baseline erstellen"
    }

    , {
      "TITLE_VIEWPARAMETERS", "Adaptive Schwellenwerte verwalten"
    }

    , {
      "TITLE_BASELINETHRESHOLDS", "Adaptive Schwellenwerte verwalten: {0}"
    }

    , {
      "TITLE_SUPPLYPARAMETERS", "Adaptive Schwellenwerte konfigurieren: {0}"
    }

    , {
      "TITLE_METRICSTATISTICS", "Anzeige von Baseline-Statistiken"
    }

    , {
      "TITLE_CREATINGBASELINE", "Statische Baseline erstellen"
    }

    , {
      "TITLE_ACTIVATINGBASELINE", "Baseline aktivieren"
    }

    , {
      "HEADER_BASELINE", "Baseline: {0}"
    }

    , {
      "HEADER_CHANGEACTIVE", "Aktive Baseline auswählen"
    }

    , {
      "HEADER_METRICSELECTION", "Metrikauswahl mit Baseline"
    }

    , {
      "HEADER_REGISTERED", "Registrierte Baseline-Metriken"
    }

    , {
      "HEADER_UNREGISTERED", "Nicht registrierte Baseline-Metriken"
    }

    , {
      "HEADER_TIMESELECTION", "Zeitauswahl"
    }

    , {
      "HEADER_NORMALIZEDBASELINE_CHANGEDISPLAY", "Anzeige von normalisiertem Metrikwert ändern"
    }

    , {
      "HEADER_CREATEBASELINE_GENERAL", "Allgemein"
    }

    , {
      "HEADER_CREATEBASELINE_TIMEPERIOD", "Zeitraum"
    }

    , {
      "HEADER_CREATEBASELINE_TIMEPARTITIONING", "Zeitliche Gruppierung"
    }

    , {
      "HEADER_CREATEBASELINE_SUMMARY", "Statistik-Vorschau"
    }

    , {
      "HEADER_VIEWEDIT_THRESHOLDS", "Baseline Alert-Parameter bearbeiten"
    }

    , {
      "TIP_EMPTY_DATE", "Leer lassen, um aktuelle Zeit zu verwenden"
    }

    , {
      "TIP_DAYTIME_DEF", "Stunden des Tages gehen von 7.00 bis 19.00."
    }

    , {
      "TIP_WEEKEND_DEF", "Wochenende ist Samstag und Sonntag"
    }

    , {
      "TIP_MOVING", "Gleitende Baselines (empfohlen) berücksichtigen sich weiter entwickelnde Systeme."
    }

    , {
      "DESC_BASELINEDEFINITION", "Eine statische Baseline ist ein benannter, fester Zeitraum, der mit einem Ziel verknüpft ist und als Referenz zur Auswertung der Ziel-Performance benutzt wird. Statistiken werden über den Baseline-Zeitraum für bestimmte Zielmetriken berechnet. Erstellen Sie mehrere statische Baselines, wenn das System stark unterschiedliche Verwendungsmuster für verschiedene Phasen des Geschäftszyklus hat."
    }

    , {
      "DEF_BASELINETIMEPERIOD", "Ein statischer Baseline-Zeitraum ist ein fester Zeitraum in der Vergangenheit, der mindestens 7 Tage umfasst. "
    }

    , {
      "DESC_BASELINETIMEPERIOD", "Statische Baselines können wichtige Zeiträume für zukünftige Vergleiche erfassen und beibehalten. Ein Zeitraum, in dem Spitzenbelastungen verarbeitet werden, eignet sich z.B. für eine Baseline."
    }

    , {
      "DEF_BASELINEPARTITION", "Dividieren Sie den Zeitraum entsprechend den erwarteten täglichen oder wöchentlichen Verwendungszyklen."
    }

    , {
      "DESC_BASELINEPARTITION", "Mit der zeitlichen Gruppierung können Baselines für zyklische tägliche oder wöchentliche Verwendungsmuster angepasst werden. Wählen Sie die zeitliche Gruppierung, um Daten um erwartete Verwendungsschwankungen herum zu aggregieren, z.B. nach Wochentagen und Wochenenden. Größere Gruppen aggregieren mehr Daten und ergeben stärkere statistische Schätzungen. Kleinere Gruppen ermöglichen eine feiner granulierte Trennung von Metrikdaten in statistisch ähnliche Gruppen."
    }

    , {
      "DESC_BASELINEUSAGE", "Berechnen Sie Statistiken mit in Frage kommenden Optionen für Zeitraum und Gruppierung, um zu bestimmen, ob ausreichend Daten zur Konfiguration von grundlegenden statistichen Alert-Schwellenwerten vorhanden sind. Die Verteilung von Metrikwerten über ausgewählte Zeitgruppen hinweg kann angezeigt werden, indem auf das Symbol Details geklickt wird. Dies eignet sich besonders für das Ermitteln von zyklischen Verwendungsmustern, die bei der zeitlichen Gruppierung berücksichtigt werden müssen. Wenn keine ausreichenden Daten vorhanden sind, erweitern Sie den Zeitraum oder vergrößeren die Zeitgruppen, um Statistiken über größere Daten-Samples hinweg zu erfassen. "
    }

    , {
      "DESC_BULKSETTHRESHOLDS", "Wählen Sie den Schwellenwerttyp, und legen Sie Schwellenwertparameter für die ausgewählten Metriken fest."
    }

    , {
      "DESC_METRICVALUEDISTRIBUTION", "Gemessene Perzentile (0,50, 0,95 und 0,99) werden in dunkleren Schattierungen angezeigt. Geschätzte Perzentile (0,999 und 0,9999) werden in Grauschattierungen angezeigt."
    }

    , {
      "DESC_METRICSELECTION", "Wählen Sie drei Metriken aus jeder Kategorie, die in der Seite mit normalisierten Baseline-Metriken angezeigt werden sollen."
    }

    , {
      "ACTION_ENABLECOLLECTION", "Metrik-Baselines aktivieren"
    }

    , {
      "ACTION_DISABLECOLLECTION", "Metrik-Baselines deaktivieren"
    }

    , {
      "ACTION_CHANGEAWRRETENTION", "(AWR-Erhaltung ändern)"
    }

    , {
      "ACTION_REGISTERDATASOURCES", "Metriken registrieren"
    }

    , {
      "ACTION_MANAGESTATIC", "Statische Baselines verwalten"
    }

    , {
      "ACTION_RESET", "Wiederherstellen"
    }

    , {
      "ACTION_REGISTER", "Registrieren"
    }

    , {
      "ACTION_DEREGISTER", "Registrierung aufheben"
    }

    , {
      "ACTION_ASSESS", "Alle testen"
    }

    , {
      "ACTION_CREATE", "Erstellen"
    }

    , {
      "ACTION_ACTIVATE", "Aktivieren"
    }

    , {
      "ACTION_DEACTIVATE", "Deaktivieren"
    }

    , {
      "ACTION_DROP", "Löschen"
    }

    , {
      "ACTION_EDITPARAMSASGROUP", "Bearbeiten"
    }

    , {
      "ACTION_EDITTHRESHOLDS", "Adaptive Schwellenwerte festlegen"
    }

    , {
      "ACTION_SETTHRESHOLDS", "Schwellenwerte festlegen"
    }

    , {
      "ACTION_CLEARTHRESHOLDS", "Löschen"
    }

    , {
      "ACTION_COMPUTESTATISTICS", "Statistiken berechnen"
    }

    , {
      "ACTION_REVIEWSTATISTICS", "Statistiken überprüfen"
    }

    , {
      "ACTION_LONG_LEAVETHRESHOLDS", "Vorherigen Schwellenwert beibehalten"
    }

    , {
      "ACTION_LONG_CLEARTHRESHOLDS", "Alerts unterdrücken"
    }

    , {
      "ACTION_CONFIGURE", "Konfigurieren"
    }

    , {
      "CHOICE_SETTHRESHOLDS", "Schwellenwert basierend auf: {0}"
    }

    , {
      "CHOICE_HIGHDAMP", "Hoch"
    }

    , {
      "CHOICE_MEDIUMDAMP", "Mittel"
    }

    , {
      "CHOICE_LOWDAMP", "Niedrig"
    }

    , {
      "CHOICE_NDAYS", "{0,number,integer} Tage"
    }

    , {
      "CHOICE_MANUAL_REFRESH", "Echtzeit: Manuelles Refresh"
    }

    , {
      "CHOICE_ONE_MINUTE_REFRESH", "Echtzeit: Refresh in Abständen von 1 Minute"
    }

    , {
      "CHOICE_FIVE_MINUTE_REFRESH", "Echtzeit: Refresh in Abständen von 5 Minuten"
    }

    , {
      "CHOICE_CUSTOM", "Historisch"
    }

    , {
      "CHOICE_NOTCONFIGURED", "Keine aktive Baseline"
    }

    , {
      "SUMMARY_REGISTEREDMETRICS", "Registrierte Metriken"
    }

    , {
      "SUMMARY_UNREGISTEREDMETRICS", "Nicht registrierte Metriken"
    }

    , {
      "LINK_NORMALIZEDMETRICS", "Nomalisierte Metrikwerte"
    }

    , {
      "MESSAGE_VIEW_DATA", "Daten anzeigen"
    }

    , {
      "MESSAGE_TESTWINDOW", "Fenstergröße für Testdaten"
    }

    , {
      "MESSAGE_NONEFOUND", "Keine statischen Baselines gefunden."
    }

    , {
      "MESSAGE_NOMETRICSSELECTED", "Keine Metriken ausgewählt"
    }

    , {
      "MESSAGE_NOREGISTERED", "Keine registrierten Metriken"
    }

    , {
      "MESSAGE_NOUNREGISTERED", "Keine nicht registrierten Metriken"
    }

    , {
      "MESSAGE_POPULATESTATISTICS", "Statistiken berechnen, um diese Tabelle auszufüllen"
    }

    , {
      "MESSAGE_INVALID_BASELINEDEF", "Diese statische Baseline-Definition ist nicht gültig."
    }

    , {
      "MESSAGE_INVALID_BASELINESEL", "Keine Baseline wurde ausgewählt."
    }

    , {
      "MESSAGE_INVALID_THRESHOLDS", "Diese Kombination von Schwellenwertparameterwerten ist nicht gültig."
    }

    , {
      "MESSAGE_INVALID_INTERVAL", "Das ausgewählte Zeitintervall ist nicht gültig."
    }

    , {
      "MESSAGE_INLINE_NOEMPTYBASELINENAME", "Baseline-Name darf nicht leer sein"
    }

    , {
      "MESSAGE_INLINE_NONAMESELECTED", "Ein Baseline-Name muss ausgewählt werden."
    }

    , {
      "MESSAGE_INLINE_NONEGATIVEDAYS", "Anzahl von Tagen muss >= {0} sein"
    }

    , {
      "MESSAGE_INLINE_NOINTERVALSELECTED", "Ein gleitendes Intervall muss ausgewählt werden."
    }

    , {
      "MESSAGE_INLINE_BEGINBEFOREEND", "Anfangstag muss mindestens {0} Tage vor Endtag liegen"
    }

    , {
      "MESSAGE_INLINE_ENDAFTERBEGIN", "Endtag muss mindestens {0} Tage nach Anfangstag liegen"
    }

    , {
      "MESSAGE_INLINE_BEGINFORMAT", "Anfangstag kann nicht geparst werden."
    }

    , {
      "MESSAGE_INLINE_ENDFORMAT", "Endtag kann nicht geparst werden"
    }

    , {
      "MESSAGE_INLINE_DAYSFORMAT", "Anzahl von Tagen kann nicht geparst werden"
    }

    , {
      "MESSAGE_INLINE_NOTBOTHNULL", "Mindestens eine Warnungs- oder kritische Ebene muss angegeben werden."
    }

    , {
      "MESSAGE_INLINE_NONEGATIVEPCT", "Prozentsätze für Schwellenwerte dürfen nicht negativ sein."
    }

    , {
      "MESSAGE_INLINE_POSITIVECNT", "Anzahl von Vorkommen muss positiv sein"
    }

    , {
      "MESSAGE_INLINE_NOTANUMBER", "\"{0}\" ist keine gültige Zahl."
    }

    , {
      "MESSAGE_INSUFFICIENT_PRIVS", "Sie haben keine ausreichenden Berechtigungen für diesen Vorgang"
    }

    , {
      "MESSAGE_ENABLE_TO_CONFIG1", "Metrik-Baselines sind aktuell für diese Datenbankinstanz deaktiviert."
    }

    , {
      "MESSAGE_ENABLE_TO_CONFIG2", "Das Aktivieren von Metrik-Baselines führt dazu, dass eine kleine Gruppe von Instanz Performance-Metriken im Automatic Workload Repository bestehen bleibt. Klicken Sie auf die Schaltfläche Metrik-Baselines aktivieren, um dieses Feature jetzt zu aktivieren."
    }

    , {
      "MESSAGE_CONF_REGISTER", "Die ausgewählten Metriken wirden für die Baselines dieses Ziels registriert."
    }

    , {
      "MESSAGE_CONF_DEREGISTER", "Die Registrierung der ausgewählten Metriken in den Baselines dieses Ziels wurde aufgehoben."
    }

    , {
      "MESSAGE_CONF_CREATE", "Baseline \"{0}\" erstellt."
    }

    , {
      "MESSAGE_CONF_ACTIVATE", "Baseline \"{0}\" aktiviert."
    }

    , {
      "MESSAGE_CONF_DEACTIVATE", "Baseline \"{0}\" deaktiviert."
    }

    , {
      "MESSAGE_CONF_DROP", "Baseline \"{0}\" gelöscht."
    }

    , {
      "MESSAGE_CONF_ENABLECOLLECTION", "Metrik-Baselining aktiviert."
    }

    , {
      "MESSAGE_CONF_DISABLECOLLECTION", "Metrik-Baselining deaktiviert."
    }

    , {
      "MESSAGE_DENY_ACTIVATE", "Baseline \"{0}\" nicht aktiviert."
    }

    , {
      "MESSAGE_DENY_DEACTIVATE", "Baseline \"{0}\" nicht deaktiviert."
    }

    , {
      "MESSAGE_DENY_DROP", "Baseline \"{0}\" nicht gelöscht."
    }

    , {
      "MESSAGE_DENY_ENABLECOLLECTION", "Metrik-Baselining nicht aktiviert."
    }

    , {
      "MESSAGE_DENY_DISABLECOLLECTION", "Metrik-Baselining nicht deaktiviert."
    }

    , {
      "MESSAGE_CONF_SETTHRESHOLDS", "Schwellenwerte von Baseline \"{0}\" aktualisiert."
    }

    , {
      "MESSAGE_ERROR_REGISTER", "Die ausgewählten Metriken konnten für die Baselines dieses Ziels nicht registriert werden."
    }

    , {
      "MESSAGE_ERROR_DEREGISTER", "Die Registrierung der ausgewählten Metriken in den Baselines dieses Ziels konnte nicht aufgehoben werden."
    }

    , {
      "MESSAGE_ERROR_ASSESS", "Die Metrikzuweisung konnte nicht abgeschlossen werden."
    }

    , {
      "MESSAGE_ERROR_COMPUTE", "Statistiken für diese Baseline-Definition konnten nicht berechnet werden."
    }

    , {
      "MESSAGE_ERROR_CREATE", "Baseline \"{0}\" konnte nicht erstellt werden."
    }

    , {
      "MESSAGE_ERROR_ACTIVATE", "Baseline \"{0}\" konnte nicht aktiviert werden."
    }

    , {
      "MESSAGE_ERROR_DEACTIVATE", "Baseline \"{0}\" konnte nicht deaktiviert werden."
    }

    , {
      "MESSAGE_ERROR_DROP", "Baseline \"{0}\" konnte nicht gelöscht werden."
    }

    , {
      "MESSAGE_ERROR_SETTHRESHOLDS", "Baseline \"{0}\" konnte keine Schwellenwert-Updates akzeptieren."
    }

    , {
      "MESSAGE_ERROR_ENABLECOLLECTION", "Metrik-Baselining konnte für dieses Ziel nicht aktiviert werden."
    }

    , {
      "MESSAGE_ERROR_DISABLECOLLECTION", "Metrik-Baselining konnte für dieses Ziel nicht deaktiviert werden."
    }

    , {
      "MESSAGE_ERROR_PREPARINGPAGE", "Bei der Vorbereitung des Inhalts dieser Seite ist ein unerwarteter Fehler aufgetreten."
    }

    , {
      "MESSAGE_ERROR_BAD_INTERVAL", "Das Enddatum muss hinter dem Anfangsdatum liegen."
    }

    , {
      "MESSAGE_WARNING_ENABLECOLLECTION", "Das Metrik-Baselining ist aktiviert, jedoch nur bis zum Neustart der Instanz. Um das Metrik-Baselining auch über Neustarts von Instanzen hinweg zu aktivieren, wechseln Sie zu SPFILE-Initialisierung oder bearbeiten die Datei init.ora wie angegeben."
    }

    , {
      "MESSAGE_CONSEQ1_ACTIVATE", "Durch die Aktivierung einer Baseline wird die automatisierte Festlegung von Alert-Schwellenwerten aktiviert, die mit Baseline-Alert-Parametern und Baseline-Zeitgruppen-Statistiken berechnet werden. Die vorherige aktive Baseline wird deaktiviert. Alert-Schwellenwerte, die auf der neuen aktiven Baseline basieren, werden sofort festgelegt."
    }

    , {
      "MESSAGE_CONSEQ2_ACTIVATE", "Durch die Aktivierung einer Baseline mit gleitenden Bezugsdaten berechnet das System jede Nacht neue Zeitgruppenstatistiken für die Schwellenwerte des nächsten Tages."
    }

    , {
      "MESSAGE_CONSEQ1_DEACTIVATE", "Durch die Deaktivierung einer aktiven Baseline wird die automatisch Festlegung von Alert-Schwellenwerten beendet und werden bestehende Schwellenwerte gelöscht."
    }

    , {
      "MESSAGE_CONSEQ2_DEACTIVATE", "Statistiken für eine Baseline mit gleitenden Bezugsdaten werden nicht berechnet, wenn die Baseline deaktiviert ist."
    }

    , {
      "MESSAGE_CONSEQ1_DROP", "Das Löschen einer Baseline kann nicht rückgängig gemacht werden."
    }

    , {
      "MESSAGE_CONSEQ2_DROP", "Das Löschen der aktiven Baseline beendet die automatische Festlegung von Alert-Schwellenwerten und löscht bestehende Schwellenwerte."
    }

    , {
      "MESSAGE_CONSEQ1_ENABLECOLLECTION", "Durch das Aktivieren von Metrik-Baselines für das Ziel entstehen unerhebliche Platz- und Verarbeitungstkosten."
    }

    , {
      "MESSAGE_CONSEQ1_DISABLECOLLECTION", "Durch das Deaktivieren von Metrik-Baselines für das Ziel wird das Erfassen von Metriken und die Berechnung von Statistiken ausgeschaltet."
    }

    , {
      "MESSAGE_CREATINGBASELINE", "Die statische Baseline wird erstellt."
    }

    , {
      "MESSAGE_JUSTIFY_CREATINGBASELINE", "Das Erstellen einer statischen Baseline umfasst die sofortige Berechnung von Statistiken."
    }

    , {
      "MESSAGE_ACTIVATINGBASELINE", "Die Baseline wird aktiviert."
    }

    , {
      "MESSAGE_JUSTIFY_ACTIVATINGBASELINE", "Durch das Aktivieren einer Baseline werden sofort Alert-Schwellenwerte festgelegt. Baselines auf gleitenden Bezugsdaten berechnen auch Statistiken neu."
    }

    , {
      "MESSAGE_INFO_NOACTIVEBASELINE", "Für dieses Ziel ist aktuell keine aktive Baseline vorhanden. Aktivieren Sie eine Baseline aus der Seite Metrik-Baselines, um diese Anzeige zu verwenden."
    }

    , {
      "MESSAGE_ERROR_PAGE_UNHANDLED", "Die Seite {0} wird nicht bearbeitet."
    }

    , {
      "MESSAGE_ERROR_PAGEVIEW_MALFORMED", "Die Seitenansicht-Klasse {0} ist keine {1}."
    }

    , {
      "MESSAGE_ERROR_EVENT_UNHANDLED", "Das Ereignis {0} wird nicht bearbeitet."
    }

    , {
      "MESSAGE_ERROR_NOSUCHBASELINE", "Die Baseline {0} ist nicht mehr vorhanden."
    }

    , {
      "MESSAGE_INFO_NOACTIVEBASELINE", "Für dieses Ziel ist aktuell keine aktive Baseline vorhanden. Aktivieren Sie eine Baseline aus der Seite Metrik-Baselines verwalten, um diese Anzeige zu verwenden."
    }

    , {
      "MESSAGE_INFO_NOSTATISTICS", "Für diese Baseline werden keine Statistiken berechnet. Metrik-Statistiken fehlen möglicherweise für eine inaktive Baseline mit gleitenden Bezugsdaten oder vorher waren keine ausreichenden Metrikdaten vorhanden."
    }

    , {
      "MESSAGE_INFO_NOMETRICDATA", "In dem ausgewählten Zeitraum sind keine Metrikdaten für dieses Ziel vorhanden. Wählen Sie ein Zeitfenster, in dem die Metrikerfassung aktiviert wurde."
    }

    , {
      "MESSAGE_INFO_INSUFFICIENTMETRICDATA", "Es sind nicht genügend Metrikdaten innerhalb der angegebenen Zeitgruppen vorhanden, um aussagefähige Statistiken zu erstellen. Erstellen Sie diese Baseline nicht, ohne den Zeitraum zu erweitern oder eine einfacher granulierte zeitliche Gruppierung anzugeben."
    }

    , {
      "CONFIRM_ACTIVATE", "Möchten Sie diese Baseline wirklich aktivieren?"
    }

    , {
      "CONFIRM_DEACTIVATE", "Möchten Sie diese Baseline wirklich deaktivieren?"
    }

    , {
      "CONFIRM_DROP", "Möchten Sie diese Baseline wirklich löschen?"
    }

    , {
      "CONFIRM_ENABLECOLLECTION", "Möchten Sie das Baselining dieses Ziels wirklich aktivieren?"
    }

    , {
      "CONFIRM_DISABLECOLLECTION", "Möchten Sie das Baselining dieses Ziels wirklich deaktivieren?"
    }

    , {
      "STATUS_COMPUTINGSTATISTICS", "Statistische Vorschau wird generiert. Bitte warten..."
    }

    , {
      "STATUS_CREATINGBASELINE", "Baseline wird gerade erstellt. Bitte warten."
    }

    , {
      "STATUS_ACTIVATINGBASELINE", "Baseline wird gerade aktiviert. Bitte warten."
    }

    , {
      "ATTRNAME_NAME", "Name"
    }

    , {
      "ATTRNAME_TYPE", "Typ"
    }

    , {
      "ATTRNAME_INTERVAL", "Zeitraum"
    }

    , {
      "ATTRNAME_INTERVALBEGIN", "Anfangstag"
    }

    , {
      "ATTRNAME_INTERVALFROM", "Von"
    }

    , {
      "ATTRNAME_INTERVALEND", "Endtag"
    }

    , {
      "ATTRNAME_INTERVALTO", "Bis"
    }

    , {
      "ATTRNAME_INTERVALDAYS", "Anzahl von Tagen"
    }

    , {
      "ATTRNAME_SUBDIVIDEDBY", "Zeitliche Gruppierung"
    }

    , {
      "ATTRNAME_SUBDIVIDEDBYDAY", "Tägliche Gruppierung"
    }

    , {
      "ATTRNAME_SUBDIVIDEDBYWEEK", "Wöchentliche Gruppierung"
    }

    , {
      "ATTRNAME_SUBDIVISION", "Zeitgruppe"
    }

    , {
      "ATTRNAME_ACTIVESTATUS", "Status"
    }

    , {
      "ATTRNAME_REGISTRATION_STATUS", "Status"
    }

    , {
      "ATTRNAME_TOTALVALUES", "Gesamte Werte"
    }

    , {
      "ATTRNAME_DISTINCTVALUES", "Eindeutige Werte"
    }

    , {
      "ATTRNAME_TESTRESULTS", "Ergebnisse"
    }

    , {
      "ATTRNAME_METRICNAME", "Metrikname"
    }

    , {
      "ATTRNAME_THRESHOLDTYPE", "Schwellenwerttyp"
    }

    , {
      "ATTRNAME_WARNINGLEVEL", "Warnungsebene"
    }

    , {
      "ATTRNAME_CRITICALLEVEL", "Kritische Ebene"
    }

    , {
      "ATTRNAME_OCCURRENCES", "Vorkommen"
    }

    , {
      "ATTRNAME_NODATAACTION", "Aktion bei nicht ausreichenden Daten"
    }

    , {
      "ATTRNAME_DATASUFFICIENCY", "Datensuffizienz"
    }

    , {
      "ATTRNAME_METRICSTATMODELFIT", "Ausreichende Daten"
    }

    , {
      "ATTRNAME_METRICSTATDETAILS", "Details"
    }

    , {
      "ATTRNAME_LONG_INSUFFICIENTDATAACTION", "Schwellenwertaktion bei nicht ausreichenden Daten:"
    }

    , {
      "ATTRNAME_BEGINTIME", "Anfangszeit"
    }

    , {
      "ATTRNAME_ENDTIME", "Endzeit"
    }

    , {
      "ATTRNAME_DAMPENING", "Geräuschverminderung"
    }

    , {
      "ATTRNAME_ACCUMULATION", "Akkumulierte angehängte Daten"
    }
  };

}
