// Stand-in for the migration repository's metadata model: one column of a captured index.
package oracle.dbtools.metadata.persistence;

public class MdIndexDetail extends PersistableObject {
    private final DBObjectId m_columnId;
    private final int m_detailOrder;

    public MdIndexDetail(DBObjectId indexId, DBObjectId columnId, int detailOrder) {
        super(indexId);
        m_columnId = columnId;
        m_detailOrder = detailOrder;
    }

}
