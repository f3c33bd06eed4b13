/*
 * Provides Brazilian Portuguese labels for the LDAP test, keyed by LDAPTestResourceID. Because the
 * class name carries both language and country, getBundle chooses it for a Portuguese locale with
 * country BR. A Portuguese locale without that country never reaches this class. The 25 rows
 * follow the base table's keys and order.
 */
package oracle.sysman.eml.gensvc.test.ldap.resources;

import java.util.ListResourceBundle;

/**
 * Public class with a public implicit constructor, matching the name getBundle builds from the
 * base name plus _pt_BR.
 */
public class LDAPTestResource_pt_BR extends ListResourceBundle
{
  /**
   * Feeds ListResourceBundle's lookup once, and a null key or value here would raise
   * NullPointerException when the bundle loads.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Accented letters are Unicode escapes, and LDAP_ORACLE_HOME keeps the same text as in the base
   * bundle.
   */
  static final Object[][] contents = new Object[][] {
        {LDAPTestResourceID.LDAP_TEST_NAME,              "LDAP"},
        {LDAPTestResourceID.LDAP_TEST_GROUP_NAME,        "STRAY"},
        {LDAPTestResourceID.LDAP_ORACLE_HOME,            "Oracle Home"},
        {LDAPTestResourceID.LDAP_HOST,                   "Endere\u00e7o do Host LDAP"},
        {LDAPTestResourceID.LDAP_PORT,                   "Porta LDAP"},
        {LDAPTestResourceID.LDAP_USER_NAME,              "Nome do Usu\u00e1rio LDAP"},
        {LDAPTestResourceID.LDAP_PASSWORD,               "Senha LDAP"},
        {LDAPTestResourceID.LDAP_STATUS,                 "Status LDAP"},
        {LDAPTestResourceID.LDAP_MSG_SEARCH_TIME,        "Tempo de Pesquisa de Mensagem"},
        {LDAPTestResourceID.LDAP_ADD_SEARCH_TIME,        "Tempo de Pesquisa de Endere\u00e7o"},
        {LDAPTestResourceID.LDAP_BASE_SEARCH_TIME,       "Tempo de Pesquisa de Base"},
        {LDAPTestResourceID.LDAP_COMPARE_TIME,           "Tempo de Compara\u00e7\u00e3o"},
        {LDAPTestResourceID.LDAP_RETRY_INTERVAL,         "Intervalo de Repeti\u00e7\u00e3o (min)"},
        {LDAPTestResourceID.LDAP_NUMRETRIES,             "N\u00famero Total de Repeti\u00e7\u00f5es"},
        {LDAPTestResourceID.LDAP_STATUS_DESC,            "LDAP_STATUS_DESC"},
        {LDAPTestResourceID.LDAP_MSG_SEARCH_DESC,        "LDAP_MSG_SEARCH_DESC"},
        {LDAPTestResourceID.LDAP_BASE_SEARCH_DESC,       "LDAP_BASE_SEARCH_DESC"},
        {LDAPTestResourceID.LDAP_ADDR_SEARCH_DESC,       "LDAP_ADDR_SEARCH_DESC"},
        {LDAPTestResourceID.LDAP_COMPAREOP_TIME_DESC,    "LDAP_COMPAREOP_TIME_DESC"},
        {LDAPTestResourceID.LDAP_COLLECTION_INTERVAL,    "Intervalo de Coleta (minutos)"},
        {LDAPTestResourceID.LDAP_FILTER,                 "Filtro de Pesquisa LDAP"},
        {LDAPTestResourceID.LDAP_BASE,                   "Base de Pesquisa LDAP"},
        {LDAPTestResourceID.LDAP_COMPARE_ATTRNAME,       "Nome do Atributo de Compara\u00e7\u00e3o LDAP"},
        {LDAPTestResourceID.LDAP_COMPARE_ATTRVALUE,      "Valor do Atributo de Compara\u00e7\u00e3o LDAP"},
        {LDAPTestResourceID.LDAP_TIMEOUT,                "Timeout LDAP (segundos)"},
  };

}
