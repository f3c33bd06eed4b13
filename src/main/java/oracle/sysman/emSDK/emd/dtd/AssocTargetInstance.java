/*
 * Represents one association of a target as an empty AssocTargetInstance XML element. It is filled
 * either by the three-argument constructor or by init from a parsed element's attributes, and
 * printXml writes it back. Only init sets the source target fields; the constructor leaves them
 * null.
 */
package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * An association of a target instance: its name, the associated target and, when the source is
 * not the instance itself, the source target.
 */
public class AssocTargetInstance implements XmlPrintable, XmlParseable
{
  public static final String TAGNAME = "AssocTargetInstance";

  private String m_associationName;
  private String m_assocTgtName;
  private String m_assocTgtType;
  private String m_sourceTgtName;
  private String m_sourceTgtType;

  /**
   * Empty instance for the parser; every getter returns null until init runs.
   */
  public AssocTargetInstance()
  {
  }

  public AssocTargetInstance(String associationName, String assocTgtName, String assocTgtType)
  {
    m_associationName = associationName;
    m_assocTgtName = assocTgtName;
    m_assocTgtType = assocTgtType;
  }

  public String getAssociationName()
  {
    return m_associationName;
  }

  public String getAssocTgtName()
  {
    return m_assocTgtName;
  }

  public String getAssocTgtType()
  {
    return m_assocTgtType;
  }

  public String getSourceTgtName()
  {
    return m_sourceTgtName;
  }

  public String getSourceTgtType()
  {
    return m_sourceTgtType;
  }

  public void init(Attributes atts) throws SAXException
  {
    m_associationName = atts.getValue("ASSOCIATION_NAME");
    m_assocTgtName = atts.getValue("ASSOC_TARGET_NAME");
    m_assocTgtType = atts.getValue("ASSOC_TARGET_TYPE");
    m_sourceTgtName = atts.getValue("SOURCE_TARGET_NAME");
    m_sourceTgtType = atts.getValue("SOURCE_TARGET_TYPE");
    // The source target attributes are optional, so only these three are checked. A missing one
    // fails the parse after all five fields have already been overwritten.
    if (m_associationName == null || m_assocTgtName == null || m_assocTgtType == null)
      throw new SAXException(TAGNAME + " needs ASSOCIATION_NAME, ASSOC_TARGET_NAME and ASSOC_TARGET_TYPE");
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print("<" + TAGNAME);
    pw.printAttr("ASSOCIATION_NAME", m_associationName);
    pw.printAttr("ASSOC_TARGET_NAME", m_assocTgtName);
    pw.printAttr("ASSOC_TARGET_TYPE", m_assocTgtType);
    pw.printAttr("SOURCE_TARGET_NAME", m_sourceTgtName);
    pw.printAttr("SOURCE_TARGET_TYPE", m_sourceTgtType);
    // Written as a self-closing tag, so this element never carries children or text.
    pw.println("/>");
  }
}
