/*
 * Gives German label text for the LDAP test under the same keys as LDAPTestResource. getBundle
 * picks this class for a German locale and sets LDAPTestResource as its parent, so a lookup not
 * found here continues there. The rows match the base bundle's keys and order one for one. A key
 * added to LDAPTestResourceID therefore needs a row here too, or German users see the English
 * fallback.
 */
package oracle.sysman.eml.gensvc.test.ldap.resources;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly, not the base class, so the fallback to English text comes
 * from the bundle parent chain and not from inheritance.
 */
public class LDAPTestResource_de extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this on the first lookup and builds its key map from the returned
   * rows. A null key or value in them raises NullPointerException at that point.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Letters outside ASCII are written as Unicode escapes, which the compiler turns into characters
   * before parsing, so this file yields the same strings under any source encoding.
   */
  static final Object[][] contents = new Object[][] { 
        {LDAPTestResourceID.LDAP_TEST_NAME,              "LDAP"},
        {LDAPTestResourceID.LDAP_TEST_GROUP_NAME,        "STRAY"},
        {LDAPTestResourceID.LDAP_ORACLE_HOME,            "Oracle-Standardverzeichnis"},
        {LDAPTestResourceID.LDAP_HOST,                   "LDAP-Host-Adresse"},
        {LDAPTestResourceID.LDAP_PORT,                   "LDAP-Port"},
        {LDAPTestResourceID.LDAP_USER_NAME,              "LDAP-Benutzername"},
        {LDAPTestResourceID.LDAP_PASSWORD,               "LDAP-Kennwort"},
        {LDAPTestResourceID.LDAP_STATUS,                 "LDAP-Status"},
        {LDAPTestResourceID.LDAP_MSG_SEARCH_TIME,        "Zeit f\u00fcr Suchen der Nachricht"},
        {LDAPTestResourceID.LDAP_ADD_SEARCH_TIME,        "Zeit f\u00fcr Suchen der Adresse"},
        {LDAPTestResourceID.LDAP_BASE_SEARCH_TIME,       "Basis-Suchzeit"},
        {LDAPTestResourceID.LDAP_COMPARE_TIME,           "Vergleichen-Zeit"},
        {LDAPTestResourceID.LDAP_RETRY_INTERVAL,         "Wiederholungsintervall (Min.)"},
        {LDAPTestResourceID.LDAP_NUMRETRIES,             "Gesamtanzahl von Wiederholungsversuchen"},
        {LDAPTestResourceID.LDAP_STATUS_DESC,            "LDAP_STATUS_DESC"},
        {LDAPTestResourceID.LDAP_MSG_SEARCH_DESC,        "LDAP_MSG_SEARCH_DESC"},
        {LDAPTestResourceID.LDAP_BASE_SEARCH_DESC,       "LDAP_BASE_SEARCH_DESC"},
        {LDAPTestResourceID.LDAP_ADDR_SEARCH_DESC,       "LDAP_ADDR_SEARCH_DESC"},
        {LDAPTestResourceID.LDAP_COMPAREOP_TIME_DESC,    "LDAP_COMPAREOP_TIME_DESC"},
        {LDAPTestResourceID.LDAP_COLLECTION_INTERVAL,    "Erfassungsintervall (Minuten)"},
        {LDAPTestResourceID.LDAP_FILTER,                 "LDAP-Suchfilter"},
        {LDAPTestResourceID.LDAP_BASE,                   "Basis f\u00fcr die LDAP-Suche"},
        {LDAPTestResourceID.LDAP_COMPARE_ATTRNAME,       "Name des LDAP-Attributs vergleichen"},
        {LDAPTestResourceID.LDAP_COMPARE_ATTRVALUE,      "Wert des LDAP-Attributs vergleichen"},
        {LDAPTestResourceID.LDAP_TIMEOUT,                "LDAP-Timeout (Sekunden)"},
      };

}
