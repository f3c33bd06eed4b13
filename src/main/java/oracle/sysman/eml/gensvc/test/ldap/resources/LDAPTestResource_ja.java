/*
 * Supplies Japanese labels for the LDAP test under the LDAPTestResourceID keys. getBundle picks
 * this class for a Japanese locale and uses LDAPTestResource as its parent, so a key absent here
 * falls back to the default English text. The static table is built when the class loads.
 * getContents hands it unchanged to ListResourceBundle, which reads it on the first lookup.
 */
package oracle.sysman.eml.gensvc.test.ldap.resources;

import java.util.ListResourceBundle;

/**
 * Public top-level class named after the base with the _ja suffix, which is the form getBundle
 * looks up by reflection.
 */
public class LDAPTestResource_ja extends ListResourceBundle
{
  /**
   * ListResourceBundle fills its lookup from this under synchronization on first use, so later
   * lookups from several threads share one map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Japanese text is spelled as Unicode escapes, which the compiler decodes before it tokenizes,
   * so an escape with a bad hex digit is a compile error. Latin prefixes such as LDAP and Oracle
   * stay literal.
   */
  static final Object[][] contents = new Object[][] {
        {LDAPTestResourceID.LDAP_TEST_NAME,              "LDAP"},
        {LDAPTestResourceID.LDAP_TEST_GROUP_NAME,        "STRAY"},
        {LDAPTestResourceID.LDAP_ORACLE_HOME,            "Oracle\u30db\u30fc\u30e0"},
        {LDAPTestResourceID.LDAP_HOST,                   "LDAP\u30db\u30b9\u30c8\u30fb\u30a2\u30c9\u30ec\u30b9"},
        {LDAPTestResourceID.LDAP_PORT,                   "LDAP\u30dd\u30fc\u30c8"},
        {LDAPTestResourceID.LDAP_USER_NAME,              "LDAP\u30e6\u30fc\u30b6\u30fc\u540d"},
        {LDAPTestResourceID.LDAP_PASSWORD,               "LDAP\u30d1\u30b9\u30ef\u30fc\u30c9"},
        {LDAPTestResourceID.LDAP_STATUS,                 "LDAP\u30b9\u30c6\u30fc\u30bf\u30b9"},
        {LDAPTestResourceID.LDAP_MSG_SEARCH_TIME,        "\u30e1\u30c3\u30bb\u30fc\u30b8\u691c\u7d22\u6642\u9593"},
        {LDAPTestResourceID.LDAP_ADD_SEARCH_TIME,        "\u30a2\u30c9\u30ec\u30b9\u691c\u7d22\u6642\u9593"},
        {LDAPTestResourceID.LDAP_BASE_SEARCH_TIME,       "\u30d9\u30fc\u30b9\u691c\u7d22\u6642\u9593"},
        {LDAPTestResourceID.LDAP_COMPARE_TIME,           "\u6bd4\u8f03\u6642\u9593"},
        {LDAPTestResourceID.LDAP_RETRY_INTERVAL,         "\u518d\u8a66\u884c\u9593\u9694(\u5206)"},
        {LDAPTestResourceID.LDAP_NUMRETRIES,             "\u518d\u8a66\u884c\u56de\u6570\u5408\u8a08"},
        {LDAPTestResourceID.LDAP_STATUS_DESC,            "LDAP_STATUS_DESC"},
        {LDAPTestResourceID.LDAP_MSG_SEARCH_DESC,        "LDAP_MSG_SEARCH_DESC"},
        {LDAPTestResourceID.LDAP_BASE_SEARCH_DESC,       "LDAP_BASE_SEARCH_DESC"},
        {LDAPTestResourceID.LDAP_ADDR_SEARCH_DESC,       "LDAP_ADDR_SEARCH_DESC"},
        {LDAPTestResourceID.LDAP_COMPAREOP_TIME_DESC,    "LDAP_COMPAREOP_TIME_DESC"},
        {LDAPTestResourceID.LDAP_COLLECTION_INTERVAL,    "\u53ce\u96c6\u9593\u9694(\u5206)"},
        {LDAPTestResourceID.LDAP_FILTER,                 "LDAP\u691c\u7d22\u30d5\u30a3\u30eb\u30bf"},
        {LDAPTestResourceID.LDAP_BASE,                   "LDAP\u691c\u7d22\u30d9\u30fc\u30b9"},
        {LDAPTestResourceID.LDAP_COMPARE_ATTRNAME,       "LDAP\u6bd4\u8f03\u5c5e\u6027\u540d"},
        {LDAPTestResourceID.LDAP_COMPARE_ATTRVALUE,      "LDAP\u6bd4\u8f03\u5c5e\u6027\u5024"},
        {LDAPTestResourceID.LDAP_TIMEOUT,                "LDAP\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8(\u79d2)"},
  };

}
