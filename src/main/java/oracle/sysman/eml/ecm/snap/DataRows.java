package oracle.sysman.eml.ecm.snap;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.Category;

// A class representing a set of data rows of a snapshot associated with
// a table or a view as described by the metadata.
//
public class DataRows
{
    /**
     * Element and attribute names of the exported XML; changing any of them changes the format
     * that every reader of that output has to accept.
     */
    private static final Category s_log = Category.getInstance(DataRows.class.getName());

    static final String TABLE_VALUE_TAG = "T";
    static final String TABLE_NAME_ATTR = "N";
    static final String DATA_VALUE_TAG = "V";
    static final String ROW_VALUE_TAG = "R";

    // the metadata this object references (never modified by this object)
    private Metadata m_metadata = null;

    // the table/view this object represents
    private Table m_table = null;  // never modified by this object

    // a matrix containing all the data rows for the snapshot.
    // Each row is an array of objects in the order of the columns in
    // m_columns (see below).
    private ArrayList m_data = null;   // the object never modifies the elements of the array list

    // flag indicating whether this data rows object also includes data values
    // for columns copied from the ancestors of the table
    private boolean m_includeAncestorKeys = false;

    // ordered list of columns for which there are values in m_data.
    // Each column is an object of class Column.
    private ArrayList m_columns = null;   // note that the elements of the list are never modified by this object

    // how big (in chars) query result we agreed to handle in memory
    static final int MAX_SIZE_TO_READ = 500000;

    // Creates an empty data rows object to keep data from all columns of the
    // specified table of the specified metadata (loader or presentation
    // metadata).
    DataRows(Metadata metadata, String table)
    {
        this(metadata, table, false, null);
    }  // DataRows()

    // Creates an empty data rows object to keep data from the specified
    // table of the specified metadata (loader or presentation metadata).
    // Specifies whether the data rows include the values of key columns of
    // the ancestors of that table.
    DataRows(Metadata metadata, String table, boolean includeAncestorKeys)
    {
        this(metadata, table, includeAncestorKeys, null);
    }   // DataRows()

    // Creates an empty data rows object to keep data from a subset of columns
    // of a table of the specified metadata (loader or presentation metadata).
    // Specifies whether the data rows include the values of key columns of
    // the ancestors of that table.
    // The table columns are specified with the columnSubset parameter which is
    // an array of column names. (Note that if this parameter is null, all the
    // table columns are taken - including the ancestor key columns if
    // includeAncestorKeys is set.)
    DataRows(Metadata metadata, String table, boolean includeAncestorKeys,
        ArrayList columnSubset)
    {
        // Both inputs are checked before any field is set. An unknown table name is caught
        // separately below, when getTable() returns null for it.
        if (metadata == null ||
                table == null)
        {
            throw new IllegalStateException("Internal error: " + "tried to create a data rows object with unknown table / view (\"" +
                table + "\") or unknown metadata.");
        }

        m_metadata = metadata;

        // remember the metadata table
        m_table     = metadata.getTable(table);
        if (m_table == null)
        {
            // should not happen: the metadata should not contain non-existing tables.
            throw new IllegalStateException("Internal error: " + "tried to create data rows object for table / view \"" + table +
                "\" and " + (metadata.getKind() == 0 ?
                             "loader metadata " : "presentation metadata ") + "for target type \"" + metadata.getTargetType() +
                "\" and snapshot type \"" + metadata.getSnapshotType() + "\". Could " + "not find the table / view.");
        }

        // m_data starts empty and is never null afterwards, so getDataRows(), addDataRow() and
        // exportTo() need no null check.
        m_data      = new ArrayList();
        m_includeAncestorKeys = includeAncestorKeys;
        // if a subset of the columns was specified, create the equivalent
        // ArrayList with the subset of the columns (while checking if any
        // column from the column subset was not found in the table)
        Column col  = null;
        // With no subset, m_columns is the table's own list, not a copy. This is why it must not
        // be changed through this object.
        if (columnSubset == null)
        {
            if (includeAncestorKeys)
            {
                // add the ancestor key columns too
                m_columns    = m_table.getAllColumns();
            }
            else
            {
                // just use the table columns
                m_columns   = m_table.getColumns();
            }
        }
        else
        {
            // Subset names are looked up among all columns, ancestor keys included, whatever
            // includeAncestorKeys says. The list keeps the given order and any duplicates. An
            // empty subset leaves m_columns null, so getRowSize() returns 0.
            int     numColumns  = columnSubset.size();
            for (int i=0; i<numColumns; i++)
            {
                col = m_table.getColumnFromAllColumns((String)columnSubset.get(i));
                if (col == null)
                {
                    throw new IllegalStateException("Internal error: " + "tried to create data rows object for table / view \"" +
                        table + "\" and " + (metadata.getKind() ==
                                             0 ? "loader metadata " : "presentation metadata ") +
                        "for target type \"" + metadata.getTargetType() + "\" and snapshot type \"" +
                        metadata.getSnapshotType() +
                        "\". However, requested column \"" + (String)columnSubset.get(i) +
                        "\" is not found " + "in the table.");
                }

                // update the list to add the column to it
                if (m_columns == null)
                {
                    // create the list upon adding the first column
                    m_columns   = new ArrayList(numColumns);
                }
                m_columns.add(col);

            }
        }
    }    // DataRows()

