// Stand-in for the vendor JDBC driver's OraclePreparedStatement: a java.sql.PreparedStatement with
// the vendor's setters for its SQL value classes (oracle.sql), binding by name (...AtName) and
// fetch hints.
package oracle.jdbc;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

import oracle.jdbc.dcn.DatabaseChangeRegistration;
import oracle.sql.ARRAY;
import oracle.sql.BFILE;
import oracle.sql.BINARY_DOUBLE;
import oracle.sql.BINARY_FLOAT;
import oracle.sql.BLOB;
import oracle.sql.CHAR;
import oracle.sql.CLOB;
import oracle.sql.CustomDatum;
import oracle.sql.DATE;
import oracle.sql.Datum;
import oracle.sql.INTERVALDS;
import oracle.sql.INTERVALYM;
import oracle.sql.NUMBER;
import oracle.sql.OPAQUE;
import oracle.sql.ORAData;
import oracle.sql.RAW;
import oracle.sql.REF;
import oracle.sql.ROWID;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sql.TIMESTAMP;
import oracle.sql.TIMESTAMPLTZ;
import oracle.sql.TIMESTAMPTZ;

public interface OraclePreparedStatement extends java.sql.PreparedStatement, OracleStatement {
    void defineParameterTypeBytes(int index, int x, int y) throws SQLException;
    void defineParameterTypeChars(int index, int x, int y) throws SQLException;
    void defineParameterType(int index, int x, int y) throws SQLException;
    int getExecuteBatch();
    int sendBatch() throws SQLException;
    void setARRAY(int index, ARRAY x) throws SQLException;
    void setBfile(int index, BFILE x) throws SQLException;
    void setBFILE(int index, BFILE x) throws SQLException;
    void setBLOB(int index, BLOB x) throws SQLException;
    void setCHAR(int index, CHAR x) throws SQLException;
    void setCLOB(int index, CLOB x) throws SQLException;
    void setCursor(int index, ResultSet x) throws SQLException;
    void setCustomDatum(int index, CustomDatum x) throws SQLException;
    void setORAData(int index, ORAData x) throws SQLException;
    void setDATE(int index, DATE x) throws SQLException;
    void setExecuteBatch(int index) throws SQLException;
    void setFixedCHAR(int index, String x) throws SQLException;
    void setNUMBER(int index, NUMBER x) throws SQLException;
    void setBinaryFloat(int index, float x) throws SQLException;
    void setBinaryFloat(int index, BINARY_FLOAT x) throws SQLException;
    void setBinaryDouble(int index, double x) throws SQLException;
    void setBinaryDouble(int index, BINARY_DOUBLE x) throws SQLException;
    void setOPAQUE(int index, OPAQUE x) throws SQLException;
    void setOracleObject(int index, Datum x) throws SQLException;
    void setStructDescriptor(int index, StructDescriptor x) throws SQLException;
    void setRAW(int index, RAW x) throws SQLException;
    void setREF(int index, REF x) throws SQLException;
    void setRefType(int index, REF x) throws SQLException;
    void setROWID(int index, ROWID x) throws SQLException;
    void setSTRUCT(int index, STRUCT x) throws SQLException;
    void setTIMESTAMP(int index, TIMESTAMP x) throws SQLException;
    void setTIMESTAMPTZ(int index, TIMESTAMPTZ x) throws SQLException;
    void setTIMESTAMPLTZ(int index, TIMESTAMPLTZ x) throws SQLException;
    void setINTERVALYM(int index, INTERVALYM x) throws SQLException;
    void setINTERVALDS(int index, INTERVALDS x) throws SQLException;
    void setNullAtName(String name, int x, String y) throws SQLException;
    void setNullAtName(String name, int x) throws SQLException;
    void setBooleanAtName(String name, boolean x) throws SQLException;
    void setByteAtName(String name, byte x) throws SQLException;
    void setShortAtName(String name, short x) throws SQLException;
    void setIntAtName(String name, int x) throws SQLException;
    void setLongAtName(String name, long x) throws SQLException;
    void setFloatAtName(String name, float x) throws SQLException;
    void setDoubleAtName(String name, double x) throws SQLException;
    void setBinaryFloatAtName(String name, float x) throws SQLException;
    void setBinaryFloatAtName(String name, BINARY_FLOAT x) throws SQLException;
    void setBinaryDoubleAtName(String name, double x) throws SQLException;
    void setBinaryDoubleAtName(String name, BINARY_DOUBLE x) throws SQLException;
    void setBigDecimalAtName(String name, BigDecimal x) throws SQLException;
    void setStringAtName(String name, String x) throws SQLException;
    void setStringForClob(int index, String x) throws SQLException;
    void setStringForClobAtName(String name, String x) throws SQLException;
    void setFixedCHARAtName(String name, String x) throws SQLException;
    void setCursorAtName(String name, ResultSet x) throws SQLException;
    void setROWIDAtName(String name, ROWID x) throws SQLException;
    void setArrayAtName(String name, Array x) throws SQLException;
    void setARRAYAtName(String name, ARRAY x) throws SQLException;
    void setOPAQUEAtName(String name, OPAQUE x) throws SQLException;
    void setStructDescriptorAtName(String name, StructDescriptor x) throws SQLException;
    void setSTRUCTAtName(String name, STRUCT x) throws SQLException;
    void setRAWAtName(String name, RAW x) throws SQLException;
    void setCHARAtName(String name, CHAR x) throws SQLException;
    void setDATEAtName(String name, DATE x) throws SQLException;
    void setNUMBERAtName(String name, NUMBER x) throws SQLException;
    void setBLOBAtName(String name, BLOB x) throws SQLException;
    void setBlobAtName(String name, Blob x) throws SQLException;
    void setCLOBAtName(String name, CLOB x) throws SQLException;
    void setClobAtName(String name, Clob x) throws SQLException;
    void setBFILEAtName(String name, BFILE x) throws SQLException;
    void setBfileAtName(String name, BFILE x) throws SQLException;
    void setBytesAtName(String name, byte[] x) throws SQLException;
    void setBytesForBlob(int index, byte[] x) throws SQLException;
    void setBytesForBlobAtName(String name, byte[] x) throws SQLException;
    void setDateAtName(String name, Date x) throws SQLException;
    void setDateAtName(String name, Date x, Calendar y) throws SQLException;
    void setTimeAtName(String name, Time x) throws SQLException;
    void setTimeAtName(String name, Time x, Calendar y) throws SQLException;
    void setTimestampAtName(String name, Timestamp x) throws SQLException;
    void setTimestampAtName(String name, Timestamp x, Calendar y) throws SQLException;
    void setINTERVALYMAtName(String name, INTERVALYM x) throws SQLException;
    void setINTERVALDSAtName(String name, INTERVALDS x) throws SQLException;
    void setTIMESTAMPAtName(String name, TIMESTAMP x) throws SQLException;
    void setTIMESTAMPTZAtName(String name, TIMESTAMPTZ x) throws SQLException;
    void setTIMESTAMPLTZAtName(String name, TIMESTAMPLTZ x) throws SQLException;
    void setAsciiStreamAtName(String name, InputStream x, int y) throws SQLException;
    void setBinaryStreamAtName(String name, InputStream x, int y) throws SQLException;
    void setUnicodeStreamAtName(String name, InputStream x, int y) throws SQLException;
    void setCustomDatumAtName(String name, CustomDatum x) throws SQLException;
    void setORADataAtName(String name, ORAData x) throws SQLException;
    void setObjectAtName(String name, Object x, int y, int z) throws SQLException;
    void setObjectAtName(String name, Object x, int y) throws SQLException;
    void setObjectAtName(String name, Object x) throws SQLException;
    void setRefTypeAtName(String name, REF x) throws SQLException;
    void setRefAtName(String name, Ref x) throws SQLException;
    void setREFAtName(String name, REF x) throws SQLException;
    void setOracleObjectAtName(String name, Datum x) throws SQLException;
    void setURLAtName(String name, URL x) throws SQLException;
    void setCheckBindTypes(boolean x);
    void setPlsqlIndexTable(int index, Object x, int y, int z, int w, int v) throws SQLException;
    void setFormOfUse(int index, short x);
    void setDisableStmtCaching(boolean x);
    OracleParameterMetaData OracleGetParameterMetaData() throws SQLException;
    void registerReturnParameter(int index, int x) throws SQLException;
    void registerReturnParameter(int index, int x, int y) throws SQLException;
    void registerReturnParameter(int index, int x, String y) throws SQLException;
    ResultSet getReturnResultSet() throws SQLException;
    void clearDefines() throws SQLException;
    void defineColumnType(int index, int x, int y) throws SQLException;
    void defineColumnType(int index, int x, int y, short z) throws SQLException;
    void defineColumnType(int index, int x, String y) throws SQLException;
    void defineColumnTypeBytes(int index, int x, int y) throws SQLException;
    void defineColumnTypeChars(int index, int x, int y) throws SQLException;
    int getRowPrefetch();
    void setResultSetCache(OracleResultSetCache x) throws SQLException;
    void setRowPrefetch(int index) throws SQLException;
    void closeWithKey(String name) throws SQLException;
    int creationState();
    boolean isNCHAR(int index) throws SQLException;
    void setDatabaseChangeRegistration(DatabaseChangeRegistration x) throws SQLException;
    String[] getRegisteredTableNames() throws SQLException;
    long getRegisteredQueryId() throws SQLException;
    // The methods below came into java.sql after the vendor interfaces were written; a class
    // written against those interfaces does not implement them, and they are not supported there.

