/*
 * Holds one string value, set by a constructor or setValue, and prints it as an indented
 * paramValue element whose text is that value.
 */
package oracle.sysman.emSDK.job.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * One value of a vector parameter: &lt;paramValue&gt;value&lt;/paramValue&gt;.
 */
public class ParameterValue implements XmlPrintable, XmlParseable
{
  /**
   * The same constant builds the hand-written start tag and is passed to endTag, so the two tags
   * always match.
   */
  public static final String TAGNAME = "paramValue";

  /**
   * Null until set by the one-argument constructor or setValue.
   */
  private String m_value;

  public ParameterValue()
  {
  }

  public ParameterValue(String value)
  {
    m_value = value;
  }

  public String getValue()
  {
    return m_value;
  }

  public void setValue(String value)
  {
    m_value = value;
  }

  /**
   * The element has no attributes; the value is its text.
   */
  public void init(Attributes atts) throws SAXException
  {
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print("<" + TAGNAME + ">");
    pw.printPCData(m_value);
    pw.endTag(TAGNAME);
  }
}
