package oracle.sysman.emSDK.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * An object that is built from the attributes of an XML start tag.
 */
public interface XmlParseable
{
  /**
   * Sets this object's fields from the attributes of its start tag.
   */
  public void init(Attributes atts) throws SAXException;
}
