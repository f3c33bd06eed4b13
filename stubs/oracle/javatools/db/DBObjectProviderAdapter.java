// Stand-in for the IDE's database model DBObjectProviderAdapter: a provider listener that does
// nothing until overridden.
package oracle.javatools.db;

public abstract class DBObjectProviderAdapter implements DBObjectProviderListener {
    public void schemaObjectsAdded(DBObjectProvider provider, Schema schema, SchemaObject[] objects) {
    }

    public void schemaObjectsRemoved(DBObjectProvider provider, Schema schema, SchemaObject[] objects) {
    }
}
