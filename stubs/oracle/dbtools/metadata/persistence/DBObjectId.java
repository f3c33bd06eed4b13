// Stand-in for the migration repository's metadata model: the id the repository gives a stored object.
package oracle.dbtools.metadata.persistence;

public class DBObjectId {
    private final long m_id;

    public DBObjectId(long id) {
        m_id = id;
    }

    public boolean equals(Object o) {
        return o instanceof DBObjectId && ((DBObjectId) o).m_id == m_id;
    }

    public int hashCode() {
        return (int) (m_id ^ (m_id >>> 32));
    }

    public String toString() {
        return String.valueOf(m_id);
    }
}
