package oracle.sysman.emSDK.eml.ecm.history;

/**
 * PageSegmentContextBean used for storing various UI specific metadata about
 * Configuration Changes Page Segment UI.
 * 
 * No preferences are tied to this bean, it is only used for storing metadata
 * which helps in configuring the UI. ecs UI is tolerant of hand modifications
 * to the bean metadata.

 * @see oracle.sysman.emSDK.page.seg.PageSegmentManager
 * @see oracle.sysman.emSDK.page.seg.PageSegmentContextBean
 */
public class ConfigHistoryPageSegBean
{
  /**
   * Default time period used by the no-argument constructor; it is kept as a string, like any
   * value set later.
   */
  private static final String DEFAULT_TIMEPERIOD = "7";

  private String              m_timePeriod       = null;


  /**
   * Default constructor
   */
  public ConfigHistoryPageSegBean()
  {
    m_timePeriod = DEFAULT_TIMEPERIOD;
  }


  /**
   * Constructor taking an initial time period
   * 
   * @param timePeriod tp
   */
  public ConfigHistoryPageSegBean(String timePeriod)
  {
    m_timePeriod = timePeriod;
  }


  /**
   * Get Time period
   * 
   * @return value of period
   */
  public String getTimePeriod()
  {
    return m_timePeriod;
  }


  /**
   * Set Time period
   * 
   * @param timePeriod tp
   */
  public void setTimePeriod(String timePeriod)
  {
    // Null, empty or all-blank values are ignored, so the previous period stays in effect. The
    // constructor that takes a period has no such check and can store null.
    if (timePeriod != null && !timePeriod.trim().equals(""))
    {
      m_timePeriod = timePeriod;
    }
  }

}

// end of file
