package oracle.sysman.emSDK.emd.dtd;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * When a collection or blackout runs: an optional start date and time ("yyyy-MM-dd", "HH:mm"),
 * how it repeats (a Scheduleable) and how long each period lasts (a Duration).
 */
public class Schedule implements XmlPrintable, XmlParseable
{
  public static final String TAGNAME = "Schedule";

  private static final String DATE_FORMAT = "yyyy-MM-dd";
  private static final String TIME_FORMAT = "HH:mm";

  private String m_startDate;
  private String m_startTime;
  private Scheduleable m_scheduleable;
  private Duration m_duration;

  public Schedule()
  {
  }

  /**
   * The date part of a timestamp as the schedule writes it.
   */
  public static String getDateString(Timestamp ts) throws ParseException
  {
    if (ts == null)
      throw new ParseException("No start time", 0);
    return new SimpleDateFormat(DATE_FORMAT).format(ts);
  }

  /**
   * The time of day part of a timestamp as the schedule writes it.
   */
  public static String getTimeString(Timestamp ts) throws ParseException
  {
    if (ts == null)
      throw new ParseException("No start time", 0);
    return new SimpleDateFormat(TIME_FORMAT).format(ts);
  }

  public void setStartDateTime(String date, String time) throws ParseException
  {
    SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT);
    df.setLenient(false);
    df.parse(date);
    SimpleDateFormat tf = new SimpleDateFormat(TIME_FORMAT);
    tf.setLenient(false);
    tf.parse(time);
    m_startDate = date;
    m_startTime = time;
  }

  public String getStartDateStr()
  {
    return m_startDate;
  }

  public String getStartTimeStr()
  {
    return m_startTime;
  }

  public Scheduleable getScheduleable()
  {
    return m_scheduleable;
  }

  public void setScheduleable(Scheduleable scheduleable)
  {
    m_scheduleable = scheduleable;
  }

  /**
   * The type of the repeat part (see Scheduleable), -1 when there is none.
   */
  public int getScheduleType()
  {
    return (m_scheduleable == null) ? -1 : m_scheduleable.getScheduleType();
  }

  public void setDuration(Duration duration)
  {
    m_duration = duration;
  }

  public void init(Attributes atts) throws SAXException
  {
    String date = atts.getValue("START_DATE");
    String time = atts.getValue("START_TIME");
    if (date != null && time != null)
    {
      try
      {
        setStartDateTime(date, time);
      }
      catch (ParseException e)
      {
        throw new SAXException("Schedule: bad START_DATE or START_TIME");
      }
    }
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print("<" + TAGNAME);
    pw.printAttr("START_DATE", m_startDate);
    pw.printAttr("START_TIME", m_startTime);
    pw.println(">");
    pw.indentIn();
    if (m_scheduleable != null)
      m_scheduleable.printXml(pw);
    if (m_duration != null)
      m_duration.printXml(pw);
    pw.indentOut();
    pw.printIndent();
    pw.endTag(TAGNAME);
  }
}
