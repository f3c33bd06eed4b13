/*
 * Presents an existing OracleResultSet through a separate object that implements the same
 * interface, passing every call straight to that instance. The constructor stores the target in a
 * single private field. Each method then calls the method with the same name and parameter list on
 * that target, returning its result unchanged and letting any SQLException propagate, since no
 * method catches or translates it. The wrapper keeps no cursor position, row buffer or warnings of
 * its own, so all of that lives in the wrapped result set. Callers therefore follow the usual JDBC
 * order: move the cursor, read or update columns, then commit row changes.
 */
package oracle.sysman.jdbc.wrapper;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import oracle.jdbc.OracleResultSet;
import oracle.sql.ARRAY;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CHAR;
import oracle.sql.CLOB;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.DATE;
import oracle.sql.Datum;
import oracle.sql.INTERVALDS;
import oracle.sql.INTERVALYM;
import oracle.sql.NUMBER;
import oracle.sql.OPAQUE;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.RAW;
import oracle.sql.REF;
import oracle.sql.ROWID;
import oracle.sql.STRUCT;
import oracle.sql.TIMESTAMP;
import oracle.sql.TIMESTAMPLTZ;
import oracle.sql.TIMESTAMPTZ;

/**
 * OracleResultSetWrapper wraps (or delegates) operations to OracleResultSet
 */

public class OracleResultSetWrapper implements OracleResultSet {
    /**
     * The only state in the class. Being private, it is assigned only in the constructor and never
     * reassigned. Every delegated call reads it, so the current row, pending updates and
     * open/closed status all belong to the referenced result set.
     */
    private  OracleResultSet   wrappedObject;

    public OracleResultSetWrapper(OracleResultSet r) {
        // r is not checked. If it is null the object is still built, but every later call
        // dereferences the null field and throws NullPointerException rather than SQLException. No
        // copy is taken, so moves and reads made through this wrapper and through r directly act
        // on the same cursor.
        wrappedObject = r;
    }

    // Delegation methods

    public ARRAY getARRAY(int arg0) throws SQLException {
        // Index-based getters take a JDBC column index that starts at 1, so getARRAY(1) reads the
        // first column of the current row. The index is neither checked nor shifted here, and an
        // out-of-range value reaches the wrapped set as given.
        return wrappedObject.getARRAY(arg0);
    }

    public ARRAY getARRAY(String arg0) throws SQLException {
        // Label-based overloads pass the name through untouched. Resolving it to an index, as
        // findColumn does, is left to the wrapped result set, so its case rules and handling of
        // duplicate labels apply.
        return wrappedObject.getARRAY(arg0);
    }

    public BFILE getBfile(int arg0) throws SQLException {
        // getBfile and getBFILE are separate methods, each forwarding to the same-named method of
        // the wrapped set. The wrapper does not route one to the other, so any difference between
        // them comes from the wrapped implementation.
        return wrappedObject.getBfile(arg0);
    }

    public BFILE getBfile(String arg0) throws SQLException {
        return wrappedObject.getBfile(arg0);
    }

    public BFILE getBFILE(int arg0) throws SQLException {
        return wrappedObject.getBFILE(arg0);
    }

    public BFILE getBFILE(String arg0) throws SQLException {
        return wrappedObject.getBFILE(arg0);
    }

    public BLOB getBLOB(int arg0) throws SQLException {
        return wrappedObject.getBLOB(arg0);
    }

    public BLOB getBLOB(String arg0) throws SQLException {
        return wrappedObject.getBLOB(arg0);
    }

    public CHAR getCHAR(int arg0) throws SQLException {
        return wrappedObject.getCHAR(arg0);
    }

    public CHAR getCHAR(String arg0) throws SQLException {
        return wrappedObject.getCHAR(arg0);
    }

    public CLOB getCLOB(int arg0) throws SQLException {
        return wrappedObject.getCLOB(arg0);
    }

    public CLOB getCLOB(String arg0) throws SQLException {
        return wrappedObject.getCLOB(arg0);
    }

    public OPAQUE getOPAQUE(int arg0) throws SQLException {
        return wrappedObject.getOPAQUE(arg0);
    }

    public OPAQUE getOPAQUE(String arg0) throws SQLException {
        return wrappedObject.getOPAQUE(arg0);
    }

    public INTERVALYM getINTERVALYM(int arg0) throws SQLException {
        return wrappedObject.getINTERVALYM(arg0);
    }

    public INTERVALYM getINTERVALYM(String arg0) throws SQLException {
        return wrappedObject.getINTERVALYM(arg0);
    }

