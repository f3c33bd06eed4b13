package oracle.sysman.emx.telint;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

import oracle.sysman.emSDK.xml.MultiHandler;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.DTD;
import oracle.xml.parser.v2.SAXParser;

import org.xml.sax.InputSource;

/**
 * Abstract base class for XML parsing. 
 * The parser can be customized for the specific error
 * handler and specific types of error detections.
 * These must be associated using init() method before
 * parseFile() is used.
 */
public abstract class XmlParser
{
  /**
   * Reference to the error handler used here.
   */
  protected XmlParserErrorHandler m_errHdlr;

  /**
   * Holds only the last successful parse. A failed parse returns null but leaves the earlier value
   * in place.
   */
  protected XmlParseable m_parsedObj;

  /**
   * Initialize the parser with the error handler to use.
   * 
   * @param errorHandler The error handler that handles parse errors. 
   */
  public void init(XmlParserErrorHandler errorHandler)
  {
    // Must be called before any parse method, because m_errHdlr is used without a null check.
    m_errHdlr = errorHandler;
  }

  /**
   * @return the parsed object.
   */
  public XmlParseable getParsedObj()
  {
    return m_parsedObj;
  }

  /**
   * @return the XmlParserErrorHandler.
   */
  public XmlParserErrorHandler getErrorHandler()
  {
    return m_errHdlr;
  }

  /**
   * Invoked when parsing begins.
   */ 
  public abstract void startErrorLogging();

  /**
   * Invoked when parsing ends.
   */ 
  public abstract void stopErrorLogging();

  /**
   * @return Name of the root DTD element.
   */ 
  public abstract String getDtdRootName();

  /**
   * @return the MultiHandler containing the content handlers for parsing.
   */ 
  public abstract MultiHandler getMultiHandler();

  /**
   * Return the context for the specific XML file.
   * 
   * @param xmlFile file object for which the error context
   * is sought; may be null when parsing a stream.
   * 
   * @return the context.
   */
  public abstract String getXmlContext(File xmlFile);
  
  /**
   * Return the context for the specific DTD file.
   * 
   * @param dtdFile file object for which the error context
   * is sought.
   * 
   * @return the context, naming the DTD file.
   */
  public String getDtdContext(File dtdFile)
  {
    // Used as a message prefix, e.g. "<dtd_file=x.dtd>: ".
    return "<dtd_file=" + dtdFile + ">: ";
  }
   
  /**
   * Preparing to parse a file of the type represented by this
   * parser.
   *
   * @param wantValidation Whether or not the parsing
   * involves validation against DTD.
   * @param baseValidateDir where the XML file is stored. This allows
   * externalized entities to be read and validated; if specified
   * as null, the current directory is used. 
   * @param xmlFile File to parse.
   * @param dtdFile File containing the DTD. If this is
   * null, the DTD behavior is determined by the specific
   * parser implementation.
   *
   * @return the default parsed object: further parsed objects
   * can be accessed from the multi handler being used.
   */
  public XmlParseable parseFile(boolean wantValidation,
                                File baseValidateDir,
                                File xmlFile,
                                File dtdFile)
  {
    if (xmlFile == null)
    {
      return null;
    }

    DTD dtdOverride = null;

    if (dtdFile != null)
    {
      // A DTD that fails to parse gives null, so the XML is then parsed as if no DTD file had been
      // given.
      dtdOverride = createDtdOverride(dtdFile);
    }

    String saveContext = m_errHdlr.getContext();
    // The context is swapped during parsing so errors name the XML file, then restored for the
    // caller.
    m_errHdlr.setContext(getXmlContext(xmlFile));
    XmlParseable parseObj = parseXmlFile(xmlFile, wantValidation, baseValidateDir, dtdOverride);
    m_errHdlr.setContext(saveContext);

    return parseObj;
  } // end of parseFile()
  
  
  /**
   * Preparing to parse an XmlStream of the type represented by this
   * parser.
   *
   * @param xmlStream The XML stream to parse.
   *
   * @return the default parsed object: further parsed objects
   * can be accessed from the multi handler being used.
   */
  public XmlParseable parseStream(InputStream xmlStream)
  {
    // Parses with no validation and no DTD, resolving relative to the current directory.
    return parseStream(false, null, xmlStream, null);
  }
  

