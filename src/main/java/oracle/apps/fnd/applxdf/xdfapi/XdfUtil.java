package oracle.apps.fnd.applxdf.xdfapi;

import java.io.File;
import java.io.FileInputStream;
import java.util.logging.Logger;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.NodeList;

/**
 * Static helpers for reading an XDF file as a DOM and picking out ROW, the object node under it
 * and its RELATIONAL_TABLE child. Every lookup returns null or an empty string rather than
 * throwing, so callers must check results.
 */
class XdfUtil
{
    /**
     * Returns null if the file cannot be opened or parsed; the cause is only logged at info level,
     * never rethrown.
     */
    static XMLDocument getXmlDoc(String xdfPath)
    {
        XMLDocument xdoc = null;

        try {
            // Set up the parser
            DOMParser dp = new DOMParser();
            // The FileInputStream is closed once parsing finishes or fails.
            try (FileInputStream fis = new FileInputStream(new File(xdfPath))) {
                dp.parse(fis);
            }
            xdoc = dp.getDocument();
        } catch(Exception ex) {
            MYLOG.info("Exception " + ex.getMessage());
        }

        return xdoc;
    }

    /**
     * Returns the idx-th direct ROW child of docRoot, or null when idx is past the last one.
     */
    static XMLNode getRowItem(XMLElement docRoot, int idx)
    {
        XMLNode node = null;
        NodeList nl = docRoot.getChildrenByTagName("ROW");
        if (nl != null) {
            // 0 based
            node = (XMLNode) nl.item(idx);
        }
        return node;
    }

    /**
     * The object element is ROW's first child, or its next sibling when the first child is a
     * whitespace text node, as in a ROW written with indentation.
     */
    static XMLNode getObjNode(XMLElement docRoot)
    {
        XMLNode node = null;

        if (getRowItem(docRoot, 0) != null) {
            // the first child of ROW is the object node, or whitespace
            // followed by it
            XMLNode whiteSpace = (XMLNode) getRowItem(docRoot, 0).getFirstChild();
            if (whiteSpace != null) {
                node = whiteSpace.getNodeType() == XMLNode.ELEMENT_NODE ? whiteSpace : (XMLNode) whiteSpace.getNextSibling();
            } else {
                // error: should not happen
                MYLOG.info("ERROR:getObjNode:Could not get the first child of ROW!");
            }
        } else {
            // error: should not happen
            MYLOG.info("ERROR:getObjNode:getRowItem return null!");
        }

        return node;
    }

    /**
     * Returns the first RELATIONAL_TABLE child of the object node, or null if the object node or
     * that child is absent.
     */
    static XMLElement extractRelationalNode(XMLElement docRoot)
    {
        XMLElement node = null;

        XMLElement objNode = (XMLElement) getObjNode(docRoot);
        if (objNode != null) {
            // should be unique
            node =
                (XMLElement) objNode.getChildrenByTagName("RELATIONAL_TABLE").item(0);
        } else {
            // error: should not happen!
            MYLOG.info("ERROR:extractRelationalNode:objNode null!");
        }

        return node;
    }


    /**
     * Returns the text of the first szTag child of oObjNode. Returns "" when the node, the tag or
     * the child's text is missing, so callers cannot tell an absent tag from an empty one.
     */
    static String extractObjChildValue(XMLElement oObjNode, String szTag)
    {
        String szRes = "";

        if (oObjNode != null && szTag != null && !szTag.equals("")) {
            XMLNode oNode = (XMLNode) oObjNode.getChildrenByTagName(szTag).item(0);

            if (oNode != null && oNode.getFirstChild() != null) {
                    // Only the first child node is read, so text split across several nodes is cut
                    // short.
                    szRes = oNode.getFirstChild().getNodeValue();
            }
        }

        return szRes;
    }

    /**
     * The logger is named after the package, so all classes in the package share its level and
     * handlers.
     */
    private static final Logger MYLOG =
        Logger.getLogger(XdfUtil.class.getPackage().getName());
}
