/*
 * French text for every FormsTestResourceID key. getBundle uses it for fr and for regional
 * variants such as fr_CA or fr_BE when no class with that fuller suffix exists.
 */
package oracle.sysman.eml.gensvc.test.forms.resources;

import java.util.ListResourceBundle;

/**
 * A standalone ListResourceBundle. The base text becomes its parent only when the bundle is loaded
 * through getBundle.
 */
public class FormsTestResource_fr extends ListResourceBundle
{

  /**
   * Hands back the static array. The first getString or getObject call copies it into
   * ListResourceBundle's internal table, so later changes to the array are not seen by lookups.
   */
  public Object[][] getContents()
  { return contents; }

  /**
   * As in the Spanish bundle, FORMS_LOGIN_TYPE and FORMS_CONNECTIONTYPE share one text. Some
   * values, such as the one for FORMS_CREDENTIALS, are much longer than the base text, so any
   * layout that shows them needs room for the longer string.
   */
  static final Object[][] contents =
  {
    {FormsTestResourceID.FORMS, "Transaction Forms"},
    {FormsTestResourceID.FORMS_LOGIN_TYPE, "Type de connexion"},
    {FormsTestResourceID.FORMS_LOGIN_TYPE_SSO, "Connexion SSO (acc\u00e8s avec connexion unique)"},
    {FormsTestResourceID.FORMS_LOGIN_TYPE_APPS, "Connexion \u00e0 Oracle Applications"},
    {FormsTestResourceID.FORMS_LOGIN_TYPE_FORMS, "Connexion \u00e0 Forms"},
    {FormsTestResourceID.FORMS_LOGIN_URL, "URL de connexion"},
    {FormsTestResourceID.FORMS_FORMS_SERVER, "Serveur Forms"},
    {FormsTestResourceID.FORMS_SERVER_URL, "URL du serveur Forms"},
    {FormsTestResourceID.FORMS_SERVER_HOST, "H\u00f4te du serveur Forms"},
    {FormsTestResourceID.FORMS_SERVER_PORT, "Port du serveur Forms"},
    {FormsTestResourceID.FORMS_VERSION, "Version de Forms"},
    {FormsTestResourceID.FORMS_VERSION_POST_6I, "Forms 9i+"},
    {FormsTestResourceID.FORMS_VERSION_6I, "Forms 6i"},
    {FormsTestResourceID.FORMS_COLLECTION_INTERVAL, "Intervalle de collecte (minutes)"},
    {FormsTestResourceID.FORMS_SUCCESSSTRING, "Cha\u00eene de succ\u00e8s"},
    {FormsTestResourceID.FORMS_FAILURESTRING, "Cha\u00eene d'erreur"},
    {FormsTestResourceID.FORMS_CREDENTIALS, "Informations d'identification et de connexion"},
    {FormsTestResourceID.FORMS_USERNAME, "Nom utilisateur"},
    {FormsTestResourceID.FORMS_PASSWORD, "Mot de passe"},
    {FormsTestResourceID.FORMS_DBCONNECT_STRING, "Cha\u00eene de connexion \u00e0 la base de donn\u00e9es"},
    {FormsTestResourceID.FORMS_CONNECTIONTYPE, "Type de connexion"},
    {FormsTestResourceID.FORMS_CONN_TYPE_SOCKET, "Socket"},
    {FormsTestResourceID.FORMS_CONN_TYPE_HTTP, "HTTP ou HTTPS"},
    {FormsTestResourceID.FORMS_RECORDING_DESCRIPTION, "Description d'enregistrement"},
    {FormsTestResourceID.FORMS_SID_STRING, "SID Forms"},
    {FormsTestResourceID.FORMS_PATH, "Chemin du module Forms"},
    // END OF MATERIAL TO LOCALIZE
  };
}
