// Stand-in for the vendor JDBC driver's TIMESTAMP: a date and time. Holds the value as
// the standard JDBC driver handed it out, and hands that value on.
package oracle.sql;

public class TIMESTAMP extends Datum {
    TIMESTAMP(Object value) {
        super(value);
    }
}
