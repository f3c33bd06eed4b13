/*
 * Implements the driver's callable-statement interface by handing every call, with its arguments
 * in the same order, to one delegate statement and giving back the delegate's return value
 * unchanged. Exceptions are not caught, so each SQLException or runtime exception raised by the
 * delegate reaches the caller as is. The only state is the single delegate reference, assigned in
 * the constructor and never replaced within this class. Binds, batches, results and the open or
 * closed status therefore live in the delegate alone. Callers must follow the usual JDBC order:
 * bind IN values and register OUT parameters, execute, then read OUT values.
 */
package oracle.sysman.jdbc.wrapper;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ParameterMetaData;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleParameterMetaData;
import oracle.jdbc.OracleResultSetCache;
import oracle.jdbc.dcn.DatabaseChangeRegistration;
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
 * This class is a wrapper for oracle.jdbc.OracleCallableStatement.  See that class for details.
 *
 * Every call is delegated unchanged to the wrapped oracle.jdbc.OracleCallableStatement.
 */
public class OracleCallableStatementWrapper implements OracleCallableStatement
{
  /**
   * The CallableStatement this object wraps
   */
  private OracleCallableStatement wrappedObject;

  /**
   * Creates a OracleCallableStatementWrapper using the specified parameter
   *
   * @param w The CallableStatement to wrap
   */
  public OracleCallableStatementWrapper(OracleCallableStatement w)
  {
    // There is no null check, so a null argument is accepted here and surfaces only as a
    // NullPointerException on the first forwarded call. The delegate is held by reference, not
    // copied. Any other code holding the same statement sees the binds, executions and closes made
    // through this wrapper, and this wrapper sees theirs.
    wrappedObject = w;
  }

  /**
   * The setters keyed by a String address a parameter by name, and the int-keyed overloads further
   * down address it by 1-based position. Neither kind records what was bound, so checking or
   * clearing binds has to go through the delegate.
   */
  public void setBoolean(String s, boolean parameter) throws SQLException {
    wrappedObject.setBoolean(s, parameter);
  }

  public void setByte(String s, byte parameter) throws SQLException {
    wrappedObject.setByte(s, parameter);
  }

  public void setDouble(String s, double parameter) throws SQLException {
    wrappedObject.setDouble(s, parameter);
  }

  public void setFloat(String s, float parameter) throws SQLException {
    wrappedObject.setFloat(s, parameter);
  }

  public void setInt(String s, int parameter) throws SQLException {
    wrappedObject.setInt(s, parameter);
  }

  public void setLong(String s, long parameter) throws SQLException {
    wrappedObject.setLong(s, parameter);
  }

  public void setShort(String s, short parameter) throws SQLException {
    wrappedObject.setShort(s, parameter);
  }

  /**
   * With a Calendar, the Calendar supplies the time zone used to convert the value, and the plain
   * overload leaves the zone to the delegate's default. Each overload maps to the delegate
   * overload of the same shape, so the caller's choice survives the hop.
   */
  public void setTimestamp(String s, Timestamp parameter) throws SQLException {
    wrappedObject.setTimestamp(s, parameter);
  }

  public void setTimestamp(String s, Timestamp parameter, Calendar calendar) throws SQLException {
    wrappedObject.setTimestamp(s, parameter, calendar);
  }

  /**
   * The URL object is passed by reference; the wrapper neither validates nor normalises it.
   */
  public void setURL(String s, URL parameter) throws SQLException {
    wrappedObject.setURL(s, parameter);
  }

  public void setTime(String s, Time parameter) throws SQLException {
    wrappedObject.setTime(s, parameter);
  }

  public void setTime(String s, Time parameter, Calendar calendar) throws SQLException {
    wrappedObject.setTime(s, parameter, calendar);
  }

  /**
   * The Oracle-typed getters return the value of an OUT parameter at a 1-based index. Under JDBC
   * that parameter must have been registered with registerOutParameter and the statement executed
   * before the read. The returned object comes straight from the delegate, with no conversion or
   * wrapping here.
   */
  public ARRAY getARRAY(int parameterIndex) throws SQLException {
    return wrappedObject.getARRAY(parameterIndex);
  }

  public InputStream getAsciiStream(int parameterIndex) throws SQLException {
    return wrappedObject.getAsciiStream(parameterIndex);
  }

  public BFILE getBFILE(int parameterIndex) throws SQLException {
    return wrappedObject.getBFILE(parameterIndex);
  }

  /**
   * getBFILE and getBfile are forwarded to two separate delegate methods rather than one calling
   * the other, so any difference in their behaviour comes from the delegate.
   */
  public BFILE getBfile(int parameterIndex) throws SQLException {
    return wrappedObject.getBfile(parameterIndex);
  }

  /**
   * The returned stream belongs to the caller, who reads and closes it. The wrapper keeps no
   * reference to it, and closing the wrapper does not touch it directly.
   */
  public InputStream getBinaryStream(int parameterIndex) throws SQLException {
    return wrappedObject.getBinaryStream(parameterIndex);
  }

  public InputStream getBinaryStream(String s) throws SQLException {
    return wrappedObject.getBinaryStream(s);
  }

  public BLOB getBLOB(int parameterIndex) throws SQLException {
    return wrappedObject.getBLOB(parameterIndex);
  }

  public CHAR getCHAR(int parameterIndex) throws SQLException {
    return wrappedObject.getCHAR(parameterIndex);
  }

  public Reader getCharacterStream(int parameterIndex) throws SQLException {
    return wrappedObject.getCharacterStream(parameterIndex);
  }

  public CLOB getCLOB(int parameterIndex) throws SQLException {
    return wrappedObject.getCLOB(parameterIndex);
  }

  /**
   * The ResultSet for a cursor OUT parameter is returned as the delegate produced it, not wrapped,
   * so calls on it bypass this class entirely.
   */
  public ResultSet getCursor(int parameterIndex) throws SQLException {
    return wrappedObject.getCursor(parameterIndex);
  }

  /**
   * The factory is handed through untouched, and the conversion from the raw value to the caller's
   * object runs inside the delegate. A null factory is not checked here.
   */
  public Object getCustomDatum(int parameterIndex, CustomDatumFactory customDatumFactory) throws SQLException {
    return wrappedObject.getCustomDatum(parameterIndex, customDatumFactory);
  }

  public Object getORAData(int parameterIndex, ORADataFactory oradataFactory) throws SQLException {
    return wrappedObject.getORAData(parameterIndex, oradataFactory);
  }

  /**
   * Returns whatever Object the delegate extracts for this index; the caller must cast it to the
   * expected type.
   */
  public Object getAnyDataEmbeddedObject(int parameterIndex) throws SQLException {
    return wrappedObject.getAnyDataEmbeddedObject(parameterIndex);
  }

  public DATE getDATE(int parameterIndex) throws SQLException {
    return wrappedObject.getDATE(parameterIndex);
  }

  public NUMBER getNUMBER(int parameterIndex) throws SQLException {
    return wrappedObject.getNUMBER(parameterIndex);
  }

  public OPAQUE getOPAQUE(int parameterIndex) throws SQLException {
    return wrappedObject.getOPAQUE(parameterIndex);
  }

  /**
   * Returns the raw driver Datum, letting the caller inspect the value without a Java-type
   * conversion step chosen here.
   */
  public Datum getOracleObject(int parameterIndex) throws SQLException {
    return wrappedObject.getOracleObject(parameterIndex);
  }

  public RAW getRAW(int parameterIndex) throws SQLException {
    return wrappedObject.getRAW(parameterIndex);
  }

  public REF getREF(int parameterIndex) throws SQLException {
    return wrappedObject.getREF(parameterIndex);
  }

