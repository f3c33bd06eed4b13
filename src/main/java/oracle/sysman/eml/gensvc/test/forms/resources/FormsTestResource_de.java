/*
 * Supplies German text for every key in FormsTestResourceID. getBundle picks it for any locale
 * whose language is German, so de_AT or de_CH also resolve here when no more specific class
 * exists.
 */
package oracle.sysman.eml.gensvc.test.forms.resources;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly rather than FormsTestResource, so the link to the base text
 * comes only from getBundle's parent chain. An instance created on its own has no fallback.
 */
public class FormsTestResource_de extends ListResourceBundle
{

  /**
   * Example: getBundle(base name, Locale.GERMAN).getString(FORMS_PASSWORD) reaches this array and
   * returns "Kennwort".
   */
  public Object[][] getContents()
  { return contents; }

  /**
   * Holds the same 26 keys in the same order as the base bundle. A key added to the base but left
   * out here falls back to the base text when the bundle is loaded through getBundle.
   */
  static final Object[][] contents =
  {
    {FormsTestResourceID.FORMS, "Forms-Transaktion"},
    {FormsTestResourceID.FORMS_LOGIN_TYPE, "Anmeldeart"},
    {FormsTestResourceID.FORMS_LOGIN_TYPE_SSO, "Single Sign-On-Anmeldung"},
    {FormsTestResourceID.FORMS_LOGIN_TYPE_APPS, "Anmeldung bei Oracle Applications"},
    {FormsTestResourceID.FORMS_LOGIN_TYPE_FORMS, "Forms-Anmeldung"},
    {FormsTestResourceID.FORMS_LOGIN_URL, "Anmelde-URL"},
    {FormsTestResourceID.FORMS_FORMS_SERVER, "Forms-Server"},
    {FormsTestResourceID.FORMS_SERVER_URL, "Forms-Server-URL"},
    {FormsTestResourceID.FORMS_SERVER_HOST, "Forms-Server-Host"},
    {FormsTestResourceID.FORMS_SERVER_PORT, "Forms-Server-Port"},
    {FormsTestResourceID.FORMS_VERSION, "Forms-Version"},
    {FormsTestResourceID.FORMS_VERSION_POST_6I, "Forms 9i+"},
    {FormsTestResourceID.FORMS_VERSION_6I, "Forms 6i"},
    {FormsTestResourceID.FORMS_COLLECTION_INTERVAL, "Erfassungsintervall (Minuten)"},
    {FormsTestResourceID.FORMS_SUCCESSSTRING, "Erfolgszeichenfolge"},
    {FormsTestResourceID.FORMS_FAILURESTRING, "Fehlerzeichenfolge"},
    {FormsTestResourceID.FORMS_CREDENTIALS, "Zugangsdaten"},
    {FormsTestResourceID.FORMS_USERNAME, "Benutzername"},
    {FormsTestResourceID.FORMS_PASSWORD, "Kennwort"},
    {FormsTestResourceID.FORMS_DBCONNECT_STRING, "Verbindungszeichenfolge"},
    {FormsTestResourceID.FORMS_CONNECTIONTYPE, "Verbindungsart"},
    {FormsTestResourceID.FORMS_CONN_TYPE_SOCKET, "Socket"},
    {FormsTestResourceID.FORMS_CONN_TYPE_HTTP, "HTTP oder HTTPS"},
    {FormsTestResourceID.FORMS_RECORDING_DESCRIPTION, "Aufzeichnungsbeschreibung"},
    {FormsTestResourceID.FORMS_SID_STRING, "Forms-SID"},
    {FormsTestResourceID.FORMS_PATH, "Forms-Modulpfad"},
    // END OF MATERIAL TO LOCALIZE
  };
}
