package oracle.mgd.idcode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.mgd.idcode.exceptions.TDTCategoryNotFound;
import oracle.mgd.idcode.exceptions.TDTFieldValidationException;
import oracle.mgd.idcode.exceptions.TDTLevelNotFound;
import oracle.mgd.idcode.exceptions.TDTOptionNotFound;
import oracle.mgd.idcode.exceptions.TDTRuleEvaluationFailed;
import oracle.mgd.idcode.exceptions.TDTSchemeNotFound;
import oracle.mgd.idcode.exceptions.TDTTooManyMatchingLevels;
import oracle.mgd.idcode.exceptions.TDTUndefinedField;
import oracle.mgd.idcode.util.MgdLogger;
import oracle.xml.parser.schema.XMLSchema;
import oracle.xml.parser.schema.XSDBuilder;
import oracle.xml.parser.schema.XSDException;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Programmatic interface for translating identifiers between different formats.
 * This class contains methods to convert between different types of identifiers, 
 * currently epc tagURIs and epc rawURIs.
 * This class also contains utility functions that orchestrate the conversion 
 * of raw epc tags into epc tagURIs, and convenience functions 
 * that hide the translation table XMLschema validator and parser implementations 
 * from calling programs.
 */
public class IDCodeTranslator 
{
  /**
   * Loggers are per class; finest and fine output below only appears when this logger's level
   * allows it.
   */
  private static MgdLogger logger = MgdLogger.getMgdLogger(IDCodeTranslator.class.getName());
  /**
   * Maps each categoryId to its CategoryTranslator. It is filled only by the refresh methods, and
   * every parse, format and translate call looks its category up here.
   */
  private static HashMap categoryTranslators = new HashMap();

  /**
   * Take the epcglobal tag data translation xml and convert it to the oracle tag data 
   * translation xml, output the result to oracleClob. It is expected that
   * the oracleClob has already been initialized and has locator.
   * @param epcClob Clob  Tag data translation in the epcglobal standardized format
   * @param oracleClob  Clob  Tag data translation in the oracle format
   */
  public static oracle.sql.CLOB epcToOracleScheme (oracle.sql.CLOB epcClob,
                                                   oracle.sql.CLOB oracleClob)
  {
    DOMParser parser = new DOMParser();
    parser.setPreserveWhitespace(false);
    
    // Any exception here is logged and not rethrown. The caller gets the same oracleClob back
    // whether or not anything was written to it.
    try
    {
      parser.parse(epcClob.getAsciiStream());
      XMLDocument epcDoc = parser.getDocument();
      logger.finest("epc scheme: \n" + nodeToString(epcDoc));
      XMLDocument oracleDoc = epcToOracleScheme(epcDoc);
      
      String string = nodeToString(oracleDoc);
      logger.finest("oracle scheme: \n" + string);
      // write the oracle format xml into oracleClob
      int length = oracleClob.setString(1, string);
      logger.info("Length of the oracle tdt xml is: " + length);
      
    }
    catch (Exception ex)
    {
      logger.severe(ex.getClass().getName() + ": " + ex.getMessage());
      logger.info(MgdLogger.getStackTraceString(ex));
    }
  
    return oracleClob;
  }

