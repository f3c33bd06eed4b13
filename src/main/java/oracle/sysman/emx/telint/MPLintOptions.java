package oracle.sysman.emx.telint;

import java.io.File;
import java.io.PrintStream;

import oracle.sysman.emx.options.CommandOptions;

/**
 *  @(#) MPLintOptions.java 
 *  
 *  Purpose: Parse and validate mplint command options and provide them to MPLint. 
 */
public class MPLintOptions
{
  /**
   * Help text
   */
  private static final String HELP_TEXT =
      "\n" +
      "------------------------------------------------------------\n" +
      "          mplint -- validate MP metadata files\n" +
      "------------------------------------------------------------\n\n" +
      "--------------------------\n" +
      "Quick syntax and examples:\n\n" +                               
      "mplint [ -help ]\n" +
      "    -target_type=<tt>\n" +
      "    [   -source_metadata_dir=<smd>\n" +
      "      |\n" +
      "        -metadata_file=<mf>\n" +                                           
      "        [ -default_collection_file=<dcf> ]\n" +
      "    ]\n" +
      "    [ -validate_metadata_dir=<vmd> ]\n" +
      "    [ -parse_validate=doctype|none|override ]\n" +
      "    [ -err_level=info|warn|error ]\n\n" +
      "mplint -t=oracle_database -p=doctype -e=error\n\n" +
      "mplint -t=aria_csf -v=$ORACLE_HOME/sysman/admin/metadata \\\n" +
      "    -s=~/my_mps/aria_csf/metadata\n\n" +
      "mplint -t=aria_csf -v=$ORACLE_HOME/sysman/admin/metadata \\\n" +
      "    -m=~/my_mps/aria_csf/aria_csf_ttd.xml \\\n" +
      "    -d=~/my_mps/aria_csf/aria_csf_dc.xml\n\n" +
      "------\n" +
      "Usage: mplint <options>\n\n" +
      "    <options>: (abbreviations allowed)\n\n" +
      "    [ -help ]\n\n" +
      "    -target_type=<tt>\n\n" +
      "    [\n" +
      "        -source_metadata_dir=<smd>\n" +
      "           (set: <mf>=<smd>/<tt>.xml)\n" +
      "           (set: <dcf>=<smd>/../default_collection/<tt>.xml)\n" +
      "    -OR-\n" +
      "        -metadata_file=<mf>\n\n" +
      "        [ -default_collection_file=<dcf> ]\n" +
      "            (default: none)\n" +
      "    ]\n" +
      "        (default when both -s and -m are not specified:\n" +
      "        <smd> is set to $ORACLE_HOME/sysman/admin/metadata\n" +
      "        when ORACLE_HOME java property is set, else is error)\n\n" +
      "    [ -validate_metadata_dir=<vmd> ]\n" +
      "        (default: <smd> when <smd> is set, else dir_containing_<mf>)\n\n" +
      "    [ -parse_validate=doctype|none|override ]\n" +
      "        (default: override)\n" +
      "        (doctype  -- use embedded DOCTYPE to validate against dtd\n" +
      "                     with path relative to <vmd>)\n" +
      "        (none     -- skip validation against dtd)\n" +
      "        (override -- ignore any embedded DOCTYPE and validate using dtd\n" +
      "                     in dir <vmd>/../dtds)\n\n" +
      "    [ -err_level=info|warn|error ]\n" +
      "        (default: warn)\n\n" +
      "------------\n" +
      "Description:\n" +
      "    Verify that an MP (Management Plug-in) has correct XML syntax\n" +
      "    in its metadata files, validate them against dtd files,\n" +
      "    and do some semantic checking to report possible problems.\n\n" +
      "    The metadata files for an MP consist of a target metadata file\n" +
      "    (.../metadata/<tt>.xml) and a target default collection file\n" +
      "    (.../metadata/../default_collection/<tt>.xml)\n" +
      "    A target metadata file is validated against the dtd\n" +
      "    .../metadata/../dtds/TargetMetadata.dtd.\n" +
      "    A target default collection file is validated against the dtd\n" +
      "    .../metadata/../dtds/TargetCollection.dtd which includes the dtd\n" +
      "    .../metadata/../dtds/Schedule.dtd.\n\n" +
      "----------\n" +
      "Arguments:\n\n" +
      "    -default_collection_file\n" +
      "        Target default collection file path.\n\n" +
      "    -err_level\n" +
      "        Minimum severity level of errors to report.\n\n" +
      "    -help\n" +
      "        Show man page.\n\n" +
      "    -metadata_file\n" +
      "        Target metadata file path.\n\n" +
      "    -parse_validate\n" +
      "        Specify \"doctype\" to use embedded DOCTYPE to validate against dtd\n" +
      "        with path relative to <vmd>.\n" +
      "        Specify \"none\" to skip validation against dtd.\n" +
      "        Specify \"override\" to ignore any embedded DOCTYPE and validate\n" +
      "        using dtd in dir <vmd>/../dtds.\n\n" +
      "        FUTURE: It is a problem that the user needs to know whether\n" +
      "        a DOCTYPE specifying a dtd is in the xml file. Perhaps we could\n" +
      "        use the embedded DOCTYPE if it is specified\n" +
      "        and otherwise use dir <vmd>/../dtds for validation.\n\n" +
      "    -source_metadata_dir\n" +
      "        Target metadata file is in this dir and the default collection \n" +
      "        file is in ../default_collection relative to this dir.\n\n" +
      "    -target_type\n" +
      "        Target type name (ie. MP name).\n\n" +
      "    -validate_metadata_dir\n" +
      "        Embedded DOCTYPE paths (dtd locations) are relative to this base dir.\n" +
      "        When -parse_validate=override is specified, the dtds to validate against\n" +
      "        are in ../dtds relative to this dir.\n" +
      "        ENTITY paths (eg. include files) are relative to this base dir\n" +
      "        regardless of the value specified for the option -parse_validate.\n\n" +
      "---------\n" +
      "Examples:\n" +
      "    # Verify XML syntax and validate against dtds\n" +
      "    # the target metadata and default collection files for\n" +
      "    # installed target types oracle_listener and oracle_database.\n" +
      "    #\n" +
      "    alias mplint 'mplint -p=doctype'\n" +
      "    mplint -t=oracle_listener\n" +
      "    mplint -t=oracle_database\n" +
      "    unalias mplint\n\n" +
      "    # Verify XML syntax but do not validate against dtds\n" +
      "    # the target metadata and default collection files for\n" +
      "    # installed target type oracle_listener.\n" +
      "    # Also do not report info or warn messages.\n" +
      "    #\n" +
      "    mplint -t=oracle_listener -p=none -e=error\n\n" +
      "    # Verify XML syntax and validate against dtds\n" +
      "    # ($ORACLE_HOME/sysman/admin/metadata/../dtds)\n" +
      "    # just the experimental target metadata file (-m value) for\n" +
      "    # installed target type oracle_listener.\n" +
      "    # Also do not report info or warn messages.\n" +
      "    #\n" +
      "    mplint -t=oracle_listener \\\n" +
      "        -m=/tmp/my/metadata/oracle_listener.xml.v3 \\\n" +
      "        -v=$ORACLE_HOME/sysman/admin/metadata \\\n" +
      "        -p=doctype -e=error\n\n" +
      "    # Verify XML syntax and validate against dtds\n" +
      "    # (DOCTYPE and ENTITY file locations (eg. ../dtds)\n" +
      "    # are taken relative to /tmp/agent_10.2.0.0/metadata)\n" +
      "    # the experimental target metadata and default collection files for\n" +
      "    # target type aria_csf.\n" +
      "    #\n" +
      "    mplint -t=aria_csf \\\n" +
      "        -s=/tmp/my_mps/aria_csf/metadata \\\n" +
      "        -v=/tmp/agent_10.2.0.0/metadata\n\n" +
      "    # Verify XML syntax and validate against dtds\n" +
      "    # ($ORACLE_HOME/sysman/admin/metadata/../dtds)\n" +
      "    # the experimental target metadata and default collection files for\n" +
      "    # target type aria_csf.\n" +
      "    #\n" +
      "    alias mplint 'mplint -v=$ORACLE_HOME/sysman/admin/metadata'\n" +
      "    mplint -t=aria_csf \\\n" +
      "        -m=/tmp/my_mps/aria_csf/aria_csf_ttd.xml \\\n" +
      "        -d=/tmp/my_mps/aria_csf/aria_csf_dc.xml\n" +
      "    unalias mplint\n\n" +                                          
      "---------\n" +
      "See Also:\n" +
      "    ilint\n\n" +
      "------------------------------------------------------------\n";