  public ROWID getROWID(int parameterIndex) throws SQLException {
    return wrappedObject.getROWID(parameterIndex);
  }

  public STRUCT getSTRUCT(int parameterIndex) throws SQLException {
    return wrappedObject.getSTRUCT(parameterIndex);
  }

  /**
   * The parameter named i in these getters is the same 1-based index that other methods call
   * parameterIndex.
   */
  public INTERVALYM getINTERVALYM(int i) throws SQLException {
    return wrappedObject.getINTERVALYM(i);
  }

  public INTERVALDS getINTERVALDS(int i) throws SQLException {
    return wrappedObject.getINTERVALDS(i);
  }

  public TIMESTAMP getTIMESTAMP(int i) throws SQLException {
    return wrappedObject.getTIMESTAMP(i);
  }

  public TIMESTAMPTZ getTIMESTAMPTZ(int i) throws SQLException {
    return wrappedObject.getTIMESTAMPTZ(i);
  }

  public TIMESTAMPLTZ getTIMESTAMPLTZ(int i) throws SQLException {
    return wrappedObject.getTIMESTAMPLTZ(i);
  }

  /**
   * getUnicodeStream has both an index and a name overload, each forwarded to its exact
   * counterpart.
   */
  public InputStream getUnicodeStream(int parameterIndex) throws SQLException {
    return wrappedObject.getUnicodeStream(parameterIndex);
  }

  public InputStream getUnicodeStream(String s) throws SQLException {
    return wrappedObject.getUnicodeStream(s);
  }

  /**
   * All four ints are forwarded in their original order. This wrapper gives scale and
   * parametertype no meaning of its own, so an invalid combination is rejected only if the
   * delegate rejects it.
   */
  public void registerOutParameter(int parameterIndex, int sqlType, int scale, int parametertype) throws SQLException {
    wrappedObject.registerOutParameter(parameterIndex, sqlType, scale, parametertype);
  }

  public void registerOutParameter(String s, int sqlType, int scale, int parametertype) throws SQLException {
    wrappedObject.registerOutParameter(s, sqlType, scale, parametertype);
  }

  /**
   * The Bytes and Chars registration variants go to distinct delegate methods rather than to the
   * plain four-argument form above, keeping the unit distinction the caller chose.
   */
  public void registerOutParameterBytes(int parameterIndex, int sqlType, int scale, int parametertype) throws SQLException {
    wrappedObject.registerOutParameterBytes(parameterIndex, sqlType, scale, parametertype);
  }

  public void registerOutParameterChars(int parameterIndex, int sqlType, int scale, int parametertype) throws SQLException {
    wrappedObject.registerOutParameterChars(parameterIndex, sqlType, scale, parametertype);
  }

  /**
   * setExecuteBatch and sendBatch drive the delegate's own batching, separate from the standard
   * addBatch and executeBatch pair further down. Because no batch size is cached here,
   * getExecuteBatch always reports the delegate's current value.
   */
  public int sendBatch() throws SQLException {
    return wrappedObject.sendBatch();
  }

  public void setExecuteBatch(int i) throws SQLException {
    wrappedObject.setExecuteBatch(i);
  }

  public Object getPlsqlIndexTable(int i) throws SQLException {
    return wrappedObject.getPlsqlIndexTable(i);
  }

  /**
   * The Class argument passes straight through, and the delegate alone decides what element
   * representation it returns. The one-argument overload does not fill in a default class here.
   */
  public Object getPlsqlIndexTable(int i, Class aClass) throws SQLException {
    return wrappedObject.getPlsqlIndexTable(i, aClass);
  }

  /**
   * The returned Datum array is the delegate's own array reference, not a copy made by this
   * wrapper.
   */
  public Datum[] getOraclePlsqlIndexTable(int i) throws SQLException {
    return wrappedObject.getOraclePlsqlIndexTable(i);
  }

  /**
   * The four ints are forwarded in the given order. The link between this registration and the
   * index-table readers above is kept entirely by the delegate.
   */
  public void registerIndexTableOutParameter(int parameterIndex, int maxLength, int elementSqlType, int elementMaxLength) throws SQLException {
    wrappedObject.registerIndexTableOutParameter(parameterIndex, maxLength, elementSqlType, elementMaxLength);
  }

  /**
   * The float and BINARY_FLOAT overloads go to the matching delegate overloads, so primitive and
   * object forms of a value are never converted into each other here.
   */
  public void setBinaryFloat(String s, BINARY_FLOAT binary_float) throws SQLException {
    wrappedObject.setBinaryFloat(s, binary_float);
  }

  public void setBinaryFloat(String s, float v) throws SQLException {
    wrappedObject.setBinaryFloat(s, v);
  }

  public void setBinaryDouble(String s, BINARY_DOUBLE binary_double) throws SQLException {
    wrappedObject.setBinaryDouble(s, binary_double);
  }

  public void setBinaryDouble(String s, double v) throws SQLException {
    wrappedObject.setBinaryDouble(s, v);
  }

  /**
   * setStringForClob and setBytesForBlob are separate delegate calls from setString and setBytes,
   * so the caller picks the binding style explicitly and the wrapper never switches between them
   * based on size.
   */
  public void setStringForClob(String s, String parameter) throws SQLException {
    wrappedObject.setStringForClob(s, parameter);
  }

  public void setBytesForBlob(String s, byte[] parameter) throws SQLException {
    wrappedObject.setBytesForBlob(s, parameter);
  }

  /**
   * The three-argument form carries the SQL type name needed for user-defined types. The
   * two-argument form just below sends only the JDBC type code.
   */
  public void setNull(String s, int sqlType, String sql_type_name) throws SQLException {
    wrappedObject.setNull(s, sqlType, sql_type_name);
  }

  public void setNull(String s, int sqlType) throws SQLException {
    wrappedObject.setNull(s, sqlType);
  }

  public void setBigDecimal(String s, BigDecimal parameter) throws SQLException {
    wrappedObject.setBigDecimal(s, parameter);
  }

  public void setString(String s, String parameter) throws SQLException {
    wrappedObject.setString(s, parameter);
  }

  public void setFixedCHAR(String s, String parameter) throws SQLException {
    wrappedObject.setFixedCHAR(s, parameter);
  }

  /**
   * Binds a ResultSet object as the value of a named parameter, passing the same reference the
   * caller supplied.
   */
  public void setCursor(String s, ResultSet parameter) throws SQLException {
    wrappedObject.setCursor(s, parameter);
  }

  public void setROWID(String s, ROWID parameter) throws SQLException {
    wrappedObject.setROWID(s, parameter);
  }

  public void setRAW(String s, RAW parameter) throws SQLException {
    wrappedObject.setRAW(s, parameter);
  }

  public void setCHAR(String s, CHAR parameter) throws SQLException {
    wrappedObject.setCHAR(s, parameter);
  }

  public void setDATE(String s, DATE parameter) throws SQLException {
    wrappedObject.setDATE(s, parameter);
  }

  public void setNUMBER(String s, NUMBER parameter) throws SQLException {
    wrappedObject.setNUMBER(s, parameter);
  }

  public void setBLOB(String s, BLOB parameter) throws SQLException {
    wrappedObject.setBLOB(s, parameter);
  }

  /**
   * The upper-case methods take the driver's own LOB classes and the mixed-case ones take the
   * java.sql interfaces. Because the names differ, overload resolution never selects between them,
   * and the caller's choice reaches the delegate as is.
   */
  public void setBlob(String s, Blob parameter) throws SQLException {
    wrappedObject.setBlob(s, parameter);
  }

  public void setCLOB(String s, CLOB parameter) throws SQLException {
    wrappedObject.setCLOB(s, parameter);
  }

  public void setClob(String s, Clob x) throws SQLException {
    wrappedObject.setClob(s, x);
  }

