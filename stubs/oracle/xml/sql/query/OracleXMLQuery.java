// Stand-in for the vendor XML SQL utility's OracleXMLQuery: the rows of a query as an XML document,
// <ROWSET><ROW num="1"><COLUMN_LABEL>value</COLUMN_LABEL>...</ROW>...</ROWSET>, read through JDBC.
package oracle.xml.sql.query;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.sql.OracleXMLSQLNoRowsException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class OracleXMLQuery {
    private final Connection conn;
    private final String sql;
    private Statement statement;
    private ResultSet rows;
    private SimpleDateFormat dateFormat;
    private boolean raiseNoRows;
    private boolean raiseException;
    private boolean nullIndicator;
    private boolean keepOpen;
    private int rowNumber;

    /** The rows of the query text, run on the connection by the first getXMLDOM. */
    public OracleXMLQuery(Connection conn, String sql) {
        this.conn = conn;
        this.sql = sql;
    }

    /** The rows of a result set that the caller has opened. */
    public OracleXMLQuery(Connection conn, ResultSet rows) {
        this.conn = conn;
        this.sql = null;
        this.rows = rows;
    }

    public void setDateFormat(String pattern) {
        dateFormat = new SimpleDateFormat(pattern);
    }

    /** With true, getXMLDOM throws OracleXMLSQLNoRowsException instead of returning null. */
    public void setRaiseNoRowsException(boolean flag) {
        raiseNoRows = flag;
    }

    /** With true, a database error is thrown; else getXMLDOM returns a document with an ERROR element. */
    public void setRaiseException(boolean flag) {
        raiseException = flag;
    }

    /** With true, a null column is an element with NULL="YES"; else it is left out. */
    public void useNullAttributeIndicator(boolean flag) {
        nullIndicator = flag;
    }

    /** With true, close leaves the result set open for its owner. */
    public void keepObjectOpen(boolean flag) {
        keepOpen = flag;
    }

    /** The rows not yet read, as a ROWSET document; null (or the no-rows exception) when none are left. */
    public Document getXMLDOM() {
        XMLDocument doc = new XMLDocument();
        Element set = doc.createElement("ROWSET");
        doc.appendChild(set);
        try {
            if (rows == null) {
                statement = conn.createStatement();
                rows = statement.executeQuery(sql);
            }
            ResultSetMetaData md = rows.getMetaData();
            int read = 0;
            while (rows.next()) {
                read++;
                Element row = doc.createElement("ROW");
                row.setAttribute("num", String.valueOf(++rowNumber));
                set.appendChild(row);
                for (int c = 1; c <= md.getColumnCount(); c++) {
                    Object v = rows.getObject(c);
                    if (v == null && !nullIndicator)
                        continue;
                    Element col = doc.createElement(md.getColumnLabel(c).toUpperCase());
                    if (v == null)
                        col.setAttribute("NULL", "YES");
                    else if (v instanceof java.util.Date && dateFormat != null)
                        col.setTextContent(dateFormat.format((java.util.Date) v));
                    else
                        col.setTextContent(rows.getString(c));
                    row.appendChild(col);
                }
            }
            if (read == 0) {
                if (raiseNoRows)
                    throw new OracleXMLSQLNoRowsException("No rows processed");
                return null;
            }
        } catch (SQLException e) {
            if (raiseException)
                throw new IllegalStateException(e.getMessage(), e);
            Element error = doc.createElement("ERROR");
            error.setTextContent(e.toString());
            doc.replaceChild(error, set);
        }
        return doc;
    }

    public void close() {
        try {
            if (!keepOpen && rows != null) {
                rows.close();
                if (statement != null)
                    statement.close();
            }
        } catch (SQLException e) {
            // nothing left to release
        }
    }
}