    /**
    * Converts an epcglobal tag data translation xml document
    * into the oracle tag data translation format.
    * @param epcDoc XMLDocument a xml document for epcglobal tag data translation
    * @return the converted xml document for Oracle tag data translation
    */
   public static XMLDocument epcToOracleScheme (XMLDocument epcDoc)
   {
     XMLDocument oracleDoc = null;
     
     // Errors are logged, not thrown. Because oracleDoc is created before the version check, an
     // unsupported version returns an empty document rather than null.
     try
     {
       oracleDoc = new XMLDocument();
       // The first child must be the root element. A leading comment or processing instruction
       // makes this cast fail, and the result is then an empty document.
       Element epcRoot = (Element) epcDoc.getFirstChild();
       String epcVersion = epcRoot.getAttribute("version");
       // Only version "0.04" is accepted, compared case-insensitively.
       if (!epcVersion.equalsIgnoreCase("0.04"))
         throw new Exception("Version " + epcVersion +
                             " of EPCglobal tag data translation is not supported");
         
       // Only the first 'scheme' element is copied; any later ones are dropped.
       Element epcScheme = (Element) epcRoot.getElementsByTagName("scheme").item(0);
       
       // create oracleRoot node and append to oracleDoc
       Element oracleRoot = oracleDoc.createElementNS("oracle.mgd.idcode", "TagDataTranslation");
       
       // copy the 'version' and 'date' attributes
       oracleDoc.appendChild(oracleRoot);
       oracleRoot.setAttribute("version", epcVersion);
       oracleRoot.setAttribute("date", epcRoot.getAttribute("date"));
       oracleRoot.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
  
       // deep copy of the 'scheme' node
       Element oracleScheme = (Element) oracleDoc.importNode(epcScheme, true);
       
       // strip the default namespace declaration from the scheme
       if (oracleScheme.hasAttribute("xmlns"))
         oracleScheme.removeAttribute("xmlns");
       
       // now add the 'scheme' node to 'TagDataTranslation' node
       oracleRoot.appendChild (oracleScheme);
   
       // remove @tagLength attributes if any under 'scheme'
       NodeList nodes = oracleDoc.selectNodes(".//@tagLength");
       // Each loop stops when item(i) returns null, which DOM defines for any index past the end
       // of the list.
       int i = 0;
       for (Attr attr = (Attr) nodes.item(i); attr != null;
       attr = (Attr) nodes.item(i))
       {
         logger.fine("attr name: " + attr.getName() + "  value: " + attr.getValue());
         attr.getOwnerElement().removeAttribute("tagLength");
         i++;
       }
   
       // remove tagLength from @requiredFormattingParameters if any under 'scheme'
       nodes = oracleDoc.selectNodes(".//@requiredFormattingParameters");
       i = 0;
       Attr attr = (Attr) nodes.item(i);
       String value = null;
       StringBuffer sb = null;
       StringTokenizer st = null;
       String param = null;
       new ArrayList(2);
       
       boolean isFirst = true;
       // Tokens may be separated by spaces or commas, but they are rejoined with commas only. For
       // example, "filter, tagLength,companyprefixlength" becomes "filter,companyprefixlength". If
       // tagLength was the only token, the attribute is left as an empty string.
       for (; attr != null; attr = (Attr) nodes.item(i))
       {
         sb = new StringBuffer();
         isFirst = true;
         value = attr.getNodeValue();
         st = new StringTokenizer(value, " ,");
         while (st.hasMoreTokens())
         {
           param = st.nextToken();
           // tagLength is removed in any letter case.
           if (!param.equalsIgnoreCase("tagLength"))
           {
             if (!isFirst)
               sb.append(',');
             sb.append(param);
             isFirst = false;
           }
         }
         attr.setValue(sb.toString());
         i++;
       }

       // remove @decimalMaximum attributes whose value does not fit in a long
       nodes = oracleDoc.selectNodes(".//@decimalMaximum");
       i = 0;
       for (attr = (Attr) nodes.item(i); attr != null;
       attr = (Attr) nodes.item(i))
       {
         logger.fine("attr name: " + attr.getName() + "  value: " + attr.getValue());
         value = attr.getValue();
         try
         {
           // Values outside the long range, e.g. 9223372036854775808, or values that are not
           // numbers make the attribute disappear. Values that parse are kept unchanged.
           Long.parseLong(value);
         }
         catch (NumberFormatException ex)
         {
           attr.getOwnerElement().removeAttribute("decimalMaximum");
         }

         i++;
       }
     }
     catch (Exception ex)
     {
       logger.severe(ex.getClass().getName() + ": " + ex.getMessage());
       logger.info(MgdLogger.getStackTraceString(ex));
     }
     
     return oracleDoc;
   }
  
  /**
   * Refresh a tag data translation category with new schema and schemes information. 
   * @param categoryId String
   * @param xmlSchema oracle.sql.CLOB XML Schema that describes the category schemes
   */
  public static void refreshCategory(String categoryId, 
                                     oracle.sql.CLOB xmlSchema,
                                     oracle.sql.ARRAY xmlSchemes) 
    throws java.sql.SQLException,  XSDException
  {
    if (!categoryTranslators.containsKey(categoryId))
      categoryTranslators.put(categoryId, new CategoryTranslator(categoryId));
  
    CategoryTranslator translator = (CategoryTranslator) categoryTranslators.get(categoryId);
    translator.refreshCategory(xmlSchemaFromCLOB(xmlSchema), xmlSchemes);
  }
  
  /**
   * Same as the CLOB variant, but it reads the schema and the scheme documents from file paths.
   * xmlFileNames must be non-null, since its length is read.
   */
  public static void refreshCategory(String categoryId, String xsdFileName, String[] xmlFileNames) 
    throws java.lang.Exception
  {
    if (!categoryTranslators.containsKey(categoryId))
      categoryTranslators.put(categoryId, new CategoryTranslator(categoryId));
  
    CategoryTranslator translator = (CategoryTranslator) categoryTranslators.get(categoryId);
    File xsdFile = new File(xsdFileName);
    FileInputStream xsdFileIS = new FileInputStream (xsdFile);
    XMLSchema xsddoc;
    try
    {
      InputSource xsdIS = new InputSource(xsdFileIS);
    
      XSDBuilder builder = new XSDBuilder();
      xsddoc = builder.build(xsdIS);
    }
    finally
    {
      xsdFileIS.close();
    }
    int fileCount = xmlFileNames.length;
    File[] xmlFiles = new File[fileCount];
    for (int i = 0; i < fileCount; i++)
    {
      xmlFiles[i] = new File(xmlFileNames[i]);
    }
    
    translator.refreshCategory(xsddoc, xmlFiles);
    categoryTranslators.put(categoryId, translator);
  }
  
