package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

/**
 * A target discovery script the agent runs, by name and category; its error output is sent back
 * when asked.
 */
public class DiscoveryScript implements XmlPrintable
{
  private final String m_name;
  private final String m_category;
  private final boolean m_sendStderr;

  public DiscoveryScript(String name, String category, boolean sendStderr)
  {
    m_name = name;
    m_category = category;
    m_sendStderr = sendStderr;
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print("<DiscoveryScript");
    pw.printAttr("NAME", m_name);
    pw.printAttr("CATEGORY", m_category);
    pw.printAttr("SEND_STDERR", m_sendStderr ? "TRUE" : "FALSE");
    pw.println("/>");
  }
}
