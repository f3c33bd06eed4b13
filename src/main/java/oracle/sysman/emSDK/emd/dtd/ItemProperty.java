/*
 * Carries one named property for a metric collection's fetchlet. init reads the name and the two
 * flags, while the value arrives separately through setValue or piece by piece through
 * appendValue. printXml writes the value back as element content.
 */
package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A property handed to the fetchlet of a metric collection: &lt;ItemProperty NAME [ENCRYPTED]
 * [PRESERVE_CR]&gt;value&lt;/ItemProperty&gt;. PRESERVE_CR keeps carriage returns in the value.
 */
public class ItemProperty implements XmlPrintable, XmlParseable
{
  public static final String TAGNAME = "ItemProperty";

  private String m_name;
  private String m_value;
  private boolean m_encrypted = false;
  private boolean m_preserveCR = false;

  public ItemProperty()
  {
  }

  public String getName()
  {
    return m_name;
  }

  /**
   * @throws SAXException for a null name
   */
  public void setName(String name) throws SAXException
  {
    if (name == null)
      throw new SAXException("ItemProperty needs NAME");
    m_name = name;
  }

  public String getValue()
  {
    return m_value;
  }

  public void setValue(String value)
  {
    m_value = value;
  }

  void appendValue(String text)
  {
    // Appending to null starts the value with the first piece, so text split over several calls
    // joins into one string.
    m_value = (m_value == null) ? text : m_value + text;
  }

  public boolean isEncrypted()
  {
    return m_encrypted;
  }

  public void setEncrypted(boolean encrypted)
  {
    m_encrypted = encrypted;
  }

  public boolean getPreserveCR()
  {
    return m_preserveCR;
  }

  public void setPreserveCR(boolean preserveCR)
  {
    m_preserveCR = preserveCR;
  }

  public void init(Attributes atts) throws SAXException
  {
    m_name = atts.getValue("NAME");
    if (m_name == null)
      throw new SAXException("ItemProperty without NAME");
    // Flags are true only for TRUE in any case; absence or any other text gives false.
    m_encrypted = "TRUE".equalsIgnoreCase(atts.getValue("ENCRYPTED"));
    m_preserveCR = "TRUE".equalsIgnoreCase(atts.getValue("PRESERVE_CR"));
  }

  public void printXml(XmlPrintWriter pw)
  {
    String value = m_value;
    // Without PRESERVE_CR every carriage return is dropped on output, so "a\r\nb" is written as
    // "a\nb"; the stored value itself stays unchanged.
    if (value != null && !m_preserveCR)
      value = value.replace("\r", "");
    pw.printIndent();
    pw.print("<" + TAGNAME);
    pw.printAttr("NAME", m_name);
    if (m_encrypted)
      pw.printAttr("ENCRYPTED", "TRUE");
    if (m_preserveCR)
      pw.printAttr("PRESERVE_CR", "TRUE");
    pw.print(">");
    // When no value was ever set, null is passed on to printPCData.
    pw.printPCData(value);
    pw.endTag(TAGNAME);
  }
}
