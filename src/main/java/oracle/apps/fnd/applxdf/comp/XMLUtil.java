package oracle.apps.fnd.applxdf.comp;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import oracle.sql.CLOB;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XSLProcessor;
import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
 * XMLUtil.java:
 * This class is the utility class of ApplXDFComp. 
 * It has methods that read/transform XML docuement to/from CLOB.
 */
public class XMLUtil {

    /**
     * One parser is shared by all callers of getDocument and getDOMParser, so those calls must not
     * run at the same time. The other methods make their own parser.
     */
    private static DOMParser  parser = new DOMParser();
    private static XDFLogger logger;
    private static Parameters param;
    
    public static DOMParser getDOMParser(){
        return parser;
    }
    
    /**
     * Must be called before any method that logs or reads the exit code, since logger and param
     * start out null.
     */
    public static void setLoggerAndParameter(XDFLogger theLogger, Parameters theParam) {
        logger = theLogger;
        param = theParam;
    }
    
    /**
     * The method creates a URL for the input param
     * @param fileName
     * @return The URL.
     */
    public static URL createURL(String fileName) throws MalformedURLException {

        URL url = null;

        try {
            // handle incoming URL spec
            url = new URL(fileName); 
        } 
        catch (MalformedURLException ex) {
            // handle incoming files
            File f = new File(fileName);

            try {
                // get the absolute path, use '/' as the separator in path
                String path = f.getAbsolutePath();
                String fs = System.getProperty("file.separator");

                if (fs.length() == 1) {
                    char sep = fs.charAt(0);

                    if (sep != '/') {
                        path = path.replace(sep, '/');
                    }
                    if (path.charAt(0) != '/') {
                        path = '/' + path;
                    }
                }

                path = "file://" + path;
                url = new URL(path);
            } catch (MalformedURLException e) {
                logger.log("Error", "Cannot create url for: " + fileName + e.getMessage()); 
                throw new MalformedURLException ("Cannot create url for: " + fileName + e.getMessage());
            }

        }
        return url;
    }


    /**
     * The method is used to parse the document at the given URL
     * @param url
     * @return The XMLDocument to be returned.
     */
    public static XMLDocument getDocument(URL url) throws Exception {
        XMLDocument doc = null;
        
        // Whitespace is kept so text nodes come out exactly as they appear in the file.
        parser.setPreserveWhitespace(true);
        parser.parse(url);
        doc = parser.getDocument();
        return doc;
    }


    public static XMLDocument CLOBToXMLDocument(CLOB theClob) throws Exception {
        DOMParser parser = new DOMParser();

        // The reader is closed whether or not parsing throws.
        Reader in = theClob.getCharacterStream();
        try {
            parser.parse(in);
        } finally {
            in.close();
        }
        return parser.getDocument();
    }



    /*
     * Transform XMLDocument using XSL file
     * @param xmlDoc The input xml document
     * @param inParameters A hashtable that stores in-parameters to be added into the stylesheets.
     * @return The XMLDocumentFragment after the transfromation
     */
    public static XMLDocumentFragment transformXML(XMLDocument xmlDoc, String xslFile, 
                                                   Hashtable inParameters) {
        XMLDocumentFragment transformedDoc = null;
        XSLStylesheet xslsheet = null;
        
        XSLProcessor processor = new XSLProcessor();
        try {
            xslsheet = getXSLStylesheet(processor, xslFile);
            //if there has been an error, return
            if(param.getExitCode()==1)
              return null;
            int retVal = processorSetParam(processor, inParameters);
            if(retVal == 1) {
                param.setExitCode(1);
                return null;
            }
            transformedDoc = processor.processXSL(xslsheet, xmlDoc);
        } catch (Exception e) {
            logger.log("Error", "Exception thrown in transformXML(XMLDocument...).");
            logger.log("Error", "The erorr is "+e.getMessage());
            param.setExitCode(1);
        }
        return transformedDoc;
    }

