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

  public Target(String type, String name)
  {
    m_type = type;
    m_name = name;
  }

  String getType()
  {
    return m_type;
  }

  String getName()
  {
    return m_name;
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
