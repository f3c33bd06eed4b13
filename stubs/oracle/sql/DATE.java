// Stand-in for the vendor JDBC driver's DATE: a date with time of day, handed on as a
// java.sql.Timestamp.
package oracle.sql;

import java.sql.Timestamp;

public class DATE extends Datum {

    DATE(Object date) {
        super(date instanceof Timestamp || !(date instanceof java.util.Date) ? date
              : new Timestamp(((java.util.Date) date).getTime()));
    }

    public Timestamp timestampValue() {
        return (Timestamp) value;
    }
}