    public INTERVALDS getINTERVALDS(int arg0) throws SQLException {
        return wrappedObject.getINTERVALDS(arg0);
    }

    public INTERVALDS getINTERVALDS(String arg0) throws SQLException {
        return wrappedObject.getINTERVALDS(arg0);
    }

    public TIMESTAMP getTIMESTAMP(int arg0) throws SQLException {
        // These Oracle-typed getters return the driver's own value classes (TIMESTAMP,
        // TIMESTAMPTZ, TIMESTAMPLTZ) rather than java.sql types. The standard java.sql.Timestamp
        // comes from getTimestamp further down, which forwards in the same way.
        return wrappedObject.getTIMESTAMP(arg0);
    }

    public TIMESTAMP getTIMESTAMP(String arg0) throws SQLException {
        return wrappedObject.getTIMESTAMP(arg0);
    }

    public TIMESTAMPTZ getTIMESTAMPTZ(int arg0) throws SQLException {
        return wrappedObject.getTIMESTAMPTZ(arg0);
    }

    public TIMESTAMPTZ getTIMESTAMPTZ(String arg0) throws SQLException {
        return wrappedObject.getTIMESTAMPTZ(arg0);
    }

    public TIMESTAMPLTZ getTIMESTAMPLTZ(int arg0) throws SQLException {
        return wrappedObject.getTIMESTAMPLTZ(arg0);
    }

    public TIMESTAMPLTZ getTIMESTAMPLTZ(String arg0) throws SQLException {
        return wrappedObject.getTIMESTAMPLTZ(arg0);
    }

    public ResultSet getCursor(int arg0) throws SQLException {
        // The ResultSet for a cursor column is the wrapped set's object as returned, not an
        // OracleResultSetWrapper. Reads on it therefore do not pass through this class.
        return wrappedObject.getCursor(arg0);
    }

    public ResultSet getCursor(String arg0) throws SQLException {
        return wrappedObject.getCursor(arg0);
    }

    public CustomDatum getCustomDatum(int arg0, CustomDatumFactory arg1) throws SQLException {
        // The factory is handed through unchanged. Building the CustomDatum from the column value
        // is done by the wrapped set using that factory, and neither argument is checked here.
        return wrappedObject.getCustomDatum(arg0, arg1);
    }

    public CustomDatum getCustomDatum(String arg0, CustomDatumFactory arg1) throws SQLException {
        return wrappedObject.getCustomDatum(arg0, arg1);
    }

    public ORAData getORAData(int arg0, ORADataFactory arg1) throws SQLException {
        // Same shape as getCustomDatum: the ORADataFactory goes to the wrapped set, which produces
        // the ORAData for the column.
        return wrappedObject.getORAData(arg0, arg1);
    }

    public ORAData getORAData(String arg0, ORADataFactory arg1) throws SQLException {
        return wrappedObject.getORAData(arg0, arg1);
    }

    public DATE getDATE(int arg0) throws SQLException {
        return wrappedObject.getDATE(arg0);
    }

    public DATE getDATE(String arg0) throws SQLException {
        return wrappedObject.getDATE(arg0);
    }

    public NUMBER getNUMBER(int arg0) throws SQLException {
        return wrappedObject.getNUMBER(arg0);
    }

    public NUMBER getNUMBER(String arg0) throws SQLException {
        return wrappedObject.getNUMBER(arg0);
    }

    public Datum getOracleObject(int arg0) throws SQLException {
        // Returns the column as a generic Datum. The wrapped result set chooses the concrete Datum
        // subclass from the column's type; this wrapper does not.
        return wrappedObject.getOracleObject(arg0);
    }

    public Datum getOracleObject(String arg0) throws SQLException {
        return wrappedObject.getOracleObject(arg0);
    }

    public RAW getRAW(int arg0) throws SQLException {
        return wrappedObject.getRAW(arg0);
    }

    public RAW getRAW(String arg0) throws SQLException {
        return wrappedObject.getRAW(arg0);
    }

    public REF getREF(int arg0) throws SQLException {
        return wrappedObject.getREF(arg0);
    }

    public REF getREF(String arg0) throws SQLException {
        return wrappedObject.getREF(arg0);
    }

    public ROWID getROWID(int arg0) throws SQLException {
        return wrappedObject.getROWID(arg0);
    }

    public ROWID getROWID(String arg0) throws SQLException {
        return wrappedObject.getROWID(arg0);
    }

