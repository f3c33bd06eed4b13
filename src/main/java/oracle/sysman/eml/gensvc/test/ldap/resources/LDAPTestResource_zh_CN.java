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
public class LDAPTestResource_zh_CN extends  ListResourceBundle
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
    // ListResourceBundle calls this once and copies the pairs into its own lookup table, so later
    // edits to the array are not seen by a bundle that is already loaded.
    return contents;
  }

  /**
   * Keys come from LDAPTestResourceID, shared with the base bundle. A key left out here falls back
   * to the parent bundle's value. The *_DESC entries hold their own key names as text, so those
   * keys show up untranslated.
   */
  static final Object[][] contents = {
    // grp-resource
    {LDAPTestResourceID.LDAP_TEST_NAME, "LDAP"},
    {LDAPTestResourceID.LDAP_TEST_GROUP_NAME, "STRAY"},

    // LDAP service parameters
    {LDAPTestResourceID.LDAP_ORACLE_HOME, "Oracle 主目录"},
    {LDAPTestResourceID.LDAP_HOST, "LDAP 主机地址"},
    {LDAPTestResourceID.LDAP_PORT, "LDAP 端口"},
    {LDAPTestResourceID.LDAP_USER_NAME, "LDAP 用户名"},
    {LDAPTestResourceID.LDAP_PASSWORD, "LDAP 口令"},

    // metrics labels
    {LDAPTestResourceID.LDAP_STATUS, "LDAP 状态"},
    {LDAPTestResourceID.LDAP_MSG_SEARCH_TIME, "消息搜索时间"},
    {LDAPTestResourceID.LDAP_ADD_SEARCH_TIME, "地址搜索时间"},
    {LDAPTestResourceID.LDAP_BASE_SEARCH_TIME, "基础搜索时间"},
    {LDAPTestResourceID.LDAP_COMPARE_TIME, "比较时间"},

    // liveliness testing parameters
    {LDAPTestResourceID.LDAP_RETRY_INTERVAL, "重试时间间隔 (分钟)"},
    {LDAPTestResourceID.LDAP_NUMRETRIES, "重试总数"},

    // metrics descriptions
    {LDAPTestResourceID.LDAP_STATUS_DESC, "LDAP_STATUS_DESC"},
    {LDAPTestResourceID.LDAP_MSG_SEARCH_DESC, "LDAP_MSG_SEARCH_DESC"},
    {LDAPTestResourceID.LDAP_BASE_SEARCH_DESC, "LDAP_BASE_SEARCH_DESC"},
    {LDAPTestResourceID.LDAP_ADDR_SEARCH_DESC, "LDAP_ADDR_SEARCH_DESC"},
    {LDAPTestResourceID.LDAP_COMPAREOP_TIME_DESC, "LDAP_COMPAREOP_TIME_DESC"},

    // collection interval
    {LDAPTestResourceID.LDAP_COLLECTION_INTERVAL, "收集时间间隔 (分钟)"},

    {LDAPTestResourceID.LDAP_FILTER,         "LDAP 搜索过滤器"},
    {LDAPTestResourceID.LDAP_BASE,         "LDAP 搜索基础"},
    {LDAPTestResourceID.LDAP_COMPARE_ATTRNAME,        "LDAP 比较属性名"},
    {LDAPTestResourceID.LDAP_COMPARE_ATTRVALUE,        "LDAP 比较属性值"},
    {LDAPTestResourceID.LDAP_TIMEOUT,        "LDAP 超时 (秒)"},
  };
}