    // Returns the table this data rows objects represents
    public Table getTable()
    {
        return m_table;
    }   // getTable

    // Returns the metadata object (can be used to detect if different
    // objects are under the same metadata).
    public Metadata getMetadata()
    {
        return m_metadata;
    }   // getMetadata()

    // Returns true if this data rows objects includes columns beyond real
    // table columns, such as the copies of ancestor key columns.
    public boolean includesAncestorKeys()
    {
        return m_includeAncestorKeys;
    }   // includesAncestorKeys()

    // Returns the columns of this data rows object. Could be null.
    public ArrayList getColumns()
    {
        return m_columns;
    }   // getColumns()

    // Sets the columns of this data rows object as a subset of all columns
    // of its table by specifying the names of the columns. Does nothing for
    // a null or empty list. The data rows are not changed.
    public void setColumnsByNames(ArrayList columns)
    {
        // Null or empty input keeps the current columns.
        if (columns != null &&
                !columns.isEmpty())
        {
            // create the array list of columns with its correct size and
            // then copy all columns to it
            ArrayList   ncols    = new ArrayList(columns.size());
            int         numCols = columns.size();
            Column      col     = null;

            // The new list is assigned only after every name resolves, so a missing name throws
            // and leaves the previous columns in place.
            for (int i=0; i<numCols; i++)
            {
                col = m_table.getColumnFromAllColumns((String)columns.get(i));
                if (col == null)
                {
                    throw new IllegalStateException("Internal error: " +
                        "Could not find all columns for a data rows object. " + "Column name \"" + (String)columns.get(i) +
                        "\" is not " + "found in table / view \"" + m_table.getName() + "\".");
                }
                ncols.add(col);
            }

            // set the new columns
            m_columns   = ncols;
        }
    }  // setColumnsByNames()

    // Sets the columns of this data rows object.
    // WARNING: Does not do any checks - neither against the data rows already
    // contained nor against the table of this data rows object. The caller
    // must ensure the columns are correct.
    public void setColumns(ArrayList columns)
    {
        m_columns   = columns;
    }   // setColumns()

    // Returns all data rows as a list of Object[] rows, or null if there
    // are no rows.
    public ArrayList getDataRows()
    {
        // The live list is returned, so rows added later show up in it. An empty set gives null
        // rather than an empty list.
        return m_data.isEmpty() ? null : m_data;
    }    // getDataRows()

    // Adds another row to the data rows
    void addDataRow(Object[] row)
    {
        // The row is not checked. It must hold getRowSize() values in column order, each a String,
        // a Timestamp or null, or exportTo() fails on it.
        m_data.add(row);
    }  // addDataRow()

    // Adds a number of rows to the data rows. Must all be instances of
    // Object[] with same value count (see getDataRows()).
    void addDataRows(Collection rows)
    {
        m_data.addAll(rows);
    }  // addDataRows()

