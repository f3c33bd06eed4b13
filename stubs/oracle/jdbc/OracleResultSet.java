// Stand-in for the vendor JDBC driver's OracleResultSet: a java.sql.ResultSet with the vendor's
// getters and updaters for its SQL value classes (oracle.sql).
package oracle.jdbc;

import java.io.InputStream;
import java.io.Reader;
import java.sql.NClob;
import java.sql.ResultSet;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLXML;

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

public interface OracleResultSet extends java.sql.ResultSet {
    ARRAY getARRAY(int index) throws SQLException;
    ARRAY getARRAY(String name) throws SQLException;
    BFILE getBfile(int index) throws SQLException;
    BFILE getBfile(String name) throws SQLException;
    BFILE getBFILE(int index) throws SQLException;
    BFILE getBFILE(String name) throws SQLException;
    BLOB getBLOB(int index) throws SQLException;
    BLOB getBLOB(String name) throws SQLException;
    CHAR getCHAR(int index) throws SQLException;
    CHAR getCHAR(String name) throws SQLException;
    CLOB getCLOB(int index) throws SQLException;
    CLOB getCLOB(String name) throws SQLException;
    OPAQUE getOPAQUE(int index) throws SQLException;
    OPAQUE getOPAQUE(String name) throws SQLException;
    INTERVALYM getINTERVALYM(int index) throws SQLException;
    INTERVALYM getINTERVALYM(String name) throws SQLException;
    INTERVALDS getINTERVALDS(int index) throws SQLException;
    INTERVALDS getINTERVALDS(String name) throws SQLException;
    TIMESTAMP getTIMESTAMP(int index) throws SQLException;
    TIMESTAMP getTIMESTAMP(String name) throws SQLException;
    TIMESTAMPTZ getTIMESTAMPTZ(int index) throws SQLException;
    TIMESTAMPTZ getTIMESTAMPTZ(String name) throws SQLException;
    TIMESTAMPLTZ getTIMESTAMPLTZ(int index) throws SQLException;
    TIMESTAMPLTZ getTIMESTAMPLTZ(String name) throws SQLException;
    ResultSet getCursor(int index) throws SQLException;
    ResultSet getCursor(String name) throws SQLException;
    CustomDatum getCustomDatum(int index, CustomDatumFactory x) throws SQLException;
    CustomDatum getCustomDatum(String name, CustomDatumFactory x) throws SQLException;
    ORAData getORAData(int index, ORADataFactory x) throws SQLException;
    ORAData getORAData(String name, ORADataFactory x) throws SQLException;
    DATE getDATE(int index) throws SQLException;
    DATE getDATE(String name) throws SQLException;
    NUMBER getNUMBER(int index) throws SQLException;
    NUMBER getNUMBER(String name) throws SQLException;
    Datum getOracleObject(int index) throws SQLException;
    Datum getOracleObject(String name) throws SQLException;
    RAW getRAW(int index) throws SQLException;
    RAW getRAW(String name) throws SQLException;
    REF getREF(int index) throws SQLException;
    REF getREF(String name) throws SQLException;
    ROWID getROWID(int index) throws SQLException;
    ROWID getROWID(String name) throws SQLException;
    STRUCT getSTRUCT(int index) throws SQLException;
    STRUCT getSTRUCT(String name) throws SQLException;
    void updateARRAY(int index, ARRAY x) throws SQLException;
    void updateARRAY(String name, ARRAY x) throws SQLException;
    void updateBfile(int index, BFILE x) throws SQLException;
    void updateBfile(String name, BFILE x) throws SQLException;
    void updateBFILE(int index, BFILE x) throws SQLException;
    void updateBFILE(String name, BFILE x) throws SQLException;
    void updateBLOB(int index, BLOB x) throws SQLException;
    void updateBLOB(String name, BLOB x) throws SQLException;
    void updateCHAR(int index, CHAR x) throws SQLException;
    void updateCHAR(String name, CHAR x) throws SQLException;
    void updateCLOB(int index, CLOB x) throws SQLException;
    void updateCLOB(String name, CLOB x) throws SQLException;
    void updateCustomDatum(int index, CustomDatum x) throws SQLException;
    void updateCustomDatum(String name, CustomDatum x) throws SQLException;
    void updateORAData(int index, ORAData x) throws SQLException;
    void updateORAData(String name, ORAData x) throws SQLException;
    void updateDATE(int index, DATE x) throws SQLException;
    void updateDATE(String name, DATE x) throws SQLException;
    void updateINTERVALYM(int index, INTERVALYM x) throws SQLException;
    void updateINTERVALYM(String name, INTERVALYM x) throws SQLException;
    void updateINTERVALDS(int index, INTERVALDS x) throws SQLException;
    void updateINTERVALDS(String name, INTERVALDS x) throws SQLException;
    void updateTIMESTAMP(int index, TIMESTAMP x) throws SQLException;
    void updateTIMESTAMP(String name, TIMESTAMP x) throws SQLException;
    void updateTIMESTAMPTZ(int index, TIMESTAMPTZ x) throws SQLException;
    void updateTIMESTAMPTZ(String name, TIMESTAMPTZ x) throws SQLException;
    void updateTIMESTAMPLTZ(int index, TIMESTAMPLTZ x) throws SQLException;
    void updateTIMESTAMPLTZ(String name, TIMESTAMPLTZ x) throws SQLException;
    void updateNUMBER(int index, NUMBER x) throws SQLException;
    void updateNUMBER(String name, NUMBER x) throws SQLException;
    void updateOracleObject(int index, Datum x) throws SQLException;
    void updateOracleObject(String name, Datum x) throws SQLException;
    void updateRAW(int index, RAW x) throws SQLException;
    void updateRAW(String name, RAW x) throws SQLException;
    void updateREF(int index, REF x) throws SQLException;
    void updateREF(String name, REF x) throws SQLException;
    void updateROWID(int index, ROWID x) throws SQLException;
    void updateROWID(String name, ROWID x) throws SQLException;
    void updateSTRUCT(int index, STRUCT x) throws SQLException;
    void updateSTRUCT(String name, STRUCT x) throws SQLException;
    // The methods below came into java.sql after the vendor interfaces were written; a class
    // written against those interfaces does not implement them, and they are not supported there.