  public void setBFILE(String s, BFILE parameter) throws SQLException {
    wrappedObject.setBFILE(s, parameter);
  }

  public void setBfile(String s, BFILE parameter) throws SQLException {
    wrappedObject.setBfile(s, parameter);
  }

  /**
   * The byte array is passed as the same reference, without a copy here, so later changes by the
   * caller are not isolated by this class.
   */
  public void setBytes(String s, byte[] parameter) throws SQLException {
    wrappedObject.setBytes(s, parameter);
  }

  public void setDate(String s, Date parameter) throws SQLException {
    wrappedObject.setDate(s, parameter);
  }

  /**
   * The Calendar again supplies only the time zone for conversion, and a null Calendar is handed
   * to the delegate unchanged.
   */
  public void setDate(String s, Date parameter, Calendar calendar) throws SQLException {
    wrappedObject.setDate(s, parameter, calendar);
  }

  public void setINTERVALYM(String s, INTERVALYM intervalym) throws SQLException {
    wrappedObject.setINTERVALYM(s, intervalym);
  }

  public void setINTERVALDS(String s, INTERVALDS intervalds) throws SQLException {
    wrappedObject.setINTERVALDS(s, intervalds);
  }

  public void setTIMESTAMP(String s, TIMESTAMP timestamp) throws SQLException {
    wrappedObject.setTIMESTAMP(s, timestamp);
  }

  public void setTIMESTAMPTZ(String s, TIMESTAMPTZ timestamptz) throws SQLException {
    wrappedObject.setTIMESTAMPTZ(s, timestamptz);
  }

  public void setTIMESTAMPLTZ(String s, TIMESTAMPLTZ timestampltz) throws SQLException {
    wrappedObject.setTIMESTAMPLTZ(s, timestampltz);
  }

  /**
   * The stream and its declared length go through unchecked. The wrapper neither reads nor closes
   * the stream, so when it is consumed, and what happens if the declared length does not match the
   * data, is left to the delegate.
   */
  public void setAsciiStream(String s, InputStream stream, int parameterLength) throws SQLException {
    wrappedObject.setAsciiStream(s, stream, parameterLength);
  }

  public void setBinaryStream(String s, InputStream x, int parameterLength) throws SQLException {
    wrappedObject.setBinaryStream(s, x, parameterLength);
  }

  public void setUnicodeStream(String s, InputStream x, int parameterLength) throws SQLException {
    wrappedObject.setUnicodeStream(s, x, parameterLength);
  }

  public void setCharacterStream(String s, Reader reader, int parameterLength) throws SQLException {
    wrappedObject.setCharacterStream(s, reader, parameterLength);
  }

  /**
   * setArray takes the java.sql.Array interface and setARRAY the driver class. Both are forwarded
   * by their own names.
   */
  public void setArray(String s, Array parameter) throws SQLException {
    wrappedObject.setArray(s, parameter);
  }

  public void setARRAY(String s, ARRAY parameter) throws SQLException {
    wrappedObject.setARRAY(s, parameter);
  }

  public void setOPAQUE(String s, OPAQUE parameter) throws SQLException {
    wrappedObject.setOPAQUE(s, parameter);
  }

  /**
   * setStructDescriptor and setSTRUCT are distinct calls, and no check here ties a descriptor to a
   * later struct value.
   */
  public void setStructDescriptor(String s, StructDescriptor parameter) throws SQLException {
    wrappedObject.setStructDescriptor(s, parameter);
  }

  public void setSTRUCT(String s, STRUCT parameter) throws SQLException {
    wrappedObject.setSTRUCT(s, parameter);
  }

  /**
   * The custom-type binders hand the object to the delegate, which asks it for its database form.
   * The wrapper does no conversion of its own.
   */
  public void setCustomDatum(String s, CustomDatum customobject) throws SQLException {
    wrappedObject.setCustomDatum(s, customobject);
  }

  public void setORAData(String s, ORAData oradata) throws SQLException {
    wrappedObject.setORAData(s, oradata);
  }

  /**
   * Each setObject overload calls the delegate overload with the same number of arguments. When
   * the caller omits targetSqlType or scale, the delegate's defaults apply, not values filled in
   * here.
   */
  public void setObject(String s, Object parameter, int targetSqlType, int scale) throws SQLException {
    wrappedObject.setObject(s, parameter, targetSqlType, scale);
  }

  public void setObject(String s, Object parameter, int targetSqlType) throws SQLException {
    wrappedObject.setObject(s, parameter, targetSqlType);
  }

  public void setObject(String s, Object parameter) throws SQLException {
    wrappedObject.setObject(s, parameter);
  }

  /**
   * setRefType, setRef and setREF are three separate delegate calls. setRef accepts the
   * java.sql.Ref interface, and the other two accept the driver's REF class.
   */
  public void setRefType(String s, REF parameter) throws SQLException {
    wrappedObject.setRefType(s, parameter);
  }

  public void setRef(String s, Ref ref) throws SQLException {
    wrappedObject.setRef(s, ref);
  }

  public void setREF(String s, REF parameter) throws SQLException {
    wrappedObject.setREF(s, parameter);
  }

  public void setOracleObject(String s, Datum parameter) throws SQLException {
    wrappedObject.setOracleObject(s, parameter);
  }

  /**
   * The Map overloads pass the caller's type map unchanged as a raw Map, with no generic check
   * here. An empty map is forwarded as an empty map, not replaced by the connection's map.
   */
  public Object getObject(int parameterIndex) throws SQLException {
    return wrappedObject.getObject(parameterIndex);
  }

  public Object getObject(int parameterIndex, Map map) throws SQLException {
    return wrappedObject.getObject(parameterIndex, map);
  }

  public Object getObject(String s) throws SQLException {
    return wrappedObject.getObject(s);
  }

  public Object getObject(String s, Map map) throws SQLException {
    return wrappedObject.getObject(s, map);
  }

  /**
   * Under JDBC a primitive getter returns 0 or false for SQL NULL, so the caller must call wasNull
   * straight after it. Each wrapper method makes exactly one delegate call, so no extra read slips
   * between the getter and wasNull.
   */
  public boolean getBoolean(int parameterIndex) throws SQLException {
    return wrappedObject.getBoolean(parameterIndex);
  }

  public boolean getBoolean(String s) throws SQLException {
    return wrappedObject.getBoolean(s);
  }

  public byte getByte(int parameterIndex) throws SQLException {
    return wrappedObject.getByte(parameterIndex);
  }

  public byte getByte(String s) throws SQLException {
    return wrappedObject.getByte(s);
  }

  public short getShort(int parameterIndex) throws SQLException {
    return wrappedObject.getShort(parameterIndex);
  }

  public short getShort(String s) throws SQLException {
    return wrappedObject.getShort(s);
  }

  public int getInt(int parameterIndex) throws SQLException {
    return wrappedObject.getInt(parameterIndex);
  }

  public int getInt(String s) throws SQLException {
    return wrappedObject.getInt(s);
  }

  public long getLong(int parameterIndex) throws SQLException {
    return wrappedObject.getLong(parameterIndex);
  }

  public long getLong(String s) throws SQLException {
    return wrappedObject.getLong(s);
  }

  public float getFloat(int parameterIndex) throws SQLException {
    return wrappedObject.getFloat(parameterIndex);
  }

  public float getFloat(String s) throws SQLException {
    return wrappedObject.getFloat(s);
  }

  public double getDouble(int parameterIndex) throws SQLException {
    return wrappedObject.getDouble(parameterIndex);
  }

  public double getDouble(String s) throws SQLException {
    return wrappedObject.getDouble(s);
  }

