/*
 * Holds one NLS value with a parameter's hint text, either created from an id and default text by
 * the two-argument constructor or set later. printXml nests that value's own XML inside a
 * parameterHint element; init reads no attributes.
 */
package oracle.sysman.emSDK.job.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ParameterHint
  implements XmlPrintable,XmlParseable
{
  /**
   * XML Tag Name
   */
  public static final String TAGNAME = "parameterHint";
  private NlsValue m_NlsValue = null;

  public NlsValue getNlsValue()
  {
    return m_NlsValue;
  }

  public void     setNlsValue(NlsValue p_NlsValue)
  {
    m_NlsValue = p_NlsValue;
  }

  /**
   * Tracing logger
   */
  private static final Category m_log = Category.getInstance("em.jobs");

  public ParameterHint()
  {
  }

  public ParameterHint(String nlsID, String nlsTextValue)
  {
    m_NlsValue = new NlsValue(nlsID, nlsTextValue);
  }

  public void init(Attributes atts)
    throws SAXException
  {
  }

  /**
   * The NLS value is printed without a null check, so it must be set first.
   */
  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print('<');
    pw.print(TAGNAME);
    pw.println(">");
    m_NlsValue.printXml(pw);
    pw.endTag(TAGNAME);
  }
}
