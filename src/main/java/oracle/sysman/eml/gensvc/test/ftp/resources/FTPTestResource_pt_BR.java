/*
 * Gives Brazilian Portuguese labels for the FTP test keys. ResourceBundle.getBundle picks this
 * class only when both language and country match; other Portuguese locales fall to the base
 * bundle.
 */
package oracle.sysman.eml.gensvc.test.ftp.resources;

import java.util.ListResourceBundle;

public class FTPTestResource_pt_BR extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    // This returns the static table, from which ListResourceBundle builds its lookup map once per
    // loaded bundle.
    return contents;
  }

  static final Object[][] contents = {
    {FTPTestResourceID.FTP, "FTP"},
    {FTPTestResourceID.FTP_SERVER, "Servidor FTP"},
    {FTPTestResourceID.FTP_HOST, "Host"},
    {FTPTestResourceID.FTP_PORT, "Porta"},
    {FTPTestResourceID.FTP_CREDENTIALS, "Credenciais"},
    {FTPTestResourceID.FTP_USERNAME, "Nome do usu\u00e1rio"},
    {FTPTestResourceID.FTP_PASSWORD, "Senha"},
    {FTPTestResourceID.FTP_ADVANCED, "Avan\u00e7ado"},
    {FTPTestResourceID.FTP_FILENAME, "Nome do Arquivo do Servidor"},
    {FTPTestResourceID.FTP_READWRITE, "Modo de Teste"},
    {FTPTestResourceID.FTP_READWRITE_READONLY, "Somente para Leitura"},
    {FTPTestResourceID.FTP_READWRITE_READWRITE, "Leitura-Grava\u00e7\u00e3o"},
    {FTPTestResourceID.FTP_READWRITE_WRITEONLY, "Somente para Grava\u00e7\u00e3o"},
    {FTPTestResourceID.FTP_APPENDBEACON, "Acrescentar Nome de Beacon a Arquivo"},
    {FTPTestResourceID.FTP_APPENDBEACON_YES, "Sim"},
    {FTPTestResourceID.FTP_APPENDBEACON_NO, "N\u00e3o"},
    {FTPTestResourceID.FTP_NUMBYTES, "N\u00famero de Bytes a ser Gravado"},
    {FTPTestResourceID.FTP_TIMEOUT, "Timeout (segundos)"},
    {FTPTestResourceID.FTP_NUMRETRIES, "N\u00famero de Repeti\u00e7\u00f5es"},
    {FTPTestResourceID.FTP_RETRYINTERVAL, "Intervalo de Repeti\u00e7\u00e3o (segundos)"},
    {FTPTestResourceID.FTP_COLLECTION_INTERVAL, "Intervalo de Coleta (minutos)"}
  };
}