  /**
   * Command argument option keys
   */
  private static final String DEFAULT_COLLECTION_FILE_ARG_KEY = "default_collection_file";

  private static final String ERR_LEVEL_ARG_KEY = "err_level";

  private static final String HELP_ARG_KEY = "help";

  private static final String METADATA_FILE_ARG_KEY = "metadata_file";
  
  private static final String PARSE_VALIDATE_ARG_KEY = "parse_validate";
  
  private static final String SOURCE_METADATA_DIR_ARG_KEY = "source_metadata_dir";

  private static final String TARGET_TYPE_ARG_KEY = "target_type";

  private static final String VALIDATE_METADATA_DIR_ARG_KEY =
      "validate_metadata_dir";

  /**
   * Parse and validation values
   */
  public static final String VALIDATE_OVERRIDE = "override";

  public static final String VALIDATE_DOCTYPE = "doctype";

  public static final String VALIDATE_NONE = "none";

  /**
   * Used when -parse_validate is absent, so DOCTYPEs are ignored and the dtds are resolved under
   * <vmd>/../dtds.
   */
  public static final String VALIDATE_DEFAULT = VALIDATE_OVERRIDE;

  public static final String ERR_LEVEL_INFO = "info";

  public static final String ERR_LEVEL_WARN = "warn";

