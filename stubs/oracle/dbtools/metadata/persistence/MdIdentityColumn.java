// Stand-in for the migration repository's metadata model: an identity (auto-numbered) column with its seed, increment and last value.
package oracle.dbtools.metadata.persistence;

public class MdIdentityColumn extends MdColumn {
    private final long m_seed;
    private final long m_increment;
    private final Long m_lastValue;

    public MdIdentityColumn(DBObjectId tableId, String columnName, Integer columnOrder, long seed,
                            DBObjectId connectionId) {
        this(tableId, columnName, columnOrder, seed, 1L, connectionId);
    }

    public MdIdentityColumn(DBObjectId tableId, String columnName, Integer columnOrder, long seed, long increment,
                            DBObjectId connectionId) {
        this(tableId, columnName, columnOrder, seed, increment, null, connectionId);
    }

    public MdIdentityColumn(DBObjectId tableId, String columnName, Integer columnOrder, long seed, long increment,
                            Long lastValue, DBObjectId connectionId) {
        super(tableId, columnName, columnOrder);
        m_seed = seed;
        m_increment = increment;
        m_lastValue = lastValue;
    }
}