  /**
   * Removes a tag data translation category. 
   * @param categoryId String
   */
  public static void removeCategory(String categoryId)
    throws Exception
  {
    categoryTranslators.remove(categoryId);
  }
    
  /**
   * Refreshes one category with the schema file and all xml scheme files
   * of the directory configured in the oracle.mgd.idcode.config resource bundle.
   * @param categoryId the tdt category
   */
  public static void refreshCategories(String categoryId)
    throws Exception
  {
      
    ResourceBundle bundle = ResourceBundle.getBundle("oracle.mgd.idcode.config", Locale.getDefault());

    CategoryTranslator translator = new CategoryTranslator(categoryId);
    String xmlDirectory = bundle.getString("xmlDirectory");
    String schemaFileName = bundle.getString("schemaFileName");
    File dir = new File(xmlDirectory);
    FilenameFilter fileFilter = new FilenameFilter()
    {
      public boolean accept(File dir, String name)
      {
        // Only names ending in lower-case ".xml" are picked up.
        return name.endsWith(".xml");
      }    
    };

    File schemaFile = new File(xmlDirectory + File.separator + schemaFileName);
    FileInputStream schemaFileIS = new FileInputStream (schemaFile);
    XMLSchema schemadoc;
    try
    {
      InputSource schemaIS = new InputSource(schemaFileIS);
    
      XSDBuilder builder = new XSDBuilder();
      schemadoc = builder.build(schemaIS);
    }
    finally
    {
      schemaFileIS.close();
    }
    // File.listFiles returns null when xmlDirectory is not a readable directory.
    File[] xmlFiles = dir.listFiles(fileFilter);
    translator.refreshCategory(schemadoc, xmlFiles);
    categoryTranslators.put(categoryId, translator);
    
  }

  /**
   * Validates one xml scheme against the xml schema.
   * @param xmlSchema the xml schema
   * @param xmlScheme the xml scheme to validate
   * @return the scheme name, level types and components separated by ';',
   *         or null if the scheme could not be parsed
   */
  public static String validateScheme (
                                       oracle.sql.CLOB xmlSchema, 
                                       oracle.sql.CLOB xmlScheme)
  {
    try
    {
      XMLSchema schemadoc = xmlSchemaFromCLOB(xmlSchema);

      InputStream schemeStream = xmlScheme.getAsciiStream();
      Scheme scheme;
      try
      {
        scheme = Parser.parseScheme( schemeStream, schemadoc );
      }
      finally
      {
        schemeStream.close();
      }
      
      // return concatenated string of the scheme name, levelTypes, components
      return (scheme.name + ";" + scheme.getLevelTypes() + ";" + scheme.getComponents());
    }
    catch (Exception e)
    {
      logger.severe(e.getClass().getName() + ": " + e.getMessage());
      logger.info(MgdLogger.getStackTraceString(e));
      return null;
    }
  }
  
  /** Parses IDCode into its component fields.
  * @param categoryId the tdt category.
  * @param identifier the input identifier in tag URI or raw format.
  * @param parameterList comma-separated list of field=value formatting parameter pairs
    this can be null.
  * @return an IDCode instance containing the parsed id uri fields.
  */
  public static IDCode parse(String categoryId, String identifier, String parameterList)
    throws TDTCategoryNotFound, 
           TDTOptionNotFound, 
           TDTLevelNotFound,
           TDTUndefinedField, 
           TDTRuleEvaluationFailed, 
           TDTTooManyMatchingLevels, TDTFieldValidationException
  {
    return getTranslator(categoryId).parse(identifier, parameterList);
  }
  
  /**
   * Same as parse, but returns the IDCode flattened by toFieldList.
   */
  public static String parseToFieldList(String categoryId,
                                        String identifier, 
                                        String parameterList)
    throws TDTCategoryNotFound, 
           TDTOptionNotFound, 
           TDTLevelNotFound,
           TDTUndefinedField, 
           TDTRuleEvaluationFailed, 
           TDTTooManyMatchingLevels,
           TDTFieldValidationException
  {
    return getTranslator(categoryId).parse(identifier, parameterList).toFieldList();
  }

