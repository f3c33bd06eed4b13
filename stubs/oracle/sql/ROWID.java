// Stand-in for the vendor JDBC driver's ROWID: the address of a table row. Holds the value as
// the standard JDBC driver handed it out, and hands that value on.
package oracle.sql;

public class ROWID extends Datum {
    ROWID(Object value) {
        super(value);
    }
}