    /*
     * Transform XMLElement using XSL file
     * @param xmlElm The input xml element
     * @param inParameters A hashtable that stores in-parameters to be added into the stylesheets.
     * @return The XMLDocumentFragment after the transfromation
     */
    public static XMLDocumentFragment transformXML(XMLElement xmlElm, String xslFile, 
                                                   Hashtable inParameters) {
        XMLDocumentFragment transformedDoc = null;
        XSLStylesheet xslsheet = null;
        
        XSLProcessor processor = new XSLProcessor();
        try {
            xslsheet = getXSLStylesheet(processor, xslFile);
            //if there has been an error, return
            if(param.getExitCode()==1)
              return null;
            int retVal = processorSetParam(processor, inParameters);
            if(retVal == 1) {
                param.setExitCode(1);
                return null;
            }
            transformedDoc = processor.processXSL(xslsheet, xmlElm);
        } catch (Exception e) {
            logger.log("Error", "Exception thrown in transformXML(XMLDocument...).");
            logger.log("Error", "The erorr is "+e.getMessage());
            param.setExitCode(1);
        }
        return transformedDoc;

    }
    
    /*
     * Transform XMLDocumentFragment using XSL file
     * @param xmlDocFragment The input xmlDoumentFragment document
     * @param inParms A hashtable that stores in-parameters to be added into the stylesheets.
     * @return The XMLDocumentFragment after the transfromation
     */
    public static XMLDocumentFragment transformXML(XMLDocumentFragment xmlDocFragment, String xslFile, 
                                                   Hashtable inParms) {
        XMLDocumentFragment transformedDoc = null;
        XSLStylesheet xslsheet = null;
        
        XSLProcessor processor = new XSLProcessor();

        try {
            xslsheet = getXSLStylesheet(processor, xslFile);
            //if there has been an error, return
            if(param.getExitCode()==1)
              return null;
            int retVal = processorSetParam(processor, inParms);
            if(retVal == 1) {
                param.setExitCode(1);
                return null;
            }
            transformedDoc = processor.processXSL(xslsheet, xmlDocFragment);
        } catch (Exception e) {
            logger.log("Error", "Exception thrown in transformXML(XMLDocument...).");
            logger.log("Error", "The erorr is "+e.getMessage());
            param.setExitCode(1);
        }

        return transformedDoc;

    }

    private static int processorSetParam(XSLProcessor processor, Hashtable inParameters) {
        Object value = null;
        int retVal=0;
        try {
            if (inParameters != null) {
                Enumeration enumPars = inParameters.keys();
                while (enumPars.hasMoreElements()) {
                    String keyStr = (String)enumPars.nextElement();
                    value = inParameters.get(keyStr);
                    //For RemapParameters object
                    if (value instanceof DBObject.RemapParameters) {
                        // A RemapParameters key is split at its first '-' into two stylesheet
                        // parameters, with "O" carrying the from-string and "N" the to-string; for
                        // "P-1" they are "PO1" and "PN1". A key without '-' gives indexOf -1, so
                        // substring(0, -1) throws, and the catch below sets exit code 1.
                        int tmpIndex = keyStr.indexOf("-");
                        processor.setParam("", keyStr.substring(0, tmpIndex)+"O"
                                                + keyStr.substring(tmpIndex+1),
                                           "'" + ((DBObject.RemapParameters)value).getParamFromString() + "'");
                        processor.setParam("", keyStr.substring(0, tmpIndex)+"N"
                                                + keyStr.substring(tmpIndex+1),
                                           "'" + ((DBObject.RemapParameters)value).getParamToString() + "'");
                    } //For String object
                    else if (value instanceof String) {
                        // Values are wrapped in single quotes so the processor evaluates them as
                        // XPath string literals, not as expressions; a value that itself holds a
                        // quote breaks that literal.
                        processor.setParam("", keyStr, "'"+value.toString()+"'");
                    } else {
                        logger.log("Error", "Exception in processorSetParam. Could not recorgnize the vlaue type in the hashtable.");
                        param.setExitCode(1);
                        retVal = 1;
                    }   
                }
            }
        } catch (Exception e) {
            logger.log("Error", "Exception thrown in processorSetParam.");
            logger.log("Error", "The erorr is "+e.getMessage());
            param.setExitCode(1);
            retVal = 1;
        }
      return retVal;
    }

