/*
 * Carries a user's group selection between pages: the chosen groups, a members-only flag, and the
 * page name and parameters that go with them. The static setters wrap the values in one instance
 * and hand it to MPUtil's cache under CACHEKEY_SELECTED_GROUPS_DATA for the given context and
 * session. getSelectedData reads the same key back, so a later request in that session sees the
 * last stored selection.
 */
package oracle.sysman.emx.ui;

import java.util.Map;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

public class SelectedGroupsData
{
  private Set m_groups;
  private String m_pageName;
  private Map m_parameters;
  private boolean m_membersOnly;

  public SelectedGroupsData(Set groups, String pageName, Map parameters, boolean membersOnly)
  {
    m_groups = groups;
    m_pageName = pageName;
    m_parameters = parameters;
    m_membersOnly = membersOnly;
  }

  public Set getGroups()
  {
    return m_groups;
  }

  public boolean getMembersFlag()
  {
    return m_membersOnly;
  }

  public String getPageName()
  {
    return m_pageName;
  }

  public Map getParameters()
  {
    return m_parameters;
  }

  public static void setSelectedData(ServletContext context, HttpSession session, SelectedGroupsData data)
  {
    MPUtil.setCachedObject(context, session, TCConstants.CACHEKEY_SELECTED_GROUPS_DATA, data);
  }

  /**
   * Argument order differs from the constructor: membersOnly comes before pageName here and after
   * parameters there.
   */
  public static void setSelectedData(ServletContext context, HttpSession session,
                                     Set groups, boolean membersOnly,
                                     String pageName, Map parameters)
  {
    setSelectedData(context, session, new SelectedGroupsData(groups, pageName, parameters, membersOnly));
  }

  /**
   * The cast expects a SelectedGroupsData under this key; a different type stored there throws
   * ClassCastException.
   */
  public static SelectedGroupsData getSelectedData(ServletContext context, HttpSession session)
  {
    return (SelectedGroupsData) MPUtil.getCachedObject(context, session, TCConstants.CACHEKEY_SELECTED_GROUPS_DATA);
  }
}
