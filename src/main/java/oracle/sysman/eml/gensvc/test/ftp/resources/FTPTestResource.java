/*
 * Supplies the default labels for the FTP test, keyed by the FTPTestResourceID constants.
 * ResourceBundle.getBundle falls back to this bundle when no locale class matches, and it is also
 * the parent of each locale bundle for this base name. getContents hands over the static table,
 * which ListResourceBundle turns into its lookup map on first use.
 */
package oracle.sysman.eml.gensvc.test.ftp.resources;

import java.util.ListResourceBundle;

public class FTPTestResource extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    // This returns the shared static array. Every row must hold a non-null key and value, or
    // ListResourceBundle throws while loading.
    return contents;
  }

  /**
   * Each row pairs a key constant with its label. A key added here but left out of a locale table
   * shows this English text in that locale through parent fallback.
   */
  static final Object[][] contents = {
    {FTPTestResourceID.FTP, "FTP"},
    {FTPTestResourceID.FTP_SERVER, "FTP Server"},
    {FTPTestResourceID.FTP_HOST, "Host"},
    {FTPTestResourceID.FTP_PORT, "Port"},
    {FTPTestResourceID.FTP_CREDENTIALS, "Credentials"},
    {FTPTestResourceID.FTP_USERNAME, "Username"},
    {FTPTestResourceID.FTP_PASSWORD, "Password"},
    {FTPTestResourceID.FTP_ADVANCED, "Advanced"},
    {FTPTestResourceID.FTP_FILENAME, "Server-Side Filename"},
    {FTPTestResourceID.FTP_READWRITE, "Test Mode"},
    {FTPTestResourceID.FTP_READWRITE_READONLY, "Read-Only"},
    {FTPTestResourceID.FTP_READWRITE_READWRITE, "Read-Write"},
    {FTPTestResourceID.FTP_READWRITE_WRITEONLY, "Write-Only"},
    {FTPTestResourceID.FTP_APPENDBEACON, "Append Beacon Name to File"},
    {FTPTestResourceID.FTP_APPENDBEACON_YES, "Yes"},
    {FTPTestResourceID.FTP_APPENDBEACON_NO, "No"},
    {FTPTestResourceID.FTP_NUMBYTES, "Number of Bytes to Write"},
    {FTPTestResourceID.FTP_TIMEOUT, "Timeout (seconds)"},
    {FTPTestResourceID.FTP_NUMRETRIES, "Number of Retries"},
    {FTPTestResourceID.FTP_RETRYINTERVAL, "Retry Interval (seconds)"},
    {FTPTestResourceID.FTP_COLLECTION_INTERVAL, "Collection Interval (minutes)"}
  };
}
