package oracle.sysman.comm.ecm.trk.hc;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * <br>
 * This class is Utility class to used for host configuration
 * feature. It contain basic utility methods and can be overridden
 * for OMS host configration feature.
 */


public class BaseCommonUtility
{

    public static final String SPACE = " ";

    public static final String LEFT_PARENTHESIS = "(";

    public static final String RIGHT_PARENTHESIS = ")";

    /**
     * To test this file feature by using any of the XMl file.
     */

    public static void main(String args[])
    {

        String filename = "D:\\bug-2453972.xml.hw";
        if ((args.length > 0) && (args[0].length() > 0))
            filename = args[0];

        try
        {
            File f = new File(filename);
            FileReader fr = new FileReader(f);

            StringBuffer buffer = new StringBuffer();
            int ch;

            while ((ch = fr.read()) != -1)
                buffer.append((char) ch);

            fr.close();
            String xmlStr = buffer.toString();

            XMLDocument doc = BaseCommonUtility.convertToXml(xmlStr);
            Hashtable table = BaseCommonUtility.getSubComponents(doc);

            for (Enumeration theEnum = table.keys(); theEnum.hasMoreElements();)
            {
                String key = (String) theEnum.nextElement();
                Node node = (Node) table.get(key);

                try
                {
                    NodeList nlist = node.getChildNodes();

                    System.out.println(key + " : " + node.getNodeName() + " (" + nlist.getLength() + ")");

                } catch (Throwable t)
                {}

            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Removes every newline together with the text that follows it up to
     * the next '&lt;'.
     *
     * @param str
     * @return
     */
    private static String _removeCTRLN(String str)
    {
        StringBuffer buffer = new StringBuffer();

        char[] carray = str.toCharArray();
        // Set by a newline and cleared by the next '<'; while set, every character is dropped.
        boolean inBtwTags = false;

        for (int i = 0; i < carray.length; i++)
        {
            if (carray[i] == '\n')
            {
                // The newline itself is dropped too.
                inBtwTags = true;
            } else if (inBtwTags)
            {
                if (carray[i] == '<')
                {
                    // The '<' that ends the skipped run is kept so the tag stays whole. For "a\n
                    // <b>" the result is "a<b>".
                    inBtwTags = false;
                    buffer.append(carray[i]);
                }
            } else
            {

                // This has no effect, since inBtwTags is already false in this branch.
                if (carray[i] == '<')
                    inBtwTags = false;

                buffer.append(carray[i]);
            }
        }

        return buffer.toString();
    }

    /**
     * Extract each SubComponents, keyed by the name of its first child node
     *
     * @param xmlDoc
     * @return
     */

    public static Hashtable getSubComponents(XMLDocument xmlDoc)
    {
        Hashtable subComponentTable = new Hashtable();

        NodeList subComponents = xmlDoc.getElementsByTagName("SUBCOMPONENT");
        int len = subComponents.getLength();
        for (int i = 0; i < len; i++)
        {
            Node subComponent = subComponents.item(i);
            // Keyed by the name of the first child node; whitespace is stripped at parse time, so
            // this is normally the first element. A later sub component with the same name
            // replaces an earlier one, and a sub component with no children throws.
            String subComponentName = (subComponent.getChildNodes()).item(0)
                    .getNodeName();

            subComponentTable.put(subComponentName, subComponent);

        }
        return subComponentTable;
    }

    /**
     * Parses the given string into an XML document
     *
     * @param xmlStr
     * @return
     * @exception IOException
     * @exception SAXException
     * @exception UnsupportedEncodingException
     */
    public static XMLDocument convertToXml(String xmlStr) throws IOException,
            SAXException, UnsupportedEncodingException
    {
        // Text after each newline up to the next '<' is dropped before parsing, so element text
        // that spans lines loses everything after its first line break.
        xmlStr = _removeCTRLN(xmlStr);

        // Encoded as UTF-8 bytes, so an encoding declared in the string's XML header should agree
        // with UTF-8.
        ByteArrayInputStream inStream = new ByteArrayInputStream(xmlStr
                .getBytes("UTF8"));

        DOMParser parser = new DOMParser();
        parser.setPreserveWhitespace(false);

        parser.parse(inStream);
        XMLDocument xmlDoc = parser.getDocument();

        return xmlDoc;

    }

    /**
     * Utility method
     * to split DOM document node String into separate DOM document node String
     * based on its root tag to return this array of collection
     *
     * @param rootTag
     *            rootTag for the DOM document node
     * @param dataStr
     *            DataString that to be splitted with Dom Node
     * @return Object[] array of DOC Nodes as String
     */
    public static Object[] getDocmentStrings(String rootTag, String dataStr)
    {
        // Null or empty input returns null rather than an empty array.
        if ((dataStr == null) || (dataStr.length() == 0))
            return null;

        if ((rootTag == null) || (rootTag.length() == 0))
            return null;

        // create list to hold XmlTag string.
        ArrayList array = new ArrayList();
        int start = 0;
        int end = 0;

        String str;

        // Each piece runs from one occurrence of rootTag to the next. Text before the first
        // occurrence is kept in the first piece, because end starts at 0.
        while ((dataStr.indexOf(rootTag, start) > -1))
        {
            if (dataStr.indexOf(rootTag, start + 1) == -1)
            {
                str = dataStr.substring(start);
                // Moving start past the last index ends the loop.
                start = dataStr.length();
            } else
            {
                // For "<V>a<V>b" this yields "<V>a", then "<V>b".
                start = dataStr.indexOf(rootTag, start + 1);
                str = dataStr.substring(end, start);
            }

            array.add(str);

            end = start;
        }

        return array.toArray();

    }

    /**
     * Returns the given string, or an empty string if it is null
     *
     * @param str
     * @return
     */
    public static String convertToEmptyStringIfNull(String str)
    {
        return (str != null) ? str : "";
    }

    public static ResourceBundle getBaseHCResourceBundle(HttpServletRequest request)
    {
        ResourceBundle bundle = null;

        // With no request, the JVM default locale is used instead of the request's locale.
        if (request != null) // For JSP Parsing
        {
            bundle = NLSUtil.getBundle(BaseHCResourceBundle.class.getName(),
                    request);
        } else
        {
            // Throws MissingResourceException if the bundle cannot be found.
            bundle = ResourceBundle.getBundle(BaseHCResourceBundle.class
                    .getName(), Locale.getDefault());
        }

        return bundle;
    }

  
}
