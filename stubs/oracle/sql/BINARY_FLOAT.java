// Stand-in for the vendor JDBC driver's BINARY_FLOAT: a single-precision number, handed on as a Float.
package oracle.sql;

public class BINARY_FLOAT extends Datum {

    BINARY_FLOAT(float f) {
        super(Float.valueOf(f));
    }
}
