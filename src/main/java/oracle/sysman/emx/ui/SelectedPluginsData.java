/*
 * Carries a plugin selection between pages, made either as a set of plugin keys or as a single
 * group name, with the page name and parameters that go with it. The static setters build one
 * instance and store it through MPUtil's cache under CACHEKEY_SELECTED_DATA for the context and
 * session. getSelectedData casts back whatever sits under that key.
 */
package oracle.sysman.emx.ui;

import java.util.Map;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

public class SelectedPluginsData
{
  private String m_groupName;
  private Set m_pluginKeys;
  private String m_pageName;
  private Map m_parameters;

  /**
   * Key-based selection: the group name stays null, so a reader can tell the two forms apart by
   * which getter returns non-null.
   */
  public SelectedPluginsData(Set keys, String pageName, Map parameters)
  {
    m_pluginKeys = keys;
    m_groupName = null;
    m_pageName = pageName;
    m_parameters = parameters;
  }

  /**
   * Group-based selection: the key set stays null.
   */
  public SelectedPluginsData(String groupName, String pageName, Map parameters)
  {
    m_pluginKeys = null;
    m_groupName = groupName;
    m_pageName = pageName;
    m_parameters = parameters;
  }

  public Set getKeys()
  {
    return m_pluginKeys;
  }

  public String getGroupName()
  {
    return m_groupName;
  }

  public String getPageName()
  {
    return m_pageName;
  }

  public Map getParameters()
  {
    return m_parameters;
  }

  public static void setSelectedData(ServletContext context, HttpSession session, SelectedPluginsData data)
  {
    MPUtil.setCachedObject(context, session, TCConstants.CACHEKEY_SELECTED_DATA, data);
  }

  /**
   * Passing a bare null as the third argument does not compile, because it matches both this Set
   * overload and the String overload below; a cast picks one.
   */
  public static void setSelectedData(ServletContext context, HttpSession session, Set keys,
                                     String pageName, Map parameters)
  {
    setSelectedData(context, session, new SelectedPluginsData(keys, pageName, parameters));
  }

  public static void setSelectedData(ServletContext context, HttpSession session, String groupName,
                                     String pageName, Map parameters)
  {
    setSelectedData(context, session, new SelectedPluginsData(groupName, pageName, parameters));
  }

  public
  static SelectedPluginsData getSelectedData(ServletContext context, HttpSession session)
  {
    return (SelectedPluginsData)MPUtil.getCachedObject(context, session, TCConstants.CACHEKEY_SELECTED_DATA);
  }
}