    public STRUCT getSTRUCT(int arg0) throws SQLException {
        return wrappedObject.getSTRUCT(arg0);
    }

    public STRUCT getSTRUCT(String arg0) throws SQLException {
        return wrappedObject.getSTRUCT(arg0);
    }

    public void updateARRAY(int arg0, ARRAY arg1) throws SQLException {
        // Updaters only change the current row or, after moveToInsertRow, the insert row held by
        // the wrapped set. Nothing is written to the database until updateRow or insertRow is
        // called, and cancelRowUpdates drops the pending values.
        wrappedObject.updateARRAY(arg0, arg1);
    }

    public void updateARRAY(String arg0, ARRAY arg1) throws SQLException {
        wrappedObject.updateARRAY(arg0, arg1);
    }

    public void updateBfile(int arg0, BFILE arg1) throws SQLException {
        wrappedObject.updateBfile(arg0, arg1);
    }

    public void updateBfile(String arg0, BFILE arg1) throws SQLException {
        wrappedObject.updateBfile(arg0, arg1);
    }

    public void updateBFILE(int arg0, BFILE arg1) throws SQLException {
        // Like the getters, updateBfile and updateBFILE forward to distinct methods of the wrapped
        // set. Neither is mapped onto the other.
        wrappedObject.updateBFILE(arg0, arg1);
    }

    public void updateBFILE(String arg0, BFILE arg1) throws SQLException {
        wrappedObject.updateBFILE(arg0, arg1);
    }

    public void updateBLOB(int arg0, BLOB arg1) throws SQLException {
        wrappedObject.updateBLOB(arg0, arg1);
    }

    public void updateBLOB(String arg0, BLOB arg1) throws SQLException {
        wrappedObject.updateBLOB(arg0, arg1);
    }

    public void updateCHAR(int arg0, CHAR arg1) throws SQLException {
        wrappedObject.updateCHAR(arg0, arg1);
    }

    public void updateCHAR(String arg0, CHAR arg1) throws SQLException {
        wrappedObject.updateCHAR(arg0, arg1);
    }

    public void updateCLOB(int arg0, CLOB arg1) throws SQLException {
        wrappedObject.updateCLOB(arg0, arg1);
    }

    public void updateCLOB(String arg0, CLOB arg1) throws SQLException {
        wrappedObject.updateCLOB(arg0, arg1);
    }

    public void updateCustomDatum(int arg0, CustomDatum arg1) throws SQLException {
        wrappedObject.updateCustomDatum(arg0, arg1);
    }

    public void updateCustomDatum(String arg0, CustomDatum arg1) throws SQLException {
        wrappedObject.updateCustomDatum(arg0, arg1);
    }

    public void updateORAData(int arg0, ORAData arg1) throws SQLException {
        wrappedObject.updateORAData(arg0, arg1);
    }

    public void updateORAData(String arg0, ORAData arg1) throws SQLException {
        wrappedObject.updateORAData(arg0, arg1);
    }

    public void updateDATE(int arg0, DATE arg1) throws SQLException {
        wrappedObject.updateDATE(arg0, arg1);
    }

    public void updateDATE(String arg0, DATE arg1) throws SQLException {
        wrappedObject.updateDATE(arg0, arg1);
    }

    public void updateINTERVALYM(int arg0, INTERVALYM arg1) throws SQLException {
        wrappedObject.updateINTERVALYM(arg0, arg1);
    }

    public void updateINTERVALYM(String arg0, INTERVALYM arg1) throws SQLException {
        wrappedObject.updateINTERVALYM(arg0, arg1);
    }

    public void updateINTERVALDS(int arg0, INTERVALDS arg1) throws SQLException {
        wrappedObject.updateINTERVALDS(arg0, arg1);
    }

    public void updateINTERVALDS(String arg0, INTERVALDS arg1) throws SQLException {
        wrappedObject.updateINTERVALDS(arg0, arg1);
    }

    public void updateTIMESTAMP(int arg0, TIMESTAMP arg1) throws SQLException {
        wrappedObject.updateTIMESTAMP(arg0, arg1);
    }

    public void updateTIMESTAMP(String arg0, TIMESTAMP arg1) throws SQLException {
        wrappedObject.updateTIMESTAMP(arg0, arg1);
    }

    public void updateTIMESTAMPTZ(int arg0, TIMESTAMPTZ arg1) throws SQLException {
        wrappedObject.updateTIMESTAMPTZ(arg0, arg1);
    }

