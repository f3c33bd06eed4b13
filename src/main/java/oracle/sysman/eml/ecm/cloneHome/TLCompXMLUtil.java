/*
 * Loads one XML file with the v2 DOM parser while validating it against an XML Schema, then turns
 * its Product elements into comma-separated component lists. The instance is a lazily created
 * singleton: validation runs once in the constructor, and the parsed document and the result are
 * kept. Later getInstance calls return the first instance whatever paths they pass. getCompLists
 * reads the kept document only when validation succeeded.
 */
package oracle.sysman.eml.ecm.cloneHome;

import java.io.File;
import java.io.IOException;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.apache.log4j.Category;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class TLCompXMLUtil {
	private static final Category s_log = Category.getInstance(TLCompXMLUtil.class);
	
	private static final String S_PRODUCT = "Product";
	private static final String S_HOME = "home";
	
	private static final String S_COMP = "Comp";
	private static final String S_COMP_NAME = "name";
	private static final String S_COMP_VER = "ver";
	
    private DOMParser m_domParser = null;
    private XMLDocument m_xmlDoc = null;
	private boolean m_valid = false;
	private static TLCompXMLUtil m_xmlUtil = null;
	
	private TLCompXMLUtil(String xml, String xsd) {
        m_domParser = new DOMParser();
		// Relative paths are resolved against the working directory and prefixed with file: to
		// form the URLs the parser loads.
		String url = "file:" + (new File(xml)).getAbsolutePath();
		String schemaUrl = "file:" + (new File(xsd)).getAbsolutePath();
		
		m_valid = validate(url, schemaUrl);
	}
	
	public static TLCompXMLUtil getInstance(String xml, String xsd) {
		if(m_xmlUtil == null) {
			m_xmlUtil = new TLCompXMLUtil(xml, xsd);
		}			
		return m_xmlUtil;
	}
	
	public boolean isValid() {
		return m_valid;
	}
	
	private boolean validate(String url, String schemaUrl) 
	{	
		boolean valid = true;
		try {
            // schema validation mode
            m_domParser.setValidationMode(3);
            m_domParser.setXMLSchema(schemaUrl);
            Validator handler = new Validator();
            m_domParser.setErrorHandler(handler);
            // Validator only records errors and never rethrows them, so its recorded errors are
            // checked after parsing, as are exceptions the parser itself throws.
            m_domParser.parse(url);
            // The document is kept even when validation reported errors, but getCompLists reads it
            // only when m_valid is true.
            m_xmlDoc = m_domParser.getDocument();
            if(handler.validationError) {
				s_log.error("validation failed:", handler.saxParseException);
				valid = false;
            }
        } catch (IOException ioe) {
			s_log.error("validation failed:", ioe);
			valid = false;
        } catch (SAXException e) {
			s_log.error("validation failed:", e);
			valid = false;
        } 
				
		return valid;
	}
	
	/**
	 * Index 0 holds the list for a Product whose home is Database and index 1 the list for
	 * Application Server. An invalid file or a missing product leaves an empty string, other home
	 * values are ignored, and when a product repeats, the last one wins.
	 */
	public String[] getCompLists() {
		String[] compLists = new String[2];
		compLists[0] = "";
		compLists[1] = "";
		
		if(m_valid) {
			NodeList productNodeList = m_xmlDoc.getElementsByTagName(S_PRODUCT);
			
			for(int i = 0; i < productNodeList.getLength(); ++i) {
				XMLElement productNode = (XMLElement)productNodeList.item(i);
				String home = productNode.getAttribute(S_HOME);
				if(home.equals("Database")) {
					compLists[0] = getCompListForProd(productNode);
				} else if (home.equals("Application Server")) {
					compLists[1] = getCompListForProd(productNode);
				}
			}
		}
		
		return compLists;
	}
	
	/**
	 * Joins the name and ver attributes of direct Comp children, lower-casing names but keeping
	 * versions as they are. Example: Comp name=JDBC ver=10.1 and Comp name=Net with no ver give
	 * jdbc:10.1,net, since an absent attribute reads as an empty string.
	 */
	private String getCompListForProd(XMLElement productNode) {
		String list = "";
		NodeList nl = productNode.getChildrenByTagName(S_COMP);
		
		for(int j = 0; j < nl.getLength(); ++j) {
			XMLElement compNode = (XMLElement)nl.item(j);
			String comp = compNode.getAttribute(S_COMP_NAME);
			String ver = compNode.getAttribute(S_COMP_VER);
			if(ver != null && ver.length() > 0) {
				list += comp.toLowerCase()+":"+ver+",";
			} else {
				list += comp.toLowerCase()+",";
			}
		}
		
		// Strip trailing comma
		if(list.length() > 0 && list.charAt(list.length()-1) == ',') {
			list = list.substring(0, list.length()-1);
		}
		
		return list;
	}
     
    /**
     * Records errors and fatal errors, keeping only the most recent exception, and ignores
     * warnings, so validate must inspect its fields after parse returns.
     */
    private class Validator extends DefaultHandler {
		public boolean validationError = false;
		public SAXParseException saxParseException = null;
		
		public void error(SAXParseException exception) throws SAXException {
            validationError = true;
            saxParseException = exception;
        }        public void fatalError(SAXParseException exception) throws SAXException {
            validationError = true;
            saxParseException = exception;
        }        public void warning(SAXParseException exception) throws SAXException {
		}
	}
     
}
