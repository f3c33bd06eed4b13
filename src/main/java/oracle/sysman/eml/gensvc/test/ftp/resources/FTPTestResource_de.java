/*
 * Gives German labels for the FTP test keys. ResourceBundle.getBundle picks this class for German
 * locales, and a key missing here would resolve through the parent base bundle.
 */
package oracle.sysman.eml.gensvc.test.ftp.resources;

import java.util.ListResourceBundle;

public class FTPTestResource_de extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    // This hands ListResourceBundle the same static array on every call, and it builds its map
    // from the array once.
    return contents;
  }

  /**
   * All 21 keys of the base table appear here in the same order. The umlauts are literal
   * characters, so the compiler must read this file with the encoding it was saved in.
   */
  static final Object[][] contents = {
    {FTPTestResourceID.FTP, "FTP"},
    {FTPTestResourceID.FTP_SERVER, "FTP-Server"},
    {FTPTestResourceID.FTP_HOST, "Host"},
    {FTPTestResourceID.FTP_PORT, "Port"},
    {FTPTestResourceID.FTP_CREDENTIALS, "Zugangsdaten"},
    {FTPTestResourceID.FTP_USERNAME, "Benutzername"},
    {FTPTestResourceID.FTP_PASSWORD, "Kennwort"},
    {FTPTestResourceID.FTP_ADVANCED, "Erweitert"},
    {FTPTestResourceID.FTP_FILENAME, "Server-seitiger Dateiname"},
    {FTPTestResourceID.FTP_READWRITE, "Testmodus"},
    {FTPTestResourceID.FTP_READWRITE_READONLY, "Schreibgeschützt"},
    {FTPTestResourceID.FTP_READWRITE_READWRITE, "Schreibzugriff"},
    {FTPTestResourceID.FTP_READWRITE_WRITEONLY, "Nur Schreiben"},
    {FTPTestResourceID.FTP_APPENDBEACON, "Beacon-Name an Datei anhängen"},
    {FTPTestResourceID.FTP_APPENDBEACON_YES, "Ja"},
    {FTPTestResourceID.FTP_APPENDBEACON_NO, "Nein"},
    {FTPTestResourceID.FTP_NUMBYTES, "Anzahl von zu schreibenden Byte"},
    {FTPTestResourceID.FTP_TIMEOUT, "Timeout (Sekunden)"},
    {FTPTestResourceID.FTP_NUMRETRIES, "Anzahl Wiederholungsversuche"},
    {FTPTestResourceID.FTP_RETRYINTERVAL, "Wiederholungsintervall (Sekunden)"},
    {FTPTestResourceID.FTP_COLLECTION_INTERVAL, "Erfassungsintervall (Minuten)"}
  };
}
