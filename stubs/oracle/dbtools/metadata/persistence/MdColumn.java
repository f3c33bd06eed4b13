// Stand-in for the migration repository's metadata model: a captured column of a table.
package oracle.dbtools.metadata.persistence;

public class MdColumn extends PersistableObject {
    private final String m_columnName;
    private final Integer m_columnOrder;
    private String m_columnType;
    private String m_defaultValue;
    private String m_nullable;
    private Integer m_precision;
    private Integer m_scale;

    public MdColumn(DBObjectId tableId, String columnName, Integer columnOrder) {
        super(tableId);
        m_columnName = columnName;
        m_columnOrder = columnOrder;
    }

    public String getColumnName() {
        return m_columnName;
    }

    public String getName() {
        return m_columnName;
    }

    public Integer getColumnOrder() {
        return m_columnOrder;
    }

    public String getColumnType() {
        return m_columnType;
    }

    public void setColumnType(String columnType) {
        m_columnType = columnType;
    }

    public void setDefaultValue(String defaultValue) {
        m_defaultValue = defaultValue;
    }

    public void setNullable(String nullable) {
        m_nullable = nullable;
    }

    public Integer getPrecision() {
        return m_precision;
    }

    public void setPrecision(Integer precision) {
        m_precision = precision;
    }

    public void setScale(Integer scale) {
        m_scale = scale;
    }
}
