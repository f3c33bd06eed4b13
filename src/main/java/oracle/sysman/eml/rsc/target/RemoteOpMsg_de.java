/*
 * Supplies German texts for remote-operation error messages as a ListResourceBundle keyed by the
 * same names as the other locale bundles in this package. ResourceBundle.getBundle picks it for a
 * German locale by the _de suffix and reads getContents when the bundle is first queried. A key
 * missing here is sought in the parent bundle that getBundle links in, and getString throws
 * MissingResourceException if no bundle in that chain has it.
 */
package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

public class RemoteOpMsg_de extends ListResourceBundle
{
    /**
     * Returns the shared static table itself; ListResourceBundle builds its lookup map from it,
     * and each row needs a non-null String key first and a non-null value second.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * ERR_FAILEDFORK and ERR_FAILEDEXEC carry the same text, so the message alone does not show
     * which occurred, and the \n\n in ERR_ARCHIVE_DIR_ACCESS splits that message into two
     * paragraphs.
     */
    static final Object[][] contents =
    {
        {"ERR_NOREPCON", "Argument für Repository-Anmeldung ist nicht festgelegt."},
        {"ERR_NOTARGET", "Argumente für Zielname oder -typ sind nicht festgelegt."},
        {"ERR_NOCREDENTIALS", "Argument für Zugangsdaten ist nicht festgelegt."},
        {"ERR_NOFILE", "Argument für Dateiname ist nicht festgelegt."},
        {"ERR_NODIR", "Argument für Verzeichnisname ist nicht festgelegt."},
        {"ERR_NOURL", "URL kann nicht aus Repository abgerufen werden. Prüfen Sie den angegebenen Zielnamen und den entsprechenden Zieltyp. Andere mögliche Ursachen: Remote EMD zeigt nicht auf den Web-Server oder Informationen für Remote-Ziel wurden nicht geladen."},
        {"ERR_NOCLIENT", "Remote EMD-Client kann nicht erstellt werden."},
        {"ERR_REMOTEOPS", "Der Remote-Vorgang war nicht erfolgreich. Mögliche Ursachen: Ausführung von Remote Perl-Skript nicht erfolgreich."},
        {"ERR_COMMEXCEPTION", "Eine Exception wurde von einem Remote-Vorgang ausgelöst. Mögliche Ursachen: Auf Remote-EMD kann nicht zugegriffen werden."},
        {"ERR_EXTERNAL", "Fehler aus externem Prozess."},
        {"ERR_NON_EXTERNAL", "Fehler aus nicht-externem Prozess."},

        {"ERR_NOSETUID",    "Der Befehlsprozess war nicht setuid oder root."},
        {"ERR_NOSUCHUSER",   "Der angegebene Benutzer ist auf diesem System nicht vorhanden."},
        {"ERR_BADPASSWORD", "Prüfen Sie, ob Benutzername und Kennwort richtig sind."},
        {"ERR_FAILEDRUN",    "Sie haben einen gültigen Benutzernamen und ein gültiges Kennwort für den Host angegeben, der Login-Prozess war jedoch aus einem unbekannten Grund nicht erfolgreich."},
        {"ERR_FAILEDFORK",   "Es sind nicht genügend Prozesse verfügbar, um den Befehl auf dem Remote-Host auszuführen."},
        {"ERR_FAILEDEXEC",  "Es sind nicht genügend Prozesse verfügbar, um den Befehl auf dem Remote-Host auszuführen."},
        {"ERR_INTERRUPTED", "Der Remote-Befehl wurde möglicherweise aufgrund eines Benutzereingriffs vor dem Abschluss auf dem Remote-System gestoppt."},
        {"ERR_CONNUNKNOWN", "Remote-Vorgang aus unbekanntem Grund nicht erfolgreich."},

        {"ERR_ARCHIVE_DIR_ACCESS", "Um eine RAC-Datenbank zu clonen, müssen alle Threads ein einzelnes lokales Ziel für archivierte Logs gemeinsam benutzen, oder auf das lokale Ziel für archivierte Logs muss von jeder Instanz zugegriffen werden können. \n\nBeenden Sie den Assistenten, konfigurieren Sie die Datenbank neu, um diese Anforderung zu erfüllen, und wiederholen Sie dann den Cloning-Vorgang."}
    };
}
