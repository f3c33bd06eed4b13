/*
 * Provides the German texts for the emx message keys as a ListResourceBundle. The static contents
 * table pairs each EmxMsgID constant with its translated string, and getContents hands that table
 * to the ListResourceBundle machinery, which builds its key lookup from it the first time a key is
 * requested. Calls such as getString then resolve a key from this table, and a key that is absent
 * here is looked up in the parent bundle, if one has been set. Non-ASCII letters are written as
 * Unicode escape sequences, so the source file stays plain ASCII while the compiled strings hold
 * the real umlauts.
 */
package oracle.sysman.emx;

import java.util.ListResourceBundle;

/**
 * Must stay public with its implicit no-argument constructor, because ResourceBundle.getBundle
 * creates bundle classes by reflection when it matches the base name plus the German language
 * suffix.
 */
public class EmxMsg_de extends ListResourceBundle
{
   /**
    * ListResourceBundle calls this once per instance, when it first loads its lookup map, not on
    * every getString call. Each row must be a two-element pair whose first element is a String key
    * and whose second is a non-null value; otherwise loading fails with a ClassCastException or a
    * NullPointerException.
    */
   public Object[][] getContents()
   {
      // Hands back the shared static array itself, not a copy, so every instance of this class
      // reads the same rows.
      return contents;
   }
  
