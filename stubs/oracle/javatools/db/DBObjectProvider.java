// Stand-in for the IDE's database model DBObjectProvider: where database objects are listed,
// read, created, updated and checked (an offline database here).
package oracle.javatools.db;

import oracle.javatools.db.datatypes.DataType;

public interface DBObjectProvider {
    Schema getDefaultSchema() throws DBException;

    Schema getSchema(String name) throws DBException;

    Schema[] listSchemas() throws DBException;

    void createSchema(Schema schema, boolean replace) throws DBException;

    String[] listObjects(String type, Schema schema) throws DBException;

    SchemaObject getObject(String type, Schema schema, String name) throws DBException;

    void createObject(SchemaObject obj, boolean replace) throws DBException;

    void updateObject(SchemaObject oldObj, SchemaObject newObj) throws DBException;

    /** Throws when the object's name is not valid, or already used by another object. */
    void validateObject(DBObject obj) throws ValidationException;

    DataType getDataType(String name);
}
