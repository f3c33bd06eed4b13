package oracle.sysman.eml.target.grps;

/**
 * Bean corresponding to the new UI Group Detail page.  It acts as the central
 * collector bean which the group page (via GroupSheetRequestProcessor) passes
 * to the Page Template (via the Group Sheet Component).  The new UI Group Detail
 * Page consists of a number of modes or tabs such as Overview, Alerts, Availability,
 * Members, etc.  There are several sub-beans for each tab whose properties are set
 * by the corresponding Request Processors and added to this central bean.  Properties for
 * the Overview tab (the default tab) are set directly in the GroupSheetRequestProcessor
 */
public class GroupSheetBean
{

  /**
   * Each sub-bean starts null and stays null until its request processor sets it, so a tab that
   * was never processed reads back as null.
   */
  private GroupSheetTemplateBean m_groupSheetTemplateBean;

  private GroupAlertsBean m_groupAlertsBean;

  private GroupStatusBean m_groupStatusBean;

  private GroupMembersBean m_groupMembersBean;

  /**
   * The array is stored and returned as given, not copied, so changes made by the caller affect
   * this bean.
   */
  private String[] m_memberTargetTypes;

  public void setGroupSheetTemplateBean(GroupSheetTemplateBean groupSheetTemplateBean)
  {
    m_groupSheetTemplateBean = groupSheetTemplateBean;
  }

  public GroupSheetTemplateBean getGroupSheetTemplateBean()
  {
    return m_groupSheetTemplateBean;
  }
  
  public void setGroupAlertsBean(GroupAlertsBean groupAlertsBean)
  {
    m_groupAlertsBean = groupAlertsBean;
  }

  public GroupAlertsBean getGroupAlertsBean()
  {
    return m_groupAlertsBean;
  }

  public void setGroupStatusBean(GroupStatusBean groupStatusBean)
  {
    m_groupStatusBean = groupStatusBean;
  }

  public GroupStatusBean getGroupStatusBean()
  {
    return m_groupStatusBean;
  }

  public void setGroupMembersBean(GroupMembersBean groupMembersBean)
  {
    m_groupMembersBean = groupMembersBean;
  }

  public GroupMembersBean getGroupMembersBean()
  {
    return m_groupMembersBean;
  }

  public void setMemberTargetTypes(String[] memberTargetTypes)
  {
    m_memberTargetTypes = memberTargetTypes;
  }

  public String[] getMemberTargetTypes()
  {
    return m_memberTargetTypes;
  }

}
