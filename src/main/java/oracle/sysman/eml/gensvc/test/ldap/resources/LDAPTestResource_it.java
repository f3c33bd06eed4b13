/*
 * Maps the LDAPTestResourceID keys to Italian labels for the LDAP test. getBundle selects this
 * class for an Italian locale and falls back through the parent chain to LDAPTestResource for any
 * key not listed. The table is a static array built once when the class initializes, and
 * getContents returns it as is.
 */
package oracle.sysman.eml.gensvc.test.ldap.resources;

import java.util.ListResourceBundle;

/**
 * Loaded by the base name plus _it, so renaming the class or moving its package quietly sends
 * Italian lookups to the default text.
 */
public class LDAPTestResource_it extends ListResourceBundle
{
  /**
   * Returns every row, and ListResourceBundle then answers getKeys with these keys plus the
   * parent's.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The LDAP_TEST_NAME and LDAP_TEST_GROUP_NAME rows keep the same text as the base bundle, so
   * those names read the same in Italian.
   */
  static final Object[][] contents = new Object[][] {
        {LDAPTestResourceID.LDAP_TEST_NAME,              "LDAP"},
        {LDAPTestResourceID.LDAP_TEST_GROUP_NAME,        "STRAY"},
        {LDAPTestResourceID.LDAP_ORACLE_HOME,            "Oracle home"},
        {LDAPTestResourceID.LDAP_HOST,                   "Indirizzo host LDAP"},
        {LDAPTestResourceID.LDAP_PORT,                   "Porta LDAP"},
        {LDAPTestResourceID.LDAP_USER_NAME,              "Nome utente LDAP"},
        {LDAPTestResourceID.LDAP_PASSWORD,               "Password LDAP"},
        {LDAPTestResourceID.LDAP_STATUS,                 "Stato LDAP"},
        {LDAPTestResourceID.LDAP_MSG_SEARCH_TIME,        "Tempo di ricerca messaggi"},
        {LDAPTestResourceID.LDAP_ADD_SEARCH_TIME,        "Tempo di ricerca indirizzi"},
        {LDAPTestResourceID.LDAP_BASE_SEARCH_TIME,       "Tempo ricerca di base"},
        {LDAPTestResourceID.LDAP_COMPARE_TIME,           "Tempo di confronto"},
        {LDAPTestResourceID.LDAP_RETRY_INTERVAL,         "Intervallo tra nuovi tentativi (min)"},
        {LDAPTestResourceID.LDAP_NUMRETRIES,             "Numero totale di nuovi tentativi"},
        {LDAPTestResourceID.LDAP_STATUS_DESC,            "LDAP_STATUS_DESC"},
        {LDAPTestResourceID.LDAP_MSG_SEARCH_DESC,        "LDAP_MSG_SEARCH_DESC"},
        {LDAPTestResourceID.LDAP_BASE_SEARCH_DESC,       "LDAP_BASE_SEARCH_DESC"},
        {LDAPTestResourceID.LDAP_ADDR_SEARCH_DESC,       "LDAP_ADDR_SEARCH_DESC"},
        {LDAPTestResourceID.LDAP_COMPAREOP_TIME_DESC,    "LDAP_COMPAREOP_TIME_DESC"},
        {LDAPTestResourceID.LDAP_COLLECTION_INTERVAL,    "Intervallo di raccolta (minuti)"},
        {LDAPTestResourceID.LDAP_FILTER,                 "Filtro di ricerca LDAP"},
        {LDAPTestResourceID.LDAP_BASE,                   "Base di ricerca LDAP"},
        {LDAPTestResourceID.LDAP_COMPARE_ATTRNAME,       "Nome dell'attributo di confronto LDAP"},
        {LDAPTestResourceID.LDAP_COMPARE_ATTRVALUE,      "Valore dell'attributo di confronto LDAP"},
        {LDAPTestResourceID.LDAP_TIMEOUT,                "Timeout LDAP (secondi)"},
  };

}
