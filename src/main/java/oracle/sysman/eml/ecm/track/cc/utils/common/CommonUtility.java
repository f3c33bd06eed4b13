package oracle.sysman.eml.ecm.track.cc.utils.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.sql.RAW;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Class <code>CommonUtility</code> defines some useful utility-functions.
 */

public class CommonUtility
{
  public static String KEY_FOR_ORDER_LIST_OF_KEYS = "KEY_FOR_ORDER_LIST_OF_KEYS";
  
  /** removeAllOccurrancesOfCharacter
  * 
  * This api removes all occurrence of a given charcater in a given string.
  * If input string is null or character not present in it is not at all present in the given sring
  * then it returns the same input string without further processing.
  * 
  * @param str - Given input string from which all occurrence of given character is to be removed.
  * @param charToBeRemoved - The character which is to be removed from the string.
  * @return String - String with no character.
  * 
  */
  public static String removeAllOccurrancesOfCharacter(String str, char charToBeRemoved)
  {
    if(str == null || (str.indexOf( charToBeRemoved ) == -1) )
    {
      // no processing is needed. Return the original string
      return str;
    }
    else
    {
      StringBuffer result = new StringBuffer();
      
      String delimiter = charToBeRemoved + "";
      // StringTokenizer skips empty tokens, so consecutive occurrences are removed as well; "a,,b"
      // with ',' gives "ab".
      StringTokenizer st = new StringTokenizer(str, delimiter);
      int totalNumberOfTokens = st.countTokens();
      int i=0;
      for( ; i<totalNumberOfTokens; i++)
      {
        result.append(st.nextToken());
      }
      return result.toString();
    }
  }
    
    
  public static String getUrlDataString(String url) throws MalformedURLException,IOException{
    URL siteUrl = new URL(url); 
    InputStream stream = siteUrl.openStream();
    try {
    // The stream is always decoded as UTF-8 regardless of any charset the server reports.
    InputStreamReader reader = new InputStreamReader(stream, "UTF8");
    StringBuffer buffer = new StringBuffer();
    int ch;
    while ((ch = reader.read()) > -1) {
         buffer.append((char)ch);
    }
    // The underlying stream is closed even when reading fails.
    reader.close();
    return buffer.toString();
    } finally {
    stream.close();
    }
    
  }

  /**
  * Converts the contents of a node to a String
  * 
  * @param node
  * @return XML string containing part of the XML DOM document tree.
  */
  public static String convertToString(XMLNode xmlNode) throws IOException
  {
    // 	 print the Node to ByteArrayOutputStream
    ByteArrayOutputStream outStream = new ByteArrayOutputStream();
    xmlNode.print(outStream);
    // Bytes are decoded with UTF-8, the charset the node is printed in.
    return  outStream.toString("UTF-8");
  }
    
  /**
   * Builds a new XML document whose root is a copy of the given node.
   */
  public static XMLDocument getDocumentWithNodeAsRoot(XMLNode xmlNode) throws IOException, SAXException
  {
    // The node is copied by serializing and reparsing it, so the new document shares no nodes with
    // the source.
    String xmlNodeAsString = convertToString(xmlNode);
    XMLDocument resultDoc = convertToXml(xmlNodeAsString);
    return resultDoc;
  }
  
  /**
   * Converts an XML DOM document into XML text
   *
   * @param xml
   */
  public static String convertToString(XMLDocument xml) throws IOException
  {

    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    xml.print(pw);
    String result = sw.toString();
    
    return result;
  }

  /** Converts an string into a XML formated document
  *
  * @param xmlStr
  */
  public static XMLDocument convertToXml(String xmlStr)  throws IOException, SAXException
  {
    // getBytes uses the platform default charset, which must agree with the encoding the parser
    // assumes.
    ByteArrayInputStream inStream = new ByteArrayInputStream(xmlStr.getBytes());
    DOMParser parser = new DOMParser();
    // Whitespace-only text between elements is dropped, so isLeafNode and getNodeValue see element
    // children directly.
    parser.setPreserveWhitespace(false);
    parser.parse(inStream);
    // Return the parsed XML in a document
    return parser.getDocument();

  }

  /**
   * Gets node's text. Can be called only for XML nodes having only text data
   * 
   * @param node
   * @return Node's text, or null if there is none.
   */
  public static String getNodeValue(Node node)
  {
    if (node != null)
    {
      Node firstChild = node.getFirstChild();
      if (firstChild != null)
        return firstChild.getNodeValue().trim();
    }

    return null;
  }
  
