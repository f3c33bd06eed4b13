package oracle.sysman.emx.telint;

import java.io.File;
import java.io.InputStream;

import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;

/**
 * This is the main class that provides a facility to validate
 * the metric plug-in XML files. The validation for both the 
 * XML metadata file and the collection metadata file can
 * be done by invoking validateXmlUsingOptions(). 
 * If the validation is not performed in a command-line context,
 * i.e. using MPLintOptions, then the second method, 
 * validateXml(InputStream, InputStream, File, File) can be used
 * instead.
 */
public class MPLintParser
{
  
  /**
   * Options passed to mplint.
   */
  private MPLintOptions m_options;
   
  /**
   * Errors occured.
   */
  private MPLintErrors m_errors;
  
  /**
   * SAX error handler.
   */
  private XmlParserErrorHandler m_errHdlr;
      
  /**
   * The result of parsing the XML Metadata file.
   */
  private TargetMetadata m_metadata;
  
  /**
   * The result of parsing the XML Collection file.
   */
  private TargetCollection m_collection;

  /**
   * The context for error messages originating from the target metadata.
   */
  private String m_contextTarget;

  /**
   * The context for error messages originating from the collection metadata.
   */
  private String m_contextCollection;
  
  /**
   * Create an MPLintParser without options.
   */
  public MPLintParser()
  {
    // Delegates with null options, so errors use the default minimum level and
    // validateXmlUsingOptions() must not be called on this instance.
    this(null);
  }
  
  /**
   * Create an MPLintParser using the specified options.
   * 
   * @param options Options for parsing and validation, including
   * the minimum error level reported.
   */
  public MPLintParser(MPLintOptions options)
  {
    m_options = options;
    
    // MPLintErrors and its error handler are created once per parser, so every parse and semantic
    // check run through this object adds to the same error list.
    if (m_options == null)
      m_errors = new MPLintErrors();
    else
      m_errors = new MPLintErrors(m_options.getMinErrLevel());
    
    // The same handler is shared by the metadata parser, the collection parser and the Validator,
    // so all of their messages land in m_errors.
    m_errHdlr = new XmlParserErrorHandler(m_errors);

  }
    
  /**
   * Obtain the errors encountered during parsing and validation.
   * 
   * @return an MPLintErrors object.
   */
  public MPLintErrors getErrors()
  {
    return m_errors;
  }

  /**
   * Obtain the XmlParserErrorHandler for handling errors encountered
   * during XML parsing and validation.
   * 
   * @return the error handler.
   */
  public XmlParserErrorHandler getErrorHandler()
  {
    return m_errHdlr;
  }

  /**
   * Obtain parsed Target Metadata File.
   * 
   * @return The TargetMetadata object resulting from parsing the 
   * metadata file. If NULL, the parsing has failed.
   * 
   */
  public TargetMetadata getTargetMetadata()
  {
    return m_metadata;
  }

  /**
   * Obtain parsed Collection Metadata File.
   * 
   * @return The TargetCollection object resulting from parsing the
   * collection metadata file. If NULL, the parsing has failed.
   */
  public TargetCollection getTargetCollection()
  {
    return m_collection;
  }

  /**
   * Initiate the parsing and validation of the XML metadata
   * and collection files that were provided by the MPLintOptions object, 
   * using the MPLintOptions object. 
   * 
   * This is called when running mplint in the command-line
   * mode.
   *
   */
  public void validateXmlUsingOptions()
  {
    // Requires options; an instance built with the no-argument constructor throws
    // NullPointerException here.
    String validateType = m_options.getValidateType();
    File baseValidateDir = m_options.getValidateMetadataDir();
    boolean wantValidation = false;
    // Any type other than "none" turns on DTD validation, including "override".
    if (! validateType.equals("none") )
      wantValidation = true;
    boolean wantDtdParse = false;
    // Only "override" supplies explicit DTD files; other validating types leave dtdFile null and
    // let the parser use the DOCTYPE in the XML.
    if (validateType.equals("override")) {
      wantDtdParse = true;
    }

    File xmlFile = null;
    File dtdFile = null;

    xmlFile = m_options.getXmlTarget();
    if (xmlFile != null) 
    {
      if (wantDtdParse)
        dtdFile = m_options.getDtdTarget();

      // The context is taken before parsing, so the Validator can later label semantic messages
      // with the file they came from.
      XmlParser parserTarget = XmlParserFactory.getXmlParserInstance("TargetMetadata", m_errHdlr);
      m_contextTarget = parserTarget.getXmlContext(xmlFile);
      parserTarget.parseFile(wantValidation, baseValidateDir, xmlFile, dtdFile);
      // Null if the file could not be read or parsed; validateSemantics() then skips the checks
      // that need this object.
      m_metadata = (TargetMetadata) parserTarget.getParsedObj();          
    } // end if for target metadata
   
    // dtdFile may still hold the target DTD from above, but it is reassigned whenever wantDtdParse
    // is true, and otherwise it stays null.
    xmlFile = m_options.getXmlCollection();
    if (xmlFile != null) 
    {
      if (wantDtdParse)
        dtdFile = m_options.getDtdCollection();
      XmlParser parserCollection = XmlParserFactory.getXmlParserInstance("TargetCollection", m_errHdlr);
      m_contextCollection = parserCollection.getXmlContext(xmlFile);
      parserCollection.parseFile(wantValidation, baseValidateDir, xmlFile, dtdFile);
      m_collection = (TargetCollection) parserCollection.getParsedObj();
    } // end if for collection metadata

    // Runs even when one or both files were absent or failed to parse; validateSemantics() checks
    // each parsed object for null.
    validateSemantics();
  } // end of validateXmlUsingOptions()


