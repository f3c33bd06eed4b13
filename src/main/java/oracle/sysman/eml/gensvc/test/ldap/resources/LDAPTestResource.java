/*
 * Supplies the default label text for the LDAP test, keyed by the String constants of
 * LDAPTestResourceID. ResourceBundle.getBundle uses this class as the base bundle and as the end
 * of each locale bundle's parent chain, so any key a locale class leaves out falls back to the
 * text here. getContents hands ListResourceBundle the shared contents array, and
 * ListResourceBundle builds its key lookup from that array.
 */
package oracle.sysman.eml.gensvc.test.ldap.resources;

import java.util.ListResourceBundle;

/**
 * Stays public with its implicit public constructor because getBundle creates bundle classes by
 * reflection.
 */
public class LDAPTestResource extends ListResourceBundle
{
  public Object[][] getContents()
  {
    // Returns the static array itself, not a copy.
    return contents;
  }

  /**
   * Keys must come from the constants because some constant values differ from their names.
   * LDAP_COMPARE_ATTRNAME holds "LDAP_ATTRNAME", so getString("LDAP_COMPARE_ATTRNAME") throws
   * MissingResourceException. The DESC rows return their own key names as text.
   */
  static final Object[][] contents = new Object[][] { 
        {LDAPTestResourceID.LDAP_TEST_NAME,              "LDAP"},
        {LDAPTestResourceID.LDAP_TEST_GROUP_NAME,        "STRAY"},
        {LDAPTestResourceID.LDAP_ORACLE_HOME,            "Oracle Home"},
        {LDAPTestResourceID.LDAP_HOST,                   "LDAP Host Address"},
        {LDAPTestResourceID.LDAP_PORT,                   "LDAP Port"},
        {LDAPTestResourceID.LDAP_USER_NAME,              "LDAP User Name"},
        {LDAPTestResourceID.LDAP_PASSWORD,               "LDAP Password"},
        {LDAPTestResourceID.LDAP_STATUS,                 "LDAP Status"},
        {LDAPTestResourceID.LDAP_MSG_SEARCH_TIME,        "Message Search Time"},
        {LDAPTestResourceID.LDAP_ADD_SEARCH_TIME,        "Address Search Time"},
        {LDAPTestResourceID.LDAP_BASE_SEARCH_TIME,       "Base Search Time"},
        {LDAPTestResourceID.LDAP_COMPARE_TIME,           "Compare Time"},
        {LDAPTestResourceID.LDAP_RETRY_INTERVAL,         "Retry Interval (mins)"},
        {LDAPTestResourceID.LDAP_NUMRETRIES,             "Total Number of Retries"},
        {LDAPTestResourceID.LDAP_STATUS_DESC,            "LDAP_STATUS_DESC"},
        {LDAPTestResourceID.LDAP_MSG_SEARCH_DESC,        "LDAP_MSG_SEARCH_DESC"},
        {LDAPTestResourceID.LDAP_BASE_SEARCH_DESC,       "LDAP_BASE_SEARCH_DESC"},
        {LDAPTestResourceID.LDAP_ADDR_SEARCH_DESC,       "LDAP_ADDR_SEARCH_DESC"},
        {LDAPTestResourceID.LDAP_COMPAREOP_TIME_DESC,    "LDAP_COMPAREOP_TIME_DESC"},
        {LDAPTestResourceID.LDAP_COLLECTION_INTERVAL,    "Collection Interval (minutes)"},
        {LDAPTestResourceID.LDAP_FILTER,                 "LDAP Search Filter"},
        {LDAPTestResourceID.LDAP_BASE,                   "LDAP Search Base"},
        {LDAPTestResourceID.LDAP_COMPARE_ATTRNAME,       "LDAP Compare Attribute Name"},
        {LDAPTestResourceID.LDAP_COMPARE_ATTRVALUE,      "LDAP Compare Attribute Value"},
        {LDAPTestResourceID.LDAP_TIMEOUT,                "LDAP Timeout (seconds)"},
      };

}