    default <T> T getObject(String name, Class<T> x) throws SQLException {
        // The public driver's result sets, in its JDBC 4.1 releases, convert the column to the
        // requested class. This default throws for any column and class, before the name is even
        // looked up.
        throw new SQLFeatureNotSupportedException("getObject");
    }

    default <T> T getObject(int index, Class<T> x) throws SQLException {
        throw new SQLFeatureNotSupportedException("getObject");
    }

    default <T> T unwrap(Class<T> x) throws SQLException {
        // This throws even when x is an interface the result set itself implements, where the
        // public driver returns the object. isWrapperFor below likewise throws instead of
        // answering true or false.
        throw new SQLFeatureNotSupportedException("unwrap");
    }

    default NClob getNClob(String name) throws SQLException {
        throw new SQLFeatureNotSupportedException("getNClob");
    }

    default NClob getNClob(int index) throws SQLException {
        throw new SQLFeatureNotSupportedException("getNClob");
    }

    default Reader getNCharacterStream(String name) throws SQLException {
        throw new SQLFeatureNotSupportedException("getNCharacterStream");
    }

    default Reader getNCharacterStream(int index) throws SQLException {
        throw new SQLFeatureNotSupportedException("getNCharacterStream");
    }

    default RowId getRowId(String name) throws SQLException {
        throw new SQLFeatureNotSupportedException("getRowId");
    }

    default RowId getRowId(int index) throws SQLException {
        throw new SQLFeatureNotSupportedException("getRowId");
    }

    default SQLXML getSQLXML(String name) throws SQLException {
        throw new SQLFeatureNotSupportedException("getSQLXML");
    }

    default SQLXML getSQLXML(int index) throws SQLException {
        throw new SQLFeatureNotSupportedException("getSQLXML");
    }

    default String getNString(String name) throws SQLException {
        throw new SQLFeatureNotSupportedException("getNString");
    }

