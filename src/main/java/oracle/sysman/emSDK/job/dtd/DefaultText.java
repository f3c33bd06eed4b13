/*
 * Wraps one NlsValue as the defaultText element. The two-argument constructor builds it, while the
 * no-argument one leaves it null. init reads no attributes, so setNlsValue must be called first,
 * because printXml dereferences the value without a check.
 */
package oracle.sysman.emSDK.job.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Default text.
 *
 */
public class DefaultText implements XmlPrintable, XmlParseable
{

  public static final String TAGNAME = "defaultText";

  private NlsValue m_NlsValue = null ;

  public NlsValue getNlsValue (){
	return m_NlsValue;
  }

  public void setNlsValue( NlsValue p_NlsValue)
  {
    m_NlsValue = p_NlsValue;
  }

  private static final Category m_log =
    Category.getInstance("em.jobs") ;

  public DefaultText() 
  {
  }

  public DefaultText (String p_Nls_Id, String p_Nls_Text_Value)
  {
      // The arguments go to NlsValue in id, then text order.
      m_NlsValue = new NlsValue (p_Nls_Id , p_Nls_Text_Value ) ;
  }

  public void init(Attributes atts)
    throws SAXException
  {
  }

  public void printXml(XmlPrintWriter pw) {
      pw.printIndent();
      pw.print('<');
      pw.print(TAGNAME);
      pw.println(">");

      m_NlsValue.printXml(pw);

      pw.endTag(TAGNAME);
  }
	
}
