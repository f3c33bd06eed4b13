// Stand-in for the migration repository's metadata model: a captured table of a schema.
package oracle.dbtools.metadata.persistence;

public class MdTable extends PersistableObject {
    private final String m_tableName;
    private final String m_qualifiedName;

    public MdTable(DBObjectId schemaId, String tableName, String qualifiedName) {
        super(schemaId);
        m_tableName = tableName;
        m_qualifiedName = qualifiedName;
    }

    public String getName() {
        return m_tableName;
    }
}
