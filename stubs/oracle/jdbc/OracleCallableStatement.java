// Stand-in for the vendor JDBC driver's OracleCallableStatement: a java.sql.CallableStatement with
// the vendor's getters for its SQL value classes (oracle.sql), REF CURSOR out parameters
// (getCursor) and binding by parameter name.
package oracle.jdbc;

import java.io.InputStream;
import java.io.Reader;
import java.sql.Array;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLXML;

import oracle.sql.ARRAY;
import oracle.sql.BFILE;
import oracle.sql.BINARY_DOUBLE;
import oracle.sql.BINARY_FLOAT;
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
import oracle.sql.StructDescriptor;
import oracle.sql.TIMESTAMP;
import oracle.sql.TIMESTAMPLTZ;
import oracle.sql.TIMESTAMPTZ;

/**
 * Only the signatures of the vendor's extra getters and setters are declared here, and the JDBC 4
 * calls below are default bodies that always throw SQLFeatureNotSupportedException. A statement
 * from the vendor's own driver implements most of them instead, for example getNString, setNString
 * and getRowId. So code that runs against this stub fails on these calls, where against the
 * vendor's driver it would get a value back or bind the parameter.
 */
public interface OracleCallableStatement extends java.sql.CallableStatement, OraclePreparedStatement {
    ARRAY getARRAY(int index) throws SQLException;
    InputStream getAsciiStream(int index) throws SQLException;
    BFILE getBFILE(int index) throws SQLException;
    BFILE getBfile(int index) throws SQLException;
    InputStream getBinaryStream(int index) throws SQLException;
    InputStream getBinaryStream(String name) throws SQLException;
    BLOB getBLOB(int index) throws SQLException;
    CHAR getCHAR(int index) throws SQLException;
    CLOB getCLOB(int index) throws SQLException;
    ResultSet getCursor(int index) throws SQLException;
    Object getCustomDatum(int index, CustomDatumFactory x) throws SQLException;
    Object getORAData(int index, ORADataFactory x) throws SQLException;
    Object getAnyDataEmbeddedObject(int index) throws SQLException;
    DATE getDATE(int index) throws SQLException;
    NUMBER getNUMBER(int index) throws SQLException;
    OPAQUE getOPAQUE(int index) throws SQLException;
    Datum getOracleObject(int index) throws SQLException;
    RAW getRAW(int index) throws SQLException;
    REF getREF(int index) throws SQLException;
    ROWID getROWID(int index) throws SQLException;
    STRUCT getSTRUCT(int index) throws SQLException;
    INTERVALYM getINTERVALYM(int index) throws SQLException;
    INTERVALDS getINTERVALDS(int index) throws SQLException;
    TIMESTAMP getTIMESTAMP(int index) throws SQLException;
    TIMESTAMPTZ getTIMESTAMPTZ(int index) throws SQLException;
    TIMESTAMPLTZ getTIMESTAMPLTZ(int index) throws SQLException;
    InputStream getUnicodeStream(int index) throws SQLException;
    InputStream getUnicodeStream(String name) throws SQLException;
    void registerOutParameter(int index, int x, int y, int z) throws SQLException;
    void registerOutParameter(String name, int x, int y, int z) throws SQLException;
    void registerOutParameterBytes(int index, int x, int y, int z) throws SQLException;
    void registerOutParameterChars(int index, int x, int y, int z) throws SQLException;
    Object getPlsqlIndexTable(int index) throws SQLException;
    Object getPlsqlIndexTable(int index, Class x) throws SQLException;
    Datum[] getOraclePlsqlIndexTable(int index) throws SQLException;
    void registerIndexTableOutParameter(int index, int x, int y, int z) throws SQLException;
    void setBinaryFloat(String name, BINARY_FLOAT x) throws SQLException;
    void setBinaryFloat(String name, float x) throws SQLException;
    void setBinaryDouble(String name, BINARY_DOUBLE x) throws SQLException;
    void setBinaryDouble(String name, double x) throws SQLException;
    void setStringForClob(String name, String x) throws SQLException;
    void setBytesForBlob(String name, byte[] x) throws SQLException;
    void setFixedCHAR(String name, String x) throws SQLException;
    void setCursor(String name, ResultSet x) throws SQLException;
    void setROWID(String name, ROWID x) throws SQLException;
    void setRAW(String name, RAW x) throws SQLException;
    void setCHAR(String name, CHAR x) throws SQLException;
    void setDATE(String name, DATE x) throws SQLException;
    void setNUMBER(String name, NUMBER x) throws SQLException;
    void setBLOB(String name, BLOB x) throws SQLException;
    void setCLOB(String name, CLOB x) throws SQLException;
    void setBFILE(String name, BFILE x) throws SQLException;
    void setBfile(String name, BFILE x) throws SQLException;
    void setINTERVALYM(String name, INTERVALYM x) throws SQLException;
    void setINTERVALDS(String name, INTERVALDS x) throws SQLException;
    void setTIMESTAMP(String name, TIMESTAMP x) throws SQLException;
    void setTIMESTAMPTZ(String name, TIMESTAMPTZ x) throws SQLException;
    void setTIMESTAMPLTZ(String name, TIMESTAMPLTZ x) throws SQLException;
    void setUnicodeStream(String name, InputStream x, int y) throws SQLException;
    void setArray(String name, Array x) throws SQLException;
    void setARRAY(String name, ARRAY x) throws SQLException;
    void setOPAQUE(String name, OPAQUE x) throws SQLException;
    void setStructDescriptor(String name, StructDescriptor x) throws SQLException;
    void setSTRUCT(String name, STRUCT x) throws SQLException;
    void setCustomDatum(String name, CustomDatum x) throws SQLException;
    void setORAData(String name, ORAData x) throws SQLException;
    void setRefType(String name, REF x) throws SQLException;
    void setRef(String name, Ref x) throws SQLException;
    void setREF(String name, REF x) throws SQLException;
    void setOracleObject(String name, Datum x) throws SQLException;
    // The methods below came into java.sql after the vendor interfaces were written; a class
    // written against those interfaces does not implement them, and they are not supported there.

