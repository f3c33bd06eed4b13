// Stand-in for the vendor JDBC driver's TIMESTAMPLTZ: a date and time in the session's time zone. Holds the value as
// the standard JDBC driver handed it out, and hands that value on.
package oracle.sql;

public class TIMESTAMPLTZ extends Datum {
    TIMESTAMPLTZ(Object value) {
        super(value);
    }
}
