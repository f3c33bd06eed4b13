/*
 * Collects the TargetInstance objects of a Targets document from SAX events.
 * parseTargetsFromStream sets a new handler as a reader's content handler and returns its list
 * after parsing. Each Target element becomes m_current and is appended to m_targets. Its Property,
 * CompositeTarget, Member and AssocTargetInstance children are attached to it. Any other element,
 * or a child outside a Target, stops the parse with a SAXException.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.xml.HandlerImpl;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlUtil;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Parses a &lt;Targets&gt; document into TargetInstance objects.
 */
public class TargetsHandler extends HandlerImpl
{
  public static final String TAGNAME = "Targets";

  private Vector m_targets = new Vector();
  /**
   * The Target whose children are being read; it is null before the first Target and after each
   * one ends.
   */
  private TargetInstance m_current;

  public TargetsHandler()
  {
    addTag(TAGNAME);
  }

  /**
   * Parses the stream and returns its targets (TargetInstance).
   */
  public static Vector parseTargetsFromStream(InputStream in) throws SAXException, IOException
  {
    TargetsHandler h = new TargetsHandler();
    XMLReader rdr = XmlUtil.createrXMLReader();
    rdr.setContentHandler(h);
    rdr.parse(new InputSource(in));
    // The targets are in document order.
    return h.getTargets();
  }

  public Vector getTargets()
  {
    return m_targets;
  }

  public void init()
  {
    // A new Vector is used instead of clearing, so a list handed out earlier by getTargets keeps
    // its contents.
    m_targets = new Vector();
    m_current = null;
  }

  public void startDocument()
  {
    // Each parse starts with an empty list, so reusing the handler does not mix documents.
    init();
  }

  public void startElement(String uri, String localName, String qName, Attributes atts)
    throws SAXException
  {
    // The Targets element itself carries nothing to keep and is skipped wherever it appears.
    if (TAGNAME.equals(qName))
      return;
    if (TargetInstance.TAGNAME.equals(qName))
    {
      m_current = new TargetInstance();
      m_current.init(atts);
      m_targets.addElement(m_current);
      return;
    }
    if (m_current == null)
      throw new SAXException("<" + qName + "> found outside of a Target");
    if (TargetProperty.TAGNAME.equals(qName))
    {
      TargetProperty p = new TargetProperty();
      p.init(atts);
      // A repeated NAME within one Target replaces the earlier property in its place.
      m_current.getProperties().setProperty(p);
    }
    else if (CompositeTarget.TAGNAME.equals(qName))
    {
      CompositeTarget c = new CompositeTarget();
      c.init(atts);
      m_current.addMembership(c);
    }
    else if (Member.TAGNAME.equals(qName))
    {
      Member m = new Member();
      m.init(atts);
      m_current.addMember(m);
    }
    else if (AssocTargetInstance.TAGNAME.equals(qName))
    {
      AssocTargetInstance a = new AssocTargetInstance();
      a.init(atts);
      m_current.addAssocTargetInstance(a);
    }
    else
      throw new SAXException("Unknown element <" + qName + "> in a Target");
  }

  public void endElement(String uri, String localName, String qName)
  {
    // Clearing it makes any child element after the Target's end an error.
    if (TargetInstance.TAGNAME.equals(qName))
      m_current = null;
  }

  public Hashtable getParsedObjects()
  {
    Hashtable h = new Hashtable();
    // The list is returned even when it is empty.
    h.put(TAGNAME, m_targets);
    return h;
  }

  public void addParsedObject(String tagName, XmlParseable parsedObj)
  {
  }
}
