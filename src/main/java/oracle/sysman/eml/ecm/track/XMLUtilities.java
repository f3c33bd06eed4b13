package oracle.sysman.eml.ecm.track;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import oracle.sysman.emSDK.xml.XmlUtil;

import org.apache.log4j.Category;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * This is the cache component XML Utilties class.  It provides methods to
 * parse XML from a file or from an in memory string.
 */
public class XMLUtilities
{
	// Reference to Log4j category
    private static final Category s_log = Category.getInstance(XMLUtilities.class.getName());
    
    /**
     * These constants are for wrapping text in CDATA. A literal "]]>" inside the text has to be
     * written as the replacement so that it does not end the section early.
     */
    static final String CDATA_START         = "<![CDATA[";
    static final String CDATA_END 		    = "]]>";
    static final String CDATA_END_REPLACEMENT = "]]&gt;";

	/**
	 * Parses an XML file applying the handler passed.
	 * 
	 * @param xmlFile The file to parse
	 * @param handler The handler to apply
	 * 
	 * @throws SAXException On error with any sort of input output operations
	 */
	public static void parseXMLFile(File xmlFile, ContentHandler handler)  throws SAXException
	{
		// Any failure to open the file is rethrown as a SAXException, so callers only handle one
		// exception type.
		FileInputStream inputStream = null;
		
		try
		{
			inputStream = new FileInputStream(xmlFile);
		}
		
		catch (FileNotFoundException e)
		{
			throw new SAXException("File not found exception: '" + e.getMessage() + "'");
		}
		
		catch (SecurityException e)
		{
			throw new SAXException("Security exception caught: '" + e.getMessage() + "'");
		}
		
		if (inputStream != null)
		{
			try
			{
				parseXML(new InputSource(inputStream), handler);
			}
			
			finally
			{
				// Closing happens in finally, so the file handle is released even when parsing
				// throws. A failure to close is ignored so that it cannot hide a parse error.
				try
				{
					inputStream.close();
				}
				
				catch (Exception e)
				{
					// Nothing we can do here
				}
			}
		}
	}


	/**
	 * Parses an input stream directly.
	 * 
	 * @param inputStream The input stream to read from
	 * @param handler The handler to apply
	 * 
	 * @throws SAXException On error with any sort of input output operations
	 */
	public static void parseInputStream(InputStream inputStream, 
                                        ContentHandler handler) throws SAXException
	{
        // The caller owns the stream and must close it, because it is not closed here.
        parseXML(new InputSource(inputStream), handler);
	}

	/**
	 * Parses a string applying the handler passed.
	 * 
	 * @param string The string containing the XML document
	 * @param handler The handler to apply
	 * 
	 * @throws SAXException On error with any sort of input output operations
	 */
	public static void parseXMLString(String string, ContentHandler handler)  throws SAXException
	{
		// Protect against null
		StringReader stringReader = null;
				
		// Try parsing
		try
		{
            // A null string makes the StringReader constructor throw NullPointerException, and
            // stringReader then stays null, so the finally block skips the close.
            stringReader = new StringReader(string);
			
			parseXML(new InputSource(stringReader), handler);
		}
		
		// Clean up at the end
		finally
		{
			if (stringReader != null)
			{
				try
				{
					stringReader.close();
				}
				
				catch (Exception e)
				{
					// Nothing we can do about this
				}
			}
		}
	}


    /**
     * Common XML parsing utility -- 
     */
    private static void parseXML(InputSource inputSource, 
                                 ContentHandler handler) throws SAXException
	{
		try
		{
			XMLReader reader = XmlUtil.createrXMLReader();

			// Do not resolve external entities
			try
			{
				// External general and parameter entities are switched off so that the document
				// cannot pull in outside files or URLs. Parsers that do not recognise a feature
				// still parse with their defaults.
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			}
			catch (SAXException e)
			{
				// The parser does not support this feature
			}
			try
			{
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			}
			catch (SAXException e)
			{
				// The parser does not support this feature
			}
            
            reader.setContentHandler(handler);

			reader.parse(inputSource);
		}
		
		catch (IOException e)
		{
            // IOException is wrapped in a SAXException, so every parse method only declares
            // SAXException.
            throw new SAXException("IOException: " + e.getMessage());
		}
	}

    
    /**
     * Appends character data to current value
     */
    public static String characters(char[] ch,
                                    int start,
                                    int length,
                                    String value) throws SAXException
    {
		// Get the string
		String chars = new String(ch, start, length);
		
		// Sometimes parsers send the contents in more than
		// one character event.  Add to already existing value
		// if necessary
		if (value == null)
		{
			// A null value marks the first chunk of text in an element. Later chunks from the same
			// element are appended to it.
			value = chars;
		}
		
		else
		{
			value = value + chars;
		}
        
        return value;
    }


}
