// Stand-in for the vendor JDBC driver's BINARY_DOUBLE: a double-precision number, handed on as a Double.
package oracle.sql;

public class BINARY_DOUBLE extends Datum {

    BINARY_DOUBLE(double d) {
        super(Double.valueOf(d));
    }
}
