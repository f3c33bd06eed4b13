/*
 * Gives Italian labels for the FTP test keys. getBundle returns this class for Italian locales,
 * with the base bundle as parent for any key not listed.
 */
package oracle.sysman.eml.gensvc.test.ftp.resources;

import java.util.ListResourceBundle;

public class FTPTestResource_it extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    // This returns the static table, which ListResourceBundle reads to build its key map the first
    // time a label is requested.
    return contents;
  }

  static final Object[][] contents = {
    {FTPTestResourceID.FTP, "FTP"},
    {FTPTestResourceID.FTP_SERVER, "Server FTP"},
    {FTPTestResourceID.FTP_HOST, "Host"},
    {FTPTestResourceID.FTP_PORT, "Porta"},
    {FTPTestResourceID.FTP_CREDENTIALS, "Credenziali"},
    {FTPTestResourceID.FTP_USERNAME, "Nome utente"},
    {FTPTestResourceID.FTP_PASSWORD, "Password"},
    {FTPTestResourceID.FTP_ADVANCED, "Avanzato"},
    {FTPTestResourceID.FTP_FILENAME, "Nome file lato server"},
    {FTPTestResourceID.FTP_READWRITE, "Modalit\u00e0 test"},
    {FTPTestResourceID.FTP_READWRITE_READONLY, "Sola lettura"},
    {FTPTestResourceID.FTP_READWRITE_READWRITE, "Lettura-scrittura"},
    {FTPTestResourceID.FTP_READWRITE_WRITEONLY, "Sola scrittura"},
    {FTPTestResourceID.FTP_APPENDBEACON, "Aggiungi nome beacon a file"},
    {FTPTestResourceID.FTP_APPENDBEACON_YES, "S\u00ec"},
    {FTPTestResourceID.FTP_APPENDBEACON_NO, "No"},
    {FTPTestResourceID.FTP_NUMBYTES, "Numero di byte da scrivere"},
    {FTPTestResourceID.FTP_TIMEOUT, "Timeout (secondi)"},
    {FTPTestResourceID.FTP_NUMRETRIES, "Numero di nuovi tentativi"},
    {FTPTestResourceID.FTP_RETRYINTERVAL, "Intervallo tra nuovi tentativi (secondi)"},
    {FTPTestResourceID.FTP_COLLECTION_INTERVAL, "Intervallo di raccolta (minuti)"}
  };
}
