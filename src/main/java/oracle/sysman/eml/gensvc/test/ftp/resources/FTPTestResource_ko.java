/*
 * Gives Korean labels for the FTP test keys. getBundle selects this class for Korean locales, and
 * any missing key falls back to the parent base bundle.
 */
package oracle.sysman.eml.gensvc.test.ftp.resources;

import java.util.ListResourceBundle;

public class FTPTestResource_ko extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    // This returns the shared array, which ListResourceBundle loads into a map on first use. A
    // null key or value in it makes that load throw.
    return contents;
  }

  static final Object[][] contents = {
    {FTPTestResourceID.FTP, "FTP"},
    {FTPTestResourceID.FTP_SERVER, "FTP \uc11c\ubc84"},
    {FTPTestResourceID.FTP_HOST, "\ud638\uc2a4\ud2b8"},
    {FTPTestResourceID.FTP_PORT, "\ud3ec\ud2b8"},
    {FTPTestResourceID.FTP_CREDENTIALS, "\uc778\uc99d\uc11c"},
    {FTPTestResourceID.FTP_USERNAME, "\uc0ac\uc6a9\uc790 \uc774\ub984"},
    {FTPTestResourceID.FTP_PASSWORD, "\ube44\ubc00\ubc88\ud638"},
    {FTPTestResourceID.FTP_ADVANCED, "\uace0\uae09"},
    {FTPTestResourceID.FTP_FILENAME, "\uc11c\ubc84\uce21 \ud30c\uc77c \uc774\ub984"},
    {FTPTestResourceID.FTP_READWRITE, "\ud14c\uc2a4\ud2b8 \ubaa8\ub4dc"},
    {FTPTestResourceID.FTP_READWRITE_READONLY, "\uc77d\uae30 \uc804\uc6a9"},
    {FTPTestResourceID.FTP_READWRITE_READWRITE, "\uc77d\uae30/\uc4f0\uae30"},
    {FTPTestResourceID.FTP_READWRITE_WRITEONLY, "\uc4f0\uae30 \uc804\uc6a9"},
    {FTPTestResourceID.FTP_APPENDBEACON, "\ud30c\uc77c\uc5d0 \uc2e0\ud638 \uc774\ub984 \ucd94\uac00"},
    {FTPTestResourceID.FTP_APPENDBEACON_YES, "\uc608"},
    {FTPTestResourceID.FTP_APPENDBEACON_NO, "\uc544\ub2c8\uc624"},
    {FTPTestResourceID.FTP_NUMBYTES, "\uae30\ub85d\ud560 \ubc14\uc774\ud2b8 \uc218"},
    {FTPTestResourceID.FTP_TIMEOUT, "\uc2dc\uac04 \ucd08\uacfc(\ucd08)"},
    {FTPTestResourceID.FTP_NUMRETRIES, "\uc7ac\uc2dc\ub3c4 \ud69f\uc218"},
    {FTPTestResourceID.FTP_RETRYINTERVAL, "\uc7ac\uc2dc\ub3c4 \uac04\uaca9(\ucd08)"},
    {FTPTestResourceID.FTP_COLLECTION_INTERVAL, "\uc218\uc9d1 \uac04\uaca9(\ubd84)"}
  };
}
