package oracle.sysman.emSDK.xml;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Content handler that routes SAX events to registered handlers by root tag. A tag registered by
 * a handler opens that handler's element: every event up to the matching end tag goes to it.
 * When a registered tag opens inside another handler's element, the inner handler parses it and
 * its result is handed to the outer handler with addParsedObject.
 */
public class MultiHandler extends DefaultHandler
{
  /** tag name (lower case) to handler */
  private final Map m_handlers = new LinkedHashMap();

  /** open elements: one Frame per handler element being parsed */
  private final Stack m_frames = new Stack();

  private static class Frame
  {
    final HandlerImpl handler;
    final String tag;
    int depth;

    Frame(HandlerImpl handler, String tag)
    {
      this.handler = handler;
      this.tag = tag;
    }
  }

  public MultiHandler()
  {
  }

  public void registerHandler(HandlerImpl handler)
    throws AlreadyRegisteredException
  {
    String[] tags = handler.getTags();
    for (int i = 0; i < tags.length; i++)
    {
      if (m_handlers.containsKey(tags[i].toLowerCase()))
        throw new AlreadyRegisteredException("A handler is already registered for tag " + tags[i]);
    }
    for (int i = 0; i < tags.length; i++)
      m_handlers.put(tags[i].toLowerCase(), handler);
  }

  /**
   * The handler registered for the tag, or null.
   */
  public HandlerImpl getHandler(String tagName)
  {
    return (HandlerImpl)m_handlers.get(tagName.toLowerCase());
  }

  /**
   * All objects parsed by the registered handlers, keyed by root tag.
   */
  public Hashtable getParsedObjects()
  {
    Hashtable all = new Hashtable();
    Iterator it = new java.util.LinkedHashSet(m_handlers.values()).iterator();
    while (it.hasNext())
    {
      Hashtable objs = ((HandlerImpl)it.next()).getParsedObjects();
      if (objs != null)
        all.putAll(objs);
    }
    return all;
  }

  public Object getParsedObject(String tagName)
  {
    return getParsedObjects().get(tagName);
  }

  private HandlerImpl current()
  {
    return m_frames.isEmpty() ? null : ((Frame)m_frames.peek()).handler;
  }

  public void setDocumentLocator(Locator locator)
  {
    Iterator it = new java.util.LinkedHashSet(m_handlers.values()).iterator();
    while (it.hasNext())
      ((HandlerImpl)it.next()).setDocumentLocator(locator);
  }

  public void startDocument()
    throws SAXException
  {
    m_frames.clear();
    Iterator it = new java.util.LinkedHashSet(m_handlers.values()).iterator();
    while (it.hasNext())
    {
      HandlerImpl h = (HandlerImpl)it.next();
      h.init();
      h.startDocument();
    }
  }

  public void endDocument()
    throws SAXException
  {
    Iterator it = new java.util.LinkedHashSet(m_handlers.values()).iterator();
    while (it.hasNext())
      ((HandlerImpl)it.next()).endDocument();
  }

  public void startElement(String uri, String localName, String qName, Attributes atts)
    throws SAXException
  {
    String name = (qName == null || qName.length() == 0) ? localName : qName;
    HandlerImpl h = (HandlerImpl)m_handlers.get(name.toLowerCase());
    if (h != null && h != current())
      m_frames.push(new Frame(h, name));
    if (m_frames.isEmpty())
      return; // no handler has claimed this part of the document
    Frame f = (Frame)m_frames.peek();
    f.depth++;
    f.handler.startElement(uri, localName, qName, atts);
  }

  public void endElement(String uri, String localName, String qName)
    throws SAXException
  {
    if (m_frames.isEmpty())
      return;
    Frame f = (Frame)m_frames.peek();
    f.handler.endElement(uri, localName, qName);
    if (--f.depth > 0)
      return;
    m_frames.pop();
    if (!m_frames.isEmpty())
    {
      // hand the inner handler's result to the enclosing handler
      Hashtable objs = f.handler.getParsedObjects();
      Object obj = (objs == null) ? null : objs.get(f.tag);
      if (obj instanceof XmlParseable)
        ((Frame)m_frames.peek()).handler.addParsedObject(f.tag, (XmlParseable)obj);
    }
  }

  public void characters(char[] ch, int start, int length)
    throws SAXException
  {
    HandlerImpl h = current();
    if (h != null)
      h.characters(ch, start, length);
  }

  public void ignorableWhitespace(char[] ch, int start, int length)
    throws SAXException
  {
    HandlerImpl h = current();
    if (h != null)
      h.ignorableWhitespace(ch, start, length);
  }

  public void processingInstruction(String target, String data)
    throws SAXException
  {
    HandlerImpl h = current();
    if (h != null)
      h.processingInstruction(target, data);
  }
}
