// Stand-in for the migration repository's metadata model: a captured user of a schema.
package oracle.dbtools.metadata.persistence;

public class MdUser extends PersistableObject {
    private final String m_username;

    public MdUser(DBObjectId schemaId, String username) {
        super(schemaId);
        m_username = username;
    }

    public String getUsername() {
        return m_username;
    }

    public String getName() {
        return m_username;
    }
}
