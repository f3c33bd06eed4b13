/*
 * Gives Spanish labels for the FTP test keys. ResourceBundle.getBundle selects this class for
 * Spanish locales, and any key absent here falls back to the parent base bundle.
 */
package oracle.sysman.eml.gensvc.test.ftp.resources;

import java.util.ListResourceBundle;

public class FTPTestResource_es extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    // This returns the shared static array, from which ListResourceBundle builds its lookup map on
    // first use.
    return contents;
  }

  /**
   * This table covers the same 21 keys as the base table. Accented letters such as ñ and ó are
   * written literally, so the compiler's source encoding must match the file's.
   */
  static final Object[][] contents = {
    {FTPTestResourceID.FTP, "FTP"},
    {FTPTestResourceID.FTP_SERVER, "Servidor FTP"},
    {FTPTestResourceID.FTP_HOST, "Host"},
    {FTPTestResourceID.FTP_PORT, "Puerto"},
    {FTPTestResourceID.FTP_CREDENTIALS, "Credenciales"},
    {FTPTestResourceID.FTP_USERNAME, "Usuario"},
    {FTPTestResourceID.FTP_PASSWORD, "Contraseña"},
    {FTPTestResourceID.FTP_ADVANCED, "Avanzado"},
    {FTPTestResourceID.FTP_FILENAME, "Nombre de Archivo del Servidor"},
    {FTPTestResourceID.FTP_READWRITE, "Modo de Prueba"},
    {FTPTestResourceID.FTP_READWRITE_READONLY, "Sólo Lectura"},
    {FTPTestResourceID.FTP_READWRITE_READWRITE, "Lectura/Escritura"},
    {FTPTestResourceID.FTP_READWRITE_WRITEONLY, "Sólo Escritura"},
    {FTPTestResourceID.FTP_APPENDBEACON, "Agregar Nombre de Indicador a Archivo"},
    {FTPTestResourceID.FTP_APPENDBEACON_YES, "Sí"},
    {FTPTestResourceID.FTP_APPENDBEACON_NO, "No"},
    {FTPTestResourceID.FTP_NUMBYTES, "Número de Bytes a Escribir"},
    {FTPTestResourceID.FTP_TIMEOUT, "Timeout (segundos)"},
    {FTPTestResourceID.FTP_NUMRETRIES, "Número de Reintentos"},
    {FTPTestResourceID.FTP_RETRYINTERVAL, "Intervalo de Reintentos (segundos)"},
    {FTPTestResourceID.FTP_COLLECTION_INTERVAL, "Intervalo de Recopilación (minutos)"}
  };
}
