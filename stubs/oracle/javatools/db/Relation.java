// Stand-in for the IDE's database model Relation: a schema object with columns (a table or view).
package oracle.javatools.db;

public interface Relation extends SchemaObject {
    Column[] getColumns();

    /** The column of that name, or null. */
    Column getColumn(String name);
}
