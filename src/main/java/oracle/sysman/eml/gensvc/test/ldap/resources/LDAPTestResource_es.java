/*
 * Supplies Spanish labels for the LDAP test, keyed by LDAPTestResourceID constants. getBundle
 * chooses this class for Spanish locales, and LDAPTestResource, as its parent, answers any key
 * missing here. Like the other locale classes, it lists the same 25 keys in the same order as the
 * base table, which keeps a side-by-side comparison simple.
 */
package oracle.sysman.eml.gensvc.test.ldap.resources;

import java.util.ListResourceBundle;

/**
 * Public, with a public implicit constructor, so getBundle can load it by the class name
 * LDAPTestResource_es.
 */
public class LDAPTestResource_es extends ListResourceBundle
{
  /**
   * getContents is the only hook ListResourceBundle needs, because its handleGetObject and getKeys
   * are built from these rows.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The DESC rows carry their key names as text, so getString on them returns that same name in
   * Spanish locales as well. The trailing comma after the last row is legal Java.
   */
  static final Object[][] contents = new Object[][] {
        {LDAPTestResourceID.LDAP_TEST_NAME,              "LDAP"},
        {LDAPTestResourceID.LDAP_TEST_GROUP_NAME,        "STRAY"},
        {LDAPTestResourceID.LDAP_ORACLE_HOME,            "Directorio Ra\u00edz de Oracle"},
        {LDAPTestResourceID.LDAP_HOST,                   "Direcci\u00f3n del Host LDAP"},
        {LDAPTestResourceID.LDAP_PORT,                   "Puerto LDAP"},
        {LDAPTestResourceID.LDAP_USER_NAME,              "Usuario de LDAP"},
        {LDAPTestResourceID.LDAP_PASSWORD,               "Contrase\u00f1a de LDAP"},
        {LDAPTestResourceID.LDAP_STATUS,                 "Estado de LDAP"},
        {LDAPTestResourceID.LDAP_MSG_SEARCH_TIME,        "Tiempo de B\u00fasqueda de Mensajes"},
        {LDAPTestResourceID.LDAP_ADD_SEARCH_TIME,        "Tiempo de B\u00fasqueda de Direcciones"},
        {LDAPTestResourceID.LDAP_BASE_SEARCH_TIME,       "Tiempo de B\u00fasqueda de Base"},
        {LDAPTestResourceID.LDAP_COMPARE_TIME,           "Tiempo de Comparaci\u00f3n"},
        {LDAPTestResourceID.LDAP_RETRY_INTERVAL,         "Intervalo de Reintentos (minutos)"},
        {LDAPTestResourceID.LDAP_NUMRETRIES,             "N\u00famero Total de Reintentos"},
        {LDAPTestResourceID.LDAP_STATUS_DESC,            "LDAP_STATUS_DESC"},
        {LDAPTestResourceID.LDAP_MSG_SEARCH_DESC,        "LDAP_MSG_SEARCH_DESC"},
        {LDAPTestResourceID.LDAP_BASE_SEARCH_DESC,       "LDAP_BASE_SEARCH_DESC"},
        {LDAPTestResourceID.LDAP_ADDR_SEARCH_DESC,       "LDAP_ADDR_SEARCH_DESC"},
        {LDAPTestResourceID.LDAP_COMPAREOP_TIME_DESC,    "LDAP_COMPAREOP_TIME_DESC"},
        {LDAPTestResourceID.LDAP_COLLECTION_INTERVAL,    "Intervalo de Recopilaci\u00f3n (minutos)"},
        {LDAPTestResourceID.LDAP_FILTER,                 "Filtro de B\u00fasqueda LDAP"},
        {LDAPTestResourceID.LDAP_BASE,                   "Base de B\u00fasqueda LDAP"},
        {LDAPTestResourceID.LDAP_COMPARE_ATTRNAME,       "Nombre de Atributo de Comparaci\u00f3n LDAP"},
        {LDAPTestResourceID.LDAP_COMPARE_ATTRVALUE,      "Valor de Atributo de Comparaci\u00f3n LDAP"},
        {LDAPTestResourceID.LDAP_TIMEOUT,                "Timeout de LDAP (segundos)"},
  };

}
