/*
 * Builds a Schedule from SAX events. The Schedule start tag creates the object, and each later
 * recognised child tag (interval, week or month schedule, or duration) creates its own object,
 * initialises it from the tag's attributes and attaches it to the Schedule. parseSchedule sets up
 * a fresh handler inside a MultiHandler as the reader's content handler, parses, and returns the
 * result, or fails if no Schedule element appeared. getParsedObjects hands out that single result
 * under the Schedule tag name.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.io.IOException;
import java.util.Hashtable;

import oracle.sysman.emSDK.xml.AlreadyRegisteredException;
import oracle.sysman.emSDK.xml.HandlerImpl;
import oracle.sysman.emSDK.xml.MultiHandler;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlUtil;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Parses a Schedule element with its repeat part and duration.
 */
public class ScheduleHandler extends HandlerImpl
{
  private Schedule m_schedule;

  public ScheduleHandler()
  {
    addTag(Schedule.TAGNAME);
  }

  /**
   * Parses a document whose root is a Schedule.
   */
  public static Schedule parseSchedule(InputSource is) throws SAXException
  {
    // A new handler for each call means m_schedule starts null, so results from separate parses
    // never mix.
    ScheduleHandler h = new ScheduleHandler();
    MultiHandler mh = new MultiHandler();
    try
    {
      mh.registerHandler(h);
    }
    catch (AlreadyRegisteredException e)
    {
      // Wrapped so that callers of parseSchedule deal only with SAXException.
      throw new SAXException(e);
    }
    XMLReader rdr = XmlUtil.createrXMLReader();
    rdr.setContentHandler(mh);
    try
    {
      rdr.parse(is);
    }
    catch (IOException e)
    {
      // I/O failures are wrapped in the same way.
      throw new SAXException(e);
    }
    // Without this check, a document that lacks a Schedule element would return null.
    if (h.m_schedule == null)
      throw new SAXException("No Schedule element found");
    return h.m_schedule;
  }

  public void init()
  {
    // Clearing the result lets the handler be reused without reporting the previous document's
    // schedule.
    m_schedule = null;
  }

  public void startElement(String uri, String localName, String qName, Attributes atts)
    throws SAXException
  {
    if (Schedule.TAGNAME.equals(qName))
    {
      // A second Schedule tag replaces the first and drops the children already attached to it.
      m_schedule = new Schedule();
      m_schedule.init(atts);
      return;
    }
    // Child tags that come before any Schedule start tag are rejected.
    if (m_schedule == null)
      throw new SAXException("<" + qName + "> found outside of a Schedule");
    if (IntervalSchedule.TAGNAME.equals(qName))
    {
      IntervalSchedule s = new IntervalSchedule();
      s.init(atts);
      // Each repeat element replaces the one before it, so when there are several, the last one
      // wins.
      m_schedule.setScheduleable(s);
    }
    else if (WeekSchedule.TAGNAME.equals(qName))
    {
      WeekSchedule s = new WeekSchedule();
      s.init(atts);
      m_schedule.setScheduleable(s);
    }
    else if (MonthSchedule.TAGNAME.equals(qName))
    {
      MonthSchedule s = new MonthSchedule();
      s.init(atts);
      m_schedule.setScheduleable(s);
    }
    else if (Duration.TAGNAME.equals(qName))
    {
      Duration d = new Duration();
      d.init(atts);
      m_schedule.setDuration(d);
    }
    else
      throw new SAXException("Unknown element <" + qName + "> in a Schedule");
  }

  public Hashtable getParsedObjects()
  {
    Hashtable h = new Hashtable();
    if (m_schedule != null)
      h.put(Schedule.TAGNAME, m_schedule);
    return h;
  }

  /**
   * Does nothing; the handler keeps its result only in m_schedule.
   */
  public void addParsedObject(String tagName, XmlParseable parsedObj)
  {
  }
}
