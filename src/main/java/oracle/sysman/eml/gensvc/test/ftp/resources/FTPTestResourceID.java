/*
 * Defines the string keys shared by the base FTP label bundle and each locale variant, so every
 * table names its rows by the same constant rather than a repeated literal. Each constant's value
 * is the text of its own name, and that value is what ResourceBundle lookups match on.
 */
package oracle.sysman.eml.gensvc.test.ftp.resources;

public interface FTPTestResourceID
{
  /**
   * These are compile-time constants, so their values are copied into every class that uses them.
   * Changing a value means recompiling each bundle and caller, or lookups will still ask for the
   * old key.
   */
  public static final String FTP                             = "FTP";
  public static final String FTP_SERVER                      = "FTP_SERVER";
  public static final String FTP_HOST                        = "FTP_HOST";
  public static final String FTP_PORT                        = "FTP_PORT";
  public static final String FTP_CREDENTIALS                 = "FTP_CREDENTIALS";
  public static final String FTP_USERNAME                    = "FTP_USERNAME";
  public static final String FTP_PASSWORD                    = "FTP_PASSWORD";
  public static final String FTP_ADVANCED                    = "FTP_ADVANCED";
  public static final String FTP_FILENAME                    = "FTP_FILENAME";
  public static final String FTP_READWRITE                   = "FTP_READWRITE";
  public static final String FTP_READWRITE_READONLY          = "FTP_READWRITE_READONLY";
  public static final String FTP_READWRITE_READWRITE         = "FTP_READWRITE_READWRITE";
  public static final String FTP_READWRITE_WRITEONLY         = "FTP_READWRITE_WRITEONLY";
  public static final String FTP_APPENDBEACON                = "FTP_APPENDBEACON";
  public static final String FTP_APPENDBEACON_YES            = "FTP_APPENDBEACON_YES";
  public static final String FTP_APPENDBEACON_NO             = "FTP_APPENDBEACON_NO";
  public static final String FTP_NUMBYTES                    = "FTP_NUMBYTES";
  public static final String FTP_TIMEOUT                     = "FTP_TIMEOUT";
  public static final String FTP_NUMRETRIES                  = "FTP_NUMRETRIES";
  public static final String FTP_RETRYINTERVAL               = "FTP_RETRYINTERVAL";
  public static final String FTP_COLLECTION_INTERVAL         = "FTP_COLLECTION_INTERVAL";
}
