/*
 * Wraps one NlsValue as the deleteInstructionText element. The constructor is package-private, and
 * init reads no attributes, so the value arrives only through setNlsValue. It must be set before
 * printXml, which calls printXml on it without a null check.
 */
package oracle.sysman.emSDK.job.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Delete instruction text
 *
 */
public class DeleteInstructionText implements XmlPrintable, XmlParseable
{
  private static final Category m_log =
    Category.getInstance("em.jobs") ;

  public static final String TAGNAME = "deleteInstructionText";

  private NlsValue m_nlsValue = null;

  /**
  * gets delete nlsValue
  * @return NlsValue
  */
  public NlsValue getNlsValue()
  {
	return m_nlsValue;
  }
  /**
  * sets delete nlsValue
  * @param nlsValue
  */
  public void setNlsValue(NlsValue nlsValue)
  {
	m_nlsValue = nlsValue;
  }

  DeleteInstructionText()
  {
    super();
  }   

  public void init(Attributes atts)
    throws SAXException
  {  
       }

  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print('<');
    pw.print(TAGNAME);
    pw.println(">");
    // Throws NullPointerException if setNlsValue was never called with a value.
    m_nlsValue.printXml(pw);
    pw.endTag(TAGNAME);

  }

}
