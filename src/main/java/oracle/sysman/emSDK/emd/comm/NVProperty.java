package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

/**
 * A name/value pair sent with a metric query or a run-as setting. An overriding property replaces
 * the collection's item property of the same name; others are added to them.
 */
public class NVProperty implements XmlPrintable
{
  private final String m_name;
  private final String m_value;
  private final boolean m_override;
  private boolean m_encrypted = false;
  private boolean m_preserveCR = false;

  public NVProperty(String name, String value)
  {
    this(name, value, false);
  }

  public NVProperty(String name, String value, boolean override)
  {
    m_name = name;
    m_value = value;
    m_override = override;
  }

  public String getName()
  {
    return m_name;
  }

  public void setEncrypted(boolean encrypted)
  {
    m_encrypted = encrypted;
  }

  public void setPreserveCR(boolean preserveCR)
  {
    m_preserveCR = preserveCR;
  }

  public void printXml(XmlPrintWriter pw)
  {
    String value = (m_value != null && !m_preserveCR) ? m_value.replace("\r", "") : m_value;
    pw.printIndent();
    pw.print("<Property");
    pw.printAttr("NAME", m_name);
    if (m_override)
      pw.printAttr("OVERRIDE", "TRUE");
    if (m_encrypted)
      pw.printAttr("ENCRYPTED", "TRUE");
    if (m_preserveCR)
      pw.printAttr("PRESERVE_CR", "TRUE");
    pw.print(">");
    pw.printPCData(value);
    pw.endTag("Property");
  }
}
