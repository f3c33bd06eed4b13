// Stand-in for the IDE's database model SQLFragment: a piece of SQL text.
package oracle.javatools.db.sql;

public interface SQLFragment {
    String getSQLText();
}
