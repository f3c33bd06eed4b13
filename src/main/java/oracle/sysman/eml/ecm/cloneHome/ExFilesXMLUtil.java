/*
 * Loads one XML file, validates it against an XSD schema, and then reports which files to exclude
 * for a list of product names. The single instance is built on the first getInstance call from the
 * paths given then, and later calls return it and ignore their arguments. Validation runs once in
 * the constructor. getExcludeFiles returns an empty string whenever validation failed. Otherwise
 * it scans Product elements in document order and returns the comma-joined exclude texts of the
 * first one whose comp attribute matches any of the comma-separated names.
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

/**
 * Utility to parse and retrieve files to exclude for products
 */

public class ExFilesXMLUtil
{
  private static final Category   s_log = Category.getInstance(ExFilesXMLUtil.class);
  
  private static final String S_PRODUCT = "Product";
  private static final String S_EXCLUDE = "exclude";
  private static final String S_COMP    = "comp";

  private DOMParser m_domParser = null;

  private XMLDocument m_xmlDoc = null;

  private boolean m_valid = false;
  private static ExFilesXMLUtil m_xmlUtil = null;

  private ExFilesXMLUtil(String xml, String xsd)
  {
    m_domParser = new DOMParser();

    // Relative paths are resolved against the working directory and turned into file: URLs for the
    // parser.
    String url = "file:"+new File(xml).getAbsolutePath(); 
    String schemaUrl = "file:"+new File(xsd).getAbsolutePath();

    m_valid = validate(url,schemaUrl);
  }

  
  public static ExFilesXMLUtil getInstance(String xml, String xsd)
  {
    if (m_xmlUtil == null)
    {
      m_xmlUtil = new ExFilesXMLUtil(xml, xsd);
    }
    return m_xmlUtil;
  }


  public boolean isValid()
  {
    return m_valid;
  }

  private boolean validate(String url, String schemaUrl)
  {
    boolean valid = true;
    try
    {
      // Parse the xml
      m_domParser.setValidationMode(3);
      m_domParser.setXMLSchema(schemaUrl);
      Validator handler = new Validator();
      // The handler only records errors and never throws; its flags are read after parsing, so
      // schema violations set valid to false, as does an IOException or SAXException from parse.
      m_domParser.setErrorHandler(handler);
      m_domParser.parse(url);
      // The document is kept even when the handler flags an error, but getExcludeFiles reads it
      // only while m_valid is true.
      m_xmlDoc  = m_domParser.getDocument();
      if (handler.validationError)
      {
        s_log.error( "validation failed:", handler.saxParseException );
        valid = false;
      }

    }
    catch (IOException ioe)
    {
      s_log.error( "validation failed:", ioe );
      valid = false;
    }
    catch (SAXException e)
    {
      s_log.error( "validation failed:", e );
      valid = false;
    }

    return valid;
  }

  public boolean isContained(String lookingFor, String [] array)
  {
    boolean found = false;
    for (int i = 0; i < array.length; i++)
    {
      // The match ignores case and trims only the array entry. The loop keeps going after a match.
      // Example: "db, crs" splits into "db" and " crs", and " crs" trimmed matches "CRS".
      if (lookingFor.equalsIgnoreCase(array[i].trim()))
      {
        found = true;
      }
    }
    return found;
  }
  
  public String getExcludeFiles(String productInternalNames)
  {
    String exFiles = "";
    // The names are split without trimming; isContained trims each one.
    String [] prods = productInternalNames.split(",");
    if (m_valid)
    {
      
      NodeList productNodeList = m_xmlDoc.getElementsByTagName(S_PRODUCT);
      for (int i = 0; i < productNodeList.getLength(); i++)
      {
        XMLElement productNode = (XMLElement) productNodeList.item(i);
        String home = productNode.getAttribute(S_COMP);
        // The first matching Product wins, and later matches are never read.
        if (isContained(home, prods))
        {
          exFiles = getExFilesForProd(productNode);
          return exFiles;
        }
        
      }
    }

    return exFiles;
  }

  private String getExFilesForProd(XMLElement productNode)
  {
    String list = "";
    NodeList nl = productNode.getChildrenByTagName(S_EXCLUDE);

    for (int j = 0; j < nl.getLength(); j++)
    {
      XMLElement exclNode = (XMLElement) nl.item(j);
      String file = exclNode.getText();
      // Null or empty exclude texts are skipped without adding a comma. Example: texts "a", "",
      // "b" give "a,b".
      if (list.length() > 0)
      {
        list += (file != null && file.length() > 0) ? ","+file : "";
      }
      else
      {
        list = (file != null && file.length() > 0) ? file : "";
      }
    }
    return list;
  }

  
  private class Validator extends DefaultHandler
  {
    /**
     * Both fields are set during parsing and read by validate afterwards.
     */
    public boolean validationError = false;
    public SAXParseException saxParseException = null;

    public void error(SAXParseException exception) throws SAXException
    {
      validationError = true;
      saxParseException = exception;
    }

    public void fatalError(SAXParseException exception) throws SAXException
    {
      validationError = true;
      saxParseException = exception;
    }

    /**
     * Warnings are ignored and do not affect validity.
     */
    public void warning(SAXParseException exception) throws SAXException
    {
    }
  }
}