  /**
   * Preparing to parse an XmlStream of the type represented by this
   * parser.
   *
   * @param wantValidation Whether or not the parsing involves
   * validation against DTD.
   * @param xmlStream The XML stream to parse.
   * @param dtdFile File containing the DTD. If this is
   * null, the DTD behavior is determined by the specific
   * parser implementation.
   *
   * @return the default parsed object: further parsed objects
   * can be accessed from the multi handler being used.
   */
  public XmlParseable parseStream(boolean wantValidation, InputStream xmlStream, 
                                    File dtdFile)
  {
    return parseStream(wantValidation, null, xmlStream, dtdFile);
  }
  

  /**
   * Preparing to parse an XmlStream of the type represented by this
   * parser.
   *
   * @param wantValidation Whether or not the parsing involves
   * validation against DTD.
   * @param baseValidateDir where the XML file is stored. This allows
   * externalized entities to be read and validated; if specified
   * as null, the current directory is used. 
   * @param xmlStream The XML stream to parse.
   * @param dtdFile File containing the DTD. If this is
   * null, the DTD behavior is determined by the specific
   * parser implementation.
   *
   * @return the default parsed object: further parsed objects
   * can be accessed from the multi handler being used.
   */
  public XmlParseable parseStream(boolean wantValidation,
                                  File baseValidateDir,
                                  InputStream xmlStream,
                                  File dtdFile)
  {
    if (xmlStream == null)
    {
      return null;
    }

    DTD dtdOverride = null;

    if (dtdFile != null)
    {
      dtdOverride = createDtdOverride(dtdFile);
    }

    String saveContext = m_errHdlr.getContext();
    m_errHdlr.setContext(getXmlContext(null));
    XmlParseable parseObj = parseXmlStream(xmlStream, wantValidation, baseValidateDir, dtdOverride);
    m_errHdlr.setContext(saveContext);

    return parseObj;
  } // end of parseStream()


  /**
   * Parse the specified XML file, which is of a type
   * represented by this parser.
   * 
   * @param xmlFile File to parse.
   * @param wantValidation Whether or not the parsing involves
   * validation against DTD.
   * @param baseValidateDir where the XML file is stored. This allows
   * externalized entities to be read and validated; if specified
   * as null, the current directory is used. 
   * @param dtdOverride The override DTD to use if not null.
   * @return the default parsed object.
   */
  private XmlParseable parseXmlFile(File xmlFile,
                                   boolean wantValidation,
                                   File baseValidateDir,
                                   DTD dtdOverride)
  {
    BufferedInputStream xmlStream = null;  
    try
    {
      // Any open failure, not just a missing file, is reported and returns null.
      xmlStream = new BufferedInputStream(new FileInputStream(xmlFile));
    }
    catch (Exception e)
    {
      m_errHdlr.nonParseError("XML file " + xmlFile + " cannot be opened for reading: " + e.getMessage());      
      return null;
    }

    return parseXmlStream(xmlStream, wantValidation, baseValidateDir, dtdOverride);
  } // end of parseXmlFile