    public void updateTIMESTAMPTZ(String arg0, TIMESTAMPTZ arg1) throws SQLException {
        wrappedObject.updateTIMESTAMPTZ(arg0, arg1);
    }

    public void updateTIMESTAMPLTZ(int arg0, TIMESTAMPLTZ arg1) throws SQLException {
        wrappedObject.updateTIMESTAMPLTZ(arg0, arg1);
    }

    public void updateTIMESTAMPLTZ(String arg0, TIMESTAMPLTZ arg1) throws SQLException {
        wrappedObject.updateTIMESTAMPLTZ(arg0, arg1);
    }

    public void updateNUMBER(int arg0, NUMBER arg1) throws SQLException {
        wrappedObject.updateNUMBER(arg0, arg1);
    }

    public void updateNUMBER(String arg0, NUMBER arg1) throws SQLException {
        wrappedObject.updateNUMBER(arg0, arg1);
    }

    public void updateOracleObject(int arg0, Datum arg1) throws SQLException {
        // Accepts any Datum subclass. Matching it to the column's SQL type, or rejecting it, is
        // left to the wrapped set.
        wrappedObject.updateOracleObject(arg0, arg1);
    }

    public void updateOracleObject(String arg0, Datum arg1) throws SQLException {
        wrappedObject.updateOracleObject(arg0, arg1);
    }

    public void updateRAW(int arg0, RAW arg1) throws SQLException {
        wrappedObject.updateRAW(arg0, arg1);
    }

    public void updateRAW(String arg0, RAW arg1) throws SQLException {
        wrappedObject.updateRAW(arg0, arg1);
    }

    public void updateREF(int arg0, REF arg1) throws SQLException {
        wrappedObject.updateREF(arg0, arg1);
    }

    public void updateREF(String arg0, REF arg1) throws SQLException {
        wrappedObject.updateREF(arg0, arg1);
    }

    public void updateROWID(int arg0, ROWID arg1) throws SQLException {
        wrappedObject.updateROWID(arg0, arg1);
    }

    public void updateROWID(String arg0, ROWID arg1) throws SQLException {
        wrappedObject.updateROWID(arg0, arg1);
    }

    public void updateSTRUCT(int arg0, STRUCT arg1) throws SQLException {
        wrappedObject.updateSTRUCT(arg0, arg1);
    }

    public void updateSTRUCT(String arg0, STRUCT arg1) throws SQLException {
        wrappedObject.updateSTRUCT(arg0, arg1);
    }

    public Object getObject(int arg0) throws SQLException {
        // The standard java.sql getters below follow the same pattern as the Oracle-typed ones:
        // one index overload and one label overload, each a single forwarded call.
        return wrappedObject.getObject(arg0);
    }

    public Object getObject(String arg0) throws SQLException {
        return wrappedObject.getObject(arg0);
    }

    public Object getObject(int arg0, Map arg1) throws SQLException {
        // The raw type map is passed through as given. The wrapper does not merge it with any
        // other map or inspect its entries.
        return wrappedObject.getObject(arg0, arg1);
    }

    public Object getObject(String arg0, Map arg1) throws SQLException {
        return wrappedObject.getObject(arg0, arg1);
    }

    public boolean getBoolean(int arg0) throws SQLException {
        // Primitive getters return what the wrapped set gives for SQL NULL, which under JDBC is
        // false or 0. Call wasNull right after the read to tell a stored zero from NULL.
        return wrappedObject.getBoolean(arg0);
    }

    public boolean getBoolean(String arg0) throws SQLException {
        return wrappedObject.getBoolean(arg0);
    }

    public byte getByte(int arg0) throws SQLException {
        return wrappedObject.getByte(arg0);
    }

    public byte getByte(String arg0) throws SQLException {
        return wrappedObject.getByte(arg0);
    }

    public short getShort(int arg0) throws SQLException {
        return wrappedObject.getShort(arg0);
    }

    public short getShort(String arg0) throws SQLException {
        return wrappedObject.getShort(arg0);
    }

    public int getInt(int arg0) throws SQLException {
        return wrappedObject.getInt(arg0);
    }

    public int getInt(String arg0) throws SQLException {
        return wrappedObject.getInt(arg0);
    }

    public long getLong(int arg0) throws SQLException {
        return wrappedObject.getLong(arg0);
    }

    public long getLong(String arg0) throws SQLException {
        return wrappedObject.getLong(arg0);
    }

    public float getFloat(int arg0) throws SQLException {
        return wrappedObject.getFloat(arg0);
    }

    public float getFloat(String arg0) throws SQLException {
        return wrappedObject.getFloat(arg0);
    }