    default void setAsciiStream(int index, InputStream x) throws SQLException {
        // Every call throws, whatever the index or stream, null included. The public driver's
        // statements in its JDBC 4 releases bind the stream here instead. The same split holds for
        // each stream, LOB and N-type setter down to setSQLXML.
        throw new SQLFeatureNotSupportedException("setAsciiStream");
    }

    default void setAsciiStream(int index, InputStream x, long y) throws SQLException {
        throw new SQLFeatureNotSupportedException("setAsciiStream");
    }

    default void setBinaryStream(int index, InputStream x) throws SQLException {
        throw new SQLFeatureNotSupportedException("setBinaryStream");
    }

    default void setBinaryStream(int index, InputStream x, long y) throws SQLException {
        throw new SQLFeatureNotSupportedException("setBinaryStream");
    }

    default void setBlob(int index, InputStream x) throws SQLException {
        throw new SQLFeatureNotSupportedException("setBlob");
    }

    default void setBlob(int index, InputStream x, long y) throws SQLException {
        throw new SQLFeatureNotSupportedException("setBlob");
    }

    default void setCharacterStream(int index, Reader x) throws SQLException {
        throw new SQLFeatureNotSupportedException("setCharacterStream");
    }

    default void setCharacterStream(int index, Reader x, long y) throws SQLException {
        throw new SQLFeatureNotSupportedException("setCharacterStream");
    }