  /**
   * The byte array returned is whatever the delegate returns. The wrapper does not copy it, and a
   * null result for SQL NULL passes through.
   */
  public byte[] getBytes(int parameterIndex) throws SQLException {
    return wrappedObject.getBytes(parameterIndex);
  }

  public byte[] getBytes(String s) throws SQLException {
    return wrappedObject.getBytes(s);
  }

  public Array getArray(int parameterIndex) throws SQLException {
    return wrappedObject.getArray(parameterIndex);
  }

  public Array getArray(String s) throws SQLException {
    return wrappedObject.getArray(s);
  }

  public URL getURL(int parameterIndex) throws SQLException {
    return wrappedObject.getURL(parameterIndex);
  }

  public URL getURL(String s) throws SQLException {
    return wrappedObject.getURL(s);
  }

  public Ref getRef(int parameterIndex) throws SQLException {
    return wrappedObject.getRef(parameterIndex);
  }

  public Ref getRef(String s) throws SQLException {
    return wrappedObject.getRef(s);
  }

  /**
   * The four getDate overloads mirror the index-or-name and with-or-without-Calendar combinations,
   * each mapped one to one onto the delegate.
   */
  public Date getDate(int parameterIndex) throws SQLException {
    return wrappedObject.getDate(parameterIndex);
  }

  public Date getDate(int parameterIndex, Calendar calendar) throws SQLException {
    return wrappedObject.getDate(parameterIndex, calendar);
  }

  public Date getDate(String s) throws SQLException {
    return wrappedObject.getDate(s);
  }

  public Date getDate(String s, Calendar calendar) throws SQLException {
    return wrappedObject.getDate(s, calendar);
  }

  public Time getTime(int parameterIndex) throws SQLException {
    return wrappedObject.getTime(parameterIndex);
  }

  public Time getTime(int parameterIndex, Calendar calendar) throws SQLException {
    return wrappedObject.getTime(parameterIndex, calendar);
  }

  public Time getTime(String s) throws SQLException {
    return wrappedObject.getTime(s);
  }

  public Time getTime(String s, Calendar calendar) throws SQLException {
    return wrappedObject.getTime(s, calendar);
  }

  /**
   * Timestamp reads follow the same pattern, with the optional Calendar supplying the zone used to
   * build the value.
   */
  public Timestamp getTimestamp(int parameterIndex) throws SQLException {
    return wrappedObject.getTimestamp(parameterIndex);
  }

  public Timestamp getTimestamp(int parameterIndex, Calendar calendar) throws SQLException {
    return wrappedObject.getTimestamp(parameterIndex, calendar);
  }

  public Timestamp getTimestamp(String s) throws SQLException {
    return wrappedObject.getTimestamp(s);
  }

  public Timestamp getTimestamp(String s, Calendar calendar) throws SQLException {
    return wrappedObject.getTimestamp(s, calendar);
  }

  /**
   * Standard OUT-parameter registration must happen before execute for the value to be readable
   * afterwards. For example, registerOutParameter(2, Types.INTEGER), then execute, then getInt(2).
   * The wrapper does not track which indexes were registered.
   */
  public void registerOutParameter(int parameterIndex, int sqlType) throws SQLException {
    wrappedObject.registerOutParameter(parameterIndex, sqlType);
  }

  public void registerOutParameter(int parameterIndex, int sqlType, int scale) throws SQLException {
    wrappedObject.registerOutParameter(parameterIndex, sqlType, scale);
  }

  /**
   * The String argument is the SQL type name used for user-defined and REF OUT parameters, and it
   * reaches the delegate unchanged.
   */
  public void registerOutParameter(int parameterIndex, int sqlType, String s) throws SQLException {
    wrappedObject.registerOutParameter(parameterIndex, sqlType, s);
  }

  public void registerOutParameter(String s, int sqlType) throws SQLException {
    wrappedObject.registerOutParameter(s, sqlType);
  }

  public void registerOutParameter(String s, int sqlType, int scale) throws SQLException {
    wrappedObject.registerOutParameter(s, sqlType, scale);
  }

  public void registerOutParameter(String s, int sqlType, String typeName) throws SQLException {
    wrappedObject.registerOutParameter(s, sqlType, typeName);
  }

  /**
   * The scale argument is forwarded as given. Any rounding to that scale is done by the delegate,
   * not here.
   */
  public BigDecimal getBigDecimal(int parameterIndex, int scale) throws SQLException {
    return wrappedObject.getBigDecimal(parameterIndex, scale);
  }

  public BigDecimal getBigDecimal(int parameterIndex) throws SQLException {
    return wrappedObject.getBigDecimal(parameterIndex);
  }

  public BigDecimal getBigDecimal(String s) throws SQLException {
    return wrappedObject.getBigDecimal(s);
  }

  /**
   * getBlob and getClob return the java.sql interfaces. The upper-case getters above return the
   * driver's concrete classes for the same kind of value.
   */
  public Blob getBlob(int i) throws SQLException {
    return wrappedObject.getBlob(i);
  }

  public Blob getBlob(String s) throws SQLException {
    return wrappedObject.getBlob(s);
  }

  public Clob getClob(int i) throws SQLException {
    return wrappedObject.getClob(i);
  }

  public Clob getClob(String s) throws SQLException {
    return wrappedObject.getClob(s);
  }

  public String getString(int parameterIndex) throws SQLException {
    return wrappedObject.getString(parameterIndex);
  }

  public String getString(String s) throws SQLException {
    return wrappedObject.getString(s);
  }

  /**
   * Reports on the most recent getter call made on the delegate, whether or not that call went
   * through this wrapper.
   */
  public boolean wasNull() throws SQLException {
    return wrappedObject.wasNull();
  }

  /**
   * These indexed setters mirror the named ones above, use the same 1-based positions as the OUT
   * getters, and are forwarded without range checks.
   */
  public void setBoolean(int parameterIndex, boolean parameter) throws SQLException {
    wrappedObject.setBoolean(parameterIndex, parameter);
  }

  public void setByte(int parameterIndex, byte parameter) throws SQLException {
    wrappedObject.setByte(parameterIndex, parameter);
  }

  public void setDouble(int parameterIndex, double parameter) throws SQLException {
    wrappedObject.setDouble(parameterIndex, parameter);
  }

  public void setFloat(int parameterIndex, float parameter) throws SQLException {
    wrappedObject.setFloat(parameterIndex, parameter);
  }

  public void setInt(int parameterIndex, int parameter) throws SQLException {
    wrappedObject.setInt(parameterIndex, parameter);
  }

  public void setLong(int parameterIndex, long parameter) throws SQLException {
    wrappedObject.setLong(parameterIndex, parameter);
  }

  public void setShort(int parameterIndex, short parameter) throws SQLException {
    wrappedObject.setShort(parameterIndex, parameter);
  }

  public void setTimestamp(int parameterIndex, Timestamp parameter) throws SQLException {
    wrappedObject.setTimestamp(parameterIndex, parameter);
  }

  public void setTimestamp(int parameterIndex, Timestamp parameter, Calendar calendar) throws SQLException {
    wrappedObject.setTimestamp(parameterIndex, parameter, calendar);
  }

  public void setURL(int parameterIndex, URL parameter) throws SQLException {
    wrappedObject.setURL(parameterIndex, parameter);
  }

  public void setTime(int parameterIndex, Time parameter) throws SQLException {
    wrappedObject.setTime(parameterIndex, parameter);
  }

  public void setTime(int parameterIndex, Time parameter, Calendar calendar) throws SQLException {
    wrappedObject.setTime(parameterIndex, parameter, calendar);
  }

  /**
   * Under JDBC, execute returns true when the first result is a ResultSet and false when it is an
   * update count or there is none. The boolean is passed back as is.
   */
  public boolean execute() throws SQLException {
    return wrappedObject.execute();
  }

