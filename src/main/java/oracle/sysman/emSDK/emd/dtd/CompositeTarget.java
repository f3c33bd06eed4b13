/*
 * Records the composite that a target belongs to. It is filled either by the three-argument
 * constructor or by init from a MemberOf element's attributes, and printXml writes it back as one
 * empty MemberOf element. Member carries the same three fields under its own tag.
 */
package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A composite target that a target instance belongs to, with the association that joins them.
 */
public class CompositeTarget implements XmlPrintable, XmlParseable
{
  public static final String TAGNAME = "MemberOf";

  private String m_type;
  private String m_name;
  private String m_association;

  public CompositeTarget()
  {
  }

  public CompositeTarget(String type, String name, String association)
  {
    m_type = type;
    m_name = name;
    m_association = association;
  }

  public String getType()
  {
    return m_type;
  }

  public String getName()
  {
    return m_name;
  }

  public String getAssociation()
  {
    return m_association;
  }

  public void init(Attributes atts) throws SAXException
  {
    m_type = atts.getValue("TYPE");
    m_name = atts.getValue("NAME");
    m_association = atts.getValue("ASSOCIATION");
    // TYPE and NAME are checked only after all three fields are assigned, so a failing element
    // still leaves its partial values in the object; ASSOCIATION may be null.
    if (m_type == null || m_name == null)
      throw new SAXException(TAGNAME + " needs TYPE and NAME");
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print("<" + TAGNAME);
    pw.printAttr("TYPE", m_type);
    pw.printAttr("NAME", m_name);
    pw.printAttr("ASSOCIATION", m_association);
    // The element is closed with "/>" because it never has children.
    pw.println("/>");
  }
}
