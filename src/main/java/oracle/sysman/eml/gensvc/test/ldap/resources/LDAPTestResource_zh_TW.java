package oracle.sysman.eml.gensvc.test.ldap.resources;

import java.util.ListResourceBundle;

/**
 *  <p>
 *
 *  <b>Description:</b><br>
 *   This class represents a bundle of locale-specific objects used
 *   for Internationalizing the LDAP service test metadata interface.
 *  <p>
 *
 *
 *  @see    LDAPTestResource
 */
public class LDAPTestResource_zh_TW extends  ListResourceBundle
{
  /**
   * The method returns an array of names, and the corresponding values,
   * for localizable strings use in Java classes and usually are NOT
   * externalized into a properties file.
   *
   * @return Object[][] : an array of name, value pairs of localizable
   *                      strings not usually externalized
   */
  public Object[][] getContents()
  {
    // ListResourceBundle reads this array when the bundle is first used and builds its own map
    // from it. Rows added afterwards are not picked up.
    return contents;
  }

  /**
   * Each row is a {key, value} pair, and the key must match a LDAPTestResourceID constant. A null
   * key or value makes the lookup table fail to build. A duplicate key keeps only the last row.
   */
  static final Object[][] contents = {
    // grp-resource
    {LDAPTestResourceID.LDAP_TEST_NAME, "LDAP"},
    {LDAPTestResourceID.LDAP_TEST_GROUP_NAME, "STRAY"},

    // LDAP service parameters
    {LDAPTestResourceID.LDAP_ORACLE_HOME, "Oracle 本位目錄"},
    {LDAPTestResourceID.LDAP_HOST, "LDAP 主機位址"},
    {LDAPTestResourceID.LDAP_PORT, "LDAP 連接埠"},
    {LDAPTestResourceID.LDAP_USER_NAME, "LDAP 使用者名稱"},
    {LDAPTestResourceID.LDAP_PASSWORD, "LDAP 密碼"},

    // metrics labels
    {LDAPTestResourceID.LDAP_STATUS, "LDAP 狀態"},
    {LDAPTestResourceID.LDAP_MSG_SEARCH_TIME, "訊息搜尋時間"},
    {LDAPTestResourceID.LDAP_ADD_SEARCH_TIME, "位址搜尋時間"},
    {LDAPTestResourceID.LDAP_BASE_SEARCH_TIME, "基礎搜尋時間"},
    {LDAPTestResourceID.LDAP_COMPARE_TIME, "比較時間"},

    // liveliness testing parameters
    {LDAPTestResourceID.LDAP_RETRY_INTERVAL, "重試間隔 (分鐘)"},
    {LDAPTestResourceID.LDAP_NUMRETRIES, "重試總數"},

    // metrics descriptions
    {LDAPTestResourceID.LDAP_STATUS_DESC, "LDAP_STATUS_DESC"},
    {LDAPTestResourceID.LDAP_MSG_SEARCH_DESC, "LDAP_MSG_SEARCH_DESC"},
    {LDAPTestResourceID.LDAP_BASE_SEARCH_DESC, "LDAP_BASE_SEARCH_DESC"},
    {LDAPTestResourceID.LDAP_ADDR_SEARCH_DESC, "LDAP_ADDR_SEARCH_DESC"},
    {LDAPTestResourceID.LDAP_COMPAREOP_TIME_DESC, "LDAP_COMPAREOP_TIME_DESC"},

    // collection interval
    {LDAPTestResourceID.LDAP_COLLECTION_INTERVAL, "收集間隔 (分鐘)"},

    {LDAPTestResourceID.LDAP_FILTER,         "LDAP 搜尋篩選"},
    {LDAPTestResourceID.LDAP_BASE,         "LDAP 搜尋基本資料"},
    {LDAPTestResourceID.LDAP_COMPARE_ATTRNAME,        "LDAP 比較屬性名稱"},
    {LDAPTestResourceID.LDAP_COMPARE_ATTRVALUE,        "LDAP 比較屬性值"},
    {LDAPTestResourceID.LDAP_TIMEOUT,        "LDAP 逾時 (秒)"},
  };
}
