/*
 * German-language UI text for the storage pages, served through the standard Java resource-bundle
 * lookup. The `_de` suffix lets `ResourceBundle.getBundle` choose this class for German locales.
 * The class has one job: hand `ListResourceBundle` a static table of key/value pairs through
 * `getContents`. The base class turns that table into a map the first time a string is requested,
 * and answers later `getString` calls from that map. Callers fill numbered placeholders such as
 * `{0}` through `{3}` after they look up a key.
 */
package oracle.sysman.eml.storage.resources;

import java.util.ListResourceBundle;

/**
 * Subclassing `ListResourceBundle` means only `getContents` has to be written, because key lookup,
 * caching and `getKeys` come from the base class. A key that is not in this table is looked up in
 * any parent bundle the lookup chain has set. `getString` throws `MissingResourceException` if no
 * bundle in the chain has the key. Each key's text here has to keep the same placeholders, in the
 * same number, as the text that callers format for other locales. For example,
 * `GROUP_RELATED_ERRORS_SHORT_DESC` uses `{0}` through `{3}`, so it needs four arguments.
 */
public class StorageResourceBundle_de extends ListResourceBundle
{
  
  /**
   * The base class calls this method once, lazily and under synchronization, when the first lookup
   * happens. It then copies each pair into its own hash map. The method returns the shared static
   * array itself and builds no new array per call. Each inner array must have exactly two
   * elements: a `String` key first, then its value. A null key or value makes that first load
   * throw `NullPointerException`.
   */
  public Object[][] getContents()
  {
    // No array is built here, so the same static table backs every instance of this bundle.
    // Changing the array after the first lookup has no effect on results, because lookups then
    // come from the map the base class built.
    return contents;
  }
  
