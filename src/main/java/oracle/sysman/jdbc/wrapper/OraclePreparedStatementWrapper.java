/*
 * Exposes an existing Oracle prepared statement under a separate object while every bind, execute,
 * batch, column-define and metadata call still reaches that one underlying statement. The
 * reference taken in the constructor is the only state. Each interface method reads that reference
 * and hands back the delegate's result, and any SQLException or runtime exception passes through
 * untouched. Because all calls share one delegate, paired calls behave across the wrapper as they
 * do on the delegate: binding then executing, registering return parameters then reading them,
 * setting prefetch then reading it back. Result sets, metadata, warnings and connections are
 * returned as obtained, not wrapped again. No locking is added, so concurrent use is governed
 * entirely by the delegate.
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

import oracle.jdbc.OracleParameterMetaData;
import oracle.jdbc.OraclePreparedStatement;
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

/**
 * Forwards every call unchanged to the wrapped statement.
 */
public class OraclePreparedStatementWrapper
  implements OraclePreparedStatement
{
  /**
   * Sole delegate for every call. It is assigned once in the constructor and never reassigned in
   * this class, so the wrapper cannot be rebound to a different statement.
   */
  private OraclePreparedStatement wrappedObject;

  /**
   * Stores the given statement as is, without copying or checking it. A null argument is accepted
   * here and only surfaces as a NullPointerException on the first forwarded call.
   */
  public OraclePreparedStatementWrapper(OraclePreparedStatement wrapped)
  {
    this.wrappedObject = wrapped;
  }

/**
 * The Bytes, Chars and plain define variants differ only in which delegate method receives the
 * same three arguments. The wrapper does not interpret maxSize, so its unit is whatever the chosen
 * delegate method assigns to it.
 */
public void defineParameterTypeBytes(int parameterIndex, int sqlType, int maxSize)
  throws SQLException
{
  this.wrappedObject.defineParameterTypeBytes(parameterIndex, sqlType, maxSize);
}

public void defineParameterTypeChars(int parameterIndex, int sqlType, int maxSize)
  throws SQLException
{
  this.wrappedObject.defineParameterTypeChars(parameterIndex, sqlType, maxSize);
}

public void defineParameterType(int parameterIndex, int sqlType, int maxSize)
  throws SQLException
{
  this.wrappedObject.defineParameterType(parameterIndex, sqlType, maxSize);
}

/**
 * Declares no SQLException, so only unchecked exceptions from the delegate can escape. The value
 * is read live each time, reflecting any setExecuteBatch call made through this wrapper or
 * directly on the delegate.
 */
public int getExecuteBatch()
{
  return this.wrappedObject.getExecuteBatch();
}

/**
 * Batching state lives only in the delegate, so whatever was queued through this wrapper or by
 * other holders of the same statement is what gets sent. The count is returned unchanged.
 */
public int sendBatch()
  throws SQLException
{
  return this.wrappedObject.sendBatch();
}

/**
 * Index-based binders take the JDBC one-based parameter position. The wrapper neither validates
 * the index nor converts the value, so an out-of-range index or an unsuitable value is reported by
 * the delegate.
 */
public void setARRAY(int parameterIndex, ARRAY value)
  throws SQLException
{
  this.wrappedObject.setARRAY(parameterIndex, value);
}

/**
 * Routed to the delegate's setBfile, not to setBFILE below, so each spelling keeps whatever
 * behavior the delegate gives it.
 */
public void setBfile(int parameterIndex, BFILE value)
  throws SQLException
{
  this.wrappedObject.setBfile(parameterIndex, value);
}

public void setBFILE(int parameterIndex, BFILE value)
  throws SQLException
{
  this.wrappedObject.setBFILE(parameterIndex, value);
}

public void setBLOB(int parameterIndex, BLOB value)
  throws SQLException
{
  this.wrappedObject.setBLOB(parameterIndex, value);
}

public void setCHAR(int parameterIndex, CHAR value)
  throws SQLException
{
  this.wrappedObject.setCHAR(parameterIndex, value);
}

public void setCLOB(int parameterIndex, CLOB value)
  throws SQLException
{
  this.wrappedObject.setCLOB(parameterIndex, value);
}

/**
 * The supplied result set is handed over by reference, without being unwrapped or inspected.
 */
public void setCursor(int parameterIndex, ResultSet value)
  throws SQLException
{
  this.wrappedObject.setCursor(parameterIndex, value);
}

/**
 * This binder and setORAData are separate delegate calls. The wrapper never converts one datum
 * interface into the other.
 */
public void setCustomDatum(int parameterIndex, CustomDatum value)
  throws SQLException
{
  this.wrappedObject.setCustomDatum(parameterIndex, value);
}

public void setORAData(int parameterIndex, ORAData value)
  throws SQLException
{
  this.wrappedObject.setORAData(parameterIndex, value);
}

public void setDATE(int parameterIndex, DATE value)
  throws SQLException
{
  this.wrappedObject.setDATE(parameterIndex, value);
}

/**
 * Changes the batch setting on the delegate itself, so it affects every holder of the same
 * statement, not only callers of this wrapper.
 */
public void setExecuteBatch(int batchValue)
  throws SQLException
{
  this.wrappedObject.setExecuteBatch(batchValue);
}

public void setFixedCHAR(int parameterIndex, String value)
  throws SQLException
{
  this.wrappedObject.setFixedCHAR(parameterIndex, value);
}

public void setNUMBER(int parameterIndex, NUMBER value)
  throws SQLException
{
  this.wrappedObject.setNUMBER(parameterIndex, value);
}

/**
 * The caller's static type picks the overload at compile time. A float value reaches the primitive
 * delegate overload and a BINARY_FLOAT object reaches the one below. A bare null argument can only
 * match the object form, since a primitive float cannot be null.
 */
public void setBinaryFloat(int parameterIndex, float value)
  throws SQLException
{
  this.wrappedObject.setBinaryFloat(parameterIndex, value);
}

public void setBinaryFloat(int parameterIndex, BINARY_FLOAT value)
  throws SQLException
{
  this.wrappedObject.setBinaryFloat(parameterIndex, value);
}

/**
 * The same overload rule holds as for setBinaryFloat: a double goes to the primitive form, and a
 * BINARY_DOUBLE object or a null goes to the object form.
 */
public void setBinaryDouble(int parameterIndex, double value)
  throws SQLException
{
  this.wrappedObject.setBinaryDouble(parameterIndex, value);
}

public void setBinaryDouble(int parameterIndex, BINARY_DOUBLE value)
  throws SQLException
{
  this.wrappedObject.setBinaryDouble(parameterIndex, value);
}

public void setOPAQUE(int parameterIndex, OPAQUE value)
  throws SQLException
{
  this.wrappedObject.setOPAQUE(parameterIndex, value);
}

/**
 * Accepts any Datum subtype. The type-specific setters in this class are separate delegate calls
 * and are not routed through this one, nor this one through them.
 */
public void setOracleObject(int parameterIndex, Datum value)
  throws SQLException
{
  this.wrappedObject.setOracleObject(parameterIndex, value);
}

public void setStructDescriptor(int parameterIndex, StructDescriptor descriptor)
  throws SQLException
{
  this.wrappedObject.setStructDescriptor(parameterIndex, descriptor);
}

public void setRAW(int parameterIndex, RAW value)
  throws SQLException
{
  this.wrappedObject.setRAW(parameterIndex, value);
}

public void setREF(int parameterIndex, REF value)
  throws SQLException
{
  this.wrappedObject.setREF(parameterIndex, value);
}

/**
 * Although it takes the same REF type as setREF, this is a distinct delegate method. The two calls
 * are not merged, so either may behave differently in the delegate.
 */
public void setRefType(int parameterIndex, REF value)
  throws SQLException
{
  this.wrappedObject.setRefType(parameterIndex, value);
}

public void setROWID(int parameterIndex, ROWID value)
  throws SQLException
{
  this.wrappedObject.setROWID(parameterIndex, value);
}

public void setSTRUCT(int parameterIndex, STRUCT value)
  throws SQLException
{
  this.wrappedObject.setSTRUCT(parameterIndex, value);
}

/**
 * Oracle timestamp and interval objects go to their own typed delegate methods. No conversion to
 * java.sql.Timestamp or any other standard type happens in the wrapper.
 */
public void setTIMESTAMP(int parameterIndex, TIMESTAMP value)
  throws SQLException
{
  this.wrappedObject.setTIMESTAMP(parameterIndex, value);
}

public void setTIMESTAMPTZ(int parameterIndex, TIMESTAMPTZ value)
  throws SQLException
{
  this.wrappedObject.setTIMESTAMPTZ(parameterIndex, value);
}

public void setTIMESTAMPLTZ(int parameterIndex, TIMESTAMPLTZ value)
  throws SQLException
{
  this.wrappedObject.setTIMESTAMPLTZ(parameterIndex, value);
}

public void setINTERVALYM(int parameterIndex, INTERVALYM value)
  throws SQLException
{
  this.wrappedObject.setINTERVALYM(parameterIndex, value);
}

public void setINTERVALDS(int parameterIndex, INTERVALDS value)
  throws SQLException
{
  this.wrappedObject.setINTERVALDS(parameterIndex, value);
}

/**
 * Binders ending in AtName identify the parameter by name instead of position. The name string is
 * handed over exactly as given, with no trimming or case change, so matching rules belong to the
 * delegate.
 */
public void setNullAtName(String parameterName, int sqlType, String typeName)
  throws SQLException
{
  this.wrappedObject.setNullAtName(parameterName, sqlType, typeName);
}

/**
 * This form carries no type name, and the wrapper does not supply one. The delegate receives only
 * the name and the SQL type code.
 */
public void setNullAtName(String parameterName, int sqlType)
  throws SQLException
{
  this.wrappedObject.setNullAtName(parameterName, sqlType);
}

public void setBooleanAtName(String parameterName, boolean value)
  throws SQLException
{
  this.wrappedObject.setBooleanAtName(parameterName, value);
}

public void setByteAtName(String parameterName, byte value)
  throws SQLException
{
  this.wrappedObject.setByteAtName(parameterName, value);
}

public void setShortAtName(String parameterName, short value)
  throws SQLException
{
  this.wrappedObject.setShortAtName(parameterName, value);
}

public void setIntAtName(String parameterName, int value)
  throws SQLException
{
  this.wrappedObject.setIntAtName(parameterName, value);
}

public void setLongAtName(String parameterName, long value)
  throws SQLException
{
  this.wrappedObject.setLongAtName(parameterName, value);
}

public void setFloatAtName(String parameterName, float value)
  throws SQLException
{
  this.wrappedObject.setFloatAtName(parameterName, value);
}

public void setDoubleAtName(String parameterName, double value)
  throws SQLException
{
  this.wrappedObject.setDoubleAtName(parameterName, value);
}

/**
 * The static type picks the overload here too: a float goes to the primitive delegate method, and
 * a BINARY_FLOAT or a null goes to the object form.
 */
public void setBinaryFloatAtName(String parameterName, float value)
  throws SQLException
{
  this.wrappedObject.setBinaryFloatAtName(parameterName, value);
}

public void setBinaryFloatAtName(String parameterName, BINARY_FLOAT value)
  throws SQLException
{
  this.wrappedObject.setBinaryFloatAtName(parameterName, value);
}

public void setBinaryDoubleAtName(String parameterName, double value)
  throws SQLException
{
  this.wrappedObject.setBinaryDoubleAtName(parameterName, value);
}

public void setBinaryDoubleAtName(String parameterName, BINARY_DOUBLE value)
  throws SQLException
{
  this.wrappedObject.setBinaryDoubleAtName(parameterName, value);
}

public void setBigDecimalAtName(String parameterName, BigDecimal value)
  throws SQLException
{
  this.wrappedObject.setBigDecimalAtName(parameterName, value);
}

public void setStringAtName(String parameterName, String value)
  throws SQLException
{
  this.wrappedObject.setStringAtName(parameterName, value);
}

/**
 * Targets a distinct delegate method rather than setString, so the caller chooses the
 * CLOB-oriented route by name. The wrapper does not switch between the two routes based on string
 * length.
 */
public void setStringForClob(int parameterIndex, String value)
  throws SQLException
{
  this.wrappedObject.setStringForClob(parameterIndex, value);
}

public void setStringForClobAtName(String parameterName, String value)
  throws SQLException
{
  this.wrappedObject.setStringForClobAtName(parameterName, value);
}

public void setFixedCHARAtName(String parameterName, String value)
  throws SQLException
{
  this.wrappedObject.setFixedCHARAtName(parameterName, value);
}

public void setCursorAtName(String parameterName, ResultSet value)
  throws SQLException
{
  this.wrappedObject.setCursorAtName(parameterName, value);
}

public void setROWIDAtName(String parameterName, ROWID value)
  throws SQLException
{
  this.wrappedObject.setROWIDAtName(parameterName, value);
}

/**
 * The standard Array interface and the Oracle ARRAY class each have their own named delegate
 * method. The caller picks the route by method name, and the wrapper never inspects the runtime
 * type to redirect.
 */
public void setArrayAtName(String parameterName, Array value)
  throws SQLException
{
  this.wrappedObject.setArrayAtName(parameterName, value);
}

public void setARRAYAtName(String parameterName, ARRAY value)
  throws SQLException
{
  this.wrappedObject.setARRAYAtName(parameterName, value);
}

public void setOPAQUEAtName(String parameterName, OPAQUE value)
  throws SQLException
{
  this.wrappedObject.setOPAQUEAtName(parameterName, value);
}

public void setStructDescriptorAtName(String parameterName, StructDescriptor descriptor)
  throws SQLException
{
  this.wrappedObject.setStructDescriptorAtName(parameterName, descriptor);
}

public void setSTRUCTAtName(String parameterName, STRUCT value)
  throws SQLException
{
  this.wrappedObject.setSTRUCTAtName(parameterName, value);
}

public void setRAWAtName(String parameterName, RAW value)
  throws SQLException
{
  this.wrappedObject.setRAWAtName(parameterName, value);
}

public void setCHARAtName(String parameterName, CHAR value)
  throws SQLException
{
  this.wrappedObject.setCHARAtName(parameterName, value);
}

public void setDATEAtName(String parameterName, DATE value)
  throws SQLException
{
  this.wrappedObject.setDATEAtName(parameterName, value);
}

public void setNUMBERAtName(String parameterName, NUMBER value)
  throws SQLException
{
  this.wrappedObject.setNUMBERAtName(parameterName, value);
}

public void setBLOBAtName(String parameterName, BLOB value)
  throws SQLException
{
  this.wrappedObject.setBLOBAtName(parameterName, value);
}

/**
 * The standard Blob and the Oracle BLOB are bound through different delegate methods. The same
 * holds for Clob and CLOB further down.
 */
public void setBlobAtName(String parameterName, Blob value)
  throws SQLException
{
  this.wrappedObject.setBlobAtName(parameterName, value);
}

public void setCLOBAtName(String parameterName, CLOB value)
  throws SQLException
{
  this.wrappedObject.setCLOBAtName(parameterName, value);
}

public void setClobAtName(String parameterName, Clob value)
  throws SQLException
{
  this.wrappedObject.setClobAtName(parameterName, value);
}

public void setBFILEAtName(String parameterName, BFILE value)
  throws SQLException
{
  this.wrappedObject.setBFILEAtName(parameterName, value);
}

public void setBfileAtName(String parameterName, BFILE value)
  throws SQLException
{
  this.wrappedObject.setBfileAtName(parameterName, value);
}

/**
 * The array reference is passed on, not copied by the wrapper. Whether later changes to the
 * caller's array affect the bound value depends on the delegate.
 */
public void setBytesAtName(String parameterName, byte[] value)
  throws SQLException
{
  this.wrappedObject.setBytesAtName(parameterName, value);
}

/**
 * A distinct delegate method from setBytes, so byte data aimed at a BLOB column takes the route
 * the caller names here.
 */
public void setBytesForBlob(int parameterIndex, byte[] value)
  throws SQLException
{
  this.wrappedObject.setBytesForBlob(parameterIndex, value);
}

public void setBytesForBlobAtName(String parameterName, byte[] value)
  throws SQLException
{
  this.wrappedObject.setBytesForBlobAtName(parameterName, value);
}

public void setDateAtName(String parameterName, Date value)
  throws SQLException
{
  this.wrappedObject.setDateAtName(parameterName, value);
}

/**
 * Under the standard JDBC meaning, the calendar supplies the time zone used to build the SQL
 * value. The one-argument overload above leaves that choice to the delegate's default.
 */
public void setDateAtName(String parameterName, Date value, Calendar calendar)
  throws SQLException
{
  this.wrappedObject.setDateAtName(parameterName, value, calendar);
}

public void setTimeAtName(String parameterName, Time value)
  throws SQLException
{
  this.wrappedObject.setTimeAtName(parameterName, value);
}

public void setTimeAtName(String parameterName, Time value, Calendar calendar)
  throws SQLException
{
  this.wrappedObject.setTimeAtName(parameterName, value, calendar);
}

public void setTimestampAtName(String parameterName, Timestamp value)
  throws SQLException
{
  this.wrappedObject.setTimestampAtName(parameterName, value);
}

public void setTimestampAtName(String parameterName, Timestamp value, Calendar calendar)
  throws SQLException
{
  this.wrappedObject.setTimestampAtName(parameterName, value, calendar);
}

public void setINTERVALYMAtName(String parameterName, INTERVALYM value)
  throws SQLException
{
  this.wrappedObject.setINTERVALYMAtName(parameterName, value);
}

public void setINTERVALDSAtName(String parameterName, INTERVALDS value)
  throws SQLException
{
  this.wrappedObject.setINTERVALDSAtName(parameterName, value);
}

public void setTIMESTAMPAtName(String parameterName, TIMESTAMP value)
  throws SQLException
{
  this.wrappedObject.setTIMESTAMPAtName(parameterName, value);
}

public void setTIMESTAMPTZAtName(String parameterName, TIMESTAMPTZ value)
  throws SQLException
{
  this.wrappedObject.setTIMESTAMPTZAtName(parameterName, value);
}

public void setTIMESTAMPLTZAtName(String parameterName, TIMESTAMPLTZ value)
  throws SQLException
{
  this.wrappedObject.setTIMESTAMPLTZAtName(parameterName, value);
}

/**
 * The stream and length are passed on unread, and the wrapper never closes the stream. The caller
 * keeps ownership and must keep the stream readable until the delegate has consumed it, which
 * under JDBC may not happen until execution.
 */
public void setAsciiStreamAtName(String parameterName, InputStream stream, int length)
  throws SQLException
{
  this.wrappedObject.setAsciiStreamAtName(parameterName, stream, length);
}

public void setBinaryStreamAtName(String parameterName, InputStream stream, int length)
  throws SQLException
{
  this.wrappedObject.setBinaryStreamAtName(parameterName, stream, length);
}

public void setUnicodeStreamAtName(String parameterName, InputStream stream, int length)
  throws SQLException
{
  this.wrappedObject.setUnicodeStreamAtName(parameterName, stream, length);
}

public void setCustomDatumAtName(String parameterName, CustomDatum value)
  throws SQLException
{
  this.wrappedObject.setCustomDatumAtName(parameterName, value);
}

public void setORADataAtName(String parameterName, ORAData value)
  throws SQLException
{
  this.wrappedObject.setORADataAtName(parameterName, value);
}

/**
 * The scale form matters for DECIMAL and NUMERIC targets, where standard JDBC reads it as digits
 * after the decimal point. The wrapper forwards all four values without checking them.
 */
public void setObjectAtName(String parameterName, Object value, int targetSqlType, int scale)
  throws SQLException
{
  this.wrappedObject.setObjectAtName(parameterName, value, targetSqlType, scale);
}

public void setObjectAtName(String parameterName, Object value, int targetSqlType)
  throws SQLException
{
  this.wrappedObject.setObjectAtName(parameterName, value, targetSqlType);
}

/**
 * With no target type, the delegate infers the SQL type from the object's runtime class. The
 * wrapper adds no mapping of its own.
 */
public void setObjectAtName(String parameterName, Object value)
  throws SQLException
{
  this.wrappedObject.setObjectAtName(parameterName, value);
}

public void setRefTypeAtName(String parameterName, REF value)
  throws SQLException
{
  this.wrappedObject.setRefTypeAtName(parameterName, value);
}

public void setRefAtName(String parameterName, Ref value)
  throws SQLException
{
  this.wrappedObject.setRefAtName(parameterName, value);
}

public void setREFAtName(String parameterName, REF value)
  throws SQLException
{
  this.wrappedObject.setREFAtName(parameterName, value);
}

public void setOracleObjectAtName(String parameterName, Datum value)
  throws SQLException
{
  this.wrappedObject.setOracleObjectAtName(parameterName, value);
}

public void setURLAtName(String parameterName, URL value)
  throws SQLException
{
  this.wrappedObject.setURLAtName(parameterName, value);
}

/**
 * Declares no SQLException, so only unchecked exceptions from the delegate can escape. The flag is
 * stored only in the delegate.
 */
public void setCheckBindTypes(boolean flag)
{
  this.wrappedObject.setCheckBindTypes(flag);
}

/**
 * All six arguments reach the delegate in the same order. Nothing here checks that currentLength
 * fits within maxLength, or that arrayData matches elementSqlType.
 */
public void setPlsqlIndexTable(int parameterIndex, Object arrayData, int maxLength, int currentLength, int elementSqlType, int elementMaxLength)
  throws SQLException
{
  this.wrappedObject.setPlsqlIndexTable(parameterIndex, arrayData, maxLength, currentLength, elementSqlType, elementMaxLength);
}

/**
 * Declares no SQLException, unlike most binders. The form value is passed through for the given
 * one-based position without checking.
 */
public void setFormOfUse(int parameterIndex, short formOfUse)
{
  this.wrappedObject.setFormOfUse(parameterIndex, formOfUse);
}

public void setDisableStmtCaching(boolean disable)
{
  this.wrappedObject.setDisableStmtCaching(disable);
}

/**
 * A separate delegate method from the standard getParameterMetaData further down. Each returns
 * whatever its own delegate call produces.
 */
public OracleParameterMetaData OracleGetParameterMetaData()
  throws SQLException
{
  return this.wrappedObject.OracleGetParameterMetaData();
}

/**
 * The three overloads differ only in the extra maxSize or typeName argument. Registration is
 * stored in the delegate, so a later getReturnResultSet through this wrapper sees it.
 */
public void registerReturnParameter(int parameterIndex, int sqlType)
  throws SQLException
{
  this.wrappedObject.registerReturnParameter(parameterIndex, sqlType);
}

public void registerReturnParameter(int parameterIndex, int sqlType, int maxSize)
  throws SQLException
{
  this.wrappedObject.registerReturnParameter(parameterIndex, sqlType, maxSize);
}

public void registerReturnParameter(int parameterIndex, int sqlType, String typeName)
  throws SQLException
{
  this.wrappedObject.registerReturnParameter(parameterIndex, sqlType, typeName);
}

/**
 * Reads back what the delegate produced for parameters registered through registerReturnParameter.
 * Because both calls share one delegate, registering on the wrapper and reading here stay
 * consistent.
 */
public ResultSet getReturnResultSet()
  throws SQLException
{
  return this.wrappedObject.getReturnResultSet();
}

/**
 * The standard JDBC setters from here use the same one-based positions as the Oracle binders
 * above. Binding the same position twice leaves the last value in the delegate.
 */
public void setBoolean(int parameterIndex, boolean value)
  throws SQLException
{
  this.wrappedObject.setBoolean(parameterIndex, value);
}

public void setByte(int parameterIndex, byte value)
  throws SQLException
{
  this.wrappedObject.setByte(parameterIndex, value);
}

public void setDouble(int parameterIndex, double value)
  throws SQLException
{
  this.wrappedObject.setDouble(parameterIndex, value);
}

public void setFloat(int parameterIndex, float value)
  throws SQLException
{
  this.wrappedObject.setFloat(parameterIndex, value);
}

public void setInt(int parameterIndex, int value)
  throws SQLException
{
  this.wrappedObject.setInt(parameterIndex, value);
}

public void setLong(int parameterIndex, long value)
  throws SQLException
{
  this.wrappedObject.setLong(parameterIndex, value);
}

public void setShort(int parameterIndex, short value)
  throws SQLException
{
  this.wrappedObject.setShort(parameterIndex, value);
}

public void setTimestamp(int parameterIndex, Timestamp value)
  throws SQLException
{
  this.wrappedObject.setTimestamp(parameterIndex, value);
}

/**
 * The calendar's time zone is used, in the standard JDBC meaning, to build the SQL timestamp. The
 * two-argument form leaves that choice to the delegate.
 */
public void setTimestamp(int parameterIndex, Timestamp value, Calendar calendar)
  throws SQLException
{
  this.wrappedObject.setTimestamp(parameterIndex, value, calendar);
}

public void setURL(int parameterIndex, URL value)
  throws SQLException
{
  this.wrappedObject.setURL(parameterIndex, value);
}

public void setTime(int parameterIndex, Time value)
  throws SQLException
{
  this.wrappedObject.setTime(parameterIndex, value);
}

public void setTime(int parameterIndex, Time value, Calendar calendar)
  throws SQLException
{
  this.wrappedObject.setTime(parameterIndex, value, calendar);
}

/**
 * Under JDBC, true means the first result is a ResultSet and false means an update count or no
 * result. Follow up with getResultSet or getUpdateCount on this wrapper, which read the same
 * delegate.
 */
public boolean execute()
  throws SQLException
{
  return this.wrappedObject.execute();
}

/**
 * The current parameter values join the delegate's batch, and nothing is buffered in the wrapper.
 * That is why executeBatch and clearBatch here act on the same list.
 */
public void addBatch()
  throws SQLException
{
  this.wrappedObject.addBatch();
}

/**
 * Clears bound values in the delegate, so any other holder of the same statement also sees them
 * cleared.
 */
public void clearParameters()
  throws SQLException
{
  this.wrappedObject.clearParameters();
}

/**
 * The result set comes straight from the delegate and is not wrapped, so closing it or the
 * statement follows the delegate's rules.
 */
public ResultSet executeQuery()
  throws SQLException
{
  return this.wrappedObject.executeQuery();
}

/**
 * Under JDBC, this returns the affected row count, or 0 for statements that return nothing.
 */
public int executeUpdate()
  throws SQLException
{
  return this.wrappedObject.executeUpdate();
}

public ResultSetMetaData getMetaData()
  throws SQLException
{
  return this.wrappedObject.getMetaData();
}

public ParameterMetaData getParameterMetaData()
  throws SQLException
{
  return this.wrappedObject.getParameterMetaData();
}

public void setArray(int parameterIndex, Array value)
  throws SQLException
{
  this.wrappedObject.setArray(parameterIndex, value);
}

/**
 * As with the named stream binders, the stream is neither read nor closed here. It must stay
 * usable until the delegate reads it.
 */
public void setAsciiStream(int parameterIndex, InputStream stream, int length)
  throws SQLException
{
  this.wrappedObject.setAsciiStream(parameterIndex, stream, length);
}

public void setBigDecimal(int parameterIndex, BigDecimal value)
  throws SQLException
{
  this.wrappedObject.setBigDecimal(parameterIndex, value);
}

public void setBinaryStream(int parameterIndex, InputStream stream, int length)
  throws SQLException
{
  this.wrappedObject.setBinaryStream(parameterIndex, stream, length);
}

public void setBlob(int parameterIndex, Blob value)
  throws SQLException
{
  this.wrappedObject.setBlob(parameterIndex, value);
}

public void setBytes(int parameterIndex, byte[] value)
  throws SQLException
{
  this.wrappedObject.setBytes(parameterIndex, value);
}

/**
 * The Reader is passed on unread, and the caller keeps ownership of it.
 */
public void setCharacterStream(int parameterIndex, Reader reader, int length)
  throws SQLException
{
  this.wrappedObject.setCharacterStream(parameterIndex, reader, length);
}

public void setClob(int parameterIndex, Clob value)
  throws SQLException
{
  this.wrappedObject.setClob(parameterIndex, value);
}

public void setDate(int parameterIndex, Date value)
  throws SQLException
{
  this.wrappedObject.setDate(parameterIndex, value);
}

public void setDate(int parameterIndex, Date value, Calendar calendar)
  throws SQLException
{
  this.wrappedObject.setDate(parameterIndex, value, calendar);
}

public void setNull(int parameterIndex, int sqlType)
  throws SQLException
{
  this.wrappedObject.setNull(parameterIndex, sqlType);
}

/**
 * The typeName form is meant for user-defined and REF types under JDBC. The wrapper passes the
 * name through unchanged.
 */
public void setNull(int parameterIndex, int sqlType, String typeName)
  throws SQLException
{
  this.wrappedObject.setNull(parameterIndex, sqlType, typeName);
}

public void setObject(int parameterIndex, Object value, int targetSqlType, int scale)
  throws SQLException
{
  this.wrappedObject.setObject(parameterIndex, value, targetSqlType, scale);
}

/**
 * Without a scale, the delegate decides how to round or convert the value to the target type.
 */
public void setObject(int parameterIndex, Object value, int targetSqlType)
  throws SQLException
{
  this.wrappedObject.setObject(parameterIndex, value, targetSqlType);
}

public void setObject(int parameterIndex, Object value)
  throws SQLException
{
  this.wrappedObject.setObject(parameterIndex, value);
}

public void setRef(int parameterIndex, Ref value)
  throws SQLException
{
  this.wrappedObject.setRef(parameterIndex, value);
}

public void setString(int parameterIndex, String value)
  throws SQLException
{
  this.wrappedObject.setString(parameterIndex, value);
}

public void setUnicodeStream(int parameterIndex, InputStream stream, int length)
  throws SQLException
{
  this.wrappedObject.setUnicodeStream(parameterIndex, stream, length);
}

/**
 * Closes the delegate, but the wrapper keeps its reference and has no closed flag. Later calls
 * still reach the closed delegate, which decides whether they fail.
 */
public void close()
  throws SQLException
{
  this.wrappedObject.close();
}

/**
 * The wrapper adds no check here. Whether a prepared statement accepts SQL text on this call is
 * left to the delegate.
 */
public boolean execute(String sql)
  throws SQLException
{
  return this.wrappedObject.execute(sql);
}

public boolean execute(String sql, int autoGeneratedKeys)
  throws SQLException
{
  return this.wrappedObject.execute(sql, autoGeneratedKeys);
}

public boolean execute(String sql, int[] columnIndexes)
  throws SQLException
{
  return this.wrappedObject.execute(sql, columnIndexes);
}

public boolean execute(String sql, String[] columnNames)
  throws SQLException
{
  return this.wrappedObject.execute(sql, columnNames);
}

/**
 * The SQL text is added to the same delegate batch used by addBatch() above, with no check in the
 * wrapper.
 */
public void addBatch(String sql)
  throws SQLException
{
  this.wrappedObject.addBatch(sql);
}

public ResultSet executeQuery(String sql)
  throws SQLException
{
  return this.wrappedObject.executeQuery(sql);
}

public int executeUpdate(String sql)
  throws SQLException
{
  return this.wrappedObject.executeUpdate(sql);
}

public int executeUpdate(String sql, int autoGeneratedKeys)
  throws SQLException
{
  return this.wrappedObject.executeUpdate(sql, autoGeneratedKeys);
}

public int executeUpdate(String sql, int[] columnIndexes)
  throws SQLException
{
  return this.wrappedObject.executeUpdate(sql, columnIndexes);
}

public int executeUpdate(String sql, String[] columnNames)
  throws SQLException
{
  return this.wrappedObject.executeUpdate(sql, columnNames);
}

/**
 * No lock is taken, so a cancel from one thread can reach the delegate while another thread is
 * inside execute through this wrapper.
 */
public void cancel()
  throws SQLException
{
  this.wrappedObject.cancel();
}

public void clearBatch()
  throws SQLException
{
  this.wrappedObject.clearBatch();
}

public void clearWarnings()
  throws SQLException
{
  this.wrappedObject.clearWarnings();
}

/**
 * Under JDBC, the array holds one entry per batched command in the order added. An empty batch
 * yields an empty array.
 */
public int[] executeBatch()
  throws SQLException
{
  return this.wrappedObject.executeBatch();
}

/**
 * Returns the delegate's connection object, not a wrapper around it.
 */
public Connection getConnection()
  throws SQLException
{
  return this.wrappedObject.getConnection();
}

public int getFetchDirection()
  throws SQLException
{
  return this.wrappedObject.getFetchDirection();
}

public int getFetchSize()
  throws SQLException
{
  return this.wrappedObject.getFetchSize();
}

public ResultSet getGeneratedKeys()
  throws SQLException
{
  return this.wrappedObject.getGeneratedKeys();
}

public int getMaxFieldSize()
  throws SQLException
{
  return this.wrappedObject.getMaxFieldSize();
}

public int getMaxRows()
  throws SQLException
{
  return this.wrappedObject.getMaxRows();
}

public boolean getMoreResults()
  throws SQLException
{
  return this.wrappedObject.getMoreResults();
}

/**
 * The current flag is the JDBC constant that says what to do with the open result set. It is
 * passed through without validation.
 */
public boolean getMoreResults(int current)
  throws SQLException
{
  return this.wrappedObject.getMoreResults(current);
}

public int getQueryTimeout()
  throws SQLException
{
  return this.wrappedObject.getQueryTimeout();
}

public ResultSet getResultSet()
  throws SQLException
{
  return this.wrappedObject.getResultSet();
}

public int getResultSetConcurrency()
  throws SQLException
{
  return this.wrappedObject.getResultSetConcurrency();
}

public int getResultSetHoldability()
  throws SQLException
{
  return this.wrappedObject.getResultSetHoldability();
}

public int getResultSetType()
  throws SQLException
{
  return this.wrappedObject.getResultSetType();
}

public int getUpdateCount()
  throws SQLException
{
  return this.wrappedObject.getUpdateCount();
}

/**
 * Warnings live on the delegate. They are cleared through clearWarnings here or on the delegate,
 * with the same effect either way.
 */
public SQLWarning getWarnings()
  throws SQLException
{
  return this.wrappedObject.getWarnings();
}

public void setCursorName(String name)
  throws SQLException
{
  this.wrappedObject.setCursorName(name);
}

public void setEscapeProcessing(boolean enable)
  throws SQLException
{
  this.wrappedObject.setEscapeProcessing(enable);
}

public void setFetchDirection(int direction)
  throws SQLException
{
  this.wrappedObject.setFetchDirection(direction);
}

/**
 * This call and setRowPrefetch further down are separate delegate calls. The wrapper does not copy
 * one setting into the other.
 */
public void setFetchSize(int rows)
  throws SQLException
{
  this.wrappedObject.setFetchSize(rows);
}

public void setMaxFieldSize(int max)
  throws SQLException
{
  this.wrappedObject.setMaxFieldSize(max);
}

public void setMaxRows(int max)
  throws SQLException
{
  this.wrappedObject.setMaxRows(max);
}

/**
 * Under JDBC, the value is in seconds and 0 means no limit. The wrapper passes negatives on for
 * the delegate to reject.
 */
public void setQueryTimeout(int seconds)
  throws SQLException
{
  this.wrappedObject.setQueryTimeout(seconds);
}

/**
 * Removes column defines made through any of the defineColumnType overloads below, since they all
 * land in the same delegate.
 */
public void clearDefines()
  throws SQLException
{
  this.wrappedObject.clearDefines();
}

public void defineColumnType(int columnIndex, int sqlType)
  throws SQLException
{
  this.wrappedObject.defineColumnType(columnIndex, sqlType);
}

public void defineColumnType(int columnIndex, int sqlType, int maxSize)
  throws SQLException
{
  this.wrappedObject.defineColumnType(columnIndex, sqlType, maxSize);
}

/**
 * Adds the form-of-use value to the three-argument define. It is forwarded as the same short
 * without conversion.
 */
public void defineColumnType(int columnIndex, int sqlType, int maxSize, short formOfUse)
  throws SQLException
{
  this.wrappedObject.defineColumnType(columnIndex, sqlType, maxSize, formOfUse);
}

public void defineColumnType(int columnIndex, int sqlType, String typeName)
  throws SQLException
{
  this.wrappedObject.defineColumnType(columnIndex, sqlType, typeName);
}

public void defineColumnTypeBytes(int columnIndex, int sqlType, int maxSize)
  throws SQLException
{
  this.wrappedObject.defineColumnTypeBytes(columnIndex, sqlType, maxSize);
}

public void defineColumnTypeChars(int columnIndex, int sqlType, int maxSize)
  throws SQLException
{
  this.wrappedObject.defineColumnTypeChars(columnIndex, sqlType, maxSize);
}

/**
 * Declares no SQLException, and the value is read live from the delegate. It reflects the latest
 * setRowPrefetch from any holder.
 */
public int getRowPrefetch()
{
  return this.wrappedObject.getRowPrefetch();
}

/**
 * The cache object is handed over by reference. The wrapper keeps no copy and does not consult the
 * cache itself.
 */
public void setResultSetCache(OracleResultSetCache cache)
  throws SQLException
{
  this.wrappedObject.setResultSetCache(cache);
}

public void setRowPrefetch(int rows)
  throws SQLException
{
  this.wrappedObject.setRowPrefetch(rows);
}

/**
 * A different delegate method from close. The key string goes through exactly as given, and the
 * wrapper's own reference is kept either way.
 */
public void closeWithKey(String key)
  throws SQLException
{
  this.wrappedObject.closeWithKey(key);
}

/**
 * Declares no SQLException, and the delegate's integer is returned without interpretation.
 */
public int creationState()
{
  return this.wrappedObject.creationState();
}

public boolean isNCHAR(int index)
  throws SQLException
{
  return this.wrappedObject.isNCHAR(index);
}

/**
 * The registration is stored in the delegate. After execution, the table names and query id
 * reported by the two getters below come from that same delegate.
 */
public void setDatabaseChangeRegistration(DatabaseChangeRegistration registration)
  throws SQLException
{
  this.wrappedObject.setDatabaseChangeRegistration(registration);
}

public String[] getRegisteredTableNames()
  throws SQLException
{
  return this.wrappedObject.getRegisteredTableNames();
}

/**
 * Paired with getRegisteredTableNames, this reads the delegate's current registration state at
 * call time. It is not cached in the wrapper.
 */
public long getRegisteredQueryId()
  throws SQLException
{
  return this.wrappedObject.getRegisteredQueryId();
}

}
