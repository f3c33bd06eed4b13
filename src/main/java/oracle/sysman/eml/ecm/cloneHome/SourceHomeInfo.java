/*
 * Holds what a homeInfo XML element yields: its version attribute, and the clone variable list
 * that SourceHomeInfoHandler attaches when a nested varList starts.
 */
package oracle.sysman.eml.ecm.cloneHome;

import oracle.sysman.emSDK.xml.XmlParseable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SourceHomeInfo implements XmlParseable
{
	public static final String	TAGNAME				= "homeInfo";
	private static final String	ATTR_VERSION		= "version";

	private String				m_version			= null;
	private CloneVariableList	m_varList			= null;

	public SourceHomeInfo()
	{
		super();
	}

	/**
	 * A missing version attribute leaves the version null, and toString then prints null.
	 */
	public void init(Attributes atts) throws SAXException
	{
		m_version = atts.getValue(ATTR_VERSION);
	}

	public CloneVariableList getVariableList()
	{
		return(m_varList);
	}

	public void setVariableList(CloneVariableList varList)
	{
		m_varList = varList;
	}

	public String toString()
	{
		return("homeInfo version: " + (null != m_version ? m_version : "null") +
			   ", varList size: " + (null != m_varList ? m_varList.getVariables().size() + "" : "null")
			  );
	}
}
