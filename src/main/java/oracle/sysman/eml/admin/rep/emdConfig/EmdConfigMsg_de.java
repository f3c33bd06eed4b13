/*
 * Supplies the German texts for the configuration message keys as a ListResourceBundle, pairing
 * each key string from the constants class with its translation. ResourceBundle.getBundle can pick
 * this class for a German locale through the _de suffix on the base bundle name.
 * ListResourceBundle then reads getContents to build its key map the first time a key is asked
 * for. A key missing here is looked up in the parent bundle if one is set, and otherwise getString
 * throws MissingResourceException. Texts that contain {0} or {1} are patterns whose placeholders
 * are filled by position when passed through java.text.MessageFormat.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ListResourceBundle;

/**
 * Must stay public and keep its implicit public no-argument constructor, because
 * ResourceBundle.getBundle creates the instance by reflection from the class name. The name must
 * also remain the base bundle name followed by _de, or the German locale will not find it.
 */
public class  EmdConfigMsg_de extends ListResourceBundle
{
  /**
   * Each row of the returned table must be a two-element array with the key String first and the
   * text second, which is the layout ListResourceBundle expects. A null key or text in any row
   * makes the map building fail with NullPointerException on the first lookup.
   */
  public Object[][] getContents()
  {
    // Returns the class's single static table itself, not a copy. ListResourceBundle builds its
    // map from it once and serves every later lookup from that map. Lookups therefore do not
    // depend on the order of the rows.
    return contents;
  }

