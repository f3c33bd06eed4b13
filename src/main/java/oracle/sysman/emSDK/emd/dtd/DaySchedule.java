package oracle.sysman.emSDK.emd.dtd;

import java.util.StringTokenizer;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Runs on chosen days, numbered from 1. The days are written as a comma separated list in the
 * DAYS attribute, each as its subclass names it (a number, WeekSchedule's a day name).
 */
public abstract class DaySchedule implements Scheduleable, XmlParseable
{
  /** index: day number (WeekSchedule from 0) */
  protected final boolean[] m_days;

  protected DaySchedule(int size)
  {
    m_days = new boolean[size];
  }

  protected abstract String getTagName();

  /**
   * The day flags themselves (not a copy): setting one changes the schedule.
   */
  public boolean[] getSchedule()
  {
    return m_days;
  }

  /** array index of day number n */
  protected abstract int index(int day);

  /** day number of array index i */
  protected abstract int day(int index);

  /** day number of a name of the day list */
  protected int parseDay(String name)
  {
    return Integer.parseInt(name);
  }

  /** name in the day list of day number n */
  protected String dayName(int day)
  {
    return String.valueOf(day);
  }

  public boolean isScheduleOnDay(int day)
  {
    int i = index(day);
    return i >= 0 && i < m_days.length && m_days[i];
  }

  /**
   * Sets the days from a comma separated list of day names; other days are cleared.
   */
  public void setScheduleOnDays(String days)
  {
    for (int i = 0; i < m_days.length; i++)
      m_days[i] = false;
    if (days == null)
      return;
    StringTokenizer st = new StringTokenizer(days, ", ");
    while (st.hasMoreTokens())
      setDay(parseDay(st.nextToken()));
  }

  protected void setDay(int day)
  {
    int i = index(day);
    if (i < 0 || i >= m_days.length)
      throw new IllegalArgumentException("Day out of range: " + day);
    m_days[i] = true;
  }

  /**
   * The days as a comma separated list of day names.
   */
  public String daysToString()
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < m_days.length; i++)
    {
      if (!m_days[i])
        continue;
      if (sb.length() > 0)
        sb.append(',');
      sb.append(dayName(day(i)));
    }
    return sb.toString();
  }

  public void init(Attributes atts) throws SAXException
  {
    try
    {
      setScheduleOnDays(atts.getValue("DAYS"));
    }
    catch (IllegalArgumentException e)
    {
      throw new SAXException(getTagName() + ": " + e.getMessage());
    }
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print("<" + getTagName());
    pw.printAttr("DAYS", daysToString());
    pw.println("/>");
  }
}
