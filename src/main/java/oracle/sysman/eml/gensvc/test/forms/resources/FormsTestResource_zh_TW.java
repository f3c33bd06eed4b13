/*
 * Supplies the Traditional Chinese (zh_TW) display text for the Forms test labels as a
 * ListResourceBundle, chosen by ResourceBundle.getBundle from the locale suffix. It uses the same
 * keys as the zh_CN bundle. Each key has to match exactly what callers pass to getString, or the
 * lookup falls through to parent bundles.
 */
package oracle.sysman.eml.gensvc.test.forms.resources;

import java.util.ListResourceBundle;

public class FormsTestResource_zh_TW extends ListResourceBundle 
{
  /**
   * The caller receives the static array, not a copy. It is read once into the bundle's lookup
   * table.
   */
  public Object[][] getContents() { return contents; }

    /**
     * Row order does not matter and keys are case-sensitive. If a key is misspelled here and no
     * parent bundle defines it, getString throws MissingResourceException instead of returning a
     * default.
     */
    static final Object[][] contents =
    {
      {"FORMS",                     "Forms \u4EA4\u6613"},
      {"FORMS_LOGIN_TYPE",          "\u767B\u5165\u985E\u578B"},
      {"FORMS_LOGIN_TYPE_SSO",      "Single Sign-On \u767B\u5165"},
      {"FORMS_LOGIN_TYPE_APPS",     "Oracle \u61C9\u7528\u7BA1\u7406\u7CFB\u7D71\u767B\u5165"},
      {"FORMS_LOGIN_TYPE_FORMS",    "Forms \u767B\u5165"},
      {"FORMS_LOGIN_URL",           "\u767B\u5165 URL"},
      {"FORMS_FORMS_SERVER",        "Forms \u4F3A\u670D\u5668"},
      {"FORMS_SERVER_URL",          "Forms \u4F3A\u670D\u5668 URL"},
      {"FORMS_SERVER_HOST",         "Forms \u4F3A\u670D\u5668\u4E3B\u6A5F"},
      {"FORMS_SERVER_PORT",         "Forms \u4F3A\u670D\u5668\u9023\u63A5\u57E0"},
      {"FORMS_VERSION",             "Forms \u7248\u672C"},
      {"FORMS_VERSION_POST_6I",     "Forms 9i+"},
      {"FORMS_VERSION_6I",          "Forms 6i"},
      {"FORMS_COLLECTION_INTERVAL", "\u6536\u96C6\u9593\u9694 (\u5206\u9418)"},
      {"FORMS_SUCCESSSTRING",       "\u6210\u529F\u5B57\u4E32"},
      {"FORMS_FAILURESTRING",       "\u5931\u6557\u5B57\u4E32"},
      {"FORMS_CREDENTIALS",         "\u8B49\u660E\u8CC7\u6599"},
      {"FORMS_USERNAME",            "\u4F7F\u7528\u8005\u540D\u7A31"},
      {"FORMS_PASSWORD",            "\u5BC6\u78BC"},
      {"FORMS_DBCONNECT_STRING",    "\u8CC7\u6599\u5EAB\u9023\u7DDA\u5B57\u4E32"},
      {"FORMS_CONNECTIONTYPE",      "\u9023\u7DDA\u985E\u578B"},
      {"FORMS_CONN_TYPE_SOCKET",    "\u901A\u8A0A\u57E0"},
      {"FORMS_CONN_TYPE_HTTP",      "HTTP \u6216 HTTPS"},
      {"FORMS_RECORDING_DESCRIPTION","\u9304\u88FD\u8AAA\u660E"},
      {"FORMS_SID_STRING",          "Forms SID"},
      {"FORMS_PATH",          "Forms \u6A21\u7D44\u8DEF\u5F91"},
    };
}
