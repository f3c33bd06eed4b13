// Stand-in for the vendor JDBC driver's OPAQUE: a value of an opaque SQL type. Holds the value as
// the standard JDBC driver handed it out, and hands that value on.
package oracle.sql;

public class OPAQUE extends Datum {
    OPAQUE(Object value) {
        super(value);
    }
}