  public void setNull(int parameterIndex, int sqlType) throws SQLException {
    wrappedObject.setNull(parameterIndex, sqlType);
  }

  public void setNull(int parameterIndex, int sqlType, String sql_type_name) throws SQLException {
    wrappedObject.setNull(parameterIndex, sqlType, sql_type_name);
  }

  public void setBigDecimal(int parameterIndex, BigDecimal parameter) throws SQLException {
    wrappedObject.setBigDecimal(parameterIndex, parameter);
  }

  public void setString(int parameterIndex, String parameter) throws SQLException {
    wrappedObject.setString(parameterIndex, parameter);
  }

  /**
   * The parameter named i is the 1-based index, as in the parameterIndex overloads.
   */
  public void setBlob(int i, Blob x) throws SQLException {
    wrappedObject.setBlob(i, x);
  }

  public void setClob(int i, Clob x) throws SQLException {
    wrappedObject.setClob(i, x);
  }

  public void setBytes(int parameterIndex, byte[] parameter) throws SQLException {
    wrappedObject.setBytes(parameterIndex, parameter);
  }

  public void setDate(int parameterIndex, Date parameter) throws SQLException {
    wrappedObject.setDate(parameterIndex, parameter);
  }

  public void setDate(int parameterIndex, Date parameter, Calendar calendar) throws SQLException {
    wrappedObject.setDate(parameterIndex, parameter, calendar);
  }

  /**
   * Stream binds by index behave like the named ones: the stream is neither read nor closed here,
   * and the length is not validated.
   */
  public void setAsciiStream(int parameterIndex, InputStream stream, int parameterLength) throws SQLException {
    wrappedObject.setAsciiStream(parameterIndex, stream, parameterLength);
  }

  public void setBinaryStream(int parameterIndex, InputStream x, int parameterLength) throws SQLException {
    wrappedObject.setBinaryStream(parameterIndex, x, parameterLength);
  }

  public void setUnicodeStream(int parameterIndex, InputStream x, int parameterLength) throws SQLException {
    wrappedObject.setUnicodeStream(parameterIndex, x, parameterLength);
  }

  public void setCharacterStream(int parameterIndex, Reader reader, int parameterLength) throws SQLException {
    wrappedObject.setCharacterStream(parameterIndex, reader, parameterLength);
  }

  public void setArray(int parameterIndex, Array parameter) throws SQLException {
    wrappedObject.setArray(parameterIndex, parameter);
  }

  /**
   * As with the named forms, each arity maps to the matching delegate overload, so no default
   * target type or scale is added.
   */
  public void setObject(int parameterIndex, Object parameter, int targetSqlType, int scale) throws SQLException {
    wrappedObject.setObject(parameterIndex, parameter, targetSqlType, scale);
  }

  public void setObject(int parameterIndex, Object parameter, int targetSqlType) throws SQLException {
    wrappedObject.setObject(parameterIndex, parameter, targetSqlType);
  }

  public void setObject(int parameterIndex, Object parameter) throws SQLException {
    wrappedObject.setObject(parameterIndex, parameter);
  }

  public void setRef(int i, Ref x) throws SQLException {
    wrappedObject.setRef(i, x);
  }

  /**
   * addBatch records the current binds in the delegate as one batch entry, and executeBatch
   * further down runs them. Since no batch state is kept here, a clearBatch call made directly on
   * the delegate also empties what this wrapper would send.
   */
  public void addBatch() throws SQLException {
    wrappedObject.addBatch();
  }

  /**
   * Clears binds only in the delegate, the one place they are stored.
   */
  public void clearParameters() throws SQLException {
    wrappedObject.clearParameters();
  }

  /**
   * The ResultSet and update count come straight from the delegate's execution, with no wrapping.
   */
  public ResultSet executeQuery() throws SQLException {
    return wrappedObject.executeQuery();
  }

  public int executeUpdate() throws SQLException {
    return wrappedObject.executeUpdate();
  }

  public ResultSetMetaData getMetaData() throws SQLException {
    return wrappedObject.getMetaData();
  }

  /**
   * Returns the standard parameter metadata. OracleGetParameterMetaData near the end is a separate
   * call to the delegate.
   */
  public ParameterMetaData getParameterMetaData() throws SQLException {
    return wrappedObject.getParameterMetaData();
  }

  /**
   * Closing only forwards. The field keeps its reference afterwards, so later calls still reach
   * the closed delegate, which decides whether they fail. A second close is forwarded again.
   */
  public void close() throws SQLException {
    wrappedObject.close();
  }

  public boolean execute(String sql) throws SQLException {
    return wrappedObject.execute(sql);
  }

  public boolean execute(String sql, int autoGeneratedKeys) throws SQLException {
    return wrappedObject.execute(sql, autoGeneratedKeys);
  }

  public boolean execute(String sql, int[] columnIndexes) throws SQLException {
    return wrappedObject.execute(sql, columnIndexes);
  }

  public boolean execute(String sql, String[] columnNames) throws SQLException {
    return wrappedObject.execute(sql, columnNames);
  }

  /**
   * addBatch with SQL text is forwarded as is, alongside the parameterless addBatch above.
   */
  public void addBatch(String sql) throws SQLException {
    wrappedObject.addBatch(sql);
  }

  public ResultSet executeQuery(String sql) throws SQLException {
    return wrappedObject.executeQuery(sql);
  }

  public int executeUpdate(String sql) throws SQLException {
    return wrappedObject.executeUpdate(sql);
  }

  public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException {
    return wrappedObject.executeUpdate(sql, autoGeneratedKeys);
  }

  public int executeUpdate(String sql, int[] columnIndexes) throws SQLException {
    return wrappedObject.executeUpdate(sql, columnIndexes);
  }

  public int executeUpdate(String sql, String[] columnNames) throws SQLException {
    return wrappedObject.executeUpdate(sql, columnNames);
  }

  /**
   * The wrapper adds no locking, so a cancel from another thread reaches the delegate at once, and
   * any thread rules are the delegate's.
   */
  public void cancel() throws SQLException {
    wrappedObject.cancel();
  }

  public void clearBatch() throws SQLException {
    wrappedObject.clearBatch();
  }

  public void clearWarnings() throws SQLException {
    wrappedObject.clearWarnings();
  }

  /**
   * The int array of per-entry update counts is the delegate's own result; its length and meaning
   * are as the delegate reports them.
   */
  public int[] executeBatch() throws SQLException {
    return wrappedObject.executeBatch();
  }

  /**
   * Returns the delegate's Connection, not a wrapped one, so work done on it does not pass through
   * any wrapper from this class.
   */
  public Connection getConnection() throws SQLException {
    return wrappedObject.getConnection();
  }

  public int getFetchDirection() throws SQLException {
    return wrappedObject.getFetchDirection();
  }

  public int getFetchSize() throws SQLException {
    return wrappedObject.getFetchSize();
  }

  /**
   * Generated keys are available only if requested through one of the execute or executeUpdate
   * overloads that carry key options.
   */
  public ResultSet getGeneratedKeys() throws SQLException {
    return wrappedObject.getGeneratedKeys();
  }

  public int getMaxFieldSize() throws SQLException {
    return wrappedObject.getMaxFieldSize();
  }

  public int getMaxRows() throws SQLException {
    return wrappedObject.getMaxRows();
  }

  public boolean getMoreResults() throws SQLException {
    return wrappedObject.getMoreResults();
  }

  /**
   * The current argument is handed to the delegate as given; it selects what happens to the open
   * ResultSet when moving on.
   */
  public boolean getMoreResults(int current) throws SQLException {
    return wrappedObject.getMoreResults(current);
  }

  public int getQueryTimeout() throws SQLException {
    return wrappedObject.getQueryTimeout();
  }

