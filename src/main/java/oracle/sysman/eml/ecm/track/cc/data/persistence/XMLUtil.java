package oracle.sysman.eml.ecm.track.cc.data.persistence;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Class <code>XMLUtil</code> defines some useful utility-functions.
 */

public class XMLUtil
{
	/**
	 * Converts the contents of a node to a String
	 * 
	 * @param xmlNode
	 * 
	 */
	public static String convertToString(XMLNode xmlNode) throws XMLNodeToStringConversionException
	{
		// 	 print the Node to ByteArrayOutputStream
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		try
		{
			// The node serializes itself in UTF-8, its default, and the bytes are decoded with the same
			// charset.
			xmlNode.print(outStream);
			return outStream.toString("UTF-8");
		}
		catch (IOException e)
		{
			String msg = "Failed to convert an XML Node to string : xmlNode's name: " + xmlNode.getNodeName();
			throw new XMLNodeToStringConversionException(msg, e);
		}
	}

	/**
	 * This function is used to replace one element inside a XMLNode
	 * 
	 * @param Doc
	 * @param topnode
	 * @param lookfornode
	 * @param NewValue
	 */
	public static void replaceNodeValue(Document Doc, XMLNode topnode, XMLNode lookfornode, String NewValue)
	{

		// The replacement is a new element with the same name holding only the new text;
		// attributes and other children of the old node are dropped.
		Element newColumn = Doc.createElement(lookfornode.getNodeName());
		Text newTextNode = Doc.createTextNode(NewValue);
		newColumn.appendChild(newTextNode);
		// lookfornode must be a direct child of topnode for the replacement to succeed.
		topnode.replaceChild(newColumn, lookfornode);

	}

	/**
	 * This function is used to dump Node to standard out
	 * 
	 * @param node
	 * 
	 */
	public static void printNode(Node node)
	{
		// The node must be an XMLNode or the cast throws ClassCastException before the try block.
		XMLNode nodeToBePrinted = (XMLNode) node;
		try
		{
			nodeToBePrinted.print(System.out);
		}
		catch (Exception e)
		{
			// Print failures are only logged so that diagnostic dumping never interrupts the
			// caller.
			e.printStackTrace();
		}
	}

	/**
	 * This function is used to dump a document to standard out
	 * 
	 * @param doc
	 * 
	 */
	public static void printDocument(Document doc)
	{
		// The document must be an XMLDocument or the cast throws before printing starts.
		XMLDocument docToBePrinted = (XMLDocument) doc;
		try
		{
			docToBePrinted.print(System.out);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Prints the contents of a document to a PrintWriter
	 * 
	 * @param doc
	 * 
	 */
	public static void printDocument(Document doc, PrintWriter out)
	{
		XMLDocument docToBePrinted = (XMLDocument) doc;
		try
		{
			docToBePrinted.print(out);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * This function is used to extract a node with the name of input arg "tag"
	 * for the first found child node in the given node.
	 * 
	 * @param node
	 * @params tag
	 * @throws XSLException 
	 * 
	 */
	public static XMLNode extractFirstMatchingChildNode(Node node, String tag) throws XSLException
	{
		XMLNode extractedNode;

		XMLNode targetNode = (XMLNode) node;

		// The path is relative to the node, so only direct children named tag match; returns null
		// when none matches.
		Node result = targetNode.selectSingleNode("./" + tag);
		
		extractedNode = (XMLNode) result;

		return extractedNode;
	}


	/**
	 * This function extracts value for each child node of the given Node as String
	 * for the input node name. (It is assumed that each sub-node is one level down the provided node)
	 * 
	 * @param node
	 *            - Node to search in.
	 * @param nodeNames
	 *            - Names of child nodes whose values (only first child is taken ) are to be extracted.
	 * @return nodeValues - Vector of values for each child node under the provided node.
	 * @throws XSLException 
	 */


	public static Vector getFirstChildValuesAsStrings(Node node, String nodeNames[]) throws XSLException
	{

		Vector valuesAsStrings = new Vector();
		for (int i = 0; i < nodeNames.length; i++)
		{
			XMLNode firstMatchingChildNode = extractFirstMatchingChildNode(node, nodeNames[i]);
			// A missing child gives a null node here and getText throws NullPointerException, so
			// every name must be present.
			valuesAsStrings.addElement(firstMatchingChildNode.getText());
		}
		return valuesAsStrings;
	}
	/**
	 * This function is used to extract a node with the name of input arg "tag"
	 * for the first found node in entire document.
	 * 
	 * @param doc
	 * @params tag
	 * 
	 */
	public static Node extractFirstMatchingNode(XMLDocument doc, String tag)
	{
		Node node = null;

		// item(0) returns null on an empty list, so a missing tag yields null.
		NodeList nodeList = doc.getElementsByTagName(tag);
		if (nodeList != null)
			node = nodeList.item(0);

		return node;
	}

	/**
	 * Create a URL from a file name which is either a URL or an absolute path.
	 */
	public static URL createURL(String fileName)
	{
		URL url = null;

		try
		{
			url = new URL(fileName);
		}
		catch (MalformedURLException ex)
		{
			// The argument was not a URL
			File f = new File(fileName);
			try
			{
				String path = f.getAbsolutePath();

				// Turn the absolute path into a '/'-separated path starting with '/'
				// on platforms whose file separator is not '/'.
				String fs = System.getProperty("file.separator");

				if (fs.length() == 1)
				{
					char sep = fs.charAt(0);

					if (sep != '/')
						path = path.replace(sep, '/');

					if (path.charAt(0) != '/')
						path = '/' + path;
				}

				path = "file://" + path;

				url = new URL(path);
			}
			catch (MalformedURLException ex2)
			{
			}
		}
		// Returns null when even the file path cannot be turned into a URL.
		return url;
	}

};
