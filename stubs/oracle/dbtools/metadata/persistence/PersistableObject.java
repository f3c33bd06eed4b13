// Stand-in for the migration repository's metadata model: the base of every stored object (key, owner, properties).
package oracle.dbtools.metadata.persistence;

import java.util.ArrayList;
import java.util.List;

public class PersistableObject {
    private DBObjectId m_key;
    private final DBObjectId m_parentId;
    private final List<AdditionalProperty> m_properties = new ArrayList<AdditionalProperty>();
    private String m_comments;

    protected PersistableObject(DBObjectId parentId) {
        m_parentId = parentId;
    }

    public DBObjectId getKey() {
        return m_key;
    }

    public void setKey(DBObjectId key) {
        m_key = key;
    }

    public DBObjectId getParentId() {
        return m_parentId;
    }

    /** The name the repository looks the object up by. */
    public String getName() {
        return null;
    }

    public void addProperty(AdditionalProperty property, DBObjectId connectionId) {
        m_properties.add(property);
    }

    public void addProperty(String name, String value, DBObjectId connectionId) {
        addProperty(new AdditionalProperty(name, value), connectionId);
    }

    public void setComments(String comments) {
        m_comments = comments;
    }
}
