package oracle.sysman.emd.ecm.clone;

import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

/**
 * One clone variable of a home as the agent reports it: a var element
 * that the console reads back (eml.ecm.cloneHome.CloneVariable). A null
 * value, as for a secure variable, writes no val attribute.
 */
public class CloneVariable implements XmlPrintable
{
  public static final String TAGNAME = "var";

  private String m_compName;
  private String m_compVer;
  private String m_name;
  private String m_type;
  private String m_desc;
  private String m_secure;
  private String m_val;

  /**
   * @param secure "T" for a secure variable, "F" otherwise
   */
  public CloneVariable(String compName, String compVer, String name, String type, String desc,
                       String secure, String val)
  {
    m_compName = compName;
    m_compVer = compVer;
    m_name = name;
    m_type = type;
    m_desc = desc;
    m_secure = secure;
    m_val = val;
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr("compName", m_compName);
    pw.printAttr("compVer", m_compVer);
    pw.printAttr("name", m_name);
    pw.printAttr("type", m_type);
    pw.printAttr("desc", m_desc);
    pw.printAttr("secure", m_secure);
    pw.printAttr("val", m_val);
    pw.println("/>");
  }
}
