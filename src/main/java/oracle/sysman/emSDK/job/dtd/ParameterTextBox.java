/*
 * Holds the display settings of a parameterTextBox element: a line count kept as a string that
 * defaults to "1", and optional default text. XML parsing goes through init into setLines, which
 * validates the count, and printXml writes the element with its default text nested inside.
 */
package oracle.sysman.emSDK.job.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ParameterTextBox implements XmlPrintable, XmlParseable
{
	public static final String TAGNAME = "parameterTextBox";
	private static final String ATTR_LINES = "lines";
	private String m_lines= "1";
	
	//-----Supports NLS-enabled xmls -----//
	private String m_jobTypeName = null;
	private DefaultText m_defaultText =  null;
	
	public DefaultText getDefaultText()
	{
	  return m_defaultText;
	}
	public void setDefaultText(DefaultText p_defaultText)
	{
	  m_defaultText=p_defaultText;
	}
	//---------------------------------------------//
	
	private static final Category m_log = 
		Category.getInstance("em.jobs");
	
	public String getLines()
	{
		return m_lines;
	}
	
	/**
	 * Accepts any text Integer.parseInt takes, such as "3" or "-2"; " 3" or "abc" raise
	 * SAXException and keep the old value, while null resets to "1".
	 */
	public void setLines(String p_lines)
	throws SAXException
	{
		if (p_lines != null)
		{
			try
			{
				// validates that the value is an integer
				Integer.parseInt(p_lines);
				m_lines = p_lines;
			}
			catch(NumberFormatException e)
			{
				throw new SAXException("Expected Interger Value in <parameterDisplayLines> got " + p_lines);
			}
		}
		else
		{
			m_lines = "1"; //Default value
		}
		
	}
	
	public ParameterTextBox()
	{
	}
	
	//NLS-enabled xmls
	public ParameterTextBox(String numLines, String nlsID, String nlsValue)
	{
		// Unlike setLines, stores numLines without checking that it is an integer.
		m_lines = numLines; 
		m_defaultText = new DefaultText(nlsID, nlsValue);   	
	}

	public ParameterTextBox(String jobTypeName)
	{
		if (jobTypeName == null)
			throw new IllegalArgumentException("jobTypeName cannot be null");
    		m_jobTypeName = jobTypeName;
    }

	public void init(Attributes atts)
	throws SAXException
	{
		setLines(atts.getValue(ATTR_LINES));
	}

	public void printXml(XmlPrintWriter pw)
	{
		pw.printIndent();
		pw.print('<');
		pw.print(TAGNAME);
		pw.printAttr(ATTR_LINES, m_lines);
		pw.println(">");
		
		if(m_defaultText != null)
		 m_defaultText.printXml(pw);
	 	
		pw.endTag(TAGNAME);
	}
	
}