  static final Object[][] contents = 
    {
      {"SESSION_EXPIRATION_MESSAGE", "Daten, die in Ihrer Session zur Ausf\u00fchrung des angeforderten Vorgangs gespeichert" +
          " wurden, sind abgelaufen. F\u00fchren Sie den Vorgang erneut aus."},
      {"CACHED_DATA_EXPIRED", "Daten, die in Ihrer Session zur Ausf\u00fchrung des angeforderten Vorgangs gespeichert wurden," +
          " sind abgelaufen. Klicken Sie auf OK, um fortzufahren." },
      {"NOT_APPLICABLE", "n/a"},
      {"UNKNOWN", "unbekannt"},
      {"YES", "J" },
      {"NO", "N" },
      {"STORAGE", "Speicherung" },
      {"OS_DISK", "Platten" },
      {"HOST_NAME", "Host" },
      {"USED", "Belegt ({0})" },
      {"ALLOCATED", "Zugewiesen ({0})" },
      {"SIZE", "Gr\u00f6\u00dfe ({0})" },
      {"UNALLOCATED", "Nicht zugewiesen ({0})" },
      {"FREE", "Frei ({0})" },
      {"TOTAL_ALLOCATABLE", "Gesamt zuweisbar ({0})" },
      {"STORAGE_MGMT_OVERHEAD", "Overhead ({0})" },
      {"HOST_VISIBLE", "Host-sichtbar ({0})" },
      {"VOLUMES", "Datentr\u00e4ger" }, 
      {"DISKS", "Platten" }, 
      {"CONFIGURATION", "Konfiguration" },
      {"DISK_GROUP", "Plattengruppe" }, 
      {"OS_PATH", "BS-Pfad"},
      {"ASM", "ASM"},
      {"RELATED_ERRORS", "Zugeh\u00f6rige Fehler" },
      {"RELATED_ERRORS_TEXT1", "Einige Fehler sind beim Erfassen von Speicherungsdaten aufgetreten "},
      {"RELATED_ERRORS_TEXT", "Einige Fehler sind beim Erfassen von Speicherungsdaten aufgetreten, sodass " +
          "die Daten auf der Seite Speicherungs-Details m\u00f6glicherweise sind vollkommen genau sind."},
      {"HOST_RELATED_ERRORS_SHORT_DESC_COLL_ERROR", "Fehler bei Erfassung der {0} Speicherungsmetrik"},
      {"HOST_RELATED_ERRORS_SHORT_DESC_MAPPING_ISSUE", "{0} Probleme bei Speicherungszuordnung"},
      {"GROUP_RELATED_ERRORS_SHORT_DESC", "{0} Fehler bei Erfassung von Speicherungsmetrik + {1} Probleme bei "
          + "Speicherungszuordnung + {2} Hosts mit fehlenden Speicherungsdaten + {3} Hosts, f\u00fcr die keine Erfassung von Speicherungsdaten definiert ist"},
      {"GROUP_RELATED_ERRORS_SHORT_DESC_COLL_ERROR", "Fehler bei Erfassung der {0} Speicherungsmetrik"},
      {"GROUP_RELATED_ERRORS_SHORT_DESC_MAPPING_ISSUE", "{0} Probleme bei Speicherungszuordnung"},
      {"GROUP_RELATED_ERRORS_SHORT_DESC_MISSING_SNAP", "{0} Hosts mit fehlenden Speicherungsdaten"},
      {"GROUP_RELATED_ERRORS_SHORT_DESC_NO_COLL_DEFINED", "{0} Hosts, bei denen keine Erfassung von Speicherungsdaten definiert ist"},
      {"STORAGE_DETAILS", "Speicherungs-Details" },
      {"STORAGE_MAPPING_MESSAGE", "Problem"},
      {"STORAGE_MAPPING_ISSUES_HEADER", "Probleme bei Speicherungszuordnung"},
      {"STORAGE_MAPPING_ACTION", "Aktion" },
      {"HOST_STORAGE_DETAILS", "Host-Speicherungs-Details"},
      {"HOST_STORAGE_ERRORS", "Mit Host-Speicherung verkn\u00fcpfte Fehler"},
      {"STORAGE_HISTORY", "Speicherungs-Historie" },
      {"ALLOCATION_SUMMARY","Provisioning-Zusammenfassung" },
      {"USAGE_SUMMARY","Belegungszusammenfassung" },
      {"FILE_SYSTEMS","Dateisysteme" },
      {"DATABASES","Datenbanken" },
      {"VENDOR_DISTRIBUTION","Hersteller-Verteilung" }, 
      {"UTILIZATION_SUMMARY", "Gesamtauslastung"},
      {"UNALLOCATED_STORAGE_DISTRIBUTION","Nicht zugewiesene Speicherungsverteilung" }, 
      {"DB_USAGE_HEADER", "Datenbank"},
      {"DB_STORAGE_SOURCE_HEADER", "Datenbankspeicherungsquelle"},
      {"DB_ON_LOCAL_DISKS_HEADER", "Von Platten: {0}"},
      {"DB_ON_VOLUMES_HEADER", "Von Datentr\u00e4gern: {0}"},
      {"DB_ON_ASM_HEADER", "Von ASM: {0}"},
      {"DB_ON_LOCAL_FS_HEADER", "Von lokalen Dateisystemen: {0}"},
      {"DB_ON_WRITEABLE_NFS_HEADER", "Von nicht schreibgesch\u00fctztem NFS: {0}"},
      {"LOCAL_FS_USAGE_HEADER", "Lokale Dateisysteme"},
      {"LOCAL_FS_STORAGE_SOURCE_HEADER", "Quelle von lokalen Dateisystemen"},
      {"LOCAL_FS_ON_LOCAL_DISKS_HEADER", "Von Platten: {0}"},
      {"LOCAL_FS_ON_VOLUMES_HEADER", "Von Datentr\u00e4gern: {0}"},
      {"WRITEABLE_NFS_USAGE_HEADER", "Nicht schreibgesch\u00fctztes NFS"},
      {"ALLOCATED_FROM", "Zugewiesen von"},
      {"RAW_SIZE", "Raw-Gr\u00f6\u00dfe" },
      {"ALLOCATABLE", "Kann zugewiesen werden" },
      {"RAW_SIZE_HEADER", "Raw-Gr\u00f6\u00dfe ({0})" },
      {"ALLOCATABLE_HEADER", "Kann zugewiesen werden ({0})" },
      {"RAW_SIZE", "Raw-Gr\u00f6\u00dfe" },
      {"ALLOCATABLE", "Kann zugewiesen werden" },
      {"COLLECTION_ERRORS", "Erfassungsfehler"},
      {"RELATED_LINKS", "Zugeh\u00f6rige Links"},
      {"GET_CONNECTION_FAILED", "Verbindung zu Repository konnte nicht hergestellt werden" },
      {"HOST_STORAGE_UI_ERROR", "Host-Speicherungs-UI konnte nicht wiedergegeben werden." },
      {"SHOW_ADDITIONAL_TRACE_INFO", "Zus\u00e4tzliche Trace-Informationen einblenden"},
      {"HIDE_ADDITIONAL_TRACE_INFO", "Zus\u00e4tzliche Trace-Informationen ausblenden"},
      {"SQL_ERROR_CODE", "SQL-Fehlercode: {0} " },
      {"HOST_STORAGE_NO_SNAPSHOT_ERROR", "Keine Speicherungsdaten f\u00fcr den Host {0} gefunden." +
          " Klicken Sie auf Aktualisieren, um die Daten abzurufen." }, 
      {"ASM", "ASM" }, 
      {"VOLUMES_EXCL_ASM_HEADER", "Datentr\u00e4ger (ASM ausgenommen)" },
      {"VOLUMES_HEADER", "Datentr\u00e4ger" },
      {"DISKS_EXCL_VOLUMES_ASM_HEADER", "Platten (Datentr\u00e4ger, ASM ausgenommen)" },
      {"DISKS_HEADER", "Platten" },
      {"DISKS_EXCL_VOLUMES_HEADER", "Platten (Datentr\u00e4ger ausgenommen)" },
      {"DISKS_EXCL_ASM_HEADER", "Platten (ASM ausgenommen)" },
      {"WRITEABLE_NFS_HEADER", "Nicht schreibgesch\u00fctztes NFS" },
      {"WRITEABLE_NFS_ALLOCATED", "Zugewiesenes nicht schreibgesch\u00fctztes NFS ({0})" },
      {"DB_USED_HEADER", "Datenbank belegt" },
      {"DB_FREE_HEADER", "Datenbank frei" },
      {"LOCAL_FS_USED_HEADER", "Benutztes lokales FS" },
      {"LOCAL_FS_FREE_HEADER", "Freies lokales FS" },
      {"WRITEABLE_NFS_USED_HEADER", "Belegtes nicht schreibgesch\u00fctztes NFS" },
      {"WRITEABLE_NFS_FREE_HEADER", "Freies nicht schreibgesch\u00fctztes NFS" },
      {"TOTAL_HEADER", "Gesamt"},
      {"RESOURCE_NAME_HEADER", "Ressourcenname"},
      {"RESOURCE_TYPE_HEADER", "Ressourcentyp" },
      {"DEVICE_TYPE_HEADER", "Device-Typ" }, 
      {"MOUNT_POINT", "Mount Point" }, 
      {"WRITEABLE", "Nicht schreibgesch\u00fctzt" }, 
      {"VENDOR_HEADER", "Hersteller" }, 
      {"STORAGE_TYPE", "Speicherungstyp"}, 
      {"PRODUCT", "Produkt" }, 
      {"SHARED_COUNT_HEADER", "Gemeinsam verwendet"},
      {"STORAGE_UNIT", "Speicherungseinheit" }, 
      {"ALL", "Alle" }, 
      {"VIEW", "Daten anzeigen" },
      {"HISTORY", "Historie" },
      {"HOSTS_CONFIGURED_TO_ACCESS_RESOURCE", "Gemeinsam benutzte Ressource: {0}"},
      {"HOSTS_CONFIGURED_TO_ACCESS_RESOURCE_TEXT", "Auf dieser Seite wird eine Liste mit Hosts angezeigt," +
          " die f\u00fcr den Zugriff auf diese Ressource konfiguriert sind." },
      {"HOST_STORAGE_HISTORY","Host-Speicherungs-Historie"},
      {"SUMMARY","Gesamtauslastung"},
      {"LOCAL_FILE_SYSTEMS","Lokale Dateisysteme" },
      {"WRITEABLE_NFS","Nicht schreibgesch\u00fctztes NFS" },
      {"STORAGE_SOURCE","Aufgliederung der zugrundeliegenden Speicherungsquelle:" },
      {"STORAGE_ATTRIBUTE","Speicherungsattribut" },
      {"ALLOCATED_STORAGE_ATTRIBUTE","Zugewiesen" },
      {"UNALLOCATED_STORAGE_ATTRIBUTE","Nicht zugewiesen" }, 
      {"USED_STORAGE_ATTRIBUTE","Belegt" }, 
      {"FREE_STORAGE_ATTRIBUTE","Frei" }, 
      {"OVERHEAD_STORAGE_ATTRIBUTE","Overhead" }, 
      {"AVERAGE", "Mittelwert ({0})"},
      {"MAXIMUM", "Maximum ({0})"},
      {"MINIMUM", "Minimum ({0})"},
      {"LAST_KNOWN_VALUE", "Letzter bekannter Wert ({0})"},
      {"LAST_MONTH", "Letzter Monat"},
      {"LAST_THREE_MONTHS", "Letzte 3 Monate"},
      {"LAST_YEAR", "Letztes Jahr"},
      {"HISTORY_STATISTICS_HEADER", "Statistiken f\u00fcr {0}"},
      {"HISTORY_UTILIZATION_HEADER", "T\u00e4gliche Durchschnittswerte f\u00fcr {0}" }, 
      {"STORAGE", "Speicherung ({0})"},
      {"DISPLAY_GROUP_STORAGE_DETAILS_MESSAGE", "Speicherungsdaten des Ziels werden abgerufen"},
      {"DISPLAY_GROUP_STORAGE_PRIMARY_MESSAGE", "Die Speicherungsdaten des Ziels {0} werden abgerufen."},
      {"DISPLAY_GROUP_STORAGE_SECONDARY_MESSAGE", "Dieser Vorgang kann etwas l\u00e4nger dauern."},
      {"DISPLAY_GROUP_STORAGE_PAGE_HEADER", "Zielspeicherung anzeigen"},
      {"DISPLAY_GROUP_STORAGE_ERROR_MESSAGE", "Beim Abrufen der Speicherungsdaten des Ziels {0} sind ein oder mehrere Fehler aufgetreten." +
          " F\u00fcr weitere Einzelheiten klicken Sie auf den Link {1}."},
      {"ENABLE_HISTORY_AND_RUN_COLL_MESSAGE", "Aktivierung der Speicherungs-Historie des Ziels erfolgt."},
      {"ENABLE_HISTORY_AND_RUN_COLL_PRIMARY_MESSAGE", "Speicherungshistorie des Ziels {0} wird aktiviert."},
      {"UNKNOWN_DELAY_MESSAGE", "Dieser Vorgang kann etwas l\u00e4nger dauern."},
      {"ENABLE_HISTORY_AND_RUN_COLL_PAGE_HEADER", "Berechnung der Zielspeicherungs-Historie aktivieren"},
      {"REFRESH_JOB", "Aktualisieren-Job weiterleiten"},
      {"REFRESH_JOB_BUTTON_DESC", "Leiten Sie einen Job weiter, der Speicherungsdaten aller Hosts aktualisiert," +
          " die mit diesem Ziel verkn\u00fcpft sind."},
      {"ENABLE_GROUP_STORAGE_HISTORY", "Speicherungshistorie aktivieren"},
      {"DISABLE_GROUP_STORAGE_HISTORY", "Speicherungshistorie deaktivieren"},
      {"REFRESH_HOST_STORAGE_STEP_MESSAGE", "Aktualisierung der Host-Speicherung erfolgt."},
      {"REFRESH_HOST_STORAGE_PRIMARY_MESSAGE", "Die Speicherungsdaten des Hosts {0} werden jetzt aktualisiert."},
      {"REFRESH_HOST_STORAGE_SECONDARY_MESSAGE", "Dieser Vorgang kann etwas l\u00e4nger dauern."},
      {"REFRESH_HOST_STORAGE_PAGE_HEADER", "Host-Speicherung aktualisieren"},
      {"STORAGE", "Speicherung ({0})"},
      {"HISTORY_OF", "Ansicht"},
      {"OVERHEAD_TEXT", "Overhead-Informationen sind f\u00fcr Platten und nicht schreibgesch\u00fctzte " +
          "NFS nicht verf\u00fcgbar."},
      {"REFRESH_ERROR_MESSAGE", "Bei der Aktualisierung der Speicherungsdaten der folgenden Ziele sind ein" +
          " oder mehrere Fehler aufgetreten - {0} auf dem Host {1}. F\u00fcr weitere Einzelheiten klicken Sie" +
          " auf den Link {2}."},
      {"TARGET_NAME", "Zielname"},
      {"CLUSTER_NAME", "Cluster-Name"},
      {"NAME", "Name"},
      {"TARGET_TYPE", "Zieltyp"},
      {"METRIC_NAME", "Metrik"},
      {"METRIC_COLLECTION_ERROR_MESSAGE", "Meldung"},
      {"METRIC_COLLECTION_ERROR_HEADER", "Fehler bei Erfassung der Speicherungsmetrik"},
      {"COLLECTION_TIMESTAMP", "Collection-Zeitstempel"},
      {"ERROR_INST_PROCESSING", "Instrumentierungsfehler - Speicherungsmetriken f\u00fcr den Host konnten nicht instrumentiert werden."},
      {"ERROR_INST_MAPPING", "Instrumentierungsfehler - Storage Entity {0} konnte nicht zugeordnet werden."+
          " Dies kann zu Ungenauigkeiten im Speicherungsbericht f\u00fchren."
      },
      {"ERROR_INST_INVALID_SIZE", "Instrumentierungsfehler - Es liegt ein Fehler bei der Gr\u00f6\u00dfe bzw. " +
          "bei den Werten f\u00fcr belegte und freie Byte vor, wie f\u00fcr Storage Entity {0} instrumentiert."},
      {"ERROR_INST_NO_GID", "Instrumentierungsfehler - Ein GUID f\u00fcr {0} konnte nicht generiert werden." +
          " Dies kann zu Ungenauigkeiten bei der Berechnung der gemeinsamen Speicherung f\u00fchren."},
      {"ERROR_INST_NO_TARGET_ID", "Instrumentierungsfehler - Host-Name oder EM target_guid f\u00fcr das Host-Ziel konnte nicht abgerufen werden."},
      {"ACTION_INST_CHECK_AGENT_LOG", "Pr\u00fcfen Sie die detaillierte Fehlermeldung im Fehler-Log des EM-Agents."},
      {"ACTION_INST_RESOLV_ISSUE", "Mit den folgenden Schritten kann dieses Problem gel\u00f6st werden. (a) Pr\u00fcfen Sie die detaillierte Fehlermeldung " +
          "im Fehler-Log der Metrikerfassung. (b) Pr\u00fcfen Sie auf eine veraltete Speicherungskonfiguration auf dem Host." + 
          " (c) Aktualisieren Sie die Speicherungsmetriken f\u00fcr diesen Host. Nehmen Sie Verbindung mit Oracle Support" +
          " auf, wenn das Problem mehrere Tage weiter besteht."},
      {"ERROR_REP_FETCH_NFS_DATA", "Fehler beim Abrufen von NFS-Speicherungsdaten {0}"},
      {"ERROR_REP_PROC_NFS_FS", "Fehler beim Accounting der Speicherung, wie von dem NFS Filesystem {0} bereitgestellt"},
      {"ERROR_REP_PROC_NFS", "Fehler beim Accounting der Speicherung, wie von NFS {0} bereitgestellt"},
      {"ERROR_REP_PROC_DB_ENTITY", "Fehler beim Accounting der Speicherung, die der Datenbank-Storage Entity {0} f\u00fcr {1} zugewiesen ist"},
      {"ERROR_REP_PROC_DB", "Fehler beim Accounting der Speicherung, die f\u00fcr Datenbank {0} zugewiesen ist"},
      {"ERROR_REP_GET_DB_TARGETS", "Fehler beim Abrufen von Datenbankzielen f\u00fcr Host {0}."},
      {"ERROR_REP_GET_DB_ENTITY", "Fehler beim Abrufen von BS-Storage Entitys f\u00fcr Ziel {0}"},
      {"ERROR_REP_TGT_NOT_MNTRD", "NFS Server {0} wird nicht von Oracle Enterprise Manager \u00fcberwacht." +
          " Dies kann zu Ungenauigkeiten bei der Berechnung des gemeinsamen Speichers f\u00fchren."},
      {"ERROR_REP_INST_MAPPING","Instrumentierungsfehler - {0} Storage Entity {1} konnte Host-Speicherungsdaten nicht zugeordnet werden."},
      {"ERROR_REP_INST_MULT_MATCH", "Instrumentierungsfehler - Mehrere {0} stimmen f\u00fcr {1} \u00fcberein"},
      {"ERROR_REP_DATA_MULT_MATCH", "Datenfehler - Mehrere {0} f\u00fcr {1} gefunden"},
      {"ERROR_REP_DATA_NOT_FOUND", "Datenfehler - Keine {0} f\u00fcr {1} gefunden"},
      {"ERROR_REP_DATA_MISSING", "Datenfehler - In erwarteten Daten {0} fehlt {1}"},
      {"ERROR_REP_COLL_NO_METRICS", "Erfassungsfehler - {0} nicht gefunden f\u00fcr {1}"},
      {"ERROR_REP_COLL_METR_COL_NULL", "Erfassungsfehler - {0} ist null f\u00fcr {1} f\u00fcr {2}"},
      {"ERROR_REP_NFS_NO_FILESYSTEM", "{0} Filesystem in Liste mit exportierten  Filesystems aus NFS-Server {1}" +
          " nicht gefunden. Dies kann zu Ungenauuigkeiten im Speicherungsbericht f\u00fchren"},
      {"ERROR_REP_UPD_NFS_GID", "Fehler beim Aktualisieren von Global Unique ID f\u00fcr NFS Filesystem {0}"},
      {"ERROR_REP_UPD_DB_QFLG", "Fehler beim Markieren von {0} als {1} zugewiesen"},
      {"ERROR_REP_NFS_TGT_UNSUP", "NFS-Zieltyp vom Typ {0} bei Filesystem {1} nicht unterst\u00fctzt." +
          " Dies kann zu Ungenauigkeiten im Speicherungsbericht f\u00fchren"},
      {"ERROR_REP_FETCH_FILESYSTEMS", "Fehler beim Abrufen von exportierten Filesystems f\u00fcr NFS-Server {0}"},
      {"ACTION_REP_ORACLE_SUPPORT", "Wenden Sie sich an Oracle Support, um dieses Problem zu l\u00f6sen"},
      {"ACTION_REP_CONF_VALUE_UNIQUE", "Stellen Sie sicher, dass {0} f\u00fcr {1} eindeutig sind"},
      {"ACTION_REP_COLL_NFS_HOST", "Dieses Problem kann mit folgenden Ma\u00dfnahmen gel\u00f6st werden. (a) Stellen Sie sicher, " +
          "dass keine Fehler bei der Metrikerfassung bei dem NFS-Server-Host {0} und diesem Host {1} vorliegen. (b) Im Management Repository " +
          "ist kein Loader Backlog vorhanden.  (c) Aktualisieren Sie Speicherungs-Details auf dem NFS-Server-Host {0} und diesem Host {2}."},
      {"ACTION_REP_COLL_NETAP", "Stellen Sie sicher, dass keine Probleme bei der Metrikerfassung bei Netapp " +
          "Filer {0} vorliegen und dass kein Loader Backlog im Management Repository vorhanden ist. Nachdem diese Probleme behoben wurden," +
          " sollte der Fehler in weniger als einer Stunde nicht mehr auftreten."},
      {"ACTION_REP_COLL_DATABASE", "Dieses Problem kann mit folgenden Ma\u00dfnahmen gel\u00f6st werden." +
          " (a) Stellen Sie sicher, dass keine Fehler bei der Metrikerfassung bei {0} und diesem Host {1} vorliegen. (b) Im Management Repository" +
          " ist kein Loader Backlog vorhanden.  (c) Wenn der Zeitstempel der letzten Erfassung der Datenbankkonfiguration f\u00fcr {0} sp\u00e4ter ist als der" +
          " Zeitstempel f\u00fcr die Speicherungserfassung, der auf dieser Seite angezeigt wird, kann das Problem m\u00f6glicherweise durch die" +
          " Ausf\u00fchrung eines Vorgangs Speicherung aktualisieren auf dem Host {1} gel\u00f6st werden."},
      {"ACTION_REP_NFS_SVR_TGT_NMNTRD", "\u00dcberwachen Sie {0} mit Oracle Enterprise Manager. " +
          "Wenn das Ziel schon w\u00e4hrend mehr als einem Tag \u00fcberwacht wird, kann das Problem mit folgenden Ma\u00dfnahmen gel\u00f6st werden." +
          " (a) Stellen Sie sicher, dass keine Fehler bei der Metrikerfassung bei {0} und diesem Host {1} vorliegen. " + 
          " (b) Im Management Repository ist kein Loader Backlog vorhanden. (c) Wenn der NFS-Server {0} ein Host ist, f\u00fchren" +
          " Sie die Vorg\u00e4nge Host-Konfiguration und Speicherungs-Aktualisierung auf {0} aus. (d) Aktualisieren Sie die Speicherungs-Details" +
          " auf Host {1}. Wenden Sie sich an Oracle Support, wenn das Problem mehrere Tage besteht."},
      {"_BLOCKSPECIAL", "Block"},
      {"_CHARACTERSPECIAL", "Zeichen"},
      {"GROUP_ALLOCATION_SUMMARY_BY_HOST","Provisioning-Zusammenfassung nach Host"},
      {"GROUP_ALLOCATED_STORAGE_USAGE_BY_HOST","Belegungszusammenfassung nach Host" },
      {"GROUP_BEING_REFRESHED_MESSAGE", "Ein Job wurde weitergeleitet, um die Speicherungsinformationen f\u00fcr alle "+
   	 "Gruppenmitglieder zu aktualisieren. Klicken Sie auf den Link unten, um den Status des Jobs anzuzeigen. "+
   	 "Nachdem der Job abgeschlossen ist, werden die neuesten Speicherungsinformationen angezeigt, wenn auf die"+
   	 " Schaltfl\u00e4che Aktualisieren im Browser geklickt wird."},
      {"GROUP_ALREADY_BEING_REFRESHED_MESSAGE", "Ein Job \"{0}\" wurde weiterleitet, um die Speicherung von Ziel {1} zu aktualisieren."+
   	  " Auf der Seite \"Job-Aktivit\u00e4t\" unter dem Register \"Jobs\" sehen Sie den Status des Jobs. Gehen Sie zu dieser Seite zur\u00fcck, um"+
   	  " die neuesten Daten anzuzeigen, nachdem der Job abgeschlossen ist. Der aktuelle Status des Jobs ist {2}."},
      {"CONFIRM_ENABLE_HISTORY_TEXT", "Die Erfassung der Speicherungshistorie f\u00fcr dieses Ziel ist deaktiviert." +
    		  " Die Aktivierung der Speicherungshistorie f\u00fcr das Ziel kann aufw\u00e4ndig in Bezug auf Datenbankressourcen sein." +
    		  " Die Datenbankressourcen, die zur Berechnung der Historiendaten benutzt werden, h\u00e4ngen im Wesentlichen von der Anzahl" +
    		  " von Hosts, die mit diesem Ziel verkn\u00fcpft sind, und der Menge von Speicherungsdaten ab, die mit den Hosts verkn\u00fcpft sind." +
    		  " Wenn Sie die Erfassung der Speicherungshistorie f\u00fcr dieses Ziel aktivieren m\u00f6chten, klicken Sie auf Ja. Sonst " +
    		  "klicken Sie auf Nein."},
      {"CONFIRM_DISABLE_HISTORY_TEXT", "Erfassung der Speicherungshistorie dieses Ziels ist aktiviert. " +
    		  "Wenn Sie sie deaktivieren m\u00f6chten, klicken Sie auf Ja, sonst auf Nein."},
      {"CONFIRMATION", "Best\u00e4tigung"},
      {"CLICK_TO_VIEW_HISTORY", "Klicken Sie, um die Speicherungshistorie anzuzeigen."},
      {"HISTORY_NOT_ENABLED", "Speicherungshistorien-Informationen f\u00fcr {0} sind nicht verf\u00fcgbar, weil sie nicht aktiviert wurden."},
      {"CONFIRM_STORAGE_HISTORY_ENABLED_MESSAGE", "Berechnung der Speicherungshistorie f\u00fcr {0} wurde aktiviert."},
      {"CONFIRM_STORAGE_HISTORY_DISABLED_MESSAGE", "Berechnung der Speicherungshistorie f\u00fcr {0} wurde deaktiviert." +
    		  " Die alten Historiendaten sind von dieser Aktion nicht betroffen."},
      {"HOSTS_WITH_MISSING_SNAPSHOTS",
    		 "Hosts mit fehlenden Speicherungsdaten"
      },
      {"HOSTS_WITH_NO_STORAGE_COLLECTION_DEFINED",
		 "Hosts, bei denen keine Erfassung von Speicherunsdaten definiert ist"
      },
      {"HOSTS_WITH_DISABLED_COLLECTIONS",
		 "Hosts, bei denen die Erfassung von Speicherunsdaten deaktiviert ist"
      },
      {"DATA_COLLECTION_AND_COMPUTATION_ERRORS",
		 "Fehler bei der Erfassung von Speicherungsmetriken und Zuordnungsprobleme"
      },
      {"HOST_STORAGE_NOT_AVAILABLE_ERROR_MSG",
		 "Speicherungs-Details sind f\u00fcr diesen Host nicht verf\u00fcgbar." +
		  " M\u00f6glicherweise ist eine \u00e4ltere Version des Agents auf dem Host installiert oder dieses Feature wird auf dem Host-Betriebssystem nicht unterst\u00fctzt."
      },
      {"HOST_STORAGE_COLLECTION_DISABLED_ERROR_MSG",
		 "Speicherungs-Details f\u00fcr diesen Host sind nicht verf\u00fcgbar, weil die Speicherungserfassung (Erfassungsname: host_storage) deaktiviert wurde."
      },
      {"HOST_STORAGE_STALE_NO_COLLECTION_ERROR_MSG",
		 "Speicherungsinformationen f\u00fcr diesen Host sind m\u00f6glicherweise alt, weil die Speicherungserfassung (host_storage) f\u00fcr diesen Host nicht mehr vorhanden ist."
      },
      {"HOST_STORAGE_STALE_COLLECTION_DISABLED_ERROR_MSG",
		 "Speicherungsinformationen f\u00fcr diesen Host sind m\u00f6glicherweise alt, weil die Speicherungserfassung (host_storage) f\u00fcr diesen Host deaktiviert wurde."
      },
      {"GROUP_STORAGE_NOT_AVAILABLE_ERROR_MSG",
		 "Speicherungsdaten f\u00fcr dieses Ziel sind nicht verf\u00fcgbar, weil "+
    		 "keiner der Hosts in diesem Ziel die Erfassung von Speicherungsdaten unterst\u00fctzt. "+
    		 "Dies k\u00f6nnte auf eine \u00e4ltere Version des Agents zur\u00fcckzuf\u00fchren sein," +
    		 " der auf diesen Hosts installiert ist. M\u00f6glicherweise wird jedoch dieses Feature auch nicht auf " +
    		 "dem Host-Betriebssystem unterst\u00fctzt. "
      },
      {"GROUP_STORAGE_COLLECTION_DISABLED_ERROR_MSG",
		 "Speicherungsdaten f\u00fcr dieses Ziel sind nicht verf\u00fcgbar, weil "+
    		 "f\u00fcr keinen der Hosts in diesem Ziel eine Speicherungserfassung (host_storage) aktiviert ist. "
      },
      {"HOST_STORAGE_DATA_NOT_YET_AVAILABLE_MSG",
		 "Speicherungsdaten f\u00fcr dieses Ziel sind aktuell nicht verf\u00fcgbar. Klicken Sie auf \"Zugeh\u00f6rige" +
		  " Fehler\", um die aktuellen Probleme anzuzeigen. Klicken Sie auf \"Aktualisieren\", um die Speicherungsdaten erneut abzurufen."
      },
      {"GROUP_STORAGE_DATA_NOT_YET_AVAILABLE_MSG",
		 "Speicherungsdaten f\u00fcr dieses Ziel sind aktuell nicht verf\u00fcgbar. Klicken Sie auf \"Zugeh\u00f6rige" +
		  " Fehler\", um die aktuellen Probleme anzuzeigen. Klicken Sie auf \"Aktualisieren-Job weiterleiten\", um die Speicherungsdaten" +
		  " erneut abzurufen."
      },
      {"GROUP_UI_INSTRUCTION_TEXT",
 		 "Auf dieser Seite werden Speicherungsdetails der Mitglieds-Hosts und der Hosts " +
 		 "angezeigt, die mit Mitglieds-Zielen dieses Ziels verkn\u00fcpft sind. Overhead-Informationen " +
 		 "sind f\u00fcr Platten- und nicht schreibgesch\u00fctzte NFS nicht verf\u00fcgbar."
       },
     {"GROUP_STORAGE_HISTORY_IS_DISABLED_MESSAGE",
		 "Speicherungshistorie dieses Ziels ist deaktiviert. Deshalb betrachten Sie m\u00f6glicherweise veraltete Historiendaten."
     },
     {"RELATED_ERROR_INSTRUCTION_TEXT",
 		 " Beim Erfassen der Daten sind einige Fehler aufgetreten."
       },
     {"STORAGE_HISTORY_NOT_APPLICABLE_MESSAGE",
		 "Beachten Sie, dass die Speicherungshistorie f\u00fcr den Zieltyp dieses Ziels nicht anwendbar ist."
     },
     {"STORAGE_DISK_ALL", "Alle"},
     {"STORAGE_DISK_DISK", "Platte"},
     {"STORAGE_DISK_PARTITION", "Plattenpartition"},
     {"DISK_LIMIT_ERR", "Die Anzahl der \u00fcberwachten Platten \u00fcberschreitet die in der Konfigurationsdatei angegebene Obergrenze." +
    		 " Konfigurieren Sie die Datei $ORACLE_HOME/sysman/emd/emagent_storage.config so, dass nur" +
    		 " die Platten aufgef\u00fchrt werden, die \u00fcberwacht werden sollen."},
     {"FILESYSTEM_LIMIT_ERR", "Die Anzahl der \u00fcberwachten File-Systeme \u00fcberschreitet die in der Konfigurationsdatei angegebene Obergrenze." +
    		 " Konfigurieren Sie die Datei $ORACLE_HOME/sysman/emd/emagent_storage.config so, dass nur" +
    		 " die File-Systeme aufgef\u00fchrt werden, die \u00fcberwacht werden sollen."},
     {"VOLUME_LIMIT_ERR", "Die Anzahl der \u00fcberwachten Datentr\u00e4ger \u00fcberschreitet die in der Konfigurationsdatei angegebene Obergrenze." +
    		 " Konfigurieren Sie die Datei $ORACLE_HOME/sysman/emd/emagent_storage.config so, dass nur" +
    		 " die Datentr\u00e4ger aufgef\u00fchrt werden, die \u00fcberwacht werden sollen."},
     {"NMHS_ERR", "Der Benutzer ist nicht zur Ausf\u00fchrung des Tools nmhs berechtigt. F\u00fchren Sie das Skript $AGENT_HOME/sysman/admin/scripts/setupnmhs" +
    		 " aus, um dem Benutzer die Berechtigung zu erteilen."},
     {"OS_SUPPORT_ERR", "Das Betriebssystem wird vom Hostspeicherungsmodul nicht unterst\u00fctzt."}
    };
}
