/*
 * Holds a repeat interval as a length and a unit name, checks both when init reads them, and
 * converts them to seconds through Duration.unitSeconds. A new object holds length 0 and unit
 * "Min" until set.
 */
package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Repeats every TIME_LENGTH TIME_UNITs; the unit is "Sec", "Min", "Hr" or "Day".
 */
public class IntervalSchedule implements Scheduleable, XmlParseable
{
  public static final String TAGNAME = "IntervalSchedule";

  private int m_timeLength = 0;
  private String m_timeUnit = "Min";

  public IntervalSchedule()
  {
  }

  public int getScheduleType()
  {
    return 0;
  }

  public int getTimeLength()
  {
    return m_timeLength;
  }

  /**
   * @throws SAXException for a length below 1
   */
  public void setTimeLength(int timeLength) throws SAXException
  {
    // Only the length is checked here; setTimeUnit takes any text, and a bad unit then throws from
    // getLengthInSec.
    if (timeLength < 1)
      throw new SAXException("IntervalSchedule length must be at least 1: " + timeLength);
    m_timeLength = timeLength;
  }

  public String getTimeUnit()
  {
    return m_timeUnit;
  }

  public void setTimeUnit(String timeUnit)
  {
    m_timeUnit = timeUnit;
  }

  /**
   * The interval in seconds.
   */
  public int getLengthInSec()
  {
    // For example, 5 Min gives 5 * 60 = 300; in Day units any length above 24855 overflows int.
    return m_timeLength * Duration.unitSeconds(m_timeUnit);
  }

  public void init(Attributes atts) throws SAXException
  {
    String len = atts.getValue("TIME_LENGTH");
    String unit = atts.getValue("TIME_UNIT");
    if (len == null || unit == null)
      throw new SAXException("IntervalSchedule needs TIME_LENGTH and TIME_UNIT");
    try
    {
      // setTimeLength itself throws SAXException for values below 1; this catch only turns parse
      // failures into SAXException.
      setTimeLength(Integer.parseInt(len.trim()));
    }
    catch (NumberFormatException e)
    {
      throw new SAXException("IntervalSchedule: bad TIME_LENGTH " + len);
    }
    try
    {
      // The unit is checked before it is stored, so a bad unit leaves the previous unit in place,
      // though the new length is already set.
      Duration.unitSeconds(unit);
    }
    catch (IllegalArgumentException e)
    {
      throw new SAXException("IntervalSchedule: bad TIME_UNIT " + unit);
    }
    m_timeUnit = unit;
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print("<" + TAGNAME);
    pw.printAttr("TIME_LENGTH", m_timeLength);
    pw.printAttr("TIME_UNIT", m_timeUnit);
    pw.println("/>");
  }
}
