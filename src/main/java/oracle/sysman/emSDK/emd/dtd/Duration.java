/*
 * Holds a length and a unit name read from TIME_LENGTH and TIME_UNIT, and writes them back as an
 * empty Duration element. unitSeconds is the table from unit names to seconds, which
 * IntervalSchedule also uses to check and convert its units.
 */
package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * How long a scheduled period (e.g. a blackout) lasts.
 */
public class Duration implements XmlPrintable, XmlParseable
{
  public static final String TAGNAME = "Duration";

  private int m_timeLength;
  private String m_timeUnit = "Sec";

  public Duration()
  {
  }

  public void setTimeLength(int timeLength)
  {
    m_timeLength = timeLength;
  }

  public void setTimeUnit(String timeUnit)
  {
    m_timeUnit = timeUnit;
  }

  /**
   * Seconds in one unit: "Sec", "Min", "Hr" or "Day".
   */
  static int unitSeconds(String unit)
  {
    // Names are compared case-sensitively, so "sec" or "MIN" throw; "Hr" gives 3600, so 2 Hr is
    // 7200 seconds.
    if ("Sec".equals(unit))
      return 1;
    if ("Min".equals(unit))
      return 60;
    if ("Hr".equals(unit))
      return 3600;
    if ("Day".equals(unit))
      return 86400;
    throw new IllegalArgumentException("Unknown time unit: " + unit);
  }

  public void init(Attributes atts) throws SAXException
  {
    try
    {
      m_timeLength = Integer.parseInt(atts.getValue("TIME_LENGTH"));
      m_timeUnit = atts.getValue("TIME_UNIT");
      // Called only for its check, with the result discarded: an unknown or null unit throws here.
      unitSeconds(m_timeUnit);
    }
    catch (RuntimeException e)
    {
      // The catch also covers a missing or non-numeric length, which makes parseInt throw; when
      // only the unit is bad, both fields already hold the new values.
      throw new SAXException("Duration: bad TIME_LENGTH or TIME_UNIT");
    }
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