  public ResultSet getResultSet() throws SQLException {
    return wrappedObject.getResultSet();
  }

  public int getResultSetConcurrency() throws SQLException {
    return wrappedObject.getResultSetConcurrency();
  }

  public int getResultSetHoldability() throws SQLException {
    return wrappedObject.getResultSetHoldability();
  }

  public int getResultSetType() throws SQLException {
    return wrappedObject.getResultSetType();
  }

  public int getUpdateCount() throws SQLException {
    return wrappedObject.getUpdateCount();
  }

  /**
   * The warning chain comes from the delegate, and clearWarnings above clears it there, since the
   * wrapper keeps no copy.
   */
  public SQLWarning getWarnings() throws SQLException {
    return wrappedObject.getWarnings();
  }

  public void setCursorName(String name) throws SQLException {
    wrappedObject.setCursorName(name);
  }

  public void setEscapeProcessing(boolean enable) throws SQLException {
    wrappedObject.setEscapeProcessing(enable);
  }

  /**
   * Fetch direction and size are hints stored only in the delegate, so getFetchDirection and
   * getFetchSize read back what the delegate holds.
   */
  public void setFetchDirection(int direction) throws SQLException {
    wrappedObject.setFetchDirection(direction);
  }

  public void setFetchSize(int rows) throws SQLException {
    wrappedObject.setFetchSize(rows);
  }

  /**
   * The size and row limits are forwarded without range checks; a negative value is rejected only
   * if the delegate rejects it.
   */
  public void setMaxFieldSize(int max) throws SQLException {
    wrappedObject.setMaxFieldSize(max);
  }

  public void setMaxRows(int max) throws SQLException {
    wrappedObject.setMaxRows(max);
  }

  /**
   * The timeout is in seconds, and zero under JDBC means no limit. The value is passed as is.
   */
  public void setQueryTimeout(int seconds) throws SQLException {
    wrappedObject.setQueryTimeout(seconds);
  }

  /**
   * Indexed BINARY_FLOAT and BINARY_DOUBLE binds keep the primitive and object forms apart, as the
   * named overloads do.
   */
  public void setBinaryFloat(int i, float v) throws SQLException {
    wrappedObject.setBinaryFloat(i, v);
  }

  public void setBinaryFloat(int i, BINARY_FLOAT binary_float) throws SQLException {
    wrappedObject.setBinaryFloat(i, binary_float);
  }

  public void setBinaryDouble(int i, double v) throws SQLException {
    wrappedObject.setBinaryDouble(i, v);
  }

  public void setBinaryDouble(int i, BINARY_DOUBLE binary_double) throws SQLException {
    wrappedObject.setBinaryDouble(i, binary_double);
  }

  /**
   * setStringForClob, setBytesForBlob and setFixedCHAR each go to their own delegate method rather
   * than the generic setter.
   */
  public void setStringForClob(int i, String s) throws SQLException {
    wrappedObject.setStringForClob(i, s);
  }

  public void setBytesForBlob(int i, byte[] bytes) throws SQLException {
    wrappedObject.setBytesForBlob(i, bytes);
  }

  public void setFixedCHAR(int i, String s) throws SQLException {
    wrappedObject.setFixedCHAR(i, s);
  }

  public void setCursor(int i, ResultSet resultSet) throws SQLException {
    wrappedObject.setCursor(i, resultSet);
  }

  public void setROWID(int i, ROWID rowid) throws SQLException {
    wrappedObject.setROWID(i, rowid);
  }

  public void setRAW(int i, RAW raw) throws SQLException {
    wrappedObject.setRAW(i, raw);
  }

  public void setCHAR(int i, CHAR aChar) throws SQLException {
    wrappedObject.setCHAR(i, aChar);
  }

  public void setDATE(int i, DATE date) throws SQLException {
    wrappedObject.setDATE(i, date);
  }

  public void setNUMBER(int i, NUMBER number) throws SQLException {
    wrappedObject.setNUMBER(i, number);
  }

  public void setBLOB(int i, BLOB blob) throws SQLException {
    wrappedObject.setBLOB(i, blob);
  }

  public void setCLOB(int i, CLOB clob) throws SQLException {
    wrappedObject.setCLOB(i, clob);
  }

  /**
   * setBFILE and setBfile are forwarded separately, as with the getters, with no link made between
   * them here.
   */
  public void setBFILE(int i, BFILE bfile) throws SQLException {
    wrappedObject.setBFILE(i, bfile);
  }

  public void setBfile(int i, BFILE bfile) throws SQLException {
    wrappedObject.setBfile(i, bfile);
  }

  public void setINTERVALYM(int i, INTERVALYM intervalym) throws SQLException {
    wrappedObject.setINTERVALYM(i, intervalym);
  }

  public void setINTERVALDS(int i, INTERVALDS intervalds) throws SQLException {
    wrappedObject.setINTERVALDS(i, intervalds);
  }

  public void setTIMESTAMP(int i, TIMESTAMP timestamp) throws SQLException {
    wrappedObject.setTIMESTAMP(i, timestamp);
  }

  public void setTIMESTAMPTZ(int i, TIMESTAMPTZ timestamptz) throws SQLException {
    wrappedObject.setTIMESTAMPTZ(i, timestamptz);
  }

  public void setTIMESTAMPLTZ(int i, TIMESTAMPLTZ timestampltz) throws SQLException {
    wrappedObject.setTIMESTAMPLTZ(i, timestampltz);
  }

  public void setARRAY(int i, ARRAY array) throws SQLException {
    wrappedObject.setARRAY(i, array);
  }

  public void setOPAQUE(int i, OPAQUE opaque) throws SQLException {
    wrappedObject.setOPAQUE(i, opaque);
  }

  public void setStructDescriptor(int i, StructDescriptor structdescriptor) throws SQLException {
    wrappedObject.setStructDescriptor(i, structdescriptor);
  }

  public void setSTRUCT(int i, STRUCT struct) throws SQLException {
    wrappedObject.setSTRUCT(i, struct);
  }

  /**
   * The custom-type object is passed by reference, and the delegate converts it.
   */
  public void setCustomDatum(int i, CustomDatum customdatum) throws SQLException {
    wrappedObject.setCustomDatum(i, customdatum);
  }

  public void setORAData(int i, ORAData oradata) throws SQLException {
    wrappedObject.setORAData(i, oradata);
  }

  public void setRefType(int i, REF ref) throws SQLException {
    wrappedObject.setRefType(i, ref);
  }

  public void setREF(int i, REF ref) throws SQLException {
    wrappedObject.setREF(i, ref);
  }

  public void setOracleObject(int i, Datum datum) throws SQLException {
    wrappedObject.setOracleObject(i, datum);
  }

  /**
   * The three define variants carry the same three ints to different delegate methods, keeping the
   * Bytes or Chars unit the caller chose.
   */
  public void defineParameterTypeBytes(int parameterIndex, int type, int maxSize) throws SQLException {
    wrappedObject.defineParameterTypeBytes(parameterIndex, type, maxSize);
  }

  public void defineParameterTypeChars(int parameterIndex, int type, int maxSize) throws SQLException {
    wrappedObject.defineParameterTypeChars(parameterIndex, type, maxSize);
  }

  public void defineParameterType(int parameterIndex, int type, int maxSize) throws SQLException {
    wrappedObject.defineParameterType(parameterIndex, type, maxSize);
  }

  /**
   * Declares no SQLException because the interface method declares none. Any runtime exception
   * from the delegate still propagates.
   */
  public int getExecuteBatch() {
    return wrappedObject.getExecuteBatch();
  }

