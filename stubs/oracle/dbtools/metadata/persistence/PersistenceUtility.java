// Stand-in for the migration repository's lookups: finds stored objects by owner and name.
package oracle.dbtools.metadata.persistence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PersistenceUtility {
    private final List<PersistableObject> m_objects;

    public PersistenceUtility(List<PersistableObject> objects) {
        m_objects = objects;
    }

    private List<PersistableObject> children(Class<?> type, DBObjectId parentId) {
        List<PersistableObject> result = new ArrayList<PersistableObject>();
        for (PersistableObject o : m_objects) {
            if (type.isInstance(o) && parentId != null && parentId.equals(o.getParentId()))
                result.add(o);
        }
        return result;
    }

    /** Throws PersistenceException when the repository holds no such object. */
    private DBObjectId idFor(Class<?> type, DBObjectId parentId, String name) throws PersistenceException {
        for (PersistableObject o : children(type, parentId)) {
            if (name != null && name.equals(o.getName()))
                return o.getKey();
        }
        throw new PersistenceException(type.getSimpleName() + " not found: " + name);
    }

    public Iterator getSchemasforCatalogId(DBObjectId catalogId) {
        return children(MdSchema.class, catalogId).iterator();
    }

    public Iterator getUsersforSchemaId(DBObjectId schemaId) {
        return children(MdUser.class, schemaId).iterator();
    }

    public Iterator getColumnsForTableId(DBObjectId tableId) {
        return children(MdColumn.class, tableId).iterator();
    }

    public DBObjectId getIdForSchema(DBObjectId catalogId, String name) throws PersistenceException {
        return idFor(MdSchema.class, catalogId, name);
    }

    public DBObjectId getIdForTable(DBObjectId schemaId, String name) throws PersistenceException {
        return idFor(MdTable.class, schemaId, name);
    }

    public DBObjectId getIdForView(DBObjectId schemaId, String name) throws PersistenceException {
        return idFor(MdView.class, schemaId, name);
    }

    public DBObjectId getIdForStoredProgram(DBObjectId schemaId, String name) throws PersistenceException {
        return idFor(MdStoredProgram.class, schemaId, name);
    }

    public DBObjectId getIdForColumn(DBObjectId tableId, String name) throws PersistenceException {
        return idFor(MdColumn.class, tableId, name);
    }

    /** The schema of the catalog that holds a user of this name. */
    public DBObjectId getSchemaIdForUser(DBObjectId catalogId, String userName) throws PersistenceException {
        return schemaHolding(MdUser.class, catalogId, userName);
    }

    /** The schema of the catalog that holds a role of this name. */
    public DBObjectId getSchemaIdForGroup(DBObjectId catalogId, String groupName) throws PersistenceException {
        return schemaHolding(MdGroup.class, catalogId, groupName);
    }

    private DBObjectId schemaHolding(Class<?> type, DBObjectId catalogId, String name) throws PersistenceException {
        for (PersistableObject schema : children(MdSchema.class, catalogId)) {
            if (idFor(type, schema.getKey(), name) != null)
                return schema.getKey();
        }
        return null;
    }
}
