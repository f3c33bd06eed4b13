/*
 * Builds a TargetCollection from a SAX stream by keeping one reference per open level and
 * attaching each new element to the level above it. endElement clears a level when its tag closes,
 * so a child that appears after its parent has closed fails with a SAXException. Text goes to
 * whichever ItemProperty, KeyColumn or Property opened last. parseXML wires this handler and a
 * ScheduleHandler into one MultiHandler and returns the collection once parsing ends.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

import oracle.sysman.emSDK.xml.AlreadyRegisteredException;
import oracle.sysman.emSDK.xml.HandlerImpl;
import oracle.sysman.emSDK.xml.MultiHandler;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlUtil;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Parses a &lt;TargetCollection&gt;. Its Schedule elements are parsed by a ScheduleHandler
 * registered with the same MultiHandler, which hands each schedule to the open collection item.
 * In a collection of defaults (the constructor's flag) the target NAME may be left out; otherwise
 * it is required.
 */
public class CollectionHandler extends HandlerImpl
{
  private static final Category s_log = Category.getInstance("emd.collector");

  private final boolean m_defaults;

  /**
   * Each open-level reference is set at its start tag, read by child elements as their parent, and
   * cleared at its end tag. The collection is not cleared, so parseXML can return it.
   */
  private TargetCollection m_collection;
  private CollectionItem m_item;
  private MetricColl m_metricColl;
  private Condition m_condition;
  private FixitJob m_fixitJob;
  private ValidIf m_validIf;

  /** element whose text is being read: ItemProperty, KeyColumn or Property */
  private Object m_textOwner;

  public CollectionHandler(boolean defaults)
  {
    m_defaults = defaults;
    addTag(TargetCollection.TAGNAME);
  }

  /**
   * Parses the file into a TargetCollection.
   */
  public TargetCollection parseXML(File file) throws SAXException, IOException
  {
    MultiHandler mh = new MultiHandler();
    try
    {
      // A registration failure is rethrown as a SAXException, so callers handle only the parse
      // exceptions.
      mh.registerHandler(this);
      mh.registerHandler(new ScheduleHandler());
    }
    catch (AlreadyRegisteredException e)
    {
      throw new SAXException(e);
    }
    XMLReader rdr = XmlUtil.createXMLReader(file);
    rdr.setContentHandler(mh);
    // The file's URI serves as the system id. The result is the collection made by the last
    // TargetCollection start tag, or null if there was none.
    rdr.parse(new InputSource(file.toURI().toString()));
    return m_collection;
  }

  /**
   * Resets every open-level reference and the text owner so another document starts from an empty
   * state.
   */
  public void init()
  {
    m_collection = null;
    m_item = null;
    m_metricColl = null;
    m_condition = null;
    m_fixitJob = null;
    m_validIf = null;
    m_textOwner = null;
  }

  private static void missing(String tag, String parent) throws SAXException
  {
    throw new SAXException("<" + tag + "> found outside of a <" + parent + ">");
  }

