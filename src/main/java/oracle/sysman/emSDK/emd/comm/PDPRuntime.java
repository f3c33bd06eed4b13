package oracle.sysman.emSDK.emd.comm;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

/**
 * How the agent runs a remote operation through a privilege delegation provider (e.g. sudo): the
 * provider, the user to run as, the provider's properties and whether the caller is trusted.
 */
public class PDPRuntime implements XmlPrintable
{
  private String m_pdpName;
  private String m_runAs;
  private boolean m_trusted = false;
  private final Vector m_props = new Vector();

  public PDPRuntime()
  {
  }

  public String getPDPName()
  {
    return m_pdpName;
  }

  public void setPDPName(String name)
  {
    m_pdpName = name;
  }

  public void setRunAs(String user)
  {
    m_runAs = user;
  }

  public void setTrusted(boolean trusted)
  {
    m_trusted = trusted;
  }

  /**
   * @throws PDPException when a property of the same name was added already
   */
  public void addPDPProperty(NVProperty prop) throws PDPException
  {
    for (int i = 0; i < m_props.size(); i++)
    {
      if (((NVProperty)m_props.elementAt(i)).getName().equals(prop.getName()))
        throw new PDPException("PDP property " + prop.getName() + " is given twice");
    }
    m_props.addElement(prop);
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print("<PDPRuntime");
    pw.printAttr("PDP", m_pdpName);
    pw.printAttr("RUN_AS", m_runAs);
    pw.printAttr("TRUSTED", m_trusted ? "TRUE" : "FALSE");
    pw.println(">");
    pw.indentIn();
    for (int i = 0; i < m_props.size(); i++)
      ((NVProperty)m_props.elementAt(i)).printXml(pw);
    pw.indentOut();
    pw.printIndent();
    pw.endTag("PDPRuntime");
  }
}