  public static final String ERR_LEVEL_ERROR = "error";

  /**
   * Used when -err_level is absent.
   */
  public static final String ERR_LEVEL_DEFAULT = ERR_LEVEL_WARN;

  /**
   * Miscellaneous values
   */
  public static final String ORACLE_HOME_PROP = "ORACLE_HOME";

  /**
   * Appended to ORACLE_HOME when neither -s nor -m is given.
   */
  public static final String FULL_METADATA_SUBDIR =
      "sysman" + File.separator + "admin" + File.separator + "metadata";

  /**
   * Empty, so the derived target path is <smd>//<tt>.xml with a doubled separator, which File
   * resolves the same as <smd>/<tt>.xml.
   */
  public static final String METADATA_SUBDIR = "";

  /**
   * Relative to the source metadata dir, e.g. /a/metadata gives
   * /a/metadata/../default_collection/<tt>.xml.
   */
  public static final String COLLECTION_SUBDIR =
      ".." + File.separator + "default_collection";

  /**
   * Relative to the validate metadata dir; used only for -parse_validate=override.
   */
  public static final String DTD_SUBDIR = ".." + File.separator + "dtds";

  public static final String TARGET_METADATA_DTD = "TargetMetadata.dtd";

  public static final String COLLECTION_DTD = "TargetCollection.dtd";

  public static final String XML_SUFFIX = ".xml";

  /**
   * Argument options
   */
  
  // Error stream
  private PrintStream m_err;
  
  // Command line arguments
  private String[] m_args;
  
  // Error counter
  private int m_errCount;
  
  // Command options
  private CommandOptions m_options;
  
  // Xml default collection
  private File m_xmlCollection;
  
  // Minimum error level of MPLint errors to report
  private String m_minErrLevel;
  
  // Xml target metadata
  private File m_xmlTarget;
  
  // Validate type for parsing
  private String m_validateType;
  
  // Source metadata subdirectory of xml files
  private File m_sourceMetadataDir;
  
  // Mp target type
  private String m_targetType;
  
  // Used to resolve DOCTYPE and ENTITY paths in xml files
  private File m_validateMetadataDir;
  
  // Dtd target default collection
  private File m_dtdCollection;
  
  // Dtd target metadata
  private File m_dtdTarget;
  
  /**
   * Constructor : MPLintOptions
   * 
   * @param args
   * @param errStream
   */
  public MPLintOptions(String[] args, PrintStream errStream)
  {
    // Set error stream
    m_err = errStream;
    
    // Set command line arguments
    m_args = args;
    
    // Initialize options
    m_options = new CommandOptions(m_args, m_err, HELP_TEXT);
    
    // Sets option key and required default
    m_options.addOption(DEFAULT_COLLECTION_FILE_ARG_KEY, "String", false);
    
    // Sets option key and required default
    m_options.addOption(ERR_LEVEL_ARG_KEY, "String", false, ERR_LEVEL_DEFAULT);
    
    // Sets option key and required default
    m_options.addOption(METADATA_FILE_ARG_KEY, "String", false);
    
    // Sets option key and required default
    m_options.addOption(PARSE_VALIDATE_ARG_KEY, "String", false, VALIDATE_DEFAULT);
    
    // Sets option key and required default
    m_options.addOption(SOURCE_METADATA_DIR_ARG_KEY, "String", false);
    
    // Sets option key and required default
    m_options.addOption(TARGET_TYPE_ARG_KEY, "String", true);
    
    // Sets option key and required default
    m_options.addOption(VALIDATE_METADATA_DIR_ARG_KEY, "String", false);
  }
  
