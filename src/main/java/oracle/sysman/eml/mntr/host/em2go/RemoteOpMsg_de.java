/*
 * German translations of the same message keys as RemoteOpMsg; ResourceBundle.getBundle picks this
 * class for German locales, e.g. for de_DE it first tries RemoteOpMsg_de_DE, finds none, then uses
 * this one with RemoteOpMsg as its parent. A key missing here is therefore answered by the English
 * base bundle instead of failing, so getMessage still returns text for every key the base defines.
 * Non-ASCII letters are written as Unicode escape sequences so the source stays plain ASCII.
 */
package oracle.sysman.eml.mntr.host.em2go;

import java.util.ListResourceBundle;

/**
 * Links message IDs and message strings.
 */
public class RemoteOpMsg_de extends ListResourceBundle
{
   /**
    * Same contract as the base bundle: read once on first lookup into a map, and keys must match
    * the base spellings exactly, because getMessage passes the same ID to whichever bundle the
    * locale selects.
    */
   public Object[][] getContents()
   {
      // The embedded line breaks in the clone message are kept as literal newline characters, so
      // the text shows as two paragraphs wherever the caller renders newlines; the space before
      // them is part of the value.
      return contents;
   }

   // ========================
   // Maps message IDs and messages
   // Each line contains paired message ID and message value
   // ========================
   static final Object[][] contents =
   {

     // Error messages
     {"ERR_NOREPCON","Argument f\u00fcr Repository-Anmeldung ist nicht festgelegt."}
   , {"ERR_NOTARGET","Zielnamen- oder Zieltypargumente sind nicht festgelegt."}
   , {"ERR_NOCREDENTIALS","Zugangsdatenargument ist nicht festgelegt."}
   , {"ERR_NOFILE","Dateinamen-Argument ist nicht festgelegt."}
   , {"ERR_NODIR","Verzeichnisnamen-Argument ist nicht festgelegt."}
   , {"ERR_NOURL","Der URL kann nicht aus dem Repository abgerufen werden. Pr\u00fcfen Sie den angegebenen Zielnamen und den entsprechenden Zieltyp. Andere m\u00f6gliche Ursachen: Remote-EMD zeigt nicht auf den Web-Server, oder Remote-Zielinformationen wurden nicht geladen."}
   , {"ERR_NOCLIENT","Remote-EMD-Client kann nicht erstellt werden."}
   , {"ERR_REMOTEOPS","Der Remote-Vorgang war nicht erfolgreich. M\u00f6gliche Ursachen: Ausf\u00fchrung von Remote-Perl-Skript nicht erfolgreich."}
   , {"ERR_COMMEXCEPTION","Eine Exception wurde von einem Remote-Vorgang ausgel\u00f6st. M\u00f6gliche Ursachen: Auf Remote-EMD kann nicht zugegriffen werden."}
   , {"ERR_EXTERNAL","Fehler aus externem Prozess."}
   , {"ERR_NON_EXTERNAL","Fehler aus nicht-externem Prozess."}
   , {"ERR_NOSETUID","Der Befehlsprozess war nicht setuid to root."}
   , {"ERR_NOSUCHUSER","Der angegebene Benutzer ist in diesem System nicht vorhanden."}
   , {"ERR_BADPASSWORD","Pr\u00fcfen Sie, ob Benutzername und Kennwort korrekt sind."}
   , {"ERR_FAILEDRUN","Sie haben einen g\u00fcltigen Benutzernamen und ein g\u00fcltiges Kennwort f\u00fcr den Host angegeben, der Anmeldeprozess war jedoch aus einem unbekannten Grund nicht erfolgreich."}
   , {"ERR_FAILEDFORK","Es sind nicht gen\u00fcgend Prozesse verf\u00fcgbar, um den Befehl auf dem Remote-Host auszuf\u00fchren."}
   , {"ERR_FAILEDEXEC","Es sind nicht gen\u00fcgend Prozesse verf\u00fcgbar, um den Befehl auf dem Remote-Host auszuf\u00fchren."}
   , {"ERR_INTERRUPTED","Der Remote-Befehl wurde m\u00f6glicherweise aufgrund eines Benutzereingriffs vor dem Abschluss auf dem Remote-System gestoppt."}
   , {"ERR_CONNUNKNOWN","Remote-Vorgang aus unbekanntem Grund nicht erfolgreich."}

   , {"ERR_ARCHIVE_DIR_ACCESS","Um eine RAC-Datenbank zu clonen, m\u00fcssen alle Threads ein einzelnes lokales Ziel f\u00fcr archivierte Logs gemeinsam benutzen, oder auf das lokale Ziel f\u00fcr archivierte Logs muss von jeder Instanz zugegriffen werden k\u00f6nnen. \n\nBeenden Sie den Assistenten, konfigurieren Sie die Datenbank neu, um diese Anforderung zu erf\u00fcllen, und wiederholen Sie dann den Cloning-Vorgang."}

   };
}
