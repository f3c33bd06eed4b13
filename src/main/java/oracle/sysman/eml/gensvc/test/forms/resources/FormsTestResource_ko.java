package oracle.sysman.eml.gensvc.test.forms.resources;

import java.util.ListResourceBundle;

/**
 * Falls back to the base text only through the parent set by getBundle.
 */
public class FormsTestResource_ko extends ListResourceBundle
{

  /**
   * Example: getBundle(base name, Locale.KOREA) tries a _ko_KR class, then _ko, and returns this
   * bundle. Its getObject for any of the 26 keys is answered from this array.
   */
  public Object[][] getContents()
  { return contents; }

  static final Object[][] contents =
  {
    {FormsTestResourceID.FORMS, "Forms \ud2b8\ub79c\uc7ad\uc158"},
    {FormsTestResourceID.FORMS_LOGIN_TYPE, "\ub85c\uadf8\uc778 \uc720\ud615"},
    {FormsTestResourceID.FORMS_LOGIN_TYPE_SSO, "Single Sign-On \ub85c\uadf8\uc778"},
    {FormsTestResourceID.FORMS_LOGIN_TYPE_APPS, "Oracle Applications \ub85c\uadf8\uc778"},
    {FormsTestResourceID.FORMS_LOGIN_TYPE_FORMS, "Forms \ub85c\uadf8\uc778"},
    {FormsTestResourceID.FORMS_LOGIN_URL, "\ub85c\uadf8\uc778 URL"},
    {FormsTestResourceID.FORMS_FORMS_SERVER, "Forms \uc11c\ubc84"},
    {FormsTestResourceID.FORMS_SERVER_URL, "Forms \uc11c\ubc84 URL"},
    {FormsTestResourceID.FORMS_SERVER_HOST, "Forms \uc11c\ubc84 \ud638\uc2a4\ud2b8"},
    {FormsTestResourceID.FORMS_SERVER_PORT, "Forms \uc11c\ubc84 \ud3ec\ud2b8"},
    {FormsTestResourceID.FORMS_VERSION, "Forms \ubc84\uc804"},
    {FormsTestResourceID.FORMS_VERSION_POST_6I, "Forms 9i+"},
    {FormsTestResourceID.FORMS_VERSION_6I, "Forms 6i"},
    {FormsTestResourceID.FORMS_COLLECTION_INTERVAL, "\uc218\uc9d1 \uac04\uaca9(\ubd84)"},
    {FormsTestResourceID.FORMS_SUCCESSSTRING, "\uc131\uacf5 \ubb38\uc790\uc5f4"},
    {FormsTestResourceID.FORMS_FAILURESTRING, "\uc2e4\ud328 \ubb38\uc790\uc5f4"},
    {FormsTestResourceID.FORMS_CREDENTIALS, "\uc778\uc99d\uc11c"},
    {FormsTestResourceID.FORMS_USERNAME, "\uc0ac\uc6a9\uc790 \uc774\ub984"},
    {FormsTestResourceID.FORMS_PASSWORD, "\ube44\ubc00\ubc88\ud638"},
    {FormsTestResourceID.FORMS_DBCONNECT_STRING, "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc811\uc18d \ubb38\uc790\uc5f4"},
    {FormsTestResourceID.FORMS_CONNECTIONTYPE, "\uc811\uc18d \uc720\ud615"},
    {FormsTestResourceID.FORMS_CONN_TYPE_SOCKET, "\uc18c\ucf13"},
    {FormsTestResourceID.FORMS_CONN_TYPE_HTTP, "HTTP \ub610\ub294 HTTPS"},
    {FormsTestResourceID.FORMS_RECORDING_DESCRIPTION, "\uc124\uba85 \uae30\ub85d \uc911"},
    {FormsTestResourceID.FORMS_SID_STRING, "Forms SID"},
    {FormsTestResourceID.FORMS_PATH, "Forms \ubaa8\ub4c8 \uacbd\ub85c"},
    // END OF MATERIAL TO LOCALIZE
  };
}
