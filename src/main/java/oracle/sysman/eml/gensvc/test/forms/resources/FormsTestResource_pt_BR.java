/*
 * Brazilian Portuguese text for each FormsTestResourceID key. getBundle chooses it only for a
 * locale whose language is pt and whose country is BR.
 */
package oracle.sysman.eml.gensvc.test.forms.resources;

import java.util.ListResourceBundle;

/**
 * The class name carries both language and country, and getBundle matches the country part too. So
 * Locale("pt", "PT") does not select this class and resolves through the default locale's bundle
 * and then the base FormsTestResource.
 */
public class FormsTestResource_pt_BR extends ListResourceBundle
{

  public Object[][] getContents()
  { return contents; }

  /**
   * FORMS_CONN_TYPE_SOCKET has a value that differs from the base text here, unlike the German,
   * Spanish, French and Italian bundles. FORMS_LOGIN_TYPE and FORMS_CONNECTIONTYPE keep distinct
   * texts in this bundle.
   */
  static final Object[][] contents =
  {
    {FormsTestResourceID.FORMS, "Transa\u00e7\u00e3o Forms"},
    {FormsTestResourceID.FORMS_LOGIN_TYPE, "Tipo de Log-in"},
    {FormsTestResourceID.FORMS_LOGIN_TYPE_SSO, "Log-in de Sign-on \u00danico"},
    {FormsTestResourceID.FORMS_LOGIN_TYPE_APPS, "Log-in de Aplicativos Oracle"},
    {FormsTestResourceID.FORMS_LOGIN_TYPE_FORMS, "Log-in do Forms"},
    {FormsTestResourceID.FORMS_LOGIN_URL, "URL de Log-in"},
    {FormsTestResourceID.FORMS_FORMS_SERVER, "Servidor Forms"},
    {FormsTestResourceID.FORMS_SERVER_URL, "URL do Servidor Forms"},
    {FormsTestResourceID.FORMS_SERVER_HOST, "Host do Servidor Forms"},
    {FormsTestResourceID.FORMS_SERVER_PORT, "Porta do Servidor Forms"},
    {FormsTestResourceID.FORMS_VERSION, "Vers\u00e3o do Forms"},
    {FormsTestResourceID.FORMS_VERSION_POST_6I, "Forms 9i+"},
    {FormsTestResourceID.FORMS_VERSION_6I, "Forms 6i"},
    {FormsTestResourceID.FORMS_COLLECTION_INTERVAL, "Intervalo de Coleta (minutos)"},
    {FormsTestResourceID.FORMS_SUCCESSSTRING, "String Bem-Sucedida"},
    {FormsTestResourceID.FORMS_FAILURESTRING, "String de Falha"},
    {FormsTestResourceID.FORMS_CREDENTIALS, "Credenciais"},
    {FormsTestResourceID.FORMS_USERNAME, "Nome do usu\u00e1rio"},
    {FormsTestResourceID.FORMS_PASSWORD, "Senha"},
    {FormsTestResourceID.FORMS_DBCONNECT_STRING, "String de Conex\u00e3o com o Banco de Dados"},
    {FormsTestResourceID.FORMS_CONNECTIONTYPE, "Tipo de Conex\u00e3o"},
    {FormsTestResourceID.FORMS_CONN_TYPE_SOCKET, "Soquete"},
    {FormsTestResourceID.FORMS_CONN_TYPE_HTTP, "HTTP ou HTTPS"},
    {FormsTestResourceID.FORMS_RECORDING_DESCRIPTION, "Descri\u00e7\u00e3o de Grava\u00e7\u00e3o"},
    {FormsTestResourceID.FORMS_SID_STRING, "SID do Forms"},
    {FormsTestResourceID.FORMS_PATH, "Caminho do M\u00f3dulo do Forms"},
    // END OF MATERIAL TO LOCALIZE
  };
}