    public double getDouble(int arg0) throws SQLException {
        return wrappedObject.getDouble(arg0);
    }

    public double getDouble(String arg0) throws SQLException {
        return wrappedObject.getDouble(arg0);
    }

    public byte[] getBytes(int arg0) throws SQLException {
        return wrappedObject.getBytes(arg0);
    }

    public byte[] getBytes(String arg0) throws SQLException {
        return wrappedObject.getBytes(arg0);
    }

    public Array getArray(int arg0) throws SQLException {
        return wrappedObject.getArray(arg0);
    }

    public Array getArray(String arg0) throws SQLException {
        return wrappedObject.getArray(arg0);
    }

    public boolean next() throws SQLException {
        // Advances the cursor of the wrapped set. Under JDBC the cursor starts before the first
        // row, so next must return true before any column getter is used, and false means no rows
        // remain.
        return wrappedObject.next();
    }

    public URL getURL(int arg0) throws SQLException {
        return wrappedObject.getURL(arg0);
    }

    public URL getURL(String arg0) throws SQLException {
        return wrappedObject.getURL(arg0);
    }

    public int getType() throws SQLException {
        // Reports the wrapped set's scroll type. Under JDBC, previous, first, last, absolute and
        // relative raise SQLException on a forward-only result set, and that exception reaches the
        // caller unchanged.
        return wrappedObject.getType();
    }

    public boolean previous() throws SQLException {
        return wrappedObject.previous();
    }

    public void close() throws SQLException {
        // Closes the wrapped result set, but the field keeps its reference. Later calls through
        // this wrapper therefore reach a closed result set, where JDBC methods generally throw
        // SQLException.
        wrappedObject.close();
    }

    public Ref getRef(int arg0) throws SQLException {
        return wrappedObject.getRef(arg0);
    }

    public Ref getRef(String arg0) throws SQLException {
        return wrappedObject.getRef(arg0);
    }

    public boolean first() throws SQLException {
        return wrappedObject.first();
    }

    public Date getDate(int arg0) throws SQLException {
        return wrappedObject.getDate(arg0);
    }

    public Date getDate(String arg0) throws SQLException {
        return wrappedObject.getDate(arg0);
    }

    public Date getDate(int arg0, Calendar arg1) throws SQLException {
        // Under JDBC the Calendar supplies the time zone used to build the value when the database
        // value carries none. It is forwarded untouched; the overload without a Calendar leaves
        // the zone to the wrapped set's default.
        return wrappedObject.getDate(arg0, arg1);
    }

    public Date getDate(String arg0, Calendar arg1) throws SQLException {
        return wrappedObject.getDate(arg0, arg1);
    }

    public Time getTime(int arg0) throws SQLException {
        return wrappedObject.getTime(arg0);
    }

    public Time getTime(String arg0) throws SQLException {
        return wrappedObject.getTime(arg0);
    }

    public Time getTime(int arg0, Calendar arg1) throws SQLException {
        return wrappedObject.getTime(arg0, arg1);
    }

    public Time getTime(String arg0, Calendar arg1) throws SQLException {
        return wrappedObject.getTime(arg0, arg1);
    }

    public boolean last() throws SQLException {
        return wrappedObject.last();
    }

    public Timestamp getTimestamp(int arg0) throws SQLException {
        return wrappedObject.getTimestamp(arg0);
    }

    public Timestamp getTimestamp(String arg0) throws SQLException {
        return wrappedObject.getTimestamp(arg0);
    }

    public Timestamp getTimestamp(int arg0, Calendar arg1) throws SQLException {
        return wrappedObject.getTimestamp(arg0, arg1);
    }

    public Timestamp getTimestamp(String arg0, Calendar arg1) throws SQLException {
        return wrappedObject.getTimestamp(arg0, arg1);
    }

    public boolean absolute(int arg0) throws SQLException {
        // Row numbers are 1-based and negative values count from the end: absolute(1) is the first
        // row and absolute(-1) the last. absolute(0) moves before the first row and returns false.
        // All range handling happens in the wrapped set.
        return wrappedObject.absolute(arg0);
    }

    public void afterLast() throws SQLException {
        wrappedObject.afterLast();
    }

    public void beforeFirst() throws SQLException {
        wrappedObject.beforeFirst();
    }

    public void cancelRowUpdates() throws SQLException {
        wrappedObject.cancelRowUpdates();
    }

    public void clearWarnings() throws SQLException {
        wrappedObject.clearWarnings();
    }

