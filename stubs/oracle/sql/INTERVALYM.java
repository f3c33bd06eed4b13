// Stand-in for the vendor JDBC driver's INTERVALYM: a year-to-month interval. Holds the value as
// the standard JDBC driver handed it out, and hands that value on.
package oracle.sql;

public class INTERVALYM extends Datum {
    INTERVALYM(Object value) {
        super(value);
    }
}
