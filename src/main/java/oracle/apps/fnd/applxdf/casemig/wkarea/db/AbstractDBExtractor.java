/*
 * Base class for turning query rows into a DOM tree. A subclass prepares mpStat and sets mxmlDoc
 * and mnodeMap before calling executeQuery, createElements, then a buildXMLDoc variant. Each row
 * supplies the element type in column 1, its ID in column 2, a parent ID in column 3, and
 * "name=value" strings from column 4 onward. Elements are first collected in mnodeMap keyed by ID
 * and only linked to their parents afterwards, so a child row may arrive before its parent row.
 * writeDocumentFile prints the resulting document to a file.
 */
package oracle.apps.fnd.applxdf.casemig.wkarea.db;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;

import oracle.apps.fnd.applxdf.casemig.wkarea.Res;
import oracle.apps.fnd.applxdf.casemig.wkarea.WkareaConstants;
import oracle.javatools.util.ModelUtil;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;

/**
 * Defines the interface for classes which extract XML data from the database
 */
public abstract class AbstractDBExtractor
{
    /**
     * Shared with subclasses. mnodeMap maps each ID string to its element and must be non-null
     * before createElements runs.
     */
    protected XMLDocument mxmlDoc;
    protected Connection mCon;
    protected PreparedStatement mpStat;
    protected String mqueryParameter;
    protected HashMap mnodeMap;


    private void initFields()
    {
        mxmlDoc = null;
        mCon = null;
        mpStat = null;
        mqueryParameter = null;
        mnodeMap = null;
    }

    protected AbstractDBExtractor(Connection con)
    {
        initFields();
        mCon = con;
    }

    public Connection getDatabaseConnection()
    {
        return mCon;
    }

    public void setDatabaseConnection(Connection con)
    {
        mCon = con;
    }

    /**
     * Create a document containing XML structure by querying a database for
     * the indicated workarea.
     */
    public abstract XMLDocument extractXML(String workarea) throws SQLException;

    /**
     * Raises a DatabaseException, with a message fetched by index from Res, when either the
     * connection or the prepared statement is missing. The caller must close the returned
     * ResultSet.
     */
    protected ResultSet executeQuery() throws SQLException
    {
        if (mCon == null) {
            throw new DatabaseException(Res.getString(44));
        }
        if (mpStat == null) {
            throw new DatabaseException(Res.getString(45));
        }
        ResultSet rs = null;
        rs = mpStat.executeQuery();
        return rs;
    }

    /* Create workarea element tree from query result set */
    protected void createElements(ResultSet rs) throws SQLException
    {
        String elType;
        Element elm;
        String parentID;
        int colCount;
        while (rs.next()) {
            elType = rs.getString(1);
            elm = mxmlDoc.createElement(elType);
            elm.setAttribute(WkareaConstants.ID, rs.getString(2));
            // If an ID repeats, the later element replaces the earlier one in the map, so the
            // earlier element is never attached by buildXMLDoc.
            mnodeMap.put(elm.getAttribute(WkareaConstants.ID), elm);

            parentID = rs.getString(3);
            // Both SQL NULL and the literal text "null", which the queries use as padding, count
            // as no parent.
            if ((parentID != null) && !parentID.equals("null")) {
                elm.setAttribute("ParentID", rs.getString(3));
            }

            colCount = rs.getMetaData().getColumnCount();
            // Attribute columns start at index 4 because columns 1 to 3 carry the type, ID and
            // parent ID.
            for (int i = 4; i <= colCount; i++) {
                String attrString = rs.getString(i);
                if ((attrString != null) && !attrString.equals("null")) {
                    createAttribute(elm, attrString);
                }
            }
        }
    }

    protected void createAttribute(Element el, String attr)
    {
        // Splits at the first '=', so "Name=A=B" yields attribute Name with value "A=B". A string
        // with no '=' makes pos -1, and substring then throws StringIndexOutOfBoundsException.
        int pos = attr.indexOf('=');
        String name = attr.substring(0, pos);
        String value = attr.substring(pos + 1);
        el.setAttribute(name, value);
    }

    /** Build the final document from the element map */
    protected void buildXMLDoc()
    {
        // Wraps every element that has no parent under a new ModuleContainer root.
        Element mod = mxmlDoc.createElement("ModuleContainer");
        mxmlDoc.appendChild(mod);

        Iterator keys = mnodeMap.keySet().iterator();
        String key;
        Element el;
        Element parent;
        while (keys.hasNext()) {
            key = (String) keys.next();
            el = (Element) mnodeMap.get(key);

            // A child whose parent ID is not in the map is attached nowhere. Its ParentID marker
            // is still removed. HashMap iteration order is unspecified, so sibling order need not
            // follow row order.
            if (el.hasAttribute("ParentID")) {
                parent = (Element) mnodeMap.get(el.getAttribute("ParentID"));
                if (parent != null) {
                    parent.appendChild(el);
                }
                el.removeAttribute("ParentID");
            }
            else {
                mod.appendChild(el);
            }
        }
    }

    /** Build the final document from the element map */
    protected void buildXMLDoc(XMLElement parent)
    {
        // Rows whose ParentID equals this parent's ID go directly under it and keep their ParentID
        // attribute. Other rows are linked to their mapped parent and lose the marker. Rows
        // without a ParentID are not attached at all.
        String parentId = parent.getAttribute("ID");
        Iterator keys = mnodeMap.keySet().iterator();
        String key;
        Element el;
        String elpId;
        Element p;
        while (keys.hasNext()) {
            key = (String) keys.next();
            el = (Element) mnodeMap.get(key);

            if (el.hasAttribute("ParentID")) {
                elpId = el.getAttribute("ParentID");
                if (ModelUtil.areEqual(parentId, elpId)) {
                    parent.appendChild(el);
                }
                else {
                    p = (Element) mnodeMap.get(el.getAttribute("ParentID"));
                    if (p != null) {
                        p.appendChild(el);
                    }
                    el.removeAttribute("ParentID");
                }
            }
        }
    }


    // Write document into given file
    void writeDocumentFile(String fileName) throws DatabaseException, IOException
    {
        // Needs a document built by a prior extraction, and overwrites any existing file with that
        // name.
        if (mxmlDoc == null) {
            throw new DatabaseException(Res.getString(46));
        }
        // write the XML document into the file creating the file if necessary
        File f = new File(fileName);
        // Overwrites any existing file; the stream is closed even if print throws.
        FileOutputStream fos = new FileOutputStream(f);
        try {
            mxmlDoc.print(fos);
            fos.flush();
        }
        finally {
            fos.close();
        }
    }
}
