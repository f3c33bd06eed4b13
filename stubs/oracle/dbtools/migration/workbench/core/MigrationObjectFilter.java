// Stand-in for the migration workbench's MigrationObjectFilter: limits a capture to a list of names (type 1) or a where clause (type 2).
package oracle.dbtools.migration.workbench.core;

public class MigrationObjectFilter {
    public static final int FILTER_NAMES = 1;
    public static final int FILTER_WHERE = 2;

    private final String m_objectType;
    private final int m_filterType;
    private final String[] m_objectNames;
    private final String m_whereClause;

    public MigrationObjectFilter(String objectType, String[] objectNames) {
        m_objectType = objectType;
        m_filterType = FILTER_NAMES;
        m_objectNames = objectNames;
        m_whereClause = null;
    }

    public MigrationObjectFilter(String objectType, String whereClause) {
        m_objectType = objectType;
        m_filterType = FILTER_WHERE;
        m_objectNames = new String[0];
        m_whereClause = whereClause;
    }

    public String getObjectType() {
        return m_objectType;
    }

    public int getFilterType() {
        return m_filterType;
    }

    public String[] getObjectNames() {
        return m_objectNames;
    }

    /** The condition that follows a column name, e.g. "like 'A%'". */
    public String getWhereClause() {
        return m_whereClause;
    }

    public String toWhereClause(String column) {
        return m_filterType == FILTER_WHERE ? "WHERE " + column + " " + m_whereClause : "";
    }
}