    public void deleteRow() throws SQLException {
        wrappedObject.deleteRow();
    }

    public int findColumn(String arg0) throws SQLException {
        // Maps a column label to the index the int overloads expect. For example, the label of the
        // second selected column gives 2. The lookup, and the exception for an unknown label, come
        // from the wrapped set.
        return wrappedObject.findColumn(arg0);
    }

    public InputStream getAsciiStream(int arg0) throws SQLException {
        return wrappedObject.getAsciiStream(arg0);
    }

    public InputStream getAsciiStream(String arg0) throws SQLException {
        return wrappedObject.getAsciiStream(arg0);
    }

    public BigDecimal getBigDecimal(int arg0, int arg1) throws SQLException {
        // arg1 is the scale, the number of digits after the decimal point in the returned value.
        // The one-argument overload below leaves scale to the wrapped set.
        return wrappedObject.getBigDecimal(arg0, arg1);
    }

    public BigDecimal getBigDecimal(String arg0, int arg1) throws SQLException {
        return wrappedObject.getBigDecimal(arg0, arg1);
    }

    public BigDecimal getBigDecimal(int arg0) throws SQLException {
        return wrappedObject.getBigDecimal(arg0);
    }

    public BigDecimal getBigDecimal(String arg0) throws SQLException {
        return wrappedObject.getBigDecimal(arg0);
    }

    public InputStream getBinaryStream(int arg0) throws SQLException {
        return wrappedObject.getBinaryStream(arg0);
    }

    public InputStream getBinaryStream(String arg0) throws SQLException {
        return wrappedObject.getBinaryStream(arg0);
    }

    public Blob getBlob(int arg0) throws SQLException {
        return wrappedObject.getBlob(arg0);
    }

    public Blob getBlob(String arg0) throws SQLException {
        return wrappedObject.getBlob(arg0);
    }

    public Reader getCharacterStream(int arg0) throws SQLException {
        return wrappedObject.getCharacterStream(arg0);
    }

    public Reader getCharacterStream(String arg0) throws SQLException {
        return wrappedObject.getCharacterStream(arg0);
    }

    public Clob getClob(int arg0) throws SQLException {
        return wrappedObject.getClob(arg0);
    }

    public Clob getClob(String arg0) throws SQLException {
        return wrappedObject.getClob(arg0);
    }

    public int getConcurrency() throws SQLException {
        return wrappedObject.getConcurrency();
    }

    public String getCursorName() throws SQLException {
        return wrappedObject.getCursorName();
    }

    public int getFetchDirection() throws SQLException {
        return wrappedObject.getFetchDirection();
    }

    public int getFetchSize() throws SQLException {
        return wrappedObject.getFetchSize();
    }

    public ResultSetMetaData getMetaData() throws SQLException {
        return wrappedObject.getMetaData();
    }

    public int getRow() throws SQLException {
        // Returns the wrapped set's current 1-based row number. Under JDBC it is 0 when there is
        // no current row, such as before the first or after the last row.
        return wrappedObject.getRow();
    }

    public Statement getStatement() throws SQLException {
        // Returns the wrapped set's statement unchanged. Nothing links that statement back to this
        // wrapper.
        return wrappedObject.getStatement();
    }

    public String getString(int arg0) throws SQLException {
        return wrappedObject.getString(arg0);
    }

    public String getString(String arg0) throws SQLException {
        return wrappedObject.getString(arg0);
    }

    public InputStream getUnicodeStream(int arg0) throws SQLException {
        return wrappedObject.getUnicodeStream(arg0);
    }

    public InputStream getUnicodeStream(String arg0) throws SQLException {
        return wrappedObject.getUnicodeStream(arg0);
    }

    public SQLWarning getWarnings() throws SQLException {
        // Warnings are kept by the wrapped set. clearWarnings, here or on the wrapped object,
        // clears the same chain for both.
        return wrappedObject.getWarnings();
    }

    public void insertRow() throws SQLException {
        // Must follow moveToInsertRow and the updaters that fill the insert row. moveToCurrentRow
        // then returns the cursor to the row it was on before.
        wrappedObject.insertRow();
    }

    public boolean isAfterLast() throws SQLException {
        return wrappedObject.isAfterLast();
    }

    public boolean isBeforeFirst() throws SQLException {
        return wrappedObject.isBeforeFirst();
    }

    public boolean isFirst() throws SQLException {
        return wrappedObject.isFirst();
    }

    public boolean isLast() throws SQLException {
        return wrappedObject.isLast();
    }

