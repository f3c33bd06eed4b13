/*
 * Holds one named property that is parsed from or printed as a Property element whose text content
 * is the value. init reads NAME and maps ENCRYPTED to a 0/1 flag. The text arrives through
 * appendContents, which joins the pieces so content split across several character callbacks stays
 * whole.
 */
package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A property of a fix-it job: &lt;Property NAME [ENCRYPTED]&gt;contents&lt;/Property&gt;. The
 * encryption flag is 1 for a secret value, 0 otherwise.
 */
public class Property implements XmlPrintable, XmlParseable
{
  public static final String TAGNAME = "Property";

  private String m_name;
  private int m_encrypted;
  private String m_contents;

  Property()
  {
  }

  public Property(String name, int encrypted)
  {
    m_name = name;
    m_encrypted = encrypted;
  }

  public String getName()
  {
    return m_name;
  }

  public String getContents()
  {
    return m_contents;
  }

  public void setContents(String contents)
  {
    m_contents = contents;
  }

  void appendContents(String text)
  {
    // The first piece replaces null and later pieces are appended; for example "ab" then "cd"
    // gives "abcd".
    m_contents = (m_contents == null) ? text : m_contents + text;
  }

  public void init(Attributes atts) throws SAXException
  {
    m_name = atts.getValue("NAME");
    if (m_name == null)
      throw new SAXException("Property without NAME");
    // Only TRUE, in any case, gives 1; any other value, or a missing attribute, gives 0.
    m_encrypted = "TRUE".equalsIgnoreCase(atts.getValue("ENCRYPTED")) ? 1 : 0;
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print("<" + TAGNAME);
    pw.printAttr("NAME", m_name);
    // Any nonzero flag prints as TRUE, not only 1.
    if (m_encrypted != 0)
      pw.printAttr("ENCRYPTED", "TRUE");
    pw.print(">");
    pw.printPCData(m_contents);
    pw.endTag(TAGNAME);
  }
}