    default String getNString(int index) throws SQLException {
        throw new SQLFeatureNotSupportedException("getNString");
    }

    default boolean isClosed() throws SQLException {
        // The public driver reports whether the result set has been closed. Here the call throws
        // whether it is open or closed, so code that checks isClosed before calling close gets an
        // exception instead of a boolean.
        throw new SQLFeatureNotSupportedException("isClosed");
    }

    default boolean isWrapperFor(Class<?> x) throws SQLException {
        throw new SQLFeatureNotSupportedException("isWrapperFor");
    }

    default int getHoldability() throws SQLException {
        // The public driver returns one of the ResultSet holdability codes. This default returns
        // no code at all and throws.
        throw new SQLFeatureNotSupportedException("getHoldability");
    }

    default void updateAsciiStream(String name, InputStream x) throws SQLException {
        // This and every length-free or long-length update method below, down to updateSQLXML,
        // throws for any column and value. In the public driver's JDBC 4 releases these are
        // carried out on an updatable result set and refused only on a read-only one.
        throw new SQLFeatureNotSupportedException("updateAsciiStream");
    }

    default void updateAsciiStream(String name, InputStream x, long y) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateAsciiStream");
    }

    default void updateAsciiStream(int index, InputStream x) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateAsciiStream");
    }

    default void updateAsciiStream(int index, InputStream x, long y) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateAsciiStream");
    }

    default void updateBinaryStream(String name, InputStream x) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateBinaryStream");
    }

    default void updateBinaryStream(String name, InputStream x, long y) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateBinaryStream");
    }

    default void updateBinaryStream(int index, InputStream x) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateBinaryStream");
    }

    default void updateBinaryStream(int index, InputStream x, long y) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateBinaryStream");
    }

    default void updateBlob(String name, InputStream x) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateBlob");
    }

    default void updateBlob(String name, InputStream x, long y) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateBlob");
    }

    default void updateBlob(int index, InputStream x) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateBlob");
    }

    default void updateBlob(int index, InputStream x, long y) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateBlob");
    }

    default void updateCharacterStream(String name, Reader x) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateCharacterStream");
    }

    default void updateCharacterStream(String name, Reader x, long y) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateCharacterStream");
    }

    default void updateCharacterStream(int index, Reader x) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateCharacterStream");
    }

    default void updateCharacterStream(int index, Reader x, long y) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateCharacterStream");
    }

    default void updateClob(String name, Reader x) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateClob");
    }

    default void updateClob(String name, Reader x, long y) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateClob");
    }

    default void updateClob(int index, Reader x) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateClob");
    }

    default void updateClob(int index, Reader x, long y) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateClob");
    }

    default void updateNCharacterStream(String name, Reader x) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateNCharacterStream");
    }

    default void updateNCharacterStream(String name, Reader x, long y) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateNCharacterStream");
    }

    default void updateNCharacterStream(int index, Reader x) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateNCharacterStream");
    }

    default void updateNCharacterStream(int index, Reader x, long y) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateNCharacterStream");
    }

    default void updateNClob(String name, NClob x) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateNClob");
    }

    default void updateNClob(String name, Reader x) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateNClob");
    }

    default void updateNClob(String name, Reader x, long y) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateNClob");
    }

    default void updateNClob(int index, NClob x) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateNClob");
    }

    default void updateNClob(int index, Reader x) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateNClob");
    }

    default void updateNClob(int index, Reader x, long y) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateNClob");
    }

    default void updateNString(String name, String x) throws SQLException {
        // The public driver writes the string as national character data into the current row of
        // an updatable result set. Here every call throws, null values included.
        throw new SQLFeatureNotSupportedException("updateNString");
    }

    default void updateNString(int index, String x) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateNString");
    }

    default void updateRowId(String name, RowId x) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateRowId");
    }

    default void updateRowId(int index, RowId x) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateRowId");
    }

    default void updateSQLXML(String name, SQLXML x) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateSQLXML");
    }

    default void updateSQLXML(int index, SQLXML x) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateSQLXML");
    }
}
