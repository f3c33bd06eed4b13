/*
 * Supplies German display text for the host monitoring and administration pages, as a fixed table
 * of key and text pairs. The standard ResourceBundle machinery calls getContents once, builds its
 * own lookup table from the returned array, and then answers getString and getObject calls from
 * that table. Callers ask by key, so every key here must match, letter for letter and case
 * included, the key used by the code that reads the bundle. Some texts carry a {0} placeholder
 * that a caller fills in.
 */
package oracle.sysman.eml.host;

import java.util.ListResourceBundle;

/**
 * The _de suffix lets ResourceBundle.getBundle choose this class for a German locale. The lookup
 * is by name, so renaming the class or dropping the suffix stops it from being picked for German
 * users. A key present here, even with an empty value, ends the search. A key absent here goes on
 * to a parent bundle if getBundle linked one; otherwise getString throws MissingResourceException.
 */
public class HostResourceBundle_de extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates bundle classes by reflection through a public no-argument
   * constructor. This constructor must stay public and parameterless. No state is set up here
   * because all data lives in the static contents table.
   */
  public HostResourceBundle_de()
  {
  }

  /**
   * ListResourceBundle calls this when it first needs a key, not on each lookup. It turns each
   * inner pair into a map entry, with index 0 as the key and index 1 as the value. Both must be
   * non-null, or building the table throws NullPointerException. Later getString calls only read
   * that map.
   */
  public Object[][] getContents()
  {
    // Returns the same static array object on every call, not a copy. Since the parent class
    // builds its lookup table from it only once per bundle instance, changes made to the array
    // afterwards would not reach an already loaded bundle.
    return contents;
  }

  /**
   * Each inner array is one pair: a String key, then the German String that getString returns for
   * it. For example, getString("GO") yields "Los" and getString("UNKNOWN") yields "Unbekannt".
   * Umlauts and the sharp s are written as octal escapes, which the compiler turns into single
   * characters, so the compiled text does not depend on the source file's encoding. Several
   * instruction keys map to the empty string. Because the key is found here, getString returns ""
   * for them and never falls back to a parent bundle. The order of pairs has no effect on lookup.
   */
  static final Object contents[][] = {
    {
      "TITLE", "Oracle Enterprise Manager - {0}"
    }, {
      "EMD", "EMD"
    }, {
      "NOT_AVAILABLE", "Nicht verf\374gbar"
    }, {
      "UPDATED_TIME", "Zuletzt aktualisiert um"
    }, {
      "REFRESH_FROM", "Aktualisieren von"
    }, {
      "LAST_COLLECTED", "Zuletzt erfasst"
    }, {
      "LAST_UPLOADED", "Zuletzt hochgeladen"
    }, {
      "REAL_TIME", "Echtzeit"
    }, {
      "GO", "Los"
    }, {
      "GENERAL", "Allgemein"
    }, {
      "SYSTEM_SERVICES", "System-Services"
    }, {
      "SERVICES", "Services"
    }, {
      "DEFAULT_SYSTEM_RUN_LEVEL", "Standard-System-Runlevel"
    }, {
      "HOST_LOOKUP_TABLE", "Host-Lookup-Tabelle"
    }, {
      "HOST_LOOKUP_TABLE_INSTRUCTION", "Auf dieser Seite k\366nnen Sie Eintr\344ge in der Datei /etc/hosts anzeigen und \344ndern, die benutzt wird, um Host-Namen in IP-Adressen zu \374bersetzen."
    }, {
      "DONE", "Fertig"
    }, {
      "CREDENTIALS", "Zugangsdaten"
    }, {
      "CHANGE", "\304ndern"
    }, {
      "ADD_HOST_CONFIGURATION", "Host-Konfiguration hinzuf\374gen"
    }, {
      "ADD_HOST_CONFIGURATION_INSTRUCTION", "Geben Sie den Host-Namen und die entsprechende IP-Adresse an. Sie k\366nnen optional einen oder mehrere Aliasnamen f\374r diesen Host angeben."
    }, {
      "ADD_HOST_CONFIGURATION_TIP", "Es k\366nnen mehrere Aliasnamen vorhanden sein, sie m\374ssen jedoch durch Leerzeichen getrennt werden."
    }, {
      "EDIT_HOST_CONFIGURATION", "Host-Konfiguration bearbeiten"
    }, {
      "HOST_OSSERVICE", "Service"
    }, {
      "HOST_OSSERVICES_INSTRUCTION", ""
    }, {
      "DESCRIPTION", "Beschreibung"
    }, {
      "RUNSTATUS", "Run-Status"
    }, {
      "RUNLEVEL", "Runlevel"
    }, {
      "HOST_OSSERVICES_DETAILS_INSTRUCTION", "\304nderungen an dem Runlevel werden erst nach einem Systemneustart wirksam."
    }, {
      "CURRENT_SYSTEM_RUNLEVEL", "Aktuelles System-Runlevel"
    }, {
      "HOST_DEFAULT_RUNLEVEL_INSTRUCTION", "Dies ist das Runlevel, in das das System standardm\344\337ig bootet."
    }, {
      "HOST_DEFAULT_RUNLEVEL", "Standard-System-Runlevel"
    }, {
      "HOST_DEFAULT_RUNLEVEL_AFTER_RESTART", "Standard-System-Runlevel nach Neustart"
    }, {
      "HOST_NETWORK_CARD", "Netzwerkkarte"
    }, {
      "HOST_NETWORK_CARDS_INSTRUCTION", ""
    }, {
      "HOST_EM_NETWORK_CARD", "Enterprise Manager-Netzwerkkarte"
    }, {
      "HOST_EM_NETWORK_CARDS_INSTRUCTION", "Dies ist die Netzwerkkarte, die Enterprise Manager benutzt. Sie kann nicht konfiguriert werden."
    }, {
      "HOST_GLOBAL_DNS_SETTINGS", "Globale DNS-Einstellungen"
    }, {
      "HOST_GLOBAL_DNS_SETTINGS_INSTRUCTION", "Globale DNS-Einstellungen hier festlegen."
    }, {
      "HOST_ROUTING_TABLE", "Routing-Tabelle"
    }, {
      "HOST_ROUTING_TABLE_INSTRUCTION", "Routing-Tabelle muss konfiguriert werden, wenn mehr als eine Netzwerkkarte benutzt wird."
    }, {
      "HOST_ROUTING_CONFIG_ADD", "Routing-Konfiguration hinzuf\374gen"
    }, {
      "HOST_ROUTING_CONFIG_ADD_INSTRUCTION", "Konfigurieren Sie das Routing von Anforderungen an ein bestimmtes Ziel (Host oder Netzwerk), indem Sie ein zu benutzendes Gateway oder Netzwerkger\344t angeben. Wenn Sie das Routing zu einem Netzwerk konfigurieren, geben Sie Netzwerkmaske zus\344tzlich zu Ziel an."
    }, {
      "HOST_ROUTING_OPTION", "Routing-Option"
    }, {
      "HOST_CONFIGURE_NETWORK_CARD", "Netzwerkkarte konfigurieren"
    }, {
      "HOST_CONFIGURE_NETWORK_CARD_INSTRUCTION", "Konfigurieren Sie die Netzwerkkarte, indem Sie angeben, ob die IP-Adresse statisch oder dynamisch ist. Au\337erdem k\366nnen Sie die maximal zul\344ssige physische Paketgr\366\337e \344ndern, indem Sie \"Maximale Transfereinheit\" angeben."
    }, {
      "NETWORK_DEVICE", "Netzwerkger\344t"
    }, {
      "ADDRESS_SETUP_METHOD", "Methode f\374r das Einrichten von Adressen"
    }, {
      "MAXIMUM_TRANSFER_UNIT", "Maximale Transfer-Einheit (Byte)"
    }, {
      "SUBNET_MASK", "Subnet-Mask"
    }, {
      "UPDATE_NAME_SERVER", "Name-Server und Suchliste \374ber DHCP aktualisieren"
    }, {
      "HOST_NFS_CLIENT", "NFS-Client"
    }, {
      "HOST_NFS_CLIENT_INSTRUCTION", ""
    }, {
      "HOST_EDIT_NFS_CLIENT", "NFS-Client bearbeiten"
    }, {
      "HOST_ADD_NFS_CLIENT", "NFS-Client hinzuf\374gen"
    }, {
      "HOST_EDIT_NFS_CLIENT_INSTRUCTION", ""
    }, {
      "HOST_ADD_NFS_CLIENT_INSTRUCTION", ""
    }, {
      "HOST_EDIT_NFS_CLIENT_TIP", "Trennen Sie mehrere \"Optionen\" durch Komma."
    }, {
      "HOST_DOMAIN_NAME", "Domain-Name"
    }, {
      "HOST_NAME_SERVER_1", "Name-Server 1"
    }, {
      "HOST_NAME_SERVER_2", "Name-Server 2"
    }, {
      "HOST_NAME_SERVER_3", "Name-Server 3"
    }, {
      "HOST_DAFAULT_GATEWAY", "Standard-Gateway"
    }, {
      "HOST_STATIC_ADDRESS_SETUP", "Statisches Einrichten von Adressen"
    }, {
      "HOST_AUTOMATIC_ADDRESS_SETUP", "Automatisches Einrichten von Adressen (\374ber DHCP)"
    }, {
      "UPDATE_NAME_SERVER_TIP", "Wenn Sie die Auswahl dieses Kontrollk\344stchens aufheben, werden die globalen DNS- und Domain-Name-Einstellungen benutzt."
    }, {
      "HOST_GATEWAY", "Gateway"
    }, {
      "HOST_DEVICE", "Ger\344t"
    }, {
      "HOST_CARD_ALREADY_ENABLED", "Netzwerkkarte schon aktiviert"
    }, {
      "HOST_CARD_ALREADY_DISABLED", "Netzwerkkarte schon deaktiviert"
    }, {
      "HOST_NFS_MOUNTED_ALREADY", "File-System schon gemountet"
    }, {
      "HOST_NFS_UNMOUNTED_ALREADY", "File-System schon unmountet"
    }, {
      "PERSIST_OVER_REBOOT", "\334ber Neustart hinweg bestehen bleiben"
    }, {
      "MOUNT_POINT_LOCAL", "Mount Point (Lokal)"
    }, {
      "NFS_SERVER_HOSTNAME", "Host-Name von NFS-Server"
    }, {
      "REMOTE_FILE_SYSTEM", "Remote File-System"
    }, {
      "MOUNT_OPTIONS", "Optionen"
    }, {
      "REQUIRED_INSTALLATIONS", "Erforderliche Installationen"
    }, {
      "INSTALLATION_INSTRUCTION", "Um einen Host \374ber Enterprise Manager zu verwalten, m\374ssen Sie die folgenden Skripts installieren. Befolgen Sie die unten aufgef\374hrten Schritte, und klicken Sie auf die Schaltfl\344che 'Fertig', wenn Sie fertig sind."
    }, {
      "STEP", "Schritt"
    }, {
      "SCRIPT_INSTALLATION", "EM-Wrapper-Skripts installieren aus"
    }, {
      "YAST_INSTALLATION", "YAST- und EM-Wrapper-Skripts installieren aus"
    }, {
      "PATCH_INSTALLATION", "SUSE-Patch f\374r YAST installieren aus"
    }, {
      "GROUPS", "Gruppen"
    }, {
      "USER_GROUP_ADMIN", "Benutzer- und Gruppenverwaltung"
    }, {
      "USER_GROUP_ADMIN_INSTRUCTION", "Auf dieser Seite k\366nnen Sie Benutzer und Gruppen verwalten."
    }, {
      "HOST_ADMIN_FEATURE_UNAVAILABLE", "Dieses Feature ist nur auf Hosts verf\374gbar, auf denen Enterprise Linux-, Red Hat Linux- und SUSE Linux-Betriebssysteme laufen."
    }, {
      "ADD_NEW_LOCAL_USER", "Neuen lokalen Benutzer hinzuf\374gen"
    }, {
      "HOST_USER_ADD_INSTRUCTION", "Geben Sie Details f\374r den neuen lokalen Benutzer an."
    }, {
      "PROFILE_INFORMATION", "Profilinformationen"
    }, {
      "USERS_FULL_NAME", "Vollst\344ndiger Benutzername"
    }, {
      "HOST_USER_PASSWORD_TIP", "Kennwort muss zwischen 5 und 72 Zeichen umfassen."
    }, {
      "DISABLE_USER_LOGIN", "Benutzeranmeldung deaktivieren"
    }, {
      "PROFILE_DETAILS", "Profildetails"
    }, {
      "USER_ID", "Benutzer-ID (UID)"
    }, {
      "USER_ID_TIP", "UID muss gr\366\337er als 499 sein."
    }, {
      "HOME_DIRECTORY", "Standardverzeichnis"
    }, {
      "EMPTY_HOME", "Leeres Standardverzeichnis"
    }, {
      "ADDITIONAL_USER_INFORMATION", "Zus\344tzliche Informationen zu Benutzer"
    }, {
      "LOGIN_SHELL", "Anmelde-Shell"
    }, {
      "DEFAULT_GROUP", "Standardgruppe"
    }, {
      "GROUP_MEMBERSHIPS", "Gruppenzugeh\366rigkeiten"
    }, {
      "HOST_PASSWORD_MISMATCH", "Kennw\366rter m\374ssen \374bereinstimmen"
    }, {
      "HOST_INCORRECT_USERID", "Benutzer-ID muss gr\366\337er als 499 sein."
    }, {
      "EDIT_LOCAL_USER", "Lokalen Benutzer bearbeiten"
    }, {
      "HOST_USER_EDIT_INSTRUCTION", "Bearbeiten Sie Details des lokalen Benutzers."
    }, {
      "ADD_NEW_LOCAL_GROUP", "Neue lokale Gruppe hinzuf\374gen"
    }, {
      "HOST_GROUP_ADD_INSTRUCTION", "Geben Sie Details f\374r die lokale Gruppe an."
    }, {
      "GROUP_INFORMATION", "Gruppeninformationen"
    }, {
      "GROUP_NAME", "Gruppenname"
    }, {
      "GROUP_ID", "Gruppen-ID"
    }, {
      "GROUP_MEMBERS", "Gruppenmitglieder"
    }, {
      "EDIT_LOCAL_GROUP", "Lokale Gruppe bearbeiten"
    }, {
      "HOST_GROUP_EDIT_INSTRUCTION", "Bearbeiten Sie Details der Gruppe."
    }, {
      "SETTINGS", "Einstellungen"
    }, {
      "USER_GROUP_ADMINISTRATION", "Benutzer- und Gruppenverwaltung"
    }, {
      "HOST_NAME", "Host-Name"
    }, {
      "HOST_ALIASES", "Host-Aliasnamen"
    }, {
      "MOUNT", "Mounten"
    }, {
      "UNMOUNT", "Unmounten"
    }, {
      "SERVER", "Server"
    }, {
      "MOUNTED", "Gemountet"
    }, {
      "ENABLE", "Aktivieren"
    }, {
      "DISABLE", "Deaktivieren"
    }, {
      "DESTINATION", "Bestimmung"
    }, {
      "NETMASK", "Netzwerkmaske"
    }, {
      "START", "Starten"
    }, {
      "STOP", "Stoppen"
    }, {
      "RESTART", "Neu starten"
    }, {
      "ENABLED", "Aktiviert"
    }, {
      "NETWORK", "Netzwerk"
    }, {
      "NETWORK_CARDS", "Netzwerkkarten"
    }, {
      "NFS_CLIENT", "NFS-Client"
    }, {
      "BOOT_TIME_STATUS", "Boot-Zeitstatus"
    }, {
      "CURRENT_STATUS", "Aktueller Status"
    }, {
      "STATUS", "Status"
    }, {
      "UP", "Hochgefahren"
    }, {
      "DOWN", "Heruntergefahren"
    }, {
      "UNKNOWN", "Unbekannt"
    }, {
      "UP_SINCE", "Hochgefahren seit"
    }, {
      "OS", "Betriebssystem"
    }, {
      "PLATFORM", "Hardware-Plattform"
    }, {
      "IP_ADDRESS", "IP-Adresse"
    }, {
      "TOTAL_PHY_MEM", "Physischer Gesamtspeicher (MB)"
    }, {
      "TOTAL_DISK_CAP", "Gesamte Plattenkapazit\344t (GB)"
    }, {
      "TOTAL_SWAP_SPACE", "Gesamter Swap-Speicherplatz (MB)"
    }, {
      "HOST_INVENTORY", "Host-Bestand"
    }, {
      "FULL_INVENTORY", "Host-Konfiguration"
    }, {
      "STATE", "Status"
    }, {
      "MEMORY_USAGE", "Speicherauslastung"
    }, {
      "DISK_IO_USAGE", "Platten-I/O-Auslastung"
    }, {
      "PROBLEM_FILESYSTEMS", "Problem-File-Systeme"
    }, {
      "MEMORY_DETAIL", "Speicherdetails"
    }, {
      "DISK_IO_DETAIL", "Plattendetails"
    }, {
      "OTHER_ALERTS", "Andere Alerts"
    }, {
      "CPU_PIE_CHART", "CPU-Kreisdiagramm"
    }, {
      "CPU_MEM", "CPU & Speicher"
    }, {
      "LOAD", "Belastung"
    }, {
      "LENGTH_RUN_QUEUE", "L\344nge der Ausf\374hrungs-Queue (Durchschnittswert von 5 Minuten)."
    }, {
      "LENGTH_RUN_QUEUE_NOW", "L\344nge der Ausf\374hrungs-Queue"
    }, {
      "TOTAL_CPU_UTIL", "CPU-Auslastung (%)"
    }, {
      "NUM_PROCESSES", "Anzahl von Prozessen"
    }, {
      "MEM_UTIL", "Speicherauslastung (%)"
    }, {
      "CUR_MEM_UTIL", "Aktuelle Speicherauslastung (%)"
    }, {
      "SWAP_UTIL", "Swap-Auslastung (%)"
    }, {
      "CUR_SWAP_UTIL", "Aktuelle Swap-Auslastung (%)"
    }, {
      "MEM_SCAN_RATE", "Speicher-Scan-Rate (Seiten pro Sekunde)"
    }, {
      "DISK_ACTIVITY", "Plattenaktivit\344t"
    }, {
      "DISK_DETAILS", "Alle Plattenger\344te anzeigen"
    }, {
      "TOTAL_IO", "Gesamte I/O pro Sekunde"
    }, {
      "LONGEST_SER_TIME", "L\344ngste Service-Zeit (ms)"
    }, {
      "CUR_LONGEST_SER_TIME", "Aktuelle L\344ngste Service-Zeit (ms)"
    }, {
      "ALL_DISK_DEVICES", "Alle Plattenger\344te"
    }, {
      "TOP_DISK_DEVICES", "Erste Plattenger\344te (sortiert nach % Belegt)"
    }, {
      "TOP_FILE_SYSTEM", "Erste File-Systeme (sortiert nach % Belegt)"
    }, {
      "FILESYSTEMS", "File-Systeme"
    }, {
      "FILESYSTEMS_ALT", "(Keine File-Systeme gefunden)"
    }, {
      "FILESYSTEM", "File-System"
    }, {
      "MOUNT_POINT", "Mount Point"
    }, {
      "SIZE", "Gr\366\337e (MB)"
    }, {
      "USED", "Belegt (MB)"
    }, {
      "USED_PCT", "Belegt (%)"
    }, {
      "FILESYSTEM_DESC", "Prozentsatz Belegt und Verf\374gbar"
    }, {
      "ALL_FILESYSTEMS", "File-Systeme"
    }, {
      "MONITORING", "\334berwachung"
    }, {
      "RELATED_LINKS", "Zugeh\366rige Links"
    }, {
      "HOST_OVERVIEW", "Host-\334berblick"
    }, {
      "HOST_TARGET_LIST", "Ziele"
    }, {
      "HOST_PERF_OVERVIEW", "Performance-\334berblick"
    }, {
      "PERFORMANCE", "Performance"
    }, {
      "ADMINISTRATION", "Administration"
    }, {
      "ALL_CPUS", "Alle CPUs"
    }, {
      "PAGING_DETAILS", "Paging-Details"
    }, {
      "ALL_DISKS", "Alle Platten"
    }, {
      "REALTIME_BROWSING", "Echtzeit-Metriken"
    }, {
      "CURRENT_USERS", "Aktuelle Benutzer anzeigen"
    }, {
      "LOGON_USER", "Aktuell angemeldete Benutzer"
    }, {
      "PAGING_ACT_DETAIL", "Paging"
    }, {
      "TOP_PROC", "Erste Prozesse"
    }, {
      "DISK_ACT_DETAIL", "Platten-I/O"
    }, {
      "CPU_USAGE", "CPU-Auslastung"
    }, {
      "TARGETS_ON_NODE", "Ziele"
    }, {
      "TARGETS_ALT", "(Keine Ziele gefunden)"
    }, {
      "NAME", "Name"
    }, {
      "AVAIL", "Verf\374gbar"
    }, {
      "PROGRAM_TOTAL_CPU_TIME", "Gesamte akkumulierte CPU-Zeit (Minuten)"
    }, {
      "MONITORED_PROGRAMS", "\334berwachte Programme"
    }, {
      "PROGRAM_NAME", "Programmname"
    }, {
      "TOTAL_CPU_UTILIZATION", "Gesamte CPU-Auslastung (%)"
    }, {
      "TOTAL_CPU_TIME_ACCUMULATED", "Gesamte akkumulierte CPU-Zeit (Minuten)"
    }, {
      "MAX_CPU_UTILIZATION", "Max. CPU-Auslastung (%)"
    }, {
      "MAX_CPU_TIME_ACCUMULATED", "Max. akkumulierte CPU-Zeit (Minuten)"
    }, {
      "MAX_RESIDENT_MEMORY", "Max. Residente Speichergr\366\337e (MB)"
    }, {
      "PROCESS_COUNT", "Anzahl von Prozessen"
    }, {
      "PROGRAM_OWNER", "Eigent\374mer"
    }, {
      "REALTIME_FROM_TARGET", "Echtzeitdaten aus Ziel erfasst um"
    }, {
      "AVAIL_DOWN_DESC", "Ziel ist heruntergefahren"
    }, {
      "AVAIL_UP_DESC", "Ziel ist hochgefahren"
    }, {
      "AVAIL_ERROR_DESC", "Ziel-Statusfehler"
    }, {
      "AVAIL_AGENT_DOWN_DESC", "Agent ist heruntergefahren"
    }, {
      "AVAIL_UNREACHABLE_DESC", "Ziel ist nicht zug\344nglich"
    }, {
      "AVAIL_BLACKOUT_DESC", "F\374r Ziel ist Blackout festgelegt"
    }, {
      "AVAIL_UNKNOWN_DESC", "Zielstatus ist unbekannt"
    }, {
      "AVAILABILITY", "Verf\374gbarkeit"
    }, {
      "ALERTS", "Alerts"
    }, {
      "TYPE", "Typ"
    }, {
      "ALL_METRICS", "Alle Metriken"
    }, {
      "VIEW_ALL_METRICS", "Alle Metriken anzeigen"
    }, {
      "TELNET", "Offene Telnet-Session"
    }, {
      "CPU_TIMESERIES_CHART", "Diagramm CPU-Zeitreihen"
    }, {
      "CPU_UTILIZATION", "CPU-Auslastung"
    }, {
      "CUR_CPU_UTILIZATION", "Aktuelle CPU-Auslastung"
    }, {
      "USERS", "Benutzer"
    }, {
      "USER_NAME", "Benutzername"
    }, {
      "NUM_LOGONS", "Anzahl von Anmeldungen"
    }, {
      "LOGONS", "Anmeldungen"
    }, {
      "COMMAND", "Befehl"
    }, {
      "CPU_UTIL_PCT", "CPU-Auslastung (%)"
    }, {
      "CPU_TOTAL_SEC", "CPU Gesamt (s)"
    }, {
      "RESIDENT_SIZE", "Residente Gr\366\337e (KB)"
    }, {
      "VIRTUAL_SIZE", "Virtuelle Gr\366\337e (KB)"
    }, {
      "MEM_UTIL_PCT", "Speicherauslastung (%)"
    }, {
      "OWNER", "Eigent\374mer"
    }, {
      "PROCESS_ID", "Prozess-ID"
    }, {
      "TOP", "Top"
    }, {
      "PROC_BY_CPU", "Prozesse nach CPU-Auslastung"
    }, {
      "PROC_BY_MEM", "Prozesse nach Speicherauslastung"
    }, {
      "CPU_NUM", "CPU"
    }, {
      "USER_TIME_PCT", "Benutzerzeit (%)"
    }, {
      "SYSTEM_TIME_PCT", "Systemzeit (%)"
    }, {
      "WAIT_TIME_PCT", "Wartezeit (%)"
    }, {
      "IDLE_TIME_PCT", "Leerlaufzeit (%)"
    }, {
      "PAGING_ACTIVITY", "Paging-Aktivit\344t"
    }, {
      "PAGE_OUT_REQUESTS", "Pageout-Anforderungen pro Sekunde"
    }, {
      "PAGES_PAGED_OUT", "Pages Paged-out pro Sekunde"
    }, {
      "PAGES_ON_FREELIST", "Seiten, die von Page Stealing Daemon pro Sekunde in die Freelist gesetzt wurden"
    }, {
      "PAGES_SCANNED", "Seiten, die vom Page Stealing Daemon pro Sekunde gescannt wurden"
    }, {
      "IGETS", "Igets mit Page Flushes (%)"
    }, {
      "PAGE_FAULTS_MEM_PAGE_RECLAIM", "Page Faults, die von Memory Page Reclaim pro Sekunde erf\374llt wurden"
    }, {
      "PAGE_IN_REQUESTS", "Pagein-Anforderungen pro Sekunde"
    }, {
      "PAGES_PAGED_IN", "Pages Paged-in pro Sekunde"
    }, {
      "PAGE_FAULTS_PROTECTION_ERRS", "Page Faults aus Schutzfehlern pro Sekunde"
    }, {
      "PAGE_FAULTS_ADDRESS_TRANS", "Adressumsetzungs-Page Faults pro Sekunde"
    }, {
      "PAGE_FAULTS_SOFTWARE_LOCK", "Page Faults durch Software-Sperranforderungen pro Sekunde"
    }, {
      "DISK_DEVICES", "Plattenger\344te"
    }, {
      "DEVICE_NAME", "Ger\344t"
    }, {
      "PCT_BUSY", "Belegt (%)"
    }, {
      "AVG_NUM_REQUESTS", "Durchschnittlich ausstehende Anforderungen"
    }, {
      "NUM_READS", "Lesezugriffe pro Sekunde"
    }, {
      "NUM_WRITES", "Schreibzugriffe pro Sekunde"
    }, {
      "NUM_BLOCKS_READ", "Gelesene Bl\366cke (512 Byte pro Sekunde)"
    }, {
      "NUM_BLOCKS_WRITTEN", "Geschriebene Bl\366cke (512 Byte pro Sekunde)"
    }, {
      "AVG_IDLE_TIME", "Durchschnittliche Wartezeit (ms)"
    }, {
      "AVG_SERVICE_TIME", "Durchschnittliche Service-Zeit (ms)"
    }, {
      "CUR_AVG_SERVICE_TIME", "Aktuelle Durchschnittliche Service-Zeit (ms)"
    }, {
      "CPU", "CPU"
    }, {
      "MEMORY", "Speicher"
    }, {
      "DISK_IO", "Platten-I/O"
    }, {
      "FILE_SYSTEM", "File-System"
    }, {
      "CPU_UTILIZATION_DESC", "Gesamte CPU-Auslastung und CPU I/O Wait (%)"
    }, {
      "CPU_IO_WAIT_PCT", "CPU in I/O Wait (%)"
    }, {
      "CUR_CPU_IO_WAIT_PCT", "Aktuelle CPU in I/O Wait (%)"
    }, {
      "CPU_IO_WAIT_DESC", "CPU in I/O-Wait"
    }, {
      "CPU_LOAD_5MIN_AVG", "CPU-Load, Durchschnittwert von 5 Minuten "
    }, {
      "CUR_CPU_LOAD", "Aktuelle CPU-Load"
    }, {
      "CUR_CPU_LOAD_5MIN_AVG", "Aktuelle CPU-Load, Durchschnittswert von 5 Minuten "
    }, {
      "CPU_LOAD_DESC", "Durchschnittliche CPU-Load in Millisekunden"
    }, {
      "MEMORY_SCAN_RATE_DESC", "Scan-Rate von Speicherseite (Seiten/s)"
    }, {
      "CUR_MEMORY_SCAN_RATE_DESC", "Aktuelle Memory Page-Scan-Rate (Seiten/s)"
    }, {
      "MEMORY_SCAN_RATE", "Memory Page-Scan-Rate"
    }, {
      "MEM_SWAP_UTIL_DESC", "Ausgelasteter Speicher und Swap-Speicherplatz (%)"
    }, {
      "MEM_UTIL_DESC", "Speicherauslastung (%)"
    }, {
      "SWAP_UTIL_DESC", "Auslastung von Swap-Speicherplatz (%)"
    }, {
      "AVG_IO_DESC", "L\344ngste I/O-Service-Zeit in Millisekunden"
    }, {
      "PROCESSES", "Prozesse"
    }, {
      "TOTAL_NUM_PROCESSES", "Anzahl von Prozessen"
    }, {
      "TOP_10_PROC_BY_CPU", "Erste 10 Prozesse (sortiert nach CPU)"
    }, {
      "TOP_10_PROC_BY_MEM", "Erste 10 Prozesse (sortiert nach Speicher)"
    }, {
      "ORDER_BY_CPU", "Nach CPU sortieren"
    }, {
      "ORDER_BY_MEM", "Nach Speicher sortieren"
    }, {
      "CPU_TOTAL", "CPU Gesamt"
    }, {
      "CPU_IO_WAIT", "CPU I/O-Wait"
    }, {
      "CPU_LOAD", "CPU-Load"
    }, {
      "AVG_IO", "L\344ngste I/O-Service-Zeit (ms)"
    }, {
      "CPU_DETAIL", "CPU-Details"
    }, {
      "CPU_DETAIL_ALT", "(Keine Metriken gefunden)"
    }, {
      "USERS_ALT", "(Keine Benutzer gefunden)"
    }, {
      "TOP_PROC_DETAIL_ALT", "(Keine Prozesse gefunden)"
    }, {
      "CPU_USAGE_ALT", "(Keine CPUs gefunden)"
    }, {
      "DISK_DETAIL_ALT", "(Keine Platten gefunden)"
    }, {
      "VIEW_ALL", "Alle anzeigen"
    }, {
      "VIEW_INSTALLED_ORCL_SOFTWARE", "Installierte Oracle-Software anzeigen"
    }, {
      "VIEW_HOST_CONFIG", "Host-Konfiguration anzeigen"
    }, {
      "SAVE_HOST_CONFIG_TO_FILE", "Host-Konfiguration in Datei speichern"
    }, {
      "ERR_MISSING_PROP", "Fehlende Eigenschaften."
    }, {
      "ERR_GET_HOSTNAME", "Host-Name kann von EMD nicht abgerufen werden."
    }, {
      "ERR_EXCEPTION", "Exception: {0}"
    }, {
      "ERR_OCCUR", "Ein Fehler ist aufgetreten."
    }, {
      "ERR_RETRIEVE", "Fehler beim Abrufen von Informationen von {0}."
    }, {
      "ERROR", "Fehler"
    }, {
      "EX_METRIC_COLUMNS", "Nicht alle erforderlichen Spalten in Metrik-Ergebnis gefunden."
    }, {
      "NET_ADMIN_LINK", "Oracle Net Services Administration"
    }, {
      "ADDITIONAL_METRIC", "Zus\344tzliche Metriken"
    }, {
      "WARNING_ALERT", "Anzahl von Warnungs-Alerts {0}"
    }, {
      "CRITICAL_ALERT", "Anzahl von kritischen Alerts {0}"
    }, {
      "CPU_IN_SYSTEM_MODE", "CPU in Systemmodus"
    }, {
      "CPU_IN_USER_MODE", "CPU in Benutzermodus"
    }, {
      "CPU_ON_IO_WAIT", "CPU in I/O Wait"
    }, {
      "CPU_IDLE", "CPU frei"
    }, {
      "CPU_INTERRUPT", "CPU Interrupt-Dauer"
    }, {
      "MEMORY_USED", "Belegt"
    }, {
      "MEMORY_AVAILABLE", "Verf\374gbar"
    }, {
      "USED_DISK_SIZE", "Belegte Plattengr\366\337e"
    }, {
      "AVAILABLE_DISK_SIZE", "Verf\374gbare Plattengr\366\337e"
    }, {
      "IO_WAIT", "I/O-Wait"
    }, {
      "SYSTEM", "System"
    }, {
      "USER", "Benutzer"
    }, {
      "TOTAL", "Gesamt"
    }, {
      "TIME_SERIES", "Zeitreihe"
    }, {
      "PENDING_REQUEST", "Ausstehende Anforderungen"
    }, {
      "RUNNING_REQUEST", "Anforderungen, die ausgef\374hrt werden"
    }, {
      "STANDBY_REQUEST", "Standby-Anforderungen "
    }, {
      "NUM_CURRENT_FORM_SESSION", "Anzahl von aktuellen Form Sessions"
    }, {
      "PAGING_CACHE_FAULTS", "Cache-Fehler pro Sekunde"
    }, {
      "PAGING_WRITE_COPY_FAULTS", "Copy-on-Write-Fehler pro Sekunde"
    }, {
      "PAGING_PAGE_FAULTS", "Page Faults pro Sekunde"
    }, {
      "PAGING_TRANS_FAULTS", "\334bergangsfehler pro Sekunde"
    }, {
      "PAGING_DEMAND_ZERO_FAULTS", "Demand Zero-Fehler pro Sekunde"
    }, {
      "PAGE_FAULTS_RATE", "Page Fault-Rate"
    }, {
      "ALL_DISKGROUPS", "Alle Plattengruppen"
    }, {
      "DISKGROUPS", "Plattengruppen"
    }, {
      "DISKGROUPS_ALT", "(Keine Plattengruppen gefunden)"
    }, {
      "DISKGROUP", "Plattengruppe"
    }, {
      "DISMOUNTED", "Heruntergefahren"
    }, {
      "VOLUME", "Datentr\344ger"
    }, {
      "VOLUME_DEVICE", "Volume Device"
    }, {
      "SIZE_GB", "Gr\366\337e (GB)"
    }, {
      "USED_GB", "Belegt (GB)"
    }, {
      "FREE", "Frei (MB)"
    }, {
      "OFS", "ASM-Cluster File-Systeme"
    }, {
      "OFS_ALT", "(Keine ASM-Cluster File-Systeme gefunden)"
    }, {
      "OFS_SPACE", "ASM-Cluster File-Systeme (GB)"
    }, {
      "DISKGROUPS_SPACE", "Speicherplatz von Plattengruppen (GB)"
    }, {
      "TOTAL_SIZE", "Gesamtgr\366\337e (MB)"
    }, {
      "USABLE_SPACE", "Verwendbarer Speicherplatz"
    }, {
      "USABLE_SPACE_TIP", "Mit verwendbarer Speicherplatz wird der Speicherplatz in der Plattengruppe angegeben, der f\374r Benutzerdaten nach Ber\374cksichtigung der Spiegelungsanforderungen verf\374gbar ist. Wenn der Wert f\374r den freien verwendbaren Speicherplatz negativ wird, kommt es zu keinem Datenverlust. ASM kann jedoch m\366glicherweise die volle Redundanz nach einem Plattenfehler nicht zur\374ckschreiben."
    }, {
      "PATCHADV_WARNING", "F\374r dieses Standardverzeichnis sind kritische Patch Advisorys zur Anwendung vorhanden"
    }, {
      "TOP_10_PROC", "Erste 10 Prozesse"
    }, {
      "VIEW_BY", "Anzeigen nach"
    }, {
      "HOST_OPERATIONS", "Host-Vorg\344nge"
    }
  };
}
