/*
 * Builds one SourceHomeInfo from SAX events for a homeInfo element that contains a varList of var
 * elements, matching qualified names case-insensitively and rejecting any other element. Nesting
 * is enforced through the current-object fields: varList needs an open homeInfo, var needs an open
 * varList, and end tags clear those fields. Errors are rewrapped as SAXParseException with the
 * document locator so callers can report line and column. The factory registers a new handler in a
 * MultiHandler that is given to an XMLReader, and after parsing, getParsedObjects exposes the
 * result under TAGNAME.
 */
package oracle.sysman.eml.ecm.cloneHome;

import java.io.StringReader;
import java.util.Hashtable;

import oracle.sysman.emSDK.xml.AlreadyRegisteredException;
import oracle.sysman.emSDK.xml.HandlerImpl;
import oracle.sysman.emSDK.xml.MultiHandler;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlUtil;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

/**
 * SAX handler that builds a SourceHomeInfo from a homeInfo XML document
 */
public class SourceHomeInfoHandler extends HandlerImpl
{
	private static final Category s_log = Category.getInstance("em.ecm.clone");

	private SourceHomeInfo m_sourceHomeInfo = null;
	/**
	 * The current varList and var are set on their start tags and cleared on their end tags, so a
	 * var that appears after its varList has closed is rejected.
	 */
	CloneVariableList m_currentVarList = null;
	CloneVariable m_currentVar = null;

	public SourceHomeInfoHandler()
	{
		super();
		addTag(SourceHomeInfo.TAGNAME);
	}

	public Hashtable getParsedObjects()
	{
		// Builds a new table on each call; Hashtable rejects null values, so this throws
		// NullPointerException if no homeInfo element has been parsed.
		Hashtable retHash = new Hashtable();
		retHash.put(SourceHomeInfo.TAGNAME, m_sourceHomeInfo);
		return retHash;
	}

	public void addParsedObject(String tagName, XmlParseable parsedObj) {}

	/**
	 * Each call builds a new MultiHandler and handler; an AlreadyRegisteredException from
	 * registration is only logged, and the MultiHandler is returned either way.
	 */
	public static MultiHandler createSourceHomeInfoHandler()
	{
		MultiHandler mh = new MultiHandler();
		SourceHomeInfoHandler shh = new SourceHomeInfoHandler();
		try
		{
			mh.registerHandler(shh);
		}
		catch (AlreadyRegisteredException are) {s_log.debug(are, are);}
		return(mh);
	}

	/**
	 * Clears all parse state so the next parse starts with no home info, list or variable.
	 */
	public void init()
	{
		m_sourceHomeInfo = null;
		m_currentVarList = null;
		m_currentVar = null;
	}

	public void startElement(String uri, String localName, String qName, Attributes attribs)
		throws SAXException
	{
		try
		{
			startElementSAX(uri, localName, qName, attribs);
		}
		catch (SAXException e)
		{
			// Rewrapping attaches the current line and column, which lets the SAXParseException
			// branch in SourceEnvironment report them.
			throw new SAXParseException(null, m_locator, e);
		}
	}

	private void startElementSAX(String uri, String localName, String qName, Attributes attribs)
		throws SAXException
	{
		if (qName.equalsIgnoreCase(SourceHomeInfo.TAGNAME))
		{
			// A second homeInfo element replaces the first one, discarding any list attached to
			// it.
			m_sourceHomeInfo = new SourceHomeInfo();
			m_sourceHomeInfo.init(attribs);
		}
		else if (qName.equalsIgnoreCase("varList"))
		{
			m_currentVarList = new CloneVariableList();
			m_currentVarList.init(attribs);
			if (null != m_sourceHomeInfo)
				m_sourceHomeInfo.setVariableList(m_currentVarList);
			else
				throw new SAXException("varList tag found but no enclosing " + SourceHomeInfo.TAGNAME + " tag found");
		}
		else if (qName.equalsIgnoreCase("var"))
		{
			m_currentVar = new CloneVariable();
			m_currentVar.init(attribs);
			if (null != m_currentVarList)
				m_currentVarList.addVariable(m_currentVar);
			else
				throw new SAXException("var tag encountered but no enclosing varList tag found");
		}
		else
			throw new SAXException("Unexpected tag " + qName + " encountered");
	}

	public void endElement(String uri, String localName, String qName)
		throws SAXException
	{
		try
		{
			endElementSAX(uri, localName, qName);
		}
		catch (SAXException e)
		{
			throw new SAXParseException(null, m_locator, e);
		}
	}

	private void endElementSAX(String uri, String localName, String qName)
		throws SAXException
	{
		// The finished SourceHomeInfo is kept after its end tag so getParsedObjects can return it;
		// end tags of unknown elements need no branch because their start tags already threw.
		if (qName.equalsIgnoreCase(SourceHomeInfo.TAGNAME))
		{
		}
		else if (qName.equalsIgnoreCase("varList"))
		{
			m_currentVarList = null;
		}
		else if (qName.equalsIgnoreCase("var"))
		{
			m_currentVar = null;
		}
	}

    /**
     * Set by the parser through setDocumentLocator; it stays null if the parser never supplies a
     * locator.
     */
    private Locator m_locator = null;

    public void setDocumentLocator(Locator locator)
    {
        m_locator = locator;
    }

	Locator getLocator()
	{
		return(m_locator);
	}

	/**
	 * This Main is for testing only.
	 * To test with an xml string, copy and paste the xml string into
	 * the testHomeInfo variable.
	 */
	public static void main(String[] args)
	{
		MultiHandler hih = null;
		SourceHomeInfo hi = null;
		boolean debug = false;

		String testHomeInfo =
			"<homeInfo version=\"1.0\">\n"
		+   "  <varList>\n"
		+   "    <var compName=\"sample1\" compVer=\"1.0.0.0.0\" name=\"var_num2\" type=\"Number\" desc=\"value for numeric variable 2\" secure=\"F\" val=\"2222\">\n"
		+   "    </var>\n"
		+   "  </varList>\n"
		+   "</homeInfo>\n";

        try
        {
			try
			{
				InputSource is = new InputSource(new StringReader(testHomeInfo));
				hih = createSourceHomeInfoHandler();
				XMLReader rdr = XmlUtil.createrXMLReader();
				rdr.setContentHandler(hih);
				rdr.parse(is);
				Hashtable parsedObjs = hih.getParsedObjects();
				hi = (SourceHomeInfo)parsedObjs.get(SourceHomeInfo.TAGNAME);
				s_log.debug("homeInfo = " + hi);
			}
			catch (SAXParseException e)
			{
				s_log.debug("ERROR: XML string, Line = " + e.getLineNumber() + ", Pos = "
					   + e.getColumnNumber() + ", Message = " + e.getMessage());
				if (debug)
				{
					e.printStackTrace();
				}
			}
			catch (SAXException e)
			{
				Locator locator = ((SourceHomeInfoHandler)hih.getHandler(SourceHomeInfo.TAGNAME)).getLocator();
				s_log.debug("ERROR: XML string, Line = " + locator.getLineNumber() + ", Pos = "
					   + locator.getColumnNumber() + ", Message = " + e.getMessage());
				if (debug)
				{
					e.printStackTrace();
				}
			}
			catch (Throwable e)
			{
				s_log.debug(e.getMessage());
				e.printStackTrace();
			}
		}
		finally
		{
		}

		if (null != hi)
		{
			s_log.debug("XML string successfully parsed");
			if (debug)
			{
				XmlPrintWriter pw = new XmlPrintWriter(System.out);
				pw.flush();
			}
		}
	}
}