  /**
   * Parse the specified XML stream, which is of a type
   * represented by this parser. The stream is closed afterwards.
   * 
   * @param xmlStream The XML stream to parse.
   * @param wantValidation Whether or not the parsing involves
   * validation against DTD.
   * @param baseValidateDir where the XML file is stored. This allows
   * externalized entities to be read and validated; if specified
   * as null, the current directory is used. 
   * @param dtdOverride The override DTD to use if not null.
   * @return the default parsed object.
   */
  private XmlParseable parseXmlStream(InputStream xmlStream,
                                      boolean wantValidation,
                                      File baseValidateDir,
                                      DTD dtdOverride)
  {
    MultiHandler contentHdlr = null;
    try
    {
      startErrorLogging();
      SAXParser parser = new SAXParser();
      // Errors go to the shared handler; an MPLintException it throws is caught below.
      parser.setErrorHandler(m_errHdlr);

      if (wantValidation)
        parser.setFeature("http://xml.org/sax/features/validation", true);

      contentHdlr = getMultiHandler();
      parser.setContentHandler(contentHdlr);

      XmlDtdErrorHandler dtdHdlr = new XmlDtdErrorHandler(m_errHdlr);
      parser.setDTDHandler(dtdHdlr);

      // With no DTD and no validation, an empty DTD is given as the doctype, so the DOCTYPE in the
      // document is presumably not fetched.
      if (dtdOverride == null && !wantValidation)
      {
        dtdOverride = new DTD();
      }
      
      if (dtdOverride != null)
      {
        parser.setDoctype(dtdOverride);
      }

      // Relative entity and DOCTYPE references resolve against this directory, not against the XML
      // file itself.
      File xmlFile = baseValidateDir;
      if (xmlFile == null)
      {
        xmlFile = new File(".");
      }

      URL xmlURL = null;
      try
      {
        xmlURL = xmlFile.toURI().toURL();
      }
      catch (MalformedURLException e)
      {
        m_errHdlr.nonParseError("Bad URL created from file " + xmlFile + ": " + e.getMessage());
        return null;
      }
      parser.setBaseURL(xmlURL);

      // The input is always decoded as UTF-8, whatever the XML declaration says.
      parser.parse(new InputSource(new InputStreamReader(xmlStream, "UTF8")));
    }
    catch(MPLintException e)
    {
      // We should have already set the error information so just
      // go leave.
      return null;
    }
    catch(FileNotFoundException e)
    {
      // Problem accessing DOCTYPE or entity file.
      m_errHdlr.nonParseError("DOCTYPE or ENTITY not found: " + e.getMessage());
      return null;
    }
    catch(IOException e)
    {
      // Problem in reading/writing the XML file
      m_errHdlr.nonParseError("IO Exception when parsing XML file: " + e.getMessage());
      return null;
    }
    catch(Exception e)
    {
      m_errHdlr.nonParseError(e.getMessage());
      return null;
    }
    finally
    {
      // Runs on every path, including the early return for a bad URL, so logging is always stopped
      // and the stream closed.
      stopErrorLogging();
      if (xmlStream != null)
      {
        try
        {
          xmlStream.close();
        }
        catch (IOException e)
        {
          // ignore
        }
      }
    }

    // Reached only when the parse finished without an exception.
    Hashtable objects = contentHdlr.getParsedObjects();

    // Get the object parsed for the root element
    m_parsedObj = (XmlParseable) objects.get(getDtdRootName());

    return m_parsedObj;
  } // end of parseXmlStream()



  /**
   * Create a DTD override from the specified file.
   * 
   * @param dtdFile the DTD file.
   * @return the DTD override.
   */
  private DTD createDtdOverride(File dtdFile)
  {
    if (dtdFile == null)
    {
      return null;
    }
    
    DTD dtdOverride = null;
    String saveContext = m_errHdlr.getContext();
    m_errHdlr.setContext(getDtdContext(dtdFile));

    // The context now names the DTD file, so DTD errors are labelled with it.
    dtdOverride = parseDtdFile(getDtdRootName(), dtdFile);

    if (dtdOverride == null)
    {
      m_errHdlr.nonParseWarn("Due to errors in parsing the DTD, the XML file will not be validated against the DTD");
    }
    m_errHdlr.setContext(saveContext);

    return dtdOverride;    
  } // end of createDtdOverride()


  /**
   * Parse the DTD file of the specified root element.
   *
   * @param dtdRootElement of the DTD document.
   * @param dtdFile The DTD file to parse.
   *
   * @return the DTD object if successful, null otherwise.
   */
  private DTD parseDtdFile(String dtdRootElement,
                           File dtdFile)
  {
    URL dtdURL = null;
    try
    {
      dtdURL = dtdFile.toURI().toURL();
    }
    catch (MalformedURLException e)
    {
      m_errHdlr.nonParseError("Bad URL created from file " + dtdFile + ": " + e.getMessage());
      return null;
    }

    try
    {
      // Opened only to check readability, so the message below is clearer than a parser failure
      // would be.
      InputStream dtdis = dtdURL.openStream();
      dtdis.close(); 
    }
    catch (IOException e)
    {
      m_errHdlr.nonParseError("Cannot read file " + dtdFile);
      return null;
    }

    // Errors reported through the handler may not throw, so the error count is compared before and
    // after parsing.
    int numErrorsBefore = m_errHdlr.getNumErrors();
    DOMParser dtdParser = new DOMParser();
    
    try
    {
      dtdParser.setErrorHandler(m_errHdlr);
      dtdParser.showWarnings(true);
      dtdParser.parseDTD(dtdURL, dtdRootElement);
    }
    catch(MPLintException e)
    {
      // We should have already set the error information so just
      // go leave.
      return null;
    }
    catch(Exception e)
    {
      m_errHdlr.nonParseError(e.getMessage());
      return null;
    }

    DTD dtdOverride = dtdParser.getDoctype();

    int numErrorsAfter = m_errHdlr.getNumErrors();

    // Any new error makes the DTD unusable, even if the parser produced a doctype.
    if (numErrorsAfter - numErrorsBefore > 0)
    {
      // Got errors, cannot use
      return null;
    }

    return dtdOverride;
  } // end of parseDtdFile()

} // end of class XmlParser
