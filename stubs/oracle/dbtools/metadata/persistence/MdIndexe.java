// Stand-in for the migration repository's metadata model: a captured index of a table.
package oracle.dbtools.metadata.persistence;

public class MdIndexe extends PersistableObject {
    private String m_indexName;
    private String m_indexType;

    public MdIndexe(DBObjectId tableId) {
        super(tableId);
    }

    public DBObjectId getTableId() {
        return getParentId();
    }

    public String getIndexName() {
        return m_indexName;
    }

    public void setIndexName(String indexName) {
        m_indexName = indexName;
    }

    public String getName() {
        return m_indexName;
    }

    public void setIndexType(String indexType) {
        m_indexType = indexType;
    }
}
