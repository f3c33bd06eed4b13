/*
 * Holds the French strings shown for the LDAP test fields and metrics. ResourceBundle.getBundle
 * loads this class for a French locale. It defines the same 25 keys as LDAPTestResource, which
 * stays behind it as the parent for any lookup that fails here. getContents exposes the static
 * table that ListResourceBundle reads.
 */
package oracle.sysman.eml.gensvc.test.ldap.resources;

import java.util.ListResourceBundle;

/**
 * Not a subclass of LDAPTestResource, so every row that should appear in French must be present
 * here.
 */
public class LDAPTestResource_fr extends ListResourceBundle
{
  /**
   * ListResourceBundle reads this only when it builds its lookup, so editing the returned array
   * after the first getString call changes nothing visible.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Apostrophes, as in "d'origine", need no escaping inside a Java string literal. Units stay
   * inside the labels, for example mn for the retry interval and secondes for the timeout.
   */
  static final Object[][] contents = new Object[][] {
        {LDAPTestResourceID.LDAP_TEST_NAME,              "LDAP"},
        {LDAPTestResourceID.LDAP_TEST_GROUP_NAME,        "STRAY"},
        {LDAPTestResourceID.LDAP_ORACLE_HOME,            "R\u00e9pertoire d'origine Oracle Home"},
        {LDAPTestResourceID.LDAP_HOST,                   "Adresse de l'h\u00f4te LDAP"},
        {LDAPTestResourceID.LDAP_PORT,                   "Port LDAP"},
        {LDAPTestResourceID.LDAP_USER_NAME,              "Nom utilisateur LDAP"},
        {LDAPTestResourceID.LDAP_PASSWORD,               "Mot de passe LDAP"},
        {LDAPTestResourceID.LDAP_STATUS,                 "Statut LDAP"},
        {LDAPTestResourceID.LDAP_MSG_SEARCH_TIME,        "Temps de recherche de message"},
        {LDAPTestResourceID.LDAP_ADD_SEARCH_TIME,        "Temps de recherche d'adresse"},
        {LDAPTestResourceID.LDAP_BASE_SEARCH_TIME,       "Temps de recherche de base"},
        {LDAPTestResourceID.LDAP_COMPARE_TIME,           "Temps de comparaison"},
        {LDAPTestResourceID.LDAP_RETRY_INTERVAL,         "Intervalle entre les tentatives (mn)"},
        {LDAPTestResourceID.LDAP_NUMRETRIES,             "Nombre total de tentatives"},
        {LDAPTestResourceID.LDAP_STATUS_DESC,            "LDAP_STATUS_DESC"},
        {LDAPTestResourceID.LDAP_MSG_SEARCH_DESC,        "LDAP_MSG_SEARCH_DESC"},
        {LDAPTestResourceID.LDAP_BASE_SEARCH_DESC,       "LDAP_BASE_SEARCH_DESC"},
        {LDAPTestResourceID.LDAP_ADDR_SEARCH_DESC,       "LDAP_ADDR_SEARCH_DESC"},
        {LDAPTestResourceID.LDAP_COMPAREOP_TIME_DESC,    "LDAP_COMPAREOP_TIME_DESC"},
        {LDAPTestResourceID.LDAP_COLLECTION_INTERVAL,    "Intervalle de collecte (minutes)"},
        {LDAPTestResourceID.LDAP_FILTER,                 "Filtre de recherche LDAP"},
        {LDAPTestResourceID.LDAP_BASE,                   "Base de recherche LDAP"},
        {LDAPTestResourceID.LDAP_COMPARE_ATTRNAME,       "Nom d'attribut de comparaison LDAP"},
        {LDAPTestResourceID.LDAP_COMPARE_ATTRVALUE,      "Valeur d'attribut de comparaison LDAP"},
        {LDAPTestResourceID.LDAP_TIMEOUT,                "Temporisation LDAP (secondes)"},
  };

}