  /**
   * Method: reportError
   * 
   * Report an error and increase error counter.
   * 
   * @param msg
   */
  private void reportError(String msg)
  {
    // Write message to error stream
    m_err.println("SYNTAX ERROR: " + msg);
    
    // Increase error counter by 1
    m_errCount++;
  }
  
  /**
   * Method: getErrorStream
   * 
   * Gets PrintStream for errors
   * 
   * @return PrintStream
   */
  public PrintStream getErrorStream()
  {
    // The same stream given to the constructor and used for syntax error messages.
    return m_err;
  }
  
  /**
   * Method: getMinErrLevel
   * 
   * Gets minimum error level of MPLint errors to report
   * 
   * @return String
   */
  public String getMinErrLevel()
  {
    // One of info, warn or error once parseArgs has returned 1, since the default is warn.
    return m_minErrLevel;
  }
  
  /**
   * Method: getTargetType
   * 
   * Gets the target type
   * 
   * @return String
   */
  public String getTargetType()
  {
    return m_targetType;
  }
  
  /**
   * Method: getValidateType
   * 
   * Gets the parse validation type
   * 
   * @return String
   */
  public String getValidateType()
  {
    // One of doctype, none or override once parseArgs has returned 1, since the default is
    // override.
    return m_validateType;
  }
  
  /**
   * Method: getDtdCollection
   * 
   * Gets default collection dtd
   * 
   * @return File
   */
  public File getDtdCollection()
  {
    // Non-null only when the validate type is override and a collection xml file exists.
    return m_dtdCollection;
  }
  
  /**
   * Method: getDtdTarget
   * 
   * Gets metadata dtd
   * 
   * @return File
   */
  public File getDtdTarget()
  {
    // Non-null only when the validate type is override.
    return m_dtdTarget;
  }
  
  /**
   * Method: getXmlCollection
   * 
   * Gets xml default collection
   * 
   * @return File
   */
  public File getXmlCollection()
  {
    // Null when no collection file was given or the derived or given file does not exist.
    return m_xmlCollection;
  }
  
  /**
   * Method: getXmlTarget
   * 
   * Gets metadata xml
   * 
   * @return File
   */
  public File getXmlTarget()
  {
    // Never null once parseArgs has returned 1.
    return m_xmlTarget;
  }
  
  /**
   * Method: getSourceMetadataDir
   * 
   * Gets source metadata subdirectory of target xml files
   * 
   * @return File
   */
  public File getSourceMetadataDir()
  {
    // Also set from ORACLE_HOME when neither -s nor -m was given.
    return m_sourceMetadataDir;
  }
  
  /**
   * Method: getValidateMetadataDir
   * 
   * Gets metadata directory to resolve DOCTYPE and ENTITY paths in xml files
   * 
   * @return File
   */
  public File getValidateMetadataDir()
  {
    // Defaults to the source metadata dir, else the absolute parent of the metadata file.
    return m_validateMetadataDir;
  }
  
