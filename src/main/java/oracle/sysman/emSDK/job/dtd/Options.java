package oracle.sysman.emSDK.job.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>
 * OPTION provides the mechanism to list the potential values of a
 * parameter.  It consists of an attribute defining whether the value 
 * is to be used as a default value and a value attribute holding the 
 * value to set.  Each OPTION tag can contain one NlsValue which a Dtext for the UI and Nlsid for itnernationalization
 */
public class Options implements XmlPrintable, XmlParseable 
{
	
	/** The XML tag used to represent this class.*/
	public final static String TAGNAME = "option";
	private static final String ATTR_IS_DEFAULT	="isDefault";
    private boolean m_is_Default		=	false;		
	private static final String ATTR_VALUE			="value";
    private String m_value				=	null;


	public boolean getIsDefault( )  {  return m_is_Default;      }
    public void setIsDefault(boolean p_is_Default)  { m_is_Default = p_is_Default;    }
    public String getValue( ) {     return m_value;   }
    public void setValue(String p_value) {    m_value 	= p_value ; }
	//  Nls value
	private NlsValue m_NlsValue		    = null ;
	public NlsValue getNlsValue( )  {  return m_NlsValue;      }
    public void setNlsValue(NlsValue p_NlsValue)  { m_NlsValue = p_NlsValue;    }

	
	/** Instantiate Logging service */
    private static final Category m_log = Category.getInstance ("em.jobs");

    public Options( ) { }

    public Options(String optionValue,String option_text_default , String option_text_nlsid, boolean isSefault ) 
	{
    		m_NlsValue = new NlsValue(option_text_nlsid, option_text_default); 
			m_value = optionValue;
			setIsDefault(isSefault);

    }

	public String getOptionValueText() {
		return m_value;
	}
	public String getOptionDisplayText() {
		return  m_NlsValue == null ? null : m_NlsValue.getNlsTextValue();
	}
	public String getOptionNLSId() {
		return  m_NlsValue.getNlsId();
	}


public Options(boolean isDefault) {
        setIsDefault(isDefault);
}

	/**
	* init  is called by the parser when the option tag contain attributes and has been parsed.
	* It sets up the attributes.
	* @param atts    SAX Parser attributes collection
	* @exception org.xml.sax.SAXException thrown if an error is encountered
	*/
	public void init(Attributes atts) throws SAXException {
	        setIsDefault(JobType.getBoolean(atts,ATTR_IS_DEFAULT,false));
			setValue(atts.getValue(ATTR_VALUE));
			System.out.println("Attributes is #"+ m_value+"#");		
	}
	
	/** 
	 * write the Options  onto the <CODE>XmlPrintWriter</CODE>, <code>pw</code>
	 * in XML format 
	 */
	public void printXml(XmlPrintWriter pw) {
	       pw.printIndent();
	       pw.print('<');   pw.print(Options.TAGNAME);  pw.printAttr(ATTR_IS_DEFAULT,m_is_Default);
		   pw.printAttr(ATTR_VALUE,m_value);  pw.println(">");
	       /** print of the NLS Value */
		   if (m_NlsValue != null) m_NlsValue.printXml(pw);
	       pw.endTag(Options.TAGNAME);
	}
}
