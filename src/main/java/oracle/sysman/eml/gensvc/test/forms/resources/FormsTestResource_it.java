/*
 * Italian text for each FormsTestResourceID key, returned by getBundle for locales whose language
 * is it.
 */
package oracle.sysman.eml.gensvc.test.forms.resources;

import java.util.ListResourceBundle;

/**
 * Like the other locale classes, it extends ListResourceBundle rather than the base class.
 */
public class FormsTestResource_it extends ListResourceBundle
{

  /**
   * Example: with Locale.ITALY, getBundle first looks for a class ending in _it_IT, finds none,
   * and uses this one. getString(FORMS_USERNAME) then returns "Nome utente".
   */
  public Object[][] getContents()
  { return contents; }

  /**
   * Some values match the base text exactly, such as those for FORMS_PASSWORD and the two version
   * keys. They are still listed, so this bundle answers every key itself without consulting its
   * parent.
   */
  static final Object[][] contents =
  {
    {FormsTestResourceID.FORMS, "Transazione Forms"},
    {FormsTestResourceID.FORMS_LOGIN_TYPE, "Tipo di login"},
    {FormsTestResourceID.FORMS_LOGIN_TYPE_SSO, "Login Single Sign-On"},
    {FormsTestResourceID.FORMS_LOGIN_TYPE_APPS, "Login Oracle Applications"},
    {FormsTestResourceID.FORMS_LOGIN_TYPE_FORMS, "Login Forms"},
    {FormsTestResourceID.FORMS_LOGIN_URL, "URL di login"},
    {FormsTestResourceID.FORMS_FORMS_SERVER, "Forms Server"},
    {FormsTestResourceID.FORMS_SERVER_URL, "URL Forms Server"},
    {FormsTestResourceID.FORMS_SERVER_HOST, "Host Forms Server"},
    {FormsTestResourceID.FORMS_SERVER_PORT, "Porta Forms Server"},
    {FormsTestResourceID.FORMS_VERSION, "Versione Forms"},
    {FormsTestResourceID.FORMS_VERSION_POST_6I, "Forms 9i+"},
    {FormsTestResourceID.FORMS_VERSION_6I, "Forms 6i"},
    {FormsTestResourceID.FORMS_COLLECTION_INTERVAL, "Intervallo di raccolta (minuti)"},
    {FormsTestResourceID.FORMS_SUCCESSSTRING, "Stringa di operazione riuscita"},
    {FormsTestResourceID.FORMS_FAILURESTRING, "Stringa di errore"},
    {FormsTestResourceID.FORMS_CREDENTIALS, "Credenziali"},
    {FormsTestResourceID.FORMS_USERNAME, "Nome utente"},
    {FormsTestResourceID.FORMS_PASSWORD, "Password"},
    {FormsTestResourceID.FORMS_DBCONNECT_STRING, "Stringa di connessione al database"},
    {FormsTestResourceID.FORMS_CONNECTIONTYPE, "Tipo di connessione"},
    {FormsTestResourceID.FORMS_CONN_TYPE_SOCKET, "Socket"},
    {FormsTestResourceID.FORMS_CONN_TYPE_HTTP, "HTTP o HTTPS"},
    {FormsTestResourceID.FORMS_RECORDING_DESCRIPTION, "Descrizione della registrazione"},
    {FormsTestResourceID.FORMS_SID_STRING, "SID Forms"},
    {FormsTestResourceID.FORMS_PATH, "Percorso modulo Forms"},
    // END OF MATERIAL TO LOCALIZE
  };
}
