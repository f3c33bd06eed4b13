/*
 * Supplies German display text for the license and management-pack pages as a table of key/value
 * string pairs, handed to the ResourceBundle machinery through getContents. The first lookup reads
 * the whole table into a map, and each later getString call answers from that map. Nothing is
 * computed here: every value is a fixed string, and some carry numbered placeholders or inline
 * HTML markup that come back unchanged as part of the text.
 */
package oracle.sysman.eml.license;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle, asked for this base name with a German locale such as de or de_DE,
 * picks this class by its _de suffix, so renaming the class or moving the package breaks that
 * match. A key missing here is looked up in the parent bundle for the same base name. If no parent
 * has the key either, getString throws MissingResourceException. Every value is a String, so
 * getString is safe for every key, and getObject returns the same strings.
 */
public class LicenseMsg_de extends ListResourceBundle
{

  /**
   * Get the Contents of this Resource Bundle.
   * @return Object[][]
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy, so a caller could change its entries.
    // ListResourceBundle calls this once and copies the pairs into its own lookup map. Changes
    // made to the array after that first lookup are therefore not seen by later getString calls on
    // the same bundle instance.
    return contents;
  }

  /**
   * Each inner array is a {key, value} pair. The key must be a non-null String and the value
   * non-null, or ListResourceBundle throws NullPointerException when it builds its map. Order does
   * not affect lookup, and if a key appeared twice the later pair would replace the earlier one in
   * that map. Keys such as DD, DT, SOAM or LM map to identical text, so the abbreviation shows
   * unchanged in German. The {0} and {1} markers follow MessageFormat pattern syntax. For example,
   * formatting MULTI_MISSING_PACKS_TEXT with arguments A and B yields "Die angeforderte Seite ist
   * Bestandteil von A oder B." The value for OR includes its surrounding spaces so it can be
   * joined directly between two names. Several description values embed HTML list tags and escaped
   * double quotes.
   */
  static final Object[][] contents =
  {
    {"CONFIG_PACK","Konfigurations-Packs"},
    {"DB_DIAG_NLSID", "Database Diagnostics Pack"},
    {"DB_TUNING_NLSID", "Database Tuning Pack"},
    {"DB_CONFIG_NLSID", "Database Configuration Management Pack"},
    {"DB_CHGMGT_NLSID", "Database Change Management Pack"},
    {"DB_SADM_NLSID", "Data Masking Pack"},
    {"AS_DIAG_NLSID", "Application Server Diagnostics Pack"},
    {"AS_CONFIG_NLSID", "Application Server Configuration Management Pack"},
    {"IDENTITY_MGMT_NLSID", "Identity Management Pack"},
    {"MGMT_PACK_ACCESS", "Zugriff auf Management Packs"},
    {"GRANT_ACCESS", "Zugriff erteilen"},
    {"REMOVE_ACCESS", "Zugriff entfernen"},
    {"DB_DIAG_1", "Performance-Überwachung (Datenbank und Host)"},
    {"DB_DIAG_2", "ADDM (Automated Database Diagnostic Monitor)"},
    {"DB_DIAG_3", "Automatic Workload Repository"},
    {"DB_DIAG_4", "Ereignisbenachrichtigungen: Benachrichtigungsmethode, Regeln und Ausführungspläne"},
    {"DB_DIAG_5", "Ereignishistorie/Metrikhistorie (Datenbank und Host)"},
    {"DB_DIAG_6", "Blackouts"},
    {"DB_TUNING_1", "SQL Access Advisor"},
    {"DB_TUNING_2", "SQL Tuning Advisor"},
    {"DB_TUNING_3", "SQL Tuning Sets"},
    {"DB_TUNING_4", "Objekte reorganisieren"},
    {"DB_CONFIG_1", "Datenbank- und Host-Konfiguration"},
    {"CONFIG_2", "Deployments"},
    {"CONFIG_3", "Datenbank-Patch und Patch Cache anzeigen"},
    {"CONFIG_4", "Speichern von Patches"},
    {"CONFIG_5", "Datenbank clonen"},
    {"CONFIG_6", "Oracle-Standardverzeichnis clonen"},
    {"CONFIG_7", "Konfiguration suchen"},
    {"CONFIG_8", "Konfiguration vergleichen"},
    {"CONFIG_9", "Policys"},
    {"AS_DIAG_1", "Historische Daten/Trend-Daten (Application Server und Host)"},
    {"AS_DIAG_2", "Interaktives Transaktions-Tracing"},
    {"AS_DIAG_3", "Seiten-Performance"},
    {"AS_DIAG_4", "Ereignisbenachrichtigungen: Benachrichtigungsmethoden, Regeln und Ausführungspläne"},
    {"AS_DIAG_5", "Ereignishistorie/Metrikhistorie (Application Server und Host)"},
    {"AS_DIAG_6", "Blackouts"},
    {"AS_CONFIG_1", "Application Server- und Host-Konfiguration"},
    {"POPUP_INSTR_TEXT", "Enterprise Manager ermöglicht die zentrale Verwaltung für heterogene Umgebungen. Für einige Hauptfunktionen, die in diesem Release von Enterprise Manager enthalten sind, ist eine separate Oracle-Lizenz erforderlich."},
    {"INSTR_TEXT", "Enterprise Manager stellt die zentrale Verwaltung für die gesamte Oracle-Umgebung bereit. Einige besonders wichtige Funktionen in diesem Release von Enterprise Manager erfordern eine separate Oracle-Lizenz. Verwenden Sie die Tabelle unten, um den Zugriff zu jedem Management Pack in jedem aufgeführten Ziel zu aktivieren oder zu deaktivieren."},
    {"INSTR_TEXT_INFO", "Enterprise Manager Grid Control stellt die zentrale Verwaltung für die gesamte Oracle-Umgebung bereit. Die folgende Hauptfunktionalität, die in diesem Release von Enterprise Manager enthalten ist, erfordert eine separate Oracle-Lizenz:"},
    {"INSTR_TEXT_DBCONTROL", "Enterprise Manager Database Control stellt die zentrale Verwaltung für die gesamte Oracle-Umgebung bereit. Einige besonders wichtige Funktionen in diesem Release von Enterprise Manager Database Control erfordern eine separate Oracle-Lizenz. Verwenden Sie die Schaltflächen unten, um den Zugriff zu jedem Management Pack zu aktivieren oder zu deaktivieren."},
    {"INSTR_TEXT_DBCONTROL_INFO", "Enterprise Manager Database Control ist für die Verwaltung einer einzelnen Datenbank ausgelegt, bei der es sich um eine Einzelinstanz- oder eine Cluster-Datenbank handeln kann. Die folgende Hauptfunktionalität, die in diesem Release von Enterprise Manager Database Control enthalten ist, ist nur mit einer Oracle-Lizenz verfügbar:"},
    {"MISSING_PACKS_TEXT","Die angeforderte Seite ist Bestandteil von {0}."},
    {"MULTI_MISSING_PACKS_TEXT","Die angeforderte Seite ist Bestandteil von {0} oder {1}."},
    {"MISSING_PACKS_INSTR","Sie haben noch keine Lizenz zur Benutzung von {0}. Wenn Sie diese Funktionalität verwenden möchten, wenden Sie sich wegen einer Lizenz an Ihren Superadministrator."},
    {"MULTI_MISSING_PACKS_INSTR","Sie haben noch keine Lizenz zur Benutzung von {0} oder {1}. Wenn Sie diese Funktionalität verwenden möchten, wenden Sie sich wegen einer Lizenz an Ihren Superadministrator."},
    {"GRID_PACKS_DOC_LOC","Eine detaillierte Beschreibung der obigen Funktionalität und Vewendung innerhalb des Produkts entnehmen Sie dem dem Dokument Oracle Database Licensing Information oder Oracle Application Server Licensing Information."},
    {"DB_PACKS_DOC_LOC","Eine detaillierte Beschreibung der obigen Funktionalität und Verwendung innerhalb des Produkts entnehmen Sie dem Dokument Oracle Database Licensing Information."},
    {"LICENSING_INFO","Oracle Enterprise Manager {0} Release 2 Database Control - Lizenzinformationen"},
    {"I_ACKNOWLEDGE_AND_AGREE","Ich bestätige und bin damit einverstanden, dass die Benutzung dieser Hauptfunktionalität den Erwerb einer entsprechenden Lizenz voraussetzt. "},
    {"I_AGREE","Einverstanden"},
    {"AS_DB_CONFIG_PACK_LABEL","Configuration Management Pack (für Application Server und Database)"},
    {"AS_DB_CONFIG_PACK_1","Application Server, Datenbank und Host-Konfiguration"},
    {"CONFIG_MGMT_PACK","Configuration Management Pack"},
    {"NAME","Name"},
    {"HOST","Host"},
    {"TYPE","Typ"},
    {"AGREE_ACCESS","Pack-Zugriff genehmigt"},
    {"LICENSE_PACK_ERROR","Fehler beim Abrufen der Zugriffsinformationen zu Management Pack. Wiederholen Sie den Vorgang."},
    {"APPLY_PACK_ERROR","Fehler bei der Anwendung von Packs aufgetreten. Wiederholen Sie den Versuch später."},
    {"APPLY_PACK_SUCCESS","Änderungen wurden angewendet."},
    {"APPLY_PACK_SUCCESS_NO_CHANGE","Keine Änderungen wurden vorgenommen"},
    {"SHORT_NAME","Abkürzung"},
    {"PACK_NAME","Pack-Name"},
    {"PACK_DESC","Beschreibung"},
    {"NO_PACK_REQD_FOOTER_MSG","Diese Seite erfordert keine Packs"},
    {"PACK_REQD_FOOTER_MSG","Diese Seite erfordert die folgenden Packs: "},
    {"SHOW_PACK_INFO","Management Pack-Informationen anzeigen"},
    {"HIDE_PACK_INFO","Management Pack-Informationen verbergen"},
    {"DD","DD"},
    {"DT","DT"},
    {"DC","DC"},
    {"CM","CM"},
    {"DM","DM"},
    {"AD","AD"},
    {"AC","AC"},
    {"OR"," oder "},
    {"CONFIRMED","Genehmigt"},
    {"NOT_CONFIRMED","Nicht genehmigt"},
    {"OPTION_1","Lizenzierbare Ziele"},
    {"OPTION_2","Alle Ziele (Lizenzierbare Ziele und alle abhängigen Ziele)"},
    {"ALL_TARGETS","Alle Ziele"},
    {"SEARCH_TIP_PARENT","Die Aktivierung oder Deaktivierung von Packs wirkt sich auf den pack-bezogenen Management-Zugriff für abhängige Ziele aus."},
    {"SEARCH_TIP_ALL","Verwenden Sie \"Alle Ziele\" nur, wenn Sie den pack-bezogenen Management-Zugriff pro Ziel erteilen oder entziehen möchten. Beachten Sie die Konformitätshinweise in der Lizenzierungs-Dokumentation, bevor Sie Änderungen vornehmen."},
    {"DB_SPECIFIC_TIP","In Oracle Database 11g müssen Sie den Initialisierungsparameter 'control_management_pack_access' festlegen, um Database Diagnostic und Tuning Packs zu deaktivieren oder zu aktivieren."},
    {"VIEW","Optionen anzeigen"},
    {"NOT_APPLICABLE","Nicht anwendbar"},
    {"OPTION_TEXT","Wählen Sie unter den folgenden Optionen, um Informationen zum Zugriff auf Management Packs anzuzeigen."},
    {"SEARCH","Suchen"},
    {"LICENSING_RPT_TYPE","Berichttyp"},
    {"LICENSABLE_TARGETS_PACK_ACCESS_AGREED","Lizenzierbare Ziele mit Pack-Zugriff vereinbart"},
    {"LICENSABLE_TARGETS_PACK_ACCESS_NOT_AGREED","Lizenzierbare Ziele mit Pack-Zugriff nicht vereinbart"},
    {"ALL_TARGETS_PACK_ACCESS_AGREED","Alle Ziele mit Pack-Zugriff vereinbart"},
    {"ALL_TARGETS_PACK_ACCESS_NOT_AGREED","Alle Ziele mit Pack-Zugriff nicht vereinbart"},
    {"APPLICABLE_AND_NOT_LICENSED","Anwendbar, jedoch nicht erteilt"},
    {"APPLICABLE_AND_LICENSED","Anwendbar und erteilt"},
    {"LICENSABLE_TGTS_PACK_ACCESS_AGREED_DESC","In diesem Bericht wird die Liste mit lizenzierbaren Zielen angezeigt, für die der Benutzer einen genehmigten Pack-Zugriff hat."},
    {"LICENSABLE_TGTS_PACK_ACCESS_NOT_AGREED_DESC","In diesem Bericht wird die Liste mit lizenzierbaren Zielen angezeigt, für die der Benutzer keinen genehmigten Pack-Zugriff hat."},
    {"LICENSE_TABLE_SUMMARY","In der folgenden Tabelle werden Ziele und die zugehörigen Packs angezeigt."},
    {"SELECT","Klicken Sie, um den Pack-Zugriff zu ändern"},
    {"WL_DIAG_NLSID", "BEA WebLogic Diagnostics Pack"},
    {"WS_DIAG_NLSID", "IBM WebSphere Diagnostics Pack"},
    {"WLD","WLD"},
    {"WSD","WSD"},
    {"WL_DIAG_DESCRIPTION_NLSID","Stellt hohe Verfügbarkeit von geschäftskritischen Anwendungen sicher, die in dem BEA WebLogic Managed Server bereitgestellt werden, indem die komplexen Aufgaben der Diagnose und Behebung von Problemen bei der Anwendungs-Performance reduziert werden.<p><li>Historische/Trenddaten (BEA WebLogic Managed Server)</li><li>Seiten-Performance</li><li>Ereignisbenachrichtigungen: Benachrichtigungsmethoden, Regeln und Ausführungspläne</li><li>Blackouts</li></p>"},
    {"WS_DIAG_DESCRIPTION_NLSID","Stellt hohe Verfügbarkeit von geschäftskritischen Anwendungen sicher, die in dem IBM WebSphere Application Server bereitgestellt werden, indem die komplexen Aufgaben der Diagnose und Behebung von Problemen bei der Anwendungs-Performance reduziert werden.<p><li>Historische/Trenddaten (IBM WebSphere Application Servert)</li><li>Seiten-Performance</li><li>Ereignisbenachrichtigungen: Benachrichtigungsmethoden, Regeln und Ausführungspläne</li><li>Blackouts</li></p>"},
    {"MON_BPEL_NLSID","SOA Management Pack"},
    {"SOAM","SOAM"},
    {"MON_BI_NLSID","Oracle BI Management Pack"},
    {"OBIM","OBIM"},
    {"CMNOS","CMNOS"},
    {"NOS_CONFIG_NLSID","Configuration Management Pack for Non-Oracle Systems "},
    {"SMH","SMH"},
    {"PV","PV"},
    {"SLM","SLM"},
    {"SMNOD","SMNOD"},
    {"SMNOM","SMNOM"},
    {"SMS","SMS"},
    {"SMND","SMND"},
    {"HOST_SMP_NLSID", "System Monitoring Plug-In für Hosts"},
    {"PROVISIONING_NLSID", "Provisioning Pack"},
    {"SERVICE_LEVEL_MGMT_NLSID","Service Level Management Pack"},
    {"NODB_SMP_NLSID", "System Monitoring Plug-In for Non-Oracle Databases"},
    {"NOM_SMP_NLSID", "System Monitoring Plug-In for Non-Oracle Middleware"},
    {"STORAGE_SMP_NLSID","System Monitoring Plug-In for Storage"},
    {"ND_SMP_NLSID","System Monitoring Plug-In for Network Devices"},
    {"LINUX_HOST_PACK_NLSID", "Linux Management Pack"},
    {"LM","LM"},
    {"AS_CONFIG_DESCRIPTION_NLSID","Automatisiert den zeitaufwendigen und häufig fehleranfälligen Prozess der Software- und Hardware-Konfiguration und der Deployments. Dieses Pack stellt Funktionen bereit, wie systemübergreifendes Suchen und Vergleichen, Konfigurationsüberwachung, Policy-Management und umfassende Berichterstellung. Configuration Management Pack umfasst:<br><li>Automatisierte Erkennung der Application Server-Konfiguration und der zugrundeliegenden Host-/BS-Konfiguration</li><li>Anzeige und Analyse des Application Servers und der zugrundeliegenden Host-/BS-Installation/-Konfiguration</li><li>Tracking von Konfigurationsänderungen</li><li>Konfigurationssuche</li><li>Vergleich der Konfiguration</li><li>Verwaltung von Policys und Policy-Benachrichtigungen</li><li>Kritisches Patch Advisory</li><li>Sicherheit auf einen Blick</li><li>Konfigurationsberichte</li><li>Repository-Tabellen/-Views, in denen die oben aufgeführten Daten gespeichert/angegeben werden</li>"},
    {"AS_DIAG_DESCRIPTION_NLSID","Bietet eine umfassende, kostengünstige und benutzerfreundliche Lösung zur Verwaltung der Performance von Oracle Application Server-Umgebungen, indem eindeutige Funktionen bereitgestellt werden, wie automatische Identifizierung von Performance-Engpässen, begleitete Problemlösung und umfassende Systemüberwachung. Diagnostics Pack umfasst:<br><li>Ursachendiagnose von Performance-Problemen bei Java-Anwendungen</li><li>Historische Performance-Überwachung und Trending (Application Server und Host-Ziel)</li><li>Überwachung von JMX/Web Services-Endpunkten auf Oracle Application Server</li><li>Ereignis-/Alert-Benachrichtigungen: Benachrichtigungsmethoden, Regeln und Ausführungspläne</li><li>Ereignis/Alert-Historie/Metrik-Historie (Application Server und Host-Ziel)</li><li>Benutzerdefinierte Metriken</li><li>Blackouts/Geplante Ausfälle</li><li>Überwachungsvorlagen</li><li>Fehlerbehebende Maßnahmen (einschließlich Antwortaktionen)</li><li>Metrik-Snapshots</li><li>Echte Überwachung der Endbenutzer-Performance</li><li>End-to-End Tracing mit Middle Tier- und Datenbank-Aufgliederungen (die Datenbankdiagnose auf SQL-Ebene erfordert Diagnostics Pack for Oracle Database)</li><li>Komponenten-Anforderungsdiagnosen</li><li>Diagnose-, Performance- und Ereignisberichte</li><li>Repository-Tabellen/-Views, in denen die oben aufgeführten Daten gespeichert/angegeben werden</li>"},
    {"DB_CHGMGT_DESCRIPTION_NLSID","<dl>Gibt Datenbankadministratoren die Möglichkeit, Änderungen des Datenbankschemas auszuwerten, zu planen und zu implementieren, damit neue Anwendungsanforderungen ohne Fehler und Datenverlust bei minimaler Ausfallzeit unterstützt werden. Change Management Pack umfasst:<dt><li>Erfassung von Datenbank- und Schemadefinitionen (Baselines)</dt><dt><li>Vergleiche</dt><dd><li type=\"circle\">Baseline mit Datenbank</dd><dd><li type=\"circle\">Datenbank mit Datenbank</dd><dd><li type=\"circle\">Schema mit Schema</dd><dt><li>Synchronisation von Datenbanken</dt><dt><li>Propagierung von Änderungen</dt></dl>"},
    {"DB_CONFIG_DESCRIPTION_NLSID","Automatisiert den zeitaufwendigen und häufig fehleranfälligen Prozess der Software- und Hardware-Konfiguration und der Deployments. Dieses Pack stellt Funktionen bereit, wie systemübergreifendes Suchen und Vergleichen, Konfigurationsüberwachung, Policy-Management und Konformitätsunterstützung, Bewertung der Sicherheitskonfiguration und Dashboards sowie umfassende Berichterstellung. Configuration Management Pack umfasst:<li>Anzeige und Analyse von Datenbank- und Host-Konfiguration</li><li>Anzeige und Analyse von Datenbank- und Host-Deployments/Installationen</li><li>Tracking von Konfigurationsänderungen</li><li>Konfigurationssuche</li><li>Vergleich der Konfiguration</li><li>Verwaltung von Policys und Policy-Benachrichtigungen</li><li>Konformitäts-Dashboard</li><li>Policy-Gruppen</li><li>Kritisches Patch Advisory</li><li>Sicherheit auf einen Blick</li><li>Konfigurationsberichte</li><li>Repository-Tabellen/-Views, in denen die oben aufgeführten Daten gespeichert werden</li>"},
    {"DB_DIAG_DESCRIPTION_NLSID","Bietet eine umfassende, kostengünstige und benutzerfreundliche Lösung zur Verwaltung der Performance von Oracle Application Server-Umgebungen, indem eindeutige Funktionen bereitgestellt werden, wie automatische Identifizierung von Performance-Engpässen, begleitete Problemlösung und umfassende Systemüberwachung. Diagnostics Pack umfasst:<li>Historische Performance-Überwachung und Trending (Datenbank, RAC, Host- und Cluster-Ziel)</li><li>RAC-/Cluster Interconnect-Überwachung</li><li>ADDM (Automated Database Diagnostic Monitor)</li><li>Automatisches Workload Repository</li><li>Ereignis-/Alert-Benachrichtigungen: Benachrichtigungsmethoden, Regeln und Ausführungspläne</li><li>Ereignis-/Alert-Historie/Metric-Historie (Datenbank, RAC, Host- und Cluster-Ziel)</li><li>Benutzerdefinierte Metriken</li><li>Blackouts/Geplante Ausfälle</li><li>Überwachungsvorlage</li><li>Fehlerbehebende Maßnahmen (einschließlich Antwortaktionen)</li><li>Adaptive Metrik-Schwellenwerte</li><li>Metrik-Baselines</li><li>Speicherzugriffsmodus</li><li>Diagnose-, Performance- und Ereignisberichte</li><li>Datenbank- und Repository-Tabellen/-Views/-APIs, in denen die oben aufgeführten Daten gespeichert/angegeben werden</li>"},
    {"DB_TUNING_DESCRIPTION_NLSID","Bietet eine Reihe von neuen bahnbrechenden Technologien, die den gesamten Prozess der Anwendungsoptimierung automatisieren und dabei die Kosten der Datenbankverwaltung bei gleichzeitiger Verbesserung von Performance und Verlässlichkeit wesentlich senken. Tuning Pack umfasst:<p><li>SQL Access Advisor</li><li>SQL Tuning Advisor</li><li>SQL Tuning Sets</li><li>Reorganisation von Objekten</li><br>Hinweis: Tuning Pack erfordert eine Lizenz für Diagnostics Pack for Oracle Database."},
    {"IDENTITY_MGMT_DESCRIPTION_NLSID","Ermöglicht Unternehmen die proaktive Überwachung von Verfügbarkeit, Performance, Belastung und Sicherheitsmetriken von Identity-Servern. Administratoren können die Performance von Identity Service-Transaktionen extern aus der Endbenutzer-Perspektive überwachen, Service Levels auf Identity Services definieren und Service Levels im Echtzeitverfahren überwachen."},
    {"MON_BI_DESCRIPTION_NLSID","Ermöglicht die Überwachung und Verwaltung von Oracle BI-Komponenten (Presentation Server, Cluster Controller, Analytics Server, Scheduler und DAC-Server). Oracle BI Management Pack umfasst:<p><li>Verfügbarkeit und Überwachung aller Komponenten</li><li>Prozesskontrolle</li><li>Dashboard-Überwachung</li><li>Konfigurations-Management</li></p>"},
    {"PROVISIONING_DESCRIPTION_NLSID","Automatisiert das Deployment von Software, Anwendungen und Patches. Dieses Pack stellt die Funktionalität für Bare Metal Provisioning von Betriebssystemen und Software Images, Cloning von vorhandenen Installationen und Software Images (wie zum Beispiel CRS/RAC und AS) und Patching bereit. Provisioning Pack umfasst:<li>Software Image Library</li><li>Cloning von Datenbanken und Oracle-Standardverzeichnissen</li><li>Provisioning von Datenbanken, RAC, Application Server und Anwendungen</li><li>Cluster-Erweiterung und Hinzufügen von Instanzen</li><li>Einfache Instanz-zu-RAC-Konvertierung</li><li>Bare Metal Provisioning</li><li>Deployment Procedure Manager</li><li>Automatisiertes Patching (einschließlich Speicherung) für Oracle Software, Oracle-Standardverzeichnisse und Betriebssysteme</li><li>Kritische Patch-Funktionalität</li><li>Enterprise Security Advisorys</li><li>Provisioning- und Deployment-Berichte</li>"},
    {"SERVICE_LEVEL_MGMT_DESCRIPTION_NLSID","Stellt die Funktionalität zur aktiven Überwachung und Berichterstellung über Verfügbarkeit und Performance von kritischen Anwendungen (Services und Web-Anwendungen), Sites und Infrastructure-Komponenten mit synthetischen Transaktionen bereit, die aus Remote Sites (Beacons) ausgeführt werden. Service Level Management Pack umfasst:<li>Automatisiertes Erstellen von System und Service für bereitgestellte Anwendungen</li><li>Ändern der Tracking-Historie der Systemmitgliedschaft</li><li>Service-Verfügbarkeit, Performance- und Verwendungs-Tests (für alle Testtypen)</li><li>Beacons zur Ausführung von Tests</li><li>Service Level-Regeln</li><li>Service-Überwachung: Historische Performance und Ereignisse/Alerts</li><li>Metrik-Snapshots</li><li>Metrik-Baselines</li><li>Überwachungsvorlagen</li><li>Überwachung der Verfügbarkeit, Performance, Verwendung, Service Level-Konformität der Forms-Anwendung</li><li>Service Level-Berichte</li><li>Repository-Tabellen/-Views, in denen die oben aufgeführten Daten gespeichert/angegeben werden</li>"},
    {"ND_SMP_DESCRIPTION_NLSID","Ermöglicht das Sammeln von Performance- und Verfügbarkeitsdaten, Echtzeit- und historische Überwachung, Ereignisverwaltung/-überwachung, Benachrichtigungen und Erstellen von Performance-Berichten für Netzwerkgeräte. Dieses Plug-In umfasst:<li>Echtzeit- und historische Performance-Überwachung und Trending (Netzwerkgeräte-Ziel)</li><li>Ereignisverwaltung/-überwachung (Netzwerkgeräte-Ziel)</li><li>Ereignis-/Alert-Benachrichtigungen: Benachrichtigungsmethoden, Regeln und Ausführungspläne</li><li>Ereignis-/Alert-Historie/Metrik-Historie (Netzwerkgeräte-Ziel)</li><li>Metrik-Snapshots</li><li>Blackouts/Geplante Ausfälle</li><li>Überwachungsvorlagen</li><li>Fehlerbehebende Maßnahmen (einschließlich Antwortaktionen)</li><li>Performance- und Ereignisberichte</li><li>Anzeige und Vergleich von Konfigurationsdaten, sowie Überwachen von Konfigurationsänderungen (Netzwerkgeräte-Ziel)</li><li>Repository-Tabellen/-Views, in denen die oben aufgeführten Daten gespeichert/angegeben werden</li><li>Überwachung von Netzwerkgeräten über Remote Management Agent. Für die Remote-Überwachung muss der Management Agent nicht auf demselben Rechner gespeichert sein, wie das Netzwerkgerät.</li>"},
    {"NOM_SMP_DESCRIPTION_NLSID","Ermöglicht das Sammeln von Performance- und Verfügbarkeitsdaten, Echtzeit- und historische Überwachung, Ereignisverwaltung/-überwachung, Benachrichtigungen und Erstellen von Performance-Berichten für fremde Middleware.  Dieses Plug-In umfasst:<li>Echtzeit- und historische Performance-Überwachung und Trending (fremdes Middleware-Ziel)<li>Ereignisverwaltung/-überwachung (fremdes Middleware-Ziel)<li>Ereignis-/Alert-Benachrichtungen: Benachrichtigungsmethoden, Regeln und Ausführungspläne<li>Ereignis/Alert-Historie/Metrik-Historie (fremdes Middleware-Ziel)<li>Metrik-Snapshots<li>Blackouts/Geplante Ausfälle<li>Überwachungsvorlagen<li>Fehlerbehebende Maßnahmen (einschließlich Antwortaktionen)<li>Performance- und Ereignisberichte<li>Anzeige und Vergleich von Konfigurationsdaten, sowie Überwachen von Konfigurationsänderungen (Microsoft Active Directory- und Microsoft Internet Information Services-Ziele)<li>Repository-Tabellen/-Views, in denen die oben aufgeführten Daten gespeichert/angegeben werden<li>Überwachen von fremder Middleware Software über Remote Management Agent.  Für die Remote-Überwachung muss der Management Agent nicht auf demselben Host wie die fremde Middleware Software gespeichert sein."},
    {"NOS_CONFIG_DESCRIPTION_NLSID","Automatisiert den zeitaufwendigen und häufig fehleranfälligen Prozess von Software- und Hardware-Konfiguration und Deployments auf Systemen, auf denen keine Oracle-Software ausgeführt wird. Dieses Pack stellt Funktionen bereit, wie systemübergreifendes Suchen und Vergleichen, Konfigurationsüberwachung, Policy-Management und Konformitätsunterstützung, Bewertung der Sicherheitskonfiguration und Dashboards sowie umfassende Berichterstellung. Configuration Management Pack umfasst:<li>Anzeige und Analyse der Konfiguration</li><li>Anzeige und Analyse von Deployments/Installationen</li><li>Konfigurationssuche</li><li>Vergleich der Konfiguration</li><li>Client System Analyzer</li><li>Verwalten von Policys und Policy-Benachrichtungen</li><li>Sicherheit auf einen Blick</li><li>Konfigurationsberichte</li><li>Repository-Tabellen/-Views, in denen die oben aufgeführten Daten gespeichert/angegeben werden</li>"},
    {"HOST_SMP_DESCRIPTION_NLSID","Ermöglicht das Sammeln von Performance- und Verfügbarkeitsdaten, Echtzeit- und historische Überwachung, Ereignisverwaltung/-überwachung, Benachrichtigungen und Erstellen von Performance-Berichten für Host-Systeme. Dieses Plug-In umfasst:<li>Echtzeit- und historische Performance-Überwachung und Trending (Host-Ziel)</li><li>Ereignisverwaltung/-überwachung (Host-Ziel)</li><li>Ereignis-/Alert-Benachrichtigungen: Benachrichtigungsmethoden, Regeln und Ausführungspläne</li><li>Ereignis/Alert-Historie/Metrik-Historie (Host-Ziel)</li><li>Benutzerdefinierte Metriken</li><li>Metrik-Snapshots</li><li>Blackouts/Geplante Ausfälle</li><li>Überwachungsvorlagen</li><li>Fehlerbehebende Maßnahmen (einschließlich Antwortaktionen)</li><li>Performance- und Ereignisberichte</li><li>Repository-Tabellen/-Views, in denen die oben aufgeführten Daten gespeichert/angegeben werden</li>"},
    {"NODB_SMP_DESCRIPTION_NLSID","Ermöglicht das Sammeln von Performance- und Verfügbarkeitsdaten, Echtzeit- und historische Überwachung, Ereignisverwaltung/-überwachung, Benachrichtigungen und Erstellen von Performance-Berichten für fremde Datenbanken. Dieses Plug-In umfasst:<li>Echtzeit- und historische Performance-Überwachung und Trending (fremdes Datenbankziel)<li>Ereignisverwaltung/-überwachung (fremdes Datenbankziel)<li>Ereignis-/Alert-Benachrichtigungen: Benachrichtigungsmethoden, Regeln und Ausführungspläne<li>Ereignis/Alert-Historie/Metrik-Historie (fremdes Datenbankziel)<li>Metrik-Snapshots<li>Blackouts/Geplante Ausfälle<li>Überwachungsvorlagen<li>Fehlerbehebende Maßnahmen (einschließlich Antwortaktionen)<li>Performance- und Ereignisberichte<li>Anzeige und Vergleich von Konfigurationsdaten sowie Überwachen von Konfigurationsänderungen (fremde Datenbankziele)<li>Repository-Tabellen/-Views, in denen die oben aufgeführten Daten gespeichert/angegeben werden<li>Überwachen von fremder Datenbank-Software über Remote Management Agent. Für die Remote-Überwachung muss der Management Agent nicht auf demselben Host wie die fremde Datenbank-Software gespeichert sein."},
    {"STORAGE_SMP_DESCRIPTION_NLSID","Ermöglicht das Sammeln von Performance- und Verfügbarkeitsdaten, Echtzeit- und historische Überwachung, Ereignisverwaltung/-überwachung, Benachrichtigungen und Erstellen von Performance-Berichten für Speichermedien. Dieses Plug-In umfasst:<li>Echtzeit- und historische Performance-Überwachung und Trending (Speichermedienziel)<li>Ereignisverwaltung/-überwachung (Speichermedienziel)<li>Ereignis-/Alert-Benachrichtigungen: Benachrichtigungsmethoden, Regeln und Ausführungspläne<li>Ereignis/Alert-Historie/Metrik-Historie (Speichermedienziel)<li>Metrik-Snapshots<li>Blackouts/Geplante Ausfälle<li>Überwachungsvorlagen<li>Fehlerbehebende Maßnahmen (einschließlich Antwortaktionen)<li>Performance- und Ereignisberichte<li>Anzeigen und Vergleichen von Konfigurationsdaten sowie Überwachen von Konfigurationsänderungen (Speichermedienziel)<li>Repository-Tabellen/-Views, in denen die oben aufgeführten Daten gespeichert/angegeben werden<li>Überwachen von Speichermedien über Remote Management Agent. Für die Remote-Überwachung muss der Management Agent nicht auf demselben Rechner gespeichert sein, wie das Speichermedium."},
    {"MON_BPEL_DESCRIPTION_NLSID","<dl>Stellt umfassende Management-Funktionen für eine SOA-Umgebung bereit. Mit Enterprise Manager kann der IT-Administrator SOA-Laufzeitumgebungen einfach verwalten, indem BPEL-Prozesse erkannt, Service Levels für Geschäftsprozesse und Partner-Links verwaltet und Lösungen zur Fehlerverwaltung für Prozessinstanzen zur Verfügung gestellt werden. SOA Suite Management Pack umfasst:<dt><li>Zentralisierte Management-Konsole</li></dt><dt><li>Discovery- und Service-Modellierung</li></dt><dd><li type='circle'>BPEL-PM-Server</dd></li><dd><li type='circle'>BPEL-Prozesse</dd></li><dd><li type='circle'>Partner-Links</dd></li><dt><li>Überwachung von Web Services</li></dt><dd><li type='circle'>Endbenutzer: SOAP-Tests</dd></li><dd><li type='circle'>Anforderungsbasierte Überwachung</dd></li><dt><li>BPEL-Diagnose und Fehlerhospital-Integration</li></dt><dt><li>Infrastructure-Management</li></dt><dd><li type='circle'>Application Server</dd></li><dd><li type='circle'>Dehydrierungsspeicher</dd></li><dt><li>Business-IT-Ausrichtung</li></dt><dd><li type='circle'>BAM-EM-Integration</dd></li><dt><li>Service Level-Management</li></dt><dt><li>Historische Analyse und Berichterstellung</li></dt><dt><li>Überwachung des BPEL Process Managers</li></dt></dl>"},
    {"LINUX_HOST_PACK_DESCRIPTION_NLSID", "Stellt umfassende Features zur Verwaltung von Linux-Host-Systemen während deren Gültigkeitsdauer bereit. Das Pack umfasst die folgende Funktionalität nur für die aufgeführten Linux-Zieltypen:<li>Bare Metal Provisioning und Patching von Linux-Betriebssystemen</li><li>Überwachung, Historie und Zusammenfassung der Host-Konfiguration</li><li>Unterstützung von Policy-Management und -Konformität</li><li>Echtzeit und historische Überwachung</li><li>Host-BS-Administration</li><li>Entsprechende CLI-Verben für die obigen Features</li></p>"},
    { "DB_SADM_DESCRIPTION_NLSID", "Bietet die Möglichkeit, regulierte oder vertrauliche Daten in Test-, Development-Systemen zu maskieren. Data Masking Pack umfasst: <li>Erstellen oder Verwenden von Maskierungsdefinitionen: Legen Sie fest, welche Tabellen und Spalten maskiert werden sollen, und geben Sie die Formate zum Maskieren der Spalten an.</li><li>Definition von Format-Librarys zur zielübergreifenden Wiederverwendung von Standardformaten.</li><li>Exportieren oder Importieren von Maskierungsvorlagen für Anwendungen.</li><li>Exportieren oder Importieren von Format-Librarys.</li></p>" }
  };
}
