// Stand-in for the vendor JDBC driver's REF: a reference to a SQL object. Holds the value as
// the standard JDBC driver handed it out, and hands that value on.
package oracle.sql;

public class REF extends Datum {
    REF(Object value) {
        super(value);
    }
}
