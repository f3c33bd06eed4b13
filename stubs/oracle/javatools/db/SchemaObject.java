// Stand-in for the IDE's database model SchemaObject: a database object that lives in a schema.
package oracle.javatools.db;

public interface SchemaObject extends DBObject {
    Schema getSchema();

    void setSchema(Schema schema);

    void addObjectListener(SchemaObjectListener l);

    void removeObjectListener(SchemaObjectListener l);
}