   /**
    * Each row is {key, text}. Row order does not matter for lookup, and if two rows shared a key,
    * the later one would win because ListResourceBundle stores the rows in a map. Pieces joined
    * with + are compile-time constants, so each message becomes one string; each piece needs its
    * trailing space or the words run together. {0}, {1} and {2} are positional arguments. For
    * example, MP_PROPERTY_MISMATCH_ERROR takes three: the property, its value and the value it
    * conflicts with. If these texts go through MessageFormat, a literal apostrophe would have to
    * be doubled.
    */
   static final Object[][] contents = {
      {EmxMsgID.CANNOT_ACQUIRE_LOCK_ERROR, "Eine Sperre kann nicht angefordert " +
                  "werden. Ein anderer Vorgang wird " +
                  "ausgef\u00fchrt. Wiederholen Sie den Versuch sp\u00e4ter."},
      {EmxMsgID.CORRUPT_MPA_INVENTORY_ERROR, "Management-Plug-In hat besch\u00e4digtes Bestandsverzeichnis"},
      {EmxMsgID.INVALID_TTD_ERROR, "Die Zieltypdefinition (Metadaten), " +
                  "die in diesem Management Plug-In gespeichert ist, " +
                  "ist ung\u00fcltig"},
      {EmxMsgID.METADATA_DEPLOY_INTERNAL_ERROR, "Interner Fehler beim Deployment " +
                  "der Zieltyp-Definition aufgetreten. Stellen Sie sicher, dass " +
                  "dieses Management Plug-In g\u00fcltig ist. Weitere Einzelheiten " +
                  "finden Sie in der OMS Log-Datei."},
      {EmxMsgID.METADATA_UNDEPLOY_INTERNAL_ERROR, "Interner Fehler bei der Aufhebung " +
                  "des Deployments der Zieltyp-Definition aufgetreten. Weitere " +
                  "Einzelheiten finden Sie in der OMS Log-Datei."},
      {EmxMsgID.NO_SUCH_MP_ERROR, "Management-Plug-In {0}:{1} " +
                  "ist nicht vorhanden"},
      {EmxMsgID.IO_ERROR, "Beim Lesen oder Schreiben des Inhalts des " +
                  "Management Plug-Ins ist ein Fehler aufgetreten"},
      {EmxMsgID.REPORTS_BAD_COMPONENT_ERR, "Management Plug-In enth\u00e4lt " +
                  "ung\u00fcltige Berichte"},
      {EmxMsgID.INTERNAL_ERROR, "Interner Fehler aufgetreten. Die Details wurden in die " +
                  "OMS-Log-Datei geschrieben."},
      {EmxMsgID.INVALID_JOB_TYPE_ERROR, "Dieses Management Plug-In enth\u00e4lt ung\u00fcltige " +
                  "Jobtypdefinitionen"},
      {EmxMsgID.REPORTS_DEPLOY_INTERNAL_ERROR, "Interner Fehler beim Deployment der " +
                  "Berichtdefinitionen aufgetreten. Stellen Sie sicher, dass " +
                  "dieses Management Plug-In g\u00fcltig ist. Weitere Einzelheiten " +
                  "finden Sie in der OMS Log-Datei."},
      {EmxMsgID.REPORTS_UNDEPLOY_INTERNAL_ERROR, "Interner Fehler bei der Aufhebung " +
                  "des Deployments der Berichtdefinitionen aufgetreten. Weitere " +
                  "Einzelheiten finden Sie in der OMS Log-Datei."},
      {EmxMsgID.FILE_NOT_FOUND_ERROR, "Datei {0} kann nicht gefunden werden."},
      {EmxMsgID.FUNC_DESC, "FUNCTIONAL DESCRIPTION"},
      {EmxMsgID.REQ_DESC, "REQUIREMENTS DESCRIPTION"},
      {EmxMsgID.JOB_TYPE_DEPLOY_INTERNAL_ERROR, "Interner Fehler beim Deployment der " +
                  "Jobtypdefinitionen aufgetreten. Stellen Sie sicher, dass " +
                  "dieses Management Plug-In g\u00fcltig ist. Weitere Einzelheiten " +
                  "finden Sie in den OMS-Log-Dateien."},
      {EmxMsgID.JOB_TYPE_UNDEPLOY_INTERNAL_ERROR, "Interner Fehler bei der Aufhebung " +
                  "des Deployments der Jobtypdefinitionen aufgetreten. Weitere " +
                  "Einzelheiten finden Sie in den OMS-Log-Dateien."},
      {EmxMsgID.INVALID_AGENT_ERROR, "Der Agent {0} ist nicht " +
                  "funktional. Stellen Sie sicher, dass der Agent richtig " +
                  "installiert und konfiguriert ist."},
      {EmxMsgID.INVALID_AGENT_OS_ERROR, "Dieses Management Plug-In ist nicht mit " +
                  "der Agent-BS-Plattform {0} kompatibel"},
      {EmxMsgID.INVALID_AGENT_VERSION_ERROR, "Dieses Management Plug-In ist mit " +
                  "der Agent-Version {0} nicht kompatibel"},
      {EmxMsgID.MP_PROPERTY_MISMATCH_ERROR, "Die Management Plug-In-Eigenschaft " +
                  "{0} hat einen Wert {1}, der nicht mit dem Wert {2} kompatibel ist"},
      {EmxMsgID.NO_SUCH_GROUP_ERROR, "Gruppe {0} ist nicht vorhanden."},
      {EmxMsgID.REPOSITORY_COMMUNICATION_ERROR, "Bei der Kommunikation mit EM Repository ist " +
                  "ein Fehler aufgetreten. Es ist m\u00f6glicherweise heruntergefahren oder nicht zug\u00e4nglich."},
      {EmxMsgID.SQL_DEPLOY_INTERNAL_ERROR, "Interner Fehler beim Deployment der Management " +
                  "Plug-In-Eintr\u00e4ge vom Typ {0} aufgetreten. Stellen Sie sicher, " +
                  "dass dieses Management Plug-In g\u00fcltig " +
                  "ist. Weitere Einzelheiten finden Sie in der OMS Log-Datei."},
      {EmxMsgID.SQL_UNDEPLOY_INTERNAL_ERROR, "Interner Fehler bei der Aufhebung des " +
                  "Deployments der Management Plug-In-Eintr\u00e4ge vom Typ {0} aufgetreten. Stellen Sie " +
                  "sicher, dass dieses Management Plug-In g\u00fcltig ist. Weitere " +
                  "Einzelheiten finden Sie in der OMS Log-Datei."},
      {EmxMsgID.INCONSISTENT_REPORT_VERSIONS_ERR, "EM Repository ist inkonsistent. Nicht " +
                  "alle Berichtdefinitionen f\u00fcr Management Plug-In-Name \"{0}\" " +
                  "haben dieselbe Version: {1}"},
      {EmxMsgID.CANNOT_RENAME_FILE_ERROR, "Management Plug-in-Archiv kann nicht " +
                "aktualisiert werden (Datei {0} konnte nicht in {1} umbenannt werden)"},
      {EmxMsgID.SAX_PARSE_ERROR, "Management-Plug-In hat das falsche XML-Format"},
      {EmxMsgID.AGENT_DEPLOYMENT_FAILED_ERROR, "Deployment-Vorgang auf dem Agent nicht erfolgreich " +
                    "mit einem Fehlerstatus"},
      {EmxMsgID.AGENT_UNDEPLOYMENT_FAILED_ERROR, "Undeployment-Vorgang auf dem Agent nicht " +
                    "erfolgreich mit einem Fehlerstatus"},
       {EmxMsgID.UNKNOWN_ERROR, "Der Status des Deployments ist unbekannt. Entweder wird ein " +
                    "anderer Vorgang ausgef\u00fchrt, oder bei dem letzten Vorgang ist ein " +
                    "Systemfehler aufgetreten. Wenn der unbekannte Status weiter besteht, " +
                    "wiederholen Sie das Deployment bzw. die Aufhebung des Deployments."},
      {EmxMsgID.OPERATION_FAILED_ERROR, "Mindestens ein Fehler ist aufgetreten. Auf der Seite " +
                    "Deployment-Status finden Sie weitere Einzelheiten."},
       {EmxMsgID.AGENT_OPERATION_ERROR, "Vorg\u00e4nge auf dem Agent k\u00f6nnen nicht ausgef\u00fchrt " +
                   "werden"},
      {EmxMsgID.AGENT_RELOAD_ERROR, "Agent kann nicht erneut geladen werden."},
       {EmxMsgID.TARGET_EXISTS_ERROR, "Ziele vom Typ {0} auf dem Agent {1} gefunden. Alle Ziele " +
                    "dieses Typs m\u00fcssen aus dem Agent entfernt werden, bevor das Deployment des " +
                    "Management Plugs-Ins aufgehoben werden kann."},
      {EmxMsgID.AGENT_COMMUNICATION_ERROR, "Bei der Kommunikation mit dem Agent ist ein Fehler " +
                    "aufgetreten. Er ist m\u00f6glicherweise heruntergefahren und nicht zug\u00e4nglich."},
      {EmxMsgID.NO_PREF_CREDS_FOUND_ERROR, "Die bevorzugten Zugangsdaten sind f\u00fcr {0} " +
                    "nicht festgelegt."},
      {EmxMsgID.WRITE_TO_BLOB_ERROR, "Bei der Kommunikation mit EM Repository ist ein Fehler " +
                    "aufgetreten: BLOB-Objekt kann nicht geschrieben werden. Das Repository " +
                    "ist m\u00f6glicherweise heruntergefahren oder nicht zug\u00e4nglich."},
      {EmxMsgID.AGENT_INVALID_CREDS_ERROR, "Der Agent hat die angegebenen Zugangsdaten nicht erkannt."}
   };
}
