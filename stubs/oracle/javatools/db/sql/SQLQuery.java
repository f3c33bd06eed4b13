// Stand-in for the IDE's database model SQLQuery: the query of a view.
package oracle.javatools.db.sql;

public interface SQLQuery extends SQLFragment {
}
