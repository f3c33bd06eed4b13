/*
 * Describes a fix-it job as a type plus an ordered list of Property children. init reads only the
 * TYPE attribute, so properties arrive one by one through addProperty, and printXml writes them
 * nested in that order.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The job an agent runs when a condition fires: &lt;FixitJob TYPE&gt; with its properties (e.g.
 * the COMMAND of an "OSCommand" job).
 */
public class FixitJob implements XmlPrintable, XmlParseable
{
  public static final String TAGNAME = "FixitJob";

  private String m_type;
  private final Vector m_props = new Vector();

  /**
   * The package-level constructor leaves the type null until init sets it, while public callers
   * must give one.
   */
  FixitJob()
  {
  }

  public FixitJob(String type)
  {
    m_type = type;
  }

  public void addProperty(Property property)
  {
    m_props.addElement(property);
  }

  public Enumeration getProperties()
  {
    return m_props.elements();
  }

  public void init(Attributes atts) throws SAXException
  {
    m_type = atts.getValue("TYPE");
    if (m_type == null)
      throw new SAXException("FixitJob without TYPE");
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print("<" + TAGNAME);
    pw.printAttr("TYPE", m_type);
    // The element always gets an opening and a closing tag, even with no properties.
    pw.println(">");
    pw.indentIn();
    for (int i = 0; i < m_props.size(); i++)
      ((Property)m_props.elementAt(i)).printXml(pw);
    pw.indentOut();
    pw.printIndent();
    pw.endTag(TAGNAME);
  }
}
