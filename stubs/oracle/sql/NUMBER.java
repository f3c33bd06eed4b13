// Stand-in for the vendor JDBC driver's NUMBER: a SQL number, handed on as a BigDecimal.
package oracle.sql;

import java.math.BigDecimal;

public class NUMBER extends Datum {

    public NUMBER(int n) {
        super(BigDecimal.valueOf(n));
    }

    NUMBER(Object decimal) {
        super(decimal);
    }

    public int intValue() {
        return ((BigDecimal) value).intValue();
    }
}