  /**
   * Formats (generates) an identifier
   * @param idcode an IDCode.
   * @param parameterList comma-separated list of field=value formatting parameter pairs
    this can be null.
   * @param outputFormat the level type of the output identifier.
   * @return a formatted identifier
   */
  public static String format(IDCode idcode, String parameterList, String outputFormat)
    throws TDTCategoryNotFound, 
           TDTSchemeNotFound, 
           TDTOptionNotFound, 
           TDTLevelNotFound,
           TDTUndefinedField, 
           TDTRuleEvaluationFailed, 
           TDTTooManyMatchingLevels, 
           TDTFieldValidationException
  {
    String categoryId = idcode.categoryId;
    return getTranslator(categoryId).format(idcode, parameterList, outputFormat);
  }

  /**
   * Formats (generates) an identifier
   * @param fieldList a comma separated list of field=value.
   * @param parameterList comma-separated list of field=value formatting parameter pairs
    this can be null.
   * @param outputFormat the level type of the output identifier.
   * @return a formatted identifier
   */
  public static String format(String categoryId,
                              String fieldList, 
                              String parameterList, 
                              String outputFormat)
    throws TDTCategoryNotFound, 
           TDTSchemeNotFound, 
           TDTOptionNotFound, 
           TDTLevelNotFound,
           TDTUndefinedField, 
           TDTRuleEvaluationFailed, 
           TDTTooManyMatchingLevels,
           TDTFieldValidationException
  {
    Object[] input = {categoryId, fieldList, parameterList, outputFormat};
    logger.entering(IDCodeTranslator.class.getName(), "format", input);
    
    // fieldList is turned into a fresh IDCode of this category before formatting, so the call
    // behaves like format(IDCode, ...).
    IDCode code = new IDCode(categoryId);
    code.addParameters(fieldList, false);
    
    String rt = getTranslator(categoryId).format(code, parameterList, outputFormat);
    logger.exiting(IDCodeTranslator.class.getName(), "format", rt);
    return rt;
  }
   
  /** 
  * Translates an identifier.
  * @param categoryId the tdt category.
  * 
  * @param identifier the input identifier in tag URI or raw format.
  * @param parameterList comma-separated list of field=value formatting parameter pairs
    this can be null.
  * @param outputFormat the level type of the output identifier.
  * @return a formatted identifier
  */
  public static String translate(String categoryId, 
                                 String identifier, 
                                 String parameterList, 
                                 String outputFormat)
  throws TDTCategoryNotFound, 
         TDTSchemeNotFound, 
         TDTOptionNotFound, 
         TDTLevelNotFound,
         TDTUndefinedField, 
         TDTRuleEvaluationFailed, 
         TDTTooManyMatchingLevels,
         TDTFieldValidationException
  {
    return getTranslator(categoryId).translate(identifier, parameterList, outputFormat);
  }
  
  /**
   * This is the single lookup point for every translation call. A categoryId that is absent or was
   * removed gives TDTCategoryNotFound.
   */
  private static CategoryTranslator getTranslator(String categoryId) 
  throws TDTCategoryNotFound
  {
    CategoryTranslator translator = (CategoryTranslator) categoryTranslators.get(categoryId);
    if (translator == null)
      throw new TDTCategoryNotFound("Category not found: " + categoryId);
  
    return translator;
  }
  
  /**
   * turns a Clob into a xmlSchema
   */
  private static XMLSchema xmlSchemaFromCLOB (oracle.sql.CLOB clob)
    throws java.sql.SQLException, XSDException
  {
    InputStream schemaStream = clob.asciiStreamValue();
    try
    {
      InputSource schemaIS = new InputSource(schemaStream);
      XSDBuilder builder = new XSDBuilder();
      XMLSchema schemadoc = builder.build(schemaIS);
    
      return schemadoc;
    }
    finally
    {
      try { schemaStream.close(); } catch (java.io.IOException e) { }
    }
  }

  /**
   * generates an XML stream from a node object
   * @param node a Node 
   */
  private static void nodeToStream(Node node, OutputStream out)
  {
    TransformerFactory tFactory = TransformerFactory.newInstance();

    try
    {
      Transformer transformer = tFactory.newTransformer();
  
      DOMSource source = new DOMSource(node);
      StreamResult result = new StreamResult(out);
      transformer.transform(source, result);
      out.flush();
      
    }
    catch (Exception e)
    {
      logger.severe(e.getClass().getName() + ": " + e.getMessage());  
      logger.info(MgdLogger.getStackTraceString(e));        
    }
  }

  /**
   * generates a string from a node
   */
  private static String nodeToString(Node node)
  {
    TransformerFactory.newInstance();
    OutputStream out = new ByteArrayOutputStream();
    nodeToStream(node, out);
    return out.toString();
  }

}