    default void setClob(int index, Reader x) throws SQLException {
        throw new SQLFeatureNotSupportedException("setClob");
    }

    default void setClob(int index, Reader x, long y) throws SQLException {
        throw new SQLFeatureNotSupportedException("setClob");
    }

    default void setNCharacterStream(int index, Reader x) throws SQLException {
        throw new SQLFeatureNotSupportedException("setNCharacterStream");
    }

    default void setNCharacterStream(int index, Reader x, long y) throws SQLException {
        throw new SQLFeatureNotSupportedException("setNCharacterStream");
    }

    default void setNClob(int index, NClob x) throws SQLException {
        throw new SQLFeatureNotSupportedException("setNClob");
    }

    default void setNClob(int index, Reader x) throws SQLException {
        throw new SQLFeatureNotSupportedException("setNClob");
    }

    default void setNClob(int index, Reader x, long y) throws SQLException {
        throw new SQLFeatureNotSupportedException("setNClob");
    }

    /**
     * The public driver binds the string as national character data. This default throws for every
     * index and value, null included, and setFormOfUse is the only national-character hook this
     * interface declares.
     */
    default void setNString(int index, String x) throws SQLException {
        throw new SQLFeatureNotSupportedException("setNString");
    }

    /**
     * The public driver accepts a java.sql.RowId here. In this stub only setROWID and
     * setROWIDAtName, which take the vendor ROWID class, are left for a class to implement.
     */
    default void setRowId(int index, RowId x) throws SQLException {
        throw new SQLFeatureNotSupportedException("setRowId");
    }

    default void setSQLXML(int index, SQLXML x) throws SQLException {
        throw new SQLFeatureNotSupportedException("setSQLXML");
    }
}