    default <T> T getObject(String name, Class<T> x) throws SQLException {
        // In this stub both getObject overloads throw before they look at the type argument, so
        // even a plain type such as String.class is refused. The vendor's JDBC 4.1 statements
        // return the out parameter converted to that type.
        throw new SQLFeatureNotSupportedException("getObject");
    }

    default <T> T getObject(int index, Class<T> x) throws SQLException {
        throw new SQLFeatureNotSupportedException("getObject");
    }

    default NClob getNClob(String name) throws SQLException {
        throw new SQLFeatureNotSupportedException("getNClob");
    }

    default NClob getNClob(int index) throws SQLException {
        throw new SQLFeatureNotSupportedException("getNClob");
    }

    default Reader getCharacterStream(String name) throws SQLException {
        throw new SQLFeatureNotSupportedException("getCharacterStream");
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

    /**
     * These setters throw even when the stream or reader is null. A driver that supports named
     * binding would take a null stream as SQL NULL.
     */
    default void setAsciiStream(String name, InputStream x) throws SQLException {
        throw new SQLFeatureNotSupportedException("setAsciiStream");
    }

    default void setAsciiStream(String name, InputStream x, long y) throws SQLException {
        throw new SQLFeatureNotSupportedException("setAsciiStream");
    }

    default void setBinaryStream(String name, InputStream x) throws SQLException {
        throw new SQLFeatureNotSupportedException("setBinaryStream");
    }

    default void setBinaryStream(String name, InputStream x, long y) throws SQLException {
        throw new SQLFeatureNotSupportedException("setBinaryStream");
    }

    default void setBlob(String name, InputStream x) throws SQLException {
        throw new SQLFeatureNotSupportedException("setBlob");
    }

    default void setBlob(String name, InputStream x, long y) throws SQLException {
        throw new SQLFeatureNotSupportedException("setBlob");
    }

    default void setCharacterStream(String name, Reader x) throws SQLException {
        throw new SQLFeatureNotSupportedException("setCharacterStream");
    }

    default void setCharacterStream(String name, Reader x, long y) throws SQLException {
        throw new SQLFeatureNotSupportedException("setCharacterStream");
    }

    default void setClob(String name, Reader x) throws SQLException {
        throw new SQLFeatureNotSupportedException("setClob");
    }

    default void setClob(String name, Reader x, long y) throws SQLException {
        throw new SQLFeatureNotSupportedException("setClob");
    }

    default void setNCharacterStream(String name, Reader x) throws SQLException {
        throw new SQLFeatureNotSupportedException("setNCharacterStream");
    }

    default void setNCharacterStream(String name, Reader x, long y) throws SQLException {
        throw new SQLFeatureNotSupportedException("setNCharacterStream");
    }

    default void setNClob(String name, NClob x) throws SQLException {
        throw new SQLFeatureNotSupportedException("setNClob");
    }

    default void setNClob(String name, Reader x) throws SQLException {
        throw new SQLFeatureNotSupportedException("setNClob");
    }

    default void setNClob(String name, Reader x, long y) throws SQLException {
        throw new SQLFeatureNotSupportedException("setNClob");
    }

    default void setNString(String name, String x) throws SQLException {
        throw new SQLFeatureNotSupportedException("setNString");
    }

    default void setRowId(String name, RowId x) throws SQLException {
        throw new SQLFeatureNotSupportedException("setRowId");
    }

    default void setSQLXML(String name, SQLXML x) throws SQLException {
        throw new SQLFeatureNotSupportedException("setSQLXML");
    }
}
