package oracle.sysman.emSDK.xml;

import java.util.Hashtable;
import java.util.Vector;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Base of the SAX handlers that a MultiHandler runs. A handler names the root tags it parses with
 * addTag; the MultiHandler hands it every event from such a tag to the matching end tag.
 */
public abstract class HandlerImpl extends DefaultHandler
{
  private final Vector m_tags = new Vector();

  protected HandlerImpl()
  {
  }

  /**
   * Registers a root tag this handler parses.
   */
  protected void addTag(String tagName)
  {
    if (!m_tags.contains(tagName))
      m_tags.addElement(tagName);
  }

  /**
   * The root tags this handler parses.
   */
  public String[] getTags()
  {
    String[] tags = new String[m_tags.size()];
    m_tags.copyInto(tags);
    return tags;
  }

  /**
   * Restores the handler's start state before a document is parsed.
   */
  public abstract void init();

  /**
   * The objects parsed so far, keyed by their root tag.
   */
  public abstract Hashtable getParsedObjects();

  /**
   * Receives an object that another handler parsed from a tag nested in this handler's element.
   */
  public abstract void addParsedObject(String tagName, XmlParseable parsedObj);
}
