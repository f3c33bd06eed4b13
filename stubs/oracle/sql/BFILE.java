// Stand-in for the vendor JDBC driver's BFILE: a locator of a file on the database server. Holds the value as
// the standard JDBC driver handed it out, and hands that value on.
package oracle.sql;

public class BFILE extends Datum {
    BFILE(Object value) {
        super(value);
    }
}