  /**
   * Method: parseArgs
   * 
   * parse command line arguments into members
   * 
   * @return 1 when all options are valid, 3 on option errors,
   *         otherwise the code returned by the option parser
   */
  public int parseArgs()
  {
    // Execute command line arguments parse line with options
    int retVal = m_options.parse();
    
    // Operation not ok
    if (retVal != 1) {
      // Any non-1 code from the parser, for example after -help or a parse failure, is passed back
      // unchanged and no member is filled in.
      return retVal;
    }
    
    // Initialize default collection xml file
    m_xmlCollection = m_options.getFileValue(DEFAULT_COLLECTION_FILE_ARG_KEY);
    
    // Initialize minimum error level of MPLint errors to report
    m_minErrLevel = m_options.getStringValue(ERR_LEVEL_ARG_KEY);
    
    // Initialize metadata xml file
    m_xmlTarget = m_options.getFileValue(METADATA_FILE_ARG_KEY);
    
    // Initialize parse validate type
    m_validateType = m_options.getStringValue(PARSE_VALIDATE_ARG_KEY);
    
    // Initialize source metadata subdirectory of xml files
    m_sourceMetadataDir = m_options.getFileValue(SOURCE_METADATA_DIR_ARG_KEY);
    
    // Initialize target type
    m_targetType = m_options.getStringValue(TARGET_TYPE_ARG_KEY);
    
    // Initialize metadata directory to resolve DOCTYPE and ENTITY paths in xml files
    m_validateMetadataDir = m_options.getFileValue(VALIDATE_METADATA_DIR_ARG_KEY);
    
    // Check minimum error level string
    if (!m_minErrLevel.equals(ERR_LEVEL_INFO) && 
        !m_minErrLevel.equals(ERR_LEVEL_WARN) && 
        !m_minErrLevel.equals(ERR_LEVEL_ERROR)) {
      // Errors are counted rather than returned at once so that every option problem is reported
      // in a single run.
      reportError("Option -" + ERR_LEVEL_ARG_KEY + " must equal one of: " + 
                  ERR_LEVEL_INFO + ", " + ERR_LEVEL_WARN + ", " + ERR_LEVEL_ERROR);
    }
    
    // Check parse validation type string
    if (!m_validateType.equals(VALIDATE_DOCTYPE) && 
        !m_validateType.equals(VALIDATE_NONE) && 
        !m_validateType.equals(VALIDATE_OVERRIDE)) {
      // Checked only for reporting; an invalid value still reaches the override test below but the
      // method returns 3 before then.
      reportError("Option -" + PARSE_VALIDATE_ARG_KEY + " must equal one of: " + 
                  VALIDATE_DOCTYPE + ", " + VALIDATE_NONE + ", " + VALIDATE_OVERRIDE);
    }
    
    // Is source metadata directory and metadata file null?
    if ((m_sourceMetadataDir == null) && (m_xmlTarget == null)) {
      // Gets oracle home system property
      String oracleHome = System.getProperty(ORACLE_HOME_PROP);
      
      // Is oracle home null?
      if (oracleHome == null) {
        // Without ORACLE_HOME there is no default location, so the target metadata cannot be
        // found.
        reportError("One of these options must be specified: -" + 
                    SOURCE_METADATA_DIR_ARG_KEY + ", " + 
                    "-" + METADATA_FILE_ARG_KEY);
      }
      else {
        // No -source_metadata_dir and no -metadata_file: fall back to the installed metadata tree,
        // e.g. ORACLE_HOME=/u01/oh gives /u01/oh/sysman/admin/metadata. From here on it is treated
        // exactly as if -s had been given, so -d is rejected below too.
        m_sourceMetadataDir = new File(oracleHome + File.separator + FULL_METADATA_SUBDIR);
      }
    }
    
    // Is source metadata directory not null?
    if (m_sourceMetadataDir != null) {
      // Is metadata xml file not null?
      if (m_xmlTarget != null) {
        // -s and -m are mutually exclusive because the target file is derived from <smd> just
        // below and would silently replace the given -m value.
        reportError("Option -" + METADATA_FILE_ARG_KEY + 
                    " must not be specified when option -" + SOURCE_METADATA_DIR_ARG_KEY + 
                    " is specified");
      }
      
      // Is default collection xml file not null?
      if (m_xmlCollection != null) {
        // A given -d would likewise be overwritten by the derived
        // <smd>/../default_collection/<tt>.xml path.
        reportError("Option -" + DEFAULT_COLLECTION_FILE_ARG_KEY + 
                    " must not be specified when option -" + SOURCE_METADATA_DIR_ARG_KEY + 
                    " is specified");
      }
      
      // Is source metadata directory not a directory?
      if (!m_sourceMetadataDir.isDirectory()) {
        // The derived file paths are still built after this error; the error count makes the
        // method return 3 before they are used.
        reportError("-" + SOURCE_METADATA_DIR_ARG_KEY + " value \"" + m_sourceMetadataDir + 
                    "\" is not a directory");
      }
      
      // Initialize m_xmlTarget to <smd>/<tt>.xml
      m_xmlTarget = new File(m_sourceMetadataDir + File.separator + METADATA_SUBDIR + 
                             File.separator + m_targetType + XML_SUFFIX);
      
      // Initialize m_xmlCollection to <smd>/../default_collection/<tt>.xml
      m_xmlCollection = new File(m_sourceMetadataDir + File.separator + 
                                 COLLECTION_SUBDIR + File.separator + 
                                 m_targetType + XML_SUFFIX);
    }
    
    // Are errors greater than 0
    if (m_errCount > 0) {
      // Stop before any file checks, because with conflicting or bad options the derived paths are
      // not meaningful and would only add misleading read errors.
      return 3;
    }
    
    // Is default collection xml file and does not exist ?
    if ((m_xmlCollection != null) && !m_xmlCollection.exists()) {
      // Nullify default collection xml file
      m_xmlCollection = null;
    }
    
    // Is default collection xml file not null and xml file is not readable
    if ((m_xmlCollection != null) && !m_xmlCollection.canRead()) {
      // Only reached for a collection file that exists, since a missing one was set to null above
      // and is simply skipped.
      reportError("Cannot read default collection xml file \"" + m_xmlCollection + "\"");
    }
    
    // Is metadata xml file not null and is not readable?
    if ((m_xmlTarget != null) && !m_xmlTarget.canRead()) {
      // The target file is required, so a missing one is reported here rather than dropped like
      // the collection file.
      reportError("Cannot read target metadata xml file \"" + m_xmlTarget + "\"");
    }
    
    // Are errors greater than 0
    if (m_errCount > 0) {
      // After this point m_xmlTarget is non-null: either -m was given or it was derived from
      // <smd>, so the fallback below can dereference it.
      return 3;
    }
    
    // Is validate metadata directory null?
    if (m_validateMetadataDir == null) {
      // Is source metadata directory not null?
      if (m_sourceMetadataDir != null) {
        // Initialize validate metadata directory to 
        // source metadata directory
        m_validateMetadataDir = m_sourceMetadataDir;
      }
      else {
        // Initialize validate metadata directory to 
        // parent of metadata xml file
        m_validateMetadataDir = m_xmlTarget.getAbsoluteFile().getParentFile();
      }
    }
    
    // Is validate metadata directory not null and not a directory?
    if ((m_validateMetadataDir != null) && !m_validateMetadataDir.isDirectory()) {
      // Covers both an explicit -v and the derived default, since a derived <smd> was already
      // checked above but the parent of -m may not exist.
      reportError("-" + VALIDATE_METADATA_DIR_ARG_KEY + " value \"" + m_validateMetadataDir + "\" " +
                  "is not a directory");
    }
    
    // Are errors greater than 0
    if (m_errCount > 0) {
      // The dtd paths below are built from m_validateMetadataDir and assume it is a real
      // directory.
      return 3;
    }
    
    // Is validate type override?
    if (m_validateType.equals(VALIDATE_OVERRIDE)) {
      // Initialize metadata dtd
      m_dtdTarget = new File(m_validateMetadataDir + File.separator + DTD_SUBDIR + File.separator + 
                             TARGET_METADATA_DTD);
      
      // Metadata dtd is not null but cannot be read?
      if ((m_dtdTarget != null) && !m_dtdTarget.canRead()) {
        // The null test is always true here because the file was just constructed; the readability
        // check is what matters.
        reportError("Cannot read target metadata dtd file \"" + m_dtdTarget + "\"");
      }
      
      // Is default collection xml file not null?
      if (m_xmlCollection != null) {
        // Initialize default collection dtd
        m_dtdCollection = new File(m_validateMetadataDir + File.separator + DTD_SUBDIR + File.separator + 
                                   COLLECTION_DTD);
      }
      
      // Default collection dtd is not null but cannot be read?
      if ((m_dtdCollection != null) && !m_dtdCollection.canRead()) {
        // m_dtdCollection stays null when there is no collection file, so a missing collection
        // never needs its dtd.
        reportError("Cannot read default collection dtd file \"" + m_dtdCollection + "\"");
      }
    }
    
    // Are errors greater than 0
    if (m_errCount > 0) {
      // For doctype and none no dtd files are resolved, and both dtd getters return null.
      return 3;
    }
    
    // Every validation passed, so this is the parser's success code 1.
    return retVal;
  }
  
}
