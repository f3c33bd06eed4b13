// Stand-in for the IDE's database model SchemaObjectListener: told when a schema object changes.
package oracle.javatools.db;

public interface SchemaObjectListener {
    void schemaObjectUpdated(DBObjectChange change);
}
