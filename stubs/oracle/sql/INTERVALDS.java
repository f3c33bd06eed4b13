// Stand-in for the vendor JDBC driver's INTERVALDS: a day-to-second interval. Holds the value as
// the standard JDBC driver handed it out, and hands that value on.
package oracle.sql;

public class INTERVALDS extends Datum {
    INTERVALDS(Object value) {
        super(value);
    }
}
