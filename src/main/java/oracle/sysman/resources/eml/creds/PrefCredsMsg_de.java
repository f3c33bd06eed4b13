/*
 * Supplies German display texts for screens that set, test and save preferred credentials, as a
 * ListResourceBundle keyed by fixed strings: labels, intro and tip paragraphs, target-type names,
 * and error and status messages. ResourceBundle.getBundle picks this class for a German locale
 * because of the _de suffix on the class name. It then calls getContents to build its key-to-value
 * lookup, and any key not found here is searched for in the parent bundles of the locale chain.
 * Several values hold {0}, {1} or {2} slots, which are filled only when a caller formats the
 * returned text.
 */
package oracle.sysman.resources.eml.creds;

import java.util.ListResourceBundle;

public class PrefCredsMsg_de extends ListResourceBundle
{
  /**
   * Each row of the returned array must be a {key, value} pair with a String key and both parts
   * non-null, because ListResourceBundle reads element 0 as the key and element 1 as the value. A
   * row with fewer than two elements makes loading of the table fail.
   */
  public Object[][] getContents()
  {
    // Returns the static field itself, so the same array object comes back on every call and
    // nothing is built per call. ListResourceBundle reads it when it builds its lookup for the
    // first key request.
    return contents;
  }

  /**
   * Values with {n} markers follow java.text.MessageFormat syntax, and slot {0} takes the first
   * argument. For example, CONNECT_ERROR formatted with the arguments Datenbank, db1 and user1
   * gives "Anmeldung bei Datenbank db1 als Benutzer user1 nicht erfolgreich." In that syntax a
   * single apostrophe starts quoted text, so an apostrophe added to such a value must be written
   * twice. Trailing spaces, as in SQL_ERROR and CONNECT_ATTEMPT_ERROR, are part of the value and
   * separate it from any text joined after it. A map keeps one value per key, so a key that occurs
   * in more than one row must have the same text in each.
   */
  static final Object[][] contents =
  {
    //Common
    { "PREF_CREDS_TITLE", "Bevorzugte Zugangsdaten" },
    {
      "PREF_CREDS_INTRO_MSG",
      "Mit bevorzugten Zugangsdaten k\u00f6nnen Sie den Zugriff zu Zielen vereinfachen, die Sie verwalten. Wenn f\u00fcr ein Ziel bevorzugte Zugangsdaten festgelegt sind, benutzen Anwendungen, die sich bei diesem Ziel anmelden, die bevorzugten Zugangsdaten."},
    { "PREF_CREDS_INTRO_TIP",
      "Sie k\u00f6nnen bevorzugte Zugangsdaten f\u00fcr jeden Zieltyp festlegen. Standard-Zugangsdaten werden f\u00fcr Ziele benutzt, f\u00fcr nicht explizit bevorzugte Zugangsdaten festgelegt sind." },
    { "NO_PREF_CREDS", "Keine Informationen zu bevorzugten Zugangsdaten verf\u00fcgbar." },
    { "TARGET_TYPE", "Zieltyp" },
    { "TOTAL_TARGETS", "Gesamte Ziele" },
    { "DEFAULT_CREDENTIALS_SET", "Standard-Zugangsdaten festgelegt" },
    {
      "TARGETS_WITH_CREDENTIALS",
      "Ziele mit festgelegten Zugangsdaten" },
    { "SET_CREDENTIALS", "Zugangsdaten festlegen" },
    { "CREDS_INTRO",
    "Um bevorzugte Zugangsdaten f\u00fcr {0}-Ziele festzulegen, aktualisieren Sie die entsprechenden Felder in einer der nachfolgenden Tabellen. Zum L\u00f6schen der Zugangsdaten l\u00f6schen Sie die entsprechenden Felder. Die Berechtigungseinstellungen m\u00fcssen bereits auf den Hostzielen festgelegt sein, um \"Ausf\u00fchren\"-Berechtigungen festzulegen. Klicken Sie auf \"Anwenden\", nachdem Sie \u00c4nderungen durchgef\u00fchrt haben." },
    { "SET_CREDS_TITLE", "{0}: Bevorzugte Zugangsdaten" },
    { "DEFAULT_CREDS_TITLE", "Standard-Zugangsdaten" },
    { "EXPLICIT_CREDS_TITLE", "Ziel-Zugangsdaten" },
    { "TARGET_CREDS_TITLE", "{0} Zugangsdaten" },
    {
      "DEFAULT_CREDS_INTRO",
      "Standard-ID-Daten werden f\u00fcr Ziele des Typs {0} benutzt, bei denen keine ID-Daten in der Tabelle Ziel-ID-Daten unten festgelegt wurden."},
    {
      "DEFAULT_ASM_CREDS_INTRO",
      "Standard-ID-Daten werden f\u00fcr Automatic Storage Management-Ziele benutzt, f\u00fcr die keine ID-Daten in der Tabelle Ziel-ID-Daten unten festgelegt sind. SYSASM-ID-Daten sind nur f\u00fcr ASM-Instanzen mit Version 11g und h\u00f6her g\u00fcltig."},
    {
      "EXPLICIT_CREDS_INTRO",
      "Ziel-ID-Daten k\u00f6nnen f\u00fcr jedes Ziel des Typs {0} angegeben werden. Wenn Ziel-ID-Daten festgelegt werden, setzen sie die Standard-ID-Daten f\u00fcr dieses Ziel au\u00dfer Kraft."},
    {
      "EXPLICIT_ASM_CREDS_INTRO",
      "Ziel-ID-Daten k\u00f6nnen f\u00fcr jedes Automatic Storage Management-Ziel angegeben werden. Wenn Ziel-ID-Daten festgelegt wurden, setzen sie die Standard-ID-Daten f\u00fcr dieses Ziel au\u00dfer Kraft. SYSASM-ID-Daten sind nur f\u00fcr ASM-Instanzen mit Version 11g und h\u00f6her g\u00fcltig."},
    //Targets 
    { "GEN_TARGET", "Ziel" },
    { "GEN_TARGET_PLURAL", "Ziele" },
    {
      "GEN_TARGET_LC",
      "Ziel" },
    {
      "GEN_TARGET_LC_PLURAL",
      "Ziele" },
    { "DB_TARGET", "Datenbank" },
    { "DB_TARGET_PLURAL", "Datenbanken" },
    { "DB_TARGET_LC", "Datenbank" },
    {
      "oracle_database",
      "Datenbank" },// Do not translate the key.
    {
      "DB_TARGET_LC_PLURAL",
      "Datenbanken" },
    {
      "DB_DEFAULT_CREDS_TIP",
      "Normale Datenbankzugangsdaten werden von Enterprise Manager-Funktionen verwendet, die keine Datenbankadministrator-Berechtigungen erfordern. SYSDBA-Datenbankzugangsdaten werden von privilegierten  Funktionen benutzt, die auf nicht ge\u00f6ffnete Datenbanken zugreifen oder Datenbanken hoch-/herunterfahren. Hostzugangsdaten werden von Remote-Vorg\u00e4ngen und Jobs zur Ausf\u00fchrung von Anwendungen benutzt, die auf eine Datenbank zugreifen (z.B. SQLPLUS)."},
    { "HOST_TARGET", "Host" },
    { "HOST_TARGET_PLURAL", "Hosts" },
    {
      "HOST_TARGET_LC",
      "Host" },
    { "host", "Host" },// Do not translate the key.
    {
      "HOST_TARGET_LC_PLURAL",
      "Hosts" },
    {
      "HOST_DEFAULT_CREDS_TIP",
      "Normale ID-Daten werden von Enterprise Manager-Funktionen benutzt, die Betriebssystemzugriff ben\u00f6tigen, jedoch keine Administratorberechtigungen erfordern. Privilegierte ID-Daten werden von Funktionen benutzt, die Administrator-Berechtigungen erfordern. Datenbankfunktionen und Jobs, die Host-ID-Daten erfordern, benutzen die in diesem Register festgelegten ID-Daten nicht. Sie verwenden stattdessen datenbank-spezifische Host-ID-Daten, die im Register Bevorzugte Datenbank-ID-Daten festgelegt wurden."},
    {
      "oracle_ias",
      "Application Server" },
    { "IAS_TARGET", "Application Server" },
    {
      "IAS_TARGET_LC",
      "Application Server" },
    { "CLUSTER_TARGET", "Cluster" },
    { "CLUSTER_TARGET_PLURAL", "Cluster" },
    {
      "CLUSTER_TARGET_LC",
      "Cluster" },
    { "cluster", "Cluster" },// Do not translate the key.
    {
      "CLUSTER_TARGET_LC_PLURAL",
      "Cluster" },
    { "HOST_CLUSTER_TARGET", "Host und Cluster" },
    { "HOST_CLUSTER_TARGET_PLURAL", "Hosts und Cluster" },
    {
      "HOST_CLUSTER_TARGET_LC",
      "Host und Cluster" },
    {
      "HOST_CLUSTER_TARGET_LC_PLURAL",
      "Hosts und Cluster" },
    {
      "HOST_CLUSTER_EXPLICIT_CREDS_TIP",
      "Wenn f\u00fcr einen Host in einem Cluster keine expliziten Zugangsdaten festgelegt wurden, \u00fcbernimmt der Host die Cluster-Zugangsdaten."},
    { "ASM_TARGET", "Automatic Storage Management" },
    { "ORACLE_HOME_TARGET", "Oracle-Standardverzeichnis" },
    { "ORACLE_HOME_TARGET_PLURAL", "Oracle-Standardverzeichnisse" },
    {
      "ORACLE_HOME_TARGET_LC",
      "Oracle-Standardverzeichnis" },
    {
      "ORACLE_HOME_TARGET_LC_PLURAL",
      "Oracle-Standardverzeichnisse" },
    {
      "ORACLE_HOME_DEFAULT_CREDS_TIP",
      "Zugangsdaten f\u00fcr Oracle-Standardverzeichnisse sind besondere Betriebssystem-Zugangsdaten, die von Enterprise Manager-Funktionen benutzt werden, die direkt auf ein Oracle-Standardverzeichnis zugreifen, wie z.B. das Patch-Dienstprogramm. In den meisten F\u00e4llen m\u00fcssen diese Zugangsdaten f\u00fcr den Benutzer festgelegt werden, der Eigent\u00fcmer der Oracle-Installation in dem Oracle-Standardverzeichnis ist."},
    {
      "ORACLE_HOME_EXPLICIT_CREDS_TIP",
      "Zugangsdaten k\u00f6nnen explizit f\u00fcr einzelne Oracle-Standardverzeichnisse angegeben werden. Sie k\u00f6nnen auch auf Hostebene festgelegt werden. Wenn keine expliziten Zugangsdaten angegeben sind, \u00fcbernimmt ein Oracle-Standardverzeichnis die Zugangsdaten auf Hostebene."},
    { "RAC_TARGET", "Cluster-Datenbank" },
    { "RAC_TARGET_PLURAL", "Cluster-Datenbanken" },
    {
      "RAC_TARGET_LC",
      "Cluster-Datenbank" },
    {
      "rac_database",
      "Cluster-Datenbank" },  // Do not translate the key.
    {
      "RAC_TARGET_LC_PLURAL",
      "Cluster-Datenbanken" },
    { "DB_RAC_TARGET", "Datenbank und Cluster-Datenbank" },
    { "DB_RAC_TARGET_PLURAL", "Datenbanken und Cluster-Datenbanken" },
    {
      "DB_RAC_TARGET_LC",
      "Datenbank und Cluster-Datenbank" },
    {
      "DB_RAC_TARGET_LC_PLURAL",
      "Datenbanken und Cluster-Datenbanken" },
    {
      "DB_RAC_EXPLICIT_CREDS_TIP",
      "Wenn keine expliziten ID-Daten f\u00fcr eine Cluster-Datenbankinstanz angegeben sind, \u00fcbernimmt die Instanz die ID-Daten der Cluster-Datenbank."},
    { "NO_TARGETS_FOUND", "Keine Ziele gefunden." },
    { "NAME", "Name" },
    { "TYPE", "Zieltyp" },
    { "HOST", "Host" },
    { "HOST_CLUSTER", "Host/Cluster" },
    { "TEST", "Test" },
    { "SET", "Festlegen" },
    { "SCOPE", "Geltungsbereich" },
    { "TARGETS", "Ziele" },
    { "SEARCH", "Suchen" },
    { "ERROR", "Fehler" },
    { "CLUSTER_INSTANCE", "Cluster-Datenbankinstanz" },
    { "SQL_ERROR", "SQL-Fehler: " },
    {
      "TYPE_CLASS_ERROR",
      "Typ-spezifische Implementierung f\u00fcr Ziel kann nicht abgerufen werden."},
    { "TYPE_ERROR", "Zieltyp kann nicht aus Anforderung abgerufen werden." },
    {
      "TYPE_MAP_ERROR",
      "Zieltyp-Zuordnung kann nicht aus Cache abgerufen werden." },
    { "GENERAL_ERROR", "Interner Fehler bei bevorzugten Zugangsdaten." },
    {
      "TARGET_NOT_DISCOVERED",
      "Discovery-Informationen f\u00fcr Ziel {0} k\u00f6nnen nicht abgerufen werden." },
    {
      "NO_CRED_SETS",
      "F\u00fcr diesen Zieltyp sind keine ID-Datengruppen konfiguriert." },
    {
      "MISSING_VALUES_ERROR",
      "Alle Werte m\u00fcssen f\u00fcr jede Gruppe von Zugangsdaten festgelegt werden." },
    {
      "CREDS_SAVE_SUCCESS",
      "\u00c4nderungen von Zugangsdaten wurden erfolgreich angewendet." },
    {
      "CREDS_SAVE_TARGET_ERROR",
      "Eine oder mehrere Zugangsdatengruppen wurden f\u00fcr die folgenden Ziele nicht gespeichert, entweder weil die Zugangsdatenwerte nicht vorhanden waren, oder weil nicht alle Zugangsdatenwerte gel\u00f6scht wurden, als versucht wurde, Zugangsdaten zu l\u00f6schen: {0}"},
    {
      "CREDS_SAVE_DEFAULT_ERROR",
      "Eine oder mehrere Zugangsdatengruppen wurden f\u00fcr Standard-Zugangsdaten nicht gespeichert, entweder weil die Zugangsdatenwerte nicht vorhanden waren, oder weil nicht alle Zugangsdatenwerte gel\u00f6scht wurden, als versucht wurde, Zugangsdaten zu l\u00f6schen." },
    {
      "CREDS_SAVE_TARGET_DEFAULT_ERROR",
      "Eine oder mehrere Zugangsdatengruppen wurden f\u00fcr Standard-Zugangsdaten und f\u00fcr die folgenden Ziele nicht gespeichert, entweder weil die Zugangsdatenwerte nicht vorhanden waren, oder weil nicht alle Zugangsdatenwerte gel\u00f6scht wurden, als versucht wurde, Zugangsdaten zu l\u00f6schen: {0}"},
    {
      "CREDS_SAVE_PART_TARGET_ERROR",
      "Einige \u00c4nderungen von Zugangsdaten wurden erfolgreich angewendet. Eine oder mehrere Zugangsdatengruppen wurden jedoch f\u00fcr die folgenden Ziele nicht gespeichert, entweder weil die Zugangsdatenwerte nicht vorhanden waren, oder weil nicht alle Zugangsdatenwerte gel\u00f6scht wurden, als versucht wurde, Zugangsdaten zu l\u00f6schen: {0}"},
    {
      "CREDS_SAVE_PART_DEFAULT_ERROR",
      "Einige \u00c4nderungen von Zugangsdaten wurden erfolgreich angewendet. Eine oder mehrere Zugangsdatengruppen wurden jedoch f\u00fcr Standard-Zugangsdaten nicht gespeichert, entweder weil die Zugangsdatenwerte nicht vorhanden waren, oder weil nicht alle Zugangsdatenwerte gel\u00f6scht wurden, als versucht wurde, Zugangsdaten zu l\u00f6schen."},
    {
      "CREDS_SAVE_PART_TARGET_DEFAULT_ERROR",
      "Einige \u00c4nderungen von Zugangsdaten wurden erfolgreich angewendet. Eine oder mehrere Zugangsdatengruppen wurden jedoch f\u00fcr Standard-Zugangsdaten und f\u00fcr die folgenden Ziele nicht gespeichert, entweder weil die Zugangsdatenwerte nicht vorhanden waren, oder weil nicht alle Zugangsdatenwerte gel\u00f6scht wurden, als versucht wurde, Zugangsdaten zu l\u00f6schen: {0}"},
    {
      "NO_CONNECT_DESC_ERROR",
      "Connect-Informationen f\u00fcr {0} {1} konnten nicht gefunden werden."},
    {
      "CONNECT_ERROR",
      "Anmeldung bei {0} {1} als Benutzer {2} nicht erfolgreich." },
    { "CONNECT_ERROR2", "Anmeldung bei {0} als Benutzer {1} nicht erfolgreich. " },
    {
      "CONNECT_ATTEMPT_ERROR",
      "Zugangsdaten f\u00fcr {0} {1} als Benutzer {2} konnten nicht getestet werden: " },
    {
      "CONNECT_ATTEMPT_ERROR2",
      "Zugangsdaten f\u00fcr {0} als Benutzer {1} konnten nicht getestet werden: " },
    { "CREDS_VERIFIED", "Zugangsdaten erfolgreich \u00fcberpr\u00fcft f\u00fcr {0} {1}." },
    { "CREDS_VERIFIED2", "Zugangsdaten erfolgreich \u00fcberpr\u00fcft f\u00fcr {0}." },
    { "NO_CREDS_ERROR", "Keine Zugangsdaten wurden angegeben." },
    { "NO_CHANGES_ERROR",
      "Es sind keine \u00c4nderungen von Zugangsdaten vorhanden, die angewendet werden m\u00fcssen." },
    {
      "OSDBA_REQUIRED",
      "Der angegebene Host-Benutzer ist kein Mitglied der Betriebssystem-DBA-Gruppe. Der Host-Benutzer muss Mitglied einer DBA-Gruppe sein, weil der Datenbankbenutzer keine SYSDBA-Rolle hat." },
    { "NORMAL_USER", "Normal-Benutzer " },
    { "NORMAL_PASSWORD", "Normal-Kennwort" },
    { "SYSDBA_USER", "SYSDBA-Benutzer" },
    { "SYSDBA_PASSWORD", "SYSDBA-Kennwort" },
    { "PRIV_USER", "Privilegierter Benutzer" },
    { "PRIV_PASSWORD", "Privilegiertes Kennwort" },
    { "USER", "Benutzer" },
    { "PASSWORD", "Kennwort" },
    { "USERNAME", "Benutzername" },
    { "SERVICE", "Verbindungszeichenfolge" },
    { "ROLE", "Anmelden als" },
    { "prefCheck", "Als bevorzugte Zugangsdaten speichern" },
    { "userNameError", "Geben Sie einen Benutzernamen an." },
    { "passwordError", "Geben Sie ein Kennwort an." },
    { "serviceError", "Geben Sie eine Verbindungszeichenfolge an." },
    {
      "NO_DISCOVERED_ERROR",
      "Keine Discovery-Informationen f\u00fcr Ziel {0} verf\u00fcgbar" },
    { "REMOTE_OP_ERROR", "Remote-Vorgang nicht erfolgreich." },
    {
      "BAD_HOST_CREDENTIALS_ERROR",
      "Ung\u00fcltige Hostzugangsdaten" },
    { "NO_EMD_ERROR", "EMD f\u00fcr Ziel {0}, Typ {1} kann nicht gefunden werden." },
    { "NO_RW_ERROR", "Der angegebene Benutzer hat keinen Schreibzugriff in dem Oracle-Standardverzeichnis." },
    {
      "EXPLICIT_CREDS_INTRO_SA",
      "Ziel-ID-Daten k\u00f6nnen f\u00fcr jedes Ziel des Typs {0} angegeben werden." },
    { "CREDS_HOST_USER", "Host-Benutzername" },
    { "CREDS_HOST_PASSWORD", "Host-Kennwort" },
    { "PDP_COLUMN_PROFILE", "Profil" },
    { "PDP_TYPE_SUDO", "Sudo" },
    { "PDP_TYPE_POWERBROKER", "PowerBroker" },
    { "PDP_TYPE_NONE", "Keine" },
    { "PDP_TYPE_COLUMN_HEADER", "Ausf\u00fchren-Berechtigung" },
    { "PDP_COLUMN_RUNAS", "Ausf\u00fchren als" },
    { "PDP_COLUMN_PROFILE", "Profil" },
    { "PDP_ERR_REQUIRED_SETTING_NULL_FMT", "Geben Sie Werte f\u00fcr {0} ein." },
    {
      "REPOSITORY_CONNECTION_ERROR",
      "Null Repository-Verbindung." },
    {
      "OMS_PERL_PATH_ERROR",
      "Kein OMS-Perl-Pfad." } };
}