    // Returns how many elements are in each row - the number of columns of
    // this data rows object (0 if there are no columns).
    public int getRowSize()
    {
        if (m_columns != null)
        {
            return m_columns.size();
        }
        else
        {
            return 0;
        }
    }   // getRowSize()

    /**
     * Writes each row as an R element holding one V element per column, e.g. a row {"x", null}
     * gives <R><V>x</V><V></V></R>. Returns the number of rows written.
     */
    int exportTo(XmlPrintWriter out)
    {
        Object[]    row         = null;
        int         numRows = m_data.size();
        for (int i=0; i<numRows; i++)
        {
            row = (Object[])m_data.get(i);
            out.printIndent();
            out.print("<" + ROW_VALUE_TAG + ">");
            // The width comes from the current columns, not from the row, so every row needs at
            // least that many values.
            int numColumns = getRowSize();
            for (int j=0; j<numColumns; j++)
            {
                out.print("<" + DATA_VALUE_TAG + ">");
                // A null value is written as an empty V element. Any other non-String value fails
                // the Timestamp cast with a ClassCastException.
                if (row[j] != null)
                {
                    // the only types we allow are Strings and Timestamps
                    if (row[j] instanceof String)
                    {
                        // must be String
                        out.printPCData((String)row[j]);
                    }
                    else
                    {
                        // must be a Timestamp
                        out.printPCData(BaseTrackUtilities.convertTSToString((Timestamp)row[j]));
                    }
                }
                out.print("</" + DATA_VALUE_TAG + ">");
            }
            out.print("</" + ROW_VALUE_TAG + ">");
            out.println();
        }

        // return the number of rows we printed
        return numRows;
    }   // exportTo()

    // -------------------------------------------------------------------
    //  Methods that help out the snapshot integrator package to do the work
    // -------------------------------------------------------------------

    // Returns a query string that will be compiled as a statement and in
    // which the prepared statement parameters that must be bound have place
    // holders '?'. Each condition is a pair of column name and value.
    // WARNING: The caller must make sure to bind prepared statement parameters
    // as well as use the column type of the return columns in the compiled
    // query in the subsequent call to bindParamsAndReturnColumnTypes(). The
    // conditions in this method must match the conditions in the other
    // method.
    // WARNING: This method may be called only if there is at least one
    // column.
    String composeQuery(ArrayList conditions)
    {
        Column      col     = null;

        // create the select part
        StringBuffer query  = new StringBuffer("SELECT ");
        // Example: columns A (type 5) and B of table T, with a single condition on
        // ECM_SNAPSHOT_ID, give SELECT RAWTOHEX("A"), "B" FROM "T" WHERE "ECM_SNAPSHOT_ID" =
        // HEXTORAW(?) with a trailing space.
        int     colCount    = getRowSize();
        for (int i=0; i<colCount; i++)
        {
            col = (Column)m_columns.get(i);
            // Type 5 columns are selected through RAWTOHEX, so they come back as hex text. This
            // matches the VARCHAR definition made in bindParamsAndReturnColumnTypes().
            switch (col.getType())
            {
            case 5:
                query.append("RAWTOHEX(\"" + col.getName() + "\")");
                break;
            default:
                query.append("\"" + col.getName() + "\"");
            }
            query.append(", ");
        }
        // remove the last ", "
        query.setLength(query.length() - 2);

        // add the from part
        query.append(" FROM \"" + m_table.getName() + "\"");

        // add the where part
        if (conditions != null &&
                !conditions.isEmpty())
        {
            // Conditions are {name, value} String pairs. Each adds one ? in list order, which is
            // the order bindParamsAndReturnColumnTypes() binds them in. Null or empty conditions
            // leave out the WHERE clause.
            query.append(" WHERE ");
            int     numCon  = conditions.size();
            String[]    pair    = null;
            for (int i=0; i<numCon; i++)
            {
                pair    = (String[])conditions.get(i);
                // The snapshot id column is not looked up in the table, so a condition on it is
                // accepted even when the table metadata does not list it.
                if ("ECM_SNAPSHOT_ID".equals(pair[0]))
                {
                    // in case of snapshot id we know it is of a raw type
                    query.append("\"" + pair[0] + "\" = HEXTORAW(?) ");
                }
                else
                {
                    // Other names may also be ancestor key columns. An unknown name throws before
                    // any SQL is run.
                    col = m_table.getColumnFromAllColumns(pair[0]);
                    if (col == null)
                    {
                        throw new IllegalStateException("Could not retrieve " +
                            "data: found a condition on column \"" + pair[0] + "\" but the column " + "does not exist in table / view \"" +
                            m_table.getName() + "\".");
                    }
                    else
                    {
                        switch (col.getType())
                        {
                        case 5:
                            query.append("\"" + pair[0] + "\" = HEXTORAW(?) ");
                            break;
                        default:
                            query.append("\"" + pair[0] + "\" = ? ");
                        }
                    }
                }
                query.append("AND ");
            }
            // remove the last "AND "
            query.setLength(query.length() - 4);
        }

        return query.toString();
    }   // composeQuery()

