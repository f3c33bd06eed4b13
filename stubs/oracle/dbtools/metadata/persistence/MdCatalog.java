// Stand-in for the migration repository's metadata model: a captured source database (catalog).
package oracle.dbtools.metadata.persistence;

public class MdCatalog extends PersistableObject {
    private final DBObjectId m_connectionId;
    private String m_catalogName;

    public MdCatalog(DBObjectId connectionId) {
        super(connectionId);
        m_connectionId = connectionId;
    }

    public DBObjectId getConnectionId() {
        return m_connectionId;
    }

    public String getCatalogName() {
        return m_catalogName;
    }

    public void setCatalogName(String catalogName) {
        m_catalogName = catalogName;
    }

    public String getName() {
        return m_catalogName;
    }
}
