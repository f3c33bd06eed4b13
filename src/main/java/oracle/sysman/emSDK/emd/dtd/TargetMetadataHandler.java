/*
 * Builds one TargetMetadata object from the SAX events of a target type definition. startElement
 * creates a model object for each element it recognises, links it to the object of the enclosing
 * element, and pushes it on m_open. Elements it does not keep push their tag name instead, so
 * endElement can pop exactly one entry per element. Character data is kept only for a Label or
 * Description on top of the stack. getParsedObjects hands out the result under TargetMetadata's
 * tag name, and init clears all state for reuse.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.util.Hashtable;
import java.util.Stack;

import oracle.sysman.emSDK.xml.AlreadyRegisteredException;
import oracle.sysman.emSDK.xml.HandlerImpl;
import oracle.sysman.emSDK.xml.MultiHandler;
import oracle.sysman.emSDK.xml.XmlParseable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parses a target type definition (&lt;TargetMetadata&gt;) into a TargetMetadata.
 */
public class TargetMetadataHandler extends HandlerImpl
{
  private static final Category s_log = Category.getInstance("emd.metadata");

  private TargetMetadata m_metadata;

  /** the element objects open above the current element */
  private final Stack m_open = new Stack();

  /**
   * The text object of the Label or Description being read; it is cleared when that element ends.
   */
  private DisplayText m_text;

  public TargetMetadataHandler()
  {
    addTag(TargetMetadata.TAGNAME);
  }

  /**
   * A MultiHandler with a TargetMetadataHandler registered.
   */
  public static MultiHandler createMetaDataHandler()
  {
    MultiHandler mh = new MultiHandler();
    try
    {
      mh.registerHandler(new TargetMetadataHandler());
    }
    catch (AlreadyRegisteredException e)
    {
      // A duplicate registration is only logged at debug level, and the MultiHandler is returned
      // either way.
      s_log.debug(e, e);
    }
    return mh;
  }

  /**
   * Clears the parsed metadata, the open-element stack and any pending text, so the next document
   * starts from nothing.
   */
  public void init()
  {
    m_metadata = null;
    m_open.clear();
    m_text = null;
  }

  public void startElement(String uri, String localName, String qName, Attributes atts)
    throws SAXException
  {
    // The object of the enclosing element, or null at the document root; it decides where a new
    // child is attached.
    Object top = m_open.isEmpty() ? null : m_open.peek();
    // For elements that are not kept, the tag name is pushed so the stack stays balanced with
    // endElement.
    Object obj = qName;
    if (TargetMetadata.TAGNAME.equals(qName))
    {
      // A second TargetMetadata element replaces the metadata read so far.
      m_metadata = new TargetMetadata();
      m_metadata.init(atts);
      obj = m_metadata;
    }
    else if (m_metadata == null)
      throw new SAXException("<" + qName + "> found outside of TargetMetadata");
    else if ("Display".equals(qName))
    {
      Display d = new Display();
      // A Display under any other parent is still built and pushed but is attached to nothing, so
      // its Label and Description go nowhere.
      if (top instanceof Metric)
        ((Metric)top).setDisplay(d);
      else if (top instanceof ColumnDescriptor)
        ((ColumnDescriptor)top).setDisplay(d);
      else if (top instanceof InstanceProperty)
        ((InstanceProperty)top).setDisplay(d);
      else if (top instanceof TargetMetadata)
        ((TargetMetadata)top).setDisplay(d);
      obj = d;
    }
    else if (("Label".equals(qName) || "Description".equals(qName)) && top instanceof Display)
    {
      // Label and Description count only directly inside a Display; anywhere else they fall
      // through to the branches below and are kept as tag names. NLSID is null when the attribute
      // is absent.
      m_text = new DisplayText(atts.getValue("NLSID"));
      if ("Label".equals(qName))
        ((Display)top).setLabel(m_text);
      else
        ((Display)top).setDescription(m_text);
      obj = m_text;
    }
    else if ("Metric".equals(qName))
    {
      // Metrics, instance properties and category properties attach to the metadata at any depth,
      // unlike TableDescriptor and ColumnDescriptor, which need their direct parent.
      Metric m = new Metric();
      m.init(atts);
      m_metadata.addMetric(m);
      obj = m;
    }
    else if ("TableDescriptor".equals(qName) && top instanceof Metric)
    {
      TableDescriptor t = new TableDescriptor();
      ((Metric)top).setTblDesc(t);
      obj = t;
    }
    else if ("ColumnDescriptor".equals(qName) && top instanceof TableDescriptor)
    {
      ColumnDescriptor c = new ColumnDescriptor();
      c.init(atts);
      ((TableDescriptor)top).addColDesc(c);
      obj = c;
    }
    else if ("InstanceProperty".equals(qName))
    {
      InstanceProperty p = new InstanceProperty();
      p.init(atts);
      m_metadata.addInstanceProperty(p);
      obj = p;
    }
    else if ("CategoryProperty".equals(qName))
    {
      String name = atts.getValue("NAME");
      if (name == null)
        throw new SAXException("CategoryProperty without NAME");
      // Only the name is kept, and obj stays the tag name.
      m_metadata.addCatPropName(name);
    }
    // other elements (QueryDescriptor, fetchlet details, ...) are not kept
    m_open.push(obj);
  }

  public void characters(char[] ch, int start, int length)
  {
    // Text is appended only while the Label or Description itself is on top, so text inside an
    // element nested in it is skipped. SAX may split one text into several calls, e.g. "CPU" and "
    // Load", which appendContents joins.
    if (m_text != null && !m_open.isEmpty() && m_open.peek() == m_text)
      m_text.appendContents(new String(ch, start, length));
  }

  public void endElement(String uri, String localName, String qName)
  {
    // Each end pops the entry its start pushed; popping the pending text ends the collection of
    // character data.
    if (!m_open.isEmpty() && m_open.pop() == m_text)
      m_text = null;
  }

  public Hashtable getParsedObjects()
  {
    Hashtable h = new Hashtable();
    // Before any TargetMetadata has been parsed, the table is empty.
    if (m_metadata != null)
      h.put(TargetMetadata.TAGNAME, m_metadata);
    return h;
  }

  public void addParsedObject(String tagName, XmlParseable parsedObj)
  {
  }
}
