// Stand-in for the IDE's database model provider listener: told when schema objects are added to
// or removed from a provider.
package oracle.javatools.db;

public interface DBObjectProviderListener {
    void schemaObjectsAdded(DBObjectProvider provider, Schema schema, SchemaObject[] objects);

    void schemaObjectsRemoved(DBObjectProvider provider, Schema schema, SchemaObject[] objects);
}