  /**
  * This api escapes all occurrence of a given charcater in a given string.
  * If input string is null or character not present in it is not at all present in the given sring
  * then it returns the same input string without further processing.
  * 
  * @param str - Given input string from which all occurrence of given character is to be escaped.
  * @param characterToBeEscaped - The character which is to be escaped from the string.
  * @param escapeCharacter - The character which is to be used for escaping character 'character to be escaped' in the string.
  * @return String - String with all occurrence of characterToEscaped escaped with escapeCharacter.
  * 
  */
  public static String escapeCharacter(String str, char characterToBeEscaped, char escapeCharacter)
  {
    if(str == null || (str.indexOf( characterToBeEscaped ) == -1) )
    {
      // no processing is needed. Return the original string
      return str;
    }
    else
    {
      StringBuffer result = new StringBuffer();
      
      String delimiter = characterToBeEscaped + "";
      // The delimiters are returned as tokens too, so every occurrence gets escaped
      StringTokenizer st = new StringTokenizer(str, delimiter, true);
      while (st.hasMoreTokens())
      {
        String token = st.nextToken();
        if (token.equals(delimiter))
        {
          result.append(escapeCharacter);
        }
        result.append(token);
      }
      return result.toString();
    }    
  }

  /**
   * isLeafNode
   * This function determines whether given node is leaf node or not.
   * It queries the children and determines wheather a it is a leaf node or not
   * 
   * @param node
   * @return boolean 
   */
  public static boolean isLeafNode(Node node)
  {
    boolean isLeaf = false;
    NodeList list = node.getChildNodes();
    int Length = list.getLength();
    // A node with a single text child or no children at all counts as a leaf; one element child or
    // several children do not.
    if (Length == 1)
    {
      Node child = list.item(0);
      short type = child.getNodeType();
      if (type == Node.TEXT_NODE)
        isLeaf = true;
    }
    else if (Length == 0)
      isLeaf = true;

    return isLeaf;
  }

  /**
   * searchAndGetNodeValue
   * This function is used to search for specific node and return the value of the node Specified by will be searched in the document the node contains the child text and has the specified parent name.
   * 
   * @param Document
   * @return The text value of the child specified 
   */
  public static String searchAndGetNodeValue(XMLDocument xmlDoc, String nodeName, String parentName)
  {
    String value = null;
    NodeList searchList = xmlDoc.getElementsByTagName(nodeName);
    int len = searchList.getLength();
    for (int i = 0; i < len; i++)
    {
      Node searchNode = searchList.item(i);
      // The parent name comparison ignores case, and the first match in document order wins.
      if (searchNode.getParentNode().getNodeName().equalsIgnoreCase(parentName))
      {
        value = CommonUtility.getNodeValue(searchNode);
        break;
      }
    }
    // An empty string is returned, never null, when nothing matches or the match has no text.
    return value != null ? value : "";
  }

  /**
   * searchAndGetNodeValue
   * This function is used to search for specific node and return the value of the node by will be searched in the node an the node contains the child text and has the specified parent name
   * 
   * @param Node
   * @param Name of the node 
   * @param Parent name 
   * @return The text value of the child specified
   */
  public static String searchAndGetNodeValue(Node node, String nodeName, String parentName)
  {
    String value = null;
    XMLNode xmlNode = (XMLNode) node;
    NodeList searchList = null;
    try
    {
      // nodeName is evaluated as an XPath relative to the node.
      searchList = xmlNode.selectNodes(nodeName);
    }
    catch (Exception e)
    {
      throw new IllegalArgumentException(e.getMessage(), e);
    }
    // If selectNodes throws, its exception is passed on to the caller as the cause.
    int len = searchList.getLength();
    for (int i = 0; i < len; i++)
    {
      Node searchNode = searchList.item(i);
      if (searchNode.getParentNode().getNodeName().equalsIgnoreCase(parentName))
      {
        value = CommonUtility.getNodeValue(searchNode);
        break;
      }
    }
    return value != null ? value : "";
  }

  /**
   * getDocmentStrings
   *  From a string of document roots. return each complete document string separately WE assume that the entity bean and hence the database doesnot allow the cut of XML document in arbitrary locations.
   * 
   * @param rootTag
   * @param dataStr
   * @return
   */
  public static Object[] getDocmentStrings(String rootTag, String dataStr)
  {
    if (dataStr == null || dataStr.length() == 0)
      return null;
    if (rootTag == null || rootTag.length() == 0)
      return null;
    ArrayList array = new ArrayList();

    int beginIndex = 0;
    int endIndex = 0;
    String str;
    // Each chunk runs from one occurrence of rootTag up to the next; searching from beginIndex + 1
    // skips the occurrence that starts the current chunk.
    while (dataStr.indexOf(rootTag, beginIndex) > -1)
    {
      // Example: rootTag "<r>" in "<r>a<r>b" gives "<r>a" and "<r>b".
      if (dataStr.indexOf(rootTag, beginIndex + 1) == -1)
      {
        str = dataStr.substring(beginIndex);
        // After the last chunk beginIndex is set past the end of the data, so the loop ends.
        endIndex = dataStr.length();
      }
      else
      {
        endIndex = dataStr.indexOf(rootTag, beginIndex + 1);
        str = dataStr.substring(beginIndex, endIndex);
      }
      array.add(str);
      beginIndex = endIndex;
    }
    return array.toArray();
  }
  /**
   * Pattern used both to parse and to format, e.g. "Monday, January 05, 2009 03:04:05 PM PST"; it
   * is tied to the default locale.
   */
  private static final String TIMESTAMP_PATTERN = "EEEE, MMMM dd, yyyy hh:mm:ss a z";

