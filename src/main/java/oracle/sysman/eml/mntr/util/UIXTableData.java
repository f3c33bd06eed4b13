package oracle.sysman.eml.mntr.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Category;

/**
 * Extracts table data from post request.
 * 
 */
public class UIXTableData {
    /**
     * Builds an UIXTableData object. Both the queryParameterMap and the
     * tableName are required. You can use this object to refer to the entries
     * by their row number, e.g.: tableData.get(0).get("column")
     * 
     * @param queryParameterMap
     *            - query parameter map to retrieve data from
     * @param tableName
     *            - table name
     */
    public UIXTableData(Map queryParameterMap, String tableName) {
        // With no key column, rows are found by their row number as a string.
        this(queryParameterMap, tableName, null);
    }

    /**
     * Builds an UIXTableData object. Both the queryParameterMap and the
     * tableName are required. Additionally, a column name can be provided; this
     * is used to build two lookup keys; one will be the value of that column,
     * if it exists, and the other will be the one described above (i.e., the
     * row number), in order to allow direct indexing, e.g.:
     * tableData.get(0).get("column") or
     * tableData.get(["some value"]).get("column").
     * 
     * @param queryParameterMap
     *            - query parameter map to retrieve data from
     * @param tableName
     *            - table name
     * @param keyColumnName
     *            - column whose value will be used for lookup key
     */
    public UIXTableData(Map queryParameterMap, String tableName, String keyColumnName) {
        int length;

        // Servlet parameter maps hold String arrays; only the first value is used.
        String[] lengthValues = (String[]) queryParameterMap.get(tableName + ":length");
        String lengthStr = (lengthValues == null) ? null : lengthValues[0];
        if (lengthStr == null)
            throw new IllegalArgumentException("Inexistent table!");
        try {
            length = Integer.parseInt(lengthStr);
        } catch (NumberFormatException ex) {
            m_log.error("Couldn't parse length: " + lengthStr);
            throw new IllegalArgumentException("Invalid table size!");
        }
        // A zero length is allowed and gives a table with no rows.
        if (length < 0) {
            m_log.error("Invalid length: " + lengthStr);
            throw new IllegalArgumentException("Invalid table size!");
        }

        m_length = length;
        m_rows = new HashMap();
        m_map = new HashMap();

        // Parameters are named "<table>:<column>:<row>"
        final String tablePrefix = tableName + ":";
        // E.g. table "t": in "t:name:3", the text between index 2 and the next ':' is the column
        // "name", and "3" is the row.
        final int beginIdx = tablePrefix.length();
        Iterator iter = queryParameterMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String entryKey = (String) entry.getKey();

            if (!entryKey.startsWith(tablePrefix))
                continue;
            // Keys with only one part after the prefix, such as "t:length", have no second ':' and
            // are skipped.
            int endIdx = entryKey.indexOf(':', beginIdx);
            if (endIdx < 0)
                continue;
            String paramName = entryKey.substring(beginIdx, endIdx);

            // Row text such as "03" parses to 3 but is stored in m_map under "03".
            String rowNumberStr = entryKey.substring(endIdx + 1);
            int rowNumber;
            try {
                rowNumber = Integer.parseInt(rowNumberStr);
            } catch (NumberFormatException ex) {
                m_log.info("Found unexpected invalid number: " + rowNumberStr + "; Entry was: " + entryKey);
                continue;
            }
            // Rows must fall in [0, length); others are logged and ignored.
            if (rowNumber < 0 || rowNumber >= length) {
                m_log.info("Found unexpected row number: " + rowNumberStr + "; Entry was: " + entryKey);
                continue;
            }

            Integer rowKey = new Integer(rowNumber);
            HashMap row = null;
            row = (HashMap) m_rows.get(rowKey);
            if (row == null) {
                row = new HashMap();
                m_rows.put(rowKey, row);

                // With a key column, rows are found by that column's value instead, and a row that
                // lacks the column cannot be found through m_map.
                if (keyColumnName == null)
                    m_map.put(rowNumberStr, row);
            }
            String paramValue = ((String[]) entry.getValue())[0];
            row.put(paramName, paramValue);
            // Duplicate key values keep only the last row seen; the order follows the map's
            // iteration order.
            if (paramName.equals(keyColumnName))
                m_map.put(paramValue, row);
        }
    }

    /**
     * Provides access in a constant time fashion to the rows of this table. The
     * way to call this is tableData.get("x")
     * 
     * @param key
     *            - the lookup value
     * @return the HashMap of this row's columns and values
     */
    public HashMap get(String key) {
        // A missing key returns a new empty map, so writes to that map are lost.
        return (m_map.get(key) == null) ? new HashMap() : (HashMap) m_map.get(key);
    }

    /**
     * Provides access in a constant time fashion to the rows of this table. The
     * way to call this is tableData.get(0)
     * 
     * @param rowNum
     *            - the lookup value
     * @return the HashMap of this row's columns and values
     */
    public HashMap get(int rowNum) {
        // Rows that are in range but had no parameters give an empty map.
        if (rowNum < 0 || rowNum >= m_length)
            throw new IndexOutOfBoundsException("Index: " + rowNum + ", Size: " + m_length);
        HashMap row = (HashMap) m_rows.get(new Integer(rowNum));
        return (row == null) ? new HashMap() : row;
    }

    /**
     * Returns an iterator over the keyed rows.
     * 
     * @return Iterator
     */
    public Iterator iterator() {
        // Covers only the rows reachable through m_map, in hash order, and may skip rows when a
        // key column is used.
        return m_map.values().iterator();
    }

    /**
     * Returns the size (i.e., the number of row) in this table.
     * 
     * @return Size of table
     */
    public int size() {
        return m_length;
    }

    private static final Category m_log = Category.getInstance(UIXTableData.class);

    /** Stores the rows in the table, keyed by their row number */
    private HashMap m_rows;

    /** Number of rows in the table */
    private int m_length;

    /**
     * Stores the rows in the table, in their HashMap representation. Used for
     * fast row lookup based on a key value, or by the row number if no key
     * column is given.
     */
    private HashMap m_map;
}
