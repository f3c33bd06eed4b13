// Stand-in for the migration repository's metadata model: one column (or text) of a captured constraint.
package oracle.dbtools.metadata.persistence;

public class MdConstraintDetail extends PersistableObject {
    private final int m_detailOrder;
    private DBObjectId m_columnId;
    private String m_constraintText;
    private String m_refFlag;

    public MdConstraintDetail(DBObjectId constraintId, int detailOrder) {
        super(constraintId);
        m_detailOrder = detailOrder;
    }

    public void setColumnId(DBObjectId columnId) {
        m_columnId = columnId;
    }

    public void setConstraintText(String constraintText) {
        m_constraintText = constraintText;
    }

    public void setRefFlag(String refFlag) {
        m_refFlag = refFlag;
    }
}