    // Binds the parameters listed in the conditions object to the prepared
    // statement and defines the types of all the return columns in the
    // prepared statement that the query built by composeQuery() would return.
    // Must be used in connection with executing a query returned by
    // composeQuery() called with the same parameter values.
    // WARNING: If used to execute a query, the getColumns() used must always
    // match the return columns used in the query (see composeQuery()).
    void bindParamsAndReturnColumnTypes(ArrayList conditions,
        OraclePreparedStatement ps) throws SQLException
    {
        // statement index is 1-based

        if (conditions != null)
        {
            // set parameters to the prepared statement (if any)
            int numCond = conditions.size();
            for (int i=0; i<numCond; i++)
            {
                // Parameter i+1 gets the value of condition i, always as a string. HEXTORAW
                // placeholders therefore receive hex text.
                ps.setString(i + 1, ((String[])conditions.get(i))[1]);
            }
        }

        ArrayList   cols   = getColumns();
        int     numRetCols  = (cols != null ? cols.size() : 0);
        Column  col     = null;
        int     colType     = -1;
        // Defines how the driver fetches each selected column: types 1, 3 and 5 as VARCHAR, type 4
        // as TIMESTAMP. Other types get no definition and keep the driver default.
        for (int i=0; i<numRetCols; i++)
        {
            col = (Column)cols.get(i);
            colType = col.getType();

            // now define the return column type
            // NOTE that the column count is also 1 based
            int varcharLen  = -1;
            switch (colType)
            {
            case 1:
            case 5:
                try
                {
                    // When getLength() returns -1, the type is defined without a length. Its
                    // checked InvalidStateException is rethrown unchecked, naming the column and
                    // the table.
                    varcharLen  = col.getLength();
                }
                catch (oracle.sysman.eml.ecm.snap.InvalidStateException e)
                {
                    throw new IllegalStateException("Could not retrieve " +
                        "data due to invalid type format for column \"" + col.getName() + "\" of " + "table \"" + m_table.getName() +
                        "\": " + e.getMessage());
                }
                if (varcharLen != -1)
                {
                    ps.defineColumnType(i + (int)1, Types.VARCHAR, varcharLen);
                }
                else
                {
                    ps.defineColumnType(i + (int)1, Types.VARCHAR);
                }
                break;
            case 3:
                ps.defineColumnType(i + (int)1, Types.VARCHAR);
                break;
            case 4:
                ps.defineColumnType(i + (int)1, Types.TIMESTAMP);
                break;
            default:
                break;
            }
        }
    }   // bindParamsAndReturnColumnTypes()

