// Stand-in for the IDE's database model SimpleSQLFragment: SQL text as given.
package oracle.javatools.db.sql;

public class SimpleSQLFragment implements SQLFragment {
    private final String sql;

    public SimpleSQLFragment(String sql) {
        this.sql = sql;
    }

    public String getSQLText() {
        return sql;
    }

    public String toString() {
        return sql;
    }
}