  /**
   * Initiate the parsing and validation of the XML metadata and
   * collection files, using specified streams and DTD directory instead
   * of the MPLintOptions object.
   * 
   * This is called when running mplint in the non-command-line mode
   * (such as in the GUI mode).
   *
   * @param metadataStream Input stream for target metadata XML file.  
   * @param collectionStream Input stream for collection metadata XML file.
   * @param dtdDir Directory where the DTD files are stored.
   * If specified as null, the XML is not validated against a DTD.
   * @param baseValidateDir where the XML file is stored. This allows
   * externalized entities to be read and validated. If specified
   * as null, the current directory is used.
   * @return An MPLintErrors object indicating the errors that occurred
   * during the validation.
   */
  public MPLintErrors validateXml(InputStream metadataStream,
                                  InputStream collectionStream,
                                  File dtdDir,
                                  File baseValidateDir)
  {
    File dtdFile = null;
    m_metadata = null;
    m_collection = null;
    // Recomputed for each stream from whether a readable DTD was found, so this initial value is
    // never used.
    boolean wantValidation = true;

    // parse target metadata file
    if (metadataStream != null)
    {
      // Reset per stream so a DTD found for one file is never reused for the other.
      dtdFile = null;
      if (dtdDir != null)
      {
        dtdFile = new File(dtdDir + File.separator + "TargetMetadata.dtd");
        // An unreadable DTD is reported and then dropped, so parsing goes on without validation
        // instead of failing.
        if (!dtdFile.canRead())
        {
          m_errHdlr.nonParseError("DTD file " + dtdFile + " cannot be opened for reading " +
                                  "and will not be used for validating the target metadata XML");
          dtdFile = null;
        }
      }

      // Validation is tied to having a DTD here: without one, the XML is only checked for
      // well-formedness.
      if (dtdFile == null)
      {
        wantValidation = false;
      }
      else
      {
      	wantValidation = true;
      }

      XmlParser parserTarget = XmlParserFactory.getXmlParserInstance("TargetMetadata", m_errHdlr);
      // A stream has no file name, so the context is built from null.
      m_contextTarget = parserTarget.getXmlContext(null);
      parserTarget.parseStream(wantValidation, baseValidateDir, metadataStream, dtdFile);
      m_metadata = (TargetMetadata) parserTarget.getParsedObj();
    } // end if for validating target metadata file
 
    // parse collection metadata file
    if (collectionStream != null)
    {
      // Same per-stream DTD rule as above, but using TargetCollection.dtd.
      dtdFile = null;
      if (dtdDir != null)
      {
        dtdFile = new File(dtdDir + File.separator + "TargetCollection.dtd");
        if (!dtdFile.canRead())
        {
          m_errHdlr.nonParseError("DTD file " + dtdFile + " cannot be opened for reading " +
                                  "and will not be used for validating the default collection XML");
          dtdFile = null;
        }
      }

      if (dtdFile == null)
      {
        wantValidation = false;
      }
      else
      {
      	wantValidation = true;
      }

      XmlParser parserCollection = XmlParserFactory.getXmlParserInstance("TargetCollection", m_errHdlr);
      m_contextCollection = parserCollection.getXmlContext(null); 
      parserCollection.parseStream(wantValidation, baseValidateDir, collectionStream, dtdFile);
      m_collection = (TargetCollection) parserCollection.getParsedObj();
    } // end if for validating collection metadata file

    // Semantic checks run on whatever parsed successfully; a null stream or a failed parse only
    // skips the checks for that object.
    validateSemantics();

    // The same object that getErrors() returns; it also holds errors from any earlier runs on this
    // parser.
    return m_errors;
  } // end of validateXml()


  /**
   * Validate the parsed XML objects.
   *
   */
  private void validateSemantics()
  {
    // A fresh Validator is made for each run; it attaches log appenders, which finish() must
    // remove.
    Validator validator = new Validator(m_errHdlr,
                                        m_contextTarget,
                                        m_contextCollection);
    if (m_metadata != null)
    {
      validator.validateTargetMetadata(m_metadata);
    }
    if (m_collection != null)
    {
      validator.validateTargetCollection(m_collection);
    }
    // The cross-check needs both objects, so it is skipped if either file is missing.
    if (m_metadata != null && m_collection != null)
    {
      validator.validateCrossCheck(m_metadata, m_collection);
    }
    // Always reached, so the appenders added by the Validator constructor are removed even when no
    // check ran.
    validator.finish();
  } // end of validateSemantics()

} // end of class MPLintParser