  public void startElement(String uri, String localName, String qName, Attributes atts)
    throws SAXException
  {
    // Any start tag ends text routing and only the three text-carrying branches set it again. This
    // keeps text of a nested or unknown child out of an earlier property.
    m_textOwner = null;
    if (TargetCollection.TAGNAME.equals(qName))
    {
      m_collection = new TargetCollection();
      m_collection.init(atts);
      if (!m_defaults && atts.getValue("NAME") == null)
        throw new SAXException("TargetCollection without NAME");
    }
    else if (CollectionItem.TAGNAME.equals(qName))
    {
      if (m_collection == null)
        missing(qName, TargetCollection.TAGNAME);
      m_item = new CollectionItem();
      m_item.init(atts);
      m_collection.addCollectionItem(m_item);
    }
    else if ("ValidIf".equals(qName))
    {
      if (m_item == null)
        missing(qName, CollectionItem.TAGNAME);
      m_validIf = new ValidIf();
      m_item.addValidIf(m_validIf);
    }
    else if ("CategoryProp".equals(qName))
    {
      if (m_validIf == null)
        missing(qName, "ValidIf");
      m_validIf.addCategoryProp(new CategoryProp(atts.getValue("NAME"), atts.getValue("CHOICES")));
    }
    else if (MetricColl.TAGNAME.equals(qName))
    {
      if (m_item == null)
        missing(qName, CollectionItem.TAGNAME);
      m_metricColl = new MetricColl();
      m_metricColl.init(atts);
      m_item.addMetricColl(m_metricColl);
    }
    else if (ItemProperty.TAGNAME.equals(qName))
    {
      if (m_metricColl == null)
        missing(qName, MetricColl.TAGNAME);
      ItemProperty p = new ItemProperty();
      p.init(atts);
      m_metricColl.addItemProperty(p);
      m_textOwner = p;
    }
    else if (Condition.TAGNAME.equals(qName))
    {
      if (m_metricColl == null)
        missing(qName, MetricColl.TAGNAME);
      m_condition = new Condition();
      m_condition.init(atts);
      m_metricColl.addCondition(m_condition);
    }
    else if (KeyColumn.TAGNAME.equals(qName))
    {
      if (m_condition == null)
        missing(qName, Condition.TAGNAME);
      KeyColumn k = new KeyColumn();
      k.init(atts);
      m_condition.addKeyColumn(k);
      m_textOwner = k;
    }
    else if (FixitJob.TAGNAME.equals(qName))
    {
      if (m_condition == null)
        missing(qName, Condition.TAGNAME);
      m_fixitJob = new FixitJob();
      m_fixitJob.init(atts);
      m_condition.setFixitJob(m_fixitJob);
    }
    else if (Property.TAGNAME.equals(qName))
    {
      if (m_fixitJob == null)
        missing(qName, FixitJob.TAGNAME);
      Property p = new Property();
      p.init(atts);
      m_fixitJob.addProperty(p);
      m_textOwner = p;
    }
    else
      s_log.warn("Unknown element <" + qName + "> in a TargetCollection is ignored");
  }

  public void characters(char[] ch, int start, int length)
  {
    // SAX may deliver one text node in several calls, so each chunk is appended rather than set.
    // Text outside the three property elements is dropped.
    String text = new String(ch, start, length);
    if (m_textOwner instanceof ItemProperty)
      ((ItemProperty)m_textOwner).appendValue(text);
    else if (m_textOwner instanceof KeyColumn)
      ((KeyColumn)m_textOwner).appendValue(text);
    else if (m_textOwner instanceof Property)
      ((Property)m_textOwner).appendContents(text);
  }

  public void endElement(String uri, String localName, String qName)
  {
    // Closing any tag, a property's own included, stops text routing, so whitespace after it is
    // not appended.
    m_textOwner = null;
    if (CollectionItem.TAGNAME.equals(qName))
      m_item = null;
    else if ("ValidIf".equals(qName))
      m_validIf = null;
    else if (MetricColl.TAGNAME.equals(qName))
      m_metricColl = null;
    else if (Condition.TAGNAME.equals(qName))
      m_condition = null;
    else if (FixitJob.TAGNAME.equals(qName))
      m_fixitJob = null;
  }

  public Hashtable getParsedObjects()
  {
    Hashtable h = new Hashtable();
    if (m_collection != null)
      h.put(TargetCollection.TAGNAME, m_collection);
    return h;
  }

  /**
   * Takes the Schedule of the open collection item.
   */
  public void addParsedObject(String tagName, XmlParseable parsedObj)
  {
    // A second Schedule in the same item replaces the first; a Schedule outside an open item is
    // dropped.
    if (parsedObj instanceof Schedule && m_item != null)
      m_item.setSchedule((Schedule)parsedObj);
  }
}
