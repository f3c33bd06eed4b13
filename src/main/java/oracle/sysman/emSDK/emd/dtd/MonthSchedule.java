package oracle.sysman.emSDK.emd.dtd;

/**
 * Runs on days of the month 1 to 31 (array index = day), and/or on the month's last day; in
 * the day list the last day is -1.
 */
public class MonthSchedule extends DaySchedule
{
  public static final String TAGNAME = "MonthSchedule";

  private boolean m_lastDay = false;

  public MonthSchedule()
  {
    super(32);
  }

  protected String getTagName()
  {
    return TAGNAME;
  }

  public int getScheduleType()
  {
    return 2;
  }

  protected int index(int day)
  {
    return (day < 1) ? -1 : day;
  }

  protected int day(int index)
  {
    return index;
  }

  public boolean isScheduleOnLastDay()
  {
    return m_lastDay;
  }

  public void setScheduleOnLastDay(boolean lastDay)
  {
    m_lastDay = lastDay;
  }

  public boolean isScheduleOnDay(int day)
  {
    return (day == -1) ? m_lastDay : super.isScheduleOnDay(day);
  }

  public void setScheduleOnDays(String days)
  {
    m_lastDay = false;
    super.setScheduleOnDays(days);
  }

  protected void setDay(int day)
  {
    if (day == -1)
      m_lastDay = true;
    else
      super.setDay(day);
  }

  public String daysToString()
  {
    String days = super.daysToString();
    if (!m_lastDay)
      return days;
    return (days.length() == 0) ? "-1" : days + ",-1";
  }
}
