/*
 * Supplies the default text for each key in FormsTestResourceID. ResourceBundle.getBundle returns
 * it when no bundle matches the requested locale more closely, and the localized bundles in this
 * package fall back to it through the parent chain that getBundle sets up.
 */
package oracle.sysman.eml.gensvc.test.forms.resources;

import java.util.ListResourceBundle;

/**
 * getBundle is called with this class's base name. It finds the locale classes by appending
 * suffixes such as _de or _pt_BR to that name.
 */
public class FormsTestResource extends ListResourceBundle
{

  /**
   * Returns the shared static array itself. ListResourceBundle reads it into its own lookup table
   * on the first key lookup.
   */
  public Object[][] getContents()
  { return contents; }

  /**
   * Each row is a {key, value} pair whose String key comes from FormsTestResourceID. Row order
   * does not affect lookup.
   */
  static final Object[][] contents =
  {
    {FormsTestResourceID.FORMS, "Forms Transaction"},
    {FormsTestResourceID.FORMS_LOGIN_TYPE, "Login Type"},
    {FormsTestResourceID.FORMS_LOGIN_TYPE_SSO, "Single Sign-On Login"},
    {FormsTestResourceID.FORMS_LOGIN_TYPE_APPS, "Oracle Applications Login"},
    {FormsTestResourceID.FORMS_LOGIN_TYPE_FORMS, "Forms Login"},
    {FormsTestResourceID.FORMS_LOGIN_URL, "Login URL"},
    {FormsTestResourceID.FORMS_FORMS_SERVER, "Forms Server"},
    {FormsTestResourceID.FORMS_SERVER_URL, "Forms Server URL"},
    {FormsTestResourceID.FORMS_SERVER_HOST, "Forms Server Host"},
    {FormsTestResourceID.FORMS_SERVER_PORT, "Forms Server Port"},
    {FormsTestResourceID.FORMS_VERSION, "Forms Version"},
    {FormsTestResourceID.FORMS_VERSION_POST_6I, "Forms 9i+"},
    {FormsTestResourceID.FORMS_VERSION_6I, "Forms 6i"},
    {FormsTestResourceID.FORMS_COLLECTION_INTERVAL, "Collection Interval (minutes)"},
    {FormsTestResourceID.FORMS_SUCCESSSTRING, "Success String"},
    {FormsTestResourceID.FORMS_FAILURESTRING, "Failure String"},
    {FormsTestResourceID.FORMS_CREDENTIALS, "Credentials"},
    {FormsTestResourceID.FORMS_USERNAME, "Username"},
    {FormsTestResourceID.FORMS_PASSWORD, "Password"},
    {FormsTestResourceID.FORMS_DBCONNECT_STRING, "Database Connect String"},
    {FormsTestResourceID.FORMS_CONNECTIONTYPE, "Connection Type"},
    {FormsTestResourceID.FORMS_CONN_TYPE_SOCKET, "Socket"},
    {FormsTestResourceID.FORMS_CONN_TYPE_HTTP, "HTTP or HTTPS"},
    {FormsTestResourceID.FORMS_RECORDING_DESCRIPTION, "Recording Description"},
    {FormsTestResourceID.FORMS_SID_STRING, "Forms SID"},
    {FormsTestResourceID.FORMS_PATH, "Forms Module Path"},
    // END OF MATERIAL TO LOCALIZE
  };
}