    private static XSLStylesheet getXSLStylesheet(XSLProcessor processor, String xslFile) {
        DOMParser parser = new DOMParser();
        XMLDocument xslDoc = null;
        URL xslUrl = null;
        XSLStylesheet xslsheet = null;
        
        try {
          if(param.getFromJdev()){
            // Only when run from JDeveloper may the stylesheet come from a jar, as a "jar:" URL,
            // which createURL would turn into a file path. A name shorter than four characters
            // throws here and ends in exit code 1.
            if(xslFile.substring(0,4).equalsIgnoreCase("JAR:")) {
                xslUrl = new URL(xslFile);
            } else {
                xslUrl = createURL(xslFile);
            }
          } else {
            xslUrl = createURL(xslFile);
          }
            
          parser.parse(xslUrl);
          xslDoc = parser.getDocument();
          String basepathStr = xslUrl.toString().substring(0, xslUrl.toString().lastIndexOf("/")+1);

          URL basepath = new URL(basepathStr);

          //The base URL is the directory of the stylesheet.
          processor.setBaseURL(basepath);
          xslsheet = processor.newXSLStylesheet(xslDoc);
          processor.showWarnings(true);
          processor.setErrorStream(System.err);
      } catch (Exception e) {
          logger.log("Error", "Exception thrown in getXSLStylesheet.");
          logger.log("Error", "The erorr is "+e.getMessage());
          param.setExitCode(1);
      }
      return xslsheet;
    }

    /*
     * @para doc The input XMLElement
     * @para tagName
     * @return name The value of this tag
     */
    public static String getTagNameValue(XMLElement doc, String tagName) {
        String name = null;
        try {
            // Returns the text of the first child of the first matching descendant. A missing tag
            // or an empty element makes the chain throw, and null is returned instead.
            name = doc.getElementsByTagName(tagName).item(0).getFirstChild().getNodeValue();
        } catch (Exception e) {
            name = null;
        }
        return name;
    }
    
    public static XMLElement getFirstElementFromNodeList(NodeList tempList) {
        XMLElement tmpElm = null; 
        try{
            // An empty list gives null from item(0) without an exception. A node that is not an
            // XMLElement fails the cast, is logged as a warning, and also gives null.
            tmpElm = (XMLElement)tempList.item(0);
        } catch (Exception e) {
            logger.log("Warning", "Exception thrown when getting the first NodeList");
        }
        return tmpElm;
    }
    
    /**
     * Retrieves a node just under the dom parent node 'root' at the given 'path'.
     * The path is tag names separated by '/'.
     * This method uses only getElementByTagName so is useful to read only single element values.
     * If the path could not be found for some reason the return value is null.
     * @param root the root dom parent node.
     * @param path the path with individual tags separated by '/'.
     * @return Node the retrieved node.
     */
    public static Node getNode(Node root, String path) {
        if (path == null || root == null) {
            return null;
        }
        // getElementsByTagName searches all descendants, not just direct children, so each step
        // takes the first match at any depth. An empty path returns root itself, and root must be
        // an XMLElement.
        StringTokenizer pathTokenizer = new StringTokenizer(path, "/");
        XMLElement curElement = (XMLElement)root;
        NodeList tempNodeList = null;
        String nodename = null;
        while(pathTokenizer.hasMoreTokens()) {
            nodename = pathTokenizer.nextToken();
            tempNodeList = curElement.getElementsByTagName(nodename);
            if(tempNodeList == null || tempNodeList.getLength() == 0) {
                return null;
            } else {
                curElement = (XMLElement)tempNodeList.item(0);
            }
        }
        return curElement;
    }   


    /**
     * Prints the CLOB only at debug level 3 or above. A read failure is logged and also sets exit
     * code 1.
     */
    protected static void outputClob(CLOB clob, String comment) {

        if (logger.getDebugLevel() < 3)
            return;

        if (clob == null) {
            logger.log("DEBUG_LEVEL_3", comment);
            logger.log("DEBUG_LEVEL_3", " >>> Diff clob is null! <<<");
            return;
        }
        logger.log("DEBUG_LEVEL_3", comment);
        try {
            // CLOB positions start at 1, so this reads from the first character.
            Reader out_stream = clob.getCharacterStream(1L);
            try {
                int ch = 0;
                StringBuilder sb = new StringBuilder("");
                ch = out_stream.read();
                while (ch != -1) {
                    sb.append((char)ch);
                    ch = out_stream.read();
                }
                logger.log("DEBUG_LEVEL_3", sb.toString());
                logger.flushMessages(false);
            } finally {
                out_stream.close();
            }
        } catch (Exception e) {
            logger.log("DEBUG_LEVEL_3", e.getMessage());
            param.setExitCode(1);
        } 
    }

    /*
     * Log the XMLDocument at debug level 3
     * @param xmlDocument The input xml document
     * @param comment The text logged before the document
     */

