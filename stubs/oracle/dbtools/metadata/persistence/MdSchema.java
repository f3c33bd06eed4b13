// Stand-in for the migration repository's metadata model: a captured schema of a catalog.
package oracle.dbtools.metadata.persistence;

public class MdSchema extends PersistableObject {
    private String m_name;

    public MdSchema(DBObjectId catalogId) {
        super(catalogId);
    }

    public String getName() {
        return m_name;
    }

    public void setName(String name) {
        m_name = name;
    }
}
