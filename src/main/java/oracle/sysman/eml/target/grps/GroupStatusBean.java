/*
 * Holds the values shown on a group's availability view as plain properties: a caller fills each
 * one through its setter and the page reads it back through the matching getter. No setter checks
 * or converts its input, and no call order is needed. Any property left unset reads back as its
 * default: null for the objects, false for m_isRedGroup and 0 for m_currentStatusNum.
 */
package oracle.sysman.eml.target.grps;

/**
 * Bean corresponding to results surfaced under the Availability tab of the group detail
 * page in the new UI.
 */
public class GroupStatusBean
{

  /**
   * The array given to setAvail is stored as is, so later changes the caller makes to it show
   * through getAvail; m_availDest works the same way.
   */
  private Integer[] m_avail;

  private String[] m_availDest;

  private String m_statusHistoryDest;

  /**
   * Stored flag; getIsGroup reports its opposite, so the two getters never return the same value.
   */
  private boolean m_isRedGroup;

  private String m_availPctDest = null;

  private String m_availPctStyle = null;

  private String m_currentStatus = null;

  private int m_currentStatusNum = 0;

  private String m_statusSince = null;

  private String m_trafficIconSource = null;

  private String m_sinceText = null;

  private String m_availPct = null;

  private String m_memberType = null;

  public void setAvail(Integer[] avail)
  {
    m_avail = avail;
  }

  public Integer[] getAvail()
  {
    return m_avail;
  }

  public void setAvailDest(String[] availDest)
  {
    m_availDest = availDest;
  }

  public String[] getAvailDest()
  {
    return m_availDest;
  }

  public void setStatusHistoryDest(String statusHistoryDest)
  {
    m_statusHistoryDest = statusHistoryDest;
  }

  public String getStatusHistoryDest()
  {
    return m_statusHistoryDest;
  }

  public void setIsRedGroup(boolean isRedGroup)
  {
    m_isRedGroup = isRedGroup;
  }

  public boolean getIsRedGroup()
  {
    return m_isRedGroup;
  }

  /**
   * Derived rather than stored: after setIsRedGroup(true) this returns false, and before any
   * setter call it returns true because the flag starts as false.
   */
  public boolean getIsGroup()
  {
    return !m_isRedGroup;
  }

  public void setCurrentStatus(String currentStatus)
  {
    m_currentStatus = currentStatus;
  }

  public String getCurrentStatus()
  {
    return m_currentStatus;
  }

  public void setCurrentStatusNum(int currentStatus)
  {
    m_currentStatusNum = currentStatus;
  }

  public int getCurrentStatusNum()
  {
    return m_currentStatusNum;
  }

  public void setTrafficIconSource(String trafficIconSource)
  {
    m_trafficIconSource = trafficIconSource;
  }

  public String getTrafficIconSource()
  {
    return m_trafficIconSource;
  }

  public void setStatusSince(String statusSince)
  {
    m_statusSince = statusSince;
  }

  public String getStatusSince()
  {
    return m_statusSince;
  }

  public void setSinceText(String sinceText)
  {
    m_sinceText = sinceText;
  }

  public String getSinceText()
  {
    return m_sinceText;
  }

  public void setAvailPct(String availPct)
  {
    m_availPct = availPct;
  }

  public String getAvailPct()
  {
    return m_availPct;
  }

  public void setAvailPctStyle(String availPctStyle)
  {
    m_availPctStyle = availPctStyle;
  }

  public String getAvailPctStyle()
  {
    return m_availPctStyle;
  }

  /**
   * The accessors use the name AvailPctDestination while the field is m_availPctDest, so lookups
   * by property name must use the longer form.
   */
  public void setAvailPctDestination(String dest)
  {
    m_availPctDest = dest;
  }

  public String getAvailPctDestination()
  {
    return m_availPctDest;
  }

  public void setMemberType(String memberType)
  {
    m_memberType = memberType;
  }

  public String getMemberType()
  {
    return m_memberType;
  }

}