  /**
   * Keys must equal the constant values character for character, including case, because the
   * lookup compares whole strings. If a key appeared twice, the later row would replace the
   * earlier one when the map is built. The unicode escapes are turned into German letters by the
   * compiler, so the source stays plain ASCII. A backslash-n starts a new line, as in MET_HELP and
   * DEL_TGT_AGT_DN, and an escaped double quote puts quotation marks into DB_RESP_HELP and the
   * CONN_FAILED texts. For example, formatting REM_HEAD with db1 and Datenbank gives db1
   * (Datenbank) entfernen. A single quote added to a formatted text must be doubled, since
   * MessageFormat treats it as a quoting mark.
   */
  static final Object[][] contents =
{
{"MAIN_HELP", "Wenn Sie Zieleigenschaften \u00e4ndern m\u00f6chten, klicken Sie auf die Schaltfl\u00e4che Konfigurieren. Je nach Zieltyp k\u00f6nnen Sie ID-Daten aktualisieren oder \u00dcberwachungsebenen w\u00e4hlen, wenn die \u00dcberwachung f\u00fcr diesen Zieltyp definiert wurde."},
{"MAIN_HEAD", "\u00dcberwachte Ziele"},
{"HOME_HEAD", "Agent: {0}"},
{"MET_HELP", "Oracle hat die folgenden Standard-\u00dcberwachungsebenen bereitgestellt. W\u00e4hlen Sie die Ebene, die f\u00fcr Ihre Umgebung am besten geeignet ist. Sie k\u00f6nnen die Alarmschwellen der Standardmetrik sp\u00e4ter aus der Homepage des Ziels \u00e4ndern.\nVerwenden Sie Von Oracle empfohlen, um die Verf\u00fcgbarkeit des Ziels, umfassende Performance-Indikatoren und die Gesamtintegrit\u00e4t des Ziels zu \u00fcberwachen.\n Verwenden Sie Minimum, um die Verf\u00fcgbarkeit des Ziels und kritische Performance-Indikatoren zu \u00fcberwachen."},
{"MET_DEF", "Oracle hat die \u00dcberwachung der Verf\u00fcgbarkeit und Performance f\u00fcr dieses Ziel automatisch aktiviert, sodass keine weitere Konfiguration der \u00dcberwachung erforderlich ist. Sie k\u00f6nnen die Metrik-Schwellenwerte aus der Homepage des Ziels bearbeiten."},
{"DIS_HELP", "Die folgenden Ziele wurden erfolgreich von dem Agenten erkannt. Wenn Sie auf OK klicken, werden alle iAS-Ziele und deren zugeh\u00f6rigen Ziele automatisch zur \u00dcberwachung hinzugef\u00fcgt."},
{"DEL_MET", "Durch den Wechsel zu der \u00dcberwachungsebene Minimum werden die folgenden Metriken nicht mehr \u00fcberwacht. M\u00f6chten Sie fortfahren?"},
{"DEL_HOST", "Auf diesem Agent sind weitere \u00fcberwachte Ziele vorhanden. Bevor Sie dieses Ziel entfernen, m\u00fcssen Sie zuerst andere Ziele entfernen."},
{"DEL_HOSTAGENT", "Um dieses Ziel zu l\u00f6schen, m\u00fcssen Sie zuerst den Management Agent herunterfahren."},
{"DEL_TGT", "Sie haben beschlossen, {0} ({1}) zu entfernen. M\u00f6chten Sie fortfahren?"},
{"DEL_NOPRIV", "Zur Ausf\u00fchrung dieses Vorgangs ben\u00f6tigen Sie die Berechtigung FULL TARGET."},
{"CONF_NOPRIV", "Zur Ausf\u00fchrung dieses Vorgangs ben\u00f6tigen Sie die Berechtigung OPERATOR TARGET."},
{"DEL_TARGET_NOT_EXISTS", "Das Ziel, das Sie entfernen m\u00f6chten, ist mehr vorhanden."},
{"EDIT_TARGET_NOT_EXISTS", "Das Ziel, das Sie \u00e4ndern m\u00f6chten, ist mehr vorhanden."},
{"CONF_GROUP", "Um ein Gruppenziel zu konfigurieren oder zu l\u00f6schen, klicken Sie auf Konfiguration am Anfang der Seite. Danach  klicken Sie auf die Gruppen in der vertikalen Navigationsleiste."},
{"CRT_NOPRIV", "Zur Ausf\u00fchrung dieses Vorgangs ben\u00f6tigen Sie die Systemberechtigung CREATE TARGET."},
{"EDT_HEADER", "Konfiguration der \u00dcberwachung"},
{"GEN_HEADER", "Geben Sie einen Namen ein, der dieses Ziel in Enterprise Manager eindeutig identifiziert. Zielnamen k\u00f6nnen innerhalb desselben Zieltyps nicht dupliziert werden."},
{"NO_EDITABLE_PROP_TEXT", "F\u00fcr dieses Ziel sind keine editierbaren Konfigurationseigenschaften verf\u00fcgbar."},
{"DIS_HEAD", "Ziele suchen: Ergebnisse"},
{"UNCONFIG_TGT", "Unkonfigurierte Ziele"},
{"PROP_DES", "Eigenschaften"},
{"NAME", "Name"},
{"TGTTYPE", "Typ"},
{"MNTRLVL", "\u00dcberwachungsebene"},
{"MET_DESC", "\u00dcberwachung"},
{"UNCONF", "Nicht konfiguriert"},
{"REM_HEAD", "{0} ({1}) entfernen"},
{"ADD_HEAD", "{0} hinzuf\u00fcgen"},
{"EDIT", "Konfigurieren"},
{"ADD", "Hinzuf\u00fcgen"},
{"METLVL", "Empfohlen"},
{"MISPRO_HEAD", "Zieleigenschaften"},
{"MISPRO", "Die folgenden obligatorischen Zieleigenschaftswerte fehlen: {0}"},
{"SUC", "Erfolgreich"},
{"DBSUCMSG", "Der Verbindungstest war erfolgreich"},
{"FAILED", "Nicht erfolgreich"},
{"AGENTS", "Agents"},
{"TGTNAME", "Zielname"},
{"TGT_ERR_INL", "Zielname ist leer"},
{"TARGET_DUP_NAME_ERR_INLINE","{0} Name {1} ist schon vorhanden"},
{"TGT_ERR_ACT", "Zielname ist leer"},
{"DB_RESP_HEAD", "Antwortmessung"},
{"DB_RESP_HELP", "Sie k\u00f6nnen einen PL/SQL-Block angeben, der ausgef\u00fchrt wird, um den Wert \"Repr\u00e4sentative Befehlsantwort\" f\u00fcr dieses Ziel zu bestimmen."},
{"DB_RESP_PROM", "PL/SQL-Block:"},
{"AGT", "Agent"},
{"MANAGEMENT_AGENT", "Management Agent"},
{"MSG", "Meldung"},
{"LST_CONF_TIME", "Letzte Konfigurations\u00e4nderung"},
{"TOT_CONF_TGTS", "Konfigurierte Ziele"},
{"TOT_UNCONF_TGTS", "Nicht konfigurierte Ziele"},
{"UNCONF_HELPER", "Dies sind die Ziele, die wegen eines Konfigurationsfehlers von dem Agenten nicht \u00fcberwacht werden. Um ein Ziel zu \u00fcberwachen, w\u00e4hlen Sie das Ziel unten."},
{"UNAVAIL", "Nicht verf\u00fcgbar"},
{"SELHOST", "Um Ziele hinzuzuf\u00fcgen, die von Enterprise Manager \u00fcberwacht werden sollen, m\u00fcssen Sie zuerst den Host angeben, auf dem diese Ziele gespeichert sind."},
{"NO_EMD_ERR", "Der eingegebene Host-Name kann nicht gefunden werden."},
{"MANY_EMD_ERR", "Auf diesem Host wird mehr als ein Agent ausgef\u00fchrt. Sie m\u00fcssen einen Agenten ausw\u00e4hlen, zu dem Sie das Ziel hinzuf\u00fcgen m\u00f6chten."},
{"SEL_HOST_HEADER", "Ziel {0} hinzuf\u00fcgen: Host angeben"},
{"MODIFY_OK", "Konfigurations\u00e4nderungen wurden gespeichert."},
{"ADD_OK", "Ziel {0} ({1}) wurde hinzugef\u00fcgt."},
{"DELETE_TARGET_SUCCEED", "Ziel {0} ({1}) wurde gel\u00f6scht."},
{"DEL_TGT_AGT_DN", "Der Agent, der dieses Ziel \u00fcberwacht, ist aktuell nicht verf\u00fcgbar.\nWenn Sie wissen, dass der Agent nicht endg\u00fcltig aus dem Dienst entfernt wurde, brechen Sie diesen Vorgang ab, starten den Agent und versuchen erneut, das Ziel zu entfernen.\n"},
{"HOST_FIELD_INSTRUCTION","Geben Sie den Host-Namen ein, oder klicken Sie auf das Symbol, um den Host auszuw\u00e4hlen."},
{"CASE_SENSITIVE_TIP","Bei dem Feld muss die Schreibweise ber\u00fccksichtigt werden."},
{"OVERVIEW_HEADER","\u00dcberblick"},
{"ADD_TARGET_REASON","Mit diesem Prozess k\u00f6nnen Sie Datenbanken, Listener und Automated Storage Managers (ASM) als \u00fcberwachte Ziele hinzuf\u00fcgen. Ein \u00fcberwachtes Ziel ist eine Entity, die Sie mit Enterprise Manager \u00fcberwachen und verwalten m\u00f6chten. Enterprise Manager sucht nach Zielen dieser Typen auf dem Host, den Sie angeben."},
{"ADD_TARGET_REQUIREMENT", "Ziele k\u00f6nnen von einem Oracle Agent auf dem Host-Rechner erkannt oder manuell identifiziert werden."},
{"UPLOAD_HDR", "Hochladen von Metrikdaten"},
{"UPLOAD_FILE_PEND", "Daten, deren Hochladen aussteht (MB)"},
{"UPLOAD_DIR", "Directory hochladen"},
{"UPLOAD_ATTEMPTED", "Letzter Hochladenversuch"},
{"UPLOAD_LAST_SUC", "Letztes erfolgreiches Hochladen"},
{"UPLOAD_BUTTON", "Metrik-Daten hochladen"},
{"UPLOAD_HELP", "Sofortiges Hochladen in OMS"},
{"UPLOAD_SUC_MSG","Hochladen von Agent erfolgreich abgeschlossen."},
{"UPLOAD_ERR_LINK", "Nicht erfolgreich bei {0}"},
{"RSC_UTL", "Ressourcenauslastung"},
{"NO_TGT_ERR","Ausgew\u00e4hltes Ziel, das gel\u00f6scht werden soll, ist nicht vorhanden."},
{"AGT_DOWN_ERR","Kommunikation zwischen dem Oracle Management Service-Host und dem Agent war nicht erfolgreich. Weitere Informationen finden Sie in der Hilfe. {0}"},
{"SFTWRMGMT","Software-Management"},
{"PATCH","Patch"},
{"NO_DELETE","L\u00f6schenvorgang ist f\u00fcr diesen Zieltyp nicht zul\u00e4ssig."},
{"NO_MODIFY","Bearbeitenvorgang ist f\u00fcr diesen Zieltyp nicht zul\u00e4ssig."},
{"READONLY_PROP_TIP", "Dieser Eigenschaftswert kann nicht ge\u00e4ndert werden, nachdem das Ziel zu Enterprise Manager hinzugef\u00fcgt wurde."},
{"INVLAID_OMS_URL", "Angegebener Management Service-URL ist ung\u00fcltig."},
{"TARGET_LIST_LINK","Klicken Sie hier, um eine Liste der Ziele abzurufen, die auf diesem Host ausgef\u00fchrt werden."},
{"ADD_HOST_DESC", "Sie k\u00f6nnen kein Host-Ziel aus Enterprise Manager Grid Control hinzuf\u00fcgen."},
{"ADD_HOST_DESC1", "Um ein Host-Ziel hinzuzuf\u00fcgen, installieren Sie Oracle Management Agent auf dem Host-Rechner, den Sie verwalten m\u00f6chten. Wenn der Management Agent mit der Kommunikation mit Oracle Management Service beginnt, werden das Management Agent-Ziel und das Host-Ziel in der Liste mit Zielen angezeigt."},
{"ADD_HOST_DESC2","Weitere Informationen finden Sie in"},
{"ADD_HOST_LINK","Host-Ziele hinzuf\u00fcgen"},
{"DEL_HOST_AGENT_ERR_MSG","Es sind andere \u00fcberwachte Ziele auf diesem {0} vorhanden. Bevor Sie diesen {0} entfernen, m\u00fcssen Sie zuerst alle anderen Zeile entfernen."},
{"NO_PRIV_ERR_MSG","Zur Ausf\u00fchrung dieses Vorgangs ben\u00f6tigen Sie die {0} Berechtigung."},
{"MONITOR_PROPS","\u00dcberwachungseigenschaften"},
{"GENERAL_PROPS","Allgemeine Eigenschaften"},
{"SNMP_WARNING1", "Angegebener Host-Name oder angegebene IP-Adresse ist falsch"},
{"SNMP_WARNING2", "SNMP ist m\u00f6glicherweise in dem Network Appliance Filer nicht richtig konfiguriert."},
{"SNMP_WARNING3", "Die durchschnittliche Antwortzeit auf den Network Appliance Filer ist h\u00f6her als die empfohlenen 3 Millisekunden. W\u00e4hlen Sie einen Agent, der n\u00e4her bei dem Network Appliance Filer-Ziel ist. Wenn kein n\u00e4herer Agent zur \u00dcberwachung verf\u00fcgbar ist, erh\u00f6hen Sie den Wert des Parameters SNMP f\u00fcr den Timeout entsprechend."},
{"CLICK_OK_MESSAGE", "Klicken Sie auf die Schaltfl\u00e4che OK, um das Network Appliance Filer-Ziel dennoch hinzuzuf\u00fcgen."},
{"CONN_FAILED_MESSAGE_HEADER", "Mit dem hinzuzuf\u00fcgenden Ziel konnte keine Verbindung aufgenommen werden. Dies k\u00f6nnte eine der folgenden Ursachen haben. Aktualisieren Sie die Eigenschaften entsprechend, und versuchen Sie \"Verbindung testen\", um die Eigenschaften zu testen, bevor Sie sie speichern."},
{"CONN_FAILED_GENERIC_HEADER", "Mit dem hinzuzuf\u00fcgenden Ziel konnte keine Verbindung aufgenommen werden. Folgende Fehler wurden beim Testen der Verbindung zu dem Ziel empfangen. Aktualisieren Sie die Eigenschaften entsprechend, und versuchen Sie \" Verbindung testen\", um die Eigenschaften zu testen, bevor Sie sie speichern."},
{"CONN_FAILED_TIMEOUT_HEADER", "Durchschnittliche Antwortzeit auf Network Appliance Filer ist zu hoch. Aktualisieren Sie die Eigenschaften entsprechend, und versuchen Sie \"Verbindung testen\", um die Eigenschaften zu testen, bevor Sie sie speichern."},
{"CONN_SUCCESS", " Test erfolgreich."},
{"CLUSTER_DB_DISCOVERY_TIP","Wenn der angegebene Host Mitglied eines Cluster-Ziels ist, k\u00f6nnen Sie mit dem Prozess Cluster-Datenbankziele in dem Cluster hinzuf\u00fcgen."},
{"CLICK_FOR_HOST","Klicken Sie, um einen Host zu suchen."}
};
}
