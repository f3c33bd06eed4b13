/*
 * Defines the String keys shared by the base bundle and the localized bundles of this package.
 * Every bundle names its rows through these constants rather than literals, so each key's text is
 * fixed in one place. Each constant's value equals its own name, and all 26 values are distinct.
 * That matters because ListResourceBundle keeps only one entry per key.
 */
package oracle.sysman.eml.gensvc.test.forms.resources;

/**
 * The FormsTestResourceID contains the IDs and keys for the Forms
 * test types resources.
 */
public interface FormsTestResourceID
{
    /**
     * Key of the label for the transaction as a whole. Lookups are case-sensitive, so callers
     * should pass this constant rather than a retyped string.
     */
    public static final String FORMS = "FORMS";

    public static final String FORMS_FORMS_SERVER = "FORMS_FORMS_SERVER";
    public static final String FORMS_SERVER_URL = "FORMS_SERVER_URL";
    public static final String FORMS_SERVER_HOST = "FORMS_SERVER_HOST";
    public static final String FORMS_SERVER_PORT = "FORMS_SERVER_PORT";
    public static final String FORMS_LOGIN_URL = "FORMS_LOGIN_URL";
    /**
     * Label key for the login choice. The three keys below it are separate entries, so each choice
     * gets its own text in every bundle.
     */
    public static final String FORMS_LOGIN_TYPE = "FORMS_LOGIN_TYPE";
    public static final String FORMS_LOGIN_TYPE_FORMS = "FORMS_LOGIN_TYPE_FORMS";
    public static final String FORMS_LOGIN_TYPE_SSO = "FORMS_LOGIN_TYPE_SSO";
    public static final String FORMS_LOGIN_TYPE_APPS = "FORMS_LOGIN_TYPE_APPS";
    public static final String FORMS_CREDENTIALS = "FORMS_CREDENTIALS";
    public static final String FORMS_USERNAME = "FORMS_USERNAME";
    public static final String FORMS_PASSWORD = "FORMS_PASSWORD";
    public static final String FORMS_DBCONNECT_STRING = "FORMS_DBCONNECT_STRING";
    public static final String FORMS_VERSION = "FORMS_VERSION";
    public static final String FORMS_VERSION_POST_6I = "FORMS_VERSION_POST_6I";
    public static final String FORMS_VERSION_6I = "FORMS_VERSION_6I";
    public static final String FORMS_SUCCESSSTRING = "FORMS_SUCCESSSTRING";
    public static final String FORMS_FAILURESTRING = "FORMS_FAILURESTRING";
    public static final String FORMS_COLLECTION_INTERVAL = "FORMS_COLLECTION_INTERVAL";
    /**
     * Same pattern as FORMS_LOGIN_TYPE: a label key followed by one key per choice, here the two
     * that follow.
     */
    public static final String FORMS_CONNECTIONTYPE = "FORMS_CONNECTIONTYPE";
    public static final String FORMS_CONN_TYPE_SOCKET = "FORMS_CONN_TYPE_SOCKET";
    public static final String FORMS_CONN_TYPE_HTTP = "FORMS_CONN_TYPE_HTTP"; 
    public static final String FORMS_RECORDING_DESCRIPTION = "FORMS_RECORDING_DESCRIPTION";
    public static final String FORMS_SID_STRING = "FORMS_SID_STRING";
    public static final String FORMS_PATH = "FORMS_PATH";    
}
