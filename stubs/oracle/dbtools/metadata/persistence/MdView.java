// Stand-in for the migration repository's metadata model: a captured view of a schema, with its source.
package oracle.dbtools.metadata.persistence;

public class MdView extends PersistableObject {
    private final String m_language;
    private String m_viewName;
    private ClobHelper m_nativeSql;

    public MdView(DBObjectId schemaId, String language) {
        super(schemaId);
        m_language = language;
    }

    public void setViewName(String viewName) {
        m_viewName = viewName;
    }

    public String getName() {
        return m_viewName;
    }

    public void setNativeSql(ClobHelper nativeSql) {
        m_nativeSql = nativeSql;
    }
}
