// Stand-in for the vendor JDBC driver's CHAR: a character value, handed on as a String.
package oracle.sql;

public class CHAR extends Datum {

    CHAR(String s) {
        super(s);
    }
}
