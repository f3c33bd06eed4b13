/*
 * Supplies German texts for the same keys as the default host configuration bundle. When it is
 * loaded through ResourceBundle.getBundle for a German locale, HostConfigResourceBundle becomes
 * its parent, so a key missing here falls back to the English text. The class carries its own
 * complete table, and getContents hands it to ListResourceBundle, which builds the lookup on first
 * use. Placeholder numbers match those of the default texts, so callers pass the same argument
 * list whichever locale is chosen.
 */
package oracle.sysman.eml.mntr.host.mgmt;

import java.util.ListResourceBundle;

/**
 * Host Management Configuration Resource Bundle (German)
 */
public class HostConfigResourceBundle_de extends ListResourceBundle
{
  
    /**
     * Page code reads texts through getString. ListResourceBundle calls this method on the first
     * lookup and keeps the resulting map for the life of the bundle instance, so later calls to
     * getString do not go through here again.
     */
    public Object[][] getContents()
    {
        // Returns the same static array on every call. Keys here must be spelled exactly like
        // those in the default bundle: a key misspelled only here still resolves through the
        // parent, but the page then shows the English text instead of German, with no error
        // raised.
        return contents;
    }
    
    /**
     * Umlauts such as ü and Ä are written as literal characters, so the source must be compiled
     * with the encoding the file is saved in, or the displayed German text comes out garbled. The
     * German word order differs from the English, but placeholders bind by number, not by their
     * place in the sentence. For EMD_COMM_EX_ERR_MSG, the arguments ("42", "hostA") still put 42
     * after "Fehlercode:" and hostA after "Host", just as in the English text.
     */
    static final Object[][] contents = {            
        { "HEADER", "Konfiguration der Überwachung" },
        
        { "ITEM_PROPERTY_MAX_SIZE_EXCEEDED",
          "Zu viele Zeilen, maximale Elementeigenschaftslänge {0} " + 
          "überschritten, Länge ist {1}" },  
 
        { "EMD_COMM_EX_ERR_MSG",
          "Kommunikations-Exception (Fehlercode: {0}) beim Speichern " +
          "von Collection-Element in Agent auf Host {1}" },        
        
        { "EMD_NO_SUCH_TARGET_EX_ERR_MSG",
          "Das Ziel für Host: {0} wurde beim Speichern von Collection-" + 
          "Element in Agent nicht gefunden" },        
        
        { "EMD_NO_SUCH_METRIC_EX_ERR_MSG",
          "Die erforderliche Metrik wurde in der Host-" +
          "Konfigurationsdatei des Agents für Host {0} nicht gefunden" },        
        
        { "EMD_SAX_EX_ERR_MSG",
          "SAX Exception beim Speichern von Collection-Element in Agent auf Host {0} aufgetreten" },        
        
        { "EMD_INVALID_ITEM_PROPERTY_EX_ERR_MSG",
          "Ungültiger Elementeigenschaftsname: {0}, Wert: {1} in Host {3} gefunden" },        
        
        { "UNKNOWN_EX_ERR_MSG", "Interner Fehler aufgetreten" },        
        
        { "CONFIG_CHANGES_LOST_EX_ERR_MSG",
          "Änderungen, die an der Host-Management-Konfiguration vorgenommen " +
          "wurden, sind in dem Session Cache verloren gegangen." +
          " Nehmen Sie die Änderungen erneut vor." },        
        
        { "REQUIRED_FIELD_HAS_NO_VALUE_ERRIR_MSG",
          "Obligatorisches Feld {0} enthält keinen Wert." },      
        
        { "INIT_ERROR_MSG", 
          "Bei der Seite Log-Datei-Alerts liegt ein Initialisierungsfehler vor." },       

        { "LOG_FILE_ALERTS_HEADER", "Log-Datei-Alerts" },
        
        { "TABLE_ERROR_MSG", 
          "Beim Auffüllen von Tabellendaten ist ein Fehler aufgetreten." },            
          
        { "FILE_LIST_ERROR_MSG", 
          "Beim Auffüllen von Log-Dateinamen ist ein Fehler aufgetreten." },
          
        { "GETTING_UNCLEARED_ALERTS_ERROR_MSG", 
          "Beim Abrufen von nicht freigegebenen Alerts ist ein Fehler aufgetreten." },
          
        { "NO_ALERTS_FOR_CLEAR_ERROR_MSG",
          "Kein Alert zur Freigabe ausgewählt." },
          
        { "NO_ALERTS_FOR_PURGE_ERROR_MSG",
          "Kein Alert für Löschen ausgewählt." },
          
        { "PURGING_ALL_ALERTS_ERROR_MSG",
          "Beim Löschen aller Alerts ist ein Fehler aufgetreten." },
          
        { "PURGING_FAILED_ERROR_MSG",
           "Beim Löschen des bzw. der Alerts ist ein Fehler aufgetreten." },
          
        { "CLEAR_PURGE_FAILED_ERROR_MSG",
          "Beim Freigabe-/Löschenprozess ist ein Fehler aufgetreten." }, 
          
        { "SINGLE_ALERT_ALREADY_CLEARED_ERROR_MSG",
          "Der ausgewählte Alert ist schon freigegeben." }, 
          
        { "MULTI_ALERT_ALREADY_CLEARED_ERROR_MSG",
          "Die ausgewählten Alerts sind schon freigegeben." },          
        
        { "INSTRUCTION",
          "In der folgenden Tabelle werden alle Alerts angezeigt, die generiert" +
          " wurden, als die Log-Dateien überwacht wurden. " +
          "Um eine Liste aller überwachten Dateien anzuzeigen, zeigt Sie die Metrik " +
          "Log File Pattern Matched Line Count an, die auf der Seite " +
          "Metrik- und Policy-Einstellungen vorhanden ist. " +
          "Wenn Sie keinen Alert mehr benötigen, jedoch eine Aufzeichnung des Alerts " +
          "behalten möchten, klicken Sie auf Freigeben. " +
          "Alerts bleiben in der Tabelle, bis sie gelöscht werden." },

        { "LOGFILETIP",
          "Sie können nur Alerts löschen, die freigegeben wurden. " + 
          "Um alle offenen Alerts gleichzeitig freizugeben, " + 
          "klicken Sie auf Jeden offenen Alert freigeben" },
        { "NOINFOTIP",
          "Einige Informationen sind je nach Plattform möglicherweise nicht verfügbar." },          

        { "CLEAR_ALL", "Jeden offenen Alert freigeben" },
        { "PURGE_ALL", "Jeden Alert löschen" },
        { "LAST_24_HRS", "Letzte 24 Stunden" },
        { "LAST_7_DAYS", "Letzte 7 Tage" },
        { "LAST_31_DAYS", "Letzte 31 Tage" },
        { "ALL", "Alle" },
        { "NO_ALERTS_MSG", "Es sind keine Alerts vorhanden" },
        { "CLEAR", "Freigeben" },
        { "PURGE", "Löschen" },
        { "YES", "Ja" },
        { "NO", "Nein" },
        { "PURGE_CONFIRM_MSG", 
          "Möchten Sie wirklich alle ausgewählten Alerts löschen?" },
        { "SHOW_OPEN_ALERTS", "Offene Alerts anzeigen" },
        { "SHOW_CLEARED_ALERTS", "Gelöschte Alerts anzeigen" },    
        
        { "PROGRESUTIL_NOTSUPPORTED_INFO",
           "Die Seite Auslastung von Programmressourcen ist für diesen Host nicht " + 
           "verfügbar. Ein Upgrade des Agents auf die neueste Version ist erforderlich." },
          
        { "PROGRESUTIL_NOTSUPPORTED",
           "Die Seite Auslastung von Programmressourcen ist für diesen Host nicht " + 
           "verfügbar. Ein Upgrade des Agents auf die neueste Version könnte dieses " +
           "Problem lösen." },
          
        { "PROGRESUTIL_NOTAVAILABLE",
          "Die Seite Auslastung von Programmressourcen wird auf diesem Host nicht " + 
          "unterstützt." },          
          
        { "ALERTS_CACHED_OUT_FOR_PURGE_ERROR_MSG",
          "Die für das Löschen ausgewählten Alerts sind nicht mehr in dem Cache " + 
          "enthalten. Wählen Sie die zu löschenden Alerts erneut." },
        
        { "VIEW_LOG_FILE", "Log-Datei anzeigen" },
        { "LOG_FILE_NOT_AVAILABLE", "Nicht verfügbar" },
        { "LOG_FILE_NAME", "Log-Datei" },
        { "LOG_FILE_ALERT_MATCH_PATTERN", "Vergleichsmuster in Perl" },
        { "LOG_FILE_ALERT_IGNORE_PATTERN", "Muster in Perl ignorieren" },
        { "LOG_FILE_ALERT_TIMESTAMP", "Zeitstempel" },
        { "LOG_FILE_ALERT_SEVERITY", "Dringlichkeit" },
        { "LOG_FILE_ALERT_MESSAGE", "Meldung" },        
    };
}
