/*
 * Supplies German user-interface text for a console that covers host configuration, patching,
 * cloning and job scheduling. The text is stored as a key-to-string table that Java's
 * ResourceBundle machinery searches by key. ResourceBundle.getBundle chooses this class for a
 * German locale because its name ends in "_de", then calls getContents to build its lookup map. A
 * caller that asks for "ECM_YES" gets "Ja". Keys missing here are looked up in the parent bundle
 * chain, and a key found nowhere raises MissingResourceException.
 */
package oracle.sysman.eml.ecm.util;

import java.util.ListResourceBundle;

/**
 * Adds no lookup logic of its own, so ListResourceBundle's handleGetObject and getKeys answer
 * every request from the array. Lookups are exact, case-sensitive string matches, so each key must
 * match the key used in calling code and in the other language variants; "Ecm_Yes" would not find
 * "Ja". Each key must be a String and each value non-null, or ListResourceBundle throws when it
 * first builds its map. If a key appeared twice, only its later row would be reachable.
 */
public class EcmResourceBundle_de
       extends ListResourceBundle
{
  /**
   * Each row is a key and its German text. Texts with {0} or {1} are patterns that a caller fills
   * in. A translation must keep the same placeholder numbers, or arguments go missing or land in
   * the wrong spot.
   * Fragments such as " von ", " Hosts sind enthalten." and " Konfiguration aktualisieren " keep
   * their leading and trailing spaces because they are joined with counts and links into one
   * sentence. Trimming them would run the words together. UNIMPL_DEST is a path rather than
   * display text, so it must stay identical across languages.
   */
  static final Object[][] contents =
  {
    {
    "ECM_YES", "Ja"
    }
    ,
    {
    "ECM_NO", "Nein"
    }
    ,
    {
    "ECM_OK", "OK"
    }
    ,
    {
    "ECM_FUNCTIONS", "Allgemein"
    }
    ,
    {
    "ECM_JOBSUMMARY", "Job-Zusammenfassung"
    }
    ,
    {
    "ECM_PATCHCACHE", "Patch Cache"
    }
 ,
    {
    "ECM_PATCHCACHEADD", "Patch-Datei zu Patch Cache hinzufügen"
    }
    ,
    {
    "ECM_ADDLIBCOMPONENT", "Oracle Software Update-Komponente erstellen "
    }
    ,
    {
    "ECM_VIEWPATCHDETAILS", "Patch-Details anzeigen: {0}"
    }
    ,
    {
    "ECM_PATCHREADME", "Patch ReadMe-Datei"
    }
    ,
    {
    "ECM_HISTORYOSCOMP", "Historie der Packages"
    }
    ,
    {
    "ECM_HISTORYOSKERNEL", "Historie der Betriebssystem-Eigenschaften"
    }
    ,
    {
    "ECM_HISTORYOSPATCHES", "Historie der Patches"
    }
    ,
    {
    "ECM_HISTORYFILESYSTEMS", "Historie der Dateisysteme"
    }
    ,
    {
    "ECM_HISTORYHOSTCONFIG", "Historie von Host-Konfigurationen"
    }
    ,
    {
    "ECM_OSSUMMARY", "Betriebssystem-Zusammenfassung"
    }
    ,
    {
    "ECM_PROVISIONING","Provisioning"
    }
  ,       
    {
    "ECM_ERROR", "Fehler"
    }
 ,
    {
    "ECM_WARNING", "Warnung"
    }
 ,
    {
    "ECM_INFORMATION", "Informationen"
    }
    ,
    {
    "FUNC_INTRO_TITLE", "{0} ({1}) - "
    }
 ,
    {
    "FUNC_INTRO_HDR", "Deployments"
    }
 ,
    {
    "FUNC_INVENTORY_INSTALL_HDR", "{0}"
    }
 ,
    {
    "FUNC_INSTALLED_SOFTWARE_LBL", "Datenbanken und Application Server"
    }
 ,
    {
    "FUNC_INSTANCES_LBL", "Ziele"
    }
 ,
    {
    "FUNC_INSTALLATIONS_LBL", "Installationen"
    }
 ,
    {
    "FUNC_INVENTORY_TABLE_SUMMARY", "Tabelle der Enterprise-Konfiguration der installierten Oracle-Software"
    }
 ,
    {
    "FUNC_INVENTORY_TABLE_ALTERNATE", "(Keine Daten gefunden.)"
    }
 ,
    {
    "FUNC_CONTENT_HDR", "Überblick"
    }
 ,
    {
    "FUNC_CONTENT_TXT", "Enterprise Manager verwaltet detaillierte Informationen über Hosts und deren Betriebssysteme sowie über Software-Installationen. Die Tabelle Deployments-Zusammenfassung enthält eine Ansicht dieser Informationen auf hoher Ebene. Außerdem können Sie Details überprüfen, indem Sie die einzelnen Komponenten auswählen. Diese Informationen sind auch im Register Konfiguration für einen Host vorhanden. Mit den Deployments-Tools können Sie:"
    }
 ,
    {
    "FUNC_BULLET_TXT1", "Nach detaillierten Informationen suchen."
    }
 ,
    {
    "FUNC_BULLET_TXT2", "Detaillierte Informationen über Hosts und Datenbanken vergleichen."
    }
 ,
    {
    "FUNC_BULLET_TXT3", "Oracle MetaLink auf Patches durchsuchen und danach deren Deployment verwalten."
    }
 ,
    {
    "FUNC_BULLET_TXT4", "Eine Datenbank oder ein Oracle-Standardverzeichnis in einem alternativen Speicherort clonen."
    }
 ,
    {
    "FUNC_BULLET_TXT5", "Den Prozess der Konfigurationserfassung verwalten."
    }
 ,
    {
    "FUNC_BULLET_TXT6", "Provisioning und Patching über Deployment-Prozeduren orchestrieren."
    }
 ,
    {
    "FUNC_INVENTORY_HOSTS_ALL_REFRESHED_MSG1", "Alle"
    }
 ,
    {
    "FUNC_INVENTORY_HOSTS_REFRESHED_MSG1", " von "
    }
 ,
    {
    "FUNC_INVENTORY_HOSTS_REFRESHED_MSG2", " Hosts sind enthalten."
    }
 ,
    {
    "FUNC_INVENTORY_HOSTS_NOT_REFRESHED_MSG2", " Hosts sind nicht enthalten."
    }
 ,
    {
    "FUNC_INVENTORY_HOSTS_REFRESHED_MSG3", " Konfiguration aktualisieren "
    }
 ,
    {
    "FUNC_INVENTORY_HOSTS_REFRESHED_MSG4", "um andere Hosts aufzunehmen oder den Bestand zu aktualisieren."
    }
 ,
    {
    "FUNC_PATCHING_HDR", "Patching"
    }
 ,
    {
    "FUNC_PATCHING_APPLY", "Oracle Software patchen"
    }
 ,
    {
    "FUNC_PATCH_AGENT", "Agent patchen"
    }
 ,
    {
    "FUNC_PATCHING_CONFIG", "Patch-Konfiguration"
    }
 ,
    {
    "FUNC_PATCHING_VIEW", "Patch anzeigen/hochladen"
    }
 ,
    {
    "FUNC_PATCHING_DEPL_PROCS", "Patching über Deployment-Prozeduren"
    }
 ,
    {
    "FUNC_CLONING_HDR", "Cloning"
    }
 ,
    {
    "FUNC_CLONING_HOME", "Oracle-Standardverzeichnis clonen"
    }
 ,
    {
    "FUNC_CLONING_INSTANCE", "Application Server-Instanz clonen*"
    }
 ,
    {
    "FUNC_INVENTORY_TRACKING_HDR", "Konfiguration"
    }
 ,
    {
    "FUNC_INVENTORY_TRACKING_SEARCH", "Konfigurationen suchen*"
    }
 ,
    {
    "FUNC_INVENTORY_TRACKING_CAPTURE", "Snapshot erfassen"
    }
 ,
    {
    "FUNC_INVENTORY_TRACKING_VIEW", "Snapshot-Liste anzeigen"
    }
 ,
    {
    "FUNC_INVENTORY_TRACKING_COMPARE", "Bestände vergleichen"
    }
 ,
    {
    "FUNC_CONFIG_HDR", "Certified Configurations"
    }
 ,
    {
    "FUNC_CONFIG_CHECK", "Certified Configuration überprüfen*"
    }
 ,
    {
    "FUNC_CONFIG_VIEW", "Certified Configuration-Definitionen anzeigen*"
    }
 ,
    {
    "FUNC_UNIMPL_TXT", "*Noch nicht implementiert"
    }
 ,
    {
    "HOST_INVENTORY_TBL_OS_LBL", "Betriebssystem"
    }
 ,
    {
    "HOST_INVENTORY_TBL_COUNT_LBL", "Anzahl"
    }
 ,
    {
    "HOST_INVENTORY_TBL_HDR", "Informationen im Register Host-Konfiguration"
    }
 ,
    {
    "HOST_INVENTORY_TBL_TTL", "Register Host-Konfiguration"
    }
 ,
    {
    "HOST_INVENTORY_SUM_TBL_HOSTS_LBL", "Hosts"
    }
 ,
    {
    "HOST_INVENTORY_SUM_TBL_HWSUM_LBL", "Hardware-Zusammenfassung"
    }
 ,
    {
    "HOST_INVENTORY_SUM_TBL_OS_DETAIL_LBL", "BS-Details"
    }
 ,
    {
    "HOST_INVENTORY_SUM_TBL_SW_INSTALLED_LBL", "Installierte Software"
    }
 ,
    {
    "HOST_INVENTORY_SUM_TBL_HDR", "Informationen in Zusammenfassung von Host-Konfiguration"
    }
 ,
    {
    "HOST_INVENTORY_SUM_TBL_TTL", "Zusammenfassung von Host-Konfiguration"
    }
 ,
    {
    "UNIMPL_DEST", "/console/unimpl"
    }
 ,
    {
    "PDL_METALINK_AUTH", "Oracle MetaLink-Autorisierung wird geprüft."
    }
 ,
    {
    "PDL_ENSURE_DOWNLOAD", "Sicherstellen, dass die Patch-Datei für das Patch mit Oracle MetaLink-ID {0} heruntergeladen wurde."
    }
 ,
    {
    "PDL_METALINK_AUTH_FAILED", "Oracle MetaLink-Autorisierung nicht erfolgreich."
    }
 ,
    {
    "PDL_REP_ACCESS_ERROR", "Exception bei dem Versuch, auf das Repository zuzugreifen. {0}"
    }
 ,
    {
    "PDL_DATA_PARSE_ERROR", "Fehler beim Parsen von Patch-Daten aufgetreten. {0}"
    }
 ,
    {
    "PDL_URL_EXCEPTION", "Problem bei URL. Prüfen Sie die URL-Eigenschaften oder patch_url für dieses Patch im Repository. {0}"
    }
 ,
    {
    "UNEXPECTED_IO_EXCEPTION", "Unerwartete I/O-Exception. I/O-Stream kann nicht verarbeitet werden. {0}"
    }
 ,
    {
    "UNEXPECTED_EXCEPTION", "Unerwartete Exception:  {0}"
    }
 ,
    {
    "OS_DETAILS", "BS-Details"
    }
 ,
    {
    "TASKS", "Tasks"
    }
 ,
    {
    "ARU_DATA_PARSE_ERROR", "Fehler beim Parsen von Release-Tabellendaten aufgetreten. {0}"
    }
 ,
    {
    "ARU_DOWNLOADING_DATA", "OEM-Repository wird mit neuesten Release-Tabellendaten aus Oracle MetaLink aktualisiert."
    }
 ,
    {
    "ARU_URL_EXCEPTION", "Problem bei URL. Prüfen Sie die URL-Eigenschaften für diese Tabellendaten im Repository. {0}"
    }
 ,
    {
    "ARU_MISSING_CREDENTIALS", "Oracle MetaLink-ID-Daten sind falsch oder fehlen. Klicken Sie auf Patching Setup, um die erforderlichen Parameter festzulegen."
    }
 ,
    {
    "SQL_NO_QUERY", "(Geben Sie eine SQL SELECT-Anweisung ein, und klicken Sie dann auf Suchen, um die Ergebnisse anzuzeigen)"
    }
 ,
    {
    "SQL_RESULT", "Ergebnis"
    }
 ,
    {
    "SQL_AUTHORIZATION_ERROR", "Autorisierungsfehler"
    }
 ,
    {
    "SQL_NOT_AUTHORIZED", "Sie sind nicht berechtigt, diesen SQL-Vorgang auszuführen"
    }
 ,
    {
    "SQL_DATABASE_ERROR", "Datenbankfehler"
    }
 ,
    {
    "ERRPREFIX", "Fehler:"
    }
 ,
    {
    "ERRHDR_INVDATE", "Ungültiges Datum"
    }
 ,
    {
    "ERR_INVTIME", "Ungültige Zeit angegeben."
    }
 ,
    {
    "ERR_INVYEAR", "Ungültiges Jahr angegeben."
    }
 ,
    {
    "ERR_INVMONTH", "Ungültiger Monat angegeben."
    }
 ,
    {
    "ERR_INVDAY", "Ungültiger Tag angegeben."
    }
 ,
    {
    "ERR_INVDATETIME", "{0}  Sie müssen ein gültiges Datum und eine gültige Zeit angeben."
    }
 ,
    {
    "ERR_INVDATE", "{0}  Sie müssen ein gültiges Datum angeben."
    }
 ,
    {
    "ERR_INVDATEFORMAT", "Fehler in Datumsformat. < {0} > ist nicht gültig. Verwenden Sie das Format mm/dd/yyyy"
    }
 ,
    {
    "ERR_INVTIMEFORMAT", "Fehler in Zeitformat. < {0} > ist nicht gültig. Verwenden Sie das Format HH:MM:SS AM"
    }
 ,
    {
    "ERR_DATEFUTURE", "Sie müssen ein zukünftiges Datum angeben. Wählen Sie ein neues Datum."
    }
 ,
    {
    "ERR_NODATE", "Das Datumsfeld fehlt. Geben Sie ein gültiges Datum an."
    }
 ,
    {
    "XERR_INVDATEFORMAT", "Fehler in Datumsformat. < {0} > ist nicht gültig. {1}"
    }
 ,
    {
    "XERR_INVTIMEFORMAT", "Fehler in Zeitformat. < {0} > ist nicht gültig. {1}"
    }
 ,
    {
    "FUNC_CLONING_DATABASE", "Datenbank clonen"
    }
 ,
    {
    "HDR_JOBCONFIRM", " wurde weitergeleitet."
    }
 ,
    {
    "HDR_JOBCONFHEADER", "Klicken Sie auf Job anzeigen, um den aktuellen Status des {0} Jobs in der Jobs-Tabelle anzuzeigen."
    }
 ,
    {
    "HDR_ROOTSHMSG", "Wenn Sie beschlossen haben, das root.sh-Skript nicht im Rahmen des Cloning-Vorgangs auszuführen, müssen Sie es in jedem der Ziel-Standardverzeichnisse ausführen, nachdem der Job erfolgreich abgeschlossen wurde."
    }
 ,
    {
    "BTN_JOBCONFIRM", "Job anzeigen"
    }
 ,
    {
    "HDR_CONFIRMATION", "Bestätigung"
    }
 ,
    {
    "BTN_RETURN", "Zurück"
    }
 ,
    {
    "MSGHDR_PAGEINVALID", "Register nicht mehr gültig"
    }
 ,
    {
    "MSG_PAGEINVALID", "Die ausgewählte Seite ist nicht mehr gültig. Klicken Sie auf OK unten, um zu der Deployments-Seite zu gehen."
    }
 ,
    {
    "ERRHDR_SCHEDERR", "Ausführungplanfehler"
    }
 ,
    {
    "ERRMSG_SCHEDERR", "Ausführung von Job konnte nicht geplant werden. Wiederholen Sie den Versuch später."
    }
 ,
    {
    "ERRHDR_SUBMITERR", "Fehler bei Ausführung des Jobs"
    }
 ,
    {
    "ERRMSG_SUBMITERR", "Job konnte nicht weitergeleitet werden."
    }
 ,
    {
    "OPT_IMMED", "Sofort"
    }
 ,
    {
    "OPT_LATER", "Später"
    }
 ,
    {
    "LBL_DATE", "Datum"
    }
 ,
    {
    "LBL_TIME", "Zeit"
    }
 ,
    {
    "LBL_AM", "AM"
    }
 ,
    {
    "LBL_PM", "PM"
    }
 ,
    {
    "LBL_TIMEZONE", "Zeitzone"
    }
 ,
    {
    "TIP_DATE", "(Beispiel: {0})"
    }
 ,
    {
    "TIMEHOUR_HELP", "Stunde"
    }
 ,
    {
    "TIMEMINUTE_HELP", "Minute"
    }
 ,
    {
    "ERRHDR_LOADDATETIME", "Fehler beim Laden"
    }
 ,
    {
    "ERRMSG_LOADDATETIME", "Fehler beim Auffüllen der Datumsinformationen für den Ausführungsplan."
    }
 ,
    {
    "ERRHDR_FAILEDSAVE", "Daten konnten nicht gespeichert werden"
    }
 ,
    {
    "ERRMSG_FAILEDSAVE", "Fehler beim Speichern von Seitendaten."
    }
 ,
    {
    "ERRHDR_SETDATE", "Fehler beim Festlegen von Datum"
    }
 ,
    {
    "ERRMSG_SETDATE", "Fehler beim Festlegen von Datum für Weiterleiten von Ausführungsplan."
    }
 ,
    {
    "COMP_INSTR_SCHED", "Geben Sie an, wann Sie mit dem Vergleichsjob beginnen möchten. Sie können jetzt beginnen oder ein zukünftiges Datum und eine zukünftige Zeit angeben."
    }
 ,
    {
    "ERRMSG_UNEXPECTED", "Exception während {0}."
    }
 ,
    {
    "RefreshFromMetalink_Create_Instruction_Text", "Das Enterprise Manager Repository enthält Patch- und Release-Informationen, die zum Zeitpunkt des Releases von Enterprise Manager aktuell waren. Damit Sie rechtzeitig Benachrichtigungen über kritische Patch Advisorys erhalten, empfiehlt Oracle, dass Sie den Job Refresh From Metalink täglich ausführen."
    }
 ,
    {
    "RefreshFromMetalink_Job_Delete_Warning", "Das Enterprise Manager Repository enthält Patch- und Release-Informationen, die zum Zeitpunkt des Releases von Enterprise Manager aktuell waren. Damit Sie rechtzeitig Benachrichtigungen über kritische Patch Advisorys erhalten, empfiehlt Oracle, dass Sie einen Job Refresh From Metalink nicht löschen."
    }
  ,
    {
    "ERRMSG_INVALIDDIR", "Kein gültiges Verzeichnis."
    }
  ,
    {
    "ERRMSG_NOTEMPFILE", "Temporäre Datei konnte nicht erstellt werden."
    }
  ,
    {
    "PATCH_LINUX_HOSTS", "Patch für Linux-Hosts"
    }
  ,
    {
    "ECMMSG_ARU_JOB_TYPE_DISPLAY", "Refresh From Metalink"
    }
  ,
    {
    "ECMMSG_PATCH_JOB_TYPE_DISPLAY", "Agent patchen"
    }
  ,
    {
    "DB_INSTALLATION_LBL", "Datenbankinstallation"
    }
  ,
    {
    "PATCHED_LBL", "Gepatcht"
    }
  ,
    {
    "ARU_DLOAD_CS_PATCHES", "Policy-Gruppen herunterladen"
    }
  };

  /**
   * Returns the table that ListResourceBundle copies into its HashMap the first time any key is
   * requested from a bundle instance. It returns the static array itself, so every instance reads
   * the same rows. A change made to the array after an instance has built its map is not seen by
   * that instance. Adding a string means adding a {key, text} row to contents, not changing this
   * method.
   */
  public Object[][] getContents()
  {
    // Suppose "PDL_ENSURE_DOWNLOAD" is filled through java.text.MessageFormat with the argument
    // 12345: {0} becomes "12345" and the rest of the sentence is unchanged. Under MessageFormat, a
    // single quote starts a quoted section and hides any placeholder after it, so new German texts
    // should not add a bare apostrophe; none of the current rows contain one. Fragments work by
    // plain concatenation: 3, " von ", 5 and " Hosts sind enthalten." join to "3 von 5 Hosts sind
    // enthalten."
    return contents;
  }

}