    protected static void outputXML(XMLDocument xmlDocument, String comment) {

        if (logger.getDebugLevel() < 3)
            return;

        if (xmlDocument == null) {
            logger.log("DEBUG_LEVEL_3", comment);
            logger.log("DEBUG_LEVEL_3", " >>> XML document is null! <<<");
            return;
        }
        logger.log("DEBUG_LEVEL_3", comment);
        try {
            StringWriter sw  = new StringWriter();
            PrintWriter  pw  = new PrintWriter(sw);
            // print writes into the PrintWriter, which is not flushed before the StringWriter is
            // read.
            xmlDocument.print(pw);
            logger.log("DEBUG_LEVEL_3", sw.toString());
            logger.flushMessages(false);
            sw.close(); pw.close();
            
        } catch (IOException e) {
            logger.log("DEBUG_LEVEL_3", e.getMessage());
            param.setExitCode(1);
        }
    } 
    
    protected static void outputXML(XMLDocumentFragment xmlDocFrgmt, String comment) {

        if (logger.getDebugLevel() < 3)
            return;

        if (xmlDocFrgmt == null) {
            logger.log("DEBUG_LEVEL_3", comment);
            logger.log("DEBUG_LEVEL_3", " >>> XMLDocumentFragment is null! <<<");
            return;
        }
        
        logger.log("DEBUG_LEVEL_3", comment);
        try {
            StringWriter sw  = new StringWriter();
            PrintWriter  pw  = new PrintWriter(sw);
            xmlDocFrgmt.print(pw);
            logger.log("DEBUG_LEVEL_3", sw.toString());
            logger.flushMessages(false);
            sw.close(); pw.close();
        } catch (IOException e) {
            logger.log("DEBUG_LEVEL_3", e.getMessage());
            param.setExitCode(1);
        }
    }
    
    /*
     * Log the XMLElement at debug level 3
     * @param xmlElm The input xml element
     */
    public static void outputXML(XMLElement xmlElm, String comment) {
        if (logger.getDebugLevel() < 3)
            return;
        if (xmlElm == null) {
            logger.log("DEBUG_LEVEL_3", comment);
            logger.log("DEBUG_LEVEL_3", " >>> XMLElement is null! <<<");
            return;
        }
        
        logger.log("DEBUG_LEVEL_3", comment);
        try {
            
            StringWriter sw  = new StringWriter();
            PrintWriter  pw  = new PrintWriter(sw);
            xmlElm.print(pw);
            logger.log("DEBUG_LEVEL_3", sw.toString());
            logger.flushMessages(false);
            sw.close(); pw.close();

        } catch (IOException e) {
            logger.log("DEBUG_LEVEL_3", e.getMessage());
            param.setExitCode(1);
        }
    }

    public static CLOB XMLDocumentFragmentToCLOB (XMLDocumentFragment xmlDocFrgmt){
        CLOB inClob = null;
        try {
            // The temporary CLOB lasts for the database session of the apps connection. It is
            // returned even if writing failed, and is null if creation failed.
            inClob = CLOB.createTemporary(param.getAppsConnection(), true,
                                          CLOB.DURATION_SESSION);
            // The writer is flushed and closed here, so text held in the PrintWriter
            // reaches the CLOB.
            Writer sw = inClob.setCharacterStream(1L);
            PrintWriter pw = new PrintWriter(sw);
            xmlDocFrgmt.print(pw);
            pw.flush();
            sw.close();
        } catch (SQLException sqle) {
            logger.log("Error", sqle.getMessage());
            param.setExitCode(1);
        } catch (IOException ioe) {
            logger.log("Error", ioe.getMessage());
            param.setExitCode(1);
        }
        return inClob;
    }
    
    public static CLOB XMLElementToCLOB(XMLElement xmlElm){
        CLOB inClob = null;
        try {
            inClob = CLOB.createTemporary(param.getAppsConnection(), true,
                                          CLOB.DURATION_SESSION);
            Writer sw = inClob.setCharacterStream(1L);
            PrintWriter pw = new PrintWriter(sw);
            xmlElm.print(pw);
            pw.flush();
            sw.close();
        } catch (SQLException sqle) {
            logger.log("Error", sqle.getMessage());
            param.setExitCode(1);
        } catch (IOException ioe) {
            logger.log("Error", ioe.getMessage());
            param.setExitCode(1);
        }
        return inClob;
    }
}