  /**
   * The AtName setters form a separate family from the String-keyed setters near the top. Both
   * take a name, but they go to different delegate methods, and the delegate decides how each name
   * is matched.
   */
  public void setNullAtName(String s, int sqlType, String typeName) throws SQLException {
    wrappedObject.setNullAtName(s, sqlType, typeName);
  }

  public void setNullAtName(String s, int sqlType) throws SQLException {
    wrappedObject.setNullAtName(s, sqlType);
  }

  public void setBooleanAtName(String s, boolean b) throws SQLException {
    wrappedObject.setBooleanAtName(s, b);
  }

  public void setByteAtName(String s, byte b) throws SQLException {
    wrappedObject.setByteAtName(s, b);
  }

  public void setShortAtName(String s, short value) throws SQLException {
    wrappedObject.setShortAtName(s, value);
  }

  public void setIntAtName(String s, int value) throws SQLException {
    wrappedObject.setIntAtName(s, value);
  }

  public void setLongAtName(String s, long l) throws SQLException {
    wrappedObject.setLongAtName(s, l);
  }

  public void setFloatAtName(String s, float v) throws SQLException {
    wrappedObject.setFloatAtName(s, v);
  }

  public void setDoubleAtName(String s, double v) throws SQLException {
    wrappedObject.setDoubleAtName(s, v);
  }

  /**
   * The float and BINARY_FLOAT overloads, and the double and BINARY_DOUBLE ones below, go to the
   * matching delegate overloads without conversion.
   */
  public void setBinaryFloatAtName(String s, float v) throws SQLException {
    wrappedObject.setBinaryFloatAtName(s, v);
  }

  public void setBinaryFloatAtName(String s, BINARY_FLOAT binary_float) throws SQLException {
    wrappedObject.setBinaryFloatAtName(s, binary_float);
  }

  public void setBinaryDoubleAtName(String s, double v) throws SQLException {
    wrappedObject.setBinaryDoubleAtName(s, v);
  }

  public void setBinaryDoubleAtName(String s, BINARY_DOUBLE binary_double) throws SQLException {
    wrappedObject.setBinaryDoubleAtName(s, binary_double);
  }

  public void setBigDecimalAtName(String s, BigDecimal bigDecimal) throws SQLException {
    wrappedObject.setBigDecimalAtName(s, bigDecimal);
  }

  public void setStringAtName(String s, String value) throws SQLException {
    wrappedObject.setStringAtName(s, value);
  }

  public void setStringForClobAtName(String s, String value) throws SQLException {
    wrappedObject.setStringForClobAtName(s, value);
  }

  public void setFixedCHARAtName(String s, String value) throws SQLException {
    wrappedObject.setFixedCHARAtName(s, value);
  }

  public void setCursorAtName(String s, ResultSet resultSet) throws SQLException {
    wrappedObject.setCursorAtName(s, resultSet);
  }

  public void setROWIDAtName(String s, ROWID rowid) throws SQLException {
    wrappedObject.setROWIDAtName(s, rowid);
  }

  /**
   * setArrayAtName takes the java.sql interface and setARRAYAtName the driver class, each
   * forwarded under its own name.
   */
  public void setArrayAtName(String s, Array array) throws SQLException {
    wrappedObject.setArrayAtName(s, array);
  }

  public void setARRAYAtName(String s, ARRAY array) throws SQLException {
    wrappedObject.setARRAYAtName(s, array);
  }

  public void setOPAQUEAtName(String s, OPAQUE opaque) throws SQLException {
    wrappedObject.setOPAQUEAtName(s, opaque);
  }

  public void setStructDescriptorAtName(String s, StructDescriptor structdescriptor) throws SQLException {
    wrappedObject.setStructDescriptorAtName(s, structdescriptor);
  }

  public void setSTRUCTAtName(String s, STRUCT struct) throws SQLException {
    wrappedObject.setSTRUCTAtName(s, struct);
  }

  public void setRAWAtName(String s, RAW raw) throws SQLException {
    wrappedObject.setRAWAtName(s, raw);
  }

  public void setCHARAtName(String s, CHAR aChar) throws SQLException {
    wrappedObject.setCHARAtName(s, aChar);
  }

  public void setDATEAtName(String s, DATE date) throws SQLException {
    wrappedObject.setDATEAtName(s, date);
  }

  public void setNUMBERAtName(String s, NUMBER number) throws SQLException {
    wrappedObject.setNUMBERAtName(s, number);
  }

  public void setBLOBAtName(String s, BLOB blob) throws SQLException {
    wrappedObject.setBLOBAtName(s, blob);
  }

  /**
   * Mixed-case and upper-case LOB binders by name stay distinct calls, so the interface-or-class
   * choice reaches the delegate unchanged.
   */
  public void setBlobAtName(String s, Blob blob) throws SQLException {
    wrappedObject.setBlobAtName(s, blob);
  }

  public void setCLOBAtName(String s, CLOB clob) throws SQLException {
    wrappedObject.setCLOBAtName(s, clob);
  }

  public void setClobAtName(String s, Clob clob) throws SQLException {
    wrappedObject.setClobAtName(s, clob);
  }

  public void setBFILEAtName(String s, BFILE bfile) throws SQLException {
    wrappedObject.setBFILEAtName(s, bfile);
  }

  public void setBfileAtName(String s, BFILE bfile) throws SQLException {
    wrappedObject.setBfileAtName(s, bfile);
  }

  /**
   * The byte arrays for both AtName byte binders are passed by reference without a copy here.
   */
  public void setBytesAtName(String s, byte[] bytes) throws SQLException {
    wrappedObject.setBytesAtName(s, bytes);
  }

  public void setBytesForBlobAtName(String s, byte[] bytes) throws SQLException {
    wrappedObject.setBytesForBlobAtName(s, bytes);
  }

  public void setDateAtName(String s, Date date) throws SQLException {
    wrappedObject.setDateAtName(s, date);
  }

  /**
   * The Calendar overloads for date, time and timestamp by name supply the conversion time zone,
   * as in the other families.
   */
  public void setDateAtName(String s, Date date, Calendar calendar) throws SQLException {
    wrappedObject.setDateAtName(s, date, calendar);
  }

  public void setTimeAtName(String s, Time time) throws SQLException {
    wrappedObject.setTimeAtName(s, time);
  }

  public void setTimeAtName(String s, Time time, Calendar calendar) throws SQLException {
    wrappedObject.setTimeAtName(s, time, calendar);
  }

  public void setTimestampAtName(String s, Timestamp timestamp) throws SQLException {
    wrappedObject.setTimestampAtName(s, timestamp);
  }

  public void setTimestampAtName(String s, Timestamp timestamp, Calendar calendar) throws SQLException {
    wrappedObject.setTimestampAtName(s, timestamp, calendar);
  }

  public void setINTERVALYMAtName(String s, INTERVALYM intervalym) throws SQLException {
    wrappedObject.setINTERVALYMAtName(s, intervalym);
  }

  public void setINTERVALDSAtName(String s, INTERVALDS intervalds) throws SQLException {
    wrappedObject.setINTERVALDSAtName(s, intervalds);
  }

  public void setTIMESTAMPAtName(String s, TIMESTAMP timestamp) throws SQLException {
    wrappedObject.setTIMESTAMPAtName(s, timestamp);
  }

  public void setTIMESTAMPTZAtName(String s, TIMESTAMPTZ timestamptz) throws SQLException {
    wrappedObject.setTIMESTAMPTZAtName(s, timestamptz);
  }

  public void setTIMESTAMPLTZAtName(String s, TIMESTAMPLTZ timestampltz) throws SQLException {
    wrappedObject.setTIMESTAMPLTZAtName(s, timestampltz);
  }

