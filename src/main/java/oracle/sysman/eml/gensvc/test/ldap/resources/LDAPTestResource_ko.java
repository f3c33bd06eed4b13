/*
 * Defines Korean labels for the LDAP test, keyed by the same LDAPTestResourceID constants as
 * LDAPTestResource and the other locale classes. getBundle loads this class for a Korean locale,
 * and the base bundle answers any key it lacks. getContents returns the static table from which
 * ListResourceBundle builds its key lookup.
 */
package oracle.sysman.eml.gensvc.test.ldap.resources;

import java.util.ListResourceBundle;

/**
 * Keeps ListResourceBundle as its direct superclass, so the base bundle is reached as parent at
 * lookup time and not through inheritance.
 */
public class LDAPTestResource_ko extends ListResourceBundle
{
  /**
   * Returns rows that ListResourceBundle puts into its own map, so the array is read only when the
   * bundle loads.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Hangul is written as Unicode escapes, so the file is pure ASCII and compiles the same under
   * any platform default encoding. Spaces between words are literal, and the DESC rows keep their
   * key names as text.
   */
  static final Object[][] contents = new Object[][] {
        {LDAPTestResourceID.LDAP_TEST_NAME,              "LDAP"},
        {LDAPTestResourceID.LDAP_TEST_GROUP_NAME,        "STRAY"},
        {LDAPTestResourceID.LDAP_ORACLE_HOME,            "Oracle \ud648"},
        {LDAPTestResourceID.LDAP_HOST,                   "LDAP \ud638\uc2a4\ud2b8 \uc8fc\uc18c"},
        {LDAPTestResourceID.LDAP_PORT,                   "LDAP \ud3ec\ud2b8"},
        {LDAPTestResourceID.LDAP_USER_NAME,              "LDAP \uc0ac\uc6a9\uc790 \uc774\ub984"},
        {LDAPTestResourceID.LDAP_PASSWORD,               "LDAP \ube44\ubc00\ubc88\ud638"},
        {LDAPTestResourceID.LDAP_STATUS,                 "LDAP \uc0c1\ud0dc"},
        {LDAPTestResourceID.LDAP_MSG_SEARCH_TIME,        "\uba54\uc2dc\uc9c0 \uac80\uc0c9 \uc2dc\uac04"},
        {LDAPTestResourceID.LDAP_ADD_SEARCH_TIME,        "\uc8fc\uc18c \uac80\uc0c9 \uc2dc\uac04"},
        {LDAPTestResourceID.LDAP_BASE_SEARCH_TIME,       "\uae30\ubcf8 \uac80\uc0c9 \uc2dc\uac04"},
        {LDAPTestResourceID.LDAP_COMPARE_TIME,           "\ube44\uad50 \uc2dc\uac04"},
        {LDAPTestResourceID.LDAP_RETRY_INTERVAL,         "\uc7ac\uc2dc\ub3c4 \uac04\uaca9(\ubd84)"},
        {LDAPTestResourceID.LDAP_NUMRETRIES,             "\ucd1d \uc7ac\uc2dc\ub3c4 \ud69f\uc218"},
        {LDAPTestResourceID.LDAP_STATUS_DESC,            "LDAP_STATUS_DESC"},
        {LDAPTestResourceID.LDAP_MSG_SEARCH_DESC,        "LDAP_MSG_SEARCH_DESC"},
        {LDAPTestResourceID.LDAP_BASE_SEARCH_DESC,       "LDAP_BASE_SEARCH_DESC"},
        {LDAPTestResourceID.LDAP_ADDR_SEARCH_DESC,       "LDAP_ADDR_SEARCH_DESC"},
        {LDAPTestResourceID.LDAP_COMPAREOP_TIME_DESC,    "LDAP_COMPAREOP_TIME_DESC"},
        {LDAPTestResourceID.LDAP_COLLECTION_INTERVAL,    "\uc218\uc9d1 \uac04\uaca9(\ubd84)"},
        {LDAPTestResourceID.LDAP_FILTER,                 "LDAP \uac80\uc0c9 \ud544\ud130"},
        {LDAPTestResourceID.LDAP_BASE,                   "LDAP \uac80\uc0c9 \uae30\uc900"},
        {LDAPTestResourceID.LDAP_COMPARE_ATTRNAME,       "LDAP \uc18d\uc131 \uc774\ub984 \ube44\uad50"},
        {LDAPTestResourceID.LDAP_COMPARE_ATTRVALUE,      "LDAP \uc18d\uc131 \uac12 \ube44\uad50"},
        {LDAPTestResourceID.LDAP_TIMEOUT,                "LDAP \uc2dc\uac04 \ucd08\uacfc(\ucd08)"},
  };

}