    /**
     * Reads rows from rs, taking column i from result position i+1. maxRowsToRead above 0 caps the
     * row count, -2 caps the estimated character size, and any other value reads to the end.
     * Returns the rows added, or -1 once rs has no further row; -1 does not tell how many rows
     * this call added.
     */
    int addDataRows(OracleResultSet rs, int maxRowsToRead) throws SQLException
    {
        // return value declaration
        int     rowsAdded   = 0;
        boolean moreRecords = true;

        ArrayList   cols   = getColumns();
        int     numRetCols  = (cols != null ? cols.size() : 0);

        // used for result set reading during the iteration over the result set
        int readSize    = 0;

        Object[]    datarow     = null;
        // The assignment records whether next() found a row, and that decides the return value.
        while (moreRecords = rs.next())
        {
            datarow     = new Object[numRetCols];
            // do loop over columns and append data
            for (int i=0; i<numRetCols; i++)
            {
                if (((Column)cols.get(i)).getType() ==
                        4)
                {
                    // NOTE that the column count is also 1 based
                    datarow[i]  = rs.getTimestamp(i + 1);
                    // The size estimate is kept only in mode -2, and null values add nothing to
                    // it.
                    if (maxRowsToRead == -2 &&
                            datarow[i] != null)
                    {
                        // Use 32 characters as a good estimation for a
                        // Timestamp represented as a string.
                        readSize    += 32;
                    }
                }
                else
                {
                    // NOTE that the column count is also 1 based
                    datarow[i]  = rs.getString(i + 1);
                    if (maxRowsToRead == -2 &&
                            datarow[i] != null)
                    {
                        // Strings count by characters, so a 40-character value adds 40.
                        readSize    += ((String)datarow[i]).length();
                    }
                }
            }

            // now add the row we just built
            addDataRow(datarow);
            // Example: with ten non-null timestamps per row, each row counts 320, so a -2 read
            // stops after 1563 rows (1563 * 320 = 500160 >= 500000).
            rowsAdded++;

            // stop when the requested number of rows has been read, or, when
            // reading as much as we can, when the memory needed for holding
            // the result would be too much
            if ((maxRowsToRead > 0 &&
                    rowsAdded >= maxRowsToRead) ||
                    (maxRowsToRead == -2 &&
                    readSize >= MAX_SIZE_TO_READ))
            {
                // Stopping on a limit returns the count even if this was the last row. The next
                // call then adds nothing and returns -1.
                break;
            }
        }   // while moreRecords

        // return -1 once the result set is exhausted
        return (moreRecords ? rowsAdded : -1);
    }   // addDataRows()

    // -------------------------------------------------------------------
    //  END Methods that help out the snapshot integrator package to do the work
    // -------------------------------------------------------------------
    // Drops all data rows held by this object.
    public void removeData()
    {
        // A new list is assigned instead of clearing the old one, so a list obtained earlier from
        // getDataRows() keeps its rows.
        m_data  = new ArrayList();
    }   // removeData()

    // Composes the insert statement that inserts one data row (preceded by
    // the snapshot id) into the table of this data rows object.
    String composeInsertQuery()
    {
        // The snapshot id is always the first column and first parameter, followed by the current
        // columns in order. Example: columns A (type 5) and B give INSERT INTO "T"
        // ("ECM_SNAPSHOT_ID", "A", "B") VALUES (HEXTORAW(?), HEXTORAW(?), ?). With no columns,
        // only the snapshot id is inserted.
        StringBuffer sb         = new StringBuffer("INSERT INTO \"" + m_table.getName() + "\" (\"" + "ECM_SNAPSHOT_ID" +
                "\"");
        // add all the values to be inserted
        Column      col     = null;
        int     numCols     = getRowSize();
        StringBuffer values         = new StringBuffer(" VALUES (HEXTORAW(?)");
        for (int i=0; i<numCols; i++)
        {
            sb.append(", ");
            values.append(", ");
            col = (Column)m_columns.get(i);
            sb.append("\"" + col.getName() + "\"");
            // use HEXTORAW to store RAW data in bytes
            switch (col.getType())
            {
            case 5:
                values.append("HEXTORAW(?)");
                break;
            default:
                values.append("?");
            }
        }   // append column names to the statement

        // finish and build the statement string
        sb.append(")");
        values.append(")");
        sb.append(values.toString());

        return sb.toString();
    }   // composeInsertQuery()
}