  /**
   * The AtName stream binders pass the stream and length through unread, unclosed and unchecked.
   */
  public void setAsciiStreamAtName(String s, InputStream inputstream, int length) throws SQLException {
    wrappedObject.setAsciiStreamAtName(s, inputstream, length);
  }

  public void setBinaryStreamAtName(String s, InputStream inputstream, int length) throws SQLException {
    wrappedObject.setBinaryStreamAtName(s, inputstream, length);
  }

  public void setUnicodeStreamAtName(String s, InputStream inputstream, int length) throws SQLException {
    wrappedObject.setUnicodeStreamAtName(s, inputstream, length);
  }

  public void setCustomDatumAtName(String s, CustomDatum customdatum) throws SQLException {
    wrappedObject.setCustomDatumAtName(s, customdatum);
  }

  public void setORADataAtName(String s, ORAData oradata) throws SQLException {
    wrappedObject.setORADataAtName(s, oradata);
  }

  /**
   * Each setObjectAtName arity maps to the delegate overload with the same arguments, so omitted
   * type or scale values default in the delegate.
   */
  public void setObjectAtName(String s, Object obj, int targetSqlType, int scale) throws SQLException {
    wrappedObject.setObjectAtName(s, obj, targetSqlType, scale);
  }

  public void setObjectAtName(String s, Object obj, int targetSqlType) throws SQLException {
    wrappedObject.setObjectAtName(s, obj, targetSqlType);
  }

  public void setObjectAtName(String s, Object obj) throws SQLException {
    wrappedObject.setObjectAtName(s, obj);
  }

  /**
   * setRefTypeAtName and setREFAtName take the driver REF class and setRefAtName the java.sql Ref
   * interface.
   */
  public void setRefTypeAtName(String s, REF ref) throws SQLException {
    wrappedObject.setRefTypeAtName(s, ref);
  }

  public void setRefAtName(String s, Ref ref) throws SQLException {
    wrappedObject.setRefAtName(s, ref);
  }

  public void setREFAtName(String s, REF ref) throws SQLException {
    wrappedObject.setREFAtName(s, ref);
  }

  public void setOracleObjectAtName(String s, Datum datum) throws SQLException {
    wrappedObject.setOracleObjectAtName(s, datum);
  }

  public void setURLAtName(String s, URL url) throws SQLException {
    wrappedObject.setURLAtName(s, url);
  }

  /**
   * Declares no checked exception, so the flag is handed over without any way to report a failure
   * to the caller except by a runtime exception.
   */
  public void setCheckBindTypes(boolean checkbindtypes) {
    wrappedObject.setCheckBindTypes(checkbindtypes);
  }

  /**
   * All six arguments are forwarded in order. arrayData stays an untyped Object, so its element
   * type is checked, if at all, by the delegate.
   */
  public void setPlsqlIndexTable(int parameterIndex, Object arrayData, int maxLength, int currentLength, int elementSqlType, int elementMaxLength) throws SQLException {
    wrappedObject.setPlsqlIndexTable(parameterIndex, arrayData, maxLength, currentLength, elementSqlType, elementMaxLength);
  }

  /**
   * Takes a short and declares no SQLException. The value reaches the delegate without range
   * checks.
   */
  public void setFormOfUse(int parameterIndex, short formOfUse) {
    wrappedObject.setFormOfUse(parameterIndex, formOfUse);
  }

  /**
   * The caching flag is stored only in the delegate, and the wrapper does not consult it.
   */
  public void setDisableStmtCaching(boolean flag) {
    wrappedObject.setDisableStmtCaching(flag);
  }

  /**
   * Returns the driver-specific metadata object from the delegate, separately from the standard
   * getParameterMetaData.
   */
  public OracleParameterMetaData OracleGetParameterMetaData() throws SQLException {
    return wrappedObject.OracleGetParameterMetaData();
  }

  /**
   * The three registerReturnParameter overloads differ by maxSize or typeName. Values for these
   * parameters are read back through getReturnResultSet below, again from the delegate.
   */
  public void registerReturnParameter(int parameterIndex, int externalType) throws SQLException {
    wrappedObject.registerReturnParameter(parameterIndex, externalType);
  }

  public void registerReturnParameter(int parameterIndex, int externalType, int maxSize) throws SQLException {
    wrappedObject.registerReturnParameter(parameterIndex, externalType, maxSize);
  }

  public void registerReturnParameter(int parameterIndex, int externalType, String typeName) throws SQLException {
    wrappedObject.registerReturnParameter(parameterIndex, externalType, typeName);
  }

  public ResultSet getReturnResultSet() throws SQLException {
    return wrappedObject.getReturnResultSet();
  }

  /**
   * clearDefines undoes column type defines, which live only in the delegate, set through the
   * defineColumnType overloads that follow.
   */
  public void clearDefines() throws SQLException {
    wrappedObject.clearDefines();
  }

  public void defineColumnType(int columnIndex, int type) throws SQLException {
    wrappedObject.defineColumnType(columnIndex, type);
  }

  public void defineColumnType(int columnIndex, int type, int maxSize) throws SQLException {
    wrappedObject.defineColumnType(columnIndex, type, maxSize);
  }

  /**
   * The formOfUse short is forwarded with the index, type and maxSize in the same order.
   */
  public void defineColumnType(int columnIndex, int type, int maxSize, short formOfUse) throws SQLException {
    wrappedObject.defineColumnType(columnIndex, type, maxSize, formOfUse);
  }

  public void defineColumnType(int columnIndex, int type, String typeName) throws SQLException {
    wrappedObject.defineColumnType(columnIndex, type, typeName);
  }

  public void defineColumnTypeBytes(int columnIndex, int type, int maxSize) throws SQLException {
    wrappedObject.defineColumnTypeBytes(columnIndex, type, maxSize);
  }

  public void defineColumnTypeChars(int columnIndex, int type, int maxSize) throws SQLException {
    wrappedObject.defineColumnTypeChars(columnIndex, type, maxSize);
  }

  /**
   * The prefetch row count is kept only in the delegate, so getRowPrefetch reflects any change
   * made through setRowPrefetch or directly on the delegate.
   */
  public int getRowPrefetch() {
    return wrappedObject.getRowPrefetch();
  }

  /**
   * The cache object is passed by reference, and this wrapper never reads from it.
   */
  public void setResultSetCache(OracleResultSetCache oracleResultSetCache) throws SQLException {
    wrappedObject.setResultSetCache(oracleResultSetCache);
  }

  public void setRowPrefetch(int rows) throws SQLException {
    wrappedObject.setRowPrefetch(rows);
  }

  /**
   * Forwards the key string with the close. As with close, the wrapper still holds the delegate
   * reference afterwards.
   */
  public void closeWithKey(String s) throws SQLException {
    wrappedObject.closeWithKey(s);
  }

  /**
   * Returns the delegate's int unchanged and declares no checked exception.
   */
  public int creationState() {
    return wrappedObject.creationState();
  }

  /**
   * The index i is forwarded as is, and the boolean comes from the delegate.
   */
  public boolean isNCHAR(int i) throws SQLException {
    return wrappedObject.isNCHAR(i);
  }

  /**
   * The registration object is passed by reference, and any later notifications are handled
   * outside this wrapper.
   */
  public void setDatabaseChangeRegistration(DatabaseChangeRegistration registration) throws SQLException {
    wrappedObject.setDatabaseChangeRegistration(registration);
  }
  
  /**
   * The table-name array and the query id both come from the delegate, so they reflect
   * registrations made through it, whether or not the call went through this wrapper.
   */
  public String[] getRegisteredTableNames() throws SQLException {
    return wrappedObject.getRegisteredTableNames();
  }

  public long getRegisteredQueryId() throws SQLException {
    return wrappedObject.getRegisteredQueryId();
  }
} // End of class OracleCallableStatementWrapper
