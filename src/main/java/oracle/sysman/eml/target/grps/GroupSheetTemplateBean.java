package oracle.sysman.eml.target.grps;

import java.util.Date;

/**
 * Bean corresponding to the Group Sheet Template displayed on the group page.
 * Currently, the Group Sheet Template has a group name, last refresh date, and
 * a set of mode tabs.  Each tab may have multiple icons (which may nest additional icons),
 * each which has a caption and drops the user off at a given destination.
 */
public class GroupSheetTemplateBean
{

  /**
   * Stored as given, so a caller who changes this Date afterwards also changes the refresh date
   * shown.
   */
  private Date m_refreshDate;

  /**
   * The array is held and returned without copying; its layout is decided by whoever calls
   * setFaintTabs.
   */
  private String[][] m_faintTabs;

  public void setFaintTabs(String[][] faintTabs)
  {
    m_faintTabs = faintTabs;
  }

  public String[][] getFaintTabs()
  {
    return m_faintTabs;
  }

  public void setRefreshDate(Date refreshDate)
  {
    m_refreshDate = refreshDate;
  }

  public Date getRefreshDate()
  {
    return m_refreshDate;
  }

}
