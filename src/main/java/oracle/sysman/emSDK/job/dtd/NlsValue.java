package oracle.sysman.emSDK.job.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A list of Nlsvalue data are present in the option tag. An  
 * microformats consists for a nlsid and dtext which has the value to
 * be shown in the UI and another one for internationalization
 * 
 *     <option form="">
 *          <nlsValue NLSID='mgmt_gen_bundle_xxxx'>
 *               <dtext>_('*This is non_NLS Message*'</dtext>
 *          </nlsValue>
 *     </option>
 * In the above discussion the test that is within the Dtext tag will be shown in the UI and
 * mgmt_gen_bundle_xxxx(string based) will be used for aftegrated localized string during runtime.
 *
 **/
public class NlsValue implements XmlPrintable, XmlParseable 
{
	
	/** The XML tag used to represent this class.*/
	public final static String TAGNAME = "nlsValue";
	private static final String ATTR_NLSID			="NLSID";
    private String m_attr_NlsValue			=	null;
	private String m_Nls_Text_Value			=	null;

	public String getNlsTextValue( ) {     return m_Nls_Text_Value;   }
	public void setNlsTextValue(String p_Nls_Text_Value)  { m_Nls_Text_Value 	= p_Nls_Text_Value  ; }
	public String getNlsId( ) {     		return m_attr_NlsValue;   }
	public void setNlsId(String p_attr_NlsValue) { m_attr_NlsValue 	= p_attr_NlsValue ; }	
	
	/** Instantiate Logging service */
    private static final Category m_log = Category.getInstance ("em.jobs");

    public NlsValue( ) { }

    public NlsValue( String p_Nls_Id, String p_Nls_Text_Value) 
	{
    		m_attr_NlsValue = p_Nls_Id;
			m_Nls_Text_Value = p_Nls_Text_Value;
    }
	/**
	* init  is called by the parser when the NlsValue tag contain attributes and has been parsed.
	* It sets up the attributes.
	* @param atts    SAX Parser attributes collection
	* @exception org.xml.sax.SAXException thrown if an error is encountered
	*/
	public void init(Attributes atts) throws SAXException {
	        m_attr_NlsValue		=	atts.getValue(ATTR_NLSID);
	}
	
	/** 
	 * write the Nlsvalue  onto the <CODE>XmlPrintWriter</CODE>,<code>pw</code>
	 * in XML format */
	public void printXml(XmlPrintWriter pw) {
	       pw.printIndent();
	       pw.print('<');   pw.print(NlsValue.TAGNAME);  pw.printAttr(ATTR_NLSID,m_attr_NlsValue);  pw.println(">");
		   pw.printPCData(m_Nls_Text_Value);
	       pw.endTag(NlsValue.TAGNAME);
	}  
}