    public void moveToCurrentRow() throws SQLException {
        wrappedObject.moveToCurrentRow();
    }

    public void moveToInsertRow() throws SQLException {
        wrappedObject.moveToInsertRow();
    }

    public void refreshRow() throws SQLException {
        // Reloads the current row in the wrapped set. Under JDBC, updates made with updaters but
        // not yet sent by updateRow are lost by this call.
        wrappedObject.refreshRow();
    }

    public boolean relative(int arg0) throws SQLException {
        // Moves arg0 rows from the current one. For example, from row 5, relative(-2) lands on row
        // 3, and relative(0) stays on row 5. Moving past either end is handled by the wrapped set.
        return wrappedObject.relative(arg0);
    }

    public boolean rowDeleted() throws SQLException {
        // Whether deletions, inserts and updates are detected at all is decided by the wrapped
        // set. The wrapper only passes the answer on.
        return wrappedObject.rowDeleted();
    }

    public boolean rowInserted() throws SQLException {
        return wrappedObject.rowInserted();
    }

    public boolean rowUpdated() throws SQLException {
        return wrappedObject.rowUpdated();
    }

    public void setFetchDirection(int arg0) throws SQLException {
        // The fetch hints are stored by the wrapped set, and getFetchDirection and getFetchSize
        // above read from that same object.
        wrappedObject.setFetchDirection(arg0);
    }

    public void setFetchSize(int arg1) throws SQLException {
        wrappedObject.setFetchSize(arg1);
    }

    public void updateArray(int arg0, Array arg1) throws SQLException {
        wrappedObject.updateArray(arg0, arg1);
    }

    public void updateArray(String arg0, Array arg1) throws SQLException {
        wrappedObject.updateArray(arg0, arg1);
    }

    public void updateAsciiStream(int arg0, InputStream arg1, int arg2) throws SQLException {
        // arg2 is the stream length, passed as an int. This method neither reads nor closes the
        // stream; the wrapped set consumes it.
        wrappedObject.updateAsciiStream(arg0, arg1, arg2);
    }

    public void updateAsciiStream(String arg0, InputStream arg1, int arg2) throws SQLException {
        wrappedObject.updateAsciiStream(arg0, arg1, arg2);
    }

    public void updateBigDecimal(int arg0, BigDecimal arg1) throws SQLException {
        wrappedObject.updateBigDecimal(arg0, arg1);
    }

    public void updateBigDecimal(String arg0, BigDecimal arg1) throws SQLException {
        wrappedObject.updateBigDecimal(arg0, arg1);
    }

    public void updateBinaryStream(int arg0, InputStream arg1, int arg2) throws SQLException {
        wrappedObject.updateBinaryStream(arg0, arg1, arg2);
    }

    public void updateBinaryStream(String arg0, InputStream arg1, int arg2) throws SQLException {
        wrappedObject.updateBinaryStream(arg0, arg1, arg2);
    }

    public void updateBlob(int arg0, Blob arg1) throws SQLException {
        wrappedObject.updateBlob(arg0, arg1);
    }

    public void updateBlob(String arg0, Blob arg1) throws SQLException {
        wrappedObject.updateBlob(arg0, arg1);
    }

    public void updateBoolean(int arg0, boolean arg1) throws SQLException {
        wrappedObject.updateBoolean(arg0, arg1);
    }

    public void updateBoolean(String arg0, boolean arg1) throws SQLException {
        wrappedObject.updateBoolean(arg0, arg1);
    }

    public void updateByte(int arg0, byte arg1) throws SQLException {
        wrappedObject.updateByte(arg0, arg1);
    }

    public void updateByte(String arg0, byte arg1) throws SQLException {
        wrappedObject.updateByte(arg0, arg1);
    }

    public void updateBytes(int arg0, byte[] arg1) throws SQLException {
        wrappedObject.updateBytes(arg0, arg1);
    }

    public void updateBytes(String arg0, byte[] arg1) throws SQLException {
        wrappedObject.updateBytes(arg0, arg1);
    }

    public void updateCharacterStream(int arg0, Reader arg1, int arg2) throws SQLException {
        // As with the byte streams, the Reader and its length arg2 go to the wrapped set
        // untouched, and this wrapper never reads or closes the Reader.
        wrappedObject.updateCharacterStream(arg0, arg1, arg2);
    }

    public void updateCharacterStream(String arg0, Reader arg1, int arg2) throws SQLException {
        wrappedObject.updateCharacterStream(arg0, arg1, arg2);
    }