  public static Timestamp getCurrentTimestamp()
  {
    return new Timestamp(new Date().getTime());
  }

  public static Timestamp convertStringToTS(String timestamp) throws ParseException
  {
    // SimpleDateFormat is not thread-safe, so a new one is built for each call.
    SimpleDateFormat formatter = new SimpleDateFormat(TIMESTAMP_PATTERN);
    return new Timestamp(formatter.parse(timestamp).getTime());
  }

  public static String convertTSToString(Timestamp timestamp)
  {
    SimpleDateFormat formatter = new SimpleDateFormat(TIMESTAMP_PATTERN);
    return formatter.format(timestamp);
  }

  public static Timestamp convertDateToTS(Date date) throws ParseException
  {

    return new Timestamp(date.getTime());
  }

  /**
   * Set some READ/WRITE session level data.
   * 
   * @param context
   * @param name
   * @param data
   */
  public static void setSessionData(BajaContext context, String name, Object data)
  {
    HttpServletRequest request = context.getServletRequest();
    setSessionData(request, name, data);
  }

  /**
   * Get session level data.
   * @param context
   * @param name
   * @return
   */
  public static Object getSessionData(BajaContext context, String name)
  {
    HttpServletRequest request = context.getServletRequest();
    return getSessionData(request, name);
  }

  /**
   * Set some READ/WRITE session level data.
   * @param request
   * @param name
   * @param data
   */
  public static void setSessionData(HttpServletRequest request, String name, Object data)
  {
    // getSession(true) creates a session if none exists, so reads and removals also start a
    // session.
    HttpSession session = request.getSession(true);
    session.setAttribute(name, data);
  }

  /**
   * Get session level data.
   * 
   * @param request
   * @param name
   * @return
   */
  public static Object getSessionData(HttpServletRequest request, String name)
  {
    HttpSession session = request.getSession(true);
    return (Object) session.getAttribute(name);
  }

  /**
   * Remove session level data.
   * 
   * @param context the BAJA context
   * @param name   the property name
   */
  public static void removeSessionData(BajaContext context, String name)
  {
    HttpSession session = ((HttpServletRequest) context.getServletRequest()).getSession(true);
    session.removeAttribute(name);
  }
  
  public static int rawToInt(RAW raw)
  {
    // The RAW is read through its hexadecimal string form and parsed as a base-16 integer; a
    // non-numeric string throws NumberFormatException.
    String str = raw.stringValue();
    Integer iinteger = Integer.valueOf(str, 16); 
    return iinteger; 
  }

  public static RAW intToRaw(int i)
  {
    Integer iinteger = new Integer(i); 
    // Only the low byte is kept, so values outside -128..127 wrap; 300 becomes the byte 44.
    return new RAW(new byte[] {iinteger.byteValue()}); 
  }

  public static String convertBinaryStreamToString(InputStream istream) throws IOException
  {
    StringBuffer result = new StringBuffer();
    int chunk = 0;
    while ((chunk = istream.read()) != -1)
    {
      // Each byte becomes one char directly, which is correct only for single-byte Latin-1 data.
      char ch = (char) chunk;
      result.append(ch);
    }
    return result.toString();
  }
  
  /**
   * Looks up the given key in the HC resource bundle, falling back to the key itself.
   */
  public static String getTypeFromBundle(String type, HttpServletRequest request)
  {
    try
    {
      ResourceBundle bundle = getHCResourceBundle(request);
      String bundleStr = bundle.getString(type);
      return bundleStr;
    }
    catch (MissingResourceException me)
    {
      // A missing key is returned as is, so the caller always gets a displayable string.
      return type;
    }
  }

  /**
   * Get the HC resource bundle, localized for the request when one is given.
   * @return
   */
  public static ResourceBundle getHCResourceBundle(HttpServletRequest request)
  {
    ResourceBundle bundle = null;
    if (request != null)
      bundle = NLSUtil.getBundle(HCResourceBundle.class.getName(), request);
    else
      bundle = ResourceBundle.getBundle(HCResourceBundle.class.getName(), Locale.getDefault());
    return bundle;
  }

  /**
   * Records the key in the ordered key list kept inside the hashtable.
   */
  public static void addToListOfKeysInHashtable(Hashtable hashtable, Object key)
  {
    // The list is kept under a reserved key inside the same table, so callers walking the table's
    // entries will see it as an entry.
    Vector listOfKeys = (Vector) hashtable.get(KEY_FOR_ORDER_LIST_OF_KEYS);
    if(listOfKeys == null)
    {
      listOfKeys = new Vector();
      hashtable.put(KEY_FOR_ORDER_LIST_OF_KEYS, listOfKeys);
    }
    
    // Duplicates are not checked; adding the same key twice records it twice.
    listOfKeys.add(key);
  }
}
