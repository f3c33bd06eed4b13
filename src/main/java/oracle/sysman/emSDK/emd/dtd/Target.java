package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A target a blackout covers, named by type and name.
 */
public class Target implements XmlPrintable, XmlParseable
{
  public static final String TAGNAME = "Target";

  private String m_type;
  private String m_name;

  public Target()
  {
  }

  /**
   * @throws SAXException when the type or the name is null
   */
  public Target(String type, String name) throws SAXException
  {
    setType(type);
    setName(name);
  }

  public String getType()
  {
    return m_type;
  }

  /**
   * @throws SAXException for a null type
   */
  public void setType(String type) throws SAXException
  {
    if (type == null)
      throw new SAXException("Target needs TYPE");
    m_type = type;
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
      throw new SAXException("Target needs NAME");
    m_name = name;
  }

  public void init(Attributes atts) throws SAXException
  {
    m_type = atts.getValue("TYPE");
    m_name = atts.getValue("NAME");
    if (m_type == null || m_name == null)
      throw new SAXException("Target needs TYPE and NAME");
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print("<" + TAGNAME);
    pw.printAttr("TYPE", m_type);
    pw.printAttr("NAME", m_name);
    pw.println("/>");
  }
}
