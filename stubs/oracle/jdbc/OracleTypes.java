// Stand-in for the vendor JDBC driver's OracleTypes: SQL type codes for registerOutParameter and
// setNull. Each is the java.sql.Types code of the same type, so it hands on to a standard driver
// unchanged, but a REF CURSOR: -10, the code the callers also give as a number, which the stand-in
// driver registers as Types.REF_CURSOR.
package oracle.jdbc;

import java.sql.Types;

public class OracleTypes {
    public static final int ARRAY = Types.ARRAY;
    public static final int BINARY = Types.BINARY;
    public static final int CLOB = Types.CLOB;
    public static final int CURSOR = -10;
    public static final int DATE = Types.DATE;
    public static final int INTEGER = Types.INTEGER;
    public static final int NUMBER = Types.NUMERIC;
    public static final int NUMERIC = Types.NUMERIC;
    public static final int RAW = Types.VARBINARY;
    public static final int STRUCT = Types.STRUCT;
    public static final int TIMESTAMP = Types.TIMESTAMP;
    public static final int TIMESTAMPTZ = Types.TIMESTAMP_WITH_TIMEZONE;
    public static final int VARCHAR = Types.VARCHAR;
}