    public void updateClob(int arg0, Clob arg1) throws SQLException {
        wrappedObject.updateClob(arg0, arg1);
    }

    public void updateClob(String arg0, Clob arg1) throws SQLException {
        wrappedObject.updateClob(arg0, arg1);
    }

    public void updateDate(int arg0, Date arg1) throws SQLException {
        wrappedObject.updateDate(arg0, arg1);
    }

    public void updateDate(String arg0, Date arg1) throws SQLException {
        wrappedObject.updateDate(arg0, arg1);
    }

    public void updateDouble(int arg0, double arg1) throws SQLException {
        wrappedObject.updateDouble(arg0, arg1);
    }

    public void updateDouble(String arg0, double arg1) throws SQLException {
        wrappedObject.updateDouble(arg0, arg1);
    }

    public void updateFloat(int arg0, float arg1) throws SQLException {
        wrappedObject.updateFloat(arg0, arg1);
    }

    public void updateFloat(String arg0, float arg1) throws SQLException {
        wrappedObject.updateFloat(arg0, arg1);
    }

    public void updateInt(int arg0, int arg1) throws SQLException {
        wrappedObject.updateInt(arg0, arg1);
    }

    public void updateInt(String arg0, int arg1) throws SQLException {
        wrappedObject.updateInt(arg0, arg1);
    }

    public void updateLong(int arg0, long arg1) throws SQLException {
        wrappedObject.updateLong(arg0, arg1);
    }

    public void updateLong(String arg0, long arg1) throws SQLException {
        wrappedObject.updateLong(arg0, arg1);
    }

    public void updateNull(int arg0) throws SQLException {
        // Sets the column to SQL NULL in the pending row. Like the other updaters, it takes effect
        // only at updateRow or insertRow.
        wrappedObject.updateNull(arg0);
    }

    public void updateNull(String arg0) throws SQLException {
        wrappedObject.updateNull(arg0);
    }

    public void updateObject(int arg0, Object arg1, int arg2) throws SQLException {
        // Under JDBC, arg2 gives the digits after the decimal point for decimal and numeric
        // values. The two-argument overloads leave that choice to the wrapped set.
        wrappedObject.updateObject(arg0, arg1, arg2);
    }

    public void updateObject(int arg0, Object arg1) throws SQLException {
        wrappedObject.updateObject(arg0, arg1);
    }

    public void updateObject(String arg0, Object arg1, int arg2) throws SQLException {
        wrappedObject.updateObject(arg0, arg1, arg2);
    }

    public void updateObject(String arg0, Object arg1) throws SQLException {
        wrappedObject.updateObject(arg0, arg1);
    }

    public void updateRef(int arg0, Ref arg1) throws SQLException {
        wrappedObject.updateRef(arg0, arg1);
    }

    public void updateRef(String arg0, Ref arg1) throws SQLException {
        wrappedObject.updateRef(arg0, arg1);
    }

    public void updateRow() throws SQLException {
        // Sends the pending column updates of the current row through the wrapped set. Under JDBC
        // it fails while the cursor is on the insert row, where insertRow is used instead.
        wrappedObject.updateRow();
    }

    public void updateShort(int arg0, short arg1) throws SQLException {
        wrappedObject.updateShort(arg0, arg1);
    }

    public void updateShort(String arg0, short arg1) throws SQLException {
        wrappedObject.updateShort(arg0, arg1);
    }

    public void updateString(int arg0, String arg1) throws SQLException {
        wrappedObject.updateString(arg0, arg1);
    }

    public void updateString(String arg0, String arg1) throws SQLException {
        wrappedObject.updateString(arg0, arg1);
    }

    public void updateTime(int arg0, Time arg1) throws SQLException {
        wrappedObject.updateTime(arg0, arg1);
    }

    public void updateTime(String arg0, Time arg1) throws SQLException {
        wrappedObject.updateTime(arg0, arg1);
    }

    public void updateTimestamp(int arg0, Timestamp arg1) throws SQLException {
        wrappedObject.updateTimestamp(arg0, arg1);
    }

    public void updateTimestamp(String arg0, Timestamp arg1) throws SQLException {
        wrappedObject.updateTimestamp(arg0, arg1);
    }

    public boolean wasNull() throws SQLException {
        // Reports on the last column read by the wrapped set, whichever object issued that read.
        // For example, if getInt(3) returns 0 and wasNull() then returns true, column 3 was NULL.
        // A read made directly on the wrapped set between those two calls changes the answer.
        return wrappedObject.wasNull();
    }
}
