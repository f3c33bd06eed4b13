// Stand-in for the IDE's database model NonDeclarativeSQLQuery: a view query kept as its text.
package oracle.javatools.db.sql;

public class NonDeclarativeSQLQuery extends SimpleSQLFragment implements SQLQuery {
    public NonDeclarativeSQLQuery(String sql) {
        super(sql);
    }
}
