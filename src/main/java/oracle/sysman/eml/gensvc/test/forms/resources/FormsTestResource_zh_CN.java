/*
 * Supplies the Simplified Chinese (zh_CN) display text for the Forms test labels through the
 * standard ListResourceBundle mechanism. ResourceBundle.getBundle selects this class by its locale
 * suffix and loads the key/value pairs from getContents. Lookups then go by key, and a key absent
 * here is searched for in the parent bundles of broader locales.
 */
package oracle.sysman.eml.gensvc.test.forms.resources;

import java.util.ListResourceBundle;

public class FormsTestResource_zh_CN extends ListResourceBundle 
{
  /**
   * Hands back the shared static array itself. ListResourceBundle copies its rows into an internal
   * lookup table on first use, so edits made to the array after that point never reach lookups.
   */
  public Object[][] getContents() { return contents; }

    static final Object[][] contents =
    {
      {"FORMS",                     "Forms \u4E8B\u52A1\u5904\u7406"},
      {"FORMS_LOGIN_TYPE",          "\u767B\u5F55\u7C7B\u578B"},
      {"FORMS_LOGIN_TYPE_SSO",      "\u4E00\u6B21\u767B\u5165\u767B\u5F55"},
      {"FORMS_LOGIN_TYPE_APPS",     "Oracle \u5E94\u7528\u4EA7\u54C1\u767B\u5F55"},
      {"FORMS_LOGIN_TYPE_FORMS",    "Forms \u767B\u5F55"},
      {"FORMS_LOGIN_URL",           "\u767B\u5F55 URL"},
      {"FORMS_FORMS_SERVER",        "Forms \u670D\u52A1\u5668"},
      {"FORMS_SERVER_URL",          "Forms \u670D\u52A1\u5668 URL"},
      {"FORMS_SERVER_HOST",         "Forms \u670D\u52A1\u5668\u4E3B\u673A"},
      {"FORMS_SERVER_PORT",         "Forms \u670D\u52A1\u5668\u7AEF\u53E3"},
      {"FORMS_VERSION",             "Forms \u7248\u672C"},
      {"FORMS_VERSION_POST_6I",     "Forms 9i+"},
      {"FORMS_VERSION_6I",          "Forms 6i"},
      {"FORMS_COLLECTION_INTERVAL", "\u6536\u96C6\u65F6\u95F4\u95F4\u9694 (\u5206\u949F)"},
      {"FORMS_SUCCESSSTRING",       "\u6210\u529F\u5B57\u7B26\u4E32"},
      {"FORMS_FAILURESTRING",       "\u5931\u8D25\u5B57\u7B26\u4E32"},
      {"FORMS_CREDENTIALS",         "\u8EAB\u4EFD\u8BC1\u660E"},
      {"FORMS_USERNAME",            "\u7528\u6237\u540D"},
      {"FORMS_PASSWORD",            "\u53E3\u4EE4"},
      {"FORMS_DBCONNECT_STRING",    "\u6570\u636E\u5E93\u8FDE\u63A5\u5B57\u7B26\u4E32"},
      {"FORMS_CONNECTIONTYPE",      "\u8FDE\u63A5\u7C7B\u578B"},
      {"FORMS_CONN_TYPE_SOCKET",    "\u5957\u63A5\u5B57"},
      {"FORMS_CONN_TYPE_HTTP",      "HTTP \u6216 HTTPS"},
      {"FORMS_RECORDING_DESCRIPTION","\u8BB0\u5F55\u8BF4\u660E"},
      {"FORMS_SID_STRING",          "Forms SID"},
      {"FORMS_PATH",          "Forms \u6A21\u5757\u8DEF\u5F84"},
    };
}
