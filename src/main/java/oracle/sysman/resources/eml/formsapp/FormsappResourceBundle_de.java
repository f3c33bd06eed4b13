/*
 * German-locale messages for the Forms application screens: steps for recording a Forms
 * transaction, steps for setting up end-user performance monitoring on Forms and web servers,
 * confirmation and error texts, and descriptions of recorded user actions. The class hands a fixed
 * key-to-text table to ListResourceBundle. java.util.ResourceBundle.getBundle picks it for a
 * German locale by the "_de" suffix on the base class name. No state is shared beyond that static
 * table, and no call order is required. A key missing from this table is looked up in the parent
 * bundle of the locale chain.
 */
package oracle.sysman.resources.eml.formsapp;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written, because the superclass
 * supplies getObject, getString and getKeys over the returned pairs. The class name must stay
 * exactly the base name plus "_de". getBundle finds locale variants by that name, so a renamed
 * class would be skipped and another locale's texts shown instead.
 */
public class FormsappResourceBundle_de
  extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates bundle classes by reflection through a public no-argument
   * constructor, so this empty constructor must stay public. Adding a constructor with parameters
   * while dropping this one would remove the implicit default and make loading fail.
   */
  public FormsappResourceBundle_de()
  {
  }

  /**
   * ListResourceBundle calls this lazily on the first lookup and copies each row into an internal
   * hash map keyed by the row's first element. A row whose key or value is null makes that load
   * throw NullPointerException. If two rows share a key, the later row replaces the earlier one
   * without any warning.
   */
  public Object[][] getContents()
  {
    // Returns the static table itself rather than a fresh copy. Lookups then read the map built
    // from it on the first call, so the table is not scanned again for each request.
    return contents;
  }

  /**
   * Each row is a two-element {String key, String text} pair, and keys are case-sensitive, so they
   * must match exactly what callers pass to getString. Markers such as {0}, {1} and {2} are
   * positional arguments left unfilled here, so a caller has to substitute them. For example,
   * CONFIGURE_FORMS_LOGIN with "Server1" reads "Server1 konfigurieren: Anmelden" once formatted.
   * If java.text.MessageFormat does that substitution, the escaped double quotes pass through
   * literally, but an apostrophe added to such a text would begin a quoted section and hide the
   * placeholder after it.
   */
  static final Object contents[][] = {
    {"FORMSAPP_TASKS", "Forms Application Tasks"},
    {"FORMS_TEST_OPTION_HEADER", "Forms-Transaktion"},
    {"FORMS_TEST_OPTION_RECORD", "Forms-Transaktion aufzeichnen"},
    {
      "FORMS_RECORDING_INSTRUCTION",
      "Geben Sie den Forms-URL in die Adressleiste ein, den Sie aufzeichnen möchten."},
    {"FORMS_RECORDING_HEADER", "Forms-Transaktion aufzeichnen"},
    {"FORMS_DATA_POST_COMPLETED", "Forms-Transaktion erfolgreich aufgezeichnet."},
    {"FORMS_TXN_REC_INST_INTRO", "So zeichnen Sie eine Forms-Transaktion auf:"},
    {
      "FORMS_TXN_REC_INST_STEP_1",
      "1. Klicken Sie auf Starten. Dadurch wird ein Browserfenster geöffnet, mit dem die Forms-Transaktion aufzeichnet wird."},
    {
      "FORMS_TXN_REC_INST_STEP_2",
      "2. Geben Sie den URL der Forms-Transaktion ein, die Sie aufzeichnen möchten. Nur Aktivitäten im Zusammenhang mit Forms werden aufgezeichnet."},
    {
      "FORMS_TXN_REC_INST_STEP_3",
      "3. Um die Aufzeichnung der Transaktion abzuschließen, beenden Sie die Forms-Anwendung oder schließen das Aufzeichnungsfenster."},
    {
      "FORMS_TXN_REC_INST_STEP_4",
      "4. Klicken Sie auf Weiter, um zu der vorherigen Seite zurückzugehen. Einige Standardwerte, die aus der Aufzeichnung extrahiert wurden, werden in der Seite \"Service-Test erstellen / bearbeiten - Forms-Transaktion\" aufgefüllt. "},
    {"FORMS_SERVER", "Forms-Server"},
    {
      "FORMS_EUM_CONF_INST_HEAD",
      "Forms- und Web-Server zur Überwachung der Endbenutzer-Performance einrichten"},
    {
      "FORMS_SYSTEM_CONFIG_TIP",
      "Klicken Sie auf Systemkonfiguration, um eine Forms-Server-Komponente hinzuzufügen oder zu entfernen."},
    {
      "FORMS_WEBSERVER_SYSTEM_CONFIG_TIP",
      "Klicken Sie auf den Link Systemkonfiguration, um eine Forms- oder Web-Server-Komponente hinzuzufügen oder zu entfernen."},
    {"FORMS_EUM_CONFIG_STEPS", "So konfigurieren Sie den Forms- und Web-Server richtig: "},
    {
      "ADD_COMPONENTS",
      "Klicken Sie auf \"{0}\", um die Systemkomponenten zu identifizieren und hinzuzufügen, die zur Ausführung der Forms-Anwendung erforderlich sind."},
    {
      "CONFIGURE_EUM_FORMS_COMPONENTS",
      "Klicken Sie auf \"Konfigurieren\" in der Forms-Server-Tabelle, um die Überwachung der Endbenutzer-Performance auf den Forms-Server-Komponenten zu aktivieren."},
    {
      "CONFIGURE_WEBSERVER_COMPONENTS",
      "Klicken Sie auf \"Konfigurieren\" in der Web-Server-Tabelle, um die Überwachung der Endbenutzer-Performance auf den Web-Server-Komponenten zu aktivieren."},
    {
      "CONFIGURE_FORMS_APACHE_TXT",
      "Um die Überwachung der Endbenutzer-Performance zu aktivieren, müssen Sie den Apache-Server konfigurieren. Im Rahmen dieser Konfiguration müssen Sie das Format des Apache access_log von Common in Combined ändern. Klicken Sie auf Weiter, um das Apache Log-Format zu ändern. Der Apache-Server wird automatisch neu gestartet, damit die Änderungen wirksam werden."},
    {
      "FORMS_RESTART_APACHE_MSG",
      "Klicken Sie auf Weiter, um die Änderungen anzuwenden und den Apache-Server neu zu starten."},
    {"ENABLE_FORMS_TRANSACTION_MONITORING", "Überwachung der Forms-Transaktion aktivieren"},
    {"CONFIGURE_FORMS_LOGIN", "{0} konfigurieren: Anmelden"},
    {"CONFIGURE_FORMS_SECTION", "{0} konfigurieren: Konfigurationsabschnitte"},
    {"SECTION_MONITORING", "Abschnittsüberwachung"},
    {"SECTIONS", "Abschnitte"},
    {
      "FORMS_REC_CONF_INST_HEAD",
      "Forms-Server zur Überwachung von Forms-Transaktionen einrichten"},
    {"FORMS_REC_CONFIG_STEPS", "So konfigurieren Sie die Überwachung der Forms-Transaktionen richtig:"},
    {
      "ADD_FORMS_COMPONENTS",
      "Klicken Sie auf \"{0}\", um die Systemkomponenten zu identifizieren und hinzuzufügen, die von der Forms-Anwendung benötigt werden."},
    {
      "CONFIGURE_FORMS_COMPONENTS",
      "Klicken Sie auf \"Konfigurieren\", um die Überwachung der Transaktionen auf den Forms-Server-Komponenten zu aktivieren."},
    {"FORMS_CONFIG_LOGIN_MSG", "Geben Sie die Host-Anmeldeinformationen für den Administrator dieser Forms-Serverinstanz ein."},
    {"FORMS_CONFIG_LOGIN_WARNING", "Anmeldung nicht erfolgreich."},
    {
      "GET_FORMS_SECTION_ERROR",
      "Fehler beim Abrufen von Informationen aus den Forms-Konfigurationsabschnitten."},
    {"INSTALL_RECORDER_JAR_ERROR", "Fehler beim Kopieren über jar-Dateien des Forms Recorders."},
    {"CONFIG_FORMS_SECTION_ERROR", "Fehler beim Aktualisieren der Forms-Konfigurationsdatei."},
    {
      "FORMS_SECTION_CONFIG_TXT",
      "Konfigurieren Sie die Forms-Konfigurationsdatei so, dass die Überwachung der Endbenutzer-Performance auf bestimmten Abschnitten aktiviert wird."},
    {
      "SECTION_CONFIGURATION_MESSAGE",
      "Sie können die Transaktionsüberwachung auf bestimmten Abschnitten aktivieren oder deaktivieren, die in der Forms-Konfigurationsdatei definiert sind. "},
    {"NO_SECTION_CONFIGURATION_AVAILABLE", "Keine Konfigurationsdaten auf Abschnittsebene verfügbar"},
    {"SECTION_CONFIGURATION_TIP", "Die hier aufgeführten Konfigurationsabschnitte sind in formsweb.cfg definiert. "},
    {
      "FORMS_CONFIG_CONFIRM_MSG",
      "Forms-Server wird zur Transaktionsüberwachung konfiguriert. Möchten Sie wirklich fortfahren?"},
    {"FORMS_RECORDER_INSTALLED_MSG", "Dieser Forms-Server wurde schon mit dem Forms-Transaktions-Recorder konfiguriert."},
    {"FORMS_CONFIG_COMPLETED_MSG", "Forms-Konfiguration zur Überwachung der Forms-Transaktion wurde erfolgreich abgeschlossen."},
    {
      "FORMS_EUM_CONFIG_COMPLETED_MSG",
      "Forms-Konfiguration zur Überwachung der Endbenutzer-Performance wurde erfolgreich abgeschlossen."},
    {"MONITORING_CONFIG", "Konfiguration der Überwachung für {0}"},
    {"ADD_SECTION", "Neuen Abschnitt hinzufügen"},
    {"REMOVE_SECTION", "Abschnitt entfernen"},
    {"INVALID_SECTION_NAME_ERROR", "Neuer Abschnittsname darf nicht leer sein."},
    {"SECTION_NAME_CONFLICT_ERROR", "Konflikt bei Abschnittsname: {0}"},
    {
      "CONFIGURE_FORMS_FOR_EUM_LOGIN",
      "{0} zur Überwachung der Endbenutzer-Performance konfigurieren: Anmeldung"},
    {
      "CONFIGURE_FORMS_SECTION_FOR_EUM",
      "{0} zur Überwachung der Endbenutzer-Performance konfigurieren: Konfigurationsabschnitte"},
    {"EUM_URL", "URL zur Überwachung der Endbenutzer-Performance"},
    {
      "INVALID_EUM_URL_ERROR",
      "Geben Sie einen gültigen URL für die Überwachung der Endbenutzer-Performance zur Aktivierung ein."},
    {"FORMS_EUMCONFIG_CONFIRM_MSG", "Möchten Sie wirklich fortfahren?"},
    {"RECORD", "Aufzeichnen"},
    {"FORMS_TRANS_START_REC", "Starten"},
    {"FORMS_TRANS_REC_AGAIN", "Erneut aufzeichnen"},
    {
      "TXN_NOT_RECORDED",
      "Transaktion wurde nicht aufgezeichnet. Stellen Sie sicher, dass der Forms-Server richtig mit dem Transaktions-Recorder konfiguriert wurde."},
    {"YES", "Ja"},
    {"NO", "Nein"},
    {"CONF_FORMSAPP_APACHE", "Web-Server konfigurieren: {0}"},
    {"FORMS_ACTIONS_WATCHLIST", "Überwachungsliste für Forms-Aktionen"},
    {
      "FORMS_ACTIONS_WATCHLIST_DESC",
      "Die Überwachungsliste misst die Endbenutzer-Antwortzeit von kritischen Forms-Aktionen, wie vom Administrator der Forms-Anwendung identifiziert. Dies ist ein Maß für die tatsächlichen Antwortzeiten der Performance der Forms-Anwendung aus Sicht des Endbenutzers. Die Antwortzeit umfasst die Gesamtzeit für den Abschluss einer Forms-Aktion."},
    {"NO_FORMS_ACTIONS_WATCHLIST", "Keine Überwachungsliste für Forms-Aktion definiert"},
    {"NAME_HDR", "Name"},
    {"TYPE_HDR", "Typ"},
    {"CURRENT_STATUS", "Status"},
    {"MONITORING_STATUS", "Überwachungsstatus"},
    {"ENABLE_MONITORING", "Überwachung aktivieren"},
    {
      "MENU_ITEM_SELECTED", 
      "Menüoption \"{0}\" in Fenster \"{1}\" ausgewählt."},
    {"ALERT_DISMISSED", "Alert \"{0}\" in Fenster \"{1}\" verworfen."},
    {
      "TEXTBOX_CHANGED", 
      "Der folgende Text wurde in Objekt \"{0}\" : \"{1}\" in Fenster \"{2}\" eingegeben."},
    {
      "BUTTON_PRESSED", 
      "Schaltfläche \"{0}\" in Fenster \"{1}\" gedrückt."},
    {
      "CHECKBOX_CHANGED", 
      "Wert des Kontrollkästchens \"{0}\" ist jetzt \"{1}\" in Fenster \"{2}\"."},
    {"FORMS_RECORDING_MISSING_ERROR", "Forms-Transaktion wird nicht aufgezeichnet."},
    {"FORMS_RECORDING_TYPE_MISSING_ERROR", "Aufzeichnungstyp der Forms-Transaktion fehlt."},
    {"FORMS_SERVER_HOST_MISSING_ERROR", "Forms-Server-Host ist in Socket-Modus erforderlich."},
    {"FORMS_SERVER_PORT_MISSING_ERROR", "Forms-Server-Port ist in Socket-Modus erforderlich."},
    {
      "APPS_LINK_PROPERTY_MISSING_ERROR", 
      "Fehlende Zieleigenschaft für {0}: Konfigurations-Link für Konfiguration von Oracle Application Manager erforderlich."},
    {
      "APPS_JARLOCATION_PROPERTY_MISSING_ERROR", 
      "Fehlende Zieleigenschaft für {0}: Speicherort von Forms jar-Datei für Konfiguration erforderlich."},
    {
      "IE_REQ_INFO", 
      "Microsoft Internet Explorer 5.0 oder höher ist zur Aufzeichnung einer Forms-Transaktion erforderlich. Die entsprechende Schaltfläche ist in diesem Browser deaktiviert."},
    {
      "RACE_CONDITION_ERROR", 
      "Eine Konkurrenzbedingung ist bei der Aufzeichnung der Transaktion aufgetreten. Führen Sie die Aufzeichnung erneut durch."},
    {"RECORDER_VERSION_MISMATCH_ERROR", "Der Forms-Transaktions-Recorder hat eine andere Version als die annehmbare Version {0}."},
    {"INVALID_PORT_ERROR", "Ungültige Port-Nummer {0}."}
  };
}
