/*
 * Holds the localized display value of a job type and writes it as a jobTypeDisplayInfo XML
 * element that wraps that value's own XML. The value comes from a constructor or setNlsValue, and
 * it must be set before printXml is called, since printing uses it directly.
 */
package oracle.sysman.emSDK.job.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Stores jobtype display info and nlsvalue
 */

public class JobTypeDisplayInfo implements XmlPrintable,XmlParseable
{
  public static final String TAGNAME = "jobTypeDisplayInfo";
  private NlsValue  m_NlsValue = null;

  public NlsValue getNlsValue() 
  {
    return m_NlsValue;
  }
  
  public void  setNlsValue(NlsValue p_NlsValue) 
  {
    m_NlsValue = p_NlsValue;
  }
  private String    m_jobTypeName = null;
  
  JobTypeDisplayInfo(String p_jobTypeName)
  {
    m_jobTypeName  = p_jobTypeName;
  }

  private static final org.apache.log4j.Category m_log =
    org.apache.log4j.Category.getInstance("em.jobs");
  public JobTypeDisplayInfo()
  {
    
  }
  public JobTypeDisplayInfo(NlsValue p_NlsValue)
  {
    m_NlsValue = p_NlsValue;
  }

  /**
   * The element's attributes are ignored; the display value reaches this object only through
   * setNlsValue or a constructor.
   */
  public void init( Attributes atts )
    throws SAXException
  {
  }

  /**
   * Output the jobTypeDisplayInfo in XML format.
   * @param pw the writer to output XML data to
   */
  public void printXml( XmlPrintWriter pw )
  {
	pw.printIndent();
	pw.print('<');
	pw.print( JobTypeDisplayInfo.TAGNAME);
	pw.println( ">" );
    // The nested XML goes between the opening and closing tags.
    m_NlsValue.printXml(pw);
    pw.endTag( JobTypeDisplayInfo.TAGNAME );
  }
}
