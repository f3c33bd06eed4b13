// Stand-in for the migration repository's metadata model: a captured constraint of a table.
package oracle.dbtools.metadata.persistence;

public class MdConstraint extends PersistableObject {
    private final String m_language;
    private String m_name;
    private String m_constraintType;
    private String m_constraintText;
    private DBObjectId m_reftableId;

    public MdConstraint(DBObjectId tableId, String language) {
        super(tableId);
        m_language = language;
    }

    public DBObjectId getTableId() {
        return getParentId();
    }

    public String getName() {
        return m_name;
    }

    public void setName(String name) {
        m_name = name;
    }

    public void setConstraintType(String constraintType) {
        m_constraintType = constraintType;
    }

    public void setConstraintText(String constraintText) {
        m_constraintText = constraintText;
    }

    public void setReftableId(DBObjectId reftableId) {
        m_reftableId = reftableId;
    }
}
